package com.syverex.la;
import com.syverex.la.allaboutplay.homeworkplay.HomeworkPlayFragment;
import com.syverex.la.allaboutplay.landscapeplay.LandscapePlayFragment;
import com.syverex.la.allaboutplay.psytrainingdetail.PsyTrainingVideoPlayFragment;
import com.syverex.la.allaboutplay.trainer.QuizViewFragment;
import com.syverex.la.allaboutplay.trainer.TraWebViewFragment;
import com.syverex.la.allaboutplay.trainer.TrainerPlayFragment;
import com.syverex.la.english.EnglishExamLoadingFragment;
import com.syverex.la.fm.FMPlayerService;
import com.syverex.la.h5.WebUrlGetterFragment;
import com.syverex.la.kernal.lf.base.LfApplication;
import com.syverex.la.lecture.modules.player.LecturePlayFragment;
import com.syverex.la.main.modules.splash.AdvertisementFragmentDialog;
import com.syverex.la.modules.download.view.CacheDownFinishFragment;
import com.syverex.la.modules.download.view.CacheDownGoingFragment;
import com.syverex.la.modules.download.view.CacheManagerActivity;
import com.syverex.la.modules.download.view.CourseListCacheActivity;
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
import com.syverex.la.schoolwork.postil.PostilViewShowFragment;
import com.syverex.la.training.modules.TestActivity;
import com.syverex.la.training.modules.textbook.SelectTextbookActivity;
import com.syverex.la.training.modules.textbook.SelectTextbookPresenter;
import com.valvotro.opencourse.ui.fragment.PersonalSetting;
import com.valvotro.opencourse.ui.fragment.SignInFragment;
import com.valvotro.opencourse.ui.fragment.personalcenter.DaggerPersonalCenter;
import com.valvotro.opencourse.ui.fragment.personalcenter.PersonalCenterFragment;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import la.syverex.player.PlayerPool;

/**
 * Root wiring for the app. Each builder provider below is held once here and shared by every
 * fragment-injector map built in the nested classes, so all activities hand out fragment
 * subcomponents from the same providers.
 */
public final class AppComponentImpl implements AppComponent {
  private Provider<LfApplication> application;

  /**
   * Builder providers for fragment subcomponents. Each one is a map value keyed by its fragment
   * class in the dispatching maps below; a field added here reaches no fragment until it is also
   * put into every map.
   */
  private Provider<com.syverex.la.psychologicalanalyze.modules.course.detail.intro.PsychoCourseIntroModule.Subcomponent.Builder> psychoCourseIntroSubcomponentBuilderProvider;

  private Provider<com.syverex.la.psychologicalanalyze.modules.course.detail.ngcchoice.PsychoCourseNGCChoiceModule.Subcomponent.Builder> psychoCourseNGCChoiceSubcomponentBuilderProvider;

  private Provider<com.syverex.la.allaboutplay.QuizViewModule.Subcomponent.Builder> quizViewFragmentSubcomponentBuilderProvider;

  private Provider<com.syverex.la.allaboutplay.TrainerPlayModule.Subcomponent.Builder> trainerPlaySubcomponentBuilderProvider;

  private Provider<com.syverex.la.allaboutplay.LandscapePlayModule.Subcomponent.Builder> landscapePlayFragmentSubcomponentBuilderProvider;

  private Provider<com.syverex.la.allaboutplay.HomeworkPlayModule.Subcomponent.Builder> homeworkPlayFragmentSubcomponentBuilderProvider;

  private Provider<com.syverex.la.allaboutplay.PsyTrainingVideoPlayModule.Subcomponent.Builder> psyTrainingVideoPlayFragmentSubcomponentBuilderProvider;

  private Provider<com.syverex.la.lecture.modules.player.di.LecturePlayModule.Subcomponent.Builder> lecturePlaySubcomponentBuilderProvider;

  private Provider<com.syverex.la.main.modules.splash.di.AdvertisementModule.Subcomponent.Builder> advertisementBuilderProvider;

  private Provider<com.syverex.la.main.modules.account.di.PersonalSettingModule.Subcomponent.Builder> personalSettingSubcomponentBuilderProvider;

  private Provider<com.syverex.la.main.modules.signin.SignInModule.Subcomponent.Builder> signInSubcomponentBuilderProvider;

  private Provider<DaggerPersonalCenter.SubComponent.Builder> subComponentBuilderProvider;

  private Provider<com.syverex.la.modules.download.di.CacheDownGoingModule.Subcomponent.Builder> cacheDownGoingSubcomponentBuilderProvider;

  private Provider<com.syverex.la.modules.download.di.CacheDownFinishModule.Subcomponent.Builder> cacheDownFinishSubcomponentBuilderProvider;

  private Provider<com.syverex.la.psychologicalanalyze.modules.personal.di.TrackListModule.Subcomponent.Builder> psychologicalAnalyzeTrackListFragmentSubcomponentBuilderProvider;

