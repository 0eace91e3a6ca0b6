/*
 * Fills a PersonalCenterFragment's injected members: one dispatching fragment injector and five
 * presenters, each taken from its own Provider. The constructor and create only store the six
 * providers. Each injectMembers call runs get() on every provider and assigns the results. The
 * dispatching injector is set first through BaseFragmentMembersInjector, then each presenter
 * through one of the static inject methods. Those methods write the fragment's fields directly, so
 * the fields must be reachable from this package and cannot be private.
 */
package com.valvotro.opencourse.ui.fragment.personalcenter;

import android.support.v4.app.Fragment;

import com.syverex.la.framework.base.BaseFragmentMembersInjector;
import com.syverex.la.psychologicalanalyze.modules.personal.unfinishednum.PsychoAnalyzeBadgeContract;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class PersonalCenterFragment_MembersInjector implements MembersInjector<PersonalCenterFragment> {
  /**
   * Feeds the base fragment's dispatching injector rather than a field declared on
   * PersonalCenterFragment itself.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> dispatchingFragmentInjectorProvider;

  /**
   * Supplies the school work presenter, which ends up in the fragment's mPresenter field.
   */
  private final Provider<IPersonalCenterContract.ISchoolWorkContract.IPresenter> mPresenterProvider;

  private final Provider<PsychoAnalyzeBadgeContract.Presenter> mPsychologicalAnalyzePresenterProvider;

  private final Provider<IPersonalCenterContract.IMsgContract.IPresenter> mMsgPresenterProvider;

  private final Provider<IPersonalCenterContract.IOrderListContract.IPresenter> mOrderListPresenterProvider;

  private final Provider<IPersonalCenterContract.IPersonalInfoContract.IPresenter> mPersonalInfoPresenterProvider;

  public PersonalCenterFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingFragmentInjectorProvider, 
      Provider<IPersonalCenterContract.ISchoolWorkContract.IPresenter> mPresenterProvider, 
      Provider<PsychoAnalyzeBadgeContract.Presenter> mPsychologicalAnalyzePresenterProvider, 
      Provider<IPersonalCenterContract.IMsgContract.IPresenter> mMsgPresenterProvider, 
      Provider<IPersonalCenterContract.IOrderListContract.IPresenter> mOrderListPresenterProvider, 
      Provider<IPersonalCenterContract.IPersonalInfoContract.IPresenter> mPersonalInfoPresenterProvider) {  
    this.dispatchingFragmentInjectorProvider = dispatchingFragmentInjectorProvider;  
    this.mPresenterProvider = mPresenterProvider;  
    this.mPsychologicalAnalyzePresenterProvider = mPsychologicalAnalyzePresenterProvider;  
    this.mMsgPresenterProvider = mMsgPresenterProvider;  
    this.mOrderListPresenterProvider = mOrderListPresenterProvider;  
    this.mPersonalInfoPresenterProvider = mPersonalInfoPresenterProvider;
  }

  /**
   * Static shortcut for the constructor that returns the injector typed as a MembersInjector, with
   * the arguments passed through in the same order.
   */
  public static MembersInjector<PersonalCenterFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingFragmentInjectorProvider, 
      Provider<IPersonalCenterContract.ISchoolWorkContract.IPresenter> mPresenterProvider, 
      Provider<PsychoAnalyzeBadgeContract.Presenter> mPsychologicalAnalyzePresenterProvider, 
      Provider<IPersonalCenterContract.IMsgContract.IPresenter> mMsgPresenterProvider, 
      Provider<IPersonalCenterContract.IOrderListContract.IPresenter> mOrderListPresenterProvider, 
      Provider<IPersonalCenterContract.IPersonalInfoContract.IPresenter> mPersonalInfoPresenterProvider) {
    return new PersonalCenterFragment_MembersInjector(
        dispatchingFragmentInjectorProvider, 
        mPresenterProvider, 
        mPsychologicalAnalyzePresenterProvider, 
        mMsgPresenterProvider, 
        mOrderListPresenterProvider, 
        mPersonalInfoPresenterProvider);
  }

  /**
   * Each call asks every provider anew, so whether the fragment gets fresh or shared presenters
   * depends on how each Provider is bound, not on this class.
   */
  @Override
  public void injectMembers(PersonalCenterFragment instance) {
    // Base-class state goes in before any presenter, so it is already set by the time the
    // presenter fields are written.
    BaseFragmentMembersInjector.setDispatchingFragmentInjector(instance, dispatchingFragmentInjectorProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectMPsychologicalAnalyzePresenter(instance, mPsychologicalAnalyzePresenterProvider.get());
    injectMMsgPresenter(instance, mMsgPresenterProvider.get());
    injectMOrderListPresenter(instance, mOrderListPresenterProvider.get());
    injectMPersonalInfoPresenter(instance, mPersonalInfoPresenterProvider.get());
  }

  public static void injectMPresenter(
      PersonalCenterFragment instance, IPersonalCenterContract.ISchoolWorkContract.IPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMPsychologicalAnalyzePresenter(
      PersonalCenterFragment instance,
      PsychoAnalyzeBadgeContract.Presenter mPsychologicalAnalyzePresenter) {
    instance.mPsychologicalAnalyzePresenter = mPsychologicalAnalyzePresenter;
  }

  public static void injectMMsgPresenter(
      PersonalCenterFragment instance, IPersonalCenterContract.IMsgContract.IPresenter mMsgPresenter) {
    instance.mMsgPresenter = mMsgPresenter;
  }

  public static void injectMOrderListPresenter(
      PersonalCenterFragment instance,
      IPersonalCenterContract.IOrderListContract.IPresenter mOrderListPresenter) {
    instance.mOrderListPresenter = mOrderListPresenter;
  }

  public static void injectMPersonalInfoPresenter(
      PersonalCenterFragment instance,
      IPersonalCenterContract.IPersonalInfoContract.IPresenter mPersonalInfoPresenter) {
    instance.mPersonalInfoPresenter = mPersonalInfoPresenter;
  }
}
