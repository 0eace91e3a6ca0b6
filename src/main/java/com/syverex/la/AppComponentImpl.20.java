package com.syverex.la;

import android.content.Intent;
import com.syverex.la.allaboutplay.HomeworkPlayFragmentInjectorModule;
import com.syverex.la.allaboutplay.LandscapePlayFragmentInjectorModule;
import com.syverex.la.allaboutplay.PsyTrainingVideoPlayFragmentInjectorModule;
import com.syverex.la.allaboutplay.QuizViewFragmentInjectorModule;
import com.syverex.la.allaboutplay.TrainerPlayFragmentInjectorModule;
import com.syverex.la.allaboutplay.homeworkplay.HomeworkPlayFragment;
import com.syverex.la.allaboutplay.landscapeplay.LandscapePlayFragment;
import com.syverex.la.allaboutplay.psytrainingdetail.PsyTrainingVideoPlayFragment;
import com.syverex.la.allaboutplay.trainer.QuizViewFragment;
import com.syverex.la.allaboutplay.trainer.TraWebViewFragment;
import com.syverex.la.allaboutplay.trainer.TrainerPlayFragment;
import com.syverex.la.coursedetails.di.TraWebViewFragmentInjectorModule;
import com.syverex.la.english.EnglishExamLoadingFragment;
import com.syverex.la.english.di.EnglishExamLoadingFragmentInjectorModule;
import com.syverex.la.fm.FMPlayerService;
import com.syverex.la.fm.FMPlayerServiceMembersInjector;
import com.syverex.la.framework.base.BaseActivity_MembersInjector;
import com.syverex.la.framework.base.BaseViewInjector_MembersInjector;
import com.syverex.la.framework.model.manager.ModelManager;
import com.syverex.la.h5.WebUrlGetterFragment;
import com.syverex.la.h5.di.WebUrlGetterFragmentInjectorModule;
import com.syverex.la.kernal.http.HttpRequester;
import com.syverex.la.kernal.lf.base.LfApplication;
import com.syverex.la.lecture.modules.player.LecturePlayFragment;
import com.syverex.la.lecture.modules.player.di.LecturePlayFragmentInjectorModule;
import com.syverex.la.main.modules.register.BindQQActivity;
import com.syverex.la.main.modules.register.BindQQActivity_MembersInjector;
import com.syverex.la.main.modules.register.BindQQContract;
import com.syverex.la.main.modules.register.BindQQPresenter;
import com.syverex.la.main.modules.register.BindQQPresenterFactory;
import com.syverex.la.main.modules.register.RegisterActivity;
import com.syverex.la.main.modules.register.RegisterActivity_MembersInjector;
import com.syverex.la.main.modules.register.RegisterContract;
import com.syverex.la.main.modules.register.ShowQQAccountActivity;
import com.syverex.la.main.modules.register.ShowQQAccountContract;
import com.syverex.la.main.modules.register.ShowQQAccountPresenter;
import com.syverex.la.main.modules.register.ShowQQAccountPresenterFactory;
import com.syverex.la.main.modules.register.di.BindQQAccountProvider;
import com.syverex.la.main.modules.register.di.BindQQActivityInjectorModule;
import com.syverex.la.main.modules.register.di.BindQQActivityModule;
import com.syverex.la.main.modules.register.di.BindQQIntentProvider;
import com.syverex.la.main.modules.register.di.BindQQOpenIdProvider;
import com.syverex.la.main.modules.register.di.BindQQViewFactory;
import com.syverex.la.main.modules.register.di.RegisterActivityInjectorModule;
import com.syverex.la.main.modules.register.di.RegisterActivityModule;
import com.syverex.la.main.modules.register.di.RegisterPresenterFactory;
import com.syverex.la.main.modules.register.di.ShowQQAccountAccountProvider;
import com.syverex.la.main.modules.register.di.ShowQQAccountActivityInjectorModule;
import com.syverex.la.main.modules.register.di.ShowQQAccountFlagProvider;
import com.syverex.la.main.modules.register.di.ShowQQAccountHelperProvider;
import com.syverex.la.main.modules.register.di.ShowQQAccountIntentProvider;
import com.syverex.la.main.modules.register.di.ShowQQAccountOpenIdProvider;
import com.syverex.la.main.modules.register.di.ShowQQAccountViewProvider;
import com.syverex.la.main.modules.setting.di.PersonalSettingInjectorModule;
import com.syverex.la.main.modules.signin.di.SignInFragmentInjectorModule;
import com.syverex.la.main.modules.splash.AdvertisementFragmentDialog;
import com.syverex.la.main.modules.splash.di.AdvertisementFragmentDialogInjectorModule;
import com.syverex.la.main.modules.splash.di.AdvertisementFragmentDialogModule;
import com.syverex.la.modules.download.di.CacheDownFinishFragmentInjectorModule;
import com.syverex.la.modules.download.di.CacheDownGoingFragmentInjectorModule;
import com.syverex.la.modules.download.view.CacheDownFinishFragment;
import com.syverex.la.modules.download.view.CacheDownGoingFragment;
import com.syverex.la.mytreasure.MyTreasureFragment;
import com.syverex.la.mytreasure.MyTreasureFragmentInjectorModule;
import com.syverex.la.personal.DoneOrderFragment;
import com.syverex.la.personal.LeftTreasureListFragment;
import com.syverex.la.personal.MyOrderFragment;
import com.syverex.la.personal.OrderDetailFragment;
import com.syverex.la.personal.UnDoneOrderFragment;
import com.syverex.la.personal.di.DoneOrderFragmentInjectorModule;
import com.syverex.la.personal.di.LeftTreasureListFragmentInjectorModule;
import com.syverex.la.personal.di.MyOrderFragmentInjectorModule;
import com.syverex.la.personal.di.OrderDetailFragmentInjectorModule;
import com.syverex.la.personal.di.UnDoneOrderFragmentInjectorModule;
import com.syverex.la.psychologicalanalyze.modules.course.detail.catalogue.PsychoCourseCatalogueFragment;
import com.syverex.la.psychologicalanalyze.modules.course.detail.catalogue.PsychoCourseCatalogueFragmentInjectorModule;
import com.syverex.la.psychologicalanalyze.modules.course.detail.intro.PsychoCourseIntroFragment;
import com.syverex.la.psychologicalanalyze.modules.course.detail.intro.PsychoCourseIntroFragmentInjectorModule;
import com.syverex.la.psychologicalanalyze.modules.course.detail.ngcchoice.PsychoCourseNGCChoiceFragment;
import com.syverex.la.psychologicalanalyze.modules.course.detail.ngcchoice.PsychoCourseNGCChoiceFragmentInjectorModule;
import com.syverex.la.psychologicalanalyze.modules.personal.di.PsychoAnalyzeTrainingWorkListFragmentInjectorModule;
import com.syverex.la.psychologicalanalyze.modules.personal.di.PsychologicalAnalyzeSchoolWorkListFragmentInjectorModule;
import com.syverex.la.psychologicalanalyze.modules.personal.di.PsychologicalAnalyzeTrackListFragmentInjectorModule;
import com.syverex.la.psychologicalanalyze.modules.personal.schoolwork.PsychologicalAnalyzeSchoolWorkListFragment;
import com.syverex.la.psychologicalanalyze.modules.personal.track.PsychologicalAnalyzeTrackListFragment;
import com.syverex.la.psychologicalanalyze.modules.personal.training.list.PsychoAnalyzeTrainingWorkListFragment;
import com.syverex.la.schoolwork.PostilViewShowFragmentInjectorModule;
import com.syverex.la.schoolwork.postil.PostilViewShowFragment;
import com.syverex.la.student.auth.StudentAuth;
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

