package com.syverex.la;

import android.content.Context;
import android.support.v4.app.Fragment;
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
import com.syverex.la.center.modules.account.findAccount.condition.FindAccountConditionActivity;
import com.syverex.la.center.modules.account.findAccount.condition.FindAccountConditionActivity_MembersInjector;
import com.syverex.la.center.modules.account.findAccount.condition.FindAccountConditionContract;
import com.syverex.la.center.modules.account.findAccount.condition.FindAccountConditionModel_Factory;
import com.syverex.la.center.modules.account.findAccount.condition.FindAccountConditionPresenter;
import com.syverex.la.center.modules.account.findAccount.condition.FindAccountConditionPresenter_Factory;
import com.syverex.la.center.modules.account.findAccount.result.FindAccountResultActivity;
import com.syverex.la.center.modules.account.findAccount.result.FindAccountResultActivity_MembersInjector;
import com.syverex.la.center.modules.account.findAccount.result.FindAccountResultContract;
import com.syverex.la.center.modules.account.findAccount.result.FindAccountResultPresenter;
import com.syverex.la.center.modules.account.findAccount.result.FindAccountResultPresenter_Factory;
import com.syverex.la.center.modules.card.CardContract;
import com.syverex.la.center.modules.card.CardListRequest_Factory;
import com.syverex.la.center.modules.card.CardPresenter;
import com.syverex.la.center.modules.card.CardPresenter_Factory;
import com.syverex.la.center.modules.card.MyCardsActivity;
import com.syverex.la.center.modules.di.FindAccountConditionModule;
import com.syverex.la.center.modules.di.FindAccountResultModule;
import com.syverex.la.center.modules.di.MyCardsModule;
import com.syverex.la.english.EnglishExamLoadingFragment;
import com.syverex.la.english.injection.ExamLoadingModule;
import com.syverex.la.fm.FMPlayerService;
import com.syverex.la.fm.FMPlayerServiceMembersInjector;
import com.syverex.la.framework.base.BaseActivityMembersInjector;
import com.syverex.la.framework.base.BaseViewInjector;
import com.syverex.la.framework.model.manager.AppStatusManager;
import com.syverex.la.framework.model.manager.AppStatusManagerFactory;
import com.syverex.la.framework.model.manager.UserManager;
import com.syverex.la.global.request.SchoolClassRequestFactory;
import com.syverex.la.h5.WebUrlGetterFragment;
import com.syverex.la.h5.di.WebUrlGetterFragmentModule;
import com.syverex.la.kernal.image.ImageLoader;
import com.syverex.la.kernal.json.glide.GlideImageLoader;
import com.syverex.la.kernal.lf.base.LfApplication;
import com.syverex.la.lecture.modules.player.LecturePlayFragment;
import com.syverex.la.lecture.modules.player.di.LecturePlayModule;
import com.syverex.la.main.modules.injection.PersonalSettingFragmentModule;
import com.syverex.la.main.modules.signin.SignInModule;
import com.syverex.la.main.modules.splash.AdvertisementFragmentDialog;
import com.syverex.la.main.modules.splash.injection.AdvertisementModule;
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
import com.syverex.la.coursedetails.di.TraWebViewModule;
import com.syverex.la.student.auth.AuthResourceRepository;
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

import javax.inject.Provider;
import la.syverex.player.PlayerPool;
import org.apache.http.client.CookieStore;

/**
 * Root dependency graph for the app. Component-wide providers live in its fields and are shared by
 * every nested subcomponent through AppComponentImpl.this. Each nested builder/implementation pair
 * serves one injectable activity, fragment or service.
 */
