/*
 * Shows a paged, two-column list of grow courses for the category id passed in the fragment
 * arguments. Views are wired first, then the id is read, then page 1 is requested.
 * Swipe-to-refresh and the reload button reset pageIndex to 1 and reload, while scrolling to the
 * end requests the next page. loadData and its callback share mList with the adapter, advance
 * pageIndex only after a non-empty page, and switch between the loading, no-network, empty and
 * list views. extra() reports the same id as a parameter.
 */
package com.valvotro.opencourse.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.valvotro.moses.ExtraProvider;
import com.syverex.la.framework.toast.ToastUtil;
import com.syverex.la.framework.analytics.AnalyticsEvents;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.entity.GrowListResponseJsonMapper;
import com.valvotro.opencourse.http.AccountHttp;
import com.valvotro.opencourse.http.HttpCallbacks;
import com.valvotro.opencourse.jackson.ResultVerify;
import com.valvotro.opencourse.playmodule.playactivity.KklPlayerActivity;
import com.valvotro.opencourse.ui.adapter.PsyGrowListAdapter;
import com.valvotro.opencourse.ui.recyclerView.LoadMoreRecyclerView;
import com.valvotro.opencourse.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;

public class BaseGrowCourseFragment extends NoCrashFragment implements View.OnClickListener, ExtraProvider {


    private SwipeRefreshLayout mSwipeRefreshLy;
    private LoadMoreRecyclerView growCourseRv;
    private PsyGrowListAdapter mAdapter;
    private View mNoNetView;
    private View mLoadingView;
    private View mNoLessonView;
    private Button mReLoad;

    /**
     * Passed by reference to the adapter, so clearing or adding here changes what the adapter
     * shows; item clicks also index into it.
     */
    private ArrayList<GrowListResponseJsonMapper.DataBean.CommodityListBean> mList;
    private int mId;
    /**
     * 1-based number of the next page to request; set back to 1 for a full reload and raised by
     * one after each page that returns items.
     */
    private int pageIndex;

