package com.syverex.la;
import android.content.SharedPreferences;
import android.support.v4.app.Fragment;
import com.syverex.la.allaboutplay.homeworkplay.HomeworkPlayFragment;
import com.syverex.la.allaboutplay.landscapeplay.LandscapePlayFragment;
import com.syverex.la.allaboutplay.psytrainingdetail.PsyTrainingVideoPlayFragment;
import com.syverex.la.allaboutplay.trainer.QuizViewFragment;
import com.syverex.la.allaboutplay.trainer.TraWebViewFragment;
import com.syverex.la.allaboutplay.trainer.TrainerPlayFragment;
import com.syverex.la.english.EnglishExamLoadingFragment;
import com.syverex.la.fm.FmRepository;
import com.syverex.la.fm.ServiceBuilderFactory;
import com.syverex.la.fm.modules.home.FMHomeContract;
import com.syverex.la.fm.modules.home.FMHomeFragment;
import com.syverex.la.fm.modules.home.FMHomeFragmentMembersInjector;
import com.syverex.la.fm.modules.home.FMHomePresenter;
import com.syverex.la.fm.modules.home.FMHomePresenterFactory;
import com.syverex.la.fm.modules.home.FMHomeSubcomponent;
import com.syverex.la.framework.base.BaseActivityMembersInjector;
import com.syverex.la.framework.base.BaseFragmentMembersInjector;
import com.syverex.la.framework.base.BaseViewInjector;
import com.syverex.la.framework.http.HttpScheduler;
import com.syverex.la.framework.model.manager.NetManager;
import com.syverex.la.framework.model.manager.NetManagerFactory;
import com.syverex.la.framework.model.manager.UserManager;
import com.syverex.la.h5.WebUrlGetterFragment;
import com.syverex.la.kernal.data.base.KernalDataStore;
import com.syverex.la.kernal.eventbus.EventBus2;
import com.syverex.la.kernal.http.HttpRequester;
import com.syverex.la.framework.http.RequestLogger;
import com.syverex.la.kernal.image.ImageLoader;
import com.syverex.la.kernal.lf.base.LfApplication;
import com.syverex.la.kernal.task.pool.NetworkModule;
import com.syverex.la.lecture.modules.player.LecturePlayFragment;
import com.syverex.la.main.modules.home.HomeContract;
import com.syverex.la.main.modules.home.HomeFragmentProviderFactory;
import com.syverex.la.main.modules.home.HomePagePresenter;
import com.syverex.la.main.modules.home.HomePageRepository;
import com.syverex.la.main.modules.home.module.MostCampusSubcomponent;
import com.syverex.la.main.modules.home.module.MostCampusMainSubcomponent;
import com.syverex.la.main.modules.home.module.CircleMvpSubcomponent;
import com.syverex.la.main.modules.home.module.HomePageFragmentSubcomponent;
import com.syverex.la.main.modules.home.module.HotTopicSubcomponent;
import com.syverex.la.main.modules.home.module.LiveFragmentSubcomponent;
import com.syverex.la.main.modules.home.module.MainActivitySubcomponent;
import com.syverex.la.main.modules.home.module.HomePageSubMainSubcomponent;
import com.syverex.la.main.modules.home.module.HomePageSubSubjectSubcomponent;
import com.syverex.la.main.modules.register.BindQQActivity;
import com.syverex.la.main.modules.register.di.BindQQPresenterModule;
import com.syverex.la.main.modules.register.di.BindQQActivitySubcomponent;
import com.syverex.la.main.modules.splash.AdvertisementFragmentDialog;
import com.syverex.la.main.modules.splash.di.SplashDialogModule;
import com.syverex.la.main.modules.splash.di.AdvertisementSubcomponent;
import com.syverex.la.modules.download.view.CacheDownFinishFragment;
import com.syverex.la.modules.download.view.CacheDownGoingFragment;
import com.syverex.la.mytreasure.MyTreasureFragment;
import com.syverex.la.personal.DoneOrderFragment;
import com.syverex.la.personal.LeftTreasureListFragment;
import com.syverex.la.personal.MyOrderFragment;
import com.syverex.la.personal.OrderDetailFragment;
import com.syverex.la.personal.UnDoneOrderFragment;
import com.syverex.la.player.audio.AudioPlayActivity;
import com.syverex.la.player.di.AudioPlaySubcomponent;
import com.syverex.la.psychologicalanalyze.modules.course.detail.catalogue.PsychoCourseCatalogueFragment;
import com.syverex.la.psychologicalanalyze.modules.course.detail.intro.PsychoCourseIntroFragment;
import com.syverex.la.psychologicalanalyze.modules.course.detail.ngcchoice.PsychoCourseNGCChoiceFragment;
import com.syverex.la.psychologicalanalyze.modules.personal.schoolwork.PsychologicalAnalyzeSchoolWorkListFragment;
import com.syverex.la.psychologicalanalyze.modules.personal.track.PsychologicalAnalyzeTrackListFragment;
import com.syverex.la.psychologicalanalyze.modules.personal.training.list.PsychoAnalyzeTrainingWorkListFragment;
import com.syverex.la.schoolwork.postil.PostilViewShowFragment;
import com.valvotro.opencourse.community.view.CircleMvpFragment;
import com.valvotro.opencourse.community.view.HotTopicMvpFragment;
import com.valvotro.opencourse.homepagemodule.fragment.HomePageFragment;
import com.valvotro.opencourse.homepagemodule.fragment.HomePageSubMainFragment;
import com.valvotro.opencourse.homepagemodule.fragment.HomePageSubSubjectFragment;
import com.valvotro.opencourse.live.LiveFragment;
import com.valvotro.opencourse.playmodule.playactivity.IVideoLearningProgressContract;
import com.valvotro.opencourse.playmodule.playactivity.VideoLearningProgressPresenter_Factory;
import com.valvotro.opencourse.ui.activity.MainActivity;
import com.valvotro.opencourse.ui.activity.MainActivity_MembersInjector;
import com.valvotro.opencourse.ui.fragment.MostCampusFragment;
import com.valvotro.opencourse.ui.fragment.MostCampusMainFragment;
import com.valvotro.opencourse.ui.fragment.PersonalSetting;
import com.valvotro.opencourse.ui.fragment.SignInFragment;
import com.valvotro.opencourse.ui.fragment.personalcenter.PersonalCenterFragment;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import la.syverex.config.ConfigProvider;

