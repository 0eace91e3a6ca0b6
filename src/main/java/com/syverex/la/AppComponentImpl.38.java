package com.syverex.la;
import com.syverex.la.allaboutplay.HomeworkPlayInjectorModule;
import com.syverex.la.allaboutplay.LandscapePlayInjectorModule;
import com.syverex.la.allaboutplay.PsyTrainingVideoPlayInjectorModule;
import com.syverex.la.allaboutplay.QuizViewInjectorModule;
import com.syverex.la.allaboutplay.TrainerPlayInjectorModule;
import com.syverex.la.allaboutplay.homeworkplay.HomeworkPlayFragment;
import com.syverex.la.allaboutplay.landscapeplay.LandscapePlayFragment;
import com.syverex.la.allaboutplay.psytrainingdetail.PsyTrainingVideoPlayFragment;
import com.syverex.la.allaboutplay.trainer.QuizViewFragment;
import com.syverex.la.allaboutplay.trainer.TraWebViewFragment;
import com.syverex.la.allaboutplay.trainer.TrainerPlayFragment;
import com.syverex.la.coursedetails.di.TraWebViewInjectorModule;
import com.syverex.la.english.EnglishExamLoadingFragment;
import com.syverex.la.english.di.EnglishExamLoadingInjectorModule;
import com.syverex.la.fm.FMPlayerService;
import com.syverex.la.fm.FMPlayerService_MembersInjector;
import com.syverex.la.framework.base.BaseActivity_MembersInjector;
import com.syverex.la.framework.base.BaseViewInjector_MembersInjector;
import com.syverex.la.h5.WebUrlGetterFragment;
import com.syverex.la.h5.di.WebUrlGetterInjectorModule;
import com.syverex.la.kernal.lf.base.LfApplication;
import com.syverex.la.lecture.modules.player.LecturePlayFragment;
import com.syverex.la.lecture.modules.player.di.LecturePlayInjectorModule;
import com.syverex.la.main.modules.setting.di.PersonalSettingInjectorModule;
import com.syverex.la.main.modules.signin.di.SignInFragmentInjectorModule;
import com.syverex.la.main.modules.splash.AdvertisementFragmentDialog;
import com.syverex.la.main.modules.splash.di.AdvertisementFragmentDialogInjectorModule;
import com.syverex.la.main.modules.splash.di.SplashDialogModule;
import com.syverex.la.modules.download.di.CacheDownFinishInjectorModule;
import com.syverex.la.modules.download.di.CacheDownGoingInjectorModule;
import com.syverex.la.modules.download.view.CacheDownFinishFragment;
import com.syverex.la.modules.download.view.CacheDownGoingFragment;
import com.syverex.la.mytreasure.MyTreasureFragment;
import com.syverex.la.mytreasure.MyTreasureInjectorModule;
import com.syverex.la.personal.DoneOrderFragment;
import com.syverex.la.personal.LeftTreasureListFragment;
import com.syverex.la.personal.MyOrderFragment;
import com.syverex.la.personal.OrderDetailFragment;
import com.syverex.la.personal.UnDoneOrderFragment;
import com.syverex.la.personal.di.DoneOrderInjectorModule;
import com.syverex.la.personal.di.LeftTreasureListInjectorModule;
import com.syverex.la.personal.di.MyOrderInjectorModule;
import com.syverex.la.personal.di.OrderDetailInjectorModule;
import com.syverex.la.personal.di.UnDoneOrderInjectorModule;
import com.syverex.la.psychologicalanalyze.modules.course.detail.catalogue.PsychoCourseCatalogueFragment;
import com.syverex.la.psychologicalanalyze.modules.course.detail.catalogue.PsychoCourseCatalogueInjectorModule;
import com.syverex.la.psychologicalanalyze.modules.course.detail.intro.PsychoCourseIntroFragment;
import com.syverex.la.psychologicalanalyze.modules.course.detail.intro.PsychoCourseIntroInjectorModule;
import com.syverex.la.psychologicalanalyze.modules.course.detail.ngcchoice.PsychoCourseNGCChoiceFragment;
import com.syverex.la.psychologicalanalyze.modules.course.detail.ngcchoice.PsychoCourseNGCChoiceInjectorModule;
import com.syverex.la.psychologicalanalyze.modules.personal.di.SchoolWorkListInjectorModule;
import com.syverex.la.psychologicalanalyze.modules.personal.di.TrackListInjectorModule;
import com.syverex.la.psychologicalanalyze.modules.personal.di.TrainingWorkListInjectorModule;
import com.syverex.la.psychologicalanalyze.modules.personal.schoolwork.PsychologicalAnalyzeSchoolWorkListFragment;
import com.syverex.la.psychologicalanalyze.modules.personal.track.PsychologicalAnalyzeTrackListFragment;
import com.syverex.la.psychologicalanalyze.modules.personal.training.list.PsychoAnalyzeTrainingWorkListFragment;
import com.syverex.la.schoolwork.PostilViewShowInjectorModule;
import com.syverex.la.schoolwork.postil.PostilViewShowFragment;
import com.syverex.la.study.modules.growmap.ChapterDetailActivity;
import com.syverex.la.study.modules.growmap.ChapterDetailPresenterImpl;
import com.syverex.la.study.modules.growmap.ChapterDetailPresenterImpl_Factory;
import com.syverex.la.study.modules.growmap.ChapterDetailView;
import com.syverex.la.study.modules.growmap.GrowMapRepository;
import com.syverex.la.study.modules.growmap.RecentlyLearnActivity;
import com.syverex.la.study.modules.growmap.RecentlyLearnActivity_MembersInjector;
import com.syverex.la.study.modules.growmap.RecentlyLearnContract;
import com.syverex.la.study.modules.growmap.SectionDetailActivity;
import com.syverex.la.study.modules.growmap.SectionDetailActivity_MembersInjector;
import com.syverex.la.study.modules.growmap.SectionDetailContract;
import com.syverex.la.study.modules.growmap.SectionDetailPresenterImpl;
import com.syverex.la.study.modules.growmap.SectionDetailPresenterImpl_Factory;
import com.syverex.la.study.modules.growmap.di.ChapterDetailActivityInjectorModule;
import com.syverex.la.study.modules.growmap.di.ChapterDetailModule_ChapterModuleFactory;
import com.syverex.la.study.modules.growmap.di.ChapterDetailModule_ChapterPresenterFactory;
import com.syverex.la.study.modules.growmap.di.RecentlyLearnActivityInjectorModule;
import com.syverex.la.study.modules.growmap.inject.RecentlyLearnModule;
import com.syverex.la.study.modules.growmap.di.SectionDetailActivityInjectorModule;
import com.syverex.la.study.modules.growmap.inject.SectionDetailModule;
import com.syverex.la.study.modules.growmap.di.SectionDetailModule_SectionDetailPresenterFactory;
import com.syverex.la.study.modules.growmap.di.SectionDetailViewImpl_Module_View$app_releaseFactory;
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

