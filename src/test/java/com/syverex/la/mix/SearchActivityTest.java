/*
 * Checks that a search started from the home tab lists matching courses and leaves out the others.
 * The test taps the home tab's search control and starts the activity that tap produced. It then
 * types a query, fires the keyboard's search action and reads the texts of the laid-out result
 * list.
 */
package com.syverex.la.mix;

import static com.valvotro.opencourse.ui.fragment.personalcenter.MeTab.layOut;
import static com.valvotro.opencourse.ui.fragment.personalcenter.MeTab.texts;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import com.syverex.la.WithServer;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.ui.fragment.personalcenter.MeTab;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest extends WithServer {

    private MeTab me;

    @After
    public void logOut() throws Exception {
        me.close();
    }

    /** Logs demo01 in, opens the home screen as LoginActivity does and gives its home tab. */
    private Fragment openHomeTab() throws Exception {
        me = MeTab.open();
        return me.homeTab();
    }

    @Test
    public void searchFromTheHomeTabListsTheMatchingCourses() throws Exception {
        Fragment home = openHomeTab();
        home.getView().findViewById(R.id.search).performClick();
        // nextStarted reads the intent the click produced, and me.start launches SearchActivity
        // with it.
        SearchActivity search = me.start(SearchActivity.class, MeTab.nextStarted(home.getActivity()));
        TextView input = search.findViewById(R.id.search_et);
        input.setText("有理数");
        // IME_ACTION_SEARCH goes through the same path as the keyboard's search key. settle() lets
        // the query finish before the list is read.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        MeTab.settle();
        // The result list is laid out first so its rows exist before their strings are gathered
        // into a new list.
        List<String> shown = texts(layOut(search.findViewById(R.id.search_result_rv)), new ArrayList<String>());
        // shown.toString() as the message prints every gathered text if the check fails.
        assertTrue(shown.toString(), shown.contains("有理数的加法"));
        assertFalse(shown.toString(), shown.contains("《春》精读"));
    }
}
