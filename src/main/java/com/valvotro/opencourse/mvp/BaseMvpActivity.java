package com.valvotro.opencourse.mvp;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Activity of the old MVP pages: it makes its presenter (createPresenter), attaches itself as the
 * presenter's view and hands on onCreate/onStart/onDestroy.
 */
public abstract class BaseMvpActivity<V, T extends BasePresenter<V>> extends AppCompatActivity {

    protected T mPresenter;

    protected abstract T createPresenter();

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = createPresenter();
        mPresenter.attachView((V) this);
        mPresenter.onCreate();
    }

    @Override
    protected void onStart() {
        super.onStart();
        mPresenter.onStart();
    }

    @Override
    protected void onDestroy() {
        mPresenter.onDestroy();
        mPresenter.detachView();
        super.onDestroy();
    }
}
