/*
 * Walks from the "me" tab to the member's training list, opens a training's detail, and checks
 * that its audio and its video start and advance. The helpers build on one another.
 * openMyPsychology opens the page and sets me. trainingRows polls until rows exists and rows lays
 * out the whole list. openTraining clicks a row and polls until the detail's name is filled.
 * Before each player screen is started, both tests mark the active network as a connected Wi-Fi
 * network. The after hook closes the tab and clears the two preference keys.
 */
package com.syverex.la.psychologicalanalyze.modules.personal.training.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import com.syverex.la.WithServer;
import com.syverex.la.allaboutplay.psytrainingdetail.PsyTrainingVideoPlayActivity;
import com.syverex.la.kernal.lf.facade.PrefsFacade;
import com.syverex.la.playerui.KklPlayerView;
import com.syverex.la.player.audio.AudioPlayActivity;
import com.syverex.la.psychologicalanalyze.modules.personal.PsychologicalAnalyzePersonalContainerActivity;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.ui.fragment.personalcenter.MeTab;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;

/**
 * My psychology page from the "me" tab: my trainings list the ones given to me, a tap opens one's
 * detail, and its audio and its video play.
 */
@RunWith(RobolectricTestRunner.class)
public class PsychologicalTrainingDetailActivityTest extends WithServer {

    /**
     * Assigned through openMyPsychology; leave() calls close() on it without a null check.
     */
    private MeTab me;

    @After
    public void leave() throws Exception {
        me.close();
        // the entry and the page remember that they were seen once
        PrefsFacade.remove("NEW_PERSONAL_PSYCHOLOGICAL_ANALYZE_MAGIC");
        // Cleared so that one test's visit does not carry over into the next test.
        PrefsFacade.remove("MASK_LAYER_PSYCHOLOGICAL_ANALYZE_MAGIC");
    }

