/*
 * Shows one order as a list of its courses with a footer of totals, status text and an action
 * button. kklCreateView inflates the footer by hand and wires its operate and cancel buttons.
 * kklViewCreate builds the adapter, reads the "orderNo" argument, starts the fetch and attaches
 * the footer. refreshData refills the list and calls refreshUi, which sets up the footer for order
 * status 1/5/6 (awaiting payment), 3 (paid), 9 (confirming) or 4 (cancelled).
 * mOrderDetailDataEntity stays null until the first good response, so both button handlers check
 * it first. A "PAY_SUCCESS" event triggers a refetch, and a successful cancel posts
 * "CANCEL_ORDER_SUCCESS" and closes the screen.
 */
package com.valvotro.opencourse.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.syverex.la.framework.constants.ImageOptions;
import com.syverex.la.framework.analytics.AnalyticsEvents;
import com.syverex.la.framework.toast.ToastUtil;
import com.syverex.la.kernal.lf.facade.ImageFacade;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.account.AccountManager;
import com.syverex.la.framework.adapter.CommonAdapter;
import com.syverex.la.framework.adapter.ViewHolder;
import com.valvotro.opencourse.entity.OrderDetailDataEntity;
import com.valvotro.opencourse.entity.OrderDetailEntity;
import com.valvotro.opencourse.entity.OrderDetailResponseJsonMapper;
import com.valvotro.opencourse.entity.SimpleMapper;
import com.valvotro.opencourse.http.AccountHttp;
import com.valvotro.opencourse.http.H;
import com.valvotro.opencourse.jackson.ResultVerify;
import com.valvotro.opencourse.ui.activity.MainActivity;
import com.valvotro.opencourse.ui.activity.PaymentCenterActivity;
import com.valvotro.opencourse.ui.widget.PromptDialog;
import com.valvotro.opencourse.utils.Utils;

