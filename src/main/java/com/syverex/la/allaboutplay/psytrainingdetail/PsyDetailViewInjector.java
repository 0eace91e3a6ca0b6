/*
 * Sets the manager of an already built TrainingDetailPresenter: injectMembers() goes through
 * injectManager(), which takes a fresh value from managerProvider on each call and hands it to
 * setManager().
 */
package com.syverex.la.allaboutplay.psytrainingdetail;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PsyDetailViewInjector implements MembersInjector<TrainingDetailPresenter>
{
    private Provider<PsyTrainingRepository> managerProvider;
    
    public PsyDetailViewInjector(final Provider<PsyTrainingRepository> managerProvider) {
        this.managerProvider = managerProvider;
    }
    
    @Override
    public final void injectMembers(final TrainingDetailPresenter o) {
        this.injectManager(o);
    }
    
    public void injectManager(final TrainingDetailPresenter trainingDetailPresenter) {
        setManager(trainingDetailPresenter, this.managerProvider.get());
    }
    
    /**
     * Static so PsyDetailViewFactory can reuse it; it writes the field directly with no check, so
     * a null manager is stored as is and any earlier manager is replaced.
     */
    public static void setManager(final TrainingDetailPresenter trainingDetailPresenter, final PsyTrainingRepository manager) {
        trainingDetailPresenter.manager = manager;
    }
}
