package com.valvotro.opencourse.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.allenliu.badgeview.BadgeView;
import com.syverex.la.framework.analytics.AnalyticsEvents;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.messagecenter.InformationPraiseActivity;
import com.valvotro.opencourse.account.AccountManager;
import com.valvotro.opencourse.entity.InformationNumMapper;
import com.valvotro.opencourse.http.H;
import com.valvotro.opencourse.http.NetWorkHttp;
import com.valvotro.opencourse.jackson.ResultVerify;

import org.simple.eventbus.Subscriber;

/**
 * 个人中心的课程消息通知页面
 */

public class InformationCenterActivity extends NoCrashActivity implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {

    private TextView mTvBack;
    private LinearLayout mLlTalk,mLlPraise;

    private ImageView mIvTalk,mIvPraise;
    private BadgeView mBadgeViewComment,mBadgeViewPraise;
    private int mCommentNum;
    private int mPraiseNum;
    private SwipeRefreshLayout swipeRefreshLayout;


    @Override
    protected void setContextView() {
        setContentView(R.layout.activity_information_center);
    }

    @Override
    protected void kklCreate(Bundle savedInstanceState) {
        initView();
        initData();
    }

    private void initData() {
        Intent intent = getIntent();
        // Missing extras default to 0, which takes the else branch of setBadgeView.
        mCommentNum = intent.getIntExtra("commentNum", 0);
        mPraiseNum = intent.getIntExtra("praiseNum", 0);
        setBadgeView(mPraiseNum,mBadgeViewPraise,mIvPraise);
        setBadgeView(mCommentNum,mBadgeViewComment,mIvTalk);
    }

    /**
     * Counts of zero or below, negative ones included, all go to the else branch.
     */
    private void setBadgeView(int num,BadgeView visibleCommentCenterBadge, View alignView) {
        // 数量超过99时显示"99+"，无数量时隐藏角标
        if (num > 0&&num < 100){
            visibleCommentCenterBadge.setTextColor(Color.WHITE).
                    setWidthAndHeight(15,15).
                    setBadgeBackground(Color.RED).
                    setTextSize(10).
                    setBadgeGravity(Gravity.TOP|Gravity.RIGHT).
                    setBadgeCount(num).
                    setShape(1).
                    bind(alignView);
        }else if (num > 0 && num >= 100){
            visibleCommentCenterBadge.setTextColor(Color.WHITE).
                    setWidthAndHeight(15,15).
                    setBadgeBackground(Color.RED).
                    setTextSize(8).
                    setBadgeGravity(Gravity.TOP|Gravity.RIGHT).
                    setBadgeCount("99+").
                    setShape(1).
                    bind(alignView);
        }else {
            visibleCommentCenterBadge.unbind();
        }
    }

    /**
     * The counts passed here are read back in initData.
     */
    public static void startMe(Context mContext,int commentNum,int praiseNum) {
        Intent intent = new Intent(mContext,InformationCenterActivity.class);
        intent.putExtra("commentNum",commentNum);
        intent.putExtra("praiseNum",praiseNum);
        mContext.startActivity(intent);
    }

    private void initView() {
        mTvBack = (TextView) findViewById(R.id.back);
        mTvBack.setOnClickListener(this);

        mLlTalk = (LinearLayout) findViewById(R.id.ll_information_talk);
        mLlTalk.setOnClickListener(this);
        mLlPraise = (LinearLayout) findViewById(R.id.ll_information_praise);
        mLlPraise.setOnClickListener(this);

        mIvTalk = (ImageView) findViewById(R.id.iv_information_talk);
        mIvPraise = (ImageView) findViewById(R.id.iv_information_praise);

        // One badge instance per icon, so the two counts are set separately.
        mBadgeViewComment = com.allenliu.badgeview.BadgeFactory.create(mContext);
        mBadgeViewPraise = com.allenliu.badgeview.BadgeFactory.create(mContext);

        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.srl_information_center);
        swipeRefreshLayout.setOnRefreshListener(this);//刷新
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back:
                finish();
                break;
            case R.id.ll_information_talk:
                AnalyticsEvents.trackMessageCenterComment(mContext);
                InformationCommentActivity.startMe(mContext);
                break;
            case R.id.ll_information_praise:
                AnalyticsEvents.trackMessageCenterLike(mContext);
                InformationPraiseActivity.startMe(mContext);
                break;
        }
    }

    /**
     * The poster must use exactly this tag string.
     */
    @Subscriber(tag = "INFORMATION_CENTER_COMMENT")
    public void setCenterCommentInformationNum(int commentNum) {

        // Subtracts only when the result stays at zero or above; larger values are ignored, not
        // clamped. Example: 5 minus 3 gives 2, but 2 minus 3 leaves 2.
        if (mCommentNum >= commentNum) {
            mCommentNum = mCommentNum-commentNum;
            setBadgeView(mCommentNum,mBadgeViewComment,mIvTalk);
        }
    }

    /**
     * Tag spelled as here; the poster must use the same string.
     */
    @Subscriber(tag = "INFORMATION_CENTER_PRAIS")
    public void setCenterPraiseInformationNum(int PraiseNum) {

        // Same rule as the comment count: a larger read count leaves mPraiseNum unchanged.
        if (mPraiseNum >= PraiseNum){
            mPraiseNum = mPraiseNum - PraiseNum;
            setBadgeView(mPraiseNum,mBadgeViewPraise,mIvPraise);
        }
    }

    @Override
    public void onRefresh() {
        initNumData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Posted so the refresh indicator and request run after the layout pass; this runs on
        // every resume, so counts reload when returning from a sub-page.
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(true);
                initNumData();
            }
        });
    }

    private void initNumData() {
        // Key "0302" is the comment count and "0303" the praise count; the callback matches the
        // same keys.
        NetWorkHttp.getinformationNum("message.MessageServiceFacade.queryNotReadMessageCount", "0302", "0303", AccountManager.getUserId(mContext), new H.CallBack() {

            @Override
            public void onResult(boolean success, String statusCode, String resultJson) {
                InformationNumMapper informationNumMapper = ResultVerify.jsonVerifyNetWork(mContext, success, statusCode, resultJson, InformationNumMapper.class, 0);
                // On failure or a missing list, both counts keep their earlier values.
                if (informationNumMapper == null || informationNumMapper.getData().getResultObject() == null) {
                    return;
                }
                for (int i = 0; i < informationNumMapper.getData().getResultObject().size(); i++) {
                    InformationNumMapper.DataBean.ResultObjectBean messageBean = informationNumMapper.getData().getResultObject().get(i);
                    // Entries with an empty or unknown key are skipped; a count with no entry
                    // keeps its earlier value.
                    if (!TextUtils.isEmpty(messageBean.getKey())) {
                        if (TextUtils.equals(messageBean.getKey(), "0303")) {
                            mPraiseNum = (messageBean.getValue());
                        }else if (TextUtils.equals(messageBean.getKey(),"0302")){
                            mCommentNum = (messageBean.getValue());
                        }
                    }
                }
                setBadgeView(mPraiseNum,mBadgeViewPraise,mIvPraise);
                setBadgeView(mCommentNum,mBadgeViewComment,mIvTalk);
                // The indicator stays visible for 1000 ms after the badges update.
                swipeRefreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                } ,1000);

            }
        });
    }
}
