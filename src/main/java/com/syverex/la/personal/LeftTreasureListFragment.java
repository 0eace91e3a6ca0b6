/*
 * Shows a paged list of balance entries in a RecyclerView, with an injected presenter supplying
 * the data. bindView builds an adapter that renders each entry as a label chosen by its flag, its
 * date and a signed, colored amount. It then wires three triggers to the presenter:
 * pull-to-refresh and the initial call ask for the first page with loadList(true), and the
 * adapter's load-more asks for the next page with loadList(false). Pages come back through
 * showPage, which passes them to RefreshHelper along with both views. Tapping a row opens a detail
 * screen and passes it the entry's fields.
 */
package com.syverex.la.personal;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syverex.la.MstNewBaseFragment;
import com.syverex.la.framework.ui.RefreshHelper;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.entity.TradeTreasureEntity;
import com.valvotro.opencourse.ui.activity.CustomTitleActivity;
import com.valvotro.opencourse.ui.fragment.TradeDetailFragment;

import java.util.List;

import javax.inject.Inject;

import la.syverex.ui.pullrefresh.IRefreshView;
import la.syverex.ui.pullrefresh.PullRefreshListener2;

import org.jetbrains.annotations.NotNull;

public class LeftTreasureListFragment extends MstNewBaseFragment implements TreasureListContract.TreasureListContractView {

    @BindView(R.id.listView)
    RecyclerView recyclerView;

    @BindView(R.id.refreshView)
    IRefreshView refreshView;

    @Inject
    TreasureListContract.TreasureListContractPresenter presenter;

    @Override
    public int getRootLayoutId() {
        return R.layout.fragment_left_treasure_list;
    }

    @Override
    public void bindView(View container) {
        super.bindView(container);
        // The adapter starts with a null data list and inflates item_left_treasure for each row;
        // convert hands the work to bindItem.
        BaseQuickAdapter<TradeTreasureEntity, BaseViewHolder> adapter = new BaseQuickAdapter<TradeTreasureEntity, BaseViewHolder>(R.layout.item_left_treasure, null) {
            @Override
            protected void convert(BaseViewHolder helper, TradeTreasureEntity item) {
                bindItem(helper, item);
            }

            // A null item leaves the row exactly as the recycled holder last showed it.
            protected void bindItem(BaseViewHolder helper, TradeTreasureEntity item) {
                if (item == null) {
                    return;
                }
                helper.setText(R.id.tv_item_des, getFlagDescription(item.flag));
                helper.setText(R.id.tv_item_time, item.createDate);
                TextView tvNum = helper.getView(R.id.tv_num);
                // The amount view's original text colors are stored in a tag the first time a
                // holder is bound, because recycled holders may already carry an income or
                // spending color; the final else branch restores them from this tag.
                if (tvNum.getTag(R.id.tv_num) == null) {
                    tvNum.setTag(R.id.tv_num, tvNum.getTextColors());
                }
                // Income entries get "+", spending entries get "-"
                if (item.flag == 0 || item.flag == 1 || item.flag == 2
                        || item.flag == 3 || item.flag == 4 || item.flag == 5
                        || item.flag == 12 || item.flag == 30) {
                    helper.setTextColor(R.id.tv_num, -7682021);
                    helper.setText(R.id.tv_num, "+" + item.amount);
                } else if (item.flag == 10 || item.flag == 11 || item.flag == 13) {
                    helper.setTextColor(R.id.tv_num, -813056);
                    helper.setText(R.id.tv_num, "-" + item.amount);
                } else {
                    // Any other flag, for example 6 or 20, gets the cached original colors and the
                    // amount with no sign.
                    tvNum.setTextColor((ColorStateList) tvNum.getTag(R.id.tv_num));
                    helper.setText(R.id.tv_num, item.amount);
                }
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Fixed size tells the RecyclerView that adapter changes do not resize it, and the cast
        // below turns off change animations so rebinding rows does not flash.
        recyclerView.setHasFixedSize(true);
        ((android.support.v7.widget.SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // The position may not map to an item, so both the adapter and the looked-up entry
                // are checked for null before use.
                if (adapter == null) {
                    return;
                }
                TradeTreasureEntity data = (TradeTreasureEntity) adapter.getItem(i);
                if (data == null) {
                    return;
                }
                // The detail screen receives the entry's fields under these keys, with the flag
                // passed as amountType.
                Bundle args = new Bundle();
                args.putString("amount", data.amount);
                args.putString("orderNo", data.orderNo);
                args.putInt("amountType", data.flag);
                args.putString("balance", data.balance);
                args.putString("createDate", data.createDate);
                // Opens CustomTitleActivity with an empty title; it hosts TradeDetailFragment,
                // which is named by its class name.
                CustomTitleActivity.open(getActivity(),
                        "", TradeDetailFragment.class.getName(), args);
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // false asks the presenter for the next page rather than a reload from the start.
                presenter.loadList(false);
            }
        });
        refreshView.setRefreshListener(new PullRefreshListener2() {
            @Override
            public void onPullrefresh(IRefreshView refreshView) {
                presenter.loadList(true);
            }

            // Left empty because paging is driven by the adapter's load-more listener, not by the
            // refresh view.
            @Override
            public void onLoadMore(IRefreshView refreshView) {

            }
        });
        // Starts the first page load as soon as the views are wired.
        presenter.loadList(true);

    }

    @Override
    public void showPage(@NotNull List<?> data, boolean isSuccess, boolean isFirst, boolean hasNext) {
        // Whether to replace or append the data, and whether to stop paging, are decided by
        // RefreshHelper from isFirst, isSuccess and hasNext.
        RefreshHelper.refreshData(refreshView, recyclerView, data, isSuccess, isFirst, hasNext, false);
    }

    /**
     * Chained ternaries map each known flag to a fixed label, and every unlisted flag, for example
     * 7, falls through to the last label; the result fills tv_item_des.
     */
    private String getFlagDescription(int flag) {
        return flag == 0 ? "充值" :
                flag == 1 ? "邀请注册奖励" :
                        flag == 2 ? "注册成功奖励" :
                                flag == 3 ? "促销奖励" :
                                        flag == 4 ? "管理后台发放奖励" :
                                                flag == 5 ? "手机绑定奖励" :
                                                        flag == 10 ? "购买课程" :
                                                                flag == 11 ? "支付失败，返回K币" :
                                                                        flag == 12 ? "取消订单，返回K币" :
                                                                                flag == 13 ? "心理FM打赏" :
                                                                                        flag == 30 ? "直播答题奖励" : "不明来源";
    }

}
