package com.syverex.la;
import com.syverex.la.allaboutplay.HomeworkPlayFragmentSubcomponentModule;
import com.syverex.la.allaboutplay.LandscapePlayFragmentSubcomponentModule;
import com.syverex.la.allaboutplay.PsyTrainingVideoPlayFragmentSubcomponentModule;
import com.syverex.la.allaboutplay.QuizViewFragmentSubcomponentModule;
import com.syverex.la.allaboutplay.TrainerPlaySubcomponentModule;
import com.syverex.la.allaboutplay.homeworkplay.HomeworkPlayFragment;
import com.syverex.la.allaboutplay.landscapeplay.LandscapePlayFragment;
import com.syverex.la.allaboutplay.psytrainingdetail.PsyTrainingVideoPlayFragment;
import com.syverex.la.allaboutplay.trainer.QuizViewFragment;
import com.syverex.la.allaboutplay.trainer.TraWebViewFragment;
import com.syverex.la.allaboutplay.trainer.TrainerPlayFragment;
import com.syverex.la.coursedetails.di.TraWebViewSubcomponentModule;
import com.syverex.la.english.EnglishExamLoadingFragment;
import com.syverex.la.english.di.ExamLoadingSubcomponentModule;
import com.syverex.la.fm.FMPlayerService;
import com.syverex.la.fm.FMPlayerServiceMembersInjector;
import com.syverex.la.framework.base.BaseActivityMembersInjector;
import com.syverex.la.framework.base.BaseViewInjector;
import com.syverex.la.framework.model.manager.UserManager;
import com.syverex.la.h5.WebUrlGetterFragment;
import com.syverex.la.h5.di.WebUrlGetterSubcomponentModule;
import com.syverex.la.kernal.lf.base.LfApplication;
import com.syverex.la.lecture.modules.player.LecturePlayFragment;
import com.syverex.la.lecture.modules.player.di.LecturePlaySubcomponentModule;
import com.syverex.la.main.modules.setting.di.PersonalSettingSubcomponentModule;
import com.syverex.la.main.modules.signin.di.SignInSubcomponentModule;
import com.syverex.la.main.modules.splash.AdvertisementFragmentDialog;
import com.syverex.la.main.modules.splash.di.AdvertisementSubcomponentModule;
import com.syverex.la.modules.download.di.CacheDownFinishSubcomponentModule;
import com.syverex.la.modules.download.di.CacheDownGoingSubcomponentModule;
import com.syverex.la.modules.download.view.CacheDownFinishFragment;
import com.syverex.la.modules.download.view.CacheDownGoingFragment;
import com.syverex.la.mytreasure.MyTreasureFragment;
import com.syverex.la.mytreasure.MyTreasureSubcomponentModule;
import com.syverex.la.personal.DoneOrderFragment;
import com.syverex.la.personal.LeftTreasureListFragment;
import com.syverex.la.personal.MyOrderFragment;
import com.syverex.la.personal.OrderDetailFragment;
import com.syverex.la.personal.UnDoneOrderFragment;
import com.syverex.la.personal.di.DoneOrderSubcomponentModule;
import com.syverex.la.personal.di.LeftTreasureListSubcomponentModule;
import com.syverex.la.personal.di.MyOrderSubcomponentModule;
import com.syverex.la.personal.di.OrderDetailSubcomponentModule;
import com.syverex.la.personal.di.UnDoneOrderSubcomponentModule;
import com.syverex.la.psychologicalanalyze.modules.course.detail.catalogue.PsychoCourseCatalogueFragment;
import com.syverex.la.psychologicalanalyze.modules.course.detail.catalogue.PsychoCourseCatalogueSubcomponentModule;
import com.syverex.la.psychologicalanalyze.modules.course.detail.intro.PsychoCourseIntroFragment;
import com.syverex.la.psychologicalanalyze.modules.course.detail.intro.PsychoCourseIntroSubcomponentModule;
import com.syverex.la.psychologicalanalyze.modules.course.detail.ngcchoice.PsychoCourseNGCChoiceFragment;
import com.syverex.la.psychologicalanalyze.modules.course.detail.ngcchoice.PsychoCourseNGCChoiceSubcomponentModule;
import com.syverex.la.psychologicalanalyze.modules.personal.di.PsychoAnalyzeTrainingWorkListSubcomponentModule;
import com.syverex.la.psychologicalanalyze.modules.personal.di.PsychologicalAnalyzeSchoolWorkListSubcomponentModule;
import com.syverex.la.psychologicalanalyze.modules.personal.di.PsychologicalAnalyzeTrackListSubcomponentModule;
import com.syverex.la.psychologicalanalyze.modules.personal.schoolwork.PsychologicalAnalyzeSchoolWorkListFragment;
import com.syverex.la.psychologicalanalyze.modules.personal.track.PsychologicalAnalyzeTrackListFragment;
import com.syverex.la.psychologicalanalyze.modules.personal.training.list.PsychoAnalyzeTrainingWorkListFragment;
import com.syverex.la.schoolwork.PostilViewShowSubcomponentModule;
import com.syverex.la.schoolwork.postil.PostilViewShowFragment;
import com.syverex.la.study.modules.growmap.ChapterDetailActivity;
import com.syverex.la.study.modules.growmap.ChapterDetailActivityMembersInjector;
import com.syverex.la.study.modules.growmap.ChapterDetailView;
import com.syverex.la.study.modules.growmap.GrowmapActivity;
import com.syverex.la.study.modules.growmap.GrowmapActivityMembersInjector;
import com.syverex.la.study.modules.growmap.GrowmapContract;
import com.syverex.la.study.modules.growmap.GrowmapPresenterImpl;
import com.syverex.la.study.modules.growmap.GrowmapPresenterImplFactory;
import com.syverex.la.study.modules.growmap.GrowmapRepository;
import com.syverex.la.study.modules.growmap.SubjectMapFragment;
import com.syverex.la.study.modules.growmap.inject.BookMapFactory;
import com.syverex.la.study.modules.growmap.inject.ChapterDetailModule;
import com.syverex.la.study.modules.growmap.inject.ChapterDetailSubcomponentModule;
import com.syverex.la.study.modules.growmap.di.GrowmapActivitySubcomponentModule;
import com.syverex.la.study.modules.growmap.inject.GrowmapPresenterFactory;
import com.syverex.la.study.modules.growmap.inject.GrowmapViewFactory;
import com.syverex.la.study.modules.growmap.inject.SubjectMapSubcomponentModule;
import com.syverex.la.study.modules.growmap.entity.MapBookEntity;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import javax.inject.Provider;

