package com.syverex.la;

import com.syverex.la.fm.FMPlayerService;
import com.syverex.la.kernal.lf.base.LfApplication;
import com.valvotro.opencourse.messagecenter.MessageManager_Factory;
import com.valvotro.opencourse.messagecenter.dagger.DaggerMessageModule_BuildClassNotificationActivity;
import com.valvotro.opencourse.messagecenter.dagger.DaggerMessageModule_BuildInformationCommentActivity;
import com.valvotro.opencourse.messagecenter.dagger.DaggerMessageModule_BuildInformationPraiseActivity;
import com.valvotro.opencourse.ui.fragment.personalcenter.DaggerPersonalCenter;
import dagger.internal.DoubleCheck;
import dagger.internal.SetFactory;
import java.util.Collections;
import java.util.Set;
import javax.inject.Provider;

/**
 * Root component that wires every application-wide provider and hands out the builders for
 * per-screen subcomponents. Providers are created once in initialize2 and read later by the inject
 * methods, so initialize2 must have run before any inject call.
 */
public final class AppComponentImpl implements AppComponent {
  private Provider<LfApplication> lfApplicationProvider;

  private Provider<DaggerMessageModule_BuildClassNotificationActivity.ClassNotificationActivitySubcomponent.Builder> classNotificationActivityBuilder;

  private Provider<DaggerMessageModule_BuildInformationPraiseActivity.InformationPraiseActivitySubcomponent.Builder> informationPraiseActivityBuilder;

  private Provider<DaggerMessageModule_BuildInformationCommentActivity.InformationCommentActivitySubcomponent.Builder> informationCommentActivityBuilder;

  private Provider<com.syverex.la.psychologicalanalyze.modules.course.list.CourseListActivityModule_BuildPsychoCourseListActivity.CourseListActivitySubcomponent.CourseListActivitySubcomponentBuilder> courseListBuilder;

  private Provider<com.syverex.la.psychologicalanalyze.modules.course.detail.PsychoCourseDetailActivityModule_BuildPsychoCourseDetailActivity.PsychoCourseDetailActivitySubcomponent.PsychoCourseDetailActivitySubcomponentBuilder> courseCatalogueBuilder;

  private Provider<com.syverex.la.psychologicalanalyze.modules.course.lessondetail.publish.PublishShareModule_BuildPublishShareActivity.PublishShareActivitySubcomponent.PublishShareActivitySubcomponentBuilder> lessonPublishBuilder;

  private Provider<com.syverex.la.psychologicalanalyze.modules.course.lessondetail.PsychoLessonDetailActivityModule_BuildPsychoLessonDetailActivity.PsychoLessonDetailActivitySubcomponent.PsychoLessonDetailActivitySubcomponentBuilder> psychoLessonDetailBuilder;

  private Provider<com.syverex.la.psychologicalanalyze.modules.course.lessondetail.PsychoAppraiseActivityModule_BuildPsychoAppraiseActivity.PsychoAppraiseActivitySubcomponent.PsychoAppraiseActivitySubcomponentBuilder> psychoAppraiseBuilder;

  private Provider<com.syverex.la.lecture.di.LectureModule2_BuildLecturePlayerActivity.LecturePlayerSubcomponent.LecturePlayerSubcomponentBuilder> lectureBuilder;

  private Provider<FMPlayerService.FMPlayerSubcomponent.FMPlayerSubcomponentBuilder> fmPlayerBuilder;

  private Provider<com.syverex.la.main.modules.splash.di.AdvertisementModule_AdvertisementDialog.AdvertisementSubcomponent.AdvertisementBuilder> advertisementBuilder;

  private Provider<com.syverex.la.main.modules.personal.di.PersonalSettingFragmentModule_BuildPersonalSettingFragment.PersonalSettingSubcomponent.Builder> personalSettingBuilder;

  private Provider<com.syverex.la.main.modules.signin.di.SignInModule_BuildSignInFragment.SignInSubcomponent.SignInSubcomponentBuilder> signInBuilder;

  private Provider<DaggerPersonalCenter.SubComponent.Builder> personalCenterBuilder;

  private Provider<com.syverex.la.modules.download.di.CacheDownGoingModule_BuildCacheDownGoingFragment.CacheDownGoingSubcomponent.CacheDownGoingSubcomponentBuilder> cacheDownGoingBuilder;

  private Provider<com.syverex.la.modules.download.di.CacheDownFinishModule_BuildCacheDownFinishFragment.CacheDownFinishSubcomponent.CacheDownFinishSubcomponentBuilder> cacheDownFinishBuilder;

  private Provider<com.syverex.la.psychologicalanalyze.modules.personal.di.PsychologicalAnalyzeTrackListFragmentModule_BuildPsychologicalAnalyzeTrackListFragment.PsychologicalAnalyzeTrackListFragmentSubcomponent.Builder> psychoTrackListBuilder;

