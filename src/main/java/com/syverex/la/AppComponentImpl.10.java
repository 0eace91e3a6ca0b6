package com.syverex.la;
import com.syverex.la.allaboutplay.HomeworkPlayInjectorModule.HomeworkPlaySubcomponent;
import com.syverex.la.allaboutplay.LandscapePlayInjectorModule.LandscapePlaySubcomponent;
import com.syverex.la.allaboutplay.PsyTrainingVideoPlayInjectorModule.PsyTrainingVideoPlaySubcomponent;
import com.syverex.la.allaboutplay.QuizViewInjectorModule.QuizViewSubcomponent;
import com.syverex.la.allaboutplay.TrainerPlayInjectorModule.TrainerPlaySubcomponent;
import com.syverex.la.allaboutplay.homeworkplay.HomeworkPlayFragment;
import com.syverex.la.allaboutplay.landscapeplay.LandscapePlayFragment;
import com.syverex.la.allaboutplay.psytrainingdetail.PsyTrainingVideoPlayFragment;
import com.syverex.la.allaboutplay.trainer.QuizViewFragment;
import com.syverex.la.allaboutplay.trainer.TraWebViewFragment;
import com.syverex.la.allaboutplay.trainer.TrainerPlayFragment;
import com.syverex.la.coursedetails.di.TraWebViewInjectorModule.TraWebViewSubcomponent;
import com.syverex.la.english.EnglishExamLoadingFragment;
import com.syverex.la.english.EnglishTrainCounterContract;
import com.syverex.la.english.EnglishTrainCounterPresenter;
import com.syverex.la.english.EnglishTrainPresenter_Factory;
import com.syverex.la.english.di.EnglishExamLoadingInjectorModule.EnglishExamLoadingSubcomponent;
import com.syverex.la.english.model.data.EnglishTrainModel;
import com.syverex.la.fm.FMPlayerService;
import com.syverex.la.fm.FMPlayerService.FMPlayerSubcomponent;
import com.syverex.la.fm.FMPlayerServiceMembersInjector;
import com.syverex.la.framework.base.BaseFragmentDialogMembersInjector;
import com.syverex.la.framework.base.BaseFragmentMembersInjector;
import com.syverex.la.framework.model.manager.ModelManager;
import com.syverex.la.h5.WebUrlGetterFragment;
import com.syverex.la.h5.di.WebUrlGetterInjectorModule.WebUrlGetterSubcomponent;
import com.syverex.la.kernal.data.base.DataSource;
import com.syverex.la.kernal.http.HttpEngine;
import com.syverex.la.kernal.image.ImageLoader;
import com.syverex.la.kernal.lf.base.LfApplication;
import com.syverex.la.lecture.di.LecturePlayerInjectorModule.LecturePlayerSubcomponent;
import com.syverex.la.lecture.modules.player.LecturePlayFragment;
import com.syverex.la.lecture.modules.player.LecturePlayerActivity;
import com.syverex.la.lecture.modules.player.LecturePlayerPresenter;
import com.syverex.la.lecture.modules.player.LecturePlayerPresenterFactory;
import com.syverex.la.lecture.modules.player.PlayerContract;
import com.syverex.la.lecture.modules.player.di.LecturePlayInjectorModule.LecturePlaySubcomponent;
import com.syverex.la.lecture.modules.player.model.cache.LecturePlayModelFactory;
import com.syverex.la.main.modules.logout.LogoutContract;
import com.syverex.la.main.modules.logout.LogoutPresenter;
import com.syverex.la.main.modules.logout.LogoutPresenterFactory;
import com.syverex.la.main.modules.logout.di.PersonalSettingInjectorModule.PersonalSettingSubcomponent;
import com.syverex.la.main.modules.signin.di.SignInInjectorModule.SignInSubcomponent;
import com.syverex.la.main.modules.splash.AdvertisementContract;
import com.syverex.la.main.modules.splash.AdvertisementFragmentDialog;
import com.syverex.la.main.modules.splash.AdvertisementFragmentDialog_MembersInjector;
import com.syverex.la.main.modules.splash.AdvertisementPresenterImpl;
import com.syverex.la.main.modules.splash.AdvertisementPresenter_Factory;
import com.syverex.la.main.modules.splash.SplashModel;
import com.syverex.la.main.modules.splash.di.AdvertisementInjectorModule.AdvertisementSubcomponent;
import com.syverex.la.main.modules.splash.di.AdvertisementPresenterModule;
import com.syverex.la.main.modules.splash.di.AdvertisementViewModule;
import com.syverex.la.main.modules.splash.di.SplashDialogModule;
import com.syverex.la.modules.download.di.CacheDownFinishInjectorModule.CacheDownFinishSubcomponent;
import com.syverex.la.modules.download.di.CacheDownGoingInjectorModule.CacheDownGoingSubcomponent;
import com.syverex.la.modules.download.view.CacheDownFinishFragment;
import com.syverex.la.modules.download.view.CacheDownGoingFragment;
import com.syverex.la.mytreasure.MyTreasureFragment;
import com.syverex.la.mytreasure.MyTreasureInjectorModule.MyTreasureSubcomponent;
import com.syverex.la.personal.DoneOrderFragment;
import com.syverex.la.personal.LeftTreasureListFragment;
import com.syverex.la.personal.MyOrderFragment;
import com.syverex.la.personal.OrderDetailFragment;
import com.syverex.la.personal.UnDoneOrderFragment;
import com.syverex.la.personal.di.DoneOrderInjectorModule.DoneOrderSubcomponent;
import com.syverex.la.personal.di.LeftTreasureListInjectorModule.LeftTreasureListSubcomponent;
import com.syverex.la.personal.di.MyOrderInjectorModule.MyOrderSubcomponent;
import com.syverex.la.personal.di.OrderDetailInjectorModule.OrderDetailSubcomponent;
import com.syverex.la.personal.di.UnDoneOrderInjectorModule.UnDoneOrderSubcomponent;
import com.syverex.la.psychologicalanalyze.modules.course.detail.catalogue.PsychoCourseCatalogueFragment;
import com.syverex.la.psychologicalanalyze.modules.course.detail.catalogue.PsychoCourseCatalogueInjectorModule.PsychoCourseCatalogueSubcomponent;
import com.syverex.la.psychologicalanalyze.modules.course.detail.intro.PsychoCourseIntroFragment;
import com.syverex.la.psychologicalanalyze.modules.course.detail.intro.PsychoCourseIntroInjectorModule.PsychoCourseIntroSubcomponent;
import com.syverex.la.psychologicalanalyze.modules.course.detail.ngcchoice.PsychoCourseNGCChoiceFragment;
import com.syverex.la.psychologicalanalyze.modules.course.detail.ngcchoice.PsychoCourseNGCChoiceInjectorModule.PsychoCourseNGCChoiceSubcomponent;
import com.syverex.la.psychologicalanalyze.modules.personal.di.PsychoSchoolWorkListInjectorModule.PsychoSchoolWorkListSubcomponent;
import com.syverex.la.psychologicalanalyze.modules.personal.di.PsychoTrackListInjectorModule.PsychoTrackListSubcomponent;
import com.syverex.la.psychologicalanalyze.modules.personal.di.PsychoTrainingWorkListInjectorModule.PsychoTrainingWorkListSubcomponent;
import com.syverex.la.psychologicalanalyze.modules.personal.schoolwork.PsychologicalAnalyzeSchoolWorkListFragment;
import com.syverex.la.psychologicalanalyze.modules.personal.track.PsychologicalAnalyzeTrackListFragment;
import com.syverex.la.psychologicalanalyze.modules.personal.training.list.PsychoAnalyzeTrainingWorkListFragment;
import com.syverex.la.schoolwork.PostilViewShowInjectorModule.PostilViewShowSubcomponent;
import com.syverex.la.schoolwork.postil.PostilViewShowFragment;
import com.syverex.la.signin.SignInContract;
import com.syverex.la.signin.SignInManager_Factory;
import com.syverex.la.signin.SignInModule;
import com.syverex.la.signin.SignInModule_ProvidePresenterFactory;
import com.syverex.la.signin.SignInModule_ProvideViewFactory;
import com.syverex.la.signin.SignInPresenter;
import com.syverex.la.signin.SignInPresenter_Factory;
import com.syverex.la.student.auth.StudentAuthManager;
import com.lidroid.xutils.HttpUtils;
import com.valvotro.opencourse.ui.fragment.PersonalSetting;
import com.valvotro.opencourse.ui.fragment.PersonalSetting_MembersInjector;
import com.valvotro.opencourse.ui.fragment.SignInFragment;
import com.valvotro.opencourse.ui.fragment.SignInFragment_MembersInjector;
import com.valvotro.opencourse.ui.fragment.personalcenter.DaggerPersonalCenter;
import com.valvotro.opencourse.ui.fragment.personalcenter.PersonalCenterFragment;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import la.syverex.player.PlayerManager;

