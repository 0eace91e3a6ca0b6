/*
 * Spoken-English training home screen that shows the learner's totals as counts and a percentage
 * ring, reloaded from the injected presenter on every resume. Its four entries open the challenge
 * record, the practice list, the real-exam papers and the daily sentence screen. A second
 * presenter loads the number of training days, but only when RecordPlayHelper reports support,
 * which also decides whether the daily sentence entry is shown. Pull-to-refresh reloads the same
 * totals, and dismissLoading stops its indicator.
 */
package com.syverex.la.english;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.syverex.la.MstNewBaseViewActivity;
import com.syverex.la.english.model.entity.EnglishTalkTrainingEntity;
import com.syverex.la.english.util.RecordPlayHelper;
import com.syverex.la.framework.ui.RefreshHelper;
import com.syverex.la.framework.view.widget.PercentAnimCircleProgressView;
import com.valvotro.opencourse.R;

import java.math.BigDecimal;

import javax.inject.Inject;

import la.syverex.ui.pullrefresh.IRefreshView;
import la.syverex.ui.pullrefresh.PullRefreshListener2;

@Route(path = "/training/englishTrain")
public class EnglishTalkTrainingActivity extends MstNewBaseViewActivity implements EnglishTalkTrainingContract.View2, EnglishTrainCounterContract.View2 {

    @Inject
    EnglishTalkTrainingContract.Presenter mPresenter;

    @BindView(R.id.ll_english_talk_training_to_challege)
    LinearLayout llEnglishTalkTrainingToChallege;//挑战记录
    @BindView(R.id.ll_english_talk_go_list)
    LinearLayout llEnglishTalkGoList;//口语练习列表
    @BindView(R.id.ll_english_talk_go_true)
    LinearLayout llEnglishTalkGoTrue;//口语真题

    @BindView(R.id.cpv_english_training_progress)
    PercentAnimCircleProgressView cpvEnglishTrainingProgress;//技能均分
    @BindView(R.id.tv_training_num)
    TextView tvTrainingNum;//训练次数
    @BindView(R.id.tv_answer_num)
    TextView tvAnswerNum;//答题总数
    @BindView(R.id.tv_correct_num)
    TextView tvCorrectNum;//正确个数

    @BindView(R.id.refreshView)
    IRefreshView refreshView;


    @BindView(R.id.trainDayView)View trainDayView;
    @BindView(R.id.trainDayTv)TextView trainDayTv;
    @BindView(R.id.everyDayView) View everyDayView;


    public static void start(Context context) {
        Intent intent = new Intent(context, EnglishTalkTrainingActivity.class);
        context.startActivity(intent);
    }

    @Inject
    EnglishTrainCounterContract.Presenter englishTrainCounterPresenter;


    @Override
    public void afterViewBind(View target, Bundle savedInstanceState) {

        // When unsupported, the daily entry is hidden and loadTrainDays is never called, so
        // showTrainDay is not reached from here.
        if(RecordPlayHelper.isSupported()) {
            everyDayView.setVisibility(View.VISIBLE);
            englishTrainCounterPresenter.loadTrainDays();
        }else{
            everyDayView.setVisibility(View.GONE);
        }

        refreshView.setRefreshListener(new PullRefreshListener2() {
            @Override
            public void onPullrefresh(IRefreshView iRefreshView) {
                mPresenter.loadData();
            }

            @Override
            public void onLoadMore(IRefreshView iRefreshView) {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading in onResume rather than afterViewBind refreshes the totals each time the screen
        // returns to the foreground, such as after a training screen closes, and the ring is reset
        // before the reloaded value arrives.
        mPresenter.loadData();

        cpvEnglishTrainingProgress.resetProgress();
    }

    @Override
    public void dismissLoading(boolean isSuccess) {
        super.dismissLoading(isSuccess);

        RefreshHelper.stopRefresh(refreshView,isSuccess);
    }

    @OnClick({R.id.ll_english_talk_training_to_challege, R.id.ll_english_talk_go_list, R.id.ll_english_talk_go_true,R.id.everyDayView})
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ll_english_talk_training_to_challege:
                EnglishChallengeRecordActivity.start(this);
                break;
            case R.id.ll_english_talk_go_list:
                EnglishTrainingListActivity.startActivity(mContext);
                break;
            case R.id.ll_english_talk_go_true:
                EnglishRealPracticeActivity.start(this);
                break;
            case R.id.everyDayView:
                startActivity(new Intent(this,DailySentenceActivity.class));
                break;
        }
    }

    @Override
    public void showTalkTraining(EnglishTalkTrainingEntity entity) {

        String challengeCountStr = entity.getChallengeCount();
        // An empty challenge count is shown as 0 rather than as blank text.
        tvTrainingNum.setText(TextUtils.isEmpty(challengeCountStr) ? "0" :challengeCountStr);
        tvAnswerNum.setText(entity.getQuestionCount());
        tvCorrectNum.setText(entity.getRightCount());

        double per = 0;
        String perStr = entity.getScoreRateAvg();
        // Worked example: a rate of "0.856" moves two places to 85.6, so the text reads 85.6 and
        // the ring gets 85 after the int cast truncates. "-1" shows "--" with the ring at 0, and
        // text that does not parse keeps its own string while the ring stays at 0.
        if ("-1".equals(perStr)){
            perStr = "--";
        }else {
            try {
                // BigDecimal shifts the decimal point exactly, so a value like 0.29 becomes 29
                // instead of the 28.999999999999996 that multiplying the double by 100 gives.
                per = BigDecimal.valueOf(Double.parseDouble(perStr)).movePointRight(2).doubleValue();
                perStr = String.valueOf(per);
            }catch (Exception ignored){
                per = 0;
            }
        }

        cpvEnglishTrainingProgress.setProgress((int) per);
        cpvEnglishTrainingProgress.setText(perStr);

        // The challenge record entry is hidden when the count is empty or zero, the same cases
        // that display 0 above.
        if(TextUtils.isEmpty(entity.getChallengeCount()) || Integer.valueOf(entity.getChallengeCount()) == 0){
            llEnglishTalkTrainingToChallege.setVisibility(View.GONE);
        }else{
            llEnglishTalkTrainingToChallege.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void showTrainDay(int day) {
        // The null checks guard against the fields having been cleared by unbind.
        if(trainDayView != null){
            trainDayView.setVisibility(View.VISIBLE);
        }
        if(trainDayTv != null){
            // Concatenating with an empty string passes text, because setText(int) would treat the
            // number as a string resource id.
            trainDayTv.setText(""+day);
        }
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.activity_english_talk_training;
    }

    @Override
    protected int getTitleId() {
        return R.string.title_english_training;
    }
}
