package com.syverex.la;

import com.syverex.la.allaboutplay.homeworkplay.HomeworkPlayFragment;
import com.syverex.la.allaboutplay.landscapeplay.LandscapePlayFragment;
import com.syverex.la.allaboutplay.psytrainingdetail.PsyTrainingVideoPlayFragment;
import com.syverex.la.allaboutplay.trainer.QuizViewFragment;
import com.syverex.la.allaboutplay.trainer.TraWebViewFragment;
import com.syverex.la.allaboutplay.trainer.TrainerPlayFragment;
import com.syverex.la.english.EnglishExamLoadingFragment;
import com.syverex.la.fm.FMPlayerService;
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
import com.syverex.la.psychologicalanalyze.modules.course.detail.PsychoCourseDetailActivity;
import com.syverex.la.psychologicalanalyze.modules.course.detail.catalogue.PsychoCourseCatalogueFragment;
import com.syverex.la.psychologicalanalyze.modules.course.detail.intro.PsychoCourseIntroFragment;
import com.syverex.la.psychologicalanalyze.modules.course.detail.ngcchoice.PsychoCourseNGCChoiceFragment;
import com.syverex.la.psychologicalanalyze.modules.course.list.PsychoCourseListActivity;
import com.syverex.la.psychologicalanalyze.modules.course.list.serial.PsychoCourseListFragment;
import com.syverex.la.psychologicalanalyze.modules.personal.schoolwork.PsychologicalAnalyzeSchoolWorkListFragment;
import com.syverex.la.psychologicalanalyze.modules.personal.track.PsychologicalAnalyzeTrackListFragment;
import com.syverex.la.psychologicalanalyze.modules.personal.training.list.PsychoAnalyzeTrainingWorkListFragment;
import com.syverex.la.schoolwork.postil.PostilViewShowFragment;
import com.lidroid.xutils.HttpUtils;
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

import org.apache.http.client.CookieStore;

/**
 * Root injector for the application. Each activity, fragment or service reaches its own members
 * through a nested subcomponent. Fragments are resolved by class through the builder providers
 * held in the fields below.
 */
public final class AppComponentImpl implements AppComponent {
  /**
   * The builder providers are plain fields, not finals. Every dispatching map copies their current
   * values each time an injection runs, so all of them must be assigned before the first activity
   * is injected.
   */
  private Provider<com.syverex.la.h5.di.WebUrlGetterModule.WebUrlGetterSubcomponent.WebUrlGetterFragmentSubcomponentBuilder> webUrlGetterBuilder;

  private Provider<com.syverex.la.coursedetails.di.TraWebViewModule.TraWebViewSubcomponent.TraWebViewSubcomponentBuilder> traWebViewBuilder;

  private Provider<com.syverex.la.schoolwork.PostilViewShowModule.PostilViewShowSubcomponent.PostilViewShowFragmentSubcomponentBuilder> postilViewShowBuilder;

  private Provider<com.syverex.la.mytreasure.MyTreasureModule.MyTreasureSubcomponent.MyTreasureFragmentSubcomponentBuilder> myTreasureBuilder;

  private Provider<com.syverex.la.psychologicalanalyze.modules.course.detail.catalogue.PsychoCourseCatalogueModule.PsychoCourseCatalogueSubcomponent.PsychoCourseCatalogueSubcomponentBuilder> psychoCourseCatalogueBuilder;

  private Provider<com.syverex.la.psychologicalanalyze.modules.course.detail.intro.PsychoCourseIntroModule.PsychoCourseIntroSubcomponent.PsychoCourseIntroSubcomponentBuilder> psychoCourseIntroBuilder;

  private Provider<com.syverex.la.psychologicalanalyze.modules.course.detail.ngcchoice.PsychoCourseNGCChoiceModule.PsychoCourseNGCChoiceSubcomponent.PsychoCourseNGCChoiceSubcomponentBuilder> psychoCourseNgcChoiceBuilder;

  private Provider<com.syverex.la.allaboutplay.QuizViewModule.QuizViewSubcomponent.QuizViewFragmentSubcomponentBuilder> quizViewBuilder;

  private Provider<com.syverex.la.allaboutplay.TrainerPlayModule.TrainerPlaySubcomponent.TrainerPlaySubcomponentBuilder> trainerPlayBuilder;

  private Provider<com.syverex.la.allaboutplay.LandscapePlayModule.LandscapePlaySubcomponent.LandscapePlayFragmentSubcomponentBuilder> landscapePlayBuilder;

