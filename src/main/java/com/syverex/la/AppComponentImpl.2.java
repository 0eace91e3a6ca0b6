package com.syverex.la;

import com.syverex.la.circle.di.CircleListModule;
import com.syverex.la.di2.ApplicationContextFactory;
import com.syverex.la.di2.ApplicationProvider;
import com.syverex.la.di2.CacheFactory;
import com.syverex.la.di2.CacheManagerFactory;
import com.syverex.la.di2.ConfigFactory;
import com.syverex.la.di2.ConfigProvider;
import com.syverex.la.di2.CookieStoreFactory;
import com.syverex.la.di2.EventBusFactory;
import com.syverex.la.di2.FrameworkHttpFactory;
import com.syverex.la.di2.GsonProvider;
import com.syverex.la.di2.HttpDispatcherFactory;
import com.syverex.la.di2.HttpManagerFactory;
import com.syverex.la.di2.HttpUtilsFactory;
import com.syverex.la.di2.ImageCacheProvider;
import com.syverex.la.di2.ImageLoaderFactory;
import com.syverex.la.di2.NetworkProvider;
import com.syverex.la.di2.PreferencesFactory;
import com.syverex.la.di2.PreferencesProvider;
import com.syverex.la.kernal.lf.base.LfApplication;
import com.syverex.la.main.modules.injection.AboutKKLActivityModule;
import com.syverex.la.main.modules.checkup.CheckupSubcomponentModule;
import com.syverex.la.main.modules.findpassword.di.ChooseAccountSubcomponentModule;
import com.syverex.la.main.modules.home.module.HomePageChooseTermModule;
import com.syverex.la.main.modules.home.module.LiveListModule;
import com.syverex.la.main.modules.home.module.MainActivityModule;
import com.syverex.la.main.modules.home.module.SelectStationSubcomponentModule;
import com.syverex.la.main.modules.login.di.BindPhoneNumberSubcomponentModule;
import com.syverex.la.main.modules.login.di.BindingAccountSubcomponentModule;
import com.syverex.la.main.modules.login.di.BindingPhoneSubcomponentModule;
import com.syverex.la.main.modules.login.di.FindPasswordFirstSubcomponentModule;
import com.syverex.la.main.modules.login.di.FindPasswordSecondSubcomponentModule;
import com.syverex.la.main.modules.login.di.LoginActivityModule;
import com.syverex.la.main.modules.push.di.PushRouterSubcomponentModule;
import com.syverex.la.main.modules.register.di.BindQQActivityModule;
import com.syverex.la.main.modules.register.di.RegisterActivityModule;
import com.syverex.la.main.modules.register.di.SelectClassNameActivityModule;
import com.syverex.la.main.modules.register.di.SelectSchoolGradeActivityModule;
import com.syverex.la.main.modules.register.di.ShowAccountActivityModule;
import com.syverex.la.main.modules.register.di.ShowQQAccountActivityModule;
import com.syverex.la.main.modules.splash.di.SplashActivityModule;
import com.syverex.la.main.modules.verify.VerifyInfoActivityModule;
import com.syverex.la.allaboutplay.HomeworkPlayActivityModule;
import com.syverex.la.allaboutplay.LandscapePlayActivityModule;
import com.syverex.la.allaboutplay.PsyTrainingVideoPlayActivityModule;
import com.syverex.la.center.modules.di.FindAccountConditionModule;
import com.syverex.la.center.modules.di.FindAccountResultModule;
import com.syverex.la.center.modules.di.ModifyLoginNameModule;
import com.syverex.la.center.modules.di.ModifyLoginPwdModule;
import com.syverex.la.center.modules.di.MyCardsModule;
import com.syverex.la.center.modules.di.PickCardModule;
import com.syverex.la.center.modules.di.TaskCenterModule;
import com.syverex.la.coursedetails.di.AppraiseModule;
import com.syverex.la.coursedetails.di.CourseDetailsSubcomponentModule;
import com.syverex.la.english.injection.ChallengeRecordModule;
import com.syverex.la.english.injection.DailySentenceModule;
import com.syverex.la.english.injection.RealPracticeModule;
import com.syverex.la.english.injection.TalkTrainingModule;
import com.syverex.la.english.injection.TrainHistoryModule;
import com.syverex.la.english.injection.TrainingListSubcomponentModule;
import com.syverex.la.english.injection.WebViewSubcomponentModule;
import com.syverex.la.fm.FMListModule;
import com.syverex.la.fm.FmCourseModule;
import com.syverex.la.fm.FmDetailModule;
import com.syverex.la.gamecards.GameCardDetailsSubcomponentModule;
import com.syverex.la.gamecards.MyGameCardsSubcomponentModule;
import com.syverex.la.lesson.purchased.HasBuyedLessonsActivityModule;
import com.syverex.la.livepage.LiveActivitySubcomponentModule;
import com.syverex.la.mix.injection.PaymentCenterModule;
import com.syverex.la.mix.injection.SearchModule;
import com.syverex.la.modules.download.di.CacheManagerModule;
import com.syverex.la.modules.download.di.CourseListCacheModule;
import com.syverex.la.personal.di.ActiveCardActivityModule;
import com.syverex.la.personal.di.CustomTitleActivityModule;
import com.syverex.la.personal.di.LearnActivityModule;
import com.syverex.la.personal.di.MyFavoritesActivityModule;
import com.syverex.la.personal.di.UniversalActivityModule;
import com.syverex.la.player.di.AudioPlayModule;
import com.syverex.la.psychologicalanalyze.modules.common.di.PsychologicalAnalyzeModules;
import com.syverex.la.psychologicalanalyze.modules.personal.di.PsychologicalAnalyzeActivityModule;
import com.syverex.la.psychologicalanalyze.modules.personal.di.PsychologicalTrainingDetailActivityModule;
import com.syverex.la.schoolwork.PostilViewContainerActivityBindingModule;
import com.syverex.la.schoolwork.SchoolWorkActivityBindingModule;
import com.syverex.la.schoolwork.SchoolWorkDetailActivityBindingModule;
import com.syverex.la.study.modules.course.activity.CourseRankModule;
import com.syverex.la.study.modules.course.activity.PlayRecordModule;
import com.syverex.la.study.modules.growmap.inject.ChapterDetailSubcomponentModule;
import com.syverex.la.study.modules.growmap.inject.GrowmapSubcomponentModule;
import com.syverex.la.study.modules.growmap.inject.RecentlyLearnSubcomponentModule;
import com.syverex.la.study.modules.growmap.inject.SectionDetailSubcomponentModule;
import com.syverex.la.study.modules.growmap.inject.SelectBookVersionSubcomponentModule;
import com.syverex.la.training.modules.TestActivity;
import com.syverex.la.training.modules.challenges.injection.ChallengesActivityModule;
import com.syverex.la.training.modules.chapterselect.di.ChapterSelectSubcomponentModule;
import com.syverex.la.training.modules.home.TrainHomeSubcomponentModule;
import com.syverex.la.training.modules.mistakebook.dagger.EmptyMistakeActivityModule;
import com.syverex.la.training.modules.mistakebook.dagger.MistakeBookActivityModule;
import com.syverex.la.training.modules.textbook.SelectTextbookModule;
import com.syverex.la.web.share.ShareActivityModule;
import com.valvotro.opencourse.messagecenter.dagger.DaggerMessageModule_BuildMessageCenterActivity;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

