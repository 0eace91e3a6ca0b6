/*
 * Opens the settings row of the "me" tab and taps the switches for playing and downloading over
 * mobile data, reading their state from VideoSettings. The play switch is flipped once. Its first
 * value is kept in play so that leave can put it back in VideoSettings' store. The download switch
 * is tapped twice, so it ends where it began.
 */
package com.valvotro.opencourse.ui.fragment;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import com.syverex.la.WithServer;
import com.syverex.la.main.modules.video.VideoSettings;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.ui.activity.UniversalActivity;
import com.valvotro.opencourse.ui.fragment.personalcenter.MeTab;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PersonalSettingTest extends WithServer {

    private MeTab me;
    /**
     * Stays null if the test stops before reading the switch; leave then has nothing to restore.
     */
    private Boolean play;

    @After
    public void leave() throws Exception {
        me.close();
        // demo01's video switches
        RuntimeEnvironment.getApplication().getSharedPreferences("video_setting_sp_10001", Context.MODE_PRIVATE).edit().clear().commit();
        // the app reads the play switch through VideoSettings' store, kept for the JVM: it is set back there
        if (play != null) {
            VideoSettings.getInstance().setVideoPlaySwitch(play);
        }
    }

    @Test
    public void settingRowSwitchesPlayAndDownloadOverMobileData() throws Exception {
        me = MeTab.open();
        UniversalActivity settings = me.start(UniversalActivity.class, me.click(R.id.layout_setting));
        play = VideoSettings.getInstance().getVideoPlaySwitch();
        boolean down = VideoSettings.getInstance().getVideoDownSwitch();
        settings.findViewById(R.id.img_canwatchineifi).performClick();
        settings.findViewById(R.id.img_candown).performClick();
        assertTrue(play != VideoSettings.getInstance().getVideoPlaySwitch());
        assertTrue(down != VideoSettings.getInstance().getVideoDownSwitch());
        // A second tap sets the download switch back to its first value.
        settings.findViewById(R.id.img_candown).performClick();
        assertFalse(down != VideoSettings.getInstance().getVideoDownSwitch());
    }
}
