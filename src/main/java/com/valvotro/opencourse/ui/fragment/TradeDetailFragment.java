package com.valvotro.opencourse.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.utils.Utils;

/**
 * Shows one balance record built only from fragment arguments (orderNo, createDate, balance,
 * amountType, amount), so it must be created with arguments set.
 */
public class TradeDetailFragment extends NoCrashFragment {



    @ViewInject(R.id.tv_left_treasure)
    private TextView mTextViewLeftTreasure;
    @ViewInject(R.id.tv_trade_num)
    private TextView mTextViewTradeNum;
    @ViewInject(R.id.tv_trade_time)
    private TextView mTextViewTradeTime;
    @ViewInject(R.id.tv_trade_no)
    private TextView mTextViewTradeNo;
    @ViewInject(R.id.tv_type)
    private TextView mTextViewType;
    @ViewInject(R.id.tv_trade_type)
    private TextView mTextViewTradeType;

    @Override
    public View kklCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_treasure_detail,container,false);
    }

    @Override
    public void kklViewCreate(View view, @Nullable Bundle savedInstanceState) {

        // A missing or empty order number hides the row instead of showing a bare label.
        String orderNo = getArguments().getString("orderNo");
        if(orderNo != null && !orderNo.equals("")){
            mTextViewTradeNo.setText("交易单号:" + orderNo);
        }else{
            mTextViewTradeNo.setVisibility(View.GONE);
        }
        mTextViewTradeTime.setText("交易时间:" + getArguments().getString("createDate"));
        String balanceRecords = "余额：" + getArguments().getString("balance");
        // The highlight starts at index 3, just after the three characters of "余额：", so only the
        // value is coloured; "余额：120" highlights "120".
        mTextViewLeftTreasure.setText(Utils.highLightSubStr(balanceRecords,0xFF8AC01B,3,balanceRecords.length()));
        // Bundle.getInt returns 0 when the key is absent, which shows as a recharge with a "+"
        // amount.
        int amountType = getArguments().getInt("amountType");
        mTextViewType.setText(getTradeDes(amountType));
        // Keep these codes in step with getTradeDes. Codes 0–5 and 30 are income, 10–13 are
        // spending, and any other code leaves both amount views as laid out.
        if(amountType==0||amountType == 1 || amountType==2|| amountType == 3||amountType==4||amountType == 5 || amountType == 30){
            //收入类型
            mTextViewTradeType.setText("收入金额：");
            mTextViewTradeNum.setTextColor(0xFF8AC81B);
            mTextViewTradeNum.setText("+"+getArguments().getString("amount"));
        }else if(amountType==10 || amountType==11 || amountType==12 || amountType==13){
            mTextViewTradeType.setText("支出金额：");
            mTextViewTradeNum.setTextColor(0xFFF39800);
            mTextViewTradeNum.setText("-"+getArguments().getString("amount"));
        }

    }




    @OnClick({ R.id.back })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                // getActivity() is null once the fragment is detached.
                if (getActivity() != null) {
                    getActivity().finish();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Maps amountType to its label. Unlisted codes get the "unknown source" label.
     */
    private String getTradeDes(int amountType){
        if(amountType==0){
            return "类型：充值";
        }else if(amountType==1){
            return "类型：邀请注册奖励";
        }else if(amountType==2){
            return "类型：注册成功奖励";
        }else if(amountType==3){
            return "类型：促销奖励";
        }else if(amountType==4){
            return "类型：管理后台发放奖励";
        }else if(amountType==5){
            return "类型：手机绑定奖励";
        }else if(amountType==10){
            return "类型：购买课程";
        }else if(amountType==11){
            return "类型：支付失败，返回K币";
        }else if(amountType==12){
            return "类型：取消订单，返回K币";
        }else if(amountType==13){
            return "类型：心理FM打赏";
        }else if(amountType==30){
            return "类型：直播答题奖励";
        }else{
            return "类型：不明来源";
        }
    }
}
