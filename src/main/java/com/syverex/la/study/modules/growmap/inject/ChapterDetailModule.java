/*
 * Binds the chapter detail screen's interfaces to concrete objects in activity scope. The
 * presenter is exposed as ChapterDetailView.MessageView and the activity as
 * ChapterDetailView.ChapterDetailCallback. Each method returns its argument unchanged.
 */
package com.syverex.la.study.modules.growmap.inject;

import com.syverex.la.kernal.dagger.annotation.ActivityScope;
import com.syverex.la.study.modules.growmap.ChapterDetailActivity;
import com.syverex.la.study.modules.growmap.ChapterDetailPresenter;
import com.syverex.la.study.modules.growmap.ChapterDetailView;

import dagger.Module;
import dagger.Provides;

@Module
public class ChapterDetailModule {

    @ActivityScope
    @Provides
    public ChapterDetailView.MessageView provideChapterDetailPresenter(ChapterDetailPresenter presenter){
        return presenter;
    }

    @ActivityScope
    @Provides
    public ChapterDetailView.ChapterDetailCallback provideChapterDetailView(ChapterDetailActivity chapterDetailActivity){
        return chapterDetailActivity;
    }

}
