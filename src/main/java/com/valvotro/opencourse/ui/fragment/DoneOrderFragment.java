/*
 * Shows the user's orders in a pull-to-refresh list that is loaded page by page, and lets each row
 * open payment, the main screen or an order detail screen. Once the view is created, the adapter
 * is bound to a shared list and the first page is requested. Each server reply appends to that
 * list, advances the page counter and records the server's total. refreshComplete then redraws the
 * rows, toggles the empty view, and enables pull-up loading only while fewer orders are held than
 * the total. Two event-bus subscribers reset the page counter to 1, so the next reply clears the
 * list and reloads from the start.
 */
package com.valvotro.opencourse.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.syverex.la.framework.constants.ImageOptions;
import com.syverex.la.framework.analytics.AnalyticsEvents;
import com.syverex.la.kernal.lf.facade.ImageFacade;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.account.AccountManager;
import com.syverex.la.framework.adapter.CommonAdapter;
import com.syverex.la.framework.adapter.ViewHolder;
import com.valvotro.opencourse.entity.OrderEntity;
import com.valvotro.opencourse.entity.OrderResponseJsonMapper;
import com.valvotro.opencourse.http.AccountHttp;
import com.valvotro.opencourse.http.H;
import com.valvotro.opencourse.jackson.ResultVerify;
import com.valvotro.opencourse.ui.activity.CustomTitleActivity;
import com.valvotro.opencourse.ui.activity.MainActivity;
import com.valvotro.opencourse.ui.activity.PaymentCenterActivity;
import com.valvotro.opencourse.utils.Utils;

import java.util.ArrayList;

import org.simple.eventbus.Subscriber;

public class DoneOrderFragment extends NoCrashFragment {

    @ViewInject(R.id.ll_empty_vpew)
    private LinearLayout mLinearLayoutEmpty;
    @ViewInject(R.id.listView)
    private PullToRefreshListView mPullRefreshListView;

    /**
     * Backing list shared by the adapter, the row-click handler and the network callback; the
     * adapter is built on this same instance, so it is filled in place and never replaced once
     * created.
     */
    private ArrayList<OrderEntity> mArrayListTrade;

    private CommonAdapter<OrderEntity> mAdapter;

    /**
     * Next page to request, starting at 1; it advances only when a reply returns at least one
     * order, and the value 1 also tells the callback to clear the list first.
     */
    private int mIntPageIndex = 1;

    /**
     * Order count reported by the server; compared with the list size to decide whether more pages
     * remain. It stays 0 until a non-empty page arrives.
     */
    private int mIntTotal = 0;

