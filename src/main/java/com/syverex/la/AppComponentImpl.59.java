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
import com.syverex.la.coursedetails.di.TraWebViewModule;
import com.syverex.la.english.EnglishExamLoadingFragment;
import com.syverex.la.english.injection.ExamLoadingModule;
import com.syverex.la.fm.FMPlayerService;
import com.syverex.la.fm.FMPlayerService_MembersInjector;
import com.syverex.la.framework.base.BaseActivity_MembersInjector;
import com.syverex.la.framework.base.BaseViewInjector;
import com.syverex.la.h5.WebUrlGetterFragment;
import com.syverex.la.h5.di.WebUrlGetterFragmentModule;
import com.syverex.la.kernal.lf.base.LfApplication;
import com.syverex.la.lecture.modules.player.LecturePlayFragment;
import com.syverex.la.lecture.modules.player.di.LecturePlayModule;
import com.syverex.la.main.modules.login.BindingAccountActivity;
import com.syverex.la.main.modules.login.BindingAccountActivity_MembersInjector;
import com.syverex.la.main.modules.login.FindPasswordContract;
import com.syverex.la.main.modules.login.FindPasswordFirstActivity;
import com.syverex.la.main.modules.login.FindPasswordPresenter;
import com.syverex.la.main.modules.login.FindPasswordPresenter_Factory;
import com.syverex.la.main.modules.login.FindPasswordSecondActivity;
import com.syverex.la.main.modules.login.FindPasswordSecondActivity_MembersInjector;
import com.syverex.la.main.modules.login.LoginManager;
import com.syverex.la.main.modules.login.LoginPresenter_Factory;
import com.syverex.la.main.modules.login.SetPasswordContract;
import com.syverex.la.main.modules.login.SetPasswordPresenter;
import com.syverex.la.main.modules.login.ThirdPartyLoginContract;
import com.syverex.la.main.modules.login.di.BindingAccountModule;
import com.syverex.la.main.modules.login.di.BindingAccountSubcomponentModule;
import com.syverex.la.main.modules.login.di.FindPasswordFirstPresenterFactory;
import com.syverex.la.main.modules.login.di.FindPasswordFirstSubcomponentModule;
import com.syverex.la.main.modules.login.di.FindPasswordFirstViewFactory;
import com.syverex.la.main.modules.login.di.FindPasswordSecondModule;
import com.syverex.la.main.modules.login.di.FindPasswordSecondPresenterFactory;
import com.syverex.la.main.modules.login.di.FindPasswordSecondSubcomponentModule;
import com.syverex.la.main.modules.login.di.FindPasswordSecondViewFactory;
import com.syverex.la.main.modules.injection.PersonalSettingFragmentModule;
import com.syverex.la.main.modules.signin.SignInModule;
import com.syverex.la.main.modules.splash.AdvertisementFragmentDialog;
import com.syverex.la.main.modules.splash.di.AdvertisementModule;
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
 * Application-level component. It keeps one provider of a subcomponent builder per injectable
 * fragment, plus the nested per-service and per-activity injectors that hand those builders to
 * their hosts.
 */
public final class AppComponentImpl implements AppComponent {
    private Provider<LfApplication> application;

    private Provider<PsychoCourseIntroModule.PsychoCourseIntroSubcomponent
            .PsychoCourseIntroSubcomponentBuilder>
            psychoCourseIntroSubcomponentBuilderProvider;

    private Provider<PsychoCourseNGCChoiceModule.PsychoCourseNGCChoiceSubcomponent
            .PsychoCourseNGCChoiceSubcomponentBuilder>
            psychoCourseNGCChoiceSubcomponentBuilderProvider;

    private Provider<QuizViewFragmentModule.QuizViewFragmentSubcomponent
            .QuizViewFragmentSubcomponentBuilder>
            quizViewFragmentSubcomponentBuilderProvider;

    private Provider<TrainerPlaySubcomponentModule.TrainerPlaySubcomponent
            .TrainerPlaySubcomponentBuilder>
            traingerPlaySubcomponentBuilderProvider;

