package com.syverex.la;

import android.content.Intent;
import android.os.Bundle;
import com.syverex.la.allaboutplay.homeworkplay.HomeworkPlayFragment;
import com.syverex.la.allaboutplay.landscapeplay.LandscapePlayFragment;
import com.syverex.la.allaboutplay.psytrainingdetail.PsyTrainingVideoPlayFragment;
import com.syverex.la.allaboutplay.trainer.QuizViewFragment;
import com.syverex.la.allaboutplay.trainer.TraWebViewFragment;
import com.syverex.la.allaboutplay.trainer.TrainerPlayFragment;
import com.syverex.la.coursedetails.di.AppraiseActivityBinding.AppraiseSubcomponent;
import com.syverex.la.coursedetails.di.AppraiseModule;
import com.syverex.la.coursedetails.trainer.AppraiseActivity;
import com.syverex.la.english.EnglishExamLoadingFragment;
import com.syverex.la.english.WebviewActivityForEnglish;
import com.syverex.la.english.di.WebviewActivityForEnglishBinding.WebViewSubcomponent;
import com.syverex.la.framework.base.BaseActivity_MembersInjector;
import com.syverex.la.framework.base.BaseFragment_MembersInjector;
import com.syverex.la.framework.base.InjectableActivity_MembersInjector;
import com.syverex.la.h5.WebUrlGetterFragment;
import com.syverex.la.h5.di.WebviewFragmentBinding.WebviewFragmentSubcomponent;
import com.syverex.la.h5.di.protocol.EnglishPlayProtocolBinding.EnglishPlayProtocolSubcomponent;
import com.syverex.la.h5.di.protocol.EnglishProtocolBinding.EnglishProtocolSubcomponent;
import com.syverex.la.h5.player.PlayerController;
import com.syverex.la.h5.protocol.english.EnglishPlayProtocol;
import com.syverex.la.h5.protocol.english.EnglishPlayProtocol_MembersInjector;
import com.syverex.la.h5.protocol.english.EnglishProtocol;
import com.syverex.la.h5.service.H5Service;
import com.syverex.la.kernal.lf.base.LfApplication;
import com.syverex.la.lecture.modules.player.LecturePlayFragment;
import com.syverex.la.lib.h5.view.handler.WebViewHandler;
import com.syverex.la.main.modules.splash.AdvertisementFragmentDialog;
import com.syverex.la.main.modules.splash.di.AdvertisementFragmentDialogBinding.AdvertisementSubcomponent;
import com.syverex.la.main.modules.splash.di.SplashDialogModule;
import com.syverex.la.module.h5.base.WebviewFragment;
import com.syverex.la.modules.download.view.CacheDownFinishFragment;
import com.syverex.la.modules.download.view.CacheDownGoingFragment;
import com.syverex.la.mytreasure.MyTreasureFragment;
import com.syverex.la.personal.ActiveCardActivity;
import com.syverex.la.personal.DoneOrderFragment;
import com.syverex.la.personal.LeftTreasureListFragment;
import com.syverex.la.personal.MyOrderFragment;
import com.syverex.la.personal.OrderDetailFragment;
import com.syverex.la.personal.UnDoneOrderFragment;
import com.syverex.la.personal.di.ActiveCardActivityBinding.ActiveCardActivitySubcomponent;
import com.syverex.la.psychologicalanalyze.modules.course.detail.catalogue.PsychoCourseCatalogueFragment;
import com.syverex.la.psychologicalanalyze.modules.course.detail.intro.PsychoCourseIntroFragment;
import com.syverex.la.psychologicalanalyze.modules.course.detail.ngcchoice.PsychoCourseNGCChoiceFragment;
import com.syverex.la.psychologicalanalyze.modules.personal.schoolwork.PsychologicalAnalyzeSchoolWorkListFragment;
import com.syverex.la.psychologicalanalyze.modules.personal.track.PsychologicalAnalyzeTrackListFragment;
import com.syverex.la.psychologicalanalyze.modules.personal.training.list.PsychoAnalyzeTrainingWorkListFragment;
import com.syverex.la.schoolwork.postil.PostilViewShowFragment;
import com.syverex.la.student.auth.AuthManager;
import com.syverex.la.study.modules.growmap.RecentlyLearnActivity;
import com.syverex.la.study.modules.growmap.RecentlyLearnContract;
import com.syverex.la.study.modules.growmap.RecentlyLearnPresenter;
import com.syverex.la.study.modules.growmap.RecentlyLearnPresenter_Factory;
import com.syverex.la.study.modules.growmap.SelectBookVersionActivity;
import com.syverex.la.study.modules.growmap.SelectBookVersionActivity_MembersInjector;
import com.syverex.la.study.modules.growmap.SelectBookVersionContract;
import com.syverex.la.study.modules.growmap.SelectBookVersionFragment;
import com.syverex.la.study.modules.growmap.SelectBookVersionFragmentContract;
import com.syverex.la.study.modules.growmap.SelectBookVersionFragmentPresenter;
import com.syverex.la.study.modules.growmap.SelectBookVersionFragmentPresenter_Factory;
import com.syverex.la.study.modules.growmap.SelectBookVersionFragment_MembersInjector;
import com.syverex.la.study.modules.growmap.SelectBookVersionPresenter;
import com.syverex.la.study.modules.growmap.SelectBookVersionPresenter_Factory;
import com.syverex.la.study.modules.growmap.di.RecentlyLearnActivityBinding.RecentlyLearnActivitySubcomponent;
import com.syverex.la.study.modules.growmap.di.RecentlyLearnModule_ProvidePresenterFactory;
import com.syverex.la.study.modules.growmap.di.RecentlyLearnModule_ProvideViewFactory;
import com.syverex.la.study.modules.growmap.di.SelectBookVersionActivityBinding.SelectBookVersionActivitySubcomponent;
import com.syverex.la.study.modules.growmap.di.SelectBookVersionActivityModule_ProvideFlagFactory;
import com.syverex.la.study.modules.growmap.di.SelectBookVersionActivityModule_ProvideIntentFactory;
import com.syverex.la.study.modules.growmap.di.SelectBookVersionActivityModule_ProvideParamsFactory;
import com.syverex.la.study.modules.growmap.di.SelectBookVersionActivityModule_ProvidePresenterFactory;
import com.syverex.la.study.modules.growmap.di.SelectBookVersionActivityModule_ProvideTermListFactory;
import com.syverex.la.study.modules.growmap.di.SelectBookVersionActivityModule_ProvideViewFactory;
import com.syverex.la.study.modules.growmap.di.SelectBookVersionFragmentBinding.SelectBookVersionFragmentSubcomponent;
import com.syverex.la.study.modules.growmap.di.SelectBookVersionFragmentModule;
import com.syverex.la.study.modules.growmap.di.SelectBookVersionFragmentModule_ProvideArgumentsFactory;
import com.syverex.la.study.modules.growmap.di.SelectBookVersionFragmentModule_ProvidePresenterFactory;
import com.syverex.la.study.modules.growmap.di.SelectBookVersionFragmentModule_ProvideSubjectFactory;
import com.syverex.la.study.modules.growmap.di.SelectBookVersionFragmentModule_ProvideViewFactory;
import com.syverex.la.study.modules.growmap.entity.MapSubjectEntity;
import com.syverex.la.study.modules.growmap.entity.MapTermEntity;
import com.valvotro.opencourse.ui.fragment.PersonalSetting;
import com.valvotro.opencourse.ui.fragment.SignInFragment;
import com.valvotro.opencourse.ui.fragment.personalcenter.PersonalCenterFragment;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.ArrayList;
import java.util.Map;