// Dagger component implementation: holds the providers of the fragment subcomponent builders
// and the nested builders and injectors for activities, fragments and the FM player service.
@SuppressWarnings("unchecked")
public final class AppComponentImpl implements AppComponent {
  private javax.inject.Provider<LfApplication> lfApplicationProvider;

  /**
   * Each provider below supplies the subcomponent builder for one fragment type. They are the
   * values of the dispatch maps, keyed by that fragment's class, and the same provider objects are
   * shared by every activity's maps.
   */
  private javax.inject.Provider<PsychoCourseIntroInjectorModule.PsychoCourseIntroFragmentSubcomponent.Builder> psychoCourseIntroFragmentSubcomponentBuilderProvider;

  private javax.inject.Provider<PsychoCourseNGCChoiceInjectorModule.PsychoCourseNGCChoiceFragmentSubcomponent.Builder> psychoCourseNGCChoiceFragmentSubcomponentBuilderProvider;

  private javax.inject.Provider<QuizViewInjectorModule.QuizViewFragmentSubcomponent.Builder> quizViewFragmentSubcomponentBuilderProvider;

  private javax.inject.Provider<TrainerPlayInjectorModule.TrainerPlayFragmentSubcomponent.Builder> trainerPlaySubcomponentBuilderProvider;

  private javax.inject.Provider<LandscapePlayInjectorModule.LandscapePlayFragmentSubcomponent.Builder> landscapePlayFragmentSubcomponentBuilderProvider;

  private javax.inject.Provider<HomeworkPlayInjectorModule.HomeworkPlayFragmentSubcomponent.Builder> homeworkPlayFragmentSubcomponentBuilderProvider;

  private javax.inject.Provider<PsyTrainingVideoPlayInjectorModule.PsyTrainingVideoPlayFragmentSubcomponent.Builder> psyTrainingVideoPlayFragmentSubcomponentBuilderProvider;

  private javax.inject.Provider<LecturePlayInjectorModule.LecturePlayFragmentSubcomponent.Builder> lecturePlaySubcomponentBuilderProvider;

  private javax.inject.Provider<AdvertisementFragmentDialogInjectorModule.AdvertisementFragmentDialogSubcomponent.Builder> advertisementFragmentDialogSubcomponentBuilderProvider;

  private javax.inject.Provider<PersonalSettingInjectorModule.PersonalSettingSubcomponent.Builder> personalSettingSubcomponentBuilderProvider;

  private javax.inject.Provider<SignInFragmentInjectorModule.SignInFragmentSubcomponent.Builder> signInFragmentSubcomponentBuilderProvider;

  private javax.inject.Provider<DaggerPersonalCenter.SubComponent.Builder> personalCenterSubcomponentBuilderProvider;

  private javax.inject.Provider<CacheDownGoingInjectorModule.CacheDownGoingFragmentSubcomponent.Builder> cacheDownGoingFragmentSubcomponentBuilderProvider;

  private javax.inject.Provider<CacheDownFinishInjectorModule.CacheDownFinishFragmentSubcomponent.Builder> cacheDownFinishFragmentSubcomponentBuilderProvider;

  private javax.inject.Provider<TrackListInjectorModule.TrackListFragmentSubcomponent.Builder> trackListFragmentSubcomponentBuilderProvider;

  private javax.inject.Provider<SchoolWorkListInjectorModule.SchoolWorkListFragmentSubcomponent.Builder> schoolWorkListFragmentSubcomponentBuilderProvider;

