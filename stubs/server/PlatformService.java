// Stand-in for the app's platform servers: the remote config (GET <conf host>/conf/Android/<package>,
// E17), answered from platform.json of the data folder (the whole list when the app's configVersion
// differs from the served one, else an empty increment), and the event tracker's report URL (a form
// POST of sn + log to the bare log host, E42/E43), whose events are kept per sn for this server start.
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
