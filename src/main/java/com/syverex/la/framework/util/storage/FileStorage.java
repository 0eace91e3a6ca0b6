package com.syverex.la.framework.util.storage;

import com.syverex.la.framework.utils.preference.PreferenceUtils;
import com.syverex.la.kernal.lf.facade.AppContext;

/**
 * The user's choice of download storage, kept in the app prefs under "STORAGE_EXTERANLORINTERNAL":
 * "1" phone, "2" SD card, "0" not chosen yet.
 */
public class FileStorage {

    private static final String STORAGE_KEY = "STORAGE_EXTERANLORINTERNAL";

    private static final String SD_CARD = "2";

    private FileStorage() {
    }

    /** Whether files may go to the SD card volume rather than primary storage. */
    public static boolean isAllowed() {
        return SD_CARD.equals(PreferenceUtils.getPreference(AppContext.getContext(), STORAGE_KEY, "0"));
    }
}
