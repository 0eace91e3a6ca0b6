/*
 * Tests the XG notification receiver and the older course pages it leads to, running against the
 * server on the older stack's port. Each page is built with show, which records its controller so
 * that close can destroy pages newest first. close also ends the download service, clears the
 * search history and the user id. Asynchronous loads are awaited with waitFor, which idles the
 * main looper until a condition holds or ten seconds pass. Each assertion is made after the wait,
 * so a timeout fails with the real value.
 */
package com.valvotro.opencourse.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;
import com.handmark.pulltorefresh.library.PullToRefreshExpandableListView;
import com.syverex.la.WithServer;
import com.syverex.la.modules.download.PlayerDownloadService;
import com.tencent.android.tpush.XGPushBaseReceiver;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.account.AccountManager;
import com.valvotro.opencourse.entity.CourseItemEntity;
import com.valvotro.opencourse.ui.activity.CourseDeatilActivity;
import com.valvotro.opencourse.ui.activity.CustomTitleActivity;
import com.valvotro.opencourse.ui.activity.UniversalActivity;
import com.valvotro.opencourse.ui.fragment.AllCourseFragment;
import com.valvotro.opencourse.ui.fragment.SearchInputFragment;
import com.valvotro.opencourse.ui.fragment.SearchResultFragment;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;

/**
 * A tapped XG push notification opens the all-courses page in its host, which lists the catalogue most
 * learned first, and a course picked there opens the older course page; its search finds courses by name
 * and a course found opens the older course detail with its lessons.
 */
@RunWith(RobolectricTestRunner.class)
public class MyReceiverTest extends WithServer {

    /**
     * Holds every page's controller in the order it was opened, so close can destroy them in
     * reverse.
     */
    private final List<ActivityController<? extends Activity>> pages = new ArrayList<>();
    /**
     * Set only by the notification test, so close checks for null.
     */
    private ServiceController<PlayerDownloadService> downloads;

    @Before
    public void olderStack() throws Exception {
        // Runs before each test so that every request in this class goes to the older stack's
        // port.
        serveOnTheOlderStacksPort();
    }

    @After
    public void close() {
        // Idling first lets pending work finish before the pages are torn down.
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = pages.size() - 1; i >= 0; i--) {
            pages.get(i).pause().stop().destroy();
        }
        if (downloads != null) {
            downloads.destroy();
        }
        // Clearing the search history and the user id keeps one test's saved words and login from
        // reaching the next test.
        RuntimeEnvironment.getApplication().getSharedPreferences("search_history_cache", 0).edit().clear().commit();
        AccountManager.setUserId(RuntimeEnvironment.getApplication(), "");
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void notificationClickOpensAllCoursesPage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent bind = new Intent(app, PlayerDownloadService.class);
        // Creates the service and registers its binder with the shadow application, so that
        // binding to this component from app code gets this instance.
        downloads = Robolectric.buildService(PlayerDownloadService.class, bind).create();
        shadowOf(app).setComponentNameAndServiceForBindService(bind.getComponent(), downloads.get().onBind(bind));
        // The broadcast carries the XG feedback action with the clicked-notification type, title
        // and content, addressed to this package so the app's receiver gets it.
        Intent click = new Intent(XGPushBaseReceiver.ACTION_FEEDBACK).setPackage(app.getPackageName())
                .putExtra(XGPushBaseReceiver.EXTRA_TYPE, XGPushBaseReceiver.TYPE_NOTIFICATION_CLICKED)
                .putExtra(XGPushBaseReceiver.EXTRA_TITLE, "新课上线").putExtra(XGPushBaseReceiver.EXTRA_CONTENT, "去看看");
        app.sendBroadcast(click);
        shadowOf(Looper.getMainLooper()).idle();

