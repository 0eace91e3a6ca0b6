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

  // The splash, login and advertisement injectors in the form AppComponentImpl.java takes them (names
  // mended), for when those screens compile: their provider fields, the lines of initialize and
  // initialize2 that create their builders, and the injector classes.
  private Provider<LoginActivityModule.LoginActivitySubcomponent.LoginActivitySubcomponentBuilder> loginTPresenterBuilderProvider;
  private Provider<SplashActivityModule.SplashActivitySubcomponent.Builder> splashEPresenterBuilderProvider;
  private Provider<AdvertisementModule.AdvertisementSubcomponent.AdvertisementBuilder> advertisementBuilder;
  private Provider<CheckupUpdateManager> checkUpFactory;
  private Provider<AdvertisementManager> splashProvider;

  private void initializeScreens() {
    this.loginTPresenterBuilderProvider = new Provider() {
        @Override public Object get() {
            return create();
        }

        public LoginActivityModule.LoginActivitySubcomponent.LoginActivitySubcomponentBuilder create() {
            return new AppComponentImpl.LoginActivityInjectorBuilder();
        }
    };
    this.splashEPresenterBuilderProvider = new Provider() {
        @Override public Object get() {
            return create();
        }

        public SplashActivityModule.SplashActivitySubcomponent.Builder create() {
            return new AppComponentImpl.SplashActivityInjectorBuilder();
        }
    };
    this.advertisementBuilder = new Provider() {
      @Override
      public Object get() {
        return createBuilder();
      }

      public AdvertisementModule.AdvertisementSubcomponent.AdvertisementBuilder createBuilder() {
        return new AdvertisementFragmentDialogSubcomponentBuilder();
      }};

    this.checkUpFactory = DoubleCheck.provider(CheckupUpdateManagerFactory.factory());
    this.splashProvider = DoubleCheck.provider(AdvertisementManager_Factory.create());
  }

  /**
   * Per-activity graph for the splash. The checkup and splash presenters are each scoped to this
   * injector.
   */
  private final class SplashActivityInjectorImpl implements SplashActivityModule.SplashActivitySubcomponent {
    private Provider<SplashActivity> activityProvider;
    private Provider<CheckupContract.CheckupView> checkupViewProvider;
    private Provider<CheckupPresenter> checkupPresenterImplProvider;
    private Provider<CheckupContract.Presenter> checkupPresenterProvider;
    private Provider<SplashContract.View2> splashViewProvider;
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
      checkupViewProvider = DoubleCheck.provider(SplashActivityProvidesModule_ProvideCheckupViewFactory.create(activityProvider));
      // Unscoped: each get on this provider builds a new presenter around the shared view
      // and the app-wide update manager.
      checkupPresenterImplProvider = CheckupPresenterFactory.create(checkupViewProvider, AppComponentImpl.this.checkUpFactory);
      // The raw cast lets the implementation provider serve the interface type, with no
      // generic check at this point. DoubleCheck keeps one presenter per injector, so every
      // consumer resolved here shares it.
      checkupPresenterProvider = DoubleCheck.provider((Provider) checkupPresenterImplProvider);
      splashViewProvider = DoubleCheck.provider(SplashActivityProvidesModule_ProvideViewFactory.create(activityProvider));
      // Same pattern as the checkup pair: this provider builds a new presenter on each get,
      // and the wrapper on the next line makes it a single instance.
      splashPresenterImplProvider = SplashPresenter_Factory.create(splashViewProvider, AppComponentImpl.this.splashProvider);
      splashPresenterProvider = DoubleCheck.provider((Provider) splashPresenterImplProvider);
    }

    @Override
    public void inject(SplashActivity activity) {
      injectSplashActivity(activity);
    }

    private SplashActivity injectSplashActivity(SplashActivity activity) {
      BaseActivityMembersInjector.setDispatchingFragmentInjector(activity,
              DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentInjectors()));
      // Both presenters come from DoubleCheck providers. Injecting through the same injector
      // more than once therefore hands over the same presenter instances each time.
      SplashActivity_MembersInjector.setCheckUpdatePresenter(activity, checkupPresenterProvider.get());
      SplashActivity_MembersInjector.setSplashPresenter(activity, splashPresenterProvider.get());
      return activity;
    }
  }

  /**
   * Builder contract: the activity must be seeded before build. Each build creates a fresh graph
   * with new scoped instances.
   */
  private final class SplashActivityInjectorBuilder extends SplashActivityModule.SplashActivitySubcomponent.Builder {
    private SplashActivity activity;

    @Override
    public SplashActivityModule.SplashActivitySubcomponent build() {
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
   * Builder for the LoginActivity subcomponent. It follows the same rules as the other builders:
   * the module defaults if unset, and the activity is required.
   */
  private final class LoginActivityInjectorBuilder extends LoginActivityModule.LoginActivitySubcomponent.LoginActivitySubcomponentBuilder {
    private LoginModule loginModule;

    private LoginActivity loginActivity;

    @Override
    public AndroidInjector<LoginActivity> build() {
      return buildSubcomponent();
    }

    @Override
    public void seedInstance(LoginActivity instance) {
      setActivity(instance);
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
    public void inject(LoginActivity instance) {
      injectLoginActivity(instance);
    }

    public void injectLoginActivity(LoginActivity loginActivity) {
      injectLoginActivity2(loginActivity);
    }

    private LoginActivity injectLoginActivity2(LoginActivity instance) {
      BaseActivityMembersInjector.setDispatchingFragmentInjector(instance,
              DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentInjectors()));
      BaseViewInjector.setDispatchingInjector(instance,
              DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentInjectors()));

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

  private final class AdvertisementFragmentDialogSubcomponentBuilder extends AdvertisementModule.AdvertisementSubcomponent.AdvertisementBuilder {
    private SplashDialogModule splashDialogModule;

    private AdvertisementFragmentDialog dialog;

    // Raw overrides delegate to the typed builder methods below.
    @Override
    public AndroidInjector<AdvertisementFragmentDialog> build() {
      return buildSubcomponent();
    }

    @Override
    public void seedInstance(AdvertisementFragmentDialog instance) {
      // Entry point used by the dispatching injector.
      dialog(instance);
    }

    /**
     * The module is optional and gets a default instance when none was set. The dialog is
     * mandatory, so building before seeding throws IllegalStateException naming the dialog class.
     */
    public AdvertisementModule.AdvertisementSubcomponent buildSubcomponent() {
      if (splashDialogModule == null) {
        splashDialogModule = new SplashDialogModule();
      }
      if (dialog == null) {
        throw new IllegalStateException(AdvertisementFragmentDialog.class.getCanonicalName() + " must be set");
      }
      return new AdvertisementDialogSubcomponent(this);
    }

    /**
     * Null is rejected at seed time, so a missing dialog fails here rather than later inside the
     * subcomponent.
     */
    public void dialog(AdvertisementFragmentDialog dialog) {
      this.dialog = Preconditions.checkNotNull(dialog);
    }
  }

  /**
   * Per-dialog graph. The view and presenter are memoized with DoubleCheck, so every injection
   * through one subcomponent instance receives the same presenter, bound to the same dialog.
   */
  private final class AdvertisementDialogSubcomponent implements AdvertisementModule.AdvertisementSubcomponent {
    private javax.inject.Provider<AdvertisementFragmentDialog> dialogInstance;
    private javax.inject.Provider<AdvertisementContract.AdvertisementView>
        provideViewProvider;
    private javax.inject.Provider<AdvertisementPresenterImpl> presenterImplProvider;
    private javax.inject.Provider<AdvertisementContract.AdvertisementPresenter>
        providePresenterProvider;

    private AdvertisementDialogSubcomponent(AdvertisementFragmentDialogSubcomponentBuilder builder) {
      initialize(builder);
    }

    private void initialize(final AdvertisementFragmentDialogSubcomponentBuilder builder) {
      // Order matters: each provider below is built from the one before it, so the dialog instance
      // is wrapped first and the presenter last.
      this.dialogInstance = InstanceFactory.create(builder.dialog);
      // The seeded dialog itself is exposed as the AdvertisementView through the module.
      this.provideViewProvider =
          DoubleCheck.provider(
              SplashDialogModule_ProvideAdvertisementViewFactory.create(
                  builder.splashDialogModule, dialogInstance));
      // This factory is unscoped, so each get() would build a new presenter. Only the DoubleCheck
      // wrapper below turns that into one presenter per subcomponent.
      this.presenterImplProvider =
          AdvertisementPresenter_Factory.create(provideViewProvider, splashProvider);
      this.providePresenterProvider =
          DoubleCheck.provider(
              SplashDialogModule_ProvideAdvertisementPresenterFactory.create(
                  builder.splashDialogModule, presenterImplProvider));
    }

    @Override
    public void inject(AdvertisementFragmentDialog instance) {
      injectAdvertisementFragmentDialog(instance);
    }

    private AdvertisementFragmentDialog injectAdvertisementFragmentDialog(
        AdvertisementFragmentDialog advertisementFragmentDialog) {
      // Each injectable fragment class is mapped to the builder of its own subcomponent.
      BaseFragmentDialogMembersInjector.setDispatchingFragmentInjector(
          advertisementFragmentDialog,
          DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentInjectors()));
      AdvertisementFragmentDialog_MembersInjector.setAdPresenter(
          advertisementFragmentDialog, providePresenterProvider.get());
      return advertisementFragmentDialog;
    }
  }

}
