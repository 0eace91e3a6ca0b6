/*
 * Connects playback to the progress store. It reads current playback info from a weakly held view,
 * stamps it with a session uuid, and forwards start, current-point and upload calls to
 * LearnProgressDBBiz. A Handler message, rearmed each time it fires, closes the running segment,
 * opens a new one and uploads, once per minute. This continues until handleOnDestroy detaches the
 * view and drops the handler.
 */
package com.valvotro.opencourse.playmodule.playactivity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.valvotro.opencourse.entity.KklMediaMessageVOS;

import java.lang.ref.WeakReference;
import java.util.UUID;

public class UploadLearningProgressPresenter implements IUploadLearningProgressContract.IPresenter {

    private WeakReference<IUploadLearningProgressContract.IBaseView> mViewRef;
    private IUploadLearningProgressContract.IBiz mBizLearnProgress;

    /**
     * Set on every playback info passed on, so rows saved in one session share it until
     * refreshUUID replaces it.
     */
    private String mUuid = UUID.randomUUID().toString();

    public static final String BIZ_TYPE_LESSON = "LESSON";
    //60S 轮询
    private static final int MSG_LESSON_CIRCULATION = 0x04;
    /**
     * 1 * 60 * 1000 = 60000 ms between rounds.
     */
    private static final long MSG_LESSON_CIRCULATION_DELAY = 1 * 60 * 1000;

    public UploadLearningProgressPresenter(IUploadLearningProgressContract.IBaseView view) {
        this();
        mViewRef = new WeakReference<>(view);
    }

    public UploadLearningProgressPresenter() {
        mBizLearnProgress = new LearnProgressDBBiz();
    }

    @Override
    public void initPlay() {
        // Removing first keeps at most one pending round, so repeated calls restart the minute
        // instead of stacking timers.
        if (null != mHandle) {
            mHandle.removeMessages(MSG_LESSON_CIRCULATION);
            mHandle.sendEmptyMessageDelayed(MSG_LESSON_CIRCULATION, MSG_LESSON_CIRCULATION_DELAY);
        }
    }

    @Override
    public void handleOnLearnStart() {
        KklMediaMessageVOS vos = getCurrentPlayBaseInfo();
        if (null != vos) {
            mBizLearnProgress.handleRefreshLearnStart(vos);
        }
    }

    @Override
    public void handleOnRefreshLearnCurrentPoint(){
        KklMediaMessageVOS vos = getCurrentPlayBaseInfo();
        if (null != vos) {
            mBizLearnProgress.handleRefreshLearnCurrentPoint(vos);
        }
    }

    @Override
    public void handleOnUpLoadLearnProgress() {
        KklMediaMessageVOS vos = getCurrentPlayBaseInfo();
        // Closing the current segment before opening the next matters. Both are queued in order on
        // the store's single thread, so the closed segment is in the database when the upload
        // queued after them runs its query.
        if (null != vos) {
            //正在播放才需要更新数据
            if (vos.isPlaying) {
                //1、更新当前的点
                mBizLearnProgress.handleRefreshLearnCurrentPoint(vos);
                //2、更新最后的开始点
                mBizLearnProgress.handleRefreshLearnStart(vos);
            }
            //3、上报最新获取的点数据
            mBizLearnProgress.handleOnUpLoadLearnProgress(vos);
        }
    }

    @Override
    public boolean hasSomeDataToWaitForUpload() {
        // Only bizType is set, and the store filters waiting rows by bizType alone, so this covers
        // every course and lesson of type LESSON.
        KklMediaMessageVOS vos = new KklMediaMessageVOS();
        vos.bizType = BIZ_TYPE_LESSON;
       return mBizLearnProgress.hasSomeDataToWaitForUpload(vos);
    }

    @Override
    public void handleOnUpLoadLearnProgress(UploadLearnListener listener) {
        KklMediaMessageVOS vos = new KklMediaMessageVOS();
        vos.bizType = BIZ_TYPE_LESSON;
        mBizLearnProgress.handleOnUpLoadLearnProgress(vos, listener);
    }

    private void circulationHandle(boolean isContinue) {
        // The round is rearmed before uploading. Once detachView has nulled the handler, no
        // further round is scheduled.
        if (isContinue && null != mHandle) {
            mHandle.sendEmptyMessageDelayed(MSG_LESSON_CIRCULATION, MSG_LESSON_CIRCULATION_DELAY);
        }
        //打点并上报数据
        handleOnUpLoadLearnProgress();
    }

    @Override
    public void handleOnCreate(Bundle savedInstanceState) {

    }

    @Override
    public void handleOnDestroy() {
        //清除
        mBizLearnProgress.handleOnDestroy();
        detachView();
    }

    @Override
    public void refreshUUID() {
        mUuid = UUID.randomUUID().toString();
    }

    private KklMediaMessageVOS getCurrentPlayBaseInfo(){
        if (null == mViewRef) {
            return null;
        }
        IUploadLearningProgressContract.IBaseView baseView = mViewRef.get();
        if (null == baseView) {
            return  null;
        }
        // Stamps the session uuid on whatever object the view returns.
        KklMediaMessageVOS vos = baseView.getCurrentPlayBaseInfo();
        if (null != vos) {
            vos.uuid = mUuid;
        }
        return vos;
    }

    private void detachView(){
        if (null != mViewRef) {
            mViewRef.clear();
            mViewRef = null;
        }
        if (null != mHandle) {
            // A null token removes every pending round message.
            mHandle.removeCallbacksAndMessages(null);
            mHandle = null;
        }
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandle = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LESSON_CIRCULATION: {
                    circulationHandle(true);
                }
                break;
            }
        }
    };
}
