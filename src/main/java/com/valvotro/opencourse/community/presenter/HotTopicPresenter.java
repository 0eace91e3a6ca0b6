/*
 * Fills the community hot-topic screen. The fragment supplies its loading, error, list and swipe
 * views through IHotTopicFragment, and this presenter builds a list adapter with a banner header
 * and then loads data. initView must run before initData, because initData and its callbacks use
 * the adapter, views and header that initView creates. initData chooses between disk-cached JSON,
 * keyed per user, and a network request. A network response with topics overwrites that cache.
 * Both paths parse into mMapper, rebuild the banner header, refill the shared topic list and set
 * visibility through showWhatView.
 */
package com.valvotro.opencourse.community.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syverex.la.framework.constants.ImageOptions;
import com.syverex.la.framework.utils.preference.PreferenceUtils;
import com.syverex.la.kernal.lf.facade.ImageFacade;
import com.syverex.la.kernal.cache.disk.DiskCache;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.account.AccountManager;
import com.valvotro.opencourse.community.view.IHotTopicFragment;
import com.valvotro.opencourse.entity.HotTopicMapper;
import com.valvotro.opencourse.homepagemodule.cbbanner.CBViewHolderCreator;
import com.valvotro.opencourse.homepagemodule.cbbanner.Holder;
import com.valvotro.opencourse.homepagemodule.cbbanner.OnItemClickListener;
import com.valvotro.opencourse.http.H;
import com.valvotro.opencourse.http.NetWorkHttp;
import com.valvotro.opencourse.jackson.ResultVerify;
import com.valvotro.opencourse.ui.activity.CircleListActivity;
import com.valvotro.opencourse.ui.activity.PostDetailActivity;
import com.valvotro.opencourse.ui.adapter.HotTopicFragmentAdapter;
import com.valvotro.opencourse.homepagemodule.cbbanner.ConvenientBanner;
import com.valvotro.opencourse.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * 社区-热门话题presenter
 */
public class HotTopicPresenter{
    private final Context mContext;
    private final IHotTopicFragment iHotTopicFragment;
    private View errorVier;
    private View loadingView;
    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefreshLayout;
    private HotTopicFragmentAdapter mHotTopicFragmentAdapter;
    private HotTopicMapper mMapper;
    private ConvenientBanner mBannerView;
    private View headView;
    private TextView mTvHeadName;
    /**
     * Banner item types that choose where a click goes: type 3 opens PostDetailActivity and type 5
     * opens CircleListActivity. Any other type only reports the visit.
     */
    private final int BANNER_TOPIC = 3;
    private final int BANNER_CIRCLE = 5;
    /**
     * Backing list given to the adapter in initView. The load paths clear and refill it, then call
     * notifyDataSetChanged, and the item click handler reads it by position.
     */
    List<HotTopicMapper.HotTopicData.ResultObjectBean.TopicListBean> data = new ArrayList<>();
    /**
     * Banner items, refilled just before setPages. The banner click listener reads this list by
     * position.
     */
    List<HotTopicMapper.HotTopicData.ResultObjectBean.BannerListBean> dataBaner = new ArrayList<>();
    private DiskCache mACache;
    /**
     * Raw JSON read from the disk cache in initData. Null means there is no entry for this user,
     * and initCacheData parses it when used.
     */
    private String mAsString;
    /**
     * Set in initData from mAsString. Offline and failed-request paths fall back to cached data
     * only when it is true.
     */
    private boolean isCache = true;

    public HotTopicPresenter(IHotTopicFragment iHotTopicFragment, Context context) {
        this.mContext = context;
        this.iHotTopicFragment = iHotTopicFragment;
        if (mACache == null) {
            // Entries are stored under "HotTopic" plus the user id, so each account has its own
            // cached response.
            mACache = DiskCache.get(context);
        }
    }

