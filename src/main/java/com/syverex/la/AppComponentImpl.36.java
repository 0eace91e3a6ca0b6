package com.syverex.la;

import android.content.Intent;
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
import com.syverex.la.english.EnglishChallengeRecordActivity;
import com.syverex.la.english.EnglishChallengeRecordActivity_MembersInjector;
import com.syverex.la.english.EnglishChallengeRecordContract;
import com.syverex.la.english.EnglishExamLoadingFragment;
import com.syverex.la.english.EnglishTrainingListActivity;
import com.syverex.la.english.EnglishTrainingListActivity_MembersInjector;
import com.syverex.la.english.LastListenGradeContract;
import com.syverex.la.english.LastListenGradePresenterImpl;
import com.syverex.la.english.LastListenGradePresenterImpl_Factory;
import com.syverex.la.english.WebViewActivityEnglishPresenter;
import com.syverex.la.english.WebViewActivityEnglishPresenter_Factory;
import com.syverex.la.english.WebViewEnglishContract;
import com.syverex.la.english.WebviewActivityForEnglish;
import com.syverex.la.english.injection.ChallengeRecordActivityModule;
import com.syverex.la.english.injection.ChallengeRecordModule;
import com.syverex.la.english.injection.ExamLoadingModule;
import com.syverex.la.english.injection.TrainingListPresenterFactory;
import com.syverex.la.english.injection.TrainingListSubcomponentModule;
import com.syverex.la.english.injection.TrainingListViewFactory;
import com.syverex.la.english.injection.WebViewActivityFactory;
import com.syverex.la.english.injection.WebViewPresenterFactory;
import com.syverex.la.english.injection.WebViewSubcomponentModule;
import com.syverex.la.english.injection.WebViewViewFactory;
import com.syverex.la.english.model.cache.TrainingListModel;
import com.syverex.la.fm.FMPlayerService;
import com.syverex.la.fm.FMPlayerServiceMembersInjector;
import com.syverex.la.framework.base.BaseActivityMembersInjector;
import com.syverex.la.framework.base.BaseViewInjector;
import com.syverex.la.h5.WebUrlGetterFragment;
import com.syverex.la.h5.WebviewActivity;
import com.syverex.la.h5.WebviewActivityMainPresenter;
import com.syverex.la.h5.WebviewActivityMainPresenterFactory;
import com.syverex.la.h5.WebviewContract;
import com.syverex.la.h5.di.ActivityViewFactory;
import com.syverex.la.h5.di.FileChooseViewFactory;
import com.syverex.la.h5.di.IntentFactory;
import com.syverex.la.h5.di.MainPresenterFactory;
import com.syverex.la.h5.di.MvpViewFactory;
import com.syverex.la.h5.di.NeedFileChooseFlagFactory;
import com.syverex.la.h5.di.PlayerFactory;
import com.syverex.la.h5.di.WebUrlGetterFragmentModule;
import com.syverex.la.h5.di.WebviewFragmentModule;
import com.syverex.la.h5.di.protocol.ProtocolFragmentModule;
import com.syverex.la.h5.di.protocol.SecondProtocolFragmentModule;
import com.syverex.la.h5.di.protocol.ThirdProtocolFragmentModule;
import com.syverex.la.h5.player.listener.PlaybackCallback;
import com.syverex.la.kernal.core.base.KernalService;
import com.syverex.la.kernal.lf.base.LfApplication;
import com.syverex.la.kernal.mvp.EmptyView;
import com.syverex.la.lecture.modules.player.LecturePlayFragment;
import com.syverex.la.lecture.modules.player.di.LecturePlayModule;
import com.syverex.la.lib.h5.view.filechooser.FileChooseView;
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
import com.syverex.la.coursedetails.di.TraWebViewModule;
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

/**
 * 全局依赖提供器
 */
public final class AppComponentImpl implements AppComponent {
  private Provider<LfApplication> application;

  private Provider<KernalService> kernalService;

  /**
   * The builder providers below are the values of the fragment injector maps in each activity
   * injector, keyed by fragment class.
   */
  private Provider<PsychoCourseIntroModule.PsychoCourseIntroSubcomponent.PsychoCourseIntroSubcomponentBuilder>
      psychoCourseIntroBuilder;

