package com.syverex.la;

import com.syverex.la.allaboutplay.homeworkplay.HomeworkPlayActivity;
import com.syverex.la.allaboutplay.homeworkplay.HomeworkPlayFragment;
import com.syverex.la.allaboutplay.landscapeplay.LandscapePlayActivity;
import com.syverex.la.allaboutplay.landscapeplay.LandscapePlayFragment;
import com.syverex.la.allaboutplay.psytrainingdetail.PsyTrainingVideoPlayActivity;
import com.syverex.la.allaboutplay.psytrainingdetail.PsyTrainingVideoPlayFragment;
import com.syverex.la.allaboutplay.trainer.QuizViewFragment;
import com.syverex.la.allaboutplay.trainer.TraWebViewFragment;
import com.syverex.la.allaboutplay.trainer.TrainerPlayFragment;
import com.syverex.la.english.EnglishExamLoadingFragment;
import com.syverex.la.fm.FMPlayerService;
import com.syverex.la.h5.WebUrlGetterFragment;
import com.syverex.la.kernal.lf.base.LfApplication;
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
import com.syverex.la.psychologicalanalyze.modules.course.detail.catalogue.PsychoCourseCatalogueFragment;
import com.syverex.la.psychologicalanalyze.modules.course.detail.intro.PsychoCourseIntroFragment;
import com.syverex.la.psychologicalanalyze.modules.course.detail.ngcchoice.PsychoCourseNGCChoiceFragment;
import com.syverex.la.psychologicalanalyze.modules.personal.schoolwork.PsychologicalAnalyzeSchoolWorkListFragment;
import com.syverex.la.psychologicalanalyze.modules.personal.track.PsychologicalAnalyzeTrackListFragment;
import com.syverex.la.psychologicalanalyze.modules.personal.training.list.PsychoAnalyzeTrainingWorkListFragment;
import com.syverex.la.schoolwork.postil.PostilViewShowFragment;
import com.valvotro.opencourse.ui.fragment.PersonalSetting;
import com.valvotro.opencourse.ui.fragment.SignInFragment;
import com.valvotro.opencourse.ui.fragment.personalcenter.DaggerPersonalCenter;
import com.valvotro.opencourse.ui.fragment.personalcenter.PersonalCenterFragment;

import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import org.apache.http.client.CookieStore;

/**
 * Root injector for the application. The fields below are app-wide providers, mostly builders for
 * per-fragment subcomponents. The activity injectors read these fields when they build their
 * dispatch maps, so every field must be assigned before any activity is injected; a later
 * reassignment is not seen by a map that was already built.
 */
