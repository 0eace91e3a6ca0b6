/*
 * Failure codes for upload callbacks; the IntDef annotation restricts values to them.
 */
package com.valvotro.opencourse.playmodule.playactivity;

import android.support.annotation.IntDef;

public class UploadLearnCode {

    @IntDef({CODE_ERROR_NETWORK})
    public @interface CODE {}

    public static final int CODE_ERROR_NETWORK = 1;

}
