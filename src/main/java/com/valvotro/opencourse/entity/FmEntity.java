package com.valvotro.opencourse.entity;

import com.valvotro.opencourse.entity.SerializableMapper;

/**
 * @brief FM列表实体类
 */
public class FmEntity extends SerializableMapper {

    /**
     * String fields start empty rather than null. The int counters and resourceFlag start at 0.
     */
    public int itemType;//0：正常   1：学习时间 2：老虎机 3：抽奖

    /** 列表页图片 */
    public String appListImg = "";

    /** 记录ID */
    public String id = "";

    /** fm标题 */
    public String title = "";

    /** mp3地址 */
    public String mp3Url = "";

    public String type = "";

    /** 播放时间 */
    public String playTime = "";

    /** 资源id */
    public String resourceId = "";

    /** 发布时间 */
    public String publishTime = "";

    /** 主播 */
    public String anchor = "";

    /** 是否要查看 */
    public int resourceFlag;

    /* 被点击数*/
    public int hit;

    /* 赞的数量*/
    public int up;

    /* 回复数量*/
    public int reply;

}
