/*
 * Serializable holder for one post type code, read and written through getPostType and
 * setPostType.
 */
package com.valvotro.opencourse.entity;

/**
 *  帖子类型
 */
public class PostTypeInfo extends SerializableMapper {

    private int postType;
    public int getPostType() {
        return postType;
    }
    public void setPostType(int postType) {
        this.postType = postType;
    }


}
