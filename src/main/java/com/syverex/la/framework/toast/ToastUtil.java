package com.syverex.la.framework.toast;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.syverex.la.kernal.lf.facade.AppContext;

/**
 * Toast 文案展示帮助
 */
@SuppressWarnings("SameParameterValue")
public class ToastUtil {

    private static Toast toast;
    /**
     * 为 false 时不显示吐司
     */
    public static boolean enabled = true;

    private static Handler handler;

    public static void show(CharSequence sequence) {
        showOnMainThread(AppContext.getContext(), sequence);
    }

    @Deprecated
    public static void showOnMainThread(Context context, final CharSequence sequence) {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            showToast(AppContext.getContext(), sequence);
        } else {
            if (handler == null) {
                handler = new Handler(Looper.getMainLooper());
            }
            handler.post(new Runnable() {
                @Override
                public void run() {
                    showToast(AppContext.getContext(), sequence);
                }
            });
        }
    }

    /**
     * 默认短吐司
     */
    private static void showToast(Context context, CharSequence sequence) {
        if (context == null) {
            return;
        }
        if (enabled) {
            if (toast == null) {
                toast = Toast.makeText(context, sequence, Toast.LENGTH_SHORT);
            } else {
                toast.setText(sequence);
                toast.setDuration(Toast.LENGTH_SHORT);
            }
            toast.show();
        }
    }

}
