/*
 * Flattens one GlobalRankList entry into display fields, turning its memberId into a String
 * through String.valueOf.
 */
package com.valvotro.opencourse.entity;

import java.io.Serializable;

public class RankingEntity implements Serializable{
    public boolean ismyself=false;
    public String memberId,learn_time,course_name,nikename;
    public int rank;
    /**
     * ismyself is not set here, so it stays false until a caller changes it; a null bean throws
     * NullPointerException on the first read.
     */
    public RankingEntity(GlobalRankList bean){
        this.memberId=String.valueOf(bean.memberId);
        this.rank=bean.rank;
        this.nikename=bean.nikeName;
        this.learn_time=bean.learnTime;
        this.course_name= bean.courses;
    }

}
