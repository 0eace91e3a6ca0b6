/*
 * Shows the monthly sign-in screen: a sign-in button, the count of signed days, a node progress
 * bar with two label rows (reward days and gem amounts) placed on a 30-day scale, and an optional
 * daily-training counter. When the view is created it asks the injected sign-in presenter for the
 * month's record and, when recording is supported, asks the training presenter for the train days.
 * The presenters answer through showMonthlySignInRecord, showSignInResult, showHasSigned and
 * showTrainDay. Both record callbacks rebuild the shared label, position and reward-day lists from
 * the reward rules, then push them into the bar and both label rows. A pre-draw listener keeps the
 * width of the day-label row, and that width turns reward days into pixel offsets.
 */
package com.valvotro.opencourse.ui.fragment;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;
import android.widget.Toast;

import com.syverex.la.english.DailySentenceActivity;
import com.syverex.la.english.EnglishTrainCounterContract;
import com.syverex.la.framework.analytics.AnalyticsEvents;
import com.syverex.la.framework.ui.ScreenUtil;
import com.syverex.la.framework.toast.ToastUtil;
import com.syverex.la.english.util.RecordPlayHelper;
import com.syverex.la.h5.WebviewActivity;
import com.syverex.la.signin.SignInContract;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.entity.RewardRuleList;
import com.valvotro.opencourse.entity.SignInInformation;
import com.valvotro.opencourse.ui.activity.BaseActivity;
import com.valvotro.opencourse.ui.widget.NodeProgressBar;
import com.valvotro.opencourse.ui.widget.SignString;
import com.valvotro.opencourse.ui.widget.SignedTextView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.simple.eventbus.EventBus;

/**
 * 签到模块碎片
 *
 */

public class SignInFragment extends NoCrashFragment implements EnglishTrainCounterContract.View2, SignInContract.SignInViewContract {

    /**
     * Both presenters are set by SignInFragment_MembersInjector, which assigns these fields
     * directly, so they are package-visible rather than private.
     */
    @Inject
    EnglishTrainCounterContract.Presenter englishTrainCounterPresenter;
    @Inject
    SignInContract.SignInPresenterContract mSignInPresenter;

    /**
     * Row of day labels above the progress bar; its measured width is the scale for every label x
     * offset.
     */
    @ViewInject(R.id.signDayView)
    private SignedTextView mSignDay1;
    /**
     * Row of gem amounts; clicks on it open the daily sentence screen through onclickTrainView.
     */
    @ViewInject(R.id.SignKBView)
    private SignedTextView mSignDay2;
    @ViewInject(R.id.my_progress)
    private NodeProgressBar mNodeProgressBar;
    @ViewInject(R.id.sign_day)
    private TextView mSignDayTextView;
    @ViewInject(R.id.sign_need_day)
    private TextView mSignNeedDayTextView;//签到需要的天数
    @ViewInject(R.id.sign_in_button)
    private TextView mSignInButton;//签到按钮
    /**
     * Holds the training counter; shown only when RecordPlayHelper reports support.
     */
    @ViewInject(R.id.everyDayView)
    View everyDayView;
    @ViewInject(R.id.trainDayTv)
    private TextView trainDayTv;

    @ViewInject(R.id.trainDayView)
    private View trainDayView;
    /**
     * Signed days parsed from the latest record; a reward day at or below it counts as reached
     * when signed_index is computed.
     */
    private int mCurProgress = 0;
    /**
     * 天数进度
     */
    private List<SignString> mSignedTextDayList = new ArrayList<>();
    /**
     * 宝石数量
     */
    private List<SignString> mSignedTextKBList = new ArrayList<>();
    /**
     * 连续签到借给条的x坐标
     */
    private List<Float> mXposition = new ArrayList<>();
    /**
     * 连续签到奖励的天数
     */
    private List<String> mRewardDayList = new ArrayList<>();
    /**
     * Signed days kept as the raw string and compared by string equality with the reward-day
     * strings to find whether today falls on a reward node.
     */
    private String mNowDay;//当前天
    /**
     * Count of rules whose day is at or below mCurProgress, minus one, so it is -1 when no node is
     * reached.
     */
    private int signed_index = -1;
    private int signNumber;
    private int mProgress = 0;
    /**
     * Measured width of mSignDay1 in pixels, refreshed before every draw; it stays 0 until the
     * first pre-draw pass, so offsets computed before then are 0.
     */
    private int hvlWidth;
    private String mCanGetCoins = "0"; //下产宝石餐数
    /**
     * Fixed 30-day scale for node positions and the progress percentage, whatever the real month
     * length.
     */
    private int MONTH_HAS_DAYS = 30;

