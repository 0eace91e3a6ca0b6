package com.syverex.la;

import com.syverex.la.allaboutplay.homeworkplay.HomeworkPlayFragment;
import com.syverex.la.allaboutplay.landscapeplay.LandscapePlayFragment;
import com.syverex.la.allaboutplay.psytrainingdetail.PsyTrainingVideoPlayFragment;
import com.syverex.la.allaboutplay.trainer.QuizViewFragment;
import com.syverex.la.allaboutplay.trainer.TraWebViewFragment;
import com.syverex.la.allaboutplay.trainer.TrainerPlayFragment;
import com.syverex.la.coursedetails.di.AppraiseModule;
import com.syverex.la.coursedetails.di.TrainerModule;
import com.syverex.la.coursedetails.trainer.AppraiseActivity;
import com.syverex.la.english.EnglishExamLoadingFragment;
import com.syverex.la.framework.base.BaseActivityMembersInjector;
import com.syverex.la.framework.base.BaseFragmentMembersInjector;
import com.syverex.la.framework.base.BaseViewInjector;
import com.syverex.la.framework.http.RequestLogger;
import com.syverex.la.h5.WebUrlGetterFragment;
import com.syverex.la.kernal.json.glide.GlideImageLoader;
import com.syverex.la.kernal.lf.base.LfApplication;
import com.syverex.la.kernal.task.pool.NetworkModule;
import com.syverex.la.lecture.modules.player.LecturePlayFragment;
import com.syverex.la.main.modules.injection.AboutKKLActivityModule;
import com.syverex.la.main.modules.splash.AdvertisementFragmentDialog;
import com.syverex.la.main.modules.splash.di.AdvertisementFragmentDialogModule;
import com.syverex.la.main.modules.splash.di.SplashDialogModule;
import com.syverex.la.modules.download.view.CacheDownFinishFragment;
import com.syverex.la.modules.download.view.CacheDownGoingFragment;
import com.syverex.la.mytreasure.MyTreasureFragment;
import com.syverex.la.personal.ActiveCardActivity;
import com.syverex.la.personal.DoneOrderFragment;
import com.syverex.la.personal.LeftTreasureListFragment;
import com.syverex.la.personal.MyOrderFragment;
import com.syverex.la.personal.OrderDetailFragment;
import com.syverex.la.personal.UnDoneOrderFragment;
import com.syverex.la.personal.di.ActiveCardActivityModule;
import com.syverex.la.psychologicalanalyze.modules.common.container.CategoriesRequest_Factory;
import com.syverex.la.psychologicalanalyze.modules.common.container.PsychologicalAnalyzeBiz;
import com.syverex.la.psychologicalanalyze.modules.common.container.PsychologicalAnalyzeBiz_Factory;
import com.syverex.la.psychologicalanalyze.modules.common.container.PsychologicalAnalyzeContainerActivity;
import com.syverex.la.psychologicalanalyze.modules.common.container.PsychologicalAnalyzeContainerActivity_MembersInjector;
import com.syverex.la.psychologicalanalyze.modules.common.container.PsychologicalAnalyzeContainerContract;
import com.syverex.la.psychologicalanalyze.modules.common.container.PsychologicalAnalyzeContainerPresenter;
import com.syverex.la.psychologicalanalyze.modules.common.container.PsychologicalAnalyzeContainerPresenter_Factory;
import com.syverex.la.psychologicalanalyze.modules.common.di.PsychologicalAnalyzeModules;
import com.syverex.la.psychologicalanalyze.modules.common.list.PsychologicalAnalyzeListBiz;
import com.syverex.la.psychologicalanalyze.modules.common.list.PsychologicalAnalyzeListBiz_Factory;
import com.syverex.la.psychologicalanalyze.modules.common.list.PsychologicalAnalyzeListContract;
import com.syverex.la.psychologicalanalyze.modules.common.list.PsychologicalAnalyzeListFragment;
import com.syverex.la.psychologicalanalyze.modules.common.list.PsychologicalAnalyzeListFragment_MembersInjector;
import com.syverex.la.psychologicalanalyze.modules.common.list.PsychologicalAnalyzeListPresenter;
import com.syverex.la.psychologicalanalyze.modules.common.list.PsychologicalAnalyzeListPresenter_Factory;
import com.syverex.la.psychologicalanalyze.modules.common.list.PsychologicalAnalyzeListService_Factory;
import com.syverex.la.psychologicalanalyze.modules.course.detail.catalogue.PsychoCourseCatalogueFragment;
import com.syverex.la.psychologicalanalyze.modules.course.detail.intro.PsychoCourseIntroFragment;
import com.syverex.la.psychologicalanalyze.modules.course.detail.intro.PsychoCourseIntroModule;
import com.syverex.la.psychologicalanalyze.modules.course.detail.ngcchoice.PsychoCourseNGCChoiceFragment;
import com.syverex.la.psychologicalanalyze.modules.personal.di.PsychologicalTrainingDetailActivityModule;
import com.syverex.la.psychologicalanalyze.modules.personal.schoolwork.PsychologicalAnalyzeSchoolWorkListFragment;
import com.syverex.la.psychologicalanalyze.modules.personal.track.PsychologicalAnalyzeTrackListFragment;
import com.syverex.la.psychologicalanalyze.modules.personal.training.detail.PsychologicalTrainingDetailActivity;
import com.syverex.la.psychologicalanalyze.modules.personal.training.list.PsychoAnalyzeTrainingWorkListFragment;
import com.syverex.la.schoolwork.postil.PostilViewShowFragment;
import com.syverex.la.training.modules.challenges.ChallengeRecordRequestFactory;
import com.syverex.la.training.modules.challenges.ChallengesContract;
import com.syverex.la.training.modules.challenges.ChallengesRecordActivity;
import com.syverex.la.training.modules.challenges.ChallengesRecordBiz;
import com.syverex.la.training.modules.challenges.ChallengesRecordBizFactory;
import com.syverex.la.training.modules.challenges.ChallengesRecordPresenter;
import com.syverex.la.training.modules.challenges.ChallengesRecordPresenterFactory;
import com.syverex.la.training.modules.challenges.injection.ChallengesActivityModule;
import com.syverex.la.training.modules.challenges.injection.PresenterFactory;
import com.syverex.la.training.modules.challenges.injection.ViewFactory;
import com.lidroid.xutils.HttpUtils;
import com.valvotro.opencourse.ui.activity.AboutKKLActivity;
import com.valvotro.opencourse.ui.fragment.PersonalSetting;
import com.valvotro.opencourse.ui.fragment.SignInFragment;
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

