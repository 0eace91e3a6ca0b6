package com.syverex.la;

import com.syverex.la.allaboutplay.HomeworkPlayFragmentModule;
import com.syverex.la.allaboutplay.LandscapePlayFragmentModule;
import com.syverex.la.allaboutplay.PsyTrainingVideoPlayFragmentModule;
import com.syverex.la.allaboutplay.QuizViewFragmentModule;
import com.syverex.la.allaboutplay.TrainerPlaySubcomponentModule;
import com.syverex.la.allaboutplay.homeworkplay.HomeworkPlayFragment;
import com.syverex.la.allaboutplay.LandscapeMediaModule;
import com.syverex.la.allaboutplay.landscapeplay.LandscapePlayFragment;
import com.syverex.la.allaboutplay.mediaplay.MediaPlayContract;
import com.syverex.la.allaboutplay.mediaplay.MediaPlayFragmentInjector;
import com.syverex.la.allaboutplay.psytrainingdetail.PsyTrainingVideoPlayContract;
import com.syverex.la.allaboutplay.psytrainingdetail.PsyTrainingVideoPlayFragment;
import com.syverex.la.allaboutplay.trainer.QuizViewFragment;
import com.syverex.la.allaboutplay.trainer.TraWebViewFragment;
import com.syverex.la.allaboutplay.trainer.TrainerPlayFragment;
import com.syverex.la.coursedetails.di.TraWebViewModule;
import com.syverex.la.english.EnglishExamLoadingFragment;
import com.syverex.la.english.injection.ExamLoadingModule;
import com.syverex.la.framework.base.BaseActivityMembersInjector;
import com.syverex.la.framework.base.BaseFragmentMembersInjector;
import com.syverex.la.framework.base.BaseViewInjector;
import com.syverex.la.h5.WebUrlGetterFragment;
import com.syverex.la.h5.di.WebUrlGetterFragmentModule;
import com.syverex.la.kernal.http.HttpRequester;
import com.syverex.la.kernal.image.ImageLoader;
import com.syverex.la.kernal.json.glide.GlideImageLoader;
import com.syverex.la.kernal.lf.base.LfApplication;
import com.syverex.la.kernal.task.pool.NetworkModule;
import com.syverex.la.lecture.modules.player.LecturePlayFragment;
import com.syverex.la.lecture.modules.player.di.LecturePlayModule;
import com.syverex.la.main.modules.injection.PersonalSettingFragmentModule;
import com.syverex.la.main.modules.signin.SignInModule;
import com.syverex.la.main.modules.splash.AdvertisementFragmentDialog;
import com.syverex.la.main.modules.splash.injection.AdvertisementModule;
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
import com.syverex.la.psychologicalanalyze.modules.course.detail.PsychoCourseBizManagerFactory;
import com.syverex.la.psychologicalanalyze.modules.course.detail.PsychoCourseDetailActivity;
import com.syverex.la.psychologicalanalyze.modules.course.detail.PsychoCourseDetailActivityModule;
import com.syverex.la.psychologicalanalyze.modules.course.detail.PsychoCourseDetailContract;
import com.syverex.la.psychologicalanalyze.modules.course.detail.PsychoCourseDetailPresenter;
import com.syverex.la.psychologicalanalyze.modules.course.detail.PsychoCourseDetailPresenterFactory;
import com.syverex.la.psychologicalanalyze.modules.course.detail.catalogue.PsychoCourseCatalogueFragment;
import com.syverex.la.psychologicalanalyze.modules.course.detail.catalogue.PsychoCourseCatalogueModule;
import com.syverex.la.psychologicalanalyze.modules.course.detail.intro.PsychoCourseIntroFragment;
import com.syverex.la.psychologicalanalyze.modules.course.detail.intro.PsychoCourseIntroModule;
import com.syverex.la.psychologicalanalyze.modules.course.detail.ngcchoice.PsychoCourseNGCChoiceFragment;
import com.syverex.la.psychologicalanalyze.modules.course.detail.ngcchoice.PsychoCourseNGCChoiceModule;
import com.syverex.la.psychologicalanalyze.modules.course.lessondetail.PsychoLessonDetailActivity;
import com.syverex.la.psychologicalanalyze.modules.course.lessondetail.PsychoLessonDetailActivityModule;
import com.syverex.la.psychologicalanalyze.modules.course.lessondetail.PsychoLessonDetailManagerFactory;
import com.syverex.la.psychologicalanalyze.modules.course.lessondetail.PsychoMediaPlayModule;
import com.syverex.la.psychologicalanalyze.modules.course.lessondetail.PsychoShareFragmentModule;
import com.syverex.la.psychologicalanalyze.modules.course.lessondetail.fragment.MediaPlayFragmentMembersInjector;
import com.syverex.la.psychologicalanalyze.modules.course.lessondetail.fragment.PsychoMediaPlayFragment;
import com.syverex.la.psychologicalanalyze.modules.course.lessondetail.fragment.share.PsychoShareFragment;
import com.syverex.la.psychologicalanalyze.modules.course.lessondetail.publish.PsychoPublishContract;
import com.syverex.la.psychologicalanalyze.modules.course.lessondetail.publish.PsychoPublishPresenter;
import com.syverex.la.psychologicalanalyze.modules.course.lessondetail.publish.PsychoPublishShareActivity;
import com.syverex.la.psychologicalanalyze.modules.course.lessondetail.publish.PublishPresenterFactory;
import com.syverex.la.psychologicalanalyze.modules.course.lessondetail.publish.PublishShareActivityMembersInjector;
import com.syverex.la.psychologicalanalyze.modules.course.lessondetail.publish.PublishShareModule;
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

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import java.util.Map;
import javax.inject.Provider;
import la.syverex.player.PlayerPool;

