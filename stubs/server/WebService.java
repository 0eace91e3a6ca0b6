// Stand-in for the app's server: the web pages the app asks the server for. The login-log
// (device list) page URL (member.VideoAuthFacade.getLoginLogUrl) and the study-rank page URLs
// (message 05025), both for the logged-in member, on this server's static pages.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Map;

import server.StubServer.Call;
import server.StubServer.Handler;

class WebService {

    /** A page under static/ of the data folder, served by this server, for the member. */
    static String pageUrl(String path, JsonObject member) {
        return StubServer.baseUrl() + path + "?memberId=" + Call.str(member, "memberId");
    }

    static void register(Map<String, Handler> codes, Map<String, Handler> methods) {
        methods.put("member.VideoAuthFacade.getLoginLogUrl", new Handler() {
            @Override
            public JsonElement handle(Call call) {
                return new JsonPrimitive(pageUrl("/static/loginLog/index.html", call.requireLogin()));
            }
        });
        codes.put("05025", new Handler() {
            @Override
            public JsonElement handle(Call call) {
                JsonObject m = call.requireLogin();
                JsonObject rank = new JsonObject();
                rank.addProperty("rankUrl", pageUrl("/static/rank/index.html", m));
                rank.addProperty("rankDetailUrl", pageUrl("/static/rank/detail.html", m));
                return rank;
            }
        });
    }
}