/**
 * Wires the app's activities, fragments and services to their dependencies. Every subcomponent
 * below reads its shared providers from this enclosing instance, so all of them see the same
 * app-level objects.
 */
public final class AppComponentImpl implements AppComponent {
  private Provider<LfApplication> lfApplicationProvider;

  /**
   * Each of these providers supplies the subcomponent builder for one fragment class. They are
   * read only through the dispatching maps built in the activity injectors, keyed by that
   * fragment's class.
   */
  private Provider<PsychoCourseIntroFragmentInjectorModule.PsychoCourseIntroFragmentSubcomponent.Builder>
      psychoCourseIntroSubcomponentBuilderProvider;

  private Provider<PsychoCourseNGCChoiceFragmentInjectorModule.PsychoCourseNGCChoiceFragmentSubcomponent.Builder>
      psychoCourseNgcChoiceSubcomponentBuilderProvider;

  private Provider<QuizViewFragmentInjectorModule.QuizViewFragmentSubcomponent.Builder>
      quizViewFragmentSubcomponentBuilderProvider;

  private Provider<TrainerPlayFragmentInjectorModule.TrainerPlayFragmentSubcomponent.Builder>
      trainerPlaySubcomponentBuilderProvider;

  private Provider<LandscapePlayFragmentInjectorModule.LandscapePlayFragmentSubcomponent.Builder>
      landscapePlayFragmentSubcomponentBuilderProvider;

  private Provider<HomeworkPlayFragmentInjectorModule.HomeworkPlayFragmentSubcomponent.Builder>
      homeworkPlayFragmentSubcomponentBuilderProvider;

