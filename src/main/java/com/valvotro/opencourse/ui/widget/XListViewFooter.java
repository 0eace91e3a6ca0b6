/*
 * Footer view for a pull-to-load list that shows either a hint text or a loading layout, and whose
 * content area can be shifted by a bottom margin or collapsed to zero height. initView inflates
 * the layout and keeps the three child views that every other method uses, so it runs in each
 * constructor before any other call. setState picks a display from the three STATE_ constants,
 * while normal and loading toggle the same two views using GONE rather than INVISIBLE.
 */
package com.valvotro.opencourse.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valvotro.opencourse.R;

/**
 * 自定义的XListView的底部View
 */

public class XListViewFooter extends LinearLayout {
    /**
     * 正常
     */
    public final static int STATE_NORMAL = 0;
    /**
     * 准备中
     */
    public final static int STATE_READY = 1;
    /**
     * 加载数据中
     */
    public final static int STATE_LOADING = 2;

    private Context mContext;

    private RelativeLayout mContentView;
    /**
     * 加载中提示
     */
    private LinearLayout mLoadLayout;
    /**
     * 更多提示
     */
    private TextView mHintView;

    public XListViewFooter(Context context) {
        super(context);
        initView(context);
    }

    public XListViewFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * 根据不同的状态设置UI
     */
    public void setState(int state) {
        // Please makse sure the function is only called in UI Thread

        mHintView.setVisibility(View.INVISIBLE);
        // Both parts are hidden first so exactly one is visible afterwards; INVISIBLE keeps their
        // space, so the footer height doesn't change between states.
        mLoadLayout.setVisibility(View.INVISIBLE);
        if (state == STATE_READY) {
            mHintView.setVisibility(View.VISIBLE);
            mHintView.setText(R.string.xlistview_footer_hint_ready);
        } else if (state == STATE_LOADING) {
            mLoadLayout.setVisibility(View.VISIBLE);
        } else {
            mHintView.setVisibility(View.VISIBLE);
            mHintView.setText(R.string.xlistview_footer_hint_normal);
        }

    }

    /**
     * 设置底部的间距
     */
    public void setBottomMargin(int height) {
        // Negative heights are ignored, leaving the current margin. The LayoutParams cast is
        // LinearLayout's, so the content view's parent must be a LinearLayout.
        if (height < 0)
            return;
        LayoutParams lp = (LayoutParams) mContentView.getLayoutParams();
        lp.bottomMargin = height;
        mContentView.setLayoutParams(lp);
    }

    /**
     * 获取当前底部栏的间距
     */
    public int getBottomMargin() {
        LayoutParams lp = (LayoutParams) mContentView.getLayoutParams();
        return lp.bottomMargin;
    }

    /**
     * normal status
     */
    public void normal() {
        mHintView.setVisibility(View.VISIBLE);
        mLoadLayout.setVisibility(View.GONE);
    }

    /**
     * loading status
     */
    public void loading() {
        mHintView.setVisibility(View.GONE);
        mLoadLayout.setVisibility(View.VISIBLE);
    }

    /**
     * hide footer when disable pull load more
     */
    public void hide() {
        LayoutParams lp = (LayoutParams) mContentView.getLayoutParams();
        // Zero height keeps the view attached but takes no space; show restores WRAP_CONTENT.
        lp.height = 0;
        mContentView.setLayoutParams(lp);
    }

    /**
     * show footer
     */
    public void show() {
        LayoutParams lp = (LayoutParams) mContentView.getLayoutParams();
        lp.height = LayoutParams.WRAP_CONTENT;
        mContentView.setLayoutParams(lp);
    }

    /**
     * 初始化XListViewFooter
     */
    private void initView(Context context) {
        mContext = context;
        // Inflated without a parent, so the root's XML layout params are dropped; the explicit
        // MATCH_PARENT/WRAP_CONTENT params set after addView take their place.
        LinearLayout moreView = (LinearLayout) LayoutInflater.from(mContext)
                .inflate(R.layout.fff_xlistview_footer, null);
        addView(moreView);
        moreView.setLayoutParams(new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        mContentView = (RelativeLayout) moreView
                .findViewById(R.id.xlistview_footer_content);
        mLoadLayout = (LinearLayout) moreView.findViewById(R.id.xlistview_footer_load);
        mHintView = (TextView) moreView
                .findViewById(R.id.xlistview_footer_hint_textview);
    }


}
