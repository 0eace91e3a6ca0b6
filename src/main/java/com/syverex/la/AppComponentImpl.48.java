package com.syverex.la;

import com.syverex.la.allaboutplay.HomeworkPlayFragmentModule;
import com.syverex.la.allaboutplay.LandscapePlayFragmentModule;
import com.syverex.la.allaboutplay.PsyTrainingVideoPlayFragmentModule;
import com.syverex.la.allaboutplay.QuizViewFragmentModule;
import com.syverex.la.allaboutplay.TrainerPlaySubcomponentModule;
import com.syverex.la.allaboutplay.homeworkplay.HomeworkPlayFragment;
import com.syverex.la.allaboutplay.landscapeplay.LandscapePlayFragment;
import com.syverex.la.allaboutplay.psytrainingdetail.PsyTrainingVideoPlayFragment;
import com.syverex.la.allaboutplay.trainer.QuizViewFragment;
import com.syverex.la.allaboutplay.trainer.TraWebViewFragment;
import com.syverex.la.allaboutplay.trainer.TrainerPlayFragment;
import com.syverex.la.coursedetails.di.TraWebViewModule;
import com.syverex.la.english.EnglishExamLoadingFragment;
import com.syverex.la.english.injection.ExamLoadingModule;
import com.syverex.la.fm.FMItem;
import com.syverex.la.fm.FMPlayerService;
import com.syverex.la.fm.FMPlayerServiceMembersInjector;
import com.syverex.la.fm.FmCourseModule;
import com.syverex.la.fm.FmDetailModule;
import com.syverex.la.fm.FmRepository;
import com.syverex.la.fm.FmRepositoryFactory;
import com.syverex.la.fm.modules.course.CourseContract;
import com.syverex.la.fm.modules.course.FmCourseActivity;
import com.syverex.la.fm.modules.course.FmCourseActivityMembersInjector;
import com.syverex.la.fm.modules.course.list.CourseListContract;
import com.syverex.la.fm.modules.course.list.CourseListFragmentModule;
import com.syverex.la.fm.modules.course.list.CourseListPresenterFactory;
import com.syverex.la.fm.modules.course.list.CourseListPresenterImpl;
import com.syverex.la.fm.modules.course.list.CourseListPresenterImplFactory;
import com.syverex.la.fm.modules.course.list.CourseListTypeFactory;
import com.syverex.la.fm.modules.course.list.CourseListViewFactory;
import com.syverex.la.fm.modules.course.list.FMCourseListFragment;
import com.syverex.la.fm.modules.course.list.FMCourseListFragmentMembersInjector;
import com.syverex.la.fm.modules.course.list.FMCourseListModule;
import com.syverex.la.fm.modules.detail.FmDetailActionsFactory;
import com.syverex.la.fm.modules.detail.FmDetailActivity;
import com.syverex.la.fm.modules.detail.FmDetailBooleanFactory;
import com.syverex.la.fm.modules.detail.FmDetailContract;
import com.syverex.la.fm.modules.detail.FmDetailFmItemFactory;
import com.syverex.la.fm.modules.detail.FmDetailIntegerFactory;
import com.syverex.la.fm.modules.detail.FmDetailPresenter;
import com.syverex.la.fm.modules.detail.FmDetailPresenterFactory;
import com.syverex.la.fm.modules.detail.FmDetailViewFactory;
import com.syverex.la.framework.base.BaseActivityMembersInjector;
import com.syverex.la.framework.base.BaseFragmentMembersInjector;
import com.syverex.la.framework.base.BaseViewInjector;
import com.syverex.la.framework.http.HttpService;
import com.syverex.la.framework.model.manager.NetManager;
import com.syverex.la.framework.model.manager.NetManagerFactory;
import com.syverex.la.h5.WebUrlGetterFragment;
import com.syverex.la.h5.di.WebUrlGetterFragmentModule;
import com.syverex.la.kernal.data.base.DataSource;
import com.syverex.la.kernal.lf.base.LfApplication;
import com.syverex.la.lecture.modules.player.LecturePlayFragment;
import com.syverex.la.lecture.modules.player.di.LecturePlayModule;
import com.syverex.la.main.modules.injection.PersonalSettingFragmentModule;
import com.syverex.la.main.modules.signin.SignInModule;
import com.syverex.la.main.modules.splash.AdvertisementFragmentDialog;
import com.syverex.la.main.modules.splash.di.AdvertisementModule;
import com.syverex.la.modules.download.di.CacheDownFinishModule;
import com.syverex.la.modules.download.di.CacheDownGoingModule;
import com.syverex.la.modules.download.view.CacheDownFinishFragment;
import com.syverex.la.modules.download.view.CacheDownGoingFragment;
import com.syverex.la.mytreasure.MyTreasureFragment;
import com.syverex.la.mytreasure.MyTreasureSubcomponentModule;
import com.syverex.la.personal.DoneOrderFragment;
import com.syverex.la.personal.LeftTreasureListFragment;
import com.syverex.la.personal.MyOrderFragment;
import com.syverex.la.personal.OrderDetailFragment;
import com.syverex.la.personal.UnDoneOrderFragment;
import com.syverex.la.personal.di.DoneOrderFragmentModule;
import com.syverex.la.personal.di.LeftTreasureListFragmentModule;
import com.syverex.la.personal.di.MyOrderFragmentModule;
import com.syverex.la.personal.di.OrderDetailFragmentModule;
import com.syverex.la.personal.di.UnDoneOrderFragmentModule;
import com.syverex.la.psychologicalanalyze.modules.course.detail.catalogue.PsychoCourseCatalogueFragment;
import com.syverex.la.psychologicalanalyze.modules.course.detail.catalogue.PsychoCourseCatalogueModule;
import com.syverex.la.psychologicalanalyze.modules.course.detail.intro.PsychoCourseIntroFragment;
import com.syverex.la.psychologicalanalyze.modules.course.detail.intro.PsychoCourseIntroModule;
import com.syverex.la.psychologicalanalyze.modules.course.detail.ngcchoice.PsychoCourseNGCChoiceFragment;
import com.syverex.la.psychologicalanalyze.modules.course.detail.ngcchoice.PsychoCourseNGCChoiceModule;
import com.syverex.la.psychologicalanalyze.modules.personal.di.PsychoAnalyzeTrainingWorkListFragmentModule;
import com.syverex.la.psychologicalanalyze.modules.personal.di.PsychologicalAnalyzeSchoolWorkListFragmentModule;
import com.syverex.la.psychologicalanalyze.modules.personal.di.PsychologicalAnalyzeTrackListFragmentModule;
import com.syverex.la.psychologicalanalyze.modules.personal.schoolwork.PsychologicalAnalyzeSchoolWorkListFragment;
import com.syverex.la.psychologicalanalyze.modules.personal.track.PsychologicalAnalyzeTrackListFragment;
import com.syverex.la.psychologicalanalyze.modules.personal.training.list.PsychoAnalyzeTrainingWorkListFragment;
import com.syverex.la.schoolwork.PostilViewShowFragmentBindingModule;
import com.syverex.la.schoolwork.postil.PostilViewShowFragment;
import com.valvotro.opencourse.ui.fragment.PersonalSetting;
import com.valvotro.opencourse.ui.fragment.SignInFragment;
import com.valvotro.opencourse.ui.fragment.personalcenter.DaggerPersonalCenter;
import com.valvotro.opencourse.ui.fragment.personalcenter.PersonalCenterFragment;

