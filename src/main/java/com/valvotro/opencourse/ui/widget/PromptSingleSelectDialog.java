/*
 * Modal prompt with a message, an optional title and one button, where tapping the button reports
 * through ClickSureCallBack. Text passed to a constructor is held in fields and only applied to
 * the views in onCreate, so the layout's own title and button text stay whenever the matching
 * value is null.
 */
package com.valvotro.opencourse.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.valvotro.opencourse.R;

public class PromptSingleSelectDialog extends Dialog {
    private String title;
    private String name;
    private PromptSingleSelectDialog.ClickSureCallBack clickCallBack;
    private String leftCancel;

    /**
     * Message-only form: title and leftCancel stay null, so onCreate keeps the layout's defaults
     * for both.
     */
    public PromptSingleSelectDialog(Context context, String name, PromptSingleSelectDialog.ClickSureCallBack clickCallBack) {
        super(context, R.style.loading_dialog);
        this.clickCallBack = clickCallBack;
        this.name = name;
    }

    public PromptSingleSelectDialog(Context context, String title, String name, String leftCancel, PromptSingleSelectDialog.ClickSureCallBack clickCallBack) {
        super(context, R.style.loading_dialog);
        this.clickCallBack = clickCallBack;
        this.title = title;
        this.name = name;
        this.leftCancel = leftCancel;
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // It must be requested before setContentView or Android throws.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.fragment_single_select_dialog);
        TextView titleTv = (TextView)this.findViewById(R.id.dialog_title);
        if(this.title != null) {
            titleTv.setText(this.title);
        }

        TextView msgTv = (TextView)this.findViewById(R.id.dialog_msg);
        // The message is set unconditionally, so a null name shows as empty text.
        msgTv.setText(this.name);
        TextView left = (TextView)this.findViewById(R.id.dialog_left_btn);
        if(this.leftCancel != null) {
            left.setText(this.leftCancel);
        }

        left.setOnClickListener(this.clickListener);
    }

    /**
     * Only the left button gets this listener; it calls success() but does not dismiss the dialog,
     * so closing it is up to the callback.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        public void onClick(View view) {
            int vid = view.getId();
            if(vid == R.id.dialog_left_btn) {
                PromptSingleSelectDialog.this.clickCallBack.success();
            }

        }
    };

    public interface OnCustomDialogListener {
        void back(String value);
    }

    public interface ClickSureCallBack {
        void success();
    }
}
