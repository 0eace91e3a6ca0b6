package com.syverex.la;
import com.syverex.la.allaboutplay.homeworkplay.HomeworkPlayFragment;
import com.syverex.la.allaboutplay.landscapeplay.LandscapePlayFragment;
import com.syverex.la.allaboutplay.psytrainingdetail.PsyTrainingVideoPlayFragment;
import com.syverex.la.allaboutplay.trainer.QuizViewFragment;
import com.syverex.la.allaboutplay.trainer.TraWebViewFragment;
import com.syverex.la.allaboutplay.trainer.TrainerPlayFragment;
import com.syverex.la.english.EnglishExamLoadingFragment;
import com.syverex.la.fm.modules.home.FMHomeFragment;
import com.syverex.la.fm.modules.home.FMHomeModule;
import com.syverex.la.h5.WebUrlGetterFragment;
import com.syverex.la.kernal.lf.base.LfApplication;
import com.syverex.la.lecture.modules.player.LecturePlayFragment;
import com.syverex.la.main.modules.home.circle.CirclePresenter;
import com.syverex.la.main.modules.home.circle.HomeContract;
import com.syverex.la.main.modules.home.circle.HotTopicContract;
import com.syverex.la.main.modules.home.circle.HotTopicPresenterImpl;
import com.syverex.la.main.modules.home.circle.TalkListContract;
import com.syverex.la.main.modules.home.circle.TalkPresenter;
import com.syverex.la.main.modules.home.module.CircleMvpModule;
import com.syverex.la.main.modules.home.module.HomePageFragmentModule;
import com.syverex.la.main.modules.home.module.HomePageSubMainModule;
import com.syverex.la.main.modules.home.module.HomePageSubSubjectModule;
import com.syverex.la.main.modules.home.module.HotTopicModule;
import com.syverex.la.main.modules.home.module.LiveFragmentModule;
import com.syverex.la.main.modules.home.module.MainActivityModule;
import com.syverex.la.main.modules.home.module.MostCampusMainModule;
import com.syverex.la.main.modules.home.module.MostCampusModule;
import com.syverex.la.main.modules.splash.AdvertisementFragmentDialog;
import com.syverex.la.modules.download.view.CacheDownFinishFragment;
import com.syverex.la.modules.download.view.CacheDownGoingFragment;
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
import com.valvotro.opencourse.community.view.CircleMvpFragment;
import com.valvotro.opencourse.community.view.CircleMvpFragment_MembersInjector;
import com.valvotro.opencourse.community.view.HotTopicMvpFragment;
import com.valvotro.opencourse.community.view.HotTopicMvpFragment_MembersInjector;
import com.valvotro.opencourse.homepagemodule.fragment.HomePageFragment;
import com.valvotro.opencourse.homepagemodule.fragment.HomePageSubMainFragment;
import com.valvotro.opencourse.homepagemodule.fragment.HomePageSubSubjectFragment;
import com.valvotro.opencourse.live.LiveFragment;
import com.valvotro.opencourse.ui.fragment.MostCampusFragment;
import com.valvotro.opencourse.ui.fragment.MostCampusFragment_MembersInjector;
import com.valvotro.opencourse.ui.fragment.MostCampusMainFragment;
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

import org.apache.http.client.CookieStore;

/**
 * Root dependency graph of the application. It holds the shared providers and the builder
 * providers for each injectable fragment. Inner subcomponents reach these through
 * AppComponentImpl.this, so a field here is read at injection time, not copied when a subcomponent
 * is created.
 */
public final class AppComponentImpl implements AppComponent {
  private javax.inject.Provider<LfApplication> applicationProvider;

  private javax.inject.Provider<com.google.gson.Gson> gson;

  private javax.inject.Provider<com.syverex.la.framework.http.RequestLogger> httpClientProvider;

  private javax.inject.Provider<CookieStore> cookieStoreProvider;

  private javax.inject.Provider<com.syverex.la.kernal.http.HttpRequester> httpClientProvider2;

  private javax.inject.Provider<com.syverex.la.kernal.task.pool.NetworkModule> networkProvider;

  private javax.inject.Provider<com.syverex.la.kernal.image.ImageLoader> imageCache;

  private javax.inject.Provider<com.syverex.la.kernal.json.glide.GlideImageLoader> kernalDataProvider;

  /**
   * Repository provider shared by the campus, circle and hot-topic presenters below. All three
   * feed it into their section factories.
   */
  private javax.inject.Provider<com.syverex.la.main.modules.home.HomePageRepository> homeComponent;

