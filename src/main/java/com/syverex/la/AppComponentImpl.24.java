package com.syverex.la;
import com.syverex.la.allaboutplay.homeworkplay.HomeworkPlayFragment;
import com.syverex.la.allaboutplay.landscapeplay.LandscapePlayFragment;
import com.syverex.la.allaboutplay.postclassquiz.LearningTestContract;
import com.syverex.la.allaboutplay.postclassquiz.LearningTestPresenter;
import com.syverex.la.allaboutplay.psytrainingdetail.PsyTrainingVideoPlayActivity;
import com.syverex.la.allaboutplay.psytrainingdetail.PsyTrainingVideoPlayFragment;
import com.syverex.la.allaboutplay.trainer.QuizViewFragment;
import com.syverex.la.allaboutplay.trainer.TraWebViewFragment;
import com.syverex.la.allaboutplay.trainer.TrainerPlayFragment;
import com.syverex.la.english.EnglishExamLoadingFragment;
import com.syverex.la.fm.FMPlayerService;
import com.syverex.la.framework.base.BaseActivityMembersInjector;
import com.syverex.la.framework.base.BaseFragmentMembersInjector;
import com.syverex.la.framework.base.InjectableActivityMembersInjector;
import com.syverex.la.h5.WebUrlGetterFragment;
import com.syverex.la.kernal.image.ImageLoader;
import com.syverex.la.kernal.lf.base.LfApplication;
import com.syverex.la.kernal.json.glide.GlideImageLoader;
import com.syverex.la.lecture.modules.player.LecturePlayFragment;
import com.syverex.la.main.modules.splash.AdvertisementFragmentDialog;
import com.syverex.la.modules.download.view.CacheDownFinishFragment;
import com.syverex.la.modules.download.view.CacheDownGoingFragment;
import com.syverex.la.mytreasure.MyTreasureFragment;
import com.syverex.la.personal.DoneOrderFragment;
import com.syverex.la.personal.LeftTreasureListFragment;
import com.syverex.la.personal.MyOrderFragment;
import com.syverex.la.personal.OrderDetailFragment;
import com.syverex.la.personal.UnDoneOrderFragment;
import com.syverex.la.player.audio.AudioDataPresenter;
import com.syverex.la.player.audio.AudioPlayActivity;
import com.syverex.la.player.audio.AudioPlayActivityMembersInjector;
import com.syverex.la.player.audio.AudioPlayerContract;
import com.syverex.la.player.audio.MediaPlayPresenter;
import com.syverex.la.psychologicalanalyze.modules.course.detail.catalogue.PsychoCourseCatalogueFragment;
import com.syverex.la.psychologicalanalyze.modules.course.detail.intro.PsychoCourseIntroFragment;
import com.syverex.la.psychologicalanalyze.modules.course.detail.ngcchoice.PsychoCourseNGCChoiceFragment;
import com.syverex.la.psychologicalanalyze.modules.personal.schoolwork.PsychologicalAnalyzeSchoolWorkListFragment;
import com.syverex.la.psychologicalanalyze.modules.personal.track.PsychologicalAnalyzeTrackListFragment;
import com.syverex.la.psychologicalanalyze.modules.personal.training.list.PsychoAnalyzeTrainingWorkListFragment;
import com.syverex.la.schoolwork.SchoolWorkActivity;
import com.syverex.la.schoolwork.SchoolWorkContract;
import com.syverex.la.schoolwork.SchoolWorkFragment;
import com.syverex.la.schoolwork.SchoolWorkFragmentMembersInjector;
import com.syverex.la.schoolwork.SchoolWorkManagerFactory;
import com.syverex.la.schoolwork.SchoolWorkPresenterImpl;
import com.syverex.la.schoolwork.SchoolWorkPresenterImplFactory;
import com.syverex.la.schoolwork.postil.PostilViewShowFragment;
import com.syverex.la.schoolwork.subject.SchoolWorkSubjectFragment;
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

/**
 * Dagger2容器生成类
 */

public final class AppComponentImpl implements AppComponent {
    /**
     * The fields through 141 are the application-level providers. Each builder provider is shared
     * by every dispatching map built below, so a fragment type maps to the same builder provider
     * whichever activity or fragment performs the injection.
     */
    private Provider<LfApplication> application;
    private Provider<GlideImageLoader> kernalDataProvider;
    private Provider<com.syverex.la.main.modules.splash.di.AdvertisementModule.AdvertisementSubcomponent.AdvertisementBuilder> advertisementBuilder;

    private Provider<com.syverex.la.main.modules.injection.PersonalSettingFragmentModule.PersonalSettingSubcomponent.Builder>
            personalSettingBuilder;

