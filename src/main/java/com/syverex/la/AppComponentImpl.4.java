package com.syverex.la;

import com.syverex.la.allaboutplay.homeworkplay.HomeworkPlayActivity;
import com.syverex.la.allaboutplay.homeworkplay.HomeworkPlayFragment;
import com.syverex.la.allaboutplay.landscapeplay.LandscapePlayActivity;
import com.syverex.la.allaboutplay.landscapeplay.LandscapePlayFragment;
import com.syverex.la.allaboutplay.psytrainingdetail.PsyTrainingVideoPlayActivity;
import com.syverex.la.allaboutplay.psytrainingdetail.PsyTrainingVideoPlayFragment;
import com.syverex.la.allaboutplay.trainer.QuizViewFragment;
import com.syverex.la.allaboutplay.trainer.TraWebViewFragment;
import com.syverex.la.allaboutplay.trainer.TrainerPlayFragment;
import com.syverex.la.center.modules.account.findAccount.condition.FindAccountConditionActivity;
import com.syverex.la.center.modules.account.findAccount.result.FindAccountResultActivity;
import com.syverex.la.center.modules.account.loginName.ModifyLoginNameActivity;
import com.syverex.la.center.modules.account.loginPwd.ModifyLoginPwdActivity;
import com.syverex.la.center.modules.card.MyCardsActivity;
import com.syverex.la.center.modules.task.PickCardActivity;
import com.syverex.la.center.modules.task.TaskCenterActivity;
import com.syverex.la.coursedetails.CourseDetailsActivity;
import com.syverex.la.coursedetails.trainer.AppraiseActivity;
import com.syverex.la.english.DailySentenceActivity;
import com.syverex.la.english.EnglishChallengeRecordActivity;
import com.syverex.la.english.EnglishExamLoadingFragment;
import com.syverex.la.english.EnglishRealPracticeActivity;
import com.syverex.la.english.EnglishTalkTrainingActivity;
import com.syverex.la.english.EnglishTrainHisActivity;
import com.syverex.la.english.EnglishTrainingListActivity;
import com.syverex.la.english.WebviewActivityForEnglish;
import com.syverex.la.fm.FMPlayerService;
import com.syverex.la.fm.modules.course.FmCourseActivity;
import com.syverex.la.fm.modules.detail.FmDetailActivity;
import com.syverex.la.fm.modules.list.FMListActivity;
import com.syverex.la.gamecards.carddetails.GameCardDetailsActivity;
import com.syverex.la.gamecards.mygamecards.MyGameCardsActivity;
import com.syverex.la.h5.WebUrlGetterFragment;
import com.syverex.la.h5.WebviewActivity;
import com.syverex.la.kernal.lf.base.LfApplication;
import com.syverex.la.kernal.lf.base.LfApplicationMembersInjector;
import com.syverex.la.kernal.lf.facade.ServiceRegistryFactory;
import com.syverex.la.lecture.modules.player.LecturePlayFragment;
import com.syverex.la.lecture.modules.player.LecturePlayerActivity;
import com.syverex.la.lesson.HasBuyedLessonsActivity;
import com.syverex.la.livepage.LiveActivity;
import com.syverex.la.main.modules.checkup.CheckupActivity;
import com.syverex.la.main.modules.findpassword.ChooseAccountActivity;
import com.syverex.la.main.modules.login.BindPhoneNumberActivity;
import com.syverex.la.main.modules.login.BindingAccountActivity;
import com.syverex.la.main.modules.login.BindingPhoneActivity;
import com.syverex.la.main.modules.login.FindPasswordFirstActivity;
import com.syverex.la.main.modules.login.FindPasswordSecondActivity;
import com.syverex.la.main.modules.login.LoginActivity;
import com.syverex.la.main.modules.push.PushRouterActivity;
import com.syverex.la.main.modules.register.BindQQActivity;
import com.syverex.la.main.modules.register.RegisterActivity;
import com.syverex.la.main.modules.register.SelectClassNameActivity;
import com.syverex.la.main.modules.register.SelectSchoolGradeActivity;
import com.syverex.la.main.modules.register.ShowAccountActivity;
import com.syverex.la.main.modules.register.ShowQQAccountActivity;
import com.syverex.la.main.modules.splash.AdvertisementFragmentDialog;
import com.syverex.la.main.modules.splash.SplashActivity;
import com.syverex.la.main.modules.verify.VerifyInfoActivity;
import com.syverex.la.mix.PaymentCenterActivity;
import com.syverex.la.mix.SearchActivity;
import com.syverex.la.modules.download.view.CacheDownFinishFragment;
import com.syverex.la.modules.download.view.CacheDownGoingFragment;
import com.syverex.la.modules.download.view.CacheManagerActivity;
import com.syverex.la.modules.download.view.CourseListCacheActivity;
import com.syverex.la.mytreasure.MyTreasureFragment;
import com.syverex.la.personal.ActiveCardActivity;
import com.syverex.la.personal.DoneOrderFragment;
import com.syverex.la.personal.LearnActivity;
import com.syverex.la.personal.LeftTreasureListFragment;
import com.syverex.la.personal.MyFavoritesActivity;
import com.syverex.la.personal.MyOrderFragment;
import com.syverex.la.personal.OrderDetailFragment;
import com.syverex.la.personal.UnDoneOrderFragment;
import com.syverex.la.player.audio.AudioPlayActivity;
import com.syverex.la.psychologicalanalyze.modules.common.container.PsychologicalAnalyzeContainerActivity;
import com.syverex.la.psychologicalanalyze.modules.course.detail.PsychoCourseDetailActivity;
import com.syverex.la.psychologicalanalyze.modules.course.detail.catalogue.PsychoCourseCatalogueFragment;
import com.syverex.la.psychologicalanalyze.modules.course.detail.intro.PsychoCourseIntroFragment;
import com.syverex.la.psychologicalanalyze.modules.course.detail.ngcchoice.PsychoCourseNGCChoiceFragment;
import com.syverex.la.psychologicalanalyze.modules.course.lessondetail.PsychoLessonDetailActivity;
import com.syverex.la.psychologicalanalyze.modules.course.lessondetail.appraise.PsychoAppraiseActivity;
import com.syverex.la.psychologicalanalyze.modules.course.lessondetail.publish.PsychoPublishShareActivity;
import com.syverex.la.psychologicalanalyze.modules.course.list.PsychoCourseListActivity;
import com.syverex.la.psychologicalanalyze.modules.personal.PsychologicalAnalyzePersonalContainerActivity;
import com.syverex.la.psychologicalanalyze.modules.personal.schoolwork.PsychologicalAnalyzeSchoolWorkListFragment;
import com.syverex.la.psychologicalanalyze.modules.personal.track.PsychologicalAnalyzeTrackListFragment;
import com.syverex.la.psychologicalanalyze.modules.personal.training.detail.PsychologicalTrainingDetailActivity;
import com.syverex.la.psychologicalanalyze.modules.personal.training.list.PsychoAnalyzeTrainingWorkListFragment;
import com.syverex.la.schoolwork.SchoolWorkActivity;
import com.syverex.la.schoolwork.detail.SchoolWorkDetailActivity;
import com.syverex.la.schoolwork.postil.PostilViewContainerActivity;
import com.syverex.la.schoolwork.postil.PostilViewShowFragment;
import com.syverex.la.study.modules.growmap.ChapterDetailActivity;
import com.syverex.la.study.modules.growmap.GrowmapActivity;
import com.syverex.la.study.modules.growmap.RecentlyLearnActivity;
import com.syverex.la.study.modules.growmap.SectionDetailActivity;
import com.syverex.la.study.modules.growmap.SelectBookVersionActivity;
import com.syverex.la.training.modules.TestActivity;
import com.syverex.la.training.modules.challenges.ChallengesRecordActivity;
import com.syverex.la.training.modules.chapterselect.ChapterSelectActivity;
import com.syverex.la.training.modules.home.TrainHomeActivity;
import com.syverex.la.training.modules.mistakebook.EmptyMistakeActivity;
import com.syverex.la.training.modules.mistakebook.MistakeBookActivity;
import com.syverex.la.training.modules.textbook.SelectTextbookActivity;
import com.syverex.la.web.ShareActivity;
import com.valvotro.opencourse.homepagemodule.activity.CourseRankActivity;
import com.valvotro.opencourse.homepagemodule.activity.HomePageChooseTermActivity;
import com.valvotro.opencourse.messagecenter.ClassNotificationActivity;
import com.valvotro.opencourse.messagecenter.InformationCommentActivity;
import com.valvotro.opencourse.messagecenter.InformationPraiseActivity;
import com.valvotro.opencourse.messagecenter.MessageCenterActivity;
import com.valvotro.opencourse.ui.activity.AboutKKLActivity;
import com.valvotro.opencourse.ui.activity.CircleListActivity;
import com.valvotro.opencourse.ui.activity.CustomTitleActivity;
import com.valvotro.opencourse.ui.activity.LiveListActivity;
import com.valvotro.opencourse.ui.activity.MainActivity;
import com.valvotro.opencourse.ui.activity.PlayRecordActivity;
import com.valvotro.opencourse.ui.activity.SelectStationActivity;
import com.valvotro.opencourse.ui.activity.UniversalActivity;
import com.valvotro.opencourse.ui.fragment.PersonalSetting;
import com.valvotro.opencourse.ui.fragment.SignInFragment;
import com.valvotro.opencourse.ui.fragment.personalcenter.PersonalCenterFragment;

