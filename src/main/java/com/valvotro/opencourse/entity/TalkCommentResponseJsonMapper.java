/*
 * Response wrapper exposing its TalkCommentEntity payload through the getData override.
 */
package com.valvotro.opencourse.entity;

public class TalkCommentResponseJsonMapper extends BaseMapper {
    public TalkCommentEntity data;
    @Override
    public TalkCommentEntity getData() {
        return data;
    }
}