  private Provider<PsyTrainingVideoPlayFragmentInjectorModule.PsyTrainingVideoPlayFragmentSubcomponent.Builder>
      psyTrainingVideoPlayFragmentSubcomponentBuilderProvider;

  private Provider<LecturePlayFragmentInjectorModule.LecturePlayFragmentSubcomponent.Builder>
      lecturePlaySubcomponentBuilderProvider;

  private Provider<AdvertisementFragmentDialogInjectorModule.AdvertisementFragmentDialogSubcomponent.Builder>
      advertisementBuilderProvider;

  private Provider<PersonalSettingInjectorModule.PersonalSettingSubcomponent.Builder>
      personalSettingBuilderProvider;

  private Provider<SignInFragmentInjectorModule.SignInFragmentSubcomponent.Builder>
      signInBuilderProvider;

  private Provider<DaggerPersonalCenter.SubComponent.Builder> personalCenterBuilderProvider;

  private Provider<CacheDownGoingFragmentInjectorModule.CacheDownGoingFragmentSubcomponent.Builder>
      cacheDownGoingBuilderProvider;

  private Provider<CacheDownFinishFragmentInjectorModule.CacheDownFinishFragmentSubcomponent.Builder>
      cacheDownFinishBuilderProvider;

  private Provider<PsychologicalAnalyzeTrackListFragmentInjectorModule.PsychologicalAnalyzeTrackListFragmentSubcomponent.Builder>
      psychoTrackListBuilderProvider;

  private Provider<PsychologicalAnalyzeSchoolWorkListFragmentInjectorModule.PsychologicalAnalyzeSchoolWorkListFragmentSubcomponent.Builder>
      psychoSchoolWorkListBuilderProvider;

  private Provider<PsychoAnalyzeTrainingWorkListFragmentInjectorModule.PsychoAnalyzeTrainingWorkListFragmentSubcomponent.Builder>
      psychoTrainingWorkListBuilderProvider;

  private Provider<EnglishExamLoadingFragmentInjectorModule.EnglishExamLoadingFragmentSubcomponent.Builder>
      englishExamLoadingBuilderProvider;

  private Provider<MyOrderFragmentInjectorModule.MyOrderFragmentSubcomponent.Builder>
      myOrderBuilderProvider;

  private Provider<DoneOrderFragmentInjectorModule.DoneOrderFragmentSubcomponent.Builder>
      doneOrderBuilderProvider;

  private Provider<UnDoneOrderFragmentInjectorModule.UnDoneOrderFragmentSubcomponent.Builder>
      unDoneOrderBuilderProvider;

  private Provider<OrderDetailFragmentInjectorModule.OrderDetailFragmentSubcomponent.Builder>
      orderDetailBuilderProvider;

  private Provider<LeftTreasureListFragmentInjectorModule.LeftTreasureListFragmentSubcomponent.Builder>
      leftTreasureListBuilderProvider;

  private Provider<WebUrlGetterFragmentInjectorModule.WebUrlGetterFragmentSubcomponent.Builder>
      webUrlGetterBuilderProvider;

  private Provider<TraWebViewFragmentInjectorModule.TraWebViewFragmentSubcomponent.Builder>
      traWebViewBuilderProvider;

  private Provider<PostilViewShowFragmentInjectorModule.PostilViewShowFragmentSubcomponent.Builder>
      postilViewShowFragmentSubcomponentBuilderProvider;

  private Provider<MyTreasureFragmentInjectorModule.MyTreasureFragmentSubcomponent.Builder>
      myTreasureFragmentSubcomponentBuilderProvider;

  private Provider<PsychoCourseCatalogueFragmentInjectorModule.PsychoCourseCatalogueFragmentSubcomponent.Builder>
      psychoCourseCatalogueSubcomponentBuilderProvider;

  private Provider<HttpRequester> httpRequesterProvider;

