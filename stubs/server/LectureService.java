// Stand-in for the app's server: recorded lectures (question videos), which the lecture player opens.
// A lecture's detail (tai.TeacherQuestionVideoFacade.getQVideoDetail, by qVideoId) and its play count
// (tai.StudentQuestionVideoFacade.addPlayTime, by questionVideoId). The lectures are those of
// lectures.json; a lecture's questionVideo names the path of its package's manifest among the files
// served from static/ of the data folder, and is answered as a URL on this server. Play counts are kept
// in memory for the start. A package (static/lecture/<id>/: main.json, operation, images, audio) names
// its files relative to its folder; its manifest (GET /lecture/<id>/maniFest.json) is main.json with
// those URLs made this server's, as the player's download takes only web addresses.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

import server.StubServer.Call;
import server.StubServer.Handler;
import server.StubServer.Refusal;

class LectureService {

    /** lectures.json of one server start, with the plays counted since (the StubData of that start is its key). */
    static class LectureData {
        final JsonArray lectures;
        final Map<String, Integer> plays = new HashMap<String, Integer>();

        LectureData(JsonArray lectures) {
            this.lectures = lectures;
        }
    }

    private static final Map<StubData, LectureData> loaded = new WeakHashMap<StubData, LectureData>();

    static synchronized LectureData of(StubData data) {
        LectureData d = loaded.get(data);
        if (d == null) {
            try {
                JsonElement lectures = read("lectures").get("lectures");
                d = new LectureData(lectures != null && lectures.isJsonArray() ? lectures.getAsJsonArray() : new JsonArray());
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

    /** A file's url relative to the package's folder, as a URL on this server. */
    private static void onThisServer(JsonObject file, String folder) {
        String url = Call.str(file, "url");
        if (!url.contains("://")) {
            file.addProperty("url", folder + url);
        }
    }

    static JsonObject lectureOf(LectureData d, String id) {
        JsonObject lecture = StubData.find(d.lectures, "id", id);
        if (id.length() == 0 || lecture == null) {
            throw new Refusal("QVIDEO_NOT_FOUND", "讲解视频不存在");
        }
        return lecture;
    }

    static void register(Map<String, Handler> codes, Map<String, Handler> methods) {
        StubServer.paths.put("/lecture", new Handler() {
            @Override
            public JsonElement handle(Call call) {
                String path = call.name.substring(call.name.indexOf(' ') + 1);
                File main = new File(new File(StubServer.staticDir(), path).getParentFile(), "main.json");
                if (!path.endsWith("/maniFest.json") || path.contains("..") || !main.isFile()) {
                    return StubServer.statusError("404", "讲解不存在");
                }
                try {
                    JsonObject manifest = JsonParser.parseString(new String(Files.readAllBytes(main.toPath()), StubServer.UTF8)).getAsJsonObject();
                    String folder = StubServer.baseUrl() + path.substring(0, path.lastIndexOf('/') + 1);
                    JsonObject display = manifest.getAsJsonObject("display");
                    onThisServer(manifest.getAsJsonObject("audio"), folder);
                    onThisServer(display.getAsJsonObject("operations"), folder);
                    for (JsonElement image : display.getAsJsonArray("images")) {
                        onThisServer(image.getAsJsonObject(), folder);
                    }
                    return manifest;
                } catch (IOException e) {
                    throw new IllegalStateException(e);
                }
            }
        });
        methods.put("tai.TeacherQuestionVideoFacade.getQVideoDetail", new Handler() {
            @Override
            public JsonElement handle(Call call) {
                LectureData d = of(call.data);
                JsonObject lecture;
                synchronized (d) {
                    lecture = lectureOf(d, call.str("qVideoId")).deepCopy();
                    Integer plays = d.plays.get(Call.str(lecture, "id"));
                    lecture.addProperty("playTime", lecture.get("playTime").getAsInt() + (plays == null ? 0 : plays));
                }
                // the package's manifest as a URL on this server, which also serves the package's files
                String path = Call.str(lecture, "questionVideo");
                if (path.startsWith("/") && StubServer.baseUrl() != null) {
                    lecture.addProperty("questionVideo", StubServer.baseUrl() + path);
                }
                return lecture;
            }
        });
        methods.put("tai.StudentQuestionVideoFacade.addPlayTime", new Handler() {
            @Override
            public JsonElement handle(Call call) {
                LectureData d = of(call.data);
                synchronized (d) {
                    String id = Call.str(lectureOf(d, call.str("questionVideoId")), "id");
                    Integer plays = d.plays.get(id);
                    d.plays.put(id, plays == null ? 1 : plays + 1);
                    return new JsonPrimitive(d.plays.get(id));
                }
            }
        });
    }
}
