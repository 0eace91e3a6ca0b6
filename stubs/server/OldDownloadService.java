// Stand-in for the app's server: the older download pages' network time (message code 22001, asked
// by CheckNetTimeModel before a finished lesson plays offline on a phone whose clock reads behind the
// time last checked): the time of this server's clock, in ms since the epoch.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

class OldDownloadService {

    static void register(Map<String, StubServer.Handler> codes, Map<String, StubServer.Handler> methods) {
        codes.put("22001", new StubServer.Handler() {
            @Override
            public JsonElement handle(StubServer.Call call) {
                JsonObject now = new JsonObject();
                now.addProperty("time", System.currentTimeMillis());
                return now;
            }
        });
    }
}
