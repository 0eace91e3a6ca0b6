/*
 * Runs a checkout screen for one order, keeping its state in fields shared by all steps.
 * parseIntent reads the order and shows the order dialog. For orderType 1 it first fetches the
 * balance, whose result sets useBalance and then calls loadData, which turns orderType, useBalance
 * and the pay-method flag into the shown amounts and a payType code. onRetry submits the order
 * with that payType, and the reply either ends the payment at once (channel 4) or gives a sign for
 * the Alipay PayTask on a worker thread. payHandler gets that result and reports "9000" through
 * checkPayResult. parseIntent must run before loadData and onRetry, which read totalPrice and
 * orderNo.
 */
package com.syverex.la.mix;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.alipay.sdk.app.PayTask;
import com.syverex.la.framework.base.BasePresenter2;
import com.syverex.la.framework.callback.BaseProgressCallback;
import com.syverex.la.kernal.http.HttpResponse3;
import com.syverex.la.kernal.lf.facade.AppContext;
import com.syverex.la.kernal.mvp.EmptyView;
import com.syverex.la.kernal.task.pool.AboveAction;
import com.syverex.la.mix.api.PaymentService;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.account.AccountManager;
import com.valvotro.opencourse.entity.KIconEntity;
import com.valvotro.opencourse.entity.PayRsaInfoEntity;
import com.valvotro.opencourse.mobilealipay.PayResult;
import com.valvotro.opencourse.utils.Utils;

import java.math.BigDecimal;

import javax.inject.Inject;

import org.simple.eventbus.EventBus;

public class PaymentCheckoutPresenter extends BasePresenter2 implements PaymentCenterContract.Presenter {

    /**
     * Set after construction by PaymentCheckoutPresenterMembersInjector.injectManager, not by the
     * constructor, so it is null until injection finishes; every server call in this class goes
     * through it.
     */
    @Inject
    PaymentService manager;

    //订单类型
    private int orderType = 0;
    //商品名
    private String commodityName = "";
    //总价
    private String totalPrice = "0";
    //订单号
    private String orderNo = "";
    //总数
    private int totalCount = 0;
    //仍需支付
    private String remainingAmount = "0";
    //余额
    private String balance = "0.00";
    //支付类型
    private int payType = 1;
    /**
     * Decided by loadUserBalance from the fetched balance and flipped by onAttach; loadData reads
     * it, and only when orderType is 1.
     */
    private boolean useBalance = false;
    //是否是支付宝支付
    private boolean aliPaySelected = true;

    /**
     * Sign from the getPayRsaInfo reply; submitOrder stores it before startAlipay, whose worker
     * thread reads it when calling PayTask.pay.
     */
    private String orderSign = "";

    /**
     * The status last reported by payHandler, either the base64 form of "9000" or "9000" itself;
     * checkPayResult compares the reported status with it to decide the payment finished.
     */
    private String payResultCode;

    /**
     * The empty view comes from the overridable createEmptyView, which here returns the no-op
     * view.
     */
    @Override
    protected EmptyView getEmptyView() {
        return createEmptyView();
    }

    /**
     * Only the view is injected here; the factory sets manager afterwards.
     */
    @Inject
    public PaymentCheckoutPresenter(PaymentCenterContract.View2 view) {
        super(view);
    }

    /**
     * Reports a payment result to the server in a background task, then picks the view reaction
     * from the status that was sent, not from the server reply: a status equal to payResultCode
     * shows the content, "8000" shows the confirming message, anything else reports an unfinished
     * payment. payHandler passes code 1 with the base64 status and 0 with the raw one.
     */
    private void checkPayResult(final String outTradeNo, final String status, final String totalFee, final int code) {
        submitTask(new BaseProgressCallback() {

            @Override
            public Object onBackground() {
                return request();
            }

            public HttpResponse3<Object> request(){
                return manager.reportPayResult(outTradeNo, status, totalFee, code);
            }

            @Override
            public void onSuccess(HttpResponse3 result) {
                super.onSuccess(result);
                // payHandler sets payResultCode to the very status it passes, so its reports take
                // this branch.
                if (TextUtils.equals(status, payResultCode)) {
                    ((PaymentCenterContract.View2) getView()).showContent();
                } else if (TextUtils.equals(status, "8000")) {
                    ((PaymentCenterContract.View2) getView()).showMessage("支付确认中");
                } else {
                    ((PaymentCenterContract.View2) getView()).onPayUnfinished();
                }
            }
        });
    }


