package com.syverex.la;
import android.content.Intent;
import com.syverex.la.allaboutplay.homeworkplay.HomeworkPlayFragment;
import com.syverex.la.allaboutplay.landscapeplay.LandscapePlayFragment;
import com.syverex.la.allaboutplay.psytrainingdetail.PsyTrainingVideoPlayFragment;
import com.syverex.la.allaboutplay.trainer.QuizViewFragment;
import com.syverex.la.allaboutplay.trainer.TraWebViewFragment;
import com.syverex.la.allaboutplay.trainer.TrainerPlayFragment;
import com.syverex.la.coursedetails.trainer.AppraiseActivity;
import com.syverex.la.english.EnglishExamLoadingFragment;
import com.syverex.la.h5.WebUrlGetterFragment;
import com.syverex.la.kernal.lf.base.LfApplication;
import com.syverex.la.lecture.modules.player.LecturePlayFragment;
import com.syverex.la.main.modules.login.BindPhoneNumberActivity;
import com.syverex.la.main.modules.login.BindingAccountActivity;
import com.syverex.la.main.modules.login.BindingPhoneActivity;
import com.syverex.la.main.modules.splash.AdvertisementFragmentDialog;
import com.syverex.la.modules.download.view.CacheDownFinishFragment;
import com.syverex.la.modules.download.view.CacheDownGoingFragment;
import com.syverex.la.mytreasure.MyTreasureFragment;
import com.syverex.la.personal.ActiveCardActivity;
import com.syverex.la.personal.DoneOrderFragment;
import com.syverex.la.personal.LeftTreasureListFragment;
import com.syverex.la.personal.MyOrderFragment;
import com.syverex.la.personal.OrderDetailFragment;
import com.syverex.la.personal.UnDoneOrderFragment;
import com.syverex.la.player.audio.AudioPlayActivity;
import com.syverex.la.psychologicalanalyze.modules.common.container.PsychologicalAnalyzeContainerActivity;
import com.syverex.la.psychologicalanalyze.modules.course.detail.catalogue.PsychoCourseCatalogueFragment;
import com.syverex.la.psychologicalanalyze.modules.course.detail.intro.PsychoCourseIntroFragment;
import com.syverex.la.psychologicalanalyze.modules.course.detail.ngcchoice.PsychoCourseNGCChoiceFragment;
import com.syverex.la.psychologicalanalyze.modules.personal.schoolwork.PsychologicalAnalyzeSchoolWorkListFragment;
import com.syverex.la.psychologicalanalyze.modules.personal.track.PsychologicalAnalyzeTrackListFragment;
import com.syverex.la.psychologicalanalyze.modules.personal.training.list.PsychoAnalyzeTrainingWorkListFragment;
import com.syverex.la.schoolwork.postil.PostilViewShowFragment;
import com.valvotro.opencourse.ui.fragment.PersonalSetting;
import com.valvotro.opencourse.ui.fragment.SignInFragment;
import com.valvotro.opencourse.ui.fragment.personalcenter.PersonalCenterFragment;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

// Application component: builders and injectors for the activity and fragment subcomponents.
public final class AppComponentImpl implements AppComponent {
    private javax.inject.Provider<com.google.gson.Gson> gson;
    private javax.inject.Provider<com.syverex.la.kernal.http.HttpClient> httpClientProvider;
    private javax.inject.Provider<com.syverex.la.main.modules.register.RegisterManager> registerModule;
    private javax.inject.Provider<com.syverex.la.main.modules.login.LoginManager> loginManagerProvider;
    private javax.inject.Provider<LfApplication> application;
    private javax.inject.Provider<com.syverex.la.allaboutplay.QuizViewFragmentBinder.QuizViewFragmentSubcomponent.QuizViewFragmentSubcomponentBuilder> quizViewBuilder;
    private javax.inject.Provider<com.syverex.la.allaboutplay.TrainerPlayFragmentBinder.TrainerPlaySubcomponent.TrainerPlaySubcomponentBuilder> trainerPlayBuilder;
    private javax.inject.Provider<com.syverex.la.psychologicalanalyze.modules.course.detail.ngcchoice.PsychoCourseNGCChoiceFragmentBinder.PsychoCourseNGCChoiceSubcomponent.PsychoCourseNGCChoiceSubcomponentBuilder> psychoCourseNgcChoiceBuilder;
    private javax.inject.Provider<com.syverex.la.psychologicalanalyze.modules.course.detail.intro.PsychoCourseIntroFragmentBinder.PsychoCourseIntroSubcomponent.PsychoCourseIntroSubcomponentBuilder> psychoCourseIntroBuilder;

