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
import com.syverex.la.fm.FMPlayerServiceMembersInjector;
import com.syverex.la.fm.FmDetailActivityBinding;
import com.syverex.la.fm.FmListActivityBinding;
import com.syverex.la.fm.FmRepository;
import com.syverex.la.fm.ServiceBuilderFactory;
import com.syverex.la.fm.modules.detail.FmDetailActivity;
import com.syverex.la.fm.modules.detail.FmDetailActivityMembersInjector;
import com.syverex.la.fm.modules.detail.FmDetailContract;
import com.syverex.la.fm.modules.detail.FmDetailModule;
import com.syverex.la.fm.modules.list.FMListActivity;
import com.syverex.la.fm.modules.list.FMListActivityMembersInjector;
import com.syverex.la.fm.modules.list.FMListContract;
import com.syverex.la.fm.modules.list.FMListPresenter;
import com.syverex.la.fm.modules.list.FMListPresenterFactory;
import com.syverex.la.framework.base.BaseActivityMembersInjector;
import com.syverex.la.framework.base.BaseViewInjector;
import com.syverex.la.framework.model.manager.UserManager;
import com.syverex.la.h5.WebUrlGetterFragment;
import com.syverex.la.h5.di.WebUrlGetterFragmentModule;
import com.syverex.la.kernal.json.glide.GlideImageLoader;
import com.syverex.la.kernal.lf.base.LfApplication;
import com.syverex.la.lecture.modules.player.LecturePlayFragment;
import com.syverex.la.lecture.modules.player.di.LecturePlayModule;
import com.syverex.la.main.modules.injection.PersonalSettingFragmentModule;
import com.syverex.la.main.modules.signin.SignInModule;
import com.syverex.la.main.modules.splash.AdvertisementFragmentDialog;
import com.syverex.la.main.modules.splash.di.AdvertisementModule;
import com.syverex.la.main.modules.splash.di.SplashDialogModule;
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
import com.syverex.la.training.modules.mistakebook.EmptyMistakeActivity;
import com.syverex.la.training.modules.mistakebook.dagger.EmptyMistakeActivityBinding;
import com.syverex.la.training.modules.mistakebook.dagger.ItemTypeFactory;
import com.syverex.la.training.modules.mistakebook.dagger.MistakeBookContract;
import com.syverex.la.training.modules.mistakebook.dagger.ModelFactory;
import com.syverex.la.training.modules.mistakebook.dagger.PresenterFactory;
import com.syverex.la.training.modules.mistakebook.dagger.RouterFactory;
import com.syverex.la.training.modules.mistakebook.dagger.SubjectBookPresenter;
import com.syverex.la.training.modules.mistakebook.dagger.SubjectIdFactory;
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

import java.util.Map;

import javax.inject.Provider;

// Root Dagger component. This part holds the provider fields of the fragment injector builders and the
// injectors of the FM player service, the FM list and detail activities, the advertisement dialog and
// the empty mistake book activity.
public final class AppComponentImpl implements AppComponent {

    private Provider<LfApplication> application;

    private Provider<GlideImageLoader> kernalDataProvider;

    /**
     * The builder providers from here through psychoCourseCatalogueSubcomponentBuilderProvider are
     * the values of the fragment injector maps. Each must have a matching key in every map.
     */
    private Provider<PsychoCourseIntroModule.PsychoCourseIntroSubcomponent.PsychoCourseIntroSubcomponentBuilder> psychoCourseIntroSubcomponentBuilderProvider;

    private Provider<PsychoCourseNGCChoiceModule.PsychoCourseNGCChoiceSubcomponent.PsychoCourseNGCChoiceSubcomponentBuilder> psychoCourseNGCChoiceSubcomponentBuilderProvider;

    private Provider<QuizViewFragmentModule.QuizViewFragmentSubcomponent.QuizViewFragmentSubcomponentBuilder> quizViewFragmentSubcomponentBuilderProvider;

    private Provider<TrainerPlaySubcomponentModule.TrainerPlayFragmentSubcomponent.TrainerPlayFragmentSubcomponentBuilder> trainerPlayFragmentSubcomponentBuilderProvider;

    private Provider<LandscapePlayFragmentModule.LandscapePlayFragmentSubcomponent.LandscapePlayFragmentSubcomponentBuilder> landscapePlayFragmentSubcomponentBuilderProvider;

    private Provider<HomeworkPlayFragmentModule.HomeworkPlayFragmentSubcomponent.HomeworkPlayFragmentSubcomponentBuilder> homeworkPlayFragmentSubcomponentBuilderProvider;

