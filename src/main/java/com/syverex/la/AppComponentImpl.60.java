package com.syverex.la;
import com.syverex.la.allaboutplay.QuizViewFragmentModule;
import com.syverex.la.allaboutplay.TrainerPlaySubcomponentModule;
import com.syverex.la.allaboutplay.LandscapePlayFragmentModule;
import com.syverex.la.allaboutplay.HomeworkPlayFragmentModule;
import com.syverex.la.allaboutplay.PsyTrainingVideoPlayFragmentModule;
import com.syverex.la.allaboutplay.homeworkplay.HomeworkPlayFragment;
import com.syverex.la.allaboutplay.landscapeplay.LandscapePlayFragment;
import com.syverex.la.allaboutplay.psytrainingdetail.PsyTrainingVideoPlayFragment;
import com.syverex.la.allaboutplay.trainer.QuizViewFragment;
import com.syverex.la.allaboutplay.trainer.TraWebViewFragment;
import com.syverex.la.allaboutplay.trainer.TrainerPlayFragment;
import com.syverex.la.coursedetails.di.TraWebViewModule;
import com.syverex.la.di2.AppModule;
import com.syverex.la.di2.DatabaseModule;
import com.syverex.la.di2.FrameworkModule;
import com.syverex.la.di2.HttpModule;
import com.syverex.la.di2.ManagerModule;
import com.syverex.la.english.EnglishExamLoadingFragment;
import com.syverex.la.english.injection.ExamLoadingModule;
import com.syverex.la.fm.FMPlayerService;
import com.syverex.la.fm.FMPlayerServiceMembersInjector;
import com.syverex.la.framework.base.BaseActivityMembersInjector;
import com.syverex.la.framework.base.BaseViewInjector;
import com.syverex.la.framework.model.manager.GatherDataManager;
import com.syverex.la.framework.model.manager.UserManager;
import com.syverex.la.global.GlobalMarker;
import com.syverex.la.h5.WebUrlGetterFragment;
import com.syverex.la.h5.di.WebUrlGetterFragmentModule;
import com.syverex.la.kernal.lf.base.LfApplication;
import com.syverex.la.lecture.modules.player.LecturePlayFragment;
import com.syverex.la.lecture.modules.player.di.LecturePlayModule;
import com.syverex.la.main.modules.injection.PersonalSettingFragmentModule;
import com.syverex.la.main.modules.login.FindPasswordContract;
import com.syverex.la.main.modules.login.FindPasswordFirstActivity;
import com.syverex.la.main.modules.login.FindPasswordFirstActivityMembersInjector;
import com.syverex.la.main.modules.login.LoginActivity;
import com.syverex.la.main.modules.login.LoginActivity_MembersInjector;
import com.syverex.la.main.modules.login.LoginManager;
import com.syverex.la.main.modules.login.LoginViewContract;
import com.syverex.la.main.modules.login.QqLoginPresenter;
import com.syverex.la.main.modules.login.QqLoginPresenterFactory;
import com.syverex.la.main.modules.login.di.FindPasswordFirstModule;
import com.syverex.la.main.modules.login.di.FindPasswordFirstSubcomponentModule;
import com.syverex.la.main.modules.login.di.LoginActivityModule;
import com.syverex.la.main.modules.login.di.LoginModule;
import com.syverex.la.main.modules.login.di.LoginModulePresenterFactory;
import com.syverex.la.main.modules.login.di.LoginModuleViewFactory;
import com.syverex.la.main.modules.signin.SignInModule;
import com.syverex.la.main.modules.splash.AdvertisementFragmentDialog;
import com.syverex.la.main.modules.splash.di.AdvertisementModule;
import com.syverex.la.modules.download.di.CacheDownFinishModule;
import com.syverex.la.modules.download.di.CacheDownGoingModule;
import com.syverex.la.modules.download.di.DownloadCacheModule;
import com.syverex.la.modules.download.view.CacheDownFinishFragment;
import com.syverex.la.modules.download.view.CacheDownGoingFragment;
import com.syverex.la.modules.downloadremark.download2.ResolverModule;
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
import com.syverex.la.psychologicalanalyze.modules.personal.di.PsychologicalAnalyzeSchoolWorkListFragmentModule;
import com.syverex.la.psychologicalanalyze.modules.personal.di.PsychologicalAnalyzeTrackListFragmentModule;
import com.syverex.la.psychologicalanalyze.modules.personal.di.PsychoAnalyzeTrainingWorkListFragmentModule;
import com.syverex.la.psychologicalanalyze.modules.personal.schoolwork.PsychologicalAnalyzeSchoolWorkListFragment;
import com.syverex.la.psychologicalanalyze.modules.personal.track.PsychologicalAnalyzeTrackListFragment;
import com.syverex.la.psychologicalanalyze.modules.personal.training.list.PsychoAnalyzeTrainingWorkListFragment;
import com.syverex.la.schoolwork.PostilViewShowFragmentBindingModule;
import com.syverex.la.schoolwork.postil.PostilViewShowFragment;
import com.syverex.la.student.auth.AuthResourceRepository;
import com.valvotro.opencourse.ui.fragment.PersonalSetting;
import com.valvotro.opencourse.ui.fragment.SignInFragment;
import com.valvotro.opencourse.ui.fragment.personalcenter.DaggerPersonalCenter;
import com.valvotro.opencourse.ui.fragment.personalcenter.PersonalCenterFragment;
import la.syverex.player.PlayerPool;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

