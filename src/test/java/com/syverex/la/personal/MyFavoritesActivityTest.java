/*
 * Opens the me tab against the test server, taps the favourites row and reads the started
 * MyFavoritesActivity's adapter: one favourite whose business item carries the expected title.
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
public class MyFavoritesActivityTest extends WithServer {

    private MeTab me;

    @After
    public void leave() throws Exception {
        // Runs after each test to close the me tab that the test opened.
        me.close();
    }

    @Test
    public void collectRowShowsTheMembersFavouritesFromTheServer() throws Exception {
        me = MeTab.open();
        MyFavoritesActivity favorites = me.start(MyFavoritesActivity.class, me.click(R.id.fun_list_rl_collect));
        FavoritesAdapter list = (FavoritesAdapter) ((android.support.v7.widget.RecyclerView) favorites.findViewById(R.id.my_favorites_rv)).getAdapter();
        assertEquals(1, list.getData().size());
        assertEquals("七年级数学：有理数", list.getData().get(0).getBiz().getTitle());
    }
}
