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
import com.syverex.la.fm.modules.home.FMHomeFragment;
import com.syverex.la.fm.modules.home.FMHomeModule;
import com.syverex.la.framework.base.BaseFragment_MembersInjector;
import com.syverex.la.framework.http.RequestLogger;
import com.syverex.la.h5.WebUrlGetterFragment;
import com.syverex.la.h5.di.WebUrlGetterFragmentModule;
import com.syverex.la.kernal.data.store.DataStore;
import com.syverex.la.kernal.framework.app.AppConfig;
import com.syverex.la.kernal.http.HttpRequester;
import com.syverex.la.kernal.image.ImageLoader;
import com.syverex.la.kernal.lf.base.LfApplication;
import com.syverex.la.lecture.modules.player.LecturePlayFragment;
import com.syverex.la.lecture.modules.player.di.LecturePlayModule;
import com.syverex.la.main.modules.home.HomeDataSource;
import com.syverex.la.main.modules.home.HomePageRepository;
import com.syverex.la.main.modules.home.homepage.HomepageContract;
import com.syverex.la.main.modules.home.homepage.HomepagePresenterImpl;
import com.syverex.la.main.modules.home.homepage.HomepageThirdPresenterFactory;
import com.syverex.la.main.modules.home.live.HomeContract;
import com.syverex.la.main.modules.home.live.HomeMainPresenter;
import com.syverex.la.main.modules.home.live.HomeModuleSecondPresenterFactory;
import com.syverex.la.main.modules.home.module.CircleMvpModule;
import com.syverex.la.main.modules.home.module.HomePageFragmentModule;
import com.syverex.la.main.modules.home.module.HomePageSubMainModule;
import com.syverex.la.main.modules.home.module.HomePageSubSubjectModule;
import com.syverex.la.main.modules.home.module.HotTopicModule;
import com.syverex.la.main.modules.home.module.LiveFragmentModule;
import com.syverex.la.main.modules.home.module.MainActivityModule;
import com.syverex.la.main.modules.home.module.MostCampusMainModule;
import com.syverex.la.main.modules.home.module.MostCampusModule;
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
import com.valvotro.opencourse.community.view.CircleMvpFragment;
import com.valvotro.opencourse.community.view.HotTopicMvpFragment;
import com.valvotro.opencourse.homepagemodule.fragment.HomePageFragment;
import com.valvotro.opencourse.homepagemodule.fragment.HomePageFragment_MembersInjector;
import com.valvotro.opencourse.homepagemodule.fragment.HomePageSubMainFragment;
import com.valvotro.opencourse.homepagemodule.fragment.HomePageSubSubjectFragment;
import com.valvotro.opencourse.live.LiveFragment;
import com.valvotro.opencourse.live.LiveFragment_MembersInjector;
import com.valvotro.opencourse.ui.fragment.MostCampusFragment;
import com.valvotro.opencourse.ui.fragment.MostCampusMainFragment;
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
 * Application-wide object graph. Its provider fields are shared by every nested subcomponent, so a
 * provider assigned here gives the same instance, or the same factory, to every fragment injected
 * below it.
 */
public final class AppComponentImpl implements AppComponent {
  private Provider<LfApplication> application;

  private Provider<DataStore> dataStoreProvider;

  /**
   * The builder-provider fields from here down are the values of every fragment's child injector
   * map. They are read each time a fragment is injected, not when a subcomponent is built, so all
   * of them must be assigned before the first fragment is injected. A field still null at that
   * point goes into the map as a null value.
   */
  private Provider<PsychoCourseIntroModule.PsychoCourseIntroFragmentSubcomponent.Builder> psychoCourseIntroFragmentSubcomponentBuilderProvider;

  private Provider<PsychoCourseNGCChoiceModule.PsychoCourseNGCChoiceFragmentSubcomponent.Builder> psychoCourseNGCChoiceFragmentSubcomponentBuilderProvider;

  private Provider<QuizViewFragmentModule.QuizViewFragmentSubcomponent.Builder> quizViewFragmentSubcomponentBuilderProvider;

  private Provider<TrainerPlaySubcomponentModule.TrainerPlayFragmentSubcomponent.Builder> trainerPlayFragmentSubcomponentBuilderProvider;

  private Provider<LandscapePlayFragmentModule.LandscapePlayFragmentSubcomponent.Builder> landscapePlayFragmentSubcomponentBuilderProvider;

