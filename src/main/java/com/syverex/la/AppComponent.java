package com.syverex.la;

import com.syverex.la.di2.AppModule;
import com.syverex.la.di2.DatabaseModule;
import com.syverex.la.di2.HttpModule;
import com.syverex.la.di2.ManagerModule;
import com.syverex.la.di2.PlayerModule;
import com.syverex.la.center.modules.di.AccountModules;
import com.syverex.la.center.modules.di.MyCardsBaseModule;
import com.syverex.la.center.modules.di.TaskCenterBaseModule;
import com.syverex.la.circle.di.CircleListModule;
import com.syverex.la.coursedetails.di.EmptyModule;
import com.syverex.la.english.injection.EnglishH5Module;
import com.syverex.la.fm.FMPlayerService;
import com.syverex.la.fm.FmModule;
import com.syverex.la.fm.modules.course.CourseModule;
import com.syverex.la.gamecards.GameCardModule;
import com.syverex.la.h5.di.PluginSetModule;
import com.syverex.la.lecture.injection.LectureModule;
import com.syverex.la.lecture.modules.player.di.bindings.LecturePlayerModule;
import com.syverex.la.lesson.purchased.LessonModule;
import com.syverex.la.livepage.LiveModule;
import com.syverex.la.main.di.MainModule;
import com.syverex.la.main.modules.register.di.RegisterBindingsModule;
import com.syverex.la.main.modules.verify.VerifyInfoModule;
import com.syverex.la.mix.injection.PaymentModule;
import com.syverex.la.modules.download.di.CacheDownFinishBindingsModule;
import com.syverex.la.modules.download.di.CacheDownGoingBindingsModule;
import com.syverex.la.modules.download.di.CourseListCacheBindingsModule;
import com.syverex.la.modules.download.di.DownloadCacheModule;
import com.syverex.la.modules.downloadremark.download2.ResolverModule;
import com.syverex.la.mytreasure.MyTreasureModule;
import com.syverex.la.personal.di.PersonalBaseModule;
import com.syverex.la.player.di.PlayerActivityModule;
import com.syverex.la.psychologicalanalyze.modules.common.di.PsychologicalAnalyzeModules;
import com.syverex.la.psychologicalanalyze.modules.course.PsychoCourseModule;
import com.syverex.la.psychologicalanalyze.modules.personal.di.PsychologicalAnalyzeModule;
import com.syverex.la.schoolwork.SchoolWorkModule;
import com.syverex.la.student.di.StudentModule;
import com.syverex.la.allaboutplay.AllAboutPlayModule;
import com.syverex.la.study.modules.growmap.inject.PlaceholderModule;
import com.syverex.la.training.MistakeBookModule;
import com.syverex.la.training.modules.TestActivity;
import com.syverex.la.training.modules.challenges.injection.ChallengesModule;
import com.syverex.la.training.modules.chapterselect.di.ChapterSelectModule;
import com.syverex.la.training.modules.home.TrainHomeModule;
import com.syverex.la.training.modules.textbook.SelectTextbookActivityModule;
import com.syverex.la.web.share.WeiboShareModule;
import com.valvotro.opencourse.messagecenter.dagger.DaggerMessageModule;
import com.valvotro.opencourse.ui.fragment.personalcenter.DaggerPersonalCenter;

import dagger.Component;
import dagger.android.support.AndroidSupportInjectionModule;

import javax.inject.Singleton;

@Singleton
@Component(modules = {AndroidSupportInjectionModule.class,
    GlobalModule.class,
    StudentModule.class,
    AppModule.class,
    HttpModule.class,
    ManagerModule.class,
    DatabaseModule.class,
    com.syverex.la.di.ApplicationModule.class,
    MainModule.class,
    MistakeBookModule.class,
    FmModule.class,
    FMPlayerService.FMPlayerModule.class,
    CourseModule.class,
    PlayerModule.class,
    TrainHomeModule.class,
    SelectTextbookActivityModule.class,
    DaggerPersonalCenter.FragmentModule.class,
    CourseListCacheBindingsModule.class,
    CacheDownGoingBindingsModule.class,
    CacheDownFinishBindingsModule.class,
    DownloadCacheModule.class,
    TestActivity.TestActivityModule.class,
    ChapterSelectModule.class,
    ChallengesModule.class,
    PsychologicalAnalyzeModules.ContainerActivityBindingModule.class,
    PsychologicalAnalyzeModule.class,
    MyCardsBaseModule.class,
    AccountModules.class,
    TaskCenterBaseModule.class,
    PlaceholderModule.class,
    EnglishH5Module.class,
    PersonalBaseModule.class,
    PaymentModule.class,
    PluginSetModule.class,
    LessonModule.class,
    VerifyInfoModule.class,
    EmptyModule.class,
    AllAboutPlayModule.LandscapePlayModule.class,
    AllAboutPlayModule.HomeworkPlayModule.class,
    AllAboutPlayModule.PsyTrainingModule.class,
    PlayerActivityModule.class,
    SchoolWorkModule.class,
    RegisterBindingsModule.class,
    LiveModule.class,
    MyTreasureModule.class,
    GameCardModule.class,
    WeiboShareModule.class,
    CircleListModule.class,
    com.syverex.la.study.modules.course.activity.StudyCourseModule.class,
    DaggerMessageModule.class,
    ResolverModule.class,
    DaggerMessageModule.class,
    PsychoCourseModule.class,
    LectureModule.class,
    AllAboutPlayModule.TrainerModule.class,
    AllAboutPlayModule.LandscapePlayModule.LandscapePlayGroupModule.class,
    AllAboutPlayModule.HomeworkPlayModule.HomeworkTrainerModule.class,
    AllAboutPlayModule.PsyTrainingModule.PsyTrainingSubModule.class,
    LecturePlayerModule.class})
public interface AppComponent {

    // The only injection entry point. It fills RemakeApplication's own and inherited injected
    // members.
    void inject2(RemakeApplication remakeApplication);
}
