package com.syverex.la;

import android.content.Intent;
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
import com.syverex.la.circle.CircleServiceFactory;
import com.syverex.la.circle.di.CircleIdFactory;
import com.syverex.la.circle.di.CircleIntentFactory;
import com.syverex.la.circle.di.CircleListModule;
import com.syverex.la.circle.di.CircleLoginFactory;
import com.syverex.la.circle.di.CirclePresenterFactory;
import com.syverex.la.circle.di.CircleRepositoryFactory;
import com.syverex.la.circle.list.CircleContract;
import com.syverex.la.circle.list.CircleListModelFactory;
import com.syverex.la.circle.list.CircleListPresenter;
import com.syverex.la.english.EnglishExamLoadingFragment;
import com.syverex.la.english.injection.ExamLoadingModule;
import com.syverex.la.framework.base.BaseActivityMembersInjector;
import com.syverex.la.framework.base.BaseViewInjector;
import com.syverex.la.h5.WebUrlGetterFragment;
import com.syverex.la.kernal.image.ImageLoader;
import com.syverex.la.kernal.lf.base.LfApplication;
import com.syverex.la.lecture.modules.player.LecturePlayFragment;
import com.syverex.la.lecture.modules.player.di.LecturePlayModule;
import com.syverex.la.main.modules.login.TourLoginPromptImpl;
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
import com.syverex.la.personal.di.DoneOrderFragmentModule;
import com.syverex.la.personal.di.MyOrderFragmentModule;
import com.syverex.la.personal.di.OrderDetailFragmentModule;
import com.syverex.la.personal.di.UnDoneOrderFragmentModule;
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
import com.syverex.la.study.modules.course.CourseManagerFactory;
import com.syverex.la.study.modules.course.activity.CourseRankModule;
import com.syverex.la.study.modules.course.activity.PlayRecordModule;
import com.syverex.la.study.modules.course.injection.CoursePresenterInjectionFactory;
import com.syverex.la.study.modules.course.injection.PlayRecordContract;
import com.syverex.la.study.modules.course.injection.PlayRecordPresenterImpl;
import com.syverex.la.study.modules.course.rank.CourseRankContract;
import com.syverex.la.study.modules.course.rank.CourseRankPresenterFactory;
import com.syverex.la.study.modules.course.rank.CourseRankPresenterImpl;
import com.valvotro.opencourse.homepagemodule.activity.CourseRankActivity;
import com.valvotro.opencourse.homepagemodule.activity.CourseRankActivity_MembersInjector;
import com.valvotro.opencourse.ui.activity.CircleListActivity;
import com.valvotro.opencourse.ui.activity.PlayRecordActivity;
import com.valvotro.opencourse.ui.activity.PlayRecordActivity_MembersInjector;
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

/*
 * Dagger component of the application: holds the providers of the fragment
 * injector builders and the subcomponents that inject the activities.
 */
public final class AppComponentImpl implements AppComponent {
    /**
     * Providers shared by every activity subcomponent in this class. Each fragment builder
     * provider is put into both dispatch maps of every activity, so one builder provider serves
     * all of them.
     */
    private Provider<LfApplication> application;
    private Provider<PsychoCourseIntroModule.PsychoCourseIntroSubcomponent.PsychoCourseIntroSubcomponentBuilder> psychoCourseIntroBuilder;
    private Provider<PsychoCourseNGCChoiceModule.PsychoCourseNGCChoiceSubcomponent.PsychoCourseNGCChoiceSubcomponentBuilder> psychoCourseNgcChoiceBuilder;
    private Provider<QuizViewFragmentModule.QuizViewFragmentSubcomponent.QuizViewFragmentSubcomponentBuilder> quizViewBuilder;
    private Provider<TrainerPlaySubcomponentModule.TrainerPlaySubcomponent.TrainerPlaySubcomponentBuilder> trainerPlayBuilder;
    private Provider<LandscapePlayFragmentModule.LandscapePlayFragmentSubcomponent.LandscapePlayFragmentSubcomponentBuilder> landscapePlayBuilder;
    private Provider<HomeworkPlayFragmentModule.HomeworkPlayFragmentSubcomponent.HomeworkPlayFragmentSubcomponentBuilder> homeworkPlayBuilder;
    private Provider<PsyTrainingVideoPlayFragmentModule.PsyTrainingVideoPlayFragmentSubcomponent.PsyTrainingVideoPlayFragmentSubcomponentBuilder> psyTrainingVideoPlayBuilder;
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
    private Provider<ImageLoader> imageCache;

