package com.syverex.la.main.modules.splash.entity;

import android.support.annotation.Keep;

import java.io.Serializable;

/**
 * 广告信息
 */
@Keep
public class AdvertisementInformationData implements Serializable{
    /**
     * 课程id
     */
    public String businessId = "";
    /**
     * 业务场景
     */
    public int businessScene = 0;
    /**
     * 商品类别
     */
    public int courseType = 0;
    /**
     * 广告id
     */
    public int id = 0;

    /**
     * 广告图片本地地址
     */
    public String imagePath = "";
    /**
     * 广告详情地址
     */
    public String url = "";
}
