/*
 * Declares the presenter setters the psychology player needs on top of the shared media-play
 * presenter: lesson id, entrance, cache entrance and play position. The view adds nothing to the
 * shared media-play view.
 */
package com.syverex.la.allaboutplay.psytrainingdetail;

import com.syverex.la.allaboutplay.mediaplay.MediaPlayContract;

/**
 * 心理课视频播放 公用的
 */

public interface PsyTrainingVideoPlayContract {

  interface Presenter extends MediaPlayContract.MediaPlayPresenter {
    void setLessonId(String lessonId);

    void setEntrance(String entrance);

    void setCacheEntrance(String videoCacheEntrance);

    void setPlayPosition(long playPosition);
  }

  interface View2 extends MediaPlayContract.MediaPlayView {
  }
}
