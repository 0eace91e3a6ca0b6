/*
 * Plays the first lesson of a bought course in the full-screen player and checks its title, its
 * total time and that the play position advances. The test fakes Wi-Fi, logs in, searches all
 * courses for "春", opens the first result's detail page, expands the lesson group and turns down
 * the diagnosis prompt. It then registers a 612-second duration for the lesson's stream URL and
 * advances the main looper's clock to watch the position change. Teardown idles the looper around
 * closing the session and clears the search history preferences.
 */
package com.valvotro.opencourse.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;
import com.handmark.pulltorefresh.library.PullToRefreshExpandableListView;
import com.syverex.la.WithServer;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.account.AccountManager;
import com.valvotro.opencourse.ui.fragment.AllCourseFragment;
import com.valvotro.opencourse.ui.fragment.personalcenter.MeTab;
import com.valvotro.opencourse.utils.Constant;
import com.valvotro.opencourse.utils.Utils;
import java.time.Duration;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowNetworkInfo;
import server.StubServer;

/** A lesson of a bought course, picked on the older course detail, plays in the full-screen player. */
@RunWith(RobolectricTestRunner.class)
public class KsyVideoPlayerActivityTest extends WithServer {

    private MeTab me;

    @Before
    public void olderStack() throws Exception {
        // Points the app at the stub server's older-stack port; login happens inside the test,
        // after the network is faked.
        serveOnTheOlderStacksPort();
    }

    @After
    public void close() throws Exception {
        // Idles the looper before and after closing, so no pending player or page work runs into
        // the next test.
        shadowOf(Looper.getMainLooper()).idle();
        if (me != null) {
            me.close();
        }
        // Clears the "search_history_cache" preferences so the "春" search does not carry into
        // other tests.
        RuntimeEnvironment.getApplication().getSharedPreferences("search_history_cache", 0).edit().clear().commit();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void boughtLessonPlaysAndItsPositionAdvances() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ConnectivityManager network = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        // The network is faked before login, so the pages opened afterwards see Wi-Fi as active
        // and mobile as disconnected.
        shadowOf(network).setActiveNetworkInfo(wifi);
        shadowOf(network).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
        shadowOf(network).setNetworkInfo(ConnectivityManager.TYPE_MOBILE,
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.DISCONNECTED));
        me = MeTab.open(); // demo01 bought course 7001

        Activity all = me.show(UniversalActivity.class, UniversalActivity.createIntent(app, "全部课程", AllCourseFragment.class.getName()));
        all.findViewById(R.id.btn_search).performClick();
        Activity search = me.show(CustomTitleActivity.class, MeTab.nextStarted(all));
        ((EditText) search.findViewById(R.id.cl_Search)).setText("春");
        search.findViewById(R.id.tv_searching).performClick();
        ListView found = me.show(CustomTitleActivity.class, MeTab.nextStarted(search)).findViewById(R.id.listView);
        // The results have a footer view, so the count must exceed the footer count to include at
        // least one real course.
        MeTab.waitFor(() -> found.getAdapter() != null && found.getAdapter().getCount() > found.getFooterViewsCount());
        // Clicks the first result with a view taken from the adapter, so the click handler gets a
        // real row.
        found.performItemClick(found.getAdapter().getView(0, null, found), 0, found.getAdapter().getItemId(0));
        Activity detail = me.show(UniversalActivity.class, MeTab.started((Activity) found.getContext(), UniversalActivity.class));
        ExpandableListView lessons = ((PullToRefreshExpandableListView) detail.findViewById(R.id.expandableListView)).getRefreshableView();
        // The detail shows three lessons under group 0 once the course has loaded.
        MeTab.waitFor(() -> lessons.getExpandableListAdapter().getChildrenCount(0) == 3);
        MeTab.layOut(lessons);
        TextView learned = detail.findViewById(R.id.have_study); // the course's detail (with its purchase state) is shown
        MeTab.waitFor(() -> learned.getText().length() > 0);

        // The detail page is drained before the lesson is picked.
        MeTab.drain(detail);
        lessons.expandGroup(0);
        // The first child of group 0 is turned into its position in the flat list, which
        // performItemClick needs.
        int row = lessons.getFlatListPosition(ExpandableListView.getPackedPositionForChild(0, 0));
        lessons.performItemClick(lessons.getExpandableListAdapter().getChildView(0, 0, false, null, lessons), row, 0);
        android.app.Dialog prompt = ShadowDialog.getLatestDialog(); // the pre-course diagnosis is offered first
        TextView no = prompt.findViewById(R.id.dialog_left_btn);
        // The decline button is found by its text because it may sit on either side of the dialog.
        if (!"不用，谢谢".equals(no.getText().toString())) {
            no = prompt.findViewById(R.id.dialog_right_btn);
        }
        assertEquals("不用，谢谢", no.getText().toString());
        no.performClick();
        Intent play = MeTab.started(detail, KsyVideoPlayerActivity.class);
        // Index 0 is the first lesson, and the course id is checked as 7001; -1 is only the
        // default if an extra is missing.
        assertEquals(0, play.getIntExtra("video_index", -1));
        assertEquals(7001, play.getIntExtra("course_id", -1));

        // the device reads the lesson's stream header: 612 s long
        String stream = Utils.getVideoUrlHttpSerVer(StubServer.baseUrl() + "/static/course/700101.m3u8", "700101",
                AccountManager.getUserId(app), Constant.kaikela_token_id, "700101", "7001", Constant.kaikela_token);
        // Duration in milliseconds: 612000 ms is 612 s, which is 10 min 12 s and shows as "10:12".
        ShadowMediaMetadataRetriever.addMetadata(stream, MediaMetadataRetriever.METADATA_KEY_DURATION, "612000");
        Activity player = me.show(KsyVideoPlayerActivity.class, play);
        TextView name = player.findViewById(R.id.subject_name);
        TextView total = player.findViewById(R.id.total_time);
        TextView at = player.findViewById(R.id.play_time);
        MeTab.waitFor(() -> "10:12".equals(total.getText().toString()));
        assertEquals("第1课 朗读与感知", name.getText().toString());
        assertEquals("10:12", total.getText().toString());
        // After 3 s of looper time the position shows 00:01 to 00:09, which is what "00:0" and not
        // "00:00" means here.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        String first = at.getText().toString();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(first.startsWith("00:0") && !"00:00".equals(first));
        // Both times are zero-padded mm:ss, so a plain string comparison orders them; two more
        // seconds must give a later time.
        assertTrue(at.getText().toString().compareTo(first) > 0);
        // Lets the player's pending work run out before @After tears down.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
