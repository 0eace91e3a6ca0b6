package com.syverex.la;

import com.syverex.la.allaboutplay.HomeworkPlayBindingModule;
import com.syverex.la.allaboutplay.LandscapePlayBindingModule;
import com.syverex.la.allaboutplay.PsyTrainingVideoPlayBindingModule;
import com.syverex.la.allaboutplay.QuizViewBindingModule;
import com.syverex.la.allaboutplay.TrainerPlayBindingModule;
import com.syverex.la.allaboutplay.homeworkplay.HomeworkPlayFragment;
import com.syverex.la.allaboutplay.landscapeplay.LandscapePlayFragment;
import com.syverex.la.allaboutplay.psytrainingdetail.PsyTrainingVideoPlayFragment;
import com.syverex.la.allaboutplay.trainer.QuizViewFragment;
import com.syverex.la.allaboutplay.trainer.TraWebViewFragment;
import com.syverex.la.allaboutplay.trainer.TrainerPlayFragment;
import com.syverex.la.coursedetails.di.TraWebViewBindingModule;
import com.syverex.la.english.EnglishChallengeRecordActivity;
import com.syverex.la.english.EnglishChallengeRecordContract;
import com.syverex.la.english.EnglishChallengeRecordPresenterImpl;
import com.syverex.la.english.EnglishChallengeRecordPresenterImpl_Factory;
import com.syverex.la.english.EnglishExamLoadingFragment;
import com.syverex.la.english.EnglishRealPracticeActivity;
import com.syverex.la.english.EnglishRealPracticeActivityInjector;
import com.syverex.la.english.EnglishTalkTrainingActivity;
import com.syverex.la.english.EnglishTalkTrainingActivityInjector;
import com.syverex.la.english.EnglishTalkTrainingContract;
import com.syverex.la.english.EnglishTalkTrainingPresenter;
import com.syverex.la.english.EnglishTalkTrainingPresenterFactory;
import com.syverex.la.english.EnglishTrainCounterContract;
import com.syverex.la.english.EnglishTrainCounterPresenter;
import com.syverex.la.english.EnglishTrainPresenter_Factory;
import com.syverex.la.english.EnglishTrainingListContract;
import com.syverex.la.english.injection.ChallengeRecordBindingModule;
import com.syverex.la.english.injection.ChallengeRecordPresenterFactory;
import com.syverex.la.english.injection.ChallengeRecordViewFactory;
import com.syverex.la.english.injection.ExamLoadingBindingModule;
import com.syverex.la.english.injection.RealPracticeActivityModule;
import com.syverex.la.english.injection.RealPracticeBindingModule;
import com.syverex.la.english.injection.TalkTrainingBindingModule;
import com.syverex.la.english.model.cache.EnglishCounterModel;
import com.syverex.la.english.model.cache.EnglishModel;
import com.syverex.la.fm.FMPlayerService;
import com.syverex.la.fm.FMPlayerServiceMembersInjector;
import com.syverex.la.framework.base.BaseActivityMembersInjector;
import com.syverex.la.framework.base.BaseViewInjector;
import com.syverex.la.framework.model.manager.UserManager;
import com.syverex.la.h5.WebUrlGetterFragment;
import com.syverex.la.h5.di.WebUrlGetterBindingModule;
import com.syverex.la.kernal.http.HttpRequester;
import com.syverex.la.kernal.lf.base.LfApplication;
import com.syverex.la.lecture.modules.player.LecturePlayFragment;
import com.syverex.la.lecture.modules.player.di.LecturePlayBindingModule;
import com.syverex.la.main.modules.setting.di.PersonalSettingBindingModule;
import com.syverex.la.main.modules.signin.di.SignInBindingModule;
import com.syverex.la.main.modules.splash.AdvertisementFragmentDialog;
import com.syverex.la.main.modules.splash.di.AdvertisementBindingModule;
import com.syverex.la.modules.download.di.CacheDownFinishBindingModule;
import com.syverex.la.modules.download.di.CacheDownGoingBindingModule;
import com.syverex.la.modules.download.view.CacheDownFinishFragment;
import com.syverex.la.modules.download.view.CacheDownGoingFragment;
import com.syverex.la.mytreasure.MyTreasureBindingModule;
import com.syverex.la.mytreasure.MyTreasureFragment;
import com.syverex.la.personal.DoneOrderFragment;
import com.syverex.la.personal.LeftTreasureListFragment;
import com.syverex.la.personal.MyOrderFragment;
import com.syverex.la.personal.OrderDetailFragment;
import com.syverex.la.personal.UnDoneOrderFragment;
import com.syverex.la.personal.di.DoneOrderBindingModule;
import com.syverex.la.personal.di.LeftTreasureListBindingModule;
import com.syverex.la.personal.di.MyOrderBindingModule;
import com.syverex.la.personal.di.OrderDetailBindingModule;
import com.syverex.la.personal.di.UnDoneOrderBindingModule;
import com.syverex.la.psychologicalanalyze.modules.course.detail.catalogue.PsychoCourseCatalogueBindingModule;
import com.syverex.la.psychologicalanalyze.modules.course.detail.catalogue.PsychoCourseCatalogueFragment;
import com.syverex.la.psychologicalanalyze.modules.course.detail.intro.PsychoCourseIntroBindingModule;
import com.syverex.la.psychologicalanalyze.modules.course.detail.intro.PsychoCourseIntroFragment;
import com.syverex.la.psychologicalanalyze.modules.course.detail.ngcchoice.PsychoCourseNGCChoiceBindingModule;
import com.syverex.la.psychologicalanalyze.modules.course.detail.ngcchoice.PsychoCourseNGCChoiceFragment;
import com.syverex.la.psychologicalanalyze.modules.personal.di.SchoolWorkListBindingModule;
import com.syverex.la.psychologicalanalyze.modules.personal.di.TrackListBindingModule;
import com.syverex.la.psychologicalanalyze.modules.personal.di.TrainingWorkListBindingModule;
import com.syverex.la.psychologicalanalyze.modules.personal.schoolwork.PsychologicalAnalyzeSchoolWorkListFragment;
import com.syverex.la.psychologicalanalyze.modules.personal.track.PsychologicalAnalyzeTrackListFragment;
import com.syverex.la.psychologicalanalyze.modules.personal.training.list.PsychoAnalyzeTrainingWorkListFragment;
import com.syverex.la.schoolwork.PostilViewShowBindingModule;
import com.syverex.la.schoolwork.postil.PostilViewShowFragment;
import com.syverex.la.student.auth.AuthResourceRepository;
import com.valvotro.opencourse.ui.fragment.PersonalSetting;
import com.valvotro.opencourse.ui.fragment.SignInFragment;
import com.valvotro.opencourse.ui.fragment.personalcenter.DaggerPersonalCenter;
import com.valvotro.opencourse.ui.fragment.personalcenter.PersonalCenterFragment;
import la.syverex.player.PlayerPool;