  private Provider<com.syverex.la.allaboutplay.HomeworkPlayModule.HomeworkPlaySubcomponent.HomeworkPlayFragmentSubcomponentBuilder> homeworkPlayBuilder;

  private Provider<com.syverex.la.allaboutplay.PsyTrainingVideoPlayModule.PsyTrainingVideoPlaySubcomponent.PsyTrainingVideoPlayFragmentSubcomponentBuilder> psyTrainingVideoPlayBuilder;

  private Provider<com.syverex.la.lecture.modules.player.di.LecturePlayModule.LecturePlaySubcomponent.LecturePlaySubcomponentBuilder> lecturePlayBuilder;

  private Provider<com.syverex.la.main.modules.splash.di.AdvertisementModule.AdvertisementSubcomponent.AdvertisementFragmentDialogSubcomponentBuilder> advertisementBuilder;

  private Provider<com.syverex.la.main.modules.setting.di.PersonalSettingModule.PersonalSettingSubcomponent.PersonalSettingSubcomponentBuilder> personalSettingBuilder;

  private Provider<com.syverex.la.main.modules.signin.SignInModule.SignInSubcomponent.SignInFragmentSubcomponentBuilder> signInBuilder;

  private Provider<DaggerPersonalCenter.SubComponent.Builder> personalCenterBuilder;

  private Provider<com.syverex.la.modules.download.di.CacheDownGoingModule.CacheDownGoingSubcomponent.CacheDownGoingFragmentSubcomponentBuilder> cacheDownGoingBuilder;

  private Provider<com.syverex.la.modules.download.di.CacheDownFinishModule.CacheDownFinishSubcomponent.CacheDownFinishFragmentSubcomponentBuilder> cacheDownFinishBuilder;

  private Provider<com.syverex.la.psychologicalanalyze.modules.personal.di.TrackListModule.TrackListSubcomponent.PsychologicalAnalyzeTrackListFragmentSubcomponentBuilder> psychoTrackListBuilder;

  private Provider<com.syverex.la.psychologicalanalyze.modules.personal.di.SchoolWorkListModule.SchoolWorkListSubcomponent.PsychologicalAnalyzeSchoolWorkListFragmentSubcomponentBuilder> psychoSchoolWorkListBuilder;

  private Provider<com.syverex.la.psychologicalanalyze.modules.personal.di.TrainingWorkListModule.TrainingWorkListSubcomponent.PsychoAnalyzeTrainingWorkListFragmentSubcomponentBuilder> psychoTrainingWorkListBuilder;

  private Provider<com.syverex.la.english.injection.ExamLoadingModule.ExamLoadingSubcomponent.ExamLoadingSubcomponentBuilder> englishExamLoadingBuilder;

  private Provider<com.syverex.la.personal.di.MyOrderModule.MyOrderSubcomponent.MyOrderFragmentSubcomponentBuilder> myOrderBuilder;

  private Provider<com.syverex.la.personal.di.DoneOrderModule.DoneOrderSubcomponent.DoneOrderFragmentSubcomponentBuilder> doneOrderBuilder;

  private Provider<com.syverex.la.personal.di.UnDoneOrderModule.UnDoneOrderSubcomponent.UnDoneOrderFragmentSubcomponentBuilder> unDoneOrderBuilder;

  private Provider<com.syverex.la.personal.di.OrderDetailModule.OrderDetailSubcomponent.OrderDetailFragmentSubcomponentBuilder> orderDetailBuilder;

  private Provider<com.syverex.la.personal.di.LeftTreasureListModule.LeftTreasureListSubcomponent.LeftTreasureListFragmentSubcomponentBuilder> leftTreasureListBuilder;

  private Provider<LfApplication> application;

  private Provider<com.syverex.la.kernal.image.ImageLoader> imageCache;

  private Provider<com.syverex.la.kernal.task.pool.NetworkModule> networkProvider;

  private Provider<CookieStore> cookieStoreProvider;

  private Provider<HttpUtils> httpUtils;