/**
 * Root injector of the app. App-wide providers live in its fields. Activities and services get
 * per-instance subcomponents through the nested builder and injector pairs below.
 */
public final class AppComponentImpl implements AppComponent {
    private javax.inject.Provider<LfApplication> applicationProvider;
    private javax.inject.Provider<PsychoCourseIntroModule.PsychoCourseIntroFragmentSubcomponent.Builder> psychoCourseIntroBuilder;
    private javax.inject.Provider<PsychoCourseNGCChoiceModule.PsychoCourseNGCChoiceFragmentSubcomponent.Builder> psychoCourseNgcChoiceBuilder;
    private javax.inject.Provider<QuizViewFragmentModule.QuizViewFragmentSubcomponent.Builder> quizViewBuilder;
    private javax.inject.Provider<TrainerPlaySubcomponentModule.TrainerPlayFragmentSubcomponent.Builder> trainerPlayBuilder;
    private javax.inject.Provider<LandscapePlayFragmentModule.LandscapePlayFragmentSubcomponent.Builder> landscapePlayBuilder;
    private javax.inject.Provider<HomeworkPlayFragmentModule.HomeworkPlayFragmentSubcomponent.Builder> homeworkPlayBuilder;
    private javax.inject.Provider<PsyTrainingVideoPlayFragmentModule.PsyTrainingVideoPlayFragmentSubcomponent.Builder> psyTrainingVideoPlayBuilder;
    private javax.inject.Provider<LecturePlayModule.LecturePlayFragmentSubcomponent.Builder> lecturePlayBuilder;
    private javax.inject.Provider<LoginManager> loginManagerProvider;
    private javax.inject.Provider<GatherDataManager> frameworkManagerProvider;
    private javax.inject.Provider<UserManager> modelManager;
    private javax.inject.Provider<GlobalMarker> globalConfigProvider;
    private javax.inject.Provider<AdvertisementModule.AdvertisementFragmentDialogSubcomponent.Builder> advertisementBuilder;
    private javax.inject.Provider<PersonalSettingFragmentModule.PersonalSettingSubcomponent.Builder> personalSettingBuilder;
    private javax.inject.Provider<SignInModule.SignInFragmentSubcomponent.Builder> signInBuilder;
    private javax.inject.Provider<DaggerPersonalCenter.SubComponent.Builder> personalCenterBuilder;
    private javax.inject.Provider<CacheDownGoingModule.CacheDownGoingFragmentSubcomponent.Builder> cacheDownGoingBuilder;
    private javax.inject.Provider<CacheDownFinishModule.CacheDownFinishFragmentSubcomponent.Builder> cacheDownFinishBuilder;
    private javax.inject.Provider<PsychologicalAnalyzeTrackListFragmentModule.PsychologicalAnalyzeTrackListFragmentSubcomponent.Builder> psychoTrackListBuilder;
    private javax.inject.Provider<PsychologicalAnalyzeSchoolWorkListFragmentModule.PsychologicalAnalyzeSchoolWorkListFragmentSubcomponent.Builder> psychoSchoolWorkListBuilder;
    private javax.inject.Provider<PsychoAnalyzeTrainingWorkListFragmentModule.PsychoAnalyzeTrainingWorkListFragmentSubcomponent.Builder> psychoTrainingWorkListBuilder;
    private javax.inject.Provider<ExamLoadingModule.EnglishExamLoadingFragmentSubcomponent.Builder> englishExamLoadingBuilder;
    private javax.inject.Provider<MyOrderFragmentModule.MyOrderFragmentSubcomponent.Builder> myOrderBuilder;
    private javax.inject.Provider<DoneOrderFragmentModule.DoneOrderFragmentSubcomponent.Builder> doneOrderBuilder;
    private javax.inject.Provider<UnDoneOrderFragmentModule.UnDoneOrderFragmentSubcomponent.Builder> unDoneOrderBuilder;
    private javax.inject.Provider<OrderDetailFragmentModule.OrderDetailFragmentSubcomponent.Builder> orderDetailBuilder;
    private javax.inject.Provider<LeftTreasureListFragmentModule.LeftTreasureListFragmentSubcomponent.Builder> leftTreasureListBuilder;
    private javax.inject.Provider<WebUrlGetterFragmentModule.WebUrlGetterFragmentSubcomponent.Builder> webUrlGetterBuilder;
    private javax.inject.Provider<TraWebViewModule.TraWebViewFragmentSubcomponent.Builder> traWebViewBuilder;
    private javax.inject.Provider<PostilViewShowFragmentBindingModule.PostilViewShowFragmentSubcomponent.Builder> postilViewShowBuilder;
    private javax.inject.Provider<MyTreasureSubcomponentModule.MyTreasureFragmentSubcomponent.Builder> myTreasureBuilder;
    private javax.inject.Provider<PsychoCourseCatalogueModule.PsychoCourseCatalogueFragmentSubcomponent.Builder> psychoCourseCatalogueBuilder;
    private javax.inject.Provider<String> stringProvider;

