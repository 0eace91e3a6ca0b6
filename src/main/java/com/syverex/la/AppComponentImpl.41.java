package com.syverex.la;

import com.syverex.la.allaboutplay.homeworkplay.HomeworkPlayFragment;
import com.syverex.la.allaboutplay.landscapeplay.LandscapePlayFragment;
import com.syverex.la.allaboutplay.psytrainingdetail.PsyTrainingVideoPlayFragment;
import com.syverex.la.allaboutplay.trainer.QuizViewFragment;
import com.syverex.la.allaboutplay.trainer.TraWebViewFragment;
import com.syverex.la.allaboutplay.trainer.TrainerPlayFragment;
import com.syverex.la.allaboutplay.QuizViewFragmentModule;
import com.syverex.la.allaboutplay.TrainerPlaySubcomponentModule;
import com.syverex.la.allaboutplay.LandscapePlayFragmentModule;
import com.syverex.la.allaboutplay.HomeworkPlayFragmentModule;
import com.syverex.la.allaboutplay.PsyTrainingVideoPlayFragmentModule;
import com.syverex.la.center.modules.account.loginName.LoginNameContract;
import com.syverex.la.center.modules.account.loginName.ModifyLoginNameActivity;
import com.syverex.la.center.modules.account.loginName.ModifyLoginNameActivity_MembersInjector;
import com.syverex.la.center.modules.account.loginName.ModifyLoginNamePresenter;
import com.syverex.la.center.modules.account.loginName.ModifyLoginNamePresenter_Factory;
import com.syverex.la.center.modules.account.loginName.ModifyLoginNameManager_Factory;
import com.syverex.la.center.modules.account.loginPwd.LoginPwdContract;
import com.syverex.la.center.modules.account.loginPwd.LoginPwdPresenter;
import com.syverex.la.center.modules.account.loginPwd.LoginPwdPresenter_Factory;
import com.syverex.la.center.modules.account.loginPwd.ModifyLoginPwdActivity;
import com.syverex.la.center.modules.account.loginPwd.ModifyLoginPwdActivity_MembersInjector;
import com.syverex.la.center.modules.account.loginPwd.ModifyLoginPwdManager_Factory;
import com.syverex.la.center.modules.di.ModifyLoginNameModule;
import com.syverex.la.center.modules.di.ModifyLoginPwdModule;
import com.syverex.la.center.modules.di.PickCardModule;
import com.syverex.la.center.modules.task.PickCardActivity;
import com.syverex.la.center.modules.task.PickCardActivity_MembersInjector;
import com.syverex.la.center.modules.task.PickCardContract;
import com.syverex.la.english.EnglishExamLoadingFragment;
import com.syverex.la.english.injection.ExamLoadingModule;
import com.syverex.la.fm.FMPlayerService;
import com.syverex.la.fm.FMPlayerServiceMembersInjector;
import com.syverex.la.framework.base.BaseActivityMembersInjector;
import com.syverex.la.framework.base.BaseViewInjector;
import com.syverex.la.h5.WebUrlGetterFragment;
import com.syverex.la.h5.di.WebUrlGetterFragmentModule;
import com.syverex.la.kernal.json.glide.GlideImageLoader;
import com.syverex.la.kernal.lf.base.LfApplication;
import com.syverex.la.kernal.task.pool.NetworkModule;
import com.syverex.la.lecture.modules.player.LecturePlayFragment;
import com.syverex.la.lecture.modules.player.di.LecturePlayModule;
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
import com.syverex.la.coursedetails.di.TraWebViewModule;
import com.valvotro.opencourse.ui.fragment.PersonalSetting;
import com.valvotro.opencourse.ui.fragment.SignInFragment;
import com.valvotro.opencourse.ui.fragment.personalcenter.DaggerPersonalCenter;
import com.valvotro.opencourse.ui.fragment.personalcenter.PersonalCenterFragment;

import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

// Builders and injectors for the FM player service, the pick-card screen and the two account-modify screens.
// playerProvider, modelManager and studentAuth are declared elsewhere in the class.
public final class AppComponentImpl implements AppComponent {

