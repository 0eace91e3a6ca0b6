package com.syverex.la;
import com.syverex.la.allaboutplay.homeworkplay.HomeworkPlayFragment;
import com.syverex.la.allaboutplay.landscapeplay.LandscapePlayFragment;
import com.syverex.la.allaboutplay.psytrainingdetail.PsyTrainingVideoPlayFragment;
import com.syverex.la.allaboutplay.trainer.QuizViewFragment;
import com.syverex.la.allaboutplay.trainer.TraWebViewFragment;
import com.syverex.la.allaboutplay.trainer.TrainerPlayFragment;
import com.syverex.la.english.EnglishExamLoadingFragment;
import com.syverex.la.h5.WebUrlGetterFragment;
import com.syverex.la.kernal.lf.base.LfApplication;
import com.syverex.la.lecture.modules.player.LecturePlayFragment;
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

import org.apache.http.client.CookieStore;

// Each fragment subcomponent gets a dispatching injector built from the same map of
// fragment classes to the builders of their subcomponents.
public final class AppComponentImpl implements AppComponent {

  private javax.inject.Provider<LfApplication> lfApplicationProvider;

  /**
   * Each builder provider below is the value registered under its fragment class in the
   * dispatching maps. Its builder type fixes which fragment class it may be paired with there.
   */
  private javax.inject.Provider<
          com.syverex.la.psychologicalanalyze.modules.course.detail.intro.PsychoCourseIntroInjectorModule
              .PsychoCourseIntroSubcomponent.Builder>
      psychoCourseIntroFragmentSubcomponentBuilderProvider;

  private javax.inject.Provider<
          com.syverex.la.psychologicalanalyze.modules.course.detail.ngcchoice.PsychoCourseNGCChoiceInjectorModule
              .PsychoCourseNGCChoiceSubcomponent.Builder>
      psychoCourseNGCChoiceFragmentSubcomponentBuilderProvider;

  private javax.inject.Provider<
          com.syverex.la.allaboutplay.QuizViewInjectorModule.QuizViewFragmentSubcomponent.Builder>
      quizViewFragmentSubcomponentBuilderProvider;

  private javax.inject.Provider<
          com.syverex.la.allaboutplay.TrainerPlayInjectorModule.TrainerPlayFragmentSubcomponent.Builder>
      trainerPlayFragmentSubcomponentBuilderProvider;

  private javax.inject.Provider<
          com.syverex.la.allaboutplay.LandscapePlayInjectorModule.LandscapePlayFragmentSubcomponent
              .Builder>
      landscapePlayFragmentSubcomponentBuilderProvider;

  private javax.inject.Provider<
          com.syverex.la.allaboutplay.HomeworkPlayInjectorModule.HomeworkPlayFragmentSubcomponent
              .Builder>
      homeworkPlayFragmentSubcomponentBuilderProvider;

  private javax.inject.Provider<
          com.syverex.la.allaboutplay.PsyTrainingVideoPlayInjectorModule
              .PsyTrainingVideoPlayFragmentSubcomponent.Builder>
      psyTrainingVideoPlayFragmentSubcomponentBuilderProvider;

  private javax.inject.Provider<
          com.syverex.la.lecture.modules.player.di.LecturePlayInjectorModule
              .LecturePlayFragmentSubcomponent.Builder>
      lecturePlayFragmentSubcomponentBuilderProvider;

  private javax.inject.Provider<
          com.syverex.la.main.modules.splash.di.AdvertisementInjectorModule.AdvertisementSubcomponent
              .Builder>
      advertisementSubcomponentBuilderProvider;

  private javax.inject.Provider<
          com.syverex.la.main.modules.setting.di.PersonalSettingInjectorModule
              .PersonalSettingSubcomponent.Builder>
      personalSettingFragmentSubcomponentBuilderProvider;

  private javax.inject.Provider<
          com.syverex.la.main.modules.signin.di.SignInInjectorModule.SignInSubcomponent.Builder>
      signInFragmentSubcomponentBuilderProvider;

  private javax.inject.Provider<DaggerPersonalCenter.SubComponent.Builder> personalCenterSubcomponentBuilderProvider;

  private javax.inject.Provider<
          com.syverex.la.modules.download.di.CacheDownGoingInjectorModule.CacheDownGoingSubcomponent
              .Builder>
      cacheDownGoingFragmentSubcomponentBuilderProvider;

