package com.syverex.la;

import com.syverex.la.allaboutplay.homeworkplay.HomeworkPlayFragment;
import com.syverex.la.allaboutplay.landscapeplay.LandscapePlayFragment;
import com.syverex.la.allaboutplay.psytrainingdetail.PsyTrainingVideoPlayFragment;
import com.syverex.la.allaboutplay.trainer.QuizViewFragment;
import com.syverex.la.allaboutplay.trainer.TraWebViewFragment;
import com.syverex.la.allaboutplay.trainer.TrainerPlayFragment;
import com.syverex.la.english.EnglishExamLoadingFragment;
import com.syverex.la.framework.base.BaseActivityMembersInjector;
import com.syverex.la.framework.base.BaseViewInjector;
import com.syverex.la.h5.WebUrlGetterFragment;
import com.syverex.la.h5.WebviewActivity;
import com.syverex.la.h5.di.activity.WebviewActivitySubcomponent;
import com.syverex.la.h5.di.WebviewFragmentSubcomponent;
import com.syverex.la.h5.di.protocol.PlayProtocolModule;
import com.syverex.la.h5.di.protocol.state.PlayerStateProtocolSubcomponent;
import com.syverex.la.h5.resource.ResourceLoader;
import com.syverex.la.h5.player.PlayerManager;
import com.syverex.la.h5.player.listener.PlaybackCallback;
import com.syverex.la.h5.protocol.english.PlayProtocol;
import com.syverex.la.h5.protocol.english.PlayProtocolMembersInjector;
import com.syverex.la.h5.protocol.english.PlayerStateProtocol;
import com.syverex.la.kernal.data.base.DataManager;
import com.syverex.la.kernal.feature.api.FeatureApi;
import com.syverex.la.kernal.lf.base.LfApplication;
import com.syverex.la.lecture.modules.player.LecturePlayFragment;
import com.syverex.la.main.modules.injection.AboutKKLActivitySubcomponent;
import com.syverex.la.main.modules.splash.AdvertisementFragmentDialog;
import com.syverex.la.main.modules.splash.di.SplashDialogModule;
import com.syverex.la.main.modules.splash.di.AdvertisementSubcomponent;
import com.syverex.la.mix.PaymentCenterActivity;
import com.syverex.la.mix.PaymentCenterActivity_MembersInjector;
import com.syverex.la.mix.PaymentCenterContract;
import com.syverex.la.mix.PaymentCheckoutPresenter;
import com.syverex.la.mix.PaymentCheckoutPresenterFactory;
import com.syverex.la.mix.SearchActivity;
import com.syverex.la.mix.SearchActivityMembersInjector;
import com.syverex.la.mix.SearchContract;
import com.syverex.la.mix.SearchPresenter;
import com.syverex.la.mix.SearchPresenterFactory;
import com.syverex.la.mix.api.PaymentServiceFactory;
import com.syverex.la.mix.api.SearchServiceFactory;
import com.syverex.la.mix.injection.PaymentCenterSubcomponent;
import com.syverex.la.mix.injection.SearchSubcomponent;
import com.syverex.la.module.h5.base.WebviewFragment;
import com.syverex.la.modules.download.view.CacheDownFinishFragment;
import com.syverex.la.modules.download.view.CacheDownGoingFragment;
import com.syverex.la.mytreasure.MyTreasureFragment;
import com.syverex.la.personal.ActiveCardActivity;
import com.syverex.la.personal.CardActivateContract;
import com.syverex.la.personal.CardActivatePresenter;
import com.syverex.la.personal.CardActivatePresenterFactory;
import com.syverex.la.personal.DoneOrderFragment;
import com.syverex.la.personal.LeftTreasureListFragment;
import com.syverex.la.personal.MyOrderFragment;
import com.syverex.la.personal.OrderDetailFragment;
import com.syverex.la.personal.UnDoneOrderFragment;
import com.syverex.la.personal.di.card.ActiveCardActivitySubcomponent;
import com.syverex.la.personal.model.CardRedeemManagerFactory;
import com.syverex.la.psychologicalanalyze.modules.course.detail.catalogue.PsychoCourseCatalogueFragment;
import com.syverex.la.psychologicalanalyze.modules.course.detail.intro.PsychoCourseIntroFragment;
import com.syverex.la.psychologicalanalyze.modules.course.detail.intro.injection.PsychoCourseIntroFragmentSubcomponent;
import com.syverex.la.psychologicalanalyze.modules.course.detail.ngcchoice.PsychoCourseNGCChoiceFragment;
import com.syverex.la.psychologicalanalyze.modules.personal.schoolwork.PsychologicalAnalyzeSchoolWorkListFragment;
import com.syverex.la.psychologicalanalyze.modules.personal.track.PsychologicalAnalyzeTrackListFragment;
import com.syverex.la.psychologicalanalyze.modules.personal.training.list.PsychoAnalyzeTrainingWorkListFragment;
import com.syverex.la.schoolwork.postil.PostilViewShowFragment;
import com.syverex.la.student.auth.AuthResourceRepository;
import com.valvotro.opencourse.ui.activity.AboutKKLActivity;
import com.valvotro.opencourse.ui.fragment.PersonalSetting;
import com.valvotro.opencourse.ui.fragment.SignInFragment;
import com.valvotro.opencourse.ui.fragment.personalcenter.PersonalCenterFragment;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Root component. The providers held here are shared by the nested subcomponents, which reach them
 * through AppComponentImpl.this.
 */
