package com.syverex.la.framework.utils.fm;

import android.content.Context;

import com.syverex.la.framework.utils.preference.PreferenceUtils;

/**
 * Hands an FM to the older FM player: it reads the FM's audio url and id from the preferences
 * key_mp3_url and key_fm_id (see PsychicRelayFragment).
 */
public class FmUtils {

  public static void prepare(Context context, String mp3Url, String fmId) {
    PreferenceUtils.put(context, "key_mp3_url", mp3Url);
    PreferenceUtils.put(context, "key_fm_id", fmId);
  }
}
