/*
 * Message count response whose getData returns the DataBean as a plain Object, so callers must
 * cast it. The counts sit in data.resultObject.totals.
 */
package com.valvotro.opencourse.entity;

import java.util.HashMap;

public class MessageCountMapper extends BaseNetWorkMapper {

    public DataBean data;

    @Override public Object getData() {
        return this.data;
    }

    public static class DataBean {

        public ResultObject resultObject;

    }

    public static class ResultObject {
        /**
         * Calling get with an absent key returns null, and unboxing that into an int throws.
         */
        public HashMap<String, Integer> totals;
    }

}
