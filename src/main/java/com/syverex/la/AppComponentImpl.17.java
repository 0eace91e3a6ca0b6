package com.syverex.la;
import com.syverex.la.allaboutplay.HomeworkPlaySubcomponentModule;
import com.syverex.la.allaboutplay.LandscapePlaySubcomponentModule;
import com.syverex.la.allaboutplay.LivePlaySubcomponentModule;
import com.syverex.la.allaboutplay.LiveSummarySubcomponentModule;
import com.syverex.la.allaboutplay.PsyTrainingVideoPlaySubcomponentModule;
import com.syverex.la.allaboutplay.QuizViewSubcomponentModule;
import com.syverex.la.allaboutplay.TrainerPlaySubcomponentModule;
import com.syverex.la.allaboutplay.homeworkplay.HomeworkPlayFragment;
import com.syverex.la.allaboutplay.landscapeplay.LandscapePlayFragment;
import com.syverex.la.allaboutplay.psytrainingdetail.PsyTrainingVideoPlayFragment;
import com.syverex.la.allaboutplay.trainer.QuizViewFragment;
import com.syverex.la.allaboutplay.trainer.TraWebViewFragment;
import com.syverex.la.allaboutplay.trainer.TrainerPlayFragment;
import com.syverex.la.coursedetails.di.TraWebViewModule;
import com.syverex.la.english.EnglishExamLoadingFragment;
import com.syverex.la.english.di.EnglishExamLoadingSubcomponentModule;
import com.syverex.la.fm.FMPlayerService;
import com.syverex.la.fm.FMPlayerService_MembersInjector;
import com.syverex.la.framework.base.BaseActivity_MembersInjector;
import com.syverex.la.framework.base.BaseViewInjector;
import com.syverex.la.gamecards.GameCardDetailsSubcomponentModule;
import com.syverex.la.gamecards.GameCardModule;
import com.syverex.la.gamecards.mygamecards.MyGameCardsPresenterFactory;
import com.syverex.la.gamecards.MyGameCardsSubcomponentModule;
import com.syverex.la.gamecards.MyGameCardsViewFactory;
import com.syverex.la.gamecards.carddetails.GameCardDetailsActivity;
import com.syverex.la.gamecards.carddetails.GameCardDetailsActivity_MembersInjector;
import com.syverex.la.gamecards.carddetails.contract.GameCardDetailsPresenter;
import com.syverex.la.gamecards.mygamecards.MyGameCardsActivity;
import com.syverex.la.gamecards.mygamecards.MyGameCardsActivity_MembersInjector;
import com.syverex.la.gamecards.mygamecards.MyGameCardsPresenterImpl;
import com.syverex.la.gamecards.mygamecards.MyGameCardsPresenterImplFactory;
import com.syverex.la.gamecards.mygamecards.MyGameCardsRepositoryFactory;
import com.syverex.la.gamecards.mygamecards.MyGameCardsPresenter;
import com.syverex.la.gamecards.mygamecards.contract.MyGameCardsView;
import com.syverex.la.h5.WebUrlGetterFragment;
import com.syverex.la.h5.di.WebUrlGetterSubcomponentModule;
import com.syverex.la.kernal.http.HttpRequester;
import com.syverex.la.kernal.json.glide.GlideImageLoader;
import com.syverex.la.kernal.lf.base.LfApplication;
import com.syverex.la.kernal.task.pool.NetworkModule;
import com.syverex.la.lecture.modules.player.LecturePlayFragment;
import com.syverex.la.lecture.modules.player.di.LecturePlaySubcomponentModule;
import com.syverex.la.livepage.ActivityPresenterFactory;
import com.syverex.la.livepage.ActivityViewFactory;
import com.syverex.la.livepage.LiveActivity;
import com.syverex.la.livepage.LiveActivitySubcomponentModule;
import com.syverex.la.livepage.LiveChatsSubcomponentModule;
import com.syverex.la.livepage.LiveInputBoxSubcomponentModule;
import com.syverex.la.livepage.LivePlayPresenter;
import com.syverex.la.livepage.LivePlayPresenterFactory;
import com.syverex.la.livepage.LiveRepositoryFactory;
import com.syverex.la.main.modules.account.di.PersonalSettingSubcomponentModule;
import com.syverex.la.main.modules.login.di.SignInSubcomponentModule;
import com.syverex.la.main.modules.splash.AdvertisementFragmentDialog;
import com.syverex.la.main.modules.splash.di.AdvertisementSubcomponentModule;
import com.syverex.la.modules.download.di.CacheDownFinishSubcomponentModule;
import com.syverex.la.modules.download.di.CacheDownGoingSubcomponentModule;
import com.syverex.la.modules.download.view.CacheDownFinishFragment;
import com.syverex.la.modules.download.view.CacheDownGoingFragment;
import com.syverex.la.mytreasure.MyTreasureFragment;
import com.syverex.la.mytreasure.MyTreasureSubcomponentModule;
import com.syverex.la.personal.DoneOrderFragment;
import com.syverex.la.personal.LeftTreasureListFragment;
import com.syverex.la.personal.MyOrderFragment;
import com.syverex.la.personal.OrderDetailFragment;
import com.syverex.la.personal.UnDoneOrderFragment;
import com.syverex.la.personal.di.DoneOrderSubcomponentModule;
import com.syverex.la.personal.di.LeftTreasureListSubcomponentModule;
import com.syverex.la.personal.di.MyOrderSubcomponentModule;
import com.syverex.la.personal.di.OrderDetailSubcomponentModule;
import com.syverex.la.personal.di.UnDoneOrderSubcomponentModule;
import com.syverex.la.psychologicalanalyze.modules.course.detail.catalogue.PsychoCourseCatalogueFragment;
import com.syverex.la.psychologicalanalyze.modules.course.detail.catalogue.PsychoCourseCatalogueSubcomponentModule;
import com.syverex.la.psychologicalanalyze.modules.course.detail.intro.PsychoCourseIntroFragment;
import com.syverex.la.psychologicalanalyze.modules.course.detail.intro.PsychoCourseIntroSubcomponentModule;
import com.syverex.la.psychologicalanalyze.modules.course.detail.ngcchoice.PsychoCourseNGCChoiceFragment;
import com.syverex.la.psychologicalanalyze.modules.course.detail.ngcchoice.PsychoCourseNGCChoiceSubcomponentModule;
import com.syverex.la.psychologicalanalyze.modules.personal.di.PsychoSchoolWorkListSubcomponentModule;
import com.syverex.la.psychologicalanalyze.modules.personal.di.PsychoTrackListSubcomponentModule;
import com.syverex.la.psychologicalanalyze.modules.personal.di.PsychoTrainingWorkListSubcomponentModule;
import com.syverex.la.psychologicalanalyze.modules.personal.schoolwork.PsychologicalAnalyzeSchoolWorkListFragment;
import com.syverex.la.psychologicalanalyze.modules.personal.track.PsychologicalAnalyzeTrackListFragment;
import com.syverex.la.psychologicalanalyze.modules.personal.training.list.PsychoAnalyzeTrainingWorkListFragment;
import com.syverex.la.schoolwork.PostilViewShowSubcomponentModule;
import com.syverex.la.schoolwork.postil.PostilViewShowFragment;
import com.syverex.la.study.modules.growmap.GrowmapRepository;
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