    /**
     * Builder for the FMPlayerService subcomponent. The service must be seeded before build, or
     * build throws.
     */
    private final class FMPlayerServiceInjectorBuilder extends FMPlayerService.FMPlayerSubcomponent.FMPlayerSubcomponentBuilder {
        private FMPlayerService service;

        @Override
        public AndroidInjector build() {
            return buildInjector();
        }

        @Override
        public void seedInstance(Object instance) {
            // A non-FMPlayerService argument throws ClassCastException here.
            setService((FMPlayerService) instance);
        }

        public FMPlayerService.FMPlayerSubcomponent buildInjector() {

            // An unseeded builder fails with IllegalStateException, and the message names the
            // service class.
            if (service == null) {
                throw new IllegalStateException(FMPlayerService.class.getCanonicalName() + " must be set");
            }
            return new FMPlayerServiceInjector(this);
        }


        public void setService(FMPlayerService service) {
            // Passing null fails right away with NullPointerException instead of being caught
            // later at build.
            this.service = Preconditions.checkNotNull(service);
        }
    }

    /**
     * Injector for FMPlayerService. It keeps no state from its builder; all dependencies come from
     * app-level providers.
     */
    private final class FMPlayerServiceInjector implements FMPlayerService.FMPlayerSubcomponent {
        private FMPlayerServiceInjector(FMPlayerServiceInjectorBuilder builder) {
        }


        @Override
        public void inject(Object instance) {
            injectService((FMPlayerService) instance);
        }

        public void injectService(FMPlayerService service) {
            injectFields(service);
        }