import com.syverex.la.allaboutplay.HomeworkPlayActivityModule;
import com.syverex.la.allaboutplay.LandscapePlayActivityModule;
import com.syverex.la.allaboutplay.PsyTrainingVideoPlayActivityModule;
import com.syverex.la.center.modules.di.FindAccountConditionModule;
import com.syverex.la.center.modules.di.FindAccountResultModule;
import com.syverex.la.center.modules.di.ModifyLoginNameModule;
import com.syverex.la.center.modules.di.MyCardsModule;
import com.syverex.la.circle.di.CircleListModule;
import com.syverex.la.coursedetails.di.AppraiseModule;
import com.syverex.la.fm.FMListModule;
import com.syverex.la.fm.FmCourseModule;
import com.syverex.la.fm.FmDetailModule;
import com.syverex.la.framework.base.BaseApplicationMembersInjector;
import com.syverex.la.framework.helper.AppContextFactory;
import com.syverex.la.framework.helper.UserSession;
import com.syverex.la.framework.helper.UserSessionMembersInjector;
import com.syverex.la.gamecards.GameCardDetailsSubcomponentModule;
import com.syverex.la.gamecards.MyGameCardsSubcomponentModule;
import com.syverex.la.livepage.LiveActivitySubcomponentModule;
import com.syverex.la.main.modules.injection.AboutKKLActivityModule;
import com.syverex.la.main.modules.checkup.CheckupSubcomponentModule;
import com.syverex.la.main.modules.findpassword.di.ChooseAccountSubcomponentModule;
import com.syverex.la.main.modules.home.module.HomePageChooseTermModule;
import com.syverex.la.main.modules.home.module.LiveListModule;
import com.syverex.la.main.modules.home.module.MainActivityModule;
import com.syverex.la.main.modules.home.module.SelectStationSubcomponentModule;
import com.syverex.la.main.modules.register.di.BindQQActivityModule;
import com.syverex.la.main.modules.register.di.RegisterActivityModule;
import com.syverex.la.main.modules.register.di.SelectClassNameActivityModule;
import com.syverex.la.main.modules.register.di.SelectSchoolGradeActivityModule;
import com.syverex.la.main.modules.register.di.ShowAccountActivityModule;
import com.syverex.la.main.modules.register.di.ShowQQAccountActivityModule;
import com.syverex.la.modules.downloadremark.download2.RemarkResolverFactory;
import com.syverex.la.modules.download.di.CacheManagerModule;
import com.syverex.la.modules.download.di.CourseListCacheModule;
import com.syverex.la.player.di.AudioPlayModule;
import com.syverex.la.psychologicalanalyze.modules.common.di.PsychologicalAnalyzeModules;
import com.syverex.la.psychologicalanalyze.modules.personal.di.PsychologicalAnalyzeActivityModule;
import com.syverex.la.psychologicalanalyze.modules.personal.di.PsychologicalTrainingDetailActivityModule;
import com.syverex.la.schoolwork.PostilViewContainerActivityBindingModule;
import com.syverex.la.schoolwork.SchoolWorkActivityBindingModule;
import com.syverex.la.schoolwork.SchoolWorkDetailActivityBindingModule;
import com.syverex.la.study.modules.course.activity.CourseRankModule;
import com.syverex.la.study.modules.course.activity.PlayRecordModule;
import com.syverex.la.student.di.StudentModule;
import com.syverex.la.training.modules.challenges.injection.ChallengesActivityModule;
import com.syverex.la.training.modules.chapterselect.di.ChapterSelectSubcomponentModule;
import com.syverex.la.training.modules.home.TrainHomeSubcomponentModule;
import com.syverex.la.training.modules.mistakebook.dagger.EmptyMistakeActivityModule;
import com.syverex.la.training.modules.mistakebook.dagger.MistakeBookActivityModule;
import com.syverex.la.training.modules.textbook.SelectTextbookModule;
import com.syverex.la.web.share.ShareActivityModule;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.SetBuilder;
import java.util.Collections;

