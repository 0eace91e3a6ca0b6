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
import com.syverex.la.fm.FMPlayerServiceMembersInjector;
import com.syverex.la.framework.base.BaseActivityMembersInjector;
import com.syverex.la.framework.base.BaseViewInjector;
import com.syverex.la.h5.WebUrlGetterFragment;
import com.syverex.la.h5.di.WebUrlGetterFragmentModule;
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
import com.syverex.la.personal.ActiveCardActivity;
import com.syverex.la.personal.ActiveCardActivityMembersInjector;
import com.syverex.la.personal.CardActivateContract;
import com.syverex.la.personal.DoneOrderFragment;
import com.syverex.la.personal.LearnActivity;
import com.syverex.la.personal.LearnActivityMembersInjector;
import com.syverex.la.personal.LearnListContract;
import com.syverex.la.personal.LearnListPresenter;
import com.syverex.la.personal.LearnListPresenterFactory;
import com.syverex.la.personal.LeftTreasureListFragment;
import com.syverex.la.personal.MyFavoritesActivity;
import com.syverex.la.personal.MyFavoritesContract;
import com.syverex.la.personal.MyFavoritesFactory;
import com.syverex.la.personal.MyFavoritesPresenter;
import com.syverex.la.personal.MyOrderFragment;
import com.syverex.la.personal.OrderDetailFragment;
import com.syverex.la.personal.UnDoneOrderFragment;
import com.syverex.la.personal.di.ActiveCardActivityModule;
import com.syverex.la.personal.di.DoneOrderFragmentModule;
import com.syverex.la.personal.di.LearnActivityModule;
import com.syverex.la.personal.di.LeftTreasureListFragmentModule;
import com.syverex.la.personal.di.MyFavoritesActivityModule;
import com.syverex.la.personal.di.MyOrderFragmentModule;
import com.syverex.la.personal.di.OrderDetailFragmentModule;
import com.syverex.la.personal.di.UnDoneOrderFragmentModule;
import com.syverex.la.personal.model.LearnListManagerFactory;
import com.syverex.la.personal.model.MyFavoritesManagerFactory;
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

import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import java.util.Map;
import javax.inject.Provider;

/**
 * Root component of the app graph. It keeps one Provider per fragment subcomponent builder, and
 * the nested classes read these fields directly. A fragment class can only be injected through a
 * dispatching map if its builder is listed there.
 */
public final class AppComponentImpl implements AppComponent {
  private Provider<LfApplication> application;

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

  private Provider<PsychologicalAnalyzeTrackListFragmentModule.PsychologicalAnalyzeTrackListFragmentSubcomponent.Builder> psychoTrackListBuilder;

  private Provider<PsychologicalAnalyzeSchoolWorkListFragmentModule.PsychologicalAnalyzeSchoolWorkListFragmentSubcomponent.Builder> psychoSchoolWorkListBuilder;

  private Provider<PsychoAnalyzeTrainingWorkListFragmentModule.PsychoAnalyzeTrainingWorkListFragmentSubcomponent.Builder> psychoTrainingWorkListBuilder;

  private Provider<ExamLoadingModule.ExamLoadingSubcomponent.Builder> englishExamLoadingBuilder;

  private Provider<MyOrderFragmentModule.MyOrderFragmentSubcomponent.Builder> myOrderBuilder;

  private Provider<DoneOrderFragmentModule.DoneOrderFragmentSubcomponent.Builder> doneOrderBuilder;

  private Provider<UnDoneOrderFragmentModule.UnDoneOrderFragmentSubcomponent.Builder> unDoneOrderBuilder;

  private Provider<OrderDetailFragmentModule.OrderDetailFragmentSubcomponent.Builder> orderDetailBuilder;

  private Provider<LeftTreasureListFragmentModule.LeftTreasureListFragmentSubcomponent.Builder> leftTreasureListBuilder;

  private Provider<WebUrlGetterFragmentModule.WebUrlGetterFragmentSubcomponent.WebUrlGetterFragmentSubcomponentBuilder> webUrlGetterBuilder;

  private Provider<TraWebViewModule.TraWebViewSubcomponent.Builder> traWebViewBuilder;

  private Provider<PostilViewShowFragmentBindingModule.PostilViewShowFragmentSubcomponent.PostilViewShowFragmentSubcomponentBuilder> postilViewShowBuilder;