/**
 * Root component: holds the application-wide providers and defines the activity and fragment
 * subcomponents as inner classes, which reach these fields through the enclosing instance.
 */
public final class AppComponentImpl implements AppComponent {

  /**
   * Builder providers for the app-wide fragment subcomponents. Every per-activity and per-fragment
   * component reads these same fields through AppComponentImpl.this, so all injection maps share
   * one builder provider per fragment class.
   */
  private Provider<PsychoCourseIntroModule.PsychoCourseIntroSubcomponent.PsychoCourseIntroSubcomponentBuilder>
      psychoCourseIntroBuilder;

  private Provider<PsychoCourseNGCChoiceModule.PsychoCourseNGCChoiceSubcomponent.PsychoCourseNGCChoiceSubcomponentBuilder>
      psychoCourseNgcChoiceBuilder;

  private Provider<QuizViewFragmentModule.QuizViewFragmentSubcomponent.QuizViewFragmentSubcomponentBuilder>
      quizViewBuilder;
  private Provider<TrainerPlaySubcomponentModule.TrainerPlaySubcomponent.TrainerPlaySubcomponentBuilder>
      trainerPlayBuilder;
  private Provider<LandscapePlayFragmentModule.LandscapePlayFragmentSubcomponent.LandscapePlayFragmentSubcomponentBuilder>
      landscapePlayBuilder;
  private Provider<HomeworkPlayFragmentModule.HomeworkPlayFragmentSubcomponent.HomeworkPlayFragmentSubcomponentBuilder>
      homeworkPlayBuilder;

  private Provider<PsyTrainingVideoPlayFragmentModule.PsyTrainingVideoPlayFragmentSubcomponent.PsyTrainingVideoPlayFragmentSubcomponentBuilder>
      psyTrainingVideoPlayBuilder;


  private Provider<LecturePlayModule.LecturePlaySubcomponent.LecturePlaySubcomponentBuilder>
      lecturePlayBuilder;

  private Provider<AdvertisementModule.AdvertisementSubcomponent.AdvertisementBuilder>
      advertisementBuilder;

  private Provider<PersonalSettingFragmentModule.PersonalSettingSubcomponent.Builder>
      personalSettingBuilder;

  private Provider<SignInModule.SignInSubcomponent.SignInSubcomponentBuilder> signInBuilder;

  private Provider<DaggerPersonalCenter.SubComponent.Builder> personalCenterBuilder;

  private Provider<CacheDownGoingModule.CacheDownGoingSubcomponent.CacheDownGoingSubcomponentBuilder>
      cacheDownGoingBuilder;

  private Provider<CacheDownFinishModule.CacheDownFinishSubcomponent.CacheDownFinishSubcomponentBuilder>
      cacheDownFinishBuilder;

  private Provider<PsychologicalAnalyzeTrackListFragmentModule.PsychologicalAnalyzeTrackListFragmentSubcomponent.Builder>
      psychoTrackListBuilder;

  private Provider<PsychologicalAnalyzeSchoolWorkListFragmentModule.PsychologicalAnalyzeSchoolWorkListFragmentSubcomponent.Builder>
      psychoSchoolWorkListBuilder;

