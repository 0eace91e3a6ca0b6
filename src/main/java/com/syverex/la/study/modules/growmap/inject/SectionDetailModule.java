/*
 * Binds the section detail screen's presenter interface to SectionDetailPresenterImpl and its view
 * interface to SectionDetailActivity, both marked activity-scoped.
 */
package com.syverex.la.study.modules.growmap.inject;

import com.syverex.la.kernal.dagger.annotation.ActivityScope;
import com.syverex.la.study.modules.growmap.SectionDetailActivity;
import com.syverex.la.study.modules.growmap.SectionDetailContract;
import com.syverex.la.study.modules.growmap.SectionDetailPresenterImpl;

import dagger.Module;
import dagger.Provides;

/**
 * Non-static provider methods mean each factory needs a module instance; the subcomponent declared
 * in SectionDetailSubcomponentModule lists this class as its module.
 */
@Module
public class SectionDetailModule {

    @ActivityScope
    @Provides
    public SectionDetailContract.SectionDetailPresenter provideSectionPresenter(SectionDetailPresenterImpl sectionDetailPresenter) {
        return sectionDetailPresenter;
    }

    @ActivityScope
    @Provides
    public SectionDetailContract.SectionDetailView provideSectionView(SectionDetailActivity sectionDetailActivity) {
        return sectionDetailActivity;
    }

}
