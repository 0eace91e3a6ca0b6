// Stand-in for the app's server: the psychology pages. The psychology course types, and the
// growth tab's course page (HomeService) narrowed to a type (courseSeries names each course's type);
// the test catalogue's categories and its tests
// of a category (the tests of growth.json, through HomeService); a member's school evaluations (tests
// the school set, done or not) and the tests the member took (test orders, with the links to the test's and the
// result's page under static/psytest); a member's psychology trainings (the "my
// trainings" list, one training's detail and the counts of trainings not started and evaluations
// not done) and the play
// sources of a training's audio, answered from psycho.json of the data folder: a training lists the
// members it was given to and each one's progress in per cent; a medium its file (served under the
// host setting) and where each member stopped, in seconds; a psychology course with its lessons
// (free ones open to all, the others to members who bought it), one lesson, and the members' scores
// of a lesson (once each) with its share of good scores; a member's favourite psychology courses
// (kept in the favourites list of personal.json); a member's play reports of the media
// (mg.LearnDetailFacade.reportLearnDetail, kept in memory for the start).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.WeakHashMap;

import server.StubServer.Call;
import server.StubServer.Handler;
import server.StubServer.Refusal;

class PsychoService {

    /** psycho.json of each start (keyed by that start's data), read on first use. */
    private static final Map<StubData, JsonObject> stores = new WeakHashMap<StubData, JsonObject>();

    static synchronized JsonObject store(StubData data) {
        JsonObject s = stores.get(data);
        if (s == null) {
            s = SocialService.read("psycho").getAsJsonObject();
            stores.put(data, s);
        }
        return s;
    }

    /** The trainings given to this member, as the app reads them (with the member's progress). */
    private static JsonArray trainings(Call call, String memberId) {
        JsonArray mine = new JsonArray();
        for (JsonElement e : store(call.data).getAsJsonArray("trainings")) {
            JsonObject t = e.getAsJsonObject();
            boolean given = false;
            for (JsonElement m : t.getAsJsonArray("memberIds")) {
                given |= m.getAsString().equals(memberId);
            }
            if (given) {
                JsonObject item = t.deepCopy();
                item.remove("memberIds");
                item.remove("progress");
                JsonObject progress = t.getAsJsonObject("progress");
                item.addProperty("completeProgress", progress.has(memberId) ? progress.get(memberId).getAsInt() : 0);
                item.addProperty("currentTime", System.currentTimeMillis());
                mine.add(item);
            }
        }
        return mine;
    }

    /** The test of growth.json with this id, as the evaluation and order lists carry it. */
    private static JsonObject psyTest(Call call, String id) {
        JsonObject t = StubData.find(HomeService.psyTests(HomeService.of(call.data), "", false), "id", id);
        JsonObject dto = new JsonObject();
        dto.addProperty("id", id);
        dto.addProperty("title", Call.str(t, "title"));
        dto.addProperty("shortDescript", Call.str(t, "shortDesc"));
        dto.addProperty("useNum", Call.str(t, "testNum"));
        dto.addProperty("imgUrl", Call.str(t, "imgUrl"));
        return dto;
    }

    private static boolean listed(JsonArray ids, String memberId) {
        for (JsonElement m : ids) {
            if (m.getAsString().equals(memberId)) {
                return true;
            }
        }
        return false;
    }

    /** The psychology course (commodity) of this id: the growth tab's item with its lessons. */
    private static JsonObject[] course(Call call, String commodityId) {
        JsonObject item = StubData.find(HomeService.of(call.data).list(HomeService.of(call.data).growth, "commodities"), "id", commodityId);
        JsonObject detail = StubData.find(store(call.data).getAsJsonArray("courses"), "id", commodityId);
        if (item == null || detail == null) {
            throw new Refusal("5820001", "该商品已下架");
        }
        return new JsonObject[]{item, detail};
    }

    /** The member's favourite of this psychology course (source "2" in the favourites list), or null. */
    private static JsonObject favorite(Call call, JsonObject member, String commodityId) {
        for (JsonElement e : PersonalService.listOf(call, "favorites", member)) {
            JsonObject f = e.getAsJsonObject();
            if ("2".equals(Call.str(f, "source")) && commodityId.equals(Call.str(f, "bizId"))) {
                return f;
            }
        }
        return null;
    }