  private javax.inject.Provider<TrainingWorkListInjectorModule.TrainingWorkListFragmentSubcomponent.Builder> trainingWorkListFragmentSubcomponentBuilderProvider;

  private javax.inject.Provider<EnglishExamLoadingInjectorModule.EnglishExamLoadingFragmentSubcomponent.Builder> englishExamLoadingFragmentSubcomponentBuilderProvider;

  private javax.inject.Provider<MyOrderInjectorModule.MyOrderFragmentSubcomponent.Builder> myOrderFragmentSubcomponentBuilderProvider;

  private javax.inject.Provider<DoneOrderInjectorModule.DoneOrderFragmentSubcomponent.Builder> doneOrderFragmentSubcomponentBuilderProvider;

  private javax.inject.Provider<UnDoneOrderInjectorModule.UnDoneOrderFragmentSubcomponent.Builder> unDoneOrderFragmentSubcomponentBuilderProvider;

  private javax.inject.Provider<OrderDetailInjectorModule.OrderDetailFragmentSubcomponent.Builder> orderDetailFragmentSubcomponentBuilderProvider;

  private javax.inject.Provider<LeftTreasureListInjectorModule.LeftTreasureListFragmentSubcomponent.Builder> leftTreasureListFragmentSubcomponentBuilderProvider;

  private javax.inject.Provider<WebUrlGetterInjectorModule.WebUrlGetterFragmentSubcomponent.Builder> webUrlGetterFragmentSubcomponentBuilderProvider;

  private javax.inject.Provider<TraWebViewInjectorModule.TraWebViewFragmentSubcomponent.Builder> traWebViewFragmentSubcomponentBuilderProvider;

  private javax.inject.Provider<PostilViewShowInjectorModule.PostilViewShowFragmentSubcomponent.Builder> postilViewShowFragmentSubcomponentBuilderProvider;

  private javax.inject.Provider<MyTreasureInjectorModule.MyTreasureFragmentSubcomponent.Builder> myTreasureFragmentSubcomponentBuilderProvider;

  private javax.inject.Provider<PsychoCourseCatalogueInjectorModule.PsychoCourseCatalogueFragmentSubcomponent.Builder> psychoCourseCatalogueFragmentSubcomponentBuilderProvider;

  /**
   * Outer repository provider shared by the section detail and chapter detail presenter factories.
   */
  private javax.inject.Provider<GrowMapRepository> growMapProvider;

  /**
   * Builder for the advertisement dialog's subcomponent. The dialog must be seeded before build,
   * while the splash module is optional and defaults to a new instance.
   */
  private final class AdvertisementFragmentDialogSubcomponentBuilder extends AdvertisementFragmentDialogInjectorModule.AdvertisementFragmentDialogSubcomponent.Builder {
    private SplashDialogModule splashDialogModule;

    private AdvertisementFragmentDialog fragment;

    @Override
    public AndroidInjector build() {
      return buildSubcomponent();
    }

    @Override
    public void seedInstance(Object arg0) {
      // seedInstance receives an untyped object. Anything other than an
      // AdvertisementFragmentDialog fails here with ClassCastException.
      setInstance((AdvertisementFragmentDialog) arg0);
    }

    public AdvertisementFragmentDialogInjectorModule.AdvertisementFragmentDialogSubcomponent buildSubcomponent() {
      // The default is only created at build time, so a module set earlier is kept.
      if (splashDialogModule == null) {
        this.splashDialogModule = new SplashDialogModule();
      }
      // setInstance already rejects null, so this check only fires for a builder that was never
      // seeded. The message names the expected class.
      if (fragment == null) {
        throw new IllegalStateException(AdvertisementFragmentDialog.class.getCanonicalName() + " must be set");
      }
      return new AdvertisementFragmentDialogSubcomponentImpl(this);
    }

    public void setInstance(AdvertisementFragmentDialog arg0) {
      // A null argument fails immediately with NullPointerException rather than at build time.
      this.fragment = Preconditions.checkNotNull(arg0);
    }
  }

  /**
   * Injects the FM player service's fields from the outer component's providers. It keeps no state
   * of its own.
   */
  private final class FMPlayerServiceInjector implements FMPlayerService.FMPlayerServiceSubcomponent {
    @Override
    public void inject(Object service) {
      // Anything other than an FMPlayerService fails on this cast with ClassCastException.
      injectService((FMPlayerService) service);
    }

    private FMPlayerServiceInjector(FMPlayerServiceSubcomponentBuilder builder) {}

    public void injectService(FMPlayerService service) {
      injectFMPlayerService(service);
    }

    private FMPlayerService injectFMPlayerService(FMPlayerService instance) {
      // All three providers are queried on every injection. Whether a service gets a shared or a
      // new pool, manager and repository depends on how those outer providers are scoped.
      FMPlayerService_MembersInjector.injectPlayerPool(instance, AppComponentImpl.this.playerProvider.get());
      FMPlayerService_MembersInjector.injectModelManager(instance, AppComponentImpl.this.modelManager.get());
      FMPlayerService_MembersInjector.injectAuthResourceRepository(instance, AppComponentImpl.this.studentAuth.get());
      // Returns the same instance it was given, now populated.
      return instance;
    }
  }