  /**
   * Builder providers from here through lecturePlayBuilder are the 28 application-level entries of
   * every fragment dispatch map in this class.
   */
  private javax.inject.Provider<com.syverex.la.main.modules.splash.di.AdvertisementModule.AdvertisementSubcomponent.Builder> advertisementBuilder;

  private javax.inject.Provider<com.syverex.la.main.modules.setting.di.PersonalSettingModule.PersonalSettingSubcomponent.Builder> personalSettingBuilder;

  private javax.inject.Provider<com.syverex.la.main.modules.signin.SignInModule.SignInSubcomponent.Builder> signInBuilder;

  private javax.inject.Provider<DaggerPersonalCenter.SubComponent.Builder> personalCenterBuilder;

  private javax.inject.Provider<com.syverex.la.modules.download.di.CacheDownGoingModule.CacheDownGoingSubcomponent.Builder> cacheDownGoingBuilder;

  private javax.inject.Provider<com.syverex.la.modules.download.di.CacheDownFinishModule.CacheDownFinishSubcomponent.Builder> cacheDownFinishBuilder;

  private javax.inject.Provider<com.syverex.la.psychologicalanalyze.modules.personal.di.PsychoTrackListModule.PsychoTrackListSubcomponent.Builder> psychoTrackListBuilder;

  private javax.inject.Provider<com.syverex.la.psychologicalanalyze.modules.personal.di.PsychoSchoolWorkListModule.PsychoSchoolWorkListSubcomponent.Builder> psychoSchoolWorkListBuilder;

  private javax.inject.Provider<com.syverex.la.psychologicalanalyze.modules.personal.di.PsychoTrainingWorkListModule.PsychoTrainingWorkListSubcomponent.Builder> psychoTrainingWorkListBuilder;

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

  private javax.inject.Provider<com.syverex.la.psychologicalanalyze.modules.course.detail.intro.PsychoCourseIntroModule.PsychoCourseIntroSubcomponent.Builder> psychoCourseIntroBuilder;

  private javax.inject.Provider<com.syverex.la.psychologicalanalyze.modules.course.detail.ngcchoice.PsychoCourseNgcChoiceModule.PsychoCourseNgcChoiceSubcomponent.Builder> psychoCourseNgcChoiceBuilder;

  private javax.inject.Provider<com.syverex.la.allaboutplay.QuizViewModule.QuizViewSubcomponent.Builder> quizViewBuilder;

  private javax.inject.Provider<com.syverex.la.allaboutplay.TrainerPlayModule.TrainerPlaySubcomponent.Builder> trainerPlayBuilder;

  private javax.inject.Provider<com.syverex.la.allaboutplay.LandscapePlayModule.LandscapePlaySubcomponent.Builder> landscapePlayBuilder;

  private javax.inject.Provider<com.syverex.la.allaboutplay.HomeworkPlayModule.HomeworkPlaySubcomponent.Builder> homeworkPlayBuilder;

  private javax.inject.Provider<com.syverex.la.allaboutplay.PsyTrainingVideoPlayModule.PsyTrainingVideoPlaySubcomponent.Builder> psyTrainingVideoPlayBuilder;

  private javax.inject.Provider<com.syverex.la.lecture.modules.player.di.LecturePlayModule.LecturePlaySubcomponent.Builder> lecturePlayBuilder;

  /**
   * Subcomponent scoped to the main activity. It adds 9 home-screen fragment builders on top of
   * the application-level ones, and its inner fragment subcomponents can see both sets.
   */
  private final class MainActivitySubcomponentImpl implements MainActivityModule.MainActivitySubcomponent {
    /**
     * These 9 builder providers are the activity-level entries of the dispatch maps. Fragments
     * listed only here can be injected only through a map built inside this subcomponent.
     */
    private javax.inject.Provider<HomePageSubMainModule.HomePageSubMainSubcomponent.HomePageSubMainSubcomponentBuilder> homePageSubMainBuilder;

    private javax.inject.Provider<HomePageSubSubjectModule.HomePageSubSubjectSubcomponent.HomePageSubSubjectSubcomponentBuilder> homePageSubSubjectBuilder;

    private javax.inject.Provider<HomePageFragmentModule.HomePageFragmentSubcomponent.HomePageFragmentSubcomponentBuilder> homePageBuilder;

    private javax.inject.Provider<LiveFragmentModule.LiveFragmentSubcomponent.LiveFragmentSubcomponentBuilder> liveBuilder;

    private javax.inject.Provider<MostCampusMainModule.MostCampusMainSubcomponent.MostCampusMainSubcomponentBuilder> mostCampusMainBuilder;

