package com.valvotro.opencourse.ui.fragment.personalcenter;

import com.syverex.la.framework.base.BaseContract;
import com.syverex.la.framework.base.BaseView;
import com.syverex.la.framework.model.entity.UserDetailInfoEntity;
import com.syverex.la.kernal.http.HttpResponse3;

import java.util.List;

/**
 * The four MVP contracts behind the personal center: personal info, order list, school work and
 * messages. Each has a view, a presenter and a model.
 */
public interface IPersonalCenterContract {

    interface IPersonalInfoContract {
        interface IView extends BaseView {
            void refreshViewForPersonalInfo(UserDetailInfoEntity entity);
        }

        interface IPresenter extends BaseContract {
            void startReq();
        }

        interface IModel {
            HttpResponse3 handleReqForOrderList();
        }

    }

    interface IOrderListContract {
        interface IView extends BaseView {
            /**
             * total is boxed and may be null, so implementations must handle null.
             */
            void refreshViewForOrderList(Integer total);
        }

        interface IPresenter extends BaseContract {
            void startReq();
        }

        interface IModel {
            /**
             * Every argument is a string, including page and size. OrderListModel sends them
             * unchanged along with the current user id.
             */
            HttpResponse3 handleReqForOrderList(String station, String page, String num);
        }

    }

    interface ISchoolWorkContract {
        interface IView extends BaseView {
            void refreshViewForSchoolWork(String num);
        }

        interface IPresenter extends BaseContract {
            void startReq();
        }

        interface IModel {
            // 请求未完成作业数
            HttpResponse3 handleReqForSchoolWorkNum();
        }
    }

    interface IMsgContract {
        interface IView extends BaseView {
            /**
             * Both methods take the three counts in the same order: praise, comment, class
             * notification.
             */
            void refreshViewForInformationNum(int praiseNum, int commentNum, int classNotification);
            void refreshViewForClickInfo(int praiseNum, int commentNum, int classNotification);
        }
        interface IPresenter extends BaseContract {
            /**
             * 请求消息数
             */
            void startReq();
            /**
             * 点击消息按钮
             */
            void handleOnClickForInformation();
            /**
             * 减少评论消息数
             * @param commentNum 已读的评论消息通知数
             */
            void handleOnSetCommentInformationNum(int commentNum);
            /**
             * 减少点赞消息数
             * @param praiseNum 已读的点赞消息通知数
             */
            void handleOnSetPraisInformationNum(int praiseNum);

            /**
             * 减少课程通知消息数
             * @param classNotification 已读的课程通知消息通知数
             */
            void handleOnSetClassNotificationNum(int classNotification);


            /**
             * 课程通知全标记为已读
             */
            void handleOnClassNotificationReadAll();
        }

        /**
         * types lists the message type keys whose counts the server should return.
         */
        interface IModel {
            /**
             * 请求消息数
             */
            HttpResponse3 handleReqForMsgNum(List<String> types);
        }
    }

}
