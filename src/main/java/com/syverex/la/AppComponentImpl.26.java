package com.syverex.la;

import android.content.SharedPreferences;
import android.support.v4.app.Fragment;
import com.syverex.la.allaboutplay.AllAboutPlayModule;
import com.syverex.la.allaboutplay.HomeworkPlayFragmentModule;
import com.syverex.la.allaboutplay.LandscapePlayActivityModule;
import com.syverex.la.allaboutplay.LandscapePlayFragmentModule;
import com.syverex.la.allaboutplay.PsyTrainingVideoPlayFragmentModule;
import com.syverex.la.allaboutplay.QuizViewFragmentModule;
import com.syverex.la.allaboutplay.TrainerPlaySubcomponentModule;
import com.syverex.la.allaboutplay.homeworkplay.HomeworkPlayFragment;
import com.syverex.la.allaboutplay.landscapeplay.LandscapePlayActivity;
import com.syverex.la.allaboutplay.landscapeplay.LandscapePlayActivityMembersInjector;
import com.syverex.la.allaboutplay.landscapeplay.LandscapePlayFragment;
import com.syverex.la.allaboutplay.postclassquiz.LearningTestContract;
import com.syverex.la.allaboutplay.postclassquiz.LearningTestPresenter;
import com.syverex.la.allaboutplay.psytrainingdetail.PsyTrainingVideoPlayFragment;
import com.syverex.la.allaboutplay.trainer.QuizViewFragment;
import com.syverex.la.allaboutplay.trainer.TraWebViewFragment;
import com.syverex.la.allaboutplay.trainer.TrainerPlayFragment;
import com.syverex.la.coursedetails.CourseDetailsActivity;
import com.syverex.la.coursedetails.CourseDetailsContract;
import com.syverex.la.coursedetails.CourseDetailsPresenter;
import com.syverex.la.coursedetails.comment.CommentContract;
import com.syverex.la.coursedetails.comment.CommentPresenter;
import com.syverex.la.coursedetails.comment.CommentsModule;
import com.syverex.la.coursedetails.di.AppraiseModule;
import com.syverex.la.coursedetails.di.AppraisePresenterFactory;
import com.syverex.la.coursedetails.di.CourseDetailsSubcomponentModule;
import com.syverex.la.coursedetails.di.TraWebViewModule;
import com.syverex.la.coursedetails.di.TrainerModule;
import com.syverex.la.coursedetails.lessons.LessonsFragmentSubcomponentModule;
import com.syverex.la.coursedetails.lessons.SimpleLessonsFragmentSubcomponentModule;
import com.syverex.la.coursedetails.trainer.AppraiseActivity;
import com.syverex.la.coursedetails.trainer.AppraiseActivityMembersInjector;
import com.syverex.la.coursedetails.trainer.AppraiseContract;
import com.syverex.la.coursedetails.trainer.AppraisePresenter;
import com.syverex.la.coursedetails.trainer.TrainerPresenterFactory;
import com.syverex.la.coursedetails.trainer.model.TrainerModelFactory;
import com.syverex.la.english.EnglishExamLoadingFragment;
import com.syverex.la.english.injection.ExamLoadingModule;
import com.syverex.la.fm.FMPlayerService;
import com.syverex.la.fm.FMPlayerServiceMembersInjector;
import com.syverex.la.framework.base.BaseActivityMembersInjector;
import com.syverex.la.framework.base.BaseViewInjector;
import com.syverex.la.h5.WebUrlGetterFragment;
import com.syverex.la.h5.di.WebUrlGetterFragmentModule;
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
import com.lidroid.xutils.HttpUtils;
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

import javax.inject.Provider;

import org.apache.http.client.CookieStore;

