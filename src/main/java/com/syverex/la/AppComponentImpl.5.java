package com.syverex.la;

import com.syverex.la.allaboutplay.HomeworkPlayFragmentCommentFactory;
import com.syverex.la.allaboutplay.HomeworkPlayFragmentModule;
import com.syverex.la.allaboutplay.HomeworkPlayMediaControllerFactory;
import com.syverex.la.allaboutplay.HomeworkPlayTrainerFactory;
import com.syverex.la.allaboutplay.HomeworkPlayTrainerMediaFactory;
import com.syverex.la.allaboutplay.LandscapeMediaModule_ProvideLandscapePlayerFactory;
import com.syverex.la.allaboutplay.LandscapeMediaModule_ProvideLocalPlayerFactory;
import com.syverex.la.allaboutplay.LandscapeMediaModule_ProvideOnlinePlayerFactory;
import com.syverex.la.allaboutplay.PsyTrainingVideoPlayFragmentModule;
import com.syverex.la.allaboutplay.QuizViewFragmentModule;
import com.syverex.la.allaboutplay.LandscapeMediaModule;
import com.syverex.la.allaboutplay.homeworkplay.HomeworkPlayFragment;
import com.syverex.la.allaboutplay.landscapeplay.KklMediaPlayPresenter;
import com.syverex.la.allaboutplay.landscapeplay.KklMediaPlayPresenter_Factory;
import com.syverex.la.allaboutplay.landscapeplay.LandscapePlayFragment;
import com.syverex.la.allaboutplay.landscapeplay.LandscapePlayPresenter;
import com.syverex.la.allaboutplay.landscapeplay.LandscapePlayPresenter_Factory;
import com.syverex.la.allaboutplay.mediaplay.MediaPlayContract;
import com.syverex.la.allaboutplay.mediaplay.MediaPlayFragmentInjector;
import com.syverex.la.allaboutplay.mediaplay.MediaPlayPresenter2;
import com.syverex.la.allaboutplay.mediaplay.MediaPlayPresenterFactory;
import com.syverex.la.allaboutplay.mediaplay.MediaPlayRepository;
import com.syverex.la.allaboutplay.mediaplay.MediaPlayRepositoryFactory;
import com.syverex.la.allaboutplay.psytrainingdetail.PsyDetailFactory;
import com.syverex.la.allaboutplay.psytrainingdetail.PsyTrainingVideoPlayContract;
import com.syverex.la.allaboutplay.psytrainingdetail.PsyTrainingVideoPlayFragment;
import com.syverex.la.allaboutplay.psytrainingdetail.PsyTrainingVideoPlayFragment_MembersInjector;
import com.syverex.la.allaboutplay.psytrainingdetail.PsyTrainingVideoPlayPresenter;
import com.syverex.la.allaboutplay.psytrainingdetail.PsyTrainingVideoPlayPresenter_Factory;
import com.syverex.la.allaboutplay.trainer.ChestsView;
import com.syverex.la.allaboutplay.trainer.MediaPlayTrainerPresenter;
import com.syverex.la.allaboutplay.trainer.QuizViewFragment;
import com.syverex.la.allaboutplay.trainer.TraWebViewFragment;
import com.syverex.la.allaboutplay.trainer.TrainerManagerFactory;
import com.syverex.la.allaboutplay.trainer.TrainerPlayFragment;
import com.syverex.la.allaboutplay.trainer.TrainerPlayPresenterFactory;
import com.syverex.la.coursedetails.CourseDetailsRepository;
import com.syverex.la.coursedetails.comment.CommentContract;
import com.syverex.la.coursedetails.comment.CommentPresenter;
import com.syverex.la.coursedetails.comment.CommentPresenterMembersInjector;
import com.syverex.la.coursedetails.di.AppraiseActivityModule;
import com.syverex.la.coursedetails.di.AppraiseModule;
import com.syverex.la.coursedetails.trainer.AppraiseActivity;
import com.syverex.la.english.EnglishExamLoadingFragment;
import com.syverex.la.framework.base.BaseFragmentMembersInjector;
import com.syverex.la.framework.http.RequestLogger;
import com.syverex.la.h5.WebUrlGetterFragment;
import com.syverex.la.kernal.image.ImageLoader;
import com.syverex.la.kernal.lf.base.LfApplication;
import com.syverex.la.lecture.modules.player.LecturePlayFragment;
import com.syverex.la.lecture.modules.player.di.LecturePlayModule;
import com.syverex.la.main.modules.checkup.CheckupActivity;
import com.syverex.la.main.modules.checkup.CheckupSubcomponentModule;
import com.syverex.la.main.modules.splash.AdvertisementFragmentDialog;
import com.syverex.la.modules.download.view.CacheDownFinishFragment;
import com.syverex.la.modules.download.view.CacheDownGoingFragment;
import com.syverex.la.modules.downloadremark.api.CourseLessonApi;
import com.syverex.la.mytreasure.MyTreasureFragment;
import com.syverex.la.personal.ActiveCardActivity;
import com.syverex.la.personal.DoneOrderFragment;
import com.syverex.la.personal.LeftTreasureListFragment;
import com.syverex.la.personal.MyOrderFragment;
import com.syverex.la.personal.OrderDetailFragment;
import com.syverex.la.personal.UnDoneOrderFragment;
import com.syverex.la.personal.di.ActiveCardActivityModule;
import com.syverex.la.player.audio.AudioPlayActivity;
import com.syverex.la.player.di.AudioPlayModule;
import com.syverex.la.psychologicalanalyze.modules.common.container.PsychologicalAnalyzeContainerActivity;
import com.syverex.la.psychologicalanalyze.modules.common.di.PsychologicalAnalyzeModules;
import com.syverex.la.psychologicalanalyze.modules.course.detail.catalogue.PsychoCourseCatalogueFragment;
import com.syverex.la.psychologicalanalyze.modules.course.detail.intro.PsychoCourseIntroFragment;
import com.syverex.la.psychologicalanalyze.modules.course.detail.intro.PsychoCourseIntroModule;
import com.syverex.la.psychologicalanalyze.modules.course.detail.ngcchoice.PsychoCourseNGCChoiceFragment;
import com.syverex.la.psychologicalanalyze.modules.personal.schoolwork.PsychologicalAnalyzeSchoolWorkListFragment;
import com.syverex.la.psychologicalanalyze.modules.personal.track.PsychologicalAnalyzeTrackListFragment;
import com.syverex.la.psychologicalanalyze.modules.personal.training.list.PsychoAnalyzeTrainingWorkListFragment;
import com.syverex.la.schoolwork.postil.PostilViewShowFragment;
import com.syverex.la.student.auth.AuthResourceRepository;
import com.valvotro.opencourse.ui.fragment.PersonalSetting;
import com.valvotro.opencourse.ui.fragment.SignInFragment;
import com.valvotro.opencourse.ui.fragment.personalcenter.PersonalCenterFragment;
import la.syverex.player.PlayerPool;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.apache.http.client.CookieStore;