    private Provider<LfApplication> application;
    private Provider<GlideImageLoader> kernalDataProvider;
    private Provider<PsychoCourseIntroModule.PsychoCourseIntroSubcomponent.PsychoCourseIntroSubcomponentBuilder> psychoCourseIntroBuilder;
    private Provider<PsychoCourseNGCChoiceModule.PsychoCourseNGCChoiceSubcomponent.PsychoCourseNGCChoiceSubcomponentBuilder> psychoCourseNgcChoiceBuilder;
    private Provider<QuizViewFragmentModule.QuizViewFragmentSubcomponent.QuizViewFragmentSubcomponentBuilder> quizViewBuilder;
    private Provider<TrainerPlaySubcomponentModule.TrainerPlaySubcomponent.TrainerPlaySubcomponentBuilder> trainerPlayBuilder;
    private Provider<LandscapePlayFragmentModule.LandscapePlayFragmentSubcomponent.LandscapePlayFragmentSubcomponentBuilder> landscapePlayBuilder;
    private Provider<HomeworkPlayFragmentModule.HomeworkPlayFragmentSubcomponent.HomeworkPlayFragmentSubcomponentBuilder> homeworkPlayBuilder;
    private Provider<PsyTrainingVideoPlayFragmentModule.PsyTrainingVideoPlayFragmentSubcomponent.PsyTrainingVideoPlayFragmentSubcomponentBuilder> psyTrainingVideoPlayBuilder;
    private Provider<LecturePlayModule.LecturePlaySubcomponent.LecturePlaySubcomponentBuilder> lecturePlayBuilder;
    private Provider<AdvertisementModule.AdvertisementSubcomponent.AdvertisementBuilder> advertisementBuilder;
    private Provider<PersonalSettingFragmentModule.PersonalSettingSubcomponent.Builder> personalSettingBuilder;
    private Provider<SignInModule.SignInSubcomponent.SignInSubcomponentBuilder> signInBuilder;
    private Provider<DaggerPersonalCenter.SubComponent.Builder> personalCenterBuilder;
    private Provider<CacheDownGoingModule.CacheDownGoingSubcomponent.CacheDownGoingSubcomponentBuilder> cacheDownGoingBuilder;
    private Provider<CacheDownFinishModule.CacheDownFinishSubcomponent.CacheDownFinishSubcomponentBuilder> cacheDownFinishBuilder;
    private Provider<PsychologicalAnalyzeTrackListFragmentModule.PsychologicalAnalyzeTrackListSubcomponent.PsychologicalAnalyzeTrackListSubcomponentBuilder> psychoTrackListBuilder;
    private Provider<PsychologicalAnalyzeSchoolWorkListFragmentModule.PsychologicalAnalyzeSchoolWorkListSubcomponent.PsychologicalAnalyzeSchoolWorkListSubcomponentBuilder> psychoSchoolWorkListBuilder;
    private Provider<PsychoAnalyzeTrainingWorkListFragmentModule.PsychoAnalyzeTrainingWorkListFragmentSubcomponent.PsychoAnalyzeTrainingWorkListFragmentSubcomponentBuilder> psychoTrainingWorkListBuilder;
    private Provider<ExamLoadingModule.ExamLoadingSubcomponent.Builder> englishExamLoadingBuilder;
    private Provider<MyOrderFragmentModule.MyOrderFragmentSubcomponent.Builder> myOrderBuilder;
    private Provider<DoneOrderFragmentModule.DoneOrderFragmentSubcomponent.Builder> doneOrderBuilder;
    private Provider<UnDoneOrderFragmentModule.UnDoneOrderFragmentSubcomponent.Builder> unDoneOrderBuilder;
    private Provider<OrderDetailFragmentModule.OrderDetailFragmentSubcomponent.Builder> orderDetailBuilder;
    private Provider<LeftTreasureListFragmentModule.LeftTreasureListFragmentSubcomponent.Builder> leftTreasureListBuilder;
    private Provider<WebUrlGetterFragmentModule.WebUrlGetterFragmentSubcomponent.Builder> webUrlGetterBuilder;
    private Provider<TraWebViewModule.TraWebViewSubcomponent.Builder> traWebViewBuilder;
    private Provider<PostilViewShowFragmentBindingModule.PostilViewShowFragmentSubcomponent.Builder> postilViewShowBuilder;
    private Provider<MyTreasureSubcomponentModule.MyTreasureFragmentSubcomponent.Builder> myTreasureBuilder;
    private Provider<PsychoCourseCatalogueModule.PsychoCourseCatalogueSubcomponent.PsychoCourseCatalogueSubcomponentBuilder> psychoCourseCatalogueBuilder;
    private Provider<NetworkModule> networkProvider;