    private Provider<PsyTrainingVideoPlayFragmentModule.PsyTrainingVideoPlayFragmentSubcomponent.PsyTrainingVideoPlayFragmentSubcomponentBuilder> psyTrainingVideoPlayFragmentSubcomponentBuilderProvider;

    private Provider<LecturePlayModule.LecturePlayFragmentSubcomponent.LecturePlayFragmentSubcomponentBuilder> lecturePlayFragmentSubcomponentBuilderProvider;

    private Provider<AdvertisementModule.AdvertisementSubcomponent.AdvertisementBuilder> advertisementFragmentDialogBuilderProvider;

    private Provider<PersonalSettingFragmentModule.PersonalSettingSubcomponent.Builder> personalSettingSubcomponentBuilderProvider;

    private Provider<SignInModule.SignInSubcomponent.SignInSubcomponentBuilder> signInSubcomponentBuilderProvider;

    private Provider<DaggerPersonalCenter.SubComponent.Builder> personalCenterSubcomponentBuilderProvider;

    private Provider<CacheDownGoingModule.CacheDownGoingSubcomponent.CacheDownGoingSubcomponentBuilder> cacheDownGoingSubcomponentBuilderProvider;

    private Provider<CacheDownFinishModule.CacheDownFinishSubcomponent.CacheDownFinishSubcomponentBuilder> cacheDownFinishSubcomponentBuilderProvider;

    private Provider<PsychologicalAnalyzeTrackListFragmentModule.PsychologicalAnalyzeTrackListFragmentSubcomponent.Builder> psychologicalAnalyzeTrackListFragmentSubcomponentBuilderProvider;

    private Provider<PsychologicalAnalyzeSchoolWorkListFragmentModule.PsychologicalAnalyzeSchoolWorkListFragmentSubcomponent.Builder> psychologicalAnalyzeSchoolWorkListFragmentSubcomponentBuilderProvider;

    private Provider<PsychoAnalyzeTrainingWorkListFragmentModule.PsychoAnalyzeTrainingWorkListFragmentSubcomponent.Builder> psychoAnalyzeTrainingWorkListFragmentSubcomponentBuilderProvider;

    private Provider<ExamLoadingModule.ExamLoadingSubcomponent.Builder> examLoadingSubcomponentBuilderProvider;

    private Provider<MyOrderFragmentModule.MyOrderFragmentSubcomponent.Builder> myOrderFragmentSubcomponentBuilderProvider;

    private Provider<DoneOrderFragmentModule.DoneOrderFragmentSubcomponent.Builder> doneOrderFragmentSubcomponentBuilderProvider;

    private Provider<UnDoneOrderFragmentModule.UnDoneOrderFragmentSubcomponent.Builder> unDoneOrderFragmentSubcomponentBuilderProvider;

    private Provider<OrderDetailFragmentModule.OrderDetailFragmentSubcomponent.Builder> orderDetailFragmentSubcomponentBuilderProvider;

    private Provider<LeftTreasureListFragmentModule.LeftTreasureListFragmentSubcomponent.Builder> leftTreasureListFragmentSubcomponentBuilderProvider;

    private Provider<WebUrlGetterFragmentModule.WebUrlGetterFragmentSubcomponent.Builder> webUrlGetterFragmentSubcomponentBuilderProvider;

    private Provider<TraWebViewModule.TraWebViewSubcomponent.Builder> traWebViewSubcomponentBuilderProvider;

    private Provider<PostilViewShowFragmentBindingModule.PostilViewShowFragmentSubcomponent.Builder> postilViewShowFragmentSubcomponentBuilderProvider;

    private Provider<MyTreasureSubcomponentModule.MyTreasureFragmentSubcomponent.Builder> myTreasureFragmentSubcomponentBuilderProvider;

    private Provider<PsychoCourseCatalogueModule.PsychoCourseCatalogueSubcomponent.PsychoCourseCatalogueSubcomponentBuilder> psychoCourseCatalogueSubcomponentBuilderProvider;

    /**
     * Read on every FMPlayerService injection.
     */
    private Provider<PlayerPool> playerProvider;

    /**
     * Filled with the dialog through seedInstance; each build() then creates a new advertisement
     * subcomponent for that dialog.
     */
    private final class AdvertisementDialogSubcomponentBuilder extends AdvertisementModule.AdvertisementSubcomponent.AdvertisementBuilder {
        private SplashDialogModule splashDialogModule;
        private AdvertisementFragmentDialog dialog;

