// Stand-in for the app's server: the tests as the older test screens (TestAfterActivity,
// AnswerCardActivity, TestReportActivity, AnswerAnalysisActivity) read them, on the message codes
// CourseService serves. Each question also carries its content (the HTML of its question page in
// the data folder's static/); a scored test (14002 before the course, 14006 after a lesson) also
// gives the report: each question right or not, the time taken, the average score of the members
// who took it, the share of them the member beat on score and on time, and a suggestion by score;
// an analysis (14003, and 14007 of a lesson's test) also gives each question's type, content and
// right answer. The times and scores of one server start are kept in memory.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

class OldTestService {

    /** Per test key, per member id: {score in %, seconds taken} of the last answers, of one server start. */
    private static final Map<StubData, Map<String, Map<String, long[]>>> taken =
            new WeakHashMap<StubData, Map<String, Map<String, long[]>>>();

    static void register(Map<String, StubServer.Handler> codes, Map<String, StubServer.Handler> methods) {
        final StubServer.Handler lessonQuestions = codes.get("14005");
        codes.put("14005", new StubServer.Handler() {
            @Override
            public JsonElement handle(StubServer.Call call) {
                JsonObject data = lessonQuestions.handle(call).getAsJsonObject();
                withContent(data.getAsJsonArray("questionList"), lessonTest(call));
                return data;
            }
        });
        final StubServer.Handler beforeScored = codes.get("14002");
        codes.put("14002", new StubServer.Handler() {
            @Override
            public JsonElement handle(StubServer.Call call) {
                JsonObject course = CourseService.course(call, call.str("courseId"));
                JsonObject report = beforeScored.handle(call).getAsJsonObject();
                return report(call, report, course.getAsJsonArray("pretest"),
                        "before:" + StubServer.Call.str(course, "commodityId"), course);
            }
        });
        final StubServer.Handler lessonScored = codes.get("14006");
        codes.put("14006", new StubServer.Handler() {
            @Override
            public JsonElement handle(StubServer.Call call) {
                JsonObject report = lessonScored.handle(call).getAsJsonObject();
                return report(call, report, lessonTest(call), "lesson:" + call.str("lessonId"),
                        CourseService.courseOfLesson(call.data, call.str("lessonId")));
            }
        });
        final StubServer.Handler beforeAnalysis = codes.get("14003");
        codes.put("14003", new StubServer.Handler() {
            @Override
            public JsonElement handle(StubServer.Call call) {
                JsonObject data = beforeAnalysis.handle(call).getAsJsonObject();
                JsonObject course = CourseService.course(call, call.str("courseId"));
                withAnswers(data.getAsJsonArray("questionList"), course.getAsJsonArray("pretest"), null);
                return data;
            }
        });
        codes.put("14007", new StubServer.Handler() {
            @Override
            public JsonElement handle(StubServer.Call call) {
                String lessonId = call.str("lessonId");
                JsonObject course = CourseService.courseOfLesson(call.data, lessonId);
                JsonArray test = lessonTest(call);
                JsonObject data = CourseService.analysis(call, test, "lesson:" + lessonId, title(call, course));
                JsonObject lesson = StubData.find(course.getAsJsonArray("lessons"), "lessionId", lessonId);
                withAnswers(data.getAsJsonArray("questionList"), test, StubServer.Call.str(lesson, "title"));
                return data;
            }
        });
    }

    /** The test of the request's lesson; a lesson that no course holds is refused. */
    private static JsonArray lessonTest(StubServer.Call call) {
        String lessonId = call.str("lessonId");
        JsonObject course = CourseService.courseOfLesson(call.data, lessonId);
        if (course == null) {
            throw new StubServer.Refusal("LESSON_NOT_FOUND", "课时不存在");
        }
        JsonArray test = StubData.find(course.getAsJsonArray("lessons"), "lessionId", lessonId).getAsJsonArray("quiz");
        return test == null ? new JsonArray() : test;
    }

    /** Puts each question's page into the questions sent (matched by id). */
    private static void withContent(JsonArray questions, JsonArray test) {
        for (JsonElement e : questions) {
            JsonObject q = e.getAsJsonObject();
            JsonObject given = StubData.find(test, "id", StubServer.Call.str(q, "id"));
            q.addProperty("content", page(StubServer.Call.str(given, "questionUrl")));
        }
    }