import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

import org.apache.http.client.CookieStore;

/**
 * Application-wide component. Each subcomponent builder provider below is keyed by a fragment
 * class in the dispatch maps built further down. That lookup is how a fragment finds the graph
 * that injects it.
 */
public final class AppComponentImpl implements AppComponent {
  private Provider<LfApplication> application;

  private Provider<DataSource> dataSourceProvider;

  private Provider<PsychoCourseIntroModule.PsychoCourseIntroSubcomponent.Builder> psychoCourseIntroBuilderProvider;

  private Provider<PsychoCourseNGCChoiceModule.PsychoCourseNGCChoiceSubcomponent.Builder>
      psychoCourseNGCChoiceBuilderProvider;

  private Provider<QuizViewFragmentModule.QuizViewSubcomponent.Builder> quizViewBuilderProvider;

  private Provider<TrainerPlaySubcomponentModule.TrainerPlaySubcomponent.Builder> trainerPlayBuilderProvider;

  private Provider<LandscapePlayFragmentModule.LandscapePlaySubcomponent.Builder> landscapePlayBuilderProvider;

  private Provider<HomeworkPlayFragmentModule.HomeworkPlaySubcomponent.Builder> homeworkPlayBuilderProvider;

  private Provider<PsyTrainingVideoPlayFragmentModule.PsyTrainingVideoPlaySubcomponent.Builder>
      psyTrainingVideoPlayBuilderProvider;