  private Provider<MyTreasureSubcomponentModule.MyTreasureFragmentSubcomponent.MyTreasureFragmentSubcomponentBuilder> myTreasureBuilder;

  private Provider<PsychoCourseCatalogueModule.PsychoCourseCatalogueSubcomponent.PsychoCourseCatalogueSubcomponentBuilder> psychoCourseCatalogueBuilder;

  private Provider<NetworkModule> networkProvider;

  /**
   * Builder for the FMPlayerService subcomponent. seedInstance must be called before build. A null
   * instance is rejected at seed time by Preconditions.checkNotNull. If seedInstance was never
   * called, build throws IllegalStateException naming the service class.
   */
  private final class FMPlayerServiceInjectorBuilder extends FMPlayerService.FMPlayerSubcomponent.FMPlayerSubcomponentBuilder {
    private FMPlayerService service;

    @Override
    public void seedInstance(FMPlayerService instance) {
      // Reject null here so that build can treat a null field as "never seeded".
      service = Preconditions.checkNotNull(instance);
    }

    @Override
    public FMPlayerService.FMPlayerSubcomponent build() {
      if (service == null) {
        throw new IllegalStateException(FMPlayerService.class.getCanonicalName() + " must be set");
      }

      // The seeded service is used only for the check above. The injector keeps no reference to it
      // or to the builder.
      return new FMPlayerServiceInjector(this);
    }
  }

  private final class FMPlayerServiceInjector implements FMPlayerService.FMPlayerSubcomponent {
    /**
     * The builder is accepted but nothing is copied from it. All dependencies come from the
     * enclosing component's providers.
     */
    private FMPlayerServiceInjector(FMPlayerServiceInjectorBuilder builder) {}

    @Override
    public void inject(FMPlayerService service) {
      injectFMPlayerService(service);
    }

    /**
     * Sets the three members in this order and returns the same instance it was given. Each get()
     * is called once per inject call.
     */
    private FMPlayerService injectFMPlayerService(FMPlayerService instance) {
      FMPlayerServiceMembersInjector.injectPlayer(instance, playerProvider.get());
      FMPlayerServiceMembersInjector.injectModelManager(instance, modelManager.get());
      FMPlayerServiceMembersInjector.injectStudentAuth(instance, studentAuth.get());
      return instance;
    }
  }

  /**
   * Same contract as the FM builder: seed a non-null activity, then build. Calling build without
   * seeding throws IllegalStateException.
   */
  private final class ActiveCardActivitySubcomponentBuilder extends ActiveCardActivityModule.ActiveCardActivitySubcomponent.Builder {
    private ActiveCardActivity activity;

    @Override
    public void seedInstance(ActiveCardActivity instance) {
      activity = Preconditions.checkNotNull(instance);
    }

    @Override
    public ActiveCardActivityModule.ActiveCardActivitySubcomponent build() {
      if (activity == null) {
        throw new IllegalStateException(ActiveCardActivity.class.getCanonicalName() + " must be set");
      }

      return new ActiveCardActivitySubcomponentImpl(this);
    }
  }

  private final class ActiveCardActivitySubcomponentImpl implements ActiveCardActivityModule.ActiveCardActivitySubcomponent {
    private Provider<CardActivateContract.Presenter> personalPresenterProvider;

