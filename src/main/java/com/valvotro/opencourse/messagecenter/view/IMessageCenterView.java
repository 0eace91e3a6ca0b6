package com.valvotro.opencourse.messagecenter.view;

import com.valvotro.opencourse.messagecenter.MessageCenterContract;

/**
 * The message centre page as the older presenter sees it: the page of MessageCenterContract, which
 * can also close itself.
 */
public interface IMessageCenterView extends MessageCenterContract.IView {

    void exit();
}
