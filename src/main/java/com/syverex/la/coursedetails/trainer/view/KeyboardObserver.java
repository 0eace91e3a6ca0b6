package com.syverex.la.coursedetails.trainer.view;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Watches the activity's window for the soft keyboard: when the visible part of the window
 * shrinks by more than a quarter of its height the keyboard counts as shown, with that height.
 */
public class KeyboardObserver implements ViewTreeObserver.OnGlobalLayoutListener {

    public interface KeyboardListener {
        void onKeyboardChanged(boolean visible, int heightMax);
    }

    private final View rootView;
    private final Rect visibleFrame = new Rect();
    private KeyboardListener keyboardListener;
    private boolean visible;

    public KeyboardObserver(Activity activity) {
        rootView = activity.getWindow().getDecorView();
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    public void setKeyboardListener(KeyboardListener listener) {
        this.keyboardListener = listener;
    }

    @Override
    public void onGlobalLayout() {
        rootView.getWindowVisibleDisplayFrame(visibleFrame);
        int rootHeight = rootView.getHeight();
        int keyboardHeight = rootHeight - visibleFrame.bottom;
        boolean nowVisible = rootHeight > 0 && keyboardHeight > rootHeight / 4;
        if (nowVisible != visible) {
            visible = nowVisible;
            if (keyboardListener != null) {
                keyboardListener.onKeyboardChanged(visible, nowVisible ? keyboardHeight : 0);
            }
        }
    }
}