    /**
     * Fills both dispatching injectors from the same set of fragment builders, then sets the
     * presenter. Adding or removing a fragment means changing both maps here and both maps in
     * injectLearnActivity, and keeping the size passed to newMapBuilder equal to the number of put
     * calls.
     */
    private ActiveCardActivity injectActiveCardActivity2(ActiveCardActivity instance) {
      // Both injectors dispatch over the same 28 fragment subcomponent builders.
      BaseActivityMembersInjector.injectDispatchingFragmentInjector(instance, DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector((Map) MapBuilder.newMapBuilder(28).put(AdvertisementFragmentDialog.class, advertisementBuilder).put(PersonalSetting.class, personalSettingBuilder).put(SignInFragment.class, signInBuilder).put(PersonalCenterFragment.class, personalCenterBuilder).put(CacheDownGoingFragment.class, cacheDownGoingBuilder).put(CacheDownFinishFragment.class, cacheDownFinishBuilder).put(PsychologicalAnalyzeTrackListFragment.class, psychoTrackListBuilder).put(PsychologicalAnalyzeSchoolWorkListFragment.class, psychoSchoolWorkListBuilder).put(PsychoAnalyzeTrainingWorkListFragment.class, psychoTrainingWorkListBuilder).put(EnglishExamLoadingFragment.class, englishExamLoadingBuilder).put(MyOrderFragment.class, myOrderBuilder).put(DoneOrderFragment.class, doneOrderBuilder).put(UnDoneOrderFragment.class, unDoneOrderBuilder).put(OrderDetailFragment.class, orderDetailBuilder).put(LeftTreasureListFragment.class, leftTreasureListBuilder).put(WebUrlGetterFragment.class, webUrlGetterBuilder).put(TraWebViewFragment.class, traWebViewBuilder).put(PostilViewShowFragment.class, postilViewShowBuilder).put(MyTreasureFragment.class, myTreasureBuilder).put(PsychoCourseCatalogueFragment.class, psychoCourseCatalogueBuilder).put(PsychoCourseIntroFragment.class, psychoCourseIntroBuilder).put(PsychoCourseNGCChoiceFragment.class, psychoCourseNgcChoiceBuilder).put(QuizViewFragment.class, quizViewBuilder).put(TrainerPlayFragment.class, trainerPlayBuilder).put(LandscapePlayFragment.class, landscapePlayBuilder).put(HomeworkPlayFragment.class, homeworkPlayBuilder).put(PsyTrainingVideoPlayFragment.class, psyTrainingVideoPlayBuilder).put(LecturePlayFragment.class, lecturePlayBuilder).build()));
      // The raw Map cast lets the builder-typed providers go into the map that
      // newDispatchingAndroidInjector expects. Each key must be paired with the builder for that
      // same fragment class, because the cast hides any mismatch from the compiler.
      BaseViewInjector.injectDispatchingInjector(instance, DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector((Map) MapBuilder.newMapBuilder(28).put(AdvertisementFragmentDialog.class, advertisementBuilder).put(PersonalSetting.class, personalSettingBuilder).put(SignInFragment.class, signInBuilder).put(PersonalCenterFragment.class, personalCenterBuilder).put(CacheDownGoingFragment.class, cacheDownGoingBuilder).put(CacheDownFinishFragment.class, cacheDownFinishBuilder).put(PsychologicalAnalyzeTrackListFragment.class, psychoTrackListBuilder).put(PsychologicalAnalyzeSchoolWorkListFragment.class, psychoSchoolWorkListBuilder).put(PsychoAnalyzeTrainingWorkListFragment.class, psychoTrainingWorkListBuilder).put(EnglishExamLoadingFragment.class, englishExamLoadingBuilder).put(MyOrderFragment.class, myOrderBuilder).put(DoneOrderFragment.class, doneOrderBuilder).put(UnDoneOrderFragment.class, unDoneOrderBuilder).put(OrderDetailFragment.class, orderDetailBuilder).put(LeftTreasureListFragment.class, leftTreasureListBuilder).put(WebUrlGetterFragment.class, webUrlGetterBuilder).put(TraWebViewFragment.class, traWebViewBuilder).put(PostilViewShowFragment.class, postilViewShowBuilder).put(MyTreasureFragment.class, myTreasureBuilder).put(PsychoCourseCatalogueFragment.class, psychoCourseCatalogueBuilder).put(PsychoCourseIntroFragment.class, psychoCourseIntroBuilder).put(PsychoCourseNGCChoiceFragment.class, psychoCourseNgcChoiceBuilder).put(QuizViewFragment.class, quizViewBuilder).put(TrainerPlayFragment.class, trainerPlayBuilder).put(LandscapePlayFragment.class, landscapePlayBuilder).put(HomeworkPlayFragment.class, homeworkPlayBuilder).put(PsyTrainingVideoPlayFragment.class, psyTrainingVideoPlayBuilder).put(LecturePlayFragment.class, lecturePlayBuilder).build()));
      // The presenter is set after both dispatchers, so the activity has its fragment injectors
      // before it has its presenter.
      ActiveCardActivityMembersInjector.injectPresenter(instance, personalPresenterProvider.get());
      return instance;
    }
  }

  /**
   * Builder for the LearnActivity subcomponent. It follows the same rule: a null activity is
   * rejected when seeded, and a missing activity is rejected at build.
   */
  private final class LearnSubcomponentBuilder extends LearnActivityModule.LearnActivitySubcomponent.Builder {
    private LearnActivity learnActivity;

    @Override
    public void seedInstance(LearnActivity instance) {
      learnActivity = Preconditions.checkNotNull(instance);
    }