  /**
   * Builder for the AdvertisementFragmentDialog subcomponent. A dialog must be seeded before
   * build(). The module is optional and defaults to a new instance.
   */
  private final class AdvertisementFragmentDialogSubcomponentBuilder
      extends AdvertisementFragmentDialogInjectorModule.AdvertisementFragmentDialogSubcomponent.Builder {
    private AdvertisementFragmentDialogModule module;
    private AdvertisementFragmentDialog seedInstance;

    @Override
    public AndroidInjector build() {
      return buildSubcomponent();
    }

    /**
     * The cast means seeding with any other type throws ClassCastException rather than being
     * stored.
     */
    @Override
    public void seedInstance(Object instance) {
      setInstance((AdvertisementFragmentDialog) instance);
    }

    public AdvertisementFragmentDialogInjectorModule.AdvertisementFragmentDialogSubcomponent
        buildSubcomponent() {
      // Callers may skip supplying a module. A default one is created so the subcomponent never
      // sees a null module.
      if (module == null) {
        module = new AdvertisementFragmentDialogModule();
      }
      // Building without a seeded dialog fails here, before any subcomponent exists. The message
      // names the class that was missing.
      if (seedInstance == null) {
        throw new IllegalStateException(
            AdvertisementFragmentDialog.class.getCanonicalName() + " must be set");
      }
      return new AdvertisementFragmentDialogSubComponent(this);
    }

    public void setInstance(AdvertisementFragmentDialog instance) {
      // A null dialog is rejected at seed time, so the check in buildSubcomponent only catches the
      // case where seeding was skipped entirely.
      seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Injects FMPlayerService. The service's fields come straight from the enclosing component's
   * providers, so every service instance shares them.
   */
  private final class FMPlayerServiceInjector implements FMPlayerService.FMPlayerSubcomponent {
    @Override
    public void inject(Object arg) {
      injectService((FMPlayerService) arg);
    }

    /**
     * The builder carries nothing this injector needs, so it is accepted and ignored.
     */
    private FMPlayerServiceInjector(FMPlayerServiceInjectorBuilder builder) {}

    public void injectService(FMPlayerService service) {
      injectFields(service);
    }

    /**
     * injectFields is overloaded by parameter type. Each cast picks which field is set, so a cast
     * must match the provider's actual type. The three calls are independent, and their order does
     * not matter.
     */
    private FMPlayerService injectFields(FMPlayerService instance) {
      FMPlayerServiceMembersInjector.injectFields(instance, (PlayerPool) playerProvider.get());
      FMPlayerServiceMembersInjector.injectFields(instance, (ModelManager) modelManager.get());
      FMPlayerServiceMembersInjector.injectFields(instance, (StudentAuth) studentAuth.get());
      return instance;
    }
  }

  /**
   * Member injector for RegisterActivity. It sets both dispatching injectors first, then the
   * presenter and the two int fields.
   */
  private final class RegisterActivitySubComponent
      implements RegisterActivityInjectorModule.RegisterActivitySubcomponent {
    private RegisterActivity injectRegisterActivity(RegisterActivity instance) {
      // Maps each fragment class to the provider of its subcomponent builder. A fragment is looked
      // up by its own class, so one with no entry here finds no builder and cannot be injected.
      // The expected size 28 matches the 28 entries below. Adding a fragment means adding one put
      // and raising that number. The map and its injector are built anew on every call, so each
      // activity instance gets its own.
      BaseActivity_MembersInjector.injectDispatchingFragmentInjector(
          instance,
          DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
              MapBuilder.newMapBuilder(28)
                  .put(AdvertisementFragmentDialog.class, advertisementBuilderProvider)
                  .put(PersonalSetting.class, personalSettingBuilderProvider)
                  .put(SignInFragment.class, signInBuilderProvider)
                  .put(PersonalCenterFragment.class, personalCenterBuilderProvider)
                  .put(CacheDownGoingFragment.class, cacheDownGoingBuilderProvider)
                  .put(CacheDownFinishFragment.class, cacheDownFinishBuilderProvider)
                  .put(PsychologicalAnalyzeTrackListFragment.class, psychoTrackListBuilderProvider)
                  .put(
                      PsychologicalAnalyzeSchoolWorkListFragment.class,
                      psychoSchoolWorkListBuilderProvider)
                  .put(
                      PsychoAnalyzeTrainingWorkListFragment.class,
                      psychoTrainingWorkListBuilderProvider)
                  .put(EnglishExamLoadingFragment.class, englishExamLoadingBuilderProvider)
                  .put(MyOrderFragment.class, myOrderBuilderProvider)
                  .put(DoneOrderFragment.class, doneOrderBuilderProvider)
                  .put(UnDoneOrderFragment.class, unDoneOrderBuilderProvider)
                  .put(OrderDetailFragment.class, orderDetailBuilderProvider)
                  .put(LeftTreasureListFragment.class, leftTreasureListBuilderProvider)
                  .put(WebUrlGetterFragment.class, webUrlGetterBuilderProvider)
                  .put(TraWebViewFragment.class, traWebViewBuilderProvider)
                  .put(
                      PostilViewShowFragment.class,
                      postilViewShowFragmentSubcomponentBuilderProvider)
                  .put(MyTreasureFragment.class, myTreasureFragmentSubcomponentBuilderProvider)
                  .put(
                      PsychoCourseCatalogueFragment.class,
                      psychoCourseCatalogueSubcomponentBuilderProvider)
                  .put(PsychoCourseIntroFragment.class, psychoCourseIntroSubcomponentBuilderProvider)
                  .put(
                      PsychoCourseNGCChoiceFragment.class,
                      psychoCourseNgcChoiceSubcomponentBuilderProvider)
                  .put(QuizViewFragment.class, quizViewFragmentSubcomponentBuilderProvider)
                  .put(TrainerPlayFragment.class, trainerPlaySubcomponentBuilderProvider)
                  .put(
                      LandscapePlayFragment.class,
                      landscapePlayFragmentSubcomponentBuilderProvider)
                  .put(
                      HomeworkPlayFragment.class,
                      homeworkPlayFragmentSubcomponentBuilderProvider)
                  .put(
                      PsyTrainingVideoPlayFragment.class,
                      psyTrainingVideoPlayFragmentSubcomponentBuilderProvider)
                  .put(LecturePlayFragment.class, lecturePlaySubcomponentBuilderProvider)
                  .build()));
      // This map must stay identical to the one above. The first feeds the activity's fragment
      // injector and this one feeds the view injector, so a fragment added to only one of them is
      // injected on one path and not the other.
      BaseViewInjector_MembersInjector.injectDispatchingInjector(
          instance,
          DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
              MapBuilder.newMapBuilder(28)
                  .put(AdvertisementFragmentDialog.class, advertisementBuilderProvider)
                  .put(PersonalSetting.class, personalSettingBuilderProvider)
                  .put(SignInFragment.class, signInBuilderProvider)
                  .put(PersonalCenterFragment.class, personalCenterBuilderProvider)
                  .put(CacheDownGoingFragment.class, cacheDownGoingBuilderProvider)
                  .put(CacheDownFinishFragment.class, cacheDownFinishBuilderProvider)
                  .put(PsychologicalAnalyzeTrackListFragment.class, psychoTrackListBuilderProvider)
                  .put(
                      PsychologicalAnalyzeSchoolWorkListFragment.class,
                      psychoSchoolWorkListBuilderProvider)
                  .put(
                      PsychoAnalyzeTrainingWorkListFragment.class,
                      psychoTrainingWorkListBuilderProvider)
                  .put(EnglishExamLoadingFragment.class, englishExamLoadingBuilderProvider)
                  .put(MyOrderFragment.class, myOrderBuilderProvider)
                  .put(DoneOrderFragment.class, doneOrderBuilderProvider)
                  .put(UnDoneOrderFragment.class, unDoneOrderBuilderProvider)
                  .put(OrderDetailFragment.class, orderDetailBuilderProvider)
                  .put(LeftTreasureListFragment.class, leftTreasureListBuilderProvider)
                  .put(WebUrlGetterFragment.class, webUrlGetterBuilderProvider)
                  .put(TraWebViewFragment.class, traWebViewBuilderProvider)
                  .put(
                      PostilViewShowFragment.class,
                      postilViewShowFragmentSubcomponentBuilderProvider)
                  .put(MyTreasureFragment.class, myTreasureFragmentSubcomponentBuilderProvider)
                  .put(
                      PsychoCourseCatalogueFragment.class,
                      psychoCourseCatalogueSubcomponentBuilderProvider)
                  .put(PsychoCourseIntroFragment.class, psychoCourseIntroSubcomponentBuilderProvider)
                  .put(
                      PsychoCourseNGCChoiceFragment.class,
                      psychoCourseNgcChoiceSubcomponentBuilderProvider)
                  .put(QuizViewFragment.class, quizViewFragmentSubcomponentBuilderProvider)
                  .put(TrainerPlayFragment.class, trainerPlaySubcomponentBuilderProvider)
                  .put(
                      LandscapePlayFragment.class,
                      landscapePlayFragmentSubcomponentBuilderProvider)
                  .put(
                      HomeworkPlayFragment.class,
                      homeworkPlayFragmentSubcomponentBuilderProvider)
                  .put(
                      PsyTrainingVideoPlayFragment.class,
                      psyTrainingVideoPlayFragmentSubcomponentBuilderProvider)
                  .put(LecturePlayFragment.class, lecturePlaySubcomponentBuilderProvider)
                  .build()));
      // Member injection runs after both dispatching injectors are set, so anything the presenter
      // triggers during injection can already reach them.
      RegisterActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
      // intValue() unboxes the provided Integer, so a null from countProvider throws
      // NullPointerException here. The same holds for indexProvider on the next line.
      RegisterActivity_MembersInjector.injectSchoolId(instance, countProvider.get().intValue());
      RegisterActivity_MembersInjector.injectGrade(instance, indexProvider.get().intValue());
      return instance;
    }

    private Provider<RegisterActivity> activityProvider;

    private Provider<RegisterContract.Presenter> presenterProvider;

    private Provider<Integer> countProvider;

    private Provider<Integer> indexProvider;
  }

