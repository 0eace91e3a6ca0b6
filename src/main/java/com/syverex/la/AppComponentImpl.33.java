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
import com.syverex.la.fm.FMPlayerService;
import com.syverex.la.fm.FMPlayerService_MembersInjector;
import com.syverex.la.framework.base.BaseActivity_MembersInjector;
import com.syverex.la.framework.base.BaseViewInjector;
import com.syverex.la.framework.model.manager.UserManager;
import com.syverex.la.h5.WebUrlGetterFragment;
import com.syverex.la.h5.di.WebUrlGetterFragmentModule;
import com.syverex.la.h5.di.WebviewActivityModule;
import com.syverex.la.kernal.lf.base.LfApplication;
import com.syverex.la.lecture.modules.player.LecturePlayFragment;
import com.syverex.la.lecture.modules.player.di.LecturePlayModule;
import com.syverex.la.main.modules.injection.PersonalSettingFragmentModule;
import com.syverex.la.main.modules.signin.SignInModule;
import com.syverex.la.main.modules.splash.AdvertisementFragmentDialog;
import com.syverex.la.main.modules.splash.injection.AdvertisementModule;
import com.syverex.la.mix.injection.PaymentCenterModule;
import com.syverex.la.modules.download.di.CacheDownFinishModule;
import com.syverex.la.modules.download.di.CacheDownGoingModule;
import com.syverex.la.modules.download.view.CacheDownFinishFragment;
import com.syverex.la.modules.download.view.CacheDownGoingFragment;
import com.syverex.la.mytreasure.MyTreasureFragment;
import com.syverex.la.mytreasure.MyTreasureSubcomponentModule;
import com.syverex.la.personal.DoneOrderFragment;
import com.syverex.la.personal.LeftTreasureListFragment;
import com.syverex.la.personal.MyFavoritesActivity;
import com.syverex.la.personal.MyFavoritesActivity_MembersInjector;
import com.syverex.la.personal.MyFavoritesContract;
import com.syverex.la.personal.MyOrderFragment;
import com.syverex.la.personal.OrderDetailFragment;
import com.syverex.la.personal.UnDoneOrderFragment;
import com.syverex.la.personal.di.CustomTitleActivityModule;
import com.syverex.la.personal.di.DoneOrderFragmentModule;
import com.syverex.la.personal.di.LeftTreasureListFragmentModule;
import com.syverex.la.personal.di.MyFavoritesActivityModule;
import com.syverex.la.personal.di.MyOrderFragmentModule;
import com.syverex.la.personal.di.OrderDetailFragmentModule;
import com.syverex.la.personal.di.UnDoneOrderFragmentModule;
import com.syverex.la.personal.di.UniversalActivityModule;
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
import com.syverex.la.student.auth.AuthResourceRepository;
import com.valvotro.opencourse.ui.activity.CustomTitleActivity;
import com.valvotro.opencourse.ui.activity.UniversalActivity;
import com.valvotro.opencourse.ui.fragment.PersonalSetting;
import com.valvotro.opencourse.ui.fragment.SignInFragment;
import com.valvotro.opencourse.ui.fragment.personalcenter.DaggerPersonalCenter;
import com.valvotro.opencourse.ui.fragment.personalcenter.PersonalCenterFragment;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import java.util.Map;
import javax.inject.Provider;
import la.syverex.player.PlayerPool;

/**
 * Holds the builder providers shared by every injector below. The injector and builder classes are
 * non-static inner classes, so each one reads these fields from the enclosing component, not from
 * copies. Whatever a field holds when an activity is injected is what that activity's maps
 * receive, so every field must be assigned before the first injection.
 */
public final class AppComponentImpl implements AppComponent {
  private Provider<LfApplication> application;

  /**
   * Member injector for FMPlayerService. It holds no state of its own: the seeded service is not
   * retained, and each inject call asks the component's providers again. Whether two services
   * share a pool or manager depends on those providers' bindings.
   */
  private final class FMPlayerServiceInjector implements FMPlayerService.FMPlayerSubcomponent {
    private FMPlayerServiceInjector(FMPlayerServiceInjectorBuilder builder) {}

    /**
     * Forwards through injectService to injectFMPlayerService; all three entry points perform the
     * same member injection.
     */
    @Override
    public void inject(FMPlayerService service) {
      injectService(service);
    }