import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import java.util.Map;
import javax.inject.Provider;

/**
 * This is the application-level component. It holds one Provider per fragment subcomponent
 * builder, plus models and requester shared across screens. The subcomponent classes are inner,
 * non-static classes so they can read these fields directly. Every field must be assigned before
 * any subcomponent is built or injected, or the maps and factories below will hold nulls.
 */
public final class AppComponentImpl implements AppComponent {
  private Provider<LfApplication> lfApplicationProvider;
  private Provider<PsychoCourseIntroBindingModule.PsychoCourseIntroSubcomponent.Builder> psychoCourseIntroFragmentBuilderProvider;
  private Provider<PsychoCourseNGCChoiceBindingModule.PsychoCourseNGCChoiceSubcomponent.Builder> psychoCourseNGCChoiceFragmentBuilderProvider;
  private Provider<QuizViewBindingModule.QuizViewSubcomponent.Builder> quizViewFragmentBuilderProvider;
  private Provider<TrainerPlayBindingModule.TrainerPlaySubcomponent.Builder> trainerPlayFragmentBuilderProvider;
  private Provider<LandscapePlayBindingModule.LandscapePlaySubcomponent.Builder> landscapePlayFragmentBuilderProvider;
  private Provider<HomeworkPlayBindingModule.HomeworkPlaySubcomponent.Builder> homeworkPlayFragmentBuilderProvider;
  private Provider<PsyTrainingVideoPlayBindingModule.PsyTrainingVideoPlaySubcomponent.Builder> psyTrainingVideoPlayFragmentBuilderProvider;
  private Provider<LecturePlayBindingModule.LecturePlaySubcomponent.Builder> lecturePlayFragmentBuilderProvider;
  private Provider<AdvertisementBindingModule.AdvertisementSubcomponent.Builder> advertisementFragmentDialogBuilderProvider;
  private Provider<PersonalSettingBindingModule.PersonalSettingSubcomponent.Builder> personalSettingBuilderProvider;
  private Provider<SignInBindingModule.SignInSubcomponent.Builder> signInFragmentBuilderProvider;
  private Provider<DaggerPersonalCenter.SubComponent.Builder> personalCenterFragmentBuilderProvider;
  private Provider<CacheDownGoingBindingModule.CacheDownGoingSubcomponent.Builder> cacheDownGoingFragmentBuilderProvider;
  private Provider<CacheDownFinishBindingModule.CacheDownFinishSubcomponent.Builder> cacheDownFinishFragmentBuilderProvider;
  private Provider<TrackListBindingModule.TrackListSubcomponent.Builder> psychologicalAnalyzeTrackListFragmentBuilderProvider;
  private Provider<SchoolWorkListBindingModule.SchoolWorkListSubcomponent.Builder> psychologicalAnalyzeSchoolWorkListFragmentBuilderProvider;
  private Provider<TrainingWorkListBindingModule.TrainingWorkListSubcomponent.Builder> psychoAnalyzeTrainingWorkListFragmentBuilderProvider;
  private Provider<ExamLoadingBindingModule.ExamLoadingSubcomponent.Builder> englishExamLoadingFragmentBuilderProvider;
  private Provider<MyOrderBindingModule.MyOrderSubcomponent.Builder> myOrderFragmentBuilderProvider;
  private Provider<DoneOrderBindingModule.DoneOrderSubcomponent.Builder> doneOrderFragmentBuilderProvider;
  private Provider<UnDoneOrderBindingModule.UnDoneOrderSubcomponent.Builder> unDoneOrderFragmentBuilderProvider;
  private Provider<OrderDetailBindingModule.OrderDetailSubcomponent.Builder> orderDetailFragmentBuilderProvider;
  private Provider<LeftTreasureListBindingModule.LeftTreasureListSubcomponent.Builder> leftTreasureListFragmentBuilderProvider;
  private Provider<WebUrlGetterBindingModule.WebUrlGetterSubcomponent.Builder> webUrlGetterFragmentBuilderProvider;
  private Provider<TraWebViewBindingModule.TraWebViewSubcomponent.Builder> traWebViewFragmentBuilderProvider;
  private Provider<PostilViewShowBindingModule.PostilViewShowSubcomponent.Builder> postilViewShowFragmentBuilderProvider;
  private Provider<MyTreasureBindingModule.MyTreasureSubcomponent.Builder> myTreasureFragmentBuilderProvider;
  private Provider<PsychoCourseCatalogueBindingModule.PsychoCourseCatalogueSubcomponent.Builder> psychoCourseCatalogueFragmentBuilderProvider;
  /**
   * These model providers are shared by the talk-training and challenge-record subcomponents.
   * Whatever scoping they have applies across all of them.
   */
  private Provider<EnglishModel> englishModel;
  private Provider<EnglishCounterModel> englishCounterModel;
  private Provider<HttpRequester> httpRequesterProvider;

