/*
 * Builds and shows a bottom-anchored, full-width share sheet with a cancel button and five share
 * targets (QQ zone, QQ, Weibo, WeChat, WeChat moments). Each button's click runs the same three
 * steps in order: it records an analytics event, dismisses the dialog, then calls the matching
 * IClick if the caller passed one. The horizontal scroll view is used only for scrolling, with
 * pulling turned off. The context must be an Activity, because the dialog width is read from that
 * Activity's window manager.
 */
package com.valvotro.opencourse.playmodule.kit;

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

public class DialogUtil {

    /**
     * 分享弹窗 dailog
     */
    public static void createShareDialog(final Context context, final IClick cancelClick,
                                         final IClick qzoneShareClick, final IClick qqShareClick, final IClick weiboShareClick,
                                         final IClick weixinShareClick, final IClick wxcircleShareClick) {
        // Declared final so that every anonymous click listener below can capture it and dismiss
        // it.
        final Dialog dlgShare = new Dialog(context, R.style.DialogSlideAnim);
        // Inflated with a null root, so the root layout params in the XML are not applied; the
        // window width and gravity set at the end decide the size and position instead.
        final LinearLayout ll_share_dialog = (LinearLayout) ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.fragment_share_dialog, null);
        PullToRefreshHorizontalScrollView mHorizontalScrollView = (PullToRefreshHorizontalScrollView) ll_share_dialog.findViewById(R.id.hscrollview);
        // 设置不可以拉动
        mHorizontalScrollView.setMode(PullToRefreshBase.Mode.DISABLED);
        TextView qzoneShare = (TextView) ll_share_dialog.findViewById(R.id.qq_zone_share);
        TextView qqShare = (TextView) ll_share_dialog.findViewById(R.id.qq_share);
        TextView weiboShare = (TextView) ll_share_dialog.findViewById(R.id.weibo_share);
        TextView weixinShare = (TextView) ll_share_dialog.findViewById(R.id.weixin_share);
        TextView wxcircleShare = (TextView) ll_share_dialog.findViewById(R.id.weixin_circle_share);
        TextView cancelShare = (TextView) ll_share_dialog.findViewById(R.id.tv_cancel_share);

        // Cancel follows the same order as the share buttons: analytics, then dismiss, then the
        // optional callback; with a null cancelClick only tracking and dismissal happen.
        cancelShare.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                AnalyticsEvents.trackCourseDetailShareCancel(context);
                if (dlgShare != null) {
                    dlgShare.dismiss();
                }
                if (null != cancelClick) {
                    cancelClick.onShareClick();
                }
            }
        });

        /** 空间分享 */
        qzoneShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsEvents.trackCourseDetailQzoneshareClick(context);
                if (dlgShare != null) {
                    dlgShare.dismiss();
                }
                if (null != qzoneShareClick) {
                    qzoneShareClick.onShareClick();
                }
            }
        });

        /** 分享给好友 */
        qqShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsEvents.trackCourseDetailQqshareClick(context);
                if (dlgShare != null) {
                    dlgShare.dismiss();
                }
                if (null != qqShareClick) {
                    qqShareClick.onShareClick();
                }
            }
        });

        /** 分享至微博 */
        weiboShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsEvents.trackCourseDetailWeiboshareClick(context);
                if (dlgShare != null) {
                    dlgShare.dismiss();
                }
                if (null != weiboShareClick) {
                    weiboShareClick.onShareClick();
                }
            }
        });


        /** 分享给微信好友 */
        weixinShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsEvents.trackCourseDetailWechatshareClick(context);
                if (dlgShare != null) {
                    dlgShare.dismiss();
                }
                if (null != weixinShareClick) {
                    weixinShareClick.onShareClick();
                }
            }
        });

        /** 分享到微信朋友圈 */
        wxcircleShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsEvents.trackCourseDetailCircleshareClick(context);
                if (dlgShare != null) {
                    dlgShare.dismiss();
                }
                if (null != wxcircleShareClick) {
                    wxcircleShareClick.onShareClick();
                }
            }
        });

        // A touch outside closes the dialog without running the cancel listener above, so neither
        // the cancel analytics event nor cancelClick fires in that case.
        dlgShare.setCanceledOnTouchOutside(true);
        // The content is set before the window attributes are changed, and show() comes last, so
        // the sheet first appears already sized and placed.
        dlgShare.setContentView(ll_share_dialog);
        Window win = dlgShare.getWindow();
        WindowManager.LayoutParams lp = win.getAttributes();
        // Casts the context to Activity; a non-Activity context throws ClassCastException here,
        // after the listeners are wired but before the dialog is shown.
        lp.width = ((Activity) context).getWindowManager().getDefaultDisplay().getWidth();
        // A full display width combined with bottom gravity makes the dialog sit as a sheet along
        // the bottom edge.
        lp.gravity = Gravity.BOTTOM;
        win.setAttributes(lp);
        dlgShare.show();
    }

    /**
     * The boolean returned by onShareClick is ignored by every listener in this class; only the
     * call itself matters.
     */
    public interface IClick {
        public boolean onShareClick();
    }
}
