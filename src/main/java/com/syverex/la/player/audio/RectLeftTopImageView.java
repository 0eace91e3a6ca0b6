/*
 * An ImageView that draws its image through a BitmapShader scaled to cover the whole view, with
 * the bitmap's top-left corner at the view's top-left. Every image setter converts the new content
 * to a Bitmap and rebuilds the shader. A size change rebuilds it for the new bounds. onDraw then
 * fills the view rectangle with that paint. The scale type is fixed to MATRIX, and enabling
 * adjustViewBounds is rejected.
 */
package com.syverex.la.player.audio;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

public class RectLeftTopImageView extends ImageView {

    private static final ScaleType SCALE_TYPE = ScaleType.MATRIX;

    private static final Bitmap.Config BITMAP_CONFIG = Bitmap.Config.ARGB_8888;

    private final RectF bounds = new RectF();
    private final Matrix matrix = new Matrix();
    private final Paint paint = new Paint();

    private BitmapShader shader;

    private Bitmap bitmap;

    private int bitmapWidth;
    private int bitmapHeight;

    private ColorFilter colorFilter;

    /**
     * ready and pendingUpdate have no initializers, so values written while ImageView's
     * constructor runs are not reset afterwards; the same holds for bitmap.
     */
    private boolean ready;
    private boolean pendingUpdate;

    public RectLeftTopImageView(Context context) {
        super(context);
        init();
    }

    public RectLeftTopImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public RectLeftTopImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void init() {
        super.setScaleType(SCALE_TYPE);

        ready = true;

        // Applies a shader update that was requested while the superclass constructor was still
        // running and ready was false.
        if (pendingUpdate) {
            updateShader();
            pendingUpdate = false;
        }
    }

    @Override
    public ScaleType getScaleType() {
        return SCALE_TYPE;
    }

    @Override
    public void setScaleType(ScaleType scaleType) {
        // Passing MATRIX is accepted silently; any other type throws.
        if (scaleType != SCALE_TYPE) {
            throw new IllegalArgumentException(String.format("ScaleType %s not supported.", scaleType));
        }
    }

    @Override
    public void setAdjustViewBounds(boolean adjustViewBounds) {
        if (adjustViewBounds) {
            throw new IllegalArgumentException("adjustViewBounds not supported.");
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (getDrawable() == null) {
            return;
        }

        // The paint carries the shader, so drawing the full view rectangle shows the scaled
        // bitmap, clamped at its edges.
        canvas.drawRect(0, 0, getWidth(), getHeight(),paint);
    }

    @Override
    protected void onSizeChanged(final int w, final int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Rebuilds the shader so bounds and scale follow the new size. Before layout, getWidth and
        // getHeight are 0.
        updateShader();
    };

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        bitmap = bm;
        updateShader();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        bitmap = toBitmap(drawable);
        updateShader();
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        bitmap = toBitmap(getDrawable());
        updateShader();
    }

    @Override
    public void setImageURI(Uri uri) {
        super.setImageURI(uri);
        bitmap = toBitmap(getDrawable());
        updateShader();
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        // The same filter instance is ignored, so no redraw is triggered for it.
        if (cf == colorFilter) {
            return;
        }

        colorFilter = cf;
        paint.setColorFilter(colorFilter);

        invalidate();
    }

    private Bitmap toBitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        } else if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }

        try {
            Bitmap bitmap;

            if (drawable instanceof ColorDrawable) {
                // A color has no intrinsic size, so a 2x2 bitmap is enough; the clamped shader
                // stretches it over the view.
                bitmap = Bitmap.createBitmap(2, 2, BITMAP_CONFIG);
            } else {
                bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(),
                        BITMAP_CONFIG);
            }

            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
            return bitmap;
        } catch (OutOfMemoryError e) {
            return null;
        }
    }

    private void updateShader() {
        // Any call made before init marks the update as pending instead of using fields that are
        // not set up yet.
        if (!ready) {
            pendingUpdate = true;
            return;
        }

        if (bitmap == null) {
            return;
        }

        shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);

        paint.setAntiAlias(true);
        paint.setShader(shader);

        bitmapHeight = bitmap.getHeight();
        bitmapWidth = bitmap.getWidth();

        bounds.set(0, 0, getWidth(), getHeight());

        updateMatrix();
        invalidate();
    }

    private void updateMatrix() {
        matrix.set(null);

        float scale;
        float dx;
        float dy;

        // the offsets are computed but not applied, so the image stays anchored at the top left
        if (bitmapWidth * bounds.height() > bounds.width() * bitmapHeight) {
            scale = bounds.height() / (float) bitmapHeight;
            dx = (bounds.width() - bitmapWidth * scale) * 0.5f;
        } else {
            scale = bounds.width() / (float) bitmapWidth;
            dy = (bounds.height() - bitmapHeight * scale) * 0.5f;
        }


        // Uses the larger of the two fit scales so the bitmap covers the view. For a 100x50 bitmap
        // in a 200x200 view, 100*200 > 200*50, so the scale is 200/50 = 4. The bitmap becomes
        // 400x200, and the part past the right edge is cut off.
        matrix.setScale(scale, scale);
        shader.setLocalMatrix(matrix);

    }

}
