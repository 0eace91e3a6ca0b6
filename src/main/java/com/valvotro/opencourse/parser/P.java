package com.valvotro.opencourse.parser;

import com.fasterxml.jackson.databind.JsonNode;
import com.valvotro.opencourse.entity.AdviceMsgEntity;
import com.valvotro.opencourse.entity.CommentMainItemEntity;
import com.valvotro.opencourse.entity.CourseItemEntity;
import com.valvotro.opencourse.entity.GradeInfoEntity;
import com.valvotro.opencourse.entity.LogInResponseJsonMapper;
import com.valvotro.opencourse.jackson.JacksonObjectMapper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.function.Function;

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

    /** The rows of an older page reply (data's list beside its Page/PageSize/TotalCount), each made by row; null when the text is not such a reply. */
    private static <T> ArrayList<T> rows(String result, Function<JsonNode, T> row) {
        try {
            ArrayList<T> list = new ArrayList<T>();
            for (JsonNode item : JacksonObjectMapper.OBJECT_MAPPER.readTree(result).path("data").path("list")) {
                list.add(row.apply(item));
            }
            return list;
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The course comment list's data rows (type 0 hot, 1 new), each group led by its separator row
     * (8 hot, 9 new) as the list adapter shows them; null when the text is not such a reply.
     */
    public static ArrayList<CommentMainItemEntity> parseCommentMainItem(String result) {
        ArrayList<CommentMainItemEntity> rows = rows(result, item -> {
            CommentMainItemEntity entity = new CommentMainItemEntity(item.path("type").asInt());
            entity.id = item.path("id").asText();
            entity.realName = item.path("realName").asText();
            entity.pictureUrl = item.path("pictureUrl").asText();
            entity.postId = item.path("postId").asInt();
            entity.strContent = item.path("content").asText();
            entity.timeComment = item.path("time").asText();
            entity.praiseNumber = item.path("praiseNumber").asInt();
            entity.replyNumber = item.path("replyNumber").asInt();
            entity.meIsPraise = item.path("meIsPraise").asInt();
            entity.CourseId = item.path("courseId").asText();
            return entity;
        });
        if (rows == null) {
            return null;
        }
        ArrayList<CommentMainItemEntity> list = new ArrayList<CommentMainItemEntity>();
        int lastType = -1;
        for (CommentMainItemEntity entity : rows) {
            if (entity.type != lastType) {
                list.add(new CommentMainItemEntity(entity.type == CommentMainItemEntity.SERVERTYPE_HOT_DATA
                        ? CommentMainItemEntity.SERVERTYPE_HOT_SEGMENT : CommentMainItemEntity.SERVERTYPE_NEW_SEGMENT));
                lastType = entity.type;
            }
            list.add(entity);
        }
        return list;
    }

    /**
     * The replies of a comment as the thread shows them: "who" + back + "whom" + "：" + content; null when the text is not such a reply.
     */
    public static ArrayList<String> parseCommentDetalItem(String result, String back) {
        return rows(result, item -> item.path("realName").asText() + back + item.path("toName").asText() + "：" + item.path("content").asText());
    }

    /**
     * The ids of the same replies, in the same order as parseCommentDetalItem gives their texts.
     */
    public static ArrayList<Integer> parsePostIdItem(String result, String back) {
        return rows(result, item -> item.path("postId").asInt());
    }

    /**
     * The search reply's courses as list rows; null when the text is not such a reply.
     */
    public static ArrayList<CourseItemEntity> parseCouseItem(String result) {
        return rows(result, item -> {
            CourseItemEntity entity = new CourseItemEntity(CourseItemEntity.ITEM);
            entity.id = item.path("id").asText();
            entity.name = item.path("name").asText();
            entity.pictureUrl = item.path("pictureUrl").asText();
            entity.subject = item.path("subject").asText();
            entity.grade = item.path("grade").asText();
            entity.teacherName = item.path("teacherName").asText();
            entity.lessionCount = item.path("lessionCount").asInt();
            entity.numOfLearned = item.path("numOfLearned").asInt();
            entity.vip = item.path("vip").asBoolean();
            return entity;
        });
    }
}
