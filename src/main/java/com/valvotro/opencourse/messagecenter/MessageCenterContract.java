package com.valvotro.opencourse.messagecenter;

import com.syverex.la.framework.base.BaseContract;
import com.syverex.la.framework.base.BaseView;

/**
 * The message centre: unread counts of comments, praises and class notifications, each opening its
 * own list.
 */
public interface MessageCenterContract {

    interface IPresenter extends BaseView {

        /**
         * Reloads the three unread counts from the server.
         */
        void onRefreshStart();

        void onCommentClick();

        void onPraiseClick();

        void onClassNotificationClick();
    }

    interface IView extends BaseContract {

        void updateUnreadCommentCount(int count);

        void updateUnreadPraiseCount(int count);

        void updateUnreadClassNotification(int count);

        void setRefreshing(boolean refreshing);

        void navigateToCommentList();

        void navigateToPraiseList();

        void navigateToClassNotificationList();
    }
}