  private final class CourseDetailComponent
      implements com.syverex.la.psychologicalanalyze.modules.course.detail.PsychoCourseDetailActivityModule.PsychoCourseDetailActivitySubcomponent {
    private Provider<PsychoCourseDetailActivity> courseDetailActivityProvider;

    private Provider<com.syverex.la.psychologicalanalyze.modules.course.detail.PsychoCourseDetailContract.Presenter> detailPresenterProvider;

    private PsychoCourseDetailActivity injectPsychoCourseDetailActivity(
        PsychoCourseDetailActivity instance) {
      // The map is keyed by fragment class and holds a builder provider for each. The dispatching
      // injector looks up the runtime class of the fragment asking to be injected. A fragment type
      // with no entry here cannot be injected through this activity. 28 is the exact number of
      // entries that follow. The raw Map cast lets providers of unrelated builder types go in one
      // map.
      com.syverex.la.framework.base.BaseActivityMembersInjector.setDispatchingFragmentInjector(instance,
          DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector((Map) MapBuilder.newMapBuilder(28)
              .put(AdvertisementFragmentDialog.class, AppComponentImpl.this.advertisementBuilder)
              .put(PersonalSetting.class, AppComponentImpl.this.personalSettingBuilder)
              .put(SignInFragment.class, AppComponentImpl.this.signInBuilder)
              .put(PersonalCenterFragment.class, AppComponentImpl.this.personalCenterBuilder)
              .put(CacheDownGoingFragment.class, AppComponentImpl.this.cacheDownGoingBuilder)
              .put(CacheDownFinishFragment.class, AppComponentImpl.this.cacheDownFinishBuilder)
              .put(PsychologicalAnalyzeTrackListFragment.class, AppComponentImpl.this.psychoTrackListBuilder)
              .put(PsychologicalAnalyzeSchoolWorkListFragment.class, AppComponentImpl.this.psychoSchoolWorkListBuilder)
              .put(PsychoAnalyzeTrainingWorkListFragment.class, AppComponentImpl.this.psychoTrainingWorkListBuilder)
              .put(EnglishExamLoadingFragment.class, AppComponentImpl.this.englishExamLoadingBuilder)
              .put(MyOrderFragment.class, AppComponentImpl.this.myOrderBuilder)
              .put(DoneOrderFragment.class, AppComponentImpl.this.doneOrderBuilder)
              .put(UnDoneOrderFragment.class, AppComponentImpl.this.unDoneOrderBuilder)
              .put(OrderDetailFragment.class, AppComponentImpl.this.orderDetailBuilder)
              .put(LeftTreasureListFragment.class, AppComponentImpl.this.leftTreasureListBuilder)
              .put(WebUrlGetterFragment.class, AppComponentImpl.this.webUrlGetterBuilder)
              .put(TraWebViewFragment.class, AppComponentImpl.this.traWebViewBuilder)
              .put(PostilViewShowFragment.class, AppComponentImpl.this.postilViewShowBuilder)
              .put(MyTreasureFragment.class, AppComponentImpl.this.myTreasureBuilder)
              .put(PsychoCourseCatalogueFragment.class, AppComponentImpl.this.psychoCourseCatalogueBuilder)
              .put(PsychoCourseIntroFragment.class, AppComponentImpl.this.psychoCourseIntroBuilder)
              .put(PsychoCourseNGCChoiceFragment.class, AppComponentImpl.this.psychoCourseNgcChoiceBuilder)
              .put(QuizViewFragment.class, AppComponentImpl.this.quizViewBuilder)
              .put(TrainerPlayFragment.class, AppComponentImpl.this.trainerPlayBuilder)
              .put(LandscapePlayFragment.class, AppComponentImpl.this.landscapePlayBuilder)
              .put(HomeworkPlayFragment.class, AppComponentImpl.this.homeworkPlayBuilder)
              .put(PsyTrainingVideoPlayFragment.class, AppComponentImpl.this.psyTrainingVideoPlayBuilder)
              .put(LecturePlayFragment.class, AppComponentImpl.this.lecturePlayBuilder)
              .build()));
      // This is a second, separate map with the same 28 entries, handed to BaseViewInjector. A
      // fragment added to one map has to be added to the other, or injection through that path
      // fails for it. A new map is built on every call, so each injected activity gets its own
      // instances.
      com.syverex.la.framework.base.BaseViewInjector.setDispatchingInjector(instance,
          DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector((Map) MapBuilder.newMapBuilder(28)
              .put(AdvertisementFragmentDialog.class, AppComponentImpl.this.advertisementBuilder)
              .put(PersonalSetting.class, AppComponentImpl.this.personalSettingBuilder)
              .put(SignInFragment.class, AppComponentImpl.this.signInBuilder)
              .put(PersonalCenterFragment.class, AppComponentImpl.this.personalCenterBuilder)
              .put(CacheDownGoingFragment.class, AppComponentImpl.this.cacheDownGoingBuilder)
              .put(CacheDownFinishFragment.class, AppComponentImpl.this.cacheDownFinishBuilder)
              .put(PsychologicalAnalyzeTrackListFragment.class, AppComponentImpl.this.psychoTrackListBuilder)
              .put(PsychologicalAnalyzeSchoolWorkListFragment.class, AppComponentImpl.this.psychoSchoolWorkListBuilder)
              .put(PsychoAnalyzeTrainingWorkListFragment.class, AppComponentImpl.this.psychoTrainingWorkListBuilder)
              .put(EnglishExamLoadingFragment.class, AppComponentImpl.this.englishExamLoadingBuilder)
              .put(MyOrderFragment.class, AppComponentImpl.this.myOrderBuilder)
              .put(DoneOrderFragment.class, AppComponentImpl.this.doneOrderBuilder)
              .put(UnDoneOrderFragment.class, AppComponentImpl.this.unDoneOrderBuilder)
              .put(OrderDetailFragment.class, AppComponentImpl.this.orderDetailBuilder)
              .put(LeftTreasureListFragment.class, AppComponentImpl.this.leftTreasureListBuilder)
              .put(WebUrlGetterFragment.class, AppComponentImpl.this.webUrlGetterBuilder)
              .put(TraWebViewFragment.class, AppComponentImpl.this.traWebViewBuilder)
              .put(PostilViewShowFragment.class, AppComponentImpl.this.postilViewShowBuilder)
              .put(MyTreasureFragment.class, AppComponentImpl.this.myTreasureBuilder)
              .put(PsychoCourseCatalogueFragment.class, AppComponentImpl.this.psychoCourseCatalogueBuilder)
              .put(PsychoCourseIntroFragment.class, AppComponentImpl.this.psychoCourseIntroBuilder)
              .put(PsychoCourseNGCChoiceFragment.class, AppComponentImpl.this.psychoCourseNgcChoiceBuilder)
              .put(QuizViewFragment.class, AppComponentImpl.this.quizViewBuilder)
              .put(TrainerPlayFragment.class, AppComponentImpl.this.trainerPlayBuilder)
              .put(LandscapePlayFragment.class, AppComponentImpl.this.landscapePlayBuilder)
              .put(HomeworkPlayFragment.class, AppComponentImpl.this.homeworkPlayBuilder)
              .put(PsyTrainingVideoPlayFragment.class, AppComponentImpl.this.psyTrainingVideoPlayBuilder)
              .put(LecturePlayFragment.class, AppComponentImpl.this.lecturePlayBuilder)
              .build()));
      // The presenter is set only after both dispatching injectors, so the activity's fragments
      // can already resolve when the presenter arrives.
      com.syverex.la.psychologicalanalyze.modules.course.detail.PsychoCourseDetailActivityMembersInjector
          .setPresenter(instance, detailPresenterProvider.get());
      return instance;
    }
  }