        Intent opened = shadowOf(app).getNextStartedActivity();
        assertNotNull(opened);
        assertEquals(UniversalActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(AllCourseFragment.class.getName(), opened.getStringExtra(UniversalActivity.FNAME));
        // The receiver starts the page outside any activity, so the intent must carry NEW_TASK.
        assertTrue((opened.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        Activity all = show(UniversalActivity.class, opened);
        RecyclerView list = all.findViewById(R.id.all_course_rv);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        assertEquals(8, list.getAdapter().getItemCount());
        // The list has no children until it is measured and laid out at 1080×1920. After layout,
        // child 0 is the first item, the most learned course.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals("正数和负数", ((TextView) list.getChildAt(0).findViewById(R.id.item_my_favorites_course_name_tv)).getText().toString());

        View row = null;
        // Keeps the last row showing the name. If no laid-out row shows it, row stays null and the
        // click below throws.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.item_my_favorites_course_name_tv);
            if ("《春》精读".equals(name.getText().toString())) {
                row = list.getChildAt(i);
            }
        }
        // The tap goes to the inner row layout, which starts the older course page with the course
        // id as an extra.
        row.findViewById(R.id.item_my_favorites_rl).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent course = shadowOf(app).getNextStartedActivity();
        assertEquals(CourseDeatilActivity.class.getName(), course.getComponent().getClassName());
        assertEquals("7001", course.getStringExtra("COURSE_ID"));

        Activity page = show(CourseDeatilActivity.class, course);
        TextView title = page.findViewById(R.id.tv_course_title);
        waitFor(() -> "《春》精读".equals(title.getText().toString()));
        assertEquals("《春》精读", title.getText().toString());
        // The expected texts come from the same string resources the page formats, with 3 lessons
        // and a price of 99.0.
        assertEquals(page.getString(R.string.str_tab_lesson, 3), ((TextView) page.findViewById(R.id.tv_tab_lesson)).getText().toString());
        assertEquals(page.getString(R.string.str_course_price, 99.0), ((TextView) page.findViewById(R.id.tv_course_price)).getText().toString());

        // the grade filter opens (a tap before the grades and subjects have come only asks for them again) and lists the
        // catalogue's grades and subjects; 八年级 物理 narrows the list to its course
        waitFor(() -> {
            // Taps again on each poll while no popup has appeared, and stops tapping once one has.
            if (shadowOf(app).getLatestPopupWindow() == null) {
                all.findViewById(R.id.sort_subject).performClick();
            }
            return shadowOf(app).getLatestPopupWindow() != null;
        });
        // A latest toast with the error text would mean the filter data did not load.
        assertNotEquals(app.getString(R.string.activity_onResult_error), ShadowToast.getTextOfLatestToast());
        View filters = shadowOf(app).getLatestPopupWindow().getContentView();
        ListView grades = filters.findViewById(R.id.pop_course_filter_grade_lv);
        assertEquals(2, grades.getAdapter().getCount());
        // Row 1 of the grade list is built through the adapter, and its name view takes the tap.
        TextView eighth = grades.getAdapter().getView(1, null, grades).findViewById(R.id.item_course_filter_grade_name_tv);
        assertEquals("八年级", eighth.getText().toString());
        eighth.performClick();
        ListView subjects = filters.findViewById(R.id.pop_course_subjects_lv);
        TextView physics = subjects.getAdapter().getView(0, null, subjects).findViewById(R.id.item_course_filter_subjects_name_tv);
        assertEquals("物理", physics.getText().toString());
        physics.performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(1, list.getAdapter().getItemCount());
        // After the filter the adapter holds one item, and laying out again makes the list's child
        // 0 that item.
        list.layout(0, 0, 1080, 1920);
        assertEquals("长度和时间的测量", ((TextView) list.getChildAt(0).findViewById(R.id.item_my_favorites_course_name_tv)).getText().toString());
    }

    /**
     * The all-courses page (of demo01, kept as the older login keeps it) shows each course's price or the bought
     * label, its search finds the catalogue's courses by name with their learners, keeps the words searched, and names
     * the words that found nothing.
     */
    @Test
    public void searchFromAllCoursesPageListsMatchesAndKeepsHistory() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Setting the user id before opening makes the page load demo01's bought courses, so a
        // bought course shows the bought label instead of a price.
        AccountManager.setUserId(app, "10001");
        Activity all = show(UniversalActivity.class, UniversalActivity.createIntent(app, "全部课程", AllCourseFragment.class.getName()));
        RecyclerView courses = all.findViewById(R.id.all_course_rv);
        waitFor(() -> courses.getAdapter() != null && courses.getAdapter().getItemCount() > 0);
        // amountOf binds rows through the adapter, so both courses are checked whether or not they
        // are on screen.
        assertEquals(app.getString(R.string.str_buy), amountOf(courses, "《春》精读"));
        assertEquals("79", amountOf(courses, "《济南的冬天》"));
        all.findViewById(R.id.btn_search).performClick();
        Intent input = shadowOf(app).getNextStartedActivity();
        assertEquals(SearchInputFragment.class.getName(), input.getStringExtra(UniversalActivity.FNAME));
        Activity search = show(CustomTitleActivity.class, input);
        ((EditText) search.findViewById(R.id.cl_Search)).setText("春");
        search.findViewById(R.id.tv_searching).performClick();
        Intent result = shadowOf(app).getNextStartedActivity();
        assertEquals(SearchResultFragment.class.getName(), result.getStringExtra(UniversalActivity.FNAME));

        Activity results = show(CustomTitleActivity.class, result);
        // The results screen hides the host's title bar.
        assertEquals(View.GONE, results.findViewById(R.id.titlebar).getVisibility());
        ListView found = results.findViewById(R.id.listView);
        // The adapter's count includes footer views, so they are subtracted to count the results;
        // exactly one course matches the search.
        waitFor(() -> found.getAdapter() != null && found.getAdapter().getCount() > found.getFooterViewsCount());
        assertEquals(1, found.getAdapter().getCount() - found.getFooterViewsCount());
        assertEquals("《春》精读", ((CourseItemEntity) found.getAdapter().getItem(0)).name);
        assertEquals("学习人次：1520次", ((TextView) found.getAdapter().getView(0, null, found).findViewById(R.id.subject_comment)).getText().toString());
        assertNotEquals(app.getString(R.string.activity_onResult_error), ShadowToast.getTextOfLatestToast());

        // Clicking the found course opens the older course detail in UniversalActivity, whose
        // first group then lists three lessons.
        found.performItemClick(found.getAdapter().getView(0, null, found), 0, found.getAdapter().getItemId(0));
        shadowOf(Looper.getMainLooper()).idle();
        Intent detail = shadowOf(app).getNextStartedActivity();
        assertEquals(UniversalActivity.class.getName(), detail.getComponent().getClassName());
        ExpandableListView lessons = ((PullToRefreshExpandableListView) show(UniversalActivity.class, detail)
                .findViewById(R.id.expandableListView)).getRefreshableView();
        waitFor(() -> lessons.getExpandableListAdapter().getChildrenCount(0) == 3);
        assertEquals(3, lessons.getExpandableListAdapter().getChildrenCount(0));
        View first = lessons.getExpandableListAdapter().getChildView(0, 0, false, null, lessons);
        assertEquals("第1课 朗读与感知", ((TextView) first.findViewById(R.id.lesson_name)).getText().toString());

        // Building the input screen again from the same intent shows the history saved by the
        // first search, with exactly one entry.
        Activity again = show(CustomTitleActivity.class, input);
        ListView history = again.findViewById(R.id.listview);
        assertEquals(1, history.getAdapter().getCount());
        assertEquals("春", history.getAdapter().getItem(0));

        ((EditText) again.findViewById(R.id.cl_Search)).setText("微积分");
        again.findViewById(R.id.tv_searching).performClick();
        // The search for words that match nothing starts a results screen as the first search did.
        Activity none = show(CustomTitleActivity.class, shadowOf(app).getNextStartedActivity());
        View hint = none.findViewById(R.id.rl_nocontent);
        waitFor(() -> hint.getVisibility() == View.VISIBLE);
        TextView sorry = none.findViewById(R.id.text1);
        assertTrue(sorry.isShown());
        // The no-content text quotes the words searched in full-width quotes.
        assertTrue(sorry.getText().toString(), sorry.getText().toString().contains("“微积分”"));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Binds each position into a fresh holder instead of reading laid-out children, so rows off
     * screen are checked too. It returns the amount text of the first row with that name, or null
     * if no row has it.
     */
    private static String amountOf(RecyclerView list, String course) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(row, i);
            if (course.equals(((TextView) row.itemView.findViewById(R.id.item_my_favorites_course_name_tv)).getText().toString())) {
                return ((TextView) row.itemView.findViewById(R.id.item_my_favorites_amount_tv)).getText().toString();
            }
        }
        return null;
    }

    /**
     * Records the controller so close can destroy the page; setup takes it through create, start
     * and resume.
     */
    private <T extends Activity> Activity show(Class<T> type, Intent intent) {
        ActivityController<T> page = Robolectric.buildActivity(type, intent).setup();
        pages.add(page);
        return page.get();
    }

    /**
     * Idles the main looper and sleeps 20 ms per round, for at most about ten seconds, and returns
     * whether or not the condition became true.
     */
    private static void waitFor(java.util.function.BooleanSupplier shown) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!shown.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
