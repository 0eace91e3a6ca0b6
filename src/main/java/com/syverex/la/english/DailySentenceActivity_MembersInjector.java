/*
 * Fills the injectable fields of a DailySentenceActivity from three Providers held since
 * construction. injectMembers first sets the two inherited dispatching-injector fields through the
 * base-class helpers, both fed from fragmentInjectorProvider, and then sets the sentence and ASR
 * presenters. The static setters each write one field directly, so other code can assign a
 * presenter without going through a Provider. create is a static entry point that does the same as
 * the constructor.
 */
package com.syverex.la.english;

import android.support.v4.app.Fragment;

import com.syverex.la.english.asr.AsrContract;
import com.syverex.la.framework.base.BaseActivityMembersInjector;
import com.syverex.la.framework.base.BaseViewInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class DailySentenceActivity_MembersInjector implements MembersInjector<DailySentenceActivity> {
  /**
   * Supplies the fragment injector for both inherited injector fields; it is asked once per field.
   */
  private Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  private Provider<DailySentenceContract.DailySentencePresenter> sentencePresenterProvider;

  private Provider<AsrContract.RecordPlayPresenter> asrPresenterProvider;

  public DailySentenceActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<DailySentenceContract.DailySentencePresenter> sentencePresenterProvider,
      Provider<AsrContract.RecordPlayPresenter> asrPresenterProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.sentencePresenterProvider = sentencePresenterProvider;
    this.asrPresenterProvider = asrPresenterProvider;
  }

  public static MembersInjector<DailySentenceActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<DailySentenceContract.DailySentencePresenter> sentencePresenterProvider,
      Provider<AsrContract.RecordPlayPresenter> asrPresenterProvider) {
    return new DailySentenceActivity_MembersInjector(
        fragmentInjectorProvider, sentencePresenterProvider, asrPresenterProvider);
  }

  @Override
  public void injectMembers(DailySentenceActivity instance) {  
    // Inherited fields are filled before the activity's own fields. get() is called separately for
    // each helper, so each helper receives whatever the provider returns on that call.
    BaseActivityMembersInjector.setDispatchingFragmentInjector(instance, fragmentInjectorProvider.get());
    BaseViewInjector.setDispatchingInjector(instance, fragmentInjectorProvider.get());
    // Plain field writes: mSentencePresenter and mAsrPresenter must stay non-private and in this
    // package for these assignments to compile.
    instance.mSentencePresenter = sentencePresenterProvider.get();
    instance.mAsrPresenter = asrPresenterProvider.get();
  }

  /**
   * Writes a single field with no Provider involved, for callers that already hold a presenter
   * instance.
   */
  public static void setSentencePresenter(DailySentenceActivity instance, DailySentenceContract.DailySentencePresenter mSentencePresenter) {
    instance.mSentencePresenter = mSentencePresenter;
  }

  public static void setAsrPresenter(DailySentenceActivity instance, AsrContract.RecordPlayPresenter mAsrPresenter) {
    instance.mAsrPresenter = mAsrPresenter;
  }
}
