/*
 * Two-button message dialog in the loading_dialog style. onCreate fills the fragment_dialog layout
 * from the constructor strings and wires both buttons to one listener, which reports the choice
 * through ClickCallBack and then dismisses. The three-argument constructor leaves the title and
 * button labels null, so those keep the layout's own texts.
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
 * 自定义提示Dialog (停用)
 */

@Deprecated
public class PromptDialog extends Dialog {

    private ClickCallBack clickCallBack;
    private String title, name,leftCancel,rightOK;

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Only the left button maps to success; the right button, or any other view given this
            // listener, maps to cancel.
            if (v.getId() == R.id.dialog_left_btn) {
                clickCallBack.success();
                dismiss();
            }else{
                clickCallBack.cancel();
                dismiss();
            }
        }
    };

    public PromptDialog(Context context, String name,ClickCallBack clickCallBack) {
        super(context, R.style.loading_dialog);
        this.clickCallBack = clickCallBack;
        this.name = name;
    }

    public PromptDialog(Context context,String title, String name, String leftStr,String rightStr,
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
        // A window feature has to be requested before setContentView, which is why this step comes
        // first.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.fragment_dialog);
        TextView tx;
        tx = (TextView) findViewById(R.id.dialog_title);
        if(title!=null){
            tx.setText(title);
        }
        tx = (TextView) findViewById(R.id.dialog_msg);
        // Unlike the other strings, the message is set even when it is null.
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
    }

    public interface ClickCallBack {
        void success();

        void cancel();
    }

    public interface OnCustomDialogListener {
        void back(String name);
    }
}
