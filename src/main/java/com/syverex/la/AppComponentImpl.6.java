package com.syverex.la;

import com.syverex.la.allaboutplay.LandscapeMediaModule_ProvideLandscapePlayerFactory;
import com.syverex.la.allaboutplay.LandscapeMediaModule_ProvideLocalPlayerFactory;
import com.syverex.la.allaboutplay.LandscapeMediaModule_ProvideOnlinePlayerFactory;
import com.syverex.la.allaboutplay.LandscapePlayFragmentMediaFactory;
import com.syverex.la.allaboutplay.TrainerPlayFragmentModule_ProvideCommentFactory;
import com.syverex.la.allaboutplay.TrainerPlayFragmentModule_ProvideMediaPlayViewFactory;
import com.syverex.la.allaboutplay.TrainerPlayFragmentModule_ProvideTrainerPlayerFactory;
import com.syverex.la.allaboutplay.TrainerPlayFragmentModule_ProvideTrainerViewFactory;
import com.syverex.la.allaboutplay.HomeworkPlayFragmentSubcomponent;
import com.syverex.la.allaboutplay.homeworkplay.HomeworkPlayFragment;
import com.syverex.la.allaboutplay.LandscapePlayFragmentSubcomponent;
import com.syverex.la.allaboutplay.landscapeplay.KklMediaPlayPresenter;
import com.syverex.la.allaboutplay.landscapeplay.KklMediaPlayPresenter_Factory;
import com.syverex.la.allaboutplay.landscapeplay.LandscapePlayFragment;
import com.syverex.la.allaboutplay.landscapeplay.LandscapePlayPresenter;
import com.syverex.la.allaboutplay.landscapeplay.LandscapePlayPresenter_Factory;
import com.syverex.la.allaboutplay.mediaplay.MediaPlayContract;
import com.syverex.la.allaboutplay.mediaplay.MediaPlayFragmentInjector;
import com.syverex.la.allaboutplay.mediaplay.MediaPlayPresenter2;
import com.syverex.la.allaboutplay.mediaplay.MediaPlayPresenterFactory;
import com.syverex.la.allaboutplay.mediaplay.MediaPlayRepository;
import com.syverex.la.allaboutplay.mediaplay.MediaPlayRepositoryFactory;
import com.syverex.la.allaboutplay.LandscapeMediaModule;
import com.syverex.la.allaboutplay.module.TrainerPlayBinding;
import com.syverex.la.allaboutplay.module.homework.HomeworkPlayBinding;
import com.syverex.la.allaboutplay.module.landscape.LandscapePlayBinding;
import com.syverex.la.allaboutplay.PsyTrainingVideoPlayFragmentSubcomponent;
import com.syverex.la.allaboutplay.psytrainingdetail.PsyTrainingVideoPlayFragment;
import com.syverex.la.allaboutplay.QuizViewFragmentSubcomponent;
import com.syverex.la.allaboutplay.trainer.ChestsView;
import com.syverex.la.allaboutplay.trainer.MediaPlayTrainerPresenter;
import com.syverex.la.allaboutplay.trainer.QuizViewFragment;
import com.syverex.la.allaboutplay.trainer.TraWebViewFragment;
import com.syverex.la.allaboutplay.trainer.TrainerManagerFactory;
import com.syverex.la.allaboutplay.trainer.TrainerPlayFragment;
import com.syverex.la.allaboutplay.trainer.TrainerPlayFragmentInjector;
import com.syverex.la.allaboutplay.trainer.TrainerPlayPresenterFactory;
import com.syverex.la.allaboutplay.trainerbinding.TrainerPlayFragmentSubcomponent;
import com.syverex.la.coursedetails.CourseDetailsRepository;
import com.syverex.la.coursedetails.comment.CommentContract;
import com.syverex.la.coursedetails.comment.CommentPresenter;
import com.syverex.la.coursedetails.comment.CommentPresenterInjector;
import com.syverex.la.coursedetails.comment.CommentPresenterModule;
import com.syverex.la.coursedetails.injection.trawebview.TraWebViewFragmentSubcomponent;
import com.syverex.la.english.EnglishExamLoadingFragment;
import com.syverex.la.english.injection.examloading.EnglishExamLoadingFragmentSubcomponent;
import com.syverex.la.english.model.cache.SpeakModel;
import com.syverex.la.fm.FMPlayerService;
import com.syverex.la.fm.FMPlayerServiceMembersInjector;
import com.syverex.la.framework.base.BaseFragmentMembersInjector;
import com.syverex.la.framework.http.RequestLogger;
import com.syverex.la.framework.model.manager.UserManager;
import com.syverex.la.h5.WebUrlGetterFragment;
import com.syverex.la.h5.di.WebUrlGetterFragmentSubcomponent;
import com.syverex.la.kernal.image.ImageLoader;
import com.syverex.la.kernal.lf.base.LfApplication;
import com.syverex.la.kernal.lf.d.PrefsStore;
import com.syverex.la.lecture.modules.player.LecturePlayFragment;
import com.syverex.la.lecture.modules.player.injection.binding.LecturePlayFragmentSubcomponent;
import com.syverex.la.main.modules.common.injection.personalsetting.PersonalSettingFragmentSubcomponent;
import com.syverex.la.main.modules.signin.injection.binding.SignInFragmentSubcomponent;
import com.syverex.la.main.modules.splash.AdvertisementFragmentDialog;
import com.syverex.la.main.modules.splash.injection.binding.AdvertisementFragmentDialogSubcomponent;
import com.syverex.la.modules.download.injection.downfinish.CacheDownFinishFragmentSubcomponent;
import com.syverex.la.modules.download.injection.downgoing.CacheDownGoingFragmentSubcomponent;
import com.syverex.la.modules.download.view.CacheDownFinishFragment;
import com.syverex.la.modules.download.view.CacheDownGoingFragment;
import com.syverex.la.mytreasure.MyTreasureFragment;
import com.syverex.la.mytreasure.MyTreasureFragmentSubcomponent;
import com.syverex.la.personal.DoneOrderFragment;
import com.syverex.la.personal.LeftTreasureListFragment;
import com.syverex.la.personal.MyOrderFragment;
import com.syverex.la.personal.OrderDetailFragment;
import com.syverex.la.personal.UnDoneOrderFragment;
import com.syverex.la.personal.di.DoneOrderFragmentSubcomponent;
import com.syverex.la.personal.di.LeftTreasureListFragmentSubcomponent;
import com.syverex.la.personal.di.MyOrderFragmentSubcomponent;
import com.syverex.la.personal.di.OrderDetailFragmentSubcomponent;
import com.syverex.la.personal.di.UnDoneOrderFragmentSubcomponent;
import com.syverex.la.psychologicalanalyze.modules.course.detail.catalogue.PsychoCourseCatalogueFragment;
import com.syverex.la.psychologicalanalyze.modules.course.detail.catalogue.binding.PsychoCourseCatalogueFragmentSubcomponent;
import com.syverex.la.psychologicalanalyze.modules.course.detail.intro.PsychoCourseIntroFragment;
import com.syverex.la.psychologicalanalyze.modules.course.detail.intro.binding.PsychoCourseIntroFragmentSubcomponent;
import com.syverex.la.psychologicalanalyze.modules.course.detail.ngcchoice.PsychoCourseNGCChoiceFragment;
import com.syverex.la.psychologicalanalyze.modules.course.detail.ngcchoice.binding.PsychoCourseNGCChoiceFragmentSubcomponent;
import com.syverex.la.psychologicalanalyze.modules.personal.di.PsychologicalAnalyzeSchoolWorkListFragmentSubcomponent;
import com.syverex.la.psychologicalanalyze.modules.personal.di.PsychologicalAnalyzeTrackListFragmentSubcomponent;
import com.syverex.la.psychologicalanalyze.modules.personal.di.PsychoAnalyzeTrainingWorkListFragmentSubcomponent;
import com.syverex.la.psychologicalanalyze.modules.personal.schoolwork.PsychologicalAnalyzeSchoolWorkListFragment;
import com.syverex.la.psychologicalanalyze.modules.personal.track.PsychologicalAnalyzeTrackListFragment;
import com.syverex.la.psychologicalanalyze.modules.personal.training.list.PsychoAnalyzeTrainingWorkListFragment;
import com.syverex.la.schoolwork.postil.PostilViewShowFragment;
import com.syverex.la.schoolwork.PostilViewShowFragmentSubcomponent;
import com.syverex.la.student.auth.AuthResourceRepository;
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
import java.util.Collections;
import javax.inject.Provider;
import la.syverex.player.PlayerPool;

