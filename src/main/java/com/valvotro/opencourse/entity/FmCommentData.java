/*
 * One page of comment entries, fmPostList, together with the overall comment count.
 */
package com.valvotro.opencourse.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class FmCommentData implements Serializable {

    //评论总次数
    public int total;

    public ArrayList<FmCommentMainEntity> fmPostList;

}
