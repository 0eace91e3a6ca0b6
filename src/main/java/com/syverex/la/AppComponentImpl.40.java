package com.syverex.la;

import android.os.Bundle;
import com.syverex.la.allaboutplay.homeworkplay.HomeworkPlayFragment;
import com.syverex.la.allaboutplay.landscapeplay.LandscapePlayFragment;
import com.syverex.la.allaboutplay.psytrainingdetail.PsyTrainingVideoPlayFragment;
import com.syverex.la.allaboutplay.trainer.QuizViewFragment;
import com.syverex.la.allaboutplay.trainer.TraWebViewFragment;
import com.syverex.la.allaboutplay.trainer.TrainerPlayFragment;
import com.syverex.la.center.modules.di.PickCardModule;
import com.syverex.la.center.modules.di.TaskCenterModule;
import com.syverex.la.center.modules.task.GameCardPresenter;
import com.syverex.la.center.modules.task.GameCardPresenterFactory;
import com.syverex.la.center.modules.task.PickCardActivity;
import com.syverex.la.center.modules.task.PickCardContract;
import com.syverex.la.center.modules.task.TaskCenterActivity;
import com.syverex.la.center.modules.task.TaskCenterActivityMembersInjector;
import com.syverex.la.center.modules.task.TaskCenterContract;
import com.syverex.la.center.modules.task.TaskCenterPresenter;
import com.syverex.la.center.modules.task.TaskCenterPresenterFactory;
import com.syverex.la.center.modules.task.TaskRepository;
import com.syverex.la.english.EnglishExamLoadingFragment;
import com.syverex.la.framework.base.BaseActivityMembersInjector;
import com.syverex.la.framework.base.BaseFragmentMembersInjector;
import com.syverex.la.framework.base.BaseViewInjector;
import com.syverex.la.h5.WebUrlGetterFragment;
import com.syverex.la.kernal.cache.disk.DiskCache;
import com.syverex.la.kernal.lf.base.LfApplication;
import com.syverex.la.kernal.task.pool.NetworkModule;
import com.syverex.la.lecture.modules.player.LecturePlayFragment;
import com.syverex.la.main.modules.splash.AdvertisementFragmentDialog;
import com.syverex.la.main.modules.splash.di.AdvertisementInjectorModule;
import com.syverex.la.main.modules.splash.di.SplashDialogModule;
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
import com.syverex.la.study.modules.growmap.GrowmapActivity;
import com.syverex.la.study.modules.growmap.GrowmapContract;
import com.syverex.la.study.modules.growmap.GrowmapPresenterImpl;
import com.syverex.la.study.modules.growmap.GrowmapRepository;
import com.syverex.la.study.modules.growmap.SubjectMapContract;
import com.syverex.la.study.modules.growmap.SubjectMapFragment;
import com.syverex.la.study.modules.growmap.SubjectMapFragmentMembersInjector;
import com.syverex.la.study.modules.growmap.SubjectMapPresenterImpl;
import com.syverex.la.study.modules.growmap.SubjectMapPresenterImpl_Factory;
import com.syverex.la.study.modules.growmap.di.GrowmapInjectorModule;
import com.syverex.la.study.modules.growmap.inject.SubjectMapArgumentsFactory;
import com.syverex.la.study.modules.growmap.di.SubjectMapInjectorModule;
import com.syverex.la.study.modules.growmap.inject.SubjectMapModule;
import com.syverex.la.study.modules.growmap.inject.SubjectMapPositionFactory;
import com.syverex.la.study.modules.growmap.inject.SubjectMapPresenterFactory;
import com.syverex.la.study.modules.growmap.inject.SubjectMapViewFactory;
import com.syverex.la.study.modules.growmap.entity.MapBookEntity;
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
import java.util.HashMap;
import java.util.List;
import javax.inject.Provider;

import org.apache.http.client.CookieStore;

public final class AppComponentImpl implements AppComponent {

