/*
 * Shows one account balance transaction, read wholly from the fragment arguments "orderNo",
 * "createDate", "balance", "amountType" and "amount". Type codes 0 to 5 are shown as income with a
 * plus sign and 10 to 12 as spending with a minus sign. The back button, or a "LOGIN_OUT" event on
 * EventBus, closes the host activity.
 */
package com.valvotro.opencourse.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.utils.Utils;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class TradeDeatilFragment extends BaseFragment {


    @ViewInject(R.id.tv_trade_no)
    TextView mTextViewTradeNo;
    @ViewInject(R.id.tv_trade_time)
    TextView mTextViewTradeTime;
    @ViewInject(R.id.tv_trade_type)
    TextView mTextViewTradeType;
    @ViewInject(R.id.tv_left_treasure)
    TextView mTextViewLefttreasure;
    @ViewInject(R.id.tv_type)
    TextView mTextViewType;
    @ViewInject(R.id.tv_trade_num)
    TextView mTextViewTradeNum;

    @Override
    public void onResume() {
        super.onResume();
        Utils.analyPageResume(TradeDeatilFragment.class.getSimpleName());
    }
    @Override
    public void onPause() {
        super.onPause();
        Utils.analyPagePause(TradeDeatilFragment.class.getSimpleName());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_treasure_detail, container,false);
        ViewUtils.inject(this, view);

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getArguments() is read without a null check, so the fragment must be created with an
        // arguments bundle.
        String strOrderNo=getArguments().getString("orderNo");
        // A null or empty order number hides the row instead of showing a bare label.
        if(strOrderNo!=null && !strOrderNo.equals("")){
            mTextViewTradeNo.setText("交易单号:" + strOrderNo);
        }
        else {
            mTextViewTradeNo.setVisibility(View.GONE);
        }
        mTextViewTradeTime.setText("交易时间:"+getArguments().getString("createDate"));
        String strBalance="余额：" +getArguments().getString("balance");
        // The range starts at 3, just past the three-character label, so only the value is
        // highlighted. Example: balance "12.5" gives a seven-character string and the range 3 to
        // 7.
        mTextViewLefttreasure.setText(Utils.highLightSubStr(strBalance, 0xff8ac01b, 3, strBalance.length()));
        // A missing key reads as 0, so it shows as a top-up income.
        int tradeType= getArguments().getInt("amountType");
        mTextViewType.setText(getTradeDes(tradeType));
        // Income codes are colored green and prefixed with "+".
        if(tradeType==0||tradeType==1||tradeType==2||tradeType==3||tradeType==4||tradeType==5) {
            mTextViewTradeType.setText("收入金额：");
            mTextViewTradeNum.setTextColor(0xff8ac81b);
            mTextViewTradeNum.setText("+"+getArguments().getString("amount"));
        }
        else if(tradeType==10||tradeType==11||tradeType==12){
            mTextViewTradeType.setText("支出金额：");
            mTextViewTradeNum.setTextColor(0xfff39800);
            mTextViewTradeNum.setText("-" + getArguments().getString("amount"));
        }
    }

    @OnClick(R.id.back)
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.back:
                if (getActivity() != null) {
                    getActivity().finish();
                }
                break;
        }

    }
    /**
     * Maps each known code to a fixed label; unknown codes return an empty string, so the type
     * line shows blank.
     */
    private String getTradeDes(int type){
        String strDes="";
        if(type==0)
            strDes="类型：充值";
        else if(type==1)
            strDes="类型：邀请注册奖励";
        else if(type==2)
            strDes="类型：注册成功奖励";
        else if(type==3)
            strDes="类型：促销奖励";
        else if(type==4)
            strDes="类型：管理后台发放奖励";
        else if(type==5)
            strDes="类型：手机绑定奖励";
        else if(type==10)
            strDes="类型：购买课程";
        else if(type==11)
            strDes="类型：支付失败，返回K币";
        else if(type==12)
            strDes="类型：取消订单，返回K币";
        return strDes;
    }

    /**
     * Posted on logout, so this detail screen closes along with the rest of the signed-in screens;
     * the null check covers a fragment that is no longer attached.
     */
    @Subscriber(tag = "LOGIN_OUT")
    public void loingOut(Integer code) {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }
}
