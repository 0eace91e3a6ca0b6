/*
 * Holds one page of homework items: Data carries the paging values as Strings plus the result
 * list, and SchoolWork describes one item.
 */
package com.valvotro.opencourse.entity;

import java.util.List;

public class SchoolWorkDatas extends BaseNetWorkMapper {

    /**
     * Returns the Data typed as Object, so callers either cast it or read the public data field
     * directly.
     */
    @Override
    public Object getData() {
        return data;
    }

    public Data data;

    public static class Data {
        public String currentPage;
        public String itemsPerPage;
        public String totalItems;
        public String totalPages;
        public String currentTime;
        public List<SchoolWork> resultList;
    }

    public static class SchoolWork {
        public String id;
        public String subjectId;
        public String title;
        public String description;
        public String status;
        public List<String> bizTypeStr;
        public String subjectName;
        public String endTime;
        public String isDeadline;

        /**
         * The literal is on the left, so a null status gives false instead of throwing; status "3"
         * gives true, and any other value gives false.
         */
        public boolean isFinished() {
            return "3".equals(status);
        }
    }

}