    /** Adds type, content and right answer to the analysis rows, which follow the test's order. */
    private static void withAnswers(JsonArray rows, JsonArray test, String lessonTitle) {
        for (int i = 0; i < rows.size() && i < test.size(); i++) {
            JsonObject row = rows.get(i).getAsJsonObject();
            JsonObject q = test.get(i).getAsJsonObject();
            row.addProperty("qType", q.get("qType").getAsInt());
            row.addProperty("content", page(StubServer.Call.str(q, "questionUrl")));
            row.addProperty("correctAnswer", StubServer.Call.str(q, "answer"));
            if (lessonTitle != null) {
                row.addProperty("lessonTitle", lessonTitle);
            }
        }
    }

    /** The report of scored answers, from CourseService's score of them. */
    private static JsonObject report(StubServer.Call call, JsonObject report, JsonArray test, String key, JsonObject course) {
        String memberId = StubServer.Call.str(call.requireLogin(), "memberId");
        Map<String, String> given = new HashMap<String, String>();
        JsonElement answers = call.params.get("userAnswers");
        for (JsonElement e : answers != null && answers.isJsonArray() ? answers.getAsJsonArray() : new JsonArray()) {
            given.put(StubServer.Call.str(e.getAsJsonObject(), "questionId"), StubServer.Call.str(e.getAsJsonObject(), "answer"));
        }
        JsonArray results = new JsonArray();
        for (JsonElement e : test) {
            JsonObject q = e.getAsJsonObject();
            String answer = given.get(StubServer.Call.str(q, "id"));
            JsonObject result = new JsonObject();
            result.addProperty("questionId", StubServer.Call.str(q, "id"));
            result.addProperty("isCorrect", answer != null && sorted(answer).equals(sorted(StubServer.Call.str(q, "answer"))));
            results.add(result);
        }
        long score = Long.parseLong(StubServer.Call.str(report, "testAccuracy"));
        long seconds = Math.max(0, (parse(call.str("endTime")) - parse(call.str("startTime"))) / 1000);
        Map<String, long[]> all = takenOf(call.data, key);
        long sum = 0;
        int lowerScore = 0;
        int slower = 0;
        synchronized (all) {
            all.put(memberId, new long[]{score, seconds});
            for (Map.Entry<String, long[]> t : all.entrySet()) {
                sum += t.getValue()[0];
                if (!t.getKey().equals(memberId)) {
                    lowerScore += t.getValue()[0] < score ? 1 : 0;
                    slower += t.getValue()[1] > seconds ? 1 : 0;
                }
            }
            int others = all.size() - 1;
            report.addProperty("averageScore", String.valueOf(Math.round((double) sum / all.size())));
            report.addProperty("scoreBeatRate", (others == 0 ? 0 : lowerScore * 100 / others) + "%");
            report.addProperty("timeBeatRate", (others == 0 ? 0 : slower * 100 / others) + "%");
        }
        report.addProperty("userScore", String.valueOf(score));
        report.addProperty("userTime", seconds / 60 + "分" + seconds % 60 + "秒");
        report.addProperty("suggest", score == 100 ? "全部答对，继续保持！"
                : score >= 60 ? "还有答错的题，看看答案解析吧。" : "建议重新学习本课后再做一遍。");
        report.addProperty("courseTitle", title(call, course));
        report.add("answerResultList", results);
        return report;
    }

    private static synchronized Map<String, long[]> takenOf(StubData data, String key) {
        Map<String, Map<String, long[]>> byKey = taken.get(data);
        if (byKey == null) {
            byKey = new HashMap<String, Map<String, long[]>>();
            taken.put(data, byKey);
        }
        Map<String, long[]> byMember = byKey.get(key);
        if (byMember == null) {
            byMember = new HashMap<String, long[]>();
            byKey.put(key, byMember);
        }
        return byMember;
    }

    /** The course's name as the home tab lists it, else as courses.json names it. */
    private static String title(StubServer.Call call, JsonObject course) {
        if (course == null) {
            return "";
        }
        HomeService.HomeData home = HomeService.of(call.data);
        JsonObject listed = StubData.find(home.list(home.home, "courses"), "id", StubServer.Call.str(course, "commodityId"));
        return listed != null ? StubServer.Call.str(listed, "name") : StubServer.Call.str(course, "name");
    }

    /** The HTML of a question page under the data folder's static/, or "" when there is none. */
    private static String page(String url) {
        File file = new File(new File(StubData.defaultDataDir(), "static"), url);
        if (url.length() == 0 || url.contains("..") || !file.isFile()) {
            return "";
        }
        try {
            return new String(java.nio.file.Files.readAllBytes(file.toPath()), StubServer.UTF8);
        } catch (IOException e) {
            return "";
        }
    }

    private static long parse(String s) {
        try {
            return Long.parseLong(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String sorted(String answer) {
        char[] c = answer.trim().toUpperCase().toCharArray();
        java.util.Arrays.sort(c);
        return new String(c);
    }
}
