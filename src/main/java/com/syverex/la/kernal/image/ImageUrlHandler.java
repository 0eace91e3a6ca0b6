package com.syverex.la.kernal.image;

import android.support.annotation.NonNull;

/**
 * 图片 URL处理器， 用于根据ImageLoader的实现 对 url 进行解析
 */

public interface ImageUrlHandler {

    /**
     * 根据某种规则， 判断给定的URL是否本地URL
     */
    boolean isLocalUrl(@NonNull String url);

    /**
     * 将原有URL转换为另外一种URL
     */
    String transformUrl(@NonNull String url);
}