    @Override
    public LearnActivityModule.LearnActivitySubcomponent build() {
      if (learnActivity == null) {
        throw new IllegalStateException(LearnActivity.class.getCanonicalName() + " must be set");
      }

      return new LearnSubcomponentImpl(this);
    }
  }

  private final class LearnSubcomponentImpl implements LearnActivityModule.LearnActivitySubcomponent {
    private Provider<LearnActivity> fillLearnActivity;

    private Provider<LearnListContract.LearnListContractView> learnModelProvider;

    private Provider<LearnListPresenter> learnPresenterFactory;

    private Provider<LearnListContract.LearnListContractPresenter> learnPresenterProvider;

    private LearnSubcomponentImpl(LearnSubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * The order matters. Each provider is built from the one assigned just before it, so
     * reordering would pass a null provider into the next factory.
     */
    private void initialize(final LearnSubcomponentBuilder builder) {
      // Wraps the seeded activity, so every get() returns that same activity object.
      this.fillLearnActivity = InstanceFactory.create( builder.learnActivity);
      // The activity itself is bound as the LearnListContractView through this raw cast.
      // DoubleCheck resolves it once and then reuses the result.
      this.learnModelProvider = DoubleCheck.provider((Provider) fillLearnActivity);
      // The presenter factory takes the view provider above plus a manager provider. Every get()
      // on this factory builds a new LearnListPresenter.
      this.learnPresenterFactory = LearnListPresenterFactory.create( learnModelProvider, LearnListManagerFactory.create());
      // The DoubleCheck wrapper makes one presenter per subcomponent. Every get() on
      // learnPresenterProvider within this subcomponent returns the first presenter created. The
      // raw cast exposes LearnListPresenter as the contract's presenter type.
      this.learnPresenterProvider = DoubleCheck.provider((Provider) learnPresenterFactory);
    }

    @Override
    public void inject(LearnActivity instance) {
      injectLearnActivity(instance);
    }

    /**
     * Uses the same 28-entry fragment map as the card activity, built twice: once for the
     * activity-level fragment injector and once for the view injector. The two maps must list
     * identical keys, or a fragment would be injectable through one dispatcher but not the other.
     */
    private LearnActivity injectLearnActivity(LearnActivity instance) {
      BaseActivityMembersInjector.injectDispatchingFragmentInjector(instance, DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector((Map) MapBuilder.newMapBuilder(28).put(AdvertisementFragmentDialog.class, advertisementBuilder).put(PersonalSetting.class, personalSettingBuilder).put(SignInFragment.class, signInBuilder).put(PersonalCenterFragment.class, personalCenterBuilder).put(CacheDownGoingFragment.class, cacheDownGoingBuilder).put(CacheDownFinishFragment.class, cacheDownFinishBuilder).put(PsychologicalAnalyzeTrackListFragment.class, psychoTrackListBuilder).put(PsychologicalAnalyzeSchoolWorkListFragment.class, psychoSchoolWorkListBuilder).put(PsychoAnalyzeTrainingWorkListFragment.class, psychoTrainingWorkListBuilder).put(EnglishExamLoadingFragment.class, englishExamLoadingBuilder).put(MyOrderFragment.class, myOrderBuilder).put(DoneOrderFragment.class, doneOrderBuilder).put(UnDoneOrderFragment.class, unDoneOrderBuilder).put(OrderDetailFragment.class, orderDetailBuilder).put(LeftTreasureListFragment.class, leftTreasureListBuilder).put(WebUrlGetterFragment.class, webUrlGetterBuilder).put(TraWebViewFragment.class, traWebViewBuilder).put(PostilViewShowFragment.class, postilViewShowBuilder).put(MyTreasureFragment.class, myTreasureBuilder).put(PsychoCourseCatalogueFragment.class, psychoCourseCatalogueBuilder).put(PsychoCourseIntroFragment.class, psychoCourseIntroBuilder).put(PsychoCourseNGCChoiceFragment.class, psychoCourseNgcChoiceBuilder).put(QuizViewFragment.class, quizViewBuilder).put(TrainerPlayFragment.class, trainerPlayBuilder).put(LandscapePlayFragment.class, landscapePlayBuilder).put(HomeworkPlayFragment.class, homeworkPlayBuilder).put(PsyTrainingVideoPlayFragment.class, psyTrainingVideoPlayBuilder).put(LecturePlayFragment.class, lecturePlayBuilder).build()));
      BaseViewInjector.injectDispatchingInjector(instance, DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector((Map) MapBuilder.newMapBuilder(28).put(AdvertisementFragmentDialog.class, advertisementBuilder).put(PersonalSetting.class, personalSettingBuilder).put(SignInFragment.class, signInBuilder).put(PersonalCenterFragment.class, personalCenterBuilder).put(CacheDownGoingFragment.class, cacheDownGoingBuilder).put(CacheDownFinishFragment.class, cacheDownFinishBuilder).put(PsychologicalAnalyzeTrackListFragment.class, psychoTrackListBuilder).put(PsychologicalAnalyzeSchoolWorkListFragment.class, psychoSchoolWorkListBuilder).put(PsychoAnalyzeTrainingWorkListFragment.class, psychoTrainingWorkListBuilder).put(EnglishExamLoadingFragment.class, englishExamLoadingBuilder).put(MyOrderFragment.class, myOrderBuilder).put(DoneOrderFragment.class, doneOrderBuilder).put(UnDoneOrderFragment.class, unDoneOrderBuilder).put(OrderDetailFragment.class, orderDetailBuilder).put(LeftTreasureListFragment.class, leftTreasureListBuilder).put(WebUrlGetterFragment.class, webUrlGetterBuilder).put(TraWebViewFragment.class, traWebViewBuilder).put(PostilViewShowFragment.class, postilViewShowBuilder).put(MyTreasureFragment.class, myTreasureBuilder).put(PsychoCourseCatalogueFragment.class, psychoCourseCatalogueBuilder).put(PsychoCourseIntroFragment.class, psychoCourseIntroBuilder).put(PsychoCourseNGCChoiceFragment.class, psychoCourseNgcChoiceBuilder).put(QuizViewFragment.class, quizViewBuilder).put(TrainerPlayFragment.class, trainerPlayBuilder).put(LandscapePlayFragment.class, landscapePlayBuilder).put(HomeworkPlayFragment.class, homeworkPlayBuilder).put(PsyTrainingVideoPlayFragment.class, psyTrainingVideoPlayBuilder).put(LecturePlayFragment.class, lecturePlayBuilder).build()));
      // The first get() here creates the presenter. That in turn resolves the view binding to this
      // activity, so the activity must already be the seeded instance.
      LearnActivityMembersInjector.injectPresenter(instance, learnPresenterProvider.get());
      return instance;
    }
  }