    /**
     * Sets the player pool, the user manager and the resource repository in that order, then
     * returns the same instance. The casts assume each provider yields exactly that type. A
     * provider bound to anything else fails here with a ClassCastException when the service is
     * injected, not when the component is built.
     */
    private FMPlayerService injectFMPlayerService(FMPlayerService instance) {
      FMPlayerService_MembersInjector.injectPlayerPool(instance, (PlayerPool) playerProvider.get());
      FMPlayerService_MembersInjector.injectUserManager(
          instance, (UserManager) provideModelManagerProvider.get());
      FMPlayerService_MembersInjector.injectResourceRepository(
          instance, (AuthResourceRepository) provideStudentAuthProvider.get());
      return instance;
    }

    public void injectService(FMPlayerService service) {
      injectFMPlayerService(service);
    }
  }

  /**
   * Builder used on the service's injection path. seedInstance must be called with a non-null
   * service before build, which is the only check it makes.
   */
  private final class FMPlayerServiceInjectorBuilder
      extends FMPlayerService.FMPlayerSubcomponent.FMPlayerSubcomponentBuilder {
    private FMPlayerService service;

    /**
     * Returns the raw AndroidInjector type; createInjector hands back the same object typed as the
     * subcomponent.
     */
    @Override
    public AndroidInjector build() {
      return createInjector();
    }

    @Override
    public void seedInstance(FMPlayerService service) {
      setService(service);
    }

    /**
     * Without a prior seedInstance this throws IllegalStateException naming the service class. The
     * builder is passed to the new injector, which keeps nothing from it.
     */
    public FMPlayerService.FMPlayerSubcomponent createInjector() {
      if (service == null) {
        throw new IllegalStateException(FMPlayerService.class.getCanonicalName() + " must be set");
      }
      return new FMPlayerServiceInjector(this);
    }

    public void setService(FMPlayerService service) {
      // A null service is rejected here with a NullPointerException from Preconditions. The state
      // check in createInjector therefore only catches a builder that was never seeded.
      this.service = Preconditions.checkNotNull(service);
    }
  }

  /**
   * Neither this provider nor the one below is put into the fragment maps built by the activity
   * injectors; they key no fragment class.
   */
  private Provider<PaymentCenterModule.PaymentCenterSubcomponent.PaymentCenterSubcomponentBuilder>
      mixSubcomponentBuilderProvider;

  private Provider<WebviewActivityModule.WebviewActivitySubcomponent
              .WebviewActivitySubcomponentBuilder>
      h5WebViewBuilderProvider;

  // Subcomponent builders of the fragments handed to the activities' dispatching injectors.
  private Provider<
          PsychoCourseIntroModule.PsychoCourseIntroSubcomponent
              .PsychoCourseIntroSubcomponentBuilder>
      psychoCourseIntroBuilder;

  private Provider<
          PsychoCourseNGCChoiceModule.PsychoCourseNGCChoiceSubcomponent
              .PsychoCourseNGCChoiceSubcomponentBuilder>
      psychoCourseNgcChoiceBuilder;

  private Provider<
          QuizViewFragmentModule.QuizViewFragmentSubcomponent
              .QuizViewFragmentSubcomponentBuilder>
      quizViewBuilder;

  private Provider<
          TrainerPlaySubcomponentModule.TrainerPlaySubcomponent
              .TrainerPlaySubcomponentBuilder>
      trainerPlayBuilder;

  private Provider<
          LandscapePlayFragmentModule.LandscapePlayFragmentSubcomponent
              .LandscapePlayFragmentSubcomponentBuilder>
      landscapePlayBuilder;

  private Provider<
          HomeworkPlayFragmentModule.HomeworkPlayFragmentSubcomponent
              .HomeworkPlayFragmentSubcomponentBuilder>
      homeworkPlayBuilder;

  private Provider<
          PsyTrainingVideoPlayFragmentModule.PsyTrainingVideoPlayFragmentSubcomponent
              .PsyTrainingVideoPlayFragmentSubcomponentBuilder>
      psyTrainingVideoPlayBuilder;

  private Provider<
      LecturePlayModule.LecturePlaySubcomponent.LecturePlaySubcomponentBuilder>
      lecturePlayBuilder;

  private Provider<
      AdvertisementModule.AdvertisementSubcomponent.AdvertisementBuilder> advertisementBuilder;

  private Provider<
          PersonalSettingFragmentModule.PersonalSettingSubcomponent.Builder>
      personalSettingBuilder;

  private Provider<SignInModule.SignInSubcomponent.SignInSubcomponentBuilder> signInBuilder;