  private Provider<PsychoCourseNGCChoiceModule.PsychoCourseNGCChoiceSubcomponent.PsychoCourseNGCChoiceSubcomponentBuilder>
      psychoCourseNgcChoiceBuilder;

  private Provider<QuizViewFragmentModule.QuizViewFragmentSubcomponent
      .QuizViewFragmentSubcomponentBuilder> quizViewBuilder;

  private Provider<TrainerPlaySubcomponentModule.TrainerPlaySubcomponent
      .TrainerPlaySubcomponentBuilder> trainerPlayBuilder;

  private Provider<LandscapePlayFragmentModule.LandscapePlayFragmentSubcomponent
      .LandscapePlayFragmentSubcomponentBuilder> landscapePlayBuilder;

  private Provider<HomeworkPlayFragmentModule.HomeworkPlayFragmentSubcomponent
      .HomeworkPlayFragmentSubcomponentBuilder> homeworkPlayBuilder;

  private Provider<PsyTrainingVideoPlayFragmentModule.PsyTrainingVideoPlayFragmentSubcomponent
      .PsyTrainingVideoPlayFragmentSubcomponentBuilder> psyTrainingVideoPlayBuilder;

  private Provider<LecturePlayModule.LecturePlaySubcomponent.LecturePlaySubcomponentBuilder>
      lecturePlayBuilder;

  private Provider<AdvertisementModule.AdvertisementSubcomponent.AdvertisementBuilder>
      advertisementBuilder;

  private Provider<PersonalSettingFragmentModule.PersonalSettingSubcomponent.Builder>
      personalSettingBuilder;

  private Provider<SignInModule.SignInSubcomponent.SignInSubcomponentBuilder> signInBuilder;

  private Provider<DaggerPersonalCenter.SubComponent.Builder> personalCenterBuilder;

  private Provider<CacheDownGoingModule.CacheDownGoingSubcomponent.CacheDownGoingSubcomponentBuilder>
      cacheDownGoingBuilder;

  private Provider<CacheDownFinishModule.CacheDownFinishSubcomponent.CacheDownFinishSubcomponentBuilder>
      cacheDownFinishBuilder;

  private Provider<PsychologicalAnalyzeTrackListFragmentModule.PsychologicalAnalyzeTrackListFragmentSubcomponent.Builder>
      psychoTrackListBuilder;

  private Provider<PsychologicalAnalyzeSchoolWorkListFragmentModule.PsychologicalAnalyzeSchoolWorkListFragmentSubcomponent.Builder>
      psychoSchoolWorkListBuilder;

  private Provider<PsychoAnalyzeTrainingWorkListFragmentModule.PsychoAnalyzeTrainingWorkListFragmentSubcomponent.Builder>
      psychoTrainingWorkListBuilder;

  private Provider<ExamLoadingModule.ExamLoadingSubcomponent.Builder>
      englishExamLoadingBuilder;

  private Provider<MyOrderFragmentModule.MyOrderFragmentSubcomponent
      .Builder> myOrderBuilder;

  private Provider<DoneOrderFragmentModule.DoneOrderFragmentSubcomponent
      .Builder> doneOrderBuilder;

  private Provider<UnDoneOrderFragmentModule.UnDoneOrderFragmentSubcomponent
      .Builder> unDoneOrderBuilder;

  private Provider<OrderDetailFragmentModule.OrderDetailFragmentSubcomponent
      .Builder> orderDetailBuilder;

  private Provider<LeftTreasureListFragmentModule.LeftTreasureListFragmentSubcomponent
      .Builder> leftTreasureListBuilder;

  private Provider<WebUrlGetterFragmentModule.WebUrlGetterFragmentSubcomponent
      .WebUrlGetterFragmentSubcomponentBuilder> webUrlGetterBuilder;

  private Provider<TraWebViewModule.TraWebViewSubcomponent
      .Builder> traWebViewBuilder;

  private Provider<PostilViewShowFragmentBindingModule.PostilViewShowFragmentSubcomponent
      .PostilViewShowFragmentSubcomponentBuilder> postilViewShowBuilder;

  private Provider<MyTreasureSubcomponentModule.MyTreasureFragmentSubcomponent
      .MyTreasureFragmentSubcomponentBuilder> myTreasureBuilder;