    /**
     * Reads the order extras and shows the order dialog; getStringExtra yields null for a missing
     * key, which then reaches the title text and the later BigDecimal parsing of totalPrice. Only
     * orderType 1 starts a balance fetch, which calls loadData itself; for other types nothing
     * here calls loadData.
     */
    @Override
    public void parseIntent(Intent intent) {
        orderType = intent.getIntExtra("orderType", 0);
        orderNo = intent.getStringExtra("orderNo");
        totalPrice = intent.getStringExtra("totalPrice");
        commodityName = intent.getStringExtra("commodityName");
        totalCount = intent.getIntExtra("totalCount", 0);

        String titleStr;
        // With more than one item the title names the commodity and the count, e.g. totalCount 3
        // appends "等3个商品".
        if (totalCount > 1) {
            titleStr = getString(R.string.commodity_name) + commodityName + "等" + totalCount + "个商品";

        } else {
            titleStr = getString(R.string.commodity_name) + commodityName;
        }
        String subTitle = getString(R.string.pay_money) + Utils.formatBigDecimal(totalPrice);

        ((PaymentCenterContract.View2) getView()).showDialog(titleStr, getString(R.string.order_no) + orderNo,
                Utils.highLightSubStr(subTitle, 0xFFF39800, 5, subTitle.length()));

        if(orderType == 1) {
            loadUserBalance();
        }

    }

    /**
     * Fetches the logged-in user's balance (KIconEntity.amount) and, on a reply with data, stores
     * it, decides useBalance and then calls loadData, so the amounts are laid out only once the
     * balance is known. A null reply or null data returns early and loadData is not called.
     */
    private void loadUserBalance() {
        submitTask(new BaseProgressCallback() {

            @Override
            public Object onBackground() {
                return request();
            }

            public HttpResponse3<KIconEntity> request(){
                return manager.getIcon(AccountManager.getUserId(AppContext.getContext()));
            }

            @Override
            public void onSuccess(HttpResponse3 result) {
                super.onSuccess(result);
                if (result == null || result.data() == null) {
                    return;
                }
                balance = ((KIconEntity)result.data()).amount;
                // The balance is hidden only when it is zero or less and also below totalPrice.
                // Balance "0.00" with total "10" compares as 0 with zero and is below 10, so it is
                // hidden; balance "5" compares as 1 with zero, so the else branch enables it.
                // compareTo ignores scale, so "0" equals "0.00".
                if (new BigDecimal(balance).compareTo(new BigDecimal("0.00")) != 1
                        && new BigDecimal(balance).compareTo(new BigDecimal(totalPrice)) < 0  ) {
                    ((PaymentCenterContract.View2) getView()).showMessageRes(View.GONE);
                    useBalance = false;
                } else {
                    useBalance = true;
                    ((PaymentCenterContract.View2) getView()).showMessageRes(View.VISIBLE);
                }
                loadData();
            }
        });
    }



    /**
     * Stores the pay-method flag that loadData turns into payType: true selects 1 or 5, false
     * selects 2 or 6.
     */
    @Override
    public void setRefreshing(boolean state) {
        aliPaySelected = state;
    }

    /**
     * Flips useBalance on each call; the new value shows only after loadData runs.
     */
    @Override
    public void onAttach() {
        useBalance = !useBalance;
    }

