/*
 * Contract for loading an image from a URI into an optional view, where the listener, options and
 * URL handler may each be null.
 */
package com.syverex.la.kernal.image;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.ImageView;

/**
 *
 *此接口用来规定图片加载
 */

public interface ImageLoader {

    void load(@Nullable ImageView imageView,
              @NonNull String uri,
              @Nullable ImageLoadListener imageLoadListener,
              @Nullable ImageOptions imageOptions,
              @Nullable ImageUrlHandler imageUrlHandler);
}