import javax.inject.Provider;

import org.apache.http.client.CookieStore;

/**
 * Root Dagger component for the app. The nested builders and subcomponents reach its app-wide
 * providers through AppComponentImpl.this, so every activity and fragment subcomponent draws on
 * the same application-level providers.
 */
public final class AppComponentImpl implements AppComponent {
    private Provider<LfApplication> application;
    private Provider<CookieStore> cookieStoreProvider;

    /**
     * Builds the injector for one AdvertisementFragmentDialog. seedInstance stores the dialog, and
     * build wraps it in a new subcomponent.
     */
    private final class AdvertisementDialogSubcomponentBuilder extends AdvertisementSubcomponent.AdvertisementBuilder {
        private SplashDialogModule splashModule;
        private AdvertisementFragmentDialog advertisementDialog;

        @Override
        public AndroidInjector build() {
            return createComponent();
        }

        /**
         * The cast throws ClassCastException for any type other than AdvertisementFragmentDialog.
         */
        @Override
        public void seedInstance(Object p1) {
            setDialog((AdvertisementFragmentDialog) p1);
        }

        /**
         * An unset SplashDialogModule is replaced by a default instance. The dialog has no
         * default, so calling build without seedInstance throws IllegalStateException.
         */
        public AdvertisementSubcomponent createComponent() {
            if (this.splashModule == null) {
                this.splashModule = new SplashDialogModule();
            }
            if (this.advertisementDialog == null) {
                throw new IllegalStateException(AdvertisementFragmentDialog.class.getCanonicalName() + " must be set");
            }
            return new AdvertisementFragmentSubcomponentImpl(this);
        }