  private Provider<PsychoCourseCatalogueModule.PsychoCourseCatalogueSubcomponent
      .PsychoCourseCatalogueSubcomponentBuilder> psychoCourseCatalogueBuilder;

  /**
   * Shared by all training list subcomponents and passed into each LastListenGradePresenterImpl
   * factory.
   */
  private Provider<TrainingListModel> englishModel;

  private final  class FMPlayerServiceInjector
      implements FMPlayerService.FMPlayerSubcomponent {

    private FMPlayerServiceInjector(FMPlayerServiceInjectorBuilder builder) {

    }

    @Override
    public void inject(FMPlayerService fmPlayerService) {

      injectService(fmPlayerService);
    }

    /**
     * Sets the player pool, the user manager and the auth repository, in that order. Each provider
     * is queried once per injection and the same instance is returned for chaining.
     */
    private FMPlayerService injectService(FMPlayerService instance) {

      FMPlayerServiceMembersInjector.injectPlayerPool(instance, playerProvider.get());

      FMPlayerServiceMembersInjector.injectUserManager(instance, modelManager.get());

      FMPlayerServiceMembersInjector.injectAuthResourceRepository(instance, studentAuth.get());

      return instance;
    }
  }

  /**
   * Builder for the service injector. seedInstance must be called before build.
   */
  private final class FMPlayerServiceInjectorBuilder extends FMPlayerService.FMPlayerSubcomponent.FMPlayerSubcomponentBuilder {
    private FMPlayerService service;

    @Override
    public void seedInstance(FMPlayerService instance) {
      // checkNotNull throws NullPointerException right away for a null service, so a null never
      // reaches build.
      this.service = Preconditions.checkNotNull(instance);
    }

    @Override
    public FMPlayerService.FMPlayerSubcomponent build() {
      // Calling build without seedInstance fails with IllegalStateException naming the service
      // class.
      if (service == null) {
        throw new IllegalStateException(FMPlayerService.class.getCanonicalName() + " must be set");
      }

      return new FMPlayerServiceInjector(this);
    }

  }

