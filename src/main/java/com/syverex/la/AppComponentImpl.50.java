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
import com.syverex.la.kernal.lf.base.LfApplication;
import com.syverex.la.lecture.modules.player.LecturePlayFragment;
import com.syverex.la.main.modules.checkup.CheckupActivity;
import com.syverex.la.main.modules.checkup.CheckupContract;
import com.syverex.la.main.modules.checkup.CheckupPresenter;
import com.syverex.la.main.modules.checkup.CheckupPresenterFactory;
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
import com.syverex.la.training.modules.mistakebook.EmptyMistakeActivity;
import com.syverex.la.training.modules.mistakebook.EmptyMistakeActivity_MembersInjector;
import com.syverex.la.training.modules.mistakebook.MistakeBookActivity;
import com.syverex.la.training.modules.mistakebook.MistakeBookActivity_MembersInjector;
import com.syverex.la.training.modules.mistakebook.dagger.MistakeBookContract;
import com.syverex.la.training.modules.mistakebook.dagger.MistakeBookHomePresenter;
import com.syverex.la.training.modules.mistakebook.dagger.MistakeBookHomePresenterFactory;
import com.valvotro.opencourse.ui.fragment.PersonalSetting;
import com.valvotro.opencourse.ui.fragment.SignInFragment;
import com.valvotro.opencourse.ui.fragment.personalcenter.DaggerPersonalCenter;
import com.valvotro.opencourse.ui.fragment.personalcenter.PersonalCenterFragment;

import java.util.Map;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Application-level component. Its inner classes are subcomponents and builders for single
 * activities, dialogs and services, and each builder must be seeded with its instance before
 * build().
 */
