package com.syverex.la;

import android.content.Intent;
import com.syverex.la.allaboutplay.HomeworkPlayFragmentModule;
import com.syverex.la.allaboutplay.LandscapePlayFragmentModule;
import com.syverex.la.livepage.LiveModule;
import com.syverex.la.allaboutplay.LivePlayFragmentModule;
import com.syverex.la.allaboutplay.LiveSummaryFragmentModule;
import com.syverex.la.allaboutplay.LiveSummaryPresenterFactory;
import com.syverex.la.allaboutplay.LiveSummaryViewFactory;
import com.syverex.la.allaboutplay.PsyTrainingVideoPlayFragmentModule;
import com.syverex.la.allaboutplay.QuizViewFragmentModule;
import com.syverex.la.allaboutplay.TrainerPlaySubcomponentModule;
import com.syverex.la.allaboutplay.homeworkplay.HomeworkPlayFragment;
import com.syverex.la.allaboutplay.landscapeplay.LandscapePlayFragment;
import com.syverex.la.allaboutplay.liveplay.LivePlayContract;
import com.syverex.la.allaboutplay.liveplay.LivePlayFragment;
import com.syverex.la.allaboutplay.liveplay.LivePlayPresenterImpl;
import com.syverex.la.allaboutplay.liveplay.LiveSummaryContract;
import com.syverex.la.allaboutplay.liveplay.LiveSummaryFragment;
import com.syverex.la.allaboutplay.liveplay.LiveSummaryFragmentMembersInjector;
import com.syverex.la.allaboutplay.liveplay.LiveSummaryManagerFactory;
import com.syverex.la.allaboutplay.liveplay.LiveSummaryPresenterImpl;
import com.syverex.la.allaboutplay.liveplay.LiveSummaryPresenterImplFactory;
import com.syverex.la.allaboutplay.mediaplay.MediaPlayContract;
import com.syverex.la.allaboutplay.mediaplay.MediaPlayFragmentInjector;
import com.syverex.la.allaboutplay.psytrainingdetail.PsyTrainingVideoPlayFragment;
import com.syverex.la.allaboutplay.trainer.QuizViewFragment;
import com.syverex.la.allaboutplay.trainer.TraWebViewFragment;
import com.syverex.la.allaboutplay.trainer.TrainerPlayFragment;
import com.syverex.la.coursedetails.di.TraWebViewModule;
import com.syverex.la.english.EnglishExamLoadingFragment;
import com.syverex.la.english.injection.ExamLoadingModule;
import com.syverex.la.framework.base.BaseFragmentMembersInjector;
import com.syverex.la.h5.WebUrlGetterFragment;
import com.syverex.la.h5.di.WebUrlGetterFragmentModule;
import com.syverex.la.kernal.lf.base.LfApplication;
import com.syverex.la.kernal.task.pool.NetworkModule;
import com.syverex.la.lecture.modules.player.LecturePlayFragment;
import com.syverex.la.lecture.modules.player.di.LecturePlayModule;
import com.syverex.la.livepage.LiveActivity;
import com.syverex.la.livepage.LiveActivitySubcomponentModule;
import com.syverex.la.livepage.LiveChatsFragment;
import com.syverex.la.livepage.LiveChatsSubcomponentModule;
import com.syverex.la.livepage.LiveInputBoxDialog;
import com.syverex.la.livepage.LiveInputBoxSubcomponentModule;
import com.syverex.la.livepage.LivePageModule;
import com.syverex.la.main.modules.register.RegisterActivity;
import com.syverex.la.main.modules.register.RegisterContract;
import com.syverex.la.main.modules.register.RegisterPresenter;
import com.syverex.la.main.modules.register.RegisterPresenter_Factory;
import com.syverex.la.main.modules.register.di.RegisterActivityModule;
import com.syverex.la.main.modules.register.di.RegisterActivityViewFactory;
import com.syverex.la.main.modules.register.di.RegisterGradeFactory;
import com.syverex.la.main.modules.register.di.RegisterIntentFactory;
import com.syverex.la.main.modules.register.di.RegisterPresenterProviderFactory;
import com.syverex.la.main.modules.register.di.RegisterSchoolIdFactory;
import com.syverex.la.main.modules.injection.PersonalSettingFragmentModule;
import com.syverex.la.main.modules.signin.SignInModule;
import com.syverex.la.main.modules.splash.AdvertisementFragmentDialog;
import com.syverex.la.main.modules.splash.di.AdvertisementModule;
import com.syverex.la.main.modules.splash.di.SplashDialogModule;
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
import java.util.Collections;
import javax.inject.Provider;
import la.syverex.player.PlayerPool;
import org.apache.http.client.CookieStore;

