/*
 * Glide transformation that redraws a bitmap with rounded corners. The radius is given in dp and
 * converted to pixels with the system display density. The output keeps the source's size and
 * ignores outWidth and outHeight. The pixel radius is written into the disk cache key.
 */
package com.syverex.la.kernal.image.round;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

/**
 * <p>描述：图片圆角转换，主要用于图片设置圆角的情况<br>
 * <ul>
 *     <li>功能说明：设置图片圆角</li>
 * </ul>
 */
public class RoundedCornersTransform extends BitmapTransformation {

    /**
     * Radius in pixels; for example, the default 4 dp at density 2.0 gives 8 px.
     */
    private float radius;

    public RoundedCornersTransform() {
        this(4);
    }

    public RoundedCornersTransform(int dp) {
        super();
        // Uses the system display metrics, so no Context is needed to construct the transform.
        this.radius = dp * Resources.getSystem().getDisplayMetrics().density;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return roundCorners(pool, toTransform);
    }

    private Bitmap roundCorners(BitmapPool pool,
                                       Bitmap source) {
        if (null == source) {
            return null;
        }
        //从bitmap缓存池里面获取一个可以复用的对象
        Bitmap bitmap = pool.get(source.getWidth(),
                source.getHeight(), Bitmap.Config.ARGB_8888);
        // Reuses a bitmap from Glide's pool when one of the same size and config is free;
        // otherwise a new one is allocated.
        if (null == bitmap) {
            bitmap = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        }

        //为这个bitmap创建画布
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        //设置平铺方式
        BitmapShader shader = new BitmapShader(source, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP);
        // The clamped shader paints the source pixels into whatever shape is drawn, so drawing a
        // rounded rectangle copies the image cut to that shape.
        paint.setShader(shader);
        //设置抗锯齿
        paint.setAntiAlias(true);
        //画出圆角矩形
        RectF rect = new RectF(0f, 0f, source.getWidth(), source.getHeight());
        // The same radius is used on both axes, so the corners are circular arcs.
        canvas.drawRoundRect(rect, radius, radius, paint);
        return bitmap;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // Only the radius feeds the key, so two instances with equal pixel radius share cached
        // results.
        messageDigest.update(ByteBuffer.allocate(32).putFloat(radius).array());
    }
}