public final class AppComponentImpl implements AppComponent {
    // dagger2 编译时自动生成的组件代码
    private Provider<LfApplication> lfApplicationProvider;
    private Provider<DataManager> dataManagerProvider;
    /**
     * Each fragment map reads this field as the entry for PsychoCourseIntroFragment. It must be
     * assigned before any activity is injected, or that entry maps to null.
     */
    private Provider<PsychoCourseIntroFragmentSubcomponent.Builder> psychoCourseIntroSubcomponentBuilderProvider;
    private Provider<FeatureApi> featureApiProvider;

    private final class SearchActivitySubcomponent implements SearchSubcomponent {
        private Provider<SearchActivity> activityProvider;
        private Provider<SearchContract.SearchView> viewProvider;

        @Override
        public void inject(Object instance) {
            // The cast throws ClassCastException if anything other than a SearchActivity is routed
            // here.
            injectMembers((SearchActivity) instance);
        }

        private SearchActivitySubcomponent(SearchActivitySubcomponentBuilder builder) {
            initialize(builder);
        }

        /**
         * Order matters here: each provider is built from the field set on the line before it. If
         * the presenter factory call moved above the viewProvider assignment, the factory would
         * get a null provider. Wrapping searchPresenterProvider before it is set would wrap null.
         */
        private void initialize(final SearchActivitySubcomponentBuilder builder) {
            this.activityProvider = InstanceFactory.create(builder.activity);
            // The raw cast lets the activity provider stand in for the view type. Generics are
            // erased, so nothing here checks that SearchActivity implements
            // SearchContract.SearchView. A mismatch would only fail where a caller uses the value
            // as the view. DoubleCheck caches the first get(), so the view is one instance for the
            // life of this subcomponent.
            this.viewProvider = DoubleCheck.provider((Provider) activityProvider);
            this.searchPresenterProvider =
                    SearchPresenterFactory.create(
                            viewProvider, SearchServiceFactory.create());
            // DoubleCheck memoizes the presenter. The first get() builds it, and every later get()
            // in this subcomponent returns that same object. The raw cast carries the same caveat
            // as the view: the presenter type must implement SearchContract.Presenter, and nothing
            // checks it here.
            this.presenterProvider = DoubleCheck.provider((Provider) searchPresenterProvider);
        }

        /**
         * Declared after initialize but assigned only there, so it is null until the constructor
         * has run.
         */
        private Provider<SearchPresenter> searchPresenterProvider;

        private Provider<SearchContract.Presenter> presenterProvider;

        public void injectMembers(SearchActivity searchActivity) {
            injectSearchActivity(searchActivity);
        }