/*
 * Dagger application component: keeps the providers of the fragment subcomponent builders
 * and the nested subcomponents that inject activities and services.
 */
public final class AppComponentImpl implements AppComponent {
  private Provider<LfApplication> application;
  private Provider<GlideImageLoader> kernalDataProvider;

  /**
   * Each builder provider below is one value in the fragment dispatch maps, keyed by its fragment
   * class.
   */
  private Provider<PsychoCourseIntroSubcomponentModule.PsychoCourseIntroSubcomponent.Builder> psychoCourseIntroBuilder;

  private Provider<PsychoCourseNGCChoiceSubcomponentModule.PsychoCourseNGCChoiceSubcomponent.Builder> psychoCourseNgcChoiceBuilder;

  private Provider<QuizViewSubcomponentModule.QuizViewSubcomponent.Builder> quizViewBuilder;

  private Provider<TrainerPlaySubcomponentModule.TrainerPlaySubcomponent.Builder> trainerPlayBuilder;

  private Provider<LandscapePlaySubcomponentModule.LandscapePlaySubcomponent.Builder> landscapePlayBuilder;

  private Provider<HomeworkPlaySubcomponentModule.HomeworkPlaySubcomponent.Builder> homeworkPlayBuilder;

  private Provider<PsyTrainingVideoPlaySubcomponentModule.PsyTrainingVideoPlaySubcomponent.Builder> psyTrainingVideoPlayBuilder;

