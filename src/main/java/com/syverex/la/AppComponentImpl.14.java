package com.syverex.la;

import com.syverex.la.allaboutplay.homeworkplay.HomeworkPlayFragment;
import com.syverex.la.allaboutplay.HomeworkPlayFragmentSubcomponent;
import com.syverex.la.allaboutplay.landscapeplay.LandscapePlayFragment;
import com.syverex.la.allaboutplay.LandscapePlayFragmentSubcomponent;
import com.syverex.la.allaboutplay.psytrainingdetail.PsyTrainingVideoPlayFragment;
import com.syverex.la.allaboutplay.PsyTrainingVideoPlayFragmentSubcomponent;
import com.syverex.la.allaboutplay.QuizViewFragmentSubcomponent;
import com.syverex.la.allaboutplay.trainer.QuizViewFragment;
import com.syverex.la.allaboutplay.trainer.TraWebViewFragment;
import com.syverex.la.allaboutplay.trainer.TrainerPlayFragment;
import com.syverex.la.allaboutplay.TrainerPlaySubcomponent;
import com.syverex.la.english.EnglishExamLoadingFragment;
import com.syverex.la.english.injection.ExamLoadingSubcomponent;
import com.syverex.la.framework.base.BaseActivityMembersInjector;
import com.syverex.la.framework.base.BaseViewInjector;
import com.syverex.la.h5.WebUrlGetterFragment;
import com.syverex.la.kernal.lf.base.LfApplication;
import com.syverex.la.lecture.modules.player.LecturePlayFragment;
import com.syverex.la.lecture.modules.player.di.LecturePlaySubcomponent;
import com.syverex.la.lesson.repository.LessonRepository;
import com.syverex.la.main.modules.signin.SignInSubcomponent;
import com.syverex.la.main.modules.injection.PersonalSettingSubcomponent;
import com.syverex.la.main.modules.splash.AdvertisementFragmentDialog;
import com.syverex.la.main.modules.splash.di.AdvertisementSubcomponent;
import com.syverex.la.modules.download.di.CacheDownFinishSubcomponent;
import com.syverex.la.modules.download.di.CacheDownGoingSubcomponent;
import com.syverex.la.modules.download.view.CacheDownFinishFragment;
import com.syverex.la.modules.download.view.CacheDownGoingFragment;
import com.syverex.la.mytreasure.MyTreasureFragment;
import com.syverex.la.personal.ActiveCardActivity;
import com.syverex.la.personal.DoneOrderFragment;
import com.syverex.la.personal.LeftTreasureListFragment;
import com.syverex.la.personal.MyOrderFragment;
import com.syverex.la.personal.OrderDetailFragment;
import com.syverex.la.personal.UnDoneOrderFragment;
import com.syverex.la.personal.di.activecard.ActiveCardActivitySubcomponent;
import com.syverex.la.personal.di.DoneOrderFragmentSubcomponent;
import com.syverex.la.personal.di.LeftTreasureListFragmentSubcomponent;
import com.syverex.la.personal.di.MyOrderFragmentSubcomponent;
import com.syverex.la.personal.di.OrderDetailFragmentSubcomponent;
import com.syverex.la.personal.di.UnDoneOrderFragmentSubcomponent;
import com.syverex.la.psychologicalanalyze.modules.common.container.PsychologicalAnalyzeContainerActivity;
import com.syverex.la.psychologicalanalyze.modules.common.di.ContainerActivityModule;
import com.syverex.la.psychologicalanalyze.modules.course.detail.catalogue.PsychoCourseCatalogueFragment;
import com.syverex.la.psychologicalanalyze.modules.course.detail.intro.PsychoCourseIntroFragment;
import com.syverex.la.psychologicalanalyze.modules.course.detail.intro.PsychoCourseIntroSubcomponent;
import com.syverex.la.psychologicalanalyze.modules.course.detail.ngcchoice.PsychoCourseNGCChoiceFragment;
import com.syverex.la.psychologicalanalyze.modules.course.detail.ngcchoice.PsychoCourseNGCChoiceSubcomponent;
import com.syverex.la.psychologicalanalyze.modules.personal.di.PsychologicalAnalyzeSchoolWorkListFragmentSubcomponent;
import com.syverex.la.psychologicalanalyze.modules.personal.di.PsychologicalAnalyzeTrackListFragmentSubcomponent;
import com.syverex.la.psychologicalanalyze.modules.personal.di.PsychoAnalyzeTrainingWorkListFragmentSubcomponent;
import com.syverex.la.psychologicalanalyze.modules.personal.schoolwork.PsychologicalAnalyzeSchoolWorkListFragment;
import com.syverex.la.psychologicalanalyze.modules.personal.track.PsychologicalAnalyzeTrackListFragment;
import com.syverex.la.psychologicalanalyze.modules.personal.training.list.PsychoAnalyzeTrainingWorkListFragment;
import com.syverex.la.schoolwork.postil.PostilViewShowFragment;
import com.syverex.la.study.modules.course.activity.PlayRecordSubcomponent;
import com.syverex.la.study.modules.course.injection.PlayRecordContract;
import com.syverex.la.study.modules.course.injection.PlayRecordPresenterImpl;
import com.valvotro.opencourse.messagecenter.ClassNotificationActivity;
import com.valvotro.opencourse.messagecenter.ClassNotificationActivity_MembersInjector;
import com.valvotro.opencourse.messagecenter.ClassNotificationContract;
import com.valvotro.opencourse.messagecenter.ClassNotificationPresenter;
import com.valvotro.opencourse.messagecenter.ClassNotificationPresenter_Factory;
import com.valvotro.opencourse.messagecenter.InformationPraiseActivity;
import com.valvotro.opencourse.messagecenter.MessageCenterActivity;
import com.valvotro.opencourse.messagecenter.MessageCenterActivity_MembersInjector;
import com.valvotro.opencourse.messagecenter.MessageCenterContract;
import com.valvotro.opencourse.messagecenter.MessageCenterPresenter;
import com.valvotro.opencourse.messagecenter.MessageCenterPresenter_Factory;
import com.valvotro.opencourse.messagecenter.MessageManager;
import com.valvotro.opencourse.messagecenter.dagger.ClassNotificationProvides;
import com.valvotro.opencourse.messagecenter.dagger.ClassNotificationProvides_ProvidePresenterFactory;
import com.valvotro.opencourse.messagecenter.dagger.ClassNotificationProvides_ProvideViewFactory;
import com.valvotro.opencourse.messagecenter.dagger.DaggerMessageModule_BuildClassNotificationActivity;
import com.valvotro.opencourse.messagecenter.dagger.DaggerMessageModule_BuildInformationPraiseActivity;
import com.valvotro.opencourse.messagecenter.dagger.DaggerMessageModule_BuildMessageCenterActivity;
import com.valvotro.opencourse.messagecenter.dagger.InformationPraiseProvides;
import com.valvotro.opencourse.messagecenter.dagger.MessageCenterProvides;
import com.valvotro.opencourse.messagecenter.dagger.MessageCenterProvides_ProvidePresenterFactory;
import com.valvotro.opencourse.messagecenter.dagger.MessageCenterProvides_ProvideViewFactory;
import com.valvotro.opencourse.ui.activity.PlayRecordActivity;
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