        private SearchActivity injectSearchActivity(SearchActivity instance) {
            // Each call builds a fresh 28-entry map from fragment class to the app-level
            // subcomponent builder provider. The size hint 28 matches the number of put calls. A
            // fragment class missing from this map gets no injector from this dispatcher.
            // MapBuilder stores entries with a plain put, so a repeated key replaces the earlier
            // entry instead of failing.
            BaseActivityMembersInjector.setDispatchingFragmentInjector(instance,
                    DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(MapBuilder.newMapBuilder(28)
                    .put(AdvertisementFragmentDialog.class, AppComponentImpl.this.advertisementSubcomponentBuilderProvider)
                    .put(PersonalSetting.class, AppComponentImpl.this.personalSettingSubcomponentBuilderProvider)
                    .put(SignInFragment.class, AppComponentImpl.this.signInSubcomponentBuilderProvider)
                    .put(PersonalCenterFragment.class, AppComponentImpl.this.personalCenterSubcomponentBuilderProvider)
                    .put(CacheDownGoingFragment.class, AppComponentImpl.this.cacheDownGoingSubcomponentBuilderProvider)
                    .put(CacheDownFinishFragment.class, AppComponentImpl.this.cacheDownFinishSubcomponentBuilderProvider)
                    .put(PsychologicalAnalyzeTrackListFragment.class,
                            AppComponentImpl.this.psychologicalAnalyzeTrackListSubcomponentBuilderProvider)
                    .put(PsychologicalAnalyzeSchoolWorkListFragment.class,
                            AppComponentImpl.this.psychologicalAnalyzeSchoolWorkListSubcomponentBuilderProvider)
                    .put(PsychoAnalyzeTrainingWorkListFragment.class,
                            AppComponentImpl.this.psychoAnalyzeTrainingWorkListFragmentSubcomponentBuilderProvider)
                    .put(EnglishExamLoadingFragment.class, AppComponentImpl.this.englishExamLoadingSubcomponentBuilderProvider)
                    .put(MyOrderFragment.class, AppComponentImpl.this.myOrderSubcomponentBuilderProvider)
                    .put(DoneOrderFragment.class, AppComponentImpl.this.doneOrderSubcomponentBuilderProvider)
                    .put(UnDoneOrderFragment.class, AppComponentImpl.this.unDoneOrderSubcomponentBuilderProvider)
                    .put(OrderDetailFragment.class, AppComponentImpl.this.orderDetailSubcomponentBuilderProvider)
                    .put(LeftTreasureListFragment.class, AppComponentImpl.this.leftTreasureListSubcomponentBuilderProvider)
                    .put(WebUrlGetterFragment.class, AppComponentImpl.this.webUrlGetterSubcomponentBuilderProvider)
                    .put(TraWebViewFragment.class, AppComponentImpl.this.traWebViewFragmentSubcomponentBuilderProvider)
                    .put(PostilViewShowFragment.class, AppComponentImpl.this.postilViewShowSubcomponentBuilderProvider)
                    .put(MyTreasureFragment.class, AppComponentImpl.this.myTreasureSubcomponentBuilderProvider)
                    .put(PsychoCourseCatalogueFragment.class, AppComponentImpl.this.psychoCourseCatalogueSubcomponentBuilderProvider)
                    .put(PsychoCourseIntroFragment.class, AppComponentImpl.this.psychoCourseIntroSubcomponentBuilderProvider)
                    .put(PsychoCourseNGCChoiceFragment.class, AppComponentImpl.this.psychoCourseNGCChoiceSubcomponentBuilderProvider)
                    .put(QuizViewFragment.class, AppComponentImpl.this.quizViewFragmentSubcomponentBuilderProvider)
                    .put(TrainerPlayFragment.class, AppComponentImpl.this.trainerPlayFragmentSubcomponentBuilderProvider)
                    .put(LandscapePlayFragment.class, AppComponentImpl.this.landscapePlayFragmentSubcomponentBuilderProvider)
                    .put(HomeworkPlayFragment.class, AppComponentImpl.this.homeworkPlayFragmentSubcomponentBuilderProvider)
                    .put(PsyTrainingVideoPlayFragment.class,
                            AppComponentImpl.this.psyTrainingVideoPlayFragmentSubcomponentBuilderProvider)
                    .put(LecturePlayFragment.class, AppComponentImpl.this.lecturePlaySubcomponentBuilderProvider).build()));
            // This second map must list the same 28 entries as the one above. Both must also match
            // the two maps in PaymentCenterActivitySubcomponent, so adding or removing a fragment
            // means editing all four lists and their size hints.
            BaseViewInjector.setDispatchingInjector(instance,
                    DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(MapBuilder.newMapBuilder(28)
                    .put(AdvertisementFragmentDialog.class, AppComponentImpl.this.advertisementSubcomponentBuilderProvider)
                    .put(PersonalSetting.class, AppComponentImpl.this.personalSettingSubcomponentBuilderProvider)
                    .put(SignInFragment.class, AppComponentImpl.this.signInSubcomponentBuilderProvider)
                    .put(PersonalCenterFragment.class, AppComponentImpl.this.personalCenterSubcomponentBuilderProvider)
                    .put(CacheDownGoingFragment.class, AppComponentImpl.this.cacheDownGoingSubcomponentBuilderProvider)
                    .put(CacheDownFinishFragment.class, AppComponentImpl.this.cacheDownFinishSubcomponentBuilderProvider)
                    .put(PsychologicalAnalyzeTrackListFragment.class,
                            AppComponentImpl.this.psychologicalAnalyzeTrackListSubcomponentBuilderProvider)
                    .put(PsychologicalAnalyzeSchoolWorkListFragment.class,
                            AppComponentImpl.this.psychologicalAnalyzeSchoolWorkListSubcomponentBuilderProvider)
                    .put(PsychoAnalyzeTrainingWorkListFragment.class,
                            AppComponentImpl.this.psychoAnalyzeTrainingWorkListFragmentSubcomponentBuilderProvider)
                    .put(EnglishExamLoadingFragment.class, AppComponentImpl.this.englishExamLoadingSubcomponentBuilderProvider)
                    .put(MyOrderFragment.class, AppComponentImpl.this.myOrderSubcomponentBuilderProvider)
                    .put(DoneOrderFragment.class, AppComponentImpl.this.doneOrderSubcomponentBuilderProvider)
                    .put(UnDoneOrderFragment.class, AppComponentImpl.this.unDoneOrderSubcomponentBuilderProvider)
                    .put(OrderDetailFragment.class, AppComponentImpl.this.orderDetailSubcomponentBuilderProvider)
                    .put(LeftTreasureListFragment.class, AppComponentImpl.this.leftTreasureListSubcomponentBuilderProvider)
                    .put(WebUrlGetterFragment.class, AppComponentImpl.this.webUrlGetterSubcomponentBuilderProvider)
                    .put(TraWebViewFragment.class, AppComponentImpl.this.traWebViewFragmentSubcomponentBuilderProvider)
                    .put(PostilViewShowFragment.class, AppComponentImpl.this.postilViewShowSubcomponentBuilderProvider)
                    .put(MyTreasureFragment.class, AppComponentImpl.this.myTreasureSubcomponentBuilderProvider)
                    .put(PsychoCourseCatalogueFragment.class, AppComponentImpl.this.psychoCourseCatalogueSubcomponentBuilderProvider)
                    .put(PsychoCourseIntroFragment.class, AppComponentImpl.this.psychoCourseIntroSubcomponentBuilderProvider)
                    .put(PsychoCourseNGCChoiceFragment.class, AppComponentImpl.this.psychoCourseNGCChoiceSubcomponentBuilderProvider)
                    .put(QuizViewFragment.class, AppComponentImpl.this.quizViewFragmentSubcomponentBuilderProvider)
                    .put(TrainerPlayFragment.class, AppComponentImpl.this.trainerPlayFragmentSubcomponentBuilderProvider)
                    .put(LandscapePlayFragment.class, AppComponentImpl.this.landscapePlayFragmentSubcomponentBuilderProvider)
                    .put(HomeworkPlayFragment.class, AppComponentImpl.this.homeworkPlayFragmentSubcomponentBuilderProvider)
                    .put(PsyTrainingVideoPlayFragment.class,
                            AppComponentImpl.this.psyTrainingVideoPlayFragmentSubcomponentBuilderProvider)
                    .put(LecturePlayFragment.class, AppComponentImpl.this.lecturePlaySubcomponentBuilderProvider).build()));
            // The presenter comes from presenterProvider, which was built around the activity
            // seeded into the builder, not around the instance passed here. Injecting a second
            // SearchActivity through the same subcomponent would give it a presenter whose view is
            // the first activity. Each activity instance therefore needs its own subcomponent.
            SearchActivityMembersInjector.injectPresenter(instance, presenterProvider.get());
            return instance;
        }

    }