  private Provider<DaggerPersonalCenter.SubComponent.Builder> personalCenterBuilder;

  private Provider<CacheDownGoingModule.CacheDownGoingSubcomponent.CacheDownGoingSubcomponentBuilder>
      cacheDownGoingBuilder;

  private Provider<
          CacheDownFinishModule.CacheDownFinishSubcomponent.CacheDownFinishSubcomponentBuilder>
      cacheDownFinishBuilder;

  private Provider<
      PsychologicalAnalyzeTrackListFragmentModule.PsychologicalAnalyzeTrackListFragmentSubcomponent
          .Builder>
      psychoTrackListBuilder;

  private Provider<
      PsychologicalAnalyzeSchoolWorkListFragmentModule
              .PsychologicalAnalyzeSchoolWorkListFragmentSubcomponent
              .Builder>
      psychoSchoolWorkListBuilder;

  private Provider<
      PsychoAnalyzeTrainingWorkListFragmentModule.PsychoAnalyzeTrainingWorkListFragmentSubcomponent
          .Builder>
      psychoTrainingWorkListBuilder;

  private Provider<ExamLoadingModule.ExamLoadingSubcomponent.Builder> englishExamLoadingBuilder;

  private Provider<MyOrderFragmentModule.MyOrderFragmentSubcomponent.Builder> myOrderBuilder;

  private Provider<DoneOrderFragmentModule.DoneOrderFragmentSubcomponent.Builder> doneOrderBuilder;

  private Provider<UnDoneOrderFragmentModule.UnDoneOrderFragmentSubcomponent.Builder>
      unDoneOrderBuilder;

  private Provider<OrderDetailFragmentModule.OrderDetailFragmentSubcomponent.Builder>
      orderDetailBuilder;

  private Provider<LeftTreasureListFragmentModule.LeftTreasureListFragmentSubcomponent.Builder>
      leftTreasureListBuilder;


  private Provider<WebUrlGetterFragmentModule.WebUrlGetterFragmentSubcomponent.Builder>
      webUrlGetterBuilder;

  private Provider<TraWebViewModule.TraWebViewSubcomponent.Builder> traWebViewBuilder;

  private Provider<PostilViewShowFragmentBindingModule.PostilViewShowFragmentSubcomponent.Builder>
      postilViewShowBuilder;


  private Provider<
          MyTreasureSubcomponentModule.MyTreasureFragmentSubcomponent
              .MyTreasureFragmentSubcomponentBuilder>
      myTreasureBuilder;

