package com.syverex.la.english;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.DialogFragment;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syverex.la.WithServer;
import com.syverex.la.english.model.entity.EnglishTrainHisEntity;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.ui.fragment.personalcenter.MeTab;
import java.io.File;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;

/** The daily spoken sentence of the English hub, scored by the evaluation stand-in, and the speaking history. */
@RunWith(RobolectricTestRunner.class)
public class DailySentenceActivityTest extends WithServer {

    private MeTab me;

    @After
    public void leave() throws Exception {
        ShadowAudioRecord.clearSource();
        me.close();
    }

    /** The member reading aloud: a steady tone at the microphone. */
    private static final ShadowAudioRecord.AudioRecordSource VOICE = new ShadowAudioRecord.AudioRecordSource() {
        private int t;

        @Override
        public int readInShortArray(short[] data, int offset, int size, boolean blocking) {
            for (int i = 0; i < size; i++, t++) {
                data[offset + i] = (short) (4000 * Math.sin(2 * Math.PI * 440 * t / 16000.0));
            }
            return size;
        }
    };

    @Test
    public void theReadSentenceIsScoredCountsForTheStreakAndHeadsTheHistory() throws Exception {
        me = MeTab.open();
        EnglishTalkTrainingActivity english = EnglishTalkTrainingActivityTest.openHub(me);
        english.findViewById(R.id.everyDayView).performClick();
        DailySentenceActivity daily = me.start(DailySentenceActivity.class, MeTab.nextStarted(english));
        TextView sentence = daily.findViewById(R.id.daily_sentence_english_text);
        assertEquals("Every day is a new beginning.", sentence.getText().toString());

        // the member allows recording, taps record, reads for a second and taps again to stop
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        ShadowAudioRecord.setSource(VOICE);
        daily.findViewById(R.id.daily_sentence_record_btn).performClick();
        // (the views' click guard lets the next click through once the main looper has run)
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idle();
        daily.findViewById(R.id.animation_view).performClick();

        // the first practice of the day: once the server has it, the page shows the streak with today
        DialogFragment streak = null;
        for (long end = System.currentTimeMillis() + 15000; streak == null && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
            streak = (DialogFragment) daily.getFragmentManager().findFragmentByTag("DailySentenceDialog");
        }
        assertNotNull("no streak shown", streak);
        assertTrue(((TextView) streak.getView().findViewById(R.id.dialog_days_in_row)).getText().toString().contains("3"));
        // the words are coloured by their scores
        assertTrue(((Spanned) sentence.getText()).getSpans(0, sentence.length(), ForegroundColorSpan.class).length > 0);
        streak.dismiss();

        daily.findViewById(R.id.daily_sentence_record).performClick();
        EnglishTrainHisActivity history = me.start(EnglishTrainHisActivity.class, MeTab.nextStarted(daily));
        List<EnglishTrainHisEntity> practices = ((BaseQuickAdapter) ((RecyclerView) history.findViewById(R.id.recyclerView)).getAdapter()).getData();
        assertEquals(4, practices.size());
        EnglishTrainHisEntity latest = practices.get(0);
        assertEquals("Every day is a new beginning.", latest.audioScriptText);
        assertTrue(String.valueOf(latest.score), latest.score > 0);
        // the recording kept for replay
        assertTrue(latest.recordUri, new File(Uri.parse(latest.recordUri).getPath()).length() > 16000);
        assertEquals("Knowledge is power.", practices.get(1).audioScriptText);
    }
}
