/*
 * Shows a paged list of FM audio items from the server, ten per request, in a list that loads more
 * when pulled up. onViewCreated builds the adapter over mArrayListFm, wires the load-more and
 * item-click listeners, then calls initData for the first page. initData checks connectivity and
 * calls refreshData, whose callback parses the JSON, clears or appends to the shared list and ends
 * in refreshComplete, which switches the no-network view and redraws. The list, page number and
 * total are shared by the listeners and that callback. A tapped item's id and mp3 URL are written
 * to preferences before the player activity starts.
 */
package com.valvotro.opencourse.ui.fragment;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.valvotro.opencourse.R;
import com.syverex.la.framework.adapter.CommonAdapter;
import com.syverex.la.framework.adapter.ViewHolder;
import com.syverex.la.modules.download.view.CacheManagerActivity;
import com.valvotro.opencourse.download.MstDownloadManager;
import com.valvotro.opencourse.download.MstDownloadService;
import com.valvotro.opencourse.entity.FmEntity;
import com.valvotro.opencourse.entity.FmListResponseJsonMapper;
import com.valvotro.opencourse.http.AccountHttp;
import com.valvotro.opencourse.http.H;
import com.valvotro.opencourse.jackson.JacksonObjectMapper;
import com.valvotro.opencourse.mostcampus.EmotionUtils;
import com.valvotro.opencourse.ui.activity.UniversalActivity;
import com.valvotro.opencourse.utils.Tools;
import com.valvotro.opencourse.ui.widget.imageloder.ImageLoaderConfig;
import com.valvotro.opencourse.utils.MotionEventRecorder;
import com.syverex.la.framework.utils.preference.PreferenceUtils;
import com.valvotro.opencourse.utils.T;
import com.valvotro.opencourse.utils.Utils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.player.fm.FMPlayerActivity;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;

import org.simple.eventbus.EventBus;

public class PsychologyFragment extends BaseFragment {

