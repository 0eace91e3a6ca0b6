/*
 * Fills the four injectable fields of an EnglishTrainHisActivity from Providers captured in the
 * constructor. injectMembers sets the inherited dispatching-injector fields first, both from the
 * same fragment provider, then the history adapter, the ASR presenter and the history presenter,
 * in that order. The static setters each assign one of the activity's own fields directly. create
 * simply forwards to the constructor.
 */
package com.syverex.la.english;

import android.support.v4.app.Fragment;

import com.syverex.la.english.asr.AsrContract;
import com.syverex.la.framework.base.BaseActivityMembersInjector;
import com.syverex.la.framework.base.BaseViewInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class EnglishTrainHisActivity_MembersInjector implements MembersInjector<EnglishTrainHisActivity> {
  private Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  /**
   * TrainHisAdapter is provided rather than built here, so the adapter arrives with its own
   * presenter and record-state fields already set by its factory.
   */
  private Provider<TrainHisAdapter> trainHisAdapterProvider;

  private Provider<AsrContract.RecordPlayPresenter> asrPresenterProvider;

  private Provider<EnglishTrainHisContract.Presenter> presenterProvider;

  public EnglishTrainHisActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<TrainHisAdapter> trainHisAdapterProvider,
      Provider<AsrContract.RecordPlayPresenter> asrPresenterProvider,
      Provider<EnglishTrainHisContract.Presenter> presenterProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.trainHisAdapterProvider = trainHisAdapterProvider;
    this.asrPresenterProvider = asrPresenterProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<EnglishTrainHisActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<TrainHisAdapter> trainHisAdapterProvider,
      Provider<AsrContract.RecordPlayPresenter> asrPresenterProvider,
      Provider<EnglishTrainHisContract.Presenter> presenterProvider) {
    return new EnglishTrainHisActivity_MembersInjector(
        fragmentInjectorProvider, trainHisAdapterProvider, asrPresenterProvider, presenterProvider);
  }

  @Override
  public void injectMembers(EnglishTrainHisActivity instance) {  
    // The base-class helpers run first; fragmentInjectorProvider.get() is called once per helper.
    BaseActivityMembersInjector.setDispatchingFragmentInjector(instance, fragmentInjectorProvider.get());
    BaseViewInjector.setDispatchingInjector(instance, fragmentInjectorProvider.get());
    // Field writes in declaration order. Reordering them changes only the order of the provider
    // calls, not the result.
    instance.trainHisAdapter = trainHisAdapterProvider.get();
    instance.asrPresenter = asrPresenterProvider.get();
    instance.presenter = presenterProvider.get();
  }

  /**
   * The static setters give callers a way to replace one field, for example with a test double,
   * without touching the other fields.
   */
  public static void setTrainHisAdapter(EnglishTrainHisActivity instance, TrainHisAdapter trainHisAdapter) {
    instance.trainHisAdapter = trainHisAdapter;
  }

  public static void setAsrPresenter(EnglishTrainHisActivity instance, AsrContract.RecordPlayPresenter asrPresenter) {
    instance.asrPresenter = asrPresenter;
  }

  /**
   * Assigns only the history presenter; the adapter and the ASR presenter are left unchanged.
   */
  public static void setPresenter(EnglishTrainHisActivity instance, EnglishTrainHisContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
