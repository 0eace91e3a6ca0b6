/*
 * One Robolectric test that starts ShareActivity from the main screen with a course title, a
 * summary and a page address on the stub host. It then works the share sheet dialog that the
 * activity shows. Tapping the weixin_share button, with the matching app absent, only shows the
 * "not installed" toast and leaves the activity open. Tapping cancel finishes the activity.
 */
package com.syverex.la.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import com.syverex.la.WithServer;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.ui.activity.MainActivity;
import com.valvotro.opencourse.ui.fragment.personalcenter.MeTab;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import server.StubServer;

/** The share sheet as a psychology course opens it; this device has no WeChat app. */
@RunWith(RobolectricTestRunner.class)
public class ShareActivityTest extends WithServer {

    /**
     * Assigned as the first step of the test and closed by leave() after it.
     */
    private MeTab me;

    @After
    public void leave() throws Exception {
        me.close();
    }

    @Test
    public void shareSheetOffersThePlatformsAndClosesOnCancel() throws Exception {
        me = MeTab.open();
        MainActivity main = me.home();
        ShareActivity.start(main, "情绪管理第一课", "学会和情绪做朋友", StubServer.baseUrl() + "/static/psycho/1.html", "");
        ShareActivity share = me.start(ShareActivity.class, MeTab.nextStarted(main));
        // The latest dialog is the sheet that ShareActivity showed when it started.
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());

        sheet.findViewById(R.id.weixin_share).performClick();
        assertEquals(share.getString(R.string.mygamecards_error_no_wechat_installed), ShadowToast.getTextOfLatestToast());
        // A failed share leaves the activity running, so the user can pick another option.
        assertFalse(share.isFinishing());

        sheet.findViewById(R.id.tv_cancel_share).performClick();
        MeTab.settle();
        // Cancel finishes the activity once the looper has settled.
        assertTrue(share.isFinishing());
    }
}
