package com.syverex.la.center.modules.entity;

import android.support.annotation.Keep;

import java.io.Serializable;

/**
 * Serializable, so renaming or retyping fields changes its serialized form.
 */
@Keep
public class CardEntity implements Serializable {
    public String name;//	名称
    public int orderStatus;//	支付状态
    public String pkgNames;//	卡包名称

    public boolean newCard;
    public String detailPage;//	详情页入口链接地址
    public String bookPage;//	选课入口页面链接地址
    public String mobileNo;//	绑定的手机号
    public boolean canBuy;//	是否可以购买
    public int price;
    public long activeDate;//激活时间
    public long endDate;//到期时间
    public long refundDate;//退款时间
    public String countyName;//	区县名称
    public String countyId;//	区县id
    public String cityName;//	市名称
    public String cityId;//	市id
    public String provinceName;//	省名称/直辖市名称/地区名称
    public String provinceId;//	省id/直辖市id/地区id
    public String schoolName;//	学校名称
    public String schoolId;//	学校id
    public int selectableCount;//	可选课程数
    public int selectedCount;//	已选课程数
    /**
     * openBook links by cardNo when this is nonzero and the card is not being joined; otherwise it
     * links by cardType.
     */
    public int useType;
    public int cardType;//	卡类型
    public String cardNo;//	卡号
    public String cardPassword;//	卡密码
    public int status;//	业务状态

}