  private Provider<PsychoAnalyzeTrainingWorkListFragmentModule.PsychoAnalyzeTrainingWorkListFragmentSubcomponent.Builder>
      psychoTrainingWorkListBuilder;

  private Provider<ExamLoadingModule.ExamLoadingSubcomponent.Builder> englishExamLoadingBuilder;

  private Provider<MyOrderFragmentModule.MyOrderFragmentSubcomponent.Builder> myOrderBuilder;

  private Provider<DoneOrderFragmentModule.DoneOrderFragmentSubcomponent.Builder> doneOrderBuilder;

  private Provider<UnDoneOrderFragmentModule.UnDoneOrderFragmentSubcomponent.Builder> unDoneOrderBuilder;

  private Provider<OrderDetailFragmentModule.OrderDetailFragmentSubcomponent.Builder> orderDetailBuilder;

  private Provider<LeftTreasureListFragmentModule.LeftTreasureListFragmentSubcomponent.Builder> leftTreasureListBuilder;

  private Provider<WebUrlGetterFragmentModule.WebUrlGetterFragmentSubcomponent.WebUrlGetterFragmentSubcomponentBuilder>
      webUrlGetterBuilder;

  private Provider<TraWebViewModule.TraWebViewSubcomponent.Builder> traWebViewBuilder;

  private Provider<PostilViewShowFragmentBindingModule.PostilViewShowFragmentSubcomponent.PostilViewShowFragmentSubcomponentBuilder>
      postilViewShowBuilder;

  private Provider<MyTreasureSubcomponentModule.MyTreasureFragmentSubcomponent.MyTreasureFragmentSubcomponentBuilder>
      myTreasureBuilder;

  private Provider<PsychoCourseCatalogueModule.PsychoCourseCatalogueSubcomponent.PsychoCourseCatalogueSubcomponentBuilder>
      psychoCourseCatalogueBuilder;

  private Provider<LfApplication> application;

  private Provider<ImageLoader> imageCache;

  /**
   * Read at injection time by the media-play fragment subcomponent to supply its PlayerPool.
   */
  private Provider<PlayerPool> playerProvider;

  private Provider<NetworkModule> networkProvider;

  private Provider<HttpRequester> httpClientProvider2;

  private Provider<GlideImageLoader> kernalDataProvider;


  /**
   * Builder for the publish-share activity's subcomponent. Exactly one activity must be seeded
   * before build(); the resulting component is tied to that activity.
   */
  private final class PublishShareComponentBuilder
      extends PublishShareModule.PublishShareActivitySubcomponent.Builder {
    private PsychoPublishShareActivity publishShareActivity;

    @Override
    public AndroidInjector build() {
      // Returns the typed subcomponent as a raw AndroidInjector so this builder fits Dagger's
      // AndroidInjector.Builder contract.
      return createComponent();
    }

    @Override
    public void seedInstance(Object instance) {
      // The cast throws ClassCastException if the instance is not a PsychoPublishShareActivity.
      setActivity((PsychoPublishShareActivity) instance);
    }

    public PublishShareModule.PublishShareActivitySubcomponent createComponent() {
      // build() without a prior seedInstance or setActivity fails here with IllegalStateException
      // naming the activity class, instead of a later NullPointerException during injection.
      if (publishShareActivity == null) {
        throw new IllegalStateException(PsychoPublishShareActivity.class.getCanonicalName()
            + " must be set");
      }
      return new PublishShareComponent(this);
    }

    public void setActivity(PsychoPublishShareActivity publishShareActivity) {
      // Rejects null at once via Dagger's Preconditions, which throws NullPointerException.
      this.publishShareActivity =
          Preconditions.checkNotNull(publishShareActivity);
    }
  }

