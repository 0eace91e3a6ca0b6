/*
 * Shows three rows, for comments, praises and class notifications, each with an unread badge. Row
 * taps and pull-to-refresh go to the injected presenter, which answers through the IView methods
 * here: count updates, the refresh spinner and the navigateTo methods that open each list. The
 * starting intent carries the unread counts under keys defined by MessageCenterPresenter.
 */
package com.valvotro.opencourse.messagecenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import com.syverex.la.MstNewBaseViewActivity;
import com.valvotro.opencourse.R;

import javax.inject.Inject;

/**
 * The message centre: one row each for comments, praises and class notifications with its unread
 * count. Pull to reload the counts; a row opens its list.
 */
public class MessageCenterActivity extends MstNewBaseViewActivity implements MessageCenterContract.IView, View.OnClickListener {

    /**
     * Must be injected before any row tap or refresh, as the listeners call it without a null
     * check.
     */
    @Inject
    MessageCenterContract.IPresenter mPresenter;

    private SwipeRefreshLayout mRefreshLayout;
    private TextView mCommentCount;
    private TextView mPraiseCount;
    private TextView mClassNotificationCount;

    /**
     * Opens the centre with the unread counts the caller already holds.
     */
    public static void open(Context context, int unreadComments, int unreadPraises, int unreadClassNotification) {
        // Keys come from MessageCenterPresenter, so the intent's writer and reader share one
        // definition.
        Intent intent = new Intent(context, MessageCenterActivity.class);
        intent.putExtra(MessageCenterPresenter.EXTRA_UNREAD_COMMENTS, unreadComments);
        intent.putExtra(MessageCenterPresenter.EXTRA_UNREAD_PRAISES, unreadPraises);
        intent.putExtra(MessageCenterPresenter.EXTRA_UNREAD_CLASS_NOTIFICATION, unreadClassNotification);
        context.startActivity(intent);
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.activity_information_center;
    }

    @Override
    public void afterViewBind(View root, Bundle savedInstanceState) {
        super.afterViewBind(root, savedInstanceState);
        // Views are looked up after super.afterViewBind; showCount and setRefreshing ignore calls
        // that arrive while these fields are still null.
        mRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.srl_information_center);
        mCommentCount = (TextView) findViewById(R.id.tv_information_talk_num);
        mPraiseCount = (TextView) findViewById(R.id.tv_information_praise_num);
        mClassNotificationCount = (TextView) findViewById(R.id.tv_class_notification_num);
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.ll_information_talk).setOnClickListener(this);
        findViewById(R.id.ll_information_praise).setOnClickListener(this);
        findViewById(R.id.ll_class_notification).setOnClickListener(this);
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPresenter.onRefreshStart();
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Ids other than these four are ignored.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.ll_information_talk:
                mPresenter.onCommentClick();
                break;
            case R.id.ll_information_praise:
                mPresenter.onPraiseClick();
                break;
            case R.id.ll_class_notification:
                mPresenter.onClassNotificationClick();
                break;
        }
    }

    @Override
    public void updateUnreadCommentCount(int count) {
        showCount(mCommentCount, count);
    }

    @Override
    public void updateUnreadPraiseCount(int count) {
        showCount(mPraiseCount, count);
    }

    @Override
    public void updateUnreadClassNotification(int count) {
        showCount(mClassNotificationCount, count);
    }

    private void showCount(TextView textView, int count) {
        if (textView == null) {
            return;
        }
        // 0 hides the badge, 7 shows "7" and 150 shows "99+"; negative counts are hidden too,
        // though their text is still set.
        textView.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        textView.setText(count > 99 ? "99+" : String.valueOf(count));
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        if (mRefreshLayout != null) {
            mRefreshLayout.setRefreshing(refreshing);
        }
    }

    @Override
    public void navigateToCommentList() {
        // The comment and praise lists open without extras; class notifications go through
        // ClassNotificationActivity.open.
        startActivity(new Intent(this, InformationCommentActivity.class));
    }

    @Override
    public void navigateToPraiseList() {
        startActivity(new Intent(this, InformationPraiseActivity.class));
    }

    @Override
    public void navigateToClassNotificationList() {
        ClassNotificationActivity.open(this);
    }
}
