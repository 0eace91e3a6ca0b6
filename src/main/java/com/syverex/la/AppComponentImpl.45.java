package com.syverex.la;

import android.os.Bundle;
import com.google.gson.Gson;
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
import com.syverex.la.framework.http.RequestLogger;
import com.syverex.la.h5.WebUrlGetterFragment;
import com.syverex.la.h5.di.WebUrlGetterFragmentModule;
import com.syverex.la.kernal.http.HttpRequester;
import com.syverex.la.kernal.image.ImageLoader;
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
import com.syverex.la.training.modules.challenges.ChallengesContract;
import com.syverex.la.training.modules.challenges.ChallengesRecordActivity;
import com.syverex.la.training.modules.challenges.ChallengesRecordActivity_MembersInjector;
import com.syverex.la.training.modules.challenges.injection.ChallengesActivityModule;
import com.syverex.la.training.modules.challenges.injection.ChallengesModule;
import com.syverex.la.training.modules.chapterselect.ChapterSelectActivity;
import com.syverex.la.training.modules.chapterselect.ChapterSelectActivityMembersInjector;
import com.syverex.la.training.modules.chapterselect.ChapterSelectBiz;
import com.syverex.la.training.modules.chapterselect.ChapterSelectBizFactory;
import com.syverex.la.training.modules.chapterselect.ChapterSelectContract;
import com.syverex.la.training.modules.chapterselect.ChapterSelectManagerFactory;
import com.syverex.la.training.modules.chapterselect.ChapterSelectPresenter;
import com.syverex.la.training.modules.chapterselect.ChapterSelectPresenterFactory;
import com.syverex.la.training.modules.chapterselect.di.BundleFactory;
import com.syverex.la.training.modules.chapterselect.di.ChapterSelectModule;
import com.syverex.la.training.modules.chapterselect.di.ChapterSelectSubcomponentModule;
import com.syverex.la.training.modules.chapterselect.di.ChapterSelectViewFactory;
import com.syverex.la.training.modules.chapterselect.di.ProvidePresenterFactory;
import com.syverex.la.training.modules.chapterselect.di.SubjectIdFactory;
import com.syverex.la.training.modules.chapterselect.di.SubjectNameFactory;
import com.syverex.la.training.modules.chapterselect.di.TermIdFactory;
import com.syverex.la.training.modules.chapterselect.di.TextbookIdFactory;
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

// Dagger component of the application: providers and subcomponent builders of the object
// graph, and the injectors for the FM player service, the challenges record activity and
// the chapter select activity.
public final class AppComponentImpl implements AppComponent {
  private Provider<LfApplication> application;
  /**
   * The fragment subcomponent builder providers below are the values of the dispatching maps used
   * by each activity injector. Each key is the matching fragment class.
   */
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
  private Provider<PsychoCourseIntroModule.PsychoCourseIntroSubcomponent.PsychoCourseIntroSubcomponentBuilder> psychoCourseIntroBuilder;
  private Provider<PsychoCourseNGCChoiceModule.PsychoCourseNGCChoiceSubcomponent.PsychoCourseNGCChoiceSubcomponentBuilder> psychoCourseNgcChoiceBuilder;
  private Provider<QuizViewFragmentModule.QuizViewFragmentSubcomponent.QuizViewFragmentSubcomponentBuilder> quizViewBuilder;
  private Provider<TrainerPlaySubcomponentModule.TrainerPlaySubcomponent.TrainerPlaySubcomponentBuilder> trainerPlayBuilder;
  private Provider<LandscapePlayFragmentModule.LandscapePlayFragmentSubcomponent.LandscapePlayFragmentSubcomponentBuilder> landscapePlayBuilder;
  private Provider<HomeworkPlayFragmentModule.HomeworkPlayFragmentSubcomponent.HomeworkPlayFragmentSubcomponentBuilder> homeworkPlayBuilder;
  private Provider<PsyTrainingVideoPlayFragmentModule.PsyTrainingVideoPlayFragmentSubcomponent.PsyTrainingVideoPlayFragmentSubcomponentBuilder> psyTrainingVideoPlayBuilder;
  private Provider<LecturePlayModule.LecturePlaySubcomponent.LecturePlaySubcomponentBuilder> lecturePlayBuilder;
  /**
   * Image, network, cookie, HTTP and JSON providers shared across the application graph.
   */
  private Provider<ImageLoader> imageCache;
  private Provider<NetworkModule> networkProvider;
  private Provider<CookieStore> cookieStoreProvider;
  private Provider<HttpUtils> httpUtils;
  private Provider<RequestLogger> httpClientProvider;
  private Provider<HttpRequester> httpRequester;
  private Provider<Gson> gson;

