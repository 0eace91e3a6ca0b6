// Stand-in for the app's server: the message codes the older course pages post
// (CourseDeatilActivity, DetailFragment, SubjectFragment, KsyVideoPlayerActivity): a course's
// details with its comment count and whether the member has commented (03002), the course's
// lessons page by page, each with its after-lesson test state as 14004 gives it (04002), the course marked learned (04003), a lesson's play position
// reported (05008) and read back (26001), a lesson marked watched (26002), the after-lesson test
// prompt (14004: isPractice 3 while the lesson has a test the member has not taken, 2 once taken, 0
// without a test), a course comment sent (03005)
// and the course's comments listed with their replies and praises (03006, OldCommentService), an order made for a course or a live (11001: unpaid, it joins the
// member's order list), and the stream lookup of a lesson's
// video (/registry/home/route.do?stream=<lesson id>). What is sent is kept in memory for one start.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

import server.StubServer.Call;
import server.StubServer.Handler;
import server.StubServer.Refusal;

class OldCourseService {

    /** Per start: "<memberId>:<lessonId>" -> last reported play position in ms, and other marks. */
    private static final Map<StubData, Map<String, Long>> positions = new WeakHashMap<StubData, Map<String, Long>>();
    /** Per start: the comments sent, per commodity id. */
    private static final Map<StubData, Map<String, JsonArray>> comments = new WeakHashMap<StubData, Map<String, JsonArray>>();

    private static synchronized Map<String, Long> positions(StubData data) {
        Map<String, Long> m = positions.get(data);
        if (m == null) {
            m = new HashMap<String, Long>();
            positions.put(data, m);
        }
        return m;
    }

    static synchronized JsonArray commentsOf(StubData data, String commodityId) {
        Map<String, JsonArray> m = comments.get(data);
        if (m == null) {
            m = new HashMap<String, JsonArray>();
            comments.put(data, m);
        }
        if (!m.containsKey(commodityId)) {
            m.put(commodityId, new JsonArray());
        }
        return m.get(commodityId);
    }