    private Provider<com.syverex.la.main.modules.signin.SignInModule.SignInSubcomponent.SignInSubcomponentBuilder> signInBuilder;

    private Provider<DaggerPersonalCenter.SubComponent.Builder> personalCenterBuilder;

    private Provider<com.syverex.la.modules.download.di.CacheDownGoingModule.CacheDownGoingSubcomponent
            .CacheDownGoingSubcomponentBuilder> cacheDownGoingBuilder;

    private Provider<com.syverex.la.modules.download.di.CacheDownFinishModule.CacheDownFinishSubcomponent
            .CacheDownFinishSubcomponentBuilder> cacheDownFinishBuilder;

    private Provider<com.syverex.la.psychologicalanalyze.modules.personal.di.PsychologicalAnalyzeTrackListFragmentModule.
            PsychologicalAnalyzeTrackListFragmentSubcomponent.Builder> psychoTrackListBuilder;

    private Provider<com.syverex.la.psychologicalanalyze.modules.personal.di.PsychologicalAnalyzeSchoolWorkListFragmentModule
            .PsychologicalAnalyzeSchoolWorkListFragmentSubcomponent.Builder> psychoSchoolWorkListBuilder;

    private Provider<com.syverex.la.psychologicalanalyze.modules.personal.di.PsychoAnalyzeTrainingWorkListFragmentModule
            .PsychoAnalyzeTrainingWorkListFragmentSubcomponent.Builder> psychoTrainingWorkListBuilder;

    private Provider<com.syverex.la.english.injection.ExamLoadingModule.ExamLoadingSubcomponent.Builder> englishExamLoadingBuilder;

    private Provider<com.syverex.la.personal.di.MyOrderFragmentModule.MyOrderFragmentSubcomponent.Builder> myOrderBuilder;
    private Provider<com.syverex.la.personal.di.DoneOrderFragmentModule.DoneOrderFragmentSubcomponent.Builder>
            doneOrderBuilder;
    private Provider<com.syverex.la.personal.di.UnDoneOrderFragmentModule.UnDoneOrderFragmentSubcomponent.Builder>
            unDoneOrderBuilder;
    private Provider<com.syverex.la.personal.di.OrderDetailFragmentModule.OrderDetailFragmentSubcomponent.Builder>
            orderDetailBuilder;
    private Provider<com.syverex.la.personal.di.LeftTreasureListFragmentModule.LeftTreasureListFragmentSubcomponent.Builder>
            leftTreasureListBuilder;

    private Provider<com.syverex.la.h5.di.WebUrlGetterFragmentModule.WebUrlGetterFragmentSubcomponent.WebUrlGetterFragmentSubcomponentBuilder>
            webUrlGetterBuilder;

    private Provider<com.syverex.la.coursedetails.di.TraWebViewModule.TraWebViewSubcomponent.Builder>
            traWebViewBuilder;

    private Provider<com.syverex.la.schoolwork.PostilViewShowFragmentBindingModule.PostilViewShowFragmentSubcomponent.PostilViewShowFragmentSubcomponentBuilder>
            postilViewShowBuilder;

    private Provider<com.syverex.la.mytreasure.MyTreasureSubcomponentModule.MyTreasureFragmentSubcomponent.MyTreasureFragmentSubcomponentBuilder>
            myTreasureBuilder;
    private Provider<com.syverex.la.psychologicalanalyze.modules.course.detail.catalogue.PsychoCourseCatalogueModule.PsychoCourseCatalogueSubcomponent.PsychoCourseCatalogueSubcomponentBuilder>
            psychoCourseCatalogueBuilder;
    private Provider<com.syverex.la.psychologicalanalyze.modules.course.detail.intro.PsychoCourseIntroModule.PsychoCourseIntroSubcomponent.PsychoCourseIntroSubcomponentBuilder>
            psychoCourseIntroBuilder;
    private Provider<com.syverex.la.psychologicalanalyze.modules.course.detail.ngcchoice.PsychoCourseNGCChoiceModule.PsychoCourseNGCChoiceSubcomponent.PsychoCourseNGCChoiceSubcomponentBuilder>
            psychoCourseNgcChoiceBuilder;
    private Provider<com.syverex.la.allaboutplay.QuizViewFragmentModule.QuizViewFragmentSubcomponent.QuizViewFragmentSubcomponentBuilder>
            quizViewBuilder;
    private Provider<com.syverex.la.allaboutplay.TrainerPlaySubcomponentModule.TrainerPlaySubcomponent.TrainerPlaySubcomponentBuilder>
            trainerPlayBuilder;
    private Provider<com.syverex.la.allaboutplay.LandscapePlayFragmentModule.LandscapePlayFragmentSubcomponent.LandscapePlayFragmentSubcomponentBuilder>
            landscapePlayBuilder;
    private Provider<com.syverex.la.allaboutplay.HomeworkPlayFragmentModule.HomeworkPlayFragmentSubcomponent.HomeworkPlayFragmentSubcomponentBuilder>
            homeworkPlayBuilder;
    private Provider<com.syverex.la.allaboutplay.PsyTrainingVideoPlayFragmentModule.PsyTrainingVideoPlayFragmentSubcomponent.PsyTrainingVideoPlayFragmentSubcomponentBuilder>
            psyTrainingVideoPlayBuilder;
    private Provider<com.syverex.la.lecture.modules.player.di.LecturePlayModule.LecturePlaySubcomponent.LecturePlaySubcomponentBuilder>
            lecturePlayBuilder;

