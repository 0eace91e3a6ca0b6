/*
 * Splits learning-progress tracking into three parts: a view that supplies the current video info,
 * a presenter fed player events, and a business layer that stores and uploads watched segments.
 */
package com.valvotro.opencourse.playmodule.playactivity;

public interface IVideoLearningProgressContract {

    /**
     * Storage and upload operations; VideoLearningProgressBiz queues them on its worker thread.
     */
    interface IBiz {
        void handleBizForUpDataCurrentProgress(VideoBaseInfo videoInfo);
        void handleBizForCreateProgress(VideoBaseInfo videoInfo);
        void handleBizForUpload(VideoBaseInfo videoInfo, UploadLearnListener listener);
        void handleBizForRefreshUUID();
    }

    /**
     * Source of the course, lesson, position and addresses read at each event.
     */
    interface IView {
        VideoBaseInfo getVideoBaseInfo();
    }

    interface  IPresenter {
        //视频准备完毕：具体到业务是生成第一条记录进去
        void handleOnVideoPrepared();

        //视频播放结束
        void handleOnVideoCompletion();

        //跳转到指定播放进度：把上一个播放进度进行更新
        void handleOnSeekToBefore();
        //跳转到指定播放进度：根据跳转之后的时间生成新记录进去
        void handleOnSeekToAfter(long onPlayTime);

        //播放暂停
        void handleOnPause();
        //播放继续
        void handleOnContinue();

        //播放结束
        void handleOnDestroy();

        //播放停止：更新当前播放点
        void handleOnStopPlayer();

        //视频切换播放
        void handlePlayVideoIndex(boolean isPlayNext);
        //视频准备完毕后seek到历史记录
        void handleOnVideoPreparedWithSeek();

        /**
         * Uploads pending segments; the listener reports the outcome.
         */
        void handleOnUpLoad(UploadLearnListener listener);
    }

}
