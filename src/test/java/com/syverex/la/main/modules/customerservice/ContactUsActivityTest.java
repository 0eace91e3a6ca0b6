/*
 * Reaches the contact screen from the "me" tab and checks two of its rows. The feedback test first
 * submits whitespace-only text and expects the empty-content toast while the screen stays open. It
 * then submits real text, after which the screen must finish with the thank-you toast. The phone
 * test grants the call permission before tapping, so the call intent follows the confirm dialog
 * directly.
 */
package com.syverex.la.main.modules.customerservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static com.syverex.la.main.modules.register.RegisterSteps.clickInDialog;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.widget.EditText;
import com.syverex.la.WithServer;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.ui.activity.FeedbackActivity;
import com.valvotro.opencourse.ui.fragment.personalcenter.MeTab;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ContactUsActivityTest extends WithServer {

    private MeTab me;

    @After
    public void leave() throws Exception {
        me.close();
    }

    @Test
    public void contactRowLeadsToFeedbackWhichRefusesAnEmptyTextAndSendsAText() throws Exception {
        serveOnTheOlderStacksPort();
        me = MeTab.open();
        // me.click returns the intent started by tapping the row, and me.start builds the named
        // screen from it.
        ContactUsActivity contact = me.start(ContactUsActivity.class, me.click(R.id.layout_services_phone));
        contact.findViewById(R.id.service_tv_feedback).performClick();
        FeedbackActivity feedback = me.start(FeedbackActivity.class, MeTab.nextStarted(contact));

        ((EditText) feedback.findViewById(R.id.feedback_edit)).setText("   ");
        feedback.findViewById(R.id.feedback_submit).performClick();
        MeTab.settle();
        assertEquals("反馈内容不能为空!", ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());

        ((EditText) feedback.findViewById(R.id.feedback_edit)).setText("希望增加更多英语听力课程");
        feedback.findViewById(R.id.feedback_submit).performClick();
        // Sending goes to the server asynchronously, so the loop settles up to 100 times until the
        // screen finishes.
        for (int i = 0; i < 100 && !feedback.isFinishing(); i++) {
            MeTab.settle();
        }
        assertTrue(feedback.isFinishing());
        assertEquals("感谢你的意见反馈，我们一定认真对待处理~", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void phoneRowCallsTheServiceNumber() throws Exception {
        serveOnTheOlderStacksPort();
        me = MeTab.open();
        // Granted before the tap, so no permission screen comes between the dialog and the call
        // intent.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        ContactUsActivity contact = me.start(ContactUsActivity.class, me.click(R.id.layout_services_phone));
        contact.findViewById(R.id.service_tv_tel).performClick();
        // The tap only opens a dialog tagged remind; the call starts once its call button is
        // pressed.
        clickInDialog(contact, "remind", contact.getString(R.string.call));
        Intent call = MeTab.nextStarted(contact);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // For a tel URI the scheme-specific part is the bare number, compared with the app's
        // support number string.
        assertEquals(contact.getString(R.string.kkl_support_phone), call.getData().getSchemeSpecificPart());
    }
}