public final class AppComponentImpl implements AppComponent {
    private javax.inject.Provider<LfApplication> application;
    private javax.inject.Provider<com.syverex.la.kernal.json.glide.GlideImageLoader> kernalDataProvider;
    /**
     * Builder providers from here down are the values in the 28-entry fragment dispatch maps.
     * Adding a fragment type means adding a field here and a matching put to every dispatch map,
     * and raising the size given to MapBuilder.newMapBuilder.
     */
    private javax.inject.Provider<com.syverex.la.psychologicalanalyze.modules.course.detail.intro.PsychoCourseIntroModule.PsychoCourseIntroSubcomponent.PsychoCourseIntroSubcomponentBuilder> psychoCourseIntroBuilder;
    private javax.inject.Provider<com.syverex.la.psychologicalanalyze.modules.course.detail.ngcchoice.PsychoCourseNGCChoiceModule.PsychoCourseNGCChoiceSubcomponent.PsychoCourseNGCChoiceSubcomponentBuilder> psychoCourseNgcChoiceBuilder;
    private javax.inject.Provider<com.syverex.la.allaboutplay.QuizViewFragmentModule.QuizViewFragmentSubcomponent.QuizViewFragmentSubcomponentBuilder> quizViewBuilder;
    private javax.inject.Provider<CookieStore> cookieStoreProvider;
    private javax.inject.Provider<com.syverex.la.allaboutplay.TrainerPlaySubcomponentModule.TrainerPlaySubcomponent.TrainerPlaySubcomponentBuilder> trainerPlayBuilder;
    private javax.inject.Provider<com.syverex.la.allaboutplay.LandscapePlayFragmentModule.LandscapePlayFragmentSubcomponent.LandscapePlayFragmentSubcomponentBuilder> landscapePlayBuilder;
    private javax.inject.Provider<com.syverex.la.allaboutplay.HomeworkPlayFragmentModule.HomeworkPlayFragmentSubcomponent.HomeworkPlayFragmentSubcomponentBuilder> homeworkPlayBuilder;
    private javax.inject.Provider<com.syverex.la.allaboutplay.PsyTrainingVideoPlayFragmentModule.PsyTrainingVideoPlayFragmentSubcomponent.PsyTrainingVideoPlayFragmentSubcomponentBuilder> psyTrainingVideoPlayBuilder;
    private javax.inject.Provider<com.syverex.la.lecture.modules.player.di.LecturePlayModule.LecturePlaySubcomponent.LecturePlaySubcomponentBuilder> lecturePlayBuilder;
    private javax.inject.Provider<com.syverex.la.main.modules.splash.di.AdvertisementModule.AdvertisementSubcomponent.AdvertisementBuilder> advertisementBuilder;
    private javax.inject.Provider<com.syverex.la.main.modules.injection.PersonalSettingFragmentModule.PersonalSettingSubcomponent.Builder> personalSettingBuilder;
    private javax.inject.Provider<com.syverex.la.main.modules.signin.SignInModule.SignInSubcomponent.SignInSubcomponentBuilder> signInBuilder;
    private javax.inject.Provider<DaggerPersonalCenter.SubComponent.Builder> personalCenterBuilder;
    private javax.inject.Provider<com.syverex.la.modules.download.di.CacheDownGoingModule.CacheDownGoingSubcomponent.CacheDownGoingSubcomponentBuilder> cacheDownGoingBuilder;
    private javax.inject.Provider<com.syverex.la.modules.download.di.CacheDownFinishModule.CacheDownFinishSubcomponent.CacheDownFinishSubcomponentBuilder> cacheDownFinishBuilder;
    private javax.inject.Provider<com.syverex.la.psychologicalanalyze.modules.personal.di.PsychologicalAnalyzeTrackListFragmentModule.PsychologicalAnalyzeTrackListFragmentSubcomponent.Builder> psychoTrackListBuilder;
    private javax.inject.Provider<com.syverex.la.psychologicalanalyze.modules.personal.di.PsychologicalAnalyzeSchoolWorkListFragmentModule.PsychologicalAnalyzeSchoolWorkListFragmentSubcomponent.Builder> psychoSchoolWorkListBuilder;
    private javax.inject.Provider<com.syverex.la.psychologicalanalyze.modules.personal.di.PsychoAnalyzeTrainingWorkListFragmentModule.PsychoAnalyzeTrainingWorkListFragmentSubcomponent.Builder> psychoTrainingWorkListBuilder;
    private javax.inject.Provider<com.syverex.la.english.injection.ExamLoadingModule.ExamLoadingSubcomponent.Builder> englishExamLoadingBuilder;
    private javax.inject.Provider<com.syverex.la.personal.di.MyOrderFragmentModule.MyOrderFragmentSubcomponent.Builder> myOrderBuilder;
    private javax.inject.Provider<com.syverex.la.personal.di.DoneOrderFragmentModule.DoneOrderFragmentSubcomponent.Builder> doneOrderBuilder;
    private javax.inject.Provider<com.syverex.la.personal.di.UnDoneOrderFragmentModule.UnDoneOrderFragmentSubcomponent.Builder> unDoneOrderBuilder;
    private javax.inject.Provider<com.syverex.la.personal.di.OrderDetailFragmentModule.OrderDetailFragmentSubcomponent.Builder> orderDetailBuilder;
    private javax.inject.Provider<com.syverex.la.personal.di.LeftTreasureListFragmentModule.LeftTreasureListFragmentSubcomponent.Builder> leftTreasureListBuilder;
    private javax.inject.Provider<com.syverex.la.h5.di.WebUrlGetterFragmentModule.WebUrlGetterFragmentSubcomponent.WebUrlGetterFragmentSubcomponentBuilder> webUrlGetterBuilder;
    private javax.inject.Provider<com.syverex.la.h5.player.PlayerManager> h5PlayerProvider;
    private javax.inject.Provider<com.syverex.la.coursedetails.di.TraWebViewModule.TraWebViewSubcomponent.Builder> traWebViewBuilder;
    private javax.inject.Provider<com.syverex.la.schoolwork.PostilViewShowFragmentBindingModule.PostilViewShowFragmentSubcomponent.PostilViewShowFragmentSubcomponentBuilder> postilViewShowBuilder;
    private javax.inject.Provider<com.syverex.la.mytreasure.MyTreasureSubcomponentModule.MyTreasureFragmentSubcomponent.MyTreasureFragmentSubcomponentBuilder> myTreasureBuilder;
    private javax.inject.Provider<com.syverex.la.psychologicalanalyze.modules.course.detail.catalogue.PsychoCourseCatalogueModule.PsychoCourseCatalogueSubcomponent.PsychoCourseCatalogueSubcomponentBuilder> psychoCourseCatalogueBuilder;

