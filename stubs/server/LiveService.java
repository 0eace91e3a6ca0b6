// Stand-in for the app's server: live lessons. Answers the live room's message codes from live.json
// of the data folder (the lives with their state, streams, questions and teachers' recommendations,
// and per member and lesson what the member did in the room): the lives on sale (03014), live info with the pull streams of
// each definition (03010), entering the room and the IM parameters (03011, 03012), the chat report
// (03020), the live commodity's detail (course.CommodityFacade.getLiveCommodityDetail), an order of a
// live (11001 through OldCourseService: a free live signs up, a paid one stays unpaid) and leaving a
// free live not yet started (course.LivePublicCourseFacade.cancelSign), questions to the teacher within the lesson's limit (03030), answers to the teacher's
// questions (03031), adding courses to the study list (03017), the lesson's summary
// (03019) and the progress of watching (05026). Writes
// change only the in-memory copy of one start.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;

import server.StubServer.Call;
import server.StubServer.Handler;
import server.StubServer.Refusal;

class LiveService {

    /** live.json of each start (keyed by that start's data), read on first use. */
    private static final Map<StubData, JsonObject> stores = new WeakHashMap<StubData, JsonObject>();

    static synchronized JsonObject store(StubData data) {
        JsonObject s = stores.get(data);
        if (s == null) {
            s = read().getAsJsonObject();
            stores.put(data, s);
        }
        return s;
    }

