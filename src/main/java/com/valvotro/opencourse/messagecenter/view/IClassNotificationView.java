package com.valvotro.opencourse.messagecenter.view;

/**
 * The class notification page of the older presenter: it can close itself.
 */
public interface IClassNotificationView {

    void exit();
}