  /**
   * Injects the challenge record activity: two fragment dispatchers followed by its presenter.
   */
  private final  class EnglishChallengeRecordActivityInjector
      implements ChallengeRecordModule.ChallengeRecordSubcomponent {
    private Provider<EnglishChallengeRecordActivity> activityProvider;

    private Provider<EnglishChallengeRecordContract.EnglishChallengeRecordView> challengeModelProvider;

    private Provider<EnglishChallengeRecordContract.EnglishChallengeRecordPresenter> challengePresenterProvider;

    private EnglishChallengeRecordActivity injectActivity(EnglishChallengeRecordActivity instance) {

      // Each activity gets a fresh map from every fragment class that supports injection to the
      // provider of its subcomponent builder. The 28 passed to newMapBuilder is the capacity and
      // matches the 28 put calls. Lookup uses the fragment's exact class, so a subclass or an
      // unlisted fragment finds no builder here. The raw Provider casts let the specific builder
      // providers fit the shared wildcard value type. Adding or removing a fragment means editing
      // this map and the three like it, or the activities will disagree on which fragments they
      // can inject.
      BaseActivityMembersInjector.setDispatchingFragmentInjector(instance, DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          MapBuilder.<Class<? extends android.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.app.Fragment>>>newMapBuilder(28).put(AdvertisementFragmentDialog.class, ((Provider)advertisementBuilder)).put(PersonalSetting.class, ((Provider)personalSettingBuilder)).put(SignInFragment.class, ((Provider)signInBuilder)).put(PersonalCenterFragment.class, ((Provider)personalCenterBuilder)).put(CacheDownGoingFragment.class, ((Provider)cacheDownGoingBuilder)).put(CacheDownFinishFragment.class, ((Provider)cacheDownFinishBuilder)).put(PsychologicalAnalyzeTrackListFragment.class, ((Provider)psychoTrackListBuilder)).put(PsychologicalAnalyzeSchoolWorkListFragment.class, ((Provider)psychoSchoolWorkListBuilder)).put(PsychoAnalyzeTrainingWorkListFragment.class, ((Provider)psychoTrainingWorkListBuilder)).put(EnglishExamLoadingFragment.class, ((Provider)englishExamLoadingBuilder)).put(MyOrderFragment.class, ((Provider)myOrderBuilder)).put(DoneOrderFragment.class, ((Provider)doneOrderBuilder)).put(UnDoneOrderFragment.class, ((Provider)unDoneOrderBuilder)).put(OrderDetailFragment.class, ((Provider)orderDetailBuilder)).put(LeftTreasureListFragment.class, ((Provider)leftTreasureListBuilder)).put(WebUrlGetterFragment.class, ((Provider)webUrlGetterBuilder)).put(TraWebViewFragment.class, ((Provider)traWebViewBuilder)).put(PostilViewShowFragment.class, ((Provider)postilViewShowBuilder)).put(MyTreasureFragment.class, ((Provider)myTreasureBuilder)).put(PsychoCourseCatalogueFragment.class, ((Provider)psychoCourseCatalogueBuilder)).put(PsychoCourseIntroFragment.class, ((Provider)psychoCourseIntroBuilder)).put(PsychoCourseNGCChoiceFragment.class, ((Provider)psychoCourseNgcChoiceBuilder)).put(QuizViewFragment.class, ((Provider)quizViewBuilder)).put(TrainerPlayFragment.class, ((Provider)trainerPlayBuilder)).put(LandscapePlayFragment.class, ((Provider)landscapePlayBuilder)).put(HomeworkPlayFragment.class, ((Provider)homeworkPlayBuilder)).put(PsyTrainingVideoPlayFragment.class, ((Provider)psyTrainingVideoPlayBuilder)).put(LecturePlayFragment.class, ((Provider)lecturePlayBuilder)).build()));

      // Same entries as the fragment dispatcher above, but a separate map and injector instance
      // handed to BaseViewInjector. Keep both maps identical, because views resolve fragments
      // through this one.
      BaseViewInjector.setDispatchingInjector(instance, DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          MapBuilder.<Class<? extends android.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.app.Fragment>>>newMapBuilder(28).put(AdvertisementFragmentDialog.class, ((Provider)advertisementBuilder)).put(PersonalSetting.class, ((Provider)personalSettingBuilder)).put(SignInFragment.class, ((Provider)signInBuilder)).put(PersonalCenterFragment.class, ((Provider)personalCenterBuilder)).put(CacheDownGoingFragment.class, ((Provider)cacheDownGoingBuilder)).put(CacheDownFinishFragment.class, ((Provider)cacheDownFinishBuilder)).put(PsychologicalAnalyzeTrackListFragment.class, ((Provider)psychoTrackListBuilder)).put(PsychologicalAnalyzeSchoolWorkListFragment.class, ((Provider)psychoSchoolWorkListBuilder)).put(PsychoAnalyzeTrainingWorkListFragment.class, ((Provider)psychoTrainingWorkListBuilder)).put(EnglishExamLoadingFragment.class, ((Provider)englishExamLoadingBuilder)).put(MyOrderFragment.class, ((Provider)myOrderBuilder)).put(DoneOrderFragment.class, ((Provider)doneOrderBuilder)).put(UnDoneOrderFragment.class, ((Provider)unDoneOrderBuilder)).put(OrderDetailFragment.class, ((Provider)orderDetailBuilder)).put(LeftTreasureListFragment.class, ((Provider)leftTreasureListBuilder)).put(WebUrlGetterFragment.class, ((Provider)webUrlGetterBuilder)).put(TraWebViewFragment.class, ((Provider)traWebViewBuilder)).put(PostilViewShowFragment.class, ((Provider)postilViewShowBuilder)).put(MyTreasureFragment.class, ((Provider)myTreasureBuilder)).put(PsychoCourseCatalogueFragment.class, ((Provider)psychoCourseCatalogueBuilder)).put(PsychoCourseIntroFragment.class, ((Provider)psychoCourseIntroBuilder)).put(PsychoCourseNGCChoiceFragment.class, ((Provider)psychoCourseNgcChoiceBuilder)).put(QuizViewFragment.class, ((Provider)quizViewBuilder)).put(TrainerPlayFragment.class, ((Provider)trainerPlayBuilder)).put(LandscapePlayFragment.class, ((Provider)landscapePlayBuilder)).put(HomeworkPlayFragment.class, ((Provider)homeworkPlayBuilder)).put(PsyTrainingVideoPlayFragment.class, ((Provider)psyTrainingVideoPlayBuilder)).put(LecturePlayFragment.class, ((Provider)lecturePlayBuilder)).build()));

