package com.syverex.la;

import com.syverex.la.coursedetails.di.CourseDetailsSubcomponentModule;
import com.syverex.la.coursedetails.di.CourseDetailsModule;
import com.syverex.la.allaboutplay.AllAboutPlayModule;
import com.syverex.la.allaboutplay.HomeworkPlayFragmentCommentFactory;
import com.syverex.la.allaboutplay.HomeworkPlayFragmentModule;
import com.syverex.la.allaboutplay.HomeworkPlayMediaControllerFactory;
import com.syverex.la.allaboutplay.HomeworkPlayTrainerFactory;
import com.syverex.la.allaboutplay.HomeworkPlayTrainerMediaFactory;
import com.syverex.la.allaboutplay.LandscapeMediaModule_ProvideLandscapePlayerFactory;
import com.syverex.la.allaboutplay.LandscapeMediaModule_ProvideLocalPlayerFactory;
import com.syverex.la.allaboutplay.LandscapeMediaModule_ProvideOnlinePlayerFactory;
import com.syverex.la.allaboutplay.LandscapePlayFragmentMediaFactory;
import com.syverex.la.allaboutplay.LandscapePlayFragmentModule;
import com.syverex.la.allaboutplay.PsyTrainingVideoPlayFragmentModule;
import com.syverex.la.allaboutplay.QuizViewFragmentModule;
import com.syverex.la.allaboutplay.trainer.QuizViewFragment;
import com.syverex.la.allaboutplay.trainer.TraWebViewFragment;
import com.syverex.la.coursedetails.di.TraWebViewModule;
import com.syverex.la.allaboutplay.homeworkplay.HomeworkPlayFragment;
import com.syverex.la.allaboutplay.landscapeplay.KklMediaPlayPresenter_Factory;
import com.syverex.la.allaboutplay.landscapeplay.LandscapePlayFragment;
import com.syverex.la.allaboutplay.landscapeplay.LandscapePlayPresenter_Factory;
import com.syverex.la.allaboutplay.mediaplay.MediaPlayRepository;
import com.syverex.la.allaboutplay.psytrainingdetail.PsyDetailFactory;
import com.syverex.la.allaboutplay.psytrainingdetail.PsyTrainingVideoPlayFragment;
import com.syverex.la.allaboutplay.psytrainingdetail.PsyTrainingVideoPlayFragment_MembersInjector;
import com.syverex.la.allaboutplay.psytrainingdetail.PsyTrainingVideoPlayPresenter_Factory;
import com.syverex.la.lecture.modules.player.LecturePlayFragment;
import com.syverex.la.lecture.modules.player.di.LecturePlayModule;
import com.syverex.la.modules.downloadremark.api.CourseLessonApi;
import com.syverex.la.coursedetails.CourseDetailsActivity;
import com.syverex.la.coursedetails.CourseDetailsActivityMembersInjector;
import com.syverex.la.coursedetails.CourseDetailsContract;
import com.syverex.la.coursedetails.CourseDetailsPresenter;
import com.syverex.la.coursedetails.CourseDetailsPresenterFactory;
import com.syverex.la.coursedetails.CourseDetailsRepository;
import com.syverex.la.coursedetails.CourseDetailsRepositoryFactory;
import com.syverex.la.allaboutplay.postclassquiz.LearningTestContract;
import com.syverex.la.allaboutplay.postclassquiz.LearningTestPresenter;
import com.syverex.la.allaboutplay.postclassquiz.LearningTestPresenterProvidesFactory;
import com.syverex.la.allaboutplay.postclassquiz.LearningTestRepositoryFactory;
import com.syverex.la.allaboutplay.HomeworkPlayCoreFactory;
import com.syverex.la.coursedetails.comment.CommentContract;
import com.syverex.la.coursedetails.comment.CommentPresenter;
import com.syverex.la.coursedetails.di.ActivityViewFactory;
import com.syverex.la.coursedetails.di.TrainerViewFactory;
import com.syverex.la.coursedetails.di.CommentPresenterFactory;
import com.syverex.la.coursedetails.di.CommentViewFactory;
import com.syverex.la.coursedetails.lessons.LessonsFragmentSubcomponentModule;
import com.syverex.la.coursedetails.lessons.LessonsFragment;
import com.syverex.la.coursedetails.lessons.LessonsFragmentModule;
import com.syverex.la.coursedetails.lessons.LessonsFragmentModule_ProvideViewFactory;
import com.syverex.la.coursedetails.lessons.LessonsFragmentModule_ProvidePresenterFactory;
import com.syverex.la.coursedetails.lessons.LessonPresenterFactory;
import com.syverex.la.coursedetails.lessons.LessonsManager_Factory;
import com.syverex.la.coursedetails.lessons.LessonsFragment_MembersInjector;
import com.syverex.la.coursedetails.lessons.LessonsContract;
import com.syverex.la.allaboutplay.TrainerPlaySubcomponentModule;
import com.syverex.la.allaboutplay.trainer.TrainerPlayFragment;
import com.syverex.la.allaboutplay.trainer.ChestsView;
import com.syverex.la.allaboutplay.mediaplay.MediaPlayContract;
import com.syverex.la.allaboutplay.trainer.MediaPlayTrainerPresenter;
import com.syverex.la.allaboutplay.TrainerPlayFragmentModule_ProvideTrainerViewFactory;
import com.syverex.la.allaboutplay.TrainerPlayFragmentModule_ProvideMediaPlayViewFactory;
import com.syverex.la.allaboutplay.TrainerPlayFragmentModule_ProvideTrainerPlayerFactory;
import com.syverex.la.allaboutplay.TrainerPlayFragmentModule_ProvideCommentFactory;
import com.syverex.la.allaboutplay.trainer.TrainerPlayPresenterFactory;
import com.syverex.la.allaboutplay.mediaplay.MediaPlayRepositoryFactory;
import com.syverex.la.modules.download.di.IoManagerFactory;
import com.syverex.la.modules.download.di.DownloadCacheModule;
import com.syverex.la.allaboutplay.trainer.TrainerManagerFactory;
import com.syverex.la.allaboutplay.mediaplay.MediaPlayFragmentInjector;
import com.syverex.la.allaboutplay.trainer.TrainerPlayFragmentInjector;
import com.syverex.la.main.modules.login.AccountLoginPresenter;
import com.syverex.la.main.modules.login.AccountLoginPresenter_Factory;
import com.syverex.la.main.modules.login.BindingAccountActivity;
import com.syverex.la.main.modules.login.BindingAccountActivity_MembersInjector;
import com.syverex.la.main.modules.login.ThirdPartyLoginContract;
import com.syverex.la.main.modules.login.di.BindingAccountModule;
import com.syverex.la.main.modules.login.di.BindingAccountModulePresenterFactory;
import com.syverex.la.main.modules.login.di.BindingAccountModuleViewFactory;
import com.syverex.la.main.modules.login.di.BindingAccountSubcomponentModule;
import com.syverex.la.main.modules.login.BindPhoneContract;
import com.syverex.la.main.modules.login.BindingPhoneActivity;
import com.syverex.la.main.modules.login.BindingPhoneActivityMembersInjector;
import com.syverex.la.main.modules.login.BindingPhonePresenterFactory;
import com.syverex.la.main.modules.login.PhoneBindPresenter;
import com.syverex.la.main.modules.login.di.BindingPhoneModule;
import com.syverex.la.main.modules.login.di.BindingPhoneModuleGradeFactory;
import com.syverex.la.main.modules.login.di.BindingPhoneModuleIntentFactory;
import com.syverex.la.main.modules.login.di.BindingPhoneModuleOpenIdFactory;
import com.syverex.la.main.modules.login.di.BindingPhoneModulePresenterFactory;
import com.syverex.la.main.modules.login.di.BindingPhoneModuleSchoolIdFactory;
import com.syverex.la.main.modules.login.di.BindingPhoneModuleViewFactory;
import com.syverex.la.main.modules.login.di.BindingPhoneSubcomponentModule;
import com.syverex.la.lecture.injection.LectureModule2;
import com.syverex.la.lecture.modules.player.LecturePlayerActivity;
import com.syverex.la.lecture.modules.player.LecturePlayerActivityMembersInjector;
import com.syverex.la.lecture.modules.player.LecturePlayerPresenter;
import com.syverex.la.lecture.modules.player.LecturePlayerPresenterFactory;
import com.syverex.la.lecture.modules.player.model.cache.LecturePlayModelFactory;
import com.syverex.la.allaboutplay.psytrainingdetail.PsyDetailManagerFactory;
import com.syverex.la.player.audio.AudioDataPresenter;
import com.syverex.la.player.audio.AudioDataPresenterFactory;
import com.syverex.la.player.audio.AudioPlayActivity;
import com.syverex.la.player.audio.AudioPlayActivityMembersInjector;
import com.syverex.la.player.audio.AudioPlayerContract;
import com.syverex.la.player.audio.MediaPlayPresenter;
import com.syverex.la.player.audio.MediaPlayPresenterFactory;
import com.syverex.la.player.di.AudioPlayModule;
import com.syverex.la.training.modules.TestActivity;
import com.syverex.la.training.modules.TestActivity_MembersInjector;
import com.syverex.la.psychologicalanalyze.modules.course.lessondetail.PsychoLessonDetailManagerFactory;
import com.syverex.la.psychologicalanalyze.modules.course.lessondetail.publish.PsychoPublishContract;
import com.syverex.la.psychologicalanalyze.modules.course.lessondetail.publish.PsychoPublishPresenter;
import com.syverex.la.psychologicalanalyze.modules.course.lessondetail.publish.PsychoPublishShareActivity;
import com.syverex.la.psychologicalanalyze.modules.course.lessondetail.publish.PublishPresenterFactory;
import com.syverex.la.psychologicalanalyze.modules.course.lessondetail.publish.PublishShareActivityMembersInjector;
import com.syverex.la.psychologicalanalyze.modules.course.lessondetail.publish.PublishShareModule;
import com.syverex.la.psychologicalanalyze.modules.course.detail.intro.IntroContract;
import com.syverex.la.psychologicalanalyze.modules.course.detail.intro.IntroPresenterImpl;
import com.syverex.la.psychologicalanalyze.modules.course.detail.intro.PsychoCourseIntroFragment;
import com.syverex.la.psychologicalanalyze.modules.course.detail.intro.PsychoCourseIntroFragmentInjector;
import com.syverex.la.psychologicalanalyze.modules.course.detail.intro.PsychoCourseIntroModule;
import com.syverex.la.psychologicalanalyze.modules.course.detail.intro.PsychoCourseIntroPresenterFactory;
import com.syverex.la.psychologicalanalyze.modules.course.detail.ngcchoice.NgcChoiceContract;
import com.syverex.la.psychologicalanalyze.modules.course.detail.ngcchoice.PsychoCourseNGCChoiceBizFactory;
import com.syverex.la.psychologicalanalyze.modules.course.detail.ngcchoice.PsychoCourseNGCChoiceFragment;
import com.syverex.la.psychologicalanalyze.modules.course.detail.ngcchoice.PsychoCourseNGCChoiceFragmentInjector;
import com.syverex.la.psychologicalanalyze.modules.course.detail.ngcchoice.PsychoCourseNGCChoiceModule;
import com.syverex.la.psychologicalanalyze.modules.course.detail.ngcchoice.PsychoCourseNGCChoicePresenterFactory;
import com.syverex.la.psychologicalanalyze.modules.course.detail.ngcchoice.PsychoCourseNgcChoicePresenter;
import com.syverex.la.psychologicalanalyze.modules.course.detail.PsychoCourseBizManagerFactory;
import com.syverex.la.psychologicalanalyze.modules.course.detail.PsychoCourseDetailActivity;
import com.syverex.la.psychologicalanalyze.modules.course.detail.PsychoCourseDetailActivityMembersInjector;
import com.syverex.la.psychologicalanalyze.modules.course.detail.PsychoCourseDetailActivityModule;
import com.syverex.la.psychologicalanalyze.modules.course.detail.PsychoCourseDetailContract;
import com.syverex.la.psychologicalanalyze.modules.course.detail.PsychoCourseDetailPresenter;
import com.syverex.la.psychologicalanalyze.modules.course.detail.PsychoCourseDetailPresenterFactory;
import com.syverex.la.psychologicalanalyze.modules.course.list.CourseListActivityModule;
import com.syverex.la.psychologicalanalyze.modules.course.list.PsychoCourseListActivity;
import com.syverex.la.psychologicalanalyze.modules.course.list.serial.PsychoCourseListFragment;
import com.syverex.la.study.modules.course.CourseManagerFactory;
import com.syverex.la.study.modules.course.activity.CourseRankModule;
import com.syverex.la.study.modules.course.presenter.CoursePresenterFactory;
import com.syverex.la.study.modules.course.presenter.RecommendPresenterImpl;
import com.valvotro.opencourse.homepagemodule.activity.CourseRankActivity;
import com.valvotro.opencourse.homepagemodule.activity.CourseRankActivity_MembersInjector;
import com.syverex.la.english.DailySentenceActivity;
import com.syverex.la.english.DailySentenceActivity_MembersInjector;
import com.syverex.la.english.DailySentenceContract;
import com.syverex.la.english.DailySentencePresenterImpl;
import com.syverex.la.english.DailySentencePresenterImpl_Factory;
import com.syverex.la.english.EnglishTrainHisActivity;
import com.syverex.la.english.EnglishTrainHisActivity_MembersInjector;
import com.syverex.la.english.EnglishTrainHisContract;
import com.syverex.la.english.EnglishTrainHisPresenter;
import com.syverex.la.english.EnglishTrainHisPresenter_Factory;
import com.syverex.la.english.TrainHisAdapter;
import com.syverex.la.english.TrainHisAdapter_Factory;
import com.syverex.la.english.TrainHisAdapter_MembersInjector;
import com.syverex.la.english.asr.AsrBizFactory;
import com.syverex.la.english.asr.AsrContract;
import com.syverex.la.english.asr.AsrPresenter;
import com.syverex.la.english.asr.AsrPresenterFactory;
import com.syverex.la.english.injection.DailySentenceModule;
import com.syverex.la.english.injection.RecordPlayInfoFactory;
import com.syverex.la.english.injection.RecordPlayInfoFactory2;
import com.syverex.la.english.injection.TrainHistoryModule;
import com.syverex.la.english.model.cache.RecommendModel;
import com.syverex.la.english.model.cache.RecommendModelFactory;
import com.syverex.la.english.model.cache.TrainHistoryModel;
import com.syverex.la.english.model.cache.TrainHistoryModelFactory;
import com.syverex.la.english.model.vo.RecordPlayInfoVo;
import com.syverex.la.framework.player.PlayerController;
import com.syverex.la.framework.player.PlayerControllerFactory;
import com.syverex.la.english.EnglishRealPracticeActivity;
import com.syverex.la.english.EnglishRealPracticeActivityInjector;
import com.syverex.la.english.EnglishTalkTrainingActivity;
import com.syverex.la.english.EnglishTalkTrainingActivityInjector;
import com.syverex.la.english.EnglishTalkTrainingContract;
import com.syverex.la.english.EnglishTalkTrainingPresenter;
import com.syverex.la.english.EnglishTalkTrainingPresenterFactory;
import com.syverex.la.english.EnglishTrainCounterContract;
import com.syverex.la.english.EnglishTrainCounterPresenter;
import com.syverex.la.english.EnglishTrainPresenter_Factory;
import com.syverex.la.english.EnglishTrainingListContract;
import com.syverex.la.english.EnglishTrainingListPresenter;
import com.syverex.la.english.EnglishTrainingListPresenterFactory;
import com.syverex.la.english.injection.RealPracticeActivityFactory;
import com.syverex.la.english.injection.RealPracticeActivityModule;
import com.syverex.la.english.injection.RealPracticeFactory;
import com.syverex.la.english.injection.RealPracticeModule;
import com.syverex.la.english.injection.TalkTrainingModule;
import com.syverex.la.english.model.cache.SpeakModel;
import com.syverex.la.english.model.cache.SpeakModelFactory;
import com.syverex.la.english.EnglishChallengeRecordActivity;
import com.syverex.la.english.EnglishChallengeRecordActivity_MembersInjector;
import com.syverex.la.english.EnglishChallengeRecordContract;
import com.syverex.la.english.EnglishChallengeRecordPresenterImpl;
import com.syverex.la.english.EnglishChallengeRecordPresenterImpl_Factory;
import com.syverex.la.english.EnglishTrainingListActivity;
import com.syverex.la.english.EnglishTrainingListActivity_MembersInjector;
import com.syverex.la.english.LastListenGradeContract;
import com.syverex.la.english.LastListenGradePresenterImpl;
import com.syverex.la.english.LastListenGradePresenterImpl_Factory;
import com.syverex.la.english.injection.ChallengeRecordActivityModule;
import com.syverex.la.english.injection.ChallengeRecordModule;
import com.syverex.la.english.injection.ChallengeRecordPresenterFactory;
import com.syverex.la.english.injection.ChallengeRecordViewFactory;
import com.syverex.la.english.injection.TrainingListPresenterFactory;
import com.syverex.la.english.injection.TrainingListSubcomponentModule;
import com.syverex.la.english.injection.TrainingListViewFactory;
import com.syverex.la.english.model.cache.TrainingListModel;
import com.syverex.la.english.model.cache.TrainingListModelFactory;
import com.syverex.la.schoolwork.PostilViewContainerActivityBindingModule;
import com.syverex.la.schoolwork.SchoolWorkActivity;
import com.syverex.la.schoolwork.SchoolWorkActivityBindingModule;
import com.syverex.la.schoolwork.SchoolWorkDetailActivityBindingModule;
import com.syverex.la.schoolwork.SchoolWorkFragment;
import com.syverex.la.schoolwork.SchoolWorkFragmentBindingModule;
import com.syverex.la.schoolwork.SchoolWorkFragmentMembersInjector;
import com.syverex.la.schoolwork.SchoolWorkManagerFactory;
import com.syverex.la.schoolwork.SchoolWorkPresenterImpl;
import com.syverex.la.schoolwork.SchoolWorkPresenterImplFactory;
import com.syverex.la.schoolwork.SchoolWorkSubjectFragmentBindingModule;
import com.syverex.la.schoolwork.detail.HomeworkVideoRepository;
import com.syverex.la.schoolwork.detail.HomeworkVideoRepository_Factory;
import com.syverex.la.schoolwork.detail.SchoolWorkDetailActivity;
import com.syverex.la.schoolwork.detail.SchoolWorkDetailActivityMembersInjector;
import com.syverex.la.schoolwork.detail.SchoolWorkDetailContract;
import com.syverex.la.schoolwork.detail.SchoolWorkDetailPresenter;
import com.syverex.la.schoolwork.detail.SchoolWorkDetailPresenter2;
import com.syverex.la.schoolwork.detail.SchoolWorkDetailPresenter_Factory;
import com.syverex.la.schoolwork.detail.SchoolWorkDetailPresenter_Factory2;
import com.syverex.la.schoolwork.detail.SchoolWorkDetailRepository;
import com.syverex.la.schoolwork.detail.SchoolWorkDetailRepository_Factory;
import com.syverex.la.schoolwork.detail.VideoListContract;
import com.syverex.la.schoolwork.postil.PostilContract;
import com.syverex.la.schoolwork.postil.PostilViewContainerActivity;
import com.syverex.la.schoolwork.postil.PostilViewContainerActivity_MembersInjector;
import com.syverex.la.schoolwork.postil.PostilViewContainerPresenter;
import com.syverex.la.schoolwork.postil.PostilViewContainerPresenter_Factory;
import com.syverex.la.schoolwork.subject.SchoolWorkSubjectFragment;
import com.syverex.la.schoolwork.subject.SchoolWorkSubjectFragmentMembersInjector;
import com.syverex.la.schoolwork.subject.SchoolWorkSubjectPresenter;
import com.syverex.la.schoolwork.subject.SchoolWorkSubjectPresenterFactory;
import com.valvotro.opencourse.playmodule.playactivity.VideoManager_Factory;
import com.syverex.la.training.modules.challenges.ChallengeRecordRequestFactory;
import com.syverex.la.training.modules.challenges.ChallengesContract;
import com.syverex.la.training.modules.challenges.ChallengesRecordActivity;
import com.syverex.la.training.modules.challenges.ChallengesRecordActivity_MembersInjector;
import com.syverex.la.training.modules.challenges.ChallengesRecordBiz;
import com.syverex.la.training.modules.challenges.ChallengesRecordBizFactory;
import com.syverex.la.training.modules.challenges.ChallengesRecordPresenter;
import com.syverex.la.training.modules.challenges.ChallengesRecordPresenterFactory;
import com.syverex.la.training.modules.challenges.injection.ChallengesActivityModule;
import com.syverex.la.training.modules.challenges.injection.ChallengesModule;
import com.syverex.la.di2.ArcAccessKeyProvider;
import com.syverex.la.di2.ConfigKeyFactory;
import com.syverex.la.di2.ConfigNameFactory;
import com.syverex.la.di2.PlayerConfigFactory;
import com.syverex.la.di2.PlayerManagerFactory;
import com.syverex.la.fm.FMPlayerService;
import com.syverex.la.fm.FMPlayerServiceMembersInjector;
import dagger.internal.SetFactory;
import la.syverex.player.PlayerFactory;
import la.syverex.player.PlayerPool;
import com.syverex.la.study.modules.growmap.SelectBookContract;
import com.syverex.la.study.modules.growmap.SelectBookPresenter;
import com.syverex.la.study.modules.growmap.SelectBookPresenterFactory;
import com.syverex.la.study.modules.growmap.SelectBookVersionActivity;
import com.syverex.la.study.modules.growmap.SelectBookVersionActivityMembersInjector;
import com.syverex.la.study.modules.growmap.SelectBookVersionFragment;
import com.syverex.la.study.modules.growmap.SelectBookVersionFragmentMembersInjector;
import com.syverex.la.study.modules.growmap.SelectTermContract;
import com.syverex.la.study.modules.growmap.SelectTermPresenter;
import com.syverex.la.study.modules.growmap.SelectTermPresenterFactory;
import com.syverex.la.study.modules.growmap.entity.MapSubjectEntity;
import com.syverex.la.study.modules.growmap.entity.MapTermEntity;
import com.syverex.la.study.modules.growmap.inject.MapTermsFactory;
import com.syverex.la.study.modules.growmap.inject.SelectBookVersionArgumentsFactory;
import com.syverex.la.study.modules.growmap.inject.SelectBookVersionExtrasFactory;
import com.syverex.la.study.modules.growmap.inject.SelectBookVersionFragmentSubcomponentModule;
import com.syverex.la.study.modules.growmap.inject.SelectBookVersionHostFactory;
import com.syverex.la.study.modules.growmap.inject.SelectBookVersionIntentFactory;
import com.syverex.la.study.modules.growmap.inject.SelectBookVersionModule;
import com.syverex.la.study.modules.growmap.inject.SelectBookVersionPresenterFactory;
import com.syverex.la.study.modules.growmap.inject.SelectBookVersionPresenterFactory2;
import com.syverex.la.study.modules.growmap.inject.SelectBookVersionSubcomponentModule;
import com.syverex.la.study.modules.growmap.inject.SelectBookVersionSubjectFactory;
import com.syverex.la.study.modules.growmap.inject.SelectBookVersionViewFactory;
import com.syverex.la.study.modules.growmap.inject.ShowSubjectFactory;
import com.syverex.la.study.modules.growmap.ChapterDetailActivity;
import com.syverex.la.study.modules.growmap.ChapterDetailActivityMembersInjector;
import com.syverex.la.study.modules.growmap.ChapterDetailPresenter;
import com.syverex.la.study.modules.growmap.ChapterDetailView;
import com.syverex.la.study.modules.growmap.GrowMapContract;
import com.syverex.la.study.modules.growmap.GrowMapPresenter;
import com.syverex.la.study.modules.growmap.GrowMapPresenterFactory;
import com.syverex.la.study.modules.growmap.GrowmapActivity;
import com.syverex.la.study.modules.growmap.GrowmapActivityMembersInjector;
import com.syverex.la.study.modules.growmap.GrowmapContract;
import com.syverex.la.study.modules.growmap.GrowmapPresenterImpl;
import com.syverex.la.study.modules.growmap.GrowmapPresenterImplFactory;
import com.syverex.la.study.modules.growmap.GrowmapRepository;
import com.syverex.la.study.modules.growmap.GrowmapRepositoryFactory;
import com.syverex.la.study.modules.growmap.RecentlyLearnActivity;
import com.syverex.la.study.modules.growmap.RecentlyLearnActivityMembersInjector;
import com.syverex.la.study.modules.growmap.RecentlyLearnContract;
import com.syverex.la.study.modules.growmap.RecentlyLearnPresenter;
import com.syverex.la.study.modules.growmap.RecentlyLearnPresenterImplFactory;
import com.syverex.la.study.modules.growmap.SectionDetailActivity;
import com.syverex.la.study.modules.growmap.SectionDetailActivityMembersInjector;
import com.syverex.la.study.modules.growmap.SectionDetailContract;
import com.syverex.la.study.modules.growmap.SectionDetailPresenterImpl;
import com.syverex.la.study.modules.growmap.SectionDetailPresenterImplFactory;
import com.syverex.la.study.modules.growmap.SubjectMapFragment;
import com.syverex.la.study.modules.growmap.SubjectMapFragmentMembersInjector;
import com.syverex.la.study.modules.growmap.entity.MapBookEntity;
import com.syverex.la.study.modules.growmap.inject.BookMapFactory;
import com.syverex.la.study.modules.growmap.inject.ChapterDetailModule;
import com.syverex.la.study.modules.growmap.inject.ChapterDetailSubcomponentModule;
import com.syverex.la.study.modules.growmap.inject.ChapterDetailViewFactory;
import com.syverex.la.study.modules.growmap.inject.GrowmapPresenterFactory;
import com.syverex.la.study.modules.growmap.inject.GrowmapSubcomponentModule;
import com.syverex.la.study.modules.growmap.inject.GrowmapViewFactory;
import com.syverex.la.study.modules.growmap.inject.RecentlyLearnModule;
import com.syverex.la.study.modules.growmap.inject.RecentlyLearnPresenterFactory;
import com.syverex.la.study.modules.growmap.inject.RecentlyLearnSubcomponentModule;
import com.syverex.la.study.modules.growmap.inject.RecentlyLearnViewFactory;
import com.syverex.la.study.modules.growmap.inject.SectionDetailModule;
import com.syverex.la.study.modules.growmap.inject.SectionDetailPresenterFactory;
import com.syverex.la.study.modules.growmap.inject.SectionDetailSubcomponentModule;
import com.syverex.la.study.modules.growmap.inject.SectionDetailViewFactory;
import com.syverex.la.study.modules.growmap.inject.SubjectMapArgumentsFactory;
import com.syverex.la.study.modules.growmap.inject.SubjectMapModule;
import com.syverex.la.study.modules.growmap.inject.SubjectMapPositionFactory;
import com.syverex.la.study.modules.growmap.inject.SubjectMapPresenterFactory;
import com.syverex.la.study.modules.growmap.inject.SubjectMapSubcomponentModule;
import com.syverex.la.study.modules.growmap.inject.SubjectMapViewFactory;
import com.syverex.la.psychologicalanalyze.modules.common.container.CategoriesRequest_Factory;
import com.syverex.la.psychologicalanalyze.modules.common.container.PsychologicalAnalyzeBiz;
import com.syverex.la.psychologicalanalyze.modules.common.container.PsychologicalAnalyzeBiz_Factory;
import com.syverex.la.psychologicalanalyze.modules.common.container.PsychologicalAnalyzeContainerActivity;
import com.syverex.la.psychologicalanalyze.modules.common.container.PsychologicalAnalyzeContainerActivity_MembersInjector;
import com.syverex.la.psychologicalanalyze.modules.common.container.PsychologicalAnalyzeContainerContract;
import com.syverex.la.psychologicalanalyze.modules.common.container.PsychologicalAnalyzeContainerPresenter;
import com.syverex.la.psychologicalanalyze.modules.common.container.PsychologicalAnalyzeContainerPresenter_Factory;
import com.syverex.la.psychologicalanalyze.modules.common.di.PsychologicalAnalyzeModules;
import com.syverex.la.psychologicalanalyze.modules.common.list.PsychologicalAnalyzeListBiz;
import com.syverex.la.psychologicalanalyze.modules.common.list.PsychologicalAnalyzeListBiz_Factory;
import com.syverex.la.psychologicalanalyze.modules.common.list.PsychologicalAnalyzeListContract;
import com.syverex.la.psychologicalanalyze.modules.common.list.PsychologicalAnalyzeListFragment;
import com.syverex.la.psychologicalanalyze.modules.common.list.PsychologicalAnalyzeListFragment_MembersInjector;
import com.syverex.la.psychologicalanalyze.modules.common.list.PsychologicalAnalyzeListPresenter;
import com.syverex.la.psychologicalanalyze.modules.common.list.PsychologicalAnalyzeListPresenter_Factory;
import com.syverex.la.psychologicalanalyze.modules.common.list.PsychologicalAnalyzeListService_Factory;
import com.syverex.la.psychologicalanalyze.modules.personal.PsychologicalAnalyzeMembersInjector;
import com.syverex.la.psychologicalanalyze.modules.personal.PsychologicalAnalyzePersonalContainerActivity;
import com.syverex.la.psychologicalanalyze.modules.personal.di.PsychologicalAnalyzeActivityModule;
import com.syverex.la.psychologicalanalyze.modules.personal.di.PsychologicalTrainingDetailActivityModule;
import com.syverex.la.psychologicalanalyze.modules.personal.training.detail.PsyTrainingDetailContract;
import com.syverex.la.psychologicalanalyze.modules.personal.training.detail.PsyTrainingDetailManagerFactory;
import com.syverex.la.psychologicalanalyze.modules.personal.training.detail.PsyTrainingDetailPresenter;
import com.syverex.la.psychologicalanalyze.modules.personal.training.detail.PsyTrainingDetailPresenterFactory;
import com.syverex.la.psychologicalanalyze.modules.personal.training.detail.PsychologicalTrainingDetailActivity;
import com.syverex.la.psychologicalanalyze.modules.personal.training.detail.PsychologicalTrainingDetailActivity_MembersInjector;
import com.syverex.la.psychologicalanalyze.modules.personal.unfinishednum.PsychoAnalyzeBadgeContract;
import com.syverex.la.psychologicalanalyze.modules.personal.unfinishednum.PsychoAnalyzeBadgePresenter;
import com.syverex.la.h5.WebUrlGetterContract;
import com.syverex.la.h5.WebUrlGetterFragment;
import com.syverex.la.h5.WebUrlGetterFragmentMembersInjector;
import com.syverex.la.h5.WebUrlGetterPresenter;
import com.syverex.la.h5.WebUrlGetterPresenterFactory;
import com.syverex.la.h5.di.UrlTypeFactory;
import com.syverex.la.h5.di.WebUrlGetterBundleFactory;
import com.syverex.la.h5.di.WebUrlGetterFragmentModule;
import com.syverex.la.mix.SearchActivity;
import com.syverex.la.mix.SearchActivityMembersInjector;
import com.syverex.la.web.ShareActivity;
import com.syverex.la.web.ShareActivityMembersInjector;
import com.syverex.la.web.ShareContract;
import com.syverex.la.web.SharePresenterFactory;
import com.syverex.la.web.share.ShareActivityModule;
import com.syverex.la.web.share.WeiboShareApiFactory;
import com.syverex.la.mix.SearchContract;
import com.syverex.la.mix.SearchPresenter;
import com.syverex.la.mix.SearchPresenterFactory;
import com.syverex.la.mix.api.SearchServiceFactory;
import com.syverex.la.mix.injection.SearchModule;
import com.syverex.la.coursedetails.di.AppraiseModule;
import com.syverex.la.coursedetails.di.AppraisePresenterFactory;
import com.syverex.la.coursedetails.di.TrainerModule;
import com.syverex.la.coursedetails.trainer.AppraiseActivity;
import com.syverex.la.coursedetails.trainer.AppraiseActivityMembersInjector;
import com.syverex.la.coursedetails.trainer.AppraiseContract;
import com.syverex.la.coursedetails.trainer.AppraisePresenter;
import com.syverex.la.coursedetails.trainer.TrainerPresenterFactory;
import com.syverex.la.coursedetails.trainer.model.TrainerModelFactory;
import com.syverex.la.fm.FMItem;
import com.syverex.la.fm.modules.detail.FmDetailActivity;
import com.syverex.la.fm.modules.detail.FmDetailActivityMembersInjector;
import com.syverex.la.fm.modules.detail.FmDetailBooleanFactory;
import com.syverex.la.fm.modules.detail.FmDetailContract;
import com.syverex.la.fm.modules.detail.FmDetailFmItemFactory;
import com.syverex.la.fm.modules.detail.FmDetailIntegerFactory;
import com.syverex.la.fm.modules.detail.FmDetailPresenter;
import com.syverex.la.fm.modules.detail.FmDetailPresenterFactory;
import com.syverex.la.fm.modules.detail.FmDetailPresenterProviderFactory;
import com.syverex.la.fm.modules.detail.FmDetailViewFactory;
import com.syverex.la.framework.model.manager.NetManager;
import com.syverex.la.fm.FmCourseModule;
import com.syverex.la.fm.modules.course.CourseContract;
import com.syverex.la.fm.modules.course.CoursePresenter;
import com.syverex.la.fm.modules.course.FmCourseActivity;
import com.syverex.la.fm.modules.course.FmCourseActivityMembersInjector;
import com.syverex.la.fm.modules.course.list.CourseCategoryIdFactory;
import com.syverex.la.fm.modules.course.list.CourseListContract;
import com.syverex.la.fm.modules.course.list.CourseListFragmentModule;
import com.syverex.la.fm.modules.course.list.CourseListInteractorFactory;
import com.syverex.la.fm.modules.course.list.CourseListPresenterImplFactory;
import com.syverex.la.fm.modules.course.list.FMCourseListFragment;
import com.syverex.la.fm.modules.course.list.FMCourseListFragmentMembersInjector;
import com.syverex.la.fm.modules.course.list.FMCourseListModule;
import com.syverex.la.fm.modules.course.list.GrowCourseListPresenter;
import com.syverex.la.fm.FMListModule;
import com.syverex.la.fm.ServiceBuilderFactory;
import com.syverex.la.fm.modules.list.FMListActivity;
import com.syverex.la.fm.modules.list.FMListActivityMembersInjector;
import com.syverex.la.fm.modules.list.FMListContract;
import com.syverex.la.fm.modules.list.FMListPresenter;
import com.syverex.la.fm.modules.list.FMListPresenterFactory;
import com.syverex.la.training.modules.mistakebook.EmptyMistakeActivity;
import com.syverex.la.training.modules.mistakebook.EmptyMistakeActivity_MembersInjector;
import com.syverex.la.training.modules.mistakebook.MistakeBookActivity;
import com.syverex.la.training.modules.mistakebook.MistakeBookActivity_MembersInjector;
import com.syverex.la.training.modules.mistakebook.dagger.ControllerFactory;
import com.syverex.la.training.modules.mistakebook.dagger.EmptyMistakeActivityModule;
import com.syverex.la.training.modules.mistakebook.dagger.ItemTypeFactory;
import com.syverex.la.training.modules.mistakebook.dagger.MistakeBookActivityModule;
import com.syverex.la.training.modules.mistakebook.dagger.MistakeBookContract;
import com.syverex.la.training.modules.mistakebook.dagger.MistakeBookHomePresenter;
import com.syverex.la.training.modules.mistakebook.dagger.MistakeBookModule;
import com.syverex.la.training.modules.mistakebook.dagger.ModelFactory;
import com.syverex.la.training.modules.mistakebook.dagger.PresenterFactory;
import com.syverex.la.training.modules.mistakebook.dagger.RouterFactory;
import com.syverex.la.training.modules.mistakebook.dagger.SubjectBookPresenter;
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
import com.syverex.la.training.modules.chapterselect.di.SubjectNameFactory;
import com.syverex.la.training.modules.chapterselect.di.TermIdFactory;
import com.syverex.la.training.modules.chapterselect.di.TextbookIdFactory;
import com.syverex.la.training.modules.home.HomePresenter;
import com.syverex.la.training.modules.home.TrainDataManagerFactory;
import com.syverex.la.training.modules.home.TrainHomeActivity;
import com.syverex.la.training.modules.home.TrainHomeContract;
import com.syverex.la.training.modules.home.TrainHomeMembersInjector;
import com.syverex.la.training.modules.home.TrainHomeModule;
import com.syverex.la.training.modules.home.TrainHomePresenterFactory;
import com.syverex.la.training.modules.home.TrainHomePresenterImplFactory;
import com.syverex.la.training.modules.home.TrainHomeSubcomponentModule;
import com.syverex.la.training.modules.home.TrainHomeViewFactory;
import com.syverex.la.training.modules.textbook.SelectTextbookActivity;
import com.syverex.la.training.modules.textbook.SelectTextbookActivityMembersInjector;
import com.syverex.la.training.modules.textbook.SelectTextbookActivityModule;
import com.syverex.la.training.modules.textbook.SelectTextbookModule;
import com.syverex.la.training.modules.textbook.SelectTextbookPresenter;
import com.syverex.la.training.modules.textbook.SelectTextbookPresenterFactory;
import com.syverex.la.training.modules.textbook.SubjectIdFactory;
import com.syverex.la.training.modules.textbook.TextbookContract;
import com.syverex.la.training.modules.textbook.TextbookPresenterFactory;
import com.syverex.la.training.modules.textbook.TextbookViewFactory;
import com.syverex.la.gamecards.CardDetailsProvider;
import com.syverex.la.gamecards.GameCardDetailsSubcomponentModule;
import com.syverex.la.gamecards.GameCardDetailsViewProvider;
import com.syverex.la.gamecards.GameCardModule;
import com.syverex.la.gamecards.carddetails.CardDetailsContract;
import com.syverex.la.gamecards.carddetails.CardDetailsPresenter;
import com.syverex.la.gamecards.carddetails.CardDetailsPresenterFactory;
import com.syverex.la.gamecards.carddetails.GameCardDetailsActivity;
import com.syverex.la.gamecards.carddetails.GameCardDetailsActivity_MembersInjector;
import com.syverex.la.main.modules.push.PushContract;
import com.syverex.la.main.modules.push.PushPresenterFactory;
import com.syverex.la.main.modules.push.PushPresenterImpl;
import com.syverex.la.main.modules.push.PushRouterActivity;
import com.syverex.la.main.modules.push.PushRouterMembersInjector;
import com.syverex.la.main.modules.push.di.PushRouterActivityFactory;
import com.syverex.la.main.modules.push.di.PushRouterBindingsFactory;
import com.syverex.la.main.modules.push.di.PushRouterModule;
import com.syverex.la.main.modules.push.di.PushRouterSubcomponentModule;
import com.syverex.la.main.modules.home.homepage.HomepagePresenterFactory;
import com.syverex.la.main.modules.home.homepage.HomepageSecondPresenterFactory;
import com.syverex.la.main.modules.home.homepage.SiteContract;
import com.syverex.la.main.modules.home.homepage.SitePresenterImpl;
import com.syverex.la.main.modules.home.homepage.TermContract;
import com.syverex.la.main.modules.home.homepage.TermPresenterImpl;
import com.syverex.la.main.modules.home.module.HomePageChooseTermModule;
import com.syverex.la.main.modules.home.module.SelectStationSubcomponentModule;
import com.valvotro.opencourse.homepagemodule.activity.HomePageChooseTermActivity;
import com.valvotro.opencourse.homepagemodule.activity.HomePageChooseTermActivity_MembersInjector;
import com.valvotro.opencourse.ui.activity.SelectStationActivity;
import com.valvotro.opencourse.ui.activity.SelectStationActivity_MembersInjector;
import com.valvotro.opencourse.messagecenter.ClassNotificationActivity;
import com.valvotro.opencourse.messagecenter.ClassNotificationActivity_MembersInjector;
import com.valvotro.opencourse.messagecenter.ClassNotificationContract;
import com.valvotro.opencourse.messagecenter.ClassNotificationPresenter;
import com.valvotro.opencourse.messagecenter.ClassNotificationPresenter_Factory;
import com.valvotro.opencourse.messagecenter.InformationCommentActivity;
import com.valvotro.opencourse.messagecenter.InformationCommentActivity_MembersInjector;
import com.valvotro.opencourse.messagecenter.InformationCommentContract;
import com.valvotro.opencourse.messagecenter.InformationCommentPresenter;
import com.valvotro.opencourse.messagecenter.InformationCommentPresenter_Factory;
import com.valvotro.opencourse.messagecenter.InformationPraiseActivity;
import com.valvotro.opencourse.messagecenter.InformationPraiseActivity_MembersInjector;
import com.valvotro.opencourse.messagecenter.InformationPraiseContract;
import com.valvotro.opencourse.messagecenter.InformationPraisePresenter;
import com.valvotro.opencourse.messagecenter.InformationPraisePresenter_Factory;
import com.valvotro.opencourse.messagecenter.MessageManager;
import com.valvotro.opencourse.messagecenter.MessageManager_Factory;
import com.valvotro.opencourse.messagecenter.dagger.ClassNotificationProvides;
import com.valvotro.opencourse.messagecenter.dagger.ClassNotificationProvides_ProvidePresenterFactory;
import com.valvotro.opencourse.messagecenter.dagger.ClassNotificationProvides_ProvideViewFactory;
import com.valvotro.opencourse.messagecenter.dagger.DaggerMessageModule_BuildClassNotificationActivity;
import com.valvotro.opencourse.messagecenter.dagger.DaggerMessageModule_BuildInformationCommentActivity;
import com.valvotro.opencourse.messagecenter.dagger.DaggerMessageModule_BuildInformationPraiseActivity;
import com.valvotro.opencourse.messagecenter.dagger.InformationCommentProvides;
import com.valvotro.opencourse.messagecenter.dagger.InformationCommentProvides_ProvidePresenterFactory;
import com.valvotro.opencourse.messagecenter.dagger.InformationCommentProvides_ProvideViewFactory;
import com.valvotro.opencourse.messagecenter.dagger.InformationPraiseProvides;
import com.valvotro.opencourse.messagecenter.dagger.InformationPraiseProvides_ProvidePresenterFactory;
import com.valvotro.opencourse.messagecenter.dagger.InformationPraiseProvides_ProvideViewFactory;
import com.syverex.la.modules.download.DownloadContract;
import com.syverex.la.modules.download.di.CacheDownFinishBindingsModule;
import com.syverex.la.modules.download.di.CacheDownFinishModule;
import com.syverex.la.modules.download.di.CacheDownFinishPresenterFactory;
import com.syverex.la.modules.download.di.CacheDownFinishViewFactory;
import com.syverex.la.modules.download.di.CacheDownGoingBindingsModule;
import com.syverex.la.modules.download.di.CacheDownGoingModule;
import com.syverex.la.modules.download.di.CacheDownGoingViewFactory;
import com.syverex.la.modules.download.di.CacheManagerModule;
import com.syverex.la.modules.download.di.ProvidePresenterFactory;
import com.syverex.la.modules.download.inject.DownloadListPresenter;
import com.syverex.la.modules.download.inject.DownloadTaskPresenter;
import com.syverex.la.modules.download.view.CacheDownFinishFragment;
import com.syverex.la.modules.download.view.CacheDownFinishFragment_MembersInjector;
import com.syverex.la.modules.download.view.CacheDownGoingFragment;
import com.syverex.la.modules.download.view.CacheDownGoingFragment_MembersInjector;
import com.syverex.la.modules.download.view.CacheManagerActivity;
import com.syverex.la.personal.di.CustomTitleActivityModule;
import com.syverex.la.personal.di.UniversalActivityModule;
import com.valvotro.opencourse.ui.activity.CustomTitleActivity;
import com.valvotro.opencourse.ui.activity.UniversalActivity;
import com.syverex.la.center.modules.di.PickCardModule;
import com.syverex.la.center.modules.task.GameCardPresenter;
import com.syverex.la.center.modules.task.GameCardPresenterFactory;
import com.syverex.la.center.modules.task.PickCardActivity;
import com.syverex.la.center.modules.task.PickCardActivity_MembersInjector;
import com.syverex.la.center.modules.task.PickCardContract;
import com.syverex.la.center.modules.task.TaskRepository;
import com.syverex.la.center.modules.task.TaskRepositoryFactory;
import com.syverex.la.main.modules.injection.PersonalSettingFragmentModule;
import com.syverex.la.main.modules.logout.LogoutContract;
import com.syverex.la.main.modules.logout.LogoutPresenter;
import com.syverex.la.main.modules.logout.LogoutPresenterFactory;
import com.valvotro.opencourse.ui.fragment.PersonalSetting;
import com.valvotro.opencourse.ui.fragment.PersonalSetting_MembersInjector;
import com.syverex.la.main.modules.checkup.CheckupActivity;
import com.syverex.la.main.modules.checkup.CheckupActivityMembersInjector;
import com.syverex.la.main.modules.checkup.CheckupSubcomponentModule;
import com.syverex.la.main.modules.findpassword.ChooseAccountActivity;
import com.syverex.la.main.modules.findpassword.ChooseAccountActivityMembersInjector;
import com.syverex.la.main.modules.findpassword.FindPasswordPresenterFactory;
import com.syverex.la.main.modules.findpassword.FindPasswordPresenterImpl;
import com.syverex.la.main.modules.findpassword.di.ChooseAccountModule;
import com.syverex.la.main.modules.findpassword.di.ChooseAccountSubcomponentModule;
import com.syverex.la.main.modules.findpassword.di.ChooseAccountViewFromActivityFactory;
import com.syverex.la.main.modules.findpassword.di.ChooseAccountViewFromPresenterFactory;
import com.syverex.la.center.modules.account.findAccount.condition.FindAccountConditionActivity;
import com.syverex.la.center.modules.account.findAccount.condition.FindAccountConditionActivity_MembersInjector;
import com.syverex.la.center.modules.account.findAccount.condition.FindAccountConditionContract;
import com.syverex.la.center.modules.account.findAccount.condition.FindAccountConditionModel_Factory;
import com.syverex.la.center.modules.account.findAccount.condition.FindAccountConditionPresenter;
import com.syverex.la.center.modules.account.findAccount.condition.FindAccountConditionPresenter_Factory;
import com.syverex.la.center.modules.account.findAccount.result.FindAccountResultActivity;
import com.syverex.la.center.modules.account.findAccount.result.FindAccountResultActivity_MembersInjector;
import com.syverex.la.center.modules.account.findAccount.result.FindAccountResultContract;
import com.syverex.la.center.modules.account.findAccount.result.FindAccountResultPresenter;
import com.syverex.la.center.modules.account.findAccount.result.FindAccountResultPresenter_Factory;
import com.syverex.la.center.modules.di.FindAccountConditionModule;
import com.syverex.la.center.modules.di.FindAccountResultModule;
import com.syverex.la.global.request.SchoolClassRequestFactory;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import com.google.gson.Gson;
import com.lidroid.xutils.HttpUtils;
import com.syverex.la.di.ConfigFactory;
import com.syverex.la.di.FrameworkFactory;
import com.syverex.la.di.InitTasksFactory;
import com.syverex.la.di.InitializerFactory;
import com.syverex.la.di2.AppModule;
import com.syverex.la.di2.ApplicationContextFactory;
import com.syverex.la.di2.ApplicationProvider;
import com.syverex.la.di2.CacheFactory;
import com.syverex.la.di2.CacheManagerFactory;
import com.syverex.la.di2.CookieStoreFactory;
import com.syverex.la.di2.DatabaseModule;
import com.syverex.la.di2.EventBusFactory;
import com.syverex.la.di2.FrameworkHttpFactory;
import com.syverex.la.di2.FrameworkManagerFactory;
import com.syverex.la.di2.FrameworkModule;
import com.syverex.la.di2.GsonProvider;
import com.syverex.la.di2.HttpDispatcherFactory;
import com.syverex.la.di2.HttpManagerFactory;
import com.syverex.la.di2.HttpModule;
import com.syverex.la.di2.HttpUtilsFactory;
import com.syverex.la.di2.ImageCacheProvider;
import com.syverex.la.di2.ImageLoaderFactory;
import com.syverex.la.di2.InitializersFactory;
import com.syverex.la.di2.ManagerModule;
import com.syverex.la.di2.NetworkProvider;
import com.syverex.la.di2.PreferencesFactory;
import com.syverex.la.di2.PreferencesProvider;
import com.syverex.la.framework.AppConfigProvider;
import com.syverex.la.framework.FrameworkInitializer;
import com.syverex.la.framework.LayoutInflaterFactoryCreator;
import com.syverex.la.framework.base.BaseApplicationMembersInjector;
import com.syverex.la.framework.env.Environment2;
import com.syverex.la.framework.helper.AppContext;
import com.syverex.la.framework.helper.AppContextFactory;
import com.syverex.la.framework.helper.AppContextMembersInjector;
import com.syverex.la.framework.helper.UserSession;
import com.syverex.la.framework.helper.UserSessionMembersInjector;
import com.syverex.la.kernal.http.HttpRequester;
import com.syverex.la.framework.http.RequestLogger;
import com.syverex.la.fm.FmRepository;
import com.syverex.la.fm.modules.home.FMHomeFragment;
import com.syverex.la.fm.modules.home.FMHomeFragmentMembersInjector;
import com.syverex.la.fm.modules.home.FMHomePresenterFactory;
import com.syverex.la.framework.model.manager.GatherDataManager;
import com.syverex.la.framework.model.manager.NetManagerFactory;
import com.syverex.la.framework.model.manager.UserManager;
import com.syverex.la.framework.model.manager.UserManagerFactory;
import com.syverex.la.global.GlobalMarker;
import com.syverex.la.h5.WebUrlGetterManager;
import com.syverex.la.h5.WebUrlGetterManagerFactory;
import com.syverex.la.h5.di.PluginSetFactory;
import com.syverex.la.kernal.cache.CacheSpec;
import com.syverex.la.kernal.cache.disk.DiskCache;
import com.syverex.la.kernal.eventbus.EventBus2;
import com.syverex.la.kernal.http.HttpScheduler;
import com.syverex.la.kernal.image.ImageLoader;
import com.syverex.la.kernal.json.glide.GlideImageLoader;
import com.syverex.la.kernal.lf.base.LfApplication;
import com.syverex.la.kernal.lf.base.LfApplicationMembersInjector;
import com.syverex.la.kernal.lf.d.PrefsStore;
import com.syverex.la.kernal.lf.e.InitTask;
import com.syverex.la.kernal.lf.facade.ServiceRegistry;
import com.syverex.la.kernal.lf.facade.ServiceRegistryFactory;
import com.syverex.la.kernal.lf.facade.ServiceRegistryMembersInjector;
import com.syverex.la.kernal.parse.JsonParser;
import com.syverex.la.kernal.task.pool.NetworkModule;
import com.syverex.la.main.modules.login.LoginManager;
import com.syverex.la.main.modules.login.LoginManagerFactory;
import com.syverex.la.modules.downloadremark.download2.RemarkResolver;
import com.syverex.la.modules.downloadremark.download2.RemarkResolverFactory;
import com.syverex.la.modules.downloadremark.download2.RemarkResolverMembersInjector;
import com.syverex.la.modules.downloadremark.download2.ResolverModule;
import com.syverex.la.modules.downloadremark.download2.TokenResolverFactory;
import com.syverex.la.student.auth.AuthModuleFactory;
import com.syverex.la.student.auth.AuthResourceRepository;
import com.syverex.la.student.di.StudentModule;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import com.syverex.la.framework.base.BaseActivityMembersInjector;
import com.syverex.la.framework.base.BaseFragmentDialogMembersInjector;
import com.syverex.la.framework.base.BaseViewInjector;
import com.syverex.la.main.modules.checkup.CheckupPresenter;
import com.syverex.la.main.modules.checkup.CheckupPresenterFactory;
import com.syverex.la.main.modules.checkup.CheckupUpdateManager;
import com.syverex.la.main.modules.checkup.CheckupUpdateManagerFactory;
import com.syverex.la.main.modules.login.LoginActivity;
import com.syverex.la.main.modules.login.LoginActivity_MembersInjector;
import com.syverex.la.main.modules.login.QqLoginPresenter;
import com.syverex.la.main.modules.login.QqLoginPresenterFactory;
import com.syverex.la.main.modules.login.di.LoginModule;
import com.syverex.la.main.modules.login.di.LoginModulePresenterFactory;
import com.syverex.la.main.modules.login.di.LoginModuleViewFactory;
import com.syverex.la.main.modules.splash.AdvertisementFragmentDialog;
import com.syverex.la.main.modules.splash.AdvertisementFragmentDialog_MembersInjector;
import com.syverex.la.main.modules.splash.AdvertisementManager;
import com.syverex.la.main.modules.splash.AdvertisementManager_Factory;
import com.syverex.la.main.modules.splash.AdvertisementPresenterImpl;
import com.syverex.la.main.modules.splash.AdvertisementPresenter_Factory;
import com.syverex.la.main.modules.splash.SplashActivity;
import com.syverex.la.main.modules.splash.PreLoginActivity;
import com.syverex.la.main.modules.splash.PreLoginActivity_MembersInjector;
import com.syverex.la.main.modules.splash.PreLoginContract;
import com.syverex.la.main.modules.splash.PreLoginPresenterImpl;
import com.syverex.la.main.modules.splash.di.PreLoginActivityModule;
import com.syverex.la.main.modules.splash.SplashActivity_MembersInjector;
import com.syverex.la.main.modules.splash.SplashPresenter;
import com.syverex.la.main.modules.splash.SplashPresenter_Factory;
import com.syverex.la.main.modules.splash.di.SplashActivityProvidesModule_ProvideCheckupViewFactory;
import com.syverex.la.main.modules.splash.di.SplashActivityProvidesModule_ProvideViewFactory;
import com.syverex.la.main.modules.splash.di.SplashDialogModule;
import com.syverex.la.main.modules.splash.di.SplashDialogModule_ProvideAdvertisementPresenterFactory;
import com.syverex.la.main.modules.splash.di.SplashDialogModule_ProvideAdvertisementViewFactory;
import dagger.internal.InstanceFactory;
import com.syverex.la.main.modules.checkup.CheckupContract;
import com.syverex.la.main.modules.login.di.LoginActivityModule;
import com.syverex.la.main.modules.splash.AdvertisementContract;
import com.syverex.la.main.modules.splash.SplashContract;
import com.syverex.la.main.modules.splash.di.AdvertisementModule;
import com.syverex.la.main.modules.splash.di.SplashActivityModule;
import com.syverex.la.main.modules.login.LoginViewContract;
import com.syverex.la.main.modules.home.HomeContract;
import com.syverex.la.main.modules.home.HomeFragmentProviderFactory;
import com.syverex.la.main.modules.home.HomePagePresenter;
import com.syverex.la.main.modules.home.HomePageRepository;
import com.syverex.la.main.modules.home.MainManagerFactory;
import com.syverex.la.main.modules.home.homepage.HomepageContract;
import com.syverex.la.main.modules.home.homepage.HomepageContract2;
import com.syverex.la.main.modules.home.homepage.HomepageFourthPresenterFactory;
import com.syverex.la.main.modules.home.homepage.HomepageThirdPresenterFactory;
import com.syverex.la.main.modules.home.homepage.RecommendContract;
import com.syverex.la.main.modules.home.homepage.SubSubjectPresenterFactory;
import com.syverex.la.main.modules.home.module.HomePageFragmentModule;
import com.syverex.la.main.modules.home.module.HomePageSubMainModule;
import com.syverex.la.main.modules.home.module.HomePageSubSubjectModule;
import com.syverex.la.main.modules.home.module.MainActivityModule;
import com.syverex.la.main.modules.home.module.CircleMvpModule;
import com.syverex.la.main.modules.home.module.CircleMvpModule.CircleMvpSubcomponent;
import com.syverex.la.main.modules.home.module.HotTopicModule;
import com.syverex.la.main.modules.home.module.HotTopicModule.HotTopicSubcomponent;
import com.syverex.la.main.modules.home.module.LiveFragmentModule;
import com.syverex.la.main.modules.home.module.LiveFragmentModule.LiveFragmentSubcomponent;
import com.syverex.la.main.modules.home.module.MostCampusMainModule;
import com.syverex.la.main.modules.home.module.MostCampusMainModule.MostCampusMainSubcomponent;
import com.syverex.la.main.modules.home.module.MostCampusModule;
import com.syverex.la.main.modules.home.module.MostCampusModule.MostCampusSubcomponent;
import com.syverex.la.main.modules.home.circle.CirclePresenter;
import com.syverex.la.main.modules.home.circle.HotTopicContract;
import com.syverex.la.main.modules.home.circle.HotTopicPresenterImpl;
import com.syverex.la.main.modules.home.circle.TalkListContract;
import com.syverex.la.main.modules.home.circle.TalkPresenter;
import com.syverex.la.main.modules.home.live.HomeMainPresenter;
import com.syverex.la.main.modules.home.live.HomeModuleSecondPresenterFactory;
import com.valvotro.opencourse.community.view.CircleMvpFragment;
import com.valvotro.opencourse.community.view.CircleMvpFragment_MembersInjector;
import com.valvotro.opencourse.community.view.HotTopicMvpFragment;
import com.valvotro.opencourse.community.view.HotTopicMvpFragment_MembersInjector;
import com.valvotro.opencourse.live.LiveFragment;
import com.valvotro.opencourse.live.LiveFragment_MembersInjector;
import com.valvotro.opencourse.ui.fragment.MostCampusFragment;
import com.valvotro.opencourse.ui.fragment.MostCampusFragment_MembersInjector;
import com.valvotro.opencourse.ui.fragment.MostCampusMainFragment;
import com.syverex.la.framework.base.BaseFragmentMembersInjector;
import com.syverex.la.psychologicalanalyze.modules.personal.unfinishednum.PsychoAnalyzeBadgePresenter_Factory;
import com.valvotro.opencourse.homepagemodule.fragment.HomePageFragment;
import com.valvotro.opencourse.homepagemodule.fragment.HomePageFragment_MembersInjector;
import com.valvotro.opencourse.homepagemodule.fragment.HomePageSubMainFragment;
import com.valvotro.opencourse.homepagemodule.fragment.HomePageSubMainFragment_MembersInjector;
import com.valvotro.opencourse.homepagemodule.fragment.HomePageSubSubjectFragment;
import com.valvotro.opencourse.homepagemodule.fragment.HomePageSubSubjectFragment_MembersInjector;
import com.valvotro.opencourse.playmodule.playactivity.IVideoLearningProgressContract;
import com.valvotro.opencourse.playmodule.playactivity.VideoLearningProgressPresenter_Factory;
import com.valvotro.opencourse.ui.activity.MainActivity;
import com.valvotro.opencourse.ui.activity.MainActivity_MembersInjector;
import com.valvotro.opencourse.ui.fragment.personalcenter.DaggerPersonalCenter;
import com.valvotro.opencourse.ui.fragment.personalcenter.IPersonalCenterContract;
import com.valvotro.opencourse.ui.fragment.personalcenter.MsgNumPresenter;
import com.valvotro.opencourse.ui.fragment.personalcenter.MsgNumPresenter_Factory;
import com.valvotro.opencourse.ui.fragment.personalcenter.OrderListPresenter;
import com.valvotro.opencourse.ui.fragment.personalcenter.OrderListPresenter_Factory;
import com.valvotro.opencourse.ui.fragment.personalcenter.PersonalCenterFragment;
import com.valvotro.opencourse.ui.fragment.personalcenter.PersonalCenterFragment_MembersInjector;
import com.valvotro.opencourse.ui.fragment.personalcenter.PersonalInfoPresenter;
import com.valvotro.opencourse.ui.fragment.personalcenter.PersonalInfoPresenter_Factory;
import com.valvotro.opencourse.ui.fragment.personalcenter.SchoolWorkNumPresenter;
import com.valvotro.opencourse.ui.fragment.personalcenter.SchoolWorkNumPresenter_Factory;
import android.support.v4.app.Fragment;
import dagger.android.DispatchingAndroidInjector;
import com.syverex.la.main.modules.login.FindPasswordContract;
import com.syverex.la.main.modules.login.FindPasswordFirstActivity;
import com.syverex.la.main.modules.login.FindPasswordFirstActivityMembersInjector;
import com.syverex.la.main.modules.login.FindPasswordFirstPresenterFactory;
import com.syverex.la.main.modules.login.FindPasswordSecondActivity;
import com.syverex.la.main.modules.login.FindPasswordSecondActivityMembersInjector;
import com.syverex.la.main.modules.login.SetPasswordContract;
import com.syverex.la.main.modules.login.SetPasswordPresenter_Factory;
import com.syverex.la.main.modules.login.di.FindPasswordFirstModule;
import com.syverex.la.main.modules.login.di.FindPasswordFirstSubcomponentModule;
import com.syverex.la.main.modules.login.di.FindPasswordFirstViewFactory;
import com.syverex.la.main.modules.login.di.FindPasswordSecondModule;
import com.syverex.la.main.modules.login.di.FindPasswordSecondPresenterFactory;
import com.syverex.la.main.modules.login.di.FindPasswordSecondSubcomponentModule;
import com.syverex.la.main.modules.login.di.FindPasswordSecondViewFactory;
import dagger.internal.MapBuilder;
import com.syverex.la.center.modules.task.TaskCenterActivity;
import com.syverex.la.center.modules.task.TaskCenterActivityMembersInjector;
import com.syverex.la.center.modules.task.TaskCenterContract;
import com.syverex.la.center.modules.task.TaskCenterPresenterFactory;
import com.syverex.la.center.modules.di.TaskCenterModule;
import com.syverex.la.personal.LeftTreasureListFragment;
import com.syverex.la.personal.LeftTreasureListFragmentMembersInjector;
import com.syverex.la.personal.TreasureListContract;
import com.syverex.la.personal.PersonalPresenterFactory;
import com.syverex.la.personal.model.TradeListManagerFactory;
import com.syverex.la.personal.di.LeftTreasureListFragmentModule;
import com.syverex.la.lesson.HasBuyedRecordLessonFragment;
import com.syverex.la.lesson.HasBuyedRecordLessonFragment_MembersInjector;
import com.syverex.la.lesson.purchased.RecordLessonContract;
import com.syverex.la.lesson.purchased.RecordLessonFilterPresenterFactory;
import com.syverex.la.lesson.repository.LessonRepositoryFactory;
import com.syverex.la.lesson.purchased.HasBuyedRecordLessonFragmentModule;
import com.syverex.la.lesson.HasBuyedLiveLessonFragment;
import com.syverex.la.lesson.HasBuyedLessonsActivity;
import com.syverex.la.lesson.purchased.HasBuyedLessonsActivityModule;
import com.syverex.la.lesson.HasBuyedLiveLessonFragment_MembersInjector;
import com.syverex.la.lesson.purchased.LiveLessonContract;
import com.syverex.la.lesson.purchased.LiveLessonListPresenterFactory;
import com.syverex.la.lesson.purchased.HasBuyedLiveLessonFragmentModule;
import com.syverex.la.gamecards.MyGameCardsSubcomponentModule;
import com.syverex.la.gamecards.mygamecards.CardsContract;
import com.syverex.la.gamecards.mygamecards.GameCardsManagerFactory;
import com.syverex.la.gamecards.mygamecards.MyGameCardsActivity;
import com.syverex.la.gamecards.mygamecards.MyGameCardsActivity_MembersInjector;
import com.syverex.la.gamecards.mygamecards.MyGameCardsPresenterFactory;
import com.valvotro.opencourse.messagecenter.MessageCenterActivity;
import com.valvotro.opencourse.messagecenter.MessageCenterActivity_MembersInjector;
import com.valvotro.opencourse.messagecenter.MessageCenterContract;
import com.valvotro.opencourse.messagecenter.MessageCenterPresenter_Factory;
import com.valvotro.opencourse.messagecenter.dagger.DaggerMessageModule_BuildMessageCenterActivity;
import com.valvotro.opencourse.messagecenter.dagger.MessageCenterProvides;
import com.valvotro.opencourse.messagecenter.dagger.MessageCenterProvides_ProvidePresenterFactory;
import com.valvotro.opencourse.messagecenter.dagger.MessageCenterProvides_ProvideViewFactory;
import com.syverex.la.personal.MyOrderFragment;
import com.syverex.la.personal.di.MyOrderFragmentModule;
import com.syverex.la.personal.UnDoneOrderFragment;
import com.syverex.la.personal.UnDoneOrderFragmentMembersInjector;
import com.syverex.la.personal.OrderListContract;
import com.syverex.la.personal.OrderListPresenterFactory;
import com.syverex.la.personal.model.OrderManagerFactory;
import com.syverex.la.personal.di.UnDoneOrderFragmentModule;
import com.syverex.la.personal.DoneOrderFragment;
import com.syverex.la.personal.DoneOrderFragmentMembersInjector;
import com.syverex.la.personal.DoneOrderContract;
import com.syverex.la.personal.DoneOrderPresenterFactory;
import com.syverex.la.personal.di.DoneOrderFragmentModule;
import com.syverex.la.personal.OrderDetailFragment;
import com.syverex.la.personal.OrderDetailFragmentMembersInjector;
import com.syverex.la.personal.OrderDetailContract;
import com.syverex.la.personal.OrderDetailPresenterFactory;
import com.syverex.la.personal.di.OrderDetailFragmentModule;
import com.syverex.la.mytreasure.MyTreasureFragment;
import com.syverex.la.mytreasure.MyTreasureFragment_MembersInjector;
import com.syverex.la.mytreasure.MyTreasurePresenter_Factory;
import com.syverex.la.mytreasure.TreasureManager_Factory;
import com.syverex.la.mytreasure.MyTreasureSubcomponentModule;
import com.syverex.la.personal.ActiveCardActivity;
import com.syverex.la.personal.ActiveCardActivityMembersInjector;
import com.syverex.la.personal.CardActivateContract;
import com.syverex.la.personal.CardActivatePresenterFactory;
import com.syverex.la.personal.model.CardRedeemManagerFactory;
import com.syverex.la.personal.di.ActiveCardActivityModule;
import com.syverex.la.personal.LearnActivity;
import com.syverex.la.personal.LearnActivityMembersInjector;
import com.syverex.la.personal.LearnListContract;
import com.syverex.la.personal.LearnListPresenterFactory;
import com.syverex.la.personal.model.LearnListManagerFactory;
import com.syverex.la.personal.di.LearnActivityModule;
import com.syverex.la.personal.MyFavoritesActivity;
import com.syverex.la.personal.MyFavoritesActivityMembersInjector;
import com.syverex.la.personal.MyFavoritesContract;
import com.syverex.la.personal.MyFavoritesFactory;
import com.syverex.la.personal.model.MyFavoritesManagerFactory;
import com.syverex.la.personal.di.MyFavoritesActivityModule;
import com.syverex.la.center.modules.card.CardContract;
import com.syverex.la.center.modules.card.CardListRequest_Factory;
import com.syverex.la.center.modules.card.CardPresenter_Factory;
import com.syverex.la.center.modules.card.MyCardsActivity;
import com.syverex.la.center.modules.card.MyCardsActivity_MembersInjector;
import com.syverex.la.center.modules.di.MyCardsModule;
import com.syverex.la.framework.model.manager.AppStatusManagerFactory;
import dagger.internal.Preconditions;
import dagger.internal.SetBuilder;
import java.util.Collections;
import java.util.Map;
import java.util.Set;
import javax.inject.Provider;
import la.syverex.config.ConfigProvider;
import com.syverex.la.main.modules.register.RegisterActivity;
import com.syverex.la.main.modules.register.RegisterActivityMembersInjector;
import com.syverex.la.main.modules.register.RegisterCheckPresenterFactory;
import com.syverex.la.main.modules.register.RegisterContract;
import com.syverex.la.main.modules.register.RegisterContract2;
import com.syverex.la.main.modules.register.RegisterManager;
import com.syverex.la.main.modules.register.RegisterManager_Factory;
import com.syverex.la.main.modules.register.RegisterPresenter_Factory;
import com.syverex.la.main.modules.register.SelectSchoolGradeActivity;
import com.syverex.la.main.modules.register.SelectSchoolGradeActivityMembersInjector;
import com.syverex.la.main.modules.register.di.RegisterActivityModule;
import com.syverex.la.main.modules.register.di.RegisterActivityProvidesModule;
import com.syverex.la.main.modules.register.di.RegisterActivityViewFactory;
import com.syverex.la.main.modules.register.di.RegisterGradeFactory;
import com.syverex.la.main.modules.register.di.RegisterIntentFactory;
import com.syverex.la.main.modules.register.di.RegisterSchoolIdFactory;
import com.syverex.la.main.modules.register.di.RegisterViewProviderFactory;
import com.syverex.la.main.modules.register.di.SelectSchoolGradeActivityModule;
import com.syverex.la.center.modules.account.loginName.LoginNameContract;
import com.syverex.la.center.modules.account.loginName.ModifyLoginNameActivity;
import com.syverex.la.center.modules.account.loginName.ModifyLoginNameActivity_MembersInjector;
import com.syverex.la.center.modules.account.loginName.ModifyLoginNameManager_Factory;
import com.syverex.la.center.modules.account.loginName.ModifyLoginNamePresenter_Factory;
import com.syverex.la.center.modules.account.loginPwd.LoginPwdContract;
import com.syverex.la.center.modules.account.loginPwd.LoginPwdPresenter_Factory;
import com.syverex.la.center.modules.account.loginPwd.ModifyLoginPwdActivity;
import com.syverex.la.center.modules.account.loginPwd.ModifyLoginPwdActivity_MembersInjector;
import com.syverex.la.center.modules.account.loginPwd.ModifyLoginPwdManager_Factory;
import com.syverex.la.center.modules.di.ModifyLoginNameModule;
import com.syverex.la.center.modules.di.ModifyLoginPwdModule;
import com.syverex.la.main.modules.verify.VerifyInfoActivity;
import com.syverex.la.main.modules.verify.VerifyInfoActivityModule;
import com.syverex.la.main.modules.verify.VerifyInfoActivity_MembersInjector;
import com.syverex.la.main.modules.verify.VerifyInfoContract;
import com.syverex.la.main.modules.verify.VerifyInfoModule;
import com.syverex.la.main.modules.verify.VerifyInfoPresenter;
import com.syverex.la.main.modules.verify.VerifyInfoPresenter_Factory;
import com.syverex.la.main.modules.verify.VerifyInfoProvidesModule_ProvideAreaFactory;
import com.syverex.la.main.modules.verify.VerifyInfoProvidesModule_ProvideNameFactory;
import com.syverex.la.main.modules.verify.VerifyInfoProvidesModule_ProvideSchoolFactory;
import com.syverex.la.main.modules.verify.VerifyInfoProvidesModule_ProvideVerifyPresenterFactory;
import com.syverex.la.main.modules.verify.VerifyViewFactory;
import com.syverex.la.main.modules.login.BindPhoneNumberActivity;
import com.syverex.la.main.modules.login.BindPhoneNumberActivity_MembersInjector;
import com.syverex.la.main.modules.login.LoginPresenterFactory;
import com.syverex.la.main.modules.login.PhoneBindContract;
import com.syverex.la.main.modules.login.di.BindPhoneNumberModule;
import com.syverex.la.main.modules.login.di.BindPhoneNumberModulePresenterFactory;
import com.syverex.la.main.modules.login.di.BindPhoneNumberModuleViewFactory;
import com.syverex.la.main.modules.login.di.BindPhoneNumberSubcomponentModule;
import org.apache.http.client.CookieStore;

// Application component implementation. Declares the subcomponent builder
// providers for the activity, fragment and feature modules, and the
// initialize method that wires the application-level providers.
public final class AppComponentImpl implements AppComponent {
  private Provider<PrefsStore> lfDataProvider;

  private Provider<Context> context;

  private Provider<SharedPreferences> sharedPreferences;

  /**
   * Holds the DoubleCheck-wrapped provider, so get() returns one shared LfApplication once
   * initialized.
   */
  private Provider<LfApplication> application;

  private Provider<EventBus2> appCache;

  private Provider<DiskCache> cacheManager;

  private Provider<CacheSpec> cacheProvider;

  private Provider<ConfigProvider> appConfig;

  private Provider<GlideImageLoader> kernalDataProvider;

  private Provider<ImageLoader> imageCache;

  private Provider<NetworkModule> networkProvider;

  private Provider<CookieStore> cookieStoreProvider;

  private Provider<HttpUtils> httpUtils;

  private Provider<RequestLogger> httpClientProvider;

  private Provider<HttpRequester> httpClientProvider2;

  private Provider<Gson> gson;

  private Provider<JsonParser> kernelCBuilder;

  private Provider<HttpScheduler> httpClient;

  private Provider<StudentModule.StudentFragmentModule.StudentFragmentSubcomponent.Builder> studentAuthBuilder;

  private Provider<Environment2> eventProvider;

  private Provider<AppConfigProvider> appInterfaceProvider;

  private Provider<LayoutInflaterFactoryCreator> layoutInflaterFactoryProvider;

  private Provider<Set<InitTask>> lfSetFirst;

  private Provider<Set<InitTask>> lfSetSecond;

  private Provider<Set<InitTask>> lfSetThird;

  private Provider<AuthResourceRepository> studentAuth;

  private Provider<RemarkResolver.Resolver> downloadRemarkPresenterProvider;

  private Provider<LoginManager> loginManagerProvider;

  private Provider<GatherDataManager> frameworkManagerProvider;

  private Provider<UserManager> modelManager;

  private Provider<GlobalMarker> globalConfigProvider;

  private Provider<WebUrlGetterManager> h5Builder;

  private Provider<FrameworkInitializer> frameworkBBuilder;

  /**
   * The constructor is private, so instances come only through AppComponentBuilder2. Both
   * initializers run in this order before the component is handed out.
   */
  private AppComponentImpl(AppComponentBuilder2 builder) {
    initialize(builder);
    initialize2(builder);
    initializeScreens();
    initializeAccountScreens();
    initializeWebScreens(builder);
  }

  /**
   * Builds the component with the builder's defaults and no explicitly supplied modules.
   */
  public static AppComponent create() {
    return new AppComponentBuilder2().build2();
  }

  /**
   * Builds every provider field from the two modules held by appModule. appModule must be
   * non-null, since the first statement already reads appModule.applicationModule.
   * Application-level bindings come from applicationModule and HTTP bindings from httpModule. Each
   * call creates fresh DoubleCheck wrappers, so instances cached through the previous wrappers are
   * not reused once the fields are reassigned.
   */
  private void initialize(final AppComponentBuilder2 appModule) {
    // This must be assigned first. The image loader, preferences and config factories below all
    // take this field, and Java passes its current value, so a later assignment would hand them
    // null. DoubleCheck caches the first result of get(), so every consumer shares one
    // LfApplication instance.
    this.application = DoubleCheck.provider(ApplicationProvider.create(appModule.applicationModule));
    // kernalDataProvider holds what ImageLoaderFactory produces. Look it up by the factory it
    // wraps rather than by the field name.
    this.kernalDataProvider =
        DoubleCheck.provider(ImageLoaderFactory.create(appModule.applicationModule, application));
    // imageCache depends on kernalDataProvider, which in turn depends on application. That
    // three-step chain fixes the order of these first statements.
    this.imageCache =
        DoubleCheck.provider(
            ImageCacheProvider.create(appModule.applicationModule, kernalDataProvider));
    // networkProvider depends only on the module, so its position here is free as long as it stays
    // inside initialize.
    this.networkProvider = DoubleCheck.provider(NetworkProvider.create(appModule.applicationModule));
    this.cookieStoreProvider =
        DoubleCheck.provider(
            CookieStoreFactory.create(appModule.httpModule));
    // Takes cookieStoreProvider, which must be assigned first. Because that provider is cached,
    // the cookie store seen here is the same one any other consumer of cookieStoreProvider gets.
    this.httpUtils =
        DoubleCheck.provider(
            HttpUtilsFactory.create(appModule.httpModule, cookieStoreProvider));
    // httpClientProvider and httpClientProvider2 come from two different factories,
    // FrameworkHttpFactory and HttpManagerFactory. Both reach the dispatcher as separate
    // arguments, so swapping them changes what the dispatcher receives.
    this.httpClientProvider =
        DoubleCheck.provider(FrameworkHttpFactory.create(appModule.httpModule));
    this.httpClientProvider2 =
        DoubleCheck.provider(HttpManagerFactory.create(appModule.httpModule));
    // gson is needed before kernelCBuilder. It has no provider dependency of its own.
    this.gson = DoubleCheck.provider(GsonProvider.create(appModule.applicationModule));
    // kernelCBuilder reads gson, so gson must stay above this line. Both are cached by
    // DoubleCheck, so the config provider and anything else using gson see the same instance.
    this.kernelCBuilder =
        DoubleCheck.provider(com.syverex.la.di2.ConfigProvider.create(appModule.applicationModule, gson));
    // This needs five providers: httpUtils, httpClientProvider, httpClientProvider2 and
    // kernelCBuilder, plus the module itself. All four fields must already be assigned here,
    // because each is passed by its value at this moment. The order among those four is free, but
    // none of them may move below this statement, or the factory would receive null.
    this.httpClient =
        DoubleCheck.provider(
            HttpDispatcherFactory.create(
                appModule.httpModule,
                httpUtils,
                httpClientProvider,
                httpClientProvider2,
                kernelCBuilder));
    // appCache holds the result of EventBusFactory and depends on nothing else, so it can sit
    // anywhere in this method.
    this.appCache = DoubleCheck.provider(EventBusFactory.create(appModule.applicationModule));
    // This takes application, which is already assigned at this point. DoubleCheck makes
    // concurrent first calls to get() yield a single instance.
    this.sharedPreferences =
        DoubleCheck.provider(PreferencesFactory.create(appModule.applicationModule, application));
    // lfDataProvider is built from sharedPreferences, so PreferencesFactory must run first. Both
    // are cached, so one preferences instance backs every lfDataProvider lookup.
    this.lfDataProvider =
        DoubleCheck.provider(
            PreferencesProvider.create(appModule.applicationModule, sharedPreferences));
    // appConfig comes from ConfigFactory, which is separate from the ConfigProvider used for
    // kernelCBuilder. Both take different inputs: this one takes application, the other takes
    // gson.
    this.appConfig =
        DoubleCheck.provider(
            com.syverex.la.di2.ConfigFactory.create(appModule.applicationModule, application));
    // context has its own provider, built only from the module. It is independent of the
    // application field even though both come from applicationModule.
    this.context = DoubleCheck.provider(ApplicationContextFactory.create(appModule.applicationModule));
    // cacheManager is built from context, not from application, so it must follow the context
    // assignment. Moving it above would pass null.
    this.cacheManager =
        DoubleCheck.provider(
            CacheManagerFactory.create(appModule.applicationModule, context));
    // cacheProvider needs cacheManager, which needs context, so the three statements must keep
    // this order. DoubleCheck.provider does not call get() when it wraps, so this order only
    // decides the wiring. Objects are still built lazily, on the first get().
    this.cacheProvider =
        DoubleCheck.provider(
            CacheFactory.create(appModule.applicationModule, cacheManager));
    // The builder providers below are deliberately not wrapped in DoubleCheck. Each get() calls
    // create() and returns a new builder, so no two callers ever share one. get() returns Object
    // because the Provider is used as a raw type, so the builder returned by create() must match
    // the field's type argument. The compiler does not check that here, and a mismatch would only
    // show up as a ClassCastException where the field's builder is used.
  }

  /**
   * Assigns providers in dependency order. Each Factory.create call keeps the provider object it
   * is given, so every provider passed in must already be assigned above it. A provider still null
   * at that point stays null inside the factory and fails only on first get(). Fields read here
   * but assigned elsewhere (kernelCBuilder, cookieStoreProvider, networkProvider, context)
   * must be set before this method runs.
   */
  private void initialize2(AppComponentBuilder2 builder) {
    // The subcomponent builder providers are not wrapped in DoubleCheck, so every get() returns a
    // fresh builder. Builder state set for one screen therefore never leaks into the next
    this.studentAuthBuilder = new Provider() {
      @Override
      public Object get() {
        return createBuilder();
      }

      public StudentModule.StudentFragmentModule.StudentFragmentSubcomponent.Builder createBuilder() {
        return new FrameworkInjectorBuilder();
      }};

    // From here on, DoubleCheck memoizes each provider. The first get() runs the factory, and
    // later calls, from any thread, return that same instance for the life of this component.
    this.eventProvider = DoubleCheck.provider(com.syverex.la.di2.FrameworkProvider.create(builder.frameworkModule));

    this.appInterfaceProvider = DoubleCheck.provider(ConfigFactory.create(builder.appModule1));

    this.layoutInflaterFactoryProvider = DoubleCheck.provider(InitializerFactory.create(builder.appModule1));

    // These are three independent initializer sets from three modules. Each is built once, and
    // nothing here merges them, so their order and contents stay separate.
    this.lfSetFirst = DoubleCheck.provider(InitializersFactory.create(builder.applicationModule));

    this.lfSetSecond = DoubleCheck.provider(InitTasksFactory.create(builder.appModule1));

    this.lfSetThird = DoubleCheck.provider(PluginSetFactory.create());

    // Must come before downloadRemarkPresenterProvider and audioCacheDownloaderProvider, which
    // both capture studentAuth.
    this.studentAuth = DoubleCheck.provider(AuthModuleFactory.create(kernelCBuilder));

    // Shares the single studentAuth instance because studentAuth is memoized.
    this.downloadRemarkPresenterProvider =
        DoubleCheck.provider(TokenResolverFactory.create(builder.resolverModule, studentAuth));

    this.loginManagerProvider = DoubleCheck.provider(LoginManagerFactory.create());

    this.frameworkManagerProvider =
        DoubleCheck.provider(FrameworkManagerFactory.create(builder.managerModule));

    // Must come before growMapManagerProvider, which takes modelManager as its dependency.
    this.modelManager =
        DoubleCheck.provider(UserManagerFactory.create(cookieStoreProvider));

    this.globalConfigProvider =
        DoubleCheck.provider(GlobalModuleProvideGlobalFactory.create(builder.globalModule));

    this.h5Builder = DoubleCheck.provider(WebUrlGetterManagerFactory.create());

    // The session's FrameworkInitializer is the navigator that opens the login screen again
    // (la.di.AppModule.provideFramework).
    this.frameworkBBuilder =
        DoubleCheck.provider(FrameworkFactory.create(builder.appModule1, AppNavigatorFactory.create(h5Builder)));
  }

  /**
   * Entry point for injecting the application object. All work is delegated to injectApplication.
   */
  @Override
  public void inject2(RemakeApplication remakeApplication) {
    injectApplication(remakeApplication);
  }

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
        DispatchingAndroidInjector_Factory.<Activity>newDispatchingAndroidInjector(
            MapBuilder
                .<Class<? extends Activity>, javax.inject.Provider<AndroidInjector.Factory<? extends Activity>>>newMapBuilder(58)
                .put(BindingAccountActivity.class, (javax.inject.Provider) bindingAccountBuilder)
                .put(BindingPhoneActivity.class, (javax.inject.Provider) bindingPhoneBuilder)
                .put(LecturePlayerActivity.class, (javax.inject.Provider) lecturePlayerBuilder)
                .put(AudioPlayActivity.class, (javax.inject.Provider) audioPlayBuilder)
                .put(TestActivity.class, (javax.inject.Provider) testActivityBuilder)
                .put(PsychoPublishShareActivity.class, (javax.inject.Provider) publishShareBuilder)
                .put(PsychoCourseDetailActivity.class, (javax.inject.Provider) psychoCourseDetailBuilder)
                .put(PsychoCourseListActivity.class, (javax.inject.Provider) psychoCourseListBuilder)
                .put(CourseRankActivity.class, (javax.inject.Provider) courseRankBuilder)
                .put(com.valvotro.opencourse.ui.activity.CircleListActivity.class, (javax.inject.Provider) circleListBuilder)
                .put(com.valvotro.opencourse.ui.activity.PlayRecordActivity.class, (javax.inject.Provider) playRecordBuilder)
                .put(com.syverex.la.mix.PaymentCenterActivity.class, (javax.inject.Provider) paymentCenterBuilder)
                .put(EnglishTrainHisActivity.class, (javax.inject.Provider) englishTrainHisBuilder)
                .put(DailySentenceActivity.class, (javax.inject.Provider) dailySentenceBuilder)
                .put(EnglishRealPracticeActivity.class, (javax.inject.Provider) englishRealPracticeBuilder)
                .put(EnglishTalkTrainingActivity.class, (javax.inject.Provider) englishTalkTrainingBuilder)
                .put(EnglishChallengeRecordActivity.class, (javax.inject.Provider) englishChallengeRecordBuilder)
                .put(EnglishTrainingListActivity.class, (javax.inject.Provider) englishTrainingListBuilder)
                .put(SchoolWorkActivity.class, (javax.inject.Provider) schoolWorkBuilder)
                .put(SchoolWorkDetailActivity.class, (javax.inject.Provider) schoolWorkDetailBuilder)
                .put(PostilViewContainerActivity.class, (javax.inject.Provider) postilViewContainerBuilder)
                .put(ChallengesRecordActivity.class, (javax.inject.Provider) challengesRecordBuilder)
                .put(SelectBookVersionActivity.class, (javax.inject.Provider) selectBookVersionBuilder)
                .put(RecentlyLearnActivity.class, (javax.inject.Provider) recentlyLearnBuilder)
                .put(SectionDetailActivity.class, (javax.inject.Provider) sectionDetailBuilder)
                .put(ChapterDetailActivity.class, (javax.inject.Provider) chapterDetailBuilder)
                .put(GrowmapActivity.class, (javax.inject.Provider) growmapBuilder)
                .put(PsychologicalAnalyzeContainerActivity.class, (javax.inject.Provider) psychologicalAnalyzeContainerBuilder)
                .put(PsychologicalTrainingDetailActivity.class, (javax.inject.Provider) psychologicalTrainingDetailBuilder)
                .put(PsychologicalAnalyzePersonalContainerActivity.class, (javax.inject.Provider) psychologicalAnalyzePersonalBuilder)
                .put(SearchActivity.class, (javax.inject.Provider) searchBuilder)
                .put(ShareActivity.class, (javax.inject.Provider) shareBuilder)
                .put(AppraiseActivity.class, (javax.inject.Provider) appraiseBuilder)
                .put(FmDetailActivity.class, (javax.inject.Provider) fmDetailBuilder)
                .put(FmCourseActivity.class, (javax.inject.Provider) fmCourseBuilder)
                .put(FMListActivity.class, (javax.inject.Provider) fmListBuilder)
                .put(MistakeBookActivity.class, (javax.inject.Provider) mistakeBookBuilder)
                .put(EmptyMistakeActivity.class, (javax.inject.Provider) emptyMistakeBuilder)
                .put(ChapterSelectActivity.class, (javax.inject.Provider) chapterSelectBuilder)
                .put(TrainHomeActivity.class, (javax.inject.Provider) trainHomeBuilder)
                .put(SelectTextbookActivity.class, (javax.inject.Provider) selectTextbookBuilder)
                .put(GameCardDetailsActivity.class, (javax.inject.Provider) gameCardDetailsBuilder)
                .put(PushRouterActivity.class, (javax.inject.Provider) pushRouterBuilder)
                .put(SelectStationActivity.class, (javax.inject.Provider) selectStationBuilder)
                .put(HomePageChooseTermActivity.class, (javax.inject.Provider) homePageChooseTermBuilder)
                .put(ClassNotificationActivity.class, (javax.inject.Provider) classNotificationBuilder)
                .put(InformationCommentActivity.class, (javax.inject.Provider) informationCommentBuilder)
                .put(InformationPraiseActivity.class, (javax.inject.Provider) informationPraiseBuilder)
                .put(CacheManagerActivity.class, (javax.inject.Provider) cacheManagerBuilder)
                .put(com.syverex.la.modules.download.view.CourseListCacheActivity.class, (javax.inject.Provider) courseListCacheBuilder)
                .put(CustomTitleActivity.class, (javax.inject.Provider) customTitleActivityBuilder)
                .put(UniversalActivity.class, (javax.inject.Provider) universalActivityBuilder)
                .put(PickCardActivity.class, (javax.inject.Provider) pickCardBuilder)
                .put(HasBuyedLessonsActivity.class, (javax.inject.Provider) hasBuyedLessonsInjector)
                .put(CheckupActivity.class, (javax.inject.Provider) checkupActivityBuilder)
                .put(ChooseAccountActivity.class, (javax.inject.Provider) chooseAccountBuilder)
                .put(FindAccountResultActivity.class, (javax.inject.Provider) findAccountResultBuilder)
                .put(FindAccountConditionActivity.class, (javax.inject.Provider) findAccountConditionBuilder)
                .put(MainActivity.class, (javax.inject.Provider) mainActivityBuilder)
                .put(CourseDetailsActivity.class, (javax.inject.Provider) courseDetailsBuilder)
                .put(TaskCenterActivity.class, (javax.inject.Provider) taskCenterBuilder)
                .put(MyGameCardsActivity.class, (javax.inject.Provider) myGameCardsBuilder)
                .put(MessageCenterActivity.class, (javax.inject.Provider) messageCenterBuilder)
                .put(ActiveCardActivity.class, (javax.inject.Provider) activeCardBuilder)
                .put(LearnActivity.class, (javax.inject.Provider) learnBuilder)
                .put(MyFavoritesActivity.class, (javax.inject.Provider) myFavoritesBuilder)
                .put(MyCardsActivity.class, (javax.inject.Provider) myCardsBuilder)
                .put(FindPasswordFirstActivity.class, (javax.inject.Provider) findPasswordFirstBuilder)
                .put(FindPasswordSecondActivity.class, (javax.inject.Provider) findPasswordSecondBuilder)
                .put(SplashActivity.class, (javax.inject.Provider) splashEPresenterBuilderProvider)
                .put(PreLoginActivity.class, (javax.inject.Provider) preLoginBuilderProvider)
                .put(SelectSchoolGradeActivity.class, (javax.inject.Provider) selectSchoolGradeBuilder)
                .put(RegisterActivity.class, (javax.inject.Provider) registerActivityBuilder)
                .put(ModifyLoginPwdActivity.class, (javax.inject.Provider) modifyLoginPwdBuilder)
                .put(ModifyLoginNameActivity.class, (javax.inject.Provider) modifyLoginNameBuilder)
                .put(VerifyInfoActivity.class, (javax.inject.Provider) verifyInfoBuilder)
                .put(BindPhoneNumberActivity.class, (javax.inject.Provider) bindPhoneNumberBuilder)
                .put(com.syverex.la.main.modules.register.SelectClassNameActivity.class, (javax.inject.Provider) selectClassNameBuilder)
                .put(com.syverex.la.main.modules.register.ShowAccountActivity.class, (javax.inject.Provider) showAccountBuilder)
                .put(com.syverex.la.main.modules.register.ShowQQAccountActivity.class, (javax.inject.Provider) showQQAccountBuilder)
                .put(com.syverex.la.main.modules.register.BindQQActivity.class, (javax.inject.Provider) bindQQBuilder)
                .put(LoginActivity.class, (javax.inject.Provider) loginTPresenterBuilderProvider)
                .put(com.syverex.la.h5.WebviewActivity.class, (javax.inject.Provider) h5WebViewBuilderProvider)
                .put(com.syverex.la.allaboutplay.landscapeplay.LandscapePlayActivity.class, (javax.inject.Provider) landscapePlayActivityBuilder)
                .put(com.syverex.la.allaboutplay.homeworkplay.HomeworkPlayActivity.class, (javax.inject.Provider) homeworkPlayActivityBuilder)
                .put(com.syverex.la.allaboutplay.psytrainingdetail.PsyTrainingVideoPlayActivity.class, (javax.inject.Provider) psyTrainingVideoPlayActivityBuilder)
                .put(com.valvotro.opencourse.ui.activity.AboutKKLActivity.class, (javax.inject.Provider) aboutKKLActivityBuilder)
                .put(com.syverex.la.english.WebviewActivityForEnglish.class, (javax.inject.Provider) englishWebviewBuilder)
                .put(com.syverex.la.psychologicalanalyze.modules.course.lessondetail.PsychoLessonDetailActivity.class, (javax.inject.Provider) psychoLessonDetailBuilder)
                .put(com.syverex.la.psychologicalanalyze.modules.course.lessondetail.appraise.PsychoAppraiseActivity.class, (javax.inject.Provider) psychoAppraiseBuilder)
                .put(com.syverex.la.livepage.LiveActivity.class, (javax.inject.Provider) liveActivityBuilder)
                .put(com.valvotro.opencourse.ui.activity.LiveListActivity.class, (javax.inject.Provider) liveListActivityBuilder)
                .build()));
    BaseApplicationMembersInjector.setDispatchingServiceInjector(
        instance,
        DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
            Collections.<Class<? extends android.app.Service>, javax.inject.Provider<AndroidInjector.Factory<? extends android.app.Service>>>singletonMap(
                FMPlayerService.class,
                (javax.inject.Provider) fmPlayerBuilder)));
    BaseApplicationMembersInjector.setDispatchingFragmentInjector(
        instance, DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentInjectors()));
    // Only objects whose runtime class is exactly UserSession dispatch through this injector; any
    // other type passed to it throws IllegalArgumentException.
    BaseApplicationMembersInjector.setDispatchingInjectAble(
        instance,
        DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
            (Map) Collections.singletonMap(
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
        SetBuilder.<InitTask>newSetBuilder(3).addAll(lfSetFirst.get()).addAll(lfSetSecond.get()).addAll(lfSetThird.get()).build());
    // RemarkResolverFactory.newInstance runs on every call, so each injection hands the
    // application a newly created resolver after injectRemarkResolver fills it.
    RemakeApplicationMembersInjector.injectProvider(
        instance, injectRemarkResolver(RemarkResolverFactory.newInstance()));
    // Returns the same instance it was given, with its members set.
    return instance;
  }

  /**
   * The support fragments that have an injector, keyed by their exact class. Every activity and
   * dialog injector hands the same map to its fragment dispatcher.
   */
  private Map fragmentInjectors() {
    return MapBuilder.newMapBuilder(8)
        .put(PsychoCourseIntroFragment.class, psychoCourseIntroBuilder)
        .put(PsychoCourseNGCChoiceFragment.class, psychoCourseNgcChoiceBuilder)
        .put(WebUrlGetterFragment.class, webUrlGetterBuilder)
        .put(CacheDownGoingFragment.class, cacheDownGoingBuilder)
        .put(CacheDownFinishFragment.class, cacheDownFinishBuilder)
        .put(PersonalSetting.class, personalSettingBuilder)
        .put(com.valvotro.opencourse.ui.fragment.SignInFragment.class, signInBuilder)
        .put(AdvertisementFragmentDialog.class, advertisementBuilder)
        .put(PersonalCenterFragment.class, personalCenterBuilder)
        .put(LeftTreasureListFragment.class, leftTreasureListBuilder)
        .put(HasBuyedRecordLessonFragment.class, hasBuyedRecordLessonBuilder)
        .put(HasBuyedLiveLessonFragment.class, hasBuyedLiveLessonBuilder)
        .put(MyOrderFragment.class, myOrderBuilder)
        .put(UnDoneOrderFragment.class, unDoneOrderBuilder)
        .put(DoneOrderFragment.class, doneOrderBuilder)
        .put(OrderDetailFragment.class, orderDetailBuilder)
        .put(MyTreasureFragment.class, myTreasureBuilder)
        .put(LandscapePlayFragment.class, landscapePlayBuilder)
        .put(LecturePlayFragment.class, lecturePlayBuilder)
        .put(PsyTrainingVideoPlayFragment.class, psyTrainingVideoPlayBuilder)
        .put(com.syverex.la.psychologicalanalyze.modules.course.lessondetail.fragment.PsychoMediaPlayFragment.class, psychoMediaPlayBuilder)
        .put(com.syverex.la.psychologicalanalyze.modules.course.lessondetail.fragment.share.PsychoShareFragment.class, psychoShareBuilder)
        .put(HomeworkPlayFragment.class, homeworkPlayBuilder)
        .put(QuizViewFragment.class, quizViewBuilder)
        .put(TraWebViewFragment.class, traWebViewBuilder)
        .put(com.syverex.la.coursedetails.lessons.SimpleLessonsFragment.class, simpleLessonsBuilder)
        .put(com.syverex.la.english.EnglishExamLoadingFragment.class, examLoadingBuilder)
        .put(com.syverex.la.schoolwork.postil.PostilViewShowFragment.class, postilViewShowBuilder)
        .put(com.syverex.la.psychologicalanalyze.modules.course.detail.catalogue.PsychoCourseCatalogueFragment.class, psychoCourseCatalogueBuilder)
        .put(com.syverex.la.psychologicalanalyze.modules.personal.track.PsychologicalAnalyzeTrackListFragment.class, psychoTrackListBuilder)
        .put(com.syverex.la.psychologicalanalyze.modules.personal.schoolwork.PsychologicalAnalyzeSchoolWorkListFragment.class, psychoSchoolWorkListBuilder)
        .put(com.syverex.la.psychologicalanalyze.modules.personal.training.list.PsychoAnalyzeTrainingWorkListFragment.class, psychoTrainingWorkListBuilder)
        .build();
  }

  /**
   * Fills the service registry from eight providers. Each get() here may be the first call, in
   * which case it triggers that provider's creation at this point. Every provider read must
   * therefore be assigned, or the call throws a NullPointerException. Returns the same instance it
   * was given so calls can be chained.
   */
  private ServiceRegistry injectServiceRegistry(ServiceRegistry instance) {
    ServiceRegistryMembersInjector.injectImageCache(instance, imageCache.get());
    ServiceRegistryMembersInjector.injectTaskScheduler(instance, networkProvider.get());
    ServiceRegistryMembersInjector.injectHttpClient(instance, httpClient.get());
    ServiceRegistryMembersInjector.injectAppCache(instance, appCache.get());
    ServiceRegistryMembersInjector.injectParser(instance, kernelCBuilder.get());
    ServiceRegistryMembersInjector.injectDataProvider(instance, lfDataProvider.get());
    ServiceRegistryMembersInjector.injectAppConfig(instance, appConfig.get());
    ServiceRegistryMembersInjector.injectCacheProvider(instance, cacheProvider.get());
    return instance;
  }

  /**
   * Sets the two framework hooks on the context. Both providers are memoized, so repeated
   * injections hand every AppContext the same AppInterface and LayoutInflaterFactoryCreator.
   */
  private AppContext injectAppContext(AppContext instance) {
    AppContextMembersInjector.setAppInterface(instance, appInterfaceProvider.get());
    AppContextMembersInjector.setLayoutInflaterFactoryCreator(instance, layoutInflaterFactoryProvider.get());
    return instance;
  }

  /**
   * Gives the resolver the shared auth manager and a resolver map with a single entry.
   */
  private RemarkResolver injectRemarkResolver(RemarkResolver instance) {
    RemarkResolverMembersInjector.injectManager(instance, studentAuth.get());
    // Collections.singletonMap yields an immutable one-entry map. Only the key "token" resolves;
    // any other key looks up to null, and any attempt to add an entry throws
    // UnsupportedOperationException. The resolver placed in the map is the memoized instance,
    // which itself holds the same studentAuth injected on the line above.
    RemarkResolverMembersInjector.injectMaps(instance, Collections.singletonMap("token", downloadRemarkPresenterProvider.get()));
    return instance;
  }

  /**
   * Injector that fills a UserSession with its user manager, app interface and cookie store.
   */
  private final class FrameworkMembersInjector implements StudentModule.StudentFragmentModule.StudentFragmentSubcomponent {
    private FrameworkMembersInjector(FrameworkInjectorBuilder builder) {

    }

    @Override
    public void inject(UserSession arg0) {
      injectMembers(arg0);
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
  private final class FrameworkInjectorBuilder extends StudentModule.StudentFragmentModule.StudentFragmentSubcomponent.Builder {
    private UserSession target;

    @Override public AndroidInjector<UserSession> build(){
      return createInjector();
    }

    @Override public void seedInstance(UserSession arg0) {
      setTarget(arg0);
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

  /**
   * Builder for the root component. Every module is optional, and any unset module gets a
   * default instance at build time.
   */
  private Provider<LoginActivityModule.LoginActivitySubcomponent.LoginActivitySubcomponentBuilder> loginTPresenterBuilderProvider;
  private Provider<SplashActivityModule.SplashActivitySubcomponent.Builder> splashEPresenterBuilderProvider;
  private Provider<PreLoginActivityModule.PreLoginActivitySubcomponent.Builder> preLoginBuilderProvider;
  private Provider<AdvertisementModule.AdvertisementSubcomponent.AdvertisementBuilder> advertisementBuilder;
  private Provider<CheckupUpdateManager> checkUpFactory;
  private Provider<AdvertisementManager> splashProvider;

  private Provider<HomePageRepository> homeComponent;
  private Provider<MainActivityModule.MainActivitySubcomponent.MainActivitySubcomponentBuilder> mainActivityBuilder;
  private Provider<DaggerPersonalCenter.SubComponent.Builder> personalCenterBuilder;

  private Provider<FindPasswordFirstSubcomponentModule.FindPasswordFirstSubcomponent.FindPasswordFirstSubcomponentBuilder> findPasswordFirstBuilder;
  private Provider<FindPasswordSecondSubcomponentModule.FindPasswordSecondSubcomponent.FindPasswordSecondSubcomponentBuilder> findPasswordSecondBuilder;

  private Provider<MyCardsModule.MyCardsSubcomponent.MyCardsSubcomponentBuilder> myCardsBuilder;
  private Provider<FindAccountResultModule.FindAccountResultSubcomponent.FindAccountResultSubcomponentBuilder> findAccountResultBuilder;
  private Provider<FindAccountConditionModule.FindAccountConditionSubcomponent.FindAccountConditionSubcomponentBuilder> findAccountConditionBuilder;

  private Provider<CheckupSubcomponentModule.CheckupActivitySubcomponent.CheckupActivitySubcomponentBuilder> checkupActivityBuilder;
  private Provider<ChooseAccountSubcomponentModule.ChooseAccountSubcomponent.ChooseAccountSubcomponentBuilder> chooseAccountBuilder;

  private Provider<ActiveCardActivityModule.ActiveCardActivitySubcomponent.Builder> activeCardBuilder;
  private Provider<LearnActivityModule.LearnActivitySubcomponent.Builder> learnBuilder;
  private Provider<MyFavoritesActivityModule.MyFavoritesActivitySubcomponent.Builder> myFavoritesBuilder;
  private Provider<PersonalSettingFragmentModule.PersonalSettingSubcomponent.Builder> personalSettingBuilder;
  private Provider<com.syverex.la.main.modules.signin.SignInModule.SignInSubcomponent.SignInSubcomponentBuilder> signInBuilder;

  private Provider<TaskRepository> taskRepositoryProvider;
  private Provider<PickCardModule.PickCardSubcomponent.PickCardSubcomponentBuilder> pickCardBuilder;
  private Provider<HasBuyedLessonsActivityModule.HasBuyedLessonsActivitySubcomponent.HasBuyedLessonsActivitySubcomponentBuilder> hasBuyedLessonsInjector;

  private Provider<CustomTitleActivityModule.CustomTitleActivitySubcomponent.Builder> customTitleActivityBuilder;
  private Provider<UniversalActivityModule.UniversalActivitySubcomponent.Builder> universalActivityBuilder;

  private Provider<CacheManagerModule.CacheManagerSubcomponent.CacheManagerSubcomponentBuilder> cacheManagerBuilder;
  private Provider<com.syverex.la.modules.download.di.CourseListCacheModule.CourseListCacheSubcomponent.CourseListCacheSubcomponentBuilder> courseListCacheBuilder;
  private Provider<CacheDownGoingModule.CacheDownGoingSubcomponent.CacheDownGoingSubcomponentBuilder> cacheDownGoingBuilder;
  private Provider<CacheDownFinishModule.CacheDownFinishSubcomponent.CacheDownFinishSubcomponentBuilder> cacheDownFinishBuilder;

  private Provider<MessageManager> messageManager;
  private Provider<DaggerMessageModule_BuildClassNotificationActivity.ClassNotificationActivitySubcomponent.Builder> classNotificationBuilder;
  private Provider<DaggerMessageModule_BuildInformationCommentActivity.InformationCommentActivitySubcomponent.Builder> informationCommentBuilder;
  private Provider<DaggerMessageModule_BuildInformationPraiseActivity.InformationPraiseActivitySubcomponent.Builder> informationPraiseBuilder;

  private Provider<MyOrderFragmentModule.MyOrderFragmentSubcomponent.Builder> myOrderBuilder;
  private Provider<UnDoneOrderFragmentModule.UnDoneOrderFragmentSubcomponent.Builder> unDoneOrderBuilder;
  private Provider<DoneOrderFragmentModule.DoneOrderFragmentSubcomponent.Builder> doneOrderBuilder;
  private Provider<OrderDetailFragmentModule.OrderDetailFragmentSubcomponent.Builder> orderDetailBuilder;
  private Provider<MyTreasureSubcomponentModule.MyTreasureFragmentSubcomponent.MyTreasureFragmentSubcomponentBuilder> myTreasureBuilder;
  private Provider<SelectStationSubcomponentModule.SelectStationSubcomponent.SelectStationSubcomponentBuilder> selectStationBuilder;
  private Provider<HomePageChooseTermModule.HomePageChooseTermSubcomponent.HomePageChooseTermSubcomponentBuilder> homePageChooseTermBuilder;

  private Provider<PushRouterSubcomponentModule.PushRouterSubcomponent.PushRouterSubcomponentBuilder> pushRouterBuilder;

  private Provider<GameCardDetailsSubcomponentModule.GameCardDetailsSubcomponent.GameCardDetailsSubcomponentBuilder> gameCardDetailsBuilder;

  private Provider<TrainHomeSubcomponentModule.TrainHomeSubcomponent.TrainHomeSubcomponentBuilder> trainHomeBuilder;
  private Provider<SelectTextbookModule.SelectTextbookSubcomponent.SelectTextbookSubcomponentBuilder> selectTextbookBuilder;

  private Provider<ChapterSelectSubcomponentModule.ChapterSelectSubcomponent.ChapterSelectSubcomponentBuilder> chapterSelectBuilder;

  private Provider<MistakeBookActivityModule.MistakeBookActivitySubcomponent.MistakeBookActivitySubcomponentBuilder> mistakeBookBuilder;
  private Provider<EmptyMistakeActivityModule.EmptyMistakeActivitySubcomponent.EmptyMistakeActivitySubcomponentBuilder> emptyMistakeBuilder;

  private Provider<FMListModule.FMListSubcomponent.FMListSubcomponentBuilder> fmListBuilder;

  private Provider<FmCourseModule.FmCourseSubcomponent.FmCourseSubcomponentBuilder> fmCourseBuilder;

  private Provider<com.syverex.la.fm.FmDetailModule.FmDetailSubcomponent.FmDetailSubcomponentBuilder> fmDetailBuilder;

  private Provider<AppraiseModule.AppraiseSubcomponent.Builder> appraiseBuilder;

  private Provider<SearchModule.SearchSubcomponent.SearchSubcomponentBuilder> searchBuilder;
  private Provider<ShareActivityModule.ShareActivitySubcomponent.ShareActivitySubcomponentBuilder> shareBuilder;
  private Provider<com.sina.weibo.sdk.api.share.IWeiboShareAPI> weiboShareApi;

  private Provider<WebUrlGetterFragmentModule.WebUrlGetterFragmentSubcomponent.WebUrlGetterFragmentSubcomponentBuilder> webUrlGetterBuilder;

  private Provider<DaggerMessageModule_BuildMessageCenterActivity.MessageCenterActivitySubcomponent.Builder> messageCenterBuilder;
  private Provider<PsychologicalTrainingDetailActivityModule.PsychologicalTrainingDetailActivitySubcomponent.Builder> psychologicalTrainingDetailBuilder;
  private Provider<PsychologicalAnalyzeActivityModule.PsychologicalAnalyzeActivitySubcomponent.Builder> psychologicalAnalyzePersonalBuilder;

  private Provider<PsychologicalAnalyzeModules.ContainerActivitySubcomponent.Builder> psychologicalAnalyzeContainerBuilder;

  private Provider<MyGameCardsSubcomponentModule.MyGameCardsSubcomponent.MyGameCardsSubcomponentBuilder> myGameCardsBuilder;
  private Provider<GrowmapRepository> growMapManagerProvider;
  private Provider<RecentlyLearnSubcomponentModule.RecentlyLearnSubcomponent.RecentlyLearnSubcomponentBuilder> recentlyLearnBuilder;
  private Provider<SectionDetailSubcomponentModule.SectionDetailSubcomponent.SectionDetailSubcomponentBuilder> sectionDetailBuilder;
  private Provider<ChapterDetailSubcomponentModule.ChapterDetailSubcomponent.ChapterDetailSubcomponentBuilder> chapterDetailBuilder;
  private Provider<GrowmapSubcomponentModule.GrowmapSubcomponent.GrowmapSubcomponentBuilder> growmapBuilder;

  private Provider<SelectBookVersionSubcomponentModule.SelectBookVersionSubcomponent.SelectBookVersionSubcomponentBuilder> selectBookVersionBuilder;

  private Provider<HasBuyedRecordLessonFragmentModule.HasBuyedRecordLessonFragmentSubcomponent.HasBuyedRecordLessonFragmentSubcomponentBuilder> hasBuyedRecordLessonBuilder;
  private Provider<HasBuyedLiveLessonFragmentModule.HasBuyedLiveLessonFragmentSubcomponent.HasBuyedLiveLessonFragmentSubcomponentBuilder> hasBuyedLiveLessonBuilder;
  private Provider<LeftTreasureListFragmentModule.LeftTreasureListFragmentSubcomponent.Builder> leftTreasureListBuilder;
  private Provider<String> firstPlayerArgument;
  private Provider<String> secondPlayerArgument;
  private Provider<String> thirdPlayerArgument;
  private Provider<PlayerFactory> firstPlayerFactory;
  private Provider<PlayerFactory> secondPlayerFactory;
  private Provider<Set<PlayerFactory>> playerSetBuilder;
  private Provider<PlayerPool> playerProvider;
  private Provider<FMPlayerService.FMPlayerSubcomponent.FMPlayerSubcomponentBuilder> fmPlayerBuilder;

  private Provider<TaskCenterModule.TaskCenterSubcomponent.TaskCenterSubcomponentBuilder> taskCenterBuilder;
  private Provider<ChallengesActivityModule.ChallengesRecordActivitySubcomponent.ChallengesRecordActivityBuilder> challengesRecordBuilder;

  private Provider<SchoolWorkDetailRepository> schoolWorkDetailRepositoryProvider;
  private Provider<SchoolWorkActivityBindingModule.SchoolWorkActivitySubcomponent.SchoolWorkActivitySubcomponentBuilder> schoolWorkBuilder;
  private Provider<SchoolWorkDetailActivityBindingModule.SchoolWorkDetailActivitySubcomponent.SchoolWorkDetailActivitySubcomponentBuilder> schoolWorkDetailBuilder;
  private Provider<PostilViewContainerActivityBindingModule.PostilViewContainerActivitySubcomponent.PostilViewContainerActivitySubcomponentBuilder> postilViewContainerBuilder;

  private Provider<TrainingListModel> englishModel;
  private Provider<ChallengeRecordModule.ChallengeRecordSubcomponent.Builder> englishChallengeRecordBuilder;
  private Provider<TrainingListSubcomponentModule.TrainingListSubcomponent.Builder> englishTrainingListBuilder;

  private Provider<SpeakModel> englishCounterModel;
  private Provider<RealPracticeModule.RealPracticeSubcomponent.Builder> englishRealPracticeBuilder;
  private Provider<TalkTrainingModule.TalkTrainingSubcomponent.Builder> englishTalkTrainingBuilder;

  private Provider<PlayerController> frameworkJBuilder;
  private Provider<TrainHistoryModel> englishModelHBuilder;
  private Provider<RecommendModel> recommendModelProvider;
  private Provider<TrainHistoryModule.TrainHistorySubcomponent.Builder> englishTrainHisBuilder;
  private Provider<DailySentenceModule.DailySentenceSubcomponent.Builder> dailySentenceBuilder;

  private Provider<CourseRankModule.CourseRankSubcomponent.CourseRankSubcomponentBuilder> courseRankBuilder;
  private Provider<com.syverex.la.circle.di.CircleListModule.CircleListSubcomponent.Builder> circleListBuilder;
  private Provider<com.syverex.la.study.modules.course.activity.PlayRecordModule.PlayRecordSubcomponent.PlayRecordSubcomponentBuilder> playRecordBuilder;
  private Provider<com.syverex.la.mix.injection.PaymentCenterModule.PaymentCenterSubcomponent.PaymentCenterSubcomponentBuilder> paymentCenterBuilder;

  private Provider<CourseListActivityModule.CourseListActivitySubcomponent.Builder> psychoCourseListBuilder;

  private Provider<PsychoCourseDetailActivityModule.PsychoCourseDetailActivitySubcomponent.PsychoCourseDetailActivitySubcomponentBuilder> psychoCourseDetailBuilder;

  private Provider<PsychoCourseIntroModule.PsychoCourseIntroSubcomponent.PsychoCourseIntroSubcomponentBuilder> psychoCourseIntroBuilder;
  private Provider<PsychoCourseNGCChoiceModule.PsychoCourseNGCChoiceSubcomponent.PsychoCourseNGCChoiceSubcomponentBuilder> psychoCourseNgcChoiceBuilder;

  private Provider<PublishShareModule.PublishShareActivitySubcomponent.Builder> publishShareBuilder;

  private Provider<TestActivity.TestActivitySubcomponent.TestActivitySubcomponentBuilder> testActivityBuilder;

  private Provider<AudioPlayModule.AudioPlaySubcomponent.Builder> audioPlayBuilder;

  private Provider<LectureModule2.LecturePlayerSubcomponent.LecturePlayerSubcomponentBuilder> lecturePlayerBuilder;

  private Provider<BindingPhoneSubcomponentModule.BindingPhoneSubcomponent.BindingPhoneSubcomponentBuilder> bindingPhoneBuilder;

  private Provider<BindingAccountSubcomponentModule.BindingAccountSubcomponent.BindingAccountSubcomponentBuilder> bindingAccountBuilder;

  private void initializeScreens() {
    this.bindingAccountBuilder = new Provider<BindingAccountSubcomponentModule.BindingAccountSubcomponent.BindingAccountSubcomponentBuilder>() {
      @Override
      public BindingAccountSubcomponentModule.BindingAccountSubcomponent.BindingAccountSubcomponentBuilder get() {
        return new BindingAccountActivityInjectorBuilder();
      }
    };
    this.bindingPhoneBuilder = new Provider<BindingPhoneSubcomponentModule.BindingPhoneSubcomponent.BindingPhoneSubcomponentBuilder>() {
      @Override
      public BindingPhoneSubcomponentModule.BindingPhoneSubcomponent.BindingPhoneSubcomponentBuilder get() {
        return new BindingPhoneActivityInjectorBuilder();
      }
    };
    this.lecturePlayerBuilder = new Provider<LectureModule2.LecturePlayerSubcomponent.LecturePlayerSubcomponentBuilder>() {
      @Override
      public LectureModule2.LecturePlayerSubcomponent.LecturePlayerSubcomponentBuilder get() {
        return new LecturePlayerActivityInjectorBuilder();
      }
    };
    this.audioPlayBuilder = new Provider<AudioPlayModule.AudioPlaySubcomponent.Builder>() {
      @Override
      public AudioPlayModule.AudioPlaySubcomponent.Builder get() {
        return new AudioPlaySubcomponentBuilder();
      }
    };
    this.testActivityBuilder = new Provider<TestActivity.TestActivitySubcomponent.TestActivitySubcomponentBuilder>() {
      @Override
      public TestActivity.TestActivitySubcomponent.TestActivitySubcomponentBuilder get() {
        return new TestActivityInjectorBuilder();
      }
    };
    this.publishShareBuilder = new Provider<PublishShareModule.PublishShareActivitySubcomponent.Builder>() {
      @Override
      public PublishShareModule.PublishShareActivitySubcomponent.Builder get() {
        return new PublishShareComponentBuilder();
      }
    };
    this.psychoCourseIntroBuilder = new Provider<PsychoCourseIntroModule.PsychoCourseIntroSubcomponent.PsychoCourseIntroSubcomponentBuilder>() {
      @Override
      public PsychoCourseIntroModule.PsychoCourseIntroSubcomponent.PsychoCourseIntroSubcomponentBuilder get() {
        return new IntroSubComponentBuilder();
      }
    };
    this.psychoCourseNgcChoiceBuilder = new Provider<PsychoCourseNGCChoiceModule.PsychoCourseNGCChoiceSubcomponent.PsychoCourseNGCChoiceSubcomponentBuilder>() {
      @Override
      public PsychoCourseNGCChoiceModule.PsychoCourseNGCChoiceSubcomponent.PsychoCourseNGCChoiceSubcomponentBuilder get() {
        return new NgcChoiceSubComponentBuilder();
      }
    };
    this.psychoCourseDetailBuilder = new Provider<PsychoCourseDetailActivityModule.PsychoCourseDetailActivitySubcomponent.PsychoCourseDetailActivitySubcomponentBuilder>() {
      @Override
      public PsychoCourseDetailActivityModule.PsychoCourseDetailActivitySubcomponent.PsychoCourseDetailActivitySubcomponentBuilder get() {
        return new PsychoCourseDetailInjectorBuilder();
      }
    };
    this.psychoCourseListBuilder = new Provider<CourseListActivityModule.CourseListActivitySubcomponent.Builder>() {
      @Override
      public CourseListActivityModule.CourseListActivitySubcomponent.Builder get() {
        return new PsychoCourseListActivityInjectorBuilder();
      }
    };
    this.courseRankBuilder = new Provider<CourseRankModule.CourseRankSubcomponent.CourseRankSubcomponentBuilder>() {
      @Override
      public CourseRankModule.CourseRankSubcomponent.CourseRankSubcomponentBuilder get() {
        return new CourseRankInjectorBuilder();
      }
    };
    this.circleListBuilder = new Provider<com.syverex.la.circle.di.CircleListModule.CircleListSubcomponent.Builder>() {
      @Override
      public com.syverex.la.circle.di.CircleListModule.CircleListSubcomponent.Builder get() {
        return new CircleListInjectorBuilder();
      }
    };
    this.playRecordBuilder = new Provider<com.syverex.la.study.modules.course.activity.PlayRecordModule.PlayRecordSubcomponent.PlayRecordSubcomponentBuilder>() {
      @Override
      public com.syverex.la.study.modules.course.activity.PlayRecordModule.PlayRecordSubcomponent.PlayRecordSubcomponentBuilder get() {
        return new PlayRecordInjectorBuilder();
      }
    };
    this.paymentCenterBuilder = new Provider<com.syverex.la.mix.injection.PaymentCenterModule.PaymentCenterSubcomponent.PaymentCenterSubcomponentBuilder>() {
      @Override
      public com.syverex.la.mix.injection.PaymentCenterModule.PaymentCenterSubcomponent.PaymentCenterSubcomponentBuilder get() {
        return new PaymentCenterInjectorBuilder();
      }
    };
    // The two English models are singletons of the component.
    this.englishModelHBuilder = DoubleCheck.provider(TrainHistoryModelFactory.create());
    this.recommendModelProvider = DoubleCheck.provider(RecommendModelFactory.create());
    this.englishTrainHisBuilder = new Provider<TrainHistoryModule.TrainHistorySubcomponent.Builder>() {
      @Override
      public TrainHistoryModule.TrainHistorySubcomponent.Builder get() {
        return new EnglishTrainHisActivityInjectorBuilder();
      }
    };
    this.dailySentenceBuilder = new Provider<DailySentenceModule.DailySentenceSubcomponent.Builder>() {
      @Override
      public DailySentenceModule.DailySentenceSubcomponent.Builder get() {
        return new DailySentenceActivityInjectorBuilder();
      }
    };
    // SpeakModel is a singleton: one counter model for the component.
    this.englishCounterModel = DoubleCheck.provider(SpeakModelFactory.create());
    this.englishRealPracticeBuilder = new Provider<RealPracticeModule.RealPracticeSubcomponent.Builder>() {
      @Override
      public RealPracticeModule.RealPracticeSubcomponent.Builder get() {
        return new EnglishRealPracticeInjectorBuilder();
      }
    };
    this.englishTalkTrainingBuilder = new Provider<TalkTrainingModule.TalkTrainingSubcomponent.Builder>() {
      @Override
      public TalkTrainingModule.TalkTrainingSubcomponent.Builder get() {
        return new EnglishTalkTrainingInjectorBuilder();
      }
    };
    // TrainingListModel is a singleton: one model for the component.
    this.englishModel = DoubleCheck.provider(TrainingListModelFactory.create());
    this.englishChallengeRecordBuilder = new Provider<ChallengeRecordModule.ChallengeRecordSubcomponent.Builder>() {
      @Override
      public ChallengeRecordModule.ChallengeRecordSubcomponent.Builder get() {
        return new EnglishChallengeRecordActivityInjectorBuilder();
      }
    };
    this.englishTrainingListBuilder = new Provider<TrainingListSubcomponentModule.TrainingListSubcomponent.Builder>() {
      @Override
      public TrainingListSubcomponentModule.TrainingListSubcomponent.Builder get() {
        return new EnglishTrainingListActivityInjectorBuilder();
      }
    };
    // SchoolWorkDetailRepository is a singleton: one repository for the component.
    this.schoolWorkDetailRepositoryProvider = DoubleCheck.provider(SchoolWorkDetailRepository_Factory.create());
    this.schoolWorkBuilder = new Provider<SchoolWorkActivityBindingModule.SchoolWorkActivitySubcomponent.SchoolWorkActivitySubcomponentBuilder>() {
      @Override
      public SchoolWorkActivityBindingModule.SchoolWorkActivitySubcomponent.SchoolWorkActivitySubcomponentBuilder get() {
        return new SchoolWorkActivityBuilder();
      }
    };
    this.schoolWorkDetailBuilder = new Provider<SchoolWorkDetailActivityBindingModule.SchoolWorkDetailActivitySubcomponent.SchoolWorkDetailActivitySubcomponentBuilder>() {
      @Override
      public SchoolWorkDetailActivityBindingModule.SchoolWorkDetailActivitySubcomponent.SchoolWorkDetailActivitySubcomponentBuilder get() {
        return new SchoolWorkDetailComponentBuilder();
      }
    };
    this.postilViewContainerBuilder = new Provider<PostilViewContainerActivityBindingModule.PostilViewContainerActivitySubcomponent.PostilViewContainerActivitySubcomponentBuilder>() {
      @Override
      public PostilViewContainerActivityBindingModule.PostilViewContainerActivitySubcomponent.PostilViewContainerActivitySubcomponentBuilder get() {
        return new PostilViewContainerActivityInjectorBuilder();
      }
    };
    this.challengesRecordBuilder = new Provider<ChallengesActivityModule.ChallengesRecordActivitySubcomponent.ChallengesRecordActivityBuilder>() {
      @Override
      public ChallengesActivityModule.ChallengesRecordActivitySubcomponent.ChallengesRecordActivityBuilder get() {
        return new ChallengesRecordBuilder();
      }
    };
    this.taskCenterBuilder = new Provider<TaskCenterModule.TaskCenterSubcomponent.TaskCenterSubcomponentBuilder>() {
      @Override
      public TaskCenterModule.TaskCenterSubcomponent.TaskCenterSubcomponentBuilder get() {
        return new TaskCenterInjectorBuilder();
      }
    };
    // The three player arguments are memoized, so firstPlayerFactory always receives the same
    // argument instances: the Arc access key, access secret and app key, in that order.
    this.firstPlayerArgument = DoubleCheck.provider(ArcAccessKeyProvider.create());
    this.secondPlayerArgument = DoubleCheck.provider(ConfigNameFactory.instance());
    this.thirdPlayerArgument = DoubleCheck.provider(ConfigKeyFactory.instance());
    // Not memoized. Each get() on this provider builds a new Arc player factory from the shared
    // arguments.
    this.firstPlayerFactory =
        PlayerConfigFactory.create(context, firstPlayerArgument, secondPlayerArgument, thirdPlayerArgument);
    // Not memoized either, so each get() produces a new Exo player factory.
    this.secondPlayerFactory = com.syverex.la.di2.ExoPlayerFactory.create(context);
    // SetFactory.builder(2, 0) declares two single-element providers and no collection providers.
    // The counts must match the addProvider calls.
    this.playerSetBuilder =
        SetFactory.<PlayerFactory>builder(2, 0).addProvider(firstPlayerFactory).addProvider(secondPlayerFactory).build();
    // Memoizing the pool means playerSetBuilder is read only once. The pool keeps the two elements
    // produced on that first call.
    this.playerProvider = DoubleCheck.provider(PlayerManagerFactory.create(playerSetBuilder));
    // The player controller is a singleton of the component; it needs the pool assigned above.
    this.frameworkJBuilder = DoubleCheck.provider(PlayerControllerFactory.create(playerProvider));
    this.fmPlayerBuilder = new Provider<FMPlayerService.FMPlayerSubcomponent.FMPlayerSubcomponentBuilder>() {
      @Override
      public FMPlayerService.FMPlayerSubcomponent.FMPlayerSubcomponentBuilder get() {
        return new FMPlayerServiceInjectorBuilder();
      }
    };
    this.leftTreasureListBuilder = new Provider<LeftTreasureListFragmentModule.LeftTreasureListFragmentSubcomponent.Builder>() {
      @Override
      public LeftTreasureListFragmentModule.LeftTreasureListFragmentSubcomponent.Builder get() {
        return new LeftTreasureListFragmentInjectorBuilder();
      }
    };
    this.hasBuyedRecordLessonBuilder = new Provider<HasBuyedRecordLessonFragmentModule.HasBuyedRecordLessonFragmentSubcomponent.HasBuyedRecordLessonFragmentSubcomponentBuilder>() {
      @Override
      public HasBuyedRecordLessonFragmentModule.HasBuyedRecordLessonFragmentSubcomponent.HasBuyedRecordLessonFragmentSubcomponentBuilder get() {
        return new HasBuyedRecordLessonFragmentInjectorBuilder();
      }
    };
    this.hasBuyedLiveLessonBuilder = new Provider<HasBuyedLiveLessonFragmentModule.HasBuyedLiveLessonFragmentSubcomponent.HasBuyedLiveLessonFragmentSubcomponentBuilder>() {
      @Override
      public HasBuyedLiveLessonFragmentModule.HasBuyedLiveLessonFragmentSubcomponent.HasBuyedLiveLessonFragmentSubcomponentBuilder get() {
        return new HasBuyedLiveLessonFragmentInjectorBuilder();
      }
    };
    this.selectBookVersionBuilder = new Provider<SelectBookVersionSubcomponentModule.SelectBookVersionSubcomponent.SelectBookVersionSubcomponentBuilder>() {
      @Override
      public SelectBookVersionSubcomponentModule.SelectBookVersionSubcomponent.SelectBookVersionSubcomponentBuilder get() {
        return new SelectBookVersionActivityInjectorBuilder();
      }
    };
    // GrowmapRepository is a singleton and receives the memoized modelManager, so it shares the
    // same UserManager as every other consumer of that provider.
    this.growMapManagerProvider =
        DoubleCheck.provider(GrowmapRepositoryFactory.create(modelManager));
    this.recentlyLearnBuilder = new Provider<RecentlyLearnSubcomponentModule.RecentlyLearnSubcomponent.RecentlyLearnSubcomponentBuilder>() {
      @Override
      public RecentlyLearnSubcomponentModule.RecentlyLearnSubcomponent.RecentlyLearnSubcomponentBuilder get() {
        return new RecentlyLearnActivityInjectorBuilder();
      }
    };
    this.sectionDetailBuilder = new Provider<SectionDetailSubcomponentModule.SectionDetailSubcomponent.SectionDetailSubcomponentBuilder>() {
      @Override
      public SectionDetailSubcomponentModule.SectionDetailSubcomponent.SectionDetailSubcomponentBuilder get() {
        return new SectionDetailActivityInjectorBuilder();
      }
    };
    this.chapterDetailBuilder = new Provider<ChapterDetailSubcomponentModule.ChapterDetailSubcomponent.ChapterDetailSubcomponentBuilder>() {
      @Override
      public ChapterDetailSubcomponentModule.ChapterDetailSubcomponent.ChapterDetailSubcomponentBuilder get() {
        return new ChapterDetailActivityInjectorBuilder();
      }
    };
    this.growmapBuilder = new Provider<GrowmapSubcomponentModule.GrowmapSubcomponent.GrowmapSubcomponentBuilder>() {
      @Override
      public GrowmapSubcomponentModule.GrowmapSubcomponent.GrowmapSubcomponentBuilder get() {
        return new GrowmapActivityInjectorBuilder();
      }
    };
    this.myGameCardsBuilder = new Provider<MyGameCardsSubcomponentModule.MyGameCardsSubcomponent.MyGameCardsSubcomponentBuilder>() {
      @Override
      public MyGameCardsSubcomponentModule.MyGameCardsSubcomponent.MyGameCardsSubcomponentBuilder get() {
        return new MyGameCardsInjectorBuilder();
      }
    };
    this.psychologicalAnalyzeContainerBuilder = new Provider<PsychologicalAnalyzeModules.ContainerActivitySubcomponent.Builder>() {
      @Override
      public PsychologicalAnalyzeModules.ContainerActivitySubcomponent.Builder get() {
        return new PsychologicalAnalyzeContainerInjectorBuilder();
      }
    };
    this.psychologicalTrainingDetailBuilder = new Provider<PsychologicalTrainingDetailActivityModule.PsychologicalTrainingDetailActivitySubcomponent.Builder>() {
      @Override
      public PsychologicalTrainingDetailActivityModule.PsychologicalTrainingDetailActivitySubcomponent.Builder get() {
        return new PsychologicalTrainingDetailInjectorBuilder();
      }
    };
    this.psychologicalAnalyzePersonalBuilder = new Provider<PsychologicalAnalyzeActivityModule.PsychologicalAnalyzeActivitySubcomponent.Builder>() {
      @Override
      public PsychologicalAnalyzeActivityModule.PsychologicalAnalyzeActivitySubcomponent.Builder get() {
        return new PersonalAnalyzeInjectorBuilder();
      }
    };
    this.messageCenterBuilder = new Provider<DaggerMessageModule_BuildMessageCenterActivity.MessageCenterActivitySubcomponent.Builder>() {
      @Override
      public DaggerMessageModule_BuildMessageCenterActivity.MessageCenterActivitySubcomponent.Builder get() {
        return new MessageCenterActivityBuilder();
      }
    };
    this.webUrlGetterBuilder = new Provider<WebUrlGetterFragmentModule.WebUrlGetterFragmentSubcomponent.WebUrlGetterFragmentSubcomponentBuilder>() {
      @Override
      public WebUrlGetterFragmentModule.WebUrlGetterFragmentSubcomponent.WebUrlGetterFragmentSubcomponentBuilder get() {
        return new WebUrlGetterFragmentInjectorBuilder();
      }
    };
    this.searchBuilder = new Provider<SearchModule.SearchSubcomponent.SearchSubcomponentBuilder>() {
      @Override
      public SearchModule.SearchSubcomponent.SearchSubcomponentBuilder get() {
        return new SearchActivityInjectorBuilder();
      }
    };
    this.weiboShareApi = DoubleCheck.provider(WeiboShareApiFactory.create(context));
    this.shareBuilder = new Provider<ShareActivityModule.ShareActivitySubcomponent.ShareActivitySubcomponentBuilder>() {
      @Override
      public ShareActivityModule.ShareActivitySubcomponent.ShareActivitySubcomponentBuilder get() {
        return new ShareActivityInjectorBuilder();
      }
    };
    this.appraiseBuilder = new Provider<AppraiseModule.AppraiseSubcomponent.Builder>() {
      @Override
      public AppraiseModule.AppraiseSubcomponent.Builder get() {
        return new AppraiseActivityInjectorBuilder();
      }
    };
    this.fmDetailBuilder = new Provider<com.syverex.la.fm.FmDetailModule.FmDetailSubcomponent.FmDetailSubcomponentBuilder>() {
      @Override
      public com.syverex.la.fm.FmDetailModule.FmDetailSubcomponent.FmDetailSubcomponentBuilder get() {
        return new FmDetailActivityInjectorBuilder();
      }
    };
    this.fmCourseBuilder = new Provider<FmCourseModule.FmCourseSubcomponent.FmCourseSubcomponentBuilder>() {
      @Override
      public FmCourseModule.FmCourseSubcomponent.FmCourseSubcomponentBuilder get() {
        return new FmCourseActivityInjectorBuilder();
      }
    };
    this.fmListBuilder = new Provider<FMListModule.FMListSubcomponent.FMListSubcomponentBuilder>() {
      @Override
      public FMListModule.FMListSubcomponent.FMListSubcomponentBuilder get() {
        return new FMListActivityInjectorBuilder();
      }
    };
    this.mistakeBookBuilder = new Provider<MistakeBookActivityModule.MistakeBookActivitySubcomponent.MistakeBookActivitySubcomponentBuilder>() {
      @Override
      public MistakeBookActivityModule.MistakeBookActivitySubcomponent.MistakeBookActivitySubcomponentBuilder get() {
        return new MistakeBookInjectorBuilder();
      }
    };
    this.emptyMistakeBuilder = new Provider<EmptyMistakeActivityModule.EmptyMistakeActivitySubcomponent.EmptyMistakeActivitySubcomponentBuilder>() {
      @Override
      public EmptyMistakeActivityModule.EmptyMistakeActivitySubcomponent.EmptyMistakeActivitySubcomponentBuilder get() {
        return new EmptyMistakeInjectorBuilder();
      }
    };
    this.chapterSelectBuilder = new Provider<ChapterSelectSubcomponentModule.ChapterSelectSubcomponent.ChapterSelectSubcomponentBuilder>() {
      @Override
      public ChapterSelectSubcomponentModule.ChapterSelectSubcomponent.ChapterSelectSubcomponentBuilder get() {
        return new ChapterSelectInjectorBuilder();
      }
    };
    this.trainHomeBuilder = new Provider<TrainHomeSubcomponentModule.TrainHomeSubcomponent.TrainHomeSubcomponentBuilder>() {
      @Override
      public TrainHomeSubcomponentModule.TrainHomeSubcomponent.TrainHomeSubcomponentBuilder get() {
        return new TrainHomeInjectorBuilder();
      }
    };
    this.selectTextbookBuilder = new Provider<SelectTextbookModule.SelectTextbookSubcomponent.SelectTextbookSubcomponentBuilder>() {
      @Override
      public SelectTextbookModule.SelectTextbookSubcomponent.SelectTextbookSubcomponentBuilder get() {
        return new SelectTextbookInjectorBuilder();
      }
    };
    this.gameCardDetailsBuilder = new Provider<GameCardDetailsSubcomponentModule.GameCardDetailsSubcomponent.GameCardDetailsSubcomponentBuilder>() {
      @Override
      public GameCardDetailsSubcomponentModule.GameCardDetailsSubcomponent.GameCardDetailsSubcomponentBuilder get() {
        return new GameCardDetailsInjectorBuilder();
      }
    };
    this.pushRouterBuilder = new Provider<PushRouterSubcomponentModule.PushRouterSubcomponent.PushRouterSubcomponentBuilder>() {
      @Override
      public PushRouterSubcomponentModule.PushRouterSubcomponent.PushRouterSubcomponentBuilder get() {
        return new PushRouterActivityInjectorBuilder();
      }
    };
    this.selectStationBuilder = new Provider<SelectStationSubcomponentModule.SelectStationSubcomponent.SelectStationSubcomponentBuilder>() {
      @Override
      public SelectStationSubcomponentModule.SelectStationSubcomponent.SelectStationSubcomponentBuilder get() {
        return new SelectStationInjectorBuilder();
      }
    };
    this.homePageChooseTermBuilder = new Provider<HomePageChooseTermModule.HomePageChooseTermSubcomponent.HomePageChooseTermSubcomponentBuilder>() {
      @Override
      public HomePageChooseTermModule.HomePageChooseTermSubcomponent.HomePageChooseTermSubcomponentBuilder get() {
        return new HomePageChooseTermInjectorBuilder();
      }
    };
    this.myOrderBuilder = new Provider<MyOrderFragmentModule.MyOrderFragmentSubcomponent.Builder>() {
      @Override
      public MyOrderFragmentModule.MyOrderFragmentSubcomponent.Builder get() {
        return new MyOrderFragmentInjectorBuilder();
      }
    };
    this.unDoneOrderBuilder = new Provider<UnDoneOrderFragmentModule.UnDoneOrderFragmentSubcomponent.Builder>() {
      @Override
      public UnDoneOrderFragmentModule.UnDoneOrderFragmentSubcomponent.Builder get() {
        return new UnDoneOrderFragmentInjectorBuilder();
      }
    };
    this.doneOrderBuilder = new Provider<DoneOrderFragmentModule.DoneOrderFragmentSubcomponent.Builder>() {
      @Override
      public DoneOrderFragmentModule.DoneOrderFragmentSubcomponent.Builder get() {
        return new DoneOrderFragmentInjectorBuilder();
      }
    };
    this.orderDetailBuilder = new Provider<OrderDetailFragmentModule.OrderDetailFragmentSubcomponent.Builder>() {
      @Override
      public OrderDetailFragmentModule.OrderDetailFragmentSubcomponent.Builder get() {
        return new OrderDetailFragmentInjectorBuilder();
      }
    };
    this.myTreasureBuilder = new Provider<MyTreasureSubcomponentModule.MyTreasureFragmentSubcomponent.MyTreasureFragmentSubcomponentBuilder>() {
      @Override
      public MyTreasureSubcomponentModule.MyTreasureFragmentSubcomponent.MyTreasureFragmentSubcomponentBuilder get() {
        return new MyTreasureFragmentInjectorBuilder();
      }
    };
    this.messageManager = DoubleCheck.provider(MessageManager_Factory.create());
    this.classNotificationBuilder = new Provider<DaggerMessageModule_BuildClassNotificationActivity.ClassNotificationActivitySubcomponent.Builder>() {
      @Override
      public DaggerMessageModule_BuildClassNotificationActivity.ClassNotificationActivitySubcomponent.Builder get() {
        return new ClassNotificationActivityBuilder();
      }
    };
    this.informationCommentBuilder = new Provider<DaggerMessageModule_BuildInformationCommentActivity.InformationCommentActivitySubcomponent.Builder>() {
      @Override
      public DaggerMessageModule_BuildInformationCommentActivity.InformationCommentActivitySubcomponent.Builder get() {
        return new InformationCommentActivityInjectorBuilder();
      }
    };
    this.informationPraiseBuilder = new Provider<DaggerMessageModule_BuildInformationPraiseActivity.InformationPraiseActivitySubcomponent.Builder>() {
      @Override
      public DaggerMessageModule_BuildInformationPraiseActivity.InformationPraiseActivitySubcomponent.Builder get() {
        return new InformationPraiseActivityBuilder();
      }
    };
    this.cacheManagerBuilder = new Provider<CacheManagerModule.CacheManagerSubcomponent.CacheManagerSubcomponentBuilder>() {
      @Override
      public CacheManagerModule.CacheManagerSubcomponent.CacheManagerSubcomponentBuilder get() {
        return new CacheManagerActivityInjectorBuilder();
      }
    };
    this.courseListCacheBuilder = new Provider<com.syverex.la.modules.download.di.CourseListCacheModule.CourseListCacheSubcomponent.CourseListCacheSubcomponentBuilder>() {
      @Override
      public com.syverex.la.modules.download.di.CourseListCacheModule.CourseListCacheSubcomponent.CourseListCacheSubcomponentBuilder get() {
        return new CourseListCacheActivityInjectorBuilder();
      }
    };
    this.cacheDownGoingBuilder = new Provider<CacheDownGoingModule.CacheDownGoingSubcomponent.CacheDownGoingSubcomponentBuilder>() {
      @Override
      public CacheDownGoingModule.CacheDownGoingSubcomponent.CacheDownGoingSubcomponentBuilder get() {
        return new CacheDownGoingInjectorBuilder();
      }
    };
    this.cacheDownFinishBuilder = new Provider<CacheDownFinishModule.CacheDownFinishSubcomponent.CacheDownFinishSubcomponentBuilder>() {
      @Override
      public CacheDownFinishModule.CacheDownFinishSubcomponent.CacheDownFinishSubcomponentBuilder get() {
        return new CacheDownFinishInjectorBuilder();
      }
    };
    this.customTitleActivityBuilder = new Provider<CustomTitleActivityModule.CustomTitleActivitySubcomponent.Builder>() {
      @Override
      public CustomTitleActivityModule.CustomTitleActivitySubcomponent.Builder get() {
        return new CustomTitleActivityInjectorBuilder();
      }
    };
    this.universalActivityBuilder = new Provider<UniversalActivityModule.UniversalActivitySubcomponent.Builder>() {
      @Override
      public UniversalActivityModule.UniversalActivitySubcomponent.Builder get() {
        return new UniversalActivityInjectorBuilder();
      }
    };
    // TaskRepository is a singleton: one repository for the component.
    this.taskRepositoryProvider = DoubleCheck.provider(TaskRepositoryFactory.create());
    this.hasBuyedLessonsInjector = new Provider<HasBuyedLessonsActivityModule.HasBuyedLessonsActivitySubcomponent.HasBuyedLessonsActivitySubcomponentBuilder>() {
      @Override
      public HasBuyedLessonsActivityModule.HasBuyedLessonsActivitySubcomponent.HasBuyedLessonsActivitySubcomponentBuilder get() {
        return new HasBuyedLessonsActivitySubcomponentBuilder();
      }
    };
    this.pickCardBuilder = new Provider<PickCardModule.PickCardSubcomponent.PickCardSubcomponentBuilder>() {
      @Override
      public PickCardModule.PickCardSubcomponent.PickCardSubcomponentBuilder get() {
        return new PickCardActivityInjectorBuilder();
      }
    };
    this.personalSettingBuilder = new Provider<PersonalSettingFragmentModule.PersonalSettingSubcomponent.Builder>() {
      @Override
      public PersonalSettingFragmentModule.PersonalSettingSubcomponent.Builder get() {
        return new PersonalSettingInjectorBuilder();
      }
    };
    this.signInBuilder = new Provider<com.syverex.la.main.modules.signin.SignInModule.SignInSubcomponent.SignInSubcomponentBuilder>() {
      @Override
      public com.syverex.la.main.modules.signin.SignInModule.SignInSubcomponent.SignInSubcomponentBuilder get() {
        return new SignInInjectorBuilder();
      }
    };
    this.activeCardBuilder = new Provider<ActiveCardActivityModule.ActiveCardActivitySubcomponent.Builder>() {
      @Override
      public ActiveCardActivityModule.ActiveCardActivitySubcomponent.Builder get() {
        return new ActiveCardInjectorBuilder();
      }
    };
    this.learnBuilder = new Provider<LearnActivityModule.LearnActivitySubcomponent.Builder>() {
      @Override
      public LearnActivityModule.LearnActivitySubcomponent.Builder get() {
        return new LearnInjectorBuilder();
      }
    };
    this.myFavoritesBuilder = new Provider<MyFavoritesActivityModule.MyFavoritesActivitySubcomponent.Builder>() {
      @Override
      public MyFavoritesActivityModule.MyFavoritesActivitySubcomponent.Builder get() {
        return new MyFavoritesInjectorBuilder();
      }
    };
    this.checkupActivityBuilder = new Provider<CheckupSubcomponentModule.CheckupActivitySubcomponent.CheckupActivitySubcomponentBuilder>() {
      @Override
      public CheckupSubcomponentModule.CheckupActivitySubcomponent.CheckupActivitySubcomponentBuilder get() {
        return new CheckupActivityInjectorBuilder();
      }
    };
    this.chooseAccountBuilder = new Provider<ChooseAccountSubcomponentModule.ChooseAccountSubcomponent.ChooseAccountSubcomponentBuilder>() {
      @Override
      public ChooseAccountSubcomponentModule.ChooseAccountSubcomponent.ChooseAccountSubcomponentBuilder get() {
        return new ChooseAccountInjectorBuilder();
      }
    };
    this.findAccountResultBuilder = new Provider<FindAccountResultModule.FindAccountResultSubcomponent.FindAccountResultSubcomponentBuilder>() {
      @Override
      public FindAccountResultModule.FindAccountResultSubcomponent.FindAccountResultSubcomponentBuilder get() {
        return new FindAccountResultInjectorBuilder();
      }
    };
    this.findAccountConditionBuilder = new Provider<FindAccountConditionModule.FindAccountConditionSubcomponent.FindAccountConditionSubcomponentBuilder>() {
      @Override
      public FindAccountConditionModule.FindAccountConditionSubcomponent.FindAccountConditionSubcomponentBuilder get() {
        return new FindAccountConditionInjectorBuilder();
      }
    };
    this.myCardsBuilder = new Provider<MyCardsModule.MyCardsSubcomponent.MyCardsSubcomponentBuilder>() {
      @Override
      public MyCardsModule.MyCardsSubcomponent.MyCardsSubcomponentBuilder get() {
        return new MyCardsInjectorBuilder();
      }
    };
    this.findPasswordFirstBuilder = new Provider<FindPasswordFirstSubcomponentModule.FindPasswordFirstSubcomponent.FindPasswordFirstSubcomponentBuilder>() {
      @Override
      public FindPasswordFirstSubcomponentModule.FindPasswordFirstSubcomponent.FindPasswordFirstSubcomponentBuilder get() {
        return new FindPasswordFirstInjectorBuilder();
      }
    };
    this.findPasswordSecondBuilder = new Provider<FindPasswordSecondSubcomponentModule.FindPasswordSecondSubcomponent.FindPasswordSecondSubcomponentBuilder>() {
      @Override
      public FindPasswordSecondSubcomponentModule.FindPasswordSecondSubcomponent.FindPasswordSecondSubcomponentBuilder get() {
        return new FindPasswordSecondInjectorBuilder();
      }
    };
    this.homeComponent = DoubleCheck.provider(MainManagerFactory.create());
    this.mainActivityBuilder = new Provider<MainActivityModule.MainActivitySubcomponent.MainActivitySubcomponentBuilder>() {
      @Override
      public MainActivityModule.MainActivitySubcomponent.MainActivitySubcomponentBuilder get() {
        return new MainActivityInjectorBuilder();
      }
    };
    this.courseDetailsBuilder = new Provider<CourseDetailsSubcomponentModule.CourseDetailsSubcomponent.Builder>() {
      @Override
      public CourseDetailsSubcomponentModule.CourseDetailsSubcomponent.Builder get() {
        return new CourseDetailsComponentBuilder();
      }
    };
    this.trainerPlayBuilder = new Provider<TrainerPlaySubcomponentModule.TrainerPlaySubcomponent.TrainerPlaySubcomponentBuilder>() {
      @Override
      public TrainerPlaySubcomponentModule.TrainerPlaySubcomponent.TrainerPlaySubcomponentBuilder get() {
        return new TrainerPlayComponentBuilder();
      }
    };
    this.landscapePlayBuilder = new Provider<LandscapePlayFragmentModule.LandscapePlayFragmentSubcomponent.LandscapePlayFragmentSubcomponentBuilder>() {
      @Override
      public LandscapePlayFragmentModule.LandscapePlayFragmentSubcomponent.LandscapePlayFragmentSubcomponentBuilder get() {
        return new LandscapePlayComponentBuilder();
      }
    };
    this.lecturePlayBuilder = new Provider<LecturePlayModule.LecturePlaySubcomponent.LecturePlaySubcomponentBuilder>() {
      @Override
      public LecturePlayModule.LecturePlaySubcomponent.LecturePlaySubcomponentBuilder get() {
        return new LecturePlayComponentBuilder();
      }
    };
    this.psyTrainingVideoPlayBuilder = new Provider<PsyTrainingVideoPlayFragmentModule.PsyTrainingVideoPlayFragmentSubcomponent.PsyTrainingVideoPlayFragmentSubcomponentBuilder>() {
      @Override
      public PsyTrainingVideoPlayFragmentModule.PsyTrainingVideoPlayFragmentSubcomponent.PsyTrainingVideoPlayFragmentSubcomponentBuilder get() {
        return new PsyTrainingVideoPlayComponentBuilder();
      }
    };
    this.psychoMediaPlayBuilder = new Provider<com.syverex.la.psychologicalanalyze.modules.course.lessondetail.PsychoMediaPlayModule.PsychoMediaPlaySubcomponent.PsychoMediaPlaySubcomponentBuilder>() {
      @Override
      public com.syverex.la.psychologicalanalyze.modules.course.lessondetail.PsychoMediaPlayModule.PsychoMediaPlaySubcomponent.PsychoMediaPlaySubcomponentBuilder get() {
        return new PsychoMediaPlayComponentBuilder();
      }
    };
    this.psychoShareBuilder = new Provider<com.syverex.la.psychologicalanalyze.modules.course.lessondetail.PsychoShareFragmentModule.PsychoShareFragmentSubcomponent.PsychoShareFragmentSubcomponentBuilder>() {
      @Override
      public com.syverex.la.psychologicalanalyze.modules.course.lessondetail.PsychoShareFragmentModule.PsychoShareFragmentSubcomponent.PsychoShareFragmentSubcomponentBuilder get() {
        return new PsychoShareComponentBuilder();
      }
    };
    this.homeworkPlayBuilder = new Provider<HomeworkPlayFragmentModule.HomeworkPlayFragmentSubcomponent.HomeworkPlayFragmentSubcomponentBuilder>() {
      @Override
      public HomeworkPlayFragmentModule.HomeworkPlayFragmentSubcomponent.HomeworkPlayFragmentSubcomponentBuilder get() {
        return new HomeworkPlayComponentBuilder();
      }
    };
    this.quizViewBuilder = new Provider<QuizViewFragmentModule.QuizViewFragmentSubcomponent.QuizViewFragmentSubcomponentBuilder>() {
      @Override
      public QuizViewFragmentModule.QuizViewFragmentSubcomponent.QuizViewFragmentSubcomponentBuilder get() {
        return new QuizViewComponentBuilder();
      }
    };
    this.traWebViewBuilder = new Provider<TraWebViewModule.TraWebViewSubcomponent.Builder>() {
      @Override
      public TraWebViewModule.TraWebViewSubcomponent.Builder get() {
        return new TraWebViewComponentBuilder();
      }
    };
    this.examLoadingBuilder = new Provider<com.syverex.la.english.injection.ExamLoadingModule.ExamLoadingSubcomponent.Builder>() {
      @Override
      public com.syverex.la.english.injection.ExamLoadingModule.ExamLoadingSubcomponent.Builder get() {
        return new ExamLoadingComponentBuilder();
      }
    };
    this.postilViewShowBuilder = new Provider<com.syverex.la.schoolwork.PostilViewShowFragmentBindingModule.PostilViewShowFragmentSubcomponent.PostilViewShowFragmentSubcomponentBuilder>() {
      @Override
      public com.syverex.la.schoolwork.PostilViewShowFragmentBindingModule.PostilViewShowFragmentSubcomponent.PostilViewShowFragmentSubcomponentBuilder get() {
        return new PostilViewShowComponentBuilder();
      }
    };
    this.psychoCourseCatalogueBuilder = new Provider<com.syverex.la.psychologicalanalyze.modules.course.detail.catalogue.PsychoCourseCatalogueModule.PsychoCourseCatalogueSubcomponent.PsychoCourseCatalogueSubcomponentBuilder>() {
      @Override
      public com.syverex.la.psychologicalanalyze.modules.course.detail.catalogue.PsychoCourseCatalogueModule.PsychoCourseCatalogueSubcomponent.PsychoCourseCatalogueSubcomponentBuilder get() {
        return new PsychoCourseCatalogueComponentBuilder();
      }
    };
    this.psychoTrackListBuilder = new Provider<com.syverex.la.psychologicalanalyze.modules.personal.di.PsychologicalAnalyzeTrackListFragmentModule.PsychologicalAnalyzeTrackListFragmentSubcomponent.Builder>() {
      @Override
      public com.syverex.la.psychologicalanalyze.modules.personal.di.PsychologicalAnalyzeTrackListFragmentModule.PsychologicalAnalyzeTrackListFragmentSubcomponent.Builder get() {
        return new PsychoTrackListComponentBuilder();
      }
    };
    this.psychoSchoolWorkListBuilder = new Provider<com.syverex.la.psychologicalanalyze.modules.personal.di.PsychologicalAnalyzeSchoolWorkListFragmentModule.PsychologicalAnalyzeSchoolWorkListFragmentSubcomponent.Builder>() {
      @Override
      public com.syverex.la.psychologicalanalyze.modules.personal.di.PsychologicalAnalyzeSchoolWorkListFragmentModule.PsychologicalAnalyzeSchoolWorkListFragmentSubcomponent.Builder get() {
        return new PsychoSchoolWorkListComponentBuilder();
      }
    };
    this.psychoTrainingWorkListBuilder = new Provider<com.syverex.la.psychologicalanalyze.modules.personal.di.PsychoAnalyzeTrainingWorkListFragmentModule.PsychoAnalyzeTrainingWorkListFragmentSubcomponent.Builder>() {
      @Override
      public com.syverex.la.psychologicalanalyze.modules.personal.di.PsychoAnalyzeTrainingWorkListFragmentModule.PsychoAnalyzeTrainingWorkListFragmentSubcomponent.Builder get() {
        return new PsychoTrainingWorkListComponentBuilder();
      }
    };
    this.landscapePlayActivityBuilder = new Provider<com.syverex.la.allaboutplay.LandscapePlayActivityModule.LandscapePlayActivitySubcomponent.LandscapePlayActivitySubcomponentBuilder>() {
      @Override
      public com.syverex.la.allaboutplay.LandscapePlayActivityModule.LandscapePlayActivitySubcomponent.LandscapePlayActivitySubcomponentBuilder get() {
        return new LandscapePlayActivityInjectorBuilder();
      }
    };
    this.homeworkPlayActivityBuilder = new Provider<com.syverex.la.allaboutplay.HomeworkPlayActivityModule.HomeworkPlayActivitySubcomponent.HomeworkPlayActivitySubcomponentBuilder>() {
      @Override
      public com.syverex.la.allaboutplay.HomeworkPlayActivityModule.HomeworkPlayActivitySubcomponent.HomeworkPlayActivitySubcomponentBuilder get() {
        return new HomeworkPlayActivityInjectorBuilder();
      }
    };
    this.psyTrainingVideoPlayActivityBuilder = new Provider<com.syverex.la.allaboutplay.PsyTrainingVideoPlayActivityModule.PsyTrainingVideoPlayActivitySubcomponent.PsyTrainingVideoPlayActivitySubcomponentBuilder>() {
      @Override
      public com.syverex.la.allaboutplay.PsyTrainingVideoPlayActivityModule.PsyTrainingVideoPlayActivitySubcomponent.PsyTrainingVideoPlayActivitySubcomponentBuilder get() {
        return new PsyTrainingVideoPlayActivityInjectorBuilder();
      }
    };
    this.aboutKKLActivityBuilder = new Provider<com.syverex.la.main.modules.injection.AboutKKLActivityModule.AboutKKLActivitySubcomponent.Builder>() {
      @Override
      public com.syverex.la.main.modules.injection.AboutKKLActivityModule.AboutKKLActivitySubcomponent.Builder get() {
        return new AboutKKLActivityInjectorBuilder();
      }
    };
    this.englishWebviewBuilder = new Provider<com.syverex.la.english.injection.WebViewSubcomponentModule.WebViewSubcomponent.Builder>() {
      @Override
      public com.syverex.la.english.injection.WebViewSubcomponentModule.WebViewSubcomponent.Builder get() {
        return new EnglishWebviewInjectorBuilder();
      }
    };
    this.psychoLessonDetailBuilder = new Provider<com.syverex.la.psychologicalanalyze.modules.course.lessondetail.PsychoLessonDetailActivityModule.PsychoLessonDetailActivitySubcomponent.PsychoLessonDetailActivitySubcomponentBuilder>() {
      @Override
      public com.syverex.la.psychologicalanalyze.modules.course.lessondetail.PsychoLessonDetailActivityModule.PsychoLessonDetailActivitySubcomponent.PsychoLessonDetailActivitySubcomponentBuilder get() {
        return new PsychoLessonDetailInjectorBuilder();
      }
    };
    this.psychoAppraiseBuilder = new Provider<com.syverex.la.psychologicalanalyze.modules.course.lessondetail.PsychoAppraiseActivityModule.PsychoAppraiseActivitySubcomponent.PsychoAppraiseActivitySubcomponentBuilder>() {
      @Override
      public com.syverex.la.psychologicalanalyze.modules.course.lessondetail.PsychoAppraiseActivityModule.PsychoAppraiseActivitySubcomponent.PsychoAppraiseActivitySubcomponentBuilder get() {
        return new PsychoAppraiseInjectorBuilder();
      }
    };
    this.simpleLessonsBuilder = new Provider<com.syverex.la.coursedetails.lessons.SimpleLessonsFragmentSubcomponentModule.SimpleLessonsFragmentSubcomponent.SimpleLessonsFragmentSubcomponentBuilder>() {
      @Override
      public com.syverex.la.coursedetails.lessons.SimpleLessonsFragmentSubcomponentModule.SimpleLessonsFragmentSubcomponent.SimpleLessonsFragmentSubcomponentBuilder get() {
        return new SimpleLessonsComponentBuilder();
      }
    };
    this.personalCenterBuilder = new Provider<DaggerPersonalCenter.SubComponent.Builder>() {
      @Override
      public DaggerPersonalCenter.SubComponent.Builder get() {
        return new PersonalCenterSubcomponentBuilder();
      }
    };
    this.loginTPresenterBuilderProvider = new Provider() {
        @Override public Object get() {
            return create();
        }

        public LoginActivityModule.LoginActivitySubcomponent.LoginActivitySubcomponentBuilder create() {
            return new AppComponentImpl.LoginActivityInjectorBuilder();
        }
    };
    this.preLoginBuilderProvider = new Provider<PreLoginActivityModule.PreLoginActivitySubcomponent.Builder>() {
      @Override
      public PreLoginActivityModule.PreLoginActivitySubcomponent.Builder get() {
        return new AppComponentImpl.PreLoginActivityInjectorBuilder();
      }
    };
    this.splashEPresenterBuilderProvider = new Provider() {
        @Override public Object get() {
            return create();
        }

        public SplashActivityModule.SplashActivitySubcomponent.Builder create() {
            return new AppComponentImpl.SplashActivityInjectorBuilder();
        }
    };
    this.advertisementBuilder = new Provider() {
      @Override
      public Object get() {
        return createBuilder();
      }

      public AdvertisementModule.AdvertisementSubcomponent.AdvertisementBuilder createBuilder() {
        return new AdvertisementFragmentDialogSubcomponentBuilder();
      }};

    this.checkUpFactory = DoubleCheck.provider(CheckupUpdateManagerFactory.factory());
    this.splashProvider = DoubleCheck.provider(AdvertisementManager_Factory.create());
  }

  /**
   * Per-activity graph for the splash. The checkup and splash presenters are each scoped to this
   * injector.
   */
  private final class SplashActivityInjectorImpl implements SplashActivityModule.SplashActivitySubcomponent {
    private Provider<SplashActivity> activityProvider;
    private Provider<CheckupContract.CheckupView> checkupViewProvider;
    private Provider<CheckupPresenter> checkupPresenterImplProvider;
    private Provider<CheckupContract.Presenter> checkupPresenterProvider;
    private Provider<SplashContract.View2> splashViewProvider;
    private Provider<SplashPresenter> splashPresenterImplProvider;
    private Provider<SplashContract.Presenter> splashPresenterProvider;

    /**
     * All providers are assigned once in initialize, before inject can be reached, so inject
     * never sees an unset provider.
     */
    private SplashActivityInjectorImpl(SplashActivityInjectorBuilder builder) {
      initialize(builder);
    }

    /**
     * Assignment order follows the dependencies: activity, views, unscoped presenters, then
     * their scoped wrappers.
     */
    private void initialize(SplashActivityInjectorBuilder builder) {
      // Wraps the seeded activity. build has already rejected a missing activity, so this
      // never receives null from that path.
      activityProvider = InstanceFactory.create(builder.activity);
      // Each provider here is built from the ones assigned above it, and each factory
      // captures the field's value at the moment of the call. Reordering these lines would
      // hand a factory an unassigned provider. DoubleCheck memoizes, so the view is created
      // once per injector and every later get returns it.
      checkupViewProvider = DoubleCheck.provider(SplashActivityProvidesModule_ProvideCheckupViewFactory.create(activityProvider));
      // Unscoped: each get on this provider builds a new presenter around the shared view
      // and the app-wide update manager.
      checkupPresenterImplProvider = CheckupPresenterFactory.create(checkupViewProvider, AppComponentImpl.this.checkUpFactory);
      // The raw cast lets the implementation provider serve the interface type, with no
      // generic check at this point. DoubleCheck keeps one presenter per injector, so every
      // consumer resolved here shares it.
      checkupPresenterProvider = DoubleCheck.provider((Provider) checkupPresenterImplProvider);
      splashViewProvider = DoubleCheck.provider(SplashActivityProvidesModule_ProvideViewFactory.create(activityProvider));
      // Same pattern as the checkup pair: this provider builds a new presenter on each get,
      // and the wrapper on the next line makes it a single instance.
      splashPresenterImplProvider = SplashPresenter_Factory.create(splashViewProvider, AppComponentImpl.this.splashProvider);
      splashPresenterProvider = DoubleCheck.provider((Provider) splashPresenterImplProvider);
    }

    @Override
    public void inject(SplashActivity activity) {
      injectSplashActivity(activity);
    }

    private SplashActivity injectSplashActivity(SplashActivity activity) {
      BaseActivityMembersInjector.setDispatchingFragmentInjector(activity,
              DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentInjectors()));
      // Both presenters come from DoubleCheck providers. Injecting through the same injector
      // more than once therefore hands over the same presenter instances each time.
      SplashActivity_MembersInjector.setCheckUpdatePresenter(activity, checkupPresenterProvider.get());
      SplashActivity_MembersInjector.setSplashPresenter(activity, splashPresenterProvider.get());
      return activity;
    }
  }

  /**
   * Builder contract: the activity must be seeded before build. Each build creates a fresh graph
   * with new scoped instances.
   */
  /**
   * Per-activity graph for the screen before login: its presenter around the seeded activity.
   */
  private final class PreLoginActivityInjectorImpl implements PreLoginActivityModule.PreLoginActivitySubcomponent {
    private Provider<PreLoginContract.PreLoginPresenter> presenterProvider;

    @SuppressWarnings("unchecked")
    private PreLoginActivityInjectorImpl(PreLoginActivityInjectorBuilder builder) {
      final PreLoginActivity activity = builder.activity;
      this.presenterProvider = DoubleCheck.provider(new Provider<PreLoginContract.PreLoginPresenter>() {
        @Override
        public PreLoginContract.PreLoginPresenter get() {
          return new PreLoginPresenterImpl(activity);
        }
      });
    }

    @Override
    public void inject(PreLoginActivity instance) {
      BaseActivityMembersInjector.setDispatchingFragmentInjector(instance, DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(fragmentInjectors()));
      PreLoginActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
    }
  }

  private final class PreLoginActivityInjectorBuilder extends PreLoginActivityModule.PreLoginActivitySubcomponent.Builder {
    private PreLoginActivity activity;

    @Override
    public PreLoginActivityModule.PreLoginActivitySubcomponent build() {
      if (activity == null) {
        throw new IllegalStateException(PreLoginActivity.class.getCanonicalName() + " must be set");
      }
      return new PreLoginActivityInjectorImpl(this);
    }

    @Override
    public void seedInstance(PreLoginActivity arg0) {
      this.activity = Preconditions.checkNotNull(arg0);
    }
  }

  private final class SplashActivityInjectorBuilder extends SplashActivityModule.SplashActivitySubcomponent.Builder {
    private SplashActivity activity;

    @Override
    public SplashActivityModule.SplashActivitySubcomponent build() {
      // Reached only when seedInstance was never called, because seedInstance already
      // refuses null.
      if (activity == null) {
        throw new IllegalStateException(SplashActivity.class.getCanonicalName() + " must be set");
      }
      return new SplashActivityInjectorImpl(this);
    }

    /**
     * Refuses null at once, so a null activity fails here with a NullPointerException rather
     * than at build.
     */
    @Override
    public void seedInstance(SplashActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Builder for the LoginActivity subcomponent. It follows the same rules as the other builders:
   * the module defaults if unset, and the activity is required.
   */
  private final class LoginActivityInjectorBuilder extends LoginActivityModule.LoginActivitySubcomponent.LoginActivitySubcomponentBuilder {
    private LoginModule loginModule;

    private LoginActivity loginActivity;

    @Override
    public AndroidInjector<LoginActivity> build() {
      return buildSubcomponent();
    }

    @Override
    public void seedInstance(LoginActivity instance) {
      setActivity(instance);
    }

    public LoginActivityModule.LoginActivitySubcomponent buildSubcomponent() {
      // A default LoginModule is used when none was supplied. Both provider factories in
      // initialize read it.
      if (loginModule == null) {
        this.loginModule = new LoginModule();
      }
      // Without a seeded activity there is nothing for the view provider to wrap, so build
      // fails here.
      if (loginActivity == null) {
        throw new IllegalStateException(LoginActivity.class.getCanonicalName() + " must be set");
      }
      return new LoginActivityInjector(this);
    }

    public void setActivity(LoginActivity activity) {
      // Null is rejected with NullPointerException at set time.
      this.loginActivity = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Per-activity injector for login. Providers are wired once in the constructor, and cached
   * objects live as long as this injector.
   */
  private final class LoginActivityInjector implements LoginActivityModule.LoginActivitySubcomponent {
    private LoginActivityInjector(LoginActivityInjectorBuilder builder) {
      initialize(builder);
    }

    /**
     * The order matters because each step reads a field set by the one before it. Swapping
     * lines would pass a still-null provider into a factory.
     */
    private void initialize(final LoginActivityInjectorBuilder builder) {
      // The seeded activity is wrapped as a provider. buildSubcomponent has already ensured
      // it is non-null. Later injections should pass this same activity, because the view
      // provider always hands out the seeded one.
      this.loginActivityProvider = InstanceFactory.create(builder.loginActivity);
      // This is the provider for the LoginViewActions object. DoubleCheck caches the first
      // result, so one instance is shared for the life of this injector.
      this.loginPresenterProvider = DoubleCheck.provider(LoginModuleViewFactory.create(builder.loginModule, loginActivityProvider));
      // This provider is not wrapped in DoubleCheck. The QqLoginPresenter is built from the
      // view provider above plus three app-level providers, so those app fields must already
      // be initialised.
      this.loginPresenter = QqLoginPresenterFactory.create(loginPresenterProvider, loginManagerProvider, frameworkManagerProvider, modelManager);
      // The LoginPresenterActions provider is cached with DoubleCheck. Repeated get calls on
      // this injector therefore return the same presenter object.
      this.loginPresenterFactory = DoubleCheck.provider(LoginModulePresenterFactory.create(builder.loginModule, loginPresenter));
    }

    @Override
    public void inject(LoginActivity instance) {
      injectLoginActivity(instance);
    }

    public void injectLoginActivity(LoginActivity loginActivity) {
      injectLoginActivity2(loginActivity);
    }

    private LoginActivity injectLoginActivity2(LoginActivity instance) {
      BaseActivityMembersInjector.setDispatchingFragmentInjector(instance,
              DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentInjectors()));
      BaseViewInjector.setDispatchingInjector(instance,
              DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentInjectors()));

      // The presenter is fetched from the cached provider, so injecting twice through this
      // injector reuses one presenter.
      LoginActivity_MembersInjector.injectLoginPresenter(instance, loginPresenterFactory.get());
      // GlobalMarker comes from the app-level provider and is cast to the field's type.
      LoginActivity_MembersInjector.injectDebugTool(instance, globalConfigProvider.get());
      return instance;
    }

    private javax.inject.Provider<LoginActivity> loginActivityProvider;
    /**
     * Provider of the view actions. It is cached, and it is built from the seeded activity.
     */
    private javax.inject.Provider<LoginViewContract.LoginViewActions> loginPresenterProvider;
    /**
     * Provider of the QqLoginPresenter. It is unscoped and read through the cached presenter
     * provider below.
     */
    private javax.inject.Provider<QqLoginPresenter> loginPresenter;
    private javax.inject.Provider<LoginViewContract.LoginPresenterActions> loginPresenterFactory;

  }

  private final class AdvertisementFragmentDialogSubcomponentBuilder extends AdvertisementModule.AdvertisementSubcomponent.AdvertisementBuilder {
    private SplashDialogModule splashDialogModule;

    private AdvertisementFragmentDialog dialog;

    // Raw overrides delegate to the typed builder methods below.
    @Override
    public AndroidInjector<AdvertisementFragmentDialog> build() {
      return buildSubcomponent();
    }

    @Override
    public void seedInstance(AdvertisementFragmentDialog instance) {
      // Entry point used by the dispatching injector.
      dialog(instance);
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
      return new AdvertisementDialogSubcomponent(this);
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
   * Per-dialog graph. The view and presenter are memoized with DoubleCheck, so every injection
   * through one subcomponent instance receives the same presenter, bound to the same dialog.
   */
  private final class AdvertisementDialogSubcomponent implements AdvertisementModule.AdvertisementSubcomponent {
    private javax.inject.Provider<AdvertisementFragmentDialog> dialogInstance;
    private javax.inject.Provider<AdvertisementContract.AdvertisementView>
        provideViewProvider;
    private javax.inject.Provider<AdvertisementPresenterImpl> presenterImplProvider;
    private javax.inject.Provider<AdvertisementContract.AdvertisementPresenter>
        providePresenterProvider;

    private AdvertisementDialogSubcomponent(AdvertisementFragmentDialogSubcomponentBuilder builder) {
      initialize(builder);
    }

    private void initialize(final AdvertisementFragmentDialogSubcomponentBuilder builder) {
      // Order matters: each provider below is built from the one before it, so the dialog instance
      // is wrapped first and the presenter last.
      this.dialogInstance = InstanceFactory.create(builder.dialog);
      // The seeded dialog itself is exposed as the AdvertisementView through the module.
      this.provideViewProvider =
          DoubleCheck.provider(
              SplashDialogModule_ProvideAdvertisementViewFactory.create(
                  builder.splashDialogModule, dialogInstance));
      // This factory is unscoped, so each get() would build a new presenter. Only the DoubleCheck
      // wrapper below turns that into one presenter per subcomponent.
      this.presenterImplProvider =
          AdvertisementPresenter_Factory.create(provideViewProvider, splashProvider);
      this.providePresenterProvider =
          DoubleCheck.provider(
              SplashDialogModule_ProvideAdvertisementPresenterFactory.create(
                  builder.splashDialogModule, presenterImplProvider));
    }

    @Override
    public void inject(AdvertisementFragmentDialog instance) {
      injectAdvertisementFragmentDialog(instance);
    }

    private AdvertisementFragmentDialog injectAdvertisementFragmentDialog(
        AdvertisementFragmentDialog advertisementFragmentDialog) {
      // Each injectable fragment class is mapped to the builder of its own subcomponent.
      BaseFragmentDialogMembersInjector.setDispatchingFragmentInjector(
          advertisementFragmentDialog,
          DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentInjectors()));
      AdvertisementFragmentDialog_MembersInjector.setAdPresenter(
          advertisementFragmentDialog, providePresenterProvider.get());
      return advertisementFragmentDialog;
    }
  }


  /**
   * Subcomponent for one PersonalCenterFragment. It lives as long as the builder call that created
   * it. Every presenter it hands out is single within this subcomponent and is built around the
   * same fragment.
   */
  private final class PersonalCenterSubcomponentImpl implements DaggerPersonalCenter.SubComponent {
    private javax.inject.Provider<IPersonalCenterContract.IOrderListContract.IView> orderListViewProvider;

    private javax.inject.Provider<com.syverex.la.psychologicalanalyze.modules.personal.unfinishednum.PsychoAnalyzeBadgeContract.View2> unfinishedNumViewProvider;

    private javax.inject.Provider<PersonalCenterFragment> fragmentProvider;

    private javax.inject.Provider<SchoolWorkNumPresenter> schoolWorkNumPresenter;

    private javax.inject.Provider<com.syverex.la.psychologicalanalyze.modules.personal.unfinishednum.PsychoAnalyzeBadgePresenter> unfinishedNumPresenterFactory;

    private javax.inject.Provider<OrderListPresenter> orderListPresenter;

    private javax.inject.Provider<IPersonalCenterContract.IOrderListContract.IPresenter> orderListPresenterProvider;

    private javax.inject.Provider<IPersonalCenterContract.IMsgContract.IView> msgViewProvider;

    private javax.inject.Provider<IPersonalCenterContract.IMsgContract.IPresenter> msgPresenterProvider;

    private javax.inject.Provider<MsgNumPresenter> msgNumPresenter;

    private javax.inject.Provider<IPersonalCenterContract.ISchoolWorkContract.IPresenter> schoolWorkPresenterProvider;

    private javax.inject.Provider<IPersonalCenterContract.ISchoolWorkContract.IView> schoolWorkViewProvider;

    private javax.inject.Provider<com.syverex.la.psychologicalanalyze.modules.personal.unfinishednum.PsychoAnalyzeBadgeContract.Presenter> unfinishedNumPresenterProvider;

    private javax.inject.Provider<PersonalInfoPresenter> personalInfoPresenter;

    private javax.inject.Provider<IPersonalCenterContract.IPersonalInfoContract.IPresenter> personalInfoPresenterProvider2;

    private javax.inject.Provider<IPersonalCenterContract.IPersonalInfoContract.IView> personalInfoViewProvider;

    private PersonalCenterSubcomponentImpl(PersonalCenterSubcomponentBuilder builder) {
      initialize(builder);
    }

    // The fragment itself serves as the view of every presenter below.
    @SuppressWarnings("unchecked")
    private void initialize(final PersonalCenterSubcomponentBuilder builder) {
      // The seeded fragment is returned as-is by every get(). The builder's null check guarantees
      // it is non-null here.
      this.fragmentProvider = InstanceFactory.create(builder.fragment);
      // Each view provider must be assigned before the presenter factory that consumes it. The
      // factory captures the provider reference when it is created, so swapping these two lines
      // would hand the factory a null provider.
      this.schoolWorkViewProvider = DoubleCheck.provider((Provider) fragmentProvider);
      this.schoolWorkNumPresenter = SchoolWorkNumPresenter_Factory.create(schoolWorkViewProvider);
      // DoubleCheck makes the presenter lazy and single. The first get() builds it, and later
      // gets, including a second inject() into the same subcomponent, return that same object.
      this.schoolWorkPresenterProvider = DoubleCheck.provider((Provider) schoolWorkNumPresenter);
      // The fragment is cast to each contract view type in turn. This only works while
      // PersonalCenterFragment implements every one of these view interfaces, and the unchecked
      // cast defers any mismatch to the first get().
      this.unfinishedNumViewProvider = DoubleCheck.provider((Provider) fragmentProvider);
      this.unfinishedNumPresenterFactory = PsychoAnalyzeBadgePresenter_Factory.create(unfinishedNumViewProvider);
      this.unfinishedNumPresenterProvider = DoubleCheck.provider((Provider) unfinishedNumPresenterFactory);
      this.msgViewProvider = DoubleCheck.provider((Provider) fragmentProvider);
      this.msgNumPresenter = MsgNumPresenter_Factory.create(msgViewProvider);
      this.msgPresenterProvider = DoubleCheck.provider((Provider) msgNumPresenter);
      this.orderListViewProvider = DoubleCheck.provider((Provider) fragmentProvider);
      this.orderListPresenter = OrderListPresenter_Factory.create(orderListViewProvider);
      this.orderListPresenterProvider = DoubleCheck.provider((Provider) orderListPresenter);
      this.personalInfoViewProvider = DoubleCheck.provider((Provider) fragmentProvider);
      this.personalInfoPresenter = PersonalInfoPresenter_Factory.create(personalInfoViewProvider);
      this.personalInfoPresenterProvider2 = DoubleCheck.provider((Provider) personalInfoPresenter);
    }

    /**
     * Injects through the private helper and drops its return value. The helper returns the
     * instance only so it can be chained.
     */
    @Override
    public void inject(PersonalCenterFragment arg0) {
      injectPersonalCenterFragment(arg0);
    }

    /**
     * Injection order matters. The child-fragment dispatcher is set first, then the five
     * presenters. Each get() below creates its presenter on first use, so the presenters are built
     * only when a fragment is actually injected.
     */
    @SuppressWarnings("unchecked")
    private PersonalCenterFragment injectPersonalCenterFragment(PersonalCenterFragment instance) {
      // Builds a new dispatching injector on every call over the component's fragment map. A child
      // fragment whose class is not a key there cannot be injected through this dispatcher.
      BaseFragmentMembersInjector.setDispatchingFragmentInjector(instance, DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(fragmentInjectors()));
      // schoolWorkPresenterProvider wraps SchoolWorkNumPresenter, whose view is this same
      // fragment.
      PersonalCenterFragment_MembersInjector.injectMPresenter(instance, schoolWorkPresenterProvider.get());
      PersonalCenterFragment_MembersInjector.injectMPsychologicalAnalyzePresenter(instance, unfinishedNumPresenterProvider.get());
      PersonalCenterFragment_MembersInjector.injectMMsgPresenter(instance, msgPresenterProvider.get());
      PersonalCenterFragment_MembersInjector.injectMOrderListPresenter(instance, orderListPresenterProvider.get());
      // The "2" suffix only separates this provider field from personalInfoPresenter, the unscoped
      // factory it wraps.
      PersonalCenterFragment_MembersInjector.injectMPersonalInfoPresenter(instance, personalInfoPresenterProvider2.get());
      return instance;
    }
  }


  /**
   * Builder for the personal center subcomponent. There is no module to default, and the seeded
   * fragment is its only input.
   */
  private final class PersonalCenterSubcomponentBuilder extends DaggerPersonalCenter.SubComponent.Builder {
    private PersonalCenterFragment fragment;

    @Override
    public DaggerPersonalCenter.SubComponent build() {
      // Same rule as the download builders: build() refuses to run without a seeded fragment.
      if (fragment == null) {
        throw new IllegalStateException(PersonalCenterFragment.class.getCanonicalName() + " must be set");
      }
      return new PersonalCenterSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(PersonalCenterFragment arg0) {
      this.fragment = Preconditions.checkNotNull(arg0);
    }
  }

  /**
   * Per-activity graph for MainActivity: its two presenters, and the injectors of the home-page
   * fragments it hosts, added to the component's fragment map.
   */
  private final class MainActivitySubcomponentImpl implements MainActivityModule.MainActivitySubcomponent {
    private Provider<MainActivity> activityInstance;
    private Provider<HomeContract.HomeView> activityProvider;
    private Provider<HomePagePresenter> homePresenter;
    private Provider<HomeContract.HomePresenter> mainPresenter;
    private Provider<IVideoLearningProgressContract.IPresenter> learningProgressPresenter;
    private Provider homePageBuilder;
    private Provider homePageSubMainBuilder;
    private Provider homePageSubSubjectBuilder;
    private Provider fmHomeBuilder;

    private javax.inject.Provider<LiveFragmentModule.LiveFragmentSubcomponent.LiveFragmentSubcomponentBuilder> liveBuilder;

    private javax.inject.Provider<MostCampusMainModule.MostCampusMainSubcomponent.MostCampusMainSubcomponentBuilder> mostCampusMainBuilder;

    private javax.inject.Provider<HotTopicModule.HotTopicSubcomponent.HotTopicSubcomponentBuilder> hotTopicBuilder;

    private javax.inject.Provider<CircleMvpModule.CircleMvpSubcomponent.CircleMvpSubcomponentBuilder> circleBuilder;

    private javax.inject.Provider<MostCampusModule.MostCampusSubcomponent.MostCampusSubcomponentBuilder> mostCampusBuilder;

    private MainActivitySubcomponentImpl(MainActivityInjectorBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final MainActivityInjectorBuilder builder) {
      // Each get returns a new builder: a builder holds the seeded fragment.
      this.homePageBuilder = new Provider<HomePageFragmentModule.HomePageFragmentSubcomponent.HomePageFragmentSubcomponentBuilder>() {
        @Override
        public HomePageFragmentModule.HomePageFragmentSubcomponent.HomePageFragmentSubcomponentBuilder get() {
          return new HomePageFragmentInjectorBuilder();
        }
      };
      this.homePageSubMainBuilder = new Provider<HomePageSubMainModule.HomePageSubMainSubcomponent.HomePageSubMainSubcomponentBuilder>() {
        @Override
        public HomePageSubMainModule.HomePageSubMainSubcomponent.HomePageSubMainSubcomponentBuilder get() {
          return new HomePageSubMainInjectorBuilder();
        }
      };
      this.homePageSubSubjectBuilder = new Provider<HomePageSubSubjectModule.HomePageSubSubjectSubcomponent.HomePageSubSubjectSubcomponentBuilder>() {
        @Override
        public HomePageSubSubjectModule.HomePageSubSubjectSubcomponent.HomePageSubSubjectSubcomponentBuilder get() {
          return new HomePageSubSubjectInjectorBuilder();
        }
      };
      this.fmHomeBuilder = new Provider<AndroidInjector.Builder<FMHomeFragment>>() {
        @Override
        public AndroidInjector.Builder<FMHomeFragment> get() {
          return new FMHomeInjectorBuilder();
        }
      };
      this.liveBuilder = new javax.inject.Provider<LiveFragmentSubcomponent.LiveFragmentSubcomponentBuilder>() {
        @Override 
        public LiveFragmentSubcomponent.LiveFragmentSubcomponentBuilder get() {
          return new LiveFragmentInjectorBuilder();
        }
      };
      this.mostCampusMainBuilder = new javax.inject.Provider<MostCampusMainSubcomponent.MostCampusMainSubcomponentBuilder>() {
        @Override 
        public MostCampusMainSubcomponent.MostCampusMainSubcomponentBuilder get() {
          return new MostCampusMainFragmentSubcomponentBuilder();
        }
      };
      this.hotTopicBuilder = new javax.inject.Provider<HotTopicSubcomponent.HotTopicSubcomponentBuilder>() {
        @Override 
        public HotTopicSubcomponent.HotTopicSubcomponentBuilder get() {
          return new HotTopicInjectorBuilder();
        }
      };
      this.circleBuilder = new javax.inject.Provider<CircleMvpSubcomponent.CircleMvpSubcomponentBuilder>() {
        @Override 
        public CircleMvpSubcomponent.CircleMvpSubcomponentBuilder get() {
          return new CircleMvpInjectorBuilder();
        }
      };
      this.mostCampusBuilder = new javax.inject.Provider<MostCampusSubcomponent.MostCampusSubcomponentBuilder>() {
        @Override 
        public MostCampusSubcomponent.MostCampusSubcomponentBuilder get() {
          return new MostCampusInjectorBuilder();
        }
      };
      this.learningProgressPresenter = DoubleCheck.provider((Provider) VideoLearningProgressPresenter_Factory.create());
      this.activityInstance = InstanceFactory.create(builder.activity);
      this.activityProvider = DoubleCheck.provider((Provider) activityInstance);
      this.homePresenter = HomeFragmentProviderFactory.create((Provider) activityProvider, homeComponent);
      this.mainPresenter = DoubleCheck.provider((Provider) homePresenter);
    }

    @Override
    public void inject(MainActivity instance) {
      DispatchingAndroidInjector<Fragment> fragments = DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(mainFragmentInjectors());
      BaseActivityMembersInjector.setDispatchingFragmentInjector(instance, fragments);
      BaseViewInjector.setDispatchingInjector(instance, fragments);
      MainActivity_MembersInjector.injectMPresenter(instance, learningProgressPresenter.get());
      MainActivity_MembersInjector.injectMainPresenter(instance, mainPresenter.get());
    }

    /** The component's fragment map plus the home-page fragments of this activity. */
    @SuppressWarnings("unchecked")
    private Map mainFragmentInjectors() {
      Map map = new java.util.LinkedHashMap(fragmentInjectors());
      map.put(HomePageFragment.class, homePageBuilder);
      map.put(HomePageSubMainFragment.class, homePageSubMainBuilder);
      map.put(HomePageSubSubjectFragment.class, homePageSubSubjectBuilder);
      map.put(FMHomeFragment.class, fmHomeBuilder);
      map.put(LiveFragment.class, liveBuilder);
      map.put(MostCampusMainFragment.class, mostCampusMainBuilder);
      map.put(HotTopicMvpFragment.class, hotTopicBuilder);
      map.put(CircleMvpFragment.class, circleBuilder);
      map.put(MostCampusFragment.class, mostCampusBuilder);
      return map;
    }

    private final class HomePageFragmentInjectorBuilder extends HomePageFragmentModule.HomePageFragmentSubcomponent.HomePageFragmentSubcomponentBuilder {
      private HomePageFragment fragment;

      @Override
      public HomePageFragmentModule.HomePageFragmentSubcomponent build() {
        if (fragment == null) {
          throw new IllegalStateException(HomePageFragment.class.getCanonicalName() + " must be set");
        }
        return new HomePageFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(HomePageFragment arg0) {
        this.fragment = Preconditions.checkNotNull(arg0);
      }
    }

    private final class HomePageFragmentSubcomponentImpl implements HomePageFragmentModule.HomePageFragmentSubcomponent {
      private Provider<HomepageContract.HomepagePresenter> homepagePresenterProvider;

      @SuppressWarnings("unchecked")
      private HomePageFragmentSubcomponentImpl(HomePageFragmentInjectorBuilder builder) {
        Provider<HomepageContract.HomepageView> viewProvider = DoubleCheck.provider((Provider) InstanceFactory.create(builder.fragment));
        this.homepagePresenterProvider = DoubleCheck.provider((Provider) HomepageThirdPresenterFactory.create(viewProvider, homeComponent));
      }

      @Override
      public void inject(HomePageFragment instance) {
        BaseFragmentMembersInjector.setDispatchingFragmentInjector(instance, DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(mainFragmentInjectors()));
        HomePageFragment_MembersInjector.injectHomePagePresenter(instance, homepagePresenterProvider.get());
      }
    }

    private final class FMHomeInjectorBuilder extends AndroidInjector.Builder<FMHomeFragment> {
      private FMHomeFragment fragment;

      @Override
      public AndroidInjector<FMHomeFragment> build() {
        if (fragment == null) {
          throw new IllegalStateException(FMHomeFragment.class.getCanonicalName() + " must be set");
        }
        return new FMHomeSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(FMHomeFragment arg0) {
        this.fragment = Preconditions.checkNotNull(arg0);
      }
    }

    private final class FMHomeSubcomponentImpl implements AndroidInjector<FMHomeFragment> {
      private Provider<com.syverex.la.fm.modules.home.HomeContract.HomePresenter> fmHomePresenterProvider;

      @SuppressWarnings("unchecked")
      private FMHomeSubcomponentImpl(FMHomeInjectorBuilder builder) {
        Provider viewProvider = DoubleCheck.provider((Provider) InstanceFactory.create(builder.fragment));
        // Each get builds a new repository holding the application context.
        Provider<FmRepository> fmRepository = new Provider<FmRepository>() {
          @Override
          public FmRepository get() {
            FmRepository instance = new FmRepository();
            instance.context = context.get();
            return instance;
          }
        };
        this.fmHomePresenterProvider = DoubleCheck.provider((Provider) FMHomePresenterFactory.create(viewProvider, context, modelManager, NetManagerFactory.create(context), fmRepository));
      }

      @Override
      public void inject(FMHomeFragment instance) {
        BaseFragmentMembersInjector.setDispatchingFragmentInjector(instance, DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(mainFragmentInjectors()));
        FMHomeFragmentMembersInjector.injectPresenter(instance, fmHomePresenterProvider.get());
      }
    }

    private final class HomePageSubMainInjectorBuilder extends HomePageSubMainModule.HomePageSubMainSubcomponent.HomePageSubMainSubcomponentBuilder {
      private HomePageSubMainFragment fragment;

      @Override
      public HomePageSubMainModule.HomePageSubMainSubcomponent build() {
        if (fragment == null) {
          throw new IllegalStateException(HomePageSubMainFragment.class.getCanonicalName() + " must be set");
        }
        return new HomePageSubMainSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(HomePageSubMainFragment arg0) {
        this.fragment = Preconditions.checkNotNull(arg0);
      }
    }

    private final class HomePageSubMainSubcomponentImpl implements HomePageSubMainModule.HomePageSubMainSubcomponent {
      private Provider<RecommendContract.RecommendPresenter> subMainPresenterProvider;
      private Provider<IPersonalCenterContract.ISchoolWorkContract.IPresenter> schoolWorkPresenterProvider;

      @SuppressWarnings("unchecked")
      private HomePageSubMainSubcomponentImpl(HomePageSubMainInjectorBuilder builder) {
        Provider fragmentProvider = InstanceFactory.create(builder.fragment);
        this.subMainPresenterProvider = DoubleCheck.provider((Provider) HomepageFourthPresenterFactory.create(DoubleCheck.provider(fragmentProvider), homeComponent));
        this.schoolWorkPresenterProvider = DoubleCheck.provider((Provider) SchoolWorkNumPresenter_Factory.create(DoubleCheck.provider(fragmentProvider)));
      }

      @Override
      public void inject(HomePageSubMainFragment instance) {
        BaseFragmentMembersInjector.setDispatchingFragmentInjector(instance, DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(mainFragmentInjectors()));
        HomePageSubMainFragment_MembersInjector.injectSubMainPresenter(instance, subMainPresenterProvider.get());
        HomePageSubMainFragment_MembersInjector.injectSchoolworkNumPresenter(instance, schoolWorkPresenterProvider.get());
      }
    }

    private final class HomePageSubSubjectInjectorBuilder extends HomePageSubSubjectModule.HomePageSubSubjectSubcomponent.HomePageSubSubjectSubcomponentBuilder {
      private HomePageSubSubjectFragment fragment;

      @Override
      public HomePageSubSubjectModule.HomePageSubSubjectSubcomponent build() {
        if (fragment == null) {
          throw new IllegalStateException(HomePageSubSubjectFragment.class.getCanonicalName() + " must be set");
        }
        return new HomePageSubSubjectSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(HomePageSubSubjectFragment arg0) {
        this.fragment = Preconditions.checkNotNull(arg0);
      }
    }

    private final class HomePageSubSubjectSubcomponentImpl implements HomePageSubSubjectModule.HomePageSubSubjectSubcomponent {
      private Provider<HomepageContract2.HomepagePresenter> subSubjectPresenterProvider;

      @SuppressWarnings("unchecked")
      private HomePageSubSubjectSubcomponentImpl(HomePageSubSubjectInjectorBuilder builder) {
        Provider viewProvider = DoubleCheck.provider((Provider) InstanceFactory.create(builder.fragment));
        this.subSubjectPresenterProvider = DoubleCheck.provider((Provider) SubSubjectPresenterFactory.create(viewProvider, homeComponent));
      }

      @Override
      public void inject(HomePageSubSubjectFragment instance) {
        BaseFragmentMembersInjector.setDispatchingFragmentInjector(instance, DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(mainFragmentInjectors()));
        HomePageSubSubjectFragment_MembersInjector.injectSubSubjectPresenter(instance, subSubjectPresenterProvider.get());
      }
    }

    /**
     * Per-fragment graph for MostCampusFragment. It binds the fragment as TalkListView and
     * supplies one TalkPresenter per subcomponent instance.
     */
    private final class MostCampusSubcomponentImpl implements MostCampusModule.MostCampusSubcomponent {
      private javax.inject.Provider<MostCampusFragment> fragmentProvider;

      private javax.inject.Provider<TalkListContract.TalkListView> viewProvider;

      private javax.inject.Provider<TalkPresenter> presenter;

      private javax.inject.Provider<TalkListContract.TalkListPresenter> presenterProvider;

      @Override
      public void inject(MostCampusFragment arg0) {
        injectFragment(arg0);
      }

      /**
       * The builder has already rejected a missing fragment, so initialize can assume
       * builder.fragment is non-null.
       */
      private MostCampusSubcomponentImpl(MostCampusInjectorBuilder builder) {

        initialize(builder);

      }

      @SuppressWarnings("unchecked")
      private void initialize(final MostCampusInjectorBuilder builder) {
        // Wraps the seeded fragment as a provider that always returns that same instance.
        this.fragmentProvider = InstanceFactory.<MostCampusFragment>create(builder.fragment);
        // The raw cast drops the generic check, so the fragment is exposed as the contract view
        // only because MostCampusFragment is declared to implement TalkListView. If that interface
        // is removed, the error surfaces at runtime where the view is used, not here.
        this.viewProvider = DoubleCheck.provider((javax.inject.Provider) fragmentProvider);
        // The presenter is built from this subcomponent's view and the application-wide
        // HomePageRepository provider. Its lifetime is bounded by this subcomponent, while the
        // repository provider is shared.
        this.presenter = com.syverex.la.main.modules.home.circle.LiveSectionFactory.create(viewProvider, AppComponentImpl.this.homeComponent);
        // DoubleCheck caches the first presenter, so every get() on this subcomponent returns the
        // same presenter for the same fragment.
        this.presenterProvider = DoubleCheck.provider((javax.inject.Provider) presenter);
      }

      /**
       * Public entry taking the concrete fragment type. The returned instance from injectMembers
       * is not needed here.
       */
      public void injectFragment(MostCampusFragment fragment) {
        injectMembers(fragment);
      }

      private MostCampusFragment injectMembers(MostCampusFragment instance) {
        // The dispatching injector handed to the fragment resolves its child fragments by exact
        // class: the component's fragments and those of the enclosing main-activity subcomponent.
        BaseFragmentMembersInjector.setDispatchingFragmentInjector(instance, DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(mainFragmentInjectors()));
        // The presenter is set after the dispatching injector, and it is obtained through the
        // cached provider, so repeated injection on this subcomponent reuses one presenter.
        MostCampusFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
        return instance;
      }

    }

    /**
     * Collects the fragment to inject, then creates the subcomponent. The framework seeds the
     * instance first and then calls build.
     */
    private final class MostCampusInjectorBuilder extends MostCampusModule.MostCampusSubcomponent.MostCampusSubcomponentBuilder {
      /**
       * Stays null until seedInstance or setFragment runs. buildComponent depends on that null to
       * detect a missing seed.
       */
      private MostCampusFragment fragment;

      @Override
      public AndroidInjector build() {
        return buildComponent();
      }

      @Override
      public void seedInstance(MostCampusFragment arg0) {
        setFragment(arg0);
      }

      public MostCampusModule.MostCampusSubcomponent buildComponent() {
        // Building without a seeded fragment fails fast with IllegalStateException naming the
        // missing type, rather than failing inside initialize.
        if (fragment == null) {
          throw new IllegalStateException(MostCampusFragment.class.getCanonicalName() + " must be set");
        }
        return new MostCampusSubcomponentImpl(this);
      }

      /**
       * A null fragment throws NullPointerException here, so the later null check only catches the
       * never-set case.
       */
      public void setFragment(MostCampusFragment fragment) {
        this.fragment = Preconditions.checkNotNull(fragment);
      }
    }

    /**
     * Per-fragment graph for CircleMvpFragment. It binds the fragment as HomeView and supplies one
     * CirclePresenter per subcomponent instance.
     */
    private final class CircleMvpSubcomponentImpl implements CircleMvpModule.CircleMvpSubcomponent {
      private javax.inject.Provider<CircleMvpFragment> fragmentProvider;

      private javax.inject.Provider<com.syverex.la.main.modules.home.circle.HomeContract.HomeView> viewProvider;

      private javax.inject.Provider<CirclePresenter> presenter;

      private javax.inject.Provider<com.syverex.la.main.modules.home.circle.HomeContract.HomePresenter> presenterProvider;

      @Override
      public void inject(CircleMvpFragment arg0) {
        injectFragment(arg0);
      }

      private CircleMvpSubcomponentImpl(CircleMvpInjectorBuilder builder) {

        initialize(builder);

      }

      /**
       * Same wiring as the campus subcomponent, with HomeContract types and HomeSectionFactory.
       */
      @SuppressWarnings("unchecked")
      private void initialize(final CircleMvpInjectorBuilder builder) {
        this.fragmentProvider = InstanceFactory.<CircleMvpFragment>create(builder.fragment);
        // Relies on CircleMvpFragment implementing HomeContract.HomeView; the raw cast hides that
        // requirement from the compiler.
        this.viewProvider = DoubleCheck.provider((javax.inject.Provider) fragmentProvider);
        this.presenter = com.syverex.la.main.modules.home.circle.HomeSectionFactory.create(viewProvider, AppComponentImpl.this.homeComponent);
        // Cached, so one presenter per subcomponent instance.
        this.presenterProvider = DoubleCheck.provider((javax.inject.Provider) presenter);
      }

      public void injectFragment(CircleMvpFragment fragment) {
        injectMembers(fragment);
      }

      private CircleMvpFragment injectMembers(CircleMvpFragment instance) {
        BaseFragmentMembersInjector.setDispatchingFragmentInjector(instance, DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(mainFragmentInjectors()));
        // Presenter injection follows the dispatching-injector step, using the cached presenter.
        CircleMvpFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
        return instance;
      }

    }

    /**
     * Builder for the circle subcomponent. It requires a non-null CircleMvpFragment before build.
     */
    private final class CircleMvpInjectorBuilder extends CircleMvpModule.CircleMvpSubcomponent.CircleMvpSubcomponentBuilder {
      private CircleMvpFragment fragment;

      @Override
      public AndroidInjector build() {
        return buildComponent();
      }

      @Override
      public void seedInstance(CircleMvpFragment arg0) {
        setFragment(arg0);
      }

      /**
       * Throws IllegalStateException if no fragment was seeded.
       */
      public CircleMvpModule.CircleMvpSubcomponent buildComponent() {
        if (fragment == null) {
          throw new IllegalStateException(CircleMvpFragment.class.getCanonicalName() + " must be set");
        }
        return new CircleMvpSubcomponentImpl(this);
      }

      /**
       * Null is rejected here with NullPointerException.
       */
      public void setFragment(CircleMvpFragment fragment) {
        this.fragment = Preconditions.checkNotNull(fragment);
      }
    }

    /**
     * Per-fragment graph for HotTopicMvpFragment. It binds the fragment as HotTopicView and
     * supplies one HotTopicPresenterImpl per subcomponent instance.
     */
    private final class HotTopicSubcomponentImpl implements HotTopicModule.HotTopicSubcomponent {
      private javax.inject.Provider<HotTopicMvpFragment> fragmentProvider;

      private javax.inject.Provider<HotTopicContract.HotTopicView> viewProvider;

      private javax.inject.Provider<HotTopicPresenterImpl> presenter;

      private javax.inject.Provider<HotTopicContract.HotTopicPresenter> presenterProvider;

      @Override
      public void inject(HotTopicMvpFragment arg0) {
        injectFragment(arg0);
      }

      private HotTopicSubcomponentImpl(HotTopicInjectorBuilder builder) {

        initialize(builder);

      }

      /**
       * Same wiring pattern as the other two, with HotTopicContract types.
       */
      @SuppressWarnings("unchecked")
      private void initialize(final HotTopicInjectorBuilder builder) {
        this.fragmentProvider = InstanceFactory.<HotTopicMvpFragment>create(builder.fragment);
        this.viewProvider = DoubleCheck.provider((javax.inject.Provider) fragmentProvider);
        // CourseSectionFactory builds the HotTopicPresenterImpl from the view and the shared
        // repository provider.
        this.presenter = com.syverex.la.main.modules.home.circle.CourseSectionFactory.create(viewProvider, AppComponentImpl.this.homeComponent);
        this.presenterProvider = DoubleCheck.provider((javax.inject.Provider) presenter);
      }

      public void injectFragment(HotTopicMvpFragment fragment) {
        injectMembers(fragment);
      }

      private HotTopicMvpFragment injectMembers(HotTopicMvpFragment instance) {
        BaseFragmentMembersInjector.setDispatchingFragmentInjector(instance, DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(mainFragmentInjectors()));
        // The cached presenter is injected last, after the child-fragment injector.
        HotTopicMvpFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
        return instance;
      }

    }

    /**
     * Builder for the hot-topic subcomponent. Seed first, then build.
     */
    private final class HotTopicInjectorBuilder extends HotTopicModule.HotTopicSubcomponent.HotTopicSubcomponentBuilder {
      private HotTopicMvpFragment fragment;

      @Override
      public AndroidInjector build() {
        return buildComponent();
      }

      @Override
      public void seedInstance(HotTopicMvpFragment arg0) {
        setFragment(arg0);
      }

      /**
       * Throws IllegalStateException if no fragment was seeded.
       */
      public HotTopicModule.HotTopicSubcomponent buildComponent() {
        if (fragment == null) {
          throw new IllegalStateException(HotTopicMvpFragment.class.getCanonicalName() + " must be set");
        }
        return new HotTopicSubcomponentImpl(this);
      }

      /**
       * Null is rejected here with NullPointerException, before any build attempt.
       */
      public void setFragment(HotTopicMvpFragment fragment) {
        this.fragment = Preconditions.checkNotNull(fragment);
      }
    }

    /**
     * Keeps no reference to the builder or to the seeded fragment. The builder only has to prove a
     * fragment was seeded, and injection works on whatever instance is passed to inject.
     */
    private final class MostCampusMainFragmentSubcomponentImpl implements MostCampusMainModule.MostCampusMainSubcomponent {
      private MostCampusMainFragmentSubcomponentImpl(MostCampusMainFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(MostCampusMainFragment arg0) {
        injectMostCampusMainFragment(arg0);
      }

      // The child fragment injector covers the application's and the main activity's fragment subcomponents.
      private MostCampusMainFragment injectMostCampusMainFragment(MostCampusMainFragment instance) {
        BaseFragmentMembersInjector.setDispatchingFragmentInjector(instance, DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(mainFragmentInjectors()));
        return instance;
      }
    }

    /**
     * seedInstance must be called before build. A missing fragment is reported with
     * IllegalStateException, and a null fragment is rejected by seedInstance itself. Calling
     * seedInstance twice keeps the last fragment.
     */
    private final class MostCampusMainFragmentSubcomponentBuilder extends MostCampusMainModule.MostCampusMainSubcomponent.MostCampusMainSubcomponentBuilder {
      private MostCampusMainFragment fragment;

      @Override
      public MostCampusMainModule.MostCampusMainSubcomponent build() {
        // Fails at build time, not later inside inject, so a caller that forgot to seed finds out
        // at once.
        if (fragment == null) {
          throw new IllegalStateException(MostCampusMainFragment.class.getCanonicalName() + " must be set");
        }
        return new MostCampusMainFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(MostCampusMainFragment arg0) {
        // Rejects null here, so build's null check only catches a seedInstance that was never
        // called.
        this.fragment = Preconditions.checkNotNull(arg0);
      }
    }

    /**
     * One instance per seeded LiveFragment. The view and presenter are cached per subcomponent, so
     * every inject through the same subcomponent gets the same presenter, and a new subcomponent
     * gets a new presenter.
     */
    private final class LiveFragmentSubcomponentImpl implements LiveFragmentModule.LiveFragmentSubcomponent {
      private Provider<LiveFragment> seedInstanceProvider;

      private Provider<com.syverex.la.main.modules.home.live.HomeContract.HomeView> homeViewProvider;

      private Provider<HomeMainPresenter> homeMainPresenterProvider;

      private Provider<com.syverex.la.main.modules.home.live.HomeContract.HomePresenter> homePresenterProvider;

      private LiveFragmentSubcomponentImpl(LiveFragmentInjectorBuilder builder) {
        // All providers are wired in the constructor. The builder is not read afterwards, so later
        // seedInstance calls on it do not affect this subcomponent.
        initialize(builder);
      }

      @SuppressWarnings("unchecked")
      private void initialize(final LiveFragmentInjectorBuilder builder) {
        // build has already made sure builder.fragment is non-null, which InstanceFactory
        // requires.
        this.seedInstanceProvider = InstanceFactory.create(builder.fragment);
        // Each step wraps the provider set on the line before it, so this order must be kept.
        // Moving a line up would wrap a field that is still null. The raw cast lets the fragment's
        // provider serve as the view provider, and nothing checks at compile time that the seeded
        // fragment is a HomeContract.HomeView.
        this.homeViewProvider = DoubleCheck.provider((Provider) seedInstanceProvider);
        // The outer repository provider is read now, at subcomponent construction, so it must be
        // assigned before any LiveFragment subcomponent is built.
        this.homeMainPresenterProvider = HomeModuleSecondPresenterFactory.create(homeViewProvider, AppComponentImpl.this.homeComponent);
        // Caching makes the presenter a single instance per subcomponent. Without it, each get
        // would build a new presenter around the same view.
        this.homePresenterProvider = DoubleCheck.provider((Provider) homeMainPresenterProvider);
      }

      @Override
      public void inject(LiveFragment arg0) {
        injectLiveFragment(arg0);
      }

      private LiveFragment injectLiveFragment(LiveFragment instance) {
        BaseFragmentMembersInjector.setDispatchingFragmentInjector(instance, DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(mainFragmentInjectors()));
        // get on the cached provider builds the presenter on first use only. A second inject
        // through this subcomponent hands the fragment the same presenter.
        LiveFragment_MembersInjector.injectPresenter(instance, homePresenterProvider.get());
        return instance;
      }
    }

    /**
     * Same contract as the other fragment builders: seed exactly one non-null LiveFragment, then
     * build. build throws IllegalStateException if nothing was seeded.
     */
    private final class LiveFragmentInjectorBuilder extends LiveFragmentModule.LiveFragmentSubcomponent.LiveFragmentSubcomponentBuilder {
      private LiveFragment fragment;

      @Override
      public LiveFragmentModule.LiveFragmentSubcomponent build() {
        if (fragment == null) {
          // The message names the fragment class by its canonical name, so the failing builder can
          // be found from the log.
          throw new IllegalStateException(LiveFragment.class.getCanonicalName() + " must be set");
        }
        return new LiveFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(LiveFragment arg0) {
        this.fragment = Preconditions.checkNotNull(arg0);
      }
    }
  }

  private final class MainActivityInjectorBuilder extends MainActivityModule.MainActivitySubcomponent.MainActivitySubcomponentBuilder {
    private MainActivity activity;

    @Override
    public MainActivityModule.MainActivitySubcomponent build() {
      if (activity == null) {
        throw new IllegalStateException(MainActivity.class.getCanonicalName() + " must be set");
      }
      return new MainActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(MainActivity arg0) {
      this.activity = Preconditions.checkNotNull(arg0);
    }
  }

  /**
   * Per-activity graph for the first find-password screen: its view and the presenter that sends
   * and checks the phone code.
   */
  private final class FindPasswordFirstInjectorImpl implements FindPasswordFirstSubcomponentModule.FindPasswordFirstSubcomponent {
    private Provider<FindPasswordContract.Presenter> presenterProvider;

    @SuppressWarnings("unchecked")
    private FindPasswordFirstInjectorImpl(FindPasswordFirstInjectorBuilder builder) {
      FindPasswordFirstModule module = new FindPasswordFirstModule();
      Provider<FindPasswordContract.View2> viewProvider = DoubleCheck.provider(FindPasswordFirstViewFactory.create(module, InstanceFactory.create(builder.activity)));
      this.presenterProvider = DoubleCheck.provider(com.syverex.la.main.modules.login.di.FindPasswordFirstPresenterFactory.create(module, FindPasswordFirstPresenterFactory.create(viewProvider, loginManagerProvider)));
    }

    @Override
    public void inject(FindPasswordFirstActivity instance) {
      BaseActivityMembersInjector.setDispatchingFragmentInjector(instance, DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(fragmentInjectors()));
      BaseViewInjector.setDispatchingInjector(instance, DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(fragmentInjectors()));
      FindPasswordFirstActivityMembersInjector.injectPresenter(instance, presenterProvider.get());
    }
  }

  private final class FindPasswordFirstInjectorBuilder extends FindPasswordFirstSubcomponentModule.FindPasswordFirstSubcomponent.FindPasswordFirstSubcomponentBuilder {
    private FindPasswordFirstActivity activity;

    @Override
    public FindPasswordFirstSubcomponentModule.FindPasswordFirstSubcomponent build() {
      if (activity == null) {
        throw new IllegalStateException(FindPasswordFirstActivity.class.getCanonicalName() + " must be set");
      }
      return new FindPasswordFirstInjectorImpl(this);
    }

    @Override
    public void seedInstance(FindPasswordFirstActivity arg0) {
      this.activity = Preconditions.checkNotNull(arg0);
    }
  }

  /**
   * Per-activity graph for the second find-password screen: its view and the presenter that sets
   * the new password.
   */
  private final class FindPasswordSecondInjectorImpl implements FindPasswordSecondSubcomponentModule.FindPasswordSecondSubcomponent {
    private Provider<SetPasswordContract.Presenter> presenterProvider;

    @SuppressWarnings("unchecked")
    private FindPasswordSecondInjectorImpl(FindPasswordSecondInjectorBuilder builder) {
      FindPasswordSecondModule module = new FindPasswordSecondModule();
      Provider<SetPasswordContract.View2> viewProvider = DoubleCheck.provider(FindPasswordSecondViewFactory.create(module, InstanceFactory.create(builder.activity)));
      this.presenterProvider = DoubleCheck.provider(FindPasswordSecondPresenterFactory.create(module, SetPasswordPresenter_Factory.create(viewProvider, loginManagerProvider)));
    }

    @Override
    public void inject(FindPasswordSecondActivity instance) {
      BaseActivityMembersInjector.setDispatchingFragmentInjector(instance, DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(fragmentInjectors()));
      BaseViewInjector.setDispatchingInjector(instance, DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(fragmentInjectors()));
      FindPasswordSecondActivityMembersInjector.injectPresenter(instance, presenterProvider.get());
    }
  }

  private final class FindPasswordSecondInjectorBuilder extends FindPasswordSecondSubcomponentModule.FindPasswordSecondSubcomponent.FindPasswordSecondSubcomponentBuilder {
    private FindPasswordSecondActivity activity;

    @Override
    public FindPasswordSecondSubcomponentModule.FindPasswordSecondSubcomponent build() {
      if (activity == null) {
        throw new IllegalStateException(FindPasswordSecondActivity.class.getCanonicalName() + " must be set");
      }
      return new FindPasswordSecondInjectorImpl(this);
    }

    @Override
    public void seedInstance(FindPasswordSecondActivity arg0) {
      this.activity = Preconditions.checkNotNull(arg0);
    }
  }

  /**
   * Per-activity graph for MyCardsActivity. The seeded activity is the card view; the presenter
   * takes the component's user manager and a status manager of its own.
   */
  private final class MyCardsInjectorImpl implements MyCardsModule.MyCardsSubcomponent {
    private Provider<CardContract.CardDataSource> presenterProvider;

    @SuppressWarnings("unchecked")
    private MyCardsInjectorImpl(MyCardsInjectorBuilder builder) {
      Provider<CardContract.CardView> viewProvider = DoubleCheck.provider((Provider) InstanceFactory.create(builder.activity));
      this.presenterProvider = DoubleCheck.provider((Provider) CardPresenter_Factory.create(viewProvider, CardListRequest_Factory.create(), modelManager, AppStatusManagerFactory.create(context), context));
    }

    @Override
    public void inject(MyCardsActivity instance) {
      BaseActivityMembersInjector.setDispatchingFragmentInjector(instance, DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(fragmentInjectors()));
      BaseViewInjector.setDispatchingInjector(instance, DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(fragmentInjectors()));
      MyCardsActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
    }
  }

  private final class MyCardsInjectorBuilder extends MyCardsModule.MyCardsSubcomponent.MyCardsSubcomponentBuilder {
    private MyCardsActivity activity;

    @Override
    public MyCardsModule.MyCardsSubcomponent build() {
      if (activity == null) {
        throw new IllegalStateException(MyCardsActivity.class.getCanonicalName() + " must be set");
      }
      return new MyCardsInjectorImpl(this);
    }

    @Override
    public void seedInstance(MyCardsActivity arg0) {
      this.activity = Preconditions.checkNotNull(arg0);
    }
  }

  private final class FindAccountResultInjectorBuilder extends FindAccountResultModule.FindAccountResultSubcomponent.FindAccountResultSubcomponentBuilder {
    private FindAccountResultActivity activity;

    @Override
    public void seedInstance(FindAccountResultActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }

    @Override
    public FindAccountResultModule.FindAccountResultSubcomponent build() {
      if (this.activity == null) {
        throw new IllegalStateException(FindAccountResultActivity.class.getCanonicalName() + " must be set");
      } else {
        return new FindAccountResultSubcomponentImpl(this);
      }
    }
  }

  private final class FindAccountResultSubcomponentImpl implements FindAccountResultModule.FindAccountResultSubcomponent {
    private Provider<FindAccountResultActivity> activity;
    private Provider<FindAccountResultContract.View2> provideViewProvider;
    private Provider<FindAccountResultPresenter> findAccountResultPresenterProvider;
    private Provider<FindAccountResultContract.Presenter> providePresenterProvider;

    private FindAccountResultSubcomponentImpl(FindAccountResultInjectorBuilder builder) {
      this.initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final FindAccountResultInjectorBuilder builder) {
      this.activity = InstanceFactory.create(builder.activity);
      this.provideViewProvider = DoubleCheck.provider((Provider) this.activity);
      this.findAccountResultPresenterProvider = FindAccountResultPresenter_Factory.create(this.provideViewProvider);
      this.providePresenterProvider = DoubleCheck.provider((Provider) this.findAccountResultPresenterProvider);
    }

    @Override
    public void inject(FindAccountResultActivity activity) {
      this.injectFindAccountResultActivity(activity);
    }

    private FindAccountResultActivity injectFindAccountResultActivity(FindAccountResultActivity instance) {
      BaseActivityMembersInjector.setDispatchingFragmentInjector(instance, DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(fragmentInjectors()));
      FindAccountResultActivity_MembersInjector.injectMPresenter(instance, this.providePresenterProvider.get());
      return instance;
    }
  }

  private final class FindAccountConditionInjectorBuilder extends FindAccountConditionModule.FindAccountConditionSubcomponent.FindAccountConditionSubcomponentBuilder {
    private FindAccountConditionActivity activity;

    @Override
    public void seedInstance(FindAccountConditionActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }

    @Override
    public FindAccountConditionModule.FindAccountConditionSubcomponent build() {
      if (this.activity == null) {
        throw new IllegalStateException(FindAccountConditionActivity.class.getCanonicalName() + " must be set");
      } else {
        return new FindAccountConditionSubcomponentImpl(this);
      }
    }
  }

  private final class FindAccountConditionSubcomponentImpl implements FindAccountConditionModule.FindAccountConditionSubcomponent {
    private Provider<FindAccountConditionActivity> activity;
    private Provider<FindAccountConditionContract.View2> provideViewProvider;
    private Provider<FindAccountConditionPresenter> findAccountConditionPresenterProvider;
    private Provider<FindAccountConditionContract.Presenter> providePresenterProvider;

    private FindAccountConditionSubcomponentImpl(FindAccountConditionInjectorBuilder builder) {
      this.initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final FindAccountConditionInjectorBuilder builder) {
      this.activity = InstanceFactory.create(builder.activity);
      this.provideViewProvider = DoubleCheck.provider((Provider) this.activity);
      this.findAccountConditionPresenterProvider = FindAccountConditionPresenter_Factory.create(this.provideViewProvider, FindAccountConditionModel_Factory.create(), SchoolClassRequestFactory.create());
      this.providePresenterProvider = DoubleCheck.provider((Provider) this.findAccountConditionPresenterProvider);
    }

    @Override
    public void inject(FindAccountConditionActivity activity) {
      this.injectFindAccountConditionActivity(activity);
    }

    private FindAccountConditionActivity injectFindAccountConditionActivity(FindAccountConditionActivity instance) {
      BaseActivityMembersInjector.setDispatchingFragmentInjector(instance, DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(fragmentInjectors()));
      BaseViewInjector.setDispatchingInjector(instance, DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(fragmentInjectors()));
      FindAccountConditionActivity_MembersInjector.injectPresenter(instance, this.providePresenterProvider.get());
      return instance;
    }
  }

  private final class CheckupActivityInjectorBuilder
          extends CheckupSubcomponentModule.CheckupActivitySubcomponent.CheckupActivitySubcomponentBuilder {
    private CheckupActivity activity;

    @Override
    public CheckupSubcomponentModule.CheckupActivitySubcomponent build() {
      if (activity == null) {
        throw new IllegalStateException(CheckupActivity.class.getCanonicalName() + " must be set");
      }
      return new CheckupActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(CheckupActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  private final class CheckupActivitySubcomponentImpl
          implements CheckupSubcomponentModule.CheckupActivitySubcomponent {
    private Provider<CheckupActivity> activityProvider;
    private Provider<CheckupContract.CheckupView> viewProvider;
    private Provider<CheckupPresenter> checkupPresenterProvider;
    private Provider<CheckupContract.Presenter> presenterProvider;

    private CheckupActivitySubcomponentImpl(CheckupActivityInjectorBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(CheckupActivityInjectorBuilder builder) {
      activityProvider = InstanceFactory.create(builder.activity);
      viewProvider = DoubleCheck.provider((Provider) activityProvider);
      checkupPresenterProvider = CheckupPresenterFactory.create(viewProvider, checkUpFactory);
      presenterProvider = DoubleCheck.provider((Provider) checkupPresenterProvider);
    }

    @Override
    public void inject(CheckupActivity instance) {
      injectCheckupActivity(instance);
    }

    private CheckupActivity injectCheckupActivity(CheckupActivity instance) {
      BaseActivityMembersInjector.setDispatchingFragmentInjector(
              instance,
              DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(fragmentInjectors()));
      BaseViewInjector.setDispatchingInjector(
              instance,
              DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(fragmentInjectors()));
      CheckupActivityMembersInjector.setCheckUpdatePresenter(instance, presenterProvider.get());
      return instance;
    }
  }

  private final class ChooseAccountInjectorBuilder
          extends ChooseAccountSubcomponentModule.ChooseAccountSubcomponent.ChooseAccountSubcomponentBuilder {
    private ChooseAccountModule chooseAccountModule;
    private ChooseAccountActivity activity;

    @Override
    public ChooseAccountSubcomponentModule.ChooseAccountSubcomponent build() {
      if (chooseAccountModule == null) {
        this.chooseAccountModule = new ChooseAccountModule();
      }
      if (activity == null) {
        throw new IllegalStateException(ChooseAccountActivity.class.getCanonicalName() + " must be set");
      }
      return new ChooseAccountSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ChooseAccountActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  private final class ChooseAccountSubcomponentImpl
          implements ChooseAccountSubcomponentModule.ChooseAccountSubcomponent {
    private Provider<ChooseAccountActivity> activityProvider;
    private Provider<com.syverex.la.main.modules.findpassword.FindPasswordContract.FindPasswordView> modelProvider;
    private Provider<FindPasswordPresenterImpl> findPasswordPresenterProvider;
    private Provider<com.syverex.la.main.modules.findpassword.FindPasswordContract.FindPasswordPresenter> presenterProvider;

    private ChooseAccountSubcomponentImpl(ChooseAccountInjectorBuilder builder) {
      initialize(builder);
    }

    private void initialize(ChooseAccountInjectorBuilder builder) {
      this.activityProvider = InstanceFactory.create(builder.activity);
      this.modelProvider =
              DoubleCheck.provider(ChooseAccountViewFromActivityFactory.create(builder.chooseAccountModule, activityProvider));
      this.findPasswordPresenterProvider =
              FindPasswordPresenterFactory.create(this.modelProvider);
      this.presenterProvider =
              DoubleCheck.provider(
                      ChooseAccountViewFromPresenterFactory.create(
                              builder.chooseAccountModule, findPasswordPresenterProvider));
    }

    @Override
    public void inject(ChooseAccountActivity instance) {
      injectChooseAccountActivity(instance);
    }

    private ChooseAccountActivity injectChooseAccountActivity(ChooseAccountActivity instance) {
      BaseActivityMembersInjector.setDispatchingFragmentInjector(
              instance,
              DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(fragmentInjectors()));
      ChooseAccountActivityMembersInjector.setPresenter(instance, presenterProvider.get());
      return instance;
    }
  }

  /** Per-activity graph for ActiveCardActivity: the seeded activity is its view, the presenter is made once. */
  private final class ActiveCardInjectorImpl implements ActiveCardActivityModule.ActiveCardActivitySubcomponent {
    private Provider<CardActivateContract.Presenter> presenterProvider;

    @SuppressWarnings("unchecked")
    private ActiveCardInjectorImpl(ActiveCardInjectorBuilder builder) {
      Provider<CardActivateContract.View2> viewProvider = DoubleCheck.provider((Provider) InstanceFactory.create(builder.activity));
      this.presenterProvider = DoubleCheck.provider((Provider) CardActivatePresenterFactory.create(viewProvider, CardRedeemManagerFactory.create()));
    }

    @Override
    public void inject(ActiveCardActivity instance) {
      BaseActivityMembersInjector.setDispatchingFragmentInjector(instance, DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(fragmentInjectors()));
      BaseViewInjector.setDispatchingInjector(instance, DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(fragmentInjectors()));
      ActiveCardActivityMembersInjector.injectPresenter(instance, presenterProvider.get());
    }
  }

  private final class ActiveCardInjectorBuilder extends ActiveCardActivityModule.ActiveCardActivitySubcomponent.Builder {
    private ActiveCardActivity activity;

    @Override
    public ActiveCardActivityModule.ActiveCardActivitySubcomponent build() {
      if (activity == null) {
        throw new IllegalStateException(ActiveCardActivity.class.getCanonicalName() + " must be set");
      }
      return new ActiveCardInjectorImpl(this);
    }

    @Override
    public void seedInstance(ActiveCardActivity arg0) {
      this.activity = Preconditions.checkNotNull(arg0);
    }
  }

  /** Per-activity graph for LearnActivity: the seeded activity is its view, the presenter is made once. */
  private final class LearnInjectorImpl implements LearnActivityModule.LearnActivitySubcomponent {
    private Provider<LearnListContract.LearnListContractPresenter> presenterProvider;

    @SuppressWarnings("unchecked")
    private LearnInjectorImpl(LearnInjectorBuilder builder) {
      Provider<LearnListContract.LearnListContractView> viewProvider = DoubleCheck.provider((Provider) InstanceFactory.create(builder.activity));
      this.presenterProvider = DoubleCheck.provider((Provider) LearnListPresenterFactory.create(viewProvider, LearnListManagerFactory.create()));
    }

    @Override
    public void inject(LearnActivity instance) {
      BaseActivityMembersInjector.setDispatchingFragmentInjector(instance, DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(fragmentInjectors()));
      BaseViewInjector.setDispatchingInjector(instance, DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(fragmentInjectors()));
      LearnActivityMembersInjector.injectPresenter(instance, presenterProvider.get());
    }
  }

  private final class LearnInjectorBuilder extends LearnActivityModule.LearnActivitySubcomponent.Builder {
    private LearnActivity activity;

    @Override
    public LearnActivityModule.LearnActivitySubcomponent build() {
      if (activity == null) {
        throw new IllegalStateException(LearnActivity.class.getCanonicalName() + " must be set");
      }
      return new LearnInjectorImpl(this);
    }

    @Override
    public void seedInstance(LearnActivity arg0) {
      this.activity = Preconditions.checkNotNull(arg0);
    }
  }

  /** Per-activity graph for MyFavoritesActivity: the seeded activity is its view, the presenter is made once. */
  private final class MyFavoritesInjectorImpl implements MyFavoritesActivityModule.MyFavoritesActivitySubcomponent {
    private Provider<MyFavoritesContract.MyFavoritesPresenter> presenterProvider;

    @SuppressWarnings("unchecked")
    private MyFavoritesInjectorImpl(MyFavoritesInjectorBuilder builder) {
      Provider<MyFavoritesContract.MyFavoritesView> viewProvider = DoubleCheck.provider((Provider) InstanceFactory.create(builder.activity));
      this.presenterProvider = DoubleCheck.provider((Provider) MyFavoritesFactory.create(viewProvider, MyFavoritesManagerFactory.create()));
    }

    @Override
    public void inject(MyFavoritesActivity instance) {
      BaseActivityMembersInjector.setDispatchingFragmentInjector(instance, DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(fragmentInjectors()));
      BaseViewInjector.setDispatchingInjector(instance, DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(fragmentInjectors()));
      MyFavoritesActivityMembersInjector.setPresenter(instance, presenterProvider.get());
    }
  }

  private final class MyFavoritesInjectorBuilder extends MyFavoritesActivityModule.MyFavoritesActivitySubcomponent.Builder {
    private MyFavoritesActivity activity;

    @Override
    public MyFavoritesActivityModule.MyFavoritesActivitySubcomponent build() {
      if (activity == null) {
        throw new IllegalStateException(MyFavoritesActivity.class.getCanonicalName() + " must be set");
      }
      return new MyFavoritesInjectorImpl(this);
    }

    @Override
    public void seedInstance(MyFavoritesActivity arg0) {
      this.activity = Preconditions.checkNotNull(arg0);
    }
  }

  /**
   * SignInFragment gets two presenters, each with the fragment as its view: the English training
   * counter and the sign-in.
   */
  private final class SignInFragmentSubcomponentImpl
      implements com.syverex.la.main.modules.signin.SignInModule.SignInSubcomponent {
    private javax.inject.Provider<com.valvotro.opencourse.ui.fragment.SignInFragment> signInFragmentInstance;
    private javax.inject.Provider<EnglishTrainCounterContract.View2> provideViewProvider;
    private javax.inject.Provider<EnglishTrainCounterPresenter> presenterProvider;
    private javax.inject.Provider<EnglishTrainCounterContract.Presenter> providePresenterProvider;
    private javax.inject.Provider<com.syverex.la.signin.SignInContract.SignInViewContract> provideViewProvider2;
    private javax.inject.Provider<com.syverex.la.signin.SignInPresenter> signInPresenterProvider;
    private javax.inject.Provider<com.syverex.la.signin.SignInContract.SignInPresenterContract> providePresenterProvider2;

    private SignInFragmentSubcomponentImpl(SignInInjectorBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SignInInjectorBuilder builder) {
      this.signInFragmentInstance = InstanceFactory.create(builder.fragment);
      this.provideViewProvider = DoubleCheck.provider((javax.inject.Provider) signInFragmentInstance);
      this.presenterProvider = EnglishTrainPresenter_Factory.create(provideViewProvider, englishCounterModel);
      this.providePresenterProvider = DoubleCheck.provider((javax.inject.Provider) presenterProvider);
      this.provideViewProvider2 =
          DoubleCheck.provider(
              com.syverex.la.signin.SignInModule_ProvideViewFactory.create(builder.module, signInFragmentInstance));
      this.signInPresenterProvider =
          com.syverex.la.signin.SignInPresenter_Factory.create(
              provideViewProvider2, com.syverex.la.signin.SignInManager_Factory.create());
      this.providePresenterProvider2 =
          DoubleCheck.provider(
              com.syverex.la.signin.SignInModule_ProvidePresenterFactory.create(
                  builder.module, (javax.inject.Provider) signInPresenterProvider));
    }

    @Override
    public void inject(com.valvotro.opencourse.ui.fragment.SignInFragment instance) {
      injectSignInFragment(instance);
    }

    private com.valvotro.opencourse.ui.fragment.SignInFragment injectSignInFragment(
        com.valvotro.opencourse.ui.fragment.SignInFragment signInFragment) {
      BaseFragmentMembersInjector.setDispatchingFragmentInjector(
          signInFragment,
          DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(fragmentInjectors()));
      com.valvotro.opencourse.ui.fragment.SignInFragment_MembersInjector.injectEnglishTrainCounterPresenter(
          signInFragment, providePresenterProvider.get());
      com.valvotro.opencourse.ui.fragment.SignInFragment_MembersInjector.injectMSignInPresenter(
          signInFragment, providePresenterProvider2.get());
      return signInFragment;
    }
  }

  private final class SignInInjectorBuilder
      extends com.syverex.la.main.modules.signin.SignInModule.SignInSubcomponent.SignInSubcomponentBuilder {
    private com.syverex.la.signin.SignInModule module;
    private com.valvotro.opencourse.ui.fragment.SignInFragment fragment;

    public com.syverex.la.main.modules.signin.SignInModule.SignInSubcomponent create() {
      if (module == null) {
        this.module = new com.syverex.la.signin.SignInModule();
      }
      if (fragment == null) {
        throw new IllegalStateException(
            com.valvotro.opencourse.ui.fragment.SignInFragment.class.getCanonicalName() + " must be set");
      }
      return new SignInFragmentSubcomponentImpl(this);
    }

    @Override
    public AndroidInjector<com.valvotro.opencourse.ui.fragment.SignInFragment> build() {
      return create();
    }

    @Override
    public void seedInstance(com.valvotro.opencourse.ui.fragment.SignInFragment instance) {
      this.fragment = Preconditions.checkNotNull(instance);
    }
  }

  private final class PersonalSettingSubcomponentImpl implements PersonalSettingFragmentModule.PersonalSettingSubcomponent {
    private javax.inject.Provider<PersonalSetting> settingInstance;

    private javax.inject.Provider<LogoutContract.View2> provideViewProvider;

    private javax.inject.Provider<LogoutPresenter> logoutPresenterProvider;

    private javax.inject.Provider<LogoutContract.Presenter> providePresenterProvider;

    private PersonalSettingSubcomponentImpl(PersonalSettingInjectorBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final PersonalSettingInjectorBuilder builder) {
      this.settingInstance = InstanceFactory.create(builder.setting);
      this.provideViewProvider = DoubleCheck.provider((javax.inject.Provider) settingInstance);
      this.logoutPresenterProvider =
          LogoutPresenterFactory.create(provideViewProvider, modelManager);
      this.providePresenterProvider = DoubleCheck.provider((javax.inject.Provider) logoutPresenterProvider);
    }

    @Override
    public void inject(PersonalSetting instance) {
      injectPersonalSetting(instance);
    }

    private PersonalSetting injectPersonalSetting(PersonalSetting personalSetting) {
      BaseFragmentMembersInjector.setDispatchingFragmentInjector(
          personalSetting,
          DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(fragmentInjectors()));
      PersonalSetting_MembersInjector.injectPresenter(personalSetting, providePresenterProvider.get());
      return personalSetting;
    }
  }

  private final class PersonalSettingInjectorBuilder
      extends PersonalSettingFragmentModule.PersonalSettingSubcomponent.Builder {
    private PersonalSetting setting;

    public PersonalSettingFragmentModule.PersonalSettingSubcomponent create() {
      if (setting == null) {
        throw new IllegalStateException(PersonalSetting.class.getCanonicalName() + " must be set");
      }
      return new PersonalSettingSubcomponentImpl(this);
    }

    @Override
    public AndroidInjector<PersonalSetting> build() {
      return create();
    }

    @Override
    public void seedInstance(PersonalSetting instance) {
      setPersonalSetting(instance);
    }

    public void setPersonalSetting(PersonalSetting setting) {
      this.setting = Preconditions.checkNotNull(setting);
    }
  }

  /**
   * Per-activity graph for PickCardActivity. The activity instance is the root, and it also
   * serves as the view of the presenter.
   */
  private final class PickCardActivityInjector implements PickCardModule.PickCardSubcomponent {
    private Provider<PickCardActivity> activityProvider;
    private Provider<PickCardContract.View2> viewProvider;
    private Provider<GameCardPresenter> pickCardPresenterProvider;
    private Provider<PickCardContract.Presenter> presenterProvider;

    private PickCardActivityInjector(PickCardActivityInjectorBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final PickCardActivityInjectorBuilder builder) {
      this.activityProvider = InstanceFactory.create(builder.activity);
      this.viewProvider = DoubleCheck.provider((Provider) this.activityProvider);
      this.pickCardPresenterProvider =
              GameCardPresenterFactory.create(this.viewProvider, AppComponentImpl.this.taskRepositoryProvider);
      this.presenterProvider = DoubleCheck.provider((Provider) this.pickCardPresenterProvider);
    }

    @Override
    public void inject(PickCardActivity instance) {
      injectActivity(instance);
    }

    private PickCardActivity injectActivity(PickCardActivity instance) {
      BaseActivityMembersInjector.setDispatchingFragmentInjector(instance, DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(fragmentInjectors()));
      BaseViewInjector.setDispatchingInjector(instance, DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(fragmentInjectors()));
      PickCardActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
      return instance;
    }
  }

  /**
   * Activity subcomponent for HasBuyedLessonsActivity. Its live-lesson and record-lesson fragments
   * are served by the component's fragment map.
   */
  private final class HasBuyedLessonsActivityInjector implements HasBuyedLessonsActivityModule.HasBuyedLessonsActivitySubcomponent {
    @Override
    public void inject(HasBuyedLessonsActivity activity) {
      BaseActivityMembersInjector.setDispatchingFragmentInjector(activity, DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(fragmentInjectors()));
    }
  }

  private final class HasBuyedLessonsActivitySubcomponentBuilder extends HasBuyedLessonsActivityModule.HasBuyedLessonsActivitySubcomponent.HasBuyedLessonsActivitySubcomponentBuilder {
    private HasBuyedLessonsActivity activity;

    @Override public HasBuyedLessonsActivityModule.HasBuyedLessonsActivitySubcomponent build() {
      if (activity == null) {
        throw new IllegalStateException(HasBuyedLessonsActivity.class.getCanonicalName() + " must be set");
      }
      return new HasBuyedLessonsActivityInjector();
    }

    @Override public void seedInstance(HasBuyedLessonsActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  private final class PickCardActivityInjectorBuilder extends PickCardModule.PickCardSubcomponent.PickCardSubcomponentBuilder {
    private PickCardActivity activity;

    @Override public PickCardModule.PickCardSubcomponent build() {
      if (activity == null) {
        throw new IllegalStateException(PickCardActivity.class.getCanonicalName() + " must be set");
      }
      return new PickCardActivityInjector(this);
    }

    @Override public void seedInstance(PickCardActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  private final class CustomTitleActivityInjector
      implements CustomTitleActivityModule.CustomTitleActivitySubcomponent {
    private CustomTitleActivityInjector(CustomTitleActivityInjectorBuilder builder) {}

    @Override
    public void inject(CustomTitleActivity activity) {
      injectActivity(activity);
    }

    public void injectActivity(CustomTitleActivity activity) {
      injectCustomTitleActivity(activity);
    }

    private CustomTitleActivity injectCustomTitleActivity(CustomTitleActivity instance) {
      BaseActivityMembersInjector.setDispatchingFragmentInjector(
          instance,
          DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(fragmentInjectors()));
      BaseViewInjector.setDispatchingInjector(
          instance,
          DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(fragmentInjectors()));
      return instance;
    }
  }

  private final class CustomTitleActivityInjectorBuilder
      extends CustomTitleActivityModule.CustomTitleActivitySubcomponent.Builder {
    private CustomTitleActivity activity;

    @Override
    public AndroidInjector<CustomTitleActivity> build() {
      return createInjector();
    }

    @Override
    public void seedInstance(CustomTitleActivity activity) {
      setActivity(activity);
    }

    public CustomTitleActivityModule.CustomTitleActivitySubcomponent createInjector() {
      if (activity == null) {
        throw new IllegalStateException(CustomTitleActivity.class.getCanonicalName()
            + " must be set");
      }
      return new CustomTitleActivityInjector(this);
    }

    public void setActivity(CustomTitleActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  private final class UniversalActivityInjector
      implements UniversalActivityModule.UniversalActivitySubcomponent {
    private UniversalActivityInjector(UniversalActivityInjectorBuilder builder) {}

    @Override
    public void inject(UniversalActivity activity) {
      injectActivity(activity);
    }

    public void injectActivity(UniversalActivity activity) {
      injectUniversalActivity(activity);
    }

    private UniversalActivity injectUniversalActivity(UniversalActivity instance) {
      BaseActivityMembersInjector.setDispatchingFragmentInjector(
          instance,
          DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(fragmentInjectors()));
      BaseViewInjector.setDispatchingInjector(
          instance,
          DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(fragmentInjectors()));
      return instance;
    }
  }

  private final class UniversalActivityInjectorBuilder
      extends UniversalActivityModule.UniversalActivitySubcomponent.Builder {
    private UniversalActivity activity;

    @Override
    public UniversalActivityModule.UniversalActivitySubcomponent build() {
      if (activity == null) {
        throw new IllegalStateException(UniversalActivity.class.getCanonicalName() + " must be set");
      }
      return new UniversalActivityInjector(this);
    }

    @Override
    public void seedInstance(UniversalActivity instance) {
      activity = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Subcomponent for CourseListCacheActivity: the activity is each of its presenters' views (one
   * view per subcomponent), and each presenter gets its own repository.
   */
  private final class CourseListCacheActivitySubcomponentImpl implements com.syverex.la.modules.download.di.CourseListCacheModule.CourseListCacheSubcomponent {
    private final com.syverex.la.modules.download.di.CourseListCacheBindingsModule.ActivityProvidesModule module =
        new com.syverex.la.modules.download.di.CourseListCacheBindingsModule.ActivityProvidesModule();

    private final com.syverex.la.modules.download.view.CourseListCacheActivity activity;

    private CourseListCacheActivitySubcomponentImpl(CourseListCacheActivityInjectorBuilder builder) {
      this.activity = builder.seedInstance;
    }

    @Override
    public void inject(com.syverex.la.modules.download.view.CourseListCacheActivity instance) {
      BaseActivityMembersInjector.setDispatchingFragmentInjector(instance,
          DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(fragmentInjectors()));
      BaseViewInjector.setDispatchingInjector(instance,
          DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(fragmentInjectors()));
      com.syverex.la.modules.download.inject.CacheDownGoingPresenter lessons =
          new com.syverex.la.modules.download.inject.CacheDownGoingPresenter(module.provideContract(activity));
      com.syverex.la.modules.download.inject.CacheDownloadPresenterMembersInjector.injectIoManager(lessons, new com.syverex.la.modules.downloadremark.api.CourseLessonApi());
      com.syverex.la.modules.download.view.CourseListCacheActivityMembersInjector.setPresenter(instance, lessons);
      com.syverex.la.modules.download.inject.DownloadPresenter permission =
          new com.syverex.la.modules.download.inject.DownloadPresenter(module.provideView(activity));
      com.syverex.la.modules.download.inject.DownloadPresenterMembersInjector.injectIoManager(permission, new com.syverex.la.modules.downloadremark.api.CourseLessonApi());
      com.syverex.la.modules.download.view.CourseListCacheActivityMembersInjector.setCheckPermissionPresenter(instance, permission);
      com.syverex.la.modules.download.view.CourseListCacheActivityMembersInjector.setPlayerDownloadPresenter(instance,
          new DownloadTaskPresenter(module.providePresenter(activity)));
      com.syverex.la.allaboutplay.psytrainingdetail.TrainingDetailPresenter training =
          new com.syverex.la.allaboutplay.psytrainingdetail.TrainingDetailPresenter(module.provideDetailView(activity));
      com.syverex.la.allaboutplay.psytrainingdetail.PsyDetailViewInjector.setManager(training,
          new com.syverex.la.allaboutplay.psytrainingdetail.PsyTrainingRepository());
      com.syverex.la.modules.download.view.CourseListCacheActivityMembersInjector.setPsychoMediaDataPresenter(instance, training);
    }
  }

  private final class CourseListCacheActivityInjectorBuilder extends com.syverex.la.modules.download.di.CourseListCacheModule.CourseListCacheSubcomponent.CourseListCacheSubcomponentBuilder {
    private com.syverex.la.modules.download.view.CourseListCacheActivity seedInstance;

    @Override
    public com.syverex.la.modules.download.di.CourseListCacheModule.CourseListCacheSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(com.syverex.la.modules.download.view.CourseListCacheActivity.class.getCanonicalName() + " must be set");
      }
      return new CourseListCacheActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(com.syverex.la.modules.download.view.CourseListCacheActivity activity) {
      seedInstance = Preconditions.checkNotNull(activity);
    }
  }

  private final class CacheManagerActivitySubcomponentImpl implements CacheManagerModule.CacheManagerSubcomponent {
    private CacheManagerActivitySubcomponentImpl(CacheManagerActivityInjectorBuilder builder) {
    }

    @Override
    public void inject(CacheManagerActivity activity) {
      injectCacheManagerActivity(activity);
    }

    private CacheManagerActivity injectCacheManagerActivity(CacheManagerActivity activity) {
      BaseActivityMembersInjector.setDispatchingFragmentInjector(activity,
          DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(fragmentInjectors()));
      return activity;
    }
  }

  private final class CacheManagerActivityInjectorBuilder extends CacheManagerModule.CacheManagerSubcomponent.CacheManagerSubcomponentBuilder {
    private CacheManagerActivity seedInstance;

    @Override
    public CacheManagerModule.CacheManagerSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(CacheManagerActivity.class.getCanonicalName() + " must be set");
      }
      return new CacheManagerActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(CacheManagerActivity activity) {
      seedInstance = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Builder for the in-progress download list subcomponent. The fragment is mandatory. The
   * provides module falls back to a new default instance when none was set.
   */
  private final class CacheDownGoingInjectorBuilder extends CacheDownGoingModule.CacheDownGoingSubcomponent.CacheDownGoingSubcomponentBuilder {
    private CacheDownGoingBindingsModule.CacheDownGoingProvidesModule cacheDownModule;

    private CacheDownGoingFragment fragment;

    @Override
    public CacheDownGoingModule.CacheDownGoingSubcomponent build() {
      if (cacheDownModule == null) {
        this.cacheDownModule = new CacheDownGoingBindingsModule.CacheDownGoingProvidesModule();
      }
      if (fragment == null) {
        throw new IllegalStateException(CacheDownGoingFragment.class.getCanonicalName() + " must be set");
      }
      return new CacheDownGoingSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(CacheDownGoingFragment arg0) {
      this.fragment = Preconditions.checkNotNull(arg0);
    }
  }

  /**
   * Subcomponent for one CacheDownGoingFragment. The field named presenterProvider yields the
   * fragment as a LoadingView2, and viewProvider as a DownloadView. Both are single within this
   * subcomponent.
   */
  private final class CacheDownGoingSubcomponentImpl implements CacheDownGoingModule.CacheDownGoingSubcomponent {
    private javax.inject.Provider<DownloadContract.LoadingView2> presenterProvider;

    private javax.inject.Provider<CacheDownGoingFragment> fragmentProvider;

    private javax.inject.Provider<DownloadContract.DownloadView> viewProvider;

    private CacheDownGoingSubcomponentImpl(CacheDownGoingInjectorBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final CacheDownGoingInjectorBuilder builder) {
      this.fragmentProvider = InstanceFactory.create(builder.fragment);
      this.presenterProvider = DoubleCheck.provider(ProvidePresenterFactory.create(builder.cacheDownModule, fragmentProvider));
      this.viewProvider = DoubleCheck.provider(CacheDownGoingViewFactory.create(builder.cacheDownModule, fragmentProvider));
    }

    @Override
    public void inject(CacheDownGoingFragment arg0) {
      injectCacheDownGoingFragment(arg0);
    }

    @SuppressWarnings("unchecked")
    private CacheDownGoingFragment injectCacheDownGoingFragment(CacheDownGoingFragment instance) {
      BaseFragmentMembersInjector.setDispatchingFragmentInjector(instance, DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(fragmentInjectors()));
      // A new DownloadTaskPresenter is constructed on each inject() call, but it wraps the single
      // view held above. Injecting twice gives two presenters sharing one view.
      CacheDownGoingFragment_MembersInjector.setPlayerDownloadPresenter(instance, new DownloadTaskPresenter(presenterProvider.get()));
      CacheDownGoingFragment_MembersInjector.setDataHandlePresenter(instance, new DownloadListPresenter(viewProvider.get()));
      return instance;
    }
  }

  /**
   * Builder for the finished download list subcomponent. It has the same rules as the in-progress
   * builder: the fragment is required and the module is defaulted.
   */
  private final class CacheDownFinishInjectorBuilder extends CacheDownFinishModule.CacheDownFinishSubcomponent.CacheDownFinishSubcomponentBuilder {
    private CacheDownFinishBindingsModule.CacheDownFinishProvidesModule cacheDownModule;

    private CacheDownFinishFragment fragment;

    @Override
    public CacheDownFinishModule.CacheDownFinishSubcomponent build() {
      if (cacheDownModule == null) {
        this.cacheDownModule = new CacheDownFinishBindingsModule.CacheDownFinishProvidesModule();
      }
      if (fragment == null) {
        throw new IllegalStateException(CacheDownFinishFragment.class.getCanonicalName() + " must be set");
      }
      return new CacheDownFinishSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(CacheDownFinishFragment arg0) {
      this.fragment = Preconditions.checkNotNull(arg0);
    }
  }

  /**
   * Subcomponent for one CacheDownFinishFragment. Its wiring mirrors the in-progress variant, but
   * it uses the finish-specific module factories.
   */
  private final class CacheDownFinishSubcomponentImpl implements CacheDownFinishModule.CacheDownFinishSubcomponent {
    private javax.inject.Provider<CacheDownFinishFragment> fragmentProvider;

    private javax.inject.Provider<DownloadContract.DownloadView> viewProvider;

    private javax.inject.Provider<DownloadContract.LoadingView2> presenterProvider;

    private CacheDownFinishSubcomponentImpl(CacheDownFinishInjectorBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final CacheDownFinishInjectorBuilder builder) {
      this.fragmentProvider = InstanceFactory.create(builder.fragment);
      this.presenterProvider = DoubleCheck.provider(CacheDownFinishPresenterFactory.create(builder.cacheDownModule, fragmentProvider));
      this.viewProvider = DoubleCheck.provider(CacheDownFinishViewFactory.create(builder.cacheDownModule, fragmentProvider));
    }

    @Override
    public void inject(CacheDownFinishFragment arg0) {
      injectCacheDownFinishFragment(arg0);
    }

    @SuppressWarnings("unchecked")
    private CacheDownFinishFragment injectCacheDownFinishFragment(CacheDownFinishFragment instance) {
      BaseFragmentMembersInjector.setDispatchingFragmentInjector(instance, DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(fragmentInjectors()));
      CacheDownFinishFragment_MembersInjector.setPlayerDownloadPresenter(instance, new DownloadTaskPresenter(presenterProvider.get()));
      CacheDownFinishFragment_MembersInjector.setDataHandlePresenter(instance, new DownloadListPresenter(viewProvider.get()));
      return instance;
    }
  }

  private final class ClassNotificationActivitySubcomponentImpl
          implements DaggerMessageModule_BuildClassNotificationActivity.ClassNotificationActivitySubcomponent {
    private Provider<ClassNotificationActivity> activity;
    private Provider<ClassNotificationContract.IView> view;
    private Provider<ClassNotificationPresenter> presenter;
    private Provider<ClassNotificationContract.IPresenter> presenterProvider;

    @Override
    public void inject(ClassNotificationActivity arg0) {
      injectActivity(arg0);
    }

    private ClassNotificationActivitySubcomponentImpl(ClassNotificationActivityBuilder builder) {
      initialize(builder);
    }

    private void initialize(ClassNotificationActivityBuilder builder) {
      this.activity = InstanceFactory.create(builder.activity);
      this.view = DoubleCheck.provider(
              ClassNotificationProvides_ProvideViewFactory.create(builder.module, activity));
      this.presenter =
              ClassNotificationPresenter_Factory.create(view, messageManager);
      this.presenterProvider =
              DoubleCheck.provider(
                      ClassNotificationProvides_ProvidePresenterFactory.create(
                              builder.module, presenter));
    }

    public void injectActivity(ClassNotificationActivity instance) {
      injectMembers(instance);
    }

    private ClassNotificationActivity injectMembers(ClassNotificationActivity instance) {
      BaseActivityMembersInjector.setDispatchingFragmentInjector(
              instance,
              DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(fragmentInjectors()));
      BaseViewInjector.setDispatchingInjector(
              instance,
              DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(fragmentInjectors()));
      ClassNotificationActivity_MembersInjector.injectMPresenter(
              instance, presenterProvider.get());
      return instance;
    }
  }

  private final class ClassNotificationActivityBuilder
          extends DaggerMessageModule_BuildClassNotificationActivity.ClassNotificationActivitySubcomponent.Builder {
    private ClassNotificationProvides module;
    private ClassNotificationActivity activity;

    @Override
    public DaggerMessageModule_BuildClassNotificationActivity.ClassNotificationActivitySubcomponent build() {
      return createComponent();
    }

    @Override
    public void seedInstance(ClassNotificationActivity arg0) {
      setActivity(arg0);
    }

    public DaggerMessageModule_BuildClassNotificationActivity.ClassNotificationActivitySubcomponent createComponent() {
      if (module == null) {
        module = new ClassNotificationProvides();
      }
      if (activity == null) {
        throw new IllegalStateException(
                ClassNotificationActivity.class.getCanonicalName() + " must be set");
      }
      return new ClassNotificationActivitySubcomponentImpl(this);
    }

    public void setActivity(ClassNotificationActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  private final class InformationCommentActivityInjectorBuilder extends DaggerMessageModule_BuildInformationCommentActivity.InformationCommentActivitySubcomponent.Builder {
    private InformationCommentProvides providesModule;
    private InformationCommentActivity activity;

    @Override
    public AndroidInjector<InformationCommentActivity> build() {
      return createComponent();
    }

    @Override
    public void seedInstance(InformationCommentActivity activity) {
      setActivity(activity);
    }

    public DaggerMessageModule_BuildInformationCommentActivity.InformationCommentActivitySubcomponent createComponent() {
      if (providesModule == null) {
        providesModule = new InformationCommentProvides();
      }
      if (activity == null) {
        throw new IllegalStateException(InformationCommentActivity.class.getCanonicalName() + " must be set");
      }
      return new InformationCommentActivityInjector(this);
    }

    public void setActivity(InformationCommentActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  private final class InformationCommentActivityInjector implements DaggerMessageModule_BuildInformationCommentActivity.InformationCommentActivitySubcomponent {
    private Provider<InformationCommentActivity> activityProvider;
    private Provider<InformationCommentContract.IView> viewProvider;
    private Provider<InformationCommentPresenter> concretePresenterProvider;
    private Provider<InformationCommentContract.IPresenter> presenterProvider;

    private InformationCommentActivityInjector(InformationCommentActivityInjectorBuilder builder) {
      initialize(builder);
    }

    private void initialize(InformationCommentActivityInjectorBuilder builder) {
      this.activityProvider = InstanceFactory.create(builder.activity);
      this.viewProvider = DoubleCheck.provider(InformationCommentProvides_ProvideViewFactory.create(builder.providesModule, activityProvider));
      this.concretePresenterProvider = InformationCommentPresenter_Factory.create(viewProvider, messageManager);
      this.presenterProvider = DoubleCheck.provider(InformationCommentProvides_ProvidePresenterFactory.create(builder.providesModule, concretePresenterProvider));
    }

    @Override
    public void inject(InformationCommentActivity activity) {
      injectActivity(activity);
    }

    public void injectActivity(InformationCommentActivity instance) {
      injectFields(instance);
    }

    private InformationCommentActivity injectFields(InformationCommentActivity instance) {
      BaseActivityMembersInjector.setDispatchingFragmentInjector(
          instance, DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(fragmentInjectors()));
      BaseViewInjector.setDispatchingInjector(
          instance, DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(fragmentInjectors()));
      InformationCommentActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
      return instance;
    }
  }

  private final class InformationPraiseActivitySubcomponent implements DaggerMessageModule_BuildInformationPraiseActivity.InformationPraiseActivitySubcomponent {
    private Provider<InformationPraiseActivity> activityProvider;
    private Provider<InformationPraiseContract.IView> viewProvider;
    private Provider<InformationPraisePresenter> concretePresenterProvider;
    private Provider<InformationPraiseContract.IPresenter> presenterProvider;

    private InformationPraiseActivitySubcomponent(InformationPraiseActivityBuilder builder) {
      initialize(builder);
    }

    private void initialize(InformationPraiseActivityBuilder builder) {
      this.activityProvider = InstanceFactory.create(builder.activity);
      this.viewProvider = DoubleCheck.provider(InformationPraiseProvides_ProvideViewFactory.create(builder.module, activityProvider));
      this.concretePresenterProvider = InformationPraisePresenter_Factory.create(viewProvider, messageManager);
      this.presenterProvider = DoubleCheck.provider(InformationPraiseProvides_ProvidePresenterFactory.create(builder.module, concretePresenterProvider));
    }

    @Override
    public void inject(InformationPraiseActivity activity) {
      injectActivity(activity);
    }

    public void injectActivity(InformationPraiseActivity instance) {
      injectFields(instance);
    }

    private InformationPraiseActivity injectFields(InformationPraiseActivity instance) {
      BaseActivityMembersInjector.setDispatchingFragmentInjector(
          instance, DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(fragmentInjectors()));
      BaseViewInjector.setDispatchingInjector(
          instance, DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(fragmentInjectors()));
      InformationPraiseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
      return instance;
    }
  }

  private final class InformationPraiseActivityBuilder
      extends DaggerMessageModule_BuildInformationPraiseActivity.InformationPraiseActivitySubcomponent.Builder {
    private InformationPraiseProvides module;
    private InformationPraiseActivity activity;

    @Override
    public DaggerMessageModule_BuildInformationPraiseActivity.InformationPraiseActivitySubcomponent build() {
      return buildComponent();
    }

    @Override
    public void seedInstance(InformationPraiseActivity arg0) {
      setActivity(arg0);
    }

    public DaggerMessageModule_BuildInformationPraiseActivity.InformationPraiseActivitySubcomponent buildComponent() {
      if (module == null) {
        module = new InformationPraiseProvides();
      }
      if (activity == null) {
        throw new IllegalStateException(
            InformationPraiseActivity.class.getCanonicalName() + " must be set");
      }
      return new InformationPraiseActivitySubcomponent(this);
    }

    public void setActivity(InformationPraiseActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  /** Per-fragment graph for MyOrderFragment (the order tabs; it has no members of its own). */
  private final class MyOrderFragmentInjectorImpl implements MyOrderFragmentModule.MyOrderFragmentSubcomponent {
    private MyOrderFragmentInjectorImpl(MyOrderFragmentInjectorBuilder builder) {
    }

    @Override
    public void inject(MyOrderFragment instance) {
      BaseFragmentMembersInjector.setDispatchingFragmentInjector(instance, DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(fragmentInjectors()));
    }
  }

  private final class MyOrderFragmentInjectorBuilder extends MyOrderFragmentModule.MyOrderFragmentSubcomponent.Builder {
    private MyOrderFragment fragment;

    @Override
    public MyOrderFragmentModule.MyOrderFragmentSubcomponent build() {
      if (fragment == null) {
        throw new IllegalStateException(MyOrderFragment.class.getCanonicalName() + " must be set");
      }
      return new MyOrderFragmentInjectorImpl(this);
    }

    @Override
    public void seedInstance(MyOrderFragment arg0) {
      this.fragment = Preconditions.checkNotNull(arg0);
    }
  }

  /** Per-fragment graph for UnDoneOrderFragment (the unpaid orders). */
  private final class UnDoneOrderFragmentInjectorImpl implements UnDoneOrderFragmentModule.UnDoneOrderFragmentSubcomponent {
    private Provider<OrderListContract.Presenter> presenterProvider;

    @SuppressWarnings("unchecked")
    private UnDoneOrderFragmentInjectorImpl(UnDoneOrderFragmentInjectorBuilder builder) {
      Provider<OrderListContract.View2> viewProvider = DoubleCheck.provider((Provider) InstanceFactory.create(builder.fragment));
      this.presenterProvider = DoubleCheck.provider((Provider) OrderListPresenterFactory.create(viewProvider, OrderManagerFactory.create()));
    }

    @Override
    public void inject(UnDoneOrderFragment instance) {
      BaseFragmentMembersInjector.setDispatchingFragmentInjector(instance, DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(fragmentInjectors()));
      UnDoneOrderFragmentMembersInjector.injectPresenter(instance, presenterProvider.get());
    }
  }

  private final class UnDoneOrderFragmentInjectorBuilder extends UnDoneOrderFragmentModule.UnDoneOrderFragmentSubcomponent.Builder {
    private UnDoneOrderFragment fragment;

    @Override
    public UnDoneOrderFragmentModule.UnDoneOrderFragmentSubcomponent build() {
      if (fragment == null) {
        throw new IllegalStateException(UnDoneOrderFragment.class.getCanonicalName() + " must be set");
      }
      return new UnDoneOrderFragmentInjectorImpl(this);
    }

    @Override
    public void seedInstance(UnDoneOrderFragment arg0) {
      this.fragment = Preconditions.checkNotNull(arg0);
    }
  }

  /** Per-fragment graph for DoneOrderFragment (the paid orders). */
  private final class DoneOrderFragmentInjectorImpl implements DoneOrderFragmentModule.DoneOrderFragmentSubcomponent {
    private Provider<DoneOrderContract.DoneOrderContractPresenter> presenterProvider;

    @SuppressWarnings("unchecked")
    private DoneOrderFragmentInjectorImpl(DoneOrderFragmentInjectorBuilder builder) {
      Provider<DoneOrderContract.DoneOrderContractView> viewProvider = DoubleCheck.provider((Provider) InstanceFactory.create(builder.fragment));
      this.presenterProvider = DoubleCheck.provider((Provider) DoneOrderPresenterFactory.create(viewProvider, OrderManagerFactory.create()));
    }

    @Override
    public void inject(DoneOrderFragment instance) {
      BaseFragmentMembersInjector.setDispatchingFragmentInjector(instance, DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(fragmentInjectors()));
      DoneOrderFragmentMembersInjector.injectPresenter(instance, presenterProvider.get());
    }
  }

  private final class DoneOrderFragmentInjectorBuilder extends DoneOrderFragmentModule.DoneOrderFragmentSubcomponent.Builder {
    private DoneOrderFragment fragment;

    @Override
    public DoneOrderFragmentModule.DoneOrderFragmentSubcomponent build() {
      if (fragment == null) {
        throw new IllegalStateException(DoneOrderFragment.class.getCanonicalName() + " must be set");
      }
      return new DoneOrderFragmentInjectorImpl(this);
    }

    @Override
    public void seedInstance(DoneOrderFragment arg0) {
      this.fragment = Preconditions.checkNotNull(arg0);
    }
  }

  /** Per-fragment graph for OrderDetailFragment (one order). */
  private final class OrderDetailFragmentInjectorImpl implements OrderDetailFragmentModule.OrderDetailFragmentSubcomponent {
    private Provider<OrderDetailContract.Presenter> presenterProvider;

    @SuppressWarnings("unchecked")
    private OrderDetailFragmentInjectorImpl(OrderDetailFragmentInjectorBuilder builder) {
      Provider<OrderDetailContract.View2> viewProvider = DoubleCheck.provider((Provider) InstanceFactory.create(builder.fragment));
      this.presenterProvider = DoubleCheck.provider((Provider) OrderDetailPresenterFactory.create(viewProvider, OrderManagerFactory.create()));
    }

    @Override
    public void inject(OrderDetailFragment instance) {
      BaseFragmentMembersInjector.setDispatchingFragmentInjector(instance, DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(fragmentInjectors()));
      OrderDetailFragmentMembersInjector.injectPresenter(instance, presenterProvider.get());
    }
  }

  private final class OrderDetailFragmentInjectorBuilder extends OrderDetailFragmentModule.OrderDetailFragmentSubcomponent.Builder {
    private OrderDetailFragment fragment;

    @Override
    public OrderDetailFragmentModule.OrderDetailFragmentSubcomponent build() {
      if (fragment == null) {
        throw new IllegalStateException(OrderDetailFragment.class.getCanonicalName() + " must be set");
      }
      return new OrderDetailFragmentInjectorImpl(this);
    }

    @Override
    public void seedInstance(OrderDetailFragment arg0) {
      this.fragment = Preconditions.checkNotNull(arg0);
    }
  }

  /** Per-fragment graph for MyTreasureFragment (the treasure page). */
  private final class MyTreasureFragmentInjectorImpl implements MyTreasureSubcomponentModule.MyTreasureFragmentSubcomponent {
    private Provider presenterProvider;

    @SuppressWarnings("unchecked")
    private MyTreasureFragmentInjectorImpl(MyTreasureFragmentInjectorBuilder builder) {
      Provider viewProvider = DoubleCheck.provider((Provider) InstanceFactory.create(builder.fragment));
      this.presenterProvider = DoubleCheck.provider((Provider) MyTreasurePresenter_Factory.create(viewProvider, TreasureManager_Factory.create()));
    }

    @Override
    public void inject(MyTreasureFragment instance) {
      BaseFragmentMembersInjector.setDispatchingFragmentInjector(instance, DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(fragmentInjectors()));
      MyTreasureFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
    }
  }

  private final class MyTreasureFragmentInjectorBuilder extends MyTreasureSubcomponentModule.MyTreasureFragmentSubcomponent.MyTreasureFragmentSubcomponentBuilder {
    private MyTreasureFragment fragment;

    @Override
    public MyTreasureSubcomponentModule.MyTreasureFragmentSubcomponent build() {
      if (fragment == null) {
        throw new IllegalStateException(MyTreasureFragment.class.getCanonicalName() + " must be set");
      }
      return new MyTreasureFragmentInjectorImpl(this);
    }

    @Override
    public void seedInstance(MyTreasureFragment arg0) {
      this.fragment = Preconditions.checkNotNull(arg0);
    }
  }

  private final class SelectStationSubcomponentImpl implements SelectStationSubcomponentModule.SelectStationSubcomponent {
    private Provider<SelectStationActivity> activityProvider;
    private Provider<SiteContract.SiteView> siteViewProvider;
    private Provider<SitePresenterImpl> sitePresenterImplProvider;
    private Provider<SiteContract.SitePresenter> sitePresenterProvider;

    @Override
    public void inject(SelectStationActivity instance) {
      injectActivity(instance);
    }

    private SelectStationSubcomponentImpl(SelectStationInjectorBuilder builder) {
      this.initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SelectStationInjectorBuilder builder) {
      this.activityProvider = InstanceFactory.create(builder.activity);
      this.siteViewProvider = DoubleCheck.provider((Provider) activityProvider);
      this.sitePresenterImplProvider = HomepagePresenterFactory.create(siteViewProvider, AppComponentImpl.this.homeComponent);
      this.sitePresenterProvider = DoubleCheck.provider((Provider) sitePresenterImplProvider);
    }

    public void injectActivity(SelectStationActivity instance) {
      injectSelectStation(instance);
    }

    private SelectStationActivity injectSelectStation(SelectStationActivity instance) {
      BaseActivityMembersInjector.setDispatchingFragmentInjector(instance, DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(fragmentInjectors()));
      BaseViewInjector.setDispatchingInjector(instance, DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(fragmentInjectors()));
      SelectStationActivity_MembersInjector.injectChooseStationPresenter(instance, sitePresenterProvider.get());
      return instance;
    }
  }

  private final class SelectStationInjectorBuilder
          extends SelectStationSubcomponentModule.SelectStationSubcomponent.SelectStationSubcomponentBuilder {
    private SelectStationActivity activity;

    @Override
    public AndroidInjector<SelectStationActivity> build() {
      return buildComponent();
    }

    @Override
    public void seedInstance(SelectStationActivity instance) {
      setActivity(instance);
    }

    public SelectStationSubcomponentModule.SelectStationSubcomponent buildComponent() {
      if (activity == null) {
        throw new IllegalStateException(SelectStationActivity.class.getCanonicalName() + " must be set");
      }
      return new SelectStationSubcomponentImpl(this);
    }

    public void setActivity(SelectStationActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  private final class HomePageChooseTermSubcomponentImpl implements HomePageChooseTermModule.HomePageChooseTermSubcomponent {
    private Provider<HomePageChooseTermActivity> activityProvider;
    private Provider<TermContract.TermView> termViewProvider;
    private Provider<TermPresenterImpl> termPresenterImplProvider;
    private Provider<TermContract.TermPresenter> termPresenterProvider;

    @Override
    public void inject(HomePageChooseTermActivity instance) {
      injectActivity(instance);
    }

    private HomePageChooseTermSubcomponentImpl(HomePageChooseTermInjectorBuilder builder) {
      this.initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final HomePageChooseTermInjectorBuilder builder) {
      this.activityProvider = InstanceFactory.create(builder.activity);
      this.termViewProvider = DoubleCheck.provider((Provider) activityProvider);
      this.termPresenterImplProvider = HomepageSecondPresenterFactory.create(termViewProvider, AppComponentImpl.this.homeComponent);
      this.termPresenterProvider = DoubleCheck.provider((Provider) termPresenterImplProvider);
    }

    public void injectActivity(HomePageChooseTermActivity instance) {
      injectHomePageChooseTerm(instance);
    }

    private HomePageChooseTermActivity injectHomePageChooseTerm(HomePageChooseTermActivity instance) {
      BaseActivityMembersInjector.setDispatchingFragmentInjector(instance, DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(fragmentInjectors()));
      BaseViewInjector.setDispatchingInjector(instance, DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(fragmentInjectors()));
      HomePageChooseTermActivity_MembersInjector.injectChooseTermPresenter(instance, termPresenterProvider.get());
      return instance;
    }
  }

  private final class HomePageChooseTermInjectorBuilder
          extends HomePageChooseTermModule.HomePageChooseTermSubcomponent.HomePageChooseTermSubcomponentBuilder {
    private HomePageChooseTermActivity activity;

    @Override
    public AndroidInjector<HomePageChooseTermActivity> build() {
      return buildComponent();
    }

    @Override
    public void seedInstance(HomePageChooseTermActivity instance) {
      setActivity(instance);
    }

    public HomePageChooseTermModule.HomePageChooseTermSubcomponent buildComponent() {
      if (activity == null) {
        throw new IllegalStateException(HomePageChooseTermActivity.class.getCanonicalName() + " must be set");
      }
      return new HomePageChooseTermSubcomponentImpl(this);
    }

    public void setActivity(HomePageChooseTermActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  private final class PushRouterActivityInjectorImpl implements PushRouterSubcomponentModule.PushRouterSubcomponent {
    private Provider<PushRouterActivity> activityProvider;
    private Provider<PushContract.PushView> pushViewProvider;
    private Provider<PushPresenterImpl> pushPresenterImplProvider;
    private Provider<PushContract.PushPresenter> pushPresenterProvider;

    private PushRouterActivityInjectorImpl(PushRouterActivityInjectorBuilder builder) {
      initialize(builder);
    }

    private void initialize(PushRouterActivityInjectorBuilder builder) {
      activityProvider = InstanceFactory.create(builder.activity);
      pushViewProvider = DoubleCheck.provider(PushRouterActivityFactory.create(builder.module, activityProvider));
      pushPresenterImplProvider = PushPresenterFactory.create(pushViewProvider);
      pushPresenterProvider = DoubleCheck.provider(PushRouterBindingsFactory.create(builder.module, pushPresenterImplProvider));
    }

    @Override
    public void inject(PushRouterActivity activity) {
      injectPushRouterActivity(activity);
    }

    private PushRouterActivity injectPushRouterActivity(PushRouterActivity activity) {
      BaseActivityMembersInjector.setDispatchingFragmentInjector(activity,
          DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(fragmentInjectors()));
      PushRouterMembersInjector.injectPresenter(activity, pushPresenterProvider.get());
      return activity;
    }
  }

  private final class PushRouterActivityInjectorBuilder extends PushRouterSubcomponentModule.PushRouterSubcomponent.PushRouterSubcomponentBuilder {
    private PushRouterModule.PushRouterBindingsModule module;
    private PushRouterActivity activity;

    @Override
    public PushRouterSubcomponentModule.PushRouterSubcomponent build() {
      if (module == null) {
        module = new PushRouterModule.PushRouterBindingsModule();
      }
      if (activity == null) {
        throw new IllegalStateException(PushRouterActivity.class.getCanonicalName() + " must be set");
      }
      return new PushRouterActivityInjectorImpl(this);
    }

    @Override
    public void seedInstance(PushRouterActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  private final class GameCardDetailsInjectorBuilder extends GameCardDetailsSubcomponentModule.GameCardDetailsSubcomponent.GameCardDetailsSubcomponentBuilder {
    private GameCardModule.CardDetailsModule cardDetailsModule;

    private GameCardDetailsActivity activity;

    @Override
    public AndroidInjector<GameCardDetailsActivity> build() {
      return buildSubcomponent();
    }

    @Override
    public void seedInstance(GameCardDetailsActivity instance) {
      activity(instance);
    }

    public GameCardDetailsSubcomponentModule.GameCardDetailsSubcomponent buildSubcomponent() {
      if (cardDetailsModule == null) {
        cardDetailsModule = new GameCardModule.CardDetailsModule();
      }
      if (activity == null) {
        throw new IllegalStateException(GameCardDetailsActivity.class.getCanonicalName() + " must be set");
      }
      return new GameCardDetailsInjector(this);
    }

    public void activity(GameCardDetailsActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  private final class GameCardDetailsInjector implements GameCardDetailsSubcomponentModule.GameCardDetailsSubcomponent {
    private Provider<GameCardDetailsActivity> gameCardDetailsActivity;
    private Provider<CardDetailsContract.CardDetailsContractView> gameCardDetailsModel;
    private Provider<CardDetailsPresenter> gameCardDetailsPresenter;
    private Provider<CardDetailsContract.CardDetailsContractPresenter> gameCardDetailsPresenterFactory;

    @Override
    public void inject(GameCardDetailsActivity instance) {
      injectGameCardDetails(instance);
    }

    private GameCardDetailsInjector(GameCardDetailsInjectorBuilder builder) {
      initialize(builder);
    }

    private void initialize(GameCardDetailsInjectorBuilder builder) {
      this.gameCardDetailsActivity = InstanceFactory.create(builder.activity);
      this.gameCardDetailsModel = DoubleCheck.provider(GameCardDetailsViewProvider.create(builder.cardDetailsModule, gameCardDetailsActivity));
      this.gameCardDetailsPresenter = CardDetailsPresenterFactory.create(gameCardDetailsModel);
      this.gameCardDetailsPresenterFactory = DoubleCheck.provider(CardDetailsProvider.create(builder.cardDetailsModule, gameCardDetailsPresenter));
    }

    public void injectGameCardDetails(GameCardDetailsActivity instance) {
      injectGameCardDetailsActivityFields(instance);
    }

    private GameCardDetailsActivity injectGameCardDetailsActivityFields(GameCardDetailsActivity instance) {
      BaseActivityMembersInjector.setDispatchingFragmentInjector(instance,
          DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(fragmentInjectors()));
      BaseViewInjector.setDispatchingInjector(instance,
          DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(fragmentInjectors()));
      GameCardDetailsActivity_MembersInjector.injectPresenter(instance, gameCardDetailsPresenterFactory.get());
      return instance;
    }
  }

  private final class TrainHomeInjector
      implements
          TrainHomeSubcomponentModule.TrainHomeSubcomponent {
    private Provider<TrainHomeActivity> activityProvider;
    private Provider<TrainHomeContract.TrainHomeViewContract> repositoryProvider;
    private Provider<HomePresenter> viewModelProvider;
    private Provider<TrainHomeContract.TrainHomePresenterContract> presenterProvider;

    private TrainHomeInjector(TrainHomeInjectorBuilder builder) {
      initialize(builder);
    }

    private void initialize(final TrainHomeInjectorBuilder builder) {
      this.activityProvider = InstanceFactory.create(builder.activity);
      this.repositoryProvider = DoubleCheck.provider(TrainHomeViewFactory.create(builder.module, activityProvider));
      // TrainDataManagerFactory.create() takes no inputs, so the data manager does not depend on
      // anything in this subcomponent.
      this.viewModelProvider = TrainHomePresenterImplFactory.create(repositoryProvider, TrainDataManagerFactory.create());
      this.presenterProvider = DoubleCheck.provider(TrainHomePresenterFactory.create(builder.module, viewModelProvider));
    }

    @Override
    public void inject(TrainHomeActivity activity) {
      injectHomeActivity(activity);
    }

    public void injectHomeActivity(TrainHomeActivity activity) {
      injectActivity(activity);
    }

    private TrainHomeActivity injectActivity(TrainHomeActivity instance) {
      BaseActivityMembersInjector.setDispatchingFragmentInjector(instance,
          DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(fragmentInjectors()));
      BaseViewInjector.setDispatchingInjector(instance,
          DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(fragmentInjectors()));
      TrainHomeMembersInjector.setPresenter(instance, presenterProvider.get());
      return instance;
    }
  }

  private final class TrainHomeInjectorBuilder
      extends
        TrainHomeSubcomponentModule.TrainHomeSubcomponent.TrainHomeSubcomponentBuilder {
    private TrainHomeModule.TrainHomeProvidesModule module;
    private TrainHomeActivity activity;

    @Override
    public AndroidInjector<TrainHomeActivity> build() {
      return buildSubcomponent();
    }

    @Override
    public void seedInstance(TrainHomeActivity activity) {
      setActivity(activity);
    }

    public TrainHomeSubcomponentModule.TrainHomeSubcomponent buildSubcomponent() {
      if (module == null) {
        this.module = new TrainHomeModule.TrainHomeProvidesModule();
      }
      if (activity == null)  {
        throw new IllegalStateException(TrainHomeActivity.class.getCanonicalName() + " must be set");
      }
      return new TrainHomeInjector(this);
    }

    public void setActivity(TrainHomeActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  private final class SelectTextbookActivityInjector
      implements
          SelectTextbookModule.SelectTextbookSubcomponent {
    private Provider<SelectTextbookActivity> activityProvider;
    private Provider<TextbookContract.TextbookView> viewProvider;
    private Provider<String> argumentProvider;
    private Provider<SelectTextbookPresenter> selectTextbookPresenterProvider;
    private Provider<TextbookContract.TextbookPresenter> presenterProvider;

    private SelectTextbookActivityInjector(SelectTextbookInjectorBuilder builder) {
      initialize(builder);
    }

    private void initialize(SelectTextbookInjectorBuilder builder) {
      activityProvider = InstanceFactory.create(builder.activity);
      viewProvider = DoubleCheck.provider(TextbookViewFactory.create(builder.module, activityProvider));
      argumentProvider = DoubleCheck.provider(SubjectIdFactory.create(builder.module, activityProvider));
      selectTextbookPresenterProvider = SelectTextbookPresenterFactory.create(viewProvider, AppComponentImpl.this.appCache,
          TrainDataManagerFactory.create(), argumentProvider);
      presenterProvider = DoubleCheck.provider(TextbookPresenterFactory.create(builder.module, selectTextbookPresenterProvider));
    }

    @Override
    public void inject(SelectTextbookActivity activity) {
      injectActivity(activity);
    }

    private SelectTextbookActivity injectActivity(SelectTextbookActivity instance) {
      BaseActivityMembersInjector.setDispatchingFragmentInjector(instance,
          DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(fragmentInjectors()));
      BaseViewInjector.setDispatchingInjector(instance,
          DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(fragmentInjectors()));
      SelectTextbookActivityMembersInjector.setPresenter(instance, presenterProvider.get());
      return instance;
    }
  }

  private final class SelectTextbookInjectorBuilder
      extends
        SelectTextbookModule.SelectTextbookSubcomponent.SelectTextbookSubcomponentBuilder {
    private SelectTextbookActivityModule.SelectTextbookViewModule module;
    private SelectTextbookActivity activity;

    @Override
    public AndroidInjector<SelectTextbookActivity> build() {
      return buildSubcomponent();
    }

    @Override
    public void seedInstance(SelectTextbookActivity activity) {
      setActivity(activity);
    }

    public SelectTextbookModule.SelectTextbookSubcomponent buildSubcomponent() {
      if (module == null) {
        this.module = new SelectTextbookActivityModule.SelectTextbookViewModule();
      }
      if (activity == null)  {
        throw new IllegalStateException(SelectTextbookActivity.class.getCanonicalName() + " must be set");
      }
      return new SelectTextbookActivityInjector(this);
    }

    public void setActivity(SelectTextbookActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  private final class ChapterSelectComponent
      implements ChapterSelectSubcomponentModule.ChapterSelectSubcomponent {
    private Provider<ChapterSelectActivity> activityProvider;
    private Provider<ChapterSelectContract.View2> chapterSelectView;
    private Provider<ChapterSelectBiz> chapterSelectInteractor;
    private Provider<android.os.Bundle> extrasProvider;
    private Provider<String> textbookIdProvider;
    private Provider<String> subjectNameProvider;
    private Provider<String> subjectIdProvider;
    private Provider<String> termIdProvider;
    private Provider<ChapterSelectPresenter> chapterSelectPresenter;
    private Provider<ChapterSelectContract.Presenter> contractPresenter;

    private ChapterSelectComponent(ChapterSelectInjectorBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ChapterSelectInjectorBuilder builder) {
      this.activityProvider = InstanceFactory.create(builder.chapterSelectActivity);
      this.chapterSelectView = DoubleCheck.provider(ChapterSelectViewFactory.create(builder.chapterSelectModule, activityProvider));
      this.chapterSelectInteractor = ChapterSelectBizFactory.create(ChapterSelectManagerFactory.create());
      // The four strings are read from the activity's extras, each memoized for this subcomponent.
      this.extrasProvider = DoubleCheck.provider(BundleFactory.create(activityProvider));
      this.textbookIdProvider = DoubleCheck.provider(TextbookIdFactory.create(extrasProvider));
      this.subjectNameProvider = DoubleCheck.provider(SubjectNameFactory.create(extrasProvider));
      this.subjectIdProvider = DoubleCheck.provider(com.syverex.la.training.modules.chapterselect.di.SubjectIdFactory.create(extrasProvider));
      this.termIdProvider = DoubleCheck.provider(TermIdFactory.create(extrasProvider));
      this.chapterSelectPresenter = ChapterSelectPresenterFactory.create(chapterSelectView, chapterSelectInteractor, textbookIdProvider, subjectNameProvider, subjectIdProvider, termIdProvider);
      this.contractPresenter = DoubleCheck.provider(com.syverex.la.training.modules.chapterselect.di.ChapterSelectPresenterFactory.create(builder.chapterSelectModule, chapterSelectPresenter));
    }

    @Override
    public void inject(ChapterSelectActivity instance) {
      injectChapterSelectMembers(instance);
    }

    private ChapterSelectActivity injectChapterSelectMembers(ChapterSelectActivity instance) {
      BaseActivityMembersInjector.setDispatchingFragmentInjector(instance,
          DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(fragmentInjectors()));
      BaseViewInjector.setDispatchingInjector(instance,
          DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(fragmentInjectors()));
      ChapterSelectActivityMembersInjector.injectPresenter(instance, contractPresenter.get());
      return instance;
    }
  }

  private final class ChapterSelectInjectorBuilder
      extends ChapterSelectSubcomponentModule.ChapterSelectSubcomponent.ChapterSelectSubcomponentBuilder {
    private ChapterSelectModule.ChapterSelectProvidesModule chapterSelectModule;
    private ChapterSelectActivity chapterSelectActivity;

    @Override
    public ChapterSelectSubcomponentModule.ChapterSelectSubcomponent build() {
      if (chapterSelectModule == null) {
        this.chapterSelectModule = new ChapterSelectModule.ChapterSelectProvidesModule();
      }
      if (chapterSelectActivity == null) {
        throw new IllegalStateException(ChapterSelectActivity.class.getCanonicalName() + " must be set");
      }
      return new ChapterSelectComponent(this);
    }

    @Override
    public void seedInstance(ChapterSelectActivity instance) {
      this.chapterSelectActivity = Preconditions.checkNotNull(instance);
    }
  }

  private final class EmptyMistakeSubcomponentImpl implements EmptyMistakeActivityModule.EmptyMistakeActivitySubcomponent {
    private Provider<EmptyMistakeActivity> activityProvider;
    private Provider<String> subjectIdProvider;
    private Provider<Integer> itemTypeProvider;
    private Provider<MistakeBookContract.SubjectView> routerProvider;
    private Provider<SubjectBookPresenter> modelProvider;
    private Provider<MistakeBookContract.SubjectPresenter> presenterProvider;

    private EmptyMistakeSubcomponentImpl(EmptyMistakeInjectorBuilder builder) {
      initialize(builder);
    }

    private void initialize(EmptyMistakeInjectorBuilder builder) {
      this.activityProvider = InstanceFactory.create(builder.activity);
      this.subjectIdProvider = DoubleCheck.provider(com.syverex.la.training.modules.mistakebook.dagger.SubjectIdFactory.create(builder.module, this.activityProvider));
      this.itemTypeProvider = DoubleCheck.provider(ItemTypeFactory.create(builder.module, this.activityProvider));
      this.routerProvider = DoubleCheck.provider(RouterFactory.create(builder.module, this.activityProvider));
      this.modelProvider = ModelFactory.create(this.routerProvider);
      this.presenterProvider = DoubleCheck.provider(PresenterFactory.create(builder.module, this.modelProvider));
    }

    @Override
    public void inject(EmptyMistakeActivity instance) {
      injectEmptyMistakeActivity(instance);
    }

    private EmptyMistakeActivity injectEmptyMistakeActivity(EmptyMistakeActivity instance) {
      BaseActivityMembersInjector.setDispatchingFragmentInjector(instance,
              DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(fragmentInjectors()));
      BaseViewInjector.setDispatchingInjector(instance,
              DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(fragmentInjectors()));
      EmptyMistakeActivity_MembersInjector.setSubjectId(instance, subjectIdProvider.get());
      EmptyMistakeActivity_MembersInjector.setItemType(instance, itemTypeProvider.get().intValue());
      EmptyMistakeActivity_MembersInjector.setPresenter(instance, presenterProvider.get());
      return instance;
    }
  }

  private final class EmptyMistakeInjectorBuilder extends EmptyMistakeActivityModule.EmptyMistakeActivitySubcomponent.EmptyMistakeActivitySubcomponentBuilder {
    private MistakeBookModule.EmptyMistakeModule module;
    private EmptyMistakeActivity activity;

    @Override
    public AndroidInjector<EmptyMistakeActivity> build() {
      return createComponent();
    }

    @Override
    public void seedInstance(EmptyMistakeActivity instance) {
      setActivity(instance);
    }

    public EmptyMistakeActivityModule.EmptyMistakeActivitySubcomponent createComponent() {
      if (module == null) {
        module = new MistakeBookModule.EmptyMistakeModule();
      }
      if (activity == null) {
        throw new IllegalStateException(EmptyMistakeActivity.class.getCanonicalName() + " must be set");
      }
      return new EmptyMistakeSubcomponentImpl(this);
    }

    public void setActivity(EmptyMistakeActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  private final class MistakeBookSubcomponentImpl implements MistakeBookActivityModule.MistakeBookActivitySubcomponent {
    private Provider<MistakeBookActivity> activityProvider;
    private Provider<MistakeBookContract.HomeView> homeViewProvider;
    private Provider<MistakeBookHomePresenter> homePresenterProvider;
    private Provider<MistakeBookContract.HomePresenter> presenterProvider;

    @Override
    public void inject(MistakeBookActivity instance) {
      injectActivity(instance);
    }

    private MistakeBookSubcomponentImpl(MistakeBookInjectorBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(MistakeBookInjectorBuilder builder) {
      activityProvider = InstanceFactory.create(builder.activity);
      homeViewProvider = DoubleCheck.provider((Provider) activityProvider);
      homePresenterProvider = ControllerFactory.create(homeViewProvider);
      presenterProvider = DoubleCheck.provider((Provider) homePresenterProvider);
    }

    public void injectActivity(MistakeBookActivity activity) {
      injectMistakeBookActivity(activity);
    }

    private MistakeBookActivity injectMistakeBookActivity(MistakeBookActivity instance) {
      BaseActivityMembersInjector.setDispatchingFragmentInjector(instance,
              DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(fragmentInjectors()));
      BaseViewInjector.setDispatchingInjector(instance,
              DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(fragmentInjectors()));
      MistakeBookActivity_MembersInjector.setPresenter(instance, presenterProvider.get());
      return instance;
    }
  }

  private final class MistakeBookInjectorBuilder extends MistakeBookActivityModule.MistakeBookActivitySubcomponent.MistakeBookActivitySubcomponentBuilder {
    private MistakeBookActivity activity;

    @Override
    public AndroidInjector<MistakeBookActivity> build() {
      return createComponent();
    }

    @Override
    public void seedInstance(MistakeBookActivity instance) {
      setActivity(instance);
    }

    public MistakeBookActivityModule.MistakeBookActivitySubcomponent createComponent() {
      if (activity == null) {
        throw new IllegalStateException(MistakeBookActivity.class.getCanonicalName() + " must be set");
      }
      return new MistakeBookSubcomponentImpl(this);
    }

    public void setActivity(MistakeBookActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  private Provider<RegisterManager> registerManagerProvider;
  private Provider<SelectSchoolGradeActivityModule.SelectSchoolGradeActivitySubcomponent.Builder> selectSchoolGradeBuilder;
  private Provider<RegisterActivityModule.RegisterActivitySubcomponent.Builder> registerActivityBuilder;
  private Provider<ModifyLoginPwdModule.ModifyLoginPwdSubcomponent.ModifyLoginPwdSubcomponentBuilder> modifyLoginPwdBuilder;
  private Provider<ModifyLoginNameModule.ModifyLoginNameSubcomponent.ModifyLoginNameSubcomponentBuilder> modifyLoginNameBuilder;
  private Provider<VerifyInfoActivityModule.VerifyInfoActivitySubcomponent.Builder> verifyInfoBuilder;
  private Provider<BindPhoneNumberSubcomponentModule.BindPhoneNumberSubcomponent.BindPhoneNumberSubcomponentBuilder> bindPhoneNumberBuilder;
  private Provider<com.syverex.la.main.modules.register.di.SelectClassNameActivityModule.SelectClassNameActivitySubcomponent.Builder> selectClassNameBuilder;
  private Provider<com.syverex.la.main.modules.register.di.ShowAccountActivityModule.ShowAccountActivitySubcomponent.Builder> showAccountBuilder;
  private Provider<com.syverex.la.main.modules.register.di.ShowQQAccountActivityModule.ShowQQAccountActivitySubcomponent.Builder> showQQAccountBuilder;
  private Provider<com.syverex.la.main.modules.register.di.BindQQActivityModule.BindQQActivitySubcomponent.Builder> bindQQBuilder;

  /**
   * The account screens: registration (school and grade, then phone), the identity check and the
   * account settings. Each get() of a builder provider hands out a new builder.
   */
  private void initializeAccountScreens() {
    this.registerManagerProvider = DoubleCheck.provider(RegisterManager_Factory.create());
    this.selectSchoolGradeBuilder = new Provider<SelectSchoolGradeActivityModule.SelectSchoolGradeActivitySubcomponent.Builder>() {
      @Override
      public SelectSchoolGradeActivityModule.SelectSchoolGradeActivitySubcomponent.Builder get() {
        return new SelectSchoolGradeInjectorBuilder();
      }
    };
    this.registerActivityBuilder = new Provider<RegisterActivityModule.RegisterActivitySubcomponent.Builder>() {
      @Override
      public RegisterActivityModule.RegisterActivitySubcomponent.Builder get() {
        return new RegisterInjectorBuilder();
      }
    };
    this.modifyLoginPwdBuilder = new Provider<ModifyLoginPwdModule.ModifyLoginPwdSubcomponent.ModifyLoginPwdSubcomponentBuilder>() {
      @Override
      public ModifyLoginPwdModule.ModifyLoginPwdSubcomponent.ModifyLoginPwdSubcomponentBuilder get() {
        return new ModifyLoginPwdInjectorBuilder();
      }
    };
    this.modifyLoginNameBuilder = new Provider<ModifyLoginNameModule.ModifyLoginNameSubcomponent.ModifyLoginNameSubcomponentBuilder>() {
      @Override
      public ModifyLoginNameModule.ModifyLoginNameSubcomponent.ModifyLoginNameSubcomponentBuilder get() {
        return new ModifyLoginNameInjectorBuilder();
      }
    };
    this.verifyInfoBuilder = new Provider<VerifyInfoActivityModule.VerifyInfoActivitySubcomponent.Builder>() {
      @Override
      public VerifyInfoActivityModule.VerifyInfoActivitySubcomponent.Builder get() {
        return new VerifyInfoInjectorBuilder();
      }
    };
    this.bindPhoneNumberBuilder = new Provider<BindPhoneNumberSubcomponentModule.BindPhoneNumberSubcomponent.BindPhoneNumberSubcomponentBuilder>() {
      @Override
      public BindPhoneNumberSubcomponentModule.BindPhoneNumberSubcomponent.BindPhoneNumberSubcomponentBuilder get() {
        return new BindPhoneNumberInjectorBuilder();
      }
    };
    this.selectClassNameBuilder = new Provider<com.syverex.la.main.modules.register.di.SelectClassNameActivityModule.SelectClassNameActivitySubcomponent.Builder>() {
      @Override
      public com.syverex.la.main.modules.register.di.SelectClassNameActivityModule.SelectClassNameActivitySubcomponent.Builder get() {
        return new SelectClassNameInjectorBuilder();
      }
    };
    this.showAccountBuilder = new Provider<com.syverex.la.main.modules.register.di.ShowAccountActivityModule.ShowAccountActivitySubcomponent.Builder>() {
      @Override
      public com.syverex.la.main.modules.register.di.ShowAccountActivityModule.ShowAccountActivitySubcomponent.Builder get() {
        return new ShowAccountInjectorBuilder();
      }
    };
    this.showQQAccountBuilder = new Provider<com.syverex.la.main.modules.register.di.ShowQQAccountActivityModule.ShowQQAccountActivitySubcomponent.Builder>() {
      @Override
      public com.syverex.la.main.modules.register.di.ShowQQAccountActivityModule.ShowQQAccountActivitySubcomponent.Builder get() {
        return new ShowQQAccountInjectorBuilder();
      }
    };
    this.bindQQBuilder = new Provider<com.syverex.la.main.modules.register.di.BindQQActivityModule.BindQQActivitySubcomponent.Builder>() {
      @Override
      public com.syverex.la.main.modules.register.di.BindQQActivityModule.BindQQActivitySubcomponent.Builder get() {
        return new BindQQInjectorBuilder();
      }
    };
  }

  /**
   * Per-activity graph for picking school and grade: the activity is its own view, and the
   * presenter asks whether the school cooperates.
   */
  private final class SelectSchoolGradeInjectorImpl implements SelectSchoolGradeActivityModule.SelectSchoolGradeActivitySubcomponent {
    private Provider<RegisterContract2.Presenter> presenterProvider;

    @SuppressWarnings("unchecked")
    private SelectSchoolGradeInjectorImpl(SelectSchoolGradeInjectorBuilder builder) {
      Provider<RegisterContract2.View2> viewProvider = (Provider) InstanceFactory.create(builder.activity);
      this.presenterProvider = DoubleCheck.provider((Provider) RegisterCheckPresenterFactory.create(viewProvider, registerManagerProvider));
    }

    @Override
    public void inject(SelectSchoolGradeActivity instance) {
      BaseActivityMembersInjector.setDispatchingFragmentInjector(instance, DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(fragmentInjectors()));
      SelectSchoolGradeActivityMembersInjector.injectSelectSchoolGradePresenter(instance, presenterProvider.get());
    }
  }

  private final class SelectSchoolGradeInjectorBuilder extends SelectSchoolGradeActivityModule.SelectSchoolGradeActivitySubcomponent.Builder {
    private SelectSchoolGradeActivity activity;

    @Override
    public SelectSchoolGradeActivityModule.SelectSchoolGradeActivitySubcomponent build() {
      if (activity == null) {
        throw new IllegalStateException(SelectSchoolGradeActivity.class.getCanonicalName() + " must be set");
      }
      return new SelectSchoolGradeInjectorImpl(this);
    }

    @Override
    public void seedInstance(SelectSchoolGradeActivity arg0) {
      this.activity = Preconditions.checkNotNull(arg0);
    }
  }

  /**
   * Per-activity graph for registering by phone: school id and grade from the intent, the
   * activity as view, and the presenter that registers and then logs in.
   */
  private final class RegisterInjectorImpl implements RegisterActivityModule.RegisterActivitySubcomponent {
    private Provider<RegisterContract.Presenter> presenterProvider;
    private Provider<Integer> schoolIdProvider;
    private Provider<Integer> gradeProvider;

    private RegisterInjectorImpl(RegisterInjectorBuilder builder) {
      RegisterActivityProvidesModule module = new RegisterActivityProvidesModule();
      Provider<RegisterActivity> activityProvider = InstanceFactory.create(builder.activity);
      Provider<android.content.Intent> intentProvider = DoubleCheck.provider(RegisterIntentFactory.create(activityProvider));
      this.schoolIdProvider = DoubleCheck.provider(RegisterSchoolIdFactory.create(intentProvider));
      this.gradeProvider = DoubleCheck.provider(RegisterGradeFactory.create(intentProvider));
      Provider<RegisterContract.View2> viewProvider = DoubleCheck.provider(RegisterActivityViewFactory.create(module, activityProvider));
      this.presenterProvider = DoubleCheck.provider(RegisterViewProviderFactory.create(module,
          RegisterPresenter_Factory.create(viewProvider, loginManagerProvider, modelManager, registerManagerProvider)));
    }

    @Override
    public void inject(RegisterActivity instance) {
      BaseActivityMembersInjector.setDispatchingFragmentInjector(instance, DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(fragmentInjectors()));
      BaseViewInjector.setDispatchingInjector(instance, DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(fragmentInjectors()));
      RegisterActivityMembersInjector.setPresenter(instance, presenterProvider.get());
      RegisterActivityMembersInjector.setSchoolId(instance, schoolIdProvider.get());
      RegisterActivityMembersInjector.setGrade(instance, gradeProvider.get());
    }
  }

  private final class RegisterInjectorBuilder extends RegisterActivityModule.RegisterActivitySubcomponent.Builder {
    private RegisterActivity activity;

    @Override
    public RegisterActivityModule.RegisterActivitySubcomponent build() {
      if (activity == null) {
        throw new IllegalStateException(RegisterActivity.class.getCanonicalName() + " must be set");
      }
      return new RegisterInjectorImpl(this);
    }

    @Override
    public void seedInstance(RegisterActivity arg0) {
      this.activity = Preconditions.checkNotNull(arg0);
    }
  }

  /**
   * Per-activity graph for picking the class: school id, school, grade, QQ flag and member id from
   * the intent, the activity as view, and the presenter that registers with them.
   */
  private final class SelectClassNameInjectorImpl implements com.syverex.la.main.modules.register.di.SelectClassNameActivityModule.SelectClassNameActivitySubcomponent {
    private Provider<com.syverex.la.main.modules.register.SelectClassNameContract.SelectClassNamePresenter> presenterProvider;
    private Provider<String> schoolIdProvider;
    private Provider<String> schoolProvider;
    private Provider<Integer> gradeProvider;
    private Provider<Boolean> flagProvider;
    private Provider<String> memberExtIdProvider;

    @SuppressWarnings("unchecked")
    private SelectClassNameInjectorImpl(SelectClassNameInjectorBuilder builder) {
      Provider<com.syverex.la.main.modules.register.SelectClassNameActivity> activityProvider = InstanceFactory.create(builder.activity);
      Provider<android.content.Intent> intentProvider = DoubleCheck.provider(com.syverex.la.main.modules.register.di.SelectClassNameIntentFactory.create(activityProvider));
      this.schoolIdProvider = DoubleCheck.provider(com.syverex.la.main.modules.register.di.SelectSchoolIdFactory.create(intentProvider));
      this.schoolProvider = DoubleCheck.provider(com.syverex.la.main.modules.register.di.SelectSchoolFactory.create(intentProvider));
      this.gradeProvider = DoubleCheck.provider(com.syverex.la.main.modules.register.di.SelectGradeFactory.create(intentProvider));
      this.flagProvider = DoubleCheck.provider(com.syverex.la.main.modules.register.di.FlagFactory.create(intentProvider));
      this.memberExtIdProvider = DoubleCheck.provider(com.syverex.la.main.modules.register.di.MemberExtIdFactory.create(intentProvider));
      this.presenterProvider = DoubleCheck.provider((Provider) com.syverex.la.main.modules.register.RegisterPresenterFactory.create((Provider) activityProvider, registerManagerProvider));
    }

    @Override
    public void inject(com.syverex.la.main.modules.register.SelectClassNameActivity instance) {
      BaseActivityMembersInjector.setDispatchingFragmentInjector(instance, DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(fragmentInjectors()));
      com.syverex.la.main.modules.register.SelectClassNameActivityMembersInjector.setSelectClassNamePresenter(instance, presenterProvider.get());
      com.syverex.la.main.modules.register.SelectClassNameActivityMembersInjector.setSchoolId(instance, schoolIdProvider.get());
      com.syverex.la.main.modules.register.SelectClassNameActivityMembersInjector.setSchool(instance, schoolProvider.get());
      com.syverex.la.main.modules.register.SelectClassNameActivityMembersInjector.setGrade(instance, gradeProvider.get());
      com.syverex.la.main.modules.register.SelectClassNameActivityMembersInjector.setQQ(instance, flagProvider.get());
      com.syverex.la.main.modules.register.SelectClassNameActivityMembersInjector.setMemberExtId(instance, memberExtIdProvider.get());
    }
  }

  private final class SelectClassNameInjectorBuilder extends com.syverex.la.main.modules.register.di.SelectClassNameActivityModule.SelectClassNameActivitySubcomponent.Builder {
    private com.syverex.la.main.modules.register.SelectClassNameActivity activity;

    @Override
    public com.syverex.la.main.modules.register.di.SelectClassNameActivityModule.SelectClassNameActivitySubcomponent build() {
      if (activity == null) {
        throw new IllegalStateException(com.syverex.la.main.modules.register.SelectClassNameActivity.class.getCanonicalName() + " must be set");
      }
      return new SelectClassNameInjectorImpl(this);
    }

    @Override
    public void seedInstance(com.syverex.la.main.modules.register.SelectClassNameActivity arg0) {
      this.activity = Preconditions.checkNotNull(arg0);
    }
  }

  /**
   * Per-activity graph for showing the new account: account name and learning-card flag from the
   * intent, and the presenter over the activity's view.
   */
  private final class ShowAccountInjectorImpl implements com.syverex.la.main.modules.register.di.ShowAccountActivityModule.ShowAccountActivitySubcomponent {
    private Provider<com.syverex.la.main.modules.register.ShowAccountContract.Presenter> presenterProvider;
    private Provider<String> accountProvider;
    private Provider<Boolean> withCardProvider;

    private ShowAccountInjectorImpl(ShowAccountInjectorBuilder builder) {
      com.syverex.la.main.modules.register.di.ShowAccountModule module = new com.syverex.la.main.modules.register.di.ShowAccountModule();
      Provider<com.syverex.la.main.modules.register.ShowAccountActivity> activityProvider = InstanceFactory.create(builder.activity);
      Provider<android.content.Intent> intentProvider = DoubleCheck.provider(com.syverex.la.main.modules.register.di.ShowAccountIntentFactory.create(activityProvider));
      this.accountProvider = DoubleCheck.provider(com.syverex.la.main.modules.register.di.ShowAccountAccountFactory.create(intentProvider));
      this.withCardProvider = DoubleCheck.provider(com.syverex.la.main.modules.register.di.ShowAccountWithCardFactory.create(intentProvider));
      Provider<com.syverex.la.main.modules.register.ShowAccountContract.View2> viewProvider = DoubleCheck.provider(com.syverex.la.main.modules.register.di.ShowAccountViewModuleFactory.create(module, activityProvider));
      this.presenterProvider = DoubleCheck.provider(com.syverex.la.main.modules.register.di.ShowAccountPresenterModuleFactory.create(module,
          com.syverex.la.main.modules.register.ShowAccountPresenterFactory.create(viewProvider)));
    }

    @Override
    public void inject(com.syverex.la.main.modules.register.ShowAccountActivity instance) {
      BaseActivityMembersInjector.setDispatchingFragmentInjector(instance, DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(fragmentInjectors()));
      com.syverex.la.main.modules.register.ShowAccountActivityMembersInjector.injectShowAccountPresenter(instance, presenterProvider.get());
      com.syverex.la.main.modules.register.ShowAccountActivityMembersInjector.injectAccount(instance, accountProvider.get());
      com.syverex.la.main.modules.register.ShowAccountActivityMembersInjector.injectHasLearningCard(instance, withCardProvider.get());
    }
  }

  private final class ShowAccountInjectorBuilder extends com.syverex.la.main.modules.register.di.ShowAccountActivityModule.ShowAccountActivitySubcomponent.Builder {
    private com.syverex.la.main.modules.register.ShowAccountActivity activity;

    @Override
    public com.syverex.la.main.modules.register.di.ShowAccountActivityModule.ShowAccountActivitySubcomponent build() {
      if (activity == null) {
        throw new IllegalStateException(com.syverex.la.main.modules.register.ShowAccountActivity.class.getCanonicalName() + " must be set");
      }
      return new ShowAccountInjectorImpl(this);
    }

    @Override
    public void seedInstance(com.syverex.la.main.modules.register.ShowAccountActivity arg0) {
      this.activity = Preconditions.checkNotNull(arg0);
    }
  }

  /**
   * Per-activity graph for showing the account found for a QQ sign-in: account name, learning-card
   * flag and QQ member id from the intent, and the presenter over the activity's view.
   */
  private final class ShowQQAccountInjectorImpl implements com.syverex.la.main.modules.register.di.ShowQQAccountActivityModule.ShowQQAccountActivitySubcomponent {
    private Provider<com.syverex.la.main.modules.register.ShowQQAccountContract.Presenter> presenterProvider;
    private Provider<String> accountProvider;
    private Provider<Boolean> withCardProvider;
    private Provider<String> memberExtIdProvider;

    private ShowQQAccountInjectorImpl(ShowQQAccountInjectorBuilder builder) {
      com.syverex.la.main.modules.register.di.ShowQQAccountModule module = new com.syverex.la.main.modules.register.di.ShowQQAccountModule();
      Provider<com.syverex.la.main.modules.register.ShowQQAccountActivity> activityProvider = InstanceFactory.create(builder.activity);
      Provider<android.content.Intent> intentProvider = DoubleCheck.provider(com.syverex.la.main.modules.register.di.ShowQQAccountIntentFactory.create(activityProvider));
      this.accountProvider = DoubleCheck.provider(com.syverex.la.main.modules.register.di.ShowQQAccountAccountFactory.create(intentProvider));
      this.withCardProvider = DoubleCheck.provider(com.syverex.la.main.modules.register.di.ShowQQAccountWithCardFactory.create(intentProvider));
      this.memberExtIdProvider = DoubleCheck.provider(com.syverex.la.main.modules.register.di.ShowQQAccountMemberExtIdFactory.create(intentProvider));
      Provider<com.syverex.la.main.modules.register.ShowQQAccountContract.ShowQQAccountView> viewProvider = DoubleCheck.provider(com.syverex.la.main.modules.register.di.ShowQQAccountViewModuleFactory.create(module, activityProvider));
      this.presenterProvider = DoubleCheck.provider(com.syverex.la.main.modules.register.di.ShowQQAccountPresenterModuleFactory.create(module,
          com.syverex.la.main.modules.register.ShowQQAccountPresenter_Factory.create(viewProvider)));
    }

    @Override
    public void inject(com.syverex.la.main.modules.register.ShowQQAccountActivity instance) {
      BaseActivityMembersInjector.setDispatchingFragmentInjector(instance, DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(fragmentInjectors()));
      com.syverex.la.main.modules.register.ShowQQAccountActivityMembersInjector.setAccountFromServer(instance, accountProvider.get());
      com.syverex.la.main.modules.register.ShowQQAccountActivityMembersInjector.setHasLearningCard(instance, withCardProvider.get());
      com.syverex.la.main.modules.register.ShowQQAccountActivityMembersInjector.setMemberExtId(instance, memberExtIdProvider.get());
      com.syverex.la.main.modules.register.ShowQQAccountActivityMembersInjector.setShowQQAccountPresenter(instance, presenterProvider.get());
    }
  }

  private final class ShowQQAccountInjectorBuilder extends com.syverex.la.main.modules.register.di.ShowQQAccountActivityModule.ShowQQAccountActivitySubcomponent.Builder {
    private com.syverex.la.main.modules.register.ShowQQAccountActivity activity;

    @Override
    public com.syverex.la.main.modules.register.di.ShowQQAccountActivityModule.ShowQQAccountActivitySubcomponent build() {
      if (activity == null) {
        throw new IllegalStateException(com.syverex.la.main.modules.register.ShowQQAccountActivity.class.getCanonicalName() + " must be set");
      }
      return new ShowQQAccountInjectorImpl(this);
    }

    @Override
    public void seedInstance(com.syverex.la.main.modules.register.ShowQQAccountActivity arg0) {
      this.activity = Preconditions.checkNotNull(arg0);
    }
  }

  /**
   * Per-activity graph for binding a QQ sign-in to an account: account name and QQ member id from
   * the intent, the activity as view, and the presenter that logs in with the QQ binding.
   */
  private final class BindQQInjectorImpl implements com.syverex.la.main.modules.register.di.BindQQActivityModule.BindQQActivitySubcomponent {
    private Provider<com.syverex.la.main.modules.register.BindQQContract.Presenter> presenterProvider;
    private Provider<String> accountProvider;
    private Provider<String> memberExtIdProvider;

    private BindQQInjectorImpl(BindQQInjectorBuilder builder) {
      com.syverex.la.main.modules.register.di.BindQQPresenterModule module = new com.syverex.la.main.modules.register.di.BindQQPresenterModule();
      Provider<com.syverex.la.main.modules.register.BindQQActivity> activityProvider = InstanceFactory.create(builder.activity);
      Provider<android.content.Intent> intentProvider = DoubleCheck.provider(com.syverex.la.main.modules.register.di.BindQQIntentFactory.create(activityProvider));
      this.accountProvider = DoubleCheck.provider(com.syverex.la.main.modules.register.di.BindQQAccountFactory.create(intentProvider));
      this.memberExtIdProvider = DoubleCheck.provider(com.syverex.la.main.modules.register.di.BindQQMemberExtIdFactory.create(intentProvider));
      Provider<com.syverex.la.main.modules.register.BindQQContract.View2> viewProvider = DoubleCheck.provider(com.syverex.la.main.modules.register.di.BindQQViewFactory.create(module, activityProvider));
      this.presenterProvider = DoubleCheck.provider(com.syverex.la.main.modules.register.di.RegisterPresenterFactory.create(module,
          com.syverex.la.main.modules.register.BindQQPresenter_Factory.create(viewProvider, loginManagerProvider, frameworkManagerProvider, modelManager, registerManagerProvider)));
    }

    @Override
    public void inject(com.syverex.la.main.modules.register.BindQQActivity instance) {
      BaseActivityMembersInjector.setDispatchingFragmentInjector(instance, DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(fragmentInjectors()));
      BaseViewInjector.setDispatchingInjector(instance, DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(fragmentInjectors()));
      com.syverex.la.main.modules.register.BindQQActivityMembersInjector.setAccountFromServer(instance, accountProvider.get());
      com.syverex.la.main.modules.register.BindQQActivityMembersInjector.setMemberExtId(instance, memberExtIdProvider.get());
      com.syverex.la.main.modules.register.BindQQActivityMembersInjector.setBindPresenter(instance, presenterProvider.get());
    }
  }

  private final class BindQQInjectorBuilder extends com.syverex.la.main.modules.register.di.BindQQActivityModule.BindQQActivitySubcomponent.Builder {
    private com.syverex.la.main.modules.register.BindQQActivity activity;

    @Override
    public com.syverex.la.main.modules.register.di.BindQQActivityModule.BindQQActivitySubcomponent build() {
      if (activity == null) {
        throw new IllegalStateException(com.syverex.la.main.modules.register.BindQQActivity.class.getCanonicalName() + " must be set");
      }
      return new BindQQInjectorImpl(this);
    }

    @Override
    public void seedInstance(com.syverex.la.main.modules.register.BindQQActivity arg0) {
      this.activity = Preconditions.checkNotNull(arg0);
    }
  }
  private final class FMListActivitySubcomponent implements FMListModule.FMListSubcomponent {
    private Provider<FMListActivity> fmListActivityProvider;
    private Provider<FMListContract.FMListView> fMListActivityProvider;
    private Provider<FmRepository> fmListModuleProvider;
    private Provider<FMListPresenter> fMListPresenterFactoryProvider;
    private Provider<FMListContract.FMListActions> fmListPresenterFactoryProvider;

    private FMListActivitySubcomponent(FMListActivityInjectorBuilder fMListActivitySubcomponentBuilder) {
      initialize(fMListActivitySubcomponentBuilder);
    }

    @Override
    public void inject(FMListActivity obj) {
      injectActivity(obj);
    }

    @SuppressWarnings("unchecked")
    private void initialize(FMListActivityInjectorBuilder builder) {
      this.fmListActivityProvider = InstanceFactory.create(builder.fmListActivity);
      this.fMListActivityProvider = DoubleCheck.provider((Provider) this.fmListActivityProvider);
      this.fmListModuleProvider = ServiceBuilderFactory.create(AppComponentImpl.this.context);
      this.fMListPresenterFactoryProvider = FMListPresenterFactory.create(this.fMListActivityProvider, this.fmListModuleProvider);
      this.fmListPresenterFactoryProvider = DoubleCheck.provider((Provider) this.fMListPresenterFactoryProvider);
    }

    public void injectActivity(FMListActivity fMListActivity) {
      injectFMListActivity(fMListActivity);
    }

    private FMListActivity injectFMListActivity(FMListActivity fMListActivity) {
      BaseActivityMembersInjector.setDispatchingFragmentInjector(fMListActivity, DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(fragmentInjectors()));
      BaseViewInjector.setDispatchingInjector(fMListActivity, DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(fragmentInjectors()));
      FMListActivityMembersInjector.injectPresenter(fMListActivity, this.fmListPresenterFactoryProvider.get());
      return fMListActivity;
    }
  }

  private final class FMListActivityInjectorBuilder extends FMListModule.FMListSubcomponent.FMListSubcomponentBuilder {
    private FMListActivity fmListActivity;

    @Override
    public void seedInstance(FMListActivity obj) {
      setActivity(obj);
    }

    @Override
    public AndroidInjector<FMListActivity> build() {
      return createSubcomponent();
    }

    public void setActivity(FMListActivity fmListActivity) {
      this.fmListActivity = Preconditions.checkNotNull(fmListActivity);
    }

    public FMListModule.FMListSubcomponent createSubcomponent() {
      if (this.fmListActivity == null) {
        throw new IllegalStateException(FMListActivity.class.getCanonicalName() + " must be set");
      }
      return new FMListActivitySubcomponent(this);
    }
  }

  /**
   * Per-activity graph for the FM course screen: its presenter, and the injector of the course
   * list fragments it hosts, added to the component's fragment map.
   */
  private final class FmCourseActivityComponent implements FmCourseModule.FmCourseSubcomponent {
    private Provider builderProvider;
    private Provider<CourseContract.View2> courseStore;
    private Provider<FmCourseActivity> activityProvider;
    private Provider<FmRepository> fmRepository;
    private Provider<CourseContract.Presenter> courseActivityHelper;
    private Provider<CoursePresenter> modelProvider;

    private FmCourseActivityComponent(FmCourseActivityInjectorBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final FmCourseActivityInjectorBuilder builder) {
      this.builderProvider =
          new Provider<FMCourseListModule.FMCourseListSubcomponent.FMCourseListSubcomponentBuilder>() {
            @Override
            public FMCourseListModule.FMCourseListSubcomponent.FMCourseListSubcomponentBuilder get() {
              return new FmCourseListComponentBuilder();
            }
          };
      this.activityProvider = InstanceFactory.create(builder.activity);
      this.courseStore = DoubleCheck.provider((Provider) activityProvider);
      this.fmRepository = ServiceBuilderFactory.create(context);
      this.modelProvider = com.syverex.la.fm.modules.course.CoursePresenterFactory.create(courseStore, context, fmRepository);
      this.courseActivityHelper = DoubleCheck.provider((Provider) modelProvider);
    }

    @Override
    public void inject(FmCourseActivity activity) {
      injectCourseActivity(activity);
    }

    public void injectCourseActivity(FmCourseActivity activity) {
      injectFmCourseActivity(activity);
    }

    /** The component's fragment map plus the course list fragment of this activity. */
    @SuppressWarnings("unchecked")
    private Map courseFragmentInjectors() {
      Map map = new java.util.LinkedHashMap(fragmentInjectors());
      map.put(FMCourseListFragment.class, builderProvider);
      return map;
    }

    private FmCourseActivity injectFmCourseActivity(FmCourseActivity activity) {
      BaseActivityMembersInjector.setDispatchingFragmentInjector(
          activity,
          DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(courseFragmentInjectors()));
      BaseViewInjector.setDispatchingInjector(
          activity,
          DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(courseFragmentInjectors()));
      FmCourseActivityMembersInjector.injectPresenter(activity, courseActivityHelper.get());
      return activity;
    }

    private final class FmCourseListComponent implements FMCourseListModule.FMCourseListSubcomponent {
      private Provider<FMCourseListFragment> fragmentProvider;
      private Provider<CourseListContract.View2> courseListView;
      private Provider<String> courseListType;
      private Provider<GrowCourseListPresenter> courseListPresenterImpl;
      private Provider<CourseListContract.Presenter> courseListPresenter;

      private FmCourseListComponent(FmCourseListComponentBuilder builder) {
        initialize(builder);
      }

      private void initialize(FmCourseListComponentBuilder builder) {
        fragmentProvider = InstanceFactory.create(builder.fragment);
        courseListView =
            DoubleCheck.provider(CourseListInteractorFactory.create(builder.courseListModule, fragmentProvider));
        courseListType =
            DoubleCheck.provider(CourseCategoryIdFactory.create(builder.courseListModule, fragmentProvider));
        courseListPresenterImpl = CourseListPresenterImplFactory.create(
            courseListView, FmCourseActivityComponent.this.fmRepository, courseListType);
        courseListPresenter = DoubleCheck.provider(
            com.syverex.la.fm.modules.course.list.CourseListPresenterFactory.create(builder.courseListModule, courseListPresenterImpl));
      }

      @Override
      public void inject(FMCourseListFragment fragment) {
        injectFMCourseListFragment(fragment);
      }

      private FMCourseListFragment injectFMCourseListFragment(FMCourseListFragment fragment) {
        BaseFragmentMembersInjector.setDispatchingFragmentInjector(
            fragment,
            DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(courseFragmentInjectors()));
        FMCourseListFragmentMembersInjector.injectPresenter(fragment, courseListPresenter.get());
        return fragment;
      }
    }

    private final class FmCourseListComponentBuilder
        extends FMCourseListModule.FMCourseListSubcomponent.FMCourseListSubcomponentBuilder {
      private CourseListFragmentModule courseListModule;
      private FMCourseListFragment fragment;

      @Override
      public FMCourseListModule.FMCourseListSubcomponent build() {
        if (courseListModule == null) {
          courseListModule = new CourseListFragmentModule();
        }
        if (fragment == null) {
          throw new IllegalStateException(FMCourseListFragment.class.getCanonicalName() + " must be set");
        }
        return new FmCourseListComponent(this);
      }

      @Override
      public void seedInstance(FMCourseListFragment fragment) {
        this.fragment = Preconditions.checkNotNull(fragment);
      }
    }
  }

  private final class FmCourseActivityInjectorBuilder
      extends FmCourseModule.FmCourseSubcomponent.FmCourseSubcomponentBuilder {
    private FmCourseActivity activity;

    @Override
    public FmCourseModule.FmCourseSubcomponent build() {
      if (activity == null) {
        throw new IllegalStateException(FmCourseActivity.class.getCanonicalName() + " must be set");
      }
      return new FmCourseActivityComponent(this);
    }

    @Override
    public void seedInstance(FmCourseActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  private final class FmDetailActivityInjector implements com.syverex.la.fm.FmDetailModule.FmDetailSubcomponent {
    private Provider<FmDetailActivity> detailActivityProvider;
    private Provider<FmDetailContract.FmDetailView> detailViewProvider;
    private Provider<Integer> intParam;
    private Provider<Boolean> boolParam;
    private Provider<FMItem> fmItemProvider;
    private Provider<FmRepository> fmRepositoryProvider;
    private Provider<NetManager> netManagerProvider;
    private Provider<FmDetailPresenter> fmDetailPresenter;
    private Provider<FmDetailContract.FmDetailActions> detailActions;

    private FmDetailActivityInjector(FmDetailActivityInjectorBuilder builder) {
      initialize(builder);
    }

    private void initialize(FmDetailActivityInjectorBuilder builder) {
      detailActivityProvider = InstanceFactory.create(builder.activity);
      detailViewProvider =
          DoubleCheck.provider(FmDetailViewFactory.create(builder.fmDetailModule, detailActivityProvider));
      intParam = FmDetailIntegerFactory.create(builder.fmDetailModule, detailActivityProvider);
      boolParam = FmDetailBooleanFactory.create(builder.fmDetailModule, detailActivityProvider);
      fmItemProvider = FmDetailFmItemFactory.create(builder.fmDetailModule, detailActivityProvider);
      fmRepositoryProvider = ServiceBuilderFactory.create(AppComponentImpl.this.context);
      netManagerProvider = NetManagerFactory.create(AppComponentImpl.this.context);
      fmDetailPresenter = FmDetailPresenterProviderFactory.create(
          detailViewProvider, AppComponentImpl.this.context, intParam, boolParam, fmItemProvider,
          fmRepositoryProvider, AppComponentImpl.this.modelManager, netManagerProvider);
      detailActions =
          DoubleCheck.provider(FmDetailPresenterFactory.create(builder.fmDetailModule, fmDetailPresenter));
    }

    @Override
    public void inject(FmDetailActivity activity) {
      injectFmDetailActivity(activity);
    }

    private FmDetailActivity injectFmDetailActivity(FmDetailActivity fmDetailActivity) {
      BaseActivityMembersInjector.setDispatchingFragmentInjector(fmDetailActivity, DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(fragmentInjectors()));
      BaseViewInjector.setDispatchingInjector(fmDetailActivity, DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(fragmentInjectors()));
      FmDetailActivityMembersInjector.injectPresenter(fmDetailActivity, this.detailActions.get());
      return fmDetailActivity;
    }
  }

  private final class FmDetailActivityInjectorBuilder extends com.syverex.la.fm.FmDetailModule.FmDetailSubcomponent.FmDetailSubcomponentBuilder {
    private com.syverex.la.fm.modules.detail.FmDetailModule fmDetailModule;
    private FmDetailActivity activity;

    @Override
    public void seedInstance(FmDetailActivity obj) {
      setActivity(obj);
    }

    @Override
    public AndroidInjector<FmDetailActivity> build() {
      return createSubcomponent();
    }

    public void setActivity(FmDetailActivity fmDetailActivity) {
      this.activity = Preconditions.checkNotNull(fmDetailActivity);
    }

    public com.syverex.la.fm.FmDetailModule.FmDetailSubcomponent createSubcomponent() {
      if (this.fmDetailModule == null) {
        this.fmDetailModule = new com.syverex.la.fm.modules.detail.FmDetailModule();
      }
      if (this.activity == null) {
        throw new IllegalStateException(FmDetailActivity.class.getCanonicalName() + " must be set");
      }
      return new FmDetailActivityInjector(this);
    }
  }

  private final class AppraiseActivityInjector implements AppraiseModule.AppraiseSubcomponent {
    private Provider<AppraiseActivity> appraiseActivityProvider;
    private Provider<AppraiseContract.AppraiseView> trainerModelProvider;
    private Provider<AppraisePresenter> trainerPresenterProvider;
    private Provider<AppraiseContract.AppraisePresenter> trainerSupportProvider;

    private AppraiseActivityInjector(AppraiseActivityInjectorBuilder builder) {
      initialize(builder);
    }

    private void initialize(final AppraiseActivityInjectorBuilder builder) {
      this.appraiseActivityProvider = InstanceFactory.create(builder.appraiseActivity);
      this.trainerModelProvider = DoubleCheck.provider(AppraisePresenterFactory.create(builder.appraiseModule, appraiseActivityProvider));
      this.trainerPresenterProvider = TrainerPresenterFactory.create(trainerModelProvider, TrainerModelFactory.create());
      this.trainerSupportProvider = DoubleCheck.provider(com.syverex.la.coursedetails.di.TrainerPresenterFactory.create(builder.appraiseModule, trainerPresenterProvider));
    }

    @Override
    public void inject(AppraiseActivity seedInstance) {
      injectAppraiseActivity(seedInstance);
    }

    public void injectAppraiseActivity(AppraiseActivity activity) {
      injectAppraiseMembers(activity);
    }

    private AppraiseActivity injectAppraiseMembers(AppraiseActivity instance) {
      BaseActivityMembersInjector.setDispatchingFragmentInjector(
          instance,
          DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(fragmentInjectors()));
      BaseViewInjector.setDispatchingInjector(
          instance,
          DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(fragmentInjectors()));
      AppraiseActivityMembersInjector.setPresenter(instance, trainerSupportProvider.get());
      return instance;
    }
  }

  private final class AppraiseActivityInjectorBuilder extends AppraiseModule.AppraiseSubcomponent.Builder {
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

    public AppraiseModule.AppraiseSubcomponent createComponent() {
      if (appraiseModule == null) {
        this.appraiseModule = new TrainerModule();
      }
      if (appraiseActivity == null) {
        throw new IllegalStateException(AppraiseActivity.class.getCanonicalName() + " must be set");
      }
      return new AppraiseActivityInjector(this);
    }

    public void setActivity(AppraiseActivity activity) {
      this.appraiseActivity = Preconditions.<AppraiseActivity>checkNotNull(activity);
    }
  }

  private final class SearchActivitySubcomponent implements SearchModule.SearchSubcomponent {
    private Provider<SearchActivity> activityProvider;
    private Provider<SearchContract.SearchView> viewProvider;
    private Provider<SearchPresenter> searchPresenterProvider;
    private Provider<SearchContract.SearchPresenter> presenterProvider;

    @Override
    public void inject(SearchActivity instance) {
      injectMembers(instance);
    }

    private SearchActivitySubcomponent(SearchActivityInjectorBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SearchActivityInjectorBuilder builder) {
      this.activityProvider = InstanceFactory.create(builder.activity);
      this.viewProvider = DoubleCheck.provider((Provider) activityProvider);
      this.searchPresenterProvider =
              SearchPresenterFactory.create(
                      viewProvider, SearchServiceFactory.create());
      this.presenterProvider = DoubleCheck.provider((Provider) searchPresenterProvider);
    }

    public void injectMembers(SearchActivity searchActivity) {
      injectSearchActivity(searchActivity);
    }

    private SearchActivity injectSearchActivity(SearchActivity instance) {
      BaseActivityMembersInjector.setDispatchingFragmentInjector(instance,
              DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(fragmentInjectors()));
      BaseViewInjector.setDispatchingInjector(instance,
              DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(fragmentInjectors()));
      SearchActivityMembersInjector.injectPresenter(instance, presenterProvider.get());
      return instance;
    }
  }

  private final class SearchActivityInjectorBuilder extends SearchModule.SearchSubcomponent.SearchSubcomponentBuilder {
    private SearchActivity activity;

    @Override
    public AndroidInjector<SearchActivity> build() {
      return buildComponent();
    }

    @Override
    public void seedInstance(SearchActivity instance) {
      setActivity(instance);
    }

    public SearchModule.SearchSubcomponent buildComponent() {
      if (activity == null) {
        throw new IllegalStateException(SearchActivity.class.getCanonicalName() + " must be set");
      }
      return new SearchActivitySubcomponent(this);
    }

    public void setActivity(SearchActivity searchActivity) {
      this.activity = Preconditions.checkNotNull(searchActivity);
    }
  }

  private final class ShareActivitySubcomponentImpl implements ShareActivityModule.ShareActivitySubcomponent {
    private Provider<ShareActivity> activityProvider;
    private Provider<ShareContract.View2> viewProvider;
    private Provider<ShareContract.Presenter> presenterProvider;

    @Override
    public void inject(ShareActivity instance) {
      injectMembers(instance);
    }

    private ShareActivitySubcomponentImpl(ShareActivityInjectorBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ShareActivityInjectorBuilder builder) {
      this.activityProvider = InstanceFactory.create(builder.activity);
      this.viewProvider = DoubleCheck.provider((Provider) activityProvider);
      this.presenterProvider = DoubleCheck.provider((Provider) SharePresenterFactory.create(viewProvider));
    }

    public void injectMembers(ShareActivity shareActivity) {
      BaseActivityMembersInjector.setDispatchingFragmentInjector(shareActivity,
              DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(fragmentInjectors()));
      BaseViewInjector.setDispatchingInjector(shareActivity,
              DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(fragmentInjectors()));
      ShareActivityMembersInjector.injectWeiboShareApi(shareActivity, weiboShareApi.get());
      ShareActivityMembersInjector.injectPresenter(shareActivity, presenterProvider.get());
    }
  }

  private final class ShareActivityInjectorBuilder extends ShareActivityModule.ShareActivitySubcomponent.ShareActivitySubcomponentBuilder {
    private ShareActivity activity;

    @Override
    public AndroidInjector<ShareActivity> build() {
      if (activity == null) {
        throw new IllegalStateException(ShareActivity.class.getCanonicalName() + " must be set");
      }
      return new ShareActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ShareActivity instance) {
      this.activity = Preconditions.checkNotNull(instance);
    }
  }

  private final class WebUrlGetterFragmentComponent
          implements WebUrlGetterFragmentModule.WebUrlGetterFragmentSubcomponent {
    private Provider<WebUrlGetterFragment> fragmentProvider;
    private Provider<WebUrlGetterContract.View2> viewProvider;
    private Provider<android.os.Bundle> argumentsProvider;
    private Provider<Integer> typeProvider;
    private Provider<WebUrlGetterPresenter> presenterImplProvider;
    private Provider<WebUrlGetterContract.Presenter> presenterProvider;

    @Override
    public void inject(WebUrlGetterFragment instance) {
      injectMembers(instance);
    }

    private WebUrlGetterFragmentComponent(WebUrlGetterFragmentInjectorBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(WebUrlGetterFragmentInjectorBuilder builder) {
      fragmentProvider = InstanceFactory.create(builder.fragment);
      viewProvider = DoubleCheck.provider((Provider) fragmentProvider);
      argumentsProvider = DoubleCheck.provider(WebUrlGetterBundleFactory.create(fragmentProvider));
      typeProvider = DoubleCheck.provider(UrlTypeFactory.create(argumentsProvider));
      presenterImplProvider = WebUrlGetterPresenterFactory.create(viewProvider, typeProvider, AppComponentImpl.this.h5Builder);
      presenterProvider = DoubleCheck.provider((Provider) presenterImplProvider);
    }

    public void injectMembers(WebUrlGetterFragment fragment) {
      injectWebUrlGetterFragment(fragment);
    }

    private WebUrlGetterFragment injectWebUrlGetterFragment(WebUrlGetterFragment fragment) {
      BaseFragmentDialogMembersInjector.setDispatchingFragmentInjector(fragment,
              DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(fragmentInjectors()));
      WebUrlGetterFragmentMembersInjector.injectPresenter(fragment, presenterProvider.get());
      return fragment;
    }
  }

  private final class WebUrlGetterFragmentInjectorBuilder
          extends WebUrlGetterFragmentModule.WebUrlGetterFragmentSubcomponent.WebUrlGetterFragmentSubcomponentBuilder {
    private WebUrlGetterFragment fragment;

    @Override
    public AndroidInjector<WebUrlGetterFragment> build() {
      return buildSubcomponent();
    }

    @Override
    public void seedInstance(WebUrlGetterFragment instance) {
      fragment(instance);
    }

    public WebUrlGetterFragmentModule.WebUrlGetterFragmentSubcomponent buildSubcomponent() {
      if (fragment == null) {
        throw new IllegalStateException(WebUrlGetterFragment.class.getCanonicalName() + " must be set");
      }
      return new WebUrlGetterFragmentComponent(this);
    }

    public void fragment(WebUrlGetterFragment fragmentParam) {
      fragment = Preconditions.checkNotNull(fragmentParam);
    }
  }

  /**
   * Per-activity graph for the message centre: the activity is its view, the presenter reads the
   * unread counts through the component's message manager.
   */
  private final class MessageCenterActivitySubcomponentImpl
          implements DaggerMessageModule_BuildMessageCenterActivity.MessageCenterActivitySubcomponent {
    private Provider<MessageCenterContract.IPresenter> presenterProvider;

    private MessageCenterActivitySubcomponentImpl(MessageCenterActivityBuilder builder) {
      Provider<MessageCenterContract.IView> view = DoubleCheck.provider(
              MessageCenterProvides_ProvideViewFactory.create(builder.module, InstanceFactory.create(builder.activity)));
      this.presenterProvider = DoubleCheck.provider(
              MessageCenterProvides_ProvidePresenterFactory.create(builder.module, MessageCenterPresenter_Factory.create(view, messageManager)));
    }

    @Override
    public void inject(MessageCenterActivity instance) {
      BaseActivityMembersInjector.setDispatchingFragmentInjector(instance, DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(fragmentInjectors()));
      BaseViewInjector.setDispatchingInjector(instance, DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(fragmentInjectors()));
      MessageCenterActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    }
  }

  private final class MessageCenterActivityBuilder extends DaggerMessageModule_BuildMessageCenterActivity.MessageCenterActivitySubcomponent.Builder {
    private MessageCenterProvides module;
    private MessageCenterActivity activity;

    @Override
    public DaggerMessageModule_BuildMessageCenterActivity.MessageCenterActivitySubcomponent build() {
      if (module == null) {
        module = new MessageCenterProvides();
      }
      if (activity == null) {
        throw new IllegalStateException(MessageCenterActivity.class.getCanonicalName() + " must be set");
      }
      return new MessageCenterActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(MessageCenterActivity arg0) {
      this.activity = Preconditions.checkNotNull(arg0);
    }
  }

  private final class PsychologicalTrainingDetailInjectorBuilder
      extends PsychologicalTrainingDetailActivityModule.PsychologicalTrainingDetailActivitySubcomponent.Builder {
    private PsychologicalTrainingDetailActivity activity;

    @Override
    public PsychologicalTrainingDetailActivityModule.PsychologicalTrainingDetailActivitySubcomponent build() {
      if (activity == null) {
        throw new IllegalStateException(PsychologicalTrainingDetailActivity.class.getCanonicalName() + " must be set");
      }
      return new PsychologicalTrainingDetailSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(PsychologicalTrainingDetailActivity instance) {
      this.activity = Preconditions.checkNotNull(instance);
    }
  }

  private final class PsychologicalTrainingDetailSubcomponentImpl
      implements PsychologicalTrainingDetailActivityModule.PsychologicalTrainingDetailActivitySubcomponent {
    private Provider<PsyTrainingDetailContract.View2> trainingActivityProvider;
    private Provider<PsychologicalTrainingDetailActivity> activityProvider;
    private Provider<PsyTrainingDetailPresenter> trainingDetailPresenterFactory;
    private Provider<PsyTrainingDetailContract.Presenter> trainingDetailInjectorProvider;

    private PsychologicalTrainingDetailSubcomponentImpl(
        PsychologicalTrainingDetailInjectorBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final PsychologicalTrainingDetailInjectorBuilder builder) {
      this.activityProvider = InstanceFactory.create(builder.activity);
      this.trainingActivityProvider = DoubleCheck.provider((Provider) activityProvider);
      this.trainingDetailPresenterFactory = PsyTrainingDetailPresenterFactory.create(trainingActivityProvider, PsyTrainingDetailManagerFactory.create());
      this.trainingDetailInjectorProvider = DoubleCheck.provider((Provider) trainingDetailPresenterFactory);
    }

    @Override
    public void inject(PsychologicalTrainingDetailActivity activity) {
      injectPsychologicalTrainingDetailActivity(activity);
    }

    private PsychologicalTrainingDetailActivity injectPsychologicalTrainingDetailActivity(PsychologicalTrainingDetailActivity activity) {
      BaseActivityMembersInjector.setDispatchingFragmentInjector(activity,
          DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(fragmentInjectors()));
      BaseViewInjector.setDispatchingInjector(activity,
          DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(fragmentInjectors()));
      PsychologicalTrainingDetailActivity_MembersInjector.injectMPresenter(activity, trainingDetailInjectorProvider.get());
      return activity;
    }
  }

  private final class PersonalAnalyzeInjectorBuilder
      extends PsychologicalAnalyzeActivityModule.PsychologicalAnalyzeActivitySubcomponent.Builder {
    private PsychologicalAnalyzePersonalContainerActivity activity;

    @Override
    public PsychologicalAnalyzeActivityModule.PsychologicalAnalyzeActivitySubcomponent build() {
      if (activity == null) {
        throw new IllegalStateException(PsychologicalAnalyzePersonalContainerActivity.class.getCanonicalName() + " must be set");
      }
      return new PersonalAnalyzeSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(PsychologicalAnalyzePersonalContainerActivity instance) {
      this.activity = Preconditions.checkNotNull(instance);
    }
  }

  private final class PersonalAnalyzeSubcomponentImpl
      implements PsychologicalAnalyzeActivityModule.PsychologicalAnalyzeActivitySubcomponent {
    private Provider<PsychoAnalyzeBadgeContract.View2> unfinishedNumPresenterProvider;
    private Provider<PsychologicalAnalyzePersonalContainerActivity> activityProvider;
    private Provider<PsychoAnalyzeBadgePresenter> unfinishedNumPresenterFactory;
    private Provider<PsychoAnalyzeBadgeContract.Presenter> unfinishedNumInjectorProvider;

    private PersonalAnalyzeSubcomponentImpl(PersonalAnalyzeInjectorBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final PersonalAnalyzeInjectorBuilder builder) {
      this.activityProvider = InstanceFactory.create(builder.activity);
      this.unfinishedNumPresenterProvider = DoubleCheck.provider((Provider) activityProvider);
      this.unfinishedNumPresenterFactory = PsychoAnalyzeBadgePresenter_Factory.create(unfinishedNumPresenterProvider);
      this.unfinishedNumInjectorProvider = DoubleCheck.provider((Provider) unfinishedNumPresenterFactory);
    }

    @Override
    public void inject(PsychologicalAnalyzePersonalContainerActivity activity) {
      injectPsychologicalAnalyzePersonalContainerActivity(activity);
    }

    private PsychologicalAnalyzePersonalContainerActivity injectPsychologicalAnalyzePersonalContainerActivity(PsychologicalAnalyzePersonalContainerActivity psychologicalAnalyzePersonalContainerActivity) {
      BaseActivityMembersInjector.setDispatchingFragmentInjector(psychologicalAnalyzePersonalContainerActivity,
          DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(fragmentInjectors()));
      PsychologicalAnalyzeMembersInjector.setUnfinishedNumPresenter(psychologicalAnalyzePersonalContainerActivity, unfinishedNumInjectorProvider.get());
      return psychologicalAnalyzePersonalContainerActivity;
    }
  }

  /**
   * Per-activity graph for the psychological analysis container, and the injector of the list
   * fragments it hosts, added to the component's fragment map.
   */
  private final class PsychoCommonSubcomponentImpl
      implements PsychologicalAnalyzeModules.ContainerActivitySubcomponent {
    private Provider listFragmentBuilderProvider;
    private Provider<PsychologicalAnalyzeContainerActivity> activityProvider;
    private Provider<PsychologicalAnalyzeContainerContract.View2> containerViewProvider;
    private Provider<PsychologicalAnalyzeBiz> bizProvider;
    private Provider<PsychologicalAnalyzeContainerPresenter> containerPresenterProvider;
    private Provider<PsychologicalAnalyzeContainerContract.Presenter> presenterContractProvider;

    @Override
    public void inject(PsychologicalAnalyzeContainerActivity arg0) {
      injectActivity(arg0);
    }

    private PsychoCommonSubcomponentImpl(PsychologicalAnalyzeContainerInjectorBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final PsychologicalAnalyzeContainerInjectorBuilder builder) {
      this.listFragmentBuilderProvider =
          new Provider<PsychologicalAnalyzeModules.ListFragmentSubcomponent.Builder>() {
            @Override
            public PsychologicalAnalyzeModules.ListFragmentSubcomponent.Builder get() {
              return new PsychologicalAnalyzeListSubcomponentBuilder();
            }
          };
      this.activityProvider = InstanceFactory.create(builder.activity);
      this.containerViewProvider = DoubleCheck.provider((Provider) activityProvider);
      this.bizProvider =
          PsychologicalAnalyzeBiz_Factory.create(CategoriesRequest_Factory.create());
      this.containerPresenterProvider =
          PsychologicalAnalyzeContainerPresenter_Factory.create(
              containerViewProvider, bizProvider);
      this.presenterContractProvider =
          DoubleCheck.provider((Provider) containerPresenterProvider);
    }

    /** The component's fragment map plus the list fragment of this activity. */
    @SuppressWarnings("unchecked")
    private Map containerFragmentInjectors() {
      Map map = new java.util.LinkedHashMap(fragmentInjectors());
      map.put(PsychologicalAnalyzeListFragment.class, listFragmentBuilderProvider);
      return map;
    }

    public void injectActivity(PsychologicalAnalyzeContainerActivity activity) {
      injectContainerActivity(activity);
    }

    private PsychologicalAnalyzeContainerActivity injectContainerActivity(
        PsychologicalAnalyzeContainerActivity instance) {
      BaseActivityMembersInjector.setDispatchingFragmentInjector(
          instance,
          DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(containerFragmentInjectors()));
      BaseViewInjector.setDispatchingInjector(
          instance,
          DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(containerFragmentInjectors()));
      PsychologicalAnalyzeContainerActivity_MembersInjector.injectPresenter(
          instance, presenterContractProvider.get());
      return instance;
    }

    private final class PsychologicalAnalyzeListSubcomponentBuilder
        extends PsychologicalAnalyzeModules.ListFragmentSubcomponent.Builder {
      private PsychologicalAnalyzeListFragment fragment;

      @Override
      public AndroidInjector<PsychologicalAnalyzeListFragment> build() {
        return createInjector();
      }

      @Override
      public void seedInstance(PsychologicalAnalyzeListFragment instance) {
        setFragment(instance);
      }

      public PsychologicalAnalyzeModules.ListFragmentSubcomponent createInjector() {
        if (fragment == null) {
          throw new IllegalStateException(
              PsychologicalAnalyzeListFragment.class.getCanonicalName() + " must be set");
        }
        return new PsychologicalAnalyzeListSubcomponentImpl(this);
      }

      public void setFragment(PsychologicalAnalyzeListFragment fragment) {
        this.fragment = Preconditions.checkNotNull(fragment);
      }
    }

    private final class PsychologicalAnalyzeListSubcomponentImpl
        implements PsychologicalAnalyzeModules.ListFragmentSubcomponent {
      private Provider<PsychologicalAnalyzeListFragment> fragmentProvider;
      private Provider<PsychologicalAnalyzeListContract.PsychologicalAnalyzeListViewContract> listViewProvider;
      private Provider<PsychologicalAnalyzeListBiz> listBizProvider;
      private Provider<PsychologicalAnalyzeListPresenter> listPresenterProvider;
      private Provider<PsychologicalAnalyzeListContract.PsychologicalAnalyzeListPresenterContract> listPresenterContractProvider;

      @Override
      public void inject(PsychologicalAnalyzeListFragment arg0) {
        injectFragment(arg0);
      }

      private PsychologicalAnalyzeListSubcomponentImpl(
          PsychologicalAnalyzeListSubcomponentBuilder builder) {
        initialize(builder);
      }

      @SuppressWarnings("unchecked")
      private void initialize(final PsychologicalAnalyzeListSubcomponentBuilder builder) {
        this.fragmentProvider = InstanceFactory.create(builder.fragment);
        this.listViewProvider = DoubleCheck.provider((Provider) fragmentProvider);
        this.listBizProvider =
            PsychologicalAnalyzeListBiz_Factory.create(PsychologicalAnalyzeListService_Factory.create());
        this.listPresenterProvider =
            PsychologicalAnalyzeListPresenter_Factory.create(
                listViewProvider, listBizProvider);
        this.listPresenterContractProvider =
            DoubleCheck.provider((Provider) listPresenterProvider);
      }

      public void injectFragment(PsychologicalAnalyzeListFragment fragment) {
        injectListFragment(fragment);
      }

      private PsychologicalAnalyzeListFragment injectListFragment(
          PsychologicalAnalyzeListFragment instance) {
        BaseFragmentMembersInjector.setDispatchingFragmentInjector(
            instance,
            DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(containerFragmentInjectors()));
        PsychologicalAnalyzeListFragment_MembersInjector.injectPresenter(
            instance, listPresenterContractProvider.get());
        return instance;
      }
    }
  }

  private final class PsychologicalAnalyzeContainerInjectorBuilder
      extends PsychologicalAnalyzeModules.ContainerActivitySubcomponent.Builder {
    private PsychologicalAnalyzeContainerActivity activity;

    @Override
    public AndroidInjector<PsychologicalAnalyzeContainerActivity> build() {
      return buildComponent();
    }

    @Override
    public void seedInstance(PsychologicalAnalyzeContainerActivity instance) {
      setActivity(instance);
    }

    public PsychologicalAnalyzeModules.ContainerActivitySubcomponent buildComponent() {
      if (activity == null) {
        throw new IllegalStateException(
            PsychologicalAnalyzeContainerActivity.class.getCanonicalName() + " must be set");
      }
      return new PsychoCommonSubcomponentImpl(this);
    }

    public void setActivity(PsychologicalAnalyzeContainerActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  /** Per-activity graph for changing the password: the activity is its own view. */
  private final class ModifyLoginPwdInjectorImpl implements ModifyLoginPwdModule.ModifyLoginPwdSubcomponent {
    private Provider<LoginPwdContract.Presenter> presenterProvider;

    @SuppressWarnings("unchecked")
    private ModifyLoginPwdInjectorImpl(ModifyLoginPwdInjectorBuilder builder) {
      Provider<LoginPwdContract.View2> viewProvider = (Provider) InstanceFactory.create(builder.activity);
      this.presenterProvider = DoubleCheck.provider((Provider) LoginPwdPresenter_Factory.create(viewProvider, ModifyLoginPwdManager_Factory.create()));
    }

    @Override
    public void inject(ModifyLoginPwdActivity instance) {
      BaseActivityMembersInjector.setDispatchingFragmentInjector(instance, DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(fragmentInjectors()));
      BaseViewInjector.setDispatchingInjector(instance, DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(fragmentInjectors()));
      ModifyLoginPwdActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
    }
  }

  private final class ModifyLoginPwdInjectorBuilder extends ModifyLoginPwdModule.ModifyLoginPwdSubcomponent.ModifyLoginPwdSubcomponentBuilder {
    private ModifyLoginPwdActivity activity;

    @Override
    public ModifyLoginPwdModule.ModifyLoginPwdSubcomponent build() {
      if (activity == null) {
        throw new IllegalStateException(ModifyLoginPwdActivity.class.getCanonicalName() + " must be set");
      }
      return new ModifyLoginPwdInjectorImpl(this);
    }

    @Override
    public void seedInstance(ModifyLoginPwdActivity arg0) {
      this.activity = Preconditions.checkNotNull(arg0);
    }
  }

  /** Per-activity graph for changing the login name: the activity is its own view. */
  private final class ModifyLoginNameInjectorImpl implements ModifyLoginNameModule.ModifyLoginNameSubcomponent {
    private Provider<LoginNameContract.Presenter> presenterProvider;

    @SuppressWarnings("unchecked")
    private ModifyLoginNameInjectorImpl(ModifyLoginNameInjectorBuilder builder) {
      Provider<LoginNameContract.View2> viewProvider = (Provider) InstanceFactory.create(builder.activity);
      this.presenterProvider = DoubleCheck.provider((Provider) ModifyLoginNamePresenter_Factory.create(viewProvider, ModifyLoginNameManager_Factory.create()));
    }

    @Override
    public void inject(ModifyLoginNameActivity instance) {
      BaseActivityMembersInjector.setDispatchingFragmentInjector(instance, DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(fragmentInjectors()));
      ModifyLoginNameActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
    }
  }

  private final class ModifyLoginNameInjectorBuilder extends ModifyLoginNameModule.ModifyLoginNameSubcomponent.ModifyLoginNameSubcomponentBuilder {
    private ModifyLoginNameActivity activity;

    @Override
    public ModifyLoginNameModule.ModifyLoginNameSubcomponent build() {
      if (activity == null) {
        throw new IllegalStateException(ModifyLoginNameActivity.class.getCanonicalName() + " must be set");
      }
      return new ModifyLoginNameInjectorImpl(this);
    }

    @Override
    public void seedInstance(ModifyLoginNameActivity arg0) {
      this.activity = Preconditions.checkNotNull(arg0);
    }
  }
  /** Per-activity graph for MyGameCardsActivity: the activity is its view, the presenter is made once. */
  private final class MyGameCardsInjectorImpl implements MyGameCardsSubcomponentModule.MyGameCardsSubcomponent {
    private Provider<CardsContract.CardsContractPresenter> presenterProvider;

    @SuppressWarnings("unchecked")
    private MyGameCardsInjectorImpl(MyGameCardsInjectorBuilder builder) {
      Provider<CardsContract.CardsContractView> viewProvider = DoubleCheck.provider((Provider) InstanceFactory.create(builder.activity));
      this.presenterProvider = DoubleCheck.provider((Provider) MyGameCardsPresenterFactory.create(viewProvider, GameCardsManagerFactory.create()));
    }

    @Override
    public void inject(MyGameCardsActivity instance) {
      BaseActivityMembersInjector.setDispatchingFragmentInjector(instance, DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(fragmentInjectors()));
      BaseViewInjector.setDispatchingInjector(instance, DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(fragmentInjectors()));
      MyGameCardsActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
    }
  }

  private final class MyGameCardsInjectorBuilder extends MyGameCardsSubcomponentModule.MyGameCardsSubcomponent.MyGameCardsSubcomponentBuilder {
    private MyGameCardsActivity activity;

    @Override
    public MyGameCardsSubcomponentModule.MyGameCardsSubcomponent build() {
      if (activity == null) {
        throw new IllegalStateException(MyGameCardsActivity.class.getCanonicalName() + " must be set");
      }
      return new MyGameCardsInjectorImpl(this);
    }

    @Override
    public void seedInstance(MyGameCardsActivity arg0) {
      this.activity = Preconditions.checkNotNull(arg0);
    }
  }

  private final class RecentlyLearnActivitySubcomponentImpl implements RecentlyLearnSubcomponentModule.RecentlyLearnSubcomponent {
    private Provider<RecentlyLearnActivity> activityProvider;
    private Provider<RecentlyLearnContract.RecentlyLearnView> viewProvider;
    private Provider<RecentlyLearnPresenter> recentlyLearnPresenterProvider;
    private Provider<RecentlyLearnContract.RecentlyLearnPresenter> presenterProvider;

    @Override
    public void inject(RecentlyLearnActivity p1) {
      injectRecentlyLearnActivity(p1);
    }

    private RecentlyLearnActivitySubcomponentImpl(RecentlyLearnActivityInjectorBuilder builder) {
      initialize(builder);
    }

    private void initialize(RecentlyLearnActivityInjectorBuilder builder) {
      activityProvider = InstanceFactory.create(builder.activity);
      viewProvider = DoubleCheck.provider(RecentlyLearnViewFactory.create(builder.recentlyLearnModule, activityProvider));
      recentlyLearnPresenterProvider = RecentlyLearnPresenterImplFactory.create(viewProvider,
          AppComponentImpl.this.growMapManagerProvider);
      presenterProvider = DoubleCheck.provider(
          RecentlyLearnPresenterFactory.create(builder.recentlyLearnModule, recentlyLearnPresenterProvider));
    }

    public void injectRecentlyLearnActivity(RecentlyLearnActivity activity) {
      injectRecentlyLearnActivity2(activity);
    }

    private RecentlyLearnActivity injectRecentlyLearnActivity2(RecentlyLearnActivity instance) {
      BaseActivityMembersInjector.setDispatchingFragmentInjector(instance,
          DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(fragmentInjectors()));
      BaseViewInjector.setDispatchingInjector(instance,
          DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(fragmentInjectors()));
      RecentlyLearnActivityMembersInjector.setPresenter(instance, presenterProvider.get());
      return instance;
    }
  }

  private final class RecentlyLearnActivityInjectorBuilder extends RecentlyLearnSubcomponentModule.RecentlyLearnSubcomponent.RecentlyLearnSubcomponentBuilder {
    private RecentlyLearnModule recentlyLearnModule;
    private RecentlyLearnActivity activity;

    @Override
    public AndroidInjector<RecentlyLearnActivity> build() {
      return buildSubcomponent();
    }

    @Override
    public void seedInstance(RecentlyLearnActivity arg0) {
      setInstance(arg0);
    }

    public RecentlyLearnSubcomponentModule.RecentlyLearnSubcomponent buildSubcomponent() {
      if (recentlyLearnModule == null) {
        this.recentlyLearnModule = new RecentlyLearnModule();
      }
      if (activity == null) {
        throw new IllegalStateException(RecentlyLearnActivity.class.getCanonicalName() + " must be set");
      }
      return new RecentlyLearnActivitySubcomponentImpl(this);
    }

    public void setInstance(RecentlyLearnActivity arg0) {
      this.activity = Preconditions.checkNotNull(arg0);
    }
  }

  private final class SectionDetailActivitySubcomponentImpl implements SectionDetailSubcomponentModule.SectionDetailSubcomponent {
    private javax.inject.Provider<SectionDetailActivity> arg0Provider;
    private javax.inject.Provider<SectionDetailContract.SectionDetailView> viewProvider;
    private javax.inject.Provider<SectionDetailPresenterImpl> sectionDetailPresenterImplProvider;
    private javax.inject.Provider<SectionDetailContract.SectionDetailPresenter> sectionDetailPresenterProvider;

    @Override
    public void inject(SectionDetailActivity activity) {
      injectActivity(activity);
    }

    private SectionDetailActivitySubcomponentImpl(SectionDetailActivityInjectorBuilder builder) {
      initialize(builder);
    }

    private void initialize(final SectionDetailActivityInjectorBuilder builder) {
      this.arg0Provider = InstanceFactory.create(builder.activity);
      this.viewProvider = DoubleCheck.provider(SectionDetailViewFactory.create(builder.sectionDetailModule, arg0Provider));
      this.sectionDetailPresenterImplProvider = SectionDetailPresenterImplFactory.create(viewProvider, AppComponentImpl.this.growMapManagerProvider);
      this.sectionDetailPresenterProvider = DoubleCheck.provider(SectionDetailPresenterFactory.create(builder.sectionDetailModule, sectionDetailPresenterImplProvider));
    }

    public void injectActivity(SectionDetailActivity activity) {
      injectSectionDetailActivity(activity);
    }

    private SectionDetailActivity injectSectionDetailActivity(SectionDetailActivity instance) {
      BaseActivityMembersInjector.setDispatchingFragmentInjector(instance,
          DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(fragmentInjectors()));
      BaseViewInjector.setDispatchingInjector(instance,
          DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(fragmentInjectors()));
      SectionDetailActivityMembersInjector.setSectionDetailPresenter(instance, sectionDetailPresenterProvider.get());
      return instance;
    }
  }

  private final class SectionDetailActivityInjectorBuilder extends SectionDetailSubcomponentModule.SectionDetailSubcomponent.SectionDetailSubcomponentBuilder {
    private SectionDetailModule sectionDetailModule;
    private SectionDetailActivity activity;

    @Override
    public AndroidInjector<SectionDetailActivity> build() {
      return buildSubcomponent();
    }

    @Override
    public void seedInstance(SectionDetailActivity arg0) {
      setInstance(arg0);
    }

    public SectionDetailSubcomponentModule.SectionDetailSubcomponent buildSubcomponent() {
      if (sectionDetailModule == null) {
        this.sectionDetailModule = new SectionDetailModule();
      }
      if (activity == null) {
        throw new IllegalStateException(SectionDetailActivity.class.getCanonicalName() + " must be set");
      }
      return new SectionDetailActivitySubcomponentImpl(this);
    }

    public void setInstance(SectionDetailActivity arg0) {
      this.activity = Preconditions.checkNotNull(arg0);
    }
  }

  private final class ChapterDetailActivityInjectorBuilder
      extends ChapterDetailSubcomponentModule.ChapterDetailSubcomponent
          .ChapterDetailSubcomponentBuilder {
    private ChapterDetailModule growmapModule;
    private ChapterDetailActivity activity;

    @Override
    public AndroidInjector<ChapterDetailActivity> build() {
      return buildComponent();
    }

    @Override
    public void seedInstance(ChapterDetailActivity instance) {
      setActivity(instance);
    }

    public ChapterDetailSubcomponentModule.ChapterDetailSubcomponent buildComponent() {
      if (growmapModule == null) {
        this.growmapModule = new ChapterDetailModule();
      }
      if (activity == null) {
        throw new IllegalStateException(ChapterDetailActivity.class.getCanonicalName() + " must be set");
      }
      return new ChapterDetailActivitySubcomponentImpl(this);
    }

    public void setActivity(ChapterDetailActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  private final class ChapterDetailActivitySubcomponentImpl
      implements ChapterDetailSubcomponentModule.ChapterDetailSubcomponent {
    private Provider<ChapterDetailActivity> activityProvider;
    private Provider<ChapterDetailView.ChapterDetailCallback> chapterModuleProvider;
    private Provider<ChapterDetailPresenter> chapterPresenterImplProvider;
    private Provider<ChapterDetailView.MessageView> chapterPresenterProvider;

    private ChapterDetailActivitySubcomponentImpl(ChapterDetailActivityInjectorBuilder builder) {
      initialize(builder);
    }

    private void initialize(final ChapterDetailActivityInjectorBuilder builder) {
      this.activityProvider = InstanceFactory.create(builder.activity);
      this.chapterModuleProvider = DoubleCheck.provider(ChapterDetailViewFactory.create(builder.growmapModule, activityProvider));
      this.chapterPresenterImplProvider = com.syverex.la.study.modules.growmap.ChapterDetailPresenterFactory.create(chapterModuleProvider, AppComponentImpl.this.growMapManagerProvider);
      this.chapterPresenterProvider = DoubleCheck.provider(com.syverex.la.study.modules.growmap.inject.ChapterDetailPresenterFactory.create(builder.growmapModule, chapterPresenterImplProvider));
    }

    @Override
    public void inject(ChapterDetailActivity activity) {
      injectActivity(activity);
    }

    public void injectActivity(ChapterDetailActivity activity) {
      injectChapterDetailActivity(activity);
    }

    private ChapterDetailActivity injectChapterDetailActivity(ChapterDetailActivity instance) {
      BaseActivityMembersInjector.setDispatchingFragmentInjector(
          instance,
          DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(fragmentInjectors()));
      BaseViewInjector.setDispatchingInjector(
          instance,
          DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(fragmentInjectors()));
      ChapterDetailActivityMembersInjector.setChapterDetailPresenter(instance, chapterPresenterProvider.get());
      return instance;
    }
  }

  /**
   * Per-activity graph for the growth map, and the injector of the subject map fragments it
   * hosts, added to the component's fragment map.
   */
  private final class GrowmapActivitySubcomponentImpl
      implements GrowmapSubcomponentModule.GrowmapSubcomponent {
    private Provider<SubjectMapSubcomponentModule.SubjectMapFragmentSubcomponent.SubjectMapFragmentSubcomponentBuilder>
        subjectMapBuilder;
    private Provider<GrowmapActivity> growmapActivity;
    private Provider<GrowmapContract.GrowmapView> growmapDataSource;
    private Provider<java.util.HashMap<String, java.util.List<MapBookEntity>>> mapBooks;
    private Provider<GrowmapPresenterImpl> growmapPresenter;
    private Provider<GrowmapContract.GrowmapPresenter> growmapRouter;

    @Override
    public void inject(GrowmapActivity activity) {
      injectActivity(activity);
    }

    private GrowmapActivitySubcomponentImpl(GrowmapActivityInjectorBuilder builder) {
      initialize(builder);
    }

    private void initialize(GrowmapActivityInjectorBuilder builder) {
      this.subjectMapBuilder =
          new Provider<
              SubjectMapSubcomponentModule.SubjectMapFragmentSubcomponent.SubjectMapFragmentSubcomponentBuilder>() {
            @Override
            public SubjectMapSubcomponentModule.SubjectMapFragmentSubcomponent.SubjectMapFragmentSubcomponentBuilder get() {
              return new SubjectMapSubcomponentBuilder();
            }
          };
      this.growmapActivity = InstanceFactory.create(builder.growmapActivity);
      this.growmapDataSource = DoubleCheck.provider(GrowmapViewFactory.create(growmapActivity));
      this.mapBooks = DoubleCheck.provider(BookMapFactory.create());
      this.growmapPresenter = GrowmapPresenterImplFactory.create(growmapDataSource, AppComponentImpl.this.growMapManagerProvider, mapBooks, AppComponentImpl.this.modelManager);
      this.growmapRouter = DoubleCheck.provider(GrowmapPresenterFactory.create(growmapPresenter));
    }

    /** The component's fragment map plus the subject map fragment of this activity. */
    @SuppressWarnings("unchecked")
    private Map growmapFragmentInjectors() {
      Map map = new java.util.LinkedHashMap(fragmentInjectors());
      map.put(SubjectMapFragment.class, subjectMapBuilder);
      return map;
    }

    public void injectActivity(GrowmapActivity instance) {
      injectGrowmapActivity(instance);
    }

    private GrowmapActivity injectGrowmapActivity(GrowmapActivity instance) {
      BaseActivityMembersInjector.setDispatchingFragmentInjector(
          instance,
          DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(growmapFragmentInjectors()));
      BaseViewInjector.setDispatchingInjector(
          instance,
          DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(growmapFragmentInjectors()));
      GrowmapActivityMembersInjector.setPresenter(instance, growmapRouter.get());
      return instance;
    }

    private final class SubjectMapSubcomponentBuilder extends SubjectMapSubcomponentModule.SubjectMapFragmentSubcomponent.SubjectMapFragmentSubcomponentBuilder {
      private SubjectMapModule subjectMapModule;
      private SubjectMapFragment subjectMapFragment;

      @Override
      public AndroidInjector<SubjectMapFragment> build() {
        return createSubcomponent();
      }

      @Override
      public void seedInstance(SubjectMapFragment instance) {
        setSubjectMapFragment(instance);
      }

      public SubjectMapSubcomponentModule.SubjectMapFragmentSubcomponent createSubcomponent() {
        if (this.subjectMapModule == null) {
          this.subjectMapModule = new SubjectMapModule();
        }
        if (this.subjectMapFragment == null) {
          throw new IllegalStateException(SubjectMapFragment.class.getCanonicalName() + " must be set");
        }
        return new SubjectMapSubcomponentImpl(this);
      }

      public void setSubjectMapFragment(SubjectMapFragment fragment) {
        this.subjectMapFragment = Preconditions.checkNotNull(fragment);
      }
    }

    private final class SubjectMapSubcomponentImpl implements SubjectMapSubcomponentModule.SubjectMapFragmentSubcomponent {
      private Provider<SubjectMapFragment> fragmentProvider;
      private Provider<GrowMapContract.View2> viewProvider;
      private Provider<android.os.Bundle> argumentsProvider;
      private Provider<Integer> positionProvider;
      private Provider<GrowMapPresenter> subjectMapPresenterProvider;
      private Provider<GrowMapContract.Presenter> presenterProvider;

      @Override
      public void inject(SubjectMapFragment instance) {
        injectSubjectMapFragment(instance);
      }

      private SubjectMapSubcomponentImpl(SubjectMapSubcomponentBuilder builder) {
        initialize(builder);
      }

      private void initialize(final SubjectMapSubcomponentBuilder builder) {
        this.fragmentProvider = InstanceFactory.create(builder.subjectMapFragment);
        this.viewProvider = DoubleCheck.provider(SubjectMapViewFactory.create(builder.subjectMapModule, this.fragmentProvider));
        this.argumentsProvider = DoubleCheck.provider(SubjectMapArgumentsFactory.create(builder.subjectMapModule, this.fragmentProvider));
        this.positionProvider = DoubleCheck.provider(SubjectMapPositionFactory.create(builder.subjectMapModule, this.argumentsProvider));
        this.subjectMapPresenterProvider = GrowMapPresenterFactory.create(this.viewProvider, AppComponentImpl.this.growMapManagerProvider, this.positionProvider, AppComponentImpl.this.cacheManager);
        this.presenterProvider = DoubleCheck.provider(SubjectMapPresenterFactory.create(builder.subjectMapModule, this.subjectMapPresenterProvider));
      }

      public void injectSubjectMapFragment(SubjectMapFragment instance) {
        injectFragmentMembers(instance);
      }

      private SubjectMapFragment injectFragmentMembers(SubjectMapFragment instance) {
        BaseFragmentMembersInjector.setDispatchingFragmentInjector(instance, DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(growmapFragmentInjectors()));
        SubjectMapFragmentMembersInjector.injectPresenter(instance, this.presenterProvider.get());
        return instance;
      }
    }
  }

  private final class GrowmapActivityInjectorBuilder extends GrowmapSubcomponentModule.GrowmapSubcomponent.GrowmapSubcomponentBuilder {
    private GrowmapActivity growmapActivity;

    @Override
    public GrowmapSubcomponentModule.GrowmapSubcomponent build() {
      if (growmapActivity == null) {
        throw new IllegalStateException(GrowmapActivity.class.getCanonicalName() + " must be set");
      }
      return new GrowmapActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(GrowmapActivity activity) {
      this.growmapActivity = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Per-activity graph for confirming the student's identity: name, area and school come from
   * the activity's extras.
   */
  private final class VerifyInfoInjectorImpl implements VerifyInfoActivityModule.VerifyInfoActivitySubcomponent {
    private Provider<VerifyInfoContract.Presenter> presenterProvider;

    private VerifyInfoInjectorImpl(VerifyInfoInjectorBuilder builder) {
      VerifyInfoModule.VerifyInfoProvidesModule module = new VerifyInfoModule.VerifyInfoProvidesModule();
      Provider<VerifyInfoActivity> activityProvider = InstanceFactory.create(builder.activity);
      Provider<VerifyInfoContract.View2> viewProvider = DoubleCheck.provider(VerifyViewFactory.create(module, activityProvider));
      Provider<String> nameProvider = DoubleCheck.provider(VerifyInfoProvidesModule_ProvideNameFactory.create(module, activityProvider));
      Provider<String> areaProvider = DoubleCheck.provider(VerifyInfoProvidesModule_ProvideAreaFactory.create(module, activityProvider));
      Provider<String> schoolProvider = DoubleCheck.provider(VerifyInfoProvidesModule_ProvideSchoolFactory.create(module, activityProvider));
      Provider<VerifyInfoPresenter> presenter = VerifyInfoPresenter_Factory.create(viewProvider, nameProvider, areaProvider, schoolProvider, loginManagerProvider, modelManager);
      this.presenterProvider = DoubleCheck.provider(VerifyInfoProvidesModule_ProvideVerifyPresenterFactory.create(module, presenter));
    }

    @Override
    public void inject(VerifyInfoActivity instance) {
      BaseActivityMembersInjector.setDispatchingFragmentInjector(instance, DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(fragmentInjectors()));
      BaseViewInjector.setDispatchingInjector(instance, DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(fragmentInjectors()));
      VerifyInfoActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
    }
  }

  private final class VerifyInfoInjectorBuilder extends VerifyInfoActivityModule.VerifyInfoActivitySubcomponent.Builder {
    private VerifyInfoActivity activity;

    @Override
    public VerifyInfoActivityModule.VerifyInfoActivitySubcomponent build() {
      if (activity == null) {
        throw new IllegalStateException(VerifyInfoActivity.class.getCanonicalName() + " must be set");
      }
      return new VerifyInfoInjectorImpl(this);
    }

    @Override
    public void seedInstance(VerifyInfoActivity arg0) {
      this.activity = Preconditions.checkNotNull(arg0);
    }
  }
  /**
   * Per-activity graph for choosing a book version, and the injector of the version fragments it
   * hosts, added to the component's fragment map. The fragments share the activity's version map.
   */
  private final class SelectBookVersionActivitySubcomponentImpl implements SelectBookVersionSubcomponentModule.SelectBookVersionSubcomponent {
    private Provider selectBookVersionFragmentBuilderProvider;
    private Provider<SelectBookVersionActivity> activityProvider;
    private Provider<SelectTermContract.View2> viewProvider;
    private Provider<android.content.Intent> intentProvider;
    private Provider<java.util.ArrayList<MapTermEntity>> termListProvider;
    private Provider<Map<String, String>> paramsProvider;
    private Provider<Boolean> flagProvider;
    private Provider<SelectTermPresenter> selectBookVersionPresenterProvider;
    private Provider<SelectTermContract.Presenter> presenterProvider;

    @Override
    public void inject(SelectBookVersionActivity p1) {
      injectSelectBookVersionActivity(p1);
    }

    private SelectBookVersionActivitySubcomponentImpl(SelectBookVersionActivityInjectorBuilder builder) {
      initialize(builder);
    }

    private void initialize(SelectBookVersionActivityInjectorBuilder builder) {
      selectBookVersionFragmentBuilderProvider = new Provider<SelectBookVersionFragmentSubcomponentModule.SelectBookVersionFragmentSubcomponent.SelectBookVersionFragmentSubcomponentBuilder>() {
        @Override
        public SelectBookVersionFragmentSubcomponentModule.SelectBookVersionFragmentSubcomponent.SelectBookVersionFragmentSubcomponentBuilder get() {
          return new SelectBookVersionFragmentInjectorBuilder();
        }
      };
      activityProvider = InstanceFactory.create(builder.activity);
      viewProvider = DoubleCheck.provider(SelectBookVersionHostFactory.create(activityProvider));
      intentProvider = DoubleCheck.provider(SelectBookVersionIntentFactory.create(activityProvider));
      termListProvider = DoubleCheck.provider(MapTermsFactory.create(intentProvider));
      paramsProvider = DoubleCheck.provider(SelectBookVersionExtrasFactory.create());
      flagProvider = DoubleCheck.provider(ShowSubjectFactory.create(intentProvider));
      selectBookVersionPresenterProvider = SelectTermPresenterFactory.create(viewProvider, termListProvider,
          paramsProvider, flagProvider, AppComponentImpl.this.growMapManagerProvider);
      presenterProvider = DoubleCheck.provider(
          SelectBookVersionPresenterFactory2.create(selectBookVersionPresenterProvider));
    }

    /** The component's fragment map plus the version fragment of this activity. */
    @SuppressWarnings("unchecked")
    private Map versionFragmentInjectors() {
      Map map = new java.util.LinkedHashMap(fragmentInjectors());
      map.put(SelectBookVersionFragment.class, selectBookVersionFragmentBuilderProvider);
      return map;
    }

    public void injectSelectBookVersionActivity(SelectBookVersionActivity activity) {
      injectSelectBookVersionActivityMembers(activity);
    }

    private SelectBookVersionActivity injectSelectBookVersionActivityMembers(SelectBookVersionActivity activity) {
      BaseActivityMembersInjector.setDispatchingFragmentInjector(activity,
          DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(versionFragmentInjectors()));
      BaseViewInjector.setDispatchingInjector(activity,
          DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(versionFragmentInjectors()));
      SelectBookVersionActivityMembersInjector.injectPresenter(activity, presenterProvider.get());
      return activity;
    }

    private final class SelectBookVersionFragmentSubcomponentImpl implements SelectBookVersionFragmentSubcomponentModule.SelectBookVersionFragmentSubcomponent {
      private Provider<SelectBookVersionFragment> fragmentProvider;
      private Provider<SelectBookContract.View2> viewProvider;
      private Provider<android.os.Bundle> argumentsProvider;
      private Provider<MapSubjectEntity> subjectProvider;
      private Provider<SelectBookPresenter> selectBookVersionFragmentPresenterProvider;
      private Provider<SelectBookContract.Presenter> presenterProvider;

      @Override
      public void inject(SelectBookVersionFragment p1) {
        injectSelectBookVersionFragment(p1);
      }

      private SelectBookVersionFragmentSubcomponentImpl(SelectBookVersionFragmentInjectorBuilder builder) {
        initialize(builder);
      }

      private void initialize(SelectBookVersionFragmentInjectorBuilder builder) {
        fragmentProvider = InstanceFactory.create(builder.fragment);
        viewProvider = DoubleCheck.provider(
            SelectBookVersionViewFactory.create(builder.module, fragmentProvider));
        argumentsProvider = DoubleCheck.provider(
            SelectBookVersionArgumentsFactory.create(builder.module, fragmentProvider));
        subjectProvider = DoubleCheck.provider(
            SelectBookVersionSubjectFactory.create(builder.module, argumentsProvider));
        selectBookVersionFragmentPresenterProvider = SelectBookPresenterFactory.create(viewProvider,
            subjectProvider, SelectBookVersionActivitySubcomponentImpl.this.paramsProvider);
        presenterProvider = DoubleCheck.provider(SelectBookVersionPresenterFactory.create(
            builder.module, selectBookVersionFragmentPresenterProvider));
      }

      public void injectSelectBookVersionFragment(SelectBookVersionFragment fragment) {
        injectSelectBookVersionFragmentMembers(fragment);
      }

      private SelectBookVersionFragment injectSelectBookVersionFragmentMembers(SelectBookVersionFragment fragment) {
        BaseFragmentMembersInjector.setDispatchingFragmentInjector(fragment,
            DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(versionFragmentInjectors()));
        SelectBookVersionFragmentMembersInjector.injectPresenter(fragment, presenterProvider.get());
        return fragment;
      }
    }

    private final class SelectBookVersionFragmentInjectorBuilder extends SelectBookVersionFragmentSubcomponentModule.SelectBookVersionFragmentSubcomponent.SelectBookVersionFragmentSubcomponentBuilder {
      private SelectBookVersionModule module;
      private SelectBookVersionFragment fragment;

      @Override
      public AndroidInjector<SelectBookVersionFragment> build() {
        return createComponent();
      }

      @Override
      public void seedInstance(SelectBookVersionFragment p1) {
        setFragment(p1);
      }

      public SelectBookVersionFragmentSubcomponentModule.SelectBookVersionFragmentSubcomponent createComponent() {
        if (module == null) {
          module = new SelectBookVersionModule();
        }
        if (fragment == null) {
          throw new IllegalStateException(SelectBookVersionFragment.class.getCanonicalName() + " must be set");
        }
        return new SelectBookVersionFragmentSubcomponentImpl(this);
      }

      public void setFragment(SelectBookVersionFragment p1) {
        this.fragment = Preconditions.checkNotNull(p1);
      }
    }
  }

  private final class SelectBookVersionActivityInjectorBuilder extends SelectBookVersionSubcomponentModule.SelectBookVersionSubcomponent.SelectBookVersionSubcomponentBuilder {
    private SelectBookVersionActivity activity;

    @Override
    public AndroidInjector<SelectBookVersionActivity> build() {
      return createComponent();
    }

    @Override
    public void seedInstance(SelectBookVersionActivity p1) {
      setActivity(p1);
    }

    public SelectBookVersionSubcomponentModule.SelectBookVersionSubcomponent createComponent() {
      if (activity == null) {
        throw new IllegalStateException(SelectBookVersionActivity.class.getCanonicalName() + " must be set");
      }
      return new SelectBookVersionActivitySubcomponentImpl(this);
    }

    public void setActivity(SelectBookVersionActivity p1) {
      this.activity = Preconditions.checkNotNull(p1);
    }
  }

  /** Per-fragment graph for HasBuyedRecordLessonFragment (the bought recorded courses). */
  private final class HasBuyedRecordLessonFragmentInjectorImpl implements HasBuyedRecordLessonFragmentModule.HasBuyedRecordLessonFragmentSubcomponent {
    private Provider<RecordLessonContract.RecordLessonPresenter> presenterProvider;

    @SuppressWarnings("unchecked")
    private HasBuyedRecordLessonFragmentInjectorImpl(HasBuyedRecordLessonFragmentInjectorBuilder builder) {
      Provider<RecordLessonContract.RecordLessonView> viewProvider = DoubleCheck.provider((Provider) InstanceFactory.create(builder.fragment));
      this.presenterProvider = DoubleCheck.provider((Provider) RecordLessonFilterPresenterFactory.create(viewProvider, LessonRepositoryFactory.create()));
    }

    @Override
    public void inject(HasBuyedRecordLessonFragment instance) {
      BaseFragmentMembersInjector.setDispatchingFragmentInjector(instance, DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(fragmentInjectors()));
      HasBuyedRecordLessonFragment_MembersInjector.injectRecordPresenter(instance, presenterProvider.get());
    }
  }

  private final class HasBuyedRecordLessonFragmentInjectorBuilder extends HasBuyedRecordLessonFragmentModule.HasBuyedRecordLessonFragmentSubcomponent.HasBuyedRecordLessonFragmentSubcomponentBuilder {
    private HasBuyedRecordLessonFragment fragment;

    @Override
    public HasBuyedRecordLessonFragmentModule.HasBuyedRecordLessonFragmentSubcomponent build() {
      if (fragment == null) {
        throw new IllegalStateException(HasBuyedRecordLessonFragment.class.getCanonicalName() + " must be set");
      }
      return new HasBuyedRecordLessonFragmentInjectorImpl(this);
    }

    @Override
    public void seedInstance(HasBuyedRecordLessonFragment arg0) {
      this.fragment = Preconditions.checkNotNull(arg0);
    }
  }

  /** Per-fragment graph for HasBuyedLiveLessonFragment (the bought live courses). */
  private final class HasBuyedLiveLessonFragmentInjectorImpl implements HasBuyedLiveLessonFragmentModule.HasBuyedLiveLessonFragmentSubcomponent {
    private Provider<LiveLessonContract.LiveLessonPresenter> presenterProvider;

    @SuppressWarnings("unchecked")
    private HasBuyedLiveLessonFragmentInjectorImpl(HasBuyedLiveLessonFragmentInjectorBuilder builder) {
      Provider<LiveLessonContract.LiveLessonView> viewProvider = DoubleCheck.provider((Provider) InstanceFactory.create(builder.fragment));
      this.presenterProvider = DoubleCheck.provider((Provider) LiveLessonListPresenterFactory.create(viewProvider, LessonRepositoryFactory.create()));
    }

    @Override
    public void inject(HasBuyedLiveLessonFragment instance) {
      BaseFragmentMembersInjector.setDispatchingFragmentInjector(instance, DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(fragmentInjectors()));
      HasBuyedLiveLessonFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
    }
  }

  private final class HasBuyedLiveLessonFragmentInjectorBuilder extends HasBuyedLiveLessonFragmentModule.HasBuyedLiveLessonFragmentSubcomponent.HasBuyedLiveLessonFragmentSubcomponentBuilder {
    private HasBuyedLiveLessonFragment fragment;

    @Override
    public HasBuyedLiveLessonFragmentModule.HasBuyedLiveLessonFragmentSubcomponent build() {
      if (fragment == null) {
        throw new IllegalStateException(HasBuyedLiveLessonFragment.class.getCanonicalName() + " must be set");
      }
      return new HasBuyedLiveLessonFragmentInjectorImpl(this);
    }

    @Override
    public void seedInstance(HasBuyedLiveLessonFragment arg0) {
      this.fragment = Preconditions.checkNotNull(arg0);
    }
  }

  /** Per-activity graph for binding a phone to the logged-in account. */
  private final class BindPhoneNumberInjectorImpl implements BindPhoneNumberSubcomponentModule.BindPhoneNumberSubcomponent {
    private Provider<PhoneBindContract.PhoneBindPresenter> presenterProvider;

    private BindPhoneNumberInjectorImpl(BindPhoneNumberInjectorBuilder builder) {
      BindPhoneNumberModule module = new BindPhoneNumberModule();
      Provider<PhoneBindContract.PhoneBindView> viewProvider = DoubleCheck.provider(BindPhoneNumberModuleViewFactory.create(module, InstanceFactory.create(builder.activity)));
      this.presenterProvider = DoubleCheck.provider(BindPhoneNumberModulePresenterFactory.create(module, LoginPresenterFactory.create(viewProvider, loginManagerProvider)));
    }

    @Override
    public void inject(BindPhoneNumberActivity instance) {
      BaseActivityMembersInjector.setDispatchingFragmentInjector(instance, DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(fragmentInjectors()));
      BaseViewInjector.setDispatchingInjector(instance, DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(fragmentInjectors()));
      BindPhoneNumberActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    }
  }

  private final class BindPhoneNumberInjectorBuilder extends BindPhoneNumberSubcomponentModule.BindPhoneNumberSubcomponent.BindPhoneNumberSubcomponentBuilder {
    private BindPhoneNumberActivity activity;

    @Override
    public BindPhoneNumberSubcomponentModule.BindPhoneNumberSubcomponent build() {
      if (activity == null) {
        throw new IllegalStateException(BindPhoneNumberActivity.class.getCanonicalName() + " must be set");
      }
      return new BindPhoneNumberInjectorImpl(this);
    }

    @Override
    public void seedInstance(BindPhoneNumberActivity arg0) {
      this.activity = Preconditions.checkNotNull(arg0);
    }
  }
  /** Per-fragment graph for LeftTreasureListFragment (the K-coin account entries). */
  private final class LeftTreasureListFragmentInjectorImpl implements LeftTreasureListFragmentModule.LeftTreasureListFragmentSubcomponent {
    private Provider<TreasureListContract.TreasureListContractPresenter> presenterProvider;

    @SuppressWarnings("unchecked")
    private LeftTreasureListFragmentInjectorImpl(LeftTreasureListFragmentInjectorBuilder builder) {
      Provider<TreasureListContract.TreasureListContractView> viewProvider = DoubleCheck.provider((Provider) InstanceFactory.create(builder.fragment));
      this.presenterProvider = DoubleCheck.provider((Provider) PersonalPresenterFactory.create(viewProvider, TradeListManagerFactory.create()));
    }

    @Override
    public void inject(LeftTreasureListFragment instance) {
      BaseFragmentMembersInjector.setDispatchingFragmentInjector(instance, DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(fragmentInjectors()));
      LeftTreasureListFragmentMembersInjector.injectPresenter(instance, presenterProvider.get());
    }
  }

  private final class LeftTreasureListFragmentInjectorBuilder extends LeftTreasureListFragmentModule.LeftTreasureListFragmentSubcomponent.Builder {
    private LeftTreasureListFragment fragment;

    @Override
    public LeftTreasureListFragmentModule.LeftTreasureListFragmentSubcomponent build() {
      if (fragment == null) {
        throw new IllegalStateException(LeftTreasureListFragment.class.getCanonicalName() + " must be set");
      }
      return new LeftTreasureListFragmentInjectorImpl(this);
    }

    @Override
    public void seedInstance(LeftTreasureListFragment arg0) {
      this.fragment = Preconditions.checkNotNull(arg0);
    }
  }

  private Provider<com.syverex.la.h5.di.WebviewActivityModule.WebviewActivitySubcomponent.WebviewActivitySubcomponentBuilder> h5WebViewBuilderProvider;
  private Provider<com.syverex.la.h5.player.PlayerManager> h5PlayerProvider;
  private Provider<com.syverex.la.h5.resource.ResourceLoader> h5CBuilder;
  private Provider<com.syverex.la.h5.resource.ResourceRegistry> englishProtocolDProvider;

  /**
   * The web page screen (h5/WebviewActivity) and what its pages use: the H5 player, the audio
   * cache (AudioCacheDownloader over the English cache table, as h5/ResourceLoader) and the
   * resource registry over it (h5/di/PluginSetModule). Runs after initializeScreens, which makes
   * playerProvider.
   */
  private void initializeWebScreens(AppComponentBuilder2 builder) {
    com.syverex.la.di2.DatabaseModule databaseModule = builder.databaseModule;
    Provider<com.syverex.la.framework.database.tabel.EnglishCacheInfoDao> englishCacheInfoDao =
        DoubleCheck.provider(com.syverex.la.di2.EnglishCacheInfoDaoFactory.create(databaseModule,
            DoubleCheck.provider(com.syverex.la.di2.DownloadTableInfoFactory.create(databaseModule,
                DoubleCheck.provider(com.syverex.la.di2.DownloadDaoFactory.create(databaseModule,
                    DoubleCheck.provider(com.syverex.la.di2.DownloadDatabaseFactory.create(databaseModule, context))))))));
    this.h5CBuilder = DoubleCheck.provider(com.syverex.la.english.injection.EnglishH5ServiceFactory.create(
        com.syverex.la.english.model.cache.CacheManagerFactory.create(englishCacheInfoDao, networkProvider, studentAuth)));
    this.englishProtocolDProvider = DoubleCheck.provider(com.syverex.la.h5.di.HostInfoFactory.create(h5CBuilder));
    this.h5PlayerProvider = DoubleCheck.provider(com.syverex.la.h5.player.PlayerManagerFactory.create(playerProvider));
    this.h5WebViewBuilderProvider = new Provider<com.syverex.la.h5.di.WebviewActivityModule.WebviewActivitySubcomponent.WebviewActivitySubcomponentBuilder>() {
      @Override
      public com.syverex.la.h5.di.WebviewActivityModule.WebviewActivitySubcomponent.WebviewActivitySubcomponentBuilder get() {
        return new WebviewActivityInjectorBuilder();
      }
    };
  }

  /**
   * Per-activity graph for WebviewActivity: its main presenter, file chooser, play listener and
   * player presenter, and the injectors of its WebviewFragment and of the protocols that fragment's
   * dispatcher injects (PlayProtocol, PlayerStateProtocol, DownloadProtocol).
   */
  private final class WebviewActivitySubcomponentImpl implements com.syverex.la.h5.di.WebviewActivityModule.WebviewActivitySubcomponent {
    private Provider<com.syverex.la.h5.WebviewActivity> webviewActivityProvider;
    private Provider<com.syverex.la.h5.WebviewContract.Presenter> webviewBridgeProvider;
    private Provider<com.syverex.la.lib.h5.view.chooser.FileChooseView> webviewViewProvider;
    private Provider<com.syverex.la.h5.player.listener.PlaybackCallback> webviewPlayerProvider;
    private Provider<com.syverex.la.kernal.mvp.EmptyView> webviewMvpProvider;
    private Provider webviewPresenterBuilder;
    private Provider playProtocolBuilderProvider;
    private Provider playerStateProtocolBuilderProvider;
    private Provider downloadProtocolBuilderProvider;

    @SuppressWarnings("unchecked")
    private WebviewActivitySubcomponentImpl(WebviewActivityInjectorBuilder builder) {
      this.webviewActivityProvider = InstanceFactory.create(builder.activity);
      Provider<com.syverex.la.h5.WebviewContract.View2> viewProvider =
          DoubleCheck.provider(com.syverex.la.h5.di.ActivityViewFactory.create(webviewActivityProvider));
      this.webviewBridgeProvider = DoubleCheck.provider(com.syverex.la.h5.di.MainPresenterFactory.create(
          com.syverex.la.h5.WebviewActivityMainPresenterFactory.create(viewProvider)));
      Provider<android.content.Intent> intentProvider =
          DoubleCheck.provider(com.syverex.la.h5.di.IntentFactory.create(webviewActivityProvider));
      this.webviewViewProvider = DoubleCheck.provider(com.syverex.la.h5.di.FileChooseViewFactory.create(
          webviewActivityProvider, DoubleCheck.provider(com.syverex.la.h5.di.NeedFileChooseFlagFactory.create(intentProvider))));
      this.webviewPlayerProvider = DoubleCheck.provider(com.syverex.la.h5.di.PlayerFactory.create(webviewActivityProvider));
      this.webviewMvpProvider = DoubleCheck.provider(com.syverex.la.h5.di.MvpViewFactory.create(webviewActivityProvider));
      this.webviewPresenterBuilder = new Provider<com.syverex.la.h5.di.WebviewFragmentModule.WebviewFragmentSubcomponent.WebviewFragmentSubcomponentBuilder>() {
        @Override
        public com.syverex.la.h5.di.WebviewFragmentModule.WebviewFragmentSubcomponent.WebviewFragmentSubcomponentBuilder get() {
          return new WebviewFragmentInjectorBuilder();
        }
      };
      this.playProtocolBuilderProvider = new Provider<com.syverex.la.h5.di.ProtocolModule.PlayProtocolModule.PlayProtocolSubcomponent.PlayProtocolSubcomponentBuilder>() {
        @Override
        public com.syverex.la.h5.di.ProtocolModule.PlayProtocolModule.PlayProtocolSubcomponent.PlayProtocolSubcomponentBuilder get() {
          return new PlayProtocolInjectorBuilder();
        }
      };
      this.playerStateProtocolBuilderProvider = new Provider<com.syverex.la.h5.di.ProtocolModule.PlayerStateProtocolModule.PlayerStateProtocolSubcomponent.PlayerStateProtocolSubcomponentBuilder>() {
        @Override
        public com.syverex.la.h5.di.ProtocolModule.PlayerStateProtocolModule.PlayerStateProtocolSubcomponent.PlayerStateProtocolSubcomponentBuilder get() {
          return new PlayerStateProtocolInjectorBuilder();
        }
      };
      this.downloadProtocolBuilderProvider = new Provider<com.syverex.la.h5.di.ProtocolModule.DownloadProtocolModule.DownloadProtocolSubcomponent.DownloadProtocolSubcomponentBuilder>() {
        @Override
        public com.syverex.la.h5.di.ProtocolModule.DownloadProtocolModule.DownloadProtocolSubcomponent.DownloadProtocolSubcomponentBuilder get() {
          return new DownloadProtocolInjectorBuilder();
        }
      };
    }

    /** The component's fragment map plus the web page fragment of this activity. */
    @SuppressWarnings("unchecked")
    private Map webFragmentInjectors() {
      Map map = new java.util.LinkedHashMap(fragmentInjectors());
      map.put(com.syverex.la.module.h5.base.WebviewFragment.class, webviewPresenterBuilder);
      return map;
    }

    @Override
    public void inject(com.syverex.la.h5.WebviewActivity instance) {
      DispatchingAndroidInjector<Fragment> fragments = DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(webFragmentInjectors());
      BaseActivityMembersInjector.setDispatchingFragmentInjector(instance, fragments);
      BaseViewInjector.setDispatchingInjector(instance, fragments);
      com.syverex.la.h5.WebviewActivityMembersInjector.setMainPresenter(instance, webviewBridgeProvider.get());
      com.syverex.la.h5.WebviewActivityMembersInjector.setFileChooseControl(instance, webviewViewProvider.get());
      com.syverex.la.h5.WebviewActivityMembersInjector.setDownloadPlayListener(instance, webviewPlayerProvider.get());
      // Same registry the DownloadProtocol gets, and the loader PlayProtocol gets as its downloader.
      com.syverex.la.h5.WebviewActivityMembersInjector.setDownloadHandler(instance, englishProtocolDProvider.get());
      com.syverex.la.h5.WebviewActivityMembersInjector.setDownloader(instance, h5CBuilder.get());
      com.syverex.la.h5.PlayerPresenter playerPresenter = com.syverex.la.h5.PlayerPresenter_Factory.newInstance(webviewMvpProvider.get());
      com.syverex.la.h5.PlayerPresenter_MembersInjector.setPlayerManager(playerPresenter, h5PlayerProvider.get());
      com.syverex.la.h5.WebviewActivityMembersInjector.setPlayerPresenter(instance, playerPresenter);
    }

    /**
     * One per WebviewFragment: the fragment is the page host; dispatcher, bridge objects and
     * presenter are shared within it.
     */
    private final class WebviewFragmentInjector implements com.syverex.la.h5.di.WebviewFragmentModule.WebviewFragmentSubcomponent {
      private Provider<com.syverex.la.lib.dispatch.Dispatcher<String>> dispatchProvider;
      private Provider<com.syverex.la.module.h5.base.bridge.AbstractBridgeHandler> mainPluginProvider;
      private Provider<com.syverex.la.module.h5.base.bridge.AbstractBridgeHandler> studyRankProvider;
      private Provider<com.syverex.la.module.h5.base.bridge.AbstractBridgeHandler> bannerProvider;
      private Provider<com.syverex.la.module.h5.base.WebviewContract.WebviewPresenter> presenterProvider;

      @SuppressWarnings("unchecked")
      private WebviewFragmentInjector(WebviewFragmentInjectorBuilder builder) {
        Provider<com.syverex.la.module.h5.base.WebviewFragment> fragmentProvider = InstanceFactory.create(builder.fragment);
        Provider<com.syverex.la.lib.h5.H5Host> hostProvider =
            DoubleCheck.provider(com.syverex.la.h5.di.WebviewFragmentHostFactory.create(fragmentProvider));
        this.dispatchProvider = DoubleCheck.provider(com.syverex.la.h5.di.DispatchFactory.create(hostProvider, kernelCBuilder));
        this.mainPluginProvider = DoubleCheck.provider(com.syverex.la.h5.di.MainPluginFactory.create(hostProvider, dispatchProvider));
        this.studyRankProvider = DoubleCheck.provider(com.syverex.la.h5.di.StudyPluginFactory.create(dispatchProvider));
        this.bannerProvider = DoubleCheck.provider(com.syverex.la.h5.di.BannerPluginFactory.create(dispatchProvider));
        Provider<android.os.Bundle> bundleProvider =
            DoubleCheck.provider(com.syverex.la.module.h5.base.dagger.BundleFactory.create(fragmentProvider));
        this.presenterProvider = DoubleCheck.provider((Provider) com.syverex.la.module.h5.base.WebviewPresenterImplFactory.create(
            (Provider) fragmentProvider,
            com.syverex.la.module.h5.base.dagger.NeedSetTokenToUrlFactory.create(bundleProvider),
            com.syverex.la.module.h5.base.dagger.UrlFactory.create(bundleProvider),
            com.syverex.la.module.h5.base.dagger.NeedSendBackEventFactory.create(bundleProvider)));
      }

      @SuppressWarnings("unchecked")
      @Override
      public void inject(com.syverex.la.module.h5.base.WebviewFragment instance) {
        BaseFragmentMembersInjector.setDispatchingFragmentInjector(instance, DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(webFragmentInjectors()));
        com.syverex.la.module.h5.base.WebviewFragmentMembersInjector.setWebPlugin(instance, mainPluginProvider.get());
        // The page's JS objects, by the names pages call them (h5/di/WebviewFragmentProvidesModule).
        com.syverex.la.module.h5.base.WebviewFragmentMembersInjector.setPluginMap(instance, MapBuilder.<String, com.syverex.la.module.h5.base.bridge.AbstractBridgeHandler>newMapBuilder(3)
            .put("WebViewBridge", mainPluginProvider.get())
            .put("kklStudyRank", studyRankProvider.get())
            .put("mstBanner", bannerProvider.get())
            .build());
        com.syverex.la.module.h5.base.WebviewFragmentMembersInjector.setPresenter(instance, presenterProvider.get());
        com.syverex.la.module.h5.base.WebviewFragmentMembersInjector.setUrlParser(instance, new com.syverex.la.module.h5.base.util.PayIntentResolver());
        com.syverex.la.module.h5.base.WebviewFragmentMembersInjector.setFileChooseControl(instance, webviewViewProvider.get());
        com.syverex.la.module.h5.base.WebviewFragmentMembersInjector.setProtocolInstanceInjector(instance,
            DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector((Map) MapBuilder.newMapBuilder(3)
                .put(com.syverex.la.h5.protocol.english.PlayProtocol.class, playProtocolBuilderProvider)
                .put(com.syverex.la.h5.protocol.english.PlayerStateProtocol.class, playerStateProtocolBuilderProvider)
                .put(com.syverex.la.h5.protocol.english.DownloadProtocol.class, downloadProtocolBuilderProvider)
                .build()));
      }
    }

    private final class WebviewFragmentInjectorBuilder extends com.syverex.la.h5.di.WebviewFragmentModule.WebviewFragmentSubcomponent.WebviewFragmentSubcomponentBuilder {
      private com.syverex.la.module.h5.base.WebviewFragment fragment;

      @Override
      public com.syverex.la.h5.di.WebviewFragmentModule.WebviewFragmentSubcomponent build() {
        if (fragment == null) {
          throw new IllegalStateException(com.syverex.la.module.h5.base.WebviewFragment.class.getCanonicalName() + " must be set");
        }
        return new WebviewFragmentInjector(this);
      }

      @Override
      public void seedInstance(com.syverex.la.module.h5.base.WebviewFragment arg0) {
        this.fragment = Preconditions.checkNotNull(arg0);
      }
    }

    /** PlayProtocol gets the H5 player, the audio cache as its downloader, and the auth repository. */
    private final class PlayProtocolInjector implements com.syverex.la.h5.di.ProtocolModule.PlayProtocolModule.PlayProtocolSubcomponent {
      @Override
      public void inject(com.syverex.la.h5.protocol.english.PlayProtocol instance) {
        com.syverex.la.h5.protocol.english.PlayProtocolMembersInjector.injectPlayerManager(instance, h5PlayerProvider.get());
        com.syverex.la.h5.protocol.english.PlayProtocolMembersInjector.injectDownloader(instance, h5CBuilder.get());
        com.syverex.la.h5.protocol.english.PlayProtocolMembersInjector.injectResourceGetterManager(instance, studentAuth.get());
      }
    }

    private final class PlayProtocolInjectorBuilder extends com.syverex.la.h5.di.ProtocolModule.PlayProtocolModule.PlayProtocolSubcomponent.PlayProtocolSubcomponentBuilder {
      private com.syverex.la.h5.protocol.english.PlayProtocol protocol;

      @Override
      public com.syverex.la.h5.di.ProtocolModule.PlayProtocolModule.PlayProtocolSubcomponent build() {
        if (protocol == null) {
          throw new IllegalStateException(com.syverex.la.h5.protocol.english.PlayProtocol.class.getCanonicalName() + " must be set");
        }
        return new PlayProtocolInjector();
      }

      @Override
      public void seedInstance(com.syverex.la.h5.protocol.english.PlayProtocol arg0) {
        this.protocol = Preconditions.checkNotNull(arg0);
      }
    }

    private final class PlayerStateProtocolInjector implements com.syverex.la.h5.di.ProtocolModule.PlayerStateProtocolModule.PlayerStateProtocolSubcomponent {
      @Override
      public void inject(com.syverex.la.h5.protocol.english.PlayerStateProtocol instance) {
        com.syverex.la.h5.protocol.english.PlayerStateProtocolMembersInjector.injectPlayerManager(instance, h5PlayerProvider.get());
      }
    }

    private final class PlayerStateProtocolInjectorBuilder extends com.syverex.la.h5.di.ProtocolModule.PlayerStateProtocolModule.PlayerStateProtocolSubcomponent.PlayerStateProtocolSubcomponentBuilder {
      private com.syverex.la.h5.protocol.english.PlayerStateProtocol protocol;

      @Override
      public com.syverex.la.h5.di.ProtocolModule.PlayerStateProtocolModule.PlayerStateProtocolSubcomponent build() {
        if (protocol == null) {
          throw new IllegalStateException(com.syverex.la.h5.protocol.english.PlayerStateProtocol.class.getCanonicalName() + " must be set");
        }
        return new PlayerStateProtocolInjector();
      }

      @Override
      public void seedInstance(com.syverex.la.h5.protocol.english.PlayerStateProtocol arg0) {
        this.protocol = Preconditions.checkNotNull(arg0);
      }
    }

    private final class DownloadProtocolInjector implements com.syverex.la.h5.di.ProtocolModule.DownloadProtocolModule.DownloadProtocolSubcomponent {
      @Override
      public void inject(com.syverex.la.h5.protocol.english.DownloadProtocol instance) {
        com.syverex.la.h5.protocol.english.DownloadProtocolMembersInjector.injectDownloadHandler(instance, englishProtocolDProvider.get());
      }
    }

    private final class DownloadProtocolInjectorBuilder extends com.syverex.la.h5.di.ProtocolModule.DownloadProtocolModule.DownloadProtocolSubcomponent.DownloadProtocolSubcomponentBuilder {
      private com.syverex.la.h5.protocol.english.DownloadProtocol protocol;

      @Override
      public com.syverex.la.h5.di.ProtocolModule.DownloadProtocolModule.DownloadProtocolSubcomponent build() {
        if (protocol == null) {
          throw new IllegalStateException(com.syverex.la.h5.protocol.english.DownloadProtocol.class.getCanonicalName() + " must be set");
        }
        return new DownloadProtocolInjector();
      }

      @Override
      public void seedInstance(com.syverex.la.h5.protocol.english.DownloadProtocol arg0) {
        this.protocol = Preconditions.checkNotNull(arg0);
      }
    }
  }

  private final class WebviewActivityInjectorBuilder extends com.syverex.la.h5.di.WebviewActivityModule.WebviewActivitySubcomponent.WebviewActivitySubcomponentBuilder {
    private com.syverex.la.h5.WebviewActivity activity;

    @Override
    public com.syverex.la.h5.di.WebviewActivityModule.WebviewActivitySubcomponent build() {
      if (activity == null) {
        throw new IllegalStateException(com.syverex.la.h5.WebviewActivity.class.getCanonicalName() + " must be set");
      }
      return new WebviewActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(com.syverex.la.h5.WebviewActivity arg0) {
      this.activity = Preconditions.checkNotNull(arg0);
    }
  }

  /**
   * Member injector for FMPlayerService. It keeps no state of its own; every value comes from
   * providers on the outer component.
   */
  private final class FMPlayerServiceInjector implements FMPlayerService.FMPlayerSubcomponent {

    private FMPlayerServiceInjector(FMPlayerServiceInjectorBuilder builder) {}

    /**
     * Sets the player, the user manager and the student auth from the component's providers.
     * It calls get() once per injection, so whether two services share an object depends on
     * how those providers are scoped. It returns the same instance it was given.
     */
    private FMPlayerService injectFields(FMPlayerService instance) {
      FMPlayerServiceMembersInjector.injectPlayerManager(instance, AppComponentImpl.this.playerProvider.get());
      FMPlayerServiceMembersInjector.injectUserManager(instance, AppComponentImpl.this.modelManager.get());
      // studentAuth is passed as the resource manager. The names are kept as they stand.
      FMPlayerServiceMembersInjector.injectResourceManager(instance, AppComponentImpl.this.studentAuth.get());
      return instance;
    }

    @Override
    public void inject(FMPlayerService instance) {
      injectFields(instance);
    }
  }

  /**
   * Builder for the FM player injector. The dispatching injector calls seedInstance and then
   * build, so build may rely on the service having been seeded.
   */
  private final class FMPlayerServiceInjectorBuilder extends FMPlayerService.FMPlayerSubcomponent.FMPlayerSubcomponentBuilder {

    private FMPlayerService service;

    @Override public FMPlayerService.FMPlayerSubcomponent build() {
      if (service == null) {
        throw new IllegalStateException(FMPlayerService.class.getCanonicalName() + " must be set");
      }
      return new FMPlayerServiceInjector(this);
    }

    @Override public void seedInstance(FMPlayerService service) {
      this.service = Preconditions.checkNotNull(service);
    }
  }

  /** Per-activity graph for TaskCenterActivity: the seeded activity is its view, the presenter is made once. */
  private final class TaskCenterInjectorImpl implements TaskCenterModule.TaskCenterSubcomponent {
    private Provider<TaskCenterContract.Presenter> presenterProvider;

    @SuppressWarnings("unchecked")
    private TaskCenterInjectorImpl(TaskCenterInjectorBuilder builder) {
      Provider<TaskCenterContract.TaskView> viewProvider = DoubleCheck.provider((Provider) InstanceFactory.create(builder.activity));
      this.presenterProvider = DoubleCheck.provider((Provider) TaskCenterPresenterFactory.create(viewProvider, TaskRepositoryFactory.create()));
    }

    @Override
    public void inject(TaskCenterActivity instance) {
      BaseActivityMembersInjector.setDispatchingFragmentInjector(instance, DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(fragmentInjectors()));
      BaseViewInjector.setDispatchingInjector(instance, DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(fragmentInjectors()));
      TaskCenterActivityMembersInjector.injectPresenter(instance, presenterProvider.get());
    }
  }

  private final class TaskCenterInjectorBuilder extends TaskCenterModule.TaskCenterSubcomponent.TaskCenterSubcomponentBuilder {
    private TaskCenterActivity activity;

    @Override
    public TaskCenterModule.TaskCenterSubcomponent build() {
      if (activity == null) {
        throw new IllegalStateException(TaskCenterActivity.class.getCanonicalName() + " must be set");
      }
      return new TaskCenterInjectorImpl(this);
    }

    @Override
    public void seedInstance(TaskCenterActivity arg0) {
      this.activity = Preconditions.checkNotNull(arg0);
    }
  }

  private final class ChallengesRecordComponent
      implements ChallengesActivityModule.ChallengesRecordActivitySubcomponent {
    private Provider<ChallengesRecordActivity> activityProvider;
    private Provider<ChallengesContract.ChallengesView> viewProvider;
    private Provider<ChallengesRecordBiz> bizProvider;
    private Provider<ChallengesRecordPresenter> recordPresenterProvider;
    private Provider<ChallengesContract.ChallengesPresenter> challengesPresenter;

    @Override
    public void inject(ChallengesRecordActivity arg0) {
      injectActivity(arg0);
    }

    private ChallengesRecordComponent(ChallengesRecordBuilder builder) {
      initialize(builder);
    }

    private void initialize(final ChallengesRecordBuilder builder) {
      this.activityProvider = InstanceFactory.create(builder.challengesActivity);
      this.viewProvider =
          DoubleCheck.provider(
              com.syverex.la.training.modules.challenges.injection.ViewFactory.create(builder.challengesModule, activityProvider));
      this.bizProvider = ChallengesRecordBizFactory.create(ChallengeRecordRequestFactory.create());
      this.recordPresenterProvider =
          ChallengesRecordPresenterFactory.create(viewProvider, bizProvider);
      this.challengesPresenter =
          DoubleCheck.provider(
              com.syverex.la.training.modules.challenges.injection.PresenterFactory.create(
                  builder.challengesModule, recordPresenterProvider));
    }

    public void injectActivity(ChallengesRecordActivity activity) {
      injectChallengesRecordMembers(activity);
    }

    private ChallengesRecordActivity injectChallengesRecordMembers(ChallengesRecordActivity instance) {
      BaseActivityMembersInjector.setDispatchingFragmentInjector(instance,
          DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(fragmentInjectors()));
      BaseViewInjector.setDispatchingInjector(instance,
          DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(fragmentInjectors()));
      ChallengesRecordActivity_MembersInjector.injectPresenter(instance, challengesPresenter.get());
      return instance;
    }
  }

  private final class ChallengesRecordBuilder
      extends ChallengesActivityModule.ChallengesRecordActivitySubcomponent.ChallengesRecordActivityBuilder {
    private ChallengesModule.ChallengesProvidesModule challengesModule;
    private ChallengesRecordActivity challengesActivity;

    @Override
    public ChallengesActivityModule.ChallengesRecordActivitySubcomponent build() {
      if (challengesModule == null) {
        this.challengesModule = new ChallengesModule.ChallengesProvidesModule();
      }
      if (challengesActivity == null) {
        throw new IllegalStateException(ChallengesRecordActivity.class.getCanonicalName() + " must be set");
      }
      return new ChallengesRecordComponent(this);
    }

    @Override
    public void seedInstance(ChallengesRecordActivity instance) {
      this.challengesActivity = Preconditions.checkNotNull(instance);
    }
  }

  private final class SchoolWorkActivityBuilder extends SchoolWorkActivityBindingModule.SchoolWorkActivitySubcomponent.SchoolWorkActivitySubcomponentBuilder {
    private SchoolWorkActivity activity;

    @Override
    public AndroidInjector<SchoolWorkActivity> build() {
      return buildComponent();
    }

    @Override
    public void seedInstance(SchoolWorkActivity activity1) {
      setActivity(activity1);
    }

    public SchoolWorkActivityBindingModule.SchoolWorkActivitySubcomponent buildComponent() {
      if (this.activity == null) {
        throw new IllegalStateException(SchoolWorkActivity.class.getCanonicalName() + " must be set");
      }
      return new SchoolWorkActivityComponent(this);
    }

    public void setActivity(SchoolWorkActivity activity1) {
      this.activity = Preconditions.checkNotNull(activity1);
    }
  }

  /**
   * Per-activity graph for the homework screen, and the injectors of the homework list fragments
   * it hosts, added to the component's fragment map.
   */
  private final class SchoolWorkActivityComponent implements SchoolWorkActivityBindingModule.SchoolWorkActivitySubcomponent {
    private Provider schoolWorkBuilderProvider;
    private Provider schoolWorkSubjectBuilderProvider;

    @Override
    public void inject(SchoolWorkActivity activity) {
      injectSchoolWorkActivity(activity);
    }

    private SchoolWorkActivityComponent(SchoolWorkActivityBuilder builder) {
      initialize(builder);
    }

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

    /** The component's fragment map plus the two homework list fragments of this activity. */
    @SuppressWarnings("unchecked")
    private Map schoolWorkFragmentInjectors() {
      Map map = new java.util.LinkedHashMap(fragmentInjectors());
      map.put(SchoolWorkFragment.class, schoolWorkBuilderProvider);
      map.put(SchoolWorkSubjectFragment.class, schoolWorkSubjectBuilderProvider);
      return map;
    }

    private SchoolWorkActivity injectSchoolWorkActivity(SchoolWorkActivity instance) {
      BaseActivityMembersInjector.setDispatchingFragmentInjector(instance,
          DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(schoolWorkFragmentInjectors()));
      return instance;
    }

    private final class SchoolWorkFragmentComponent implements SchoolWorkFragmentBindingModule.SchoolWorkFragmentSubcomponent {
      private Provider<SchoolWorkFragment> fragmentProvider;
      private Provider<com.syverex.la.schoolwork.SchoolWorkContract.SchoolWorkView> schoolWorkModule;
      private Provider<com.syverex.la.schoolwork.SchoolWorkContract.SchoolWorkPresenter> schoolWorkInjector;
      private Provider<SchoolWorkPresenterImpl> schoolWorkPresenter;

      @Override
      public void inject(SchoolWorkFragment schoolWorkFragment) {
        injectFragment(schoolWorkFragment);
      }

      private SchoolWorkFragmentComponent(SchoolWorkFragmentBuilder schoolWorkFragmentBuilder) {
        initialize(schoolWorkFragmentBuilder);
      }

      @SuppressWarnings("unchecked")
      private void initialize(SchoolWorkFragmentBuilder schoolWorkFragmentBuilder) {
        this.fragmentProvider = InstanceFactory.create(schoolWorkFragmentBuilder.fragment);
        this.schoolWorkModule = DoubleCheck.provider((Provider) this.fragmentProvider);
        this.schoolWorkPresenter = SchoolWorkPresenterImplFactory.create(this.schoolWorkModule, SchoolWorkManagerFactory.create());
        this.schoolWorkInjector = DoubleCheck.provider((Provider) this.schoolWorkPresenter);
      }

      public void injectFragment(SchoolWorkFragment schoolWorkFragment) {
        injectSchoolWork(schoolWorkFragment);
      }

      private SchoolWorkFragment injectSchoolWork(SchoolWorkFragment schoolWorkFragment) {
        BaseFragmentMembersInjector.setDispatchingFragmentInjector(schoolWorkFragment,
            DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(schoolWorkFragmentInjectors()));
        SchoolWorkFragmentMembersInjector.injectPresenter(schoolWorkFragment, this.schoolWorkInjector.get());
        return schoolWorkFragment;
      }
    }

    private final class SchoolWorkFragmentBuilder extends SchoolWorkFragmentBindingModule.SchoolWorkFragmentSubcomponent.SchoolWorkFragmentSubcomponentBuilder {
      private SchoolWorkFragment fragment;

      @Override
      public AndroidInjector<SchoolWorkFragment> build() {
        return buildComponent();
      }

      @Override
      public void seedInstance(SchoolWorkFragment schoolWorkFragment) {
        setFragment(schoolWorkFragment);
      }

      public SchoolWorkFragmentBindingModule.SchoolWorkFragmentSubcomponent buildComponent() {
        if (this.fragment != null) {
          return new SchoolWorkFragmentComponent(this);
        }
        throw new IllegalStateException(SchoolWorkFragment.class.getCanonicalName() + " must be set");
      }

      public void setFragment(SchoolWorkFragment schoolWorkFragment) {
        this.fragment = Preconditions.checkNotNull(schoolWorkFragment);
      }
    }

    private final class SchoolWorkSubjectComponent implements SchoolWorkSubjectFragmentBindingModule.SchoolWorkSubjectFragmentSubcomponent {
      private Provider<SchoolWorkSubjectFragment> subjectFragmentProvider;
      private Provider<com.syverex.la.schoolwork.subject.SchoolWorkContract.SchoolWorkView> schoolWorkSubjectFragmentProvider;
      private Provider<SchoolWorkSubjectPresenter> schoolWorkSubjectPresenterProvider;
      private Provider<com.syverex.la.schoolwork.subject.SchoolWorkContract.SchoolWorkPresenter> schoolWorkPresenterProvider;

      @Override
      public void inject(SchoolWorkSubjectFragment fragment) {
        injectSchoolWorkSubjectFragment(fragment);
      }

      private SchoolWorkSubjectComponent(SchoolWorkSubjectComponentBuilder builder) {
        initialize(builder);
      }

      @SuppressWarnings("unchecked")
      private void initialize(final SchoolWorkSubjectComponentBuilder builder) {
        this.subjectFragmentProvider = InstanceFactory.<SchoolWorkSubjectFragment>create(builder.subjectFragment);
        this.schoolWorkSubjectFragmentProvider = DoubleCheck.provider((Provider) subjectFragmentProvider);
        this.schoolWorkSubjectPresenterProvider = SchoolWorkSubjectPresenterFactory.create(schoolWorkSubjectFragmentProvider, SchoolWorkManagerFactory.create());
        this.schoolWorkPresenterProvider = DoubleCheck.provider((Provider) schoolWorkSubjectPresenterProvider);
      }

      private SchoolWorkSubjectFragment injectSchoolWorkSubjectFragment(SchoolWorkSubjectFragment instance) {
        BaseFragmentMembersInjector.setDispatchingFragmentInjector(instance,
            DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(schoolWorkFragmentInjectors()));
        SchoolWorkSubjectFragmentMembersInjector.injectPresenter(instance, schoolWorkPresenterProvider.get());
        return instance;
      }
    }

    private final class SchoolWorkSubjectComponentBuilder extends SchoolWorkSubjectFragmentBindingModule.SchoolWorkSubjectFragmentSubcomponent.SchoolWorkSubjectFragmentSubcomponentBuilder {
      private SchoolWorkSubjectFragment subjectFragment;

      @Override
      public SchoolWorkSubjectFragmentBindingModule.SchoolWorkSubjectFragmentSubcomponent build() {
        if (subjectFragment == null) {
          throw new IllegalStateException(SchoolWorkSubjectFragment.class.getCanonicalName() + " must be set");
        }
        return new SchoolWorkSubjectComponent(this);
      }

      @Override
      public void seedInstance(SchoolWorkSubjectFragment subjectFragment) {
        this.subjectFragment = Preconditions.checkNotNull(subjectFragment);
      }
    }
  }

  /**
   * Per-activity graph for one homework's detail: its presenter, and the presenter that refreshes
   * the durations of the homework's videos.
   */
  private final class SchoolWorkDetailComponent implements SchoolWorkDetailActivityBindingModule.SchoolWorkDetailActivitySubcomponent {
    private Provider<SchoolWorkDetailActivity> schoolWorkDetailActivityProvider;
    private Provider<SchoolWorkDetailContract.SchoolWorkDetailView> viewProvider;
    private Provider<SchoolWorkDetailPresenter> schoolWorkDetailPresenterProvider;
    private Provider<SchoolWorkDetailContract.SchoolWorkDetailPresenter> schoolWorkDetailBuilderProvider;
    private Provider<VideoListContract.VideoListView> videoListViewProvider;
    private Provider<HomeworkVideoRepository> homeworkVideoRepositoryProvider;
    private Provider<VideoListContract.VideoListPresenter> videoRepositoryProvider;
    private Provider<SchoolWorkDetailPresenter2> videoListPresenterProvider;
    private Provider<VideoListContract.VideoDurationRefreshView> detailPresenterProvider;

    private SchoolWorkDetailComponent(SchoolWorkDetailComponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(SchoolWorkDetailComponentBuilder builder) {
      schoolWorkDetailActivityProvider = InstanceFactory.create(builder.schoolWorkDetailActivity);
      viewProvider = DoubleCheck.provider((Provider) schoolWorkDetailActivityProvider);
      schoolWorkDetailPresenterProvider = SchoolWorkDetailPresenter_Factory.create(viewProvider, AppComponentImpl.this.schoolWorkDetailRepositoryProvider);
      schoolWorkDetailBuilderProvider = DoubleCheck.provider((Provider) schoolWorkDetailPresenterProvider);
      videoListViewProvider = DoubleCheck.provider((Provider) schoolWorkDetailActivityProvider);
      homeworkVideoRepositoryProvider = HomeworkVideoRepository_Factory.create(VideoManager_Factory.create());
      videoRepositoryProvider = DoubleCheck.provider((Provider) homeworkVideoRepositoryProvider);
      videoListPresenterProvider = SchoolWorkDetailPresenter_Factory2.create(videoListViewProvider, videoRepositoryProvider);
      detailPresenterProvider = DoubleCheck.provider((Provider) videoListPresenterProvider);
    }

    @Override
    public void inject(SchoolWorkDetailActivity instance) {
      injectSchoolWorkDetailActivity(instance);
    }

    private SchoolWorkDetailActivity injectSchoolWorkDetailActivity(SchoolWorkDetailActivity instance) {
      BaseActivityMembersInjector.setDispatchingFragmentInjector(instance,
          DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(fragmentInjectors()));
      BaseViewInjector.setDispatchingInjector(instance,
          DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(fragmentInjectors()));
      SchoolWorkDetailActivityMembersInjector.injectPresenter(instance, schoolWorkDetailBuilderProvider.get());
      SchoolWorkDetailActivityMembersInjector.injectVideoDurationRefreshPresenter(instance, detailPresenterProvider.get());
      return instance;
    }
  }

  private final class SchoolWorkDetailComponentBuilder extends SchoolWorkDetailActivityBindingModule.SchoolWorkDetailActivitySubcomponent.SchoolWorkDetailActivitySubcomponentBuilder {
    private SchoolWorkDetailActivity schoolWorkDetailActivity;

    @Override
    public SchoolWorkDetailActivityBindingModule.SchoolWorkDetailActivitySubcomponent build() {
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

  private final class PostilViewContainerActivitySubcomponentImpl implements PostilViewContainerActivityBindingModule.PostilViewContainerActivitySubcomponent {
    private Provider<PostilViewContainerActivity> seedInstanceProvider;
    private Provider<PostilContract.PostilListView2> viewProvider;
    private Provider<PostilViewContainerPresenter> postilViewContainerPresenterProvider;
    private Provider<PostilContract.PostilDetailView> presenterProvider;

    @Override
    public void inject(PostilViewContainerActivity o1) {
      injectInstance(o1);
    }

    private PostilViewContainerActivitySubcomponentImpl(PostilViewContainerActivityInjectorBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(PostilViewContainerActivityInjectorBuilder builder) {
      seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
      viewProvider = DoubleCheck.provider((Provider) seedInstanceProvider);
      postilViewContainerPresenterProvider = PostilViewContainerPresenter_Factory.create(viewProvider);
      presenterProvider = DoubleCheck.provider((Provider) postilViewContainerPresenterProvider);
    }

    public void injectInstance(PostilViewContainerActivity activity) {
      injectPostilViewContainerActivity(activity);
    }

    private PostilViewContainerActivity injectPostilViewContainerActivity(PostilViewContainerActivity activity) {
      BaseActivityMembersInjector.setDispatchingFragmentInjector(activity,
          DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(fragmentInjectors()));
      BaseViewInjector.setDispatchingInjector(activity,
          DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(fragmentInjectors()));
      PostilViewContainerActivity_MembersInjector.injectPresenter(activity, presenterProvider.get());
      return activity;
    }
  }

  private final class PostilViewContainerActivityInjectorBuilder extends PostilViewContainerActivityBindingModule.PostilViewContainerActivitySubcomponent.PostilViewContainerActivitySubcomponentBuilder {
    private PostilViewContainerActivity seedInstance;

    @Override
    public AndroidInjector<PostilViewContainerActivity> build() {
      return buildSubcomponent();
    }

    @Override
    public void seedInstance(PostilViewContainerActivity o1) {
      setSeedInstance(o1);
    }

    public PostilViewContainerActivityBindingModule.PostilViewContainerActivitySubcomponent buildSubcomponent() {
      if (seedInstance == null) {
        throw new IllegalStateException(PostilViewContainerActivity.class.getCanonicalName() + " must be set");
      }
      return new PostilViewContainerActivitySubcomponentImpl(this);
    }

    public void setSeedInstance(PostilViewContainerActivity activity) {
      seedInstance = Preconditions.checkNotNull(activity);
    }
  }

  private final class EnglishChallengeRecordActivityInjector
      implements ChallengeRecordModule.ChallengeRecordSubcomponent {
    private Provider<EnglishChallengeRecordActivity> activityProvider;
    private Provider<EnglishChallengeRecordContract.EnglishChallengeRecordView> challengeModelProvider;
    private Provider<EnglishChallengeRecordPresenterImpl> challengeFactory;
    private Provider<EnglishChallengeRecordContract.EnglishChallengeRecordPresenter> challengePresenterProvider;

    private EnglishChallengeRecordActivityInjector(EnglishChallengeRecordActivityInjectorBuilder builder) {
      initialize(builder);
    }

    private void initialize(final EnglishChallengeRecordActivityInjectorBuilder builder) {
      this.activityProvider = InstanceFactory.create(builder.activity);
      this.challengeModelProvider =
          DoubleCheck.provider(ChallengeRecordViewFactory.create(builder.module, activityProvider));
      this.challengeFactory =
          EnglishChallengeRecordPresenterImpl_Factory.create(challengeModelProvider, englishModel);
      this.challengePresenterProvider =
          DoubleCheck.provider(ChallengeRecordPresenterFactory.create(builder.module, challengeFactory));
    }

    @Override
    public void inject(EnglishChallengeRecordActivity activity) {
      injectActivity(activity);
    }

    private EnglishChallengeRecordActivity injectActivity(EnglishChallengeRecordActivity instance) {
      BaseActivityMembersInjector.setDispatchingFragmentInjector(instance, DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(fragmentInjectors()));
      BaseViewInjector.setDispatchingInjector(instance, DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(fragmentInjectors()));
      EnglishChallengeRecordActivity_MembersInjector.setPresenter(instance, challengePresenterProvider.get());
      return instance;
    }
  }

  private final class EnglishChallengeRecordActivityInjectorBuilder extends ChallengeRecordModule.ChallengeRecordSubcomponent.Builder {
    private ChallengeRecordActivityModule module;
    private EnglishChallengeRecordActivity activity;

    @Override
    public void seedInstance(EnglishChallengeRecordActivity instance) {
      this.activity = Preconditions.checkNotNull(instance);
    }

    @Override
    public ChallengeRecordModule.ChallengeRecordSubcomponent build() {
      if (module == null) {
        module = new ChallengeRecordActivityModule();
      }
      if (activity == null) {
        throw new IllegalStateException(EnglishChallengeRecordActivity.class.getCanonicalName() + " must be set");
      }
      return new EnglishChallengeRecordActivityInjector(this);
    }
  }

  private final class EnglishTrainingListActivityInjector
      implements TrainingListSubcomponentModule.TrainingListSubcomponent {
    private Provider<EnglishTrainingListActivity> activityProvider;
    private Provider<LastListenGradeContract.LastListenGradeView> repositoryProvider;
    private Provider<LastListenGradePresenterImpl> useCaseProvider;
    private Provider<LastListenGradeContract.LastListenGradePresenter> presenterProvider;

    private EnglishTrainingListActivityInjector(EnglishTrainingListActivityInjectorBuilder builder) {
      initialize(builder);
    }

    private void initialize(final EnglishTrainingListActivityInjectorBuilder builder) {
      this.activityProvider = InstanceFactory.create(builder.activity);
      this.repositoryProvider = DoubleCheck.provider(TrainingListViewFactory.create(activityProvider));
      this.useCaseProvider = LastListenGradePresenterImpl_Factory.create(repositoryProvider, englishModel);
      this.presenterProvider = DoubleCheck.provider(TrainingListPresenterFactory.create(useCaseProvider));
    }

    @Override
    public void inject(EnglishTrainingListActivity englishTrainingListActivity) {
      injectActivity(englishTrainingListActivity);
    }

    private EnglishTrainingListActivity injectActivity(EnglishTrainingListActivity instance) {
      BaseActivityMembersInjector.setDispatchingFragmentInjector(instance, DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(fragmentInjectors()));
      BaseViewInjector.setDispatchingInjector(instance, DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(fragmentInjectors()));
      EnglishTrainingListActivity_MembersInjector.setPresenter(instance, presenterProvider.get());
      return instance;
    }
  }

  private final class EnglishTrainingListActivityInjectorBuilder extends TrainingListSubcomponentModule.TrainingListSubcomponent.Builder {
    private EnglishTrainingListActivity activity;

    @Override
    public void seedInstance(EnglishTrainingListActivity instance) {
      this.activity = Preconditions.checkNotNull(instance);
    }

    @Override
    public TrainingListSubcomponentModule.TrainingListSubcomponent build() {
      if (activity == null) {
        throw new IllegalStateException(EnglishTrainingListActivity.class.getCanonicalName() + " must be set");
      }
      return new EnglishTrainingListActivityInjector(this);
    }
  }

  private final class EnglishRealPracticeActivitySubcomponentImpl
      implements RealPracticeModule.RealPracticeSubcomponent {
    private Provider<EnglishRealPracticeActivity> activityProvider;
    private Provider<EnglishTrainingListContract.View2> practiceModelProvider;
    private Provider<EnglishTrainingListPresenter> practiceModelProvider2;
    private Provider<EnglishTrainingListContract.Presenter> practiceServiceProvider;

    private EnglishRealPracticeActivitySubcomponentImpl(EnglishRealPracticeInjectorBuilder builder) {
      initialize(builder);
    }

    @Override
    public void inject(EnglishRealPracticeActivity instance) {
      injectEnglishRealPracticeActivity(instance);
    }

    private void initialize(final EnglishRealPracticeInjectorBuilder builder) {
      this.activityProvider = InstanceFactory.create(builder.activity);
      this.practiceModelProvider =
          DoubleCheck.provider(RealPracticeActivityFactory.create(builder.realPracticeActivityModule,
          activityProvider
          ));
      this.practiceModelProvider2 =
          EnglishTrainingListPresenterFactory.create(practiceModelProvider, englishModel);
      this.practiceServiceProvider = DoubleCheck.provider(RealPracticeFactory.create(builder.realPracticeActivityModule,
          practiceModelProvider2));
    }

    private EnglishRealPracticeActivity injectEnglishRealPracticeActivity(EnglishRealPracticeActivity instance) {
      BaseActivityMembersInjector.setDispatchingFragmentInjector(instance,
          DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(fragmentInjectors()));
      BaseViewInjector.setDispatchingInjector(instance,
          DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(fragmentInjectors()));
      EnglishRealPracticeActivityInjector.injectPresenter(instance, practiceServiceProvider.get());
      return instance;
    }
  }

  private final class EnglishRealPracticeInjectorBuilder extends RealPracticeModule.RealPracticeSubcomponent.Builder {
    private RealPracticeActivityModule realPracticeActivityModule;
    private EnglishRealPracticeActivity activity;

    @Override
    public void seedInstance(EnglishRealPracticeActivity instance) {
      activity = Preconditions.checkNotNull(instance);
    }

    @Override
    public RealPracticeModule.RealPracticeSubcomponent build() {
      if (realPracticeActivityModule == null) {
        this.realPracticeActivityModule = new RealPracticeActivityModule();
      }
      if (activity == null) {
        throw new IllegalStateException(EnglishRealPracticeActivity.class.getCanonicalName()
            + " must be set");
      }
      return new AppComponentImpl.EnglishRealPracticeActivitySubcomponentImpl(this);
    }
  }

  private final class EnglishTalkTrainingSubcomponentImpl
      implements TalkTrainingModule.TalkTrainingSubcomponent {
    private Provider<EnglishTalkTrainingActivity> talkActivityProvider;
    private Provider<EnglishTalkTrainingContract.View2> talkModelProvider;
    private Provider<EnglishTalkTrainingPresenter> talkPresenterFactory;
    private Provider<EnglishTalkTrainingContract.Presenter> talkPresenterProvider;
    private Provider<EnglishTrainCounterContract.View2> talkRepositoryProvider;
    private Provider<EnglishTrainCounterPresenter> talkRepositoryFactory;
    private Provider<EnglishTrainCounterContract.Presenter> counterPresenterProvider;

    private EnglishTalkTrainingSubcomponentImpl(EnglishTalkTrainingInjectorBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final EnglishTalkTrainingInjectorBuilder builder) {
      this.talkActivityProvider = InstanceFactory.create(builder.activity);
      this.talkModelProvider =
          DoubleCheck.provider((Provider) talkActivityProvider);
      this.talkPresenterFactory =
          EnglishTalkTrainingPresenterFactory.create(talkModelProvider, englishModel);
      this.talkPresenterProvider =
          DoubleCheck.provider((Provider) talkPresenterFactory);
      // The counter presenter reads englishCounterModel, while the talk presenter above reads
      // englishModel; the activity is the view of both.
      this.talkRepositoryProvider =
          DoubleCheck.provider((Provider) talkActivityProvider);
      this.talkRepositoryFactory =
          EnglishTrainPresenter_Factory.create(talkRepositoryProvider, englishCounterModel);
      this.counterPresenterProvider =
          DoubleCheck.provider((Provider) talkRepositoryFactory);
    }

    @Override
    public void inject(EnglishTalkTrainingActivity arg0) {
      injectEnglishTalkTrainingActivity(arg0);
    }

    private EnglishTalkTrainingActivity injectEnglishTalkTrainingActivity(EnglishTalkTrainingActivity instance) {
      BaseActivityMembersInjector.setDispatchingFragmentInjector(instance,
          DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(fragmentInjectors()));
      BaseViewInjector.setDispatchingInjector(instance,
          DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(fragmentInjectors()));
      EnglishTalkTrainingActivityInjector.injectPresenter(instance, talkPresenterProvider.get());
      EnglishTalkTrainingActivityInjector.injectCounterPresenter(instance, counterPresenterProvider.get());
      return instance;
    }
  }

  private final class EnglishTalkTrainingInjectorBuilder extends TalkTrainingModule.TalkTrainingSubcomponent.Builder {
    private EnglishTalkTrainingActivity activity;

    @Override
    public void seedInstance(EnglishTalkTrainingActivity instance) {
      activity = Preconditions.checkNotNull(instance);
    }

    @Override
    public TalkTrainingModule.TalkTrainingSubcomponent build() {
      if (activity == null) {
        throw new IllegalStateException(EnglishTalkTrainingActivity.class.getCanonicalName()
            + " must be set");
      }
      return new AppComponentImpl.EnglishTalkTrainingSubcomponentImpl(this);
    }
  }

  private final class EnglishTrainHisActivityInjectorBuilder
      extends TrainHistoryModule.TrainHistorySubcomponent.Builder {
    private EnglishTrainHisActivity activity;

    @Override
    public TrainHistoryModule.TrainHistorySubcomponent build() {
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

  private final class DailySentenceActivityInjectorBuilder
      extends DailySentenceModule.DailySentenceSubcomponent.Builder {
    private DailySentenceActivity activity;

    @Override
    public DailySentenceModule.DailySentenceSubcomponent build() {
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
   * Per-activity graph for the English training history: the recording player presenter shared
   * by the activity and its adapter, and the history presenter.
   */
  private final class EnglishTrainHisActivitySubcomponentImpl implements TrainHistoryModule.TrainHistorySubcomponent {
    private Provider<EnglishTrainHisActivity> activityProvider;
    private Provider<RecordPlayInfoVo> recordPlayInfoProvider;
    private Provider<AsrPresenter> asrEngineProvider;
    private Provider<AsrContract.RecordPlayView2> asrServiceProvider;
    private Provider<AsrContract.RecordPlayPresenter> asrProvider;
    private Provider<EnglishTrainHisPresenter> trainHisPresenterFactory;
    private Provider<EnglishTrainHisContract.Presenter> trainHisPresenterProvider;
    private Provider<EnglishTrainHisContract.View2> practiceServiceProvider;

    private EnglishTrainHisActivitySubcomponentImpl(EnglishTrainHisActivityInjectorBuilder builder) {
      initialize(builder);
    }

    @Override
    public void inject(EnglishTrainHisActivity instance) {
      injectEnglishTrainHisActivity(instance);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final EnglishTrainHisActivityInjectorBuilder builder) {
      this.activityProvider = InstanceFactory.create(builder.activity);
      this.asrServiceProvider = DoubleCheck.provider((Provider) activityProvider);
      this.recordPlayInfoProvider = DoubleCheck.provider((Provider) RecordPlayInfoFactory2.create());
      this.asrEngineProvider =
          AsrPresenterFactory.create(
              asrServiceProvider,
              frameworkJBuilder,
              AsrBizFactory.create(),
              recordPlayInfoProvider);
      this.asrProvider = DoubleCheck.provider((Provider) asrEngineProvider);
      this.practiceServiceProvider = DoubleCheck.provider((Provider) activityProvider);
      this.trainHisPresenterFactory =
          EnglishTrainHisPresenter_Factory.create(
              practiceServiceProvider, englishModelHBuilder);
      this.trainHisPresenterProvider = DoubleCheck.provider((Provider) trainHisPresenterFactory);
    }

    private TrainHisAdapter injectTrainHisAdapter(TrainHisAdapter instance) {
      TrainHisAdapter_MembersInjector.setAsrPresenter(instance, asrProvider.get());
      TrainHisAdapter_MembersInjector.setRecordPlayInfoVo(
          instance, recordPlayInfoProvider.get());
      return instance;
    }

    private EnglishTrainHisActivity injectEnglishTrainHisActivity(EnglishTrainHisActivity instance) {
      BaseActivityMembersInjector.setDispatchingFragmentInjector(instance, DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(fragmentInjectors()));
      BaseViewInjector.setDispatchingInjector(instance, DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(fragmentInjectors()));
      EnglishTrainHisActivity_MembersInjector.setTrainHisAdapter(
          instance, injectTrainHisAdapter(TrainHisAdapter_Factory.newTrainHisAdapter()));
      EnglishTrainHisActivity_MembersInjector.setAsrPresenter(instance, asrProvider.get());
      EnglishTrainHisActivity_MembersInjector.setPresenter(
          instance, trainHisPresenterProvider.get());
      return instance;
    }
  }

  /**
   * Per-activity graph for the daily sentence: the recording player presenter and the sentence
   * presenter that drives it.
   */
  private final class DailySentenceActivitySubcomponentImpl implements DailySentenceModule.DailySentenceSubcomponent {
    private Provider<DailySentenceActivity> activityProvider;
    private Provider<DailySentenceContract.DailySentenceView> dailySentenceViewProvider;
    private Provider<AsrContract.RecordPlayView2> asrServiceProvider;
    private Provider<RecordPlayInfoVo> recordPlayInfoProvider;
    private Provider<AsrPresenter> asrEngineProvider;
    private Provider<AsrContract.RecordPlayPresenter> asrProvider;
    private Provider<DailySentencePresenterImpl> dailySentencePresenterFactory;
    private Provider<DailySentenceContract.DailySentencePresenter> dailySentencePresenterProvider;

    private DailySentenceActivitySubcomponentImpl(DailySentenceActivityInjectorBuilder builder) {
      initialize(builder);
    }

    @Override
    public void inject(DailySentenceActivity dailySentenceActivity) {
      injectDailySentenceActivity(dailySentenceActivity);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final DailySentenceActivityInjectorBuilder builder) {
      this.activityProvider = InstanceFactory.create(builder.activity);
      this.dailySentenceViewProvider = DoubleCheck.provider((Provider) activityProvider);
      this.asrServiceProvider = DoubleCheck.provider((Provider) activityProvider);
      this.recordPlayInfoProvider = DoubleCheck.provider((Provider) RecordPlayInfoFactory.create());
      this.asrEngineProvider =
          AsrPresenterFactory.create(
              asrServiceProvider,
              frameworkJBuilder,
              AsrBizFactory.create(),
              recordPlayInfoProvider);
      this.asrProvider = DoubleCheck.provider((Provider) asrEngineProvider);
      this.dailySentencePresenterFactory =
          DailySentencePresenterImpl_Factory.create(
              dailySentenceViewProvider, recommendModelProvider, asrProvider);
      this.dailySentencePresenterProvider = DoubleCheck.provider((Provider) dailySentencePresenterFactory);
    }

    private DailySentenceActivity injectDailySentenceActivity(DailySentenceActivity instance) {
      BaseActivityMembersInjector.setDispatchingFragmentInjector(instance, DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(fragmentInjectors()));
      BaseViewInjector.setDispatchingInjector(instance, DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(fragmentInjectors()));
      DailySentenceActivity_MembersInjector.setSentencePresenter(
          instance, dailySentencePresenterProvider.get());
      DailySentenceActivity_MembersInjector.setAsrPresenter(instance, asrProvider.get());
      return instance;
    }
  }

  private final class CourseRankSubcomponentImpl implements CourseRankModule.CourseRankSubcomponent {
    private Provider<CourseRankActivity> activity;
    private Provider<com.syverex.la.study.modules.course.presenter.RecommendContract.RecommendView> activityDoubleCheck;
    private Provider<RecommendPresenterImpl> presenter;
    private Provider<com.syverex.la.study.modules.course.presenter.RecommendContract.RecommendPresenter> interactor;

    @Override
    public void inject(CourseRankActivity instance) {
      injectActivity(instance);
    }

    private CourseRankSubcomponentImpl(CourseRankInjectorBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(CourseRankInjectorBuilder builder) {
      this.activity = InstanceFactory.create(builder.activity);
      this.activityDoubleCheck = DoubleCheck.provider((Provider) this.activity);
      this.presenter = CoursePresenterFactory.create(this.activityDoubleCheck, CourseManagerFactory.create());
      this.interactor = DoubleCheck.provider((Provider) this.presenter);
    }

    public void injectActivity(CourseRankActivity instance) {
      injectCourseRankActivity(instance);
    }

    private CourseRankActivity injectCourseRankActivity(CourseRankActivity instance) {
      BaseActivityMembersInjector.setDispatchingFragmentInjector(
              instance,
              DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(fragmentInjectors()));
      BaseViewInjector.setDispatchingInjector(
              instance,
              DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(fragmentInjectors()));
      CourseRankActivity_MembersInjector.injectPresenter(instance, this.interactor.get());
      return instance;
    }
  }

  private final class CourseRankInjectorBuilder extends CourseRankModule.CourseRankSubcomponent.CourseRankSubcomponentBuilder {
    private CourseRankActivity activity;

    @Override
    public AndroidInjector<CourseRankActivity> build() {
      return buildComponent();
    }

    @Override
    public void seedInstance(CourseRankActivity instance) {
      setActivity(instance);
    }

    public CourseRankModule.CourseRankSubcomponent buildComponent() {
      if (activity == null)
        throw new IllegalStateException(CourseRankActivity.class.getCanonicalName() + " must be set");
      return new CourseRankSubcomponentImpl(this);
    }

    public void setActivity(CourseRankActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  private final class CircleListInjectorBuilder extends com.syverex.la.circle.di.CircleListModule.CircleListSubcomponent.Builder {
    private com.valvotro.opencourse.ui.activity.CircleListActivity activity;

    @Override
    public AndroidInjector<com.valvotro.opencourse.ui.activity.CircleListActivity> build() {
      if (activity == null)
        throw new IllegalStateException(com.valvotro.opencourse.ui.activity.CircleListActivity.class.getCanonicalName() + " must be set");
      return new CircleListInjectorImpl(this);
    }

    @Override
    public void seedInstance(com.valvotro.opencourse.ui.activity.CircleListActivity instance) {
      this.activity = Preconditions.checkNotNull(instance);
    }
  }

  /** One CircleListActivity: the circle id of its intent and a presenter made once, with the activity as its view. */
  private final class CircleListInjectorImpl implements com.syverex.la.circle.di.CircleListModule.CircleListSubcomponent {
    private final String circleId;
    private final com.syverex.la.circle.list.CircleContract.CircleListActions presenter;

    private CircleListInjectorImpl(CircleListInjectorBuilder builder) {
      com.syverex.la.circle.di.CircleListModule.CircleProvidesModule module = new com.syverex.la.circle.di.CircleListModule.CircleProvidesModule();
      this.circleId = module.provideCircleId(module.provideIntent(builder.activity));
      com.syverex.la.circle.list.CircleListPresenter presenter = new com.syverex.la.circle.list.CircleListPresenter(module.provideView(builder.activity));
      presenter.mLoginBizHelper = module.provideModel();
      presenter.schoolMateManager = new com.syverex.la.circle.CircleApi();
      this.presenter = module.providePresenter(presenter);
    }

    @Override
    public void inject(com.valvotro.opencourse.ui.activity.CircleListActivity instance) {
      BaseActivityMembersInjector.setDispatchingFragmentInjector(
              instance,
              DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(fragmentInjectors()));
      BaseViewInjector.setDispatchingInjector(
              instance,
              DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(fragmentInjectors()));
      com.valvotro.opencourse.ui.activity.CircleListActivity_MembersInjector.injectCircleId(instance, circleId);
      com.valvotro.opencourse.ui.activity.CircleListActivity_MembersInjector.injectPresenter(instance, presenter);
    }
  }

  /** Per-activity graph for PlayRecordActivity: the seeded activity is its view, the presenter is made once. */
  private final class PlayRecordInjectorImpl implements com.syverex.la.study.modules.course.activity.PlayRecordModule.PlayRecordSubcomponent {
    private Provider<com.syverex.la.study.modules.course.injection.PlayRecordContract.PlayRecordPresenter> presenterProvider;

    @SuppressWarnings("unchecked")
    private PlayRecordInjectorImpl(PlayRecordInjectorBuilder builder) {
      Provider<com.syverex.la.study.modules.course.injection.PlayRecordContract.PlayRecordView> viewProvider = DoubleCheck.provider((Provider) InstanceFactory.create(builder.activity));
      this.presenterProvider = DoubleCheck.provider((Provider) com.syverex.la.study.modules.course.injection.CoursePresenterInjectionFactory.create(viewProvider, CourseManagerFactory.create()));
    }

    @Override
    public void inject(com.valvotro.opencourse.ui.activity.PlayRecordActivity instance) {
      BaseActivityMembersInjector.setDispatchingFragmentInjector(instance, DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(fragmentInjectors()));
      BaseViewInjector.setDispatchingInjector(instance, DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(fragmentInjectors()));
      com.valvotro.opencourse.ui.activity.PlayRecordActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
    }
  }

  private final class PlayRecordInjectorBuilder extends com.syverex.la.study.modules.course.activity.PlayRecordModule.PlayRecordSubcomponent.PlayRecordSubcomponentBuilder {
    private com.valvotro.opencourse.ui.activity.PlayRecordActivity activity;

    @Override
    public com.syverex.la.study.modules.course.activity.PlayRecordModule.PlayRecordSubcomponent build() {
      if (activity == null) {
        throw new IllegalStateException(com.valvotro.opencourse.ui.activity.PlayRecordActivity.class.getCanonicalName() + " must be set");
      }
      return new PlayRecordInjectorImpl(this);
    }

    @Override
    public void seedInstance(com.valvotro.opencourse.ui.activity.PlayRecordActivity arg0) {
      this.activity = Preconditions.checkNotNull(arg0);
    }
  }

  /** Per-activity graph for the checkout screen: the seeded activity is its view, the presenter is made once. */
  private final class PaymentCenterInjectorImpl implements com.syverex.la.mix.injection.PaymentCenterModule.PaymentCenterSubcomponent {
    private Provider<com.syverex.la.mix.PaymentCenterContract.Presenter> presenterProvider;

    @SuppressWarnings("unchecked")
    private PaymentCenterInjectorImpl(PaymentCenterInjectorBuilder builder) {
      Provider<com.syverex.la.mix.PaymentCenterContract.View2> viewProvider = DoubleCheck.provider((Provider) InstanceFactory.create(builder.activity));
      this.presenterProvider = DoubleCheck.provider((Provider) com.syverex.la.mix.PaymentCheckoutPresenterFactory.create(viewProvider, com.syverex.la.mix.api.PaymentServiceFactory.create()));
    }

    @Override
    public void inject(com.syverex.la.mix.PaymentCenterActivity instance) {
      BaseActivityMembersInjector.setDispatchingFragmentInjector(instance, DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(fragmentInjectors()));
      BaseViewInjector.setDispatchingInjector(instance, DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(fragmentInjectors()));
      com.syverex.la.mix.PaymentCenterActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
    }
  }

  private final class PaymentCenterInjectorBuilder extends com.syverex.la.mix.injection.PaymentCenterModule.PaymentCenterSubcomponent.PaymentCenterSubcomponentBuilder {
    private com.syverex.la.mix.PaymentCenterActivity activity;

    @Override
    public com.syverex.la.mix.injection.PaymentCenterModule.PaymentCenterSubcomponent build() {
      if (activity == null) {
        throw new IllegalStateException(com.syverex.la.mix.PaymentCenterActivity.class.getCanonicalName() + " must be set");
      }
      return new PaymentCenterInjectorImpl(this);
    }

    @Override
    public void seedInstance(com.syverex.la.mix.PaymentCenterActivity arg0) {
      this.activity = Preconditions.checkNotNull(arg0);
    }
  }

  /**
   * Per-activity graph for the psychological course list, and the injector of the course list
   * fragments it hosts, added to the component's fragment map.
   */
  private final class PsychoCourseListActivitySubcomponent
      implements CourseListActivityModule.CourseListActivitySubcomponent {
    private Provider psychoCourseListFragmentSubcomponentBuilderProvider;
    private Provider<com.syverex.la.psychologicalanalyze.modules.course.list.PsychoCourseListPresenter> psychoCourseListPresenterProvider;
    private Provider<PsychoCourseListActivity> psychoCourseListActivityProvider;
    private Provider<com.syverex.la.psychologicalanalyze.modules.course.list.PsychoCourseListContract.PsychoCourseListView> presenterProvider;
    private Provider<com.syverex.la.psychologicalanalyze.modules.course.list.PsychoCourseListContract.PsychoCourseListPresenterApi> listPresenterProvider;

    private PsychoCourseListActivitySubcomponent(PsychoCourseListActivityInjectorBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final PsychoCourseListActivityInjectorBuilder builder) {
      this.psychoCourseListFragmentSubcomponentBuilderProvider =
          new Provider<com.syverex.la.psychologicalanalyze.modules.course.list.CourseListFragmentModule.CourseListFragmentSubcomponent.Builder>() {
            @Override
            public com.syverex.la.psychologicalanalyze.modules.course.list.CourseListFragmentModule.CourseListFragmentSubcomponent.Builder get() {
              return new PsychoCourseListFragmentSubcomponentBuilder();
            }
          };
      this.psychoCourseListActivityProvider =
          InstanceFactory.create(builder.psychoCourseListActivity);
      this.presenterProvider = DoubleCheck.provider((Provider) psychoCourseListActivityProvider);
      this.psychoCourseListPresenterProvider =
          com.syverex.la.psychologicalanalyze.modules.course.list.CourseListPresenterFactory.create(
              presenterProvider,
              com.syverex.la.psychologicalanalyze.modules.course.list.CourseListManagerFactory.create());
      this.listPresenterProvider =
          DoubleCheck.provider((Provider) psychoCourseListPresenterProvider);
    }

    /** The component's fragment map plus the course list fragment of this activity. */
    @SuppressWarnings("unchecked")
    private Map courseListFragmentInjectors() {
      Map map = new java.util.LinkedHashMap(fragmentInjectors());
      map.put(PsychoCourseListFragment.class, psychoCourseListFragmentSubcomponentBuilderProvider);
      return map;
    }

    @Override
    public void inject(PsychoCourseListActivity arg0) {
      injectCourseListActivity(arg0);
    }

    private PsychoCourseListActivity injectCourseListActivity(PsychoCourseListActivity instance) {
      BaseActivityMembersInjector.setDispatchingFragmentInjector(instance,
          DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(courseListFragmentInjectors()));
      BaseViewInjector.setDispatchingInjector(instance,
          DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(courseListFragmentInjectors()));
      com.syverex.la.psychologicalanalyze.modules.course.list.CourseListActivityMembersInjector
          .setPresenter(instance, listPresenterProvider.get());
      return instance;
    }

    private final class PsychoCourseListFragmentSubcomponentBuilder
        extends com.syverex.la.psychologicalanalyze.modules.course.list.CourseListFragmentModule.CourseListFragmentSubcomponent.Builder {
      private PsychoCourseListFragment fragment;

      @Override
      public com.syverex.la.psychologicalanalyze.modules.course.list.CourseListFragmentModule.CourseListFragmentSubcomponent build() {
        if (fragment == null) {
          throw new IllegalStateException(PsychoCourseListFragment.class.getCanonicalName() + " must be set");
        }
        return new PsychoCourseListFragmentInjector(this);
      }

      @Override
      public void seedInstance(PsychoCourseListFragment instance) {
        this.fragment = Preconditions.checkNotNull(instance);
      }
    }

    private final class PsychoCourseListFragmentInjector
        implements com.syverex.la.psychologicalanalyze.modules.course.list.CourseListFragmentModule.CourseListFragmentSubcomponent {
      private Provider<com.syverex.la.psychologicalanalyze.modules.course.list.serial.PsychoCourseListContract.CoursePresenter> serialListPresenterProvider;
      private Provider<PsychoCourseListFragment> fragment;
      private Provider<com.syverex.la.psychologicalanalyze.modules.course.list.serial.PsychoCourseListContract.PsychoCourseListView> serialPresenterProvider;
      private Provider<com.syverex.la.psychologicalanalyze.modules.course.list.serial.PsychoCoursePresenterImpl> serialPresenterFactory;

      private PsychoCourseListFragmentInjector(PsychoCourseListFragmentSubcomponentBuilder builder) {
        initialize(builder);
      }

      @SuppressWarnings("unchecked")
      private void initialize(final PsychoCourseListFragmentSubcomponentBuilder builder) {
        this.fragment = InstanceFactory.create(builder.fragment);
        this.serialPresenterProvider = DoubleCheck.provider((Provider) fragment);
        this.serialPresenterFactory =
            com.syverex.la.psychologicalanalyze.modules.course.list.serial.CourseSerialFactory.create(
                serialPresenterProvider,
                com.syverex.la.psychologicalanalyze.modules.course.list.CourseListManagerFactory.create());
        this.serialListPresenterProvider = DoubleCheck.provider((Provider) serialPresenterFactory);
      }

      @Override
      public void inject(PsychoCourseListFragment arg0) {
        injectPsychoCourseListFragment(arg0);
      }

      private PsychoCourseListFragment injectPsychoCourseListFragment(
          PsychoCourseListFragment instance) {
        BaseFragmentMembersInjector.setDispatchingFragmentInjector(instance,
            DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(courseListFragmentInjectors()));
        com.syverex.la.psychologicalanalyze.modules.course.list.serial.PsychoCourseListFragmentMembersInjector.setPresenter(
            instance, serialListPresenterProvider.get());
        return instance;
      }
    }
  }

  private final class PsychoCourseListActivityInjectorBuilder
      extends CourseListActivityModule.CourseListActivitySubcomponent.Builder {
    private PsychoCourseListActivity psychoCourseListActivity;

    @Override
    public CourseListActivityModule.CourseListActivitySubcomponent build() {
      if (psychoCourseListActivity == null) {
        throw new IllegalStateException(PsychoCourseListActivity.class.getCanonicalName() + " must be set");
      }
      return new PsychoCourseListActivitySubcomponent(this);
    }

    @Override
    public void seedInstance(PsychoCourseListActivity instance) {
      this.psychoCourseListActivity = Preconditions.checkNotNull(instance);
    }
  }

  private final class CourseDetailComponent
      implements PsychoCourseDetailActivityModule.PsychoCourseDetailActivitySubcomponent {
    private Provider<PsychoCourseDetailActivity> courseDetailActivityProvider;
    private Provider<PsychoCourseDetailContract.View2> courseDetailView;
    private Provider<PsychoCourseDetailPresenter> detailPresenter;
    private Provider<PsychoCourseDetailContract.Presenter> detailPresenterProvider;

    @Override
    public void inject(PsychoCourseDetailActivity instance) {
      injectPsychoCourseDetailActivity(instance);
    }

    private CourseDetailComponent(PsychoCourseDetailInjectorBuilder builder) {
      initialize(builder);
    }

    /**
     * The activity doubles as View2 through a raw cast, and the presenter is memoized so one
     * instance serves the whole component.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final PsychoCourseDetailInjectorBuilder builder) {
      this.courseDetailActivityProvider =
          InstanceFactory.create(builder.activity);
      this.courseDetailView =
          DoubleCheck.provider(
             (Provider) courseDetailActivityProvider);
      this.detailPresenter =
          PsychoCourseDetailPresenterFactory.create(
              courseDetailView,
              PsychoCourseBizManagerFactory.create());
      this.detailPresenterProvider =
          DoubleCheck.provider(
              (Provider) detailPresenter);
    }

    private PsychoCourseDetailActivity injectPsychoCourseDetailActivity(
        PsychoCourseDetailActivity instance) {
      BaseActivityMembersInjector.setDispatchingFragmentInjector(instance,
          DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(fragmentInjectors()));
      BaseViewInjector.setDispatchingInjector(instance,
          DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(fragmentInjectors()));
      PsychoCourseDetailActivityMembersInjector.setPresenter(instance, detailPresenterProvider.get());
      return instance;
    }
  }

  private final class PsychoCourseDetailInjectorBuilder
      extends PsychoCourseDetailActivityModule.PsychoCourseDetailActivitySubcomponent.PsychoCourseDetailActivitySubcomponentBuilder {
    private PsychoCourseDetailActivity activity;

    @Override
    public PsychoCourseDetailActivityModule.PsychoCourseDetailActivitySubcomponent build() {
      if (activity == null) {
        throw new IllegalStateException(PsychoCourseDetailActivity.class.getCanonicalName() + " must be set");
      }
      return new CourseDetailComponent(this);
    }

    @Override
    public void seedInstance(PsychoCourseDetailActivity instance) {
      this.activity = Preconditions.checkNotNull(instance);
    }
  }

  private final class NgcChoiceSubComponent
      implements PsychoCourseNGCChoiceModule.PsychoCourseNGCChoiceSubcomponent {
    private javax.inject.Provider<PsychoCourseNGCChoiceFragment> ngcChoiceFragmentProvider;
    private javax.inject.Provider<NgcChoiceContract.NgcChoiceListView> getNgcChoiceViewProvider;
    private javax.inject.Provider<PsychoCourseNgcChoicePresenter> ngcChoicePresenterProvider;
    private javax.inject.Provider<NgcChoiceContract.NgcChoicePresenter> providesNgcChoicePresenterProvider;

    private NgcChoiceSubComponent(NgcChoiceSubComponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final NgcChoiceSubComponentBuilder builder) {
      this.ngcChoiceFragmentProvider = InstanceFactory.create(builder.psychoCourseNGCChoiceFragment);
      this.getNgcChoiceViewProvider = DoubleCheck.provider((Provider) ngcChoiceFragmentProvider);
      this.ngcChoicePresenterProvider =
          PsychoCourseNGCChoicePresenterFactory.create(
              getNgcChoiceViewProvider,
              PsychoCourseNGCChoiceBizFactory.create());
      this.providesNgcChoicePresenterProvider = DoubleCheck.provider((Provider) ngcChoicePresenterProvider);
    }

    @Override
    public void inject(PsychoCourseNGCChoiceFragment instance) {
      injectPsychoCourseNGCChoiceFragment(instance);
    }

    private PsychoCourseNGCChoiceFragment injectPsychoCourseNGCChoiceFragment(
        PsychoCourseNGCChoiceFragment instance) {
      BaseFragmentMembersInjector.setDispatchingFragmentInjector(instance,
          DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(fragmentInjectors()));
      PsychoCourseNGCChoiceFragmentInjector.setPresenter(
          instance, providesNgcChoicePresenterProvider.get());
      return instance;
    }
  }

  private final class NgcChoiceSubComponentBuilder
      extends PsychoCourseNGCChoiceModule.PsychoCourseNGCChoiceSubcomponent.PsychoCourseNGCChoiceSubcomponentBuilder {
    private PsychoCourseNGCChoiceFragment psychoCourseNGCChoiceFragment;

    @Override
    public AndroidInjector<PsychoCourseNGCChoiceFragment> build() {
      return createComponent();
    }

    @Override
    public void seedInstance(PsychoCourseNGCChoiceFragment instance) {
      setPsychoCourseNGCChoiceFragment(instance);
    }

    public PsychoCourseNGCChoiceModule.PsychoCourseNGCChoiceSubcomponent createComponent() {
      if (psychoCourseNGCChoiceFragment == null) {
        throw new IllegalStateException(
            PsychoCourseNGCChoiceFragment.class.getCanonicalName() + " must be set");
      }
      return new NgcChoiceSubComponent(this);
    }

    public void setPsychoCourseNGCChoiceFragment(PsychoCourseNGCChoiceFragment instance) {
      this.psychoCourseNGCChoiceFragment = Preconditions.checkNotNull(instance);
    }
  }

  private final class IntroSubComponent
      implements PsychoCourseIntroModule.PsychoCourseIntroSubcomponent {
    private javax.inject.Provider<PsychoCourseIntroFragment> psychoCourseIntroFragmentProvider;
    private javax.inject.Provider<IntroContract.IntroView> getIntroViewProvider;
    private javax.inject.Provider<IntroPresenterImpl> introPresenterProvider;
    private javax.inject.Provider<IntroContract.Presenter> providesIntroViewProvider;

    private IntroSubComponent(IntroSubComponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final IntroSubComponentBuilder builder) {
      this.psychoCourseIntroFragmentProvider =
          InstanceFactory.create(builder.psychoCourseIntroFragment);
      this.getIntroViewProvider = DoubleCheck.provider((Provider) psychoCourseIntroFragmentProvider);
      this.introPresenterProvider =
          PsychoCourseIntroPresenterFactory.create(getIntroViewProvider);
      this.providesIntroViewProvider = DoubleCheck.provider((Provider) introPresenterProvider);
    }

    @Override
    public void inject(PsychoCourseIntroFragment instance) {
      injectPsychoCourseIntroFragment(instance);
    }

    private PsychoCourseIntroFragment injectPsychoCourseIntroFragment(
        PsychoCourseIntroFragment instance) {
      BaseFragmentMembersInjector.setDispatchingFragmentInjector(
          instance,
          DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(fragmentInjectors()));
      PsychoCourseIntroFragmentInjector.setPresenter(
          instance, providesIntroViewProvider.get());
      return instance;
    }
  }

  private final class IntroSubComponentBuilder
      extends PsychoCourseIntroModule.PsychoCourseIntroSubcomponent.PsychoCourseIntroSubcomponentBuilder {
    private PsychoCourseIntroFragment psychoCourseIntroFragment;

    @Override
    public AndroidInjector<PsychoCourseIntroFragment> build() {
      return createComponent();
    }

    @Override
    public void seedInstance(PsychoCourseIntroFragment instance) {
      setPsychoCourseIntroFragment(instance);
    }

    public PsychoCourseIntroModule.PsychoCourseIntroSubcomponent createComponent() {
      if (psychoCourseIntroFragment == null) {
        throw new IllegalStateException(
            PsychoCourseIntroFragment.class.getCanonicalName() + " must be set");
      }
      return new IntroSubComponent(this);
    }

    public void setPsychoCourseIntroFragment(PsychoCourseIntroFragment instance) {
      this.psychoCourseIntroFragment = Preconditions.checkNotNull(instance);
    }
  }

  private final class PublishShareComponentBuilder
      extends PublishShareModule.PublishShareActivitySubcomponent.Builder {
    private PsychoPublishShareActivity publishShareActivity;

    @Override
    public AndroidInjector<PsychoPublishShareActivity> build() {
      return createComponent();
    }

    @Override
    public void seedInstance(PsychoPublishShareActivity instance) {
      setActivity(instance);
    }

    public PublishShareModule.PublishShareActivitySubcomponent createComponent() {
      if (publishShareActivity == null) {
        throw new IllegalStateException(PsychoPublishShareActivity.class.getCanonicalName()
            + " must be set");
      }
      return new PublishShareComponent(this);
    }

    public void setActivity(PsychoPublishShareActivity publishShareActivity) {
      this.publishShareActivity =
          Preconditions.checkNotNull(publishShareActivity);
    }
  }

  private final class PublishShareComponent
      implements PublishShareModule.PublishShareActivitySubcomponent {
    private Provider<PsychoPublishShareActivity> publishShareActivityProvider;
    private Provider<PsychoPublishContract.PsychoPublishView> publishView;
    private Provider<PsychoPublishPresenter> publishPresenter;
    private Provider<PsychoPublishContract.PsychoPublishPresenterApi> publishPresenterProvider;

    @Override
    public void inject(PsychoPublishShareActivity instance) {
      injectPublishShareActivity(instance);
    }

    private PublishShareComponent(PublishShareComponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final PublishShareComponentBuilder builder) {
      this.publishShareActivityProvider =
          InstanceFactory.create(builder.publishShareActivity);
      // The seeded activity itself is served as the publish view.
      this.publishView =
          DoubleCheck.provider(
              (Provider) publishShareActivityProvider);
      this.publishPresenter =
          PublishPresenterFactory.create(
              publishView,
              PsychoLessonDetailManagerFactory.create());
      this.publishPresenterProvider =
          DoubleCheck.provider((Provider) publishPresenter);
    }

    public void injectPublishShareActivity(PsychoPublishShareActivity instance) {
      injectActivity(instance);
    }

    private PsychoPublishShareActivity injectActivity(PsychoPublishShareActivity instance) {
      BaseActivityMembersInjector.setDispatchingFragmentInjector(
          instance,
          DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(fragmentInjectors()));
      BaseViewInjector.setDispatchingInjector(
          instance,
          DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(fragmentInjectors()));
      PublishShareActivityMembersInjector.setPresenter(
          instance, publishPresenterProvider.get());
      return instance;
    }
  }

  private final class TestActivityInjectorImpl implements TestActivity.TestActivitySubcomponent {
    private TestActivityInjectorImpl(TestActivityInjectorBuilder builder) {
    }

    @Override
    public void inject(TestActivity activity) {
      injectTestActivity(activity);
    }

    private TestActivity injectTestActivity(TestActivity activity) {
      BaseActivityMembersInjector.setDispatchingFragmentInjector(activity,
          DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(fragmentInjectors()));
      TestActivity_MembersInjector.injectPlayerFactory(activity, AppComponentImpl.this.playerProvider.get());
      return activity;
    }
  }

  private final class TestActivityInjectorBuilder extends TestActivity.TestActivitySubcomponent.TestActivitySubcomponentBuilder {
    private TestActivity seedInstance;

    @Override
    public TestActivity.TestActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(TestActivity.class.getCanonicalName() + " must be set");
      }
      return new TestActivityInjectorImpl(this);
    }

    @Override
    public void seedInstance(TestActivity activity) {
      seedInstance = Preconditions.checkNotNull(activity);
    }
  }

  private final class AudioPlaySubcomponentBuilder extends AudioPlayModule.AudioPlaySubcomponent.Builder {
    private AudioPlayActivity activity;

    @Override
    public AudioPlayModule.AudioPlaySubcomponent build() {
      if (activity == null) {
        throw new IllegalStateException(AudioPlayActivity.class.getCanonicalName() + " must be set");
      }
      return new AudioPlayActivityComponent(this);
    }

    @Override
    public void seedInstance(AudioPlayActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Per-activity graph for the audio player: the presenter that loads the media data and the one
   * that drives the shared player pool. The activity is the view of both.
   */
  private final class AudioPlayActivityComponent implements AudioPlayModule.AudioPlaySubcomponent {
    private Provider<AudioDataPresenter> audioModule;
    private Provider<AudioPlayActivity> audioActivity;
    private Provider<AudioPlayerContract.PlayerView> activityProvider;
    private Provider<AudioPlayerContract.PlayerPresenter> audioPresenterProvider;
    private Provider<AudioPlayerContract.PlayerControlView> audioActivityProvider;
    private Provider<MediaPlayPresenter> audioHelper;
    private Provider<AudioPlayerContract.PlayerControlPresenter> audioServiceProvider;

    @Override
    public void inject(AudioPlayActivity arg0) {
      injectActivity(arg0);
    }

    private AudioPlayActivityComponent(AudioPlaySubcomponentBuilder audioPlayActivitySubcomponentBuilder) {
      initialize(audioPlayActivitySubcomponentBuilder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final AudioPlaySubcomponentBuilder audioPlayActivitySubcomponentBuilder) {
      this.audioActivity = InstanceFactory.create(audioPlayActivitySubcomponentBuilder.activity);
      activityProvider = DoubleCheck.provider((Provider) audioActivity);
      this.audioModule = AudioDataPresenterFactory.create(this.activityProvider, PsyDetailManagerFactory.provider());
      audioPresenterProvider = DoubleCheck.provider((Provider) audioModule);
      audioActivityProvider = DoubleCheck.provider((Provider) audioActivity);
      audioHelper = MediaPlayPresenterFactory.create(audioActivityProvider, AppComponentImpl.this.playerProvider);
      audioServiceProvider = DoubleCheck.provider((Provider) audioHelper);
    }

    public void injectActivity(AudioPlayActivity audioPlayActivity) {
      injectAudioFields(audioPlayActivity);
    }

    private AudioPlayActivity injectAudioFields(AudioPlayActivity audioPlayActivity) {
      BaseActivityMembersInjector.setDispatchingFragmentInjector(audioPlayActivity,
          DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(fragmentInjectors()));
      BaseViewInjector.setDispatchingInjector(audioPlayActivity,
          DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(fragmentInjectors()));
      // Each get() returns this component's memoized instance, so injecting again through the
      // same component hands over the same two presenters.
      AudioPlayActivityMembersInjector.injectDataPresenter(audioPlayActivity, audioPresenterProvider.get());
      AudioPlayActivityMembersInjector.injectPlayPresenter(audioPlayActivity, audioServiceProvider.get());
      return audioPlayActivity;
    }
  }

  private final class LecturePlayerActivitySubcomponentImpl implements LectureModule2.LecturePlayerSubcomponent {
    private javax.inject.Provider<LecturePlayerActivity> lecturePlayerActivityInstance;
    private javax.inject.Provider<com.syverex.la.lecture.modules.player.PlayerContract.PlayerView> provideViewProvider;
    private javax.inject.Provider<LecturePlayerPresenter> lecturePlayerPresenterProvider;
    private javax.inject.Provider<com.syverex.la.lecture.modules.player.PlayerContract.PlayerTask> providePresenterProvider;

    private LecturePlayerActivitySubcomponentImpl(
        LecturePlayerActivityInjectorBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final LecturePlayerActivityInjectorBuilder builder) {
      this.lecturePlayerActivityInstance = InstanceFactory.create(builder.activity);
      this.provideViewProvider =
          DoubleCheck.provider((javax.inject.Provider) lecturePlayerActivityInstance);
      this.lecturePlayerPresenterProvider =
          LecturePlayerPresenterFactory.create(provideViewProvider, LecturePlayModelFactory.create());
      this.providePresenterProvider = DoubleCheck.provider((javax.inject.Provider) lecturePlayerPresenterProvider);
    }

    public void injectLecturePlayerActivity(LecturePlayerActivity lecturePlayerActivity) {
      injectLecturePlayerActivity2(lecturePlayerActivity);
    }

    @Override
    public void inject(LecturePlayerActivity instance) {
      injectLecturePlayerActivity(instance);
    }

    private LecturePlayerActivity injectLecturePlayerActivity2(LecturePlayerActivity instance) {
      BaseActivityMembersInjector.setDispatchingFragmentInjector(instance,
          DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(fragmentInjectors()));
      BaseViewInjector.setDispatchingInjector(instance,
          DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(fragmentInjectors()));
      LecturePlayerActivityMembersInjector.injectPresenter(instance, providePresenterProvider.get());
      return instance;
    }
  }

  private final class LecturePlayerActivityInjectorBuilder
      extends LectureModule2.LecturePlayerSubcomponent.LecturePlayerSubcomponentBuilder {
    private LecturePlayerActivity activity;

    @Override
    public LectureModule2.LecturePlayerSubcomponent build() {
      if (activity == null) {
        throw new IllegalStateException(LecturePlayerActivity.class.getCanonicalName() + " must be set");
      }
      return new LecturePlayerActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(LecturePlayerActivity instance) {
      this.activity = Preconditions.checkNotNull(instance);
    }
  }

  private final class BindingPhoneActivityInjectorBuilder
          extends BindingPhoneSubcomponentModule.BindingPhoneSubcomponent.BindingPhoneSubcomponentBuilder {
    private BindingPhoneModule bindingPhoneModule;
    private BindingPhoneActivity activity;

    @Override
    public AndroidInjector<BindingPhoneActivity> build() {
      return createInjector();
    }

    @Override
    public void seedInstance(BindingPhoneActivity o1) {
      setActivity(o1);
    }

    public BindingPhoneSubcomponentModule.BindingPhoneSubcomponent createInjector() {
      if (bindingPhoneModule == null) {
        bindingPhoneModule = new BindingPhoneModule();
      }
      if (activity == null) {
        throw new IllegalStateException(BindingPhoneActivity.class.getCanonicalName() + " must be set");
      }
      return new BindingPhoneActivityInjectorImpl(this);
    }

    public void setActivity(BindingPhoneActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Per-activity graph for binding a phone number after a QQ sign-in: the presenter, and the union
   * id, school id and grade read from the activity's intent.
   */
  private final class BindingPhoneActivityInjectorImpl
          implements BindingPhoneSubcomponentModule.BindingPhoneSubcomponent {
    private Provider<BindingPhoneActivity> activityProvider;
    private Provider<BindPhoneContract.View2> bindPhoneViewProvider;
    private Provider<PhoneBindPresenter> phoneBindPresenterImplProvider;
    private Provider<BindPhoneContract.Presenter> bindPhonePresenterProvider;
    private Provider<android.content.Intent> intentProvider;
    private Provider<String> firstExtraProvider;
    private Provider<String> secondExtraProvider;
    private Provider<Integer> intExtraProvider;

    private BindingPhoneActivityInjectorImpl(BindingPhoneActivityInjectorBuilder builder) {
      initialize(builder);
    }

    private void initialize(BindingPhoneActivityInjectorBuilder s1) {
      this.activityProvider = InstanceFactory.create(s1.activity);
      this.bindPhoneViewProvider = DoubleCheck.provider(BindingPhoneModuleViewFactory.create(s1.bindingPhoneModule, this.activityProvider));
      this.phoneBindPresenterImplProvider = BindingPhonePresenterFactory.create(this.bindPhoneViewProvider, AppComponentImpl.this.loginManagerProvider, AppComponentImpl.this.registerManagerProvider);
      this.bindPhonePresenterProvider = DoubleCheck.provider(BindingPhoneModulePresenterFactory.create(s1.bindingPhoneModule, this.phoneBindPresenterImplProvider));
      this.intentProvider = DoubleCheck.provider(BindingPhoneModuleIntentFactory.create(this.activityProvider));
      this.firstExtraProvider = DoubleCheck.provider(BindingPhoneModuleOpenIdFactory.create(this.intentProvider));
      this.secondExtraProvider = DoubleCheck.provider(BindingPhoneModuleSchoolIdFactory.create(this.intentProvider));
      this.intExtraProvider = DoubleCheck.provider(BindingPhoneModuleGradeFactory.create(this.intentProvider));
    }

    @Override
    public void inject(BindingPhoneActivity activity) {
      injectMembers(activity);
    }

    private BindingPhoneActivity injectMembers(BindingPhoneActivity activity) {
      BaseActivityMembersInjector.setDispatchingFragmentInjector(activity, DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(fragmentInjectors()));
      BaseViewInjector.setDispatchingInjector(activity, DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(fragmentInjectors()));
      BindingPhoneActivityMembersInjector.injectPresenter(activity, this.bindPhonePresenterProvider.get());
      BindingPhoneActivityMembersInjector.injectUnionId(activity, this.firstExtraProvider.get());
      BindingPhoneActivityMembersInjector.injectSchoolId(activity, this.secondExtraProvider.get());
      BindingPhoneActivityMembersInjector.injectGrade(activity, this.intExtraProvider.get().intValue());
      return activity;
    }
  }

  /**
   * Per-activity graph for binding an existing account after a QQ sign-in.
   */
  private final class BindingAccountActivityInjector
          implements BindingAccountSubcomponentModule.BindingAccountSubcomponent {
    private javax.inject.Provider<BindingAccountActivity> bindingAccountActivityProvider;
    private javax.inject.Provider<ThirdPartyLoginContract.ThirdPartyLoginView> bindingAccountModuleProvider;
    private javax.inject.Provider<AccountLoginPresenter> bindingAccountPresenterProvider;
    private javax.inject.Provider<ThirdPartyLoginContract.ThirdPartyLoginPresenter> bindingAccountInteractorProvider;

    @Override
    public void inject(BindingAccountActivity o1) {
      injectBindingAccountActivity(o1);
    }

    private BindingAccountActivityInjector(BindingAccountActivityInjectorBuilder q1) {
      initialize(q1);
    }

    private void initialize(BindingAccountActivityInjectorBuilder q1) {
      this.bindingAccountActivityProvider = InstanceFactory.create(q1.activity);
      this.bindingAccountModuleProvider = DoubleCheck.provider(BindingAccountModuleViewFactory.create(q1.bindingAccountModule, this.bindingAccountActivityProvider));
      this.bindingAccountPresenterProvider = AccountLoginPresenter_Factory.create(bindingAccountModuleProvider, AppComponentImpl.this.loginManagerProvider, AppComponentImpl.this.registerManagerProvider);
      this.bindingAccountInteractorProvider = DoubleCheck.provider(BindingAccountModulePresenterFactory.create(q1.bindingAccountModule, this.bindingAccountPresenterProvider));
    }

    public void injectBindingAccountActivity(BindingAccountActivity activity) {
      injectMembers(activity);
    }

    private BindingAccountActivity injectMembers(BindingAccountActivity activity) {
      BaseActivityMembersInjector.setDispatchingFragmentInjector(activity, DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(fragmentInjectors()));
      BaseViewInjector.setDispatchingInjector(activity, DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(fragmentInjectors()));
      BindingAccountActivity_MembersInjector.injectMPresenter(activity, this.bindingAccountInteractorProvider.get());
      return activity;
    }
  }

  private final class BindingAccountActivityInjectorBuilder
          extends BindingAccountSubcomponentModule.BindingAccountSubcomponent.BindingAccountSubcomponentBuilder {
    private BindingAccountModule bindingAccountModule;
    private BindingAccountActivity activity;

    @Override
    public BindingAccountSubcomponentModule.BindingAccountSubcomponent build() {
      if (bindingAccountModule == null) {
        bindingAccountModule = new BindingAccountModule();
      }
      if (activity == null) {
        throw new IllegalStateException(
            BindingAccountActivity.class.getCanonicalName() + " must be set");
      }
      return new BindingAccountActivityInjector(this);
    }

    @Override
    public void seedInstance(BindingAccountActivity instance) {
      this.activity = Preconditions.checkNotNull(instance);
    }
  }

  public static final class AppComponentBuilder2 {
    /**
     * This module comes from the di2 package.
     */
    private AppModule applicationModule;

    private HttpModule httpModule;

    private FrameworkModule frameworkModule;

    /**
     * This is a different AppModule, from the di package. It is kept in its own field so the
     * two never collide.
     */
    private com.syverex.la.di.AppModule appModule1;

    private ResolverModule resolverModule;

    private ManagerModule managerModule;

    private GlobalModule globalModule;

    private DatabaseModule databaseModule;

    /**
     * The constructor is private, so instances can only be created from within
     * AppComponentImpl.
     */
    private AppComponentBuilder2() {
    }

    /**
     * Defaults are filled in one by one. The order is irrelevant because no module depends on
     * another here.
     */
    public AppComponent build2() {
      if (applicationModule == null) {
        this.applicationModule = new AppModule();
      }
      if (httpModule == null) {
        this.httpModule = new HttpModule();
      }
      if (frameworkModule == null) {
        this.frameworkModule = new FrameworkModule();
      }
      if (appModule1 == null) {
        this.appModule1 = new com.syverex.la.di.AppModule();
      }
      if (resolverModule == null) {
        this.resolverModule = new ResolverModule();
      }
      if (managerModule == null) {
        this.managerModule = new ManagerModule();
      }
      if (globalModule == null) {
        this.globalModule = new GlobalModule();
      }
      if (databaseModule == null) {
        this.databaseModule = new DatabaseModule();
      }
      // The builder passes itself in, so the component reads modules straight from these
      // fields once they are all non-null.
      return new AppComponentImpl(this);
    }
  }

  /** Builders of the course details screen and of the trainer play fragment it hosts. */
  private Provider<CourseDetailsSubcomponentModule.CourseDetailsSubcomponent.Builder> courseDetailsBuilder;
  private Provider<TrainerPlaySubcomponentModule.TrainerPlaySubcomponent.TrainerPlaySubcomponentBuilder> trainerPlayBuilder;

  private final class CourseDetailsComponentBuilder extends CourseDetailsSubcomponentModule.CourseDetailsSubcomponent.Builder {
    private CourseDetailsModule courseDetailsModule;
    private AllAboutPlayModule.PlayActivityModule allAboutPlayModule;
    private CourseDetailsActivity activity;

    /**
     * Both modules fall back to default instances when unset, but the activity must have been
     * seeded. Otherwise IllegalStateException is thrown before any subcomponent is created.
     */
    @Override
    public CourseDetailsSubcomponentModule.CourseDetailsSubcomponent build() {
      if (courseDetailsModule == null) {
        this.courseDetailsModule = new CourseDetailsModule();
      }
      if (allAboutPlayModule == null) {
        this.allAboutPlayModule = new AllAboutPlayModule.PlayActivityModule();
      }
      if (activity == null) {
        throw new IllegalStateException(CourseDetailsActivity.class.getCanonicalName() + " must be set");
      }
      return new CourseDetailsComponentImpl(this);
    }

    @Override
    public void seedInstance(CourseDetailsActivity arg0) {
      this.activity = Preconditions.checkNotNull(arg0);
    }
  }

  /**
   * Subcomponent for one CourseDetailsActivity. It owns that screen's presenters and the
   * builder for the lesson-list fragment it hosts, added to the component's fragment map.
   */
  private final class CourseDetailsComponentImpl implements CourseDetailsSubcomponentModule.CourseDetailsSubcomponent {
    private Provider<CourseDetailsActivity> courseDetailsActivity;
    private Provider<CourseDetailsContract.View2> courseDataProvider;
    private Provider<CourseDetailsPresenter> courseDetailsFactory;
    private Provider<CourseDetailsContract.Presenter> courseDetailsService;
    private Provider<LearningTestContract.View2> learningTestViewProvider;
    private Provider<LearningTestPresenter> learningTestPresenterProvider;
    private Provider<LearningTestContract.Presenter> learningTestServiceProvider;
    private Provider<CommentContract.View2> commentViewProvider;
    private Provider<CommentContract.Presenter> commentPresenterProvider;
    private Provider lessonsFragmentProvider;

    private CourseDetailsComponentImpl(final CourseDetailsComponentBuilder builder) {
      // Each get() returns a new builder, so each lessons fragment gets its own subcomponent.
      this.lessonsFragmentProvider = new Provider<LessonsFragmentSubcomponentModule.LessonsFragmentSubcomponent.LessonsFragmentSubcomponentBuilder>() {
        @Override
        public LessonsFragmentSubcomponentModule.LessonsFragmentSubcomponent.LessonsFragmentSubcomponentBuilder get() {
          return new LessonsComponentBuilder();
        }
      };
      this.courseDetailsActivity = InstanceFactory.create(builder.activity);
      // The activity is bound as three views: course details, learning test and comments.
      this.courseDataProvider = DoubleCheck.provider(ActivityViewFactory.create(builder.courseDetailsModule, courseDetailsActivity));
      this.courseDetailsFactory = CourseDetailsPresenterFactory.create(courseDataProvider, CourseDetailsRepositoryFactory.getFactory());
      this.courseDetailsService = DoubleCheck.provider(com.syverex.la.coursedetails.di.CoursePresenterFactory.create(builder.courseDetailsModule, courseDetailsFactory));
      this.learningTestViewProvider = DoubleCheck.provider(TrainerViewFactory.create(builder.courseDetailsModule, courseDetailsActivity));
      this.learningTestPresenterProvider = LearningTestPresenterProvidesFactory.create(learningTestViewProvider, LearningTestRepositoryFactory.create());
      this.learningTestServiceProvider = DoubleCheck.provider(HomeworkPlayCoreFactory.create(builder.allAboutPlayModule, learningTestPresenterProvider));
      this.commentViewProvider = DoubleCheck.provider(CommentPresenterFactory.create(builder.courseDetailsModule, courseDetailsActivity));
      this.commentPresenterProvider = DoubleCheck.provider(CommentViewFactory.create(builder.courseDetailsModule, new Provider<CommentPresenter>() {
        @Override
        public CommentPresenter get() {
          return newCommentPresenter(commentViewProvider.get());
        }
      }));
    }

    @Override
    public void inject(CourseDetailsActivity instance) {
      DispatchingAndroidInjector<Fragment> fragments = DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(courseFragmentInjectors());
      BaseActivityMembersInjector.setDispatchingFragmentInjector(instance, fragments);
      BaseViewInjector.setDispatchingInjector(instance, fragments);
      CourseDetailsActivityMembersInjector.setPresenter(instance, courseDetailsService.get());
      CourseDetailsActivityMembersInjector.setCourseLearnPresenter(instance, learningTestServiceProvider.get());
      CourseDetailsActivityMembersInjector.setCommentPresenter(instance, commentPresenterProvider.get());
    }

    /** The component's fragment map plus the play and lesson-list fragments of this screen. */
    @SuppressWarnings("unchecked")
    private Map courseFragmentInjectors() {
      Map map = new java.util.LinkedHashMap(fragmentInjectors());
      map.put(TrainerPlayFragment.class, trainerPlayBuilder);
      map.put(LessonsFragment.class, lessonsFragmentProvider);
      return map;
    }

    private final class LessonsComponentBuilder extends LessonsFragmentSubcomponentModule.LessonsFragmentSubcomponent.LessonsFragmentSubcomponentBuilder {
      private LessonsFragment fragment;

      @Override
      public LessonsFragmentSubcomponentModule.LessonsFragmentSubcomponent build() {
        if (fragment == null) {
          throw new IllegalStateException(LessonsFragment.class.getCanonicalName() + " must be set");
        }
        return new LessonsSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(LessonsFragment arg0) {
        this.fragment = Preconditions.checkNotNull(arg0);
      }
    }

    /** One LessonsFragment: a memoized view and a memoized presenter built from it. */
    private final class LessonsSubcomponentImpl implements LessonsFragmentSubcomponentModule.LessonsFragmentSubcomponent {
      private Provider<LessonsContract.LessonsPresenterContract> presenterProvider;

      private LessonsSubcomponentImpl(LessonsComponentBuilder builder) {
        LessonsFragmentModule.LessonsFragmentProviders module = new LessonsFragmentModule.LessonsFragmentProviders();
        Provider<LessonsContract.LessonsViewContract> view = DoubleCheck.provider(LessonsFragmentModule_ProvideViewFactory.create(module, InstanceFactory.create(builder.fragment)));
        this.presenterProvider = DoubleCheck.provider(LessonsFragmentModule_ProvidePresenterFactory.create(module, LessonPresenterFactory.create(view, LessonsManager_Factory.create())));
      }

      @Override
      public void inject(LessonsFragment instance) {
        BaseFragmentMembersInjector.setDispatchingFragmentInjector(instance, DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(courseFragmentInjectors()));
        LessonsFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
      }
    }
  }

  /** A comment presenter for the view given, with a fresh CourseDetailsRepository. */
  private CommentPresenter newCommentPresenter(CommentContract.View2 view) {
    CommentPresenter presenter = new CommentPresenter(view);
    presenter.setCourseDetailsManager(new CourseDetailsRepository());
    return presenter;
  }

  private final class TrainerPlayComponentBuilder extends TrainerPlaySubcomponentModule.TrainerPlaySubcomponent.TrainerPlaySubcomponentBuilder {
    private TrainerPlayFragment fragment;

    @Override
    public TrainerPlaySubcomponentModule.TrainerPlaySubcomponent build() {
      if (fragment == null) {
        throw new IllegalStateException(TrainerPlayFragment.class.getCanonicalName() + " must be set");
      }
      return new TrainerPlayComponentImpl(this);
    }

    @Override
    public void seedInstance(TrainerPlayFragment arg0) {
      this.fragment = Preconditions.checkNotNull(arg0);
    }
  }

  /** One TrainerPlayFragment: its "trainer" presenter, its chests and media views and its comment presenter. */
  private final class TrainerPlayComponentImpl implements TrainerPlaySubcomponentModule.TrainerPlaySubcomponent {
    private Provider<MediaPlayContract.MediaPlayPresenter> mediaPlayPresenterProvider;
    private Provider<CommentContract.View2> commentViewProvider;

    private TrainerPlayComponentImpl(TrainerPlayComponentBuilder builder) {
      AllAboutPlayModule.TrainerModule.TrainerPlayFragmentModule module = new AllAboutPlayModule.TrainerModule.TrainerPlayFragmentModule();
      Provider<TrainerPlayFragment> fragment = InstanceFactory.create(builder.fragment);
      Provider<ChestsView> chestsView = DoubleCheck.provider(TrainerPlayFragmentModule_ProvideTrainerViewFactory.create(module, fragment));
      Provider<MediaPlayContract.MediaPlayView> mediaPlayView = DoubleCheck.provider(TrainerPlayFragmentModule_ProvideMediaPlayViewFactory.create(module, fragment));
      Provider<MediaPlayTrainerPresenter> presenter = TrainerPlayPresenterFactory.create(chestsView, mediaPlayView,
          MediaPlayRepositoryFactory.create(studentAuth), IoManagerFactory.create(new DownloadCacheModule()), TrainerManagerFactory.provider());
      this.mediaPlayPresenterProvider = DoubleCheck.provider(TrainerPlayFragmentModule_ProvideTrainerPlayerFactory.create(module, presenter));
      this.commentViewProvider = DoubleCheck.provider(TrainerPlayFragmentModule_ProvideCommentFactory.create(module, fragment));
    }

    @Override
    public void inject(TrainerPlayFragment instance) {
      BaseFragmentMembersInjector.setDispatchingFragmentInjector(instance, DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(fragmentInjectors()));
      // Trainer fragments get only the "trainer" key.
      MediaPlayFragmentInjector.injectPresenterMap(instance, Collections.singletonMap("trainer", mediaPlayPresenterProvider));
      MediaPlayFragmentInjector.injectPlayerManager(instance, playerProvider.get());
      TrainerPlayFragmentInjector.setCsPresenter(instance, newCommentPresenter(commentViewProvider.get()));
    }
  }

  /** Builders of the play fragments that take LandscapeMediaModule's "online", "landscape" and "local" presenters. */
  private Provider<LandscapePlayFragmentModule.LandscapePlayFragmentSubcomponent.LandscapePlayFragmentSubcomponentBuilder> landscapePlayBuilder;
  private Provider<LecturePlayModule.LecturePlaySubcomponent.LecturePlaySubcomponentBuilder> lecturePlayBuilder;
  private Provider<PsyTrainingVideoPlayFragmentModule.PsyTrainingVideoPlayFragmentSubcomponent.PsyTrainingVideoPlayFragmentSubcomponentBuilder> psyTrainingVideoPlayBuilder;
  private Provider<com.syverex.la.psychologicalanalyze.modules.course.lessondetail.PsychoMediaPlayModule.PsychoMediaPlaySubcomponent.PsychoMediaPlaySubcomponentBuilder> psychoMediaPlayBuilder;
  private Provider<com.syverex.la.psychologicalanalyze.modules.course.lessondetail.PsychoShareFragmentModule.PsychoShareFragmentSubcomponent.PsychoShareFragmentSubcomponentBuilder> psychoShareBuilder;
  private Provider<HomeworkPlayFragmentModule.HomeworkPlayFragmentSubcomponent.HomeworkPlayFragmentSubcomponentBuilder> homeworkPlayBuilder;

  /** LandscapeMediaModule's three presenters for one media play view, each made once. */
  private Map<String, Provider<MediaPlayContract.MediaPlayPresenter>> landscapeMediaPresenters(Provider<MediaPlayContract.MediaPlayView> view) {
    AllAboutPlayModule.LandscapeMediaModule module = new AllAboutPlayModule.LandscapeMediaModule();
    Provider<MediaPlayRepository> repository = MediaPlayRepositoryFactory.create(studentAuth);
    Provider<CourseLessonApi> lessonApi = IoManagerFactory.create(new DownloadCacheModule());
    Map<String, Provider<MediaPlayContract.MediaPlayPresenter>> map = new java.util.LinkedHashMap<>();
    map.put("online", DoubleCheck.provider(LandscapeMediaModule_ProvideOnlinePlayerFactory.create(module,
        com.syverex.la.allaboutplay.mediaplay.MediaPlayPresenterFactory.create(view, repository, lessonApi))));
    map.put("landscape", DoubleCheck.provider(LandscapeMediaModule_ProvideLandscapePlayerFactory.create(module, LandscapePlayPresenter_Factory.create(view, repository, lessonApi))));
    map.put("local", DoubleCheck.provider(LandscapeMediaModule_ProvideLocalPlayerFactory.create(module, KklMediaPlayPresenter_Factory.create(view, repository, lessonApi))));
    return map;
  }

  private final class LandscapePlayComponentBuilder extends LandscapePlayFragmentModule.LandscapePlayFragmentSubcomponent.LandscapePlayFragmentSubcomponentBuilder {
    private LandscapePlayFragment fragment;

    @Override
    public LandscapePlayFragmentModule.LandscapePlayFragmentSubcomponent build() {
      if (fragment == null) {
        throw new IllegalStateException(LandscapePlayFragment.class.getCanonicalName() + " must be set");
      }
      return new LandscapePlayComponentImpl(this);
    }

    @Override
    public void seedInstance(LandscapePlayFragment arg0) {
      this.fragment = Preconditions.checkNotNull(arg0);
    }
  }

  /** One LandscapePlayFragment: the fragment is the media play view of its three presenters. */
  private final class LandscapePlayComponentImpl implements LandscapePlayFragmentModule.LandscapePlayFragmentSubcomponent {
    private Map<String, Provider<MediaPlayContract.MediaPlayPresenter>> presenters;

    private LandscapePlayComponentImpl(LandscapePlayComponentBuilder builder) {
      this.presenters = landscapeMediaPresenters(DoubleCheck.provider(LandscapePlayFragmentMediaFactory.create(
          new AllAboutPlayModule.LandscapePlayModule.LandscapePlayGroupModule.LandscapePlayFragmentModule(), InstanceFactory.create(builder.fragment))));
    }

    @Override
    public void inject(LandscapePlayFragment instance) {
      BaseFragmentMembersInjector.setDispatchingFragmentInjector(instance, DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(fragmentInjectors()));
      MediaPlayFragmentInjector.injectPresenterMap(instance, presenters);
      MediaPlayFragmentInjector.injectPlayerManager(instance, playerProvider.get());
    }
  }

  private final class LecturePlayComponentBuilder extends LecturePlayModule.LecturePlaySubcomponent.LecturePlaySubcomponentBuilder {
    private LecturePlayFragment fragment;

    @Override
    public LecturePlayModule.LecturePlaySubcomponent build() {
      if (fragment == null) {
        throw new IllegalStateException(LecturePlayFragment.class.getCanonicalName() + " must be set");
      }
      return new LecturePlayComponentImpl(this);
    }

    @Override
    public void seedInstance(LecturePlayFragment arg0) {
      this.fragment = Preconditions.checkNotNull(arg0);
    }
  }

  /** One LecturePlayFragment: the fragment itself is the media play view. */
  private final class LecturePlayComponentImpl implements LecturePlayModule.LecturePlaySubcomponent {
    private Map<String, Provider<MediaPlayContract.MediaPlayPresenter>> presenters;

    private LecturePlayComponentImpl(LecturePlayComponentBuilder builder) {
      this.presenters = landscapeMediaPresenters(DoubleCheck.provider((Provider) InstanceFactory.create(builder.fragment)));
    }

    @Override
    public void inject(LecturePlayFragment instance) {
      BaseFragmentMembersInjector.setDispatchingFragmentInjector(instance, DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(fragmentInjectors()));
      MediaPlayFragmentInjector.injectPresenterMap(instance, presenters);
      MediaPlayFragmentInjector.injectPlayerManager(instance, playerProvider.get());
    }
  }

  private final class PsyTrainingVideoPlayComponentBuilder extends PsyTrainingVideoPlayFragmentModule.PsyTrainingVideoPlayFragmentSubcomponent.PsyTrainingVideoPlayFragmentSubcomponentBuilder {
    private PsyTrainingVideoPlayFragment fragment;

    @Override
    public PsyTrainingVideoPlayFragmentModule.PsyTrainingVideoPlayFragmentSubcomponent build() {
      if (fragment == null) {
        throw new IllegalStateException(PsyTrainingVideoPlayFragment.class.getCanonicalName() + " must be set");
      }
      return new PsyTrainingVideoPlayComponentImpl(this);
    }

    @Override
    public void seedInstance(PsyTrainingVideoPlayFragment arg0) {
      this.fragment = Preconditions.checkNotNull(arg0);
    }
  }

  /** One PsyTrainingVideoPlayFragment: the media presenters plus its training presenter, all with the fragment as view. */
  private final class PsyTrainingVideoPlayComponentImpl implements PsyTrainingVideoPlayFragmentModule.PsyTrainingVideoPlayFragmentSubcomponent {
    private Map<String, Provider<MediaPlayContract.MediaPlayPresenter>> presenters;
    private Provider<com.syverex.la.allaboutplay.psytrainingdetail.PsyTrainingVideoPlayPresenter> trainingPresenterProvider;

    private PsyTrainingVideoPlayComponentImpl(PsyTrainingVideoPlayComponentBuilder builder) {
      Provider<PsyTrainingVideoPlayFragment> fragment = InstanceFactory.create(builder.fragment);
      this.presenters = landscapeMediaPresenters(DoubleCheck.provider((Provider) fragment));
      this.trainingPresenterProvider = DoubleCheck.provider(PsyTrainingVideoPlayPresenter_Factory.create(DoubleCheck.provider((Provider) fragment),
          MediaPlayRepositoryFactory.create(studentAuth), IoManagerFactory.create(new DownloadCacheModule()), PsyDetailFactory.provider()));
    }

    @Override
    public void inject(PsyTrainingVideoPlayFragment instance) {
      BaseFragmentMembersInjector.setDispatchingFragmentInjector(instance, DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(fragmentInjectors()));
      MediaPlayFragmentInjector.injectPresenterMap(instance, presenters);
      MediaPlayFragmentInjector.injectPlayerManager(instance, playerProvider.get());
      PsyTrainingVideoPlayFragment_MembersInjector.injectPresenter(instance, trainingPresenterProvider.get());
    }
  }

  private final class PsychoMediaPlayComponentBuilder extends com.syverex.la.psychologicalanalyze.modules.course.lessondetail.PsychoMediaPlayModule.PsychoMediaPlaySubcomponent.PsychoMediaPlaySubcomponentBuilder {
    private com.syverex.la.psychologicalanalyze.modules.course.lessondetail.fragment.PsychoMediaPlayFragment fragment;

    @Override
    public com.syverex.la.psychologicalanalyze.modules.course.lessondetail.PsychoMediaPlayModule.PsychoMediaPlaySubcomponent build() {
      if (fragment == null) {
        throw new IllegalStateException(com.syverex.la.psychologicalanalyze.modules.course.lessondetail.fragment.PsychoMediaPlayFragment.class.getCanonicalName() + " must be set");
      }
      return new PsychoMediaPlayComponentImpl(this);
    }

    @Override
    public void seedInstance(com.syverex.la.psychologicalanalyze.modules.course.lessondetail.fragment.PsychoMediaPlayFragment arg0) {
      this.fragment = Preconditions.checkNotNull(arg0);
    }
  }

  /** One PsychoMediaPlayFragment of a psychology lesson: the media presenters plus the training presenter it plays through, all with the fragment as view. */
  private final class PsychoMediaPlayComponentImpl implements com.syverex.la.psychologicalanalyze.modules.course.lessondetail.PsychoMediaPlayModule.PsychoMediaPlaySubcomponent {
    private Map<String, Provider<MediaPlayContract.MediaPlayPresenter>> presenters;
    private Provider<com.syverex.la.allaboutplay.psytrainingdetail.PsyTrainingVideoPlayPresenter> trainingPresenterProvider;

    private PsychoMediaPlayComponentImpl(PsychoMediaPlayComponentBuilder builder) {
      Provider<com.syverex.la.psychologicalanalyze.modules.course.lessondetail.fragment.PsychoMediaPlayFragment> fragment = InstanceFactory.create(builder.fragment);
      this.presenters = landscapeMediaPresenters(DoubleCheck.provider((Provider) fragment));
      this.trainingPresenterProvider = DoubleCheck.provider(PsyTrainingVideoPlayPresenter_Factory.create(DoubleCheck.provider((Provider) fragment),
          MediaPlayRepositoryFactory.create(studentAuth), IoManagerFactory.create(new DownloadCacheModule()), PsyDetailFactory.provider()));
    }

    @Override
    public void inject(com.syverex.la.psychologicalanalyze.modules.course.lessondetail.fragment.PsychoMediaPlayFragment instance) {
      BaseFragmentMembersInjector.setDispatchingFragmentInjector(instance, DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(fragmentInjectors()));
      MediaPlayFragmentInjector.injectPresenterMap(instance, presenters);
      MediaPlayFragmentInjector.injectPlayerManager(instance, playerProvider.get());
      com.syverex.la.psychologicalanalyze.modules.course.lessondetail.fragment.MediaPlayFragmentMembersInjector.setPresenter(instance, trainingPresenterProvider.get());
    }
  }

  private final class PsychoShareComponentBuilder extends com.syverex.la.psychologicalanalyze.modules.course.lessondetail.PsychoShareFragmentModule.PsychoShareFragmentSubcomponent.PsychoShareFragmentSubcomponentBuilder {
    private com.syverex.la.psychologicalanalyze.modules.course.lessondetail.fragment.share.PsychoShareFragment fragment;

    @Override
    public com.syverex.la.psychologicalanalyze.modules.course.lessondetail.PsychoShareFragmentModule.PsychoShareFragmentSubcomponent build() {
      if (fragment == null) {
        throw new IllegalStateException(com.syverex.la.psychologicalanalyze.modules.course.lessondetail.fragment.share.PsychoShareFragment.class.getCanonicalName() + " must be set");
      }
      return new PsychoShareComponentImpl(this);
    }

    @Override
    public void seedInstance(com.syverex.la.psychologicalanalyze.modules.course.lessondetail.fragment.share.PsychoShareFragment arg0) {
      this.fragment = Preconditions.checkNotNull(arg0);
    }
  }

  /** One PsychoShareFragment of a psychology lesson: the fragment is the view of its share presenter. */
  private final class PsychoShareComponentImpl implements com.syverex.la.psychologicalanalyze.modules.course.lessondetail.PsychoShareFragmentModule.PsychoShareFragmentSubcomponent {
    private Provider<com.syverex.la.psychologicalanalyze.modules.course.lessondetail.fragment.share.SharePresenter> presenterProvider;

    private PsychoShareComponentImpl(PsychoShareComponentBuilder builder) {
      this.presenterProvider = DoubleCheck.provider(com.syverex.la.psychologicalanalyze.modules.course.lessondetail.fragment.share.SharePresenterFactory.create(
          (Provider) InstanceFactory.create(builder.fragment), com.syverex.la.psychologicalanalyze.modules.course.lessondetail.PsychoLessonDetailManagerFactory.create()));
    }

    @Override
    public void inject(com.syverex.la.psychologicalanalyze.modules.course.lessondetail.fragment.share.PsychoShareFragment instance) {
      BaseFragmentMembersInjector.setDispatchingFragmentInjector(instance, DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(fragmentInjectors()));
      com.syverex.la.psychologicalanalyze.modules.course.lessondetail.fragment.share.ShareFragmentMembersInjector.setPresenter(instance, presenterProvider.get());
    }
  }

  private final class HomeworkPlayComponentBuilder extends HomeworkPlayFragmentModule.HomeworkPlayFragmentSubcomponent.HomeworkPlayFragmentSubcomponentBuilder {
    private HomeworkPlayFragment fragment;

    @Override
    public HomeworkPlayFragmentModule.HomeworkPlayFragmentSubcomponent build() {
      if (fragment == null) {
        throw new IllegalStateException(HomeworkPlayFragment.class.getCanonicalName() + " must be set");
      }
      return new HomeworkPlayComponentImpl(this);
    }

    @Override
    public void seedInstance(HomeworkPlayFragment arg0) {
      this.fragment = Preconditions.checkNotNull(arg0);
    }
  }

  /**
   * One HomeworkPlayFragment: the homework module derives its chests, media and comment views from the fragment;
   * the media presenters come with the "trainer" one.
   */
  private final class HomeworkPlayComponentImpl implements HomeworkPlayFragmentModule.HomeworkPlayFragmentSubcomponent {
    private Map<String, Provider<MediaPlayContract.MediaPlayPresenter>> presenters;
    private Provider<CommentContract.View2> commentViewProvider;

    private HomeworkPlayComponentImpl(HomeworkPlayComponentBuilder builder) {
      AllAboutPlayModule.HomeworkPlayModule.HomeworkTrainerModule.HomeworkTrainerFragmentModule module =
          new AllAboutPlayModule.HomeworkPlayModule.HomeworkTrainerModule.HomeworkTrainerFragmentModule();
      Provider<HomeworkPlayFragment> fragment = InstanceFactory.create(builder.fragment);
      Provider<ChestsView> chestsView = DoubleCheck.provider(HomeworkPlayTrainerFactory.create(module, fragment));
      Provider<MediaPlayContract.MediaPlayView> mediaPlayView = DoubleCheck.provider(HomeworkPlayMediaControllerFactory.create(module, fragment));
      Provider<MediaPlayTrainerPresenter> presenter = TrainerPlayPresenterFactory.create(chestsView, mediaPlayView,
          MediaPlayRepositoryFactory.create(studentAuth), IoManagerFactory.create(new DownloadCacheModule()), TrainerManagerFactory.provider());
      this.presenters = landscapeMediaPresenters(mediaPlayView);
      this.presenters.put("trainer", DoubleCheck.provider(HomeworkPlayTrainerMediaFactory.create(module, presenter)));
      this.commentViewProvider = DoubleCheck.provider(HomeworkPlayFragmentCommentFactory.create(module, fragment));
    }

    @Override
    public void inject(HomeworkPlayFragment instance) {
      BaseFragmentMembersInjector.setDispatchingFragmentInjector(instance, DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(fragmentInjectors()));
      MediaPlayFragmentInjector.injectPresenterMap(instance, presenters);
      MediaPlayFragmentInjector.injectPlayerManager(instance, playerProvider.get());
      TrainerPlayFragmentInjector.setCsPresenter(instance, newCommentPresenter(commentViewProvider.get()));
    }
  }

  /** Builders of the quiz and the web page fragments that the trainer play screens show over their video. */
  private Provider<QuizViewFragmentModule.QuizViewFragmentSubcomponent.QuizViewFragmentSubcomponentBuilder> quizViewBuilder;
  private Provider<TraWebViewModule.TraWebViewSubcomponent.Builder> traWebViewBuilder;

  private final class QuizViewComponentBuilder extends QuizViewFragmentModule.QuizViewFragmentSubcomponent.QuizViewFragmentSubcomponentBuilder {
    private QuizViewFragment fragment;

    @Override
    public QuizViewFragmentModule.QuizViewFragmentSubcomponent build() {
      if (fragment == null) {
        throw new IllegalStateException(QuizViewFragment.class.getCanonicalName() + " must be set");
      }
      return new QuizViewComponentImpl(this);
    }

    @Override
    public void seedInstance(QuizViewFragment arg0) {
      this.fragment = Preconditions.checkNotNull(arg0);
    }
  }

  /** One QuizViewFragment: the fragment is the result view of its answer presenter, made once. */
  private final class QuizViewComponentImpl implements QuizViewFragmentModule.QuizViewFragmentSubcomponent {
    private Provider<com.syverex.la.allaboutplay.trainer.TrainerContract.InteractionListener> presenterProvider;

    private QuizViewComponentImpl(QuizViewComponentBuilder builder) {
      AllAboutPlayModule.QuizModule.QuizFragmentModule module = new AllAboutPlayModule.QuizModule.QuizFragmentModule();
      Provider<com.syverex.la.allaboutplay.trainer.TrainerContract.ResultView> view = DoubleCheck.provider(
          com.syverex.la.allaboutplay.QuizFragmentModule_ProvideQuizViewFactory.create(module, InstanceFactory.create(builder.fragment)));
      this.presenterProvider = DoubleCheck.provider(com.syverex.la.allaboutplay.QuizViewProvidesFactory.create(module,
          com.syverex.la.allaboutplay.trainer.QuizPresenterFactory.create(view, com.syverex.la.allaboutplay.trainer.QuizManagerFactory.provider())));
    }

    @Override
    public void inject(QuizViewFragment instance) {
      BaseFragmentMembersInjector.setDispatchingFragmentInjector(instance, DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(fragmentInjectors()));
      com.syverex.la.allaboutplay.trainer.QuizViewFragmentInjector.setPresenter(instance, presenterProvider.get());
    }
  }

  private final class TraWebViewComponentBuilder extends TraWebViewModule.TraWebViewSubcomponent.Builder {
    private TraWebViewFragment fragment;

    @Override
    public TraWebViewModule.TraWebViewSubcomponent build() {
      if (fragment == null) {
        throw new IllegalStateException(TraWebViewFragment.class.getCanonicalName() + " must be set");
      }
      return new TraWebViewComponentImpl(this);
    }

    @Override
    public void seedInstance(TraWebViewFragment arg0) {
      this.fragment = Preconditions.checkNotNull(arg0);
    }
  }

  /** One TraWebViewFragment (AllAboutPlayModule.H5Module): the fragment is the page host; dispatcher, bridge objects and presenter are shared within it. */
  private final class TraWebViewComponentImpl implements TraWebViewModule.TraWebViewSubcomponent {
    private Provider<com.syverex.la.module.h5.base.bridge.AbstractBridgeHandler> mainPluginProvider;
    private Provider<com.syverex.la.module.h5.base.bridge.AbstractBridgeHandler> studyRankProvider;
    private Provider<com.syverex.la.module.h5.base.bridge.AbstractBridgeHandler> bannerProvider;
    private Provider<com.syverex.la.module.h5.base.WebviewContract.WebviewPresenter> presenterProvider;

    @SuppressWarnings("unchecked")
    private TraWebViewComponentImpl(TraWebViewComponentBuilder builder) {
      Provider<TraWebViewFragment> fragmentProvider = InstanceFactory.create(builder.fragment);
      Provider<com.syverex.la.lib.h5.H5Host> hostProvider = DoubleCheck.provider(com.syverex.la.allaboutplay.TraWebViewH5Factory.create(fragmentProvider));
      Provider<com.syverex.la.lib.dispatch.Dispatcher<String>> dispatchProvider =
          DoubleCheck.provider(com.syverex.la.allaboutplay.H5Module_ProvideDispatcherFactory.create(hostProvider, kernelCBuilder));
      this.mainPluginProvider = DoubleCheck.provider(com.syverex.la.allaboutplay.H5Module_ProvideMainPluginFactory.create(hostProvider, dispatchProvider));
      this.studyRankProvider = DoubleCheck.provider(com.syverex.la.allaboutplay.PlayH5ServiceFactory.create(dispatchProvider));
      this.bannerProvider = DoubleCheck.provider(com.syverex.la.allaboutplay.H5Module_ProvideWebViewPluginFactory.create(dispatchProvider));
      Provider<android.os.Bundle> bundleProvider = DoubleCheck.provider(com.syverex.la.allaboutplay.H5Module_ProvideBundleFactory.create(fragmentProvider));
      this.presenterProvider = DoubleCheck.provider((Provider) com.syverex.la.module.h5.base.WebviewPresenterImplFactory.create(
          (Provider) fragmentProvider,
          com.syverex.la.allaboutplay.H5Module_ProvideNeedSetTokenFactory.create(bundleProvider),
          com.syverex.la.module.h5.base.dagger.UrlFactory.create(bundleProvider),
          com.syverex.la.allaboutplay.H5Module_ProvideNeedSendBackEventFactory.create(bundleProvider)));
    }

    @Override
    public void inject(TraWebViewFragment instance) {
      BaseFragmentMembersInjector.setDispatchingFragmentInjector(instance, DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(fragmentInjectors()));
      com.syverex.la.allaboutplay.trainer.TraWebViewFragmentInjector.setWebPlugin(instance, mainPluginProvider.get());
      // The page's JS objects, by the names of H5Module's map keys.
      com.syverex.la.allaboutplay.trainer.TraWebViewFragmentInjector.setPluginMap(instance,
          MapBuilder.<String, com.syverex.la.module.h5.base.bridge.AbstractBridgeHandler>newMapBuilder(3)
              .put("WebViewBridge", com.syverex.la.allaboutplay.H5Module_ProvideWebViewBridgeFactory.create(mainPluginProvider).get())
              .put("kklStudyRank", studyRankProvider.get())
              .put("mstBanner", bannerProvider.get())
              .build());
      com.syverex.la.allaboutplay.trainer.TraWebViewFragmentInjector.setPresenter(instance, presenterProvider.get());
    }
  }

  /** Builders of the fragments of the English exam, the postil pages and the psychology course and personal lists. */
  private Provider<com.syverex.la.english.injection.ExamLoadingModule.ExamLoadingSubcomponent.Builder> examLoadingBuilder;
  private Provider<com.syverex.la.schoolwork.PostilViewShowFragmentBindingModule.PostilViewShowFragmentSubcomponent.PostilViewShowFragmentSubcomponentBuilder> postilViewShowBuilder;
  private Provider<com.syverex.la.psychologicalanalyze.modules.course.detail.catalogue.PsychoCourseCatalogueModule.PsychoCourseCatalogueSubcomponent.PsychoCourseCatalogueSubcomponentBuilder> psychoCourseCatalogueBuilder;
  private Provider<com.syverex.la.psychologicalanalyze.modules.personal.di.PsychologicalAnalyzeTrackListFragmentModule.PsychologicalAnalyzeTrackListFragmentSubcomponent.Builder> psychoTrackListBuilder;
  private Provider<com.syverex.la.psychologicalanalyze.modules.personal.di.PsychologicalAnalyzeSchoolWorkListFragmentModule.PsychologicalAnalyzeSchoolWorkListFragmentSubcomponent.Builder> psychoSchoolWorkListBuilder;
  private Provider<com.syverex.la.psychologicalanalyze.modules.personal.di.PsychoAnalyzeTrainingWorkListFragmentModule.PsychoAnalyzeTrainingWorkListFragmentSubcomponent.Builder> psychoTrainingWorkListBuilder;

  private final class ExamLoadingComponentBuilder extends com.syverex.la.english.injection.ExamLoadingModule.ExamLoadingSubcomponent.Builder {
    private com.syverex.la.english.EnglishExamLoadingFragment fragment;

    @Override
    public com.syverex.la.english.injection.ExamLoadingModule.ExamLoadingSubcomponent build() {
      if (fragment == null) {
        throw new IllegalStateException(com.syverex.la.english.EnglishExamLoadingFragment.class.getCanonicalName() + " must be set");
      }
      return new ExamLoadingComponentImpl(this);
    }

    @Override
    public void seedInstance(com.syverex.la.english.EnglishExamLoadingFragment arg0) {
      this.fragment = Preconditions.checkNotNull(arg0);
    }
  }

  /** One EnglishExamLoadingFragment: the dialog is the view of its loading presenter, which takes the paper from its arguments. */
  private final class ExamLoadingComponentImpl implements com.syverex.la.english.injection.ExamLoadingModule.ExamLoadingSubcomponent {
    private Provider<com.syverex.la.english.EnglishExamLoadingContract.EnglishExamLoadingPresenterContract> presenterProvider;

    @SuppressWarnings("unchecked")
    private ExamLoadingComponentImpl(ExamLoadingComponentBuilder builder) {
      Provider<com.syverex.la.english.EnglishExamLoadingFragment> fragment = InstanceFactory.create(builder.fragment);
      // ExamLoadingArgsModule: the fragment's arguments give the paper id, the title and whether back finishes the activity.
      final Provider<android.os.Bundle> arguments = DoubleCheck.provider(com.syverex.la.english.injection.ExamLoadingArgumentsFactory.create(fragment));
      this.presenterProvider = DoubleCheck.provider((Provider) com.syverex.la.english.EnglishExamLoadingPresenter_Factory.create((Provider) fragment,
          new Provider<String>() {
            @Override
            public String get() {
              return com.syverex.la.english.injection.ExamLoadingArgsModule.provideTestPagerId(arguments.get());
            }
          },
          new Provider<String>() {
            @Override
            public String get() {
              return com.syverex.la.english.injection.ExamLoadingArgsModule.provideTitle(arguments.get());
            }
          },
          new Provider<Boolean>() {
            @Override
            public Boolean get() {
              return com.syverex.la.english.injection.ExamLoadingArgsModule.provideFinishOnBack(arguments.get());
            }
          },
          h5PlayerProvider, com.syverex.la.english.model.cache.TestPaperModelFactory.create(), h5CBuilder, englishProtocolDProvider));
    }

    @Override
    public void inject(com.syverex.la.english.EnglishExamLoadingFragment instance) {
      BaseFragmentDialogMembersInjector.setDispatchingFragmentInjector(instance, DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(fragmentInjectors()));
      com.syverex.la.english.EnglishExamLoadingFragment_MembersInjector.setPresenter(instance, presenterProvider.get());
    }
  }

  private final class PostilViewShowComponentBuilder extends com.syverex.la.schoolwork.PostilViewShowFragmentBindingModule.PostilViewShowFragmentSubcomponent.PostilViewShowFragmentSubcomponentBuilder {
    private com.syverex.la.schoolwork.postil.PostilViewShowFragment fragment;

    @Override
    public com.syverex.la.schoolwork.PostilViewShowFragmentBindingModule.PostilViewShowFragmentSubcomponent build() {
      if (fragment == null) {
        throw new IllegalStateException(com.syverex.la.schoolwork.postil.PostilViewShowFragment.class.getCanonicalName() + " must be set");
      }
      return new PostilViewShowComponentImpl(this);
    }

    @Override
    public void seedInstance(com.syverex.la.schoolwork.postil.PostilViewShowFragment arg0) {
      this.fragment = Preconditions.checkNotNull(arg0);
    }
  }

  /** One PostilViewShowFragment: the fragment is the view of its postil presenter. */
  private final class PostilViewShowComponentImpl implements com.syverex.la.schoolwork.PostilViewShowFragmentBindingModule.PostilViewShowFragmentSubcomponent {
    private Provider<com.syverex.la.schoolwork.postil.PostilDetailContract.PostilDetailPresenter> presenterProvider;

    @SuppressWarnings("unchecked")
    private PostilViewShowComponentImpl(PostilViewShowComponentBuilder builder) {
      this.presenterProvider = DoubleCheck.provider((Provider) com.syverex.la.schoolwork.postil.PostilPresenter_Factory.create(
          (Provider) InstanceFactory.create(builder.fragment), com.syverex.la.schoolwork.postil.PostilBizManager_Factory.create()));
    }

    @Override
    public void inject(com.syverex.la.schoolwork.postil.PostilViewShowFragment instance) {
      BaseFragmentMembersInjector.setDispatchingFragmentInjector(instance, DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(fragmentInjectors()));
      com.syverex.la.schoolwork.postil.PostilViewShowFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
    }
  }

  private final class PsychoCourseCatalogueComponentBuilder extends com.syverex.la.psychologicalanalyze.modules.course.detail.catalogue.PsychoCourseCatalogueModule.PsychoCourseCatalogueSubcomponent.PsychoCourseCatalogueSubcomponentBuilder {
    private com.syverex.la.psychologicalanalyze.modules.course.detail.catalogue.PsychoCourseCatalogueFragment fragment;

    @Override
    public com.syverex.la.psychologicalanalyze.modules.course.detail.catalogue.PsychoCourseCatalogueModule.PsychoCourseCatalogueSubcomponent build() {
      if (fragment == null) {
        throw new IllegalStateException(com.syverex.la.psychologicalanalyze.modules.course.detail.catalogue.PsychoCourseCatalogueFragment.class.getCanonicalName() + " must be set");
      }
      return new PsychoCourseCatalogueComponentImpl(this);
    }

    @Override
    public void seedInstance(com.syverex.la.psychologicalanalyze.modules.course.detail.catalogue.PsychoCourseCatalogueFragment arg0) {
      this.fragment = Preconditions.checkNotNull(arg0);
    }
  }

  /** One PsychoCourseCatalogueFragment: the fragment is the view of its catalogue presenter. */
  private final class PsychoCourseCatalogueComponentImpl implements com.syverex.la.psychologicalanalyze.modules.course.detail.catalogue.PsychoCourseCatalogueModule.PsychoCourseCatalogueSubcomponent {
    private Provider<com.syverex.la.psychologicalanalyze.modules.course.detail.catalogue.PsychoCourseCatalogueContract.CataloguePresenter> presenterProvider;

    @SuppressWarnings("unchecked")
    private PsychoCourseCatalogueComponentImpl(PsychoCourseCatalogueComponentBuilder builder) {
      this.presenterProvider = DoubleCheck.provider((Provider) com.syverex.la.psychologicalanalyze.modules.course.detail.catalogue.PsychoCourseCataloguePresenterFactory.create(
          (Provider) InstanceFactory.create(builder.fragment)));
    }

    @Override
    public void inject(com.syverex.la.psychologicalanalyze.modules.course.detail.catalogue.PsychoCourseCatalogueFragment instance) {
      BaseFragmentMembersInjector.setDispatchingFragmentInjector(instance, DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(fragmentInjectors()));
      com.syverex.la.psychologicalanalyze.modules.course.detail.catalogue.PsychoCourseCatalogueFragmentInjector.setPresenter(instance, presenterProvider.get());
    }
  }

  private final class PsychoTrackListComponentBuilder extends com.syverex.la.psychologicalanalyze.modules.personal.di.PsychologicalAnalyzeTrackListFragmentModule.PsychologicalAnalyzeTrackListFragmentSubcomponent.Builder {
    private com.syverex.la.psychologicalanalyze.modules.personal.track.PsychologicalAnalyzeTrackListFragment fragment;

    @Override
    public com.syverex.la.psychologicalanalyze.modules.personal.di.PsychologicalAnalyzeTrackListFragmentModule.PsychologicalAnalyzeTrackListFragmentSubcomponent build() {
      if (fragment == null) {
        throw new IllegalStateException(com.syverex.la.psychologicalanalyze.modules.personal.track.PsychologicalAnalyzeTrackListFragment.class.getCanonicalName() + " must be set");
      }
      return new PsychoTrackListComponentImpl(this);
    }

    @Override
    public void seedInstance(com.syverex.la.psychologicalanalyze.modules.personal.track.PsychologicalAnalyzeTrackListFragment arg0) {
      this.fragment = Preconditions.checkNotNull(arg0);
    }
  }

  /** One PsychologicalAnalyzeTrackListFragment: the fragment is the view of its track list presenter. */
  private final class PsychoTrackListComponentImpl implements com.syverex.la.psychologicalanalyze.modules.personal.di.PsychologicalAnalyzeTrackListFragmentModule.PsychologicalAnalyzeTrackListFragmentSubcomponent {
    private Provider<com.syverex.la.psychologicalanalyze.modules.personal.track.TrackContract.TrackPresenter> presenterProvider;

    @SuppressWarnings("unchecked")
    private PsychoTrackListComponentImpl(PsychoTrackListComponentBuilder builder) {
      this.presenterProvider = DoubleCheck.provider((Provider) com.syverex.la.psychologicalanalyze.modules.personal.track.TrackListPresenterFactory.createFactory(
          (Provider) InstanceFactory.create(builder.fragment), com.syverex.la.psychologicalanalyze.modules.personal.track.TrackListRemoteFactory.getInstance()));
    }

    @Override
    public void inject(com.syverex.la.psychologicalanalyze.modules.personal.track.PsychologicalAnalyzeTrackListFragment instance) {
      BaseFragmentMembersInjector.setDispatchingFragmentInjector(instance, DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(fragmentInjectors()));
      com.syverex.la.psychologicalanalyze.modules.personal.track.TrackFragmentMembersInjector.injectPresenter(instance, presenterProvider.get());
    }
  }

  private final class PsychoSchoolWorkListComponentBuilder extends com.syverex.la.psychologicalanalyze.modules.personal.di.PsychologicalAnalyzeSchoolWorkListFragmentModule.PsychologicalAnalyzeSchoolWorkListFragmentSubcomponent.Builder {
    private com.syverex.la.psychologicalanalyze.modules.personal.schoolwork.PsychologicalAnalyzeSchoolWorkListFragment fragment;

    @Override
    public com.syverex.la.psychologicalanalyze.modules.personal.di.PsychologicalAnalyzeSchoolWorkListFragmentModule.PsychologicalAnalyzeSchoolWorkListFragmentSubcomponent build() {
      if (fragment == null) {
        throw new IllegalStateException(com.syverex.la.psychologicalanalyze.modules.personal.schoolwork.PsychologicalAnalyzeSchoolWorkListFragment.class.getCanonicalName() + " must be set");
      }
      return new PsychoSchoolWorkListComponentImpl(this);
    }

    @Override
    public void seedInstance(com.syverex.la.psychologicalanalyze.modules.personal.schoolwork.PsychologicalAnalyzeSchoolWorkListFragment arg0) {
      this.fragment = Preconditions.checkNotNull(arg0);
    }
  }

  /** One PsychologicalAnalyzeSchoolWorkListFragment: the fragment is the view of its list and finish-status presenters. */
  private final class PsychoSchoolWorkListComponentImpl implements com.syverex.la.psychologicalanalyze.modules.personal.di.PsychologicalAnalyzeSchoolWorkListFragmentModule.PsychologicalAnalyzeSchoolWorkListFragmentSubcomponent {
    private Provider<com.syverex.la.psychologicalanalyze.modules.personal.schoolwork.PsychologicalAnalyzeSchoolWorkContract.PsychologicalAnalyzeSchoolWorkPresenter> presenterProvider;
    private Provider<com.syverex.la.psychologicalanalyze.modules.personal.schoolwork.finishstatus.FinishStatusContract.StatusPresenter> finishStatusPresenterProvider;

    @SuppressWarnings("unchecked")
    private PsychoSchoolWorkListComponentImpl(PsychoSchoolWorkListComponentBuilder builder) {
      Provider fragment = InstanceFactory.create(builder.fragment);
      this.presenterProvider = DoubleCheck.provider((Provider) com.syverex.la.psychologicalanalyze.modules.personal.schoolwork.PsychologicalAnalyzeSchoolWorkPresenterFactory.create(fragment,
          com.syverex.la.psychologicalanalyze.modules.personal.schoolwork.PsychologicalAnalyzeSchoolWorkBizFactory.create(com.syverex.la.psychologicalanalyze.modules.personal.schoolwork.SchoolWorkListRequestFactory.create())));
      this.finishStatusPresenterProvider = DoubleCheck.provider((Provider) com.syverex.la.psychologicalanalyze.modules.personal.schoolwork.finishstatus.FinishStatusPresenterFactory.createFactory(fragment,
          com.syverex.la.psychologicalanalyze.modules.personal.schoolwork.finishstatus.FinishStatusBizFactory.createFactory(com.syverex.la.psychologicalanalyze.modules.personal.schoolwork.finishstatus.FinishStatusRemoteFactory.getInstance())));
    }

    @Override
    public void inject(com.syverex.la.psychologicalanalyze.modules.personal.schoolwork.PsychologicalAnalyzeSchoolWorkListFragment instance) {
      BaseFragmentMembersInjector.setDispatchingFragmentInjector(instance, DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(fragmentInjectors()));
      com.syverex.la.psychologicalanalyze.modules.personal.schoolwork.PsychologicalAnalyzeSchoolWorkListFragmentMembersInjector.injectPresenter(instance, presenterProvider.get());
      com.syverex.la.psychologicalanalyze.modules.personal.schoolwork.PsychologicalAnalyzeSchoolWorkListFragmentMembersInjector.injectFinishStatusPresenter(instance, finishStatusPresenterProvider.get());
    }
  }

  private final class PsychoTrainingWorkListComponentBuilder extends com.syverex.la.psychologicalanalyze.modules.personal.di.PsychoAnalyzeTrainingWorkListFragmentModule.PsychoAnalyzeTrainingWorkListFragmentSubcomponent.Builder {
    private com.syverex.la.psychologicalanalyze.modules.personal.training.list.PsychoAnalyzeTrainingWorkListFragment fragment;

    @Override
    public com.syverex.la.psychologicalanalyze.modules.personal.di.PsychoAnalyzeTrainingWorkListFragmentModule.PsychoAnalyzeTrainingWorkListFragmentSubcomponent build() {
      if (fragment == null) {
        throw new IllegalStateException(com.syverex.la.psychologicalanalyze.modules.personal.training.list.PsychoAnalyzeTrainingWorkListFragment.class.getCanonicalName() + " must be set");
      }
      return new PsychoTrainingWorkListComponentImpl(this);
    }

    @Override
    public void seedInstance(com.syverex.la.psychologicalanalyze.modules.personal.training.list.PsychoAnalyzeTrainingWorkListFragment arg0) {
      this.fragment = Preconditions.checkNotNull(arg0);
    }
  }

  /** One PsychoAnalyzeTrainingWorkListFragment: the fragment is the view of its list and finish-status presenters. */
  private final class PsychoTrainingWorkListComponentImpl implements com.syverex.la.psychologicalanalyze.modules.personal.di.PsychoAnalyzeTrainingWorkListFragmentModule.PsychoAnalyzeTrainingWorkListFragmentSubcomponent {
    private Provider<com.syverex.la.psychologicalanalyze.modules.personal.training.list.PsychoAnalyzeTrainingListContract.Presenter> presenterProvider;
    private Provider<com.syverex.la.psychologicalanalyze.modules.personal.training.list.finishstatus.FinishedStatusContract.Presenter> finishStatusPresenterProvider;

    @SuppressWarnings("unchecked")
    private PsychoTrainingWorkListComponentImpl(PsychoTrainingWorkListComponentBuilder builder) {
      Provider fragment = InstanceFactory.create(builder.fragment);
      this.presenterProvider = DoubleCheck.provider((Provider) com.syverex.la.psychologicalanalyze.modules.personal.training.list.TrainingWorkListPresenter_Factory.create(fragment,
          com.syverex.la.psychologicalanalyze.modules.personal.training.list.PsychoAnalyzeTrainingListLoaderFactory.create(com.syverex.la.psychologicalanalyze.modules.personal.training.list.PsychoAnalyzeTrainingListApiFactory.create())));
      this.finishStatusPresenterProvider = DoubleCheck.provider((Provider) com.syverex.la.psychologicalanalyze.modules.personal.training.list.finishstatus.FinishedStatusPresenter_Factory.create(fragment,
          com.syverex.la.psychologicalanalyze.modules.personal.training.list.finishstatus.FinishedStatusBiz_Factory.create(com.syverex.la.psychologicalanalyze.modules.personal.training.list.finishstatus.FinishedStatusBiz_Remote_Factory.create())));
    }

    @Override
    public void inject(com.syverex.la.psychologicalanalyze.modules.personal.training.list.PsychoAnalyzeTrainingWorkListFragment instance) {
      BaseFragmentMembersInjector.setDispatchingFragmentInjector(instance, DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(fragmentInjectors()));
      com.syverex.la.psychologicalanalyze.modules.personal.training.list.PsychoAnalyzeTrainingWorkListFragment_MembersInjector.setPresenter(instance, presenterProvider.get());
      com.syverex.la.psychologicalanalyze.modules.personal.training.list.PsychoAnalyzeTrainingWorkListFragment_MembersInjector.setFinishStatusPresenter(instance, finishStatusPresenterProvider.get());
    }
  }

  /** Builder of the live course list (LiveListActivity): the activity is the list view of its presenter. */
  private final Provider<com.syverex.la.main.modules.home.module.LiveListModule.LiveListSubcomponent.LiveListSubcomponentBuilder> liveListActivityBuilder =
      new Provider<com.syverex.la.main.modules.home.module.LiveListModule.LiveListSubcomponent.LiveListSubcomponentBuilder>() {
        @Override
        public com.syverex.la.main.modules.home.module.LiveListModule.LiveListSubcomponent.LiveListSubcomponentBuilder get() {
          return new LiveListActivityInjectorBuilder();
        }
      };

  private final class LiveListActivityInjectorBuilder extends com.syverex.la.main.modules.home.module.LiveListModule.LiveListSubcomponent.LiveListSubcomponentBuilder {
    private com.valvotro.opencourse.ui.activity.LiveListActivity activity;

    @Override
    public com.syverex.la.main.modules.home.module.LiveListModule.LiveListSubcomponent build() {
      if (activity == null) {
        throw new IllegalStateException(com.valvotro.opencourse.ui.activity.LiveListActivity.class.getCanonicalName() + " must be set");
      }
      final Provider<com.syverex.la.main.modules.home.live.ListContract.ListPresenter> presenterProvider = DoubleCheck.provider((Provider)
          com.syverex.la.main.modules.home.live.HomeModulePresenterFactory.create((Provider) InstanceFactory.create(activity), homeComponent));
      return new com.syverex.la.main.modules.home.module.LiveListModule.LiveListSubcomponent() {
        @Override
        public void inject(com.valvotro.opencourse.ui.activity.LiveListActivity instance) {
          DispatchingAndroidInjector<Fragment> fragments = DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(fragmentInjectors());
          BaseActivityMembersInjector.setDispatchingFragmentInjector(instance, fragments);
          BaseViewInjector.setDispatchingInjector(instance, fragments);
          com.valvotro.opencourse.ui.activity.LiveListActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
        }
      };
    }

    @Override
    public void seedInstance(com.valvotro.opencourse.ui.activity.LiveListActivity arg0) {
      this.activity = Preconditions.checkNotNull(arg0);
    }
  }

  /** Builder of the live room: LiveActivity with its video, chats, input box and summary fragments. */
  private final Provider<com.syverex.la.livepage.LiveActivitySubcomponentModule.LiveActivitySubcomponent.LiveActivitySubcomponentBuilder> liveActivityBuilder =
      new Provider<com.syverex.la.livepage.LiveActivitySubcomponentModule.LiveActivitySubcomponent.LiveActivitySubcomponentBuilder>() {
        @Override
        public com.syverex.la.livepage.LiveActivitySubcomponentModule.LiveActivitySubcomponent.LiveActivitySubcomponentBuilder get() {
          return new LiveActivityInjectorBuilder();
        }
      };

  private final class LiveActivityInjectorBuilder extends com.syverex.la.livepage.LiveActivitySubcomponentModule.LiveActivitySubcomponent.LiveActivitySubcomponentBuilder {
    private com.syverex.la.livepage.LiveActivity activity;

    @Override
    public com.syverex.la.livepage.LiveActivitySubcomponentModule.LiveActivitySubcomponent build() {
      if (activity == null) {
        throw new IllegalStateException(com.syverex.la.livepage.LiveActivity.class.getCanonicalName() + " must be set");
      }
      return new LiveActivityInjectorImpl(this);
    }

    @Override
    public void seedInstance(com.syverex.la.livepage.LiveActivity arg0) {
      this.activity = Preconditions.checkNotNull(arg0);
    }
  }

  /**
   * One LiveActivity: the activity is the view of its room presenter; its fragments (the "live" video
   * presenter's LivePlayFragment, the chats, the input box and the summary) are injected from its scope.
   */
  private final class LiveActivityInjectorImpl implements com.syverex.la.livepage.LiveActivitySubcomponentModule.LiveActivitySubcomponent {
    private final Provider presenterProvider;
    private final Map<Object, Object> fragments = new java.util.LinkedHashMap<>();

    @SuppressWarnings("unchecked")
    private LiveActivityInjectorImpl(LiveActivityInjectorBuilder builder) {
      com.syverex.la.livepage.LiveModule.LiveActivityModule module = new com.syverex.la.livepage.LiveModule.LiveActivityModule();
      Provider view = DoubleCheck.provider(com.syverex.la.livepage.ActivityViewFactory.create(module, InstanceFactory.create(builder.activity)));
      this.presenterProvider = DoubleCheck.provider(com.syverex.la.livepage.ActivityPresenterFactory.create(module,
          com.syverex.la.livepage.LivePlayPresenterFactory.create(view, com.syverex.la.livepage.LiveRepositoryFactory.create())));
      fragments.putAll(fragmentInjectors());
      fragments.put(com.syverex.la.allaboutplay.liveplay.LivePlayFragment.class, new Provider<AndroidInjector.Factory<com.syverex.la.allaboutplay.liveplay.LivePlayFragment>>() {
        @Override
        public AndroidInjector.Factory<com.syverex.la.allaboutplay.liveplay.LivePlayFragment> get() {
          return new AndroidInjector.Builder<com.syverex.la.allaboutplay.liveplay.LivePlayFragment>() {
            private com.syverex.la.allaboutplay.liveplay.LivePlayFragment fragment;

            @Override
            public void seedInstance(com.syverex.la.allaboutplay.liveplay.LivePlayFragment arg0) {
              this.fragment = Preconditions.checkNotNull(arg0);
            }

            @Override
            public AndroidInjector<com.syverex.la.allaboutplay.liveplay.LivePlayFragment> build() {
              return new AndroidInjector<com.syverex.la.allaboutplay.liveplay.LivePlayFragment>() {
                @Override
                public void inject(com.syverex.la.allaboutplay.liveplay.LivePlayFragment instance) {
                  AllAboutPlayModule.LivePlayModule.LivePlayFragmentModule playModule = new AllAboutPlayModule.LivePlayModule.LivePlayFragmentModule();
                  Provider<MediaPlayContract.MediaPlayPresenter> live = DoubleCheck.provider(com.syverex.la.allaboutplay.LivePlayMediaFactory.create(playModule,
                      com.syverex.la.allaboutplay.liveplay.LivePlayPresenterFactory.create(
                          com.syverex.la.allaboutplay.LivePlayFragmentFactory.create(playModule, InstanceFactory.create(fragment)),
                          MediaPlayRepositoryFactory.create(studentAuth), IoManagerFactory.create(new DownloadCacheModule()),
                          com.syverex.la.allaboutplay.liveplay.LivePlayManagerFactory.create())));
                  BaseFragmentMembersInjector.setDispatchingFragmentInjector(instance, DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector((Map) fragments));
                  MediaPlayFragmentInjector.injectPresenterMap(instance, Collections.singletonMap("live", live));
                  MediaPlayFragmentInjector.injectPlayerManager(instance, playerProvider.get());
                }
              };
            }
          };
        }
      });
      fragments.put(com.syverex.la.livepage.LiveChatsFragment.class, new Provider<AndroidInjector.Factory<com.syverex.la.livepage.LiveChatsFragment>>() {
        @Override
        public AndroidInjector.Factory<com.syverex.la.livepage.LiveChatsFragment> get() {
          return new AndroidInjector.Builder<com.syverex.la.livepage.LiveChatsFragment>() {
            private com.syverex.la.livepage.LiveChatsFragment fragment;

            @Override
            public void seedInstance(com.syverex.la.livepage.LiveChatsFragment arg0) {
              this.fragment = Preconditions.checkNotNull(arg0);
            }

            @Override
            public AndroidInjector<com.syverex.la.livepage.LiveChatsFragment> build() {
              return new AndroidInjector<com.syverex.la.livepage.LiveChatsFragment>() {
                @Override
                public void inject(com.syverex.la.livepage.LiveChatsFragment instance) {
                  com.syverex.la.livepage.LiveModule.LiveChatsModule.LiveChatsBindingModule chatsModule = new com.syverex.la.livepage.LiveModule.LiveChatsModule.LiveChatsBindingModule();
                  BaseFragmentMembersInjector.setDispatchingFragmentInjector(instance, DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector((Map) fragments));
                  com.syverex.la.livepage.LiveChatsFragmentMembersInjector.setPresenter(instance, com.syverex.la.livepage.ChatPresenterFactory.create(chatsModule,
                      com.syverex.la.livepage.ChatPresenterFactory2.create(com.syverex.la.livepage.ChatViewFactory.create(chatsModule, InstanceFactory.create(fragment)),
                          com.syverex.la.livepage.LiveRoomRepositoryFactory.create())).get());
                }
              };
            }
          };
        }
      });
      fragments.put(com.syverex.la.livepage.LiveInputBoxDialog.class, new Provider<AndroidInjector.Factory<com.syverex.la.livepage.LiveInputBoxDialog>>() {
        @Override
        public AndroidInjector.Factory<com.syverex.la.livepage.LiveInputBoxDialog> get() {
          return new AndroidInjector.Factory<com.syverex.la.livepage.LiveInputBoxDialog>() {
            @Override
            public AndroidInjector<com.syverex.la.livepage.LiveInputBoxDialog> create(com.syverex.la.livepage.LiveInputBoxDialog dialog) {
              return new AndroidInjector<com.syverex.la.livepage.LiveInputBoxDialog>() {
                @Override
                public void inject(com.syverex.la.livepage.LiveInputBoxDialog instance) {
                  com.syverex.la.framework.base.BaseFragmentDialogMembersInjector.setDispatchingFragmentInjector(instance,
                      DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector((Map) fragments));
                }
              };
            }
          };
        }
      });
      fragments.put(com.syverex.la.allaboutplay.liveplay.LiveSummaryFragment.class, new Provider<AndroidInjector.Factory<com.syverex.la.allaboutplay.liveplay.LiveSummaryFragment>>() {
        @Override
        public AndroidInjector.Factory<com.syverex.la.allaboutplay.liveplay.LiveSummaryFragment> get() {
          return new AndroidInjector.Factory<com.syverex.la.allaboutplay.liveplay.LiveSummaryFragment>() {
            @Override
            public AndroidInjector<com.syverex.la.allaboutplay.liveplay.LiveSummaryFragment> create(final com.syverex.la.allaboutplay.liveplay.LiveSummaryFragment fragment) {
              return new AndroidInjector<com.syverex.la.allaboutplay.liveplay.LiveSummaryFragment>() {
                @Override
                public void inject(com.syverex.la.allaboutplay.liveplay.LiveSummaryFragment instance) {
                  AllAboutPlayModule.LiveSummaryModule.LiveSummaryFragmentModule summaryModule = new AllAboutPlayModule.LiveSummaryModule.LiveSummaryFragmentModule();
                  BaseFragmentMembersInjector.setDispatchingFragmentInjector(instance, DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector((Map) fragments));
                  com.syverex.la.allaboutplay.liveplay.LiveSummaryFragmentMembersInjector.injectPresenter(instance, com.syverex.la.allaboutplay.LiveSummaryPresenterFactory.create(summaryModule,
                      com.syverex.la.allaboutplay.liveplay.LiveSummaryPresenterFactory.create(
                          com.syverex.la.allaboutplay.LiveSummaryProvidesFactory.create(summaryModule, InstanceFactory.create(fragment)),
                          com.syverex.la.allaboutplay.liveplay.LiveSummaryManagerFactory.create())).get());
                }
              };
            }
          };
        }
      });
    }

    @Override
    public void inject(com.syverex.la.livepage.LiveActivity instance) {
      DispatchingAndroidInjector<Fragment> dispatcher = DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector((Map) fragments);
      BaseActivityMembersInjector.setDispatchingFragmentInjector(instance, dispatcher);
      BaseViewInjector.setDispatchingInjector(instance, dispatcher);
      com.syverex.la.livepage.LiveActivityMembersInjector.setPresenter(instance, presenterProvider.get());
    }
  }

  /** Builders of the play screens around the play fragments, and of the about page. */
  private Provider<com.syverex.la.allaboutplay.LandscapePlayActivityModule.LandscapePlayActivitySubcomponent.LandscapePlayActivitySubcomponentBuilder> landscapePlayActivityBuilder;
  private Provider<com.syverex.la.allaboutplay.HomeworkPlayActivityModule.HomeworkPlayActivitySubcomponent.HomeworkPlayActivitySubcomponentBuilder> homeworkPlayActivityBuilder;
  private Provider<com.syverex.la.allaboutplay.PsyTrainingVideoPlayActivityModule.PsyTrainingVideoPlayActivitySubcomponent.PsyTrainingVideoPlayActivitySubcomponentBuilder> psyTrainingVideoPlayActivityBuilder;
  private Provider<com.syverex.la.main.modules.injection.AboutKKLActivityModule.AboutKKLActivitySubcomponent.Builder> aboutKKLActivityBuilder;

  private final class LandscapePlayActivityInjectorBuilder extends com.syverex.la.allaboutplay.LandscapePlayActivityModule.LandscapePlayActivitySubcomponent.LandscapePlayActivitySubcomponentBuilder {
    private com.syverex.la.allaboutplay.landscapeplay.LandscapePlayActivity activity;

    @Override
    public com.syverex.la.allaboutplay.LandscapePlayActivityModule.LandscapePlayActivitySubcomponent build() {
      if (activity == null) {
        throw new IllegalStateException(com.syverex.la.allaboutplay.landscapeplay.LandscapePlayActivity.class.getCanonicalName() + " must be set");
      }
      return new LandscapePlayActivityInjectorImpl(this);
    }

    @Override
    public void seedInstance(com.syverex.la.allaboutplay.landscapeplay.LandscapePlayActivity arg0) {
      this.activity = Preconditions.checkNotNull(arg0);
    }
  }

  /** One LandscapePlayActivity: the activity is the view of its learning test presenter. */
  private final class LandscapePlayActivityInjectorImpl implements com.syverex.la.allaboutplay.LandscapePlayActivityModule.LandscapePlayActivitySubcomponent {
    private Provider<com.syverex.la.allaboutplay.postclassquiz.LearningTestContract.Presenter> presenterProvider;

    @SuppressWarnings("unchecked")
    private LandscapePlayActivityInjectorImpl(LandscapePlayActivityInjectorBuilder builder) {
      Provider<com.syverex.la.allaboutplay.postclassquiz.LearningTestContract.View2> view = DoubleCheck.provider(com.syverex.la.allaboutplay.LandscapePlayActivityCoreFactory.create(
          new AllAboutPlayModule.LandscapePlayModule.LandscapeActivityModule(), InstanceFactory.create(builder.activity)));
      this.presenterProvider = DoubleCheck.provider(HomeworkPlayCoreFactory.create(new AllAboutPlayModule.PlayActivityModule(),
          LearningTestPresenterProvidesFactory.create(view, LearningTestRepositoryFactory.create())));
    }

    @Override
    public void inject(com.syverex.la.allaboutplay.landscapeplay.LandscapePlayActivity instance) {
      DispatchingAndroidInjector<Fragment> fragments = DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(fragmentInjectors());
      BaseActivityMembersInjector.setDispatchingFragmentInjector(instance, fragments);
      BaseViewInjector.setDispatchingInjector(instance, fragments);
      com.syverex.la.allaboutplay.landscapeplay.LandscapePlayActivityInjector.injectPresenter(instance, presenterProvider.get());
    }
  }

  private final class HomeworkPlayActivityInjectorBuilder extends com.syverex.la.allaboutplay.HomeworkPlayActivityModule.HomeworkPlayActivitySubcomponent.HomeworkPlayActivitySubcomponentBuilder {
    private com.syverex.la.allaboutplay.homeworkplay.HomeworkPlayActivity activity;

    @Override
    public com.syverex.la.allaboutplay.HomeworkPlayActivityModule.HomeworkPlayActivitySubcomponent build() {
      if (activity == null) {
        throw new IllegalStateException(com.syverex.la.allaboutplay.homeworkplay.HomeworkPlayActivity.class.getCanonicalName() + " must be set");
      }
      return new HomeworkPlayActivityInjectorImpl(this);
    }

    @Override
    public void seedInstance(com.syverex.la.allaboutplay.homeworkplay.HomeworkPlayActivity arg0) {
      this.activity = Preconditions.checkNotNull(arg0);
    }
  }

  /** One HomeworkPlayActivity: the activity is the view of its learning test presenter and of the homework presenter that loads its playlist. */
  private final class HomeworkPlayActivityInjectorImpl implements com.syverex.la.allaboutplay.HomeworkPlayActivityModule.HomeworkPlayActivitySubcomponent {
    private Provider<com.syverex.la.allaboutplay.postclassquiz.LearningTestContract.Presenter> presenterProvider;
    private Provider<com.syverex.la.allaboutplay.homeworkplay.HomeworkContract.Presenter> homeworkPresenterProvider;

    @SuppressWarnings("unchecked")
    private HomeworkPlayActivityInjectorImpl(HomeworkPlayActivityInjectorBuilder builder) {
      AllAboutPlayModule.HomeworkPlayModule.HomeworkPlayFragmentModule module = new AllAboutPlayModule.HomeworkPlayModule.HomeworkPlayFragmentModule();
      Provider<com.syverex.la.allaboutplay.homeworkplay.HomeworkPlayActivity> activity = InstanceFactory.create(builder.activity);
      Provider<com.syverex.la.allaboutplay.postclassquiz.LearningTestContract.View2> view = DoubleCheck.provider(com.syverex.la.allaboutplay.HomeworkPlayActivityCoreFactory.create(
          new AllAboutPlayModule.HomeworkPlayModule.HomeworkActivityModule(), activity));
      this.presenterProvider = DoubleCheck.provider(HomeworkPlayCoreFactory.create(new AllAboutPlayModule.PlayActivityModule(),
          LearningTestPresenterProvidesFactory.create(view, LearningTestRepositoryFactory.create())));
      final Provider<com.syverex.la.allaboutplay.homeworkplay.HomeworkContract.View2> homeworkView = com.syverex.la.allaboutplay.HomeworkPlayActivityViewFactory.create(module, activity);
      this.homeworkPresenterProvider = DoubleCheck.provider(com.syverex.la.allaboutplay.HomeworkPlayPresenterFactory.create(module, new Provider<com.syverex.la.allaboutplay.homeworkplay.HomeworkPresenter>() {
        @Override
        public com.syverex.la.allaboutplay.homeworkplay.HomeworkPresenter get() {
          return new com.syverex.la.allaboutplay.homeworkplay.HomeworkPresenter(homeworkView.get(), HomeworkVideoRepository_Factory.create(VideoManager_Factory.create()).get());
        }
      }));
    }

    @Override
    public void inject(com.syverex.la.allaboutplay.homeworkplay.HomeworkPlayActivity instance) {
      DispatchingAndroidInjector<Fragment> fragments = DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(fragmentInjectors());
      BaseActivityMembersInjector.setDispatchingFragmentInjector(instance, fragments);
      BaseViewInjector.setDispatchingInjector(instance, fragments);
      com.syverex.la.allaboutplay.landscapeplay.LandscapePlayActivityInjector.injectPresenter(instance, presenterProvider.get());
      com.syverex.la.allaboutplay.homeworkplay.HomeworkPlayActivityInjector.injectHomeworkPresenter(instance, homeworkPresenterProvider.get());
    }
  }

  private final class PsyTrainingVideoPlayActivityInjectorBuilder extends com.syverex.la.allaboutplay.PsyTrainingVideoPlayActivityModule.PsyTrainingVideoPlayActivitySubcomponent.PsyTrainingVideoPlayActivitySubcomponentBuilder {
    private com.syverex.la.allaboutplay.psytrainingdetail.PsyTrainingVideoPlayActivity activity;

    @Override
    public com.syverex.la.allaboutplay.PsyTrainingVideoPlayActivityModule.PsyTrainingVideoPlayActivitySubcomponent build() {
      if (activity == null) {
        throw new IllegalStateException(com.syverex.la.allaboutplay.psytrainingdetail.PsyTrainingVideoPlayActivity.class.getCanonicalName() + " must be set");
      }
      return new PsyTrainingVideoPlayActivityInjectorImpl(this);
    }

    @Override
    public void seedInstance(com.syverex.la.allaboutplay.psytrainingdetail.PsyTrainingVideoPlayActivity arg0) {
      this.activity = Preconditions.checkNotNull(arg0);
    }
  }

  /** One PsyTrainingVideoPlayActivity: the activity is the view of its learning test presenter. */
  private final class PsyTrainingVideoPlayActivityInjectorImpl implements com.syverex.la.allaboutplay.PsyTrainingVideoPlayActivityModule.PsyTrainingVideoPlayActivitySubcomponent {
    private Provider<com.syverex.la.allaboutplay.postclassquiz.LearningTestContract.Presenter> presenterProvider;

    @SuppressWarnings("unchecked")
    private PsyTrainingVideoPlayActivityInjectorImpl(PsyTrainingVideoPlayActivityInjectorBuilder builder) {
      Provider<com.syverex.la.allaboutplay.postclassquiz.LearningTestContract.View2> view = DoubleCheck.provider((Provider) InstanceFactory.create(
          new AllAboutPlayModule.PsyTrainingModule.PsyTrainingActivityModule().providePlayActivityView(builder.activity)));
      this.presenterProvider = DoubleCheck.provider(HomeworkPlayCoreFactory.create(new AllAboutPlayModule.PlayActivityModule(),
          LearningTestPresenterProvidesFactory.create(view, LearningTestRepositoryFactory.create())));
    }

    @Override
    public void inject(com.syverex.la.allaboutplay.psytrainingdetail.PsyTrainingVideoPlayActivity instance) {
      DispatchingAndroidInjector<Fragment> fragments = DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(fragmentInjectors());
      BaseActivityMembersInjector.setDispatchingFragmentInjector(instance, fragments);
      BaseViewInjector.setDispatchingInjector(instance, fragments);
      com.syverex.la.allaboutplay.landscapeplay.LandscapePlayActivityInjector.injectPresenter(instance, presenterProvider.get());
    }
  }

  private final class AboutKKLActivityInjectorBuilder extends com.syverex.la.main.modules.injection.AboutKKLActivityModule.AboutKKLActivitySubcomponent.Builder {
    private com.valvotro.opencourse.ui.activity.AboutKKLActivity activity;

    @Override
    public com.syverex.la.main.modules.injection.AboutKKLActivityModule.AboutKKLActivitySubcomponent build() {
      if (activity == null) {
        throw new IllegalStateException(com.valvotro.opencourse.ui.activity.AboutKKLActivity.class.getCanonicalName() + " must be set");
      }
      return new AboutKKLActivityInjectorImpl(this);
    }

    @Override
    public void seedInstance(com.valvotro.opencourse.ui.activity.AboutKKLActivity arg0) {
      this.activity = Preconditions.checkNotNull(arg0);
    }
  }

  /** AboutKKLActivity binds nothing of its own (AboutKKLModule); it gets the fragment injectors. */
  private final class AboutKKLActivityInjectorImpl implements com.syverex.la.main.modules.injection.AboutKKLActivityModule.AboutKKLActivitySubcomponent {

    @SuppressWarnings("unchecked")
    private AboutKKLActivityInjectorImpl(AboutKKLActivityInjectorBuilder builder) {
    }

    @Override
    public void inject(com.valvotro.opencourse.ui.activity.AboutKKLActivity instance) {
      DispatchingAndroidInjector<Fragment> fragments = DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(fragmentInjectors());
      BaseActivityMembersInjector.setDispatchingFragmentInjector(instance, fragments);
      BaseViewInjector.setDispatchingInjector(instance, fragments);
    }
  }

  /** Builder of the English web page: a web page screen with its English presenter. */
  private Provider<com.syverex.la.english.injection.WebViewSubcomponentModule.WebViewSubcomponent.Builder> englishWebviewBuilder;

  private final class EnglishWebviewInjectorBuilder extends com.syverex.la.english.injection.WebViewSubcomponentModule.WebViewSubcomponent.Builder {
    private com.syverex.la.english.WebviewActivityForEnglish activity;

    @Override
    public com.syverex.la.english.injection.WebViewSubcomponentModule.WebViewSubcomponent build() {
      if (activity == null) {
        throw new IllegalStateException(com.syverex.la.english.WebviewActivityForEnglish.class.getCanonicalName() + " must be set");
      }
      return new EnglishWebviewInjectorImpl(this);
    }

    @Override
    public void seedInstance(com.syverex.la.english.WebviewActivityForEnglish arg0) {
      this.activity = Preconditions.checkNotNull(arg0);
    }
  }

  /** One WebviewActivityForEnglish: everything a web page screen gets, and the English presenter with the activity as its view. */
  private final class EnglishWebviewInjectorImpl implements com.syverex.la.english.injection.WebViewSubcomponentModule.WebViewSubcomponent {
    private com.syverex.la.h5.di.WebviewActivityModule.WebviewActivitySubcomponent webview;
    private Provider<com.syverex.la.english.WebViewEnglishContract.WebViewEnglishPresenter> presenterProvider;

    @SuppressWarnings("unchecked")
    private EnglishWebviewInjectorImpl(EnglishWebviewInjectorBuilder builder) {
      WebviewActivityInjectorBuilder webviewBuilder = new WebviewActivityInjectorBuilder();
      webviewBuilder.seedInstance(builder.activity);
      this.webview = webviewBuilder.build();
      this.presenterProvider = DoubleCheck.provider((Provider) com.syverex.la.english.WebViewActivityEnglishPresenter_Factory.create(
          (Provider) InstanceFactory.create(builder.activity)));
    }

    @Override
    public void inject(com.syverex.la.english.WebviewActivityForEnglish instance) {
      webview.inject(instance);
      com.syverex.la.english.WebviewActivityForEnglish_MembersInjector.setEnglishPresenter(instance, presenterProvider.get());
    }
  }

  /** Builders of the psychology lesson page and of its appraise page. */
  private Provider<com.syverex.la.psychologicalanalyze.modules.course.lessondetail.PsychoLessonDetailActivityModule.PsychoLessonDetailActivitySubcomponent.PsychoLessonDetailActivitySubcomponentBuilder> psychoLessonDetailBuilder;
  private Provider<com.syverex.la.psychologicalanalyze.modules.course.lessondetail.PsychoAppraiseActivityModule.PsychoAppraiseActivitySubcomponent.PsychoAppraiseActivitySubcomponentBuilder> psychoAppraiseBuilder;

  private final class PsychoLessonDetailInjectorBuilder extends com.syverex.la.psychologicalanalyze.modules.course.lessondetail.PsychoLessonDetailActivityModule.PsychoLessonDetailActivitySubcomponent.PsychoLessonDetailActivitySubcomponentBuilder {
    private com.syverex.la.psychologicalanalyze.modules.course.lessondetail.PsychoLessonDetailActivity activity;

    @Override
    public com.syverex.la.psychologicalanalyze.modules.course.lessondetail.PsychoLessonDetailActivityModule.PsychoLessonDetailActivitySubcomponent build() {
      if (activity == null) {
        throw new IllegalStateException(com.syverex.la.psychologicalanalyze.modules.course.lessondetail.PsychoLessonDetailActivity.class.getCanonicalName() + " must be set");
      }
      return new PsychoLessonDetailInjectorImpl(this);
    }

    @Override
    public void seedInstance(com.syverex.la.psychologicalanalyze.modules.course.lessondetail.PsychoLessonDetailActivity arg0) {
      this.activity = Preconditions.checkNotNull(arg0);
    }
  }

  /** One PsychoLessonDetailActivity: the activity is the view of its lesson presenter. */
  private final class PsychoLessonDetailInjectorImpl implements com.syverex.la.psychologicalanalyze.modules.course.lessondetail.PsychoLessonDetailActivityModule.PsychoLessonDetailActivitySubcomponent {
    private Provider<com.syverex.la.psychologicalanalyze.modules.course.lessondetail.LessonDetailContract.Presenter> presenterProvider;

    @SuppressWarnings("unchecked")
    private PsychoLessonDetailInjectorImpl(PsychoLessonDetailInjectorBuilder builder) {
      this.presenterProvider = DoubleCheck.provider((Provider) com.syverex.la.psychologicalanalyze.modules.course.lessondetail.PsychoLessonDetailPresenterFactory.create((Provider) InstanceFactory.create(builder.activity),
          com.syverex.la.psychologicalanalyze.modules.course.lessondetail.PsychoLessonDetailManagerFactory.create()));
    }

    @Override
    public void inject(com.syverex.la.psychologicalanalyze.modules.course.lessondetail.PsychoLessonDetailActivity instance) {
      DispatchingAndroidInjector<Fragment> fragments = DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(fragmentInjectors());
      BaseActivityMembersInjector.setDispatchingFragmentInjector(instance, fragments);
      BaseViewInjector.setDispatchingInjector(instance, fragments);
      com.syverex.la.psychologicalanalyze.modules.course.lessondetail.PsychoLessonDetailActivityInjector.setPresenter(instance, presenterProvider.get());
    }
  }

  private final class PsychoAppraiseInjectorBuilder extends com.syverex.la.psychologicalanalyze.modules.course.lessondetail.PsychoAppraiseActivityModule.PsychoAppraiseActivitySubcomponent.PsychoAppraiseActivitySubcomponentBuilder {
    private com.syverex.la.psychologicalanalyze.modules.course.lessondetail.appraise.PsychoAppraiseActivity activity;

    @Override
    public com.syverex.la.psychologicalanalyze.modules.course.lessondetail.PsychoAppraiseActivityModule.PsychoAppraiseActivitySubcomponent build() {
      if (activity == null) {
        throw new IllegalStateException(com.syverex.la.psychologicalanalyze.modules.course.lessondetail.appraise.PsychoAppraiseActivity.class.getCanonicalName() + " must be set");
      }
      return new PsychoAppraiseInjectorImpl(this);
    }

    @Override
    public void seedInstance(com.syverex.la.psychologicalanalyze.modules.course.lessondetail.appraise.PsychoAppraiseActivity arg0) {
      this.activity = Preconditions.checkNotNull(arg0);
    }
  }

  /** One PsychoAppraiseActivity: the activity is the view of its appraise presenter. */
  private final class PsychoAppraiseInjectorImpl implements com.syverex.la.psychologicalanalyze.modules.course.lessondetail.PsychoAppraiseActivityModule.PsychoAppraiseActivitySubcomponent {
    private Provider<com.syverex.la.psychologicalanalyze.modules.course.lessondetail.appraise.PsychoAppraiseContract.Presenter> presenterProvider;

    @SuppressWarnings("unchecked")
    private PsychoAppraiseInjectorImpl(PsychoAppraiseInjectorBuilder builder) {
      this.presenterProvider = DoubleCheck.provider((Provider) com.syverex.la.psychologicalanalyze.modules.course.lessondetail.appraise.AppraisePresenterFactory.create((Provider) InstanceFactory.create(builder.activity),
          com.syverex.la.psychologicalanalyze.modules.course.lessondetail.PsychoLessonDetailManagerFactory.create()));
    }

    @Override
    public void inject(com.syverex.la.psychologicalanalyze.modules.course.lessondetail.appraise.PsychoAppraiseActivity instance) {
      DispatchingAndroidInjector<Fragment> fragments = DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(fragmentInjectors());
      BaseActivityMembersInjector.setDispatchingFragmentInjector(instance, fragments);
      BaseViewInjector.setDispatchingInjector(instance, fragments);
      com.syverex.la.psychologicalanalyze.modules.course.lessondetail.appraise.AppraiseActivityMembersInjector.setPresenter(instance, presenterProvider.get());
    }
  }

  /** Builder of the lesson list the play screens show over their video. */
  private Provider<com.syverex.la.coursedetails.lessons.SimpleLessonsFragmentSubcomponentModule.SimpleLessonsFragmentSubcomponent.SimpleLessonsFragmentSubcomponentBuilder> simpleLessonsBuilder;

  private final class SimpleLessonsComponentBuilder extends com.syverex.la.coursedetails.lessons.SimpleLessonsFragmentSubcomponentModule.SimpleLessonsFragmentSubcomponent.SimpleLessonsFragmentSubcomponentBuilder {
    private com.syverex.la.coursedetails.lessons.SimpleLessonsFragment fragment;

    @Override
    public com.syverex.la.coursedetails.lessons.SimpleLessonsFragmentSubcomponentModule.SimpleLessonsFragmentSubcomponent build() {
      if (fragment == null) {
        throw new IllegalStateException(com.syverex.la.coursedetails.lessons.SimpleLessonsFragment.class.getCanonicalName() + " must be set");
      }
      return new SimpleLessonsComponentImpl(this);
    }

    @Override
    public void seedInstance(com.syverex.la.coursedetails.lessons.SimpleLessonsFragment arg0) {
      this.fragment = Preconditions.checkNotNull(arg0);
    }
  }

  /** One SimpleLessonsFragment: a memoized view and a memoized presenter built from it, as for LessonsFragment. */
  private final class SimpleLessonsComponentImpl implements com.syverex.la.coursedetails.lessons.SimpleLessonsFragmentSubcomponentModule.SimpleLessonsFragmentSubcomponent {
    private Provider<LessonsContract.LessonsPresenterContract> presenterProvider;

    private SimpleLessonsComponentImpl(SimpleLessonsComponentBuilder builder) {
      com.syverex.la.coursedetails.lessons.SimpleLessonsFragmentModule.SimpleLessonsFragmentProviders module =
          new com.syverex.la.coursedetails.lessons.SimpleLessonsFragmentModule.SimpleLessonsFragmentProviders();
      Provider<LessonsContract.LessonsViewContract> view = DoubleCheck.provider(
          com.syverex.la.coursedetails.lessons.SimpleLessonsFragmentModule_ProvideViewFactory.create(module, InstanceFactory.create(builder.fragment)));
      this.presenterProvider = DoubleCheck.provider(com.syverex.la.coursedetails.lessons.SimpleLessonsFragmentModule_ProvidePresenterFactory.create(module,
          LessonPresenterFactory.create(view, LessonsManager_Factory.create())));
    }

    @Override
    public void inject(com.syverex.la.coursedetails.lessons.SimpleLessonsFragment instance) {
      BaseFragmentMembersInjector.setDispatchingFragmentInjector(instance, DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(fragmentInjectors()));
      LessonsFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
    }
  }
}
