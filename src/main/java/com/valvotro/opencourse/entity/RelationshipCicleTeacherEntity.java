package com.valvotro.opencourse.entity;

import java.io.Serializable;

/**
 * 圈子中讲师页面实体类
 * 
 */
public class RelationshipCicleTeacherEntity  implements Serializable{

    /** 标题Id */    
    public int topicId;
    /** 讲师Id */   
    public String teacherId;
    /**帖子标题 */    
    public String topicTitle;
    /** 用户昵称 */    
    public String memNickname;
    /** 最后评论时间 */    
    public long publishTime;
    /** 评论数 */    
    public int topicReplyNum;
    /** 点赞数 */    
    public int topicLoveNum;
    /** 圈名称 */    
    public String circleName;
    /** 圈图标 */    
    public String imgUrl;
    /** 是否点赞 */    
    public String loveState;
    /** 是否关注 */    
    public String interestState;
    /** 喜欢数 */    
    public String loveNum;
    /** 关注数 */    
    public String interestNum;
    /** 是否已读 */    
    public boolean ishaveread = false;
    
    /** 是否可以发表 */
    public boolean publisAuth;
    
    /** 是否显示最新 */ 
    public boolean islasttoppost;
    /** 是否显示置顶 */ 
    public boolean isStickyize;
    /** 是否显示最热 */
    public boolean isHot;
    /** 是否显示精华 */
    public boolean isTop;
    /** 是否显示最新 */
    public boolean isNew;
}