    private static JsonElement read() {
        try {
            return StubData.read(StubData.defaultDataDir(), "live");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The live of a lesson id. */
    static JsonObject live(Call call, String lessonId) {
        JsonObject live = StubData.find(store(call.data).getAsJsonArray("lives"), "lessonId", lessonId);
        if (live == null) {
            throw new Refusal("LIVE_NOT_FOUND", "直播不存在");
        }
        return live;
    }

    /** The live sold under a commodity id, or null when that commodity is no live. */
    static JsonObject ofCommodity(Call call, String commodityId) {
        return StubData.find(store(call.data).getAsJsonArray("lives"), "commodityId", commodityId);
    }

    private static boolean boughtBy(JsonObject live, String memberId) {
        for (JsonElement e : live.getAsJsonArray("buyers")) {
            if (e.getAsString().equals(memberId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * An order of a live (11001): a free live signs the member up at once (order status 3); a paid
     * one makes an unpaid order (status 1) in the member's order list.
     */
    static JsonElement order(Call call, JsonObject member, JsonObject live) {
        String memberId = Call.str(member, "memberId");
        String price = String.format(java.util.Locale.US, "%.2f", live.get("price").getAsDouble());
        JsonObject made = new JsonObject();
        synchronized (call.data) {
            if (boughtBy(live, memberId)) {
                throw new Refusal("11001001", "已购买该课程");
            }
            if (live.get("price").getAsDouble() == 0) {
                live.getAsJsonArray("buyers").add(Long.parseLong(memberId));
                made.addProperty("orderNo", "");
                made.addProperty("orderStatus", 3);
            } else {
                JsonArray orders = PersonalService.listOf(call, "orders", member);
                JsonObject order = new JsonObject();
                order.addProperty("orderNo", "O" + memberId + "-" + (orders.size() + 1));
                order.addProperty("orderStatus", 1);
                order.addProperty("totalPrice", price);
                order.addProperty("playType", PersonalService.intOf(call.str("payType"), 1));
                order.addProperty("channel", 1);
                order.addProperty("commodityId", Call.str(live, "commodityId"));
                order.addProperty("orderCreateDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.US).format(new Date()));
                JsonArray courseList = new JsonArray();
                JsonObject item = new JsonObject();
                item.addProperty("courseName", Call.str(live, "liveName"));
                item.addProperty("coursePrice", price);
                item.addProperty("lessionCount", 1);
                courseList.add(item);
                order.add("courseList", courseList);
                orders.add(order);
                made.addProperty("orderNo", Call.str(order, "orderNo"));
                made.addProperty("orderStatus", 1);
            }
        }
        made.addProperty("totalPrice", price);
        made.addProperty("totalCount", 1);
        made.addProperty("commodityName", Call.str(live, "liveName"));
        return made;
    }

    /** What the member did in the room of this lesson (created empty). */
    static JsonObject record(Call call, JsonObject member, String lessonId) {
        JsonObject s = store(call.data);
        if (!s.has("records")) {
            s.add("records", new JsonObject());
        }
        JsonObject byMember = s.getAsJsonObject("records");
        String id = Call.str(member, "memberId");
        if (!byMember.has(id)) {
            byMember.add(id, new JsonObject());
        }
        JsonObject byLesson = byMember.getAsJsonObject(id);
        if (!byLesson.has(lessonId)) {
            JsonObject r = new JsonObject();
            for (String key : new String[]{"watchTimes", "watchDuration", "interactTimes", "quizTimes"}) {
                r.addProperty(key, 0);
            }
            r.add("answers", new JsonObject());
            byLesson.add(lessonId, r);
        }
        return byLesson.getAsJsonObject(lessonId);
    }

    private static void add(JsonObject o, String key, long amount) {
        o.addProperty(key, o.get(key).getAsLong() + amount);
    }

    /** The members who entered the room of this lesson. */
    private static JsonArray audience(JsonObject live) {
        if (!live.has("audience")) {
            live.add("audience", new JsonArray());
        }
        return live.getAsJsonArray("audience");
    }

    /** The IM login of a member in a lesson's room: "[level]nickname" as the room shows senders. */
    private static JsonObject imParams(Call call, JsonObject member, JsonObject live) {
        JsonObject s = store(call.data);
        JsonObject r = record(call, member, Call.str(live, "lessonId"));
        if (!r.has("sig")) {
            r.addProperty("sig", UUID.randomUUID().toString());
        }
        String nick = Call.str(member, "nickName");
        JsonObject p = new JsonObject();
        p.addProperty("accountType", Call.str(s, "imAccountType"));
        p.addProperty("appid", s.get("imAppId").getAsInt());
        p.addProperty("identifier", "[" + Math.max(1, PersonalService.intOf(Call.str(member, "level"), 1)) + "]"
                + (nick.length() > 0 ? nick : Call.str(member, "loginName")));
        p.addProperty("sig", Call.str(r, "sig"));
        p.addProperty("totalNum", audience(live).size());
        p.addProperty("remindAskCount", Math.max(0, live.get("askLimit").getAsInt() - r.get("quizTimes").getAsInt()));
        p.addProperty("speakDisabledTime", 0);
        p.addProperty("systemTime", System.currentTimeMillis());
        return p;
    }

    private static JsonObject question(JsonObject live, String questionId) {
        return StubData.find(live.getAsJsonArray("questions"), "questionId", questionId);
    }

    /** The recommended course as the summary lists it, with its title from the home tab's courses. */
    private static JsonObject recommend(Call call, JsonObject member, JsonObject rc) {
        String commodityId = Call.str(rc, "commodityId");
        JsonObject course = CourseService.course(call, commodityId);
        JsonObject listed = StubData.find(HomeService.of(call.data).list(HomeService.of(call.data).home, "courses"), "id", commodityId);
        JsonObject out = new JsonObject();
        out.addProperty("rcId", rc.get("rcId").getAsInt());
        out.addProperty("commodityId", course.get("commodityId").getAsInt());
        out.addProperty("title", Call.str(listed, "name"));
        // 2 bought, 1 ordered and waiting for payment, 0 neither
        int bought = CourseService.bought(course, Call.str(member, "memberId")) ? 2 : 0;
        for (JsonElement e : PersonalService.listOf(call, "orders", member)) {
            JsonObject o = e.getAsJsonObject();
            if (bought == 0 && commodityId.equals(Call.str(o, "commodityId")) && "1".equals(Call.str(o, "orderStatus"))) {
                bought = 1;
            }
        }
        out.addProperty("boughtStatus", bought);
        out.addProperty("isInList", inList(call, member, commodityId) ? 1 : 0);
        return out;
    }

    /** The member's study list of commodity ids (created empty). */
    private static JsonArray studyList(Call call, JsonObject member) {
        return PersonalService.listOf(call, "liveStudyList", member);
    }

    private static boolean inList(Call call, JsonObject member, String commodityId) {
        for (JsonElement e : studyList(call, member)) {
            if (e.getAsString().equals(commodityId)) {
                return true;
            }
        }
        return false;
    }

    static void register(Map<String, Handler> codes, Map<String, Handler> methods) {
        codes.put("03010", new Handler() {
            @Override
            public JsonElement handle(Call call) {
                // the live's state (1 waiting, 2 ready, 3 on air, 4 ended) and, while it is ready or
                // on air, the pull streams of its definitions under the stand-in's own host
                JsonObject live = live(call, call.str("lessonId"));
                JsonObject info = new JsonObject();
                int status = live.get("liveStatus").getAsInt();
                info.addProperty("liveStatus", status);
                info.addProperty("status", status);
                info.addProperty("livingTime", status == 3 ? Math.max(0, System.currentTimeMillis() - live.get("startDate").getAsLong()) : 0);
                String host = System.getProperty("la.env.host", "") + "/static/live/";
                JsonArray streams = new JsonArray();
                if (status == 2 || status == 3) {
                    for (JsonElement e : live.getAsJsonArray("streams")) {
                        JsonObject s = e.getAsJsonObject().deepCopy();
                        s.addProperty("pullServerHost", host);
                        streams.add(s);
                    }
                }
                JsonObject provider = new JsonObject();
                provider.addProperty("name", "stub");
                provider.add("liveStreams", streams);
                JsonArray providers = new JsonArray();
                providers.add(provider);
                info.add("liveServiceProviders", providers);
                info.addProperty("serverHost", host);
                info.addProperty("streamKey", streams.size() > 0 ? Call.str(streams.get(0).getAsJsonObject(), "streamKey") : "");
                return info;
            }
        });
        codes.put("03014", new Handler() {
            @Override
            public JsonElement handle(Call call) {
                // one page of the lives on sale, the newest start first, with how many bought each
                java.util.List<JsonObject> lives = new java.util.ArrayList<JsonObject>();
                for (JsonElement e : store(call.data).getAsJsonArray("lives")) {
                    lives.add(e.getAsJsonObject());
                }
                java.util.Collections.sort(lives, new java.util.Comparator<JsonObject>() {
                    @Override
                    public int compare(JsonObject a, JsonObject b) {
                        return Long.compare(b.get("startDate").getAsLong(), a.get("startDate").getAsLong());
                    }
                });
                JsonArray all = new JsonArray();
                SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
                SimpleDateFormat time = new SimpleDateFormat("HH:mm");
                for (JsonObject live : lives) {
                    Date start = new Date(live.get("startDate").getAsLong());
                    JsonObject item = new JsonObject();
                    item.addProperty("id", Call.str(live, "liveId"));
                    item.addProperty("name", Call.str(live, "liveName"));
                    item.addProperty("teacherName", Call.str(live, "teacherName"));
                    item.addProperty("startDate", day.format(start));
                    item.addProperty("startTime", time.format(start));
                    item.addProperty("suggestedPrice", String.format("%.2f", live.get("price").getAsDouble()));
                    item.addProperty("liveStatus", live.get("liveStatus").getAsInt());
                    item.addProperty("numOfBuy", live.getAsJsonArray("buyers").size());
                    item.addProperty("liveType", 1);
                    all.add(item);
                }
                JsonObject page = new JsonObject();
                page.add("liveCourseList", PersonalService.page(all, Math.max(1, PersonalService.intOf(call.str("pageIndex"), 1)),
                        Math.max(1, PersonalService.intOf(call.str("pageSize"), 10))));
                return page;
            }
        });
        codes.put("03011", new Handler() {
            @Override
            public JsonElement handle(Call call) {
                // a member enters the room of a live that has not ended and gets its IM login
                JsonObject m = call.requireLogin();
                JsonObject live = live(call, call.str("lessonId"));
                JsonArray audience = audience(live);
                String id = Call.str(m, "memberId");
                boolean in = false;
                for (JsonElement e : audience) {
                    in |= e.getAsString().equals(id);
                }
                if (!in && live.get("liveStatus").getAsInt() != 4) {
                    audience.add(id);
                }
                return imParams(call, m, live);
            }
        });
        codes.put("03012", new Handler() {
            @Override
            public JsonElement handle(Call call) {
                // the room's IM parameters now: how many are in it, how many questions are left
                JsonObject m = call.requireLogin();
                return imParams(call, m, live(call, call.str("lessonId")));
            }
        });
        codes.put("03020", new Handler() {
            @Override
            public JsonElement handle(Call call) {
                // a chat message of the member in the room: counted for the lesson's summary
                JsonObject m = call.requireLogin();
                JsonObject live = live(call, call.str("lessonId"));
                JsonObject r = record(call, m, call.str("lessonId"));
                add(r, "interactTimes", 1);
                JsonObject out = new JsonObject();
                out.addProperty("liveStatus", live.get("liveStatus").getAsInt());
                out.addProperty("interactTimes", r.get("interactTimes").getAsInt());
                return out;
            }
        });
        codes.put("03030", new Handler() {
            @Override
            public JsonElement handle(Call call) {
                // a question to the teacher, while the member has questions left in this lesson
                JsonObject m = call.requireLogin();
                JsonObject live = live(call, call.str("lessonId"));
                String content = call.str("content").trim();
                if (content.length() == 0) {
                    throw new Refusal("EMPTY_CONTENT", "内容不能为空");
                }
                JsonObject r = record(call, m, call.str("lessonId"));
                if (r.get("quizTimes").getAsInt() >= live.get("askLimit").getAsInt()) {
                    throw new Refusal("ASK_LIMIT", "本节课的提问次数已用完");
                }
                add(r, "quizTimes", 1);
                if (!live.has("comments")) {
                    live.add("comments", new JsonArray());
                }
                JsonObject c = new JsonObject();
                c.addProperty("memberId", Call.str(m, "memberId"));
                c.addProperty("content", content);
                live.getAsJsonArray("comments").add(c);
                return new JsonObject();
            }
        });
        codes.put("03031", new Handler() {
            @Override
            public JsonElement handle(Call call) {
                // an answer (1-4; 0 when the member looks at the answer instead) to a question of a
                // live the member entered, once a question
                JsonObject m = call.requireLogin();
                String questionId = call.str("questionId");
                int answer = PersonalService.intOf(call.str("answer"), -1);
                if (answer < 0 || answer > 4) {
                    throw new Refusal("BAD_ANSWER", "答案无效");
                }
                for (JsonElement e : store(call.data).getAsJsonArray("lives")) {
                    JsonObject live = e.getAsJsonObject();
                    JsonObject q = question(live, questionId);
                    if (q == null) {
                        continue;
                    }
                    JsonObject answers = record(call, m, Call.str(live, "lessonId")).getAsJsonObject("answers");
                    if (answers.has(questionId)) {
                        throw new Refusal("ANSWERED", "已经作答");
                    }
                    answers.addProperty(questionId, answer);
                    JsonObject out = new JsonObject();
                    out.addProperty("right", answer == q.get("correctAnswer").getAsInt());
                    return out;
                }
                throw new Refusal("QUESTION_NOT_FOUND", "题目不存在");
            }
        });
        codes.put("03017", new Handler() {
            @Override
            public JsonElement handle(Call call) {
                // recommended courses into the member's study list (each once)
                JsonObject m = call.requireLogin();
                JsonElement ids = call.params.get("commodityIds");
                if (ids == null || !ids.isJsonArray() || ids.getAsJsonArray().size() == 0) {
                    throw new Refusal("NO_COMMODITY", "请选择课程");
                }
                JsonArray list = studyList(call, m);
                for (JsonElement e : ids.getAsJsonArray()) {
                    String id = CourseService.course(call, e.getAsString()).get("commodityId").getAsString();
                    if (!inList(call, m, id)) {
                        list.add(id);
                    }
                }
                return new JsonObject();
            }
        });
        codes.put("03019", new Handler() {
            @Override
            public JsonElement handle(Call call) {
                JsonObject m = call.requireLogin();
                // the member's summary of a lesson: watching, chat, questions, answers against the
                // room's, and the teacher's recommended courses
                JsonObject live = live(call, call.str("lessonId"));
                JsonObject r = record(call, m, call.str("lessonId"));
                JsonObject watch = new JsonObject();
                watch.addProperty("watchTimes", r.get("watchTimes").getAsInt());
                watch.addProperty("watchDuration", r.get("watchDuration").getAsInt());
                watch.addProperty("interactTimes", r.get("interactTimes").getAsInt());
                watch.addProperty("quizTimes", r.get("quizTimes").getAsInt());
                watch.addProperty("teacherName", Call.str(live, "teacherName"));
                int right = 0;
                int wrong = 0;
                JsonObject answers = r.getAsJsonObject("answers");
                for (JsonElement e : live.getAsJsonArray("questions")) {
                    JsonObject q = e.getAsJsonObject();
                    String qid = Call.str(q, "questionId");
                    if (answers.has(qid)) {
                        if (answers.get(qid).getAsInt() == q.get("correctAnswer").getAsInt()) {
                            right++;
                        } else {
                            wrong++;
                        }
                    }
                }
                int total = live.getAsJsonArray("questions").size();
                JsonObject answer = new JsonObject();
                answer.addProperty("hasAnswer", right + wrong > 0 ? 1 : 0);
                answer.addProperty("correctTimes", String.valueOf(right));
                answer.addProperty("incorrectTimes", String.valueOf(wrong));
                answer.addProperty("total", String.valueOf(total));
                answer.addProperty("percentage", total == 0 ? 0 : right * 100 / total);
                answer.addProperty("rank", String.valueOf(rank(call, live, right)));
                JsonArray inventory = new JsonArray();
                for (JsonElement e : live.getAsJsonArray("recommends")) {
                    inventory.add(recommend(call, m, e.getAsJsonObject()));
                }
                JsonObject summary = new JsonObject();
                summary.add("watchDetail", watch);
                summary.add("answerDetail", answer);
                summary.addProperty("isTeacherSet", live.get("isTeacherSet").getAsInt());
                summary.add("inventoryList", inventory);
                return summary;
            }
        });
        methods.put("course.CommodityFacade.getLiveCommodityDetail", new Handler() {
            @Override
            public JsonElement handle(Call call) {
                // a live commodity (its id is the live's) as its detail page shows it, with whether
                // the member bought it (1) or not (0) and, when bought, the token of its replay
                JsonObject request = call.obj("request");
                JsonObject live = StubData.find(store(call.data).getAsJsonArray("lives"), "commodityId", Call.str(request, "commodityId"));
                if (live == null) {
                    throw new Refusal("COMMODITY_NOT_FOUND", "课程不存在");
                }
                JsonObject m = call.sessionMember();
                boolean bought = false;
                for (JsonElement e : live.getAsJsonArray("buyers")) {
                    bought |= m != null && e.getAsString().equals(Call.str(m, "memberId"));
                }
                JsonObject d = new JsonObject();
                d.addProperty("commodityId", live.get("commodityId").getAsInt());
                d.addProperty("courseId", live.get("courseId").getAsInt());
                d.addProperty("courseLessonId", live.get("lessonId").getAsInt());
                d.addProperty("title", Call.str(live, "liveName"));
                d.addProperty("teacherName", Call.str(live, "teacherName"));
                d.addProperty("groupId", Call.str(live, "groupId"));
                d.addProperty("liveStatus", live.get("liveStatus").getAsInt());
                d.addProperty("liveType", 1);
                d.addProperty("commodityStatus", 1);
                d.addProperty("suggestedPrice", live.get("price").getAsDouble());
                d.addProperty("buyerNum", live.getAsJsonArray("buyers").size());
                d.addProperty("buyStatus", bought ? 1 : 0);
                d.addProperty("accessToken", bought ? "l" + Call.str(live, "lessonId") : "");
                d.addProperty("liveRemindTime", Math.max(0, live.get("startDate").getAsLong() - System.currentTimeMillis()));
                return d;
            }
        });
        methods.put("course.LivePublicCourseFacade.cancelSign", new Handler() {
            @Override
            public JsonElement handle(Call call) {
                // the member leaves a free live that has not started; a paid or started one stays
                JsonObject m = call.member("memberId");
                JsonObject live = ofCommodity(call, call.str("commodityId"));
                if (live == null) {
                    throw new Refusal("COMMODITY_NOT_FOUND", "课程不存在");
                }
                synchronized (call.data) {
                    if (live.get("price").getAsDouble() != 0 || live.get("liveStatus").getAsInt() != 1) {
                        throw new Refusal("CANCEL_NOT_ALLOWED", "该直播不能取消报名");
                    }
                    JsonArray buyers = live.getAsJsonArray("buyers");
                    for (int i = 0; i < buyers.size(); i++) {
                        if (buyers.get(i).getAsString().equals(Call.str(m, "memberId"))) {
                            buyers.remove(i);
                            return null;
                        }
                    }
                }
                throw new Refusal("NOT_SIGNED", "尚未报名该直播");
            }
        });
        codes.put("05026", new Handler() {
            @Override
            public JsonElement handle(Call call) {
                // watching progress of a live lesson: a new uuid is a new watch, the interval's
                // seconds are added to the lesson's watching time. A watch's first report starts
                // at the live's running time when the member came in while the player counts from
                // its own start: that interval is the player's position.
                JsonObject m = call.member("memberId");
                String lessonId = call.str("courseLessonId");
                live(call, lessonId);
                JsonObject r = record(call, m, lessonId);
                String uuid = call.str("uuid");
                boolean first = !uuid.equals(Call.str(r, "lastUuid"));
                long start = first ? 0 : longOf(call.str("startTime"));
                long end = longOf(call.str("endTime"));
                if (end < start) {
                    throw new Refusal("BAD_PROGRESS", "进度无效");
                }
                if (first) {
                    r.addProperty("lastUuid", uuid);
                    add(r, "watchTimes", 1);
                }
                add(r, "watchDuration", (end - start) / 1000);
                return new JsonObject();
            }
        });
    }

    private static long longOf(String text) {
        try {
            return Long.parseLong(text.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /** 1 + the number of members of the room who answered more of its questions right. */
    private static int rank(Call call, JsonObject live, int right) {
        int better = 0;
        JsonObject records = store(call.data).getAsJsonObject("records");
        String lessonId = Call.str(live, "lessonId");
        for (Map.Entry<String, JsonElement> member : records.entrySet()) {
            JsonObject r = member.getValue().getAsJsonObject().getAsJsonObject(lessonId);
            if (r == null) {
                continue;
            }
            int theirs = 0;
            JsonObject answers = r.getAsJsonObject("answers");
            for (JsonElement e : live.getAsJsonArray("questions")) {
                JsonObject q = e.getAsJsonObject();
                String qid = Call.str(q, "questionId");
                if (answers.has(qid) && answers.get(qid).getAsInt() == q.get("correctAnswer").getAsInt()) {
                    theirs++;
                }
            }
            if (theirs > right) {
                better++;
            }
        }
        return better + 1;
    }
}
