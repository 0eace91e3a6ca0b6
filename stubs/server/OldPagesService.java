// Stand-in for the app's server: the message codes the older pages post (the all-courses page,
// the per-course comments with their replies and praises, the course search, the recommend page's
// newest course and banners): all courses by grade, subject and learning state (03003), a
// course's comments (25001: the most praised "hot" ones first, then the newest), a comment sent
// (25002), a comment's replies (25003), a reply sent (25004), a praise (25005: once a member; data is the author),
// courses by name (25006), when the newest course came out (25007), points for a praised member
// (25008) and the banners of an app version (25009). Pages of the older replies carry Page,
// PageSize and TotalCount beside their rows. What is sent is kept in memory for one start.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import server.StubServer.Call;
import server.StubServer.Handler;
import server.StubServer.Refusal;

class OldPagesService {

    private static final Map<StubData, JsonObject> stores = new WeakHashMap<StubData, JsonObject>();

    static synchronized JsonObject store(StubData data) {
        JsonObject s = stores.get(data);
        if (s == null) {
            try {
                s = StubData.read(StubData.defaultDataDir(), "oldpages").getAsJsonObject();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            stores.put(data, s);
        }
        return s;
    }

    private static int number(String text, int fallback) {
        return PersonalService.intOf(text, fallback);
    }

    /** One page of rows with the older page counters beside them. */
    private static JsonObject paged(Call call, List<JsonObject> rows) {
        int pageIndex = Math.max(1, number(call.str("pageIndex"), 1));
        int pageSize = Math.max(1, number(call.str("pageSize"), 10));
        JsonArray all = new JsonArray();
        for (JsonObject r : rows) {
            all.add(r);
        }
        JsonObject page = new JsonObject();
        page.addProperty("Page", pageIndex);
        page.addProperty("PageSize", pageSize);
        page.addProperty("TotalCount", rows.size());
        page.add("list", PersonalService.page(all, pageIndex, pageSize));
        return page;
    }

    private static JsonObject comment(JsonObject s, String postId) {
        for (JsonElement e : s.getAsJsonArray("comments")) {
            if (Call.str(e.getAsJsonObject(), "postId").equals(postId)) {
                return e.getAsJsonObject();
            }
        }
        throw new Refusal("100", "评论不存在");
    }

    private static int nextPostId(JsonObject s) {
        int max = 0;
        for (JsonElement e : s.getAsJsonArray("comments")) {
            JsonObject c = e.getAsJsonObject();
            max = Math.max(max, c.get("postId").getAsInt());
            for (JsonElement r : c.getAsJsonArray("replies")) {
                max = Math.max(max, r.getAsJsonObject().get("postId").getAsInt());
            }
        }
        return max + 1;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }

    private static JsonObject member(Call call) {
        return call.requireLogin();
    }

    static void register(Map<String, Handler> codes, Map<String, Handler> methods) {
        codes.put("03003", new Handler() {
            @Override
            public JsonElement handle(Call call) {
                // the catalogue's courses of a grade (0: all) and subject (0: all), most learned
                // first; condition 1 keeps what the member has not finished, 2 what it has
                HomeService.HomeData d = HomeService.of(call.data);
                String grade = call.str("grade");
                String subject = call.str("subjectId");
                String condition = call.str("sortOrder");
                String memberId = call.str("memberId");
                JsonArray bought = memberId.length() > 0 && call.data.memberById(memberId) != null
                        ? PersonalService.listOf(call, "boughtCourses", call.data.memberById(memberId)) : new JsonArray();
                List<JsonObject> hits = new ArrayList<JsonObject>();
                for (JsonElement e : d.list(d.home, "courses")) {
                    JsonObject c = e.getAsJsonObject();
                    JsonObject mine = StubData.find(bought, "id", Call.str(c, "id"));
                    int percent = mine == null || !mine.has("percent") ? 0 : mine.get("percent").getAsInt();
                    if ((grade.length() == 0 || "0".equals(grade) || grade.equals(Call.str(c, "termId")))
                            && (subject.length() == 0 || "0".equals(subject) || subject.equals(Call.str(c, "subjectId")))
                            && (!"1".equals(condition) || percent < 100)
                            && (!"2".equals(condition) || percent >= 100)) {
                        JsonObject r = new JsonObject();
                        r.addProperty("id", Call.str(c, "id"));
                        r.addProperty("name", Call.str(c, "name"));
                        r.addProperty("smlImg1Url", Call.str(c, "smlImg1Url"));
                        r.addProperty("teacherName", HomeService.teacherName(d, c));
                        r.addProperty("numOfLearned", c.get("numOfLearned").getAsInt());
                        // price and buy status as the course page (03002) gives them
                        JsonObject sold = StubData.find(CourseService.courses(call.data), "commodityId", Call.str(c, "id"));
                        if (sold != null) {
                            r.addProperty("suggestedPrice", sold.get("suggestedPrice").getAsInt() + ".00");
                        }
                        r.addProperty("courseBuyStatus", sold != null && CourseService.bought(sold, CourseService.memberId(call)) ? 3 : 0);
                        r.addProperty("freeFlag", AccountService.flag(c, "containFree"));
                        hits.add(r);
                    }
                }
                Collections.sort(hits, new Comparator<JsonObject>() {
                    @Override
                    public int compare(JsonObject a, JsonObject b) {
                        return b.get("numOfLearned").getAsInt() - a.get("numOfLearned").getAsInt();
                    }
                });
                JsonArray all = new JsonArray();
                for (JsonObject r : hits) {
                    all.add(r);
                }
                JsonObject data = new JsonObject();
                data.addProperty("total", hits.size());
                data.add("commodityInfo", PersonalService.page(all, Math.max(1, number(call.str("pageIndex"), 1)),
                        Math.max(1, number(call.str("pageSize"), 10))));
                return data;
            }
        });
        codes.put("25001", new Handler() {
            @Override
            public JsonElement handle(Call call) {
                // hot (at least hotPraises praises, most praised first), then the others, newest first
                JsonObject s = store(call.data);
                String me = Call.str(call.sessionMember(), "memberId");
                int hot = s.get("hotPraises").getAsInt();
                List<JsonObject> hots = new ArrayList<JsonObject>();
                List<JsonObject> news = new ArrayList<JsonObject>();
                JsonArray comments = s.getAsJsonArray("comments");
                for (int i = comments.size() - 1; i >= 0; i--) {
                    JsonObject c = comments.get(i).getAsJsonObject();
                    if (!Call.str(c, "courseId").equals(call.str("courseId"))) {
                        continue;
                    }
                    JsonArray praisers = c.getAsJsonArray("praisers");
                    JsonObject r = new JsonObject();
                    r.addProperty("type", praisers.size() >= hot ? 0 : 1);
                    r.addProperty("id", Call.str(c, "memberId"));
                    r.addProperty("realName", Call.str(c, "realName"));
                    r.addProperty("postId", c.get("postId").getAsInt());
                    r.addProperty("content", Call.str(c, "content"));
                    r.addProperty("time", Call.str(c, "time"));
                    r.addProperty("praiseNumber", praisers.size());
                    r.addProperty("replyNumber", c.getAsJsonArray("replies").size());
                    r.addProperty("meIsPraise", praisers.toString().contains("\"" + me + "\"") ? 1 : 0);
                    r.addProperty("courseId", Call.str(c, "courseId"));
                    (praisers.size() >= hot ? hots : news).add(r);
                }
                Collections.sort(hots, new Comparator<JsonObject>() {
                    @Override
                    public int compare(JsonObject a, JsonObject b) {
                        return b.get("praiseNumber").getAsInt() - a.get("praiseNumber").getAsInt();
                    }
                });
                hots.addAll(news);
                return paged(call, hots);
            }
        });
        codes.put("25002", new Handler() {
            @Override
            public JsonElement handle(Call call) {
                // a comment of the logged-in member on a lesson's course; data: its id
                JsonObject m = member(call);
                if (call.str("content").trim().length() == 0) {
                    throw new Refusal("201", "评论内容不能为空");
                }
                JsonObject s = store(call.data);
                String courseId = "";
                try {
                    // the course whose lessons hold the lesson commented on
                    for (JsonElement e : StubData.read(StubData.defaultDataDir(), "courses").getAsJsonObject().getAsJsonArray("courses")) {
                        JsonObject course = e.getAsJsonObject();
                        if (course.has("lessons") && StubData.find(course.getAsJsonArray("lessons"), "lessionId", call.str("lessonId")) != null) {
                            courseId = Call.str(course, "courseId");
                        }
                    }
                } catch (IOException e) {
                    throw new IllegalStateException(e);
                }
                if (courseId.length() == 0) {
                    throw new Refusal("100", "课时不存在");
                }
                JsonObject c = new JsonObject();
                int id = nextPostId(s);
                c.addProperty("postId", id);
                c.addProperty("courseId", courseId);
                c.addProperty("lessonId", call.str("lessonId"));
                c.addProperty("memberId", Call.str(m, "memberId"));
                c.addProperty("realName", call.str("realName"));
                c.addProperty("content", call.str("content"));
                c.addProperty("score", call.str("score"));
                c.addProperty("time", now());
                c.add("praisers", new JsonArray());
                c.add("replies", new JsonArray());
                s.getAsJsonArray("comments").add(c);
                return new com.google.gson.JsonPrimitive(id);
            }
        });
        codes.put("25003", new Handler() {
            @Override
            public JsonElement handle(Call call) {
                List<JsonObject> rows = new ArrayList<JsonObject>();
                for (JsonElement r : comment(store(call.data), call.str("postId")).getAsJsonArray("replies")) {
                    rows.add(r.getAsJsonObject());
                }
                return paged(call, rows);
            }
        });
        codes.put("25004", new Handler() {
            @Override
            public JsonElement handle(Call call) {
                // a reply to a comment or to one of its replies (postId names either)
                JsonObject m = member(call);
                JsonObject s = store(call.data);
                String postId = call.str("postId");
                JsonObject target = null;
                JsonObject owner = null;
                for (JsonElement e : s.getAsJsonArray("comments")) {
                    JsonObject c = e.getAsJsonObject();
                    if (Call.str(c, "postId").equals(postId)) {
                        target = c;
                        owner = c;
                    }
                    for (JsonElement r : c.getAsJsonArray("replies")) {
                        if (Call.str(r.getAsJsonObject(), "postId").equals(postId)) {
                            target = r.getAsJsonObject();
                            owner = c;
                        }
                    }
                }
                if (owner == null) {
                    throw new Refusal("100", "评论不存在");
                }
                JsonObject r = new JsonObject();
                r.addProperty("postId", nextPostId(s));
                r.addProperty("memberId", Call.str(m, "memberId"));
                r.addProperty("realName", call.str("realName"));
                r.addProperty("toName", Call.str(target, "realName"));
                r.addProperty("content", call.str("content"));
                owner.getAsJsonArray("replies").add(r);
                JsonObject data = new JsonObject();
                data.addProperty("result", 200);
                return data;
            }
        });
        codes.put("25005", new Handler() {
            @Override
            public JsonElement handle(Call call) {
                // a member praises a comment once (202 the second time, 201 its own)
                JsonObject m = member(call);
                JsonObject c = comment(store(call.data), call.str("postId"));
                String me = Call.str(m, "memberId");
                if (me.equals(Call.str(c, "memberId"))) {
                    throw new Refusal("201", "不能赞自己的评论");
                }
                JsonArray praisers = c.getAsJsonArray("praisers");
                if (praisers.toString().contains("\"" + me + "\"")) {
                    throw new Refusal("202", "已经赞过了");
                }
                praisers.add(me);
                // data: the praised comment's author, whom the app then credits (25008)
                return new com.google.gson.JsonPrimitive(Call.str(c, "memberId"));
            }
        });
        codes.put("25006", new Handler() {
            @Override
            public JsonElement handle(Call call) {
                HomeService.HomeData d = HomeService.of(call.data);
                String words = call.str("search").trim().toLowerCase();
                List<JsonObject> rows = new ArrayList<JsonObject>();
                for (JsonElement e : d.list(d.home, "courses")) {
                    JsonObject c = e.getAsJsonObject();
                    if (words.length() > 0 && Call.str(c, "name").toLowerCase().contains(words)) {
                        JsonObject r = new JsonObject();
                        r.addProperty("id", Call.str(c, "id"));
                        r.addProperty("name", Call.str(c, "name"));
                        r.addProperty("pictureUrl", Call.str(c, "smlImg1Url"));
                        r.addProperty("subject", Call.str(c, "subjectId"));
                        r.addProperty("grade", Call.str(c, "termId"));
                        r.addProperty("teacherName", HomeService.teacherName(d, c));
                        r.addProperty("lessionCount", c.get("lessionCount").getAsInt());
                        r.addProperty("numOfLearned", c.get("numOfLearned").getAsInt());
                        rows.add(r);
                    }
                }
                return paged(call, rows);
            }
        });
        codes.put("25007", new Handler() {
            @Override
            public JsonElement handle(Call call) {
                // the largest publish time of the catalogue's courses
                HomeService.HomeData d = HomeService.of(call.data);
                long latest = 0;
                for (JsonElement e : d.list(d.home, "courses")) {
                    latest = Math.max(latest, number(Call.str(e.getAsJsonObject(), "publishTime"), 0));
                }
                JsonObject data = new JsonObject();
                data.addProperty("timeStamp", latest);
                return data;
            }
        });
        codes.put("25008", new Handler() {
            @Override
            public JsonElement handle(Call call) {
                // points added to the praised member's total; data: the new total
                String praised = Call.str(call.member("memberId"), "memberId");
                JsonObject store = store(call.data);
                if (!store.has("points")) {
                    store.add("points", new JsonObject());
                }
                JsonObject points = store.getAsJsonObject("points");
                int total = number(Call.str(points, praised), 0) + number(call.str("number"), 0);
                points.addProperty(praised, total);
                return new com.google.gson.JsonPrimitive(total);
            }
        });
        codes.put("25009", new Handler() {
            @Override
            public JsonElement handle(Call call) {
                // the banners shown from minVersion on
                JsonArray list = new JsonArray();
                for (JsonElement e : store(call.data).getAsJsonArray("banners")) {
                    JsonObject b = e.getAsJsonObject();
                    if (compareVersions(call.str("version"), Call.str(b, "minVersion")) >= 0) {
                        list.add(b);
                    }
                }
                JsonObject data = new JsonObject();
                data.add("bannerList", list);
                return data;
            }
        });
    }

    private static int compareVersions(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? number(x[i].replaceAll("\\D", ""), 0) : 0;
            int q = i < y.length ? number(y[i].replaceAll("\\D", ""), 0) : 0;
            if (p != q) {
                return p < q ? -1 : 1;
            }
        }
        return 0;
    }
}
