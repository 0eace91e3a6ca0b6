package com.syverex.la.h5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.syverex.la.WithServer;
import com.syverex.la.framework.helper.UserSession;
import com.syverex.la.h5.plugin.BannerPlugin;
import com.syverex.la.main.modules.customerservice.ContactUsActivity;
import com.syverex.la.module.h5.base.bridge.JsBridge;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.ui.activity.CircleListActivity;
import com.valvotro.opencourse.ui.fragment.personalcenter.MeTab;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import server.StubServer;

/**
 * The web page screen as "contact us" opens it (online help), and its page calling the
 * app through the JS objects the screen hands to the page (the page itself is not run here).
 */
@RunWith(RobolectricTestRunner.class)
public class WebviewActivityTest extends WithServer {

    private MeTab me;
    private ActivityController<WebviewActivity> page;

    @After
    public void leave() throws Exception {
        if (page != null) {
            page.pause().stop().destroy();
        }
        me.close();
    }

    /** Logs in, opens "contact us" (route /main/contactUs of the me tab's row) and taps online help. */
    private WebviewActivity openOnlineHelp() throws Exception {
        me = MeTab.open();
        ContactUsActivity contact = me.start(ContactUsActivity.class, new Intent(RuntimeEnvironment.getApplication(), ContactUsActivity.class));
        contact.findViewById(R.id.service_tv_online).performClick();
        Intent help = MeTab.nextStarted(contact);
        assertEquals(WebviewActivity.class.getName(), help.getComponent().getClassName());
        page = Robolectric.buildActivity(WebviewActivity.class, help).setup();
        MeTab.settle();
        return page.get();
    }

    /** The page's view: the system web view the X5 view shows the page in. */
    public static android.webkit.WebView pageView(View v) {
        if (v instanceof android.webkit.WebView) {
            return (android.webkit.WebView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                android.webkit.WebView w = pageView(((ViewGroup) v).getChildAt(i));
                if (w != null) {
                    return w;
                }
            }
        }
        return null;
    }

    private static JsonObject call(JsBridge bridge, String json) {
        return JsonParser.parseString(bridge.call(json)).getAsJsonObject();
    }

    @Test
    public void onlineHelpLoadsItsPageFromTheServer() throws Exception {
        WebviewActivity web = openOnlineHelp();
        String url = shadowOf(pageView(web.getWindow().getDecorView())).getLastLoadedUrl();
        String userId = UserSession.getInstance().getUserId();
        assertTrue(url, url.startsWith(StubServer.baseUrl() + "/static/CustomerServices/index.html?memberId=" + userId + "&"));
        HttpURLConnection served = (HttpURLConnection) new URL(url).openConnection();
        assertEquals(200, served.getResponseCode());
        try (InputStream in = served.getInputStream(); Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            assertTrue(s.next().contains("WebViewBridge.call"));
        }
    }

    @Test
    public void pageCallsRunTheirHandlers() throws Exception {
        WebviewActivity web = openOnlineHelp();
        android.webkit.WebView view = pageView(web.getWindow().getDecorView());
        assertNotNull(view);
        JsBridge bridge = (JsBridge) shadowOf(view).getJavascriptInterface("WebViewBridge");

        JsonObject user = call(bridge, "{\"method\":\"getUserId\"}");
        assertEquals(0, user.get("code").getAsInt());
        assertEquals(UserSession.getInstance().getUserId(), user.getAsJsonObject("data").get("userId").getAsString());

        // a registered event reaches the page's callback when the screen pauses
        // as a page sends it: params is a JSON string
        JsonObject register = new JsonObject();
        register.addProperty("method", "registerEvent");
        register.addProperty("params", "{\"eventName\":\"viewOnPause\",\"callback\":\"onPageEvent\"}");
        assertEquals(0, call(bridge, register.toString()).get("code").getAsInt());
        MeTab.settle(); // scripts go at least 50 ms of real time apart: let the answer to the call go first
        page.pause();
        MeTab.settle();
        String script = shadowOf(view).getLastLoadedUrl();
        assertTrue(script, script.startsWith("javascript:") && script.contains("onPageEvent(") && script.contains("viewOnPause"));
        page.resume();

        // a handler the dispatcher injects (the audio cache of the English pages): nothing to retry
        JsonObject retry = call(bridge, "{\"method\":\"english_retryAgain\"}");
        assertEquals(0, retry.get("code").getAsInt());
        assertFalse(retry.get("data").getAsBoolean());

        // once the page says it is loaded, back goes to the page instead of closing the screen
        call(bridge, "{\"method\":\"webContentLoaded\"}");
        web.onBackPressed();
        MeTab.settle();
        assertTrue(shadowOf(view).getLastLoadedUrl().contains("JavaScript_HandleNativeBackAction()"));
        assertFalse(web.isFinishing());

        assertEquals(-998, call(bridge, "{\"method\":\"noSuchCall\"}").get("code").getAsInt());
        assertEquals(-999, call(bridge, "{\"params\":\"\"}").get("code").getAsInt());
        assertEquals(-1000, call(bridge, "not json").get("code").getAsInt());

        assertEquals(0, call(bridge, "{\"method\":\"quitWebView\"}").get("code").getAsInt());
        MeTab.settle();
        assertTrue(web.isFinishing());
    }

    /** The last script the page was sent, once it holds the text (waits up to 10 s of real time). */
    private static String scriptWith(android.webkit.WebView view, String text) throws Exception {
        String script = shadowOf(view).getLastLoadedUrl();
        for (long end = System.currentTimeMillis() + 10000; !script.contains(text) && System.currentTimeMillis() < end; ) {
            MeTab.settle();
            script = shadowOf(view).getLastLoadedUrl();
        }
        return script;
    }