/**
 * Root component. It holds the application-wide providers that every inner subcomponent reads
 * directly, which is why the inner classes are non-static.
 */
public final class AppComponentImpl implements AppComponent {
  private Provider<LfApplication> lfApplicationProvider;
  /**
   * One builder provider per fragment type. Each is the value for that fragment's class in the
   * dispatching maps built by the play-fragment injectors.
   */
  private Provider<PsychoCourseIntroFragmentSubcomponent.Builder> psychoCourseIntroBuilderProvider;
  private Provider<PsychoCourseNGCChoiceFragmentSubcomponent.Builder> psychoCourseNgcChoiceBuilderProvider;
  private Provider<QuizViewFragmentSubcomponent.Builder> quizViewBuilderProvider;
  private Provider<TrainerPlayFragmentSubcomponent.Builder> trainerPlayBuilderProvider;
  private Provider<LandscapePlayFragmentSubcomponent.Builder> landscapePlayBuilderProvider;
  private Provider<HomeworkPlayFragmentSubcomponent.Builder> homeworkPlayBuilderProvider;
  private Provider<PsyTrainingVideoPlayFragmentSubcomponent.Builder> psyTrainingVideoPlayBuilderProvider;
  private Provider<LecturePlayFragmentSubcomponent.Builder> lecturePlayBuilderProvider;
  private Provider<AdvertisementFragmentDialogSubcomponent.Builder> advertisementDialogBuilderProvider;
  private Provider<PersonalSettingFragmentSubcomponent.Builder> personalSettingBuilderProvider;
  private Provider<SignInFragmentSubcomponent.Builder> signInBuilderProvider;
  private Provider<DaggerPersonalCenter.SubComponent.Builder> personalCenterBuilderProvider;
  private Provider<CacheDownGoingFragmentSubcomponent.Builder> cacheDownGoingBuilderProvider;
  private Provider<CacheDownFinishFragmentSubcomponent.Builder> cacheDownFinishBuilderProvider;
  private Provider<PsychologicalAnalyzeTrackListFragmentSubcomponent.Builder> trackListBuilderProvider;
  private Provider<PsychologicalAnalyzeSchoolWorkListFragmentSubcomponent.Builder> schoolWorkListBuilderProvider;
  private Provider<PsychoAnalyzeTrainingWorkListFragmentSubcomponent.Builder> trainingWorkListBuilderProvider;
  private Provider<EnglishExamLoadingFragmentSubcomponent.Builder> englishExamLoadingBuilderProvider;
  private Provider<MyOrderFragmentSubcomponent.Builder> myOrderBuilderProvider;
  private Provider<DoneOrderFragmentSubcomponent.Builder> doneOrderBuilderProvider;
  private Provider<UnDoneOrderFragmentSubcomponent.Builder> unDoneOrderBuilderProvider;
  private Provider<OrderDetailFragmentSubcomponent.Builder> orderDetailBuilderProvider;
  private Provider<LeftTreasureListFragmentSubcomponent.Builder> leftTreasureListBuilderProvider;
  private Provider<WebUrlGetterFragmentSubcomponent.Builder> webUrlGetterBuilderProvider;
  private Provider<TraWebViewFragmentSubcomponent.Builder> traWebViewBuilderProvider;
  private Provider<PostilViewShowFragmentSubcomponent.Builder> postilViewShowBuilderProvider;
  private Provider<MyTreasureFragmentSubcomponent.Builder> myTreasureBuilderProvider;
  private Provider<PsychoCourseCatalogueFragmentSubcomponent.Builder> psychoCourseCatalogueBuilderProvider;
  private Provider<ImageLoader> imageLoaderProvider;
  /**
   * Component-wide PlayerPool provider, read by every play-fragment injector and by the FM player
   * service.
   */
  private Provider<PlayerPool> playerProvider;
  private Provider<SpeakModel> speakModelProvider;
  private Provider<RequestLogger> requestLoggerProvider;
  private Provider<com.google.gson.Gson> gsonProvider;
  private Provider<PrefsStore> prefsStoreProvider;

