/*
 * Shows the user's orders from AccountHttp.mstGetOrderList (with "2" as the second argument) ten
 * at a time, each with a status and an action button. mArrayListTrade is shared by the adapter and
 * getOrderList: a request for page 1 clears it, and each non-empty page is appended and advances
 * mIntPageIndex. refreshComplete then redraws, swaps between list and empty view and sets the pull
 * mode. The row button opens PaymentCenterActivity or MainActivity depending on orderStatus, and a
 * row tap opens OrderDetailFragment. The CANCEL_ORDER_SUCCESS and PAY_SUCCESS events reset to page
 * 1 and reload.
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
import com.syverex.la.framework.toast.ToastUtil;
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

public class UnDoneOrderFragment extends NoCrashFragment {
    private ArrayList<OrderEntity> mArrayListTrade;
    @ViewInject(R.id.listView)
    private PullToRefreshListView mPullRefreshListView;
    @ViewInject(R.id.ll_empty_vpew)
    private LinearLayout mLinearLayoutEmpty;
    private CommonAdapter<OrderEntity> mAdapter;
    /**
     * Next 1-based page to request; advanced only after a page that returned orders, reset to 1 to
     * reload from the start.
     */
    private int mIntPageIndex = 1;
    /**
     * Order total reported by the last page that returned orders.
     */
    private int mIntTotal = 0;





    @Override
    protected View kklCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_undone_order, container, false);
    }

    @Override
    protected void kklViewCreate(View view, @Nullable Bundle savedInstanceState) {
        // Pulling stays off until the first load finishes and refreshComplete picks the mode.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);

        mArrayListTrade = new ArrayList<>();
        mAdapter = new CommonAdapter<OrderEntity>(getActivity(), mArrayListTrade, R.layout.item_order) {
            @Override
            public void convert(ViewHolder viewHolder, final OrderEntity orderEntity) {
                if (orderEntity == null) return;
                if (orderEntity.playType == 1)
                {
                    viewHolder.setText(R.id.tv_course_type_name, "");
                } else if (orderEntity.playType == 2)
                {
                    viewHolder.setText(R.id.tv_course_type_name, "");
                } else if (orderEntity.playType == 3)
                {
                    viewHolder.setText(R.id.tv_course_type_name, "");
                }

                // With more than one commodity the count is appended to the name; a single one
                // shows just the name.
                if (orderEntity.commodityCount > 1) {
                    viewHolder.setText(R.id.tv_course_detail_name, orderEntity.commodityName + "" + orderEntity.commodityCount + "");
                } else {
                    viewHolder.setText(R.id.tv_course_detail_name, orderEntity.commodityName);
                }

                viewHolder.setText(R.id.tv_course_teacher_name, "" + orderEntity.teacherName);
                // The cover is loaded only when commodityImage is set, from H.IMAGE_BASE_URL
                // followed by that path.
                if (!TextUtils.isEmpty(orderEntity.commodityImage)) {
                    ImageView imageView = viewHolder.findView(R.id.iv_course);
                    ImageFacade.display(imageView, H.IMAGE_BASE_URL.concat(orderEntity.commodityImage), ImageOptions.defaultImageOptions);
                }

                // Statuses 1, 5 and 6 show the price and a clickable button with
                // delete_btn_selector. Statuses 4 and 9 hide the price and show the button with
                // setClickable(false). Status 3 shows the price and, unless playType is 2, a
                // clickable btn_selector button.
                if (orderEntity.orderStatus == 1 || orderEntity.orderStatus == 5 || orderEntity.orderStatus == 6) {

                    viewHolder.setText(R.id.tv_pay_status, "");
                    viewHolder.setVisible(R.id.tv_pay_num, true);
                    viewHolder.setText(R.id.tv_pay_num, "" + Utils.formatBigDecimal(orderEntity.totalPrice));
                    viewHolder.setVisible(R.id.tv_operate, true);
                    viewHolder.setText(R.id.tv_operate, "");
                    viewHolder.setBackgroundResource(R.id.tv_operate, R.drawable.delete_btn_selector);
                    viewHolder.findView(R.id.tv_operate).setClickable(true);
                } else if (orderEntity.orderStatus == 4) {
                    viewHolder.setText(R.id.tv_pay_status, "");
                    viewHolder.setVisible(R.id.tv_pay_num, false);

                    viewHolder.setVisible(R.id.tv_operate, true);
                    viewHolder.setText(R.id.tv_operate, "");
                    viewHolder.setBackgroundResource(R.id.tv_operate, R.drawable.common_bth_4);
                    viewHolder.findView(R.id.tv_operate).setClickable(false);
                } else if (orderEntity.orderStatus == 3) {
                    // For playType 2 the button is hidden and only status and price are shown.
                    if (orderEntity.playType == 2)
                    {
                        viewHolder.setVisible(R.id.tv_operate, false);
                        viewHolder.setText(R.id.tv_pay_status, "");
                        viewHolder.setVisible(R.id.tv_pay_num, true);
                        viewHolder.setText(R.id.tv_pay_num, "" +Utils.formatBigDecimal(orderEntity.totalPrice));

                    } else {
                        viewHolder.setText(R.id.tv_pay_status, "");
                        viewHolder.setVisible(R.id.tv_pay_num, true);
                        viewHolder.setText(R.id.tv_pay_num, "" + Utils.formatBigDecimal(orderEntity.totalPrice));

                        viewHolder.setVisible(R.id.tv_operate, true);
                        viewHolder.setText(R.id.tv_operate, "");
                        viewHolder.setBackgroundResource(R.id.tv_operate, R.drawable.btn_selector);
                        viewHolder.findView(R.id.tv_operate).setClickable(true);
                    }

                } else if (orderEntity.orderStatus == 9) {
                    viewHolder.setText(R.id.tv_pay_status, "");
                    viewHolder.setVisible(R.id.tv_pay_num, false);

                    viewHolder.setVisible(R.id.tv_operate, true);
                    viewHolder.setText(R.id.tv_operate, "");
                    viewHolder.setBackgroundResource(R.id.tv_operate, R.drawable.btn_selector);
                    viewHolder.findView(R.id.tv_operate).setClickable(false);
                }

                // The listener decides by orderStatus at tap time: 1, 4, 5 and 6 go toward
                // payment, 3 goes to the main screen, and any other status does nothing.
                viewHolder.setOnClickListener(R.id.tv_operate, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (orderEntity.orderStatus == 1 || orderEntity.orderStatus == 4 || orderEntity.orderStatus == 5 || orderEntity.orderStatus == 6) {
                            AnalyticsEvents.trackOrderPayClick(getActivity());
                            // When isContainOffCommodity is set, payment is refused with a toast
                            // instead of opening the payment screen.
                            if(orderEntity.isContainOffCommodity)
                            {
                                ToastUtil.show(getActivity(), R.string.str_course_under_line_cant_pay);
                            }else
                            {
                                Intent intent = new Intent(getActivity(), PaymentCenterActivity.class);
                                // The payment screen receives orderType 1 together with the
                                // order's number, name, total price and commodity count.
                                intent.putExtra("orderType", 1);
                                intent.putExtra("orderNo", orderEntity.orderNo);
                                intent.putExtra("commodityName", orderEntity.commodityName);
                                intent.putExtra("totalPrice", orderEntity.totalPrice);
                                intent.putExtra("totalCount", orderEntity.commodityCount);
                                startActivity(intent);
                            }


                        } else if (orderEntity.orderStatus == 3) {
                            if (getActivity() != null) {
                                // Opens MainActivity with 0 and finishes this activity; the
                                // attachment check avoids calling them once the fragment is
                                // detached.
                                MainActivity.open(getActivity(), 0);
                                getActivity().finish();
                            }
                        }


                    }
                });
            }
        };
        mPullRefreshListView.setAdapter(mAdapter);
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            // Pull-down is a no-op; only pull-up loads, and only while refreshComplete has set
            // PULL_UP_TO_REFRESH.
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                getOrderList();
            }
        });
        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                AnalyticsEvents.trackOrderItemClick(getActivity());
                // The row id is used as the list index and bounds-checked, so an id outside 0 to
                // size-1 is ignored; e.g. with 3 orders, an id of 3 returns without opening
                // anything.
                int index = (int) l;
                if (mArrayListTrade == null || index >= mArrayListTrade.size() || index < 0) {
                    return;
                }
                if (mArrayListTrade.get(index) == null) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("orderNo", mArrayListTrade.get(index).orderNo);
                // Only the order number is passed; OrderDetailFragment is hosted in
                // CustomTitleActivity.
                CustomTitleActivity.open(getActivity(), "", OrderDetailFragment.class.getName(), bundle);
            }
        });
        getOrderList();
    }

    /**
     * Called on every path of the getOrderList callback, so the pull indicator is stopped whatever
     * the reply.
     */
    private void refreshComplete() {
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
        if (mPullRefreshListView != null) {
            mPullRefreshListView.onRefreshComplete();
        }
        // An empty list, including after a failed first page, hides the list and shows the empty
        // view instead.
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
            if (mIntTotal >= (mArrayListTrade != null ? mArrayListTrade.size() : 0)) {
                mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
            } else {
                mPullRefreshListView.setMode(PullToRefreshBase.Mode.PULL_UP_TO_REFRESH);
            }
        }
    }

    private void getOrderList() {
        AccountHttp.mstGetOrderList(AccountManager.getUserId(getActivity()), "2", mIntPageIndex, 10, new H.CallBack() {
            @Override
            public void onResult(boolean success, String result, String exceptionMsg) {
                OrderResponseJsonMapper responseJsonMapper = ResultVerify.jsonVerify(getActivity(), success, result, exceptionMsg, OrderResponseJsonMapper.class, R.string.get_undone_order_list);

                if (mArrayListTrade == null) {
                    mArrayListTrade = new ArrayList<OrderEntity>();
                }
                // Clearing happens before the reply is checked, so a failed page-1 reload leaves
                // the list empty rather than showing the earlier orders.
                if (mIntPageIndex == 1) {
                    mArrayListTrade.clear();
                }
                if (responseJsonMapper == null) {
                    refreshComplete();
                    return;
                }


                // An empty page ends loading without advancing the page or updating mIntTotal.
                if (responseJsonMapper.getData().orderList == null || responseJsonMapper.getData().orderList.size() == 0) {
                    refreshComplete();
                    return;
                }

                // E.g. page 1 with 10 orders and total 23 leaves 10 rows, next page 2 and
                // mIntTotal 23; page 2 then appends its orders.
                mArrayListTrade.addAll(responseJsonMapper.getData().orderList);

                mIntPageIndex++;
                mIntTotal = responseJsonMapper.getData().total;
                refreshComplete();
            }
        });
    }


    /**
     * When an event tagged CANCEL_ORDER_SUCCESS is delivered, resets to page 1 so getOrderList
     * clears the list and reloads from the start; the int payload is ignored.
     */
    @Subscriber(tag = "CANCEL_ORDER_SUCCESS")
    public void getOrderListFromStart(int order) {
        mIntPageIndex = 1;
        getOrderList();
    }

    /**
     * Same reload from page 1 for events tagged PAY_SUCCESS; the Integer payload is unused.
     */
    @Subscriber(tag = "PAY_SUCCESS")
    public void paySuccess(Integer value) {
        mIntPageIndex = 1;
        getOrderList();
    }
}
