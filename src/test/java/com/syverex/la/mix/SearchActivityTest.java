package com.syverex.la.mix;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTabHost;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.ui.fragment.personalcenter.MeTab;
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
public class SearchActivityTest {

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

    @Test
    public void searchFromTheHomeTabListsTheMatchingCourses() throws Exception {
        Fragment home = openHomeTab();
        home.getView().findViewById(R.id.search).performClick();
        SearchActivity search = me.start(SearchActivity.class, MeTab.nextStarted(home.getActivity()));
        TextView input = search.findViewById(R.id.search_et);
        input.setText("有理数");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        MeTab.settle();
        List<String> shown = texts(layOut(search.findViewById(R.id.search_result_rv)), new ArrayList<String>());
        assertTrue(shown.toString(), shown.contains("有理数的加法"));
        assertFalse(shown.toString(), shown.contains("《春》精读"));
    }
}
