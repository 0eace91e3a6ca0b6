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
import com.syverex.la.coursedetails.di.TraWebViewModule;
import com.syverex.la.english.EnglishExamLoadingFragment;
import com.syverex.la.english.injection.ExamLoadingModule;
import com.syverex.la.fm.FMPlayerService;
import com.syverex.la.fm.FMPlayerServiceMembersInjector;
import com.syverex.la.framework.base.BaseActivityMembersInjector;
import com.syverex.la.framework.base.BaseViewInjector;
import com.syverex.la.framework.model.manager.UserManager;
import com.syverex.la.h5.WebUrlGetterFragment;
import com.syverex.la.h5.di.WebUrlGetterFragmentModule;
import com.syverex.la.kernal.http.HttpRequester;
import com.syverex.la.kernal.image.ImageLoader;
import com.syverex.la.kernal.lf.base.LfApplication;
import com.syverex.la.lecture.modules.player.LecturePlayFragment;
import com.syverex.la.lecture.modules.player.di.LecturePlayModule;
import com.syverex.la.main.modules.checkup.CheckupContract;
import com.syverex.la.main.modules.checkup.CheckupPresenter;
import com.syverex.la.main.modules.checkup.CheckupPresenterFactory;
import com.syverex.la.main.modules.checkup.CheckupUpdateManager;
import com.syverex.la.main.modules.login.BindPhoneContract;
import com.syverex.la.main.modules.login.BindingPhoneActivity;
import com.syverex.la.main.modules.login.PhoneBindPresenter;
import com.syverex.la.main.modules.login.di.BindingPhoneSubcomponentModule;
import com.syverex.la.main.modules.push.PushContract;
import com.syverex.la.main.modules.push.PushPresenterFactory;
import com.syverex.la.main.modules.push.PushPresenterImpl;
import com.syverex.la.main.modules.push.PushRouterActivity;
import com.syverex.la.main.modules.push.PushRouterMembersInjector;
import com.syverex.la.main.modules.push.di.PushRouterActivityFactory;
import com.syverex.la.main.modules.push.di.PushRouterBindingsFactory;
import com.syverex.la.main.modules.push.di.PushRouterModule;
import com.syverex.la.main.modules.push.di.PushRouterSubcomponentModule;
import com.syverex.la.main.modules.injection.AboutKKLActivityModule;
import com.syverex.la.main.modules.injection.PersonalSettingFragmentModule;
import com.syverex.la.main.modules.signin.SignInModule;
import com.syverex.la.main.modules.splash.AdvertisementFragmentDialog;
import com.syverex.la.main.modules.splash.AdvertisementManager;
import com.syverex.la.main.modules.splash.SplashActivity;
import com.syverex.la.main.modules.splash.SplashActivity_MembersInjector;
import com.syverex.la.main.modules.splash.SplashContract;
import com.syverex.la.main.modules.splash.SplashPresenter;
import com.syverex.la.main.modules.splash.SplashPresenter_Factory;
import com.syverex.la.main.modules.splash.di.AdvertisementFragmentDialogModule;
import com.syverex.la.main.modules.splash.di.ProvideCheckupViewFactory;
import com.syverex.la.main.modules.splash.di.ProvideSplashViewFactory;
import com.syverex.la.main.modules.splash.di.SplashActivityModule;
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
import com.syverex.la.student.auth.AuthResourceRepository;
import com.lidroid.xutils.HttpUtils;
import com.valvotro.opencourse.ui.activity.AboutKKLActivity;
import com.valvotro.opencourse.ui.activity.AboutKKLActivity_MembersInjector;
import com.valvotro.opencourse.ui.fragment.PersonalSetting;
import com.valvotro.opencourse.ui.fragment.SignInFragment;
import com.valvotro.opencourse.ui.fragment.personalcenter.DaggerPersonalCenter;
import com.valvotro.opencourse.ui.fragment.personalcenter.PersonalCenterFragment;

import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

import la.syverex.player.PlayerPool;

import org.apache.http.client.CookieStore;