public final class AppComponentImpl implements AppComponent {
    private Provider<LfApplication> applicationProvider;
    /**
     * Each builder provider below is a value in the dispatching maps, keyed by the fragment class
     * it builds for.
     */
    private Provider<com.syverex.la.psychologicalanalyze.modules.course.detail.intro.PsychoCourseIntroBindingModule.PsychoCourseIntroSubcomponent.Builder> psychoCourseIntroBuilder;
    private Provider<com.syverex.la.psychologicalanalyze.modules.course.detail.ngcchoice.PsychoCourseNGCChoiceBindingModule.PsychoCourseNGCChoiceSubcomponent.Builder> psychoCourseNgcChoiceBuilder;
    private Provider<com.syverex.la.allaboutplay.QuizViewBindingModule.QuizViewSubcomponent.Builder> quizViewBuilder;
    private Provider<com.syverex.la.allaboutplay.TrainerPlayBindingModule.TrainerPlaySubcomponent.Builder> trainerPlayBuilder;
    private Provider<com.syverex.la.allaboutplay.LandscapePlayBindingModule.LandscapePlaySubcomponent.Builder> landscapePlayBuilder;
    private Provider<com.syverex.la.allaboutplay.HomeworkPlayBindingModule.HomeworkPlaySubcomponent.Builder> homeworkPlayBuilder;
    private Provider<com.syverex.la.allaboutplay.PsyTrainingVideoPlayBindingModule.PsyTrainingVideoPlaySubcomponent.Builder> psyTrainingVideoPlayBuilder;
    private Provider<com.syverex.la.lecture.modules.player.di.LecturePlayBindingModule.LecturePlaySubcomponent.Builder> lecturePlayBuilder;
    private Provider<com.syverex.la.lecture.di.LectureBindingModule.LectureSubcomponent.Builder> lectureBuilder;
    private Provider<com.syverex.la.main.modules.splash.di.AdvertisementBindingModule.AdvertisementSubcomponent.Builder> advertisementBuilder;
    private Provider<com.syverex.la.main.modules.setting.di.PersonalSettingBindingModule.PersonalSettingSubcomponent.Builder> personalSettingBuilder;
    private Provider<com.syverex.la.main.modules.signin.di.SignInBindingModule.SignInSubcomponent.Builder> signInBuilder;
    private Provider<DaggerPersonalCenter.SubComponent.Builder> personalCenterBuilder;
    private Provider<com.syverex.la.modules.download.di.CacheDownGoingBindingModule.CacheDownGoingSubcomponent.Builder> cacheDownGoingBuilder;
    private Provider<com.syverex.la.modules.download.di.CacheDownFinishBindingModule.CacheDownFinishSubcomponent.Builder> cacheDownFinishBuilder;
    private Provider<com.syverex.la.psychologicalanalyze.modules.personal.di.PsychoTrackListBindingModule.PsychoTrackListSubcomponent.Builder> psychoTrackListBuilder;
    private Provider<com.syverex.la.psychologicalanalyze.modules.personal.di.PsychoSchoolWorkListBindingModule.PsychoSchoolWorkListSubcomponent.Builder> psychoSchoolWorkListBuilder;
    private Provider<com.syverex.la.psychologicalanalyze.modules.personal.di.PsychoTrainingWorkListBindingModule.PsychoTrainingWorkListSubcomponent.Builder> psychoTrainingWorkListBuilder;
    private Provider<com.syverex.la.english.di.EnglishExamLoadingBindingModule.EnglishExamLoadingSubcomponent.Builder> englishExamLoadingBuilder;
    private Provider<com.syverex.la.personal.di.MyOrderBindingModule.MyOrderSubcomponent.Builder> myOrderBuilder;
    private Provider<com.syverex.la.personal.di.DoneOrderBindingModule.DoneOrderSubcomponent.Builder> doneOrderBuilder;
    private Provider<com.syverex.la.personal.di.UnDoneOrderBindingModule.UnDoneOrderSubcomponent.Builder> unDoneOrderBuilder;
    private Provider<com.syverex.la.personal.di.OrderDetailBindingModule.OrderDetailSubcomponent.Builder> orderDetailBuilder;
    private Provider<com.syverex.la.personal.di.LeftTreasureListBindingModule.LeftTreasureListSubcomponent.Builder> leftTreasureListBuilder;
    private Provider<com.syverex.la.h5.di.WebUrlGetterBindingModule.WebUrlGetterSubcomponent.Builder> webUrlGetterBuilder;
    private Provider<com.syverex.la.coursedetails.di.TraWebViewBindingModule.TraWebViewSubcomponent.Builder> traWebViewBuilder;
    private Provider<com.syverex.la.schoolwork.PostilViewShowBindingModule.PostilViewShowSubcomponent.Builder> postilViewShowBuilder;
    private Provider<com.syverex.la.mytreasure.MyTreasureBindingModule.MyTreasureSubcomponent.Builder> myTreasureBuilder;
    private Provider<com.syverex.la.psychologicalanalyze.modules.course.detail.catalogue.PsychoCourseCatalogueBindingModule.PsychoCourseCatalogueSubcomponent.Builder> psychoCourseCatalogueBuilder;

    /**
     * Builder for the advertisement dialog subcomponent. seedInstance supplies the dialog, and
     * build() checks it and creates the subcomponent.
     */
    private final class AdvertisementDialogSubcomponentBuilder extends com.syverex.la.main.modules.splash.di.AdvertisementBindingModule.AdvertisementSubcomponent.Builder {
        private com.syverex.la.main.modules.splash.di.SplashDialogModule splashModule;

        private AdvertisementFragmentDialog advertisementDialog;

        @Override
        public AndroidInjector build() {
            return createComponent();
        }

        @Override
        public void seedInstance(Object instance) {
            // A seed that is not an AdvertisementFragmentDialog fails here with
            // ClassCastException.
            setDialog((AdvertisementFragmentDialog) instance);
        }