// Application component implementation. Declares the subcomponent builder
// providers for the activity, fragment and feature modules, and the
// initialize method that wires the application-level providers.
public final class AppComponentImpl implements AppComponent {
  /**
   * Each of these fields is set in initialize to a provider that returns a new subcomponent
   * builder on every get(). Until initialize has run, they are null.
   */
  private Provider<AboutKKLActivityModule.AboutKKLActivitySubcomponent.Builder> aboutKKLInjector;

  private Provider<MainActivityModule.MainActivitySubcomponent.MainActivitySubcomponentBuilder> homeCardProvider;

  private Provider<HomePageChooseTermModule.HomePageChooseTermSubcomponent.HomePageChooseTermSubcomponentBuilder> homeBannerProvider;

  private Provider<SelectStationSubcomponentModule.SelectStationSubcomponent.SelectStationSubcomponentBuilder> homeSubcomponentBuilderJ;

  private Provider<LiveListModule.LiveListSubcomponent.LiveListSubcomponentBuilder> homeFeedProvider;

  private Provider<ChooseAccountSubcomponentModule.ChooseAccountSubcomponent.ChooseAccountSubcomponentBuilder> chooseAccountInjector;

  private Provider<CheckupSubcomponentModule.CheckupActivitySubcomponent.CheckupActivitySubcomponentBuilder> checkupInjector;

  private Provider<MistakeBookActivityModule.MistakeBookActivitySubcomponent.MistakeBookActivitySubcomponentBuilder> mistakeBookInjector;

  private Provider<EmptyMistakeActivityModule.EmptyMistakeActivitySubcomponent.EmptyMistakeActivitySubcomponentBuilder> emptyMistakeInjector;

  private Provider<FMListModule.FMListSubcomponent.FMListSubcomponentBuilder> fmListInjector;

  private Provider<FmDetailModule.FmDetailSubcomponent.FmDetailSubcomponentBuilder> fmDetailInjector;

  private Provider<FmCourseModule.FmCourseSubcomponent.FmCourseSubcomponentBuilder> fmCourseInjector;

  private Provider<TrainHomeSubcomponentModule.TrainHomeSubcomponent.TrainHomeSubcomponentBuilder> trainHomeInjector;

  private Provider<SelectTextbookModule.SelectTextbookSubcomponent.SelectTextbookSubcomponentBuilder> selectTextbookInjector;

  private Provider<CourseListCacheModule.CourseListCacheSubcomponent.CourseListCacheSubcomponentBuilder> courseListCacheInjector;

  private Provider<CacheManagerModule.CacheManagerSubcomponent.CacheManagerSubcomponentBuilder> cacheManagerInjector;

  private Provider<TestActivity.TestActivitySubcomponent.TestActivitySubcomponentBuilder> testActivityProvider;

  private Provider<ChapterSelectSubcomponentModule.ChapterSelectSubcomponent.ChapterSelectSubcomponentBuilder> chapterSelectInjector;

  private Provider<ChallengesActivityModule.ChallengesRecordActivitySubcomponent.ChallengesRecordActivityBuilder> challengesRecordInjector;

  private Provider<PsychologicalAnalyzeModules.ContainerActivitySubcomponent.Builder> psychologicalAnalyzeSubcomponentBuilder;

  private Provider<PsychologicalTrainingDetailActivityModule.PsychologicalTrainingDetailActivitySubcomponent.Builder> psychologicalPersonalCSubcomponentBuilder;