// Dagger component: app-level bindings and the injectors built for activities, services and fragments.
public final class AppComponentImpl implements AppComponent {
    /**
     * The application provider and the per-fragment builder providers feed every activity injector
     * below. The fragment maps store these providers rather than builders, so a builder is
     * requested only when a fragment of that class is injected.
     */
    private Provider<LfApplication> applicationProvider;
    private Provider<PsychoCourseIntroModule.Injector.Builder> psychoCourseIntroFragmentBuilderProvider;
    private Provider<PsychoCourseNGCChoiceModule.Injector.Builder> psychoCourseNGCChoiceFragmentBuilderProvider;
    private Provider<QuizViewFragmentModule.Injector.Builder> quizViewFragmentBuilderProvider;
    private Provider<TrainerPlaySubcomponentModule.Injector.Builder> trainerPlayFragmentBuilderProvider;
    private Provider<LandscapePlayFragmentModule.Injector.Builder> landscapePlayFragmentBuilderProvider;
    private Provider<HomeworkPlayFragmentModule.Injector.Builder> homeworkPlayFragmentBuilderProvider;
    private Provider<PsyTrainingVideoPlayFragmentModule.Injector.Builder> psyTrainingVideoPlayFragmentBuilderProvider;
    private Provider<LecturePlayModule.Injector.Builder> lecturePlayFragmentBuilderProvider;
    /**
     * App-level managers handed to the per-activity presenters. Every splash injector shares these
     * same providers.
     */
    private Provider<CheckupUpdateManager> checkupUpdateManagerProvider;
    private Provider<AdvertisementManager> advertisementManagerProvider;
    private Provider<AdvertisementFragmentDialogModule.Injector.Builder> advertisementFragmentDialogBuilderProvider;
    private Provider<PersonalSettingFragmentModule.Injector.Builder> personalSettingBuilderProvider;
    private Provider<SignInModule.Injector.Builder> signInFragmentBuilderProvider;
    private Provider<DaggerPersonalCenter.SubComponent.Builder> personalCenterFragmentBuilderProvider;
    private Provider<CacheDownGoingModule.Injector.Builder> cacheDownGoingFragmentBuilderProvider;
    private Provider<CacheDownFinishModule.Injector.Builder> cacheDownFinishFragmentBuilderProvider;
    private Provider<PsychologicalAnalyzeTrackListFragmentModule.Injector.Builder> psychologicalAnalyzeTrackListFragmentBuilderProvider;
    private Provider<PsychologicalAnalyzeSchoolWorkListFragmentModule.Injector.Builder> psychologicalAnalyzeSchoolWorkListFragmentBuilderProvider;
    private Provider<PsychoAnalyzeTrainingWorkListFragmentModule.Injector.Builder> psychoAnalyzeTrainingWorkListFragmentBuilderProvider;
    private Provider<ExamLoadingModule.Injector.Builder> englishExamLoadingFragmentBuilderProvider;
    private Provider<MyOrderFragmentModule.Injector.Builder> myOrderFragmentBuilderProvider;
    private Provider<DoneOrderFragmentModule.Injector.Builder> doneOrderFragmentBuilderProvider;
    private Provider<UnDoneOrderFragmentModule.Injector.Builder> unDoneOrderFragmentBuilderProvider;
    private Provider<OrderDetailFragmentModule.Injector.Builder> orderDetailFragmentBuilderProvider;
    private Provider<LeftTreasureListFragmentModule.Injector.Builder> leftTreasureListFragmentBuilderProvider;
    private Provider<WebUrlGetterFragmentModule.Injector.Builder> webUrlGetterFragmentBuilderProvider;
    private Provider<TraWebViewModule.Injector.Builder> traWebViewFragmentBuilderProvider;
    private Provider<PostilViewShowFragmentBindingModule.Injector.Builder> postilViewShowFragmentBuilderProvider;
    private Provider<MyTreasureSubcomponentModule.Injector.Builder> myTreasureFragmentBuilderProvider;
    private Provider<PsychoCourseCatalogueModule.Injector.Builder> psychoCourseCatalogueFragmentBuilderProvider;
    /**
     * App-wide image and HTTP providers held by the component alongside the injector builders.
     */
    private Provider<ImageLoader> imageLoaderProvider;
    private Provider<CookieStore> cookieStoreProvider;
    private Provider<HttpUtils> httpUtilsProvider;
    private Provider<HttpRequester> httpRequesterProvider;

    /**
     * Injector for the FM player service. It fills the player pool, user manager and auth
     * repository from app-level providers.
     */
    private final class FMPlayerServiceInjectorImpl implements FMPlayerService.Injector {
        /**
         * The builder is used only to confirm that a service was seeded. Injection works on the
         * instance passed to inject, not on the seeded one.
         */
        private FMPlayerServiceInjectorImpl(FMPlayerServiceInjectorBuilder builder) {}