import org.apache.http.client.CookieStore;

/**
 * Application-wide Dagger component: holds the shared providers and builds the
 * subcomponents that inject activities and fragments.
 */
public final class AppComponentImpl implements AppComponent {
  private javax.inject.Provider<LfApplication> application;

  private javax.inject.Provider<ConfigProvider> appConfig;

  private javax.inject.Provider<SharedPreferences> sharedPreferences;

  private javax.inject.Provider<EventBus2> appCache;

  private javax.inject.Provider<HttpScheduler> httpClient;

  private javax.inject.Provider<UserManager> modelManager;

  private javax.inject.Provider<HttpRequester> httpClientProvider2;

  private javax.inject.Provider<CookieStore> cookieStoreProvider;

  private javax.inject.Provider<RequestLogger> httpClientProvider;

  private javax.inject.Provider<com.google.gson.Gson> gson;

  private javax.inject.Provider<HomePageRepository> homeComponent;

  private javax.inject.Provider<KernalDataStore> kernalDataProvider;

  private javax.inject.Provider<ImageLoader> imageCache;

  private javax.inject.Provider<NetworkModule> networkProvider;

  private javax.inject.Provider<com.syverex.la.psychologicalanalyze.modules.course.detail.intro.PsychoCourseIntroSubcomponent.PsychoCourseIntroSubcomponentBuilder> psychoCourseIntroBuilder;

  private javax.inject.Provider<com.syverex.la.psychologicalanalyze.modules.course.detail.ngcchoice.PsychoCourseNGCChoiceSubcomponent.PsychoCourseNGCChoiceSubcomponentBuilder> psychoCourseNgcChoiceBuilder;