    /**
     * Builder for the PlayRecordActivity subcomponent. dagger.android seeds it with the activity
     * and then calls build, which returns the subcomponent as the injector.
     */
    private final class PlayRecordInjectorBuilder extends PlayRecordModule.PlayRecordSubcomponent.Builder {
        private PlayRecordActivity activity;
        @Override
        public AndroidInjector build() {
            return newInjector();
        }

        @Override
        public void seedInstance(Object instance) {
            // Any instance that is not a PlayRecordActivity fails here with a ClassCastException.
            setActivity((PlayRecordActivity) instance);
        }

        public PlayRecordModule.PlayRecordSubcomponent newInjector() {
            // Fails fast unless seedInstance or setActivity ran first, so a subcomponent never
            // starts with a null activity.
            if (activity == null)
                throw new IllegalStateException(PlayRecordActivity.class.getCanonicalName() + " must be set");
            return new PlayRecordSubcomponentImpl(this);
        }

        public void setActivity(PlayRecordActivity activity) {
            // A null activity is rejected here with a NullPointerException. A second call replaces
            // the activity set before.
            this.activity = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Per-activity subcomponent. Its providers are wired once in initialize, and the memoized ones
     * hold their instance for as long as this object lives.
     */
    private final class PlayRecordSubcomponentImpl implements PlayRecordModule.PlayRecordSubcomponent {
        private Provider<PlayRecordActivity> activity;
        private Provider<PlayRecordContract.PlayRecordView> activityDoubleCheck;
        private Provider<PlayRecordPresenterImpl> presenter;
        private Provider<PlayRecordContract.PlayRecordPresenter> interactor;

        private PlayRecordSubcomponentImpl(PlayRecordInjectorBuilder builder) {
            initialize(builder);
        }

        @Override
        public void inject(Object instance) {
            // Throws ClassCastException for anything other than a PlayRecordActivity.
            injectActivity((PlayRecordActivity) instance);
        }

        private void initialize(PlayRecordInjectorBuilder builder) {
            // builder.activity cannot be null here, because newInjector refuses to build without
            // it. The provider always returns this one activity.
            this.activity = InstanceFactory.create(builder.activity);
            // Exposes the activity under the view type that the presenter factory takes.
            this.activityDoubleCheck = DoubleCheck.provider(this.activity);
            // The presenter factory is not memoized, so each get() on it yields a new presenter.
            // It takes the activity as its view and a course manager factory created on the spot.
            // Only interactor below keeps a single presenter.
            this.presenter = CoursePresenterInjectionFactory.create(this.activityDoubleCheck, CourseManagerFactory.create());
            // Memoized, so the presenter built on the first get() is the one every later get() on
            // this subcomponent returns.
            this.interactor = DoubleCheck.provider(this.presenter);
        }

        public void injectActivity(PlayRecordActivity instance) {
            injectPlayRecordActivity(instance);
        }

        private PlayRecordActivity injectPlayRecordActivity(PlayRecordActivity instance) {
            // Each injection builds a fresh map from fragment class to injector builder and wraps
            // it in a dispatcher. A fragment whose class is not a key here cannot be injected
            // through this activity, because the dispatcher finds no builder for it. The 28 passed
            // to newMapBuilder is the expected size and matches the 28 entries below, so raise it
            // when adding one.
            BaseActivityMembersInjector.setDispatchingFragmentInjector(
                    instance,
                    DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
                            MapBuilder.newMapBuilder(28)
                                    .put(AdvertisementFragmentDialog.class,
                                            advertisementBuilder)
                                    .put(PersonalSetting.class, personalSettingBuilder)
                                    .put(SignInFragment.class, signInBuilder)
                                    .put(PersonalCenterFragment.class, personalCenterBuilder)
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
                                    .put(
                                            PsychoCourseCatalogueFragment.class,
                                            psychoCourseCatalogueBuilder)
                                    .put(
                                            PsychoCourseIntroFragment.class,
                                            psychoCourseIntroBuilder)
                                    .put(
                                            PsychoCourseNGCChoiceFragment.class,
                                            psychoCourseNgcChoiceBuilder)
                                    .put(QuizViewFragment.class, quizViewBuilder)
                                    .put(TrainerPlayFragment.class, trainerPlayBuilder)
                                    .put(LandscapePlayFragment.class, landscapePlayBuilder)
                                    .put(HomeworkPlayFragment.class, homeworkPlayBuilder)
                                    .put(PsyTrainingVideoPlayFragment.class, psyTrainingVideoPlayBuilder)
                                    .put(LecturePlayFragment.class, lecturePlayBuilder)
                                    .build()));
            // Views get their own dispatcher over the same 28 entries as the fragment dispatcher
            // above. When a fragment is added or removed, change both maps here and both in
            // CourseRankSubcomponentImpl, or the class resolves through one path and not the
            // other.
            BaseViewInjector.setDispatchingInjector(
                    instance,
                    DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
                            MapBuilder.newMapBuilder(28)
                                    .put(AdvertisementFragmentDialog.class,
                                            advertisementBuilder)
                                    .put(PersonalSetting.class, personalSettingBuilder)
                                    .put(SignInFragment.class, signInBuilder)
                                    .put(PersonalCenterFragment.class, personalCenterBuilder)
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
                                    .put(
                                            PsychoCourseCatalogueFragment.class,
                                            psychoCourseCatalogueBuilder)
                                    .put(
                                            PsychoCourseIntroFragment.class,
                                            psychoCourseIntroBuilder)
                                    .put(
                                            PsychoCourseNGCChoiceFragment.class,
                                            psychoCourseNgcChoiceBuilder)
                                    .put(QuizViewFragment.class, quizViewBuilder)
                                    .put(TrainerPlayFragment.class, trainerPlayBuilder)
                                    .put(LandscapePlayFragment.class, landscapePlayBuilder)
                                    .put(HomeworkPlayFragment.class, homeworkPlayBuilder)
                                    .put(PsyTrainingVideoPlayFragment.class, psyTrainingVideoPlayBuilder)
                                    .put(LecturePlayFragment.class, lecturePlayBuilder)
                                    .build()));
            // The first get() here creates the presenter, after both dispatchers are set.
            // Injecting the same subcomponent again hands back that same presenter.
            PlayRecordActivity_MembersInjector.injectPresenter(instance, this.interactor.get());
            return instance;
        }
    }