    private Provider<ImageLoader> imageCache;
    private Provider<CookieStore> cookieStoreProvider;

    /**
     * Builder for the advertisement dialog's subcomponent. Dagger's AndroidInjector calls
     * seedInstance and then build, and both paths end in buildComponent.
     */
    private final class AdvertisementFragmentDialogBuilder extends com.syverex.la.main.modules.splash.di.AdvertisementModule.AdvertisementSubcomponent.AdvertisementBuilder {
        private com.syverex.la.main.modules.splash.di.AdvertisementDialogModule advertisementModule;
        private AdvertisementFragmentDialog dialog;

        @Override
        public AndroidInjector build() {
            return buildComponent();
        }

        @Override
        public void seedInstance(Object dialog1) {
            // The cast throws ClassCastException if anything other than an
            // AdvertisementFragmentDialog is seeded. The dispatching maps key this builder by
            // AdvertisementFragmentDialog.class, which keeps the two in step.
            setDialog((AdvertisementFragmentDialog) dialog1);
        }

        public com.syverex.la.main.modules.splash.di.AdvertisementModule.AdvertisementSubcomponent buildComponent() {
            // The module is optional. When no caller sets one, a default instance is created and
            // kept in this field, so later builds from the same builder reuse it.
            if (advertisementModule == null) {
                advertisementModule = new com.syverex.la.main.modules.splash.di.AdvertisementDialogModule();
            }
            // The dialog is mandatory. Building before seedInstance or setDialog fails here rather
            // than later during injection.
            if (dialog == null) {
                throw new IllegalStateException(AdvertisementFragmentDialog.class.getCanonicalName() + " must be set");
            }
            return new AdvertisementFragmentDialogComponent(this);
        }

        public void setDialog(AdvertisementFragmentDialog dialog1) {
            // Null is rejected at set time with NullPointerException, so the field is either unset
            // or non-null. The null check in buildComponent therefore only catches the unset case.
            this.dialog = Preconditions.checkNotNull(dialog1);
        }
    }

    /**
     * Builder for the FM service subcomponent. It has no module to default, only the service
     * instance, which must be seeded before build.
     */
    private final class FMPlayerServiceBuilder extends FMPlayerService.FMPlayerServiceSubcomponent.Builder {
        private FMPlayerService service;

        @Override
        public AndroidInjector build() {
            return buildComponent();
        }

        @Override
        public void seedInstance(Object service1) {
            setService((FMPlayerService) service1);
        }

        public FMPlayerService.FMPlayerServiceSubcomponent buildComponent() {
            if (service == null) {
                throw new IllegalStateException(FMPlayerService.class.getCanonicalName() + " must be set");
            }
            return new FMPlayerServiceComponent(this);
        }

        public void setService(FMPlayerService service1) {
            this.service = Preconditions.checkNotNull(service1);
        }
    }

    /**
     * Builder for the audio player activity subcomponent. It follows the same contract: seed a
     * non-null AudioPlayActivity, then build. A missing activity throws IllegalStateException.
     */
    private final class AudioPlayActivitySubcomponentBuilder extends com.syverex.la.player.di.AudioPlayModule.AudioPlaySubcomponent.Builder {
        private AudioPlayActivity activity;

        @Override
        public AndroidInjector build() {
            return buildComponent();
        }

        @Override // dagger.android.AndroidInjector.Builder
        public void seedInstance(Object activity1) {
            setActivity((AudioPlayActivity) activity1);
        }

        public com.syverex.la.player.di.AudioPlayModule.AudioPlaySubcomponent buildComponent() {
            if (activity == null) {
                throw new IllegalStateException(AudioPlayActivity.class.getCanonicalName() + " must be set");
            }
            return new AudioPlayActivityComponent(this);
        }

