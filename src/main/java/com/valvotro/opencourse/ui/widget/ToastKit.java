/*
 * Shows short custom toasts in two styles, a right one and a wrong one, each from its own layout.
 * The two methods share the static fields: each cancels the latest toast of the other style before
 * building and showing its own, so the two styles do not stack on screen.
 */
package com.valvotro.opencourse.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.syverex.la.kernal.lf.facade.AppContext;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.ui.MstApplication;

/**
* toast 显示
*/
public class ToastKit {
    
    static private Toast mWrongToast;
    static private Toast mRightToast;

    /**
     * 显示正确的Toast
     */
    public static void showRightShort(Context context, String s) {
        // The context is only checked for null; inflation and the Toast itself use the application
        // context.
        if(context == null) return;

        if(mWrongToast != null){
            mWrongToast.cancel();
        }
        // Only the reference is dropped; an earlier right toast still on screen keeps its own
        // timer.
        mRightToast = null;

        LayoutInflater inflater = (LayoutInflater) AppContext.getContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        if(null == inflater){
            return;
        }
        View viewLayout = inflater.inflate(R.layout.toast_oneself_right, null);
        // An empty or null message keeps the layout's default text.
        if(!TextUtils.isEmpty(s)){
            TextView title = (TextView)viewLayout.findViewById(R.id.tv_msg);
            title.setText(s);
        }
        mRightToast = new Toast(MstApplication.getInstance());
        // Anchored bottom-centre, raised 300 px from the bottom edge.
        mRightToast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 300);
        mRightToast.setDuration(Toast.LENGTH_SHORT);
        mRightToast.setView(viewLayout);
        mRightToast.show();
    }

    /**
     * 显示错误的Toast
     */
    public static void showWrongShort(Context context, String s) {
        if(context == null) return;

        // Mirror of showRightShort with the wrong layout: a pending right toast is cancelled
        // first.
        if(mRightToast != null){
            mRightToast.cancel();
        }
        mWrongToast = null;

        LayoutInflater inflater = (LayoutInflater) AppContext.getContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        if(null == inflater){
            return;
        }
        View viewLayout = inflater.inflate(R.layout.toast_oneself_wrong, null);
        if(!TextUtils.isEmpty(s)){
            TextView title = (TextView)viewLayout.findViewById(R.id.tv_msg);
            title.setText(s);
        }
        mWrongToast = new Toast(MstApplication.getInstance());
        mWrongToast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 300);
        mWrongToast.setDuration(Toast.LENGTH_SHORT);
        mWrongToast.setView(viewLayout);
        mWrongToast.show();
    }

}