/**
 * Application-level component. Each builder-provider field supplies the subcomponent builder for
 * one screen type. The live-page subcomponents are nested inside LiveActivitySubcomponentImpl and
 * reach these fields through AppComponentImpl.this.
 */
public final class AppComponentImpl implements AppComponent {
  private Provider<PsychoCourseIntroModule.PsychoCourseIntroSubcomponent.PsychoCourseIntroSubcomponentBuilder> psychoCourseIntroSubcomponentBuilderProvider;

  private Provider<PsychoCourseNGCChoiceModule.PsychoCourseNGCChoiceSubcomponent.PsychoCourseNGCChoiceSubcomponentBuilder> psychoCourseNGCChoiceSubcomponentBuilderProvider;

  private Provider<QuizViewFragmentModule.QuizViewFragmentSubcomponent.QuizViewFragmentSubcomponentBuilder> quizViewFragmentSubcomponentBuilderProvider;

  private Provider<TrainerPlaySubcomponentModule.TrainerPlaySubcomponent.TrainerPlaySubcomponentBuilder> trainerPlaySubcomponentBuilderProvider;

  private Provider<LandscapePlayFragmentModule.LandscapePlayFragmentSubcomponent.LandscapePlayFragmentSubcomponentBuilder> landscapePlayFragmentSubcomponentBuilderProvider;

  private Provider<HomeworkPlayFragmentModule.HomeworkPlayFragmentSubcomponent.HomeworkPlayFragmentSubcomponentBuilder> homeworkPlayFragmentSubcomponentBuilderProvider;

  private Provider<PsyTrainingVideoPlayFragmentModule.PsyTrainingVideoPlayFragmentSubcomponent.PsyTrainingVideoPlayFragmentSubcomponentBuilder> psyTrainingVideoPlayFragmentSubcomponentBuilderProvider;

  private Provider<LecturePlayModule.LecturePlaySubcomponent.LecturePlaySubcomponentBuilder> lecturePlaySubcomponentBuilderProvider;

  private Provider<AdvertisementModule.AdvertisementSubcomponent.AdvertisementBuilder> advertisementBuilderProvider;

  private Provider<PersonalSettingFragmentModule.PersonalSettingSubcomponent.Builder> personalSettingSubcomponentBuilderProvider;

  private Provider<SignInModule.SignInSubcomponent.SignInSubcomponentBuilder> signInSubcomponentBuilderProvider;

  private Provider<DaggerPersonalCenter.SubComponent.Builder> builderProvider;

  private Provider<CacheDownGoingModule.CacheDownGoingSubcomponent.CacheDownGoingSubcomponentBuilder> cacheDownGoingSubcomponentBuilderProvider;

  private Provider<CacheDownFinishModule.CacheDownFinishSubcomponent.CacheDownFinishSubcomponentBuilder> cacheDownFinishSubcomponentBuilderProvider;

  private Provider<PsychologicalAnalyzeTrackListFragmentModule.PsychologicalAnalyzeTrackListFragmentSubcomponent.Builder> psychologicalAnalyzeTrackListFragmentSubcomponentBuilderProvider;

  private Provider<PsychologicalAnalyzeSchoolWorkListFragmentModule.PsychologicalAnalyzeSchoolWorkListFragmentSubcomponent.Builder> psychologicalAnalyzeSchoolWorkListFragmentSubcomponentBuilderProvider;

  private Provider<PsychoAnalyzeTrainingWorkListFragmentModule.PsychoAnalyzeTrainingWorkListFragmentSubcomponent.Builder> psychoAnalyzeTrainingWorkListFragmentSubcomponentBuilderProvider;

  private Provider<ExamLoadingModule.ExamLoadingSubcomponent.Builder> examLoadingSubcomponentBuilderProvider;