  private Provider<HomeworkPlayFragmentModule.HomeworkPlayFragmentSubcomponent.Builder> homeworkPlayFragmentSubcomponentBuilderProvider;

  private Provider<PsyTrainingVideoPlayFragmentModule.PsyTrainingVideoPlayFragmentSubcomponent.Builder> psyTrainingVideoPlayFragmentSubcomponentBuilderProvider;

  private Provider<LecturePlayModule.LecturePlayFragmentSubcomponent.Builder> lecturePlayFragmentSubcomponentBuilderProvider;

  /**
   * The same repository provider feeds both the live and the home page presenters.
   */
  private Provider<HomePageRepository> homePageRepositoryProvider;

  private Provider<AdvertisementModule.AdvertisementFragmentDialogSubcomponent.Builder> advertisementFragmentDialogSubcomponentBuilderProvider;

  private Provider<PersonalSettingFragmentModule.PersonalSettingSubcomponent.Builder> personalSettingSubcomponentBuilderProvider;

  private Provider<SignInModule.SignInFragmentSubcomponent.Builder> signInFragmentSubcomponentBuilderProvider;

  private Provider<DaggerPersonalCenter.SubComponent.Builder> personalCenterSubComponentBuilderProvider;

  private Provider<CacheDownGoingModule.CacheDownGoingFragmentSubcomponent.Builder> cacheDownGoingFragmentSubcomponentBuilderProvider;

  private Provider<CacheDownFinishModule.CacheDownFinishFragmentSubcomponent.Builder> cacheDownFinishFragmentSubcomponentBuilderProvider;

  private Provider<PsychologicalAnalyzeTrackListFragmentModule.PsychologicalAnalyzeTrackListFragmentSubcomponent.Builder> psychologicalAnalyzeTrackListFragmentSubcomponentBuilderProvider;

  private Provider<PsychologicalAnalyzeSchoolWorkListFragmentModule.PsychologicalAnalyzeSchoolWorkListFragmentSubcomponent.Builder> psychologicalAnalyzeSchoolWorkListFragmentSubcomponentBuilderProvider;

  private Provider<PsychoAnalyzeTrainingWorkListFragmentModule.PsychoAnalyzeTrainingWorkListFragmentSubcomponent.Builder> psychoAnalyzeTrainingWorkListFragmentSubcomponentBuilderProvider;

  private Provider<ExamLoadingModule.EnglishExamLoadingFragmentSubcomponent.Builder> englishExamLoadingFragmentSubcomponentBuilderProvider;

  private Provider<MyOrderFragmentModule.MyOrderFragmentSubcomponent.Builder> myOrderFragmentSubcomponentBuilderProvider;

  private Provider<DoneOrderFragmentModule.DoneOrderFragmentSubcomponent.Builder> doneOrderFragmentSubcomponentBuilderProvider;

  private Provider<UnDoneOrderFragmentModule.UnDoneOrderFragmentSubcomponent.Builder> unDoneOrderFragmentSubcomponentBuilderProvider;

  private Provider<OrderDetailFragmentModule.OrderDetailFragmentSubcomponent.Builder> orderDetailFragmentSubcomponentBuilderProvider;

  private Provider<LeftTreasureListFragmentModule.LeftTreasureListFragmentSubcomponent.Builder> leftTreasureListFragmentSubcomponentBuilderProvider;

  private Provider<WebUrlGetterFragmentModule.WebUrlGetterFragmentSubcomponent.Builder> webUrlGetterFragmentSubcomponentBuilderProvider;

  private Provider<TraWebViewModule.TraWebViewFragmentSubcomponent.Builder> traWebViewFragmentSubcomponentBuilderProvider;

  private Provider<PostilViewShowFragmentBindingModule.PostilViewShowFragmentSubcomponent.Builder> postilViewShowFragmentSubcomponentBuilderProvider;

  private Provider<MyTreasureSubcomponentModule.MyTreasureFragmentSubcomponent.Builder> myTreasureFragmentSubcomponentBuilderProvider;

  private Provider<PsychoCourseCatalogueModule.PsychoCourseCatalogueFragmentSubcomponent.Builder> psychoCourseCatalogueFragmentSubcomponentBuilderProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppConfig> appConfigProvider;

  private Provider<CookieStore> cookieStoreProvider;

  private Provider<RequestLogger> requestLoggerProvider;

  private Provider<HttpRequester> httpRequesterProvider;

  /**
   * Typed by its library class name as it stands.
   */
  private Provider<com.google.gson.Gson> gsonProvider;