    public void initView() {
        errorVier =iHotTopicFragment.getErrorVier();
        loadingView = iHotTopicFragment.getLoadingView();
        recyclerView = iHotTopicFragment.getHotTopcRv();
        swipeRefreshLayout = iHotTopicFragment.getHotTopicSrl();
        mHotTopicFragmentAdapter = new HotTopicFragmentAdapter(data);
        mHotTopicFragmentAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM);
        recyclerView.setAdapter(mHotTopicFragmentAdapter);
        // A click reports a visit with "1" and the item id, then opens PostDetailActivity with the
        // topicId. The report's callback ignores its outcome, so opening the page does not wait
        // for it.
        recyclerView.addOnItemTouchListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {

            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                HotTopicMapper.HotTopicData.ResultObjectBean.TopicListBean dataBean = data.get(position);
                NetWorkHttp.pushHotTopicPvUv("message.PVUVServiceFacade.addVisitCount", AccountManager.getUserId(mContext), "1", dataBean.getId() + "", "app", new H.CallBack() {
                    @Override
                    public void onResult(boolean isSuccess, String statusCode, String result) {
                    }
                });
                Intent intent = new Intent(mContext, PostDetailActivity.class);
                intent.putExtra("topicId", dataBean.getTopicId() + "");
                mContext.startActivity(intent);

            }
        });
        // Inflated against the RecyclerView's parent for layout params but not attached.
        // initBannerData later either re-adds it or swaps in a no-banner header.
        headView = LayoutInflater.from(mContext).inflate(R.layout.hot_head_view, (ViewGroup) recyclerView.getParent(), false);
        mBannerView = (ConvenientBanner) headView.findViewById(R.id.hot_convenientBanner);
        mHotTopicFragmentAdapter.addHeaderView(headView);
    }

    public void initData() {
        if (mACache != null) {
            mAsString = mACache.getAsString("HotTopic" + AccountManager.getUserId(mContext));
        }
        // Whether a cache entry exists decides the fallback for both the offline path and a failed
        // request.
        if (mAsString == null) {
            isCache = false;
        } else {
            isCache = true;
        }
        // When offline, cached data is shown, or only the error view if there is none. When
        // online, only the loading view is shown until the request's callback switches views.
        if (Utils.getNetworkState(mContext).equals(Utils.NETWORK_STATE.OFFLINE)) {
            if (isCache) {
                initCacheData();
            }else {
                showWhatView(false, true, false, false);
            }
        } else {
            showWhatView(true, false, false, false);
            initNetData();
        }
    }

    private void initNetData(){
        H.CallBack cb = new H.CallBack() {
            @Override
            public void onResult(boolean success, String statusCode, String result) {
                // A null mapper and a null result object are both handled as failure. Each falls
                // back to the cache when one was found, and otherwise shows only the error view.
                mMapper = ResultVerify.jsonVerifyNetWork(mContext, success, statusCode, result, HotTopicMapper.class, R.string.get_hot_topic_error);
                if (mMapper == null) {
                    if (isCache) {
                        initCacheData();
                    }else {
                        showWhatView(false, true, false, false);
                    }
                } else if (mMapper.getData().getResultObject() == null) {
                    if (isCache) {
                        initCacheData();
                    }else {
                        showWhatView(false, true, false, false);
                    }
                }  else {
                    // The banner header is rebuilt before the topic list is checked, so a response
                    // without topics still updates the banner.
                    initBannerData();
                    if (mMapper.getData().getResultObject().getTopicList() != null && mMapper.getData().getResultObject().getTopicList().size() != 0) {
                        data.clear();
                        data.addAll(mMapper.getData().getResultObject().getTopicList());
                        showWhatView(false, false, true, true);
                        mHotTopicFragmentAdapter.notifyDataSetChanged();
                        // Only a response with at least one topic is written to the cache, under
                        // the same key initData reads. An empty response therefore never replaces
                        // a stored copy.
                        if (mACache != null) {
                            mACache.put("HotTopic" + AccountManager.getUserId(mContext), result);
                        }
                        showPromptIfNotSeen();
                    } else {
                        // When the fresh topic list is empty but a cache exists, the cached topics
                        // are shown instead.
                        if (isCache) {
                            initCacheData();
                        }else {
                            // With no topics and no cache, the adapter is emptied and the list
                            // is shown.
                            data.clear();
                            mHotTopicFragmentAdapter.notifyDataSetChanged();
                            showWhatView(false, false, true, true);
                        }
                    }
                }
            }
        };
        NetWorkHttp.getHotTopic("community.HomepageServiceFacade.queryHotTabPage", "app", cb);
    }
    private void initBannerData() {
        // With at least one banner, all headers are removed and headView is re-added, so repeated
        // loads do not stack headers. With no banners, a separate no-banner header takes its
        // place.
        if ( mMapper.getData().getResultObject().getBannerList() != null && mMapper.getData().getResultObject().getBannerList().size() != 0) {
            mHotTopicFragmentAdapter.removeAllHeaderView();
            mHotTopicFragmentAdapter.addHeaderView(headView);
            dataBaner.clear();
            dataBaner.addAll(mMapper.getData().getResultObject().getBannerList());
            // Each page is built by a new LocalImageHolderView, and the pages are bound to the
            // dataBaner items.
            mBannerView.setPages(new CBViewHolderCreator<LocalImageHolderView>() {
                @Override
                public LocalImageHolderView createHolder() {
                    return new LocalImageHolderView();
                }
            }, dataBaner);
            mBannerView.setPageIndicator(new int[]{R.drawable.course_recommend_point_n, R.drawable.course_recommend_point_s});
            mBannerView.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
            mBannerView.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    HotTopicMapper.HotTopicData.ResultObjectBean.BannerListBean dataBean = dataBaner.get(position);
                    NetWorkHttp.pushHotTopicPvUv("message.PVUVServiceFacade.addVisitCount",
                            AccountManager.getUserId(mContext), "2",
                            dataBean.getId() + "", "app", new H.CallBack() {
                                @Override
                                public void onResult(boolean isSuccess, String statusCode, String result) {

                                }
                            });
                    if (dataBean.getType() == BANNER_TOPIC) {
                        Intent intent = new Intent(mContext, PostDetailActivity.class);
                        intent.putExtra("topicId", dataBean.getBusinessId() + "");
                        mContext.startActivity(intent);
                    } else if (dataBean.getType() == BANNER_CIRCLE) {
                        Bundle bundle = new Bundle();
                        bundle.putString("circleId", dataBean.getBusinessId() + "");
                        bundle.putInt("CIRCLE_TYPE", dataBean.getCircleType());
                        Intent intent = new Intent(mContext, CircleListActivity.class);
                        intent.putExtras(bundle);
                        mContext.startActivity(intent);
                    }

                }
            });
            mBannerView.setVisibility(View.VISIBLE);
            // Pages turn every 3000 ms. A single banner is stopped right after starting, so it
            // stays still.
            mBannerView.startTurning(3000);
            if (mMapper.getData().getResultObject().getBannerList().size() == 1) {
                mBannerView.stopTurning();
            }
        } else {
            mHotTopicFragmentAdapter.removeAllHeaderView();
            // This branch inflates a fresh no-banner header each time it runs.
            View view = LayoutInflater.from(mContext).inflate(R.layout.hot_head_view_no_banner, (ViewGroup) recyclerView.getParent(), false);
            mHotTopicFragmentAdapter.addHeaderView(view);
        }
    }



    /**
     * Each flag sets one view to VISIBLE or GONE, so every call fixes all four views at once. For
     * example, (false, true, false, false) leaves only the error view showing. initView must have
     * run first, or these fields are null.
     */
    public void showWhatView(boolean showLoading, boolean showError, boolean showRecyclerView, boolean showSwipe) {
        if (showLoading) {
            loadingView.setVisibility(View.VISIBLE);
        } else {
            loadingView.setVisibility(View.GONE);
        }
        if (showError) {
            errorVier.setVisibility(View.VISIBLE);
        } else {
            errorVier.setVisibility(View.GONE);
        }
        if (showRecyclerView) {
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.GONE);
        }
        if (showSwipe) {
            swipeRefreshLayout.setVisibility(View.VISIBLE);
        } else {
            swipeRefreshLayout.setVisibility(View.GONE);
        }
    }
    private void initCacheData(){
        // Cached JSON goes through the same verifier as a successful "200" response, so it is
        // parsed and checked the same way as the network path.
        mMapper = ResultVerify.jsonVerifyNetWork(mContext, true, "200", mAsString, HotTopicMapper.class, R.string.get_hot_topic_error);
        if (mMapper == null) {
            showWhatView(false, true, false, false);
        } else if (mMapper.getData().getResultObject() == null) {
            showWhatView(false, true, false, false);
        } else {
            initBannerData();
            // An empty cached topic list only empties the adapter. showWhatView is not called, so
            // the views keep their current visibility, and the cache is not rewritten.
            if (mMapper.getData().getResultObject().getTopicList() != null && mMapper.getData().getResultObject().getTopicList().size() != 0) {
                data.clear();
                data.addAll(mMapper.getData().getResultObject().getTopicList());
                showWhatView(false, false, true, true);
                mHotTopicFragmentAdapter.notifyDataSetChanged();
            } else {
                data.clear();
                mHotTopicFragmentAdapter.notifyDataSetChanged();
            }
        }
    }
    /**
     * Banner page view: createView inflates the page and keeps its image and title views, and
     * UpdateUI fills them for each position.
     */
    private class LocalImageHolderView implements Holder<HotTopicMapper.HotTopicData.ResultObjectBean.BannerListBean> {

        private ImageView imageView;
        private TextView tvHeadName;

        @Override
        public View createView(Context context) {
            View view = View.inflate(context, R.layout.hot_topic_banner, null);
            tvHeadName = (TextView) view.findViewById(R.id.tv_hot_head_name);
            imageView = (ImageView) view.findViewById(R.id.hot_topic_iv);
            return view;
        }

        @Override
        public void UpdateUI(Context context, int position, HotTopicMapper.HotTopicData.ResultObjectBean.BannerListBean data) {
            if (!TextUtils.isEmpty(data.getImagePath())) {
                // The image URL is H.d followed by the banner's image path. An empty path or title
                // skips that view's update.
                ImageFacade.display(imageView, H.d.concat(data.getImagePath()), ImageOptions.defaultImageOptions);
            }
            if (!TextUtils.isEmpty(data.getTitle())) {
                tvHeadName.setText(data.getTitle());
            }
        }
    }
    //显示导航提示小红点
    public void showPromptIfNotSeen() {
        // The stored flag defaults to false when absent, so the event (value 1, tag
        // "CIRCLE_FRAGMENT_PROMPT") is posted until the flag becomes true. Only a network load
        // that returns topics calls this.
        Boolean aBoolean = (Boolean) PreferenceUtils.get(mContext, "HOT_FRAGMENT", false);
        if (!aBoolean) {
            EventBus.getDefault().post(1, "CIRCLE_FRAGMENT_PROMPT");
        }
    }
}