  private Provider<com.syverex.la.psychologicalanalyze.modules.personal.di.SchoolWorkListModule.Subcomponent.Builder> psychologicalAnalyzeSchoolWorkListFragmentSubcomponentBuilderProvider;

  private Provider<com.syverex.la.psychologicalanalyze.modules.personal.di.TrainingWorkListModule.Subcomponent.Builder> psychoAnalyzeTrainingWorkListFragmentSubcomponentBuilderProvider;

  private Provider<com.syverex.la.english.injection.ExamLoadingModule.Subcomponent.Builder> examLoadingSubcomponentBuilderProvider;

  private Provider<com.syverex.la.personal.di.MyOrderModule.Subcomponent.Builder> myOrderFragmentSubcomponentBuilderProvider;

  private Provider<com.syverex.la.personal.di.DoneOrderModule.Subcomponent.Builder> doneOrderFragmentSubcomponentBuilderProvider;

  private Provider<com.syverex.la.personal.di.UnDoneOrderModule.Subcomponent.Builder> unDoneOrderFragmentSubcomponentBuilderProvider;

  private Provider<com.syverex.la.personal.di.OrderDetailModule.Subcomponent.Builder> orderDetailFragmentSubcomponentBuilderProvider;

  private Provider<com.syverex.la.personal.di.LeftTreasureListModule.Subcomponent.Builder> leftTreasureListFragmentSubcomponentBuilderProvider;

  private Provider<com.syverex.la.h5.di.WebUrlGetterModule.Subcomponent.Builder> webUrlGetterFragmentSubcomponentBuilderProvider;

  private Provider<com.syverex.la.coursedetails.di.TraWebViewModule.Subcomponent.Builder> traWebViewSubcomponentBuilderProvider;

  private Provider<com.syverex.la.schoolwork.PostilViewShowModule.Subcomponent.Builder> postilViewShowFragmentSubcomponentBuilderProvider;

  private Provider<com.syverex.la.mytreasure.MyTreasureModule.Subcomponent.Builder> myTreasureFragmentSubcomponentBuilderProvider;

  private Provider<com.syverex.la.psychologicalanalyze.modules.course.detail.catalogue.PsychoCourseCatalogueModule.Subcomponent.Builder> psychoCourseCatalogueSubcomponentBuilderProvider;

  /**
   * Read with get() on each injection, so every injection target receives whatever instance this
   * provider returns at that moment.
   */
  private Provider<PlayerPool> playerProvider;

  /**
   * Injector for the FM player service. The builder passed in is not kept, so the seeded service
   * is used only to gate build(); inject() works on the service given to it.
   */
  private final class FMPlayerServiceInjectorImpl implements FMPlayerService.Injector {
    private FMPlayerServiceInjectorImpl(FMPlayerServiceInjectorBuilder builder) {
    }

    @Override
    public void inject(FMPlayerService service) {
      injectFMPlayerService(service);
    }

    /**
     * Sets the player pool, model manager and auth manager, in that order, straight from the outer
     * component's providers. Each get() happens at inject time, not when the injector is built.
     */
    private FMPlayerService injectFMPlayerService(FMPlayerService service) {
      com.syverex.la.fm.FMPlayerServiceMembersInjector.injectPlayerPool(service, AppComponentImpl.this.playerProvider.get());
      com.syverex.la.fm.FMPlayerServiceMembersInjector.injectModelManager(service, AppComponentImpl.this.modelManagerProvider.get());
      com.syverex.la.fm.FMPlayerServiceMembersInjector.injectAuthManager(service, AppComponentImpl.this.authManagerProvider.get());
      return service;
    }
  }

  /**
   * Builder for the FM service injector. The seed must be supplied before build().
   */
  private final class FMPlayerServiceInjectorBuilder extends FMPlayerService.Injector.Builder {
    private FMPlayerService seedInstance;

    @Override
    public FMPlayerService.Injector build() {
      // Guards against build() being called before seedInstance(). The message carries the
      // canonical class name so the failing binding can be found from the stack trace.
      if (seedInstance == null) {
        throw new IllegalStateException(FMPlayerService.class.getCanonicalName() + " must be set");
      }
      return new FMPlayerServiceInjectorImpl(this);
    }

    @Override
    public void seedInstance(FMPlayerService service) {
      // A null service fails here with NullPointerException rather than later in build().
      seedInstance = Preconditions.checkNotNull(service);
    }
  }

  /**
   * Injector for TestActivity. The activity gets a fragment injector first, then its player pool.
   */
  private final class TestActivityInjectorImpl implements TestActivity.Injector {
    private TestActivityInjectorImpl(TestActivityInjectorBuilder builder) {
    }

    @Override
    public void inject(TestActivity activity) {
      injectTestActivity(activity);
    }

