/*
 * Wires Android activities and fragments to Dagger subcomponents. Each nested builder is seeded
 * with one activity or fragment, creates any module it needs that is still null, refuses to build
 * without that instance, and then constructs a subcomponent impl. The VerifyInfo and SimpleLessons
 * impls chain their providers in initialize and wrap most of them in DoubleCheck, so each
 * subcomponent keeps one value. Their inject methods cast the object, install
 * DispatchingAndroidInjector instances built from maps of fragment classes to the outer
 * builder-provider fields, and then set the presenter. A builder must receive seedInstance, or the
 * matching setter, before build.
 */
package com.syverex.la;

import com.syverex.la.allaboutplay.AllAboutPlayModule;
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
import com.syverex.la.coursedetails.CourseDetailsActivity;
import com.syverex.la.coursedetails.comment.CommentsFragment;
import com.syverex.la.coursedetails.comment.CommentsModule;
import com.syverex.la.coursedetails.comment.CommentsSubcomponentModule;
import com.syverex.la.coursedetails.di.CourseDetailsModule;
import com.syverex.la.coursedetails.di.CourseDetailsSubcomponentModule;
import com.syverex.la.coursedetails.lessons.LessonPresenterFactory;
import com.syverex.la.coursedetails.lessons.LessonsContract;
import com.syverex.la.coursedetails.lessons.LessonsFragment;
import com.syverex.la.coursedetails.lessons.LessonsFragmentModule;
import com.syverex.la.coursedetails.lessons.LessonsFragmentSubcomponentModule;
import com.syverex.la.coursedetails.lessons.LessonsFragment_MembersInjector;
import com.syverex.la.coursedetails.lessons.LessonsManager_Factory;
import com.syverex.la.coursedetails.lessons.LessonsPresenter;
import com.syverex.la.coursedetails.lessons.SimpleLessonsFragment;
import com.syverex.la.coursedetails.lessons.SimpleLessonsFragmentModule;
import com.syverex.la.coursedetails.lessons.SimpleLessonsFragmentModule_ProvidePresenterFactory;
import com.syverex.la.coursedetails.lessons.SimpleLessonsFragmentModule_ProvideViewFactory;
import com.syverex.la.coursedetails.lessons.SimpleLessonsFragmentSubcomponentModule;
import com.syverex.la.english.EnglishExamLoadingFragment;
import com.syverex.la.framework.base.BaseActivityMembersInjector;
import com.syverex.la.framework.base.BaseFragmentMembersInjector;
import com.syverex.la.framework.base.BaseViewInjector;
import com.syverex.la.h5.WebUrlGetterFragment;
import com.syverex.la.kernal.dependency.base.KernalDependency;
import com.syverex.la.kernal.lf.base.LfApplication;
import com.syverex.la.lecture.modules.player.LecturePlayFragment;
import com.syverex.la.lecture.modules.player.di.LecturePlayModule;
import com.syverex.la.lesson.HasBuyedLessonsActivity;
import com.syverex.la.lesson.purchased.HasBuyedLessonsActivityModule;
import com.syverex.la.lesson.purchased.HasBuyedLiveLessonFragmentModule;
import com.syverex.la.lesson.purchased.HasBuyedRecordLessonFragmentModule;
import com.syverex.la.main.modules.injection.AboutKKLActivityModule;
import com.syverex.la.main.modules.injection.PersonalSettingFragmentModule;
import com.syverex.la.main.modules.login.BindPhoneNumberActivity;
import com.syverex.la.main.modules.login.di.BindPhoneNumberModule;
import com.syverex.la.main.modules.login.di.BindPhoneNumberSubcomponentModule;
import com.syverex.la.main.modules.signin.SignInModule;
import com.syverex.la.main.modules.splash.AdvertisementFragmentDialog;
import com.syverex.la.main.modules.splash.di.AdvertisementModule;
import com.syverex.la.main.modules.verify.VerifyInfoActivity;
import com.syverex.la.main.modules.verify.VerifyInfoActivityModule;
import com.syverex.la.main.modules.verify.VerifyInfoActivity_MembersInjector;
import com.syverex.la.main.modules.verify.VerifyInfoContract;
import com.syverex.la.main.modules.verify.VerifyInfoModule;
import com.syverex.la.main.modules.verify.VerifyInfoPresenter;
import com.syverex.la.main.modules.verify.VerifyInfoPresenter_Factory;
import com.syverex.la.main.modules.verify.VerifyInfoProvidesModule_ProvideAreaFactory;
import com.syverex.la.main.modules.verify.VerifyInfoProvidesModule_ProvideNameFactory;
import com.syverex.la.main.modules.verify.VerifyInfoProvidesModule_ProvideSchoolFactory;
import com.syverex.la.main.modules.verify.VerifyInfoProvidesModule_ProvideVerifyPresenterFactory;
import com.syverex.la.main.modules.verify.VerifyViewFactory;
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
import com.valvotro.opencourse.ui.activity.AboutKKLActivity;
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