    /**
     * Fields of the enclosing component are read by the inner subcomponents when they are built,
     * so each must be assigned before any subcomponent is created.
     */
    private Provider<LfApplication> application;
    private Provider<com.syverex.la.psychologicalanalyze.modules.course.detail.intro.PsychoCourseIntroModule.PsychoCourseIntroSubcomponent.Builder> psychoCourseIntroBuilder;
    /**
     * This builder is registered under PsychoCourseNGCChoiceFragment in every dispatching map
     * below.
     */
    private Provider<com.syverex.la.psychologicalanalyze.modules.course.detail.ngcchoice.PsychoCourseNGCChoiceModule.PsychoCourseNGCChoiceSubcomponent.Builder> builder;
    private Provider<com.syverex.la.allaboutplay.QuizViewFragmentModule.QuizViewFragmentSubcomponent.Builder> quizViewBuilder;

    private Provider<com.syverex.la.allaboutplay.TrainerPlayModule.TrainerPlaySubcomponent.Builder> trainerPlayBuilder;
    private Provider<com.syverex.la.allaboutplay.LandscapePlayFragmentModule.LandscapePlayFragmentSubcomponent.Builder> landscapePlayBuilder;

    private Provider<com.syverex.la.allaboutplay.HomeworkPlayFragmentModule.HomeworkPlayFragmentSubcomponent.Builder> homeworkPlayBuilder;

    private Provider<com.syverex.la.allaboutplay.PsyTrainingVideoPlayFragmentModule.PsyTrainingVideoPlayFragmentSubcomponent.Builder> psyTrainingVideoPlayBuilder;

    private Provider<com.syverex.la.lecture.modules.player.di.LecturePlayModule.LecturePlaySubcomponent.Builder> lecturePlayBuilder;

    private Provider<AdvertisementInjectorModule.AdvertisementSubcomponent.Builder> advertisementBuilder;

    private Provider<com.syverex.la.main.modules.injection.PersonalSettingFragmentModule.PersonalSettingSubcomponent.Builder> personalSettingBuilder;


    private Provider<com.syverex.la.main.modules.signin.SignInModule.SignInSubcomponent.SignInSubcomponentBuilder> signInBuilder;
    private Provider<DaggerPersonalCenter.SubComponent.Builder> personalCenterBuilder;

    private Provider<com.syverex.la.modules.download.di.CacheDownGoingFragmentModule.CacheDownGoingSubcomponent.Builder> cacheDownGoingBuilder;
    private Provider<com.syverex.la.modules.download.di.CacheDownFinishModule.CacheDownFinishSubcomponent.CacheDownFinishSubcomponentBuilder> cacheDownFinishBuilder;

    private Provider<com.syverex.la.psychologicalanalyze.modules.personal.di.PsychologicalAnalyzeTrackListFragmentModule.PsychologicalAnalyzeTrackListFragmentSubcomponent.Builder> trackListBuilder;

    private Provider<com.syverex.la.psychologicalanalyze.modules.personal.di.PsychologicalAnalyzeSchoolWorkListFragmentModule.PsychologicalAnalyzeSchoolWorkListFragmentSubcomponent.Builder> schoolWorkListBuilder;

    private Provider<com.syverex.la.psychologicalanalyze.modules.personal.di.PsychoAnalyzeTrainingWorkListFragmentModule.PsychoAnalyzeTrainingWorkListFragmentSubcomponent.Builder> trainingWorkListBuilder;

    private Provider<com.syverex.la.english.injection.ExamLoadingModule.ExamLoadingSubcomponent.Builder> examLoadingBuilder;
    private Provider<com.syverex.la.personal.di.MyOrderFragmentModule.MyOrderFragmentSubcomponent.Builder> myOrderBuilder;

    private Provider<com.syverex.la.personal.di.DoneOrderFragmentModule.DoneOrderFragmentSubcomponent.Builder> doneOrderBuilder;

    private Provider<com.syverex.la.personal.di.UnDoneOrderFragmentModule.UnDoneOrderFragmentSubcomponent.Builder> unDoneOrderBuilder;

    private Provider<com.syverex.la.personal.di.OrderDetailFragmentModule.OrderDetailFragmentSubcomponent.Builder> orderDetailBuilder;