  private Provider<LecturePlaySubcomponentModule.LecturePlaySubcomponent.Builder> lecturePlayBuilder;

  private Provider<AdvertisementSubcomponentModule.AdvertisementSubcomponent.AdvertisementBuilder> advertisementBuilder;

  private Provider<PersonalSettingSubcomponentModule.PersonalSettingSubcomponent.Builder> personalSettingBuilder;

  private Provider<SignInSubcomponentModule.SignInSubcomponent.Builder> signInBuilder;

  private Provider<DaggerPersonalCenter.SubComponent.Builder> personalCenterBuilder;

  private Provider<CacheDownGoingSubcomponentModule.CacheDownGoingSubcomponent.Builder> cacheDownGoingBuilder;

  private Provider<CacheDownFinishSubcomponentModule.CacheDownFinishSubcomponent.Builder> cacheDownFinishBuilder;

  private Provider<PsychoTrackListSubcomponentModule.PsychoTrackListSubcomponent.Builder> psychoTrackListBuilder;

  private Provider<PsychoSchoolWorkListSubcomponentModule.PsychoSchoolWorkListSubcomponent.Builder> psychoSchoolWorkListBuilder;

  private Provider<PsychoTrainingWorkListSubcomponentModule.PsychoTrainingWorkListSubcomponent.Builder> psychoTrainingWorkListBuilder;

  private Provider<EnglishExamLoadingSubcomponentModule.ExamLoadingSubcomponent.Builder> englishExamLoadingBuilder;

  private Provider<MyOrderSubcomponentModule.MyOrderSubcomponent.Builder> myOrderBuilder;

  private Provider<DoneOrderSubcomponentModule.DoneOrderSubcomponent.Builder> doneOrderBuilder;

  private Provider<UnDoneOrderSubcomponentModule.UnDoneOrderSubcomponent.Builder> unDoneOrderBuilder;

  private Provider<OrderDetailSubcomponentModule.OrderDetailSubcomponent.Builder> orderDetailBuilder;

  private Provider<LeftTreasureListSubcomponentModule.LeftTreasureListSubcomponent.Builder> leftTreasureListBuilder;

  private Provider<WebUrlGetterSubcomponentModule.WebUrlGetterSubcomponent.Builder> webUrlGetterBuilder;

  private Provider<TraWebViewModule.TraWebViewSubcomponent.Builder> traWebViewBuilder;

  private Provider<PostilViewShowSubcomponentModule.PostilViewShowSubcomponent.Builder> postilViewShowBuilder;

  private Provider<MyTreasureSubcomponentModule.MyTreasureFragmentSubcomponent.Builder> myTreasureBuilder;

  private Provider<PsychoCourseCatalogueSubcomponentModule.PsychoCourseCatalogueSubcomponent.Builder> psychoCourseCatalogueBuilder;

  private Provider<GrowmapRepository> growMap;

  private Provider<NetworkModule> networkProvider;

  private Provider<CookieStore> cookieStoreProvider;

  private Provider<HttpUtils> httpUtils;

  private Provider<HttpRequester> httpClientProvider2;

  /**
   * This is the subcomponent for one LiveActivity. Its view and presenter are memoized per
   * instance of this class, so a new activity gets new ones.
   */
  private final class LiveActivityInjector implements LiveActivitySubcomponentModule.LiveActivitySubcomponent {
    private Provider<LiveActivity> liveActivityProvider;

    private Provider<LiveSummarySubcomponentModule.LiveSummaryFragmentSubcomponent.Builder> liveSummaryFragmentSubcomponentBuilderProvider;
    private Provider<LivePlaySubcomponentModule.LivePlayFragmentSubcomponent.Builder> livePlayFragmentSubcomponentBuilderProvider;
    private Provider<LiveInputBoxSubcomponentModule.LiveInputBoxSubcomponent.Builder> liveInputBoxSubcomponentBuilderProvider;
    private Provider<LiveChatsSubcomponentModule.LiveChatsSubcomponent.Builder> liveChatsSubcomponentBuilderProvider;
    private Provider liveActivityPresenterProvider;
    private Provider activityViewProvider;
    private Provider<LivePlayPresenter> livePlayPresenterProvider;

