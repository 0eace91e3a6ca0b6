/*
 * One member's own rank row; the rank is an int, while the learn time, ids, avatar, courses and
 * nickname are strings.
 */
package com.valvotro.opencourse.entity;

import java.io.Serializable;

public class OneselfRank implements Serializable {

    public int rank;
    public String learnTime;
    public String memberId;
    public String avatarUrl;
    public String courses;
    public String nikeName;

}