  private Provider<MyOrderFragmentModule.MyOrderFragmentSubcomponent.Builder> myOrderFragmentSubcomponentBuilderProvider;

  private Provider<DoneOrderFragmentModule.DoneOrderFragmentSubcomponent.Builder> doneOrderFragmentSubcomponentBuilderProvider;

  private Provider<UnDoneOrderFragmentModule.UnDoneOrderFragmentSubcomponent.Builder> unDoneOrderFragmentSubcomponentBuilderProvider;

  private Provider<OrderDetailFragmentModule.OrderDetailFragmentSubcomponent.Builder> orderDetailFragmentSubcomponentBuilderProvider;

  private Provider<LeftTreasureListFragmentModule.LeftTreasureListFragmentSubcomponent.Builder> leftTreasureListFragmentSubcomponentBuilderProvider;

  private Provider<WebUrlGetterFragmentModule.WebUrlGetterFragmentSubcomponent.WebUrlGetterFragmentSubcomponentBuilder> webUrlGetterFragmentSubcomponentBuilderProvider;

  private Provider<TraWebViewModule.TraWebViewSubcomponent.Builder> builderProvider2;

  private Provider<PostilViewShowFragmentBindingModule.PostilViewShowFragmentSubcomponent.PostilViewShowFragmentSubcomponentBuilder> postilViewShowFragmentSubcomponentBuilderProvider;

  private Provider<MyTreasureSubcomponentModule.MyTreasureFragmentSubcomponent.MyTreasureFragmentSubcomponentBuilder> myTreasureFragmentSubcomponentBuilderProvider;

  private Provider<PsychoCourseCatalogueModule.PsychoCourseCatalogueSubcomponent.PsychoCourseCatalogueSubcomponentBuilder> psychoCourseCatalogueSubcomponentBuilderProvider;

  private Provider<PlayerPool> playerPoolProvider;

  private Provider<NetworkModule> networkModuleProvider;

  private Provider<CookieStore> getCookieStoreProvider;

  private Provider<LfApplication> applicationProvider;

  /**
   * Builder for the advertisement dialog's subcomponent. One builder seeds exactly one dialog.
   */
  private final class AdvertisementFragmentDialogSubcomponentBuilder extends AdvertisementModule.AdvertisementSubcomponent.AdvertisementBuilder {
    private SplashDialogModule splashDialogModule;

    private AdvertisementFragmentDialog dialog;

    // Raw overrides delegate to the typed builder methods below.
    @Override
    public AndroidInjector build() {
      return buildSubcomponent();
    }

    @Override
    public void seedInstance(Object instance) {
      // Entry point used by the dispatching injector. An argument that is not an
      // AdvertisementFragmentDialog throws ClassCastException.
      dialog((AdvertisementFragmentDialog) instance);
    }

    /**
     * The module is optional and gets a default instance when none was set. The dialog is
     * mandatory, so building before seeding throws IllegalStateException naming the dialog class.
     */
    public AdvertisementModule.AdvertisementSubcomponent buildSubcomponent() {
      if (splashDialogModule == null) {
        splashDialogModule = new SplashDialogModule();
      }
      if (dialog == null) {
        throw new IllegalStateException(AdvertisementFragmentDialog.class.getCanonicalName() + " must be set");
      }
      return new AdvertisementFragmentDialogSubcomponent(this);
    }

    /**
     * Null is rejected at seed time, so a missing dialog fails here rather than later inside the
     * subcomponent.
     */
    public void dialog(AdvertisementFragmentDialog dialog) {
      this.dialog = Preconditions.checkNotNull(dialog);
    }
  }

  /**
   * One instance per injected LiveActivity. It owns the builders for the four live-page screens,
   * which only this scope can supply to the injector maps below.
   */
  private final class LiveActivitySubcomponentImpl implements LiveActivitySubcomponentModule.LiveActivitySubcomponent {
    private Provider<LiveInputBoxSubcomponentModule.LiveInputBoxSubcomponent.Builder> liveInputBoxSubcomponentBuilderProvider;

    private Provider<LiveChatsSubcomponentModule.LiveChatsSubcomponent.Builder> liveChatsSubcomponentBuilderProvider;

    private Provider<LivePlayFragmentModule.LivePlayFragmentSubcomponent.Builder> livePlayFragmentSubcomponentBuilderProvider;