  /**
   * Inner (non-static) class, so its nested subcomponents can reach both this component's fields
   * and the outer component's fields. That is why the child injector maps mix
   * AppComponentImpl.this and MainActivitySubcomponentImpl.this entries.
   */
  private final class MainActivitySubcomponentImpl implements MainActivityModule.MainActivitySubcomponent {
    private Provider<HomePageSubMainModule.HomePageSubMainFragmentSubcomponent.Builder> homePageSubMainFragmentSubcomponentBuilderProvider;

    private Provider<HomePageSubSubjectModule.HomePageSubSubjectFragmentSubcomponent.Builder> homePageSubSubjectFragmentSubcomponentBuilderProvider;

    private Provider<HomePageFragmentModule.HomePageFragmentSubcomponent.Builder> homePageFragmentSubcomponentBuilderProvider;

    private Provider<LiveFragmentModule.LiveFragmentSubcomponent.Builder> liveFragmentSubcomponentBuilderProvider;

    private Provider<MostCampusMainModule.MostCampusMainFragmentSubcomponent.Builder> mostCampusMainFragmentSubcomponentBuilderProvider;

    private Provider<HotTopicModule.HotTopicMvpFragmentSubcomponent.Builder> hotTopicMvpFragmentSubcomponentBuilderProvider;

    private Provider<CircleMvpModule.CircleMvpFragmentSubcomponent.Builder> circleMvpFragmentSubcomponentBuilderProvider;

    private Provider<MostCampusModule.MostCampusFragmentSubcomponent.Builder> mostCampusFragmentSubcomponentBuilderProvider;

    private Provider<FMHomeModule.FMHomeFragmentSubcomponent.Builder> fMHomeFragmentSubcomponentBuilderProvider;

    /**
     * Declared for this subcomponent, but none of the fragment subcomponents in this class read
     * it.
     */
    private Provider<HomeDataSource> homeDataSourceProvider;