  private Provider<PsychologicalAnalyzeActivityModule.PsychologicalAnalyzeActivitySubcomponent.Builder> psychologicalPersonalBSubcomponentBuilder;

  private Provider<MyCardsModule.MyCardsSubcomponent.MyCardsSubcomponentBuilder> centerKSubcomponentBuilder;

  private Provider<FindAccountConditionModule.FindAccountConditionSubcomponent.FindAccountConditionSubcomponentBuilder> centerCSubcomponentBuilder;

  private Provider<FindAccountResultModule.FindAccountResultSubcomponent.FindAccountResultSubcomponentBuilder> centerESubcomponentBuilder;

  private Provider<ModifyLoginNameModule.ModifyLoginNameSubcomponent.ModifyLoginNameSubcomponentBuilder> centerGSubcomponentBuilder;

  /**
   * Holds the DoubleCheck-wrapped provider, so get() returns one shared LfApplication once
   * initialized.
   */
  private Provider<LfApplication> application;

  private Provider<AppraiseModule.AppraiseSubcomponent.Builder> appraiseInjector;

  private Provider<LandscapePlayActivityModule.LandscapePlayActivitySubcomponent.LandscapePlayActivitySubcomponentBuilder> allAboutPlayLSubcomponentBuilder;

  private Provider<HomeworkPlayActivityModule.HomeworkPlayActivitySubcomponent.HomeworkPlayActivitySubcomponentBuilder> allAboutPlayCSubcomponentBuilder;

  private Provider<PsyTrainingVideoPlayActivityModule.PsyTrainingVideoPlayActivitySubcomponent.PsyTrainingVideoPlayActivitySubcomponentBuilder> allAboutPlayVSubcomponentBuilder;

  private Provider<AudioPlayModule.AudioPlaySubcomponent.Builder> audioPlayInjector;

  private Provider<SchoolWorkActivityBindingModule.SchoolWorkActivitySubcomponent.SchoolWorkActivitySubcomponentBuilder> schoolWorkInjector;

  private Provider<SchoolWorkDetailActivityBindingModule.SchoolWorkDetailActivitySubcomponent.SchoolWorkDetailActivitySubcomponentBuilder> schoolWorkDetailInjector;

  private Provider<PostilViewContainerActivityBindingModule.PostilViewContainerActivitySubcomponent.PostilViewContainerActivitySubcomponentBuilder> postilViewContainerInjector;

  private Provider<SelectSchoolGradeActivityModule.SelectSchoolGradeActivitySubcomponent.Builder> registerKSubcomponentBuilder;

  private Provider<SelectClassNameActivityModule.SelectClassNameActivitySubcomponent.Builder> registerJSubcomponentBuilder;

  private Provider<ShowAccountActivityModule.ShowAccountActivitySubcomponent.Builder> registerLSubcomponentBuilder;

  private Provider<ShowQQAccountActivityModule.ShowQQAccountActivitySubcomponent.Builder> registerMSubcomponentBuilder;

  private Provider<BindQQActivityModule.BindQQActivitySubcomponent.Builder> bindQQInjector;

  private Provider<RegisterActivityModule.RegisterActivitySubcomponent.Builder> registerISubcomponentBuilder;

  private Provider<LiveActivitySubcomponentModule.LiveActivitySubcomponent.LiveActivitySubcomponentBuilder> liveInjector;

  private Provider<MyGameCardsSubcomponentModule.MyGameCardsSubcomponent.MyGameCardsSubcomponentBuilder> gameCardsBSubcomponentBuilder;

  private Provider<GameCardDetailsSubcomponentModule.GameCardDetailsSubcomponent.GameCardDetailsSubcomponentBuilder> gameCardDetailsInjector;

  private Provider<ShareActivityModule.ShareActivitySubcomponent.ShareActivitySubcomponentBuilder> shareInjector;

  private Provider<CircleListModule.CircleListSubcomponent.Builder> circleListInjector;

  private Provider<CourseRankModule.CourseRankSubcomponent.CourseRankSubcomponentBuilder> courseRankInjector;

  private Provider<PlayRecordModule.PlayRecordSubcomponent.PlayRecordSubcomponentBuilder> playRecordInjector;

