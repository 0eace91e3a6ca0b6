/*
 * Response bean filled from JSON by field name. getData narrows BaseMapper's null-returning
 * getData to DataBean, which carries the server's total and one page in commodityList. All nested
 * beans have getters only, so their values come solely from deserialization.
 */
package com.valvotro.opencourse.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Growth-course list (POST 13011): one page of courses and the total count.
 */
public class GrowListResponseJsonMapper extends BaseMapper {
    private DataBean data;

    @Override
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * Counts all courses, not this page, so it can be larger than commodityList.size().
         */
        private int total;
        private List<CommodityListBean> commodityList;

        public int getTotal() {
            return total;
        }

        /**
         * Null when the response omits the list; nothing here defaults it to empty.
         */
        public List<CommodityListBean> getCommodityList() {
            return commodityList;
        }

        public static class CommodityListBean implements Serializable {

            private int id;
            private String title;
            private String teacherName;
            private String appImg;
            /**
             * Kept as the string the server sends; no parsing or rounding happens here.
             */
            private String price;
            /**
             * 3 means bought.
             */
            private int buyStatus;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getTeacherName() {
                return teacherName;
            }

            public String getAppImg() {
                return appImg;
            }

            public String getPrice() {
                return price;
            }

            /**
             * Compare with 3, the bought value.
             */
            public int getBuyStatus() {
                return buyStatus;
            }
        }
    }
}