        /**
         * Null is rejected here with a NullPointerException from checkNotNull, so the null check
         * in createComponent only fires when this setter was never called.
         */
        public void setDialog(AdvertisementFragmentDialog p1) {
            this.advertisementDialog = Preconditions.checkNotNull(p1);
        }
    }

    /**
     * Builder for one AppraiseActivity, with the same contract as the advertisement builder.
     */
    private final class AppraiseActivitySubcomponentBuilder extends AppraiseSubcomponent.Builder {
        private AppraiseModule appraiseModule;
        private AppraiseActivity appraiseActivity;

        @Override
        public AndroidInjector build() {
            return createComponent();
        }

        @Override
        public void seedInstance(Object p1) {
            setActivity((AppraiseActivity) p1);
        }

        /**
         * AppraiseModule is defaulted when unset, but the activity is required.
         */
        public AppraiseSubcomponent createComponent() {
            if (this.appraiseModule == null) {
                this.appraiseModule = new AppraiseModule();
            }
            if (this.appraiseActivity == null) {
                throw new IllegalStateException(AppraiseActivity.class.getCanonicalName() + " must be set");
            }
            return new AppraiseActivityInjector(this);
        }

        public void setActivity(AppraiseActivity p1) {
            this.appraiseActivity = Preconditions.checkNotNull(p1);
        }
    }

    /**
     * Builder for one ActiveCardActivity. It has no module to default, so the seeded activity is
     * the only requirement.
     */
    private final class ActiveCardActivitySubcomponentBuilder extends ActiveCardActivitySubcomponent.Builder {
        private ActiveCardActivity activity;

        @Override
        public AndroidInjector build() {
            return createComponent();
        }

        @Override
        public void seedInstance(Object p1) {
            setActivity((ActiveCardActivity) p1);
        }

        public ActiveCardActivitySubcomponent createComponent() {
            if (this.activity == null) {
                throw new IllegalStateException(ActiveCardActivity.class.getCanonicalName() + " must be set");
            }
            return new ActiveCardActivitySubcomponentImpl(this);
        }

        public void setActivity(ActiveCardActivity p1) {
            this.activity = Preconditions.checkNotNull(p1);
        }
    }

    /**
     * Subcomponent for one WebviewActivityForEnglish. Its builders are inner classes, so each one
     * keeps a reference to this subcomponent instance.
     */
    private final class WebviewActivityForEnglishSubcomponentImpl implements WebViewSubcomponent {
        private Provider<Boolean> flagProvider;
        private Provider<WebViewHandler> webViewHandlerProvider;

        /**
         * Builder for the EnglishProtocol subcomponent. The protocol must be seeded, and null is
         * rejected in setProtocol.
         */
        private final class EnglishProtocolSubcomponentBuilder extends EnglishProtocolSubcomponent.Builder {
            private EnglishProtocol englishProtocol;

            @Override
            public AndroidInjector build() {
                return createComponent();
            }

            @Override
            public void seedInstance(Object p1) {
                setProtocol((EnglishProtocol) p1);
            }

            public EnglishProtocolSubcomponent createComponent() {
                if (this.englishProtocol == null) {
                    throw new IllegalStateException(EnglishProtocol.class.getCanonicalName() + " must be set");
                }
                return new EnglishProtocolSubcomponentImpl(this);
            }

            public void setProtocol(EnglishProtocol p1) {
                this.englishProtocol = Preconditions.checkNotNull(p1);
            }
        }

        /**
         * Injects an EnglishPlayProtocol from app-wide providers only. The builder passed to the
         * constructor is not kept, because nothing here reads the seeded instance.
         */
        private final class EnglishPlayProtocolSubcomponentImpl implements EnglishPlayProtocolSubcomponent {
            @Override
            public void inject(Object p1) {
                injectEnglishPlayProtocol((EnglishPlayProtocol) p1);
            }