        public com.syverex.la.main.modules.splash.di.AdvertisementBindingModule.AdvertisementSubcomponent createComponent() {
            // A module the caller did not supply defaults to a new instance, so the dialog is the
            // only required input.
            if (splashModule == null) {
                splashModule = new com.syverex.la.main.modules.splash.di.SplashDialogModule();
            }
            // Seeding is mandatory. Building without a dialog fails with IllegalStateException
            // naming the dialog class.
            if (advertisementDialog == null) {
                throw new IllegalStateException(AdvertisementFragmentDialog.class.getCanonicalName() + " must be set");
            }
            return new AdvertisementDialogSubcomponent(this);
        }

        public void setDialog(AdvertisementFragmentDialog dialog) {
            // checkNotNull rejects null right at set time. The later null check in createComponent
            // therefore only catches a builder that was never seeded.
            this.advertisementDialog = Preconditions.checkNotNull(dialog);
        }
    }

    /**
     * Injector for FMPlayerService. It keeps no state of its own and reads every dependency from
     * providers of the enclosing component.
     */
    private final class FMPlayerServiceInjector implements FMPlayerService.ServiceSubcomponent {
        @Override
        public void inject(Object instance) {
            injectService((FMPlayerService) instance);
        }

        /**
         * The builder carries nothing this injector uses, so the argument is ignored.
         */
        private FMPlayerServiceInjector(FMPlayerServiceInjectorBuilder builder) {
        }

        public void injectService(FMPlayerService instance) {
            injectFields(instance);
        }

        /**
         * Each provider is read at injection time, in this order. If one throws, the fields after
         * it stay unset.
         */
        private FMPlayerService injectFields(FMPlayerService instance) {
            FMPlayerServiceMembersInjector.injectPlayer(instance, playerProvider.get());
            FMPlayerServiceMembersInjector.injectUserManager(instance, modelManager.get());
            FMPlayerServiceMembersInjector.injectAuthResource(instance, studentAuth.get());

            return instance;
        }
    }

    /**
     * Subcomponent that injects EmptyMistakeActivity. It sets both dispatching injectors, then the
     * subject id, item type and presenter.
     */
    private final class EmptyMistakeSubcomponentImpl implements com.syverex.la.training.modules.mistakebook.dagger.EmptyMistakeBindingModule.EmptyMistakeActivitySubcomponent {
        private Provider<String> subjectIdProvider;
        private Provider<Integer> itemTypeProvider;
        private Provider<MistakeBookContract.EmptyPresenter> presenterProvider;

