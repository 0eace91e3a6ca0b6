/*
 * Shows one circle's topic list and hands the user's actions on it to an injected presenter, which
 * owns the topics and calls back into this screen. bindView gives the presenter the circle id,
 * builds the adapter over the presenter's topic list, and wires pull-to-refresh to
 * refreshTopics(false) and the scroll-to-bottom check to refreshTopics(true). It then requests the
 * first page. The presenter answers through the view methods here, which pick the header style,
 * redraw rows, end the refresh and open the unlock prompt, the post-type picker and the editors.
 * Two event-bus subscribers close the page after a login and reload it after a post is sent.
 */
package com.valvotro.opencourse.ui.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.syverex.la.MstNewBaseViewActivity;
import com.syverex.la.circle.list.CircleContract;
import com.valvotro.opencourse.entity.PostTypeInfo;
import com.syverex.la.framework.ui.DialogUtil;
import com.syverex.la.framework.analytics.AnalyticsEvents;
import com.syverex.la.framework.utils.preference.PreferenceUtils;
import com.syverex.la.framework.toast.ToastUtil;
import com.syverex.la.router.annotation.OutRoute;
import com.syverex.la.router.annotation.ParamName;
import com.valvotro.moses.ExtraProvider;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.account.AccountManager;
import com.valvotro.opencourse.entity.CircleListData;
import com.valvotro.opencourse.ui.adapter.CircleListAdapter;
import com.valvotro.opencourse.ui.widget.PromptDialog;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import la.syverex.ui.pullrefresh.IRefreshView;
import la.syverex.ui.pullrefresh.PullRefreshListener2;

import org.jetbrains.annotations.NotNull;
import org.simple.eventbus.Subscriber;

/**
 * 圈子首页
 */
@Route(
        path = "/circle/circleList"
)
@OutRoute("circle/circleList")
public class CircleListActivity extends MstNewBaseViewActivity implements CircleContract.CircleListView, ExtraProvider {

    private CircleListAdapter mAdapter;

    @BindView(R.id.circle_list_head_a_ll)
    View mHeadViewA;
    @BindView(R.id.circle_list_head_b_ll)
    View mHeadViewB;
    @BindView(R.id.circle_list_head_title_tv)
    TextView mTitle;

    @BindView(R.id.circle_list_refresh_layout)
    IRefreshView mSwipeRefreshLy;

    @BindView(R.id.circle_list_rv)
    RecyclerView mRecyclerView;

    /**
     * Set by the members injector and, when the route bundle has a "circleId" key, by the param
     * injector; initVariables then passes it to the presenter.
     */
    @Inject
    @Named("circleId")
    @ParamName(name = "circleId", outAlias = "circleId")
    public String circleId; // 圈子id

    @Inject
    CircleContract.CircleListActions presenter;

    /**
     * Created on the first showNewPostDialog call and reused afterwards.
     */
    private DialogUtil.LoadingDialog mNewPostDialog;

    /**
     * Running sum of vertical scroll deltas from onScrolled, used to fade in the type-2 header.
     */
    private int scrollY = 0;
    /**
     * Header image height minus 200 pixels, measured lazily while scrolling; stays 0 until the
     * first row is laid out with its head_circle_list_rl child.
     */
    private int bannerHeight = 0;

    @Override
    public int getRootLayoutId() {
        return R.layout.activity_circle_list;
    }

    @Override
    public void bindView(View view) {
        // initVariables gives the presenter its circle id before the first refreshTopics(false)
        // call requests a page.
        super.bindView(view);
        initVariables();
        initViews();
        presenter.refreshTopics(false);
    }

    private void initVariables() {
        presenter.setCircleId(this.circleId);
        bigDataValue = circleId;
        key = "circle_id";
    }

    @Override
    public HashMap<String, Object> extra() {
        HashMap<String, Object> m = new HashMap<>();
        m.put("circle_id", getIntent().getStringExtra("circleId"));
        return m;
    }