    private Provider<LandscapePlayFragmentModule.LandscapePlayFragmentSubcomponent
            .LandscapePlayFragmentSubcomponentBuilder>
            landscapePlayFragmentSubcomponentBuilderProvider;

    private Provider<HomeworkPlayFragmentModule.HomeworkPlayFragmentSubcomponent
            .HomeworkPlayFragmentSubcomponentBuilder>
            homeworkPlayFragmentSubcomponentBuilderProvider;

    private Provider<PsyTrainingVideoPlayFragmentModule.PsyTrainingVideoPlayFragmentSubcomponent
            .PsyTrainingVideoPlayFragmentSubcomponentBuilder>
            psyTrainingVideoPlayFragmentSubcomponentBuilderProvider;

    private Provider<LecturePlayModule.LecturePlaySubcomponent
            .LecturePlaySubcomponentBuilder>
            lecturePlaySubcomponentBuilderProvider;

    /**
     * Shared by both find-password injectors as the login dependency of their presenters.
     */
    private Provider<LoginManager> loginManagerProvider;

    private Provider<AdvertisementModule.AdvertisementSubcomponent
            .AdvertisementBuilder>
            advertisementSubcomponentBuilderProvider;

    private Provider<PersonalSettingFragmentModule.PersonalSettingFragmentSubcomponent.Builder>
            personalSettings;

    private Provider<SignInModule.SignInFragmentSubcomponent.Builder>
            signInFragmentSubcomponentBuilderProvider;

    private Provider<DaggerPersonalCenter.SubComponent.Builder>
            personalCenterSubcomponentBuilderProvider;

    private Provider<CacheDownGoingModule.CacheDownGoingFragmentSubcomponent.Builder>
            cacheDownGoingFragmentSubcomponentBuilderProvider;

    private Provider<CacheDownFinishModule.CacheDownFinishFragmentSubcomponent.Builder>
            cacheDownFinishFragmentSubcomponentBuilderProvider;

    private Provider<PsychologicalAnalyzeTrackListFragmentModule.PsychologicalAnalyzeTrackListFragmentSubcomponent.Builder>
            psychologicalAnalyzeTrackListFragmentSubcomponentBuilderProvider;

    private Provider<PsychologicalAnalyzeSchoolWorkListFragmentModule.PsychologicalAnalyzeSchoolWorkListFragmentSubcomponent.Builder>
            psychologicalAnalyzeSchoolWorkListFragmentSubcomponentBuilderProvider;

    private Provider<PsychoAnalyzeTrainingWorkListFragmentModule.PsychoAnalyzeTrainingWorkListFragmentSubcomponent.Builder>
            psychologicTraingWorkListSubcomponentBuilderProvider;

    private Provider<ExamLoadingModule.ExamLoadingSubcomponent.Builder>
            examLoadingSubcomponent;

    private Provider<String> debugProvier;

    private Provider<String> releaseProvier;

    private Provider<MyOrderFragmentModule.MyOrderFragmentSubcomponent.Builder>
            myOrderFragmentSubcomponent;

    private Provider<DoneOrderFragmentModule.DoneOrderFragmentSubcomponent.Builder>
            doneOrderFragmentSubcomponent;

    private Provider<UnDoneOrderFragmentModule.UnDoneOrderFragmentSubcomponent.Builder>
            unDoneOrderFragmentSubcomponent;

    private Provider<OrderDetailFragmentModule.OrderDetailFragmentSubcomponent.Builder>
            orderDetailFragmentSubcomponent;

    private Provider<LeftTreasureListFragmentModule.LeftTreasureListFragmentSubcomponent.Builder>
            leftTreasureListSubcomponent;

    private Provider<WebUrlGetterFragmentModule.WebUrlGetterFragmentSubcomponent.WebUrlGetterFragmentSubcomponentBuilder> webUrlGetterSubcomponent;

    private Provider<TraWebViewModule.TraWebViewSubcomponent.Builder> traWebViewSubcomponent;

    private Provider<PostilViewShowFragmentBindingModule.PostilViewShowFragmentSubcomponent.PostilViewShowFragmentSubcomponentBuilder>
            postilViewShowSubcomponent;