    /**
     * Collects what a CacheDownFinishFragment subcomponent needs. The provides-module is optional
     * and is created with its no-argument constructor when absent. The fragment is mandatory.
     */
    private final class CacheDownFinishSubcomponentBuilder extends com.syverex.la.modules.download.di.CacheDownFinishModule.CacheDownFinishSubcomponent.CacheDownFinishSubcomponentBuilder {
        private com.syverex.la.modules.download.di.CacheDownFinishBindingsModule.CacheDownFinishProvidesModule cacheDownModule;

        private CacheDownFinishFragment fragment;

        @Override
        public com.syverex.la.modules.download.di.CacheDownFinishModule.CacheDownFinishSubcomponent build() {
            // The default module is created before the fragment check, so a build that fails still
            // leaves that module in the builder. A later successful build reuses it.
            if (cacheDownModule == null) {
                this.cacheDownModule = new com.syverex.la.modules.download.di.CacheDownFinishBindingsModule.CacheDownFinishProvidesModule();
            }
            // Without a seeded fragment the subcomponent could not bind it, so build fails fast
            // with IllegalStateException instead of producing a half-wired graph.
            if (fragment == null) {
                throw new IllegalStateException(CacheDownFinishFragment.class.getCanonicalName() + " must be set");
            }
            return new CacheDownFinishSubcomponentImpl(this);
        }