public final class AppComponentImpl implements AppComponent {
    private Provider<CookieStore> cookieStoreProvider;
    private Provider<LfApplication> application;
    private Provider<HttpUtils> httpUtils;
    private Provider<Context> context;
    private Provider<ImageLoader> imageCache;
    private Provider<GlideImageLoader> kernalDataProvider;
    private Provider<UserManager> modelManager;
    /**
     * Builder providers for the per-fragment subcomponents. Every fragment map below reads these
     * same fields, so the same providers are shared no matter which activity the map is built for.
     */
    private Provider<CacheDownFinishModule.CacheDownFinishSubcomponent.CacheDownFinishSubcomponentBuilder> cacheDownFinishBuilder;
    private Provider<CacheDownGoingModule.CacheDownGoingSubcomponent.CacheDownGoingSubcomponentBuilder> cacheDownGoingBuilder;
    private Provider<UnDoneOrderFragmentModule.UnDoneOrderFragmentSubcomponent.Builder> unDoneOrderBuilder;
    private Provider<MyOrderFragmentModule.MyOrderFragmentSubcomponent.Builder> myOrderBuilder;
    private Provider<OrderDetailFragmentModule.OrderDetailFragmentSubcomponent.Builder> orderDetailBuilder;
    private Provider<DaggerPersonalCenter.SubComponent.Builder> personalCenterBuilder;
    private Provider<DoneOrderFragmentModule.DoneOrderFragmentSubcomponent.Builder> doneOrderBuilder;
    private Provider<WebUrlGetterFragmentModule.WebUrlGetterFragmentSubcomponent.WebUrlGetterFragmentSubcomponentBuilder> webUrlGetterBuilder;
    private Provider<PsyTrainingVideoPlayFragmentModule.PsyTrainingVideoPlayFragmentSubcomponent.PsyTrainingVideoPlayFragmentSubcomponentBuilder> psyTrainingVideoPlayBuilder;
    private Provider<PostilViewShowFragmentBindingModule.PostilViewShowFragmentSubcomponent.PostilViewShowFragmentSubcomponentBuilder> postilViewShowBuilder;
    private Provider<QuizViewFragmentModule.QuizViewFragmentSubcomponent.QuizViewFragmentSubcomponentBuilder> quizViewBuilder;
    private Provider<TraWebViewModule.TraWebViewSubcomponent.Builder> traWebViewBuilder;
    private Provider<TrainerPlaySubcomponentModule.TrainerPlaySubcomponent.TrainerPlaySubcomponentBuilder> trainerPlayBuilder;
    private Provider<LandscapePlayFragmentModule.LandscapePlayFragmentSubcomponent.LandscapePlayFragmentSubcomponentBuilder> landscapePlayBuilder;
    private Provider<ExamLoadingModule.ExamLoadingSubcomponent.Builder> englishExamLoadingBuilder;
    private Provider<LecturePlayModule.LecturePlaySubcomponent.LecturePlaySubcomponentBuilder> lecturePlayBuilder;
    private Provider<AdvertisementModule.AdvertisementSubcomponent.AdvertisementBuilder> advertisementBuilder;
    private Provider<HomeworkPlayFragmentModule.HomeworkPlayFragmentSubcomponent.HomeworkPlayFragmentSubcomponentBuilder> homeworkPlayBuilder;
    private Provider<PsychoCourseIntroModule.PsychoCourseIntroSubcomponent.PsychoCourseIntroSubcomponentBuilder> psychoCourseIntroBuilder;
    private Provider<PsychoCourseCatalogueModule.PsychoCourseCatalogueSubcomponent.PsychoCourseCatalogueSubcomponentBuilder> psychoCourseCatalogueBuilder;
    private Provider<PsychologicalAnalyzeTrackListFragmentModule.PsychologicalAnalyzeTrackListFragmentSubcomponent.Builder> psychoTrackListBuilder;
    private Provider<PsychoCourseNGCChoiceModule.PsychoCourseNGCChoiceSubcomponent.PsychoCourseNGCChoiceSubcomponentBuilder> psychoCourseNgcChoiceBuilder;
    private Provider<SignInModule.SignInSubcomponent.SignInSubcomponentBuilder> signInBuilder;
    private Provider<PersonalSettingFragmentModule.PersonalSettingSubcomponent.Builder> personalSettingBuilder;
    private Provider<LeftTreasureListFragmentModule.LeftTreasureListFragmentSubcomponent.Builder> leftTreasureListBuilder;
    private Provider<MyTreasureSubcomponentModule.MyTreasureFragmentSubcomponent.MyTreasureFragmentSubcomponentBuilder> myTreasureBuilder;
    private Provider<PsychoAnalyzeTrainingWorkListFragmentModule.PsychoAnalyzeTrainingWorkListFragmentSubcomponent.Builder> psychoTrainingWorkListBuilder;
    private Provider<PsychologicalAnalyzeSchoolWorkListFragmentModule.PsychologicalAnalyzeSchoolWorkListFragmentSubcomponent.Builder> psychoSchoolWorkListBuilder;