    private Provider<LiveSummaryFragmentModule.LiveSummaryFragmentSubcomponent.Builder> liveSummaryFragmentSubcomponentBuilderProvider;

    /**
     * Builder for LivePlayFragment. It follows the same rules as the other builders: optional
     * module, mandatory non-null seed.
     */
    private final class LivePlayFragmentSubcomponentBuilder extends LivePlayFragmentModule.LivePlayFragmentSubcomponent.Builder {
      private LiveModule.LivePlayModules.FragmentModule livePlayFragmentModule;

      private LivePlayFragment seedInstance;

      @Override
      public AndroidInjector build() {
        return buildSubcomponent();
      }

      @Override
      public void seedInstance(Object instance) {
        // A non-LivePlayFragment argument throws ClassCastException.
        bindInstance((LivePlayFragment) instance);
      }

      /**
       * Building without a seeded fragment throws IllegalStateException. A missing module is
       * replaced by a default instance.
       */
      public LivePlayFragmentModule.LivePlayFragmentSubcomponent buildSubcomponent() {
        if (livePlayFragmentModule == null) {
          livePlayFragmentModule = new LiveModule.LivePlayModules.FragmentModule();
        }
        if (seedInstance == null) {
          throw new IllegalStateException(LivePlayFragment.class.getCanonicalName() + " must be set");
        }
        return new LivePlayFragmentSubcomponentImpl(this);
      }

      /**
       * Rejects null immediately, so build never sees a null seed through this path.
       */
      public void bindInstance(LivePlayFragment fragment) {
        seedInstance = Preconditions.checkNotNull(fragment);
      }
    }

    /**
     * Builder for LiveSummaryFragment, following the same rules as the live play builder.
     */
    private final class LiveSummaryFragmentSubcomponentBuilder extends LiveSummaryFragmentModule.LiveSummaryFragmentSubcomponent.Builder {
      private LiveModule.LiveSummaryModules.FragmentModule liveSummaryFragmentModule;

      private LiveSummaryFragment seedInstance;

      @Override
      public AndroidInjector build() {
        return buildSubcomponent();
      }

      @Override
      public void seedInstance(Object instance) {
        bindInstance((LiveSummaryFragment) instance);
      }

      /**
       * Fails with IllegalStateException when no fragment was seeded. Otherwise the module is
       * defaulted and a new subcomponent is returned on each call.
       */
      public LiveSummaryFragmentModule.LiveSummaryFragmentSubcomponent buildSubcomponent() {
        if (liveSummaryFragmentModule == null) {
          liveSummaryFragmentModule = new LiveModule.LiveSummaryModules.FragmentModule();
        }
        if (seedInstance == null) {
          throw new IllegalStateException(LiveSummaryFragment.class.getCanonicalName() + " must be set");
        }
        return new LiveSummaryFragmentSubcomponentImpl(this);
      }

      public void bindInstance(LiveSummaryFragment fragment) {
        seedInstance = Preconditions.checkNotNull(fragment);
      }
    }

    /**
     * Subcomponent for a single LivePlayFragment, created inside a LiveActivity scope.
     */
    private final class LivePlayFragmentSubcomponentImpl implements LivePlayFragmentModule.LivePlayFragmentSubcomponent {
      private Provider<LivePlayFragment> seedInstanceProvider;

      private Provider<LivePlayPresenterImpl> liveImpProvider;

      private Provider<LivePlayContract.Presenter> providePresenterProvider;

      private Provider<MediaPlayContract.Presenter> liveProvider;

