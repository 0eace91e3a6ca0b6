package com.valvotro.opencourse.mvp;

import android.content.Context;

import java.lang.ref.WeakReference;

/**
 * Presenter of the old MVP pages. It holds its view weakly (getView() is null once the page is
 * gone) and gets the page's onCreate/onStart/onDestroy through its BaseMvpActivity.
 */
public abstract class BasePresenter<V> {

    protected Context mContext;

    private WeakReference<V> mViewRef;

    public BasePresenter(BaseMvpActivity activity) {
        mContext = activity;
    }

    public void attachView(V view) {
        mViewRef = new WeakReference<>(view);
    }

    public void detachView() {
        if (mViewRef != null) {
            mViewRef.clear();
            mViewRef = null;
        }
    }

    public V getView() {
        return mViewRef == null ? null : mViewRef.get();
    }

    public void onCreate() {
    }

    public void onStart() {
    }

    public void onDestroy() {
    }
}