    private javax.inject.Provider<HotTopicModule.HotTopicSubcomponent.HotTopicSubcomponentBuilder> hotTopicBuilder;

    private javax.inject.Provider<CircleMvpModule.CircleMvpSubcomponent.CircleMvpSubcomponentBuilder> circleBuilder;

    private javax.inject.Provider<MostCampusModule.MostCampusSubcomponent.MostCampusSubcomponentBuilder> mostCampusBuilder;

    private javax.inject.Provider<FMHomeModule.FMHomeSubcomponent.Builder> fmHomeBuilder;

    /**
     * Per-fragment graph for MostCampusFragment. It binds the fragment as TalkListView and
     * supplies one TalkPresenter per subcomponent instance.
     */
    private final class MostCampusSubcomponentImpl implements MostCampusModule.MostCampusSubcomponent {
      private javax.inject.Provider<MostCampusFragment> fragmentProvider;

      private javax.inject.Provider<TalkListContract.TalkListView> viewProvider;

      private javax.inject.Provider<TalkPresenter> presenter;

      private javax.inject.Provider<TalkListContract.TalkListPresenter> presenterProvider;

      /**
       * Casts without checking, so passing any other type throws ClassCastException before
       * injection starts.
       */
      @Override
      public void inject(Object arg0) {
        injectFragment((MostCampusFragment) arg0);
      }

      /**
       * The builder has already rejected a missing fragment, so initialize can assume
       * builder.fragment is non-null.
       */
      private MostCampusSubcomponentImpl(MostCampusSubcomponentBuilder builder) {

        initialize(builder);

      }

      @SuppressWarnings("unchecked")
      private void initialize(final MostCampusSubcomponentBuilder builder) {
        // Wraps the seeded fragment as a provider that always returns that same instance.
        this.fragmentProvider = InstanceFactory.<MostCampusFragment>create(builder.fragment);
        // The raw cast drops the generic check, so the fragment is exposed as the contract view
        // only because MostCampusFragment is declared to implement TalkListView. If that interface
        // is removed, the error surfaces at runtime where the view is used, not here.
        this.viewProvider = DoubleCheck.provider((javax.inject.Provider) fragmentProvider);
        // The presenter is built from this subcomponent's view and the application-wide
        // HomePageRepository provider. Its lifetime is bounded by this subcomponent, while the
        // repository provider is shared.
        this.presenter = com.syverex.la.main.modules.home.circle.LiveSectionFactory.create(viewProvider, AppComponentImpl.this.homeComponent);
        // DoubleCheck caches the first presenter, so every get() on this subcomponent returns the
        // same presenter for the same fragment.
        this.presenterProvider = DoubleCheck.provider((javax.inject.Provider) presenter);
      }

      /**
       * Public entry taking the concrete fragment type. The returned instance from injectMembers
       * is not needed here.
       */
      public void injectFragment(MostCampusFragment fragment) {
        injectMembers(fragment);
      }