        public void setActivity(AudioPlayActivity activity1) {
            this.activity = Preconditions.checkNotNull(activity1);
        }
    }

    /**
     * Per-activity graph for AudioPlayActivity. Providers wrapped in DoubleCheck return one
     * instance for the life of this component, so each component hands out its own presenters,
     * each built at most once.
     */
    private final class AudioPlayActivityComponent implements com.syverex.la.player.di.AudioPlayModule.AudioPlaySubcomponent {
        private Provider<AudioDataPresenter> audioModule;
        private Provider<AudioPlayActivity> audioActivity;
        private Provider<AudioPlayerContract.PlayerView> activityProvider;
        private Provider<AudioPlayerContract.PlayerPresenter> audioPresenterProvider;
        private Provider<AudioPlayerContract.PlayerControlView> audioActivityProvider;
        private Provider<MediaPlayPresenter> audioHelper;
        private Provider<AudioPlayerContract.PlayerControlPresenter> audioServiceProvider;

        @Override
        public void inject(Object arg0) {
            injectActivity((AudioPlayActivity) arg0);
        }

        /**
         * All providers are wired once in the constructor, and inject only reads them.
         */
        private AudioPlayActivityComponent(AudioPlayActivitySubcomponentBuilder audioPlayActivitySubcomponentBuilder) {
            initialize(audioPlayActivitySubcomponentBuilder);
        }

        private void initialize(final AudioPlayActivitySubcomponentBuilder audioPlayActivitySubcomponentBuilder) {
            // The seeded activity is captured here. The builder has already guaranteed it is
            // non-null.
            this.audioActivity = InstanceFactory.create(audioPlayActivitySubcomponentBuilder.activity);
            // Order matters. Each provider is passed to the next factory when it is created, so
            // audioActivity must exist before activityProvider, and activityProvider before
            // AudioDataPresenterFactory.create. Reordering would hand null providers to the
            // factories.
            activityProvider = DoubleCheck.provider(audioActivity);
            this.audioModule = com.syverex.la.player.audio.AudioDataPresenterFactory.create(this.activityProvider, com.syverex.la.allaboutplay
                    .psytrainingdetail.PsyDetailManagerFactory.provider());
            // DoubleCheck memoizes the first presenter the factory returns, so every get() on this
            // provider gives the same AudioDataPresenter.
            audioPresenterProvider = DoubleCheck.provider(audioModule);
            // The same activity instance backs both the PlayerView and PlayerControlView bindings.
            // Separate DoubleCheck wrappers over one InstanceFactory still yield that one
            // activity.
            audioActivityProvider = DoubleCheck.provider(audioActivity);
            // The control presenter combines this component's activity with a provider from the
            // enclosing application component, read through AppComponentImpl.this.
            audioHelper = com.syverex.la.player.audio.MediaPlayPresenterFactory.create(audioActivityProvider, AppComponentImpl.this.playerProvider);
            audioServiceProvider = DoubleCheck.provider(audioHelper);
        }

        public void injectActivity(AudioPlayActivity audioPlayActivity) {
            injectAudioFields(audioPlayActivity);
        }