    /**
     * Member injector for FMPlayerService. It keeps no state of its own; every value comes from
     * providers on the outer component.
     */
    private final class FMPlayerServiceInjector implements FMPlayerService.FMPlayerSubcomponent {

        private FMPlayerServiceInjector(FMPlayerServiceInjectorBuilder builder) {}

        /**
         * Sets the player, the user manager and the student auth from the component's providers.
         * It calls get() once per injection, so whether two services share an object depends on
         * how those providers are scoped. It returns the same instance it was given.
         */
        private FMPlayerService injectFields(FMPlayerService instance) {
            FMPlayerServiceMembersInjector.injectPlayer(instance, playerProvider.get());
            FMPlayerServiceMembersInjector.injectUserManager(instance, modelManager.get());
            FMPlayerServiceMembersInjector.injectStudentAuth(instance, studentAuth.get());
            return instance;
        }

        /**
         * Entry point used by the dispatching injector once the builder has been seeded with the
         * service.
         */
        @Override
        public void inject(FMPlayerService instance) {
            injectFields(instance);
        }
    }

    /**
     * Builder for the FM player injector. The dispatching injector calls seedInstance and then
     * build, so build may rely on the service having been seeded.
     */
    private final class FMPlayerServiceInjectorBuilder extends FMPlayerService.FMPlayerSubcomponent.FMPlayerSubcomponentBuilder {

        private FMPlayerService service;

        /**
         * Building before seedInstance fails fast with IllegalStateException naming the service
         * class, rather than handing back an injector for nothing.
         */
        @Override public FMPlayerService.FMPlayerSubcomponent build() {
            if (service == null) {
                throw new IllegalStateException(FMPlayerService.class.getCanonicalName() + " must be set");
            }
            return new FMPlayerServiceInjector(this);
        }

        /**
         * A null service is rejected here by Preconditions.checkNotNull. The null check in build
         * therefore only catches a missing seedInstance call.
         */
        @Override public void seedInstance(FMPlayerService service) {
            this.service = Preconditions.checkNotNull(service);
        }
    }

    /**
     * Injector for PickCardActivity. Like the other activity injectors, it gives the activity two
     * dispatching injectors and then a presenter.
     */
    private final class PickCardActivityInjector implements PickCardModule.PickCardSubcomponent {
        private Provider<PickCardContract.Presenter> pickCardController;
        private Provider<PickCardActivity> pickCardActivity;