    private final class CourseRankSubcomponentImpl implements CourseRankModule.CourseRankSubcomponent {
        private Provider<CourseRankActivity> activity;
        private Provider<CourseRankContract.CourseRankView> activityDoubleCheck;
        private Provider<CourseRankPresenterImpl> presenter;
        private Provider<CourseRankContract.CourseRankPresenter> interactor;

        @Override
        public void inject(Object instance) {
            // Throws ClassCastException for anything other than a CourseRankActivity.
            injectActivity((CourseRankActivity) instance);
        }

        private CourseRankSubcomponentImpl(CourseRankInjectorBuilder builder) {
            initialize(builder);
        }

        private void initialize(CourseRankInjectorBuilder builder) {
            // Holds the activity the builder checked for null before constructing this
            // subcomponent.
            this.activity = InstanceFactory.create(builder.activity);
            // Exposes the activity under the view type the course rank presenter factory takes.
            this.activityDoubleCheck = DoubleCheck.provider(this.activity);
            // Same wiring as PlayRecordSubcomponentImpl but with the course rank presenter
            // factory. The factory makes a new presenter per get(), and interactor caches the
            // first one.
            this.presenter = CourseRankPresenterFactory.create(this.activityDoubleCheck, CourseManagerFactory.create());
            this.interactor = DoubleCheck.provider(this.presenter);
        }

