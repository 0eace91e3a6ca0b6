/*
 * Keeps class notifications as they are loaded page by page from MessageManager in background
 * tasks, and tracks their read state. loadList asks for page 1 or mPageIndex, ten items at a time,
 * replaces the list on a first page, appends otherwise, and hands the whole list to the view.
 * Marking read changes the local items first and refreshes the view, then submits a server request
 * and posts EventBus events. Clicking an item that is already read asks the view to follow its
 * detail link instead.
 */
package com.valvotro.opencourse.messagecenter;

import android.support.annotation.Nullable;

import com.syverex.la.framework.base.BasePresenter2;
import com.syverex.la.framework.callback.BaseProgressCallback;
import com.syverex.la.kernal.http.HttpResponse3;
import com.syverex.la.kernal.task.pool.AboveAction;
import com.valvotro.opencourse.entity.ClassNotificationListMapper;
import com.valvotro.opencourse.entity.InformationCst;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.simple.eventbus.EventBus;

public class ClassNotificationPresenter extends BasePresenter2<ClassNotificationContract.IView> implements ClassNotificationContract.IPresenter {


    /**
     * Filled in by member injection after the constructor returns, so it is still null inside the
     * constructor.
     */
    @Inject
    MessageManager mMessageManager;
    /**
     * Every item loaded since the last non-empty first page, in arrival order; this same instance
     * is passed to showList.
     */
    private List<ClassNotification> mNotificationList = new ArrayList<>();
    /**
     * Next page to request; starts at 1 and moves up after each successful page.
     */
    private int mPageIndex = 1;
    /**
     * Holds the response's totalPages, which is compared with mPageIndex to detect the last page.
     */
    private int mTotalCount;

    @Inject
    public ClassNotificationPresenter(ClassNotificationContract.IView iView) {
        super(iView);
    }

    @Override
    protected ClassNotificationContract.IView getEmptyView() {
        return ClassNotificationContract.emptyView;
    }

    @Override
    public void loadList(final boolean isFirstPage) {
        submitTask(new BaseProgressCallback<ClassNotificationListMapper.QueryMsgsResDTO>() {

            @Override
            public void onBeforeCall(AboveAction<ClassNotificationListMapper.QueryMsgsResDTO> action) {
                super.onBeforeCall(action);
                getView().setAboveAction(action);
                // isEmpty comes from the base presenter and is updated in onSuccess; it tells the
                // view whether anything is already listed.
                getView().showLoading(null, isEmpty);
            }

            @Override
            protected void onFinishCall(@Nullable HttpResponse3<ClassNotificationListMapper.QueryMsgsResDTO> response) {
                super.onFinishCall(response);
                // A null or unsuccessful response passes false to both calls.
                getView().dismissLoading(response != null && response.success());
                getView().onPullDownRefreshComplete(response != null && response.success());
            }

            @Override
            public void showErrorScene(String errorType, Object data) {
                super.showErrorScene(errorType, data);
                getView().showErrorScene(errorType, data, isEmpty);
            }

            @Override
            public HttpResponse3<ClassNotificationListMapper.QueryMsgsResDTO> onBackground() {
                // The page size is fixed at 10, and a first-page load always asks for page 1
                // whatever mPageIndex holds.
                return mMessageManager.getMessageListRequest(isFirstPage ? 1 : mPageIndex, 10, InformationCst.TYPES_MSG_CLASS, null);
            }

            @Override
            public void onSuccess(HttpResponse3<ClassNotificationListMapper.QueryMsgsResDTO> data) {
                super.onSuccess(data);
                if (data != null && data.data() != null) {
                    List<ClassNotification> dataList = data.data().messageDTOs;
                    if (isFirstPage) {
                        mPageIndex = 1;
                        // An empty first page sets isEmpty, shows the no_data scene and returns
                        // before showList, so mPageIndex stays at 1.
                        if (dataList == null || dataList.isEmpty()) {
                            isEmpty = true;
                            getView().showErrorScene("no_data", data, isEmpty);
                            return;
                        } else {
                            isEmpty = false;
                        }
                        mNotificationList.clear();
                    }
                    mTotalCount = data.data().totalPages;
                    if (dataList != null) {
                        mNotificationList.addAll(dataList);
                    }
                    // Example with totalPages 3: page 1 gives 3 <= 1, false, and mPageIndex
                    // becomes 2; page 2 gives false and 3; page 3 gives 3 <= 3, true, and
                    // mPageIndex becomes 4.
                    getView().showList(mNotificationList, mTotalCount <= mPageIndex);
                    mPageIndex++;
                }
            }
        });
    }

    @Override
    public void onSetAllRead() {
        // Only the items loaded so far change here; the server request below covers all of them.
        for (ClassNotification notification : mNotificationList) {
            notification.read = true;
        }
        getView().notifyDataSetChanged();

        sendClassNotificationRead(null);
        // Tells any subscriber of this tag on the default EventBus that all class notifications
        // were read.
        EventBus.getDefault().post("", "INFORMATION_CLASS_NOTIFICATION_READ_ALL");
    }

    @Override
    public void onClassNotificationClick(int position) {
        // The position must be a valid index into mNotificationList, or get throws.
        final ClassNotification notification = mNotificationList.get(position);
        // A first click on an unread item only marks it read, which shows its content in the
        // adapter; only a later click on the read item follows the link.
        if (!notification.read) {
            notification.read = true;
            getView().notifyDataSetChanged();
            final List<ClassNotification> notificationList = new ArrayList<>();
            notificationList.add(notification);
            sendClassNotificationRead(notificationList);
        } else {
            getView().skip(notification.messageDetailLink, notification.type);
        }
    }

    // A null id list marks all class notifications as read.
    private void sendClassNotificationRead(final List<ClassNotification> notificationList) {
        // A null or empty list leaves the ids null, which requests that every class notification
        // be marked read.
        final ArrayList<Long> notificationIds;
        if (notificationList != null && notificationList.size() > 0) {
            notificationIds = new ArrayList<>();
            for (ClassNotification _notification : notificationList) {
                notificationIds.add(_notification.id);
            }
        } else {
            notificationIds = null;
        }
        submitTask(new BaseProgressCallback<ClassNotificationListMapper.QueryMsgsResDTO>() {
            @Override
            public void showErrorScene(String errorType, Object data) {
                super.showErrorScene(errorType, data);
                // Errors from this request are passed to the view with isEmptyData set to false.
                getView().showErrorScene(errorType, data, false);
            }

            @Override
            public HttpResponse3<ClassNotificationListMapper.QueryMsgsResDTO> onBackground() {
                return mMessageManager.setMessageReadRequest(InformationCst.TYPES_MSG_CLASS, notificationIds);
            }
        });
        // Posted straight after the task is submitted, before its result is known.
        EventBus.getDefault().post(1, "INFORMATION_CLASS_NOTIFICATION_READ");

    }

}