        @Override
        public void inject(FMPlayerService service) {
            // The returned instance is discarded; callers see the fields set on the object they
            // passed in.
            injectFMPlayerService(service);
        }

        /**
         * Each dependency is fetched from the app-level providers at injection time. Whether
         * repeated injections get the same instances depends on how those providers are scoped.
         */
        private FMPlayerService injectFMPlayerService(FMPlayerService service) {
            FMPlayerServiceMembersInjector.injectPlayerPool(service, (PlayerPool) AppComponentImpl.this.playerPoolProvider.get());
            FMPlayerServiceMembersInjector.injectUserManager(service, (UserManager) AppComponentImpl.this.userManagerProvider.get());
            FMPlayerServiceMembersInjector.injectAuthResourceRepository(service, (AuthResourceRepository) AppComponentImpl.this.authResourceRepositoryProvider.get());
            return service;
        }
    }

    /**
     * Builder contract: seedInstance must be called with a non-null service before build, or build
     * throws IllegalStateException.
     */
    private final class FMPlayerServiceInjectorBuilder extends FMPlayerService.Injector.Builder {
        private FMPlayerService service;

        @Override
        public FMPlayerService.Injector build() {
            // Reached only when seedInstance was never called, because seedInstance already
            // rejects null. The message names the class that was expected.
            if (service == null) {
                throw new IllegalStateException(FMPlayerService.class.getCanonicalName() + " must be set");
            }
            return new FMPlayerServiceInjectorImpl(this);
        }

        @Override
        public void seedInstance(FMPlayerService service) {
            // Rejects null at once, so a null service fails here with a NullPointerException
            // rather than later at build.
            this.service = Preconditions.checkNotNull(service);
        }
    }

    /**
     * Injector for AboutKKLActivity. It sets both fragment dispatchers and then the update-check
     * presenter.
     */
    private final class AboutKKLActivityInjectorImpl implements AboutKKLActivityModule.Injector {
        private Provider<AboutKKLActivity> activityProvider;
        private Provider<CheckupContract.Presenter> checkupPresenterProvider;