        @Override
        public void seedInstance(Object obj) {
            // The instance arrives as Object. Anything other than an AdvertisementFragmentDialog
            // fails here with ClassCastException, and null passes the cast but fails in setDialog.
            setDialog((AdvertisementFragmentDialog) obj);
        }

        @Override
        public AndroidInjector build() {
            return createComponent();
        }

        public void setDialog(AdvertisementFragmentDialog advertisementFragmentDialog) {
            // Null is rejected at once with NullPointerException. A later "must be set" failure
            // therefore means this setter was never called.
            this.dialog = Preconditions.checkNotNull(advertisementFragmentDialog);
        }

        public AdvertisementModule.AdvertisementSubcomponent createComponent() {
            // The module is created on demand when none was supplied, so the dialog is the only
            // input a caller must provide.
            if (this.splashDialogModule == null) {
                this.splashDialogModule = new SplashDialogModule();
            }
            // Fails with IllegalStateException, naming the dialog class, when build() runs before
            // seedInstance or setDialog.
            if (this.dialog == null) {
                throw new IllegalStateException(AdvertisementFragmentDialog.class.getCanonicalName() + " must be set");
            }
            return new AdvertisementDialogSubcomponent(this);
        }
    }

    /**
     * Injects the FM player service with three values taken from the root component's providers.
     * It holds no state of its own.
     */
    private final class FMPlayerServiceInjector implements FMPlayerService.FMPlayerSubcomponent {

        /**
         * The builder carries nothing this injector reads, so the constructor ignores it.
         */
        private FMPlayerServiceInjector(FMPlayerServiceInjectorBuilder builder) {
        }

        @Override
        public void inject(Object obj) {
            // The object must be an FMPlayerService, or the cast throws ClassCastException.
            injectService((FMPlayerService) obj);
        }

        public void injectService(FMPlayerService playerService) {
            injectFMPlayerService(playerService);
        }

        private FMPlayerService injectFMPlayerService(FMPlayerService fMPlayerService) {
            // Every injection calls get() on the root component's providers. Whether the same
            // instances come back each time depends on how those providers were built.
            FMPlayerServiceMembersInjector.injectPlayerManager(fMPlayerService, (PlayerPool) AppComponentImpl.this.playerProvider.get());
            FMPlayerServiceMembersInjector.injectUserManager(fMPlayerService, (UserManager) AppComponentImpl.this.modelManager.get());
            FMPlayerServiceMembersInjector.injectResourceManager(fMPlayerService, (AuthResourceRepository) AppComponentImpl.this.studentAuth.get());
            return fMPlayerService;
        }
    }

    /**
     * Subcomponent for one FmDetailActivity. It gives the activity both base-class fragment
     * dispatchers and then its presenter.
     */
    private final class FmDetailActivityInjector implements FmDetailActivityBinding.FmDetailSubcomponent {
        private Provider<FmDetailContract.FmDetailActions> detailPresenterFactoryProvider;