  private Provider<com.syverex.la.psychologicalanalyze.modules.personal.di.PsychologicalAnalyzeSchoolWorkListFragmentModule_BuildPsychologicalAnalyzeSchoolWorkListFragment.PsychologicalAnalyzeSchoolWorkListFragmentSubcomponent.Builder> psychoSchoolWorkListBuilder;

  private Provider<com.syverex.la.psychologicalanalyze.modules.personal.di.PsychoAnalyzeTrainingWorkListFragmentModule_BuildPsychoAnalyzeTrainingWorkListFragment.PsychoAnalyzeTrainingWorkListFragmentSubcomponent.Builder> psychoTrainingWorkListBuilder;

  private Provider<com.syverex.la.psychologicalanalyze.modules.course.detail.intro.PsychoCourseIntroModule_BuildPsychoCourseIntroFragment.PsychoCourseIntroSubcomponent.PsychoCourseIntroSubcomponentBuilder> psychoCourseIntroBuilder;

  private Provider<com.syverex.la.psychologicalanalyze.modules.course.detail.ngcchoice.PsychoCourseNGCChoiceModule_BuildPsychoCourseNGCChoiceFragment.PsychoCourseNGCChoiceSubcomponent.PsychoCourseNGCChoiceSubcomponentBuilder> psychoCourseNgcChoiceBuilder;

  private Provider<com.syverex.la.allaboutplay.QuizViewFragmentModule_BuildQuizViewFragment.QuizViewFragmentSubcomponent.QuizViewFragmentSubcomponentBuilder> quizViewBuilder;

  private Provider<com.syverex.la.allaboutplay.TrainerPlaySubcomponentModule_TrainerPlay.TrainerPlaySubcomponent.TrainerPlaySubcomponentBuilder> trainerPlayBuilder;

  private Provider<com.syverex.la.allaboutplay.LandscapePlayFragmentModule_BuildLandscapePlayFragment.LandscapePlayFragmentSubcomponent.LandscapePlayFragmentSubcomponentBuilder> landscapePlayBuilder;

  private Provider<com.syverex.la.allaboutplay.HomeworkPlayFragmentModule_BuildHomeworkPlayFragment.HomeworkPlayFragmentSubcomponent.HomeworkPlayFragmentSubcomponentBuilder> homeworkPlayBuilder;

  private Provider<com.syverex.la.allaboutplay.PsyTrainingVideoPlayFragmentModule_BuildPsyTrainingVideoPlayFragment.PsyTrainingVideoPlayFragmentSubcomponent.PsyTrainingVideoPlayFragmentSubcomponentBuilder> psyTrainingVideoPlayBuilder;

  private Provider<com.syverex.la.lecture.modules.player.di.LecturePlayModule_BuildLecturePlayFragment.LecturePlaySubcomponent.LecturePlaySubcomponentBuilder> lecturePlayBuilder;

  private Provider<com.syverex.la.student.fragment.di.StudentFragmentModule_BuildAuthFragment.StudentFragmentSubcomponent.StudentFragmentSubcomponentBuilder> studentAuthBuilder;

  private Provider<com.syverex.la.framework.event.EventCenter> eventProvider;

  private Provider<com.syverex.la.framework.AppInterface> appInterfaceProvider;

  private Provider<com.syverex.la.framework.LayoutInflaterFactoryCreator> layoutInflaterFactoryProvider;

  private Provider<Set<com.syverex.la.kernal.lf.init.Initializer>> lfSetFirst;

  private Provider<Set<com.syverex.la.kernal.lf.init.Initializer>> lfSetSecond;

  private Provider<Set<com.syverex.la.kernal.lf.init.Initializer>> lfSetThird;

  private Provider<com.syverex.la.student.auth.AuthManager> studentAuth;

  private Provider<com.syverex.la.modules.downloadremark.download2.RemarkResolver.TokenResolver> downloadRemarkPresenterProvider;

  private Provider<com.syverex.la.main.modules.login.LoginManager> loginManagerProvider;

  private Provider<com.syverex.la.framework.model.manager.FrameworkManager> frameworkManagerProvider;

  private Provider<com.syverex.la.framework.model.manager.UserManager> modelManager;

  private Provider<com.syverex.la.global.GlobalConfig> globalConfigProvider;

  private Provider<com.syverex.la.main.modules.register.RegisterManager> registerModule;

  private Provider<com.syverex.la.main.modules.checkup.CheckupUpdateManager> checkUpFactory;

  private Provider<com.syverex.la.main.modules.splash.AdvertisementManager> splashProvider;

  private Provider<com.syverex.la.main.modules.home.MainManager> homeComponent;