            private EnglishPlayProtocolSubcomponentImpl(EnglishPlayProtocolSubcomponentBuilder builder) {}

            public void injectEnglishPlayProtocol(EnglishPlayProtocol protocol) {
                injectEnglishPlayProtocolMembers(protocol);
            }

            /**
             * The three providers are queried in this order on every injection. Whether the same
             * PlayerController, H5Service or AuthManager comes back each time depends on how the
             * app component scopes those providers.
             */
            private EnglishPlayProtocol injectEnglishPlayProtocolMembers(EnglishPlayProtocol instance) {
                EnglishPlayProtocol_MembersInjector.injectPlayerController(instance,
                        (PlayerController) AppComponentImpl.this.playerControllerProvider.get());
                EnglishPlayProtocol_MembersInjector.injectH5Service(instance,
                        (H5Service) AppComponentImpl.this.h5ServiceProvider.get());
                EnglishPlayProtocol_MembersInjector.injectAuthManager(instance,
                        (AuthManager) AppComponentImpl.this.authManagerProvider.get());
                return instance;
            }
        }

        /**
         * Builder for the EnglishPlayProtocol subcomponent. It has no module, and building without
         * a seeded protocol throws IllegalStateException.
         */
        private final class EnglishPlayProtocolSubcomponentBuilder extends EnglishPlayProtocolSubcomponent.Builder {
            private EnglishPlayProtocol englishPlayProtocol;

            @Override
            public AndroidInjector build() {
                return createComponent();
            }

            @Override
            public void seedInstance(Object p1) {
                setProtocol((EnglishPlayProtocol) p1);
            }

            public EnglishPlayProtocolSubcomponent createComponent() {
                if (this.englishPlayProtocol == null) {
                    throw new IllegalStateException(EnglishPlayProtocol.class.getCanonicalName() + " must be set");
                }
                return new EnglishPlayProtocolSubcomponentImpl(this);
            }

            public void setProtocol(EnglishPlayProtocol p1) {
                this.englishPlayProtocol = Preconditions.checkNotNull(p1);
            }
        }

        /**
         * Builder for the WebviewFragment subcomponent. It follows the same rule: the fragment is
         * mandatory, and null is rejected when it is set.
         */
        private final class WebviewFragmentSubcomponentBuilder extends WebviewFragmentSubcomponent.Builder {
            private WebviewFragment fragment;

            @Override
            public AndroidInjector build() {
                return createComponent();
            }

            @Override
            public void seedInstance(Object p1) {
                setFragment((WebviewFragment) p1);
            }

            public WebviewFragmentSubcomponent createComponent() {
                if (this.fragment == null) {
                    throw new IllegalStateException(WebviewFragment.class.getCanonicalName() + " must be set");
                }
                return new WebviewFragmentSubcomponentImpl(this);
            }

            public void setFragment(WebviewFragment p1) {
                this.fragment = Preconditions.checkNotNull(p1);
            }
        }
    }

    /**
     * Builder for the activity-level WebViewSubcomponent, one per WebviewActivityForEnglish
     * instance.
     */
    private final class WebviewActivityForEnglishSubcomponentBuilder extends WebViewSubcomponent.Builder {
        private WebviewActivityForEnglish webviewActivityForEnglish;

        @Override
        public AndroidInjector build() {
            return createComponent();
        }

        @Override
        public void seedInstance(Object p1) {
            setActivity((WebviewActivityForEnglish) p1);
        }

        public WebViewSubcomponent createComponent() {
            if (this.webviewActivityForEnglish == null) {
                throw new IllegalStateException(WebviewActivityForEnglish.class.getCanonicalName() + " must be set");
            }
            return new WebviewActivityForEnglishSubcomponentImpl(this);
        }

        public void setActivity(WebviewActivityForEnglish p1) {
            this.webviewActivityForEnglish = Preconditions.checkNotNull(p1);
        }
    }

