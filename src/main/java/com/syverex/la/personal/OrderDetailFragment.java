/*
 * Shows one order's courses and summary. afterViewBind builds a RecyclerView adapter over the
 * presenter's own order list, attaches the footer inflated in bindView, and asks the presenter to
 * refresh. showOrderDetail then redraws the list and sets the header and footer texts according to
 * orderStatus, playType and channel. Pull-to-refresh and the PAY_SUCCESS event both call refresh
 * again. The cancel link opens a confirmation dialog whose cancel callback calls cancelOrder, and
 * onOrderCancelled posts CANCEL_ORDER_SUCCESS and closes the activity.
 */
package com.syverex.la.personal;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syverex.la.MstNewBaseFragment;
import com.syverex.la.framework.constants.ImageOptions;
import com.syverex.la.framework.ui.RefreshHelper;
import com.syverex.la.framework.analytics.AnalyticsEvents;
import com.syverex.la.framework.toast.ToastUtil;
import com.syverex.la.kernal.lf.facade.ImageFacade;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.entity.OrderDetailDataEntity;
import com.valvotro.opencourse.entity.OrderDetailEntity;
import com.valvotro.opencourse.ui.widget.PromptDialog;
import com.valvotro.opencourse.utils.Utils;

import javax.inject.Inject;