    private LiveActivityInjector(LiveActivitySubcomponentBuilder builder) {
      initialize(builder);
    }


    private void initialize(final LiveActivitySubcomponentBuilder builder) {
      // Each get() returns a new builder, so every fragment injection starts from a builder no
      // other fragment has seeded.
      this.liveSummaryFragmentSubcomponentBuilderProvider = new Provider<LiveSummarySubcomponentModule.LiveSummaryFragmentSubcomponent.Builder>() {
        @Override
        public LiveSummarySubcomponentModule.LiveSummaryFragmentSubcomponent.Builder get() {
          return new LiveSummaryFragmentSubcomponentBuilder();
        }
      };
      this.livePlayFragmentSubcomponentBuilderProvider = new Provider<LivePlaySubcomponentModule.LivePlayFragmentSubcomponent.Builder>() {
        @Override
        public LivePlaySubcomponentModule.LivePlayFragmentSubcomponent.Builder get() {
          return new LivePlayFragmentSubcomponentBuilder();
        }
      };
      this.liveChatsSubcomponentBuilderProvider = new Provider<LiveChatsSubcomponentModule.LiveChatsSubcomponent.Builder>() {
        @Override
        public LiveChatsSubcomponentModule.LiveChatsSubcomponent.Builder get() {
          return new LiveChatsFragmentSubcomponentBuilder();
        }
      };
      // The input box builder follows the same rule: a new instance on every get().
      this.liveInputBoxSubcomponentBuilderProvider = new Provider<LiveInputBoxSubcomponentModule.LiveInputBoxSubcomponent.Builder>() {
        @Override
        public LiveInputBoxSubcomponentModule.LiveInputBoxSubcomponent.Builder get() {
          return new LiveInputBoxDialogSubcomponentBuilder();
        }
      };
      // This wraps the activity seeded into the builder. It is the root of the view and presenter
      // chain, so it must be assigned first.
      this.liveActivityProvider = InstanceFactory.create(builder.liveActivity);
      // DoubleCheck memoizes the view, so one LiveActivity subcomponent always yields the same
      // view object. The presenter chain below reuses it instead of creating a second view.
      this.activityViewProvider = DoubleCheck.provider(ActivityViewFactory.create(builder.liveActivityPresenterBuilder, liveActivityProvider));
      // This line must run after activityViewProvider is set and before
      // liveActivityPresenterProvider is set. Each factory keeps the provider reference it is
      // given at creation, so reordering would hand a null provider to the next factory.
      this.livePlayPresenterProvider = LivePlayPresenterFactory.create(activityViewProvider, LiveRepositoryFactory.create());
      // This is a DoubleCheck, so every get() on one subcomponent returns the same presenter. The
      // unscoped livePlayPresenterProvider is therefore asked only once per subcomponent, even
      // though it would build a new LivePlayPresenter on each call.
      this.liveActivityPresenterProvider = DoubleCheck.provider(ActivityPresenterFactory.create(builder.liveActivityPresenterBuilder, livePlayPresenterProvider));
    }

    @Override
    public void inject(Object arg0) {
      // The cast assumes the dispatching injector routes only LiveActivity instances here. Any
      // other type throws ClassCastException.
      injectLiveActivity((LiveActivity) arg0);
    }

    public void injectLiveActivity(LiveActivity instance) {
      injectLiveActivityFields(instance);
    }

  }

  /**
   * This builder for the game card details subcomponent takes the activity as its required seed
   * and fills in the card details module when it is absent.
   */
  private final class ActiveCardActivitySubcomponentBuilder extends GameCardDetailsSubcomponentModule.GameCardDetailsSubcomponent.GameCardDetailsSubcomponentBuilder {
    private GameCardModule.CardDetailsModule cardDetailsModule;

    private GameCardDetailsActivity activity;

    @Override
    public AndroidInjector build() {
      return buildSubcomponent();
    }

    /**
     * The cast assumes only GameCardDetailsActivity is seeded. A different type throws
     * ClassCastException.
     */
    @Override
    public void seedInstance(Object instance) {
      activity((GameCardDetailsActivity) instance);
    }

