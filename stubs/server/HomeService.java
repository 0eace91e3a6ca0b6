// Stand-in for the app's server: the main screen's tabs. The home tab's recommend page (banners of
// the site, the term's course sections and recommended courses; course ranking and special topics), the subject page (textbook
// versions, course filters and the filtered course list), the term and site pickers, the
// unread-message count, the task entrance, the daily sign-in, the learning-time heartbeat and the course search; the growth-station tab's home
// page (FMs, growth courses, psychological tests, topics) and its psychology course list. Answered from home.json
// and growth.json of the data folder; a member's choices (term, site, textbook version) are kept
// on the in-memory member, so every start begins from the shipped data.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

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

class HomeService {

    /** The tabs' data of one server start (the StubData of that start is its key). */
    static class HomeData {
        final JsonObject home;
        final JsonObject growth;

        HomeData(JsonObject home, JsonObject growth) {
            this.home = home;
            this.growth = growth;
        }

        JsonArray list(JsonObject from, String key) {
            JsonElement e = from.get(key);
            return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
        }
    }

    private static final Map<StubData, HomeData> loaded = new WeakHashMap<StubData, HomeData>();

    static synchronized HomeData of(StubData data) {
        HomeData d = loaded.get(data);
        if (d == null) {
            try {
                d = new HomeData(read("home"), read("growth"));
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            loaded.put(data, d);
        }
        return d;
    }

    /** Reads name.json of the data folder, or the class-path copy when the folder lacks it. */
    private static JsonObject read(String name) throws IOException {
        return StubData.read(StubData.defaultDataDir(), name).getAsJsonObject();
    }

    /** The member's learning-time beats (times in ms). */
    static JsonArray beats(JsonObject member) {
        if (!member.has("learnTimeBeats")) {
            member.add("learnTimeBeats", new JsonArray());
        }
        return member.getAsJsonArray("learnTimeBeats");
    }

    /** Beats count into the member's learning hours (a beat a minute), which the ranking shows. */
    static synchronized void learnt(Call call, JsonObject member, int beats) {
        JsonObject hours = PersonalService.store(call.data).getAsJsonObject("learnHours");
        String id = Call.str(member, "memberId");
        hours.addProperty(id, String.valueOf((hours.has(id) ? Double.parseDouble(hours.get(id).getAsString()) : 0) + beats / 60.0));
    }

    static void register(Map<String, Handler> codes, Map<String, Handler> methods) {
        methods.put("app.HomepageFacade.getHomepageDataNew", new Handler() {
            @Override
            public JsonElement handle(Call call) {
                HomeData d = of(call.data);
                String termId = call.str("termId");
                JsonObject page = new JsonObject();
                JsonArray banners = new JsonArray();
                for (JsonElement e : d.list(d.home, "banners")) {
                    JsonObject b = e.getAsJsonObject();
                    if (ofSite(b, call.str("siteId"))) {
                        JsonObject banner = b.deepCopy();
                        banner.remove("sites");
                        banners.add(banner);
                    }
                }
                page.add("bannerList", banners);
                JsonArray sights = new JsonArray();
                for (JsonElement e : d.list(d.home, "sights")) {
                    JsonObject s = e.getAsJsonObject();
                    if (Call.str(s, "termId").equals(termId)) {
                        JsonArray courses = new JsonArray();
                        for (JsonElement id : s.getAsJsonArray("courseIds")) {
                            JsonObject c = StubData.find(d.list(d.home, "courses"), "id", id.getAsString());
                            if (c != null) {
                                courses.add(recommendCourse(d, c));
                            }
                        }
                        JsonObject sight = new JsonObject();
                        sight.addProperty("title", Call.str(s, "title"));
                        sight.add("courseList", courses);
                        sights.add(sight);
                    }
                }
                page.add("sightInfo", sights);
                // the term's recommended courses, most learned first
                List<JsonObject> recommended = new ArrayList<JsonObject>();
                for (JsonElement e : d.list(d.home, "courses")) {
                    JsonObject c = e.getAsJsonObject();
                    if (Call.str(c, "termId").equals(termId) && AccountService.flag(c, "recommend")) {
                        recommended.add(c);
                    }
                }
                sortDesc(recommended, "numOfLearned");
                JsonArray recommend = new JsonArray();
                for (JsonObject c : recommended) {
                    recommend.add(recommendCourse(d, c));
                }
                page.add("recommend", recommend);
                JsonObject member = call.sessionMember();
                page.addProperty("hasSigned", member != null
                        && Call.str(member, "signInDate").equals(new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date())));
                return page;
            }
        });
        // the learning-time heartbeat: one beat a minute while the app is in front, kept on the member;
        // the beats of a time offline come later as one list of their times
        methods.put("statistics.LearnTimeHeartbeatLogFacade.insert", new Handler() {
            @Override
            public JsonElement handle(Call call) {
                JsonObject member = call.requireLogin();
                beats(member).add(System.currentTimeMillis());
                learnt(call, member, 1);
                return new JsonObject();
            }
        });
        methods.put("statistics.LearnTimeHeartbeatLogFacade.insertOffLine", new Handler() {
            @Override
            public JsonElement handle(Call call) {
                JsonArray beats = beats(call.requireLogin());
                JsonElement times = call.obj("reqDTO").get("offlineTimes");
                if (times == null || !times.isJsonArray() || times.getAsJsonArray().size() == 0) {
                    throw new Refusal("PARAM_ERROR", "没有离线时间");
                }
                beats.addAll(times.getAsJsonArray());
                learnt(call, call.requireLogin(), times.getAsJsonArray().size());
                return new JsonObject();
            }
        });
        methods.put("growthcentre.MissionServiceFacade.queryEntranceState", new Handler() {
            @Override
            public JsonElement handle(Call call) {
                JsonObject m = call.requireLogin();
                JsonObject state = new JsonObject();
                state.addProperty("flowStep", m.has("flowStep") ? m.get("flowStep").getAsInt() : 0);
                state.addProperty("icon", 0);
                state.add("indexMissionList", new JsonArray());
                return state;
            }
        });
        methods.put("message.MessageServiceFacade.queryNotReadMessageCount", new Handler() {
            @Override
            public JsonElement handle(Call call) {
                // one count per asked type, from the member's unread messages (kept with the
                // personal centre's data)
                JsonObject m = call.member("memberId");
                JsonArray list = new JsonArray();
                for (String type : call.str("type").split(",")) {
                    if (type.trim().length() == 0) {
                        continue;
                    }
                    int count = 0;
                    for (JsonElement e : PersonalService.listOf(call, "messages", m)) {
                        JsonObject msg = e.getAsJsonObject();
                        if (Call.str(msg, "type").equals(type.trim()) && !AccountService.flag(msg, "read")) {
                            count++;
                        }
                    }
                    JsonObject item = new JsonObject();
                    item.addProperty("key", type.trim());
                    item.addProperty("value", count);
                    list.add(item);
                }
                return list;
            }
        });
        methods.put("member.CheckInFacade.getCheckInResult", new Handler() {
            @Override
            public JsonElement handle(Call call) {
                return checkIn(of(call.data), call.requireLogin(), "0");
            }
        });
        methods.put("member.CheckInFacade.userSignIn", new Handler() {
            @Override
            public JsonElement handle(Call call) {
                // one sign-in a day; reaching a rule's day count this month earns its gems
                HomeData d = of(call.data);
                JsonObject m = call.requireLogin();
                String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
                if (Call.str(m, "signInDate").equals(today)) {
                    throw new Refusal("HAS_SIGNED", "今天已经签到过了");
                }
                JsonArray dates = m.has("signInDates") ? m.getAsJsonArray("signInDates") : new JsonArray();
                dates.add(today);
                m.add("signInDates", dates);
                m.addProperty("signInDate", today);
                int days = signDays(m);
                int coin = 0;
                for (JsonElement e : d.list(d.home, "signInRules")) {
                    if (e.getAsJsonObject().get("day").getAsInt() == days) {
                        coin = e.getAsJsonObject().get("coin").getAsInt();
                    }
                }
                JsonObject gems = PersonalService.gems(call, m);
                gems.addProperty("balance", gems.get("balance").getAsInt() + coin);
                return checkIn(d, m, String.valueOf(coin));
            }
        });
        codes.put("02004", new Handler() {
            @Override
            public JsonElement handle(Call call) {
                // the term's courses: the newest (highest id) and the most learned, a few of each
                HomeData d = of(call.data);
                List<JsonObject> term = new ArrayList<JsonObject>();
                for (JsonElement e : d.list(d.home, "courses")) {
                    if (Call.str(e.getAsJsonObject(), "termId").equals(call.str("termId"))) {
                        term.add(e.getAsJsonObject());
                    }
                }
                JsonObject data = new JsonObject();
                sortDesc(term, "id");
                data.add("newCourse", firstOf(d, term, 4));
                sortDesc(term, "numOfLearned");
                data.add("hotCourse", firstOf(d, term, 4));
                return data;
            }
        });
        codes.put("02005", new Handler() {
            @Override
            public JsonElement handle(Call call) {
                // the special topics shown on the asked site, each with its courses
                HomeData d = of(call.data);
                JsonArray specials = new JsonArray();
                for (JsonElement e : d.list(d.home, "specials")) {
                    JsonObject s = e.getAsJsonObject();
                    if (ofSite(s, call.str("siteId"))) {
                        JsonArray courses = new JsonArray();
                        for (JsonElement id : s.getAsJsonArray("courseIds")) {
                            JsonObject c = StubData.find(d.list(d.home, "courses"), "id", id.getAsString());
                            if (c != null) {
                                courses.add(recommendCourse(d, c));
                            }
                        }
                        JsonObject special = new JsonObject();
                        special.addProperty("title", Call.str(s, "title"));
                        special.add("courseList", courses);
                        specials.add(special);
                    }
                }
                JsonObject data = new JsonObject();
                data.add("specialCourses", specials);
                return data;
            }
        });
        codes.put("20002", new Handler() {
            @Override
            public JsonElement handle(Call call) {
                JsonArray terms = new JsonArray();
                for (JsonElement e : call.data.grades) {
                    JsonObject g = e.getAsJsonObject();
                    JsonObject t = new JsonObject();
                    t.addProperty("termId", g.get("termId").getAsInt());
                    t.addProperty("termName", Call.str(g, "termName"));
                    terms.add(t);
                }
                JsonObject data = new JsonObject();
                data.add("termList", terms);
                return data;
            }
        });
        codes.put("20006", new Handler() {
            @Override
            public JsonElement handle(Call call) {
                JsonObject m = call.requireLogin();
                if (StubData.find(call.data.grades, "termId", call.str("termId")) == null) {
                    throw new Refusal("TERM_NOT_FOUND", "学期不存在");
                }
                m.addProperty("termId", call.str("termId"));
                return null;
            }
        });
        codes.put("20003", new Handler() {
            @Override
            public JsonElement handle(Call call) {
                HomeData d = of(call.data);
                JsonArray versions = new JsonArray();
                for (JsonElement e : d.list(d.home, "textbooks")) {
                    JsonObject t = e.getAsJsonObject();
                    if (Call.str(t, "termId").equals(call.str("termId")) && Call.str(t, "subjectId").equals(call.str("subjectId"))) {
                        versions = t.getAsJsonArray("versions").deepCopy();
                    }
                }
                // the member's choice, else the only version there is; several and no choice ask for one
                JsonObject m = call.sessionMember();
                String chosen = m == null ? "" : Call.str(textbookChoices(m), call.str("termId") + "-" + call.str("subjectId"));
                JsonObject current = StubData.find(versions, "textbookVersionId", chosen);
                if (current == null && versions.size() == 1) {
                    current = versions.get(0).getAsJsonObject();
                }
                for (JsonElement e : versions) {
                    e.getAsJsonObject().addProperty("isChecked", e == current);
                }
                JsonObject data = new JsonObject();
                data.add("textBookVersionList", versions);
                data.addProperty("needTextbookVersion", current == null && versions.size() > 1);
                data.addProperty("currentVersionId", current == null ? 0 : current.get("textbookVersionId").getAsInt());
                data.addProperty("currentVersionName", current == null ? "" : Call.str(current, "textbookVersionName"));
                return data;
            }
        });
        codes.put("20007", new Handler() {
            @Override
            public JsonElement handle(Call call) {
                JsonObject m = call.requireLogin();
                HomeData d = of(call.data);
                boolean known = false;
                for (JsonElement e : d.list(d.home, "textbooks")) {
                    JsonObject t = e.getAsJsonObject();
                    if (Call.str(t, "termId").equals(call.str("termId")) && Call.str(t, "subjectId").equals(call.str("subjectId"))
                            && StubData.find(t.getAsJsonArray("versions"), "textbookVersionId", call.str("textbookVersionId")) != null) {
                        known = true;
                    }
                }
                if (!known) {
                    throw new Refusal("TEXTBOOK_NOT_FOUND", "教材版本不存在");
                }
                JsonObject choices = textbookChoices(m);
                choices.addProperty(call.str("termId") + "-" + call.str("subjectId"), call.str("textbookVersionId"));
                m.add("textbooks", choices);
                return null;
            }
        });
        codes.put("02003", new Handler() {
            @Override
            public JsonElement handle(Call call) {
                HomeData d = of(call.data);
                String termId = call.str("termId");
                String subjectId = call.str("subjectId");
                List<JsonObject> matched = new ArrayList<JsonObject>();
                JsonArray teachers = new JsonArray();
                for (JsonElement e : d.list(d.home, "courses")) {
                    JsonObject c = e.getAsJsonObject();
                    if (!Call.str(c, "termId").equals(termId) || !Call.str(c, "subjectId").equals(subjectId)) {
                        continue;
                    }
                    JsonObject teacher = StubData.find(d.list(d.home, "teachers"), "id", Call.str(c, "teacherId"));
                    if (teacher != null && StubData.find(teachers, "id", Call.str(teacher, "id")) == null) {
                        teachers.add(teacher);
                    }
                    // a filter of 0 lets every course through; free/questions 1 keeps only those with it
                    if (filter(call, c, "textbookVersionId") && filter(call, c, "teacherId") && filter(call, c, "catalogBackId")
                            && filter(call, c, "courseLevelId") && filter(call, c, "courseTypeId")
                            && (!"1".equals(call.str("containFree")) || AccountService.flag(c, "containFree"))
                            && (!"1".equals(call.str("containQuestions")) || AccountService.flag(c, "containQuestions"))) {
                        matched.add(c);
                    }
                }
                int pageIndex = Math.max(1, number(call.str("pageIndex"), 1));
                int pageSize = Math.max(1, number(call.str("pageSize"), 20));
                List<JsonObject> page = matched.subList(Math.min(matched.size(), (pageIndex - 1) * pageSize),
                        Math.min(matched.size(), pageIndex * pageSize));
                JsonArray catalogs = new JsonArray();
                JsonArray groups = new JsonArray();
                for (JsonElement e : d.list(d.home, "catalogs")) {
                    JsonObject cat = e.getAsJsonObject();
                    if (!Call.str(cat, "termId").equals(termId) || !Call.str(cat, "subjectId").equals(subjectId)) {
                        continue;
                    }
                    JsonObject item = new JsonObject();
                    item.addProperty("id", cat.get("id").getAsInt());
                    item.addProperty("name", Call.str(cat, "name"));
                    catalogs.add(item);
                    JsonArray commodities = new JsonArray();
                    for (JsonObject c : page) {
                        if (Call.str(c, "catalogBackId").equals(Call.str(cat, "id"))) {
                            commodities.add(courseEntity(d, c));
                        }
                    }
                    if (commodities.size() > 0) {
                        JsonObject group = new JsonObject();
                        group.addProperty("catalogBackId", cat.get("id").getAsInt());
                        group.addProperty("catalogBackname", Call.str(cat, "name"));
                        group.add("commodityList", commodities);
                        groups.add(group);
                    }
                }
                JsonObject data = new JsonObject();
                data.addProperty("totalCount", matched.size());
                data.add("teacherList", teachers);
                data.add("catalogBackList", catalogs);
                data.add("commodityInfoList", groups);
                data.add("courseLevelList", d.list(d.home, "levels"));
                return data;
            }
        });
        codes.put("18001", new Handler() {
            @Override
            public JsonElement handle(Call call) {
                // cities are the zones, their districts the sites
                HomeData d = of(call.data);
                JsonArray zones = new JsonArray();
                JsonArray hot = new JsonArray();
                for (JsonElement e : call.data.areas) {
                    JsonObject city = e.getAsJsonObject();
                    JsonObject parent = call.data.area(Call.str(city, "prarentId"));
                    if (parent == null || Call.str(parent, "prarentId").length() > 0) {
                        continue;
                    }
                    JsonArray sites = new JsonArray();
                    for (JsonElement s : CatalogService.areasOf(call, Call.str(city, "id"))) {
                        JsonObject site = site(s.getAsJsonObject());
                        sites.add(site);
                        for (JsonElement h : d.list(d.home, "hotSites")) {
                            if (h.getAsString().equals(Call.str(site, "id"))) {
                                hot.add(site);
                            }
                        }
                    }
                    JsonObject zone = new JsonObject();
                    zone.addProperty("itemType", 0);
                    zone.addProperty("zoneCode", Call.str(city, "id"));
                    zone.addProperty("zoneName", Call.str(city, "areaName"));
                    zone.add("siteInfoList", sites);
                    zones.add(zone);
                }
                JsonObject data = new JsonObject();
                data.add("zoneList", zones);
                data.add("hotSiteInfoList", hot);
                return data;
            }
        });
        codes.put("18002", new Handler() {
            @Override
            public JsonElement handle(Call call) {
                JsonObject area = call.data.area(call.str("siteId"));
                if (area == null || CatalogService.areasOf(call, Call.str(area, "id")).size() > 0) {
                    throw new Refusal("SITE_NOT_FOUND", "分站不存在");
                }
                JsonObject m = call.sessionMember();
                if (m != null) {
                    m.addProperty("siteId", Call.str(area, "id"));
                }
                return site(area);
            }
        });
        Handler search = new Handler() {
            @Override
            public JsonElement handle(Call call) {
                // courses whose name holds the words searched, most learned first; 17001 pages them
                HomeData d = of(call.data);
                String words = call.str("searchContent").trim();
                List<JsonObject> hits = new ArrayList<JsonObject>();
                List<JsonObject> recommended = new ArrayList<JsonObject>();
                for (JsonElement e : d.list(d.home, "courses")) {
                    JsonObject c = e.getAsJsonObject();
                    if (words.length() > 0 && Call.str(c, "name").toLowerCase().contains(words.toLowerCase())) {
                        hits.add(c);
                    } else if (AccountService.flag(c, "recommend")) {
                        recommended.add(c);
                    }
                }
                sortDesc(hits, "numOfLearned");
                sortDesc(recommended, "numOfLearned");
                int from = 0;
                int to = hits.size();
                if ("17001".equals(call.name)) {
                    int pageIndex = Math.max(1, number(call.str("pageIndex"), 1));
                    int pageSize = Math.max(1, number(call.str("pageSize"), 10));
                    from = Math.min(hits.size(), (pageIndex - 1) * pageSize);
                    to = Math.min(hits.size(), pageIndex * pageSize);
                }
                JsonArray found = new JsonArray();
                for (JsonObject c : hits.subList(from, to)) {
                    found.add(searchCourse(d, c));
                }
                JsonArray others = new JsonArray();
                if (hits.isEmpty()) {
                    for (JsonObject c : recommended) {
                        others.add(searchCourse(d, c));
                    }
                }
                JsonObject data = new JsonObject();
                data.addProperty("total", hits.size());
                data.add("commodityList", found);
                data.add("recommendList", others);
                return data;
            }
        };
        codes.put("17001", search);
        codes.put("17002", search);
        methods.put("fm.FmMobileFacade.growthStageHomePage", new Handler() {
            @Override
            public JsonElement handle(Call call) {
                HomeData d = of(call.data);
                String siteId = Call.str(call.obj("queryParam"), "siteId");
                JsonObject page = new JsonObject();
                JsonArray fms = new JsonArray();
                for (JsonElement e : d.list(d.growth, "fms")) {
                    if (ofSite(e.getAsJsonObject(), siteId)) {
                        JsonObject fm = e.getAsJsonObject().deepCopy();
                        fm.remove("sites");
                        fms.add(fm);
                    }
                }
                page.add("fmList", fms);
                page.addProperty("fmTotal", fms.size());
                JsonArray courses = d.list(d.growth, "growUpCourses");
                page.add("growUpCourseList", courses);
                page.addProperty("growUpCourseTotal", courses.size());
                JsonArray tests = psyTests(d, "", true);
                int pageSize = PSY_TEST_PAGE_SIZE;
                JsonArray first = new JsonArray();
                for (int i = 0; i < Math.min(pageSize, tests.size()); i++) {
                    first.add(tests.get(i));
                }
                page.add("psyTests", first);
                page.addProperty("psyTestPageSize", pageSize);
                page.addProperty("psyTestTotal", tests.size());
                JsonArray topics = d.list(d.growth, "soulTopics");
                page.add("soulTopicList", topics);
                page.addProperty("soulTopicTotal", topics.size());
                return page;
            }
        });
        methods.put("mg.CommodityQueryFacade.pageQueryCommodity", new Handler() {
            @Override
            public JsonElement handle(Call call) {
                // the psychology courses of the term and site asked, a page at a time
                HomeData d = of(call.data);
                JsonObject q = call.obj("queryCommodityDTO");
                JsonArray list = new JsonArray();
                for (JsonElement e : d.list(d.growth, "commodities")) {
                    JsonObject c = e.getAsJsonObject();
                    boolean ofTerm = Call.str(q, "termId").length() == 0;
                    for (JsonElement t : c.getAsJsonArray("termIds")) {
                        ofTerm |= t.getAsString().equals(Call.str(q, "termId"));
                    }
                    if (ofTerm && ofSite(c, Call.str(q, "agentId"))) {
                        JsonObject item = c.deepCopy();
                        item.remove("termIds");
                        item.remove("sites");
                        list.add(item);
                    }
                }
                int index = Math.max(1, number(Call.str(q, "pageCurrent"), 1));
                int size = Math.max(1, number(Call.str(q, "pageSize"), 10));
                JsonArray page = new JsonArray();
                for (int i = (index - 1) * size; i < Math.min(list.size(), index * size); i++) {
                    page.add(list.get(i));
                }
                return page;
            }
        });
    }

