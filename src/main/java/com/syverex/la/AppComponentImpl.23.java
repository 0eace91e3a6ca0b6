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
import com.syverex.la.framework.base.BaseFragmentMembersInjector;
import com.syverex.la.framework.base.BaseViewInjector;
import com.syverex.la.h5.WebUrlGetterFragment;
import com.syverex.la.h5.di.WebUrlGetterFragmentModule;
import com.syverex.la.kernal.image.ImageLoader;
import com.syverex.la.kernal.lf.base.LfApplication;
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
import com.syverex.la.schoolwork.SchoolWorkActivity;
import com.syverex.la.schoolwork.SchoolWorkActivityBindingModule;
import com.syverex.la.schoolwork.SchoolWorkDetailActivityBindingModule;
import com.syverex.la.schoolwork.SchoolWorkFragment;
import com.syverex.la.schoolwork.SchoolWorkFragmentBindingModule;
import com.syverex.la.schoolwork.SchoolWorkManagerFactory;
import com.syverex.la.schoolwork.SchoolWorkSubjectFragmentBindingModule;
import com.syverex.la.schoolwork.detail.SchoolWorkDetailActivity;
import com.syverex.la.schoolwork.detail.SchoolWorkDetailActivityMembersInjector;
import com.syverex.la.schoolwork.detail.SchoolWorkDetailContract;
import com.syverex.la.schoolwork.detail.VideoListContract;
import com.syverex.la.schoolwork.postil.PostilViewShowFragment;
import com.syverex.la.schoolwork.subject.SchoolWorkContract;
import com.syverex.la.schoolwork.subject.SchoolWorkSubjectFragment;
import com.syverex.la.schoolwork.subject.SchoolWorkSubjectFragmentMembersInjector;
import com.syverex.la.schoolwork.subject.SchoolWorkSubjectPresenter;
import com.syverex.la.schoolwork.subject.SchoolWorkSubjectPresenterFactory;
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
 * Application-wide component. It keeps one builder provider per fragment subcomponent, and the
 * activity and fragment injectors below assemble their dispatching maps from these providers.
 */
public final class AppComponentImpl implements AppComponent {
  private Provider<LfApplication> application;

  private Provider<PsychoCourseIntroModule.PsychoCourseIntroFragmentSubcomponent.Builder> psychoCourseIntroBuilderProvider;

  private Provider<PsychoCourseNGCChoiceModule.PsychoCourseNGCChoiceFragmentSubcomponent.Builder> psychoCourseNgcChoiceBuilderProvider;

  private Provider<QuizViewFragmentModule.QuizViewFragmentSubcomponent.Builder> quizViewBuilderProvider;

  private Provider<TrainerPlaySubcomponentModule.TrainerPlayFragmentSubcomponent.Builder> trainerPlayBuilderProvider;

  private Provider<LandscapePlayFragmentModule.LandscapePlayFragmentSubcomponent.Builder> landscapePlayBuilderProvider;

  private Provider<HomeworkPlayFragmentModule.HomeworkPlayFragmentSubcomponent.Builder> homeworkPlayBuilderProvider;

  private Provider<PsyTrainingVideoPlayFragmentModule.PsyTrainingVideoPlayFragmentSubcomponent.Builder> psyTrainingVideoPlayBuilderProvider;

  private Provider<LecturePlayModule.LecturePlayFragmentSubcomponent.Builder> lecturePlayBuilderProvider;

  private Provider<AdvertisementModule.AdvertisementFragmentDialogSubcomponent.Builder> advertisementBuilderProvider;

  private Provider<PersonalSettingFragmentModule.PersonalSettingSubcomponent.Builder> personalSettingBuilderProvider;

  private Provider<SignInModule.SignInFragmentSubcomponent.Builder> signInBuilderProvider;

  private Provider<DaggerPersonalCenter.SubComponent.Builder> personalCenterBuilderProvider;

  private Provider<CacheDownGoingModule.CacheDownGoingFragmentSubcomponent.Builder> cacheDownGoingBuilderProvider;

  private Provider<CacheDownFinishModule.CacheDownFinishFragmentSubcomponent.Builder> cacheDownFinishBuilderProvider;