    public GameCardDetailsSubcomponentModule.GameCardDetailsSubcomponent buildSubcomponent() {
      // The default module is created only when none was supplied, so a module set earlier is
      // kept. It happens before the activity check, so a failed build still leaves the default in
      // place.
      if (cardDetailsModule == null) {
        cardDetailsModule = new GameCardModule.CardDetailsModule();
      }
      // Building without seedInstance or activity() fails here with IllegalStateException rather
      // than later during injection.
      if (activity == null) {
        throw new IllegalStateException(GameCardDetailsActivity.class.getCanonicalName() + " must be set");
      }
      return new GameCardDetailsSubcomponentImpl(this);
    }

    /**
     * Null is rejected here, so the build-time check can only fail when this was never called. A
     * later call replaces the earlier activity.
     */
    public void activity(GameCardDetailsActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }
  /**
   * This is created only by the builder, after its null and module checks have passed.
   */
  private final class GameCardDetailsSubcomponentImpl implements GameCardDetailsSubcomponentModule.GameCardDetailsSubcomponent {
    private Provider<GameCardDetailsPresenter> gameCardDetailsPresenterProvider;
    private GameCardDetailsSubcomponentImpl(ActiveCardActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    @Override
    public void inject(Object instance) {
      // The cast assumes the dispatching injector routes only GameCardDetailsActivity here.
      injectGameCardDetailsActivity((GameCardDetailsActivity) instance);
    }

    /**
     * Every call builds two new 28-entry maps. 28 is the expected-size hint and matches the number
     * of put calls, so keep it in step when a fragment is added or removed. A dispatching injector
     * cannot inject a fragment class that is not a key here.
     */
    private GameCardDetailsActivity injectGameCardDetailsActivityFields(GameCardDetailsActivity instance) {
      // Each fragment class maps to the builder of its own subcomponent.
      BaseActivity_MembersInjector.injectDispatchingFragmentInjector(instance,
          DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(MapBuilder.newMapBuilder(28)
              .put(AdvertisementFragmentDialog.class, advertisementBuilder).put(PersonalSetting.class, personalSettingBuilder)
              .put(SignInFragment.class, signInBuilder).put(PersonalCenterFragment.class, personalCenterBuilder)
              .put(CacheDownGoingFragment.class, cacheDownGoingBuilder).put(CacheDownFinishFragment.class, cacheDownFinishBuilder)
              .put(PsychologicalAnalyzeTrackListFragment.class, psychoTrackListBuilder)
              .put(PsychologicalAnalyzeSchoolWorkListFragment.class, psychoSchoolWorkListBuilder)
              .put(PsychoAnalyzeTrainingWorkListFragment.class, psychoTrainingWorkListBuilder)
              .put(EnglishExamLoadingFragment.class, englishExamLoadingBuilder).put(MyOrderFragment.class, myOrderBuilder)
              .put(DoneOrderFragment.class, doneOrderBuilder).put(UnDoneOrderFragment.class, unDoneOrderBuilder)
              .put(OrderDetailFragment.class, orderDetailBuilder).put(LeftTreasureListFragment.class, leftTreasureListBuilder)
              .put(WebUrlGetterFragment.class, webUrlGetterBuilder).put(TraWebViewFragment.class, traWebViewBuilder)
              .put(PostilViewShowFragment.class, postilViewShowBuilder).put(MyTreasureFragment.class, myTreasureBuilder)
              .put(PsychoCourseCatalogueFragment.class, psychoCourseCatalogueBuilder)
              .put(PsychoCourseIntroFragment.class, psychoCourseIntroBuilder)
              .put(PsychoCourseNGCChoiceFragment.class, psychoCourseNgcChoiceBuilder).put(QuizViewFragment.class, quizViewBuilder)
              .put(TrainerPlayFragment.class, trainerPlayBuilder).put(LandscapePlayFragment.class, landscapePlayBuilder)
              .put(HomeworkPlayFragment.class, homeworkPlayBuilder).put(PsyTrainingVideoPlayFragment.class, psyTrainingVideoPlayBuilder)
              .put(LecturePlayFragment.class, lecturePlayBuilder).build()));
      // The second dispatching injector is built from a fresh map with the same 28 entries, so the
      // base activity and BaseViewInjector each hold their own instance. Keep both lists
      // identical, or a fragment will resolve through one path and not the other.
      BaseViewInjector.setDispatchingInjector(instance,
          DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(MapBuilder.newMapBuilder(28)
              .put(AdvertisementFragmentDialog.class, advertisementBuilder).put(PersonalSetting.class, personalSettingBuilder)
              .put(SignInFragment.class, signInBuilder).put(PersonalCenterFragment.class, personalCenterBuilder)
              .put(CacheDownGoingFragment.class, cacheDownGoingBuilder).put(CacheDownFinishFragment.class, cacheDownFinishBuilder)
              .put(PsychologicalAnalyzeTrackListFragment.class, psychoTrackListBuilder)
              .put(PsychologicalAnalyzeSchoolWorkListFragment.class, psychoSchoolWorkListBuilder)
              .put(PsychoAnalyzeTrainingWorkListFragment.class, psychoTrainingWorkListBuilder)
              .put(EnglishExamLoadingFragment.class, englishExamLoadingBuilder).put(MyOrderFragment.class, myOrderBuilder)
              .put(DoneOrderFragment.class, doneOrderBuilder).put(UnDoneOrderFragment.class, unDoneOrderBuilder)
              .put(OrderDetailFragment.class, orderDetailBuilder).put(LeftTreasureListFragment.class, leftTreasureListBuilder)
              .put(WebUrlGetterFragment.class, webUrlGetterBuilder).put(TraWebViewFragment.class, traWebViewBuilder)
              .put(PostilViewShowFragment.class, postilViewShowBuilder).put(MyTreasureFragment.class, myTreasureBuilder)
              .put(PsychoCourseCatalogueFragment.class, psychoCourseCatalogueBuilder)
              .put(PsychoCourseIntroFragment.class, psychoCourseIntroBuilder)
              .put(PsychoCourseNGCChoiceFragment.class, psychoCourseNgcChoiceBuilder).put(QuizViewFragment.class, quizViewBuilder)
              .put(TrainerPlayFragment.class, trainerPlayBuilder).put(LandscapePlayFragment.class, landscapePlayBuilder)
              .put(HomeworkPlayFragment.class, homeworkPlayBuilder).put(PsyTrainingVideoPlayFragment.class, psyTrainingVideoPlayBuilder)
              .put(LecturePlayFragment.class, lecturePlayBuilder).build()));
      // The presenter is injected after both dispatching injectors are set on the instance.
      GameCardDetailsActivity_MembersInjector.injectPresenter(instance, gameCardDetailsPresenterProvider.get());
      return instance;
    }
  }

