package com.valvotro.opencourse.mostcampus;

import android.app.Activity;

import com.syverex.la.coursedetails.trainer.view.KeyboardObserver;

/**
 * Tells a screen when the soft keyboard comes up (with its height) and when it goes away.
 */
public class SoftKeyBoardListener {

    public interface OnSoftKeyBoardChangeListener {
        void keyBoardShow(int height);

        void keyBoardHide(int height);
    }

    public static void setListener(Activity activity, final OnSoftKeyBoardChangeListener listener) {
        new KeyboardObserver(activity).setKeyboardListener(new KeyboardObserver.KeyboardListener() {
            @Override
            public void onKeyboardChanged(boolean visible, int height) {
                if (visible) {
                    listener.keyBoardShow(height);
                } else {
                    listener.keyBoardHide(height);
                }
            }
        });
    }
}
