// Stand-in for the app's server: the learning pages. The training home's subjects with the
// member's chosen textbooks, the textbooks of a subject by term, choosing one, the chapters and
// sections of a textbook with the member's challenge analysis, the member's challenge records,
// the mistake book's index and a subject's textbook; the member's homework (filters, the list by
// deadline tab, subject and days, one row, the detail with its lessons) and the teacher's
// annotations of an answer; the English hub's counters (listening challenges, speaking streak),
// the listening papers with the member's last grade, and the member's listening records; a paper's
// audio parts and questions with the play info of their access tokens (the HLS lists under static/); the
// daily sentence with the member's recording of it, the school's ranking of the day, a practice
// added (it shows in the history and the streak) and the practice history; the growth map's
// terms with the member's textbooks, choosing one, the map of a textbook with the member's stars,
// chapter and section detail with the section's lessons, and the recently learned sections.
// Answered from learning.json of the data
// folder (a homework's deadline is given in days from now); a member's textbook choices are kept
// on the in-memory member, so every start begins from the shipped data.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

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

class LearningService {

    private static final Map<StubData, JsonObject> loaded = new WeakHashMap<StubData, JsonObject>();

    /** learning.json of this server start (the StubData of that start is its key). */
    static synchronized JsonObject of(StubData data) {
        JsonObject d = loaded.get(data);
        if (d == null) {
            File file = new File(StubData.defaultDataDir(), "learning.json");
            try {
                InputStream in = file.isFile() ? new FileInputStream(file)
                        : LearningService.class.getResourceAsStream("/server/data/learning.json");
                if (in == null) {
                    throw new IOException("stub server: no learning.json");
                }
                Reader reader = new InputStreamReader(in, StubServer.UTF8);
                try {
                    d = JsonParser.parseReader(reader).getAsJsonObject();
                } finally {
                    reader.close();
                }
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            loaded.put(data, d);
        }
        return d;
    }

    static JsonArray list(JsonObject d, String key) {
        JsonElement e = d.get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    /** The member's chosen textbooks, subjectId -> textbookId (first those of the data's "choices"). */
    static synchronized JsonObject choices(JsonObject d, JsonObject member) {
        if (!member.has("trainTextbooks")) {
            JsonObject chosen = new JsonObject();
            for (JsonElement e : list(d, "choices")) {
                JsonObject c = e.getAsJsonObject();
                if (Call.str(c, "memberId").equals(Call.str(member, "memberId"))) {
                    chosen.addProperty(Call.str(c, "subjectId"), Call.str(c, "textbookId"));
                }
            }
            member.add("trainTextbooks", chosen);
        }
        return member.getAsJsonObject("trainTextbooks");
    }

    /** The textbook the member chose for the subject, or null. */
    static JsonObject chosenTextbook(JsonObject d, JsonObject member, String subjectId) {
        String id = Call.str(choices(d, member), subjectId);
        JsonObject book = StubData.find(list(d, "textbooks"), "textbookId", id);
        if (book == null) {
            return null;
        }
        JsonObject t = book.deepCopy();
        t.addProperty("selected", true);
        return t;
    }

    static JsonObject subjectOf(JsonObject d, JsonObject member, JsonObject subject) {
        JsonObject s = subject.deepCopy();
        String subjectId = Call.str(subject, "subjectId");
        // a subject without textbooks can't be trained yet; the count is what the member has done
        s.addProperty("available", StubData.find(list(d, "textbooks"), "subjectId", subjectId) != null);
        int done = 0;
        for (JsonElement e : list(d, "exercises")) {
            JsonObject x = e.getAsJsonObject();
            if (Call.str(x, "memberId").equals(Call.str(member, "memberId")) && Call.str(x, "subjectId").equals(subjectId)) {
                done += x.get("questionCount").getAsInt();
            }
        }
        s.addProperty("questionCount", String.valueOf(done));
        JsonObject book = chosenTextbook(d, member, Call.str(subject, "subjectId"));
        if (book != null) {
            s.add("textbook", book);
        }
        return s;
    }

    /** The member's records of one textbook, newest first. */
    static JsonArray exercises(JsonObject d, JsonObject member, String textbookId) {
        JsonArray out = new JsonArray();
        for (JsonElement e : list(d, "exercises")) {
            JsonObject x = e.getAsJsonObject();
            if (Call.str(x, "memberId").equals(Call.str(member, "memberId")) && Call.str(x, "textbookId").equals(textbookId)) {
                out.add(x);
            }
        }
        return out;
    }

    static String percent(int right, int count) {
        return count == 0 ? "0" : String.valueOf(right * 100 / count);
    }

    static final long DAY = 24L * 60 * 60 * 1000;

    /** The member's homework with its times, from the days in the data. */
    static JsonObject homework(JsonObject d, JsonObject member, String id) {
        for (JsonElement e : list(d, "homeworks")) {
            JsonObject h = e.getAsJsonObject();
            if (Call.str(h, "id").equals(id) && Call.str(h, "memberId").equals(Call.str(member, "memberId"))) {
                long now = System.currentTimeMillis();
                JsonObject w = h.deepCopy();
                w.remove("memberId");
                w.remove("lessons");
                long end = now + (long) (h.get("endInDays").getAsDouble() * DAY);
                w.remove("endInDays");
                w.addProperty("endTime", end);
                w.addProperty("endTimeStr", new java.text.SimpleDateFormat("MM-dd HH:mm").format(new java.util.Date(end)));
                w.addProperty("currentTime", now);
                w.addProperty("isDeadline", end <= now);
                if (h.has("completedInDays")) {
                    w.addProperty("completeTime", now + (long) (h.get("completedInDays").getAsDouble() * DAY));
                    w.remove("completedInDays");
                }
                w.addProperty("totalLesson", list(h, "lessons").size());
                // the teacher's annotations of the answers: the answer page links to them
                StringBuilder labels = new StringBuilder();
                for (JsonElement l : list(d, "labels")) {
                    if (Call.str(l.getAsJsonObject(), "homeworkId").equals(id)) {
                        labels.append(labels.length() == 0 ? "" : ",").append(Call.str(l.getAsJsonObject(), "labelId"));
                    }
                }
                w.addProperty("subjectiveLabelStatus", labels.length() > 0 ? "1" : "0");
                w.addProperty("subjectiveLabelTotalNum", labels.length() == 0 ? 0 : labels.toString().split(",").length);
                w.addProperty("homeworkUrl", Call.str(h, "homeworkUrl") + "?homeworkId=" + id + "&labelIds=" + labels);
                return w;
            }
        }
        throw new Refusal("HOMEWORK_NOT_FOUND", "作业不存在");
    }

    /** The member's listening records of a paper (the data holds them oldest first): count, last grade and attempt. */
    static JsonObject lastGrade(JsonObject d, JsonObject member, String testPaperId) {
        JsonObject g = new JsonObject();
        g.addProperty("testPaperId", testPaperId);
        int count = 0;
        for (JsonElement e : list(d, "listenRecords")) {
            JsonObject r = e.getAsJsonObject();
            if (Call.str(r, "memberId").equals(Call.str(member, "memberId")) && Call.str(r, "testPaperId").equals(testPaperId)) {
                count++;
                g.addProperty("lastGrade", Call.str(r, "grade"));
                g.addProperty("listenStudentId", Call.str(r, "listenStudentId"));
            }
        }
        g.addProperty("challengeCount", String.valueOf(count));
        return g;
    }

    /** One page (pageCurrent from 1, pageSize) of the rows under key, with currentPage and totalPages. */
    static JsonObject paged(JsonArray rows, JsonObject q, String key) {
        int size = Call.str(q, "pageSize").length() > 0 ? Integer.parseInt(Call.str(q, "pageSize")) : 15;
        int current = Call.str(q, "pageCurrent").length() > 0 ? Integer.parseInt(Call.str(q, "pageCurrent")) : 1;
        JsonArray page = new JsonArray();
        for (int i = (current - 1) * size; i < Math.min(rows.size(), current * size); i++) {
            page.add(rows.get(i));
        }
        JsonObject out = new JsonObject();
        out.addProperty("currentPage", current);
        out.addProperty("totalPages", Math.max(1, (rows.size() + size - 1) / size));
        out.add(key, page);
        return out;
    }

    /** The daily sentence of a day (days ago): the one published last on or before it. */
    static JsonObject sentenceOf(JsonObject d, int daysAgo) {
        JsonObject found = null;
        for (JsonElement e : list(d, "sentences")) {
            JsonObject s = e.getAsJsonObject();
            int published = s.get("daysAgo").getAsInt();
            if (published >= daysAgo && (found == null || published < found.get("daysAgo").getAsInt())) {
                found = s;
            }
        }
        return found;
    }

    /** A file path of the data as the URL the app fetches it by; a full URL stays. */
    static String absolute(String uri) {
        return uri.length() == 0 || uri.contains("://") ? uri : StubServer.baseUrl() + uri;
    }

    /** One speaking practice as the history lists it: its sentence, day, recording and score. */
    static JsonObject practiceOf(JsonObject d, JsonObject p) {
        JsonObject row = StubData.find(list(d, "sentences"), "sentenceId", Call.str(p, "sentenceId")).deepCopy();
        row.remove("daysAgo");
        row.addProperty("audioUri", absolute(Call.str(row, "audioUri")));
        java.text.SimpleDateFormat iso = new java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        iso.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
        row.addProperty("practiceDate", iso.format(new java.util.Date(System.currentTimeMillis() - p.get("daysAgo").getAsInt() * DAY)));
        row.addProperty("recordUri", absolute(Call.str(p, "recordUri")));
        row.addProperty("score", p.get("score").getAsInt());
        return row;
    }

    /** The member's growth-map textbooks, "termId/subjectId" -> bookId (first those of the data's "growBooks"), and "term" saved last. */
    static synchronized JsonObject growBooks(JsonObject d, JsonObject member) {
        if (!member.has("growBooks")) {
            JsonObject chosen = new JsonObject();
            for (JsonElement e : list(d, "growBooks")) {
                JsonObject c = e.getAsJsonObject();
                if (Call.str(c, "memberId").equals(Call.str(member, "memberId"))) {
                    chosen.addProperty(Call.str(c, "termId") + "/" + Call.str(c, "subjectId"), Call.str(c, "bookId"));
                }
            }
            member.add("growBooks", chosen);
        }
        return member.getAsJsonObject("growBooks");
    }

    /** Stars (0..3) of the member's best challenge of a section, and whether there was one (stars[1] = 1). */
    static int[] stars(JsonObject d, JsonObject member, String sectionId) {
        int[] s = {0, 0};
        for (JsonElement e : list(d, "exercises")) {
            JsonObject x = e.getAsJsonObject();
            if (Call.str(x, "memberId").equals(Call.str(member, "memberId")) && Call.str(x, "sectionId").equals(sectionId)) {
                s[0] = Math.max(s[0], x.get("rightCount").getAsInt() * 3 / Math.max(1, x.get("questionCount").getAsInt()));
                s[1] = 1;
            }
        }
        return s;
    }

    /** The member's challenges of the sections of a chapter (chapterId) or of one section (sectionId): count, questions, right, last rate. */
    static int[] challenges(JsonObject d, JsonObject member, String key, String id) {
        int[] c = {0, 0, 0, 0};
        for (JsonElement e : list(d, "exercises")) {
            JsonObject x = e.getAsJsonObject();
            if (Call.str(x, "memberId").equals(Call.str(member, "memberId")) && Call.str(x, key).equals(id)) {
                c[0]++;
                c[1] += x.get("questionCount").getAsInt();
                c[2] += x.get("rightCount").getAsInt();
                c[3] = Integer.parseInt(percent(x.get("rightCount").getAsInt(), x.get("questionCount").getAsInt()));
            }
        }
        return c;
    }

    static JsonObject aboutBook(JsonObject book) {
        JsonObject about = new JsonObject();
        about.addProperty("termId", Integer.parseInt(Call.str(book, "termId")));
        about.addProperty("subjectId", Integer.parseInt(Call.str(book, "subjectId")));
        about.addProperty("textbookVersionId", Integer.parseInt(Call.str(book, "textbookId")));
        return about;
    }

    /** The chapter that holds a section. */
    static JsonObject chapterOfSection(JsonObject d, String sectionId) {
        for (JsonElement e : list(d, "chapters")) {
            if (StubData.find(list(e.getAsJsonObject(), "sections"), "sectionId", sectionId) != null) {
                return e.getAsJsonObject();
            }
        }
        throw new Refusal("SECTION_NOT_FOUND", "小节不存在");
    }

    /** Days in a row, ending today or yesterday, on which the member practised speaking. */
    static int streak(JsonObject d, JsonObject member, boolean[] today) {
        java.util.Set<Integer> days = new java.util.HashSet<Integer>();
        for (JsonElement e : list(d, "speakPractice")) {
            if (Call.str(e.getAsJsonObject(), "memberId").equals(Call.str(member, "memberId"))) {
                days.add(e.getAsJsonObject().get("daysAgo").getAsInt());
            }
        }
        today[0] = days.contains(0);
        int from = today[0] ? 0 : 1;
        int n = 0;
        while (days.contains(from + n)) {
            n++;
        }
        return n;
    }

    /** The audio file of a listening paper's part or question with this access token, or null. */
    static String listenAudio(JsonObject d, String token) {
        for (JsonElement p : list(d, "listenPapers")) {
            for (JsonElement e : list(p.getAsJsonObject(), "listenTypes")) {
                JsonObject t = e.getAsJsonObject();
                if (token.equals(Call.str(t, "accessToken"))) {
                    return Call.str(t, "audio");
                }
                JsonObject q = StubData.find(list(t, "questions"), "accessToken", token);
                if (q != null) {
                    return Call.str(q, "audio");
                }
            }
        }
        return null;
    }

    static void register(Map<String, Handler> codes, Map<String, Handler> methods) {
        methods.put("tai.ListenStudentFacade.getListenIndex", new Handler() {
            @Override
            public JsonElement handle(Call call) {
                JsonObject m = call.member("memberId");
                int count = 0;
                int questions = 0;
                int right = 0;
                double scores = 0;
                for (JsonElement e : list(of(call.data), "listenRecords")) {
                    JsonObject r = e.getAsJsonObject();
                    if (Call.str(r, "memberId").equals(Call.str(m, "memberId"))) {
                        count++;
                        questions += r.get("questionCount").getAsInt();
                        right += r.get("rightCount").getAsInt();
                        scores += r.get("score").getAsDouble();
                    }
                }
                JsonObject index = new JsonObject();
                index.addProperty("challengeCount", String.valueOf(count));
                index.addProperty("questionCount", String.valueOf(questions));
                index.addProperty("rightCount", String.valueOf(right));
                index.addProperty("scoreRateAvg", count == 0 ? "-1" : String.valueOf(Math.round(scores * 100 / count) / 100.0));
                return index;
            }
        });
        methods.put("tai.DailySpeakStudentFacade.queryContinuousDays", new Handler() {
            @Override
            public JsonElement handle(Call call) {
                boolean[] today = new boolean[1];
                int days = streak(of(call.data), call.member("memberId"), today);
                JsonObject speak = new JsonObject();
                speak.addProperty("continuousDays", days);
                speak.addProperty("continuousPracticeDays", days);
                speak.addProperty("isPracticeToday", today[0]);
                return speak;
            }
        });
        methods.put("tai.ListenStudentFacade.getListenTestPaperList", new Handler() {
            @Override
            public JsonElement handle(Call call) {
                JsonObject m = call.member("memberId");
                JsonObject d = of(call.data);
                JsonObject q = call.obj("pageListenTestDTO");
                JsonArray papers = new JsonArray();
                JsonArray recommended = new JsonArray();
                for (JsonElement e : list(d, "listenPapers")) {
                    JsonObject p = e.getAsJsonObject();
                    if (Call.str(p, "bizType").equals(Call.str(q, "bizType"))) {
                        JsonObject row = lastGrade(d, m, Call.str(p, "testPaperId"));
                        row.addProperty("name", Call.str(p, "name"));
                        row.addProperty("bizType", Call.str(p, "bizType"));
                        (p.has("recommend") ? recommended : papers).add(row);
                    }
                }
                JsonObject page = paged(papers, q, "testPaperList");
                // the recommended papers follow the last page
                if (page.get("currentPage").getAsInt() >= page.get("totalPages").getAsInt()) {
                    page.add("recommendList", recommended);
                }
                return page;
            }
        });
        methods.put("tai.ListenStudentFacade.getLastListenGrade", new Handler() {
            @Override
            public JsonElement handle(Call call) {
                return lastGrade(of(call.data), call.member("memberId"), call.str("testPaperId"));
            }
        });
        methods.put("tai.ListenStudentFacade.getListenStudentRecordList", new Handler() {
            @Override
            public JsonElement handle(Call call) {
                JsonObject m = call.member("memberId");
                JsonObject d = of(call.data);
                JsonArray all = list(d, "listenRecords");
                JsonArray records = new JsonArray();
                for (int i = all.size() - 1; i >= 0; i--) {
                    JsonObject r = all.get(i).getAsJsonObject();
                    if (Call.str(r, "memberId").equals(Call.str(m, "memberId"))) {
                        JsonObject row = new JsonObject();
                        for (String key : new String[]{"listenStudentId", "bizType", "title", "grade", "practiceDate"}) {
                            row.addProperty(key, Call.str(r, key));
                        }
                        row.addProperty("totalScore", Call.str(StubData.find(list(d, "listenPapers"), "testPaperId", Call.str(r, "testPaperId")), "totalScore"));
                        records.add(row);
                    }
                }
                return paged(records, call.obj("page"), "resultList");
            }
        });
        methods.put("tai.ListenStudentFacade.getListenAudioInfoV2", new Handler() {
            @Override
            public JsonElement handle(Call call) {
                JsonObject p = StubData.find(list(of(call.data), "listenPapers"), "testPaperId", call.str("testPaperId"));
                if (p == null) {
                    throw new Refusal("PAPER_NOT_FOUND", "试卷不存在");
                }
                JsonObject paper = new JsonObject();
                for (String key : new String[]{"testPaperId", "bizType", "name"}) {
                    paper.addProperty(key, Call.str(p, key));
                }
                // each listening part with its questions, every audio by the access token that plays it
                JsonArray types = new JsonArray();
                for (JsonElement e : list(p, "listenTypes")) {
                    JsonObject t = e.getAsJsonObject().deepCopy();
                    t.remove("audio");
                    JsonArray questions = new JsonArray();
                    for (JsonElement q : list(t, "questions")) {
                        JsonObject question = q.getAsJsonObject().deepCopy();
                        question.remove("audio");
                        questions.add(question);
                    }
                    t.remove("questions");
                    t.add("listenUnitQuestionDTOs", questions);
                    types.add(t);
                }
                paper.add("listenTypeDTOs", types);
                return paper;
            }
        });
        final Handler securePlayInfo = methods.get("streamService.StreamRouteFacade.getSecurePlayInfo");
        methods.put("streamService.StreamRouteFacade.getSecurePlayInfo", new Handler() {
            @Override
            public JsonElement handle(Call call) {
                String token = Call.str(call.obj("getPlayInfoRequest"), "accessToken");
                String audio = token.length() > 0 ? listenAudio(of(call.data), token) : null;
                if (audio == null) {
                    if (securePlayInfo == null) {
                        throw new Refusal("023", "播放凭证无效");
                    }
                    return securePlayInfo.handle(call);
                }
                // the app reads a JSON list of play sources from this string: the paper audio's HLS list
                JsonObject source = new JsonObject();
                JsonArray urls = new JsonArray();
                urls.add(absolute(audio));
                source.add("urls", urls);
                source.addProperty("arc_urls", absolute(audio));
                source.addProperty("player_type", "KKL");
                JsonArray sources = new JsonArray();
                sources.add(source);
                return new JsonPrimitive(sources.toString());
            }
        });
        methods.put("tai.DailySpeakStudentFacade.queryTodaySentence", new Handler() {
            @Override
            public JsonElement handle(Call call) {
                JsonObject m = call.member("memberId");
                JsonObject d = of(call.data);
                JsonObject today = sentenceOf(d, 0);
                if (today == null) {
                    return null;
                }
                JsonObject s = today.deepCopy();
                s.remove("daysAgo");
                s.addProperty("audioUri", absolute(Call.str(s, "audioUri")));
                s.addProperty("memberId", m.get("memberId").getAsInt());
                s.addProperty("practiceDate", new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date()));
                // the member's latest recording of it today (the practices are kept newest first)
                for (JsonElement e : list(d, "speakPractice")) {
                    JsonObject p = e.getAsJsonObject();
                    if (Call.str(p, "memberId").equals(Call.str(m, "memberId")) && p.get("daysAgo").getAsInt() == 0
                            && Call.str(p, "sentenceId").equals(Call.str(s, "sentenceId"))) {
                        s.addProperty("recordUri", absolute(Call.str(p, "recordUri")));
                        s.addProperty("score", p.get("score").getAsInt());
                        break;
                    }
                }
                return s;
            }
        });
        methods.put("tai.DailySpeakStudentFacade.queryPracticeRankSchool", new Handler() {
            @Override
            public JsonElement handle(Call call) {
                JsonObject m = call.member("memberId");
                JsonObject d = of(call.data);
                // today's best score of each member of the member's school
                Map<String, Integer> best = new java.util.LinkedHashMap<String, Integer>();
                for (JsonElement e : list(d, "speakPractice")) {
                    JsonObject p = e.getAsJsonObject();
                    JsonObject who = call.data.memberById(Call.str(p, "memberId"));
                    if (p.get("daysAgo").getAsInt() == 0 && who != null && Call.str(who, "schoolId").equals(Call.str(m, "schoolId"))) {
                        Integer before = best.get(Call.str(p, "memberId"));
                        best.put(Call.str(p, "memberId"), Math.max(before == null ? 0 : before, p.get("score").getAsInt()));
                    }
                }
                java.util.List<Map.Entry<String, Integer>> ranked = new java.util.ArrayList<Map.Entry<String, Integer>>(best.entrySet());
                java.util.Collections.sort(ranked, new java.util.Comparator<Map.Entry<String, Integer>>() {
                    @Override
                    public int compare(Map.Entry<String, Integer> a, Map.Entry<String, Integer> b) {
                        return b.getValue() - a.getValue();
                    }
                });
                int topN = call.str("topN").length() > 0 ? Integer.parseInt(call.str("topN")) : ranked.size();
                JsonObject rank = new JsonObject();
                JsonArray top = new JsonArray();
                rank.addProperty("selfRank", 0);
                for (int i = 0; i < ranked.size(); i++) {
                    JsonObject who = call.data.memberById(ranked.get(i).getKey());
                    if (ranked.get(i).getKey().equals(Call.str(m, "memberId"))) {
                        rank.addProperty("selfRank", i + 1);
                    }
                    if (i < topN) {
                        JsonObject row = new JsonObject();
                        row.addProperty("memberId", who.get("memberId").getAsInt());
                        row.addProperty("nickName", Call.str(who, "nickName"));
                        row.addProperty("gender", Call.str(who, "sex"));
                        row.addProperty("gradeName", Call.str(who, "grade") + "年级");
                        row.addProperty("className", Call.str(who, "memClass") + "班");
                        row.addProperty("headUrl", Call.str(who, "headUrl"));
                        row.addProperty("rank", i + 1);
                        row.addProperty("score", ranked.get(i).getValue());
                        top.add(row);
                    }
                }
                rank.addProperty("totalItems", ranked.size());
                rank.add("top3List", top);
                return rank;
            }
        });
        methods.put("tai.DailySpeakStudentFacade.addPracticeRecord", new Handler() {
            @Override
            public JsonElement handle(Call call) {
                JsonObject m = call.member("memberId");
                JsonObject d = of(call.data);
                boolean[] before = new boolean[1];
                streak(d, m, before);
                JsonArray practices = new JsonArray();
                for (JsonElement e : call.params.getAsJsonArray("recordDTOs")) {
                    JsonObject r = e.getAsJsonObject();
                    if (StubData.find(list(d, "sentences"), "sentenceId", Call.str(r, "sentenceId")) == null) {
                        throw new Refusal("SENTENCE_NOT_FOUND", "句子不存在");
                    }
                    // a batch sent again (the app retries failed uploads) is kept once
                    if (StubData.find(list(d, "speakPractice"), "clientKey", Call.str(r, "clientKey")) != null) {
                        continue;
                    }
                    JsonObject p = new JsonObject();
                    p.addProperty("memberId", Call.str(m, "memberId"));
                    p.addProperty("daysAgo", 0);
                    p.addProperty("sentenceId", Call.str(r, "sentenceId"));
                    p.addProperty("score", Integer.parseInt(Call.str(r, "score")));
                    p.addProperty("recordUri", Call.str(r, "recordUri"));
                    p.addProperty("clientKey", Call.str(r, "clientKey"));
                    practices.add(p);
                }
                synchronized (d) {
                    practices.addAll(list(d, "speakPractice"));
                    d.add("speakPractice", practices);
                }
                // isPracticeToday: whether today had a practice before this one (the app greets the first)
                JsonObject speak = new JsonObject();
                speak.addProperty("continuousDays", streak(d, m, new boolean[1]));
                speak.addProperty("isPracticeToday", before[0]);
                return speak;
            }
        });
        methods.put("tai.DailySpeakStudentFacade.queryPracticeHistory", new Handler() {
            @Override
            public JsonElement handle(Call call) {
                JsonObject m = call.member("memberId");
                JsonObject d = of(call.data);
                JsonArray rows = new JsonArray();
                for (JsonElement e : list(d, "speakPractice")) {
                    if (Call.str(e.getAsJsonObject(), "memberId").equals(Call.str(m, "memberId"))) {
                        rows.add(practiceOf(d, e.getAsJsonObject()));
                    }
                }
                JsonObject q = new JsonObject();
                q.addProperty("pageCurrent", call.str("pageIndex"));
                q.addProperty("pageSize", call.str("pageSize"));
                return paged(rows, q, "resultList");
            }
        });
        methods.put("tai.StudentBookFacade.queryTextBookList", new Handler() {
            @Override
            public JsonElement handle(Call call) {
                JsonObject m = call.member("memberId");
                JsonObject d = of(call.data);
                JsonObject chosen = growBooks(d, m);
                JsonArray terms = new JsonArray();
                // the term the member saved textbooks of last, else the first that has one
                boolean termChosen = false;
                for (JsonElement t : list(d, "terms")) {
                    String termId = Call.str(t.getAsJsonObject(), "termId");
                    JsonObject term = t.getAsJsonObject().deepCopy();
                    JsonArray subjects = new JsonArray();
                    boolean anyBook = false;
                    for (JsonElement su : list(d, "subjects")) {
                        String subjectId = Call.str(su.getAsJsonObject(), "subjectId");
                        JsonArray books = new JsonArray();
                        for (JsonElement b : list(d, "textbooks")) {
                            JsonObject book = b.getAsJsonObject();
                            if (Call.str(book, "termId").equals(termId) && Call.str(book, "subjectId").equals(subjectId)) {
                                JsonObject v = new JsonObject();
                                v.addProperty("bookId", Call.str(book, "textbookId"));
                                v.addProperty("bookName", Call.str(book, "textbookName"));
                                v.addProperty("bookUrl", "");
                                v.addProperty("bookSelected", Call.str(book, "textbookId").equals(Call.str(chosen, termId + "/" + subjectId)));
                                anyBook |= v.get("bookSelected").getAsBoolean();
                                books.add(v);
                            }
                        }
                        if (books.size() > 0) {
                            JsonObject subject = new JsonObject();
                            subject.addProperty("subjectId", subjectId);
                            subject.addProperty("subjectName", Call.str(su.getAsJsonObject(), "subjectName"));
                            subject.addProperty("subjectSelected", Call.str(chosen, termId + "/" + subjectId).length() > 0);
                            subject.add("textbookVersionDTOs", books);
                            subjects.add(subject);
                        }
                    }
                    // the first term the member chose a textbook of is the one the map shows
                    boolean selected = chosen.has("term") ? termId.equals(Call.str(chosen, "term")) : anyBook && !termChosen;
                    term.addProperty("termSelected", selected);
                    termChosen |= selected;
                    term.add("subjectDTOs", subjects);
                    terms.add(term);
                }
                return terms;
            }
        });
        methods.put("tai.StudentBookFacade.save", new Handler() {
            @Override
            public JsonElement handle(Call call) {
                JsonObject m = call.member("memberId");
                JsonObject d = of(call.data);
                JsonObject chosen = growBooks(d, m);
                for (JsonElement e : call.params.getAsJsonArray("studentBookDTOs")) {
                    JsonObject b = e.getAsJsonObject();
                    JsonObject book = StubData.find(list(d, "textbooks"), "textbookId", Call.str(b, "bookId"));
                    if (book == null || !Call.str(book, "termId").equals(Call.str(b, "termId"))
                            || !Call.str(book, "subjectId").equals(Call.str(b, "subjectId"))) {
                        throw new Refusal("TEXTBOOK_NOT_FOUND", "教材不存在");
                    }
                    synchronized (LearningService.class) {
                        chosen.addProperty(Call.str(b, "termId") + "/" + Call.str(b, "subjectId"), Call.str(b, "bookId"));
                        chosen.addProperty("term", Call.str(b, "termId"));
                    }
                }
                return null;
            }
        });
        methods.put("tai.ChapterFacade.getMapDetail", new Handler() {
            @Override
            public JsonElement handle(Call call) {
                JsonObject m = call.member("memberId");
                JsonObject d = of(call.data);
                JsonObject q = call.obj("paramDTO");
                String bookId = Call.str(q, "bookId").length() > 0 ? Call.str(q, "bookId")
                        : Call.str(growBooks(d, m), Call.str(q, "termId") + "/" + Call.str(q, "subjectId"));
                JsonArray chapters = new JsonArray();
                for (JsonElement e : list(d, "chapters")) {
                    JsonObject c = e.getAsJsonObject();
                    if (!Call.str(c, "textbookId").equals(bookId)) {
                        continue;
                    }
                    JsonObject chapter = new JsonObject();
                    chapter.addProperty("chapterId", Call.str(c, "chapterId"));
                    chapter.addProperty("chapterName", Call.str(c, "chapterName"));
                    JsonArray sections = new JsonArray();
                    for (JsonElement se : list(c, "sections")) {
                        JsonObject section = new JsonObject();
                        section.addProperty("sectionId", Call.str(se.getAsJsonObject(), "sectionId"));
                        section.addProperty("sectionName", Call.str(se.getAsJsonObject(), "sectionName"));
                        int[] stars = stars(d, m, Call.str(se.getAsJsonObject(), "sectionId"));
                        section.addProperty("starNO", stars[0]);
                        section.addProperty("hasStudy", stars[1] == 1);
                        section.addProperty("light", stars[1] == 1);
                        sections.add(section);
                    }
                    chapter.add("sectionList", sections);
                    chapters.add(chapter);
                }
                JsonObject map = new JsonObject();
                map.addProperty("backgroundUrl", absolute(Call.str(d, "mapBackground")));
                map.addProperty("maxStarNO", 3);
                map.add("chapterList", chapters);
                return map;
            }
        });
        methods.put("tai.ChapterFacade.getChapterDetail", new Handler() {
            @Override
            public JsonElement handle(Call call) {
                JsonObject m = call.requireLogin();
                JsonObject d = of(call.data);
                JsonObject chapter = StubData.find(list(d, "chapters"), "chapterId", call.str("chapterId"));
                if (chapter == null) {
                    throw new Refusal("CHAPTER_NOT_FOUND", "章节不存在");
                }
                int[] c = challenges(d, m, "chapterId", call.str("chapterId"));
                JsonObject detail = new JsonObject();
                detail.add("aboutBook", aboutBook(StubData.find(list(d, "textbooks"), "textbookId", Call.str(chapter, "textbookId"))));
                JsonObject report = new JsonObject();
                report.addProperty("answerNO", c[1]);
                report.addProperty("rightNO", c[2]);
                report.addProperty("challenges", c[0]);
                report.addProperty("averageAccuracy", c[1] == 0 ? 0 : c[2] * 100.0 / c[1]);
                report.addProperty("classX", Call.str(m, "memClass"));
                detail.add("report", report);
                JsonObject exercise = new JsonObject();
                exercise.addProperty("questionNO", c[1]);
                exercise.addProperty("challenges", c[0]);
                exercise.addProperty("recentAccuracy", c[3]);
                exercise.addProperty("averageAccuracy", c[1] == 0 ? 0 : c[2] * 100.0 / c[1]);
                exercise.addProperty("classX", Call.str(m, "memClass"));
                detail.add("exercise", exercise);
                int lessons = 0;
                for (JsonElement se : list(chapter, "sections")) {
                    for (JsonElement l : list(d, "sectionLessons")) {
                        lessons += Call.str(l.getAsJsonObject(), "sectionId").equals(Call.str(se.getAsJsonObject(), "sectionId")) ? 1 : 0;
                    }
                }
                JsonObject lessonDetail = new JsonObject();
                lessonDetail.addProperty("totalLessonNO", lessons);
                lessonDetail.addProperty("completeLessonNO", 0);
                lessonDetail.addProperty("averageComplete", 0);
                lessonDetail.addProperty("completeTime", 0);
                detail.add("lessonDetail", lessonDetail);
                return detail;
            }
        });
        methods.put("tai.SectionFacade.getSectionDetail", new Handler() {
            @Override
            public JsonElement handle(Call call) {
                JsonObject m = call.requireLogin();
                JsonObject d = of(call.data);
                JsonObject chapter = chapterOfSection(d, call.str("sectionId"));
                int[] c = challenges(d, m, "sectionId", call.str("sectionId"));
                int[] stars = stars(d, m, call.str("sectionId"));
                JsonObject detail = new JsonObject();
                detail.add("aboutBook", aboutBook(StubData.find(list(d, "textbooks"), "textbookId", Call.str(chapter, "textbookId"))));
                detail.addProperty("challenges", c[0]);
                detail.addProperty("completeQuestionNO", c[1]);
                detail.addProperty("averageAccuracy", c[1] == 0 ? 0 : c[2] * 100 / c[1]);
                detail.addProperty("recentAccuracy", c[0] == 0 ? "" : String.valueOf(c[3]));
                detail.addProperty("starNO", stars[0]);
                detail.addProperty("maxStarNO", 3);
                // where the member stands and what the next star asks: all the section's lessons,
                // ten questions a star, and a third more of the questions right
                int lessons = 0;
                int watched = 0;
                for (JsonElement l : list(d, "sectionLessons")) {
                    if (Call.str(l.getAsJsonObject(), "sectionId").equals(call.str("sectionId"))) {
                        lessons++;
                        watched += l.getAsJsonObject().get("percentComplete").getAsInt() >= 100 ? 1 : 0;
                    }
                }
                JsonObject star = new JsonObject();
                star.addProperty("currentLessonNO", watched);
                star.addProperty("nextLessonNO", lessons);
                star.addProperty("currentExerciseQNO", c[1]);
                star.addProperty("nextExerciseQNO", 10 * Math.min(3, stars[0] + 1));
                star.addProperty("currentAccuracy", c[1] == 0 ? 0 : c[2] * 100 / c[1]);
                star.addProperty("nextAccuracy", (Math.min(3, stars[0] + 1) * 100 + 2) / 3);
                detail.add("starDetail", star);
                return detail;
            }
        });
        methods.put("tai.SectionFacade.listLesson", new Handler() {
            @Override
            public JsonElement handle(Call call) {
                call.requireLogin();
                JsonObject d = of(call.data);
                JsonObject q = call.obj("lessonListParamDTO");
                chapterOfSection(d, Call.str(q, "sectionId"));
                JsonArray lessons = new JsonArray();
                for (JsonElement l : list(d, "sectionLessons")) {
                    if (Call.str(l.getAsJsonObject(), "sectionId").equals(Call.str(q, "sectionId"))) {
                        JsonObject lesson = l.getAsJsonObject().deepCopy();
                        lesson.remove("sectionId");
                        lessons.add(lesson);
                    }
                }
                JsonObject page = new JsonObject();
                page.addProperty("pageCurrent", Call.str(q, "pageIndex"));
                page.addProperty("pageSize", Call.str(q, "pageSize"));
                JsonObject list = paged(lessons, page, "lessonList");
                list.addProperty("totalItems", lessons.size());
                list.addProperty("completeLesson", 0);
                return list;
            }
        });
        methods.put("tai.RecentlyLearnFacade.queryList", new Handler() {
            @Override
            public JsonElement handle(Call call) {
                JsonObject m = call.requireLogin();
                JsonObject d = of(call.data);
                // the sections the member challenged, latest first
                JsonArray recent = new JsonArray();
                JsonArray all = list(d, "exercises");
                for (int i = all.size() - 1; i >= 0; i--) {
                    JsonObject x = all.get(i).getAsJsonObject();
                    if (Call.str(x, "memberId").equals(Call.str(m, "memberId"))) {
                        JsonObject r = new JsonObject();
                        r.addProperty("sectionId", Long.parseLong(Call.str(x, "sectionId")));
                        r.addProperty("sectionTitle", Call.str(x, "title"));
                        r.addProperty("subjectName", Call.str(StubData.find(list(d, "subjects"), "subjectId", Call.str(x, "subjectId")), "subjectName"));
                        r.addProperty("recentlyLearnTime", Call.str(x, "practiceDate"));
                        recent.add(r);
                    }
                }
                return recent;
            }
        });
        methods.put("tai.HomeworkStudentFacade.getScreenList", new Handler() {
            @Override
            public JsonElement handle(Call call) {
                call.requireLogin();
                JsonObject d = of(call.data);
                JsonArray tags = new JsonArray();
                JsonObject subjects = new JsonObject();
                subjects.addProperty("tagName", "subjectId");
                JsonArray subjectList = list(d, "homeworkSubjects").deepCopy();
                subjectList.get(0).getAsJsonObject().addProperty("selected", true);
                subjects.add("tagStatusList", subjectList);
                tags.add(subjects);
                JsonObject deadline = new JsonObject();
                deadline.addProperty("tagName", "deadlineStatus");
                deadline.add("tagStatusList", list(d, "deadlineFilters"));
                tags.add(deadline);
                return tags;
            }
        });
        methods.put("tai.HomeworkStudentFacade.getPageScreenHomeworkListV2", new Handler() {
            @Override
            public JsonElement handle(Call call) {
                JsonObject m = call.requireLogin();
                JsonObject d = of(call.data);
                JsonObject q = call.obj("screenHomeworkReqDTO");
                boolean expired = "1".equals(Call.str(q, "deadlineStatus"));
                String subjectId = Call.str(q, "subjectId");
                int days = q.has("dayTillDeadline") ? q.get("dayTillDeadline").getAsInt() : -1;
                long now = System.currentTimeMillis();
                JsonArray page = new JsonArray();
                for (JsonElement e : list(d, "homeworks")) {
                    JsonObject h = e.getAsJsonObject();
                    if (!Call.str(h, "memberId").equals(Call.str(m, "memberId"))
                            || !("0".equals(subjectId) || Call.str(h, "subjectId").equals(subjectId))) {
                        continue;
                    }
                    JsonObject w = homework(d, m, Call.str(h, "id"));
                    long end = w.get("endTime").getAsLong();
                    // the tab splits by deadline; a day filter keeps those ending (or ended) within that many days
                    if (expired != (end <= now) || (days > 0 && Math.abs(end - now) > days * DAY)) {
                        continue;
                    }
                    page.add(w);
                }
                return page;
            }
        });
        methods.put("tai.HomeworkStudentFacade.refreshScreenHomework", new Handler() {
            @Override
            public JsonElement handle(Call call) {
                return homework(of(call.data), call.requireLogin(), call.str("homeworkId"));
            }
        });
        methods.put("tai.HomeworkStudentFacade.getQuestionHomeworkDetailV2", new Handler() {
            @Override
            public JsonElement handle(Call call) {
                JsonObject m = call.requireLogin();
                JsonObject d = of(call.data);
                JsonObject w = homework(d, m, call.str("id"));
                JsonObject h = StubData.find(list(d, "homeworks"), "id", call.str("id"));
                w.add("lessonDetailList", list(h, "lessons"));
                w.addProperty("totalPages", "1");
                w.addProperty("currentPage", "1");
                w.addProperty("homeworkStudentId", call.str("id") + Call.str(m, "memberId"));
                return w;
            }
        });
        methods.put("tai.HomeworkStudentFacade.getStudentHomeworkLessons", new Handler() {
            @Override
            public JsonElement handle(Call call) {
                JsonObject m = call.requireLogin();
                JsonObject d = of(call.data);
                homework(d, m, call.str("homeworkId"));
                JsonObject videos = new JsonObject();
                JsonArray lessons = list(StubData.find(list(d, "homeworks"), "id", call.str("homeworkId")), "lessons");
                videos.add("lessonDetailDTOList", lessons);
                videos.addProperty("totalSchedule", "0");
                return videos;
            }
        });
        methods.put("tai.HomeworkSubjectiveLabelFacade.getLabel", new Handler() {
            @Override
            public JsonElement handle(Call call) {
                JsonObject m = call.requireLogin();
                JsonObject d = of(call.data);
                JsonObject label = StubData.find(list(d, "labels"), "labelId", Call.str(call.obj("queryInDTO"), "labelId"));
                if (label == null) {
                    throw new Refusal("LABEL_NOT_FOUND", "批注不存在");
                }
                homework(d, m, Call.str(label, "homeworkId"));
                JsonObject out = label.deepCopy();
                out.remove("homeworkId");
                // the answer image as the server gives it, without the scheme (the page adds "http:")
                out.addProperty("thumbnailUrl", absolute(Call.str(label, "thumbnailUrl")).replaceFirst("^http:", ""));
                return out;
            }
        });
        methods.put("tai.TextbookFacade.querySubjects", new Handler() {
            @Override
            public JsonElement handle(Call call) {
                JsonObject m = call.requireLogin();
                JsonObject d = of(call.data);
                JsonArray subjects = new JsonArray();
                for (JsonElement e : list(d, "subjects")) {
                    subjects.add(subjectOf(d, m, e.getAsJsonObject()));
                }
                JsonObject home = new JsonObject();
                home.add("subjects", subjects);
                return home;
            }
        });
        methods.put("tai.TextbookFacade.querySubjectBook", new Handler() {
            @Override
            public JsonElement handle(Call call) {
                JsonObject m = call.requireLogin();
                JsonObject d = of(call.data);
                JsonObject subject = StubData.find(list(d, "subjects"), "subjectId", Call.str(call.obj("queryBooksReqDTO"), "subjectId"));
                if (subject == null) {
                    throw new Refusal("SUBJECT_NOT_FOUND", "没有这个科目");
                }
                return subjectOf(d, m, subject);
            }
        });
        methods.put("tai.TextbookFacade.queryBooksBySubjectId", new Handler() {
            @Override
            public JsonElement handle(Call call) {
                JsonObject m = call.requireLogin();
                JsonObject d = of(call.data);
                String subjectId = Call.str(call.obj("queryBooksReqDTO"), "subjectId");
                JsonObject subject = StubData.find(list(d, "subjects"), "subjectId", subjectId);
                if (subject == null) {
                    throw new Refusal("SUBJECT_NOT_FOUND", "没有这个科目");
                }
                JsonObject chosen = chosenTextbook(d, m, subjectId);
                JsonArray terms = new JsonArray();
                for (JsonElement t : list(d, "terms")) {
                    String termId = Call.str(t.getAsJsonObject(), "termId");
                    JsonArray books = new JsonArray();
                    for (JsonElement e : list(d, "textbooks")) {
                        JsonObject b = e.getAsJsonObject();
                        if (Call.str(b, "subjectId").equals(subjectId) && Call.str(b, "termId").equals(termId)) {
                            JsonObject book = b.deepCopy();
                            book.addProperty("selected", chosen != null && Call.str(chosen, "textbookId").equals(Call.str(b, "textbookId")));
                            books.add(book);
                        }
                    }
                    if (books.size() > 0) {
                        JsonObject term = t.getAsJsonObject().deepCopy();
                        term.addProperty("selected", chosen != null && Call.str(chosen, "termId").equals(termId));
                        term.add("textbooks", books);
                        terms.add(term);
                    }
                }
                JsonObject data = new JsonObject();
                data.addProperty("subjectId", subjectId);
                data.addProperty("subjectName", Call.str(subject, "subjectName"));
                data.add("terms", terms);
                return data;
            }
        });
        methods.put("tai.TextbookFacade.updateBook", new Handler() {
            @Override
            public JsonElement handle(Call call) {
                JsonObject m = call.requireLogin();
                JsonObject d = of(call.data);
                JsonObject req = call.obj("updateBookReqDTO");
                JsonObject book = StubData.find(list(d, "textbooks"), "textbookId", Call.str(req, "textbookId"));
                if (book == null || !Call.str(book, "subjectId").equals(Call.str(req, "subjectId"))
                        || !Call.str(book, "termId").equals(Call.str(req, "termId"))) {
                    throw new Refusal("TEXTBOOK_NOT_FOUND", "教材不存在");
                }
                JsonObject chosen = choices(d, m);
                synchronized (LearningService.class) {
                    chosen.addProperty(Call.str(req, "subjectId"), Call.str(book, "textbookId"));
                }
                return null;
            }
        });
        methods.put("tai.TextbookFacade.querySections", new Handler() {
            @Override
            public JsonElement handle(Call call) {
                JsonObject m = call.requireLogin();
                JsonObject d = of(call.data);
                JsonObject req = call.obj("querySectionsReqDTO");
                String textbookId = Call.str(req, "textbookId");
                JsonObject book = StubData.find(list(d, "textbooks"), "textbookId", textbookId);
                if (book == null) {
                    throw new Refusal("TEXTBOOK_NOT_FOUND", "教材不存在");
                }
                JsonArray chapters = new JsonArray();
                for (JsonElement e : list(d, "chapters")) {
                    if (Call.str(e.getAsJsonObject(), "textbookId").equals(textbookId)) {
                        JsonObject c = e.getAsJsonObject().deepCopy();
                        c.addProperty("available", "true");
                        chapters.add(c);
                    }
                }
                int count = 0;
                int right = 0;
                JsonArray done = exercises(d, m, textbookId);
                for (JsonElement e : done) {
                    count += e.getAsJsonObject().get("questionCount").getAsInt();
                    right += e.getAsJsonObject().get("rightCount").getAsInt();
                }
                JsonObject t = StubData.find(list(d, "terms"), "termId", Call.str(book, "termId"));
                JsonObject page = new JsonObject();
                page.addProperty("subjectId", Call.str(book, "subjectId"));
                page.addProperty("termId", Call.str(book, "termId"));
                page.addProperty("termName", t == null ? "" : Call.str(t, "termName") + " " + Call.str(book, "textbookName"));
                page.addProperty("textbookId", textbookId);
                page.addProperty("url", Call.str(d, "sectionPage"));
                page.addProperty("questionCount", String.valueOf(count));
                page.addProperty("rightCount", String.valueOf(right));
                page.addProperty("questionAccuracy", percent(right, count));
                page.addProperty("costTime", done.size() + "次");
                page.addProperty("isHaveChallenge", String.valueOf(done.size() > 0));
                page.add("chapters", chapters);
                return page;
            }
        });
        methods.put("tai.ExerciseFacade.getExerciseRecordList", new Handler() {
            @Override
            public JsonElement handle(Call call) {
                JsonObject m = call.requireLogin();
                JsonObject req = call.obj("pageExerciseDTO");
                JsonArray records = new JsonArray();
                for (JsonElement e : exercises(of(call.data), m, Call.str(req, "textbookId"))) {
                    JsonObject x = e.getAsJsonObject().deepCopy();
                    x.addProperty("rightRate", percent(x.get("rightCount").getAsInt(), x.get("questionCount").getAsInt()) + "%");
                    records.add(x);
                }
                return records;
            }
        });
        methods.put("qbank.IndexFacade.indexSummary", new Handler() {
            @Override
            public JsonElement handle(Call call) {
                JsonObject m = call.requireLogin();
                JsonObject d = of(call.data);
                JsonArray subjects = new JsonArray();
                int wrong = 0;
                int right = 0;
                for (JsonElement e : list(d, "mistakes")) {
                    JsonObject s = e.getAsJsonObject();
                    if (Call.str(s, "memberId").equals(Call.str(m, "memberId"))) {
                        JsonObject row = s.deepCopy();
                        row.remove("memberId");
                        subjects.add(row);
                        wrong += s.get("totalWrongCount").getAsInt();
                        right += s.get("thisWeekRightNum").getAsInt();
                    }
                }
                JsonObject task = d.getAsJsonObject("mistakeTask");
                JsonObject index = new JsonObject();
                index.addProperty("taskNum", task.get("taskNum").getAsInt());
                index.addProperty("rewardDiamondNum", task.get("rewardDiamondNum").getAsInt());
                index.addProperty("totalWrongNum", wrong);
                index.addProperty("totalRightNum", right);
                index.add("subjectWrongSummaryDTOList", subjects);
                return index;
            }
        });
        methods.put("oss.OssServiceFacade.getUploadUrl", new Handler() {
            @Override
            public JsonElement handle(Call call) {
                JsonObject m = call.requireLogin();
                if (call.str("appId").length() == 0 || call.str("label").length() == 0 || call.str("fileName").length() == 0) {
                    throw new Refusal("PARAM_ERROR", "参数错误");
                }
                String key = call.str("appId") + "/" + call.str("label") + "/" + Call.str(m, "memberId") + "/"
                        + java.util.UUID.randomUUID() + "-" + call.str("fileName");
                StubServer.uploads.put("/oss/" + key, new byte[0]);
                JsonObject signed = new JsonObject();
                signed.addProperty("url", StubServer.baseUrl() + "/oss/" + key);
                signed.addProperty("httpMethod", "PUT");
                JsonObject header = new JsonObject();
                header.addProperty("Content-Type", "image/jpeg");
                signed.add("header", header);
                signed.addProperty("ossKey", key);
                signed.addProperty("expiringDate", call.str("expiration"));
                return signed;
            }
        });
        methods.put("oss.OssServiceFacade.getDownloadUrl", new Handler() {
            @Override
            public JsonElement handle(Call call) {
                call.requireLogin();
                byte[] stored = StubServer.uploads.get("/oss/" + call.str("ossKey"));
                if (stored == null || stored.length == 0) {
                    throw new Refusal("OSS_NOT_FOUND", "文件不存在");
                }
                JsonObject signed = new JsonObject();
                signed.addProperty("url", StubServer.baseUrl() + "/oss/" + call.str("ossKey"));
                signed.addProperty("httpMethod", "GET");
                signed.addProperty("ossKey", call.str("ossKey"));
                signed.addProperty("expiringDate", call.str("expiration"));
                return signed;
            }
        });
    }
}
