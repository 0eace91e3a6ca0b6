package com.valvotro.opencourse.messagecenter.presenter;

import android.content.Intent;

import com.syverex.la.main.modules.push.DeepLinkRouter;
import com.valvotro.opencourse.entity.ClassNotificationListMapper;
import com.valvotro.opencourse.entity.SimpleNetWorkMapper;
import com.valvotro.opencourse.http.http_v2.HttpRequestListener;
import com.valvotro.opencourse.messagecenter.ClassNotification;
import com.valvotro.opencourse.messagecenter.GetMessageListRequest;
import com.valvotro.opencourse.messagecenter.SetMessageReadRequest;
import com.valvotro.opencourse.messagecenter.view.IClassNotificationListView;
import com.valvotro.opencourse.mvp.BaseMvpActivity;
import com.valvotro.opencourse.mvp.refreshlist.RefreshListData;
import com.valvotro.opencourse.mvp.refreshlist.RefreshListPresenter;
import com.valvotro.opencourse.mvp.refreshlist.RefreshListSupport;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.simple.eventbus.EventBus;

public class ClassNotificationListPresenter extends RefreshListPresenter<ClassNotification, IClassNotificationListView> {
    protected static final List<String> CLASS_NOTIFICATION_TYPES = Arrays.asList("040101", "040102", "040103", "040104", "040105", "040106", "040107", "040108", "040113", "040112", "040110");
    public ClassNotificationListPresenter(BaseMvpActivity context) {
        super(context);
    }

    @Override
    protected void onLoad(int page, int pageSize, final LoadCallback<RefreshListSupport<ClassNotification>> callback) {
        GetMessageListRequest request = new GetMessageListRequest(page, pageSize, CLASS_NOTIFICATION_TYPES);
        request.buildGateway().requestGateway(new HttpRequestListener() {
            @Override
            public void onHttpSuccessResponse(String requestId, Object object) {
                ClassNotificationListMapper classNotificationListMapper = (ClassNotificationListMapper) object;

                List<ClassNotification> listData=classNotificationListMapper.getListData();
                long serverTime=0;
                if (classNotificationListMapper.data!=null && classNotificationListMapper.data.resultObject != null){
                        serverTime=classNotificationListMapper.data.resultObject.timestamp;
                }
                if (serverTime>0 && listData!=null){
                    for (ClassNotification classNotification:listData) {
                        classNotification.serverTime=serverTime;
                    }

                }
                callback.onSuccess(classNotificationListMapper);
            }

            @Override
            public void onHttpErrorResponse(String requestId, String errorMessage) {
                callback.onError(null);
                IClassNotificationListView view = getView();
                if(view != null) {
                    view.showLoadErrorMessage(errorMessage);
                }
            }
        }, ClassNotificationListMapper.class);
    }

    public void onSetAllRead() {
        RefreshListData<ClassNotification> refreshListData = getRefreshListData();
        if(refreshListData != null && refreshListData.contentList != null) {
            for(ClassNotification classNotification: refreshListData.contentList) {
                classNotification.read = true;
            }
        }
        getView().notifyDataSetChanged();
        sendClassNotificationRead(null);

        EventBus.getDefault().post("", "INFORMATION_CLASS_NOTIFICATION_READ_ALL");
    }

    public void onClassNotificationClick(ClassNotification classNotification) {
        if(!classNotification.read) {
            classNotification.read = true;
            RefreshListData<ClassNotification> refreshListData = getRefreshListData();
            if(refreshListData != null && refreshListData.contentList != null && refreshListData.contentList.indexOf(classNotification) >= 0) {
                getView().notifyDataSetChanged();
            }

            List<ClassNotification> classNotifications = new ArrayList<>();
            classNotifications.add(classNotification);

            sendClassNotificationRead(classNotifications);
        } else {
            String messageDetailLink = classNotification.messageDetailLink;
            if (DeepLinkRouter.isSkippable(classNotification.type)){
                Intent intent= DeepLinkRouter.buildIntent(mContext,messageDetailLink);
                if (intent!=null){
                    mContext.startActivity(intent);
                }
            }


        }
    }

    private void sendClassNotificationRead(List<ClassNotification> classNotifications) {
        List<Long> ids = null;
        if(classNotifications != null && classNotifications.size() > 0) {
            ids = new ArrayList<>();
            for (ClassNotification classNotify: classNotifications) {
                ids.add(classNotify.id);
            }
        }

        SetMessageReadRequest request = new SetMessageReadRequest(CLASS_NOTIFICATION_TYPES, ids);
        request.buildGateway().requestGateway(new HttpRequestListener() {
            @Override
            public void onHttpSuccessResponse(String requestId, Object object) {
                // TODO 未处理异常情况
            }

            @Override
            public void onHttpErrorResponse(String requestId, String errorMessage) {
                // TODO 未处理异常情况
            }
        }, SimpleNetWorkMapper.class);

        EventBus.getDefault().post(1, "INFORMATION_CLASS_NOTIFICATION_READ");
    }
}