import org.apache.http.client.CookieStore;

/**
 * Root component. Its provider fields are shared by every nested subcomponent below, so a fragment
 * builder provider is the same object no matter which activity's injector dispatches to it.
 */
public final class AppComponentImpl implements AppComponent {
  private Provider<LfApplication> application;

  private Provider<UserManager> modelManager;

  private Provider<AdvertisementSubcomponentModule.AdvertisementSubcomponent.AdvertisementBuilder>
      advertisementBuilder;

  private Provider<PersonalSettingSubcomponentModule.PersonalSettingSubcomponent.Builder>
      personalSettingBuilder;

  private Provider<SignInSubcomponentModule.SignInSubcomponent.SignInSubcomponentBuilder>
      signInBuilder;

  private Provider<DaggerPersonalCenter.SubComponent.Builder> personalCenterBuilder;

  private Provider<
          CacheDownGoingSubcomponentModule.CacheDownGoingSubcomponent
              .CacheDownGoingSubcomponentBuilder>
      cacheDownGoingBuilder;

  private Provider<
          CacheDownFinishSubcomponentModule.CacheDownFinishSubcomponent
              .CacheDownFinishSubcomponentBuilder>
      cacheDownFinishBuilder;

  private Provider<
          PsychologicalAnalyzeTrackListSubcomponentModule
              .PsychologicalAnalyzeTrackListFragmentSubcomponent.Builder>
      psychoTrackListBuilder;

  private Provider<
          PsychologicalAnalyzeSchoolWorkListSubcomponentModule
              .PsychologicalAnalyzeSchoolWorkListFragmentSubcomponent.Builder>
      psychoSchoolWorkListBuilder;

