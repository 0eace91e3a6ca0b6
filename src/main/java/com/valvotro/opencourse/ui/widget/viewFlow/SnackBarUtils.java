/*
 * Builds and shows Snackbar messages anchored at a given view, for a short or long time, with or
 * without an action button. Each public method passes a duration and button settings to
 * getSnackBar and shows the result only when it is not null. getSnackBar gives up with a toast
 * when the view is null or the message id is 0. Otherwise it creates the bar and colours the
 * message text. It finds that text by looking up R.id.snackbar_text inside the bar's own view. It
 * attaches the action only when both the button text id and the listener are given.
 */
package com.valvotro.opencourse.ui.widget.viewFlow;

import android.graphics.Color;
import android.support.design.widget.Snackbar;
import android.view.View;
import android.widget.TextView;

import com.syverex.la.framework.toast.ToastUtil;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.ui.MstApplication;

/**
 * 功能：SnackBar工具类，方便SnackBar的调用
 * 1、短时间显示SnackBar
 * 2、长时间显示SnackBar
 * 3、短时间显示SnackBar并附带一个Button及相应的回调事件
 * 4、长时间显示SnackBar并附带一个Button及相应的回调事件
 **/
public class SnackBarUtils {

    /**
     * 短时间显示SnackBar
     *
     * @param view          SnackBar要显示在界面上的视图（可以是某个按钮或者视图或整个界面的视图也可以）
     * @param messageResId  消息文字的string值id
     */
    public static void showShortSnackBar(View view, int messageResId) {
        // Zero ids and a null listener fail the action check in getSnackBar, so this bar carries
        // only the message.
        Snackbar snackbar = getSnackBar(view, messageResId, Snackbar.LENGTH_SHORT, 0, 0, null);
        // getSnackBar returns null for a null view or a zero message id, so show() is skipped
        // rather than called on null.
        if (null != snackbar) {
            snackbar.show();
        }
    }

    /**
     * 长时间显示SnackBar
     *
     * @param view          SnackBar要显示在界面上的视图（可以是某个按钮或者视图或整个界面的视图也可以）
     * @param messageResId  消息文字的string值id
     */
    public static void showLongSnackBar(View view, int messageResId) {
        Snackbar snackbar = getSnackBar(view, messageResId, Snackbar.LENGTH_LONG, 0, 0, null);
        if (null != snackbar) {
            snackbar.show();
        }
    }

    /**
     * 短时间显示SnackBar并附带一个Button及相应的回调事件
     *
     * @param view                  SnackBar要显示在界面上的视图（可以是某个按钮或者视图或整个界面的视图也可以）
     * @param messageResId          消息文字的string值id
     * @param buttonTextResId       Button上的文字的string值id
     * @param buttonTextColorResId  Button上的文字的颜色值id
     * @param onClickListener       OnClickListener类，Button点击事件的具体处理
     */
    public static void showShortButtomSnackBar(View view, int messageResId, int buttonTextResId, int buttonTextColorResId, View.OnClickListener onClickListener) {
        // If buttonTextResId is 0 or onClickListener is null, getSnackBar still returns a bar but
        // without the button, so the caller gets a plain message.
        Snackbar snackbar = getSnackBar(view, messageResId, Snackbar.LENGTH_SHORT, buttonTextResId, buttonTextColorResId, onClickListener);
        if (null != snackbar) {
            snackbar.show();
        }
    }

    /**
     * 长时间显示SnackBar并附带一个Button及相应的回调事件
     *
     * @param view                  SnackBar要显示在界面上的视图（可以是某个按钮或者视图或整个界面的视图也可以）
     * @param messageResId          消息文字的string值id
     * @param buttonTextResId       Button上的文字的string值id
     * @param buttonTextColorResId  Button上的文字的颜色值id
     * @param onClickListener       OnClickListener类，Button点击事件的具体处理
     */
    public static void showLongButtomSnackBar(View view, int messageResId, int buttonTextResId, int buttonTextColorResId, View.OnClickListener onClickListener) {
        Snackbar snackbar = getSnackBar(view, messageResId, Snackbar.LENGTH_LONG, buttonTextResId, buttonTextColorResId, onClickListener);
        if (null != snackbar) {
            snackbar.show();
        }
    }

    /**
     * In this method a resource id of 0 means "not given" for the message, the button text and the
     * button colour alike. The returned bar has not been shown yet; each caller shows it.
     */
    private static Snackbar getSnackBar(View view, int messageResId, int duration, int buttonTextResId, int buttonTextColorResId, View.OnClickListener onClickListener) {
        // A null view or missing message id leaves nothing to anchor or display, so no Snackbar is
        // built and null is returned.
        if (null == view || 0 == messageResId) {
            ToastUtil.showToast(MstApplication.getInstance() ,"");
            return null;
        }
        // 定义Snackbar
        Snackbar snackbar = Snackbar.make(view, messageResId, duration);
        // 设置SnackBar消息文字颜色
        // The message text is white on the bar (an empty colour string threw on every call).
        setSnackBarMessageTextColor(snackbar, Color.parseColor("#FFFFFF"));
        // Both the text id and the listener are required. For example, a text id with a null
        // listener produces a bar with no action.
        if (0 != buttonTextResId && null != onClickListener) {
            snackbar.setAction(buttonTextResId, onClickListener);
            // A colour id of 0 leaves the action text in the Snackbar's default colour, so
            // setActionTextColor is not called.
            if (0 == buttonTextColorResId) {
                // 未定义按钮文字颜色时，默认为定位文字的默认色
                return snackbar;
            }
            // 定义SnackBar动作按钮的文字颜色
            snackbar.setActionTextColor(buttonTextColorResId);
            return snackbar;
        }
        return snackbar;
    }

    /** 设置Snackbar消息文字颜色 */
    private static void setSnackBarMessageTextColor(Snackbar snackBar, int messageTextColor) {
        ((TextView) snackBar.getView().findViewById(R.id.snackbar_text)).setTextColor(messageTextColor);
    }
}
