package com.syverex.la;

import com.syverex.la.allaboutplay.homeworkplay.HomeworkPlayFragment;
import com.syverex.la.allaboutplay.landscapeplay.LandscapePlayFragment;
import com.syverex.la.allaboutplay.psytrainingdetail.PsyTrainingVideoPlayFragment;
import com.syverex.la.allaboutplay.trainer.QuizViewFragment;
import com.syverex.la.allaboutplay.trainer.TraWebViewFragment;
import com.syverex.la.allaboutplay.trainer.TrainerPlayFragment;
import com.syverex.la.coursedetails.trainer.AppraiseActivity;
import com.syverex.la.english.DailySentenceActivity;
import com.syverex.la.english.DailySentenceActivity_MembersInjector;
import com.syverex.la.english.DailySentenceContract;
import com.syverex.la.english.DailySentencePresenter;
import com.syverex.la.english.DailySentencePresenter_Factory;
import com.syverex.la.english.EnglishExamLoadingFragment;
import com.syverex.la.english.EnglishRealPracticeActivity;
import com.syverex.la.english.EnglishTrainHisActivity;
import com.syverex.la.english.EnglishTrainHisActivity_MembersInjector;
import com.syverex.la.english.EnglishTrainHisContract;
import com.syverex.la.english.EnglishTrainHisPresenter;
import com.syverex.la.english.EnglishTrainHisPresenter_Factory;
import com.syverex.la.english.EnglishTrainingListContract;
import com.syverex.la.english.EnglishTrainingListPresenter;
import com.syverex.la.english.EnglishTrainingListPresenterFactory;
import com.syverex.la.english.TrainHisAdapter;
import com.syverex.la.english.TrainHisAdapter_Factory;
import com.syverex.la.english.TrainHisAdapter_MembersInjector;
import com.syverex.la.english.asr.AsrBizFactory;
import com.syverex.la.english.asr.AsrPresenter;
import com.syverex.la.english.asr.AsrPresenterFactory;
import com.syverex.la.english.asr.RecordPlayContract;
import com.syverex.la.english.injection.DailySentenceRecordPlayInfoFactory;
import com.syverex.la.english.injection.RealPracticeActivityFactory;
import com.syverex.la.english.injection.RealPracticeFactory;
import com.syverex.la.english.injection.RecordPlayInfoFactory2;
import com.syverex.la.english.model.biz.EnglishTrainHisModel;
import com.syverex.la.english.model.vo.RecordPlayInfoVo;
import com.syverex.la.framework.base.BaseActivity_MembersInjector;
import com.syverex.la.framework.base.BaseViewInjector_MembersInjector;
import com.syverex.la.framework.player.PlayerController;
import com.syverex.la.h5.WebUrlGetterFragment;
import com.syverex.la.kernal.http.HttpRequester;
import com.syverex.la.kernal.json.glide.GlideImageLoader;
import com.syverex.la.kernal.lf.base.LfApplication;
import com.syverex.la.lecture.modules.player.LecturePlayFragment;
import com.syverex.la.main.modules.splash.AdvertisementFragmentDialog;
import com.syverex.la.modules.download.view.CacheDownFinishFragment;
import com.syverex.la.modules.download.view.CacheDownGoingFragment;
import com.syverex.la.modules.download.view.CacheManagerActivity;
import com.syverex.la.mytreasure.MyTreasureFragment;
import com.syverex.la.personal.ActiveCardActivity;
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
import com.valvotro.opencourse.ui.activity.AboutKKLActivity;
import com.valvotro.opencourse.ui.activity.UniversalActivity;
import com.valvotro.opencourse.ui.fragment.PersonalSetting;
import com.valvotro.opencourse.ui.fragment.SignInFragment;
import com.valvotro.opencourse.ui.fragment.personalcenter.PersonalCenterFragment;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.apache.http.client.CookieStore;

// Dagger component wiring the app's activity and fragment injectors.
public final class AppComponentImpl implements AppComponent {
  /**
   * These component-wide providers are read by every subcomponent below. initialize copies each
   * field's current reference, so the fields must be set before any subcomponent is built; a field
   * still null at that point stays null in that subcomponent.
   */
  private Provider<LfApplication> application;