  private Provider<
          PsychoAnalyzeTrainingWorkListSubcomponentModule
              .PsychoAnalyzeTrainingWorkListFragmentSubcomponent.Builder>
      psychoTrainingWorkListBuilder;

  private Provider<ExamLoadingSubcomponentModule.ExamLoadingSubcomponent.Builder>
      englishExamLoadingBuilder;

  private Provider<MyOrderSubcomponentModule.MyOrderSubcomponent.Builder> myOrderBuilder;

  private Provider<DoneOrderSubcomponentModule.DoneOrderSubcomponent.Builder> doneOrderBuilder;

  private Provider<UnDoneOrderSubcomponentModule.UnDoneOrderSubcomponent.Builder>
      unDoneOrderBuilder;

  private Provider<OrderDetailSubcomponentModule.OrderDetailSubcomponent.Builder>
      orderDetailBuilder;

  private Provider<LeftTreasureListSubcomponentModule.LeftTreasureListSubcomponent.Builder>
      leftTreasureListBuilder;

  private Provider<WebUrlGetterSubcomponentModule.WebUrlGetterFragmentSubcomponent.Builder>
      webUrlGetterBuilder;

  private Provider<TraWebViewSubcomponentModule.TraWebViewSubcomponent.Builder>
      traWebViewBuilder;

  private Provider<
          PostilViewShowSubcomponentModule.PostilViewShowFragmentSubcomponent
              .PostilViewShowFragmentSubcomponentBuilder>
      postilViewShowBuilder;

  private Provider<
          MyTreasureSubcomponentModule.MyTreasureFragmentSubcomponent
              .MyTreasureFragmentSubcomponentBuilder>
      myTreasureBuilder;

  private Provider<
          PsychoCourseCatalogueSubcomponentModule.PsychoCourseCatalogueSubcomponent
              .PsychoCourseCatalogueSubcomponentBuilder>
      psychoCourseCatalogueBuilder;

  private Provider<
          PsychoCourseIntroSubcomponentModule.PsychoCourseIntroSubcomponent
              .PsychoCourseIntroSubcomponentBuilder>
      psychoCourseIntroBuilder;

  private Provider<
          PsychoCourseNGCChoiceSubcomponentModule.PsychoCourseNGCChoiceSubcomponent
              .PsychoCourseNGCChoiceSubcomponentBuilder>
      psychoCourseNgcChoiceBuilder;

  private Provider<
          QuizViewFragmentSubcomponentModule.QuizViewFragmentSubcomponent
              .QuizViewFragmentSubcomponentBuilder>
      quizViewBuilder;

  private Provider<
          TrainerPlaySubcomponentModule.TrainerPlaySubcomponent.TrainerPlaySubcomponentBuilder>
      trainerPlayBuilder;

  private Provider<
          LandscapePlayFragmentSubcomponentModule.LandscapePlayFragmentSubcomponent
              .LandscapePlayFragmentSubcomponentBuilder>
      landscapePlayBuilder;

  private Provider<
          HomeworkPlayFragmentSubcomponentModule.HomeworkPlayFragmentSubcomponent
              .HomeworkPlayFragmentSubcomponentBuilder>
      homeworkPlayBuilder;

  private Provider<
          PsyTrainingVideoPlayFragmentSubcomponentModule.PsyTrainingVideoPlayFragmentSubcomponent
              .PsyTrainingVideoPlayFragmentSubcomponentBuilder>
      psyTrainingVideoPlayBuilder;

  private Provider<
          LecturePlaySubcomponentModule.LecturePlaySubcomponent.LecturePlaySubcomponentBuilder>
      lecturePlayBuilder;

  private Provider<CookieStore> cookieStoreProvider;

  private Provider<GrowmapRepository> growMap;

