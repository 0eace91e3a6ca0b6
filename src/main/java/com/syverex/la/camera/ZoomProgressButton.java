package com.syverex.la.camera;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * The capture button of the camera screens: touches go to the screen's touch listener, which
 * takes the picture; a recording would stop at the longest time set here.
 */
public class ZoomProgressButton extends AppCompatImageView {

    /** Told of a recording's progress; the photo screen records nothing. */
    public interface ProgressListener {
    }

    private ProgressListener progressListener;
    private int maxMillSecond;

    public ZoomProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setProgressListener(ProgressListener listener) {
        progressListener = listener;
    }

    public void setmMaxMillSecond(int maxMillSecond) {
        this.maxMillSecond = maxMillSecond;
    }
}
