package com.syverex.la;

import android.support.v4.app.Fragment;

import com.syverex.la.allaboutplay.homeworkplay.HomeworkPlayFragment;
import com.syverex.la.allaboutplay.landscapeplay.LandscapePlayFragment;
import com.syverex.la.allaboutplay.psytrainingdetail.PsyTrainingVideoPlayFragment;
import com.syverex.la.allaboutplay.trainer.QuizViewFragment;
import com.syverex.la.allaboutplay.trainer.TraWebViewFragment;
import com.syverex.la.allaboutplay.trainer.TrainerPlayFragment;
import com.syverex.la.english.EnglishExamLoadingFragment;
import com.syverex.la.fm.FMPlayerService;
import com.syverex.la.fm.FMPlayerServiceMembersInjector;
import com.syverex.la.framework.base.BaseFragmentMembersInjector;
import com.syverex.la.h5.WebUrlGetterFragment;
import com.syverex.la.kernal.lf.base.LfApplication;
import com.syverex.la.lecture.modules.player.LecturePlayFragment;
import com.syverex.la.main.modules.splash.AdvertisementFragmentDialog;
import com.syverex.la.modules.download.contract.DownloadTaskView;
import com.syverex.la.modules.download.DownloadView;
import com.syverex.la.modules.download.di.CacheDownFinishBindingsModule;
import com.syverex.la.modules.download.di.CacheDownFinishModule;
import com.syverex.la.modules.download.di.CacheDownFinishPresenterFactory;
import com.syverex.la.modules.download.di.CacheDownFinishViewFactory;
import com.syverex.la.modules.download.di.CacheDownGoingBindingsModule;
import com.syverex.la.modules.download.di.CacheDownGoingModule;
import com.syverex.la.modules.download.di.CacheDownGoingViewFactory;
import com.syverex.la.modules.download.di.ProvidePresenterFactory;
import com.syverex.la.modules.download.inject.DownloadListPresenter;
import com.syverex.la.modules.download.inject.DownloadTaskPresenter;
import com.syverex.la.modules.download.view.CacheDownFinishFragment;
import com.syverex.la.modules.download.view.CacheDownFinishFragment_MembersInjector;
import com.syverex.la.modules.download.view.CacheDownGoingFragment;
import com.syverex.la.modules.download.view.CacheDownGoingFragment_MembersInjector;
import com.syverex.la.mytreasure.MyTreasureFragment;
import com.syverex.la.personal.DoneOrderFragment;
import com.syverex.la.personal.LeftTreasureListFragment;
import com.syverex.la.personal.MyOrderFragment;
import com.syverex.la.personal.OrderDetailFragment;
import com.syverex.la.personal.UnDoneOrderFragment;
import com.syverex.la.psychologicalanalyze.modules.course.detail.catalogue.PsychoCourseCatalogueFragment;
import com.syverex.la.psychologicalanalyze.modules.course.detail.intro.PsychoCourseIntroFragment;
import com.syverex.la.psychologicalanalyze.modules.course.detail.ngcchoice.PsychoCourseNGCChoiceFragment;
import com.syverex.la.psychologicalanalyze.modules.personal.schoolwork.PsychologicalAnalyzeSchoolWorkListFragment;
import com.syverex.la.psychologicalanalyze.modules.personal.track.PsychologicalAnalyzeTrackListFragment;
import com.syverex.la.psychologicalanalyze.modules.personal.training.list.PsychoAnalyzeTrainingWorkListFragment;
import com.syverex.la.psychologicalanalyze.modules.personal.unfinishednum.PsychoAnalyzePresenter_Factory;
import com.syverex.la.schoolwork.postil.PostilViewShowFragment;
import com.valvotro.opencourse.ui.fragment.PersonalSetting;
import com.valvotro.opencourse.ui.fragment.SignInFragment;
import com.valvotro.opencourse.ui.fragment.personalcenter.DaggerPersonalCenter;
import com.valvotro.opencourse.ui.fragment.personalcenter.IPersonalCenterContract;
import com.valvotro.opencourse.ui.fragment.personalcenter.MsgNumPresenter;
import com.valvotro.opencourse.ui.fragment.personalcenter.MsgNumPresenter_Factory;
import com.valvotro.opencourse.ui.fragment.personalcenter.OrderListPresenter;
import com.valvotro.opencourse.ui.fragment.personalcenter.OrderListPresenter_Factory;
import com.valvotro.opencourse.ui.fragment.personalcenter.PersonalCenterFragment;
import com.valvotro.opencourse.ui.fragment.personalcenter.PersonalCenterFragment_MembersInjector;
import com.valvotro.opencourse.ui.fragment.personalcenter.PersonalInfoPresenter;
import com.valvotro.opencourse.ui.fragment.personalcenter.PersonalInfoPresenter_Factory;
import com.valvotro.opencourse.ui.fragment.personalcenter.SchoolWorkNumPresenter;
import com.valvotro.opencourse.ui.fragment.personalcenter.SchoolWorkNumPresenter_Factory;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.apache.http.client.CookieStore;

