/*
 * Holds only the reply count returned for a talk comment.
 */
package com.valvotro.opencourse.entity;

import java.io.Serializable;

public class TalkCommentEntity implements Serializable {
    public int replyCount;
}