  /**
   * This subcomponent serves one MyGameCardsActivity. Its view and presenter live as long as this
   * object.
   */
  private final class MyGameCardsSubcomponentImpl implements MyGameCardsSubcomponentModule.MyGameCardsSubcomponent {
    private Provider<MyGameCardsActivity> activityProvider;
    private Provider<MyGameCardsView> viewProvider;
    private Provider<MyGameCardsPresenterImpl> presenterImplProvider;
    private Provider<MyGameCardsPresenter> presenterProvider;

    @Override
    public void inject(Object instance) {
      // The cast assumes only MyGameCardsActivity instances are routed here.
      injectMyGameCardsActivity((MyGameCardsActivity) instance);
    }

    private MyGameCardsSubcomponentImpl(MyGameCardsActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    private void initialize(MyGameCardsActivitySubcomponentBuilder builder) {
      // The steps run in dependency order: activity, then view, then presenter implementation,
      // then presenter. Each factory captures the provider reference it is handed when created.
      activityProvider = InstanceFactory.create(builder.activity);
      // The view is memoized per subcomponent and depends on activityProvider. That is why
      // activityProvider is assigned on the line before.
      viewProvider = DoubleCheck.provider(MyGameCardsViewFactory.create(builder.myGameCardsModule, activityProvider));
      // The presenter implementation is unscoped: each get() would build a new one. It reads
      // viewProvider, which must already be assigned above.
      presenterImplProvider = MyGameCardsPresenterImplFactory.create(viewProvider, MyGameCardsRepositoryFactory.create());
      // This is scoped with DoubleCheck, so repeated injection through one subcomponent returns
      // the same presenter. presenterImplProvider is unscoped and is reached only through this
      // provider.
      presenterProvider = DoubleCheck.provider(MyGameCardsPresenterFactory.create(builder.myGameCardsModule, presenterImplProvider));
    }

    public void injectMyGameCardsActivity(MyGameCardsActivity instance) {
      injectMyGameCardsActivityFields(instance);
    }

    private MyGameCardsActivity injectMyGameCardsActivityFields(MyGameCardsActivity instance) {
      // Each fragment class maps to the builder of its own subcomponent.
      BaseActivity_MembersInjector.injectDispatchingFragmentInjector(instance,
          DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(MapBuilder.newMapBuilder(28)
              .put(AdvertisementFragmentDialog.class, advertisementBuilder).put(PersonalSetting.class, personalSettingBuilder)
              .put(SignInFragment.class, signInBuilder).put(PersonalCenterFragment.class, personalCenterBuilder)
              .put(CacheDownGoingFragment.class, cacheDownGoingBuilder).put(CacheDownFinishFragment.class, cacheDownFinishBuilder)
              .put(PsychologicalAnalyzeTrackListFragment.class, psychoTrackListBuilder)
              .put(PsychologicalAnalyzeSchoolWorkListFragment.class, psychoSchoolWorkListBuilder)
              .put(PsychoAnalyzeTrainingWorkListFragment.class, psychoTrainingWorkListBuilder)
              .put(EnglishExamLoadingFragment.class, englishExamLoadingBuilder).put(MyOrderFragment.class, myOrderBuilder)
              .put(DoneOrderFragment.class, doneOrderBuilder).put(UnDoneOrderFragment.class, unDoneOrderBuilder)
              .put(OrderDetailFragment.class, orderDetailBuilder).put(LeftTreasureListFragment.class, leftTreasureListBuilder)
              .put(WebUrlGetterFragment.class, webUrlGetterBuilder).put(TraWebViewFragment.class, traWebViewBuilder)
              .put(PostilViewShowFragment.class, postilViewShowBuilder).put(MyTreasureFragment.class, myTreasureBuilder)
              .put(PsychoCourseCatalogueFragment.class, psychoCourseCatalogueBuilder)
              .put(PsychoCourseIntroFragment.class, psychoCourseIntroBuilder)
              .put(PsychoCourseNGCChoiceFragment.class, psychoCourseNgcChoiceBuilder).put(QuizViewFragment.class, quizViewBuilder)
              .put(TrainerPlayFragment.class, trainerPlayBuilder).put(LandscapePlayFragment.class, landscapePlayBuilder)
              .put(HomeworkPlayFragment.class, homeworkPlayBuilder).put(PsyTrainingVideoPlayFragment.class, psyTrainingVideoPlayBuilder)
              .put(LecturePlayFragment.class, lecturePlayBuilder).build()));
      BaseViewInjector.setDispatchingInjector(instance,
          DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(MapBuilder.newMapBuilder(28)
              .put(AdvertisementFragmentDialog.class, advertisementBuilder).put(PersonalSetting.class, personalSettingBuilder)
              .put(SignInFragment.class, signInBuilder).put(PersonalCenterFragment.class, personalCenterBuilder)
              .put(CacheDownGoingFragment.class, cacheDownGoingBuilder).put(CacheDownFinishFragment.class, cacheDownFinishBuilder)
              .put(PsychologicalAnalyzeTrackListFragment.class, psychoTrackListBuilder)
              .put(PsychologicalAnalyzeSchoolWorkListFragment.class, psychoSchoolWorkListBuilder)
              .put(PsychoAnalyzeTrainingWorkListFragment.class, psychoTrainingWorkListBuilder)
              .put(EnglishExamLoadingFragment.class, englishExamLoadingBuilder).put(MyOrderFragment.class, myOrderBuilder)
              .put(DoneOrderFragment.class, doneOrderBuilder).put(UnDoneOrderFragment.class, unDoneOrderBuilder)
              .put(OrderDetailFragment.class, orderDetailBuilder).put(LeftTreasureListFragment.class, leftTreasureListBuilder)
              .put(WebUrlGetterFragment.class, webUrlGetterBuilder).put(TraWebViewFragment.class, traWebViewBuilder)
              .put(PostilViewShowFragment.class, postilViewShowBuilder).put(MyTreasureFragment.class, myTreasureBuilder)
              .put(PsychoCourseCatalogueFragment.class, psychoCourseCatalogueBuilder)
              .put(PsychoCourseIntroFragment.class, psychoCourseIntroBuilder)
              .put(PsychoCourseNGCChoiceFragment.class, psychoCourseNgcChoiceBuilder).put(QuizViewFragment.class, quizViewBuilder)
              .put(TrainerPlayFragment.class, trainerPlayBuilder).put(LandscapePlayFragment.class, landscapePlayBuilder)
              .put(HomeworkPlayFragment.class, homeworkPlayBuilder).put(PsyTrainingVideoPlayFragment.class, psyTrainingVideoPlayBuilder)
              .put(LecturePlayFragment.class, lecturePlayBuilder).build()));
      // The presenter is set last, after the fragment dispatching injectors.
      MyGameCardsActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
      return instance;
    }
  }