  /**
   * Subcomponent that fills the FM player service's fields from providers held by the enclosing
   * component.
   */
  private final class FMPlayerServiceInjector implements FMPlayerService.FMPlayerSubcomponent {
    /**
     * The constructor keeps nothing from the builder. The seeded service is used only for the
     * builder's own check, and the service being injected arrives through inject().
     */
    private FMPlayerServiceInjector(FMPlayerServiceInjectorBuilder builder) {
    }

    @Override
    public void inject(FMPlayerService instance) {
      injectFields(instance);
    }

    /**
     * The player, user manager and auth repository are resolved anew on every call. The same
     * instance is returned so the calls can be chained.
     */
    private FMPlayerService injectFields(FMPlayerService instance) {
      FMPlayerServiceMembersInjector.injectPlayer(instance, playerProvider.get());
      FMPlayerServiceMembersInjector.injectUserManager(instance, modelManager.get());
      FMPlayerServiceMembersInjector.injectAuthRepository(instance, studentAuth.get());
      return instance;
    }
  }

  /**
   * Builder for the FM player subcomponent. It requires the service to be seeded before build().
   */
  private final class FMPlayerServiceInjectorBuilder
      extends FMPlayerService.FMPlayerSubcomponent.FMPlayerSubcomponentBuilder {
    private FMPlayerService service;

    @Override
    public FMPlayerService.FMPlayerSubcomponent build() {
      // A builder that was never seeded cannot build. The message names the service class.
      if (service == null) {
        throw new IllegalStateException(FMPlayerService.class.getCanonicalName() + " must be set");
      }

      return new FMPlayerServiceInjector(this);
    }

    @Override
    public void seedInstance(FMPlayerService instance) {
      // A null instance fails here with a NullPointerException, at seeding time rather than later
      // in build().
      this.service = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Subcomponent for the challenges record activity. It sets the fragment and view dispatching
   * injectors, then the presenter.
   */
  private final class ChallengesRecordComponent
      implements ChallengesActivityModule.ChallengesRecordActivitySubcomponent {
    private Provider<ChallengesContract.Presenter> challengesPresenter;

    private ChallengesRecordActivity injectChallengesRecordMembers(ChallengesRecordActivity instance) {
      // Each injection builds a new map from fragment class to subcomponent builder provider,
      // sized for its 28 entries. The raw Map cast lets builders of different types share one map.
      // The dispatching injector matches fragments by exact class, so a fragment not listed here
      // gets no factory from it. A new binding must be added to all four maps in this file, and
      // the size hint must be raised to match.
      BaseActivityMembersInjector.setDispatchingFragmentInjector(instance,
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
      // The view injector gets its own map with the same 28 entries as the fragment injector
      // above. The two must stay identical or the two injection paths will disagree.
      BaseViewInjector.setDispatchingInjector(instance,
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
      // Each call resolves the presenter through its provider. Whether a new instance is returned
      // depends on how that provider is scoped.
      ChallengesRecordActivity_MembersInjector.injectPresenter(instance, challengesPresenter.get());
      return instance;
    }
  }

  /**
   * Builder for the challenges record subcomponent. It holds an optional module and the required
   * activity.
   */
  private final class ChallengesRecordBuilder
      extends ChallengesActivityModule.ChallengesRecordActivitySubcomponent.ChallengesRecordActivityBuilder {
    private ChallengesModule.ChallengesProvidesModule challengesModule;

    private ChallengesRecordActivity challengesActivity;

    @Override
    public ChallengesActivityModule.ChallengesRecordActivitySubcomponent build() {
      // If no module was supplied, one is built with its no-argument constructor. Only the
      // activity is mandatory.
      if (challengesModule == null) {
        this.challengesModule = new ChallengesModule.ChallengesProvidesModule();
      }
      // The activity has no default. Calling build() before seedInstance() fails here with the
      // class name in the message.
      if (challengesActivity == null) {
        throw new IllegalStateException(ChallengesRecordActivity.class.getCanonicalName() + " must be set");
      }
      return new ChallengesRecordComponent(this);
    }

    @Override
    public void seedInstance(ChallengesRecordActivity instance) {
      // A null activity is rejected at seeding time, so the check in build() only catches a
      // missing call.
      this.challengesActivity = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Subcomponent for the chapter select activity. It wires the view, interactor, the ids read from
   * the activity's extras, and the presenter.
   */
  private final class ChapterSelectComponent
      implements ChapterSelectSubcomponentModule.ChapterSelectSubcomponent {
    private Provider<ChapterSelectActivity> activityProvider;

    private Provider<ChapterSelectContract.View> chapterSelectView;

    private Provider<ChapterSelectBiz> chapterSelectInteractor;

    private Provider<Bundle> extrasProvider;

    private Provider<String> textbookIdProvider;

    private Provider<String> subjectNameProvider;

    private Provider<String> subjectIdProvider;

    private Provider<String> termIdProvider;

    private Provider<ChapterSelectPresenter> chapterSelectPresenter;

    private Provider<ChapterSelectContract.Presenter> contractPresenter;

    /**
     * All providers are created eagerly here. Nothing is resolved until inject() runs.
     */
    private ChapterSelectComponent(ChapterSelectBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ChapterSelectBuilder builder) {
      // The seeded activity was already checked for null by the builder, so this provider hands
      // back that same instance on every get().
      this.activityProvider = InstanceFactory.create(builder.chapterSelectActivity);
      // The view is cached so that the presenter and any later request share one view built from
      // this activity.
      this.chapterSelectView = DoubleCheck.provider(ChapterSelectViewFactory.create(builder.chapterSelectModule, activityProvider));
      // This provider is not wrapped in DoubleCheck, so each get() builds a new interactor. Here
      // it is only reached while the cached presenter is first created.
      this.chapterSelectInteractor = ChapterSelectBizFactory.create(ChapterSelectManagerFactory.create());
      // Every provider below this line depends on an earlier one, so the assignments must stay in
      // this order. Moving one above its dependency would pass a still-null field into a factory.
      this.extrasProvider = DoubleCheck.provider(BundleFactory.create(activityProvider));
      // The textbook, subject and term values are each cached after their first read from the same
      // Bundle. Each is read at most once per subcomponent.
      this.textbookIdProvider = DoubleCheck.provider(TextbookIdFactory.create(extrasProvider));
      this.subjectNameProvider = DoubleCheck.provider(SubjectNameFactory.create(extrasProvider));
      this.subjectIdProvider = DoubleCheck.provider(SubjectIdFactory.create(extrasProvider));
      this.termIdProvider = DoubleCheck.provider(TermIdFactory.create(extrasProvider));
      // A plain factory builds a new presenter on every get(). It is only reached through the
      // cached contract presenter below, so in practice it builds one.
      this.chapterSelectPresenter = ChapterSelectPresenterFactory.create(chapterSelectView, chapterSelectInteractor, textbookIdProvider, subjectNameProvider, subjectIdProvider, termIdProvider);
      // DoubleCheck keeps a single presenter for the lifetime of this subcomponent, so injecting
      // the activity twice hands it the same presenter both times.
      this.contractPresenter = DoubleCheck.provider(ProvidePresenterFactory.create(builder.chapterSelectModule, chapterSelectPresenter));
    }

    @Override
    public void inject(ChapterSelectActivity instance) {
      injectChapterSelectMembers(instance);
    }

    private ChapterSelectActivity injectChapterSelectMembers(ChapterSelectActivity instance) {
      // Same 28-entry map as in the challenges record injector. Keep all four copies in step.
      BaseActivityMembersInjector.setDispatchingFragmentInjector(instance,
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
      // Second copy for the view injector. It must match the map directly above.
      BaseViewInjector.setDispatchingInjector(instance,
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
      // The presenter is injected after both dispatching injectors are set, and it comes from the
      // cached provider, so it is the same object on every inject call.
      ChapterSelectActivityMembersInjector.injectPresenter(instance, contractPresenter.get());
      return instance;
    }
  }

  /**
   * Builder for the chapter select subcomponent. The activity must be seeded, and the module falls
   * back to a default.
   */
  private final class ChapterSelectBuilder
      extends ChapterSelectSubcomponentModule.ChapterSelectSubcomponent.ChapterSelectSubcomponentBuilder {
    private ChapterSelectModule.ChapterSelectProvidesModule chapterSelectModule;

    private ChapterSelectActivity chapterSelectActivity;

    @Override
    public ChapterSelectSubcomponentModule.ChapterSelectSubcomponent build() {
      // If no module was supplied, one is built with its no-argument constructor. The view and
      // presenter bindings both read from this single module instance.
      if (chapterSelectModule == null) {
        this.chapterSelectModule = new ChapterSelectModule.ChapterSelectProvidesModule();
      }
      // The activity must be seeded before build(). Without it there is no source for the view or
      // the extras Bundle.
      if (chapterSelectActivity == null) {
        throw new IllegalStateException(ChapterSelectActivity.class.getCanonicalName() + " must be set");
      }
      return new ChapterSelectComponent(this);
    }

    @Override
    public void seedInstance(ChapterSelectActivity instance) {
      // A null activity is rejected at seeding time, so the check in build() only catches a
      // missing call.
      this.chapterSelectActivity = Preconditions.checkNotNull(instance);
    }
  }
}