    @Override
    protected View kklCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_grow_course, container, false);
    }

    @Override
    protected void kklViewCreate(View view, @Nullable Bundle savedInstanceState) {
        // Views must exist before loadData toggles them, and initData must run first so the
        // request carries mId.
        initViews(view, savedInstanceState);
        initData();
        loadData(false);
    }

    private void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Without arguments mId stays 0 and is still sent as the category id.
            mId = bundle.getInt("id");
        }
    }

    private void initViews(View view, Bundle savedInstanceState) {
        mSwipeRefreshLy = (SwipeRefreshLayout) view.findViewById(R.id.growing_course_refresh_layout);
        growCourseRv = (LoadMoreRecyclerView) view.findViewById(R.id.growing_course_rv);
        mNoNetView = view.findViewById(R.id.no_net_view);
        mNoLessonView = view.findViewById(R.id.rl_empty);
        mLoadingView = view.findViewById(R.id.loading_view);
        mReLoad = (Button) view.findViewById(R.id.reload);
        mList = new ArrayList<>();
        mAdapter = new PsyGrowListAdapter(mList);
        pageIndex = 1;


        mReLoad.setOnClickListener(this);

        mSwipeRefreshLy.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The swipe spinner is hidden at once; the full-screen loading view stands in for
                // it until the reload answers.
                mSwipeRefreshLy.setRefreshing(false);
                mSwipeRefreshLy.setVisibility(View.GONE);
                growCourseRv.setVisibility(View.GONE);
                mLoadingView.setVisibility(View.VISIBLE);
                pageIndex = 1;
                loadData(false);

            }
        });
        growCourseRv.setHasFixedSize(true);
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 2);
        growCourseRv.setLayoutManager(layoutManager);
        // Items of view type 3 take one of the two spans, so two sit side by side; every other
        // type spans the whole row.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return growCourseRv.getItemType(position) == 3 ? 1 : 2;//根据类型显示大小
            }
        });


        mAdapter.setOnRecyclerViewListener(new PsyGrowListAdapter.OnRecyclerViewListener() {
            @Override
            public void onItemClick(int position) {
                AnalyticsEvents.trackGrowthCourseCourseClick(mContext);
                // The course id goes to the player as a string, with "0" as the third argument.
                KklPlayerActivity.OpenKklPlayerPortrait(mContext, mList.get(position).getId() + "", "0");

            }
        });
        growCourseRv.setAdapter(mAdapter);

        // Requests whatever page pageIndex currently points to, appending to the list.
        growCourseRv.setLoadMoreListener(new LoadMoreRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadData(true);
            }
        });

    }


    private void loadData(final boolean isLoadMore) {
        // When offline, no request is made and pageIndex is left unchanged; only the no-network
        // view is shown.
        if (Utils.getNetworkState(mContext).equals(Utils.NETWORK_STATE.OFFLINE)) {
            mNoNetView.setVisibility(View.VISIBLE);
            mSwipeRefreshLy.setVisibility(View.GONE);
            growCourseRv.setVisibility(View.GONE);
            mLoadingView.setVisibility(View.GONE);
        } else {
            // A load-more request leaves the loading view hidden so the list stays on screen.
            if (!isLoadMore) {
                mLoadingView.setVisibility(View.VISIBLE);
            }
            mNoNetView.setVisibility(View.GONE);
            // The page size of 10 must match the size check below that turns auto load-more on.
            AccountHttp.getGrowList(pageIndex, 10, mId, new HttpCallbacks.CallBack() {
                @Override
                public void onResult(boolean isSuccess, String statusCode, String json) {
                    // A null result means the response failed verification, which falls through to
                    // the failure branches.
                    GrowListResponseJsonMapper deejayJson = ResultVerify.jsonVerify(mContext, isSuccess, statusCode, json, GrowListResponseJsonMapper.class, R.string.gca_get_grow_error);
                    if (deejayJson != null) {
                        // The branch follows pageIndex rather than isLoadMore, so any response
                        // while on page 1 replaces the list contents.
                        if (pageIndex == 1) {
                            mList.clear();
                            if (deejayJson.getData().getCommodityList().size() == 0) {
                                mSwipeRefreshLy.setVisibility(View.GONE);
                                growCourseRv.setVisibility(View.GONE);
                                mNoLessonView.setVisibility(View.VISIBLE);
                                mLoadingView.setVisibility(View.GONE);
                            } else {
                                mList.addAll(deejayJson.getData().getCommodityList());
                                mLoadingView.setVisibility(View.GONE);
                                mSwipeRefreshLy.setVisibility(View.VISIBLE);
                                growCourseRv.setVisibility(View.VISIBLE);
                                // Example: page 1 returns 10 items, so pageIndex becomes 2 and
                                // auto load-more is enabled; with 7 items pageIndex still becomes
                                // 2, but auto load-more is not switched on here.
                                pageIndex = pageIndex + 1;

                                if (deejayJson.getData().getCommodityList().size() == 10) {
                                    growCourseRv.setAutoLoadMoreEnable(true);
                                }
                            }
                            mAdapter.notifyDataSetChanged();
                        } else {
                            // Ends the load-more state whether or not the page has items.
                            growCourseRv.notifyMoreFinish(true);
                            // An empty later page stops further automatic loading and leaves
                            // pageIndex where it is.
                            if (deejayJson.getData().getCommodityList().size() == 0) {
                                growCourseRv.setAutoLoadMoreEnable(false);
                                ToastUtil.show(mContext, "没有更多成长类课程啦");
                            } else {
                                mList.addAll(deejayJson.getData().getCommodityList());
                                pageIndex = pageIndex + 1;
                            }
                        }
                    } else if (!isLoadMore) {
                        mLoadingView.setVisibility(View.GONE);
                        mSwipeRefreshLy.setVisibility(View.VISIBLE);
                        growCourseRv.setVisibility(View.VISIBLE);
                    } else {
                        growCourseRv.notifyMoreFinish(true);
                    }
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.reload:
                pageIndex = 1;
                loadData(false);
                break;
        }
    }


    @Override
    public HashMap<String, Object> extra() {
        HashMap<String, Object> param = new HashMap<>();
        // Reports the category id as a string under the grow_course_type key.
        param.put("grow_course_type", String.valueOf(mId));
        return param;
    }
}