/**
 * Dagger component implementation; builds the subcomponents that inject activities and fragments.
 */
public final class AppComponentImpl implements AppComponent {

    /**
     * Holds the application instance as a Provider so factories can take it like any other
     * dependency.
     */
    private Provider<LfApplication> application;
    /**
     * Provider for the kernel-level dependency object, kept alongside the application provider at
     * component scope.
     */
    private Provider<KernalDependency> kernalDependencyProvider;
    /**
     * Builder providers such as this one become the values in the class-keyed maps that the inject
     * methods pass to DispatchingAndroidInjector. When a fragment asks to be injected, the
     * dispatcher looks up the fragment's runtime class, takes the builder from this provider,
     * seeds it with the fragment, builds it and injects.
     */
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
    /**
     * This is the map value for CacheDownGoingFragment, and it is shared by every dispatching map
     * built below.
     */
    private Provider<CacheDownGoingModule.CacheDownGoingSubcomponent.CacheDownGoingSubcomponentBuilder> cacheDownGoingBuilder;
    /**
     * This is the map value for CacheDownFinishFragment, and it is shared by every dispatching map
     * built below.
     */
    private Provider<CacheDownFinishModule.CacheDownFinishSubcomponent.CacheDownFinishSubcomponentBuilder> cacheDownFinishBuilder;

    /**
     * This is the map value for PsychologicalAnalyzeTrackListFragment. Its provider type is the
     * nested Builder of that module's subcomponent.
     */
    private Provider<PsychologicalAnalyzeTrackListFragmentModule.PsychologicalAnalyzeTrackListFragmentSubcomponent.Builder> psychoTrackListBuilder;

    /**
     * This is the map value for PsychologicalAnalyzeSchoolWorkListFragment, and it is placed in
     * the same maps as the other builder providers.
     */
    private Provider<PsychologicalAnalyzeSchoolWorkListFragmentModule.PsychologicalAnalyzeSchoolWorkListFragmentSubcomponent.Builder> psychoSchoolWorkListBuilder;

    /**
     * This is the map value for PsychoAnalyzeTrainingWorkListFragment, and it completes the group
     * of three psychological-analysis list fragments.
     */
    private Provider<PsychoAnalyzeTrainingWorkListFragmentModule.PsychoAnalyzeTrainingWorkListFragmentSubcomponent.Builder> psychoTrainingWorkListBuilder;


    /**
     * Subcomponent for a single VerifyInfoActivity. VerifyInfoComponentBuilder creates it, its
     * constructor wires every provider once, and inject then fills the activity's dispatching
     * injectors and presenter. Because the providers are built once per instance, the DoubleCheck
     * values live exactly as long as this subcomponent.
     */
    private final class VerifyInfoComponentImpl implements VerifyInfoActivityModule.VerifyInfoActivitySubcomponent {
        /**
         * Wraps the seeded activity. Every module factory below receives this provider, so they
         * all see the same activity.
         */
        private Provider<VerifyInfoActivity> activityProvider;
        /**
         * Holds the VerifyInfoContract.View2 produced by VerifyViewFactory. It is cached by
         * DoubleCheck and is the first argument given to VerifyInfoPresenter_Factory.
         */
        private Provider<VerifyInfoContract.View2> presenterProvider;
        /**
         * Holds the String from the module's ProvideName factory. It is cached, so repeated reads
         * give the same string.
         */
        private Provider<String> modelProvider;
        /**
         * Holds the String from the ProvideArea factory. It is cached per subcomponent.
         */
        private Provider<String> interactorProvider;
        /**
         * Holds the String from the ProvideSchool factory. It is cached per subcomponent.
         */
        private Provider<String> repositoryProvider;