    /** The scores given to this lesson, by member. */
    private static JsonObject scores(Call call, String lessonId) {
        JsonObject all = store(call.data).getAsJsonObject("scores");
        if (!all.has(lessonId)) {
            all.add(lessonId, new JsonObject());
        }
        return all.getAsJsonObject(lessonId);
    }

    /** The share of good scores (four stars or more) of a lesson, as "NN%"; "" with no score yet. */
    private static String goodRate(JsonObject scores) {
        int good = 0;
        for (Map.Entry<String, JsonElement> e : scores.entrySet()) {
            good += e.getValue().getAsInt() >= 4 ? 1 : 0;
        }
        return scores.size() == 0 ? "" : (good * 100 / scores.size()) + "%";
    }

    static void register(Map<String, Handler> codes, Map<String, Handler> methods) {
        methods.put("tai.EvaluationWorkStudentFacade.queryPageMyEvaluationWork", new Handler() {
            @Override
            public JsonElement handle(Call call) {
                // the evaluations the member's school set, each done or not, a page at a time
                String memberId = Call.str(call.member("memberId"), "memberId");
                JsonArray mine = new JsonArray();
                for (JsonElement e : store(call.data).getAsJsonArray("evaluations")) {
                    JsonObject w = e.getAsJsonObject();
                    if (listed(w.getAsJsonArray("memberIds"), memberId)) {
                        JsonObject item = new JsonObject();
                        item.addProperty("id", Call.str(w, "id"));
                        // "3" is done; an evaluation past its end is overdue
                        item.addProperty("completeStatus", listed(w.getAsJsonArray("done"), memberId) ? "3" : "1");
                        item.addProperty("endDate", Call.str(w, "endDate"));
                        item.addProperty("endTime", Call.str(w, "endTime"));
                        String end = Call.str(w, "endDate") + " " + Call.str(w, "endTime");
                        item.addProperty("overdue", String.valueOf(end.compareTo(
                                new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date())) < 0));
                        item.add("psyTestDTO", psyTest(call, Call.str(w, "psyTestId")));
                        mine.add(item);
                    }
                }
                JsonObject q = call.obj("myEvaluationWorkDTO");
                return PersonalService.page(mine, Math.max(1, PersonalService.intOf(Call.str(q, "pageCurrent"), 1)),
                        Math.max(1, PersonalService.intOf(Call.str(q, "pageSize"), 10)));
            }
        });
        methods.put("fm.PsyTestOrderFacade.queryPageMyPsyTest", new Handler() {
            @Override
            public JsonElement handle(Call call) {
                // the tests the member took, a page at a time
                String memberId = Call.str(call.member("memberId"), "memberId");
                JsonArray mine = new JsonArray();
                for (JsonElement e : store(call.data).getAsJsonArray("testOrders")) {
                    JsonObject o = e.getAsJsonObject();
                    if (Call.str(o, "memberId").equals(memberId)) {
                        JsonObject item = o.deepCopy();
                        item.remove("memberId");
                        item.add("psyTestDTO", psyTest(call, Call.str(item, "psyTestId")));
                        // the test's page and the member's result page, on this server's static pages
                        item.addProperty("linkTest", StubServer.baseUrl() + "/static/psytest/test.html?testId=" + Call.str(item, "psyTestId"));
                        item.addProperty("linkResult", StubServer.baseUrl() + "/static/psytest/result.html?testId="
                                + Call.str(item, "psyTestId") + "&memberId=" + memberId);
                        item.remove("psyTestId");
                        mine.add(item);
                    }
                }
                JsonObject q = call.obj("myPsyTestDTO");
                return PersonalService.page(mine, Math.max(1, PersonalService.intOf(Call.str(q, "pageCurrent"), 1)),
                        Math.max(1, PersonalService.intOf(Call.str(q, "pageSize"), 10)));
            }
        });
        methods.put("mg.CommodityQueryFacade.listCommodityCourseTypes", new Handler() {
            @Override
            public JsonElement handle(Call call) {
                return store(call.data).getAsJsonArray("courseTypes").deepCopy();
            }
        });
        final Handler courses = methods.get("mg.CommodityQueryFacade.pageQueryCommodity");
        methods.put("mg.CommodityQueryFacade.pageQueryCommodity", new Handler() {
            @Override
            public JsonElement handle(Call call) {
                // the courses of the term and site, of the type asked (all for none), a page at a time
                JsonObject q = call.obj("queryCommodityDTO");
                String series = Call.str(q, "seriesId");
                if (series.length() == 0 || "0".equals(series)) {
                    return courses.handle(call);
                }
                JsonObject params = call.params.deepCopy();
                params.getAsJsonObject("queryCommodityDTO").addProperty("pageCurrent", 1);
                params.getAsJsonObject("queryCommodityDTO").addProperty("pageSize", 1000);
                JsonObject types = store(call.data).getAsJsonObject("courseSeries");
                JsonArray ofType = new JsonArray();
                for (JsonElement e : courses.handle(new Call(call.name, params, call.token, call.data)).getAsJsonArray()) {
                    if (series.equals(Call.str(types, Call.str(e.getAsJsonObject(), "id")))) {
                        ofType.add(e);
                    }
                }
                return PersonalService.page(ofType, Math.max(1, PersonalService.intOf(Call.str(q, "pageCurrent"), 1)),
                        Math.max(1, PersonalService.intOf(Call.str(q, "pageSize"), 10)));
            }
        });
        methods.put("fm.PsyTestFacade.getClassies", new Handler() {
            @Override
            public JsonElement handle(Call call) {
                return store(call.data).getAsJsonArray("testClassifies").deepCopy();
            }
        });
        methods.put("fm.PsyTestFacade.getPsyTests", new Handler() {
            @Override
            public JsonElement handle(Call call) {
                // the tests of a category (all for none), a page at a time
                JsonObject q = call.obj("param");
                JsonArray tests = HomeService.psyTests(HomeService.of(call.data), Call.str(q, "classifyTag"),
                        "true".equals(Call.str(q, "homePage")));
                return PersonalService.page(tests, Math.max(1, PersonalService.intOf(Call.str(q, "pageIndex"), 1)), 10);
            }
        });
        methods.put("mg.PsyTrainingFacade.pageMyPsyTraining", new Handler() {
            @Override
            public JsonElement handle(Call call) {
                // the member's trainings, a page at a time
                JsonArray mine = trainings(call, Call.str(call.member("memberId"), "memberId"));
                JsonObject page = call.obj("pageDTO");
                return PersonalService.page(mine, Math.max(1, PersonalService.intOf(Call.str(page, "pageCurrent"), 1)),
                        Math.max(1, PersonalService.intOf(Call.str(page, "pageSize"), 10)));
            }
        });
        methods.put("mg.PsyTrainingFacade.queryMyPsyTrainingById", new Handler() {
            @Override
            public JsonElement handle(Call call) {
                // one of the logged-in member's trainings; another's is refused
                JsonObject t = StubData.find(trainings(call, Call.str(call.requireLogin(), "memberId")), "trainingId", call.str("trainingId"));
                if (t == null) {
                    throw new Refusal("7100001", "实训不存在");
                }
                return t;
            }
        });
        methods.put("mg.PsyTrainingFacade.queryMediaPlayInfomation", new Handler() {
            @Override
            public JsonElement handle(Call call) {
                // the play sources of a medium (a JSON text the app parses again) and where the
                // logged-in member stopped
                String memberId = Call.str(call.requireLogin(), "memberId");
                JsonObject medium = StubData.find(store(call.data).getAsJsonArray("media"), "resourceId",
                        Call.str(call.obj("mediaPlay"), "resourceId"));
                if (medium == null) {
                    throw new Refusal("7100002", "资源不存在");
                }
                JsonArray urls = new JsonArray();
                // a play address carries its query (the app adds its own to one without)
                urls.add(System.getProperty("la.env.host", "") + Call.str(medium, "file") + "?resourceId=" + Call.str(medium, "resourceId"));
                JsonObject source = new JsonObject();
                source.add("urls", urls);
                JsonArray sources = new JsonArray();
                sources.add(source);
                JsonObject wrapper = new JsonObject();
                wrapper.add("data", sources);
                JsonObject positions = medium.getAsJsonObject("positions");
                JsonObject out = new JsonObject();
                out.addProperty("playInfomation", wrapper.toString());
                out.addProperty("playSchedule", positions.has(memberId) ? positions.get(memberId).getAsInt() : 0);
                return out;
            }
        });
        methods.put("mg.CommodityQueryFacade.queryCommodityDetail", new Handler() {
            @Override
            public JsonElement handle(Call call) {
                // a course with its lessons; a member who did not buy it may open its free lessons
                String memberId = Call.str(call.requireLogin(), "memberId");
                synchronized (call.data) {
                    JsonObject[] c = course(call, call.str("commodityId"));
                    JsonObject d = c[0].deepCopy();
                    d.remove("termIds");
                    d.remove("sites");
                    for (String key : new String[]{"courseTitle", "lowestPrice", "commodityDesc", "status"}) {
                        d.add(key, c[1].get(key));
                    }
                    d.addProperty("orderStatus", listed(c[1].getAsJsonArray("bought"), memberId) ? "3" : "1");
                    d.addProperty("hasFavorite", String.valueOf(favorite(call, call.requireLogin(), Call.str(c[0], "id")) != null));
                    JsonArray lessons = new JsonArray();
                    int good = 0;
                    for (JsonElement e : c[1].getAsJsonArray("lessons")) {
                        JsonObject l = e.getAsJsonObject();
                        JsonObject item = new JsonObject();
                        for (String key : new String[]{"lessonId", "lessonTitle", "lessonIdx", "free"}) {
                            item.addProperty(key, Call.str(l, key));
                        }
                        lessons.add(item);
                        for (Map.Entry<String, JsonElement> s : scores(call, Call.str(l, "lessonId")).entrySet()) {
                            good += s.getValue().getAsInt() >= 4 ? 1 : 0;
                        }
                    }
                    d.add("lessons", lessons);
                    d.addProperty("lessonCount", String.valueOf(lessons.size()));
                    d.addProperty("wellCommentCount", String.valueOf(good));
                    return d;
                }
            }
        });
        methods.put("mg.CommodityQueryFacade.queryCommodityLessonDetail", new Handler() {
            @Override
            public JsonElement handle(Call call) {
                // one lesson of a course: free ones to all, the others to members who bought it
                String memberId = Call.str(call.requireLogin(), "memberId");
                JsonObject q = call.obj("commodityDetailReqDTO");
                synchronized (call.data) {
                    JsonObject[] c = course(call, Call.str(q, "commodityId"));
                    JsonObject l = StubData.find(c[1].getAsJsonArray("lessons"), "lessonId", Call.str(q, "lessonId"));
                    if (l == null || !Call.str(c[0], "courseId").equals(Call.str(q, "courseId"))) {
                        throw new Refusal("5820001", "该商品已下架");
                    }
                    if (!"true".equals(Call.str(l, "free")) && !listed(c[1].getAsJsonArray("bought"), memberId)) {
                        throw new Refusal("5820002", "购买后才能学习本节课");
                    }
                    JsonObject d = l.deepCopy();
                    d.remove("free");
                    d.add("commodityId", c[0].get("id"));
                    d.addProperty("commodityTitle", Call.str(c[0], "commodityName"));
                    d.add("courseId", c[0].get("courseId"));
                    d.add("appImgUrl", c[0].get("appImgUrl"));
                    JsonObject scores = scores(call, Call.str(l, "lessonId"));
                    d.addProperty("hasComment", scores.has(memberId));
                    d.addProperty("hasCommentStar", scores.size() > 0);
                    d.addProperty("commentStar", goodRate(scores));
                    d.addProperty("shareTotal", 0);
                    d.addProperty("currentTime", System.currentTimeMillis());
                    return d;
                }
            }
        });
        methods.put("member.CommodityFavoriteFacade.favorite", new Handler() {
            @Override
            public JsonElement handle(Call call) {
                // ADD keeps a psychology course (source 13) in the member's favourites once, first;
                // CANCEL takes it out
                JsonObject m = call.requireLogin();
                JsonObject q = call.obj("favorite");
                if (!"13".equals(Call.str(q, "source"))) {
                    throw new Refusal("5840001", "不支持的收藏类型");
                }
                synchronized (call.data) {
                    JsonObject c = course(call, Call.str(q, "bizId"))[0];
                    JsonObject f = favorite(call, m, Call.str(c, "id"));
                    JsonArray mine = PersonalService.listOf(call, "favorites", m);
                    if ("CANCEL".equals(Call.str(q, "operator"))) {
                        mine.remove(f);
                    } else if (!"ADD".equals(Call.str(q, "operator"))) {
                        throw new Refusal("5840002", "不支持的操作");
                    } else if (f == null) {
                        f = new JsonObject();
                        f.addProperty("id", "psy" + Call.str(c, "id"));
                        f.addProperty("bizId", Call.str(c, "id"));
                        f.addProperty("subjectId", Call.str(q, "subjectId"));
                        f.addProperty("createDate", new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date()));
                        f.addProperty("status", "1");
                        f.addProperty("source", "2");
                        JsonObject biz = new JsonObject();
                        biz.addProperty("id", Call.str(c, "id"));
                        biz.addProperty("title", Call.str(c, "commodityName"));
                        biz.addProperty("teacherName", Call.str(c, "teacherName"));
                        biz.addProperty("picApp", Call.str(c, "appImgUrl"));
                        biz.addProperty("numOfLearned", Call.str(c, "learnCount"));
                        f.add("biz", biz);
                        mine.add(f);
                        for (int i = mine.size() - 1; i > 0; i--) {
                            mine.set(i, mine.get(i - 1));
                        }
                        mine.set(0, f);
                    }
                    return null;
                }
            }
        });
        methods.put("mg.CommodityWriteFacade.lessonScoreSubmit", new Handler() {
            @Override
            public JsonElement handle(Call call) {
                // a member scores a lesson once, one to five stars; answers the lesson's new good rate
                String memberId = Call.str(call.requireLogin(), "memberId");
                JsonObject q = call.obj("lessonScoreReqDTO");
                int star = PersonalService.intOf(Call.str(q, "star"), 0);
                if (star < 1 || star > 5) {
                    throw new Refusal("5830001", "请选择1到5颗星");
                }
                synchronized (call.data) {
                    JsonObject[] c = course(call, Call.str(q, "commodityId"));
                    String lessonId = Call.str(q, "lessonId");
                    if (StubData.find(c[1].getAsJsonArray("lessons"), "lessonId", lessonId) == null) {
                        throw new Refusal("5820001", "该商品已下架");
                    }
                    JsonObject scores = scores(call, lessonId);
                    if (scores.has(memberId)) {
                        throw new Refusal("5830002", "你已经评过分了");
                    }
                    scores.addProperty(memberId, star);
                    return new com.google.gson.JsonPrimitive(goodRate(scores));
                }
            }
        });
        // a member's play reports of the psychology media: each video detail of a medium of
        // psycho.json is kept (in memory for the start) and the kept ones are counted
        methods.put("mg.LearnDetailFacade.reportLearnDetail", new Handler() {
            @Override
            public JsonElement handle(Call call) {
                call.requireLogin();
                JsonObject store = store(call.data);
                JsonElement list = call.params.get("learnDetails");
                int kept = 0;
                for (JsonElement e : list != null && list.isJsonArray() ? list.getAsJsonArray() : new JsonArray()) {
                    JsonObject detail = e.getAsJsonObject();
                    if ("video".equals(Call.str(detail, "type")) && StubData.find(store.getAsJsonArray("media"), "resourceId",
                            Call.str(detail.getAsJsonObject("extra"), "resource_id")) != null) {
                        synchronized (PsychoService.class) {
                            if (!store.has("learnDetails")) {
                                store.add("learnDetails", new JsonArray());
                            }
                            store.getAsJsonArray("learnDetails").add(detail);
                        }
                        kept++;
                    }
                }
                return new com.google.gson.JsonPrimitive(kept);
            }
        });
        methods.put("mg.PsyTrainingFacade.queryUnStartCount", new Handler() {
            @Override
            public JsonElement handle(Call call) {
                // the member's trainings with no progress yet, and the school's evaluations not done
                String memberId = Call.str(call.member("memberId"), "memberId");
                int unstarted = 0;
                for (JsonElement e : trainings(call, memberId)) {
                    unstarted += e.getAsJsonObject().get("completeProgress").getAsInt() == 0 ? 1 : 0;
                }
                int tests = 0;
                for (JsonElement e : store(call.data).getAsJsonArray("evaluations")) {
                    JsonObject w = e.getAsJsonObject();
                    tests += listed(w.getAsJsonArray("memberIds"), memberId) && !listed(w.getAsJsonArray("done"), memberId) ? 1 : 0;
                }
                JsonObject out = new JsonObject();
                out.addProperty("unStartPsyTrainingCount", String.valueOf(unstarted));
                out.addProperty("unStartPsyTestCount", String.valueOf(tests));
                return out;
            }
        });
    }
}