        /**
         * Fragments and views created inside the activity look up their own injectors by class in
         * these maps. So every fragment class that is injected under this activity must appear in
         * both maps, or its lookup finds no builder.
         */
        private PickCardActivity injectActivity(PickCardActivity instance) {
            // The size hint of 28 matches the number of put calls below. Keep the two in step when
            // adding or removing a fragment. A fresh map is built on every injection and reads the
            // outer builder fields at that moment, so those fields must be assigned before any
            // activity is injected. The raw Map cast lets providers of different builder types
            // share one map value type.
            BaseActivityMembersInjector.setDispatchingFragmentInjector(instance, DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
                    (Map) MapBuilder.newMapBuilder(28)
                            .put(AdvertisementFragmentDialog.class, advertisementBuilder)
                            .put(PersonalSetting.class, personalSettingBuilder)
                            .put(SignInFragment.class, signInBuilder)
                            .put(PersonalCenterFragment.class, personalCenterBuilder)
                            .put(CacheDownGoingFragment.class, cacheDownGoingBuilder)
                            .put(CacheDownFinishFragment.class, cacheDownFinishBuilder)
                            .put(PsychologicalAnalyzeTrackListFragment.class, psychoTrackListBuilder)
                            .put(PsychologicalAnalyzeSchoolWorkListFragment.class, psychoSchoolWorkListBuilder)
                            .put(PsychoAnalyzeTrainingWorkListFragment.class, psychoTrainingWorkListBuilder)
                            .put(EnglishExamLoadingFragment.class, englishExamLoadingBuilder)
                            .put(MyOrderFragment.class, myOrderBuilder)
                            .put(DoneOrderFragment.class, doneOrderBuilder)
                            .put(UnDoneOrderFragment.class, unDoneOrderBuilder)
                            .put(OrderDetailFragment.class, orderDetailBuilder)
                            .put(LeftTreasureListFragment.class, leftTreasureListBuilder)
                            .put(WebUrlGetterFragment.class, webUrlGetterBuilder)
                            .put(TraWebViewFragment.class, traWebViewBuilder)
                            .put(PostilViewShowFragment.class, postilViewShowBuilder)
                            .put(MyTreasureFragment.class, myTreasureBuilder)
                            .put(PsychoCourseCatalogueFragment.class, psychoCourseCatalogueBuilder)
                            .put(PsychoCourseIntroFragment.class, psychoCourseIntroBuilder)
                            .put(PsychoCourseNGCChoiceFragment.class, psychoCourseNgcChoiceBuilder)
                            .put(QuizViewFragment.class, quizViewBuilder)
                            .put(TrainerPlayFragment.class, trainerPlayBuilder)
                            .put(LandscapePlayFragment.class, landscapePlayBuilder)
                            .put(HomeworkPlayFragment.class, homeworkPlayBuilder)
                            .put(PsyTrainingVideoPlayFragment.class, psyTrainingVideoPlayBuilder)
                            .put(LecturePlayFragment.class, lecturePlayBuilder)
                            .build()));
            // Second map for BaseViewInjector. Its keys and builders are the same as the fragment
            // map above, so a fragment added to one belongs in the other too.
            BaseViewInjector.setDispatchingInjector(instance, DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
                    (Map) MapBuilder.newMapBuilder(28)
                            .put(AdvertisementFragmentDialog.class, advertisementBuilder)
                            .put(PersonalSetting.class, personalSettingBuilder)
                            .put(SignInFragment.class, signInBuilder)
                            .put(PersonalCenterFragment.class, personalCenterBuilder)
                            .put(CacheDownGoingFragment.class, cacheDownGoingBuilder)
                            .put(CacheDownFinishFragment.class, cacheDownFinishBuilder)
                            .put(PsychologicalAnalyzeTrackListFragment.class, psychoTrackListBuilder)
                            .put(PsychologicalAnalyzeSchoolWorkListFragment.class, psychoSchoolWorkListBuilder)
                            .put(PsychoAnalyzeTrainingWorkListFragment.class, psychoTrainingWorkListBuilder)
                            .put(EnglishExamLoadingFragment.class, englishExamLoadingBuilder)
                            .put(MyOrderFragment.class, myOrderBuilder)
                            .put(DoneOrderFragment.class, doneOrderBuilder)
                            .put(UnDoneOrderFragment.class, unDoneOrderBuilder)
                            .put(OrderDetailFragment.class, orderDetailBuilder)
                            .put(LeftTreasureListFragment.class, leftTreasureListBuilder)
                            .put(WebUrlGetterFragment.class, webUrlGetterBuilder)
                            .put(TraWebViewFragment.class, traWebViewBuilder)
                            .put(PostilViewShowFragment.class, postilViewShowBuilder)
                            .put(MyTreasureFragment.class, myTreasureBuilder)
                            .put(PsychoCourseCatalogueFragment.class, psychoCourseCatalogueBuilder)
                            .put(PsychoCourseIntroFragment.class, psychoCourseIntroBuilder)
                            .put(PsychoCourseNGCChoiceFragment.class, psychoCourseNgcChoiceBuilder)
                            .put(QuizViewFragment.class, quizViewBuilder)
                            .put(TrainerPlayFragment.class, trainerPlayBuilder)
                            .put(LandscapePlayFragment.class, landscapePlayBuilder)
                            .put(HomeworkPlayFragment.class, homeworkPlayBuilder)
                            .put(PsyTrainingVideoPlayFragment.class, psyTrainingVideoPlayBuilder)
                            .put(LecturePlayFragment.class, lecturePlayBuilder)
                            .build()));
            // The presenter is set last, after both dispatching injectors are in place on the
            // activity.
            PickCardActivity_MembersInjector.injectPresenter(instance, pickCardController.get());
            return instance;
        }
    }

    /**
     * Builder for the pick-card injector. It follows the same seed-then-build contract as the
     * other builders here.
     */
    private final class PickCardActivityInjectorBuilder extends PickCardModule.PickCardSubcomponent.PickCardSubcomponentBuilder {

        private PickCardActivity activity;

        /**
         * Throws IllegalStateException if no activity was seeded.
         */
        @Override public PickCardModule.PickCardSubcomponent build() {
            if (activity == null) {
                throw new IllegalStateException(PickCardActivity.class.getCanonicalName() + " must be set");
            }
            return new PickCardActivityInjector(this);
        }

        /**
         * Null is refused by Preconditions.checkNotNull, so the activity kept here is never null
         * once this returns.
         */
        @Override public void seedInstance(PickCardActivity activity) {
            this.activity = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Injector for ModifyLoginPwdActivity. It owns a presenter bound to one activity instance: the
     * activity seeded into its builder.
     */
    private final class ModifyLoginPwdActivityInjector implements ModifyLoginPwdModule.ModifyLoginPwdSubcomponent {
        private Provider<ModifyLoginPwdActivity> modifyLoginPwdActivityProvider;
        private Provider<LoginPwdContract.View2> activityProvider;
        private Provider<LoginPwdPresenter> presenterFactory;
        private Provider<LoginPwdContract.Presenter> presenterProvider;

        /**
         * All providers are wired once here, so repeated inject calls on the same injector reuse
         * them.
         */
        private ModifyLoginPwdActivityInjector(ModifyLoginPwdActivityInjectorBuilder builder) {
            initialize(builder);
        }

        /**
         * The order matters. Each factory captures the provider references passed to it at create
         * time. If the presenter factory were created before activityProvider was assigned, it
         * would hold null and fail on first use.
         */
        private void initialize(ModifyLoginPwdActivityInjectorBuilder builder) {
            // Wraps the seeded activity in a provider that always returns that same instance. The
            // builder has already guaranteed it is not null.
            this.modifyLoginPwdActivityProvider = InstanceFactory.create(builder.activity);
            // Exposes the activity as LoginPwdContract.View2, the view type the presenter factory
            // asks for. The raw cast bridges the two generic provider types.
            this.activityProvider = DoubleCheck.provider((Provider) modifyLoginPwdActivityProvider);
            // The presenter is built from the activity, as its view, and a password manager from
            // ModifyLoginPwdManager_Factory. The manager factory is not wrapped, but the presenter
            // below is cached, so in practice one manager is made per presenter.
            this.presenterFactory = LoginPwdPresenter_Factory.create(activityProvider, ModifyLoginPwdManager_Factory.create());
            // DoubleCheck creates the presenter on its first get() and returns that same object
            // afterwards. One injector therefore yields exactly one presenter, even if the
            // activity is injected twice.
            this.presenterProvider = DoubleCheck.provider((Provider) presenterFactory);
        }

        /**
         * Sets the fragment and view dispatching injectors first, then the presenter. It returns
         * the instance it was given.
         */
        private ModifyLoginPwdActivity injectActivity(ModifyLoginPwdActivity instance) {
            // Same 28-entry fragment map as the other activities. The size hint has to follow the
            // number of put calls.
            BaseActivityMembersInjector.setDispatchingFragmentInjector(instance, DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
                    (Map) MapBuilder.newMapBuilder(28)
                            .put(AdvertisementFragmentDialog.class, advertisementBuilder)
                            .put(PersonalSetting.class, personalSettingBuilder)
                            .put(SignInFragment.class, signInBuilder)
                            .put(PersonalCenterFragment.class, personalCenterBuilder)
                            .put(CacheDownGoingFragment.class, cacheDownGoingBuilder)
                            .put(CacheDownFinishFragment.class, cacheDownFinishBuilder)
                            .put(PsychologicalAnalyzeTrackListFragment.class, psychoTrackListBuilder)
                            .put(PsychologicalAnalyzeSchoolWorkListFragment.class, psychoSchoolWorkListBuilder)
                            .put(PsychoAnalyzeTrainingWorkListFragment.class, psychoTrainingWorkListBuilder)
                            .put(EnglishExamLoadingFragment.class, englishExamLoadingBuilder)
                            .put(MyOrderFragment.class, myOrderBuilder)
                            .put(DoneOrderFragment.class, doneOrderBuilder)
                            .put(UnDoneOrderFragment.class, unDoneOrderBuilder)
                            .put(OrderDetailFragment.class, orderDetailBuilder)
                            .put(LeftTreasureListFragment.class, leftTreasureListBuilder)
                            .put(WebUrlGetterFragment.class, webUrlGetterBuilder)
                            .put(TraWebViewFragment.class, traWebViewBuilder)
                            .put(PostilViewShowFragment.class, postilViewShowBuilder)
                            .put(MyTreasureFragment.class, myTreasureBuilder)
                            .put(PsychoCourseCatalogueFragment.class, psychoCourseCatalogueBuilder)
                            .put(PsychoCourseIntroFragment.class, psychoCourseIntroBuilder)
                            .put(PsychoCourseNGCChoiceFragment.class, psychoCourseNgcChoiceBuilder)
                            .put(QuizViewFragment.class, quizViewBuilder)
                            .put(TrainerPlayFragment.class, trainerPlayBuilder)
                            .put(LandscapePlayFragment.class, landscapePlayBuilder)
                            .put(HomeworkPlayFragment.class, homeworkPlayBuilder)
                            .put(PsyTrainingVideoPlayFragment.class, psyTrainingVideoPlayBuilder)
                            .put(LecturePlayFragment.class, lecturePlayBuilder)
                            .build()));
            // View map with the same entries as the fragment map above. Keep both lists identical.
            BaseViewInjector.setDispatchingInjector(instance, DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
                    (Map) MapBuilder.newMapBuilder(28)
                            .put(AdvertisementFragmentDialog.class, advertisementBuilder)
                            .put(PersonalSetting.class, personalSettingBuilder)
                            .put(SignInFragment.class, signInBuilder)
                            .put(PersonalCenterFragment.class, personalCenterBuilder)
                            .put(CacheDownGoingFragment.class, cacheDownGoingBuilder)
                            .put(CacheDownFinishFragment.class, cacheDownFinishBuilder)
                            .put(PsychologicalAnalyzeTrackListFragment.class, psychoTrackListBuilder)
                            .put(PsychologicalAnalyzeSchoolWorkListFragment.class, psychoSchoolWorkListBuilder)
                            .put(PsychoAnalyzeTrainingWorkListFragment.class, psychoTrainingWorkListBuilder)
                            .put(EnglishExamLoadingFragment.class, englishExamLoadingBuilder)
                            .put(MyOrderFragment.class, myOrderBuilder)
                            .put(DoneOrderFragment.class, doneOrderBuilder)
                            .put(UnDoneOrderFragment.class, unDoneOrderBuilder)
                            .put(OrderDetailFragment.class, orderDetailBuilder)
                            .put(LeftTreasureListFragment.class, leftTreasureListBuilder)
                            .put(WebUrlGetterFragment.class, webUrlGetterBuilder)
                            .put(TraWebViewFragment.class, traWebViewBuilder)
                            .put(PostilViewShowFragment.class, postilViewShowBuilder)
                            .put(MyTreasureFragment.class, myTreasureBuilder)
                            .put(PsychoCourseCatalogueFragment.class, psychoCourseCatalogueBuilder)
                            .put(PsychoCourseIntroFragment.class, psychoCourseIntroBuilder)
                            .put(PsychoCourseNGCChoiceFragment.class, psychoCourseNgcChoiceBuilder)
                            .put(QuizViewFragment.class, quizViewBuilder)
                            .put(TrainerPlayFragment.class, trainerPlayBuilder)
                            .put(LandscapePlayFragment.class, landscapePlayBuilder)
                            .put(HomeworkPlayFragment.class, homeworkPlayBuilder)
                            .put(PsyTrainingVideoPlayFragment.class, psyTrainingVideoPlayBuilder)
                            .put(LecturePlayFragment.class, lecturePlayBuilder)
                            .build()));
            // The first call here constructs the presenter with this injector's seeded activity as
            // its view. It is not built from the instance passed in.
            ModifyLoginPwdActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
            return instance;
        }

        /**
         * Entry point used by the dispatching injector once the builder has been seeded with the
         * activity.
         */
        @Override
        public void inject(ModifyLoginPwdActivity instance) {
            injectActivity(instance);
        }
    }

    /**
     * Builder for the password-modify injector. build copies nothing itself; the injector reads
     * the activity field from this builder during initialize.
     */
    private final class ModifyLoginPwdActivityInjectorBuilder extends ModifyLoginPwdModule.ModifyLoginPwdSubcomponent.ModifyLoginPwdSubcomponentBuilder {

        private ModifyLoginPwdActivity activity;

        /**
         * Throws IllegalStateException if seedInstance was never called. Without this check,
         * InstanceFactory would receive no activity when the injector is created.
         */
        @Override public ModifyLoginPwdModule.ModifyLoginPwdSubcomponent build() {
            if (activity == null) {
                throw new IllegalStateException(ModifyLoginPwdActivity.class.getCanonicalName() + " must be set");
            }
            return new ModifyLoginPwdActivityInjector(this);
        }

        /**
         * Null is refused by Preconditions.checkNotNull, so a later build sees either a real
         * activity or an unset field.
         */
        @Override public void seedInstance(ModifyLoginPwdActivity activity) {
            this.activity = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Injector for ModifyLoginNameActivity. It mirrors the password injector, with the login-name
     * presenter and manager in their place.
     */
    private final class ModifyLoginNameActivityInjector implements ModifyLoginNameModule.ModifyLoginNameSubcomponent {
        private Provider<ModifyLoginNameActivity> modifyLoginNameActivityProvider;
        private Provider<LoginNameContract.View2> activityProvider;
        private Provider<ModifyLoginNamePresenter> presenterFactory;
        private Provider<LoginNameContract.Presenter> presenterProvider;

        /**
         * All providers are wired once here, so repeated inject calls on the same injector reuse
         * them.
         */
        private ModifyLoginNameActivityInjector(ModifyLoginNameActivityInjectorBuilder builder) {
            initialize(builder);
        }

        /**
         * The activity provider must exist before the presenter factory captures it. Reversing
         * these steps would hand the factory a null provider.
         */
        private void initialize(ModifyLoginNameActivityInjectorBuilder builder) {
            // The provider always returns the seeded activity, never the instance later passed to
            // inject.
            this.modifyLoginNameActivityProvider = InstanceFactory.create(builder.activity);
            // Exposes the activity as LoginNameContract.View2 for the presenter factory. The raw
            // cast bridges the two generic provider types.
            this.activityProvider = DoubleCheck.provider((Provider) modifyLoginNameActivityProvider);
            // The presenter gets the activity as its view and a manager from
            // ModifyLoginNameManager_Factory.
            this.presenterFactory = ModifyLoginNamePresenter_Factory.create(activityProvider, ModifyLoginNameManager_Factory.create());
            // Cached on the first get(), so this injector never builds a second presenter.
            this.presenterProvider = DoubleCheck.provider((Provider) presenterFactory);
        }

        /**
         * Sets the fragment dispatching injector from the shared 28-entry map, then the presenter.
         * It returns the instance it was given.
         */
        private ModifyLoginNameActivity injectActivity(ModifyLoginNameActivity instance) {
            // The size hint of 28 equals the number of entries, and the map is rebuilt on each
            // injection from the outer builder fields.
            BaseActivityMembersInjector.setDispatchingFragmentInjector(instance, DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
                    (Map) MapBuilder.newMapBuilder(28)
                            .put(AdvertisementFragmentDialog.class, advertisementBuilder)
                            .put(PersonalSetting.class, personalSettingBuilder)
                            .put(SignInFragment.class, signInBuilder)
                            .put(PersonalCenterFragment.class, personalCenterBuilder)
                            .put(CacheDownGoingFragment.class, cacheDownGoingBuilder)
                            .put(CacheDownFinishFragment.class, cacheDownFinishBuilder)
                            .put(PsychologicalAnalyzeTrackListFragment.class, psychoTrackListBuilder)
                            .put(PsychologicalAnalyzeSchoolWorkListFragment.class, psychoSchoolWorkListBuilder)
                            .put(PsychoAnalyzeTrainingWorkListFragment.class, psychoTrainingWorkListBuilder)
                            .put(EnglishExamLoadingFragment.class, englishExamLoadingBuilder)
                            .put(MyOrderFragment.class, myOrderBuilder)
                            .put(DoneOrderFragment.class, doneOrderBuilder)
                            .put(UnDoneOrderFragment.class, unDoneOrderBuilder)
                            .put(OrderDetailFragment.class, orderDetailBuilder)
                            .put(LeftTreasureListFragment.class, leftTreasureListBuilder)
                            .put(WebUrlGetterFragment.class, webUrlGetterBuilder)
                            .put(TraWebViewFragment.class, traWebViewBuilder)
                            .put(PostilViewShowFragment.class, postilViewShowBuilder)
                            .put(MyTreasureFragment.class, myTreasureBuilder)
                            .put(PsychoCourseCatalogueFragment.class, psychoCourseCatalogueBuilder)
                            .put(PsychoCourseIntroFragment.class, psychoCourseIntroBuilder)
                            .put(PsychoCourseNGCChoiceFragment.class, psychoCourseNgcChoiceBuilder)
                            .put(QuizViewFragment.class, quizViewBuilder)
                            .put(TrainerPlayFragment.class, trainerPlayBuilder)
                            .put(LandscapePlayFragment.class, landscapePlayBuilder)
                            .put(HomeworkPlayFragment.class, homeworkPlayBuilder)
                            .put(PsyTrainingVideoPlayFragment.class, psyTrainingVideoPlayBuilder)
                            .put(LecturePlayFragment.class, lecturePlayBuilder)
                            .build()));
            // The first call creates the presenter; later calls on this injector return the same
            // one.
            ModifyLoginNameActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
            return instance;
        }

        /**
         * Entry point used by the dispatching injector once the builder has been seeded with the
         * activity.
         */
        @Override
        public void inject(ModifyLoginNameActivity instance) {
            injectActivity(instance);
        }
    }

    /**
     * Builder for the login-name injector. The injector reads the activity field directly from
     * this builder during initialize.
     */
    private final class ModifyLoginNameActivityInjectorBuilder extends ModifyLoginNameModule.ModifyLoginNameSubcomponent.ModifyLoginNameSubcomponentBuilder {

        private ModifyLoginNameActivity activity;

        /**
         * Throws IllegalStateException when no activity has been seeded.
         */
        @Override public ModifyLoginNameModule.ModifyLoginNameSubcomponent build() {
            if (activity == null) {
                throw new IllegalStateException(ModifyLoginNameActivity.class.getCanonicalName() + " must be set");
            }
            return new ModifyLoginNameActivityInjector(this);
        }

        /**
         * Null is refused by Preconditions.checkNotNull, so the field is either unset or a real
         * activity.
         */
        @Override public void seedInstance(ModifyLoginNameActivity activity) {
            this.activity = Preconditions.checkNotNull(activity);
        }
    }
}
