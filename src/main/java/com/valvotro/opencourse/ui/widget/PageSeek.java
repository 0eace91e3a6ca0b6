/*
 * SeekBar whose touch handlers still pass each event to the base class but always report it as
 * handled.
 */
package com.valvotro.opencourse.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SeekBar;

/**
 * @Description 自定义seekbar，禁止拖动功能
 */

@SuppressLint("AppCompatCustomView")
public class PageSeek extends SeekBar{

    public PageSeek(Context context) {
        super(context);
    }

    public PageSeek(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PageSeek(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);
        // Returning true, whatever the base class returned, marks the event as consumed, so parent
        // views never receive it as unhandled.
        return true;//禁止拖动
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        super.dispatchTouchEvent(event);
        return true;//禁止拖动
    }
}