/**
 * Root component. The nested builders and subcomponents read its builder providers and
 * messageManager directly, so those fields must be set before any activity is injected through
 * them.
 */
public final class AppComponentImpl implements AppComponent {
  private Provider<LfApplication> application;

  private Provider<PsychoCourseIntroSubcomponent.Builder> psychoCourseIntroBuilder;

  private Provider<PsychoCourseNGCChoiceSubcomponent.Builder> psychoCourseNgcChoiceBuilder;

  private Provider<QuizViewFragmentSubcomponent.Builder> quizViewBuilder;

  private Provider<TrainerPlaySubcomponent.Builder> trainerPlayBuilder;

  private Provider<LandscapePlayFragmentSubcomponent.Builder> landscapePlayBuilder;

  private Provider<HomeworkPlayFragmentSubcomponent.Builder> homeworkPlayBuilder;

  private Provider<PsyTrainingVideoPlayFragmentSubcomponent.Builder> psyTrainingVideoPlayBuilder;

  private Provider<LecturePlaySubcomponent.Builder> lecturePlayBuilder;

  private Provider<AdvertisementSubcomponent.Builder> advertisementBuilder;

  private Provider<PersonalSettingSubcomponent.Builder> personalSettingBuilder;

  private Provider<SignInSubcomponent.Builder> signInBuilder;

