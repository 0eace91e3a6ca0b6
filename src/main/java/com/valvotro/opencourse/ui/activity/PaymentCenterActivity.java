/*
 * Shows an order's name, number and amount. It lets the user pick Alipay or the bank-card row and,
 * for type 1 orders, whether to apply the account balance, and then pays. kklCreate fills the
 * order fields from intent extras, and for type 1 it also requests the balance;
 * refreshUserBalanceAndPay then turns the current choices into mIntChannel and the amount still
 * due. Next step sends the order and channel to the server, which either settles it outright or
 * returns a signed string that pay() hands to the Alipay SDK on a worker thread. The SDK result
 * returns through mHandler to the main thread, where a success status is reported by
 * writePayResult before PAY_SUCCESS is posted and the screen closes.
 */
package com.valvotro.opencourse.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.syverex.la.framework.utils.ToastHelper;
import com.syverex.la.h5.WebviewActivity;
import com.syverex.la.framework.analytics.AnalyticsEvents;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.account.AccountManager;
import com.valvotro.opencourse.entity.KIconResponseJsonMapper;
import com.valvotro.opencourse.entity.PayRsaInfoResponseJsonMapper;
import com.valvotro.opencourse.entity.SimpleMapper;
import com.valvotro.opencourse.http.AccountHttp;
import com.valvotro.opencourse.http.H;
import com.valvotro.opencourse.jackson.ResultVerify;
import com.valvotro.opencourse.mobilealipay.PayResult;
import com.valvotro.opencourse.ui.widget.DialogUtils;
import com.valvotro.opencourse.ui.widget.PromptDialog;
import com.valvotro.opencourse.utils.Utils;

import java.math.BigDecimal;

import org.simple.eventbus.EventBus;

/**
 * 类说明:  支付中心
 */
public class PaymentCenterActivity extends NoCrashActivity {

    /**
     * Tags the SDK result messages that pay() posts; mHandler acts only on messages carrying this
     * what value.
     */
    private static final int SDK_PAY_FLAG = 1;
    @ViewInject(R.id.commodity_name)
    private TextView mCommodityName;
    @ViewInject(R.id.order_number)
    private TextView mOrderNumber;
    @ViewInject(R.id.pay_money)
    private TextView mPayMoney;
    @ViewInject(R.id.use_banlance)
    private TextView mTextViewUseBalance;
    @ViewInject(R.id.need_pay)
    private TextView mTextViewNeedPay;
    @ViewInject(R.id.img_zhifubao)
    private ImageView mImgAlipay;
    @ViewInject(R.id.img_bank_card)
    private ImageView mImgBankCard;
    @ViewInject(R.id.zhifubao)
    private RelativeLayout mAlipay;
    @ViewInject(R.id.bank_card)
    private RelativeLayout mBankCard;
    @ViewInject(R.id.next_step)
    private Button mNextStep;
    @ViewInject(R.id.emptyView)
    private View mEmptyView;
    @ViewInject(R.id.ll_user_banlance)
    private LinearLayout mLinearLayoutUserBalance;
    @ViewInject(R.id.use_banlance_pic)
    private ImageView mImgUseBalance;
    @ViewInject(R.id.ll_need_pay)
    private LinearLayout mLinearLayoutNeedPay;
    /**
     * Order type from the intent. Type 1 allows the balance and triggers the balance fetch, type 2
     * always shows the full total, and any other value leaves refreshUserBalanceAndPay doing
     * nothing but enabling the button.
     */
    private int mOrderType = 0;
    private String mProductName = "";
    private String mTotalFee = "0";
    private String mOrderNo = "";
    private int mTotalNum = 0;
    private String mNeedPay = "0";
    /**
     * Balance as a decimal string from the server; it is parsed with BigDecimal, so it has to stay
     * a numeric string or the constructor throws.
     */
    private String mKuAmount = "0.00";
    /**
     * Channel code sent with the order: 1 is Alipay, 2 the bank-card choice, 4 balance covering
     * the total, 5 balance plus Alipay and 6 balance plus the bank-card choice;
     * refreshUserBalanceAndPay recomputes it.
     */
    private int mIntChannel = 1;
    private boolean isUseBalance = false;
    private boolean isUseAlipay = true;
    /**
     * Holds the exact status value last reported as a success, so writePayResult's callback can
     * tell that report apart by comparing with it.
     */
    private String strEncryptStatus;
    private PromptDialog mPromptDialog;
    /**
     * Signed order string from the server, set on the main thread before pay() starts the thread
     * that reads it.
     */
    private String payInfo = "";