  /**
   * Collects the activity to inject before the subcomponent is built. seedInstance must be called
   * first.
   */
  private final class PsychoCourseDetailInjectorBuilder
      extends com.syverex.la.psychologicalanalyze.modules.course.detail.PsychoCourseDetailActivityModule.PsychoCourseDetailActivitySubcomponent.PsychoCourseDetailActivitySubcomponentBuilder {
    private PsychoCourseDetailActivity activity;

    @Override
    public com.syverex.la.psychologicalanalyze.modules.course.detail.PsychoCourseDetailActivityModule.PsychoCourseDetailActivitySubcomponent build() {
      if (activity == null) {
        // Reached when build() runs without a prior seedInstance. The message names the activity
        // class by its canonical name.
        throw new IllegalStateException(PsychoCourseDetailActivity.class.getCanonicalName() + " must be set");
      }
      return new CourseDetailComponent(this);
    }

    @Override
    public void seedInstance(PsychoCourseDetailActivity instance) {
      // A null activity is rejected here, before build() can see it.
      this.activity = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * One instance exists per list activity being injected. It adds PsychoCourseListFragment to the
   * root bindings, so that fragment can only be injected from inside this activity.
   */
  private final class PsychoCourseListActivitySubcomponent
      implements com.syverex.la.psychologicalanalyze.modules.course.list.CourseListActivityModule.CourseListActivitySubcomponent {
    private Provider<com.syverex.la.psychologicalanalyze.modules.course.list.PsychoCourseListPresenter> psychoCourseListPresenterProvider;

    private Provider<com.syverex.la.psychologicalanalyze.modules.course.list.CourseListFragmentModule.CourseListFragmentSubcomponent.CourseListFragmentSubcomponentBuilder> psychoCourseListFragmentSubcomponentBuilderProvider;

    private Provider<PsychoCourseListActivity> psychoCourseListActivityProvider;

    private Provider<com.syverex.la.psychologicalanalyze.modules.course.list.PsychoCourseListContract.PsychoCourseListView> presenterProvider;

    private Provider<com.syverex.la.psychologicalanalyze.modules.course.list.PsychoCourseListContract.PsychoCourseListPresenterApi> listPresenterProvider;

    private PsychoCourseListActivitySubcomponent(PsychoCourseListActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final PsychoCourseListActivitySubcomponentBuilder builder) {
      // Every get() returns a fresh builder. Each list fragment therefore gets its own
      // subcomponent and its own presenter, never one shared with a sibling fragment.
      this.psychoCourseListFragmentSubcomponentBuilderProvider =
          new Provider<com.syverex.la.psychologicalanalyze.modules.course.list.CourseListFragmentModule.CourseListFragmentSubcomponent.CourseListFragmentSubcomponentBuilder>() {
            @Override
            public com.syverex.la.psychologicalanalyze.modules.course.list.CourseListFragmentModule.CourseListFragmentSubcomponent.CourseListFragmentSubcomponentBuilder get() {
              return new PsychoCourseListFragmentSubcomponentBuilder();
            }
          };
      // Wraps the seeded activity so it can be passed on as a provider. InstanceFactory.create
      // rejects a null instance, so the builder must have been seeded.
      this.psychoCourseListActivityProvider =
          InstanceFactory.create(builder.psychoCourseListActivity);
      // The activity itself serves as the list view. The raw cast exposes the activity provider as
      // a view provider, and DoubleCheck keeps that view a single object for this subcomponent.
      this.presenterProvider = DoubleCheck.provider((Provider) psychoCourseListActivityProvider);
      // This has to come after presenterProvider is assigned. The factory takes the provider's
      // current value, so swapping these steps would hand it null. The manager factory is created
      // fresh here and is not shared with the fragment subcomponent.
      this.psychoCourseListPresenterProvider =
          com.syverex.la.psychologicalanalyze.modules.course.list.CourseListPresenterFactory.create(
              presenterProvider,
              com.syverex.la.psychologicalanalyze.modules.course.list.PsychoCourseListManagerFactory.create());
      // Scoping makes the first get() build the presenter and every later get() return that same
      // one. Without it, each get() would build a new presenter.
      this.listPresenterProvider =
          DoubleCheck.provider((Provider) psychoCourseListPresenterProvider);
    }

    /**
     * Entry point called by the activity, which delegates to the private injector below.
     */
    @Override
    public void inject(PsychoCourseListActivity arg0) {
      injectCourseListActivity(arg0);
    }

    private PsychoCourseListActivity injectCourseListActivity(PsychoCourseListActivity instance) {
      // These are the 28 root entries plus PsychoCourseListFragment, so the capacity is 29. The
      // fragment entry points at this subcomponent's own builder provider, not at a root field.
      com.syverex.la.framework.base.BaseActivityMembersInjector.setDispatchingFragmentInjector(instance,
          DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector((Map) MapBuilder.newMapBuilder(29)
              .put(AdvertisementFragmentDialog.class, AppComponentImpl.this.advertisementBuilder)
              .put(PersonalSetting.class, AppComponentImpl.this.personalSettingBuilder)
              .put(SignInFragment.class, AppComponentImpl.this.signInBuilder)
              .put(PersonalCenterFragment.class, AppComponentImpl.this.personalCenterBuilder)
              .put(CacheDownGoingFragment.class, AppComponentImpl.this.cacheDownGoingBuilder)
              .put(CacheDownFinishFragment.class, AppComponentImpl.this.cacheDownFinishBuilder)
              .put(PsychologicalAnalyzeTrackListFragment.class, AppComponentImpl.this.psychoTrackListBuilder)
              .put(PsychologicalAnalyzeSchoolWorkListFragment.class, AppComponentImpl.this.psychoSchoolWorkListBuilder)
              .put(PsychoAnalyzeTrainingWorkListFragment.class, AppComponentImpl.this.psychoTrainingWorkListBuilder)
              .put(EnglishExamLoadingFragment.class, AppComponentImpl.this.englishExamLoadingBuilder)
              .put(MyOrderFragment.class, AppComponentImpl.this.myOrderBuilder)
              .put(DoneOrderFragment.class, AppComponentImpl.this.doneOrderBuilder)
              .put(UnDoneOrderFragment.class, AppComponentImpl.this.unDoneOrderBuilder)
              .put(OrderDetailFragment.class, AppComponentImpl.this.orderDetailBuilder)
              .put(LeftTreasureListFragment.class, AppComponentImpl.this.leftTreasureListBuilder)
              .put(WebUrlGetterFragment.class, AppComponentImpl.this.webUrlGetterBuilder)
              .put(TraWebViewFragment.class, AppComponentImpl.this.traWebViewBuilder)
              .put(PostilViewShowFragment.class, AppComponentImpl.this.postilViewShowBuilder)
              .put(MyTreasureFragment.class, AppComponentImpl.this.myTreasureBuilder)
              .put(PsychoCourseCatalogueFragment.class, AppComponentImpl.this.psychoCourseCatalogueBuilder)
              .put(PsychoCourseIntroFragment.class, AppComponentImpl.this.psychoCourseIntroBuilder)
              .put(PsychoCourseNGCChoiceFragment.class, AppComponentImpl.this.psychoCourseNgcChoiceBuilder)
              .put(QuizViewFragment.class, AppComponentImpl.this.quizViewBuilder)
              .put(TrainerPlayFragment.class, AppComponentImpl.this.trainerPlayBuilder)
              .put(LandscapePlayFragment.class, AppComponentImpl.this.landscapePlayBuilder)
              .put(HomeworkPlayFragment.class, AppComponentImpl.this.homeworkPlayBuilder)
              .put(PsyTrainingVideoPlayFragment.class, AppComponentImpl.this.psyTrainingVideoPlayBuilder)
              .put(LecturePlayFragment.class, AppComponentImpl.this.lecturePlayBuilder)
              .put(PsychoCourseListFragment.class, psychoCourseListFragmentSubcomponentBuilderProvider)
              .build()));
      // This is the BaseViewInjector copy and holds the same 29 entries. Keep it in step with the
      // map above.
      com.syverex.la.framework.base.BaseViewInjector.setDispatchingInjector(instance,
          DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector((Map) MapBuilder.newMapBuilder(29)
              .put(AdvertisementFragmentDialog.class, AppComponentImpl.this.advertisementBuilder)
              .put(PersonalSetting.class, AppComponentImpl.this.personalSettingBuilder)
              .put(SignInFragment.class, AppComponentImpl.this.signInBuilder)
              .put(PersonalCenterFragment.class, AppComponentImpl.this.personalCenterBuilder)
              .put(CacheDownGoingFragment.class, AppComponentImpl.this.cacheDownGoingBuilder)
              .put(CacheDownFinishFragment.class, AppComponentImpl.this.cacheDownFinishBuilder)
              .put(PsychologicalAnalyzeTrackListFragment.class, AppComponentImpl.this.psychoTrackListBuilder)
              .put(PsychologicalAnalyzeSchoolWorkListFragment.class, AppComponentImpl.this.psychoSchoolWorkListBuilder)
              .put(PsychoAnalyzeTrainingWorkListFragment.class, AppComponentImpl.this.psychoTrainingWorkListBuilder)
              .put(EnglishExamLoadingFragment.class, AppComponentImpl.this.englishExamLoadingBuilder)
              .put(MyOrderFragment.class, AppComponentImpl.this.myOrderBuilder)
              .put(DoneOrderFragment.class, AppComponentImpl.this.doneOrderBuilder)
              .put(UnDoneOrderFragment.class, AppComponentImpl.this.unDoneOrderBuilder)
              .put(OrderDetailFragment.class, AppComponentImpl.this.orderDetailBuilder)
              .put(LeftTreasureListFragment.class, AppComponentImpl.this.leftTreasureListBuilder)
              .put(WebUrlGetterFragment.class, AppComponentImpl.this.webUrlGetterBuilder)
              .put(TraWebViewFragment.class, AppComponentImpl.this.traWebViewBuilder)
              .put(PostilViewShowFragment.class, AppComponentImpl.this.postilViewShowBuilder)
              .put(MyTreasureFragment.class, AppComponentImpl.this.myTreasureBuilder)
              .put(PsychoCourseCatalogueFragment.class, AppComponentImpl.this.psychoCourseCatalogueBuilder)
              .put(PsychoCourseIntroFragment.class, AppComponentImpl.this.psychoCourseIntroBuilder)
              .put(PsychoCourseNGCChoiceFragment.class, AppComponentImpl.this.psychoCourseNgcChoiceBuilder)
              .put(QuizViewFragment.class, AppComponentImpl.this.quizViewBuilder)
              .put(TrainerPlayFragment.class, AppComponentImpl.this.trainerPlayBuilder)
              .put(LandscapePlayFragment.class, AppComponentImpl.this.landscapePlayBuilder)
              .put(HomeworkPlayFragment.class, AppComponentImpl.this.homeworkPlayBuilder)
              .put(PsyTrainingVideoPlayFragment.class, AppComponentImpl.this.psyTrainingVideoPlayBuilder)
              .put(LecturePlayFragment.class, AppComponentImpl.this.lecturePlayBuilder)
              .put(PsychoCourseListFragment.class, psychoCourseListFragmentSubcomponentBuilderProvider)
              .build()));
      // The same presenter instance is returned on every call within this activity's subcomponent.
      com.syverex.la.psychologicalanalyze.modules.course.list.CourseListActivityMembersInjector
          .setPresenter(instance, listPresenterProvider.get());
      return instance;
    }

    /**
     * Nested inside the activity subcomponent, so its bindings can reach the enclosing activity's
     * providers through PsychoCourseListActivitySubcomponent.this.
     */
    private final class PsychoCourseListFragmentInjector
        implements com.syverex.la.psychologicalanalyze.modules.course.list.CourseListFragmentModule.CourseListFragmentSubcomponent {
      private Provider<com.syverex.la.psychologicalanalyze.modules.course.list.serial.PsychoCourseListContract.CoursePresenter> serialListPresenterProvider;

      private Provider<PsychoCourseListFragment> fragment;

      private Provider<com.syverex.la.psychologicalanalyze.modules.course.list.serial.PsychoCourseListContract.PsychoCourseListView> serialPresenterProvider;

      private Provider<com.syverex.la.psychologicalanalyze.modules.course.list.serial.PsychoCoursePresenterImpl> serialPresenterFactory;

      private PsychoCourseListFragmentInjector(PsychoCourseListFragmentSubcomponentBuilder builder) {
        initialize(builder);
      }

      @SuppressWarnings("unchecked")
      private void initialize(final PsychoCourseListFragmentSubcomponentBuilder builder) {
        // Wraps the seeded fragment. A null fragment is rejected here just as the activity is
        // above.
        this.fragment = InstanceFactory.create(builder.fragment);
        // The fragment is its own list view, exposed through the raw cast and held as one object.
        this.serialPresenterProvider = DoubleCheck.provider((Provider) fragment);
        // This must follow the assignment of serialPresenterProvider, or the factory receives
        // null. A new manager factory is created per fragment subcomponent.
        this.serialPresenterFactory =
            com.syverex.la.psychologicalanalyze.modules.course.list.serial.CourseSerialFactory.create(
                serialPresenterProvider,
                com.syverex.la.psychologicalanalyze.modules.course.list.PsychoCourseListManagerFactory.create());
        // Gives one presenter per fragment subcomponent, built on first use. Since each builder
        // from the activity makes a new subcomponent, two list fragments never share a presenter.
        this.serialListPresenterProvider = DoubleCheck.provider((Provider) serialPresenterFactory);
      }

      /**
       * Entry point called by the fragment, which delegates to the private injector below.
       */
      @Override
      public void inject(PsychoCourseListFragment arg0) {
        injectPsychoCourseListFragment(arg0);
      }

      private PsychoCourseListFragment injectPsychoCourseListFragment(
          PsychoCourseListFragment instance) {
        // Fragments get a single dispatching injector, set through BaseFragmentMembersInjector,
        // where activities get two. The PsychoCourseListFragment entry reuses the enclosing
        // activity's builder provider, so a nested list fragment still gets a fresh subcomponent
        // per injection.
        com.syverex.la.framework.base.BaseFragmentMembersInjector.setDispatchingFragmentInjector(instance,
            DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector((Map) MapBuilder.newMapBuilder(29)
                .put(AdvertisementFragmentDialog.class, AppComponentImpl.this.advertisementBuilder)
                .put(PersonalSetting.class, AppComponentImpl.this.personalSettingBuilder)
                .put(SignInFragment.class, AppComponentImpl.this.signInBuilder)
                .put(PersonalCenterFragment.class, AppComponentImpl.this.personalCenterBuilder)
                .put(CacheDownGoingFragment.class, AppComponentImpl.this.cacheDownGoingBuilder)
                .put(CacheDownFinishFragment.class, AppComponentImpl.this.cacheDownFinishBuilder)
                .put(PsychologicalAnalyzeTrackListFragment.class, AppComponentImpl.this.psychoTrackListBuilder)
                .put(PsychologicalAnalyzeSchoolWorkListFragment.class, AppComponentImpl.this.psychoSchoolWorkListBuilder)
                .put(PsychoAnalyzeTrainingWorkListFragment.class, AppComponentImpl.this.psychoTrainingWorkListBuilder)
                .put(EnglishExamLoadingFragment.class, AppComponentImpl.this.englishExamLoadingBuilder)
                .put(MyOrderFragment.class, AppComponentImpl.this.myOrderBuilder)
                .put(DoneOrderFragment.class, AppComponentImpl.this.doneOrderBuilder)
                .put(UnDoneOrderFragment.class, AppComponentImpl.this.unDoneOrderBuilder)
                .put(OrderDetailFragment.class, AppComponentImpl.this.orderDetailBuilder)
                .put(LeftTreasureListFragment.class, AppComponentImpl.this.leftTreasureListBuilder)
                .put(WebUrlGetterFragment.class, AppComponentImpl.this.webUrlGetterBuilder)
                .put(TraWebViewFragment.class, AppComponentImpl.this.traWebViewBuilder)
                .put(PostilViewShowFragment.class, AppComponentImpl.this.postilViewShowBuilder)
                .put(MyTreasureFragment.class, AppComponentImpl.this.myTreasureBuilder)
                .put(PsychoCourseCatalogueFragment.class, AppComponentImpl.this.psychoCourseCatalogueBuilder)
                .put(PsychoCourseIntroFragment.class, AppComponentImpl.this.psychoCourseIntroBuilder)
                .put(PsychoCourseNGCChoiceFragment.class, AppComponentImpl.this.psychoCourseNgcChoiceBuilder)
                .put(QuizViewFragment.class, AppComponentImpl.this.quizViewBuilder)
                .put(TrainerPlayFragment.class, AppComponentImpl.this.trainerPlayBuilder)
                .put(LandscapePlayFragment.class, AppComponentImpl.this.landscapePlayBuilder)
                .put(HomeworkPlayFragment.class, AppComponentImpl.this.homeworkPlayBuilder)
                .put(PsyTrainingVideoPlayFragment.class, AppComponentImpl.this.psyTrainingVideoPlayBuilder)
                .put(LecturePlayFragment.class, AppComponentImpl.this.lecturePlayBuilder)
                .put(PsychoCourseListFragment.class,
                    PsychoCourseListActivitySubcomponent.this.psychoCourseListFragmentSubcomponentBuilderProvider)
                .build()));
        // The presenter is set after the dispatching injector so child fragments can resolve by
        // the time the presenter is set.
        com.syverex.la.psychologicalanalyze.modules.course.list.serial.PsychoCourseListFragmentMembersInjector.setPresenter(
            instance, serialListPresenterProvider.get());
        return instance;
      }
    }
  }

  /**
   * Collects the service before its subcomponent is built. The same rules apply as for the
   * activity builder: seedInstance first, and no null.
   */
  private final class FMPlayerServiceInjectorBuilder
      extends FMPlayerService.FMPlayerSubcomponent.FMPlayerSubcomponentBuilder {
    private FMPlayerService service;

    @Override
    public FMPlayerService.FMPlayerSubcomponent build() {
      if (service == null) {
        // Reached when build() runs without seedInstance. The message names the service class.
        throw new IllegalStateException(FMPlayerService.class.getCanonicalName() + " must be set");
      }
      return new FMPlayerServiceInjector(this);
    }

    @Override
    public void seedInstance(FMPlayerService instance) {
      // A null service is rejected here.
      this.service = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * The constructor keeps nothing from the builder. The builder only makes sure a service was
   * seeded before this is built.
   */
  private final class FMPlayerServiceInjector implements FMPlayerService.FMPlayerSubcomponent {
    private FMPlayerServiceInjector(FMPlayerServiceInjectorBuilder builder) {}

    /**
     * Entry point called by the service.
     */
    @Override
    public void inject(FMPlayerService arg0) {
      injectFMPlayerService(arg0);
    }

    /**
     * injectFields is overloaded by argument type, so each call sets one field. Each get() is
     * resolved when the service is injected, not when this subcomponent is built.
     */
    private FMPlayerService injectFMPlayerService(FMPlayerService instance) {
      com.syverex.la.fm.FMPlayerServiceMembersInjector.injectFields(instance, playerProvider.get());
      com.syverex.la.fm.FMPlayerServiceMembersInjector.injectFields(instance, modelManager.get());
      com.syverex.la.fm.FMPlayerServiceMembersInjector.injectFields(instance, studentAuthProvider.get());
      return instance;
    }
  }
}
