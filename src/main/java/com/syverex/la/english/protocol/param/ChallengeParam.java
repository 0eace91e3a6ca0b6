/*
 * Holder with public fields pairing a test paper id with a title.
 */
package com.syverex.la.english.protocol.param;

import android.support.annotation.Keep;

/**
 * 挑战
 */
@Keep
public class ChallengeParam {
    public String testPaperId;
    public String title;
}