      /**
       * Sets the child injector map first, then the presenter map and the player pool. The same
       * fragment instance is returned.
       */
      private LivePlayFragment injectLivePlayFragment(LivePlayFragment fragment) {
        // One fresh map is built on every injection, keyed by the concrete class being injected. A
        // fragment whose class is missing here cannot be injected through the child injector set
        // on this fragment. The size hint of 32 equals the entry count: 28 app-wide entries plus
        // the 4 live-page entries at the end. The raw Provider casts switch off type checks, so a
        // builder paired with the wrong class still compiles. It fails with ClassCastException in
        // that builder's seedInstance only when that class is injected.
        BaseFragmentMembersInjector.setDispatchingFragmentInjector(fragment,
            DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(32)
            .put(AdvertisementFragmentDialog.class, (Provider) AppComponentImpl.this.advertisementBuilderProvider)
            .put(PersonalSetting.class, (Provider) AppComponentImpl.this.personalSettingSubcomponentBuilderProvider)
            .put(SignInFragment.class, (Provider) AppComponentImpl.this.signInSubcomponentBuilderProvider)
            .put(PersonalCenterFragment.class, (Provider) AppComponentImpl.this.builderProvider)
            .put(CacheDownGoingFragment.class, (Provider) AppComponentImpl.this.cacheDownGoingSubcomponentBuilderProvider)
            .put(CacheDownFinishFragment.class, (Provider) AppComponentImpl.this.cacheDownFinishSubcomponentBuilderProvider)
            .put(PsychologicalAnalyzeTrackListFragment.class, (Provider) AppComponentImpl.this.psychologicalAnalyzeTrackListFragmentSubcomponentBuilderProvider)
            .put(PsychologicalAnalyzeSchoolWorkListFragment.class, (Provider) AppComponentImpl.this.psychologicalAnalyzeSchoolWorkListFragmentSubcomponentBuilderProvider)
            .put(PsychoAnalyzeTrainingWorkListFragment.class, (Provider) AppComponentImpl.this.psychoAnalyzeTrainingWorkListFragmentSubcomponentBuilderProvider)
            .put(EnglishExamLoadingFragment.class, (Provider) AppComponentImpl.this.examLoadingSubcomponentBuilderProvider)
            .put(MyOrderFragment.class, (Provider) AppComponentImpl.this.myOrderFragmentSubcomponentBuilderProvider)
            .put(DoneOrderFragment.class, (Provider) AppComponentImpl.this.doneOrderFragmentSubcomponentBuilderProvider)
            .put(UnDoneOrderFragment.class, (Provider) AppComponentImpl.this.unDoneOrderFragmentSubcomponentBuilderProvider)
            .put(OrderDetailFragment.class, (Provider) AppComponentImpl.this.orderDetailFragmentSubcomponentBuilderProvider)
            .put(LeftTreasureListFragment.class, (Provider) AppComponentImpl.this.leftTreasureListFragmentSubcomponentBuilderProvider)
            .put(WebUrlGetterFragment.class, (Provider) AppComponentImpl.this.webUrlGetterFragmentSubcomponentBuilderProvider)
            .put(TraWebViewFragment.class, (Provider) AppComponentImpl.this.builderProvider2)
            .put(PostilViewShowFragment.class, (Provider) AppComponentImpl.this.postilViewShowFragmentSubcomponentBuilderProvider)
            .put(MyTreasureFragment.class, (Provider) AppComponentImpl.this.myTreasureFragmentSubcomponentBuilderProvider)
            .put(PsychoCourseCatalogueFragment.class, (Provider) AppComponentImpl.this.psychoCourseCatalogueSubcomponentBuilderProvider)
            .put(PsychoCourseIntroFragment.class, (Provider) AppComponentImpl.this.psychoCourseIntroSubcomponentBuilderProvider)
            .put(PsychoCourseNGCChoiceFragment.class, (Provider) AppComponentImpl.this.psychoCourseNGCChoiceSubcomponentBuilderProvider)
            .put(QuizViewFragment.class, (Provider) AppComponentImpl.this.quizViewFragmentSubcomponentBuilderProvider)
            .put(TrainerPlayFragment.class, (Provider) AppComponentImpl.this.trainerPlaySubcomponentBuilderProvider)
            .put(LandscapePlayFragment.class, (Provider) AppComponentImpl.this.landscapePlayFragmentSubcomponentBuilderProvider)
            .put(HomeworkPlayFragment.class, (Provider) AppComponentImpl.this.homeworkPlayFragmentSubcomponentBuilderProvider)
            .put(PsyTrainingVideoPlayFragment.class, (Provider) AppComponentImpl.this.psyTrainingVideoPlayFragmentSubcomponentBuilderProvider)
            .put(LecturePlayFragment.class, (Provider) AppComponentImpl.this.lecturePlaySubcomponentBuilderProvider)
            .put(LiveSummaryFragment.class, (Provider) LiveActivitySubcomponentImpl.this.liveSummaryFragmentSubcomponentBuilderProvider)
            .put(LivePlayFragment.class, (Provider) LiveActivitySubcomponentImpl.this.livePlayFragmentSubcomponentBuilderProvider)
            .put(LiveChatsFragment.class, (Provider) LiveActivitySubcomponentImpl.this.liveChatsSubcomponentBuilderProvider)
            .put(LiveInputBoxDialog.class, (Provider) LiveActivitySubcomponentImpl.this.liveInputBoxSubcomponentBuilderProvider)
            .build()));
        // The presenter map holds exactly one key, "live". Collections.singletonMap makes it
        // immutable, so the fragment cannot add or replace entries. The fragment receives a
        // provider rather than an instance.
        MediaPlayFragmentInjector.injectPresenterMap(fragment, Collections.singletonMap("live", liveProvider));
        // The pool is fetched from the app-level provider at each injection, not stored in this
        // subcomponent.
        MediaPlayFragmentInjector.injectPlayerManager(fragment, AppComponentImpl.this.playerPoolProvider.get());
        return fragment;
      }
    }

