package com.syverex.la;

import com.syverex.la.allaboutplay.LandscapePlayFragmentModule;
import com.syverex.la.allaboutplay.PsyTrainingVideoPlayFragmentModule;
import com.syverex.la.allaboutplay.QuizViewFragmentModule;
import com.syverex.la.allaboutplay.TrainerPlaySubcomponentModule;
import com.syverex.la.allaboutplay.HomeworkPlayFragmentModule;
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
import com.syverex.la.framework.base.BaseFragmentMembersInjector;
import com.syverex.la.h5.WebUrlGetterFragment;
import com.syverex.la.h5.di.WebUrlGetterFragmentModule;
import com.syverex.la.kernal.http.HttpRequester;
import com.syverex.la.kernal.image.ImageLoader;
import com.syverex.la.kernal.json.glide.GlideImageLoader;
import com.syverex.la.kernal.lf.base.LfApplication;
import com.syverex.la.kernal.task.pool.NetworkModule;
import com.syverex.la.framework.http.RequestLogger;
import com.syverex.la.lecture.modules.player.LecturePlayFragment;
import com.syverex.la.lecture.modules.player.di.LecturePlayModule;
import com.syverex.la.main.modules.checkup.CheckupContract;
import com.syverex.la.main.modules.checkup.CheckupPresenter;
import com.syverex.la.main.modules.checkup.CheckupPresenterFactory;
import com.syverex.la.main.modules.home.HomePageRepository;
import com.syverex.la.main.modules.home.homepage.HomepageContract2;
import com.syverex.la.main.modules.home.homepage.HomepageFourthPresenterFactory;
import com.syverex.la.main.modules.home.homepage.RecommendContract;
import com.syverex.la.main.modules.home.homepage.RecommendPagePresenter;
import com.syverex.la.main.modules.home.homepage.SubSubjectPresenter;
import com.syverex.la.main.modules.home.homepage.SubSubjectPresenterFactory;
import com.syverex.la.main.modules.home.module.CircleMvpModule;
import com.syverex.la.main.modules.home.module.HomePageFragmentModule;
import com.syverex.la.main.modules.home.module.HomePageSubMainModule;
import com.syverex.la.main.modules.home.module.HomePageSubSubjectModule;
import com.syverex.la.main.modules.home.module.HotTopicModule;
import com.syverex.la.main.modules.home.module.LiveFragmentModule;
import com.syverex.la.main.modules.home.module.MostCampusMainModule;
import com.syverex.la.main.modules.home.module.MostCampusModule;
import com.syverex.la.main.modules.home.module.MainActivityModule;
import com.syverex.la.main.modules.injection.AboutKKLActivityModule;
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
import com.valvotro.opencourse.homepagemodule.fragment.HomePageSubMainFragment;
import com.valvotro.opencourse.homepagemodule.fragment.HomePageSubMainFragment_MembersInjector;
import com.valvotro.opencourse.homepagemodule.fragment.HomePageSubSubjectFragment;
import com.valvotro.opencourse.homepagemodule.fragment.HomePageSubSubjectFragment_MembersInjector;
import com.valvotro.opencourse.live.LiveFragment;
import com.valvotro.opencourse.ui.activity.AboutKKLActivity;
import com.valvotro.opencourse.ui.activity.MainActivity;
import com.valvotro.opencourse.ui.fragment.MostCampusFragment;
import com.valvotro.opencourse.ui.fragment.MostCampusMainFragment;
import com.valvotro.opencourse.ui.fragment.PersonalSetting;
import com.valvotro.opencourse.ui.fragment.SignInFragment;
import com.valvotro.opencourse.ui.fragment.personalcenter.DaggerPersonalCenter;
import com.valvotro.opencourse.ui.fragment.personalcenter.IPersonalCenterContract;
import com.valvotro.opencourse.ui.fragment.personalcenter.PersonalCenterFragment;
import com.valvotro.opencourse.ui.fragment.personalcenter.SchoolWorkNumPresenter;
import com.valvotro.opencourse.ui.fragment.personalcenter.SchoolWorkNumPresenter_Factory;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.apache.http.client.CookieStore;