    /**
     * Subcomponent for one SelectBookVersionActivity. It holds the activity's graph (view, intent,
     * term list, params, flag and presenter) and the builder provider for
     * SelectBookVersionFragment, which lets hosted fragments share this activity's params map.
     */
    private final class SelectBookVersionActivitySubcomponentImpl implements SelectBookVersionActivitySubcomponent {
        private Provider<SelectBookVersionFragmentSubcomponent.Builder> selectBookVersionFragmentBuilderProvider;
        private Provider<SelectBookVersionActivity> activityProvider;
        private Provider<SelectBookVersionContract.View> viewProvider;
        private Provider<Intent> intentProvider;
        private Provider<ArrayList<MapTermEntity>> termListProvider;
        private Provider<Map<String, String>> paramsProvider;
        private Provider<Boolean> flagProvider;
        private Provider<SelectBookVersionPresenter> selectBookVersionPresenterProvider;
        private Provider<SelectBookVersionContract.Presenter> presenterProvider;

        @Override
        public void inject(Object p1) {
            injectSelectBookVersionActivity((SelectBookVersionActivity) p1);
        }

        private SelectBookVersionActivitySubcomponentImpl(SelectBookVersionActivitySubcomponentBuilder builder) {
            initialize(builder);
        }

        private void initialize(SelectBookVersionActivitySubcomponentBuilder builder) {
            // Returns a new builder on every get(), so each SelectBookVersionFragment gets its own
            // builder and its own fragment subcomponent. Only the activity-level providers are
            // shared between fragments.
            selectBookVersionFragmentBuilderProvider = new Provider() {
                @Override
                public Object get() {
                    return createBuilder();
                }

                public SelectBookVersionFragmentSubcomponent.Builder createBuilder() {
                    return new SelectBookVersionFragmentSubcomponentBuilder();
                }
            };
            // The builder has already rejected a null activity, so this provider always returns
            // the seeded activity.
            activityProvider = InstanceFactory.create(builder.activity);
            // DoubleCheck memoizes, so within this subcomponent each of these values is created
            // once, on the first get(), and reused afterwards.
            viewProvider = DoubleCheck.provider(SelectBookVersionActivityModule_ProvideViewFactory.create(activityProvider));
            // This must be assigned before termListProvider and flagProvider, because their
            // factories capture the current value of this field. Moving this line later would hand
            // them null.
            intentProvider = DoubleCheck.provider(SelectBookVersionActivityModule_ProvideIntentFactory.create(activityProvider));
            termListProvider = DoubleCheck.provider(SelectBookVersionActivityModule_ProvideTermListFactory.create(intentProvider));
            // This single memoized map is also passed to every SelectBookVersionFragment
            // subcomponent below, so the activity presenter and the fragment presenters receive
            // the same Map instance.
            paramsProvider = DoubleCheck.provider(SelectBookVersionActivityModule_ProvideParamsFactory.create());
            flagProvider = DoubleCheck.provider(SelectBookVersionActivityModule_ProvideFlagFactory.create(intentProvider));
            // On its own this factory is unscoped, so every get() builds a new presenter. The
            // DoubleCheck wrapper in presenterProvider is what keeps one presenter per activity
            // subcomponent.
            selectBookVersionPresenterProvider = SelectBookVersionPresenter_Factory.create(viewProvider, termListProvider,
                    paramsProvider, flagProvider, AppComponentImpl.this.dataRepositoryProvider);
            presenterProvider = DoubleCheck.provider(
                    SelectBookVersionActivityModule_ProvidePresenterFactory.create(selectBookVersionPresenterProvider));
        }

        public void injectSelectBookVersionActivity(SelectBookVersionActivity activity) {
            injectSelectBookVersionActivityMembers(activity);
        }