    /**
     * Builds the per-activity injector for BindPhoneNumberActivity. The activity must be seeded
     * before build(); the module is optional and gets a default instance.
     */
    private final class BindPhoneNumberActivitySubcomponentBuilder
            extends com.syverex.la.main.modules.login.di.BindPhoneNumberActivityBinder.BindPhoneNumberSubcomponent.BindPhoneNumberSubcomponentBuilder {
        private com.syverex.la.main.modules.login.di.BindPhoneNumberModule loginModule;
        private BindPhoneNumberActivity activity;

        @Override
        public AndroidInjector build() {
            return buildComponent();
        }

        @Override
        public void seedInstance(Object o1) {
            setActivity((BindPhoneNumberActivity) o1);
        }

        /**
         * A module left unset is created here, so callers only ever have to supply the activity. A
         * missing activity fails here with IllegalStateException, not later during injection.
         */
        public com.syverex.la.main.modules.login.di.BindPhoneNumberActivityBinder.BindPhoneNumberSubcomponent buildComponent() {
            if (loginModule == null) {
                loginModule = new com.syverex.la.main.modules.login.di.BindPhoneNumberModule();
            }
            if (activity == null) {
                throw new IllegalStateException(BindPhoneNumberActivity.class.getCanonicalName() + " must be set");
            }
            return new BindPhoneNumberActivitySubcomponentImpl(this);
        }

        /**
         * Null is rejected here, so a non-null activity field means one was really given.
         */
        public void setActivity(BindPhoneNumberActivity activity) {
            this.activity = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Holds the providers for one BindPhoneNumberActivity. Each DoubleCheck-wrapped provider
     * yields a single instance for the life of this subcomponent, so one injection sees one view
     * and one presenter.
     */
    private final class BindPhoneNumberActivitySubcomponentImpl
            implements com.syverex.la.main.modules.login.di.BindPhoneNumberActivityBinder.BindPhoneNumberSubcomponent {
        private javax.inject.Provider<BindPhoneNumberActivity> bindPhoneNumberActivityProvider;
        private javax.inject.Provider<com.syverex.la.main.modules.login.PhoneBindContract.PhoneBindView> bindPhoneNumberModuleProvider;
        private javax.inject.Provider<com.syverex.la.main.modules.login.PhoneBindPresenterImpl> bindPhoneNumberPresenterProvider;
        private javax.inject.Provider<com.syverex.la.main.modules.login.PhoneBindContract.PhoneBindPresenter> bindPhoneNumberInteractorProvider;

        @Override
        public void inject(Object o1) {
            injectBindPhoneNumberActivity((BindPhoneNumberActivity) o1);
        }

        private BindPhoneNumberActivitySubcomponentImpl(BindPhoneNumberActivitySubcomponentBuilder m1) {
            initialize(m1);
        }

        /**
         * Order matters: each provider is built from ones assigned above it. Moving a line up
         * would pass a still-null field into a factory.
         */
        private void initialize(BindPhoneNumberActivitySubcomponentBuilder m1) {
            // Wraps the seeded activity. The builder has already guaranteed it is non-null.
            this.bindPhoneNumberActivityProvider = InstanceFactory.create(m1.activity);
            // Memoised, so the view handed to the presenter is the same object on every request
            // from this subcomponent.
            this.bindPhoneNumberModuleProvider = DoubleCheck.provider(com.syverex.la.main.modules.login.di.BindPhoneNumberModule_ProvideViewFactory.create(m1.loginModule, this.bindPhoneNumberActivityProvider));
            // Unscoped: every get() on this factory would make a new presenter. The login manager
            // comes from the enclosing component, not this one.
            this.bindPhoneNumberPresenterProvider = com.syverex.la.main.modules.login.PhoneBindPresenterImpl_Factory.create(bindPhoneNumberModuleProvider, AppComponentImpl.this.loginManagerProvider);
            // This memoising wrapper is what makes the presenter single per subcomponent, even
            // though the factory beneath it is not.
            this.bindPhoneNumberInteractorProvider = DoubleCheck.provider(com.syverex.la.main.modules.login.di.BindPhoneNumberModule_ProvidePresenterFactory.create(m1.loginModule, this.bindPhoneNumberPresenterProvider));
        }

        public void injectBindPhoneNumberActivity(BindPhoneNumberActivity activity) {
            injectMembers(activity);
        }

        /**
         * Injects in this order: the base-class fragment injector, the view injector, then the
         * presenter. The presenter's get() is the first call that actually builds the view and
         * presenter chain.
         */
        private BindPhoneNumberActivity injectMembers(BindPhoneNumberActivity activity) {
            // Fragments hosted by this activity look up their builder by exact class in this map.
            // A fragment class absent from the map gets no injector from it. The initial size 28
            // matches the 28 entries put here, so adding an entry should raise it.
            com.syverex.la.framework.base.BaseActivityMembersInjector.setDispatchingFragmentInjector(activity, DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector((java.util.Map) MapBuilder.newMapBuilder(28).put(AdvertisementFragmentDialog.class, advertisementBuilder).put(PersonalSetting.class, personalSettingBuilder).put(SignInFragment.class, signInBuilder).put(PersonalCenterFragment.class, personalCenterBuilder).put(CacheDownGoingFragment.class, cacheDownGoingBuilder).put(CacheDownFinishFragment.class, cacheDownFinishBuilder).put(PsychologicalAnalyzeTrackListFragment.class, psychoTrackListBuilder).put(PsychologicalAnalyzeSchoolWorkListFragment.class, psychoSchoolWorkListBuilder).put(PsychoAnalyzeTrainingWorkListFragment.class, psychoTrainingWorkListBuilder).put(EnglishExamLoadingFragment.class, englishExamLoadingBuilder).put(MyOrderFragment.class, myOrderBuilder).put(DoneOrderFragment.class, doneOrderBuilder).put(UnDoneOrderFragment.class, unDoneOrderBuilder).put(OrderDetailFragment.class, orderDetailBuilder).put(LeftTreasureListFragment.class, leftTreasureListBuilder).put(WebUrlGetterFragment.class, webUrlGetterBuilder).put(TraWebViewFragment.class, traWebViewBuilder).put(PostilViewShowFragment.class, postilViewShowBuilder).put(MyTreasureFragment.class, myTreasureBuilder).put(PsychoCourseCatalogueFragment.class, psychoCourseCatalogueBuilder).put(PsychoCourseIntroFragment.class, psychoCourseIntroBuilder).put(PsychoCourseNGCChoiceFragment.class, psychoCourseNgcChoiceBuilder).put(QuizViewFragment.class, quizViewBuilder).put(TrainerPlayFragment.class, trainerPlayBuilder).put(LandscapePlayFragment.class, landscapePlayBuilder).put(HomeworkPlayFragment.class, homeworkPlayBuilder).put(PsyTrainingVideoPlayFragment.class, psyTrainingVideoPlayBuilder).put(LecturePlayFragment.class, lecturePlayBuilder).build()));
            // A second dispatcher with an identical, separately built map. The two setters do not
            // share one map instance.
            com.syverex.la.framework.base.BaseViewInjector.setDispatchingInjector(activity, DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector((java.util.Map) MapBuilder.newMapBuilder(28).put(AdvertisementFragmentDialog.class, advertisementBuilder).put(PersonalSetting.class, personalSettingBuilder).put(SignInFragment.class, signInBuilder).put(PersonalCenterFragment.class, personalCenterBuilder).put(CacheDownGoingFragment.class, cacheDownGoingBuilder).put(CacheDownFinishFragment.class, cacheDownFinishBuilder).put(PsychologicalAnalyzeTrackListFragment.class, psychoTrackListBuilder).put(PsychologicalAnalyzeSchoolWorkListFragment.class, psychoSchoolWorkListBuilder).put(PsychoAnalyzeTrainingWorkListFragment.class, psychoTrainingWorkListBuilder).put(EnglishExamLoadingFragment.class, englishExamLoadingBuilder).put(MyOrderFragment.class, myOrderBuilder).put(DoneOrderFragment.class, doneOrderBuilder).put(UnDoneOrderFragment.class, unDoneOrderBuilder).put(OrderDetailFragment.class, orderDetailBuilder).put(LeftTreasureListFragment.class, leftTreasureListBuilder).put(WebUrlGetterFragment.class, webUrlGetterBuilder).put(TraWebViewFragment.class, traWebViewBuilder).put(PostilViewShowFragment.class, postilViewShowBuilder).put(MyTreasureFragment.class, myTreasureBuilder).put(PsychoCourseCatalogueFragment.class, psychoCourseCatalogueBuilder).put(PsychoCourseIntroFragment.class, psychoCourseIntroBuilder).put(PsychoCourseNGCChoiceFragment.class, psychoCourseNgcChoiceBuilder).put(QuizViewFragment.class, quizViewBuilder).put(TrainerPlayFragment.class, trainerPlayBuilder).put(LandscapePlayFragment.class, landscapePlayBuilder).put(HomeworkPlayFragment.class, homeworkPlayBuilder).put(PsyTrainingVideoPlayFragment.class, psyTrainingVideoPlayBuilder).put(LecturePlayFragment.class, lecturePlayBuilder).build()));
            com.syverex.la.main.modules.login.BindPhoneNumberActivity_MembersInjector.injectMPresenter(activity, this.bindPhoneNumberInteractorProvider.get());
            return activity;
        }
    }

    /**
     * Per-activity injector for BindingAccountActivity. It follows the same provider chain as the
     * phone-number one, but its presenter also receives the register manager.
     */
    private final class BindingAccountActivityInjector
            implements com.syverex.la.main.modules.login.di.BindingAccountActivityBinder.BindingAccountSubcomponent {
        private javax.inject.Provider<BindingAccountActivity> bindingAccountActivityProvider;
        private javax.inject.Provider<com.syverex.la.main.modules.login.ThirdPartyLoginContract.ThirdPartyLoginView> bindingAccountModuleProvider;
        private javax.inject.Provider<com.syverex.la.main.modules.login.AccountLoginPresenter> bindingAccountPresenterProvider;
        private javax.inject.Provider<com.syverex.la.main.modules.login.ThirdPartyLoginContract.ThirdPartyLoginPresenter> bindingAccountInteractorProvider;

        @Override
        public void inject(Object o1) {
            injectBindingAccountActivity((BindingAccountActivity) o1);
        }

        private BindingAccountActivityInjector(BindingAccountActivityInjectorBuilder q1) {
            initialize(q1);
        }

        /**
         * As above, each provider depends only on fields assigned earlier in this method.
         */
        private void initialize(BindingAccountActivityInjectorBuilder q1) {
            this.bindingAccountActivityProvider = InstanceFactory.create(q1.activity);
            this.bindingAccountModuleProvider = DoubleCheck.provider(com.syverex.la.main.modules.login.di.BindingAccountModule_ProvideViewFactory.create(q1.bindingAccountModule, this.bindingAccountActivityProvider));
            // Unscoped presenter factory. It is fed by the memoised view plus the login and
            // register managers from the enclosing component.
            this.bindingAccountPresenterProvider = com.syverex.la.main.modules.login.AccountLoginPresenter_Factory.create(bindingAccountModuleProvider, AppComponentImpl.this.loginManagerProvider, AppComponentImpl.this.registerModule);
            // Memoised, so one presenter exists per subcomponent.
            this.bindingAccountInteractorProvider = DoubleCheck.provider(com.syverex.la.main.modules.login.di.BindingAccountModule_ProvidePresenterFactory.create(q1.bindingAccountModule, this.bindingAccountPresenterProvider));
        }

        public void injectBindingAccountActivity(BindingAccountActivity activity) {
            injectMembers(activity);
        }
    }

    /**
     * Builder for the AppraiseActivity injector. Its module field is of type TrainerModule and is
     * defaulted when unset.
     */
    private final class AppraiseActivitySubcomponentBuilder
            extends com.syverex.la.coursedetails.di.AppraiseActivityBinder.AppraiseSubcomponent.Builder {
        private com.syverex.la.coursedetails.di.TrainerModule appraiseModule;
        private AppraiseActivity appraiseActivity;

        @Override
        public AndroidInjector build() {
            return createComponent();
        }

        @Override
        public void seedInstance(Object o1) {
            setActivity((AppraiseActivity) o1);
        }

        /**
         * Creates the default module if none was given and requires the activity. A missing
         * activity throws IllegalStateException.
         */
        public com.syverex.la.coursedetails.di.AppraiseActivityBinder.AppraiseSubcomponent createComponent() {
            if (appraiseModule == null) {
                appraiseModule = new com.syverex.la.coursedetails.di.TrainerModule();
            }
            if (appraiseActivity == null) {
                throw new IllegalStateException(AppraiseActivity.class.getCanonicalName() + " must be set");
            }
            return new AppraiseActivityInjector(this);
        }

        public void setActivity(AppraiseActivity activity) {
            this.appraiseActivity = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Builder for ActiveCardActivity. It has no module field, so the seeded activity is its only
     * required input.
     */
    private final class ActiveCardActivitySubcomponentBuilder
            extends com.syverex.la.personal.di.ActiveCardActivityBinder.ActiveCardActivitySubcomponent.Builder {
        private ActiveCardActivity activity;

        @Override
        public AndroidInjector build() {
            return createComponent();
        }

        @Override
        public void seedInstance(Object o1) {
            setActivity((ActiveCardActivity) o1);
        }

        /**
         * The only precondition is a seeded activity; build() fails with IllegalStateException
         * without one.
         */
        public com.syverex.la.personal.di.ActiveCardActivityBinder.ActiveCardActivitySubcomponent createComponent() {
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
     * Builder for the advertisement dialog fragment's injector. A SplashDialogModule is created
     * when none was set.
     */
    private final class AdvertisementDialogSubcomponentBuilder
            extends com.syverex.la.main.modules.splash.di.AdvertisementDialogBinder.AdvertisementSubcomponent.AdvertisementBuilder {
        private com.syverex.la.main.modules.splash.di.SplashDialogModule splashModule;
        private AdvertisementFragmentDialog advertisementDialog;

        @Override
        public AndroidInjector build() {
            return createComponent();
        }

        @Override
        public void seedInstance(Object o1) {
            setDialog((AdvertisementFragmentDialog) o1);
        }

        /**
         * The module is defaulted, but the dialog itself is mandatory.
         */
        public com.syverex.la.main.modules.splash.di.AdvertisementDialogBinder.AdvertisementSubcomponent createComponent() {
            if (splashModule == null) {
                splashModule = new com.syverex.la.main.modules.splash.di.SplashDialogModule();
            }
            if (advertisementDialog == null) {
                throw new IllegalStateException(AdvertisementFragmentDialog.class.getCanonicalName() + " must be set");
            }
            return new AdvertisementDialogSubcomponent(this);
        }

        public void setDialog(AdvertisementFragmentDialog dialog) {
            this.advertisementDialog = Preconditions.checkNotNull(dialog);
        }
    }

    /**
     * Builder for AudioPlayActivity. Like the active-card builder, it needs only the activity.
     */
    private final class AudioPlayActivitySubcomponentBuilder
            extends com.syverex.la.player.di.AudioPlayActivityBinder.AudioPlaySubcomponent.Builder {
        private AudioPlayActivity activity;

        @Override
        public AndroidInjector build() {
            return buildComponent();
        }

        @Override
        public void seedInstance(Object o1) {
            setActivity((AudioPlayActivity) o1);
        }

        public com.syverex.la.player.di.AudioPlayActivityBinder.AudioPlaySubcomponent buildComponent() {
            if (activity == null) {
                throw new IllegalStateException(AudioPlayActivity.class.getCanonicalName() + " must be set");
            }
            return new AudioPlayActivityComponent(this);
        }

        public void setActivity(AudioPlayActivity activity) {
            this.activity = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Builder for BindingPhoneActivity. The module is defaulted and the activity is required.
     */
    private final class BindingPhoneActivitySubcomponentBuilder
            extends com.syverex.la.main.modules.login.di.BindingPhoneActivityBinder.BindingPhoneSubcomponent.BindingPhoneSubcomponentBuilder {
        private com.syverex.la.main.modules.login.di.BindingPhoneModule bindingPhoneModule;
        private BindingPhoneActivity activity;

        @Override
        public AndroidInjector build() {
            return createInjector();
        }

        @Override
        public void seedInstance(Object o1) {
            setActivity((BindingPhoneActivity) o1);
        }

        /**
         * Same contract as the other builders, under the name createInjector(); build() delegates
         * here.
         */
        public com.syverex.la.main.modules.login.di.BindingPhoneActivityBinder.BindingPhoneSubcomponent createInjector() {
            if (bindingPhoneModule == null) {
                bindingPhoneModule = new com.syverex.la.main.modules.login.di.BindingPhoneModule();
            }
            if (activity == null) {
                throw new IllegalStateException(BindingPhoneActivity.class.getCanonicalName() + " must be set");
            }
            return new BindingPhoneActivitySubcomponentImpl(this);
        }

        public void setActivity(BindingPhoneActivity activity) {
            this.activity = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Injector for BindingPhoneActivity. Besides the view and presenter, it supplies a union id, a
     * school id and a grade, all read from the activity's Intent.
     */
    private final class BindingPhoneActivitySubcomponentImpl
            implements com.syverex.la.main.modules.login.di.BindingPhoneActivityBinder.BindingPhoneSubcomponent {
        private javax.inject.Provider<Intent> intentProvider;
        /**
         * Filled from the union-id factory.
         */
        private javax.inject.Provider<String> stringProvider;
        /**
         * Filled from the school-id factory.
         */
        private javax.inject.Provider<String> stringProvider2;
        /**
         * Filled from the grade factory. It is unboxed at injection time.
         */
        private javax.inject.Provider<Integer> integerProvider;
        private javax.inject.Provider<BindingPhoneActivity> activityProvider;
        private javax.inject.Provider<com.syverex.la.main.modules.login.BindPhoneContract.View2> bindingPhoneModuleProvider;
        private javax.inject.Provider<com.syverex.la.main.modules.login.BindPhonePresenter> bindingPhonePresenterProvider;
        private javax.inject.Provider<com.syverex.la.main.modules.login.BindPhoneContract.Presenter> bindingPhoneInteractorProvider;

        private BindingPhoneActivitySubcomponentImpl(BindingPhoneActivitySubcomponentBuilder s1) {
            initialize(s1);
        }

        /**
         * The intent-based providers are created after activityProvider, which the intent factory
         * reads, and before nothing that needs them. Keep intentProvider ahead of the three
         * providers built from it.
         */
        private void initialize(BindingPhoneActivitySubcomponentBuilder s1) {
            this.activityProvider = InstanceFactory.create(s1.activity);
            this.bindingPhoneModuleProvider = DoubleCheck.provider(com.syverex.la.main.modules.login.di.BindingPhoneModule_ProvideViewFactory.create(s1.bindingPhoneModule, this.activityProvider));
            this.bindingPhonePresenterProvider = com.syverex.la.main.modules.login.BindPhonePresenter_Factory.create(this.bindingPhoneModuleProvider, AppComponentImpl.this.loginManagerProvider, AppComponentImpl.this.registerModule);
            this.bindingPhoneInteractorProvider = DoubleCheck.provider(com.syverex.la.main.modules.login.di.BindingPhoneModule_ProvidePresenterFactory.create(s1.bindingPhoneModule, this.bindingPhonePresenterProvider));
            // Memoised: the Intent is taken from the activity once per subcomponent. Later get()
            // calls return that first Intent, even if the activity's Intent changes afterwards.
            this.intentProvider = DoubleCheck.provider(com.syverex.la.main.modules.login.di.BindingPhoneModule_ProvideIntentFactory.create(this.activityProvider));
            // Each of these three values is also memoised, so the activity receives the values
            // present in the Intent when first read.
            this.stringProvider = DoubleCheck.provider(com.syverex.la.main.modules.login.di.BindingPhoneModule_ProvideUnionIdFactory.create(this.intentProvider));
            this.stringProvider2 = DoubleCheck.provider(com.syverex.la.main.modules.login.di.BindingPhoneModule_ProvideSchoolIdFactory.create(this.intentProvider));
            // Boxed Integer; the caller unboxes it with intValue().
            this.integerProvider = DoubleCheck.provider(com.syverex.la.main.modules.login.di.BindingPhoneModule_ProvideGradeFactory.create(this.intentProvider));
        }

        @Override
        public void inject(Object o1) {
            injectBindingPhoneActivity((BindingPhoneActivity) o1);
        }

        public void injectBindingPhoneActivity(BindingPhoneActivity activity) {
            injectMembers(activity);
        }

        /**
         * Base injectors run first, then presenter, union id, school id and grade. All of them are
         * set before this method returns.
         */
        private BindingPhoneActivity injectMembers(BindingPhoneActivity activity) {
            // Same 28-entry fragment map as for the other login activities; a fragment missing
            // here gets no injector from this dispatcher.
            com.syverex.la.framework.base.BaseActivityMembersInjector.setDispatchingFragmentInjector(activity, DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector((java.util.Map) MapBuilder.newMapBuilder(28).put(AdvertisementFragmentDialog.class, advertisementBuilder).put(PersonalSetting.class, personalSettingBuilder).put(SignInFragment.class, signInBuilder).put(PersonalCenterFragment.class, personalCenterBuilder).put(CacheDownGoingFragment.class, cacheDownGoingBuilder).put(CacheDownFinishFragment.class, cacheDownFinishBuilder).put(PsychologicalAnalyzeTrackListFragment.class, psychoTrackListBuilder).put(PsychologicalAnalyzeSchoolWorkListFragment.class, psychoSchoolWorkListBuilder).put(PsychoAnalyzeTrainingWorkListFragment.class, psychoTrainingWorkListBuilder).put(EnglishExamLoadingFragment.class, englishExamLoadingBuilder).put(MyOrderFragment.class, myOrderBuilder).put(DoneOrderFragment.class, doneOrderBuilder).put(UnDoneOrderFragment.class, unDoneOrderBuilder).put(OrderDetailFragment.class, orderDetailBuilder).put(LeftTreasureListFragment.class, leftTreasureListBuilder).put(WebUrlGetterFragment.class, webUrlGetterBuilder).put(TraWebViewFragment.class, traWebViewBuilder).put(PostilViewShowFragment.class, postilViewShowBuilder).put(MyTreasureFragment.class, myTreasureBuilder).put(PsychoCourseCatalogueFragment.class, psychoCourseCatalogueBuilder).put(PsychoCourseIntroFragment.class, psychoCourseIntroBuilder).put(PsychoCourseNGCChoiceFragment.class, psychoCourseNgcChoiceBuilder).put(QuizViewFragment.class, quizViewBuilder).put(TrainerPlayFragment.class, trainerPlayBuilder).put(LandscapePlayFragment.class, landscapePlayBuilder).put(HomeworkPlayFragment.class, homeworkPlayBuilder).put(PsyTrainingVideoPlayFragment.class, psyTrainingVideoPlayBuilder).put(LecturePlayFragment.class, lecturePlayBuilder).build()));
            com.syverex.la.framework.base.BaseViewInjector.setDispatchingInjector(activity, DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector((java.util.Map) MapBuilder.newMapBuilder(28).put(AdvertisementFragmentDialog.class, advertisementBuilder).put(PersonalSetting.class, personalSettingBuilder).put(SignInFragment.class, signInBuilder).put(PersonalCenterFragment.class, personalCenterBuilder).put(CacheDownGoingFragment.class, cacheDownGoingBuilder).put(CacheDownFinishFragment.class, cacheDownFinishBuilder).put(PsychologicalAnalyzeTrackListFragment.class, psychoTrackListBuilder).put(PsychologicalAnalyzeSchoolWorkListFragment.class, psychoSchoolWorkListBuilder).put(PsychoAnalyzeTrainingWorkListFragment.class, psychoTrainingWorkListBuilder).put(EnglishExamLoadingFragment.class, englishExamLoadingBuilder).put(MyOrderFragment.class, myOrderBuilder).put(DoneOrderFragment.class, doneOrderBuilder).put(UnDoneOrderFragment.class, unDoneOrderBuilder).put(OrderDetailFragment.class, orderDetailBuilder).put(LeftTreasureListFragment.class, leftTreasureListBuilder).put(WebUrlGetterFragment.class, webUrlGetterBuilder).put(TraWebViewFragment.class, traWebViewBuilder).put(PostilViewShowFragment.class, postilViewShowBuilder).put(MyTreasureFragment.class, myTreasureBuilder).put(PsychoCourseCatalogueFragment.class, psychoCourseCatalogueBuilder).put(PsychoCourseIntroFragment.class, psychoCourseIntroBuilder).put(PsychoCourseNGCChoiceFragment.class, psychoCourseNgcChoiceBuilder).put(QuizViewFragment.class, quizViewBuilder).put(TrainerPlayFragment.class, trainerPlayBuilder).put(LandscapePlayFragment.class, landscapePlayBuilder).put(HomeworkPlayFragment.class, homeworkPlayBuilder).put(PsyTrainingVideoPlayFragment.class, psyTrainingVideoPlayBuilder).put(LecturePlayFragment.class, lecturePlayBuilder).build()));
            // The first get() here builds the memoised view and presenter for this subcomponent.
            com.syverex.la.main.modules.login.BindingPhoneActivityMembersInjector.injectPresenter(activity, this.bindingPhoneInteractorProvider.get());
            com.syverex.la.main.modules.login.BindingPhoneActivityMembersInjector.injectUnionId(activity, this.stringProvider.get());
            com.syverex.la.main.modules.login.BindingPhoneActivityMembersInjector.injectSchoolId(activity, this.stringProvider2.get());
            // intValue() throws NullPointerException if the grade provider yields null.
            com.syverex.la.main.modules.login.BindingPhoneActivityMembersInjector.injectGrade(activity, this.integerProvider.get().intValue());
            return activity;
        }
    }

    /**
     * Builder for the psychological-analyze container activity. It has no module, so only the
     * activity must be seeded.
     */
    private final class PsychologicalAnalyzeContainerSubcomponentBuilder
            extends com.syverex.la.psychologicalanalyze.modules.common.di.PsychologicalAnalyzeModules.ContainerActivitySubcomponent.Builder {
        private PsychologicalAnalyzeContainerActivity activity;

        @Override
        public AndroidInjector build() {
            return buildComponent();
        }

        @Override
        public void seedInstance(Object o1) {
            setActivity((PsychologicalAnalyzeContainerActivity) o1);
        }

        /**
         * Rejects a build without a seeded activity, using IllegalStateException.
         */
        public com.syverex.la.psychologicalanalyze.modules.common.di.PsychologicalAnalyzeModules.ContainerActivitySubcomponent buildComponent() {
            if (activity == null) {
                throw new IllegalStateException(PsychologicalAnalyzeContainerActivity.class.getCanonicalName() + " must be set");
            }
            return new PsychoCommonSubcomponentImpl(this);
        }

        public void setActivity(PsychologicalAnalyzeContainerActivity activity) {
            this.activity = Preconditions.checkNotNull(activity);
        }
    }
}
