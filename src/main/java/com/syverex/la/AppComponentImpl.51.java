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
import com.syverex.la.fm.FMPlayerServiceMembersInjector;
import com.syverex.la.fm.FMPlayerService;
import com.syverex.la.framework.base.BaseActivityMembersInjector;
import com.syverex.la.framework.base.BaseViewInjector;
import com.syverex.la.h5.WebUrlGetterFragment;
import com.syverex.la.h5.di.WebUrlGetterFragmentModule;
import com.syverex.la.kernal.core.base.CoreService;
import com.syverex.la.kernal.facade.api.KernelFacade;
import com.syverex.la.kernal.image.ImageLoader;
import com.syverex.la.kernal.lf.base.LfApplication;
import com.syverex.la.lecture.modules.player.LecturePlayFragment;
import com.syverex.la.lecture.modules.player.di.LecturePlayModule;
import com.syverex.la.main.modules.checkup.CheckupActivity;
import com.syverex.la.main.modules.checkup.CheckupActivityMembersInjector;
import com.syverex.la.main.modules.checkup.CheckupContract;
import com.syverex.la.main.modules.checkup.CheckupSubcomponentModule;
import com.syverex.la.main.modules.findpassword.ChooseAccountActivity;
import com.syverex.la.main.modules.findpassword.ChooseAccountActivityMembersInjector;
import com.syverex.la.main.modules.findpassword.FindPasswordContract;
import com.syverex.la.main.modules.findpassword.FindPasswordPresenterFactory;
import com.syverex.la.main.modules.findpassword.FindPasswordPresenterImpl;
import com.syverex.la.main.modules.findpassword.di.ChooseAccountModule;
import com.syverex.la.main.modules.findpassword.di.ChooseAccountSubcomponentModule;
import com.syverex.la.main.modules.findpassword.di.ChooseAccountViewFromActivityFactory;
import com.syverex.la.main.modules.findpassword.di.ChooseAccountViewFromPresenterFactory;
import com.syverex.la.main.modules.home.HomePageRepository;
import com.syverex.la.main.modules.home.live.HomeModulePresenterFactory;
import com.syverex.la.main.modules.home.live.ListContract;
import com.syverex.la.main.modules.home.live.LiveListPresenter;
import com.syverex.la.main.modules.home.module.LiveListModule;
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
import com.valvotro.opencourse.ui.activity.LiveListActivity;
import com.valvotro.opencourse.ui.activity.LiveListActivity_MembersInjector;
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

/**
 * Holds the application-wide providers and the builder providers for every fragment subcomponent.
 * Inner subcomponent classes read these fields directly, so they must be assigned before any
 * activity or service is injected.
 */
public final class AppComponentImpl implements AppComponent {

  private Provider<LfApplication> applicationProvider;

  private Provider<CoreService> coreServiceProvider;

  /**
   * Each of these builder providers is a value in the fragment maps built during activity
   * injection. Renaming or removing one means updating every map that lists it.
   */
  private Provider<PsychoCourseIntroModule.PsychoCourseIntroFragmentSubcomponent.Builder> psychoCourseIntroBuilder;

  private Provider<PsychoCourseNGCChoiceModule.PsychoCourseNGCChoiceFragmentSubcomponent.Builder> psychoCourseNGCChoiceBuilder;

  private Provider<QuizViewFragmentModule.QuizViewFragmentSubcomponent.Builder> quizViewFragmentBuilder;

  private Provider<TrainerPlaySubcomponentModule.TrainerPlayFragmentSubcomponent.Builder> trainerPlayBuilder;

  private Provider<LandscapePlayFragmentModule.LandscapePlayFragmentSubcomponent.Builder> landscapePlayBuilder;

  private Provider<HomeworkPlayFragmentModule.HomeworkPlayFragmentSubcomponent.Builder> homeworkPlayBuilder;

  private Provider<PsyTrainingVideoPlayFragmentModule.PsyTrainingVideoPlayFragmentSubcomponent.Builder> psyTrainingVideoPlayBuilder;

  private Provider<LecturePlayModule.LecturePlayFragmentSubcomponent.Builder> lecturePlayFragmentBuilder;

  /**
   * Shared by every LiveList presenter created from this component.
   */
  private Provider<HomePageRepository> homePageRepository;