    /**
     * Builder for one SearchActivity. Call seedInstance or setActivity before build. The activity
     * is read once, in the subcomponent constructor.
     */
    private final class SearchActivitySubcomponentBuilder extends SearchSubcomponent.Builder {
        private SearchActivity activity;

        @Override
        public AndroidInjector build() {
            return buildComponent();
        }

        @Override
        public void seedInstance(Object instance) {
            setActivity((SearchActivity) instance);
        }

        public SearchSubcomponent buildComponent() {
            // Build fails fast when no activity was seeded, with a message such as
            // "com.syverex.la.mix.SearchActivity must be set". This avoids creating a subcomponent
            // whose instance provider holds null.
            if (activity == null) {
                throw new IllegalStateException(SearchActivity.class.getCanonicalName() + " must be set");
            }
            return new SearchActivitySubcomponent(this);
        }

        public void setActivity(SearchActivity searchActivity) {
            // checkNotNull throws NullPointerException on null, so a null activity is rejected at
            // seeding time rather than at build.
            this.activity = Preconditions.checkNotNull(searchActivity);
        }
    }

    /**
     * Same shape as SearchActivitySubcomponent: an instance provider for the activity, a cast view
     * provider, and a checkout presenter memoized per subcomponent.
     */
    private final class PaymentCenterActivitySubcomponent implements PaymentCenterSubcomponent {
        private Provider<PaymentCenterActivity> activityProvider;
        private Provider<PaymentCenterContract.View2> viewProvider;

        @Override
        public void inject(Object instance) {
            injectMembers((PaymentCenterActivity) instance);
        }

        private PaymentCenterActivitySubcomponent(PaymentCenterActivitySubcomponentBuilder builder) {
            initialize(builder);
        }

        /**
         * These four assignments follow the same dependency chain as in the search subcomponent,
         * and each line reads the field set just before it.
         */
        private void initialize(final PaymentCenterActivitySubcomponentBuilder builder) {
            this.activityProvider = InstanceFactory.create(builder.activity);
            this.viewProvider = DoubleCheck.provider((Provider) activityProvider);
            this.checkoutPresenterProvider =
                    PaymentCheckoutPresenterFactory.create(
                            viewProvider, PaymentServiceFactory.create());
            // One PaymentCheckoutPresenter per subcomponent; repeated get() calls return the first
            // instance.
            this.presenterProvider = DoubleCheck.provider((Provider) checkoutPresenterProvider);
        }

