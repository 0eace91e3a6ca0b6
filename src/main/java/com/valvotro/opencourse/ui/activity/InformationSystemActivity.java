/*
 * Binds the views of an information-system screen and wires its clicks: back finishes the
 * activity, and reload checks connectivity, then shows either the no-network view or the loading
 * view before calling initData. Setup runs in kklCreate. initView must run before initializeView,
 * because mListView is only assigned in initView.
 */
package com.valvotro.opencourse.ui.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valvotro.opencourse.R;
import com.valvotro.opencourse.ui.adapter.SystemExpandableListView;
import com.valvotro.opencourse.ui.widget.XExpandableListView;
import com.valvotro.opencourse.utils.Utils;

import java.util.ArrayList;

public class InformationSystemActivity extends NoCrashActivity implements View.OnClickListener{


    private TextView mTvBack;

    private TextView mTvMark;
    private XExpandableListView mListView;



    private int mCurrentPage;
    private SwipeRefreshLayout mSrl;
    private RecyclerView mRvComments;
    private View mNerError;
    private View mLoading;
    private RelativeLayout mRlEmptr;
    private Button mBtReload;
    private ArrayList<Object> mList;
    private SystemExpandableListView mAdapter;

    @Override
    protected void setContextView() {
        setContentView(R.layout.activity_information_system);
    }

    @Override
    protected void kklCreate(Bundle b) {
        // Order matters here: initializeView dereferences mListView, which stays null until
        // initView has looked it up.
        initView();
        initializeView();
    }

    private void initializeView() {

        // Pull-to-load is switched on for the expandable list. The listener set next receives its
        // refresh and load-more callbacks.
        mListView.setPullLoadEnable(true);

        mListView.setXListViewListener(new XExpandableListView.IXListViewListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
            }
        });
        if(mAdapter == null){

        }
    }

    private void initView() {
        mSrl = (SwipeRefreshLayout) findViewById(R.id.srl_information_comment);
        mRvComments = (RecyclerView) findViewById(R.id.rv_information_comment);

        mTvBack = (TextView) findViewById(R.id.back);
        // Back, reload and the mark text all share this activity as click listener, and onClick
        // dispatches on the view id. The mark view has no case there, so a click on it reaches
        // onClick without any effect.
        mTvBack.setOnClickListener(this);

        mNerError = findViewById(R.id.no_net_view);
        mLoading = findViewById(R.id.loading_view);
        mRlEmptr = (RelativeLayout) findViewById(R.id.rl_empty);
        mBtReload = (Button) findViewById(R.id.reload);
        mBtReload.setOnClickListener(this);

        mTvMark = (TextView) findViewById(R.id.tv_system_mark);
        mTvMark.setOnClickListener(this);

        mListView = (XExpandableListView)findViewById(R.id.expandableListView);


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.reload:

                refreshData();
                break;
        }
    }

    private void refreshData() {
        // When offline, only the no-network view is made visible; the loading view and the other
        // views keep their current visibility.
        if (Utils.getNetworkState(mContext).equals(Utils.NETWORK_STATE.OFFLINE)) {
            mNerError.setVisibility(View.VISIBLE);
        } else {

            // On the online path the error view is hidden and the loading view is shown before
            // initData runs.
            mNerError.setVisibility(View.GONE);
            mLoading.setVisibility(View.VISIBLE);
            initData();
        }
    }

    private void initData() {
    }

}