        // Both base-class injection points receive a fragment injector built from the same map.
        private FmDetailActivity injectFmDetailActivity(FmDetailActivity fmDetailActivity) {
            // This map has exactly 28 entries, matching the size hint passed to newMapBuilder.
            // Adding or removing a fragment means changing the same entry in all four maps of this
            // class, and the hint with them. A fragment class with no entry has no builder, so the
            // dispatching injector fails when asked to inject it.
            BaseActivityMembersInjector.setDispatchingFragmentInjector(fmDetailActivity, DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector((Map) MapBuilder.newMapBuilder(28).put(AdvertisementFragmentDialog.class, AppComponentImpl.this.advertisementFragmentDialogBuilderProvider).put(PersonalSetting.class, AppComponentImpl.this.personalSettingSubcomponentBuilderProvider).put(SignInFragment.class, AppComponentImpl.this.signInSubcomponentBuilderProvider).put(PersonalCenterFragment.class, AppComponentImpl.this.personalCenterSubcomponentBuilderProvider).put(CacheDownGoingFragment.class, AppComponentImpl.this.cacheDownGoingSubcomponentBuilderProvider).put(CacheDownFinishFragment.class, AppComponentImpl.this.cacheDownFinishSubcomponentBuilderProvider).put(PsychologicalAnalyzeTrackListFragment.class, AppComponentImpl.this.psychologicalAnalyzeTrackListFragmentSubcomponentBuilderProvider).put(PsychologicalAnalyzeSchoolWorkListFragment.class, AppComponentImpl.this.psychologicalAnalyzeSchoolWorkListFragmentSubcomponentBuilderProvider).put(PsychoAnalyzeTrainingWorkListFragment.class, AppComponentImpl.this.psychoAnalyzeTrainingWorkListFragmentSubcomponentBuilderProvider).put(EnglishExamLoadingFragment.class, AppComponentImpl.this.examLoadingSubcomponentBuilderProvider).put(MyOrderFragment.class, AppComponentImpl.this.myOrderFragmentSubcomponentBuilderProvider).put(DoneOrderFragment.class, AppComponentImpl.this.doneOrderFragmentSubcomponentBuilderProvider).put(UnDoneOrderFragment.class, AppComponentImpl.this.unDoneOrderFragmentSubcomponentBuilderProvider).put(OrderDetailFragment.class, AppComponentImpl.this.orderDetailFragmentSubcomponentBuilderProvider).put(LeftTreasureListFragment.class, AppComponentImpl.this.leftTreasureListFragmentSubcomponentBuilderProvider).put(WebUrlGetterFragment.class, AppComponentImpl.this.webUrlGetterFragmentSubcomponentBuilderProvider).put(TraWebViewFragment.class, AppComponentImpl.this.traWebViewSubcomponentBuilderProvider).put(PostilViewShowFragment.class, AppComponentImpl.this.postilViewShowFragmentSubcomponentBuilderProvider).put(MyTreasureFragment.class, AppComponentImpl.this.myTreasureFragmentSubcomponentBuilderProvider).put(PsychoCourseCatalogueFragment.class, AppComponentImpl.this.psychoCourseCatalogueSubcomponentBuilderProvider).put(PsychoCourseIntroFragment.class, AppComponentImpl.this.psychoCourseIntroSubcomponentBuilderProvider).put(PsychoCourseNGCChoiceFragment.class, AppComponentImpl.this.psychoCourseNGCChoiceSubcomponentBuilderProvider).put(QuizViewFragment.class, AppComponentImpl.this.quizViewFragmentSubcomponentBuilderProvider).put(TrainerPlayFragment.class, AppComponentImpl.this.trainerPlayFragmentSubcomponentBuilderProvider).put(LandscapePlayFragment.class, AppComponentImpl.this.landscapePlayFragmentSubcomponentBuilderProvider).put(HomeworkPlayFragment.class, AppComponentImpl.this.homeworkPlayFragmentSubcomponentBuilderProvider).put(PsyTrainingVideoPlayFragment.class, AppComponentImpl.this.psyTrainingVideoPlayFragmentSubcomponentBuilderProvider).put(LecturePlayFragment.class, AppComponentImpl.this.lecturePlayFragmentSubcomponentBuilderProvider).build()));
            BaseViewInjector.setDispatchingInjector(fmDetailActivity, DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector((Map) MapBuilder.newMapBuilder(28).put(AdvertisementFragmentDialog.class, AppComponentImpl.this.advertisementFragmentDialogBuilderProvider).put(PersonalSetting.class, AppComponentImpl.this.personalSettingSubcomponentBuilderProvider).put(SignInFragment.class, AppComponentImpl.this.signInSubcomponentBuilderProvider).put(PersonalCenterFragment.class, AppComponentImpl.this.personalCenterSubcomponentBuilderProvider).put(CacheDownGoingFragment.class, AppComponentImpl.this.cacheDownGoingSubcomponentBuilderProvider).put(CacheDownFinishFragment.class, AppComponentImpl.this.cacheDownFinishSubcomponentBuilderProvider).put(PsychologicalAnalyzeTrackListFragment.class, AppComponentImpl.this.psychologicalAnalyzeTrackListFragmentSubcomponentBuilderProvider).put(PsychologicalAnalyzeSchoolWorkListFragment.class, AppComponentImpl.this.psychologicalAnalyzeSchoolWorkListFragmentSubcomponentBuilderProvider).put(PsychoAnalyzeTrainingWorkListFragment.class, AppComponentImpl.this.psychoAnalyzeTrainingWorkListFragmentSubcomponentBuilderProvider).put(EnglishExamLoadingFragment.class, AppComponentImpl.this.examLoadingSubcomponentBuilderProvider).put(MyOrderFragment.class, AppComponentImpl.this.myOrderFragmentSubcomponentBuilderProvider).put(DoneOrderFragment.class, AppComponentImpl.this.doneOrderFragmentSubcomponentBuilderProvider).put(UnDoneOrderFragment.class, AppComponentImpl.this.unDoneOrderFragmentSubcomponentBuilderProvider).put(OrderDetailFragment.class, AppComponentImpl.this.orderDetailFragmentSubcomponentBuilderProvider).put(LeftTreasureListFragment.class, AppComponentImpl.this.leftTreasureListFragmentSubcomponentBuilderProvider).put(WebUrlGetterFragment.class, AppComponentImpl.this.webUrlGetterFragmentSubcomponentBuilderProvider).put(TraWebViewFragment.class, AppComponentImpl.this.traWebViewSubcomponentBuilderProvider).put(PostilViewShowFragment.class, AppComponentImpl.this.postilViewShowFragmentSubcomponentBuilderProvider).put(MyTreasureFragment.class, AppComponentImpl.this.myTreasureFragmentSubcomponentBuilderProvider).put(PsychoCourseCatalogueFragment.class, AppComponentImpl.this.psychoCourseCatalogueSubcomponentBuilderProvider).put(PsychoCourseIntroFragment.class, AppComponentImpl.this.psychoCourseIntroSubcomponentBuilderProvider).put(PsychoCourseNGCChoiceFragment.class, AppComponentImpl.this.psychoCourseNGCChoiceSubcomponentBuilderProvider).put(QuizViewFragment.class, AppComponentImpl.this.quizViewFragmentSubcomponentBuilderProvider).put(TrainerPlayFragment.class, AppComponentImpl.this.trainerPlayFragmentSubcomponentBuilderProvider).put(LandscapePlayFragment.class, AppComponentImpl.this.landscapePlayFragmentSubcomponentBuilderProvider).put(HomeworkPlayFragment.class, AppComponentImpl.this.homeworkPlayFragmentSubcomponentBuilderProvider).put(PsyTrainingVideoPlayFragment.class, AppComponentImpl.this.psyTrainingVideoPlayFragmentSubcomponentBuilderProvider).put(LecturePlayFragment.class, AppComponentImpl.this.lecturePlayFragmentSubcomponentBuilderProvider).build()));
            FmDetailActivityMembersInjector.injectPresenter(fmDetailActivity, this.detailPresenterFactoryProvider.get());
            return fmDetailActivity;
        }
    }

