package com.syverex.la.h5.protocol.schoolwork.param;

import android.support.annotation.Keep;

/**
 * Answer of the upload calls: the url of the uploaded picture.
 */
@Keep
public class UploadResult {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