/**
 * Root component. It holds one provider per subcomponent builder, plus a few shared services.
 * Every inner subcomponent reads these fields through AppComponentImpl.this at injection time, not
 * when it is built. So each field must be assigned before the first fragment or service is
 * injected, or the dispatching maps below will carry null providers.
 */
public final class AppComponentImpl implements AppComponent {
  private javax.inject.Provider<LfApplication> lfApplicationProvider;

  private javax.inject.Provider<com.syverex.la.main.modules.verify.VerifyModule.VerifySubcomponent.Builder> verifyBuilder;

  private javax.inject.Provider<com.syverex.la.kernal.core.base.CoreService> coreServiceProvider;

  private javax.inject.Provider<com.syverex.la.psychologicalanalyze.modules.course.detail.intro.PsychoCourseIntroModule.PsychoCourseIntroSubcomponent.Builder> psychoCourseIntroBuilder;

  private javax.inject.Provider<com.syverex.la.psychologicalanalyze.modules.course.detail.ngcchoice.PsychoCourseNGCChoiceModule.PsychoCourseNGCChoiceSubcomponent.Builder> psychoCourseNgcChoiceBuilder;

  private javax.inject.Provider<com.syverex.la.allaboutplay.QuizViewModule.QuizViewSubcomponent.Builder> quizViewBuilder;

  private javax.inject.Provider<com.syverex.la.allaboutplay.TrainerPlayModule.TrainerPlaySubcomponent.Builder> trainerPlayBuilder;

  private javax.inject.Provider<com.syverex.la.allaboutplay.LandscapePlayModule.LandscapePlaySubcomponent.Builder> landscapePlayBuilder;

  private javax.inject.Provider<com.syverex.la.allaboutplay.HomeworkPlayModule.HomeworkPlaySubcomponent.Builder> homeworkPlayBuilder;

  private javax.inject.Provider<com.syverex.la.allaboutplay.PsyTrainingVideoPlayModule.PsyTrainingVideoPlaySubcomponent.Builder> psyTrainingVideoPlayBuilder;

  private javax.inject.Provider<com.syverex.la.lecture.modules.player.di.LecturePlayModule.LecturePlaySubcomponent.Builder> lecturePlayBuilder;

  private javax.inject.Provider<com.syverex.la.main.modules.splash.di.AdvertisementModule.AdvertisementSubcomponent.Builder> advertisementBuilder;

  private javax.inject.Provider<com.syverex.la.main.modules.setting.di.PersonalSettingModule.PersonalSettingSubcomponent.Builder> personalSettingBuilder;

  private javax.inject.Provider<com.syverex.la.main.modules.signin.SignInModule.SignInSubcomponent.Builder> signInBuilder;

  private javax.inject.Provider<DaggerPersonalCenter.SubComponent.Builder> personalCenterBuilder;

  private javax.inject.Provider<CacheDownGoingModule.CacheDownGoingSubcomponent.Builder> cacheDownGoingBuilder;

  private javax.inject.Provider<CacheDownFinishModule.CacheDownFinishSubcomponent.Builder> cacheDownFinishBuilder;

  private javax.inject.Provider<com.syverex.la.psychologicalanalyze.modules.personal.di.TrackListModule.TrackListSubcomponent.Builder> psychoTrackListBuilder;

