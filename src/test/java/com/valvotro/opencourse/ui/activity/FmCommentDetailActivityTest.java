/*
 * Opens an episode's comment page from the FM detail screen and checks that it lists the comment
 * with all its replies and adds a newly written reply at the end. Logging in with the player
 * service, opening the main screen and building the detail activities come from GrowthTab helpers.
 * Every activity built is recorded here, so @After can hand the detail list, the main controller
 * and the player controller to leave together. The stub server is switched to the older port only
 * after the main screen is open.
 */
package com.valvotro.opencourse.ui.activity;

import static com.syverex.la.fm.modules.home.GrowthTab.leave;
import static com.syverex.la.fm.modules.home.GrowthTab.logInWithPlayer;
import static com.syverex.la.fm.modules.home.GrowthTab.openFmDetail;
import static com.syverex.la.fm.modules.home.GrowthTab.openMain;
import static com.syverex.la.fm.modules.home.GrowthTab.row;
import static com.syverex.la.fm.modules.home.GrowthTab.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import com.syverex.la.WithServer;
import com.syverex.la.fm.FMPlayerService;
import com.valvotro.opencourse.R;
import com.syverex.la.fm.modules.detail.FmDetailActivity;
import android.widget.ListView;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

@RunWith(RobolectricTestRunner.class)
public class FmCommentDetailActivityTest extends WithServer {

    /**
     * The main screen's controller, passed to leave after the test.
     */
    private ActivityController<MainActivity> main;
    /**
     * Every detail or comment activity built during the test, collected so leave can close each
     * one.
     */
    private final List<ActivityController<? extends android.app.Activity>> details = new ArrayList<>();
    private ServiceController<FMPlayerService> player;

    @After
    public void logOut() throws Exception {
        leave(details, main, player);
    }

    @Test
    public void allRepliesOfAnEpisodesCommentShowAndTakeOneMore() throws Exception {
        // The player service controller comes from the login helper; login happens before the main
        // screen opens.
        player = logInWithPlayer();
        main = openMain();
        serveOnTheOlderStacksPort();

        // The episode page shows two replies of the comment and a link to all of them.
        FmDetailActivity detail = openFmDetail(main, details);
        // The comment is found by its text in the episode's RecyclerView.
        View comment = row((RecyclerView) detail.findViewById(R.id.recycleList), "听完心里踏实多了");
        comment.findViewById(R.id.reply_more).performClick();
        // The comment page is built from the intent the detail screen started when "more replies"
        // was tapped.
        ActivityController<FmCommentDetailActivity> page = Robolectric.buildActivity(FmCommentDetailActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup();
        details.add(page);
        ListView replies = page.get().findViewById(R.id.listview_comment);
        // Polls up to 50 settles and stops as soon as 4 entries are there; the assertion after it
        // fails if they never come.
        for (int i = 0; i < 50 && replies.getAdapter().getCount() < 4; i++) {
            settle(1);
        }
        // the comment as header, then its three replies
        assertEquals(4, replies.getAdapter().getCount());
        assertTrue(((TextView) page.get().findViewById(R.id.tv_content)).getText().toString().contains("听完心里踏实多了"));

        // A reply written here goes under the comment.
        ((EditText) page.get().findViewById(R.id.et_text)).setText("明天再听");
        page.get().findViewById(R.id.tv_send).performClick();
        // The same bounded wait, this time for the fifth entry.
        for (int i = 0; i < 50 && replies.getAdapter().getCount() < 5; i++) {
            settle(1);
        }
        assertEquals(5, replies.getAdapter().getCount());
        // Entry 4 is the last one, so the new reply goes at the end; if the check fails, the
        // message prints the item.
        assertTrue(String.valueOf(replies.getAdapter().getItem(4)), ((com.valvotro.opencourse.entity.FmCommentSubEntity) replies.getAdapter().getItem(4)).replyContent.equals("明天再听"));
    }
}
