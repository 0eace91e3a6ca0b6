/*
 * Callbacks a loader invokes when a load yields a bitmap or fails.
 */
package com.syverex.la.kernal.image;

import android.graphics.Bitmap;
import android.view.View;

/**
 * 图片加载回调
 */

public interface ImageLoadListener {

    void onLoadSuccess(View view, Bitmap bitmap);

    void onLoadFail(String url, View view, Throwable e);
}
