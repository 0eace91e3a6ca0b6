/*
 * Builds and shows a full-width dialog at the bottom of the screen with a cancel button and five
 * share buttons. show inflates the layout and turns off pull-to-refresh on the horizontal
 * scroller. It then wires each button to the same sequence: log an analytics event, dismiss the
 * dialog, then run the matching ShareAction if one was passed. Any action may be null, in which
 * case that click only logs and dismisses.
 */
package com.syverex.la.coursedetails;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshHorizontalScrollView;
import com.syverex.la.framework.analytics.AnalyticsEvents;
import com.valvotro.opencourse.R;

/**
 * @Descrpition 课程分享窗口
 */
public class ShareDialog {

    /**
     * Run after a button has dismissed the dialog; show never reads the boolean that perform
     * returns.
     */
    public interface ShareAction {
        boolean perform();
    }

    /**
     * context must be an Activity, since the window width is taken from its WindowManager; any
     * other Context fails that cast after all listeners are set and before the dialog is shown.
     */
    public static void show(Context context,
                            ShareAction onCancelClickAction,
                            ShareAction onQZoneClickAction,
                            ShareAction onQQClickAction,
                            ShareAction onWeiboClickAction,
                            ShareAction onWeixinClickAction,
                            ShareAction onWXCircleAction) {


        final Dialog dialog = new Dialog(context, R.style.DialogSlideAnim);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // With no inflater service the method returns before anything is shown, so no button and
        // no action exists.
        if (inflater == null) {
            return;
        }

        LinearLayout shareDialogView = (LinearLayout) inflater.inflate(R.layout.fragment_share_dialog, null);


        PullToRefreshHorizontalScrollView hScrollView = (PullToRefreshHorizontalScrollView) shareDialogView.findViewById(R.id.hscrollview);

        // DISABLED keeps the scroller as plain horizontal scrolling with no pull gesture.
        hScrollView.setMode(PullToRefreshBase.Mode.DISABLED);

        TextView btnQzone = (TextView) shareDialogView.findViewById(R.id.qq_zone_share);
        TextView btnQQ = (TextView) shareDialogView.findViewById(R.id.qq_share);
        TextView btnWeibo = (TextView) shareDialogView.findViewById(R.id.weibo_share);
        TextView btnWeixin = (TextView) shareDialogView.findViewById(R.id.weixin_share);
        TextView btnWXCircle = (TextView) shareDialogView.findViewById(R.id.weixin_circle_share);

        TextView tvCancel = (TextView) shareDialogView.findViewById(R.id.tv_cancel_share);

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The analytics event is logged before dismissing, so it is recorded even if the
                // cancel action later throws.
                AnalyticsEvents.trackCourseDetailShareCancel(context);

                if(dialog != null){
                    // Dismissal comes before the action, so the action runs with this dialog
                    // already closing.
                    dialog.dismiss();

                }

                if(onCancelClickAction != null){
                    onCancelClickAction.perform();
                }
            }
        });

        // Each share button repeats the cancel button's order, with its own analytics event and
        // its own action.
        btnQzone.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {

                AnalyticsEvents.trackCourseDetailQzoneshareClick(context);

                if(dialog != null){
                    dialog.dismiss();

                }

                if(onQZoneClickAction != null){
                    onQZoneClickAction.perform();
                }
            }
        });

        btnQQ.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {

                AnalyticsEvents.trackCourseDetailQqshareClick(context);

                if(dialog != null){
                    dialog.dismiss();

                }

                if(onQQClickAction != null){
                    onQQClickAction.perform();
                }
            }
        });

        btnWeibo.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {

                AnalyticsEvents.trackCourseDetailWeiboshareClick(context);

                if(dialog != null){
                    dialog.dismiss();

                }

                if(onWeiboClickAction != null){
                    onWeiboClickAction.perform();
                }
            }
        });

        btnWeixin.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {

                AnalyticsEvents.trackCourseDetailWechatshareClick(context);

                if(dialog != null){
                    dialog.dismiss();

                }

                if(onWeixinClickAction != null){
                    onWeixinClickAction.perform();
                }
            }
        });

        btnWXCircle.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {

                AnalyticsEvents.trackCourseDetailCircleshareClick(context);

                if(dialog != null){
                    dialog.dismiss();

                }

                if(onWXCircleAction != null){
                    onWXCircleAction.perform();
                }
            }
        });

        // A touch outside also closes the dialog, but this path logs no analytics event and runs
        // no ShareAction.
        dialog.setCanceledOnTouchOutside(true);

        dialog.setContentView(shareDialogView);

        Window window = dialog.getWindow();
        // getWindow can return null; the dialog is then shown with its style's default size and
        // position.
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            // The default display width in pixels makes the dialog span the screen, and BOTTOM
            // gravity places it at the lower edge once setAttributes applies both.
            lp.width = ((Activity) context).getWindowManager().getDefaultDisplay().getWidth();
            lp.gravity = Gravity.BOTTOM;
            window.setAttributes(lp);
        }

        // show comes last, so every listener and window attribute is in place before the dialog
        // appears.
        dialog.show();
    }
}