        /**
         * Null is rejected right away by Preconditions.checkNotNull, so the failure points at the
         * caller rather than at build.
         */
        @Override
        public void seedInstance(CacheDownFinishFragment instance) {
            this.fragment = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Field-injects an FMPlayerService from app-level providers. Each get runs at injection time,
     * so the service receives whatever those providers return at that moment.
     */
    private final class FMPlayerServiceInjector implements FMPlayerService.FMPlayerSubcomponent {
        private FMPlayerServiceInjector(FMPlayerServiceSubcomponentBuilder builder) {}

        @Override
        public void inject(FMPlayerService arg0) {
            injectFMPlayerService(arg0);
        }

        /**
         * The three setters are independent of each other. The casts narrow the app-level provider
         * results to the types the service's members injector expects.
         */
        private FMPlayerService injectFMPlayerService(FMPlayerService instance) {
            com.syverex.la.fm.FMPlayerServiceMembersInjector.injectPlayerManager(instance, (la.syverex.player.PlayerController) AppComponentImpl.this.playerProvider.get());
            com.syverex.la.fm.FMPlayerServiceMembersInjector.injectUserManager(instance, (com.syverex.la.framework.model.manager.UserManager) AppComponentImpl.this.modelManager.get());
            com.syverex.la.fm.FMPlayerServiceMembersInjector.injectResourceManager(instance, (com.syverex.la.student.auth.AuthManager) AppComponentImpl.this.studentAuth.get());
            return instance;
        }
    }

    /**
     * Per-activity graph for LandscapePlayActivity. It is built once per inject, so the instances
     * memoised by DoubleCheck live exactly as long as this injector.
     */
    private final class LandscapePlayActivityInjector implements com.syverex.la.allaboutplay.LandscapePlayActivityModule.LandscapePlayActivitySubcomponent {
        private javax.inject.Provider<LandscapePlayActivity> landscapeActivityProvider;
        private javax.inject.Provider<com.syverex.la.allaboutplay.postclassquiz.LearningTestContract.View2> landscapeModuleProvider;
        private javax.inject.Provider<com.syverex.la.allaboutplay.postclassquiz.LearningTestPresenter> landscapePresenterProvider;
        private javax.inject.Provider<com.syverex.la.allaboutplay.postclassquiz.LearningTestContract.Presenter> landscapePresenterProvider2;

        private LandscapePlayActivityInjector(LandscapePlayActivitySubcomponentBuilder builder) {
            initialize(builder);
        }

        /**
         * Each line reads a provider field that an earlier line set: activity, then view, then
         * learning-test presenter, then contract presenter. Reordering these lines would hand a
         * null provider to a factory.
         */
        private void initialize(LandscapePlayActivitySubcomponentBuilder builder) {
            // Wraps the activity seeded into the builder. Every get returns that same instance.
            landscapeActivityProvider = InstanceFactory.create(builder.activity);
            // Memoised, so the presenter and any other consumer share one view object per
            // activity.
            landscapeModuleProvider = DoubleCheck.provider(com.syverex.la.allaboutplay.LandscapeActivityModuleViewFactory.create(builder.landscapePlayActivityCoreModule, landscapeActivityProvider));
            // Not memoised itself. Each get builds a new LearningTestPresenter with a new model.
            // Its only consumer is the memoised provider on the next line, which calls it once.
            landscapePresenterProvider = com.syverex.la.allaboutplay.learningtest.LearningTestPresenterFactory.create(landscapeModuleProvider, com.syverex.la.allaboutplay.learningtest.LearningTestModelFactory.create());
            // The contract-level presenter, held once per injector; the activity receives this
            // instance.
            landscapePresenterProvider2 = DoubleCheck.provider(com.syverex.la.allaboutplay.PlayActivityModulePresenterFactory.create(builder.playActivityModule, landscapePresenterProvider));
        }

        @Override
        public void inject(LandscapePlayActivity instance) {
            injectLandscapePlayActivity(instance);
        }
    }

    /**
     * Injects a PsyTrainingVideoPlayActivity with two dispatching injectors and a learning-test
     * presenter, using the same shape as the homework injector below.
     */
    private final class PsyTrainingVideoPlayActivityComponent implements com.syverex.la.allaboutplay.PsyTrainingVideoPlayActivityModule.PsyTrainingVideoPlayActivitySubcomponent {
        private javax.inject.Provider<com.syverex.la.allaboutplay.postclassquiz.LearningTestContract.Presenter> provideHomeworkPresenterProvider;

        private PsyTrainingVideoPlayActivity injectPsyTrainingVideoPlayActivity(PsyTrainingVideoPlayActivity instance){
            // Fragment dispatch map: 28 fragment classes, each keyed to the app-level builder
            // provider for its subcomponent. A fresh map is built on every injection. The
            // providers themselves are shared, so every activity resolves a given fragment class
            // to the same builder source.
            com.syverex.la.framework.base.BaseActivityMembersInjector.setDispatchingFragmentInjector(instance,
                    DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(MapBuilder.newMapBuilder(28)
                    .put(AdvertisementFragmentDialog.class, AppComponentImpl.this.advertisementBuilder).put(PersonalSetting.class, AppComponentImpl.this.personalSettingBuilder)
                    .put(SignInFragment.class, AppComponentImpl.this.signInBuilder).put(PersonalCenterFragment.class, AppComponentImpl.this.personalCenterBuilder)
                    .put(CacheDownGoingFragment.class, AppComponentImpl.this.cacheDownGoingBuilder).put(CacheDownFinishFragment.class, AppComponentImpl.this.cacheDownFinishBuilder)
                    .put(PsychologicalAnalyzeTrackListFragment.class, AppComponentImpl.this.psychoTrackListBuilder)
                    .put(PsychologicalAnalyzeSchoolWorkListFragment.class, AppComponentImpl.this.psychoSchoolWorkListBuilder)
                    .put(PsychoAnalyzeTrainingWorkListFragment.class, AppComponentImpl.this.psychoTrainingWorkListBuilder)
                    .put(EnglishExamLoadingFragment.class, AppComponentImpl.this.englishExamLoadingBuilder).put(MyOrderFragment.class, AppComponentImpl.this.myOrderBuilder)
                    .put(DoneOrderFragment.class, AppComponentImpl.this.doneOrderBuilder).put(UnDoneOrderFragment.class, AppComponentImpl.this.unDoneOrderBuilder)
                    .put(OrderDetailFragment.class, AppComponentImpl.this.orderDetailBuilder).put(LeftTreasureListFragment.class, AppComponentImpl.this.leftTreasureListBuilder)
                    .put(WebUrlGetterFragment.class, AppComponentImpl.this.webUrlGetterBuilder).put(TraWebViewFragment.class, AppComponentImpl.this.traWebViewBuilder)
                    .put(PostilViewShowFragment.class, AppComponentImpl.this.postilViewShowBuilder).put(MyTreasureFragment.class, AppComponentImpl.this.myTreasureBuilder)
                    .put(PsychoCourseCatalogueFragment.class, AppComponentImpl.this.psychoCourseCatalogueBuilder)
                    .put(PsychoCourseIntroFragment.class, AppComponentImpl.this.psychoCourseIntroBuilder)
                    .put(PsychoCourseNGCChoiceFragment.class, AppComponentImpl.this.psychoCourseNgcChoiceBuilder).put(QuizViewFragment.class, AppComponentImpl.this.quizViewBuilder)
                    .put(TrainerPlayFragment.class, AppComponentImpl.this.trainerPlayBuilder).put(LandscapePlayFragment.class, AppComponentImpl.this.landscapePlayBuilder)
                    .put(HomeworkPlayFragment.class, AppComponentImpl.this.homeworkPlayBuilder).put(PsyTrainingVideoPlayFragment.class, AppComponentImpl.this.psyTrainingVideoPlayBuilder)
                    .put(LecturePlayFragment.class, AppComponentImpl.this.lecturePlayBuilder).build()));
            // Second dispatch map, identical to the first, handed to the view injector. The two
            // maps must list the same 28 entries, or a fragment reached through views would fail
            // to resolve while the same fragment works through the activity.
            com.syverex.la.framework.base.BaseViewInjector.setDispatchingInjector(instance,
                    DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(MapBuilder.newMapBuilder(28)
                    .put(AdvertisementFragmentDialog.class, AppComponentImpl.this.advertisementBuilder).put(PersonalSetting.class, AppComponentImpl.this.personalSettingBuilder)
                    .put(SignInFragment.class, AppComponentImpl.this.signInBuilder).put(PersonalCenterFragment.class, AppComponentImpl.this.personalCenterBuilder)
                    .put(CacheDownGoingFragment.class, AppComponentImpl.this.cacheDownGoingBuilder).put(CacheDownFinishFragment.class, AppComponentImpl.this.cacheDownFinishBuilder)
                    .put(PsychologicalAnalyzeTrackListFragment.class, AppComponentImpl.this.psychoTrackListBuilder)
                    .put(PsychologicalAnalyzeSchoolWorkListFragment.class, AppComponentImpl.this.psychoSchoolWorkListBuilder)
                    .put(PsychoAnalyzeTrainingWorkListFragment.class, AppComponentImpl.this.psychoTrainingWorkListBuilder)
                    .put(EnglishExamLoadingFragment.class, AppComponentImpl.this.englishExamLoadingBuilder).put(MyOrderFragment.class, AppComponentImpl.this.myOrderBuilder)
                    .put(DoneOrderFragment.class, AppComponentImpl.this.doneOrderBuilder).put(UnDoneOrderFragment.class, AppComponentImpl.this.unDoneOrderBuilder)
                    .put(OrderDetailFragment.class, AppComponentImpl.this.orderDetailBuilder).put(LeftTreasureListFragment.class, AppComponentImpl.this.leftTreasureListBuilder)
                    .put(WebUrlGetterFragment.class, AppComponentImpl.this.webUrlGetterBuilder).put(TraWebViewFragment.class, AppComponentImpl.this.traWebViewBuilder)
                    .put(PostilViewShowFragment.class, AppComponentImpl.this.postilViewShowBuilder).put(MyTreasureFragment.class, AppComponentImpl.this.myTreasureBuilder)
                    .put(PsychoCourseCatalogueFragment.class, AppComponentImpl.this.psychoCourseCatalogueBuilder)
                    .put(PsychoCourseIntroFragment.class, AppComponentImpl.this.psychoCourseIntroBuilder)
                    .put(PsychoCourseNGCChoiceFragment.class, AppComponentImpl.this.psychoCourseNgcChoiceBuilder).put(QuizViewFragment.class, AppComponentImpl.this.quizViewBuilder)
                    .put(TrainerPlayFragment.class, AppComponentImpl.this.trainerPlayBuilder).put(LandscapePlayFragment.class, AppComponentImpl.this.landscapePlayBuilder)
                    .put(HomeworkPlayFragment.class, AppComponentImpl.this.homeworkPlayBuilder).put(PsyTrainingVideoPlayFragment.class, AppComponentImpl.this.psyTrainingVideoPlayBuilder)
                    .put(LecturePlayFragment.class, AppComponentImpl.this.lecturePlayBuilder).build()));
            com.syverex.la.allaboutplay.landscapeplay.LandscapePlayActivityMembersInjector.injectPresenter(instance, provideHomeworkPresenterProvider.get());
            return instance;
        }
    }

    /**
     * Per-activity graph for HomeworkPlayActivity. It holds two independent presenter chains built
     * from the same activity: the learning-test chain shared with the landscape player and the
     * homework-specific chain.
     */
    private final class HomeworkPlayActivitySubcomponent implements com.syverex.la.allaboutplay.HomeworkPlayActivityModule.HomeworkPlayActivitySubcomponent {
        private javax.inject.Provider<HomeworkPlayActivity> homeworkPlayActivityProvider;
        private javax.inject.Provider<com.syverex.la.allaboutplay.postclassquiz.LearningTestContract.View2> homeworkContractProvider2;
        private javax.inject.Provider<com.syverex.la.allaboutplay.postclassquiz.LearningTestPresenter> learningTestPresenterProvider;
        private javax.inject.Provider<com.syverex.la.allaboutplay.postclassquiz.LearningTestContract.Presenter> homeworkPresenterProvider;
        private javax.inject.Provider<com.syverex.la.allaboutplay.homeworkplay.HomeworkContract.View2> homeworkContractProvider;
        private javax.inject.Provider<com.syverex.la.allaboutplay.homeworkplay.HomeworkPresenter> homeworkPresenterProvider2;
        private javax.inject.Provider<com.syverex.la.allaboutplay.homeworkplay.HomeworkContract.Presenter> homeworkPresenterProvider3;

        @Override
        public void inject(HomeworkPlayActivity instance) {
            injectHomeworkPlayActivity(instance);
        }

        /**
         * All providers are wired in the constructor, so inject never sees an uninitialised field.
         */
        private HomeworkPlayActivitySubcomponent(HomeworkPlayActivitySubcomponentBuilder builder) {
            initialize(builder);
        }

        /**
         * Order matters because each assignment reads fields set above it. The two chains do not
         * read each other's fields, so they could be swapped as whole blocks but not interleaved.
         */
        private void initialize(HomeworkPlayActivitySubcomponentBuilder builder) {
            // build() already rejected a null activity, so this wrapper always holds the seeded
            // instance.
            homeworkPlayActivityProvider = InstanceFactory.create(builder.activity);
            // Memoised view for the learning-test chain. One object per activity is shared by
            // every presenter get.
            homeworkContractProvider2 = DoubleCheck.provider(com.syverex.la.allaboutplay.HomeworkActivityModuleViewFactory.create(builder.homeworkActivityModule, homeworkPlayActivityProvider));
            learningTestPresenterProvider = com.syverex.la.allaboutplay.learningtest.LearningTestPresenterFactory.create(homeworkContractProvider2, com.syverex.la.allaboutplay.learningtest.LearningTestModelFactory.create());
            // Memoised, so the presenter injected below is created at most once per injector.
            homeworkPresenterProvider = DoubleCheck.provider(com.syverex.la.allaboutplay.PlayActivityModulePresenterFactory.create(builder.playActivityModule, learningTestPresenterProvider));
            // This view provider is not memoised. It is read only through the memoised presenter
            // on the last line, so it is called once per injector.
            homeworkContractProvider = com.syverex.la.allaboutplay.HomeworkContractModuleViewFactory.create(builder.homeworkContractModule, homeworkPlayActivityProvider);
            homeworkPresenterProvider2 = com.syverex.la.allaboutplay.homeworkplay.HomeworkPresenterFactory.create(homeworkContractProvider, com.syverex.la.allaboutplay.homeworkplay.HomeworkModelFactory.create());
            // Memoised homework presenter. Repeated gets return the same instance.
            homeworkPresenterProvider3 = DoubleCheck.provider(com.syverex.la.allaboutplay.HomeworkContractModulePresenterFactory.create(builder.homeworkContractModule, homeworkPresenterProvider2));
        }

        /**
         * Injection order: both dispatching injectors first, then the learning-test presenter
         * through the landscape activity's members injector, then the homework presenter. The two
         * presenters come from separate chains and are distinct objects.
         */
        private HomeworkPlayActivity injectHomeworkPlayActivity(HomeworkPlayActivity instance) {
            // Same 28-entry fragment map as the other activity injectors. Keep all four copies in
            // step when a fragment type is added or removed.
            com.syverex.la.framework.base.BaseActivityMembersInjector.setDispatchingFragmentInjector(instance,
                    DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(MapBuilder.newMapBuilder(28)
                    .put(AdvertisementFragmentDialog.class, AppComponentImpl.this.advertisementBuilder).put(PersonalSetting.class, AppComponentImpl.this.personalSettingBuilder)
                    .put(SignInFragment.class, AppComponentImpl.this.signInBuilder).put(PersonalCenterFragment.class, AppComponentImpl.this.personalCenterBuilder)
                    .put(CacheDownGoingFragment.class, AppComponentImpl.this.cacheDownGoingBuilder).put(CacheDownFinishFragment.class, AppComponentImpl.this.cacheDownFinishBuilder)
                    .put(PsychologicalAnalyzeTrackListFragment.class, AppComponentImpl.this.psychoTrackListBuilder)
                    .put(PsychologicalAnalyzeSchoolWorkListFragment.class, AppComponentImpl.this.psychoSchoolWorkListBuilder)
                    .put(PsychoAnalyzeTrainingWorkListFragment.class, AppComponentImpl.this.psychoTrainingWorkListBuilder)
                    .put(EnglishExamLoadingFragment.class, AppComponentImpl.this.englishExamLoadingBuilder).put(MyOrderFragment.class, AppComponentImpl.this.myOrderBuilder)
                    .put(DoneOrderFragment.class, AppComponentImpl.this.doneOrderBuilder).put(UnDoneOrderFragment.class, AppComponentImpl.this.unDoneOrderBuilder)
                    .put(OrderDetailFragment.class, AppComponentImpl.this.orderDetailBuilder).put(LeftTreasureListFragment.class, AppComponentImpl.this.leftTreasureListBuilder)
                    .put(WebUrlGetterFragment.class, AppComponentImpl.this.webUrlGetterBuilder).put(TraWebViewFragment.class, AppComponentImpl.this.traWebViewBuilder)
                    .put(PostilViewShowFragment.class, AppComponentImpl.this.postilViewShowBuilder).put(MyTreasureFragment.class, AppComponentImpl.this.myTreasureBuilder)
                    .put(PsychoCourseCatalogueFragment.class, AppComponentImpl.this.psychoCourseCatalogueBuilder)
                    .put(PsychoCourseIntroFragment.class, AppComponentImpl.this.psychoCourseIntroBuilder)
                    .put(PsychoCourseNGCChoiceFragment.class, AppComponentImpl.this.psychoCourseNgcChoiceBuilder).put(QuizViewFragment.class, AppComponentImpl.this.quizViewBuilder)
                    .put(TrainerPlayFragment.class, AppComponentImpl.this.trainerPlayBuilder).put(LandscapePlayFragment.class, AppComponentImpl.this.landscapePlayBuilder)
                    .put(HomeworkPlayFragment.class, AppComponentImpl.this.homeworkPlayBuilder).put(PsyTrainingVideoPlayFragment.class, AppComponentImpl.this.psyTrainingVideoPlayBuilder)
                    .put(LecturePlayFragment.class, AppComponentImpl.this.lecturePlayBuilder).build()));
            // View-level copy of the same map. It must match the one above entry for entry.
            com.syverex.la.framework.base.BaseViewInjector.setDispatchingInjector(instance,
                    DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(MapBuilder.newMapBuilder(28)
                    .put(AdvertisementFragmentDialog.class, AppComponentImpl.this.advertisementBuilder).put(PersonalSetting.class, AppComponentImpl.this.personalSettingBuilder)
                    .put(SignInFragment.class, AppComponentImpl.this.signInBuilder).put(PersonalCenterFragment.class, AppComponentImpl.this.personalCenterBuilder)
                    .put(CacheDownGoingFragment.class, AppComponentImpl.this.cacheDownGoingBuilder).put(CacheDownFinishFragment.class, AppComponentImpl.this.cacheDownFinishBuilder)
                    .put(PsychologicalAnalyzeTrackListFragment.class, AppComponentImpl.this.psychoTrackListBuilder)
                    .put(PsychologicalAnalyzeSchoolWorkListFragment.class, AppComponentImpl.this.psychoSchoolWorkListBuilder)
                    .put(PsychoAnalyzeTrainingWorkListFragment.class, AppComponentImpl.this.psychoTrainingWorkListBuilder)
                    .put(EnglishExamLoadingFragment.class, AppComponentImpl.this.englishExamLoadingBuilder).put(MyOrderFragment.class, AppComponentImpl.this.myOrderBuilder)
                    .put(DoneOrderFragment.class, AppComponentImpl.this.doneOrderBuilder).put(UnDoneOrderFragment.class, AppComponentImpl.this.unDoneOrderBuilder)
                    .put(OrderDetailFragment.class, AppComponentImpl.this.orderDetailBuilder).put(LeftTreasureListFragment.class, AppComponentImpl.this.leftTreasureListBuilder)
                    .put(WebUrlGetterFragment.class, AppComponentImpl.this.webUrlGetterBuilder).put(TraWebViewFragment.class, AppComponentImpl.this.traWebViewBuilder)
                    .put(PostilViewShowFragment.class, AppComponentImpl.this.postilViewShowBuilder).put(MyTreasureFragment.class, AppComponentImpl.this.myTreasureBuilder)
                    .put(PsychoCourseCatalogueFragment.class, AppComponentImpl.this.psychoCourseCatalogueBuilder)
                    .put(PsychoCourseIntroFragment.class, AppComponentImpl.this.psychoCourseIntroBuilder)
                    .put(PsychoCourseNGCChoiceFragment.class, AppComponentImpl.this.psychoCourseNgcChoiceBuilder).put(QuizViewFragment.class, AppComponentImpl.this.quizViewBuilder)
                    .put(TrainerPlayFragment.class, AppComponentImpl.this.trainerPlayBuilder).put(LandscapePlayFragment.class, AppComponentImpl.this.landscapePlayBuilder)
                    .put(HomeworkPlayFragment.class, AppComponentImpl.this.homeworkPlayBuilder).put(PsyTrainingVideoPlayFragment.class, AppComponentImpl.this.psyTrainingVideoPlayBuilder)
                    .put(LecturePlayFragment.class, AppComponentImpl.this.lecturePlayBuilder).build()));
            // Sets the presenter through the landscape activity's injector, so the homework
            // activity also fills the field that the landscape player uses.
            com.syverex.la.allaboutplay.landscapeplay.LandscapePlayActivityMembersInjector.injectPresenter(instance, homeworkPresenterProvider.get());
            // The homework-specific presenter is set last, after the shared one.
            com.syverex.la.allaboutplay.homeworkplay.HomeworkPlayActivityMembersInjector.injectPresenter(instance, homeworkPresenterProvider3.get());
            return instance;
        }
    }


    /**
     * Collects inputs for the homework activity graph. The three modules have no-argument
     * constructors and are created when not supplied. Only the activity has to be seeded.
     */
    private final class HomeworkPlayActivitySubcomponentBuilder extends com.syverex.la.allaboutplay.HomeworkPlayActivityModule.HomeworkPlayActivitySubcomponent.HomeworkPlayActivitySubcomponentBuilder {
        private com.syverex.la.allaboutplay.PlayModules.HomeworkPlayModule.HomeworkActivityModule homeworkActivityModule;

        private com.syverex.la.allaboutplay.PlayModules.PlayActivityModule playActivityModule;

        private com.syverex.la.allaboutplay.PlayModules.HomeworkPlayModule.HomeworkContractModule homeworkContractModule;

        private HomeworkPlayActivity activity;

        @Override
        public com.syverex.la.allaboutplay.HomeworkPlayActivityModule.HomeworkPlayActivitySubcomponent build() {
            // Defaulting happens on every build. Calling build twice reuses the same module
            // objects, so two subcomponents from one builder share them.
            if (homeworkActivityModule == null) {
                this.homeworkActivityModule = new com.syverex.la.allaboutplay.PlayModules.HomeworkPlayModule.HomeworkActivityModule();
            }
            if (playActivityModule == null) {
                this.playActivityModule = new com.syverex.la.allaboutplay.PlayModules.PlayActivityModule();
            }
            if (homeworkContractModule == null) {
                this.homeworkContractModule = new com.syverex.la.allaboutplay.PlayModules.HomeworkPlayModule.HomeworkContractModule();
            }
            // Checked after the modules are defaulted. A missing activity throws
            // IllegalStateException naming the activity class, and no subcomponent is created.
            if (activity == null) {
                throw new IllegalStateException(HomeworkPlayActivity.class.getCanonicalName() + " must be set");
            }
            // The new subcomponent reads this builder's fields in its constructor, so changes made
            // to the builder afterwards do not affect it.
            return new HomeworkPlayActivitySubcomponent(this);
        }

        /**
         * Rejects null immediately. A second call replaces the earlier activity.
         */
        @Override
        public void seedInstance(HomeworkPlayActivity instance) {
            this.activity = Preconditions.checkNotNull(instance);
        }
    }


    /**
     * Collects inputs for the psy-training activity graph. Both modules are defaulted when absent.
     * The activity is mandatory.
     */
    private final class PsyTrainingVideoPlayActivitySubcomponentBuilder extends com.syverex.la.allaboutplay.PsyTrainingVideoPlayActivityModule.PsyTrainingVideoPlayActivitySubcomponent.PsyTrainingVideoPlayActivitySubcomponentBuilder {
        private com.syverex.la.allaboutplay.PlayModules.PsyTrainingModule.PsyTrainingActivityModule psyTrainingActivityModule;

        private com.syverex.la.allaboutplay.PlayModules.PlayActivityModule playActivityModule2;

        private PsyTrainingVideoPlayActivity activity;

        @Override
        public com.syverex.la.allaboutplay.PsyTrainingVideoPlayActivityModule.PsyTrainingVideoPlayActivitySubcomponent build() {
            // Default module created with its no-argument constructor. A module supplied earlier
            // is kept as is.
            if (psyTrainingActivityModule == null) {
                this.psyTrainingActivityModule = new com.syverex.la.allaboutplay.PlayModules.PsyTrainingModule.PsyTrainingActivityModule();
            }
            if (playActivityModule2 == null) {
                this.playActivityModule2 = new com.syverex.la.allaboutplay.PlayModules.PlayActivityModule();
            }
            // Without a seeded activity, build fails with IllegalStateException naming
            // PsyTrainingVideoPlayActivity.
            if (activity == null) {
                throw new IllegalStateException(PsyTrainingVideoPlayActivity.class.getCanonicalName() + " must be set");
            }
            return new PsyTrainingVideoPlayActivityComponent(this);
        }

        /**
         * Null is rejected at once. A repeated call overwrites the earlier activity.
         */
        @Override
        public void seedInstance(PsyTrainingVideoPlayActivity instance) {
            this.activity = Preconditions.checkNotNull(instance);
        }
    }

}