        private EmptyMistakeActivity injectEmptyMistakeActivity(EmptyMistakeActivity instance) {
            // Keyed by fragment class. The capacity of 28 matches the entries put below; a
            // fragment class not listed gets no builder from this dispatcher.
            BaseActivityMembersInjector.setDispatchingFragmentInjector(instance,
                    DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector((Map) MapBuilder.newMapBuilder(28)
                    .put(AdvertisementFragmentDialog.class, advertisementBuilder).put(PersonalSetting.class, personalSettingBuilder)
                    .put(SignInFragment.class, signInBuilder).put(PersonalCenterFragment.class, personalCenterBuilder)
                    .put(CacheDownGoingFragment.class, cacheDownGoingBuilder).put(CacheDownFinishFragment.class, cacheDownFinishBuilder)
                    .put(PsychologicalAnalyzeTrackListFragment.class, psychoTrackListBuilder)
                    .put(PsychologicalAnalyzeSchoolWorkListFragment.class, psychoSchoolWorkListBuilder)
                    .put(PsychoAnalyzeTrainingWorkListFragment.class, psychoTrainingWorkListBuilder)
                    .put(EnglishExamLoadingFragment.class, englishExamLoadingBuilder).put(MyOrderFragment.class, myOrderBuilder)
                    .put(DoneOrderFragment.class, doneOrderBuilder).put(UnDoneOrderFragment.class, unDoneOrderBuilder)
                    .put(OrderDetailFragment.class, orderDetailBuilder).put(LeftTreasureListFragment.class, leftTreasureListBuilder)
                    .put(WebUrlGetterFragment.class, webUrlGetterBuilder).put(TraWebViewFragment.class, traWebViewBuilder)
                    .put(PostilViewShowFragment.class, postilViewShowBuilder).put(MyTreasureFragment.class, myTreasureBuilder)
                    .put(PsychoCourseCatalogueFragment.class, psychoCourseCatalogueBuilder)
                    .put(PsychoCourseIntroFragment.class, psychoCourseIntroBuilder)
                    .put(PsychoCourseNGCChoiceFragment.class, psychoCourseNgcChoiceBuilder).put(QuizViewFragment.class, quizViewBuilder)
                    .put(TrainerPlayFragment.class, trainerPlayBuilder).put(LandscapePlayFragment.class, landscapePlayBuilder)
                    .put(HomeworkPlayFragment.class, homeworkPlayBuilder).put(PsyTrainingVideoPlayFragment.class, psyTrainingVideoPlayBuilder)
                    .put(LecturePlayFragment.class, lecturePlayBuilder).build()));
            // Keep these entries identical to the fragment map above. The raw Map cast lets
            // builders of different subcomponent types share one map.
            BaseViewInjector.setDispatchingInjector(instance,
                    DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector((Map) MapBuilder.newMapBuilder(28)
                    .put(AdvertisementFragmentDialog.class, advertisementBuilder).put(PersonalSetting.class, personalSettingBuilder)
                    .put(SignInFragment.class, signInBuilder).put(PersonalCenterFragment.class, personalCenterBuilder)
                    .put(CacheDownGoingFragment.class, cacheDownGoingBuilder).put(CacheDownFinishFragment.class, cacheDownFinishBuilder)
                    .put(PsychologicalAnalyzeTrackListFragment.class, psychoTrackListBuilder)
                    .put(PsychologicalAnalyzeSchoolWorkListFragment.class, psychoSchoolWorkListBuilder)
                    .put(PsychoAnalyzeTrainingWorkListFragment.class, psychoTrainingWorkListBuilder)
                    .put(EnglishExamLoadingFragment.class, englishExamLoadingBuilder).put(MyOrderFragment.class, myOrderBuilder)
                    .put(DoneOrderFragment.class, doneOrderBuilder).put(UnDoneOrderFragment.class, unDoneOrderBuilder)
                    .put(OrderDetailFragment.class, orderDetailBuilder).put(LeftTreasureListFragment.class, leftTreasureListBuilder)
                    .put(WebUrlGetterFragment.class, webUrlGetterBuilder).put(TraWebViewFragment.class, traWebViewBuilder)
                    .put(PostilViewShowFragment.class, postilViewShowBuilder).put(MyTreasureFragment.class, myTreasureBuilder)
                    .put(PsychoCourseCatalogueFragment.class, psychoCourseCatalogueBuilder)
                    .put(PsychoCourseIntroFragment.class, psychoCourseIntroBuilder)
                    .put(PsychoCourseNGCChoiceFragment.class, psychoCourseNgcChoiceBuilder).put(QuizViewFragment.class, quizViewBuilder)
                    .put(TrainerPlayFragment.class, trainerPlayBuilder).put(LandscapePlayFragment.class, landscapePlayBuilder)
                    .put(HomeworkPlayFragment.class, homeworkPlayBuilder).put(PsyTrainingVideoPlayFragment.class, psyTrainingVideoPlayBuilder)
                    .put(LecturePlayFragment.class, lecturePlayBuilder).build()));
            // Injection stops at the first provider that throws, leaving the fields after it
            // unset.
            EmptyMistakeActivity_MembersInjector.setSubjectId(instance, subjectIdProvider.get());
            // intValue unboxes the provided Integer. A null value throws NullPointerException
            // here, before the presenter is set.
            EmptyMistakeActivity_MembersInjector.setItemType(instance, itemTypeProvider.get().intValue());
            EmptyMistakeActivity_MembersInjector.setPresenter(instance, presenterProvider.get());
            return instance;
        }
    }

