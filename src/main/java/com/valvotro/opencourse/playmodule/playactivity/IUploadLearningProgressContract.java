/*
 * Declares the presenter, business and view roles for reporting learning progress. The view
 * supplies the current play info as a KklMediaMessageVOS, and most IPresenter steps have an IBiz
 * counterpart that takes that object, including an UploadLearnListener variant that reports
 * whether the upload succeeded.
 */
package com.valvotro.opencourse.playmodule.playactivity;

import com.valvotro.opencourse.entity.KklMediaMessageVOS;
import com.valvotro.opencourse.mvp.IBaseContract;

/**
 * <p>描述：针对上传播放进度的一个封装的基类</p>
 */

public interface IUploadLearningProgressContract {
    interface IPresenter extends IBaseContract.IBasePresenter {
        void initPlay();
        /*开始初始化播放进度*/
        void handleOnLearnStart();
        /*上传播放进度*/
        void handleOnUpLoadLearnProgress();
        /*回调监听形式，回调是否上传成功*/
        void handleOnUpLoadLearnProgress(UploadLearnListener uploadLearnListener);
        /*刷新当前播放时长*/
        void handleOnRefreshLearnCurrentPoint();
        boolean hasSomeDataToWaitForUpload();
        /**
         * Unlike the other presenter steps, initPlay and refreshUUID have no IBiz counterpart.
         */
        void refreshUUID();
    }

    interface IBiz extends IBaseContract.IBaseBiz {
        /*开始初始化播放进度*/
        void handleRefreshLearnStart(KklMediaMessageVOS kklMediaMessageVOS);
        /*上传播放进度*/
        void handleOnUpLoadLearnProgress(KklMediaMessageVOS kklMediaMessageVOS);
        /*回调监听形式，回调是否上传成功*/
        void handleOnUpLoadLearnProgress(KklMediaMessageVOS kklMediaMessageVOS, UploadLearnListener upLoadLearnListener);
        /*刷新当前播放时长*/
        void handleRefreshLearnCurrentPoint(KklMediaMessageVOS kklMediaMessageVOS);
        boolean hasSomeDataToWaitForUpload(KklMediaMessageVOS kklMediaMessageVOS);
    }

    /**
     * Unlike the other two roles, this one extends no IBaseContract type.
     */
    interface IBaseView {
        KklMediaMessageVOS getCurrentPlayBaseInfo();
    }
}
