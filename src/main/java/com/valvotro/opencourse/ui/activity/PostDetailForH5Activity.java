/*
 * Shows a topic's replies in a pull-to-refresh list, requesting them in pages of ten through
 * AccountHttp.mstGetPostDetail and sending a visit record before each request. initVariables,
 * initViews and loadData override base-class hooks: the first builds the list and adapter, the
 * second wires the refresh and scroll listeners, and the third fetches data. A refresh resets the
 * page counter to 1, clears the end flag and the list, then loads again. Once isAll is set, the
 * scroll listener shows a single notice that there are no more posts.
 */
package com.valvotro.opencourse.ui.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.account.AccountManager;
import com.valvotro.opencourse.entity.PostAnswerEntity;
import com.valvotro.opencourse.entity.PostDetailResponseJsonMapper;
import com.valvotro.opencourse.http.AccountHttp;
import com.valvotro.opencourse.http.H;
import com.valvotro.opencourse.jackson.JacksonObjectMapper;
import com.valvotro.opencourse.ui.adapter.PostDetailAdapter;
import com.valvotro.opencourse.utils.Tools;
import com.valvotro.opencourse.ui.recyclerView.LoadMoreRecyclerView;
import com.valvotro.opencourse.utils.T;

import java.io.IOException;
import java.util.ArrayList;

/**
 * 帖子详情界面
 */
public class PostDetailForH5Activity extends TwiceBaseActivity {

    @ViewInject(R.id.post_detail_h5_refresh_layout)
    private SwipeRefreshLayout mSwipRefreshLy;
    @ViewInject(R.id.post_detail_h5_rcv)
    private LoadMoreRecyclerView mRecyclerView;
    private PostDetailAdapter mAdapter;
    private ArrayList<PostAnswerEntity> mList;
    /**
     * Page number sent with each request, starting at 1; a refresh resets it to 1.
     */
    private int mPageIndex;
    /**
     * Set once there are no more posts to load; a refresh clears it.
     */
    private boolean isAll;
    @ViewInject(R.id.post_detail_h5_pb)
    private ProgressBar mProgressbar;
    private String topicId;
    /**
     * Keeps the no-more-posts toast to a single showing.
     */
    private boolean isNoitce;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate so anything the base class does with views
        // during its onCreate finds them already inflated.
        setContentView(R.layout.activity_post_detail_for_h5);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initVariables() {
        mPageIndex = 1;
        mList = new ArrayList<>();//帖子的list
        // The adapter is handed the same list that the refresh handler clears and reloads into.
        mAdapter = new PostDetailAdapter(this, mList);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mSwipRefreshLy.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mSwipRefreshLy.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.VISIBLE);
                // Refresh starts over from page 1 with an empty list and a cleared end-of-list
                // flag.
                isAll = false;
                mPageIndex = 1;
                mList.clear();
                loadData();
            }
        });
        mRecyclerView.setHasFixedSize(true);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Once the end is reached, every scroll state change reaches this branch, but
                // isNoitce limits the toast to the first time.
                if (isAll) {
                    //没有更多帖子啦
                    if (!isNoitce) {
                        T.showShort(PostDetailForH5Activity.this, "没有更多帖子啦~");
                        isNoitce = true;
                    }
                } else {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        if (layoutManager.findLastVisibleItemPosition() >= layoutManager.getItemCount()-1) {
                        }
                    }
                }
            }
        });
    }

    @Override
    protected void loadData() {
        // The visit record goes out on every load, including each refresh.
        functionDataGather();
        AccountHttp.mstGetPostDetail(AccountManager.getUserId(this), topicId, mPageIndex, 10, new H.CallBack() {
            @Override
            public void onResult(boolean success, String statusCode, String result) {
                // The spinner is stopped first so it ends on success and failure alike.
                mSwipRefreshLy.setRefreshing(false);
                if (!success) {
                    T.showShort(PostDetailForH5Activity.this, R.string.get_data_failed);
                } else {
                    try {
                        PostDetailResponseJsonMapper mapper = JacksonObjectMapper.OBJECT_MAPPER.readValue(result, PostDetailResponseJsonMapper.class);
                    } catch (IOException e) {
                        e.printStackTrace();
                        // A body that cannot be parsed into PostDetailResponseJsonMapper shows a
                        // conversion-error toast.
                        T.showShort(PostDetailForH5Activity.this, "JSON转换异常");
                    }
                }
            }
        });
    }

    /**
     * 访问相关的数据统计
     */
    private void functionDataGather() {
        // Sends a visit report made of the fixed codes, the user id, the OS and app versions and
        // the device type; the callback ignores the result.
        AccountHttp.functionDataGather("2", Tools.getOsVersion(), Tools.getAppVersion(this), Tools.getDeviceType(),
                AccountManager.getUserId(this), "0101", "visitCommunity", new H.CallBack() {
                    @Override
                    public void onResult(boolean success, String statusCode, String result) {
                    }
                });
    }
}