  private Provider<com.syverex.la.modules.downloadremark.builder.DownloadBuilder> downloadRemarkProvider;

  private Provider<WebUrlGetter> webUrlGetterProvider;

  /**
   * Assigns providers in dependency order. Each Factory.create call keeps the provider object it
   * is given, so every provider passed in must already be assigned above it. A provider still null
   * at that point stays null inside the factory and fails only on first get(). Fields read here
   * but assigned elsewhere (jsonParserProvider, cookieStoreProvider, networkProvider, context)
   * must be set before this method runs.
   */
  private void initialize2(Builder builder) {
    // The subcomponent builder providers are not wrapped in DoubleCheck, so every get() returns a
    // fresh builder. Builder state set for one screen therefore never leaks into the next
    // injection. The same holds for every anonymous Provider in this method.
    this.classNotificationActivityBuilder = new Provider() {
      // The Provider is raw, so get() returns Object. The typed createBuilder() is what fixes the
      // builder class, and a wrong builder type shows up only as a cast failure at the caller.
      @Override
      public Object get() {
        return createBuilder();
      }

      public DaggerMessageModule_BuildClassNotificationActivity.ClassNotificationActivitySubcomponent.Builder createBuilder() {
        return new ClassNotificationActivityBuilder();
      }};

    this.informationPraiseActivityBuilder = new Provider() {
      @Override
      public Object get() {
        return createBuilder();
      }

      public DaggerMessageModule_BuildInformationPraiseActivity.InformationPraiseActivitySubcomponent.Builder createBuilder() {
        return new InformationPraiseActivityBuilder();
      }};

    this.informationCommentActivityBuilder = new Provider() {
      @Override
      public Object get() {
        return createBuilder();
      }

      public DaggerMessageModule_BuildInformationCommentActivity.InformationCommentActivitySubcomponent.Builder createBuilder() {
        return new InformationCommentActivityBuilder();
      }};

    this.courseListBuilder = new Provider() {
      @Override
      public Object get() {
        return createBuilder();
      }

      public com.syverex.la.psychologicalanalyze.modules.course.list.CourseListActivityModule_BuildPsychoCourseListActivity.CourseListActivitySubcomponent.CourseListActivitySubcomponentBuilder createBuilder() {
        return new PsychoCourseListActivitySubcomponentBuilder();
      }};

    this.courseCatalogueBuilder = new Provider() {
      @Override
      public Object get() {
        return createBuilder();
      }

      public com.syverex.la.psychologicalanalyze.modules.course.detail.PsychoCourseDetailActivityModule_BuildPsychoCourseDetailActivity.PsychoCourseDetailActivitySubcomponent.PsychoCourseDetailActivitySubcomponentBuilder createBuilder() {
        return new PsychoCourseDetailInjectorBuilder();
      }};

    this.lessonPublishBuilder = new Provider() {
      @Override
      public Object get() {
        return createBuilder();
      }

      public com.syverex.la.psychologicalanalyze.modules.course.lessondetail.publish.PublishShareModule_BuildPublishShareActivity.PublishShareActivitySubcomponent.PublishShareActivitySubcomponentBuilder createBuilder() {
        return new PublishShareComponentBuilder();
      }};

    this.psychoLessonDetailBuilder = new Provider() {
      @Override
      public Object get() {
        return createBuilder();
      }

      public com.syverex.la.psychologicalanalyze.modules.course.lessondetail.PsychoLessonDetailActivityModule_BuildPsychoLessonDetailActivity.PsychoLessonDetailActivitySubcomponent.PsychoLessonDetailActivitySubcomponentBuilder createBuilder() {
        return new LessonDetailComponentBuilder();
      }};

    this.psychoAppraiseBuilder = new Provider() {
      @Override
      public Object get() {
        return createBuilder();
      }

      public com.syverex.la.psychologicalanalyze.modules.course.lessondetail.PsychoAppraiseActivityModule_BuildPsychoAppraiseActivity.PsychoAppraiseActivitySubcomponent.PsychoAppraiseActivitySubcomponentBuilder createBuilder() {
        return new PsychoAppraiseInjectorBuilder();
      }};

    this.lectureBuilder = new Provider() {
      @Override
      public Object get() {
        return createBuilder();
      }

      public com.syverex.la.lecture.di.LectureModule2_BuildLecturePlayerActivity.LecturePlayerSubcomponent.LecturePlayerSubcomponentBuilder createBuilder() {
        return new LecturePlayerActivitySubcomponentBuilder();
      }};

    this.fmPlayerBuilder = new Provider() {
      @Override
      public Object get() {
        return createBuilder();
      }

      public FMPlayerService.FMPlayerSubcomponent.FMPlayerSubcomponentBuilder createBuilder() {
        return new FMPlayerServiceInjectorBuilder();
      }};

    this.advertisementBuilder = new Provider() {
      @Override
      public Object get() {
        return createBuilder();
      }

      public com.syverex.la.main.modules.splash.di.AdvertisementModule_AdvertisementDialog.AdvertisementSubcomponent.AdvertisementBuilder createBuilder() {
        return new AdvertisementDialogSubcomponentBuilder();
      }};

    this.personalSettingBuilder = new Provider() {
      @Override
      public Object get() {
        return createBuilder();
      }

      public com.syverex.la.main.modules.personal.di.PersonalSettingFragmentModule_BuildPersonalSettingFragment.PersonalSettingSubcomponent.Builder createBuilder() {
        return new PersonalSettingSubcomponentBuilder();
      }};

    this.signInBuilder = new Provider() {
      @Override
      public Object get() {
        return createBuilder();
      }

      public com.syverex.la.main.modules.signin.di.SignInModule_BuildSignInFragment.SignInSubcomponent.SignInSubcomponentBuilder createBuilder() {
        return new SignInFragmentSubcomponentBuilder();
      }};

    this.personalCenterBuilder = new Provider() {
      @Override
      public Object get() {
        return createBuilder();
      }

      public DaggerPersonalCenter.SubComponent.Builder createBuilder() {
        return new PersonalCenterSubcomponentBuilder();
      }};

    this.cacheDownGoingBuilder = new Provider() {
      @Override
      public Object get() {
        return createBuilder();
      }

      public com.syverex.la.modules.download.di.CacheDownGoingModule_BuildCacheDownGoingFragment.CacheDownGoingSubcomponent.CacheDownGoingSubcomponentBuilder createBuilder() {
        return new CacheDownGoingInjectorBuilder();
      }};

    this.cacheDownFinishBuilder = new Provider() {
      @Override
      public Object get() {
        return createBuilder();
      }

      public com.syverex.la.modules.download.di.CacheDownFinishModule_BuildCacheDownFinishFragment.CacheDownFinishSubcomponent.CacheDownFinishSubcomponentBuilder createBuilder() {
        return new CacheDownFinishInjectorBuilder();
      }};

    this.psychoTrackListBuilder = new Provider() {
      @Override
      public Object get() {
        return createBuilder();
      }

      public com.syverex.la.psychologicalanalyze.modules.personal.di.PsychologicalAnalyzeTrackListFragmentModule_BuildPsychologicalAnalyzeTrackListFragment.PsychologicalAnalyzeTrackListFragmentSubcomponent.Builder createBuilder() {
        return new PsychologicalAnalyzeTrackListSubcomponentBuilder();
      }};

    this.psychoSchoolWorkListBuilder = new Provider() {
      @Override
      public Object get() {
        return createBuilder();
      }

      public com.syverex.la.psychologicalanalyze.modules.personal.di.PsychologicalAnalyzeSchoolWorkListFragmentModule_BuildPsychologicalAnalyzeSchoolWorkListFragment.PsychologicalAnalyzeSchoolWorkListFragmentSubcomponent.Builder createBuilder() {
        return new PsychologicalAnalyzeSchoolWorkListSubcomponentBuilder();
      }};

    this.psychoTrainingWorkListBuilder = new Provider() {
      @Override
      public Object get() {
        return createBuilder();
      }

      public com.syverex.la.psychologicalanalyze.modules.personal.di.PsychoAnalyzeTrainingWorkListFragmentModule_BuildPsychoAnalyzeTrainingWorkListFragment.PsychoAnalyzeTrainingWorkListFragmentSubcomponent.Builder createBuilder() {
        return new PsychoAnalyzeTrainingWorkListSubcomponentBuilder();
      }};

    this.englishExamLoadingBuilder = new Provider() {
      @Override
      public Object get() {
        return createBuilder();
      }

      public com.syverex.la.english.di.ExamLoadingModule_ExamLoading.ExamLoadingSubcomponent.Builder createBuilder() {
        return new EnglishExamLoadingInjectorBuilder();
      }};

    this.myOrderBuilder = new Provider() {
      @Override
      public Object get() {
        return createBuilder();
      }

      public com.syverex.la.personal.di.MyOrderFragmentModule_BuildMyOrder.MyOrderFragmentSubcomponent.Builder createBuilder() {
        return new MyOrderInjectorBuilder();
      }};

    this.doneOrderBuilder = new Provider() {
      @Override
      public Object get() {
        return createBuilder();
      }

      public com.syverex.la.personal.di.DoneOrderFragmentModule_BuildDoneOrder.DoneOrderFragmentSubcomponent.Builder createBuilder() {
        return new DoneOrderInjectorBuilder();
      }};

    this.unDoneOrderBuilder = new Provider() {
      @Override
      public Object get() {
        return createBuilder();
      }

      public com.syverex.la.personal.di.UnDoneOrderFragmentModule_BuildUnDoneOrder.UnDoneOrderFragmentSubcomponent.Builder createBuilder() {
        return new UnDoneOrderInjectorBuilder();
      }};

    this.orderDetailBuilder = new Provider() {
      @Override
      public Object get() {
        return createBuilder();
      }

      public com.syverex.la.personal.di.OrderDetailFragmentModule_BuildOrderDetail.OrderDetailFragmentSubcomponent.Builder createBuilder() {
        return new OrderDetailFragmentBuilder();
      }};

    this.leftTreasureListBuilder = new Provider() {
      @Override
      public Object get() {
        return createBuilder();
      }

      public com.syverex.la.personal.di.LeftTreasureListFragmentModule_BuildLeftTreasureList.LeftTreasureListFragmentSubcomponent.Builder createBuilder() {
        return new LeftTreasureListFragmentBuilder();
      }};

    this.webUrlGetterBuilder = new Provider() {
      @Override
      public Object get() {
        return createBuilder();
      }

      public com.syverex.la.h5.di.WebUrlGetterFragmentModule_BuildWebUrlGetterFragment.WebUrlGetterFragmentSubcomponent.WebUrlGetterFragmentSubcomponentBuilder createBuilder() {
        return new WebUrlGetterFragmentBuilder();
      }};

    this.traWebViewBuilder = new Provider() {
      @Override
      public Object get() {
        return createBuilder();
      }

      public com.syverex.la.coursedetails.di.TraWebViewModule_BuildTraWebView.TraWebViewSubcomponent.Builder createBuilder() {
        return new TraWebViewFragmentBuilder();
      }};

    this.postilViewShowBuilder = new Provider() {
      @Override
      public Object get() {
        return createBuilder();
      }

      public com.syverex.la.schoolwork.PostilViewShowFragmentBindingModule_BuildPostilViewShowFragment.PostilViewShowFragmentSubcomponent.PostilViewShowFragmentSubcomponentBuilder createBuilder() {
        return new PostilViewShowInjectorBuilder();
      }};

    this.myTreasureBuilder = new Provider() {
      @Override
      public Object get() {
        return createBuilder();
      }

      public com.syverex.la.mytreasure.MyTreasureSubcomponentModule_BuildMyTreasureFragment.MyTreasureFragmentSubcomponent.MyTreasureFragmentSubcomponentBuilder createBuilder() {
        return new MyTreasureSubcomponentBuilder();
      }};

    this.psychoCourseCatalogueBuilder = new Provider() {
      @Override
      public Object get() {
        return createBuilder();
      }

      public com.syverex.la.psychologicalanalyze.modules.course.detail.catalogue.PsychoCourseCatalogueModule_BuildPsychoCourseCatalogFragment.PsychoCourseCatalogueSubcomponent.PsychoCourseCatalogueSubcomponentBuilder createBuilder() {
        return new PsychoCourseCatalogueInjectorBuilder();
      }};

    this.psychoCourseIntroBuilder = new Provider() {
      @Override
      public Object get() {
        return createBuilder();
      }

      public com.syverex.la.psychologicalanalyze.modules.course.detail.intro.PsychoCourseIntroModule_BuildPsychoCourseIntroFragment.PsychoCourseIntroSubcomponent.PsychoCourseIntroSubcomponentBuilder createBuilder() {
        return new IntroSubBuilder();
      }};

    this.psychoCourseNgcChoiceBuilder = new Provider() {
      @Override
      public Object get() {
        return createBuilder();
      }

      public com.syverex.la.psychologicalanalyze.modules.course.detail.ngcchoice.PsychoCourseNGCChoiceModule_BuildPsychoCourseNGCChoiceFragment.PsychoCourseNGCChoiceSubcomponent.PsychoCourseNGCChoiceSubcomponentBuilder createBuilder() {
        return new NgcChoiceSubBuilder();
      }};

    this.quizViewBuilder = new Provider() {
      @Override
      public Object get() {
        return createBuilder();
      }

      public com.syverex.la.allaboutplay.QuizViewFragmentModule_BuildQuizViewFragment.QuizViewFragmentSubcomponent.QuizViewFragmentSubcomponentBuilder createBuilder() {
        return new QuizViewSubBuilder();
      }};

    this.trainerPlayBuilder = new Provider() {
      @Override
      public Object get() {
        return createBuilder();
      }

      public com.syverex.la.allaboutplay.TrainerPlaySubcomponentModule_TrainerPlay.TrainerPlaySubcomponent.TrainerPlaySubcomponentBuilder createBuilder() {
        return new TrainerPlayBuilder();
      }};

    this.landscapePlayBuilder = new Provider() {
      @Override
      public Object get() {
        return createBuilder();
      }

      public com.syverex.la.allaboutplay.LandscapePlayFragmentModule_BuildLandscapePlayFragment.LandscapePlayFragmentSubcomponent.LandscapePlayFragmentSubcomponentBuilder createBuilder() {
        return new LandscapePlayBuilder();
      }};

    this.homeworkPlayBuilder = new Provider() {
      @Override
      public Object get() {
        return createBuilder();
      }

      public com.syverex.la.allaboutplay.HomeworkPlayFragmentModule_BuildHomeworkPlayFragment.HomeworkPlayFragmentSubcomponent.HomeworkPlayFragmentSubcomponentBuilder createBuilder() {
        return new HomeworkPlayBuilder();
      }};

    this.psyTrainingVideoPlayBuilder = new Provider() {
      @Override
      public Object get() {
        return createBuilder();
      }

      public com.syverex.la.allaboutplay.PsyTrainingVideoPlayFragmentModule_BuildPsyTrainingVideoPlayFragment.PsyTrainingVideoPlayFragmentSubcomponent.PsyTrainingVideoPlayFragmentSubcomponentBuilder createBuilder() {
        return new PsyTrainingVideoPlayComponentBuilder();
      }};

    this.lecturePlayBuilder = new Provider() {
      @Override
      public Object get() {
        return createBuilder();
      }

      public com.syverex.la.lecture.modules.player.di.LecturePlayModule_BuildLecturePlayFragment.LecturePlaySubcomponent.LecturePlaySubcomponentBuilder createBuilder() {
        return new LecturePlayComponentBuilder();
      }};

    this.studentAuthBuilder = new Provider() {
      @Override
      public Object get() {
        return createBuilder();
      }

      public com.syverex.la.student.fragment.di.StudentFragmentModule_BuildAuthFragment.StudentFragmentSubcomponent.StudentFragmentSubcomponentBuilder createBuilder() {
        return new FrameworkInjectorBuilder();
      }};

    // From here on, DoubleCheck memoizes each provider. The first get() runs the factory, and
    // later calls, from any thread, return that same instance for the life of this component.
    this.eventProvider = DoubleCheck.provider(com.syverex.la.di.FrameworkProvider_Factory.create(builder.eventModule));

    this.appInterfaceProvider = DoubleCheck.provider(com.syverex.la.config.ConfigFactory_Factory.create(builder.frameworkModule));

    this.layoutInflaterFactoryProvider = DoubleCheck.provider(com.syverex.la.config.InitializerFactory_Factory.create(builder.frameworkModule));

    // These are three independent initializer sets from three modules. Each is built once, and
    // nothing here merges them, so their order and contents stay separate.
    this.lfSetFirst = DoubleCheck.provider(com.syverex.la.di.InitializersFactory_Factory.create(builder.lfModule));

    this.lfSetSecond = DoubleCheck.provider(com.syverex.la.config.InitTasksFactory_Factory.create(builder.frameworkModule));

    this.lfSetThird = DoubleCheck.provider(com.syverex.la.h5.di.PluginSetFactory.create());

    // Must come before downloadRemarkPresenterProvider and audioCacheDownloaderProvider, which
    // both capture studentAuth.
    this.studentAuth = DoubleCheck.provider(com.syverex.la.student.auth.AuthModuleFactory.create(jsonParserProvider));

    // Shares the single studentAuth instance because studentAuth is memoized.
    this.downloadRemarkPresenterProvider =
        DoubleCheck.provider(com.syverex.la.modules.downloadremark.download2.TokenResolverFactory.create(builder.remarkModule, studentAuth));

    this.loginManagerProvider = DoubleCheck.provider(com.syverex.la.main.modules.login.LoginManagerFactory.create());

    this.frameworkManagerProvider =
        DoubleCheck.provider(com.syverex.la.di.FrameworkManagerProvider_Factory.create(builder.managerModule));

    // Must come before growMapManagerProvider, which takes modelManager as its dependency.
    this.modelManager =
        DoubleCheck.provider(com.syverex.la.framework.model.manager.UserManager_Factory.create(cookieStoreProvider));

    this.globalConfigProvider =
        DoubleCheck.provider(GlobalModule_ProvideGlobalFactory.create(builder.globalModule));

    this.registerModule = DoubleCheck.provider(com.syverex.la.main.modules.register.RegisterManager_Factory.create());

    this.checkUpFactory = DoubleCheck.provider(com.syverex.la.main.modules.checkup.CheckupUpdateManagerFactory.create());

    this.splashProvider = DoubleCheck.provider(com.syverex.la.main.modules.splash.AdvertisementManager_Factory.create());

    this.homeComponent = DoubleCheck.provider(com.syverex.la.main.modules.home.MainManagerFactory.create());

    this.downloadRemarkProvider =
        DoubleCheck.provider(com.syverex.la.modules.download.di.DownloadBuilderFactory.create(builder.downloadModule));

    // The three player arguments are memoized, so firstPlayerFactory always receives the same
    // argument instances.
    this.firstPlayerArgument = DoubleCheck.provider(com.syverex.la.di.FirstPlayerArgumentFactory.create());

    this.secondPlayerArgument = DoubleCheck.provider(com.syverex.la.di.SecondPlayerArgumentFactory.create());

    this.thirdPlayerArgument = DoubleCheck.provider(com.syverex.la.di.ThirdPlayerArgumentFactory.create());

    // Not memoized. Each get() on this provider builds a new first player factory result from the
    // shared arguments.
    this.firstPlayerFactory =
        com.syverex.la.di.FirstPlayerFactoryProvider.create(context, firstPlayerArgument, secondPlayerArgument, thirdPlayerArgument);

    // Not memoized either, so each get() produces a new instance.
    this.secondPlayerFactory = com.syverex.la.di.SecondPlayerFactoryProvider.create(context);

    // SetFactory.builder(2, 0) declares two single-element providers and no collection providers.
    // The counts must match the addProvider calls, so adding a third player factory means raising
    // the first argument to 3. The set is rebuilt on every get(), which pulls fresh elements from
    // both unmemoized factories.
    this.playerSetBuilder =
        SetFactory.builder(2, 0).addProvider(firstPlayerFactory).addProvider(secondPlayerFactory).build();

    // Memoizing the pool means playerSetBuilder is read only once. The pool keeps the two elements
    // produced on that first call, and later set rebuilds never reach it.
    this.playerProvider = DoubleCheck.provider(com.syverex.la.di.PlayerPoolFactory.create(playerSetBuilder));

    this.taskManagerProvider = DoubleCheck.provider(com.syverex.la.center.modules.task.TaskManager_Factory.create());

    // Receives the memoized modelManager, so it shares the same UserManager as every other
    // consumer of that provider.
    this.growMapManagerProvider =
        DoubleCheck.provider(com.syverex.la.study.modules.growmap.GrowMapManager_Factory.create(modelManager));

    // The database chain runs in a fixed order: migration helper, then dao master, then session,
    // then English cache dao. Each step captures the provider assigned just before it, so
    // reordering these lines leaves a null provider inside a factory.
    this.databaseBuilder =
        DoubleCheck.provider(com.syverex.la.di.CacheMigrationHelperFactory.create(builder.databaseModule, context));

    this.cacheDaoMasterProvider =
        DoubleCheck.provider(com.syverex.la.di.CacheDaoMasterFactory.create(builder.databaseModule, databaseBuilder));

    this.cacheDaoSessionProvider =
        DoubleCheck.provider(com.syverex.la.di.CacheDaoSessionFactory.create(builder.databaseModule, cacheDaoMasterProvider));

    this.englishCacheInfoDaoBuilder =
        DoubleCheck.provider(com.syverex.la.di2.EnglishCacheInfoDaoFactory.create(builder.databaseModule, cacheDaoSessionProvider));

    // Deliberately left without DoubleCheck. Each get() builds a new downloader, but
    // resourceLoaderProvider below is memoized and so pulls exactly one.
    this.audioCacheDownloaderProvider =
        com.syverex.la.english.model.cache.AudioCacheDownloader_Factory.create(englishCacheInfoDaoBuilder, networkProvider, studentAuth);

    // Must come after audioCacheDownloaderProvider and before h5ResourceProvider, which wraps it.
    this.resourceLoaderProvider =
        DoubleCheck.provider(com.syverex.la.english.di.ResourceLoaderFactory.create(audioCacheDownloaderProvider));

    this.h5ResourceProvider = DoubleCheck.provider(com.syverex.la.h5.di.H5ResourceFactory.create(resourceLoaderProvider));

    // H5Player and PlayerHelper both depend on playerProvider, so they share the one memoized
    // player pool.
    this.h5PlayerProvider = DoubleCheck.provider(com.syverex.la.h5.player.H5Player_Factory.create(playerProvider));

    this.englishRecordRepository =
        DoubleCheck.provider(com.syverex.la.english.model.cache.EnglishRecordRepository_Factory.create());

    this.englishWordRepository =
        DoubleCheck.provider(com.syverex.la.english.model.cache.EnglishWordRepository_Factory.create());

    this.englishAudioRepository =
        DoubleCheck.provider(com.syverex.la.english.model.cache.EnglishAudioRepository_Factory.create());

    this.playerHelperProvider = DoubleCheck.provider(com.syverex.la.framework.player.PlayerHelper_Factory.create(playerProvider));

    this.englishExamRepository =
        DoubleCheck.provider(com.syverex.la.english.model.cache.EnglishExamRepository_Factory.create());

    this.lessonManagerProvider = DoubleCheck.provider(com.syverex.la.lesson.manager.LessonManager_Factory.create());

    this.schoolworkDetailManagerProvider =
        DoubleCheck.provider(com.syverex.la.schoolwork.detail.SchoolworkDetailManager_Factory.create());

    // Takes the same context that the player factories and database helper use. That context must
    // be non-null by this point.
    this.webCacheManagerProvider = DoubleCheck.provider(com.syverex.la.web.cache.WebCacheManager_Factory.create(context));

    this.messageManagerProvider = DoubleCheck.provider(MessageManager_Factory.create());

    this.englishProgressRepository =
        DoubleCheck.provider(com.syverex.la.english.model.cache.EnglishProgressRepository_Factory.create());

    this.personalModelProvider = DoubleCheck.provider(com.syverex.la.personal.model.PersonalModel_Factory.create());

    // h5Builder must be assigned before webUrlGetterProvider, and webUrlGetterProvider before
    // urlConfigProvider. Each of the three captures the provider created on the line before it.
    this.h5Builder = DoubleCheck.provider(com.syverex.la.h5.WebUrlGetterManager_Factory.create());

    this.webUrlGetterProvider = DoubleCheck.provider(WebUrlGetter_Factory.create(h5Builder));

    // This is the last step because it depends on the whole web URL chain above.
    this.urlConfigProvider =
        DoubleCheck.provider(com.syverex.la.config.UrlConfigFactory.create(builder.frameworkModule, webUrlGetterProvider));
  }

