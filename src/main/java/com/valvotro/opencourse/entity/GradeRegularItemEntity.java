package com.valvotro.opencourse.entity;

import java.io.Serializable;

public class GradeRegularItemEntity implements Serializable{

    //typeid: “1”，描述: “课程评价”，原有积分规则:“每次观看课程奖励50+值”
    //typeid: “2”，描述: “点赞”，原有积分规则: “每次点赞获得积分5分”
    //typeid: “3”，描述: “社区讨论”，原有积分规则: “每条评论获得积分1分”
    //typeid: “4”，描述: “签到奖励”，连续签到获得每天积分1分+连续签到2分+连续签到3分+连续签到4分+连续签到5分
    public int typeid; 
    //可能为区间也可能为单独的积分数
    public double regularmin; 
    /**
     * Upper bound of the rule. No flag marks a single amount, so read both bounds.
     */
    public double  regularmax;
    //描述，用于显示规则
    public String name;  
    //备注
    public String remark;  

}
