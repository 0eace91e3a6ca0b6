package com.syverex.la;

import com.syverex.la.allaboutplay.homeworkplay.HomeworkPlayFragment;
import com.syverex.la.allaboutplay.landscapeplay.LandscapePlayFragment;
import com.syverex.la.allaboutplay.psytrainingdetail.PsyTrainingVideoPlayFragment;
import com.syverex.la.allaboutplay.trainer.QuizViewFragment;
import com.syverex.la.allaboutplay.trainer.TraWebViewFragment;
import com.syverex.la.allaboutplay.trainer.TrainerPlayFragment;
import com.syverex.la.english.EnglishExamLoadingFragment;
import com.syverex.la.fm.FMPlayerService;
import com.syverex.la.fm.FMPlayerServiceMembersInjector;
import com.syverex.la.framework.base.BaseActivityMembersInjector;
import com.syverex.la.framework.base.BaseViewInjector;
import com.syverex.la.h5.WebUrlGetterFragment;
import com.syverex.la.kernal.http.HttpRequester;
import com.syverex.la.kernal.image.ImageLoader;
import com.syverex.la.kernal.lf.base.LfApplication;
import com.syverex.la.lecture.modules.player.LecturePlayFragment;
import com.syverex.la.main.modules.register.RegisterManager;
import com.syverex.la.main.modules.register.SelectSchoolGradeActivity;
import com.syverex.la.main.modules.register.SelectSchoolGradeActivityMembersInjector;
import com.syverex.la.main.modules.register.SelectSchoolGradeContract;
import com.syverex.la.main.modules.register.SelectSchoolGradePresenter;
import com.syverex.la.main.modules.register.SelectSchoolGradePresenter_Factory;
import com.syverex.la.main.modules.register.di.SelectSchoolGradeActivityModule;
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
import com.syverex.la.schoolwork.PostilViewContainerActivityBindingModule;
import com.syverex.la.schoolwork.SchoolWorkDetailActivityBindingModule;
import com.syverex.la.schoolwork.detail.HomeworkVideoRepository;
import com.syverex.la.schoolwork.detail.HomeworkVideoRepository_Factory;
import com.syverex.la.schoolwork.detail.SchoolWorkDetailActivity;
import com.syverex.la.schoolwork.detail.SchoolWorkDetailContract;
import com.syverex.la.schoolwork.detail.SchoolWorkDetailPresenter;
import com.syverex.la.schoolwork.detail.SchoolWorkDetailPresenter_Factory;
import com.syverex.la.schoolwork.detail.SchoolWorkDetailRepository;
import com.syverex.la.schoolwork.detail.VideoListContract;
import com.syverex.la.schoolwork.detail.VideoListPresenter;
import com.syverex.la.schoolwork.detail.VideoListPresenter_Factory;
import com.syverex.la.schoolwork.postil.PostilContract;
import com.syverex.la.schoolwork.postil.PostilViewContainerActivity;
import com.syverex.la.schoolwork.postil.PostilViewContainerActivity_MembersInjector;
import com.syverex.la.schoolwork.postil.PostilViewContainerPresenter;
import com.syverex.la.schoolwork.postil.PostilViewContainerPresenter_Factory;
import com.syverex.la.schoolwork.postil.PostilViewShowFragment;
import com.valvotro.opencourse.playmodule.playactivity.VideoManager_Factory;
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
 * Application-level component. The nested subcomponents are inner classes and read these providers
 * through AppComponentImpl.this. Every field they use must therefore be assigned before any
 * subcomponent is built or used to inject, or the first get() throws a NullPointerException.
 */