    /**
     * Keeps no reference to the builder or to the seeded fragment. The builder only has to prove a
     * fragment was seeded, and injection works on whatever instance is passed to inject.
     */
    private final class MostCampusMainFragmentSubcomponentImpl implements MostCampusMainModule.MostCampusMainFragmentSubcomponent {
      private MostCampusMainFragmentSubcomponentImpl(MostCampusMainFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(MostCampusMainFragment arg0) {
        injectMostCampusMainFragment(arg0);
      }

      // The child fragment injector covers the application's and the main activity's fragment subcomponents.
      private MostCampusMainFragment injectMostCampusMainFragment(MostCampusMainFragment instance) {
        // The map is sized for 37 entries, 28 from the application component plus 9 from the main
        // activity subcomponent. If a fragment binding is added to or removed from one of these
        // maps, change the count and the other two copies in this file as well, or fragments will
        // be routed differently depending on their parent. A fresh map is built on every inject
        // call, but its values are the shared provider fields, so every copy points to the same
        // builders. The raw Map cast turns off generic checks, so pairing a fragment class with
        // another fragment's builder provider still compiles and only fails when that fragment is
        // injected.
        BaseFragment_MembersInjector.injectChildFragmentInjector(instance,
            DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector((Map) MapBuilder.newMapBuilder(37)
            .put(AdvertisementFragmentDialog.class, AppComponentImpl.this.advertisementFragmentDialogSubcomponentBuilderProvider)
            .put(PersonalSetting.class, AppComponentImpl.this.personalSettingSubcomponentBuilderProvider)
            .put(SignInFragment.class, AppComponentImpl.this.signInFragmentSubcomponentBuilderProvider)
            .put(PersonalCenterFragment.class, AppComponentImpl.this.personalCenterSubComponentBuilderProvider)
            .put(CacheDownGoingFragment.class, AppComponentImpl.this.cacheDownGoingFragmentSubcomponentBuilderProvider)
            .put(CacheDownFinishFragment.class, AppComponentImpl.this.cacheDownFinishFragmentSubcomponentBuilderProvider)
            .put(PsychologicalAnalyzeTrackListFragment.class, AppComponentImpl.this.psychologicalAnalyzeTrackListFragmentSubcomponentBuilderProvider)
            .put(PsychologicalAnalyzeSchoolWorkListFragment.class, AppComponentImpl.this.psychologicalAnalyzeSchoolWorkListFragmentSubcomponentBuilderProvider)
            .put(PsychoAnalyzeTrainingWorkListFragment.class, AppComponentImpl.this.psychoAnalyzeTrainingWorkListFragmentSubcomponentBuilderProvider)
            .put(EnglishExamLoadingFragment.class, AppComponentImpl.this.englishExamLoadingFragmentSubcomponentBuilderProvider)
            .put(MyOrderFragment.class, AppComponentImpl.this.myOrderFragmentSubcomponentBuilderProvider)
            .put(DoneOrderFragment.class, AppComponentImpl.this.doneOrderFragmentSubcomponentBuilderProvider)
            .put(UnDoneOrderFragment.class, AppComponentImpl.this.unDoneOrderFragmentSubcomponentBuilderProvider)
            .put(OrderDetailFragment.class, AppComponentImpl.this.orderDetailFragmentSubcomponentBuilderProvider)
            .put(LeftTreasureListFragment.class, AppComponentImpl.this.leftTreasureListFragmentSubcomponentBuilderProvider)
            .put(WebUrlGetterFragment.class, AppComponentImpl.this.webUrlGetterFragmentSubcomponentBuilderProvider)
            .put(TraWebViewFragment.class, AppComponentImpl.this.traWebViewFragmentSubcomponentBuilderProvider)
            .put(PostilViewShowFragment.class, AppComponentImpl.this.postilViewShowFragmentSubcomponentBuilderProvider)
            .put(MyTreasureFragment.class, AppComponentImpl.this.myTreasureFragmentSubcomponentBuilderProvider)
            .put(PsychoCourseCatalogueFragment.class, AppComponentImpl.this.psychoCourseCatalogueFragmentSubcomponentBuilderProvider)
            .put(PsychoCourseIntroFragment.class, AppComponentImpl.this.psychoCourseIntroFragmentSubcomponentBuilderProvider)
            .put(PsychoCourseNGCChoiceFragment.class, AppComponentImpl.this.psychoCourseNGCChoiceFragmentSubcomponentBuilderProvider)
            .put(QuizViewFragment.class, AppComponentImpl.this.quizViewFragmentSubcomponentBuilderProvider)
            .put(TrainerPlayFragment.class, AppComponentImpl.this.trainerPlayFragmentSubcomponentBuilderProvider)
            .put(LandscapePlayFragment.class, AppComponentImpl.this.landscapePlayFragmentSubcomponentBuilderProvider)
            .put(HomeworkPlayFragment.class, AppComponentImpl.this.homeworkPlayFragmentSubcomponentBuilderProvider)
            .put(PsyTrainingVideoPlayFragment.class, AppComponentImpl.this.psyTrainingVideoPlayFragmentSubcomponentBuilderProvider)
            .put(LecturePlayFragment.class, AppComponentImpl.this.lecturePlayFragmentSubcomponentBuilderProvider)
            .put(HomePageSubMainFragment.class, MainActivitySubcomponentImpl.this.homePageSubMainFragmentSubcomponentBuilderProvider)
            .put(HomePageSubSubjectFragment.class, MainActivitySubcomponentImpl.this.homePageSubSubjectFragmentSubcomponentBuilderProvider)
            .put(HomePageFragment.class, MainActivitySubcomponentImpl.this.homePageFragmentSubcomponentBuilderProvider)
            .put(LiveFragment.class, MainActivitySubcomponentImpl.this.liveFragmentSubcomponentBuilderProvider)
            .put(MostCampusMainFragment.class, MainActivitySubcomponentImpl.this.mostCampusMainFragmentSubcomponentBuilderProvider)
            .put(HotTopicMvpFragment.class, MainActivitySubcomponentImpl.this.hotTopicMvpFragmentSubcomponentBuilderProvider)
            .put(CircleMvpFragment.class, MainActivitySubcomponentImpl.this.circleMvpFragmentSubcomponentBuilderProvider)
            .put(MostCampusFragment.class, MainActivitySubcomponentImpl.this.mostCampusFragmentSubcomponentBuilderProvider)
            .put(FMHomeFragment.class, MainActivitySubcomponentImpl.this.fMHomeFragmentSubcomponentBuilderProvider).build()));
        return instance;
      }
    }

    /**
     * seedInstance must be called before build. A missing fragment is reported with
     * IllegalStateException, and a null fragment is rejected by seedInstance itself. Calling
     * seedInstance twice keeps the last fragment.
     */
    private final class MostCampusMainFragmentSubcomponentBuilder extends MostCampusMainModule.MostCampusMainFragmentSubcomponent.Builder {
      private MostCampusMainFragment fragment;

