// Stand-in for the app's server: the personal centre (learning cards and their activation, learning
// records, favourites), answered from the member's cards in accounts.json and from personal.json of
// the data folder (cards not yet activated, records and favourites per member id). Writes change only
// the in-memory copy of one start.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.Map;
import java.util.WeakHashMap;

import server.StubServer.Call;
import server.StubServer.Handler;
import server.StubServer.Refusal;

class PersonalService {

    /** personal.json of each start (keyed by that start's data), read on first use. */
    private static final Map<StubData, JsonObject> stores = new WeakHashMap<StubData, JsonObject>();

    static synchronized JsonObject store(StubData data) {
        JsonObject s = stores.get(data);
        if (s == null) {
            s = read("personal").getAsJsonObject();
            stores.put(data, s);
        }
        return s;
    }

    private static JsonElement read(String name) {
        try {
            File file = new File(StubData.defaultDataDir(), name + ".json");
            InputStream in = file.isFile() ? new FileInputStream(file)
                    : PersonalService.class.getResourceAsStream("/server/data/" + name + ".json");
            if (in == null) {
                throw new IOException("stub server: no " + name + ".json");
            }
            Reader reader = new InputStreamReader(in, StubServer.UTF8);
            try {
                return JsonParser.parseReader(reader);
            } finally {
                reader.close();
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The list stored under key for this member (created empty). */
    static JsonArray listOf(Call call, String key, JsonObject member) {
        JsonObject s = store(call.data);
        JsonObject byMember = s.has(key) ? s.getAsJsonObject(key) : new JsonObject();
        s.add(key, byMember);
        String id = Call.str(member, "memberId");
        if (!byMember.has(id)) {
            byMember.add(id, new JsonArray());
        }
        return byMember.getAsJsonArray(id);
    }

    /** Items of page pageIndex (from 1) of pageSize. */
    static JsonArray page(JsonArray all, int pageIndex, int pageSize) {
        JsonArray out = new JsonArray();
        int from = Math.max(0, (pageIndex - 1) * pageSize);
        for (int i = from; i < all.size() && i < from + pageSize; i++) {
            out.add(all.get(i));
        }
        return out;
    }

    static int intOf(String text, int fallback) {
        try {
            return Integer.parseInt(text.trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    /** An order as the order lists show it: its first course names it, the count of courses. */
    static JsonObject summary(JsonObject order) {
        JsonObject s = new JsonObject();
        for (String key : new String[]{"orderNo", "orderStatus", "totalPrice", "playType"}) {
            s.add(key, order.get(key));
        }
        JsonArray courses = order.getAsJsonArray("courseList");
        JsonObject first = courses.size() > 0 ? courses.get(0).getAsJsonObject() : new JsonObject();
        s.addProperty("commodityName", Call.str(first, "courseName"));
        s.addProperty("teacherName", Call.str(first, "teacherName"));
        s.addProperty("commodityCount", courses.size());
        return s;
    }

    /** Whether the query's types (none: all) name this type. */
    static boolean asked(JsonObject query, String type) {
        JsonElement types = query.get("types");
        if (types == null || !types.isJsonArray() || types.getAsJsonArray().size() == 0) {
            return true;
        }
        for (JsonElement t : types.getAsJsonArray()) {
            if (t.getAsString().equals(type)) {
                return true;
            }
        }
        return false;
    }

    /** The member's gem account (balance 0 when there is none yet). */
    static JsonObject gems(Call call, JsonObject member) {
        String id = Call.str(member, "memberId");
        JsonObject all = store(call.data).getAsJsonObject("gems");
        if (!all.has(id)) {
            JsonObject g = new JsonObject();
            g.addProperty("balance", 0);
            all.add(id, g);
        }
        return all.getAsJsonObject(id);
    }

    static void register(Map<String, Handler> codes, Map<String, Handler> methods) {
        methods.put("member.MemberInfoFacade.getCardList2", new Handler() {
            @Override
            public JsonElement handle(Call call) {
                JsonObject m = call.member("memberId");
                JsonObject names = store(call.data).getAsJsonObject("cardNames");
                JsonObject school = StubData.find(call.data.schools, "schoolId", Call.str(m, "schoolId"));
                JsonArray cards = new JsonArray();
                JsonElement list = m.get("cards");
                if (list != null && list.isJsonArray()) {
                    long now = System.currentTimeMillis();
                    for (JsonElement e : list.getAsJsonArray()) {
                        JsonObject card = e.getAsJsonObject().deepCopy();
                        card.addProperty("name", Call.str(names, Call.str(card, "cardType")));
                        long end = card.has("endDate") ? card.get("endDate").getAsLong() : 0;
                        // 1: in use, 2: expired
                        card.addProperty("status", end > 0 && end < now ? 2 : 1);
                        card.addProperty("mobileNo", Call.str(m, "mobileNo"));
                        if (school != null) {
                            card.addProperty("schoolId", Call.str(school, "schoolId"));
                            card.addProperty("schoolName", Call.str(school, "schoolName"));
                        }
                        card.remove("trialPay");
                        cards.add(card);
                    }
                }
                return cards;
            }
        });
        codes.put("01004", new Handler() {
            @Override
            public JsonElement handle(Call call) {
                // activates the card whose password is sent: it leaves the unused cards and joins
                // the member's cards
                JsonObject m = call.requireLogin();
                String pwd = call.str("cardpwd");
                JsonArray unused = store(call.data).getAsJsonArray("unusedCards");
                JsonObject card = null;
                synchronized (call.data) {
                    for (int i = 0; i < unused.size(); i++) {
                        JsonObject c = unused.get(i).getAsJsonObject();
                        if (pwd.length() > 0 && pwd.equals(Call.str(c, "cardPassword"))) {
                            card = c;
                            unused.remove(i);
                            break;
                        }
                    }
                    if (card == null) {
                        throw new Refusal("01004001", "卡号或密码错误");
                    }
                    JsonObject own = new JsonObject();
                    own.addProperty("cardNo", Call.str(card, "cardNo"));
                    own.addProperty("cardType", card.get("cardType").getAsInt());
                    own.addProperty("activeDate", System.currentTimeMillis());
                    own.addProperty("endDate", card.get("endDate").getAsLong());
                    own.addProperty("selectableCount", card.get("subjectCount").getAsInt());
                    own.addProperty("selectedCount", 0);
                    if (!m.has("cards") || !m.get("cards").isJsonArray()) {
                        m.add("cards", new JsonArray());
                    }
                    m.getAsJsonArray("cards").add(own);
                    m.addProperty("cardNo", Call.str(card, "cardNo"));
                    m.addProperty("cardType", card.get("cardType").getAsInt());
                }
                JsonObject info = new JsonObject();
                info.addProperty("cardNo", Call.str(card, "cardNo"));
                info.addProperty("cardType", card.get("cardType").getAsInt());
                info.addProperty("subjectCount", card.get("subjectCount").getAsInt());
                info.addProperty("selectedCount", 0);
                JsonObject school = StubData.find(call.data.schools, "schoolId", Call.str(card, "schoolId"));
                if (school != null) {
                    info.addProperty("schoolId", Call.str(school, "schoolId"));
                    info.addProperty("schoolName", Call.str(school, "schoolName"));
                    JsonObject county = call.data.area(Call.str(school, "areaId"));
                    if (county != null) {
                        info.addProperty("countrId", Call.str(county, "id"));
                        info.addProperty("countyName", Call.str(county, "areaName"));
                    }
                }
                info.addProperty("nikeName", Call.str(m, "nickName"));
                info.addProperty("telephone", Call.str(m, "mobileNo"));
                return info;
            }
        });
        codes.put("03018", new Handler() {
            @Override
            public JsonElement handle(Call call) {
                JsonObject m = call.requireLogin();
                JsonArray all = listOf(call, "learnRecords", m);
                int size = Math.max(1, intOf(call.str("pageSize"), 10));
                JsonObject page = new JsonObject();
                page.add("list", page(all, intOf(call.str("pageIndex"), 1), size));
                page.addProperty("pageCount", (all.size() + size - 1) / size);
                return page;
            }
        });
        codes.put("11002", new Handler() {
            @Override
            public JsonElement handle(Call call) {
                // the member's orders of one status (2: unpaid, 1: paid), newest first as stored
                JsonObject m = call.member("memberId");
                String status = call.str("orderStatus");
                JsonArray mine = new JsonArray();
                for (JsonElement e : listOf(call, "orders", m)) {
                    JsonObject o = e.getAsJsonObject();
                    if (status.length() == 0 || status.equals(Call.str(o, "orderStatus"))) {
                        mine.add(summary(o));
                    }
                }
                JsonObject page = new JsonObject();
                page.add("orderList", page(mine, intOf(call.str("pageIndex"), 1), Math.max(1, intOf(call.str("pageSize"), 10))));
                page.addProperty("total", mine.size());
                return page;
            }
        });
        codes.put("11003", new Handler() {
            @Override
            public JsonElement handle(Call call) {
                JsonObject o = StubData.find(listOf(call, "orders", call.requireLogin()), "orderNo", call.str("orderNo"));
                if (o == null) {
                    throw new Refusal("11003001", "订单不存在");
                }
                return o;
            }
        });
        codes.put("11004", new Handler() {
            @Override
            public JsonElement handle(Call call) {
                // only an unpaid order of this member can be cancelled; it is gone afterwards
                JsonArray orders = listOf(call, "orders", call.member("memberId"));
                synchronized (call.data) {
                    for (int i = 0; i < orders.size(); i++) {
                        JsonObject o = orders.get(i).getAsJsonObject();
                        if (Call.str(o, "orderNo").equals(call.str("orderNo"))) {
                            if (!"2".equals(Call.str(o, "orderStatus"))) {
                                throw new Refusal("11004002", "订单已支付，不能取消");
                            }
                            orders.remove(i);
                            return null;
                        }
                    }
                }
                throw new Refusal("11004001", "订单不存在");
            }
        });
        codes.put("11007", new Handler() {
            @Override
            public JsonElement handle(Call call) {
                // the member's K-coin account balance in yuan
                String id = Call.str(call.member("memberId"), "memberId");
                JsonObject coins = store(call.data).getAsJsonObject("coins");
                JsonObject k = new JsonObject();
                k.addProperty("amount", coins.has(id) ? coins.get(id).getAsString() : "0");
                return k;
            }
        });
        methods.put("message.MessageServiceFacade.queryMessagesCount", new Handler() {
            @Override
            public JsonElement handle(Call call) {
                // unread (or read, as asked) messages of the member per asked type
                JsonObject q = call.obj("queryMsgsCountReqDTO");
                boolean read = "true".equals(Call.str(q, "isRead"));
                JsonObject totals = new JsonObject();
                for (JsonElement e : listOf(call, "messages", call.requireLogin())) {
                    JsonObject msg = e.getAsJsonObject();
                    String type = Call.str(msg, "type");
                    if (asked(q, type) && msg.get("read").getAsBoolean() == read) {
                        totals.addProperty(type, (totals.has(type) ? totals.get(type).getAsInt() : 0) + 1);
                    }
                }
                JsonObject count = new JsonObject();
                count.add("totals", totals);
                return count;
            }
        });
        methods.put("message.MessageServiceFacade.queryMessages", new Handler() {
            @Override
            public JsonElement handle(Call call) {
                JsonObject q = call.obj("queryMsgsReqDTO");
                String isRead = Call.str(q, "isRead");
                JsonArray mine = new JsonArray();
                for (JsonElement e : listOf(call, "messages", call.requireLogin())) {
                    JsonObject msg = e.getAsJsonObject();
                    if (asked(q, Call.str(msg, "type")) && (isRead.length() == 0 || isRead.equals(Call.str(msg, "read")))) {
                        mine.add(msg);
                    }
                }
                int size = Math.max(1, intOf(Call.str(q, "pageSize"), 10));
                int num = Math.max(1, intOf(Call.str(q, "pageNum"), 1));
                JsonObject page = new JsonObject();
                page.addProperty("currentPage", num);
                page.addProperty("itemsPerPage", size);
                page.addProperty("totalItems", mine.size());
                page.addProperty("totalPages", (mine.size() + size - 1) / size);
                page.addProperty("timestamp", System.currentTimeMillis());
                page.add("messageDTOs", page(mine, num, size));
                return page;
            }
        });
        methods.put("message.MessageServiceFacade.markMessages", new Handler() {
            @Override
            public JsonElement handle(Call call) {
                // marks the given messages read; without ids every message of the types
                JsonObject q = call.obj("markMsgsReqDTO");
                JsonElement ids = q.get("messageIds");
                boolean all = ids == null || !ids.isJsonArray();
                synchronized (call.data) {
                    for (JsonElement e : listOf(call, "messages", call.requireLogin())) {
                        JsonObject msg = e.getAsJsonObject();
                        if (asked(q, Call.str(msg, "type")) && (all || ids.getAsJsonArray().contains(msg.get("id")))) {
                            msg.addProperty("read", true);
                        }
                    }
                }
                return null;
            }
        });
        methods.put("growthcentre.GameCardFacade.queryGameCard", new Handler() {
            @Override
            public JsonElement handle(Call call) {
                // every card set, holding the cards the logged-in member owns (with how many)
                String id = Call.str(call.requireLogin(), "memberId");
                JsonObject s = store(call.data);
                JsonObject owned = s.getAsJsonObject("ownedGameCards").has(id)
                        ? s.getAsJsonObject("ownedGameCards").getAsJsonObject(id) : new JsonObject();
                JsonArray sets = new JsonArray();
                for (JsonElement e : s.getAsJsonArray("gameCardSets")) {
                    JsonObject set = e.getAsJsonObject().deepCopy();
                    JsonArray own = new JsonArray();
                    for (JsonElement c : set.getAsJsonArray("cards")) {
                        JsonObject card = c.getAsJsonObject();
                        if (owned.has(Call.str(card, "id"))) {
                            card.addProperty("cardNum", owned.get(Call.str(card, "id")).getAsInt());
                            card.addProperty("cardGroupId", Call.str(set, "id"));
                            card.addProperty("groupName", Call.str(set, "groupName"));
                            own.add(card);
                        }
                    }
                    set.remove("cards");
                    set.add("ownCards", own);
                    sets.add(set);
                }
                return sets;
            }
        });
        codes.put("11008", new Handler() {
            @Override
            public JsonElement handle(Call call) {
                // one page of the member's K-coin account entries, newest first as stored
                JsonArray all = listOf(call, "coinDetails", call.member("memberId"));
                JsonObject page = new JsonObject();
                page.addProperty("total", all.size());
                page.add("coinDetailList", page(all, intOf(call.str("pageIndex"), 1), Math.max(1, intOf(call.str("pageSize"), 20))));
                return page;
            }
        });
        methods.put("growthcentre.MissionServiceFacade.listMemberMission", new Handler() {
            @Override
            public JsonElement handle(Call call) {
                // the member's gem balance; the stand-in holds no missions
                JsonObject tasks = new JsonObject();
                tasks.addProperty("balance", gems(call, call.requireLogin()).get("balance").getAsInt());
                tasks.add("dayList", new JsonArray());
                tasks.add("weekList", new JsonArray());
                return tasks;
            }
        });
        Handler fetchGameCard = new Handler() {
            @Override
            public JsonElement handle(Call call) {
                // a draw costs gameCardPrice gems and gives the first card the member has fewest of
                JsonObject m = call.requireLogin();
                JsonObject s = store(call.data);
                synchronized (call.data) {
                    JsonObject g = gems(call, m);
                    int price = s.get("gameCardPrice").getAsInt();
                    int balance = g.get("balance").getAsInt();
                    if (balance < price) {
                        throw new Refusal("2001001", "宝石不足");
                    }
                    String id = Call.str(m, "memberId");
                    JsonObject allOwned = s.getAsJsonObject("ownedGameCards");
                    if (!allOwned.has(id)) {
                        allOwned.add(id, new JsonObject());
                    }
                    JsonObject owned = allOwned.getAsJsonObject(id);
                    JsonObject pick = null;
                    int fewest = Integer.MAX_VALUE;
                    for (JsonElement e : s.getAsJsonArray("gameCardSets")) {
                        for (JsonElement c : e.getAsJsonObject().getAsJsonArray("cards")) {
                            String cardId = Call.str(c.getAsJsonObject(), "id");
                            int n = owned.has(cardId) ? owned.get(cardId).getAsInt() : 0;
                            if (n < fewest) {
                                fewest = n;
                                pick = c.getAsJsonObject();
                            }
                        }
                    }
                    String cardId = Call.str(pick, "id");
                    owned.addProperty(cardId, fewest + 1);
                    g.addProperty("balance", balance - price);
                    JsonObject card = new JsonObject();
                    card.addProperty("cardId", cardId);
                    card.addProperty("cardName", Call.str(pick, "cardName"));
                    card.addProperty("cardDesc", Call.str(pick, "cardDesc"));
                    card.addProperty("cardGrade", pick.get("cardGrade").getAsInt());
                    card.addProperty("cardPicUrl", Call.str(pick, "cardPicUrl"));
                    card.addProperty("diamondBalance", balance - price);
                    card.addProperty("memberCardId", fewest + 1);
                    return card;
                }
            }
        };
        methods.put("growthcentre.GameCardFacade.fetchGameCard", fetchGameCard);
        methods.put("growthcentre.GameCardFacade.fetchGameCardForAppUpdate", fetchGameCard);
        codes.put("05018", new Handler() {
            @Override
            public JsonElement handle(Call call) {
                // the member's bought courses of a grade and subject (empty or 0: any) and a learning
                // condition of courseConditions (1: not finished, 2: finished, else all)
                String grade = call.str("grade");
                String subject = call.str("subjectIdSearch");
                String condition = call.str("percentSearch");
                JsonArray mine = new JsonArray();
                for (JsonElement e : listOf(call, "boughtCourses", call.member("memberId"))) {
                    JsonObject c = e.getAsJsonObject();
                    int percent = c.get("percent").getAsInt();
                    if ((grade.length() == 0 || "0".equals(grade) || grade.equals(Call.str(c, "grade")))
                            && (subject.length() == 0 || "0".equals(subject) || subject.equals(Call.str(c, "subjectId")))
                            && (!"1".equals(condition) || percent < 100)
                            && (!"2".equals(condition) || percent >= 100)) {
                        mine.add(c);
                    }
                }
                JsonObject page = new JsonObject();
                page.add("commoditylist", page(mine, Math.max(1, intOf(call.str("pageIndex"), 1)), Math.max(1, intOf(call.str("pageSize"), 10))));
                return page;
            }
        });
        codes.put("03004", new Handler() {
            @Override
            public JsonElement handle(Call call) {
                // the grades and subjects of the member's bought courses, and the conditions
                JsonObject grades = new JsonObject();
                JsonArray list = new JsonArray();
                for (JsonElement e : listOf(call, "boughtCourses", call.member("memberId"))) {
                    JsonObject c = e.getAsJsonObject();
                    String gradeId = Call.str(c, "grade");
                    if (!grades.has(gradeId)) {
                        JsonObject g = new JsonObject();
                        g.addProperty("gradeId", gradeId);
                        g.addProperty("gradeName", Call.str(c, "gradeName"));
                        g.add("subjectsList", new JsonArray());
                        grades.add(gradeId, g);
                        list.add(g);
                    }
                    JsonArray subjects = grades.getAsJsonObject(gradeId).getAsJsonArray("subjectsList");
                    if (StubData.find(subjects, "subjectId", Call.str(c, "subjectId")) == null) {
                        JsonObject sub = new JsonObject();
                        sub.addProperty("subjectId", Call.str(c, "subjectId"));
                        sub.addProperty("subjectName", Call.str(c, "subjectName"));
                        subjects.add(sub);
                    }
                }
                JsonObject data = new JsonObject();
                data.add("gradeSubjectsList", list);
                data.add("queryConditionList", store(call.data).get("courseConditions"));
                return data;
            }
        });
        methods.put("course.LiveCourseFacade.getBoughtLiveCourse", new Handler() {
            @Override
            public JsonElement handle(Call call) {
                // one page of the member's bought live courses
                JsonObject page = call.obj("request");
                return page(listOf(call, "boughtLives", call.requireLogin()), Math.max(1, intOf(Call.str(page, "pageCurrent"), 1)),
                        Math.max(1, intOf(Call.str(page, "pageSize"), 10)));
            }
        });
        methods.put("member.DiamondFacade.getBalance", new Handler() {
            @Override
            public JsonElement handle(Call call) {
                JsonObject m = call.requireLogin();
                JsonObject g = gems(call, m).deepCopy();
                g.addProperty("memberId", Call.str(m, "memberId"));
                return g;
            }
        });
        methods.put("member.CommodityFavoriteFacade.pageFavorite", new Handler() {
            @Override
            public JsonElement handle(Call call) {
                JsonObject m = call.requireLogin();
                JsonObject q = call.obj("pageFavoriteQuery");
                return page(listOf(call, "favorites", m), intOf(Call.str(q, "pageIndex"), 1),
                        Math.max(1, intOf(Call.str(q, "pageSize"), 10)));
            }
        });
    }
}