/**
 * Root component. Each Provider field is shared by every subcomponent created from it, so the page
 * subcomponents below read the same builder providers and the same HomePageRepository provider.
 */
public final class AppComponentImpl implements AppComponent {

    private Provider<LfApplication> application;
    private Provider<GlideImageLoader> kernalDataProvider;
    private Provider<PsychoCourseIntroModule.PsychoCourseIntroSubcomponent.PsychoCourseIntroSubcomponentBuilder> psychoCourseIntroBuilder;
    private Provider<PsychoCourseNGCChoiceModule.PsychoCourseNGCChoiceSubcomponent.PsychoCourseNGCChoiceSubcomponentBuilder> psychoCourseNgcChoiceBuilder;
    private Provider<QuizViewFragmentModule.QuizViewFragmentSubcomponent.QuizViewFragmentSubcomponentBuilder> quizViewBuilder;
    private Provider<TrainerPlaySubcomponentModule.TrainerPlaySubcomponent.TrainerPlaySubcomponentBuilder> trainerPlayBuilder;
    private Provider<LandscapePlayFragmentModule.LandscapePlayFragmentSubcomponent.LandscapePlayFragmentSubcomponentBuilder> landscapePlayBuilder;
    private Provider<HomeworkPlayFragmentModule.HomeworkPlayFragmentSubcomponent.HomeworkPlayFragmentSubcomponentBuilder> homeworkPlayBuilder;
    private Provider<PsyTrainingVideoPlayFragmentModule.PsyTrainingVideoPlayFragmentSubcomponent.PsyTrainingVideoPlayFragmentSubcomponentBuilder> psyTrainingVideoPlayBuilder;
    private Provider<LecturePlayModule.LecturePlaySubcomponent.LecturePlaySubcomponentBuilder> lecturePlayBuilder;
    private Provider<HomePageRepository> homeComponent;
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
    private Provider<ImageLoader> imageCache;
    private Provider<NetworkModule> networkProvider;
    private Provider<CookieStore> cookieStoreProvider;
    private Provider<RequestLogger> httpClientProvider;
    private Provider<HttpRequester> httpClientProvider2;
    private Provider<com.google.gson.Gson> gson;
    /**
     * Builder handed out for MainActivity. Either seedInstance or setActivity must run before
     * build, or build fails.
     */
    private final class MainActivitySubcomponentBuilder extends MainActivityModule.MainActivitySubcomponent.MainActivitySubcomponentBuilder {
      private MainActivity activity;

      @Override
      public AndroidInjector build() {
        // build and createSubcomponent have the same effect; build only widens the return type to
        // AndroidInjector.
        return createSubcomponent();
      }

      @Override
      public void seedInstance(Object instance) {
        // The cast throws ClassCastException when the seeded object is not a MainActivity, before
        // any state is stored.
        setActivity((MainActivity) instance);
      }

      public MainActivityModule.MainActivitySubcomponent createSubcomponent() {
        // A missing activity is reported here, at build time, with the class's canonical name in
        // the message, rather than later as a null inside the subcomponent.
        if (activity == null) {
          throw new IllegalStateException(MainActivity.class.getCanonicalName() + " must be set");
        }
        return new MainActivitySubcomponentImpl(this);
      }

      public void setActivity(MainActivity activity) {
        // A null activity fails at once inside checkNotNull, so the field is either unset or
        // non-null, never explicitly null.
        this.activity = Preconditions.checkNotNull(activity);
      }
    }

