/*
 * Shows a paged, growing list of coin trade records for the current user, loaded through
 * AccountHttp. kklViewCreate builds an adapter over mArrayListTrade, sets up pull-up loading and
 * row clicks, then requests the first page. Each successful response appends its records, advances
 * mIntPageIndex and stores the server total. refreshComplete then updates the empty view and turns
 * pull-up off once the loaded count reaches that total. Tapping a row copies its fields into a
 * Bundle and opens TradeDetailFragment through CustomTitleActivity.open.
 */
package com.valvotro.opencourse.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.account.AccountManager;
import com.syverex.la.framework.adapter.CommonAdapter;
import com.syverex.la.framework.adapter.ViewHolder;
import com.valvotro.opencourse.entity.TradeListEntity;
import com.valvotro.opencourse.entity.TradeListResponseJsonMapper;
import com.valvotro.opencourse.entity.TradeTreasureEntity;
import com.valvotro.opencourse.http.AccountHttp;
import com.valvotro.opencourse.http.HttpCallbacks;
import com.valvotro.opencourse.jackson.ResultVerify;
import com.valvotro.opencourse.ui.activity.CustomTitleActivity;

import java.util.ArrayList;

public class LeftTreasureListFragment extends NoCrashFragment {

    @ViewInject(R.id.listView)
    private PullToRefreshListView mPullRefreshListView;

    @ViewInject(R.id.ll_empty_vpew)
    private LinearLayout mLinearLayoutEmpty;

    private CommonAdapter<TradeTreasureEntity> mAdapter;

    /**
     * The adapter is built on this same list instance, so records appended here appear after
     * notifyDataSetChanged. It is never cleared or replaced, so pages accumulate.
     */
    private ArrayList<TradeTreasureEntity> mArrayListTrade;

    /**
     * Total record count as reported by the latest parsed response. refreshComplete compares the
     * list size against it to decide whether more pages remain.
     */
    private int mIntTotalNum = 0;
    /**
     * Next page to request, counted from 1. It advances only after a page with a non-null record
     * list has been appended, so after two such pages of size 10 it is 3.
     */
    private int mIntPageIndex = 1;