public final class AppComponentImpl implements AppComponent {
    private Provider<LfApplication> lfApplicationProvider;
    private Provider<com.syverex.la.psychologicalanalyze.modules.course.detail.intro.PsychoCourseIntroFragmentModule.PsychoCourseIntroFragmentSubcomponent.Builder> psychoCourseIntroFragmentSubcomponentBuilderProvider;
    private Provider<com.syverex.la.psychologicalanalyze.modules.course.detail.ngcchoice.PsychoCourseNGCChoiceFragmentModule.PsychoCourseNGCChoiceFragmentSubcomponent.Builder> psychoCourseNGCChoiceFragmentSubcomponentBuilderProvider;
    private Provider<com.syverex.la.allaboutplay.QuizViewFragmentModule.QuizViewFragmentSubcomponent.Builder> quizViewFragmentSubcomponentBuilderProvider;
    private Provider<com.syverex.la.allaboutplay.TrainerPlayFragmentModule.TrainerPlayFragmentSubcomponent.Builder> trainerPlayFragmentSubcomponentBuilderProvider;
    private Provider<com.syverex.la.allaboutplay.LandscapePlayFragmentModule.LandscapePlayFragmentSubcomponent.Builder> landscapePlayFragmentSubcomponentBuilderProvider;
    private Provider<com.syverex.la.allaboutplay.HomeworkPlayFragmentModule.HomeworkPlayFragmentSubcomponent.Builder> homeworkPlayFragmentSubcomponentBuilderProvider;
    private Provider<com.syverex.la.allaboutplay.PsyTrainingVideoPlayFragmentModule.PsyTrainingVideoPlayFragmentSubcomponent.Builder> psyTrainingVideoPlayFragmentSubcomponentBuilderProvider;
    private Provider<com.syverex.la.lecture.modules.player.di.LecturePlayFragmentModule.LecturePlayFragmentSubcomponent.Builder> lecturePlayFragmentSubcomponentBuilderProvider;
    private Provider<RegisterManager> registerManagerProvider;
    private Provider<com.syverex.la.main.modules.splash.di.AdvertisementFragmentDialogModule.AdvertisementFragmentDialogSubcomponent.Builder> advertisementFragmentDialogSubcomponentBuilderProvider;
    private Provider<com.syverex.la.main.modules.setting.di.PersonalSettingModule.PersonalSettingSubcomponent.Builder> personalSettingSubcomponentBuilderProvider;
    private Provider<com.syverex.la.main.modules.signin.di.SignInFragmentModule.SignInFragmentSubcomponent.Builder> signInFragmentSubcomponentBuilderProvider;
    private Provider<DaggerPersonalCenter.SubComponent.Builder> personalCenterFragmentSubComponentBuilderProvider;
    private Provider<com.syverex.la.modules.download.di.CacheDownGoingFragmentModule.CacheDownGoingFragmentSubcomponent.Builder> cacheDownGoingFragmentSubcomponentBuilderProvider;
    private Provider<com.syverex.la.modules.download.di.CacheDownFinishFragmentModule.CacheDownFinishFragmentSubcomponent.Builder> cacheDownFinishFragmentSubcomponentBuilderProvider;
    private Provider<com.syverex.la.psychologicalanalyze.modules.personal.di.PsychologicalAnalyzeTrackListFragmentModule.PsychologicalAnalyzeTrackListFragmentSubcomponent.Builder> psychologicalAnalyzeTrackListFragmentSubcomponentBuilderProvider;
    private Provider<com.syverex.la.psychologicalanalyze.modules.personal.di.PsychologicalAnalyzeSchoolWorkListFragmentModule.PsychologicalAnalyzeSchoolWorkListFragmentSubcomponent.Builder> psychologicalAnalyzeSchoolWorkListFragmentSubcomponentBuilderProvider;
    private Provider<com.syverex.la.psychologicalanalyze.modules.personal.di.PsychoAnalyzeTrainingWorkListFragmentModule.PsychoAnalyzeTrainingWorkListFragmentSubcomponent.Builder> psychoAnalyzeTrainingWorkListFragmentSubcomponentBuilderProvider;
    private Provider<com.syverex.la.english.di.EnglishExamLoadingFragmentModule.EnglishExamLoadingFragmentSubcomponent.Builder> englishExamLoadingFragmentSubcomponentBuilderProvider;
    private Provider<com.syverex.la.personal.di.MyOrderFragmentModule.MyOrderFragmentSubcomponent.Builder> myOrderFragmentSubcomponentBuilderProvider;
    private Provider<com.syverex.la.personal.di.DoneOrderFragmentModule.DoneOrderFragmentSubcomponent.Builder> doneOrderFragmentSubcomponentBuilderProvider;
    private Provider<com.syverex.la.personal.di.UnDoneOrderFragmentModule.UnDoneOrderFragmentSubcomponent.Builder> unDoneOrderFragmentSubcomponentBuilderProvider;
    private Provider<com.syverex.la.personal.di.OrderDetailFragmentModule.OrderDetailFragmentSubcomponent.Builder> orderDetailFragmentSubcomponentBuilderProvider;
    private Provider<com.syverex.la.personal.di.LeftTreasureListFragmentModule.LeftTreasureListFragmentSubcomponent.Builder> leftTreasureListFragmentSubcomponentBuilderProvider;
    private Provider<com.syverex.la.h5.di.WebUrlGetterFragmentModule.WebUrlGetterFragmentSubcomponent.Builder> webUrlGetterFragmentSubcomponentBuilderProvider;
    private Provider<com.syverex.la.coursedetails.di.TraWebViewFragmentModule.TraWebViewFragmentSubcomponent.Builder> traWebViewFragmentSubcomponentBuilderProvider;
    private Provider<com.syverex.la.schoolwork.PostilViewShowFragmentBindingModule.PostilViewShowFragmentSubcomponent.Builder> postilViewShowFragmentSubcomponentBuilderProvider;
    private Provider<com.syverex.la.mytreasure.MyTreasureFragmentModule.MyTreasureFragmentSubcomponent.Builder> myTreasureFragmentSubcomponentBuilderProvider;
    private Provider<com.syverex.la.psychologicalanalyze.modules.course.detail.catalogue.PsychoCourseCatalogueFragmentModule.PsychoCourseCatalogueFragmentSubcomponent.Builder> psychoCourseCatalogueFragmentSubcomponentBuilderProvider;
    private Provider<ImageLoader> imageCache;
    private Provider<SchoolWorkDetailRepository> schoolWorkDetailRepositoryProvider;
    private Provider<CookieStore> cookieStoreProvider;
    private Provider<HttpRequester> httpClientProvider2;

