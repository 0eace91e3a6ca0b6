/*
 * Response mapper whose data holds a list of question id and sort pairs plus an nCode; getData
 * returns that Datas wrapper, or null while data is unset.
 */
package com.valvotro.opencourse.entity;

import java.util.List;

public class SchoolWorkUnDoneData extends BaseNetWorkMapper{

    public Datas data;
    public static class Datas {
        public List<Data> resultList;
        public String nCode;
    }
    public static class Data {
        public String questionId;
        public String sort;
    }

    @Override
    public Object getData() {
        return data;
    }
}