        /**
         * Field injection for the activity. Two dispatching injectors are built from identical
         * maps of 28 fragment types. One goes to the fragment-injector field set through
         * BaseActivityMembersInjector, the other to the field set through
         * InjectableActivityMembersInjector. A fragment subcomponent added at application level
         * must be added to both maps, and to every other map in this class, or fragments of that
         * type cannot be injected from here.
         */
        private AudioPlayActivity injectAudioFields(AudioPlayActivity audioPlayActivity) {
            // newMapBuilder(28) presizes the map for exactly the 28 entries that follow, so keep
            // the number in step with the puts. Each call builds a new map and a new injector, so
            // every injection creates its own instances.
            BaseActivityMembersInjector.setDispatchingFragmentInjector(audioPlayActivity,
                    DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(MapBuilder.newMapBuilder(28)
                    .put(AdvertisementFragmentDialog.class, AppComponentImpl.this.advertisementBuilder)
                    .put(PersonalSetting.class, AppComponentImpl.this.personalSettingBuilder)
                    .put(SignInFragment.class, AppComponentImpl.this.signInBuilder)
                    .put(PersonalCenterFragment.class, AppComponentImpl.this.personalCenterBuilder)
                    .put(CacheDownGoingFragment.class, AppComponentImpl.this.cacheDownGoingBuilder)
                    .put(CacheDownFinishFragment.class, AppComponentImpl.this.cacheDownFinishBuilder)
                    .put(PsychologicalAnalyzeTrackListFragment.class, AppComponentImpl.this.psychoTrackListBuilder)
                    .put(PsychologicalAnalyzeSchoolWorkListFragment.class, AppComponentImpl.this.psychoSchoolWorkListBuilder)
                    .put(PsychoAnalyzeTrainingWorkListFragment.class, AppComponentImpl.this.psychoTrainingWorkListBuilder)
                    .put(EnglishExamLoadingFragment.class, AppComponentImpl.this.englishExamLoadingBuilder)
                    .put(MyOrderFragment.class, AppComponentImpl.this.myOrderBuilder)
                    .put(DoneOrderFragment.class, AppComponentImpl.this.doneOrderBuilder)
                    .put(UnDoneOrderFragment.class, AppComponentImpl.this.unDoneOrderBuilder)
                    .put(OrderDetailFragment.class, AppComponentImpl.this.orderDetailBuilder)
                    .put(LeftTreasureListFragment.class, AppComponentImpl.this.leftTreasureListBuilder)
                    .put(WebUrlGetterFragment.class, AppComponentImpl.this.webUrlGetterBuilder)
                    .put(TraWebViewFragment.class, AppComponentImpl.this.traWebViewBuilder)
                    .put(PostilViewShowFragment.class, AppComponentImpl.this.postilViewShowBuilder)
                    .put(MyTreasureFragment.class, AppComponentImpl.this.myTreasureBuilder)
                    .put(PsychoCourseCatalogueFragment.class, AppComponentImpl.this.psychoCourseCatalogueBuilder)
                    .put(PsychoCourseIntroFragment.class, AppComponentImpl.this.psychoCourseIntroBuilder)
                    .put(PsychoCourseNGCChoiceFragment.class, AppComponentImpl.this.psychoCourseNgcChoiceBuilder)
                    .put(QuizViewFragment.class, AppComponentImpl.this.quizViewBuilder)
                    .put(TrainerPlayFragment.class, AppComponentImpl.this.trainerPlayBuilder)
                    .put(LandscapePlayFragment.class, AppComponentImpl.this.landscapePlayBuilder)
                    .put(HomeworkPlayFragment.class, AppComponentImpl.this.homeworkPlayBuilder)
                    .put(PsyTrainingVideoPlayFragment.class, AppComponentImpl.this.psyTrainingVideoPlayBuilder)
                    .put(LecturePlayFragment.class, AppComponentImpl.this.lecturePlayBuilder).build()));
            // Same 28 entries as the map above, in the same order.
            InjectableActivityMembersInjector.setDispatchingInjector(audioPlayActivity,
                    DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(MapBuilder.newMapBuilder(28)
                    .put(AdvertisementFragmentDialog.class, AppComponentImpl.this.advertisementBuilder)
                    .put(PersonalSetting.class, AppComponentImpl.this.personalSettingBuilder)
                    .put(SignInFragment.class, AppComponentImpl.this.signInBuilder)
                    .put(PersonalCenterFragment.class, AppComponentImpl.this.personalCenterBuilder)
                    .put(CacheDownGoingFragment.class, AppComponentImpl.this.cacheDownGoingBuilder)
                    .put(CacheDownFinishFragment.class, AppComponentImpl.this.cacheDownFinishBuilder)
                    .put(PsychologicalAnalyzeTrackListFragment.class, AppComponentImpl.this.psychoTrackListBuilder)
                    .put(PsychologicalAnalyzeSchoolWorkListFragment.class, AppComponentImpl.this.psychoSchoolWorkListBuilder)
                    .put(PsychoAnalyzeTrainingWorkListFragment.class, AppComponentImpl.this.psychoTrainingWorkListBuilder)
                    .put(EnglishExamLoadingFragment.class, AppComponentImpl.this.englishExamLoadingBuilder)
                    .put(MyOrderFragment.class, AppComponentImpl.this.myOrderBuilder)
                    .put(DoneOrderFragment.class, AppComponentImpl.this.doneOrderBuilder)
                    .put(UnDoneOrderFragment.class, AppComponentImpl.this.unDoneOrderBuilder)
                    .put(OrderDetailFragment.class, AppComponentImpl.this.orderDetailBuilder)
                    .put(LeftTreasureListFragment.class, AppComponentImpl.this.leftTreasureListBuilder)
                    .put(WebUrlGetterFragment.class, AppComponentImpl.this.webUrlGetterBuilder)
                    .put(TraWebViewFragment.class, AppComponentImpl.this.traWebViewBuilder)
                    .put(PostilViewShowFragment.class, AppComponentImpl.this.postilViewShowBuilder)
                    .put(MyTreasureFragment.class, AppComponentImpl.this.myTreasureBuilder)
                    .put(PsychoCourseCatalogueFragment.class, AppComponentImpl.this.psychoCourseCatalogueBuilder)
                    .put(PsychoCourseIntroFragment.class, AppComponentImpl.this.psychoCourseIntroBuilder)
                    .put(PsychoCourseNGCChoiceFragment.class, AppComponentImpl.this.psychoCourseNgcChoiceBuilder)
                    .put(QuizViewFragment.class, AppComponentImpl.this.quizViewBuilder)
                    .put(TrainerPlayFragment.class, AppComponentImpl.this.trainerPlayBuilder)
                    .put(LandscapePlayFragment.class, AppComponentImpl.this.landscapePlayBuilder)
                    .put(HomeworkPlayFragment.class, AppComponentImpl.this.homeworkPlayBuilder)
                    .put(PsyTrainingVideoPlayFragment.class, AppComponentImpl.this.psyTrainingVideoPlayBuilder)
                    .put(LecturePlayFragment.class, AppComponentImpl.this.lecturePlayBuilder).build()));
            // Each get() returns this component's memoized instance, so injecting again through
            // the same component sets the same presenter objects.
            AudioPlayActivityMembersInjector.injectPlayerPresenter(audioPlayActivity, audioPresenterProvider.get());
            AudioPlayActivityMembersInjector.injectControlPresenter(audioPlayActivity, audioServiceProvider.get());
            return audioPlayActivity;
        }
    }