    static final int PSY_TEST_PAGE_SIZE = 2;

    /** The tests of a tag ("" or 0: all), only the home page's ones when asked. */
    static JsonArray psyTests(HomeData d, String tag, boolean homePage) {
        JsonArray list = new JsonArray();
        for (JsonElement e : d.list(d.growth, "psyTests")) {
            JsonObject t = e.getAsJsonObject();
            if ((tag.length() == 0 || "0".equals(tag) || Call.str(t, "classifyTag").equals(tag))
                    && (!homePage || AccountService.flag(t, "homePage"))) {
                JsonObject test = t.deepCopy();
                test.remove("homePage");
                list.add(test);
            }
        }
        return list;
    }

    /** The member's sign-ins in this month. */
    static int signDays(JsonObject member) {
        String month = new java.text.SimpleDateFormat("yyyy-MM-").format(new java.util.Date());
        int days = 0;
        if (member.has("signInDates")) {
            for (JsonElement e : member.getAsJsonArray("signInDates")) {
                days += e.getAsString().startsWith(month) ? 1 : 0;
            }
        }
        return days;
    }

    /** The member's sign-in record of this month against the reward rules. */
    static JsonObject checkIn(HomeData d, JsonObject member, String currentRewardCoin) {
        int days = signDays(member);
        int total = 0;
        int cumulate = 0;
        JsonObject next = null;
        for (JsonElement e : d.list(d.home, "signInRules")) {
            JsonObject rule = e.getAsJsonObject();
            total += rule.get("coin").getAsInt();
            if (rule.get("day").getAsInt() <= days) {
                cumulate += rule.get("coin").getAsInt();
            } else if (next == null) {
                next = rule;
            }
        }
        JsonObject info = new JsonObject();
        info.addProperty("isSignToday", Call.str(member, "signInDate").equals(
                new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date())));
        info.addProperty("signDays", String.valueOf(days));
        info.addProperty("monthDays", java.util.Calendar.getInstance().getActualMaximum(java.util.Calendar.DAY_OF_MONTH));
        info.addProperty("surplusPrizeDays", String.valueOf(next == null ? 0 : next.get("day").getAsInt() - days));
        info.addProperty("nextRewardCoin", next == null ? "0" : Call.str(next, "coin"));
        info.addProperty("currentRewardCoin", currentRewardCoin);
        info.addProperty("cumulateRewardCoin", String.valueOf(cumulate));
        info.addProperty("totalReward", total);
        info.add("rewardRuleList", d.list(d.home, "signInRules"));
        return info;
    }

    /** An item without sites is shown everywhere; else only on the sites it names. */
    static boolean ofSite(JsonObject item, String siteId) {
        JsonElement sites = item.get("sites");
        if (sites == null || !sites.isJsonArray() || sites.getAsJsonArray().size() == 0) {
            return true;
        }
        for (JsonElement s : sites.getAsJsonArray()) {
            if (s.getAsString().equals(siteId)) {
                return true;
            }
        }
        return false;
    }

    static JsonObject textbookChoices(JsonObject member) {
        JsonElement e = member.get("textbooks");
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    static boolean filter(Call call, JsonObject course, String key) {
        String want = call.str(key);
        return want.length() == 0 || "0".equals(want) || want.equals(Call.str(course, key));
    }

    static JsonObject site(JsonObject area) {
        JsonObject site = new JsonObject();
        site.addProperty("id", Call.str(area, "id"));
        site.addProperty("name", Call.str(area, "areaName"));
        site.addProperty("pinyin", "");
        return site;
    }

    static String teacherName(HomeData d, JsonObject course) {
        JsonObject t = StubData.find(d.list(d.home, "teachers"), "id", Call.str(course, "teacherId"));
        return t == null ? "" : Call.str(t, "name");
    }

    static String courseTypeName(HomeData d, JsonObject course) {
        for (JsonElement l : d.list(d.home, "levels")) {
            JsonObject type = StubData.find(l.getAsJsonObject().getAsJsonArray("courseTypeList"), "courseTypeId", Call.str(course, "courseTypeId"));
            if (type != null) {
                return Call.str(type, "courseTypeName");
            }
        }
        return "";
    }

    static JsonObject recommendCourse(HomeData d, JsonObject c) {
        JsonObject r = new JsonObject();
        r.addProperty("id", Call.str(c, "id"));
        r.addProperty("name", Call.str(c, "name"));
        r.addProperty("smlImg1Url", Call.str(c, "smlImg1Url"));
        r.addProperty("numOfLearned", c.get("numOfLearned").getAsLong());
        r.addProperty("teacherName", teacherName(d, c));
        r.addProperty("courseTypeId", c.get("courseTypeId").getAsInt());
        r.addProperty("courseTypeName", courseTypeName(d, c));
        r.addProperty("playType", c.get("playType").getAsInt());
        return r;
    }

    static JsonObject searchCourse(HomeData d, JsonObject c) {
        JsonObject r = new JsonObject();
        r.addProperty("id", Call.str(c, "id"));
        r.addProperty("courseId", Call.str(c, "id"));
        r.addProperty("title", Call.str(c, "name"));
        r.addProperty("appImgUrl", Call.str(c, "smlImg1Url"));
        r.addProperty("teacherName", teacherName(d, c));
        r.addProperty("courseTypeId", c.get("courseTypeId").getAsInt());
        r.addProperty("courseTypeName", courseTypeName(d, c));
        r.addProperty("numOfLearn", c.get("numOfLearned").getAsLong());
        r.addProperty("buyStatus", 0);
        return r;
    }

    static JsonObject courseEntity(HomeData d, JsonObject c) {
        JsonObject r = new JsonObject();
        r.addProperty("id", c.get("id").getAsInt());
        r.addProperty("name", Call.str(c, "name"));
        r.addProperty("smlImg1Url", Call.str(c, "smlImg1Url"));
        r.addProperty("teacherName", teacherName(d, c));
        r.addProperty("courseTypeId", c.get("courseTypeId").getAsInt());
        r.addProperty("courseTypeName", courseTypeName(d, c));
        r.addProperty("lessionCount", c.get("lessionCount").getAsInt());
        r.addProperty("containFree", AccountService.flag(c, "containFree"));
        r.addProperty("containQuestions", AccountService.flag(c, "containQuestions"));
        return r;
    }

    static JsonArray firstOf(HomeData d, List<JsonObject> courses, int count) {
        JsonArray list = new JsonArray();
        for (JsonObject c : courses.subList(0, Math.min(count, courses.size()))) {
            list.add(recommendCourse(d, c));
        }
        return list;
    }

    static void sortDesc(List<JsonObject> list, final String key) {
        Collections.sort(list, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return Long.compare(b.get(key).getAsLong(), a.get(key).getAsLong());
            }
        });
    }

    static int number(String s, int fallback) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