      private MostCampusFragment injectMembers(MostCampusFragment instance) {
        // The dispatching injector handed to the fragment resolves its child fragments by exact
        // class. It holds 37 entries: 28 builder providers from the application component and 9
        // from the enclosing main-activity subcomponent. The size passed to newMapBuilder is only
        // a capacity hint for those 37 entries. A fragment type missing from this map cannot be
        // injected from inside this fragment. Adding one means adding it to all three copies of
        // this map in this class and raising the count.
        com.syverex.la.framework.base.BaseFragmentInjector.injectFragmentInjector(instance, 
            DispatchingAndroidInjector_Factory.<Object>newDispatchingAndroidInjector(MapBuilder.<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>>newMapBuilder(37)
          .put(AdvertisementFragmentDialog.class, (javax.inject.Provider) AppComponentImpl.this.advertisementBuilder)
          .put(PersonalSetting.class, (javax.inject.Provider) AppComponentImpl.this.personalSettingBuilder)
          .put(SignInFragment.class, (javax.inject.Provider) AppComponentImpl.this.signInBuilder)
          .put(PersonalCenterFragment.class, (javax.inject.Provider) AppComponentImpl.this.personalCenterBuilder)
          .put(CacheDownGoingFragment.class, (javax.inject.Provider) AppComponentImpl.this.cacheDownGoingBuilder)
          .put(CacheDownFinishFragment.class, (javax.inject.Provider) AppComponentImpl.this.cacheDownFinishBuilder)
          .put(PsychologicalAnalyzeTrackListFragment.class, (javax.inject.Provider) AppComponentImpl.this.psychoTrackListBuilder)
          .put(PsychologicalAnalyzeSchoolWorkListFragment.class, (javax.inject.Provider) AppComponentImpl.this.psychoSchoolWorkListBuilder)
          .put(PsychoAnalyzeTrainingWorkListFragment.class, (javax.inject.Provider) AppComponentImpl.this.psychoTrainingWorkListBuilder)
          .put(EnglishExamLoadingFragment.class, (javax.inject.Provider) AppComponentImpl.this.englishExamLoadingBuilder)
          .put(MyOrderFragment.class, (javax.inject.Provider) AppComponentImpl.this.myOrderBuilder)
          .put(DoneOrderFragment.class, (javax.inject.Provider) AppComponentImpl.this.doneOrderBuilder)
          .put(UnDoneOrderFragment.class, (javax.inject.Provider) AppComponentImpl.this.unDoneOrderBuilder)
          .put(OrderDetailFragment.class, (javax.inject.Provider) AppComponentImpl.this.orderDetailBuilder)
          .put(LeftTreasureListFragment.class, (javax.inject.Provider) AppComponentImpl.this.leftTreasureListBuilder)
          .put(WebUrlGetterFragment.class, (javax.inject.Provider) AppComponentImpl.this.webUrlGetterBuilder)
          .put(TraWebViewFragment.class, (javax.inject.Provider) AppComponentImpl.this.traWebViewBuilder)
          .put(PostilViewShowFragment.class, (javax.inject.Provider) AppComponentImpl.this.postilViewShowBuilder)
          .put(MyTreasureFragment.class, (javax.inject.Provider) AppComponentImpl.this.myTreasureBuilder)
          .put(PsychoCourseCatalogueFragment.class, (javax.inject.Provider) AppComponentImpl.this.psychoCourseCatalogueBuilder)
          .put(PsychoCourseIntroFragment.class, (javax.inject.Provider) AppComponentImpl.this.psychoCourseIntroBuilder)
          .put(PsychoCourseNGCChoiceFragment.class, (javax.inject.Provider) AppComponentImpl.this.psychoCourseNgcChoiceBuilder)
          .put(QuizViewFragment.class, (javax.inject.Provider) AppComponentImpl.this.quizViewBuilder)
          .put(TrainerPlayFragment.class, (javax.inject.Provider) AppComponentImpl.this.trainerPlayBuilder)
          .put(LandscapePlayFragment.class, (javax.inject.Provider) AppComponentImpl.this.landscapePlayBuilder)
          .put(HomeworkPlayFragment.class, (javax.inject.Provider) AppComponentImpl.this.homeworkPlayBuilder)
          .put(PsyTrainingVideoPlayFragment.class, (javax.inject.Provider) AppComponentImpl.this.psyTrainingVideoPlayBuilder)
          .put(LecturePlayFragment.class, (javax.inject.Provider) AppComponentImpl.this.lecturePlayBuilder)
          .put(HomePageSubMainFragment.class, (javax.inject.Provider) MainActivitySubcomponentImpl.this.homePageSubMainBuilder)
          .put(HomePageSubSubjectFragment.class, (javax.inject.Provider) MainActivitySubcomponentImpl.this.homePageSubSubjectBuilder)
          .put(HomePageFragment.class, (javax.inject.Provider) MainActivitySubcomponentImpl.this.homePageBuilder)
          .put(LiveFragment.class, (javax.inject.Provider) MainActivitySubcomponentImpl.this.liveBuilder)
          .put(MostCampusMainFragment.class, (javax.inject.Provider) MainActivitySubcomponentImpl.this.mostCampusMainBuilder)
          .put(HotTopicMvpFragment.class, (javax.inject.Provider) MainActivitySubcomponentImpl.this.hotTopicBuilder)
          .put(CircleMvpFragment.class, (javax.inject.Provider) MainActivitySubcomponentImpl.this.circleBuilder)
          .put(MostCampusFragment.class, (javax.inject.Provider) MainActivitySubcomponentImpl.this.mostCampusBuilder)
          .put(FMHomeFragment.class, (javax.inject.Provider) MainActivitySubcomponentImpl.this.fmHomeBuilder)
          .build()));
        // The presenter is set after the dispatching injector, and it is obtained through the
        // cached provider, so repeated injection on this subcomponent reuses one presenter.
        MostCampusFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
        return instance;
      }

    }

