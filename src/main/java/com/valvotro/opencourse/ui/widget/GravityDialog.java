/*
 * Builds a title-less Dialog around a given view and sets its window position, size, entry
 * animation, dimming and outside-touch cancelling from the constructor arguments.
 */
package com.valvotro.opencourse.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class GravityDialog extends Dialog {

    public GravityDialog(Context context, View contentView, int gravity, int animId, float dim, int width, int height, boolean cancelable) {
        super(context);
        Window window = getWindow();
        if (window == null) return;

        // The no-title feature has to be requested before setContentView, because the platform
        // rejects feature requests once content is set.
        window.requestFeature(Window.FEATURE_NO_TITLE); // 设置不显示title
        setContentView(contentView); // 设置view

        WindowManager.LayoutParams lp = window.getAttributes();// 获得对话框的布局参数
        // Integer.MIN_VALUE means keep the window's existing width or height.
        if (width != Integer.MIN_VALUE) lp.width = width;
        if (height != Integer.MIN_VALUE) lp.height = height;
        lp.gravity = gravity;
        if (animId > 0) lp.windowAnimations = animId;

        // A negative dim turns dimming off; any other value becomes the dim amount.
        if (dim < 0) {
            lp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND; // 去掉阴暗面
        } else {
            lp.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND; // 添加阴暗面
            lp.dimAmount = dim; // 界面阴暗大小
        }
        window.setAttributes(lp);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        setCanceledOnTouchOutside(cancelable); // 点击外部是否可关闭
    }
}
