package com.syverex.la.modules.download.view;

import com.syverex.la.WithServer;
import static com.syverex.la.main.modules.register.RegisterSteps.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import com.syverex.la.allaboutplay.landscapeplay.LandscapePlayActivity;
import com.syverex.la.framework.database.tabel.MstCacheInfo;
import com.syverex.la.h5.WebviewActivity;
import com.syverex.la.framework.helper.UserSession;
import com.syverex.la.modules.downloadremark.cache.CacheHelper;
import com.syverex.la.modules.downloadremark.utils.DownloadRecordBuilder;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.account.AccountManager;
import com.valvotro.opencourse.ui.fragment.personalcenter.MeTab;
import com.valvotro.opencourse.ui.widget.PromptSingleSelectDialog;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import server.StubServer;

/** Refusals: a finished lesson whose device's offline time the server won't renew, or whose own offline days ran out, does not play. */
@RunWith(RobolectricTestRunner.class)
public class CacheDownFinishFragmentTest extends WithServer {

    private MeTab me;
    private final List<MstCacheInfo> lessons = new ArrayList<>();

    /** The renewal goes through the older request stack. */
    @Before
    public void onTheOlderStacksPort() throws Exception {
        serveOnTheOlderStacksPort();
    }

    @After
    public void leave() throws Exception {
        if (me != null) {
            me.close();
        }
        shadowOf(Looper.getMainLooper()).idle();
        // the download table and the prefs store outlive one test: take the lessons away, leave the offline times as on a new install
        for (MstCacheInfo lesson : lessons) {
            CacheHelper.delete(lesson);
        }
        AccountManager.setIsNeedUpdataTime(true);
        AccountManager.setCoursexpiredTime("");
        AccountManager.setDeviceExpiredTime("");
    }

    /** The member logs in, has lesson 1 of course 7001 on the phone, and opens the finished downloads from the "me" tab. */
    private CacheManagerActivity finishedDownloads(String name, String password) throws Exception {
        me = MeTab.open(name, password);
        // the phone's offline time waits for its renewal, as on a new install (the prefs store outlives one test)
        AccountManager.setIsNeedUpdataTime(true);
        MstCacheInfo lesson = DownloadRecordBuilder.createRecord("600", "r7001-1", "七年级语文", "7001", "1", "第1课 朗读与感知", 0, "0");
        lesson.setDownLoadState(5);
        CacheHelper.save(lesson);
        lessons.add(lesson);
        CacheManagerActivity manager = me.start(CacheManagerActivity.class, me.click(R.id.showcase_item_ll_cache));
        manager.findViewById(R.id.rl_tab_finish).performClick();
        MeTab.settle();
        return manager;
    }

    /** Taps the lesson's play button. */
    private static void play(CacheManagerActivity manager) throws Exception {
        RecyclerView list = null;
        for (Fragment f : manager.getSupportFragmentManager().getFragments()) {
            if (f instanceof CacheDownFinishFragment) {
                list = f.getView().findViewById(R.id.expandableListView);
            }
        }
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        View row = withText(list, "第1课 朗读与感知");
        while (row.getParent() != list) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.im_pause_status).performClick();
        MeTab.settle();
    }

    /** Taps the lesson's play button and confirms the renewal the list asks for. */
    private static void playAndRenew(CacheManagerActivity manager) throws Exception {
        play(manager);
        Dialog renew = ShadowDialog.getLatestDialog();
        assertEquals(manager.getString(R.string.str_local_expied_title), ((TextView) renew.findViewById(R.id.dialog_title)).getText().toString());
        renew.findViewById(R.id.dialog_left_btn).performClick();
    }

    @Test
    public void refusedRenewalsPlayNothingAndAPhoneOverTheLimitLeadsToTheDeviceList() throws Exception {
        // demo02 has no valid card: the card's refusal is told, and the lesson does not play
        CacheManagerActivity manager = finishedDownloads("demo02", "654321");
        playAndRenew(manager);
        MeTab.waitFor(() -> manager.getString(R.string.str_download_card_error).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(manager.getString(R.string.str_download_card_error), ShadowToast.getTextOfLatestToast());
        assertNull(MeTab.nextStarted(manager));
        me.close();

        // demo03's one offline place is another phone's: the refusal leads to the member's device list
        CacheManagerActivity other = finishedDownloads("demo03", "246810");
        playAndRenew(other);
        MeTab.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.dialog_title) != null
                && other.getString(R.string.str_device_expied_title).equals(
                        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_title)).getText().toString()));
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_left_btn).performClick();
        Intent devices = MeTab.started(other, WebviewActivity.class);
        assertEquals(StubServer.baseUrl() + "/static/loginLog/index.html?memberId=" + UserSession.getInstance().getUserId(),
                devices.getStringExtra("URL"));
        assertEquals("设备列表", devices.getStringExtra("DEFAULT_TITLE"));
    }

    @Test
    public void aRenewedPhonePlaysTheLessonWithNoNetwork() throws Exception {
        CacheManagerActivity manager = finishedDownloads("demo01", "123456");
        playAndRenew(manager);
        MeTab.waitFor(() -> ShadowDialog.getLatestDialog() instanceof PromptSingleSelectDialog);
        assertEquals(manager.getString(R.string.str_course_expied_sccuss),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_msg)).getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_left_btn).performClick();
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        // with no network, a clock set back behind the time last checked (an hour here) keeps the lesson from playing
        AccountManager.setCoursexpiredTime(String.valueOf(System.currentTimeMillis() + 3600000));
        play(manager);
        assertNull(MeTab.nextStarted(manager));
        assertEquals(manager.getString(R.string.local_time_error), ShadowToast.getTextOfLatestToast());
        // the clock set right, the renewed offline time lets the lesson play from the phone
        AccountManager.setCoursexpiredTime(String.valueOf(System.currentTimeMillis()));
        play(manager);
        Intent offline = MeTab.nextStarted(manager);
        assertEquals(LandscapePlayActivity.class.getName(), offline.getComponent().getClassName());
        assertTrue(offline.getBooleanExtra("is_local_play", false));
    }

    @Test
    public void aClockSetBackTakesTheServersTimeAndALessonPastItsOfflineDaysDoesNotPlay() throws Exception {
        // the lesson's own offline days are looked at before the member's card
        CacheManagerActivity manager = finishedDownloads("demo02", "654321");
        // online, with the clock reading an hour behind the time last checked: the server's time is asked and kept
        long checked = System.currentTimeMillis() + 3600000;
        AccountManager.setCoursexpiredTime(String.valueOf(checked));
        // the lesson's offline days ran out a second ago
        MstCacheInfo lesson = lessons.get(0);
        lesson.setCourseExpiedTime(String.valueOf(System.currentTimeMillis() - 1000));
        CacheHelper.update(lesson);
        play(manager);
        MeTab.waitFor(() -> ShadowDialog.getLatestDialog() instanceof PromptSingleSelectDialog);
        assertEquals(manager.getString(R.string.str_course_expied_dialog),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_msg)).getText().toString());
        assertTrue(Long.parseLong(AccountManager.getCoursexpiredTime()) < checked);
        assertNull(MeTab.nextStarted(manager));
    }
}