  private javax.inject.Provider<com.syverex.la.psychologicalanalyze.modules.personal.di.SchoolWorkListModule.SchoolWorkListSubcomponent.Builder> psychoSchoolWorkListBuilder;

  private javax.inject.Provider<com.syverex.la.psychologicalanalyze.modules.personal.di.TrainingWorkListModule.TrainingWorkListSubcomponent.Builder> psychoTrainingWorkListBuilder;

  private javax.inject.Provider<com.syverex.la.english.di.EnglishExamLoadingModule.EnglishExamLoadingSubcomponent.Builder> englishExamLoadingBuilder;

  private javax.inject.Provider<com.syverex.la.personal.di.MyOrderModule.MyOrderSubcomponent.Builder> myOrderBuilder;

  private javax.inject.Provider<com.syverex.la.personal.di.DoneOrderModule.DoneOrderSubcomponent.Builder> doneOrderBuilder;

  private javax.inject.Provider<com.syverex.la.personal.di.UnDoneOrderModule.UnDoneOrderSubcomponent.Builder> unDoneOrderBuilder;

  private javax.inject.Provider<com.syverex.la.personal.di.OrderDetailModule.OrderDetailSubcomponent.Builder> orderDetailBuilder;

  private javax.inject.Provider<com.syverex.la.personal.di.LeftTreasureListModule.LeftTreasureListSubcomponent.Builder> leftTreasureListBuilder;

  private javax.inject.Provider<com.syverex.la.h5.di.WebUrlGetterModule.WebUrlGetterSubcomponent.Builder> webUrlGetterBuilder;

  private javax.inject.Provider<com.syverex.la.coursedetails.di.TraWebViewModule.TraWebViewSubcomponent.Builder> traWebViewBuilder;

  private javax.inject.Provider<com.syverex.la.schoolwork.PostilViewShowModule.PostilViewShowSubcomponent.Builder> postilViewShowBuilder;

  private javax.inject.Provider<com.syverex.la.mytreasure.MyTreasureModule.MyTreasureSubcomponent.Builder> myTreasureBuilder;

  private javax.inject.Provider<com.syverex.la.psychologicalanalyze.modules.course.detail.catalogue.PsychoCourseCatalogueModule.PsychoCourseCatalogueSubcomponent.Builder> psychoCourseCatalogueBuilder;

  private javax.inject.Provider<com.syverex.la.kernal.framework.app.AppService> appServiceProvider;

  private javax.inject.Provider<CookieStore> cookieStoreProvider;
  /**
   * Injector for the FM player service. It keeps no state of its own and ignores the builder
   * passed to it. Every dependency comes from the outer component at the moment inject() runs.
   */
  private final class FMPlayerServiceInjector implements FMPlayerService.FMPlayerSubcomponent {
    private FMPlayerServiceInjector(FMPlayerServiceInjectorBuilder builder) {}

    @Override
    public void inject(FMPlayerService arg0) {
      injectFields(arg0);
    }

    /**
     * All three values are fetched with get() on each injection. Whether the service receives a
     * shared or a fresh object depends on how those outer providers are scoped.
     */
    private FMPlayerService injectFields(FMPlayerService instance) {
      FMPlayerServiceMembersInjector.injectPlayerManager(instance, AppComponentImpl.this.playerProvider.get());
      FMPlayerServiceMembersInjector.injectUserManager(instance, AppComponentImpl.this.modelManager.get());
      // studentAuth is passed as the resource manager. The names are kept as they stand.
      FMPlayerServiceMembersInjector.injectResourceManager(instance, AppComponentImpl.this.studentAuth.get());
      return instance;
    }
  }

  /**
   * Builder for the in-progress download list subcomponent. The fragment is mandatory. The
   * provides module falls back to a new default instance when none was set.
   */
  private final class CacheDownGoingSubcomponentBuilder extends CacheDownGoingModule.CacheDownGoingSubcomponent.Builder {
    private CacheDownGoingBindingsModule.CacheDownGoingProvidesModule cacheDownModule;

    private CacheDownGoingFragment fragment;