  /**
   * Builder for the homework play subcomponent. It must be seeded with the fragment through
   * seedInstance before build().
   */
  private final class HomeworkPlayComponentBuilder extends HomeworkPlayFragmentSubcomponent.Builder {
    private HomeworkPlayFragment homeworkPlayFragment;

    private HomeworkPlayBinding.HomeworkTrainerFragmentModule homeworkTrainerFragmentModule;

    private LandscapeMediaModule landscapeMediaModule;

    /**
     * Returns the built subcomponent as a raw AndroidInjector. Calling it before a fragment is
     * seeded throws IllegalStateException.
     */
    @Override
    public AndroidInjector build() {
      return buildComponent();
    }

    /**
     * The cast throws ClassCastException for any other type. The dispatching maps key
     * homeworkPlayBuilderProvider by HomeworkPlayFragment only.
     */
    @Override
    public void seedInstance(Object instance) {
      setFragment((HomeworkPlayFragment) instance);
    }

    /**
     * Modules that were not supplied are created with their default constructors. Only the
     * fragment is required, and building without it throws IllegalStateException naming the
     * fragment class.
     */
    public HomeworkPlayFragmentSubcomponent buildComponent() {
      if(homeworkTrainerFragmentModule == null) {
        this.homeworkTrainerFragmentModule = new HomeworkPlayBinding.HomeworkTrainerFragmentModule();
      }
      if(landscapeMediaModule == null) {
        this.landscapeMediaModule = new LandscapeMediaModule();
      }
      if (homeworkPlayFragment == null) {
        throw new IllegalStateException(HomeworkPlayFragment.class.getCanonicalName() + " must be set");
      }
      return new HomeworkPlayComponent(this);
    }

