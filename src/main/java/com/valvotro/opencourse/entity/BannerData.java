/*
 * Serializable wrapper whose only field, AppBanner, holds the banner entity list.
 */
package com.valvotro.opencourse.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 首页 轮播数据实体
 */
public class BannerData implements Serializable{
    public List<AppBannerEntity> AppBanner;
}
