package com.syverex.la;
import android.os.Bundle;
import com.syverex.la.allaboutplay.homeworkplay.HomeworkPlayFragment;
import com.syverex.la.allaboutplay.landscapeplay.LandscapePlayFragment;
import com.syverex.la.allaboutplay.psytrainingdetail.PsyTrainingVideoPlayFragment;
import com.syverex.la.allaboutplay.trainer.QuizViewFragment;
import com.syverex.la.allaboutplay.trainer.TraWebViewFragment;
import com.syverex.la.allaboutplay.trainer.TrainerPlayFragment;
import com.syverex.la.english.EnglishExamLoadingFragment;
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
import com.lidroid.xutils.HttpUtils;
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

import org.apache.http.client.CookieStore;

/**
 * Root component. It holds the application-wide providers and one builder provider for each
 * fragment subcomponent. The fragment subcomponents below are inner classes, so they read these
 * fields through AppComponentImpl.this and share the same instances, such as the order manager and
 * the URL getter manager.
 */
public final class AppComponentImpl implements AppComponent {
    private Provider<LfApplication> application;
    private Provider<com.syverex.la.psychologicalanalyze.modules.course.detail.intro.PsychoCourseIntroSubcomponent.Builder> psychoCourseIntroBuilder;
    private Provider<com.syverex.la.psychologicalanalyze.modules.course.detail.ngcchoice.PsychoCourseNGCChoiceSubcomponent.Builder> psychoCourseNgcChoiceBuilder;
    private Provider<com.syverex.la.allaboutplay.QuizViewFragmentSubcomponent.Builder> quizViewBuilder;
    private Provider<com.syverex.la.allaboutplay.TrainerPlaySubcomponent.Builder> trainerPlayBuilder;
    private Provider<com.syverex.la.allaboutplay.LandscapePlayFragmentSubcomponent.Builder> landscapePlayBuilder;
    private Provider<com.syverex.la.allaboutplay.HomeworkPlayFragmentSubcomponent.Builder> homeworkPlayBuilder;
    private Provider<com.syverex.la.allaboutplay.PsyTrainingVideoPlayFragmentSubcomponent.Builder> psyTrainingVideoPlayBuilder;
    private Provider<com.syverex.la.lecture.modules.player.di.LecturePlaySubcomponent.Builder> lecturePlayBuilder;
    private Provider<com.syverex.la.main.modules.splash.di.AdvertisementSubcomponent.Builder> advertisementBuilder;
    private Provider<com.syverex.la.main.modules.injection.PersonalSettingSubcomponent.Builder> personalSettingBuilder;
    private Provider<com.syverex.la.main.modules.signin.SignInSubcomponent.Builder> signInBuilder;
    private Provider<DaggerPersonalCenter.SubComponent.Builder> personalCenterBuilder;
    private Provider<com.syverex.la.modules.download.di.CacheDownGoingSubcomponent.Builder> cacheDownGoingBuilder;
    private Provider<com.syverex.la.modules.download.di.CacheDownFinishSubcomponent.Builder> cacheDownFinishBuilder;
    private Provider<com.syverex.la.PsychologicalAnalyzeTrackListSubcomponent.Builder> psychoTrackListBuilder;
    private Provider<com.syverex.la.PsychologicalAnalyzeSchoolWorkListSubcomponent.Builder> psychoSchoolWorkListBuilder;
    private Provider<com.syverex.la.PsychoAnalyzeTrainingWorkListSubcomponent.Builder> psychoTrainingWorkListBuilder;
    private Provider<com.syverex.la.english.injection.ExamLoadingSubcomponent.Builder> englishExamLoadingBuilder;
    private Provider<com.syverex.la.personal.di.MyOrderFragmentSubcomponent.Builder> myOrderBuilder;
    private Provider<com.syverex.la.personal.di.DoneOrderFragmentSubcomponent.Builder> doneOrderBuilder;
    private Provider<com.syverex.la.personal.di.UnDoneOrderFragmentSubcomponent.Builder> unDoneOrderBuilder;
    private Provider<com.syverex.la.personal.di.OrderDetailFragmentSubcomponent.Builder> orderDetailBuilder;
    private Provider<com.syverex.la.personal.di.LeftTreasureListFragmentSubcomponent.Builder> leftTreasureListBuilder;
    private Provider<com.syverex.la.h5.di.WebUrlGetterFragmentSubcomponent.Builder> webUrlGetterBuilder;
    private Provider<com.syverex.la.coursedetails.di.TraWebViewSubcomponent.Builder> traWebViewBuilder;
    private Provider<com.syverex.la.schoolwork.PostilViewShowFragmentSubcomponent.Builder> postilViewShowBuilder;
    private Provider<com.syverex.la.mytreasure.MyTreasureFragmentSubcomponent.Builder> myTreasureBuilder;
    private Provider<com.syverex.la.psychologicalanalyze.modules.course.detail.catalogue.inject.PsychoCourseCatalogueSubcomponent.Builder> psychoCourseCatalogueBuilder;
    private Provider<com.syverex.la.personal.model.OrderManager> orderManagerProvider;
    private Provider<com.syverex.la.h5.WebUrlGetterManager> h5Builder;
    private Provider<com.syverex.la.kernal.task.pool.NetworkModule> networkProvider;
    private Provider<CookieStore> cookieStoreProvider;
    private Provider<HttpUtils> httpUtils;
    private Provider<com.syverex.la.framework.http.RequestLogger> httpClientProvider;