    /**
     * Collects the fragment to inject, then creates the subcomponent. The framework seeds the
     * instance first and then calls build.
     */
    private final class MostCampusSubcomponentBuilder extends MostCampusModule.MostCampusSubcomponent.MostCampusSubcomponentBuilder {
      /**
       * Stays null until seedInstance or setFragment runs. buildComponent depends on that null to
       * detect a missing seed.
       */
      private MostCampusFragment fragment;

      @Override
      public AndroidInjector build() {
        return buildComponent();
      }

      /**
       * Narrows to MostCampusFragment. Seeding a different fragment type throws ClassCastException
       * here, not later during injection.
       */
      @Override
      public void seedInstance(Object arg0) {
        setFragment((MostCampusFragment) arg0);
      }

      public MostCampusModule.MostCampusSubcomponent buildComponent() {
        // Building without a seeded fragment fails fast with IllegalStateException naming the
        // missing type, rather than failing inside initialize.
        if (fragment == null) {
          throw new IllegalStateException(MostCampusFragment.class.getCanonicalName() + " must be set");
        }
        return new MostCampusSubcomponentImpl(this);
      }

      /**
       * A null fragment throws NullPointerException here, so the later null check only catches the
       * never-set case.
       */
      public void setFragment(MostCampusFragment fragment) {
        this.fragment = Preconditions.checkNotNull(fragment);
      }
    }

    /**
     * Per-fragment graph for CircleMvpFragment. It binds the fragment as HomeView and supplies one
     * CirclePresenter per subcomponent instance.
     */
    private final class CircleMvpSubcomponentImpl implements CircleMvpModule.CircleMvpSubcomponent {
      private javax.inject.Provider<CircleMvpFragment> fragmentProvider;

      private javax.inject.Provider<HomeContract.HomeView> viewProvider;

      private javax.inject.Provider<CirclePresenter> presenter;

      private javax.inject.Provider<HomeContract.HomePresenter> presenterProvider;

      /**
       * Throws ClassCastException if given anything other than CircleMvpFragment.
       */
      @Override
      public void inject(Object arg0) {
        injectFragment((CircleMvpFragment) arg0);
      }

      private CircleMvpSubcomponentImpl(CircleMvpSubcomponentBuilder builder) {

        initialize(builder);

      }

      /**
       * Same wiring as the campus subcomponent, with HomeContract types and HomeSectionFactory.
       */
      @SuppressWarnings("unchecked")
      private void initialize(final CircleMvpSubcomponentBuilder builder) {
        this.fragmentProvider = InstanceFactory.<CircleMvpFragment>create(builder.fragment);
        // Relies on CircleMvpFragment implementing HomeContract.HomeView; the raw cast hides that
        // requirement from the compiler.
        this.viewProvider = DoubleCheck.provider((javax.inject.Provider) fragmentProvider);
        this.presenter = com.syverex.la.main.modules.home.circle.HomeSectionFactory.create(viewProvider, AppComponentImpl.this.homeComponent);
        // Cached, so one presenter per subcomponent instance.
        this.presenterProvider = DoubleCheck.provider((javax.inject.Provider) presenter);
      }

      public void injectFragment(CircleMvpFragment fragment) {
        injectMembers(fragment);
      }

