/*
 * Parameter holding only a lecture id, kept from shrinking.
 */
package com.syverex.la.h5.protocol.param;

import android.support.annotation.Keep;

@Keep
public class LectureParam {
    public String lectureId;
}