    /**
     * The fragment map must hold exactly the 28 fragment classes below. newMapBuilder(28) is only
     * a size hint, so a longer or shorter list still works, but the count should follow the puts.
     * Lookup is by exact class, so a fragment subclass that is not itself listed finds no injector
     * in this map. The raw (Provider) casts let builder providers of unrelated builder types sit
     * in one map typed for AndroidInjector.Factory. A fresh DispatchingAndroidInjector is built on
     * every call, but its values are the shared outer providers.
     */
    private TestActivity injectTestActivity(TestActivity activity) {
      com.syverex.la.framework.base.BaseActivityMembersInjector.injectFragmentInjector(activity,
          DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(28)
              .put(AdvertisementFragmentDialog.class, (Provider) AppComponentImpl.this.advertisementBuilderProvider)
              .put(PersonalSetting.class, (Provider) AppComponentImpl.this.personalSettingSubcomponentBuilderProvider)
              .put(SignInFragment.class, (Provider) AppComponentImpl.this.signInSubcomponentBuilderProvider)
              .put(PersonalCenterFragment.class, (Provider) AppComponentImpl.this.subComponentBuilderProvider)
              .put(CacheDownGoingFragment.class, (Provider) AppComponentImpl.this.cacheDownGoingSubcomponentBuilderProvider)
              .put(CacheDownFinishFragment.class, (Provider) AppComponentImpl.this.cacheDownFinishSubcomponentBuilderProvider)
              .put(PsychologicalAnalyzeTrackListFragment.class, (Provider) AppComponentImpl.this.psychologicalAnalyzeTrackListFragmentSubcomponentBuilderProvider)
              .put(PsychologicalAnalyzeSchoolWorkListFragment.class, (Provider) AppComponentImpl.this.psychologicalAnalyzeSchoolWorkListFragmentSubcomponentBuilderProvider)
              .put(PsychoAnalyzeTrainingWorkListFragment.class, (Provider) AppComponentImpl.this.psychoAnalyzeTrainingWorkListFragmentSubcomponentBuilderProvider)
              .put(EnglishExamLoadingFragment.class, (Provider) AppComponentImpl.this.examLoadingSubcomponentBuilderProvider)
              .put(MyOrderFragment.class, (Provider) AppComponentImpl.this.myOrderFragmentSubcomponentBuilderProvider)
              .put(DoneOrderFragment.class, (Provider) AppComponentImpl.this.doneOrderFragmentSubcomponentBuilderProvider)
              .put(UnDoneOrderFragment.class, (Provider) AppComponentImpl.this.unDoneOrderFragmentSubcomponentBuilderProvider)
              .put(OrderDetailFragment.class, (Provider) AppComponentImpl.this.orderDetailFragmentSubcomponentBuilderProvider)
              .put(LeftTreasureListFragment.class, (Provider) AppComponentImpl.this.leftTreasureListFragmentSubcomponentBuilderProvider)
              .put(WebUrlGetterFragment.class, (Provider) AppComponentImpl.this.webUrlGetterFragmentSubcomponentBuilderProvider)
              .put(TraWebViewFragment.class, (Provider) AppComponentImpl.this.traWebViewSubcomponentBuilderProvider)
              .put(PostilViewShowFragment.class, (Provider) AppComponentImpl.this.postilViewShowFragmentSubcomponentBuilderProvider)
              .put(MyTreasureFragment.class, (Provider) AppComponentImpl.this.myTreasureFragmentSubcomponentBuilderProvider)
              .put(PsychoCourseCatalogueFragment.class, (Provider) AppComponentImpl.this.psychoCourseCatalogueSubcomponentBuilderProvider)
              .put(PsychoCourseIntroFragment.class, (Provider) AppComponentImpl.this.psychoCourseIntroSubcomponentBuilderProvider)
              .put(PsychoCourseNGCChoiceFragment.class, (Provider) AppComponentImpl.this.psychoCourseNGCChoiceSubcomponentBuilderProvider)
              .put(QuizViewFragment.class, (Provider) AppComponentImpl.this.quizViewFragmentSubcomponentBuilderProvider)
              .put(TrainerPlayFragment.class, (Provider) AppComponentImpl.this.trainerPlaySubcomponentBuilderProvider)
              .put(LandscapePlayFragment.class, (Provider) AppComponentImpl.this.landscapePlayFragmentSubcomponentBuilderProvider)
              .put(HomeworkPlayFragment.class, (Provider) AppComponentImpl.this.homeworkPlayFragmentSubcomponentBuilderProvider)
              .put(PsyTrainingVideoPlayFragment.class, (Provider) AppComponentImpl.this.psyTrainingVideoPlayFragmentSubcomponentBuilderProvider)
              .put(LecturePlayFragment.class, (Provider) AppComponentImpl.this.lecturePlaySubcomponentBuilderProvider)
              .build()));
      // Player pool is injected after the fragment injector. Both come from the outer component,
      // so the order does not change which instances are used.
      com.syverex.la.training.modules.TestActivityMembersInjector.injectPlayerPool(activity, AppComponentImpl.this.playerProvider.get());
      return activity;
    }
  }

  /**
   * Builder for the TestActivity injector. It requires a non-null activity before build().
   */
  private final class TestActivityInjectorBuilder extends TestActivity.Injector.Builder {
    private TestActivity seedInstance;

    @Override
    public TestActivity.Injector build() {
      if (seedInstance == null) {
        throw new IllegalStateException(TestActivity.class.getCanonicalName() + " must be set");
      }
      return new TestActivityInjectorImpl(this);
    }

    @Override
    public void seedInstance(TestActivity activity) {
      seedInstance = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Subcomponent for CacheManagerActivity. It binds nothing of its own and only gives the activity
   * the shared fragment injector.
   */
  private final class CacheManagerActivitySubcomponentImpl implements com.syverex.la.modules.download.di.CacheManagerModule.Subcomponent {
    private CacheManagerActivitySubcomponentImpl(CacheManagerActivitySubcomponentBuilder builder) {
    }

    @Override
    public void inject(CacheManagerActivity activity) {
      injectCacheManagerActivity(activity);
    }

    /**
     * Same 28-entry fragment map as the other activities. Keep the lists identical, or a fragment
     * hosted here resolves differently from the same fragment elsewhere.
     */
    private CacheManagerActivity injectCacheManagerActivity(CacheManagerActivity activity) {
      com.syverex.la.framework.base.BaseActivityMembersInjector.injectFragmentInjector(activity,
          DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(28)
              .put(AdvertisementFragmentDialog.class, (Provider) AppComponentImpl.this.advertisementBuilderProvider)
              .put(PersonalSetting.class, (Provider) AppComponentImpl.this.personalSettingSubcomponentBuilderProvider)
              .put(SignInFragment.class, (Provider) AppComponentImpl.this.signInSubcomponentBuilderProvider)
              .put(PersonalCenterFragment.class, (Provider) AppComponentImpl.this.subComponentBuilderProvider)
              .put(CacheDownGoingFragment.class, (Provider) AppComponentImpl.this.cacheDownGoingSubcomponentBuilderProvider)
              .put(CacheDownFinishFragment.class, (Provider) AppComponentImpl.this.cacheDownFinishSubcomponentBuilderProvider)
              .put(PsychologicalAnalyzeTrackListFragment.class, (Provider) AppComponentImpl.this.psychologicalAnalyzeTrackListFragmentSubcomponentBuilderProvider)
              .put(PsychologicalAnalyzeSchoolWorkListFragment.class, (Provider) AppComponentImpl.this.psychologicalAnalyzeSchoolWorkListFragmentSubcomponentBuilderProvider)
              .put(PsychoAnalyzeTrainingWorkListFragment.class, (Provider) AppComponentImpl.this.psychoAnalyzeTrainingWorkListFragmentSubcomponentBuilderProvider)
              .put(EnglishExamLoadingFragment.class, (Provider) AppComponentImpl.this.examLoadingSubcomponentBuilderProvider)
              .put(MyOrderFragment.class, (Provider) AppComponentImpl.this.myOrderFragmentSubcomponentBuilderProvider)
              .put(DoneOrderFragment.class, (Provider) AppComponentImpl.this.doneOrderFragmentSubcomponentBuilderProvider)
              .put(UnDoneOrderFragment.class, (Provider) AppComponentImpl.this.unDoneOrderFragmentSubcomponentBuilderProvider)
              .put(OrderDetailFragment.class, (Provider) AppComponentImpl.this.orderDetailFragmentSubcomponentBuilderProvider)
              .put(LeftTreasureListFragment.class, (Provider) AppComponentImpl.this.leftTreasureListFragmentSubcomponentBuilderProvider)
              .put(WebUrlGetterFragment.class, (Provider) AppComponentImpl.this.webUrlGetterFragmentSubcomponentBuilderProvider)
              .put(TraWebViewFragment.class, (Provider) AppComponentImpl.this.traWebViewSubcomponentBuilderProvider)
              .put(PostilViewShowFragment.class, (Provider) AppComponentImpl.this.postilViewShowFragmentSubcomponentBuilderProvider)
              .put(MyTreasureFragment.class, (Provider) AppComponentImpl.this.myTreasureFragmentSubcomponentBuilderProvider)
              .put(PsychoCourseCatalogueFragment.class, (Provider) AppComponentImpl.this.psychoCourseCatalogueSubcomponentBuilderProvider)
              .put(PsychoCourseIntroFragment.class, (Provider) AppComponentImpl.this.psychoCourseIntroSubcomponentBuilderProvider)
              .put(PsychoCourseNGCChoiceFragment.class, (Provider) AppComponentImpl.this.psychoCourseNGCChoiceSubcomponentBuilderProvider)
              .put(QuizViewFragment.class, (Provider) AppComponentImpl.this.quizViewFragmentSubcomponentBuilderProvider)
              .put(TrainerPlayFragment.class, (Provider) AppComponentImpl.this.trainerPlaySubcomponentBuilderProvider)
              .put(LandscapePlayFragment.class, (Provider) AppComponentImpl.this.landscapePlayFragmentSubcomponentBuilderProvider)
              .put(HomeworkPlayFragment.class, (Provider) AppComponentImpl.this.homeworkPlayFragmentSubcomponentBuilderProvider)
              .put(PsyTrainingVideoPlayFragment.class, (Provider) AppComponentImpl.this.psyTrainingVideoPlayFragmentSubcomponentBuilderProvider)
              .put(LecturePlayFragment.class, (Provider) AppComponentImpl.this.lecturePlaySubcomponentBuilderProvider)
              .build()));
      return activity;
    }
  }

  /**
   * Builder for the CacheManagerActivity subcomponent. The seeded activity is required but not
   * read by the subcomponent itself.
   */
  private final class CacheManagerActivitySubcomponentBuilder extends com.syverex.la.modules.download.di.CacheManagerModule.Subcomponent.Builder {
    private CacheManagerActivity seedInstance;

    @Override
    public com.syverex.la.modules.download.di.CacheManagerModule.Subcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(CacheManagerActivity.class.getCanonicalName() + " must be set");
      }
      return new CacheManagerActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(CacheManagerActivity activity) {
      seedInstance = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Subcomponent for CourseListCacheActivity. Each view provider is wrapped in DoubleCheck, so
   * within one subcomponent every get() returns the same view object. A new subcomponent, built
   * for a new activity, gets new ones.
   */
  private final class CourseListCacheActivitySubcomponentImpl implements com.syverex.la.modules.download.di.CourseListCacheModule.Subcomponent {
    private Provider<CourseListCacheActivity> activityProvider;

    private Provider<com.syverex.la.modules.download.contract.CourseListView> courseListViewProvider;

    private Provider<com.syverex.la.modules.download.contract.CacheListView> cacheListViewProvider;

    private Provider<com.syverex.la.modules.download.DownloadViews.StatusView> statusViewProvider;

    private Provider<com.syverex.la.allaboutplay.psytrainingdetail.contract.TrainingDetailView> trainingDetailViewProvider;

    /**
     * All providers are set up in the constructor, so they are ready before inject() can be
     * called.
     */
    private CourseListCacheActivitySubcomponentImpl(CourseListCacheActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * activityProvider must be assigned first because each view factory below takes it as input.
     * Reordering would pass null into those factories.
     */
    private void initialize(CourseListCacheActivitySubcomponentBuilder builder) {
      // The seed is already known to be non-null, since build() throws otherwise, so this instance
      // provider always has an activity to return.
      activityProvider = InstanceFactory.create(builder.seedInstance);
      courseListViewProvider = DoubleCheck.provider(com.syverex.la.modules.download.di.ProvideCourseListViewFactory.create(builder.module, activityProvider));
      cacheListViewProvider = DoubleCheck.provider(com.syverex.la.modules.download.di.ProvideCacheListViewFactory.create(builder.module, activityProvider));
      statusViewProvider = DoubleCheck.provider(com.syverex.la.modules.download.di.ProvideStatusViewFactory.create(builder.module, activityProvider));
      trainingDetailViewProvider = DoubleCheck.provider(com.syverex.la.modules.download.di.ProvideTrainingDetailViewFactory.create(builder.module, activityProvider));
    }

    @Override
    public void inject(CourseListCacheActivity activity) {
      injectCourseListCacheActivity(activity);
    }

    /**
     * Field-injects a presenter that has already been constructed. The remark source comes from
     * the outer component on every call.
     */
    private com.syverex.la.modules.download.presenter.CourseListPresenter injectCourseListPresenter(com.syverex.la.modules.download.presenter.CourseListPresenter presenter) {
      com.syverex.la.modules.download.presenter.CourseListPresenterMembersInjector.injectRemarkSource(presenter, AppComponentImpl.this.remarkSourceProvider.get());
      return presenter;
    }

    private com.syverex.la.modules.download.presenter.CacheListPresenter injectCacheListPresenter(com.syverex.la.modules.download.presenter.CacheListPresenter presenter) {
      com.syverex.la.modules.download.presenter.CacheListPresenterMembersInjector.injectRemarkSource(presenter, AppComponentImpl.this.remarkSourceProvider.get());
      return presenter;
    }

    /**
     * Each call hands the presenter a new TrainingDetailModel. The model is not shared between
     * presenters or cached here.
     */
    private com.syverex.la.allaboutplay.psytrainingdetail.TrainingDetailPresenter injectTrainingDetailPresenter(com.syverex.la.allaboutplay.psytrainingdetail.TrainingDetailPresenter presenter) {
      com.syverex.la.allaboutplay.psytrainingdetail.TrainingDetailPresenterMembersInjector.injectModel(presenter, new com.syverex.la.allaboutplay.psytrainingdetail.TrainingDetailModel());
      return presenter;
    }

    /**
     * Two fragment injectors are set, one through the BaseActivity injector and one through the
     * BasePresenterActivity injector. Each gets its own DispatchingAndroidInjector built from the
     * same 28-entry map. The base-class field is written first, then the presenter-activity one,
     * and the activity's own presenters are set last.
     */
    private CourseListCacheActivity injectCourseListCacheActivity(CourseListCacheActivity activity) {
      com.syverex.la.framework.base.BaseActivityMembersInjector.injectFragmentInjector(activity,
          DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(28)
              .put(AdvertisementFragmentDialog.class, (Provider) AppComponentImpl.this.advertisementBuilderProvider)
              .put(PersonalSetting.class, (Provider) AppComponentImpl.this.personalSettingSubcomponentBuilderProvider)
              .put(SignInFragment.class, (Provider) AppComponentImpl.this.signInSubcomponentBuilderProvider)
              .put(PersonalCenterFragment.class, (Provider) AppComponentImpl.this.subComponentBuilderProvider)
              .put(CacheDownGoingFragment.class, (Provider) AppComponentImpl.this.cacheDownGoingSubcomponentBuilderProvider)
              .put(CacheDownFinishFragment.class, (Provider) AppComponentImpl.this.cacheDownFinishSubcomponentBuilderProvider)
              .put(PsychologicalAnalyzeTrackListFragment.class, (Provider) AppComponentImpl.this.psychologicalAnalyzeTrackListFragmentSubcomponentBuilderProvider)
              .put(PsychologicalAnalyzeSchoolWorkListFragment.class, (Provider) AppComponentImpl.this.psychologicalAnalyzeSchoolWorkListFragmentSubcomponentBuilderProvider)
              .put(PsychoAnalyzeTrainingWorkListFragment.class, (Provider) AppComponentImpl.this.psychoAnalyzeTrainingWorkListFragmentSubcomponentBuilderProvider)
              .put(EnglishExamLoadingFragment.class, (Provider) AppComponentImpl.this.examLoadingSubcomponentBuilderProvider)
              .put(MyOrderFragment.class, (Provider) AppComponentImpl.this.myOrderFragmentSubcomponentBuilderProvider)
              .put(DoneOrderFragment.class, (Provider) AppComponentImpl.this.doneOrderFragmentSubcomponentBuilderProvider)
              .put(UnDoneOrderFragment.class, (Provider) AppComponentImpl.this.unDoneOrderFragmentSubcomponentBuilderProvider)
              .put(OrderDetailFragment.class, (Provider) AppComponentImpl.this.orderDetailFragmentSubcomponentBuilderProvider)
              .put(LeftTreasureListFragment.class, (Provider) AppComponentImpl.this.leftTreasureListFragmentSubcomponentBuilderProvider)
              .put(WebUrlGetterFragment.class, (Provider) AppComponentImpl.this.webUrlGetterFragmentSubcomponentBuilderProvider)
              .put(TraWebViewFragment.class, (Provider) AppComponentImpl.this.traWebViewSubcomponentBuilderProvider)
              .put(PostilViewShowFragment.class, (Provider) AppComponentImpl.this.postilViewShowFragmentSubcomponentBuilderProvider)
              .put(MyTreasureFragment.class, (Provider) AppComponentImpl.this.myTreasureFragmentSubcomponentBuilderProvider)
              .put(PsychoCourseCatalogueFragment.class, (Provider) AppComponentImpl.this.psychoCourseCatalogueSubcomponentBuilderProvider)
              .put(PsychoCourseIntroFragment.class, (Provider) AppComponentImpl.this.psychoCourseIntroSubcomponentBuilderProvider)
              .put(PsychoCourseNGCChoiceFragment.class, (Provider) AppComponentImpl.this.psychoCourseNGCChoiceSubcomponentBuilderProvider)
              .put(QuizViewFragment.class, (Provider) AppComponentImpl.this.quizViewFragmentSubcomponentBuilderProvider)
              .put(TrainerPlayFragment.class, (Provider) AppComponentImpl.this.trainerPlaySubcomponentBuilderProvider)
              .put(LandscapePlayFragment.class, (Provider) AppComponentImpl.this.landscapePlayFragmentSubcomponentBuilderProvider)
              .put(HomeworkPlayFragment.class, (Provider) AppComponentImpl.this.homeworkPlayFragmentSubcomponentBuilderProvider)
              .put(PsyTrainingVideoPlayFragment.class, (Provider) AppComponentImpl.this.psyTrainingVideoPlayFragmentSubcomponentBuilderProvider)
              .put(LecturePlayFragment.class, (Provider) AppComponentImpl.this.lecturePlaySubcomponentBuilderProvider)
              .build()));
      // Second dispatching injector with the same entries as the one above. It is a separate
      // object, so changes must be made to both lists.
      com.syverex.la.framework.base.BasePresenterActivityMembersInjector.injectFragmentInjector(activity,
          DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(28)
              .put(AdvertisementFragmentDialog.class, (Provider) AppComponentImpl.this.advertisementBuilderProvider)
              .put(PersonalSetting.class, (Provider) AppComponentImpl.this.personalSettingSubcomponentBuilderProvider)
              .put(SignInFragment.class, (Provider) AppComponentImpl.this.signInSubcomponentBuilderProvider)
              .put(PersonalCenterFragment.class, (Provider) AppComponentImpl.this.subComponentBuilderProvider)
              .put(CacheDownGoingFragment.class, (Provider) AppComponentImpl.this.cacheDownGoingSubcomponentBuilderProvider)
              .put(CacheDownFinishFragment.class, (Provider) AppComponentImpl.this.cacheDownFinishSubcomponentBuilderProvider)
              .put(PsychologicalAnalyzeTrackListFragment.class, (Provider) AppComponentImpl.this.psychologicalAnalyzeTrackListFragmentSubcomponentBuilderProvider)
              .put(PsychologicalAnalyzeSchoolWorkListFragment.class, (Provider) AppComponentImpl.this.psychologicalAnalyzeSchoolWorkListFragmentSubcomponentBuilderProvider)
              .put(PsychoAnalyzeTrainingWorkListFragment.class, (Provider) AppComponentImpl.this.psychoAnalyzeTrainingWorkListFragmentSubcomponentBuilderProvider)
              .put(EnglishExamLoadingFragment.class, (Provider) AppComponentImpl.this.examLoadingSubcomponentBuilderProvider)
              .put(MyOrderFragment.class, (Provider) AppComponentImpl.this.myOrderFragmentSubcomponentBuilderProvider)
              .put(DoneOrderFragment.class, (Provider) AppComponentImpl.this.doneOrderFragmentSubcomponentBuilderProvider)
              .put(UnDoneOrderFragment.class, (Provider) AppComponentImpl.this.unDoneOrderFragmentSubcomponentBuilderProvider)
              .put(OrderDetailFragment.class, (Provider) AppComponentImpl.this.orderDetailFragmentSubcomponentBuilderProvider)
              .put(LeftTreasureListFragment.class, (Provider) AppComponentImpl.this.leftTreasureListFragmentSubcomponentBuilderProvider)
              .put(WebUrlGetterFragment.class, (Provider) AppComponentImpl.this.webUrlGetterFragmentSubcomponentBuilderProvider)
              .put(TraWebViewFragment.class, (Provider) AppComponentImpl.this.traWebViewSubcomponentBuilderProvider)
              .put(PostilViewShowFragment.class, (Provider) AppComponentImpl.this.postilViewShowFragmentSubcomponentBuilderProvider)
              .put(MyTreasureFragment.class, (Provider) AppComponentImpl.this.myTreasureFragmentSubcomponentBuilderProvider)
              .put(PsychoCourseCatalogueFragment.class, (Provider) AppComponentImpl.this.psychoCourseCatalogueSubcomponentBuilderProvider)
              .put(PsychoCourseIntroFragment.class, (Provider) AppComponentImpl.this.psychoCourseIntroSubcomponentBuilderProvider)
              .put(PsychoCourseNGCChoiceFragment.class, (Provider) AppComponentImpl.this.psychoCourseNGCChoiceSubcomponentBuilderProvider)
              .put(QuizViewFragment.class, (Provider) AppComponentImpl.this.quizViewFragmentSubcomponentBuilderProvider)
              .put(TrainerPlayFragment.class, (Provider) AppComponentImpl.this.trainerPlaySubcomponentBuilderProvider)
              .put(LandscapePlayFragment.class, (Provider) AppComponentImpl.this.landscapePlayFragmentSubcomponentBuilderProvider)
              .put(HomeworkPlayFragment.class, (Provider) AppComponentImpl.this.homeworkPlayFragmentSubcomponentBuilderProvider)
              .put(PsyTrainingVideoPlayFragment.class, (Provider) AppComponentImpl.this.psyTrainingVideoPlayFragmentSubcomponentBuilderProvider)
              .put(LecturePlayFragment.class, (Provider) AppComponentImpl.this.lecturePlaySubcomponentBuilderProvider)
              .build()));
      // Each presenter is constructed with its memoized view and then field-injected. Calling
      // inject() twice on one subcomponent reuses the same views but creates new presenters.
      com.syverex.la.modules.download.view.CourseListCacheActivityMembersInjector.injectCourseListPresenter(activity,
          injectCourseListPresenter(com.syverex.la.modules.download.presenter.CourseListPresenterFactory.newInstance(courseListViewProvider.get())));
      com.syverex.la.modules.download.view.CourseListCacheActivityMembersInjector.injectCacheListPresenter(activity,
          injectCacheListPresenter(com.syverex.la.modules.download.presenter.CacheListPresenterFactory.newInstance(cacheListViewProvider.get())));
      // DownloadStatusPresenter is built directly with new and has no member injection step.
      com.syverex.la.modules.download.view.CourseListCacheActivityMembersInjector.injectStatusPresenter(activity,
          new com.syverex.la.modules.download.presenter.DownloadStatusPresenter(statusViewProvider.get()));
      // Training detail presenter: constructed with its view, then given a new model by
      // injectTrainingDetailPresenter.
      com.syverex.la.modules.download.view.CourseListCacheActivityMembersInjector.injectTrainingDetailPresenter(activity,
          injectTrainingDetailPresenter(com.syverex.la.allaboutplay.psytrainingdetail.TrainingDetailPresenterFactory.newInstance(trainingDetailViewProvider.get())));
      return activity;
    }
  }

  /**
   * Builder for the CourseListCacheActivity subcomponent. The view module is optional and the
   * activity is required.
   */
  private final class CourseListCacheActivitySubcomponentBuilder extends com.syverex.la.modules.download.di.CourseListCacheModule.Subcomponent.Builder {
    private com.syverex.la.modules.download.di.CourseListCacheBindings.ViewModule module;

    private CourseListCacheActivity seedInstance;

    @Override
    public com.syverex.la.modules.download.di.CourseListCacheModule.Subcomponent build() {
      // If no module was supplied, a default ViewModule is created, so build() never fails for a
      // missing module.
      if (module == null) {
        module = new com.syverex.la.modules.download.di.CourseListCacheBindings.ViewModule();
      }
      // Checked after the module default. A missing activity still fails build() even though the
      // module was filled in.
      if (seedInstance == null) {
        throw new IllegalStateException(CourseListCacheActivity.class.getCanonicalName() + " must be set");
      }
      return new CourseListCacheActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(CourseListCacheActivity activity) {
      seedInstance = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Subcomponent for SelectTextbookActivity. The concrete presenter is unscoped, but the interface
   * binding wraps it in DoubleCheck, so code asking for ISelectTextbookPresenter gets one instance
   * per subcomponent.
   */
  private final class SelectTextbookActivitySubcomponentImpl implements com.syverex.la.training.modules.textbook.SelectTextbookModule.Subcomponent {
    private Provider<SelectTextbookActivity> activityProvider;

    private Provider<com.syverex.la.training.modules.textbook.contract.ISelectTextbookView> viewProvider;

    private Provider<String> argumentProvider;

    private Provider<SelectTextbookPresenter> selectTextbookPresenterProvider;

    private Provider<com.syverex.la.training.modules.textbook.contract.ISelectTextbookPresenter> presenterProvider;

    private SelectTextbookActivitySubcomponentImpl(SelectTextbookActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * Order matters: the activity provider feeds the view and argument providers, those feed the
     * concrete presenter factory, and that factory feeds the interface binding. Assigning a later
     * provider before an earlier one would hand null into its factory.
     */
    private void initialize(SelectTextbookActivitySubcomponentBuilder builder) {
      activityProvider = InstanceFactory.create(builder.seedInstance);
      viewProvider = DoubleCheck.provider(com.syverex.la.training.modules.textbook.ProvideTextbookViewFactory.create(builder.module, activityProvider));
      // The String argument is derived from the activity once and memoized, so later changes to
      // the activity do not reach the presenter through this provider.
      argumentProvider = DoubleCheck.provider(com.syverex.la.training.modules.textbook.ProvideTextbookArgumentFactory.create(builder.module, activityProvider));
      // No DoubleCheck here, so each get() on this provider builds a new SelectTextbookPresenter
      // with its own home source from HomeSourceFactory. The textbook source comes from the outer
      // component.
      selectTextbookPresenterProvider = com.syverex.la.training.modules.textbook.SelectTextbookPresenterFactory.create(viewProvider, AppComponentImpl.this.textbookSourceProvider,
          com.syverex.la.training.modules.home.HomeSourceFactory.create(), argumentProvider);
      // Scoping the interface binding is what keeps the presenter a single instance for this
      // activity.
      presenterProvider = DoubleCheck.provider(com.syverex.la.training.modules.textbook.ProvideTextbookPresenterFactory.create(builder.module, selectTextbookPresenterProvider));
    }

    @Override
    public void inject(SelectTextbookActivity activity) {
      injectSelectTextbookActivity(activity);
    }
  }
}
