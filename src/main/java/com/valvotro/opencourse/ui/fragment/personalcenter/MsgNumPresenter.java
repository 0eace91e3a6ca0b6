package com.valvotro.opencourse.ui.fragment.personalcenter;

import com.syverex.la.framework.base.BasePresenter2;
import com.syverex.la.framework.callback.BaseProgressCallback;
import com.syverex.la.kernal.http.HttpResponse3;
import com.syverex.la.kernal.mvp.MvpConnector;
import com.valvotro.opencourse.entity.InformationCst;

import java.util.Map;

import javax.inject.Inject;

/**
 * Holds the three counters locally, so clicks and read marks can update the badge without another
 * request.
 */
public class MsgNumPresenter extends BasePresenter2<IPersonalCenterContract.IMsgContract.IView>
        implements IPersonalCenterContract.IMsgContract.IPresenter {
    private IPersonalCenterContract.IMsgContract.IModel mBiz;
    private int mPraiseNum = 0;
    private int mCommentNum = 0;
    private int mClassNotification = 0;

    @Inject
    public MsgNumPresenter(IPersonalCenterContract.IMsgContract.IView iView) {
        super(iView);
        mBiz = new MsgNumModel();
    }

    @Override
    public void startReq() {
        submitTask(new BaseProgressCallback<MsgNumEntity>() {
            @Override
            public HttpResponse3<MsgNumEntity> onBackground() {
                return mBiz.handleReqForMsgNum(InformationCst.TYPES_MSG);
            }

            @Override
            public void onSuccess(HttpResponse3<MsgNumEntity> response) {
                super.onSuccess(response);
                MsgNumEntity msgNumEntity = response.data();
                // A missing or empty totals map keeps the previous counts and skips the view
                // update.
                if (null == msgNumEntity || null == msgNumEntity.totals || msgNumEntity.totals.isEmpty()) return;
                // Counters are reset before summing because several type keys can add to one
                // counter; comment keys with 2 and 3 give 5.
                mClassNotification = 0;
                mCommentNum = 0;
                mPraiseNum = 0;
                for (Map.Entry<String, Integer> entry : msgNumEntity.totals.entrySet()) {
                    if (InformationCst.TYPES_MSG_COMMENT.contains(entry.getKey()))
                        mCommentNum+= entry.getValue();

                    if (InformationCst.TYPES_MSG_PRAISE.contains(entry.getKey()))
                        mPraiseNum += entry.getValue();

                    if (InformationCst.TYPES_MSG_CLASS.contains(entry.getKey()))
                        mClassNotification += entry.getValue();
                }
                getView().refreshViewForInformationNum(mPraiseNum, mCommentNum, mClassNotification);
            }
        });
    }


    @Override
    public void handleOnClickForInformation() {
        // Passes the current counts on unchanged.
        getView().refreshViewForClickInfo(mPraiseNum, mCommentNum, mClassNotification);
    }

    @Override
    public void handleOnSetCommentInformationNum(int num) {
        // Subtraction stops at zero: 3 unread minus 5 read gives 0.
        if (mCommentNum >= num)
            mCommentNum=mCommentNum-num;
        else
            mCommentNum = 0;
        getView().refreshViewForInformationNum(mPraiseNum, mCommentNum, mClassNotification);
    }

    @Override
    public void handleOnSetPraisInformationNum(int num) {
        if (mPraiseNum >= num)
            mPraiseNum=mPraiseNum-num;
        else
            mPraiseNum = 0;
        getView().refreshViewForInformationNum(mPraiseNum, mCommentNum, mClassNotification);
    }

    @Override
    public void handleOnSetClassNotificationNum(int num) {
        if (mClassNotification >= num)
            mClassNotification=mClassNotification-num;
        else
            mClassNotification = 0;
        getView().refreshViewForInformationNum(mPraiseNum, mCommentNum, mClassNotification);
    }

    @Override
    public void handleOnClassNotificationReadAll() {
        // Skips the refresh when the count is already zero.
        if(mClassNotification>0) {
            mClassNotification = 0;
            getView().refreshViewForInformationNum(mPraiseNum, mCommentNum, mClassNotification);
        }
    }

    /**
     * A view whose methods do nothing and whose connector is null.
     */
    @Override
    protected IPersonalCenterContract.IMsgContract.IView getEmptyView() {
        return new IPersonalCenterContract.IMsgContract.IView() {
            @Override
            public MvpConnector getMvpConnector() {
                return null;
            }

            @Override
            public void refreshViewForClickInfo(int praiseNum, int commentNum, int classNotification) {

            }

            @Override
            public void refreshViewForInformationNum(int praiseNum, int commentNum, int classNotification) {

            }

        };
    }
}
