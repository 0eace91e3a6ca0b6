// Stand-in for the app's server: the personal centre (learning cards, their activation and subject
// packages, learning and play records, favourites, bought courses, orders with their payment by
// K-coins or Alipay and cancelling, K-coin and gem accounts, missions and the task centre's guide,
// game cards, messages, the learning-time ranking, feedback), answered from the member's cards in
// accounts.json and from personal.json of the data folder (per member id). Alipay never confirms a
// payment here, so an order paid that way stays unpaid. Writes change only the in-memory copy of one
// start.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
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
            return StubData.read(StubData.defaultDataDir(), name);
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

    /** The member's missions (dayList, weekList), empty lists when there are none. */
    static JsonObject missions(Call call, JsonObject member) {
        String id = Call.str(member, "memberId");
        JsonObject all = store(call.data).getAsJsonObject("missions");
        if (!all.has(id)) {
            JsonObject none = new JsonObject();
            none.add("dayList", new JsonArray());
            none.add("weekList", new JsonArray());
            all.add(id, none);
        }
        return all.getAsJsonObject(id);
    }

    /** The id of the top area (province) above the member's school, "" without one. */
    static String province(Call call, JsonObject member) {
        JsonObject school = call.data.school(Call.str(member, "schoolId"));
        JsonObject area = school == null ? null : call.data.area(Call.str(school, "areaId"));
        while (area != null && call.data.area(Call.str(area, "prarentId")) != null) {
            area = call.data.area(Call.str(area, "prarentId"));
        }
        return area == null ? "" : Call.str(area, "id");
    }

    /** Adds gems to the member's balance and answers what was added and the new balance. */
    static JsonObject award(Call call, JsonObject member, int count) {
        JsonObject g = gems(call, member);
        g.addProperty("balance", g.get("balance").getAsInt() + count);
        JsonObject prize = new JsonObject();
        prize.addProperty("awardCount", count);
        prize.addProperty("balance", g.get("balance").getAsInt());
        return prize;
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
                        // 2: in use, 5: expired (the card list offers the subject choice on 2)
                        card.addProperty("status", end > 0 && end < now ? 5 : 2);
                        if (!card.has("selectableCount")) {
                            JsonObject counts = store(call.data).getAsJsonObject("cardSubjectCounts");
                            card.addProperty("selectableCount", intOf(Call.str(counts, Call.str(card, "cardType")), 0));
                        }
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
        codes.put("01005", new Handler() {
            @Override
            public JsonElement handle(Call call) {
                // the subject packages a card type offers for a grade: those to choose from, and
                // the free ones that come with every choice
                JsonArray chosen = new JsonArray();
                JsonArray free = new JsonArray();
                for (JsonElement e : store(call.data).getAsJsonArray("coursePackages")) {
                    JsonObject p = e.getAsJsonObject();
                    if (Call.str(p, "grade").equals(call.str("grade")) && Call.str(p, "cardType").equals(call.str("cardType"))) {
                        (p.has("free") && p.get("free").getAsBoolean() ? free : chosen).add(p);
                    }
                }
                JsonObject data = new JsonObject();
                data.addProperty("isOptional", false);
                data.add("cardCoursePkg", chosen);
                data.add("appendcardCoursePkg", free);
                return data;
            }
        });
        codes.put("01006", new Handler() {
            @Override
            public JsonElement handle(Call call) {
                // the chosen packages for a card (of the member who holds it): no more than the card
                // allows, once
                JsonObject m = null;
                synchronized (call.data) {
                    JsonObject card = null;
                    for (JsonElement e : call.data.accounts) {
                        JsonObject holder = e.getAsJsonObject();
                        JsonObject own = holder.has("cards") && holder.get("cards").isJsonArray()
                                ? StubData.find(holder.getAsJsonArray("cards"), "cardNo", call.str("cardNo")) : null;
                        if (own != null) {
                            m = holder;
                            card = own;
                        }
                    }
                    if (card == null) {
                        throw new Refusal("01006001", "学习卡不存在");
                    }
                    if (card.has("pkgNames")) {
                        throw new Refusal("01006002", "该卡已选择科目");
                    }
                    int allowed = card.has("selectableCount") ? card.get("selectableCount").getAsInt()
                            : intOf(Call.str(store(call.data).getAsJsonObject("cardSubjectCounts"), Call.str(card, "cardType")), 0);
                    StringBuilder names = new StringBuilder();
                    int counted = 0;
                    for (String id : call.str("pkgIdsSelected").split(",")) {
                        JsonObject p = StubData.find(store(call.data).getAsJsonArray("coursePackages"), "id", id.trim());
                        if (p == null) {
                            throw new Refusal("01006003", "科目不存在");
                        }
                        if (!(p.has("free") && p.get("free").getAsBoolean())) {
                            counted++;
                        }
                        names.append(names.length() > 0 ? "、" : "").append(Call.str(p, "pkgName"));
                    }
                    if (counted == 0 || counted > allowed) {
                        throw new Refusal("01006004", "可选" + allowed + "门科目");
                    }
                    card.addProperty("selectableCount", allowed);
                    card.addProperty("selectedCount", counted);
                    card.addProperty("pkgNames", names.toString());
                }
                JsonObject data = new JsonObject();
                data.addProperty("nikeName", Call.str(m, "nickName"));
                data.addProperty("telephone", Call.str(m, "mobileNo"));
                return data;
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
                // the member's orders of one list (2: not finished, 1: finished), newest first as
                // stored; an order's own status: 1/5/6 awaiting payment, 9 being confirmed, 3 paid,
                // 4 cancelled
                JsonObject m = call.member("memberId");
                String list = call.str("orderStatus");
                JsonArray mine = new JsonArray();
                for (JsonElement e : listOf(call, "orders", m)) {
                    JsonObject o = e.getAsJsonObject();
                    boolean finished = "3".equals(Call.str(o, "orderStatus")) || "4".equals(Call.str(o, "orderStatus"));
                    if (list.length() == 0 || list.equals(finished ? "1" : "2")) {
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
                // only an order of this member awaiting payment can be cancelled; it leaves the
                // unfinished list for the finished one
                JsonArray orders = listOf(call, "orders", call.member("memberId"));
                synchronized (call.data) {
                    for (int i = 0; i < orders.size(); i++) {
                        JsonObject o = orders.get(i).getAsJsonObject();
                        if (Call.str(o, "orderNo").equals(call.str("orderNo"))) {
                            if (!java.util.Arrays.asList("1", "5", "6").contains(Call.str(o, "orderStatus"))) {
                                throw new Refusal("11004002", "订单不能取消");
                            }
                            o.addProperty("orderStatus", 4);
                            return null;
                        }
                    }
                }
                throw new Refusal("11004001", "订单不存在");
            }
        });
        codes.put("05007", new Handler() {
            @Override
            public JsonElement handle(Call call) {
                // members ranked by their learning hours: all of them, those of the member's
                // province and those of the member's school (0: not ranked there)
                JsonObject me = call.member("memberId");
                JsonObject hours = store(call.data).getAsJsonObject("learnHours");
                java.util.List<JsonObject> ranked = new java.util.ArrayList<JsonObject>();
                for (JsonElement e : call.data.accounts) {
                    if (Double.parseDouble(hours.has(Call.str(e.getAsJsonObject(), "memberId"))
                            ? hours.get(Call.str(e.getAsJsonObject(), "memberId")).getAsString() : "0") > 0) {
                        ranked.add(e.getAsJsonObject());
                    }
                }
                final JsonObject h = hours;
                java.util.Collections.sort(ranked, new java.util.Comparator<JsonObject>() {
                    @Override
                    public int compare(JsonObject a, JsonObject b) {
                        return Double.compare(h.get(Call.str(b, "memberId")).getAsDouble(), h.get(Call.str(a, "memberId")).getAsDouble());
                    }
                });
                String province = province(call, me);
                int provinceRank = 0;
                int schoolRank = 0;
                int inProvince = 0;
                int inSchool = 0;
                JsonArray global = new JsonArray();
                JsonObject self = new JsonObject();
                self.addProperty("memberId", Call.str(me, "memberId"));
                self.addProperty("nikeName", Call.str(me, "nickName"));
                self.addProperty("learnTime", hours.has(Call.str(me, "memberId")) ? hours.get(Call.str(me, "memberId")).getAsString() : "0");
                self.addProperty("courses", String.valueOf(listOf(call, "learnRecords", me).size()));
                self.addProperty("rank", 0);
                for (JsonObject m : ranked) {
                    boolean mine = Call.str(m, "memberId").equals(Call.str(me, "memberId"));
                    if (province.length() > 0 && province.equals(province(call, m))) {
                        inProvince++;
                        provinceRank = mine ? inProvince : provinceRank;
                    }
                    if (Call.str(me, "schoolId").length() > 0 && Call.str(me, "schoolId").equals(Call.str(m, "schoolId"))) {
                        inSchool++;
                        schoolRank = mine ? inSchool : schoolRank;
                    }
                    JsonObject row = new JsonObject();
                    row.addProperty("rank", global.size() + 1);
                    row.addProperty("memberId", Call.str(m, "memberId"));
                    row.addProperty("nikeName", Call.str(m, "nickName"));
                    row.addProperty("learnTime", hours.get(Call.str(m, "memberId")).getAsString());
                    row.addProperty("courses", String.valueOf(listOf(call, "learnRecords", m).size()));
                    global.add(row);
                    if (mine) {
                        self.addProperty("rank", global.size());
                    }
                }
                JsonObject rank = new JsonObject();
                rank.addProperty("provinceRank", provinceRank);
                rank.addProperty("schoolRank", schoolRank);
                rank.add("oneselfRank", self);
                rank.add("globalRankList", global);
                return rank;
            }
        });
        codes.put("08001", new Handler() {
            @Override
            public JsonElement handle(Call call) {
                // keeps a member's feedback (one to 249 characters) for the start
                JsonObject m = call.member("memberId");
                String message = call.str("message").trim();
                if (message.length() == 0 || message.length() >= 250) {
                    throw new Refusal("08001001", "反馈内容须在1到249个字之间");
                }
                JsonObject feedback = new JsonObject();
                feedback.addProperty("message", message);
                feedback.addProperty("createDate", System.currentTimeMillis());
                synchronized (call.data) {
                    listOf(call, "feedback", m).add(feedback);
                }
                return null;
            }
        });
        codes.put("11005", new Handler() {
            @Override
            public JsonElement handle(Call call) {
                // pays an order of the member awaiting payment: channel 4 takes the whole price
                // from the K-coin balance (refused when it is short); 1 and 5 (Alipay, 5 after the
                // balance) get the order string for the Alipay SDK and leave the order unpaid until
                // Alipay confirms it, which it never does here
                JsonObject m = call.member("memberId");
                String id = Call.str(m, "memberId");
                String channel = call.str("channel");
                synchronized (call.data) {
                    JsonObject o = StubData.find(listOf(call, "orders", m), "orderNo", call.str("orderNo"));
                    if (o == null) {
                        throw new Refusal("11005001", "订单不存在");
                    }
                    if (!java.util.Arrays.asList("1", "5", "6").contains(Call.str(o, "orderStatus"))) {
                        throw new Refusal("11005002", "订单不是待支付状态");
                    }
                    java.math.BigDecimal price = new java.math.BigDecimal(Call.str(o, "totalPrice"));
                    JsonObject coins = store(call.data).getAsJsonObject("coins");
                    java.math.BigDecimal balance = new java.math.BigDecimal(coins.has(id) ? coins.get(id).getAsString() : "0");
                    JsonObject info = new JsonObject();
                    info.addProperty("channel", intOf(channel, 0));
                    if ("4".equals(channel)) {
                        if (balance.compareTo(price) < 0) {
                            throw new Refusal("11005003", "K币余额不足");
                        }
                        String left = balance.subtract(price).setScale(2).toPlainString();
                        String now = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date());
                        coins.addProperty(id, left);
                        o.addProperty("orderStatus", 3);
                        o.addProperty("channel", 4);
                        o.addProperty("orderUpdateDate", now);
                        JsonObject spent = new JsonObject();
                        spent.addProperty("createDate", now);
                        spent.addProperty("amount", price.setScale(2).toPlainString());
                        spent.addProperty("flag", 10);
                        spent.addProperty("balance", left);
                        spent.addProperty("orderNo", Call.str(o, "orderNo"));
                        JsonArray details = listOf(call, "coinDetails", m);
                        JsonArray newest = new JsonArray();
                        newest.add(spent);
                        newest.addAll(details);
                        store(call.data).getAsJsonObject("coinDetails").add(id, newest);
                    } else if ("1".equals(channel) || "5".equals(channel)) {
                        java.math.BigDecimal due = "5".equals(channel) ? price.subtract(balance.min(price)) : price;
                        info.addProperty("sign", "out_trade_no=\"" + Call.str(o, "orderNo") + "\"&total_fee=\""
                                + due.setScale(2).toPlainString() + "\"&subject=\"" + call.str("description") + "\"");
                    }
                    return info;
                }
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
        methods.put("message.MessageServiceFacade.queryMessageByType", new Handler() {
            @Override
            public JsonElement handle(Call call) {
                // one page of the member's messages of the comma-joined types, newest first
                java.util.List<String> types = java.util.Arrays.asList(call.str("type").split(","));
                java.util.List<JsonObject> mine = new java.util.ArrayList<JsonObject>();
                for (JsonElement e : listOf(call, "messages", call.member("memberId"))) {
                    if (types.contains(Call.str(e.getAsJsonObject(), "type"))) {
                        mine.add(e.getAsJsonObject());
                    }
                }
                java.util.Collections.sort(mine, new java.util.Comparator<JsonObject>() {
                    @Override
                    public int compare(JsonObject a, JsonObject b) {
                        return Long.compare(b.get("messageSendTime").getAsLong(), a.get("messageSendTime").getAsLong());
                    }
                });
                JsonArray list = new JsonArray();
                for (JsonObject msg : mine) {
                    JsonObject item = msg.deepCopy();
                    item.addProperty("uuid", Call.str(msg, "id"));
                    item.addProperty("createTime", Call.str(msg, "messageSendTime"));
                    list.add(item);
                }
                JsonObject page = new JsonObject();
                page.add("list", page(list, Math.max(1, intOf(call.str("pageIndex"), 1)), Math.max(1, intOf(call.str("pageSize"), 10))));
                page.addProperty("totalItems", list.size());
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
                            // the picture as the address it is fetched by (the image host, static/school of the data folder)
                            card.addProperty("cardPicUrl", StubServer.baseUrl() + "/school" + Call.str(card, "cardPicUrl"));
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
                // one page of the member's K-coin account entries, newest first as stored (flag 0:
                // recharge, 10: a course bought)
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
                // the member's gem balance, daily and weekly missions, and the time left of the
                // day (seconds) and of the week (days)
                JsonObject m = call.requireLogin();
                JsonObject tasks = missions(call, m).deepCopy();
                tasks.addProperty("balance", gems(call, m).get("balance").getAsInt());
                java.util.Calendar now = java.util.Calendar.getInstance();
                int secondsOfDay = now.get(java.util.Calendar.HOUR_OF_DAY) * 3600 + now.get(java.util.Calendar.MINUTE) * 60
                        + now.get(java.util.Calendar.SECOND);
                tasks.addProperty("timeRemainingDay", 24 * 3600 - secondsOfDay);
                // Monday starts a week
                tasks.addProperty("timeRemainingWeek", 7 - (now.get(java.util.Calendar.DAY_OF_WEEK) + 5) % 7);
                return tasks;
            }
        });
        methods.put("growthcentre.MissionServiceFacade.receiveAward", new Handler() {
            @Override
            public JsonElement handle(Call call) {
                // a finished mission's gems go to the member's balance once
                JsonObject m = call.requireLogin();
                String id = call.str("missionMemberId");
                synchronized (call.data) {
                    JsonObject all = missions(call, m);
                    JsonObject mission = StubData.find(all.getAsJsonArray("dayList"), "id", id);
                    if (mission == null) {
                        mission = StubData.find(all.getAsJsonArray("weekList"), "id", id);
                    }
                    if (mission == null) {
                        throw new Refusal("MISSION_NOT_FOUND", "任务不存在");
                    }
                    // 0: under way, 1: finished, 2: prize received
                    if (mission.get("state").getAsInt() != 1) {
                        throw new Refusal("MISSION_NOT_FINISHED", mission.get("state").getAsInt() == 2 ? "奖励已领取" : "任务未完成");
                    }
                    mission.addProperty("state", 2);
                    return award(call, m, mission.get("awardCount").getAsInt());
                }
            }
        });
        methods.put("growthcentre.MissionServiceFacade.updateEntranceState", new Handler() {
            @Override
            public JsonElement handle(Call call) {
                // the guide of the task centre moves on from the member's step (1: prize for the
                // update, 2: draw a card, 3: prize for the draw, 0: done); the prize steps pay
                // leadingAward gems, a step other than the member's is refused
                JsonObject m = call.requireLogin();
                int step = intOf(Call.str(call.obj("entranceStateDTO"), "flowStep"), -1);
                synchronized (call.data) {
                    int current = m.has("flowStep") ? m.get("flowStep").getAsInt() : 0;
                    if (step <= 0 || step != current) {
                        throw new Refusal("FLOW_STEP_INVALID", "引导已完成");
                    }
                    m.addProperty("flowStep", (step + 1) % 4);
                    int prize = step == 2 ? 0 : store(call.data).get("leadingAward").getAsInt();
                    JsonObject state = award(call, m, prize);
                    state.addProperty("id", step);
                    state.addProperty("missionName", step == 1 ? "将示例课堂更新至最新版" : "进行一次抽卡");
                    return state;
                }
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
        methods.put("growthcentre.GameCardFacade.fetchGameCardForAppUpdate", new Handler() {
            @Override
            public JsonElement handle(Call call) {
                // the task centre guide's draw: a draw as any other, which also takes the member's
                // guide from its draw step (2) to the draw's prize (3)
                JsonElement card = fetchGameCard.handle(call);
                JsonObject m = call.requireLogin();
                synchronized (call.data) {
                    if (m.has("flowStep") && m.get("flowStep").getAsInt() == 2) {
                        m.addProperty("flowStep", 3);
                    }
                }
                return card;
            }
        });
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
                // the grades and subjects of the member's bought courses, or with no member those
                // of the catalogue's courses (as 03003 lists them), and the conditions
                JsonArray courses = new JsonArray();
                if (call.str("memberId").length() > 0) {
                    courses = listOf(call, "boughtCourses", call.member("memberId"));
                } else {
                    HomeService.HomeData d = HomeService.of(call.data);
                    for (JsonElement e : d.list(d.home, "courses")) {
                        JsonObject c = e.getAsJsonObject();
                        JsonObject g = StubData.find(call.data.grades, "termId", Call.str(c, "termId"));
                        JsonObject row = new JsonObject();
                        row.addProperty("grade", Call.str(c, "termId"));
                        row.addProperty("gradeName", Call.str(g, "termName"));
                        row.addProperty("subjectId", Call.str(c, "subjectId"));
                        row.addProperty("subjectName", Call.str(StubData.find(g.getAsJsonArray("subjects"), "id", Call.str(c, "subjectId")), "name"));
                        courses.add(row);
                    }
                }
                JsonObject grades = new JsonObject();
                JsonArray list = new JsonArray();
                for (JsonElement e : courses) {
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
        methods.put("uas.UasServiceFacade.getCoursePlayRecord", new Handler() {
            @Override
            public JsonElement handle(Call call) {
                // the member's played lessons, latest first as stored, with where each stopped and
                // whether the member bought its course (3)
                JsonObject m = call.member("memberId");
                HomeService.HomeData home = HomeService.of(call.data);
                JsonArray list = new JsonArray();
                for (JsonElement e : listOf(call, "playRecords", m)) {
                    JsonObject r = e.getAsJsonObject();
                    JsonObject course = CourseService.course(call, Call.str(r, "courseId"));
                    JsonObject listed = StubData.find(home.list(home.home, "courses"), "id", Call.str(r, "courseId"));
                    JsonArray lessons = course.getAsJsonArray("lessons");
                    JsonObject lesson = StubData.find(lessons, "lessionId", Call.str(r, "lessonId"));
                    int duration = intOf(Call.str(lesson, "duration"), 0);
                    JsonObject record = new JsonObject();
                    record.addProperty("courseId", course.get("courseId").getAsInt());
                    record.addProperty("commodityId", Call.str(course, "commodityId"));
                    record.addProperty("commodityName", Call.str(listed, "name"));
                    record.addProperty("smlImgUrl", Call.str(listed, "smlImg1Url"));
                    record.addProperty("lessonId", intOf(Call.str(r, "lessonId"), 0));
                    record.addProperty("lessonName", Call.str(lesson, "title"));
                    record.addProperty("playTime", r.get("playTime").getAsLong());
                    record.addProperty("duration", duration);
                    record.addProperty("percent", duration > 0 ? (int) (r.get("playTime").getAsLong() * 100 / duration) : 0);
                    record.addProperty("courseBuyStatus", CourseService.bought(course, Call.str(m, "memberId")) ? 3 : 0);
                    record.addProperty("total", lessons.size());
                    list.add(record);
                }
                JsonObject page = new JsonObject();
                page.addProperty("currentPage", "1");
                page.addProperty("totalPages", "1");
                page.addProperty("totalItems", String.valueOf(list.size()));
                page.add("resultList", list);
                return page;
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