    /** The page's audio pauses with the screen and goes on when the screen comes back. */
    @Test
    public void pageAudioPausesAndResumesWithTheScreen() throws Exception {
        WebviewActivity web = openOnlineHelp();
        android.webkit.WebView view = pageView(web.getWindow().getDecorView());
        JsBridge bridge = (JsBridge) shadowOf(view).getJavascriptInterface("WebViewBridge");
        for (String event : new String[] {"english_startPlay", "english_playPause"}) {
            JsonObject register = new JsonObject();
            register.addProperty("method", "registerEvent");
            register.addProperty("params", "{\"eventName\":\"" + event + "\",\"callback\":\"onAudio\"}");
            assertEquals(0, call(bridge, register.toString()).get("code").getAsInt());
        }
        // the page plays a lesson's audio by its access token
        JsonObject play = new JsonObject();
        play.addProperty("method", "english_initPlay");
        play.addProperty("params", "{\"accessToken\":\"t700101\",\"playCount\":1,\"intervalTime\":0,\"fromStart\":true}");
        assertEquals(0, call(bridge, play.toString()).get("code").getAsInt());
        assertTrue(scriptWith(view, "english_startPlay").contains("english_startPlay"));
        page.pause();
        assertTrue(scriptWith(view, "english_playPause").contains("english_playPause"));
        page.resume();
        assertTrue(scriptWith(view, "english_startPlay").contains("english_startPlay"));
    }

    /** A play request whose audio the server does not give is tried anew, not taken for the audio already playing. */
    @Test
    public void aFailedPlayRequestIsTriedAgain() throws Exception {
        WebviewActivity web = openOnlineHelp();
        android.webkit.WebView view = pageView(web.getWindow().getDecorView());
        JsBridge bridge = (JsBridge) shadowOf(view).getJavascriptInterface("WebViewBridge");
        JsonObject play = new JsonObject();
        play.addProperty("method", "english_initPlay");
        play.addProperty("params", "{\"accessToken\":\"t700101\",\"playCount\":1,\"intervalTime\":0,\"fromStart\":true}");
        assertEquals(0, call(bridge, play.toString()).get("code").getAsInt());
        // an audio the server has no play info for fails, and so does the page's second try
        JsonObject missing = new JsonObject();
        missing.addProperty("method", "english_initPlay");
        missing.addProperty("params", "{\"accessToken\":\"t799999\",\"playCount\":1,\"intervalTime\":0,\"fromStart\":false}");
        int failed = call(bridge, missing.toString()).get("code").getAsInt();
        assertTrue(failed != 0);
        assertEquals(failed, call(bridge, missing.toString()).get("code").getAsInt());
    }

    @Test
    public void bannerCallOpensItsScreen() throws Exception {
        WebviewActivity web = openOnlineHelp();
        BannerPlugin banner = (BannerPlugin) shadowOf(pageView(web.getWindow().getDecorView())).getJavascriptInterface("mstBanner");
        banner.bannerToCircleList("12");
        MeTab.settle();
        Intent circle = MeTab.nextStarted(web);
        assertEquals(CircleListActivity.class.getName(), circle.getComponent().getClassName());
        assertEquals("12", circle.getStringExtra("circleId"));
    }

    @Test
    public void rankRowOpensTheMembersRankPage() throws Exception {
        me = MeTab.open();
        Activity main = me.home();
        Intent rank = me.click(R.id.rl_learn_order);
        // the rank URLs come through a waiting dialog
        for (int i = 0; i < 100 && rank == null; i++) {
            MeTab.settle();
            rank = MeTab.nextStarted(main);
        }
        assertNotNull(rank);
        page = Robolectric.buildActivity(WebviewActivity.class, rank).setup();
        MeTab.settle();
        String url = shadowOf(pageView(page.get().getWindow().getDecorView())).getLastLoadedUrl();
        String userId = UserSession.getInstance().getUserId();
        assertTrue(url, url.startsWith(StubServer.baseUrl() + "/static/rank/index.html?memberId=" + userId));
        assertEquals(StubServer.baseUrl() + "/static/rank/detail.html?memberId=" + userId, rank.getStringExtra("RANK_DETAIL_URL"));

        // the screen's title bar shows the title it was opened with; the page then sets its own bar
        WebviewActivity web = page.get();
        TextView title = web.findViewById(R.id.title_tv_title);
        assertEquals(View.VISIBLE, web.findViewById(R.id.header_view).getVisibility());
        assertEquals(rank.getStringExtra("DEFAULT_TITLE"), title.getText().toString());
        JsBridge bridge = (JsBridge) shadowOf(pageView(web.getWindow().getDecorView())).getJavascriptInterface("WebViewBridge");
        JsonObject bar = new JsonObject();
        bar.addProperty("method", "setNavigationBar");
        bar.addProperty("params", "{\"visible\":true,\"back\":false,\"title\":\"本周排名\",\"btns\":[{\"title\":\"刷新\",\"action\":\"freshPage\",\"type\":2}]}");
        assertEquals(0, call(bridge, bar.toString()).get("code").getAsInt());
        MeTab.settle();
        assertEquals("本周排名", title.getText().toString());
        assertEquals(View.GONE, web.findViewById(R.id.title_tv_back).getVisibility());
        ViewGroup menu = web.findViewById(R.id.btn_container);
        assertEquals(View.VISIBLE, menu.getVisibility());
        assertEquals(1, menu.getChildCount());
    }
}
