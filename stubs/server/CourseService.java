// Stand-in for the app's server: the course page. The course detail (03002), the course's lesson
// list (vodprod.CourseVideoServiceFacade.getLessonListForApp) and the play info of a lesson's
// access token (streamService.StreamRouteFacade.getSecurePlayInfo; a lesson's token runs out at its
// accessTokenExpires, if it has one, and refreshAccessToken renews it for two hours), and a member's course
// favourites (16002 adds by commodityId, member.MemberInfoFacade.removeFavorite removes by the
// course's courseId, as the page sends them; kept by commodity in memory for the
// start, so every start begins with none). Lesson comments: course.CommentFacade.listLessonTags (the tags of
// each star level, courses.json), insertLessonComment (once per member and lesson, only for a
// lesson the member may watch; kept in memory for the start) and listLessonCommentStatusForMember
// (per lesson: -1 may not comment, 0 not yet, 1 commented). Watch progress: reportLessonLearnMsg
// keeps the points of a member's video play reports per lesson (in memory for the start),
// queryMemberLearnProcessByLessonIds lists them back as played ranges. In-video quizzes:
// course.InteractionFacade.listLessonInteractionInfo and insertInteractionAnswer. A course's name,
// teacher and learner count come from the home tab's course list (home.json; a course the home tab
// does not list has its name in courses.json); its price, buyers, lessons and intro page from
// courses.json of the data folder.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.util.Map;
import java.util.WeakHashMap;

import server.StubServer.Call;
import server.StubServer.Handler;
import server.StubServer.Refusal;

class CourseService {

    /** courses.json of one server start (the StubData of that start is its key). */
    private static final Map<StubData, JsonObject> loaded = new WeakHashMap<StubData, JsonObject>();

    /** Favourite commodity ids per member id, of one server start. */
    private static final Map<StubData, Map<String, java.util.Set<String>>> favorites =
            new WeakHashMap<StubData, Map<String, java.util.Set<String>>>();

    static synchronized java.util.Set<String> favoritesOf(StubData data, String memberId) {
        Map<String, java.util.Set<String>> all = favorites.get(data);
        if (all == null) {
            all = new java.util.HashMap<String, java.util.Set<String>>();
            favorites.put(data, all);
        }
        java.util.Set<String> set = all.get(memberId);
        if (set == null) {
            set = new java.util.LinkedHashSet<String>();
            all.put(memberId, set);
        }
        return set;
    }

    /** Lesson comments sent, per member id then lesson id, of one server start. */
    private static final Map<StubData, Map<String, Map<String, JsonObject>>> comments =
            new WeakHashMap<StubData, Map<String, Map<String, JsonObject>>>();

    static synchronized Map<String, JsonObject> commentsOf(StubData data, String memberId) {
        Map<String, Map<String, JsonObject>> all = comments.get(data);
        if (all == null) {
            all = new java.util.HashMap<String, Map<String, JsonObject>>();
            comments.put(data, all);
        }
        Map<String, JsonObject> mine = all.get(memberId);
        if (mine == null) {
            mine = new java.util.LinkedHashMap<String, JsonObject>();
            all.put(memberId, mine);
        }
        return mine;
    }

    /** Points of video lessons reported played, per member id then lesson id, of one server start. */
    private static final Map<StubData, Map<String, Map<String, java.util.Set<Long>>>> watched =
            new WeakHashMap<StubData, Map<String, Map<String, java.util.Set<Long>>>>();

    static synchronized Map<String, java.util.Set<Long>> watchedOf(StubData data, String memberId) {
        Map<String, Map<String, java.util.Set<Long>>> all = watched.get(data);
        if (all == null) {
            all = new java.util.HashMap<String, Map<String, java.util.Set<Long>>>();
            watched.put(data, all);
        }
        Map<String, java.util.Set<Long>> mine = all.get(memberId);
        if (mine == null) {
            mine = new java.util.HashMap<String, java.util.Set<Long>>();
            all.put(memberId, mine);
        }
        return mine;
    }

    /** Test results (accuracy in %) per member id then test key ("before:<courseId>", "after:<courseId>", "lesson:<lessonId>"; the answer of an in-video quiz under "interaction:<id>"). */
    private static final Map<StubData, Map<String, Map<String, String>>> results =
            new WeakHashMap<StubData, Map<String, Map<String, String>>>();