      private CircleMvpFragment injectMembers(CircleMvpFragment instance) {
        // Same 37-entry map as in the campus subcomponent: 28 application-level plus 9
        // activity-level builders. The three copies must stay identical, or a child fragment will
        // inject under one host and fail under another.
        com.syverex.la.framework.base.BaseFragmentInjector.injectFragmentInjector(instance, 
            DispatchingAndroidInjector_Factory.<Object>newDispatchingAndroidInjector(MapBuilder.<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>>newMapBuilder(37)
          .put(AdvertisementFragmentDialog.class, (javax.inject.Provider) AppComponentImpl.this.advertisementBuilder)
          .put(PersonalSetting.class, (javax.inject.Provider) AppComponentImpl.this.personalSettingBuilder)
          .put(SignInFragment.class, (javax.inject.Provider) AppComponentImpl.this.signInBuilder)
          .put(PersonalCenterFragment.class, (javax.inject.Provider) AppComponentImpl.this.personalCenterBuilder)
          .put(CacheDownGoingFragment.class, (javax.inject.Provider) AppComponentImpl.this.cacheDownGoingBuilder)
          .put(CacheDownFinishFragment.class, (javax.inject.Provider) AppComponentImpl.this.cacheDownFinishBuilder)
          .put(PsychologicalAnalyzeTrackListFragment.class, (javax.inject.Provider) AppComponentImpl.this.psychoTrackListBuilder)
          .put(PsychologicalAnalyzeSchoolWorkListFragment.class, (javax.inject.Provider) AppComponentImpl.this.psychoSchoolWorkListBuilder)
          .put(PsychoAnalyzeTrainingWorkListFragment.class, (javax.inject.Provider) AppComponentImpl.this.psychoTrainingWorkListBuilder)
          .put(EnglishExamLoadingFragment.class, (javax.inject.Provider) AppComponentImpl.this.englishExamLoadingBuilder)
          .put(MyOrderFragment.class, (javax.inject.Provider) AppComponentImpl.this.myOrderBuilder)
          .put(DoneOrderFragment.class, (javax.inject.Provider) AppComponentImpl.this.doneOrderBuilder)
          .put(UnDoneOrderFragment.class, (javax.inject.Provider) AppComponentImpl.this.unDoneOrderBuilder)
          .put(OrderDetailFragment.class, (javax.inject.Provider) AppComponentImpl.this.orderDetailBuilder)
          .put(LeftTreasureListFragment.class, (javax.inject.Provider) AppComponentImpl.this.leftTreasureListBuilder)
          .put(WebUrlGetterFragment.class, (javax.inject.Provider) AppComponentImpl.this.webUrlGetterBuilder)
          .put(TraWebViewFragment.class, (javax.inject.Provider) AppComponentImpl.this.traWebViewBuilder)
          .put(PostilViewShowFragment.class, (javax.inject.Provider) AppComponentImpl.this.postilViewShowBuilder)
          .put(MyTreasureFragment.class, (javax.inject.Provider) AppComponentImpl.this.myTreasureBuilder)
          .put(PsychoCourseCatalogueFragment.class, (javax.inject.Provider) AppComponentImpl.this.psychoCourseCatalogueBuilder)
          .put(PsychoCourseIntroFragment.class, (javax.inject.Provider) AppComponentImpl.this.psychoCourseIntroBuilder)
          .put(PsychoCourseNGCChoiceFragment.class, (javax.inject.Provider) AppComponentImpl.this.psychoCourseNgcChoiceBuilder)
          .put(QuizViewFragment.class, (javax.inject.Provider) AppComponentImpl.this.quizViewBuilder)
          .put(TrainerPlayFragment.class, (javax.inject.Provider) AppComponentImpl.this.trainerPlayBuilder)
          .put(LandscapePlayFragment.class, (javax.inject.Provider) AppComponentImpl.this.landscapePlayBuilder)
          .put(HomeworkPlayFragment.class, (javax.inject.Provider) AppComponentImpl.this.homeworkPlayBuilder)
          .put(PsyTrainingVideoPlayFragment.class, (javax.inject.Provider) AppComponentImpl.this.psyTrainingVideoPlayBuilder)
          .put(LecturePlayFragment.class, (javax.inject.Provider) AppComponentImpl.this.lecturePlayBuilder)
          .put(HomePageSubMainFragment.class, (javax.inject.Provider) MainActivitySubcomponentImpl.this.homePageSubMainBuilder)
          .put(HomePageSubSubjectFragment.class, (javax.inject.Provider) MainActivitySubcomponentImpl.this.homePageSubSubjectBuilder)
          .put(HomePageFragment.class, (javax.inject.Provider) MainActivitySubcomponentImpl.this.homePageBuilder)
          .put(LiveFragment.class, (javax.inject.Provider) MainActivitySubcomponentImpl.this.liveBuilder)
          .put(MostCampusMainFragment.class, (javax.inject.Provider) MainActivitySubcomponentImpl.this.mostCampusMainBuilder)
          .put(HotTopicMvpFragment.class, (javax.inject.Provider) MainActivitySubcomponentImpl.this.hotTopicBuilder)
          .put(CircleMvpFragment.class, (javax.inject.Provider) MainActivitySubcomponentImpl.this.circleBuilder)
          .put(MostCampusFragment.class, (javax.inject.Provider) MainActivitySubcomponentImpl.this.mostCampusBuilder)
          .put(FMHomeFragment.class, (javax.inject.Provider) MainActivitySubcomponentImpl.this.fmHomeBuilder)
          .build()));
        // Presenter injection follows the dispatching-injector step, using the cached presenter.
        CircleMvpFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
        return instance;
      }

    }

    /**
     * Builder for the circle subcomponent. It requires a non-null CircleMvpFragment before build.
     */
    private final class CircleMvpSubcomponentBuilder extends CircleMvpModule.CircleMvpSubcomponent.CircleMvpSubcomponentBuilder {
      private CircleMvpFragment fragment;

      @Override
      public AndroidInjector build() {
        return buildComponent();
      }

