/*
 * Device and user fields sent with each page-log upload; initCommonPackage fills them, and @Expose
 * marks them for Gson.
 */
package com.valvotro.opencourse.bigdata;

import com.google.gson.annotations.Expose;

/**
 * 公共包数据
 */
public class CommonPackages {
    //    用户id
    @Expose
    public String userid;
    //    手机的语言设置
    @Expose
    public String language;
    //    设备运营商信息
    @Expose
    public String carrier;


    //    设备IMSI
    @Expose
    public String imsi;
    //    设备IMEI
    @Expose
    public String imei;


    //应用程序版本信息
    @Expose
    public String version;
    //    品牌
    @Expose
    public String brand;
    //    用户渠道来源
    @Expose
    public String channel;

    //    操作系统类型
    @Expose
    public String os;
    //    操作系统的版本
    @Expose
    public String os_version;

    //    屏幕分辨率、手机号码、设备型号
    @Expose
    public String resolution;
    /**
     * initCommonPackage sets this to an empty string.
     */
    @Expose
    public String phone_number;
    @Expose
    public String device_model;


}