import org.apache.http.client.CookieStore;

/**
 * Root graph holding application-wide providers and, for each injectable fragment, a provider of
 * its subcomponent builder. The subcomponents are inner classes, so they read these fields
 * directly instead of receiving them through their builders.
 */
public final class AppComponentImpl implements AppComponent {
  /**
   * These fields are not final and are read only when a subcomponent is initialized or injects.
   * Each must be assigned before the first subcomponent that needs it, or that later step gets a
   * null.
   */
  private javax.inject.Provider<LfApplication> applicationProvider;
  private javax.inject.Provider<DataSource> dataSourceProvider;
  /**
   * The builder providers from here on are the values of the fragment dispatch map. A fragment
   * class with no entry there cannot be injected through the dispatching injector.
   */
  private javax.inject.Provider<PsychoCourseIntroSubcomponent.Builder> psychoCourseIntroBuilder;
  private javax.inject.Provider<PsychoCourseNGCChoiceSubcomponent.Builder> psychoCourseNgcChoiceBuilder;
  private javax.inject.Provider<QuizViewSubcomponent.Builder> quizViewBuilder;
  private javax.inject.Provider<TrainerPlaySubcomponent.Builder> trainerPlayBuilder;
  private javax.inject.Provider<LandscapePlaySubcomponent.Builder> landscapePlayBuilder;
  private javax.inject.Provider<HomeworkPlaySubcomponent.Builder> homeworkPlayBuilder;
  private javax.inject.Provider<PsyTrainingVideoPlaySubcomponent.Builder> psyTrainingVideoPlayBuilder;
  private javax.inject.Provider<LecturePlaySubcomponent.Builder> lecturePlayBuilder;
  private javax.inject.Provider<ModelManager> modelManager;
  private javax.inject.Provider<AdvertisementSubcomponent.AdvertisementBuilder> advertisementBuilder;
  private javax.inject.Provider<PersonalSettingSubcomponent.Builder> personalSettingBuilder;
  private javax.inject.Provider<SignInSubcomponent.SignInSubcomponentBuilder> signInBuilder;
  private javax.inject.Provider<DaggerPersonalCenter.SubComponent.Builder> personalCenterBuilder;
  private javax.inject.Provider<CacheDownGoingSubcomponent.Builder> cacheDownGoingBuilder;
  private javax.inject.Provider<CacheDownFinishSubcomponent.Builder> cacheDownFinishBuilder;
  private javax.inject.Provider<PsychoTrackListSubcomponent.Builder> psychoTrackListBuilder;
  private javax.inject.Provider<PsychoSchoolWorkListSubcomponent.Builder> psychoSchoolWorkListBuilder;
  private javax.inject.Provider<PsychoTrainingWorkListSubcomponent.Builder> psychoTrainingWorkListBuilder;
  private javax.inject.Provider<EnglishExamLoadingSubcomponent.Builder> englishExamLoadingBuilder;
  private javax.inject.Provider<MyOrderSubcomponent.Builder> myOrderBuilder;
  private javax.inject.Provider<DoneOrderSubcomponent.Builder> doneOrderBuilder;
  private javax.inject.Provider<UnDoneOrderSubcomponent.Builder> unDoneOrderBuilder;
  private javax.inject.Provider<OrderDetailSubcomponent.Builder> orderDetailBuilder;
  private javax.inject.Provider<LeftTreasureListSubcomponent.Builder> leftTreasureListBuilder;
  private javax.inject.Provider<WebUrlGetterSubcomponent.Builder> webUrlGetterBuilder;
  private javax.inject.Provider<TraWebViewSubcomponent.Builder> traWebViewBuilder;
  private javax.inject.Provider<PostilViewShowSubcomponent.Builder> postilViewShowBuilder;
  private javax.inject.Provider<MyTreasureSubcomponent.Builder> myTreasureBuilder;
  private javax.inject.Provider<PsychoCourseCatalogueSubcomponent.Builder> psychoCourseCatalogueBuilder;
  private javax.inject.Provider<ImageLoader> imageLoaderProvider;
  private javax.inject.Provider<EnglishTrainModel> englishTrainModelProvider;
  private javax.inject.Provider<CookieStore> cookieStoreProvider;
  private javax.inject.Provider<HttpUtils> httpUtilsProvider;
  private javax.inject.Provider<HttpEngine> httpEngineProvider;

