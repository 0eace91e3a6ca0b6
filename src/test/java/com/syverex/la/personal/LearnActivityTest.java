/*
 * Opens the me tab against the test server, taps its learning-record row and checks the records
 * that the started LearnActivity's list adapter holds. The me tab helper is opened inside the test
 * and closed in the teardown.
 */
package com.syverex.la.personal;

import static org.junit.Assert.assertEquals;

import com.syverex.la.WithServer;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.ui.fragment.personalcenter.MeTab;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LearnActivityTest extends WithServer {

    private MeTab me;

    @After
    public void leave() throws Exception {
        me.close();
    }

    @Test
    public void learnListRowShowsTheMembersRecordsFromTheServer() throws Exception {
        me = MeTab.open();
        LearnActivity learn = me.start(LearnActivity.class, me.click(R.id.layout_learn_list));
        LearnListAdapter list = (LearnListAdapter) ((android.support.v7.widget.RecyclerView) learn.findViewById(R.id.rv_learn_list)).getAdapter();
        // Two records are expected from the server, in the order the adapter keeps them, and the
        // first title is checked below.
        assertEquals(2, list.getData().size());
        assertEquals("七年级数学：有理数", ((com.valvotro.opencourse.entity.LearnListMapper.LearnData.ListBean) list.getData().get(0)).getTitle());
    }
}