// This file holds one section of a larger generated dependency-injection component. The section
// declares some of the component's shared providers and the nested builders and injectors that
// wire activities, fragments and their presenters. Used here and declared in other sections:
//   the fragment injector builder providers advertisementBuilder, personalSettingBuilder,
//   signInBuilder, personalCenterBuilder, cacheDownGoingBuilder, cacheDownFinishBuilder,
//   psychoTrackListBuilder, psychoSchoolWorkListBuilder, psychoTrainingWorkListBuilder,
//   englishExamLoadingBuilder, myOrderBuilder, doneOrderBuilder, unDoneOrderBuilder,
//   orderDetailBuilder, leftTreasureListBuilder, webUrlGetterBuilder, traWebViewBuilder,
//   postilViewShowBuilder, myTreasureBuilder, psychoCourseCatalogueBuilder,
//   psychoCourseNgcChoiceBuilder, quizViewBuilder, trainerPlayBuilder, landscapePlayBuilder,
//   homeworkPlayBuilder, psyTrainingVideoPlayBuilder and lecturePlayBuilder;
//   ChallengesRecordActivity injectChallengesRecordActivity(ChallengesRecordActivity activity);
//   the nested classes AdvertisementDialogSubcomponent, AppraiseActivityInjector,
//   ActiveCardActivitySubcomponentImpl, AboutKKLActivitySubcomponentImpl,
//   TrainingDetailSubcomponentImpl and ChallengesRecordBuilder.
public final class AppComponentImpl implements AppComponent {
  private Provider<HttpUtils> httpUtils;

  private Provider<RequestLogger> httpClientProvider;

  private Provider<GlideImageLoader> kernalDataProvider;

  private Provider<NetworkModule> networkProvider;

  private Provider<CookieStore> cookieStoreProvider;

  private Provider<LfApplication> application;

  /**
   * Read by all three dispatcher maps as the builder for PsychoCourseIntroFragment.
   */
  private Provider<PsychoCourseIntroModule.PsychoCourseIntroSubcomponent.Builder>
      psychoCourseIntroBuilder;

