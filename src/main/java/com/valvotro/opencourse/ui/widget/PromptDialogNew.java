/*
 * Two-button prompt on the fragment_dialog_new layout in the loading_dialog style. Each click
 * calls leftClick or rightClick on the callback and then dismisses. The short constructor passes
 * only the message, so both buttons keep the layout's labels.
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

public class PromptDialogNew extends Dialog {

    private ClickCallBack clickCallBack;
    private String strMainText, strLeftText, strRightText;

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Any clicked view other than the left operate text counts as the right choice.
            if (v.getId() == R.id.tv_left_operate) {
                // The callback runs before dismiss, so it still sees the dialog showing.
                clickCallBack.leftClick();
                dismiss();
            }else{
                clickCallBack.rightClick();
                dismiss();
            }
        }
    };

    public PromptDialogNew(Context context, String strMainText, ClickCallBack clickCallBack) {
        super(context, R.style.loading_dialog);
        this.clickCallBack = clickCallBack;
        this.strMainText = strMainText;
    }

    public PromptDialogNew(Context context, String strMainText, String strLeftText, String strRightText,
                        ClickCallBack clickCallBack) {
        super(context,R.style.loading_dialog);
        this.clickCallBack = clickCallBack;
        this.strMainText = strMainText;
        this.strLeftText = strLeftText;
        this.strRightText = strRightText;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requested before setContentView, because window features cannot be added after the
        // content is set.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.fragment_dialog_new);

        TextView mainText = (TextView) findViewById(R.id.tv_dialog_msg);
        // TextUtils.isEmpty is true for both null and "", so an empty string also keeps the
        // layout's text instead of blanking it.
        if(!TextUtils.isEmpty(strMainText)){
            mainText.setText(strMainText);
        }
        TextView leftText = (TextView) findViewById(R.id.tv_left_operate);
        if(!TextUtils.isEmpty(strLeftText)){
            leftText.setText(strLeftText);
        }
        leftText.setOnClickListener(clickListener);
        TextView rightText = (TextView) findViewById(R.id.tv_right_operate);
        if(!TextUtils.isEmpty(strRightText)){
            rightText.setText(strRightText);
        }
        rightText.setOnClickListener(clickListener);
    }

    public interface ClickCallBack {
        void leftClick();

        void rightClick();
    }

}