        public void injectActivity(CourseRankActivity instance) {
            injectCourseRankActivity(instance);
        }

        private CourseRankActivity injectCourseRankActivity(CourseRankActivity instance) {
            // Same 28 fragment entries as in PlayRecordSubcomponentImpl, with expected size 28.
            // Keep both activities' maps in step when adding a fragment.
            BaseActivityMembersInjector.setDispatchingFragmentInjector(
                    instance,
                    DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
                            MapBuilder.newMapBuilder(28)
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
                                    .put(LecturePlayFragment.class, lecturePlayBuilder)
                                    .build()));
            // Views share the fragment entries above. A class missing here can be injected as a
            // fragment but not as a view.
            BaseViewInjector.setDispatchingInjector(
                    instance,
                    DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
                            MapBuilder.newMapBuilder(28)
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
                                    .put(LecturePlayFragment.class, lecturePlayBuilder)
                                    .build()));
            // Creates the presenter on the first call and reuses it on later injections through
            // this subcomponent.
            CourseRankActivity_MembersInjector.injectPresenter(instance, this.interactor.get());
            return instance;
        }
    }

    /**
     * Builder for the CourseRankActivity subcomponent. Seed it with the activity before build, or
     * build throws IllegalStateException.
     */
    private final class CourseRankInjectorBuilder extends CourseRankModule.CourseRankSubcomponent.Builder {
        private CourseRankActivity activity;

        @Override
        public AndroidInjector build() {
            return buildComponent();
        }

        @Override
        public void seedInstance(Object instance) {
            setActivity((CourseRankActivity) instance);
        }

        /**
         * Fails fast unless the activity was seeded, so CourseRankSubcomponentImpl never reads a
         * null builder.activity.
         */
        public CourseRankModule.CourseRankSubcomponent buildComponent() {
            if (activity == null)
                throw new IllegalStateException(CourseRankActivity.class.getCanonicalName() + " must be set");
            return new CourseRankSubcomponentImpl(this);
        }

        /**
         * Rejects null with a NullPointerException. A later call replaces the stored activity.
         */
        public void setActivity(CourseRankActivity activity) {
            this.activity = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Subcomponent for CircleListActivity. Every value derives from the seeded activity and the
     * circle list module held by the builder.
     */
    private final class CircleListSubcomponentImpl implements CircleListModule.CircleListSubcomponent {
        private Provider<CircleListActivity> activityProvider;
        private Provider<Intent> intentProvider;
        private Provider<String> circleId;
        private Provider<CircleContract.CircleListView> repositoryProvider;
        private Provider<TourLoginPromptImpl> loginProvider;
        private Provider<CircleListPresenter> circleModel;
        private Provider<CircleContract.CircleListActions> circlePresenter;

        @Override
        public void inject(Object instance) {
            // Throws ClassCastException for anything other than a CircleListActivity.
            injectActivity((CircleListActivity) instance);
        }

        private CircleListSubcomponentImpl(CircleListSubcomponentBuilder builder) {
            initialize(builder);
        }

        private void initialize(CircleListSubcomponentBuilder builder) {
            this.activityProvider = InstanceFactory.create(builder.circleListActivity);
            // The intent comes from the activity and is memoized, so every consumer sees the same
            // Intent object.
            this.intentProvider = DoubleCheck.provider(CircleIntentFactory.create(builder.circleListModule, this.activityProvider));
            // Depends on the memoized intent, so the circle id is derived once and shared by later
            // get() calls.
            this.circleId = DoubleCheck.provider(CircleIdFactory.create(builder.circleListModule, this.intentProvider));
            // Built from the activity, and memoized so one view instance serves every consumer.
            this.repositoryProvider = DoubleCheck.provider(CircleRepositoryFactory.create(builder.circleListModule, this.activityProvider));
            // Memoized, so the model and anything else asking for login get one
            // TourLoginPromptImpl.
            this.loginProvider = DoubleCheck.provider(CircleLoginFactory.create(builder.circleListModule));
            // Not memoized: each get() builds a new model from the shared view, a service from
            // CircleServiceFactory, and the shared login.
            this.circleModel = CircleListModelFactory.create(this.repositoryProvider, CircleServiceFactory.create(), this.loginProvider);
            // Memoized over the unmemoized model, so only the first presenter's model is kept.
            // Later get() calls return that same presenter.
            this.circlePresenter = DoubleCheck.provider(CirclePresenterFactory.create(builder.circleListModule, this.circleModel));
        }

        public void injectActivity(CircleListActivity instance) {
            injectCircleListActivity(instance);
        }
    }

    /**
     * Builder for the psychological analysis container activity's subcomponent. build throws
     * IllegalStateException unless the activity was seeded.
     */
    private final class PsychologicalAnalyzeContainerSubcomponentBuilder extends PsychologicalAnalyzeModules.ContainerActivitySubcomponent.Builder {
        private PsychologicalAnalyzeContainerActivity psychologicalAnalyzeContainerActivity;
        @Override
        public AndroidInjector build() {
            return buildComponent();
        }

        @Override
        public void seedInstance(Object instance) {
            // Throws ClassCastException for anything other than a
            // PsychologicalAnalyzeContainerActivity.
            setActivity((PsychologicalAnalyzeContainerActivity) instance);
        }

        public PsychologicalAnalyzeModules.ContainerActivitySubcomponent buildComponent() {
            // Guards the subcomponent against an unseeded builder; the message names the activity
            // class.
            if (psychologicalAnalyzeContainerActivity == null)
                throw new IllegalStateException(PsychologicalAnalyzeContainerActivity.class.getCanonicalName() + " must be set");
            return new PsychoCommonSubcomponentImpl(this);
        }

        public void setActivity(PsychologicalAnalyzeContainerActivity activity) {
            // Rejects null with a NullPointerException. A later call replaces the stored activity.
            this.psychologicalAnalyzeContainerActivity = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Builder for the ActiveCardActivity subcomponent. It follows the same seed-then-build rule as
     * the other activity builders.
     */
    private final class ActiveCardActivitySubcomponentBuilder extends ActiveCardActivityModule.ActiveCardActivitySubcomponent.Builder {
        private ActiveCardActivity activity;

        @Override
        public AndroidInjector build() {
            return buildComponent();
        }

        @Override
        public void seedInstance(Object instance) {
            // Throws ClassCastException for anything other than an ActiveCardActivity.
            setActivity((ActiveCardActivity) instance);
        }

        public ActiveCardActivityModule.ActiveCardActivitySubcomponent buildComponent() {
            // Refuses to build before the activity is seeded, so the subcomponent never gets a
            // null activity.
            if (activity == null)
                throw new IllegalStateException(ActiveCardActivity.class.getCanonicalName() + " must be set");
            return new ActiveCardActivitySubcomponentImpl(this);
        }

        public void setActivity(ActiveCardActivity activity) {
            // Rejects null with a NullPointerException. A later call replaces the stored activity.
            this.activity = Preconditions.checkNotNull(activity);
        }
    }
}