        /**
         * Holds an unscoped factory. It is read only through verifyViewProvider, whose DoubleCheck
         * wrapper caches what that factory returns.
         */
        private Provider<VerifyInfoPresenter> verifyPresenterProvider;
        /**
         * This cached VerifyInfoContract.Presenter is the value that injectActivity writes into
         * the activity.
         */
        private Provider<VerifyInfoContract.Presenter> verifyViewProvider;

        /**
         * Entry point used by dagger.android. The cast means that passing anything other than a
         * VerifyInfoActivity throws ClassCastException before any injection happens.
         */
        @Override
        public void inject(Object instance) {
            injectMembers((VerifyInfoActivity) instance);
        }

        /**
         * Only the builder calls this, and only after it has checked that the activity is non-null
         * and has created a default module if needed, so initialize can read builder fields
         * without null checks.
         */
        private VerifyInfoComponentImpl(
                VerifyInfoComponentBuilder builder) {
            this.initialize(builder);
        }

        /**
         * The order of assignment matters. Each create call captures the provider references it is
         * given at that moment, so activityProvider must exist before the module factories, and
         * the four module providers must exist before VerifyInfoPresenter_Factory. Reordering
         * would pass null providers that fail only later, when get is called.
         */
        @SuppressWarnings("unchecked")
        private void initialize(final VerifyInfoComponentBuilder builder) {
            // InstanceFactory returns the seeded activity on every get and does not create a new
            // one.
            this.activityProvider = InstanceFactory.create(builder.activity);

            // DoubleCheck caches the first value created, so every later get returns the same
            // View2 object.
            this.presenterProvider = DoubleCheck.provider(
                    VerifyViewFactory.create(builder.verifyModule, activityProvider));

            // A module method called with the activity produces the string. The DoubleCheck
            // wrapper means that method runs at most once per subcomponent.
            this.modelProvider = DoubleCheck.provider(
                    VerifyInfoProvidesModule_ProvideNameFactory.create(
                            builder.verifyModule, activityProvider));

            this.interactorProvider = DoubleCheck.provider(
                    VerifyInfoProvidesModule_ProvideAreaFactory.create(
                            builder.verifyModule, activityProvider));

            this.repositoryProvider = DoubleCheck.provider(
                    VerifyInfoProvidesModule_ProvideSchoolFactory.create(
                            builder.verifyModule, activityProvider));

            // Combines the view, the three strings, loginManagerProvider and modelManager. It is
            // left unscoped, so each get on it constructs a new VerifyInfoPresenter.
            this.verifyPresenterProvider =
                    VerifyInfoPresenter_Factory.create(
                            presenterProvider, modelProvider, interactorProvider, repositoryProvider, loginManagerProvider, modelManager);
            // Passes the presenter factory through the module's ProvideVerifyPresenter method and
            // caches the result. This is the only consumer of verifyPresenterProvider shown here.
            this.verifyViewProvider =
                    DoubleCheck.provider(
                            VerifyInfoProvidesModule_ProvideVerifyPresenterFactory
                                    .create(builder.verifyModule, verifyPresenterProvider));

        }

        /**
         * Typed public entry point. It discards the instance that injectActivity returns.
         */
        public void injectMembers(VerifyInfoActivity activity) {
            injectActivity(activity);
        }