  private Provider<PsychologicalAnalyzeTrackListFragmentModule.PsychologicalAnalyzeTrackListFragmentSubcomponent.Builder> psychoTrackListBuilderProvider;

  private Provider<PsychologicalAnalyzeSchoolWorkListFragmentModule.PsychologicalAnalyzeSchoolWorkListFragmentSubcomponent.Builder> psychoSchoolWorkListBuilderProvider;

  private Provider<PsychoAnalyzeTrainingWorkListFragmentModule.PsychoAnalyzeTrainingWorkListFragmentSubcomponent.Builder> psychoTrainingWorkListBuilderProvider;

  private Provider<ExamLoadingModule.EnglishExamLoadingFragmentSubcomponent.Builder> englishExamLoadingBuilderProvider;

  private Provider<MyOrderFragmentModule.MyOrderFragmentSubcomponent.Builder> myOrderFragmentBuilderProvider;

  private Provider<DoneOrderFragmentModule.DoneOrderFragmentSubcomponent.Builder> doneOrderFragmentBuilderProvider;

  private Provider<UnDoneOrderFragmentModule.UnDoneOrderFragmentSubcomponent.Builder> undoneOrderFragmentBuilderProvider;

  private Provider<OrderDetailFragmentModule.OrderDetailFragmentSubcomponent.Builder> orderDetailFragmentBuilderProvider;

  private Provider<LeftTreasureListFragmentModule.LeftTreasureListFragmentSubcomponent.Builder> leftTreasureListFragmentBuilderProvider;

  private Provider<WebUrlGetterFragmentModule.WebUrlGetterFragmentSubcomponent.Builder> webUrlGetterFragmentBuilderProvider;

  private Provider<TraWebViewModule.TraWebViewFragmentSubcomponent.Builder> traWebViewFragmentBuilderProvider;

  private Provider<PostilViewShowFragmentBindingModule.PostilViewShowFragmentSubcomponent.Builder> postilViewShowFragmentBuilderProvider;

  private Provider<MyTreasureSubcomponentModule.MyTreasureFragmentSubcomponent.Builder> myTreasureBuilderProvider;

  private Provider<PsychoCourseCatalogueModule.PsychoCourseCatalogueFragmentSubcomponent.Builder> psychoCourseCatalogueBuilderProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<CookieStore> cookieStoreProvider;

  /**
   * Injector for FMPlayerService. It fills the player pool, user manager and auth repository on
   * the instance passed to inject().
   */
  private final class FMPlayerServiceInjector implements FMPlayerService.FMPlayerSubcomponent {
    private FMPlayerServiceInjector(FMPlayerServiceInjectorBuilder builder) {}

    @Override
    public void inject(FMPlayerService fMPlayerService) {
      injectFMPlayerService(fMPlayerService);
    }

    private FMPlayerService injectFMPlayerService(FMPlayerService instance) {
      // All three dependencies are pulled from the enclosing component's providers at injection
      // time, not when this subcomponent is built.
      FMPlayerServiceMembersInjector.injectPlayerPool(instance, providesPlayPoolProvider.get());
      FMPlayerServiceMembersInjector.injectUserManager(instance, modelManagerProvider.get());
      FMPlayerServiceMembersInjector.injectAuthResourceRepository(instance, studentAuthProvider.get());
      return instance;
    }
  }

  /**
   * Builder for the FMPlayerService injector. It requires the service to be seeded before build().
   */
  private final class FMPlayerServiceInjectorBuilder extends FMPlayerService.FMPlayerSubcomponent.FMPlayerSubcomponentBuilder {
    private FMPlayerService fMPlayerService;

    @Override
    public FMPlayerService.FMPlayerSubcomponent build() {
      // build() fails with IllegalStateException unless seedInstance ran first. The seeded service
      // is only checked here; injection acts on the instance given to inject().
      if (fMPlayerService == null) {
        throw new IllegalStateException(FMPlayerService.class.getCanonicalName() + " must be set");
      }
      return new FMPlayerServiceInjector(this);
    }

    /**
     * A null service is rejected at once by checkNotNull, so build() can only fail when
     * seedInstance was never called.
     */
    @Override
    public void seedInstance(FMPlayerService fMPlayerService) {
      this.fMPlayerService = Preconditions.<FMPlayerService>checkNotNull(fMPlayerService);
    }
  }

