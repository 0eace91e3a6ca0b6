package com.valvotro.opencourse.messagecenter.presenter;

import android.os.Bundle;

import com.syverex.la.framework.analytics.AnalyticsEvents;
import com.valvotro.opencourse.entity.MessageCountMapper;
import com.valvotro.opencourse.http.http_v2.HttpRequestListener;
import com.valvotro.opencourse.messagecenter.GetMessageCountRequest;
import com.valvotro.opencourse.messagecenter.view.IMessageCenterView;
import com.valvotro.opencourse.mvp.BaseMvpActivity;
import com.valvotro.opencourse.mvp.BasePresenter;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class MessageCenterPresenter extends BasePresenter<IMessageCenterView> {
    private static final String SAVE_KEY_UNREAD_COMMENTS = "c";
    private static final String SAVE_KEY_UNREAD_PRAISES = "p";
    private static final String SAVE_KEY_UNREAD_CLASS_NOTIFICATION = "cn";

    private int mUnreadComments;
    private int mUnreadPraises;
    private int mUnreadClassNotification;
    private boolean mIsRefreshing;

    public MessageCenterPresenter(BaseMvpActivity context) {
        super(context);
    }

    public void onRestore(Bundle inState) {
        mUnreadComments = inState.getInt(SAVE_KEY_UNREAD_COMMENTS, 0);
        mUnreadPraises = inState.getInt(SAVE_KEY_UNREAD_PRAISES, 0);
        mUnreadClassNotification = inState.getInt(SAVE_KEY_UNREAD_CLASS_NOTIFICATION, 0);
    }

    public void onSetUnreadCount(int comments, int praises, int classNotificationCount) {
        mUnreadComments = comments;
        mUnreadPraises = praises;
        mUnreadClassNotification = classNotificationCount;
    }

    public void onSave(Bundle outState) {
        outState.putInt(SAVE_KEY_UNREAD_COMMENTS, mUnreadComments);
        outState.putInt(SAVE_KEY_UNREAD_PRAISES, mUnreadPraises);
        outState.putInt(SAVE_KEY_UNREAD_CLASS_NOTIFICATION, mUnreadClassNotification);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        IMessageCenterView view = getView();
        view.updateUnreadCommentCount(mUnreadComments);
        view.updateUnreadPraiseCount(mUnreadPraises);
        view.updateUnreadClassNotification(mUnreadClassNotification);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public void onBackPressed() {
        IMessageCenterView view = getView();
        if(view != null) {
            view.exit();
        }
    }

    public void onRefreshStart() {
        if(!mIsRefreshing) {
            mIsRefreshing = true;

            final IMessageCenterView view = getView();
            if(view != null) {
                view.setRefreshing(true);
            }

            List<String> types = Arrays.asList("0302", "0303", "040101", "040102", "040103", "040104", "040105", "040106", "040107", "040108", "040113", "040112", "040110");
            GetMessageCountRequest request = new GetMessageCountRequest(types, false);
            request.buildGateway().requestGateway(new HttpRequestListener() {
                @Override
                public void onHttpSuccessResponse(String requestId, Object object) {
                    mIsRefreshing = false;
                    MessageCountMapper messageCountMapper = (MessageCountMapper) object;
                    if(messageCountMapper != null && messageCountMapper.data != null &&
                            messageCountMapper.data.resultObject != null && messageCountMapper.data.resultObject.totals != null) {
                        mUnreadClassNotification = 0;
                        HashMap<String, Integer> totals = messageCountMapper.data.resultObject.totals;
                        if(totals.containsKey("0302")) {
                            mUnreadComments = totals.get("0302");
                        }
                        if(totals.containsKey("0303")) {
                            mUnreadPraises = totals.get("0303");
                        }
                        if(totals.containsKey("040101")) {
                            mUnreadClassNotification += totals.get("040101");
                        }
                        if(totals.containsKey("040102")) {
                            mUnreadClassNotification +=  totals.get("040102");
                        }
                        if(totals.containsKey("040103")) {
                            mUnreadClassNotification +=  totals.get("040103");
                        }
                        if(totals.containsKey("040104")) {
                            mUnreadClassNotification +=  totals.get("040104");
                        }
                        if(totals.containsKey("040105")) {
                            mUnreadClassNotification +=  totals.get("040105");
                        }
                        if(totals.containsKey("040106")) {
                            mUnreadClassNotification +=  totals.get("040106");
                        }
                        if(totals.containsKey("040107")) {
                            mUnreadClassNotification +=  totals.get("040107");
                        }
                        if(totals.containsKey("040108")) {
                            mUnreadClassNotification +=  totals.get("040108");
                        }
                        if(totals.containsKey("040113")) {
                            mUnreadClassNotification +=  totals.get("040113");
                        }
                        if(totals.containsKey("040112")) {
                            mUnreadClassNotification +=  totals.get("040112");
                        }
                        if(totals.containsKey("040110")) {
                            mUnreadClassNotification +=  totals.get("040110");
                        }
                    }

                    IMessageCenterView view = getView();
                    if(view != null) {
                        view.updateUnreadCommentCount(mUnreadComments);
                        view.updateUnreadPraiseCount(mUnreadPraises);
                        view.updateUnreadClassNotification(mUnreadClassNotification);
                        view.setRefreshing(false);
                    }
                }

                @Override
                public void onHttpErrorResponse(String requestId, String errorMessage) {
                    view.setRefreshing(false);
                    mIsRefreshing = false;
                    // TODO 未处理异常情况
                }
            }, MessageCountMapper.class);
        }
    }

    @Subscriber(tag = "INFORMATION_CENTER_COMMENT")
    public void onCommentRead(int commentReadCount) {
        if(mUnreadComments >= commentReadCount) {
            mUnreadComments -= commentReadCount;
            IMessageCenterView view = getView();
            if(view != null) {
                view.updateUnreadCommentCount(mUnreadComments);
            }
        }
    }

    @Subscriber(tag = "INFORMATION_CENTER_PRAIS")
    public void onPraiseRead(int praiseReadCount) {
        if(mUnreadPraises >= praiseReadCount) {
            mUnreadPraises -= praiseReadCount;
            IMessageCenterView view = getView();
            if(view != null) {
                view.updateUnreadPraiseCount(mUnreadPraises);
            }
        }
    }

    @Subscriber(tag = "INFORMATION_CLASS_NOTIFICATION_READ")
    public void onClassNotificationRead(int praiseReadCount) {
        if(mUnreadClassNotification >= praiseReadCount) {
            mUnreadClassNotification -= praiseReadCount;
            IMessageCenterView view = getView();
            if(view != null) {
                view.updateUnreadClassNotification(mUnreadClassNotification);
            }
        }
    }

    @Subscriber(tag = "INFORMATION_CLASS_NOTIFICATION_READ_ALL")
    public void onClassNotificationReadAll(String dummy) {
        if(mUnreadClassNotification > 0) {
            mUnreadClassNotification = 0;
            IMessageCenterView view = getView();
            if(view != null) {
                view.updateUnreadClassNotification(mUnreadClassNotification);
            }
        }
    }

    public void onCommentClick() {
        AnalyticsEvents.trackMessageCenterComment(mContext);
        getView().navigateToCommentList();
    }

    public void onPraiseClick() {
        AnalyticsEvents.trackMessageCenterLike(mContext);
        getView().navigateToPraiseList();
    }

    public void onClassNotificationClick() {
        getView().navigateToClassNotificationList();
    }
}