    /**
     * Subcomponent for a single LiveSummaryFragment. Its view and presenter are each memoized per
     * instance of this class.
     */
    private final class LiveSummaryFragmentSubcomponentImpl implements LiveSummaryFragmentModule.LiveSummaryFragmentSubcomponent {
      private Provider<LiveSummaryFragment> seedInstanceProvider;

      private Provider<LiveSummaryContract.View> liveSummaryViewProvider;

      private Provider<LiveSummaryPresenterImpl> liveSummaryPresenterImplProvider;

      private Provider<LiveSummaryContract.Presenter> liveSummaryPresenterProvider;

      @Override
      public void inject(Object instance) {
        injectFragment((LiveSummaryFragment) instance);
      }

      private LiveSummaryFragmentSubcomponentImpl(LiveSummaryFragmentSubcomponentBuilder builder) {
        initialize(builder);
      }

      /**
       * Order matters here. Each factory keeps the provider value it is handed at creation, so a
       * field must be assigned before the line that passes it on. Moving a line earlier would hand
       * a null provider to the next factory.
       */
      private void initialize(LiveSummaryFragmentSubcomponentBuilder builder) {
        // Wraps the seeded fragment, which buildSubcomponent has already checked is non-null.
        seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
        // DoubleCheck keeps the first result, giving one view per subcomponent and therefore per
        // seeded fragment.
        liveSummaryViewProvider = DoubleCheck.provider(LiveSummaryViewFactory.create(builder.liveSummaryFragmentModule, seedInstanceProvider));
        // This provider is not memoized by itself, so each get builds a new presenter impl. It is
        // reached only through the memoized provider on the next line.
        liveSummaryPresenterImplProvider = LiveSummaryPresenterImplFactory.create(liveSummaryViewProvider, LiveSummaryManagerFactory.create());
        // Memoized, so every injection through this subcomponent receives the same presenter.
        liveSummaryPresenterProvider = DoubleCheck.provider(LiveSummaryPresenterFactory.create(builder.liveSummaryFragmentModule, liveSummaryPresenterImplProvider));
      }

      public void injectFragment(LiveSummaryFragment fragment) {
        injectLiveSummaryFragment(fragment);
      }