    @Override
    public View kklCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_left_treasure_list, container, false);
    }

    @Override
    public void kklViewCreate(View view, @Nullable Bundle savedInstanceState) {

        // Only pull-up is enabled because the pull-down handler below does nothing.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.PULL_UP_TO_REFRESH);
        mArrayListTrade = new ArrayList<>();
        mAdapter = new CommonAdapter<TradeTreasureEntity>(getActivity(), mArrayListTrade, R.layout.item_left_treasure) {
            @Override
            public void convert(ViewHolder helper, TradeTreasureEntity item) {

                if (item != null) {

                    // getTradeDes covers exactly the flags colored below, so a flag without a
                    // label also gets an empty amount.
                    helper.setText(R.id.tv_item_des, getTradeDes(item.flag));
                    helper.setText(R.id.tv_item_time, item.createDate);

                    // Flags 0–5, 12 and 30 show the amount green with a leading "+". Flags 10, 11
                    // and 13 show it orange with "-". For any other flag, tv_num is cleared.
                    if (item.flag == 0 || item.flag == 1 || item.flag == 2 || item.flag == 3 || item.flag == 4 || item.flag == 5 || item.flag == 12 || item.flag == 30) {

                        helper.setTextColor(R.id.tv_num, 0xff8ac81b);
                        helper.setText(R.id.tv_num, "+" + item.amount);
                    } else if (item.flag == 10 || item.flag == 11 || item.flag == 13) {

                        helper.setTextColor(R.id.tv_num, 0xfff39800);
                        helper.setText(R.id.tv_num, "-" + item.amount);
                    } else {

                        helper.setText(R.id.tv_num, "");
                    }
                }
            }
        };

        mPullRefreshListView.setAdapter(mAdapter);
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            // Left empty; no mode set in this class ever enables pull-down.
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {

            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

                refreshData();
            }
        });

        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The row id, not the position, is used as the list index. Any id outside
                // 0..size-1, including negative ones, ends the click without opening anything.
                int intPosition = (int) id;
                if (mArrayListTrade == null || intPosition >= mArrayListTrade.size() || intPosition < 0) {

                    return;
                }

                TradeTreasureEntity trade = mArrayListTrade.get(intPosition);
                if (trade != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("amount", mArrayListTrade.get(intPosition)
                            .amount);
                    bundle.putString("orderNo", mArrayListTrade.get(intPosition)
                            .orderNo);
                    // The flag travels under the key amountType, not flag.
                    bundle.putInt("amountType", mArrayListTrade.get(intPosition)
                            .flag);
                    bundle.putString("balance", mArrayListTrade.get(intPosition)
                            .balance);
                    bundle.putString("createDate", mArrayListTrade.get(intPosition)
                            .createDate);

                    // An empty title string is passed along with the detail fragment's class name.
                    CustomTitleActivity.open(getActivity(), "", TradeDetailFragment.class
                            .getName(), bundle);
                }
            }
        });

        // The first load runs here, after the adapter and listeners exist, so its callback can
        // notify the adapter.
        refreshData();
    }

    /**
     * Maps a trade flag to a fixed display label. Any flag not listed falls through to the last,
     * generic label.
     */
    private String getTradeDes(int flag) {

        if (flag == 0) {

            return "充值";
        } else if (flag == 10) {

            return "购买课程";
        } else if (flag == 11) {

            return "支付失败，返回K币";
        } else if (flag == 12) {

            return "取消订单，返回K币";
        } else if (flag == 1) {

            return "邀请注册奖励";
        } else if (flag == 2) {

            return "注册成功奖励";
        } else if (flag == 3) {

            return "促销奖励";
        } else if (flag == 4) {

            return "管理后台发放奖励";
        } else if (flag == 5) {

            return "手机绑定奖励";
        } else if (flag == 13) {

            return "心理FM打赏";
        } else if (flag == 30) {

            return "直播答题奖励";
        } else {
            return "不明来源";
        }
    }

    /**
     * Finishes the host activity. The null check covers a fragment that is no longer attached.
     */
    @OnClick({R.id.back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                if (getActivity() != null) {
                    getActivity().finish();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Runs after a parsed response. It toggles the empty view, redraws the rows, ends the refresh
     * animation, then chooses whether pull-up stays available.
     */
    private void refreshComplete() {

        if (mArrayListTrade == null || mArrayListTrade.size() == 0) {
            mLinearLayoutEmpty.setVisibility(View.VISIBLE);
        } else {
            mLinearLayoutEmpty.setVisibility(View.GONE);
        }

        if (mAdapter != null) {

            mAdapter.notifyDataSetChanged();
        }

        if (mPullRefreshListView != null) {

            mPullRefreshListView.onRefreshComplete();
        }

        if (mPullRefreshListView != null) {

            // Example: total 23 gives pages of 10, 10 and 3. After the third page the size is 23,
            // 23 >= 23, so pulling is disabled. A total of 0 with an empty list also disables it
            // and shows the empty view.
            if ((mArrayListTrade != null ? mArrayListTrade.size() : 0) >= mIntTotalNum) {

                mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
            } else {

                mPullRefreshListView.setMode(PullToRefreshBase.Mode.PULL_UP_TO_REFRESH);
            }
        }
    }

    private void refreshData() {

        // Requests page mIntPageIndex with a page size of 10 for the stored user id. The callback
        // both parses the response and updates the shared fields.
        AccountHttp.mstGetTradeList(AccountManager.getUserId(getActivity()), mIntPageIndex, 10,
                new HttpCallbacks.CallBack() {
                    @Override
                    public void onResult(boolean isSuccess, String encryptStr, String msg) {

                        // Yields the parsed mapper, or null; in the null case
                        // R.string.str_get_orderlist_failure is the message resource passed in.
                        TradeListResponseJsonMapper jsonMapper = ResultVerify
                                .jsonVerify(getActivity(), isSuccess, encryptStr, msg, TradeListResponseJsonMapper.class,
                                        R.string.str_get_orderlist_failure);

                        // When the mapper is null, nothing here changes except that the refreshing
                        // state is ended, and refreshComplete is not called.
                        if (jsonMapper != null) {

                            TradeListEntity tradeListEntity = jsonMapper.getData();

                            // If the data or its record list is missing, the total and page index
                            // keep their old values, but refreshComplete still runs and re-decides
                            // the mode from them.
                            if (tradeListEntity != null && tradeListEntity.coinDetailList != null) {

                                mIntTotalNum = tradeListEntity.total;

                                if (mArrayListTrade != null) {

                                    // The page index only moves when records are actually
                                    // appended, so a failed page is requested again on the next
                                    // pull.
                                    mIntPageIndex++;

                                    // New records go to the end without checking for duplicates
                                    // against those already loaded.
                                    mArrayListTrade.addAll(tradeListEntity.coinDetailList);
                                }
                            }

                            refreshComplete();
                        } else if (mPullRefreshListView != null) {

                            mPullRefreshListView.onRefreshComplete();
                        }
                    }
                });
    }

}