  /**
   * Keeps no per-service state. Every injected value comes from an outer-component provider, so
   * whether two services share a player or model manager depends on how those providers are
   * scoped.
   */
  private final class FMPlayerServiceInjector implements FMPlayerSubcomponent{

    private FMPlayerServiceInjector(FMPlayerServiceInjectorBuilder builder) {
    }

    public void injectService(FMPlayerService service) {
      injectFields(service);
    }

    /**
     * Entry point used by the dispatching injector. Passing anything other than an FMPlayerService
     * throws ClassCastException.
     */
    @Override
    public void inject(Object instance) {
      injectService((FMPlayerService) instance);

    }

    /**
     * The providers are queried on every call, so re-injecting the same service fetches all three
     * values again.
     */
    private FMPlayerService injectFields(FMPlayerService fMPlayerService) {
      FMPlayerServiceMembersInjector.injectPlayer(fMPlayerService, playerProvider.get());
      FMPlayerServiceMembersInjector.injectModelManager(fMPlayerService, modelManager.get());
      FMPlayerServiceMembersInjector.injectStudentAuth(fMPlayerService, studentAuth.get());
      return fMPlayerService;
    }
  }

  /**
   * Holds one seeded service. seedInstance must run before build, or create throws.
   */
  private final class FMPlayerServiceInjectorBuilder extends FMPlayerSubcomponent.Builder {
    private FMPlayerService service;

