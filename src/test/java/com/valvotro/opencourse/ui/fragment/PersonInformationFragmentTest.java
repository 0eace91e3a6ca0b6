package com.valvotro.opencourse.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;
import com.syverex.la.framework.constants.UrlConstants;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.ui.activity.CustomTitleActivity;
import com.valvotro.opencourse.ui.activity.UniversalActivity;
import com.valvotro.opencourse.ui.fragment.personalcenter.MeTab;
import java.net.URI;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import server.StubServer;

/** B8 the profile page from the "me" tab's header row, B9 its nickname editor. */
@RunWith(RobolectricTestRunner.class)
public class PersonInformationFragmentTest {

    @BeforeClass
    public static void startServer() throws Exception {
        int port = StubServer.start(0);
        System.setProperty("la.env.host", "http://127.0.0.1:" + port);
    }

    @AfterClass
    public static void stopServer() {
        StubServer.stop();
    }

    private MeTab me;

    @After
    public void leave() throws Exception {
        me.close();
    }

    /**
     * The older request stack (H) reads its address from UrlConstants once per test JVM (after the
     * app is up): when an earlier test class fixed it, serve on that port.
     */
    private static void serveOnTheOlderStacksPort() throws Exception {
        int fixed = URI.create(UrlConstants.requestUrl).getPort();
        if (fixed > 0 && !StubServer.baseUrl().endsWith(":" + fixed)) {
            StubServer.start(fixed);
            System.setProperty("la.env.host", "http://127.0.0.1:" + fixed);
        }
    }

    private static String text(UniversalActivity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void profileShowsTheMemberAndTakesANewNickname() throws Exception {
        serveOnTheOlderStacksPort();
        me = MeTab.open();
        UniversalActivity profile = me.start(UniversalActivity.class, me.click(R.id.rl_data_set));
        assertEquals("小明", text(profile, R.id.txt_nickname));
        assertEquals("张小明", text(profile, R.id.txt_realname));
        assertEquals("demo01", text(profile, R.id.tv_account_number));

        profile.findViewById(R.id.layout_nickname).performClick();
        CustomTitleActivity editor = me.start(CustomTitleActivity.class, MeTab.nextStarted(profile));
        EditText name = editor.findViewById(R.id.editdata);
        assertEquals("小明", name.getText().toString());
        name.setText("明明");
        editor.findViewById(R.id.tv_finish).performClick();
        MeTab.settle();
        assertTrue(editor.isFinishing());

        // back on the profile page, which reloads what the server stores
        me.home();
        Intent again = me.click(R.id.rl_data_set);
        UniversalActivity reloaded = me.start(UniversalActivity.class, again);
        assertEquals("明明", text(reloaded, R.id.txt_nickname));
    }
}