  /**
   * Builder for the FMPlayerService injector. A service must be seeded before build(), or build
   * fails.
   */
  private final class FMPlayerServiceInjectorBuilder
      extends FMPlayerService.FMPlayerSubcomponent.FMPlayerServiceSubcomponentBuilder {
    private FMPlayerService service;

    /**
     * Delegates to buildInjector, so the same seeded-service check applies.
     */
    @Override
    public AndroidInjector<FMPlayerService> build() {
      return buildInjector();
    }

    @Override
    public void seedInstance(Object instance) {
      // Throws ClassCastException when handed anything other than an FMPlayerService.
      setService((FMPlayerService) instance);
    }

    /**
     * Fails with IllegalStateException if no service was seeded, so an injector is never built
     * without one. The message names the service class by its canonical name.
     */
    public FMPlayerService.FMPlayerSubcomponent buildInjector() {
      if (service == null) {
        throw new IllegalStateException(FMPlayerService.class.getCanonicalName() + " must be set");
      }
      return new FMPlayerServiceInjector(this);
    }

    public void setService(FMPlayerService service) {
      // Null is refused here with a NullPointerException, so the null check in buildInjector only
      // catches the case where the setter was never called.
      this.service = Preconditions.checkNotNull(service);
    }
  }

  /**
   * Injector for FMPlayerService. It holds no state of its own; fields come from the outer
   * component's providers.
   */
  private final class FMPlayerServiceInjector
      implements FMPlayerService.FMPlayerSubcomponent {
    /**
     * The builder is not kept. The service passed to inject is the one that gets its fields set,
     * not the one seeded on the builder.
     */
    private FMPlayerServiceInjector(FMPlayerServiceInjectorBuilder builder) {}

    /**
     * Public route into injectFields, used by inject below.
     */
    public void injectService(FMPlayerService service) {
      injectFields(service);
    }

    /**
     * Every call fetches each dependency anew from its provider, so repeated injection follows
     * whatever scoping those providers have. It returns the same instance it was given.
     */
    private FMPlayerService injectFields(FMPlayerService instance) {
      FMPlayerServiceMembersInjector.injectPlayerPool(instance, playerProvider.get());
      FMPlayerServiceMembersInjector.injectModelManager(instance, modelManager.get());
      FMPlayerServiceMembersInjector.injectStudentAuth(instance, studentAuth.get());

      return instance;
    }

    /**
     * Same effect as injectService; both routes end in injectFields.
     */
    @Override
    public void inject(FMPlayerService service) {
      injectService(service);

    }
  }

