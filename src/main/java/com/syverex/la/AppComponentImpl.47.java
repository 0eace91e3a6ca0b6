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
import com.syverex.la.fm.FMPlayerService;
import com.syverex.la.fm.FMPlayerServiceMembersInjector;
import com.syverex.la.fm.FmCourseModule;
import com.syverex.la.fm.FmRepository;
import com.syverex.la.fm.FmRepositoryFactory;
import com.syverex.la.fm.modules.course.CourseContract;
import com.syverex.la.fm.modules.course.CoursePresenter;
import com.syverex.la.fm.modules.course.CoursePresenterFactory;
import com.syverex.la.fm.modules.course.FmCourseActivity;
import com.syverex.la.fm.modules.course.list.FMCourseListModule;
import com.syverex.la.framework.base.BaseActivityMembersInjector;
import com.syverex.la.framework.base.BaseViewInjector;
import com.syverex.la.h5.WebUrlGetterFragment;
import com.syverex.la.h5.di.WebUrlGetterFragmentModule;
import com.syverex.la.kernal.image.ImageLoader;
import com.syverex.la.kernal.json.glide.GlideImageLoader;
import com.syverex.la.kernal.lf.base.LfApplication;
import com.syverex.la.kernal.task.pool.NetworkModule;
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
import com.syverex.la.training.modules.home.HomePresenter;
import com.syverex.la.training.modules.home.TrainDataManagerFactory;
import com.syverex.la.training.modules.home.TrainHomeActivity;
import com.syverex.la.training.modules.home.TrainHomeContract;
import com.syverex.la.training.modules.home.TrainHomeMembersInjector;
import com.syverex.la.training.modules.home.TrainHomeModule;
import com.syverex.la.training.modules.home.TrainHomePresenterFactory;
import com.syverex.la.training.modules.home.TrainHomePresenterImplFactory;
import com.syverex.la.training.modules.home.TrainHomeSubcomponentModule;
import com.syverex.la.training.modules.home.TrainHomeViewFactory;
import com.syverex.la.training.modules.textbook.SelectTextbookActivity;
import com.syverex.la.training.modules.textbook.SelectTextbookActivityMembersInjector;
import com.syverex.la.training.modules.textbook.SelectTextbookActivityModule;
import com.syverex.la.training.modules.textbook.SelectTextbookModule;
import com.syverex.la.training.modules.textbook.TextbookContract;
import com.lidroid.xutils.HttpUtils;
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

import java.util.Map;

import javax.inject.Provider;

import org.apache.http.client.CookieStore;

// This file holds one slice of the AppComponentImpl class: the injector wiring for the FM player
// service, the textbook selection and train-home activities, and the FM course activity.
// Members used here but declared in other parts:
//   private javax.inject.Provider<AuthResourceRepository> studentAuth
//   private javax.inject.Provider<UserManager> modelManager
//   private javax.inject.Provider<PlayerPool> playerProvider
//   private javax.inject.Provider<Context> context
//   FmCourseActivityComponent.injectActivity(FmCourseActivity)
//   FmCourseActivityComponent.FmCourseListComponentBuilder
//   FmCourseActivityComponentBuilder
public final class AppComponentImpl implements AppComponent {
  private Provider<GlideImageLoader> kernalDataProvider;

  private Provider<LfApplication> application;

  private Provider<CookieStore> cookieStoreProvider;

  private Provider<NetworkModule> networkProvider;

  private Provider<HttpUtils> httpUtils;

  /**
   * The builder providers from here on are the values of every dispatcher map below. Each map
   * entry pairs one of them with its fragment class.
   */
  private Provider<LecturePlayModule.LecturePlaySubcomponent.LecturePlaySubcomponentBuilder> lecturePlayBuilder;

  private Provider<AdvertisementModule.AdvertisementSubcomponent.AdvertisementBuilder> advertisementBuilder;

  private Provider<PersonalSettingFragmentModule.PersonalSettingSubcomponent.Builder> personalSettingBuilder;

  private Provider<SignInModule.SignInSubcomponent.SignInSubcomponentBuilder> signInBuilder;