  private Provider<DaggerPersonalCenter.SubComponent.Builder> personalCenterBuilder;

  private Provider<CacheDownGoingSubcomponent.Builder> cacheDownGoingBuilder;

  private Provider<CacheDownFinishSubcomponent.Builder> cacheDownFinishBuilder;

  private Provider<PsychologicalAnalyzeTrackListFragmentSubcomponent.Builder> psychoTrackListBuilder;

  private Provider<PsychologicalAnalyzeSchoolWorkListFragmentSubcomponent.Builder> psychoSchoolWorkListBuilder;

  private Provider<PsychoAnalyzeTrainingWorkListFragmentSubcomponent.Builder> psychoTrainingWorkListBuilder;

  private Provider<ExamLoadingSubcomponent.Builder> englishExamLoadingBuilder;

  private Provider<MyOrderFragmentSubcomponent.Builder> myOrderBuilder;

  private Provider<DoneOrderFragmentSubcomponent.Builder> doneOrderBuilder;

  private Provider<UnDoneOrderFragmentSubcomponent.Builder> unDoneOrderBuilder;

  private Provider<OrderDetailFragmentSubcomponent.Builder> orderDetailBuilder;

  private Provider<LeftTreasureListFragmentSubcomponent.Builder> leftTreasureListBuilder;

  /**
   * Supplies LessonRepository despite the Builder suffix in the field name.
   */
  private Provider<LessonRepository> lessonBBuilder;

  /**
   * One provider for the whole component. Every message subcomponent below hands this same
   * provider to its presenter factory.
   */
  private Provider<MessageManager> messageManager;

    /**
     * Subcomponent for PlayRecordActivity. Its view and presenter bindings live in the four
     * providers below and are set up once, by the constructor.
     */
    private final class PlayRecordActivitySubcomponentImpl implements PlayRecordSubcomponent {
        private Provider<PlayRecordActivity> activity;

        private Provider<PlayRecordPresenterImpl> presenter;

        private Provider<PlayRecordContract.PlayRecordPresenter> interactor;

        private Provider<PlayRecordContract.PlayRecordView> activityDoubleCheck;

        /**
         * The caller must pass a PlayRecordActivity. Any other object fails the cast with
         * ClassCastException before anything is injected.
         */
        @Override
        public void inject(Object arg0) {
            injectActivity((PlayRecordActivity) arg0);
        }

        /**
         * Runs initialize exactly once, so every provider in this subcomponent belongs to the one
         * activity the builder was seeded with.
         */
        private PlayRecordActivitySubcomponentImpl(PlayRecordInjectorBuilder builder) {
            initialize(builder);
        }
    }