    /**
     * This subcomponent holds no state of its own. The builder is taken only so that construction
     * goes through the seed check.
     */
    private final class FMPlayerServiceSubcomponentImpl implements FMPlayerService.FMPlayerServiceSubcomponent {
        @Override
        public void inject(Object o1) {
            // The unchecked cast means passing anything other than an FMPlayerService throws
            // ClassCastException. The same holds for every inject(Object) and seedInstance(Object)
            // below.
            injectInstance((FMPlayerService) o1);
        }

        private FMPlayerServiceSubcomponentImpl(FMPlayerServiceSubcomponentBuilder builder) {}

        public void injectInstance(FMPlayerService service) {
            injectFMPlayerService(service);
        }

        /**
         * All three values are fetched from the outer component at injection time. Whether
         * services share them depends on how those outer providers are scoped, not on this
         * subcomponent.
         */
        private FMPlayerService injectFMPlayerService(FMPlayerService service) {
            FMPlayerServiceMembersInjector.injectPlayerPool(service, AppComponentImpl.this.playerPoolProvider.get());
            FMPlayerServiceMembersInjector.injectUserManager(service, AppComponentImpl.this.modelManagerProvider.get());
            FMPlayerServiceMembersInjector.injectAuthRepository(service, AppComponentImpl.this.studentAuthProvider.get());
            return service;
        }
    }

    /**
     * build() fails with IllegalStateException until a non-null service has been seeded. The seed
     * is only checked, never injected as a binding here.
     */
    private final class FMPlayerServiceSubcomponentBuilder extends FMPlayerService.FMPlayerServiceSubcomponent.Builder {
        private FMPlayerService seedInstance;

        @Override
        public AndroidInjector build() {
            return buildSubcomponent();
        }

        @Override
        public void seedInstance(Object o1) {
            setSeedInstance((FMPlayerService) o1);
        }

        public FMPlayerService.FMPlayerServiceSubcomponent buildSubcomponent() {
            if (seedInstance == null) {
                throw new IllegalStateException(FMPlayerService.class.getCanonicalName() + " must be set");
            }
            return new FMPlayerServiceSubcomponentImpl(this);
        }

        public void setSeedInstance(FMPlayerService service) {
            // checkNotNull throws NullPointerException on null. That means the null check in
            // buildSubcomponent trips only when seedInstance was never called.
            seedInstance = Preconditions.checkNotNull(service);
        }
    }

    /**
     * One instance exists per SelectSchoolGradeActivity injection. It binds the activity as its
     * own contract view and owns that activity's presenter.
     */
    private final class SelectSchoolGradeActivitySubcomponentImpl implements SelectSchoolGradeActivityModule.SelectSchoolGradeActivitySubcomponent {
        private Provider<SelectSchoolGradeActivity> seedInstanceProvider;
        private Provider<SelectSchoolGradeContract.View> viewProvider;
        private Provider<SelectSchoolGradePresenter> selectSchoolGradePresenterProvider;
        private Provider<SelectSchoolGradeContract.Presenter> presenterProvider;