    /**
     * Scope for one MainActivity. Its builder providers are put into each child fragment injector
     * map together with the app-level ones, so these pages can only be injected under a
     * MainActivity subcomponent.
     */
    private final class MainActivitySubcomponentImpl implements MainActivityModule.MainActivitySubcomponent {
      private Provider<HomePageSubMainModule.HomePageSubMainSubcomponent.HomePageSubMainSubcomponentBuilder> homePageSubMainBuilder;
      private Provider<HomePageSubSubjectModule.HomePageSubSubjectSubcomponent.HomePageSubSubjectSubcomponentBuilder> homePageSubSubjectBuilder;
      private Provider<HomePageFragmentModule.HomePageFragmentSubcomponent.HomePageFragmentSubcomponentBuilder> homePageBuilder;
      private Provider<LiveFragmentModule.LiveFragmentSubcomponent.LiveFragmentSubcomponentBuilder> liveBuilder;
      private Provider<MostCampusMainModule.MostCampusMainSubcomponent.MostCampusMainSubcomponentBuilder> mostCampusMainBuilder;
      private Provider<HotTopicModule.HotTopicSubcomponent.HotTopicSubcomponentBuilder> hotTopicBuilder;
      private Provider<CircleMvpModule.CircleMvpSubcomponent.CircleMvpSubcomponentBuilder> circleBuilder;
      private Provider<MostCampusModule.MostCampusSubcomponent.MostCampusSubcomponentBuilder> mostCampusBuilder;
      private Provider<FMHomeModule.FMHomeSubcomponent.Builder> fmHomeBuilder;

      /**
       * Builder for HomePageSubMainFragment. It follows the same rules as the activity builder:
       * seed first, then build, and null or wrong-type input fails early.
       */
      private final class HomePageSubMainSubcomponentBuilder extends HomePageSubMainModule.HomePageSubMainSubcomponent.HomePageSubMainSubcomponentBuilder {
        private HomePageSubMainFragment fragment;

        @Override
        public AndroidInjector build() {
          return createSubcomponent();
        }

        @Override
        public void seedInstance(Object instance) {
          setFragment((HomePageSubMainFragment) instance);
        }

        public HomePageSubMainModule.HomePageSubMainSubcomponent createSubcomponent() {
          // Guards against build being called without seedInstance or setFragment.
          if (fragment == null) {
            throw new IllegalStateException(HomePageSubMainFragment.class.getCanonicalName() + " must be set");
          }
          return new HomePageSubMainSubcomponentImpl(this);
        }

        public void setFragment(HomePageSubMainFragment fragment) {
          this.fragment = Preconditions.checkNotNull(fragment);
        }
      }

      /**
       * One instance per injected HomePageSubMainFragment. Every cached provider inside it
       * therefore yields one object per fragment injection, not one per app.
       */
      private final class HomePageSubMainSubcomponentImpl implements HomePageSubMainModule.HomePageSubMainSubcomponent {
        private Provider<HomePageSubMainFragment> fragmentProvider;

        /**
         * The fragment itself is exposed under this view interface and under the school-work view
         * interface below. Both presenters get the same fragment object.
         */
        private Provider<RecommendContract.RecommendView> subMainViewProvider;

        private Provider<RecommendPagePresenter> subMainPresenterFactory;

        private Provider<RecommendContract.RecommendPresenter> subMainPresenterProvider;

        private Provider<IPersonalCenterContract.ISchoolWorkContract.IView> schoolWorkViewProvider;

        private Provider<SchoolWorkNumPresenter> schoolWorkNumPresenterFactory;

        private Provider<IPersonalCenterContract.ISchoolWorkContract.IPresenter> schoolWorkPresenterProvider;

        /**
         * All wiring happens in the constructor, so providers exist before inject can be called.
         */
        private HomePageSubMainSubcomponentImpl(HomePageSubMainSubcomponentBuilder builder) {
          initialize(builder);
        }