    /**
     * checkNotNull rejects null with a NullPointerException, so the null check in buildComponent
     * fires only when no fragment was ever set.
     */
    public void setFragment(HomeworkPlayFragment fragment) {
      this.homeworkPlayFragment = Preconditions.checkNotNull(fragment);
    }
  }

  private final class HomeworkPlayComponent implements HomeworkPlayFragmentSubcomponent {
    private Provider<HomeworkPlayFragment> homeworkPlayFragmentProvider;

    private Provider<MediaPlayTrainerPresenter> mediaPlayTrainerPresenterProvider;

    private Provider<MediaPlayContract.MediaPlayPresenter> trainerPlayerProvider;

    private Provider<MediaPlayContract.MediaPlayPresenter> onlinePlayerProvider;

    private Provider<MediaPlayContract.MediaPlayPresenter> landscapePlayerProvider;

    private Provider<MediaPlayContract.MediaPlayPresenter> localPlayerProvider;

    private Provider<CommentContract.View2> commentPresenterProvider;

    private HomeworkPlayFragment injectHomeworkPlayFragment(HomeworkPlayFragment instance) {
      // The class-keyed map decides which child fragments can be injected through this fragment; a
      // class that is not a key has no builder and cannot be injected this way. It holds 28
      // entries and newMapBuilder(28) is sized to match. The same list is repeated in the
      // landscape and trainer injectors, so a new fragment type must be added to all three. The
      // map is rebuilt on every injection, but the builder providers in it are the shared
      // component fields.
      BaseFragmentMembersInjector.setDispatchingFragmentInjector(instance,
          DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(MapBuilder.newMapBuilder(28)
          .put(AdvertisementFragmentDialog.class, advertisementDialogBuilderProvider)
          .put(PersonalSetting.class, personalSettingBuilderProvider)
          .put(SignInFragment.class, signInBuilderProvider)
          .put(PersonalCenterFragment.class, personalCenterBuilderProvider)
          .put(CacheDownGoingFragment.class, cacheDownGoingBuilderProvider)
          .put(CacheDownFinishFragment.class, cacheDownFinishBuilderProvider)
          .put(PsychologicalAnalyzeTrackListFragment.class, trackListBuilderProvider)
          .put(PsychologicalAnalyzeSchoolWorkListFragment.class, schoolWorkListBuilderProvider)
          .put(PsychoAnalyzeTrainingWorkListFragment.class, trainingWorkListBuilderProvider)
          .put(EnglishExamLoadingFragment.class, englishExamLoadingBuilderProvider)
          .put(MyOrderFragment.class, myOrderBuilderProvider)
          .put(DoneOrderFragment.class, doneOrderBuilderProvider)
          .put(UnDoneOrderFragment.class, unDoneOrderBuilderProvider)
          .put(OrderDetailFragment.class, orderDetailBuilderProvider)
          .put(LeftTreasureListFragment.class, leftTreasureListBuilderProvider)
          .put(WebUrlGetterFragment.class, webUrlGetterBuilderProvider)
          .put(TraWebViewFragment.class, traWebViewBuilderProvider)
          .put(PostilViewShowFragment.class, postilViewShowBuilderProvider)
          .put(MyTreasureFragment.class, myTreasureBuilderProvider)
          .put(PsychoCourseCatalogueFragment.class, psychoCourseCatalogueBuilderProvider)
          .put(PsychoCourseIntroFragment.class, psychoCourseIntroBuilderProvider)
          .put(PsychoCourseNGCChoiceFragment.class, psychoCourseNgcChoiceBuilderProvider)
          .put(QuizViewFragment.class, quizViewBuilderProvider)
          .put(TrainerPlayFragment.class, trainerPlayBuilderProvider)
          .put(LandscapePlayFragment.class, landscapePlayBuilderProvider)
          .put(HomeworkPlayFragment.class, homeworkPlayBuilderProvider)
          .put(PsyTrainingVideoPlayFragment.class, psyTrainingVideoPlayBuilderProvider)
          .put(LecturePlayFragment.class, lecturePlayBuilderProvider).build()));
      // Presenters keyed by play mode
      MediaPlayFragmentInjector.injectPresenterMap(instance,
          MapBuilder.<String, Provider<MediaPlayContract.MediaPlayPresenter>>newMapBuilder(4)
          .put("trainer", trainerPlayerProvider).put("online", onlinePlayerProvider)
          .put("landscape", landscapePlayerProvider).put("local", localPlayerProvider).build());
      // One PlayerPool is taken from the component-wide provider at injection time. The FM player
      // service reads the same provider.
      MediaPlayFragmentInjector.injectPlayerManager(instance, (PlayerPool) playerProvider.get());
      // The comment presenter is created from the comment view and given its repository before it
      // is set on the fragment, so the fragment never receives it without one.
      TrainerPlayFragmentInjector.setCsPresenter(instance, injectCommentPresenter(CommentPresenterModule.providePresenter(commentPresenterProvider.get())));
      return instance;
    }
  }