        private Provider<PaymentCheckoutPresenter> checkoutPresenterProvider;
        private Provider<PaymentCenterContract.Presenter> presenterProvider;

        public void injectMembers(PaymentCenterActivity paymentCenterActivity) {
            injectPaymentCenterActivity(paymentCenterActivity);
        }

        private PaymentCenterActivity injectPaymentCenterActivity(PaymentCenterActivity instance) {
            // Same 28-entry fragment map as the search activity; keep all four copies in step.
            BaseActivityMembersInjector.setDispatchingFragmentInjector(instance,
                    DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(MapBuilder.newMapBuilder(28)
                    .put(AdvertisementFragmentDialog.class, AppComponentImpl.this.advertisementSubcomponentBuilderProvider)
                    .put(PersonalSetting.class, AppComponentImpl.this.personalSettingSubcomponentBuilderProvider)
                    .put(SignInFragment.class, AppComponentImpl.this.signInSubcomponentBuilderProvider)
                    .put(PersonalCenterFragment.class, AppComponentImpl.this.personalCenterSubcomponentBuilderProvider)
                    .put(CacheDownGoingFragment.class, AppComponentImpl.this.cacheDownGoingSubcomponentBuilderProvider)
                    .put(CacheDownFinishFragment.class, AppComponentImpl.this.cacheDownFinishSubcomponentBuilderProvider)
                    .put(PsychologicalAnalyzeTrackListFragment.class,
                            AppComponentImpl.this.psychologicalAnalyzeTrackListSubcomponentBuilderProvider)
                    .put(PsychologicalAnalyzeSchoolWorkListFragment.class,
                            AppComponentImpl.this.psychologicalAnalyzeSchoolWorkListSubcomponentBuilderProvider)
                    .put(PsychoAnalyzeTrainingWorkListFragment.class,
                            AppComponentImpl.this.psychoAnalyzeTrainingWorkListFragmentSubcomponentBuilderProvider)
                    .put(EnglishExamLoadingFragment.class, AppComponentImpl.this.englishExamLoadingSubcomponentBuilderProvider)
                    .put(MyOrderFragment.class, AppComponentImpl.this.myOrderSubcomponentBuilderProvider)
                    .put(DoneOrderFragment.class, AppComponentImpl.this.doneOrderSubcomponentBuilderProvider)
                    .put(UnDoneOrderFragment.class, AppComponentImpl.this.unDoneOrderSubcomponentBuilderProvider)
                    .put(OrderDetailFragment.class, AppComponentImpl.this.orderDetailSubcomponentBuilderProvider)
                    .put(LeftTreasureListFragment.class, AppComponentImpl.this.leftTreasureListSubcomponentBuilderProvider)
                    .put(WebUrlGetterFragment.class, AppComponentImpl.this.webUrlGetterSubcomponentBuilderProvider)
                    .put(TraWebViewFragment.class, AppComponentImpl.this.traWebViewFragmentSubcomponentBuilderProvider)
                    .put(PostilViewShowFragment.class, AppComponentImpl.this.postilViewShowSubcomponentBuilderProvider)
                    .put(MyTreasureFragment.class, AppComponentImpl.this.myTreasureSubcomponentBuilderProvider)
                    .put(PsychoCourseCatalogueFragment.class, AppComponentImpl.this.psychoCourseCatalogueSubcomponentBuilderProvider)
                    .put(PsychoCourseIntroFragment.class, AppComponentImpl.this.psychoCourseIntroSubcomponentBuilderProvider)
                    .put(PsychoCourseNGCChoiceFragment.class, AppComponentImpl.this.psychoCourseNGCChoiceSubcomponentBuilderProvider)
                    .put(QuizViewFragment.class, AppComponentImpl.this.quizViewFragmentSubcomponentBuilderProvider)
                    .put(TrainerPlayFragment.class, AppComponentImpl.this.trainerPlayFragmentSubcomponentBuilderProvider)
                    .put(LandscapePlayFragment.class, AppComponentImpl.this.landscapePlayFragmentSubcomponentBuilderProvider)
                    .put(HomeworkPlayFragment.class, AppComponentImpl.this.homeworkPlayFragmentSubcomponentBuilderProvider)
                    .put(PsyTrainingVideoPlayFragment.class,
                            AppComponentImpl.this.psyTrainingVideoPlayFragmentSubcomponentBuilderProvider)
                    .put(LecturePlayFragment.class, AppComponentImpl.this.lecturePlaySubcomponentBuilderProvider).build()));
            BaseViewInjector.setDispatchingInjector(instance,
                    DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(MapBuilder.newMapBuilder(28)
                    .put(AdvertisementFragmentDialog.class, AppComponentImpl.this.advertisementSubcomponentBuilderProvider)
                    .put(PersonalSetting.class, AppComponentImpl.this.personalSettingSubcomponentBuilderProvider)
                    .put(SignInFragment.class, AppComponentImpl.this.signInSubcomponentBuilderProvider)
                    .put(PersonalCenterFragment.class, AppComponentImpl.this.personalCenterSubcomponentBuilderProvider)
                    .put(CacheDownGoingFragment.class, AppComponentImpl.this.cacheDownGoingSubcomponentBuilderProvider)
                    .put(CacheDownFinishFragment.class, AppComponentImpl.this.cacheDownFinishSubcomponentBuilderProvider)
                    .put(PsychologicalAnalyzeTrackListFragment.class,
                            AppComponentImpl.this.psychologicalAnalyzeTrackListSubcomponentBuilderProvider)
                    .put(PsychologicalAnalyzeSchoolWorkListFragment.class,
                            AppComponentImpl.this.psychologicalAnalyzeSchoolWorkListSubcomponentBuilderProvider)
                    .put(PsychoAnalyzeTrainingWorkListFragment.class,
                            AppComponentImpl.this.psychoAnalyzeTrainingWorkListFragmentSubcomponentBuilderProvider)
                    .put(EnglishExamLoadingFragment.class, AppComponentImpl.this.englishExamLoadingSubcomponentBuilderProvider)
                    .put(MyOrderFragment.class, AppComponentImpl.this.myOrderSubcomponentBuilderProvider)
                    .put(DoneOrderFragment.class, AppComponentImpl.this.doneOrderSubcomponentBuilderProvider)
                    .put(UnDoneOrderFragment.class, AppComponentImpl.this.unDoneOrderSubcomponentBuilderProvider)
                    .put(OrderDetailFragment.class, AppComponentImpl.this.orderDetailSubcomponentBuilderProvider)
                    .put(LeftTreasureListFragment.class, AppComponentImpl.this.leftTreasureListSubcomponentBuilderProvider)
                    .put(WebUrlGetterFragment.class, AppComponentImpl.this.webUrlGetterSubcomponentBuilderProvider)
                    .put(TraWebViewFragment.class, AppComponentImpl.this.traWebViewFragmentSubcomponentBuilderProvider)
                    .put(PostilViewShowFragment.class, AppComponentImpl.this.postilViewShowSubcomponentBuilderProvider)
                    .put(MyTreasureFragment.class, AppComponentImpl.this.myTreasureSubcomponentBuilderProvider)
                    .put(PsychoCourseCatalogueFragment.class, AppComponentImpl.this.psychoCourseCatalogueSubcomponentBuilderProvider)
                    .put(PsychoCourseIntroFragment.class, AppComponentImpl.this.psychoCourseIntroSubcomponentBuilderProvider)
                    .put(PsychoCourseNGCChoiceFragment.class, AppComponentImpl.this.psychoCourseNGCChoiceSubcomponentBuilderProvider)
                    .put(QuizViewFragment.class, AppComponentImpl.this.quizViewFragmentSubcomponentBuilderProvider)
                    .put(TrainerPlayFragment.class, AppComponentImpl.this.trainerPlayFragmentSubcomponentBuilderProvider)
                    .put(LandscapePlayFragment.class, AppComponentImpl.this.landscapePlayFragmentSubcomponentBuilderProvider)
                    .put(HomeworkPlayFragment.class, AppComponentImpl.this.homeworkPlayFragmentSubcomponentBuilderProvider)
                    .put(PsyTrainingVideoPlayFragment.class,
                            AppComponentImpl.this.psyTrainingVideoPlayFragmentSubcomponentBuilderProvider)
                    .put(LecturePlayFragment.class, AppComponentImpl.this.lecturePlaySubcomponentBuilderProvider).build()));
            // As with search, the presenter is bound to the activity seeded into the builder, so
            // only that activity should be injected through this subcomponent.
            PaymentCenterActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
            return instance;
        }
    }