  private Provider<LecturePlayModule.LecturePlaySubcomponent.Builder> lecturePlayBuilderProvider;

  private Provider<AdvertisementModule.AdvertisementSubcomponent.Builder> advertisementBuilderProvider;

  private Provider<PersonalSettingFragmentModule.PersonalSettingSubcomponent.Builder> personalSettingBuilderProvider;

  private Provider<SignInModule.SignInSubcomponent.Builder> signInBuilderProvider;

  private Provider<DaggerPersonalCenter.SubComponent.Builder> personalCenterBuilderProvider;

  private Provider<CacheDownGoingModule.CacheDownGoingSubcomponent.Builder> cacheDownGoingBuilderProvider;

  private Provider<CacheDownFinishModule.CacheDownFinishSubcomponent.Builder> cacheDownFinishBuilderProvider;

  private Provider<PsychologicalAnalyzeTrackListFragmentModule.TrackListSubcomponent.Builder>
      trackListBuilderProvider;

  private Provider<PsychologicalAnalyzeSchoolWorkListFragmentModule.SchoolWorkListSubcomponent.Builder>
      schoolWorkListBuilderProvider;

  private Provider<PsychoAnalyzeTrainingWorkListFragmentModule.TrainingWorkListSubcomponent.Builder>
      trainingWorkListBuilderProvider;

  private Provider<ExamLoadingModule.ExamLoadingSubcomponent.Builder> examLoadingBuilderProvider;

  private Provider<MyOrderFragmentModule.MyOrderSubcomponent.Builder> myOrderBuilderProvider;

  private Provider<DoneOrderFragmentModule.DoneOrderSubcomponent.Builder> doneOrderBuilderProvider;

  private Provider<UnDoneOrderFragmentModule.UnDoneOrderSubcomponent.Builder> unDoneOrderBuilderProvider;

  private Provider<OrderDetailFragmentModule.OrderDetailSubcomponent.Builder> orderDetailBuilderProvider;

  private Provider<LeftTreasureListFragmentModule.LeftTreasureListSubcomponent.Builder>
      leftTreasureListBuilderProvider;

  private Provider<WebUrlGetterFragmentModule.WebUrlGetterSubcomponent.Builder> webUrlGetterBuilderProvider;

  private Provider<TraWebViewModule.TraWebViewSubcomponent.Builder> traWebViewBuilderProvider;

  private Provider<PostilViewShowFragmentBindingModule.PostilViewShowSubcomponent.Builder>
      postilViewShowBuilderProvider;

  private Provider<MyTreasureSubcomponentModule.MyTreasureSubcomponent.Builder> myTreasureBuilderProvider;

  private Provider<PsychoCourseCatalogueModule.PsychoCourseCatalogueSubcomponent.Builder>
      psychoCourseCatalogueBuilderProvider;

  private Provider<CookieStore> cookieStoreProvider;

  private Provider<HttpService> httpServiceProvider;

  /**
   * Graph for FMPlayerService. The constructor ignores the builder, so nothing seeded there
   * reaches this class. Every dependency is read from the outer component's providers at the time
   * of injection.
   */
  private final class FMPlayerServiceSubcomponentImpl implements FMPlayerService.FMPlayerServiceSubcomponent {
    private FMPlayerServiceSubcomponentImpl(FMPlayerServiceSubcomponentBuilder builder) {}

    @Override
    public void inject(FMPlayerService service) {
      injectFMPlayerService(service);
    }

