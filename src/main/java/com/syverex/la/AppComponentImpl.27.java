/*
 * Wires dependencies for several Android screens: it holds app-level providers, plus nested
 * builders and subcomponents that turn an activity, dialog or fragment instance into an injector
 * for it. Each builder receives its target through seedInstance, creates a default module when
 * none was set, and refuses to build when the target is missing. The course-details subcomponent
 * links providers in initialize, from the activity to views to presenters. On injection it hands
 * the activity its presenters and lookup maps that route each listed fragment class to a provider
 * of a fresh builder. Fragments reached through those maps get a comments or lessons subcomponent
 * that repeats the same pattern one level down.
 */
package com.syverex.la;

import android.content.SharedPreferences;
import com.syverex.la.allaboutplay.HomeworkPlayCoreFactory;
import com.syverex.la.allaboutplay.QuizViewFragmentModule;
import com.syverex.la.allaboutplay.TrainerPlaySubcomponentModule;
import com.syverex.la.allaboutplay.homeworkplay.HomeworkPlayFragment;
import com.syverex.la.allaboutplay.landscapeplay.LandscapePlayFragment;
import com.syverex.la.allaboutplay.postclassquiz.LearningTestContract;
import com.syverex.la.allaboutplay.postclassquiz.LearningTestPresenter;
import com.syverex.la.allaboutplay.postclassquiz.LearningTestPresenterProvidesFactory;
import com.syverex.la.allaboutplay.postclassquiz.LearningTestRepositoryFactory;
import com.syverex.la.allaboutplay.psytrainingdetail.PsyTrainingVideoPlayFragment;
import com.syverex.la.allaboutplay.trainer.QuizViewFragment;
import com.syverex.la.allaboutplay.trainer.TraWebViewFragment;
import com.syverex.la.allaboutplay.trainer.TrainerPlayFragment;
import com.syverex.la.coursedetails.CourseDetailsActivity;
import com.syverex.la.coursedetails.CourseDetailsActivityMembersInjector;
import com.syverex.la.coursedetails.CourseDetailsContract;
import com.syverex.la.coursedetails.CourseDetailsPresenter;
import com.syverex.la.coursedetails.CourseDetailsPresenterFactory;
import com.syverex.la.coursedetails.CourseDetailsRepositoryFactory;
import com.syverex.la.coursedetails.comment.CommentContract;
import com.syverex.la.coursedetails.comment.CommentFragmentMembersInjector;
import com.syverex.la.coursedetails.comment.CommentModule_ProvidePresenterFactory;
import com.syverex.la.coursedetails.comment.CommentModule_ProvideRepoFactory;
import com.syverex.la.coursedetails.comment.CommentModule_ProvideViewFactory;
import com.syverex.la.coursedetails.comment.CommentPresenter;
import com.syverex.la.coursedetails.comment.CommentPresenterSourceFactory;
import com.syverex.la.coursedetails.comment.CommentsFragment;
import com.syverex.la.coursedetails.comment.CommentsModules;
import com.syverex.la.coursedetails.comment.CommentsPresenter;
import com.syverex.la.coursedetails.comment.CommentsPresenterFactory;
import com.syverex.la.coursedetails.comment.CommentsSubcomponents;
import com.syverex.la.coursedetails.di.ActivityViewFactory;
import com.syverex.la.coursedetails.di.AppraiseModule;
import com.syverex.la.coursedetails.di.CommentPresenterFactory;
import com.syverex.la.coursedetails.di.CommentViewFactory;
import com.syverex.la.coursedetails.di.CoursePresenterFactory;
import com.syverex.la.coursedetails.di.CourseDetailsSubcomponentModule;
import com.syverex.la.coursedetails.di.TrainerModule;
import com.syverex.la.coursedetails.di.TrainerViewFactory;
import com.syverex.la.coursedetails.lessons.LessonPresenterFactory;
import com.syverex.la.coursedetails.lessons.LessonsContract;
import com.syverex.la.coursedetails.lessons.LessonsFragment;
import com.syverex.la.coursedetails.lessons.LessonsFragment_MembersInjector;
import com.syverex.la.coursedetails.lessons.LessonsFragmentModule_ProvidePresenterFactory;
import com.syverex.la.coursedetails.lessons.LessonsFragmentModule_ProvideViewFactory;
import com.syverex.la.coursedetails.lessons.LessonsFragmentSubcomponentModule;
import com.syverex.la.coursedetails.lessons.LessonsManager_Factory;
import com.syverex.la.coursedetails.lessons.LessonsPresenter;
import com.syverex.la.coursedetails.lessons.SimpleLessonsFragment;
import com.syverex.la.coursedetails.lessons.SimpleLessonsFragmentSubcomponentModule;
import com.syverex.la.coursedetails.trainer.AppraiseActivity;
import com.syverex.la.english.EnglishExamLoadingFragment;
import com.syverex.la.framework.base.BaseActivityMembersInjector;
import com.syverex.la.framework.base.BaseFragmentMembersInjector;
import com.syverex.la.framework.base.BaseViewInjector;
import com.syverex.la.framework.http.RequestLogger;
import com.syverex.la.h5.WebUrlGetterFragment;
import com.syverex.la.kernal.eventbus.EventBus2;
import com.syverex.la.kernal.http.HttpRequester;
import com.syverex.la.kernal.image.ImageLoader;
import com.syverex.la.kernal.json.glide.GlideImageLoader;
import com.syverex.la.kernal.lf.base.LfApplication;
import com.syverex.la.kernal.lf.d.PrefsStore;
import com.syverex.la.kernal.parse.JsonParser;
import com.syverex.la.kernal.task.pool.NetworkModule;
import com.syverex.la.lecture.modules.player.LecturePlayFragment;
import com.syverex.la.main.modules.splash.AdvertisementFragmentDialog;
import com.syverex.la.main.modules.splash.di.SplashAdvertisementComponents;
import com.syverex.la.main.modules.splash.di.SplashDialogModule;
import com.syverex.la.modules.download.view.CacheDownFinishFragment;
import com.syverex.la.modules.download.view.CacheDownGoingFragment;
import com.syverex.la.mytreasure.MyTreasureFragment;
import com.syverex.la.personal.DoneOrderFragment;
import com.syverex.la.personal.LeftTreasureListFragment;
import com.syverex.la.personal.MyOrderFragment;
import com.syverex.la.personal.OrderDetailFragment;
import com.syverex.la.personal.UnDoneOrderFragment;
import com.syverex.la.player.audio.AudioPlayActivity;
import com.syverex.la.player.di.AudioPlayModule;
import com.syverex.la.psychologicalanalyze.modules.course.detail.catalogue.PsychoCourseCatalogueFragment;
import com.syverex.la.psychologicalanalyze.modules.course.detail.intro.PsychoCourseIntroFragment;
import com.syverex.la.psychologicalanalyze.modules.course.detail.intro.PsychoCourseIntroModule;
import com.syverex.la.psychologicalanalyze.modules.course.detail.ngcchoice.PsychoCourseNGCChoiceFragment;
import com.syverex.la.psychologicalanalyze.modules.course.detail.ngcchoice.PsychoCourseNGCChoiceModule;
import com.syverex.la.psychologicalanalyze.modules.personal.schoolwork.PsychologicalAnalyzeSchoolWorkListFragment;
import com.syverex.la.psychologicalanalyze.modules.personal.track.PsychologicalAnalyzeTrackListFragment;
import com.syverex.la.psychologicalanalyze.modules.personal.training.list.PsychoAnalyzeTrainingWorkListFragment;
import com.syverex.la.schoolwork.postil.PostilViewShowFragment;
import com.lidroid.xutils.HttpUtils;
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

