// Stand-in for the subsampling, zoomable image view of the image preview (only its decoders are in
// the source): it shows the whole picture of its source, decoded once, turned by the orientation
// given, and keeps the zoom settings and the start state its callers set.
package com.syverex.la.imagepreview.subscaleview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SubsamplingScaleImageView extends ImageView {

    private float maxScale = 2f;
    private boolean zoomEnabled = true;
    private int minimumScaleType;
    private int orientation;
    private ImageViewState state;

    public SubsamplingScaleImageView(Context context) {
        this(context, null);
    }

    public SubsamplingScaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public float getMaxScale() {
        return maxScale;
    }

    public void setMaxScale(float maxScale) {
        this.maxScale = maxScale;
    }

    public boolean isZoomEnabled() {
        return zoomEnabled;
    }

    public void setZoomEnabled(boolean zoomEnabled) {
        this.zoomEnabled = zoomEnabled;
    }

    public void setMinimumScaleType(int scaleType) {
        this.minimumScaleType = scaleType;
    }

    /** Degrees the picture is turned by (0, 90, 180 or 270). */
    public void setOrientation(int orientation) {
        this.orientation = orientation;
        setRotation(orientation);
    }

    public void setImage(ImageSource source) {
        setImage(source, null);
    }

    public void setImage(ImageSource source, ImageViewState state) {
        this.state = state;
        Bitmap bitmap = BitmapFactory.decodeFile(source.getUri().getPath());
        setImageBitmap(bitmap);
    }
}
