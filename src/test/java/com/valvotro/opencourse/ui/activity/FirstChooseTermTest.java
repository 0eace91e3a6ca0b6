/*
 * A guest with no term opens the grade picker the way the splash screen does, then picks "三年级".
 * The test checks that MainActivity is started, that the picker finishes, and that term 3 is
 * stored for the account. Rows are found by polling: the runtime is advanced, the RecyclerView is
 * measured and laid out by hand, and the visible rows are scanned for the wanted text.
 */
package com.valvotro.opencourse.ui.activity;

import static com.syverex.la.main.modules.register.RegisterSteps.runFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import com.syverex.la.WithServer;
import com.syverex.la.kernal.lf.facade.PrefsFacade;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.account.AccountManager;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** A guest without a term picks the grade on the screen the splash sends it to. */
@RunWith(RobolectricTestRunner.class)
public class FirstChooseTermTest extends WithServer {

    @Before
    public void serveOnTheOlderPort() throws Exception {
        // Points the app at the stub server's older-stack port before the screen asks for terms.
        serveOnTheOlderStacksPort();
    }

    private ActivityController<FirstChooseTermActivity> opened;

    @After
    public void leave() {
        if (opened != null) {
            opened.pause().stop().destroy();
        }
        // Clears the stored preferences, including the chosen term, so the next test starts as a
        // guest again.
        PrefsFacade.getPreferences().edit().clear().commit();
    }

    /** The list row that shows the text, once the terms have come from the server. */
    private static View row(RecyclerView list, String text) throws InterruptedException {
        // Up to 200 rounds, each running the runtime once so the server reply and the adapter
        // update can arrive.
        for (int i = 0; i < 200; i++) {
            runFor(1);
            // A RecyclerView only creates child views during layout, so a phone-sized screen is
            // measured and laid out by hand.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            for (int c = 0; c < list.getChildCount(); c++) {
                TextView name = list.getChildAt(c).findViewById(R.id.tv_choose_term_item);
                if (name != null && text.contentEquals(name.getText())) {
                    return list.getChildAt(c);
                }
            }
        }
        // Null when the text never showed within 200 rounds; the caller asserts on it.
        return null;
    }

    @Test
    public void guestPicksAGradeAndGoesToTheMainScreenWithIt() throws Exception {
        // as SplashActivity opens it for a guest without a term: FirstChooseTermActivity.startMe(this, true)
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FirstChooseTermActivity.class).putExtra("isTourMode", true);
        // setup() takes the activity through create, start and resume, so the screen requests its
        // terms.
        opened = Robolectric.buildActivity(FirstChooseTermActivity.class, intent).setup();
        FirstChooseTermActivity screen = opened.get();
        View third = row((RecyclerView) screen.findViewById(R.id.rcl_choose_term), "三年级");
        assertNotNull(third);
        third.performClick();
        // Gives the click's work one run before the started activity is read.
        runFor(1);
        Intent next = shadowOf(screen).getNextStartedActivity();
        if (next == null) { // MainActivity.open may start it from the application
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(screen.isFinishing());
        // Picking "三年级" is expected to store term id 3.
        assertEquals(3, AccountManager.getTermIdNo(screen));
    }
}
