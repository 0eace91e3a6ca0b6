/*
 * A progress dialog built in code. The static show creates the dialog, fills a centred vertical
 * layout with a spinner and an optional message, applies the cancel settings and displays it. The
 * caller keeps the returned dialog so it can dismiss it later.
 */
package com.valvotro.opencourse.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 转圈加提示文字的进度对话框，用 show 打开，调用方负责 dismiss。
 */
public class CustomProgress extends Dialog {

    public CustomProgress(Context context) {
        super(context);
    }

    /**
     * Shows a new progress dialog; an empty message shows the spinner alone.
     */
    public static CustomProgress show(Context context, CharSequence message, boolean cancelable,
                                      DialogInterface.OnCancelListener cancelListener) {
        CustomProgress dialog = new CustomProgress(context);
        // This has to come before setContentView, because window features cannot be requested once
        // the content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        // 16 dp converted to pixels, e.g. 32 px at density 2.0.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        content.setPadding(padding, padding, padding, padding);
        content.addView(new ProgressBar(context));
        TextView messageView = new TextView(context);
        messageView.setText(message);
        // A null or empty message hides the text view, so only the spinner shows.
        messageView.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
        content.addView(messageView);
        dialog.setContentView(content);

        dialog.setCancelable(cancelable);
        // The listener runs when the dialog is cancelled, not when the caller dismisses it.
        dialog.setOnCancelListener(cancelListener);
        dialog.show();
        return dialog;
    }
}