    private Provider<PsychoCourseCatalogueModule.PsychoCourseCatalogueSubcomponent.PsychoCourseCatalogueSubcomponentBuilder>
            psychoCourseCatalogueSubcomponent;

    private Provider<MyTreasureSubcomponentModule.MyTreasureFragmentSubcomponent.MyTreasureFragmentSubcomponentBuilder>
            myTreasureFragmentSubcomponent;

    /**
     * Injects an FMPlayerService from providers held by the outer component. It keeps no state of
     * its own, and the seeded service in the builder is not read after the null check.
     */
    private final class FMPlayerServiceInjector
            implements FMPlayerService.FMPlayerSubcomponent {

        private FMPlayerServiceInjector(
                FMPlayerServiceInjectorBuilder builder) {
        }

        @Override
        public void inject(Object arg0) {
            // The cast assumes the dispatching injector only routes FMPlayerService instances
            // here. Any other type throws ClassCastException.
            injectService((FMPlayerService) arg0);
        }

        public void injectService(FMPlayerService service) {
            injectFMPlayerService(service);
        }

        private FMPlayerService injectFMPlayerService(FMPlayerService instance) {
            // Each dependency is fetched with get() at injection time, not when the injector is
            // built. Every new service injection therefore receives whatever the outer providers
            // return at that moment.
            FMPlayerService_MembersInjector.injectPlayerManager(
                    instance,
                    playerProvider.get());
            FMPlayerService_MembersInjector.injectUserManager(
                    instance,
                    modelManager.get());
            FMPlayerService_MembersInjector.injectStudentAuth(
                    instance,
                    studentAuth.get());
            return instance;
        }
    }

    /**
     * Collects the service being injected. The instance passed to seedInstance must be an
     * FMPlayerService and must be non-null before build().
     */
    private final class FMPlayerServiceInjectorBuilder
            extends FMPlayerService.FMPlayerSubcomponent.FMPlayerSubcomponentBuilder {
        private FMPlayerService service;

        @Override
        public AndroidInjector build() {
            return buildInjector();
        }

        @Override
        public void seedInstance(Object arg0) {
            setService((FMPlayerService) arg0);
        }

        public FMPlayerService.FMPlayerSubcomponent buildInjector() {
            // seedInstance must have been called before build(). Building without a seeded service
            // fails here with IllegalStateException rather than later during injection.
            if (service == null) {
                throw new IllegalStateException(
                        FMPlayerService.class.getCanonicalName() + " must be set");
            }
            return new FMPlayerServiceInjector(this);
        }

        public void setService(FMPlayerService service) {
            // A null service is rejected at once with NullPointerException, so buildInjector never
            // sees a half-set builder.
            this.service = Preconditions.checkNotNull(service);
        }
    }