  /**
   * This builder for the game cards subcomponent requires the activity and defaults
   * MyGameCardsModule when it is unset.
   */
  private final class MyGameCardsActivitySubcomponentBuilder extends MyGameCardsSubcomponentModule.MyGameCardsSubcomponent.MyGameCardsSubcomponentBuilder {
    private GameCardModule.MyGameCardsModule myGameCardsModule;

    private MyGameCardsActivity activity;

    @Override
    public AndroidInjector build() {
      return buildSubcomponent();
    }

    /**
     * Only MyGameCardsActivity may be seeded; the cast throws for any other type.
     */
    @Override
    public void seedInstance(Object instance) {
      activity((MyGameCardsActivity) instance);
    }

    public MyGameCardsSubcomponentModule.MyGameCardsSubcomponent buildSubcomponent() {
      // This defaults the module only when none was supplied, the same way the game card details
      // builder does.
      if (myGameCardsModule == null) {
        myGameCardsModule = new GameCardModule.MyGameCardsModule();
      }
      // The activity is mandatory. A missing one stops the build with IllegalStateException naming
      // MyGameCardsActivity.
      if (activity == null) {
        throw new IllegalStateException(MyGameCardsActivity.class.getCanonicalName() + " must be set");
      }
      return new MyGameCardsSubcomponentImpl(this);
    }

