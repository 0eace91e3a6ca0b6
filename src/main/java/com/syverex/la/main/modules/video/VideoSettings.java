package com.syverex.la.main.modules.video;

import com.syverex.la.framework.helper.UserSession;
import com.syverex.la.kernal.lf.d.PrefsStore;
import com.syverex.la.kernal.lf.facade.AppContext;

public class VideoSettings {
    private PrefsStore settings;

    private VideoSettings() {
        String spName = "video_setting_sp_" + UserSession.getInstance().getUserId();
        settings = PrefsStore.open(AppContext.getContext(), spName);
    }

    public static VideoSettings getInstance() {
        return VideoSettings.InstanceHolder.INSTANCE;
    }

    public void setVideoDownSwitch(boolean switchOn) {
        settings.put("switch_video_down", Boolean.valueOf(switchOn));
    }

    public boolean getVideoDownSwitch() {
        return settings.getBoolean("switch_video_down", false);
    }

    public void setVideoPlaySwitch(boolean switchOn) {
        settings.put("switch_video_play", Boolean.valueOf(switchOn));
    }

    public boolean getVideoPlaySwitch() {
        return settings.getBoolean("switch_video_play", false);
    }

    public static class InstanceHolder {
        private static final VideoSettings INSTANCE = new VideoSettings();
    }
}
