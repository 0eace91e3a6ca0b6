/*
 * Response wrapper returning FmCommentData, a comment page with its total, rather than a single
 * comment.
 */
package com.valvotro.opencourse.entity;

import java.io.Serializable;

/***
 * @brief 评论（点赞／踩） 请求结果
 */
public class FmCommentResponseJsonMapper extends BaseMapper implements Serializable {

    public FmCommentData data;

    @Override
    public FmCommentData getData() {
        return data;
    }
}