    /**
     * Null is rejected immediately. The last non-null call wins.
     */
    public void activity(MyGameCardsActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * This builder for the FMPlayerService subcomponent carries only the seeded service.
   */
  private final class FMPlayerServiceInjectorBuilder extends FMPlayerService.FMPlayerSubcomponent.FMPlayerSubcomponentBuilder {
    private FMPlayerService service;

    @Override
    public AndroidInjector build() {
      return buildSubcomponent();
    }

    /**
     * The cast assumes only FMPlayerService is seeded.
     */
    @Override
    public void seedInstance(Object instance) {
      service((FMPlayerService) instance);
    }

    /**
     * FMPlayerService has no module to default. Only the seeded service is required, and a missing
     * one throws IllegalStateException naming the class.
     */
    public FMPlayerService.FMPlayerSubcomponent buildSubcomponent() {
      if (service == null) {
        throw new IllegalStateException(FMPlayerService.class.getCanonicalName() + " must be set");
      }
      return new FMPlayerServiceInjector(this);
    }

    /**
     * Null is rejected here, so buildSubcomponent fails only when this was never called.
     */
    public void service(FMPlayerService service) {
      this.service = Preconditions.checkNotNull(service);
    }
  }

  private final class FMPlayerServiceInjector implements FMPlayerService.FMPlayerSubcomponent {
    @Override
    public void inject(Object instance) {
      // Casting before the call selects the typed inject(FMPlayerService) overload. Without the
      // cast this call would resolve back to inject(Object) and recurse forever. An object of any
      // other type throws ClassCastException.
      inject((FMPlayerService) instance);
    }

    /**
     * Nothing is kept from the builder. The seeded service is only checked for presence before
     * this constructor runs.
     */
    private FMPlayerServiceInjector(FMPlayerServiceInjectorBuilder builder) {
    }

    public void inject(FMPlayerService instance) {
      injectService(instance);
    }

    /**
     * The three dependencies are taken with get() at the moment of injection, not when the
     * subcomponent is built. Each injection therefore sees whatever those providers return at that
     * time.
     */
    private FMPlayerService injectService(FMPlayerService instance) {
      FMPlayerService_MembersInjector.injectSetPlayer(instance, playerProvider.get());
      FMPlayerService_MembersInjector.injectSetUserManager(instance, modelManager.get());
      FMPlayerService_MembersInjector.injectSetStudentAuthRepository(instance, studentAuth.get());
      return instance;
    }
  }
}