  /**
   * Subcomponent for one RecentlyLearnActivity. It wires the fragment dispatchers and the
   * activity's presenter.
   */
  private final class RecentlyLearnActivitySubcomponentImpl implements RecentlyLearnActivityInjectorModule.RecentlyLearnActivitySubcomponent {
    private javax.inject.Provider<RecentlyLearnActivity> activityProvider;

    private javax.inject.Provider<RecentlyLearnContract.Presenter> presenterProvider;

    // Both base injectors get a dispatcher over the same fragment subcomponent builders.
    private RecentlyLearnActivity injectRecentlyLearnActivity2(RecentlyLearnActivity instance) {
      // Each injection builds fresh maps and dispatchers, and nothing is cached between activity
      // instances. The map has 28 entries, matching the size passed to newMapBuilder. Adding a
      // fragment type means adding a put here, in the matching map below, and in the other
      // activity's maps, then raising the size. Lookup uses the fragment's exact class, so a
      // subclass or an unlisted fragment finds no builder and the dispatcher rejects it. The
      // values are providers, so a fragment's subcomponent builder is only obtained when that
      // fragment is actually injected.
      BaseActivity_MembersInjector.setDispatchingFragmentInjector(instance,
          DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector((Map) MapBuilder.newMapBuilder(28)
          .put(AdvertisementFragmentDialog.class, AppComponentImpl.this.advertisementFragmentDialogSubcomponentBuilderProvider)
          .put(PersonalSetting.class, AppComponentImpl.this.personalSettingSubcomponentBuilderProvider)
          .put(SignInFragment.class, AppComponentImpl.this.signInFragmentSubcomponentBuilderProvider)
          .put(PersonalCenterFragment.class, AppComponentImpl.this.personalCenterSubcomponentBuilderProvider)
          .put(CacheDownGoingFragment.class, AppComponentImpl.this.cacheDownGoingFragmentSubcomponentBuilderProvider)
          .put(CacheDownFinishFragment.class, AppComponentImpl.this.cacheDownFinishFragmentSubcomponentBuilderProvider)
          .put(PsychologicalAnalyzeTrackListFragment.class, AppComponentImpl.this.trackListFragmentSubcomponentBuilderProvider)
          .put(PsychologicalAnalyzeSchoolWorkListFragment.class, AppComponentImpl.this.schoolWorkListFragmentSubcomponentBuilderProvider)
          .put(PsychoAnalyzeTrainingWorkListFragment.class, AppComponentImpl.this.trainingWorkListFragmentSubcomponentBuilderProvider)
          .put(EnglishExamLoadingFragment.class, AppComponentImpl.this.englishExamLoadingFragmentSubcomponentBuilderProvider)
          .put(MyOrderFragment.class, AppComponentImpl.this.myOrderFragmentSubcomponentBuilderProvider)
          .put(DoneOrderFragment.class, AppComponentImpl.this.doneOrderFragmentSubcomponentBuilderProvider)
          .put(UnDoneOrderFragment.class, AppComponentImpl.this.unDoneOrderFragmentSubcomponentBuilderProvider)
          .put(OrderDetailFragment.class, AppComponentImpl.this.orderDetailFragmentSubcomponentBuilderProvider)
          .put(LeftTreasureListFragment.class, AppComponentImpl.this.leftTreasureListFragmentSubcomponentBuilderProvider)
          .put(WebUrlGetterFragment.class, AppComponentImpl.this.webUrlGetterFragmentSubcomponentBuilderProvider)
          .put(TraWebViewFragment.class, AppComponentImpl.this.traWebViewFragmentSubcomponentBuilderProvider)
          .put(PostilViewShowFragment.class, AppComponentImpl.this.postilViewShowFragmentSubcomponentBuilderProvider)
          .put(MyTreasureFragment.class, AppComponentImpl.this.myTreasureFragmentSubcomponentBuilderProvider)
          .put(PsychoCourseCatalogueFragment.class, AppComponentImpl.this.psychoCourseCatalogueFragmentSubcomponentBuilderProvider)
          .put(PsychoCourseIntroFragment.class, AppComponentImpl.this.psychoCourseIntroFragmentSubcomponentBuilderProvider)
          .put(PsychoCourseNGCChoiceFragment.class, AppComponentImpl.this.psychoCourseNGCChoiceFragmentSubcomponentBuilderProvider)
          .put(QuizViewFragment.class, AppComponentImpl.this.quizViewFragmentSubcomponentBuilderProvider)
          .put(TrainerPlayFragment.class, AppComponentImpl.this.trainerPlaySubcomponentBuilderProvider)
          .put(LandscapePlayFragment.class, AppComponentImpl.this.landscapePlayFragmentSubcomponentBuilderProvider)
          .put(HomeworkPlayFragment.class, AppComponentImpl.this.homeworkPlayFragmentSubcomponentBuilderProvider)
          .put(PsyTrainingVideoPlayFragment.class, AppComponentImpl.this.psyTrainingVideoPlayFragmentSubcomponentBuilderProvider)
          .put(LecturePlayFragment.class, AppComponentImpl.this.lecturePlaySubcomponentBuilderProvider).build()));
      // This dispatcher holds the same 28 entries as the one above but is a separate object. The
      // raw Map cast lets the map of typed builder providers be passed where the dispatcher
      // expects its own factory value type.
      BaseViewInjector_MembersInjector.setDispatchingInjector(instance,
          DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector((Map) MapBuilder.newMapBuilder(28)
          .put(AdvertisementFragmentDialog.class, AppComponentImpl.this.advertisementFragmentDialogSubcomponentBuilderProvider)
          .put(PersonalSetting.class, AppComponentImpl.this.personalSettingSubcomponentBuilderProvider)
          .put(SignInFragment.class, AppComponentImpl.this.signInFragmentSubcomponentBuilderProvider)
          .put(PersonalCenterFragment.class, AppComponentImpl.this.personalCenterSubcomponentBuilderProvider)
          .put(CacheDownGoingFragment.class, AppComponentImpl.this.cacheDownGoingFragmentSubcomponentBuilderProvider)
          .put(CacheDownFinishFragment.class, AppComponentImpl.this.cacheDownFinishFragmentSubcomponentBuilderProvider)
          .put(PsychologicalAnalyzeTrackListFragment.class, AppComponentImpl.this.trackListFragmentSubcomponentBuilderProvider)
          .put(PsychologicalAnalyzeSchoolWorkListFragment.class, AppComponentImpl.this.schoolWorkListFragmentSubcomponentBuilderProvider)
          .put(PsychoAnalyzeTrainingWorkListFragment.class, AppComponentImpl.this.trainingWorkListFragmentSubcomponentBuilderProvider)
          .put(EnglishExamLoadingFragment.class, AppComponentImpl.this.englishExamLoadingFragmentSubcomponentBuilderProvider)
          .put(MyOrderFragment.class, AppComponentImpl.this.myOrderFragmentSubcomponentBuilderProvider)
          .put(DoneOrderFragment.class, AppComponentImpl.this.doneOrderFragmentSubcomponentBuilderProvider)
          .put(UnDoneOrderFragment.class, AppComponentImpl.this.unDoneOrderFragmentSubcomponentBuilderProvider)
          .put(OrderDetailFragment.class, AppComponentImpl.this.orderDetailFragmentSubcomponentBuilderProvider)
          .put(LeftTreasureListFragment.class, AppComponentImpl.this.leftTreasureListFragmentSubcomponentBuilderProvider)
          .put(WebUrlGetterFragment.class, AppComponentImpl.this.webUrlGetterFragmentSubcomponentBuilderProvider)
          .put(TraWebViewFragment.class, AppComponentImpl.this.traWebViewFragmentSubcomponentBuilderProvider)
          .put(PostilViewShowFragment.class, AppComponentImpl.this.postilViewShowFragmentSubcomponentBuilderProvider)
          .put(MyTreasureFragment.class, AppComponentImpl.this.myTreasureFragmentSubcomponentBuilderProvider)
          .put(PsychoCourseCatalogueFragment.class, AppComponentImpl.this.psychoCourseCatalogueFragmentSubcomponentBuilderProvider)
          .put(PsychoCourseIntroFragment.class, AppComponentImpl.this.psychoCourseIntroFragmentSubcomponentBuilderProvider)
          .put(PsychoCourseNGCChoiceFragment.class, AppComponentImpl.this.psychoCourseNGCChoiceFragmentSubcomponentBuilderProvider)
          .put(QuizViewFragment.class, AppComponentImpl.this.quizViewFragmentSubcomponentBuilderProvider)
          .put(TrainerPlayFragment.class, AppComponentImpl.this.trainerPlaySubcomponentBuilderProvider)
          .put(LandscapePlayFragment.class, AppComponentImpl.this.landscapePlayFragmentSubcomponentBuilderProvider)
          .put(HomeworkPlayFragment.class, AppComponentImpl.this.homeworkPlayFragmentSubcomponentBuilderProvider)
          .put(PsyTrainingVideoPlayFragment.class, AppComponentImpl.this.psyTrainingVideoPlayFragmentSubcomponentBuilderProvider)
          .put(LecturePlayFragment.class, AppComponentImpl.this.lecturePlaySubcomponentBuilderProvider).build()));
      // Base-class fields are set first, then the activity's own presenter. The provider is
      // queried on every injection.
      RecentlyLearnActivity_MembersInjector.setPresenter(instance, presenterProvider.get());
      return instance;
    }
  }

