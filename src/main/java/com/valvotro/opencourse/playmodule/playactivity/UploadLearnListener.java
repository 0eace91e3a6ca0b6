/*
 * Upload callback: success, or failure with an UploadLearnCode value.
 */
package com.valvotro.opencourse.playmodule.playactivity;

public interface UploadLearnListener {
    void onSuccess();
    void onFailed(@UploadLearnCode.CODE int code);

}
