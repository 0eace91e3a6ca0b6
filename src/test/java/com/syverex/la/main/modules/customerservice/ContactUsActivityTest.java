package com.syverex.la.main.modules.customerservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import com.syverex.la.framework.constants.UrlConstants;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.ui.activity.FeedbackActivity;
import com.valvotro.opencourse.ui.fragment.personalcenter.MeTab;
import java.net.URI;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ContactUsActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        int port = StubServer.start(0);
        System.setProperty("la.env.host", "http://127.0.0.1:" + port);
    }

    @AfterClass
    public static void stopServer() {
        StubServer.stop();
    }

    /**
     * The feedback page posts through the older request stack, which reads its address once per
     * test JVM: when an earlier test class fixed it, serve on that port.
     */
    private static void serveOnTheOlderStacksPort() throws Exception {
        int fixed = URI.create(UrlConstants.requestUrl).getPort();
        if (fixed > 0 && !StubServer.baseUrl().endsWith(":" + fixed)) {
            StubServer.start(fixed);
            System.setProperty("la.env.host", "http://127.0.0.1:" + fixed);
        }
    }

    private MeTab me;

    @After
    public void leave() throws Exception {
        me.close();
    }

    @Test
    public void contactRowLeadsToFeedbackWhichRefusesAnEmptyTextAndSendsAText() throws Exception {
        serveOnTheOlderStacksPort();
        me = MeTab.open();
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
        for (int i = 0; i < 100 && !feedback.isFinishing(); i++) {
            MeTab.settle();
        }
        assertTrue(feedback.isFinishing());
        assertEquals("感谢你的意见反馈，我们一定认真对待处理~", ShadowToast.getTextOfLatestToast());
    }
}