    /**
     * 显示无网络的View
     */
    @ViewInject(R.id.no_net_view)
    private View mNoNetView;
    /**
     * 第一排占位textView
     */
    @ViewInject(R.id.title_null)
    private TextView mNullTextView;
    /**
     * 正在下载的FM数量
     */
    @ViewInject(R.id.tv_cache_num)
    private TextView mTextViewCacheNum;
    /**
     * 当前页
     */
    private int mCurrentPage = 1;
    /**
     * 列表数据源
     */
    private ArrayList<FmEntity> mArrayListFm;
    /**
     * 下拉刷新ListView
     */
    @ViewInject(R.id.listView)
    private PullToRefreshListView mPullRefreshListView;
    /**
     * 总数量
     */
    private int mIntTotalNum;
    /**
     * 适配器
     */
    private CommonAdapter<FmEntity> mAdpter;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_psychology, container, false);
        // Injection must come before the spacer lines below, which would otherwise dereference a
        // null mNullTextView.
        ViewUtils.inject(this, view);
        // The spacer row is shown, 40 pixels high, on KitKat and later unless the manufacturer
        // string is exactly "OPPO"; in every other case it is removed from layout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && !Build.MANUFACTURER.equals("OPPO")) {
            mNullTextView.setVisibility(View.VISIBLE);
            mNullTextView.setHeight(40);
        } else {
            mNullTextView.setVisibility(View.GONE);
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter holds this same list instance, so clear and addAll in refreshData followed
        // by notifyDataSetChanged are what update the rows.
        mArrayListFm = new ArrayList<FmEntity>();
        mAdpter = new CommonAdapter<FmEntity>(getActivity(), mArrayListFm, R.layout.item_fm) {
            @Override
            public void convert(ViewHolder holder, FmEntity item) {
                if (item == null) return;
                ImageLoader.getInstance().displayImage(H.PIC_URL + item.appListImg,
                        (ImageView) holder.findView(R.id.iv_fm),
                        ImageLoaderConfig.initOptions(true));
                holder.setText(R.id.tv_fm_title, item.title);
                // An empty type hides both labels; a non-empty type is split on commas below and
                // sets both visibilities itself, so a reused row never keeps the previous item's
                // labels.
                if (TextUtils.isEmpty(item.type)) {
                    holder.setVisible(R.id.tv_fm_lable_one, false);
                    holder.setVisible(R.id.tv_fm_lable_two, false);
                }
                String[] type = TextUtils.isEmpty(item.type) ? null : item.type.split(",");
                if (type != null) {
                    // At most two labels are shown: "a,b,c" gives labelNum 2 and drops "c", while
                    // "a" shows only the first label.
                    int labelNum = type.length > 2 ? 2 : type.length;
                    if (labelNum == 2) {
                        holder.setVisible(R.id.tv_fm_lable_one, true);
                        holder.setVisible(R.id.tv_fm_lable_two, true);
                    } else {
                        holder.setVisible(R.id.tv_fm_lable_one, true);
                        holder.setVisible(R.id.tv_fm_lable_two, false);
                    }
                    for (int i = 0; i < labelNum; i++) {
                        if (i == 0) {
                            holder.setText(R.id.tv_fm_lable_one, EmotionUtils.getFmTypeName(type[i]));
                        } else if (i == 1) {
                            holder.setText(R.id.tv_fm_lable_two, EmotionUtils.getFmTypeName(type[i]));
                        }
                    }
                }
                // Counts of 100000 or more are shown in units of ten thousand with one decimal
                // rounded away from zero, for example 123456 becomes 12.3456, then 12.4, shown as
                // "12.4万". Dividing by 10000 always terminates, so the unscaled divide cannot
                // throw.
                if (item.hit >= 1000 * 100) {
                    double hit = BigDecimal.valueOf(item.hit).divide(BigDecimal.valueOf(10000)).setScale(1, BigDecimal.ROUND_UP).doubleValue();
                    holder.setText(R.id.item_fm_timeAndAmount_tv, item.playTime + "/" + String.valueOf(hit).concat("万") + "收听");
                } else {
                    holder.setText(R.id.item_fm_timeAndAmount_tv, item.playTime + "/" + item.hit + "收听");
                }
            }
        };
        mPullRefreshListView.setAdapter(mAdpter);
        // Only pull-up loads data; the pull-down callback is left empty.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.PULL_UP_TO_REFRESH);
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

                // Loading stops once the loaded count reaches the reported total; while the total
                // is still 0, before any successful response, this check never blocks a request.
                if (mArrayListFm.size() >= mIntTotalNum && mIntTotalNum > 0) {
                    T.showShort(getActivity(), "没有更多数据了");
                    refreshComplete();
                } else {
                    // The next page comes from the loaded count and the fixed page size of 10:
                    // with 20 items loaded it requests page 3.
                    mCurrentPage = mArrayListFm.size() / 10 + 1;
                    initData();
                }
            }
        });
        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row id is used directly as the list index; an out-of-range id or a null
                // entry makes the click do nothing.
                if (mArrayListFm == null || (int) id < 0 || (int) id >= mArrayListFm.size() || null == mArrayListFm.get((int) id))
                    return;
                MotionEventRecorder.FmListItemClick(getActivity());
                Intent intent = new Intent(getActivity(), FMPlayerActivity.class);
                // The item is handed to the player through the preference keys key_fm_id and
                // key_mp3_url; the intent itself carries no extras.
                PreferenceUtils.put(getActivity(), "key_fm_id", mArrayListFm.get((int) id).id);
                PreferenceUtils.put(getActivity(), "key_mp3_url", H.KK_FM_VIDEO_URL + mArrayListFm.get((int) id).mp3Url);
                startActivity(intent);
            }
        });
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with analyPagePause in onPause, both keyed by the class's simple name.
        Utils.analyPageResume(PsychologyFragment.class.getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        Utils.analyPagePause(PsychologyFragment.class.getSimpleName());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here is matched by unregister in onDestroy, so the fragment receives events
        // for its whole lifetime, not only while visible.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.tv_fm_manager, R.id.reload})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.reload:
                MotionEventRecorder.NoNetReload(getActivity());
                // Resetting to page 1 makes the next successful response clear the list before
                // adding to it.
                mCurrentPage = 1;
                initData();
                break;
            case R.id.tv_fm_manager:
                MotionEventRecorder.FmCacheManagerClick(getActivity());
                // In tour mode a dialog is shown and the cache manager is not opened.
                if (Tools.isTourMode(getActivity())) {
                    Tools.showTourModeDialog(getActivity());
                    break;
                }
                CacheManagerActivity.start(getActivity());
                break;
        }

    }

    /**
     * 初始化数据
     */
    private void initData() {
        // When offline no request is sent: the no-network view is shown and the refresh indicator
        // is stopped so it does not keep spinning.
        if (Utils.getNetworkState(getActivity()).equals(Utils.NETWORK_STATE.OFFLINE)) {
            if (null != mNoNetView) mNoNetView.setVisibility(View.VISIBLE);
            if (null != mPullRefreshListView) mPullRefreshListView.onRefreshComplete();
        } else {
            mNoNetView.setVisibility(View.GONE);
            refreshData();
        }
    }

    private void refreshData() {
        // The page size of 10 here must match the divisor used to compute mCurrentPage in
        // onPullUpToRefresh.
        AccountHttp.mstGetFmList("", "", mCurrentPage, 10, new H.CallBack() {
            @Override
            public void onResult(boolean success, String statusCode, String result) {
                if (success) {
                    FmListResponseJsonMapper fmListResponseJsonMapper;
                    try {
                        fmListResponseJsonMapper = JacksonObjectMapper.OBJECT_MAPPER.readValue(result,
                                FmListResponseJsonMapper.class);
                        if (fmListResponseJsonMapper != null) {
                            if (fmListResponseJsonMapper.success) {
                                if (fmListResponseJsonMapper.data != null && fmListResponseJsonMapper.data.fmList != null) {
                                    // The total is refreshed from every successful response and
                                    // drives the end-of-list check.
                                    mIntTotalNum = fmListResponseJsonMapper.data.total;
                                    // Page 1 replaces the list; any later page is appended to it.
                                    if (mCurrentPage == 1) {
                                        mArrayListFm.clear();
                                    }
                                    mArrayListFm.addAll(fmListResponseJsonMapper.data.fmList);
                                }
                            } else {
                                // A server-side failure shows the error message with the error
                                // code appended, and the list is left unchanged.
                                T.showShort(getActivity(), fmListResponseJsonMapper.errMsg + fmListResponseJsonMapper.errorCode);
                            }
                        }
                    } catch (JsonParseException e) {
                        e.printStackTrace();
                    } catch (JsonMappingException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                // Runs for every outcome, including transport and parse failures, so the pull
                // indicator is always dismissed.
                refreshComplete();
            }
        });

    }

    /**
     * The no-network view doubles as the empty state: it is shown whenever the list is empty, even
     * after an online request that returned no items.
     */
    public void refreshComplete() {
        if (mArrayListFm == null || mArrayListFm.size() == 0) {
            if (null != mNoNetView) mNoNetView.setVisibility(View.VISIBLE);
        } else {
            if (null != mNoNetView) mNoNetView.setVisibility(View.GONE);
        }
        if (null != mAdpter) {
            mAdpter.notifyDataSetChanged();
        }
        if (null != mPullRefreshListView) {
            mPullRefreshListView.onRefreshComplete();
        }
    }

    /**
     * 更新正在下载的FM数量显示
     */
    private void updateDownLoadFmNum() {
        MstDownloadManager mstDownloadManager = MstDownloadService.getDownloadManager(getActivity());
        // Hides the badge when the downloading count is zero or less; otherwise it shows the
        // count, which is queried from the manager a second time for the text.
        if (mstDownloadManager.getDownloadingFmCount() <= 0) {
            mTextViewCacheNum.setVisibility(View.GONE);
        } else {
            mTextViewCacheNum.setVisibility(View.VISIBLE);
            mTextViewCacheNum.setText(mstDownloadManager.getDownloadingFmCount() + "");
        }
    }

}