  /**
   * Builder for the recently-learn subcomponent. The activity must be seeded before build, while
   * the module is optional.
   */
  private final class RecentlyLearnActivitySubcomponentBuilder extends RecentlyLearnActivityInjectorModule.RecentlyLearnActivitySubcomponent.Builder {
    private RecentlyLearnModule recentlyLearnModule;

    private RecentlyLearnActivity activity;

    @Override
    public AndroidInjector build() {
      return buildSubcomponent();
    }

    @Override
    public void seedInstance(Object arg0) {
      // Anything other than a RecentlyLearnActivity fails on this cast with ClassCastException.
      setInstance((RecentlyLearnActivity) arg0);
    }

    public RecentlyLearnActivityInjectorModule.RecentlyLearnActivitySubcomponent buildSubcomponent() {
      // A missing module is replaced with a no-argument instance at build time, and one set
      // earlier is kept.
      if (recentlyLearnModule == null) {
        this.recentlyLearnModule = new RecentlyLearnModule();
      }
      // Only reachable when the builder was never seeded, because setInstance rejects null.
      if (activity == null) {
        throw new IllegalStateException(RecentlyLearnActivity.class.getCanonicalName() + " must be set");
      }
      return new RecentlyLearnActivitySubcomponentImpl(this);
    }