  private javax.inject.Provider<
          com.syverex.la.modules.download.di.CacheDownFinishInjectorModule.CacheDownFinishSubcomponent
              .Builder>
      cacheDownFinishFragmentSubcomponentBuilderProvider;

  private javax.inject.Provider<
          com.syverex.la.psychologicalanalyze.modules.personal.di.TrackListInjectorModule
              .TrackListSubcomponent.Builder>
      psychologicalAnalyzeTrackListFragmentSubcomponentBuilderProvider;

  private javax.inject.Provider<
          com.syverex.la.psychologicalanalyze.modules.personal.di.SchoolWorkListInjectorModule
              .SchoolWorkListSubcomponent.Builder>
      psychologicalAnalyzeSchoolWorkListFragmentSubcomponentBuilderProvider;

  private javax.inject.Provider<
          com.syverex.la.psychologicalanalyze.modules.personal.di.TrainingWorkListInjectorModule
              .TrainingWorkListSubcomponent.Builder>
      psychoAnalyzeTrainingWorkListFragmentSubcomponentBuilderProvider;

  private javax.inject.Provider<
          com.syverex.la.english.di.EnglishExamLoadingInjectorModule.EnglishExamLoadingSubcomponent
              .Builder>
      englishExamLoadingFragmentSubcomponentBuilderProvider;

  private javax.inject.Provider<
          com.syverex.la.personal.di.MyOrderInjectorModule.MyOrderSubcomponent.Builder>
      myOrderFragmentSubcomponentBuilderProvider;

  private javax.inject.Provider<
          com.syverex.la.personal.di.DoneOrderInjectorModule.DoneOrderSubcomponent.Builder>
      doneOrderFragmentSubcomponentBuilderProvider;

  private javax.inject.Provider<
          com.syverex.la.personal.di.UnDoneOrderInjectorModule.UnDoneOrderSubcomponent.Builder>
      unDoneOrderFragmentSubcomponentBuilderProvider;

  private javax.inject.Provider<
          com.syverex.la.personal.di.OrderDetailInjectorModule.OrderDetailSubcomponent.Builder>
      orderDetailFragmentSubcomponentBuilderProvider;

  private javax.inject.Provider<
          com.syverex.la.personal.di.LeftTreasureListInjectorModule.LeftTreasureListSubcomponent
              .Builder>
      leftTreasureListFragmentSubcomponentBuilderProvider;

  private javax.inject.Provider<
          com.syverex.la.h5.di.WebUrlGetterInjectorModule.WebUrlGetterSubcomponent.Builder>
      webUrlGetterFragmentSubcomponentBuilderProvider;

  private javax.inject.Provider<
          com.syverex.la.coursedetails.di.TraWebViewInjectorModule.TraWebViewSubcomponent.Builder>
      traWebViewFragmentSubcomponentBuilderProvider;

  private javax.inject.Provider<
          com.syverex.la.schoolwork.PostilViewShowInjectorModule.PostilViewShowSubcomponent.Builder>
      postilViewFragmentSubcomponentBuilderProvider;

  private javax.inject.Provider<
          com.syverex.la.mytreasure.MyTreasureInjectorModule.MyTreasureSubcomponent.Builder>
      myTreasureFragmentSubcomponentBuilderProvider;

  private javax.inject.Provider<
          com.syverex.la.psychologicalanalyze.modules.course.detail.catalogue.PsychoCourseCatalogueInjectorModule
              .PsychoCourseCatalogueSubcomponent.Builder>
      psychoCourseCatalogueFragmentSubcomponentBuilderProvider;

  private javax.inject.Provider<com.syverex.la.kernal.image.ImageLoader> imageLoaderProvider;

  private javax.inject.Provider<CookieStore> cookieStoreProvider;