    /** The list's training rows, laid out as on a tall screen. */
    private static List<View> rows(RecyclerView list) {
        // A 20000-pixel height gives room for every row to become a child view in one layout pass.
        // getChildAt only sees views that have been laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Only children that contain the training row's layout are kept, so other child views
            // in the list are skipped.
            if (list.getChildAt(i).findViewById(R.id.item_pa_sw_ll) != null) {
                rows.add(list.getChildAt(i));
            }
        }
        return rows;
    }

    private static String text(View v, int id) {
        // Assumes the view with this id exists under v and is a TextView; otherwise it throws.
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** demo01 opens "my psychology" from the "me" tab. */
    private PsychologicalAnalyzePersonalContainerActivity openMyPsychology() throws Exception {
        me = MeTab.open();
        return me.start(PsychologicalAnalyzePersonalContainerActivity.class, me.click(R.id.showcase_item_ll_psychological_analyze));
    }

    /** Taps the training row of the list and waits for the detail's data. */
    private PsychologicalTrainingDetailActivity openTraining(PsychologicalAnalyzePersonalContainerActivity page, View row) throws Exception {
        // The click goes on the row's inner layout, which carries the click handler the row is
        // checked by.
        row.findViewById(R.id.item_pa_sw_ll).performClick();
        PsychologicalTrainingDetailActivity detail = me.start(PsychologicalTrainingDetailActivity.class, MeTab.nextStarted(page));
        // An empty training name means the detail's data has not arrived yet. After ten settles
        // the method returns anyway and the assertions report what is missing.
        for (int i = 0; i < 10 && text(detail.getWindow().getDecorView(), R.id.tv_training_name).isEmpty(); i++) {
            MeTab.settle();
        }
        return detail;
    }

    private List<View> trainingRows(PsychologicalAnalyzePersonalContainerActivity page) throws Exception {
        RecyclerView list = page.findViewById(R.id.psychological_analyze_schoolwork_rv);
        List<View> rows = rows(list);
        // Rebuilds the rows after each settle because the list fills only once the server's reply
        // is bound. The loop gives up after ten rounds.
        for (int i = 0; i < 10 && rows.isEmpty(); i++) {
            MeTab.settle();
            rows = rows(list);
        }
        return rows;
    }

    @Test
    public void myTrainingOpensItsDetailAndPlaysItsAudio() throws Exception {
        PsychologicalAnalyzePersonalContainerActivity page = openMyPsychology();
        List<View> rows = trainingRows(page);
        // demo01 was given one training (the other is another member's), not started yet
        assertEquals(1, rows.size());
        View row = rows.get(0);
        assertEquals("认识我的情绪", text(row, R.id.item_pa_sw_tv_title));
        assertEquals(page.getString(R.string.str_msg_not_started), text(row, R.id.item_pa_sw_tv_status));
        assertEquals(View.VISIBLE, row.findViewById(R.id.item_pa_sw_tv_status).getVisibility());

        PsychologicalTrainingDetailActivity detail = openTraining(page, row);
        View shown = detail.getWindow().getDecorView();
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_content).getVisibility());
        assertEquals("认识我的情绪", text(shown, R.id.tv_training_name));
        assertEquals("第2节：紧张的时候怎么办", text(shown, R.id.tv_lesson_name));
        assertEquals("发起人：林老师", text(shown, R.id.tv_teacher));
        assertEquals("1.收听音频：深呼吸放松练习", text(shown, R.id.tv_audio_training));

        // its audio plays on the phone's Wi-Fi, the position advancing
        ConnectivityManager network = (ConnectivityManager) detail.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Makes the connectivity service report a connected Wi-Fi network before the click. The
        // screens started next then find Wi-Fi when they query the active network.
        shadowOf(network).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        detail.findViewById(R.id.rl_audio).performClick();
        AudioPlayActivity audio = me.start(AudioPlayActivity.class, MeTab.nextStarted(detail));
        assertEquals("深呼吸放松练习", text(audio.getWindow().getDecorView(), R.id.tv_player));
        TextView at = audio.findViewById(R.id.tv_current_time);
        // Waits while the time text is empty or made only of zeros and colons. For example,
        // "00:00" matches [0:]* and "00:01" does not.
        for (int i = 0; i < 10 && (at.getText().length() == 0 || at.getText().toString().matches("[0:]*")); i++) {
            MeTab.settle();
        }
        String first = at.getText().toString();
        // This holds only if playback had advanced past zero within the ten settles.
        assertTrue(first, first.length() > 0 && !first.matches("[0:]*"));
        MeTab.settle();
        // Compares the texts as strings, which orders times of equal width correctly: "00:02"
        // sorts after "00:01". One more settle must therefore move the shown time forward.
        assertTrue(at.getText() + " after " + first, at.getText().toString().compareTo(first) > 0);
    }

    @Test
    public void myTrainingsVideoPlaysFullScreen() throws Exception {
        PsychologicalAnalyzePersonalContainerActivity page = openMyPsychology();
        PsychologicalTrainingDetailActivity detail = openTraining(page, trainingRows(page).get(0));
        ConnectivityManager network = (ConnectivityManager) detail.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(network).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        detail.findViewById(R.id.cl_video).performClick();
        PsyTrainingVideoPlayActivity video = me.start(PsyTrainingVideoPlayActivity.class, MeTab.nextStarted(detail));
        KklPlayerView player = video.findViewById(R.id.player_view);
        // At most 300 rounds. Each round advances the main looper by 10 ms and also sleeps 20 ms
        // of real time, so work on the player's other threads can progress. That is a wait of
        // about six seconds in all.
        for (int i = 0; i < 300 && !player.isPlayingOrBuffering(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(20);
        }
        // Then up to 20 more settles until the position passes 2000, so the assertion checks
        // playback that has moved on, not just started.
        for (int i = 0; i < 20 && player.getPosition() <= 2000; i++) {
            MeTab.settle();
        }
        assertTrue("position " + player.getPosition(), player.isPlayingOrBuffering() && player.getPosition() > 2000);
    }
}