  /**
   * This is a subcomponent for FMPlayerService. It keeps no state of its own and draws every
   * dependency from the outer component's providers.
   */
  private final class FMPlayerServiceSubcomponentImpl implements FMPlayerService.FMPlayerServiceSubcomponent {

    /**
     * The builder is accepted but not read; everything this subcomponent injects comes from the
     * enclosing component.
     */
    private FMPlayerServiceSubcomponentImpl(FMPlayerServiceSubcomponentBuilder builder) {}

    /**
     * This delegates to the private injector. The returned service is discarded here.
     */
    @Override
    public void inject(FMPlayerService service) {
      injectFMPlayerService(service);
    }

    private FMPlayerService injectFMPlayerService(FMPlayerService service) {
      // Dependencies are pulled through get() at injection time, in this order: player pool, user
      // manager, then auth repository. The service receives whatever instances those providers
      // return at that moment.
      FMPlayerServiceMembersInjector.injectPlayerPool(service, playerPoolProvider.get());
      FMPlayerServiceMembersInjector.injectUserManager(service, userManagerProvider.get());
      FMPlayerServiceMembersInjector.injectAuthResourceRepository(service, authResourceRepositoryProvider.get());
      return service;
    }
  }

  /**
   * build() is only valid after seedInstance(). Building without a seeded service throws
   * IllegalStateException naming FMPlayerService.
   */
  private final class FMPlayerServiceSubcomponentBuilder extends FMPlayerService.FMPlayerServiceSubcomponent.Builder {
    private FMPlayerService service;