/**
 * Dagger component that holds one provider per subcomponent builder and wires them into the
 * application's activity, fragment, service and UserSession dispatching injectors.
 */
public final class AppComponentImpl implements AppComponent {
  private javax.inject.Provider<LfApplication> application;

  private javax.inject.Provider<AboutKKLActivityModule.AboutKKLActivitySubcomponent.Builder> aboutKKLInjector;

  /**
   * Keyed to MainActivity in the activity injector map.
   */
  private javax.inject.Provider<MainActivityModule.MainActivitySubcomponent.MainActivitySubcomponentBuilder> homeCardProvider;

  /**
   * Keyed to HomePageChooseTermActivity in the activity injector map.
   */
  private javax.inject.Provider<HomePageChooseTermModule.HomePageChooseTermSubcomponent.HomePageChooseTermSubcomponentBuilder> homeBannerProvider;

  /**
   * Keyed to SelectStationActivity in the activity injector map.
   */
  private javax.inject.Provider<SelectStationSubcomponentModule.SelectStationSubcomponent.SelectStationSubcomponentBuilder> homeSubcomponentBuilderJ;

  /**
   * Keyed to LiveListActivity in the activity injector map.
   */
  private javax.inject.Provider<LiveListModule.LiveListSubcomponent.LiveListSubcomponentBuilder> homeFeedProvider;

  private javax.inject.Provider<ChooseAccountSubcomponentModule.ChooseAccountSubcomponent.ChooseAccountSubcomponentBuilder> chooseAccountInjector;

  private javax.inject.Provider<CheckupSubcomponentModule.CheckupActivitySubcomponent.CheckupActivitySubcomponentBuilder> checkupInjector;

  private javax.inject.Provider<MistakeBookActivityModule.MistakeBookActivitySubcomponent.MistakeBookActivitySubcomponentBuilder> mistakeBookInjector;

  private javax.inject.Provider<EmptyMistakeActivityModule.EmptyMistakeActivitySubcomponent.EmptyMistakeActivitySubcomponentBuilder> emptyMistakeInjector;

  private javax.inject.Provider<FMListModule.FMListSubcomponent.FMListSubcomponentBuilder> fmListInjector;