    /**
     * Each call asks the outer providers again. Whether the service gets the same pool, user
     * manager and repository on a second injection depends on how those providers are scoped.
     */
    private FMPlayerService injectFMPlayerService(FMPlayerService service) {
      FMPlayerServiceMembersInjector.injectPlayerPool(service, AppComponentImpl.this.playerPoolProvider.get());
      FMPlayerServiceMembersInjector.injectUserManager(service, AppComponentImpl.this.userManagerProvider.get());
      FMPlayerServiceMembersInjector.injectAuthResourceRepository(
          service, AppComponentImpl.this.authResourceRepositoryProvider.get());
      return service;
    }
  }

  /**
   * seedInstance rejects null at once. build() then fails with IllegalStateException if no service
   * was seeded. The seeded service is used only for that check.
   */
  private final class FMPlayerServiceSubcomponentBuilder
      extends FMPlayerService.FMPlayerServiceSubcomponent.Builder {
    private FMPlayerService service;

    @Override
    public FMPlayerService.FMPlayerServiceSubcomponent build() {
      if (service == null) {
        throw new IllegalStateException(FMPlayerService.class.getCanonicalName() + " must be set");
      }
      return new FMPlayerServiceSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(FMPlayerService service) {
      this.service = Preconditions.checkNotNull(service);
    }
  }

  /**
   * Activity-level graph for FmCourseActivity. Its builderProvider is the one dispatch entry that
   * does not come from the outer component. An FMCourseListFragment can therefore be injected only
   * through injectors built by this component or by the list component nested in it.
   */
  private final class FmCourseActivityComponent implements FmCourseModule.FmCourseSubcomponent {
    private Provider<FMCourseListModule.FMCourseListSubcomponent.FMCourseListSubcomponentBuilder> builderProvider;

    private Provider<CourseContract.View> courseViewProvider;

    private Provider<FmRepository> fmRepositoryProvider;

    private Provider<CourseContract.Presenter> coursePresenterProvider;

    // Both injectors receive the same builders, keyed by fragment class.
    @SuppressWarnings({"unchecked", "rawtypes"})
    private FmCourseActivity injectFmCourseActivity(FmCourseActivity activity) {
      // Presized for 29 entries, which is exactly the count put below. If you add or remove a
      // fragment, change this map, the view map below and the list fragment's map together, and
      // keep the size in step. Each fragment class should appear once. The raw Map cast lets
      // builder providers of different types share one map type, and the suppressed warnings come
      // from that cast. A new map and a new injector are built on every call, so nothing here is
      // shared between activity instances.
      BaseActivityMembersInjector.injectFragmentInjector(
          activity,
          DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
              (Map) MapBuilder.newMapBuilder(29)
                  .put(AdvertisementFragmentDialog.class, AppComponentImpl.this.advertisementBuilderProvider)
                  .put(PersonalSetting.class, AppComponentImpl.this.personalSettingBuilderProvider)
                  .put(SignInFragment.class, AppComponentImpl.this.signInBuilderProvider)
                  .put(PersonalCenterFragment.class, AppComponentImpl.this.personalCenterBuilderProvider)
                  .put(CacheDownGoingFragment.class, AppComponentImpl.this.cacheDownGoingBuilderProvider)
                  .put(CacheDownFinishFragment.class, AppComponentImpl.this.cacheDownFinishBuilderProvider)
                  .put(PsychologicalAnalyzeTrackListFragment.class, AppComponentImpl.this.trackListBuilderProvider)
                  .put(PsychologicalAnalyzeSchoolWorkListFragment.class,
                      AppComponentImpl.this.schoolWorkListBuilderProvider)
                  .put(PsychoAnalyzeTrainingWorkListFragment.class,
                      AppComponentImpl.this.trainingWorkListBuilderProvider)
                  .put(EnglishExamLoadingFragment.class, AppComponentImpl.this.examLoadingBuilderProvider)
                  .put(MyOrderFragment.class, AppComponentImpl.this.myOrderBuilderProvider)
                  .put(DoneOrderFragment.class, AppComponentImpl.this.doneOrderBuilderProvider)
                  .put(UnDoneOrderFragment.class, AppComponentImpl.this.unDoneOrderBuilderProvider)
                  .put(OrderDetailFragment.class, AppComponentImpl.this.orderDetailBuilderProvider)
                  .put(LeftTreasureListFragment.class, AppComponentImpl.this.leftTreasureListBuilderProvider)
                  .put(WebUrlGetterFragment.class, AppComponentImpl.this.webUrlGetterBuilderProvider)
                  .put(TraWebViewFragment.class, AppComponentImpl.this.traWebViewBuilderProvider)
                  .put(PostilViewShowFragment.class, AppComponentImpl.this.postilViewShowBuilderProvider)
                  .put(MyTreasureFragment.class, AppComponentImpl.this.myTreasureBuilderProvider)
                  .put(PsychoCourseCatalogueFragment.class, AppComponentImpl.this.psychoCourseCatalogueBuilderProvider)
                  .put(PsychoCourseIntroFragment.class, AppComponentImpl.this.psychoCourseIntroBuilderProvider)
                  .put(PsychoCourseNGCChoiceFragment.class, AppComponentImpl.this.psychoCourseNGCChoiceBuilderProvider)
                  .put(QuizViewFragment.class, AppComponentImpl.this.quizViewBuilderProvider)
                  .put(TrainerPlayFragment.class, AppComponentImpl.this.trainerPlayBuilderProvider)
                  .put(LandscapePlayFragment.class, AppComponentImpl.this.landscapePlayBuilderProvider)
                  .put(HomeworkPlayFragment.class, AppComponentImpl.this.homeworkPlayBuilderProvider)
                  .put(PsyTrainingVideoPlayFragment.class, AppComponentImpl.this.psyTrainingVideoPlayBuilderProvider)
                  .put(LecturePlayFragment.class, AppComponentImpl.this.lecturePlayBuilderProvider)
                  .put(FMCourseListFragment.class, builderProvider)
                  .build()));
      // Views are dispatched through the same builders as fragments. A view and a fragment of the
      // same class therefore resolve to the same subcomponent builder. Both lists must stay
      // identical.
      BaseViewInjector.injectViewInjector(
          activity,
          DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
              (Map) MapBuilder.newMapBuilder(29)
                  .put(AdvertisementFragmentDialog.class, AppComponentImpl.this.advertisementBuilderProvider)
                  .put(PersonalSetting.class, AppComponentImpl.this.personalSettingBuilderProvider)
                  .put(SignInFragment.class, AppComponentImpl.this.signInBuilderProvider)
                  .put(PersonalCenterFragment.class, AppComponentImpl.this.personalCenterBuilderProvider)
                  .put(CacheDownGoingFragment.class, AppComponentImpl.this.cacheDownGoingBuilderProvider)
                  .put(CacheDownFinishFragment.class, AppComponentImpl.this.cacheDownFinishBuilderProvider)
                  .put(PsychologicalAnalyzeTrackListFragment.class, AppComponentImpl.this.trackListBuilderProvider)
                  .put(PsychologicalAnalyzeSchoolWorkListFragment.class,
                      AppComponentImpl.this.schoolWorkListBuilderProvider)
                  .put(PsychoAnalyzeTrainingWorkListFragment.class,
                      AppComponentImpl.this.trainingWorkListBuilderProvider)
                  .put(EnglishExamLoadingFragment.class, AppComponentImpl.this.examLoadingBuilderProvider)
                  .put(MyOrderFragment.class, AppComponentImpl.this.myOrderBuilderProvider)
                  .put(DoneOrderFragment.class, AppComponentImpl.this.doneOrderBuilderProvider)
                  .put(UnDoneOrderFragment.class, AppComponentImpl.this.unDoneOrderBuilderProvider)
                  .put(OrderDetailFragment.class, AppComponentImpl.this.orderDetailBuilderProvider)
                  .put(LeftTreasureListFragment.class, AppComponentImpl.this.leftTreasureListBuilderProvider)
                  .put(WebUrlGetterFragment.class, AppComponentImpl.this.webUrlGetterBuilderProvider)
                  .put(TraWebViewFragment.class, AppComponentImpl.this.traWebViewBuilderProvider)
                  .put(PostilViewShowFragment.class, AppComponentImpl.this.postilViewShowBuilderProvider)
                  .put(MyTreasureFragment.class, AppComponentImpl.this.myTreasureBuilderProvider)
                  .put(PsychoCourseCatalogueFragment.class, AppComponentImpl.this.psychoCourseCatalogueBuilderProvider)
                  .put(PsychoCourseIntroFragment.class, AppComponentImpl.this.psychoCourseIntroBuilderProvider)
                  .put(PsychoCourseNGCChoiceFragment.class, AppComponentImpl.this.psychoCourseNGCChoiceBuilderProvider)
                  .put(QuizViewFragment.class, AppComponentImpl.this.quizViewBuilderProvider)
                  .put(TrainerPlayFragment.class, AppComponentImpl.this.trainerPlayBuilderProvider)
                  .put(LandscapePlayFragment.class, AppComponentImpl.this.landscapePlayBuilderProvider)
                  .put(HomeworkPlayFragment.class, AppComponentImpl.this.homeworkPlayBuilderProvider)
                  .put(PsyTrainingVideoPlayFragment.class, AppComponentImpl.this.psyTrainingVideoPlayBuilderProvider)
                  .put(LecturePlayFragment.class, AppComponentImpl.this.lecturePlayBuilderProvider)
                  .put(FMCourseListFragment.class, builderProvider)
                  .build()));
      // The presenter is injected after both dispatching injectors are in place.
      FmCourseActivityMembersInjector.injectPresenter(activity, coursePresenterProvider.get());
      return activity;
    }

