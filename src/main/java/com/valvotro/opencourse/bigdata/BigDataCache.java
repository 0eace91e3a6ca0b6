/*
 * Builds a page event from the given values and records it as the current page through
 * CLogManager.
 */
package com.valvotro.opencourse.bigdata;

import android.text.TextUtils;

import com.valvotro.opencourse.entity.EventPage;
import com.valvotro.opencourse.ui.MstApplication;

import java.util.HashMap;

public class BigDataCache {
    /**
     * @param clickId   点击行为的流水号
     * @param eventType 事件类型
     * @param url       目标url
     */
    public static void setEventPage(String clickId, String eventType, String url, HashMap<String, Object> extra) {
        // Empty or null strings and an empty extra map are left unset; with no url, setCurrentPage
        // reuses the previous page's URL if getUrl returns null.
        EventPage eventPage = new EventPage();
        if (!TextUtils.isEmpty(url)) {
            eventPage.setUrl(url);
        }
        if (!TextUtils.isEmpty(eventType)) {
            eventPage.setEvent_type(eventType);
        }
        if (!TextUtils.isEmpty(clickId)) {
            eventPage.setClick_id(clickId);
        }
        if (extra != null && extra.size() > 0) {
            eventPage.setExtra(extra);
        }
        //存值
        CLogManager.getInstance(MstApplication.getInstance()).setCurrentPage(eventPage);
    }
}
