package com.valvotro.opencourse.messagecenter.view;

import com.valvotro.opencourse.messagecenter.ClassNotification;
import com.valvotro.opencourse.mvp.refreshlist.IRefreshListView;

/**
 * The refreshable list of class notifications; a failed load shows the server's message.
 */
public interface IClassNotificationListView extends IRefreshListView<ClassNotification> {

    void showLoadErrorMessage(String errorMessage);
}