    private Provider<com.syverex.la.personal.di.LeftTreasureListFragmentModule.LeftTreasureListFragmentSubcomponent.Builder> leftTreasureListBuilder;
    private Provider<com.syverex.la.h5.di.WebUrlGetterFragmentModule.WebUrlGetterFragmentSubcomponent.WebUrlGetterFragmentSubcomponentBuilder> webUrlGetterBuilder;

    private Provider<com.syverex.la.coursedetails.di.TraWebViewModule.TraWebViewSubcomponent.Builder> traWebViewBuilder;

    private Provider<com.syverex.la.schoolwork.PostilViewShowFragmentModule.PostilViewShowFragmentSubcomponent.Builder> postilViewShowBuilder;
    private Provider<com.syverex.la.mytreasure.MyTreasureFragmentModule.MyTreasureFragmentSubcomponent.Builder> myTreasureBuilder;

    private Provider<com.syverex.la.psychologicalanalyze.modules.course.detail.catalogue.PsychoCourseCatalogueModule.PsychoCourseCatalogueSubcomponent.Builder> psychoCourseCatalogueBuilder;

    private Provider<TaskRepository> taskRepositoryProvider;

    private Provider<GrowmapRepository> growmapRepositoryProvider;

    private Provider<NetworkModule> networkModuleProvider;

    private Provider<CookieStore> cookieStoreProvider;

    private Provider<DiskCache> diskCacheProvider;

    /**
     * Per-activity graph for PickCardActivity. The activity instance is the root, and it also
     * serves as the View of the pick-card contract.
     */
    private final class PickCardActivityInjector implements PickCardModule.PickCardSubcomponent {
        private Provider<PickCardActivity> activityProvider;
        private Provider<PickCardContract.View> viewProvider;

        private Provider<GameCardPresenter> pickCardPresenterProvider;
        private Provider<PickCardContract.Presenter> presenterProvider;

        @Override
        public void inject(Object instance) {
            injectPickCardActivity((PickCardActivity) instance);
        }

        private PickCardActivityInjector(PickCardActivityInjectorBuilder builder) {
            initialize(builder);
        }

        private void initialize(final PickCardActivityInjectorBuilder builder) {
            this.activityProvider = InstanceFactory.create(builder.activity);
            // The raw cast lets the activity provider stand in as the View provider. The generic
            // check is bypassed, so a mismatched type would only fail where the value is used.
            // DoubleCheck returns the first value it gets on every later call.
            this.viewProvider = DoubleCheck.provider((Provider) this.activityProvider);
            // GameCardPresenterFactory is uncached. Every get on it creates a new presenter, so
            // callers should go through presenterProvider instead.
            this.pickCardPresenterProvider =
                    GameCardPresenterFactory.create(this.viewProvider, AppComponentImpl.this.taskRepositoryProvider);
            // Wrapping makes the presenter single per PickCardActivityInjector. It also captures
            // the task repository provider of the enclosing component, which must already be
            // assigned.
            this.presenterProvider = DoubleCheck.provider((Provider) this.pickCardPresenterProvider);

        }

        public void injectPickCardActivity(PickCardActivity instance) {
            injectPickCardMembers(instance);
        }


    }

    /**
     * Builder for the advertisement dialog's subcomponent. The dialog must be seeded before build,
     * while the SplashDialogModule is optional and defaults to a new instance.
     */
    private final class AdvertisementDialogSubcomponentBuilder extends AdvertisementInjectorModule.AdvertisementSubcomponent.Builder {
        private SplashDialogModule splashDialogModule;
        private AdvertisementFragmentDialog advertisementFragmentDialog;

        @Override
        public AndroidInjector build() {
            return createComponent();
        }

        @Override
        public void seedInstance(Object instance) {
            setDialog((AdvertisementFragmentDialog) instance);
        }