        /**
         * Injection runs in three steps: the fragment dispatcher, the view dispatcher, then the
         * presenter. Each call builds two new maps and two new dispatchers, but the builder
         * providers inside them are the shared outer fields.
         */
        private VerifyInfoActivity injectActivity(VerifyInfoActivity instance) {
            // The size hint of 28 matches the 28 put calls that follow, so the map does not need
            // to grow. A fragment class missing from this map cannot be dispatched by this
            // injector.
            BaseActivityMembersInjector.setDispatchingFragmentInjector(
                    instance,
                    DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
                            (Map) MapBuilder.newMapBuilder(28)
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
            // The second dispatcher is given through BaseViewInjector and has the same 28 entries
            // as the fragment dispatcher above. It is a separate instance, so the two dispatchers
            // share no map object, only the providers.
            BaseViewInjector.setDispatchingInjector(
                    instance,
                    DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
                            (Map) MapBuilder.newMapBuilder(28)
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
            // Reading verifyViewProvider triggers the first construction of the presenter chain,
            // if the presenter has not been built yet. Later injections into the same subcomponent
            // receive the same cached value.
            VerifyInfoActivity_MembersInjector.injectPresenter(instance, verifyViewProvider.get());
            return instance;
        }
    }

    /**
     * Builder for VerifyInfoComponentImpl. dagger.android calls seedInstance with the activity and
     * then calls build. A default module is created if none is set, and the builder throws if the
     * activity is missing.
     */
    private final class VerifyInfoComponentBuilder extends VerifyInfoActivityModule.VerifyInfoActivitySubcomponent.Builder {
        /**
         * This stays null unless a value is assigned before build. buildComponent then creates the
         * default module.
         */
        private VerifyInfoModule.VerifyInfoProvidesModule verifyModule;
        private VerifyInfoActivity activity;

        @Override
        public AndroidInjector build() {
            return buildComponent();
        }

        @Override
        public void seedInstance(Object instance) {
            setActivity((VerifyInfoActivity) instance);
        }

        /**
         * The module is defaulted first and the activity is checked second. An unseeded builder
         * therefore throws IllegalStateException with the activity's canonical name followed by "
         * must be set", and no component is created.
         */
        public VerifyInfoActivityModule.VerifyInfoActivitySubcomponent buildComponent() {
            if (verifyModule == null) {
                this.verifyModule = new VerifyInfoModule.VerifyInfoProvidesModule();
            }
            if (activity == null) {
                throw new IllegalStateException(VerifyInfoActivity.class.getCanonicalName() + " must be set");
            }
            return new VerifyInfoComponentImpl(this);
        }

        /**
         * Preconditions.checkNotNull throws a NullPointerException when given null. A null
         * activity therefore fails here, at seeding time, rather than in buildComponent.
         */
        public void setActivity(VerifyInfoActivity activity) {
            this.activity = Preconditions.checkNotNull(activity);
        }

    }

    /**
     * Builder for CourseDetailsComponentImpl, seeded with a CourseDetailsActivity. It needs two
     * modules, and each is defaulted on its own when still null.
     */
    private final class CourseDetailsComponentBuilder extends CourseDetailsSubcomponentModule.CourseDetailsSubcomponent.Builder {
        private CourseDetailsModule courseDetailsModule;
        private AllAboutPlayModule.PlayActivityModule allAboutPlayModule;
        private CourseDetailsActivity activity;

        @Override
        public AndroidInjector build() {
            return buildComponent();
        }

        @Override
        public void seedInstance(Object instance) {
            setActivity((CourseDetailsActivity) instance);
        }

        /**
         * For example, if only the activity has been seeded, both CourseDetailsModule and
         * PlayActivityModule are created new and the component is built. If the activity is unset,
         * the two modules are still created and then the throw happens.
         */
        public CourseDetailsSubcomponentModule.CourseDetailsSubcomponent buildComponent() {
            if (courseDetailsModule == null) {
                this.courseDetailsModule = new CourseDetailsModule();
            }
            if (allAboutPlayModule == null) {
                this.allAboutPlayModule = new AllAboutPlayModule.PlayActivityModule();
            }
            // This check runs after both module defaults, so the order of the checks cannot skip
            // it.
            if (activity == null) {
                throw new IllegalStateException(CourseDetailsActivity.class.getCanonicalName() + " must be set");
            }
            return new CourseDetailsComponentImpl(this);
        }

        /**
         * This rejects null in the same way as the other setters: it throws NullPointerException
         * immediately.
         */
        public void setActivity(CourseDetailsActivity activity) {
            this.activity = Preconditions.checkNotNull(activity);
        }

    }

    /**
     * Subcomponent for a CourseDetailsActivity. Its inner classes build and implement the fragment
     * subcomponents for lessons, comments and simple lessons. Because they are inner classes,
     * their maps can reach both this component's fields and the outer component's builder
     * providers.
     */
    private final class CourseDetailsComponentImpl implements CourseDetailsSubcomponentModule.CourseDetailsSubcomponent {

        /**
         * Builder for the LessonsFragment subcomponent. It creates a default
         * LessonsFragmentProviders module and requires the fragment to be seeded first.
         */
        private final class LessonsComponentBuilder extends LessonsFragmentSubcomponentModule.LessonsFragmentSubcomponent.LessonsFragmentSubcomponentBuilder {

            private LessonsFragmentModule.LessonsFragmentProviders lessonsModule;
            private LessonsFragment fragment;

            @Override
            public AndroidInjector build() {
                return buildComponent();
            }

            @Override
            public void seedInstance(Object instance) {
                setFragment((LessonsFragment) instance);
            }

            /**
             * The module default is applied before the fragment check, so a builder with no
             * fragment still throws IllegalStateException naming LessonsFragment.
             */
            public LessonsFragmentSubcomponentModule.LessonsFragmentSubcomponent buildComponent() {
                if (lessonsModule == null) {
                    this.lessonsModule = new LessonsFragmentModule.LessonsFragmentProviders();
                }
                if (fragment == null) {
                    throw new IllegalStateException(LessonsFragment.class.getCanonicalName() + " must be set");
                }
                return new LessonsSubcomponentImpl(this);
            }

            public void setFragment(LessonsFragment fragment) {
                this.fragment = Preconditions.checkNotNull(fragment);
            }
        }

        /**
         * Builder for the CommentsFragment subcomponent. It follows the same pattern: a default
         * CommentsProviders module and a required fragment.
         */
        private final class CommentsComponentBuilder extends CommentsSubcomponentModule.CommentsSubcomponent.Builder {
            private CommentsModule.CommentsProviders commentModule;
            private CommentsFragment commentsFragment;

            @Override
            public AndroidInjector build() {
                return buildComponent();
            }

            @Override
            public void seedInstance(Object instance) {
                setFragment((CommentsFragment) instance);
            }

            /**
             * For example, if a CommentsFragment was seeded and no module was set, a new
             * CommentsProviders is created and CommentsSubcomponentImpl receives this builder.
             */
            public CommentsSubcomponentModule.CommentsSubcomponent buildComponent() {
                if (commentModule == null) {
                    this.commentModule = new CommentsModule.CommentsProviders();
                }
                if (commentsFragment == null) {
                    throw new IllegalStateException(CommentsFragment.class.getCanonicalName() + " must be set");
                }
                return new CommentsSubcomponentImpl(this);
            }

            /**
             * This stores the fragment in commentsFragment, which is the field that buildComponent
             * checks.
             */
            public void setFragment(CommentsFragment instance) {
                this.commentsFragment = Preconditions.checkNotNull(instance);
            }
        }

        /**
         * Builder for SimpleLessonsComponentImpl. Its module field is also named lessonsModule,
         * but it holds SimpleLessonsFragmentProviders.
         */
        private final class SimpleLessonsComponentBuilder extends SimpleLessonsFragmentSubcomponentModule.SimpleLessonsFragmentSubcomponent.SimpleLessonsFragmentSubcomponentBuilder {

            private SimpleLessonsFragmentModule.SimpleLessonsFragmentProviders lessonsModule;
            private SimpleLessonsFragment fragment;

            @Override
            public AndroidInjector build() {
                return buildComponent();
            }

            @Override
            public void seedInstance(Object instance) {
                setFragment((SimpleLessonsFragment) instance);
            }

            /**
             * This defaults the SimpleLessonsFragmentProviders module and requires the fragment
             * before it constructs the impl.
             */
            public SimpleLessonsFragmentSubcomponentModule.SimpleLessonsFragmentSubcomponent buildComponent() {
                if (lessonsModule == null) {
                    this.lessonsModule = new SimpleLessonsFragmentModule.SimpleLessonsFragmentProviders();
                }
                if (fragment == null) {
                    throw new IllegalStateException(SimpleLessonsFragment.class.getCanonicalName() + " must be set");
                }
                return new SimpleLessonsComponentImpl(this);
            }

            public void setFragment(SimpleLessonsFragment fragment) {
                this.fragment = Preconditions.checkNotNull(fragment);
            }
        }

        /**
         * Subcomponent for one SimpleLessonsFragment. It builds a view, feeds that view into a
         * LessonsPresenter, and exposes the presenter contract that is injected into the fragment.
         */
        private final class SimpleLessonsComponentImpl implements SimpleLessonsFragmentSubcomponentModule.SimpleLessonsFragmentSubcomponent {
            /**
             * Returns the seeded fragment on every get.
             */
            private Provider<SimpleLessonsFragment> fragmentProvider;

            /**
             * Holds the LessonsViewContract from the module's ProvideView method. It is cached, so
             * the presenter and any later reads share one view.
             */
            private Provider<LessonsContract.LessonsViewContract> presenterProvider;

            /**
             * Holds the unscoped LessonsPresenter factory. It is read through injectorProvider,
             * whose cache keeps what the module method returns.
             */
            private Provider<LessonsPresenter> modelProvider;

            /**
             * Holds the cached LessonsPresenterContract that is written into the fragment.
             */
            private Provider<LessonsContract.LessonsPresenterContract> injectorProvider;

            /**
             * This casts to SimpleLessonsFragment, so any other type throws ClassCastException.
             */
            @Override
            public void inject(Object instance) {
                injectFragment((SimpleLessonsFragment) instance);
            }

            private SimpleLessonsComponentImpl(SimpleLessonsComponentBuilder builder) {
                initialize(builder);
            }

            /**
             * The order follows the dependencies: fragment, then view, then presenter, then
             * contract. Each create call captures the provider assigned just before it.
             */
            @SuppressWarnings("unchecked")
            private void initialize(final SimpleLessonsComponentBuilder builder) {
                this.fragmentProvider = InstanceFactory.create(builder.fragment);
                // The module turns the fragment into its view contract once per subcomponent.
                this.presenterProvider = DoubleCheck.provider(SimpleLessonsFragmentModule_ProvideViewFactory.create(builder.lessonsModule, fragmentProvider));
                // LessonsManager_Factory.create() supplies the manager dependency. Because it is
                // not wrapped in DoubleCheck, no manager instance is cached here.
                this.modelProvider = LessonPresenterFactory.create(presenterProvider, LessonsManager_Factory.create());
                // The module method receives the presenter provider and returns the contract. The
                // DoubleCheck wrapper keeps that result for all later gets.
                this.injectorProvider = DoubleCheck.provider(SimpleLessonsFragmentModule_ProvidePresenterFactory.create(builder.lessonsModule, modelProvider));
            }

            /**
             * Public typed entry point. It ignores the returned fragment.
             */
            public void injectFragment(SimpleLessonsFragment fragment) {
                injectSimpleLessons(fragment);
            }

            /**
             * This installs a fragment dispatcher and then sets the presenter, so child fragments
             * of this fragment can be dispatched through the same class-keyed lookup.
             */
            private SimpleLessonsFragment injectSimpleLessons(SimpleLessonsFragment instance) {
                // The size hint of 31 equals the 28 shared entries plus three more for
                // SimpleLessonsFragment, LessonsFragment and CommentsFragment, which use this
                // course-details scope's lessonsFragmentProvider, lessonsInjectorFactory and
                // commentFragmentProvider.
                BaseFragmentMembersInjector.setDispatchingFragmentInjector(instance, DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector((Map) MapBuilder.newMapBuilder(31).put(AdvertisementFragmentDialog.class, advertisementBuilder).put(PersonalSetting.class, personalSettingBuilder).put(SignInFragment.class, signInBuilder).put(PersonalCenterFragment.class, personalCenterBuilder).put(CacheDownGoingFragment.class, cacheDownGoingBuilder).put(CacheDownFinishFragment.class, cacheDownFinishBuilder).put(PsychologicalAnalyzeTrackListFragment.class, psychoTrackListBuilder).put(PsychologicalAnalyzeSchoolWorkListFragment.class, psychoSchoolWorkListBuilder).put(PsychoAnalyzeTrainingWorkListFragment.class, psychoTrainingWorkListBuilder).put(EnglishExamLoadingFragment.class, englishExamLoadingBuilder).put(MyOrderFragment.class, myOrderBuilder).put(DoneOrderFragment.class, doneOrderBuilder).put(UnDoneOrderFragment.class, unDoneOrderBuilder).put(OrderDetailFragment.class, orderDetailBuilder).put(LeftTreasureListFragment.class, leftTreasureListBuilder).put(WebUrlGetterFragment.class, webUrlGetterBuilder).put(TraWebViewFragment.class, traWebViewBuilder).put(PostilViewShowFragment.class, postilViewShowBuilder).put(MyTreasureFragment.class, myTreasureBuilder).put(PsychoCourseCatalogueFragment.class, psychoCourseCatalogueBuilder).put(PsychoCourseIntroFragment.class, psychoCourseIntroBuilder).put(PsychoCourseNGCChoiceFragment.class, psychoCourseNgcChoiceBuilder).put(QuizViewFragment.class, quizViewBuilder).put(TrainerPlayFragment.class, trainerPlayBuilder).put(LandscapePlayFragment.class, landscapePlayBuilder).put(HomeworkPlayFragment.class, homeworkPlayBuilder).put(PsyTrainingVideoPlayFragment.class, psyTrainingVideoPlayBuilder).put(LecturePlayFragment.class, lecturePlayBuilder).put(SimpleLessonsFragment.class, lessonsFragmentProvider).put(LessonsFragment.class, lessonsInjectorFactory).put(CommentsFragment.class, commentFragmentProvider).build()));
                // The first get creates the view, presenter and contract. Repeated injections into
                // this subcomponent reuse the cached contract.
                LessonsFragment_MembersInjector.injectPresenter(instance, injectorProvider.get());
                return instance;
            }
        }

    }

    /**
     * Builder for the ActiveCardActivity subcomponent. It has no module, so the only requirement
     * is the seeded activity, which is stored in bizContract.
     */
    private final class ActiveCardActivityHolder
            extends ActiveCardActivityModule.ActiveCardActivitySubcomponent.Builder {

        @Override
        public void seedInstance(Object instance) {
            setActivity((ActiveCardActivity) instance);
        }

        @Override
        public AndroidInjector build() {
            return buildComponent();
        }

        /**
         * If no activity was seeded, this throws IllegalStateException naming ActiveCardActivity.
         * Otherwise the impl receives this builder.
         */
        public ActiveCardActivityModule.ActiveCardActivitySubcomponent buildComponent() {
            if (bizContract == null) {
                throw new IllegalStateException(ActiveCardActivity.class.getCanonicalName() + " must be set");
            }
            return new ActiveCardActivitySubcomponentImpl(this);
        }

        /**
         * A null activity throws NullPointerException here, before build is reached.
         */
        public void setActivity(ActiveCardActivity activity) {
            bizContract = Preconditions.checkNotNull(activity);
        }

        /**
         * Holds the seeded ActiveCardActivity and is null until setActivity runs.
         */
        private ActiveCardActivity bizContract;
    }

    /**
     * Builder for the AboutKKLActivity subcomponent. It has no module and only needs the activity.
     */
    private final class AboutKKLActivitySubcomponentBuilder extends AboutKKLActivityModule.AboutKKLActivitySubcomponent.Builder {
        private AboutKKLActivity activity;

        @Override
        public void seedInstance(Object instance) {
            setActivity((AboutKKLActivity) instance);
        }

        @Override
        public AndroidInjector build() {
            return buildComponent();
        }

        /**
         * This throws IllegalStateException naming AboutKKLActivity when the activity is unset.
         * Otherwise it creates the impl.
         */
        public AboutKKLActivityModule.AboutKKLActivitySubcomponent buildComponent() {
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
     * Builder for the BindPhoneNumberActivity subcomponent. It defaults BindPhoneNumberModule and
     * requires the activity.
     */
    private final class BindPhoneNumberActivitySubcomponentBuilder extends BindPhoneNumberSubcomponentModule.BindPhoneNumberSubcomponent.Builder {
        private BindPhoneNumberModule loginModule;
        private BindPhoneNumberActivity activity;

        @Override
        public void seedInstance(Object instance) {
            setActivity((BindPhoneNumberActivity) instance);
        }

        @Override
        public AndroidInjector build() {
            return buildComponent();
        }

        /**
         * Both checks happen at build time. The module is filled in first, so only a missing
         * activity can stop the build.
         */
        public BindPhoneNumberSubcomponentModule.BindPhoneNumberSubcomponent buildComponent() {

            if (loginModule == null) {
                this.loginModule = new BindPhoneNumberModule();
            }

            // The message is the activity's canonical class name followed by " must be set".
            if (activity == null) {
                throw new IllegalStateException(BindPhoneNumberActivity.class.getCanonicalName() + " must be set");
            }
            return new BindPhoneNumberActivitySubcomponentImpl(this);
        }

        public void setActivity(BindPhoneNumberActivity activity) {
            this.activity = Preconditions.checkNotNull(activity);
        }

    }

    /**
     * Subcomponent for HasBuyedLessonsActivity. Its two provider fields supply builders for the
     * live-lesson and record-lesson fragment subcomponents.
     */
    private final class HasBuyedLessonsActivityInjector implements HasBuyedLessonsActivityModule.HasBuyedLessonsActivitySubcomponent {
        /**
         * Supplies HasBuyedLiveLessonFragmentSubcomponentBuilder instances, one new builder per
         * get.
         */
        private Provider<HasBuyedLiveLessonFragmentModule.HasBuyedLiveLessonFragmentSubcomponent.Builder> liveLessonFragmentBuilderProvider;
        /**
         * Supplies HasBuyedRecordLessonFragmentSubcomponentBuilder instances, one new builder per
         * get.
         */
        private Provider<HasBuyedRecordLessonFragmentModule.HasBuyedRecordLessonFragmentSubcomponent.Builder> recordLessonFragmentBuilderProvider;

        @Override
        public void inject(Object instance) {
            injectMembers((HasBuyedLessonsActivity) instance);
        }

        /**
         * Wiring happens once, at construction. The builder argument is passed to initialize but
         * is not read there.
         */
        private HasBuyedLessonsActivityInjector(HasBuyedLessonsActivitySubcomponentBuilder builder) {
            initialize(builder);
        }

        // Each provider hands out a fresh builder for the fragment subcomponents of this activity.
        @SuppressWarnings("unchecked")
        private void initialize(final HasBuyedLessonsActivitySubcomponentBuilder builder) {
            // This raw anonymous Provider forwards get to newBuilder. Because there is no
            // DoubleCheck, two fragments never share one builder or its seeded instance.
            this.liveLessonFragmentBuilderProvider = new Provider() {
                @Override
                public Object get() {
                    return newBuilder();
                }

                public HasBuyedLiveLessonFragmentModule.HasBuyedLiveLessonFragmentSubcomponent.Builder newBuilder() {
                    return new HasBuyedLiveLessonFragmentSubcomponentBuilder();
                }
            };
            // Same pattern as above, for record-lesson fragments. The new builder is created
            // through its qualified nested name.
            this.recordLessonFragmentBuilderProvider = new Provider() {
                @Override
                public Object get() {
                    return newBuilder();
                }

                public HasBuyedRecordLessonFragmentModule.HasBuyedRecordLessonFragmentSubcomponent.Builder newBuilder() {
                    return new HasBuyedLessonsActivityInjector.HasBuyedRecordLessonFragmentSubcomponentBuilder();
                }
            };
        }

        /**
         * Typed entry point that inject reaches after its cast. All the work is delegated to
         * injectHasBuyedLessonsActivity.
         */
        public void injectMembers(HasBuyedLessonsActivity activity) {
            injectHasBuyedLessonsActivity(activity);
        }
    }

}
