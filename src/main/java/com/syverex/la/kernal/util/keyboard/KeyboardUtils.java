/*
 * Shows and hides the soft keyboard through InputMethodManager. It also uses reflection to drop
 * the manager's references to views owned by a given Context. Hiding needs a window token, taken
 * from the given EditText, or from the activity's focused view or decor view.
 */
package com.syverex.la.kernal.util.keyboard;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.lang.reflect.Field;

public class KeyboardUtils {

    public static void hideKeyboard(EditText editText, Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    /** Hides the soft keyboard of the activity's window. */
    public static void close(Context context, Activity activity) {
        View focus = activity.getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // With no focused view, the decor view's token still identifies the activity window, so
        // the keyboard can still be hidden.
        imm.hideSoftInputFromWindow(focus != null ? focus.getWindowToken() : activity.getWindow().getDecorView().getWindowToken(), 0);
    }

    public static void showKeyboard(EditText editText, Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
    }

    // 通过反射清除InputMethodManager对当前Context中View的引用，避免内存泄漏
    public static void clearInputViewLeaks(Context context) {
        if (context == null) {
            return;
        }
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager == null) {
            return;
        }
        String[] arrayOfString = {"mCurRootView", "mServedView",
                "mNextServedView", "mLastSrvView"};
        // Each name is looked up only among fields declared by the manager's own class. A name
        // missing on the running platform throws, is caught, and the loop moves on to the next
        // name.
        for (String string : arrayOfString) {
            try {
                Field field = manager.getClass().getDeclaredField(string);
                if (field != null) {
                    if (!field.isAccessible()) {
                        field.setAccessible(true);
                    }
                    Object mServedView = field.get(manager);
                    if (mServedView != null && mServedView instanceof View) {
                        View servedViewView = (View) mServedView;
                        // Only views whose Context is this exact instance are cleared, so views
                        // belonging to other contexts stay referenced.
                        if (servedViewView.getContext() == context) {
                            field.set(manager, null);
                        }
                    }
                }
            } catch (Throwable t) {
                // ignore
            }
        }
    }
}