        /**
         * A missing module is replaced with a default one, but a missing dialog is a hard error.
         * build therefore always fails with IllegalStateException unless seedInstance or setDialog
         * ran first.
         */
        public AdvertisementInjectorModule.AdvertisementSubcomponent createComponent() {
            if (this.splashDialogModule == null) {
                this.splashDialogModule = new SplashDialogModule();
            }
            if (this.advertisementFragmentDialog == null) {
                throw new IllegalStateException(AdvertisementFragmentDialog.class.getCanonicalName() + " must be set");
            }

            return new AdvertisementDialogSubcomponent(this);
        }


        public void setDialog(AdvertisementFragmentDialog dialog) {
            // Rejects null immediately, so the "must be set" check in createComponent only fires
            // when the setter was never called.
            this.advertisementFragmentDialog = Preconditions.checkNotNull(dialog);
        }
    }

    /**
     * Builder for the Growmap activity subcomponent. It has no module to default; only the
     * activity is required.
     */
    private final class GrowmapActivitySubcomponentBuilder extends GrowmapInjectorModule.GrowmapSubcomponent.Builder {
        private GrowmapActivity activity;

        @Override
        public AndroidInjector build() {
            return createSubcomponent();
        }

        @Override
        public void seedInstance(Object instance) {
            setGrowmapActivity((GrowmapActivity) instance);
        }

        /**
         * Throws IllegalStateException when no activity was seeded.
         */
        public GrowmapInjectorModule.GrowmapSubcomponent createSubcomponent() {
            if (this.activity == null) {
                throw new IllegalStateException(GrowmapActivity.class.getCanonicalName() + " must be set");
            }
            return new GrowmapActivitySubcomponentImpl(this);
        }