  private Provider<DaggerPersonalCenter.SubComponent.Builder> personalCenterBuilder;

  private Provider<CacheDownGoingModule.CacheDownGoingSubcomponent.CacheDownGoingSubcomponentBuilder> cacheDownGoingBuilder;

  private Provider<CacheDownFinishModule.CacheDownFinishSubcomponent.CacheDownFinishSubcomponentBuilder> cacheDownFinishBuilder;

  private Provider<PsychologicalAnalyzeTrackListFragmentModule.PsychologicalAnalyzeTrackListFragmentSubcomponent.Builder> psychoTrackListBuilder;

  private Provider<PsychologicalAnalyzeSchoolWorkListFragmentModule.PsychologicalAnalyzeSchoolWorkListFragmentSubcomponent.Builder> psychoSchoolWorkListBuilder;

  private Provider<PsychoAnalyzeTrainingWorkListFragmentModule.PsychoAnalyzeTrainingWorkListFragmentSubcomponent.Builder> psychoTrainingWorkListBuilder;

  private Provider<ExamLoadingModule.ExamLoadingSubcomponent.Builder> englishExamLoadingBuilder;

  private Provider<MyOrderFragmentModule.MyOrderFragmentSubcomponent.Builder> myOrderBuilder;

  private Provider<DoneOrderFragmentModule.DoneOrderFragmentSubcomponent.Builder> doneOrderBuilder;

  private Provider<UnDoneOrderFragmentModule.UnDoneOrderFragmentSubcomponent.Builder> unDoneOrderBuilder;

  private Provider<OrderDetailFragmentModule.OrderDetailFragmentSubcomponent.Builder> orderDetailBuilder;

  private Provider<LeftTreasureListFragmentModule.LeftTreasureListFragmentSubcomponent.Builder> leftTreasureListBuilder;

  private Provider<WebUrlGetterFragmentModule.WebUrlGetterFragmentSubcomponent.WebUrlGetterFragmentSubcomponentBuilder> webUrlGetterBuilder;

  private Provider<TraWebViewModule.TraWebViewSubcomponent.Builder> traWebViewBuilder;

  private Provider<PostilViewShowFragmentBindingModule.PostilViewShowFragmentSubcomponent.PostilViewShowFragmentSubcomponentBuilder> postilViewShowBuilder;

  private Provider<MyTreasureSubcomponentModule.MyTreasureFragmentSubcomponent.MyTreasureFragmentSubcomponentBuilder> myTreasureBuilder;

  private Provider<PsychoCourseCatalogueModule.PsychoCourseCatalogueSubcomponent.PsychoCourseCatalogueSubcomponentBuilder> psychoCourseCatalogueBuilder;

  private Provider<PsychoCourseIntroModule.PsychoCourseIntroSubcomponent.PsychoCourseIntroSubcomponentBuilder> psychoCourseIntroBuilder;

  private Provider<PsychoCourseNGCChoiceModule.PsychoCourseNGCChoiceSubcomponent.PsychoCourseNGCChoiceSubcomponentBuilder> psychoCourseNgcChoiceBuilder;

  private Provider<QuizViewFragmentModule.QuizViewFragmentSubcomponent.QuizViewFragmentSubcomponentBuilder> quizViewBuilder;

  private Provider<TrainerPlaySubcomponentModule.TrainerPlaySubcomponent.TrainerPlaySubcomponentBuilder> trainerPlayBuilder;

  private Provider<LandscapePlayFragmentModule.LandscapePlayFragmentSubcomponent.LandscapePlayFragmentSubcomponentBuilder> landscapePlayBuilder;

  private Provider<HomeworkPlayFragmentModule.HomeworkPlayFragmentSubcomponent.HomeworkPlayFragmentSubcomponentBuilder> homeworkPlayBuilder;

  private Provider<PsyTrainingVideoPlayFragmentModule.PsyTrainingVideoPlayFragmentSubcomponent.PsyTrainingVideoPlayFragmentSubcomponentBuilder> psyTrainingVideoPlayBuilder;