    @Override
    public CacheDownGoingModule.CacheDownGoingSubcomponent build() {
      // The module is created lazily here rather than at field declaration. That way a module
      // assigned before build() is kept and not overwritten.
      if (cacheDownModule == null) {
        this.cacheDownModule = new CacheDownGoingBindingsModule.CacheDownGoingProvidesModule();
      }
      // A missing fragment fails at build() with IllegalStateException naming the fragment class.
      // It does not fail later as a null inside a provider.
      if (fragment == null) {
        throw new IllegalStateException(CacheDownGoingFragment.class.getCanonicalName() + " must be set");
      }
      return new CacheDownGoingSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(CacheDownGoingFragment arg0) {
      // A null argument is rejected at once by checkNotNull, so build() only sees null when
      // seedInstance was never called.
      this.fragment = Preconditions.checkNotNull(arg0);
    }
  }
  /**
   * Subcomponent for one CacheDownGoingFragment. The field named presenterProvider yields a
   * DownloadTaskView, and viewProvider yields a DownloadView. Both are single within this
   * subcomponent.
   */
  private final class CacheDownGoingSubcomponentImpl implements CacheDownGoingModule.CacheDownGoingSubcomponent {
    private javax.inject.Provider<DownloadTaskView> presenterProvider;

    private javax.inject.Provider<CacheDownGoingFragment> fragmentProvider;

    private javax.inject.Provider<DownloadView> viewProvider;

    private CacheDownGoingSubcomponentImpl(CacheDownGoingSubcomponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final CacheDownGoingSubcomponentBuilder builder) {
      // Both module factories below take this provider, so it must be assigned first.
      this.fragmentProvider = InstanceFactory.create(builder.fragment);
      // The module decides how the fragment is turned into a DownloadTaskView. DoubleCheck keeps
      // that result single for the life of this subcomponent.
      this.presenterProvider = DoubleCheck.provider(ProvidePresenterFactory.create(builder.cacheDownModule, fragmentProvider));
      this.viewProvider = DoubleCheck.provider(CacheDownGoingViewFactory.create(builder.cacheDownModule, fragmentProvider));
    }

    @Override
    public void inject(CacheDownGoingFragment arg0) {
      injectCacheDownGoingFragment(arg0);
    }

    @SuppressWarnings("unchecked")
    private CacheDownGoingFragment injectCacheDownGoingFragment(CacheDownGoingFragment instance) {
      // Same 28-entry dispatching map as in the personal center subcomponent. Keep the three
      // copies in step when a fragment is added or removed.
      BaseFragmentMembersInjector.setDispatchingFragmentInjector(instance, DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(28).put(AdvertisementFragmentDialog.class, (Provider) AppComponentImpl.this.advertisementBuilder).put(PersonalSetting.class, (Provider) AppComponentImpl.this.personalSettingBuilder).put(SignInFragment.class, (Provider) AppComponentImpl.this.signInBuilder).put(PersonalCenterFragment.class, (Provider) AppComponentImpl.this.personalCenterBuilder).put(CacheDownGoingFragment.class, (Provider) AppComponentImpl.this.cacheDownGoingBuilder).put(CacheDownFinishFragment.class, (Provider) AppComponentImpl.this.cacheDownFinishBuilder).put(PsychologicalAnalyzeTrackListFragment.class, (Provider) AppComponentImpl.this.psychoTrackListBuilder).put(PsychologicalAnalyzeSchoolWorkListFragment.class, (Provider) AppComponentImpl.this.psychoSchoolWorkListBuilder).put(PsychoAnalyzeTrainingWorkListFragment.class, (Provider) AppComponentImpl.this.psychoTrainingWorkListBuilder).put(EnglishExamLoadingFragment.class, (Provider) AppComponentImpl.this.englishExamLoadingBuilder).put(MyOrderFragment.class, (Provider) AppComponentImpl.this.myOrderBuilder).put(DoneOrderFragment.class, (Provider) AppComponentImpl.this.doneOrderBuilder).put(UnDoneOrderFragment.class, (Provider) AppComponentImpl.this.unDoneOrderBuilder).put(OrderDetailFragment.class, (Provider) AppComponentImpl.this.orderDetailBuilder).put(LeftTreasureListFragment.class, (Provider) AppComponentImpl.this.leftTreasureListBuilder).put(WebUrlGetterFragment.class, (Provider) AppComponentImpl.this.webUrlGetterBuilder).put(TraWebViewFragment.class, (Provider) AppComponentImpl.this.traWebViewBuilder).put(PostilViewShowFragment.class, (Provider) AppComponentImpl.this.postilViewShowBuilder).put(MyTreasureFragment.class, (Provider) AppComponentImpl.this.myTreasureBuilder).put(PsychoCourseCatalogueFragment.class, (Provider) AppComponentImpl.this.psychoCourseCatalogueBuilder).put(PsychoCourseIntroFragment.class, (Provider) AppComponentImpl.this.psychoCourseIntroBuilder).put(PsychoCourseNGCChoiceFragment.class, (Provider) AppComponentImpl.this.psychoCourseNgcChoiceBuilder).put(QuizViewFragment.class, (Provider) AppComponentImpl.this.quizViewBuilder).put(TrainerPlayFragment.class, (Provider) AppComponentImpl.this.trainerPlayBuilder).put(LandscapePlayFragment.class, (Provider) AppComponentImpl.this.landscapePlayBuilder).put(HomeworkPlayFragment.class, (Provider) AppComponentImpl.this.homeworkPlayBuilder).put(PsyTrainingVideoPlayFragment.class, (Provider) AppComponentImpl.this.psyTrainingVideoPlayBuilder).put(LecturePlayFragment.class, (Provider) AppComponentImpl.this.lecturePlayBuilder).build()));
      // A new DownloadTaskPresenter is constructed on each inject() call, but it wraps the single
      // DownloadTaskView held above. Injecting twice gives two presenters sharing one view.
      CacheDownGoingFragment_MembersInjector.injectPlayerDownloadPresenter(instance, new DownloadTaskPresenter(presenterProvider.get()));
      // Same pattern: a fresh DownloadListPresenter around the single DownloadView from this
      // subcomponent.
      CacheDownGoingFragment_MembersInjector.injectDataHandlePresenter(instance, new DownloadListPresenter(viewProvider.get()));
      return instance;
    }
  }