    /**
     * Builder for the EmptyMistakeActivity subcomponent. It needs the activity and optionally an
     * arguments module.
     */
    private final class EmptyMistakeSubcomponentBuilder extends com.syverex.la.training.modules.mistakebook.dagger.EmptyMistakeBindingModule.EmptyMistakeActivitySubcomponent.Builder {
        private com.syverex.la.training.modules.mistakebook.dagger.EmptyMistakeActivityModule.ArgumentsModule module;

        private EmptyMistakeActivity activity;

        @Override
        public AndroidInjector build() {
            return createComponent();
        }

        @Override
        public void seedInstance(Object instance) {
            // A seed of any other type fails with ClassCastException.
            setActivity((EmptyMistakeActivity) instance);
        }

        public com.syverex.la.training.modules.mistakebook.dagger.EmptyMistakeBindingModule.EmptyMistakeActivitySubcomponent createComponent() {
            // An unset arguments module defaults to a new instance.
            if (module == null) {
                module = new com.syverex.la.training.modules.mistakebook.dagger.EmptyMistakeActivityModule.ArgumentsModule();
            }
            // Building without a seeded activity fails here with IllegalStateException.
            if (activity == null) {
                throw new IllegalStateException(EmptyMistakeActivity.class.getCanonicalName() + " must be set");
            }
            return new EmptyMistakeSubcomponentImpl(this);
        }

