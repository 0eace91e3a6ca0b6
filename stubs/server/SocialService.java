// Stand-in for the app's server: the community (circles, their topics, post details, replies and
// floor replies, whether a post or reply still exists, praise, following a circle's teacher, flowers, points to unlock a topic, writing a
// post, the teacher list of the thanks post, the picture upload, and one campus talk with its
// praise and comments), answered from social.json of
// the data folder. The upload sees the picture fields only where StubServer hands multipart files to
// the call's parameters (as "<file:N bytes>"). Writes change only the in-memory copy of one start.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import server.StubServer.Call;
import server.StubServer.Handler;
import server.StubServer.Refusal;

class SocialService {

    /** social.json of each start (keyed by that start's data), read on first use. */
    private static final Map<StubData, JsonObject> stores = new WeakHashMap<StubData, JsonObject>();

    static synchronized JsonObject store(StubData data) {
        JsonObject s = stores.get(data);
        if (s == null) {
            s = read("social").getAsJsonObject();
            stores.put(data, s);
        }
        return s;
    }

    static JsonElement read(String name) {
        try {
            return StubData.read(StubData.defaultDataDir(), name);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static JsonObject circle(Call call, String circleId) {
        JsonObject c = StubData.find(store(call.data).getAsJsonArray("circles"), "circleId", circleId);
        if (c == null) {
            throw new Refusal("12000001", "圈子不存在");
        }
        return c;
    }

    private static JsonObject topic(Call call, String topicId) {
        JsonObject t = StubData.find(store(call.data).getAsJsonArray("topics"), "topicId", topicId);
        if (t == null) {
            throw new Refusal("12000002", "帖子不存在");
        }
        return t;
    }

    private static JsonObject talk(Call call, String talkId) {
        JsonObject t = StubData.find(store(call.data).getAsJsonArray("talks"), "talkId", talkId);
        if (t == null) {
            throw new Refusal("05010001", "说说不存在");
        }
        return t;
    }

    /** The reply (floor) of this id in any topic, with its topic. */
    private static JsonObject[] reply(Call call, String replyId) {
        for (JsonElement e : store(call.data).getAsJsonArray("topics")) {
            JsonObject r = StubData.find(e.getAsJsonObject().getAsJsonArray("replies"), "topicReplyId", replyId);
            if (r != null) {
                return new JsonObject[]{e.getAsJsonObject(), r};
            }
        }
        throw new Refusal("12000003", "回帖不存在");
    }

    private static int nextId(Call call) {
        JsonObject s = store(call.data);
        int id = s.get("nextId").getAsInt() + 1;
        s.addProperty("nextId", id);
        return id;
    }

    private static boolean has(JsonArray ids, String id) {
        for (JsonElement e : ids) {
            if (e.getAsString().equals(id)) {
                return true;
            }
        }
        return false;
    }

    /** Adds the member to the set once; false when it was there already. */
    private static boolean addOnce(JsonObject o, String key, String memberId) {
        JsonArray ids = o.getAsJsonArray(key);
        if (has(ids, memberId)) {
            return false;
        }
        ids.add(new JsonPrimitive(Long.parseLong(memberId)));
        return true;
    }

    private static String nickname(Call call, String memberId, boolean secret) {
        if (secret) {
            return "匿名用户";
        }
        JsonObject m = call.data.memberById(memberId);
        return m == null ? "" : Call.str(m, "nickName");
    }

    private static String required(Call call, String key, String message) {
        String v = call.str(key).trim();
        if (v.length() == 0 || "null".equals(v)) {
            throw new Refusal("12000004", message);
        }
        return v;
    }

    private static String memberId(Call call) {
        return Call.str(call.member("memberId"), "memberId");
    }

    /** A topic as the circle's list shows it, for this member. */
    private static JsonObject listItem(Call call, JsonObject t, String memberId) {
        JsonObject item = new JsonObject();
        item.add("topicId", t.get("topicId"));
        item.add("memId", t.get("memId"));
        item.addProperty("memNickname", nickname(call, Call.str(t, "memId"), t.has("secret") && t.get("secret").getAsBoolean()));
        item.addProperty("topicTitle", Call.str(t, "title"));
        item.addProperty("topicContent", Call.str(t, "content"));
        item.addProperty("topicType", Call.str(t, "topicType"));
        item.add("publishTime", t.get("publishTime"));
        item.add("needPoints", t.get("needPoints"));
        item.add("topicClickNum", t.get("clickNum"));
        item.addProperty("topicReplyNum", t.getAsJsonArray("replies").size());
        item.addProperty("topicLoveNum", t.getAsJsonArray("praised").size());
        item.add("top", t.get("top"));
        JsonArray unlocked = unlocked(call, memberId);
        item.addProperty("deductedPoint", has(unlocked, Call.str(t, "topicId")));
        JsonArray imgs = new JsonArray();
        for (String url : Call.str(t, "imgUrl").split(",")) {
            if (url.trim().length() > 0) {
                JsonObject img = new JsonObject();
                img.addProperty("imgUrl", url.trim());
                imgs.add(img);
            }
        }
        item.add("topicImgs", imgs);
        return item;
    }

    private static JsonArray unlocked(Call call, String memberId) {
        JsonObject all = store(call.data).getAsJsonObject("unlocked");
        if (!all.has(memberId)) {
            all.add(memberId, new JsonArray());
        }
        return all.getAsJsonArray(memberId);
    }

    private static JsonObject floorItem(Call call, JsonObject topic, JsonObject r, int floor, String memberId) {
        JsonObject a = new JsonObject();
        boolean secret = r.get("secret").getAsBoolean();
        a.addProperty("topicReplyId", Call.str(r, "topicReplyId"));
        a.addProperty("topicMemId", Call.str(r, "memId"));
        a.addProperty("topicMemNickname", nickname(call, Call.str(r, "memId"), secret));
        a.addProperty("isAnonymous", secret);
        a.addProperty("floor", String.valueOf(floor));
        a.add("topicReplyTime", r.get("time"));
        a.addProperty("topicReplyContent", Call.str(r, "content"));
        a.addProperty("topicLoveNum", String.valueOf(r.getAsJsonArray("praised").size()));
        a.addProperty("replyIsPraise", has(r.getAsJsonArray("praised"), memberId));
        JsonArray floors = new JsonArray();
        for (JsonElement e : r.getAsJsonArray("floors")) {
            JsonObject f = e.getAsJsonObject();
            JsonObject c = new JsonObject();
            c.add("floorId", f.get("floorId"));
            c.addProperty("floorMemId", Call.str(f, "memId"));
            c.addProperty("floorMemNickname", nickname(call, Call.str(f, "memId"), f.get("secret").getAsBoolean()));
            c.addProperty("floorMemIdEd", Call.str(f, "memIdEd"));
            c.addProperty("floorMemEdNickname", nickname(call, Call.str(f, "memIdEd"), false));
            c.addProperty("floorReplyContent", Call.str(f, "content"));
            c.add("floorReplyTime", f.get("time"));
            floors.add(c);
        }
        a.add("floorReplyList", floors);
        a.addProperty("topicReplyNum", String.valueOf(floors.size()));
        return a;
    }

    private static JsonObject praiseCount(JsonObject o) {
        JsonObject p = new JsonObject();
        p.addProperty("loveNum", String.valueOf(o.getAsJsonArray("praised").size()));
        return p;
    }

    private static int points(Call call, String memberId) {
        JsonObject all = store(call.data).getAsJsonObject("points");
        return all.has(memberId) ? all.get(memberId).getAsInt() : 0;
    }

    static void register(Map<String, Handler> codes, Map<String, Handler> methods) {
        methods.put("community.NewCircleTopicServiceFacade.isExistTopicOrReply", new Handler() {
            @Override
            public JsonElement handle(Call call) {
                // whether the post is still there and, when a reply is named, that reply in it
                synchronized (call.data) {
                    JsonObject t = StubData.find(store(call.data).getAsJsonArray("topics"), "topicId", call.str("topicId"));
                    String replyId = call.str("replyId");
                    boolean noReply = replyId.length() == 0 || "null".equals(replyId);
                    return new JsonPrimitive(t != null && (noReply || StubData.find(t.getAsJsonArray("replies"), "topicReplyId", replyId) != null));
                }
            }
        });
        methods.put("community.NewCircleTopicServiceFacade.queryTopicList", new Handler() {
            @Override
            public JsonElement handle(Call call) {
                // one page of the circle's topics, newest first; pinned topics head the first page
                String memberId = memberId(call);
                JsonObject c = circle(call, call.str("circleId"));
                int pageIndex = Math.max(1, PersonalService.intOf(call.str("pageIndex"), 1));
                int pageSize = Math.max(1, PersonalService.intOf(call.str("pageSize"), 10));
                List<JsonObject> top = new ArrayList<JsonObject>();
                List<JsonObject> rest = new ArrayList<JsonObject>();
                synchronized (call.data) {
                    for (JsonElement e : store(call.data).getAsJsonArray("topics")) {
                        JsonObject t = e.getAsJsonObject();
                        if (Call.str(t, "circleId").equals(Call.str(c, "circleId"))) {
                            (t.get("top").getAsBoolean() ? top : rest).add(t);
                        }
                    }
                    Comparator<JsonObject> newest = new Comparator<JsonObject>() {
                        @Override
                        public int compare(JsonObject a, JsonObject b) {
                            return Long.compare(b.get("publishTime").getAsLong(), a.get("publishTime").getAsLong());
                        }
                    };
                    Collections.sort(top, newest);
                    Collections.sort(rest, newest);
                    JsonObject out = new JsonObject();
                    for (String key : new String[]{"circleId", "circleName", "circleType", "status", "teacherId", "appImgUrl", "description"}) {
                        out.add(key, c.get(key));
                    }
                    out.addProperty("interestNum", c.getAsJsonArray("interest").size());
                    out.addProperty("loveNum", c.getAsJsonArray("love").size());
                    out.addProperty("interestState", has(c.getAsJsonArray("interest"), memberId));
                    out.addProperty("loveState", has(c.getAsJsonArray("love"), memberId));
                    out.addProperty("total", top.size() + rest.size());
                    JsonArray types = new JsonArray();
                    for (JsonElement t : c.getAsJsonArray("postTypes")) {
                        JsonObject type = new JsonObject();
                        type.add("postType", t);
                        types.add(type);
                    }
                    out.add("postTypeList", types);
                    out.addProperty("publishAuth", types.size() > 0);
                    JsonArray topList = new JsonArray();
                    if (pageIndex == 1) {
                        for (JsonObject t : top) {
                            topList.add(listItem(call, t, memberId));
                        }
                    }
                    out.add("topTopicList", topList);
                    JsonArray list = new JsonArray();
                    for (int i = (pageIndex - 1) * pageSize; i < rest.size() && i < pageIndex * pageSize; i++) {
                        list.add(listItem(call, rest.get(i), memberId));
                    }
                    out.add("topicList", list);
                    return out;
                }
            }
        });
        codes.put("12005", new Handler() {
            @Override
            public JsonElement handle(Call call) {
                // a post with one page of its replies (floors); each view counts a click
                String memberId = memberId(call);
                synchronized (call.data) {
                    JsonObject t = topic(call, call.str("topicId"));
                    t.addProperty("clickNum", t.get("clickNum").getAsInt() + 1);
                    int pageIndex = Math.max(1, PersonalService.intOf(call.str("pageIndex"), 1));
                    int pageSize = Math.max(1, PersonalService.intOf(call.str("pageSize"), 10));
                    JsonObject d = new JsonObject();
                    d.addProperty("topicId", Call.str(t, "topicId"));
                    d.addProperty("memberId", Call.str(t, "memId"));
                    d.addProperty("memNickname", nickname(call, Call.str(t, "memId"), t.has("secret") && t.get("secret").getAsBoolean()));
                    d.add("publishTime", t.get("publishTime"));
                    d.addProperty("titleEscape", Call.str(t, "title"));
                    d.addProperty("contentHtml", Call.str(t, "content"));
                    d.add("topicType", t.get("topicType"));
                    d.add("circleId", t.get("circleId"));
                    d.addProperty("loveNum", String.valueOf(t.getAsJsonArray("praised").size()));
                    JsonArray replies = t.getAsJsonArray("replies");
                    d.addProperty("topicReplyTotal", replies.size());
                    JsonArray page = new JsonArray();
                    for (int i = (pageIndex - 1) * pageSize; i < replies.size() && i < pageIndex * pageSize; i++) {
                        page.add(floorItem(call, t, replies.get(i).getAsJsonObject(), i + 1, memberId));
                    }
                    d.add("topicReplyList", page);
                    return d;
                }
            }
        });
        codes.put("12006", new Handler() {
            @Override
            public JsonElement handle(Call call) {
                // one floor with its sub-replies
                String memberId = memberId(call);
                synchronized (call.data) {
                    JsonObject[] tr = reply(call, call.str("topicReplyId"));
                    JsonArray replies = tr[0].getAsJsonArray("replies");
                    int floor = 1;
                    for (int i = 0; i < replies.size(); i++) {
                        if (replies.get(i).getAsJsonObject() == tr[1]) {
                            floor = i + 1;
                        }
                    }
                    return floorItem(call, tr[0], tr[1], floor, memberId);
                }
            }
        });
        codes.put("12008", new Handler() {
            @Override
            public JsonElement handle(Call call) {
                // a reply to the post (a new floor), or with parentId a reply inside a floor
                String memberId = memberId(call);
                String content = required(call, "content", "回复内容不能为空");
                boolean secret = "1".equals(call.str("isSecretInfo"));
                String parentId = call.str("parentId");
                synchronized (call.data) {
                    JsonObject t = topic(call, call.str("topicId"));
                    JsonObject r = new JsonObject();
                    r.addProperty("memId", Long.parseLong(memberId));
                    r.addProperty("content", content);
                    r.addProperty("time", System.currentTimeMillis());
                    r.addProperty("secret", secret);
                    if (parentId.length() == 0 || "null".equals(parentId) || "0".equals(parentId)) {
                        r.addProperty("topicReplyId", nextId(call));
                        r.add("praised", new JsonArray());
                        r.add("floors", new JsonArray());
                        t.getAsJsonArray("replies").add(r);
                    } else {
                        JsonObject parent = StubData.find(t.getAsJsonArray("replies"), "topicReplyId", parentId);
                        if (parent == null) {
                            throw new Refusal("12000003", "回帖不存在");
                        }
                        String to = call.str("memIdEd");
                        r.addProperty("floorId", nextId(call));
                        r.addProperty("memIdEd", to.length() > 0 && !"null".equals(to) ? to : Call.str(parent, "memId"));
                        parent.getAsJsonArray("floors").add(r);
                    }
                    return null;
                }
            }
        });
        codes.put("12009", new Handler() {
            @Override
            public JsonElement handle(Call call) {
                // a member praises a post once
                String memberId = memberId(call);
                synchronized (call.data) {
                    JsonObject t = topic(call, call.str("topicId"));
                    addOnce(t, "praised", memberId);
                    return praiseCount(t);
                }
            }
        });
        codes.put("12010", new Handler() {
            @Override
            public JsonElement handle(Call call) {
                // a member praises a reply once
                String memberId = memberId(call);
                synchronized (call.data) {
                    JsonObject r = reply(call, call.str("replyId"))[1];
                    addOnce(r, "praised", memberId);
                    return praiseCount(r);
                }
            }
        });
        codes.put("12012", new Handler() {
            @Override
            public JsonElement handle(Call call) {
                // a new post of a type the circle allows; it heads the circle's list
                String memberId = memberId(call);
                synchronized (call.data) {
                    JsonObject c = circle(call, call.str("circleId"));
                    int type = PersonalService.intOf(call.str("topicType"), 1);
                    if (!has(c.getAsJsonArray("postTypes"), String.valueOf(type))) {
                        throw new Refusal("12012001", "该圈子不能发这种帖子");
                    }
                    JsonObject t = new JsonObject();
                    t.addProperty("topicId", nextId(call));
                    t.add("circleId", c.get("circleId"));
                    t.addProperty("topicType", type);
                    t.addProperty("memId", Long.parseLong(memberId));
                    t.addProperty("title", required(call, "title", "标题不能为空"));
                    t.addProperty("content", type == 2 || type == 4 ? call.str("content") : required(call, "content", "内容不能为空"));
                    t.addProperty("imgUrl", call.str("imgUrl"));
                    t.addProperty("secret", "1".equals(call.str("isSecretInfo")));
                    t.addProperty("publishTime", System.currentTimeMillis());
                    t.addProperty("needPoints", 0);
                    t.addProperty("clickNum", 0);
                    t.addProperty("top", false);
                    t.add("praised", new JsonArray());
                    t.add("replies", new JsonArray());
                    if (type == 2) {
                        t.addProperty("options", required(call, "optionItemContent", "请填写投票选项"));
                    } else if (type == 4) {
                        t.addProperty("proView", required(call, "proView", "请填写正方观点"));
                        t.addProperty("oppoView", required(call, "oppoView", "请填写反方观点"));
                    } else if (type == 6) {
                        String teacher = required(call, "thanksTeacherId", "请选择要感谢的老师");
                        if (StubData.find(store(call.data).getAsJsonArray("teachers"), "teacherId", teacher) == null) {
                            throw new Refusal("12012002", "老师不存在");
                        }
                        t.addProperty("thanksTeacherId", teacher);
                    }
                    store(call.data).getAsJsonArray("topics").add(t);
                    return null;
                }
            }
        });
        codes.put("12013", new Handler() {
            @Override
            public JsonElement handle(Call call) {
                // the teachers a thanks post can name, by subject
                JsonObject bySubject = new JsonObject();
                for (JsonElement e : store(call.data).getAsJsonArray("teachers")) {
                    JsonObject t = e.getAsJsonObject();
                    String subject = Call.str(t, "subjectName");
                    if (!bySubject.has(subject)) {
                        JsonObject s = new JsonObject();
                        s.addProperty("subjectName", subject);
                        s.add("teacherInfoList", new JsonArray());
                        bySubject.add(subject, s);
                    }
                    JsonObject teacher = new JsonObject();
                    teacher.addProperty("id", Call.str(t, "teacherId"));
                    teacher.addProperty("name", Call.str(t, "teacherName"));
                    bySubject.getAsJsonObject(subject).getAsJsonArray("teacherInfoList").add(teacher);
                }
                JsonArray list = new JsonArray();
                for (Map.Entry<String, JsonElement> s : bySubject.entrySet()) {
                    list.add(s.getValue());
                }
                JsonObject out = new JsonObject();
                out.add("subjectTeachList", list);
                return out;
            }
        });
        codes.put("05020", new Handler() {
            @Override
            public JsonElement handle(Call call) {
                JsonObject out = new JsonObject();
                out.addProperty("myPoints", points(call, memberId(call)));
                return out;
            }
        });
        codes.put("12011", new Handler() {
            @Override
            public JsonElement handle(Call call) {
                // unlocks a topic for its points, once; too few points are refused
                String memberId = memberId(call);
                synchronized (call.data) {
                    JsonObject t = topic(call, call.str("topicId"));
                    JsonArray unlocked = unlocked(call, memberId);
                    String topicId = Call.str(t, "topicId");
                    if (!has(unlocked, topicId)) {
                        int left = points(call, memberId) - t.get("needPoints").getAsInt();
                        if (left < 0) {
                            throw new Refusal("12011001", "积分不足");
                        }
                        store(call.data).getAsJsonObject("points").addProperty(memberId, left);
                        unlocked.add(new JsonPrimitive(Integer.parseInt(topicId)));
                    }
                    return new JsonPrimitive(String.valueOf(points(call, memberId)));
                }
            }
        });
        Handler follow = new Handler() {
            @Override
            public JsonElement handle(Call call) {
                // 12003 follows the circle's teacher, 12004 sends flowers: each once per member
                String memberId = memberId(call);
                synchronized (call.data) {
                    JsonObject c = circle(call, call.str("circleId"));
                    if (!Call.str(c, "teacherId").equals(call.str("teacherId"))) {
                        throw new Refusal("12003001", "老师不在该圈子");
                    }
                    addOnce(c, "12003".equals(call.name) ? "interest" : "love", memberId);
                    JsonObject out = new JsonObject();
                    out.addProperty("interestNum", String.valueOf(c.getAsJsonArray("interest").size()));
                    out.addProperty("loveNum", String.valueOf(c.getAsJsonArray("love").size()));
                    return out;
                }
            }
        };
        codes.put("12003", follow);
        codes.put("12004", follow);
        codes.put("05016", new Handler() {
            @Override
            public JsonElement handle(Call call) {
                // stores the pictures of one upload (field picFile, or picFile0..picFile8) and
                // answers their paths, comma-separated; an upload without a picture is refused
                call.requireLogin();
                StringBuilder paths = new StringBuilder();
                for (int i = -1; i < 9; i++) {
                    if (call.str(i < 0 ? "picFile" : "picFile" + i).startsWith("<file:")) {
                        paths.append(paths.length() > 0 ? "," : "").append("upload/").append(nextId(call)).append(".jpg");
                    }
                }
                if (paths.length() == 0) {
                    throw new Refusal("05016001", "没有收到图片");
                }
                JsonObject out = new JsonObject();
                out.addProperty("path", paths.toString());
                return out;
            }
        });
        codes.put("05010", new Handler() {
            @Override
            public JsonElement handle(Call call) {
                // one campus talk with its praises and comments; isPraise for the member logged in
                JsonObject viewer = call.token != null && call.token.length() > 0 ? call.sessionMember() : null;
                synchronized (call.data) {
                    JsonObject t = talk(call, call.str("talkId"));
                    JsonObject d = new JsonObject();
                    for (String key : new String[]{"talkId", "memberId", "sendDate", "content", "images", "publishAddr"}) {
                        d.addProperty(key, Call.str(t, key));
                    }
                    d.addProperty("nickName", nickname(call, Call.str(t, "memberId"), false));
                    JsonArray praisers = new JsonArray();
                    for (JsonElement id : t.getAsJsonArray("praised")) {
                        JsonObject p = new JsonObject();
                        p.add("memberId", id);
                        p.addProperty("nickname", nickname(call, id.getAsString(), false));
                        praisers.add(p);
                    }
                    d.add("praiseMemberList", praisers);
                    d.addProperty("praiseCount", praisers.size());
                    d.addProperty("isPraise", viewer != null && has(t.getAsJsonArray("praised"), Call.str(viewer, "memberId")));
                    JsonArray comments = new JsonArray();
                    for (JsonElement e : t.getAsJsonArray("comments")) {
                        JsonObject c = e.getAsJsonObject();
                        JsonObject item = new JsonObject();
                        item.addProperty("commentMemId", Call.str(c, "memId"));
                        item.addProperty("commentNickName", nickname(call, Call.str(c, "memId"), false));
                        item.addProperty("targetId", Call.str(c, "targetId"));
                        item.addProperty("targetName", nickname(call, Call.str(c, "targetId"), false));
                        item.addProperty("commentContent", Call.str(c, "content"));
                        comments.add(item);
                    }
                    d.add("commentList", comments);
                    d.addProperty("replyCount", comments.size());
                    return d;
                }
            }
        });
        codes.put("05011", new Handler() {
            @Override
            public JsonElement handle(Call call) {
                // a member praises a talk once
                String memberId = memberId(call);
                synchronized (call.data) {
                    JsonObject t = talk(call, call.str("talkId"));
                    addOnce(t, "praised", memberId);
                    JsonObject out = new JsonObject();
                    out.addProperty("praiseCount", t.getAsJsonArray("praised").size());
                    return out;
                }
            }
        });
        codes.put("05012", new Handler() {
            @Override
            public JsonElement handle(Call call) {
                // a comment on a talk, to its author or (targetId) to another commenter
                String memberId = memberId(call);
                String content = required(call, "content", "评论内容不能为空");
                synchronized (call.data) {
                    JsonObject t = talk(call, call.str("talkId"));
                    String target = call.str("targetId");
                    if (target.length() == 0 || "null".equals(target)) {
                        target = Call.str(t, "memberId");
                    } else if (call.data.memberById(target) == null) {
                        throw new Refusal("MEMBER_NOT_FOUND", "用户不存在");
                    }
                    JsonObject c = new JsonObject();
                    c.addProperty("memId", Long.parseLong(memberId));
                    c.addProperty("targetId", Long.parseLong(target));
                    c.addProperty("content", content);
                    t.getAsJsonArray("comments").add(c);
                    JsonObject out = new JsonObject();
                    out.addProperty("replyCount", t.getAsJsonArray("comments").size());
                    return out;
                }
            }
        });
    }
}