    static void register(Map<String, Handler> codes, Map<String, Handler> methods) {
        final Handler details = codes.get("03002");
        codes.put("03002", new Handler() {
            @Override
            public JsonElement handle(Call call) {
                JsonObject course = details.handle(call).getAsJsonObject();
                JsonArray list = commentsOf(call.data, Call.str(course, "id"));
                boolean mine = false;
                synchronized (list) {
                    for (JsonElement c : list) {
                        mine |= Call.str(c.getAsJsonObject(), "memberId").equals(CourseService.memberId(call));
                    }
                    course.addProperty("comments", list.size());
                }
                course.addProperty("isComment", mine);
                return course;
            }
        });
        codes.put("04002", new Handler() {
            @Override
            public JsonElement handle(Call call) {
                JsonObject course = courseById(call, call.str("courseId"));
                String memberId = CourseService.memberId(call);
                boolean bought = CourseService.bought(course, memberId);
                JsonArray lessons = course.getAsJsonArray("lessons");
                int size = Math.max(1, PersonalService.intOf(call.str("pageSize"), 10));
                JsonArray all = new JsonArray();
                for (int i = 0; i < lessons.size(); i++) {
                    JsonObject l = lessons.get(i).getAsJsonObject();
                    String id = Call.str(l, "lessionId");
                    Long at = positions(call.data).get(memberId + ":" + id);
                    int seconds = PersonalService.intOf(Call.str(l, "duration"), 0);
                    JsonObject row = new JsonObject();
                    row.addProperty("courseId", Call.str(course, "courseId"));
                    row.addProperty("lessionId", PersonalService.intOf(id, 0));
                    row.addProperty("title", Call.str(l, "title"));
                    row.addProperty("duration", Call.str(l, "duration"));
                    row.addProperty("videoUrl", Call.str(l, "video"));
                    row.addProperty("resourceId", id);
                    row.addProperty("lessionOrder", i + 1);
                    row.addProperty("isFreePlay", l.has("isFreePlay") && l.get("isFreePlay").getAsBoolean());
                    row.addProperty("hasBuyed", bought);
                    row.addProperty("lastPlayTime", at == null ? 0 : at);
                    row.addProperty("percent", at == null || seconds == 0 ? 0 : (int) Math.min(100, at / 10 / seconds));
                    boolean test = l.has("quiz") && l.getAsJsonArray("quiz").size() > 0;
                    row.addProperty("isPractice", !test ? 0 : CourseService.resultsOf(call.data, memberId).containsKey("lesson:" + id) ? 2 : 3);
                    all.add(row);
                }
                JsonObject page = new JsonObject();
                page.add("courseLessions", PersonalService.page(all, PersonalService.intOf(call.str("pageIndex"), 1), size));
                page.addProperty("total", all.size());
                return page;
            }
        });
        codes.put("04003", new Handler() {
            @Override
            public JsonElement handle(Call call) {
                JsonObject course = courseById(call, call.str("courseId"));
                String memberId = Call.str(call.requireLogin(), "memberId");
                positions(call.data).put(memberId + ":learned:" + Call.str(course, "courseId"), System.currentTimeMillis());
                return null;
            }
        });
        codes.put("05008", new Handler() {
            @Override
            public JsonElement handle(Call call) {
                JsonObject member = call.member("memberId");
                String lessonId = call.str("courseLessionId");
                if (CourseService.courseOfLesson(call.data, lessonId) == null) {
                    throw new Refusal("LESSON_NOT_FOUND", "课时不存在");
                }
                long at = PersonalService.intOf(call.str("present_Time"), 0);
                positions(call.data).put(Call.str(member, "memberId") + ":" + lessonId, Math.max(0, at));
                return null;
            }
        });
        codes.put("26001", new Handler() {
            @Override
            public JsonElement handle(Call call) {
                JsonObject member = call.member("memberId");
                String lessonId = call.str("courseLessionId");
                JsonObject course = CourseService.courseOfLesson(call.data, lessonId);
                if (course == null) {
                    throw new Refusal("LESSON_NOT_FOUND", "课时不存在");
                }
                JsonObject lesson = StubData.find(course.getAsJsonArray("lessons"), "lessionId", lessonId);
                Long at = positions(call.data).get(Call.str(member, "memberId") + ":" + lessonId);
                int total = PersonalService.intOf(Call.str(lesson, "duration"), 0);
                int played = at == null ? 0 : (int) (at / 1000);
                JsonObject progress = new JsonObject();
                progress.addProperty("playTime", played);
                progress.addProperty("totalTime", total);
                progress.addProperty("percentage", total == 0 ? 0 : Math.min(1.0, (double) played / total));
                return progress;
            }
        });
        codes.put("26002", new Handler() {
            @Override
            public JsonElement handle(Call call) {
                String memberId = Call.str(call.requireLogin(), "memberId");
                String lessonId = call.str("lessonId");
                if (CourseService.courseOfLesson(call.data, lessonId) == null) {
                    throw new Refusal("LESSON_NOT_FOUND", "课时不存在");
                }
                positions(call.data).put(memberId + ":watched:" + lessonId, System.currentTimeMillis());
                return new com.google.gson.JsonPrimitive(lessonId);
            }
        });
        codes.put("14004", new Handler() {
            @Override
            public JsonElement handle(Call call) {
                JsonObject member = call.member("memberId");
                String lessonId = call.str("lessonId");
                JsonObject course = CourseService.courseOfLesson(call.data, lessonId);
                if (course == null) {
                    throw new Refusal("LESSON_NOT_FOUND", "课时不存在");
                }
                JsonObject lesson = StubData.find(course.getAsJsonArray("lessons"), "lessionId", lessonId);
                boolean hasTest = lesson.has("quiz") && lesson.getAsJsonArray("quiz").size() > 0;
                boolean taken = CourseService.resultsOf(call.data, Call.str(member, "memberId")).containsKey("lesson:" + lessonId);
                JsonObject state = new JsonObject();
                state.addProperty("isPractice", !hasTest ? 0 : taken ? 2 : 3);
                return state;
            }
        });
        codes.put("03005", new Handler() {
            @Override
            public JsonElement handle(Call call) {
                JsonObject member = call.member("memberId");
                JsonObject course = CourseService.course(call, call.str("commodityId"));
                String content = call.str("content").trim();
                if (content.length() == 0) {
                    throw new Refusal("03005001", "评论内容不能为空");
                }
                JsonArray list = commentsOf(call.data, Call.str(course, "commodityId"));
                JsonObject comment = new JsonObject();
                synchronized (list) {
                    comment.addProperty("id", Call.str(course, "commodityId") + "-" + (list.size() + 1));
                    comment.addProperty("targetId", Call.str(course, "commodityId"));
                    comment.addProperty("targetLevel", call.str("targetLevel"));
                    comment.addProperty("memberId", Call.str(member, "memberId"));
                    comment.addProperty("memNickName", Call.str(member, "nickName"));
                    comment.addProperty("content", content);
                    comment.addProperty("praiseRate", PersonalService.intOf(call.str("praiseRate"), 0));
                    comment.addProperty("createTime", System.currentTimeMillis());
                    list.add(comment);
                    JsonObject reply = new JsonObject();
                    reply.addProperty("replyNumber", list.size());
                    return reply;
                }
            }
        });
        codes.put("03006", new Handler() {
            @Override
            public JsonElement handle(Call call) {
                JsonObject course = CourseService.course(call, call.str("commodityId"));
                JsonArray list = commentsOf(call.data, Call.str(course, "commodityId"));
                JsonArray level = new JsonArray();
                int rated = 0;
                long rateSum = 0;
                synchronized (list) {
                    for (int i = list.size() - 1; i >= 0; i--) {
                        JsonObject c = list.get(i).getAsJsonObject();
                        if (call.str("targetLevel").length() == 0 || call.str("targetLevel").equals(Call.str(c, "targetLevel"))) {
                            level.add(OldCommentService.row(c, CourseService.memberId(call)));
                            if (c.get("praiseRate").getAsInt() > 0) {
                                rated++;
                                rateSum += c.get("praiseRate").getAsInt();
                            }
                        }
                    }
                }
                JsonObject page = new JsonObject();
                page.add("commentList", PersonalService.page(level, PersonalService.intOf(call.str("pageIndex"), 1),
                        Math.max(1, PersonalService.intOf(call.str("pageSize"), 10))));
                page.add("tagList", new JsonArray());
                page.addProperty("total", level.size());
                page.addProperty("avgPraiseRate", rated == 0 ? "0" : String.valueOf(rateSum / rated));
                page.addProperty("tagCount", 0);
                return page;
            }
        });
        codes.put("11001", new Handler() {
            @Override
            public JsonElement handle(Call call) {
                JsonObject member = call.member("memberId");
                JsonObject live = LiveService.ofCommodity(call, call.str("commodityId"));
                if (live != null) {
                    return LiveService.order(call, member, live);
                }
                JsonObject course = CourseService.course(call, call.str("commodityId"));
                if (CourseService.bought(course, Call.str(member, "memberId"))) {
                    throw new Refusal("11001001", "已购买该课程");
                }
                HomeService.HomeData home = HomeService.of(call.data);
                JsonObject listed = StubData.find(home.list(home.home, "courses"), "id", Call.str(course, "commodityId"));
                String name = Call.str(listed == null ? course : listed, "name");
                String price = String.format(java.util.Locale.US, "%.2f", course.get("suggestedPrice").getAsDouble());
                JsonArray orders = PersonalService.listOf(call, "orders", member);
                JsonObject order = new JsonObject();
                synchronized (call.data) {
                    order.addProperty("orderNo", "O" + Call.str(member, "memberId") + "-" + (orders.size() + 1));
                    order.addProperty("orderStatus", 1);
                    order.addProperty("totalPrice", price);
                    order.addProperty("playType", PersonalService.intOf(call.str("payType"), 1));
                    order.addProperty("channel", 1);
                    order.addProperty("orderCreateDate", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.US).format(new java.util.Date()));
                    JsonArray courseList = new JsonArray();
                    JsonObject item = new JsonObject();
                    item.addProperty("courseName", name);
                    item.addProperty("coursePrice", price);
                    item.addProperty("lessionCount", course.getAsJsonArray("lessons").size());
                    courseList.add(item);
                    order.add("courseList", courseList);
                    order.addProperty("commodityId", Call.str(course, "commodityId"));
                    orders.add(order);
                }
                JsonObject made = new JsonObject();
                made.addProperty("orderNo", Call.str(order, "orderNo"));
                made.addProperty("totalPrice", price);
                made.addProperty("totalCount", 1);
                made.addProperty("orderStatus", 1);
                made.addProperty("commodityName", name);
                return made;
            }
        });
        StubServer.paths.put("/registry/home/route.do", new Handler() {
            @Override
            public JsonElement handle(Call call) {
                String stream = call.str("stream");
                JsonObject course = CourseService.courseOfLesson(call.data, stream);
                JsonObject reply = new JsonObject();
                reply.addProperty("time", System.currentTimeMillis());
                if (course == null) {
                    reply.addProperty("failed", true);
                    reply.addProperty("info", "视频不存在");
                    return reply;
                }
                JsonObject lesson = StubData.find(course.getAsJsonArray("lessons"), "lessionId", stream);
                JsonArray urls = new JsonArray();
                urls.add(StubServer.baseUrl() + Call.str(lesson, "video"));
                JsonObject cdn = new JsonObject();
                cdn.add("urls", urls);
                JsonArray data = new JsonArray();
                data.add(cdn);
                reply.addProperty("failed", false);
                reply.addProperty("info", "");
                reply.add("data", data);
                return reply;
            }
        });
    }

    /** The course of this course id (the older pages send the course id, not the commodity id). */
    private static JsonObject courseById(Call call, String courseId) {
        JsonObject course = StubData.find(CourseService.courses(call.data), "courseId", courseId);
        if (course == null) {
            throw new Refusal("COURSE_NOT_FOUND", "课程不存在");
        }
        return course;
    }
}