  private Provider<AdvertisementModule.AdvertisementFragmentDialogSubcomponent.Builder> advertisementBuilder;

  private Provider<PersonalSettingFragmentModule.PersonalSettingSubcomponent.Builder> personalSettingBuilder;

  private Provider<SignInModule.SignInFragmentSubcomponent.Builder> signInBuilder2;

  private Provider<DaggerPersonalCenter.SubComponent.Builder> personalCenterBuilder2;

  private Provider<CacheDownGoingModule.CacheDownGoingFragmentSubcomponent.Builder> cacheDownGoingFragment;

  private Provider<CacheDownFinishModule.CacheDownFinishFragmentSubcomponent.Builder> cacheDownFinishFragmentBuilder;

  private Provider<PsychologicalAnalyzeTrackListFragmentModule.PsychologicalAnalyzeTrackListFragmentSubcomponent.Builder> psychologicalAnalyzeTrackListFragmentBuilder;

  private Provider<PsychologicalAnalyzeSchoolWorkListFragmentModule.PsychologicalAnalyzeSchoolWorkListFragmentSubcomponent.Builder> psychologicalAnalyzeSchoolWorkListFragmentBuilder;

  private Provider<PsychoAnalyzeTrainingWorkListFragmentModule.PsychoAnalyzeTrainingWorkListFragmentSubcomponent.Builder> psychoAnalyzeTrainingWorkListFragmentBuilder;

  private Provider<ExamLoadingModule.EnglishExamLoadingFragmentSubcomponent.Builder> englishExamLoadingBuilder;

  private Provider<MyOrderFragmentModule.MyOrderFragmentSubcomponent.Builder> myOrderBuilder;

  private Provider<DoneOrderFragmentModule.DoneOrderFragmentSubcomponent.Builder> doneOrderBuilder;

  private Provider<UnDoneOrderFragmentModule.UnDoneOrderFragmentSubcomponent.Builder> unDoneOrderBuilder;

  private Provider<OrderDetailFragmentModule.OrderDetailFragmentSubcomponent.Builder> orderDetailBuilder;

  private Provider<LeftTreasureListFragmentModule.LeftTreasureListFragmentSubcomponent.Builder> leftTreasureListBuilder;

  private Provider<WebUrlGetterFragmentModule.WebUrlGetterFragmentSubcomponent.Builder> webUrlGetterBuilder;

  private Provider<TraWebViewModule.TraWebViewFragmentSubcomponent.Builder> traWebViewBuilder;

  private Provider<PostilViewShowFragmentBindingModule.PostilViewShowFragmentSubcomponent.Builder> postilViewShowBuilder;

  private Provider<MyTreasureSubcomponentModule.MyTreasureFragmentSubcomponent.Builder> myTreasureBuilder;

  private Provider<PsychoCourseCatalogueModule.PsychoCourseCatalogueFragmentSubcomponent.Builder> psychoCourseCatalogueBuilder;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<KernelFacade> kernelFacadeProvider;

  /**
   * Collects the FMPlayerService to inject, following the seed-then-build order enforced below.
   */
  private final class FMPlayerServiceInjectorBuilder
      extends FMPlayerService.FMPlayerSubcomponent.Builder {
    private FMPlayerService service;

    @Override
    public FMPlayerService.FMPlayerSubcomponent build() {
      // seedInstance must be called before build(). Otherwise this throws and no injector is
      // created.
      if (service == null) {
        throw new IllegalStateException(FMPlayerService.class.getCanonicalName() + " must be set");
      }
      return new FMPlayerServiceInjector(this);
    }

    @Override
    public void seedInstance(FMPlayerService service) {
      // Null is rejected here with a NullPointerException, so a null service never reaches
      // build().
      this.service = Preconditions.checkNotNull(service);
    }
  }

  /**
   * Injects only the three fields set in injectFields. It keeps no state of its own, and every
   * value comes from the enclosing component.
   */
  private final class FMPlayerServiceInjector implements FMPlayerService.FMPlayerSubcomponent {
    private FMPlayerServiceInjector(FMPlayerServiceInjectorBuilder builder) {
    }

    @Override
    public void inject(FMPlayerService service) {
      injectFields(service);
    }

