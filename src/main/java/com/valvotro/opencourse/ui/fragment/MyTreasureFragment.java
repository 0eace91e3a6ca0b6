/*
 * Shows the current user's balance and links to related screens. When the view is created it asks
 * AccountHttp for the balance of the current user ID, and the callback writes "¥" plus the
 * returned amount into the balance text. Clicking the picture opens the sign-in screen in a
 * generic host activity. The xUtils-bound click handler routes the back, record, recharge and
 * payment-question views. The callback rereads getActivity() and drops any response that arrives
 * after the fragment has lost its activity.
 */
package com.valvotro.opencourse.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.syverex.la.framework.analytics.AnalyticsEvents;
import com.syverex.la.framework.toast.ToastUtil;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.account.AccountManager;
import com.valvotro.opencourse.entity.KIconEntity;
import com.valvotro.opencourse.entity.KIconResponseJsonMapper;
import com.valvotro.opencourse.http.AccountHttp;
import com.valvotro.opencourse.http.H;
import com.valvotro.opencourse.jackson.ResultVerify;
import com.valvotro.opencourse.ui.activity.CustomTitleActivity;
import com.valvotro.opencourse.ui.activity.UniversalActivity;
import com.syverex.la.h5.WebviewActivity;

public class MyTreasureFragment extends NoCrashFragment {

    /**
     * Filled by xUtils view injection from the fragment layout, and it must already be set when
     * kklViewCreate attaches its click listener.
     */
    @ViewInject(R.id.pic)
    private ImageView mPic;

    @ViewInject(R.id.tv_account_left_treasure_num)  //K币余额
    private TextView mTextTreasure;

    @Override
    public View kklCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_my_treasure, container, false);
    }

    @Override
    public void kklViewCreate(View kklContentView, @Nullable Bundle savedInstanceState) {
        // The picture logs the same balance analytics event as the record button, then opens
        // SignInFragment inside UniversalActivity with the sign_in string as its title.
        mPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsEvents.trackMytresureBalance(getActivity());

                UniversalActivity.open(getActivity(), getString(R.string.sign_in), SignInFragment.class.getName());
            }
        });
        // The balance is fetched again on every view creation with no cached value, so the text
        // keeps its layout default until the response arrives.
        getLeftIcon();
    }

    @OnClick({R.id.back, R.id.tv_right, R.id.bt_recharge, R.id.tv_common_question})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                // getActivity() returns null once the fragment is detached, so finish is skipped
                // rather than throwing.
                if (getActivity() != null) {
                    getActivity().finish();
                }
                break;
            case R.id.tv_right://icon记录
                AnalyticsEvents.trackMytresureBalance(getActivity());

                CustomTitleActivity.open(getActivity(), "", LeftTreasureListFragment.class.getName());
                break;
            case R.id.bt_recharge://充值
                AnalyticsEvents.trackMytresureRecharge(getActivity());

                // Recharge only logs the event and shows a toast, and no payment screen is
                // started.
                ToastUtil.show(getActivity(), "暂未开发敬请期待");
                break;
            case R.id.tv_common_question:
                // Opens a bundled asset page in the web view; the URL and title also go in as
                // plain "url" and "title" extras, alongside "type" set to 1.
                Intent mintent = WebviewActivity.builderForUrlWithTitle("file:///android_asset/kaikelaPayQuestion.html", "支付常见问题").buildIntent();
                mintent.putExtra("url", "file:///android_asset/kaikelaPayQuestion.html");
                mintent.putExtra("type", 1);
                mintent.putExtra("title", "支付常见问题");
                startActivity(mintent);
                break;
        }
    }

    private void getLeftIcon() {
        AccountHttp.mstGetKIcon(AccountManager.getUserId(getActivity()), new H.CallBack() {
            @Override
            public void onResult(boolean success, String bodyStr, String errorMsg) {
                // The activity is read once into a local, so the null check and the verify call
                // use the same reference.
                FragmentActivity activity = getActivity();
                if (activity != null) {
                    // A null result ends the callback without touching the view;
                    // str_get_balance_failure is handed in as the failure message resource.
                    KIconResponseJsonMapper mKIconResponse = ResultVerify.jsonVerify(activity, success, bodyStr, errorMsg, KIconResponseJsonMapper.class, R.string.str_get_balance_failure);
                    if (mKIconResponse == null) {
                        return;
                    }
                    KIconEntity data = mKIconResponse.getData();
                    if (data != null) {
                        // The amount is appended in its default string form with no number
                        // formatting, so an amount of 12.5 shows as "¥12.5".
                        mTextTreasure.setText("¥" + data.amount);
                    }
                }
            }
        });
    }
}