    /**
     * Builder for the school work activity subcomponent. The activity must be seeded, and null is
     * rejected on set.
     */
    private final class SchoolWorkActivityBuilder extends com.syverex.la.schoolwork.SchoolWorkActivityBindingModule.SchoolWorkActivitySubcomponent.SchoolWorkActivitySubcomponentBuilder {
        private SchoolWorkActivity activity;

        @Override // dagger.android.AndroidInjector.Builder
        public AndroidInjector build() {
            return buildComponent();
        }

        @Override // dagger.android.AndroidInjector.Builder
        public void seedInstance(Object activity1) {
            setActivity((SchoolWorkActivity) activity1);
        }

        public com.syverex.la.schoolwork.SchoolWorkActivityBindingModule.SchoolWorkActivitySubcomponent buildComponent() {
            if (this.activity == null) {
                throw new IllegalStateException(SchoolWorkActivity.class.getCanonicalName() + " must be set");
            }
            return new SchoolWorkActivityComponent(this);
        }

        public void setActivity(SchoolWorkActivity activity1) {
            this.activity = Preconditions.checkNotNull(activity1);
        }
    }

    /**
     * Activity-level graph for SchoolWorkActivity. Its two builder providers are reachable only
     * from fragments built under this activity. That is how SchoolWorkFragment and
     * SchoolWorkSubjectFragment get map entries that the application-level maps lack.
     */
    private final class SchoolWorkActivityComponent implements com.syverex.la.schoolwork.SchoolWorkActivityBindingModule.SchoolWorkActivitySubcomponent {
        private Provider<com.syverex.la.schoolwork.SchoolWorkFragmentBindingModule.SchoolWorkFragmentSubcomponent.SchoolWorkFragmentSubcomponentBuilder> schoolWorkBuilder;
        private Provider<com.syverex.la.schoolwork.SchoolWorkSubjectFragmentBindingModule.SchoolWorkSubjectFragmentSubcomponent.SchoolWorkSubjectFragmentSubcomponentBuilder>
                schoolWorkSubjectBuilder;

        /**
         * Fragment-level graph nested inside the activity graph. It can reach both the activity's
         * builder providers and the application's.
         */
        private final class SchoolWorkFragmentComponent implements com.syverex.la.schoolwork.SchoolWorkFragmentBindingModule.SchoolWorkFragmentSubcomponent {
            private Provider<SchoolWorkFragment> fragmentProvider;
            private Provider<SchoolWorkContract.SchoolWorkView> schoolWorkModule;
            private Provider<SchoolWorkContract.SchoolWorkPresenter> schoolWorkInjector;
            private Provider<SchoolWorkPresenterImpl> schoolWorkPresenter;

            @Override // dagger.android.AndroidInjector
            public void inject(Object schoolWorkFragment) {
                injectFragment((SchoolWorkFragment) schoolWorkFragment);
            }

            private SchoolWorkFragmentComponent(SchoolWorkFragmentBuilder schoolWorkFragmentBuilder) {
                initialize(schoolWorkFragmentBuilder);
            }