    /**
     * Builder for the advertisement dialog subcomponent. The dialog must be seeded before build(),
     * while the splash module is optional and falls back to a new default instance.
     */
    private final class AdvertisementDialogSubcomponentBuilder
            extends com.syverex.la.main.modules.splash.di.AdvertisementSubcomponent.Builder {
        private com.syverex.la.main.modules.splash.di.SplashDialogModule splashModule;
        private AdvertisementFragmentDialog dialog;

        @Override
        public AndroidInjector build() {
            return buildSubcomponent();
        }

        @Override
        public void seedInstance(Object advertisementInstance) {
            dialog((AdvertisementFragmentDialog) advertisementInstance);
        }

        public com.syverex.la.main.modules.splash.di.AdvertisementSubcomponent buildSubcomponent() {
            // The module is optional. When none was set, a new default one is used, so repeated
            // builds without a module each get their own module instance.
            if (splashModule == null) {
                splashModule = new com.syverex.la.main.modules.splash.di.SplashDialogModule();
            }
            // A dialog is required. Building without one fails here instead of producing a
            // subcomponent with nothing to inject into.
            if (dialog == null) {
                throw new IllegalStateException(AdvertisementFragmentDialog.class.getCanonicalName() + " must be set");
            }
            return new AdvertisementDialogSubcomponentImpl(this);
        }

        public void dialog(AdvertisementFragmentDialog dialogParam) {
            // Null is rejected at once with a NullPointerException, so the null check in
            // buildSubcomponent only catches the case where no dialog was ever set.
            dialog = Preconditions.checkNotNull(dialogParam);
        }
    }

