/*
 * Hosts the learning-list screen. startMe launches it with an explicit intent that carries no
 * extras. kklCreate binds the views and then asks a LearnListPresenter to fetch data. The
 * presenter is given this activity as its ILearnActivity, and the getters at the end hand it the
 * list, loading, empty, error and reload views.
 */
package com.valvotro.opencourse.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.valvotro.opencourse.R;
import com.valvotro.opencourse.presenter.LearnListPresenter;

/**
 * 学习列表
 */
public class LearnActivity extends NoCrashActivity implements ILearnActivity {

    public static void startMe(Context context) {
        Intent i = new Intent(context, LearnActivity.class);
        context.startActivity(i);
    }

    @Override
    protected void setContextView() {
        setContentView(R.layout.activity_learn_list);
    }

    @Override
    protected void kklCreate(Bundle bundle) {
        // initView runs first so that the view fields are assigned, and not null, by the time the
        // presenter can ask for them through the getters.
        initView();
        getNetData();
    }

    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView recyclerView;
    private View mNoNetView;
    private View mLoadingView;
    private View mEmpView;
    private ImageView mReloadView;

    private LearnListPresenter presenter;


    private void initView() {
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.srl_learn_list);
        recyclerView = (RecyclerView) findViewById(R.id.rv_learn_list);
        mNoNetView = findViewById(R.id.rl_learn_list_error);
        mReloadView = (ImageView) findViewById(R.id.iv_learn_list_error_reload);

        // The loading indicator is the view with id emptyView; the real empty state is the
        // separate rl_learn_list_emp view.
        mLoadingView = findViewById(R.id.emptyView);

        mEmpView = findViewById(R.id.rl_learn_list_emp);
        //返回键
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LearnActivity.this.finish();
            }
        });
    }

    public void getNetData() {
        // The presenter is created on the first call and reused afterwards, so repeated getNetData
        // calls all go through one instance bound to this activity.
        if (presenter == null) {
            presenter = new LearnListPresenter(mContext, this);
        }
        presenter.getNetData();
    }

    @Override
    public View getErrorView() {
        return mNoNetView;
    }

    @Override
    public SwipeRefreshLayout getDataView() {
        return swipeRefreshLayout;
    }

    @Override
    public View getLoadingView() {
        return mLoadingView;
    }

    @Override
    public View getEmpView() {
        return mEmpView;
    }

    @Override
    public RecyclerView getRv() {
        return recyclerView;
    }

    @Override
    public ImageView getReloadView() {
        return mReloadView;
    }
}