  /**
   * Builds the ChapterDetailActivity subcomponent. The module is optional and gets a default. The
   * activity is required.
   */
  private final class ChapterDetailActivitySubcomponentBuilder
      extends ChapterDetailSubcomponentModule.ChapterDetailSubcomponent
          .ChapterDetailSubcomponentBuilder {
    private ChapterDetailModule growmapModule;
    private ChapterDetailActivity activity;

    /**
     * The AndroidInjector path and buildComponent do the same checks.
     */
    @Override
    public AndroidInjector<ChapterDetailActivity> build() {
      return buildComponent();
    }

    @Override
    public void seedInstance(Object instance) {
      // Casting to ChapterDetailActivity throws ClassCastException if seeded with any other type.
      setActivity((ChapterDetailActivity) instance);
    }

    /**
     * A missing module is replaced with a new ChapterDetailModule. A missing activity is not
     * defaulted; it throws IllegalStateException naming the activity class.
     */
    public ChapterDetailSubcomponentModule.ChapterDetailSubcomponent buildComponent() {
      if (growmapModule == null) {
        this.growmapModule = new ChapterDetailModule();
      }
      if (activity == null) {
        throw new IllegalStateException(ChapterDetailActivity.class.getCanonicalName() + " must be set");
      }
      return new ChapterDetailActivitySubcomponentImpl(this);
    }

    /**
     * Rejects null right away with a NullPointerException instead of at build time.
     */
    public void setActivity(ChapterDetailActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Injects ChapterDetailActivity: two fragment dispatchers over the shared builders, then its
   * presenter.
   */
  private final class ChapterDetailActivitySubcomponentImpl
      implements ChapterDetailSubcomponentModule.ChapterDetailSubcomponent {
    private Provider<ChapterDetailView.MessageView> chapterPresenterProvider;

    /**
     * The size passed to newMapBuilder matches the number of put calls that follow (28 here). Keep
     * them equal when adding a fragment. The raw (Map) cast lets builder providers of different
     * types sit in one map.
     */
    private ChapterDetailActivity injectChapterDetailActivity(ChapterDetailActivity instance) {
      // Both injectors dispatch to the same fragment builders
      BaseActivityMembersInjector.setDispatchingFragmentInjector(
          instance,
          DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
              (Map) MapBuilder
                  .newMapBuilder(28)
                  .put(
                      AdvertisementFragmentDialog.class,
                      advertisementBuilder)
                  .put(PersonalSetting.class, personalSettingBuilder)
                  .put(
                      SignInFragment.class,
                      signInBuilder)
                  .put(
                      PersonalCenterFragment.class,
                      personalCenterBuilder)
                  .put(
                      CacheDownGoingFragment.class,
                      cacheDownGoingBuilder)
                  .put(
                      CacheDownFinishFragment.class,
                      cacheDownFinishBuilder)
                  .put(
                      PsychologicalAnalyzeTrackListFragment.class,
                      psychoTrackListBuilder)
                  .put(
                      PsychologicalAnalyzeSchoolWorkListFragment.class,
                      psychoSchoolWorkListBuilder)
                  .put(
                      PsychoAnalyzeTrainingWorkListFragment.class,
                      psychoTrainingWorkListBuilder)
                  .put(
                      EnglishExamLoadingFragment.class,
                      englishExamLoadingBuilder)
                  .put(
                      MyOrderFragment.class,
                      myOrderBuilder)
                  .put(
                      DoneOrderFragment.class,
                      doneOrderBuilder)
                  .put(
                      UnDoneOrderFragment.class,
                      unDoneOrderBuilder)
                  .put(
                      OrderDetailFragment.class,
                      orderDetailBuilder)
                  .put(
                      LeftTreasureListFragment.class,
                      leftTreasureListBuilder)
                  .put(
                      WebUrlGetterFragment.class,
                      webUrlGetterBuilder)
                  .put(
                      TraWebViewFragment.class,
                      traWebViewBuilder)
                  .put(
                      PostilViewShowFragment.class,
                      postilViewShowBuilder)
                  .put(
                      MyTreasureFragment.class,
                      myTreasureBuilder)
                  .put(
                      PsychoCourseCatalogueFragment.class,
                      psychoCourseCatalogueBuilder)
                  .put(
                      PsychoCourseIntroFragment.class,
                      psychoCourseIntroBuilder)
                  .put(
                      PsychoCourseNGCChoiceFragment.class,
                      psychoCourseNgcChoiceBuilder)
                  .put(
                      QuizViewFragment.class,
                      quizViewBuilder)
                  .put(
                      TrainerPlayFragment.class,
                      trainerPlayBuilder)
                  .put(
                      LandscapePlayFragment.class,
                      landscapePlayBuilder)
                  .put(
                      HomeworkPlayFragment.class,
                      homeworkPlayBuilder)
                  .put(
                      PsyTrainingVideoPlayFragment.class,
                      psyTrainingVideoPlayBuilder)
                  .put(
                      LecturePlayFragment.class,
                      lecturePlayBuilder)
                  .build()));

      // This map is built separately from the one above, not shared. A fragment added to one must
      // also be added to the other, or the two injectors will accept different fragment types.
      BaseViewInjector.setDispatchingInjector(
          instance,
          DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
              (Map) MapBuilder
                  .newMapBuilder(28)
                  .put(
                      AdvertisementFragmentDialog.class,
                      advertisementBuilder)
                  .put(PersonalSetting.class, personalSettingBuilder)
                  .put(
                      SignInFragment.class,
                      signInBuilder)
                  .put(
                      PersonalCenterFragment.class,
                      personalCenterBuilder)
                  .put(
                      CacheDownGoingFragment.class,
                      cacheDownGoingBuilder)
                  .put(
                      CacheDownFinishFragment.class,
                      cacheDownFinishBuilder)
                  .put(
                      PsychologicalAnalyzeTrackListFragment.class,
                      psychoTrackListBuilder)
                  .put(
                      PsychologicalAnalyzeSchoolWorkListFragment.class,
                      psychoSchoolWorkListBuilder)
                  .put(
                      PsychoAnalyzeTrainingWorkListFragment.class,
                      psychoTrainingWorkListBuilder)
                  .put(
                      EnglishExamLoadingFragment.class,
                      englishExamLoadingBuilder)
                  .put(
                      MyOrderFragment.class,
                      myOrderBuilder)
                  .put(
                      DoneOrderFragment.class,
                      doneOrderBuilder)
                  .put(
                      UnDoneOrderFragment.class,
                      unDoneOrderBuilder)
                  .put(
                      OrderDetailFragment.class,
                      orderDetailBuilder)
                  .put(
                      LeftTreasureListFragment.class,
                      leftTreasureListBuilder)
                  .put(
                      WebUrlGetterFragment.class,
                      webUrlGetterBuilder)
                  .put(
                      TraWebViewFragment.class,
                      traWebViewBuilder)
                  .put(
                      PostilViewShowFragment.class,
                      postilViewShowBuilder)
                  .put(
                      MyTreasureFragment.class,
                      myTreasureBuilder)
                  .put(
                      PsychoCourseCatalogueFragment.class,
                      psychoCourseCatalogueBuilder)
                  .put(
                      PsychoCourseIntroFragment.class,
                      psychoCourseIntroBuilder)
                  .put(
                      PsychoCourseNGCChoiceFragment.class,
                      psychoCourseNgcChoiceBuilder)
                  .put(
                      QuizViewFragment.class,
                      quizViewBuilder)
                  .put(
                      TrainerPlayFragment.class,
                      trainerPlayBuilder)
                  .put(
                      LandscapePlayFragment.class,
                      landscapePlayBuilder)
                  .put(
                      HomeworkPlayFragment.class,
                      homeworkPlayBuilder)
                  .put(
                      PsyTrainingVideoPlayFragment.class,
                      psyTrainingVideoPlayBuilder)
                  .put(
                      LecturePlayFragment.class,
                      lecturePlayBuilder)
                  .build()));
      // Runs after both dispatchers are set, and fetches a presenter from chapterPresenterProvider
      // on each injection.
      ChapterDetailActivityMembersInjector.setChapterDetailPresenter(instance, chapterPresenterProvider.get());
      return instance;
    }
  }