    /**
     * 签到按钮的配置
     */
    private void mSignInButtonInformation() {
        // Gives the button its already-signed look: grey text, the signed background and an icon
        // on the left. Used when a record says today is signed and after a sign-in succeeds.
        mSignInButton.setText(getResources().getString(R.string.today_have_sign_in));
        mSignInButton.setTextColor(getResources().getColor(R.color.color_999999));
        mSignInButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.common_bth_7_s));

        Drawable drawable = getResources().getDrawable(R.drawable.zuixiaoyuan_qiandao_icon_sign_s);
        // setCompoundDrawables draws nothing without bounds, so the icon first gets bounds at its
        // minimum size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mSignInButton.setCompoundDrawables(drawable, null, null, null);
        // The 23dp left padding is converted to pixels for the screen density.
        mSignInButton.setPadding(ScreenUtil.dipToPx(mContext, 23.0F), 0, 0, 0);
    }

    /**
     * @param days1 累计签到满days天
     * @param coins 的宝石
     * @return String 返回文本
     */
    private String getGainPress(String days1, String coins) {
        // Builds the cumulative reward line: days1 "7" and coins "20" give 累计签到满7天，获得20宝石. A null
        // coins leaves the amount empty.
        StringBuilder buffer = new StringBuilder();
        buffer.append("累计签到满");
        buffer.append(days1);
        buffer.append("天，获得");
        buffer.append(coins == null ? "" : coins);
        buffer.append("宝石");
        return buffer.toString();
    }

    private void changEmSignDayTextViewColor() {
        // Returns early when detached, because the prefix length is read through the activity.
        if (getActivity() == null) {
            return;
        }
        SpannableStringBuilder signDayBuilder = new SpannableStringBuilder(mSignDayTextView.getText().toString());
        // Colours the text from the end of the sign_day prefix to the end. With text from
        // getSignedDaysText, such as the prefix plus " 12天", the span covers " 12天".
        signDayBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_ff9600)), getActivity().getString(R.string.sign_day).length(), mSignDayTextView.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        mSignDayTextView.setText(signDayBuilder);
    }

    private void signIn() {
        // The selected state copies isSignToday, which updateSignInState sets, so the presenter
        // receives whether today is already marked signed.
        mSignInPresenter.signIn(mSignInButton.isSelected());
    }


    @Override
    public View kklCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.sign_in_fragment, container, false);
    }

    @Override
    protected boolean supportDagger() {
        return true;
    }

    @Override
    public void kklViewCreate(View view, @Nullable Bundle savedInstanceState) {
        // Gives the gem row its small gem icon before any labels are set.
        mSignDay2.setGemBitmap(BitmapFactory.decodeResource(mContext.getResources(), R.drawable.ic_gem_small));

        //签到按钮的点击事件，开始签到
        mSignInButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                signIn();
            }
        });

        //签到说明
        ((BaseActivity) getActivity()).setSignInIllustrationHandle(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsEvents.trackSignExplainClick(getActivity());
                WebviewActivity.builderForUrlWithTitle("file:///android_asset/sign_in_illustration.html", "每日签到说明").start(getActivity());
            }
        });

        //获取动态签到view的宽度,这个宽度是除去boder和paddin的值
        mSignDay1.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // The listener stays registered and rewrites hvlWidth before every frame;
                // returning true lets each draw go ahead.
                hvlWidth = mSignDay1.getMeasuredWidth();
                return true;
            }
        });
        // The train days are loaded and the row shown only when recording is supported; otherwise
        // the row is removed from layout.
        if (RecordPlayHelper.isSupported()) {
            englishTrainCounterPresenter.loadTrainDays();
            everyDayView.setVisibility(View.VISIBLE);
        } else {
            everyDayView.setVisibility(View.GONE);
        }
        // The record comes back later through showMonthlySignInRecord.
        mSignInPresenter.loadSignInRecord();
    }

    @Override
    public void showTrainDay(int day) {
        if (trainDayView != null) {
            trainDayView.setVisibility(View.VISIBLE);
        }
        if (trainDayTv != null) {
            trainDayTv.setText(String.valueOf(day));
        }
    }

    @Override
    public void showMonthlySignInRecord(SignInInformation signInInformation) {
        // Sets the button state first, then fills the remaining-days hint, the signed-day text and
        // the reward timeline from the same record.
        updateSignInState(signInInformation);

        // The hint needs both values. nextRewardCoin is parsed as an int, so a non-numeric value
        // throws NumberFormatException.
        if (signInInformation.surplusPrizeDays != null && signInInformation.nextRewardCoin != null) {
            int nextRewardCoin = Integer.parseInt(signInInformation.nextRewardCoin);
            mSignNeedDayTextView.setText(getResources().getString(R.string.sign_need_day, signInInformation.surplusPrizeDays, String.valueOf(nextRewardCoin)));
            mCanGetCoins = signInInformation.nextRewardCoin;
        }

        // Without a rule list none of the following runs, and the timeline keeps what the previous
        // record drew.
        if (signInInformation.rewardRuleList != null) {
            signNumber = signInInformation.rewardRuleList.size();
            // signDays must be a decimal integer string. It sets mCurProgress, which marks reached
            // nodes, and mProgress, which fills the bar.
            if (signInInformation.signDays != null) {
                mSignDayTextView.setText(getSignedDaysText(signInInformation));
                mCurProgress = Integer.parseInt(signInInformation.signDays);
                changEmSignDayTextViewColor();
                mProgress = Integer.parseInt(signInInformation.signDays);
                //记录当前签到天数
                mNowDay = signInInformation.signDays;
            }
            //签到有奖励的时候
            mSignedTextDayList.clear();
            // All shared lists and signed_index are reset, so the lists stay index-aligned with
            // this record's rules only.
            mSignedTextKBList.clear();
            signed_index = -1;
            mXposition.clear();
            mRewardDayList.clear();
            for (RewardRuleList Li : signInInformation.rewardRuleList) {
                // A rule whose day or coin is not above zero ends the method at once. The lists
                // stay partly filled and the bar and label rows are not updated for this record.
                if (Integer.parseInt(Li.day) > 0 && Integer.parseInt(Li.coin) > 0) { //排除小于等于0天数宝石
                    SignString signString = new SignString();
                    if (Integer.parseInt(Li.day) > 0 && Integer.parseInt(Li.coin) > 0) {
                        signString.text = getRewardTimelinePoint(Li);
                        // With rules 7, 15 and 30 and 12 signed days, only the 7-day rule counts,
                        // giving signed_index 0.
                        if (Integer.parseInt(Li.day) <= mCurProgress) {
                            signed_index++;
                        }
                        mRewardDayList.add(Li.day);
                        // Multiplies before dividing to keep integer precision: day 7 on a 300px
                        // row gives 7*300/30 = 70px.
                        signString.x = (Integer.parseInt(Li.day) * hvlWidth / MONTH_HAS_DAYS);
                        // Float fraction of the 30-day scale for the bar node, for example 7/30 ≈
                        // 0.233.
                        float x = ((float) Integer.parseInt(Li.day)) / MONTH_HAS_DAYS;
                        mXposition.add(x);
                        mSignedTextDayList.add(signString);

                        SignString KBSignedtext = new SignString();
                        // The gem label takes the same x as its day label, so both rows line up
                        // over the node.
                        KBSignedtext.text = String.format(mContext.getString(R.string.mysignin_formatter_gems_count), Li.coin);
                        KBSignedtext.x = (Integer.parseInt(Li.day) * hvlWidth / MONTH_HAS_DAYS);
                        mSignedTextKBList.add(KBSignedtext);
                    } else {
                        //在这里对当天名标记处理，返空处理
                        return;
                    }
                } else {
                    //在这里对当天名标记处理，返空处理
                    return;
                }
            }
            mNodeProgressBar.setXList(mXposition);//传点的x坐标回进度条
            mNodeProgressBar.show();
            // Integer percentage of the 30-day scale: 12 signed days gives 12*100/30 = 40.
            mNodeProgressBar.setProgressOnly(mProgress * 100 / MONTH_HAS_DAYS);
            mNodeProgressBar.setIndex(signed_index);

            mNodeProgressBar.invalidate();

            // Both label rows take the bar's signed_index, so all three mark the same reached
            // nodes.
            mSignDay1.setIndex(signed_index);
            mSignDay1.setTextList(mSignedTextDayList);
            mSignDay1.setTextColor(getResources().getColor(R.color.color_333333));

            mSignDay2.setIndex(signed_index);
            mSignDay2.setTextList(mSignedTextKBList);
            mSignDay2.setTextColor(getResources().getColor(R.color.color_4a90e2));

            mSignDay1.invalidate();
            mSignDay2.invalidate();


            //这里是签到奖励完后取小签到点
            // 比如签到7，15，30的签到点
            int index = 0;
            for (String Li : mRewardDayList) {
                // The month-end text replaces the hint only when today's signed days equal the
                // last reward day in list order. index follows mRewardDayList, which lines up with
                // mSignedTextDayList.
                if (Li.equals(mNowDay) && index == mRewardDayList.size() - 1) {
                    mSignNeedDayTextView.setText(getOnMonthEndRewardText(mSignedTextDayList.get(index).text, signInInformation.totalReward));
                }
                index++;
            }
        }
    }

    @NonNull
    private String getRewardTimelinePoint(RewardRuleList Li) {
        // Day "7" gives 7天.
        return Li.day + "天";
    }

    @NonNull
    private String getSignedDaysText(SignInInformation signInInformation) {
        // Puts the prefix first, then a space, the count and 天; changEmSignDayTextViewColor
        // depends on the prefix coming first.
        return mContext.getString(R.string.sign_day) + " " + signInInformation.signDays + "天";
    }

    @Override
    public void showSignInResult(boolean success, SignInInformation signInInformation) {
        // A failed sign-in changes nothing on screen.
        if (!success) {
            return;
        }

        updateSignInState(signInInformation);

        AnalyticsEvents.trackMostCampusSignSuccess(getActivity());
        //下次签到才可获得宝石
        if (signInInformation.nextRewardCoin != null) {
            int nextRewardCoin = Integer.parseInt(signInInformation.nextRewardCoin);
            mSignNeedDayTextView.setText(getResources().getString(R.string.sign_need_day, signInInformation.surplusPrizeDays, "" + nextRewardCoin));
        }
        if (signInInformation.rewardRuleList != null) {
            signNumber = signInInformation.rewardRuleList.size();
            if (signInInformation.signDays != null) {
                mSignDayTextView.setText(getSignedDaysText(signInInformation));
                mCurProgress = Integer.parseInt(signInInformation.signDays);
                changEmSignDayTextViewColor();
                mProgress = Integer.parseInt(signInInformation.signDays);
                //记录当前签到天数
                mNowDay = signInInformation.signDays;
            }
            //签到有奖励的时候
            mSignedTextDayList.clear();

            mSignedTextKBList.clear();
            signed_index = -1;
            mXposition.clear();
            mRewardDayList.clear();
            // Unlike showMonthlySignInRecord, this loop does not filter rules, so every rule
            // becomes a node. Each day must still parse as an integer.
            for (RewardRuleList Li : signInInformation.rewardRuleList) {
                SignString signString = new SignString();
                signString.text = getRewardTimelinePoint(Li);
                if (Integer.parseInt(Li.day) <= mCurProgress) {
                    signed_index++;
                }
                mRewardDayList.add(Li.day);
                signString.x = (Integer.parseInt(Li.day) * hvlWidth / MONTH_HAS_DAYS);
                float x = ((float) Integer.parseInt(Li.day)) / MONTH_HAS_DAYS;
                mXposition.add(x);
                mSignedTextDayList.add(signString);

                SignString KBSignedtext = new SignString();
                KBSignedtext.text = String.format(mContext.getString(R.string.mysignin_formatter_gems_count), Li.coin);
                KBSignedtext.x = (Integer.parseInt(Li.day) * hvlWidth / MONTH_HAS_DAYS);
                mSignedTextKBList.add(KBSignedtext);
            }
            mNodeProgressBar.setXList(mXposition);//传点的x坐标回进度条
            mNodeProgressBar.show();
            mNodeProgressBar.setProgressOnly(mProgress * 100 / MONTH_HAS_DAYS);
            mNodeProgressBar.setIndex(signed_index);

            mNodeProgressBar.invalidate();

            mSignDay1.setIndex(signed_index);
            mSignDay1.setTextList(mSignedTextDayList);
            mSignDay1.setTextColor(getResources().getColor(R.color.color_333333));


            mSignDay2.setIndex(signed_index);
            mSignDay2.setTextList(mSignedTextKBList);
            mSignDay2.setTextColor(getResources().getColor(R.color.color_4a90e2));

            mSignDay1.invalidate();
            mSignDay2.invalidate();

            // Holds the cumulative reward line, filled only when today's signed days match a
            // reward day.
            String content = "";
            //这里是签到奖励完后取小签到点
            // 比如签到7，15，30的签到点
            int index = 0;
            for (String Li : mRewardDayList) {
                if (Li.equals(mNowDay)) {
                    content = getGainPress(signInInformation.signDays, signInInformation.cumulateRewardCoin);
                    if (index == mRewardDayList.size() - 1) {
                        mSignNeedDayTextView.setText(getOnMonthEndRewardText(mSignedTextDayList.get(index).text, signInInformation.totalReward));
                    }
                }
                index++;
            }

            // The toast shows only for a non-empty, non-zero gem amount. For example,
            // currentRewardCoin "5" on a reward day shows the win line with the cumulative line
            // below it.
            if (!TextUtils.isEmpty(signInInformation.currentRewardCoin) && !TextUtils.equals(signInInformation.currentRewardCoin, "0")) {
                String string = String.format(mContext.getString(R.string.signin_formatter_win_coins), signInInformation.currentRewardCoin);
                if (!TextUtils.isEmpty(content)) {
                    string += "\n" + content;
                }
                ToastUtil.show(mContext, string, Toast.LENGTH_SHORT);
            }

            // The signed look and the EventBus post (value 0, tag SIGN_ENTRANCE_SIGNPROCESS)
            // happen only when the result carries a rule list.
            mSignInButtonInformation();
            EventBus.getDefault().post(0, "SIGN_ENTRANCE_SIGNPROCESS");
        }

    }

    @Override
    public void showHasSigned() {
        ToastUtil.show(mContext, R.string.mysignin_error_has_signed, Toast.LENGTH_SHORT);
    }

    /**
     * A false flag clears only the selection; it does not restore the unsigned text, colour or
     * icon.
     */
    private void updateSignInState(SignInInformation signInInformation) {
        if (signInInformation.isSignToday) {
            mSignInButton.setSelected(true);
            mSignInButtonInformation();
        } else {
            mSignInButton.setSelected(false);
        }
    }

    @NonNull
    private String getOnMonthEndRewardText(String day, int totalReward) {
        // Fills the cheer string with the last node label, such as 30天, and the month's total
        // reward.
        return mContext.getString(R.string.signin_formatter_cheer_on_month_end, day, String.valueOf(totalReward));
    }

    @Override
    protected boolean needMoses() {
        return true;
    }

    @OnClick(R.id.SignKBView)
    public void onclickTrainView(View v) {
        // Opens the daily sentence screen when the gem row is clicked.
        Intent intent = new Intent(getActivity(), DailySentenceActivity.class);
        startActivity(intent);
    }

}