import la.syverex.ui.pullrefresh.IRefreshView;
import la.syverex.ui.pullrefresh.PullRefreshListener2;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class OrderDetailFragment extends MstNewBaseFragment implements OrderDetailContract.View2 {
    @Inject OrderDetailContract.Presenter presenter;
    @BindView(R.id.listView)RecyclerView mPullRefreshListView;
    @BindView(R.id.tv_course_type)TextView mTextCourseType;
    @BindView(R.id.tv_pay_status)TextView mTextPayStatus;
    @BindView(R.id.irefreshview)IRefreshView refreshView;
    /**
     * Footer row below the course items. The TextView fields that follow all live inside it, not
     * in the fragment's root layout, and adapter is the one showing the order number.
     */
    private LinearLayout footView;
    private TextView adapter;
    private TextView totalPriceText;
    private TextView orderTimeText;
    private TextView payStyleText;
    private TextView payTimeText;
    private TextView minusPriceText;
    private TextView factPayPriceText;
    private TextView operateButton;
    private TextView cancelOrderText;
    /**
     * Reads directly from the list returned by presenter.getOrderList(), so showOrderDetail only
     * needs to notify it after that list's contents change.
     */
    private BaseQuickAdapter<OrderDetailEntity, BaseViewHolder> orderAdapter;
    /**
     * Created on the first tap in showCancelDialog and reused for later taps.
     */
    private PromptDialog promptDialog;

    /**
     * afterViewBind adds footView to the adapter, so it relies on this method having already
     * inflated footView and looked up its children.
     */
    @Override
    public void bindView(View view) {
        super.bindView(view);
        // Inflated with no parent, so the footer root's own layout parameters are not applied; the
        // adapter hosts it as its footer.
        footView = (LinearLayout) getLayoutInflater().inflate(R.layout.order_footview, null);
        adapter = (TextView) footView.findViewById(R.id.tv_order_num);
        totalPriceText = (TextView) footView.findViewById(R.id.tv_all_price);
        orderTimeText = (TextView) footView.findViewById(R.id.tv_order_time);
        cancelOrderText = (TextView) footView.findViewById(R.id.tv_cancel_order);
        factPayPriceText = (TextView) footView.findViewById(R.id.tv_fact_pay_price);
        minusPriceText = (TextView) footView.findViewById(R.id.tv_minus_price);
        operateButton = (TextView) footView.findViewById(R.id.tv_operate);
        payStyleText = (TextView) footView.findViewById(R.id.tv_pay_style);
        payTimeText = (TextView) footView.findViewById(R.id.tv_pay_time);
        // In the states where showOrderDetail leaves this button clickable, a tap only shows a
        // toast. No payment or study screen is opened from here.
        operateButton.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                ToastUtil.show("暂不支持购买");
            }
        });
        cancelOrderText.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                // The analytics event is recorded before the dialog appears, so it counts taps
                // even when the user then keeps the order.
                AnalyticsEvents.trackUnfinisheadOrdersDetailsCancle(getActivity());
                showCancelDialog();
            }
        });
    }

    @Override public int getRootLayoutId() {
        return R.layout.fragment_order_detail;
    }

    /**
     * Uses the success flag to stop both the pull-refresh indicator and the adapter's load-more
     * state, then lets the base class hide its own loading UI.
     */
    @Override public void dismissLoading(int tag, boolean success) {
        RefreshHelper.stopRefreshAndLoad(refreshView, orderAdapter, success);
        super.dismissLoading(tag,success);
    }

    @Override
    public void afterViewBind(View view, Bundle savedInstanceState) {
        super.afterViewBind(view, savedInstanceState);
        // The list object from getOrderList() is handed over once. If the presenter replaced it
        // with a new list instead of changing its contents, the adapter would keep showing the old
        // one.
        orderAdapter = new BaseQuickAdapter<OrderDetailEntity, BaseViewHolder>(R.layout.item_order_detail, presenter.getOrderList()) {

            @Override protected void convert(BaseViewHolder helper, OrderDetailEntity item) {
                convertItem(helper, item);
            }

            protected void convertItem(BaseViewHolder helper, OrderDetailEntity item) {
                // A null entry leaves the row's views untouched instead of throwing.
                if (item == null) {
                    return;
                }
                helper.setText(R.id.tv_course_detail_name, item.courseName);
                // With teacherName "X" and lessionCount 12, the text ends in "X 12" followed by
                // the suffix. A null name prints as "null".
                helper.setText(R.id.tv_course_teacher_name, "主讲人：" + item.teacherName + " " + item.lessionCount+"讲");
                helper.setText(R.id.tv_course_price, "¥" + Utils.formatBigDecimal(item.coursePrice));
                // A null or empty courseImage becomes the empty string, so ImageFacade.display
                // never receives null.
                String urlcover = "";
                if (!TextUtils.isEmpty(item.courseImage)) {
                    urlcover = item.courseImage;
                }

                ImageFacade.display((ImageView)helper.getView(R.id.iv_course),urlcover, ImageOptions.gridIconOptions);
            }
        };
        // Puts the order summary after the last course row.
        orderAdapter.addFooterView(footView);
        mPullRefreshListView.setLayoutManager(new LinearLayoutManager(mContext));
        mPullRefreshListView.setHasFixedSize(true);
        ((android.support.v7.widget.SimpleItemAnimator) mPullRefreshListView.getItemAnimator()).setSupportsChangeAnimations(false);
        mPullRefreshListView.setAdapter(orderAdapter);
        // Initial load. The pull listener below repeats the same call on each pull.
        presenter.refresh();
        refreshView.setRefreshListener(new PullRefreshListener2() {
            @Override public void onPullrefresh(IRefreshView irefreshview) {
               presenter.refresh();
            }

            @Override public void onLoadMore(IRefreshView irefreshview) {

            }
        });
    }

    /**
     * Notifies the adapter first, even when data is null. Statuses 1, 5 and 6 share one layout
     * with a clickable button and the cancel link. Status 3 shows the paid layout and hides the
     * button for playType 2. Status 9 shows a non-clickable pending button, and status 4 a
     * non-clickable cancelled button with a zero amount. Any other status leaves the status views
     * as the previous call or the layout set them.
     */
    @Override
    public void showOrderDetail(OrderDetailDataEntity data) {
        orderAdapter.notifyDataSetChanged();
        if (data != null) {
            // A playType other than 1, 2 or 3 leaves mTextCourseType's previous text.
            if (data.playType == 1) {
                mTextCourseType.setText("点播课程");
            } else if (data.playType == 2) {
                mTextCourseType.setText("直播课程");
            } else if (data.playType == 3) {
                mTextCourseType.setText("其他");
            }
            totalPriceText.setText("总金额：" + Utils.formatBigDecimal(data.totalPrice));
            adapter.setText("订单编号：" + data.orderNo);
            orderTimeText.setText("下单时间：" + data.orderCreateDate);

            if (data.orderStatus == 1 || data.orderStatus == 5 || data.orderStatus == 6) {
                mTextPayStatus.setTextColor(0xFFFF6100);
                mTextPayStatus.setText("等待付款");
                factPayPriceText.setText("应付金额：" + Utils.formatBigDecimal(data.totalPrice));
                operateButton.setVisibility(View.VISIBLE);
                operateButton.setText("去支付");
                operateButton.setBackgroundResource(R.drawable.delete_btn_selector);
                operateButton.setClickable(true);
                cancelOrderText.setVisibility(View.VISIBLE);
                payStyleText.setVisibility(View.GONE);
                payTimeText.setVisibility(View.GONE);
            } else if (data.orderStatus == 3) {
                if(data.playType == 2) operateButton.setVisibility(View.GONE);
                else {
                    operateButton.setVisibility(View.VISIBLE);
                    operateButton.setText("去学习");
                    operateButton.setBackgroundResource(R.drawable.btn_selector);
                    operateButton.setClickable(true);
                }
                mTextPayStatus.setTextColor(0xFF8AC81B);
                mTextPayStatus.setText("支付成功");
                factPayPriceText.setText("实付金额：" + Utils.formatBigDecimal(data.totalPrice));
                cancelOrderText.setVisibility(View.GONE);
                // Channel 0 hides the payment method line. Any other value shows it with the name
                // from getPayChannelName, which is empty for unlisted channels such as 3.
                if (data.channel == 0) {
                    payStyleText.setVisibility(View.GONE);
                } else {
                    payStyleText.setVisibility(View.VISIBLE);
                    payStyleText.setText("支付方式：" + getPayChannelName(data.channel));
                }
                payTimeText.setVisibility(View.VISIBLE);
                payTimeText.setText("支付时间：" + data.orderUpdateDate);
            }else if (data.orderStatus == 9) {
                mTextPayStatus.setTextColor(0xFFFF6100);
                mTextPayStatus.setText("支付确认中");
                factPayPriceText.setText("应付金额：" + Utils.formatBigDecimal(data.totalPrice));
                operateButton.setVisibility(View.VISIBLE);
                operateButton.setText("支付确认中");
                operateButton.setBackgroundResource(R.drawable.btn_selector);
                operateButton.setClickable(false);
                cancelOrderText.setVisibility(View.GONE);
                payStyleText.setVisibility(View.GONE);
                payTimeText.setVisibility(View.GONE);
            }else if (data.orderStatus == 4) {
                mTextPayStatus.setTextColor(0xFFFF6100);
                mTextPayStatus.setText("已取消订单");
                factPayPriceText.setText("实付金额：0.00");
                operateButton.setVisibility(View.VISIBLE);
                operateButton.setText("已取消");
                operateButton.setBackgroundResource(R.drawable.common_bth_4);
                operateButton.setClickable(false);
                cancelOrderText.setVisibility(View.GONE);
                payStyleText.setVisibility(View.GONE);
                payTimeText.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Does nothing when detached from an activity. UnDoneOrderFragment subscribes to
     * CANCEL_ORDER_SUCCESS and reloads its list with loadOrders(true).
     */
    @Override
    public void onOrderCancelled() {
        if (getActivity() != null) {
            EventBus.getDefault().post(0, "CANCEL_ORDER_SUCCESS");
            getActivity().finish();
        }
    }

    /**
     * Runs when PAY_SUCCESS is posted and refetches the detail, so the status section is redrawn
     * from fresh data.
     */
    @Subscriber(tag = "PAY_SUCCESS")
    public void paySuccess(Integer num) {

       presenter.refresh();
    }

    /**
     * The dialog and its callbacks are built only once. The cancel callback, not success, both
     * closes the dialog and calls presenter.cancelOrder.
     */
    private void showCancelDialog() {
        if (promptDialog == null) {
            promptDialog = new PromptDialog(getActivity(), "温馨提示", "你即将取消该订单，取消后你依然可以重新购买。是否确认？", "暂不取消", "取消订单", new PromptDialog.ClickCallBack() {
                @Override public void success() {
                    promptDialog.dismiss();
                }

                @Override public void cancel() {
                    promptDialog.dismiss();
                    presenter.cancelOrder();
                }
            });
        }
        promptDialog.show();
    }

    /**
     * Maps channel codes to display names by fixed comparison. Only 1, 2, 4, 5 and 6 get a name;
     * any other value, such as 0 or 3, returns the empty string.
     */
    private String getPayChannelName(int channel) {
        String name = "";
        if (channel == 1) {
            name = "支付宝";
        } else if (channel == 2) {
            name = "银联";
        } else if (channel == 4) {
            name = "K币";
        } else if (channel == 5) {
            name = "K币和支付宝";
        } else if (channel == 6) {
            name = "K币和银联";
        }
        return name;
    }


}