// Dagger component: providers of the screen subcomponent builders and the injectors
// for the FM player service and the landscape play, appraise and course details screens.
public final class AppComponentImpl implements AppComponent {
  private Provider<LfApplication> application;
  private Provider<GlideImageLoader> kernalDataProvider;
  /**
   * Component-wide providers of fragment subcomponent builders. They are the values of the
   * class-keyed maps that each activity injector builds, so every activity resolves a given
   * fragment class to the same builder provider.
   */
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
  private Provider<WebUrlGetterFragmentModule.WebUrlGetterFragmentSubcomponent.Builder> webUrlGetterBuilder;
  private Provider<TraWebViewModule.TraWebViewSubcomponent.Builder> traWebViewBuilder;
  private Provider<PostilViewShowFragmentBindingModule.PostilViewShowFragmentSubcomponent.PostilViewShowFragmentSubcomponentBuilder> postilViewShowBuilder;
  private Provider<MyTreasureSubcomponentModule.MyTreasureFragmentSubcomponent.MyTreasureFragmentSubcomponentBuilder> myTreasureBuilder;
  private Provider<PsychoCourseCatalogueModule.PsychoCourseCatalogueSubcomponent.PsychoCourseCatalogueSubcomponentBuilder> psychoCourseCatalogueBuilder;
  private Provider<ImageLoader> imageCache;
  private Provider<com.sina.weibo.sdk.api.share.f> weiboApiProvider;
  private Provider<NetworkModule> networkProvider;
  private Provider<CookieStore> cookieStoreProvider;
  private Provider<HttpUtils> httpUtils;
  private Provider<SharedPreferences> sharedPreferences;

  /**
   * Injector for FMPlayerService. It sets the player pool, the user manager and the auth resource
   * repository on the service.
   */
  private final class FMPlayerServiceInjector implements FMPlayerService.FMPlayerSubcomponent {
    /**
     * Nothing is read from the builder. The seeded service only has to pass the null check in
     * buildInjector.
     */
    private FMPlayerServiceInjector(FMPlayerServiceInjectorBuilder builder) {
    }

    @Override
    public void inject(Object seedInstance) {
      // The cast throws ClassCastException for any seed that is not an FMPlayerService.
      injectService((FMPlayerService) seedInstance);
    }

    public void injectService(FMPlayerService service) {
      injectFields(service);

    }

    private FMPlayerService injectFields(FMPlayerService instance) {
     // Each dependency is fetched from its provider at injection time, not when the injector is
     // built.
     FMPlayerServiceMembersInjector.injectPlayerPool(instance, playerProvider.get());
     FMPlayerServiceMembersInjector.injectUserManager(instance, modelManager.get());
     FMPlayerServiceMembersInjector.injectAuthResourceRepository(instance, studentAuth.get());
      return instance;
    }
  }

  /**
   * Builder that AndroidInjector seeds with the service. build() hands off to buildInjector().
   */
  private final class FMPlayerServiceInjectorBuilder extends FMPlayerService.FMPlayerSubcomponent.FMPlayerSubcomponentBuilder {
    private FMPlayerService service;

    @Override
    public AndroidInjector<FMPlayerService> build() {
      return buildInjector();
    }

    @Override
    public void seedInstance(FMPlayerService service) {
      setService(service);
    }

    public FMPlayerService.FMPlayerSubcomponent buildInjector() {
      // This throws IllegalStateException unless seedInstance ran first. setService already
      // rejects null, so this check only catches a builder that was never seeded.
      if (service == null) {
        throw new IllegalStateException(FMPlayerService.class.getCanonicalName() + " must be set");
      }
      return new FMPlayerServiceInjector(this);
    }

    public void setService(FMPlayerService service) {
      // checkNotNull throws NullPointerException on null, so a null service fails here rather than
      // at build time.
      this.service = Preconditions.<FMPlayerService>checkNotNull(service);
    }
  }