      @Override
      public MostCampusMainModule.MostCampusMainFragmentSubcomponent build() {
        // Fails at build time, not later inside inject, so a caller that forgot to seed finds out
        // at once.
        if (fragment == null) {
          throw new IllegalStateException(MostCampusMainFragment.class.getCanonicalName() + " must be set");
        }
        return new MostCampusMainFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(MostCampusMainFragment arg0) {
        // Rejects null here, so build's null check only catches a seedInstance that was never
        // called.
        this.fragment = Preconditions.checkNotNull(arg0);
      }
    }

    /**
     * One instance per seeded LiveFragment. The view and presenter are cached per subcomponent, so
     * every inject through the same subcomponent gets the same presenter, and a new subcomponent
     * gets a new presenter.
     */
    private final class LiveFragmentSubcomponentImpl implements LiveFragmentModule.LiveFragmentSubcomponent {
      private Provider<LiveFragment> seedInstanceProvider;

      private Provider<HomeContract.HomeView> homeViewProvider;

      private Provider<HomeMainPresenter> homeMainPresenterProvider;

      private Provider<HomeContract.HomePresenter> homePresenterProvider;

      private LiveFragmentSubcomponentImpl(LiveFragmentSubcomponentBuilder builder) {
        // All providers are wired in the constructor. The builder is not read afterwards, so later
        // seedInstance calls on it do not affect this subcomponent.
        initialize(builder);
      }

      @SuppressWarnings("unchecked")
      private void initialize(final LiveFragmentSubcomponentBuilder builder) {
        // build has already made sure builder.fragment is non-null, which InstanceFactory
        // requires.
        this.seedInstanceProvider = InstanceFactory.create(builder.fragment);
        // Each step wraps the provider set on the line before it, so this order must be kept.
        // Moving a line up would wrap a field that is still null. The raw cast lets the fragment's
        // provider serve as the view provider, and nothing checks at compile time that the seeded
        // fragment is a HomeContract.HomeView.
        this.homeViewProvider = DoubleCheck.provider((Provider) seedInstanceProvider);
        // The outer repository provider is read now, at subcomponent construction, so it must be
        // assigned before any LiveFragment subcomponent is built.
        this.homeMainPresenterProvider = HomeModuleSecondPresenterFactory.create(homeViewProvider, AppComponentImpl.this.homePageRepositoryProvider);
        // Caching makes the presenter a single instance per subcomponent. Without it, each get
        // would build a new presenter around the same view.
        this.homePresenterProvider = DoubleCheck.provider((Provider) homeMainPresenterProvider);
      }

      @Override
      public void inject(LiveFragment arg0) {
        injectLiveFragment(arg0);
      }

