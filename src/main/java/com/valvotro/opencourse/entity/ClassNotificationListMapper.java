/*
 * Adapts a paged class-notification response to RefreshListSupport. The JSON shape data →
 * resultObject holds the page counters and messageDTOs, and each interface method reads one of
 * them through that path. When data or resultObject is null, the counters report 0 and the list is
 * null.
 */
package com.valvotro.opencourse.entity;

import com.valvotro.opencourse.messagecenter.ClassNotification;
import com.valvotro.opencourse.mvp.refreshlist.RefreshListSupport;

import java.io.Serializable;
import java.util.List;

public class ClassNotificationListMapper extends BaseNetWorkMapper implements RefreshListSupport<ClassNotification>, Serializable {

    public DataBean data;

    /**
     * Declared as returning Object rather than DataBean, so callers must cast to reach
     * resultObject.
     */
    @Override
    public Object getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        public QueryMsgsResDTO resultObject;

    }

    public static class QueryMsgsResDTO implements Serializable {

        public int currentPage;
        public int itemsPerPage;
        public long timestamp;
        public int totalItems;
        public int totalPages;
        public List<ClassNotification> messageDTOs;
    }

    @Override
    public int getCurrentPage() {
        if (data != null && data.resultObject != null) {
            return data.resultObject.currentPage;
        }
        return 0;
    }

    @Override
    public int getTotalPage() {
        if (data != null && data.resultObject != null) {
            return data.resultObject.totalPages;
        }
        return 0;
    }

    @Override
    public int getTotalItem() {
        if (data != null && data.resultObject != null) {
            return data.resultObject.totalItems;
        }
        return 0;
    }

    /**
     * Returns null, not an empty list, when either level is missing, so callers must null-check
     * before iterating; the list itself is returned uncopied.
     */
    @Override
    public List<ClassNotification> getListData() {
        if (data != null && data.resultObject != null) {
            return data.resultObject.messageDTOs;
        }
        return null;
    }
}
