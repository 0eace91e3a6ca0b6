// Stand-in for the app's platform servers: the remote config (GET <conf host>/conf/Android/<package>,
// E17), answered from platform.json of the data folder (the whole list when the app's configVersion
// differs from the served one, else an empty increment), and the event tracker's report URL (a form
// POST of sn + log to the bare log host, E42/E43), whose events are kept per sn for this server start,
// and the tracker's remote settings (POST <remote conf host>/read/EWT/..., E45): the strategy params and
// the page black list that platform.json holds for the asking service line, and this server's clock;
// and the local log upload (multipart POST <log host>/app/uploadLogFile, E18): each log file taken is
// kept (its MD5 and size) under "uploadLogFile" with the tracker's events.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.Map;
import java.util.WeakHashMap;

class PlatformService {

    /** Events received per sn, for each server start (its StubData is the key). */
    private static final Map<StubData, JsonObject> received = new WeakHashMap<StubData, JsonObject>();

    static void register(Map<String, StubServer.Handler> codes, Map<String, StubServer.Handler> methods) {
        StubServer.paths.put("/conf", new StubServer.Handler() {
            @Override
            public JsonElement handle(StubServer.Call call) {
                JsonObject served;
                try {
                    served = StubData.read(StubData.defaultDataDir(), "platform").getAsJsonObject().getAsJsonObject("config");
                } catch (IOException e) {
                    throw new IllegalStateException(e);
                }
                int version = served.get("configVersion").getAsInt();
                boolean current = String.valueOf(version).equals(call.str("configVersion"));
                JsonObject data = new JsonObject();
                data.addProperty("configVersion", version);
                data.addProperty("appVersion", call.str("appVersion"));
                data.addProperty("channel", call.str("channel"));
                data.addProperty("platform", "Android");
                data.addProperty("namespace", call.name.substring(call.name.lastIndexOf('/') + 1));
                data.add("data", current ? new JsonArray() : served.getAsJsonArray("data"));
                data.addProperty("increment", current);
                JsonObject status = new JsonObject();
                status.addProperty("success", true);
                JsonObject reply = new JsonObject();
                reply.addProperty("code", 0);
                reply.add("data", data);
                reply.add("status", status);
                return reply;
            }
        });
        StubServer.paths.put("/read/EWT", new StubServer.Handler() {
            @Override
            public JsonElement handle(StubServer.Call call) {
                String read = call.name.substring(call.name.lastIndexOf("/read/EWT/") + "/read/EWT/".length());
                JsonArray list = new JsonArray();
                if (read.equals("nowTimestamp/v1")) {
                    JsonObject now = new JsonObject();
                    now.addProperty("unixTimeStamp", System.currentTimeMillis());
                    list.add(now);
                } else if (read.equals("getGlobalConf/v1") || read.equals("urlBlackList/v1")) {
                    JsonArray served;
                    try {
                        served = StubData.read(StubData.defaultDataDir(), "platform").getAsJsonObject()
                                .getAsJsonObject("moses").getAsJsonArray(read.substring(0, read.indexOf('/')));
                    } catch (IOException e) {
                        throw new IllegalStateException(e);
                    }
                    // the entries of the asking service line (product) and app type
                    for (JsonElement e : served) {
                        JsonObject entry = e.getAsJsonObject();
                        if (StubServer.Call.str(entry, "serviceLine").equals(call.str("serviceLine"))
                                && StubServer.Call.str(entry, "appType").equals(call.str("appType"))) {
                            list.add(entry);
                        }
                    }
                }
                JsonObject reply = new JsonObject();
                reply.addProperty("code", "0");
                reply.addProperty("message", "");
                reply.addProperty("success", true);
                reply.add("resultList", list);
                return reply;
            }
        });
        StubServer.paths.put("/app/uploadLogFile", new StubServer.Handler() {
            @Override
            public JsonElement handle(StubServer.Call call) {
                String file = call.str("contentData");
                String md5 = call.str("fileMd5");
                JsonObject reply = new JsonObject();
                if (!file.startsWith("<file:") || !md5.matches("[0-9a-fA-F]{32}")) {
                    reply.addProperty("status", false);
                    reply.addProperty("msg", "a log file (contentData) and its MD5 (fileMd5) are posted");
                    return reply;
                }
                JsonObject log = new JsonObject();
                log.addProperty("fileMd5", md5.toLowerCase());
                log.addProperty("size", Long.parseLong(file.replaceAll("[^0-9]", "")));
                JsonArray logs = received(call.data, "uploadLogFile");
                synchronized (logs) {
                    logs.add(log);
                }
                reply.addProperty("status", true);
                reply.addProperty("msg", "");
                return reply;
            }
        });
        StubServer.paths.put("/", new StubServer.Handler() {
            @Override
            public JsonElement handle(StubServer.Call call) {
                String sn = call.str("sn");
                JsonElement log;
                try {
                    log = JsonParser.parseString(call.str("log"));
                } catch (RuntimeException e) {
                    log = null;
                }
                if (sn.length() == 0 || log == null || log.isJsonNull() || !call.name.startsWith("POST")) {
                    JsonObject refusal = new JsonObject();
                    refusal.addProperty("code", 400);
                    refusal.addProperty("message", "sn and a JSON log are posted");
                    return refusal;
                }
                JsonArray events = received(call.data, sn);
                synchronized (events) {
                    if (log.isJsonArray()) {
                        events.addAll(log.getAsJsonArray());
                    } else {
                        events.add(log);
                    }
                }
                JsonObject reply = new JsonObject();
                reply.addProperty("code", 0);
                reply.addProperty("received", log.isJsonArray() ? log.getAsJsonArray().size() : 1);
                return reply;
            }
        });
    }

    /** The events posted under this sn since the server started. */
    static JsonArray received(StubData data, String sn) {
        synchronized (received) {
            JsonObject bySn = received.get(data);
            if (bySn == null) {
                bySn = new JsonObject();
                received.put(data, bySn);
            }
            if (!bySn.has(sn)) {
                bySn.add(sn, new JsonArray());
            }
            return bySn.getAsJsonArray(sn);
        }
    }
}
