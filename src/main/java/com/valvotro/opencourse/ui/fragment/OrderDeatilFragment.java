/*
 * Shows one order: it loads the order by the number passed in the arguments, lists its courses,
 * and fills a footer with totals, status and actions. refreshData stores the response in
 * mOrderDetailDataEntity and refills the adapter's list, then refreshUi sets the footer from the
 * order status. The operate button and the cancel confirmation read that stored entity, so they
 * act only after a load has succeeded. The fragment is registered on EventBus from onCreate to
 * onDestroy, so a logout event closes the screen and a payment-success event reloads the order.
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

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.account.AccountManager;
import com.syverex.la.framework.adapter.CommonAdapter;
import com.syverex.la.framework.adapter.ViewHolder;
import com.valvotro.opencourse.entity.OrderDetailDataEntity;
import com.valvotro.opencourse.entity.OrderDetailEntity;
import com.valvotro.opencourse.entity.OrderDetailResponseJsonMapper;
import com.valvotro.opencourse.entity.RegisterVerifyCodeResponseJsonMapper;
import com.valvotro.opencourse.http.AccountHttp;
import com.valvotro.opencourse.http.H;
import com.valvotro.opencourse.jackson.JacksonObjectMapper;
import com.valvotro.opencourse.ui.activity.MainActivity;
import com.valvotro.opencourse.ui.activity.PaymentCenterActivity;
import com.valvotro.opencourse.ui.widget.PromptDialog;
import com.valvotro.opencourse.ui.widget.imageloder.ImageLoaderConfig;
import com.valvotro.opencourse.utils.T;
import com.valvotro.opencourse.utils.Utils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.IOException;
import java.util.ArrayList;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 订单详情
 */
public class OrderDeatilFragment extends BaseFragment {
    /**
     * Header views are bound by ViewUtils.inject; the footer views declared below are looked up by
     * hand in onCreateView.
     */
    @ViewInject(R.id.listView)
    PullToRefreshListView mPullRefreshListView;
    @ViewInject(R.id.tv_course_type)
    TextView mTextCourseType;
    @ViewInject(R.id.tv_pay_status)
    TextView mTextPayStaus;
    TextView mTextOrderNum;
    TextView mTextAllPrice;
    TextView mTextOrderTime;
    TextView mTextCancelOrder;
    TextView mTextFactPay;
    TextView mTextMinusPrice;
    TextView mTextOperate;
    TextView mTextPayStyle;
    LinearLayout mFootView;
    TextView mTextPayTime;
    /**
     * Order number read from the arguments; it is used both for loading and for cancelling.
     */
    private String mStrOrderNo;

    /**
     * Backing list shared with mAdapter; refreshData clears and refills this same instance so that
     * notifyDataSetChanged shows the new rows.
     */
    private ArrayList<OrderDetailEntity> mArrayListTrade;
    CommonAdapter<OrderDetailEntity> mAdapter;

    /**
     * Last loaded order, null until a response with data arrives; the click handlers check it
     * before acting.
     */
    private OrderDetailDataEntity mOrderDetailDataEntity;

    /**
     * Created on first use by showNoticDialog and reused after that.
     */
    private PromptDialog mPromptDialog;