    /**
     * Per-fragment graph for FMCourseListFragment. A new instance is made for each build(), so
     * memoized values below live exactly as long as one fragment's component.
     */
    private final class FmCourseListComponent implements FMCourseListModule.FMCourseListSubcomponent {
      private Provider<FMCourseListFragment> fragmentProvider;

      private Provider<CourseListContract.View> courseListView;

      private Provider<String> courseListType;

      private Provider<CourseListPresenterImpl> courseListPresenterImpl;

      private Provider<CourseListContract.Presenter> courseListPresenter;

      private FmCourseListComponent(FmCourseListComponentBuilder builder) {
        initialize(builder);
      }

      /**
       * The order of these assignments matters. Each factory receives the current value of the
       * fields it is passed. Creating a factory before its input field is assigned would hand it
       * null, because Java passes that value at the time of the create call. The fragment
       * therefore comes first, then the view and type, then the impl, then the presenter.
       */
      private void initialize(FmCourseListComponentBuilder builder) {
        fragmentProvider = InstanceFactory.create(builder.fragment);
        // Memoized, so repeated reads within this component return one view.
        courseListView =
            DoubleCheck.provider(CourseListViewFactory.create(builder.courseListModule, fragmentProvider));
        courseListType =
            DoubleCheck.provider(CourseListTypeFactory.create(builder.courseListModule, fragmentProvider));
        // Not memoized, so every get() creates a new impl. The only reader is the memoized
        // presenter below, which makes this run at most once per component. The repository
        // provider is taken from the enclosing activity component.
        courseListPresenterImpl = CourseListPresenterImplFactory.create(
            courseListView, FmCourseActivityComponent.this.fmRepositoryProvider, courseListType);
        // Memoized. Injecting the same fragment twice through one component gives it the same
        // presenter both times.
        courseListPresenter = DoubleCheck.provider(
            CourseListPresenterFactory.create(builder.courseListModule, courseListPresenterImpl));
      }