  /**
   * Builder for the finished download list subcomponent. It has the same rules as the in-progress
   * builder: the fragment is required and the module is defaulted.
   */
  private final class CacheDownFinishSubcomponentBuilder extends CacheDownFinishModule.CacheDownFinishSubcomponent.Builder {
    private CacheDownFinishBindingsModule.CacheDownFinishProvidesModule cacheDownModule;

    private CacheDownFinishFragment fragment;

    @Override
    public CacheDownFinishModule.CacheDownFinishSubcomponent build() {
      // The default module is created only when none was supplied before build().
      if (cacheDownModule == null) {
        this.cacheDownModule = new CacheDownFinishBindingsModule.CacheDownFinishProvidesModule();
      }
      // Fails fast with IllegalStateException naming CacheDownFinishFragment when seedInstance was
      // never called.
      if (fragment == null) {
        throw new IllegalStateException(CacheDownFinishFragment.class.getCanonicalName() + " must be set");
      }
      return new CacheDownFinishSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(CacheDownFinishFragment arg0) {
      this.fragment = Preconditions.checkNotNull(arg0);
    }
  }

  /**
   * Subcomponent for one CacheDownFinishFragment. Its wiring mirrors the in-progress variant, but
   * it uses the finish-specific module factories.
   */
  private final class CacheDownFinishSubcomponentImpl implements CacheDownFinishModule.CacheDownFinishSubcomponent {
    private javax.inject.Provider<CacheDownFinishFragment> fragmentProvider;

    private javax.inject.Provider<DownloadView> viewProvider;

    private javax.inject.Provider<DownloadTaskView> presenterProvider;

    private CacheDownFinishSubcomponentImpl(CacheDownFinishSubcomponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final CacheDownFinishSubcomponentBuilder builder) {
      // Must be assigned before the two factories that capture it. The presenter and view lines
      // may be swapped with each other, since neither reads the other.
      this.fragmentProvider = InstanceFactory.create(builder.fragment);
      // The DownloadTaskView comes from the finish module and is held once per subcomponent.
      this.presenterProvider = DoubleCheck.provider(CacheDownFinishPresenterFactory.create(builder.cacheDownModule, fragmentProvider));
      this.viewProvider = DoubleCheck.provider(CacheDownFinishViewFactory.create(builder.cacheDownModule, fragmentProvider));
    }