        /**
         * Each call builds two new dispatchers over the same shared builder providers. The
         * fragment injectors themselves are created only when fragments are injected.
         */
        private AboutKKLActivity injectAboutKKLActivity(AboutKKLActivity activity) {
            // Maps each fragment class to the provider of its injector builder. The dispatcher
            // looks up the fragment's exact class, so a fragment missing from this map throws
            // IllegalArgumentException when it is injected; it is not skipped. The capacity of 28
            // matches the 28 entries that follow.
            BaseActivityMembersInjector.injectFragmentInjector(activity,
                    DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector((Map) MapBuilder.newMapBuilder(28)
                    .put(AdvertisementFragmentDialog.class, AppComponentImpl.this.advertisementFragmentDialogBuilderProvider)
                    .put(PersonalSetting.class, AppComponentImpl.this.personalSettingBuilderProvider)
                    .put(SignInFragment.class, AppComponentImpl.this.signInFragmentBuilderProvider)
                    .put(PersonalCenterFragment.class, AppComponentImpl.this.personalCenterFragmentBuilderProvider)
                    .put(CacheDownGoingFragment.class, AppComponentImpl.this.cacheDownGoingFragmentBuilderProvider)
                    .put(CacheDownFinishFragment.class, AppComponentImpl.this.cacheDownFinishFragmentBuilderProvider)
                    .put(PsychologicalAnalyzeTrackListFragment.class, AppComponentImpl.this.psychologicalAnalyzeTrackListFragmentBuilderProvider)
                    .put(PsychologicalAnalyzeSchoolWorkListFragment.class, AppComponentImpl.this.psychologicalAnalyzeSchoolWorkListFragmentBuilderProvider)
                    .put(PsychoAnalyzeTrainingWorkListFragment.class, AppComponentImpl.this.psychoAnalyzeTrainingWorkListFragmentBuilderProvider)
                    .put(EnglishExamLoadingFragment.class, AppComponentImpl.this.englishExamLoadingFragmentBuilderProvider)
                    .put(MyOrderFragment.class, AppComponentImpl.this.myOrderFragmentBuilderProvider)
                    .put(DoneOrderFragment.class, AppComponentImpl.this.doneOrderFragmentBuilderProvider)
                    .put(UnDoneOrderFragment.class, AppComponentImpl.this.unDoneOrderFragmentBuilderProvider)
                    .put(OrderDetailFragment.class, AppComponentImpl.this.orderDetailFragmentBuilderProvider)
                    .put(LeftTreasureListFragment.class, AppComponentImpl.this.leftTreasureListFragmentBuilderProvider)
                    .put(WebUrlGetterFragment.class, AppComponentImpl.this.webUrlGetterFragmentBuilderProvider)
                    .put(TraWebViewFragment.class, AppComponentImpl.this.traWebViewFragmentBuilderProvider)
                    .put(PostilViewShowFragment.class, AppComponentImpl.this.postilViewShowFragmentBuilderProvider)
                    .put(MyTreasureFragment.class, AppComponentImpl.this.myTreasureFragmentBuilderProvider)
                    .put(PsychoCourseCatalogueFragment.class, AppComponentImpl.this.psychoCourseCatalogueFragmentBuilderProvider)
                    .put(PsychoCourseIntroFragment.class, AppComponentImpl.this.psychoCourseIntroFragmentBuilderProvider)
                    .put(PsychoCourseNGCChoiceFragment.class, AppComponentImpl.this.psychoCourseNGCChoiceFragmentBuilderProvider)
                    .put(QuizViewFragment.class, AppComponentImpl.this.quizViewFragmentBuilderProvider)
                    .put(TrainerPlayFragment.class, AppComponentImpl.this.trainerPlayFragmentBuilderProvider)
                    .put(LandscapePlayFragment.class, AppComponentImpl.this.landscapePlayFragmentBuilderProvider)
                    .put(HomeworkPlayFragment.class, AppComponentImpl.this.homeworkPlayFragmentBuilderProvider)
                    .put(PsyTrainingVideoPlayFragment.class, AppComponentImpl.this.psyTrainingVideoPlayFragmentBuilderProvider)
                    .put(LecturePlayFragment.class, AppComponentImpl.this.lecturePlayFragmentBuilderProvider).build()));
            // Second dispatcher with the same 28 entries, for the other base type. A fragment
            // added to one map must also go into this one and into the copies in the other
            // activity injectors. Otherwise injection works through one path and throws through
            // the other.
            BaseViewInjector.injectFragmentInjector(activity,
                    DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector((Map) MapBuilder.newMapBuilder(28)
                    .put(AdvertisementFragmentDialog.class, AppComponentImpl.this.advertisementFragmentDialogBuilderProvider)
                    .put(PersonalSetting.class, AppComponentImpl.this.personalSettingBuilderProvider)
                    .put(SignInFragment.class, AppComponentImpl.this.signInFragmentBuilderProvider)
                    .put(PersonalCenterFragment.class, AppComponentImpl.this.personalCenterFragmentBuilderProvider)
                    .put(CacheDownGoingFragment.class, AppComponentImpl.this.cacheDownGoingFragmentBuilderProvider)
                    .put(CacheDownFinishFragment.class, AppComponentImpl.this.cacheDownFinishFragmentBuilderProvider)
                    .put(PsychologicalAnalyzeTrackListFragment.class, AppComponentImpl.this.psychologicalAnalyzeTrackListFragmentBuilderProvider)
                    .put(PsychologicalAnalyzeSchoolWorkListFragment.class, AppComponentImpl.this.psychologicalAnalyzeSchoolWorkListFragmentBuilderProvider)
                    .put(PsychoAnalyzeTrainingWorkListFragment.class, AppComponentImpl.this.psychoAnalyzeTrainingWorkListFragmentBuilderProvider)
                    .put(EnglishExamLoadingFragment.class, AppComponentImpl.this.englishExamLoadingFragmentBuilderProvider)
                    .put(MyOrderFragment.class, AppComponentImpl.this.myOrderFragmentBuilderProvider)
                    .put(DoneOrderFragment.class, AppComponentImpl.this.doneOrderFragmentBuilderProvider)
                    .put(UnDoneOrderFragment.class, AppComponentImpl.this.unDoneOrderFragmentBuilderProvider)
                    .put(OrderDetailFragment.class, AppComponentImpl.this.orderDetailFragmentBuilderProvider)
                    .put(LeftTreasureListFragment.class, AppComponentImpl.this.leftTreasureListFragmentBuilderProvider)
                    .put(WebUrlGetterFragment.class, AppComponentImpl.this.webUrlGetterFragmentBuilderProvider)
                    .put(TraWebViewFragment.class, AppComponentImpl.this.traWebViewFragmentBuilderProvider)
                    .put(PostilViewShowFragment.class, AppComponentImpl.this.postilViewShowFragmentBuilderProvider)
                    .put(MyTreasureFragment.class, AppComponentImpl.this.myTreasureFragmentBuilderProvider)
                    .put(PsychoCourseCatalogueFragment.class, AppComponentImpl.this.psychoCourseCatalogueFragmentBuilderProvider)
                    .put(PsychoCourseIntroFragment.class, AppComponentImpl.this.psychoCourseIntroFragmentBuilderProvider)
                    .put(PsychoCourseNGCChoiceFragment.class, AppComponentImpl.this.psychoCourseNGCChoiceFragmentBuilderProvider)
                    .put(QuizViewFragment.class, AppComponentImpl.this.quizViewFragmentBuilderProvider)
                    .put(TrainerPlayFragment.class, AppComponentImpl.this.trainerPlayFragmentBuilderProvider)
                    .put(LandscapePlayFragment.class, AppComponentImpl.this.landscapePlayFragmentBuilderProvider)
                    .put(HomeworkPlayFragment.class, AppComponentImpl.this.homeworkPlayFragmentBuilderProvider)
                    .put(PsyTrainingVideoPlayFragment.class, AppComponentImpl.this.psyTrainingVideoPlayFragmentBuilderProvider)
                    .put(LecturePlayFragment.class, AppComponentImpl.this.lecturePlayFragmentBuilderProvider).build()));
            AboutKKLActivity_MembersInjector.injectCheckUpdatePresenter(activity, checkupPresenterProvider.get());
            return activity;
        }
    }