    /**
     * Lays out the amounts for the current state and sets the payType that submitOrder sends.
     * orderType 2 pays the full totalPrice with payType 1 or 2. orderType 1 with balance gives 4
     * when the balance covers totalPrice, else 5 or 6 for the rest; without balance it gives 1 or
     * 2 on the full price. Any other orderType keeps payType and only calls setLoading(true).
     */
    @Override
    public void loadData() {
        if(orderType == 2) {
            ((PaymentCenterContract.View2) getView()).showMessageRes(View.GONE);
            ((PaymentCenterContract.View2) getView()).setTitleRes(View.VISIBLE);
            // The label "支付金额：" is five characters, so highlighting from index 5 colours just the
            // amount and "元"; the other labels below are five characters as well.
            String subTitle = "支付金额：" + Utils.formatBigDecimal(totalPrice) + "元";
            ((PaymentCenterContract.View2) getView()).setSubtitle(Utils.highLightSubStr(subTitle, 0xFFF39800, 5, subTitle.length()));
            if (aliPaySelected) {
                payType = 1;
            } else {
                payType = 2;
            }
        } else if(orderType == 1) {
            if(useBalance) {
                ((PaymentCenterContract.View2) getView()).setAboveIcon(AppContext.getContext().getResources().getDrawable(R.drawable.login_register_icon_select_s));
                String titleStr = "使用余额：" + balance + "k币";
                ((PaymentCenterContract.View2) getView()).showTitle(Utils.highLightSubStr(titleStr, 0xFF8AC81B, 5, titleStr.length()));
                BigDecimal totalPriceDec = new BigDecimal(totalPrice);
                BigDecimal balanceDec = new BigDecimal(balance);
                // A balance at or above the price pays everything: balance "100" with price
                // "100.00" compares as 0, giving payType 4 and remainingAmount "0".
                if(balanceDec.compareTo(totalPriceDec) == 1 || balanceDec.compareTo(totalPriceDec) == 0) {
                    ((PaymentCenterContract.View2) getView()).setTitleRes(View.GONE);
                    remainingAmount = "0";
                    payType = 4;
                } else {
                    ((PaymentCenterContract.View2) getView()).setTitleRes(View.VISIBLE);
                    // E.g. price "100.00" minus balance "30" gives "70.00", since subtract keeps
                    // the larger scale.
                    remainingAmount = totalPriceDec.subtract(balanceDec).toString();
                    String subTitle = "仍需支付：" + Utils.formatBigDecimal(remainingAmount) + "元";
                    ((PaymentCenterContract.View2) getView()).setSubtitle(Utils.highLightSubStr(subTitle, 0xFFF39800, 5, subTitle.length()));
                    if (aliPaySelected) {
                        payType = 5;
                    } else {
                        payType = 6;
                    }
                }
            } else {

                ((PaymentCenterContract.View2) getView()).setAboveIcon(AppContext.getContext().getResources().getDrawable(R.drawable.login_register_icon_select_n));
                String subTitle = "支付金额：" + Utils.formatBigDecimal(totalPrice) + "元";
                remainingAmount = totalPrice;
                ((PaymentCenterContract.View2) getView()).setTitleRes(View.VISIBLE);
                ((PaymentCenterContract.View2) getView()).setSubtitle(Utils.highLightSubStr(subTitle, 0xFFF39800, 5, subTitle.length()));
                if (aliPaySelected) {
                    payType = 1;
                } else {
                    payType = 2;
                }
            }
        }

        ((PaymentCenterContract.View2) getView()).setLoading(true);
    }

    /**
     * Submits the order unless the device is offline or isFastClick reports a repeated tap;
     * offline only shows a message. setLoading(false) runs before the tap check, and onFinishCall
     * in submitOrder sets it back to true.
     */
    @Override
    public void onRetry() {
        if (Utils.getNetworkState(AppContext.getContext()).equals(Utils.NETWORK_STATE.OFFLINE)) {
            ((PaymentCenterContract.View2) getView()).showMessage(getString(R.string.str_tip_net_unconnected));
            return;
        }
        ((PaymentCenterContract.View2) getView()).setLoading(false);
        if (!Utils.isFastClick()) {
            submitOrder();
        }

    }

