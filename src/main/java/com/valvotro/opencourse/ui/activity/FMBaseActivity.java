/*
 * Base activity that hosts a shared layout and adds two lazily inflated parts to it, a network
 * error view and a loading view. onCreate sets the layout, locks portrait orientation and inflates
 * both stub layouts into base_view_group. Subclasses then call showLoadingInLayout,
 * hideLoadingInLayout and showNetErrorView. The reload button forwards to the listener set through
 * setOnReloadClickListener, then hides the error view. Each stub is inflated at most once, and
 * later calls only change visibility.
 */
package com.valvotro.opencourse.ui.activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;

import com.valvotro.opencourse.R;
import com.valvotro.opencourse.listener.OnClickListener;

/**
 * 带有网络错误视图和加载中视图的基础Activity
 */
public class FMBaseActivity extends BaseActivity {

    private static final String TAG = FMBaseActivity.class.getSimpleName();

    /**
     * 无网络时的重新加载按钮
     */
    private Button buNetErrorTip;
    private ViewGroup mViewGroup;
    private ViewStub vsNetError;
    private View viewNetError;
    /**
     * 加载中视图
     */
    private View mViewLoading;
    /**
     * 加载中视图懒加载容器
     */
    private ViewStub mVsLoading;
    /**
     * The app's own OnClickListener type, separate from View.OnClickListener, which is used for
     * the button itself.
     */
    private OnClickListener onReloadClickListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_base);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        mViewGroup = (ViewGroup) findViewById(R.id.base_view_group);
        addNetErrorView();
        addLoadingViewStub();
    }

    /***
     * 添加网络错误视图
     */
    private void addNetErrorView() {
        // A failure is only logged and leaves vsNetError null, so showNetErrorView then does
        // nothing.
        try {
            // 将无网络时的提示视图填充进ViewGroup
            View.inflate(this, R.layout.viewstub_net_error, mViewGroup);
            vsNetError = (ViewStub) mViewGroup.findViewById(R.id.vs_net_error);
        } catch (Exception e) {
            Log.e(TAG, e.getMessage(), e);
        }
    }

    /***
     * 添加加载中视图
     */
    private void addLoadingViewStub() {
        // A failure is only logged and leaves mVsLoading unset.
        try {
            // 将加载中视图填充进ViewGroup
            View.inflate(this, R.layout.view_stub_loading, mViewGroup);
            mVsLoading = (ViewStub) mViewGroup.findViewById(R.id.view_stub_loading);
        } catch (Exception e) {
            Log.e(TAG, e.getMessage(), e);
        }
    }

    protected void showLoadingInLayout() {
        // A ViewStub can be inflated only once, so the first call inflates it and later calls
        // reuse mViewLoading.
        if (mViewLoading == null) {
            mViewLoading = mVsLoading.inflate();
        }
        mViewLoading.setVisibility(View.VISIBLE);
    }

    protected void hideLoadingInLayout() {
        if (mViewLoading != null) {
            // INVISIBLE keeps the loading view's space in the layout, while the error view is
            // hidden with GONE.
            mViewLoading.setVisibility(View.INVISIBLE);
        }
    }

    public void setOnReloadClickListener(OnClickListener onReloadClickListener) {
        this.onReloadClickListener = onReloadClickListener;
    }

    /***
     * 显示网络错误视图
     */
    public void showNetErrorView() {
        if (vsNetError != null) {
            // The first show inflates the stub and looks up the reload button; later shows only
            // make the existing view visible again.
            if (viewNetError == null) {
                viewNetError = vsNetError.inflate();
                buNetErrorTip = (Button) mViewGroup.findViewById(R.id.reload);
            } else {
                viewNetError.setVisibility(View.VISIBLE);
            }

            if (buNetErrorTip != null) {
                // The click handler is set again on every show and replaces the previous one;
                // without a listener set, a tap neither reloads nor hides the view.
                buNetErrorTip.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onReloadClickListener != null) {
                            onReloadClickListener.onClick(v);
                            hideNetErrorView();
                        }
                    }
                });
            }
        }
    }

    /***
     * 隐藏网络错误提示视图
     */
    private void hideNetErrorView() {
        if (vsNetError != null && viewNetError != null) {
            viewNetError.setVisibility(View.GONE);
        }
    }
}
