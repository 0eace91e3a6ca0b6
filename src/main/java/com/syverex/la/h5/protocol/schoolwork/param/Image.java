package com.syverex.la.h5.protocol.schoolwork.param;

import android.support.annotation.Keep;

import java.io.Serializable;

/**
 * One image of a preview call: its url and the tag shown with it.
 */
@Keep
public class Image implements Serializable {
    private String url;
    private String tag;

    public Image(String url, String tag) {
        this.url = url;
        this.tag = tag;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
