/*
 * Shortcut overloads that forward to the registry's ImageLoader, which is fetched once and cached;
 * each overload fills the load arguments it does not use with null, and the URL handler argument
 * is never supplied.
 */
package com.syverex.la.kernal.lf.facade;

import android.widget.ImageView;

import com.syverex.la.kernal.image.ImageLoadListener;
import com.syverex.la.kernal.image.ImageLoader;
import com.syverex.la.kernal.image.ImageOptions;

/**
 * app图片加载服务
 *
 */
public final class ImageFacade {
    private static ImageLoader imageLoader;

    private static ImageLoader getImageLoader() {
        if (null == imageLoader) {
            imageLoader = ServiceRegistry.instance.imageDisplayLoader;
        }
        return imageLoader;
    }

    public static void display(ImageView imageView, String url) {
        getImageLoader().load(imageView, url, null, null, null);
    }

    /**
     * One resource id fills the placeholder, error and fallback settings alike, so whichever of
     * those cases the loader meets, it is given the same image.
     */
    public static void display(ImageView imageView, String url, int placeholderImageRes) {
        ImageOptions options = ImageOptions.create()
                .setErrorRes(placeholderImageRes)
                .setFallbackRes(placeholderImageRes)
                .setPlaceholderRes(placeholderImageRes);
        getImageLoader().load(imageView, url, null, options, null);
    }

    public static void display(ImageView imageView, String url, ImageLoadListener imageLoadListener) {
        getImageLoader().load(imageView, url, imageLoadListener, null, null);
    }

    public static void display(ImageView imageView, String url, ImageOptions imageOptions) {
        getImageLoader().load(imageView, url, null, imageOptions, null);
    }

    /**
     * No view is passed, so the loaded bitmap reaches the caller only through the listener's
     * onLoadSuccess.
     */
    public static void display(String url, ImageOptions imageOptions, ImageLoadListener loadListener) {
        getImageLoader().load(null, url, loadListener, imageOptions, null);
    }

}
