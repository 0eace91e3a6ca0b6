/*
 * Declares a detector that takes motion events, reports whether it is scaling, and accepts one
 * gesture listener.
 */
package com.valvotro.opencourse.mostcampus;

import android.view.MotionEvent;

public interface GestureDetector {
  
    boolean onTouchEvent(MotionEvent ev);

    boolean isScaling();

    void setOnGestureListener(OnGestureListener listener);
}