  private Provider<HttpRequester> httpClientProvider2;

  private Provider<GlideImageLoader> kernalDataProvider;

  private Provider<com.syverex.la.psychologicalanalyze.modules.personal.di.PsychoAnalyzeTrainingWorkListFragmentModule_PsychoAnalyzeTrainingWorkListFragment.PsychoAnalyzeTrainingWorkListFragmentSubcomponent.Builder> psychoTrainingWorkListBuilder;

  private Provider<com.syverex.la.allaboutplay.QuizViewFragmentModule_QuizViewFragment.QuizViewFragmentSubcomponent.QuizViewFragmentSubcomponentBuilder> quizViewBuilder;

  private Provider<CookieStore> cookieStoreProvider;

  /**
   * Supplies the EnglishTrainHisModel that goes to the training history presenter.
   */
  private Provider<EnglishTrainHisModel> englishModelHBuilder;

  /**
   * Supplies the PlayerController argument of every AsrPresenter created in the English
   * subcomponents.
   */
  private Provider<PlayerController> frameworkJBuilder;

  private final class AdvertisementDialogSubcomponentBuilder
      extends com.syverex.la.main.modules.splash.di.AdvertisementDialogModule_AdvertisementFragmentDialog.AdvertisementSubcomponent.AdvertisementBuilder {
    private com.syverex.la.main.modules.splash.di.SplashDialogModule splashModule;

    private AdvertisementFragmentDialog advertisementDialog;

    @Override
    public com.syverex.la.main.modules.splash.di.AdvertisementDialogModule_AdvertisementFragmentDialog.AdvertisementSubcomponent build() {
      // An unset module is replaced with a default instance. The dialog has no default, so build()
      // fails fast with IllegalStateException when seedInstance was never called.
      if (splashModule == null) {
        this.splashModule = new com.syverex.la.main.modules.splash.di.SplashDialogModule();
      }
      if (advertisementDialog == null) {
        throw new IllegalStateException(
            AdvertisementFragmentDialog.class.getCanonicalName() + " must be set");
      }
      return new AdvertisementDialogSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(AdvertisementFragmentDialog instance) {
      // A null instance is rejected here with NullPointerException, so the check in build() only
      // catches a missing call, never a null value.
      advertisementDialog = Preconditions.checkNotNull(instance);
    }
  }

  private final class AppraiseActivitySubcomponentBuilder
      extends com.syverex.la.coursedetails.di.AppraiseModule_AppraiseActivity.AppraiseSubcomponent.Builder {
    private com.syverex.la.coursedetails.di.AppraiseModule appraiseModule;

    private AppraiseActivity appraiseActivity;

    @Override
    public com.syverex.la.coursedetails.di.AppraiseModule_AppraiseActivity.AppraiseSubcomponent build() {
      // As with the dialog builder, a missing module gets a default, but the activity must have
      // been seeded before build().
      if (appraiseModule == null) {
        this.appraiseModule = new com.syverex.la.coursedetails.di.AppraiseModule();
      }
      if (appraiseActivity == null) {
        throw new IllegalStateException(AppraiseActivity.class.getCanonicalName() + " must be set");
      }
      return new AppraiseActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(AppraiseActivity instance) {
      // Null is rejected at seeding, so build() sees either a real activity or none at all.
      appraiseActivity = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * This builder has no module, so seeding the activity is the only requirement before build().
   */
  private final class ActiveCardActivitySubcomponentBuilder
      extends com.syverex.la.personal.di.ActiveCardActivityModule_ActiveCardActivity.ActiveCardActivitySubcomponent.Builder {
    private ActiveCardActivity activity;

    @Override
    public com.syverex.la.personal.di.ActiveCardActivityModule_ActiveCardActivity.ActiveCardActivitySubcomponent build() {
      if (activity == null) {
        throw new IllegalStateException(ActiveCardActivity.class.getCanonicalName() + " must be set");
      }
      return new ActiveCardActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ActiveCardActivity instance) {
      activity = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * seedInstance must be called before build(). Together they reject a null or missing activity.
   */
  private final class CacheManagerActivityInjectorBuilder
      extends com.syverex.la.modules.download.di.CacheManagerModule_CacheManagerActivityInjector.CacheManagerSubcomponent.Builder {
    private CacheManagerActivity activity;

    @Override
    public com.syverex.la.modules.download.di.CacheManagerModule_CacheManagerActivityInjector.CacheManagerSubcomponent build() {
      if (activity == null) {
        throw new IllegalStateException(CacheManagerActivity.class.getCanonicalName() + " must be set");
      }
      return new CacheManagerActivityInjectorSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(CacheManagerActivity instance) {
      activity = Preconditions.checkNotNull(instance);
    }
  }

  private final class AboutKKLActivitySubcomponentBuilder
      extends com.syverex.la.main.modules.about.injection.AboutKKLActivityModule_AboutKKLActivity.AboutKKLActivitySubcomponent.Builder {
    private AboutKKLActivity activity;

    @Override
    public com.syverex.la.main.modules.about.injection.AboutKKLActivityModule_AboutKKLActivity.AboutKKLActivitySubcomponent build() {
      if (activity == null) {
        throw new IllegalStateException(AboutKKLActivity.class.getCanonicalName() + " must be set");
      }
      return new AboutKKLActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(AboutKKLActivity instance) {
      activity = Preconditions.checkNotNull(instance);
    }
  }

  private final class UniversalActivitySubcomponentBuilder
      extends com.syverex.la.personal.di.UniversalActivityModule_UniversalActivity.UniversalActivitySubcomponent.Builder {
    private UniversalActivity activity;

    @Override
    public com.syverex.la.personal.di.UniversalActivityModule_UniversalActivity.UniversalActivitySubcomponent build() {
      if (activity == null) {
        throw new IllegalStateException(UniversalActivity.class.getCanonicalName() + " must be set");
      }
      return new UniversalActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(UniversalActivity instance) {
      activity = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * The subcomponent built here takes the activity from this builder and wraps it in an
   * InstanceFactory during initialize.
   */
  private final class EnglishTrainHisActivitySubcomponentBuilder
      extends com.syverex.la.english.injection.TrainHistoryModule_EnglishTrainHisActivity.TrainHistorySubcomponent.Builder {
    private EnglishTrainHisActivity activity;

    @Override
    public com.syverex.la.english.injection.TrainHistoryModule_EnglishTrainHisActivity.TrainHistorySubcomponent build() {
      if (activity == null) {
        throw new IllegalStateException(EnglishTrainHisActivity.class.getCanonicalName() + " must be set");
      }
      return new EnglishTrainHisActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(EnglishTrainHisActivity instance) {
      activity = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * The subcomponent built here takes the activity from this builder, so seedInstance must come
   * first.
   */
  private final class DailySentenceActivitySubcomponentBuilder
      extends com.syverex.la.english.injection.DailySentenceModule_DailySentenceActivity.DailySentenceSubcomponent.Builder {
    private DailySentenceActivity activity;

    @Override
    public com.syverex.la.english.injection.DailySentenceModule_DailySentenceActivity.DailySentenceSubcomponent build() {
      if (activity == null) {
        throw new IllegalStateException(DailySentenceActivity.class.getCanonicalName() + " must be set");
      }
      return new DailySentenceActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(DailySentenceActivity instance) {
      activity = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * This is the per-activity graph for EnglishTrainHisActivity. The activity is its own view for
   * both the history presenter and the recorder, and cached providers keep one presenter of each
   * kind per subcomponent instance.
   */
  private final class EnglishTrainHisActivitySubcomponentImpl implements com.syverex.la.english.injection.TrainHistoryModule_EnglishTrainHisActivity.TrainHistorySubcomponent {
    private Provider<EnglishTrainHisActivity> activityProvider;

    private Provider<RecordPlayInfoVo> recordPlayInfoProvider;

    private Provider<AsrPresenter> asrEngineProvider;

    private Provider<RecordPlayContract.View> asrServiceProvider;

    private Provider<RecordPlayContract.Presenter> asrProvider;

    private Provider<EnglishTrainHisPresenter> trainHisPresenterFactory;

    private Provider<EnglishTrainHisContract.Presenter> trainHisPresenterProvider;

    private Provider<EnglishTrainHisContract.View> practiceServiceProvider;

    /**
     * All providers are wired once here, so each inject() call reuses the same cached instances.
     */
    private EnglishTrainHisActivitySubcomponentImpl(EnglishTrainHisActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    @Override
    public void inject(EnglishTrainHisActivity instance) {
      injectEnglishTrainHisActivity(instance);
    }

    /**
     * Order matters here. Each factory captures the provider references it is handed at create
     * time, so a provider must be assigned before any line that passes it on. Moving a line above
     * its inputs would hand null to the factory.
     */
    private void initialize(final EnglishTrainHisActivitySubcomponentBuilder builder) {
      this.activityProvider = InstanceFactory.create(builder.activity);
      // The seeded activity serves as RecordPlayContract.View here and as
      // EnglishTrainHisContract.View further down. The raw casts skip compile-time checks, so the
      // activity must implement both interfaces. If it does not, a ClassCastException shows up
      // only when a dependent is first built.
      this.asrServiceProvider = DoubleCheck.provider((Provider) activityProvider);
      this.recordPlayInfoProvider = DoubleCheck.provider((Provider) RecordPlayInfoFactory2.create());
      // Unscoped, so every get() on this provider builds a fresh AsrPresenter. It is read only
      // through asrProvider, which keeps the first one for the life of this subcomponent.
      this.asrEngineProvider =
          AsrPresenterFactory.create(
              (Provider) asrServiceProvider,
              (Provider) frameworkJBuilder,
              AsrBizFactory.create(),
              (Provider) recordPlayInfoProvider);
      this.asrProvider = DoubleCheck.provider((Provider) asrEngineProvider);
      this.practiceServiceProvider = DoubleCheck.provider((Provider) activityProvider);
      this.trainHisPresenterFactory =
          EnglishTrainHisPresenter_Factory.create(
              (Provider) practiceServiceProvider, (Provider) englishModelHBuilder);
      this.trainHisPresenterProvider = DoubleCheck.provider((Provider) trainHisPresenterFactory);
    }

    /**
     * This performs member injection only and does not construct the adapter. The caller passes in
     * a new TrainHisAdapter and gets the same object back.
     */
    private TrainHisAdapter injectTrainHisAdapter(TrainHisAdapter instance) {
      // asrProvider is a DoubleCheck, so this is the same AsrPresenter the activity receives in
      // injectEnglishTrainHisActivity. The adapter and the activity share one recorder state, not
      // two.
      TrainHisAdapter_MembersInjector.injectAsrPresenter(instance, asrProvider.get());
      // recordPlayInfoProvider is cached too. The adapter therefore holds the same
      // RecordPlayInfoVo that was passed into the AsrPresenter in initialize.
      TrainHisAdapter_MembersInjector.injectRecordPlayInfoVo(
          instance, recordPlayInfoProvider.get());
      return instance;
    }

    private EnglishTrainHisActivity injectEnglishTrainHisActivity(EnglishTrainHisActivity instance) {
      // A new fragment map is built on every injection. Its 28 entries match the capacity hint
      // passed to newMapBuilder; a lower hint only costs a resize. A fragment class absent from
      // the map cannot be injected through this dispatcher, which throws IllegalArgumentException
      // for unbound classes.
      BaseActivity_MembersInjector.injectDispatchingFragmentInjector(instance, DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(MapBuilder.<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>newMapBuilder(28)
            .put(AdvertisementFragmentDialog.class, (Provider) advertisementBuilder)
            .put(PersonalSetting.class, (Provider) personalSettingBuilder)
            .put(SignInFragment.class, (Provider) signInBuilder)
            .put(PersonalCenterFragment.class, (Provider) personalCenterBuilder)
            .put(CacheDownGoingFragment.class, (Provider) cacheDownGoingBuilder)
            .put(CacheDownFinishFragment.class, (Provider) cacheDownFinishBuilder)
            .put(PsychologicalAnalyzeTrackListFragment.class, (Provider) psychoTrackListBuilder)
            .put(PsychologicalAnalyzeSchoolWorkListFragment.class, (Provider) psychoSchoolWorkListBuilder)
            .put(PsychoAnalyzeTrainingWorkListFragment.class, (Provider) psychoTrainingWorkListBuilder)
            .put(EnglishExamLoadingFragment.class, (Provider) englishExamLoadingBuilder)
            .put(MyOrderFragment.class, (Provider) myOrderBuilder)
            .put(DoneOrderFragment.class, (Provider) doneOrderBuilder)
            .put(UnDoneOrderFragment.class, (Provider) unDoneOrderBuilder)
            .put(OrderDetailFragment.class, (Provider) orderDetailBuilder)
            .put(LeftTreasureListFragment.class, (Provider) leftTreasureListBuilder)
            .put(WebUrlGetterFragment.class, (Provider) webUrlGetterBuilder)
            .put(TraWebViewFragment.class, (Provider) traWebViewBuilder)
            .put(PostilViewShowFragment.class, (Provider) postilViewShowBuilder)
            .put(MyTreasureFragment.class, (Provider) myTreasureBuilder)
            .put(PsychoCourseCatalogueFragment.class, (Provider) psychoCourseCatalogueBuilder)
            .put(PsychoCourseIntroFragment.class, (Provider) psychoCourseIntroBuilder)
            .put(PsychoCourseNGCChoiceFragment.class, (Provider) psychoCourseNgcChoiceBuilder)
            .put(QuizViewFragment.class, (Provider) quizViewBuilder)
            .put(TrainerPlayFragment.class, (Provider) trainerPlayBuilder)
            .put(LandscapePlayFragment.class, (Provider) landscapePlayBuilder)
            .put(HomeworkPlayFragment.class, (Provider) homeworkPlayBuilder)
            .put(PsyTrainingVideoPlayFragment.class, (Provider) psyTrainingVideoPlayBuilder)
            .put(LecturePlayFragment.class, (Provider) lecturePlayBuilder)
            .build()));
      // The same 28 bindings, fed into a second dispatcher for the BaseViewInjector field. Keep
      // both lists identical, or a fragment becomes injectable through one path but not the other.
      BaseViewInjector_MembersInjector.injectDispatchingInjector(instance, DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(MapBuilder.<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>newMapBuilder(28)
            .put(AdvertisementFragmentDialog.class, (Provider) advertisementBuilder)
            .put(PersonalSetting.class, (Provider) personalSettingBuilder)
            .put(SignInFragment.class, (Provider) signInBuilder)
            .put(PersonalCenterFragment.class, (Provider) personalCenterBuilder)
            .put(CacheDownGoingFragment.class, (Provider) cacheDownGoingBuilder)
            .put(CacheDownFinishFragment.class, (Provider) cacheDownFinishBuilder)
            .put(PsychologicalAnalyzeTrackListFragment.class, (Provider) psychoTrackListBuilder)
            .put(PsychologicalAnalyzeSchoolWorkListFragment.class, (Provider) psychoSchoolWorkListBuilder)
            .put(PsychoAnalyzeTrainingWorkListFragment.class, (Provider) psychoTrainingWorkListBuilder)
            .put(EnglishExamLoadingFragment.class, (Provider) englishExamLoadingBuilder)
            .put(MyOrderFragment.class, (Provider) myOrderBuilder)
            .put(DoneOrderFragment.class, (Provider) doneOrderBuilder)
            .put(UnDoneOrderFragment.class, (Provider) unDoneOrderBuilder)
            .put(OrderDetailFragment.class, (Provider) orderDetailBuilder)
            .put(LeftTreasureListFragment.class, (Provider) leftTreasureListBuilder)
            .put(WebUrlGetterFragment.class, (Provider) webUrlGetterBuilder)
            .put(TraWebViewFragment.class, (Provider) traWebViewBuilder)
            .put(PostilViewShowFragment.class, (Provider) postilViewShowBuilder)
            .put(MyTreasureFragment.class, (Provider) myTreasureBuilder)
            .put(PsychoCourseCatalogueFragment.class, (Provider) psychoCourseCatalogueBuilder)
            .put(PsychoCourseIntroFragment.class, (Provider) psychoCourseIntroBuilder)
            .put(PsychoCourseNGCChoiceFragment.class, (Provider) psychoCourseNgcChoiceBuilder)
            .put(QuizViewFragment.class, (Provider) quizViewBuilder)
            .put(TrainerPlayFragment.class, (Provider) trainerPlayBuilder)
            .put(LandscapePlayFragment.class, (Provider) landscapePlayBuilder)
            .put(HomeworkPlayFragment.class, (Provider) homeworkPlayBuilder)
            .put(PsyTrainingVideoPlayFragment.class, (Provider) psyTrainingVideoPlayBuilder)
            .put(LecturePlayFragment.class, (Provider) lecturePlayBuilder)
            .build()));

      // The adapter is created and member-injected before it is handed over, so the activity never
      // holds it without its AsrPresenter and RecordPlayInfoVo. This also triggers the first
      // asrProvider.get(), which builds the AsrPresenter with this activity as its view.
      EnglishTrainHisActivity_MembersInjector.injectTrainHisAdapter(
          instance, injectTrainHisAdapter(TrainHisAdapter_Factory.newTrainHisAdapter()));
      // This is the same instance the adapter already holds, because asrProvider caches.
      EnglishTrainHisActivity_MembersInjector.injectAsrPresenter(instance, asrProvider.get());
      EnglishTrainHisActivity_MembersInjector.injectPresenter(
          instance, trainHisPresenterProvider.get());
      return instance;
    }
  }

  /**
   * This is the per-activity graph for DailySentenceActivity. The activity is the view for both
   * the sentence presenter and the recorder, and the sentence presenter shares the cached
   * AsrPresenter.
   */
  private final class DailySentenceActivitySubcomponentImpl implements com.syverex.la.english.injection.DailySentenceModule_DailySentenceActivity.DailySentenceSubcomponent {
    private Provider<DailySentenceActivity> activityProvider;

    private Provider<DailySentenceContract.View> dailySentenceViewProvider;

    private Provider<RecordPlayContract.View> asrServiceProvider;

    private Provider<RecordPlayInfoVo> recordPlayInfoProvider;

    private Provider<AsrPresenter> asrEngineProvider;

    private Provider<RecordPlayContract.Presenter> asrProvider;

    private Provider<DailySentencePresenter> dailySentencePresenterFactory;

    private Provider<DailySentenceContract.Presenter> dailySentencePresenterProvider;

    private DailySentenceActivitySubcomponentImpl(DailySentenceActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    @Override
    public void inject(DailySentenceActivity dailySentenceActivity) {
      injectDailySentenceActivity(dailySentenceActivity);
    }

    private void initialize(final DailySentenceActivitySubcomponentBuilder builder) {
      // This wraps the seeded activity, which build() already guarantees is non-null. Every view
      // provider below reads from it.
      this.activityProvider = InstanceFactory.create(builder.activity);
      // Both view providers wrap the same seeded activity, so it must implement
      // DailySentenceContract.View and RecordPlayContract.View. The raw casts leave that unchecked
      // until a presenter is built.
      this.dailySentenceViewProvider = DoubleCheck.provider((Provider) activityProvider);
      this.asrServiceProvider = DoubleCheck.provider((Provider) activityProvider);
      // This screen takes its RecordPlayInfoVo from DailySentenceRecordPlayInfoFactory, while the
      // training history screen uses RecordPlayInfoFactory2. Within this subcomponent it is
      // created once and reused.
      this.recordPlayInfoProvider = DoubleCheck.provider((Provider) DailySentenceRecordPlayInfoFactory.create());
      this.asrEngineProvider =
          AsrPresenterFactory.create(
              (Provider) asrServiceProvider,
              (Provider) frameworkJBuilder,
              AsrBizFactory.create(),
              (Provider) recordPlayInfoProvider);
      this.asrProvider = DoubleCheck.provider((Provider) asrEngineProvider);
      // The presenter receives asrProvider, the cached provider. As a result, the presenter and
      // the activity's asrPresenter field end up with one shared AsrPresenter.
      this.dailySentencePresenterFactory =
          DailySentencePresenter_Factory.create(
              (Provider) dailySentenceViewProvider, (Provider) englishModelABuilder, (Provider) asrProvider);
      this.dailySentencePresenterProvider = DoubleCheck.provider((Provider) dailySentencePresenterFactory);
    }

    private DailySentenceActivity injectDailySentenceActivity(DailySentenceActivity instance) {
      // The fragment dispatchers are set before the presenters. Their maps are rebuilt on every
      // call, while the builder providers inside them are shared component fields.
      BaseActivity_MembersInjector.injectDispatchingFragmentInjector(instance, DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(MapBuilder.<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>newMapBuilder(28)
            .put(AdvertisementFragmentDialog.class, (Provider) advertisementBuilder)
            .put(PersonalSetting.class, (Provider) personalSettingBuilder)
            .put(SignInFragment.class, (Provider) signInBuilder)
            .put(PersonalCenterFragment.class, (Provider) personalCenterBuilder)
            .put(CacheDownGoingFragment.class, (Provider) cacheDownGoingBuilder)
            .put(CacheDownFinishFragment.class, (Provider) cacheDownFinishBuilder)
            .put(PsychologicalAnalyzeTrackListFragment.class, (Provider) psychoTrackListBuilder)
            .put(PsychologicalAnalyzeSchoolWorkListFragment.class, (Provider) psychoSchoolWorkListBuilder)
            .put(PsychoAnalyzeTrainingWorkListFragment.class, (Provider) psychoTrainingWorkListBuilder)
            .put(EnglishExamLoadingFragment.class, (Provider) englishExamLoadingBuilder)
            .put(MyOrderFragment.class, (Provider) myOrderBuilder)
            .put(DoneOrderFragment.class, (Provider) doneOrderBuilder)
            .put(UnDoneOrderFragment.class, (Provider) unDoneOrderBuilder)
            .put(OrderDetailFragment.class, (Provider) orderDetailBuilder)
            .put(LeftTreasureListFragment.class, (Provider) leftTreasureListBuilder)
            .put(WebUrlGetterFragment.class, (Provider) webUrlGetterBuilder)
            .put(TraWebViewFragment.class, (Provider) traWebViewBuilder)
            .put(PostilViewShowFragment.class, (Provider) postilViewShowBuilder)
            .put(MyTreasureFragment.class, (Provider) myTreasureBuilder)
            .put(PsychoCourseCatalogueFragment.class, (Provider) psychoCourseCatalogueBuilder)
            .put(PsychoCourseIntroFragment.class, (Provider) psychoCourseIntroBuilder)
            .put(PsychoCourseNGCChoiceFragment.class, (Provider) psychoCourseNgcChoiceBuilder)
            .put(QuizViewFragment.class, (Provider) quizViewBuilder)
            .put(TrainerPlayFragment.class, (Provider) trainerPlayBuilder)
            .put(LandscapePlayFragment.class, (Provider) landscapePlayBuilder)
            .put(HomeworkPlayFragment.class, (Provider) homeworkPlayBuilder)
            .put(PsyTrainingVideoPlayFragment.class, (Provider) psyTrainingVideoPlayBuilder)
            .put(LecturePlayFragment.class, (Provider) lecturePlayBuilder)
            .build()));
      // This has the same bindings as the map above, for the BaseViewInjector field. Keep the two
      // lists in step.
      BaseViewInjector_MembersInjector.injectDispatchingInjector(instance, DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(MapBuilder.<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>newMapBuilder(28)
            .put(AdvertisementFragmentDialog.class, (Provider) advertisementBuilder)
            .put(PersonalSetting.class, (Provider) personalSettingBuilder)
            .put(SignInFragment.class, (Provider) signInBuilder)
            .put(PersonalCenterFragment.class, (Provider) personalCenterBuilder)
            .put(CacheDownGoingFragment.class, (Provider) cacheDownGoingBuilder)
            .put(CacheDownFinishFragment.class, (Provider) cacheDownFinishBuilder)
            .put(PsychologicalAnalyzeTrackListFragment.class, (Provider) psychoTrackListBuilder)
            .put(PsychologicalAnalyzeSchoolWorkListFragment.class, (Provider) psychoSchoolWorkListBuilder)
            .put(PsychoAnalyzeTrainingWorkListFragment.class, (Provider) psychoTrainingWorkListBuilder)
            .put(EnglishExamLoadingFragment.class, (Provider) englishExamLoadingBuilder)
            .put(MyOrderFragment.class, (Provider) myOrderBuilder)
            .put(DoneOrderFragment.class, (Provider) doneOrderBuilder)
            .put(UnDoneOrderFragment.class, (Provider) unDoneOrderBuilder)
            .put(OrderDetailFragment.class, (Provider) orderDetailBuilder)
            .put(LeftTreasureListFragment.class, (Provider) leftTreasureListBuilder)
            .put(WebUrlGetterFragment.class, (Provider) webUrlGetterBuilder)
            .put(TraWebViewFragment.class, (Provider) traWebViewBuilder)
            .put(PostilViewShowFragment.class, (Provider) postilViewShowBuilder)
            .put(MyTreasureFragment.class, (Provider) myTreasureBuilder)
            .put(PsychoCourseCatalogueFragment.class, (Provider) psychoCourseCatalogueBuilder)
            .put(PsychoCourseIntroFragment.class, (Provider) psychoCourseIntroBuilder)
            .put(PsychoCourseNGCChoiceFragment.class, (Provider) psychoCourseNgcChoiceBuilder)
            .put(QuizViewFragment.class, (Provider) quizViewBuilder)
            .put(TrainerPlayFragment.class, (Provider) trainerPlayBuilder)
            .put(LandscapePlayFragment.class, (Provider) landscapePlayBuilder)
            .put(HomeworkPlayFragment.class, (Provider) homeworkPlayBuilder)
            .put(PsyTrainingVideoPlayFragment.class, (Provider) psyTrainingVideoPlayBuilder)
            .put(LecturePlayFragment.class, (Provider) lecturePlayBuilder)
            .build()));

      // Swapping these two calls does not change the result. Both resolve to the single cached
      // AsrPresenter, whichever runs first.
      DailySentenceActivity_MembersInjector.injectPresenter(
          instance, dailySentencePresenterProvider.get());
      DailySentenceActivity_MembersInjector.injectAsrPresenter(instance, asrProvider.get());
      return instance;
    }
  }

  /**
   * This is the graph for EnglishRealPracticeActivity. Its view and presenter come from the
   * builder's module through the RealPractice factories, and both are cached.
   */
  private final class EnglishRealPracticeActivitySubcomponentImpl implements com.syverex.la.english.injection.RealPracticeModule_EnglishRealPracticeActivity.RealPracticeSubcomponent {
    private Provider<EnglishRealPracticeActivity> activityProvider;

    private Provider<EnglishTrainingListContract.View> practiceModelProvider;

    private Provider<EnglishTrainingListPresenter> practiceModelProvider2;

    private Provider<EnglishTrainingListContract.Presenter> practiceServiceProvider;

    private EnglishRealPracticeActivitySubcomponentImpl(EnglishRealPracticeActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    @Override
    public void inject(EnglishRealPracticeActivity instance) {
      injectEnglishRealPracticeActivity(instance);
    }

    private void initialize(final EnglishRealPracticeActivitySubcomponentBuilder builder) {
      this.activityProvider = InstanceFactory.create(builder.activity);
      // The builder's module and the seeded activity decide which EnglishTrainingListContract.View
      // is supplied. The result is cached for this subcomponent's lifetime.
      this.practiceModelProvider =
          DoubleCheck.provider((Provider) RealPracticeActivityFactory.create(builder.module,
          activityProvider
          ));
      // Unscoped, so each get() makes a new presenter. It is consumed only through
      // practiceServiceProvider, which caches the first one it receives.
      this.practiceModelProvider2 =
          EnglishTrainingListPresenterFactory.create(practiceModelProvider, (Provider) englishModel);
      this.practiceServiceProvider = DoubleCheck.provider( RealPracticeFactory.create(builder.module,
          practiceModelProvider2));
    }
  }
}