/**
 * Root component of the application graph. It holds the app-wide providers, and its inner builders
 * and impls create one subcomponent per activity or fragment instance, each of which can read
 * these outer providers through AppComponentImpl.this.
 */
public final class AppComponentImpl implements AppComponent {
    private Provider<LfApplication> applicationProvider;
    private Provider<PsychoCourseIntroModule.PsychoCourseIntroFragmentSubcomponent.Builder> psychoCourseIntroFragmentSubcomponentBuilderProvider;
    private Provider<QuizViewFragmentModule.QuizViewFragmentSubcomponent.Builder> quizViewFragmentSubcomponentBuilderProvider;
    private Provider<AuthResourceRepository> authResourceRepositoryProvider;
    private Provider<CourseLessonApi> courseLessonApiProvider;
    private Provider<ImageLoader> imageLoaderProvider;
    private Provider<CookieStore> cookieStoreProvider;
    private Provider<RequestLogger> requestLoggerProvider;
    private Provider<com.google.gson.Gson> gsonProvider;

    /**
     * Builder for the audio-play activity subcomponent. seedInstance (or setActivity) must be
     * called before build(), otherwise build() throws IllegalStateException.
     */
    private final class AudioPlayActivitySubcomponentBuilder extends AudioPlayModule.AudioPlayActivitySubcomponent.Builder {
        private AudioPlayActivity activity;

        @Override
        public AndroidInjector build() {
            return buildComponent();
        }

        /**
         * Passing an object of another type fails here with ClassCastException. A null passes the
         * cast and is then rejected by setActivity.
         */
        @Override
        public void seedInstance(Object instance) {
            setActivity((AudioPlayActivity) instance);
        }

        /**
         * Each call returns a new subcomponent, so calling build twice on one builder yields two
         * independent graphs.
         */
        public AudioPlayModule.AudioPlayActivitySubcomponent buildComponent() {
            if (activity == null) {
                throw new IllegalStateException(AudioPlayActivity.class.getCanonicalName() + " must be set");
            }
            return new AudioPlayActivitySubcomponentImpl(this);
        }