import java.util.ArrayList;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class OrderDetailFragment extends NoCrashFragment {

    @ViewInject(R.id.listView)
    private PullToRefreshListView mPullRefreshListView;//ListView

    /**
     * Inflated separately rather than injected because it is not part of the fragment layout; it
     * is attached to the list as a footer in kklViewCreate.
     */
    private LinearLayout mFootView;//列表尾部总额部分

    @ViewInject(R.id.tv_course_type)
    private TextView mTextCourseType;

    //footview
    private TextView mTextOrderNum;//订单编号
    private TextView mTextAllPrice;//总金额
    private TextView mTextOrderTime;//下单时间
    private TextView mTextCancelOrder;//是否取消订单
    private TextView mTextFactPay;//实付金额
    private TextView mTextMinusPrice;//减免金额
    private TextView mTextOperate;//操作按钮
    private TextView mTextPayStyle;//支付方式
    private TextView mTextPayTime;//支付时间

    @ViewInject(R.id.tv_pay_status)
    private TextView mTextPayStatus;//支付状态

    /**
     * The adapter holds this same list instance, so refreshData changes it in place and then calls
     * notifyDataSetChanged instead of replacing it.
     */
    private ArrayList<OrderDetailEntity> mArrayListTrade;
    private CommonAdapter<OrderDetailEntity> mAdapter;

    /**
     * Taken from the fragment arguments and used both for the detail request and for the cancel
     * request.
     */
    private String mStrOrderNo;

    /**
     * Stays null until refreshData gets a non-null data object, and both the operate and cancel
     * paths depend on it.
     */
    private OrderDetailDataEntity mOrderDetailDataEntity;//订单实体

    /**
     * Created lazily on the first cancel click and reused after that.
     */
    private PromptDialog mPromptDialog;//取消订单的Dialog

    @Override
    protected View kklCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent because it only gets a parent later, when it is passed to
        // addFooterView.
        mFootView = (LinearLayout) inflater.inflate(R.layout.order_footview, null);
        View view = inflater.inflate(R.layout.fragment_order_detail, container, false);
        mTextOrderNum = (TextView) mFootView.findViewById(R.id.tv_order_num);
        mTextAllPrice = (TextView) mFootView.findViewById(R.id.tv_all_price);
        mTextOrderTime = (TextView) mFootView.findViewById(R.id.tv_order_time);
        mTextCancelOrder = (TextView) mFootView.findViewById(R.id.tv_cancel_order);
        mTextFactPay = (TextView) mFootView.findViewById(R.id.tv_fact_pay_price);
        mTextMinusPrice = (TextView) mFootView.findViewById(R.id.tv_minus_price);
        mTextOperate = (TextView) mFootView.findViewById(R.id.tv_operate);
        mTextPayStyle = (TextView) mFootView.findViewById(R.id.tv_pay_style);
        mTextPayTime = (TextView) mFootView.findViewById(R.id.tv_pay_time);

        mTextOperate.setOnClickListener(new View.OnClickListener() {//操作按钮
            @Override
            public void onClick(View v) {
                if (mOrderDetailDataEntity != null) {
                    // Status 3 (paid): opens MainActivity with argument 0 and then finishes this
                    // screen, only while an activity is attached.
                    if (mOrderDetailDataEntity.orderStatus == 3) {  //去学习
                        AnalyticsEvents.trackOrderGoStudyClick(getActivity());

                        if(getActivity() != null){
                            MainActivity.open(getActivity(),0);
                            getActivity().finish();
                        }

                    } else if (mOrderDetailDataEntity.orderStatus == 1 || mOrderDetailDataEntity.orderStatus == 4 || mOrderDetailDataEntity.orderStatus == 5 || mOrderDetailDataEntity.orderStatus == 6) {
                        // Statuses 1, 4, 5 and 6 reach the payment path, which first logs the pay
                        // click.
                        AnalyticsEvents.trackOrderPayClick(getActivity());

                        // An order that contains an off-shelf commodity cannot be paid, so only a
                        // toast is shown.
                        if (mOrderDetailDataEntity.isContainOffCommodity) {
                            ToastUtil.show(getActivity(), R.string.str_course_under_line_cant_pay);
                        } else {
                            Intent it = new Intent(getActivity(), PaymentCenterActivity.class);
                            it.putExtra("orderType", 1);
                            it.putExtra("orderNo", mOrderDetailDataEntity.orderNo);
                            // The commodity name comes from the first course, so this path relies
                            // on courseList having at least one entry; refreshData only checks it
                            // for null.
                            it.putExtra("commodityName", mOrderDetailDataEntity.courseList.get(0).courseName);
                            it.putExtra("totalPrice", mOrderDetailDataEntity.totalPrice);
                            // totalCount is the number of courses in the order; for example, three
                            // courses pass 3.
                            it.putExtra("totalCount", mOrderDetailDataEntity.courseList.size());
                            startActivity(it);
                        }
                    }
                }
            }
        });
        mTextCancelOrder.setOnClickListener(new View.OnClickListener() {//取消订单
            @Override
            public void onClick(View v) {
                AnalyticsEvents.trackUnfinisheadOrdersDetailsCancle(getActivity());

                // The actual cancel request is only made from the dialog's callback.
                showNoticeDialog();
            }
        });
        return view;
    }

    @Override
    protected void kklViewCreate(View kklContentView, @Nullable Bundle savedInstanceState) {
        // The list and adapter are created before refreshData runs, so its callback always has a
        // target to fill.
        mArrayListTrade = new ArrayList<>();
        mAdapter = new CommonAdapter<OrderDetailEntity>(getActivity(), mArrayListTrade, R.layout.item_order_detail) {
            @Override
            public void convert(ViewHolder helper, OrderDetailEntity item) {
                if (item != null) {
                    helper.setText(R.id.tv_course_detail_name, item.courseName);
                    // For example, teacher "X" with 12 lessons renders as "主讲人：X 12讲".
                    helper.setText(R.id.tv_course_teacher_name, "主讲人：" + item.teacherName + " " + item.lessionCount + "讲");
                    helper.setText(R.id.tv_course_price, "¥" + Utils.formatBigDecimal(item.coursePrice));
                    ImageView NewsImg = helper.findView(R.id.iv_course);
                    // courseImage is treated as a path relative to H.IMAGE_BASE_URL and appended
                    // to it directly.
                    ImageFacade.display(NewsImg, H.IMAGE_BASE_URL + item.courseImage, ImageOptions.defaultImageOptions);
                }
            }
        };
        // Pull-to-refresh is switched off; the only way to reload is refreshData, called here or
        // on "PAY_SUCCESS".
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        mPullRefreshListView.setAdapter(mAdapter);
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
            }
        });
        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
            }
        });
        // Requires arguments containing "orderNo"; if getArguments() is null this line throws.
        mStrOrderNo = getArguments().getString("orderNo");
        refreshData();
        // Added to the inner ListView, so the totals and buttons scroll after the last course row.
        mPullRefreshListView.getRefreshableView().addFooterView(mFootView);
    }

    @OnClick({R.id.back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                if (getActivity() != null) {
                    getActivity().finish();
                }
                break;
        }
    }

    private void cancelOrder() {

        AccountHttp.mstCancelOrder(AccountManager.getUserId(getActivity()), mStrOrderNo, new H.CallBack() {
            @Override
            public void onResult(boolean success, String bodyStr, String errorMsg) {
                // getActivity() is not checked before verification here; a null result ends the
                // callback with no state change.
                SimpleMapper resultJsonMapper = ResultVerify.jsonVerifyNoData(getActivity(), success, bodyStr, errorMsg, SimpleMapper.class, R.string.set_cancel_order);
                if (resultJsonMapper == null) {
                    return;
                }
                if (getActivity() != null) {
                    // Posts Integer 0 under the "CANCEL_ORDER_SUCCESS" tag so other subscribers
                    // can react, then closes this screen; both steps need an attached activity.
                    EventBus.getDefault().post(Integer.valueOf(0), "CANCEL_ORDER_SUCCESS");
                    getActivity().finish();
                }
            }
        });
    }

    private void refreshData() {
        // The detail request sends only the order number, while the cancel request also sends the
        // user ID.
        AccountHttp.mstGetOrderDetail(mStrOrderNo, new H.CallBack() {
            @Override
            public void onResult(boolean success, String bodyStr, String errorMsg) {
                OrderDetailResponseJsonMapper orderDetailResponseJsonMapper = ResultVerify.jsonVerify(getActivity(), success, bodyStr, errorMsg, OrderDetailResponseJsonMapper.class, R.string.get_order_detail);
                // A failed request or a missing data object leaves both the list and the footer
                // unchanged.
                if (orderDetailResponseJsonMapper == null || orderDetailResponseJsonMapper.data == null) {
                    return;
                }
                // The entity is stored before the courseList check, so the buttons can act on it
                // even when the list below is not refreshed.
                mOrderDetailDataEntity = orderDetailResponseJsonMapper.data;
                if (mOrderDetailDataEntity == null || mOrderDetailDataEntity.courseList == null) {
                    return;
                }
                // Clearing before addAll makes a repeat fetch, such as after "PAY_SUCCESS",
                // replace the rows rather than append duplicates.
                mArrayListTrade.clear();
                mArrayListTrade.addAll(mOrderDetailDataEntity.courseList);
                mAdapter.notifyDataSetChanged();
                refreshUi();
            }
        });
    }

    private void refreshUi() {
        if (mOrderDetailDataEntity != null) {
            // playType 1, 2 and 3 map to on-demand, live and other; any other value leaves the
            // previous text in place.
            if (mOrderDetailDataEntity.playType == 1) {
                mTextCourseType.setText("点播课程");
            } else if (mOrderDetailDataEntity.playType == 2) {
                mTextCourseType.setText("直播课程");
            } else if (mOrderDetailDataEntity.playType == 3) {
                mTextCourseType.setText("其他");
            }
            mTextAllPrice.setText("总金额：" + Utils.formatBigDecimal(mOrderDetailDataEntity.totalPrice));
            mTextOrderNum.setText("订单编号：" + mOrderDetailDataEntity.orderNo);
            mTextOrderTime.setText("下单时间：" + mOrderDetailDataEntity.orderCreateDate);
            // Awaiting payment: the amount is labelled as payable, and the pay button and the
            // cancel link are shown, while the payment method and time are hidden.
            if (mOrderDetailDataEntity.orderStatus == 1 || mOrderDetailDataEntity.orderStatus == 5 || mOrderDetailDataEntity.orderStatus == 6) {
                mTextPayStatus.setTextColor(0XFFFF6100);
                mTextPayStatus.setText("等待付款");
                mTextFactPay.setText("应付金额：" + Utils.formatBigDecimal(mOrderDetailDataEntity.totalPrice));
                mTextOperate.setVisibility(View.VISIBLE);
                mTextOperate.setText("去支付");
                mTextOperate.setBackgroundResource(R.drawable.delete_btn_selector);
                mTextOperate.setClickable(true);
                mTextCancelOrder.setVisibility(View.VISIBLE);
                mTextPayStyle.setVisibility(View.GONE);
                mTextPayTime.setVisibility(View.GONE);
            } else if (mOrderDetailDataEntity.orderStatus == 3) {
                // A paid live course (playType 2) gets no study button; other paid orders show a
                // clickable "去学习".
                if (mOrderDetailDataEntity.playType == 2){
                    mTextOperate.setVisibility(View.GONE);
                }else {
                    mTextOperate.setVisibility(View.VISIBLE);
                    mTextOperate.setText("去学习");
                    mTextOperate.setBackgroundResource(R.drawable.btn_selector);
                    mTextOperate.setClickable(true);
                }
                mTextPayStatus.setTextColor(0XFF8AC81B);
                mTextPayStatus.setText("支付成功");
                mTextFactPay.setText("实付金额：" + Utils.formatBigDecimal(mOrderDetailDataEntity.totalPrice));
                mTextCancelOrder.setVisibility(View.GONE);
                // Channel 0 hides the payment method line; any other channel is shown as text from
                // changeChannelToPayStyle.
                if (mOrderDetailDataEntity.channel == 0) {
                    mTextPayStyle.setVisibility(View.GONE);
                } else {
                    mTextPayStyle.setVisibility(View.VISIBLE);
                    mTextPayStyle.setText("支付方式：" + changeChannelToPayStyle(mOrderDetailDataEntity.channel));
                }
                mTextPayTime.setVisibility(View.VISIBLE);
                mTextPayTime.setText("支付时间：" + mOrderDetailDataEntity.orderUpdateDate);
            } else if (mOrderDetailDataEntity.orderStatus == 9) {
                mTextPayStatus.setTextColor(0XFFFF6100);
                mTextPayStatus.setText("支付确认中");
                mTextFactPay.setText("应付金额：" + Utils.formatBigDecimal(mOrderDetailDataEntity.totalPrice));
                mTextOperate.setVisibility(View.VISIBLE);
                mTextOperate.setText("支付确认中");
                mTextOperate.setBackgroundResource(R.drawable.btn_selector);
                mTextOperate.setClickable(false);
                mTextCancelOrder.setVisibility(View.GONE);
                mTextPayStyle.setVisibility(View.GONE);
                mTextPayTime.setVisibility(View.GONE);
            } else if (mOrderDetailDataEntity.orderStatus == 4) {
                mTextPayStatus.setTextColor(0XFFFF6100);
                mTextPayStatus.setText("已取消订单");
                mTextFactPay.setText("实付金额：0.00");
                mTextOperate.setVisibility(View.VISIBLE);
                mTextOperate.setText("已取消");
                mTextOperate.setBackgroundResource(R.drawable.common_bth_4);
                mTextOperate.setClickable(false);
                mTextCancelOrder.setVisibility(View.GONE);
                mTextPayStyle.setVisibility(View.GONE);
                mTextPayTime.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Maps a channel code to a label; unlisted codes such as 0 or 3 give an empty string. For
     * example, channel 5 returns "K币和支付宝".
     */
    private String changeChannelToPayStyle(int channel) {
        String channelStr = "";
        if (channel == 1) {
            channelStr = "支付宝";
        } else if (channel == 2) {
            channelStr = "银联";
        } else if (channel == 4) {
            channelStr = "K币";
        } else if (channel == 5) {
            channelStr = "K币和支付宝";
        } else if (channel == 6) {
            channelStr = "K币和银联";
        }
        return channelStr;
    }

    /**
     * Refetches the order when an event tagged "PAY_SUCCESS" arrives; the Integer payload is not
     * used.
     */
    @Subscriber(tag = "PAY_SUCCESS")
    public void paySuccess(Integer index) {
        refreshData();
    }

    private void showNoticeDialog() {
        if (mPromptDialog == null) {
            // success() only dismisses the dialog. cancel() dismisses it and sends the cancel
            // request, but only while the status is still 1, 5 or 6, so a paid, confirming or
            // already cancelled order gets no request.
            mPromptDialog = new PromptDialog(getActivity(), "温馨提示", "你即将取消该订单，取消后你依然可以重新购买。是否确认？", "暂不取消", "取消订单", new PromptDialog.ClickCallBack() {
                @Override
                public void success() {
                    mPromptDialog.dismiss();
                }

                @Override
                public void cancel() {
                    mPromptDialog.dismiss();
                    if (mOrderDetailDataEntity != null) {
                        if (mOrderDetailDataEntity.orderStatus == 1 || mOrderDetailDataEntity.orderStatus == 5 || mOrderDetailDataEntity.orderStatus == 6) {
                            cancelOrder();
                        }
                    }

                }
            });
        }
        // The same dialog instance is shown again on every cancel click.
        mPromptDialog.show();
    }

}
