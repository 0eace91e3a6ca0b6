// Stand-in for the app's server: the growth station's FM audio and growth courses. The FM list and its
// filters (13010, fm.FmMobileFacade.listFm, older 13001), an FM's detail (fm.FmMobileFacade.queryFm,
// older 13002), its comments (13003), one comment with its replies (13004), writing a comment or a
// reply (13005), praising an FM (13006) and a comment (13007), the listen count (13008), the play
// info of an FM (fm.FMServiceFacade.getPlayInfo, and streamService.StreamRouteFacade.getSecurePlayInfo
// for an FM's access token; other tokens go on to the handler registered before), the growth-course
// categories (13012) and lists (13011); the check that a member may keep offline copies of a course
// (member.VideoAuthFacade.checkPermission: a buyer, by courses.json, with a valid card; without courses,
// the device's offline time: the card alone; a member's deviceLimit bounds the phones). The FMs and
// growth courses are those of growth.json; comments,
// filters and audio files come from fm.json and static/fm of the data folder. Praises, comments and
// listens are kept in memory for the start: a member's praise counts once.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import server.StubServer.Call;
import server.StubServer.Handler;
import server.StubServer.Refusal;

class MediaService {

    /** fm.json of one server start, with what members did since (the StubData of that start is its key). */
    static class FmData {
        final JsonObject fm;
        /** "fmId/memberId" of each FM praise, "c:commentId/memberId" of each comment praise. */
        final Set<String> praises = new HashSet<String>();
        final Map<String, Integer> listens = new java.util.HashMap<String, Integer>();
        int nextId = 1;

        FmData(JsonObject fm) {
            this.fm = fm;
        }
    }

    private static final Map<StubData, FmData> loaded = new WeakHashMap<StubData, FmData>();

