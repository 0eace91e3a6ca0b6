/*
 * Payment screen for one order. It shows the commodity name, order number and amount, lets the
 * user pick between two payment rows and a balance row, and passes each choice to the injected
 * presenter. The presenter reports back through the View2 methods, which toggle the balance and
 * need-pay rows, enable the next-step button, and finish the activity on success. Leaving by the
 * back key, the back view or the right title view always goes through one confirmation dialog.
 */
package com.syverex.la.mix;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syverex.la.MstNewBaseViewActivity;
import com.syverex.la.framework.analytics.AnalyticsEvents;
import com.syverex.la.framework.toast.ToastUtil;
import com.syverex.la.h5.WebviewActivity;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.ui.widget.PromptDialog;

import javax.inject.Inject;

import org.simple.eventbus.EventBus;

public class PaymentCenterActivity extends MstNewBaseViewActivity implements PaymentCenterContract.View2 {
    @Inject
    PaymentCenterContract.Presenter presenter;
    @BindView(R.id.commodity_name)
    TextView mCommodityName;
    @BindView(R.id.pay_money)
    TextView mPayMoney;
    @BindView(R.id.order_number)
    TextView mOrderNumber;
    @BindView(R.id.img_zhifubao)
    ImageView mImgAlipay;
    @BindView(R.id.img_bank_card)
    ImageView mImgBankCard;
    @BindView(R.id.next_step)
    Button mNextStep;
    @BindView(R.id.bank_card)
    RelativeLayout mBankCard;
    @BindView(R.id.zhifubao)
    RelativeLayout mAlipay;
    @BindView(R.id.use_banlance_pic)
    ImageView mImgUseBalance;
    @BindView(R.id.use_banlance)
    TextView mTextViewUseBalance;
    @BindView(R.id.ll_user_banlance)
    LinearLayout mLinearLayoutUserBalance;
    @BindView(R.id.emptyView)
    View mEmptyView;
    @BindView(R.id.ll_need_pay)
    LinearLayout mLinearLayoutNeedPay;
    @BindView(R.id.need_pay)
    TextView mTextViewNeedPay;

    private PromptDialog promptDialog;

    /**
     * Bound to four ids by the view binding class: pay_back and tv_right open the cancel dialog,
     * next_step calls presenter.onRetry, and tv_common_question opens a bundled asset page in
     * WebviewActivity.
     */
    @OnClick({R.id.next_step, R.id.pay_back,R.id.tv_right,R.id.tv_common_question})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.pay_back:
            case R.id.tv_right:
                showCancelDialog();
                return;
            case R.id.next_step:
                presenter.onRetry();
                return;
            case R.id.tv_common_question:
                WebviewActivity.builderForUrlWithTitle("file:///android_asset/kaikelaPayQuestion.html","支付常见问题").start(PaymentCenterActivity.this);
                return;
            default:
                return;
        }
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.payment_center;
    }

    @Override
    public void bindView(View view) {
        super.bindView(view);
        // parseIntent runs before any listener is attached, so the presenter has the launch intent
        // before the first click can reach it.
        presenter.parseIntent(getIntent());

        mBankCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each row swaps the check icons here before calling setRefreshing.
                mImgBankCard.setBackgroundResource(R.drawable.common_icon_choose_s);
                mImgAlipay.setBackgroundResource(R.drawable.common_icon_choose_n);
                presenter.setRefreshing(false);
            }
        });

        mAlipay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mImgAlipay.setBackgroundResource(R.drawable.common_icon_choose_s);
                mImgBankCard.setBackgroundResource(R.drawable.common_icon_choose_n);
                presenter.setRefreshing(true);
            }
        });

        // Tapping the balance row calls onAttach and then loadData on the presenter, in that
        // order.
        mLinearLayoutUserBalance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onAttach();
                presenter.loadData();
            }
        });

        // Next step starts disabled and becomes clickable only when the presenter calls
        // setLoading(true).
        mNextStep.setEnabled(false);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void showDialog(CharSequence commodityName, CharSequence paymentOrderNo, CharSequence payMoney) {
        mCommodityName.setText(commodityName);
        mOrderNumber.setText(paymentOrderNo);
        mPayMoney.setText(payMoney);
    }

    @Override
    public void showMessage(String message) {
        ToastUtil.show(this, message);
    }

    @Override
    public void showMessageRes(int visibility) {
        // The int goes straight to setVisibility on the balance row, so it must be a View
        // visibility constant such as View.GONE.
        mLinearLayoutUserBalance.setVisibility(visibility);
    }

    @Override
    public void showTitle(CharSequence title) {
        mTextViewUseBalance.setText(title);
    }

    @Override
    public void setTitleRes(int visibility) {
        mLinearLayoutNeedPay.setVisibility(visibility);
    }

    @Override
    public void setSubtitle(CharSequence subTitle) {
        mTextViewNeedPay.setText(subTitle);
    }

    @Override
    public void setAboveIcon(Drawable imageResource) {
        mImgUseBalance.setBackgroundDrawable(imageResource);
    }

    @Override
    public void setLoading(boolean buttonEnable) {
        mNextStep.setEnabled(buttonEnable);
    }

    @Override
    public void hideContent() {
        // -1 equals Activity.RESULT_OK, so the caller receives a successful result with an empty
        // intent.
        setResult(-1, new Intent());
        finish();
    }

    @Override
    public void showContent() {
        // On success the order is: analytics event, toast, an EventBus post of 0 tagged
        // PAY_SUCCESS, and then hideContent sets the result and finishes.
        AnalyticsEvents.trackPaySuccess(this);
        ToastUtil.show(this, "支付成功");
        EventBus.getDefault().post(0, "PAY_SUCCESS");
        hideContent();
    }

    @Override
    public void onPayUnfinished() {
        AnalyticsEvents.trackPayFailed(this);
        ToastUtil.show(this, "你还可以在我的订单中继续完成支付");
    }

    /**
     * The dialog is created once and reused on later calls, and each callback dismisses it first.
     * Confirm tracks the event, shows the toast, finishes, and then posts 0 tagged PAY_CANCEL;
     * cancel only tracks the event and dismisses.
     */
    private void showCancelDialog() {
        if (promptDialog == null) {
            promptDialog = new PromptDialog(PaymentCenterActivity.this, "温馨提示", "当前支付尚未完成,是否终止支付？", "确定", "取消", new PromptDialog.ClickCallBack() {
                @Override
                public void success() {
                    AnalyticsEvents.trackPayCenterClosePaySure(PaymentCenterActivity.this);
                    promptDialog.dismiss();
                    ToastUtil.show(PaymentCenterActivity.this, "你还可以在我的订单中继续完成支付");
                    finish();
                    EventBus.getDefault().post(0, "PAY_CANCEL");
                }

                @Override
                public void cancel() {
                    AnalyticsEvents.trackPayCenterClosePayCancel(PaymentCenterActivity.this);
                    promptDialog.dismiss();
                }
            });
        }

        promptDialog.show();
    }

    // 按返回键判断
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is not passed to super.onKeyDown. The dialog is shown instead, so back
        // leaves the screen only through the dialog's confirm path.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showCancelDialog();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