        private SelectBookVersionActivity injectSelectBookVersionActivityMembers(SelectBookVersionActivity activity) {
            // Maps each fragment class this activity can inject to its builder provider. The size
            // hint 29 matches the 29 entries. Only SelectBookVersionFragment uses this
            // subcomponent's own provider; every other entry comes from the app component. The
            // same list is repeated for support fragments and for the fragment's child injector.
            // Adding or removing a fragment class means changing all three lists, because a class
            // missing from a map makes the dispatching injector throw IllegalArgumentException
            // when that fragment is injected.
            BaseActivity_MembersInjector.injectFragmentInjector(activity,
                    DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(MapBuilder.newMapBuilder(29)
                    .put(AdvertisementFragmentDialog.class, AppComponentImpl.this.advertisementFragmentDialogBuilderProvider)
                    .put(PersonalSetting.class, AppComponentImpl.this.personalSettingBuilderProvider)
                    .put(SignInFragment.class, AppComponentImpl.this.signInFragmentBuilderProvider)
                    .put(PersonalCenterFragment.class, AppComponentImpl.this.personalCenterFragmentBuilderProvider)
                    .put(CacheDownGoingFragment.class, AppComponentImpl.this.cacheDownGoingFragmentBuilderProvider)
                    .put(CacheDownFinishFragment.class, AppComponentImpl.this.cacheDownFinishFragmentBuilderProvider)
                    .put(PsychologicalAnalyzeTrackListFragment.class,
                            AppComponentImpl.this.psychologicalAnalyzeTrackListFragmentBuilderProvider)
                    .put(PsychologicalAnalyzeSchoolWorkListFragment.class,
                            AppComponentImpl.this.psychologicalAnalyzeSchoolWorkListFragmentBuilderProvider)
                    .put(PsychoAnalyzeTrainingWorkListFragment.class,
                            AppComponentImpl.this.psychoAnalyzeTrainingWorkListFragmentBuilderProvider)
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
                    .put(LecturePlayFragment.class, AppComponentImpl.this.lecturePlayFragmentBuilderProvider)
                    .put(SelectBookVersionFragment.class, selectBookVersionFragmentBuilderProvider).build()));
            // Same 29 entries as the map above, built as a separate map for the support-library
            // fragment injector.
            InjectableActivity_MembersInjector.injectSupportFragmentInjector(activity,
                    DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(MapBuilder.newMapBuilder(29)
                    .put(AdvertisementFragmentDialog.class, AppComponentImpl.this.advertisementFragmentDialogBuilderProvider)
                    .put(PersonalSetting.class, AppComponentImpl.this.personalSettingBuilderProvider)
                    .put(SignInFragment.class, AppComponentImpl.this.signInFragmentBuilderProvider)
                    .put(PersonalCenterFragment.class, AppComponentImpl.this.personalCenterFragmentBuilderProvider)
                    .put(CacheDownGoingFragment.class, AppComponentImpl.this.cacheDownGoingFragmentBuilderProvider)
                    .put(CacheDownFinishFragment.class, AppComponentImpl.this.cacheDownFinishFragmentBuilderProvider)
                    .put(PsychologicalAnalyzeTrackListFragment.class,
                            AppComponentImpl.this.psychologicalAnalyzeTrackListFragmentBuilderProvider)
                    .put(PsychologicalAnalyzeSchoolWorkListFragment.class,
                            AppComponentImpl.this.psychologicalAnalyzeSchoolWorkListFragmentBuilderProvider)
                    .put(PsychoAnalyzeTrainingWorkListFragment.class,
                            AppComponentImpl.this.psychoAnalyzeTrainingWorkListFragmentBuilderProvider)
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
                    .put(LecturePlayFragment.class, AppComponentImpl.this.lecturePlayFragmentBuilderProvider)
                    .put(SelectBookVersionFragment.class, selectBookVersionFragmentBuilderProvider).build()));
            // The presenter is injected last. This first get() resolves the whole chain, so the
            // view, intent, term list, params, flag and the app-wide data repository are all
            // obtained during injection.
            SelectBookVersionActivity_MembersInjector.injectPresenter(activity, presenterProvider.get());
            return activity;
        }

        /**
         * Subcomponent for one SelectBookVersionFragment. It is nested in the activity
         * subcomponent so that it can read that subcomponent's paramsProvider and fragment builder
         * provider.
         */
        private final class SelectBookVersionFragmentSubcomponentImpl implements SelectBookVersionFragmentSubcomponent {
            private Provider<SelectBookVersionFragment> fragmentProvider;
            private Provider<SelectBookVersionFragmentContract.View> viewProvider;
            private Provider<Bundle> argumentsProvider;
            private Provider<MapSubjectEntity> subjectProvider;
            private Provider<SelectBookVersionFragmentPresenter> selectBookVersionFragmentPresenterProvider;
            private Provider<SelectBookVersionFragmentContract.Presenter> presenterProvider;

            @Override
            public void inject(Object p1) {
                injectSelectBookVersionFragment((SelectBookVersionFragment) p1);
            }

            private SelectBookVersionFragmentSubcomponentImpl(SelectBookVersionFragmentSubcomponentBuilder builder) {
                initialize(builder);
            }