      @Override
      public void inject(FMCourseListFragment fragment) {
        injectFMCourseListFragment(fragment);
      }

      @SuppressWarnings({"unchecked", "rawtypes"})
      private FMCourseListFragment injectFMCourseListFragment(FMCourseListFragment fragment) {
        // Same 29-entry map as the activity's injectors. The FMCourseListFragment entry points
        // back to the activity component's builderProvider, so fragments nested in a list fragment
        // resolve through the same activity graph.
        BaseFragmentMembersInjector.injectFragmentInjector(
            fragment,
            DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
                (Map) MapBuilder.newMapBuilder(29)
                    .put(AdvertisementFragmentDialog.class, AppComponentImpl.this.advertisementBuilderProvider)
                    .put(PersonalSetting.class, AppComponentImpl.this.personalSettingBuilderProvider)
                    .put(SignInFragment.class, AppComponentImpl.this.signInBuilderProvider)
                    .put(PersonalCenterFragment.class, AppComponentImpl.this.personalCenterBuilderProvider)
                    .put(CacheDownGoingFragment.class, AppComponentImpl.this.cacheDownGoingBuilderProvider)
                    .put(CacheDownFinishFragment.class, AppComponentImpl.this.cacheDownFinishBuilderProvider)
                    .put(PsychologicalAnalyzeTrackListFragment.class, AppComponentImpl.this.trackListBuilderProvider)
                    .put(PsychologicalAnalyzeSchoolWorkListFragment.class,
                        AppComponentImpl.this.schoolWorkListBuilderProvider)
                    .put(PsychoAnalyzeTrainingWorkListFragment.class,
                        AppComponentImpl.this.trainingWorkListBuilderProvider)
                    .put(EnglishExamLoadingFragment.class, AppComponentImpl.this.examLoadingBuilderProvider)
                    .put(MyOrderFragment.class, AppComponentImpl.this.myOrderBuilderProvider)
                    .put(DoneOrderFragment.class, AppComponentImpl.this.doneOrderBuilderProvider)
                    .put(UnDoneOrderFragment.class, AppComponentImpl.this.unDoneOrderBuilderProvider)
                    .put(OrderDetailFragment.class, AppComponentImpl.this.orderDetailBuilderProvider)
                    .put(LeftTreasureListFragment.class, AppComponentImpl.this.leftTreasureListBuilderProvider)
                    .put(WebUrlGetterFragment.class, AppComponentImpl.this.webUrlGetterBuilderProvider)
                    .put(TraWebViewFragment.class, AppComponentImpl.this.traWebViewBuilderProvider)
                    .put(PostilViewShowFragment.class, AppComponentImpl.this.postilViewShowBuilderProvider)
                    .put(MyTreasureFragment.class, AppComponentImpl.this.myTreasureBuilderProvider)
                    .put(PsychoCourseCatalogueFragment.class,
                        AppComponentImpl.this.psychoCourseCatalogueBuilderProvider)
                    .put(PsychoCourseIntroFragment.class, AppComponentImpl.this.psychoCourseIntroBuilderProvider)
                    .put(PsychoCourseNGCChoiceFragment.class,
                        AppComponentImpl.this.psychoCourseNGCChoiceBuilderProvider)
                    .put(QuizViewFragment.class, AppComponentImpl.this.quizViewBuilderProvider)
                    .put(TrainerPlayFragment.class, AppComponentImpl.this.trainerPlayBuilderProvider)
                    .put(LandscapePlayFragment.class, AppComponentImpl.this.landscapePlayBuilderProvider)
                    .put(HomeworkPlayFragment.class, AppComponentImpl.this.homeworkPlayBuilderProvider)
                    .put(PsyTrainingVideoPlayFragment.class,
                        AppComponentImpl.this.psyTrainingVideoPlayBuilderProvider)
                    .put(LecturePlayFragment.class, AppComponentImpl.this.lecturePlayBuilderProvider)
                    .put(FMCourseListFragment.class, FmCourseActivityComponent.this.builderProvider)
                    .build()));
        FMCourseListFragmentMembersInjector.injectPresenter(fragment, courseListPresenter.get());
        return fragment;
      }
    }

    /**
     * Builder for the list fragment graph. The fragment is required and null is rejected when it
     * is seeded. The module is optional.
     */
    private final class FmCourseListComponentBuilder
        extends FMCourseListModule.FMCourseListSubcomponent.FMCourseListSubcomponentBuilder {
      private CourseListFragmentModule courseListModule;

      private FMCourseListFragment fragment;

      @Override
      public FMCourseListModule.FMCourseListSubcomponent build() {
        // With no module set, a fresh CourseListFragmentModule is used. The factories in
        // initialize() therefore never receive a null module.
        if (courseListModule == null) {
          courseListModule = new CourseListFragmentModule();
        }
        // The module default is applied before this check, so a missing fragment still fails even
        // when a module was set.
        if (fragment == null) {
          throw new IllegalStateException(FMCourseListFragment.class.getCanonicalName() + " must be set");
        }
        return new FmCourseListComponent(this);
      }

      @Override
      public void seedInstance(FMCourseListFragment fragment) {
        this.fragment = Preconditions.checkNotNull(fragment);
      }
    }
  }

  /**
   * Builder for the activity graph. seedInstance rejects null, and build() throws
   * IllegalStateException if no activity was seeded.
   */
  private final class FmCourseActivityComponentBuilder
      extends FmCourseModule.FmCourseSubcomponent.FmCourseSubcomponentBuilder {
    private FmCourseActivity activity;

    @Override
    public FmCourseModule.FmCourseSubcomponent build() {
      if (activity == null) {
        throw new IllegalStateException(FmCourseActivity.class.getCanonicalName() + " must be set");
      }
      return new FmCourseActivityComponent(this);
    }

    @Override
    public void seedInstance(FmCourseActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Per-activity graph for FmDetailActivity. The view and the actions are memoized. The int,
   * boolean and FMItem values are not, so each get() asks the module again using the seeded
   * activity.
   */
  private final class FmDetailActivityInjector implements FmDetailModule.FmDetailSubcomponent {
    private Provider<FmDetailActivity> detailActivityProvider;

    private Provider<FmDetailContract.FmDetailView> detailViewProvider;

    private Provider<Integer> intParam;

    private Provider<Boolean> boolParam;

    private Provider<FMItem> fmItemProvider;

    private Provider<FmRepository> fmRepositoryProvider;

    private Provider<NetManager> netManagerProvider;

    private Provider<FmDetailPresenter> fmDetailPresenter;

    private Provider<FmDetailContract.FmDetailActions> detailActions;

    private FmDetailActivityInjector(FmDetailActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * The order of these assignments matters for the same reason as in the list component. The
     * activity provider must exist before the view and parameter factories, and the presenter's
     * inputs must exist before the actions factory.
     */
    private void initialize(FmDetailActivitySubcomponentBuilder builder) {
      detailActivityProvider = InstanceFactory.create(builder.fmDetailActivity);
      detailViewProvider =
          DoubleCheck.provider(FmDetailViewFactory.create(builder.fmDetailModule, detailActivityProvider));
      // The int, boolean and FMItem values are read from the activity on each get(). A presenter
      // created later sees whatever the activity holds at that time.
      intParam = FmDetailIntegerFactory.create(builder.fmDetailModule, detailActivityProvider);
      boolParam = FmDetailBooleanFactory.create(builder.fmDetailModule, detailActivityProvider);
      fmItemProvider = FmDetailFmItemFactory.create(builder.fmDetailModule, detailActivityProvider);
      // The repository and net manager are built here from the outer context provider. They do not
      // come from FmCourseActivityComponent, so this graph and the course graph hold separate
      // providers.
      fmRepositoryProvider = FmRepositoryFactory.create(AppComponentImpl.this.contextProvider);
      netManagerProvider = NetManagerFactory.create(AppComponentImpl.this.contextProvider);
      // Not memoized, so each get() makes a new presenter. It is reached through the memoized
      // actions below, which keeps it to one presenter per component unless something else reads
      // this provider.
      fmDetailPresenter = FmDetailPresenterFactory.create(
          detailViewProvider, AppComponentImpl.this.contextProvider, intParam, boolParam, fmItemProvider,
          fmRepositoryProvider, AppComponentImpl.this.userManagerProvider, netManagerProvider);
      // Memoized, so all reads of the actions within one component share the presenter created on
      // the first read.
      detailActions =
          DoubleCheck.provider(FmDetailActionsFactory.create(builder.fmDetailModule, fmDetailPresenter));
    }

    @Override
    public void inject(FmDetailActivity activity) {
      injectFmDetailActivity(activity);
    }
  }
}