      @Override
      public void seedInstance(Object arg0) {
        setFragment((CircleMvpFragment) arg0);
      }

      /**
       * Throws IllegalStateException if no fragment was seeded.
       */
      public CircleMvpModule.CircleMvpSubcomponent buildComponent() {
        if (fragment == null) {
          throw new IllegalStateException(CircleMvpFragment.class.getCanonicalName() + " must be set");
        }
        return new CircleMvpSubcomponentImpl(this);
      }

      /**
       * Null is rejected here with NullPointerException.
       */
      public void setFragment(CircleMvpFragment fragment) {
        this.fragment = Preconditions.checkNotNull(fragment);
      }
    }

    /**
     * Per-fragment graph for HotTopicMvpFragment. It binds the fragment as HotTopicView and
     * supplies one HotTopicPresenterImpl per subcomponent instance.
     */
    private final class HotTopicSubcomponentImpl implements HotTopicModule.HotTopicSubcomponent {
      private javax.inject.Provider<HotTopicMvpFragment> fragmentProvider;

      private javax.inject.Provider<HotTopicContract.HotTopicView> viewProvider;

      private javax.inject.Provider<HotTopicPresenterImpl> presenter;

      private javax.inject.Provider<HotTopicContract.HotTopicPresenter> presenterProvider;

      /**
       * Throws ClassCastException for any type other than HotTopicMvpFragment.
       */
      @Override
      public void inject(Object arg0) {
        injectFragment((HotTopicMvpFragment) arg0);
      }

      private HotTopicSubcomponentImpl(HotTopicSubcomponentBuilder builder) {

        initialize(builder);

      }

      /**
       * Same wiring pattern as the other two, with HotTopicContract types.
       */
      @SuppressWarnings("unchecked")
      private void initialize(final HotTopicSubcomponentBuilder builder) {
        this.fragmentProvider = InstanceFactory.<HotTopicMvpFragment>create(builder.fragment);
        this.viewProvider = DoubleCheck.provider((javax.inject.Provider) fragmentProvider);
        // CourseSectionFactory builds the HotTopicPresenterImpl from the view and the shared
        // repository provider.
        this.presenter = com.syverex.la.main.modules.home.circle.CourseSectionFactory.create(viewProvider, AppComponentImpl.this.homeComponent);
        this.presenterProvider = DoubleCheck.provider((javax.inject.Provider) presenter);
      }

      public void injectFragment(HotTopicMvpFragment fragment) {
        injectMembers(fragment);
      }