  private Provider<ImageLoader> imageCache;

  /**
   * Subcomponent that injects one FmCourseActivity. It owns the activity-bound view and presenter,
   * and a builder provider for the nested course list subcomponent.
   */
  private final class FmCourseActivityComponent implements FmCourseModule.FmCourseSubcomponent {
    private Provider<CourseContract.View> courseStore;

    private Provider<FmCourseActivity> activityProvider;

    private Provider<FmRepository> fmRepository;

    private Provider<CourseContract.Presenter> courseActivityHelper;

    private Provider<CoursePresenter> modelProvider;

    private Provider<FMCourseListModule.FMCourseListSubcomponent.FMCourseListSubcomponentBuilder> builderProvider;

    /**
     * All providers are wired here, so they are in place before the first inject call.
     */
    private FmCourseActivityComponent(FmCourseActivityComponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final FmCourseActivityComponentBuilder builder) {
      // This returns a new builder on every get(). Builders carry seeded state, so a shared one
      // would let one list screen's seed leak into another's build.
      this.builderProvider =
          new Provider<FMCourseListModule.FMCourseListSubcomponent.FMCourseListSubcomponentBuilder>() {
            @Override
            public FMCourseListModule.FMCourseListSubcomponent.FMCourseListSubcomponentBuilder get() {
              return new FmCourseListComponentBuilder();
            }
          };
      // builder.activity must already be seeded, because InstanceFactory rejects null.
      this.activityProvider = InstanceFactory.create(builder.activity);
      // The seeded activity itself is handed out as the CourseContract.View. The raw cast skips
      // the compile-time type check, so this holds only while FmCourseActivity is a
      // CourseContract.View. Otherwise the mismatch surfaces as a ClassCastException where the
      // view is first used.
      this.courseStore = DoubleCheck.provider((Provider) activityProvider);
      // The repository receives the app-level context provider, not the activity.
      this.fmRepository = FmRepositoryFactory.create(context);
      // The presenter factory is given the cached view, so each presenter it builds talks to the
      // same activity.
      this.modelProvider = CoursePresenterFactory.create(courseStore, context, fmRepository);
      // modelProvider is not wrapped, so only this cached provider guarantees that every consumer
      // of CourseContract.Presenter in this subcomponent gets the same instance.
      this.courseActivityHelper = DoubleCheck.provider((Provider) modelProvider);
    }

    @Override
    public void inject(FmCourseActivity activity) {
      injectCourseActivity(activity);
    }

    public void injectCourseActivity(FmCourseActivity activity) {
      injectActivity(activity);
    }
  }

  /**
   * Injects FMPlayerService from app-level providers only. The builder and its seeded service are
   * not read, because inject receives the instance directly.
   */
  private final class FMPlayerServiceInjector
      implements
          FMPlayerService.FMPlayerSubcomponent {
    private FMPlayerServiceInjector(FMPlayerServiceInjectorBuilder builder) {
    }

    @Override
    public void inject(FMPlayerService instance) {
      injectService(instance);
    }

    public void injectService(FMPlayerService service) {
      injectFields(service);
    }

    private FMPlayerService injectFields(FMPlayerService instance) {
      // Each app-level provider is read at injection time, so the scope of those bindings decides
      // whether several services share one player, user manager and auth repository.
      FMPlayerServiceMembersInjector.injectPlayer(instance, playerProvider.get());
      FMPlayerServiceMembersInjector.injectUserManager(instance, modelManager.get());
      FMPlayerServiceMembersInjector.injectAuthRepository(instance, studentAuth.get());
      return instance;
    }
  }