  private final class LandscapePlayComponentBuilder extends LandscapePlayFragmentSubcomponent.Builder {
    private LandscapePlayFragment landscapePlayFragment;

    private LandscapePlayBinding.LandscapePlayFragmentModule landscapePlayFragmentModule;

    private LandscapeMediaModule landscapeMediaModule;

    @Override
    public AndroidInjector build() {
      return buildComponent();
    }

    /**
     * The cast throws ClassCastException for anything but a LandscapePlayFragment.
     */
    @Override
    public void seedInstance(Object instance) {
      setFragment((LandscapePlayFragment) instance);
    }

    /**
     * Missing modules get default instances; a missing fragment throws IllegalStateException.
     */
    public LandscapePlayFragmentSubcomponent buildComponent() {
      if(landscapePlayFragmentModule == null) {
        this.landscapePlayFragmentModule = new LandscapePlayBinding.LandscapePlayFragmentModule();
      }
      if(landscapeMediaModule == null) {
        this.landscapeMediaModule = new LandscapeMediaModule();
      }
      if (landscapePlayFragment == null) {
        throw new IllegalStateException(LandscapePlayFragment.class.getCanonicalName() + " must be set");
      }
      return new LandscapePlayComponent(this);
    }

    /**
     * Null is rejected here with a NullPointerException rather than at build time.
     */
    public void setFragment(LandscapePlayFragment fragment) {
      this.landscapePlayFragment = Preconditions.checkNotNull(fragment);
    }
  }

  private final class LandscapePlayComponent implements LandscapePlayFragmentSubcomponent {
    private Provider<LandscapePlayFragment> landscapePlayFragmentProvider;

    private Provider<MediaPlayContract.MediaPlayView> mediaPlayViewProvider;

    private Provider<MediaPlayRepository> mediaPlayRepositoryProvider;

    private Provider<MediaPlayPresenter2> mediaPlayPresenter2Provider;

    private Provider<MediaPlayContract.MediaPlayPresenter> onlinePlayerProvider;

    private Provider<LandscapePlayPresenter> landscapePresenterProvider;

    private Provider<MediaPlayContract.MediaPlayPresenter> landscapePlayerProvider;

    private Provider<KklMediaPlayPresenter> kklMediaPlayPresenterProvider;

    private Provider<MediaPlayContract.MediaPlayPresenter> localPlayerProvider;

    private LandscapePlayComponent(LandscapePlayComponentBuilder builder) {
      initialize(builder);
    }

    /**
     * Order matters: each factory captures the provider fields passed to it at creation time, so a
     * field must be assigned before any line that uses it. Moving a line below its first use would
     * hand that factory a null provider.
     */
    private void initialize(final LandscapePlayComponentBuilder builder) {
      this.landscapePlayFragmentProvider = InstanceFactory.create(builder.landscapePlayFragment);
      // Scoped with DoubleCheck, so the online, landscape and local presenters all receive the
      // same view instance built from this fragment.
      this.mediaPlayViewProvider = DoubleCheck.provider(LandscapePlayFragmentMediaFactory.create(builder.landscapePlayFragmentModule, landscapePlayFragmentProvider));
      // Not scoped, so each presenter that asks for a repository gets its own instance.
      this.mediaPlayRepositoryProvider = MediaPlayRepositoryFactory.create(studentAuth);
      this.mediaPlayPresenter2Provider = MediaPlayPresenterFactory.create(mediaPlayViewProvider, mediaPlayRepositoryProvider, downloadRemarkProvider);
      // The player providers are DoubleCheck-wrapped: the presenter is created lazily on the first
      // get() and every later lookup of the same key returns that instance for the life of this
      // subcomponent. The unwrapped presenter factories would create a new one on each call.
      this.onlinePlayerProvider = DoubleCheck.provider(LandscapeMediaModule_ProvideOnlinePlayerFactory.create(builder.landscapeMediaModule, mediaPlayPresenter2Provider));
      this.landscapePresenterProvider = LandscapePlayPresenter_Factory.create(mediaPlayViewProvider, mediaPlayRepositoryProvider, downloadRemarkProvider);
      this.landscapePlayerProvider = DoubleCheck.provider(LandscapeMediaModule_ProvideLandscapePlayerFactory.create(builder.landscapeMediaModule, landscapePresenterProvider));
      this.kklMediaPlayPresenterProvider = KklMediaPlayPresenter_Factory.create(mediaPlayViewProvider, mediaPlayRepositoryProvider, downloadRemarkProvider);
      this.localPlayerProvider = DoubleCheck.provider(LandscapeMediaModule_ProvideLocalPlayerFactory.create(builder.landscapeMediaModule, kklMediaPlayPresenterProvider));
    }