    private void initViews() {
        // Row taps and the follow and flower actions go straight to the presenter, with this
        // activity as context.
        mAdapter = new CircleListAdapter(this, presenter.getTopicList());
        mAdapter.setOnRecycleViewListener(new CircleListAdapter.OnRecyclerViewListener() {

            @Override
            public void onItemClick(int position) {
                presenter.onItemClick(CircleListActivity.this, position);
            }

            @Override
            public void onLook() {
                presenter.followTeacher(CircleListActivity.this);
            }

            @Override
            public void onLove() {
                presenter.sendFlower(CircleListActivity.this);
            }
        });
        getTintManager().setTintEnabled(false);
        // Pull-down reloads from the first page; onLoadMore does nothing, and the next page is
        // requested by the scroll listener below instead.
        mSwipeRefreshLy.setRefreshListener(new PullRefreshListener2() {
            @Override public void onPullrefresh(IRefreshView view) {
                presenter.refreshTopics(false);
            }

            @Override public void onLoadMore(IRefreshView view) {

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
                // Loads the next page once scrolling stops with the last row on screen: with 20
                // rows, stopping while row index 19 is visible calls refreshTopics(true).
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (layoutManager.findLastVisibleItemPosition() >= layoutManager.getItemCount() - 1) {
                        presenter.refreshTopics(true); // 上拉加载
                    }
                }
            }

            @Override public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Type-1 circles keep a fixed, opaque header, so no fading is done.
                if (presenter.getCircleType() == 1) return;
                scrollY += dy;
                if (bannerHeight == 0) {
                    View view = mRecyclerView.getChildAt(0);
                    if (view != null) {
                        View viewById = view.findViewById(R.id.head_circle_list_rl);
                        if (viewById != null) {
                            bannerHeight = viewById.getHeight() - 200;
                        }
                    }
                }
                // Alpha runs from 0 to 10 in 20-pixel steps over the 200 pixels past bannerHeight:
                // with a 500-pixel header, bannerHeight is 300, so scrollY 400 gives (400 - 300) /
                // 20 = 5 and 0.5 opacity, scrollY 520 gives full opacity, and anything under 300
                // keeps header and title hidden.
                int alpha = 0;
                if (scrollY >= bannerHeight) {
                    if (scrollY <= bannerHeight + 200) {
                        alpha = (scrollY - bannerHeight) / 20;
                    } else {
                        alpha = 10;
                    }
                }
                mHeadViewB.setAlpha(alpha * 0.1f);
                mTitle.setAlpha(alpha * 0.1f);
            }
        });
    }

    /**
     * With needPoints 10, a user holding 15 gets a confirm dialog whose OK calls
     * presenter.unlockTopic(position), while a user holding 5 only sees a toast saying the points
     * are not enough.
     */
    @Override public void showPointHint(final int position, int myPoint) {
        final CircleListData.TopicListBean topic = presenter.getTopicList().get(position);
        if (myPoint >= topic.getNeedPoints()) {
            new PromptDialog(this, getString(R.string.dialog_prompt), getString(R.string.str_point_hint_a) + topic.getNeedPoints()
                        + getString(R.string.str_point_hint_b) + myPoint + getString(R.string.str_point_hint_c),
                getString(R.string.str_point_ok_bt),
                getString(R.string.str_point_cancel_bt),
                new PromptDialog.ClickCallBack() {
                    @Override
                    public void success() {
                        presenter.unlockTopic(position);
                    }

                    @Override
                    public void cancel() {
                    }
                }
            ).show();
        } else {
            ToastUtil.show(this, "积分不足，无法查看");
        }
    }

    @OnClick({R.id.circle_list_head_back_iv, R.id.circle_list_head_add_iv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.circle_list_head_back_iv:
                finish();
                break;
            case R.id.circle_list_head_add_iv:
                presenter.postTopic(this);
                break;
        }
    }

    @Override
    public void jumpToDetailActivity(int position) {
        CircleListData.TopicListBean bean = presenter.getTopicList().get(position);
        // Marks an unread topic as read for this user in preferences under "POST" + user id +
        // topic id (user 42, topic 7 gives "POST427"). It then updates the bean and redraws, so
        // the row changes before the detail page opens.
        if (!bean.isHaveread()) {
            String key = "POST" + AccountManager.getUserId(CircleListActivity.this) + bean.getTopicId();
            PreferenceUtils.put(CircleListActivity.this, key, true);
            bean.setHaveread(true);
            mAdapter.notifyDataSetChanged();
        }
        Intent intent = new Intent(CircleListActivity.this, PostDetailActivity.class);
        intent.putExtra("topicId", "" + bean.getTopicId());
        intent.putExtra("postType", bean.getTopicType());
        startActivity(intent);
    }

    @Override
    public void showNewPostDialog(@NonNull final List<PostTypeInfo> typeList) {
        // The dialog is built only once; later calls just reshow it, and its item listener keeps
        // reading the typeList given on that first call.
        if (mNewPostDialog == null) {
            mNewPostDialog = DialogUtil.showNewPostDialog(this, typeList, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mNewPostDialog.dismiss();
                    AnalyticsEvents.trackPostBtnCancel(CircleListActivity.this);
                }
            }, new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The tapped row maps to a post type through typeList, and jumpPost opens the
                    // matching editor before the dialog closes.
                    int postType = typeList.get(position).getPostType();

                    jumpPost(postType);
                    mNewPostDialog.dismiss();
                }
            });
        }
        if (mNewPostDialog != null) {
            mNewPostDialog.show();
        }
    }

    @Override
    public void jumpPost(int postType) {
        Intent intent;
        switch (postType) {
            case 1: // 普通帖子
                intent = new Intent(this, SendPostActivity.class);
                intent.putExtra("circleId", circleId);
                intent.putExtra("circleType", presenter.getCircleType());
                startActivity(intent);

                AnalyticsEvents.trackPostBtnNormal(this);
                break;
            case 2: // 投票
                intent = new Intent(this, SendVotePostActivity.class);
                intent.putExtra("circleId", circleId);
                intent.putExtra("circleType", presenter.getCircleType());
                startActivity(intent);

                AnalyticsEvents.trackPostBtnVote(this);
                break;
            case 4: // 辩题
                intent = new Intent(this, SendDiscussPostActivity.class);
                intent.putExtra("circleId", circleId);
                intent.putExtra("circleType", presenter.getCircleType());
                startActivity(intent);

                AnalyticsEvents.trackPostBtnDebate(this);
                break;
            case 5:// 匿名
                intent = new Intent(this, SendPostActivity.class);
                intent.putExtra("circleId", circleId);
                intent.putExtra("circleType", presenter.getCircleType());
                intent.putExtra("isHide", true);
                startActivity(intent);

                AnalyticsEvents.trackPostBtnAnonymous(this);
                break;
            case 6: // 感谢
                intent = new Intent(this, SendThankPostActivity.class);
                intent.putExtra("circleId", circleId);
                intent.putExtra("circleType", presenter.getCircleType());
                startActivity(intent);

                AnalyticsEvents.trackPostBtnThanks(this);
                break;
            default:
                ToastUtil.show(this, "帖子类型错误：" + postType);
                break;
        }
    }

    /**
     * A login announced on the event bus under this tag closes this screen.
     */
    @Subscriber(tag = "LOGIN_OK")
    public void onLoginSuccess(String message) {
        this.finish();
    }

    /**
     * Any sent post reloads the list from the first page; the posted type is not used.
     */
    @Subscriber(tag = "SEND_POST_SUCCESS")
    public void sendSuccessToRefresh(Integer postType) {
        presenter.refreshTopics(false);
    }

    @Override
    public void closePage() {
        finish();
    }

    @Override
    public void onCompleteRefresh(boolean isReachEnd) {
        mSwipeRefreshLy.completeRefresh(isReachEnd);
    }

    @Override
    public void updateTitle(@NotNull CircleListData data) {
        mTitle.setText(data.getCircleName());
        if (data.getCircleType() == 1) {
            mHeadViewA.setVisibility(View.VISIBLE);
            mTitle.setAlpha(1);
        } else if (data.getCircleType() == 2) {
            mHeadViewB.setVisibility(View.VISIBLE);
            mHeadViewB.setAlpha(0);
            mTitle.setAlpha(0);
        }
    }

    @Override
    public void notifyDataSetChanged() {
        mAdapter.notifyDataSetChanged();
    }

}
