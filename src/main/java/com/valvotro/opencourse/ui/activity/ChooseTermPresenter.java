/*
 * Drives the first-time term chooser for an activity reached through IFirstChooseTermActivity.
 * initView must run first: it takes the activity's views, builds the adapter over termList and
 * sets the row-click handler. getNetData checks the network, then getData fetches all terms,
 * refills termList and switches between loading, error and list views. A tapped term is stored
 * locally right away in tour mode, and otherwise is sent to the server by pushTermId before being
 * stored; both paths open MainActivity and finish the activity.
 */
package com.valvotro.opencourse.ui.activity;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syverex.la.framework.ui.DialogUtil;
import com.syverex.la.framework.toast.ToastUtil;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.account.AccountManager;
import com.valvotro.opencourse.entity.AllTermSubjectMapper;
import com.valvotro.opencourse.entity.SimpleMapper;
import com.valvotro.opencourse.entity.TermEntity;
import com.valvotro.opencourse.http.AccountHttp;
import com.valvotro.opencourse.http.ApiRequester;
import com.valvotro.opencourse.jackson.ResultVerify;
import com.valvotro.opencourse.ui.adapter.FistChooseTermAdapter;
import com.valvotro.opencourse.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 这里主要用来做一些中间的处理的--Presenter层
 */

public class ChooseTermPresenter {
    private  final Context context;
    private final IFirstChooseTermActivity mActivity;
    public ChooseTermPresenter(Context context, IFirstChooseTermActivity activity) {
        this.context = context;
        this.mActivity = activity;
    }

    /**
     * 获取网络数据
     */
    public void getNetData() {
        // When offline no request is made and the error view is shown; otherwise the loading view
        // shows while getData runs.
        if (Utils.getNetworkState(context).equals(Utils.NETWORK_STATE.OFFLINE)) {//无网络异常
            showWhatView(false,false,true,true);
        } else {
            showWhatView(false,true,false,true);
            getData();
        }
    }
    /**
     * Same list object the adapter is built on in initView; it is refilled in place so the adapter
     * sees the new rows.
     */
    private List<TermEntity> termList = new ArrayList<>();
    //获取网络数据
    public void getData() {
        AccountHttp.getAllTermSubjectList(new ApiRequester.CallBack() {
            @Override
            public void onResult(boolean isSuccess, String errorCode, String json) {
                AllTermSubjectMapper allTermSubjectMapper = ResultVerify.jsonVerify(
                        context, isSuccess, errorCode, json, AllTermSubjectMapper.class, R.string.get_term_subject_list_error);
                // A failed verify shows the error view, with the list and loading views hidden.
                if (allTermSubjectMapper == null) {
                    showWhatView(false,false,true,true);
                    return;
                }
                // A null or empty term list also counts as an error, with an extra toast.
                if (allTermSubjectMapper.getData().getTermList() == null || allTermSubjectMapper.getData().getTermList().size() == 0) {
                    ToastUtil.show(context,"暂无可选学段");
                    showWhatView(false,false,true,true);
                    return ;
                }
                termList.clear();
                termList.addAll(allTermSubjectMapper.getData().getTermList());
                showWhatView(true,false,false,true);
                // Needs the adapter from initView; calling getData before initView leaves
                // fistChooseTermAdapter null.
                fistChooseTermAdapter.notifyDataSetChanged();

            }
        });
    }
    private View top;
    private View dataView;
    private View errorView;
    private View loadingView;
    private ImageView finishView;
    private RecyclerView recyclerView;
    /**
     * Read once in initView and checked on every tap, choosing between local storage and the
     * server call.
     */
    private Boolean isTourMode;
    private FistChooseTermAdapter fistChooseTermAdapter;
    /**
     * setRecyclerView
     */
    public void initView() {
        dataView = mActivity.getDataView();
        errorView = mActivity.getErrorView();
        loadingView = mActivity.getLoadingView();
        recyclerView = mActivity.getRecyclerView();
        isTourMode = mActivity.getIsTourMode();
        finishView = mActivity.getFinishView();
        top = mActivity.getTopView();

        fistChooseTermAdapter = new FistChooseTermAdapter(termList);
        fistChooseTermAdapter.openLoadAnimation();
        // The activity's top view is shown as a header row above the terms.
        fistChooseTermAdapter.addHeaderView(top);

        //选学段-条目点击事件
        fistChooseTermAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TermEntity termEntity = termList.get(position);
                // Tour mode writes both the tour term and the regular term and skips the server.
                if (isTourMode) {//游客模式
                    AccountManager.setTourTermId(context, termEntity.getTermId());
                    AccountManager.setTourTermName(context, termEntity.getTermName());
                    AccountManager.setTermId(context, termEntity.getTermId());
                    AccountManager.setTermName(context, termEntity.getTermName());
                    //如果直接进入主页面
                    MainActivity.open(context, 0);
                    mActivity.finishView();
                } else {
                    // Outside tour mode nothing is stored until the server accepts the term.
                    pushTermId(termEntity.getTermId(), termEntity.getTermName());
                }
            }
        });
        recyclerView.setAdapter(fistChooseTermAdapter);
    }



    /**
     * 根据状态显示view  为true则显示
     * @param isRecyclerView 数据
     * @param isLoading 加载中
     * @param isError 错误
     * @param isData 数据
     */
    private void showWhatView(boolean isRecyclerView, boolean isLoading, boolean isError, boolean isData ){
        // Each flag sets one view to VISIBLE or GONE; every call here passes isData true, so the
        // data container stays visible.
        if(isRecyclerView) {
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.GONE);
        }
        if(isLoading) {
            loadingView.setVisibility(View.VISIBLE);
        } else {
            loadingView.setVisibility(View.GONE);
        }
        if(isError) {
            errorView.setVisibility(View.VISIBLE);
        } else {
            errorView.setVisibility(View.GONE);
        }
        if(isData) {
            dataView.setVisibility(View.VISIBLE);
        } else {
            dataView.setVisibility(View.GONE);
        }
    }
    /** 提交学段信息  接口 并存储学段IDName*/
    public void pushTermId(final int termID, final String termName) {

        AccountHttp.setTermInfo(termID, new ApiRequester.CallBack() {
            @Override
            public void onResult(boolean isSuccess, String errorCode, String json) {
                // Any loading dialog shown through DialogUtil is dismissed before the result is
                // checked.
                DialogUtil.dismissLoading();
                SimpleMapper simpleMapper = ResultVerify.jsonVerifyNoData(
                        context, isSuccess, errorCode, json, SimpleMapper.class, R.string.set_term_error);
                // On failure the term is not stored and the user stays on the chooser to try
                // again.
                if (simpleMapper == null) {
                    ToastUtil.show(context, R.string.set_term_error);
                    return;
                }
                // Term id and name are saved only after a successful response, then the main page
                // opens at index 0.
                AccountManager.setTermId(context, termID);
                AccountManager.setTermName(context, termName);
                //如果直接进入主页面
                MainActivity.open(context, 0);
                mActivity.finishView();
            }
        });
    }
}