  private javax.inject.Provider<FmDetailModule.FmDetailSubcomponent.FmDetailSubcomponentBuilder> fmDetailInjector;

  private javax.inject.Provider<FmCourseModule.FmCourseSubcomponent.FmCourseSubcomponentBuilder> fmCourseInjector;

  private javax.inject.Provider<TrainHomeSubcomponentModule.TrainHomeSubcomponent.TrainHomeSubcomponentBuilder> trainHomeInjector;

  private javax.inject.Provider<SelectTextbookModule.SelectTextbookSubcomponent.SelectTextbookSubcomponentBuilder> selectTextbookInjector;

  private javax.inject.Provider<CourseListCacheModule.CourseListCacheSubcomponent.CourseListCacheSubcomponentBuilder> courseListCacheInjector;

  private javax.inject.Provider<CacheManagerModule.CacheManagerSubcomponent.CacheManagerSubcomponentBuilder> cacheManagerInjector;

  /**
   * Keyed to TestActivity; its builder type is nested in TestActivity itself rather than in a
   * module.
   */
  private javax.inject.Provider<TestActivity.TestActivitySubcomponent.TestActivitySubcomponentBuilder> testActivityProvider;

  private javax.inject.Provider<ChapterSelectSubcomponentModule.ChapterSelectSubcomponent.ChapterSelectSubcomponentBuilder> chapterSelectInjector;

  private javax.inject.Provider<ChallengesActivityModule.ChallengesRecordActivitySubcomponent.ChallengesRecordActivityBuilder> challengesRecordInjector;

  private javax.inject.Provider<PsychologicalAnalyzeModules.ContainerActivitySubcomponent.Builder> psychologicalAnalyzeSubcomponentBuilder;

  /**
   * Keyed to PsychologicalTrainingDetailActivity in the activity injector map.
   */
  private javax.inject.Provider<PsychologicalTrainingDetailActivityModule.PsychologicalTrainingDetailActivitySubcomponent.Builder> psychologicalPersonalCSubcomponentBuilder;

  /**
   * Keyed to PsychologicalAnalyzePersonalContainerActivity, not to
   * PsychologicalAnalyzeContainerActivity.
   */
  private javax.inject.Provider<PsychologicalAnalyzeActivityModule.PsychologicalAnalyzeActivitySubcomponent.Builder> psychologicalPersonalBSubcomponentBuilder;

  /**
   * Keyed to MyCardsActivity in the activity injector map.
   */
  private javax.inject.Provider<MyCardsModule.MyCardsSubcomponent.MyCardsSubcomponentBuilder> centerKSubcomponentBuilder;

  /**
   * Keyed to FindAccountConditionActivity in the activity injector map.
   */
  private javax.inject.Provider<FindAccountConditionModule.FindAccountConditionSubcomponent.FindAccountConditionSubcomponentBuilder> centerCSubcomponentBuilder;

  /**
   * Keyed to FindAccountResultActivity in the activity injector map.
   */
  private javax.inject.Provider<FindAccountResultModule.FindAccountResultSubcomponent.FindAccountResultSubcomponentBuilder> centerESubcomponentBuilder;

  /**
   * Keyed to ModifyLoginNameActivity in the activity injector map.
   */
  private javax.inject.Provider<ModifyLoginNameModule.ModifyLoginNameSubcomponent.ModifyLoginNameSubcomponentBuilder> centerGSubcomponentBuilder;

  private javax.inject.Provider<AppraiseModule.AppraiseSubcomponent.Builder> appraiseInjector;

  /**
   * Keyed to LandscapePlayActivity in the activity injector map.
   */
  private javax.inject.Provider<LandscapePlayActivityModule.LandscapePlayActivitySubcomponent.LandscapePlayActivitySubcomponentBuilder> allAboutPlayLSubcomponentBuilder;

  /**
   * Keyed to HomeworkPlayActivity in the activity injector map.
   */
  private javax.inject.Provider<HomeworkPlayActivityModule.HomeworkPlayActivitySubcomponent.HomeworkPlayActivitySubcomponentBuilder> allAboutPlayCSubcomponentBuilder;

  /**
   * Keyed to PsyTrainingVideoPlayActivity in the activity injector map.
   */
  private javax.inject.Provider<PsyTrainingVideoPlayActivityModule.PsyTrainingVideoPlayActivitySubcomponent.PsyTrainingVideoPlayActivitySubcomponentBuilder> allAboutPlayVSubcomponentBuilder;

  private javax.inject.Provider<AudioPlayModule.AudioPlaySubcomponent.Builder> audioPlayInjector;

  private javax.inject.Provider<SchoolWorkActivityBindingModule.SchoolWorkActivitySubcomponent.SchoolWorkActivitySubcomponentBuilder> schoolWorkInjector;

  private javax.inject.Provider<SchoolWorkDetailActivityBindingModule.SchoolWorkDetailActivitySubcomponent.SchoolWorkDetailActivitySubcomponentBuilder> schoolWorkDetailInjector;

  private javax.inject.Provider<PostilViewContainerActivityBindingModule.PostilViewContainerActivitySubcomponent.PostilViewContainerActivitySubcomponentBuilder> postilViewContainerInjector;