  /**
   * Builds every provider field from the two modules held by appModule. appModule must be
   * non-null, since the first statement already reads appModule.applicationModule.
   * Application-level bindings come from applicationModule and HTTP bindings from httpModule. Each
   * call creates fresh DoubleCheck wrappers, so instances cached through the previous wrappers are
   * not reused once the fields are reassigned.
   */
  private void initialize(final AppModule appModule) {
    // The builder providers below are deliberately not wrapped in DoubleCheck. Each get() calls
    // create() and returns a new builder, so no two callers ever share one. get() returns Object
    // because the Provider is used as a raw type, so the builder returned by create() must match
    // the field's type argument. The compiler does not check that here, and a mismatch would only
    // show up as a ClassCastException where the field's builder is used.
    this.loginTPresenterBuilderProvider = new Provider() {
        @Override public Object get() {
            return create();
        }

        public LoginActivityModule.LoginActivitySubcomponent.Builder create() {
            return new AppComponentImpl.LoginActivitySubcomponentBuilder();
        }
    };
    // The login fields map by builder type: R is FindPasswordFirst, S is FindPasswordSecond, O is
    // BindingAccount, P is BindPhoneNumber and Q is BindingPhone. The T field, just above, builds
    // the LoginActivity builder.
    this.loginRPresenterBuilderProvider = new Provider() {
        @Override public Object get() {
            return create();
        }

        public FindPasswordFirstSubcomponentModule.FindPasswordFirstSubcomponent.FindPasswordFirstSubcomponentBuilder create() {
            return new AppComponentImpl.FindPasswordFirstActivityInjectorBuilder();
        }
    };
    this.loginSPresenterBuilderProvider = new Provider() {
        @Override public Object get() {
            return create();
        }

        public FindPasswordSecondSubcomponentModule.FindPasswordSecondSubcomponent.FindPasswordSecondSubcomponentBuilder create() {
            return new AppComponentImpl.FindPasswordSecondActivityInjectorBuilder();
        }
    };
    this.loginOPresenterBuilderProvider = new Provider() {
        @Override public Object get() {
            return create();
        }

        public BindingAccountSubcomponentModule.BindingAccountSubcomponent.BindingAccountSubcomponentBuilder create() {
            return new AppComponentImpl.BindingAccountActivityInjectorBuilder();
        }
    };
    this.loginPPresenterBuilderProvider = new Provider() {
        @Override public Object get() {
            return create();
        }

        public BindPhoneNumberSubcomponentModule.BindPhoneNumberSubcomponent.BindPhoneNumberSubcomponentBuilder create() {
            return new AppComponentImpl.BindPhoneNumberActivitySubcomponentBuilder();
        }
    };
    this.loginQPresenterBuilderProvider = new Provider() {
        @Override public Object get() {
            return create();
        }

        public BindingPhoneSubcomponentModule.BindingPhoneSubcomponent.BindingPhoneSubcomponentBuilder create() {
            return new AppComponentImpl.BindingPhoneActivitySubcomponentBuilder();
        }
    };
    // pushBPresenterBuilderProvider yields the PushRouter builder, and
    // splashEPresenterBuilderProvider below yields the Splash builder.
    this.pushBPresenterBuilderProvider = new Provider() {
        @Override public Object get() {
            return create();
        }

        public PushRouterSubcomponentModule.PushRouterSubcomponent.PushRouterSubcomponentBuilder create() {
            return new AppComponentImpl.PushRouterSubcomponentBuilder();
        }
    };
    this.splashEPresenterBuilderProvider = new Provider() {
        @Override public Object get() {
            return create();
        }

        public SplashActivityModule.SplashActivitySubcomponent.Builder create() {
            return new AppComponentImpl.SplashSubcomponentBuilder();
        }
    };
    this.aboutKKLInjector = new Provider() {
        @Override public Object get() {
            return create();
        }

        public AboutKKLActivityModule.AboutKKLActivitySubcomponent.Builder create() {
            return new AppComponentImpl.AboutKKLActivitySubcomponentBuilder();
        }
    };
    // homeCardProvider yields the MainActivity builder. Find it by that builder type, not by the
    // field name.
    this.homeCardProvider = new Provider() {
        @Override public Object get() {
            return create();
        }

        public MainActivityModule.MainActivitySubcomponent.MainActivitySubcomponentBuilder create() {
            return new AppComponentImpl.MainActivitySubcomponentBuilder();
        }
    };
    // homeBannerProvider yields the HomePageChooseTerm builder.
    this.homeBannerProvider = new Provider() {
        @Override public Object get() {
            return create();
        }

        public HomePageChooseTermModule.HomePageChooseTermSubcomponent.HomePageChooseTermSubcomponentBuilder create() {
            return new AppComponentImpl.HomePageChooseTermSubcomponentBuilder();
        }
    };
    // homeSubcomponentBuilderJ yields the SelectStation builder.
    this.homeSubcomponentBuilderJ = new Provider() {
        @Override public Object get() {
            return create();
        }

        public SelectStationSubcomponentModule.SelectStationSubcomponent.SelectStationSubcomponentBuilder create() {
            return new AppComponentImpl.SelectStationSubcomponentBuilder();
        }
    };
    // homeFeedProvider yields the LiveList builder.
    this.homeFeedProvider = new Provider() {
        @Override public Object get() {
            return create();
        }

        public LiveListModule.LiveListSubcomponent.LiveListSubcomponentBuilder create() {
            return new AppComponentImpl.LiveListActivitySubcomponentBuilder();
        }
    };
    this.chooseAccountInjector = new Provider() {
        @Override public Object get() {
            return create();
        }

        public ChooseAccountSubcomponentModule.ChooseAccountSubcomponent.ChooseAccountSubcomponentBuilder create() {
            return new AppComponentImpl.ChooseAccountSubcomponentBuilder();
        }
    };
    this.checkupInjector = new Provider() {
        @Override public Object get() {
            return create();
        }

        public CheckupSubcomponentModule.CheckupActivitySubcomponent.CheckupActivitySubcomponentBuilder create() {
            return new AppComponentImpl.CheckupActivitySubcomponentBuilder();
        }
    };
    this.mistakeBookInjector = new Provider() {
        @Override public Object get() {
            return create();
        }

        public MistakeBookActivityModule.MistakeBookActivitySubcomponent.MistakeBookActivitySubcomponentBuilder create() {
            return new AppComponentImpl.MistakeBookSubcomponentBuilder();
        }
    };
    this.emptyMistakeInjector = new Provider() {
        @Override public Object get() {
            return create();
        }

        public EmptyMistakeActivityModule.EmptyMistakeActivitySubcomponent.EmptyMistakeActivitySubcomponentBuilder create() {
            return new AppComponentImpl.EmptyMistakeSubcomponentBuilder();
        }
    };
    this.fmListInjector = new Provider() {
        @Override public Object get() {
            return create();
        }

        public FMListModule.FMListSubcomponent.FMListSubcomponentBuilder create() {
            return new AppComponentImpl.FMListActivitySubcomponentBuilder();
        }
    };
    this.fmDetailInjector = new Provider() {
        @Override public Object get() {
            return create();
        }

        public FmDetailModule.FmDetailSubcomponent.FmDetailSubcomponentBuilder create() {
            return new AppComponentImpl.FmDetailActivitySubcomponentBuilder();
        }
    };
    this.fmCourseInjector = new Provider() {
        @Override public Object get() {
            return create();
        }

        public FmCourseModule.FmCourseSubcomponent.FmCourseSubcomponentBuilder create() {
            return new AppComponentImpl.FmCourseActivityComponentBuilder();
        }
    };
    this.trainHomeInjector = new Provider() {
        @Override public Object get() {
            return create();
        }

        public TrainHomeSubcomponentModule.TrainHomeSubcomponent.TrainHomeSubcomponentBuilder create() {
            return new AppComponentImpl.TrainHomeSubcomponentBuilder();
        }
    };
    this.selectTextbookInjector = new Provider() {
        @Override public Object get() {
            return create();
        }

        public SelectTextbookModule.SelectTextbookSubcomponent.SelectTextbookSubcomponentBuilder create() {
            return new AppComponentImpl.SelectTextbookSubcomponentBuilder();
        }
    };
    this.courseListCacheInjector = new Provider() {
        @Override public Object get() {
            return create();
        }

        public CourseListCacheModule.CourseListCacheSubcomponent.CourseListCacheSubcomponentBuilder create() {
            return new AppComponentImpl.CourseListCacheActivityInjectorBuilder();
        }
    };
    this.cacheManagerInjector = new Provider() {
        @Override public Object get() {
            return create();
        }

        public CacheManagerModule.CacheManagerSubcomponent.CacheManagerSubcomponentBuilder create() {
            return new AppComponentImpl.CacheManagerActivityInjectorBuilder();
        }
    };
    // This is wired like every other activity here, so a new builder is created on each get().
    this.testActivityProvider = new Provider() {
        @Override public Object get() {
            return create();
        }

        public TestActivity.TestActivitySubcomponent.TestActivitySubcomponentBuilder create() {
            return new AppComponentImpl.TestActivityInjectorBuilder();
        }
    };
    this.chapterSelectInjector = new Provider() {
        @Override public Object get() {
            return create();
        }

        public ChapterSelectSubcomponentModule.ChapterSelectSubcomponent.ChapterSelectSubcomponentBuilder create() {
            return new AppComponentImpl.ChapterSelectBuilder();
        }
    };
    this.challengesRecordInjector = new Provider() {
        @Override public Object get() {
            return create();
        }

        public ChallengesActivityModule.ChallengesRecordActivitySubcomponent.ChallengesRecordActivityBuilder create() {
            return new AppComponentImpl.ChallengesRecordBuilder();
        }
    };
    // This returns the container activity builder from PsychologicalAnalyzeModules. It is separate
    // from the two personal analyze builders that follow.
    this.psychologicalAnalyzeSubcomponentBuilder = new Provider() {
        @Override public Object get() {
            return create();
        }

        public PsychologicalAnalyzeModules.ContainerActivitySubcomponent.Builder create() {
            return new AppComponentImpl.PsychologicalAnalyzeContainerSubcomponentBuilder();
        }
    };
    this.psychologicalPersonalCSubcomponentBuilder = new Provider() {
        @Override public Object get() {
            return create();
        }

        public PsychologicalTrainingDetailActivityModule.PsychologicalTrainingDetailActivitySubcomponent.Builder create() {
            return new AppComponentImpl.PsychologicalTrainingDetailActivitySubcomponentBuilder();
        }
    };
    // psychologicalPersonalBSubcomponentBuilder yields the PsychologicalAnalyzeActivity builder,
    // while psychologicalPersonalCSubcomponentBuilder yields the training detail builder.
    this.psychologicalPersonalBSubcomponentBuilder = new Provider() {
        @Override public Object get() {
            return create();
        }

        public PsychologicalAnalyzeActivityModule.PsychologicalAnalyzeActivitySubcomponent.Builder create() {
            return new AppComponentImpl.PersonalAnalyzeSubcomponentBuilder();
        }
    };
    this.centerKSubcomponentBuilder = new Provider() {
        @Override public Object get() {
            return create();
        }

        public MyCardsModule.MyCardsSubcomponent.MyCardsSubcomponentBuilder create() {
            return new AppComponentImpl.MyCardsActivitySubcomponentBuilder();
        }
    };
    this.centerCSubcomponentBuilder = new Provider() {
        @Override public Object get() {
            return create();
        }

        public FindAccountConditionModule.FindAccountConditionSubcomponent.FindAccountConditionSubcomponentBuilder create() {
            return new AppComponentImpl.FindAccountConditionSubcomponentBuilder();
        }
    };
    this.centerESubcomponentBuilder = new Provider() {
        @Override public Object get() {
            return create();
        }

        public FindAccountResultModule.FindAccountResultSubcomponent.FindAccountResultSubcomponentBuilder create() {
            return new AppComponentImpl.FindAccountResultSubcomponentBuilder();
        }
    };
    this.centerGSubcomponentBuilder = new Provider() {
        @Override public Object get() {
            return create();
        }

        public ModifyLoginNameModule.ModifyLoginNameSubcomponent.ModifyLoginNameSubcomponentBuilder create() {
            return new AppComponentImpl.ModifyLoginNameSubcomponentBuilder();
        }
    };
    this.centerISubcomponentBuilder = new Provider() {
        @Override public Object get() {
            return create();
        }

        public ModifyLoginPwdModule.ModifyLoginPwdSubcomponent.ModifyLoginPwdSubcomponentBuilder create() {
            return new AppComponentImpl.ModifyLoginPwdActivityInjectorBuilder();
        }
    };
    this.centerNSubcomponentBuilder = new Provider() {
        @Override public Object get() {
            return create();
        }

        public PickCardModule.PickCardSubcomponent.PickCardSubcomponentBuilder create() {
            return new AppComponentImpl.PickCardActivityInjectorBuilder();
        }
    };
    this.centerPSubcomponentBuilder = new Provider() {
        @Override public Object get() {
            return create();
        }

        public TaskCenterModule.TaskCenterSubcomponent.TaskCenterSubcomponentBuilder create() {
            return new AppComponentImpl.TaskCenterSubcomponentBuilder();
        }
    };
    this.growmapSubcomponentBuilderProvider = new Provider() {
        @Override public Object get() {
            return create();
        }

        public GrowmapSubcomponentModule.GrowmapSubcomponent.GrowmapSubcomponentBuilder create() {
            return new AppComponentImpl.GrowmapSubcomponentBuilder();
        }
    };
    this.chapterDetailSubcomponentBuilderProvider = new Provider() {
        @Override public Object get() {
            return create();
        }

        public ChapterDetailSubcomponentModule.ChapterDetailSubcomponent.ChapterDetailSubcomponentBuilder create() {
            return new AppComponentImpl.ChapterDetailSubcomponentBuilder();
        }
    };
    this.sectionDetailSubcomponentBuilderProvider = new Provider() {
        @Override public Object get() {
            return create();
        }

        public SectionDetailSubcomponentModule.SectionDetailSubcomponent.SectionDetailSubcomponentBuilder create() {
            return new AppComponentImpl.SectionDetailActivitySubcomponentBuilder();
        }
    };
    this.recentlyLearnSubcomponentBuilderProvider = new Provider() {
        @Override public Object get() {
            return create();
        }

        public RecentlyLearnSubcomponentModule.RecentlyLearnSubcomponent.RecentlyLearnSubcomponentBuilder create() {
            return new AppComponentImpl.RecentlyLearnActivitySubcomponentBuilder();
        }
    };
    this.selectBookVersionSubcomponentBuilderProvider = new Provider() {
        @Override public Object get() {
            return create();
        }

        public SelectBookVersionSubcomponentModule.SelectBookVersionSubcomponent.SelectBookVersionSubcomponentBuilder create() {
            return new AppComponentImpl.SelectBookVersionActivitySubcomponentBuilder();
        }
    };
    this.webViewSubcomponentBuilderProvider = new Provider() {
        @Override public Object get() {
            return create();
        }

        public WebViewSubcomponentModule.WebViewSubcomponent.Builder create() {
            return new AppComponentImpl.WebviewActivityForEnglishSubcomponentBuilder();
        }
    };
    this.trainingListSubcomponentBuilderProvider = new Provider() {
        @Override public Object get() {
            return create();
        }

        public TrainingListSubcomponentModule.TrainingListSubcomponent.Builder create() {
            return new AppComponentImpl.EnglishTrainingListActivityInjectorBuilder();
        }
    };
    // This is the English challenge record builder. It is a different type from the
    // ChallengesRecordActivityBuilder held in challengesRecordInjector.
    this.challengeRecordSubcomponentBuilderProvider = new Provider() {
        @Override public Object get() {
            return create();
        }

        public ChallengeRecordModule.ChallengeRecordSubcomponent.Builder create() {
            return new AppComponentImpl.EnglishChallengeRecordActivityInjectorBuilder();
        }
    };
    this.talkTrainingSubcomponentBuilderProvider = new Provider() {
        @Override public Object get() {
            return create();
        }

        public TalkTrainingModule.TalkTrainingSubcomponent.Builder create() {
            return new AppComponentImpl.EnglishTalkTrainingSubcomponentBuilder();
        }
    };
    this.realPracticeSubcomponentBuilderProvider = new Provider() {
        @Override public Object get() {
            return create();
        }

        public RealPracticeModule.RealPracticeSubcomponent.Builder create() {
            return new AppComponentImpl.EnglishRealPracticeSubcomponentBuilder();
        }
    };
    this.dailySentenceSubcomponentBuilderProvider = new Provider() {
        @Override public Object get() {
            return create();
        }

        public DailySentenceModule.DailySentenceSubcomponent.Builder create() {
            return new AppComponentImpl.DailySentenceActivitySubcomponentBuilder();
        }
    };
    this.trainHistorySubcomponentBuilderProvider = new Provider() {
        @Override public Object get() {
            return create();
        }

        public TrainHistoryModule.TrainHistorySubcomponent.Builder create() {
            return new AppComponentImpl.EnglishTrainHisActivitySubcomponentBuilder();
        }
    };
    this.universalActivitySubcomponentBuilderProvider = new Provider() {
        @Override public Object get() {
            return create();
        }

        public UniversalActivityModule.UniversalActivitySubcomponent.Builder create() {
            return new AppComponentImpl.UniversalActivitySubcomponentBuilder();
        }
    };
    this.customTitleSubcomponentBuilderProvider = new Provider() {
        @Override public Object get() {
            return create();
        }

        public CustomTitleActivityModule.CustomTitleActivitySubcomponent.Builder create() {
            return new AppComponentImpl.CustomTitleActivityInjectorBuilder();
        }
    };
    this.myFavoritesSubcomponentBuilderProvider = new Provider() {
        @Override public Object get() {
            return create();
        }

        public MyFavoritesActivityModule.MyFavoritesActivitySubcomponent.Builder create() {
            return new AppComponentImpl.MyFavoritesActivityInjectorBuilder();
        }
    };
    this.learnSubcomponentBuilderProvider = new Provider() {
        @Override public Object get() {
            return create();
        }

        public LearnActivityModule.LearnActivitySubcomponent.Builder create() {
            return new AppComponentImpl.LearnSubcomponentBuilder();
        }
    };
    this.activeCardSubcomponentBuilderProvider = new Provider() {
        @Override public Object get() {
            return create();
        }

        public ActiveCardActivityModule.ActiveCardActivitySubcomponent.Builder create() {
            return new AppComponentImpl.ActiveCardActivitySubcomponentBuilder();
        }
    };
    this.searchSubcomponentBuilderProvider = new Provider() {
        @Override public Object get() {
            return create();
        }

        public SearchModule.SearchSubcomponent.SearchSubcomponentBuilder create() {
            return new AppComponentImpl.SearchActivitySubcomponentBuilder();
        }
    };
    // mixSubcomponentBuilderProvider yields the PaymentCenter builder, while
    // searchSubcomponentBuilderProvider just above yields the Search builder.
    this.mixSubcomponentBuilderProvider = new Provider() {
        @Override public Object get() {
            return create();
        }

        public PaymentCenterModule.PaymentCenterSubcomponent.PaymentCenterSubcomponentBuilder create() {
            return new AppComponentImpl.PaymentCenterActivitySubcomponentBuilder();
        }
    };
    this.h5WebViewBuilderProvider = new Provider() {
        @Override public Object get() {
            return create();
        }

        // This builder type is written with its full package because it is not imported. It is
        // separate from WebViewSubcomponentModule, which webViewSubcomponentBuilderProvider uses
        // for the English section.
        public com.syverex.la.h5.di.WebviewActivityModule.WebviewActivitySubcomponent.WebviewActivitySubcomponentBuilder create() {
            return new AppComponentImpl.WebviewActivitySubcomponentBuilder();
        }
    };
    this.hasBuyedLessonsSubcomponentBuilderProvider = new Provider() {
        @Override public Object get() {
            return create();
        }

        public HasBuyedLessonsActivityModule.HasBuyedLessonsActivitySubcomponent.Builder create() {
            return new AppComponentImpl.HasBuyedLessonsActivitySubcomponentBuilder();
        }
    };
    this.verifyInfoProvider = new Provider() {
        @Override public Object get() {
            return create();
        }

        public VerifyInfoActivityModule.VerifyInfoActivitySubcomponent.Builder create() {
            return new AppComponentImpl.VerifyInfoComponentBuilder();
        }
    };
    this.courseDetailsSubcomponentBuilderProvider = new Provider() {
        @Override public Object get() {
            return create();
        }

        public CourseDetailsSubcomponentModule.CourseDetailsSubcomponent.Builder create() {
            return new AppComponentImpl.CourseDetailsComponentBuilder();
        }
    };
    this.appraiseInjector = new Provider() {
        @Override public Object get() {
            return create();
        }

        public AppraiseModule.AppraiseSubcomponent.Builder create() {
            return new AppComponentImpl.AppraiseActivitySubcomponentBuilder();
        }
    };
    // The allAboutPlay fields map by builder type: L is LandscapePlay, C is HomeworkPlay and V is
    // PsyTrainingVideoPlay.
    this.allAboutPlayLSubcomponentBuilder = new Provider() {
        @Override public Object get() {
            return create();
        }

        public LandscapePlayActivityModule.LandscapePlayActivitySubcomponent.LandscapePlayActivitySubcomponentBuilder create() {
            return new AppComponentImpl.LandscapePlayActivityInjectorBuilder();
        }
    };
    this.allAboutPlayCSubcomponentBuilder = new Provider() {
        @Override public Object get() {
            return create();
        }

        public HomeworkPlayActivityModule.HomeworkPlayActivitySubcomponent.HomeworkPlayActivitySubcomponentBuilder create() {
            return new AppComponentImpl.HomeworkPlayActivitySubcomponentBuilder();
        }
    };
    this.allAboutPlayVSubcomponentBuilder = new Provider() {
        @Override public Object get() {
            return create();
        }

        public PsyTrainingVideoPlayActivityModule.PsyTrainingVideoPlayActivitySubcomponent.PsyTrainingVideoPlayActivitySubcomponentBuilder create() {
            return new AppComponentImpl.PsyTrainingVideoPlayActivitySubcomponentBuilder();
        }
    };
    this.audioPlayInjector = new Provider() {
        @Override public Object get() {
            return create();
        }

        public AudioPlayModule.AudioPlaySubcomponent.Builder create() {
            return new AppComponentImpl.AudioPlayActivitySubcomponentBuilder();
        }
    };
    this.schoolWorkInjector = new Provider() {
        @Override public Object get() {
            return create();
        }

        public SchoolWorkActivityBindingModule.SchoolWorkActivitySubcomponent.SchoolWorkActivitySubcomponentBuilder create() {
            return new AppComponentImpl.SchoolWorkActivityBuilder();
        }
    };
    this.schoolWorkDetailInjector = new Provider() {
        @Override public Object get() {
            return create();
        }

        public SchoolWorkDetailActivityBindingModule.SchoolWorkDetailActivitySubcomponent.SchoolWorkDetailActivitySubcomponentBuilder create() {
            return new AppComponentImpl.SchoolWorkDetailComponentBuilder();
        }
    };
    this.postilViewContainerInjector = new Provider() {
        @Override public Object get() {
            return create();
        }

        public PostilViewContainerActivityBindingModule.PostilViewContainerActivitySubcomponent.PostilViewContainerActivitySubcomponentBuilder create() {
            return new AppComponentImpl.PostilViewContainerSubcomponentBuilder();
        }
    };
    this.registerKSubcomponentBuilder = new Provider() {
        @Override public Object get() {
            return create();
        }

        public SelectSchoolGradeActivityModule.SelectSchoolGradeActivitySubcomponent.Builder create() {
            return new AppComponentImpl.SelectSchoolGradeSubcomponentBuilder();
        }
    };
    this.registerJSubcomponentBuilder = new Provider() {
        @Override public Object get() {
            return create();
        }

        public SelectClassNameActivityModule.SelectClassNameActivitySubcomponent.Builder create() {
            return new AppComponentImpl.SelectClassNameBuilder();
        }
    };
    this.registerLSubcomponentBuilder = new Provider() {
        @Override public Object get() {
            return create();
        }

        public ShowAccountActivityModule.ShowAccountActivitySubcomponent.Builder create() {
            return new AppComponentImpl.ShowAccountBuilder();
        }
    };
    this.registerMSubcomponentBuilder = new Provider() {
        @Override public Object get() {
            return create();
        }

        public ShowQQAccountActivityModule.ShowQQAccountActivitySubcomponent.Builder create() {
            return new AppComponentImpl.ShowQQAccountBuilder();
        }
    };
    this.bindQQInjector = new Provider() {
        @Override public Object get() {
            return create();
        }

        public BindQQActivityModule.BindQQActivitySubcomponent.Builder create() {
            return new AppComponentImpl.BindQQActivitySubComponentBuilder();
        }
    };
    this.registerISubcomponentBuilder = new Provider() {
        @Override public Object get() {
            return create();
        }

        public RegisterActivityModule.RegisterActivitySubcomponent.Builder create() {
            return new AppComponentImpl.RegisterActivitySubComponentBuilder();
        }
    };
    this.liveInjector = new Provider() {
        @Override public Object get() {
            return create();
        }

        public LiveActivitySubcomponentModule.LiveActivitySubcomponent.LiveActivitySubcomponentBuilder create() {
            return new AppComponentImpl.LiveActivitySubcomponentBuilder();
        }
    };
    // gameCardsBSubcomponentBuilder yields the MyGameCards builder, and gameCardDetailsInjector
    // yields the details builder.
    this.gameCardsBSubcomponentBuilder = new Provider() {
        @Override public Object get() {
            return create();
        }

        public MyGameCardsSubcomponentModule.MyGameCardsSubcomponent.MyGameCardsSubcomponentBuilder create() {
            return new AppComponentImpl.MyGameCardsBuilder();
        }
    };
    this.gameCardDetailsInjector = new Provider() {
        @Override public Object get() {
            return create();
        }

        public GameCardDetailsSubcomponentModule.GameCardDetailsSubcomponent.GameCardDetailsSubcomponentBuilder create() {
            return new AppComponentImpl.GameCardDetailsBuilder();
        }
    };
    this.shareInjector = new Provider() {
        @Override public Object get() {
            return create();
        }

        public ShareActivityModule.ShareActivitySubcomponent.ShareActivitySubcomponentBuilder create() {
            return new AppComponentImpl.ShareSubcomponentBuilder();
        }
    };
    this.circleListInjector = new Provider() {
        @Override public Object get() {
            return create();
        }

        public CircleListModule.CircleListSubcomponent.Builder create() {
            return new AppComponentImpl.CircleListSubcomponentBuilder();
        }
    };
    this.courseRankInjector = new Provider() {
        @Override public Object get() {
            return create();
        }

        public CourseRankModule.CourseRankSubcomponent.CourseRankSubcomponentBuilder create() {
            return new AppComponentImpl.CourseRankInjectorBuilder();
        }
    };
    this.playRecordInjector = new Provider() {
        @Override public Object get() {
            return create();
        }

        public PlayRecordModule.PlayRecordSubcomponent.PlayRecordSubcomponentBuilder create() {
            return new AppComponentImpl.PlayRecordInjectorBuilder();
        }
    };
    // This is the only builder here whose type lives outside the com.syverex.la packages. It comes
    // from DaggerMessageModule_BuildMessageCenterActivity in the opencourse message center
    // package.
    this.messageCenterProvider = new Provider() {
        @Override public Object get() {
            return create();
        }

        public DaggerMessageModule_BuildMessageCenterActivity.MessageCenterActivitySubcomponent.Builder create() {
            return new AppComponentImpl.MessageCenterActivityBuilder();
        }
    };
  }

}