    /**
     * Filled with the activity through seedInstance. Each build() creates a new
     * FmDetailActivityInjector.
     */
    private final class FmDetailActivitySubcomponentBuilder extends FmDetailActivityBinding.FmDetailSubcomponent.FmDetailSubcomponentBuilder {
        private FmDetailModule fmDetailModule;

        private FmDetailActivity activity;

        @Override
        public void seedInstance(Object obj) {
            // Any other type fails here with ClassCastException; null passes the cast and then
            // fails in setActivity.
            setActivity((FmDetailActivity) obj);
        }

        @Override
        public AndroidInjector build() {
            return createSubcomponent();
        }

        public void setActivity(FmDetailActivity fmDetailActivity) {
            // Null is rejected at once, so createSubcomponent's check only fires when this setter
            // was never called.
            this.activity = Preconditions.checkNotNull(fmDetailActivity);
        }

        public FmDetailActivityBinding.FmDetailSubcomponent createSubcomponent() {
            // Created on demand when none was supplied; the activity is the only required input.
            if (this.fmDetailModule == null) {
                this.fmDetailModule = new FmDetailModule();
            }
            // Fails with IllegalStateException, naming the activity class, when build() runs
            // before seedInstance or setActivity.
            if (this.activity == null) {
                throw new IllegalStateException(FmDetailActivity.class.getCanonicalName() + " must be set");
            }
            return new FmDetailActivityInjector(this);
        }
    }

    /**
     * Subcomponent for one FMListActivity. Its providers are set once in the constructor, and
     * those wrapped in DoubleCheck keep one value each.
     */
    private final class FMListActivitySubcomponent implements FmListActivityBinding.FMListSubcomponent {
        private Provider<FMListActivity> fmListActivityProvider;
        private Provider<FMListContract.View> fMListActivityProvider;
        private Provider<FmRepository> fmListModuleProvider;
        private Provider<FMListPresenter> fMListPresenterFactoryProvider;
        private Provider<FMListContract.Presenter> fmListPresenterFactoryProvider;

        private FMListActivitySubcomponent(FMListActivitySubcomponentBuilder fMListActivitySubcomponentBuilder) {
            initialize(fMListActivitySubcomponentBuilder);
        }