        @SuppressWarnings("unchecked")
        private void initialize(final HomePageSubMainSubcomponentBuilder builder) {
          // Wraps the seeded fragment. createSubcomponent already rejected a null fragment, so
          // this provider never yields null.
          this.fragmentProvider = InstanceFactory.create(builder.fragment);
          // The raw cast upcasts the fragment to RecommendView. Caching a fixed instance changes
          // nothing about which object is returned, only that it is the same on every get.
          this.subMainViewProvider = DoubleCheck.provider((Provider) fragmentProvider);
          // The factory keeps the provider objects passed here, so the view and repository
          // providers must be assigned before this line. Moving it above them would pass a null
          // provider.
          this.subMainPresenterFactory =
              HomepageFourthPresenterFactory.create(
                  subMainViewProvider, AppComponentImpl.this.homeComponent);
          // Cached, so both the inject call and any later get on this provider return one
          // presenter for this fragment's subcomponent.
          this.subMainPresenterProvider =
              DoubleCheck.provider((Provider) subMainPresenterFactory);
          // A second cached provider over the same fragment, typed for the school-work contract.
          // It is separate from the recommend view provider but returns the same object.
          this.schoolWorkViewProvider = DoubleCheck.provider((Provider) fragmentProvider);
          // Takes only the view provider. Unlike the recommend presenter, it is not handed the
          // home repository.
          this.schoolWorkNumPresenterFactory =
              SchoolWorkNumPresenter_Factory.create(schoolWorkViewProvider);
          // Cached like the recommend presenter: one school-work presenter per subcomponent
          // instance.
          this.schoolWorkPresenterProvider =
              DoubleCheck.provider((Provider) schoolWorkNumPresenterFactory);
        }

        @Override
        public void inject(HomePageSubMainFragment arg0) {
          injectHomePageSubMainFragment(arg0);
        }

        /**
         * Order matters. The child injector is stored first, then each presenter is built by its
         * get call, which also builds the view it wraps. The fragment receives fully built
         * presenters in one pass.
         */
        @SuppressWarnings("unchecked")
        private HomePageSubMainFragment injectHomePageSubMainFragment(HomePageSubMainFragment instance) {
          // child fragment injectors, keyed by fragment class
          BaseFragmentMembersInjector.setDispatchingFragmentInjector(
              instance, DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
                  MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(37)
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
          // The first get creates the presenter. Later calls in this subcomponent reuse it.
          HomePageSubMainFragment_MembersInjector.injectSubMainPresenter(instance, subMainPresenterProvider.get());
          HomePageSubMainFragment_MembersInjector.injectSchoolworkNumPresenter(instance, schoolWorkPresenterProvider.get());
          return instance;
        }
      }

      /**
       * Builder for HomePageSubSubjectFragment, with the same seed-before-build and null rules as
       * the other builders.
       */
      private final class HomePageSubSubjectSubcomponentBuilder extends HomePageSubSubjectModule.HomePageSubSubjectSubcomponent.HomePageSubSubjectSubcomponentBuilder {
        private HomePageSubSubjectFragment fragment;

        @Override
        public AndroidInjector build() {
          return createSubcomponent();
        }

        @Override
        public void seedInstance(Object instance) {
          setFragment((HomePageSubSubjectFragment) instance);
        }

        public HomePageSubSubjectModule.HomePageSubSubjectSubcomponent createSubcomponent() {
          // Raised when build runs without a fragment having been seeded.
          if (fragment == null) {
            throw new IllegalStateException(HomePageSubSubjectFragment.class.getCanonicalName() + " must be set");
          }
          return new HomePageSubSubjectSubcomponentImpl(this);
        }

        public void setFragment(HomePageSubSubjectFragment fragment) {
          this.fragment = Preconditions.checkNotNull(fragment);
        }
      }

      /**
       * One instance per injected HomePageSubSubjectFragment. It has only the single
       * HomepageContract2 presenter.
       */
      private final class HomePageSubSubjectSubcomponentImpl implements HomePageSubSubjectModule.HomePageSubSubjectSubcomponent {
        private Provider<HomePageSubSubjectFragment> fragmentProvider;

        private Provider<HomepageContract2.HomepageView> subSubjectViewProvider;

        private Provider<SubSubjectPresenter> subSubjectPresenterFactory;