      // The presenter comes from challengePresenterProvider at injection time and is set after
      // both dispatching injectors.
      EnglishChallengeRecordActivity_MembersInjector.setPresenter(instance, challengePresenterProvider.get());

      return instance;
    }
  }

  private final class EnglishChallengeRecordActivityInjectorBuilder extends ChallengeRecordModule.ChallengeRecordSubcomponent.Builder {
    private ChallengeRecordActivityModule module;

    private EnglishChallengeRecordActivity activity;

    @Override
    public void seedInstance(EnglishChallengeRecordActivity instance) {
      // Throws NullPointerException for a null activity, so build can only see null when
      // seedInstance was never called.
      this.activity = Preconditions.checkNotNull(instance);
    }

    @Override
    public ChallengeRecordModule.ChallengeRecordSubcomponent build() {
      // With no module supplied, a default ChallengeRecordActivityModule is created, so callers
      // don't need to set one.
      if (module == null) {
        module = new ChallengeRecordActivityModule();
      }
      // The activity has no default. Building without seedInstance fails with
      // IllegalStateException.
      if (activity == null) {
        throw new IllegalStateException(EnglishChallengeRecordActivity.class.getCanonicalName() + " must be set");
      }

      return new EnglishChallengeRecordActivityInjector(this);
    }
  }

  /**
   * Per-activity subcomponent for the training list screen. It owns the view and presenter
   * providers built in initialize.
   */
  private final  class EnglishTrainingListActivityInjector
      implements TrainingListSubcomponentModule.TrainingListSubcomponent {
    private Provider<EnglishTrainingListActivity> activityProvider;

    private Provider<LastListenGradeContract.LastListenGradeView> repositoryProvider;

    private Provider<LastListenGradePresenterImpl> useCaseProvider;

    private Provider<LastListenGradeContract.LastListenGradePresenter> presenterProvider;

    /**
     * All providers are wired once at construction, so each built subcomponent keeps its own view
     * and presenter.
     */
    private EnglishTrainingListActivityInjector(EnglishTrainingListActivityInjectorBuilder builder) {


      initialize(builder);
    }

    /**
     * Order matters: each factory captures the provider objects passed to create, so a provider
     * must be assigned before any line that uses it. Moving a line up would capture null. The
     * chain runs activity, then view, then presenter implementation, then the presenter interface.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final EnglishTrainingListActivityInjectorBuilder builder) {
      // The activity is known to be non-null, because the builder's build refuses to continue
      // without it.
      this.activityProvider = InstanceFactory.create(builder.activity);
      // DoubleCheck memoizes, so one view object serves the whole lifetime of this subcomponent
      // however many times it is requested.
      this.repositoryProvider = DoubleCheck.provider(TrainingListViewFactory.create(activityProvider));
      // Not memoized: each get builds a new presenter implementation. In practice it is only read
      // through presenterProvider, so it is built once per subcomponent. englishModel comes from
      // the outer component and is shared by every training list activity.
      this.useCaseProvider = LastListenGradePresenterImpl_Factory.create(repositoryProvider, englishModel);
      // Memoized, so the presenter set on the activity stays the same instance for this
      // subcomponent.
      this.presenterProvider = DoubleCheck.provider(TrainingListPresenterFactory.create(useCaseProvider));
    }

    @Override
    public void inject(EnglishTrainingListActivity englishTrainingListActivity) {

      injectActivity(englishTrainingListActivity);
    }

    private EnglishTrainingListActivity injectActivity(EnglishTrainingListActivity instance) {

      // Must list the same 28 fragment classes as the challenge record activity. Both maps are
      // rebuilt on every inject call, while the builder providers in them are shared fields of the
      // outer component.
      BaseActivityMembersInjector.setDispatchingFragmentInjector(instance, DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          MapBuilder.<Class<? extends android.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.app.Fragment>>>newMapBuilder(28).put(AdvertisementFragmentDialog.class, ((Provider)advertisementBuilder)).put(PersonalSetting.class, ((Provider)personalSettingBuilder)).put(SignInFragment.class, ((Provider)signInBuilder)).put(PersonalCenterFragment.class, ((Provider)personalCenterBuilder)).put(CacheDownGoingFragment.class, ((Provider)cacheDownGoingBuilder)).put(CacheDownFinishFragment.class, ((Provider)cacheDownFinishBuilder)).put(PsychologicalAnalyzeTrackListFragment.class, ((Provider)psychoTrackListBuilder)).put(PsychologicalAnalyzeSchoolWorkListFragment.class, ((Provider)psychoSchoolWorkListBuilder)).put(PsychoAnalyzeTrainingWorkListFragment.class, ((Provider)psychoTrainingWorkListBuilder)).put(EnglishExamLoadingFragment.class, ((Provider)englishExamLoadingBuilder)).put(MyOrderFragment.class, ((Provider)myOrderBuilder)).put(DoneOrderFragment.class, ((Provider)doneOrderBuilder)).put(UnDoneOrderFragment.class, ((Provider)unDoneOrderBuilder)).put(OrderDetailFragment.class, ((Provider)orderDetailBuilder)).put(LeftTreasureListFragment.class, ((Provider)leftTreasureListBuilder)).put(WebUrlGetterFragment.class, ((Provider)webUrlGetterBuilder)).put(TraWebViewFragment.class, ((Provider)traWebViewBuilder)).put(PostilViewShowFragment.class, ((Provider)postilViewShowBuilder)).put(MyTreasureFragment.class, ((Provider)myTreasureBuilder)).put(PsychoCourseCatalogueFragment.class, ((Provider)psychoCourseCatalogueBuilder)).put(PsychoCourseIntroFragment.class, ((Provider)psychoCourseIntroBuilder)).put(PsychoCourseNGCChoiceFragment.class, ((Provider)psychoCourseNgcChoiceBuilder)).put(QuizViewFragment.class, ((Provider)quizViewBuilder)).put(TrainerPlayFragment.class, ((Provider)trainerPlayBuilder)).put(LandscapePlayFragment.class, ((Provider)landscapePlayBuilder)).put(HomeworkPlayFragment.class, ((Provider)homeworkPlayBuilder)).put(PsyTrainingVideoPlayFragment.class, ((Provider)psyTrainingVideoPlayBuilder)).put(LecturePlayFragment.class, ((Provider)lecturePlayBuilder)).build()));

      // Mirror of the map above for BaseViewInjector. A fragment left out here cannot be injected
      // through the view path even when the activity map has it.
      BaseViewInjector.setDispatchingInjector(instance, DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          MapBuilder.<Class<? extends android.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.app.Fragment>>>newMapBuilder(28).put(AdvertisementFragmentDialog.class, ((Provider)advertisementBuilder)).put(PersonalSetting.class, ((Provider)personalSettingBuilder)).put(SignInFragment.class, ((Provider)signInBuilder)).put(PersonalCenterFragment.class, ((Provider)personalCenterBuilder)).put(CacheDownGoingFragment.class, ((Provider)cacheDownGoingBuilder)).put(CacheDownFinishFragment.class, ((Provider)cacheDownFinishBuilder)).put(PsychologicalAnalyzeTrackListFragment.class, ((Provider)psychoTrackListBuilder)).put(PsychologicalAnalyzeSchoolWorkListFragment.class, ((Provider)psychoSchoolWorkListBuilder)).put(PsychoAnalyzeTrainingWorkListFragment.class, ((Provider)psychoTrainingWorkListBuilder)).put(EnglishExamLoadingFragment.class, ((Provider)englishExamLoadingBuilder)).put(MyOrderFragment.class, ((Provider)myOrderBuilder)).put(DoneOrderFragment.class, ((Provider)doneOrderBuilder)).put(UnDoneOrderFragment.class, ((Provider)unDoneOrderBuilder)).put(OrderDetailFragment.class, ((Provider)orderDetailBuilder)).put(LeftTreasureListFragment.class, ((Provider)leftTreasureListBuilder)).put(WebUrlGetterFragment.class, ((Provider)webUrlGetterBuilder)).put(TraWebViewFragment.class, ((Provider)traWebViewBuilder)).put(PostilViewShowFragment.class, ((Provider)postilViewShowBuilder)).put(MyTreasureFragment.class, ((Provider)myTreasureBuilder)).put(PsychoCourseCatalogueFragment.class, ((Provider)psychoCourseCatalogueBuilder)).put(PsychoCourseIntroFragment.class, ((Provider)psychoCourseIntroBuilder)).put(PsychoCourseNGCChoiceFragment.class, ((Provider)psychoCourseNgcChoiceBuilder)).put(QuizViewFragment.class, ((Provider)quizViewBuilder)).put(TrainerPlayFragment.class, ((Provider)trainerPlayBuilder)).put(LandscapePlayFragment.class, ((Provider)landscapePlayBuilder)).put(HomeworkPlayFragment.class, ((Provider)homeworkPlayBuilder)).put(PsyTrainingVideoPlayFragment.class, ((Provider)psyTrainingVideoPlayBuilder)).put(LecturePlayFragment.class, ((Provider)lecturePlayBuilder)).build()));

      // The memoized presenter from initialize; repeat injections with the same subcomponent
      // receive the same instance.
      EnglishTrainingListActivity_MembersInjector.setPresenter(instance, presenterProvider.get());

      return instance;
    }
  }

  private final class EnglishTrainingListActivityInjectorBuilder extends TrainingListSubcomponentModule.TrainingListSubcomponent.Builder {
    private EnglishTrainingListActivity activity;

    @Override
    public void seedInstance(EnglishTrainingListActivity instance) {
      // Rejects null immediately; the check in build covers the case where seedInstance was
      // skipped.
      this.activity = Preconditions.checkNotNull(instance);
    }

    @Override
    public TrainingListSubcomponentModule.TrainingListSubcomponent build() {
      // The activity is the only required input, because it seeds the whole provider chain in
      // initialize.
      if (activity == null) {
        throw new IllegalStateException(EnglishTrainingListActivity.class.getCanonicalName() + " must be set");
      }

      return new EnglishTrainingListActivityInjector(this);
    }
  }

  /**
   * Per-activity subcomponent for the English web view. It wires the general web-view bindings and
   * the English-specific ones against the same seeded activity.
   */
  private final  class WebviewActivityForEnglishSubcomponentImpl
      implements WebViewSubcomponentModule.WebViewSubcomponent {

    private Provider<WebviewFragmentModule.WebviewFragmentSubcomponent.WebviewFragmentSubcomponentBuilder> presenterBuilderProvider;

    private Provider<WebviewActivityForEnglish> englishActivityProvider;

    private Provider<WebviewActivity> webviewActivityProvider;

    private Provider<WebviewContract.View2> webRepositoryProvider;

    private Provider<WebviewActivityMainPresenter> webPresenter;

    private Provider<WebviewContract.Presenter> webPresenterProvider;

    private Provider<Intent> intentProvider;

    private Provider<Boolean> booleanProvider;

    private Provider<FileChooseView> viewProvider;

    private Provider<PlaybackCallback> playbackCallbackProvider;

    private Provider<EmptyView> mvpProvider;

    private Provider<WebViewEnglishContract.WebViewEnglishView> englishModelProvider;

    private Provider<WebViewActivityEnglishPresenter> englishPresenter;

    private Provider<WebViewEnglishContract.WebViewEnglishPresenter> englishPresenterProvider;

    private Provider<ProtocolFragmentModule.ProtocolFragmentSubcomponent.Builder> fragmentBuilderProvider;

    private Provider<SecondProtocolFragmentModule.SecondProtocolFragmentSubcomponent.Builder> secondFragmentBuilderProvider;

    private Provider<ThirdProtocolFragmentModule.ThirdProtocolFragmentSubcomponent.Builder> thirdFragmentBuilderProvider;

    /**
     * All providers are wired once here. A subcomponent built for one activity shares no memoized
     * view or presenter with another.
     */
    private WebviewActivityForEnglishSubcomponentImpl(WebviewActivityForEnglishSubcomponentBuilder builder) {

      initialize(builder);
    }

    /**
     * Same ordering rule as the training list injector: a provider has to be assigned before any
     * factory that takes it. The web-view bindings hang off webviewActivityProvider, and the
     * English-specific ones hang off englishActivityProvider.
     */
    private void initialize(final WebviewActivityForEnglishSubcomponentBuilder builder) {
      // Hands out a new builder on every get, so each web view fragment gets its own subcomponent
      // rather than sharing one.
      this.presenterBuilderProvider = new Provider<WebviewFragmentModule.WebviewFragmentSubcomponent.WebviewFragmentSubcomponentBuilder>() {
        @Override
        public WebviewFragmentModule.WebviewFragmentSubcomponent.WebviewFragmentSubcomponentBuilder get() {
          return new WebviewFragmentSubcomponentBuilder();
        }
      };
      this.englishActivityProvider = InstanceFactory.create(builder.webviewActivityForEnglish);
      // Memoized so that every web-view binding below wraps the same activity object.
      this.webviewActivityProvider = DoubleCheck.provider(WebViewActivityFactory.create(englishActivityProvider));
      this.webRepositoryProvider = DoubleCheck.provider(ActivityViewFactory.create(webviewActivityProvider));
      // Not memoized itself. It is only reached through the memoized webPresenterProvider, so one
      // main presenter exists per subcomponent.
      this.webPresenter = WebviewActivityMainPresenterFactory.create(webRepositoryProvider);
      this.webPresenterProvider = DoubleCheck.provider(MainPresenterFactory.create(webPresenter));
      // The intent is resolved once and cached. Later changes to the activity's intent are not
      // seen by the flag that depends on it.
      this.intentProvider = DoubleCheck.provider(IntentFactory.create(webviewActivityProvider));
      // The file-choose flag is computed from the cached intent. It must be assigned after
      // intentProvider and before viewProvider.
      this.booleanProvider = DoubleCheck.provider(NeedFileChooseFlagFactory.create(intentProvider));
      // Needs both the activity and the flag, so it comes after both of them.
      this.viewProvider = DoubleCheck.provider(FileChooseViewFactory.create(webviewActivityProvider, booleanProvider));
      this.playbackCallbackProvider = DoubleCheck.provider(PlayerFactory.create(webviewActivityProvider));
      this.mvpProvider = DoubleCheck.provider(MvpViewFactory.create(webviewActivityProvider));
      this.englishModelProvider = DoubleCheck.provider(WebViewViewFactory.create(englishActivityProvider));
      // Each get creates a new English presenter. The memoized englishPresenterProvider keeps it
      // to one per subcomponent.
      this.englishPresenter = WebViewActivityEnglishPresenter_Factory.create(englishModelProvider);
      this.englishPresenterProvider = DoubleCheck.provider(WebViewPresenterFactory.create(englishPresenter));
      // Like the other builder providers here, every get returns a fresh builder, so each protocol
      // fragment gets its own subcomponent.
      this.fragmentBuilderProvider = new Provider<ProtocolFragmentModule.ProtocolFragmentSubcomponent.Builder>() {
        @Override
        public ProtocolFragmentModule.ProtocolFragmentSubcomponent.Builder get() {
          return new WebviewActivityForEnglishSubcomponentImpl.ProtocolFragmentSubcomponentBuilder();
        }
      };
      this.secondFragmentBuilderProvider = new Provider<SecondProtocolFragmentModule.SecondProtocolFragmentSubcomponent.Builder>() {
        @Override
        public SecondProtocolFragmentModule.SecondProtocolFragmentSubcomponent.Builder get() {
          return new SecondProtocolFragmentSubcomponentBuilder();
        }
      };
      // Third of the three protocol fragment builders, each a new instance per request.
      this.thirdFragmentBuilderProvider = new Provider<ThirdProtocolFragmentModule.ThirdProtocolFragmentSubcomponent.Builder>() {
        @Override
        public ThirdProtocolFragmentModule.ThirdProtocolFragmentSubcomponent.Builder get() {
          return new ThirdProtocolFragmentSubcomponentBuilder();
        }
      };
    }

    @Override
    public void inject(WebviewActivityForEnglish webviewActivityForEnglish) {

      injectWebviewActivityForEnglish(webviewActivityForEnglish);
    }

  }
}