  /**
   * Keeps the seeded service only so build can refuse to run before seedInstance.
   */
  private final class FMPlayerServiceInjectorBuilder
      extends
          FMPlayerService.FMPlayerSubcomponent.FMPlayerSubcomponentBuilder {
    private FMPlayerService service;

    @Override
    public AndroidInjector<FMPlayerService> build() {
      return buildInjector();
    }

    @Override
    public void seedInstance(FMPlayerService service) {
      setService(service);
    }

    public FMPlayerService.FMPlayerSubcomponent buildInjector() {
      // This is reached only when seedInstance never ran, since setService already rejects null
      // with a NullPointerException.
      if (service == null)  {
        throw new IllegalStateException(FMPlayerService.class.getCanonicalName() + " must be set");
      }
      return new FMPlayerServiceInjector(this);
    }

    public void setService(FMPlayerService service) {
      this.service = Preconditions.checkNotNull(service);
    }
  }

  /**
   * Subcomponent that injects one TrainHomeActivity with both fragment dispatchers and a presenter
   * cached per subcomponent.
   */
  private final class TrainHomeSubcomponent
      implements
          TrainHomeSubcomponentModule.TrainHomeSubcomponent {
    private Provider<TrainHomeActivity> activityProvider;

    private Provider<TrainHomeContract.TrainHomeViewContract> repositoryProvider;

    private Provider<HomePresenter> viewModelProvider;

    private Provider<TrainHomeContract.TrainHomePresenterContract> presenterProvider;

    private TrainHomeSubcomponent(AppComponentImpl.TrainHomeSubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * Order matters: the view depends on the activity provider, the presenter implementation on
     * the view, and the presenter contract on the implementation.
     */
    private void initialize(final AppComponentImpl.TrainHomeSubcomponentBuilder builder) {
      this.activityProvider = InstanceFactory.create(builder.activity);
      // The view contract is built from the module and the seeded activity, then cached so every
      // read within this subcomponent sees one view.
      this.repositoryProvider = DoubleCheck.provider(TrainHomeViewFactory.create(builder.module, activityProvider));
      // TrainDataManagerFactory.create() takes no inputs, so the data manager does not depend on
      // this activity.
      this.viewModelProvider = TrainHomePresenterImplFactory.create(repositoryProvider, TrainDataManagerFactory.create());
      // Only this cached provider is read at injection, so the presenter is obtained once per
      // subcomponent even though viewModelProvider itself is not wrapped. The module decides how
      // the HomePresenter becomes the presenter contract.
      this.presenterProvider = DoubleCheck.provider(TrainHomePresenterFactory.create(builder.module, viewModelProvider));
    }

    @Override
    public void inject(TrainHomeActivity activity) {
      injectHomeActivity(activity);
    }

    public void injectHomeActivity(TrainHomeActivity activity) {
      injectActivity(activity);
    }

    private TrainHomeActivity injectActivity(TrainHomeActivity instance) {
      // The dispatcher maps each fragment class to the provider of its subcomponent builder.
      // Lookup is by the fragment's class, so a fragment left out of this list cannot be injected
      // through this dispatcher. The 28 passed to newMapBuilder is a size hint that matches the 28
      // entries and should change with them. The raw Map cast lets the specifically typed builder
      // providers pass as the map's value type.
      BaseActivityMembersInjector.setDispatchingFragmentInjector(instance,
          DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector((Map) MapBuilder.newMapBuilder(28)
              .put(AdvertisementFragmentDialog.class, advertisementBuilder)
              .put(PersonalSetting.class, personalSettingBuilder)
              .put(SignInFragment.class, signInBuilder)
              .put(PersonalCenterFragment.class, personalCenterBuilder)
              .put(CacheDownGoingFragment.class, cacheDownGoingBuilder)
              .put(CacheDownFinishFragment.class, cacheDownFinishBuilder)
              .put(PsychologicalAnalyzeTrackListFragment.class, psychoTrackListBuilder)
              .put(PsychologicalAnalyzeSchoolWorkListFragment.class, psychoSchoolWorkListBuilder)
              .put(PsychoAnalyzeTrainingWorkListFragment.class, psychoTrainingWorkListBuilder)
              .put(EnglishExamLoadingFragment.class, englishExamLoadingBuilder)
              .put(MyOrderFragment.class, myOrderBuilder)
              .put(DoneOrderFragment.class, doneOrderBuilder)
              .put(UnDoneOrderFragment.class, unDoneOrderBuilder)
              .put(OrderDetailFragment.class, orderDetailBuilder)
              .put(LeftTreasureListFragment.class, leftTreasureListBuilder)
              .put(WebUrlGetterFragment.class, webUrlGetterBuilder)
              .put(TraWebViewFragment.class, traWebViewBuilder)
              .put(PostilViewShowFragment.class, postilViewShowBuilder)
              .put(MyTreasureFragment.class, myTreasureBuilder)
              .put(PsychoCourseCatalogueFragment.class, psychoCourseCatalogueBuilder)
              .put(PsychoCourseIntroFragment.class, psychoCourseIntroBuilder)
              .put(PsychoCourseNGCChoiceFragment.class, psychoCourseNgcChoiceBuilder)
              .put(QuizViewFragment.class, quizViewBuilder)
              .put(TrainerPlayFragment.class, trainerPlayBuilder)
              .put(LandscapePlayFragment.class, landscapePlayBuilder)
              .put(HomeworkPlayFragment.class, homeworkPlayBuilder)
              .put(PsyTrainingVideoPlayFragment.class, psyTrainingVideoPlayBuilder)
              .put(LecturePlayFragment.class, lecturePlayBuilder).build()));
      // This is a second, separate map with the same 28 entries, and it backs the view-level
      // dispatcher. The two lists are kept by hand, so a fragment added to only one of them is
      // injectable through only that path.
      BaseViewInjector.setDispatchingInjector(instance,
          DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector((Map) MapBuilder.newMapBuilder(28)
              .put(AdvertisementFragmentDialog.class, advertisementBuilder)
              .put(PersonalSetting.class, personalSettingBuilder)
              .put(SignInFragment.class, signInBuilder)
              .put(PersonalCenterFragment.class, personalCenterBuilder)
              .put(CacheDownGoingFragment.class, cacheDownGoingBuilder)
              .put(CacheDownFinishFragment.class, cacheDownFinishBuilder)
              .put(PsychologicalAnalyzeTrackListFragment.class, psychoTrackListBuilder)
              .put(PsychologicalAnalyzeSchoolWorkListFragment.class, psychoSchoolWorkListBuilder)
              .put(PsychoAnalyzeTrainingWorkListFragment.class, psychoTrainingWorkListBuilder)
              .put(EnglishExamLoadingFragment.class, englishExamLoadingBuilder)
              .put(MyOrderFragment.class, myOrderBuilder)
              .put(DoneOrderFragment.class, doneOrderBuilder)
              .put(UnDoneOrderFragment.class, unDoneOrderBuilder)
              .put(OrderDetailFragment.class, orderDetailBuilder)
              .put(LeftTreasureListFragment.class, leftTreasureListBuilder)
              .put(WebUrlGetterFragment.class, webUrlGetterBuilder)
              .put(TraWebViewFragment.class, traWebViewBuilder)
              .put(PostilViewShowFragment.class, postilViewShowBuilder)
              .put(MyTreasureFragment.class, myTreasureBuilder)
              .put(PsychoCourseCatalogueFragment.class, psychoCourseCatalogueBuilder)
              .put(PsychoCourseIntroFragment.class, psychoCourseIntroBuilder)
              .put(PsychoCourseNGCChoiceFragment.class, psychoCourseNgcChoiceBuilder)
              .put(QuizViewFragment.class, quizViewBuilder)
              .put(TrainerPlayFragment.class, trainerPlayBuilder)
              .put(LandscapePlayFragment.class, landscapePlayBuilder)
              .put(HomeworkPlayFragment.class, homeworkPlayBuilder)
              .put(PsyTrainingVideoPlayFragment.class, psyTrainingVideoPlayBuilder)
              .put(LecturePlayFragment.class, lecturePlayBuilder).build()));
      // The presenter is set after both dispatchers. presenterProvider is cached, so injecting
      // twice through the same subcomponent hands out the same presenter.
      TrainHomeMembersInjector.setPresenter(instance, presenterProvider.get());
      return instance;
    }
  }

  /**
   * Builder for TrainHomeSubcomponent. The module is optional and the activity is required.
   */
  private final class TrainHomeSubcomponentBuilder
      extends
        TrainHomeSubcomponentModule.TrainHomeSubcomponent.TrainHomeSubcomponentBuilder {
    private TrainHomeModule.TrainHomeProvidesModule module;

    private TrainHomeActivity activity;

    @Override
    public AndroidInjector<TrainHomeActivity> build() {
      return buildSubcomponent();
    }

    @Override
    public void seedInstance(TrainHomeActivity activity) {
      setActivity(activity);
    }

    public TrainHomeSubcomponentModule.TrainHomeSubcomponent buildSubcomponent() {
      // When no module was supplied, a default TrainHomeProvidesModule is used. It is created
      // before the activity check, which does not change the outcome when that check fails.
      if (module == null) {
        this.module = new TrainHomeModule.TrainHomeProvidesModule();
      }
      // This is reached only if seedInstance never ran, since setActivity already throws a
      // NullPointerException for null.
      if (activity == null)  {
        throw new IllegalStateException(TrainHomeActivity.class.getCanonicalName() + " must be set");
      }
      return new TrainHomeSubcomponent(this);
    }

    public void setActivity(TrainHomeActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Injects SelectTextbookActivity with the same two fragment dispatchers as TrainHomeActivity,
   * followed by its textbook presenter.
   */
  private final class SelectTextbookActivityInjector
      implements
          SelectTextbookModule.SelectTextbookSubcomponent {
    private Provider<SelectTextbookActivity> activityProvider;

    private Provider<TextbookContract.TextbookPresenter> presenterProvider;

    private SelectTextbookActivity injectActivity(SelectTextbookActivity instance) {
      // These are the same 28 entries as in TrainHomeSubcomponent's maps. A fragment added there
      // has to be added here too before it can be injected under this activity.
      BaseActivityMembersInjector.setDispatchingFragmentInjector(instance,
          DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector((Map) MapBuilder.newMapBuilder(28)
              .put(AdvertisementFragmentDialog.class, advertisementBuilder)
              .put(PersonalSetting.class, personalSettingBuilder)
              .put(SignInFragment.class, signInBuilder)
              .put(PersonalCenterFragment.class, personalCenterBuilder)
              .put(CacheDownGoingFragment.class, cacheDownGoingBuilder)
              .put(CacheDownFinishFragment.class, cacheDownFinishBuilder)
              .put(PsychologicalAnalyzeTrackListFragment.class, psychoTrackListBuilder)
              .put(PsychologicalAnalyzeSchoolWorkListFragment.class, psychoSchoolWorkListBuilder)
              .put(PsychoAnalyzeTrainingWorkListFragment.class, psychoTrainingWorkListBuilder)
              .put(EnglishExamLoadingFragment.class, englishExamLoadingBuilder)
              .put(MyOrderFragment.class, myOrderBuilder)
              .put(DoneOrderFragment.class, doneOrderBuilder)
              .put(UnDoneOrderFragment.class, unDoneOrderBuilder)
              .put(OrderDetailFragment.class, orderDetailBuilder)
              .put(LeftTreasureListFragment.class, leftTreasureListBuilder)
              .put(WebUrlGetterFragment.class, webUrlGetterBuilder)
              .put(TraWebViewFragment.class, traWebViewBuilder)
              .put(PostilViewShowFragment.class, postilViewShowBuilder)
              .put(MyTreasureFragment.class, myTreasureBuilder)
              .put(PsychoCourseCatalogueFragment.class, psychoCourseCatalogueBuilder)
              .put(PsychoCourseIntroFragment.class, psychoCourseIntroBuilder)
              .put(PsychoCourseNGCChoiceFragment.class, psychoCourseNgcChoiceBuilder)
              .put(QuizViewFragment.class, quizViewBuilder)
              .put(TrainerPlayFragment.class, trainerPlayBuilder)
              .put(LandscapePlayFragment.class, landscapePlayBuilder)
              .put(HomeworkPlayFragment.class, homeworkPlayBuilder)
              .put(PsyTrainingVideoPlayFragment.class, psyTrainingVideoPlayBuilder)
              .put(LecturePlayFragment.class, lecturePlayBuilder).build()));
      // This is the view-level counterpart, again with its own copy of the 28 entries.
      BaseViewInjector.setDispatchingInjector(instance,
          DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector((Map) MapBuilder.newMapBuilder(28)
              .put(AdvertisementFragmentDialog.class, advertisementBuilder)
              .put(PersonalSetting.class, personalSettingBuilder)
              .put(SignInFragment.class, signInBuilder)
              .put(PersonalCenterFragment.class, personalCenterBuilder)
              .put(CacheDownGoingFragment.class, cacheDownGoingBuilder)
              .put(CacheDownFinishFragment.class, cacheDownFinishBuilder)
              .put(PsychologicalAnalyzeTrackListFragment.class, psychoTrackListBuilder)
              .put(PsychologicalAnalyzeSchoolWorkListFragment.class, psychoSchoolWorkListBuilder)
              .put(PsychoAnalyzeTrainingWorkListFragment.class, psychoTrainingWorkListBuilder)
              .put(EnglishExamLoadingFragment.class, englishExamLoadingBuilder)
              .put(MyOrderFragment.class, myOrderBuilder)
              .put(DoneOrderFragment.class, doneOrderBuilder)
              .put(UnDoneOrderFragment.class, unDoneOrderBuilder)
              .put(OrderDetailFragment.class, orderDetailBuilder)
              .put(LeftTreasureListFragment.class, leftTreasureListBuilder)
              .put(WebUrlGetterFragment.class, webUrlGetterBuilder)
              .put(TraWebViewFragment.class, traWebViewBuilder)
              .put(PostilViewShowFragment.class, postilViewShowBuilder)
              .put(MyTreasureFragment.class, myTreasureBuilder)
              .put(PsychoCourseCatalogueFragment.class, psychoCourseCatalogueBuilder)
              .put(PsychoCourseIntroFragment.class, psychoCourseIntroBuilder)
              .put(PsychoCourseNGCChoiceFragment.class, psychoCourseNgcChoiceBuilder)
              .put(QuizViewFragment.class, quizViewBuilder)
              .put(TrainerPlayFragment.class, trainerPlayBuilder)
              .put(LandscapePlayFragment.class, landscapePlayBuilder)
              .put(HomeworkPlayFragment.class, homeworkPlayBuilder)
              .put(PsyTrainingVideoPlayFragment.class, psyTrainingVideoPlayBuilder)
              .put(LecturePlayFragment.class, lecturePlayBuilder).build()));
      // The presenter is set last, after both dispatchers.
      SelectTextbookActivityMembersInjector.setPresenter(instance, presenterProvider.get());
      return instance;
    }
  }

  /**
   * Builder for the textbook selection subcomponent. The module is optional and the activity is
   * required.
   */
  private final class SelectTextbookSubcomponentBuilder
      extends
        SelectTextbookModule.SelectTextbookSubcomponent.SelectTextbookSubcomponentBuilder {
    private SelectTextbookActivityModule.SelectTextbookViewModule module;

    private SelectTextbookActivity activity;

    @Override
    public AndroidInjector<SelectTextbookActivity> build() {
      return buildSubcomponent();
    }

    @Override
    public void seedInstance(SelectTextbookActivity activity) {
      setActivity(activity);
    }

    public SelectTextbookModule.SelectTextbookSubcomponent buildSubcomponent() {
      // When no module was supplied, a default SelectTextbookViewModule is used.
      if (module == null) {
        this.module = new SelectTextbookActivityModule.SelectTextbookViewModule();
      }
      // This is reached only if seedInstance never ran, since setActivity already rejects null.
      if (activity == null)  {
        throw new IllegalStateException(SelectTextbookActivity.class.getCanonicalName() + " must be set");
      }
      return new SelectTextbookActivityInjector(this);
    }

    public void setActivity(SelectTextbookActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }
}
