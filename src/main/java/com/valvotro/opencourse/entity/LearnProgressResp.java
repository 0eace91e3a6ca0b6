package com.valvotro.opencourse.entity;

/**
 * Answer of the gateway's video-progress upload (uas.UasServiceFacade.uploadVideoProgress);
 * data : {"resultObject":true} when the progress was stored.
 */
public class LearnProgressResp extends BaseNetWorkMapper {

    public DataBean data;

    @Override
    public Object getData() {
        return data;
    }

    public static class DataBean {

        public boolean resultObject;
    }
}