    /**
     * Injects a BindingAccountActivity with fragment dispatching tables and a presenter taken from
     * bindingAccountInteractorProvider.
     */
    private final class BindingAccountActivityInjector
            implements BindingAccountSubcomponentModule.BindingAccountActivitySubcomponent {


        private Provider<ThirdPartyLoginContract.ThirdPartyLoginPresenter>
                bindingAccountInteractorProvider;

        private BindingAccountActivity injectBindingAccountActivity(
                BindingAccountActivity instance) {
            // Both injectors map each hosted fragment class to its subcomponent builder.
            BaseActivity_MembersInjector.setDispatchingFragmentInjector(
                    instance,
                    DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
                            (Map) MapBuilder.newMapBuilder(28)
                                    .put(AdvertisementFragmentDialog.class, advertisementSubcomponentBuilderProvider)
                                    .put(PersonalSetting.class, personalSettings)
                                    .put(SignInFragment.class, signInFragmentSubcomponentBuilderProvider)
                                    .put(PersonalCenterFragment.class, personalCenterSubcomponentBuilderProvider)
                                    .put(CacheDownGoingFragment.class, cacheDownGoingFragmentSubcomponentBuilderProvider)
                                    .put(CacheDownFinishFragment.class, cacheDownFinishFragmentSubcomponentBuilderProvider)
                                    .put(PsychologicalAnalyzeTrackListFragment.class, psychologicalAnalyzeTrackListFragmentSubcomponentBuilderProvider)
                                    .put(PsychologicalAnalyzeSchoolWorkListFragment.class, psychologicalAnalyzeSchoolWorkListFragmentSubcomponentBuilderProvider)
                                    .put(PsychoAnalyzeTrainingWorkListFragment.class, psychologicTraingWorkListSubcomponentBuilderProvider)
                                    .put(EnglishExamLoadingFragment.class, examLoadingSubcomponent)
                                    .put(MyOrderFragment.class, myOrderFragmentSubcomponent)
                                    .put(DoneOrderFragment.class, doneOrderFragmentSubcomponent)
                                    .put(UnDoneOrderFragment.class, unDoneOrderFragmentSubcomponent)
                                    .put(OrderDetailFragment.class, orderDetailFragmentSubcomponent)
                                    .put(LeftTreasureListFragment.class, leftTreasureListSubcomponent)
                                    .put(WebUrlGetterFragment.class, webUrlGetterSubcomponent)
                                    .put(TraWebViewFragment.class, traWebViewSubcomponent)
                                    .put(PostilViewShowFragment.class, postilViewShowSubcomponent)
                                    .put(MyTreasureFragment.class, myTreasureFragmentSubcomponent)
                                    .put(PsychoCourseCatalogueFragment.class, psychoCourseCatalogueSubcomponent)
                                    .put(PsychoCourseIntroFragment.class, psychoCourseIntroSubcomponentBuilderProvider)
                                    .put(PsychoCourseNGCChoiceFragment.class, psychoCourseNGCChoiceSubcomponentBuilderProvider)
                                    .put(QuizViewFragment.class, quizViewFragmentSubcomponentBuilderProvider)
                                    .put(TrainerPlayFragment.class, traingerPlaySubcomponentBuilderProvider)
                                    .put(LandscapePlayFragment.class, landscapePlayFragmentSubcomponentBuilderProvider)
                                    .put(HomeworkPlayFragment.class, homeworkPlayFragmentSubcomponentBuilderProvider)
                                    .put(PsyTrainingVideoPlayFragment.class, psyTrainingVideoPlayFragmentSubcomponentBuilderProvider)
                                    .put(LecturePlayFragment.class, lecturePlaySubcomponentBuilderProvider)
                                    .build()));
            // Both maps are rebuilt on every injection and hold the same 28 class-to-builder
            // pairs. A fragment added to one map must be added to the other, and to the matching
            // maps in the other activity injector. Otherwise injecting that fragment through the
            // map that lacks it fails with no builder found for its class.
            BaseViewInjector.setDispatchingInjector(
                    instance,
                    DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
                            (Map) MapBuilder.newMapBuilder(28)
                                    .put(AdvertisementFragmentDialog.class, advertisementSubcomponentBuilderProvider)
                                    .put(PersonalSetting.class, personalSettings)
                                    .put(SignInFragment.class, signInFragmentSubcomponentBuilderProvider)
                                    .put(PersonalCenterFragment.class, personalCenterSubcomponentBuilderProvider)
                                    .put(CacheDownGoingFragment.class, cacheDownGoingFragmentSubcomponentBuilderProvider)
                                    .put(CacheDownFinishFragment.class, cacheDownFinishFragmentSubcomponentBuilderProvider)
                                    .put(PsychologicalAnalyzeTrackListFragment.class, psychologicalAnalyzeTrackListFragmentSubcomponentBuilderProvider)
                                    .put(PsychologicalAnalyzeSchoolWorkListFragment.class, psychologicalAnalyzeSchoolWorkListFragmentSubcomponentBuilderProvider)
                                    .put(PsychoAnalyzeTrainingWorkListFragment.class, psychologicTraingWorkListSubcomponentBuilderProvider)
                                    .put(EnglishExamLoadingFragment.class, examLoadingSubcomponent)
                                    .put(MyOrderFragment.class, myOrderFragmentSubcomponent)
                                    .put(DoneOrderFragment.class, doneOrderFragmentSubcomponent)
                                    .put(UnDoneOrderFragment.class, unDoneOrderFragmentSubcomponent)
                                    .put(OrderDetailFragment.class, orderDetailFragmentSubcomponent)
                                    .put(LeftTreasureListFragment.class, leftTreasureListSubcomponent)
                                    .put(WebUrlGetterFragment.class, webUrlGetterSubcomponent)
                                    .put(TraWebViewFragment.class, traWebViewSubcomponent)
                                    .put(PostilViewShowFragment.class, postilViewShowSubcomponent)
                                    .put(MyTreasureFragment.class, myTreasureFragmentSubcomponent)
                                    .put(PsychoCourseCatalogueFragment.class, psychoCourseCatalogueSubcomponent)
                                    .put(PsychoCourseIntroFragment.class, psychoCourseIntroSubcomponentBuilderProvider)
                                    .put(PsychoCourseNGCChoiceFragment.class, psychoCourseNGCChoiceSubcomponentBuilderProvider)
                                    .put(QuizViewFragment.class, quizViewFragmentSubcomponentBuilderProvider)
                                    .put(TrainerPlayFragment.class, traingerPlaySubcomponentBuilderProvider)
                                    .put(LandscapePlayFragment.class, landscapePlayFragmentSubcomponentBuilderProvider)
                                    .put(HomeworkPlayFragment.class, homeworkPlayFragmentSubcomponentBuilderProvider)
                                    .put(PsyTrainingVideoPlayFragment.class, psyTrainingVideoPlayFragmentSubcomponentBuilderProvider)
                                    .put(LecturePlayFragment.class, lecturePlaySubcomponentBuilderProvider)
                                    .build()));
            // The presenter is set after both dispatching injectors. It is taken from the provider
            // on each injection.
            BindingAccountActivity_MembersInjector.injectPresenter(
                    instance, bindingAccountInteractorProvider.get());
            return instance;
        }
    }

    private final class BindingAccountActivityInjectorBuilder
            extends BindingAccountSubcomponentModule.BindingAccountActivitySubcomponent.Builder {
        private BindingAccountModule bindingAccountModule;

        private BindingAccountActivity activity;

        @Override
        public AndroidInjector build() {
            return buildInjector();
        }

        @Override
        public void seedInstance(Object arg0) {
            // The cast throws ClassCastException if this builder is seeded with anything other
            // than a BindingAccountActivity.
            setActivity((BindingAccountActivity) arg0);
        }

        public BindingAccountSubcomponentModule.BindingAccountActivitySubcomponent buildInjector() {
            // The module is optional on this builder. If none was supplied, a default one is
            // created with its no-argument constructor before the activity check runs.
            if (bindingAccountModule == null) {
                this.bindingAccountModule = new BindingAccountModule();
            }
            // The activity is required. Building without calling seedInstance or setActivity
            // throws IllegalStateException.
            if (activity == null) {
                throw new IllegalStateException(
                        BindingAccountActivity.class.getCanonicalName() + " must be set");
            }
            return new BindingAccountActivityInjector(this);
        }

        public void setActivity(BindingAccountActivity activity) {
            this.activity = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Per-activity injector for the first find-password step. It wires a cached view built from
     * the seeded activity and a cached presenter built from that view and the component's login
     * manager.
     */
    private final class FindPasswordFirstActivityInjector
            implements FindPasswordFirstSubcomponentModule.FindPasswordFirstSubcomponent {


        private Provider<FindPasswordFirstActivity> activityProvider;

        private Provider<FindPasswordContract.View2> viewProvider;

        private Provider<FindPasswordPresenter> concretePresenterProvider;

        private Provider<FindPasswordContract.Presenter>
                presenterProvider;

        private FindPasswordFirstActivityInjector(
                FindPasswordFirstActivityInjectorBuilder builder) {

            // All providers are wired once, in the constructor. Later inject calls on the same
            // injector reuse them, including the cached view and presenter.
            initialize(builder);
        }

        @SuppressWarnings("unchecked")
        private void initialize(
                FindPasswordFirstActivityInjectorBuilder builder) {
            // The builder has already rejected a missing activity, so this provider always wraps a
            // non-null instance. The view factory below reads it through this provider, so it must
            // be assigned first.
            this.activityProvider = InstanceFactory.create(builder.activity);
            // DoubleCheck makes the view a single instance per injector: every get() on this
            // injector returns the same view object.
            this.viewProvider = DoubleCheck.provider(FindPasswordFirstViewFactory.create(builder.findPasswordModule, activityProvider));
            // This factory is not wrapped in DoubleCheck, so each get() on it would build a new
            // presenter. It is only read through presenterProvider on the next line, and that
            // caches the first result.
            this.concretePresenterProvider = FindPasswordPresenter_Factory.create(viewProvider, loginManagerProvider);
            // The contract-typed presenter is cached per injector, so the activity and anything
            // else resolved from this injector share one presenter bound to the same view.
            this.presenterProvider = DoubleCheck.provider(FindPasswordFirstPresenterFactory.create(builder.findPasswordModule, concretePresenterProvider));

        }

        @Override
        public void inject(Object arg0) {
            // The cast assumes only FindPasswordFirstActivity instances are routed to this
            // injector. Any other type throws ClassCastException.
            injectActivity((FindPasswordFirstActivity) arg0);
        }

        public void injectActivity(FindPasswordFirstActivity activity) {
            injectFindPasswordFirstActivity(activity);
        }

    }


    /**
     * Per-activity injector for the second find-password step. The view and presenter are each
     * created at most once per injector instance.
     */
    private final class FindPasswordSecondActivityInjector
            implements FindPasswordSecondSubcomponentModule.FindPasswordSecondSubcomponent {


        private Provider<FindPasswordSecondActivity> activityProvider;

        private Provider<SetPasswordContract.View2> viewProvider;

        private Provider<SetPasswordPresenter> concretePresenterProvider;

        private Provider<SetPasswordContract.Presenter>
                presenterProvider;

        private FindPasswordSecondActivityInjector(
                FindPasswordSecondActivityInjectorBuilder builder) {

            // Providers are wired once here. Every later injection through this injector shares
            // the cached view and presenter.
            initialize(builder);
        }

        @SuppressWarnings("unchecked")
        private void initialize(
                FindPasswordSecondActivityInjectorBuilder builder) {
            this.activityProvider = InstanceFactory.create(builder.activity);
            // Same wiring as the first-step injector. The view is cached per injector and built
            // from the seeded activity, which must be assigned to activityProvider before this
            // line.
            this.viewProvider = DoubleCheck.provider(FindPasswordSecondViewFactory.create(builder.findPasswordModule, activityProvider));
            // This factory's result is not cached itself. Only presenterProvider below caches it,
            // so read the presenter through that field to get the shared instance.
            this.concretePresenterProvider = LoginPresenter_Factory.create(viewProvider, loginManagerProvider);
            // The presenter is created once per injector on the first get(), and the same instance
            // is returned afterwards.
            this.presenterProvider = DoubleCheck.provider(FindPasswordSecondPresenterFactory.create(builder.findPasswordModule, concretePresenterProvider));
        }

        @Override
        public void inject(Object arg0) {
            // The cast assumes only FindPasswordSecondActivity instances are routed to this
            // injector. Any other type throws ClassCastException.
            injectActivity((FindPasswordSecondActivity) arg0);
        }

        public void injectActivity(FindPasswordSecondActivity activity) {
            injectFindPasswordSecondActivity(activity);
        }

        private FindPasswordSecondActivity injectFindPasswordSecondActivity(FindPasswordSecondActivity instance) {
            // Each fragment class maps to the provider of its own subcomponent builder. The raw
            // Map cast is needed because every value has a different builder type. The dispatching
            // injector picks a builder by the exact runtime class of the fragment being injected.
            BaseActivity_MembersInjector.setDispatchingFragmentInjector(
                    instance,
                    DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
                            (Map) MapBuilder.newMapBuilder(28)
                                    .put(AdvertisementFragmentDialog.class, advertisementSubcomponentBuilderProvider)
                                    .put(PersonalSetting.class, personalSettings)
                                    .put(SignInFragment.class, signInFragmentSubcomponentBuilderProvider)
                                    .put(PersonalCenterFragment.class, personalCenterSubcomponentBuilderProvider)
                                    .put(CacheDownGoingFragment.class, cacheDownGoingFragmentSubcomponentBuilderProvider)
                                    .put(CacheDownFinishFragment.class, cacheDownFinishFragmentSubcomponentBuilderProvider)
                                    .put(PsychologicalAnalyzeTrackListFragment.class, psychologicalAnalyzeTrackListFragmentSubcomponentBuilderProvider)
                                    .put(PsychologicalAnalyzeSchoolWorkListFragment.class, psychologicalAnalyzeSchoolWorkListFragmentSubcomponentBuilderProvider)
                                    .put(PsychoAnalyzeTrainingWorkListFragment.class, psychologicTraingWorkListSubcomponentBuilderProvider)
                                    .put(EnglishExamLoadingFragment.class, examLoadingSubcomponent)
                                    .put(MyOrderFragment.class, myOrderFragmentSubcomponent)
                                    .put(DoneOrderFragment.class, doneOrderFragmentSubcomponent)
                                    .put(UnDoneOrderFragment.class, unDoneOrderFragmentSubcomponent)
                                    .put(OrderDetailFragment.class, orderDetailFragmentSubcomponent)
                                    .put(LeftTreasureListFragment.class, leftTreasureListSubcomponent)
                                    .put(WebUrlGetterFragment.class, webUrlGetterSubcomponent)
                                    .put(TraWebViewFragment.class, traWebViewSubcomponent)
                                    .put(PostilViewShowFragment.class, postilViewShowSubcomponent)
                                    .put(MyTreasureFragment.class, myTreasureFragmentSubcomponent)
                                    .put(PsychoCourseCatalogueFragment.class, psychoCourseCatalogueSubcomponent)
                                    .put(PsychoCourseIntroFragment.class, psychoCourseIntroSubcomponentBuilderProvider)
                                    .put(PsychoCourseNGCChoiceFragment.class, psychoCourseNGCChoiceSubcomponentBuilderProvider)
                                    .put(QuizViewFragment.class, quizViewFragmentSubcomponentBuilderProvider)
                                    .put(TrainerPlayFragment.class, traingerPlaySubcomponentBuilderProvider)
                                    .put(LandscapePlayFragment.class, landscapePlayFragmentSubcomponentBuilderProvider)
                                    .put(HomeworkPlayFragment.class, homeworkPlayFragmentSubcomponentBuilderProvider)
                                    .put(PsyTrainingVideoPlayFragment.class, psyTrainingVideoPlayFragmentSubcomponentBuilderProvider)
                                    .put(LecturePlayFragment.class, lecturePlaySubcomponentBuilderProvider)
                                    .build()));
            // Second copy of the same 28-entry table, handed to the view-level injector. Keep it
            // in step with the table above. The size passed to newMapBuilder is 28 and matches the
            // number of put calls.
            BaseViewInjector.setDispatchingInjector(
                    instance,
                    DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
                            (Map) MapBuilder.newMapBuilder(28)
                                    .put(AdvertisementFragmentDialog.class, advertisementSubcomponentBuilderProvider)
                                    .put(PersonalSetting.class, personalSettings)
                                    .put(SignInFragment.class, signInFragmentSubcomponentBuilderProvider)
                                    .put(PersonalCenterFragment.class, personalCenterSubcomponentBuilderProvider)
                                    .put(CacheDownGoingFragment.class, cacheDownGoingFragmentSubcomponentBuilderProvider)
                                    .put(CacheDownFinishFragment.class, cacheDownFinishFragmentSubcomponentBuilderProvider)
                                    .put(PsychologicalAnalyzeTrackListFragment.class, psychologicalAnalyzeTrackListFragmentSubcomponentBuilderProvider)
                                    .put(PsychologicalAnalyzeSchoolWorkListFragment.class, psychologicalAnalyzeSchoolWorkListFragmentSubcomponentBuilderProvider)
                                    .put(PsychoAnalyzeTrainingWorkListFragment.class, psychologicTraingWorkListSubcomponentBuilderProvider)
                                    .put(EnglishExamLoadingFragment.class, examLoadingSubcomponent)
                                    .put(MyOrderFragment.class, myOrderFragmentSubcomponent)
                                    .put(DoneOrderFragment.class, doneOrderFragmentSubcomponent)
                                    .put(UnDoneOrderFragment.class, unDoneOrderFragmentSubcomponent)
                                    .put(OrderDetailFragment.class, orderDetailFragmentSubcomponent)
                                    .put(LeftTreasureListFragment.class, leftTreasureListSubcomponent)
                                    .put(WebUrlGetterFragment.class, webUrlGetterSubcomponent)
                                    .put(TraWebViewFragment.class, traWebViewSubcomponent)
                                    .put(PostilViewShowFragment.class, postilViewShowSubcomponent)
                                    .put(MyTreasureFragment.class, myTreasureFragmentSubcomponent)
                                    .put(PsychoCourseCatalogueFragment.class, psychoCourseCatalogueSubcomponent)
                                    .put(PsychoCourseIntroFragment.class, psychoCourseIntroSubcomponentBuilderProvider)
                                    .put(PsychoCourseNGCChoiceFragment.class, psychoCourseNGCChoiceSubcomponentBuilderProvider)
                                    .put(QuizViewFragment.class, quizViewFragmentSubcomponentBuilderProvider)
                                    .put(TrainerPlayFragment.class, traingerPlaySubcomponentBuilderProvider)
                                    .put(LandscapePlayFragment.class, landscapePlayFragmentSubcomponentBuilderProvider)
                                    .put(HomeworkPlayFragment.class, homeworkPlayFragmentSubcomponentBuilderProvider)
                                    .put(PsyTrainingVideoPlayFragment.class, psyTrainingVideoPlayFragmentSubcomponentBuilderProvider)
                                    .put(LecturePlayFragment.class, lecturePlaySubcomponentBuilderProvider)
                                    .build()));
            // The presenter comes from the per-injector cached provider. Injecting the same
            // activity twice through one injector therefore hands it the same presenter both
            // times.
            FindPasswordSecondActivity_MembersInjector.injectPresenter(
                    instance, presenterProvider.get());
            return instance;
        }
    }

    private final class FindPasswordSecondActivityInjectorBuilder
            extends FindPasswordSecondSubcomponentModule.FindPasswordSecondSubcomponent.FindPasswordSecondSubcomponentBuilder {
        private FindPasswordSecondModule findPasswordModule;

        private FindPasswordSecondActivity activity;

        @Override
        public AndroidInjector build() {
            return buildInjector();
        }

        @Override
        public void seedInstance(Object arg0) {
            // The cast throws ClassCastException if this builder is seeded with anything other
            // than a FindPasswordSecondActivity.
            setActivity((FindPasswordSecondActivity) arg0);
        }

        public FindPasswordSecondSubcomponentModule.FindPasswordSecondSubcomponent buildInjector() {
            // A default module is created when none was set. The view and presenter factories in
            // the injector read this field, so it must be non-null before the injector is
            // constructed.
            if (findPasswordModule == null) {
                this.findPasswordModule = new FindPasswordSecondModule();
            }
            // Without a seeded activity, the InstanceFactory in the injector would have nothing to
            // wrap, so the build stops here with IllegalStateException.
            if (activity == null) {
                throw new IllegalStateException(
                        FindPasswordSecondActivity.class.getCanonicalName() + " must be set");
            }
            return new FindPasswordSecondActivityInjector(this);
        }

        public void setActivity(FindPasswordSecondActivity activity) {
            // Null is rejected when it is set, so a later build() only fails when setActivity or
            // seedInstance was never called.
            this.activity = Preconditions.checkNotNull(activity);
        }
    }
}