    /**
     * Subcomponent for one ClassNotificationActivity. The view and the presenter are each cached
     * once per instance of this class, not across activities.
     */
    private final class ClassNotificationActivitySubcomponentImpl
            implements DaggerMessageModule_BuildClassNotificationActivity.ClassNotificationActivitySubcomponent {
        private Provider<ClassNotificationActivity> activity;

        private Provider<ClassNotificationContract.IView> view;

        private Provider<ClassNotificationPresenter> presenter;

        private Provider<ClassNotificationContract.IPresenter> presenterProvider;

        /**
         * Accepts Object to satisfy the injector contract. A value that is not a
         * ClassNotificationActivity throws ClassCastException here.
         */
        @Override
        public void inject(Object arg0) {
            injectActivity((ClassNotificationActivity) arg0);
        }

        private ClassNotificationActivitySubcomponentImpl(ClassNotificationActivityBuilder builder) {
            initialize(builder);
        }

        /**
         * Order matters: the view provider needs activity, and the presenter factory needs view.
         * Moving a line above the one it reads would pass a null provider.
         */
        private void initialize(ClassNotificationActivityBuilder builder) {
            // builder.activity is already non-null here, because createComponent refuses to build
            // without it.
            this.activity = InstanceFactory.create(builder.activity);
            // DoubleCheck makes the module's view provision run at most once, so the presenter and
            // anything else asking for the view share one instance.
            this.view = DoubleCheck.provider(
                    ClassNotificationProvides_ProvideViewFactory.create(builder.module, activity));
            // Unscoped: each get() on this factory would make a new presenter. Only the
            // DoubleCheck wrapper below turns that into one per subcomponent.
            this.presenter =
                    ClassNotificationPresenter_Factory.create(view, messageManager);
            // This is the provider that is actually injected. Wrapping it in DoubleCheck means
            // repeated injectMembers calls on this subcomponent hand out the same presenter.
            this.presenterProvider =
                    DoubleCheck.provider(
                            ClassNotificationProvides_ProvidePresenterFactory.create(
                                    builder.module, presenter));
        }

        public void injectActivity(ClassNotificationActivity instance) {
            injectMembers(instance);
        }

        // Both base injectors receive a dispatching injector built from the same fragment map.
        private ClassNotificationActivity injectMembers(ClassNotificationActivity instance) {
            // The fragment map is rebuilt on every injection, but the values are the shared outer
            // providers, so no builder state is duplicated. It holds 28 entries, matching the size
            // passed to newMapBuilder. Together with the second map below, that makes 56 puts per
            // activity injection. A fragment class missing from the map cannot be injected by this
            // activity's dispatcher.
            BaseActivityMembersInjector.setDispatchingFragmentInjector(
                    instance,
                    DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
                            (Map) MapBuilder.newMapBuilder(28)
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
            // Must list the same 28 class-to-builder pairs as the map above. Otherwise a fragment
            // would resolve differently depending on which base injector handles it.
            BaseViewInjector.setDispatchingInjector(
                    instance,
                    DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
                            (Map) MapBuilder.newMapBuilder(28)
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
            // Set last, after both dispatching injectors. get() goes through DoubleCheck, so the
            // presenter (and its view) is created on the first injection and reused afterwards.
            ClassNotificationActivity_MembersInjector.injectMPresenter(
                    instance, presenterProvider.get());
            return instance;
        }
    }

    /**
     * Collects the module and the activity for one ClassNotificationActivity subcomponent. Each
     * builder produces a subcomponent bound to exactly one activity.
     */
    private final class ClassNotificationActivityBuilder
            extends DaggerMessageModule_BuildClassNotificationActivity.ClassNotificationActivitySubcomponent.Builder {
        private ClassNotificationProvides module;

        private ClassNotificationActivity activity;

        /**
         * build delegates so that both entry points apply the same module defaulting and activity
         * check.
         */
        @Override
        public DaggerMessageModule_BuildClassNotificationActivity.ClassNotificationActivitySubcomponent build() {
            return createComponent();
        }

        /**
         * seedInstance is how the dispatching injector passes in the activity before calling
         * build. A null argument is rejected in setActivity.
         */
        @Override
        public void seedInstance(ClassNotificationActivity arg0) {
            setActivity(arg0);
        }

        public DaggerMessageModule_BuildClassNotificationActivity.ClassNotificationActivitySubcomponent createComponent() {
            // The module is optional. Without one, a fresh ClassNotificationProvides is used, so
            // each subcomponent gets its own module instance.
            if (module == null) {
                module = new ClassNotificationProvides();
            }
            // The activity is mandatory. Building without it fails with IllegalStateException, and
            // the message is the activity's canonical class name followed by " must be set".
            if (activity == null) {
                throw new IllegalStateException(
                        ClassNotificationActivity.class.getCanonicalName() + " must be set");
            }
            return new ClassNotificationActivitySubcomponentImpl(this);
        }

        public void setActivity(ClassNotificationActivity activity) {
            // checkNotNull throws NullPointerException on null, so activity is never silently left
            // unset by this setter.
            this.activity = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Subcomponent for one MessageCenterActivity. It mirrors the class-notification subcomponent:
     * the view and presenter are cached per instance, and messageManager is shared from the root.
     */
    private final class MessageCenterActivitySubcomponentImpl
            implements DaggerMessageModule_BuildMessageCenterActivity.MessageCenterActivitySubcomponent {
        private Provider<MessageCenterActivity> activity;

        private Provider<MessageCenterContract.IView> view;

        private Provider<MessageCenterPresenter> presenter;

        private Provider<MessageCenterContract.IPresenter> presenterProvider;

        /**
         * The caller must pass a MessageCenterActivity. Any other type throws ClassCastException.
         */
        @Override
        public void inject(Object arg0) {
          injectActivity((MessageCenterActivity) arg0);
        }

        private MessageCenterActivitySubcomponentImpl(MessageCenterActivityBuilder builder) {
            initialize(builder);
        }

        /**
         * Same ordering rule as the class-notification setup: activity, then view, then presenter,
         * then the cached presenter provider.
         */
        private void initialize(MessageCenterActivityBuilder builder) {
          this.activity = InstanceFactory.create(builder.activity);
          this.view =
              DoubleCheck.provider(
                  MessageCenterProvides_ProvideViewFactory.create(builder.module, activity));
          // This factory is uncached. Only presenterProvider guarantees a single presenter per
          // subcomponent.
          this.presenter =
              MessageCenterPresenter_Factory.create(
                  view,
                  messageManager);
          this.presenterProvider =
              DoubleCheck.provider(
                  MessageCenterProvides_ProvidePresenterFactory.create(
                      builder.module, presenter));
        }

      public void injectActivity(MessageCenterActivity arg0) {
        injectMembers(arg0);
      }

        private MessageCenterActivity injectMembers(MessageCenterActivity instance) {
          // Same 28-entry fragment map as the class-notification activity. Adding a fragment here
          // without adding it there makes that fragment injectable from one activity but not the
          // other.
          BaseActivityMembersInjector.setDispatchingFragmentInjector(
              instance,
              DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
                  (Map) MapBuilder.newMapBuilder(28)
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
          // Kept identical to the map passed just above, so both base injectors dispatch each
          // fragment class to the same builder provider.
          BaseViewInjector.setDispatchingInjector(
              instance,
              DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
                  (Map) MapBuilder.newMapBuilder(28)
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
          // Runs after the dispatching injectors are set. Repeated injection through this
          // subcomponent reuses the cached presenter.
          MessageCenterActivity_MembersInjector.injectMPresenter(
              instance, presenterProvider.get());
          return instance;
        }
    }

    /**
     * Builder for the message-center subcomponent. It has the same optional-module,
     * required-activity rules as the class-notification builder.
     */
    private final class MessageCenterActivityBuilder
            extends DaggerMessageModule_BuildMessageCenterActivity.MessageCenterActivitySubcomponent.Builder {
        private MessageCenterProvides module;

        private MessageCenterActivity activity;

        @Override
        public DaggerMessageModule_BuildMessageCenterActivity.MessageCenterActivitySubcomponent build() {
          return createComponent();
        }

        @Override
        public void seedInstance(MessageCenterActivity arg0) {
          setActivity(arg0);
        }

        public DaggerMessageModule_BuildMessageCenterActivity.MessageCenterActivitySubcomponent createComponent() {
          // With no module supplied, a new MessageCenterProvides is created per build.
          if (module == null) {
            module = new MessageCenterProvides();
          }
          // A missing activity fails the build with IllegalStateException that names
          // MessageCenterActivity's canonical class.
          if (activity == null) {
            throw new IllegalStateException(
                MessageCenterActivity.class.getCanonicalName() + " must be set");
          }
          return new MessageCenterActivitySubcomponentImpl(this);
        }

        public void setActivity(MessageCenterActivity activity) {
          this.activity = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Builder for the information-praise subcomponent. The module is optional and the activity is
     * required.
     */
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

        /**
         * Named buildComponent here, not createComponent. build and seedInstance route through it
         * and setActivity the same way as in the other builders.
         */
        public DaggerMessageModule_BuildInformationPraiseActivity.InformationPraiseActivitySubcomponent buildComponent() {
          if (module == null) {
            module = new InformationPraiseProvides();
          }
          // Throws IllegalStateException naming InformationPraiseActivity when no activity was
          // seeded.
          if (activity == null) {
            throw new IllegalStateException(
                InformationPraiseActivity.class.getCanonicalName() + " must be set");
          }
          return new InformationPraiseActivitySubcomponentImpl(this);
        }

        public void setActivity(InformationPraiseActivity activity) {
          this.activity = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * This builder carries no module, so the only precondition for build is a seeded, non-null
     * ActiveCardActivity.
     */
    private final class ActiveCardActivitySubcomponentBuilder
        extends ActiveCardActivitySubcomponent.Builder {
        private ActiveCardActivity activity;

        @Override
        public ActiveCardActivitySubcomponent build() {
          return createComponent();
        }

        @Override
        public void seedInstance(ActiveCardActivity arg0) {
          setActivity(arg0);
        }

        public ActiveCardActivitySubcomponent createComponent() {
          // Building before seedInstance throws IllegalStateException with the activity's
          // canonical class name.
          if (activity == null) {
            throw new IllegalStateException(
                ActiveCardActivity.class.getCanonicalName() + " must be set");
          }
          return new ActiveCardActivitySubcomponentImpl(this);
        }

        public void setActivity(ActiveCardActivity activity) {
          this.activity = Preconditions.checkNotNull(activity);
        }
    }

  /**
   * Builds the psychological-analysis container subcomponent. No module is taken, so the activity
   * is the only input.
   */
  private final class PsychologicalAnalyzeContainerSubcomponentBuilder
          extends ContainerActivityModule.ContainerActivitySubcomponent.Builder {
    private PsychologicalAnalyzeContainerActivity activity;

    @Override
    public ContainerActivityModule.ContainerActivitySubcomponent build() {
      return buildComponent();
    }

    @Override
    public void seedInstance(PsychologicalAnalyzeContainerActivity arg0) {
      setActivity(arg0);
    }

    /**
     * Returns a PsychoCommonSubcomponentImpl seeded from this builder. Building without an
     * activity throws IllegalStateException.
     */
    public ContainerActivityModule.ContainerActivitySubcomponent buildComponent() {
      if (activity == null) {
        throw new IllegalStateException(
                PsychologicalAnalyzeContainerActivity.class.getCanonicalName()
                        + " must be set");
      }
      return new PsychoCommonSubcomponentImpl(this);
    }

    /**
     * Rejects null with NullPointerException, so a successful buildComponent always has a non-null
     * activity.
     */
    public void setActivity(PsychologicalAnalyzeContainerActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }
}