    /**
     * Subcomponent that injects a TraWebViewFragment with the child fragment injector, the named
     * bridge map, the web view helper and a single bridge.
     */
    private final class TraWebViewFragmentComponent
            implements com.syverex.la.coursedetails.di.TraWebViewSubcomponent {
        private Provider<TraWebViewFragment> fragmentProvider;
        private Provider<com.syverex.la.module.h5.base.bridge.JsBridge> bridgeProvider;
        private Provider<com.syverex.la.module.h5.base.bridge.JsBridge> webViewBridgeProvider;
        private Provider<com.syverex.la.module.h5.base.bridge.JsBridge> studyRankProvider;
        private Provider<com.syverex.la.module.h5.base.bridge.JsBridge> bannerProvider;
        private Provider<com.syverex.la.module.h5.base.helper.WebViewHelper> webViewHelperProvider;

        /**
         * Every builder in the map below is read from a field of the enclosing component at
         * injection time, not when this subcomponent is built. Those fields must therefore be set
         * before any TraWebViewFragment is injected.
         */
        private TraWebViewFragment injectTraWebViewFragment(TraWebViewFragment fragment) {
            // Child fragments are injected through the builders of every fragment subcomponent
            com.syverex.la.framework.base.BaseFragmentMembersInjector.injectChildFragmentInjector(fragment,
                    DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector((Map) MapBuilder.newMapBuilder(28)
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
            // All three bridge providers are called on each injection. The string keys are the
            // names the fragment looks them up by, so renaming one here breaks that lookup. The
            // size hint of 3 matches the three entries.
            com.syverex.la.allaboutplay.trainer.TraWebViewFragmentInjector.injectBridges(fragment,
                    (Map) MapBuilder.newMapBuilder(3).put("WebViewBridge", webViewBridgeProvider.get()).put("kklStudyRank", studyRankProvider.get())
                    .put("mstBanner", bannerProvider.get()).build());
            // The helper and the single bridge are fetched only after the bridge map is in place.
            // Each get() runs once per injection.
            com.syverex.la.allaboutplay.trainer.TraWebViewFragmentInjector.injectWebViewHelper(fragment, webViewHelperProvider.get());
            com.syverex.la.allaboutplay.trainer.TraWebViewFragmentInjector.injectBridge(fragment, bridgeProvider.get());
            return fragment;
        }
    }

    /**
     * Builder for the TraWebViewFragment subcomponent. Its only input is the fragment, which must
     * be seeded before build().
     */
    private final class TrainWebViewFragmentComponentBuilder
            extends com.syverex.la.coursedetails.di.TraWebViewSubcomponent.Builder {
        private TraWebViewFragment fragment;

        @Override
        public AndroidInjector build() {
            return buildSubcomponent();
        }

        @Override
        public void seedInstance(Object instance) {
            fragment((TraWebViewFragment) instance);
        }

        public com.syverex.la.coursedetails.di.TraWebViewSubcomponent buildSubcomponent() {
            // Without a seeded fragment, building fails with an IllegalStateException that names
            // the fragment class.
            if (fragment == null) {
                throw new IllegalStateException(TraWebViewFragment.class.getCanonicalName() + " must be set");
            }
            return new TraWebViewFragmentComponent(this);
        }

        public void fragment(TraWebViewFragment fragmentParam) {
            // Null is rejected here with a NullPointerException, before the builder state changes.
            fragment = Preconditions.checkNotNull(fragmentParam);
        }
    }

    /**
     * Subcomponent for WebUrlGetterFragment. It scopes the view, arguments, URL type and presenter
     * to one instance of this subcomponent.
     */
    private final class WebUrlGetterFragmentComponent
            implements com.syverex.la.h5.di.WebUrlGetterFragmentSubcomponent {
        private Provider<WebUrlGetterFragment> fragmentProvider;
        private Provider<com.syverex.la.h5.contract.UrlGetterView> viewProvider;
        private Provider<Bundle> argumentsProvider;
        private Provider<Integer> typeProvider;
        private Provider<com.syverex.la.h5.UrlGetterPresenterImpl> presenterImplProvider;
        private Provider<com.syverex.la.h5.contract.UrlGetterPresenter> presenterProvider;

        @Override
        public void inject(Object instance) {
            injectMembers((WebUrlGetterFragment) instance);
        }

        private WebUrlGetterFragmentComponent(WebUrlGetterFragmentComponentBuilder builder) {
            initialize(builder);
        }

        /**
         * Each provider here is built from the ones assigned above it, and the factories hold the
         * provider they are given when created. Keep this order: moving a line up would hand a
         * factory a field that is still null, and the failure would only show on the first get().
         */
        private void initialize(WebUrlGetterFragmentComponentBuilder builder) {
            // The seeded fragment is wrapped as a fixed-value provider. The builder has already
            // made sure it is not null.
            fragmentProvider = InstanceFactory.create(builder.fragment);
            // The fragment itself serves as the view. The raw cast skips the compile-time type
            // check, so a fragment that does not implement the view interface only fails with a
            // ClassCastException when the view is first used.
            viewProvider = DoubleCheck.provider((Provider) fragmentProvider);
            // The arguments are taken from the fragment once and cached, so the fragment's
            // arguments must already be set when they are first requested.
            argumentsProvider = DoubleCheck.provider(com.syverex.la.h5.inject.ArgumentsFactory.create(fragmentProvider));
            // The type is read from the arguments once and then cached for the life of this
            // subcomponent. Arguments changed on the fragment after that first read are not seen.
            typeProvider = DoubleCheck.provider(com.syverex.la.h5.di.UrlTypeFactory.create(argumentsProvider));
            // The URL getter manager comes from the enclosing component and is shared by every
            // WebUrlGetterFragment subcomponent.
            presenterImplProvider = com.syverex.la.h5.UrlGetterPresenterFactory.create(viewProvider, typeProvider, AppComponentImpl.this.h5Builder);
            // The presenter factory builds a new presenter on every get(), so this memoizing
            // wrapper is what gives the fragment one presenter per subcomponent. Injecting the
            // same subcomponent twice hands over the same presenter, with the view and type it was
            // first built with.
            presenterProvider = DoubleCheck.provider((Provider) presenterImplProvider);
        }

        public void injectMembers(WebUrlGetterFragment fragment) {
            injectWebUrlGetterFragment(fragment);
        }

        private WebUrlGetterFragment injectWebUrlGetterFragment(WebUrlGetterFragment fragment) {
            // The dispatching injector chooses a builder by the exact class of the child fragment.
            // A child class missing from this map cannot be injected through it. The size hint of
            // 28 matches the 28 entries below, so keep it in step when adding a fragment. This map
            // is listed again in each fragment subcomponent and must be changed in every copy.
            com.syverex.la.framework.base.BaseWebFragmentMembersInjector.injectChildFragmentInjector(fragment,
                    DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector((Map) MapBuilder.newMapBuilder(28)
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
            // The presenter is the one cached for this subcomponent, not a fresh instance per
            // call.
            com.syverex.la.h5.WebUrlGetterFragmentInjector.injectPresenter(fragment, presenterProvider.get());
            return fragment;
        }
    }

    /**
     * Builder for the WebUrlGetterFragment subcomponent. The fragment is required and is the only
     * value it carries.
     */
    private final class WebUrlGetterFragmentComponentBuilder
            extends com.syverex.la.h5.di.WebUrlGetterFragmentSubcomponent.Builder {
        private WebUrlGetterFragment fragment;

        @Override
        public AndroidInjector build() {
            return buildSubcomponent();
        }

        @Override
        public void seedInstance(Object instance) {
            fragment((WebUrlGetterFragment) instance);
        }

        public com.syverex.la.h5.di.WebUrlGetterFragmentSubcomponent buildSubcomponent() {
            // Building before seeding fails with an IllegalStateException that names the fragment
            // class.
            if (fragment == null) {
                throw new IllegalStateException(WebUrlGetterFragment.class.getCanonicalName() + " must be set");
            }
            return new WebUrlGetterFragmentComponent(this);
        }

        public void fragment(WebUrlGetterFragment fragmentParam) {
            fragment = Preconditions.checkNotNull(fragmentParam);
        }
    }

    /**
     * Subcomponent for LeftTreasureListFragment. The fragment serves as the view, and the
     * presenter is cached per subcomponent.
     */
    private final class LeftTreasureListFragmentComponent
            implements com.syverex.la.personal.di.LeftTreasureListFragmentSubcomponent {
        private Provider<LeftTreasureListFragment> fragmentProvider;
        private Provider<com.syverex.la.personal.treasure.LeftTreasureListView> viewProvider;
        private Provider<com.syverex.la.personal.LeftTreasureListPresenterImpl> presenterImplProvider;
        private Provider<com.syverex.la.personal.treasure.LeftTreasureListPresenter> presenterProvider;

        @Override
        public void inject(Object instance) {
            injectMembers((LeftTreasureListFragment) instance);
        }

        private LeftTreasureListFragmentComponent(LeftTreasureListFragmentComponentBuilder builder) {
            initialize(builder);
        }

        private void initialize(LeftTreasureListFragmentComponentBuilder builder) {
            fragmentProvider = InstanceFactory.create(builder.fragment);
            viewProvider = DoubleCheck.provider((Provider) fragmentProvider);
            // The model factory is passed to the presenter factory along with the cached view.
            // Because the presenter is memoized below, this presenter is built only once per
            // subcomponent.
            presenterImplProvider = com.syverex.la.personal.LeftTreasureListPresenterFactory.create(viewProvider, com.syverex.la.personal.model.LeftTreasureModelFactory.create());
            // Memoizes the presenter so repeated injections through this subcomponent share one
            // instance.
            presenterProvider = DoubleCheck.provider((Provider) presenterImplProvider);
        }

        public void injectMembers(LeftTreasureListFragment fragment) {
            injectLeftTreasureListFragment(fragment);
        }

        private LeftTreasureListFragment injectLeftTreasureListFragment(LeftTreasureListFragment fragment) {
            com.syverex.la.framework.base.BaseFragmentMembersInjector.injectChildFragmentInjector(fragment,
                    DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector((Map) MapBuilder.newMapBuilder(28)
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
            // Injected after the child fragment injector, using the cached presenter.
            com.syverex.la.personal.LeftTreasureListFragmentInjector.injectPresenter(fragment, presenterProvider.get());
            return fragment;
        }
    }

    /**
     * Builder for the LeftTreasureListFragment subcomponent. The fragment must be seeded before
     * build().
     */
    private final class LeftTreasureListFragmentComponentBuilder
            extends com.syverex.la.personal.di.LeftTreasureListFragmentSubcomponent.Builder {
        private LeftTreasureListFragment fragment;

        @Override
        public AndroidInjector build() {
            return buildSubcomponent();
        }

        @Override
        public void seedInstance(Object instance) {
            fragment((LeftTreasureListFragment) instance);
        }

        public com.syverex.la.personal.di.LeftTreasureListFragmentSubcomponent buildSubcomponent() {
            // Building before seeding fails with an IllegalStateException that names the fragment
            // class.
            if (fragment == null) {
                throw new IllegalStateException(LeftTreasureListFragment.class.getCanonicalName() + " must be set");
            }
            return new LeftTreasureListFragmentComponent(this);
        }

        public void fragment(LeftTreasureListFragment fragmentParam) {
            fragment = Preconditions.checkNotNull(fragmentParam);
        }
    }

    /**
     * Subcomponent for OrderDetailFragment. The fragment serves as the view, and the presenter is
     * cached per subcomponent.
     */
    private final class OrderDetailFragmentComponent
            implements com.syverex.la.personal.di.OrderDetailFragmentSubcomponent {
        private Provider<OrderDetailFragment> fragmentProvider;
        private Provider<com.syverex.la.personal.orderdetail.OrderDetailView> viewProvider;
        private Provider<com.syverex.la.personal.OrderDetailPresenterImpl> presenterImplProvider;
        private Provider<com.syverex.la.personal.OrderDetailPresenter> presenterProvider;

        @Override
        public void inject(Object instance) {
            injectMembers((OrderDetailFragment) instance);
        }

        private OrderDetailFragmentComponent(OrderDetailFragmentComponentBuilder builder) {
            initialize(builder);
        }

        private void initialize(OrderDetailFragmentComponentBuilder builder) {
            fragmentProvider = InstanceFactory.create(builder.fragment);
            viewProvider = DoubleCheck.provider((Provider) fragmentProvider);
            // The order manager provider belongs to the enclosing component, so order detail
            // presenters share it with the other order screens that use the same field.
            presenterImplProvider = com.syverex.la.personal.OrderDetailPresenterFactory.create(viewProvider, AppComponentImpl.this.orderManagerProvider);
            // Memoizes the presenter so this subcomponent hands out a single instance.
            presenterProvider = DoubleCheck.provider((Provider) presenterImplProvider);
        }

        public void injectMembers(OrderDetailFragment fragment) {
            injectOrderDetailFragment(fragment);
        }

        private OrderDetailFragment injectOrderDetailFragment(OrderDetailFragment fragment) {
            com.syverex.la.framework.base.BaseFragmentMembersInjector.injectChildFragmentInjector(fragment,
                    DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector((Map) MapBuilder.newMapBuilder(28)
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
            // Injected after the child fragment injector, using the cached presenter.
            com.syverex.la.personal.OrderDetailFragmentInjector.injectPresenter(fragment, presenterProvider.get());
            return fragment;
        }
    }

    /**
     * Builder for the OrderDetailFragment subcomponent. The fragment must be seeded before
     * build().
     */
    private final class OrderDetailFragmentComponentBuilder
            extends com.syverex.la.personal.di.OrderDetailFragmentSubcomponent.Builder {
        private OrderDetailFragment fragment;

        @Override
        public AndroidInjector build() {
            return buildSubcomponent();
        }

        @Override
        public void seedInstance(Object instance) {
            fragment((OrderDetailFragment) instance);
        }

        public com.syverex.la.personal.di.OrderDetailFragmentSubcomponent buildSubcomponent() {
            // Building before seeding fails with an IllegalStateException that names the fragment
            // class.
            if (fragment == null) {
                throw new IllegalStateException(OrderDetailFragment.class.getCanonicalName() + " must be set");
            }
            return new OrderDetailFragmentComponent(this);
        }

        public void fragment(OrderDetailFragment fragmentParam) {
            fragment = Preconditions.checkNotNull(fragmentParam);
        }
    }
}
