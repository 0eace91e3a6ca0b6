package com.syverex.la.modules.core.loader;

import com.syverex.la.modules.arcplayer.ArcPlayerHelper;
import com.valvotro.opencourse.ui.MstApplication;
import com.valvotro.opencourse.ui.heartbeat.HeartBeatTimer;

/**
 * Starts the app's modules that need the application at launch: the Arc player's config file and
 * native libraries, and the learning-time heartbeat that follows the app's activities.
 */
public class ModulesLoader {

    private ModulesLoader() {
    }

    public static void init(MstApplication application) {
        ArcPlayerHelper.init(application);
        HeartBeatTimer.init(application);
    }
}
