/*
 * Takes one course from its detail page through lesson selection, background download, the
 * manager's finished list, offline playback and deletion. openCourse() finds course 7001 by
 * clicking recommend rows until a started intent carries that courseId. tap() and rowOf() drive
 * the lesson lists, withText() and downloaded() search the view tree and the download folder, and
 * complete() counts whole files. The field earlier holds media files present before the download
 * and must be filled before lessons are picked, so downloaded() reports only this test's files.
 * Waits are bounded loops around MeTab.settle() that stop on a condition or after a fixed number
 * of rounds.
 */
package com.syverex.la.modules.download.view;

import static com.syverex.la.fm.modules.home.GrowthTab.layOut;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTabHost;
import android.support.v7.widget.RecyclerView;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.syverex.la.WithServer;
import com.syverex.la.allaboutplay.landscapeplay.LandscapePlayActivity;
import com.syverex.la.allaboutplay.mediaplay.MediaPlayFragment;
import com.syverex.la.coursedetails.CourseDetailsActivity;
import com.syverex.la.framework.util.storage.FileStorage;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.homepagemodule.fragment.HomePageSubMainFragment;
import com.valvotro.opencourse.ui.activity.MainActivity;
import com.valvotro.opencourse.ui.widget.PromptSingleSelectDialog;
import com.valvotro.opencourse.ui.fragment.personalcenter.MeTab;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

/** A buyer picks two lessons of a course page, they download in the background, the manager shows them finished, one plays offline, one is deleted. */
@RunWith(RobolectricTestRunner.class)
public class CourseListCacheActivityTest extends WithServer {

    private MeTab me;

    @After
    public void leave() throws Exception {
        if (me != null) {
            me.close();
        }
    }