    /**
     * Requires a non-null PaymentCenterActivity before build. A null argument fails with
     * NullPointerException in setActivity. A missing activity fails with IllegalStateException in
     * buildComponent.
     */
    private final class PaymentCenterActivitySubcomponentBuilder extends PaymentCenterSubcomponent.Builder {
        private PaymentCenterActivity activity;

        @Override
        public AndroidInjector build() {
            return buildComponent();
        }

        @Override
        public void seedInstance(Object instance) {
            setActivity((PaymentCenterActivity) instance);
        }

        public PaymentCenterSubcomponent buildComponent() {
            if (activity == null) {
                throw new IllegalStateException(PaymentCenterActivity.class.getCanonicalName() + " must be set");
            }
            return new PaymentCenterActivitySubcomponent(this);
        }

        public void setActivity(PaymentCenterActivity paymentCenterActivity) {
            this.activity = Preconditions.checkNotNull(paymentCenterActivity);
        }
    }

    private final class WebviewActivitySubcomponentBuilder extends WebviewActivitySubcomponent.Builder {
        private WebviewActivity activity;

        @Override
        public AndroidInjector build() {
            return buildComponent();
        }

        @Override
        public void seedInstance(Object instance) {
            setActivity((WebviewActivity) instance);
        }

        /**
         * Throws IllegalStateException unless a WebviewActivity was seeded first.
         */
        public WebviewActivitySubcomponent buildComponent() {
            if (activity == null) {
                throw new IllegalStateException("" + WebviewActivity.class.getCanonicalName() + " must be set");
            } else {
                return new WebviewActivityComponentImpl(this);
            }
        }