  /**
   * Keyed to SelectSchoolGradeActivity in the activity injector map.
   */
  private javax.inject.Provider<SelectSchoolGradeActivityModule.SelectSchoolGradeActivitySubcomponent.Builder> registerKSubcomponentBuilder;

  /**
   * Keyed to SelectClassNameActivity in the activity injector map.
   */
  private javax.inject.Provider<SelectClassNameActivityModule.SelectClassNameActivitySubcomponent.Builder> registerJSubcomponentBuilder;

  /**
   * Keyed to ShowAccountActivity in the activity injector map.
   */
  private javax.inject.Provider<ShowAccountActivityModule.ShowAccountActivitySubcomponent.Builder> registerLSubcomponentBuilder;

  /**
   * Keyed to ShowQQAccountActivity in the activity injector map.
   */
  private javax.inject.Provider<ShowQQAccountActivityModule.ShowQQAccountActivitySubcomponent.Builder> registerMSubcomponentBuilder;

  private javax.inject.Provider<BindQQActivityModule.BindQQActivitySubcomponent.Builder> bindQQInjector;

  /**
   * Keyed to RegisterActivity in the activity injector map.
   */
  private javax.inject.Provider<RegisterActivityModule.RegisterActivitySubcomponent.Builder> registerISubcomponentBuilder;

  private javax.inject.Provider<LiveActivitySubcomponentModule.LiveActivitySubcomponent.LiveActivitySubcomponentBuilder> liveInjector;

  /**
   * Keyed to MyGameCardsActivity in the activity injector map.
   */
  private javax.inject.Provider<MyGameCardsSubcomponentModule.MyGameCardsSubcomponent.MyGameCardsSubcomponentBuilder> gameCardsBSubcomponentBuilder;

  private javax.inject.Provider<GameCardDetailsSubcomponentModule.GameCardDetailsSubcomponent.GameCardDetailsSubcomponentBuilder> gameCardDetailsInjector;

  private javax.inject.Provider<ShareActivityModule.ShareActivitySubcomponent.ShareActivitySubcomponentBuilder> shareInjector;

  private javax.inject.Provider<CircleListModule.CircleListSubcomponent.Builder> circleListInjector;

  private javax.inject.Provider<CourseRankModule.CourseRankSubcomponent.CourseRankSubcomponentBuilder> courseRankInjector;

  private javax.inject.Provider<PlayRecordModule.PlayRecordSubcomponent.PlayRecordSubcomponentBuilder> playRecordInjector;

