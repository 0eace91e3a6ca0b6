/*
 * Dialog with a title and two buttons on the fragment_dialog_simple layout in the loading_dialog
 * style. Strings left null keep the layout's texts, except the message, which is always set. A
 * click on the left button reports success and any other click reports cancel, each followed by
 * dismiss.
 */
package com.valvotro.opencourse.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.valvotro.opencourse.R;

/**
 * @Description 自定义简单Dialog，只有提示标题和取消、确定两个按钮的
 */

public class PromptSimpleDialog extends Dialog {

    private ClickCallBack clickCallBack;

    private String title, name,leftCancel,rightOK;

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The left button maps to success, whatever label leftCancel gives it.
            if (v.getId() == R.id.dialog_left_btn) {
                clickCallBack.success();
                dismiss();
            }else{
                clickCallBack.cancel();
                dismiss();
            }
        }
    };

    public PromptSimpleDialog(Context context, String name, ClickCallBack clickCallBack) {
        super(context, R.style.loading_dialog);
        this.clickCallBack = clickCallBack;
        this.name = name;
    }

    public PromptSimpleDialog(Context context, String title, String name, String leftStr, String rightStr,
                        ClickCallBack clickCallBack) {
        super(context,R.style.loading_dialog);
        this.clickCallBack = clickCallBack;
        this.title = title;
        this.name = name;
        this.rightOK = rightStr;
        this.leftCancel = leftStr;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because requesting a window feature after the content
        // is added fails.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.fragment_dialog_simple);
        TextView tx;
        tx = (TextView) findViewById(R.id.dialog_title);
        if(title!=null){
            tx.setText(title);
        }
        tx = (TextView) findViewById(R.id.dialog_msg);
        tx.setText(name);

        tx = (TextView) findViewById(R.id.dialog_right_btn);
        if(rightOK !=null){
            tx.setText(rightOK);
        }
        tx.setOnClickListener(clickListener);
        tx = (TextView) findViewById(R.id.dialog_left_btn);
        if(leftCancel !=null){
            tx.setText(leftCancel);
        }
        tx.setOnClickListener(clickListener);
        // Touches outside the window do not close the dialog, but the back key still can, since
        // setCancelable keeps its default.
        setCanceledOnTouchOutside(false);
    }

    public interface ClickCallBack {
        void success();

        void cancel();
    }

}
