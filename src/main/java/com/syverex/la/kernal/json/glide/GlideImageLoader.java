/*
 * Loads images into ImageViews with Glide, turning the project's ImageOptions into Glide
 * RequestOptions. Each load starts from a lazily built default set of options, copies it when
 * per-call options are given, maps the URL through an optional handler, and attaches a listener
 * that reports success or failure to an ImageLoadListener. The Glide request is tied to the view's
 * context where possible, falling back to the loader's own context.
 */
package com.syverex.la.kernal.json.glide;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.syverex.la.kernal.image.ImageLoadListener;
import com.syverex.la.kernal.image.ImageLoader;
import com.syverex.la.kernal.image.ImageOptions;
import com.syverex.la.kernal.image.ImageUrlHandler;
import com.syverex.la.kernal.image.util.ImageDrawableUtil;
import com.syverex.la.kernal.image.round.RoundedCornersTransform;

public class GlideImageLoader implements ImageLoader{
    private Context context;
    /**
     * Shared default options, set by setRequestOptions or built on first load by
     * defaultRequestOptions.
     */
    private RequestOptions requestOptions;
    private ImageOptions imageOptions;
    /**
     * Loader-wide URL handler, used when a load call passes none.
     */
    private ImageUrlHandler urlMapper;

    /**
     * Constructs a new glide image loader
     *
     * @param context 上下文对象
     */
    public GlideImageLoader(@NonNull Context context) {
        this.context = context;
    }

    /**
     * Options set here become the defaults as they are; the imageOptions step in
     * defaultRequestOptions is then skipped because the field is no longer null.
     */
    public void setRequestOptions(@NonNull RequestOptions requestOptions) {
        this.requestOptions = requestOptions;
    }

    // Uses the view's context unless its activity is already destroyed
    private Context getContext(@Nullable ImageView imageView) {
        Context actualContext = this.context;
        if (imageView != null) {
            Context viewContext = imageView.getContext();
            // Activity.isDestroyed exists from API 17, so on older devices the view's context is
            // always used.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1
                    && viewContext instanceof Activity
                    && ((Activity) viewContext).isDestroyed()) {
                // Glide rejects requests started on a destroyed activity, so the loader's own
                // context is used instead.
                return actualContext;
            } else {
                actualContext = viewContext;
            }
        }
        return actualContext;
    }

    @Override
    public void load(@Nullable final ImageView imageView,
                     @NonNull String imageUrl,
                     @Nullable final ImageLoadListener listener,
                     @Nullable ImageOptions options,
                     @Nullable ImageUrlHandler urlHandler) {
        RequestManager requestManager = Glide.with(getContext(imageView));
        RequestOptions requestOptions = defaultRequestOptions();
        if (options != null) {
            // The per-call options are applied to a copy so the shared defaults stay as they are
            // for later loads.
            RequestOptions localRequestOptions = new RequestOptions().apply(requestOptions);
            requestOptions = applyOptions(localRequestOptions, options);
        }

        final String mappedUrl = mapUrl(imageUrl, urlHandler);
        RequestBuilder<Drawable> requestBuilder = requestManager.load(mappedUrl);
        if (listener != null) {
            requestBuilder.listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object o, Target<Drawable> target, boolean b) {
                    listener.onLoadFail(mappedUrl, imageView, e);
                    // Returning false lets Glide go on with its usual handling, such as showing
                    // the error drawable.
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object o, Target<Drawable> target, DataSource dataSource, boolean b) {
                    if (resource != null) {
                        listener.onLoadSuccess(imageView, ImageDrawableUtil.fromDrawable(resource));
                    } else {
                        listener.onLoadSuccess(imageView, null);
                    }
                    // Returning false here also lets Glide set the drawable on the view.
                    return false;
                }
            });
        }

        // With no view to load into, the request is ended with submit() instead of into().
        if (imageView != null) {
            requestBuilder.apply(requestOptions).into(imageView);
        } else {
            // submit() still runs the load and caching; the result reaches the caller only through
            // the listener.
            requestBuilder.apply(requestOptions).submit();
        }
    }

    private String mapUrl(@NonNull String url, @Nullable ImageUrlHandler urlHandler) {
        // A per-call handler takes precedence over the loader-wide urlMapper.
        if (urlHandler == null) {
            urlHandler = this.urlMapper;
        }
        // Only URLs the handler reports as local are transformed; all others, and every URL when
        // no handler is set, pass through unchanged.
        if (urlHandler != null && urlHandler.isLocalUrl(url)) {
            return urlHandler.transformUrl(url);
        } else {
            return url;
        }
    }

    private RequestOptions defaultRequestOptions() {
        // Double-checked so concurrent first loads build the defaults once.
        if (requestOptions == null) {
            synchronized (this) {
                if (requestOptions == null) {
                    requestOptions = new RequestOptions();
                    if (this.imageOptions != null) {
                        requestOptions = applyOptions(requestOptions, imageOptions);
                    }
                }
            }
        }
        return requestOptions;
    }

    private RequestOptions applyOptions(@NonNull RequestOptions requestOptions,
                                        @NonNull ImageOptions imageOptions) {
        RequestOptions result = requestOptions;
        if (imageOptions.cacheInMemory != null) {
            // cacheInMemory true becomes skipMemoryCache(false), keeping the image in Glide's
            // memory cache.
            result = result.skipMemoryCache(!imageOptions.cacheInMemory);
        }
        if (imageOptions.cacheOnDisk != null) {
            if (imageOptions.cacheOnDisk) {
                result = result.diskCacheStrategy(DiskCacheStrategy.ALL);
            } else {
                result = result.diskCacheStrategy(DiskCacheStrategy.NONE);
            }
        }
        if (imageOptions.fallbackRes != null) {
            result = result.fallback(imageOptions.fallbackRes);
        }
        // A size override needs both dimensions; one alone is ignored.
        if (imageOptions.height != null && imageOptions.width != null) {
            result = result.override(imageOptions.width, imageOptions.height);
        }
        // -1 marks an unset resource id for the error and placeholder drawables.
        if (imageOptions.errorRes != -1) {
            result = result.error(imageOptions.errorRes);
        }
        if (imageOptions.placeholderRes != -1) {
            result = result.placeholder(imageOptions.placeholderRes);
        }
        // A cornerRadius of zero or less leaves the image unrounded.
        if (imageOptions.cornerRadius > 0) {
            result = result.transform(new RoundedCornersTransform(imageOptions.cornerRadius));
        }
        return result;
    }

    public void setUrlMapper(@NonNull ImageUrlHandler urlMapper) {
        this.urlMapper = urlMapper;
    }
}