        /**
         * Every call reads each provider again. Whether a fresh object comes back depends on how
         * that provider is scoped.
         */
        private FMPlayerService injectFields(FMPlayerService service) {
            FMPlayerServiceMembersInjector.injectPlayerPool(service, (PlayerPool) playerProvider.get());
            FMPlayerServiceMembersInjector.injectUserManager(service, (UserManager) modelManager.get());
            FMPlayerServiceMembersInjector.injectAuthResourceRepository(service, (AuthResourceRepository) studentAuth.get());
            return service;
        }
    }

    /**
     * Builder for the FindPasswordFirstActivity subcomponent. The module is optional, but the
     * activity is required.
     */
    private final class FindPasswordFirstActivityInjectorBuilder extends FindPasswordFirstSubcomponentModule.FindPasswordFirstSubcomponent.FindPasswordFirstSubcomponentBuilder {
        private FindPasswordFirstModule findPasswordModule;

        private FindPasswordFirstActivity activity;

        @Override
        public AndroidInjector build() {
            return buildInjector();
        }

        @Override
        public void seedInstance(Object instance) {
            setActivity((FindPasswordFirstActivity) instance);
        }

        public FindPasswordFirstSubcomponentModule.FindPasswordFirstSubcomponent buildInjector() {
            // A missing module is replaced with a default one rather than treated as an error.
            if (findPasswordModule == null) {
                this.findPasswordModule = new FindPasswordFirstModule();
            }
            // The activity is the only required input. A missing one fails with
            // IllegalStateException.
            if (activity == null) {
                throw new IllegalStateException(FindPasswordFirstActivity.class.getCanonicalName() + " must be set");
            }
            return new FindPasswordFirstActivityInjector(this);
        }


        public void setActivity(FindPasswordFirstActivity activity) {
            // Null is rejected here with NullPointerException.
            this.activity = Preconditions.checkNotNull(activity);

        }
    }

    private final class FindPasswordFirstActivityInjector implements FindPasswordFirstSubcomponentModule.FindPasswordFirstSubcomponent {