    static synchronized Map<String, String> resultsOf(StubData data, String memberId) {
        Map<String, Map<String, String>> all = results.get(data);
        if (all == null) {
            all = new java.util.HashMap<String, Map<String, String>>();
            results.put(data, all);
        }
        Map<String, String> mine = all.get(memberId);
        if (mine == null) {
            mine = new java.util.HashMap<String, String>();
            all.put(memberId, mine);
        }
        return mine;
    }

    /** The answers of each scored test by its batch id ("<memberId>:<test key>:<n>"), of one server start. */
    private static final Map<StubData, Map<String, Map<String, String>>> batches =
            new WeakHashMap<StubData, Map<String, Map<String, String>>>();

    static synchronized String keepBatch(StubData data, String memberId, String key, Map<String, String> given) {
        Map<String, Map<String, String>> all = batches.get(data);
        if (all == null) {
            all = new java.util.HashMap<String, Map<String, String>>();
            batches.put(data, all);
        }
        String batchId = memberId + ":" + key + ":" + all.size();
        all.put(batchId, given);
        return batchId;
    }

    /** The analysis of one of the member's scored tests: each question, whether it was answered right, and its answer page. */
    static synchronized JsonObject analysis(Call call, JsonArray test, String key, String title) {
        String memberId = Call.str(call.requireLogin(), "memberId");
        String batchId = call.str("batchId");
        Map<String, Map<String, String>> all = batches.get(call.data);
        Map<String, String> given = all == null || !batchId.startsWith(memberId + ":" + key + ":") ? null : all.get(batchId);
        if (given == null) {
            throw new Refusal("BATCH_NOT_FOUND", "没有这次答题");
        }
        JsonArray list = new JsonArray();
        for (JsonElement e : test) {
            JsonObject q = e.getAsJsonObject();
            String answer = given.get(Call.str(q, "id"));
            JsonObject out = new JsonObject();
            out.addProperty("isCorrect", answer != null && sorted(answer).equals(sorted(Call.str(q, "answer"))));
            out.addProperty("courseTitle", title);
            out.addProperty("answerUrl", System.getProperty("la.env.host", "") + Call.str(q, "questionUrl") + "?answer=" + Call.str(q, "answer"));
            list.add(out);
        }
        JsonObject data = new JsonObject();
        data.add("questionList", list);
        return data;
    }

    /** The questions of a test as the app gets them: without their answers. */
    static JsonObject questions(Call call, JsonArray test, String title) {
        JsonArray list = new JsonArray();
        for (JsonElement e : test == null ? new JsonArray() : test) {
            JsonObject q = e.getAsJsonObject();
            JsonObject out = new JsonObject();
            out.addProperty("id", Call.str(q, "id"));
            out.addProperty("questionUrl", System.getProperty("la.env.host", "") + Call.str(q, "questionUrl"));
            out.addProperty("courseTitle", title);
            out.addProperty("qType", q.get("qType").getAsInt());
            out.addProperty("sourceType", 0);
            JsonArray options = new JsonArray();
            for (JsonElement o : q.has("options") ? q.getAsJsonArray("options") : new JsonArray()) {
                JsonObject option = new JsonObject();
                option.addProperty("optionValue", o.getAsString());
                option.addProperty("optionText", o.getAsString());
                options.add(option);
            }
            out.add("optionList", options);
            list.add(out);
        }
        JsonObject data = new JsonObject();
        data.add("questionList", list);
        return data;
    }

    /** Scores the member's answers against the test's: the share answered right, in whole %. */
    static JsonObject score(Call call, JsonArray test, String key, String courseId, String lessonId) {
        if (test == null || test.size() == 0) {
            throw new Refusal("NO_TEST", "没有试题");
        }
        String memberId = Call.str(call.requireLogin(), "memberId");
        Map<String, String> given = new java.util.HashMap<String, String>();
        JsonElement answers = call.params.get("userAnswers");
        for (JsonElement e : answers != null && answers.isJsonArray() ? answers.getAsJsonArray() : new JsonArray()) {
            given.put(Call.str(e.getAsJsonObject(), "questionId"), Call.str(e.getAsJsonObject(), "answer"));
        }
        int right = 0;
        for (JsonElement e : test) {
            JsonObject q = e.getAsJsonObject();
            String answer = given.get(Call.str(q, "id"));
            if (answer != null && sorted(answer).equals(sorted(Call.str(q, "answer")))) {
                right++;
            }
        }
        String accuracy = String.valueOf(Math.round(right * 100f / test.size()));
        resultsOf(call.data, memberId).put(key, accuracy);
        JsonObject report = new JsonObject();
        report.addProperty("testAccuracy", accuracy);
        report.addProperty("reportUrl", System.getProperty("la.env.host", "") + "/static/test/report.html?accuracy=" + accuracy);
        report.addProperty("isHaveRemedyTest", false);
        report.addProperty("courseId", courseId);
        report.addProperty("lessonId", lessonId);
        report.addProperty("gainGrowthValue", right);
        report.addProperty("batchId", keepBatch(call.data, memberId, key, given));
        return report;
    }

