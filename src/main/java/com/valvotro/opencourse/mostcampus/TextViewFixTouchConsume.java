/*
 * Hit detection is split between the widget and its movement method: onTouchEvent clears linkHit
 * and runs the TextView touch handling, which calls LocalLinkMovementMethod.onTouchEvent, and that
 * method sets linkHit only when the touch lands on a ClickableSpan. With any other movement method
 * the flag stays false, so every touch is passed on.
 */
package com.valvotro.opencourse.mostcampus;

import android.content.Context;
import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.method.Touch;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * A TextView with clickable spans that takes a touch only when it hits a span (with
 * LocalLinkMovementMethod as its movement method); other touches go on to the parent, e.g. the
 * list row's click.
 */
public class TextViewFixTouchConsume extends TextView {

    /**
     * Written by LocalLinkMovementMethod during the super.onTouchEvent call and read right after
     * it.
     */
    private boolean linkHit;

    public TextViewFixTouchConsume(Context context) {
        super(context);
    }

    public TextViewFixTouchConsume(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextViewFixTouchConsume(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Reset on each event so a hit from an earlier event never makes this one count as
        // consumed.
        linkHit = false;
        super.onTouchEvent(event);
        // The result of super is ignored; returning false on ACTION_DOWN lets the parent receive
        // the rest of the gesture.
        return linkHit;
    }

    /**
     * LinkMovementMethod that reports whether the touch hit a ClickableSpan.
     */
    public static class LocalLinkMovementMethod extends LinkMovementMethod {

        private static LocalLinkMovementMethod sInstance;

        /**
         * One shared instance, made on the first call; it keeps no per-widget state because the
         * hit is written to the widget.
         */
        public static LocalLinkMovementMethod getInstance() {
            if (sInstance == null) {
                sInstance = new LocalLinkMovementMethod();
            }
            return sInstance;
        }

        @Override
        public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
            int action = event.getAction();
            // Only DOWN and UP are hit-tested; moves and cancels just get plain Touch handling.
            if (action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_DOWN) {
                return Touch.onTouchEvent(widget, buffer, event);
            }
            // Turns view coordinates into layout coordinates: x 120 with total left padding 20 and
            // scrollX 0 gives 100.
            int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
            int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
            Layout layout = widget.getLayout();
            int line = layout.getLineForVertical(y);
            int offset = layout.getOffsetForHorizontal(line, x);
            ClickableSpan[] links = buffer.getSpans(offset, offset, ClickableSpan.class);
            // No span here: the selection from an earlier DOWN is cleared and the touch is not
            // consumed.
            if (links.length == 0) {
                Selection.removeSelection(buffer);
                Touch.onTouchEvent(widget, buffer, event);
                return false;
            }
            // Only the first span at the offset is used: UP clicks it, DOWN highlights its range.
            if (action == MotionEvent.ACTION_UP) {
                links[0].onClick(widget);
            } else {
                Selection.setSelection(buffer, buffer.getSpanStart(links[0]), buffer.getSpanEnd(links[0]));
            }
            if (widget instanceof TextViewFixTouchConsume) {
                ((TextViewFixTouchConsume) widget).linkHit = true;
            }
            return true;
        }
    }
}