      private LiveFragment injectLiveFragment(LiveFragment instance) {
        BaseFragment_MembersInjector.injectChildFragmentInjector(instance,
            DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector((Map) MapBuilder.newMapBuilder(37)
            .put(AdvertisementFragmentDialog.class, AppComponentImpl.this.advertisementFragmentDialogSubcomponentBuilderProvider)
            .put(PersonalSetting.class, AppComponentImpl.this.personalSettingSubcomponentBuilderProvider)
            .put(SignInFragment.class, AppComponentImpl.this.signInFragmentSubcomponentBuilderProvider)
            .put(PersonalCenterFragment.class, AppComponentImpl.this.personalCenterSubComponentBuilderProvider)
            .put(CacheDownGoingFragment.class, AppComponentImpl.this.cacheDownGoingFragmentSubcomponentBuilderProvider)
            .put(CacheDownFinishFragment.class, AppComponentImpl.this.cacheDownFinishFragmentSubcomponentBuilderProvider)
            .put(PsychologicalAnalyzeTrackListFragment.class, AppComponentImpl.this.psychologicalAnalyzeTrackListFragmentSubcomponentBuilderProvider)
            .put(PsychologicalAnalyzeSchoolWorkListFragment.class, AppComponentImpl.this.psychologicalAnalyzeSchoolWorkListFragmentSubcomponentBuilderProvider)
            .put(PsychoAnalyzeTrainingWorkListFragment.class, AppComponentImpl.this.psychoAnalyzeTrainingWorkListFragmentSubcomponentBuilderProvider)
            .put(EnglishExamLoadingFragment.class, AppComponentImpl.this.englishExamLoadingFragmentSubcomponentBuilderProvider)
            .put(MyOrderFragment.class, AppComponentImpl.this.myOrderFragmentSubcomponentBuilderProvider)
            .put(DoneOrderFragment.class, AppComponentImpl.this.doneOrderFragmentSubcomponentBuilderProvider)
            .put(UnDoneOrderFragment.class, AppComponentImpl.this.unDoneOrderFragmentSubcomponentBuilderProvider)
            .put(OrderDetailFragment.class, AppComponentImpl.this.orderDetailFragmentSubcomponentBuilderProvider)
            .put(LeftTreasureListFragment.class, AppComponentImpl.this.leftTreasureListFragmentSubcomponentBuilderProvider)
            .put(WebUrlGetterFragment.class, AppComponentImpl.this.webUrlGetterFragmentSubcomponentBuilderProvider)
            .put(TraWebViewFragment.class, AppComponentImpl.this.traWebViewFragmentSubcomponentBuilderProvider)
            .put(PostilViewShowFragment.class, AppComponentImpl.this.postilViewShowFragmentSubcomponentBuilderProvider)
            .put(MyTreasureFragment.class, AppComponentImpl.this.myTreasureFragmentSubcomponentBuilderProvider)
            .put(PsychoCourseCatalogueFragment.class, AppComponentImpl.this.psychoCourseCatalogueFragmentSubcomponentBuilderProvider)
            .put(PsychoCourseIntroFragment.class, AppComponentImpl.this.psychoCourseIntroFragmentSubcomponentBuilderProvider)
            .put(PsychoCourseNGCChoiceFragment.class, AppComponentImpl.this.psychoCourseNGCChoiceFragmentSubcomponentBuilderProvider)
            .put(QuizViewFragment.class, AppComponentImpl.this.quizViewFragmentSubcomponentBuilderProvider)
            .put(TrainerPlayFragment.class, AppComponentImpl.this.trainerPlayFragmentSubcomponentBuilderProvider)
            .put(LandscapePlayFragment.class, AppComponentImpl.this.landscapePlayFragmentSubcomponentBuilderProvider)
            .put(HomeworkPlayFragment.class, AppComponentImpl.this.homeworkPlayFragmentSubcomponentBuilderProvider)
            .put(PsyTrainingVideoPlayFragment.class, AppComponentImpl.this.psyTrainingVideoPlayFragmentSubcomponentBuilderProvider)
            .put(LecturePlayFragment.class, AppComponentImpl.this.lecturePlayFragmentSubcomponentBuilderProvider)
            .put(HomePageSubMainFragment.class, MainActivitySubcomponentImpl.this.homePageSubMainFragmentSubcomponentBuilderProvider)
            .put(HomePageSubSubjectFragment.class, MainActivitySubcomponentImpl.this.homePageSubSubjectFragmentSubcomponentBuilderProvider)
            .put(HomePageFragment.class, MainActivitySubcomponentImpl.this.homePageFragmentSubcomponentBuilderProvider)
            .put(LiveFragment.class, MainActivitySubcomponentImpl.this.liveFragmentSubcomponentBuilderProvider)
            .put(MostCampusMainFragment.class, MainActivitySubcomponentImpl.this.mostCampusMainFragmentSubcomponentBuilderProvider)
            .put(HotTopicMvpFragment.class, MainActivitySubcomponentImpl.this.hotTopicMvpFragmentSubcomponentBuilderProvider)
            .put(CircleMvpFragment.class, MainActivitySubcomponentImpl.this.circleMvpFragmentSubcomponentBuilderProvider)
            .put(MostCampusFragment.class, MainActivitySubcomponentImpl.this.mostCampusFragmentSubcomponentBuilderProvider)
            .put(FMHomeFragment.class, MainActivitySubcomponentImpl.this.fMHomeFragmentSubcomponentBuilderProvider).build()));
        // get on the cached provider builds the presenter on first use only. A second inject
        // through this subcomponent hands the fragment the same presenter.
        LiveFragment_MembersInjector.injectPresenter(instance, homePresenterProvider.get());
        return instance;
      }
    }

    /**
     * Same contract as the other fragment builders: seed exactly one non-null LiveFragment, then
     * build. build throws IllegalStateException if nothing was seeded.
     */
    private final class LiveFragmentSubcomponentBuilder extends LiveFragmentModule.LiveFragmentSubcomponent.Builder {
      private LiveFragment fragment;