    /**
     * Injects an FMPlayerService using only component-wide providers. It has no scoped state of
     * its own.
     */
    private final class FMPlayerServiceInjector implements FMPlayerService.FMPlayerSubcomponent {
        /**
         * The builder is used only to pass the null check in build(). Its seeded service is never
         * read here, so inject() acts on whatever instance it is handed.
         */
        private FMPlayerServiceInjector(FMPlayerServiceInjectorBuilder builder) {
        }

        /**
         * Calls get() on each component provider at every injection. Whether two services share a
         * player, user or resource manager depends entirely on how those component providers are
         * scoped.
         */
        private FMPlayerService injectFields(FMPlayerService service) {
            FMPlayerServiceMembersInjector.injectPlayerManager(service, AppComponentImpl.this.playerProvider.get());
            FMPlayerServiceMembersInjector.injectUserManager(service, AppComponentImpl.this.modelManager.get());
            FMPlayerServiceMembersInjector.injectResourceManager(service, AppComponentImpl.this.studentAuth.get());
            return service;
        }

        @Override
        public void inject(FMPlayerService service) {
            injectFields(service);
        }
    }

    /**
     * The seed-then-build contract: seedInstance() must run before build(), or build() throws.
     */
    private final class FMPlayerServiceInjectorBuilder extends FMPlayerService.FMPlayerSubcomponent.FMPlayerSubcomponentBuilder {
        private FMPlayerService service;

        @Override
        public void seedInstance(FMPlayerService service) {
            // checkNotNull rejects a null seed right away. That way the null check in build() only
            // trips when seedInstance() was never called.
            this.service = Preconditions.checkNotNull(service);
        }

        @Override
        public FMPlayerService.FMPlayerSubcomponent build() {
            // Fails fast with the type name instead of building an injector with nothing seeded.
            if (service == null) {
                throw new IllegalStateException(FMPlayerService.class.getCanonicalName() + " must be set");
            } else {
                return new FMPlayerServiceInjector(this);
            }
        }
    }

    /**
     * Holds the activity that the result subcomponent is built around. A builder instance is meant
     * for one seed and one build.
     */
    private final class FindAccountResultSubcomponentBuilder extends FindAccountResultModule.FindAccountResultSubcomponent.FindAccountResultSubcomponentBuilder {
        private FindAccountResultActivity activity;

        @Override
        public void seedInstance(FindAccountResultActivity activity) {
            this.activity = Preconditions.checkNotNull(activity);
        }

        @Override
        public FindAccountResultModule.FindAccountResultSubcomponent build() {
            // Guards against build() without a prior seedInstance(). The message names the missing
            // type so the failing call site is easy to find.
            if (this.activity == null) {
                throw new IllegalStateException(FindAccountResultActivity.class.getCanonicalName() + " must be set");
            } else {
                return new FindAccountResultSubcomponentImpl(this);
            }
        }
    }

    /**
     * Per-activity graph for FindAccountResultActivity. Its view and presenter exist once per
     * subcomponent instance.
     */
    private final class FindAccountResultSubcomponentImpl implements FindAccountResultModule.FindAccountResultSubcomponent {
        private Provider<FindAccountResultActivity> activity;
        private Provider<FindAccountResultContract.View2> provideViewProvider;
        private Provider<FindAccountResultPresenter> findAccountResultPresenterProvider;
        private Provider<FindAccountResultContract.Presenter> providePresenterProvider;

        private FindAccountResultSubcomponentImpl(AppComponentImpl.FindAccountResultSubcomponentBuilder builder) {
            this.initialize(builder);
        }

        private void initialize(final AppComponentImpl.FindAccountResultSubcomponentBuilder builder) {
            // The seeded activity becomes the binding for the contract's View2. The presenter
            // therefore talks to the activity given to the builder, not necessarily to the
            // argument of inject(); the two are expected to be the same object.
            this.activity = InstanceFactory.create(builder.activity);
            // InstanceFactory already hands back one fixed object. The memoizing wrapper changes
            // nothing observable here, but it keeps the view binding single-instance if the source
            // ever stops being fixed.
            this.provideViewProvider = DoubleCheck.provider(this.activity);
            // This factory creates a new presenter on every get(). Only the wrapper on the next
            // line makes the presenter one per subcomponent.
            this.findAccountResultPresenterProvider = FindAccountResultPresenter_Factory.create(this.provideViewProvider);
            // Memoizes the presenter. Repeated get() calls, including a second inject() on the
            // same subcomponent, return the same presenter instead of building another.
            this.providePresenterProvider = DoubleCheck.provider(this.findAccountResultPresenterProvider);
        }