  /**
   * Builds the advertisement dialog's subcomponent. seedInstance must supply an
   * AdvertisementFragmentDialog before build(); without one, build() throws IllegalStateException.
   */
  private final class AdvertisementDialogSubcomponentBuilder
      extends AdvertisementFragmentDialogModule.AdvertisementSubcomponent.AdvertisementBuilder {
    private SplashDialogModule splashModule;

    private AdvertisementFragmentDialog advertisementDialog;

    @Override
    public AndroidInjector build() {
      return createComponent();
    }

    @Override
    public void seedInstance(Object instance) {
      // Any other type fails the cast with ClassCastException. A null passes the cast and is then
      // rejected by setDialog.
      setDialog((AdvertisementFragmentDialog) instance);
    }

    public AdvertisementFragmentDialogModule.AdvertisementSubcomponent createComponent() {
      // The module is optional: when none was supplied, a default SplashDialogModule is created,
      // so only the dialog is required.
      if (splashModule == null) {
        splashModule = new SplashDialogModule();
      }
      if (advertisementDialog == null) {
        throw new IllegalStateException(
            AdvertisementFragmentDialog.class.getCanonicalName() + " must be set");
      }
      return new AdvertisementDialogSubcomponent(this);
    }

    public void setDialog(AdvertisementFragmentDialog dialog) {
      // Rejects null at set time, so the later "must be set" check only fires when setDialog was
      // never called.
      this.advertisementDialog = Preconditions.checkNotNull(dialog);
    }
  }

