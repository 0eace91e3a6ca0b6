/*
 * Builds a complete TrainingDetailPresenter: newInstance() passes the view from viewProvider to
 * the constructor, then sets the presenter's manager through PsyDetailViewInjector.setManager, so
 * the field is assigned in one place. Each get() asks both providers again and returns a new
 * presenter.
 */
package com.syverex.la.allaboutplay.psytrainingdetail;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PsyDetailViewFactory implements Factory<TrainingDetailPresenter>
{
    private Provider<TrainingDetailContract.View2> viewProvider;
    private Provider<PsyTrainingRepository> managerProvider;
    
    public PsyDetailViewFactory(final Provider<TrainingDetailContract.View2> viewProvider, final Provider<PsyTrainingRepository> managerProvider) {
        this.viewProvider = viewProvider;
        this.managerProvider = managerProvider;
    }
    
    @Override
    public final TrainingDetailPresenter get() {
        return this.newInstance();
    }
    
    public TrainingDetailPresenter newInstance() {
        final TrainingDetailPresenter presenter = new TrainingDetailPresenter(this.viewProvider.get());
        PsyDetailViewInjector.setManager(presenter, this.managerProvider.get());
        return presenter;
    }
    
    /**
     * Unlike get(), this passes the given view straight to the constructor and leaves manager
     * unset, so it must be injected afterwards, for example with PsyDetailViewInjector.
     */
    public static TrainingDetailPresenter create(final TrainingDetailContract.View2 view2) {
        return new TrainingDetailPresenter(view2);
    }
}
