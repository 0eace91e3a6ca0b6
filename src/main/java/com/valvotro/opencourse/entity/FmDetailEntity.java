/*
 * Detail payload of one FM item: media and display strings, like and comment flags, counters and
 * an access token. The Keep annotation stops code shrinking from removing or renaming the class.
 */
package com.valvotro.opencourse.entity;

import android.support.annotation.Keep;

import com.valvotro.opencourse.entity.SerializableMapper;

/**
 * @brief  FM详情中的data实体类
 */
@Keep
public class FmDetailEntity extends SerializableMapper {
    public String id = "";
    public String appDetailImg = "";
    public String title = "";
    public String mp3Url = "";
    public String playTime = "";
    public String anchor = "";
    public boolean isClickLike;
    //是否有评论
    public boolean haveComment;
    //FM详情中的评论数
    public int reply;
    public int hit;
    public int up;
    public String descript;

    /**
     * Deprecated here, while FmEntity carries resourceFlag and resourceId as ordinary fields.
     */
    @Deprecated
    public int resourceFlag;

    @Deprecated
    public String resourceId;

    public String accessToken;

}