  // Fills the application's injected members: dispatching injectors, environment, helpers and initializers.
  private RemakeApplication injectApplication(RemakeApplication instance) {
    // The registry from ServiceRegistryFactory gets its own members through injectServiceRegistry
    // before it is set as the application's container.
    LfApplicationMembersInjector.setContainer(
        instance, injectServiceRegistry(ServiceRegistryFactory.createRegistry()));
    // Each key is an exact activity class. The dispatching injector looks up the runtime class of
    // the object it is given, so a subclass, or an activity left out of this map, is not matched
    // and injecting it throws IllegalArgumentException. The raw Provider casts let each typed
    // subcomponent builder provider fit the map's Provider<AndroidInjector.Factory<?>> value type.
    // The cast is unchecked, so a builder that is not an AndroidInjector.Factory only fails when
    // that activity is dispatched.
    BaseApplicationMembersInjector.setDispatchingActivityInjector(
        instance,
        DispatchingAndroidInjector_Factory.<Object>newDispatchingAndroidInjector(
            MapBuilder
                .<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>>newMapBuilder(91)
                .put(LoginActivity.class, (javax.inject.Provider) loginTPresenterBuilderProvider)
                .put(FindPasswordFirstActivity.class,
            (javax.inject.Provider) loginRPresenterBuilderProvider)
                .put(FindPasswordSecondActivity.class,
            (javax.inject.Provider) loginSPresenterBuilderProvider)
                .put(BindingAccountActivity.class,
            (javax.inject.Provider) loginOPresenterBuilderProvider)
                .put(BindPhoneNumberActivity.class,
            (javax.inject.Provider) loginPPresenterBuilderProvider)
                .put(BindingPhoneActivity.class,
            (javax.inject.Provider) loginQPresenterBuilderProvider)
                .put(PushRouterActivity.class,
            (javax.inject.Provider) pushBPresenterBuilderProvider)
                .put(SplashActivity.class,
            (javax.inject.Provider) splashEPresenterBuilderProvider)
                .put(AboutKKLActivity.class, (javax.inject.Provider) aboutKKLInjector)
                .put(MainActivity.class, (javax.inject.Provider) homeCardProvider)
                .put(HomePageChooseTermActivity.class,
            (javax.inject.Provider) homeBannerProvider)
                .put(SelectStationActivity.class,
            (javax.inject.Provider) homeSubcomponentBuilderJ)
                .put(LiveListActivity.class, (javax.inject.Provider) homeFeedProvider)
                .put(ChooseAccountActivity.class,
            (javax.inject.Provider) chooseAccountInjector)
                .put(CheckupActivity.class, (javax.inject.Provider) checkupInjector)
                .put(MistakeBookActivity.class,
            (javax.inject.Provider) mistakeBookInjector)
                .put(EmptyMistakeActivity.class,
            (javax.inject.Provider) emptyMistakeInjector)
                .put(FMListActivity.class, (javax.inject.Provider) fmListInjector)
                .put(FmDetailActivity.class, (javax.inject.Provider) fmDetailInjector)
                .put(FmCourseActivity.class, (javax.inject.Provider) fmCourseInjector)
                .put(TrainHomeActivity.class, (javax.inject.Provider) trainHomeInjector)
                .put(SelectTextbookActivity.class,
            (javax.inject.Provider) selectTextbookInjector)
                .put(CourseListCacheActivity.class,
            (javax.inject.Provider) courseListCacheInjector)
                .put(CacheManagerActivity.class,
            (javax.inject.Provider) cacheManagerInjector)
                .put(TestActivity.class, (javax.inject.Provider) testActivityProvider)
                .put(ChapterSelectActivity.class, (javax.inject.Provider) chapterSelectInjector)
                .put(ChallengesRecordActivity.class,
            (javax.inject.Provider) challengesRecordInjector)
                .put(PsychologicalAnalyzeContainerActivity.class,
            (javax.inject.Provider) psychologicalAnalyzeSubcomponentBuilder)
                .put(PsychologicalTrainingDetailActivity.class,
            (javax.inject.Provider) psychologicalPersonalCSubcomponentBuilder)
                .put(PsychologicalAnalyzePersonalContainerActivity.class,
            (javax.inject.Provider) psychologicalPersonalBSubcomponentBuilder)
                .put(MyCardsActivity.class,
            (javax.inject.Provider) centerKSubcomponentBuilder)
                .put(FindAccountConditionActivity.class,
            (javax.inject.Provider) centerCSubcomponentBuilder)
                .put(FindAccountResultActivity.class,
            (javax.inject.Provider) centerESubcomponentBuilder)
                .put(ModifyLoginNameActivity.class,
            (javax.inject.Provider) centerGSubcomponentBuilder)
                .put(ModifyLoginPwdActivity.class,
            (javax.inject.Provider) centerISubcomponentBuilder)
                .put(PickCardActivity.class,
            (javax.inject.Provider) centerNSubcomponentBuilder)
                .put(TaskCenterActivity.class,
            (javax.inject.Provider) centerPSubcomponentBuilder)
                .put(GrowmapActivity.class, (javax.inject.Provider) growmapInjector)
                .put(ChapterDetailActivity.class, (javax.inject.Provider) chapterDetailInjector)
                .put(SectionDetailActivity.class, (javax.inject.Provider) sectionDetailInjector)
                .put(RecentlyLearnActivity.class, (javax.inject.Provider) recentlyLearnInjector)
                .put(SelectBookVersionActivity.class, (javax.inject.Provider) selectBookVersionInjector)
                .put(WebviewActivityForEnglish.class, (javax.inject.Provider) englishWebviewInjector)
                .put(EnglishTrainingListActivity.class, (javax.inject.Provider) englishTrainingListInjector)
                .put(EnglishChallengeRecordActivity.class, (javax.inject.Provider) englishChallengeRecordInjector)
                .put(EnglishTalkTrainingActivity.class, (javax.inject.Provider) englishTalkTrainingInjector)
                .put(EnglishRealPracticeActivity.class, (javax.inject.Provider) englishRealPracticeInjector)
                .put(DailySentenceActivity.class, (javax.inject.Provider) dailySentenceInjector)
                .put(EnglishTrainHisActivity.class, (javax.inject.Provider) englishTrainHisInjector)
                .put(UniversalActivity.class, (javax.inject.Provider) universalInjector)
                .put(CustomTitleActivity.class, (javax.inject.Provider) customTitleInjector)
                .put(MyFavoritesActivity.class, (javax.inject.Provider) myFavoritesInjector)
                .put(LearnActivity.class, (javax.inject.Provider) learnInjector)
                .put(ActiveCardActivity.class, (javax.inject.Provider) activeCardInjector)
                .put(SearchActivity.class, (javax.inject.Provider) searchInjector)
                .put(PaymentCenterActivity.class,
            (javax.inject.Provider) mixSubcomponentBuilderProvider)
                .put(WebviewActivity.class, (javax.inject.Provider) h5WebViewBuilderProvider)
                .put(HasBuyedLessonsActivity.class, (javax.inject.Provider) hasBuyedLessonsInjector)
                .put(VerifyInfoActivity.class, (javax.inject.Provider) personalCenterSubcomponent)
                .put(CourseDetailsActivity.class, (javax.inject.Provider) courseDetailsInjector)
                .put(AppraiseActivity.class, (javax.inject.Provider) appraiseInjector)
                .put(LandscapePlayActivity.class,
            (javax.inject.Provider) allAboutPlayLSubcomponentBuilder)
                .put(HomeworkPlayActivity.class,
            (javax.inject.Provider) allAboutPlayCSubcomponentBuilder)
                .put(PsyTrainingVideoPlayActivity.class,
            (javax.inject.Provider) allAboutPlayVSubcomponentBuilder)
                .put(AudioPlayActivity.class, (javax.inject.Provider) audioPlayInjector)
                .put(SchoolWorkActivity.class, (javax.inject.Provider) schoolWorkInjector)
                .put(SchoolWorkDetailActivity.class,
            (javax.inject.Provider) schoolWorkDetailInjector)
                .put(PostilViewContainerActivity.class,
            (javax.inject.Provider) postilViewContainerInjector)
                .put(SelectSchoolGradeActivity.class,
            (javax.inject.Provider) registerKSubcomponentBuilder)
                .put(SelectClassNameActivity.class,
            (javax.inject.Provider) registerJSubcomponentBuilder)
                .put(ShowAccountActivity.class,
            (javax.inject.Provider) registerLSubcomponentBuilder)
                .put(ShowQQAccountActivity.class,
            (javax.inject.Provider) registerMSubcomponentBuilder)
                .put(BindQQActivity.class, (javax.inject.Provider) bindQQInjector)
                .put(RegisterActivity.class,
            (javax.inject.Provider) registerISubcomponentBuilder)
                .put(LiveActivity.class, (javax.inject.Provider) liveInjector)
                .put(MyGameCardsActivity.class,
            (javax.inject.Provider) gameCardsBSubcomponentBuilder)
                .put(GameCardDetailsActivity.class,
            (javax.inject.Provider) gameCardDetailsInjector)
                .put(ShareActivity.class, (javax.inject.Provider) shareInjector)
                .put(CircleListActivity.class, (javax.inject.Provider) circleListInjector)
                .put(CourseRankActivity.class, (javax.inject.Provider) courseRankInjector)
                .put(PlayRecordActivity.class, (javax.inject.Provider) playRecordInjector)
                .put(MessageCenterActivity.class,
            (javax.inject.Provider) messageCenterProvider)
                .put(ClassNotificationActivity.class,
            (javax.inject.Provider) classNotificationActivityBuilder)
                .put(InformationPraiseActivity.class,
            (javax.inject.Provider) informationPraiseActivityBuilder)
                .put(InformationCommentActivity.class,
            (javax.inject.Provider) informationCommentActivityBuilder)
                .put(PsychoCourseListActivity.class,
            (javax.inject.Provider) courseListBuilder)
                .put(PsychoCourseDetailActivity.class,
            (javax.inject.Provider) courseCatalogueBuilder)
                .put(PsychoPublishShareActivity.class,
            (javax.inject.Provider) lessonPublishBuilder)
                .put(PsychoLessonDetailActivity.class,
            (javax.inject.Provider) lessonDetailKBuilder)
                .put(PsychoAppraiseActivity.class,
            (javax.inject.Provider) lessonDetailJBuilder)
                .put(LecturePlayerActivity.class, (javax.inject.Provider) lectureBuilder)
                .build()));
    // Only FMPlayerService can be injected through the service dispatcher. singletonMap is
    // immutable and holds exactly one key, so adding a second service means switching to a map
    // builder like the ones used for activities and fragments.
    BaseApplicationMembersInjector.setDispatchingServiceInjector(
        instance,
        DispatchingAndroidInjector_Factory.<Object>newDispatchingAndroidInjector(
            Collections.<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>>singletonMap(
                FMPlayerService.class,
                (javax.inject.Provider)fmPlayerBuilder)));
    // Fragment dispatch works separately from activity dispatch. LandscapePlayFragment,
    // HomeworkPlayFragment, PsyTrainingVideoPlayFragment and LecturePlayFragment need their own
    // entries here even though their activities are in the activity map. The 28 passed to
    // newMapBuilder matches the 28 put calls.
    BaseApplicationMembersInjector.setDispatchingFragmentInjector(
        instance,
        DispatchingAndroidInjector_Factory.<Object>newDispatchingAndroidInjector(
            MapBuilder
                .<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>>newMapBuilder(28)
                .put(AdvertisementFragmentDialog.class,
                    (javax.inject.Provider) advertisementBuilder)
                .put(PersonalSetting.class, (javax.inject.Provider) personalSettingBuilder)
                .put(SignInFragment.class, (javax.inject.Provider) signInBuilder)
                .put(PersonalCenterFragment.class,
            (javax.inject.Provider) personalCenterBuilder)
                .put(CacheDownGoingFragment.class,
            (javax.inject.Provider) cacheDownGoingBuilder)
                .put(CacheDownFinishFragment.class,
            (javax.inject.Provider) cacheDownFinishBuilder)
                .put(PsychologicalAnalyzeTrackListFragment.class,
            (javax.inject.Provider) psychoTrackListBuilder)
                .put(PsychologicalAnalyzeSchoolWorkListFragment.class,
            (javax.inject.Provider) psychoSchoolWorkListBuilder)
                .put(PsychoAnalyzeTrainingWorkListFragment.class,
            (javax.inject.Provider) psychoTrainingWorkListBuilder)
                .put(EnglishExamLoadingFragment.class,
            (javax.inject.Provider) englishExamLoadingBuilder)
                .put(MyOrderFragment.class, (javax.inject.Provider) myOrderBuilder)
                .put(DoneOrderFragment.class, (javax.inject.Provider) doneOrderBuilder)
                .put(UnDoneOrderFragment.class,
            (javax.inject.Provider) unDoneOrderBuilder)
                .put(OrderDetailFragment.class,
            (javax.inject.Provider) orderDetailBuilder)
                .put(LeftTreasureListFragment.class,
            (javax.inject.Provider) leftTreasureListBuilder)
                .put(WebUrlGetterFragment.class,
            (javax.inject.Provider) webUrlGetterBuilder)
                .put(TraWebViewFragment.class,
            (javax.inject.Provider) traWebViewBuilder)
                .put(PostilViewShowFragment.class,
            (javax.inject.Provider) postilViewShowBuilder)
                .put(MyTreasureFragment.class,
            (javax.inject.Provider) myTreasureBuilder)
                .put(PsychoCourseCatalogueFragment.class,
            (javax.inject.Provider) psychoCourseCatalogueBuilder)
                .put(PsychoCourseIntroFragment.class,
            (javax.inject.Provider) psychoCourseIntroBuilder)
                .put(PsychoCourseNGCChoiceFragment.class,
            (javax.inject.Provider) psychoCourseNgcChoiceBuilder)
                .put(QuizViewFragment.class, (javax.inject.Provider) quizViewBuilder)
                .put(TrainerPlayFragment.class,
            (javax.inject.Provider) trainerPlayBuilder)
                .put(LandscapePlayFragment.class,
            (javax.inject.Provider) landscapePlayBuilder)
                .put(HomeworkPlayFragment.class,
            (javax.inject.Provider) homeworkPlayBuilder)
                .put(PsyTrainingVideoPlayFragment.class,
            (javax.inject.Provider) psyTrainingVideoPlayBuilder)
                .put(LecturePlayFragment.class,
            (javax.inject.Provider) lecturePlayBuilder)
                .build()));
    // Only objects whose runtime class is exactly UserSession dispatch through this injector; any
    // other type passed to it throws IllegalArgumentException.
    BaseApplicationMembersInjector.setDispatchingInjectAble(
        instance,
        DispatchingAndroidInjector_Factory.<Object>newDispatchingAndroidInjector(
            Collections.<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>>singletonMap(
                UserSession.class,
                (javax.inject.Provider)studentAuthBuilder)));
    // The provider is read once, here. The application receives the value rather than the
    // provider, so it keeps whatever environment was current at injection time.
    BaseApplicationMembersInjector.setNowEnv(instance, eventProvider.get());
    // A new helper from AppContextFactory.create is filled by injectAppContext before the
    // application receives it.
    BaseApplicationMembersInjector.setDaggerHelper(
        instance, injectAppContext(AppContextFactory.create()));
    // The three init collections are merged into one set, so an element that compares equal across
    // two sources appears once. The 3 is a capacity hint, not a limit on how many inits the set
    // may hold.
    BaseApplicationMembersInjector.setInits(
        instance, 
        SetBuilder.<LFInit>newSetBuilder(3).addAll(lfSetFirst.get()).addAll(lfSetSecond.get()).addAll(lfSetThird.get()).build());
    // RemarkResolverFactory.newInstance runs on every call, so each injection hands the
    // application a newly created resolver after injectRemarkResolver fills it.
    RemakeApplicationMembersInjector.injectProvider(
        instance, injectRemarkResolver(RemarkResolverFactory.newInstance()));
    // Returns the same instance it was given, with its members set.
    return instance;
  }