            private void initialize(SchoolWorkFragmentBuilder schoolWorkFragmentBuilder) {
                // Same ordering rule as the audio component. First fragmentProvider, then the view
                // binding over it, then the presenter factory that takes the view, then the
                // memoizing wrapper. Each step needs the one before it to be assigned already.
                this.fragmentProvider = InstanceFactory.create(schoolWorkFragmentBuilder.fragment);
                this.schoolWorkModule = DoubleCheck.provider(this.fragmentProvider);
                // SchoolWorkManagerFactory.create() is called once here, so one manager factory
                // backs this fragment component's presenter factory.
                this.schoolWorkPresenter = SchoolWorkPresenterImplFactory.create(this.schoolWorkModule, SchoolWorkManagerFactory.create());
                // Memoizes the presenter, so there is one SchoolWorkPresenterImpl per fragment
                // component.
                this.schoolWorkInjector = DoubleCheck.provider(this.schoolWorkPresenter);
            }

            public void injectFragment(SchoolWorkFragment schoolWorkFragment) {
                injectSchoolWork(schoolWorkFragment);
            }

            private SchoolWorkFragment injectSchoolWork(SchoolWorkFragment schoolWorkFragment) {
                // 30 entries: the 28 application-level fragment builders plus the two from the
                // enclosing SchoolWorkActivityComponent. Child fragments of this fragment can
                // therefore be injected as either school work fragment type.
                BaseFragmentMembersInjector.setDispatchingFragmentInjector(schoolWorkFragment,
                        DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(MapBuilder.newMapBuilder(30)
                        .put(AdvertisementFragmentDialog.class, AppComponentImpl.this.advertisementBuilder)
                        .put(PersonalSetting.class, AppComponentImpl.this.personalSettingBuilder)
                        .put(SignInFragment.class, AppComponentImpl.this.signInBuilder)
                        .put(PersonalCenterFragment.class, AppComponentImpl.this.personalCenterBuilder)
                        .put(CacheDownGoingFragment.class, AppComponentImpl.this.cacheDownGoingBuilder)
                        .put(CacheDownFinishFragment.class, AppComponentImpl.this.cacheDownFinishBuilder)
                        .put(PsychologicalAnalyzeTrackListFragment.class, AppComponentImpl.this.psychoTrackListBuilder)
                        .put(PsychologicalAnalyzeSchoolWorkListFragment.class, AppComponentImpl.this.psychoSchoolWorkListBuilder)
                        .put(PsychoAnalyzeTrainingWorkListFragment.class, AppComponentImpl.this.psychoTrainingWorkListBuilder)
                        .put(EnglishExamLoadingFragment.class, AppComponentImpl.this.englishExamLoadingBuilder)
                        .put(MyOrderFragment.class, AppComponentImpl.this.myOrderBuilder)
                        .put(DoneOrderFragment.class, AppComponentImpl.this.doneOrderBuilder)
                        .put(UnDoneOrderFragment.class, AppComponentImpl.this.unDoneOrderBuilder)
                        .put(OrderDetailFragment.class, AppComponentImpl.this.orderDetailBuilder)
                        .put(LeftTreasureListFragment.class, AppComponentImpl.this.leftTreasureListBuilder)
                        .put(WebUrlGetterFragment.class, AppComponentImpl.this.webUrlGetterBuilder)
                        .put(TraWebViewFragment.class, AppComponentImpl.this.traWebViewBuilder)
                        .put(PostilViewShowFragment.class, AppComponentImpl.this.postilViewShowBuilder)
                        .put(MyTreasureFragment.class, AppComponentImpl.this.myTreasureBuilder)
                        .put(PsychoCourseCatalogueFragment.class, AppComponentImpl.this.psychoCourseCatalogueBuilder)
                        .put(PsychoCourseIntroFragment.class, AppComponentImpl.this.psychoCourseIntroBuilder)
                        .put(PsychoCourseNGCChoiceFragment.class, AppComponentImpl.this.psychoCourseNgcChoiceBuilder)
                        .put(QuizViewFragment.class, AppComponentImpl.this.quizViewBuilder)
                        .put(TrainerPlayFragment.class, AppComponentImpl.this.trainerPlayBuilder)
                        .put(LandscapePlayFragment.class, AppComponentImpl.this.landscapePlayBuilder)
                        .put(HomeworkPlayFragment.class, AppComponentImpl.this.homeworkPlayBuilder)
                        .put(PsyTrainingVideoPlayFragment.class, AppComponentImpl.this.psyTrainingVideoPlayBuilder)
                        .put(LecturePlayFragment.class, AppComponentImpl.this.lecturePlayBuilder)
                        .put(SchoolWorkFragment.class, SchoolWorkActivityComponent.this.schoolWorkBuilder)
                        .put(SchoolWorkSubjectFragment.class, SchoolWorkActivityComponent.this.schoolWorkSubjectBuilder).build()));
                // Reads through the DoubleCheck provider, so repeated injection through this
                // component yields the same presenter.
                SchoolWorkFragmentMembersInjector.injectPresenter(schoolWorkFragment, this.schoolWorkInjector.get());
                return schoolWorkFragment;
            }
        }

