/*
 * Response wrapper for a deletion check: getData returns a nested holder whose only value is the
 * resultObject flag, which is false until set.
 */
package com.valvotro.opencourse.entity;

public class InformationIsDeleteMapper extends BaseNetWorkMapper {
    public InforCommentData data;

    @Override
    public InforCommentData getData() {
        return data;
    }

    public static class InforCommentData {

        private boolean resultObject;

        public boolean isResultObject() {
            return resultObject;
        }

        public void setResultObject(boolean resultObject) {
            this.resultObject = resultObject;
        }
    }
}