    public void setInstance(RecentlyLearnActivity arg0) {
      // A null activity fails immediately with NullPointerException.
      this.activity = Preconditions.checkNotNull(arg0);
    }
  }

  /**
   * Subcomponent for one SectionDetailActivity. Its view and presenter are scoped to this
   * subcomponent, and the repository comes from the outer component.
   */
  private final class SectionDetailActivitySubcomponentImpl implements SectionDetailActivityInjectorModule.SectionDetailActivitySubcomponent {
    private javax.inject.Provider<SectionDetailActivity> arg0Provider;

    private javax.inject.Provider<SectionDetailContract.View> module_View$app_releaseProvider;

    private javax.inject.Provider<SectionDetailPresenterImpl> sectionDetailPresenterImplProvider;

    private javax.inject.Provider<SectionDetailContract.Presenter> sectionDetailPresenterProvider;

    /**
     * Anything other than a SectionDetailActivity fails on this cast with ClassCastException.
     */
    @Override
    public void inject(Object activity) {
      injectActivity((SectionDetailActivity) activity);
    }

    private SectionDetailActivitySubcomponentImpl(SectionDetailActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * Builds this subcomponent's provider graph once. Each create call captures the provider
     * objects passed to it at that moment, so the steps must stay in this order. A provider read
     * before it is assigned would be captured as null.
     */
    private void initialize(final SectionDetailActivitySubcomponentBuilder builder) {
      this.arg0Provider = InstanceFactory.create(builder.activity);
      // DoubleCheck scopes the view to this subcomponent, so every lookup returns the one view
      // built from the module and the seeded activity. The module is never null here because
      // buildSubcomponent supplies a default.
      this.module_View$app_releaseProvider = DoubleCheck.provider(SectionDetailViewImpl_Module_View$app_releaseFactory.create(builder.sectionDetailModule, arg0Provider));
      // This factory is unscoped, so each get() on it constructs a new SectionDetailPresenterImpl
      // from the scoped view and the outer repository provider.
      this.sectionDetailPresenterImplProvider = SectionDetailPresenterImpl_Factory.create(module_View$app_releaseProvider, AppComponentImpl.this.growMapProvider);
      // The module's presenter binding is wrapped in DoubleCheck, so the activity gets one
      // presenter per subcomponent even though the factory underneath builds a new one on every
      // call.
      this.sectionDetailPresenterProvider = DoubleCheck.provider(SectionDetailModule_SectionDetailPresenterFactory.create(builder.sectionDetailModule, sectionDetailPresenterImplProvider));
    }

    public void injectActivity(SectionDetailActivity activity) {
      injectSectionDetailActivity(activity);
    }

    // Both base injectors get a dispatcher over the same fragment subcomponent builders.
    private SectionDetailActivity injectSectionDetailActivity(SectionDetailActivity instance) {
      // Same 28 fragment classes and builder providers as the recently-learn activity's maps. Keep
      // all four maps in step when a fragment type is added or removed.
      BaseActivity_MembersInjector.setDispatchingFragmentInjector(instance,
          DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector((Map) MapBuilder.newMapBuilder(28)
          .put(AdvertisementFragmentDialog.class, AppComponentImpl.this.advertisementFragmentDialogSubcomponentBuilderProvider)
          .put(PersonalSetting.class, AppComponentImpl.this.personalSettingSubcomponentBuilderProvider)
          .put(SignInFragment.class, AppComponentImpl.this.signInFragmentSubcomponentBuilderProvider)
          .put(PersonalCenterFragment.class, AppComponentImpl.this.personalCenterSubcomponentBuilderProvider)
          .put(CacheDownGoingFragment.class, AppComponentImpl.this.cacheDownGoingFragmentSubcomponentBuilderProvider)
          .put(CacheDownFinishFragment.class, AppComponentImpl.this.cacheDownFinishFragmentSubcomponentBuilderProvider)
          .put(PsychologicalAnalyzeTrackListFragment.class, AppComponentImpl.this.trackListFragmentSubcomponentBuilderProvider)
          .put(PsychologicalAnalyzeSchoolWorkListFragment.class, AppComponentImpl.this.schoolWorkListFragmentSubcomponentBuilderProvider)
          .put(PsychoAnalyzeTrainingWorkListFragment.class, AppComponentImpl.this.trainingWorkListFragmentSubcomponentBuilderProvider)
          .put(EnglishExamLoadingFragment.class, AppComponentImpl.this.englishExamLoadingFragmentSubcomponentBuilderProvider)
          .put(MyOrderFragment.class, AppComponentImpl.this.myOrderFragmentSubcomponentBuilderProvider)
          .put(DoneOrderFragment.class, AppComponentImpl.this.doneOrderFragmentSubcomponentBuilderProvider)
          .put(UnDoneOrderFragment.class, AppComponentImpl.this.unDoneOrderFragmentSubcomponentBuilderProvider)
          .put(OrderDetailFragment.class, AppComponentImpl.this.orderDetailFragmentSubcomponentBuilderProvider)
          .put(LeftTreasureListFragment.class, AppComponentImpl.this.leftTreasureListFragmentSubcomponentBuilderProvider)
          .put(WebUrlGetterFragment.class, AppComponentImpl.this.webUrlGetterFragmentSubcomponentBuilderProvider)
          .put(TraWebViewFragment.class, AppComponentImpl.this.traWebViewFragmentSubcomponentBuilderProvider)
          .put(PostilViewShowFragment.class, AppComponentImpl.this.postilViewShowFragmentSubcomponentBuilderProvider)
          .put(MyTreasureFragment.class, AppComponentImpl.this.myTreasureFragmentSubcomponentBuilderProvider)
          .put(PsychoCourseCatalogueFragment.class, AppComponentImpl.this.psychoCourseCatalogueFragmentSubcomponentBuilderProvider)
          .put(PsychoCourseIntroFragment.class, AppComponentImpl.this.psychoCourseIntroFragmentSubcomponentBuilderProvider)
          .put(PsychoCourseNGCChoiceFragment.class, AppComponentImpl.this.psychoCourseNGCChoiceFragmentSubcomponentBuilderProvider)
          .put(QuizViewFragment.class, AppComponentImpl.this.quizViewFragmentSubcomponentBuilderProvider)
          .put(TrainerPlayFragment.class, AppComponentImpl.this.trainerPlaySubcomponentBuilderProvider)
          .put(LandscapePlayFragment.class, AppComponentImpl.this.landscapePlayFragmentSubcomponentBuilderProvider)
          .put(HomeworkPlayFragment.class, AppComponentImpl.this.homeworkPlayFragmentSubcomponentBuilderProvider)
          .put(PsyTrainingVideoPlayFragment.class, AppComponentImpl.this.psyTrainingVideoPlayFragmentSubcomponentBuilderProvider)
          .put(LecturePlayFragment.class, AppComponentImpl.this.lecturePlaySubcomponentBuilderProvider).build()));
      // Separate dispatcher with identical content for the base view injector field.
      BaseViewInjector_MembersInjector.setDispatchingInjector(instance,
          DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector((Map) MapBuilder.newMapBuilder(28)
          .put(AdvertisementFragmentDialog.class, AppComponentImpl.this.advertisementFragmentDialogSubcomponentBuilderProvider)
          .put(PersonalSetting.class, AppComponentImpl.this.personalSettingSubcomponentBuilderProvider)
          .put(SignInFragment.class, AppComponentImpl.this.signInFragmentSubcomponentBuilderProvider)
          .put(PersonalCenterFragment.class, AppComponentImpl.this.personalCenterSubcomponentBuilderProvider)
          .put(CacheDownGoingFragment.class, AppComponentImpl.this.cacheDownGoingFragmentSubcomponentBuilderProvider)
          .put(CacheDownFinishFragment.class, AppComponentImpl.this.cacheDownFinishFragmentSubcomponentBuilderProvider)
          .put(PsychologicalAnalyzeTrackListFragment.class, AppComponentImpl.this.trackListFragmentSubcomponentBuilderProvider)
          .put(PsychologicalAnalyzeSchoolWorkListFragment.class, AppComponentImpl.this.schoolWorkListFragmentSubcomponentBuilderProvider)
          .put(PsychoAnalyzeTrainingWorkListFragment.class, AppComponentImpl.this.trainingWorkListFragmentSubcomponentBuilderProvider)
          .put(EnglishExamLoadingFragment.class, AppComponentImpl.this.englishExamLoadingFragmentSubcomponentBuilderProvider)
          .put(MyOrderFragment.class, AppComponentImpl.this.myOrderFragmentSubcomponentBuilderProvider)
          .put(DoneOrderFragment.class, AppComponentImpl.this.doneOrderFragmentSubcomponentBuilderProvider)
          .put(UnDoneOrderFragment.class, AppComponentImpl.this.unDoneOrderFragmentSubcomponentBuilderProvider)
          .put(OrderDetailFragment.class, AppComponentImpl.this.orderDetailFragmentSubcomponentBuilderProvider)
          .put(LeftTreasureListFragment.class, AppComponentImpl.this.leftTreasureListFragmentSubcomponentBuilderProvider)
          .put(WebUrlGetterFragment.class, AppComponentImpl.this.webUrlGetterFragmentSubcomponentBuilderProvider)
          .put(TraWebViewFragment.class, AppComponentImpl.this.traWebViewFragmentSubcomponentBuilderProvider)
          .put(PostilViewShowFragment.class, AppComponentImpl.this.postilViewShowFragmentSubcomponentBuilderProvider)
          .put(MyTreasureFragment.class, AppComponentImpl.this.myTreasureFragmentSubcomponentBuilderProvider)
          .put(PsychoCourseCatalogueFragment.class, AppComponentImpl.this.psychoCourseCatalogueFragmentSubcomponentBuilderProvider)
          .put(PsychoCourseIntroFragment.class, AppComponentImpl.this.psychoCourseIntroFragmentSubcomponentBuilderProvider)
          .put(PsychoCourseNGCChoiceFragment.class, AppComponentImpl.this.psychoCourseNGCChoiceFragmentSubcomponentBuilderProvider)
          .put(QuizViewFragment.class, AppComponentImpl.this.quizViewFragmentSubcomponentBuilderProvider)
          .put(TrainerPlayFragment.class, AppComponentImpl.this.trainerPlaySubcomponentBuilderProvider)
          .put(LandscapePlayFragment.class, AppComponentImpl.this.landscapePlayFragmentSubcomponentBuilderProvider)
          .put(HomeworkPlayFragment.class, AppComponentImpl.this.homeworkPlayFragmentSubcomponentBuilderProvider)
          .put(PsyTrainingVideoPlayFragment.class, AppComponentImpl.this.psyTrainingVideoPlayFragmentSubcomponentBuilderProvider)
          .put(LecturePlayFragment.class, AppComponentImpl.this.lecturePlaySubcomponentBuilderProvider).build()));
      // The activity's own presenter is set after the base-class dispatchers. It comes from the
      // scoped provider, so repeated injection through the same subcomponent hands over the same
      // presenter.
      SectionDetailActivity_MembersInjector.setSectionDetailPresenter(instance, sectionDetailPresenterProvider.get());
      return instance;
    }
  }