    @Override
    public void onResume() {
        super.onResume();
        // Page analytics start here and are closed by the matching call in onPause.
        Utils.analyPageResume(OrderDeatilFragment.class.getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        Utils.analyPagePause(OrderDeatilFragment.class.getSimpleName());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here and unregistering in onDestroy means the @Subscriber methods only
        // receive events while the fragment exists.
        EventBus.getDefault().register(this);
    }

    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The footer is inflated with no parent, so it sits outside the injected view tree; that
        // is why its views are found with findViewById below.
        mFootView = (LinearLayout) inflater.inflate(R.layout.order_footview, null);
        View view = inflater.inflate(R.layout.fragment_order_detail, container, false);
        ViewUtils.inject(this, view);
        mTextOrderNum = (TextView) mFootView.findViewById(R.id.tv_order_num);
        mTextAllPrice = (TextView) mFootView.findViewById(R.id.tv_all_price);
        mTextOrderTime = (TextView) mFootView.findViewById(R.id.tv_order_time);
        mTextCancelOrder = (TextView) mFootView.findViewById(R.id.tv_cancel_order);
        mTextFactPay = (TextView) mFootView.findViewById(R.id.tv_fact_pay_price);
        mTextMinusPrice = (TextView) mFootView.findViewById(R.id.tv_minus_price);
        mTextOperate = (TextView) mFootView.findViewById(R.id.tv_operate);
        mTextPayStyle = (TextView) mFootView.findViewById(R.id.tv_pay_style);
        mTextPayTime = (TextView) mFootView.findViewById(R.id.tv_pay_time);
        mTextOperate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOrderDetailDataEntity != null) {
                    // Status 3 (paid) goes to MainActivity with index 3 and closes this screen.
                    // Statuses 1, 4, 5 and 6 open the payment center. In status 4, refreshUi has
                    // made this view not clickable.
                    if (mOrderDetailDataEntity.orderStatus == 3) {
                        if (getActivity() != null) {
                            MainActivity.open(getActivity(), 3);
                            getActivity().finish();
                        }
                    } else if (mOrderDetailDataEntity.orderStatus == 1 || mOrderDetailDataEntity.orderStatus == 4
                            || mOrderDetailDataEntity.orderStatus == 5 || mOrderDetailDataEntity.orderStatus == 6) {
                        Intent intent = new Intent(getActivity(), PaymentCenterActivity.class);
                        intent.putExtra("orderType", 1);
                        intent.putExtra("orderNo", mOrderDetailDataEntity.orderNo);
                        // Expects courseList to hold at least one entry; the first course names
                        // the purchase, and the course count is passed as totalCount.
                        intent.putExtra("commodityName", mOrderDetailDataEntity.courseList.get(0).courseName);
                        intent.putExtra("totalPrice", mOrderDetailDataEntity.totalPrice);
                        intent.putExtra("totalCount", mOrderDetailDataEntity.courseList.size());
                        startActivity(intent);
                    }
                }
            }
        });
        mTextCancelOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showNoticDialog();
            }
        });
        return view;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The list and the adapter must exist before refreshData runs, because the callback writes
        // into them.
        mArrayListTrade = new ArrayList<>();
        mAdapter = new CommonAdapter<OrderDetailEntity>(getActivity(), mArrayListTrade, R.layout.item_order_detail) {
            @Override
            public void convert(ViewHolder holder, OrderDetailEntity item) {
                if (item != null) {
                    holder.setText(R.id.tv_course_detail_name, item.courseName);
                    holder.setText(R.id.tv_course_teacher_name, "主讲人：" + item.teacherName + " " + item.lessionCount + "讲");
                    holder.setText(R.id.tv_course_price, "¥" + Utils.formatBigDecimal(item.coursePrice));
                    // Image URLs are built by prefixing H.PIC_URL to the course's image path.
                    ImageLoader.getInstance().displayImage(H.PIC_URL + item.courseImage, (ImageView) holder.findView(R.id.iv_course), ImageLoaderConfig.initOptions(true));
                }
            }

        };
        // With the mode set to DISABLED no pull gestures fire, so the empty refresh listeners
        // below never run.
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
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });
        // Assumes the fragment was created with arguments that contain "orderNo".
        mStrOrderNo = getArguments().getString("orderNo");
        refreshData();
        // The footer is added as a list footer, so totals and actions scroll below the course
        // rows.
        mPullRefreshListView.getRefreshableView().addFooterView(mFootView);
    }

    @OnClick({R.id.back, R.id.all, R.id.course_title})
    public void onClick(View v) {
        // Only the back view is handled; clicks on the other two bound views reach the default
        // case and do nothing.
        switch (v.getId()) {
            case R.id.back:
                if (getActivity() != null) {
                    getActivity().finish();
                }
                break;
            default:

                break;
        }
    }

    // 取消订单
    private void cancelOrder() {
        // Sends the current user id together with the order number. Only a response that parses
        // and reports success posts "CANCEL_ORDER_SUCCESS" with value 0 and closes the screen, and
        // only while the activity is still attached. Every other outcome is silent apart from
        // printed stack traces.
        AccountHttp.mstCancelOrder(AccountManager.getUserId(getActivity()), mStrOrderNo, new H.CallBack() {
            @Override
            public void onResult(boolean success, String statusCode, String result) {
                if (success) {
                    try {
                        // Only the success flag of the parsed response is read.
                        RegisterVerifyCodeResponseJsonMapper canCelOrderResponse = JacksonObjectMapper.OBJECT_MAPPER.readValue(result, RegisterVerifyCodeResponseJsonMapper.class);
                        if (canCelOrderResponse != null) {
                            if (canCelOrderResponse.success) {
                                if (getActivity() != null) {
                                    EventBus.getDefault().post(0, "CANCEL_ORDER_SUCCESS");
                                    getActivity().finish();
                                }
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

            }
        });
    }

    // 获取订单详情
    private void refreshData() {
        // Loads the order without a user id. On success it replaces the list contents and redraws
        // the footer. A server-side failure shows the server's errMsg, and a transport failure
        // shows get_data_failed.
        AccountHttp.mstGetOrderDetail(mStrOrderNo, new H.CallBack() {
            @Override
            public void onResult(boolean success, String statusCode, String result) {
                if (success) {
                    try {
                        OrderDetailResponseJsonMapper orderDetailResponseJsonMapper = JacksonObjectMapper.OBJECT_MAPPER.readValue(result, OrderDetailResponseJsonMapper.class);
                        if (orderDetailResponseJsonMapper != null) {
                            if (orderDetailResponseJsonMapper.success) {
                                if (orderDetailResponseJsonMapper.data != null) {
                                    mOrderDetailDataEntity = orderDetailResponseJsonMapper.data;
                                    if (mOrderDetailDataEntity != null) {
                                        // A response whose courseList is null still replaces
                                        // mOrderDetailDataEntity but leaves the list and the
                                        // footer unchanged.
                                        if (mOrderDetailDataEntity.courseList != null) {
                                            mArrayListTrade.clear();
                                            mArrayListTrade.addAll(mOrderDetailDataEntity.courseList);
                                            mAdapter.notifyDataSetChanged();
                                            refreshUi();
                                        }
                                    }
                                }
                            } else {
                                if (getActivity() != null)
                                    T.showShort(getActivity(), orderDetailResponseJsonMapper.errMsg);
                            }
                        }
                    } catch (JsonParseException e) {
                        e.printStackTrace();
                    } catch (JsonMappingException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    if (getActivity() != null)
                        T.showShort(getActivity(), R.string.get_data_failed);
                }
            }
        });
    }

    //根据订单状态刷新界面
    public void refreshUi() {
        // Maps playType to the course-type label and the order status to the footer state.
        // Statuses outside 1, 3, 4, 5, 6 and 9 leave the footer as it was. For example, status 5
        // shows orange "等待付款", a clickable "去支付" button and a visible cancel button.
        if (mOrderDetailDataEntity != null) {
            // 订单类型 1点播课程  2直播课程 3其他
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
            // 订单状态
            // 1、5、6 等待付款 3.支付成功 4.已取消 9.支付确认中
            if (mOrderDetailDataEntity.orderStatus == 1 || mOrderDetailDataEntity.orderStatus == 5 || mOrderDetailDataEntity.orderStatus == 6) {
                // The colour is a literal ARGB int; a fully opaque alpha is needed, otherwise the
                // text would be invisible.
                mTextPayStaus.setTextColor(0xFFFF6100);
                mTextPayStaus.setText("等待付款");
                mTextFactPay.setText("应付金额：" + Utils.formatBigDecimal(mOrderDetailDataEntity.totalPrice));
                mTextOperate.setVisibility(View.VISIBLE);
                mTextOperate.setText("去支付");
                mTextOperate.setBackgroundResource(R.drawable.delete_btn_selector);
                mTextOperate.setClickable(true);
                mTextCancelOrder.setVisibility(View.VISIBLE);
                mTextPayStyle.setVisibility(View.GONE);
                mTextPayTime.setVisibility(View.GONE);
            } else if (mOrderDetailDataEntity.orderStatus == 3) {// 支付成功
                // For live courses (playType 2) the operate button is hidden after payment. Other
                // types show "去学习", which the click handler routes to MainActivity.
                if (mOrderDetailDataEntity.playType == 2) {
                    mTextOperate.setVisibility(View.GONE);
                } else {
                    mTextOperate.setVisibility(View.VISIBLE);
                    mTextOperate.setText("去学习");
                    mTextOperate.setBackgroundResource(R.drawable.btn_selector);
                    mTextOperate.setClickable(true);
                }

                mTextPayStaus.setTextColor(0xFF8AC81B);
                mTextPayStaus.setText("支付成功");
                mTextFactPay.setText("实付金额：" + Utils.formatBigDecimal(mOrderDetailDataEntity.totalPrice));
                mTextCancelOrder.setVisibility(View.GONE);
                // 支付方式： 0表示没有支付 1支付宝  2银联   4K币  5K币和支付宝  6K币和银联
                if (mOrderDetailDataEntity.channel == 0) {
                    mTextPayStyle.setVisibility(View.GONE);
                } else {
                    mTextPayStyle.setVisibility(View.VISIBLE);
                    mTextPayStyle.setText("支付方式：" + changeChannelToPayStyle(mOrderDetailDataEntity.channel));
                }
                mTextPayTime.setVisibility(View.VISIBLE);
                mTextPayTime.setText("支付时间：" + mOrderDetailDataEntity.orderUpdateDate);
            } else if (mOrderDetailDataEntity.orderStatus == 9) {
                mTextPayStaus.setTextColor(0xFFFF6100);
                mTextPayStaus.setText("支付确认中");
                mTextFactPay.setText("应付金额：" + Utils.formatBigDecimal(mOrderDetailDataEntity.totalPrice));
                mTextOperate.setVisibility(View.VISIBLE);
                mTextOperate.setText("支付确认中");
                mTextOperate.setBackgroundResource(R.drawable.btn_selector);
                // Status 9 keeps the button visible as a label but turns off clicks while the
                // payment is confirmed.
                mTextOperate.setClickable(false);
                mTextCancelOrder.setVisibility(View.GONE);
                mTextPayStyle.setVisibility(View.GONE);
                mTextPayTime.setVisibility(View.GONE);
            } else if (mOrderDetailDataEntity.orderStatus == 4) {    // 已取消
                mTextPayStaus.setTextColor(0xFFFF6100);
                mTextPayStaus.setText("已取消订单");
                // A cancelled order always shows a fixed 0.00 paid amount instead of the order
                // total.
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
     * Turns a channel code into its label: for example, 5 gives "K币和支付宝". Codes other than 1, 2,
     * 4, 5 and 6 (such as 3) return an empty string, so the footer reads "支付方式：" with nothing
     * after it.
     */
    private String changeChannelToPayStyle(int channe) {
        String str = "";
        // 支付方式： 0表示没有支付 1支付宝  2银联   4K币  5K币和支付宝  6K币和银联
        if (channe == 1) {
            str = "支付宝";
        } else if (channe == 2) {
            str = "银联";
        } else if (channe == 4) {
            str = "K币";
        } else if (channe == 5) {
            str = "K币和支付宝";
        } else if (channe == 6) {
            str = "K币和银联";
        }
        return str;
    }

    @Subscriber(tag = "LOGIN_OUT")
    public void loingOut(Integer index) {
        if (getActivity() != null)
            getActivity().finish();
    }

    @Subscriber(tag = "PAY_SUCCESS")
    public void paySuccess(Integer paySuccess) {
        refreshData();
    }

    //提示是否确认取消订单对话框
    private void showNoticDialog() {
        // The dialog is built once and reused. The success callback only closes it; the cancel
        // callback closes it and then tries to cancel the order.
        if (mPromptDialog == null) {
            mPromptDialog = new PromptDialog(getActivity(), "温馨提示", "你即将取消该订单，取消后你依然可以重新购买。是否确认？", "暂不取消", "取消订单", new PromptDialog.ClickCallBack() {
                @Override
                public void success() {
                    mPromptDialog.dismiss();

                }

                @Override
                public void cancel() {
                    mPromptDialog.dismiss();
                    if (mOrderDetailDataEntity != null) {
                        // The status is checked again at confirmation time, since a reload may
                        // have changed it; only orders still awaiting payment (1, 5, 6) are
                        // cancelled.
                        if (mOrderDetailDataEntity.orderStatus == 1 || mOrderDetailDataEntity.orderStatus == 5
                                || mOrderDetailDataEntity.orderStatus == 6) {
                            cancelOrder();
                        }
                    }
                }
            });
        }
        mPromptDialog.show();
    }
}