import org.apache.http.client.CookieStore;

/**
 * Every nested class is an inner class, not a static one. Each builder and subcomponent can
 * therefore read this component's provider fields through AppComponentImpl.this, as the injection
 * maps below do for their first 28 entries.
 */
public final class AppComponentImpl implements AppComponent {
    /**
     * App-level providers. Several names do not match the type they yield: lfDataProvider yields
     * PrefsStore, httpClientProvider2 yields HttpRequester, kernalDataProvider yields
     * GlideImageLoader, appCache yields EventBus2, httpClientProvider yields RequestLogger and
     * imageCache yields ImageLoader. Go by the type when wiring them.
     */
    private Provider<LfApplication> application;
    private Provider<PrefsStore> lfDataProvider;
    private Provider<NetworkModule> networkProvider;
    private Provider<com.google.gson.Gson> gson;
    private Provider<HttpRequester> httpClientProvider2;
    private Provider<GlideImageLoader> kernalDataProvider;
    private Provider<EventBus2> appCache;
    private Provider<JsonParser> jsonParser;
    private Provider<CookieStore> cookieStoreProvider;
    private Provider<RequestLogger> httpClientProvider;
    private Provider<HttpUtils> httpUtils;
    private Provider<SharedPreferences> sharedPreferences;
    private Provider<ImageLoader> imageCache;
    /**
     * The course-details injection maps read these builder providers, and the ones that follow,
     * each time an injection runs, not when the subcomponent is created. Whatever they hold at
     * that moment is what the dispatching injector will use for the matching fragment class.
     */
    private Provider<PsychoCourseIntroModule.PsychoCourseIntroSubcomponent.PsychoCourseIntroSubcomponentBuilder> psychoCourseIntroBuilder;

    private Provider<PsychoCourseNGCChoiceModule.PsychoCourseNGCChoiceSubcomponent.PsychoCourseNGCChoiceSubcomponentBuilder> psychoCourseNgcChoiceBuilder;

    private Provider<QuizViewFragmentModule.QuizViewFragmentSubcomponent.QuizViewFragmentSubcomponentBuilder> quizViewBuilder;

    private Provider<TrainerPlaySubcomponentModule.TrainerPlaySubcomponent.TrainerPlaySubcomponentBuilder> trainerPlayBuilder;


    /**
     * Builds the injector for AppraiseActivity. Its module slot is typed TrainerModule even though
     * the field is named appraiseModule.
     */
    private final class AppraiseActivitySubcomponentBuilder extends AppraiseModule.AppraiseSubcomponent.Builder {
        private TrainerModule appraiseModule;
        private AppraiseActivity appraiseActivity;