        private final class SchoolWorkFragmentBuilder extends com.syverex.la.schoolwork.SchoolWorkFragmentBindingModule.SchoolWorkFragmentSubcomponent.SchoolWorkFragmentSubcomponentBuilder {
            private SchoolWorkFragment fragment;

            @Override // dagger.android.AndroidInjector.Builder
            public AndroidInjector build() {
                return buildComponent();
            }

            @Override // dagger.android.AndroidInjector.Builder
            public void seedInstance(Object schoolWorkFragment) {
                setFragment((SchoolWorkFragment) schoolWorkFragment);
            }

            public com.syverex.la.schoolwork.SchoolWorkFragmentBindingModule.SchoolWorkFragmentSubcomponent buildComponent() {
                // This is the inverted form of the check used by the other builders. A seeded
                // fragment builds, and an unseeded one throws IllegalStateException.
                if (this.fragment != null) {
                    return new SchoolWorkFragmentComponent(this);
                }
                throw new IllegalStateException(SchoolWorkFragment.class.getCanonicalName() + " must be set");
            }

            public void setFragment(SchoolWorkFragment schoolWorkFragment) {
                this.fragment = Preconditions.checkNotNull(schoolWorkFragment);
            }
        }
    }

    /**
     * Per-activity graph for the psychology training video player. Unlike the audio component, two
     * of its bindings come from module objects held by the builder, psyTrainingModule and
     * psyTrainingSubModule, so the builder must supply them.
     */
    private final class PsyTrainingVideoPlayActivityComponent implements com.syverex.la.allaboutplay.PsyTrainingVideoPlayActivityBindingModule.PsyTrainingVideoPlayActivitySubcomponent {
        private Provider<LearningTestPresenter> psyPresenterModule;
        private Provider<LearningTestContract.Presenter> presenterProvider;
        private Provider<LearningTestContract.View2> psyModule;
        private Provider<PsyTrainingVideoPlayActivity> psyActivity;

        @Override // dagger.android.AndroidInjector
        public void inject(Object psyTrainingVideoPlayActivity) {
            injectActivity((PsyTrainingVideoPlayActivity) psyTrainingVideoPlayActivity);
        }

        private PsyTrainingVideoPlayActivityComponent(PsyTrainingVideoPlayActivitySubcomponentBuilder psyTrainingVideoPlayActivitySubcomponentBuilder) {
            initialize(psyTrainingVideoPlayActivitySubcomponentBuilder);
        }

        private void initialize(final PsyTrainingVideoPlayActivitySubcomponentBuilder psyTrainingVideoPlayActivitySubcomponentBuilder) {
            // Order matters here too. psyActivity feeds the view factory, the view feeds
            // LearningTestPresenterFactory, and that feeds the presenter binding.
            this.psyActivity = InstanceFactory.create(psyTrainingVideoPlayActivitySubcomponentBuilder.activity);
            // The view binding is memoized, so every reader of psyModule within this component
            // shares one View2.
            this.psyModule = DoubleCheck.provider(com.syverex.la.allaboutplay.PsyTrainingViewFactory.create(
                    psyTrainingVideoPlayActivitySubcomponentBuilder.psyTrainingModule, psyActivity));
            // This provider is not wrapped itself. Within this component it is read only through
            // presenterProvider, whose DoubleCheck memoizes the result, so one presenter is handed
            // out per component.
            this.psyPresenterModule = com.syverex.la.allaboutplay.learningtest.LearningTestPresenterFactory.create(psyModule,
                    com.syverex.la.allaboutplay.learningtest.LearningTestManagerFactory.create());
            this.presenterProvider = DoubleCheck.provider(com.syverex.la.allaboutplay.PsyTrainingPresenterFactory.create(
                    psyTrainingVideoPlayActivitySubcomponentBuilder.psyTrainingSubModule, psyPresenterModule));
        }

        public void injectActivity(PsyTrainingVideoPlayActivity psyTrainingVideoPlayActivity) {
            injectActivity2(psyTrainingVideoPlayActivity);
        }
    }
}
