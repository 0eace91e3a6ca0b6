package com.valvotro.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import com.igexin.sdk.message.GTTransmitMessage;
import com.syverex.la.WithServer;
import com.syverex.la.fm.modules.detail.FmDetailActivity;
import com.valvotro.opencourse.messagecenter.InformationCommentActivity;
import com.valvotro.opencourse.messagecenter.InformationPraiseActivity;
import com.valvotro.opencourse.ui.activity.LiveDetailActivity;
import java.nio.charset.StandardCharsets;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The older Getui service shows a pushed message whose tap opens the page it names, and a jump message opens it at once. */
@RunWith(RobolectricTestRunner.class)
public class KklGTIntentServiceTest extends WithServer {

    /**
     * Wraps the JSON as a UTF-8 payload under message id "m", then idles the main looper so
     * whatever the service posts, a notification or an activity start, has run before the caller
     * checks.
     */
    private static void push(KklGTIntentService service, String json) {
        service.onReceiveMessageData(service, new GTTransmitMessage("m", json.getBytes(StandardCharsets.UTF_8)));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void messageShowsANotificationThatOpensItsPageAndAJumpOpensItAtOnce() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        KklGTIntentService service = Robolectric.buildService(KklGTIntentService.class).create().get();
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

        push(service, "{\"type\":\"0\",\"title\":\"新节目\",\"content\":\"林老师的新一期\",\"scheme\":\"kkl://fmDetail?id=501\"}");
        assertEquals(1, shadowOf(nm).getAllNotifications().size());
        Notification shown = shadowOf(nm).getAllNotifications().get(0);
        assertEquals("新节目", shadowOf(shown).getContentTitle().toString());
        assertEquals("林老师的新一期", shadowOf(shown).getContentText().toString());
        // Nothing is started until the notification is tapped.
        assertNull(shadowOf(app).getNextStartedActivity());
        // Sending the content intent plays the tap; the looper is idled again so the start it
        // causes is recorded.
        shown.contentIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertNotNull(opened);
        assertEquals(FmDetailActivity.class.getName(), opened.getComponent().getClassName());
        // The id in the scheme's query, 501, arrives as an int extra named fmId; -1 would mean it
        // was missing.
        assertEquals(501, opened.getIntExtra("fmId", -1));

        push(service, "{\"type\":\"1\",\"scheme\":\"kkl://fmDetail?id=502\"}");
        opened = shadowOf(app).getNextStartedActivity();
        assertEquals(FmDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(502, opened.getIntExtra("fmId", -1));
        // Still one notification: the jump message added none.
        assertEquals(1, shadowOf(nm).getAllNotifications().size());

        // the comment and praise lists open from the service in a task of their own
        push(service, "{\"type\":\"1\",\"scheme\":\"kkl://commentList.post\"}");
        opened = shadowOf(app).getNextStartedActivity();
        assertEquals(InformationCommentActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("commentList.post", opened.getStringExtra("type"));
        // The flag is tested with a bitwise and, so other flags on the intent do not matter.
        assertTrue((opened.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        push(service, "{\"type\":\"1\",\"scheme\":\"kkl://likeList.course\"}");
        opened = shadowOf(app).getNextStartedActivity();
        assertEquals(InformationPraiseActivity.class.getName(), opened.getComponent().getClassName());
        assertTrue((opened.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        // and so does a page whose intent sets no task of its own
        push(service, "{\"type\":\"1\",\"scheme\":\"kkl://liveStreamDetail?id=802\"}");
        // Only the activity class is checked here; the id 802 and the intent's flags are not
        // asserted.
        assertEquals(LiveDetailActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