        private FindPasswordFirstActivity injectFindPasswordFirst(FindPasswordFirstActivity instance) {
            // This map has exactly 28 entries, which matches the size hint passed to
            // newMapBuilder. Change the count when adding or removing a fragment. Each key is a
            // fragment class, and its value is the provider of that fragment's subcomponent
            // builder. A fragment missing from the map cannot be injected through this activity.
            BaseActivityMembersInjector.setDispatchingFragmentInjector(instance,
                    DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(MapBuilder.newMapBuilder(28)
                    .put(AdvertisementFragmentDialog.class, advertisementBuilder).put(PersonalSetting.class, personalSettingBuilder)
                    .put(SignInFragment.class, signInBuilder).put(PersonalCenterFragment.class, personalCenterBuilder)
                    .put(CacheDownGoingFragment.class, cacheDownGoingBuilder).put(CacheDownFinishFragment.class, cacheDownFinishBuilder)
                    .put(PsychologicalAnalyzeTrackListFragment.class, psychoTrackListBuilder)
                    .put(PsychologicalAnalyzeSchoolWorkListFragment.class, psychoSchoolWorkListBuilder)
                    .put(PsychoAnalyzeTrainingWorkListFragment.class, psychoTrainingWorkListBuilder)
                    .put(EnglishExamLoadingFragment.class, englishExamLoadingBuilder).put(MyOrderFragment.class, myOrderBuilder)
                    .put(DoneOrderFragment.class, doneOrderBuilder).put(UnDoneOrderFragment.class, unDoneOrderBuilder)
                    .put(OrderDetailFragment.class, orderDetailBuilder).put(LeftTreasureListFragment.class, leftTreasureListBuilder)
                    .put(WebUrlGetterFragment.class, webUrlGetterBuilder).put(TraWebViewFragment.class, traWebViewBuilder)
                    .put(PostilViewShowFragment.class, postilViewShowBuilder).put(MyTreasureFragment.class, myTreasureBuilder)
                    .put(PsychoCourseCatalogueFragment.class, psychoCourseCatalogueBuilder)
                    .put(PsychoCourseIntroFragment.class, psychoCourseIntroBuilder)
                    .put(PsychoCourseNGCChoiceFragment.class, psychoCourseNgcChoiceBuilder).put(QuizViewFragment.class, quizViewBuilder)
                    .put(TrainerPlayFragment.class, trainerPlayBuilder).put(LandscapePlayFragment.class, landscapePlayBuilder)
                    .put(HomeworkPlayFragment.class, homeworkPlayBuilder).put(PsyTrainingVideoPlayFragment.class, psyTrainingVideoPlayBuilder)
                    .put(LecturePlayFragment.class, lecturePlayBuilder).build()));
            // This is the same 28-entry map as the one passed to the fragment injector above. It
            // is rebuilt on every injection, so each call yields fresh map and dispatcher objects.
            // Keep both lists identical, or a fragment will resolve through one path but not the
            // other.
            BaseViewInjector.setDispatchingInjector(instance,
                    DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(MapBuilder.newMapBuilder(28)
                    .put(AdvertisementFragmentDialog.class, advertisementBuilder).put(PersonalSetting.class, personalSettingBuilder)
                    .put(SignInFragment.class, signInBuilder).put(PersonalCenterFragment.class, personalCenterBuilder)
                    .put(CacheDownGoingFragment.class, cacheDownGoingBuilder).put(CacheDownFinishFragment.class, cacheDownFinishBuilder)
                    .put(PsychologicalAnalyzeTrackListFragment.class, psychoTrackListBuilder)
                    .put(PsychologicalAnalyzeSchoolWorkListFragment.class, psychoSchoolWorkListBuilder)
                    .put(PsychoAnalyzeTrainingWorkListFragment.class, psychoTrainingWorkListBuilder)
                    .put(EnglishExamLoadingFragment.class, englishExamLoadingBuilder).put(MyOrderFragment.class, myOrderBuilder)
                    .put(DoneOrderFragment.class, doneOrderBuilder).put(UnDoneOrderFragment.class, unDoneOrderBuilder)
                    .put(OrderDetailFragment.class, orderDetailBuilder).put(LeftTreasureListFragment.class, leftTreasureListBuilder)
                    .put(WebUrlGetterFragment.class, webUrlGetterBuilder).put(TraWebViewFragment.class, traWebViewBuilder)
                    .put(PostilViewShowFragment.class, postilViewShowBuilder).put(MyTreasureFragment.class, myTreasureBuilder)
                    .put(PsychoCourseCatalogueFragment.class, psychoCourseCatalogueBuilder)
                    .put(PsychoCourseIntroFragment.class, psychoCourseIntroBuilder)
                    .put(PsychoCourseNGCChoiceFragment.class, psychoCourseNgcChoiceBuilder).put(QuizViewFragment.class, quizViewBuilder)
                    .put(TrainerPlayFragment.class, trainerPlayBuilder).put(LandscapePlayFragment.class, landscapePlayBuilder)
                    .put(HomeworkPlayFragment.class, homeworkPlayBuilder).put(PsyTrainingVideoPlayFragment.class, psyTrainingVideoPlayBuilder)
                    .put(LecturePlayFragment.class, lecturePlayBuilder).build()));

            // The presenter is injected after both dispatching injectors are in place.
            FindPasswordFirstActivityMembersInjector.injectPresenter(instance, presenterProvider.get());
            return instance;
        }

        private javax.inject.Provider<FindPasswordFirstActivity> activityProvider;
        private javax.inject.Provider<FindPasswordContract.Presenter> presenterProvider;
    }

    /**
     * Builder for the LoginActivity subcomponent. It follows the same rules as the other builders:
     * the module defaults if unset, and the activity is required.
     */
    private final class LoginActivityInjectorBuilder extends LoginActivityModule.LoginActivitySubcomponent.LoginActivitySubcomponentBuilder {
        private LoginModule loginModule;

        private LoginActivity loginActivity;

        @Override
        public AndroidInjector build() {
            return buildSubcomponent();
        }

        @Override
        public void seedInstance(Object instance) {
            // A non-LoginActivity argument throws ClassCastException.
            setActivity((LoginActivity) instance);
        }