  /**
   * Builder for the section detail subcomponent. The activity must be seeded before build, while
   * the module defaults to a new instance.
   */
  private final class SectionDetailActivitySubcomponentBuilder extends SectionDetailActivityInjectorModule.SectionDetailActivitySubcomponent.Builder {
    private SectionDetailModule sectionDetailModule;

    private SectionDetailActivity activity;

    @Override
    public AndroidInjector build() {
      return buildSubcomponent();
    }

    @Override
    public void seedInstance(Object arg0) {
      // Anything other than a SectionDetailActivity fails on this cast with ClassCastException.
      setInstance((SectionDetailActivity) arg0);
    }

    public SectionDetailActivityInjectorModule.SectionDetailActivitySubcomponent buildSubcomponent() {
      // The default module is created only at build time, so one set earlier is kept. The
      // subcomponent reads this field during construction, so it is never null there.
      if (sectionDetailModule == null) {
        this.sectionDetailModule = new SectionDetailModule();
      }
      // Only reachable when the builder was never seeded, because setInstance rejects null. This
      // guarantees the activity wrapped at construction is non-null.
      if (activity == null) {
        throw new IllegalStateException(SectionDetailActivity.class.getCanonicalName() + " must be set");
      }
      return new SectionDetailActivitySubcomponentImpl(this);
    }