        @Override
        public void inject(Object obj) {
            // The object must be an FMListActivity, or the cast throws ClassCastException.
            injectActivity((FMListActivity) obj);
        }

        private void initialize(FMListActivitySubcomponentBuilder builder) {
            // createSubcomponent refuses to build without the activity, so this always wraps a
            // non-null instance.
            this.fmListActivityProvider = InstanceFactory.create(builder.fmListActivity);
            // DoubleCheck keeps the first value, so every get() returns the same object for the
            // life of this subcomponent. fmListActivityProvider and fMListActivityProvider differ
            // only in letter case: the first yields the activity as itself, the second the same
            // activity as the view contract.
            this.fMListActivityProvider = DoubleCheck.provider((Provider) this.fmListActivityProvider);
            // This provider is not cached, so each get() goes back to the factory with the
            // component's context. Its only consumer here is the presenter, which is cached.
            this.fmListModuleProvider = ServiceBuilderFactory.create(AppComponentImpl.this.context);
            // Built from the two providers above, so they must be assigned first. Moving this line
            // earlier would leave the factory holding null providers.
            this.fMListPresenterFactoryProvider = FMListPresenterFactory.create(this.fMListActivityProvider, this.fmListModuleProvider);
            // One presenter per subcomponent. Each build() of the builder makes a new
            // subcomponent, so each injected list activity gets its own presenter.
            this.fmListPresenterFactoryProvider = DoubleCheck.provider((Provider) this.fMListPresenterFactoryProvider);
        }

        public void injectActivity(FMListActivity fMListActivity) {
            injectFMListActivity(fMListActivity);
        }