    /**
     * Per-activity injector for SchoolWorkDetailActivity. Besides the two fragment dispatchers, it
     * supplies the detail presenter and the video refresh view.
     */
    private final class SchoolWorkDetailComponent implements SchoolWorkDetailActivityBindingModule.SchoolWorkDetailActivitySubcomponent {
        private Provider<SchoolWorkDetailActivity> schoolWorkDetailActivityProvider;
        private Provider<SchoolWorkDetailContract.SchoolWorkDetailPresenter> schoolWorkDetailBuilderProvider;
        private Provider<VideoListContract.VideoDurationRefreshView> detailPresenterProvider;

        private SchoolWorkDetailComponent(SchoolWorkDetailComponentBuilder builder) {
            initialize(builder);
        }

        /**
         * Fills both dispatchers, then the presenter and the refresh view, and returns the same
         * instance it received.
         */
        private SchoolWorkDetailActivity injectSchoolWorkDetailActivity(SchoolWorkDetailActivity instance) {
            // The activity base and the view base each receive the same fragment injector map.
            BaseActivityMembersInjector.injectDispatchingFragmentInjector(instance,
                DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector((Map) MapBuilder.newMapBuilder(28)
                    .put(AdvertisementFragmentDialog.class, advertisementBuilderProvider)
                    .put(PersonalSetting.class, personalSettingBuilderProvider)
                    .put(SignInFragment.class, signInBuilderProvider)
                    .put(PersonalCenterFragment.class, personalCenterBuilderProvider)
                    .put(CacheDownGoingFragment.class, cacheDownGoingBuilderProvider)
                    .put(CacheDownFinishFragment.class, cacheDownFinishBuilderProvider)
                    .put(PsychologicalAnalyzeTrackListFragment.class, psychoTrackListBuilderProvider)
                    .put(PsychologicalAnalyzeSchoolWorkListFragment.class, psychoSchoolWorkListBuilderProvider)
                    .put(PsychoAnalyzeTrainingWorkListFragment.class, psychoTrainingWorkListBuilderProvider)
                    .put(EnglishExamLoadingFragment.class, englishExamLoadingBuilderProvider)
                    .put(MyOrderFragment.class, myOrderFragmentBuilderProvider)
                    .put(DoneOrderFragment.class, doneOrderFragmentBuilderProvider)
                    .put(UnDoneOrderFragment.class, undoneOrderFragmentBuilderProvider)
                    .put(OrderDetailFragment.class, orderDetailFragmentBuilderProvider)
                    .put(LeftTreasureListFragment.class, leftTreasureListFragmentBuilderProvider)
                    .put(WebUrlGetterFragment.class, webUrlGetterFragmentBuilderProvider)
                    .put(TraWebViewFragment.class, traWebViewFragmentBuilderProvider)
                    .put(PostilViewShowFragment.class, postilViewShowFragmentBuilderProvider)
                    .put(MyTreasureFragment.class, myTreasureBuilderProvider)
                    .put(PsychoCourseCatalogueFragment.class, psychoCourseCatalogueBuilderProvider)
                    .put(PsychoCourseIntroFragment.class, psychoCourseIntroBuilderProvider)
                    .put(PsychoCourseNGCChoiceFragment.class, psychoCourseNgcChoiceBuilderProvider)
                    .put(QuizViewFragment.class, quizViewBuilderProvider)
                    .put(TrainerPlayFragment.class, trainerPlayBuilderProvider)
                    .put(LandscapePlayFragment.class, landscapePlayBuilderProvider)
                    .put(HomeworkPlayFragment.class, homeworkPlayBuilderProvider)
                    .put(PsyTrainingVideoPlayFragment.class, psyTrainingVideoPlayBuilderProvider)
                    .put(LecturePlayFragment.class, lecturePlayBuilderProvider)
                    .build()));
            // This builds a second, separate injector with the same 28 entries rather than reusing
            // the first. A fragment added to one list must also be added to the other, or the two
            // bases will disagree about which fragments they can inject.
            BaseViewInjector.injectDispatchingInjector(instance,
                DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector((Map) MapBuilder.newMapBuilder(28)
                    .put(AdvertisementFragmentDialog.class, advertisementBuilderProvider)
                    .put(PersonalSetting.class, personalSettingBuilderProvider)
                    .put(SignInFragment.class, signInBuilderProvider)
                    .put(PersonalCenterFragment.class, personalCenterBuilderProvider)
                    .put(CacheDownGoingFragment.class, cacheDownGoingBuilderProvider)
                    .put(CacheDownFinishFragment.class, cacheDownFinishBuilderProvider)
                    .put(PsychologicalAnalyzeTrackListFragment.class, psychoTrackListBuilderProvider)
                    .put(PsychologicalAnalyzeSchoolWorkListFragment.class, psychoSchoolWorkListBuilderProvider)
                    .put(PsychoAnalyzeTrainingWorkListFragment.class, psychoTrainingWorkListBuilderProvider)
                    .put(EnglishExamLoadingFragment.class, englishExamLoadingBuilderProvider)
                    .put(MyOrderFragment.class, myOrderFragmentBuilderProvider)
                    .put(DoneOrderFragment.class, doneOrderFragmentBuilderProvider)
                    .put(UnDoneOrderFragment.class, undoneOrderFragmentBuilderProvider)
                    .put(OrderDetailFragment.class, orderDetailFragmentBuilderProvider)
                    .put(LeftTreasureListFragment.class, leftTreasureListFragmentBuilderProvider)
                    .put(WebUrlGetterFragment.class, webUrlGetterFragmentBuilderProvider)
                    .put(TraWebViewFragment.class, traWebViewFragmentBuilderProvider)
                    .put(PostilViewShowFragment.class, postilViewShowFragmentBuilderProvider)
                    .put(MyTreasureFragment.class, myTreasureBuilderProvider)
                    .put(PsychoCourseCatalogueFragment.class, psychoCourseCatalogueBuilderProvider)
                    .put(PsychoCourseIntroFragment.class, psychoCourseIntroBuilderProvider)
                    .put(PsychoCourseNGCChoiceFragment.class, psychoCourseNgcChoiceBuilderProvider)
                    .put(QuizViewFragment.class, quizViewBuilderProvider)
                    .put(TrainerPlayFragment.class, trainerPlayBuilderProvider)
                    .put(LandscapePlayFragment.class, landscapePlayBuilderProvider)
                    .put(HomeworkPlayFragment.class, homeworkPlayBuilderProvider)
                    .put(PsyTrainingVideoPlayFragment.class, psyTrainingVideoPlayBuilderProvider)
                    .put(LecturePlayFragment.class, lecturePlayBuilderProvider)
                    .build()));
            // The presenter and the refresh view are fetched from their providers on each
            // injection. Whether the same objects come back depends on how those providers were
            // set up in initialize.
            SchoolWorkDetailActivityMembersInjector.injectPresenter(instance, schoolWorkDetailBuilderProvider.get());
            SchoolWorkDetailActivityMembersInjector.injectVideoRefreshView(instance, detailPresenterProvider.get());

            return instance;
        }
    }