  /**
   * Builder for the advertisement dialog's subcomponent. SplashDialogModule is defaulted if not
   * supplied, while the dialog itself must be seeded.
   */
  private final class AdvertisementDialogSubcomponentBuilder
      extends com.syverex.la.main.modules.splash.di.AdvertisementInjectorModule
          .AdvertisementSubcomponent.Builder {
    private com.syverex.la.main.modules.splash.di.SplashDialogModule splashDialogModule;

    private AdvertisementFragmentDialog dialog;

    @Override
    public AndroidInjector<AdvertisementFragmentDialog> build() {
      return createComponent();
    }

    @Override
    public void seedInstance(AdvertisementFragmentDialog instance) {
      setDialog(instance);
    }

    public com.syverex.la.main.modules.splash.di.AdvertisementInjectorModule.AdvertisementSubcomponent
        createComponent() {
      // A missing module is created with its no-argument constructor, so seeding the dialog is
      // enough.
      if (splashDialogModule == null) {
        this.splashDialogModule = new com.syverex.la.main.modules.splash.di.SplashDialogModule();
      }
      // The setter throws NullPointerException on null, so this only catches a dialog that was
      // never seeded.
      if (dialog == null) {
        throw new IllegalStateException(
            AdvertisementFragmentDialog.class.getCanonicalName() + " must be set");
      }
      return new AdvertisementDialogSubcomponent(this);
    }

    public void setDialog(AdvertisementFragmentDialog dialog) {
      this.dialog = Preconditions.checkNotNull(dialog);
    }
  }

