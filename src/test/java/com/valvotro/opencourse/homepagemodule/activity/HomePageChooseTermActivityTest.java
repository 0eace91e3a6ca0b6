package com.valvotro.opencourse.homepagemodule.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTabHost;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.ui.fragment.personalcenter.MeTab;
import com.valvotro.opencourse.homepagemodule.fragment.HomePageSubMainFragment;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class HomePageChooseTermActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        int port = StubServer.start(0);
        System.setProperty("la.env.host", "http://127.0.0.1:" + port);
    }

    @AfterClass
    public static void stopServer() {
        StubServer.stop();
    }

    private MeTab me;

    @After
    public void logOut() throws Exception {
        me.close();
    }

    /** The texts shown in a view tree. */
    private static List<String> texts(View v, List<String> into) {
        if (v instanceof TextView && v.getVisibility() == View.VISIBLE) {
            into.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                texts(((ViewGroup) v).getChildAt(i), into);
            }
        }
        return into;
    }

    /** Lays a list out tall enough for all its rows, as a long screen would. */
    private static View layOut(View list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list;
    }

    /** Logs demo01 in, opens the home screen as LoginActivity does and gives its home tab. */
    private Fragment openHomeTab() throws Exception {
        me = MeTab.open();
        FragmentTabHost host = me.home().findViewById(android.R.id.tabhost);
        host.setCurrentTab(0);
        MeTab.settle();
        return me.home().getSupportFragmentManager().findFragmentByTag(host.getCurrentTabTag());
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T page(Fragment home, Class<T> type) {
        for (Fragment f : home.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.getUserVisibleHint()) {
                return (T) f;
            }
        }
        throw new AssertionError("no visible " + type.getSimpleName());
    }

    /** Finds the shown text in a view tree. */
    private static View withText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void choosingATermReloadsTheHomeTabWithItsCourses() throws Exception {
        Fragment home = openHomeTab();
        home.getView().findViewById(R.id.term).performClick();
        HomePageChooseTermActivity chooser = me.start(HomePageChooseTermActivity.class, MeTab.nextStarted(home.getActivity()));
        View terms = layOut(chooser.findViewById(R.id.gv_term));
        withText(terms, "八年级").performClick();
        MeTab.settle();
        assertTrue(chooser.isFinishing());
        assertEquals("八年级", ((TextView) home.getView().findViewById(R.id.term)).getText().toString());
        RecyclerView list = page(home, HomePageSubMainFragment.class).getView().findViewById(R.id.recyclerView);
        List<String> shown = texts(layOut(list), new ArrayList<String>());
        // The recommend page now holds the eighth grade's section, no longer the seventh's.
        assertTrue(shown.toString(), shown.contains("期中冲刺"));
        assertFalse(shown.toString(), shown.contains("开学第一课"));
    }
}