    /**
     * The cast throws ClassCastException if anything other than a LandscapePlayFragment is passed.
     */
    @Override
    public void inject(Object instance) {
      injectFragment((LandscapePlayFragment) instance);
    }

    public void injectFragment(LandscapePlayFragment fragment) {
      injectLandscapePlayFragment(fragment);
    }

    private LandscapePlayFragment injectLandscapePlayFragment(LandscapePlayFragment instance) {
      // Same 28-entry map as the homework injector; keep the three copies in step, including the
      // size passed to newMapBuilder.
      BaseFragmentMembersInjector.setDispatchingFragmentInjector(instance,
          DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(MapBuilder.newMapBuilder(28)
          .put(AdvertisementFragmentDialog.class, advertisementDialogBuilderProvider)
          .put(PersonalSetting.class, personalSettingBuilderProvider)
          .put(SignInFragment.class, signInBuilderProvider)
          .put(PersonalCenterFragment.class, personalCenterBuilderProvider)
          .put(CacheDownGoingFragment.class, cacheDownGoingBuilderProvider)
          .put(CacheDownFinishFragment.class, cacheDownFinishBuilderProvider)
          .put(PsychologicalAnalyzeTrackListFragment.class, trackListBuilderProvider)
          .put(PsychologicalAnalyzeSchoolWorkListFragment.class, schoolWorkListBuilderProvider)
          .put(PsychoAnalyzeTrainingWorkListFragment.class, trainingWorkListBuilderProvider)
          .put(EnglishExamLoadingFragment.class, englishExamLoadingBuilderProvider)
          .put(MyOrderFragment.class, myOrderBuilderProvider)
          .put(DoneOrderFragment.class, doneOrderBuilderProvider)
          .put(UnDoneOrderFragment.class, unDoneOrderBuilderProvider)
          .put(OrderDetailFragment.class, orderDetailBuilderProvider)
          .put(LeftTreasureListFragment.class, leftTreasureListBuilderProvider)
          .put(WebUrlGetterFragment.class, webUrlGetterBuilderProvider)
          .put(TraWebViewFragment.class, traWebViewBuilderProvider)
          .put(PostilViewShowFragment.class, postilViewShowBuilderProvider)
          .put(MyTreasureFragment.class, myTreasureBuilderProvider)
          .put(PsychoCourseCatalogueFragment.class, psychoCourseCatalogueBuilderProvider)
          .put(PsychoCourseIntroFragment.class, psychoCourseIntroBuilderProvider)
          .put(PsychoCourseNGCChoiceFragment.class, psychoCourseNgcChoiceBuilderProvider)
          .put(QuizViewFragment.class, quizViewBuilderProvider)
          .put(TrainerPlayFragment.class, trainerPlayBuilderProvider)
          .put(LandscapePlayFragment.class, landscapePlayBuilderProvider)
          .put(HomeworkPlayFragment.class, homeworkPlayBuilderProvider)
          .put(PsyTrainingVideoPlayFragment.class, psyTrainingVideoPlayBuilderProvider)
          .put(LecturePlayFragment.class, lecturePlayBuilderProvider).build()));
      // Only three modes here. There is no "trainer" entry, so a lookup of that key in this
      // fragment's map finds nothing.
      MediaPlayFragmentInjector.injectPresenterMap(instance,
          MapBuilder.<String, Provider<MediaPlayContract.MediaPlayPresenter>>newMapBuilder(3)
          .put("online", onlinePlayerProvider).put("landscape", landscapePlayerProvider)
          .put("local", localPlayerProvider).build());
      MediaPlayFragmentInjector.injectPlayerManager(instance, (PlayerPool) playerProvider.get());
      return instance;
    }
  }

