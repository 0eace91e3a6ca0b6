package com.valvotro.opencourse.parser;

import com.fasterxml.jackson.databind.JsonNode;
import com.valvotro.opencourse.entity.AdviceMsgEntity;
import com.valvotro.opencourse.entity.GradeInfoEntity;
import com.valvotro.opencourse.entity.LogInResponseJsonMapper;
import com.valvotro.opencourse.jackson.JacksonObjectMapper;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Parses the replies of the older account screens into their mappers.
 */
public class P {

    /**
     * The login reply as a LogInResponseJsonMapper, or null when the text is not such a reply.
     */
    public static LogInResponseJsonMapper parseLogInfo(String result) {
        try {
            return JacksonObjectMapper.OBJECT_MAPPER.readValue(result, LogInResponseJsonMapper.class);
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The points reply's data object as a GradeInfoEntity, or null when the text is not such a reply.
     */
    public static GradeInfoEntity parseGradeInfo(String result) {
        try {
            JsonNode data = JacksonObjectMapper.OBJECT_MAPPER.readTree(result).get("data");
            return JacksonObjectMapper.OBJECT_MAPPER.treeToValue(data, GradeInfoEntity.class);
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The feedback list's data items in order: the user's own advice (type 0, with its time) and
     * the service's replies (type 1), each reply led by the greeting; null when the text is not such a reply.
     */
    public static ArrayList<AdviceMsgEntity> parseAdviceItem(String result, String greeting) {
        try {
            ArrayList<AdviceMsgEntity> list = new ArrayList<AdviceMsgEntity>();
            for (JsonNode item : JacksonObjectMapper.OBJECT_MAPPER.readTree(result).path("data")) {
                AdviceMsgEntity entity = new AdviceMsgEntity();
                entity.setMsgType(item.path("type").asInt());
                entity.setDate(item.path("time").asText());
                entity.setText(entity.getMsgType() == 1 ? greeting + item.path("content").asText() : item.path("content").asText());
                list.add(entity);
            }
            return list;
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            return null;
        }
    }
}