    /**
     * Asks the server for payment data: user id, orderNo, totalPrice, payType, the constant "1",
     * orderType, account and commodity name, numbers sent as strings. onBeforeCall shows the
     * loading view and onFinishCall dismisses it with a success flag even when no result arrived.
     * Channel 4 ends the payment here; channels 1 and 5 need a non-null sign to start Alipay;
     * other channels get no reaction.
     */
    private void submitOrder() {
        submitTask(new BaseProgressCallback() {

            @Override
            public Object onBackground() {
                return request();
            }

            @Override
            public void onBeforeCall(AboveAction action) {
                super.onBeforeCall(action);
                ((PaymentCenterContract.View2) getView()).showLoading(0, null, isEmpty);
            }

            @Override
            protected void onFinishCall(@Nullable HttpResponse3 result) {
                super.onFinishCall(result);
                ((PaymentCenterContract.View2) getView()).dismissLoading(0, result != null && result.success());
                ((PaymentCenterContract.View2) getView()).setLoading(true);
            }

            public HttpResponse3<PayRsaInfoEntity> request(){
                return manager.getPayRsaInfo(AccountManager.getUserId(AppContext.getContext()), orderNo, totalPrice, "" + payType, "" + 1, "" + orderType, AccountManager.getAccount(AppContext.getContext()), commodityName);
            }

            @Override
            public void onSuccess(HttpResponse3 result) {
                super.onSuccess(result);
                if (result == null || result.data() == null) {
                    return;
                }
                if(((PayRsaInfoEntity) result.data()).channel == 4) {

                    ((PaymentCenterContract.View2) getView()).showMessage("支付成功");
                    // Posts 0 under the tag "PAY_SUCCESS" to the default EventBus so subscribers
                    // of that tag learn of the payment.
                    EventBus.getDefault().post(0, "PAY_SUCCESS");
                    ((PaymentCenterContract.View2) getView()).hideContent();

                } else if (((PayRsaInfoEntity) result.data()).channel == 1 || ((PayRsaInfoEntity) result.data()).channel == 5) {
                    orderSign = ((PayRsaInfoEntity) result.data()).sign;
                    if(orderSign != null) {
                        startAlipay();
                    } else {
                        ((PaymentCenterContract.View2) getView()).showMessage("订单信息有误");
                    }
                }
            }
        });

    }

    /**
     * PayTask.pay returns only when the Alipay flow ends, so it runs on a new thread and hands its
     * raw result string to payHandler as message 1; orderSign must be set before this is called.
     */
    private void startAlipay() {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(((PaymentCenterContract.View2) getView()).getActivity());
                String result = alipay.pay(orderSign, true);
                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                // Moves the result from the worker thread to payHandler's thread, where the view
                // is updated.
                payHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Built with the no-argument Handler constructor, so it runs messages on the Looper of the
     * thread that creates the presenter; that thread needs a Looper.
     */
    private Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                {
                    // Parses the raw PayTask string into status, out trade number and total fee.
                    PayResult payResult = new PayResult((String) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    String outTradeNo = payResult.getOutTradeNo();
                    String totalFee = payResult.getTotalFee();

                    // Only "9000" is reported. Any other status only shows its message, without a
                    // server call.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // A non-empty base64 form of "9000" is both remembered and reported with
                        // code 1; an empty encoding falls back to raw "9000" with code 0, keeping
                        // payResultCode equal to what is sent.
                        String encodeStr = Utils.base64Encode(resultStatus);
                        if (!TextUtils.isEmpty(encodeStr)) {
                            payResultCode = encodeStr;
                            checkPayResult(outTradeNo, encodeStr, totalFee, 1);
                        } else {
                            payResultCode = "9000";
                            checkPayResult(outTradeNo, resultStatus, totalFee, 0);
                        }
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        ((PaymentCenterContract.View2) getView()).showMessage("支付确认中");
                    } else {
                        ((PaymentCenterContract.View2) getView()).onPayUnfinished();
                    }
                    break;
                }
            }
        }
    };

    /**
     * Hook for getEmptyView; returns the shared no-op view from PaymentCenterContract.
     */
    protected PaymentCenterContract.View2 createEmptyView() {
        return PaymentCenterContract.NO_OP_VIEW;
    }
}