        public void setActivity(WebviewActivity webviewActivity) {
            this.activity = Preconditions.checkNotNull(webviewActivity);
        }
    }

    /**
     * Activity-level subcomponent. Its nested builders create per-object subcomponents for the
     * player-state protocol, the play protocol and the webview fragment.
     */
    private final class WebviewActivityComponentImpl implements WebviewActivitySubcomponent {
        private Provider<PlaybackCallback> webviewPlayerProvider;

        private final class PlayerStateProtocolSubcomponentBuilder extends PlayerStateProtocolSubcomponent.Builder {
            private PlayerStateProtocol playerStateProtocol;

            @Override
            public AndroidInjector build() {
                return buildComponent();
            }

            @Override
            public void seedInstance(Object instance) {
                setPlayerStateProtocol((PlayerStateProtocol) instance);
            }

            /**
             * A seeded PlayerStateProtocol is required before build; otherwise this throws
             * IllegalStateException.
             */
            public PlayerStateProtocolSubcomponent buildComponent() {
                if (playerStateProtocol == null) {
                    throw new IllegalStateException("" + PlayerStateProtocol.class.getCanonicalName() + " must be set");
                } else {
                    return new PlayerStateProtocolSubcomponentImpl(this);
                }
            }

            public void setPlayerStateProtocol(PlayerStateProtocol protocol) {
                this.playerStateProtocol = Preconditions.checkNotNull(protocol);
            }
        }

        /**
         * Holds no state of its own. Everything it injects is fetched from the app component at
         * injection time, so the result depends only on the instance passed to inject.
         */
        private final class PlayProtocolSubcomponentImpl implements PlayProtocolModule.PlayProtocolSubcomponent {
            @Override
            public void inject(Object instance) {
                injectMembers((PlayProtocol) instance);
            }

            private PlayProtocolSubcomponentImpl(PlayProtocolSubcomponentBuilder builder) {
            }

            public void injectMembers(PlayProtocol instance) {
                injectPlayProtocol(instance);
            }

            /**
             * Each injection calls get() on the three app-level providers. Whether separate
             * PlayProtocol instances share a player manager, loader and repository depends on how
             * those providers are scoped. The casts narrow the provider results to the types the
             * injector methods take.
             */
            private PlayProtocol injectPlayProtocol(PlayProtocol instance) {
                PlayProtocolMembersInjector.injectPlayerManager(instance,
                        (PlayerManager) AppComponentImpl.this.playerManagerProvider.get());
                PlayProtocolMembersInjector.injectDownloader(instance,
                        (ResourceLoader) AppComponentImpl.this.resourceLoaderProvider.get());
                PlayProtocolMembersInjector.injectResourceGetterManager(instance,
                        (AuthResourceRepository) AppComponentImpl.this.authResourceRepositoryProvider.get());
                return instance;
            }
        }

        private final class PlayProtocolSubcomponentBuilder extends PlayProtocolModule.PlayProtocolSubcomponent.Builder {
            private PlayProtocol playProtocol;

            @Override
            public AndroidInjector build() {
                return buildComponent();
            }

            @Override
            public void seedInstance(Object instance) {
                setPlayProtocol((PlayProtocol) instance);
            }

            /**
             * Throws IllegalStateException unless setPlayProtocol or seedInstance ran first.
             */
            public PlayProtocolModule.PlayProtocolSubcomponent buildComponent() {
                if (playProtocol == null) {
                    throw new IllegalStateException("" + PlayProtocol.class.getCanonicalName() + " must be set");
                } else {
                    return new PlayProtocolSubcomponentImpl(this);
                }
            }

            public void setPlayProtocol(PlayProtocol protocol) {
                this.playProtocol = Preconditions.checkNotNull(protocol);
            }
        }

        private final class WebviewFragmentSubcomponentBuilder extends WebviewFragmentSubcomponent.Builder {
            private WebviewFragment fragment;

            @Override
            public AndroidInjector build() {
                return buildComponent();
            }

            @Override
            public void seedInstance(Object instance) {
                setFragment((WebviewFragment) instance);
            }

            /**
             * WebviewFragment must be seeded first; one component is built per fragment instance.
             */
            public WebviewFragmentSubcomponent buildComponent() {
                if (fragment == null) {
                    throw new IllegalStateException("" + WebviewFragment.class.getCanonicalName() + " must be set");
                } else {
                    return new WebviewFragmentComponentImpl(this);
                }
            }