        private FMListActivity injectFMListActivity(FMListActivity fMListActivity) {
            // Keys are concrete fragment classes, and the dispatcher looks a fragment up by its
            // own runtime class. A subclass of a listed fragment therefore needs its own entry.
            // The map is rebuilt on every injection, so each activity gets new dispatcher
            // instances, but the builder providers inside them are the shared root fields.
            BaseActivityMembersInjector.setDispatchingFragmentInjector(fMListActivity, DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector((Map) MapBuilder.newMapBuilder(28).put(AdvertisementFragmentDialog.class, AppComponentImpl.this.advertisementFragmentDialogBuilderProvider).put(PersonalSetting.class, AppComponentImpl.this.personalSettingSubcomponentBuilderProvider).put(SignInFragment.class, AppComponentImpl.this.signInSubcomponentBuilderProvider).put(PersonalCenterFragment.class, AppComponentImpl.this.personalCenterSubcomponentBuilderProvider).put(CacheDownGoingFragment.class, AppComponentImpl.this.cacheDownGoingSubcomponentBuilderProvider).put(CacheDownFinishFragment.class, AppComponentImpl.this.cacheDownFinishSubcomponentBuilderProvider).put(PsychologicalAnalyzeTrackListFragment.class, AppComponentImpl.this.psychologicalAnalyzeTrackListFragmentSubcomponentBuilderProvider).put(PsychologicalAnalyzeSchoolWorkListFragment.class, AppComponentImpl.this.psychologicalAnalyzeSchoolWorkListFragmentSubcomponentBuilderProvider).put(PsychoAnalyzeTrainingWorkListFragment.class, AppComponentImpl.this.psychoAnalyzeTrainingWorkListFragmentSubcomponentBuilderProvider).put(EnglishExamLoadingFragment.class, AppComponentImpl.this.examLoadingSubcomponentBuilderProvider).put(MyOrderFragment.class, AppComponentImpl.this.myOrderFragmentSubcomponentBuilderProvider).put(DoneOrderFragment.class, AppComponentImpl.this.doneOrderFragmentSubcomponentBuilderProvider).put(UnDoneOrderFragment.class, AppComponentImpl.this.unDoneOrderFragmentSubcomponentBuilderProvider).put(OrderDetailFragment.class, AppComponentImpl.this.orderDetailFragmentSubcomponentBuilderProvider).put(LeftTreasureListFragment.class, AppComponentImpl.this.leftTreasureListFragmentSubcomponentBuilderProvider).put(WebUrlGetterFragment.class, AppComponentImpl.this.webUrlGetterFragmentSubcomponentBuilderProvider).put(TraWebViewFragment.class, AppComponentImpl.this.traWebViewSubcomponentBuilderProvider).put(PostilViewShowFragment.class, AppComponentImpl.this.postilViewShowFragmentSubcomponentBuilderProvider).put(MyTreasureFragment.class, AppComponentImpl.this.myTreasureFragmentSubcomponentBuilderProvider).put(PsychoCourseCatalogueFragment.class, AppComponentImpl.this.psychoCourseCatalogueSubcomponentBuilderProvider).put(PsychoCourseIntroFragment.class, AppComponentImpl.this.psychoCourseIntroSubcomponentBuilderProvider).put(PsychoCourseNGCChoiceFragment.class, AppComponentImpl.this.psychoCourseNGCChoiceSubcomponentBuilderProvider).put(QuizViewFragment.class, AppComponentImpl.this.quizViewFragmentSubcomponentBuilderProvider).put(TrainerPlayFragment.class, AppComponentImpl.this.trainerPlayFragmentSubcomponentBuilderProvider).put(LandscapePlayFragment.class, AppComponentImpl.this.landscapePlayFragmentSubcomponentBuilderProvider).put(HomeworkPlayFragment.class, AppComponentImpl.this.homeworkPlayFragmentSubcomponentBuilderProvider).put(PsyTrainingVideoPlayFragment.class, AppComponentImpl.this.psyTrainingVideoPlayFragmentSubcomponentBuilderProvider).put(LecturePlayFragment.class, AppComponentImpl.this.lecturePlayFragmentSubcomponentBuilderProvider).build()));
            BaseViewInjector.setDispatchingInjector(fMListActivity, DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector((Map) MapBuilder.newMapBuilder(28).put(AdvertisementFragmentDialog.class, AppComponentImpl.this.advertisementFragmentDialogBuilderProvider).put(PersonalSetting.class, AppComponentImpl.this.personalSettingSubcomponentBuilderProvider).put(SignInFragment.class, AppComponentImpl.this.signInSubcomponentBuilderProvider).put(PersonalCenterFragment.class, AppComponentImpl.this.personalCenterSubcomponentBuilderProvider).put(CacheDownGoingFragment.class, AppComponentImpl.this.cacheDownGoingSubcomponentBuilderProvider).put(CacheDownFinishFragment.class, AppComponentImpl.this.cacheDownFinishSubcomponentBuilderProvider).put(PsychologicalAnalyzeTrackListFragment.class, AppComponentImpl.this.psychologicalAnalyzeTrackListFragmentSubcomponentBuilderProvider).put(PsychologicalAnalyzeSchoolWorkListFragment.class, AppComponentImpl.this.psychologicalAnalyzeSchoolWorkListFragmentSubcomponentBuilderProvider).put(PsychoAnalyzeTrainingWorkListFragment.class, AppComponentImpl.this.psychoAnalyzeTrainingWorkListFragmentSubcomponentBuilderProvider).put(EnglishExamLoadingFragment.class, AppComponentImpl.this.examLoadingSubcomponentBuilderProvider).put(MyOrderFragment.class, AppComponentImpl.this.myOrderFragmentSubcomponentBuilderProvider).put(DoneOrderFragment.class, AppComponentImpl.this.doneOrderFragmentSubcomponentBuilderProvider).put(UnDoneOrderFragment.class, AppComponentImpl.this.unDoneOrderFragmentSubcomponentBuilderProvider).put(OrderDetailFragment.class, AppComponentImpl.this.orderDetailFragmentSubcomponentBuilderProvider).put(LeftTreasureListFragment.class, AppComponentImpl.this.leftTreasureListFragmentSubcomponentBuilderProvider).put(WebUrlGetterFragment.class, AppComponentImpl.this.webUrlGetterFragmentSubcomponentBuilderProvider).put(TraWebViewFragment.class, AppComponentImpl.this.traWebViewSubcomponentBuilderProvider).put(PostilViewShowFragment.class, AppComponentImpl.this.postilViewShowFragmentSubcomponentBuilderProvider).put(MyTreasureFragment.class, AppComponentImpl.this.myTreasureFragmentSubcomponentBuilderProvider).put(PsychoCourseCatalogueFragment.class, AppComponentImpl.this.psychoCourseCatalogueSubcomponentBuilderProvider).put(PsychoCourseIntroFragment.class, AppComponentImpl.this.psychoCourseIntroSubcomponentBuilderProvider).put(PsychoCourseNGCChoiceFragment.class, AppComponentImpl.this.psychoCourseNGCChoiceSubcomponentBuilderProvider).put(QuizViewFragment.class, AppComponentImpl.this.quizViewFragmentSubcomponentBuilderProvider).put(TrainerPlayFragment.class, AppComponentImpl.this.trainerPlayFragmentSubcomponentBuilderProvider).put(LandscapePlayFragment.class, AppComponentImpl.this.landscapePlayFragmentSubcomponentBuilderProvider).put(HomeworkPlayFragment.class, AppComponentImpl.this.homeworkPlayFragmentSubcomponentBuilderProvider).put(PsyTrainingVideoPlayFragment.class, AppComponentImpl.this.psyTrainingVideoPlayFragmentSubcomponentBuilderProvider).put(LecturePlayFragment.class, AppComponentImpl.this.lecturePlayFragmentSubcomponentBuilderProvider).build()));
            // get() returns the cached presenter, so injecting twice through one subcomponent
            // hands over the same presenter both times.
            FMListActivityMembersInjector.injectPresenter(fMListActivity, this.fmListPresenterFactoryProvider.get());
            return fMListActivity;
        }
    }

