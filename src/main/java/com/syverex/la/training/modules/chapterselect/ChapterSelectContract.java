/*
 * Declares the two sides of the chapter-select screen. Presenter holds the subject, term and
 * textbook ids, loads chapters and handles reloads. View2 receives the chapters, the title, load
 * failures and the request to open the chapter page. ChapterSelectPresenter implements Presenter
 * and calls View2 through getView.
 */
package com.syverex.la.training.modules.chapterselect;

import android.content.Intent;

import com.syverex.la.framework.base.BaseView;
import com.syverex.la.framework.base.BaseContract;

import java.util.HashMap;
import java.util.List;

/**
 * 题库子树模块 - MVP的契约类
 */
public interface ChapterSelectContract {

    interface Presenter extends BaseView {
        //加载章节
        void loadChapters();

        //设置标题
        void setupTitle(Intent intent);

        //获取链接
        String getUrl();

        void reloadFromIntent(Intent intent);

        void openChapterPage();

        String getSubjectId();

        String getTermId();

        String getTextBookId();

        /**
         * Only sets a flag. reloadIfNeeded later loads once and clears the flag.
         */
        void markNeedReload();

        void reloadIfNeeded();

        HashMap<String, Object> getQueryParams();
    }

    interface View2 extends BaseContract {
        //加载章节失败
        void showLoadFailed();

        //设定标题
        void setSubjectTitle(String title);

        void openChapterPage(String textbookId, String subjectName, String subjectId, String termId);

        //显示章节
        void showChapters(List<ChapterSelectModuleEntity.Chapters> chapters, ChallengeAnalyzeEntity challengeAnalyzeEntity, String termName);

        void showReloading();
    }
}
