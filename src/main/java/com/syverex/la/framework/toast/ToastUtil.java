/*
 * Shows toasts from any thread through one reused Toast. Calls on the main thread show at once;
 * other threads post to a main-looper Handler created on first need. Every path ends in makeToast
 * with the application context from AppContext, never the context argument. The public enabled
 * flag silences all toasts.
 */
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

    /**
     * Single shared Toast. Later messages replace its text and duration instead of creating new
     * toasts, so rapid calls show only the latest text.
     */
    private static Toast toast;
    /**
     * 为 false 时不显示吐司
     */
    public static boolean enabled = true;

    /**
     * Created on the first call from a non-main thread, then reused.
     */
    private static Handler handler;

    /**
     * For callers written against a singleton object.
     */
    public static final ToastUtil INSTANCE = new ToastUtil();

    public static void show(CharSequence sequence) {
        showOnMainThread(AppContext.getContext(), sequence);
    }

    public static void show(int resId) {
        showRes(resId);
    }

    /**
     * The context parameter is ignored. Toasts must be shown on the main looper, so other threads
     * pass the work to the handler.
     */
    @Deprecated
    public static void showOnMainThread(Context context, final CharSequence sequence) {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            makeToast(AppContext.getContext(), sequence);
        } else {
            if (handler == null) {
                handler = new Handler(Looper.getMainLooper());
            }
            handler.post(new Runnable() {
                @Override
                public void run() {
                    makeToast(AppContext.getContext(), sequence);
                }
            });
        }
    }

    /**
     * 默认短吐司
     */
    private static void makeToast(Context context, CharSequence sequence) {
        makeToast(context, sequence, Toast.LENGTH_SHORT);
    }

    private static void makeToast(Context context, CharSequence sequence, int duration) {
        // Nothing shows while AppContext has no context yet.
        if (context == null) {
            return;
        }
        // When disabled, the call is dropped and the shared Toast is left untouched.
        if (enabled) {
            if (toast == null) {
                toast = Toast.makeText(context, sequence, duration);
            } else {
                toast.setText(sequence);
                toast.setDuration(duration);
            }
            toast.show();
        }
    }

    /**
     * The context-taking overloads below only forward to the context-free versions.
     */
    public static void show(Context context, CharSequence sequence) {
        show(sequence);
    }

    public static void show(Context context, int resId) {
        showRes(resId);
    }

    /**
     * Callers pass Toast.LENGTH_SHORT or Toast.LENGTH_LONG as duration.
     */
    public static void show(Context context, final CharSequence sequence, final int duration) {
        // Same threading rule as showOnMainThread, but keeps the caller's duration.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            makeToast(AppContext.getContext(), sequence, duration);
        } else {
            if (handler == null) {
                handler = new Handler(Looper.getMainLooper());
            }
            handler.post(new Runnable() {
                @Override
                public void run() {
                    makeToast(AppContext.getContext(), sequence, duration);
                }
            });
        }
    }

    public static void show(Context context, int resId, int duration) {
        Context appContext = AppContext.getContext();
        // The string is resolved with the application context; without one, the call does nothing.
        if (appContext != null) {
            show(context, appContext.getString(resId), duration);
        }
    }

    public static void showToast(Context context, CharSequence sequence) {
        show(sequence);
    }

    public static void showToast(CharSequence sequence) {
        show(sequence);
    }

    public static void showToast(int resId) {
        showRes(resId);
    }

    public static void showToast(Context context, int resId) {
        showRes(resId);
    }

    public static void showText(CharSequence sequence) {
        show(sequence);
    }

    public static void showText(Context context, CharSequence sequence) {
        show(sequence);
    }

    public static void showError(int resId) {
        showRes(resId);
    }

    public static void showError(Context context, CharSequence sequence) {
        show(sequence);
    }

    public static void showRes(Context context, int resId) {
        showRes(resId);
    }

    public static void showResource(Context context, int resId) {
        showRes(resId);
    }

    public static void showRes(int resId) {
        // Resolves resId to text and shows it as a short toast; skipped when no application
        // context is available.
        Context context = AppContext.getContext();
        if (context != null) {
            show(context.getString(resId));
        }
    }
}