    /**
     * Builder for the detail-activity injector. It holds the seeded activity until build().
     */
    private final class SchoolWorkDetailComponentBuilder extends SchoolWorkDetailActivityBindingModule.SchoolWorkDetailActivitySubcomponent.SchoolWorkDetailActivitySubcomponentBuilder {
        private SchoolWorkDetailActivity schoolWorkDetailActivity;

        @Override
        public SchoolWorkDetailActivityBindingModule.SchoolWorkDetailActivitySubcomponent build() {
            // The activity must be seeded before building. Otherwise this throws
            // IllegalStateException naming the activity class.
            if (schoolWorkDetailActivity == null) {
                throw new IllegalStateException(SchoolWorkDetailActivity.class.getCanonicalName() + " must be set");
            }
            return new SchoolWorkDetailComponent(this);
        }

        @Override
        public void seedInstance(SchoolWorkDetailActivity activity) {
            this.schoolWorkDetailActivity = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Per-activity injector for SchoolWorkActivity. It adds builder providers for the two
     * schoolwork fragments on top of the application-wide ones.
     */
    private final class SchoolWorkActivityComponent implements SchoolWorkActivityBindingModule.SchoolWorkActivitySubcomponent {
        private Provider<SchoolWorkFragmentBindingModule.SchoolWorkFragmentSubcomponent.SchoolWorkFragmentSubcomponentBuilder> schoolWorkBuilderProvider;
        private Provider<SchoolWorkSubjectFragmentBindingModule.SchoolWorkSubjectFragmentSubcomponent.SchoolWorkSubjectFragmentSubcomponentBuilder> schoolWorkSubjectBuilderProvider;

        @Override
        public void inject(SchoolWorkActivity activity) {
            injectSchoolWorkActivity(activity);
        }

        /**
         * The providers must exist before inject() runs, because the dispatching map built there
         * reads them.
         */
        private SchoolWorkActivityComponent(SchoolWorkActivityBuilder builder) {
            initialize(builder);
        }

        /**
         * Each get() returns a fresh builder, so every fragment injection gets its own
         * subcomponent. State memoized inside one subcomponent is never shared between fragments.
         */
        private void initialize(SchoolWorkActivityBuilder builder) {
            this.schoolWorkBuilderProvider = new Provider<SchoolWorkFragmentBindingModule.SchoolWorkFragmentSubcomponent.SchoolWorkFragmentSubcomponentBuilder>() {
                @Override
                public SchoolWorkFragmentBindingModule.SchoolWorkFragmentSubcomponent.SchoolWorkFragmentSubcomponentBuilder get() {
                    return new SchoolWorkFragmentBuilder();
                }
            };
            this.schoolWorkSubjectBuilderProvider = new Provider<SchoolWorkSubjectFragmentBindingModule.SchoolWorkSubjectFragmentSubcomponent.SchoolWorkSubjectFragmentSubcomponentBuilder>() {
                @Override
                public SchoolWorkSubjectFragmentBindingModule.SchoolWorkSubjectFragmentSubcomponent.SchoolWorkSubjectFragmentSubcomponentBuilder get() {
                    return new SchoolWorkSubjectComponentBuilder();
                }
            };
        }

        // Besides the application-wide fragments, this activity can inject its own two fragments.
        private SchoolWorkActivity injectSchoolWorkActivity(SchoolWorkActivity instance) {
            // The capacity hint counts the entries: the 28 application-wide fragments plus
            // SchoolWorkFragment and SchoolWorkSubjectFragment make 30. Keep the number and the
            // list in step when adding or removing keys.
            BaseActivityMembersInjector.injectDispatchingFragmentInjector(instance,
                DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector((Map) MapBuilder.newMapBuilder(30)
                    .put(AdvertisementFragmentDialog.class, advertisementBuilderProvider)
                    .put(PersonalSetting.class, personalSettingBuilderProvider)
                    .put(SignInFragment.class, signInBuilderProvider)
                    .put(PersonalCenterFragment.class, personalCenterBuilderProvider)
                    .put(CacheDownGoingFragment.class, cacheDownGoingBuilderProvider)
                    .put(CacheDownFinishFragment.class, cacheDownFinishBuilderProvider)
                    .put(PsychologicalAnalyzeTrackListFragment.class, psychoTrackListBuilderProvider)
                    .put(PsychologicalAnalyzeSchoolWorkListFragment.class, psychoSchoolWorkListBuilderProvider)
                    .put(PsychoAnalyzeTrainingWorkListFragment.class, psychoTrainingWorkListBuilderProvider)
                    .put(EnglishExamLoadingFragment.class, englishExamLoadingBuilderProvider)
                    .put(MyOrderFragment.class, myOrderFragmentBuilderProvider)
                    .put(DoneOrderFragment.class, doneOrderFragmentBuilderProvider)
                    .put(UnDoneOrderFragment.class, undoneOrderFragmentBuilderProvider)
                    .put(OrderDetailFragment.class, orderDetailFragmentBuilderProvider)
                    .put(LeftTreasureListFragment.class, leftTreasureListFragmentBuilderProvider)
                    .put(WebUrlGetterFragment.class, webUrlGetterFragmentBuilderProvider)
                    .put(TraWebViewFragment.class, traWebViewFragmentBuilderProvider)
                    .put(PostilViewShowFragment.class, postilViewShowFragmentBuilderProvider)
                    .put(MyTreasureFragment.class, myTreasureBuilderProvider)
                    .put(PsychoCourseCatalogueFragment.class, psychoCourseCatalogueBuilderProvider)
                    .put(PsychoCourseIntroFragment.class, psychoCourseIntroBuilderProvider)
                    .put(PsychoCourseNGCChoiceFragment.class, psychoCourseNgcChoiceBuilderProvider)
                    .put(QuizViewFragment.class, quizViewBuilderProvider)
                    .put(TrainerPlayFragment.class, trainerPlayBuilderProvider)
                    .put(LandscapePlayFragment.class, landscapePlayBuilderProvider)
                    .put(HomeworkPlayFragment.class, homeworkPlayBuilderProvider)
                    .put(PsyTrainingVideoPlayFragment.class, psyTrainingVideoPlayBuilderProvider)
                    .put(LecturePlayFragment.class, lecturePlayBuilderProvider)
                    .put(SchoolWorkFragment.class, schoolWorkBuilderProvider)
                    .put(SchoolWorkSubjectFragment.class, schoolWorkSubjectBuilderProvider)
                    .build()));

            return instance;
        }

        /**
         * Per-fragment injector for SchoolWorkSubjectFragment. It binds the fragment as the view
         * and a presenter built from it.
         */
        private final class SchoolWorkSubjectComponent implements SchoolWorkSubjectFragmentBindingModule.SchoolWorkSubjectFragmentSubcomponent {
            private Provider<SchoolWorkSubjectFragment> subjectFragmentProvider;
            private Provider<SchoolWorkContract.SchoolWorkView> schoolWorkSubjectFragmentProvider;
            private Provider<SchoolWorkSubjectPresenter> schoolWorkSubjectPresenterProvider;
            private Provider<SchoolWorkContract.SchoolWorkPresenter> schoolWorkPresenterProvider;

            @Override
            public void inject(SchoolWorkSubjectFragment fragment) {
                injectSchoolWorkSubjectFragment(fragment);
            }

            private SchoolWorkSubjectComponent(SchoolWorkSubjectComponentBuilder builder) {
                initialize(builder);
            }

            /**
             * The order matters: the view provider must exist before the presenter factory that
             * consumes it, and the memoized wrapper must come last.
             */
            private void initialize(final SchoolWorkSubjectComponentBuilder builder) {
                // The fragment passed to seedInstance becomes a fixed instance here. It must
                // already be non-null; the builder's build() check guarantees that.
                this.subjectFragmentProvider = InstanceFactory.<SchoolWorkSubjectFragment>create(builder.subjectFragment);
                // The raw cast lets the provider of the seeded fragment stand in where a
                // SchoolWorkView provider is expected. get() hands back the fragment itself, so
                // the presenter's view is the very fragment being injected.
                this.schoolWorkSubjectFragmentProvider = DoubleCheck.provider((Provider) subjectFragmentProvider);
                // The presenter factory is wired to the view provider and a manager factory.
                // Nothing is created yet; construction waits for the first get() on the memoized
                // wrapper below.
                this.schoolWorkSubjectPresenterProvider = SchoolWorkSubjectPresenterFactory.create(schoolWorkSubjectFragmentProvider, SchoolWorkManagerFactory.create());
                // DoubleCheck memoizes the presenter for the life of this subcomponent. The first
                // get() builds it and every later get() returns that same object. A new
                // SchoolWorkSubjectComponent, and so a new presenter, is made each time the
                // provider at 309 is asked for a builder.
                this.schoolWorkPresenterProvider = DoubleCheck.provider((Provider) schoolWorkSubjectPresenterProvider);
            }

            /**
             * Fills the fragment dispatcher first, then the presenter, and returns the same
             * instance it received.
             */
            private SchoolWorkSubjectFragment injectSchoolWorkSubjectFragment(SchoolWorkSubjectFragment instance) {
                // The subject fragment gets the same 30 entries as its activity. This lets
                // fragments nested inside it resolve the two schoolwork fragments as well as the
                // shared ones. A fragment class missing from this map cannot be injected through
                // this injector.
                BaseFragmentMembersInjector.injectDispatchingFragmentInjector(instance,
                    DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector((Map) MapBuilder.newMapBuilder(30)
                        .put(AdvertisementFragmentDialog.class, advertisementBuilderProvider)
                        .put(PersonalSetting.class, personalSettingBuilderProvider)
                        .put(SignInFragment.class, signInBuilderProvider)
                        .put(PersonalCenterFragment.class, personalCenterBuilderProvider)
                        .put(CacheDownGoingFragment.class, cacheDownGoingBuilderProvider)
                        .put(CacheDownFinishFragment.class, cacheDownFinishBuilderProvider)
                        .put(PsychologicalAnalyzeTrackListFragment.class, psychoTrackListBuilderProvider)
                        .put(PsychologicalAnalyzeSchoolWorkListFragment.class, psychoSchoolWorkListBuilderProvider)
                        .put(PsychoAnalyzeTrainingWorkListFragment.class, psychoTrainingWorkListBuilderProvider)
                        .put(EnglishExamLoadingFragment.class, englishExamLoadingBuilderProvider)
                        .put(MyOrderFragment.class, myOrderFragmentBuilderProvider)
                        .put(DoneOrderFragment.class, doneOrderFragmentBuilderProvider)
                        .put(UnDoneOrderFragment.class, undoneOrderFragmentBuilderProvider)
                        .put(OrderDetailFragment.class, orderDetailFragmentBuilderProvider)
                        .put(LeftTreasureListFragment.class, leftTreasureListFragmentBuilderProvider)
                        .put(WebUrlGetterFragment.class, webUrlGetterFragmentBuilderProvider)
                        .put(TraWebViewFragment.class, traWebViewFragmentBuilderProvider)
                        .put(PostilViewShowFragment.class, postilViewShowFragmentBuilderProvider)
                        .put(MyTreasureFragment.class, myTreasureBuilderProvider)
                        .put(PsychoCourseCatalogueFragment.class, psychoCourseCatalogueBuilderProvider)
                        .put(PsychoCourseIntroFragment.class, psychoCourseIntroBuilderProvider)
                        .put(PsychoCourseNGCChoiceFragment.class, psychoCourseNgcChoiceBuilderProvider)
                        .put(QuizViewFragment.class, quizViewBuilderProvider)
                        .put(TrainerPlayFragment.class, trainerPlayBuilderProvider)
                        .put(LandscapePlayFragment.class, landscapePlayBuilderProvider)
                        .put(HomeworkPlayFragment.class, homeworkPlayBuilderProvider)
                        .put(PsyTrainingVideoPlayFragment.class, psyTrainingVideoPlayBuilderProvider)
                        .put(LecturePlayFragment.class, lecturePlayBuilderProvider)
                        .put(SchoolWorkFragment.class, schoolWorkBuilderProvider)
                        .put(SchoolWorkSubjectFragment.class, schoolWorkSubjectBuilderProvider)
                        .build()));
                // The presenter is set after the dispatching injector. It comes from the memoized
                // provider, so repeated inject calls on one subcomponent reuse the same presenter.
                SchoolWorkSubjectFragmentMembersInjector.injectPresenter(instance, schoolWorkPresenterProvider.get());

                return instance;
            }
        }

        /**
         * Builder for the subject-fragment injector. The seeded fragment becomes the view bound in
         * the new subcomponent.
         */
        private final class SchoolWorkSubjectComponentBuilder extends SchoolWorkSubjectFragmentBindingModule.SchoolWorkSubjectFragmentSubcomponent.SchoolWorkSubjectFragmentSubcomponentBuilder {
            private SchoolWorkSubjectFragment subjectFragment;

            @Override
            public SchoolWorkSubjectFragmentBindingModule.SchoolWorkSubjectFragmentSubcomponent build() {
                // The fragment must be seeded before building, because initialize wraps it as a
                // fixed instance.
                if (subjectFragment == null) {
                    throw new IllegalStateException(SchoolWorkSubjectFragment.class.getCanonicalName() + " must be set");
                }
                return new SchoolWorkSubjectComponent(this);
            }

            /**
             * Null is rejected here with checkNotNull. A missing seed is only detected later, in
             * build().
             */
            @Override
            public void seedInstance(SchoolWorkSubjectFragment subjectFragment) {
                this.subjectFragment = Preconditions.checkNotNull(subjectFragment);
            }
        }
    }
}
