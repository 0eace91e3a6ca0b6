/*
 * Reads every event in dispatchTouchEvent and always passes it on, so children get the full
 * stream. DOWN records the start point and resets the flag. MOVE starts a horizontal drag, and UP
 * or CANCEL ends it. The dragging flag makes the start and end callbacks fire at most once per
 * gesture.
 */
package com.syverex.la.fm.modules.home;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Wraps a horizontal list: once a drag is found to be horizontal, the parents are kept from taking
 * the touch, and the listener hears when such a drag starts and ends.
 */
public class HorizontalGestureProtectView extends FrameLayout {

  public interface HorizontalGestureListener {
    void onGestureStart();

    void onGestureEnd();
  }

  private HorizontalGestureListener listener;
  private final int touchSlop;
  private float downX;
  private float downY;
  private boolean dragging;

  public HorizontalGestureProtectView(Context context) {
    this(context, null);
  }

  public HorizontalGestureProtectView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // The platform's density-scaled minimum drag distance, used as the threshold.
    touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
  }

  public void setHorizontalGestureListener(HorizontalGestureListener listener) {
    this.listener = listener;
  }

  @Override
  public boolean dispatchTouchEvent(MotionEvent ev) {
    switch (ev.getActionMasked()) {
      case MotionEvent.ACTION_DOWN:
        downX = ev.getX();
        downY = ev.getY();
        dragging = false;
        break;
      case MotionEvent.ACTION_MOVE:
        float dx = Math.abs(ev.getX() - downX);
        float dy = Math.abs(ev.getY() - downY);
        // Distances are measured from the DOWN point. With slop 8, dx 20 and dy 5 start a drag; dx
        // 20 and dy 30 do not. The check repeats on every MOVE, so a gesture that turns horizontal
        // later can still qualify.
        if (!dragging && dx > touchSlop && dx > dy) {
          dragging = true;
          // Asks the parent chain to stop intercepting, so a vertical scrolling parent cannot take
          // over the drag.
          getParent().requestDisallowInterceptTouchEvent(true);
          if (listener != null) {
            listener.onGestureStart();
          }
        }
        break;
      case MotionEvent.ACTION_UP:
      case MotionEvent.ACTION_CANCEL:
        if (dragging) {
          dragging = false;
          // Hands interception back so parents can act on the next gesture.
          getParent().requestDisallowInterceptTouchEvent(false);
          if (listener != null) {
            listener.onGestureEnd();
          }
        }
        break;
      default:
        break;
    }
    // Always forwarded, so this tracking never consumes an event itself.
    return super.dispatchTouchEvent(ev);
  }
}
