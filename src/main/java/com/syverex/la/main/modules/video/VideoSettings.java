/*
 * Stores per-user video download and play switches, both defaulting to false, in a preferences
 * file whose name ends with the current user id. prefs() rebuilds that name on each call and
 * reopens the store when the user has changed, so the single shared instance follows user
 * switches. It is synchronized so concurrent callers do not race on the swap.
 */
package com.syverex.la.main.modules.video;

import com.syverex.la.framework.helper.UserSession;
import com.syverex.la.kernal.lf.d.PrefsStore;
import com.syverex.la.kernal.lf.facade.AppContext;

public class VideoSettings {
    private PrefsStore settings;
    private String spName;

    private VideoSettings() {
        spName = "video_setting_sp_" + UserSession.getInstance().getUserId();
        settings = PrefsStore.open(AppContext.getContext(), spName);
    }

    private synchronized PrefsStore prefs() {
        String name = "video_setting_sp_" + UserSession.getInstance().getUserId();
        if (!name.equals(spName)) {
            spName = name;
            settings = PrefsStore.open(AppContext.getContext(), spName);
        }
        return settings;
    }

    public static VideoSettings getInstance() {
        return VideoSettings.InstanceHolder.INSTANCE;
    }

    public void setVideoDownSwitch(boolean switchOn) {
        prefs().put("switch_video_down", Boolean.valueOf(switchOn));
    }

    public boolean getVideoDownSwitch() {
        return prefs().getBoolean("switch_video_down", false);
    }

    public void setVideoPlaySwitch(boolean switchOn) {
        prefs().put("switch_video_play", Boolean.valueOf(switchOn));
    }

    public boolean getVideoPlaySwitch() {
        return prefs().getBoolean("switch_video_play", false);
    }

    /**
     * The instance is created when this holder class is first initialized, which happens on the
     * first getInstance call.
     */
    public static class InstanceHolder {
        private static final VideoSettings INSTANCE = new VideoSettings();
    }
}