            public void setFragment(WebviewFragment webviewFragment) {
                this.fragment = Preconditions.checkNotNull(webviewFragment);
            }
        }
    }

    /**
     * Builder for the advertisement dialog subcomponent. The SplashDialogModule is optional and
     * the dialog is required.
     */
    private final class AdvertisementDialogSubcomponentBuilder extends AdvertisementSubcomponent.AdvertisementBuilder {
        private SplashDialogModule splashModule;
        private AdvertisementFragmentDialog advertisementDialog;

        @Override
        public AndroidInjector build() {
            return createComponent();
        }

        @Override
        public void seedInstance(Object instance) {
            setDialog((AdvertisementFragmentDialog) instance);
        }

        /**
         * A missing SplashDialogModule is replaced with a default one before the dialog check.
         * After this method runs, that field is never null, even when it then throws for a missing
         * dialog.
         */
        public AdvertisementSubcomponent createComponent() {
            if (splashModule == null) {
                splashModule = new SplashDialogModule();
            }
            if (advertisementDialog == null) {
                throw new IllegalStateException("" + AdvertisementFragmentDialog.class.getCanonicalName() + " must be set");
            } else {
                return new AdvertisementDialogSubcomponent(this);
            }
        }

        /**
         * A null dialog is rejected here with NullPointerException, before build is ever called.
         */
        public void setDialog(AdvertisementFragmentDialog advertisementFragmentDialog) {
            this.advertisementDialog = Preconditions.checkNotNull(advertisementFragmentDialog);
        }
    }

    private final class AboutKKLActivitySubcomponentBuilder extends AboutKKLActivitySubcomponent.Builder {
        private AboutKKLActivity activity;

        @Override
        public AndroidInjector build() {
            return buildComponent();
        }

        @Override
        public void seedInstance(Object instance) {
            setActivity((AboutKKLActivity) instance);
        }

        /**
         * Without a seeded AboutKKLActivity this throws IllegalStateException instead of building.
         */
        public AboutKKLActivitySubcomponent buildComponent() {
            if (activity == null)
                throw new IllegalStateException("" + AboutKKLActivity.class.getCanonicalName() + " must be set");
            else
                return new AboutKKLActivitySubcomponentImpl(this);
        }

        public void setActivity(AboutKKLActivity aboutKKLActivity) {
            this.activity = Preconditions.checkNotNull(aboutKKLActivity);
        }
    }

    private final class ActiveCardActivitySubcomponentBuilder extends ActiveCardActivitySubcomponent.Builder {
        private ActiveCardActivity activity;

        @Override
        public AndroidInjector build() {
            return buildComponent();
        }

        @Override
        public void seedInstance(Object instance) {
            setActivity((ActiveCardActivity) instance);
        }

        public ActiveCardActivitySubcomponent buildComponent() {
            if (activity == null) {
                throw new IllegalStateException(ActiveCardActivity.class.getCanonicalName() + " must be set");
            }
            return new ActiveCardActivitySubcomponentImpl(this);
        }

        public void setActivity(ActiveCardActivity activeCardActivity) {
            this.activity = Preconditions.checkNotNull(activeCardActivity);
        }
    }

    /**
     * Same wiring as the search and payment subcomponents, with CardRedeemManagerFactory supplying
     * the presenter's second dependency.
     */
    private final class ActiveCardActivitySubcomponentImpl implements ActiveCardActivitySubcomponent {
        private Provider<ActiveCardActivity> activityProvider;
        private Provider<CardActivateContract.View> viewProvider;
        private Provider<CardActivatePresenter> cardActivatePresenterProvider;
        private Provider<CardActivateContract.Presenter> presenterProvider;

        @Override
        public void inject(Object instance) {
            injectMembers((ActiveCardActivity) instance);
        }

        private ActiveCardActivitySubcomponentImpl(ActiveCardActivitySubcomponentBuilder builder) {
            initialize(builder);
        }

        /**
         * Keep this order: the view provider needs activityProvider, the presenter factory needs
         * viewProvider, and the memoizing wrapper needs cardActivatePresenterProvider.
         */
        private void initialize(final ActiveCardActivitySubcomponentBuilder builder) {
            this.activityProvider = InstanceFactory.create(builder.activity);
            // The raw cast assumes ActiveCardActivity implements CardActivateContract.View;
            // erasure means nothing checks that here.
            this.viewProvider = DoubleCheck.provider((Provider) activityProvider);
            this.cardActivatePresenterProvider =
                    CardActivatePresenterFactory.create(
                            viewProvider, CardRedeemManagerFactory.create());
            // Memoized, so this subcomponent hands out a single CardActivatePresenter for its
            // whole lifetime.
            this.presenterProvider = DoubleCheck.provider((Provider) cardActivatePresenterProvider);
        }

        public void injectMembers(ActiveCardActivity activity) {
            injectActiveCardActivity(activity);
        }
    }
}