        @Override
        public void inject(Object o1) {
            injectInstance((SelectSchoolGradeActivity) o1);
        }

        private SelectSchoolGradeActivitySubcomponentImpl(SelectSchoolGradeActivitySubcomponentBuilder builder) {
            initialize(builder);
        }

        private void initialize(SelectSchoolGradeActivitySubcomponentBuilder builder) {
            seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
            // Exposes the seeded activity as the contract view through a memoizing wrapper. The
            // raw cast compiles whatever the types are, so if the activity does not implement
            // SelectSchoolGradeContract.View, the failure shows up only when the presenter is
            // created.
            viewProvider = DoubleCheck.provider((Provider) seedInstanceProvider);
            // This provider is unscoped. Read it only through presenterProvider; a direct get()
            // would build a second presenter bound to the same view.
            selectSchoolGradePresenterProvider = SelectSchoolGradePresenter_Factory.create(viewProvider, AppComponentImpl.this.registerManagerProvider);
            // The presenter factory makes a new presenter on every get(). DoubleCheck keeps the
            // first one, so there is exactly one presenter per subcomponent, and so per injected
            // activity.
            presenterProvider = DoubleCheck.provider((Provider) selectSchoolGradePresenterProvider);
        }

        public void injectInstance(SelectSchoolGradeActivity activity) {
            injectSelectSchoolGradeActivity(activity);
        }

        /**
         * Injects the fragment injector first, then the presenter. A new map and dispatching
         * injector are built on every call, but the per-fragment builder providers inside them are
         * the outer component's shared ones. The 28 passed to newMapBuilder equals the number of
         * put calls and sizes the map, so keep it in step when a fragment is added or removed. A
         * fragment class absent from the map cannot be injected through this activity's injector.
         */
        private SelectSchoolGradeActivity injectSelectSchoolGradeActivity(SelectSchoolGradeActivity activity) {
            // Fragment injector factories keyed by fragment class
            BaseActivityMembersInjector.injectFragmentInjector(activity,
                    DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector((Map) MapBuilder.newMapBuilder(28)
                    .put(AdvertisementFragmentDialog.class, AppComponentImpl.this.advertisementFragmentDialogSubcomponentBuilderProvider).put(PersonalSetting.class, AppComponentImpl.this.personalSettingSubcomponentBuilderProvider)
                    .put(SignInFragment.class, AppComponentImpl.this.signInFragmentSubcomponentBuilderProvider).put(PersonalCenterFragment.class, AppComponentImpl.this.personalCenterFragmentSubComponentBuilderProvider)
                    .put(CacheDownGoingFragment.class, AppComponentImpl.this.cacheDownGoingFragmentSubcomponentBuilderProvider).put(CacheDownFinishFragment.class, AppComponentImpl.this.cacheDownFinishFragmentSubcomponentBuilderProvider)
                    .put(PsychologicalAnalyzeTrackListFragment.class, AppComponentImpl.this.psychologicalAnalyzeTrackListFragmentSubcomponentBuilderProvider)
                    .put(PsychologicalAnalyzeSchoolWorkListFragment.class, AppComponentImpl.this.psychologicalAnalyzeSchoolWorkListFragmentSubcomponentBuilderProvider)
                    .put(PsychoAnalyzeTrainingWorkListFragment.class, AppComponentImpl.this.psychoAnalyzeTrainingWorkListFragmentSubcomponentBuilderProvider)
                    .put(EnglishExamLoadingFragment.class, AppComponentImpl.this.englishExamLoadingFragmentSubcomponentBuilderProvider).put(MyOrderFragment.class, AppComponentImpl.this.myOrderFragmentSubcomponentBuilderProvider)
                    .put(DoneOrderFragment.class, AppComponentImpl.this.doneOrderFragmentSubcomponentBuilderProvider).put(UnDoneOrderFragment.class, AppComponentImpl.this.unDoneOrderFragmentSubcomponentBuilderProvider)
                    .put(OrderDetailFragment.class, AppComponentImpl.this.orderDetailFragmentSubcomponentBuilderProvider).put(LeftTreasureListFragment.class, AppComponentImpl.this.leftTreasureListFragmentSubcomponentBuilderProvider)
                    .put(WebUrlGetterFragment.class, AppComponentImpl.this.webUrlGetterFragmentSubcomponentBuilderProvider).put(TraWebViewFragment.class, AppComponentImpl.this.traWebViewFragmentSubcomponentBuilderProvider)
                    .put(PostilViewShowFragment.class, AppComponentImpl.this.postilViewShowFragmentSubcomponentBuilderProvider).put(MyTreasureFragment.class, AppComponentImpl.this.myTreasureFragmentSubcomponentBuilderProvider)
                    .put(PsychoCourseCatalogueFragment.class, AppComponentImpl.this.psychoCourseCatalogueFragmentSubcomponentBuilderProvider)
                    .put(PsychoCourseIntroFragment.class, AppComponentImpl.this.psychoCourseIntroFragmentSubcomponentBuilderProvider)
                    .put(PsychoCourseNGCChoiceFragment.class, AppComponentImpl.this.psychoCourseNGCChoiceFragmentSubcomponentBuilderProvider).put(QuizViewFragment.class, AppComponentImpl.this.quizViewFragmentSubcomponentBuilderProvider)
                    .put(TrainerPlayFragment.class, AppComponentImpl.this.trainerPlayFragmentSubcomponentBuilderProvider).put(LandscapePlayFragment.class, AppComponentImpl.this.landscapePlayFragmentSubcomponentBuilderProvider)
                    .put(HomeworkPlayFragment.class, AppComponentImpl.this.homeworkPlayFragmentSubcomponentBuilderProvider).put(PsyTrainingVideoPlayFragment.class, AppComponentImpl.this.psyTrainingVideoPlayFragmentSubcomponentBuilderProvider)
                    .put(LecturePlayFragment.class, AppComponentImpl.this.lecturePlayFragmentSubcomponentBuilderProvider).build()));
            // Returns the memoized presenter, so injecting the same activity again through this
            // subcomponent reuses the presenter instead of replacing it.
            SelectSchoolGradeActivityMembersInjector.injectPresenter(activity, presenterProvider.get());
            return activity;
        }
    }

