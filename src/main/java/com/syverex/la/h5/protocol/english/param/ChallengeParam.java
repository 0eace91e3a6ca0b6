/*
 * Plain parameter holding a test paper id and title, kept from shrinking.
 */
package com.syverex.la.h5.protocol.english.param;

import android.support.annotation.Keep;

@Keep
public class ChallengeParam {
    public String testPaperId;
    public String title;
}