  private Provider<PsychoCourseCatalogueModule.PsychoCourseCatalogueSubcomponent
              .PsychoCourseCatalogueSubcomponentBuilder >
      psychoCourseCatalogueBuilder;
  /**
   * Injector for MyFavoritesActivity. It sets the two dispatching fragment injectors first, then
   * the presenter.
   */
  private final class MyFavoritesActivityInjector
      implements MyFavoritesActivityModule.MyFavoritesActivitySubcomponent {
    private Provider<MyFavoritesActivity> activityProvider;
    private Provider<MyFavoritesContract.Presenter> favoritesPresenterProvider;

    private MyFavoritesActivity injectMyFavoritesActivity(MyFavoritesActivity instance) {
      // Both dispatching injectors get their own freshly built map on every inject call, so no map
      // is shared between activities or between the two fields of one activity. The raw Map cast
      // lets builder providers of 28 unrelated subcomponent types sit in one map. Nothing checks
      // the pairing at runtime, so each key must sit next to the builder for that same fragment
      // class. The dispatching injector looks a fragment up by its exact runtime class. A subclass
      // of a listed fragment, or a fragment not listed here, is rejected with
      // IllegalArgumentException when it is injected.
      BaseActivity_MembersInjector.injectDispatchingFragmentInjector(
          instance,
          DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
              (Map) MapBuilder.newMapBuilder(28)
                  .put(AdvertisementFragmentDialog.class, advertisementBuilder)
                  .put(PersonalSetting.class, personalSettingBuilder)
                  .put(SignInFragment.class, signInBuilder)
                  .put(PersonalCenterFragment.class, personalCenterBuilder)
                  .put(CacheDownGoingFragment.class, cacheDownGoingBuilder)
                  .put(CacheDownFinishFragment.class, cacheDownFinishBuilder)
                  .put(PsychologicalAnalyzeTrackListFragment.class,
                       psychoTrackListBuilder)
                  .put(PsychologicalAnalyzeSchoolWorkListFragment.class,
                       psychoSchoolWorkListBuilder)
                  .put(PsychoAnalyzeTrainingWorkListFragment.class,
                       psychoTrainingWorkListBuilder)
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
      // The second map must hold the same 28 entries as the first. The base-activity injector and
      // the base-view injector are filled separately, so a fragment added to one map but not the
      // other would resolve through one path and fail through the other.
      BaseViewInjector.injectDispatchingInjector(
          instance,
          DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
              (Map) MapBuilder.newMapBuilder(28)
                  .put(AdvertisementFragmentDialog.class, advertisementBuilder)
                  .put(PersonalSetting.class, personalSettingBuilder)
                  .put(SignInFragment.class, signInBuilder)
                  .put(PersonalCenterFragment.class, personalCenterBuilder)
                  .put(CacheDownGoingFragment.class, cacheDownGoingBuilder)
                  .put(CacheDownFinishFragment.class, cacheDownFinishBuilder)
                  .put(PsychologicalAnalyzeTrackListFragment.class,
                       psychoTrackListBuilder)
                  .put(PsychologicalAnalyzeSchoolWorkListFragment.class,
                       psychoSchoolWorkListBuilder)
                  .put(PsychoAnalyzeTrainingWorkListFragment.class,
                       psychoTrainingWorkListBuilder)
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
      // The presenter is set last, after both dispatching injectors. Its provider is called once
      // per inject, so whether two activities share a presenter depends on that provider's
      // binding.
      MyFavoritesActivity_MembersInjector.injectPresenter(
          instance, favoritesPresenterProvider.get());
      return instance;
    }
  }

  /**
   * Builder for the favorites activity, with the same contract as the service builder: a non-null
   * activity must be seeded before build.
   */
  private final class MyFavoritesActivityInjectorBuilder
      extends MyFavoritesActivityModule.MyFavoritesActivitySubcomponent.Builder {
    private MyFavoritesActivity activity;

    @Override
    public AndroidInjector build() {
      return createInjector();
    }

    @Override
    public void seedInstance(MyFavoritesActivity activity) {
      setActivity(activity);
    }

    /**
     * Throws IllegalStateException naming MyFavoritesActivity when build is called unseeded.
     */
    public MyFavoritesActivityModule.MyFavoritesActivitySubcomponent createInjector() {
      if (activity == null) {
        throw new IllegalStateException(MyFavoritesActivity.class.getCanonicalName()
            + " must be set");
      }
      // The seeded activity is not passed on; the new injector keeps only its link to this
      // component.
      return new MyFavoritesActivityInjector(this);
    }

    public void setActivity(MyFavoritesActivity activity) {
      // A null activity fails here with a NullPointerException rather than later in
      // createInjector.
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Injector for CustomTitleActivity. Only the two dispatching fragment injectors are set; it
   * takes no other members and keeps nothing from its builder.
   */
  private final class CustomTitleActivityInjector
      implements CustomTitleActivityModule.CustomTitleActivitySubcomponent {
    @Override
    public void inject(CustomTitleActivity activity) {
      injectActivity(activity);
    }

    private CustomTitleActivityInjector(CustomTitleActivityInjectorBuilder builder) {}

    public void injectActivity(CustomTitleActivity activity) {
      injectCustomTitleActivity(activity);
    }

    private CustomTitleActivity injectCustomTitleActivity(CustomTitleActivity instance) {
      // Same 28 fragment-to-builder entries as the favorites injector. A fragment hosted by this
      // activity can be injected only if its class is listed here. The count passed to
      // newMapBuilder matches the puts that follow, so adding a fragment means adding it to all
      // six maps and raising the count. A count that is too small only costs a resize. Entry order
      // has no effect, since lookup is by class key.
      BaseActivity_MembersInjector.injectDispatchingFragmentInjector(
          instance,
          DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
              (Map) MapBuilder.newMapBuilder(28)
                  .put(AdvertisementFragmentDialog.class, advertisementBuilder)
                  .put(PersonalSetting.class, personalSettingBuilder)
                  .put(SignInFragment.class, signInBuilder)
                  .put(PersonalCenterFragment.class, personalCenterBuilder)
                  .put(CacheDownGoingFragment.class, cacheDownGoingBuilder)
                  .put(CacheDownFinishFragment.class, cacheDownFinishBuilder)
                  .put(PsychologicalAnalyzeTrackListFragment.class,
                       psychoTrackListBuilder)
                  .put(PsychologicalAnalyzeSchoolWorkListFragment.class,
                       psychoSchoolWorkListBuilder)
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
      // Kept identical to the map above, for the same reason as in the favorites injector: both
      // paths must resolve the same fragments.
      BaseViewInjector.injectDispatchingInjector(
          instance,
          DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
              (Map) MapBuilder.newMapBuilder(28)
                  .put(AdvertisementFragmentDialog.class, advertisementBuilder)
                  .put(PersonalSetting.class, personalSettingBuilder)
                  .put(SignInFragment.class, signInBuilder)
                  .put(PersonalCenterFragment.class, personalCenterBuilder)
                  .put(CacheDownGoingFragment.class, cacheDownGoingBuilder)
                  .put(CacheDownFinishFragment.class, cacheDownFinishBuilder)
                  .put(PsychologicalAnalyzeTrackListFragment.class,
                       psychoTrackListBuilder)
                  .put(PsychologicalAnalyzeSchoolWorkListFragment.class,
                       psychoSchoolWorkListBuilder)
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
      return instance;
    }
  }

  /**
   * Builder for CustomTitleActivity. build fails with IllegalStateException unless a non-null
   * activity was seeded first.
   */
  private final class CustomTitleActivityInjectorBuilder
      extends CustomTitleActivityModule.CustomTitleActivitySubcomponent.Builder {
    private CustomTitleActivity activity;

    @Override
    public AndroidInjector build() {
      return createInjector();
    }

    @Override
    public void seedInstance(CustomTitleActivity activity) {
      setActivity(activity);
    }

    public CustomTitleActivityModule.CustomTitleActivitySubcomponent createInjector() {
      if (activity == null) {
        throw new IllegalStateException(CustomTitleActivity.class.getCanonicalName()
            + " must be set");
      }
      return new CustomTitleActivityInjector(this);
    }

    public void setActivity(CustomTitleActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Injector for UniversalActivity, identical in shape to the custom-title injector: two
   * dispatching injectors, nothing else.
   */
  private final class UniversalActivityInjector
      implements UniversalActivityModule.UniversalActivitySubcomponent {
    @Override
    public void inject(UniversalActivity activity) {
      injectActivity(activity);
    }

    private UniversalActivityInjector(UniversalActivitySubcomponentBuilder builder) {}

    public void injectActivity(UniversalActivity activity) {
      injectUniversalActivity(activity);
    }

    private UniversalActivity injectUniversalActivity(UniversalActivity instance) {
      // Same map contents as the other two activities, so every listed fragment can be injected
      // whichever of the three activities hosts it. Each inject call builds new maps and new
      // dispatching injectors.
      BaseActivity_MembersInjector.injectDispatchingFragmentInjector(
          instance,
          DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
              (Map) MapBuilder.newMapBuilder(28)
                  .put(AdvertisementFragmentDialog.class, advertisementBuilder)
                  .put(PersonalSetting.class, personalSettingBuilder)
                  .put(SignInFragment.class, signInBuilder)
                  .put(PersonalCenterFragment.class, personalCenterBuilder)
                  .put(CacheDownGoingFragment.class, cacheDownGoingBuilder)
                  .put(CacheDownFinishFragment.class, cacheDownFinishBuilder)
                  .put(PsychologicalAnalyzeTrackListFragment.class,
                       psychoTrackListBuilder)
                  .put(PsychologicalAnalyzeSchoolWorkListFragment.class,
                       psychoSchoolWorkListBuilder)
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
      // Must stay in step with the map above, entry for entry.
      BaseViewInjector.injectDispatchingInjector(
          instance,
          DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
              (Map) MapBuilder.newMapBuilder(28)
                  .put(AdvertisementFragmentDialog.class, advertisementBuilder)
                  .put(PersonalSetting.class, personalSettingBuilder)
                  .put(SignInFragment.class, signInBuilder)
                  .put(PersonalCenterFragment.class, personalCenterBuilder)
                  .put(CacheDownGoingFragment.class, cacheDownGoingBuilder)
                  .put(CacheDownFinishFragment.class, cacheDownFinishBuilder)
                  .put(PsychologicalAnalyzeTrackListFragment.class,
                       psychoTrackListBuilder)
                  .put(PsychologicalAnalyzeSchoolWorkListFragment.class,
                       psychoSchoolWorkListBuilder)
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
      return instance;
    }
  }
}