      /**
       * Sets the child injector map, then the presenter taken from the memoized provider.
       */
      private LiveSummaryFragment injectLiveSummaryFragment(LiveSummaryFragment fragment) {
        // This list must stay identical to the one in LivePlayFragmentSubcomponentImpl, so a
        // screen added to one needs adding to both. The last four entries come from the enclosing
        // LiveActivitySubcomponentImpl. LiveSummaryFragment, LivePlayFragment, LiveChatsFragment
        // and LiveInputBoxDialog therefore resolve only under a LiveActivity injected through this
        // component.
        BaseFragmentMembersInjector.setDispatchingFragmentInjector(fragment,
            DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(32)
            .put(AdvertisementFragmentDialog.class, (Provider) AppComponentImpl.this.advertisementBuilderProvider)
            .put(PersonalSetting.class, (Provider) AppComponentImpl.this.personalSettingSubcomponentBuilderProvider)
            .put(SignInFragment.class, (Provider) AppComponentImpl.this.signInSubcomponentBuilderProvider)
            .put(PersonalCenterFragment.class, (Provider) AppComponentImpl.this.builderProvider)
            .put(CacheDownGoingFragment.class, (Provider) AppComponentImpl.this.cacheDownGoingSubcomponentBuilderProvider)
            .put(CacheDownFinishFragment.class, (Provider) AppComponentImpl.this.cacheDownFinishSubcomponentBuilderProvider)
            .put(PsychologicalAnalyzeTrackListFragment.class, (Provider) AppComponentImpl.this.psychologicalAnalyzeTrackListFragmentSubcomponentBuilderProvider)
            .put(PsychologicalAnalyzeSchoolWorkListFragment.class, (Provider) AppComponentImpl.this.psychologicalAnalyzeSchoolWorkListFragmentSubcomponentBuilderProvider)
            .put(PsychoAnalyzeTrainingWorkListFragment.class, (Provider) AppComponentImpl.this.psychoAnalyzeTrainingWorkListFragmentSubcomponentBuilderProvider)
            .put(EnglishExamLoadingFragment.class, (Provider) AppComponentImpl.this.examLoadingSubcomponentBuilderProvider)
            .put(MyOrderFragment.class, (Provider) AppComponentImpl.this.myOrderFragmentSubcomponentBuilderProvider)
            .put(DoneOrderFragment.class, (Provider) AppComponentImpl.this.doneOrderFragmentSubcomponentBuilderProvider)
            .put(UnDoneOrderFragment.class, (Provider) AppComponentImpl.this.unDoneOrderFragmentSubcomponentBuilderProvider)
            .put(OrderDetailFragment.class, (Provider) AppComponentImpl.this.orderDetailFragmentSubcomponentBuilderProvider)
            .put(LeftTreasureListFragment.class, (Provider) AppComponentImpl.this.leftTreasureListFragmentSubcomponentBuilderProvider)
            .put(WebUrlGetterFragment.class, (Provider) AppComponentImpl.this.webUrlGetterFragmentSubcomponentBuilderProvider)
            .put(TraWebViewFragment.class, (Provider) AppComponentImpl.this.builderProvider2)
            .put(PostilViewShowFragment.class, (Provider) AppComponentImpl.this.postilViewShowFragmentSubcomponentBuilderProvider)
            .put(MyTreasureFragment.class, (Provider) AppComponentImpl.this.myTreasureFragmentSubcomponentBuilderProvider)
            .put(PsychoCourseCatalogueFragment.class, (Provider) AppComponentImpl.this.psychoCourseCatalogueSubcomponentBuilderProvider)
            .put(PsychoCourseIntroFragment.class, (Provider) AppComponentImpl.this.psychoCourseIntroSubcomponentBuilderProvider)
            .put(PsychoCourseNGCChoiceFragment.class, (Provider) AppComponentImpl.this.psychoCourseNGCChoiceSubcomponentBuilderProvider)
            .put(QuizViewFragment.class, (Provider) AppComponentImpl.this.quizViewFragmentSubcomponentBuilderProvider)
            .put(TrainerPlayFragment.class, (Provider) AppComponentImpl.this.trainerPlaySubcomponentBuilderProvider)
            .put(LandscapePlayFragment.class, (Provider) AppComponentImpl.this.landscapePlayFragmentSubcomponentBuilderProvider)
            .put(HomeworkPlayFragment.class, (Provider) AppComponentImpl.this.homeworkPlayFragmentSubcomponentBuilderProvider)
            .put(PsyTrainingVideoPlayFragment.class, (Provider) AppComponentImpl.this.psyTrainingVideoPlayFragmentSubcomponentBuilderProvider)
            .put(LecturePlayFragment.class, (Provider) AppComponentImpl.this.lecturePlaySubcomponentBuilderProvider)
            .put(LiveSummaryFragment.class, (Provider) LiveActivitySubcomponentImpl.this.liveSummaryFragmentSubcomponentBuilderProvider)
            .put(LivePlayFragment.class, (Provider) LiveActivitySubcomponentImpl.this.livePlayFragmentSubcomponentBuilderProvider)
            .put(LiveChatsFragment.class, (Provider) LiveActivitySubcomponentImpl.this.liveChatsSubcomponentBuilderProvider)
            .put(LiveInputBoxDialog.class, (Provider) LiveActivitySubcomponentImpl.this.liveInputBoxSubcomponentBuilderProvider)
            .build()));
        // The presenter comes from the memoized provider, so injecting the same fragment twice
        // through this subcomponent sets the same presenter again.
        LiveSummaryFragmentMembersInjector.injectPresenter(fragment, liveSummaryPresenterProvider.get());
        return fragment;
      }
    }
  }

  /**
   * Builder for the live activity subcomponent. Its module is optional and defaulted, while the
   * activity seed is mandatory.
   */
  private final class LiveActivitySubcomponentBuilder extends LiveActivitySubcomponentModule.LiveActivitySubcomponent.Builder {
    private LivePageModule.LiveActivityModule liveActivityModule;

    private LiveActivity seedInstance;

    @Override
    public AndroidInjector build() {
      return buildSubcomponent();
    }

    @Override
    public void seedInstance(Object instance) {
      // A non-LiveActivity argument throws ClassCastException.
      bindInstance((LiveActivity) instance);
    }

    /**
     * Each call returns a new LiveActivitySubcomponentImpl, so the live-page builders are not
     * shared between activities.
     */
    public LiveActivitySubcomponentModule.LiveActivitySubcomponent buildSubcomponent() {
      if (liveActivityModule == null) {
        liveActivityModule = new LivePageModule.LiveActivityModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(LiveActivity.class.getCanonicalName() + " must be set");
      }
      return new LiveActivitySubcomponentImpl(this);
    }

    public void bindInstance(LiveActivity activity) {
      // Null is rejected here, before build runs.
      seedInstance = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Subcomponent for one RegisterActivity. The view, presenter, Intent, school id and grade are
   * each memoized for that activity.
   */
  private final class RegisterActivitySubcomponentImpl implements RegisterActivityModule.RegisterActivitySubcomponent {
    private Provider<RegisterActivity> registerActivityProvider;

    private Provider<RegisterContract.View> registerViewProvider;

    private Provider<RegisterPresenter> registerPresenterProvider;

    private Provider<RegisterContract.Presenter> providePresenterProvider;

    private Provider<Intent> provideIntentProvider;

    private Provider<Integer> getSchoolIdProvider;

    private Provider<Integer> getGradeProvider;

    @Override
    public void inject(Object instance) {
      injectActivity((RegisterActivity) instance);
    }

    private RegisterActivitySubcomponentImpl(RegisterActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * Same ordering rule as the live summary initialize: every provider is assigned before any
     * later factory receives it.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final RegisterActivitySubcomponentBuilder builder) {
      this.registerActivityProvider = InstanceFactory.create(builder.registerActivity);
      // One view per activity, derived from the seeded RegisterActivity.
      this.registerViewProvider = DoubleCheck.provider(RegisterActivityViewFactory.create(builder.registerModule, registerActivityProvider));
      // This provider is not memoized and would create a new presenter on each get. Callers go
      // through providePresenterProvider instead.
      this.registerPresenterProvider = RegisterPresenter_Factory.create(registerViewProvider, AppComponentImpl.this.loginManagerProvider, AppComponentImpl.this.managerProvider, AppComponentImpl.this.registerModuleProvider);
      this.providePresenterProvider = DoubleCheck.provider(RegisterPresenterProviderFactory.create(builder.registerModule, registerPresenterProvider));
      // The Intent is memoized, so the school id and the grade are both read from the same Intent
      // object.
      this.provideIntentProvider = DoubleCheck.provider(RegisterIntentFactory.create(registerActivityProvider));
      // Memoized, so the school id is read from the Intent once per subcomponent. Later changes to
      // that Intent are not seen.
      this.getSchoolIdProvider = DoubleCheck.provider(RegisterSchoolIdFactory.create(provideIntentProvider));
      // Memoized on the same terms as the school id.
      this.getGradeProvider = DoubleCheck.provider(RegisterGradeFactory.create(provideIntentProvider));
    }

    public void injectActivity(RegisterActivity activity) {
      injectRegisterActivity(activity);
    }
  }
}
