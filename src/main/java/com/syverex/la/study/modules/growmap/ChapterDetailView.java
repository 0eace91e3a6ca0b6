/*
 * Groups the view contracts for a chapter detail screen. One is a callback that receives
 * ChapterDetailInfo and also has loading, error and above-layer hooks. The other is a message view
 * that shows text and asks for a chapter's detail by id.
 */
package com.syverex.la.study.modules.growmap;

import android.support.annotation.Nullable;

import com.syverex.la.framework.base.BaseContract;
import com.syverex.la.framework.base.BaseView;
import com.syverex.la.framework.base.LoadingView2;
import com.syverex.la.kernal.mvp.MvpConnector;
import com.syverex.la.kernal.task.pool.AboveAction;

public interface ChapterDetailView {
    /**
     * Shared callback that does nothing, for use where one is required but no screen is attached.
     * getMvpConnector returns null, so callers of this instance must cope with a null connector.
     */
    final ChapterDetailCallback emptyView = new ChapterDetailCallback() {
        @Override
        public void showChapterDetail(ChapterDetailInfo chapterDetailInfo) {

        }

        @Override
        public void setAboveAction(AboveAction aboveAction) {

        }

        @Override
        public void clearAbove() {

        }

        @Override
        public void showLoading(@Nullable String s, boolean keepBottom) {

        }

        @Override
        public void dismissLoading(boolean useAnim) {

        }

        @Override
        public MvpConnector getMvpConnector() {
            return null;
        }

        @Override
        public void showErrorScene(String code, Object message, boolean keepBottom) {

        }
    };

    interface ChapterDetailCallback extends BaseContract, LoadingView2 {
        void showChapterDetail(ChapterDetailInfo chapterDetailInfo);
    }

    interface MessageView extends BaseView {
        void showMessage(String msg);

        void loadChapterDetail(String chapterId);
    }
}
