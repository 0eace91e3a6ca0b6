package com.syverex.la;
import com.syverex.la.allaboutplay.HomeworkPlayBinding;
import com.syverex.la.allaboutplay.LandscapePlayBinding;
import com.syverex.la.allaboutplay.PsyTrainingVideoPlayBinding;
import com.syverex.la.allaboutplay.QuizViewBinding;
import com.syverex.la.allaboutplay.TrainerPlayBinding;
import com.syverex.la.allaboutplay.homeworkplay.HomeworkPlayFragment;
import com.syverex.la.allaboutplay.landscapeplay.LandscapePlayFragment;
import com.syverex.la.allaboutplay.psytrainingdetail.PsyTrainingVideoPlayFragment;
import com.syverex.la.allaboutplay.trainer.QuizViewFragment;
import com.syverex.la.allaboutplay.trainer.TraWebViewFragment;
import com.syverex.la.allaboutplay.trainer.TrainerPlayFragment;
import com.syverex.la.center.modules.card.CardContract;
import com.syverex.la.center.modules.card.MyCardsActivity;
import com.syverex.la.center.modules.card.MyCardsActivity_MembersInjector;
import com.syverex.la.center.modules.di.MyCardsActivityBinding;
import com.syverex.la.coursedetails.di.TraWebViewBinding;
import com.syverex.la.english.EnglishExamLoadingFragment;
import com.syverex.la.english.di.EnglishExamLoadingBinding;
import com.syverex.la.fm.FMPlayerService;
import com.syverex.la.fm.FMPlayerServiceMembersInjector;
import com.syverex.la.framework.base.BaseActivityMembersInjector;
import com.syverex.la.framework.base.BaseViewInjector;
import com.syverex.la.framework.model.manager.UserManager;
import com.syverex.la.h5.WebUrlGetterFragment;
import com.syverex.la.h5.di.WebUrlGetterBinding;
import com.syverex.la.kernal.image.ImageLoader;
import com.syverex.la.kernal.lf.base.LfApplication;
import com.syverex.la.kernal.task.pool.NetworkModule;
import com.syverex.la.lecture.modules.player.LecturePlayFragment;
import com.syverex.la.lecture.modules.player.di.LecturePlayBinding;
import com.syverex.la.main.modules.setting.di.PersonalSettingBinding;
import com.syverex.la.main.modules.signin.di.SignInBinding;
import com.syverex.la.main.modules.splash.AdvertisementFragmentDialog;
import com.syverex.la.main.modules.splash.di.AdvertisementBinding;
import com.syverex.la.modules.download.di.CacheDownFinishBinding;
import com.syverex.la.modules.download.di.CacheDownGoingBinding;
import com.syverex.la.modules.download.view.CacheDownFinishFragment;
import com.syverex.la.modules.download.view.CacheDownGoingFragment;
import com.syverex.la.mytreasure.MyTreasureBinding;
import com.syverex.la.mytreasure.MyTreasureFragment;
import com.syverex.la.personal.DoneOrderFragment;
import com.syverex.la.personal.LeftTreasureListFragment;
import com.syverex.la.personal.MyOrderFragment;
import com.syverex.la.personal.OrderDetailFragment;
import com.syverex.la.personal.UnDoneOrderFragment;
import com.syverex.la.personal.di.DoneOrderBinding;
import com.syverex.la.personal.di.LeftTreasureListBinding;
import com.syverex.la.personal.di.MyOrderBinding;
import com.syverex.la.personal.di.OrderDetailBinding;
import com.syverex.la.personal.di.UnDoneOrderBinding;
import com.syverex.la.psychologicalanalyze.modules.course.detail.catalogue.PsychoCourseCatalogueBinding;
import com.syverex.la.psychologicalanalyze.modules.course.detail.catalogue.PsychoCourseCatalogueFragment;
import com.syverex.la.psychologicalanalyze.modules.course.detail.intro.PsychoCourseIntroBinding;
import com.syverex.la.psychologicalanalyze.modules.course.detail.intro.PsychoCourseIntroFragment;
import com.syverex.la.psychologicalanalyze.modules.course.detail.ngcchoice.PsychoCourseNGCChoiceBinding;
import com.syverex.la.psychologicalanalyze.modules.course.detail.ngcchoice.PsychoCourseNGCChoiceFragment;
import com.syverex.la.psychologicalanalyze.modules.personal.PsychologicalAnalyzePersonalContainerActivity;
import com.syverex.la.psychologicalanalyze.modules.personal.PsychologicalAnalyzeMembersInjector;
import com.syverex.la.psychologicalanalyze.modules.personal.di.PsychoAnalyzeTrainingWorkListBinding;
import com.syverex.la.psychologicalanalyze.modules.personal.di.PsychologicalAnalyzePersonalBinding;
import com.syverex.la.psychologicalanalyze.modules.personal.di.PsychologicalAnalyzeSchoolWorkListBinding;
import com.syverex.la.psychologicalanalyze.modules.personal.di.PsychologicalAnalyzeTrackListBinding;
import com.syverex.la.psychologicalanalyze.modules.personal.di.PsychologicalTrainingDetailBinding;
import com.syverex.la.psychologicalanalyze.modules.personal.schoolwork.PsychologicalAnalyzeSchoolWorkListFragment;
import com.syverex.la.psychologicalanalyze.modules.personal.track.PsychologicalAnalyzeTrackListFragment;
import com.syverex.la.psychologicalanalyze.modules.personal.training.detail.PsyTrainingDetailContract;
import com.syverex.la.psychologicalanalyze.modules.personal.training.detail.PsyTrainingDetailManager_Factory;
import com.syverex.la.psychologicalanalyze.modules.personal.training.detail.PsyTrainingDetailPresenter;
import com.syverex.la.psychologicalanalyze.modules.personal.training.detail.PsyTrainingDetailPresenterFactory;
import com.syverex.la.psychologicalanalyze.modules.personal.training.detail.PsychologicalTrainingDetailActivity;
import com.syverex.la.psychologicalanalyze.modules.personal.training.detail.PsychologicalTrainingDetailActivity_MembersInjector;
import com.syverex.la.psychologicalanalyze.modules.personal.training.list.PsychoAnalyzeTrainingWorkListFragment;
import com.syverex.la.psychologicalanalyze.modules.personal.unfinishednum.PsychoAnalyzeBadgeContract;
import com.syverex.la.psychologicalanalyze.modules.personal.unfinishednum.PsychoAnalyzeBadgePresenter;
import com.syverex.la.psychologicalanalyze.modules.personal.unfinishednum.PsychoAnalyzeBadgePresenter_Factory;
import com.syverex.la.schoolwork.PostilViewShowBinding;
import com.syverex.la.schoolwork.postil.PostilViewShowFragment;
import com.syverex.la.student.auth.AuthResourceRepository;
import com.lidroid.xutils.HttpUtils;
import com.valvotro.opencourse.ui.fragment.PersonalSetting;
import com.valvotro.opencourse.ui.fragment.SignInFragment;
import com.valvotro.opencourse.ui.fragment.personalcenter.DaggerPersonalCenter;
import com.valvotro.opencourse.ui.fragment.personalcenter.PersonalCenterFragment;