  private final class TrainerPlayComponentBuilder extends TrainerPlayFragmentSubcomponent.Builder {
    private TrainerPlayFragment trainerPlayFragment;

    private TrainerPlayBinding.TrainerPlayFragmentModule trainerPlayFragmentModule;

    @Override
    public AndroidInjector build() {
      return buildComponent();
    }

    /**
     * The cast throws ClassCastException for anything but a TrainerPlayFragment.
     */
    @Override
    public void seedInstance(Object instance) {
      setFragment((TrainerPlayFragment) instance);
    }

    /**
     * The module defaults to a new instance; the fragment is mandatory and its absence throws
     * IllegalStateException.
     */
    public TrainerPlayFragmentSubcomponent buildComponent() {
      if(trainerPlayFragmentModule == null) {
        this.trainerPlayFragmentModule = new TrainerPlayBinding.TrainerPlayFragmentModule();
      }
      if (trainerPlayFragment == null) {
        throw new IllegalStateException(TrainerPlayFragment.class.getCanonicalName() + " must be set");
      }
      return new TrainerPlayComponent(this);
    }

    /**
     * Null is rejected here with a NullPointerException, so buildComponent's check only catches a
     * fragment that was never set.
     */
    public void setFragment(TrainerPlayFragment fragment) {
      this.trainerPlayFragment = Preconditions.checkNotNull(fragment);
    }
  }

  private final class TrainerPlayComponent implements TrainerPlayFragmentSubcomponent {
    private Provider<TrainerPlayFragment> trainerPlayFragmentProvider;

    private Provider<ChestsView> chestsViewProvider;

    private Provider<MediaPlayContract.MediaPlayView> mediaPlayViewProvider;

    private Provider<MediaPlayRepository> mediaPlayRepositoryProvider;

    private Provider<MediaPlayTrainerPresenter> mediaPlayTrainerPresenterProvider;

    private Provider<MediaPlayContract.MediaPlayPresenter> mediaPlayPresenterProvider;

    private Provider<CommentContract.View2> commentViewProvider;

    private TrainerPlayComponent(TrainerPlayComponentBuilder builder) {
      initialize(builder);
    }

    /**
     * Same ordering rule as the landscape initializer: each factory captures providers when it is
     * created, so every field must be set before the line that passes it on.
     */
    private void initialize(final TrainerPlayComponentBuilder builder) {
      this.trainerPlayFragmentProvider = InstanceFactory.create(builder.trainerPlayFragment);
      // The chests view and the media-play view both come from the same fragment provider and both
      // are scoped, so the trainer presenter gets the same objects on every call.
      this.chestsViewProvider = DoubleCheck.provider(TrainerPlayFragmentModule_ProvideTrainerViewFactory.create(builder.trainerPlayFragmentModule, trainerPlayFragmentProvider));
      this.mediaPlayViewProvider = DoubleCheck.provider(TrainerPlayFragmentModule_ProvideMediaPlayViewFactory.create(builder.trainerPlayFragmentModule, trainerPlayFragmentProvider));
      this.mediaPlayRepositoryProvider = MediaPlayRepositoryFactory.create(studentAuth);
      // Not scoped: each get() builds a new trainer presenter. TrainerManagerFactory.create() runs
      // once here, at initialization. The DoubleCheck wrapper on the next line limits the
      // presenter to one per subcomponent.
      this.mediaPlayTrainerPresenterProvider = TrainerPlayPresenterFactory.create(chestsViewProvider, mediaPlayViewProvider, mediaPlayRepositoryProvider, downloadRemarkProvider, TrainerManagerFactory.create());
      this.mediaPlayPresenterProvider = DoubleCheck.provider(TrainerPlayFragmentModule_ProvideTrainerPlayerFactory.create(builder.trainerPlayFragmentModule, mediaPlayTrainerPresenterProvider));
      // Scoped so every comment presenter built for this subcomponent uses the same view.
      this.commentViewProvider = DoubleCheck.provider(TrainerPlayFragmentModule_ProvideCommentFactory.create(builder.trainerPlayFragmentModule, trainerPlayFragmentProvider));
    }

    /**
     * The cast throws ClassCastException if anything other than a TrainerPlayFragment is passed.
     */
    @Override
    public void inject(Object instance) {
      injectFragment((TrainerPlayFragment) instance);
    }

    public void injectFragment(TrainerPlayFragment fragment) {
      injectTrainerPlayFragment(fragment);
    }