  /**
   * Per-activity subcomponent for PsychoPublishShareActivity. Provider fields are set once in
   * initialize and then only read during injection.
   */
  private final class PublishShareComponent
      implements PublishShareModule.PublishShareActivitySubcomponent {
    private Provider<PsychoPublishShareActivity> publishShareActivityProvider;

    private Provider<PsychoPublishContract.PsychoPublishView> publishView;

    private Provider<PsychoPublishPresenter> publishPresenter;

    private Provider<PsychoPublishContract.PsychoPublishPresenterApi> publishPresenterProvider;

    @Override
    public void inject(Object instance) {
      // The cast throws ClassCastException for any other type; this component injects only
      // publish-share activities.
      injectPublishShareActivity((PsychoPublishShareActivity) instance);
    }

    private PublishShareComponent(PublishShareComponentBuilder builder) {
      initialize(builder);
    }

    /**
     * Order matters: each provider is built from the one assigned before it, so the activity
     * provider must exist before the view, and the view before the presenter factory.
     */
    private void initialize(final PublishShareComponentBuilder builder) {
      // Wraps the instance set on the builder; createComponent has already rejected a missing
      // activity, so the value is non-null here.
      this.publishShareActivityProvider =
          InstanceFactory.create(builder.publishShareActivity);
      // The seeded activity itself is served as the publish view. The raw Provider cast bypasses
      // the generic check, so PsychoPublishShareActivity must implement PsychoPublishView; a
      // mismatch surfaces only at run time as a ClassCastException, not at compile time.
      this.publishView =
          DoubleCheck.provider(
              (Provider) publishShareActivityProvider);
      this.publishPresenter =
          PublishPresenterFactory.create(
              (Provider) publishView,
              (Provider) PsychoLessonDetailManagerFactory.create());
      // DoubleCheck memoizes lazily, so one presenter exists per PublishShareComponent (one per
      // seeded activity) and it is created on the first get(), not during initialize. Without the
      // wrapper each get() would go straight to the factory.
      this.publishPresenterProvider =
          DoubleCheck.provider((Provider) publishPresenter);
    }

    /**
     * Public entry point; the return value of injectActivity is not needed by callers.
     */
    public void injectPublishShareActivity(
        PsychoPublishShareActivity instance) {
      injectActivity(
          instance);
    }

    /**
     * Fills the activity's injected members: two fragment dispatchers, then the presenter. Returns
     * the same instance it received.
     */
    private PsychoPublishShareActivity injectActivity(PsychoPublishShareActivity instance) {
      // Maps each fragment class to the subcomponent builder that injects it; Dagger's
      // DispatchingAndroidInjector looks the fragment up by its exact runtime class, so a subclass
      // needs its own entry. A fragment hosted by this activity but missing from the map fails
      // with an exception when it asks to be injected. The 28 passed to newMapBuilder is a size
      // hint matching the 28 entries below; keep it in step when adding or removing a binding.
      BaseActivityMembersInjector.injectDispatchingFragmentInjector(
          instance,
          DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
              (Map) MapBuilder.newMapBuilder(28)
                  .put(
                      AdvertisementFragmentDialog.class,
                      (Provider) AppComponentImpl.this.advertisementBuilder)
                  .put(
                      PersonalSetting.class, (Provider) AppComponentImpl.this.personalSettingBuilder)
                  .put(SignInFragment.class, (Provider) AppComponentImpl.this.signInBuilder)
                  .put(
                      PersonalCenterFragment.class,
                      (Provider) AppComponentImpl.this.personalCenterBuilder)
                  .put(
                      CacheDownGoingFragment.class,
                      (Provider) AppComponentImpl.this.cacheDownGoingBuilder)
                  .put(
                      CacheDownFinishFragment.class,
                      (Provider) AppComponentImpl.this.cacheDownFinishBuilder)
                  .put(
                      PsychologicalAnalyzeTrackListFragment.class,
                      (Provider) AppComponentImpl.this.psychoTrackListBuilder)
                  .put(
                      PsychologicalAnalyzeSchoolWorkListFragment.class,
                      (Provider) AppComponentImpl.this.psychoSchoolWorkListBuilder)
                  .put(
                      PsychoAnalyzeTrainingWorkListFragment.class,
                      (Provider) AppComponentImpl.this.psychoTrainingWorkListBuilder)
                  .put(
                      EnglishExamLoadingFragment.class,
                      (Provider) AppComponentImpl.this.englishExamLoadingBuilder)
                  .put(MyOrderFragment.class, (Provider) AppComponentImpl.this.myOrderBuilder)
                  .put(DoneOrderFragment.class, (Provider) AppComponentImpl.this.doneOrderBuilder)
                  .put(
                      UnDoneOrderFragment.class, (Provider) AppComponentImpl.this.unDoneOrderBuilder)
                  .put(
                      OrderDetailFragment.class, (Provider) AppComponentImpl.this.orderDetailBuilder)
                  .put(
                      LeftTreasureListFragment.class,
                      (Provider) AppComponentImpl.this.leftTreasureListBuilder)
                  .put(
                      WebUrlGetterFragment.class,
                      (Provider) AppComponentImpl.this.webUrlGetterBuilder)
                  .put(
                      TraWebViewFragment.class, (Provider) AppComponentImpl.this.traWebViewBuilder)
                  .put(
                      PostilViewShowFragment.class,
                      (Provider) AppComponentImpl.this.postilViewShowBuilder)
                  .put(
                      MyTreasureFragment.class, (Provider) AppComponentImpl.this.myTreasureBuilder)
                  .put(
                      PsychoCourseCatalogueFragment.class,
                      (Provider) AppComponentImpl.this.psychoCourseCatalogueBuilder)
                  .put(
                      PsychoCourseIntroFragment.class,
                      (Provider) AppComponentImpl.this.psychoCourseIntroBuilder)
                  .put(
                      PsychoCourseNGCChoiceFragment.class,
                      (Provider) AppComponentImpl.this.psychoCourseNgcChoiceBuilder)
                  .put(
                      QuizViewFragment.class, (Provider) AppComponentImpl.this.quizViewBuilder)
                  .put(
                      TrainerPlayFragment.class, (Provider) AppComponentImpl.this.trainerPlayBuilder)
                  .put(
                      LandscapePlayFragment.class,
                      (Provider) AppComponentImpl.this.landscapePlayBuilder)
                  .put(
                      HomeworkPlayFragment.class,
                      (Provider) AppComponentImpl.this.homeworkPlayBuilder)
                  .put(
                      PsyTrainingVideoPlayFragment.class,
                      (Provider) AppComponentImpl.this.psyTrainingVideoPlayBuilder)
                  .put(
                      LecturePlayFragment.class,
                      (Provider) AppComponentImpl.this.lecturePlayBuilder)
                  .build()));
      // Same 28 bindings as the fragment injector above, handed to the BaseView injector. The two
      // maps are built separately, so a new fragment binding has to be added to both or it
      // resolves through one path and not the other.
      BaseViewInjector.injectDispatchingInjector(
          instance,
          DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
              (Map) MapBuilder.newMapBuilder(28)
                  .put(
                      AdvertisementFragmentDialog.class,
                      (Provider) AppComponentImpl.this.advertisementBuilder)
                  .put(
                      PersonalSetting.class, (Provider) AppComponentImpl.this.personalSettingBuilder)
                  .put(SignInFragment.class, (Provider) AppComponentImpl.this.signInBuilder)
                  .put(
                      PersonalCenterFragment.class,
                      (Provider) AppComponentImpl.this.personalCenterBuilder)
                  .put(
                      CacheDownGoingFragment.class,
                      (Provider) AppComponentImpl.this.cacheDownGoingBuilder)
                  .put(
                      CacheDownFinishFragment.class,
                      (Provider) AppComponentImpl.this.cacheDownFinishBuilder)
                  .put(
                      PsychologicalAnalyzeTrackListFragment.class,
                      (Provider) AppComponentImpl.this.psychoTrackListBuilder)
                  .put(
                      PsychologicalAnalyzeSchoolWorkListFragment.class,
                      (Provider) AppComponentImpl.this.psychoSchoolWorkListBuilder)
                  .put(
                      PsychoAnalyzeTrainingWorkListFragment.class,
                      (Provider) AppComponentImpl.this.psychoTrainingWorkListBuilder)
                  .put(
                      EnglishExamLoadingFragment.class,
                      (Provider) AppComponentImpl.this.englishExamLoadingBuilder)
                  .put(MyOrderFragment.class, (Provider) AppComponentImpl.this.myOrderBuilder)
                  .put(DoneOrderFragment.class, (Provider) AppComponentImpl.this.doneOrderBuilder)
                  .put(
                      UnDoneOrderFragment.class, (Provider) AppComponentImpl.this.unDoneOrderBuilder)
                  .put(
                      OrderDetailFragment.class, (Provider) AppComponentImpl.this.orderDetailBuilder)
                  .put(
                      LeftTreasureListFragment.class,
                      (Provider) AppComponentImpl.this.leftTreasureListBuilder)
                  .put(
                      WebUrlGetterFragment.class,
                      (Provider) AppComponentImpl.this.webUrlGetterBuilder)
                  .put(
                      TraWebViewFragment.class, (Provider) AppComponentImpl.this.traWebViewBuilder)
                  .put(
                      PostilViewShowFragment.class,
                      (Provider) AppComponentImpl.this.postilViewShowBuilder)
                  .put(
                      MyTreasureFragment.class, (Provider) AppComponentImpl.this.myTreasureBuilder)
                  .put(
                      PsychoCourseCatalogueFragment.class,
                      (Provider) AppComponentImpl.this.psychoCourseCatalogueBuilder)
                  .put(
                      PsychoCourseIntroFragment.class,
                      (Provider) AppComponentImpl.this.psychoCourseIntroBuilder)
                  .put(
                      PsychoCourseNGCChoiceFragment.class,
                      (Provider) AppComponentImpl.this.psychoCourseNgcChoiceBuilder)
                  .put(
                      QuizViewFragment.class, (Provider) AppComponentImpl.this.quizViewBuilder)
                  .put(
                      TrainerPlayFragment.class, (Provider) AppComponentImpl.this.trainerPlayBuilder)
                  .put(
                      LandscapePlayFragment.class,
                      (Provider) AppComponentImpl.this.landscapePlayBuilder)
                  .put(
                      HomeworkPlayFragment.class,
                      (Provider) AppComponentImpl.this.homeworkPlayBuilder)
                  .put(
                      PsyTrainingVideoPlayFragment.class,
                      (Provider) AppComponentImpl.this.psyTrainingVideoPlayBuilder)
                  .put(
                      LecturePlayFragment.class,
                      (Provider) AppComponentImpl.this.lecturePlayBuilder)
                  .build()));
      // This get() is the first request for the presenter, so the presenter is built here, after
      // both dispatching injectors are set on the activity. The cast narrows to the interface the
      // activity declares.
      PublishShareActivityMembersInjector.injectPresenter(
          instance, (PsychoPublishContract.PsychoPublishPresenterApi) publishPresenterProvider.get());
      return instance;
    }
  }


  /**
   * Per-activity subcomponent for PsychoCourseDetailActivity, created from a builder that carries
   * the activity.
   */
  private final class CourseDetailComponent
      implements PsychoCourseDetailActivityModule.PsychoCourseDetailActivitySubcomponent {
    private Provider<PsychoCourseDetailActivity> courseDetailActivityProvider;

    private Provider<PsychoCourseDetailContract.View2> courseDetailView;

    private Provider<PsychoCourseDetailPresenter> detailPresenter;

    private Provider<PsychoCourseDetailContract.Presenter> detailPresenterProvider;

    @Override
    public void inject(Object instance) {
      injectPsychoCourseDetailActivity((PsychoCourseDetailActivity) instance);
    }

    private CourseDetailComponent(PsychoCourseDetailInjectorBuilder builder) {
      initialize(builder);
    }

    /**
     * Same wiring pattern as the publish-share component: the activity doubles as View2 through a
     * raw cast, and the presenter is memoized so one instance serves the whole component.
     */
    private void initialize(final PsychoCourseDetailInjectorBuilder builder) {
      this.courseDetailActivityProvider =
          InstanceFactory.create(builder.activity);
      // The activity must implement PsychoCourseDetailContract.View2; the raw cast defers any
      // mismatch to run time.
      this.courseDetailView =
          DoubleCheck.provider(
             (Provider)  courseDetailActivityProvider);
      this.detailPresenter =
          PsychoCourseDetailPresenterFactory.create(
             (Provider)  courseDetailView,
              (Provider) PsychoCourseBizManagerFactory.create());
      // Lazy and cached: no presenter is built until the first get().
      this.detailPresenterProvider =
          DoubleCheck.provider(
              (Provider) detailPresenter);
    }

    public void injectPsychoCourseDetailActivity(
        PsychoCourseDetailActivity instance) {
      injectActivity(
          instance);
    }
  }

  /**
   * Subcomponent for a lesson-detail activity. Besides its own activity it owns builders for the
   * media-play and share fragments, which therefore can only be injected inside this scope.
   */
  private final class LessonDetailComponent
      implements PsychoLessonDetailActivityModule.PsychoLessonDetailActivitySubcomponent {
    private Provider<PsychoShareFragmentModule.PsychoShareFragmentSubcomponent.PsychoShareFragmentSubcomponentBuilder>
        lessonDetailLoaderProvider;

    private Provider<PsychoMediaPlayModule.PsychoMediaPlaySubcomponent.PsychoMediaPlaySubcomponentBuilder>
        lessonDetailInjectorFactory;

    /**
     * Builder for the media-play fragment's subcomponent; an inner class of LessonDetailComponent,
     * so each instance belongs to one lesson-detail component.
     */
    private final class MediaPlayComponentBuilder
        extends PsychoMediaPlayModule.PsychoMediaPlaySubcomponent.PsychoMediaPlaySubcomponentBuilder {
      private LandscapeMediaModule mediaPlayModule;

      private PsychoMediaPlayFragment mediaPlayFragment;

      @Override
      public AndroidInjector build() {
        return buildComponent();
      }

      @Override
      public void seedInstance(Object instance) {
        // Throws ClassCastException for any instance that is not a PsychoMediaPlayFragment.
        setFragment((PsychoMediaPlayFragment) instance);
      }

      /**
       * The module is optional and defaults to a new LandscapeMediaModule when none was supplied,
       * but the fragment is mandatory; building without it throws IllegalStateException naming the
       * fragment class.
       */
      public PsychoMediaPlayModule.PsychoMediaPlaySubcomponent buildComponent() {
        if (mediaPlayModule == null) {
          this.mediaPlayModule = new LandscapeMediaModule();
        }
        if (mediaPlayFragment == null) {
          throw new IllegalStateException(PsychoMediaPlayFragment.class.getCanonicalName() +" must be set");
        }
        return new MediaPlayComponent(this);
      }

      public void setFragment(PsychoMediaPlayFragment mediaPlayFragment) {
        // Null is rejected immediately with NullPointerException.
        this.mediaPlayFragment = Preconditions.checkNotNull(mediaPlayFragment);
      }
    }

    /**
     * Per-fragment subcomponent for PsychoMediaPlayFragment, nested in the lesson-detail component
     * so it can reach both its builders and the app-level providers.
     */
    private final class MediaPlayComponent implements PsychoMediaPlayModule.PsychoMediaPlaySubcomponent {
      private Provider<PsychoMediaPlayFragment> mediaFragmentProvider;

      private Provider<MediaPlayContract.MediaPlayView> mediaPlayerProvider;

      private Provider<PsyTrainingVideoPlayContract.Presenter> psyTrainingVideoProvider;

      private Provider<PsyTrainingVideoPlayContract.View2> psyTrainingDetailProvider;

      private Provider<MediaPlayContract.MediaPlayPresenter> landscapeListener;

      private Provider<MediaPlayContract.MediaPlayPresenter> landscapeMediaListener;

      private Provider<MediaPlayContract.MediaPlayPresenter> mediaPlayerListener;

      /**
       * Sets the fragment dispatcher, the presenter map, the player pool and the presenter, in
       * that order, and returns the same instance.
       */
      private PsychoMediaPlayFragment injectMediaPlayFragment2(PsychoMediaPlayFragment instance) {
        // Extends the app-level fragment bindings with two that exist only inside a lesson-detail
        // component: PsychoMediaPlayFragment and PsychoShareFragment, served by
        // LessonDetailComponent's own builder providers. Count: 28 shared entries plus these 2
        // gives the 30 passed as the size hint. Those two fragments can only be injected from
        // within a lesson-detail scope.
        BaseFragmentMembersInjector.injectDispatchingFragmentInjector(
            instance,
            DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
                (Map) MapBuilder.newMapBuilder(30)
                    .put(
                        AdvertisementFragmentDialog.class,
                        (Provider) AppComponentImpl.this.advertisementBuilder)
                    .put(
                        PersonalSetting.class,
                        (Provider) AppComponentImpl.this.personalSettingBuilder)
                    .put(SignInFragment.class, (Provider) AppComponentImpl.this.signInBuilder)
                    .put(
                        PersonalCenterFragment.class,
                        (Provider) AppComponentImpl.this.personalCenterBuilder)
                    .put(
                        CacheDownGoingFragment.class,
                        (Provider) AppComponentImpl.this.cacheDownGoingBuilder)
                    .put(
                        CacheDownFinishFragment.class,
                        (Provider) AppComponentImpl.this.cacheDownFinishBuilder)
                    .put(
                        PsychologicalAnalyzeTrackListFragment.class,
                        (Provider) AppComponentImpl.this.psychoTrackListBuilder)
                    .put(
                        PsychologicalAnalyzeSchoolWorkListFragment.class,
                        (Provider) AppComponentImpl.this.psychoSchoolWorkListBuilder)
                    .put(
                        PsychoAnalyzeTrainingWorkListFragment.class,
                        (Provider) AppComponentImpl.this.psychoTrainingWorkListBuilder)
                    .put(
                        EnglishExamLoadingFragment.class,
                        (Provider) AppComponentImpl.this.englishExamLoadingBuilder)
                    .put(MyOrderFragment.class, (Provider) AppComponentImpl.this.myOrderBuilder)
                    .put(
                        DoneOrderFragment.class, (Provider) AppComponentImpl.this.doneOrderBuilder)
                    .put(
                        UnDoneOrderFragment.class,
                        (Provider) AppComponentImpl.this.unDoneOrderBuilder)
                    .put(
                        OrderDetailFragment.class,
                        (Provider) AppComponentImpl.this.orderDetailBuilder)
                    .put(
                        LeftTreasureListFragment.class,
                        (Provider) AppComponentImpl.this.leftTreasureListBuilder)
                    .put(
                        WebUrlGetterFragment.class,
                        (Provider) AppComponentImpl.this.webUrlGetterBuilder)
                    .put(
                        TraWebViewFragment.class,
                        (Provider) AppComponentImpl.this.traWebViewBuilder)
                    .put(
                        PostilViewShowFragment.class,
                        (Provider) AppComponentImpl.this.postilViewShowBuilder)
                    .put(
                        MyTreasureFragment.class,
                        (Provider) AppComponentImpl.this.myTreasureBuilder)
                    .put(
                        PsychoCourseCatalogueFragment.class,
                        (Provider) AppComponentImpl.this.psychoCourseCatalogueBuilder)
                    .put(
                        PsychoCourseIntroFragment.class,
                        (Provider) AppComponentImpl.this.psychoCourseIntroBuilder)
                    .put(
                        PsychoCourseNGCChoiceFragment.class,
                        (Provider) AppComponentImpl.this.psychoCourseNgcChoiceBuilder)
                    .put(
                        QuizViewFragment.class, (Provider) AppComponentImpl.this.quizViewBuilder)
                    .put(
                        TrainerPlayFragment.class,
                        (Provider) AppComponentImpl.this.trainerPlayBuilder)
                    .put(
                        LandscapePlayFragment.class,
                        (Provider) AppComponentImpl.this.landscapePlayBuilder)
                    .put(
                        HomeworkPlayFragment.class,
                        (Provider) AppComponentImpl.this.homeworkPlayBuilder)
                    .put(
                        PsyTrainingVideoPlayFragment.class,
                        (Provider) AppComponentImpl.this.psyTrainingVideoPlayBuilder)
                    .put(
                        LecturePlayFragment.class,
                        (Provider) AppComponentImpl.this.lecturePlayBuilder)
                    .put(
                        PsychoMediaPlayFragment.class,
                        (Provider) LessonDetailComponent.this.lessonDetailInjectorFactory)
                    .put(
                        PsychoShareFragment.class,
                        (Provider) LessonDetailComponent.this.lessonDetailLoaderProvider)
                    .build()));
        // presenters keyed by playback mode
        MediaPlayFragmentInjector.injectPresenterMap(
            instance,
            MapBuilder.<String, Provider<MediaPlayContract.MediaPlayPresenter>>newMapBuilder(3)
                .put("online", mediaPlayerListener)
                .put("landscape", landscapeListener)
                .put("local", landscapeMediaListener)
                .build());
        // PlayerPool comes from the application-level provider, so every media fragment gets it
        // from the same source rather than from this subcomponent.
        MediaPlayFragmentInjector.injectPlayerManager(
            instance, (PlayerPool) AppComponentImpl.this.playerProvider.get());
        // The training-video presenter is injected last through its own injector, separately from
        // the mode-keyed presenter map.
        MediaPlayFragmentMembersInjector.injectPresenter(
            instance, (PsyTrainingVideoPlayContract.Presenter) psyTrainingVideoProvider.get());
        return instance;
      }
    }
  }

  /**
   * Builder for the lesson-detail activity's subcomponent; one activity must be seeded before
   * build().
   */
  private final class LessonDetailComponentBuilder
      extends PsychoLessonDetailActivityModule.PsychoLessonDetailActivitySubcomponent.Builder {
    private PsychoLessonDetailActivity lessonDetailActivity;

    @Override
    public AndroidInjector build() {
      return createComponent();
    }

    @Override
    public void seedInstance(Object instance) {
      // The cast throws ClassCastException for any other activity type.
      setActivity((PsychoLessonDetailActivity) instance);
    }

    /**
     * build() fails with IllegalStateException if no activity was seeded, so LessonDetailComponent
     * always receives a non-null activity.
     */
    public PsychoLessonDetailActivityModule.PsychoLessonDetailActivitySubcomponent createComponent() {
      if (lessonDetailActivity == null) {
        throw new IllegalStateException(
            PsychoLessonDetailActivity.class.getCanonicalName() + " must be set");
      }
      return new LessonDetailComponent(this);
    }

    public void setActivity(PsychoLessonDetailActivity activity) {
      // Null is rejected here with NullPointerException, before any component exists.
      this.lessonDetailActivity = Preconditions.checkNotNull(activity);
    }
  }

}
