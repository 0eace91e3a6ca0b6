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
import com.syverex.la.english.EnglishExamLoadingFragment;
import com.syverex.la.english.injection.ExamLoadingModule;
import com.syverex.la.framework.base.BaseActivityMembersInjector;
import com.syverex.la.framework.base.BaseViewInjector;
import com.syverex.la.fm.modules.home.FMHomeModule;
import com.syverex.la.h5.WebUrlGetterFragment;
import com.syverex.la.kernal.lf.base.LfApplication;
import com.syverex.la.kernal.task.pool.NetworkModule;
import com.syverex.la.lecture.modules.player.LecturePlayFragment;
import com.syverex.la.lecture.modules.player.di.LecturePlayModule;
import com.syverex.la.main.modules.home.HomeContract;
import com.syverex.la.main.modules.home.HomePagePresenter;
import com.syverex.la.main.modules.home.HomePageRepository;
import com.syverex.la.main.modules.home.homepage.HomepagePresenterFactory;
import com.syverex.la.main.modules.home.homepage.HomepageSecondPresenterFactory;
import com.syverex.la.main.modules.home.homepage.SiteContract;
import com.syverex.la.main.modules.home.homepage.SitePresenterImpl;
import com.syverex.la.main.modules.home.homepage.TermContract;
import com.syverex.la.main.modules.home.homepage.TermPresenterImpl;
import com.syverex.la.main.modules.home.module.CircleMvpModule;
import com.syverex.la.main.modules.home.module.HomePageChooseTermModule;
import com.syverex.la.main.modules.home.module.HomePageFragmentModule;
import com.syverex.la.main.modules.home.module.HomePageSubMainModule;
import com.syverex.la.main.modules.home.module.HomePageSubSubjectModule;
import com.syverex.la.main.modules.home.module.HotTopicModule;
import com.syverex.la.main.modules.home.module.LiveFragmentModule;
import com.syverex.la.main.modules.home.module.LiveListModule;
import com.syverex.la.main.modules.home.module.MainActivityModule;
import com.syverex.la.main.modules.home.module.MostCampusMainModule;
import com.syverex.la.main.modules.home.module.MostCampusModule;
import com.syverex.la.main.modules.home.module.SelectStationSubcomponentModule;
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
import com.syverex.la.personal.ActiveCardActivity;
import com.syverex.la.personal.DoneOrderFragment;
import com.syverex.la.personal.LeftTreasureListFragment;
import com.syverex.la.personal.MyOrderFragment;
import com.syverex.la.personal.OrderDetailFragment;
import com.syverex.la.personal.UnDoneOrderFragment;
import com.syverex.la.personal.di.ActiveCardActivityModule;
import com.syverex.la.psychologicalanalyze.modules.common.container.PsychologicalAnalyzeContainerActivity;
import com.syverex.la.psychologicalanalyze.modules.common.di.PsychologicalAnalyzeModules;
import com.syverex.la.psychologicalanalyze.modules.course.detail.catalogue.PsychoCourseCatalogueFragment;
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
import com.syverex.la.schoolwork.postil.PostilViewShowFragment;
import com.valvotro.opencourse.homepagemodule.activity.HomePageChooseTermActivity;
import com.valvotro.opencourse.homepagemodule.activity.HomePageChooseTermActivity_MembersInjector;
import com.valvotro.opencourse.playmodule.playactivity.IVideoLearningProgressContract;
import com.valvotro.opencourse.ui.activity.AboutKKLActivity;
import com.valvotro.opencourse.ui.activity.LiveListActivity;
import com.valvotro.opencourse.ui.activity.MainActivity;
import com.valvotro.opencourse.ui.activity.SelectStationActivity;
import com.valvotro.opencourse.ui.activity.SelectStationActivity_MembersInjector;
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

import org.apache.http.client.CookieStore;

// The Dagger component of the app: it holds the subcomponent builders for the activities and
// fragments. This part has nested builders and components for several activities, and the
// provider fields they share.
public final class AppComponentImpl implements AppComponent {

    private Provider<LfApplication> application;

    private Provider<PsychoCourseIntroModule.PsychoCourseIntroSubcomponent.Builder> psychoCourseIntroBuilder;

    private Provider<PsychoCourseNGCChoiceModule.PsychoCourseNGCChoiceSubcomponent.Builder>
            psychoCourseNgcChoiceBuilder;

    private Provider<QuizViewFragmentModule.QuizViewFragmentSubcomponent.Builder> quizViewBuilder;

    private Provider<TrainerPlaySubcomponentModule.TrainerPlaySubcomponent.TrainerPlaySubcomponentBuilder>
            trainerPlayBuilder;

