/*
 * Mutable set of optional display settings, created only through create() and filled by chained
 * setters that each return the same object, which ImageFacade and other callers then pass to an
 * ImageLoader.
 */
package com.syverex.la.kernal.image;

import android.support.annotation.DrawableRes;

/**
 * 显示图片的一些可选参数
 */

public class ImageOptions {

    /**
     * Width and height stay null until their setters run.
     */
    public Integer width;
    public Integer height;

    /**
     * 设置占位图
     */
    public Integer placeholderRes = -1;
    /**
     * 设置加载失败时显示的图片
     */
    public Integer errorRes = -1;
    /**
     * 设置使用 uri 为null 或者空， 或者暂时不指定uri时使用的一张图片
     */
    public Integer fallbackRes = -1;

    /**
     * The caching flags have no setters, so callers assign these public fields directly; both
     * start true.
     */
    public Boolean cacheInMemory = true;
    public Boolean cacheOnDisk = true;

    public int cornerRadius = -1;//图片圆角

    /**
     * Private so that instances come only from create().
     */
    private ImageOptions() {
    }

    public ImageOptions setPlaceholderRes(@DrawableRes int placeholderRes) {
        this.placeholderRes = placeholderRes;
        return this;
    }

    public ImageOptions setErrorRes(@DrawableRes int errorRes) {
        this.errorRes = errorRes;
        return this;
    }

    public ImageOptions setFallbackRes(@DrawableRes int fallbackRes) {
        this.fallbackRes = fallbackRes;
        return this;
    }


    public ImageOptions setWidth(int width) {
        this.width = width;
        return this;
    }

    public ImageOptions setHeight(int height) {
        this.height = height;
        return this;
    }

    public ImageOptions setCornerRadius(int radius) {
        this.cornerRadius = radius;
        return this;
    }

    public static ImageOptions create() {
        return new ImageOptions();
    }
}