  /**
   * Builder for the advertisement dialog subcomponent. The dialog must be seeded before build,
   * while SplashDialogModule may be left unset.
   */
  private final class AdvertisementDialogSubcomponentBuilder extends AdvertisementSubcomponent.AdvertisementBuilder {
    private SplashDialogModule splashModule;

    private AdvertisementFragmentDialog advertisementDialog;

    @Override
    public AdvertisementSubcomponent build() {
      // An unset module is replaced with a new no-argument SplashDialogModule instead of failing
      // the build.
      if (splashModule == null) {
        this.splashModule = new SplashDialogModule();
      }
      // Missing dialog fails fast with IllegalStateException naming the class, before any
      // subcomponent is created.
      if (advertisementDialog == null) {
        throw new IllegalStateException(AdvertisementFragmentDialog.class.getCanonicalName() + " must be set");
      }
      return new AdvertisementDialogSubcomponent(this);
    }

    @Override
    public void seedInstance(AdvertisementFragmentDialog dialog) {
      // A null dialog throws NullPointerException here, so build can only see an unset field when
      // seedInstance was never called.
      this.advertisementDialog = Preconditions.checkNotNull(dialog);
    }
  }

  /**
   * Builder for the BindQQ activity subcomponent. It follows the same rules: an unset
   * BindQQPresenterModule is defaulted and the activity is required.
   */
  private final class BindQQActivitySubComponentBuilder extends BindQQActivitySubcomponent.Builder {
    private BindQQPresenterModule bindQQModule;

    private BindQQActivity activity;

    @Override
    public BindQQActivitySubcomponent build() {
      // An unset module is defaulted with its no-argument constructor instead of rejected.
      if (bindQQModule == null) {
        this.bindQQModule = new BindQQPresenterModule();
      }
      // Building without a seeded activity throws IllegalStateException naming BindQQActivity.
      if (activity == null) {
        throw new IllegalStateException(BindQQActivity.class.getCanonicalName() + " must be set");
      }
      return new BindQQActivitySubComponent(this);
    }