    private TrainerPlayFragment injectTrainerPlayFragment(TrainerPlayFragment instance) {
      // Same 28-entry map as the homework and landscape injectors; a fragment type added to one
      // list must be added to all three.
      BaseFragmentMembersInjector.setDispatchingFragmentInjector(instance,
          DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(MapBuilder.newMapBuilder(28)
          .put(AdvertisementFragmentDialog.class, advertisementDialogBuilderProvider)
          .put(PersonalSetting.class, personalSettingBuilderProvider)
          .put(SignInFragment.class, signInBuilderProvider)
          .put(PersonalCenterFragment.class, personalCenterBuilderProvider)
          .put(CacheDownGoingFragment.class, cacheDownGoingBuilderProvider)
          .put(CacheDownFinishFragment.class, cacheDownFinishBuilderProvider)
          .put(PsychologicalAnalyzeTrackListFragment.class, trackListBuilderProvider)
          .put(PsychologicalAnalyzeSchoolWorkListFragment.class, schoolWorkListBuilderProvider)
          .put(PsychoAnalyzeTrainingWorkListFragment.class, trainingWorkListBuilderProvider)
          .put(EnglishExamLoadingFragment.class, englishExamLoadingBuilderProvider)
          .put(MyOrderFragment.class, myOrderBuilderProvider)
          .put(DoneOrderFragment.class, doneOrderBuilderProvider)
          .put(UnDoneOrderFragment.class, unDoneOrderBuilderProvider)
          .put(OrderDetailFragment.class, orderDetailBuilderProvider)
          .put(LeftTreasureListFragment.class, leftTreasureListBuilderProvider)
          .put(WebUrlGetterFragment.class, webUrlGetterBuilderProvider)
          .put(TraWebViewFragment.class, traWebViewBuilderProvider)
          .put(PostilViewShowFragment.class, postilViewShowBuilderProvider)
          .put(MyTreasureFragment.class, myTreasureBuilderProvider)
          .put(PsychoCourseCatalogueFragment.class, psychoCourseCatalogueBuilderProvider)
          .put(PsychoCourseIntroFragment.class, psychoCourseIntroBuilderProvider)
          .put(PsychoCourseNGCChoiceFragment.class, psychoCourseNgcChoiceBuilderProvider)
          .put(QuizViewFragment.class, quizViewBuilderProvider)
          .put(TrainerPlayFragment.class, trainerPlayBuilderProvider)
          .put(LandscapePlayFragment.class, landscapePlayBuilderProvider)
          .put(HomeworkPlayFragment.class, homeworkPlayBuilderProvider)
          .put(PsyTrainingVideoPlayFragment.class, psyTrainingVideoPlayBuilderProvider)
          .put(LecturePlayFragment.class, lecturePlayBuilderProvider).build()));
      // Trainer fragments get only the "trainer" key. A singletonMap cannot be changed afterwards,
      // and a lookup of any other mode key finds nothing.
      MediaPlayFragmentInjector.injectPresenterMap(instance, Collections.singletonMap("trainer", mediaPlayPresenterProvider));
      MediaPlayFragmentInjector.injectPlayerManager(instance, (PlayerPool) playerProvider.get());
      // Each injection builds a new CommentPresenter with a fresh CourseDetailsRepository. The
      // view passed in is scoped, so repeated injections through this subcomponent reuse the same
      // view.
      TrainerPlayFragmentInjector.setCsPresenter(instance, injectCommentPresenter(CommentPresenterModule.providePresenter(commentViewProvider.get())));
      return instance;
    }

    /**
     * Creates a new CourseDetailsRepository for each presenter, so no repository is shared between
     * presenters.
     */
    private CommentPresenter injectCommentPresenter(CommentPresenter instance) {
      CommentPresenterInjector.injectRepository(instance, new CourseDetailsRepository());
      return instance;
    }
  }

  /**
   * Injector for the FM player service. Its constructor keeps nothing from the builder; it reads
   * only the outer component's providers.
   */
  private final class FMPlayerServiceInjector implements FMPlayerService.FMPlayerSubcomponent {
    private FMPlayerServiceInjector(FMPlayerServiceInjectorBuilder builder) {
    }

    @Override
    public void inject(Object instance) {
      injectService((FMPlayerService) instance);
    }

    public void injectService(FMPlayerService service) {
      injectFields(service);
    }

    /**
     * The player pool, user manager and auth repository are each fetched from the outer
     * component's providers at injection time, in that order.
     */
    private FMPlayerService injectFields(FMPlayerService instance) {
      FMPlayerServiceMembersInjector.injectPlayerPool(instance, (PlayerPool) playerProvider.get());
      FMPlayerServiceMembersInjector.injectUserManager(instance, (UserManager) modelManager.get());
      FMPlayerServiceMembersInjector.injectAuthRepository(instance, (AuthResourceRepository) studentAuth.get());
      return instance;
    }
  }
}