      @Override
      public LiveFragmentModule.LiveFragmentSubcomponent build() {
        if (fragment == null) {
          // The message names the fragment class by its canonical name, so the failing builder can
          // be found from the log.
          throw new IllegalStateException(LiveFragment.class.getCanonicalName() + " must be set");
        }
        return new LiveFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(LiveFragment arg0) {
        this.fragment = Preconditions.checkNotNull(arg0);
      }
    }

    /**
     * One instance per seeded HomePageFragment. It mirrors the live subcomponent but uses a
     * different presenter factory and presenter type over the same outer repository provider.
     */
    private final class HomePageFragmentSubcomponentImpl implements HomePageFragmentModule.HomePageFragmentSubcomponent {
      private Provider<HomePageFragment> seedInstanceProvider;

      private Provider<HomepageContract.HomepageView> homepageViewProvider;

      private Provider<HomepagePresenterImpl> homepagePresenterImplProvider;

      private Provider<HomepageContract.HomepagePresenter> homepagePresenterProvider;

      /**
       * Wires every provider up front. The builder is not kept after this point.
       */
      private HomePageFragmentSubcomponentImpl(HomePageFragmentSubcomponentBuilder builder) {
        initialize(builder);
      }

      @SuppressWarnings("unchecked")
      private void initialize(final HomePageFragmentSubcomponentBuilder builder) {
        // Non-null by the time it gets here, because build rejects an unseeded builder.
        this.seedInstanceProvider = InstanceFactory.create(builder.fragment);
        // Order matters: the view provider wraps the seed provider, the presenter factory takes
        // the view provider, and the cached presenter wraps that factory. The raw cast means the
        // fragment's fitness as a HomepageContract.HomepageView is not checked at compile time.
        this.homepageViewProvider = DoubleCheck.provider((Provider) seedInstanceProvider);
        // The outer repository provider is read here. It must already be assigned when this
        // subcomponent is built, or the factory keeps a null provider.
        this.homepagePresenterImplProvider = HomepageThirdPresenterFactory.create(homepageViewProvider, AppComponentImpl.this.homePageRepositoryProvider);
        // Caches the presenter for the life of this subcomponent, so repeated injects and repeated
        // get calls share one presenter.
        this.homepagePresenterProvider = DoubleCheck.provider((Provider) homepagePresenterImplProvider);
      }

      @Override
      public void inject(HomePageFragment arg0) {
        injectHomePageFragment(arg0);
      }

