/*
 * Sets a TrackListPresenter's mPsychologicalAnalyzeTrackListManager field from a TrackListRemote
 * provider. injectMembers casts the object, and injectTrackListManager takes one value from the
 * provider on each call. The static method then does the plain field assignment.
 */
package com.syverex.la.psychologicalanalyze.modules.personal.track;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PsyAnalyzeTrackMembersInjector
    implements MembersInjector {
  private Provider<TrackListRemote> managerProvider;

  public PsyAnalyzeTrackMembersInjector(Provider<TrackListRemote> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public void injectMembers(Object instance) {
    // Throws ClassCastException for any object that is not a TrackListPresenter.
    injectTrackListManager((TrackListPresenter) instance);
  }

  public void injectTrackListManager(TrackListPresenter instance) {
    injectMPsychologicalAnalyzeTrackListManager(instance, managerProvider.get());
  }

  public static void injectMPsychologicalAnalyzeTrackListManager(TrackListPresenter instance, TrackListRemote mPsychologicalAnalyzeTrackListManager) {
    instance.mPsychologicalAnalyzeTrackListManager = mPsychologicalAnalyzeTrackListManager;
  }
}