      private HotTopicMvpFragment injectMembers(HotTopicMvpFragment instance) {
        // Third copy of the 37-entry dispatch map. Keep its keys and count in step with the other
        // two.
        com.syverex.la.framework.base.BaseFragmentInjector.injectFragmentInjector(instance, 
            DispatchingAndroidInjector_Factory.<Object>newDispatchingAndroidInjector(MapBuilder.<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>>newMapBuilder(37)
          .put(AdvertisementFragmentDialog.class, (javax.inject.Provider) AppComponentImpl.this.advertisementBuilder)
          .put(PersonalSetting.class, (javax.inject.Provider) AppComponentImpl.this.personalSettingBuilder)
          .put(SignInFragment.class, (javax.inject.Provider) AppComponentImpl.this.signInBuilder)
          .put(PersonalCenterFragment.class, (javax.inject.Provider) AppComponentImpl.this.personalCenterBuilder)
          .put(CacheDownGoingFragment.class, (javax.inject.Provider) AppComponentImpl.this.cacheDownGoingBuilder)
          .put(CacheDownFinishFragment.class, (javax.inject.Provider) AppComponentImpl.this.cacheDownFinishBuilder)
          .put(PsychologicalAnalyzeTrackListFragment.class, (javax.inject.Provider) AppComponentImpl.this.psychoTrackListBuilder)
          .put(PsychologicalAnalyzeSchoolWorkListFragment.class, (javax.inject.Provider) AppComponentImpl.this.psychoSchoolWorkListBuilder)
          .put(PsychoAnalyzeTrainingWorkListFragment.class, (javax.inject.Provider) AppComponentImpl.this.psychoTrainingWorkListBuilder)
          .put(EnglishExamLoadingFragment.class, (javax.inject.Provider) AppComponentImpl.this.englishExamLoadingBuilder)
          .put(MyOrderFragment.class, (javax.inject.Provider) AppComponentImpl.this.myOrderBuilder)
          .put(DoneOrderFragment.class, (javax.inject.Provider) AppComponentImpl.this.doneOrderBuilder)
          .put(UnDoneOrderFragment.class, (javax.inject.Provider) AppComponentImpl.this.unDoneOrderBuilder)
          .put(OrderDetailFragment.class, (javax.inject.Provider) AppComponentImpl.this.orderDetailBuilder)
          .put(LeftTreasureListFragment.class, (javax.inject.Provider) AppComponentImpl.this.leftTreasureListBuilder)
          .put(WebUrlGetterFragment.class, (javax.inject.Provider) AppComponentImpl.this.webUrlGetterBuilder)
          .put(TraWebViewFragment.class, (javax.inject.Provider) AppComponentImpl.this.traWebViewBuilder)
          .put(PostilViewShowFragment.class, (javax.inject.Provider) AppComponentImpl.this.postilViewShowBuilder)
          .put(MyTreasureFragment.class, (javax.inject.Provider) AppComponentImpl.this.myTreasureBuilder)
          .put(PsychoCourseCatalogueFragment.class, (javax.inject.Provider) AppComponentImpl.this.psychoCourseCatalogueBuilder)
          .put(PsychoCourseIntroFragment.class, (javax.inject.Provider) AppComponentImpl.this.psychoCourseIntroBuilder)
          .put(PsychoCourseNGCChoiceFragment.class, (javax.inject.Provider) AppComponentImpl.this.psychoCourseNgcChoiceBuilder)
          .put(QuizViewFragment.class, (javax.inject.Provider) AppComponentImpl.this.quizViewBuilder)
          .put(TrainerPlayFragment.class, (javax.inject.Provider) AppComponentImpl.this.trainerPlayBuilder)
          .put(LandscapePlayFragment.class, (javax.inject.Provider) AppComponentImpl.this.landscapePlayBuilder)
          .put(HomeworkPlayFragment.class, (javax.inject.Provider) AppComponentImpl.this.homeworkPlayBuilder)
          .put(PsyTrainingVideoPlayFragment.class, (javax.inject.Provider) AppComponentImpl.this.psyTrainingVideoPlayBuilder)
          .put(LecturePlayFragment.class, (javax.inject.Provider) AppComponentImpl.this.lecturePlayBuilder)
          .put(HomePageSubMainFragment.class, (javax.inject.Provider) MainActivitySubcomponentImpl.this.homePageSubMainBuilder)
          .put(HomePageSubSubjectFragment.class, (javax.inject.Provider) MainActivitySubcomponentImpl.this.homePageSubSubjectBuilder)
          .put(HomePageFragment.class, (javax.inject.Provider) MainActivitySubcomponentImpl.this.homePageBuilder)
          .put(LiveFragment.class, (javax.inject.Provider) MainActivitySubcomponentImpl.this.liveBuilder)
          .put(MostCampusMainFragment.class, (javax.inject.Provider) MainActivitySubcomponentImpl.this.mostCampusMainBuilder)
          .put(HotTopicMvpFragment.class, (javax.inject.Provider) MainActivitySubcomponentImpl.this.hotTopicBuilder)
          .put(CircleMvpFragment.class, (javax.inject.Provider) MainActivitySubcomponentImpl.this.circleBuilder)
          .put(MostCampusFragment.class, (javax.inject.Provider) MainActivitySubcomponentImpl.this.mostCampusBuilder)
          .put(FMHomeFragment.class, (javax.inject.Provider) MainActivitySubcomponentImpl.this.fmHomeBuilder)
          .build()));
        // The cached presenter is injected last, after the child-fragment injector.
        HotTopicMvpFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
        return instance;
      }

    }

    /**
     * Builder for the hot-topic subcomponent. Seed first, then build.
     */
    private final class HotTopicSubcomponentBuilder extends HotTopicModule.HotTopicSubcomponent.HotTopicSubcomponentBuilder {
      private HotTopicMvpFragment fragment;

      @Override
      public AndroidInjector build() {
        return buildComponent();
      }

      @Override
      public void seedInstance(Object arg0) {
        setFragment((HotTopicMvpFragment) arg0);
      }

      /**
       * Throws IllegalStateException if no fragment was seeded.
       */
      public HotTopicModule.HotTopicSubcomponent buildComponent() {
        if (fragment == null) {
          throw new IllegalStateException(HotTopicMvpFragment.class.getCanonicalName() + " must be set");
        }
        return new HotTopicSubcomponentImpl(this);
      }

      /**
       * Null is rejected here with NullPointerException, before any build attempt.
       */
      public void setFragment(HotTopicMvpFragment fragment) {
        this.fragment = Preconditions.checkNotNull(fragment);
      }
    }
  }
}