  /**
   * Injector that fills a UserSession with its user manager, app interface and cookie store.
   */
  private final class FrameworkMembersInjector implements StudentModule.StudentFragmentModule.StudentFragmentSubcomponent {
    private FrameworkMembersInjector(FrameworkInjectorBuilder builder) {

    }

    @Override
    public void inject(Object arg0) {
      // The argument must be a UserSession; anything else throws ClassCastException before any
      // field is set.
      injectMembers((UserSession) arg0);
    }

    public void injectMembers(UserSession instance) {
      injectFields(instance);
    }

    /**
     * Each of the three providers is read on every call, so injecting the same session twice sets
     * all three members again from the providers' current results.
     */
    private UserSession injectFields(UserSession instance) {
      UserSessionMembersInjector.setUserManager(instance, modelManager.get());
      UserSessionMembersInjector.setAppInterface(instance, frameworkBBuilder.get());
      UserSessionMembersInjector.setCookieStore(instance, cookieStoreProvider.get());
      return instance;
    }
  }

  /**
   * Builder for the UserSession injector. seedInstance must run before build, otherwise
   * createInjector throws IllegalStateException.
   */
  private final class FrameworkInjectorBuilder extends StudentModule.StudentFragmentModule.StudentFragmentSubcomponent.StudentFragmentSubcomponentBuilder{
    private UserSession target;

    @Override public AndroidInjector build(){
      return createInjector();
    }

    /**
     * Non-UserSession seeds throw ClassCastException here rather than at build time.
     */
    @Override public void seedInstance(Object arg0) {
      setTarget((UserSession) arg0);
    }

    public StudentModule.StudentFragmentModule.StudentFragmentSubcomponent createInjector() {
      // Building without seeding a target fails fast. For example, the message reads
      // "com.syverex.la.framework.helper.UserSession must be set".
      if (target == null) {
        throw new IllegalStateException(UserSession.class.getCanonicalName() + " must be set");
      }
      return new FrameworkMembersInjector(this);
    }

    public void setTarget(UserSession target){
      // checkNotNull throws NullPointerException on null, so a rejected call leaves the previous
      // target in place and target never becomes null through this setter.
      this.target = Preconditions.checkNotNull(target);
    }
  }
}