import java.util.Map;

import javax.inject.Provider;

import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import la.syverex.player.PlayerPool;

/**
 * Application-wide component. Its builder providers are the values of every dispatch map below.
 * The nested builder and subcomponent classes create injectors for single activities and for the
 * FM player service.
 */
public final class AppComponentImpl implements AppComponent {
  private Provider<LfApplication> application;

  private Provider<ImageLoader> imageCache;

  /**
   * From here on, every builder provider is shared by all activity subcomponents. Each one appears
   * as a map value in each dispatch table built in this file.
   */
  private Provider<PsychoCourseIntroBinding.PsychoCourseIntroSubcomponent.Builder> psychoCourseIntroBuilder;

  private Provider<PsychoCourseNGCChoiceBinding.PsychoCourseNGCChoiceSubcomponent.Builder> psychoCourseNgcChoiceBuilder;

  private Provider<QuizViewBinding.QuizViewFragmentSubcomponent.Builder> quizViewBuilder;

  private Provider<TrainerPlayBinding.TrainerPlaySubcomponent.TrainerPlaySubcomponentBuilder>
      trainerPlayBuilder;

  private Provider<LandscapePlayBinding.LandscapePlayFragmentSubcomponent.Builder>
      landscapePlayBuilder;

  private Provider<HomeworkPlayBinding.HomeworkPlayFragmentSubcomponent.Builder>
      homeworkPlayBuilder;

  private Provider<PsyTrainingVideoPlayBinding.PsyTrainingVideoPlayFragmentSubcomponent.Builder>
      psyTrainingVideoPlayBuilder;

  private Provider<LecturePlayBinding.LecturePlaySubcomponent.Builder>
      lecturePlayBuilder;

  private Provider<AdvertisementBinding.AdvertisementSubcomponent.AdvertisementBuilder>
      advertisementBuilder;