  /**
   * Injector for MyFavoritesActivity. Its providers are wired the same way as in the Learn
   * subcomponent: the seeded activity serves as the view, and the presenter is cached once per
   * subcomponent.
   */
  private final class MyFavoritesActivityInjector implements MyFavoritesActivityModule.MyFavoritesActivitySubcomponent {
    private Provider<MyFavoritesActivity> activityProvider;

    private Provider<MyFavoritesContract.View2> favoritesModelProvider;

    private Provider<MyFavoritesPresenter> favoritesPresenterFactory;

    private Provider<MyFavoritesContract.Presenter> favoritesPresenterProvider;

    private MyFavoritesActivityInjector(MyFavoritesActivityInjectorBuilder builder) {
      initialize(builder);
    }

    /**
     * The order matters for the same reason as in the Learn subcomponent. Each assignment uses the
     * provider set by the line before it.
     */
    private void initialize(final MyFavoritesActivityInjectorBuilder builder) {
      // Every get() returns the activity held by the builder at construction time.
      this.activityProvider = InstanceFactory.create( builder.activity);
      // The activity is bound as MyFavoritesContract.View2 through a raw cast, and DoubleCheck
      // caches that binding after the first get().
      this.favoritesModelProvider = DoubleCheck.provider((Provider) activityProvider);
      // The presenter factory combines the cached view with a manager provider. Without the
      // wrapper on the next line, each get() would build a new presenter.
      this.favoritesPresenterFactory = MyFavoritesFactory.create( favoritesModelProvider, MyFavoritesManagerFactory.create());
      // Caches the first MyFavoritesPresenter created and exposes it as the contract's Presenter
      // type. All later get() calls in this subcomponent share that one presenter.
      this.favoritesPresenterProvider = DoubleCheck.provider((Provider) favoritesPresenterFactory);
    }

    @Override
    public void inject(MyFavoritesActivity instance) {
      injectMyFavoritesActivity(instance);
    }
  }
}