        public void setGrowmapActivity(GrowmapActivity activity) {

            this.activity = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Builder for the task center subcomponent, with the same seed-then-build contract as the
     * other builders here.
     */
    private final class TaskCenterSubcomponentBuilder extends TaskCenterModule.TaskCenterSubcomponent.Builder {
        private TaskCenterActivity activity;

        @Override
        public AndroidInjector build() {
            return createSubcomponent();
        }

        @Override
        public void seedInstance(Object instance) {
            setTaskCenterActivity((TaskCenterActivity) instance);
        }

        /**
         * Throws IllegalStateException when no activity was seeded.
         */
        public TaskCenterModule.TaskCenterSubcomponent createSubcomponent() {
            if (this.activity == null) {
                throw new IllegalStateException(TaskCenterActivity.class.getCanonicalName() + " must be set");
            }
            return new TaskCenterSubcomponentImpl(this);
        }

        public void setTaskCenterActivity(TaskCenterActivity activity) {
            this.activity = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Per-activity graph for GrowmapActivity. It also owns the builder for SubjectMapFragment
     * subcomponents, so those fragments are built inside this activity's scope.
     */
    private final class GrowmapActivitySubcomponentImpl implements GrowmapInjectorModule.GrowmapSubcomponent {
        private Provider<SubjectMapInjectorModule.SubjectMapFragmentSubcomponent.Builder> subjectMapBuilderProvider;
        private Provider<GrowmapActivity> activityProvider;
        private Provider<GrowmapContract.View> viewProvider;
        private Provider<HashMap<String, List<MapBookEntity>>> mapBooksProvider;
        private Provider<GrowmapPresenterImpl> growmapPresenterImplProvider;
        private Provider<GrowmapContract.Presenter> presenterProvider;

        /**
         * Builds a SubjectMapFragment subcomponent. The fragment is required, and SubjectMapModule
         * defaults to a new instance when none was given.
         */
        private final class SubjectMapSubcomponentBuilder extends SubjectMapInjectorModule.SubjectMapFragmentSubcomponent.Builder {
            private SubjectMapModule subjectMapModule;
            private SubjectMapFragment subjectMapFragment;

            @Override
            public AndroidInjector build() {
                return createSubcomponent();
            }

            @Override
            public void seedInstance(Object instance) {
                setSubjectMapFragment((SubjectMapFragment) instance);
            }

            /**
             * Module first, then fragment: a missing module is filled in, while a missing fragment
             * throws IllegalStateException.
             */
            public SubjectMapInjectorModule.SubjectMapFragmentSubcomponent createSubcomponent() {
                if (this.subjectMapModule == null) {
                    this.subjectMapModule = new SubjectMapModule();
                }
                if (this.subjectMapFragment == null) {
                    throw new IllegalStateException(SubjectMapFragment.class.getCanonicalName() + " must be set");
                }
                return new SubjectMapSubcomponentImpl(this);
            }


            public void setSubjectMapFragment(SubjectMapFragment fragment) {

                // Rejects null up front, so a seeded builder never reaches createSubcomponent with
                // a null fragment.
                this.subjectMapFragment = Preconditions.checkNotNull(fragment);
            }
        }

        /**
         * Per-fragment graph. View, arguments, position and presenter are each resolved at most
         * once per instance of this class.
         */
        private final class SubjectMapSubcomponentImpl implements SubjectMapInjectorModule.SubjectMapFragmentSubcomponent {
            private Provider<SubjectMapFragment> fragmentProvider;
            private Provider<SubjectMapContract.View> viewProvider;
            private Provider<Bundle> argumentsProvider;
            private Provider<Integer> positionProvider;
            private Provider<SubjectMapPresenterImpl> subjectMapPresenterProvider;
            private Provider<SubjectMapContract.Presenter> presenterProvider;

            @Override
            public void inject(Object instance) {
                // Throws ClassCastException for any instance that is not a SubjectMapFragment.
                injectSubjectMapFragment((SubjectMapFragment) instance);
            }

            private SubjectMapSubcomponentImpl(SubjectMapSubcomponentBuilder builder) {
                initialize(builder);
            }

            /**
             * Step order matters. Each factory keeps the provider references it is given at create
             * time, so every provider must be assigned before the line that passes it on. Moving a
             * line up would capture a null field.
             */
            private void initialize(final SubjectMapSubcomponentBuilder builder) {
                this.fragmentProvider = InstanceFactory.create(builder.subjectMapFragment);
                this.viewProvider = DoubleCheck.provider(SubjectMapViewFactory.create(builder.subjectMapModule, this.fragmentProvider));
                this.argumentsProvider = DoubleCheck.provider(SubjectMapArgumentsFactory.create(builder.subjectMapModule, this.fragmentProvider));
                // The position is derived from the fragment's arguments Bundle. Both are cached
                // after the first get, so arguments changed on the fragment after that point are
                // not seen by this subcomponent.
                this.positionProvider = DoubleCheck.provider(SubjectMapPositionFactory.create(builder.subjectMapModule, this.argumentsProvider));
                // This factory is not cached by itself. Each get on it builds a new
                // SubjectMapPresenterImpl, which is why the next line wraps it. The repository and
                // disk cache providers are read from the enclosing component, so those fields must
                // already be set when this subcomponent is built.
                this.subjectMapPresenterProvider = SubjectMapPresenterImpl_Factory.create(this.viewProvider, AppComponentImpl.this.growmapRepositoryProvider, this.positionProvider, AppComponentImpl.this.diskCacheProvider);
                // Caching here keeps one presenter per subcomponent, i.e. per injected fragment
                // instance.
                this.presenterProvider = DoubleCheck.provider(SubjectMapPresenterFactory.create(builder.subjectMapModule, this.subjectMapPresenterProvider));
            }

            public void injectSubjectMapFragment(SubjectMapFragment instance) {
                injectFragmentMembers(instance);
            }


            /**
             * Sets the child fragment injector first and the presenter second. Both are written
             * onto the same fragment instance, which is then returned.
             */
            private SubjectMapFragment injectFragmentMembers(SubjectMapFragment instance) {
                // This fragment gets its own dispatching injector. Its map has 29 entries: the 28
                // app-wide fragment builders also listed for the task center, plus
                // SubjectMapFragment. That extra key resolves through this Growmap subcomponent's
                // builder provider, which only exists inside GrowmapActivitySubcomponentImpl. So a
                // SubjectMapFragment nested in this one is built as a child of the same Growmap
                // graph. The number passed to newMapBuilder is a size hint and should match the
                // count of put calls. A fresh map and injector are built on every injection.
                BaseFragmentMembersInjector.setDispatchingFragmentInjector(instance, DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(MapBuilder.newMapBuilder(29).put(AdvertisementFragmentDialog.class, AppComponentImpl.this.advertisementBuilder).put(PersonalSetting.class, AppComponentImpl.this.personalSettingBuilder).put(SignInFragment.class, AppComponentImpl.this.signInBuilder).put(PersonalCenterFragment.class, AppComponentImpl.this.personalCenterBuilder).put(CacheDownGoingFragment.class, AppComponentImpl.this.cacheDownGoingBuilder).put(CacheDownFinishFragment.class, AppComponentImpl.this.cacheDownFinishBuilder).put(PsychologicalAnalyzeTrackListFragment.class, AppComponentImpl.this.trackListBuilder).put(PsychologicalAnalyzeSchoolWorkListFragment.class, AppComponentImpl.this.schoolWorkListBuilder).put(PsychoAnalyzeTrainingWorkListFragment.class, AppComponentImpl.this.trainingWorkListBuilder).put(EnglishExamLoadingFragment.class, AppComponentImpl.this.examLoadingBuilder).put(MyOrderFragment.class, AppComponentImpl.this.myOrderBuilder).put(DoneOrderFragment.class, AppComponentImpl.this.doneOrderBuilder).put(UnDoneOrderFragment.class, AppComponentImpl.this.unDoneOrderBuilder).put(OrderDetailFragment.class, AppComponentImpl.this.orderDetailBuilder).put(LeftTreasureListFragment.class, AppComponentImpl.this.leftTreasureListBuilder).put(WebUrlGetterFragment.class, AppComponentImpl.this.webUrlGetterBuilder).put(TraWebViewFragment.class, AppComponentImpl.this.traWebViewBuilder).put(PostilViewShowFragment.class, AppComponentImpl.this.postilViewShowBuilder).put(MyTreasureFragment.class, AppComponentImpl.this.myTreasureBuilder).put(PsychoCourseCatalogueFragment.class, AppComponentImpl.this.psychoCourseCatalogueBuilder).put(PsychoCourseIntroFragment.class, AppComponentImpl.this.psychoCourseIntroBuilder).put(PsychoCourseNGCChoiceFragment.class, AppComponentImpl.this.builder).put(QuizViewFragment.class, AppComponentImpl.this.quizViewBuilder).put(TrainerPlayFragment.class, AppComponentImpl.this.trainerPlayBuilder).put(LandscapePlayFragment.class, AppComponentImpl.this.landscapePlayBuilder).put(HomeworkPlayFragment.class, AppComponentImpl.this.homeworkPlayBuilder).put(PsyTrainingVideoPlayFragment.class, AppComponentImpl.this.psyTrainingVideoPlayBuilder).put(LecturePlayFragment.class, AppComponentImpl.this.lecturePlayBuilder).put(SubjectMapFragment.class, GrowmapActivitySubcomponentImpl.this.subjectMapBuilderProvider).build()));
                // The cached presenter provider means repeated injection through this subcomponent
                // reuses one presenter.
                SubjectMapFragmentMembersInjector.injectPresenter(instance, this.presenterProvider.get());
                return instance;
            }


        }
    }

    /**
     * Per-activity graph for TaskCenterActivity. The activity is both the injection target and the
     * TaskView.
     */
    private final class TaskCenterSubcomponentImpl implements TaskCenterModule.TaskCenterSubcomponent {
        private Provider<TaskCenterActivity> activityProvider;

        private Provider<TaskCenterContract.TaskView> taskViewProvider;
        private Provider<TaskCenterPresenter> taskCenterPresenterProvider;
        private Provider<TaskCenterContract.Presenter> presenterProvider;

        @Override
        public void inject(Object instance) {
            // Throws ClassCastException for any instance that is not a TaskCenterActivity.
            injectTaskCenterActivity((TaskCenterActivity) instance);
        }

        private TaskCenterSubcomponentImpl(TaskCenterSubcomponentBuilder builder) {
            initialize(builder);
        }

        private void initialize(final TaskCenterSubcomponentBuilder builder) {
            this.activityProvider = InstanceFactory.create(builder.activity);
            // Same pattern as the pick-card injector. The activity instance doubles as the
            // TaskView through an unchecked cast, and DoubleCheck keeps the first value.
            this.taskViewProvider = DoubleCheck.provider((Provider) this.activityProvider);
            // Creates a fresh TaskCenterPresenter on every get. Only the cached presenterProvider
            // below is handed out.
            this.taskCenterPresenterProvider =
                    TaskCenterPresenterFactory.create(this.taskViewProvider, AppComponentImpl.this.taskRepositoryProvider);
            this.presenterProvider = DoubleCheck.provider((Provider) this.taskCenterPresenterProvider);

        }

        public void injectTaskCenterActivity(TaskCenterActivity instance) {
            injectMembers(instance);
        }

        private TaskCenterActivity injectMembers(TaskCenterActivity instance) {
            // The activity's fragment injector and the view injector below get two separately
            // built but identical maps of the same 28 app-wide builders. A fragment type added to
            // one list and not the other will only be injectable through one path. The same
            // applies to the 29-entry map in SubjectMapSubcomponentImpl.
            BaseActivityMembersInjector.setDispatchingFragmentInjector(instance,
                    DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
                            MapBuilder.newMapBuilder(28)
                                    .put(AdvertisementFragmentDialog.class, AppComponentImpl.this.advertisementBuilder)
                                    .put(PersonalSetting.class, AppComponentImpl.this.personalSettingBuilder)
                                    .put(SignInFragment.class, AppComponentImpl.this.signInBuilder)
                                    .put(PersonalCenterFragment.class, AppComponentImpl.this.personalCenterBuilder)
                                    .put(CacheDownGoingFragment.class, AppComponentImpl.this.cacheDownGoingBuilder)
                                    .put(CacheDownFinishFragment.class, AppComponentImpl.this.cacheDownFinishBuilder)
                                    .put(PsychologicalAnalyzeTrackListFragment.class, AppComponentImpl.this.trackListBuilder)
                                    .put(PsychologicalAnalyzeSchoolWorkListFragment.class, AppComponentImpl.this.schoolWorkListBuilder)
                                    .put(PsychoAnalyzeTrainingWorkListFragment.class, AppComponentImpl.this.trainingWorkListBuilder)
                                    .put(EnglishExamLoadingFragment.class, AppComponentImpl.this.examLoadingBuilder)
                                    .put(MyOrderFragment.class, AppComponentImpl.this.myOrderBuilder)
                                    .put(DoneOrderFragment.class, AppComponentImpl.this.doneOrderBuilder)
                                    .put(UnDoneOrderFragment.class, AppComponentImpl.this.unDoneOrderBuilder)
                                    .put(OrderDetailFragment.class, AppComponentImpl.this.orderDetailBuilder)
                                    .put(LeftTreasureListFragment.class, AppComponentImpl.this.leftTreasureListBuilder)
                                    .put(WebUrlGetterFragment.class, AppComponentImpl.this.webUrlGetterBuilder)
                                    .put(TraWebViewFragment.class, AppComponentImpl.this.traWebViewBuilder)
                                    .put(PostilViewShowFragment.class, AppComponentImpl.this.postilViewShowBuilder)
                                    .put(MyTreasureFragment.class, AppComponentImpl.this.myTreasureBuilder)
                                    .put(PsychoCourseCatalogueFragment.class, AppComponentImpl.this.psychoCourseCatalogueBuilder)
                                    .put(PsychoCourseIntroFragment.class, AppComponentImpl.this.psychoCourseIntroBuilder)
                                    .put(PsychoCourseNGCChoiceFragment.class, AppComponentImpl.this.builder)
                                    .put(QuizViewFragment.class, AppComponentImpl.this.quizViewBuilder)
                                    .put(TrainerPlayFragment.class, AppComponentImpl.this.trainerPlayBuilder)
                                    .put(LandscapePlayFragment.class, AppComponentImpl.this.landscapePlayBuilder)
                                    .put(HomeworkPlayFragment.class, AppComponentImpl.this.homeworkPlayBuilder)
                                    .put(PsyTrainingVideoPlayFragment.class, AppComponentImpl.this.psyTrainingVideoPlayBuilder)
                                    .put(LecturePlayFragment.class, AppComponentImpl.this.lecturePlayBuilder).build()));
            // Same 28 entries as the map above, rebuilt here rather than shared, so each injector
            // holds its own map instance.
            BaseViewInjector.setDispatchingInjector(instance,
                    DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
                            MapBuilder.newMapBuilder(28)
                                    .put(AdvertisementFragmentDialog.class, AppComponentImpl.this.advertisementBuilder)
                                    .put(PersonalSetting.class, AppComponentImpl.this.personalSettingBuilder)
                                    .put(SignInFragment.class, AppComponentImpl.this.signInBuilder)
                                    .put(PersonalCenterFragment.class, AppComponentImpl.this.personalCenterBuilder)
                                    .put(CacheDownGoingFragment.class, AppComponentImpl.this.cacheDownGoingBuilder)
                                    .put(CacheDownFinishFragment.class, AppComponentImpl.this.cacheDownFinishBuilder)
                                    .put(PsychologicalAnalyzeTrackListFragment.class, AppComponentImpl.this.trackListBuilder)
                                    .put(PsychologicalAnalyzeSchoolWorkListFragment.class, AppComponentImpl.this.schoolWorkListBuilder)
                                    .put(PsychoAnalyzeTrainingWorkListFragment.class, AppComponentImpl.this.trainingWorkListBuilder)
                                    .put(EnglishExamLoadingFragment.class, AppComponentImpl.this.examLoadingBuilder)
                                    .put(MyOrderFragment.class, AppComponentImpl.this.myOrderBuilder)
                                    .put(DoneOrderFragment.class, AppComponentImpl.this.doneOrderBuilder)
                                    .put(UnDoneOrderFragment.class,
                                            AppComponentImpl.this.unDoneOrderBuilder)
                                    .put(OrderDetailFragment.class, AppComponentImpl.this.orderDetailBuilder)
                                    .put(LeftTreasureListFragment.class, AppComponentImpl.this.leftTreasureListBuilder)
                                    .put(WebUrlGetterFragment.class, AppComponentImpl.this.webUrlGetterBuilder)
                                    .put(TraWebViewFragment.class, AppComponentImpl.this.traWebViewBuilder)
                                    .put(PostilViewShowFragment.class, AppComponentImpl.this.postilViewShowBuilder)
                                    .put(MyTreasureFragment.class, AppComponentImpl.this.myTreasureBuilder)
                                    .put(PsychoCourseCatalogueFragment.class, AppComponentImpl.this.psychoCourseCatalogueBuilder)
                                    .put(PsychoCourseIntroFragment.class, AppComponentImpl.this.psychoCourseIntroBuilder)
                                    .put(PsychoCourseNGCChoiceFragment.class, AppComponentImpl.this.builder)
                                    .put(QuizViewFragment.class, AppComponentImpl.this.quizViewBuilder)
                                    .put(TrainerPlayFragment.class, AppComponentImpl.this.trainerPlayBuilder)
                                    .put(LandscapePlayFragment.class, AppComponentImpl.this.landscapePlayBuilder)
                                    .put(HomeworkPlayFragment.class, AppComponentImpl.this.homeworkPlayBuilder)
                                    .put(PsyTrainingVideoPlayFragment.class, AppComponentImpl.this.psyTrainingVideoPlayBuilder)
                                    .put(LecturePlayFragment.class, AppComponentImpl.this.lecturePlayBuilder).build()));
            // The presenter comes from the cached provider, so injecting this activity twice
            // through the same subcomponent hands it the same presenter object.
            TaskCenterActivityMembersInjector.injectPresenter(instance, this.presenterProvider.get());
            return instance;
        }
    }

}
