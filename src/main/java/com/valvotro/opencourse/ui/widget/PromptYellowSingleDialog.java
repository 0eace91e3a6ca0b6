/*
 * Single-button prompt that shows a message and an action button; a tap on the button runs
 * ClickCallBack.operateClick and then dismisses the dialog. Constructor arguments are stored and
 * only applied to the views in onCreate.
 */
package com.valvotro.opencourse.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.valvotro.opencourse.R;

public class PromptYellowSingleDialog extends Dialog {
    private ClickCallBack clickCallBack;
    private String strMainText;
    private String strBtnText;

    /**
     * Two-argument form leaves strBtnText null, so the button keeps its layout label.
     */
    public PromptYellowSingleDialog(Context context, String strMainText, PromptYellowSingleDialog.ClickCallBack clickCallBack) {
        super(context, R.style.loading_dialog);
        this.clickCallBack = clickCallBack;
        this.strMainText = strMainText;
    }

    public PromptYellowSingleDialog(Context context, String strMainText, String strBtnText, PromptYellowSingleDialog.ClickCallBack clickCallBack) {
        super(context, R.style.loading_dialog);
        this.clickCallBack = clickCallBack;
        this.strMainText = strMainText;
        this.strBtnText = strBtnText;
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No title. It has to precede setContentView below.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.fragment_new_yellow_single_dialog);
        TextView tv_main_text = (TextView)findViewById(R.id.tv_dialog_msg);
        // TextUtils.isEmpty treats null and "" alike, so an empty message keeps the layout's
        // default text; the same holds for the button label below.
        if(!TextUtils.isEmpty(strMainText))tv_main_text.setText(strMainText);

        TextView tv_operate = (TextView)findViewById(R.id.tv_operate);
        if(!TextUtils.isEmpty(strBtnText))tv_operate.setText(strBtnText);
        tv_operate.setOnClickListener(this.clickListener);
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {
        public void onClick(View view) {
            int vid = view.getId();
            if(vid == R.id.tv_operate) {
                // The callback runs before dismiss(), while the dialog is still showing;
                // clickCallBack must be non-null at this point.
                clickCallBack.operateClick();
                dismiss();
            }

        }
    };

    public interface ClickCallBack {
        void operateClick();
    }
}