    static synchronized FmData of(StubData data) {
        FmData d = loaded.get(data);
        if (d == null) {
            try {
                d = new FmData(read("fm"));
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            loaded.put(data, d);
        }
        return d;
    }

    private static JsonObject read(String name) throws IOException {
        return StubData.read(StubData.defaultDataDir(), name).getAsJsonObject();
    }

    private static JsonArray array(JsonObject from, String key) {
        JsonElement e = from.get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    static JsonObject fmOf(Call call, String fmId) {
        JsonObject fm = StubData.find(array(HomeService.of(call.data).growth, "fms"), "id", fmId);
        if (fm == null) {
            throw new Refusal("FM_NOT_FOUND", "FM不存在");
        }
        return fm;
    }

    private static String memberId(Call call) {
        String id = CourseService.memberId(call);
        return "0".equals(id) ? "" : id;
    }

    private static String requireMember(Call call) {
        String id = memberId(call);
        if (id.length() == 0) {
            call.requireLogin();
        }
        return id;
    }

    private static int count(FmData d, String prefix) {
        int n = 0;
        for (String p : d.praises) {
            if (p.startsWith(prefix)) {
                n++;
            }
        }
        return n;
    }

    /** An FM as the lists show it, with its praises and listens of this start counted in. */
    private static JsonObject listItem(Call call, FmData d, JsonObject fm) {
        JsonObject item = fm.deepCopy();
        item.remove("sites");
        item.remove("accessToken");
        String id = Call.str(fm, "id");
        item.addProperty("up", fm.get("up").getAsInt() + count(d, id + "/"));
        Integer listens = d.listens.get(id);
        item.addProperty("hit", fm.get("hit").getAsInt() + (listens == null ? 0 : listens));
        item.addProperty("reply", commentsOf(d, id).size());
        return item;
    }

    private static JsonArray commentsOf(FmData d, String fmId) {
        JsonArray list = new JsonArray();
        for (JsonElement e : array(d.fm, "comments")) {
            if (Call.str(e.getAsJsonObject(), "fmId").equals(fmId)) {
                list.add(e);
            }
        }
        return list;
    }

    private static String nickName(Call call, String memberId) {
        JsonObject m = call.data.memberById(memberId);
        return m == null ? memberId : Call.str(m, "nickName");
    }

    /** A comment with the first pageSize replies of page pageIndex, as the member sees it. */
    private static JsonObject comment(Call call, FmData d, JsonObject c, String memberId, int pageIndex, int pageSize) {
        JsonObject out = new JsonObject();
        String id = Call.str(c, "id");
        out.addProperty("id", id);
        out.addProperty("fmId", Call.str(c, "fmId"));
        out.addProperty("memberId", Call.str(c, "memberId"));
        out.addProperty("nikeName", nickName(call, Call.str(c, "memberId")));
        out.addProperty("avatarUrl", "");
        out.addProperty("contents", Call.str(c, "contents"));
        out.addProperty("createDate", c.get("createDate").getAsLong());
        out.addProperty("starLevel", c.has("starLevel") ? c.get("starLevel").getAsInt() : 0);
        out.addProperty("up", c.get("up").getAsInt() + count(d, "c:" + id + "/"));
        out.addProperty("isAgree", d.praises.contains("c:" + id + "/" + memberId));
        JsonArray replies = array(c, "replies");
        out.addProperty("reply", replies.size());
        out.addProperty("total", replies.size());
        JsonArray page = new JsonArray();
        for (int i = (pageIndex - 1) * pageSize; i >= 0 && i < replies.size() && i < pageIndex * pageSize; i++) {
            JsonObject r = replies.get(i).getAsJsonObject();
            JsonObject reply = new JsonObject();
            reply.addProperty("replyId", Call.str(r, "replyId"));
            reply.addProperty("replyMemId", Call.str(r, "memberId"));
            reply.addProperty("replyMemNikeName", nickName(call, Call.str(r, "memberId")));
            reply.addProperty("replyContent", Call.str(r, "content"));
            page.add(reply);
        }
        out.add("commentList", page);
        return out;
    }

    private static int parse(String s, int dflt) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    /** The FMs of the filters given (an empty filter or "-1", the lists' "all", takes all), newest first as growth.json holds them. */
    private static JsonArray listFms(Call call, String type, String anchor, int pageIndex, int pageSize) {
        FmData d = of(call.data);
        type = "-1".equals(type) ? "" : type;
        anchor = "-1".equals(anchor) ? "" : anchor;
        JsonArray all = new JsonArray();
        for (JsonElement e : array(HomeService.of(call.data).growth, "fms")) {
            JsonObject fm = e.getAsJsonObject();
            boolean typeOk = type.length() == 0 || java.util.Arrays.asList(Call.str(fm, "type").split(",")).contains(type);
            boolean anchorOk = anchor.length() == 0 || anchor.equals(Call.str(fm, "anchor"));
            if (typeOk && anchorOk) {
                all.add(listItem(call, d, fm));
            }
        }
        JsonArray page = new JsonArray();
        for (int i = (pageIndex - 1) * pageSize; i >= 0 && i < all.size() && i < pageIndex * pageSize; i++) {
            page.add(all.get(i));
        }
        return page;
    }

    private static JsonObject detail(Call call, String fmId, String memberId) {
        FmData d = of(call.data);
        JsonObject fm = fmOf(call, fmId);
        JsonObject out = listItem(call, d, fm);
        out.addProperty("appDetailImg", Call.str(fm, "appListImg"));
        out.addProperty("accessToken", Call.str(fm, "accessToken"));
        out.addProperty("resourceFlag", 1);
        JsonElement descript = d.fm.getAsJsonObject("descripts").get(fmId);
        out.addProperty("descript", descript == null ? "" : descript.getAsString());
        out.addProperty("isClickLike", d.praises.contains(fmId + "/" + memberId));
        boolean commented = false;
        for (JsonElement c : commentsOf(d, fmId)) {
            commented |= memberId.length() > 0 && Call.str(c.getAsJsonObject(), "memberId").equals(memberId);
        }
        out.addProperty("haveComment", commented);
        return out;
    }

    private static JsonObject audioOf(Call call, String key, String value) {
        return StubData.find(array(of(call.data).fm, "audio"), key, value);
    }

    /** One KKL play source whose URL is the FM's audio list under the stand-in's own host (la.env.host). */
    private static JsonObject playSource(JsonObject audio) {
        JsonObject source = new JsonObject();
        JsonArray urls = new JsonArray();
        urls.add(System.getProperty("la.env.host", "") + Call.str(audio, "file"));
        source.add("urls", urls);
        // an offline copy is fetched from the same HLS list
        source.addProperty("arc_urls", urls.get(0).getAsString());
        source.addProperty("player_type", "KKL");
        return source;
    }

    static void register(Map<String, Handler> codes, Map<String, Handler> methods) {
        Handler filters = new Handler() {
            @Override
            public JsonElement handle(Call call) {
                JsonObject out = new JsonObject();
                out.add("anchorList", array(of(call.data).fm, "anchors"));
                out.add("typeList", array(of(call.data).fm, "types"));
                return out;
            }
        };
        codes.put("13010", filters);
        methods.put("fm.FmMobileFacade.listFm", new Handler() {
            @Override
            public JsonElement handle(Call call) {
                JsonObject page = call.obj("pageParam");
                JsonObject query = call.obj("queryParam");
                return listFms(call, Call.str(query, "type"), Call.str(query, "anchor"),
                        parse(Call.str(page, "pageIndex"), 1), parse(Call.str(page, "pageSize"), 10));
            }
        });
        codes.put("13001", new Handler() {
            @Override
            public JsonElement handle(Call call) {
                JsonArray page = listFms(call, call.str("type"), call.str("anchor"),
                        parse(call.str("pageIndex"), 1), parse(call.str("pageSize"), 10));
                JsonObject out = new JsonObject();
                out.addProperty("total", listFms(call, call.str("type"), call.str("anchor"), 1, Integer.MAX_VALUE / 2).size());
                out.add("fmList", page);
                return out;
            }
        });
        methods.put("fm.FmMobileFacade.queryFm", new Handler() {
            @Override
            public JsonElement handle(Call call) {
                JsonObject query = call.obj("queryParam");
                String memberId = Call.str(query, "memberId");
                return detail(call, Call.str(query, "fmId"), "0".equals(memberId) ? "" : memberId);
            }
        });
        codes.put("13002", new Handler() {
            @Override
            public JsonElement handle(Call call) {
                return detail(call, call.str("id"), memberId(call));
            }
        });
        codes.put("13003", new Handler() {
            @Override
            public JsonElement handle(Call call) {
                FmData d = of(call.data);
                String fmId = call.str("fmId");
                fmOf(call, fmId);
                String memberId = memberId(call);
                int pageIndex = parse(call.str("pageIndex"), 1);
                int pageSize = parse(call.str("pageSize"), 10);
                JsonArray all = commentsOf(d, fmId);
                JsonArray page = new JsonArray();
                // newest first
                for (int i = all.size() - 1 - (pageIndex - 1) * pageSize, n = 0; i >= 0 && n < pageSize; i--, n++) {
                    page.add(comment(call, d, all.get(i).getAsJsonObject(), memberId, 1, 2));
                }
                JsonObject out = new JsonObject();
                out.addProperty("total", all.size());
                out.add("fmPostList", page);
                return out;
            }
        });
        codes.put("13004", new Handler() {
            @Override
            public JsonElement handle(Call call) {
                FmData d = of(call.data);
                JsonObject c = StubData.find(array(d.fm, "comments"), "id", call.str("commentId"));
                if (c == null) {
                    throw new Refusal("COMMENT_NOT_FOUND", "评论不存在");
                }
                return comment(call, d, c, memberId(call), parse(call.str("pageIndex"), 1), parse(call.str("pageSize"), 10));
            }
        });
        codes.put("13005", new Handler() {
            @Override
            public JsonElement handle(Call call) {
                String memberId = requireMember(call);
                String content = call.str("content").trim();
                if (content.length() == 0) {
                    throw new Refusal("EMPTY_CONTENT", "请输入内容");
                }
                FmData d = of(call.data);
                String parentId = call.str("parentId");
                synchronized (d) {
                    if (parentId.length() > 0 && !"0".equals(parentId)) {
                        // a reply goes under its comment
                        JsonObject c = StubData.find(array(d.fm, "comments"), "id", parentId);
                        if (c == null) {
                            throw new Refusal("COMMENT_NOT_FOUND", "评论不存在");
                        }
                        JsonObject reply = new JsonObject();
                        reply.addProperty("replyId", "r" + parentId + "-" + d.nextId++);
                        reply.addProperty("memberId", parse(memberId, 0));
                        reply.addProperty("content", content);
                        c.getAsJsonArray("replies").add(reply);
                        return null;
                    }
                    String fmId = Call.str(fmOf(call, call.str("fmId")), "id");
                    JsonObject c = new JsonObject();
                    c.addProperty("id", "c" + fmId + "-" + d.nextId++);
                    c.addProperty("fmId", parse(fmId, 0));
                    c.addProperty("memberId", parse(memberId, 0));
                    c.addProperty("contents", content);
                    c.addProperty("createDate", System.currentTimeMillis());
                    c.addProperty("starLevel", parse(call.str("starLevel"), 0));
                    c.addProperty("up", 0);
                    c.add("replies", new JsonArray());
                    d.fm.getAsJsonArray("comments").add(c);
                    return null;
                }
            }
        });
        codes.put("13006", new Handler() {
            @Override
            public JsonElement handle(Call call) {
                String memberId = requireMember(call);
                String fmId = Call.str(fmOf(call, call.str("fmId")), "id");
                FmData d = of(call.data);
                synchronized (d) {
                    if (!d.praises.add(fmId + "/" + memberId)) {
                        throw new Refusal("PRAISED", "已经赞过了");
                    }
                }
                return new JsonPrimitive(String.valueOf(listItem(call, d, fmOf(call, fmId)).get("up").getAsInt()));
            }
        });
        codes.put("13007", new Handler() {
            @Override
            public JsonElement handle(Call call) {
                String memberId = requireMember(call);
                FmData d = of(call.data);
                JsonObject c = StubData.find(array(d.fm, "comments"), "id", call.str("commentId"));
                if (c == null) {
                    throw new Refusal("COMMENT_NOT_FOUND", "评论不存在");
                }
                String key = "c:" + Call.str(c, "id") + "/" + memberId;
                synchronized (d) {
                    // "p" takes the praise back; any other type praises, once per member
                    if ("p".equals(call.str("type"))) {
                        d.praises.remove(key);
                    } else if (!d.praises.add(key)) {
                        throw new Refusal("PRAISED", "已经赞过了");
                    }
                }
                JsonObject out = new JsonObject();
                out.addProperty("up", c.get("up").getAsInt() + count(d, "c:" + Call.str(c, "id") + "/"));
                return out;
            }
        });
        codes.put("13008", new Handler() {
            @Override
            public JsonElement handle(Call call) {
                String fmId = Call.str(fmOf(call, call.str("fmId")), "id");
                FmData d = of(call.data);
                synchronized (d) {
                    Integer n = d.listens.get(fmId);
                    d.listens.put(fmId, n == null ? 1 : n + 1);
                }
                JsonObject out = new JsonObject();
                out.addProperty("hit", listItem(call, d, fmOf(call, fmId)).get("hit").getAsInt());
                return out;
            }
        });
        methods.put("fm.FMServiceFacade.getPlayInfo", new Handler() {
            @Override
            public JsonElement handle(Call call) {
                JsonObject audio = audioOf(call, "fmId", Call.str(fmOf(call, call.str("fmId")), "id"));
                JsonArray list = new JsonArray();
                if (audio != null) {
                    list.add(playSource(audio));
                }
                return list;
            }
        });
        final Handler securePlayInfo = methods.get("streamService.StreamRouteFacade.getSecurePlayInfo");
        methods.put("streamService.StreamRouteFacade.getSecurePlayInfo", new Handler() {
            @Override
            public JsonElement handle(Call call) {
                String token = Call.str(call.obj("getPlayInfoRequest"), "accessToken");
                JsonObject audio = token.length() > 0 ? audioOf(call, "accessToken", token) : null;
                if (audio == null) {
                    if (securePlayInfo == null) {
                        throw new Refusal("023", "播放凭证无效");
                    }
                    return securePlayInfo.handle(call);
                }
                // the app reads a JSON list of play sources from this string
                JsonArray list = new JsonArray();
                list.add(playSource(audio));
                return new JsonPrimitive(list.toString());
            }
        });
        methods.put("member.VideoAuthFacade.checkPermission", new Handler() {
            @Override
            public JsonElement handle(Call call) {
                // offline copies are for a logged-in buyer of the course, on a card still valid; a dto
                // without courses (the download list renewing the device's offline time) asks for the card alone
                JsonObject member = call.requireLogin();
                JsonObject dto = call.obj("dto");
                String courseId = Call.str(dto, "courses");
                JsonObject course = StubData.find(CourseService.courses(call.data), "courseId", courseId);
                if (courseId.length() > 0 && (course == null || !CourseService.bought(course, Call.str(member, "memberId")))) {
                    throw new Refusal("2902105", "请先购买当前课程");
                }
                long cardEnd = 0;
                for (JsonElement card : array(member, "cards")) {
                    cardEnd = Math.max(cardEnd, card.getAsJsonObject().get("endDate").getAsLong());
                }
                if (cardEnd <= System.currentTimeMillis()) {
                    throw new Refusal("2902107", "学习卡已过期");
                }
                // a member with a deviceLimit keeps offline copies on that many phones: a new phone takes a free place
                synchronized (member) {
                    JsonArray devices = array(member, "offlineDevices");
                    JsonPrimitive device = new JsonPrimitive(Call.str(dto, "deviceId"));
                    if (member.has("deviceLimit") && !devices.contains(device)) {
                        if (devices.size() >= member.get("deviceLimit").getAsInt()) {
                            throw new Refusal("2902104", "离线设备数已满");
                        }
                        devices.add(device);
                        member.add("offlineDevices", devices);
                    }
                }
                JsonObject out = new JsonObject();
                out.addProperty("endTime", cardEnd);
                out.addProperty("courseId", parse(courseId, 0));
                out.addProperty("deviceId", Call.str(dto, "deviceId"));
                out.addProperty("courseExpireTime", cardEnd);
                out.addProperty("memberId", Call.str(member, "memberId"));
                return out;
            }
        });
        codes.put("13012", new Handler() {
            @Override
            public JsonElement handle(Call call) {
                JsonArray types = new JsonArray();
                for (JsonElement e : array(of(call.data).fm, "growTypes")) {
                    JsonObject t = new JsonObject();
                    t.add("key", e.getAsJsonObject().get("key"));
                    t.add("value", e.getAsJsonObject().get("value"));
                    types.add(t);
                }
                JsonObject out = new JsonObject();
                out.add("courseTypeList", types);
                return out;
            }
        });
        codes.put("13011", new Handler() {
            @Override
            public JsonElement handle(Call call) {
                JsonObject type = StubData.find(array(of(call.data).fm, "growTypes"), "key", call.str("type"));
                JsonArray courses = new JsonArray();
                for (JsonElement id : type == null ? new JsonArray() : type.getAsJsonArray("courseIds")) {
                    JsonObject c = StubData.find(array(HomeService.of(call.data).growth, "growUpCourses"), "id", id.getAsString());
                    if (c != null) {
                        courses.add(c);
                    }
                }
                int pageIndex = parse(call.str("pageIndex"), 1);
                int pageSize = parse(call.str("pageSize"), 10);
                JsonArray page = new JsonArray();
                for (int i = (pageIndex - 1) * pageSize; i >= 0 && i < courses.size() && i < pageIndex * pageSize; i++) {
                    JsonObject c = courses.get(i).getAsJsonObject();
                    JsonObject item = new JsonObject();
                    item.add("id", c.get("id"));
                    item.add("title", c.get("title"));
                    item.add("teacherName", c.get("teacherName"));
                    item.add("appImg", c.get("appImg"));
                    JsonElement price = of(call.data).fm.getAsJsonObject("growPrices").get(Call.str(c, "id"));
                    item.addProperty("price", price == null ? "0" : price.getAsString());
                    // no growth course is sold by this stand-in, so none is bought
                    item.addProperty("buyStatus", 0);
                    page.add(item);
                }
                JsonObject out = new JsonObject();
                out.addProperty("total", courses.size());
                out.add("commodityList", page);
                return out;
            }
        });
    }
}