        @Override
        public void inject(FindAccountResultActivity activity) {
            this.injectFindAccountResultActivity(activity);
        }

        /**
         * Field injection happens in the order below. The fragment injector is installed first,
         * then the presenter is fetched, so the presenter is created lazily on the first
         * injection.
         */
        private FindAccountResultActivity injectFindAccountResultActivity(FindAccountResultActivity instance) {
            // Builds a fresh 28-entry map and dispatching injector on every inject() call. The
            // capacity hint equals the number of put() calls, so adding a fragment means updating
            // this count along with the matching list in the condition activity. The raw Provider
            // casts are needed because the field types are generic over their specific builder
            // types, which Java will not widen to the map's value type. As a result, the compiler
            // does not check that each key class matches its builder; a mismatch would only
            // surface when that fragment is injected.
            BaseActivityMembersInjector.setDispatchingFragmentInjector(instance, DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(28).
                    put(AdvertisementFragmentDialog.class, (Provider) AppComponentImpl.this.advertisementBuilder).
                    put(PersonalSetting.class, (Provider) AppComponentImpl.this.personalSettingBuilder).
                    put(SignInFragment.class, (Provider) AppComponentImpl.this.signInBuilder).
                    put(PersonalCenterFragment.class, (Provider) AppComponentImpl.this.personalCenterBuilder).
                    put(CacheDownGoingFragment.class, (Provider) AppComponentImpl.this.cacheDownGoingBuilder).
                    put(CacheDownFinishFragment.class, (Provider) AppComponentImpl.this.cacheDownFinishBuilder).
                    put(PsychologicalAnalyzeTrackListFragment.class, (Provider) AppComponentImpl.this.psychoTrackListBuilder).
                    put(PsychologicalAnalyzeSchoolWorkListFragment.class, (Provider) AppComponentImpl.this.psychoSchoolWorkListBuilder).
                    put(PsychoAnalyzeTrainingWorkListFragment.class, (Provider) AppComponentImpl.this.psychoTrainingWorkListBuilder).
                    put(EnglishExamLoadingFragment.class, (Provider) AppComponentImpl.this.englishExamLoadingBuilder).
                    put(MyOrderFragment.class, (Provider) AppComponentImpl.this.myOrderBuilder).
                    put(DoneOrderFragment.class, (Provider) AppComponentImpl.this.doneOrderBuilder).
                    put(UnDoneOrderFragment.class, (Provider) AppComponentImpl.this.unDoneOrderBuilder).
                    put(OrderDetailFragment.class, (Provider) AppComponentImpl.this.orderDetailBuilder).
                    put(LeftTreasureListFragment.class, (Provider) AppComponentImpl.this.leftTreasureListBuilder).
                    put(WebUrlGetterFragment.class, (Provider) AppComponentImpl.this.webUrlGetterBuilder).
                    put(TraWebViewFragment.class, (Provider) AppComponentImpl.this.traWebViewBuilder).
                    put(PostilViewShowFragment.class, (Provider) AppComponentImpl.this.postilViewShowBuilder).
                    put(MyTreasureFragment.class, (Provider) AppComponentImpl.this.myTreasureBuilder).
                    put(PsychoCourseCatalogueFragment.class, (Provider) AppComponentImpl.this.psychoCourseCatalogueBuilder).
                    put(PsychoCourseIntroFragment.class, (Provider) AppComponentImpl.this.psychoCourseIntroBuilder).
                    put(PsychoCourseNGCChoiceFragment.class, (Provider) AppComponentImpl.this.psychoCourseNgcChoiceBuilder).
                    put(QuizViewFragment.class, (Provider) AppComponentImpl.this.quizViewBuilder).
                    put(TrainerPlayFragment.class, (Provider) AppComponentImpl.this.trainerPlayBuilder).
                    put(LandscapePlayFragment.class, (Provider) AppComponentImpl.this.landscapePlayBuilder).
                    put(HomeworkPlayFragment.class, (Provider) AppComponentImpl.this.homeworkPlayBuilder).
                    put(PsyTrainingVideoPlayFragment.class, (Provider) AppComponentImpl.this.psyTrainingVideoPlayBuilder).
                    put(LecturePlayFragment.class, (Provider) AppComponentImpl.this.lecturePlayBuilder).build()));
            // get() on the memoized provider yields the single presenter bound to the seeded
            // activity.
            FindAccountResultActivity_MembersInjector.injectMPresenter(instance, this.providePresenterProvider.get());
            return instance;
        }
    }

    /**
     * Same seed-then-build contract as the result builder, for FindAccountConditionActivity.
     */
    private final class FindAccountConditionSubcomponentBuilder extends FindAccountConditionModule.FindAccountConditionSubcomponent.FindAccountConditionSubcomponentBuilder {
        private FindAccountConditionActivity activity;

        @Override
        public void seedInstance(FindAccountConditionActivity activity) {
            this.activity = Preconditions.checkNotNull(activity);
        }

        @Override
        public FindAccountConditionModule.FindAccountConditionSubcomponent build() {
            if (this.activity == null) {
                throw new IllegalStateException(FindAccountConditionActivity.class.getCanonicalName() + " must be set");
            } else {
                return new FindAccountConditionSubcomponentImpl(this);
            }
        }
    }

    /**
     * Per-activity graph for FindAccountConditionActivity. Its view and presenter are held once
     * per subcomponent instance.
     */
    private final class FindAccountConditionSubcomponentImpl implements FindAccountConditionModule.FindAccountConditionSubcomponent {
        private Provider<FindAccountConditionActivity> activity;
        private Provider<FindAccountConditionContract.View2> provideViewProvider;
        private Provider<FindAccountConditionPresenter> findAccountConditionPresenterProvider;
        private Provider<FindAccountConditionContract.Presenter> providePresenterProvider;

        private FindAccountConditionSubcomponentImpl(AppComponentImpl.FindAccountConditionSubcomponentBuilder builder) {
            this.initialize(builder);
        }

        /**
         * Wiring order matters: each provider is created from the one above it. Reordering these
         * assignments would pass a still-null field to a factory.
         */
        private void initialize(final AppComponentImpl.FindAccountConditionSubcomponentBuilder builder) {
            this.activity = InstanceFactory.create(builder.activity);
            this.provideViewProvider = DoubleCheck.provider(this.activity);
            // The model and school-class request providers are not memoized here. Each presenter
            // creation asks them for new values, but because the presenter itself is memoized,
            // that happens once per subcomponent.
            this.findAccountConditionPresenterProvider = FindAccountConditionPresenter_Factory.create(this.provideViewProvider, FindAccountConditionModel_Factory.create(), SchoolClassRequestFactory.factory());
            // One presenter per subcomponent, shared by every get().
            this.providePresenterProvider = DoubleCheck.provider(this.findAccountConditionPresenterProvider);
        }

        @Override
        public void inject(FindAccountConditionActivity activity) {
            this.injectFindAccountConditionActivity(activity);
        }

        /**
         * This activity receives two dispatching injectors: a Fragment-typed one through the base
         * activity, and an Object-typed one through the base view. Both carry the same 28 entries,
         * so a fragment added to only one list can be injected through one path but not the other.
         */
        private FindAccountConditionActivity injectFindAccountConditionActivity(FindAccountConditionActivity instance) {
            // Same fragment map as the result activity, rebuilt for each injection. The capacity
            // hint of 28 matches the entry count.
            BaseActivityMembersInjector.setDispatchingFragmentInjector(instance, DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(28).
                    put(AdvertisementFragmentDialog.class, (Provider) AppComponentImpl.this.advertisementBuilder).
                    put(PersonalSetting.class, (Provider) AppComponentImpl.this.personalSettingBuilder).
                    put(SignInFragment.class, (Provider) AppComponentImpl.this.signInBuilder).
                    put(PersonalCenterFragment.class, (Provider) AppComponentImpl.this.personalCenterBuilder).
                    put(CacheDownGoingFragment.class, (Provider) AppComponentImpl.this.cacheDownGoingBuilder).
                    put(CacheDownFinishFragment.class, (Provider) AppComponentImpl.this.cacheDownFinishBuilder).
                    put(PsychologicalAnalyzeTrackListFragment.class, (Provider) AppComponentImpl.this.psychoTrackListBuilder).
                    put(PsychologicalAnalyzeSchoolWorkListFragment.class, (Provider) AppComponentImpl.this.psychoSchoolWorkListBuilder).
                    put(PsychoAnalyzeTrainingWorkListFragment.class, (Provider) AppComponentImpl.this.psychoTrainingWorkListBuilder).
                    put(EnglishExamLoadingFragment.class, (Provider) AppComponentImpl.this.englishExamLoadingBuilder).
                    put(MyOrderFragment.class, (Provider) AppComponentImpl.this.myOrderBuilder).
                    put(DoneOrderFragment.class, (Provider) AppComponentImpl.this.doneOrderBuilder).
                    put(UnDoneOrderFragment.class, (Provider) AppComponentImpl.this.unDoneOrderBuilder).
                    put(OrderDetailFragment.class, (Provider) AppComponentImpl.this.orderDetailBuilder).
                    put(LeftTreasureListFragment.class, (Provider) AppComponentImpl.this.leftTreasureListBuilder).
                    put(WebUrlGetterFragment.class, (Provider) AppComponentImpl.this.webUrlGetterBuilder).
                    put(TraWebViewFragment.class, (Provider) AppComponentImpl.this.traWebViewBuilder).
                    put(PostilViewShowFragment.class, (Provider) AppComponentImpl.this.postilViewShowBuilder).
                    put(MyTreasureFragment.class, (Provider) AppComponentImpl.this.myTreasureBuilder).
                    put(PsychoCourseCatalogueFragment.class, (Provider) AppComponentImpl.this.psychoCourseCatalogueBuilder).
                    put(PsychoCourseIntroFragment.class, (Provider) AppComponentImpl.this.psychoCourseIntroBuilder).
                    put(PsychoCourseNGCChoiceFragment.class, (Provider) AppComponentImpl.this.psychoCourseNgcChoiceBuilder).
                    put(QuizViewFragment.class, (Provider) AppComponentImpl.this.quizViewBuilder).
                    put(TrainerPlayFragment.class, (Provider) AppComponentImpl.this.trainerPlayBuilder).
                    put(LandscapePlayFragment.class, (Provider) AppComponentImpl.this.landscapePlayBuilder).
                    put(HomeworkPlayFragment.class, (Provider) AppComponentImpl.this.homeworkPlayBuilder).
                    put(PsyTrainingVideoPlayFragment.class, (Provider) AppComponentImpl.this.psyTrainingVideoPlayBuilder).
                    put(LecturePlayFragment.class, (Provider) AppComponentImpl.this.lecturePlayBuilder).build()));
            // Object-keyed copy of the same 28 mappings. The wider key type lets the base view
            // dispatch to any class present here, but only these fragment classes are registered.
            BaseViewInjector.setDispatchingInjector(instance, DispatchingAndroidInjector_Factory.<Object>newDispatchingAndroidInjector(MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(28).
                    put(AdvertisementFragmentDialog.class, (Provider) AppComponentImpl.this.advertisementBuilder).
                    put(PersonalSetting.class, (Provider) AppComponentImpl.this.personalSettingBuilder).
                    put(SignInFragment.class, (Provider) AppComponentImpl.this.signInBuilder).
                    put(PersonalCenterFragment.class, (Provider) AppComponentImpl.this.personalCenterBuilder).
                    put(CacheDownGoingFragment.class, (Provider) AppComponentImpl.this.cacheDownGoingBuilder).
                    put(CacheDownFinishFragment.class, (Provider) AppComponentImpl.this.cacheDownFinishBuilder).
                    put(PsychologicalAnalyzeTrackListFragment.class, (Provider) AppComponentImpl.this.psychoTrackListBuilder).
                    put(PsychologicalAnalyzeSchoolWorkListFragment.class, (Provider) AppComponentImpl.this.psychoSchoolWorkListBuilder).
                    put(PsychoAnalyzeTrainingWorkListFragment.class, (Provider) AppComponentImpl.this.psychoTrainingWorkListBuilder).
                    put(EnglishExamLoadingFragment.class, (Provider) AppComponentImpl.this.englishExamLoadingBuilder).
                    put(MyOrderFragment.class, (Provider) AppComponentImpl.this.myOrderBuilder).
                    put(DoneOrderFragment.class, (Provider) AppComponentImpl.this.doneOrderBuilder).
                    put(UnDoneOrderFragment.class, (Provider) AppComponentImpl.this.unDoneOrderBuilder).
                    put(OrderDetailFragment.class, (Provider) AppComponentImpl.this.orderDetailBuilder).
                    put(LeftTreasureListFragment.class, (Provider) AppComponentImpl.this.leftTreasureListBuilder).
                    put(WebUrlGetterFragment.class, (Provider) AppComponentImpl.this.webUrlGetterBuilder).
                    put(TraWebViewFragment.class, (Provider) AppComponentImpl.this.traWebViewBuilder).
                    put(PostilViewShowFragment.class, (Provider) AppComponentImpl.this.postilViewShowBuilder).
                    put(MyTreasureFragment.class, (Provider) AppComponentImpl.this.myTreasureBuilder).
                    put(PsychoCourseCatalogueFragment.class, (Provider) AppComponentImpl.this.psychoCourseCatalogueBuilder).
                    put(PsychoCourseIntroFragment.class, (Provider) AppComponentImpl.this.psychoCourseIntroBuilder).
                    put(PsychoCourseNGCChoiceFragment.class, (Provider) AppComponentImpl.this.psychoCourseNgcChoiceBuilder).
                    put(QuizViewFragment.class, (Provider) AppComponentImpl.this.quizViewBuilder).
                    put(TrainerPlayFragment.class, (Provider) AppComponentImpl.this.trainerPlayBuilder).
                    put(LandscapePlayFragment.class, (Provider) AppComponentImpl.this.landscapePlayBuilder).
                    put(HomeworkPlayFragment.class, (Provider) AppComponentImpl.this.homeworkPlayBuilder).
                    put(PsyTrainingVideoPlayFragment.class, (Provider) AppComponentImpl.this.psyTrainingVideoPlayBuilder).
                    put(LecturePlayFragment.class, (Provider) AppComponentImpl.this.lecturePlayBuilder).build()));
            // Set last, after both injectors are installed. The first inject() is what triggers
            // creation of the memoized presenter.
            FindAccountConditionActivity_MembersInjector.injectPresenter(instance, this.providePresenterProvider.get());
            return instance;
        }
    }

    /**
     * Per-activity graph for MyCardsActivity. The card view and presenter are memoized, while the
     * status manager provider is not.
     */
    private final class MyCardsActivitySubcomponentImpl implements MyCardsModule.MyCardsSubcomponent {
        private Provider<MyCardsActivity> activityProvider;
        private Provider<CardContract.CardView> provideViewProvider;
        private Provider<AppStatusManager> modelManagerProvider;
        private Provider<CardPresenter> cardPresenterProvider;
        private Provider<CardContract.CardDataSource> provideCardPresenterProvider;

        private MyCardsActivitySubcomponentImpl(AppComponentImpl.MyCardsActivitySubcomponentBuilder builder) {
            this.initialize(builder);
        }

        private void initialize(final AppComponentImpl.MyCardsActivitySubcomponentBuilder builder) {
            // The seeded activity is the binding for CardContract.CardView. It is also read from
            // the builder, not from the argument of inject().
            this.activityProvider = InstanceFactory.create(builder.activity);
            this.provideViewProvider = DoubleCheck.provider(this.activityProvider);
            // Builds status managers from the component-wide context. Without memoization, each
            // get() produces a new one, but the memoized presenter below calls it only once.
            this.modelManagerProvider = AppStatusManagerFactory.create(AppComponentImpl.this.context);
            // The presenter takes the component-wide user manager and this subcomponent's status
            // manager, which are different types despite the similar field names. It also takes a
            // non-memoized card list request provider and the shared context.
            this.cardPresenterProvider = CardPresenter_Factory.create(this.provideViewProvider, CardListRequest_Factory.create(), AppComponentImpl.this.modelManager, this.modelManagerProvider, AppComponentImpl.this.context);
            // Memoizes the presenter, so every consumer of CardContract.CardDataSource in this
            // subcomponent gets the same CardPresenter.
            this.provideCardPresenterProvider = DoubleCheck.provider(this.cardPresenterProvider);
        }

        @Override
        public void inject(MyCardsActivity activity) {
            injectMyCardsActivity(activity);
        }
    }
}