    /**
     * Fields are set in the order player pool, manager, auth repository. Each value comes from the
     * outer component's providers at injection time, not when the subcomponent is built.
     */
    private FMPlayerService injectFields(FMPlayerService instance) {
      // playerProvider, modelManager and studentAuth belong to the enclosing component, so every
      // service injected through this subcomponent draws from the same providers.
      FMPlayerServiceMembersInjector.setPlayerPool(instance, playerProvider.get());
      FMPlayerServiceMembersInjector.setManager(instance, modelManager.get());
      FMPlayerServiceMembersInjector.setAuthRepository(instance, studentAuth.get());
      return instance;
    }
  }

  /**
   * Builder for the checkup activity subcomponent. It follows the same seed-then-build rule as the
   * other builders: a null seed throws NullPointerException, and a missing seed fails in build().
   */
  private final class CheckupActivitySubcomponentBuilder
          extends CheckupSubcomponentModule.CheckupActivitySubcomponent.Builder {
    private CheckupActivity activity;

    @Override
    public CheckupSubcomponentModule.CheckupActivitySubcomponent build() {
      // Reached only if seedInstance was never called, since seedInstance already rejects null.
      if (activity == null) {
        throw new IllegalStateException(CheckupActivity.class.getCanonicalName() + " must be set");
      }
      return new CheckupActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(CheckupActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Sets two fragment injectors and the update-check presenter on a CheckupActivity.
   */
  private final class CheckupActivitySubcomponentImpl
          implements CheckupSubcomponentModule.CheckupActivitySubcomponent {
    private Provider<CheckupActivity> activityProvider;

    private Provider<CheckupContract.Presenter> presenterProvider;

    private CheckupActivity injectCheckupActivity(CheckupActivity instance) {
      // The map key is the fragment class and the value is the outer component's builder provider
      // for that fragment's subcomponent. A fragment whose class is missing here cannot be
      // injected through this injector, and dagger.android then throws instead of injecting. The
      // raw Map cast lets providers of unrelated Builder types share one map. The 28 passed to
      // newMapBuilder is a size hint that matches the 28 entries; keep it in step when adding or
      // removing a fragment.
      BaseActivityMembersInjector.setDispatchingFragmentInjector(
              instance,
              DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
                      (Map) MapBuilder.newMapBuilder(28)
                              .put(AdvertisementFragmentDialog.class, advertisementBuilder)
                              .put(PersonalSetting.class, personalSettingBuilder)
                              .put(SignInFragment.class, signInBuilder2)
                              .put(PersonalCenterFragment.class, personalCenterBuilder2)
                              .put(CacheDownGoingFragment.class, cacheDownGoingFragment)
                              .put(CacheDownFinishFragment.class, cacheDownFinishFragmentBuilder)
                              .put(
                                      PsychologicalAnalyzeTrackListFragment.class,
                                      psychologicalAnalyzeTrackListFragmentBuilder)
                              .put(
                                      PsychologicalAnalyzeSchoolWorkListFragment.class,
                                      psychologicalAnalyzeSchoolWorkListFragmentBuilder)
                              .put(
                                      PsychoAnalyzeTrainingWorkListFragment.class,
                                      psychoAnalyzeTrainingWorkListFragmentBuilder)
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
                              .put(PsychoCourseNGCChoiceFragment.class, psychoCourseNGCChoiceBuilder)
                              .put(QuizViewFragment.class, quizViewFragmentBuilder)
                              .put(TrainerPlayFragment.class, trainerPlayBuilder)
                              .put(LandscapePlayFragment.class, landscapePlayBuilder)
                              .put(HomeworkPlayFragment.class, homeworkPlayBuilder)
                              .put(PsyTrainingVideoPlayFragment.class, psyTrainingVideoPlayBuilder)
                              .put(LecturePlayFragment.class, lecturePlayFragmentBuilder)
                              .build()));
      // This second injector is built from the same 28 entries as the one above but serves the
      // BaseViewInjector path. Adding a fragment subcomponent means adding it to both maps, and to
      // the matching maps in the other activity injectors, or injection fails on one path only.
      BaseViewInjector.setDispatchingInjector(
              instance,
              DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
                      (Map) MapBuilder.newMapBuilder(28)
                              .put(AdvertisementFragmentDialog.class, advertisementBuilder)
                              .put(PersonalSetting.class, personalSettingBuilder)
                              .put(SignInFragment.class, signInBuilder2)
                              .put(PersonalCenterFragment.class, personalCenterBuilder2)
                              .put(CacheDownGoingFragment.class, cacheDownGoingFragment)
                              .put(CacheDownFinishFragment.class, cacheDownFinishFragmentBuilder)
                              .put(
                                      PsychologicalAnalyzeTrackListFragment.class,
                                      psychologicalAnalyzeTrackListFragmentBuilder)
                              .put(
                                      PsychologicalAnalyzeSchoolWorkListFragment.class,
                                      psychologicalAnalyzeSchoolWorkListFragmentBuilder)
                              .put(
                                      PsychoAnalyzeTrainingWorkListFragment.class,
                                      psychoAnalyzeTrainingWorkListFragmentBuilder)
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
                              .put(PsychoCourseNGCChoiceFragment.class, psychoCourseNGCChoiceBuilder)
                              .put(QuizViewFragment.class, quizViewFragmentBuilder)
                              .put(TrainerPlayFragment.class, trainerPlayBuilder)
                              .put(LandscapePlayFragment.class, landscapePlayBuilder)
                              .put(HomeworkPlayFragment.class, homeworkPlayBuilder)
                              .put(PsyTrainingVideoPlayFragment.class, psyTrainingVideoPlayBuilder)
                              .put(LecturePlayFragment.class, lecturePlayFragmentBuilder)
                              .build()));
      // The presenter is taken from its provider at injection time rather than at subcomponent
      // creation. Any scoping therefore comes from how presenterProvider was built.
      CheckupActivityMembersInjector.setCheckUpdatePresenter(instance, presenterProvider.get());
      return instance;
    }
  }

  /**
   * Builder where the module is optional and defaulted, but the activity is required.
   */
  private final class ChooseAccountSubcomponentBuilder
          extends ChooseAccountSubcomponentModule.ChooseAccountSubcomponent.Builder {
    private ChooseAccountModule chooseAccountModule;

    private ChooseAccountActivity activity;

    @Override
    public ChooseAccountSubcomponentModule.ChooseAccountSubcomponent build() {
      // The module has a no-argument default, so callers may omit it. The activity has no default
      // and must be seeded.
      if (chooseAccountModule == null) {
        this.chooseAccountModule = new ChooseAccountModule();
      }
      // build() without a prior seedInstance fails here with IllegalStateException. seedInstance
      // itself rejects null with a NullPointerException, so activity is non-null only after a
      // successful seed.
      if (activity == null) {
        throw new IllegalStateException(ChooseAccountActivity.class.getCanonicalName() + " must be set");
      }
      return new ChooseAccountSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ChooseAccountActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Per-activity subcomponent. Its view and presenter providers are memoized, so one
   * ChooseAccountActivity gets one view mapping and one presenter.
   */
  private final class ChooseAccountSubcomponentImpl
          implements ChooseAccountSubcomponentModule.ChooseAccountSubcomponent {
    private Provider<ChooseAccountActivity> activityProvider;

    private Provider<FindPasswordContract.FindPasswordView> modelProvider;

    private Provider<FindPasswordPresenterImpl> findPasswordPresenterProvider;

    private Provider<FindPasswordContract.FindPasswordPresenter> presenterProvider;

    private ChooseAccountSubcomponentImpl(ChooseAccountSubcomponentBuilder builder) {

      initialize(builder);
    }

    /**
     * The order of these assignments matters. Each factory captures the provider it is given at
     * creation time, so activityProvider must be set before modelProvider, and both before the
     * presenter chain. Moving a line above the field it reads would hand the factory a null
     * provider.
     */
    private void initialize(ChooseAccountSubcomponentBuilder builder) {
      // The seeded activity is wrapped as a provider so the view factory can depend on it. Every
      // get() returns that same activity instance.
      this.activityProvider = InstanceFactory.create(builder.activity);

      // The view comes from the module's mapping of the seeded activity and is memoized. The
      // presenter built below therefore always talks to the same activity-backed view.
      this.modelProvider =
              DoubleCheck.provider(ChooseAccountViewFromActivityFactory.create(builder.chooseAccountModule, activityProvider));
      // This provider is left unscoped, so each get() would build a new FindPasswordPresenterImpl.
      // Only the scoped presenterProvider above it calls it, so in practice it runs once.
      this.findPasswordPresenterProvider =
              FindPasswordPresenterFactory.create(this.modelProvider);
      // DoubleCheck memoizes, so the module's presenter is built at most once per
      // ChooseAccountSubcomponentImpl. Every presenterProvider.get() in this subcomponent returns
      // that same instance, even though the FindPasswordPresenterImpl provider beneath it is
      // unscoped.
      this.presenterProvider =
              DoubleCheck.provider(
                      ChooseAccountViewFromPresenterFactory.create(
                              builder.chooseAccountModule, findPasswordPresenterProvider));
    }

    @Override
    public void inject(ChooseAccountActivity instance) {
      injectChooseAccountActivity(instance);
    }

    private ChooseAccountActivity injectChooseAccountActivity(ChooseAccountActivity instance) {
      // The fragment map here is the same 28-entry set used by the other activity injectors. A
      // fragment added elsewhere must be added here too.
      BaseActivityMembersInjector.setDispatchingFragmentInjector(
              instance,
              DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
                      (Map) MapBuilder.newMapBuilder(28)
                              .put(AdvertisementFragmentDialog.class, advertisementBuilder)
                              .put(PersonalSetting.class, personalSettingBuilder)
                              .put(SignInFragment.class, signInBuilder2)
                              .put(PersonalCenterFragment.class, personalCenterBuilder2)
                              .put(CacheDownGoingFragment.class, cacheDownGoingFragment)
                              .put(CacheDownFinishFragment.class, cacheDownFinishFragmentBuilder)
                              .put(
                                      PsychologicalAnalyzeTrackListFragment.class,
                                      psychologicalAnalyzeTrackListFragmentBuilder)
                              .put(
                                      PsychologicalAnalyzeSchoolWorkListFragment.class,
                                      psychologicalAnalyzeSchoolWorkListFragmentBuilder)
                              .put(
                                      PsychoAnalyzeTrainingWorkListFragment.class,
                                      psychoAnalyzeTrainingWorkListFragmentBuilder)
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
                              .put(PsychoCourseNGCChoiceFragment.class, psychoCourseNGCChoiceBuilder)
                              .put(QuizViewFragment.class, quizViewFragmentBuilder)
                              .put(TrainerPlayFragment.class, trainerPlayBuilder)
                              .put(LandscapePlayFragment.class, landscapePlayBuilder)
                              .put(HomeworkPlayFragment.class, homeworkPlayBuilder)
                              .put(PsyTrainingVideoPlayFragment.class, psyTrainingVideoPlayBuilder)
                              .put(LecturePlayFragment.class, lecturePlayFragmentBuilder)
                              .build()));
      // presenterProvider is the DoubleCheck-wrapped provider, so repeated inject calls on the
      // same subcomponent hand the activity the same presenter instance.
      ChooseAccountActivityMembersInjector.setPresenter(instance, presenterProvider.get());
      return instance;
    }
  }

  /**
   * Per-activity subcomponent for the live list. The activity acts as its own view, and the
   * presenter is memoized for the life of this subcomponent.
   */
  private final class LiveListActivitySubcomponentImpl
          implements LiveListModule.LiveListSubcomponent {
    private Provider<LiveListActivity> activityProvider;

    private Provider<ListContract.ListView2> modelProvider;

    private Provider<LiveListPresenter> listPresenterProvider;

    private Provider<ListContract.ListPresenter> presenterProvider;

    private LiveListActivitySubcomponentImpl(LiveListActivitySubcomponentBuilder builder) {

      initialize(builder);
    }

    private void initialize(LiveListActivitySubcomponentBuilder builder) {
      // The seeded activity becomes a provider here. The list view below is built from this
      // provider, so it must be assigned first.
      this.activityProvider = InstanceFactory.create(builder.activity);

      // the activity itself serves as the list view
      this.modelProvider = DoubleCheck.provider((Provider) activityProvider);

      // homePageRepository is the outer component's field, so it is shared across every LiveList
      // subcomponent. The view passed here is the activity-backed modelProvider, which must
      // already be assigned.
      this.listPresenterProvider =
              HomeModulePresenterFactory.create(modelProvider, homePageRepository);

      // The raw Provider cast exposes the concrete LiveListPresenter as ListContract.ListPresenter
      // without a module binding. Because it is wrapped in DoubleCheck, each get() on this
      // subcomponent returns the one presenter.
      this.presenterProvider =
              DoubleCheck.provider((Provider) listPresenterProvider);
    }

    @Override
    public void inject(LiveListActivity instance) {
      injectLiveListActivity(instance);
    }

    private LiveListActivity injectLiveListActivity(LiveListActivity instance) {
      // Same 28-entry fragment map as the other activity injectors. A new fragment subcomponent
      // must appear here as well.
      BaseActivityMembersInjector.setDispatchingFragmentInjector(
              instance,
              DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
                      (Map) MapBuilder.newMapBuilder(28)
                              .put(AdvertisementFragmentDialog.class, advertisementBuilder)
                              .put(PersonalSetting.class, personalSettingBuilder)
                              .put(SignInFragment.class, signInBuilder2)
                              .put(PersonalCenterFragment.class, personalCenterBuilder2)
                              .put(CacheDownGoingFragment.class, cacheDownGoingFragment)
                              .put(CacheDownFinishFragment.class, cacheDownFinishFragmentBuilder)
                              .put(
                                      PsychologicalAnalyzeTrackListFragment.class,
                                      psychologicalAnalyzeTrackListFragmentBuilder)
                              .put(
                                      PsychologicalAnalyzeSchoolWorkListFragment.class,
                                      psychologicalAnalyzeSchoolWorkListFragmentBuilder)
                              .put(
                                      PsychoAnalyzeTrainingWorkListFragment.class,
                                      psychoAnalyzeTrainingWorkListFragmentBuilder)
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
                              .put(PsychoCourseNGCChoiceFragment.class, psychoCourseNGCChoiceBuilder)
                              .put(QuizViewFragment.class, quizViewFragmentBuilder)
                              .put(TrainerPlayFragment.class, trainerPlayBuilder)
                              .put(LandscapePlayFragment.class, landscapePlayBuilder)
                              .put(HomeworkPlayFragment.class, homeworkPlayBuilder)
                              .put(PsyTrainingVideoPlayFragment.class, psyTrainingVideoPlayBuilder)
                              .put(LecturePlayFragment.class, lecturePlayFragmentBuilder)
                              .build()));
      // A separate injector for the BaseViewInjector path, with entries identical to the map above
      // it.
      BaseViewInjector.setDispatchingInjector(
              instance,
              DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
                      (Map) MapBuilder.newMapBuilder(28)
                              .put(AdvertisementFragmentDialog.class, advertisementBuilder)
                              .put(PersonalSetting.class, personalSettingBuilder)
                              .put(SignInFragment.class, signInBuilder2)
                              .put(PersonalCenterFragment.class, personalCenterBuilder2)
                              .put(CacheDownGoingFragment.class, cacheDownGoingFragment)
                              .put(CacheDownFinishFragment.class, cacheDownFinishFragmentBuilder)
                              .put(
                                      PsychologicalAnalyzeTrackListFragment.class,
                                      psychologicalAnalyzeTrackListFragmentBuilder)
                              .put(
                                      PsychologicalAnalyzeSchoolWorkListFragment.class,
                                      psychologicalAnalyzeSchoolWorkListFragmentBuilder)
                              .put(
                                      PsychoAnalyzeTrainingWorkListFragment.class,
                                      psychoAnalyzeTrainingWorkListFragmentBuilder)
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
                              .put(PsychoCourseNGCChoiceFragment.class, psychoCourseNGCChoiceBuilder)
                              .put(QuizViewFragment.class, quizViewFragmentBuilder)
                              .put(TrainerPlayFragment.class, trainerPlayBuilder)
                              .put(LandscapePlayFragment.class, landscapePlayBuilder)
                              .put(HomeworkPlayFragment.class, homeworkPlayBuilder)
                              .put(PsyTrainingVideoPlayFragment.class, psyTrainingVideoPlayBuilder)
                              .put(LecturePlayFragment.class, lecturePlayFragmentBuilder)
                              .build()));
      // presenterProvider is memoized, so this is the single LiveListPresenter created for this
      // subcomponent, and it is built on the activity as its view.
      LiveListActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
      return instance;
    }
  }
}