        public LoginActivityModule.LoginActivitySubcomponent buildSubcomponent() {
            // A default LoginModule is used when none was supplied. Both provider factories in
            // initialize read it.
            if (loginModule == null) {
                this.loginModule = new LoginModule();
            }
            // Without a seeded activity there is nothing for the view provider to wrap, so build
            // fails here.
            if (loginActivity == null) {
                throw new IllegalStateException(LoginActivity.class.getCanonicalName() + " must be set");
            }
            return new LoginActivityInjector(this);
        }

        public void setActivity(LoginActivity activity) {
            // Null is rejected with NullPointerException at set time.
            this.loginActivity = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Per-activity injector for login. Providers are wired once in the constructor, and cached
     * objects live as long as this injector.
     */
    private final class LoginActivityInjector implements LoginActivityModule.LoginActivitySubcomponent {
        private LoginActivityInjector(LoginActivityInjectorBuilder builder) {
            initialize(builder);
        }


        /**
         * The order matters because each step reads a field set by the one before it. Swapping
         * lines would pass a still-null provider into a factory.
         */
        private void initialize(final LoginActivityInjectorBuilder builder) {
            // The seeded activity is wrapped as a provider. buildSubcomponent has already ensured
            // it is non-null. Later injections should pass this same activity, because the view
            // provider always hands out the seeded one.
            this.loginActivityProvider = InstanceFactory.create(builder.loginActivity);
            // This is the provider for the LoginViewActions object. DoubleCheck caches the first
            // result, so one instance is shared for the life of this injector.
            this.loginPresenterProvider = DoubleCheck.provider(LoginModuleViewFactory.create(builder.loginModule, loginActivityProvider));
            // This provider is not wrapped in DoubleCheck. The QqLoginPresenter is built from the
            // view provider above plus three app-level providers, so those app fields must already
            // be initialised.
            this.loginPresenter = QqLoginPresenterFactory.create(loginPresenterProvider, loginManagerProvider, frameworkManagerProvider, modelManager);
            // The LoginPresenterActions provider is cached with DoubleCheck. Repeated get calls on
            // this injector therefore return the same presenter object.
            this.loginPresenterFactory = DoubleCheck.provider(LoginModulePresenterFactory.create(builder.loginModule, loginPresenter));
        }

        @Override
        public void inject(Object instance) {
            // The Object argument is cast, so passing anything but a LoginActivity throws
            // ClassCastException.
            injectLoginActivity((LoginActivity) instance);
        }

        public void injectLoginActivity(LoginActivity loginActivity) {
            injectLoginActivity2(loginActivity);
        }

        private LoginActivity injectLoginActivity2(LoginActivity instance) {
            BaseActivityMembersInjector.setDispatchingFragmentInjector(instance,
                    DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(MapBuilder.newMapBuilder(28)
                    .put(AdvertisementFragmentDialog.class, advertisementBuilder).put(PersonalSetting.class, personalSettingBuilder)
                    .put(SignInFragment.class, signInBuilder).put(PersonalCenterFragment.class, personalCenterBuilder)
                    .put(CacheDownGoingFragment.class, cacheDownGoingBuilder).put(CacheDownFinishFragment.class, cacheDownFinishBuilder)
                    .put(PsychologicalAnalyzeTrackListFragment.class, psychoTrackListBuilder)
                    .put(PsychologicalAnalyzeSchoolWorkListFragment.class, psychoSchoolWorkListBuilder)
                    .put(PsychoAnalyzeTrainingWorkListFragment.class, psychoTrainingWorkListBuilder)
                    .put(EnglishExamLoadingFragment.class, englishExamLoadingBuilder).put(MyOrderFragment.class, myOrderBuilder)
                    .put(DoneOrderFragment.class, doneOrderBuilder).put(UnDoneOrderFragment.class, unDoneOrderBuilder)
                    .put(OrderDetailFragment.class, orderDetailBuilder).put(LeftTreasureListFragment.class, leftTreasureListBuilder)
                    .put(WebUrlGetterFragment.class, webUrlGetterBuilder).put(TraWebViewFragment.class, traWebViewBuilder)
                    .put(PostilViewShowFragment.class, postilViewShowBuilder).put(MyTreasureFragment.class, myTreasureBuilder)
                    .put(PsychoCourseCatalogueFragment.class, psychoCourseCatalogueBuilder)
                    .put(PsychoCourseIntroFragment.class, psychoCourseIntroBuilder)
                    .put(PsychoCourseNGCChoiceFragment.class, psychoCourseNgcChoiceBuilder).put(QuizViewFragment.class, quizViewBuilder)
                    .put(TrainerPlayFragment.class, trainerPlayBuilder).put(LandscapePlayFragment.class, landscapePlayBuilder)
                    .put(HomeworkPlayFragment.class, homeworkPlayBuilder).put(PsyTrainingVideoPlayFragment.class, psyTrainingVideoPlayBuilder)
                    .put(LecturePlayFragment.class, lecturePlayBuilder).build()));
            BaseViewInjector.setDispatchingInjector(instance,
                    DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(MapBuilder.newMapBuilder(28)
                    .put(AdvertisementFragmentDialog.class, advertisementBuilder).put(PersonalSetting.class, personalSettingBuilder)
                    .put(SignInFragment.class, signInBuilder).put(PersonalCenterFragment.class, personalCenterBuilder)
                    .put(CacheDownGoingFragment.class, cacheDownGoingBuilder).put(CacheDownFinishFragment.class, cacheDownFinishBuilder)
                    .put(PsychologicalAnalyzeTrackListFragment.class, psychoTrackListBuilder)
                    .put(PsychologicalAnalyzeSchoolWorkListFragment.class, psychoSchoolWorkListBuilder)
                    .put(PsychoAnalyzeTrainingWorkListFragment.class, psychoTrainingWorkListBuilder)
                    .put(EnglishExamLoadingFragment.class, englishExamLoadingBuilder).put(MyOrderFragment.class, myOrderBuilder)
                    .put(DoneOrderFragment.class, doneOrderBuilder).put(UnDoneOrderFragment.class, unDoneOrderBuilder)
                    .put(OrderDetailFragment.class, orderDetailBuilder).put(LeftTreasureListFragment.class, leftTreasureListBuilder)
                    .put(WebUrlGetterFragment.class, webUrlGetterBuilder).put(TraWebViewFragment.class, traWebViewBuilder)
                    .put(PostilViewShowFragment.class, postilViewShowBuilder).put(MyTreasureFragment.class, myTreasureBuilder)
                    .put(PsychoCourseCatalogueFragment.class, psychoCourseCatalogueBuilder)
                    .put(PsychoCourseIntroFragment.class, psychoCourseIntroBuilder)
                    .put(PsychoCourseNGCChoiceFragment.class, psychoCourseNgcChoiceBuilder).put(QuizViewFragment.class, quizViewBuilder)
                    .put(TrainerPlayFragment.class, trainerPlayBuilder).put(LandscapePlayFragment.class, landscapePlayBuilder)
                    .put(HomeworkPlayFragment.class, homeworkPlayBuilder).put(PsyTrainingVideoPlayFragment.class, psyTrainingVideoPlayBuilder)
                    .put(LecturePlayFragment.class, lecturePlayBuilder).build()));

            // The presenter is fetched from the cached provider, so injecting twice through this
            // injector reuses one presenter.
            LoginActivity_MembersInjector.injectLoginPresenter(instance, loginPresenterFactory.get());
            // GlobalMarker comes from the app-level provider and is cast to the field's type.
            LoginActivity_MembersInjector.injectDebugTool(instance, (GlobalMarker) globalConfigProvider.get());
            return instance;
        }

        private javax.inject.Provider<LoginActivity> loginActivityProvider;
        /**
         * Provider of the view actions. It is cached, and it is built from the seeded activity.
         */
        private javax.inject.Provider<LoginViewContract.LoginViewActions> loginPresenterProvider;
        /**
         * Provider of the QqLoginPresenter. It is unscoped and read through the cached presenter
         * provider below.
         */
        private javax.inject.Provider<QqLoginPresenter> loginPresenter;
        private javax.inject.Provider<LoginViewContract.LoginPresenterActions> loginPresenterFactory;

    }

}