    /**
     * Walks the tree depth first and collects every TextView whose text contains the given text.
     * This is a substring match, so one title shown in two views counts twice. It returns the list
     * it was given, so calls can be chained.
     */
    private static List<TextView> withText(View v, String text, List<TextView> into) {
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) {
            into.add((TextView) v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                withText(((ViewGroup) v).getChildAt(i), text, into);
            }
        }
        return into;
    }

    /** Opens course 7001 from the home tab's recommend list. */
    private CourseDetailsActivity openCourse() throws Exception {
        MainActivity main = me.home();
        FragmentTabHost host = main.findViewById(android.R.id.tabhost);
        // Tab 0 is selected and settled so that getCurrentTabTag() names the home fragment looked
        // up next.
        host.setCurrentTab(0);
        MeTab.settle();
        Fragment home = main.getSupportFragmentManager().findFragmentByTag(host.getCurrentTabTag());
        RecyclerView list = null;
        // Of the home fragment's HomePageSubMainFragment children, only one with a true
        // user-visible hint supplies the list, and the last such match wins. If none matches, list
        // stays null.
        for (Fragment f : home.getChildFragmentManager().getFragments()) {
            if (f instanceof HomePageSubMainFragment && f.getUserVisibleHint()) {
                list = f.getView().findViewById(R.id.recyclerView);
            }
        }
        layOut(list);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // A row not attached after layout gives a null holder and is skipped.
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
            if (row != null) {
                me.home();
                row.itemView.performClick();
                // A click that starts some other course still consumes that intent through
                // nextStarted, and the loop moves on to the next row.
                Intent started = MeTab.nextStarted(main);
                if (started != null && "7001".equals(started.getStringExtra("courseId"))) {
                    return me.start(CourseDetailsActivity.class, started);
                }
            }
        }
        // Reached only when no attached row's click started course 7001.
        throw new AssertionError("the home tab shows no course 7001");
    }

    /** Files of other downloads, there before this test. */
    private final List<File> earlier = new ArrayList<>();

    /** The .m3u8 and .ts files under the download folder that this test fetched. */
    private List<File> downloaded(File dir, List<File> into) {
        // listFiles returns null for a missing or unreadable folder. Swapping in an empty array
        // makes the walk simply end there.
        File[] files = dir.listFiles();
        for (File f : files == null ? new File[0] : files) {
            if (f.isDirectory()) {
                downloaded(f, into);
            } else if ((f.getName().endsWith(".m3u8") || f.getName().endsWith(".ts")) && !earlier.contains(f)) {
                into.add(f);
            }
        }
        return into;
    }

    @Test
    public void pickedLessonsDownloadPlayOfflineAndOneIsDeleted() throws Exception {
        serveOnTheOlderStacksPort();
        me = MeTab.open();
        // on Wi-Fi, not mobile data (Robolectric's default network is mobile)
        ShadowConnectivityManager net = shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE));
        // Both network types are set and Wi-Fi is made the active one. Any check of the active
        // network then sees Wi-Fi connected, and the mobile entry reads disconnected.
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        net.setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
        net.setNetworkInfo(ConnectivityManager.TYPE_MOBILE, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.DISCONNECTED));
        net.setActiveNetworkInfo(wifi);
        CourseDetailsActivity page = openCourse();
        // The cache control is waited for over up to 50 settle rounds, since it may not exist yet
        // when the page opens.
        for (int i = 0; i < 50 && page.findViewById(R.id.tv_course_cache) == null; i++) {
            MeTab.settle();
        }
        page.findViewById(R.id.tv_course_cache).performClick();
        CourseListCacheActivity choose = me.start(CourseListCacheActivity.class, MeTab.nextStarted(page));
        File dir = new File(FileStorage.getBasePath());
        // The snapshot of existing media files is taken before any lesson is picked, so the counts
        // below cover only this test's downloads.
        downloaded(dir, earlier);
        RecyclerView lessons = choose.findViewById(R.id.rv_course_list_cache);
        // Real DOWN/UP touch events are sent instead of performClick, so the list's own touch
        // handling decides which row was hit.
        tap(lessons, rowOf(lessons, "第1课 朗读与感知"));
        tap(lessons, rowOf(lessons, "第3课 写作手法"));
        MeTab.settle();
        choose.findViewById(R.id.im_makesure).performClick();

        // Both download in the background into the work folder: each one's list and its segment.
        for (int i = 0; i < 100 && complete(downloaded(dir, new ArrayList<File>())) < 4; i++) {
            MeTab.settle();
        }
        List<File> files = downloaded(dir, new ArrayList<File>());
        assertEquals(files.toString(), 4, complete(files));
        // Both checks matter. complete() counts only whole files, while size() also rules out
        // extra or partly written ones.
        assertEquals(files.toString(), 4, files.size());

        // The manager shows them finished, under their course.
        choose.findViewById(R.id.tv_cache_manage).performClick();
        CacheManagerActivity manager = me.start(CacheManagerActivity.class, MeTab.nextStarted(choose));
        manager.findViewById(R.id.rl_tab_finish).performClick();
        MeTab.settle();
        Fragment finishedTab = null;
        for (Fragment f : manager.getSupportFragmentManager().getFragments()) {
            if (f instanceof CacheDownFinishFragment) {
                finishedTab = f;
            }
        }
        RecyclerView finished = finishedTab.getView().findViewById(R.id.expandableListView);
        layOut(finished);
        assertEquals(1, withText(finished, "第1课 朗读与感知", new ArrayList<TextView>()).size());
        assertEquals(1, withText(finished, "第3课 写作手法", new ArrayList<TextView>()).size());
        // The lesson that was not picked must not appear in the finished list.
        assertEquals(0, withText(finished, "第2课 品味语言", new ArrayList<TextView>()).size());

        // One plays offline. The first time, the list asks to renew the device's offline time;
        // the server grants it while the member's card is valid, then the lesson plays.
        rowOf(finished, "第1课 朗读与感知").findViewById(R.id.im_pause_status).performClick();
        MeTab.settle();
        // The first tap starts nothing. It raises the renewal dialog, whose left button confirms
        // the renewal.
        assertEquals(null, MeTab.nextStarted(manager));
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_left_btn).performClick();
        // Up to 50 rounds wait for the PromptSingleSelectDialog that reports the renewal's result.
        for (int i = 0; i < 50 && !(ShadowDialog.getLatestDialog() instanceof PromptSingleSelectDialog); i++) {
            MeTab.settle();
        }
        Dialog granted = ShadowDialog.getLatestDialog();
        assertEquals(manager.getString(R.string.str_course_expied_sccuss), ((TextView) granted.findViewById(R.id.dialog_msg)).getText().toString());
        granted.findViewById(R.id.dialog_left_btn).performClick();
        // The same row is tapped again after the renewal. This time an intent for the player is
        // expected, carrying the local-play flag and the course id.
        rowOf(finished, "第1课 朗读与感知").findViewById(R.id.im_pause_status).performClick();
        MeTab.settle();
        Intent offline = MeTab.nextStarted(manager);
        assertEquals(LandscapePlayActivity.class.getName(), offline.getComponent().getClassName());
        assertTrue(offline.getBooleanExtra("is_local_play", false));
        assertEquals("7001", offline.getStringExtra("course_id"));
        // The full-screen player plays the downloaded lesson
        LandscapePlayActivity landscape = me.start(LandscapePlayActivity.class, offline);
        MediaPlayFragment player = (MediaPlayFragment) landscape.getSupportFragmentManager().findFragmentById(R.id.landscape_play);
        // Playback is judged by the player's position. Up to 50 settle rounds run until
        // getPosition() returns more than 1000.
        for (int i = 0; i < 50 && player.mPlayerView.getPosition() <= 1000; i++) {
            MeTab.settle();
        }
        assertTrue("the downloaded lesson plays full screen", player.mPlayerView.getPosition() > 1000);

        // One is deleted, its files with it.
        manager.findViewById(R.id.tv_cache_manage_del).performClick();
        MeTab.settle();
        // Delete mode is switched on first, then this row's delete mark is set, then the bulk
        // delete is confirmed in the dialog. The list is laid out again before the row is looked
        // up.
        rowOf(layOut(finished), "第3课 写作手法").findViewById(R.id.im_delete_status).performClick();
        finishedTab.getView().findViewById(R.id.im_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_left_btn).performClick();
        // Deleting one lesson removes its list and its segment, leaving 2 files. The loop waits up
        // to 50 rounds for the count to drop.
        for (int i = 0; i < 50 && downloaded(dir, new ArrayList<File>()).size() > 2; i++) {
            MeTab.settle();
        }
        assertEquals(downloaded(dir, new ArrayList<File>()).toString(), 2, downloaded(dir, new ArrayList<File>()).size());
        layOut(finished);
        assertEquals(1, withText(finished, "第1课 朗读与感知", new ArrayList<TextView>()).size());
        assertEquals(0, withText(finished, "第3课 写作手法", new ArrayList<TextView>()).size());
    }

    /** How many of these files are whole: the lists, and the segments of the stand-in's 188 bytes. */
    private static int complete(List<File> files) {
        int n = 0;
        for (File f : files) {
            // A .m3u8 counts once it has any bytes. Any other file counts only at exactly 188
            // bytes, so a segment written up to 100 bytes is not yet complete.
            if (f.getName().endsWith(".m3u8") ? f.length() > 0 : f.length() == 188) {
                n++;
            }
        }
        return n;
    }

    /** A finger's tap on this row of the list. */
    private static void tap(RecyclerView list, View row) {
        long t = SystemClock.uptimeMillis();
        // DOWN and UP land on the same point, the row's centre, 50 ms apart. For example, a row at
        // left 0 with width 1080 gives x = 540. The point is in the list's coordinates, since
        // getLeft and getTop are relative to the list.
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** The list's row that shows this text. */
    private static View rowOf(RecyclerView list, String text) {
        // Uses the first match, then climbs parents until it reaches the list's direct child,
        // which is the row itself.
        View view = withText(layOut(list), text, new ArrayList<TextView>()).get(0);
        while (view.getParent() != list) {
            view = (View) view.getParent();
        }
        return view;
    }
}