        public void setActivity(EmptyMistakeActivity activity) {
            // Null is rejected immediately with NullPointerException.
            this.activity = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Subcomponent for MistakeBookActivity. The seeded activity serves as the home view, and one
     * presenter is shared per subcomponent.
     */
    private final class MistakeBookSubcomponentImpl implements com.syverex.la.training.modules.mistakebook.dagger.MistakeBookBindingModule.MistakeBookActivitySubcomponent {
        private Provider<MistakeBookActivity> activityProvider;
        private Provider<MistakeBookContract.HomeView> homeViewProvider;
        private Provider<MistakeBookHomePresenter> homePresenterProvider;
        private Provider<MistakeBookContract.HomePresenter> presenterProvider;

        @Override
        public void inject(Object instance) {
            // A non-MistakeBookActivity argument fails with ClassCastException.
            injectActivity((MistakeBookActivity) instance);
        }

        /**
         * Providers are wired once, when the subcomponent is created from its seeded builder.
         */
        private MistakeBookSubcomponentImpl(MistakeBookSubcomponentBuilder builder) {
            initialize(builder);
        }

        /**
         * Order matters here. Each field wraps the one assigned just before it, so moving a line
         * up would pass a null provider into the next wrapper or factory.
         */
        private void initialize(MistakeBookSubcomponentBuilder builder) {
            // builder.activity is non-null here, because createComponent refuses to build without
            // it.
            activityProvider = InstanceFactory.create(builder.activity);
            // The raw cast is needed because Provider is invariant: a
            // Provider<MistakeBookActivity> cannot be assigned to
            // Provider<MistakeBookContract.HomeView>. The seeded activity itself is what gets
            // handed out as the home view.
            homeViewProvider = DoubleCheck.provider((Provider) activityProvider);
            homePresenterProvider = MistakeBookHomePresenterFactory.create(homeViewProvider);
            // DoubleCheck memoizes the factory. The first get() builds one
            // MistakeBookHomePresenter, and every later get() on this subcomponent returns that
            // same object. Without the wrapper, each injection would create a new presenter around
            // the same view.
            presenterProvider = DoubleCheck.provider((Provider) homePresenterProvider);
        }

        public void injectActivity(MistakeBookActivity activity) {
            injectMistakeBookActivity(activity);
        }

        private MistakeBookActivity injectMistakeBookActivity(MistakeBookActivity instance) {
            // The fragment dispatcher looks up a builder by the concrete class of the fragment
            // being injected. A fragment class absent from this map has no builder here. The
            // capacity of 28 matches the number of put calls, so keep the two in step when adding
            // a fragment.
            BaseActivityMembersInjector.setDispatchingFragmentInjector(instance,
                    DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector((Map) MapBuilder.newMapBuilder(28)
                    .put(AdvertisementFragmentDialog.class, advertisementBuilder).put(PersonalSetting.class, personalSettingBuilder)
                    .put(SignInFragment.class, signInBuilder).put(PersonalCenterFragment.class, personalCenterBuilder)
                    .put(CacheDownGoingFragment.class, cacheDownGoingBuilder).put(CacheDownFinishFragment.class, cacheDownFinishBuilder)
                    .put(PsychologicalAnalyzeTrackListFragment.class, psychoTrackListBuilder)
                    .put(PsychologicalAnalyzeSchoolWorkListFragment.class, psychoSchoolWorkListBuilder)
                    .put(PsychoAnalyzeTrainingWorkListFragment.class, psychoTrainingWorkListBuilder)
                    .put(EnglishExamLoadingFragment.class, englishExamLoadingBuilder).put(MyOrderFragment.class, myOrderBuilder)
                    .put(DoneOrderFragment.class, doneOrderBuilder).put(UnDoneOrderFragment.class, unDoneOrderBuilder)
                    .put(OrderDetailFragment.class, orderDetailBuilder).put(LeftTreasureListFragment.class, leftTreasureListBuilder)
                    .put(WebUrlGetterFragment.class, webUrlGetterBuilder).put(TraWebViewFragment.class, traWebViewBuilder)
                    .put(PostilViewShowFragment.class, postilViewShowBuilder).put(MyTreasureFragment.class, myTreasureBuilder)
                    .put(PsychoCourseCatalogueFragment.class, psychoCourseCatalogueBuilder)
                    .put(PsychoCourseIntroFragment.class, psychoCourseIntroBuilder)
                    .put(PsychoCourseNGCChoiceFragment.class, psychoCourseNgcChoiceBuilder).put(QuizViewFragment.class, quizViewBuilder)
                    .put(TrainerPlayFragment.class, trainerPlayBuilder).put(LandscapePlayFragment.class, landscapePlayBuilder)
                    .put(HomeworkPlayFragment.class, homeworkPlayBuilder).put(PsyTrainingVideoPlayFragment.class, psyTrainingVideoPlayBuilder)
                    .put(LecturePlayFragment.class, lecturePlayBuilder).build()));
            // This map must list the same 28 entries as the fragment map above, so fragments and
            // views resolve to the same builders. Both maps and dispatchers are rebuilt on every
            // injection.
            BaseViewInjector.setDispatchingInjector(instance,
                    DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector((Map) MapBuilder.newMapBuilder(28)
                    .put(AdvertisementFragmentDialog.class, advertisementBuilder).put(PersonalSetting.class, personalSettingBuilder)
                    .put(SignInFragment.class, signInBuilder).put(PersonalCenterFragment.class, personalCenterBuilder)
                    .put(CacheDownGoingFragment.class, cacheDownGoingBuilder).put(CacheDownFinishFragment.class, cacheDownFinishBuilder)
                    .put(PsychologicalAnalyzeTrackListFragment.class, psychoTrackListBuilder)
                    .put(PsychologicalAnalyzeSchoolWorkListFragment.class, psychoSchoolWorkListBuilder)
                    .put(PsychoAnalyzeTrainingWorkListFragment.class, psychoTrainingWorkListBuilder)
                    .put(EnglishExamLoadingFragment.class, englishExamLoadingBuilder).put(MyOrderFragment.class, myOrderBuilder)
                    .put(DoneOrderFragment.class, doneOrderBuilder).put(UnDoneOrderFragment.class, unDoneOrderBuilder)
                    .put(OrderDetailFragment.class, orderDetailBuilder).put(LeftTreasureListFragment.class, leftTreasureListBuilder)
                    .put(WebUrlGetterFragment.class, webUrlGetterBuilder).put(TraWebViewFragment.class, traWebViewBuilder)
                    .put(PostilViewShowFragment.class, postilViewShowBuilder).put(MyTreasureFragment.class, myTreasureBuilder)
                    .put(PsychoCourseCatalogueFragment.class, psychoCourseCatalogueBuilder)
                    .put(PsychoCourseIntroFragment.class, psychoCourseIntroBuilder)
                    .put(PsychoCourseNGCChoiceFragment.class, psychoCourseNgcChoiceBuilder).put(QuizViewFragment.class, quizViewBuilder)
                    .put(TrainerPlayFragment.class, trainerPlayBuilder).put(LandscapePlayFragment.class, landscapePlayBuilder)
                    .put(HomeworkPlayFragment.class, homeworkPlayBuilder).put(PsyTrainingVideoPlayFragment.class, psyTrainingVideoPlayBuilder)
                    .put(LecturePlayFragment.class, lecturePlayBuilder).build()));
            // Because presenterProvider is memoized, injecting again through the same subcomponent
            // reuses the presenter created the first time.
            MistakeBookActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
            return instance;
        }
    }

    /**
     * Builder for the mistake-book subcomponent. Seed the activity, then call build().
     */
    private final class MistakeBookSubcomponentBuilder extends com.syverex.la.training.modules.mistakebook.dagger.MistakeBookBindingModule.MistakeBookActivitySubcomponent.Builder {
        private MistakeBookActivity activity;

        @Override
        public AndroidInjector build() {
            return createComponent();
        }

        @Override
        public void seedInstance(Object instance) {
            // A seed that is not a MistakeBookActivity fails with ClassCastException.
            setActivity((MistakeBookActivity) instance);
        }

        public com.syverex.la.training.modules.mistakebook.dagger.MistakeBookBindingModule.MistakeBookActivitySubcomponent createComponent() {
            // The activity is the only required input; this builder takes no module.
            if (activity == null) {
                throw new IllegalStateException(MistakeBookActivity.class.getCanonicalName() + " must be set");
            }
            return new MistakeBookSubcomponentImpl(this);
        }

        public void setActivity(MistakeBookActivity activity) {
            // Null is rejected immediately with NullPointerException.
            this.activity = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Subcomponent for CheckupActivity. The activity serves as the view, and the presenter is
     * memoized per subcomponent.
     */
    private final class CheckupActivitySubcomponentImpl implements com.syverex.la.main.modules.checkup.CheckupBindingModule.CheckupActivitySubcomponent {
        private Provider<CheckupActivity> activityProvider;
        private Provider<CheckupContract.View> viewProvider;
        private Provider<CheckupPresenter> checkupPresenterProvider;
        private Provider<CheckupContract.Presenter> presenterProvider;

        @Override
        public void inject(Object instance) {
            // A non-CheckupActivity argument fails with ClassCastException.
            injectActivity((CheckupActivity) instance);
        }

        /**
         * Providers are wired once, from the builder's seeded activity.
         */
        private CheckupActivitySubcomponentImpl(CheckupActivitySubcomponentBuilder builder) {
            initialize(builder);
        }

        /**
         * Same wiring order as the mistake-book subcomponent: each provider wraps the one assigned
         * before it.
         */
        private void initialize(CheckupActivitySubcomponentBuilder builder) {
            activityProvider = InstanceFactory.create(builder.activity);
            // The raw cast lets the activity provider stand in for the view provider, since
            // generic providers are invariant.
            viewProvider = DoubleCheck.provider((Provider) activityProvider);
            // checkupManagerProvider belongs to the enclosing component. Only the view comes from
            // this subcomponent's seed.
            checkupPresenterProvider = CheckupPresenterFactory.create(viewProvider, checkupManagerProvider);
            // Memoized like the mistake-book presenter, so all injections through this
            // subcomponent share one CheckupPresenter.
            presenterProvider = DoubleCheck.provider((Provider) checkupPresenterProvider);
        }

        public void injectActivity(CheckupActivity activity) {
            injectCheckupActivity(activity);
        }
    }
}
