/*
 * Reply whose data holds a single boolean, resultObject.
 */
package com.valvotro.opencourse.entity;

/**
 * 校验用户信息是否完善
 */
public class CheckCompleteUserInfoMapper extends BaseNetWorkMapper {

    /**
     * data : {"resultObject":true}
     */

    public DataBean data;

    /**
     * getData is declared as Object, so callers must cast it, or read the public data field, to
     * reach resultObject.
     */
    @Override
    public Object getData() {
        return data;
    }

    public static class DataBean {
        /**
         * resultObject : true
         */

        public boolean resultObject;

    }
}