  /**
   * Entry point for injecting the application object. All work is delegated to injectApplication.
   */
  @Override
  public void inject2(RemakeApplication remakeApplication) {
    injectApplication(remakeApplication);
  }

  /**
   * Fills the service registry from eight providers. Each get() here may be the first call, in
   * which case it triggers that provider's creation at this point. Every provider read must
   * therefore be assigned, or the call throws a NullPointerException. Returns the same instance it
   * was given so calls can be chained.
   */
  private com.syverex.la.kernal.lf.facade.ServiceRegistry injectKernelFields(com.syverex.la.kernal.lf.facade.ServiceRegistry instance) {
    com.syverex.la.kernal.lf.facade.ServiceRegistryMembersInjector.injectImageCache(instance, imageCache.get());
    com.syverex.la.kernal.lf.facade.ServiceRegistryMembersInjector.injectTaskScheduler(instance, networkProvider.get());
    com.syverex.la.kernal.lf.facade.ServiceRegistryMembersInjector.injectHttpClient(instance, httpClient.get());
    com.syverex.la.kernal.lf.facade.ServiceRegistryMembersInjector.injectAppCache(instance, appCache.get());
    com.syverex.la.kernal.lf.facade.ServiceRegistryMembersInjector.injectParser(instance, jsonParserProvider.get());
    com.syverex.la.kernal.lf.facade.ServiceRegistryMembersInjector.injectDataProvider(instance, lfDataProvider.get());
    com.syverex.la.kernal.lf.facade.ServiceRegistryMembersInjector.injectAppConfig(instance, appConfig.get());
    com.syverex.la.kernal.lf.facade.ServiceRegistryMembersInjector.injectCacheProvider(instance, cacheProvider.get());
    return instance;
  }