    private static String sorted(String answer) {
        char[] c = answer.trim().toUpperCase().toCharArray();
        java.util.Arrays.sort(c);
        return new String(c);
    }

    private static String courseTitle(Call call, JsonObject course) {
        HomeService.HomeData home = HomeService.of(call.data);
        JsonObject listed = StubData.find(home.list(home.home, "courses"), "id", Call.str(course, "commodityId"));
        return listed == null ? "" : Call.str(listed, "name");
    }

    /** The course holding a lesson, or null. */
    static JsonObject courseOfLesson(StubData data, String lessonId) {
        for (JsonElement c : courses(data)) {
            if (StubData.find(c.getAsJsonObject().getAsJsonArray("lessons"), "lessionId", lessonId) != null) {
                return c.getAsJsonObject();
            }
        }
        return null;
    }

    static synchronized JsonArray courses(StubData data) {
        JsonObject d = loaded.get(data);
        if (d == null) {
            try {
                d = read("courses");
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            loaded.put(data, d);
        }
        return d.getAsJsonArray("courses");
    }

    private static JsonObject read(String name) throws IOException {
        return StubData.read(StubData.defaultDataDir(), name).getAsJsonObject();
    }

    static JsonObject course(Call call, String commodityId) {
        JsonObject course = StubData.find(courses(call.data), "commodityId", commodityId);
        if (course == null) {
            throw new Refusal("COURSE_NOT_FOUND", "课程不存在");
        }
        return course;
    }

    static boolean bought(JsonObject course, String memberId) {
        for (JsonElement e : course.getAsJsonArray("buyers")) {
            if (e.getAsString().equals(memberId)) {
                return true;
            }
        }
        return false;
    }

    /** The member id sent, else the logged-in member's; "" for a guest. */
    static String memberId(Call call) {
        String id = call.str("memberId");
        if (id.length() > 0 && !"null".equals(id)) {
            return id;
        }
        JsonObject m = call.sessionMember();
        return m == null ? "" : Call.str(m, "memberId");
    }

    static void register(Map<String, Handler> codes, Map<String, Handler> methods) {
        codes.put("03002", new Handler() {
            @Override
            public JsonElement handle(Call call) {
                JsonObject course = course(call, call.str("commodityId"));
                HomeService.HomeData home = HomeService.of(call.data);
                JsonObject listed = StubData.find(home.list(home.home, "courses"), "id", Call.str(course, "commodityId"));
                JsonObject teacher = listed == null ? null
                        : StubData.find(home.list(home.home, "teachers"), "id", Call.str(listed, "teacherId"));
                JsonArray lessons = course.getAsJsonArray("lessons");
                boolean free = false;
                for (JsonElement e : lessons) {
                    free |= e.getAsJsonObject().get("isFreePlay").getAsBoolean();
                }
                JsonObject details = new JsonObject();
                details.addProperty("id", Call.str(course, "commodityId"));
                details.addProperty("courseId", Call.str(course, "courseId"));
                details.addProperty("commodityStatus", 1);
                details.addProperty("name", Call.str(listed == null ? course : listed, "name"));
                details.addProperty("smlImg1Url", listed == null ? "" : Call.str(listed, "smlImg1Url"));
                details.addProperty("courseIntroUrl", course.has("courseIntroUrl") ? StubServer.baseUrl() + Call.str(course, "courseIntroUrl") : "");
                details.addProperty("numOfLearned", listed == null ? 0 : listed.get("numOfLearned").getAsInt());
                details.addProperty("teacherName", teacher == null ? "" : Call.str(teacher, "name"));
                details.addProperty("suggestedPrice", course.get("suggestedPrice").getAsInt());
                details.addProperty("courseBuyStatus", bought(course, memberId(call)) ? 3 : 0);
                details.addProperty("isfavorite", favoritesOf(call.data, memberId(call)).contains(Call.str(course, "commodityId")));
                details.addProperty("lessionCount", lessons.size());
                details.addProperty("isContainFreePlay", free);
                Map<String, String> done = resultsOf(call.data, memberId(call));
                String commodityId = Call.str(course, "commodityId");
                details.addProperty("hasDiagnosis", course.has("pretest") ? 1 : 0);
                details.addProperty("isDone", done.containsKey("before:" + commodityId));
                if (done.containsKey("before:" + commodityId)) {
                    details.addProperty("testBeforeAccuracy", done.get("before:" + commodityId));
                }
                details.addProperty("hasReviewAfterClass", course.has("review") ? 1 : 0);
                if (done.containsKey("after:" + commodityId)) {
                    details.addProperty("reviewAfterClassAccuracy", done.get("after:" + commodityId));
                }
                JsonObject first = lessons.size() > 0 ? lessons.get(0).getAsJsonObject() : null;
                if (first != null) {
                    details.addProperty("lessionId", Call.str(first, "lessionId"));
                    details.addProperty("lessionName", Call.str(first, "title"));
                }
                return details;
            }
        });
        codes.put("16002", new Handler() {
            @Override
            public JsonElement handle(Call call) {
                JsonObject member = call.member("memberId");
                String id = Call.str(course(call, call.str("commodityId")), "commodityId");
                favoritesOf(call.data, Call.str(member, "memberId")).add(id);
                JsonObject result = new JsonObject();
                result.addProperty("insertID", id);
                return result;
            }
        });
        methods.put("member.MemberInfoFacade.removeFavorite", new Handler() {
            @Override
            public JsonElement handle(Call call) {
                JsonObject member = call.member("memberId");
                JsonObject course = StubData.find(courses(call.data), "courseId", call.str("courseId"));
                String id = course == null ? null : Call.str(course, "commodityId");
                if (id == null || !favoritesOf(call.data, Call.str(member, "memberId")).remove(id)) {
                    throw new Refusal("FAVORITE_NOT_FOUND", "未收藏该课程");
                }
                JsonObject result = new JsonObject();
                result.addProperty("nCode", id);
                return result;
            }
        });
        methods.put("vodprod.CourseVideoServiceFacade.getLessonListForApp", new Handler() {
            @Override
            public JsonElement handle(Call call) {
                JsonObject req = call.obj("getLessonListRequest");
                JsonObject course = course(call, Call.str(req, "courseId"));
                String memberId = Call.str(req, "memberId");
                boolean bought = bought(course, memberId.length() > 0 ? memberId : memberId(call));
                JsonArray all = course.getAsJsonArray("lessons");
                int pageIndex = Math.max(1, parse(Call.str(req, "pageIndex"), 1));
                int pageSize = Math.max(1, parse(Call.str(req, "pageSize"), all.size()));
                JsonArray page = new JsonArray();
                for (int i = (pageIndex - 1) * pageSize; i < all.size() && i < pageIndex * pageSize; i++) {
                    JsonObject l = all.get(i).getAsJsonObject();
                    JsonObject lesson = new JsonObject();
                    lesson.addProperty("lessionId", Call.str(l, "lessionId"));
                    lesson.addProperty("lessionOrder", i + 1);
                    lesson.addProperty("title", Call.str(l, "title"));
                    lesson.addProperty("duration", Call.str(l, "duration"));
                    lesson.addProperty("isFreePlay", l.get("isFreePlay").getAsBoolean());
                    lesson.addProperty("hasBuyed", bought);
                    // only a buyer or a free lesson gets the token that unlocks the video
                    if (bought || l.get("isFreePlay").getAsBoolean()) {
                        lesson.addProperty("accessToken", Call.str(l, "accessToken"));
                    }
                    page.add(lesson);
                }
                return page;
            }
        });
        // tests: before the course (14001/14002, its analysis 14003), after the course (14013/14014),
        // after a lesson (14005/14006); the questions go out without their answers, the answers sent
        // are scored and kept under the report's batch id
        codes.put("14001", new Handler() {
            @Override
            public JsonElement handle(Call call) {
                JsonObject course = course(call, call.str("courseId"));
                return questions(call, course.getAsJsonArray("pretest"), courseTitle(call, course));
            }
        });
        codes.put("14002", new Handler() {
            @Override
            public JsonElement handle(Call call) {
                JsonObject course = course(call, call.str("courseId"));
                String id = Call.str(course, "commodityId");
                return score(call, course.getAsJsonArray("pretest"), "before:" + id, id, "");
            }
        });
        codes.put("14003", new Handler() {
            @Override
            public JsonElement handle(Call call) {
                JsonObject course = course(call, call.str("courseId"));
                return analysis(call, course.getAsJsonArray("pretest"), "before:" + Call.str(course, "commodityId"), courseTitle(call, course));
            }
        });
        codes.put("14013", new Handler() {
            @Override
            public JsonElement handle(Call call) {
                JsonObject course = course(call, call.str("courseId"));
                return questions(call, course.getAsJsonArray("review"), courseTitle(call, course));
            }
        });
        codes.put("14014", new Handler() {
            @Override
            public JsonElement handle(Call call) {
                JsonObject course = course(call, call.str("courseId"));
                String id = Call.str(course, "commodityId");
                return score(call, course.getAsJsonArray("review"), "after:" + id, id, "");
            }
        });
        codes.put("14005", new Handler() {
            @Override
            public JsonElement handle(Call call) {
                JsonObject course = courseOfLesson(call.data, call.str("lessonId"));
                if (course == null) {
                    throw new Refusal("LESSON_NOT_FOUND", "课时不存在");
                }
                JsonObject lesson = StubData.find(course.getAsJsonArray("lessons"), "lessionId", call.str("lessonId"));
                return questions(call, lesson.getAsJsonArray("quiz"), courseTitle(call, course));
            }
        });
        codes.put("14006", new Handler() {
            @Override
            public JsonElement handle(Call call) {
                String lessonId = call.str("lessonId");
                JsonObject course = courseOfLesson(call.data, lessonId);
                if (course == null) {
                    throw new Refusal("LESSON_NOT_FOUND", "课时不存在");
                }
                JsonObject lesson = StubData.find(course.getAsJsonArray("lessons"), "lessionId", lessonId);
                return score(call, lesson.getAsJsonArray("quiz"), "lesson:" + lessonId, Call.str(course, "commodityId"), lessonId);
            }
        });
        // in-class questions of a lesson (14008, each at its time in the lesson in ms, done once the
        // member has answered it) and one answer scored (14009), which returns its analysis
        codes.put("14008", new Handler() {
            @Override
            public JsonElement handle(Call call) {
                String memberId = Call.str(call.member("memberId"), "memberId");
                String lessonId = call.str("lessonId");
                JsonObject course = courseOfLesson(call.data, lessonId);
                if (course == null) {
                    throw new Refusal("LESSON_NOT_FOUND", "课时不存在");
                }
                JsonObject lesson = StubData.find(course.getAsJsonArray("lessons"), "lessionId", lessonId);
                JsonObject data = questions(call, lesson.getAsJsonArray("classtest"), courseTitle(call, course));
                Map<String, String> done = resultsOf(call.data, memberId);
                for (JsonElement e : data.getAsJsonArray("questionList")) {
                    JsonObject q = e.getAsJsonObject();
                    JsonObject given = StubData.find(lesson.getAsJsonArray("classtest"), "id", Call.str(q, "id"));
                    q.addProperty("timePoint", given.get("timePoint").getAsLong());
                    q.addProperty("lessonId", lessonId);
                    q.addProperty("lessonTitle", Call.str(lesson, "title"));
                    q.addProperty("isDone", done.containsKey("class:" + Call.str(q, "id")));
                }
                data.addProperty("courseId", Call.str(course, "courseId"));
                data.addProperty("commodityId", Call.str(course, "commodityId"));
                return data;
            }
        });
        codes.put("14009", new Handler() {
            @Override
            public JsonElement handle(Call call) {
                String memberId = Call.str(call.member("memberId"), "memberId");
                String lessonId = call.str("lessonId");
                JsonObject course = courseOfLesson(call.data, lessonId);
                JsonObject lesson = course == null ? null : StubData.find(course.getAsJsonArray("lessons"), "lessionId", lessonId);
                JsonObject q = lesson == null || !lesson.has("classtest") ? null : StubData.find(lesson.getAsJsonArray("classtest"), "id", call.str("questionId"));
                if (q == null) {
                    throw new Refusal("QUESTION_NOT_FOUND", "试题不存在");
                }
                boolean right = sorted(call.str("userAnswers")).equals(sorted(Call.str(q, "answer")));
                resultsOf(call.data, memberId).put("class:" + Call.str(q, "id"), right ? "100" : "0");
                JsonObject analysis = new JsonObject();
                analysis.addProperty("isCorrect", right);
                analysis.addProperty("lessonTitle", Call.str(lesson, "title"));
                analysis.addProperty("courseTitle", courseTitle(call, course));
                analysis.addProperty("qType", q.get("qType").getAsInt());
                analysis.addProperty("correctAnswer", Call.str(q, "answer"));
                analysis.addProperty("answerUrl", System.getProperty("la.env.host", "") + Call.str(q, "questionUrl") + "?answer=" + Call.str(q, "answer"));
                return analysis;
            }
        });
        // a lesson can be rated by a member who may watch it (bought, or a free lesson), once
        methods.put("course.CommentFacade.listLessonCommentStatusForMember", new Handler() {
            @Override
            public JsonElement handle(Call call) {
                String memberId = Call.str(call.requireLogin(), "memberId");
                Map<String, JsonObject> mine = commentsOf(call.data, memberId);
                JsonArray list = new JsonArray();
                JsonElement ids = call.params.get("lessonIds");
                for (JsonElement id : ids != null && ids.isJsonArray() ? ids.getAsJsonArray() : new JsonArray()) {
                    JsonObject course = courseOfLesson(call.data, id.getAsString());
                    if (course == null) {
                        continue;
                    }
                    JsonObject lesson = StubData.find(course.getAsJsonArray("lessons"), "lessionId", id.getAsString());
                    JsonObject row = new JsonObject();
                    row.addProperty("lessonId", Long.parseLong(id.getAsString()));
                    row.addProperty("lessonTitle", Call.str(lesson, "title"));
                    row.addProperty("percent", 0.0);
                    boolean open = bought(course, memberId) || lesson.get("isFreePlay").getAsBoolean();
                    row.addProperty("status", !open ? -1 : mine.containsKey(id.getAsString()) ? 1 : 0);
                    list.add(row);
                }
                JsonObject result = new JsonObject();
                result.addProperty("forceCommentFlag", 0);
                result.addProperty("bannedComment", 0);
                result.add("lessonCommentStatusList", list);
                return result;
            }
        });
        methods.put("course.CommentFacade.listLessonTags", new Handler() {
            @Override
            public JsonElement handle(Call call) {
                try {
                    return read("courses").getAsJsonArray("commentTags");
                } catch (IOException e) {
                    throw new IllegalStateException(e);
                }
            }
        });
        methods.put("course.CommentFacade.insertLessonComment", new Handler() {
            @Override
            public JsonElement handle(Call call) {
                String memberId = Call.str(call.requireLogin(), "memberId");
                JsonObject dto = call.obj("commentLessonReqDTO");
                String lessonId = Call.str(dto, "lessonId");
                JsonObject course = courseOfLesson(call.data, lessonId);
                if (course == null || !Call.str(course, "courseId").equals(Call.str(dto, "courseId"))) {
                    throw new Refusal("LESSON_NOT_FOUND", "课时不存在");
                }
                JsonObject lesson = StubData.find(course.getAsJsonArray("lessons"), "lessionId", lessonId);
                if (!bought(course, memberId) && !lesson.get("isFreePlay").getAsBoolean()) {
                    throw new Refusal("CANNOT_COMMENT", "购买后才能点评");
                }
                int rate = parse(Call.str(dto, "praiseRate"), 0);
                if (rate < 1 || rate > 5) {
                    throw new Refusal("BAD_RATE", "请选择评分");
                }
                Map<String, JsonObject> mine = commentsOf(call.data, memberId);
                synchronized (CourseService.class) {
                    if (mine.containsKey(lessonId)) {
                        throw new Refusal("COMMENTED", "已点评过该课时");
                    }
                    mine.put(lessonId, dto);
                    return new JsonPrimitive(mine.size());
                }
            }
        });
        // watch progress: the play reports of a member's video lessons are kept (the points played,
        // per lesson) and listed back as the lesson's played points
        methods.put("course.LessonLearnLogFacade.reportLessonLearnMsg", new Handler() {
            @Override
            public JsonElement handle(Call call) {
                Map<String, java.util.Set<Long>> mine = watchedOf(call.data, Call.str(call.requireLogin(), "memberId"));
                JsonElement list = call.params.get("msgList");
                int kept = 0;
                for (JsonElement e : list != null && list.isJsonArray() ? list.getAsJsonArray() : new JsonArray()) {
                    JsonObject msg = e.getAsJsonObject();
                    String lessonId = Call.str(msg.getAsJsonObject("extra"), "lesson_id");
                    long point = parse(Call.str(msg, "point_id"), -1);
                    if ("video".equals(Call.str(msg, "type")) && courseOfLesson(call.data, lessonId) != null && point >= 0) {
                        synchronized (CourseService.class) {
                            if (!mine.containsKey(lessonId)) {
                                mine.put(lessonId, new java.util.TreeSet<Long>());
                            }
                            mine.get(lessonId).add(point);
                        }
                        kept++;
                    }
                }
                return new JsonPrimitive(kept);
            }
        });
        methods.put("course.LessonLearnProcessFacade.queryMemberLearnProcessByLessonIds", new Handler() {
            @Override
            public JsonElement handle(Call call) {
                String memberId = Call.str(call.requireLogin(), "memberId");
                Map<String, java.util.Set<Long>> mine = watchedOf(call.data, memberId);
                JsonArray rows = new JsonArray();
                JsonElement ids = call.params.get("lessonIdList");
                for (JsonElement id : ids != null && ids.isJsonArray() ? ids.getAsJsonArray() : new JsonArray()) {
                    StringBuilder points = new StringBuilder();
                    synchronized (CourseService.class) {
                        for (long p : mine.containsKey(id.getAsString()) ? mine.get(id.getAsString()) : new java.util.TreeSet<Long>()) {
                            points.append(points.length() > 0 ? "," : "").append(p).append('-').append(p);
                        }
                    }
                    if (points.length() > 0) {
                        JsonObject row = new JsonObject();
                        row.addProperty("memberId", memberId);
                        row.addProperty("lessonId", id.getAsString());
                        row.addProperty("playsPointArr", points.toString());
                        rows.add(row);
                    }
                }
                JsonObject page = new JsonObject();
                page.add("resultList", rows);
                return page;
            }
        });
        // a lesson's in-video quizzes (the lesson's "interactions" in courses.json): listed without
        // their answers, each marked done once the member has answered it; an answer is scored once
        // (again: refused as done, 1000002), a right one wins the quiz's diamonds, and the chests
        // (quizzes of type 1) the member has not opened yet are counted
        methods.put("course.InteractionFacade.listLessonInteractionInfo", new Handler() {
            @Override
            public JsonElement handle(Call call) {
                Map<String, String> done = resultsOf(call.data, Call.str(call.requireLogin(), "memberId"));
                JsonObject course = courseOfLesson(call.data, call.str("lessonId"));
                JsonObject lesson = course == null ? null : StubData.find(course.getAsJsonArray("lessons"), "lessionId", call.str("lessonId"));
                JsonArray list = new JsonArray();
                for (JsonElement e : lesson == null || !lesson.has("interactions") ? new JsonArray() : lesson.getAsJsonArray("interactions")) {
                    JsonObject quiz = e.getAsJsonObject().deepCopy();
                    quiz.remove("answer");
                    quiz.remove("diamondNum");
                    quiz.addProperty("done", done.containsKey("interaction:" + Call.str(quiz, "interactionId")) ? 1 : 0);
                    list.add(quiz);
                }
                JsonObject trainer = new JsonObject();
                trainer.addProperty("boxRemainingNum", chestsLeft(list, null));
                trainer.add("lessonInteractionList", list);
                return trainer;
            }
        });
        methods.put("course.InteractionFacade.insertInteractionAnswer", new Handler() {
            @Override
            public JsonElement handle(Call call) {
                Map<String, String> done = resultsOf(call.data, Call.str(call.requireLogin(), "memberId"));
                String id = call.str("interactionId");
                for (JsonElement c : courses(call.data)) {
                    for (JsonElement l : c.getAsJsonObject().getAsJsonArray("lessons")) {
                        JsonArray quizzes = l.getAsJsonObject().has("interactions") ? l.getAsJsonObject().getAsJsonArray("interactions") : new JsonArray();
                        JsonObject quiz = StubData.find(quizzes, "interactionId", id);
                        if (quiz == null) {
                            continue;
                        }
                        if (done.containsKey("interaction:" + id)) {
                            throw new Refusal("1000002", "已经答过了");
                        }
                        done.put("interaction:" + id, call.str("answer"));
                        boolean right = Call.str(quiz, "answer").equals(call.str("answer"));
                        int diamonds = right && quiz.has("diamondNum") ? quiz.get("diamondNum").getAsInt() : 0;
                        JsonObject result = new JsonObject();
                        result.addProperty("correct", right ? 1 : 0);
                        result.addProperty("rightAnswer", Call.str(quiz, "answer"));
                        result.addProperty("diamondNum", diamonds);
                        result.addProperty("awardDiamondStatus", diamonds > 0 ? 1 : 0);
                        result.addProperty("boxRemainingNum", chestsLeft(quizzes, done));
                        return result;
                    }
                }
                throw new Refusal("INTERACTION_NOT_FOUND", "题目不存在");
            }
        });
        methods.put("streamService.StreamRouteFacade.getSecurePlayInfo", new Handler() {
            @Override
            public JsonElement handle(Call call) {
                String token = Call.str(call.obj("getPlayInfoRequest"), "accessToken");
                JsonObject l = lessonOfToken(call.data, token);
                if (l != null) {
                    if (expiresAt(l, token) <= System.currentTimeMillis()) {
                        throw new Refusal("023", "播放凭证已过期");
                    }
                    // the app reads a JSON list of play sources from this string
                    JsonObject source = new JsonObject();
                    JsonArray urls = new JsonArray();
                    // the video files sit under the stand-in's own host (la.env.host, which points the app here)
                    String url = System.getProperty("la.env.host", "") + Call.str(l, "video");
                    urls.add(url);
                    source.add("urls", urls);
                    // the same playlist as a string: the lesson download reads this one
                    source.addProperty("arc_urls", url);
                    source.addProperty("player_type", "KKL");
                    JsonArray list = new JsonArray();
                    list.add(source);
                    return new JsonPrimitive(list.toString());
                }
                throw new Refusal("023", "播放凭证无效");
            }
        });
        // a new token for the lesson of a token this server issued (a lesson's own, or one it renewed), good for two hours
        methods.put("streamService.StreamRouteFacade.refreshAccessToken", new Handler() {
            @Override
            public JsonElement handle(Call call) {
                call.requireLogin();
                String token = call.str("accessToken");
                JsonObject l = lessonOfToken(call.data, token);
                if (l == null) {
                    throw new Refusal("024", "播放凭证无效");
                }
                return new JsonPrimitive(Call.str(l, "accessToken") + "~" + (System.currentTimeMillis() + 2 * 3600 * 1000L));
            }
        });
    }

    /** The lesson of a token: the lesson's own accessToken, or one renewed from it ("<accessToken>~<expiry ms>"). */
    static JsonObject lessonOfToken(StubData data, String token) {
        String own = token.contains("~") ? token.substring(0, token.indexOf('~')) : token;
        for (JsonElement c : courses(data)) {
            for (JsonElement e : c.getAsJsonObject().getAsJsonArray("lessons")) {
                if (own.length() > 0 && own.equals(Call.str(e.getAsJsonObject(), "accessToken"))) {
                    return e.getAsJsonObject();
                }
            }
        }
        return null;
    }

    /** When the token runs out: a renewed one at its own time, a lesson's own at the lesson's accessTokenExpires (never when none). */
    private static long expiresAt(JsonObject lesson, String token) {
        if (token.contains("~")) {
            return parseLong(token.substring(token.indexOf('~') + 1));
        }
        return lesson.has("accessTokenExpires") ? lesson.get("accessTokenExpires").getAsLong() : Long.MAX_VALUE;
    }

    private static long parseLong(String s) {
        try {
            return Long.parseLong(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The chests (quizzes of type 1) not done yet: by their "done" mark, or by the member's answers when given. */
    private static int chestsLeft(JsonArray quizzes, Map<String, String> done) {
        int left = 0;
        for (JsonElement e : quizzes) {
            JsonObject q = e.getAsJsonObject();
            boolean answered = done == null ? q.get("done").getAsInt() == 1 : done.containsKey("interaction:" + Call.str(q, "interactionId"));
            if (q.get("pointType").getAsInt() == 1 && !answered) {
                left++;
            }
        }
        return left;
    }

    private static int parse(String s, int dflt) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return dflt;
        }
    }
}