  /**
   * Builds the appraise activity's subcomponent. The activity is required; the TrainerModule is
   * defaulted when absent.
   */
  private final class AppraiseActivitySubcomponentBuilder
      extends AppraiseModule.AppraiseSubcomponent.Builder {
    private TrainerModule appraiseModule;

    private AppraiseActivity appraiseActivity;

    @Override
    public AndroidInjector build() {
      return createComponent();
    }

    @Override
    public void seedInstance(Object instance) {
      // A non-AppraiseActivity argument fails the cast. A null passes the cast and is then
      // rejected by setActivity.
      setActivity((AppraiseActivity) instance);
    }

    public AppraiseModule.AppraiseSubcomponent createComponent() {
      // When no module was supplied, a default TrainerModule is created and kept in
      // appraiseModule.
      if (appraiseModule == null) {
        appraiseModule = new TrainerModule();
      }
      if (appraiseActivity == null) {
        throw new IllegalStateException(AppraiseActivity.class.getCanonicalName() + " must be set");
      }
      return new AppraiseActivityInjector(this);
    }

    public void setActivity(AppraiseActivity activity) {
      this.appraiseActivity = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Has no module to default; the only requirement is a non-null ActiveCardActivity seeded before
   * build().
   */
  private final class ActiveCardActivitySubcomponentBuilder
      extends ActiveCardActivityModule.ActiveCardActivitySubcomponent.Builder {
    private ActiveCardActivity activity;

    @Override
    public AndroidInjector build() {
      return createComponent();
    }

    @Override
    public void seedInstance(Object instance) {
      setActivity((ActiveCardActivity) instance);
    }

    public ActiveCardActivityModule.ActiveCardActivitySubcomponent createComponent() {
      if (activity == null) {
        throw new IllegalStateException(ActiveCardActivity.class.getCanonicalName() + " must be set");
      }
      return new ActiveCardActivitySubcomponentImpl(this);
    }

    public void setActivity(ActiveCardActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Has no module to default; the only requirement is a non-null AboutKKLActivity seeded before
   * build().
   */
  private final class AboutKKLActivitySubcomponentBuilder
      extends AboutKKLActivityModule.AboutKKLActivitySubcomponent.Builder {
    private AboutKKLActivity activity;

    @Override
    public AndroidInjector build() {
      return createComponent();
    }

    @Override
    public void seedInstance(Object instance) {
      setActivity((AboutKKLActivity) instance);
    }

    public AboutKKLActivityModule.AboutKKLActivitySubcomponent createComponent() {
      if (activity == null) {
        throw new IllegalStateException(AboutKKLActivity.class.getCanonicalName() + " must be set");
      }
      return new AboutKKLActivitySubcomponentImpl(this);
    }

    public void setActivity(AboutKKLActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * build() delegates to createActivityInjector, which requires a seeded
   * PsychologicalTrainingDetailActivity.
   */
  private final class PsychologicalTrainingDetailActivitySubcomponentBuilder
      extends PsychologicalTrainingDetailActivityModule.PsychologicalTrainingDetailActivitySubcomponent.Builder {
    private PsychologicalTrainingDetailActivity activity;

    @Override
    public AndroidInjector build() {
      return createActivityInjector();
    }

    @Override
    public void seedInstance(Object instance) {
      setActivity((PsychologicalTrainingDetailActivity) instance);
    }

    public PsychologicalTrainingDetailActivityModule.PsychologicalTrainingDetailActivitySubcomponent
        createActivityInjector() {
      if (activity == null) {
        throw new IllegalStateException(
            PsychologicalTrainingDetailActivity.class.getCanonicalName() + " must be set");
      }
      return new TrainingDetailSubcomponentImpl(this);
    }

    public void setActivity(PsychologicalTrainingDetailActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Subcomponent for one PsychologicalAnalyzeContainerActivity. Each build() of its builder
   * creates a new instance, and the cached view and presenter live as long as that instance does.
   */
  private final class PsychoCommonSubcomponentImpl
      implements PsychologicalAnalyzeModules.ContainerActivitySubcomponent {
    private Provider<PsychologicalAnalyzeModules.ListFragmentSubcomponent.Builder> listFragmentBuilderProvider;

    private Provider<PsychologicalAnalyzeContainerActivity> activityProvider;

    private Provider<PsychologicalAnalyzeContainerContract.View> containerViewProvider;

    private Provider<PsychologicalAnalyzeBiz> bizProvider;

    private Provider<PsychologicalAnalyzeContainerPresenter> containerPresenterProvider;

    private Provider<PsychologicalAnalyzeContainerContract.Presenter> presenterContractProvider;

    @Override
    public void inject(Object arg0) {
      // Any argument that is not a PsychologicalAnalyzeContainerActivity fails this cast with
      // ClassCastException.
      injectActivity((PsychologicalAnalyzeContainerActivity) arg0);
    }

    private PsychoCommonSubcomponentImpl(PsychologicalAnalyzeContainerSubcomponentBuilder builder
        ) {
      initialize(builder);
    }

    private void initialize(final PsychologicalAnalyzeContainerSubcomponentBuilder builder) {
      // Each get() returns a new builder because a builder holds the one fragment seeded into it;
      // a shared builder would let a later seedInstance replace an earlier fragment. This provider
      // belongs to this subcomponent, so the PsychologicalAnalyzeListFragment entry exists only in
      // dispatchers built here.
      this.listFragmentBuilderProvider =
          new Provider<PsychologicalAnalyzeModules.ListFragmentSubcomponent.Builder>() {
            @Override
            public PsychologicalAnalyzeModules.ListFragmentSubcomponent.Builder get() {
              return new PsychologicalAnalyzeListSubcomponentBuilder();
            }
          };

      // builder.activity is non-null here because buildComponent throws before construction when
      // no activity was set.
      this.activityProvider = InstanceFactory.create(builder.activity);

      // The activity itself serves as the container's View. The raw cast lets its provider stand
      // in for Provider<PsychologicalAnalyzeContainerContract.View> with no compile-time check, so
      // the activity class must implement that View interface; otherwise the mismatch appears only
      // when the presenter uses the value. DoubleCheck keeps the first value for the life of this
      // subcomponent.
      this.containerViewProvider = DoubleCheck.provider((Provider) activityProvider);

      // This provider is not wrapped in DoubleCheck, unlike the view and presenter, so this
      // subcomponent adds no caching for the biz object.
      this.bizProvider =
          PsychologicalAnalyzeBiz_Factory.create(CategoriesRequest_Factory.create());

      this.containerPresenterProvider =
          PsychologicalAnalyzeContainerPresenter_Factory.create(
              containerViewProvider, bizProvider);

      // DoubleCheck makes the presenter one per subcomponent instance: the first get() builds it
      // and every later get() returns the same object. This must be assigned after
      // containerViewProvider and bizProvider, because the factory is handed those fields when it
      // is created and would otherwise receive unset ones.
      this.presenterContractProvider =
          DoubleCheck.provider((Provider) containerPresenterProvider);
    }

    public void injectActivity(PsychologicalAnalyzeContainerActivity activity) {
      // The activity is filled in place; the returned reference is the same object and is not
      // needed here.
      injectContainerActivity(activity);
    }

    private PsychologicalAnalyzeContainerActivity injectContainerActivity(
        PsychologicalAnalyzeContainerActivity instance) {
      // Gives the base activity its fragment dispatcher. The map has 29 entries and
      // newMapBuilder(29) is sized to match. When a fragment type is added or removed, change the
      // count here and keep all three maps in this class in step, so every dispatcher resolves the
      // same types.
      BaseActivityMembersInjector.setDispatchingFragmentInjector(
          instance,
          DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
              (Map)
                  MapBuilder
                      .newMapBuilder(29)
                      .put(
                          AdvertisementFragmentDialog.class,
                          (Provider) advertisementBuilder)
                      .put(
                          PersonalSetting.class,
                          (Provider) personalSettingBuilder)
                      .put(
                          SignInFragment.class,
                          (Provider) signInBuilder)
                      .put(
                          PersonalCenterFragment.class,
                          (Provider) personalCenterBuilder)
                      .put(
                          CacheDownGoingFragment.class,
                          (Provider) cacheDownGoingBuilder)
                      .put(
                          CacheDownFinishFragment.class,
                          (Provider) cacheDownFinishBuilder)
                      .put(
                          PsychologicalAnalyzeTrackListFragment.class,
                          (Provider) psychoTrackListBuilder)
                      .put(
                          PsychologicalAnalyzeSchoolWorkListFragment.class,
                          (Provider) psychoSchoolWorkListBuilder)
                      .put(
                          PsychoAnalyzeTrainingWorkListFragment.class,
                          (Provider) psychoTrainingWorkListBuilder)
                      .put(
                          EnglishExamLoadingFragment.class,
                          (Provider) englishExamLoadingBuilder)
                      .put(
                          MyOrderFragment.class,
                          (Provider) myOrderBuilder)
                      .put(
                          DoneOrderFragment.class,
                          (Provider) doneOrderBuilder)
                      .put(
                          UnDoneOrderFragment.class,
                          (Provider) unDoneOrderBuilder)
                      .put(
                          OrderDetailFragment.class,
                          (Provider) orderDetailBuilder)
                      .put(
                          LeftTreasureListFragment.class,
                          (Provider) leftTreasureListBuilder)
                      .put(
                          WebUrlGetterFragment.class,
                          (Provider) webUrlGetterBuilder)
                      .put(
                          TraWebViewFragment.class,
                          (Provider) traWebViewBuilder)
                      .put(
                          PostilViewShowFragment.class,
                          (Provider) postilViewShowBuilder)
                      .put(
                          MyTreasureFragment.class,
                          (Provider) myTreasureBuilder)
                      .put(
                          PsychoCourseCatalogueFragment.class,
                          (Provider) psychoCourseCatalogueBuilder)
                      .put(
                          PsychoCourseIntroFragment.class,
                          (Provider) psychoCourseIntroBuilder)
                      .put(
                          PsychoCourseNGCChoiceFragment.class,
                          (Provider) psychoCourseNgcChoiceBuilder)
                      .put(
                          QuizViewFragment.class,
                          (Provider) quizViewBuilder)
                      .put(
                          TrainerPlayFragment.class,
                          (Provider) trainerPlayBuilder)
                      .put(
                          LandscapePlayFragment.class,
                          (Provider) landscapePlayBuilder)
                      .put(
                          HomeworkPlayFragment.class,
                          (Provider) homeworkPlayBuilder)
                      .put(
                          PsyTrainingVideoPlayFragment.class,
                          (Provider) psyTrainingVideoPlayBuilder)
                      .put(
                          LecturePlayFragment.class,
                          (Provider) lecturePlayBuilder)
                      .put(
                          PsychologicalAnalyzeListFragment.class,
                          (Provider) listFragmentBuilderProvider)
                      .build()));
      // The same 29 fragment types go into a second, separately built map and dispatcher for
      // BaseViewInjector. The two setters never share a DispatchingAndroidInjector instance,
      // though both use the same builder providers.
      BaseViewInjector.setDispatchingInjector(
          instance,
          DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
              (Map)
                  MapBuilder
                      .newMapBuilder(29)
                      .put(
                          AdvertisementFragmentDialog.class,
                          (Provider) advertisementBuilder)
                      .put(
                          PersonalSetting.class,
                          (Provider) personalSettingBuilder)
                      .put(
                          SignInFragment.class,
                          (Provider) signInBuilder)
                      .put(
                          PersonalCenterFragment.class,
                          (Provider) personalCenterBuilder)
                      .put(
                          CacheDownGoingFragment.class,
                          (Provider) cacheDownGoingBuilder)
                      .put(
                          CacheDownFinishFragment.class,
                          (Provider) cacheDownFinishBuilder)
                      .put(
                          PsychologicalAnalyzeTrackListFragment.class,
                          (Provider) psychoTrackListBuilder)
                      .put(
                          PsychologicalAnalyzeSchoolWorkListFragment.class,
                          (Provider) psychoSchoolWorkListBuilder)
                      .put(
                          PsychoAnalyzeTrainingWorkListFragment.class,
                          (Provider) psychoTrainingWorkListBuilder)
                      .put(
                          EnglishExamLoadingFragment.class,
                          (Provider) englishExamLoadingBuilder)
                      .put(
                          MyOrderFragment.class,
                          (Provider) myOrderBuilder)
                      .put(
                          DoneOrderFragment.class,
                          (Provider) doneOrderBuilder)
                      .put(
                          UnDoneOrderFragment.class,
                          (Provider) unDoneOrderBuilder)
                      .put(
                          OrderDetailFragment.class,
                          (Provider) orderDetailBuilder)
                      .put(
                          LeftTreasureListFragment.class,
                          (Provider) leftTreasureListBuilder)
                      .put(
                          WebUrlGetterFragment.class,
                          (Provider) webUrlGetterBuilder)
                      .put(
                          TraWebViewFragment.class,
                          (Provider) traWebViewBuilder)
                      .put(
                          PostilViewShowFragment.class,
                          (Provider) postilViewShowBuilder)
                      .put(
                          MyTreasureFragment.class,
                          (Provider) myTreasureBuilder)
                      .put(
                          PsychoCourseCatalogueFragment.class,
                          (Provider) psychoCourseCatalogueBuilder)
                      .put(
                          PsychoCourseIntroFragment.class,
                          (Provider) psychoCourseIntroBuilder)
                      .put(
                          PsychoCourseNGCChoiceFragment.class,
                          (Provider) psychoCourseNgcChoiceBuilder)
                      .put(
                          QuizViewFragment.class,
                          (Provider) quizViewBuilder)
                      .put(
                          TrainerPlayFragment.class,
                          (Provider) trainerPlayBuilder)
                      .put(
                          LandscapePlayFragment.class,
                          (Provider) landscapePlayBuilder)
                      .put(
                          HomeworkPlayFragment.class,
                          (Provider) homeworkPlayBuilder)
                      .put(
                          PsyTrainingVideoPlayFragment.class,
                          (Provider) psyTrainingVideoPlayBuilder)
                      .put(
                          LecturePlayFragment.class,
                          (Provider) lecturePlayBuilder)
                      .put(
                          PsychologicalAnalyzeListFragment.class,
                          (Provider) listFragmentBuilderProvider)
                      .build()));
      // The presenter is injected after both dispatchers are set. On the first call, get() creates
      // the presenter with this activity as its view; later injections through the same
      // subcomponent reuse that presenter.
      PsychologicalAnalyzeContainerActivity_MembersInjector.injectPresenter(
          instance, presenterContractProvider.get());
      return instance;
    }

    /**
     * Builder for the list fragment's subcomponent. listFragmentBuilderProvider creates a new one
     * for each injection, and it requires a non-null fragment before build().
     */
    private final class PsychologicalAnalyzeListSubcomponentBuilder
        extends PsychologicalAnalyzeModules.ListFragmentSubcomponent.Builder {
      private PsychologicalAnalyzeListFragment fragment;

      @Override
      public AndroidInjector build() {
        return createInjector();
      }

      @Override
      public void seedInstance(Object instance) {
        setFragment((PsychologicalAnalyzeListFragment) instance);
      }

      public PsychologicalAnalyzeModules.ListFragmentSubcomponent createInjector() {
        if (fragment == null) {
          throw new IllegalStateException(
              PsychologicalAnalyzeListFragment.class.getCanonicalName() + " must be set");
        }
        return new PsychologicalAnalyzeListSubcomponentImpl(this);
      }

      public void setFragment(PsychologicalAnalyzeListFragment fragment) {
        this.fragment = Preconditions.checkNotNull(fragment);
      }
    }

    /**
     * Subcomponent for one PsychologicalAnalyzeListFragment. It is nested in the container
     * subcomponent so its dispatcher can reach the container's list builder provider.
     */
    private final class PsychologicalAnalyzeListSubcomponentImpl
        implements PsychologicalAnalyzeModules.ListFragmentSubcomponent {
      private Provider<PsychologicalAnalyzeListFragment> fragmentProvider;

      private Provider<PsychologicalAnalyzeListContract.View> listViewProvider;

      private Provider<PsychologicalAnalyzeListBiz> listBizProvider;

      private Provider<PsychologicalAnalyzeListPresenter> listPresenterProvider;

      private Provider<PsychologicalAnalyzeListContract.Presenter> listPresenterContractProvider;

      @Override
      public void inject(Object arg0) {
        // Any argument that is not a PsychologicalAnalyzeListFragment fails this cast with
        // ClassCastException.
        injectFragment((PsychologicalAnalyzeListFragment) arg0);
      }

      private PsychologicalAnalyzeListSubcomponentImpl(
          PsychologicalAnalyzeListSubcomponentBuilder builder) {
        initialize(builder);
      }

      private void initialize(final PsychologicalAnalyzeListSubcomponentBuilder builder) {
        // builder.fragment is non-null here because createInjector throws before construction when
        // no fragment was set.
        this.fragmentProvider = InstanceFactory.create(builder.fragment);

        // The fragment itself serves as the list View. As with the container, the raw cast is
        // unchecked, so the fragment class must implement PsychologicalAnalyzeListContract.View.
        // DoubleCheck keeps the first value for this subcomponent.
        this.listViewProvider = DoubleCheck.provider((Provider) fragmentProvider);

        // This provider is not wrapped in DoubleCheck, so this subcomponent adds no caching for
        // the list biz object.
        this.listBizProvider =
            PsychologicalAnalyzeListBiz_Factory.create(PsychologicalAnalyzeListService_Factory.create());

        this.listPresenterProvider =
            PsychologicalAnalyzeListPresenter_Factory.create(
                listViewProvider, listBizProvider);

        // One presenter per list subcomponent. It must be assigned after listViewProvider and
        // listBizProvider, because the factory is handed those fields when it is created.
        this.listPresenterContractProvider =
            DoubleCheck.provider((Provider) listPresenterProvider);
      }

      public void injectFragment(PsychologicalAnalyzeListFragment fragment) {
        injectListFragment(fragment);
      }

      private PsychologicalAnalyzeListFragment injectListFragment(
          PsychologicalAnalyzeListFragment instance) {
        // The list fragment gets a dispatcher with the same 29 entries, so fragments nested in it
        // resolve as they do in the container activity. The last entry points to the enclosing
        // container's listFragmentBuilderProvider, so a nested list fragment also gets a fresh
        // builder from it.
        BaseFragmentMembersInjector.setDispatchingFragmentInjector(
            instance,
            DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
                (Map)
                    MapBuilder
                        .newMapBuilder(29)
                        .put(
                            AdvertisementFragmentDialog.class,
                            (Provider) advertisementBuilder)
                        .put(
                            PersonalSetting.class,
                            (Provider) personalSettingBuilder)
                        .put(
                            SignInFragment.class,
                            (Provider) signInBuilder)
                        .put(
                            PersonalCenterFragment.class,
                            (Provider) personalCenterBuilder)
                        .put(
                            CacheDownGoingFragment.class,
                            (Provider) cacheDownGoingBuilder)
                        .put(
                            CacheDownFinishFragment.class,
                            (Provider) cacheDownFinishBuilder)
                        .put(
                            PsychologicalAnalyzeTrackListFragment.class,
                            (Provider) psychoTrackListBuilder)
                        .put(
                            PsychologicalAnalyzeSchoolWorkListFragment.class,
                            (Provider) psychoSchoolWorkListBuilder)
                        .put(
                            PsychoAnalyzeTrainingWorkListFragment.class,
                            (Provider) psychoTrainingWorkListBuilder)
                        .put(
                            EnglishExamLoadingFragment.class,
                            (Provider) englishExamLoadingBuilder)
                        .put(
                            MyOrderFragment.class,
                            (Provider) myOrderBuilder)
                        .put(
                            DoneOrderFragment.class,
                            (Provider) doneOrderBuilder)
                        .put(
                            UnDoneOrderFragment.class,
                            (Provider) unDoneOrderBuilder)
                        .put(
                            OrderDetailFragment.class,
                            (Provider) orderDetailBuilder)
                        .put(
                            LeftTreasureListFragment.class,
                            (Provider) leftTreasureListBuilder)
                        .put(
                            WebUrlGetterFragment.class,
                            (Provider) webUrlGetterBuilder)
                        .put(
                            TraWebViewFragment.class,
                            (Provider) traWebViewBuilder)
                        .put(
                            PostilViewShowFragment.class,
                            (Provider) postilViewShowBuilder)
                        .put(
                            MyTreasureFragment.class,
                            (Provider) myTreasureBuilder)
                        .put(
                            PsychoCourseCatalogueFragment.class,
                            (Provider) psychoCourseCatalogueBuilder)
                        .put(
                            PsychoCourseIntroFragment.class,
                            (Provider) psychoCourseIntroBuilder)
                        .put(
                            PsychoCourseNGCChoiceFragment.class,
                            (Provider) psychoCourseNgcChoiceBuilder)
                        .put(
                            QuizViewFragment.class,
                            (Provider) quizViewBuilder)
                        .put(
                            TrainerPlayFragment.class,
                            (Provider) trainerPlayBuilder)
                        .put(
                            LandscapePlayFragment.class,
                            (Provider) landscapePlayBuilder)
                        .put(
                            HomeworkPlayFragment.class,
                            (Provider) homeworkPlayBuilder)
                        .put(
                            PsyTrainingVideoPlayFragment.class,
                            (Provider) psyTrainingVideoPlayBuilder)
                        .put(
                            LecturePlayFragment.class,
                            (Provider) lecturePlayBuilder)
                        .put(
                            PsychologicalAnalyzeListFragment.class,
                            (Provider) PsychoCommonSubcomponentImpl.this.listFragmentBuilderProvider)
                        .build()));
        // The presenter is injected after the dispatcher is set, in the same order as the
        // container activity. Its first get() creates the presenter, which is then kept for this
        // subcomponent.
        PsychologicalAnalyzeListFragment_MembersInjector.injectPresenter(
            instance, listPresenterContractProvider.get());
        return instance;
      }
    }
  }

  /**
   * Builder for the container activity's subcomponent. It has no module to default; a non-null
   * activity is the only requirement.
   */
  private final class PsychologicalAnalyzeContainerSubcomponentBuilder
      extends PsychologicalAnalyzeModules.ContainerActivitySubcomponent.Builder {
    private PsychologicalAnalyzeContainerActivity activity;

    @Override
    public AndroidInjector build() {
      return buildComponent();
    }

    @Override
    public void seedInstance(Object instance) {
      setActivity((PsychologicalAnalyzeContainerActivity) instance);
    }

    /**
     * This check is what allows PsychoCommonSubcomponentImpl to wrap builder.activity without a
     * null check of its own.
     */
    public PsychologicalAnalyzeModules.ContainerActivitySubcomponent buildComponent() {
      if (activity == null) {
        throw new IllegalStateException(
            PsychologicalAnalyzeContainerActivity.class.getCanonicalName() + " must be set");
      }
      return new PsychoCommonSubcomponentImpl(this);
    }

    public void setActivity(PsychologicalAnalyzeContainerActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Subcomponent for ChallengesRecordActivity. The view and presenter come from
   * ChallengesActivityModule factories driven by the builder's challengesModule.
   */
  private final class ChallengesRecordComponent
      implements ChallengesActivityModule.ChallengesRecordActivitySubcomponent {
    private Provider<ChallengesRecordActivity> activityProvider;

    private Provider<ChallengesContract.View> viewProvider;

    private Provider<ChallengesRecordBiz> bizProvider;

    private Provider<ChallengesRecordPresenter> recordPresenterProvider;

    private Provider<ChallengesContract.Presenter> challengesPresenter;

    @Override
    public void inject(Object arg0) {
      // Any argument that is not a ChallengesRecordActivity fails this cast with
      // ClassCastException.
      injectActivity((ChallengesRecordActivity) arg0);
    }

    private ChallengesRecordComponent(ChallengesRecordBuilder builder
        ) {
      initialize(builder);
    }

    private void initialize(final ChallengesRecordBuilder builder) {
      // Wraps the activity held by the builder as a provider, so the view factory can read it
      // through activityProvider.
      this.activityProvider = InstanceFactory.create(builder.challengesActivity);

      // The view comes from ViewFactory, using the builder's challengesModule and the seeded
      // activity. DoubleCheck caches it, so the presenter factory always receives the same view
      // object.
      this.viewProvider =
          DoubleCheck.provider(
              ((Provider)
                  ViewFactory.create(builder.challengesModule, activityProvider)));

      // This provider is not wrapped in DoubleCheck, so this component adds no caching for the biz
      // object.
      this.bizProvider = ChallengesRecordBizFactory.create(ChallengeRecordRequestFactory.create());

      this.recordPresenterProvider =
          ChallengesRecordPresenterFactory.create(viewProvider, bizProvider);

      // The presenter is built from recordPresenterProvider through the module's PresenterFactory.
      // DoubleCheck keeps one presenter per ChallengesRecordComponent. It must follow
      // recordPresenterProvider, which must in turn follow viewProvider and bizProvider.
      this.challengesPresenter =
          DoubleCheck.provider(
              ((Provider)
                  PresenterFactory.create(
                      builder.challengesModule, recordPresenterProvider)));
    }

    /**
     * Member injection is handed to the enclosing component's injectChallengesRecordActivity.
     */
    public void injectActivity(ChallengesRecordActivity activity) {
      injectChallengesRecordActivity(activity);
    }
  }
}