    @Override
    public FMPlayerService.FMPlayerServiceSubcomponent build() {
      if (service == null) {
        throw new IllegalStateException(FMPlayerService.class.getCanonicalName() + " must be set");
      }
      return new FMPlayerServiceSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(FMPlayerService instance) {
      // A null instance fails here with a NullPointerException from checkNotNull. A second call
      // replaces the earlier service.
      service = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * This injects EnglishRealPracticeActivity with both fragment dispatchers and its training-list
   * presenter.
   */
  private final class EnglishRealPracticeActivitySubcomponentImpl
      implements RealPracticeBindingModule.RealPracticeSubcomponent {

    private Provider<EnglishRealPracticeActivity> activityProvider;

    private Provider<EnglishTrainingListContract.View> practiceModelProvider;

    private Provider<EnglishTrainingListContract.Presenter> practiceServiceProvider;

    /**
     * The fragment-class keys select which subcomponent builder injects a given fragment. A
     * fragment class absent from these maps cannot be injected through the dispatchers. The size
     * hint 28 matches the 28 put() calls and should follow any change to the entry count.
     */
    private EnglishRealPracticeActivity injectEnglishRealPracticeActivity(EnglishRealPracticeActivity instance) {
      // The injector maps are built raw and handed over unchecked.
      BaseActivityMembersInjector.injectDispatchingFragmentInjector(instance,
          DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector((Map) MapBuilder.newMapBuilder(28)
          .put(AdvertisementFragmentDialog.class, advertisementFragmentDialogBuilderProvider)
          .put(PersonalSetting.class, personalSettingBuilderProvider)
          .put(SignInFragment.class, signInFragmentBuilderProvider)
          .put(PersonalCenterFragment.class, personalCenterFragmentBuilderProvider)
          .put(CacheDownGoingFragment.class, cacheDownGoingFragmentBuilderProvider)
          .put(CacheDownFinishFragment.class, cacheDownFinishFragmentBuilderProvider)
          .put(PsychologicalAnalyzeTrackListFragment.class, psychologicalAnalyzeTrackListFragmentBuilderProvider)
          .put(PsychologicalAnalyzeSchoolWorkListFragment.class, psychologicalAnalyzeSchoolWorkListFragmentBuilderProvider)
          .put(PsychoAnalyzeTrainingWorkListFragment.class, psychoAnalyzeTrainingWorkListFragmentBuilderProvider)
          .put(EnglishExamLoadingFragment.class, englishExamLoadingFragmentBuilderProvider)
          .put(MyOrderFragment.class, myOrderFragmentBuilderProvider)
          .put(DoneOrderFragment.class, doneOrderFragmentBuilderProvider)
          .put(UnDoneOrderFragment.class, unDoneOrderFragmentBuilderProvider)
          .put(OrderDetailFragment.class, orderDetailFragmentBuilderProvider)
          .put(LeftTreasureListFragment.class, leftTreasureListFragmentBuilderProvider)
          .put(WebUrlGetterFragment.class, webUrlGetterFragmentBuilderProvider)
          .put(TraWebViewFragment.class, traWebViewFragmentBuilderProvider)
          .put(PostilViewShowFragment.class, postilViewShowFragmentBuilderProvider)
          .put(MyTreasureFragment.class, myTreasureFragmentBuilderProvider)
          .put(PsychoCourseCatalogueFragment.class, psychoCourseCatalogueFragmentBuilderProvider)
          .put(PsychoCourseIntroFragment.class, psychoCourseIntroFragmentBuilderProvider)
          .put(PsychoCourseNGCChoiceFragment.class, psychoCourseNGCChoiceFragmentBuilderProvider)
          .put(QuizViewFragment.class, quizViewFragmentBuilderProvider)
          .put(TrainerPlayFragment.class, trainerPlayFragmentBuilderProvider)
          .put(LandscapePlayFragment.class, landscapePlayFragmentBuilderProvider)
          .put(HomeworkPlayFragment.class, homeworkPlayFragmentBuilderProvider)
          .put(PsyTrainingVideoPlayFragment.class, psyTrainingVideoPlayFragmentBuilderProvider)
          .put(LecturePlayFragment.class, lecturePlayFragmentBuilderProvider).build()));
      // This is a second, independent map with exactly the same 28 entries as the one above. The
      // fragment and view dispatchers must resolve the same classes, so an entry added to one map
      // has to be added to the other, and to the copies in the other activity injectors.
      BaseViewInjector.setDispatchingInjector(instance,
          DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector((Map) MapBuilder.newMapBuilder(28)
          .put(AdvertisementFragmentDialog.class, advertisementFragmentDialogBuilderProvider)
          .put(PersonalSetting.class, personalSettingBuilderProvider)
          .put(SignInFragment.class, signInFragmentBuilderProvider)
          .put(PersonalCenterFragment.class, personalCenterFragmentBuilderProvider)
          .put(CacheDownGoingFragment.class, cacheDownGoingFragmentBuilderProvider)
          .put(CacheDownFinishFragment.class, cacheDownFinishFragmentBuilderProvider)
          .put(PsychologicalAnalyzeTrackListFragment.class, psychologicalAnalyzeTrackListFragmentBuilderProvider)
          .put(PsychologicalAnalyzeSchoolWorkListFragment.class, psychologicalAnalyzeSchoolWorkListFragmentBuilderProvider)
          .put(PsychoAnalyzeTrainingWorkListFragment.class, psychoAnalyzeTrainingWorkListFragmentBuilderProvider)
          .put(EnglishExamLoadingFragment.class, englishExamLoadingFragmentBuilderProvider)
          .put(MyOrderFragment.class, myOrderFragmentBuilderProvider)
          .put(DoneOrderFragment.class, doneOrderFragmentBuilderProvider)
          .put(UnDoneOrderFragment.class, unDoneOrderFragmentBuilderProvider)
          .put(OrderDetailFragment.class, orderDetailFragmentBuilderProvider)
          .put(LeftTreasureListFragment.class, leftTreasureListFragmentBuilderProvider)
          .put(WebUrlGetterFragment.class, webUrlGetterFragmentBuilderProvider)
          .put(TraWebViewFragment.class, traWebViewFragmentBuilderProvider)
          .put(PostilViewShowFragment.class, postilViewShowFragmentBuilderProvider)
          .put(MyTreasureFragment.class, myTreasureFragmentBuilderProvider)
          .put(PsychoCourseCatalogueFragment.class, psychoCourseCatalogueFragmentBuilderProvider)
          .put(PsychoCourseIntroFragment.class, psychoCourseIntroFragmentBuilderProvider)
          .put(PsychoCourseNGCChoiceFragment.class, psychoCourseNGCChoiceFragmentBuilderProvider)
          .put(QuizViewFragment.class, quizViewFragmentBuilderProvider)
          .put(TrainerPlayFragment.class, trainerPlayFragmentBuilderProvider)
          .put(LandscapePlayFragment.class, landscapePlayFragmentBuilderProvider)
          .put(HomeworkPlayFragment.class, homeworkPlayFragmentBuilderProvider)
          .put(PsyTrainingVideoPlayFragment.class, psyTrainingVideoPlayFragmentBuilderProvider)
          .put(LecturePlayFragment.class, lecturePlayFragmentBuilderProvider).build()));
      // The presenter is set last, after both dispatching injectors. It comes from this
      // subcomponent's provider, not from the component-wide fields.
      EnglishRealPracticeActivityInjector.injectPresenter(instance, practiceServiceProvider.get());
      return instance;
    }
  }

  /**
   * The activity must be seeded before build(). The module is optional and defaults when not
   * supplied.
   */
  private final class EnglishRealPracticeSubcomponentBuilder extends RealPracticeBindingModule.RealPracticeSubcomponent.Builder {
    private RealPracticeActivityModule realPracticeActivityModule;

    private EnglishRealPracticeActivity activity;

    @Override
    public void seedInstance(EnglishRealPracticeActivity instance) {
      // Null is rejected here, so build() sees either a real activity or nothing at all.
      activity = Preconditions.checkNotNull(instance) ;
    }

    @Override
    public RealPracticeBindingModule.RealPracticeSubcomponent build() {
      // When no module was set, a default-constructed RealPracticeActivityModule is used. build()
      // therefore never fails for a missing module.
      if (realPracticeActivityModule == null) {
        this.realPracticeActivityModule = new RealPracticeActivityModule();
      }
      // A missing activity is the only failure build() reports, and it is reported as
      // IllegalStateException rather than NullPointerException.
      if (activity == null) {
        throw new IllegalStateException(EnglishRealPracticeActivity.class.getCanonicalName()
            + " must be set");
      }
      return new AppComponentImpl.EnglishRealPracticeActivitySubcomponentImpl(this);
    }
  }

  /**
   * This subcomponent gives one talk-training activity a talk presenter and a counter presenter,
   * each scoped to this subcomponent instance.
   */
  private final class EnglishTalkTrainingSubcomponentImpl
      implements TalkTrainingBindingModule.TalkTrainingSubcomponent {

    private Provider<EnglishTalkTrainingActivity> talkActivityProvider;

    private Provider<EnglishTalkTrainingContract.View> talkModelProvider;

    private Provider<EnglishTalkTrainingPresenter> talkPresenterFactory;

    private Provider<EnglishTalkTrainingContract.Presenter> talkPresenterProvider;

    private Provider<EnglishTrainCounterContract.View> talkRepositoryProvider;

    private Provider<EnglishTrainCounterPresenter> talkRepositoryFactory;

    private Provider<EnglishTrainCounterContract.Presenter> counterPresenterProvider;

    /**
     * All providers are wired up front, so inject() only reads from them.
     */
    private EnglishTalkTrainingSubcomponentImpl(EnglishTalkTrainingSubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * Order matters here: each provider is built from the ones assigned above it, so moving a line
     * up would hand a null provider to create(). The activity instance is exposed both as the
     * talk-training View and as the counter View, which holds only while
     * EnglishTalkTrainingActivity implements both contracts. The raw casts defer any mismatch to
     * the first get().
     */
    private void initialize(final EnglishTalkTrainingSubcomponentBuilder builder) {
      this.talkActivityProvider = InstanceFactory.create(builder.activity);
      // Wrapping the instance provider in DoubleCheck memoizes it, so every get() in this
      // subcomponent returns the one seeded activity.
      this.talkModelProvider =
          DoubleCheck.provider((Provider) talkActivityProvider);
      this.talkPresenterFactory =
          EnglishTalkTrainingPresenterFactory.create(talkModelProvider, englishModel);
      // The scoped wrapper means the talk presenter is created once per subcomponent. Repeated
      // get() calls return that same presenter rather than asking the factory again.
      this.talkPresenterProvider =
          DoubleCheck.provider((Provider) talkPresenterFactory);
      // This is a second, separate memoizing wrapper over the same activity provider. It still
      // yields the same activity, just typed as the counter View.
      this.talkRepositoryProvider =
          DoubleCheck.provider((Provider) talkActivityProvider);
      // The counter presenter reads englishCounterModel, while the talk presenter above reads
      // englishModel. Both are component-wide providers shared with every other subcomponent.
      this.talkRepositoryFactory =
          EnglishTrainPresenter_Factory.create(talkRepositoryProvider, englishCounterModel);
      this.counterPresenterProvider =
          DoubleCheck.provider((Provider) talkRepositoryFactory);
    }

    @Override
    public void inject(EnglishTalkTrainingActivity arg0) {
      injectEnglishTalkTrainingActivity(arg0);
    }

    private EnglishTalkTrainingActivity injectEnglishTalkTrainingActivity(EnglishTalkTrainingActivity instance) {
      BaseActivityMembersInjector.injectDispatchingFragmentInjector(instance,
          DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector((Map) MapBuilder.newMapBuilder(28)
          .put(AdvertisementFragmentDialog.class, advertisementFragmentDialogBuilderProvider)
          .put(PersonalSetting.class, personalSettingBuilderProvider)
          .put(SignInFragment.class, signInFragmentBuilderProvider)
          .put(PersonalCenterFragment.class, personalCenterFragmentBuilderProvider)
          .put(CacheDownGoingFragment.class, cacheDownGoingFragmentBuilderProvider)
          .put(CacheDownFinishFragment.class, cacheDownFinishFragmentBuilderProvider)
          .put(PsychologicalAnalyzeTrackListFragment.class, psychologicalAnalyzeTrackListFragmentBuilderProvider)
          .put(PsychologicalAnalyzeSchoolWorkListFragment.class, psychologicalAnalyzeSchoolWorkListFragmentBuilderProvider)
          .put(PsychoAnalyzeTrainingWorkListFragment.class, psychoAnalyzeTrainingWorkListFragmentBuilderProvider)
          .put(EnglishExamLoadingFragment.class, englishExamLoadingFragmentBuilderProvider)
          .put(MyOrderFragment.class, myOrderFragmentBuilderProvider)
          .put(DoneOrderFragment.class, doneOrderFragmentBuilderProvider)
          .put(UnDoneOrderFragment.class, unDoneOrderFragmentBuilderProvider)
          .put(OrderDetailFragment.class, orderDetailFragmentBuilderProvider)
          .put(LeftTreasureListFragment.class, leftTreasureListFragmentBuilderProvider)
          .put(WebUrlGetterFragment.class, webUrlGetterFragmentBuilderProvider)
          .put(TraWebViewFragment.class, traWebViewFragmentBuilderProvider)
          .put(PostilViewShowFragment.class, postilViewShowFragmentBuilderProvider)
          .put(MyTreasureFragment.class, myTreasureFragmentBuilderProvider)
          .put(PsychoCourseCatalogueFragment.class, psychoCourseCatalogueFragmentBuilderProvider)
          .put(PsychoCourseIntroFragment.class, psychoCourseIntroFragmentBuilderProvider)
          .put(PsychoCourseNGCChoiceFragment.class, psychoCourseNGCChoiceFragmentBuilderProvider)
          .put(QuizViewFragment.class, quizViewFragmentBuilderProvider)
          .put(TrainerPlayFragment.class, trainerPlayFragmentBuilderProvider)
          .put(LandscapePlayFragment.class, landscapePlayFragmentBuilderProvider)
          .put(HomeworkPlayFragment.class, homeworkPlayFragmentBuilderProvider)
          .put(PsyTrainingVideoPlayFragment.class, psyTrainingVideoPlayFragmentBuilderProvider)
          .put(LecturePlayFragment.class, lecturePlayFragmentBuilderProvider).build()));
      BaseViewInjector.setDispatchingInjector(instance,
          DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector((Map) MapBuilder.newMapBuilder(28)
          .put(AdvertisementFragmentDialog.class, advertisementFragmentDialogBuilderProvider)
          .put(PersonalSetting.class, personalSettingBuilderProvider)
          .put(SignInFragment.class, signInFragmentBuilderProvider)
          .put(PersonalCenterFragment.class, personalCenterFragmentBuilderProvider)
          .put(CacheDownGoingFragment.class, cacheDownGoingFragmentBuilderProvider)
          .put(CacheDownFinishFragment.class, cacheDownFinishFragmentBuilderProvider)
          .put(PsychologicalAnalyzeTrackListFragment.class, psychologicalAnalyzeTrackListFragmentBuilderProvider)
          .put(PsychologicalAnalyzeSchoolWorkListFragment.class, psychologicalAnalyzeSchoolWorkListFragmentBuilderProvider)
          .put(PsychoAnalyzeTrainingWorkListFragment.class, psychoAnalyzeTrainingWorkListFragmentBuilderProvider)
          .put(EnglishExamLoadingFragment.class, englishExamLoadingFragmentBuilderProvider)
          .put(MyOrderFragment.class, myOrderFragmentBuilderProvider)
          .put(DoneOrderFragment.class, doneOrderFragmentBuilderProvider)
          .put(UnDoneOrderFragment.class, unDoneOrderFragmentBuilderProvider)
          .put(OrderDetailFragment.class, orderDetailFragmentBuilderProvider)
          .put(LeftTreasureListFragment.class, leftTreasureListFragmentBuilderProvider)
          .put(WebUrlGetterFragment.class, webUrlGetterFragmentBuilderProvider)
          .put(TraWebViewFragment.class, traWebViewFragmentBuilderProvider)
          .put(PostilViewShowFragment.class, postilViewShowFragmentBuilderProvider)
          .put(MyTreasureFragment.class, myTreasureFragmentBuilderProvider)
          .put(PsychoCourseCatalogueFragment.class, psychoCourseCatalogueFragmentBuilderProvider)
          .put(PsychoCourseIntroFragment.class, psychoCourseIntroFragmentBuilderProvider)
          .put(PsychoCourseNGCChoiceFragment.class, psychoCourseNGCChoiceFragmentBuilderProvider)
          .put(QuizViewFragment.class, quizViewFragmentBuilderProvider)
          .put(TrainerPlayFragment.class, trainerPlayFragmentBuilderProvider)
          .put(LandscapePlayFragment.class, landscapePlayFragmentBuilderProvider)
          .put(HomeworkPlayFragment.class, homeworkPlayFragmentBuilderProvider)
          .put(PsyTrainingVideoPlayFragment.class, psyTrainingVideoPlayFragmentBuilderProvider)
          .put(LecturePlayFragment.class, lecturePlayFragmentBuilderProvider).build()));
      // The two presenters are injected after both dispatching injectors are in place. Each comes
      // from its scoped provider, so a second inject() on this subcomponent hands over the same
      // presenter objects.
      EnglishTalkTrainingActivityInjector.injectPresenter(instance, talkPresenterProvider.get());
      EnglishTalkTrainingActivityInjector.injectCounterPresenter(instance, counterPresenterProvider.get());
      return instance;
    }
  }

  /**
   * This builder takes no module. The activity is the only required input.
   */
  private final class EnglishTalkTrainingSubcomponentBuilder extends TalkTrainingBindingModule.TalkTrainingSubcomponent.Builder {
    private EnglishTalkTrainingActivity activity;

    @Override
    public void seedInstance(EnglishTalkTrainingActivity instance) {
      // A null activity throws NullPointerException immediately, and a later call overwrites the
      // earlier activity.
      activity = Preconditions.checkNotNull(instance) ;
    }

    @Override
    public TalkTrainingBindingModule.TalkTrainingSubcomponent build() {
      // build() without seedInstance() throws here instead of passing null into InstanceFactory.
      if (activity == null) {
        throw new IllegalStateException(EnglishTalkTrainingActivity.class.getCanonicalName()
            + " must be set");
      }
      return new AppComponentImpl.EnglishTalkTrainingSubcomponentImpl(this);
    }
  }

  /**
   * This injects EnglishChallengeRecordActivity with a view and presenter that are scoped to this
   * subcomponent instance.
   */
  private final class EnglishChallengeRecordActivityInjector
      implements ChallengeRecordBindingModule.EnglishChallengeRecordSubcomponent {

    private Provider<EnglishChallengeRecordActivity> activityProvider;

    private Provider<EnglishChallengeRecordContract.EnglishChallengeRecordView> challengeModelProvider;

    private Provider<EnglishChallengeRecordPresenterImpl> challengeFactory;

    private Provider<EnglishChallengeRecordContract.EnglishChallengeRecordPresenter> challengePresenterProvider;

    /**
     * Initialization runs once in the constructor, so the providers are fixed for the life of this
     * subcomponent.
     */
    private EnglishChallengeRecordActivityInjector(EnglishChallengeRecordActivityInjectorBuilder builder) {
      initialize(builder);
    }

    /**
     * The module held by the builder is passed into both the view and presenter factories. A null
     * module at this point would reach those factories unchanged.
     */
    private void initialize(final EnglishChallengeRecordActivityInjectorBuilder builder) {
      // This wraps the seeded activity so the factories below can take it as a Provider.
      this.activityProvider = InstanceFactory.create(builder.activity);
      // This is scoped, so the view resolved from the activity is computed once per subcomponent.
      this.challengeModelProvider =
          DoubleCheck.provider(ChallengeRecordViewFactory.create(builder.challengeRecordModule, activityProvider));
      // This factory is unscoped on its own. The single presenter instance comes from the
      // DoubleCheck wrapper on the next assignment.
      this.challengeFactory =
          EnglishChallengeRecordPresenterImpl_Factory.create(challengeModelProvider, englishModel);
      // The presenter binding goes through the module's factory, which receives the unscoped
      // implementation factory. DoubleCheck then keeps the first result for the life of this
      // subcomponent.
      this.challengePresenterProvider =
          DoubleCheck.provider(ChallengeRecordPresenterFactory.create(builder.challengeRecordModule, challengeFactory));
    }

    @Override
    public void inject(EnglishChallengeRecordActivity activity) {
      injectActivity(activity);
    }
  }
}