    /**
     * Built while the activity is constructed on the main thread, so results posted from the pay
     * thread are handled on the main thread, where views are touched and network calls start.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {

                    PayResult payResult = new PayResult((String) msg.obj);

                    payResult.getResult();

                    String resultStatus = payResult.getResultStatus();

                    String out_trade_no = payResult.getOutTradeNo();
                    String total_fee = payResult.getTotalFee();

                    // 判断resultStatus 为“9000”则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // A success status is encoded and reported with encrypt flag 1, or sent
                        // raw with flag 0 if encoding yields nothing. In both paths the field
                        // records exactly the value sent, which the writePayResult callback later
                        // matches to confirm success.
                        String strEncryptStatus = Utils.base64Encode(resultStatus);
                        if (!TextUtils.isEmpty(strEncryptStatus)) {
                            PaymentCenterActivity.this.strEncryptStatus = strEncryptStatus;
                            writePayResult(out_trade_no, strEncryptStatus, total_fee, 1);
                        } else {
                            PaymentCenterActivity.this.strEncryptStatus = "9000";
                            writePayResult(out_trade_no, resultStatus, total_fee, 0);
                        }
                    }
                }
                break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void setContextView() {
        setContentView(R.layout.payment_center);
    }

    @Override
    protected void kklCreate(Bundle bundle) {
        Intent intent = getIntent();
        // A missing string extra comes back as null and replaces the field default, so a null
        // totalPrice would make new BigDecimal(mTotalFee) throw in the balance paths.
        mOrderType = intent.getIntExtra("orderType", 0);
        mOrderNo = intent.getStringExtra("orderNo");
        mTotalFee = intent.getStringExtra("totalPrice");
        mProductName = intent.getStringExtra("commodityName");
        mTotalNum = intent.getIntExtra("totalCount", 0);

        // With several items the name gets a count suffix; for example, 3 items shows the product
        // name followed by 等3个商品.
        if (mTotalNum > 1) {
            mCommodityName.setText(getString(R.string.commodity_name) + mProductName + "等" + mTotalNum + "个商品");
        } else {
            mCommodityName.setText(getString(R.string.commodity_name) + mProductName);
        }
        mOrderNumber.setText(getString(R.string.order_no) + mOrderNo);
        String strPayMoney = getString(R.string.pay_money) + Utils.formatBigDecimal(mTotalFee);
        // Highlights the amount text from index 5 to its end.
        mPayMoney.setText(Utils.highLightSubStr(strPayMoney, -813056, 5, strPayMoney.length()));

        // Picking the bank card swaps the two check images and clears isUseAlipay; mIntChannel
        // changes only when refreshUserBalanceAndPay runs again.
        mBankCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mImgBankCard.setBackgroundResource(R.drawable.common_icon_choose_s);
                mImgAlipay.setBackgroundResource(R.drawable.common_icon_choose_n);
                isUseAlipay = false;
            }
        });
        mAlipay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isUseAlipay = true;
            }
        });
        // Flips balance use and recomputes the channel and the amount still due from the new
        // choice.
        mLinearLayoutUserBalance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isUseBalance)
                    isUseBalance = false;
                else
                    isUseBalance = true;
                refreshUserBalanceAndPay();

            }
        });
        // Stays disabled until refreshUserBalanceAndPay runs; for type 1 orders the balance
        // response triggers that call.
        mNextStep.setEnabled(false);
        if (mOrderType == 1)
            getLeftIcon(); //获取余额
    }

    @OnClick({R.id.next_step, R.id.pay_back, R.id.tv_right, R.id.tv_common_question})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.pay_back: {
                showNoticeDialog();
                break;
            }
            case R.id.tv_right: {
                showNoticeDialog();
                break;
            }
            case R.id.next_step: {
                // Offline taps only show a toast and send nothing.
                if (Utils.getNetworkState(this).equals(Utils.NETWORK_STATE.OFFLINE)) { //没有网络连接时
                    ToastHelper.show(this, R.string.str_tip_net_unconnected);
                } else {
                    // The button is disabled before the request so repeated taps cannot start a
                    // second order; the request callback enables it again. If isFastClick reports
                    // a rapid repeat, no request is sent.
                    mNextStep.setEnabled(false);
                    if (!Utils.isFastClick()) {
                        // 下一步的逻辑
                        DialogUtils.showLoadingDialog(this);
                        generateRsaPayInfo(); //开始生成支付的rsa码
                    }
                }
                break;
            }
            case R.id.tv_common_question: {
                // Opens a bundled local HTML help page, also putting url, type and title as extras
                // next to the builder's own intent.
                Intent intent = WebviewActivity.builderForUrlWithTitle("file:///android_asset/kaikelaPayQuestion.html", "支付常见问题").buildIntent();
                intent.putExtra("url", "file:///android_asset/kaikelaPayQuestion.html");
                intent.putExtra("type", 1);
                intent.putExtra("title", "支付常见问题");
                startActivity(intent);
                break;
            }
            default:
                break;
        }
    }

    /**
     * 开始生成支付签名
     */
    private void generateRsaPayInfo() {
        // Sends the user, order number, total, current channel and order type. The callback first
        // closes the loading dialog and enables the button, so every reply, including a failed
        // one, frees the screen.
        AccountHttp.mstOrderPay(AccountManager.getUserId(this), mOrderNo, mTotalFee, mIntChannel + "", "1", mOrderType + "",
                AccountManager.getAccount(this), mProductName,
                new H.CallBack() {
                    @Override
                    public void onResult(boolean success, String statusCode, String content) {
                        DialogUtils.closeLoadingDialog();
                        mNextStep.setEnabled(true);
                        PayRsaInfoResponseJsonMapper result = ResultVerify.jsonVerify(mContext, success,
                                statusCode, content, PayRsaInfoResponseJsonMapper.class,
                                R.string.set_generate_order);
                        if (result != null) {
                            if (result.data != null) {
                                // Channel 4 means the server settled the order without Alipay, so
                                // success is shown and posted at once and writePayResult is not
                                // called.
                                if (result.data.channel == 4) {   //4: 直接走成功流程
                                    ToastHelper.show(PaymentCenterActivity.this, "支付成功");
                                    EventBus.getDefault().post(0, "PAY_SUCCESS");
                                    finish();
                                } else if (result.data.channel == 1 || result.data.channel == 5) //1:支付宝 5:余额+支付宝
                                {
                                    // Channels 1 and 5 need an Alipay step using the returned
                                    // sign; any other channel leaves the screen as it is, with the
                                    // button enabled.
                                    payInfo = result.data.sign;
                                    if (payInfo != null) {
                                        pay();  //调起支付
                                    } else {
                                        ToastHelper.show(PaymentCenterActivity.this, "订单信息有误");
                                    }

                                }
                            }
                        }
                    }
                });
    }