    private Provider<LandscapePlayFragmentModule.LandscapePlayFragmentSubcomponent.Builder> landscapePlayBuilder;

    private Provider<HomeworkPlayFragmentModule.HomeworkPlayFragmentSubcomponent.Builder> homeworkPlayBuilder;

    private Provider<PsyTrainingVideoPlayFragmentModule.PsyTrainingVideoPlayFragmentSubcomponent.Builder>
            psyTrainingVideoPlayBuilder;

    private Provider<LecturePlayModule.LecturePlaySubcomponent.Builder> lecturePlayBuilder;

    /**
     * Both the SelectStation and HomePageChooseTerm presenters are built on this repository
     * provider. Each subcomponent captures it in initialize, not at injection time.
     */
    private Provider<HomePageRepository> homeComponent;

    private Provider<AdvertisementModule.AdvertisementSubcomponent.AdvertisementBuilder>
            advertisementBuilder;

    private Provider<PersonalSettingFragmentModule.PersonalSettingSubcomponent.Builder>
            personalSettingBuilder;

    private Provider<SignInModule.SignInSubcomponent.SignInSubcomponentBuilder> signInBuilder;


    private Provider<DaggerPersonalCenter.SubComponent.Builder> personalCenterBuilder;


    private Provider<CacheDownGoingModule.CacheDownGoingSubcomponent.CacheDownGoingSubcomponentBuilder>
            cacheDownGoingBuilder;


    private Provider<CacheDownFinishModule.CacheDownFinishSubcomponent.CacheDownFinishSubcomponentBuilder>
            cacheDownFinishBuilder;

    private Provider<PsychologicalAnalyzeTrackListFragmentModule.PsychologicalAnalyzeTrackListFragmentSubcomponent.Builder>
            psychoTrackListBuilder;

    private Provider<PsychologicalAnalyzeSchoolWorkListFragmentModule.PsychologicalAnalyzeSchoolWorkListFragmentSubcomponent.Builder>
            psychoSchoolWorkListBuilder;

    private Provider<PsychoAnalyzeTrainingWorkListFragmentModule.PsychoAnalyzeTrainingWorkListFragmentSubcomponent.Builder>
            psychoTrainingWorkListBuilder;

    private Provider<ExamLoadingModule.ExamLoadingSubcomponent.Builder> englishExamLoadingBuilder;



    private Provider<NetworkModule> networkProvider;

    private Provider<CookieStore>cookieStoreProvider;


