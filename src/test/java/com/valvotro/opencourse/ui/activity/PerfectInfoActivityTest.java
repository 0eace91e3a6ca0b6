package com.valvotro.opencourse.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;
import android.widget.TextView;
import com.syverex.la.center.modules.card.MyCardsActivity;
import com.syverex.la.framework.constants.UrlConstants;
import com.syverex.la.framework.helper.UserSession;
import com.syverex.la.framework.model.entity.UserDetailInfoEntity;
import com.syverex.la.main.modules.login.LoginManager;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.account.AccountManager;
import com.valvotro.opencourse.entity.SchoolInfoEntity;
import com.valvotro.opencourse.ui.fragment.personalcenter.MeTab;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import server.StubServer;

/**
 * A20/B29: a member without a grade picks a card in "my cards" and completes the school
 * information (area, school, grade, class), which the server stores.
 */
@RunWith(RobolectricTestRunner.class)
public class PerfectInfoActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        int port = StubServer.start(0);
        System.setProperty("la.env.host", "http://127.0.0.1:" + port);
    }

    @AfterClass
    public static void stopServer() {
        StubServer.stop();
    }

    private final List<ActivityController<? extends Activity>> opened = new ArrayList<>();
    private MeTab me;

    @After
    public void leave() throws Exception {
        for (ActivityController<? extends Activity> c : opened) {
            c.pause().stop().destroy();
        }
        waitFor(() -> true);
        if (me != null) {
            me.close();
        }
        UserSession.getInstance().logout(false);
    }

    @Test
    public void aMemberWithoutAGradeCompletesTheSchoolInformationFromTheCardList() throws Exception {
        // the lists and the save go through the older request stack (H), whose address is fixed
        // once per test JVM: serve on that port
        int fixed = URI.create(UrlConstants.requestUrl).getPort();
        if (fixed > 0 && !StubServer.baseUrl().endsWith(":" + fixed)) {
            StubServer.start(fixed);
            System.setProperty("la.env.host", "http://127.0.0.1:" + fixed);
        }
        // demo03 has a card but no grade
        me = MeTab.open("demo03", "246810");
        MyCardsActivity cards = me.start(MyCardsActivity.class, me.click(R.id.layout_cardmanage));
        RecyclerView list = cards.findViewById(R.id.list);
        waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        drain(cards);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_action).performClick();
        PerfectInfoActivity info = open(PerfectInfoActivity.class, started(cards, PerfectInfoActivity.class));

        // nothing chosen yet: the page asks for the school information
        info.findViewById(R.id.next_step).performClick();
        assertEquals("请完善学校信息", ShadowToast.getTextOfLatestToast());

        info.findViewById(R.id.tv_area).performClick();
        ListView area = info.findViewById(R.id.school_lv);
        pick(area, "示例省");
        pick(area, "示例市");
        pick(area, "西区");
        info.findViewById(R.id.btnSubmit).performClick();
        assertEquals("示例省示例市西区", ((TextView) info.findViewById(R.id.tv_area)).getText().toString());
        info.findViewById(R.id.tv_school).performClick();
        pick(info.findViewById(R.id.lv_school), "西区实验小学");
        info.findViewById(R.id.tv_grade).performClick();
        pick(info.findViewById(R.id.lv_grade), "八年级");
        info.findViewById(R.id.tv_my_class).performClick();
        pick(info.findViewById(R.id.lv_class), "3");
        drain(info);
        info.findViewById(R.id.next_step).performClick();

        // saved on the server, then the subject choice of the card follows
        Intent next = started(info, SelectSubjectActivity.class);
        assertEquals(2, next.getIntExtra("key_from_page_to_active_card", 0));
        assertEquals("8", AccountManager.getGradeId(info));
        UserDetailInfoEntity stored = (UserDetailInfoEntity) new LoginManager().getPersonalInfo(UserSession.getInstance().getUserId()).data();
        assertEquals("3003", stored.schoolId);
        assertEquals("8", stored.grade);
        assertEquals("3", stored.memClass);
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) throws Exception {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        opened.add(0, c);
        waitFor(() -> true);
        return c.get();
    }

    /** Waits (bounded) for the screen the activity starts, which must be of the given class. */
    private static Intent started(Activity from, Class<? extends Activity> type) throws Exception {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertNotNull("no screen was started", next[0]);
        assertEquals(type.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    /** Takes the screens started so far (a permission prompt of the home screen) off the queue. */
    private static void drain(Activity activity) {
        while (shadowOf(activity).getNextStartedActivity() != null) {
            // started before, not asked for
        }
    }

    /** Waits until the row with the name is listed (its list loads on a worker) and taps it. */
    private static void pick(ListView list, String name) throws Exception {
        int[] at = {-1};
        waitFor(() -> {
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                if (name.equals(((SchoolInfoEntity) list.getAdapter().getItem(i)).getName())) {
                    at[0] = i;
                    return true;
                }
            }
            return false;
        });
        assertTrue(name + " not listed", at[0] >= 0);
        list.performItemClick(list.getAdapter().getView(at[0], null, list), at[0], at[0]);
    }

    /** Runs the main looper without moving its clock until the condition holds (at most ten seconds). */
    private static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        } while (!condition.call() && System.currentTimeMillis() < end);
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
