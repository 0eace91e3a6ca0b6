/*
 * One reply inside FmCommentMainEntity.commentList; each field is a string that starts empty
 * rather than null.
 */
package com.valvotro.opencourse.entity;

import java.io.Serializable;

public class FmCommentSubEntity implements Serializable {

    //回复ID
    public String replyId = "";
    //回复人ID
    public String replyMemId = "";
    //回复人昵称
    public String replyMemNikeName = "";
    //回复内容
    public String replyContent = "";

}