    /**
     * Filled with the activity through seedInstance. Each build() creates a new
     * FMListActivitySubcomponent.
     */
    private final class FMListActivitySubcomponentBuilder extends FmListActivityBinding.FMListSubcomponent.FMListSubcomponentBuilder {
        private FMListActivity fmListActivity;

        @Override
        public void seedInstance(Object obj) {
            // Any other type fails here with ClassCastException; null passes the cast and then
            // fails in setActivity.
            setActivity((FMListActivity) obj);
        }

        @Override
        public AndroidInjector build() {
            return createSubcomponent();
        }

        public void setActivity(FMListActivity fmListActivity) {
            this.fmListActivity = Preconditions.checkNotNull(fmListActivity);
        }

        public FmListActivityBinding.FMListSubcomponent createSubcomponent() {
            // This builder has no module field, so the activity is its only input and must be set
            // before build().
            if (this.fmListActivity == null) {
                throw new IllegalStateException(FMListActivity.class.getCanonicalName() + " must be set");
            }
            return new FMListActivitySubcomponent(this);
        }
    }

    /**
     * Subcomponent for one EmptyMistakeActivity. Its provider graph is built once in the
     * constructor, in dependency order.
     */
    private final class EmptyMistakeActivitySubcomponent implements EmptyMistakeActivityBinding.EmptyMistakeActivitySubcomponent {
        private Provider<String> SubjectIdProvider;
        private Provider<EmptyMistakeActivity> activityProvider;
        private Provider<Integer> ItemTypeProvider;
        private Provider<MistakeBookContract.SubjectView> RouterProvider;
        private Provider<SubjectBookPresenter> ModelProvider;
        private Provider<MistakeBookContract.SubjectPresenter> PresenterProvider;

        private EmptyMistakeActivitySubcomponent(EmptyMistakeSubcomponentBuilder emptyMistakeSubcomponentBuilder) {
            initialize(emptyMistakeSubcomponentBuilder);
        }

        @Override
        public void inject(Object obj) {
            // The object must be an EmptyMistakeActivity, or the cast throws ClassCastException.
            injectActivity((EmptyMistakeActivity) obj);
        }

        private void initialize(EmptyMistakeSubcomponentBuilder builder) {
            // Assigned first because the next three factories read the activity from this
            // provider.
            this.activityProvider = InstanceFactory.create(builder.activity);
            // SubjectId, ItemType and Router are wrapped in DoubleCheck, so each is computed from
            // the activity at most once per subcomponent, on its first get().
            this.SubjectIdProvider = DoubleCheck.provider(SubjectIdFactory.create(builder.emptyMistakeActivityModule, this.activityProvider));
            this.ItemTypeProvider = DoubleCheck.provider(ItemTypeFactory.create(builder.emptyMistakeActivityModule, this.activityProvider));
            this.RouterProvider = DoubleCheck.provider(RouterFactory.create(builder.emptyMistakeActivityModule, this.activityProvider));
            // Not wrapped in DoubleCheck, so each get() goes back to ModelFactory. Here only the
            // cached PresenterProvider reads it.
            this.ModelProvider = ModelFactory.create(this.RouterProvider);
            // Must follow ModelProvider, which it takes as input. The resulting presenter is
            // cached for the life of this subcomponent.
            this.PresenterProvider = DoubleCheck.provider(PresenterFactory.create(builder.emptyMistakeActivityModule, this.ModelProvider));
        }

        public void injectActivity(EmptyMistakeActivity emptyMistakeActivity) {
            injectMembers(emptyMistakeActivity);
        }
    }
}
