/*
 * Response mapper returning one TalkItemEntity held in its public data field.
 */
package com.valvotro.opencourse.entity;

/**
 * 获取评论详情
 */
public class CommentDetailResponseJsonMapper extends BaseMapper {

    public TalkItemEntity data;

    @Override
    public TalkItemEntity getData() {
        return data;
    }
}