    /**
     * 调用支付宝支付接口
     */
    private void pay() {
        // PayTask.pay blocks until the Alipay flow ends, so it runs on a new thread, and the
        // result string goes back to mHandler as an SDK_PAY_FLAG message.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(PaymentCenterActivity.this);
                String result = alipay.pay(payInfo, true);

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        // 在子线程中调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * 获取余额数
     */
    private void getLeftIcon() {
        // Fetches the balance for the current user; when the reply passes ResultVerify, it decides
        // whether the balance row shows and then refreshes the amounts.
        AccountHttp.mstGetKIcon(AccountManager.getUserId(this), new H.CallBack() {
            @Override
            public void onResult(boolean success, String statusCode, String content) {
                KIconResponseJsonMapper result = ResultVerify.jsonVerify(mContext, success, statusCode, content,
                        KIconResponseJsonMapper.class, R.string.get_k_icon);
                if (result != null) {
                    mKuAmount = result.getData().amount;
                    // The row is shown when the balance is above zero or at least the total. For
                    // example, 5.00 against 20.00 shows it (5 > 0), and 0.00 against 0 also shows
                    // it (0 >= 0), while 0.00 against 20.00 hides it and turns balance use off.
                    if (new BigDecimal(mKuAmount).compareTo(new BigDecimal("0.00")) == 1 ||
                            new BigDecimal(mKuAmount).compareTo(new BigDecimal(mTotalFee)) >= 0) {
                        isUseBalance = true;
                        mLinearLayoutUserBalance.setVisibility(View.VISIBLE);
                    } else {
                        mLinearLayoutUserBalance.setVisibility(View.GONE);
                        isUseBalance = false;
                    }
                    refreshUserBalanceAndPay(); //使用余额刷新页面
                }
            }
        });
    }

    /**
     * 刷新使用余额与支付金额
     */
    private void refreshUserBalanceAndPay() {
        // Type 2 never uses the balance: the row is hidden, the full total is due, and the channel
        // follows only the payment choice.
        if (mOrderType == 2)
        {
            mLinearLayoutUserBalance.setVisibility(View.GONE);
            mLinearLayoutNeedPay.setVisibility(View.VISIBLE);
            String strNeedPay = "支付金额：" + Utils.formatBigDecimal(mTotalFee) + "元";
            mTextViewNeedPay.setText(Utils.highLightSubStr(strNeedPay, -813056, 5, strNeedPay.length()));

            if (isUseAlipay) {
                mIntChannel = 1;
            } else {
                mIntChannel = 2;
            }
        } else if (mOrderType == 1) //可使用余额的订单
        {
            // Shows the checked balance icon and the balance amount before comparing the balance
            // with the total.
            if (isUseBalance) {        //使用余额
                mImgUseBalance.setBackgroundDrawable(getResources().getDrawable(R.drawable.login_register_icon_select_s));
                String strUseBalance = "使用余额：" + mKuAmount + "k币";
                mTextViewUseBalance.setText(Utils.highLightSubStr(strUseBalance, -7682021, 5, strUseBalance.length()));

                BigDecimal tTotalFee = new BigDecimal(mTotalFee);
                BigDecimal kAmount = new BigDecimal(mKuAmount);

                // compareTo returns -1, 0 or 1, so this tests balance >= total. With a balance of
                // 30 on a total of 20, nothing is due and the channel is 4; with 5.00 on 20.00,
                // 15.00 is due and the channel is 5 with Alipay, otherwise 6.
                if (kAmount.compareTo(tTotalFee) == 1
                        || kAmount.compareTo(tTotalFee) == 0) //使用余额抵扣（>=）
                {
                    mLinearLayoutNeedPay.setVisibility(View.GONE);
                    mNeedPay = "0";
                    mIntChannel = 4;
                } else { // 余额不足，需补足差额
                    mLinearLayoutNeedPay.setVisibility(View.VISIBLE);
                    mNeedPay = tTotalFee.subtract(kAmount).toString();
                    String strNeedPay = "仍需支付：" + Utils.formatBigDecimal(mNeedPay) + "元";
                    mTextViewNeedPay.setText(Utils.highLightSubStr(strNeedPay, -813056, 5, strNeedPay.length()));

                    if (isUseAlipay) {
                        mIntChannel = 5;
                    } else {
                        mIntChannel = 6;
                    }
                }
            } else {                 //不使用余额
                // Without the balance, the whole total is due and the channel is 1 or 2 depending
                // on the payment choice.
                mImgUseBalance.setBackgroundDrawable(getResources().getDrawable(R.drawable.login_register_icon_select_n));
                String strNeedPay = "支付金额：" + Utils.formatBigDecimal(mTotalFee) + "元";
                mNeedPay = mTotalFee;
                mLinearLayoutNeedPay.setVisibility(View.VISIBLE);
                mTextViewNeedPay.setText(Utils.highLightSubStr(strNeedPay, -813056, 5, strNeedPay.length()));

                if (isUseAlipay) {
                    mIntChannel = 1;
                } else {
                    mIntChannel = 2;
                }
            }
        }
        // Enabled on every path, including order types that match neither branch.
        mNextStep.setEnabled(true);
    }

    /**
     * write the pay result to backend
     *
     * @param out_trade_no     out_trade_no
     * @param strEncryptStatus pay result status
     * @param total_fee        total_fee
     * @param encrypt          1 if the status is encoded, else 0
     */
    private void writePayResult(String out_trade_no, final String strEncryptStatus, String total_fee, int encrypt) {
        // Reports the SDK status to the server, and the screen reacts only to a reply that passes
        // ResultVerify. The status parameter is final so the callback can compare it with the
        // field mHandler set just before; a match counts as success, which tracks the event, posts
        // PAY_SUCCESS and closes.
        AccountHttp.mstOrderResult(out_trade_no, strEncryptStatus, total_fee, encrypt, new H.CallBack() {
            @Override
            public void onResult(boolean success, String statusCode, String content) {
                SimpleMapper result = ResultVerify.jsonVerifyNoData(mContext, success,
                        statusCode, content, SimpleMapper.class,
                        R.string.set_pay_result);
                if (result != null) {
                    if (TextUtils.equals(strEncryptStatus, PaymentCenterActivity.this.strEncryptStatus)) {
                        AnalyticsEvents.trackPaySuccess(PaymentCenterActivity.this);
                        ToastHelper.show(PaymentCenterActivity.this, "支付成功");
                        EventBus.getDefault().post(0, "PAY_SUCCESS");
                        finish();
                    } else if (TextUtils.equals(strEncryptStatus, "8000")) {  //支付处理中
                        ToastHelper.show(PaymentCenterActivity.this, "支付确认中");
                    } else {
                        AnalyticsEvents.trackPayFailed(PaymentCenterActivity.this);
                        ToastHelper.show(PaymentCenterActivity.this, "你还可以在我的订单中继续完成支付");
                    }
                }
            }
        });
    }

    /**
     * 没有支付成功时显示支付提示对话框
     */
    private void showNoticeDialog() {
        // The dialog is built once and reused for every back key, back button and right-text tap.
        if (mPromptDialog == null) {
            mPromptDialog = new PromptDialog(this, "温馨提示", "当前支付尚未完成,是否终止支付？", "确定", "取消", new PromptDialog.ClickCallBack() {
                @Override
                public void success() {
                    // Confirm closes the screen and posts PAY_CANCEL, so subscribers to that tag
                    // learn the payment was dropped; cancel only dismisses the dialog.
                    AnalyticsEvents.trackPayCenterClosePaySure(PaymentCenterActivity.this);
                    mPromptDialog.dismiss();
                    ToastHelper.show(PaymentCenterActivity.this, "你还可以在我的订单中继续完成支付");
                    finish();
                    EventBus.getDefault().post(0, "PAY_CANCEL");
                }

                @Override
                public void cancel() {
                    AnalyticsEvents.trackPayCenterClosePayCancel(PaymentCenterActivity.this);
                    mPromptDialog.dismiss();
                }
            });
        }
        mPromptDialog.show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key skips super, so the default back handling does not run here; leaving
        // happens only through the dialog's confirm.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showNoticeDialog();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