    @Override
    protected View kklCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_done_order, container, false);
    }

    @Override
    protected void kklViewCreate(View view, @Nullable Bundle savedInstanceState) {
        // Pull-up loading starts disabled and is enabled only by refreshComplete, once a reply
        // shows that more orders exist than are held.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        mArrayListTrade = new ArrayList<>();
        // Binds each order to an item_order row, setting labels, image, status text and the action
        // button from playType and orderStatus.
        mAdapter = new CommonAdapter<OrderEntity>(getActivity(), mArrayListTrade, R.layout.item_order) {

            @Override
            public void convert(ViewHolder holder, final OrderEntity item) {
                if (item != null) {
                    // Only playType values 1, 2 and 3 set the type label; any other value leaves
                    // the view's text unchanged.
                    if (item.playType == 1) {
                        holder.setText(R.id.tv_course_type_name, "点播课程");
                    } else if (item.playType == 2) {
                        holder.setText(R.id.tv_course_type_name, "直播课程");
                    } else if (item.playType == 3) {
                        holder.setText(R.id.tv_course_type_name, "其他");
                    }
                    // With more than one commodity, the count is appended to the first commodity's
                    // name, e.g. name plus 3 for commodityCount 3; with 0 or 1 only the name is
                    // shown.
                    if (item.commodityCount > 1) {
                        holder.setText(R.id.tv_course_detail_name, item.commodityName + "等" + item.commodityCount + "个课程包");
                    } else {
                        holder.setText(R.id.tv_course_detail_name, item.commodityName);
                    }
                    holder.setText(R.id.tv_course_teacher_name, "主讲人：" + item.teacherName);
                    // The image path is appended to H.IMAGE_BASE_URL, so an empty path would load
                    // the bare base URL; in that case the view's image is cleared instead.
                    if (!TextUtils.isEmpty(item.commodityImage)) {
                        ImageFacade.display((ImageView) holder.findView(R.id.iv_course), H.IMAGE_BASE_URL.concat(item.commodityImage), ImageOptions.defaultImageOptions);
                    } else {
                        ((ImageView) holder.findView(R.id.iv_course)).setImageDrawable(null);
                    }
                    // Statuses 1, 5 and 6 share the same unpaid layout: the amount due is shown
                    // and the action button is clickable. The click handler below tests the same
                    // three values to open payment.
                    if (item.orderStatus == 1 || item.orderStatus == 5 || item.orderStatus == 6) {
                        holder.setText(R.id.tv_pay_status, "等待付款");
                        holder.setVisible(R.id.tv_pay_num, true);
                        holder.setText(R.id.tv_pay_num, "待支付金额：" + Utils.formatBigDecimal(item.totalPrice));
                        holder.setVisible(R.id.tv_operate, true);
                        holder.setText(R.id.tv_operate, "去支付");
                        holder.setBackgroundResource(R.id.tv_operate, R.drawable.delete_btn_selector);
                        holder.findView(R.id.tv_operate).setClickable(true);
                    } else if (item.orderStatus == 4) {
                        holder.setText(R.id.tv_pay_status, "已取消订单");
                        holder.setVisible(R.id.tv_pay_num, false);
                        holder.setVisible(R.id.tv_operate, true);
                        holder.setText(R.id.tv_operate, "已取消");
                        holder.setBackgroundResource(R.id.tv_operate, R.drawable.common_bth_4);
                        holder.findView(R.id.tv_operate).setClickable(false);
                    } else if (item.orderStatus == 3) {
                        // A paid order whose playType is 2 hides the action button, so only other
                        // paid orders get the clickable study button.
                        if (item.playType == 2) {
                            holder.setVisible(R.id.tv_operate, false);
                            holder.setText(R.id.tv_pay_status, "支付成功");
                            holder.setVisible(R.id.tv_pay_num, true);
                            holder.setText(R.id.tv_pay_num, "支付金额：" + Utils.formatBigDecimal(item.totalPrice));
                        } else {
                            holder.setText(R.id.tv_pay_status, "支付成功");
                            holder.setVisible(R.id.tv_pay_num, true);
                            holder.setText(R.id.tv_pay_num, "支付金额：" + Utils.formatBigDecimal(item.totalPrice));

                            holder.setVisible(R.id.tv_operate, true);
                            holder.setText(R.id.tv_operate, "去学习");
                            holder.setBackgroundResource(R.id.tv_operate, R.drawable.btn_selector);
                            holder.findView(R.id.tv_operate).setClickable(true);
                        }
                    } else if (item.orderStatus == 9) {
                        holder.setText(R.id.tv_pay_status, "支付确认中");
                        holder.setVisible(R.id.tv_pay_num, false);
                        holder.setVisible(R.id.tv_operate, true);
                        holder.setText(R.id.tv_operate, "支付确认中");
                        holder.setBackgroundResource(R.id.tv_operate, R.drawable.btn_selector);
                        holder.findView(R.id.tv_operate).setClickable(false);
                    }
                    //点击事件
                    holder.setOnClickListener(R.id.tv_operate, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The listener is set on every row, but only statuses 1, 5, 6 and 3
                            // act; for statuses 4 and 9 the button is made non-clickable above,
                            // and any other status does nothing here.
                            if (item.orderStatus == 1 || item.orderStatus == 5 || item.orderStatus == 6) {
                                //去支付
                                Intent intent = new Intent(getActivity(), PaymentCenterActivity.class);
                                intent.putExtra("orderType", 1);
                                intent.putExtra("orderNo", item.orderNo);
                                intent.putExtra("commodityName", item.commodityName);
                                intent.putExtra("totalPrice", item.totalPrice);
                                intent.putExtra("totalCount", item.commodityCount);
                                startActivity(intent);
                            } else if (item.orderStatus == 3) {
                                // 去学习
                                AnalyticsEvents.trackOrderGoStudyClick(getActivity());
                                // Guards against the fragment being detached, because
                                // getActivity() can return null, before the main screen is opened
                                // and this screen is finished.
                                if (getActivity() != null) {
                                    MainActivity.open(getActivity(), 0);
                                    getActivity().finish();
                                }
                            }

                        }
                    });
                }
            }
        };
        mPullRefreshListView.setAdapter(mAdapter);
        //刷新监听事件
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {

            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Loads the next page, using the current mIntPageIndex, which the previous
                // successful reply already advanced.
                getOrderList();
            }

        });
        //item点击事件
        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row id is used as the index into mArrayListTrade, and the bounds and null
                // checks keep an out-of-range id from throwing.
                int wordsIndex = (int) id;
                if (mArrayListTrade != null && wordsIndex < mArrayListTrade.size() && wordsIndex >= 0 && mArrayListTrade.get(wordsIndex) != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("orderNo", mArrayListTrade.get(wordsIndex).orderNo);
                    CustomTitleActivity.open(getActivity(), "", OrderDetailFragment.class.getName(), bundle);
                }
            }
        });
        // Requests the first page as soon as the view and listeners are ready.
        getOrderList();
    }

    /**
     * 刷新完成
     */
    private void refreshComplete() {
        // Runs after every reply, whether it parsed or not, so the list is redrawn and the refresh
        // spinner stops even on failure.
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
        if (mPullRefreshListView != null) {
            mPullRefreshListView.onRefreshComplete();
        }
        // An empty list hides the list view and shows the empty layout; otherwise the reverse.
        if (mArrayListTrade == null || mArrayListTrade.size() == 0) {
            if (mPullRefreshListView != null) {
                mPullRefreshListView.setVisibility(View.GONE);
            }
            mLinearLayoutEmpty.setVisibility(View.VISIBLE);
        } else {
            mLinearLayoutEmpty.setVisibility(View.GONE);
            if (mPullRefreshListView != null) {
                mPullRefreshListView.setVisibility(View.VISIBLE);
            }
        }
        if (mPullRefreshListView != null) {
            // Pull-up stays on only while the total exceeds the held count. For example, with a
            // total of 25 and 10 per page, after page 1 (10 held) it is enabled, and after page 3
            // (25 held) it is disabled. A total of 0 after a failed first load also disables it.
            if (mIntTotal <= (mArrayListTrade != null ? mArrayListTrade.size() : 0)) {
                mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
            } else {
                mPullRefreshListView.setMode(PullToRefreshBase.Mode.PULL_UP_TO_REFRESH);
            }
        }
    }

    /**
     * 获取订单列表数据
     */
    private void getOrderList() {
        // Requests pages of 10 orders for the current user, starting at mIntPageIndex; the reply
        // is handled in the callback below.
        AccountHttp.mstGetOrderList(AccountManager.getUserId(getActivity()), "1", mIntPageIndex, 10, new H.CallBack() {
            @Override
            public void onResult(boolean success, String url, String result) {
                // jsonVerify returns null when the call fails or the reply can't be mapped, and
                // that case is handled below as a parse failure.
                OrderResponseJsonMapper orderResponseJsonMapper = ResultVerify.jsonVerify(getActivity(),
                        success, url, result, OrderResponseJsonMapper.class, R.string.get_done_order_list);
                // Re-creates the list if it is null, so that addAll below can't throw.
                if (mArrayListTrade == null) {
                    mArrayListTrade = new ArrayList<>();
                }
                // On page 1 the old rows are dropped before the new ones are added, which is how
                // the two subscribers below reload from scratch. The clear happens even when the
                // reply is null, which leaves an empty list.
                if (mIntPageIndex == 1) {
                    mArrayListTrade.clear();
                }
                if (orderResponseJsonMapper == null) {
                    //解析json异常
                    refreshComplete();
                } else {
                    if (orderResponseJsonMapper.getData().orderList != null && orderResponseJsonMapper.getData().orderList.size() != 0) {
                        mArrayListTrade.addAll(orderResponseJsonMapper.getData().orderList);
                        // The page counter and total change only when a non-empty page arrives, so
                        // an empty or failed reply leaves the next pull-up requesting the same
                        // page again.
                        mIntPageIndex++;
                        mIntTotal = orderResponseJsonMapper.getData().total;
                        refreshComplete();
                    } else {
                        //结果为空
                        refreshComplete();
                    }
                }
            }
        });
    }

    /**
     * 购买成功
     */
    @Subscriber(tag = "PAY_SUCCESS")
    public void paySuccess(Integer code) {
        // Resets to the first page so the callback clears the list and reloads it, showing the new
        // order status after payment.
        mIntPageIndex = 1;
        getOrderList();
    }

    /**
     * 取消订单成功
     */
    @Subscriber(tag = "CANCEL_ORDER_SUCCESS")
    public void getOrderListFromStart(int code) {
        // Same reload from page 1 as paySuccess, run when an order is cancelled, so the cancelled
        // order is shown with its new status.
        mIntPageIndex = 1;
        getOrderList();
    }
}