    /**
     * Builder contract: seedInstance with a non-null activity must come before build.
     */
    private final class AboutKKLActivityInjectorBuilder extends AboutKKLActivityModule.Injector.Builder {
        private AboutKKLActivity activity;

        @Override
        public AboutKKLActivityModule.Injector build() {
            // Reached only when seedInstance was skipped, since a null seed already fails there.
            if (activity == null) {
                throw new IllegalStateException(AboutKKLActivity.class.getCanonicalName() + " must be set");
            }
            return new AboutKKLActivityInjectorImpl(this);
        }

        /**
         * Refuses null at once, so build only sees a missing activity when this was never called.
         */
        @Override
        public void seedInstance(AboutKKLActivity activity) {
            this.activity = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Per-activity graph for SplashActivity: one checkup view and presenter pair and one splash
     * view and presenter pair. Each is created once per injector and shared by everything resolved
     * through it.
     */
    private final class SplashActivityInjectorImpl implements SplashActivityModule.Injector {
        private Provider<SplashActivity> activityProvider;
        private Provider<CheckupContract.View> checkupViewProvider;
        private Provider<CheckupPresenter> checkupPresenterImplProvider;
        private Provider<CheckupContract.Presenter> checkupPresenterProvider;
        private Provider<SplashContract.View> splashViewProvider;
        private Provider<SplashPresenter> splashPresenterImplProvider;
        private Provider<SplashContract.Presenter> splashPresenterProvider;

        /**
         * All providers are assigned once in initialize, before inject can be reached, so inject
         * never sees an unset provider.
         */
        private SplashActivityInjectorImpl(SplashActivityInjectorBuilder builder) {
            initialize(builder);
        }

        /**
         * Assignment order follows the dependencies: activity, views, unscoped presenters, then
         * their scoped wrappers.
         */
        private void initialize(SplashActivityInjectorBuilder builder) {
            // Wraps the seeded activity. build has already rejected a missing activity, so this
            // never receives null from that path.
            activityProvider = InstanceFactory.create(builder.activity);
            // Each provider here is built from the ones assigned above it, and each factory
            // captures the field's value at the moment of the call. Reordering these lines would
            // hand a factory an unassigned provider. DoubleCheck memoizes, so the view is created
            // once per injector and every later get returns it.
            checkupViewProvider = DoubleCheck.provider(ProvideCheckupViewFactory.create(activityProvider));
            // Unscoped: each get on this provider builds a new presenter around the shared view
            // and the app-wide update manager.
            checkupPresenterImplProvider = CheckupPresenterFactory.create(checkupViewProvider, AppComponentImpl.this.checkupUpdateManagerProvider);
            // The raw cast lets the implementation provider serve the interface type, with no
            // generic check at this point. DoubleCheck keeps one presenter per injector, so every
            // consumer resolved here shares it.
            checkupPresenterProvider = DoubleCheck.provider((Provider) checkupPresenterImplProvider);
            splashViewProvider = DoubleCheck.provider(ProvideSplashViewFactory.create(activityProvider));
            // Same pattern as the checkup pair: this provider builds a new presenter on each get,
            // and the wrapper on the next line makes it a single instance.
            splashPresenterImplProvider = SplashPresenter_Factory.create(splashViewProvider, AppComponentImpl.this.advertisementManagerProvider);
            splashPresenterProvider = DoubleCheck.provider((Provider) splashPresenterImplProvider);
        }

        @Override
        public void inject(SplashActivity activity) {
            injectSplashActivity(activity);
        }

        private SplashActivity injectSplashActivity(SplashActivity activity) {
            // Same fragment mapping as in the other activity injectors. Any change to the fragment
            // list must be repeated in every copy, and the capacity must stay equal to the entry
            // count.
            BaseActivityMembersInjector.injectFragmentInjector(activity,
                    DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector((Map) MapBuilder.newMapBuilder(28)
                    .put(AdvertisementFragmentDialog.class, AppComponentImpl.this.advertisementFragmentDialogBuilderProvider)
                    .put(PersonalSetting.class, AppComponentImpl.this.personalSettingBuilderProvider)
                    .put(SignInFragment.class, AppComponentImpl.this.signInFragmentBuilderProvider)
                    .put(PersonalCenterFragment.class, AppComponentImpl.this.personalCenterFragmentBuilderProvider)
                    .put(CacheDownGoingFragment.class, AppComponentImpl.this.cacheDownGoingFragmentBuilderProvider)
                    .put(CacheDownFinishFragment.class, AppComponentImpl.this.cacheDownFinishFragmentBuilderProvider)
                    .put(PsychologicalAnalyzeTrackListFragment.class, AppComponentImpl.this.psychologicalAnalyzeTrackListFragmentBuilderProvider)
                    .put(PsychologicalAnalyzeSchoolWorkListFragment.class, AppComponentImpl.this.psychologicalAnalyzeSchoolWorkListFragmentBuilderProvider)
                    .put(PsychoAnalyzeTrainingWorkListFragment.class, AppComponentImpl.this.psychoAnalyzeTrainingWorkListFragmentBuilderProvider)
                    .put(EnglishExamLoadingFragment.class, AppComponentImpl.this.englishExamLoadingFragmentBuilderProvider)
                    .put(MyOrderFragment.class, AppComponentImpl.this.myOrderFragmentBuilderProvider)
                    .put(DoneOrderFragment.class, AppComponentImpl.this.doneOrderFragmentBuilderProvider)
                    .put(UnDoneOrderFragment.class, AppComponentImpl.this.unDoneOrderFragmentBuilderProvider)
                    .put(OrderDetailFragment.class, AppComponentImpl.this.orderDetailFragmentBuilderProvider)
                    .put(LeftTreasureListFragment.class, AppComponentImpl.this.leftTreasureListFragmentBuilderProvider)
                    .put(WebUrlGetterFragment.class, AppComponentImpl.this.webUrlGetterFragmentBuilderProvider)
                    .put(TraWebViewFragment.class, AppComponentImpl.this.traWebViewFragmentBuilderProvider)
                    .put(PostilViewShowFragment.class, AppComponentImpl.this.postilViewShowFragmentBuilderProvider)
                    .put(MyTreasureFragment.class, AppComponentImpl.this.myTreasureFragmentBuilderProvider)
                    .put(PsychoCourseCatalogueFragment.class, AppComponentImpl.this.psychoCourseCatalogueFragmentBuilderProvider)
                    .put(PsychoCourseIntroFragment.class, AppComponentImpl.this.psychoCourseIntroFragmentBuilderProvider)
                    .put(PsychoCourseNGCChoiceFragment.class, AppComponentImpl.this.psychoCourseNGCChoiceFragmentBuilderProvider)
                    .put(QuizViewFragment.class, AppComponentImpl.this.quizViewFragmentBuilderProvider)
                    .put(TrainerPlayFragment.class, AppComponentImpl.this.trainerPlayFragmentBuilderProvider)
                    .put(LandscapePlayFragment.class, AppComponentImpl.this.landscapePlayFragmentBuilderProvider)
                    .put(HomeworkPlayFragment.class, AppComponentImpl.this.homeworkPlayFragmentBuilderProvider)
                    .put(PsyTrainingVideoPlayFragment.class, AppComponentImpl.this.psyTrainingVideoPlayFragmentBuilderProvider)
                    .put(LecturePlayFragment.class, AppComponentImpl.this.lecturePlayFragmentBuilderProvider).build()));
            // Both presenters come from DoubleCheck providers. Injecting through the same injector
            // more than once therefore hands over the same presenter instances each time.
            SplashActivity_MembersInjector.injectCheckupPresenter(activity, checkupPresenterProvider.get());
            SplashActivity_MembersInjector.injectSplashPresenter(activity, splashPresenterProvider.get());
            return activity;
        }
    }

    /**
     * Builder contract: the activity must be seeded before build. Each build creates a fresh graph
     * with new scoped instances.
     */
    private final class SplashActivityInjectorBuilder extends SplashActivityModule.Injector.Builder {
        private SplashActivity activity;

        @Override
        public SplashActivityModule.Injector build() {
            // Reached only when seedInstance was never called, because seedInstance already
            // refuses null.
            if (activity == null) {
                throw new IllegalStateException(SplashActivity.class.getCanonicalName() + " must be set");
            }
            return new SplashActivityInjectorImpl(this);
        }

        /**
         * Refuses null at once, so a null activity fails here with a NullPointerException rather
         * than at build.
         */
        @Override
        public void seedInstance(SplashActivity activity) {
            this.activity = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Per-activity graph for PushRouterActivity. The view and the presenter are each scoped to
     * this injector.
     */
    private final class PushRouterActivityInjectorImpl implements PushRouterSubcomponentModule.Injector {
        private Provider<PushRouterActivity> activityProvider;
        private Provider<PushContract.View> pushViewProvider;
        private Provider<PushPresenterImpl> pushPresenterImplProvider;
        private Provider<PushContract.Presenter> pushPresenterProvider;

        /**
         * Providers are wired once at construction, so repeated inject calls reuse the same scoped
         * view and presenter.
         */
        private PushRouterActivityInjectorImpl(PushRouterActivityInjectorBuilder builder) {
            initialize(builder);
        }

        /**
         * Order matters: the activity, then the view, then the implementation, then the scoped
         * presenter. Each factory captures the provider fields as they are at that moment.
         */
        private void initialize(PushRouterActivityInjectorBuilder builder) {
            activityProvider = InstanceFactory.create(builder.activity);
            // The view binding is derived from both the module instance and the activity. It is
            // wrapped so that one view serves the whole injector.
            pushViewProvider = DoubleCheck.provider(PushRouterActivityFactory.create(builder.module, activityProvider));
            pushPresenterImplProvider = PushPresenterFactory.create(pushViewProvider);
            // The module decides how the implementation is bound to the interface. DoubleCheck
            // then keeps one presenter per injector, while pushPresenterImplProvider on its own is
            // unscoped and builds a new one on each get.
            pushPresenterProvider = DoubleCheck.provider(PushRouterBindingsFactory.create(builder.module, pushPresenterImplProvider));
        }

        @Override
        public void inject(PushRouterActivity activity) {
            injectPushRouterActivity(activity);
        }

        private PushRouterActivity injectPushRouterActivity(PushRouterActivity activity) {
            // Same fragment mapping as the splash and about injectors. Keep every copy in step
            // when fragments are added or removed.
            BaseActivityMembersInjector.injectFragmentInjector(activity,
                    DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector((Map) MapBuilder.newMapBuilder(28)
                    .put(AdvertisementFragmentDialog.class, AppComponentImpl.this.advertisementFragmentDialogBuilderProvider)
                    .put(PersonalSetting.class, AppComponentImpl.this.personalSettingBuilderProvider)
                    .put(SignInFragment.class, AppComponentImpl.this.signInFragmentBuilderProvider)
                    .put(PersonalCenterFragment.class, AppComponentImpl.this.personalCenterFragmentBuilderProvider)
                    .put(CacheDownGoingFragment.class, AppComponentImpl.this.cacheDownGoingFragmentBuilderProvider)
                    .put(CacheDownFinishFragment.class, AppComponentImpl.this.cacheDownFinishFragmentBuilderProvider)
                    .put(PsychologicalAnalyzeTrackListFragment.class, AppComponentImpl.this.psychologicalAnalyzeTrackListFragmentBuilderProvider)
                    .put(PsychologicalAnalyzeSchoolWorkListFragment.class, AppComponentImpl.this.psychologicalAnalyzeSchoolWorkListFragmentBuilderProvider)
                    .put(PsychoAnalyzeTrainingWorkListFragment.class, AppComponentImpl.this.psychoAnalyzeTrainingWorkListFragmentBuilderProvider)
                    .put(EnglishExamLoadingFragment.class, AppComponentImpl.this.englishExamLoadingFragmentBuilderProvider)
                    .put(MyOrderFragment.class, AppComponentImpl.this.myOrderFragmentBuilderProvider)
                    .put(DoneOrderFragment.class, AppComponentImpl.this.doneOrderFragmentBuilderProvider)
                    .put(UnDoneOrderFragment.class, AppComponentImpl.this.unDoneOrderFragmentBuilderProvider)
                    .put(OrderDetailFragment.class, AppComponentImpl.this.orderDetailFragmentBuilderProvider)
                    .put(LeftTreasureListFragment.class, AppComponentImpl.this.leftTreasureListFragmentBuilderProvider)
                    .put(WebUrlGetterFragment.class, AppComponentImpl.this.webUrlGetterFragmentBuilderProvider)
                    .put(TraWebViewFragment.class, AppComponentImpl.this.traWebViewFragmentBuilderProvider)
                    .put(PostilViewShowFragment.class, AppComponentImpl.this.postilViewShowFragmentBuilderProvider)
                    .put(MyTreasureFragment.class, AppComponentImpl.this.myTreasureFragmentBuilderProvider)
                    .put(PsychoCourseCatalogueFragment.class, AppComponentImpl.this.psychoCourseCatalogueFragmentBuilderProvider)
                    .put(PsychoCourseIntroFragment.class, AppComponentImpl.this.psychoCourseIntroFragmentBuilderProvider)
                    .put(PsychoCourseNGCChoiceFragment.class, AppComponentImpl.this.psychoCourseNGCChoiceFragmentBuilderProvider)
                    .put(QuizViewFragment.class, AppComponentImpl.this.quizViewFragmentBuilderProvider)
                    .put(TrainerPlayFragment.class, AppComponentImpl.this.trainerPlayFragmentBuilderProvider)
                    .put(LandscapePlayFragment.class, AppComponentImpl.this.landscapePlayFragmentBuilderProvider)
                    .put(HomeworkPlayFragment.class, AppComponentImpl.this.homeworkPlayFragmentBuilderProvider)
                    .put(PsyTrainingVideoPlayFragment.class, AppComponentImpl.this.psyTrainingVideoPlayFragmentBuilderProvider)
                    .put(LecturePlayFragment.class, AppComponentImpl.this.lecturePlayFragmentBuilderProvider).build()));
            // Comes from the scoped provider, so every injection through this injector receives
            // the same presenter.
            PushRouterMembersInjector.injectPresenter(activity, pushPresenterProvider.get());
            return activity;
        }
    }

    /**
     * Builder contract: the activity is required, the module is optional and receives a default in
     * build.
     */
    private final class PushRouterActivityInjectorBuilder extends PushRouterSubcomponentModule.Injector.Builder {
        private PushRouterModule.Bindings module;
        private PushRouterActivity activity;

        @Override
        public PushRouterSubcomponentModule.Injector build() {
            // The module is optional. When none was supplied, a default Bindings is created here.
            // This runs before the activity check, so a missing activity still throws even though
            // a module now exists.
            if (module == null) {
                module = new PushRouterModule.Bindings();
            }
            // Checked after the module default so that a usable module always exists once build
            // returns.
            if (activity == null) {
                throw new IllegalStateException(PushRouterActivity.class.getCanonicalName() + " must be set");
            }
            return new PushRouterActivityInjectorImpl(this);
        }

        @Override
        public void seedInstance(PushRouterActivity activity) {
            // Refuses null at once, so build only fails when this was never called.
            this.activity = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Per-activity graph for BindingPhoneActivity. It holds providers for the activity, its
     * bind-phone view and presenter, an Intent, two String values and one Integer value.
     */
    private final class BindingPhoneActivityInjectorImpl implements BindingPhoneSubcomponentModule.Injector {
        private Provider<BindingPhoneActivity> activityProvider;
        private Provider<BindPhoneContract.View> bindPhoneViewProvider;
        private Provider<PhoneBindPresenter> phoneBindPresenterImplProvider;
        private Provider<BindPhoneContract.Presenter> bindPhonePresenterProvider;
        private Provider<Intent> intentProvider;
        private Provider<String> firstExtraProvider;
        private Provider<String> secondExtraProvider;
        private Provider<Integer> intExtraProvider;

        /**
         * Providers are set once in initialize while the injector is built, so they are in place
         * before any injection through it.
         */
        private BindingPhoneActivityInjectorImpl(BindingPhoneActivityInjectorBuilder builder) {
            initialize(builder);
        }
    }
}