  /**
   * Builder for the RegisterActivity subcomponent, with the same rules: the module defaults when
   * unset, and a seeded activity is required.
   */
  private final class RegisterActivitySubcomponentBuilder
      extends RegisterActivityInjectorModule.RegisterActivitySubcomponent.Builder {
    private RegisterActivityModule module;
    private RegisterActivity seedInstance;

    @Override
    public AndroidInjector build() {
      return buildSubcomponent();
    }

    @Override
    public void seedInstance(Object instance) {
      setInstance((RegisterActivity) instance);
    }

    public RegisterActivityInjectorModule.RegisterActivitySubcomponent buildSubcomponent() {
      if (module == null) {
        module = new RegisterActivityModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(RegisterActivity.class.getCanonicalName() + " must be set");
      }
      return new RegisterActivitySubComponent(this);
    }

    public void setInstance(RegisterActivity instance) {
      seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Subcomponent for a single BindQQActivity instance. Its providers are fixed at construction
   * from the seeded activity and the builder's module.
   */
  private final class BindQQActivitySubComponent
      implements BindQQActivityInjectorModule.BindQQActivitySubcomponent {
    @Override
    public void inject(Object arg) {
      injectInstance((BindQQActivity) arg);
    }

    private BindQQActivitySubComponent(BindQQActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * The assignment order in this method is a dependency order. Each create call receives the
     * field's value at the moment it runs, so every provider must be assigned before any line that
     * passes it on.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final BindQQActivitySubcomponentBuilder builder) {
      // Wraps the activity given to the builder so that it can be passed where a provider is
      // expected. It always returns that same instance.
      this.bindQQActivityProvider = InstanceFactory.create(builder.seedInstance);
      // DoubleCheck memoizes, so the Intent is read once per subcomponent. The account and openId
      // providers below both read from this one cached Intent.
      this.intentProvider =
          DoubleCheck.provider(BindQQIntentProvider.create(bindQQActivityProvider));
      // Account and openId are each computed once from the Intent and then reused for every later
      // get() on this subcomponent.
      this.accountProvider = DoubleCheck.provider(BindQQAccountProvider.create(intentProvider));
      this.openIdProvider = DoubleCheck.provider(BindQQOpenIdProvider.create(intentProvider));
      // Builds the view from the activity through the module. The builder guarantees that module
      // is non-null by this point.
      this.qqBindPresenterProvider =
          DoubleCheck.provider(BindQQViewFactory.create(builder.module, bindQQActivityProvider));
      // This provider is not memoized. It is only read through bindQQPresenterProvider below,
      // which is, so the presenter is effectively built once per subcomponent. The manager and
      // service providers come from the enclosing component and are shared across every activity.
      this.qqBindPresenterProvider2 =
          BindQQPresenterFactory.create(
              qqBindPresenterProvider,
              loginManagerProvider,
              frameworkManagerProvider,
              modelManager,
              registerServiceProvider);
      // The module adapts the concrete BindQQPresenter to the contract type that the activity
      // holds. Memoizing it here keeps a single presenter per activity.
      this.bindQQPresenterProvider =
          DoubleCheck.provider(
              RegisterPresenterFactory.create(builder.module, qqBindPresenterProvider2));
    }

    public void injectInstance(BindQQActivity bindQQActivity) {
      injectBindQQActivity(bindQQActivity);
    }

    /**
     * Sets the dispatching injectors first, then the account, openId and presenter. Those last
     * three come from memoized providers, so injecting the same subcomponent twice hands back the
     * same objects.
     */
    private BindQQActivity injectBindQQActivity(BindQQActivity instance) {
      BaseActivity_MembersInjector.injectDispatchingFragmentInjector(
          instance,
          DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
              MapBuilder.newMapBuilder(28)
                  .put(AdvertisementFragmentDialog.class, advertisementBuilderProvider)
                  .put(PersonalSetting.class, personalSettingBuilderProvider)
                  .put(SignInFragment.class, signInBuilderProvider)
                  .put(PersonalCenterFragment.class, personalCenterBuilderProvider)
                  .put(CacheDownGoingFragment.class, cacheDownGoingBuilderProvider)
                  .put(CacheDownFinishFragment.class, cacheDownFinishBuilderProvider)
                  .put(PsychologicalAnalyzeTrackListFragment.class, psychoTrackListBuilderProvider)
                  .put(
                      PsychologicalAnalyzeSchoolWorkListFragment.class,
                      psychoSchoolWorkListBuilderProvider)
                  .put(
                      PsychoAnalyzeTrainingWorkListFragment.class,
                      psychoTrainingWorkListBuilderProvider)
                  .put(EnglishExamLoadingFragment.class, englishExamLoadingBuilderProvider)
                  .put(MyOrderFragment.class, myOrderBuilderProvider)
                  .put(DoneOrderFragment.class, doneOrderBuilderProvider)
                  .put(UnDoneOrderFragment.class, unDoneOrderBuilderProvider)
                  .put(OrderDetailFragment.class, orderDetailBuilderProvider)
                  .put(LeftTreasureListFragment.class, leftTreasureListBuilderProvider)
                  .put(WebUrlGetterFragment.class, webUrlGetterBuilderProvider)
                  .put(TraWebViewFragment.class, traWebViewBuilderProvider)
                  .put(
                      PostilViewShowFragment.class,
                      postilViewShowFragmentSubcomponentBuilderProvider)
                  .put(MyTreasureFragment.class, myTreasureFragmentSubcomponentBuilderProvider)
                  .put(
                      PsychoCourseCatalogueFragment.class,
                      psychoCourseCatalogueSubcomponentBuilderProvider)
                  .put(PsychoCourseIntroFragment.class, psychoCourseIntroSubcomponentBuilderProvider)
                  .put(
                      PsychoCourseNGCChoiceFragment.class,
                      psychoCourseNgcChoiceSubcomponentBuilderProvider)
                  .put(QuizViewFragment.class, quizViewFragmentSubcomponentBuilderProvider)
                  .put(TrainerPlayFragment.class, trainerPlaySubcomponentBuilderProvider)
                  .put(
                      LandscapePlayFragment.class,
                      landscapePlayFragmentSubcomponentBuilderProvider)
                  .put(
                      HomeworkPlayFragment.class,
                      homeworkPlayFragmentSubcomponentBuilderProvider)
                  .put(
                      PsyTrainingVideoPlayFragment.class,
                      psyTrainingVideoPlayFragmentSubcomponentBuilderProvider)
                  .put(LecturePlayFragment.class, lecturePlaySubcomponentBuilderProvider)
                  .build()));
      BaseViewInjector_MembersInjector.injectDispatchingInjector(
          instance,
          DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
              MapBuilder.newMapBuilder(28)
                  .put(AdvertisementFragmentDialog.class, advertisementBuilderProvider)
                  .put(PersonalSetting.class, personalSettingBuilderProvider)
                  .put(SignInFragment.class, signInBuilderProvider)
                  .put(PersonalCenterFragment.class, personalCenterBuilderProvider)
                  .put(CacheDownGoingFragment.class, cacheDownGoingBuilderProvider)
                  .put(CacheDownFinishFragment.class, cacheDownFinishBuilderProvider)
                  .put(PsychologicalAnalyzeTrackListFragment.class, psychoTrackListBuilderProvider)
                  .put(
                      PsychologicalAnalyzeSchoolWorkListFragment.class,
                      psychoSchoolWorkListBuilderProvider)
                  .put(
                      PsychoAnalyzeTrainingWorkListFragment.class,
                      psychoTrainingWorkListBuilderProvider)
                  .put(EnglishExamLoadingFragment.class, englishExamLoadingBuilderProvider)
                  .put(MyOrderFragment.class, myOrderBuilderProvider)
                  .put(DoneOrderFragment.class, doneOrderBuilderProvider)
                  .put(UnDoneOrderFragment.class, unDoneOrderBuilderProvider)
                  .put(OrderDetailFragment.class, orderDetailBuilderProvider)
                  .put(LeftTreasureListFragment.class, leftTreasureListBuilderProvider)
                  .put(WebUrlGetterFragment.class, webUrlGetterBuilderProvider)
                  .put(TraWebViewFragment.class, traWebViewBuilderProvider)
                  .put(
                      PostilViewShowFragment.class,
                      postilViewShowFragmentSubcomponentBuilderProvider)
                  .put(MyTreasureFragment.class, myTreasureFragmentSubcomponentBuilderProvider)
                  .put(
                      PsychoCourseCatalogueFragment.class,
                      psychoCourseCatalogueSubcomponentBuilderProvider)
                  .put(PsychoCourseIntroFragment.class, psychoCourseIntroSubcomponentBuilderProvider)
                  .put(
                      PsychoCourseNGCChoiceFragment.class,
                      psychoCourseNgcChoiceSubcomponentBuilderProvider)
                  .put(QuizViewFragment.class, quizViewFragmentSubcomponentBuilderProvider)
                  .put(TrainerPlayFragment.class, trainerPlaySubcomponentBuilderProvider)
                  .put(
                      LandscapePlayFragment.class,
                      landscapePlayFragmentSubcomponentBuilderProvider)
                  .put(
                      HomeworkPlayFragment.class,
                      homeworkPlayFragmentSubcomponentBuilderProvider)
                  .put(
                      PsyTrainingVideoPlayFragment.class,
                      psyTrainingVideoPlayFragmentSubcomponentBuilderProvider)
                  .put(LecturePlayFragment.class, lecturePlaySubcomponentBuilderProvider)
                  .build()));
      // The server account and member ext id both come from the launching Intent captured when the
      // subcomponent was built. They reflect that Intent, not any later one.
      BindQQActivity_MembersInjector.injectAccountFromServer(instance, accountProvider.get());
      BindQQActivity_MembersInjector.injectMemberExtId(instance, openIdProvider.get());
      BindQQActivity_MembersInjector.injectBindPresenter(instance, bindQQPresenterProvider.get());
      return instance;
    }

    private Provider<BindQQActivity> bindQQActivityProvider;

    private Provider<Intent> intentProvider;

    private Provider<String> accountProvider;

    private Provider<String> openIdProvider;

    private Provider<BindQQContract.View2> qqBindPresenterProvider;

    private Provider<BindQQPresenter> qqBindPresenterProvider2;

    private Provider<BindQQContract.Presenter> bindQQPresenterProvider;
  }

