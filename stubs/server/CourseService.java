// Stand-in for the app's server: the course page. The course detail (03002), the course's lesson
// list (vodprod.CourseVideoServiceFacade.getLessonListForApp) and the play info of a lesson's
// access token (streamService.StreamRouteFacade.getSecurePlayInfo), and a member's course
// favourites (16002 adds, member.MemberInfoFacade.removeFavorite removes; kept in memory for the
// start, so every start begins with none). A course's name, teacher and
// learner count come from the home tab's course list (home.json); its price, buyers and lessons
// from courses.json of the data folder.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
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
        File file = new File(StubData.defaultDataDir(), name + ".json");
        InputStream in = file.isFile() ? new java.io.FileInputStream(file)
                : CourseService.class.getResourceAsStream("/server/data/" + name + ".json");
        if (in == null) {
            throw new IOException("stub server: no " + name + ".json");
        }
        Reader reader = new InputStreamReader(in, StubServer.UTF8);
        try {
            return JsonParser.parseReader(reader).getAsJsonObject();
        } finally {
            reader.close();
        }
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
                details.addProperty("name", listed == null ? "" : Call.str(listed, "name"));
                details.addProperty("smlImg1Url", listed == null ? "" : Call.str(listed, "smlImg1Url"));
                details.addProperty("numOfLearned", listed == null ? 0 : listed.get("numOfLearned").getAsInt());
                details.addProperty("teacherName", teacher == null ? "" : Call.str(teacher, "name"));
                details.addProperty("suggestedPrice", course.get("suggestedPrice").getAsInt());
                details.addProperty("courseBuyStatus", bought(course, memberId(call)) ? 3 : 0);
                details.addProperty("isfavorite", favoritesOf(call.data, memberId(call)).contains(Call.str(course, "commodityId")));
                details.addProperty("lessionCount", lessons.size());
                details.addProperty("isContainFreePlay", free);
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
                String id = call.str("courseId");
                if (!favoritesOf(call.data, Call.str(member, "memberId")).remove(id)) {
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
        methods.put("streamService.StreamRouteFacade.getSecurePlayInfo", new Handler() {
            @Override
            public JsonElement handle(Call call) {
                String token = Call.str(call.obj("getPlayInfoRequest"), "accessToken");
                for (JsonElement c : courses(call.data)) {
                    for (JsonElement e : c.getAsJsonObject().getAsJsonArray("lessons")) {
                        JsonObject l = e.getAsJsonObject();
                        if (token.length() > 0 && token.equals(Call.str(l, "accessToken"))) {
                            // the app reads a JSON list of play sources from this string
                            JsonObject source = new JsonObject();
                            JsonArray urls = new JsonArray();
                            // the video files sit under the stand-in's own host (la.env.host, which points the app here)
                            urls.add(System.getProperty("la.env.host", "") + Call.str(l, "video"));
                            source.add("urls", urls);
                            source.addProperty("player_type", "KKL");
                            JsonArray list = new JsonArray();
                            list.add(source);
                            return new JsonPrimitive(list.toString());
                        }
                    }
                }
                throw new Refusal("023", "播放凭证无效");
            }
        });
    }

    private static int parse(String s, int dflt) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return dflt;
        }
    }
}