  /**
   * Injects one QuizViewFragment with two things: a dispatching injector for its children, and a
   * presenter whose result view is derived from the fragment.
   */
  private final class QuizViewSubComponent
      implements com.syverex.la.allaboutplay.QuizViewInjectorModule.QuizViewFragmentSubcomponent {
    private javax.inject.Provider<QuizViewFragment> quizViewFragmentProvider;

    private javax.inject.Provider<com.syverex.la.allaboutplay.trainer.TrainerContract.ResultView>
        provideQuizViewProvider;

    private javax.inject.Provider<com.syverex.la.allaboutplay.trainer.QuizViewController>
        quizViewControllerProvider;

    private javax.inject.Provider<
            com.syverex.la.allaboutplay.trainer.TrainerContract.InteractionListener>
        provideQuizViewPresenterProvider;

    private QuizViewSubComponent(QuizViewSubComponentBuilder builder) {
      initialize(builder);
    }

    private void initialize(final QuizViewSubComponentBuilder builder) {
      // Each factory captures the provider fields assigned before it, so these steps must stay in
      // this order. Moving one up would hand a still-null field to its factory. The seeded
      // fragment is wrapped as a constant provider, and createComponent has already rejected a
      // missing fragment, so it is never null here.
      this.quizViewFragmentProvider = InstanceFactory.create(builder.quizViewFragment);
      this.provideQuizViewProvider =
          DoubleCheck.provider(
              com.syverex.la.allaboutplay.QuizFragmentModule_ProvideQuizViewFactory.create(
                  builder.quizFragmentModule, quizViewFragmentProvider));
      // Not cached, so each get() builds a new controller with a new QuizDataSource. It is only
      // reached through the cached presenter below, so in effect each subcomponent gets one
      // controller.
      this.quizViewControllerProvider =
          com.syverex.la.allaboutplay.trainer.QuizViewController_Factory.create(
              provideQuizViewProvider,
              com.syverex.la.allaboutplay.trainer.QuizDataSource_Factory.create());
      // Caching here is what makes the presenter, and through it the controller, a single instance
      // per subcomponent.
      this.provideQuizViewPresenterProvider =
          DoubleCheck.provider(
              com.syverex.la.allaboutplay.QuizViewProvidesFactory.create(
                  builder.quizFragmentModule, quizViewControllerProvider));
    }

    @Override
    public void inject(QuizViewFragment instance) {
      injectQuizViewFragment(instance);
    }

    private QuizViewFragment injectQuizViewFragment(QuizViewFragment instance) {
      // This map is rebuilt on every call, so each injected fragment gets its own dispatching
      // injector with all 28 entries. The 28 passed to newMapBuilder equals the number of put
      // calls below. The same list appears in the NGC choice and intro subcomponents and is kept
      // identical. Adding a fragment means a new builder-provider field, one put in each of the
      // three copies, and raising 28 in all of them. The raw Map cast lets this map of specific
      // builder providers pass where the injector expects its wildcard-typed map.
      com.syverex.la.framework.base.BaseFragment_MembersInjector.injectFragmentInjector(
          instance,
          DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
              (java.util.Map)
                  MapBuilder.newMapBuilder(28)
                      .put(AdvertisementFragmentDialog.class, advertisementSubcomponentBuilderProvider)
                      .put(PersonalSetting.class, personalSettingFragmentSubcomponentBuilderProvider)
                      .put(SignInFragment.class, signInFragmentSubcomponentBuilderProvider)
                      .put(PersonalCenterFragment.class, personalCenterSubcomponentBuilderProvider)
                      .put(CacheDownGoingFragment.class, cacheDownGoingFragmentSubcomponentBuilderProvider)
                      .put(CacheDownFinishFragment.class, cacheDownFinishFragmentSubcomponentBuilderProvider)
                      .put(
                          PsychologicalAnalyzeTrackListFragment.class,
                          psychologicalAnalyzeTrackListFragmentSubcomponentBuilderProvider)
                      .put(
                          PsychologicalAnalyzeSchoolWorkListFragment.class,
                          psychologicalAnalyzeSchoolWorkListFragmentSubcomponentBuilderProvider)
                      .put(
                          PsychoAnalyzeTrainingWorkListFragment.class,
                          psychoAnalyzeTrainingWorkListFragmentSubcomponentBuilderProvider)
                      .put(EnglishExamLoadingFragment.class, englishExamLoadingFragmentSubcomponentBuilderProvider)
                      .put(MyOrderFragment.class, myOrderFragmentSubcomponentBuilderProvider)
                      .put(DoneOrderFragment.class, doneOrderFragmentSubcomponentBuilderProvider)
                      .put(UnDoneOrderFragment.class, unDoneOrderFragmentSubcomponentBuilderProvider)
                      .put(OrderDetailFragment.class, orderDetailFragmentSubcomponentBuilderProvider)
                      .put(LeftTreasureListFragment.class, leftTreasureListFragmentSubcomponentBuilderProvider)
                      .put(WebUrlGetterFragment.class, webUrlGetterFragmentSubcomponentBuilderProvider)
                      .put(TraWebViewFragment.class, traWebViewFragmentSubcomponentBuilderProvider)
                      .put(PostilViewShowFragment.class, postilViewFragmentSubcomponentBuilderProvider)
                      .put(MyTreasureFragment.class, myTreasureFragmentSubcomponentBuilderProvider)
                      .put(
                          PsychoCourseCatalogueFragment.class,
                          psychoCourseCatalogueFragmentSubcomponentBuilderProvider)
                      .put(PsychoCourseIntroFragment.class, psychoCourseIntroFragmentSubcomponentBuilderProvider)
                      .put(
                          PsychoCourseNGCChoiceFragment.class,
                          psychoCourseNGCChoiceFragmentSubcomponentBuilderProvider)
                      .put(QuizViewFragment.class, quizViewFragmentSubcomponentBuilderProvider)
                      .put(TrainerPlayFragment.class, trainerPlayFragmentSubcomponentBuilderProvider)
                      .put(LandscapePlayFragment.class, landscapePlayFragmentSubcomponentBuilderProvider)
                      .put(HomeworkPlayFragment.class, homeworkPlayFragmentSubcomponentBuilderProvider)
                      .put(
                          PsyTrainingVideoPlayFragment.class,
                          psyTrainingVideoPlayFragmentSubcomponentBuilderProvider)
                      .put(LecturePlayFragment.class, lecturePlayFragmentSubcomponentBuilderProvider)
                      .build()));

      // This runs after the fragment injector is set. The first get() creates the presenter; later
      // calls on this subcomponent return the same one.
      com.syverex.la.allaboutplay.trainer.QuizViewFragment_MembersInjector.injectPresenter(
          instance, provideQuizViewPresenterProvider.get());

      return instance;
    }
  }

  /**
   * This builder is an inner class, not static, so the subcomponent it creates can read the outer
   * component's builder providers. Each build() yields a new subcomponent with its own cached
   * bindings.
   */
  private final class QuizViewSubComponentBuilder
      extends com.syverex.la.allaboutplay.QuizViewInjectorModule.QuizViewFragmentSubcomponent.Builder {
    private com.syverex.la.allaboutplay.di.PlayModules.QuizFragmentModule quizFragmentModule;

    private QuizViewFragment quizViewFragment;

    @Override
    public AndroidInjector<QuizViewFragment> build() {
      return createComponent();
    }

    /**
     * AndroidInjector.Builder.create(instance) calls this with the fragment before build(). This
     * is how the fragment reaches the subcomponent.
     */
    @Override
    public void seedInstance(QuizViewFragment instance) {
      setQuizViewFragment(instance);
    }

    public com.syverex.la.allaboutplay.QuizViewInjectorModule.QuizViewFragmentSubcomponent
        createComponent() {
      // A module that was not supplied is created with its no-argument constructor, so callers
      // only need to seed the fragment.
      if (quizFragmentModule == null) {
        this.quizFragmentModule = new com.syverex.la.allaboutplay.di.PlayModules.QuizFragmentModule();
      }
      // This is reached when build() runs without seedInstance or setQuizViewFragment. The setter
      // already throws NullPointerException on null, so this check only catches a fragment that
      // was never set.
      if (quizViewFragment == null) {
        throw new IllegalStateException(QuizViewFragment.class.getCanonicalName() + " must be set");
      }
      return new QuizViewSubComponent(this);
    }

    public void setQuizViewFragment(QuizViewFragment quizViewFragment) {
      this.quizViewFragment = Preconditions.checkNotNull(quizViewFragment);
    }
  }

  /**
   * Injects one PsychoCourseNGCChoiceFragment, binding the fragment as its own list view and
   * giving it a presenter backed by a data source.
   */
  private final class NgcChoiceSubComponent
      implements com.syverex.la.psychologicalanalyze.modules.course.detail.ngcchoice
          .PsychoCourseNGCChoiceInjectorModule.PsychoCourseNGCChoiceSubcomponent {
    private javax.inject.Provider<PsychoCourseNGCChoiceFragment> ngcChoiceFragmentProvider;

    private javax.inject.Provider<
            com.syverex.la.psychologicalanalyze.modules.course.detail.ngcchoice.NgcChoiceContract
                .NgcChoiceListView>
        getNgcChoiceViewProvider;

    private javax.inject.Provider<
            com.syverex.la.psychologicalanalyze.modules.course.detail.ngcchoice
                .PsychoCourseNGCChoicePresenter>
        ngcChoicePresenterProvider;

    private javax.inject.Provider<
            com.syverex.la.psychologicalanalyze.modules.course.detail.ngcchoice.NgcChoiceContract
                .NgcChoicePresenter>
        providesNgcChoicePresenterProvider;

    private NgcChoiceSubComponent(NgcChoiceSubComponentBuilder builder) {
      initialize(builder);
    }

    private void initialize(final NgcChoiceSubComponentBuilder builder) {
      this.ngcChoiceFragmentProvider = InstanceFactory.create(builder.psychoCourseNGCChoiceFragment);
      // The fragment being injected is itself bound as the choice list view, so the presenter
      // talks back to that same fragment.
      this.getNgcChoiceViewProvider = DoubleCheck.provider(ngcChoiceFragmentProvider);
      // Not cached, so each get() makes a new presenter with a new NgcChoiceDataSource. The cached
      // provider below is its only caller, so each subcomponent ends up with one presenter.
      this.ngcChoicePresenterProvider =
          com.syverex.la.psychologicalanalyze.modules.course.detail.ngcchoice
              .PsychoCourseNGCChoicePresenter_Factory.create(
                  getNgcChoiceViewProvider,
                  com.syverex.la.psychologicalanalyze.modules.course.detail.ngcchoice
                      .NgcChoiceDataSource_Factory.create());
      // Cached, so every get() on this subcomponent returns the presenter that was injected into
      // the fragment.
      this.providesNgcChoicePresenterProvider = DoubleCheck.provider(ngcChoicePresenterProvider);
    }

    @Override
    public void inject(PsychoCourseNGCChoiceFragment instance) {
      injectPsychoCourseNGCChoiceFragment(instance);
    }

    private PsychoCourseNGCChoiceFragment injectPsychoCourseNGCChoiceFragment(
        PsychoCourseNGCChoiceFragment instance) {

      // This is the same 28-entry map as in the quiz subcomponent, rebuilt on every injection.
      // Keep all three copies in step.
      com.syverex.la.framework.base.BaseFragment_MembersInjector.injectFragmentInjector(instance,
        DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
            (java.util.Map)
                MapBuilder.newMapBuilder(28)
                    .put(AdvertisementFragmentDialog.class, advertisementSubcomponentBuilderProvider)
                    .put(PersonalSetting.class, personalSettingFragmentSubcomponentBuilderProvider)
                    .put(SignInFragment.class, signInFragmentSubcomponentBuilderProvider)
                    .put(PersonalCenterFragment.class, personalCenterSubcomponentBuilderProvider)
                    .put(CacheDownGoingFragment.class, cacheDownGoingFragmentSubcomponentBuilderProvider)
                    .put(CacheDownFinishFragment.class, cacheDownFinishFragmentSubcomponentBuilderProvider)
                    .put(
                        PsychologicalAnalyzeTrackListFragment.class,
                        psychologicalAnalyzeTrackListFragmentSubcomponentBuilderProvider)
                    .put(
                        PsychologicalAnalyzeSchoolWorkListFragment.class,
                        psychologicalAnalyzeSchoolWorkListFragmentSubcomponentBuilderProvider)
                    .put(
                        PsychoAnalyzeTrainingWorkListFragment.class,
                        psychoAnalyzeTrainingWorkListFragmentSubcomponentBuilderProvider)
                    .put(EnglishExamLoadingFragment.class, englishExamLoadingFragmentSubcomponentBuilderProvider)
                    .put(MyOrderFragment.class, myOrderFragmentSubcomponentBuilderProvider)
                    .put(DoneOrderFragment.class, doneOrderFragmentSubcomponentBuilderProvider)
                    .put(UnDoneOrderFragment.class, unDoneOrderFragmentSubcomponentBuilderProvider)
                    .put(OrderDetailFragment.class, orderDetailFragmentSubcomponentBuilderProvider)
                    .put(LeftTreasureListFragment.class, leftTreasureListFragmentSubcomponentBuilderProvider)
                    .put(WebUrlGetterFragment.class, webUrlGetterFragmentSubcomponentBuilderProvider)
                    .put(TraWebViewFragment.class, traWebViewFragmentSubcomponentBuilderProvider)
                    .put(PostilViewShowFragment.class, postilViewFragmentSubcomponentBuilderProvider)
                    .put(MyTreasureFragment.class, myTreasureFragmentSubcomponentBuilderProvider)
                    .put(
                        PsychoCourseCatalogueFragment.class,
                        psychoCourseCatalogueFragmentSubcomponentBuilderProvider)
                    .put(PsychoCourseIntroFragment.class, psychoCourseIntroFragmentSubcomponentBuilderProvider)
                    .put(
                        PsychoCourseNGCChoiceFragment.class,
                        psychoCourseNGCChoiceFragmentSubcomponentBuilderProvider)
                    .put(QuizViewFragment.class, quizViewFragmentSubcomponentBuilderProvider)
                    .put(TrainerPlayFragment.class, trainerPlayFragmentSubcomponentBuilderProvider)
                    .put(LandscapePlayFragment.class, landscapePlayFragmentSubcomponentBuilderProvider)
                    .put(HomeworkPlayFragment.class, homeworkPlayFragmentSubcomponentBuilderProvider)
                    .put(
                        PsyTrainingVideoPlayFragment.class,
                        psyTrainingVideoPlayFragmentSubcomponentBuilderProvider)
                    .put(LecturePlayFragment.class, lecturePlayFragmentSubcomponentBuilderProvider)
                    .build()));

      // The first get() builds the presenter, with this same fragment as its view. Later
      // injections through this subcomponent reuse that presenter.
      com.syverex.la.psychologicalanalyze.modules.course.detail.ngcchoice
          .PsychoCourseNGCChoiceFragment_MembersInjector.injectNgcChoicePresenter(
              instance, providesNgcChoicePresenterProvider.get());

      return instance;
    }
  }

  /**
   * This builder needs only the fragment. There is no module to default, so build() fails only if
   * the fragment was never seeded.
   */
  private final class NgcChoiceSubComponentBuilder
      extends com.syverex.la.psychologicalanalyze.modules.course.detail.ngcchoice
          .PsychoCourseNGCChoiceInjectorModule.PsychoCourseNGCChoiceSubcomponent.Builder {
    private PsychoCourseNGCChoiceFragment psychoCourseNGCChoiceFragment;

    @Override
    public AndroidInjector<PsychoCourseNGCChoiceFragment> build() {
      return createComponent();
    }

    @Override
    public void seedInstance(PsychoCourseNGCChoiceFragment instance) {
      setPsychoCourseNGCChoiceFragment(instance);
    }

    public com.syverex.la.psychologicalanalyze.modules.course.detail.ngcchoice
            .PsychoCourseNGCChoiceInjectorModule.PsychoCourseNGCChoiceSubcomponent
        createComponent() {
      // Only a fragment that was never seeded reaches here, because the setter already rejects
      // null.
      if (psychoCourseNGCChoiceFragment == null) {
        throw new IllegalStateException(
            PsychoCourseNGCChoiceFragment.class.getCanonicalName() + " must be set");
      }
      return new NgcChoiceSubComponent(this);
    }

    public void setPsychoCourseNGCChoiceFragment(
        PsychoCourseNGCChoiceFragment instance) {
      this.psychoCourseNGCChoiceFragment = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * This has the same shape as the NGC choice subcomponent, except that the presenter takes only
   * the view and no data source.
   */
  private final class IntroSubComponent
      implements com.syverex.la.psychologicalanalyze.modules.course.detail.intro
          .PsychoCourseIntroInjectorModule.PsychoCourseIntroSubcomponent {
    private javax.inject.Provider<PsychoCourseIntroFragment> psychoCourseIntroFragmentProvider;

    private javax.inject.Provider<
            com.syverex.la.psychologicalanalyze.modules.course.detail.intro.IntroContract.IntroView>
        getIntroViewProvider;

    private javax.inject.Provider<
            com.syverex.la.psychologicalanalyze.modules.course.detail.intro.PsychoCourseIntroPresenter>
        introPresenterProvider;

    private javax.inject.Provider<
            com.syverex.la.psychologicalanalyze.modules.course.detail.intro.IntroContract.Presenter>
        providesIntroViewProvider;

    private IntroSubComponent(IntroSubComponentBuilder builder) {
      initialize(builder);
    }

    private void initialize(final IntroSubComponentBuilder builder) {
      this.psychoCourseIntroFragmentProvider =
          InstanceFactory.create(builder.psychoCourseIntroFragment);
      // The intro fragment itself serves as the intro view, so the presenter holds a reference
      // back to the fragment being injected.
      this.getIntroViewProvider = DoubleCheck.provider(psychoCourseIntroFragmentProvider);
      // Not cached, so each get() makes a new presenter. The cached provider below is its only
      // caller, which leaves one presenter per subcomponent.
      this.introPresenterProvider =
          com.syverex.la.psychologicalanalyze.modules.course.detail.intro
              .PsychoCourseIntroPresenter_Factory.create(getIntroViewProvider);
      // Despite its name, this field holds the cached presenter, which is injected below as the
      // intro presenter.
      this.providesIntroViewProvider = DoubleCheck.provider(introPresenterProvider);
    }

    @Override
    public void inject(PsychoCourseIntroFragment instance) {
      injectPsychoCourseIntroFragment(instance);
    }

    private PsychoCourseIntroFragment injectPsychoCourseIntroFragment(
        PsychoCourseIntroFragment instance) {
      // This is the same 28-entry map as in the other two subcomponents. A fragment class missing
      // here is not found by lookups through the injector this fragment carries.
      com.syverex.la.framework.base.BaseFragment_MembersInjector.injectFragmentInjector(
          instance,
          DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
              (java.util.Map)
                  MapBuilder.newMapBuilder(28)
                      .put(AdvertisementFragmentDialog.class, advertisementSubcomponentBuilderProvider)
                      .put(PersonalSetting.class, personalSettingFragmentSubcomponentBuilderProvider)
                      .put(SignInFragment.class, signInFragmentSubcomponentBuilderProvider)
                      .put(PersonalCenterFragment.class, personalCenterSubcomponentBuilderProvider)
                      .put(CacheDownGoingFragment.class, cacheDownGoingFragmentSubcomponentBuilderProvider)
                      .put(CacheDownFinishFragment.class, cacheDownFinishFragmentSubcomponentBuilderProvider)
                      .put(
                          PsychologicalAnalyzeTrackListFragment.class,
                          psychologicalAnalyzeTrackListFragmentSubcomponentBuilderProvider)
                      .put(
                          PsychologicalAnalyzeSchoolWorkListFragment.class,
                          psychologicalAnalyzeSchoolWorkListFragmentSubcomponentBuilderProvider)
                      .put(
                          PsychoAnalyzeTrainingWorkListFragment.class,
                          psychoAnalyzeTrainingWorkListFragmentSubcomponentBuilderProvider)
                      .put(EnglishExamLoadingFragment.class, englishExamLoadingFragmentSubcomponentBuilderProvider)
                      .put(MyOrderFragment.class, myOrderFragmentSubcomponentBuilderProvider)
                      .put(DoneOrderFragment.class, doneOrderFragmentSubcomponentBuilderProvider)
                      .put(UnDoneOrderFragment.class, unDoneOrderFragmentSubcomponentBuilderProvider)
                      .put(OrderDetailFragment.class, orderDetailFragmentSubcomponentBuilderProvider)
                      .put(LeftTreasureListFragment.class, leftTreasureListFragmentSubcomponentBuilderProvider)
                      .put(WebUrlGetterFragment.class, webUrlGetterFragmentSubcomponentBuilderProvider)
                      .put(TraWebViewFragment.class, traWebViewFragmentSubcomponentBuilderProvider)
                      .put(PostilViewShowFragment.class, postilViewFragmentSubcomponentBuilderProvider)
                      .put(MyTreasureFragment.class, myTreasureFragmentSubcomponentBuilderProvider)
                      .put(
                          PsychoCourseCatalogueFragment.class,
                          psychoCourseCatalogueFragmentSubcomponentBuilderProvider)
                      .put(PsychoCourseIntroFragment.class, psychoCourseIntroFragmentSubcomponentBuilderProvider)
                      .put(
                          PsychoCourseNGCChoiceFragment.class,
                          psychoCourseNGCChoiceFragmentSubcomponentBuilderProvider)
                      .put(QuizViewFragment.class, quizViewFragmentSubcomponentBuilderProvider)
                      .put(TrainerPlayFragment.class, trainerPlayFragmentSubcomponentBuilderProvider)
                      .put(LandscapePlayFragment.class, landscapePlayFragmentSubcomponentBuilderProvider)
                      .put(HomeworkPlayFragment.class, homeworkPlayFragmentSubcomponentBuilderProvider)
                      .put(
                          PsyTrainingVideoPlayFragment.class,
                          psyTrainingVideoPlayFragmentSubcomponentBuilderProvider)
                      .put(LecturePlayFragment.class, lecturePlayFragmentSubcomponentBuilderProvider)
                      .build()));

      // The first get() builds the presenter with this fragment as its view, once per
      // subcomponent.
      com.syverex.la.psychologicalanalyze.modules.course.detail.intro
          .PsychoCourseIntroFragment_MembersInjector.injectIntroPresenter(
              instance, providesIntroViewProvider.get());

      return instance;
    }
  }

  private final class IntroSubComponentBuilder
      extends com.syverex.la.psychologicalanalyze.modules.course.detail.intro
          .PsychoCourseIntroInjectorModule.PsychoCourseIntroSubcomponent.Builder {
    private PsychoCourseIntroFragment psychoCourseIntroFragment;

    @Override
    public AndroidInjector<PsychoCourseIntroFragment> build() {
      return createComponent();
    }

    @Override
    public void seedInstance(PsychoCourseIntroFragment instance) {
      setPsychoCourseIntroFragment(instance);
    }

    public com.syverex.la.psychologicalanalyze.modules.course.detail.intro
            .PsychoCourseIntroInjectorModule.PsychoCourseIntroSubcomponent
        createComponent() {
      // Only a fragment that was never seeded reaches here, because the setter already rejects
      // null.
      if (psychoCourseIntroFragment == null) {
        throw new IllegalStateException(
            PsychoCourseIntroFragment.class.getCanonicalName() + " must be set");
      }
      return new IntroSubComponent(this);
    }

    public void setPsychoCourseIntroFragment(PsychoCourseIntroFragment instance) {
      this.psychoCourseIntroFragment = Preconditions.checkNotNull(instance);
    }
  }
}
