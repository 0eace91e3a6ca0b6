// Stand-in for the app's server: the learning pages. The training home's subjects with the
// member's chosen textbooks, the textbooks of a subject by term, choosing one, the chapters and
// sections of a textbook with the member's challenge analysis, the member's challenge records,
// the mistake book's index and a subject's textbook; the member's homework (filters, the list by
// deadline tab, subject and days, one row, the detail with its lessons) and the teacher's
// annotations of an answer; the English hub's counters (listening challenges, speaking streak).
// Answered from learning.json of the data
// folder (a homework's deadline is given in days from now); a member's textbook choices are kept
// on the in-memory member, so every start begins from the shipped data.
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
    }
}