  private final class BindQQActivitySubcomponentBuilder
      extends BindQQActivityInjectorModule.BindQQActivitySubcomponent.Builder {
    private BindQQActivityModule module;
    private BindQQActivity seedInstance;

    @Override
    public AndroidInjector build() {
      return buildSubcomponent();
    }

    @Override
    public void seedInstance(Object instance) {
      setInstance((BindQQActivity) instance);
    }

    /**
     * Rejects a build with no activity seeded. A module left unset gets a default before the
     * subcomponent reads it in initialize.
     */
    public BindQQActivityInjectorModule.BindQQActivitySubcomponent buildSubcomponent() {
      if (module == null) {
        module = new BindQQActivityModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(BindQQActivity.class.getCanonicalName() + " must be set");
      }
      return new BindQQActivitySubComponent(this);
    }

    public void setInstance(BindQQActivity instance) {
      seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Subcomponent for a single ShowQQAccountActivity instance. It follows the same pattern as
   * BindQQ: the Intent is memoized once, and account, flag and openId are all derived from it.
   */
  private final class ShowQQAccountActivitySubComponent
      implements ShowQQAccountActivityInjectorModule.ShowQQAccountActivitySubcomponent {
    @Override
    public void inject(Object arg) {
      injectInstance((ShowQQAccountActivity) arg);
    }

    private ShowQQAccountActivitySubComponent(ShowQQAccountActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ShowQQAccountActivitySubcomponentBuilder builder) {
      // The seeded activity is the root of every provider below. Reordering these assignments
      // would hand a null field to a create call.
      this.activityProvider = InstanceFactory.create(builder.seedInstance);
      this.intentProvider =
          DoubleCheck.provider(ShowQQAccountIntentProvider.create(activityProvider));
      this.accountProvider = DoubleCheck.provider(ShowQQAccountAccountProvider.create(intentProvider));
      this.flagProvider = DoubleCheck.provider(ShowQQAccountFlagProvider.create(intentProvider));
      this.openIdProvider = DoubleCheck.provider(ShowQQAccountOpenIdProvider.create(intentProvider));
      // The view is built from the activity through the module, then memoized so the presenter and
      // helper share one view.
      this.presenterProvider =
          DoubleCheck.provider(ShowQQAccountViewProvider.create(builder.module, activityProvider));
      // This provider is not memoized. It is read only by the memoized helper provider on the next
      // line, so one presenter backs one helper per subcomponent.
      this.presenter = ShowQQAccountPresenterFactory.create(presenterProvider);
      // The helper is built from the module and the presenter, and stored under the contract
      // Presenter type.
      this.qqHelperProvider =
          DoubleCheck.provider(ShowQQAccountHelperProvider.create(builder.module, presenter));
    }

    public void injectInstance(ShowQQAccountActivity showQQAccountActivity) {
      injectActivity(showQQAccountActivity);
    }

    private Provider<ShowQQAccountActivity> activityProvider;

    private Provider<Intent> intentProvider;

    private Provider<String> accountProvider;

    private Provider<Boolean> flagProvider;

    private Provider<String> openIdProvider;

    private Provider<ShowQQAccountContract.View2> presenterProvider;

    private Provider<ShowQQAccountPresenter> presenter;

    private Provider<ShowQQAccountContract.Presenter> qqHelperProvider;
  }
}