        /**
         * Implements the dagger.android Builder contract by delegating to buildComponent, so the
         * dispatching injector gets the same checks as a direct call.
         */
        @Override
        public AndroidInjector build() {
            return buildComponent();
        }

        /**
         * The cast fails with ClassCastException if the dispatching injector passes anything other
         * than an AppraiseActivity.
         */
        @Override
        public void seedInstance(Object o1) {
            setActivity((AppraiseActivity) o1);
        }

        /**
         * The module is defaulted before the activity check, so a failed build still leaves a
         * TrainerModule in place for a later retry. The new injector receives this builder and
         * reads the module and activity from it.
         */
        public AppraiseModule.AppraiseSubcomponent buildComponent() {
            if (appraiseModule == null) {
                appraiseModule = new TrainerModule();
            }

            // A missing activity means seedInstance was never called. The error message names the
            // class, for example "...AppraiseActivity must be set".
            if (appraiseActivity == null) {
                throw new IllegalStateException(AppraiseActivity.class.getCanonicalName() + " must be set");
            } else {
                return new AppraiseActivityInjector(this);
            }
        }

        /**
         * Preconditions.checkNotNull throws NullPointerException on null, so a null activity fails
         * here rather than later in buildComponent.
         */
        public void setActivity(AppraiseActivity activity) {
            appraiseActivity = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Subcomponent for one CourseDetailsActivity. It builds three view/presenter chains and the
     * fragment builder providers that let the activity's child fragments be injected.
     */
    private final class CourseDetailsComponentImpl implements CourseDetailsSubcomponentModule.CourseDetailsSubcomponent {
        /**
         * The activity instance is the root of all three chains. Each View2 provider and each
         * Presenter provider is wrapped in DoubleCheck, so each yields a single instance per
         * subcomponent. The concrete presenter factories are not wrapped, but they are only
         * reached through the wrapped ones.
         */
        private Provider<CourseDetailsActivity> courseDetailsActivity;
        private Provider<CourseDetailsContract.View2> courseDataProvider;
        private Provider<CourseDetailsPresenter> courseDetailsFactory;
        private Provider<CourseDetailsContract.Presenter> courseDetailsService;
        /**
         * Despite their names, these three hold the learning-test chain: the LearningTestContract
         * view, its concrete presenter factory, and the memoized LearningTestContract presenter.
         */
        private Provider<LearningTestContract.View2> landscapeRepoProvider;
        private Provider<LearningTestPresenter> landscapeAdapterProvider;
        private Provider<LearningTestContract.Presenter> landscapeCacheProvider;
        private Provider<CommentContract.View2> commentCommentProvider;
        private Provider<CommentPresenter> commentDataProvider;
        private Provider<CommentContract.Presenter> commentPresenterProvider;
        /**
         * These three yield a new builder on every get(), so each injected SimpleLessonsFragment,
         * LessonsFragment or CommentsFragment gets its own subcomponent.
         */
        private Provider<SimpleLessonsFragmentSubcomponentModule.SimpleLessonsFragmentSubcomponent.SimpleLessonsFragmentSubcomponentBuilder> lessonsFragmentProvider;
        private Provider<LessonsFragmentSubcomponentModule.LessonsFragmentSubcomponent.LessonsFragmentSubcomponentBuilder> lessonsInjectorFactory;
        private Provider<CommentsSubcomponents.CommentsSubcomponent.CommentsSubcomponentBuilder> commentFragmentProvider;

        /**
         * All providers are assigned in initialize before the constructor returns, so injection
         * never sees an unset field of this class.
         */
        private CourseDetailsComponentImpl(CourseDetailsComponentBuilder courseDetailsComponentBuilder) {
            initialize(courseDetailsComponentBuilder);
        }

        /**
         * Injects one CommentsFragment. Because it is an inner class of the course-details
         * subcomponent, its injection map can reuse the enclosing lessons and comments builder
         * providers.
         */
        private final class CommentsSubcomponentImpl implements CommentsSubcomponents.CommentsSubcomponent {
            private Provider<CommentsFragment> commentsFragment;
            private Provider commentsModuleProvider;
            private Provider<CommentsPresenter> commentsPresenter;
            private Provider commentsMembersInjector;

            /**
             * The cast assumes the dispatching injector only routes CommentsFragment here, which
             * the map at 209 guarantees for this builder's provider.
             */
            @Override
            public void inject(Object o) {
                injectFragment((CommentsFragment) o);
            }

            private CommentsSubcomponentImpl(CommentsComponentBuilder commentsComponentBuilder) {
                initialize(commentsComponentBuilder);
            }

            /**
             * The order is required: each create call captures the provider passed to it at that
             * moment, so a dependency assigned after its consumer would be captured as null.
             * commentsModuleProvider memoizes the view built from the fragment.
             * commentsMembersInjector, despite its name, memoizes the presenter that 210 hands to
             * the fragment.
             */
            private void initialize(CommentsComponentBuilder commentsComponentBuilder) {
                commentsFragment = InstanceFactory.create(commentsComponentBuilder.commentsFragment);
                commentsModuleProvider = DoubleCheck.provider(CommentModule_ProvideViewFactory.create(commentsComponentBuilder.commentModule, commentsFragment));
                // Not wrapped in DoubleCheck, so every get() builds a new CommentsPresenter from
                // the view, a repository from CommentModule_ProvideRepoFactory and a repository
                // from CourseDetailsRepositoryFactory. The wrapping on the next line keeps that to
                // one instance per subcomponent.
                commentsPresenter = CommentsPresenterFactory.create(commentsModuleProvider, CommentModule_ProvideRepoFactory.create(), CourseDetailsRepositoryFactory.getFactory());
                commentsMembersInjector = DoubleCheck.provider(CommentModule_ProvidePresenterFactory.create(commentsComponentBuilder.commentModule, commentsPresenter));
            }

            public void injectFragment(CommentsFragment commentsFragment2) {
                injectCommentsFragment(commentsFragment2);
            }

            /**
             * First gives the fragment a dispatching injector for its own children, then sets its
             * presenter. The fragment is returned only to allow chaining; injectFragment ignores
             * it.
             */
            private CommentsFragment injectCommentsFragment(CommentsFragment commentsFragment2) {
                // Builds a fresh map on each injection, presized for its 31 entries: 28 fragment
                // classes mapped to providers from the outer component and 3 mapped to this
                // subcomponent's enclosing builders. Example for a nested CommentsFragment: the
                // dispatching injector finds commentFragmentProvider and gets a new
                // CommentsComponentBuilder. seedInstance stores the fragment, build creates a
                // CommentsSubcomponentImpl, and inject runs this method on it. A fragment class
                // not listed here cannot be injected through this map.
                BaseFragmentMembersInjector.setDispatchingFragmentInjector(commentsFragment2, DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(MapBuilder.newMapBuilder(31).put(AdvertisementFragmentDialog.class, AppComponentImpl.this.advertisementBuilder).put(PersonalSetting.class, AppComponentImpl.this.personalSettingBuilder).put(SignInFragment.class, AppComponentImpl.this.signInBuilder).put(PersonalCenterFragment.class, AppComponentImpl.this.personalCenterBuilder).put(CacheDownGoingFragment.class, AppComponentImpl.this.cacheDownGoingBuilder).put(CacheDownFinishFragment.class, AppComponentImpl.this.cacheDownFinishBuilder).put(PsychologicalAnalyzeTrackListFragment.class, AppComponentImpl.this.psychoTrackListBuilder).put(PsychologicalAnalyzeSchoolWorkListFragment.class, AppComponentImpl.this.psychoSchoolWorkListBuilder).put(PsychoAnalyzeTrainingWorkListFragment.class, AppComponentImpl.this.psychoTrainingWorkListBuilder).put(EnglishExamLoadingFragment.class, AppComponentImpl.this.englishExamLoadingBuilder).put(MyOrderFragment.class, AppComponentImpl.this.myOrderBuilder).put(DoneOrderFragment.class, AppComponentImpl.this.doneOrderBuilder).put(UnDoneOrderFragment.class, AppComponentImpl.this.unDoneOrderBuilder).put(OrderDetailFragment.class, AppComponentImpl.this.orderDetailBuilder).put(LeftTreasureListFragment.class, AppComponentImpl.this.leftTreasureListBuilder).put(WebUrlGetterFragment.class, AppComponentImpl.this.webUrlGetterBuilder).put(TraWebViewFragment.class, AppComponentImpl.this.traWebViewBuilder).put(PostilViewShowFragment.class, AppComponentImpl.this.postilViewShowBuilder).put(MyTreasureFragment.class, AppComponentImpl.this.myTreasureBuilder).put(PsychoCourseCatalogueFragment.class, AppComponentImpl.this.psychoCourseCatalogueBuilder).put(PsychoCourseIntroFragment.class, AppComponentImpl.this.psychoCourseIntroBuilder).put(PsychoCourseNGCChoiceFragment.class, AppComponentImpl.this.psychoCourseNgcChoiceBuilder).put(QuizViewFragment.class, AppComponentImpl.this.quizViewBuilder).put(TrainerPlayFragment.class, AppComponentImpl.this.trainerPlayBuilder).put(LandscapePlayFragment.class, AppComponentImpl.this.landscapePlayBuilder).put(HomeworkPlayFragment.class, AppComponentImpl.this.homeworkPlayBuilder).put(PsyTrainingVideoPlayFragment.class, AppComponentImpl.this.psyTrainingVideoPlayBuilder).put(LecturePlayFragment.class, AppComponentImpl.this.lecturePlayBuilder).put(SimpleLessonsFragment.class, lessonsFragmentProvider).put(LessonsFragment.class, lessonsInjectorFactory).put(CommentsFragment.class, commentFragmentProvider).build()));
                // get() on the memoized provider yields the same presenter each time it is called
                // on this subcomponent.
                CommentFragmentMembersInjector.injectPresenter(commentsFragment2, commentsMembersInjector.get());
                return commentsFragment2;
            }

        }

        /**
         * Injects one LessonsFragment, following the same pattern as the comments subcomponent but
         * with a lessons view and presenter.
         */
        private final class LessonsSubcomponentImpl implements LessonsFragmentSubcomponentModule.LessonsFragmentSubcomponent {
            private Provider<LessonsFragment> lessonsFragment;
            private Provider<LessonsContract.LessonsViewContract> lessonsService;
            private Provider<LessonsPresenter> lessonsPresenter;
            private Provider<LessonsContract.LessonsPresenterContract> lessonsMembersInjector;

            @Override
            public void inject(Object o) {
                injectFragment((LessonsFragment) o);
            }

            private LessonsSubcomponentImpl(LessonsComponentBuilder lessonsComponentBuilder) {
                initialize(lessonsComponentBuilder);
            }

            /**
             * As in the comments subcomponent, each provider must exist before the factory that
             * captures it. lessonsService memoizes the view built from the fragment.
             */
            private void initialize(LessonsComponentBuilder lessonsComponentBuilder) {
                lessonsFragment = InstanceFactory.create(lessonsComponentBuilder.fragment);
                lessonsService = DoubleCheck.provider(LessonsFragmentModule_ProvideViewFactory.create(lessonsComponentBuilder.lessonsModule, lessonsFragment));
                // Unscoped: each get() builds a new LessonsPresenter from the view and a fresh
                // LessonsManager factory. Only the DoubleCheck on the next line limits it to one
                // per subcomponent.
                lessonsPresenter = LessonPresenterFactory.create(lessonsService, LessonsManager_Factory.create());
                // Despite its name, lessonsMembersInjector memoizes the presenter contract that
                // 244 injects into the fragment.
                lessonsMembersInjector = DoubleCheck.provider(LessonsFragmentModule_ProvidePresenterFactory.create(lessonsComponentBuilder.lessonsModule, lessonsPresenter));
            }

            public void injectFragment(LessonsFragment lessonsFragment2) {
                injectLessonsFragment(lessonsFragment2);
            }

            private LessonsFragment injectLessonsFragment(LessonsFragment lessonsFragment2) {
                // Same 31-entry map as in the comments subcomponent, rebuilt on every injection.
                // Nested lessons or comments fragments therefore resolve to the enclosing
                // course-details builders.
                BaseFragmentMembersInjector.setDispatchingFragmentInjector(lessonsFragment2, DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(MapBuilder.newMapBuilder(31).put(AdvertisementFragmentDialog.class, AppComponentImpl.this.advertisementBuilder).put(PersonalSetting.class, AppComponentImpl.this.personalSettingBuilder).put(SignInFragment.class, AppComponentImpl.this.signInBuilder).put(PersonalCenterFragment.class, AppComponentImpl.this.personalCenterBuilder).put(CacheDownGoingFragment.class, AppComponentImpl.this.cacheDownGoingBuilder).put(CacheDownFinishFragment.class, AppComponentImpl.this.cacheDownFinishBuilder).put(PsychologicalAnalyzeTrackListFragment.class, AppComponentImpl.this.psychoTrackListBuilder).put(PsychologicalAnalyzeSchoolWorkListFragment.class, AppComponentImpl.this.psychoSchoolWorkListBuilder).put(PsychoAnalyzeTrainingWorkListFragment.class, AppComponentImpl.this.psychoTrainingWorkListBuilder).put(EnglishExamLoadingFragment.class, AppComponentImpl.this.englishExamLoadingBuilder).put(MyOrderFragment.class, AppComponentImpl.this.myOrderBuilder).put(DoneOrderFragment.class, AppComponentImpl.this.doneOrderBuilder).put(UnDoneOrderFragment.class, AppComponentImpl.this.unDoneOrderBuilder).put(OrderDetailFragment.class, AppComponentImpl.this.orderDetailBuilder).put(LeftTreasureListFragment.class, AppComponentImpl.this.leftTreasureListBuilder).put(WebUrlGetterFragment.class, AppComponentImpl.this.webUrlGetterBuilder).put(TraWebViewFragment.class, AppComponentImpl.this.traWebViewBuilder).put(PostilViewShowFragment.class, AppComponentImpl.this.postilViewShowBuilder).put(MyTreasureFragment.class, AppComponentImpl.this.myTreasureBuilder).put(PsychoCourseCatalogueFragment.class, AppComponentImpl.this.psychoCourseCatalogueBuilder).put(PsychoCourseIntroFragment.class, AppComponentImpl.this.psychoCourseIntroBuilder).put(PsychoCourseNGCChoiceFragment.class, AppComponentImpl.this.psychoCourseNgcChoiceBuilder).put(QuizViewFragment.class, AppComponentImpl.this.quizViewBuilder).put(TrainerPlayFragment.class, AppComponentImpl.this.trainerPlayBuilder).put(LandscapePlayFragment.class, AppComponentImpl.this.landscapePlayBuilder).put(HomeworkPlayFragment.class, AppComponentImpl.this.homeworkPlayBuilder).put(PsyTrainingVideoPlayFragment.class, AppComponentImpl.this.psyTrainingVideoPlayBuilder).put(LecturePlayFragment.class, AppComponentImpl.this.lecturePlayBuilder).put(SimpleLessonsFragment.class, lessonsFragmentProvider).put(LessonsFragment.class, lessonsInjectorFactory).put(CommentsFragment.class, commentFragmentProvider).build()));
                // The presenter is set after the dispatching injector, matching the order used in
                // the comments subcomponent.
                LessonsFragment_MembersInjector.injectPresenter(lessonsFragment2, lessonsMembersInjector.get());
                return lessonsFragment2;
            }
        }

        /**
         * Builder for CommentsSubcomponentImpl. commentFragmentProvider creates a new one per
         * injection, so its fields never carry over between fragments.
         */
        private final class CommentsComponentBuilder extends CommentsSubcomponents.CommentsSubcomponent.CommentsSubcomponentBuilder {
            private CommentsModules.CommentsModule commentModule;
            private CommentsFragment commentsFragment;

            @Override
            public AndroidInjector build() {
                return buildComponent();
            }

            @Override
            public void seedInstance(Object o1) {
                this.setFragment((CommentsFragment) o1);
            }

            /**
             * A CommentsModule is created when none was supplied. The fragment is required, and
             * build fails with IllegalStateException when seedInstance was skipped.
             */
            public CommentsSubcomponents.CommentsSubcomponent buildComponent() {
                if (commentModule == null) {
                    commentModule = new CommentsModules.CommentsModule();
                }
                if (commentsFragment == null) {
                    throw new IllegalStateException(CommentsFragment.class.getCanonicalName() + " must be set");
                } else {
                    return new CommentsSubcomponentImpl(this);
                }
            }

            /**
             * Rejects null through Preconditions.checkNotNull with a NullPointerException before
             * it can reach buildComponent.
             */
            public void setFragment(CommentsFragment fragment) {
                this.commentsFragment = Preconditions.checkNotNull(fragment);
            }
        }

        /**
         * The fragment builder providers come first. They capture nothing and are read only at
         * injection time. The three chains that follow must keep their order: view, concrete
         * presenter factory, memoized presenter.
         */
        private void initialize(CourseDetailsComponentBuilder courseDetailsComponentBuilder) {
            // Builders for the fragments hosted on the course details screen
            lessonsFragmentProvider = new Provider() {
                @Override
                public Object get() {
                    return this.createBuilder();
                }

                // Each call returns a new builder; the Provider's get() above simply forwards
                // here.
                public SimpleLessonsFragmentSubcomponentModule.SimpleLessonsFragmentSubcomponent.SimpleLessonsFragmentSubcomponentBuilder createBuilder() {
                    return new SimpleLessonsComponentBuilder();
                }
            };
            lessonsInjectorFactory = new Provider() {
                @Override
                public Object get() {
                    return this.createBuilder();
                }

                public LessonsFragmentSubcomponentModule.LessonsFragmentSubcomponent.LessonsFragmentSubcomponentBuilder createBuilder() {
                    return new LessonsComponentBuilder();
                }
            };
            commentFragmentProvider = new Provider() {
                @Override
                public Object get() {
                    return this.createBuilder();
                }

                public CommentsSubcomponents.CommentsSubcomponent.CommentsSubcomponentBuilder createBuilder() {
                    return new CommentsComponentBuilder();
                }
            };
            // The activity is wrapped so the view factories below can take it as a Provider like
            // any other dependency.
            this.courseDetailsActivity = InstanceFactory.create(courseDetailsComponentBuilder.activity);
            this.courseDataProvider = DoubleCheck.provider(ActivityViewFactory.create(courseDetailsComponentBuilder.courseDetailsModule, courseDetailsActivity));
            // Both the course-details and comment presenters take the provider from
            // CourseDetailsRepositoryFactory.getFactory(), so they draw from the same repository
            // factory.
            this.courseDetailsFactory = CourseDetailsPresenterFactory.create(courseDataProvider, CourseDetailsRepositoryFactory.getFactory());
            this.courseDetailsService = DoubleCheck.provider(CoursePresenterFactory.create(courseDetailsComponentBuilder.courseDetailsModule, courseDetailsFactory));
            // The learning-test view comes from courseDetailsModule and the activity, but its
            // memoized presenter on 317 comes from allAboutPlayModule. The builder must supply
            // both modules.
            this.landscapeRepoProvider = DoubleCheck.provider(TrainerViewFactory.create(courseDetailsComponentBuilder.courseDetailsModule, courseDetailsActivity));
            this.landscapeAdapterProvider = LearningTestPresenterProvidesFactory.create(landscapeRepoProvider, LearningTestRepositoryFactory.create());
            this.landscapeCacheProvider = DoubleCheck.provider(HomeworkPlayCoreFactory.create(courseDetailsComponentBuilder.allAboutPlayModule, landscapeAdapterProvider));
            this.commentCommentProvider = DoubleCheck.provider(CommentViewFactory.create(courseDetailsComponentBuilder.courseDetailsModule, courseDetailsActivity));
            this.commentDataProvider = CommentPresenterSourceFactory.create(commentCommentProvider, CourseDetailsRepositoryFactory.getFactory());
            this.commentPresenterProvider = DoubleCheck.provider(CommentPresenterFactory.create(courseDetailsComponentBuilder.courseDetailsModule, commentDataProvider));
        }

        public void injectActivity(CourseDetailsActivity courseDetailsActivity2) {
            injectCourseDetailsActivity(courseDetailsActivity2);
        }

        private CourseDetailsActivity injectCourseDetailsActivity(CourseDetailsActivity courseDetailsActivity2) {
            // Two dispatching injectors are set, one through BaseActivityMembersInjector and one
            // through BaseViewInjector. Each gets its own freshly built map with the same 31
            // entries, so fragments routed through either one get the same builders.
            BaseActivityMembersInjector.setDispatchingFragmentInjector(courseDetailsActivity2, DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(MapBuilder.newMapBuilder(31).put(AdvertisementFragmentDialog.class, AppComponentImpl.this.advertisementBuilder).put(PersonalSetting.class, AppComponentImpl.this.personalSettingBuilder).put(SignInFragment.class, AppComponentImpl.this.signInBuilder).put(PersonalCenterFragment.class, AppComponentImpl.this.personalCenterBuilder).put(CacheDownGoingFragment.class, AppComponentImpl.this.cacheDownGoingBuilder).put(CacheDownFinishFragment.class, AppComponentImpl.this.cacheDownFinishBuilder).put(PsychologicalAnalyzeTrackListFragment.class, AppComponentImpl.this.psychoTrackListBuilder).put(PsychologicalAnalyzeSchoolWorkListFragment.class, AppComponentImpl.this.psychoSchoolWorkListBuilder).put(PsychoAnalyzeTrainingWorkListFragment.class, AppComponentImpl.this.psychoTrainingWorkListBuilder).put(EnglishExamLoadingFragment.class, AppComponentImpl.this.englishExamLoadingBuilder).put(MyOrderFragment.class, AppComponentImpl.this.myOrderBuilder).put(DoneOrderFragment.class, AppComponentImpl.this.doneOrderBuilder).put(UnDoneOrderFragment.class, AppComponentImpl.this.unDoneOrderBuilder).put(OrderDetailFragment.class, AppComponentImpl.this.orderDetailBuilder).put(LeftTreasureListFragment.class, AppComponentImpl.this.leftTreasureListBuilder).put(WebUrlGetterFragment.class, AppComponentImpl.this.webUrlGetterBuilder).put(TraWebViewFragment.class, AppComponentImpl.this.traWebViewBuilder).put(PostilViewShowFragment.class, AppComponentImpl.this.postilViewShowBuilder).put(MyTreasureFragment.class, AppComponentImpl.this.myTreasureBuilder).put(PsychoCourseCatalogueFragment.class, AppComponentImpl.this.psychoCourseCatalogueBuilder).put(PsychoCourseIntroFragment.class, AppComponentImpl.this.psychoCourseIntroBuilder).put(PsychoCourseNGCChoiceFragment.class, AppComponentImpl.this.psychoCourseNgcChoiceBuilder).put(QuizViewFragment.class, AppComponentImpl.this.quizViewBuilder).put(TrainerPlayFragment.class, AppComponentImpl.this.trainerPlayBuilder).put(LandscapePlayFragment.class, AppComponentImpl.this.landscapePlayBuilder).put(HomeworkPlayFragment.class, AppComponentImpl.this.homeworkPlayBuilder).put(PsyTrainingVideoPlayFragment.class, AppComponentImpl.this.psyTrainingVideoPlayBuilder).put(LecturePlayFragment.class, AppComponentImpl.this.lecturePlayBuilder).put(SimpleLessonsFragment.class, lessonsFragmentProvider).put(LessonsFragment.class, lessonsInjectorFactory).put(CommentsFragment.class, commentFragmentProvider).build()));
            BaseViewInjector.setDispatchingInjector(courseDetailsActivity2, DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(MapBuilder.newMapBuilder(31).put(AdvertisementFragmentDialog.class, AppComponentImpl.this.advertisementBuilder).put(PersonalSetting.class, AppComponentImpl.this.personalSettingBuilder).put(SignInFragment.class, AppComponentImpl.this.signInBuilder).put(PersonalCenterFragment.class, AppComponentImpl.this.personalCenterBuilder).put(CacheDownGoingFragment.class, AppComponentImpl.this.cacheDownGoingBuilder).put(CacheDownFinishFragment.class, AppComponentImpl.this.cacheDownFinishBuilder).put(PsychologicalAnalyzeTrackListFragment.class, AppComponentImpl.this.psychoTrackListBuilder).put(PsychologicalAnalyzeSchoolWorkListFragment.class, AppComponentImpl.this.psychoSchoolWorkListBuilder).put(PsychoAnalyzeTrainingWorkListFragment.class, AppComponentImpl.this.psychoTrainingWorkListBuilder).put(EnglishExamLoadingFragment.class, AppComponentImpl.this.englishExamLoadingBuilder).put(MyOrderFragment.class, AppComponentImpl.this.myOrderBuilder).put(DoneOrderFragment.class, AppComponentImpl.this.doneOrderBuilder).put(UnDoneOrderFragment.class, AppComponentImpl.this.unDoneOrderBuilder).put(OrderDetailFragment.class, AppComponentImpl.this.orderDetailBuilder).put(LeftTreasureListFragment.class, AppComponentImpl.this.leftTreasureListBuilder).put(WebUrlGetterFragment.class, AppComponentImpl.this.webUrlGetterBuilder).put(TraWebViewFragment.class, AppComponentImpl.this.traWebViewBuilder).put(PostilViewShowFragment.class, AppComponentImpl.this.postilViewShowBuilder).put(MyTreasureFragment.class, AppComponentImpl.this.myTreasureBuilder).put(PsychoCourseCatalogueFragment.class, AppComponentImpl.this.psychoCourseCatalogueBuilder).put(PsychoCourseIntroFragment.class, AppComponentImpl.this.psychoCourseIntroBuilder).put(PsychoCourseNGCChoiceFragment.class, AppComponentImpl.this.psychoCourseNgcChoiceBuilder).put(QuizViewFragment.class, AppComponentImpl.this.quizViewBuilder).put(TrainerPlayFragment.class, AppComponentImpl.this.trainerPlayBuilder).put(LandscapePlayFragment.class, AppComponentImpl.this.landscapePlayBuilder).put(HomeworkPlayFragment.class, AppComponentImpl.this.homeworkPlayBuilder).put(PsyTrainingVideoPlayFragment.class, AppComponentImpl.this.psyTrainingVideoPlayBuilder).put(LecturePlayFragment.class, AppComponentImpl.this.lecturePlayBuilder).put(SimpleLessonsFragment.class, lessonsFragmentProvider).put(LessonsFragment.class, lessonsInjectorFactory).put(CommentsFragment.class, commentFragmentProvider).build()));
            // Each get() on a DoubleCheck provider returns the instance made on its first call.
            // Injecting the same activity twice through this subcomponent therefore reuses all
            // three presenters.
            CourseDetailsActivityMembersInjector.setCourseDetailsPresenter(courseDetailsActivity2, courseDetailsService.get());
            // The value is the memoized LearningTestContract presenter, held in the field named
            // landscapeCacheProvider.
            CourseDetailsActivityMembersInjector.setCourseLearnPresenter(courseDetailsActivity2, landscapeCacheProvider.get());
            CourseDetailsActivityMembersInjector.setCommentPresenter(courseDetailsActivity2, commentPresenterProvider.get());
            return courseDetailsActivity2;
        }

    }

    /**
     * Builder for the AudioPlayActivity injector. It has no module slot, so the activity is its
     * only input.
     */
    private final class AudioPlayActivitySubcomponentBuilder extends AudioPlayModule.AudioPlaySubcomponent.Builder {
        private AudioPlayActivity activity;

        @Override
        public AndroidInjector build() {
            return buildComponent();
        }

        @Override
        public void seedInstance(Object o) {
            setActivity((AudioPlayActivity) o);
        }

        /**
         * Fails with IllegalStateException when seedInstance was never called. Otherwise it passes
         * this builder to the new component, which reads the activity from it.
         */
        public AudioPlayModule.AudioPlaySubcomponent buildComponent() {
            if (activity == null) {
                throw new IllegalStateException(AudioPlayActivity.class.getCanonicalName() + " must be set");
            } else {
                return new AudioPlayActivityComponent(this);
            }
        }

        /**
         * Null is rejected here with NullPointerException, so buildComponent's null check only
         * catches the case where no activity was ever set.
         */
        public void setActivity(AudioPlayActivity activity) {
            this.activity = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Builder for the AdvertisementFragmentDialog injector, used through the advertisementBuilder
     * entry in the injection maps.
     */
    private final class AdvertisementDialogSubcomponentBuilder extends SplashAdvertisementComponents.AdvertisementSubcomponent.AdvertisementBuilder {
        private SplashDialogModule splashModule;
        private AdvertisementFragmentDialog advertisementDialog;

        @Override
        public AndroidInjector build() {
            return buildComponent();
        }

        @Override
        public void seedInstance(Object o) {
            setDialog((AdvertisementFragmentDialog) o);
        }

        /**
         * A SplashDialogModule is defaulted first. A missing dialog then throws, so reaching the
         * return means both fields are set.
         */
        public SplashAdvertisementComponents.AdvertisementSubcomponent buildComponent() {
            if (splashModule == null) {
                splashModule = new SplashDialogModule();
            }
            if (advertisementDialog == null) {
                throw new IllegalStateException(AdvertisementFragmentDialog.class.getCanonicalName() + " must be set");
            }

            return new AdvertisementDialogSubcomponent(this);
        }

        /**
         * Preconditions.checkNotNull turns a null dialog into a NullPointerException at the point
         * of seeding.
         */
        public void setDialog(AdvertisementFragmentDialog dialog) {
            advertisementDialog = Preconditions.checkNotNull(dialog);
        }
    }
}