  private Provider<PersonalSettingBinding.PersonalSettingSubcomponent.Builder>
      personalSettingBuilder;

  private Provider<DaggerPersonalCenter.SubComponent.Builder>
      personalCenterBuilder;

  private Provider<CacheDownGoingBinding.CacheDownGoingSubcomponent.Builder>
      cacheDownGoingBuilder;

  private Provider<CacheDownFinishBinding.CacheDownFinishSubcomponent.Builder>
      cacheDownFinishBuilder;

  private Provider<SignInBinding.SignInSubcomponent.Builder>
      signInBuilder;

  private Provider<PsychologicalAnalyzeTrackListBinding.PsychologicalAnalyzeTrackListFragmentSubcomponent.Builder>
      psychoTrackListBuilder;

  private Provider<PsychologicalAnalyzeSchoolWorkListBinding.PsychologicalAnalyzeSchoolWorkListFragmentSubcomponent.Builder>
      psychoSchoolWorkListBuilder;

  private Provider<PsychoAnalyzeTrainingWorkListBinding.PsychoAnalyzeTrainingWorkListFragmentSubcomponent.Builder>
      psychoTrainingWorkListBuilder;

  private Provider<EnglishExamLoadingBinding.ExamLoadingSubcomponent.Builder>
      englishExamLoadingBuilder;

  private Provider<MyOrderBinding.MyOrderFragmentSubcomponent.Builder>
      myOrderBuilder;

  private Provider<DoneOrderBinding.DoneOrderFragmentSubcomponent.Builder>
      doneOrderBuilder;

  private Provider<UnDoneOrderBinding.UnDoneOrderFragmentSubcomponent.Builder>
      unDoneOrderBuilder;

  private Provider<OrderDetailBinding.OrderDetailFragmentSubcomponent.Builder>
      orderDetailBuilder;

  private Provider<LeftTreasureListBinding.LeftTreasureListFragmentSubcomponent.Builder>
      leftTreasureListBuilder;

  private Provider<WebUrlGetterBinding.WebUrlGetterFragmentSubcomponent.Builder>
      webUrlGetterBuilder;

  private Provider<TraWebViewBinding.TraWebViewSubcomponent.Builder>
      traWebViewBuilder;

  private Provider<PostilViewShowBinding.PostilViewShowFragmentSubcomponent.Builder>
      postilViewShowBuilder;

  private Provider<MyTreasureBinding.MyTreasureFragmentSubcomponent.Builder>
      myTreasureBuilder;

  private Provider<PsychoCourseCatalogueBinding.PsychoCourseCatalogueFragmentSubcomponent.Builder>
      psychoCourseCatalogueBuilder;

  private Provider<HttpUtils>
      httpUtils;

  private Provider<NetworkModule> networkProvider;

  /**
   * Collects the activity for one MyCards subcomponent. seedInstance must be called before
   * build().
   */
  private final class MyCardsActivitySubcomponentBuilder extends MyCardsActivityBinding.MyCardsSubcomponent.Builder {
    private MyCardsActivity activity;