    public void setInstance(SectionDetailActivity arg0) {
      // A null activity fails immediately with NullPointerException.
      this.activity = Preconditions.checkNotNull(arg0);
    }
  }

  /**
   * Subcomponent for one ChapterDetailActivity. The callback and presenter are scoped to it, and
   * the repository comes from the outer component.
   */
  private final class ChapterDetailActivitySubcomponentImpl implements ChapterDetailActivityInjectorModule.ChapterDetailActivitySubcomponent {
    private javax.inject.Provider<ChapterDetailActivity> activityProvider;

    private javax.inject.Provider<ChapterDetailView.ChapterDetailCallback> chapterModuleProvider;

    private javax.inject.Provider<ChapterDetailPresenterImpl> chapterPresenterProvider;

    private javax.inject.Provider<ChapterDetailView.ChapterDetailPresenter> presenterProvider;

    /**
     * Anything other than a ChapterDetailActivity fails on this cast with ClassCastException.
     */
    @Override
    public void inject(Object activity) {
      injectActivity((ChapterDetailActivity) activity);
    }

    private ChapterDetailActivitySubcomponentImpl(ChapterDetailActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * Same ordering rule as the section detail graph: each create captures its provider arguments
     * at call time, so each provider must be assigned before the next step reads it.
     */
    private void initialize(final ChapterDetailActivitySubcomponentBuilder builder) {
      // Wraps the activity seeded into the builder. Later steps depend on this provider, so it is
      // assigned first.
      this.activityProvider = InstanceFactory.create(builder.activity);
      // Scoped with DoubleCheck, so one callback instance is built from the module and the seeded
      // activity and then reused within this subcomponent.
      this.chapterModuleProvider = DoubleCheck.provider(ChapterDetailModule_ChapterModuleFactory.create(builder.growmapModule, activityProvider));
      // This factory is unscoped and would build a new ChapterDetailPresenterImpl on each get().
      // The next step is what limits it to one per subcomponent.
      this.chapterPresenterProvider = ChapterDetailPresenterImpl_Factory.create(chapterModuleProvider, AppComponentImpl.this.growMapProvider);
      // Scoped, so the activity and any other consumer in this subcomponent share a single
      // presenter.
      this.presenterProvider = DoubleCheck.provider(ChapterDetailModule_ChapterPresenterFactory.create(builder.growmapModule, chapterPresenterProvider));
    }

    public void injectActivity(ChapterDetailActivity activity) {
      injectChapterDetailActivity(activity);
    }
  }
}