            private void initialize(SelectBookVersionFragmentSubcomponentBuilder builder) {
                // The builder has already rejected a null fragment, and it defaults the module
                // before this constructor runs.
                fragmentProvider = InstanceFactory.create(builder.fragment);
                viewProvider = DoubleCheck.provider(
                        SelectBookVersionFragmentModule_ProvideViewFactory.create(builder.module, fragmentProvider));
                argumentsProvider = DoubleCheck.provider(
                        SelectBookVersionFragmentModule_ProvideArgumentsFactory.create(builder.module, fragmentProvider));
                // The subject is derived from the arguments provider. argumentsProvider must be
                // assigned before this line, because the factory captures the field's value at
                // this point.
                subjectProvider = DoubleCheck.provider(
                        SelectBookVersionFragmentModule_ProvideSubjectFactory.create(builder.module, argumentsProvider));
                // The params provider comes from the enclosing activity subcomponent, so the
                // fragment presenter and the activity presenter receive one memoized Map.
                selectBookVersionFragmentPresenterProvider = SelectBookVersionFragmentPresenter_Factory.create(viewProvider,
                        subjectProvider, SelectBookVersionActivitySubcomponentImpl.this.paramsProvider);
                // DoubleCheck keeps one presenter per fragment subcomponent, even though the
                // presenter factory itself builds a new one on each call.
                presenterProvider = DoubleCheck.provider(SelectBookVersionFragmentModule_ProvidePresenterFactory.create(
                        builder.module, selectBookVersionFragmentPresenterProvider));
            }

            public void injectSelectBookVersionFragment(SelectBookVersionFragment fragment) {
                injectSelectBookVersionFragmentMembers(fragment);
            }

            private SelectBookVersionFragment injectSelectBookVersionFragmentMembers(SelectBookVersionFragment fragment) {
                // Same 29 entries as the activity maps. The SelectBookVersionFragment entry points
                // at the activity subcomponent's builder provider, so a nested
                // SelectBookVersionFragment also shares the activity's params map.
                BaseFragment_MembersInjector.injectChildFragmentInjector(fragment,
                        DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(MapBuilder.newMapBuilder(29)
                        .put(AdvertisementFragmentDialog.class, AppComponentImpl.this.advertisementFragmentDialogBuilderProvider)
                        .put(PersonalSetting.class, AppComponentImpl.this.personalSettingBuilderProvider)
                        .put(SignInFragment.class, AppComponentImpl.this.signInFragmentBuilderProvider)
                        .put(PersonalCenterFragment.class, AppComponentImpl.this.personalCenterFragmentBuilderProvider)
                        .put(CacheDownGoingFragment.class, AppComponentImpl.this.cacheDownGoingFragmentBuilderProvider)
                        .put(CacheDownFinishFragment.class, AppComponentImpl.this.cacheDownFinishFragmentBuilderProvider)
                        .put(PsychologicalAnalyzeTrackListFragment.class,
                                AppComponentImpl.this.psychologicalAnalyzeTrackListFragmentBuilderProvider)
                        .put(PsychologicalAnalyzeSchoolWorkListFragment.class,
                                AppComponentImpl.this.psychologicalAnalyzeSchoolWorkListFragmentBuilderProvider)
                        .put(PsychoAnalyzeTrainingWorkListFragment.class,
                                AppComponentImpl.this.psychoAnalyzeTrainingWorkListFragmentBuilderProvider)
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
                        .put(PsychoCourseCatalogueFragment.class,
                                AppComponentImpl.this.psychoCourseCatalogueFragmentBuilderProvider)
                        .put(PsychoCourseIntroFragment.class, AppComponentImpl.this.psychoCourseIntroFragmentBuilderProvider)
                        .put(PsychoCourseNGCChoiceFragment.class,
                                AppComponentImpl.this.psychoCourseNGCChoiceFragmentBuilderProvider)
                        .put(QuizViewFragment.class, AppComponentImpl.this.quizViewFragmentBuilderProvider)
                        .put(TrainerPlayFragment.class, AppComponentImpl.this.trainerPlayFragmentBuilderProvider)
                        .put(LandscapePlayFragment.class, AppComponentImpl.this.landscapePlayFragmentBuilderProvider)
                        .put(HomeworkPlayFragment.class, AppComponentImpl.this.homeworkPlayFragmentBuilderProvider)
                        .put(PsyTrainingVideoPlayFragment.class,
                                AppComponentImpl.this.psyTrainingVideoPlayFragmentBuilderProvider)
                        .put(LecturePlayFragment.class, AppComponentImpl.this.lecturePlayFragmentBuilderProvider)
                        .put(SelectBookVersionFragment.class,
                                SelectBookVersionActivitySubcomponentImpl.this.selectBookVersionFragmentBuilderProvider)
                        .build()));
                // The first get() here creates the view, reads the arguments bundle and derives
                // the subject before the presenter is built.
                SelectBookVersionFragment_MembersInjector.injectPresenter(fragment, presenterProvider.get());
                return fragment;
            }
        }