    @Override
    public MyCardsActivityBinding.MyCardsSubcomponent build() {
      // This fires only when seedInstance was never called, because seedInstance itself rejects
      // null with a NullPointerException.
      if (activity == null) {
        throw new IllegalStateException(MyCardsActivity.class.getCanonicalName() + " must be set");
      }
      return new MyCardsActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(MyCardsActivity instance) {
      // A second call replaces the activity stored earlier.
      this.activity = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Injector for a single MyCardsActivity. Fragments and views go through the outer component's
   * builders, and the presenter comes from cardPresenterProvider.
   */
  private final class MyCardsActivitySubcomponentImpl implements MyCardsActivityBinding.MyCardsSubcomponent {
    private Provider<CardContract.CardDataSource> cardPresenterProvider;

    /**
     * Attaches two dispatchers to the activity, then its presenter. Each dispatcher looks up the
     * runtime class of the fragment or view being injected in the map below and passes it to that
     * class's subcomponent builder. A class with no entry cannot be injected through it, and a
     * subclass does not match its parent's key. The raw Map cast turns off generic checks, so a
     * builder stored under the wrong class fails only when that entry is used. The size argument,
     * 28, equals the number of put calls; keep the two in step when an entry is added or removed.
     */
    private MyCardsActivity injectMyCardsActivity(MyCardsActivity myCardsActivity) {
      // Fragment injector factories, keyed by fragment class
      BaseActivityMembersInjector.setDispatchingFragmentInjector(myCardsActivity,
          DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector((Map) MapBuilder.newMapBuilder(28)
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
      // This is the same 28 entries as the fragment dispatcher above, built as a separate map for
      // the view dispatcher. A new injectable fragment has to be added to every copy of this list
      // in this file, or one dispatcher or activity will find it and another will not.
      BaseViewInjector.setDispatchingInjector(myCardsActivity,
          DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector((Map) MapBuilder.newMapBuilder(28)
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
      // The presenter is set last, after both dispatchers are attached.
      MyCardsActivity_MembersInjector.injectPresenter(myCardsActivity, cardPresenterProvider.get());
      return myCardsActivity;
    }
  }

  /**
   * Injector for a single PsychologicalTrainingDetailActivity. It owns the view-and-presenter
   * provider chain built in initialize.
   */
  private final class PsychologicalTrainingDetailSubcomponentImpl
      implements PsychologicalTrainingDetailBinding.PsychologicalTrainingDetailActivitySubcomponent {
    private Provider<PsyTrainingDetailContract.View> trainingActivityProvider;

    private Provider<PsychologicalTrainingDetailActivity> activityProvider;

    private Provider<PsyTrainingDetailPresenter> trainingDetailPresenterFactory;

    private Provider<PsyTrainingDetailContract.Presenter> trainingDetailInjectorProvider;

    private PsychologicalTrainingDetailSubcomponentImpl(
        PsychologicalTrainingDetailSubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * Each provider wraps the one assigned before it, so the four assignments must stay in this
     * order. Moving one up would capture a field that is still null.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final PsychologicalTrainingDetailSubcomponentBuilder builder) {
      // Returns the activity taken from the builder, the same instance on every get().
      this.activityProvider = InstanceFactory.create(builder.activity);
      // The raw Provider cast exposes the activity as a PsyTrainingDetailContract.View with no
      // compile-time check. If the activity is not such a view, the failure shows only where the
      // value is used.
      this.trainingActivityProvider = DoubleCheck.provider((Provider) activityProvider);
      // The presenter gets the activity as its view, plus a manager factory. The DoubleCheck on
      // the next line is what holds one presenter per subcomponent.
      this.trainingDetailPresenterFactory = PsyTrainingDetailPresenterFactory.create(trainingActivityProvider,PsyTrainingDetailManager_Factory.create());
      // DoubleCheck calls the factory on the first get() only and returns that same presenter
      // afterwards, also across threads. Injecting twice through one subcomponent therefore shares
      // a presenter.
      this.trainingDetailInjectorProvider = DoubleCheck.provider((Provider) trainingDetailPresenterFactory);
    }

    @Override
    public void inject(PsychologicalTrainingDetailActivity activity) {
      injectPsychologicalTrainingDetailActivity(activity);
    }

    private PsychologicalTrainingDetailActivity injectPsychologicalTrainingDetailActivity(PsychologicalTrainingDetailActivity activity) {
      // This is the same fragment dispatch table as for MyCardsActivity. A fresh map is built each
      // time an activity instance is injected.
      BaseActivityMembersInjector.setDispatchingFragmentInjector(activity,
          DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector((Map) MapBuilder.newMapBuilder(28)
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
      // This is the second copy of the 28 entries, for the view dispatcher. Its keys and builders
      // must match the fragment table above and the tables in the other activity injectors.
      BaseViewInjector.setDispatchingInjector(activity,
          DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector((Map) MapBuilder.newMapBuilder(28)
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
      // The presenter is set after both dispatchers are in place on the activity.
      PsychologicalTrainingDetailActivity_MembersInjector.injectMPresenter(activity, trainingDetailInjectorProvider.get());
      return activity;
    }
  }

  /**
   * Collects the container activity for one subcomponent. As with the MyCards builder, build()
   * refuses to run until seedInstance has supplied a non-null activity.
   */
  private final class PersonalAnalyzeSubcomponentBuilder
      extends PsychologicalAnalyzePersonalBinding.PsychologicalAnalyzeActivitySubcomponent.Builder {
    private PsychologicalAnalyzePersonalContainerActivity activity;

    @Override
    public PsychologicalAnalyzePersonalBinding.PsychologicalAnalyzeActivitySubcomponent build() {
      if (activity == null) {
        // This can be reached only when seedInstance was never called, since seedInstance rejects
        // null.
        throw new IllegalStateException(PsychologicalAnalyzePersonalContainerActivity.class.getCanonicalName() + " must be set");
      }
      return new PersonalAnalyzeSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(PsychologicalAnalyzePersonalContainerActivity instance) {
      this.activity = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Injector for a single PsychologicalAnalyzePersonalContainerActivity. It holds the badge
   * presenter chain for that activity.
   */
  private final class PersonalAnalyzeSubcomponentImpl
      implements PsychologicalAnalyzePersonalBinding.PsychologicalAnalyzeActivitySubcomponent {
    private Provider<PsychoAnalyzeBadgeContract.View2> unfinishedNumPresenterProvider;

    private Provider<PsychologicalAnalyzePersonalContainerActivity> activityProvider;

    private Provider<PsychoAnalyzeBadgePresenter> unfinishedNumPresenterFactory;

    private Provider<PsychoAnalyzeBadgeContract.Presenter> unfinishedNumInjectorProvider;

    private PersonalAnalyzeSubcomponentImpl(PersonalAnalyzeSubcomponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final PersonalAnalyzeSubcomponentBuilder builder) {
      // builder.activity is never null here, because build() throws before this constructor runs.
      this.activityProvider = InstanceFactory.create(builder.activity);
      // The raw cast exposes the activity as a PsychoAnalyzeBadgeContract.View2 without a
      // compile-time check. Any mismatch shows only at use.
      this.unfinishedNumPresenterProvider = DoubleCheck.provider((Provider) activityProvider);
      this.unfinishedNumPresenterFactory = PsychoAnalyzeBadgePresenter_Factory.create(unfinishedNumPresenterProvider);
      // One badge presenter per subcomponent: the factory runs on the first get() and its result
      // is reused after that.
      this.unfinishedNumInjectorProvider = DoubleCheck.provider((Provider) unfinishedNumPresenterFactory);
    }

    @Override
    public void inject(PsychologicalAnalyzePersonalContainerActivity activity) {
      injectPsychologicalAnalyzePersonalContainerActivity(activity);
    }

    private PsychologicalAnalyzePersonalContainerActivity injectPsychologicalAnalyzePersonalContainerActivity(PsychologicalAnalyzePersonalContainerActivity psychologicalAnalyzePersonalContainerActivity) {
      // Only the fragment dispatcher is attached to this activity. This method makes no
      // BaseViewInjector call.
      BaseActivityMembersInjector.setDispatchingFragmentInjector(psychologicalAnalyzePersonalContainerActivity,
          DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector((Map) MapBuilder.newMapBuilder(28)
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
      // The presenter is injected after the fragment dispatcher is attached.
      PsychologicalAnalyzeMembersInjector.setUnfinishedNumPresenter(psychologicalAnalyzePersonalContainerActivity, unfinishedNumInjectorProvider.get());
      return psychologicalAnalyzePersonalContainerActivity;
    }
  }

  /**
   * Builder for the FMPlayerService subcomponent. build() checks that a service was seeded but
   * passes none of it on. The returned injector works on whichever service is handed to inject().
   */
  private final class PlayVideoServiceSubcomponentBuilder extends FMPlayerService.FMPlayerSubcomponent.Builder {
    private FMPlayerService service;

    @Override
    public FMPlayerService.FMPlayerSubcomponent build() {
      if (service == null) {
        // This is reached only if seedInstance was never called. seedInstance throws on null
        // itself.
        throw new IllegalStateException(FMPlayerService.class.getCanonicalName() + " must be set");
      }
      return new FMPlayerServiceInjector(this);
    }

    @Override
    public void seedInstance(FMPlayerService instance) {
      this.service = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Keeps no per-service state. All three members come from providers held by the outer component,
   * so every service injected here draws from the same sources.
   */
  private final class FMPlayerServiceInjector implements FMPlayerService.FMPlayerSubcomponent {
    private FMPlayerServiceInjector(PlayVideoServiceSubcomponentBuilder builder) {}

    @Override
    public void inject(FMPlayerService service) {
      injectFMPlayerService(service);
    }

    private FMPlayerService injectFMPlayerService(FMPlayerService fMPlayerService) {
      // Each cast narrows a provider's value to the member's type. A provider yielding another
      // type fails here with a ClassCastException, before the service is returned.
      FMPlayerServiceMembersInjector.injectPlayerManager(fMPlayerService, (PlayerPool) playerProvider.get());
      FMPlayerServiceMembersInjector.injectUserManager(fMPlayerService, (UserManager) modelManager.get());
      FMPlayerServiceMembersInjector.injectResourceManager(fMPlayerService, (AuthResourceRepository) studentAuth.get());
      return fMPlayerService;
    }
  }
}