        private Provider<HomepageContract2.HomepagePresenter> subSubjectPresenterProvider;

        /**
         * Wiring is done once here, before inject can run.
         */
        private HomePageSubSubjectSubcomponentImpl(HomePageSubSubjectSubcomponentBuilder builder) {
          initialize(builder);
        }

        @SuppressWarnings("unchecked")
        private void initialize(final HomePageSubSubjectSubcomponentBuilder builder) {
          // Non-null by the check in createSubcomponent.
          this.fragmentProvider = InstanceFactory.create(builder.fragment);
          // The fragment is upcast to HomepageView and cached, so the presenter always sees this
          // same fragment.
          this.subSubjectViewProvider = DoubleCheck.provider((Provider) fragmentProvider);
          // The view and repository providers must already be assigned, because the factory
          // captures them now. Reordering would capture null. The repository provider is the
          // app-level one shared with the sub-main page.
          this.subSubjectPresenterFactory =
              SubSubjectPresenterFactory.create(
                  subSubjectViewProvider, AppComponentImpl.this.homeComponent);
          // One SubSubjectPresenter per subcomponent. A new fragment injection builds a new
          // subcomponent and so a new presenter.
          this.subSubjectPresenterProvider =
              DoubleCheck.provider((Provider) subSubjectPresenterFactory);
        }

        @Override
        public void inject(HomePageSubSubjectFragment arg0) {
          injectHomePageSubSubjectFragment(arg0);
        }

        /**
         * The child injector is stored before the presenter is created and set, matching the
         * sub-main page's order.
         */
        @SuppressWarnings("unchecked")
        private HomePageSubSubjectFragment injectHomePageSubSubjectFragment(HomePageSubSubjectFragment instance) {
          // child fragment injectors, keyed by fragment class
          BaseFragmentMembersInjector.setDispatchingFragmentInjector(instance,
              DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
                  MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(37)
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
          // This get builds the presenter and its view on first use. Any later call in this
          // subcomponent returns the same object.
          HomePageSubSubjectFragment_MembersInjector.injectSubSubjectPresenter(instance, subSubjectPresenterProvider.get());
          return instance;
        }
      }
    }

    /**
     * Scope for one AboutKKLActivity. It builds a cached checkup view and presenter from the
     * seeded activity.
     */
    private final class AboutKKLActivitySubcomponentImpl implements AboutKKLActivityModule.AboutKKLActivitySubcomponent {
      private Provider<AboutKKLActivity> activityProvider;

      private Provider<CheckupContract.CheckupView> checkupViewProvider;

      private Provider<CheckupPresenter> checkupPresenterFactory;

      private Provider<CheckupContract.Presenter> checkUpPresenterProvider;

      /**
       * All providers are created in the constructor, before inject can be reached.
       */
      private AboutKKLActivitySubcomponentImpl(AboutKKLActivitySubcomponentBuilder builder) {
        initialize(builder);
      }

      @SuppressWarnings("unchecked")
      private void initialize(final AboutKKLActivitySubcomponentBuilder builder) {
        // Wraps the activity held by the builder. That value becomes the only CheckupView this
        // subcomponent provides.
        this.activityProvider = InstanceFactory.create(builder.activity);
        // The activity is upcast to CheckupView and cached, so the presenter always receives this
        // same activity.
        this.checkupViewProvider = DoubleCheck.provider((Provider) activityProvider);
        // The view provider must already be assigned here, since the factory keeps the reference
        // it is given.
        this.checkupPresenterFactory =
            CheckupPresenterFactory.create(checkupViewProvider, AppComponentImpl.this.checkUpFactory);
        // One CheckupPresenter per subcomponent instance.
        this.checkUpPresenterProvider =
            DoubleCheck.provider((Provider) checkupPresenterFactory);
      }

      @Override
      public void inject(AboutKKLActivity arg0) {
        injectAboutKKLActivity(arg0);
      }
    }
}