    @Override
    public void seedInstance(BindQQActivity activity) {
      // A null activity throws NullPointerException at seeding time.
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Builder for the audio play subcomponent. It has no module, so the seeded AudioPlayActivity is
   * the only requirement.
   */
  private final class AudioPlaySubcomponentBuilder extends AudioPlaySubcomponent.Builder {
    private AudioPlayActivity activity;

    @Override
    public AudioPlaySubcomponent build() {
      // Building without a seeded activity throws IllegalStateException naming AudioPlayActivity.
      if (activity == null) {
        throw new IllegalStateException(AudioPlayActivity.class.getCanonicalName() + " must be set");
      }
      return new AudioPlayActivityComponent(this);
    }

    @Override
    public void seedInstance(AudioPlayActivity activity) {
      // A null activity throws NullPointerException at seeding time.
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Subcomponent for a single MainActivity. Its presenters and fragment builders live as long as
   * it does, while repositories, managers and the outer builder providers come from the enclosing
   * AppComponentImpl.
   */
  private final class MainActivitySubcomponentImpl implements MainActivitySubcomponent {
    private javax.inject.Provider<HomePageSubMainSubcomponent.HomePageSubMainSubcomponentBuilder> homePageSubMainBuilder;

    private javax.inject.Provider<HomePageSubSubjectSubcomponent.HomePageSubSubjectSubcomponentBuilder> homePageSubSubjectBuilder;

    private javax.inject.Provider<HomePageFragmentSubcomponent.HomePageFragmentSubcomponentBuilder> homePageBuilder;

    private javax.inject.Provider<LiveFragmentSubcomponent.LiveFragmentSubcomponentBuilder> liveBuilder;

    private javax.inject.Provider<MostCampusMainSubcomponent.MostCampusMainSubcomponentBuilder> mostCampusMainBuilder;

    private javax.inject.Provider<HotTopicSubcomponent.HotTopicSubcomponentBuilder> hotTopicBuilder;

    private javax.inject.Provider<CircleMvpSubcomponent.CircleMvpSubcomponentBuilder> circleBuilder;

    private javax.inject.Provider<MostCampusSubcomponent.MostCampusSubcomponentBuilder> mostCampusBuilder;

    private javax.inject.Provider<FMHomeSubcomponent.Builder> fmHomeBuilder;

    private javax.inject.Provider<IVideoLearningProgressContract.IPresenter> learningProgressPresenter;

    private javax.inject.Provider<MainActivity> activityInstance;

    private javax.inject.Provider<HomeContract.HomeView> activityProvider;

    private javax.inject.Provider<HomePagePresenter> homePresenter;

    private javax.inject.Provider<HomeContract.HomePresenter> mainPresenter;

    private MainActivitySubcomponentImpl(MainActivitySubcomponentBuilder builder) {

      initialize(builder);
    }

    /**
     * Assignment order matters. Builder providers come first, then the activity instance, its
     * HomeView view of it, and the presenters built on that. Moving a factory call above the field
     * it reads would hand it a field that is still null.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final MainActivitySubcomponentBuilder builder) {
      // Each of these anonymous providers returns a new builder on every get. Builders hold the
      // seeded fragment, so sharing one between injections would mix fragments.
      this.homePageSubMainBuilder = new javax.inject.Provider<HomePageSubMainSubcomponent.HomePageSubMainSubcomponentBuilder>() {
        @Override 
        public HomePageSubMainSubcomponent.HomePageSubMainSubcomponentBuilder get() {
          return new SubMainFragmentSubcomponentBuilder();
        }
      };
      this.homePageSubSubjectBuilder = new javax.inject.Provider<HomePageSubSubjectSubcomponent.HomePageSubSubjectSubcomponentBuilder>() {
        @Override 
        public HomePageSubSubjectSubcomponent.HomePageSubSubjectSubcomponentBuilder get() {
          return new SubSubjectFragmentSubcomponentBuilder();
        }
      };
      this.homePageBuilder = new javax.inject.Provider<HomePageFragmentSubcomponent.HomePageFragmentSubcomponentBuilder>() {
        @Override 
        public HomePageFragmentSubcomponent.HomePageFragmentSubcomponentBuilder get() {
          return new HomePageSubcomponentBuilder();
        }
      };
      this.liveBuilder = new javax.inject.Provider<LiveFragmentSubcomponent.LiveFragmentSubcomponentBuilder>() {
        @Override 
        public LiveFragmentSubcomponent.LiveFragmentSubcomponentBuilder get() {
          return new LiveSubcomponentBuilder();
        }
      };
      this.mostCampusMainBuilder = new javax.inject.Provider<MostCampusMainSubcomponent.MostCampusMainSubcomponentBuilder>() {
        @Override 
        public MostCampusMainSubcomponent.MostCampusMainSubcomponentBuilder get() {
          return new MostCampusMainSubcomponentBuilder();
        }
      };
      this.hotTopicBuilder = new javax.inject.Provider<HotTopicSubcomponent.HotTopicSubcomponentBuilder>() {
        @Override 
        public HotTopicSubcomponent.HotTopicSubcomponentBuilder get() {
          return new HotTopicBuilder();
        }
      };
      this.circleBuilder = new javax.inject.Provider<CircleMvpSubcomponent.CircleMvpSubcomponentBuilder>() {
        @Override 
        public CircleMvpSubcomponent.CircleMvpSubcomponentBuilder get() {
          return new CircleBuilder();
        }
      };
      this.mostCampusBuilder = new javax.inject.Provider<MostCampusSubcomponent.MostCampusSubcomponentBuilder>() {
        @Override 
        public MostCampusSubcomponent.MostCampusSubcomponentBuilder get() {
          return new MostCampusBuilder();
        }
      };
      this.fmHomeBuilder = new javax.inject.Provider<FMHomeSubcomponent.Builder>() {
        @Override 
        public FMHomeSubcomponent.Builder get() {
          return new FMHomeFragmentSubcomponentBuilder();
        }
      };
      // Cached, so MainActivity gets one learning progress presenter per subcomponent however
      // often it is injected.
      this.learningProgressPresenter = DoubleCheck.provider(VideoLearningProgressPresenter_Factory.create());
      // Wraps the activity seeded into the builder; every get returns that same instance.
      this.activityInstance = InstanceFactory.create(builder.activity);
      // Exposes the seeded activity as HomeContract.HomeView. The raw cast is needed because Java
      // generics do not treat Provider<MainActivity> as a Provider<HomeContract.HomeView>. It must
      // be assigned before homePresenter, which captures it.
      this.activityProvider = DoubleCheck.provider((Provider) activityInstance);
      // The view comes from this activity, while the repository provider is the enclosing
      // component's homeComponent field. The presenter therefore pairs a per-activity view with a
      // component-wide repository source.
      this.homePresenter = HomeFragmentProviderFactory.create(activityProvider, homeComponent);
      // DoubleCheck caches the first presenter built, so every mainPresenter.get() in this
      // subcomponent, and so for this one MainActivity, returns the same object.
      this.mainPresenter = DoubleCheck.provider((Provider) homePresenter);
    }

    /**
     * Sets the fragment injectors and presenters on the given activity.
     */
    @Override
    public void inject(MainActivity arg0) {
      injectMainActivity(arg0);
    }

    private MainActivity injectMainActivity(MainActivity instance) {
      // Each injection builds a new dispatching injector, keyed by fragment class, and sets it on
      // the activity for its fragments. Every value is a provider that hands out a new builder on
      // each lookup, so a fragment seeded into one builder never ends up in another fragment's
      // subcomponent. A fragment class missing from this map gets no factory from this injector.
      // Adding one means adding an entry here, raising the size hint of 37 (which equals the
      // entries listed), and repeating both in the other two maps.
      BaseActivityMembersInjector
          .setDispatchingFragmentInjector(
              instance,
              DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(
              MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(37)
              .put(AdvertisementFragmentDialog.class, (Provider) advertisementBuilder)
              .put(PersonalSetting.class, (Provider) personalSettingBuilder)
              .put(SignInFragment.class, (Provider) signInBuilder)
              .put(PersonalCenterFragment.class, (Provider) personalCenterBuilder)
              .put(CacheDownGoingFragment.class, (Provider) cacheDownGoingBuilder)
              .put(CacheDownFinishFragment.class, (Provider) cacheDownFinishBuilder)
              .put(PsychologicalAnalyzeTrackListFragment.class, (Provider) psychoTrackListBuilder)
              .put(PsychologicalAnalyzeSchoolWorkListFragment.class, (Provider) psychoSchoolWorkListBuilder)
              .put(PsychoAnalyzeTrainingWorkListFragment.class, (Provider) psychoTrainingWorkListBuilder)
              .put(EnglishExamLoadingFragment.class, (Provider) englishExamLoadingBuilder)
              .put(MyOrderFragment.class, (Provider) myOrderBuilder)
              .put(DoneOrderFragment.class, (Provider) doneOrderBuilder)
              .put(UnDoneOrderFragment.class, (Provider) unDoneOrderBuilder)
              .put(OrderDetailFragment.class, (Provider) orderDetailBuilder)
              .put(LeftTreasureListFragment.class, (Provider) leftTreasureListBuilder)
              .put(WebUrlGetterFragment.class, (Provider) webUrlGetterBuilder)
              .put(TraWebViewFragment.class, (Provider) traWebViewBuilder)
              .put(PostilViewShowFragment.class, (Provider) postilViewShowBuilder)
              .put(MyTreasureFragment.class, (Provider) myTreasureBuilder)
              .put(PsychoCourseCatalogueFragment.class, (Provider) psychoCourseCatalogueBuilder)
              .put(PsychoCourseIntroFragment.class, (Provider) psychoCourseIntroBuilder)
              .put(PsychoCourseNGCChoiceFragment.class, (Provider) psychoCourseNgcChoiceBuilder)
              .put(QuizViewFragment.class, (Provider) quizViewBuilder)
              .put(TrainerPlayFragment.class, (Provider) trainerPlayBuilder)
              .put(LandscapePlayFragment.class, (Provider) landscapePlayBuilder)
              .put(HomeworkPlayFragment.class, (Provider) homeworkPlayBuilder)
              .put(PsyTrainingVideoPlayFragment.class, (Provider) psyTrainingVideoPlayBuilder)
              .put(LecturePlayFragment.class, (Provider) lecturePlayBuilder)
              .put(HomePageSubMainFragment.class, (Provider) homePageSubMainBuilder)
              .put(HomePageSubSubjectFragment.class, (Provider) homePageSubSubjectBuilder)
              .put(HomePageFragment.class, (Provider) homePageBuilder)
              .put(LiveFragment.class, (Provider) liveBuilder)
              .put(MostCampusMainFragment.class, (Provider) mostCampusMainBuilder)
              .put(HotTopicMvpFragment.class, (Provider) hotTopicBuilder)
              .put(CircleMvpFragment.class, (Provider) circleBuilder)
              .put(MostCampusFragment.class, (Provider) mostCampusBuilder)
              .put(FMHomeFragment.class, (Provider) fmHomeBuilder)
              .build()));
      // The same 37 class-to-builder entries are registered again, this time through
      // BaseViewInjector. The two maps here and the one in FMHomeFragmentSubcomponentImpl only
      // behave alike while they list the same classes with the same builders.
      BaseViewInjector
          .setDispatchingInjector(
              instance,
              DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(
              MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(37)
              .put(AdvertisementFragmentDialog.class, (Provider) advertisementBuilder)
              .put(PersonalSetting.class, (Provider) personalSettingBuilder)
              .put(SignInFragment.class, (Provider) signInBuilder)
              .put(PersonalCenterFragment.class, (Provider) personalCenterBuilder)
              .put(CacheDownGoingFragment.class, (Provider) cacheDownGoingBuilder)
              .put(CacheDownFinishFragment.class, (Provider) cacheDownFinishBuilder)
              .put(PsychologicalAnalyzeTrackListFragment.class, (Provider) psychoTrackListBuilder)
              .put(PsychologicalAnalyzeSchoolWorkListFragment.class, (Provider) psychoSchoolWorkListBuilder)
              .put(PsychoAnalyzeTrainingWorkListFragment.class, (Provider) psychoTrainingWorkListBuilder)
              .put(EnglishExamLoadingFragment.class, (Provider) englishExamLoadingBuilder)
              .put(MyOrderFragment.class, (Provider) myOrderBuilder)
              .put(DoneOrderFragment.class, (Provider) doneOrderBuilder)
              .put(UnDoneOrderFragment.class, (Provider) unDoneOrderBuilder)
              .put(OrderDetailFragment.class, (Provider) orderDetailBuilder)
              .put(LeftTreasureListFragment.class, (Provider) leftTreasureListBuilder)
              .put(WebUrlGetterFragment.class, (Provider) webUrlGetterBuilder)
              .put(TraWebViewFragment.class, (Provider) traWebViewBuilder)
              .put(PostilViewShowFragment.class, (Provider) postilViewShowBuilder)
              .put(MyTreasureFragment.class, (Provider) myTreasureBuilder)
              .put(PsychoCourseCatalogueFragment.class, (Provider) psychoCourseCatalogueBuilder)
              .put(PsychoCourseIntroFragment.class, (Provider) psychoCourseIntroBuilder)
              .put(PsychoCourseNGCChoiceFragment.class, (Provider) psychoCourseNgcChoiceBuilder)
              .put(QuizViewFragment.class, (Provider) quizViewBuilder)
              .put(TrainerPlayFragment.class, (Provider) trainerPlayBuilder)
              .put(LandscapePlayFragment.class, (Provider) landscapePlayBuilder)
              .put(HomeworkPlayFragment.class, (Provider) homeworkPlayBuilder)
              .put(PsyTrainingVideoPlayFragment.class, (Provider) psyTrainingVideoPlayBuilder)
              .put(LecturePlayFragment.class, (Provider) lecturePlayBuilder)
              .put(HomePageSubMainFragment.class, (Provider) homePageSubMainBuilder)
              .put(HomePageSubSubjectFragment.class, (Provider) homePageSubSubjectBuilder)
              .put(HomePageFragment.class, (Provider) homePageBuilder)
              .put(LiveFragment.class, (Provider) liveBuilder)
              .put(MostCampusMainFragment.class, (Provider) mostCampusMainBuilder)
              .put(HotTopicMvpFragment.class, (Provider) hotTopicBuilder)
              .put(CircleMvpFragment.class, (Provider) circleBuilder)
              .put(MostCampusFragment.class, (Provider) mostCampusBuilder)
              .put(FMHomeFragment.class, (Provider) fmHomeBuilder)
              .build()));
      // Both presenters come from cached providers. Injecting the same activity again through this
      // subcomponent sets the same two presenter instances.
      MainActivity_MembersInjector.injectMPresenter(instance, learningProgressPresenter.get());
      MainActivity_MembersInjector.injectMainPresenter(instance, mainPresenter.get());
      return instance;
    }

    /**
     * Subcomponent for a single FMHomeFragment, nested in the MainActivity subcomponent so its
     * fragment map can reach that activity's builder providers.
     */
    private final class FMHomeFragmentSubcomponentImpl implements FMHomeSubcomponent {
      private javax.inject.Provider<NetManager> netManager;

      private javax.inject.Provider<FmRepository> fmApplication;

      private javax.inject.Provider<FMHomeFragment> fmHomeFragmentInstance;

      private javax.inject.Provider<FMHomeContract.View> fmHomeFragmentProvider;

      private javax.inject.Provider<FMHomePresenter> fmHomeHelper;

      private javax.inject.Provider<FMHomeContract.Presenter> fmHomePresenterProvider;

      private FMHomeFragmentSubcomponentImpl(FMHomeFragmentSubcomponentBuilder builder) {

        initialize(builder);
      }

      @SuppressWarnings("unchecked")
      private void initialize(final FMHomeFragmentSubcomponentBuilder builder) {
        this.fmHomeFragmentInstance = InstanceFactory.create(builder.fmHomeFragment);
        this.fmHomeFragmentProvider = DoubleCheck.provider((Provider) fmHomeFragmentInstance);
        this.netManager = NetManagerFactory.create(context);
        this.fmApplication = ServiceBuilderFactory.create(context);
        this.fmHomeHelper = FMHomePresenterFactory.create(fmHomeFragmentProvider, context, modelManager, netManager, fmApplication);
        // Cached, so the fragment and anything else asking within this subcomponent share one
        // FMHomePresenter.
        this.fmHomePresenterProvider = DoubleCheck.provider((Provider) fmHomeHelper);
      }

      @Override
      public void inject(FMHomeFragment arg0) {
        injectFMHomeFragment(arg0);
      }

      private FMHomeFragment injectFMHomeFragment(FMHomeFragment instance) {
        // Child fragments of the FM home fragment resolve through the same 37 entries as
        // MainActivity. The home-page entries reuse the enclosing MainActivitySubcomponentImpl's
        // builder providers, so each lookup still gets a new builder.
        BaseFragmentMembersInjector
            .setDispatchingFragmentInjector(
                instance,
                DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(
                MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(37)
                .put(AdvertisementFragmentDialog.class, (Provider) advertisementBuilder)
                .put(PersonalSetting.class, (Provider) personalSettingBuilder)
                .put(SignInFragment.class, (Provider) signInBuilder)
                .put(PersonalCenterFragment.class, (Provider) personalCenterBuilder)
                .put(CacheDownGoingFragment.class, (Provider) cacheDownGoingBuilder)
                .put(CacheDownFinishFragment.class, (Provider) cacheDownFinishBuilder)
                .put(PsychologicalAnalyzeTrackListFragment.class, (Provider) psychoTrackListBuilder)
                .put(PsychologicalAnalyzeSchoolWorkListFragment.class, (Provider) psychoSchoolWorkListBuilder)
                .put(PsychoAnalyzeTrainingWorkListFragment.class, (Provider) psychoTrainingWorkListBuilder)
                .put(EnglishExamLoadingFragment.class, (Provider) englishExamLoadingBuilder)
                .put(MyOrderFragment.class, (Provider) myOrderBuilder)
                .put(DoneOrderFragment.class, (Provider) doneOrderBuilder)
                .put(UnDoneOrderFragment.class, (Provider) unDoneOrderBuilder)
                .put(OrderDetailFragment.class, (Provider) orderDetailBuilder)
                .put(LeftTreasureListFragment.class, (Provider) leftTreasureListBuilder)
                .put(WebUrlGetterFragment.class, (Provider) webUrlGetterBuilder)
                .put(TraWebViewFragment.class, (Provider) traWebViewBuilder)
                .put(PostilViewShowFragment.class, (Provider) postilViewShowBuilder)
                .put(MyTreasureFragment.class, (Provider) myTreasureBuilder)
                .put(PsychoCourseCatalogueFragment.class, (Provider) psychoCourseCatalogueBuilder)
                .put(PsychoCourseIntroFragment.class, (Provider) psychoCourseIntroBuilder)
                .put(PsychoCourseNGCChoiceFragment.class, (Provider) psychoCourseNgcChoiceBuilder)
                .put(QuizViewFragment.class, (Provider) quizViewBuilder)
                .put(TrainerPlayFragment.class, (Provider) trainerPlayBuilder)
                .put(LandscapePlayFragment.class, (Provider) landscapePlayBuilder)
                .put(HomeworkPlayFragment.class, (Provider) homeworkPlayBuilder)
                .put(PsyTrainingVideoPlayFragment.class, (Provider) psyTrainingVideoPlayBuilder)
                .put(LecturePlayFragment.class, (Provider) lecturePlayBuilder)
                .put(HomePageSubMainFragment.class, (Provider) homePageSubMainBuilder)
                .put(HomePageSubSubjectFragment.class, (Provider) homePageSubSubjectBuilder)
                .put(HomePageFragment.class, (Provider) homePageBuilder)
                .put(LiveFragment.class, (Provider) liveBuilder)
                .put(MostCampusMainFragment.class, (Provider) mostCampusMainBuilder)
                .put(HotTopicMvpFragment.class, (Provider) hotTopicBuilder)
                .put(CircleMvpFragment.class, (Provider) circleBuilder)
                .put(MostCampusFragment.class, (Provider) mostCampusBuilder)
                .put(FMHomeFragment.class, (Provider) fmHomeBuilder)
                .build()));
        // Runs after the fragment injector is set, and injects the cached presenter.
        FMHomeFragmentMembersInjector.injectPresenter(instance, fmHomePresenterProvider.get());
        return instance;
      }
    }

    /**
     * Builder for the FM home fragment subcomponent; seedInstance must be called before build.
     */
    private final class FMHomeFragmentSubcomponentBuilder extends FMHomeSubcomponent.Builder {
      private FMHomeFragment fmHomeFragment;

      @Override
      public FMHomeSubcomponent build() {
        // Without a seeded fragment there is no view for the presenter, so build refuses with
        // IllegalStateException naming the class.
        if (fmHomeFragment == null) {
          throw new IllegalStateException(FMHomeFragment.class.getCanonicalName() + " must be set");
        }
        return new FMHomeFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(FMHomeFragment fragment) {
        // Rejects null here with a NullPointerException rather than letting build report it as
        // unset.
        this.fmHomeFragment = Preconditions.checkNotNull(fragment);
      }
    }
  }
}
