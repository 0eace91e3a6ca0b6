package com.valvotro.opencourse.entity;

import java.io.Serializable;

/**
 * Answer of the hot-topic list: its banners and topics, as the beans of {@link HotTopicEntity}
 * (the list adapter shows those).
 */
public class HotTopicMapper extends BaseNetWorkMapper {

    private HotTopicData data;

    @Override
    public HotTopicData getData() {
        return data;
    }

    public void setData(HotTopicData data) {
        this.data = data;
    }

    public static class HotTopicData implements Serializable {

        private ResultObjectBean resultObject;

        public ResultObjectBean getResultObject() {
            return resultObject;
        }

        public void setResultObject(ResultObjectBean resultObject) {
            this.resultObject = resultObject;
        }

        public static class ResultObjectBean extends HotTopicEntity {
        }
    }
}
