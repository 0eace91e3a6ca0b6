/*
 * Checks that a pushed message is shown as a notification and that tapping it is routed to the
 * screen its scheme names. It also checks that the router handles a link with a bare percent sign
 * and a course push that carries its message id. The first test delivers the payload while the
 * task is in the background, then finds the notification by its title. It empties the
 * started-activity queue and sends the notification's pending intent. Finally it starts
 * PushRouterActivity from the intent that produced and checks the screen that activity starts
 * next. The other two tests start the router directly with a push_msg extra.
 */
package com.syverex.la.strategy.push_getui.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import com.igexin.sdk.PushManager;
import com.syverex.la.WithServer;
import com.syverex.la.coursedetails.CourseDetailsActivity;
import com.syverex.la.fm.modules.detail.FmDetailActivity;
import com.syverex.la.h5.WebviewActivity;
import com.syverex.la.lib.push_analyze.entity.PushAnalyzeEntity;
import com.syverex.la.main.modules.push.PushRouterActivity;
import com.valvotro.opencourse.ui.fragment.personalcenter.MeTab;
import java.nio.charset.StandardCharsets;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A message pushed through the Getui stand-in shows a notification whose tap opens the screen it names. */
@RunWith(RobolectricTestRunner.class)
public class GTIntentServiceTest extends WithServer {

    /**
     * Set at the start of each test; leave() closes it without a null check.
     */
    private MeTab me;

    @After
    public void leave() throws Exception {
        me.close();
    }

    @Test
    public void pushedMessageShowsANotificationThatOpensItsScreen() throws Exception {
        me = MeTab.open();
        // the app went to the background
        me.home().moveTaskToBack(true);
        Context app = RuntimeEnvironment.getApplication();
        String pushed = "{\"title\":\"新节目\",\"content\":\"林老师的新一期\",\"scheme\":\"kkl://fmDetail?id=501\",\"template\":\"0\"}";
        // Hands over the payload as UTF-8 bytes; the test requires deliver to report success.
        assertTrue(PushManager.getInstance().deliver(app, pushed.getBytes(StandardCharsets.UTF_8)));
        MeTab.settle();

        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification shown = null;
        // Scans every posted notification and keeps the last one whose title matches. If none
        // matches, shown stays null and assertNotNull fails.
        for (Notification n : shadowOf(nm).getAllNotifications()) {
            if ("新节目".equals(shadowOf(n).getContentTitle().toString())) {
                shown = n;
            }
        }
        assertNotNull(shown);
        assertEquals("林老师的新一期", shadowOf(shown).getContentText().toString());

        // Removes intents queued earlier, so the next one read is the intent the notification's
        // tap starts.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // the home screen's own prompts
        }
        // Sending the notification's content intent does what a tap on it would do.
        shown.contentIntent.send();
        MeTab.settle();
        Intent router = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        PushRouterActivity routed = me.start(PushRouterActivity.class, router);
        Intent fm = MeTab.nextStarted(routed);
        assertEquals(FmDetailActivity.class.getName(), fm.getComponent().getClassName());
        // The id in the scheme, 501, must arrive as an int extra named fmId; -1 would mean the
        // extra is missing.
        assertEquals(501, fm.getIntExtra("fmId", -1));
    }

    @Test
    public void aPushedWebLinkWithAPercentSignOpensTheWebPage() throws Exception {
        me = MeTab.open();
        // The URL inside the scheme ends in a percent sign with no hex digits after it. Routing
        // must still reach the web page screen.
        Intent push = new Intent(me.home(), PushRouterActivity.class).putExtra("push_msg", "{\"scheme\":\"kkl://webDetail?url=http://127.0.0.1/reading?off=50%\"}");
        PushRouterActivity routed = me.start(PushRouterActivity.class, push);
        assertEquals(WebviewActivity.class.getName(), MeTab.nextStarted(routed).getComponent().getClassName());
    }

    @Test
    public void aPushedCourseOpensItsPageWithThePush() throws Exception {
        me = MeTab.open();
        Intent push = new Intent(me.home(), PushRouterActivity.class).putExtra("push_msg", "{\"message_id\":\"m7\",\"scheme\":\"kkl://recordDetail?id=5001\"}");
        Intent course = MeTab.nextStarted(me.start(PushRouterActivity.class, push));
        assertEquals(CourseDetailsActivity.class.getName(), course.getComponent().getClassName());
        // The course id from the scheme arrives as the string "5001", not as an int.
        assertEquals("5001", course.getStringExtra("courseId"));
        PushAnalyzeEntity entity = course.getParcelableExtra("push_analyze_entity");
        // A missing entity is mapped to null, so the assertion fails with a comparison message
        // instead of a NullPointerException.
        assertEquals("m7", entity == null ? null : entity.getPushId());
    }
}