    /**
     * The seed is mandatory. Building without it throws IllegalStateException, and seeding null
     * throws NullPointerException.
     */
    private final class SelectSchoolGradeActivitySubcomponentBuilder extends SelectSchoolGradeActivityModule.SelectSchoolGradeActivitySubcomponent.Builder {
        private SelectSchoolGradeActivity seedInstance;

        @Override
        public AndroidInjector build() {
            return buildSubcomponent();
        }

        @Override
        public void seedInstance(Object o1) {
            setSeedInstance((SelectSchoolGradeActivity) o1);
        }

        public SelectSchoolGradeActivityModule.SelectSchoolGradeActivitySubcomponent buildSubcomponent() {
            if (seedInstance == null) {
                throw new IllegalStateException(SelectSchoolGradeActivity.class.getCanonicalName() + " must be set");
            }
            return new SelectSchoolGradeActivitySubcomponentImpl(this);
        }

        public void setSeedInstance(SelectSchoolGradeActivity activity) {
            seedInstance = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * One instance exists per PostilViewContainerActivity injection. The activity serves as its
     * own PostilContract.View.
     */
    private final class PostilViewContainerActivitySubcomponentImpl implements PostilViewContainerActivityBindingModule.PostilViewContainerActivitySubcomponent {
        private Provider<PostilViewContainerActivity> seedInstanceProvider;
        private Provider<PostilContract.View> viewProvider;
        private Provider<PostilViewContainerPresenter> postilViewContainerPresenterProvider;
        private Provider<PostilContract.Presenter> presenterProvider;

        @Override
        public void inject(Object o1) {
            injectInstance((PostilViewContainerActivity) o1);
        }

        private PostilViewContainerActivitySubcomponentImpl(PostilViewContainerActivitySubcomponentBuilder builder) {
            initialize(builder);
        }

        private void initialize(PostilViewContainerActivitySubcomponentBuilder builder) {
            seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
            viewProvider = DoubleCheck.provider((Provider) seedInstanceProvider);
            // The presenter takes no repository. It is built from the view alone, so it depends on
            // nothing in the outer component.
            postilViewContainerPresenterProvider = PostilViewContainerPresenter_Factory.create(viewProvider);
            // Memoized, so the activity and anything else injected here share one presenter per
            // subcomponent.
            presenterProvider = DoubleCheck.provider((Provider) postilViewContainerPresenterProvider);
        }

        public void injectInstance(PostilViewContainerActivity activity) {
            injectPostilViewContainerActivity(activity);
        }

        private PostilViewContainerActivity injectPostilViewContainerActivity(PostilViewContainerActivity activity) {
            // This is the same 28-entry fragment map as in SelectSchoolGradeActivity. A new
            // fragment must be listed in every copy, and this activity holds two.
            BaseActivityMembersInjector.injectFragmentInjector(activity,
                    DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector((Map) MapBuilder.newMapBuilder(28)
                    .put(AdvertisementFragmentDialog.class, AppComponentImpl.this.advertisementFragmentDialogSubcomponentBuilderProvider).put(PersonalSetting.class, AppComponentImpl.this.personalSettingSubcomponentBuilderProvider)
                    .put(SignInFragment.class, AppComponentImpl.this.signInFragmentSubcomponentBuilderProvider).put(PersonalCenterFragment.class, AppComponentImpl.this.personalCenterFragmentSubComponentBuilderProvider)
                    .put(CacheDownGoingFragment.class, AppComponentImpl.this.cacheDownGoingFragmentSubcomponentBuilderProvider).put(CacheDownFinishFragment.class, AppComponentImpl.this.cacheDownFinishFragmentSubcomponentBuilderProvider)
                    .put(PsychologicalAnalyzeTrackListFragment.class, AppComponentImpl.this.psychologicalAnalyzeTrackListFragmentSubcomponentBuilderProvider)
                    .put(PsychologicalAnalyzeSchoolWorkListFragment.class, AppComponentImpl.this.psychologicalAnalyzeSchoolWorkListFragmentSubcomponentBuilderProvider)
                    .put(PsychoAnalyzeTrainingWorkListFragment.class, AppComponentImpl.this.psychoAnalyzeTrainingWorkListFragmentSubcomponentBuilderProvider)
                    .put(EnglishExamLoadingFragment.class, AppComponentImpl.this.englishExamLoadingFragmentSubcomponentBuilderProvider).put(MyOrderFragment.class, AppComponentImpl.this.myOrderFragmentSubcomponentBuilderProvider)
                    .put(DoneOrderFragment.class, AppComponentImpl.this.doneOrderFragmentSubcomponentBuilderProvider).put(UnDoneOrderFragment.class, AppComponentImpl.this.unDoneOrderFragmentSubcomponentBuilderProvider)
                    .put(OrderDetailFragment.class, AppComponentImpl.this.orderDetailFragmentSubcomponentBuilderProvider).put(LeftTreasureListFragment.class, AppComponentImpl.this.leftTreasureListFragmentSubcomponentBuilderProvider)
                    .put(WebUrlGetterFragment.class, AppComponentImpl.this.webUrlGetterFragmentSubcomponentBuilderProvider).put(TraWebViewFragment.class, AppComponentImpl.this.traWebViewFragmentSubcomponentBuilderProvider)
                    .put(PostilViewShowFragment.class, AppComponentImpl.this.postilViewShowFragmentSubcomponentBuilderProvider).put(MyTreasureFragment.class, AppComponentImpl.this.myTreasureFragmentSubcomponentBuilderProvider)
                    .put(PsychoCourseCatalogueFragment.class, AppComponentImpl.this.psychoCourseCatalogueFragmentSubcomponentBuilderProvider)
                    .put(PsychoCourseIntroFragment.class, AppComponentImpl.this.psychoCourseIntroFragmentSubcomponentBuilderProvider)
                    .put(PsychoCourseNGCChoiceFragment.class, AppComponentImpl.this.psychoCourseNGCChoiceFragmentSubcomponentBuilderProvider).put(QuizViewFragment.class, AppComponentImpl.this.quizViewFragmentSubcomponentBuilderProvider)
                    .put(TrainerPlayFragment.class, AppComponentImpl.this.trainerPlayFragmentSubcomponentBuilderProvider).put(LandscapePlayFragment.class, AppComponentImpl.this.landscapePlayFragmentSubcomponentBuilderProvider)
                    .put(HomeworkPlayFragment.class, AppComponentImpl.this.homeworkPlayFragmentSubcomponentBuilderProvider).put(PsyTrainingVideoPlayFragment.class, AppComponentImpl.this.psyTrainingVideoPlayFragmentSubcomponentBuilderProvider)
                    .put(LecturePlayFragment.class, AppComponentImpl.this.lecturePlayFragmentSubcomponentBuilderProvider).build()));
            // This is a second, separate injector with an identical map for the BaseViewInjector
            // field. The two are distinct objects that dispatch to the same builder providers.
            BaseViewInjector.injectFragmentInjector(activity,
                    DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector((Map) MapBuilder.newMapBuilder(28)
                    .put(AdvertisementFragmentDialog.class, AppComponentImpl.this.advertisementFragmentDialogSubcomponentBuilderProvider).put(PersonalSetting.class, AppComponentImpl.this.personalSettingSubcomponentBuilderProvider)
                    .put(SignInFragment.class, AppComponentImpl.this.signInFragmentSubcomponentBuilderProvider).put(PersonalCenterFragment.class, AppComponentImpl.this.personalCenterFragmentSubComponentBuilderProvider)
                    .put(CacheDownGoingFragment.class, AppComponentImpl.this.cacheDownGoingFragmentSubcomponentBuilderProvider).put(CacheDownFinishFragment.class, AppComponentImpl.this.cacheDownFinishFragmentSubcomponentBuilderProvider)
                    .put(PsychologicalAnalyzeTrackListFragment.class, AppComponentImpl.this.psychologicalAnalyzeTrackListFragmentSubcomponentBuilderProvider)
                    .put(PsychologicalAnalyzeSchoolWorkListFragment.class, AppComponentImpl.this.psychologicalAnalyzeSchoolWorkListFragmentSubcomponentBuilderProvider)
                    .put(PsychoAnalyzeTrainingWorkListFragment.class, AppComponentImpl.this.psychoAnalyzeTrainingWorkListFragmentSubcomponentBuilderProvider)
                    .put(EnglishExamLoadingFragment.class, AppComponentImpl.this.englishExamLoadingFragmentSubcomponentBuilderProvider).put(MyOrderFragment.class, AppComponentImpl.this.myOrderFragmentSubcomponentBuilderProvider)
                    .put(DoneOrderFragment.class, AppComponentImpl.this.doneOrderFragmentSubcomponentBuilderProvider).put(UnDoneOrderFragment.class, AppComponentImpl.this.unDoneOrderFragmentSubcomponentBuilderProvider)
                    .put(OrderDetailFragment.class, AppComponentImpl.this.orderDetailFragmentSubcomponentBuilderProvider).put(LeftTreasureListFragment.class, AppComponentImpl.this.leftTreasureListFragmentSubcomponentBuilderProvider)
                    .put(WebUrlGetterFragment.class, AppComponentImpl.this.webUrlGetterFragmentSubcomponentBuilderProvider).put(TraWebViewFragment.class, AppComponentImpl.this.traWebViewFragmentSubcomponentBuilderProvider)
                    .put(PostilViewShowFragment.class, AppComponentImpl.this.postilViewShowFragmentSubcomponentBuilderProvider).put(MyTreasureFragment.class, AppComponentImpl.this.myTreasureFragmentSubcomponentBuilderProvider)
                    .put(PsychoCourseCatalogueFragment.class, AppComponentImpl.this.psychoCourseCatalogueFragmentSubcomponentBuilderProvider)
                    .put(PsychoCourseIntroFragment.class, AppComponentImpl.this.psychoCourseIntroFragmentSubcomponentBuilderProvider)
                    .put(PsychoCourseNGCChoiceFragment.class, AppComponentImpl.this.psychoCourseNGCChoiceFragmentSubcomponentBuilderProvider).put(QuizViewFragment.class, AppComponentImpl.this.quizViewFragmentSubcomponentBuilderProvider)
                    .put(TrainerPlayFragment.class, AppComponentImpl.this.trainerPlayFragmentSubcomponentBuilderProvider).put(LandscapePlayFragment.class, AppComponentImpl.this.landscapePlayFragmentSubcomponentBuilderProvider)
                    .put(HomeworkPlayFragment.class, AppComponentImpl.this.homeworkPlayFragmentSubcomponentBuilderProvider).put(PsyTrainingVideoPlayFragment.class, AppComponentImpl.this.psyTrainingVideoPlayFragmentSubcomponentBuilderProvider)
                    .put(LecturePlayFragment.class, AppComponentImpl.this.lecturePlayFragmentSubcomponentBuilderProvider).build()));
            // Runs after both fragment injectors are set and hands over the single memoized
            // presenter.
            PostilViewContainerActivity_MembersInjector.injectPresenter(activity, presenterProvider.get());
            return activity;
        }
    }

    /**
     * Same seed rules as the other builders: it must be seeded with a non-null activity before
     * build().
     */
    private final class PostilViewContainerActivitySubcomponentBuilder extends PostilViewContainerActivityBindingModule.PostilViewContainerActivitySubcomponent.Builder {
        private PostilViewContainerActivity seedInstance;

        @Override
        public AndroidInjector build() {
            return buildSubcomponent();
        }

        @Override
        public void seedInstance(Object o1) {
            setSeedInstance((PostilViewContainerActivity) o1);
        }

        public PostilViewContainerActivityBindingModule.PostilViewContainerActivitySubcomponent buildSubcomponent() {
            if (seedInstance == null) {
                throw new IllegalStateException(PostilViewContainerActivity.class.getCanonicalName() + " must be set");
            }
            return new PostilViewContainerActivitySubcomponentImpl(this);
        }

        public void setSeedInstance(PostilViewContainerActivity activity) {
            seedInstance = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Binds one activity as both SchoolWorkDetailContract.View and VideoListContract.View, with a
     * separate memoized presenter for each contract.
     */
    private final class SchoolWorkDetailActivitySubcomponentImpl implements SchoolWorkDetailActivityBindingModule.SchoolWorkDetailActivitySubcomponent {
        private Provider<SchoolWorkDetailActivity> seedInstanceProvider;
        private Provider<SchoolWorkDetailContract.View> viewProvider;
        private Provider<SchoolWorkDetailPresenter> schoolWorkDetailPresenterProvider;
        private Provider<SchoolWorkDetailContract.Presenter> presenterProvider;
        private Provider<VideoListContract.View> videoListViewProvider;
        private Provider<HomeworkVideoRepository> homeworkVideoRepositoryProvider;
        private Provider<VideoListContract.Repository> videoRepositoryProvider;
        private Provider<VideoListPresenter> videoListPresenterProvider;
        private Provider<VideoListContract.Presenter> videoPresenterProvider;

        @Override
        public void inject(Object o1) {
            injectInstance((SchoolWorkDetailActivity) o1);
        }

        private SchoolWorkDetailActivitySubcomponentImpl(SchoolWorkDetailActivitySubcomponentBuilder builder) {
            initialize(builder);
        }

        /**
         * Providers are wired in dependency order, and each line passes fields assigned above it.
         * Moving a line up would hand a factory a provider that is still null.
         */
        private void initialize(SchoolWorkDetailActivitySubcomponentBuilder builder) {
            seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
            viewProvider = DoubleCheck.provider((Provider) seedInstanceProvider);
            // The repository provider belongs to the outer component, so its scoping there decides
            // whether activities share a repository. Only the view and the presenter are
            // per-activity.
            schoolWorkDetailPresenterProvider = SchoolWorkDetailPresenter_Factory.create(viewProvider, AppComponentImpl.this.schoolWorkDetailRepositoryProvider);
            presenterProvider = DoubleCheck.provider((Provider) schoolWorkDetailPresenterProvider);
            // This is a second, independent memoizing wrapper over the same seed. The video-list
            // view and the school-work view are the same activity object, but each contract is
            // cached separately.
            videoListViewProvider = DoubleCheck.provider((Provider) seedInstanceProvider);
            // VideoManager_Factory.create() gives a fresh, unscoped factory, so every repository
            // built here gets its own video manager. The DoubleCheck on the next line limits this
            // to one repository per activity.
            homeworkVideoRepositoryProvider = HomeworkVideoRepository_Factory.create(VideoManager_Factory.create());
            videoRepositoryProvider = DoubleCheck.provider((Provider) homeworkVideoRepositoryProvider);
            videoListPresenterProvider = VideoListPresenter_Factory.create(videoListViewProvider, videoRepositoryProvider);
            // There is one video-list presenter per subcomponent. It shares the memoized view and
            // repository above with nothing outside this activity.
            videoPresenterProvider = DoubleCheck.provider((Provider) videoListPresenterProvider);
        }

        public void injectInstance(SchoolWorkDetailActivity activity) {
            injectSchoolWorkDetailActivity(activity);
        }
    }
}