      private HomePageFragment injectHomePageFragment(HomePageFragment instance) {
        BaseFragment_MembersInjector.injectChildFragmentInjector(instance,
            DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector((Map) MapBuilder.newMapBuilder(37)
            .put(AdvertisementFragmentDialog.class, AppComponentImpl.this.advertisementFragmentDialogSubcomponentBuilderProvider)
            .put(PersonalSetting.class, AppComponentImpl.this.personalSettingSubcomponentBuilderProvider)
            .put(SignInFragment.class, AppComponentImpl.this.signInFragmentSubcomponentBuilderProvider)
            .put(PersonalCenterFragment.class, AppComponentImpl.this.personalCenterSubComponentBuilderProvider)
            .put(CacheDownGoingFragment.class, AppComponentImpl.this.cacheDownGoingFragmentSubcomponentBuilderProvider)
            .put(CacheDownFinishFragment.class, AppComponentImpl.this.cacheDownFinishFragmentSubcomponentBuilderProvider)
            .put(PsychologicalAnalyzeTrackListFragment.class, AppComponentImpl.this.psychologicalAnalyzeTrackListFragmentSubcomponentBuilderProvider)
            .put(PsychologicalAnalyzeSchoolWorkListFragment.class, AppComponentImpl.this.psychologicalAnalyzeSchoolWorkListFragmentSubcomponentBuilderProvider)
            .put(PsychoAnalyzeTrainingWorkListFragment.class, AppComponentImpl.this.psychoAnalyzeTrainingWorkListFragmentSubcomponentBuilderProvider)
            .put(EnglishExamLoadingFragment.class, AppComponentImpl.this.englishExamLoadingFragmentSubcomponentBuilderProvider)
            .put(MyOrderFragment.class, AppComponentImpl.this.myOrderFragmentSubcomponentBuilderProvider)
            .put(DoneOrderFragment.class, AppComponentImpl.this.doneOrderFragmentSubcomponentBuilderProvider)
            .put(UnDoneOrderFragment.class, AppComponentImpl.this.unDoneOrderFragmentSubcomponentBuilderProvider)
            .put(OrderDetailFragment.class, AppComponentImpl.this.orderDetailFragmentSubcomponentBuilderProvider)
            .put(LeftTreasureListFragment.class, AppComponentImpl.this.leftTreasureListFragmentSubcomponentBuilderProvider)
            .put(WebUrlGetterFragment.class, AppComponentImpl.this.webUrlGetterFragmentSubcomponentBuilderProvider)
            .put(TraWebViewFragment.class, AppComponentImpl.this.traWebViewFragmentSubcomponentBuilderProvider)
            .put(PostilViewShowFragment.class, AppComponentImpl.this.postilViewShowFragmentSubcomponentBuilderProvider)
            .put(MyTreasureFragment.class, AppComponentImpl.this.myTreasureFragmentSubcomponentBuilderProvider)
            .put(PsychoCourseCatalogueFragment.class, AppComponentImpl.this.psychoCourseCatalogueFragmentSubcomponentBuilderProvider)
            .put(PsychoCourseIntroFragment.class, AppComponentImpl.this.psychoCourseIntroFragmentSubcomponentBuilderProvider)
            .put(PsychoCourseNGCChoiceFragment.class, AppComponentImpl.this.psychoCourseNGCChoiceFragmentSubcomponentBuilderProvider)
            .put(QuizViewFragment.class, AppComponentImpl.this.quizViewFragmentSubcomponentBuilderProvider)
            .put(TrainerPlayFragment.class, AppComponentImpl.this.trainerPlayFragmentSubcomponentBuilderProvider)
            .put(LandscapePlayFragment.class, AppComponentImpl.this.landscapePlayFragmentSubcomponentBuilderProvider)
            .put(HomeworkPlayFragment.class, AppComponentImpl.this.homeworkPlayFragmentSubcomponentBuilderProvider)
            .put(PsyTrainingVideoPlayFragment.class, AppComponentImpl.this.psyTrainingVideoPlayFragmentSubcomponentBuilderProvider)
            .put(LecturePlayFragment.class, AppComponentImpl.this.lecturePlayFragmentSubcomponentBuilderProvider)
            .put(HomePageSubMainFragment.class, MainActivitySubcomponentImpl.this.homePageSubMainFragmentSubcomponentBuilderProvider)
            .put(HomePageSubSubjectFragment.class, MainActivitySubcomponentImpl.this.homePageSubSubjectFragmentSubcomponentBuilderProvider)
            .put(HomePageFragment.class, MainActivitySubcomponentImpl.this.homePageFragmentSubcomponentBuilderProvider)
            .put(LiveFragment.class, MainActivitySubcomponentImpl.this.liveFragmentSubcomponentBuilderProvider)
            .put(MostCampusMainFragment.class, MainActivitySubcomponentImpl.this.mostCampusMainFragmentSubcomponentBuilderProvider)
            .put(HotTopicMvpFragment.class, MainActivitySubcomponentImpl.this.hotTopicMvpFragmentSubcomponentBuilderProvider)
            .put(CircleMvpFragment.class, MainActivitySubcomponentImpl.this.circleMvpFragmentSubcomponentBuilderProvider)
            .put(MostCampusFragment.class, MainActivitySubcomponentImpl.this.mostCampusFragmentSubcomponentBuilderProvider)
            .put(FMHomeFragment.class, MainActivitySubcomponentImpl.this.fMHomeFragmentSubcomponentBuilderProvider).build()));
        // The first call builds the presenter and later calls reuse it. Passing it in here means
        // the fragment receives the presenter built around the seeded fragment, even if inject is
        // called with a different HomePageFragment instance.
        HomePageFragment_MembersInjector.injectHomePagePresenter(instance, homepagePresenterProvider.get());
        return instance;
      }
    }

    /**
     * Needs one non-null HomePageFragment seeded before build. Otherwise build throws
     * IllegalStateException.
     */
    private final class HomePageFragmentSubcomponentBuilder extends HomePageFragmentModule.HomePageFragmentSubcomponent.Builder {
      private HomePageFragment fragment;

      @Override
      public HomePageFragmentModule.HomePageFragmentSubcomponent build() {
        // Checked here rather than in initialize, so the error names the fragment type instead of
        // failing inside a provider.
        if (fragment == null) {
          throw new IllegalStateException(HomePageFragment.class.getCanonicalName() + " must be set");
        }
        return new HomePageFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(HomePageFragment arg0) {
        // A null argument fails here at once, before any provider is wired.
        this.fragment = Preconditions.checkNotNull(arg0);
      }
    }
  }
}