    @Override
    public AndroidInjector build() {
      return create();
    }

    @Override
    public void seedInstance(Object instance) {
      setService((FMPlayerService) instance);
    }

    public FMPlayerSubcomponent create() {
      // A seed that was never set fails here with the class name, rather than later with a
      // NullPointerException during injection.
      if (service == null) {
        throw new IllegalStateException(FMPlayerService.class.getCanonicalName() + " must be set");
      }
      return new FMPlayerServiceInjector(this);
    }

    public void setService(FMPlayerService service) {
      // Null is rejected at seeding time with NullPointerException, so the check in create only
      // catches a setter that was never called.
      this.service = Preconditions.checkNotNull(service);
    }
  }

  /**
   * Per-dialog graph. The view and presenter are memoized with DoubleCheck, so every injection
   * through one subcomponent instance receives the same presenter, bound to the same dialog.
   */
  private final class AdvertisementDialogSubcomponent implements AdvertisementSubcomponent {
    private javax.inject.Provider<AdvertisementFragmentDialog> dialogInstance;
    private javax.inject.Provider<AdvertisementContract.AdvertisementView>
        provideViewProvider;
    private javax.inject.Provider<AdvertisementPresenterImpl> presenterImplProvider;
    private javax.inject.Provider<AdvertisementContract.AdvertisementPresenter>
        providePresenterProvider;

    private AdvertisementDialogSubcomponent(AdvertisementDialogSubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * The raw Provider casts only satisfy the module signatures, which is why the warning is
     * suppressed. A type mismatch would surface as a ClassCastException on first use.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final AdvertisementDialogSubcomponentBuilder builder) {
      // Order matters: each provider below is built from the one before it, so the dialog instance
      // is wrapped first and the presenter last.
      this.dialogInstance = InstanceFactory.create(builder.advertisementDialog);
      // The seeded dialog itself is exposed as the AdvertisementView through the module.
      this.provideViewProvider =
          DoubleCheck.provider(
              AdvertisementViewModule.provideView(
                  builder.splashModule, (javax.inject.Provider) dialogInstance));
      // This factory is unscoped, so each get() would build a new presenter. Only the DoubleCheck
      // wrapper below turns that into one presenter per subcomponent.
      this.presenterImplProvider =
          AdvertisementPresenter_Factory.create(provideViewProvider, splashProvider);
      this.providePresenterProvider =
          DoubleCheck.provider(
              AdvertisementPresenterModule.providePresenter(
                  builder.splashModule, (javax.inject.Provider) presenterImplProvider));
    }

    public void injectDialog(AdvertisementFragmentDialog advertisementDialog) {
      injectAdvertisementFragmentDialog(advertisementDialog);
    }

    @Override
    public void inject(Object instance) {
      injectDialog((AdvertisementFragmentDialog) instance);
    }