  /**
   * Sets the two framework hooks on the context. Both providers are memoized, so repeated
   * injections hand every AppContext the same AppInterface and LayoutInflaterFactoryCreator.
   */
  private com.syverex.la.framework.helper.AppContext injectFrameworkFields(com.syverex.la.framework.helper.AppContext instance) {
    com.syverex.la.framework.helper.AppContextMembersInjector.setAppInterface(instance, appInterfaceProvider.get());
    com.syverex.la.framework.helper.AppContextMembersInjector.setLayoutInflaterFactoryCreator(instance, layoutInflaterFactoryProvider.get());
    return instance;
  }

  /**
   * Gives the resolver the shared auth manager and a resolver map with a single entry.
   */
  private com.syverex.la.modules.downloadremark.download2.RemarkResolver injectDownloadRemarkFields(com.syverex.la.modules.downloadremark.download2.RemarkResolver instance) {
    com.syverex.la.modules.downloadremark.download2.RemarkResolverMembersInjector.injectManager(instance, studentAuth.get());
    // Collections.singletonMap yields an immutable one-entry map. Only the key "token" resolves;
    // any other key looks up to null, and any attempt to add an entry throws
    // UnsupportedOperationException. The resolver placed in the map is the memoized instance,
    // which itself holds the same studentAuth injected on the line above.
    com.syverex.la.modules.downloadremark.download2.RemarkResolverMembersInjector.injectMaps(instance, Collections.singletonMap("token", downloadRemarkPresenterProvider.get()));
    return instance;
  }
}
