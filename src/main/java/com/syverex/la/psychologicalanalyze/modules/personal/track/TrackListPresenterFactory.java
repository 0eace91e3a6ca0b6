/*
 * Creates one TrackListPresenter per get call. The view provider supplies the constructor
 * argument, and the remote from the remote provider is then assigned through
 * PsyAnalyzeTrackMembersInjector's static helper. The presenter's remote field stays unset until
 * that assignment.
 */
package com.syverex.la.psychologicalanalyze.modules.personal.track;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrackListPresenterFactory implements Factory<TrackListPresenter> {
  private final Provider<TrackContract.TrackView> viewProvider;

  private final Provider<TrackListRemote> remoteProvider;

  public TrackListPresenterFactory(Provider<TrackContract.TrackView> viewProvider, Provider<TrackListRemote> remoteProvider) {
    this.viewProvider = viewProvider;
    this.remoteProvider = remoteProvider;
  }

  @Override
  public TrackListPresenter get() {
    TrackListPresenter instance = new TrackListPresenter(viewProvider.get());
    PsyAnalyzeTrackMembersInjector.injectMPsychologicalAnalyzeTrackListManager(instance, remoteProvider.get());
    return instance;
  }

  public static Factory<TrackListPresenter> createFactory(Provider<TrackContract.TrackView> viewProvider, Provider<TrackListRemote> remoteProvider) {
    return new TrackListPresenterFactory(viewProvider, remoteProvider);
  }
}