    /**
     * The map is rebuilt on every injection. The 28 passed to newMapBuilder is its entry count,
     * used only as a sizing hint, so keep it in step with the number of put calls when a fragment
     * is added or removed.
     */
    private AdvertisementFragmentDialog injectAdvertisementFragmentDialog(
        AdvertisementFragmentDialog advertisementFragmentDialog) {
      // Each injectable fragment class is mapped to the builder of its own subcomponent.
      BaseFragmentDialogMembersInjector.setDispatchingFragmentInjector(
          advertisementFragmentDialog,
          DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
              MapBuilder.<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>>newMapBuilder(
                      28)
                  .put(AdvertisementFragmentDialog.class, (javax.inject.Provider) advertisementBuilder)
                  .put(PersonalSetting.class, (javax.inject.Provider) personalSettingBuilder)
                  .put(SignInFragment.class, (javax.inject.Provider) signInBuilder)
                  .put(PersonalCenterFragment.class, (javax.inject.Provider) personalCenterBuilder)
                  .put(CacheDownGoingFragment.class, (javax.inject.Provider) cacheDownGoingBuilder)
                  .put(CacheDownFinishFragment.class, (javax.inject.Provider) cacheDownFinishBuilder)
                  .put(
                      PsychologicalAnalyzeTrackListFragment.class,
                      (javax.inject.Provider) psychoTrackListBuilder)
                  .put(
                      PsychologicalAnalyzeSchoolWorkListFragment.class,
                      (javax.inject.Provider) psychoSchoolWorkListBuilder)
                  .put(
                      PsychoAnalyzeTrainingWorkListFragment.class,
                      (javax.inject.Provider) psychoTrainingWorkListBuilder)
                  .put(
                      EnglishExamLoadingFragment.class,
                      (javax.inject.Provider) englishExamLoadingBuilder)
                  .put(MyOrderFragment.class, (javax.inject.Provider) myOrderBuilder)
                  .put(DoneOrderFragment.class, (javax.inject.Provider) doneOrderBuilder)
                  .put(UnDoneOrderFragment.class, (javax.inject.Provider) unDoneOrderBuilder)
                  .put(OrderDetailFragment.class, (javax.inject.Provider) orderDetailBuilder)
                  .put(LeftTreasureListFragment.class, (javax.inject.Provider) leftTreasureListBuilder)
                  .put(WebUrlGetterFragment.class, (javax.inject.Provider) webUrlGetterBuilder)
                  .put(TraWebViewFragment.class, (javax.inject.Provider) traWebViewBuilder)
                  .put(PostilViewShowFragment.class, (javax.inject.Provider) postilViewShowBuilder)
                  .put(MyTreasureFragment.class, (javax.inject.Provider) myTreasureBuilder)
                  .put(
                      PsychoCourseCatalogueFragment.class,
                      (javax.inject.Provider) psychoCourseCatalogueBuilder)
                  .put(
                      PsychoCourseIntroFragment.class,
                      (javax.inject.Provider) psychoCourseIntroBuilder)
                  .put(
                      PsychoCourseNGCChoiceFragment.class,
                      (javax.inject.Provider) psychoCourseNgcChoiceBuilder)
                  .put(QuizViewFragment.class, (javax.inject.Provider) quizViewBuilder)
                  .put(TrainerPlayFragment.class, (javax.inject.Provider) trainerPlayBuilder)
                  .put(LandscapePlayFragment.class, (javax.inject.Provider) landscapePlayBuilder)
                  .put(HomeworkPlayFragment.class, (javax.inject.Provider) homeworkPlayBuilder)
                  .put(
                      PsyTrainingVideoPlayFragment.class,
                      (javax.inject.Provider) psyTrainingVideoPlayBuilder)
                  .put(LecturePlayFragment.class, (javax.inject.Provider) lecturePlayBuilder)
                  .build()));
      // The presenter is first built at this get(). Because DoubleCheck is lazy, its construction
      // and the view lookup it depends on happen at first injection, not when the subcomponent is
      // built.
      AdvertisementFragmentDialog_MembersInjector.injectFields(
          advertisementFragmentDialog, providePresenterProvider.get());
      return advertisementFragmentDialog;
    }
  }

  private final class AdvertisementDialogSubcomponentBuilder
      extends AdvertisementSubcomponent.AdvertisementBuilder {
    private AdvertisementFragmentDialog advertisementDialog;
    private SplashDialogModule splashModule;

    /**
     * A missing module is defaulted rather than rejected; only the seeded dialog is mandatory.
     */
    public AdvertisementSubcomponent createComponent() {
      if (splashModule == null) {
        this.splashModule = new SplashDialogModule();
      }
      if (advertisementDialog == null) {
        throw new IllegalStateException(
            AdvertisementFragmentDialog.class.getCanonicalName() + " must be set");
      }
      return new AdvertisementDialogSubcomponent(this);
    }

    /**
     * Null is rejected here, so the check in createComponent only fires when this setter was never
     * called.
     */
    public void setDialog(AdvertisementFragmentDialog advertisementDialog) {
      this.advertisementDialog = Preconditions.checkNotNull(advertisementDialog);
    }

    @Override
    public AndroidInjector build() {
      return createComponent();
    }

    @Override
    public void seedInstance(Object instance) {
      // Any instance that is not an AdvertisementFragmentDialog throws ClassCastException here.
      setDialog((AdvertisementFragmentDialog) instance);
    }
  }

  /**
   * Per-fragment graph for PersonalSetting. The fragment itself is the LogoutContract.View, and
   * its presenter is memoized, so one subcomponent yields one presenter.
   */
  private final class PersonalSettingSubcomponentImpl implements PersonalSettingSubcomponent {
    private javax.inject.Provider<PersonalSetting> settingInstance;
    private javax.inject.Provider<LogoutContract.View> provideViewProvider;
    private javax.inject.Provider<LogoutPresenter> logoutPresenterProvider;
    private javax.inject.Provider<LogoutContract.Presenter> providePresenterProvider;

    private PersonalSettingSubcomponentImpl(PersonalSettingSubcomponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final PersonalSettingSubcomponentBuilder builder) {
      this.settingInstance = InstanceFactory.create(builder.setting);
      this.provideViewProvider = DoubleCheck.provider((javax.inject.Provider) settingInstance);
      // modelManager is read from the outer component, not from the builder. It must already be
      // assigned when this subcomponent is initialized, because the factory captures it here.
      this.logoutPresenterProvider =
          LogoutPresenterFactory.create(provideViewProvider, modelManager);
      this.providePresenterProvider = DoubleCheck.provider((javax.inject.Provider) logoutPresenterProvider);
    }

    public void injectFragment(PersonalSetting setting) {
      injectPersonalSetting(setting);
    }

    @Override
    public void inject(Object instance) {
      injectFragment((PersonalSetting) instance);
    }

    private PersonalSetting injectPersonalSetting(PersonalSetting personalSetting) {
      BaseFragmentMembersInjector.setDispatchingFragmentInjector(
          personalSetting,
          DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
              MapBuilder.<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>>newMapBuilder(
                      28)
                  .put(AdvertisementFragmentDialog.class, (javax.inject.Provider) advertisementBuilder)
                  .put(PersonalSetting.class, (javax.inject.Provider) personalSettingBuilder)
                  .put(SignInFragment.class, (javax.inject.Provider) signInBuilder)
                  .put(PersonalCenterFragment.class, (javax.inject.Provider) personalCenterBuilder)
                  .put(CacheDownGoingFragment.class, (javax.inject.Provider) cacheDownGoingBuilder)
                  .put(CacheDownFinishFragment.class, (javax.inject.Provider) cacheDownFinishBuilder)
                  .put(
                      PsychologicalAnalyzeTrackListFragment.class,
                      (javax.inject.Provider) psychoTrackListBuilder)
                  .put(
                      PsychologicalAnalyzeSchoolWorkListFragment.class,
                      (javax.inject.Provider) psychoSchoolWorkListBuilder)
                  .put(
                      PsychoAnalyzeTrainingWorkListFragment.class,
                      (javax.inject.Provider) psychoTrainingWorkListBuilder)
                  .put(
                      EnglishExamLoadingFragment.class,
                      (javax.inject.Provider) englishExamLoadingBuilder)
                  .put(MyOrderFragment.class, (javax.inject.Provider) myOrderBuilder)
                  .put(DoneOrderFragment.class, (javax.inject.Provider) doneOrderBuilder)
                  .put(UnDoneOrderFragment.class, (javax.inject.Provider) unDoneOrderBuilder)
                  .put(OrderDetailFragment.class, (javax.inject.Provider) orderDetailBuilder)
                  .put(LeftTreasureListFragment.class, (javax.inject.Provider) leftTreasureListBuilder)
                  .put(WebUrlGetterFragment.class, (javax.inject.Provider) webUrlGetterBuilder)
                  .put(TraWebViewFragment.class, (javax.inject.Provider) traWebViewBuilder)
                  .put(PostilViewShowFragment.class, (javax.inject.Provider) postilViewShowBuilder)
                  .put(MyTreasureFragment.class, (javax.inject.Provider) myTreasureBuilder)
                  .put(
                      PsychoCourseCatalogueFragment.class,
                      (javax.inject.Provider) psychoCourseCatalogueBuilder)
                  .put(
                      PsychoCourseIntroFragment.class,
                      (javax.inject.Provider) psychoCourseIntroBuilder)
                  .put(
                      PsychoCourseNGCChoiceFragment.class,
                      (javax.inject.Provider) psychoCourseNgcChoiceBuilder)
                  .put(QuizViewFragment.class, (javax.inject.Provider) quizViewBuilder)
                  .put(TrainerPlayFragment.class, (javax.inject.Provider) trainerPlayBuilder)
                  .put(LandscapePlayFragment.class, (javax.inject.Provider) landscapePlayBuilder)
                  .put(HomeworkPlayFragment.class, (javax.inject.Provider) homeworkPlayBuilder)
                  .put(
                      PsyTrainingVideoPlayFragment.class,
                      (javax.inject.Provider) psyTrainingVideoPlayBuilder)
                  .put(LecturePlayFragment.class, (javax.inject.Provider) lecturePlayBuilder)
                  .build()));
      // With DoubleCheck, later injections through the same subcomponent return the same presenter
      // that this first get() created.
      PersonalSetting_MembersInjector.injectPresenter(personalSetting, providePresenterProvider.get());
      return personalSetting;
    }
  }

  private final class PersonalSettingSubcomponentBuilder
      extends PersonalSettingSubcomponent.Builder {
    private PersonalSetting setting;

    /**
     * There is no module to default; the only requirement is the seeded fragment.
     */
    public PersonalSettingSubcomponent create() {
      if (setting == null) {
        throw new IllegalStateException(PersonalSetting.class.getCanonicalName() + " must be set");
      }
      return new PersonalSettingSubcomponentImpl(this);
    }

    @Override
    public AndroidInjector build() {
      return create();
    }

    @Override
    public void seedInstance(Object instance) {

      setPersonalSetting((PersonalSetting) instance);
    }

    public void setPersonalSetting(PersonalSetting setting) {
      this.setting = Preconditions.checkNotNull(setting);
    }
  }

  /**
   * SignInFragment gets two separate presenters, each with its own view binding to the same
   * fragment: one for the English training counter and one for sign-in.
   */
  private final class SignInFragmentSubcomponentImpl implements SignInSubcomponent {
    private javax.inject.Provider<SignInFragment> signInFragmentInstance;
    private javax.inject.Provider<EnglishTrainCounterContract.View> provideViewProvider;
    private javax.inject.Provider<EnglishTrainCounterPresenter> presenterProvider;
    private javax.inject.Provider<EnglishTrainCounterContract.Presenter> providePresenterProvider;

    /**
     * Fields ending in 2 belong to the sign-in chain; the others belong to the English training
     * counter chain.
     */
    private javax.inject.Provider<SignInContract.SignInViewContract> provideViewProvider2;
    private javax.inject.Provider<SignInPresenter> signInPresenterProvider;
    private javax.inject.Provider<SignInContract.SignInPresenterContract>
        providePresenterProvider2;

    private SignInFragmentSubcomponentImpl(SignInFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SignInFragmentSubcomponentBuilder builder) {
      // One instance provider feeds both chains, so both views resolve to the seeded fragment.
      this.signInFragmentInstance = InstanceFactory.create(builder.fragment);
      this.provideViewProvider =
          DoubleCheck.provider((javax.inject.Provider) signInFragmentInstance);
      // englishTrainModelProvider comes from the outer component and is captured here, so it must
      // be set before this subcomponent is initialized.
      this.presenterProvider =
          EnglishTrainPresenter_Factory.create(
              provideViewProvider, englishTrainModelProvider);
      this.providePresenterProvider = DoubleCheck.provider((javax.inject.Provider) presenterProvider);
      this.provideViewProvider2 =
          DoubleCheck.provider(
              SignInModule_ProvideViewFactory.create(
                  builder.module, signInFragmentInstance));
      // The sign-in manager is created through its own factory rather than taken from the outer
      // component.
      this.signInPresenterProvider =
          SignInPresenter_Factory.create(
              provideViewProvider2, SignInManager_Factory.create());
      this.providePresenterProvider2 =
          DoubleCheck.provider(
              SignInModule_ProvidePresenterFactory.create(
                  builder.module, (javax.inject.Provider) signInPresenterProvider));
    }

    public void injectFragment(SignInFragment signInFragment) {
      injectSignInFragment(signInFragment);
    }

    @Override
    public void inject(Object instance) {
      injectFragment((SignInFragment) instance);
    }

    private SignInFragment injectSignInFragment(SignInFragment signInFragment) {
      BaseFragmentMembersInjector.setDispatchingFragmentInjector(
          signInFragment,
          DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
              MapBuilder.<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>>newMapBuilder(
                      28)
                  .put(AdvertisementFragmentDialog.class, (javax.inject.Provider) advertisementBuilder)
                  .put(PersonalSetting.class, (javax.inject.Provider) personalSettingBuilder)
                  .put(SignInFragment.class, (javax.inject.Provider) signInBuilder)
                  .put(PersonalCenterFragment.class, (javax.inject.Provider) personalCenterBuilder)
                  .put(CacheDownGoingFragment.class, (javax.inject.Provider) cacheDownGoingBuilder)
                  .put(CacheDownFinishFragment.class, (javax.inject.Provider) cacheDownFinishBuilder)
                  .put(
                      PsychologicalAnalyzeTrackListFragment.class,
                      (javax.inject.Provider) psychoTrackListBuilder)
                  .put(
                      PsychologicalAnalyzeSchoolWorkListFragment.class,
                      (javax.inject.Provider) psychoSchoolWorkListBuilder)
                  .put(
                      PsychoAnalyzeTrainingWorkListFragment.class,
                      (javax.inject.Provider) psychoTrainingWorkListBuilder)
                  .put(
                      EnglishExamLoadingFragment.class,
                      (javax.inject.Provider) englishExamLoadingBuilder)
                  .put(MyOrderFragment.class, (javax.inject.Provider) myOrderBuilder)
                  .put(DoneOrderFragment.class, (javax.inject.Provider) doneOrderBuilder)
                  .put(UnDoneOrderFragment.class, (javax.inject.Provider) unDoneOrderBuilder)
                  .put(OrderDetailFragment.class, (javax.inject.Provider) orderDetailBuilder)
                  .put(LeftTreasureListFragment.class, (javax.inject.Provider) leftTreasureListBuilder)
                  .put(WebUrlGetterFragment.class, (javax.inject.Provider) webUrlGetterBuilder)
                  .put(TraWebViewFragment.class, (javax.inject.Provider) traWebViewBuilder)
                  .put(PostilViewShowFragment.class, (javax.inject.Provider) postilViewShowBuilder)
                  .put(MyTreasureFragment.class, (javax.inject.Provider) myTreasureBuilder)
                  .put(
                      PsychoCourseCatalogueFragment.class,
                      (javax.inject.Provider) psychoCourseCatalogueBuilder)
                  .put(
                      PsychoCourseIntroFragment.class,
                      (javax.inject.Provider) psychoCourseIntroBuilder)
                  .put(
                      PsychoCourseNGCChoiceFragment.class,
                      (javax.inject.Provider) psychoCourseNgcChoiceBuilder)
                  .put(QuizViewFragment.class, (javax.inject.Provider) quizViewBuilder)
                  .put(TrainerPlayFragment.class, (javax.inject.Provider) trainerPlayBuilder)
                  .put(LandscapePlayFragment.class, (javax.inject.Provider) landscapePlayBuilder)
                  .put(HomeworkPlayFragment.class, (javax.inject.Provider) homeworkPlayBuilder)
                  .put(
                      PsyTrainingVideoPlayFragment.class,
                      (javax.inject.Provider) psyTrainingVideoPlayBuilder)
                  .put(LecturePlayFragment.class, (javax.inject.Provider) lecturePlayBuilder)
                  .build()));
      // The presenters are fetched in this order, so on first injection the training counter
      // presenter is constructed before the sign-in presenter.
      SignInFragment_MembersInjector.injectEnglishTrainCounterPresenter(
          signInFragment, providePresenterProvider.get());
      SignInFragment_MembersInjector.injectMSignInPresenter(
          signInFragment, providePresenterProvider2.get());
      return signInFragment;
    }
  }

  private final class SignInFragmentSubcomponentBuilder
      extends SignInSubcomponent.SignInSubcomponentBuilder {
    private SignInModule module;
    private SignInFragment fragment;

    public SignInSubcomponent create() {
      // As with the splash dialog, a missing SignInModule is defaulted; only the fragment is
      // mandatory.
      if (module == null) {
        this.module = new SignInModule();
      }
      if (fragment == null) {
        throw new IllegalStateException(SignInFragment.class.getCanonicalName() + " must be set");
      }
      return new SignInFragmentSubcomponentImpl(this);
    }

    public void setSignInFragment(SignInFragment signInFragment) {
      this.fragment = Preconditions.checkNotNull(signInFragment);
    }

    @Override
    public AndroidInjector build() {
      return create();
    }

    @Override
    public void seedInstance(Object instance) {
      // The null-checking setter makes a null seed fail here, before build is reached.
      setSignInFragment((SignInFragment) instance);
    }


  }

  /**
   * Graph for LecturePlayerActivity. The activity is its own PlayerView, and the PlayerTask is
   * memoized per subcomponent.
   */
  private final class LecturePlayerActivitySubcomponentImpl implements LecturePlayerSubcomponent {
    private javax.inject.Provider<LecturePlayerActivity> lecturePlayerActivityInstance;
    private javax.inject.Provider<PlayerContract.PlayerView> provideViewProvider;
    private javax.inject.Provider<LecturePlayerPresenter> lecturePlayerPresenterProvider;
    private javax.inject.Provider<PlayerContract.PlayerTask> providePresenterProvider;

    private LecturePlayerActivitySubcomponentImpl(
        LecturePlayerActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final LecturePlayerActivitySubcomponentBuilder builder) {
      this.lecturePlayerActivityInstance = InstanceFactory.create(builder.activity);
      this.provideViewProvider =
          DoubleCheck.provider((javax.inject.Provider) lecturePlayerActivityInstance);
      // The play model comes from LecturePlayModelFactory rather than the outer component, so this
      // chain does not depend on any outer field being set.
      this.lecturePlayerPresenterProvider =
          LecturePlayerPresenterFactory.create(provideViewProvider, LecturePlayModelFactory.create());
      this.providePresenterProvider = DoubleCheck.provider((javax.inject.Provider) lecturePlayerPresenterProvider);
    }

    public void injectLecturePlayerActivity(LecturePlayerActivity lecturePlayerActivity) {
      injectLecturePlayerActivity2(lecturePlayerActivity);
    }

    @Override
    public void inject(Object instance) {
      // Any instance that is not a LecturePlayerActivity throws ClassCastException here.
      injectLecturePlayerActivity((LecturePlayerActivity) instance);
    }
  }
}