  /**
   * Per-activity subcomponent for GrowmapActivity. Providers created in initialize live only as
   * long as this instance, so scoped values are not shared between separate activity injections.
   */
  private final class GrowmapActivitySubcomponentImpl
      implements GrowmapActivitySubcomponentModule.GrowmapSubcomponent {
  private Provider<SubjectMapSubcomponentModule.SubjectMapFragmentSubcomponent.SubjectMapFragmentSubcomponentBuilder>
      subjectMapBuilder;

  private Provider<GrowmapActivity> growmapActivity;

  private Provider<GrowmapContract.GrowmapView> growmapDataSource;

  private Provider<HashMap<String, List<MapBookEntity>>> mapBooks;

  private Provider<GrowmapPresenterImpl> growmapPresenter;

  private Provider<GrowmapContract.GrowmapPresenter> growmapRouter;

    /**
     * Same effect as injectActivity.
     */
    @Override
    public void inject(GrowmapActivity activity) {
      injectActivity(activity);

    }

    /**
     * All providers are set up once in initialize, before any inject call can use them.
     */
    private GrowmapActivitySubcomponentImpl(GrowmapActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * Order matters: each provider is built from ones created before it (activity, then view, then
     * presenter, then router). Reordering would pass null providers into the factories.
     */
    private void initialize(GrowmapActivitySubcomponentBuilder builder) {
      // A new subject map builder for every request
      this.subjectMapBuilder =
          new Provider<
              SubjectMapSubcomponentModule.SubjectMapFragmentSubcomponent.SubjectMapFragmentSubcomponentBuilder>() {
            @Override
            public SubjectMapSubcomponentModule.SubjectMapFragmentSubcomponent.SubjectMapFragmentSubcomponentBuilder get() {
              // A new builder on every call means a builder seeded with one SubjectMapFragment is
              // never reused for another.
              return new SubjectMapSubcomponentBuilder();
            }
          };
      // Wraps the activity already seeded on the builder. Providers that depend on
      // growmapActivity, such as growmapDataSource, always receive that exact instance.
      this.growmapActivity = InstanceFactory.create(builder.growmapActivity);
      // DoubleCheck caches the first result and returns it on every later get(), so all users in
      // this subcomponent share one GrowmapView. Since this subcomponent serves one activity
      // injection, that view is tied to the seeded activity.
      this.growmapDataSource = DoubleCheck.provider(GrowmapViewFactory.create(growmapActivity));
      // One HashMap instance is shared by everything in this subcomponent that asks for mapBooks,
      // so changes made through one holder are seen by the others.
      this.mapBooks = DoubleCheck.provider(BookMapFactory.create());
      // Left unscoped, so each get() on growmapPresenter builds a new GrowmapPresenterImpl. The
      // one shared presenter comes from wrapping growmapRouter in DoubleCheck, not from this
      // provider.
      this.growmapPresenter = GrowmapPresenterImplFactory.create(growmapDataSource, AppComponentImpl.this.growMap, mapBooks, AppComponentImpl.this.modelManager);
      // Caching here is what makes the presenter a single instance per subcomponent. Injecting the
      // same activity twice through one subcomponent hands it the same presenter.
      this.growmapRouter = DoubleCheck.provider(GrowmapPresenterFactory.create(growmapPresenter));
    }

    /**
     * Public entry for injecting the activity's fields. It returns nothing, unlike the private
     * method it calls.
     */
    public void injectActivity(GrowmapActivity instance) {
      injectGrowmapActivity(instance);
    }

    /**
     * Sets the same 28 shared fragment builders as ChapterDetailActivity plus SubjectMapFragment,
     * hence 29. Both injectors are set before the presenter.
     */
    private GrowmapActivity injectGrowmapActivity(GrowmapActivity instance) {
      // Same fragment builders as other activities, plus the subject map
      BaseActivityMembersInjector.setDispatchingFragmentInjector(
          instance,
          DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
              (Map) MapBuilder
                  .newMapBuilder(29)
                  .put(
                      AdvertisementFragmentDialog.class,
                      advertisementBuilder)
                  .put(PersonalSetting.class, personalSettingBuilder)
                  .put(
                      SignInFragment.class,
                      signInBuilder)
                  .put(
                      PersonalCenterFragment.class,
                      personalCenterBuilder)
                  .put(
                      CacheDownGoingFragment.class,
                      cacheDownGoingBuilder)
                  .put(
                      CacheDownFinishFragment.class,
                      cacheDownFinishBuilder)
                  .put(
                      PsychologicalAnalyzeTrackListFragment.class,
                      psychoTrackListBuilder)
                  .put(
                      PsychologicalAnalyzeSchoolWorkListFragment.class,
                      psychoSchoolWorkListBuilder)
                  .put(
                      PsychoAnalyzeTrainingWorkListFragment.class,
                      psychoTrainingWorkListBuilder)
                  .put(
                      EnglishExamLoadingFragment.class,
                      englishExamLoadingBuilder)
                  .put(
                      MyOrderFragment.class,
                      myOrderBuilder)
                  .put(
                      DoneOrderFragment.class,
                      doneOrderBuilder)
                  .put(
                      UnDoneOrderFragment.class,
                      unDoneOrderBuilder)
                  .put(
                      OrderDetailFragment.class,
                      orderDetailBuilder)
                  .put(
                      LeftTreasureListFragment.class,
                      leftTreasureListBuilder)
                  .put(
                      WebUrlGetterFragment.class,
                      webUrlGetterBuilder)
                  .put(
                      TraWebViewFragment.class,
                      traWebViewBuilder)
                  .put(
                      PostilViewShowFragment.class,
                      postilViewShowBuilder)
                  .put(
                      MyTreasureFragment.class,
                      myTreasureBuilder)
                  .put(
                      PsychoCourseCatalogueFragment.class,
                      psychoCourseCatalogueBuilder)
                  .put(
                      PsychoCourseIntroFragment.class,
                      psychoCourseIntroBuilder)
                  .put(
                      PsychoCourseNGCChoiceFragment.class,
                      psychoCourseNgcChoiceBuilder)
                  .put(
                      QuizViewFragment.class,
                      quizViewBuilder)
                  .put(
                      TrainerPlayFragment.class,
                      trainerPlayBuilder)
                  .put(
                      LandscapePlayFragment.class,
                      landscapePlayBuilder)
                  .put(
                      HomeworkPlayFragment.class,
                      homeworkPlayBuilder)
                  .put(
                      PsyTrainingVideoPlayFragment.class,
                      psyTrainingVideoPlayBuilder)
                  .put(
                      LecturePlayFragment.class,
                      lecturePlayBuilder)
                  .put(
                      SubjectMapFragment.class,
                      subjectMapBuilder)
                  .build()));

      // This must carry the same 29 entries as the fragment injector above. SubjectMapFragment can
      // be injected only under GrowmapActivity, because only this subcomponent holds
      // subjectMapBuilder.
      BaseViewInjector.setDispatchingInjector(
          instance,
          DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
              (Map) MapBuilder
                  .newMapBuilder(29)
                  .put(
                      AdvertisementFragmentDialog.class,
                      advertisementBuilder)
                  .put(PersonalSetting.class, personalSettingBuilder)
                  .put(
                      SignInFragment.class,
                      signInBuilder)
                  .put(
                      PersonalCenterFragment.class,
                      personalCenterBuilder)
                  .put(
                      CacheDownGoingFragment.class,
                      cacheDownGoingBuilder)
                  .put(
                      CacheDownFinishFragment.class,
                      cacheDownFinishBuilder)
                  .put(
                      PsychologicalAnalyzeTrackListFragment.class,
                      psychoTrackListBuilder)
                  .put(
                      PsychologicalAnalyzeSchoolWorkListFragment.class,
                      psychoSchoolWorkListBuilder)
                  .put(
                      PsychoAnalyzeTrainingWorkListFragment.class,
                      psychoTrainingWorkListBuilder)
                  .put(
                      EnglishExamLoadingFragment.class,
                      englishExamLoadingBuilder)
                  .put(
                      MyOrderFragment.class,
                      myOrderBuilder)
                  .put(
                      DoneOrderFragment.class,
                      doneOrderBuilder)
                  .put(
                      UnDoneOrderFragment.class,
                      unDoneOrderBuilder)
                  .put(
                      OrderDetailFragment.class,
                      orderDetailBuilder)
                  .put(
                      LeftTreasureListFragment.class,
                      leftTreasureListBuilder)
                  .put(
                      WebUrlGetterFragment.class,
                      webUrlGetterBuilder)
                  .put(
                      TraWebViewFragment.class,
                      traWebViewBuilder)
                  .put(
                      PostilViewShowFragment.class,
                      postilViewShowBuilder)
                  .put(
                      MyTreasureFragment.class,
                      myTreasureBuilder)
                  .put(
                      PsychoCourseCatalogueFragment.class,
                      psychoCourseCatalogueBuilder)
                  .put(
                      PsychoCourseIntroFragment.class,
                      psychoCourseIntroBuilder)
                  .put(
                      PsychoCourseNGCChoiceFragment.class,
                      psychoCourseNgcChoiceBuilder)
                  .put(
                      QuizViewFragment.class,
                      quizViewBuilder)
                  .put(
                      TrainerPlayFragment.class,
                      trainerPlayBuilder)
                  .put(
                      LandscapePlayFragment.class,
                      landscapePlayBuilder)
                  .put(
                      HomeworkPlayFragment.class,
                      homeworkPlayBuilder)
                  .put(
                      PsyTrainingVideoPlayFragment.class,
                      psyTrainingVideoPlayBuilder)
                  .put(
                      LecturePlayFragment.class,
                      lecturePlayBuilder)
                  .put(
                      SubjectMapFragment.class,
                      subjectMapBuilder)
                  .build()));
      // Every injection of this activity gets the router's cached presenter, never a freshly built
      // one.
      GrowmapActivityMembersInjector.setPresenter(instance, growmapRouter.get());
      return instance;
    }

  }
}