        /**
         * checkNotNull rejects null immediately with NullPointerException, so a null never reaches
         * the later "must be set" check.
         */
        public void setActivity(AudioPlayActivity activity) {
            this.activity = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Builder for the appraise activity subcomponent. The activity is mandatory, while the
     * AppraiseModule is optional.
     */
    private final class AppraiseActivitySubcomponentBuilder extends AppraiseActivityModule.AppraiseActivitySubcomponent.Builder {
        private AppraiseModule appraiseModule;
        private AppraiseActivity activity;

        @Override
        public AndroidInjector build() {
            return buildComponent();
        }

        @Override
        public void seedInstance(Object instance) {
            setActivity((AppraiseActivity) instance);
        }

        public AppraiseActivityModule.AppraiseActivitySubcomponent buildComponent() {
            // Without a module supplied, a default AppraiseModule is created, so callers only have
            // to seed the activity.
            if (appraiseModule == null) {
                appraiseModule = new AppraiseModule();
            }
            if (activity == null) {
                throw new IllegalStateException(AppraiseActivity.class.getCanonicalName() + " must be set");
            }
            return new AppraiseActivitySubcomponentImpl(this);
        }

        public void setActivity(AppraiseActivity activity) {
            this.activity = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Builder for the active-card activity subcomponent. The activity must be seeded before
     * build().
     */
    private final class ActiveCardActivitySubcomponentBuilder extends ActiveCardActivityModule.ActiveCardActivitySubcomponent.Builder {
        private ActiveCardActivity activity;

        @Override
        public AndroidInjector build() {
            return buildComponent();
        }

        @Override
        public void seedInstance(Object instance) {
            setActivity((ActiveCardActivity) instance);
        }

        public ActiveCardActivityModule.ActiveCardActivitySubcomponent buildComponent() {
            if (activity == null) {
                throw new IllegalStateException(ActiveCardActivity.class.getCanonicalName() + " must be set");
            }
            return new ActiveCardActivitySubcomponentImpl(this);
        }

        public void setActivity(ActiveCardActivity activity) {
            this.activity = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Builder for the psychological-analyze container activity subcomponent. The activity must be
     * seeded before build().
     */
    private final class PsychologicalAnalyzeContainerActivitySubcomponentBuilder
            extends PsychologicalAnalyzeModules.PsychologicalAnalyzeContainerActivitySubcomponent.Builder {
        private PsychologicalAnalyzeContainerActivity activity;

        @Override
        public AndroidInjector build() {
            return buildComponent();
        }

        @Override
        public void seedInstance(Object instance) {
            setActivity((PsychologicalAnalyzeContainerActivity) instance);
        }

        public PsychologicalAnalyzeModules.PsychologicalAnalyzeContainerActivitySubcomponent buildComponent() {
            if (activity == null) {
                throw new IllegalStateException(PsychologicalAnalyzeContainerActivity.class.getCanonicalName()
                        + " must be set");
            }
            return new PsychologicalAnalyzeContainerActivitySubcomponentImpl(this);
        }

        public void setActivity(PsychologicalAnalyzeContainerActivity activity) {
            this.activity = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Builder for the checkup activity subcomponent. The activity must be seeded before build().
     */
    private final class CheckupActivitySubcomponentBuilder extends CheckupSubcomponentModule.CheckupActivitySubcomponent.Builder {
        private CheckupActivity activity;

        @Override
        public AndroidInjector build() {
            return buildComponent();
        }

        @Override
        public void seedInstance(Object instance) {
            setActivity((CheckupActivity) instance);
        }

        public CheckupSubcomponentModule.CheckupActivitySubcomponent buildComponent() {
            if (activity == null) {
                throw new IllegalStateException(CheckupActivity.class.getCanonicalName() + " must be set");
            }
            return new CheckupActivitySubcomponentImpl(this);
        }

        public void setActivity(CheckupActivity activity) {
            this.activity = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Per-fragment graph for a lecture playback fragment. Memoized providers live as long as this
     * subcomponent, so each fragment instance gets its own presenters.
     */
    private final class LecturePlayFragmentSubcomponentImpl implements LecturePlayModule.LecturePlayFragmentSubcomponent {
        private Provider<LecturePlayFragment> fragmentProvider;
        private Provider<MediaPlayContract.MediaPlayView> mediaPlayViewProvider;
        private Provider<MediaPlayRepository> mediaPlayRepositoryProvider;
        private Provider<MediaPlayPresenter2> mediaPlayPresenterProvider;
        private Provider<MediaPlayContract.MediaPlayPresenter> onlinePresenterProvider;
        private Provider<LandscapePlayPresenter> landscapePlayPresenterProvider;
        private Provider<MediaPlayContract.MediaPlayPresenter> landscapePresenterProvider;
        private Provider<KklMediaPlayPresenter> kklMediaPlayPresenterProvider;
        private Provider<MediaPlayContract.MediaPlayPresenter> localPresenterProvider;

        @Override
        public void inject(Object instance) {
            injectFragment((LecturePlayFragment) instance);
        }

        /**
         * Private: only LecturePlayFragmentSubcomponentBuilder creates this, and only after the
         * fragment has been checked as non-null.
         */
        private LecturePlayFragmentSubcomponentImpl(LecturePlayFragmentSubcomponentBuilder builder) {
            initialize(builder);
        }

        private void initialize(LecturePlayFragmentSubcomponentBuilder builder) {
            // The builder guarantees a non-null fragment, which InstanceFactory.create requires.
            fragmentProvider = InstanceFactory.create(builder.fragment);
            // the fragment itself serves as the media play view
            mediaPlayViewProvider = DoubleCheck.provider((Provider) fragmentProvider);
            // Order matters in initialize: each factory takes the provider field's value at the
            // moment create() runs. If a provider were assigned after a factory that uses it, the
            // factory would keep null and fail on the first get(). Dependencies must therefore be
            // assigned before their users.
            mediaPlayRepositoryProvider = MediaPlayRepositoryFactory.create(AppComponentImpl.this.authResourceRepositoryProvider);
            // This is a plain factory, so each get() may construct a new MediaPlayPresenter2. Only
            // the DoubleCheck wrapper below makes the "online" presenter a single instance.
            mediaPlayPresenterProvider = MediaPlayPresenterFactory.create(mediaPlayViewProvider, mediaPlayRepositoryProvider,
                    AppComponentImpl.this.courseLessonApiProvider);
            // DoubleCheck memoizes the result: the first get() builds the presenter, and every
            // later get() on this subcomponent returns the same object. The lock inside
            // DoubleCheck keeps this true across threads.
            onlinePresenterProvider = DoubleCheck.provider(
                    LandscapeMediaModule_ProvideOnlinePlayerFactory.create(builder.mediaModule, mediaPlayPresenterProvider));
            // All three presenters are built against the same mediaPlayViewProvider, which is
            // memoized. They therefore talk to the same view object, the fragment.
            landscapePlayPresenterProvider = LandscapePlayPresenter_Factory.create(mediaPlayViewProvider,
                    mediaPlayRepositoryProvider, AppComponentImpl.this.courseLessonApiProvider);
            landscapePresenterProvider = DoubleCheck.provider(
                    LandscapeMediaModule_ProvideLandscapePlayerFactory.create(builder.mediaModule, landscapePlayPresenterProvider));
            kklMediaPlayPresenterProvider = KklMediaPlayPresenter_Factory.create(mediaPlayViewProvider,
                    mediaPlayRepositoryProvider, AppComponentImpl.this.courseLessonApiProvider);
            localPresenterProvider = DoubleCheck.provider(
                    LandscapeMediaModule_ProvideLocalPlayerFactory.create(builder.mediaModule, kklMediaPlayPresenterProvider));
        }

        public void injectFragment(LecturePlayFragment fragment) {
            injectMembers(fragment);
        }

        /**
         * Fills the fragment's fields in this order: child injector, presenter map, player pool.
         * It returns the same fragment it was given.
         */
        private LecturePlayFragment injectMembers(LecturePlayFragment fragment) {
            // This injector map is rebuilt on every injectMembers call. It lets child fragments of
            // this fragment be injected. Dagger's dispatching injector throws
            // IllegalArgumentException for a child class that has no entry. The 28 passed to
            // newMapBuilder matches the 28 entries below and is only a size hint.
            BaseFragmentMembersInjector.injectChildFragmentInjector(fragment,
                    DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(MapBuilder.newMapBuilder(28)
                    .put(AdvertisementFragmentDialog.class, AppComponentImpl.this.advertisementFragmentDialogSubcomponentBuilderProvider)
                    .put(PersonalSetting.class, AppComponentImpl.this.personalSettingSubcomponentBuilderProvider)
                    .put(SignInFragment.class, AppComponentImpl.this.signInFragmentSubcomponentBuilderProvider)
                    .put(PersonalCenterFragment.class, AppComponentImpl.this.personalCenterFragmentSubcomponentBuilderProvider)
                    .put(CacheDownGoingFragment.class, AppComponentImpl.this.cacheDownGoingFragmentSubcomponentBuilderProvider)
                    .put(CacheDownFinishFragment.class, AppComponentImpl.this.cacheDownFinishFragmentSubcomponentBuilderProvider)
                    .put(PsychologicalAnalyzeTrackListFragment.class,
                            AppComponentImpl.this.psychologicalAnalyzeTrackListFragmentSubcomponentBuilderProvider)
                    .put(PsychologicalAnalyzeSchoolWorkListFragment.class,
                            AppComponentImpl.this.psychologicalAnalyzeSchoolWorkListFragmentSubcomponentBuilderProvider)
                    .put(PsychoAnalyzeTrainingWorkListFragment.class,
                            AppComponentImpl.this.psychoAnalyzeTrainingWorkListFragmentSubcomponentBuilderProvider)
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
                    .put(PsychoCourseCatalogueFragment.class,
                            AppComponentImpl.this.psychoCourseCatalogueFragmentSubcomponentBuilderProvider)
                    .put(PsychoCourseIntroFragment.class, AppComponentImpl.this.psychoCourseIntroFragmentSubcomponentBuilderProvider)
                    .put(PsychoCourseNGCChoiceFragment.class,
                            AppComponentImpl.this.psychoCourseNGCChoiceFragmentSubcomponentBuilderProvider)
                    .put(QuizViewFragment.class, AppComponentImpl.this.quizViewFragmentSubcomponentBuilderProvider)
                    .put(TrainerPlayFragment.class, AppComponentImpl.this.trainerPlayFragmentSubcomponentBuilderProvider)
                    .put(LandscapePlayFragment.class, AppComponentImpl.this.landscapePlayFragmentSubcomponentBuilderProvider)
                    .put(HomeworkPlayFragment.class, AppComponentImpl.this.homeworkPlayFragmentSubcomponentBuilderProvider)
                    .put(PsyTrainingVideoPlayFragment.class,
                            AppComponentImpl.this.psyTrainingVideoPlayFragmentSubcomponentBuilderProvider)
                    .put(LecturePlayFragment.class, AppComponentImpl.this.lecturePlayFragmentSubcomponentBuilderProvider).build()));
            // The presenter map is keyed by plain strings: "online", "landscape" and "local".
            // Renaming a key here changes the key the fragment receives. Values are providers, so
            // no presenter is built until the fragment calls get().
            MediaPlayFragmentInjector.injectPresenterMap(fragment,
                    MapBuilder.newMapBuilder(3).put("online", onlinePresenterProvider).put("landscape", landscapePresenterProvider)
                    .put("local", localPresenterProvider).build());
            // Unlike the presenters, the player pool is resolved immediately with get(). Injection
            // fails here if that provider cannot produce a pool.
            MediaPlayFragmentInjector.injectPlayerPool(fragment, (PlayerPool) AppComponentImpl.this.playerPoolProvider.get());
            return fragment;
        }
    }

    /**
     * Builder for the lecture playback fragment subcomponent. The fragment is mandatory, and
     * LandscapeMediaModule falls back to a default instance.
     */
    private final class LecturePlayFragmentSubcomponentBuilder extends LecturePlayModule.LecturePlayFragmentSubcomponent.Builder {
        private LandscapeMediaModule mediaModule;
        private LecturePlayFragment fragment;

        @Override
        public AndroidInjector build() {
            return buildComponent();
        }

        @Override
        public void seedInstance(Object instance) {
            setFragment((LecturePlayFragment) instance);
        }

        public LecturePlayModule.LecturePlayFragmentSubcomponent buildComponent() {
            // The default module is created before the fragment check. Both must be present before
            // initialize reads builder.mediaModule and builder.fragment.
            if (mediaModule == null) {
                mediaModule = new LandscapeMediaModule();
            }
            if (fragment == null) {
                throw new IllegalStateException(LecturePlayFragment.class.getCanonicalName() + " must be set");
            }
            return new LecturePlayFragmentSubcomponentImpl(this);
        }

        public void setFragment(LecturePlayFragment fragment) {
            this.fragment = Preconditions.checkNotNull(fragment);
        }
    }

    /**
     * Per-fragment graph for psychological training video playback. It has the same media wiring
     * as the lecture fragment, plus a training presenter that uses the fragment as its view.
     */
    private final class PsyTrainingVideoPlayFragmentSubcomponentImpl
            implements PsyTrainingVideoPlayFragmentModule.PsyTrainingVideoPlayFragmentSubcomponent {
        private Provider<PsyTrainingVideoPlayFragment> fragmentProvider;
        private Provider<MediaPlayContract.MediaPlayView> mediaPlayViewProvider;
        private Provider<MediaPlayRepository> mediaPlayRepositoryProvider;
        private Provider<MediaPlayPresenter2> mediaPlayPresenterProvider;
        private Provider<MediaPlayContract.MediaPlayPresenter> onlinePresenterProvider;
        private Provider<LandscapePlayPresenter> landscapePlayPresenterProvider;
        private Provider<MediaPlayContract.MediaPlayPresenter> landscapePresenterProvider;
        private Provider<KklMediaPlayPresenter> kklMediaPlayPresenterProvider;
        private Provider<MediaPlayContract.MediaPlayPresenter> localPresenterProvider;
        private Provider<PsyTrainingVideoPlayContract.View> psyTrainingViewProvider;
        private Provider<PsyTrainingVideoPlayPresenter> psyTrainingVideoPlayPresenterProvider;
        private Provider<PsyTrainingVideoPlayContract.Presenter> psyTrainingPresenterProvider;

        @Override
        public void inject(Object instance) {
            injectFragment((PsyTrainingVideoPlayFragment) instance);
        }

        private PsyTrainingVideoPlayFragmentSubcomponentImpl(PsyTrainingVideoPlayFragmentSubcomponentBuilder builder) {
            initialize(builder);
        }

        private void initialize(PsyTrainingVideoPlayFragmentSubcomponentBuilder builder) {
            fragmentProvider = InstanceFactory.create(builder.fragment);
            // the fragment itself serves as the media play view
            mediaPlayViewProvider = DoubleCheck.provider((Provider) fragmentProvider);
            mediaPlayRepositoryProvider = MediaPlayRepositoryFactory.create(AppComponentImpl.this.authResourceRepositoryProvider);
            mediaPlayPresenterProvider = MediaPlayPresenterFactory.create(mediaPlayViewProvider, mediaPlayRepositoryProvider,
                    AppComponentImpl.this.courseLessonApiProvider);
            onlinePresenterProvider = DoubleCheck.provider(
                    LandscapeMediaModule_ProvideOnlinePlayerFactory.create(builder.mediaModule, mediaPlayPresenterProvider));
            landscapePlayPresenterProvider = LandscapePlayPresenter_Factory.create(mediaPlayViewProvider,
                    mediaPlayRepositoryProvider, AppComponentImpl.this.courseLessonApiProvider);
            landscapePresenterProvider = DoubleCheck.provider(
                    LandscapeMediaModule_ProvideLandscapePlayerFactory.create(builder.mediaModule, landscapePlayPresenterProvider));
            kklMediaPlayPresenterProvider = KklMediaPlayPresenter_Factory.create(mediaPlayViewProvider,
                    mediaPlayRepositoryProvider, AppComponentImpl.this.courseLessonApiProvider);
            localPresenterProvider = DoubleCheck.provider(
                    LandscapeMediaModule_ProvideLocalPlayerFactory.create(builder.mediaModule, kklMediaPlayPresenterProvider));
            // the fragment also serves as the training video view
            psyTrainingViewProvider = DoubleCheck.provider((Provider) fragmentProvider);
            // The training presenter reuses the same MediaPlayRepository provider as the media
            // presenters. PsyDetailFactory.create() takes no inputs, so it needs nothing from this
            // subcomponent.
            psyTrainingVideoPlayPresenterProvider = PsyTrainingVideoPlayPresenter_Factory.create(psyTrainingViewProvider,
                    mediaPlayRepositoryProvider, AppComponentImpl.this.courseLessonApiProvider, PsyDetailFactory.create());
            // The raw cast exposes the concrete presenter under its contract type. The DoubleCheck
            // wrapper makes repeated injections through this subcomponent receive the same
            // presenter.
            psyTrainingPresenterProvider = DoubleCheck.provider((Provider) psyTrainingVideoPlayPresenterProvider);
        }

        public void injectFragment(PsyTrainingVideoPlayFragment fragment) {
            injectMembers(fragment);
        }

        /**
         * Same child injector, presenter map and player pool as the lecture fragment. The training
         * presenter is injected last.
         */
        private PsyTrainingVideoPlayFragment injectMembers(PsyTrainingVideoPlayFragment fragment) {
            BaseFragmentMembersInjector.injectChildFragmentInjector(fragment,
                    DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(MapBuilder.newMapBuilder(28)
                    .put(AdvertisementFragmentDialog.class, AppComponentImpl.this.advertisementFragmentDialogSubcomponentBuilderProvider)
                    .put(PersonalSetting.class, AppComponentImpl.this.personalSettingSubcomponentBuilderProvider)
                    .put(SignInFragment.class, AppComponentImpl.this.signInFragmentSubcomponentBuilderProvider)
                    .put(PersonalCenterFragment.class, AppComponentImpl.this.personalCenterFragmentSubcomponentBuilderProvider)
                    .put(CacheDownGoingFragment.class, AppComponentImpl.this.cacheDownGoingFragmentSubcomponentBuilderProvider)
                    .put(CacheDownFinishFragment.class, AppComponentImpl.this.cacheDownFinishFragmentSubcomponentBuilderProvider)
                    .put(PsychologicalAnalyzeTrackListFragment.class,
                            AppComponentImpl.this.psychologicalAnalyzeTrackListFragmentSubcomponentBuilderProvider)
                    .put(PsychologicalAnalyzeSchoolWorkListFragment.class,
                            AppComponentImpl.this.psychologicalAnalyzeSchoolWorkListFragmentSubcomponentBuilderProvider)
                    .put(PsychoAnalyzeTrainingWorkListFragment.class,
                            AppComponentImpl.this.psychoAnalyzeTrainingWorkListFragmentSubcomponentBuilderProvider)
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
                    .put(PsychoCourseCatalogueFragment.class,
                            AppComponentImpl.this.psychoCourseCatalogueFragmentSubcomponentBuilderProvider)
                    .put(PsychoCourseIntroFragment.class, AppComponentImpl.this.psychoCourseIntroFragmentSubcomponentBuilderProvider)
                    .put(PsychoCourseNGCChoiceFragment.class,
                            AppComponentImpl.this.psychoCourseNGCChoiceFragmentSubcomponentBuilderProvider)
                    .put(QuizViewFragment.class, AppComponentImpl.this.quizViewFragmentSubcomponentBuilderProvider)
                    .put(TrainerPlayFragment.class, AppComponentImpl.this.trainerPlayFragmentSubcomponentBuilderProvider)
                    .put(LandscapePlayFragment.class, AppComponentImpl.this.landscapePlayFragmentSubcomponentBuilderProvider)
                    .put(HomeworkPlayFragment.class, AppComponentImpl.this.homeworkPlayFragmentSubcomponentBuilderProvider)
                    .put(PsyTrainingVideoPlayFragment.class,
                            AppComponentImpl.this.psyTrainingVideoPlayFragmentSubcomponentBuilderProvider)
                    .put(LecturePlayFragment.class, AppComponentImpl.this.lecturePlayFragmentSubcomponentBuilderProvider).build()));
            MediaPlayFragmentInjector.injectPresenterMap(fragment,
                    MapBuilder.newMapBuilder(3).put("online", onlinePresenterProvider).put("landscape", landscapePresenterProvider)
                    .put("local", localPresenterProvider).build());
            MediaPlayFragmentInjector.injectPlayerPool(fragment, (PlayerPool) AppComponentImpl.this.playerPoolProvider.get());
            // Calling get() here constructs the training presenter during injection, not lazily.
            // Its dependencies, including the fragment as view, must already be usable at this
            // point.
            PsyTrainingVideoPlayFragment_MembersInjector.injectPresenter(fragment, psyTrainingPresenterProvider.get());
            return fragment;
        }
    }

    /**
     * Builder for the training video fragment subcomponent. The fragment is mandatory, and
     * LandscapeMediaModule falls back to a default instance.
     */
    private final class PsyTrainingVideoPlayFragmentSubcomponentBuilder
            extends PsyTrainingVideoPlayFragmentModule.PsyTrainingVideoPlayFragmentSubcomponent.Builder {
        private LandscapeMediaModule mediaModule;
        private PsyTrainingVideoPlayFragment fragment;

        @Override
        public AndroidInjector build() {
            return buildComponent();
        }

        @Override
        public void seedInstance(Object instance) {
            setFragment((PsyTrainingVideoPlayFragment) instance);
        }

        public PsyTrainingVideoPlayFragmentModule.PsyTrainingVideoPlayFragmentSubcomponent buildComponent() {
            if (mediaModule == null) {
                mediaModule = new LandscapeMediaModule();
            }
            if (fragment == null) {
                throw new IllegalStateException(PsyTrainingVideoPlayFragment.class.getCanonicalName() + " must be set");
            }
            return new PsyTrainingVideoPlayFragmentSubcomponentImpl(this);
        }

        public void setFragment(PsyTrainingVideoPlayFragment fragment) {
            this.fragment = Preconditions.checkNotNull(fragment);
        }
    }

    /**
     * Per-fragment graph for homework playback. It adds a trainer presenter and a comment view on
     * top of the media presenters.
     */
    private final class HomeworkPlayFragmentSubcomponentImpl implements HomeworkPlayFragmentModule.HomeworkPlayFragmentSubcomponent {
        private Provider<HomeworkPlayFragment> fragmentProvider;
        private Provider<ChestsView> chestsViewProvider;
        private Provider<MediaPlayContract.MediaPlayView> mediaPlayViewProvider;
        private Provider<MediaPlayRepository> mediaPlayRepositoryProvider;
        private Provider<MediaPlayTrainerPresenter> mediaPlayTrainerPresenterProvider;
        private Provider<MediaPlayContract.MediaPlayPresenter> trainerPresenterProvider;
        private Provider<MediaPlayPresenter2> mediaPlayPresenterProvider;
        private Provider<MediaPlayContract.MediaPlayPresenter> onlinePresenterProvider;
        private Provider<LandscapePlayPresenter> landscapePlayPresenterProvider;
        private Provider<MediaPlayContract.MediaPlayPresenter> landscapePresenterProvider;
        private Provider<KklMediaPlayPresenter> kklMediaPlayPresenterProvider;
        private Provider<MediaPlayContract.MediaPlayPresenter> localPresenterProvider;
        private Provider<CommentContract.CommentView> commentViewProvider;

        @Override
        public void inject(Object instance) {
            injectFragment((HomeworkPlayFragment) instance);
        }

        private HomeworkPlayFragmentSubcomponentImpl(HomeworkPlayFragmentSubcomponentBuilder builder) {
            initialize(builder);
        }

        private void initialize(HomeworkPlayFragmentSubcomponentBuilder builder) {
            fragmentProvider = InstanceFactory.create(builder.fragment);
            // The homework fragment is not used directly as a view. The module derives the chests
            // view, the media view and the comment view from it, and each one is memoized
            // separately.
            chestsViewProvider = DoubleCheck.provider(HomeworkPlayTrainerFactory.create(builder.homeworkPlayModule, fragmentProvider));
            mediaPlayViewProvider = DoubleCheck.provider(
                    HomeworkPlayMediaControllerFactory.create(builder.homeworkPlayModule, fragmentProvider));
            mediaPlayRepositoryProvider = MediaPlayRepositoryFactory.create(AppComponentImpl.this.authResourceRepositoryProvider);
            // The trainer presenter needs both the chests view and the media view, so both
            // providers must be assigned before this line. TrainerManagerFactory.create() takes no
            // inputs.
            mediaPlayTrainerPresenterProvider = TrainerPlayPresenterFactory.create(chestsViewProvider, mediaPlayViewProvider,
                    mediaPlayRepositoryProvider, AppComponentImpl.this.courseLessonApiProvider, TrainerManagerFactory.create());
            // The trainer presenter sits behind its own memoized provider, separate from the
            // "online", "landscape" and "local" ones. Within this subcomponent it is built at most
            // once.
            trainerPresenterProvider = DoubleCheck.provider(
                    HomeworkPlayTrainerMediaFactory.create(builder.homeworkPlayModule, mediaPlayTrainerPresenterProvider));
            // The remaining presenters use the module-derived media view rather than the fragment
            // itself. That is the only difference from the lecture and training wiring.
            mediaPlayPresenterProvider = MediaPlayPresenterFactory.create(mediaPlayViewProvider, mediaPlayRepositoryProvider,
                    AppComponentImpl.this.courseLessonApiProvider);
            onlinePresenterProvider = DoubleCheck.provider(
                    LandscapeMediaModule_ProvideOnlinePlayerFactory.create(builder.mediaModule, mediaPlayPresenterProvider));
            landscapePlayPresenterProvider = LandscapePlayPresenter_Factory.create(mediaPlayViewProvider,
                    mediaPlayRepositoryProvider, AppComponentImpl.this.courseLessonApiProvider);
            landscapePresenterProvider = DoubleCheck.provider(
                    LandscapeMediaModule_ProvideLandscapePlayerFactory.create(builder.mediaModule, landscapePlayPresenterProvider));
            kklMediaPlayPresenterProvider = KklMediaPlayPresenter_Factory.create(mediaPlayViewProvider,
                    mediaPlayRepositoryProvider, AppComponentImpl.this.courseLessonApiProvider);
            localPresenterProvider = DoubleCheck.provider(
                    LandscapeMediaModule_ProvideLocalPlayerFactory.create(builder.mediaModule, kklMediaPlayPresenterProvider));
            // The comment view is derived from the same fragment provider through the homework
            // module and memoized for this subcomponent.
            commentViewProvider = DoubleCheck.provider(
                    HomeworkPlayFragmentCommentFactory.create(builder.homeworkPlayModule, fragmentProvider));
        }

        public void injectFragment(HomeworkPlayFragment fragment) {
            injectMembers(fragment);
        }

        private CommentPresenter injectCommentPresenter(CommentPresenter presenter) {
            // Every call creates a fresh CourseDetailsRepository, so two comment presenters
            // injected this way never share a repository instance.
            CommentPresenterMembersInjector.injectRepository(presenter, new CourseDetailsRepository());
            return presenter;
        }
    }
}
