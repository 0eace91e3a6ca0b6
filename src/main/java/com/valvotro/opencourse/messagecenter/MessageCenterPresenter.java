package com.valvotro.opencourse.messagecenter;

import android.content.Intent;
import android.os.Bundle;

import com.syverex.la.framework.base.BasePresenter2;
import com.syverex.la.framework.callback.BaseProgressCallback;
import com.syverex.la.kernal.http.HttpResponse3;
import com.valvotro.opencourse.entity.InformationCst;
import com.valvotro.opencourse.ui.fragment.personalcenter.MsgNumEntity;

import java.util.Map;

import javax.inject.Inject;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * Keeps the three unread counts of the message centre. They start from the counts the opener
 * passes, are reloaded on refresh, and go down as the lists report messages read.
 */
public class MessageCenterPresenter extends BasePresenter2<MessageCenterContract.IView> implements MessageCenterContract.IPresenter {
    static final String EXTRA_UNREAD_COMMENTS = "c";
    static final String EXTRA_UNREAD_PRAISES = "p";
    static final String EXTRA_UNREAD_CLASS_NOTIFICATION = "cn";

    @Inject
    MessageManager mMessageManager;

    private int mUnreadComments;
    private int mUnreadPraises;
    private int mUnreadClassNotification;
    private boolean mIsRefreshing;

    @Inject
    public MessageCenterPresenter(MessageCenterContract.IView iView) {
        super(iView);
    }

    @Override
    public void initParam(Intent intent, Bundle savedInstanceState) {
        super.initParam(intent, savedInstanceState);
        // A restored state wins over the counts the opener passed.
        Bundle counts = savedInstanceState != null ? savedInstanceState : (intent != null ? intent.getExtras() : null);
        if (counts != null) {
            mUnreadComments = counts.getInt(EXTRA_UNREAD_COMMENTS, 0);
            mUnreadPraises = counts.getInt(EXTRA_UNREAD_PRAISES, 0);
            mUnreadClassNotification = counts.getInt(EXTRA_UNREAD_CLASS_NOTIFICATION, 0);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState, Bundle extras) {
        super.onCreate(savedInstanceState, extras);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        showCounts();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(EXTRA_UNREAD_COMMENTS, mUnreadComments);
        outState.putInt(EXTRA_UNREAD_PRAISES, mUnreadPraises);
        outState.putInt(EXTRA_UNREAD_CLASS_NOTIFICATION, mUnreadClassNotification);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRefreshStart() {
        if (mIsRefreshing) {
            return;
        }
        mIsRefreshing = true;
        getView().setRefreshing(true);
        submitTask(new BaseProgressCallback<MsgNumEntity>() {
            @Override
            public HttpResponse3<MsgNumEntity> onBackground() {
                return mMessageManager.getMessageCount(InformationCst.TYPES_MSG);
            }

            @Override
            public void onSuccess(HttpResponse3<MsgNumEntity> response) {
                super.onSuccess(response);
                MsgNumEntity entity = response == null ? null : response.data();
                if (entity != null && entity.totals != null) {
                    // Several type codes add to one count.
                    mUnreadComments = 0;
                    mUnreadPraises = 0;
                    mUnreadClassNotification = 0;
                    for (Map.Entry<String, Integer> entry : entity.totals.entrySet()) {
                        int value = entry.getValue() == null ? 0 : entry.getValue();
                        if (InformationCst.TYPES_MSG_COMMENT.contains(entry.getKey())) {
                            mUnreadComments += value;
                        } else if (InformationCst.TYPES_MSG_PRAISE.contains(entry.getKey())) {
                            mUnreadPraises += value;
                        } else if (InformationCst.TYPES_MSG_CLASS.contains(entry.getKey())) {
                            mUnreadClassNotification += value;
                        }
                    }
                    showCounts();
                }
            }

            @Override
            public void onAfterCall() {
                super.onAfterCall();
                mIsRefreshing = false;
                getView().setRefreshing(false);
            }
        });
    }

    private void showCounts() {
        MessageCenterContract.IView view = getView();
        view.updateUnreadCommentCount(mUnreadComments);
        view.updateUnreadPraiseCount(mUnreadPraises);
        view.updateUnreadClassNotification(mUnreadClassNotification);
    }

    @Subscriber(tag = "INFORMATION_CENTER_COMMENT")
    public void onCommentRead(int commentReadCount) {
        if (mUnreadComments >= commentReadCount) {
            mUnreadComments -= commentReadCount;
            getView().updateUnreadCommentCount(mUnreadComments);
        }
    }

    @Subscriber(tag = "INFORMATION_CENTER_PRAIS")
    public void onPraiseRead(int praiseReadCount) {
        if (mUnreadPraises >= praiseReadCount) {
            mUnreadPraises -= praiseReadCount;
            getView().updateUnreadPraiseCount(mUnreadPraises);
        }
    }

    @Subscriber(tag = "INFORMATION_CLASS_NOTIFICATION_READ")
    public void onClassNotificationRead(int readCount) {
        if (mUnreadClassNotification >= readCount) {
            mUnreadClassNotification -= readCount;
            getView().updateUnreadClassNotification(mUnreadClassNotification);
        }
    }

    @Subscriber(tag = "INFORMATION_CLASS_NOTIFICATION_READ_ALL")
    public void onClassNotificationReadAll(String dummy) {
        mUnreadClassNotification = 0;
        getView().updateUnreadClassNotification(mUnreadClassNotification);
    }

    @Override
    public void onCommentClick() {
        getView().navigateToCommentList();
    }

    @Override
    public void onPraiseClick() {
        getView().navigateToPraiseList();
    }

    @Override
    public void onClassNotificationClick() {
        getView().navigateToClassNotificationList();
    }
}
