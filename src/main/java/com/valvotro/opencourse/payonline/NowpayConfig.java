/*
 * Static merchant settings for online payment: application id, MD5 and 3DES keys, and the gateway
 * base address.
 */
package com.valvotro.opencourse.payonline;

public class NowpayConfig {

    /**
     * 商户应用id
     */
    public static final String appId = "YOUR_APP_ID";
    /**
     * 商户MD5密钥
     */
    public static final String md5Key = "YOUR_MD5_KEY";
    /**
     * 商户3des密钥
     */
    public static final String des3Key = "YOUR_DES3_KEY";

    public static final String url = "http://posp.ipaynow.cn:10900";
}
