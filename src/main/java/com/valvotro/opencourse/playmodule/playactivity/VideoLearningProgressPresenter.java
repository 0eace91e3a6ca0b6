/*
 * Turns player events into segment operations on the business layer, reading position data from a
 * weakly held view. Pause, stop, completion, seek-before and switching back close the open
 * segment; prepare, continue and seek-after open one. A Handler timer fires every 60 seconds: it
 * reschedules itself, closes and reopens the segment at the current position, and uploads.
 * handleOnDestroy comes last; after it, the timer and the view-dependent calls do nothing.
 */
package com.valvotro.opencourse.playmodule.playactivity;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import javax.inject.Inject;

public class VideoLearningProgressPresenter implements IVideoLearningProgressContract.IPresenter {
    /**
     * The business layer is created here, not injected, so each presenter has its own executor and
     * in-flight list.
     */
    private IVideoLearningProgressContract.IBiz mBiz = new VideoLearningProgressBiz();
    /**
     * Once this reference is cleared or collected, getView returns null and the calls that need
     * position data return early.
     */
    private Reference mWeakReference;

    private static final int MSG_LESSON_CIRCULATION = 4;

    public VideoLearningProgressPresenter(IVideoLearningProgressContract.IView courseVideoView) {
        this();
        mWeakReference = new WeakReference(courseVideoView);
    }

    /**
     * Injected construction attaches no view, so the view-dependent calls return early.
     */
    @Inject
    public VideoLearningProgressPresenter() {
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandle = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LESSON_CIRCULATION :
                    // Segments are closed every minute. With a segment starting at 0, a tick at
                    // 60000 closes 0 to 60000, opens a new segment at 60000 and uploads the closed
                    // row.
                    circulationHandle();
                    handleOnUpDataCurrentProgress();//更新旧的播放点
                    handleOnCreateProgress();//创建新的播放点
                    handleOnUpLoad();//上传List
                    break;
            }
        }
    };

    @Override
    public void handleOnVideoPrepared() {
        // A new session uuid is set before the first segment opens, so that row carries it.
        mBiz.handleBizForRefreshUUID();
        handleOnCreateProgress();
        circulationHandle();
    }

    @Override
    public void handleOnVideoPreparedWithSeek() {
        mBiz.handleBizForRefreshUUID();
        // Same as handleOnVideoPrepared, but opens no segment.
        circulationHandle();
    }

    @Override
    public void handleOnVideoCompletion() {
        handleOnUpDataCurrentProgress();//更新旧的播放点
    }

    @Override
    public void handlePlayVideoIndex(boolean isPlayNext) {
        // The current segment is closed only when isPlayNext is false.
        if (!isPlayNext) {
            handleOnUpDataCurrentProgress();//更新旧的播放点
        }
    }

    @Override
    public void handleOnSeekToBefore() {
        handleOnUpDataCurrentProgress();
    }

    @Override
    public void handleOnSeekToAfter(long onPlayTime) {
        // Opens the new segment at the seek target, not at the view's reported position.
        handleOnCreateProgress(onPlayTime);
    }

    @Override
    public void handleOnPause() {
        handleOnUpDataCurrentProgress();
    }

    @Override
    public void handleOnContinue() {
        handleOnCreateProgress();
    }

    @Override
    public void handleOnDestroy() {
        handleOnUpDataCurrentProgress();
        // The upload needs no view, so it runs even though the view is detached right after.
        handleOnUpLoad();
        handleOnDetachView();
    }

    private void handleOnDetachView() {
        if (mWeakReference != null) {
            mWeakReference.clear();
        }
        mWeakReference = null;
        if (mHandle != null) {
            // Removing all messages stops the timer; once mHandle is null, circulationHandle
            // cannot restart it.
            mHandle.removeCallbacksAndMessages(null);
        }
        mHandle = null;
    }

    private VideoBaseInfo getVideoBaseInfo() {
        IVideoLearningProgressContract.IView view = getView();
        return view != null ? view.getVideoBaseInfo() : null;
    }

    private IVideoLearningProgressContract.IView getView() {
        return (mWeakReference != null ? (IVideoLearningProgressContract.IView)mWeakReference.get() : null);
    }

    private void circulationHandle() {
        if (mHandle == null) {
            return;
        }
        // Removing the pending tick first keeps a single timer however often this is called.
        mHandle.removeMessages(MSG_LESSON_CIRCULATION);
        mHandle.sendEmptyMessageDelayed(MSG_LESSON_CIRCULATION, 1000 * 60);
    }

    private void handleOnUpLoad() {
        handleOnUpLoad(null);
    }

    @Override
    public void handleOnUpLoad(UploadLearnListener listener) {
        // Only bizType is set because getInfos filters on bizType alone, so every closed LESSON
        // row is eligible, not just this video's.
        VideoBaseInfo videoBaseInfo = new VideoBaseInfo();
        videoBaseInfo.bizType = "LESSON";
        mBiz.handleBizForUpload(videoBaseInfo, listener);
    }

    @Override
    public void handleOnStopPlayer() {
        handleOnUpDataCurrentProgress();
    }

    private void handleOnUpDataCurrentProgress() {
        VideoBaseInfo videoBaseInfo = getVideoBaseInfo();
        if (videoBaseInfo == null) {
            return;
        }
        mBiz.handleBizForUpDataCurrentProgress(videoBaseInfo);
    }

    private void handleOnCreateProgress() {
        VideoBaseInfo videoBaseInfo = getVideoBaseInfo();
        if (videoBaseInfo == null) {
            return;
        }
        mBiz.handleBizForCreateProgress(videoBaseInfo);
    }

    private void handleOnCreateProgress(long lessonSeekToAfterTime) {
        VideoBaseInfo videoBaseInfo = getVideoBaseInfo();
        if (videoBaseInfo == null) {
            return;
        }
        // Writes the seek target into the object the view returned, then queues the create.
        videoBaseInfo.currentPosition = lessonSeekToAfterTime;
        mBiz.handleBizForCreateProgress(videoBaseInfo);
    }

}