        private final class SelectBookVersionFragmentSubcomponentBuilder extends SelectBookVersionFragmentSubcomponent.Builder {
            private SelectBookVersionFragmentModule module;
            private SelectBookVersionFragment fragment;

            @Override
            public AndroidInjector build() {
                return createComponent();
            }

            @Override
            public void seedInstance(Object p1) {
                setFragment((SelectBookVersionFragment) p1);
            }

            /**
             * An unset SelectBookVersionFragmentModule is replaced by a default instance. The
             * fragment has no default, so building without seedInstance throws
             * IllegalStateException.
             */
            public SelectBookVersionFragmentSubcomponent createComponent() {
                if (module == null) {
                    module = new SelectBookVersionFragmentModule();
                }
                if (fragment == null) {
                    throw new IllegalStateException(SelectBookVersionFragment.class.getCanonicalName() + " must be set");
                }
                return new SelectBookVersionFragmentSubcomponentImpl(this);
            }

            public void setFragment(SelectBookVersionFragment p1) {
                fragment = Preconditions.checkNotNull(p1);
            }
        }
    }

    /**
     * Builder for the activity-level subcomponent. It has no module, and the activity must be
     * seeded before build.
     */
    private final class SelectBookVersionActivitySubcomponentBuilder extends SelectBookVersionActivitySubcomponent.Builder {
        private SelectBookVersionActivity activity;

        @Override
        public AndroidInjector build() {
            return createComponent();
        }

        @Override
        public void seedInstance(Object p1) {
            setActivity((SelectBookVersionActivity) p1);
        }

        public SelectBookVersionActivitySubcomponent createComponent() {
            if (activity == null) {
                throw new IllegalStateException(SelectBookVersionActivity.class.getCanonicalName() + " must be set");
            }
            return new SelectBookVersionActivitySubcomponentImpl(this);
        }

        public void setActivity(SelectBookVersionActivity p1) {
            activity = Preconditions.checkNotNull(p1);
        }
    }

    /**
     * Subcomponent for one RecentlyLearnActivity, holding its view and presenter.
     */
    private final class RecentlyLearnActivitySubcomponentImpl implements RecentlyLearnActivitySubcomponent {
        private Provider<RecentlyLearnActivity> activityProvider;
        private Provider<RecentlyLearnContract.View> viewProvider;
        private Provider<RecentlyLearnPresenter> recentlyLearnPresenterProvider;
        private Provider<RecentlyLearnContract.Presenter> presenterProvider;

        @Override
        public void inject(Object p1) {
            injectRecentlyLearnActivity((RecentlyLearnActivity) p1);
        }

        private RecentlyLearnActivitySubcomponentImpl(RecentlyLearnActivitySubcomponentBuilder builder) {
            initialize(builder);
        }

        /**
         * Both the view and the presenter go through builder.module. The presenter factory is
         * unscoped, so the DoubleCheck wrapper is what keeps one presenter per activity
         * subcomponent.
         */
        private void initialize(RecentlyLearnActivitySubcomponentBuilder builder) {
            activityProvider = InstanceFactory.create(builder.activity);
            viewProvider = DoubleCheck.provider(RecentlyLearnModule_ProvideViewFactory.create(builder.module, activityProvider));
            // The data repository is the app-wide provider, shared with the SelectBookVersion
            // presenter.
            recentlyLearnPresenterProvider = RecentlyLearnPresenter_Factory.create(viewProvider,
                    AppComponentImpl.this.dataRepositoryProvider);
            presenterProvider = DoubleCheck.provider(
                    RecentlyLearnModule_ProvidePresenterFactory.create(builder.module, recentlyLearnPresenterProvider));
        }

        public void injectRecentlyLearnActivity(RecentlyLearnActivity activity) {
            injectRecentlyLearnActivityMembers(activity);
        }
    }
}