    /**
     * Builder for the ActiveCardActivity subcomponent. seedInstance must be called with the
     * activity before build, or build throws IllegalStateException.
     */
    private final class ActiveCardActivitySubcomponentBuilder
            extends ActiveCardActivityModule.ActiveCardActivitySubcomponent.Builder {
        private ActiveCardActivity activity;

        @Override
        public AndroidInjector build() {
            return createComponent();
        }

        @Override
        public void seedInstance(Object instance) {
            // The cast throws ClassCastException if the seeded object is not an
            // ActiveCardActivity.
            setActivity((ActiveCardActivity) instance);
        }

        public ActiveCardActivityModule.ActiveCardActivitySubcomponent createComponent() {
            // Guards the case where build runs without a prior seedInstance. The message names the
            // missing activity class.
            if (activity == null) {
                throw new IllegalStateException(ActiveCardActivity.class.getCanonicalName() + " must be set");
            }
            return new ActiveCardActivitySubcomponentImpl(this);
        }

        public void setActivity(ActiveCardActivity activity) {
            // A null activity is rejected here with a NullPointerException, so the null check in
            // createComponent only triggers when no activity was ever set.
            this.activity = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Builder for the psychological-analyze container activity. It follows the same
     * seed-then-build rule as the other activity builders.
     */
    private final class PsychologicalAnalyzeContainerSubcomponentBuilder
            extends PsychologicalAnalyzeModules.ContainerActivitySubcomponent.Builder {
        private PsychologicalAnalyzeContainerActivity activity;

        @Override
        public AndroidInjector build() {
            return buildComponent();
        }

        @Override
        public void seedInstance(Object instance) {
            // Throws ClassCastException for any object that is not a
            // PsychologicalAnalyzeContainerActivity.
            setActivity((PsychologicalAnalyzeContainerActivity) instance);
        }

        public PsychologicalAnalyzeModules.ContainerActivitySubcomponent buildComponent() {
            // Fails fast when build is called before an activity was seeded.
            if (activity == null) {
                throw new IllegalStateException(PsychologicalAnalyzeContainerActivity.class.getCanonicalName() + " must be set");
            }
            return new PsychoCommonSubcomponentImpl(this);
        }

        public void setActivity(PsychologicalAnalyzeContainerActivity activity) {
            this.activity = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Builder for AboutKKLActivity. The activity must be seeded, non-null, before build.
     */
    private final class AboutKKLActivitySubcomponentBuilder
            extends AboutKKLActivityModule.AboutKKLActivitySubcomponent.Builder {
        private AboutKKLActivity activity;

        @Override
        public AndroidInjector build() {
            return buildComponent();
        }

        @Override
        public void seedInstance(Object instance) {
            setActivity((AboutKKLActivity) instance);
        }

        public AboutKKLActivityModule.AboutKKLActivitySubcomponent buildComponent() {
            // Reached only when seedInstance or setActivity was never called, since setActivity
            // refuses null.
            if (activity == null) {
                throw new IllegalStateException(AboutKKLActivity.class.getCanonicalName() + " must be set");
            }
            return new AboutKKLActivitySubcomponentImpl(this);
        }

        public void setActivity(AboutKKLActivity activity) {
            this.activity = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Builder for LiveListActivity. It has the same contract: seed a non-null activity, then
     * build.
     */
    private final class LiveListActivitySubcomponentBuilder
            extends LiveListModule.LiveListSubcomponent.LiveListSubcomponentBuilder {
        private LiveListActivity activity;

        @Override
        public AndroidInjector build() {
            return buildComponent();
        }

        @Override
        public void seedInstance(Object instance) {
            setActivity((LiveListActivity) instance);
        }

        public LiveListModule.LiveListSubcomponent buildComponent() {
            // Build without a seeded LiveListActivity ends here with IllegalStateException.
            if (activity == null) {
                throw new IllegalStateException(LiveListActivity.class.getCanonicalName() + " must be set");
            }
            return new LiveListSubcomponentImpl(this);
        }

        public void setActivity(LiveListActivity activity) {
            this.activity = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Subcomponent for SelectStationActivity. It exposes the activity as the SiteView, builds one
     * SitePresenter over the shared repository, and injects the fragment dispatchers and that
     * presenter into the activity.
     */
    private final class SelectStationSubcomponentImpl implements SelectStationSubcomponentModule.SelectStationSubcomponent {
        private Provider<SelectStationActivity> activityProvider;

        private Provider<SiteContract.SiteView>  siteViewProvider;

        private  Provider<SitePresenterImpl> sitePresenterImplProvider;

        private Provider<SiteContract.SitePresenter>  sitePresenterProvider;

        @SuppressWarnings("unchecked")
        @Override
        public void inject(Object instance) {
            // The cast throws ClassCastException for anything other than a SelectStationActivity.
            injectActivity((SelectStationActivity) instance);
        }

        /**
         * Everything is wired once in the constructor. Injecting the activity later only reads the
         * cached providers.
         */
        private SelectStationSubcomponentImpl(SelectStationSubcomponentBuilder builder) {
            this.initialize(builder);
        }

        @SuppressWarnings("unchecked")
        private void initialize(final SelectStationSubcomponentBuilder builder) {
            // The builder has already rejected a null activity, so this provider always wraps a
            // non-null instance.
            this.activityProvider = InstanceFactory.create(builder.activity);
            // The activity itself serves as the SiteView. The raw Provider cast skips the
            // compile-time type check, so a mismatch shows up only as a ClassCastException where
            // the value is used as a SiteView. DoubleCheck caches the first result, although the
            // instance factory already returns the same object each time.
            this.siteViewProvider = DoubleCheck.provider((Provider) activityProvider);
            // The outer homeComponent field is read here, when the subcomponent is constructed,
            // and its value is captured in the factory. The outer field must therefore already be
            // assigned before any SelectStation subcomponent is built, and a later reassignment is
            // not seen by subcomponents built earlier.
            this.sitePresenterImplProvider = HomepagePresenterFactory.create(siteViewProvider,AppComponentImpl.this.homeComponent);
            // Wrapping in DoubleCheck makes this subcomponent hand out one presenter instance,
            // however many times get is called.
            this.sitePresenterProvider =  DoubleCheck.provider((Provider) sitePresenterImplProvider);
        }

        /**
         * Public entry point that discards the returned activity.
         */
        @SuppressWarnings("unchecked")
        public void injectActivity(SelectStationActivity instance) {
            injectSelectStation(instance);
        }

        @SuppressWarnings("unchecked")
        private SelectStationActivity injectSelectStation(SelectStationActivity instance) {
            // The activity receives two separately built dispatching injectors: this one through
            // BaseActivityMembersInjector and the next one through BaseViewInjector. Each is a new
            // map built on every injection. The two maps hold the same 28 fragment classes, which
            // matches the expected size passed to newMapBuilder. A fragment added to one map must
            // be added to the other and to the copies in HomePageChooseTermSubcomponentImpl, and
            // the size hint raised with it. Otherwise the injectors disagree about which fragments
            // they can inject.
            BaseActivityMembersInjector.injectFragmentInjector(instance, DispatchingAndroidInjector_Factory
                    .newDispatchingAndroidInjector(MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(
                            28).put(AdvertisementFragmentDialog.class,
                            (Provider) AppComponentImpl.this.advertisementBuilder)
                            .put(PersonalSetting.class,
                                    (Provider) AppComponentImpl.this.personalSettingBuilder)
                            .put(SignInFragment.class,
                                    (Provider) AppComponentImpl.this.signInBuilder)
                    .put(PersonalCenterFragment.class,(Provider) AppComponentImpl.this.personalCenterBuilder)
                            .put(CacheDownGoingFragment.class,
                            (Provider) AppComponentImpl.this.cacheDownGoingBuilder)
                              .put(CacheDownFinishFragment.class,
                     (Provider) AppComponentImpl.this.cacheDownFinishBuilder)
                            .put(PsychologicalAnalyzeTrackListFragment.class,
                            (Provider) AppComponentImpl.this.psychoTrackListBuilder)
                            .put(PsychologicalAnalyzeSchoolWorkListFragment.class,
                            (Provider) AppComponentImpl.this.psychoSchoolWorkListBuilder)
                            .put(PsychoAnalyzeTrainingWorkListFragment.class,
                            (Provider) AppComponentImpl.this.psychoTrainingWorkListBuilder)
                .put(EnglishExamLoadingFragment.class,
                (Provider) AppComponentImpl.this.englishExamLoadingBuilder)
            .put(MyOrderFragment.class,
        (Provider) AppComponentImpl.this.myOrderBuilder)
                .put(DoneOrderFragment.class,
                (Provider) AppComponentImpl.this.doneOrderBuilder)
                            .put(UnDoneOrderFragment.class,
                            (Provider) AppComponentImpl.this.unDoneOrderBuilder)
                            .put(OrderDetailFragment.class,
                            (Provider) AppComponentImpl.this.orderDetailBuilder)
                            .put(LeftTreasureListFragment.class,
                            (Provider) AppComponentImpl.this.leftTreasureListBuilder)
            .put(WebUrlGetterFragment.class,
            (Provider) AppComponentImpl.this.webUrlGetterBuilder)
                            .put(TraWebViewFragment.class,
                            (Provider) AppComponentImpl.this.traWebViewBuilder)
            .put(PostilViewShowFragment.class,
            (Provider) AppComponentImpl.this.postilViewShowBuilder)
                            .put(MyTreasureFragment.class,
                            (Provider) AppComponentImpl.this.myTreasureBuilder)
                            .put(PsychoCourseCatalogueFragment.class, (Provider) AppComponentImpl.this.psychoCourseCatalogueBuilder)
                            .put(PsychoCourseIntroFragment.class,(Provider) AppComponentImpl.this.psychoCourseIntroBuilder)
                            .put(PsychoCourseNGCChoiceFragment.class,(Provider) AppComponentImpl.this.psychoCourseNgcChoiceBuilder)
                            .put(QuizViewFragment.class,            (Provider) AppComponentImpl.this.quizViewBuilder)
                            .put(TrainerPlayFragment.class,            (Provider)AppComponentImpl.this.trainerPlayBuilder)
                            .put(LandscapePlayFragment.class,            (Provider)AppComponentImpl.this.landscapePlayBuilder)
                            .put(HomeworkPlayFragment.class,            (Provider)AppComponentImpl.this.homeworkPlayBuilder)
                            .put(PsyTrainingVideoPlayFragment.class,            (Provider)AppComponentImpl.this.psyTrainingVideoPlayBuilder)
                            .put(LecturePlayFragment.class,            (Provider)AppComponentImpl.this.lecturePlayBuilder)
                            .build()));
            // This must list exactly the same fragment-to-builder pairs as the map passed to
            // injectFragmentInjector above, in the same count of 28.
            BaseViewInjector.setDispatchingInjector(instance, DispatchingAndroidInjector_Factory
                    .newDispatchingAndroidInjector(MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(
                            28).put(AdvertisementFragmentDialog.class,
                            (Provider) AppComponentImpl.this.advertisementBuilder)
                            .put(PersonalSetting.class,
                                    (Provider) AppComponentImpl.this.personalSettingBuilder)
                            .put(SignInFragment.class,
                                    (Provider) AppComponentImpl.this.signInBuilder)
                            .put(PersonalCenterFragment.class,(Provider) AppComponentImpl.this.personalCenterBuilder)
                            .put(CacheDownGoingFragment.class,
                                    (Provider) AppComponentImpl.this.cacheDownGoingBuilder)
                            .put(CacheDownFinishFragment.class,
                                    (Provider) AppComponentImpl.this.cacheDownFinishBuilder)
                            .put(PsychologicalAnalyzeTrackListFragment.class,
                                    (Provider) AppComponentImpl.this.psychoTrackListBuilder)
                            .put(PsychologicalAnalyzeSchoolWorkListFragment.class,
                                    (Provider) AppComponentImpl.this.psychoSchoolWorkListBuilder)
                            .put(PsychoAnalyzeTrainingWorkListFragment.class,
                                    (Provider) AppComponentImpl.this.psychoTrainingWorkListBuilder)
                            .put(EnglishExamLoadingFragment.class,
                                    (Provider) AppComponentImpl.this.englishExamLoadingBuilder)
                            .put(MyOrderFragment.class,
                                    (Provider) AppComponentImpl.this.myOrderBuilder)
                            .put(DoneOrderFragment.class,
                                    (Provider) AppComponentImpl.this.doneOrderBuilder)
                            .put(UnDoneOrderFragment.class,
                                    (Provider) AppComponentImpl.this.unDoneOrderBuilder)
                            .put(OrderDetailFragment.class,
                                    (Provider) AppComponentImpl.this.orderDetailBuilder)
                            .put(LeftTreasureListFragment.class,
                                    (Provider) AppComponentImpl.this.leftTreasureListBuilder)
                            .put(WebUrlGetterFragment.class,
                                    (Provider) AppComponentImpl.this.webUrlGetterBuilder)
                            .put(TraWebViewFragment.class,
                                    (Provider) AppComponentImpl.this.traWebViewBuilder)
                            .put(PostilViewShowFragment.class,
                                    (Provider) AppComponentImpl.this.postilViewShowBuilder)
                            .put(MyTreasureFragment.class,
                                    (Provider) AppComponentImpl.this.myTreasureBuilder)
                            .put(PsychoCourseCatalogueFragment.class, (Provider) AppComponentImpl.this.psychoCourseCatalogueBuilder)
                            .put(PsychoCourseIntroFragment.class,(Provider) AppComponentImpl.this.psychoCourseIntroBuilder)
                            .put(PsychoCourseNGCChoiceFragment.class,(Provider) AppComponentImpl.this.psychoCourseNgcChoiceBuilder)
                            .put(QuizViewFragment.class,            (Provider) AppComponentImpl.this.quizViewBuilder)
                            .put(TrainerPlayFragment.class,            (Provider)AppComponentImpl.this.trainerPlayBuilder)
                            .put(LandscapePlayFragment.class,            (Provider)AppComponentImpl.this.landscapePlayBuilder)
                            .put(HomeworkPlayFragment.class,            (Provider)AppComponentImpl.this.homeworkPlayBuilder)
                            .put(PsyTrainingVideoPlayFragment.class,            (Provider)AppComponentImpl.this.psyTrainingVideoPlayBuilder)
                            .put(LecturePlayFragment.class,            (Provider)AppComponentImpl.this.lecturePlayBuilder)
                            .build()));
            // The presenter is created here, on the first get, after both dispatching injectors
            // are in place on the activity.
            SelectStationActivity_MembersInjector.injectChooseStationPresenter(instance, sitePresenterProvider.get());
            return instance;
        }
    }

    /**
     * Builder for the SelectStation subcomponent. The activity must be seeded before build, and
     * null is rejected on set.
     */
    private final class SelectStationSubcomponentBuilder
            extends SelectStationSubcomponentModule.SelectStationSubcomponent.Builder {
        private SelectStationActivity activity;

        @Override
        public AndroidInjector build() {
            return buildComponent();
        }

        @Override
        public void seedInstance(Object instance) {
            // Throws ClassCastException if the seeded object is not a SelectStationActivity.
            setActivity((SelectStationActivity) instance);
        }

        public SelectStationSubcomponentModule.SelectStationSubcomponent buildComponent() {
            // Protects SelectStationSubcomponentImpl.initialize, which reads builder.activity
            // directly.
            if (activity == null) {
                throw new IllegalStateException(SelectStationActivity.class.getCanonicalName() + " must be set");
            }
            return new SelectStationSubcomponentImpl(this);
        }

        public void setActivity(SelectStationActivity activity) {
            // Rejects null with a NullPointerException. After this, buildComponent can only fail
            // when no activity was set at all.
            this.activity = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Subcomponent for HomePageChooseTermActivity. It has the same shape as
     * SelectStationSubcomponentImpl, but with the TermView and TermPresenter and
     * HomepageSecondPresenterFactory.
     */
    private final class HomePageChooseTermSubcomponentImpl implements HomePageChooseTermModule.HomePageChooseTermSubcomponent {
        private Provider<HomePageChooseTermActivity> activityProvider;

        private Provider<TermContract.TermView>  termViewProvider;

        private  Provider<TermPresenterImpl> termPresenterImplProvider;

        private Provider<TermContract.TermPresenter>  termPresenterProvider;

        @SuppressWarnings("unchecked")
        @Override
        public void inject(Object instance) {
            // Only HomePageChooseTermActivity instances are accepted. Any other type fails on this
            // cast.
            injectActivity((HomePageChooseTermActivity) instance);
        }

        /**
         * Wiring happens once here. Each activity instance gets its own subcomponent and
         * presenter.
         */
        private HomePageChooseTermSubcomponentImpl(HomePageChooseTermSubcomponentBuilder builder) {
            this.initialize(builder);
        }

        @SuppressWarnings("unchecked")
        private void initialize(final HomePageChooseTermSubcomponentBuilder builder) {
            // builder.activity is non-null here, because buildComponent throws before construction
            // when it is unset.
            this.activityProvider = InstanceFactory.create(builder.activity);
            // The activity doubles as the TermView through a raw cast. A type mismatch therefore
            // fails only at run time.
            this.termViewProvider = DoubleCheck.provider((Provider) activityProvider);
            // Reads the outer homeComponent when this subcomponent is constructed, just as
            // SelectStationSubcomponentImpl does. The outer field has to be set before the
            // builder's build runs.
            this.termPresenterImplProvider = HomepageSecondPresenterFactory.create(termViewProvider,AppComponentImpl.this.homeComponent);
            // DoubleCheck keeps one TermPresenterImpl per subcomponent. Every get after the first
            // returns the cached presenter.
            this.termPresenterProvider =  DoubleCheck.provider((Provider) termPresenterImplProvider);
        }

        @SuppressWarnings("unchecked")
        public void injectActivity(HomePageChooseTermActivity instance) {
            injectHomePageChooseTerm(instance);
        }

        @SuppressWarnings("unchecked")
        private HomePageChooseTermActivity injectHomePageChooseTerm(HomePageChooseTermActivity instance) {
            // Same 28 entries as the SelectStation maps, in the same order. Adding or removing a
            // fragment here means changing all four maps and the size hint.
            BaseActivityMembersInjector.injectFragmentInjector(instance, DispatchingAndroidInjector_Factory
                    .newDispatchingAndroidInjector(MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(
                            28).put(AdvertisementFragmentDialog.class,
                            (Provider) AppComponentImpl.this.advertisementBuilder)
                            .put(PersonalSetting.class,
                                    (Provider) AppComponentImpl.this.personalSettingBuilder)
                            .put(SignInFragment.class,
                                    (Provider) AppComponentImpl.this.signInBuilder)
                            .put(PersonalCenterFragment.class,(Provider) AppComponentImpl.this.personalCenterBuilder)
                            .put(CacheDownGoingFragment.class,
                                    (Provider) AppComponentImpl.this.cacheDownGoingBuilder)
                            .put(CacheDownFinishFragment.class,
                                    (Provider) AppComponentImpl.this.cacheDownFinishBuilder)
                            .put(PsychologicalAnalyzeTrackListFragment.class,
                                    (Provider) AppComponentImpl.this.psychoTrackListBuilder)
                            .put(PsychologicalAnalyzeSchoolWorkListFragment.class,
                                    (Provider) AppComponentImpl.this.psychoSchoolWorkListBuilder)
                            .put(PsychoAnalyzeTrainingWorkListFragment.class,
                                    (Provider) AppComponentImpl.this.psychoTrainingWorkListBuilder)
                            .put(EnglishExamLoadingFragment.class,
                                    (Provider) AppComponentImpl.this.englishExamLoadingBuilder)
                            .put(MyOrderFragment.class,
                                    (Provider) AppComponentImpl.this.myOrderBuilder)
                            .put(DoneOrderFragment.class,
                                    (Provider) AppComponentImpl.this.doneOrderBuilder)
                            .put(UnDoneOrderFragment.class,
                                    (Provider) AppComponentImpl.this.unDoneOrderBuilder)
                            .put(OrderDetailFragment.class,
                                    (Provider) AppComponentImpl.this.orderDetailBuilder)
                            .put(LeftTreasureListFragment.class,
                                    (Provider) AppComponentImpl.this.leftTreasureListBuilder)
                            .put(WebUrlGetterFragment.class,
                                    (Provider) AppComponentImpl.this.webUrlGetterBuilder)
                            .put(TraWebViewFragment.class,
                                    (Provider) AppComponentImpl.this.traWebViewBuilder)
                            .put(PostilViewShowFragment.class,
                                    (Provider) AppComponentImpl.this.postilViewShowBuilder)
                            .put(MyTreasureFragment.class,
                                    (Provider) AppComponentImpl.this.myTreasureBuilder)
                            .put(PsychoCourseCatalogueFragment.class, (Provider) AppComponentImpl.this.psychoCourseCatalogueBuilder)
                            .put(PsychoCourseIntroFragment.class,(Provider) AppComponentImpl.this.psychoCourseIntroBuilder)
                            .put(PsychoCourseNGCChoiceFragment.class,(Provider) AppComponentImpl.this.psychoCourseNgcChoiceBuilder)
                            .put(QuizViewFragment.class,            (Provider) AppComponentImpl.this.quizViewBuilder)
                            .put(TrainerPlayFragment.class,            (Provider)AppComponentImpl.this.trainerPlayBuilder)
                            .put(LandscapePlayFragment.class,            (Provider)AppComponentImpl.this.landscapePlayBuilder)
                            .put(HomeworkPlayFragment.class,            (Provider)AppComponentImpl.this.homeworkPlayBuilder)
                            .put(PsyTrainingVideoPlayFragment.class,            (Provider)AppComponentImpl.this.psyTrainingVideoPlayBuilder)
                            .put(LecturePlayFragment.class,            (Provider)AppComponentImpl.this.lecturePlayBuilder)
                            .build()));
            // Second copy for BaseViewInjector. It must stay identical to the map given to
            // injectFragmentInjector just above.
            BaseViewInjector.setDispatchingInjector(instance, DispatchingAndroidInjector_Factory
                    .newDispatchingAndroidInjector(MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(
                            28).put(AdvertisementFragmentDialog.class,
                            (Provider) AppComponentImpl.this.advertisementBuilder)
                            .put(PersonalSetting.class,
                                    (Provider) AppComponentImpl.this.personalSettingBuilder)
                            .put(SignInFragment.class,
                                    (Provider) AppComponentImpl.this.signInBuilder)
                            .put(PersonalCenterFragment.class,(Provider) AppComponentImpl.this.personalCenterBuilder)
                            .put(CacheDownGoingFragment.class,
                                    (Provider) AppComponentImpl.this.cacheDownGoingBuilder)
                            .put(CacheDownFinishFragment.class,
                                    (Provider) AppComponentImpl.this.cacheDownFinishBuilder)
                            .put(PsychologicalAnalyzeTrackListFragment.class,
                                    (Provider) AppComponentImpl.this.psychoTrackListBuilder)
                            .put(PsychologicalAnalyzeSchoolWorkListFragment.class,
                                    (Provider) AppComponentImpl.this.psychoSchoolWorkListBuilder)
                            .put(PsychoAnalyzeTrainingWorkListFragment.class,
                                    (Provider) AppComponentImpl.this.psychoTrainingWorkListBuilder)
                            .put(EnglishExamLoadingFragment.class,
                                    (Provider) AppComponentImpl.this.englishExamLoadingBuilder)
                            .put(MyOrderFragment.class,
                                    (Provider) AppComponentImpl.this.myOrderBuilder)
                            .put(DoneOrderFragment.class,
                                    (Provider) AppComponentImpl.this.doneOrderBuilder)
                            .put(UnDoneOrderFragment.class,
                                    (Provider) AppComponentImpl.this.unDoneOrderBuilder)
                            .put(OrderDetailFragment.class,
                                    (Provider) AppComponentImpl.this.orderDetailBuilder)
                            .put(LeftTreasureListFragment.class,
                                    (Provider) AppComponentImpl.this.leftTreasureListBuilder)
                            .put(WebUrlGetterFragment.class,
                                    (Provider) AppComponentImpl.this.webUrlGetterBuilder)
                            .put(TraWebViewFragment.class,
                                    (Provider) AppComponentImpl.this.traWebViewBuilder)
                            .put(PostilViewShowFragment.class,
                                    (Provider) AppComponentImpl.this.postilViewShowBuilder)
                            .put(MyTreasureFragment.class,
                                    (Provider) AppComponentImpl.this.myTreasureBuilder)
                            .put(PsychoCourseCatalogueFragment.class, (Provider) AppComponentImpl.this.psychoCourseCatalogueBuilder)
                            .put(PsychoCourseIntroFragment.class,(Provider) AppComponentImpl.this.psychoCourseIntroBuilder)
                            .put(PsychoCourseNGCChoiceFragment.class,(Provider) AppComponentImpl.this.psychoCourseNgcChoiceBuilder)
                            .put(QuizViewFragment.class,            (Provider) AppComponentImpl.this.quizViewBuilder)
                            .put(TrainerPlayFragment.class,            (Provider)AppComponentImpl.this.trainerPlayBuilder)
                            .put(LandscapePlayFragment.class,            (Provider)AppComponentImpl.this.landscapePlayBuilder)
                            .put(HomeworkPlayFragment.class,            (Provider)AppComponentImpl.this.homeworkPlayBuilder)
                            .put(PsyTrainingVideoPlayFragment.class,            (Provider)AppComponentImpl.this.psyTrainingVideoPlayBuilder)
                            .put(LecturePlayFragment.class,            (Provider)AppComponentImpl.this.lecturePlayBuilder)
                            .build()));
            // The first get creates the term presenter and later gets reuse it. This runs after
            // both dispatching injectors have been set.
            HomePageChooseTermActivity_MembersInjector.injectChooseTermPresenter(instance, termPresenterProvider.get());
            return instance;
        }
    }

    /**
     * Builder for HomePageChooseTermActivity. It requires a seeded, non-null activity before
     * build.
     */
    private final class HomePageChooseTermSubcomponentBuilder
            extends HomePageChooseTermModule.HomePageChooseTermSubcomponent.Builder {
        private HomePageChooseTermActivity activity;

        @Override
        public AndroidInjector build() {
            return buildComponent();
        }

        @Override
        public void seedInstance(Object instance) {
            // Throws ClassCastException if the seeded object is not a HomePageChooseTermActivity.
            setActivity((HomePageChooseTermActivity) instance);
        }

        public HomePageChooseTermModule.HomePageChooseTermSubcomponent buildComponent() {
            // Guards initialize, which wraps builder.activity without a null check of its own.
            if (activity == null) {
                throw new IllegalStateException(HomePageChooseTermActivity.class.getCanonicalName() + " must be set");
            }
            return new HomePageChooseTermSubcomponentImpl(this);
        }

        public void setActivity(HomePageChooseTermActivity activity) {
            // Null is refused here, so the state check in buildComponent covers only the never-set
            // case.
            this.activity = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Subcomponent for MainActivity. Unlike the other activity subcomponents here, it holds its
     * own builders for the home, live, campus, circle and FM fragments, next to its presenters.
     */
    private final class MainActivitySubcomponentImpl implements MainActivityModule.MainActivitySubcomponent {

        private Provider<HomePageSubMainModule.HomePageSubMainSubcomponent.HomePageSubMainSubcomponentBuilder>
                homePageSubMainBuilder;

        private Provider<HomePageSubSubjectModule.HomePageSubSubjectSubcomponent.HomePageSubSubjectSubcomponentBuilder>
                homePageSubSubjectBuilder;

        private Provider<HomePageFragmentModule.HomePageFragmentSubcomponent.HomePageFragmentSubcomponentBuilder>
                homePageBuilder;

        private Provider<LiveFragmentModule.LiveFragmentSubcomponent.LiveFragmentSubcomponentBuilder> liveBuilder;

        private Provider<MostCampusMainModule.MostCampusMainSubcomponent.MostCampusMainSubcomponentBuilder>
                mostCampusMainBuilder;

        private Provider<HotTopicModule.HotTopicSubcomponent.HotTopicSubcomponentBuilder> hotTopicBuilder;

        private Provider<CircleMvpModule.CircleMvpSubcomponent.CircleMvpSubcomponentBuilder> circleBuilder;

        private Provider<MostCampusModule.MostCampusSubcomponent.MostCampusSubcomponentBuilder>
                mostCampusBuilder;

        private Provider<FMHomeModule.FMHomeSubcomponent.Builder> fmHomeBuilder;

        /**
         * The activity's HomePresenter and its learning-progress presenter live in this
         * subcomponent, not in the outer component.
         */
        private Provider<HomeContract.HomePresenter> mainPresenter;

        private Provider<IVideoLearningProgressContract.IPresenter> learningProgressPresenter;

        private Provider<MainActivity> mainActivityProvider;

        /**
         * The same MainActivity exposed as the HomeView contract, next to the concrete
         * mainActivityProvider.
         */
        private Provider<HomeContract.HomeView> activityProvider;

        private Provider<HomePagePresenter> homePresenter;

        @SuppressWarnings("unchecked")
        @Override
        public void inject(Object instance) {
            // Anything other than a MainActivity fails on this cast.
            injectActivity((MainActivity) instance);
        }

        private MainActivitySubcomponentImpl(MainActivitySubcomponentBuilder builder) {
            initialize(builder);
        }
    }
}