  /**
   * Injector for LandscapePlayActivity. It gives the activity fragment and view dispatchers that
   * cover the same 28 screen classes, then its LearningTestContract presenter.
   */
  private final class LandscapePlayActivityInjector implements LandscapePlayActivityModule.LandscapePlayActivitySubcomponent {
    private Provider<LearningTestContract.Presenter> landscapeModelProvider;

    private LandscapePlayActivity injectLandscapePlayActivity(LandscapePlayActivity instance) {
      // The fragment map has 28 entries and is presized to 28. Each key is a fragment class, and
      // each value is the matching builder provider declared at the top. A fragment whose class is
      // not a key cannot be injected through this dispatcher. A new screen therefore needs a put
      // here and in the three maps like it, with the size raised to match. The raw (Provider)
      // casts let the typed builder providers fit the wildcard value type.
      BaseActivityMembersInjector.setDispatchingFragmentInjector(
          instance,
          DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(28).put(AdvertisementFragmentDialog.class, (Provider) advertisementBuilder).put(PersonalSetting.class, (Provider) personalSettingBuilder).put(SignInFragment.class, (Provider) signInBuilder).put(PersonalCenterFragment.class, (Provider) personalCenterBuilder).put(CacheDownGoingFragment.class, (Provider) cacheDownGoingBuilder).put(CacheDownFinishFragment.class, (Provider) cacheDownFinishBuilder).put(PsychologicalAnalyzeTrackListFragment.class, (Provider) psychoTrackListBuilder).put(PsychologicalAnalyzeSchoolWorkListFragment.class, (Provider) psychoSchoolWorkListBuilder).put(PsychoAnalyzeTrainingWorkListFragment.class, (Provider) psychoTrainingWorkListBuilder).put(EnglishExamLoadingFragment.class, (Provider) englishExamLoadingBuilder).put(MyOrderFragment.class, (Provider) myOrderBuilder).put(DoneOrderFragment.class, (Provider) doneOrderBuilder).put(UnDoneOrderFragment.class, (Provider) unDoneOrderBuilder).put(OrderDetailFragment.class, (Provider) orderDetailBuilder).put(LeftTreasureListFragment.class, (Provider) leftTreasureListBuilder).put(WebUrlGetterFragment.class, (Provider) webUrlGetterBuilder).put(TraWebViewFragment.class, (Provider) traWebViewBuilder).put(PostilViewShowFragment.class, (Provider) postilViewShowBuilder).put(MyTreasureFragment.class, (Provider) myTreasureBuilder).put(PsychoCourseCatalogueFragment.class, (Provider) psychoCourseCatalogueBuilder).put(PsychoCourseIntroFragment.class, (Provider) psychoCourseIntroBuilder).put(PsychoCourseNGCChoiceFragment.class, (Provider) psychoCourseNgcChoiceBuilder).put(QuizViewFragment.class, (Provider) quizViewBuilder).put(TrainerPlayFragment.class, (Provider) trainerPlayBuilder).put(LandscapePlayFragment.class, (Provider) landscapePlayBuilder).put(HomeworkPlayFragment.class, (Provider) homeworkPlayBuilder).put(PsyTrainingVideoPlayFragment.class, (Provider) psyTrainingVideoPlayBuilder).put(LecturePlayFragment.class, (Provider) lecturePlayBuilder).build()));
      // This has the same 28 entries as above, keyed for BaseViewInjector's Object-typed
      // dispatcher. Keep the two lists identical: a class missing from one list can be injected by
      // one path but not by the other.
      BaseViewInjector.setDispatchingInjector(
          instance,
          DispatchingAndroidInjector_Factory.<Object>newDispatchingAndroidInjector(MapBuilder.<Class<? extends Object>, Provider<AndroidInjector.Factory<? extends Object>>>newMapBuilder(28).put(AdvertisementFragmentDialog.class, (Provider) advertisementBuilder).put(PersonalSetting.class, (Provider) personalSettingBuilder).put(SignInFragment.class, (Provider) signInBuilder).put(PersonalCenterFragment.class, (Provider) personalCenterBuilder).put(CacheDownGoingFragment.class, (Provider) cacheDownGoingBuilder).put(CacheDownFinishFragment.class, (Provider) cacheDownFinishBuilder).put(PsychologicalAnalyzeTrackListFragment.class, (Provider) psychoTrackListBuilder).put(PsychologicalAnalyzeSchoolWorkListFragment.class, (Provider) psychoSchoolWorkListBuilder).put(PsychoAnalyzeTrainingWorkListFragment.class, (Provider) psychoTrainingWorkListBuilder).put(EnglishExamLoadingFragment.class, (Provider) englishExamLoadingBuilder).put(MyOrderFragment.class, (Provider) myOrderBuilder).put(DoneOrderFragment.class, (Provider) doneOrderBuilder).put(UnDoneOrderFragment.class, (Provider) unDoneOrderBuilder).put(OrderDetailFragment.class, (Provider) orderDetailBuilder).put(LeftTreasureListFragment.class, (Provider) leftTreasureListBuilder).put(WebUrlGetterFragment.class, (Provider) webUrlGetterBuilder).put(TraWebViewFragment.class, (Provider) traWebViewBuilder).put(PostilViewShowFragment.class, (Provider) postilViewShowBuilder).put(MyTreasureFragment.class, (Provider) myTreasureBuilder).put(PsychoCourseCatalogueFragment.class, (Provider) psychoCourseCatalogueBuilder).put(PsychoCourseIntroFragment.class, (Provider) psychoCourseIntroBuilder).put(PsychoCourseNGCChoiceFragment.class, (Provider) psychoCourseNgcChoiceBuilder).put(QuizViewFragment.class, (Provider) quizViewBuilder).put(TrainerPlayFragment.class, (Provider) trainerPlayBuilder).put(LandscapePlayFragment.class, (Provider) landscapePlayBuilder).put(HomeworkPlayFragment.class, (Provider) homeworkPlayBuilder).put(PsyTrainingVideoPlayFragment.class, (Provider) psyTrainingVideoPlayBuilder).put(LecturePlayFragment.class, (Provider) lecturePlayBuilder).build()));
      // The presenter is taken from landscapeModelProvider on every injection and is typed as
      // LearningTestContract.Presenter.
      LandscapePlayActivityMembersInjector.injectPresenter(instance, landscapeModelProvider.get());
      return instance;
    }
  }

  /**
   * Builder for the landscape play injector. It holds two play modules and the seeded activity.
   */
  private final class LandscapePlayActivityInjectorBuilder extends LandscapePlayActivityModule.LandscapePlayActivitySubcomponent.LandscapePlayActivitySubcomponentBuilder {
    private AllAboutPlayModule.Landscape.LandscapeActivityModule landscapeModule;

    private AllAboutPlayModule.PlayActivityModule landscapeBuilderModule;

    private LandscapePlayActivity landscapeActivity;

    @Override
    public AndroidInjector<LandscapePlayActivity> build() {
      return buildComponent();
    }

    @Override
    public void seedInstance(LandscapePlayActivity landscapeModel) {
      setActivity(landscapeModel);
    }

    /**
     * Both modules are optional, and any module still null is created with its no-argument
     * constructor. Only the activity is required; without it this throws IllegalStateException.
     */
    public LandscapePlayActivityModule.LandscapePlayActivitySubcomponent buildComponent() {
      if (landscapeModule == null) {
        this.landscapeModule = new AllAboutPlayModule.Landscape.LandscapeActivityModule();
      }
      if (landscapeBuilderModule == null) {
        this.landscapeBuilderModule = new AllAboutPlayModule.PlayActivityModule();
      }
      if (landscapeActivity == null) {
        throw new IllegalStateException(LandscapePlayActivity.class.getCanonicalName() + " must be set");
      }
      return new LandscapePlayActivityInjector(this);
    }

    public void setActivity(LandscapePlayActivity activity) {
      // A null activity fails here with NullPointerException, before buildComponent runs.
      this.landscapeActivity = Preconditions.<LandscapePlayActivity>checkNotNull(activity);
    }
  }

  /**
   * Injector for AppraiseActivity. The activity, its view and the presenter chain are wired once
   * in the constructor, and injection only reads them.
   */
  private final class AppraiseActivityInjector implements AppraiseModule.AppraiseSubcomponent {
    private Provider<AppraiseActivity> appraiseActivityProvider;

    private Provider<AppraiseContract.AppraiseView> trainerModelProvider;

    private Provider<AppraisePresenter> trainerPresenterProvider;

    private Provider<AppraiseContract.AppraisePresenter> trainerSupportProvider;

    private AppraiseActivityInjector(AppraiseActivitySubcomponentBuilder builder) {
      // All providers are set up before any inject call, so inject never sees an unset provider.
      initialize(builder);
    }

    private void initialize(final AppraiseActivitySubcomponentBuilder builder) {
      // builder.appraiseActivity is non-null here because createComponent checks it before this
      // injector is constructed.
      this.appraiseActivityProvider = InstanceFactory.create(builder.appraiseActivity);
      // Order matters here. Each factory captures the provider built on the line above it, so
      // appraiseActivityProvider must exist before this line, and this line must run before the
      // two below. DoubleCheck keeps a single AppraiseView for the life of this injector, however
      // often it is requested.
      this.trainerModelProvider = DoubleCheck.provider(AppraisePresenterFactory.create(builder.appraiseModule, appraiseActivityProvider));
      // This provider is not scoped. Each get() builds a new AppraisePresenter from the
      // AppraiseView provider and the TrainerModelFactory provider.
      this.trainerPresenterProvider = TrainerPresenterFactory.create(trainerModelProvider, TrainerModelFactory.create());
      // DoubleCheck gives the activity one presenter per injector. The unscoped
      // trainerPresenterProvider is read only through this provider, so its AppraisePresenter is
      // also built once here. The factory is fully qualified because a second
      // TrainerPresenterFactory is imported from the trainer package.
      this.trainerSupportProvider = DoubleCheck.provider(com.syverex.la.coursedetails.di.TrainerPresenterFactory.create(builder.appraiseModule, trainerPresenterProvider));
    }

    @Override
    public void inject(Object seedInstance) {
      // The cast throws ClassCastException for any seed that is not an AppraiseActivity.
      injectAppraiseActivity((AppraiseActivity) seedInstance);
    }

    public void injectAppraiseActivity(AppraiseActivity activity) {
      injectAppraiseMembers(activity);
    }

    private AppraiseActivity injectAppraiseMembers(AppraiseActivity instance) {
      // This is the same map as in LandscapePlayActivityInjector. Both activities resolve
      // fragments through the same component-level builder providers.
      BaseActivityMembersInjector.setDispatchingFragmentInjector(
          instance,
          DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(28).put(AdvertisementFragmentDialog.class, (Provider) advertisementBuilder).put(PersonalSetting.class, (Provider) personalSettingBuilder).put(SignInFragment.class, (Provider) signInBuilder).put(PersonalCenterFragment.class, (Provider) personalCenterBuilder).put(CacheDownGoingFragment.class, (Provider) cacheDownGoingBuilder).put(CacheDownFinishFragment.class, (Provider) cacheDownFinishBuilder).put(PsychologicalAnalyzeTrackListFragment.class, (Provider) psychoTrackListBuilder).put(PsychologicalAnalyzeSchoolWorkListFragment.class, (Provider) psychoSchoolWorkListBuilder).put(PsychoAnalyzeTrainingWorkListFragment.class, (Provider) psychoTrainingWorkListBuilder).put(EnglishExamLoadingFragment.class, (Provider) englishExamLoadingBuilder).put(MyOrderFragment.class, (Provider) myOrderBuilder).put(DoneOrderFragment.class, (Provider) doneOrderBuilder).put(UnDoneOrderFragment.class, (Provider) unDoneOrderBuilder).put(OrderDetailFragment.class, (Provider) orderDetailBuilder).put(LeftTreasureListFragment.class, (Provider) leftTreasureListBuilder).put(WebUrlGetterFragment.class, (Provider) webUrlGetterBuilder).put(TraWebViewFragment.class, (Provider) traWebViewBuilder).put(PostilViewShowFragment.class, (Provider) postilViewShowBuilder).put(MyTreasureFragment.class, (Provider) myTreasureBuilder).put(PsychoCourseCatalogueFragment.class, (Provider) psychoCourseCatalogueBuilder).put(PsychoCourseIntroFragment.class, (Provider) psychoCourseIntroBuilder).put(PsychoCourseNGCChoiceFragment.class, (Provider) psychoCourseNgcChoiceBuilder).put(QuizViewFragment.class, (Provider) quizViewBuilder).put(TrainerPlayFragment.class, (Provider) trainerPlayBuilder).put(LandscapePlayFragment.class, (Provider) landscapePlayBuilder).put(HomeworkPlayFragment.class, (Provider) homeworkPlayBuilder).put(PsyTrainingVideoPlayFragment.class, (Provider) psyTrainingVideoPlayBuilder).put(LecturePlayFragment.class, (Provider) lecturePlayBuilder).build()));
      // Object-keyed twin of the map above, with the same 28 entries. The four maps in this file
      // must stay in step.
      BaseViewInjector.setDispatchingInjector(
          instance,
          DispatchingAndroidInjector_Factory.<Object>newDispatchingAndroidInjector(MapBuilder.<Class<? extends Object>, Provider<AndroidInjector.Factory<? extends Object>>>newMapBuilder(28).put(AdvertisementFragmentDialog.class, (Provider) advertisementBuilder).put(PersonalSetting.class, (Provider) personalSettingBuilder).put(SignInFragment.class, (Provider) signInBuilder).put(PersonalCenterFragment.class, (Provider) personalCenterBuilder).put(CacheDownGoingFragment.class, (Provider) cacheDownGoingBuilder).put(CacheDownFinishFragment.class, (Provider) cacheDownFinishBuilder).put(PsychologicalAnalyzeTrackListFragment.class, (Provider) psychoTrackListBuilder).put(PsychologicalAnalyzeSchoolWorkListFragment.class, (Provider) psychoSchoolWorkListBuilder).put(PsychoAnalyzeTrainingWorkListFragment.class, (Provider) psychoTrainingWorkListBuilder).put(EnglishExamLoadingFragment.class, (Provider) englishExamLoadingBuilder).put(MyOrderFragment.class, (Provider) myOrderBuilder).put(DoneOrderFragment.class, (Provider) doneOrderBuilder).put(UnDoneOrderFragment.class, (Provider) unDoneOrderBuilder).put(OrderDetailFragment.class, (Provider) orderDetailBuilder).put(LeftTreasureListFragment.class, (Provider) leftTreasureListBuilder).put(WebUrlGetterFragment.class, (Provider) webUrlGetterBuilder).put(TraWebViewFragment.class, (Provider) traWebViewBuilder).put(PostilViewShowFragment.class, (Provider) postilViewShowBuilder).put(MyTreasureFragment.class, (Provider) myTreasureBuilder).put(PsychoCourseCatalogueFragment.class, (Provider) psychoCourseCatalogueBuilder).put(PsychoCourseIntroFragment.class, (Provider) psychoCourseIntroBuilder).put(PsychoCourseNGCChoiceFragment.class, (Provider) psychoCourseNgcChoiceBuilder).put(QuizViewFragment.class, (Provider) quizViewBuilder).put(TrainerPlayFragment.class, (Provider) trainerPlayBuilder).put(LandscapePlayFragment.class, (Provider) landscapePlayBuilder).put(HomeworkPlayFragment.class, (Provider) homeworkPlayBuilder).put(PsyTrainingVideoPlayFragment.class, (Provider) psyTrainingVideoPlayBuilder).put(LecturePlayFragment.class, (Provider) lecturePlayBuilder).build()));
      // The presenter is the DoubleCheck-scoped instance wired in initialize. Injecting twice with
      // the same injector hands over the same presenter.
      AppraiseActivityMembersInjector.setPresenter(instance, trainerSupportProvider.get());
      return instance;
    }
  }

  /**
   * Builder for the appraise injector. It holds the TrainerModule and the seeded activity.
   */
  private final class AppraiseActivitySubcomponentBuilder extends AppraiseModule.AppraiseSubcomponent.Builder {
    private TrainerModule appraiseModule;

    private AppraiseActivity appraiseActivity;

    @Override
    public AndroidInjector<AppraiseActivity> build() {
      return createComponent();
    }

    @Override
    public void seedInstance(AppraiseActivity appraiseModel) {
      setActivity(appraiseModel);
    }

    /**
     * TrainerModule is created if none was set. Both AppraisePresenterFactory and the di
     * TrainerPresenterFactory read this module in initialize.
     */
    public AppraiseModule.AppraiseSubcomponent createComponent() {
      if (appraiseModule == null) {
        this.appraiseModule = new TrainerModule();
      }
      // The activity is the one required input, because initialize wraps it with InstanceFactory
      // as the root of the provider chain.
      if (appraiseActivity == null) {
        throw new IllegalStateException(AppraiseActivity.class.getCanonicalName() + " must be set");
      }
      return new AppraiseActivityInjector(this);
    }

    public void setActivity(AppraiseActivity activity) {
      // A null activity fails here with NullPointerException, before createComponent runs.
      this.appraiseActivity = Preconditions.<AppraiseActivity>checkNotNull(activity);
    }
  }

  /**
   * Course details injector. It holds the activity, view and presenter providers for course
   * details, the learning test and comments, and the builders of the lessons and comments fragment
   * subcomponents.
   */
  private final class CourseDetailsComponentImpl implements CourseDetailsSubcomponentModule.CourseDetailsSubcomponent {
    private Provider<CourseDetailsActivity> courseDetailsActivityProvider;

    private Provider<CourseDetailsContract.View2> courseDataProvider;

    private Provider<CourseDetailsPresenter> courseDetailsFactory;

    private Provider<CourseDetailsContract.Presenter> courseDetailsService;

    private Provider<LearningTestContract.View> learningTestViewProvider;

    private Provider<LearningTestPresenter> learningTestPresenterProvider;

    private Provider<LearningTestContract.Presenter> learningTestServiceProvider;

    private Provider<SimpleLessonsFragmentSubcomponentModule.SimpleLessonsFragmentSubcomponent.SimpleLessonsFragmentSubcomponentBuilder> lessonsFragmentProvider;

    private Provider<LessonsFragmentSubcomponentModule.LessonsFragmentSubcomponent.LessonsFragmentSubcomponentBuilder> lessonsInjectorFactory;

    private Provider<CommentsModule.CommentsSubcomponent.CommentsSubcomponentBuilder> commentFragmentProvider;

    private Provider<CommentContract.View2> commentCommentProvider;

    private Provider<CommentPresenter> commentDataProvider;

    private Provider<CommentContract.Presenter> commentPresenterProvider;

    private CourseDetailsComponentImpl(CourseDetailsComponentBuilder builder) {
      initialize(builder);
    }

    @Override
    public void inject(Object seedInstance) {
      // The cast throws ClassCastException for any seed that is not a CourseDetailsActivity.
      injectActivity((CourseDetailsActivity) seedInstance);
    }
  }
}