    @Override
    public void inject(CacheDownFinishFragment arg0) {
      injectCacheDownFinishFragment(arg0);
    }

    @SuppressWarnings("unchecked")
    private CacheDownFinishFragment injectCacheDownFinishFragment(CacheDownFinishFragment instance) {
      // Third copy of the dispatching map. Its size hint and entries must match the other two.
      BaseFragmentMembersInjector.setDispatchingFragmentInjector(instance, DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(28).put(AdvertisementFragmentDialog.class, (Provider) AppComponentImpl.this.advertisementBuilder).put(PersonalSetting.class, (Provider) AppComponentImpl.this.personalSettingBuilder).put(SignInFragment.class, (Provider) AppComponentImpl.this.signInBuilder).put(PersonalCenterFragment.class, (Provider) AppComponentImpl.this.personalCenterBuilder).put(CacheDownGoingFragment.class, (Provider) AppComponentImpl.this.cacheDownGoingBuilder).put(CacheDownFinishFragment.class, (Provider) AppComponentImpl.this.cacheDownFinishBuilder).put(PsychologicalAnalyzeTrackListFragment.class, (Provider) AppComponentImpl.this.psychoTrackListBuilder).put(PsychologicalAnalyzeSchoolWorkListFragment.class, (Provider) AppComponentImpl.this.psychoSchoolWorkListBuilder).put(PsychoAnalyzeTrainingWorkListFragment.class, (Provider) AppComponentImpl.this.psychoTrainingWorkListBuilder).put(EnglishExamLoadingFragment.class, (Provider) AppComponentImpl.this.englishExamLoadingBuilder).put(MyOrderFragment.class, (Provider) AppComponentImpl.this.myOrderBuilder).put(DoneOrderFragment.class, (Provider) AppComponentImpl.this.doneOrderBuilder).put(UnDoneOrderFragment.class, (Provider) AppComponentImpl.this.unDoneOrderBuilder).put(OrderDetailFragment.class, (Provider) AppComponentImpl.this.orderDetailBuilder).put(LeftTreasureListFragment.class, (Provider) AppComponentImpl.this.leftTreasureListBuilder).put(WebUrlGetterFragment.class, (Provider) AppComponentImpl.this.webUrlGetterBuilder).put(TraWebViewFragment.class, (Provider) AppComponentImpl.this.traWebViewBuilder).put(PostilViewShowFragment.class, (Provider) AppComponentImpl.this.postilViewShowBuilder).put(MyTreasureFragment.class, (Provider) AppComponentImpl.this.myTreasureBuilder).put(PsychoCourseCatalogueFragment.class, (Provider) AppComponentImpl.this.psychoCourseCatalogueBuilder).put(PsychoCourseIntroFragment.class, (Provider) AppComponentImpl.this.psychoCourseIntroBuilder).put(PsychoCourseNGCChoiceFragment.class, (Provider) AppComponentImpl.this.psychoCourseNgcChoiceBuilder).put(QuizViewFragment.class, (Provider) AppComponentImpl.this.quizViewBuilder).put(TrainerPlayFragment.class, (Provider) AppComponentImpl.this.trainerPlayBuilder).put(LandscapePlayFragment.class, (Provider) AppComponentImpl.this.landscapePlayBuilder).put(HomeworkPlayFragment.class, (Provider) AppComponentImpl.this.homeworkPlayBuilder).put(PsyTrainingVideoPlayFragment.class, (Provider) AppComponentImpl.this.psyTrainingVideoPlayBuilder).put(LecturePlayFragment.class, (Provider) AppComponentImpl.this.lecturePlayBuilder).build()));
      // Each injection wraps the same DownloadTaskView in a new DownloadTaskPresenter.
      CacheDownFinishFragment_MembersInjector.injectPlayerDownloadPresenter(instance, new DownloadTaskPresenter(presenterProvider.get()));
      CacheDownFinishFragment_MembersInjector.injectDataHandlePresenter(instance, new DownloadListPresenter(viewProvider.get()));
      return instance;
    }
  }
}
