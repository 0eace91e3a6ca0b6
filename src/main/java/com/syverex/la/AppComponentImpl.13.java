package com.syverex.la;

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
import com.syverex.la.english.EnglishExamLoadingFragment;
import com.syverex.la.framework.base.BaseActivityMembersInjector;
import com.syverex.la.framework.base.BaseViewInjector;
import com.syverex.la.framework.player.PlayerController;
import com.syverex.la.h5.WebUrlGetterFragment;
import com.syverex.la.kernal.lf.base.LfApplication;
import com.syverex.la.lecture.modules.player.LecturePlayFragment;
import com.syverex.la.lecture.modules.player.di.LecturePlayModule;
import com.syverex.la.main.modules.injection.AboutKKLActivityModule;
import com.syverex.la.main.modules.injection.PersonalSettingFragmentModule;
import com.syverex.la.main.modules.signin.SignInModule;
import com.syverex.la.main.modules.splash.AdvertisementFragmentDialog;
import com.syverex.la.main.modules.splash.di.AdvertisementModule;
import com.syverex.la.modules.download.di.CacheDownFinishModule;
import com.syverex.la.modules.download.di.CacheDownGoingModule;
import com.syverex.la.modules.download.view.CacheDownFinishFragment;
import com.syverex.la.modules.download.view.CacheDownGoingFragment;
import com.syverex.la.mytreasure.MyTreasureFragment;
import com.syverex.la.personal.ActiveCardActivity;
import com.syverex.la.personal.DoneOrderFragment;
import com.syverex.la.personal.LeftTreasureListFragment;
import com.syverex.la.personal.MyOrderFragment;
import com.syverex.la.personal.OrderDetailFragment;
import com.syverex.la.personal.UnDoneOrderFragment;
import com.syverex.la.personal.di.ActiveCardActivityModule;
import com.syverex.la.psychologicalanalyze.modules.common.container.PsychologicalAnalyzeContainerActivity;
import com.syverex.la.psychologicalanalyze.modules.common.di.PsychologicalAnalyzeModules;
import com.syverex.la.psychologicalanalyze.modules.course.detail.catalogue.PsychoCourseCatalogueFragment;
import com.syverex.la.psychologicalanalyze.modules.course.detail.intro.PsychoCourseIntroFragment;
import com.syverex.la.psychologicalanalyze.modules.course.detail.intro.PsychoCourseIntroModule;
import com.syverex.la.psychologicalanalyze.modules.course.detail.ngcchoice.PsychoCourseNGCChoiceFragment;
import com.syverex.la.psychologicalanalyze.modules.course.detail.ngcchoice.PsychoCourseNGCChoiceModule;
import com.syverex.la.psychologicalanalyze.modules.course.list.CourseListActivityModule;
import com.syverex.la.psychologicalanalyze.modules.course.list.CourseListFragmentModule;
import com.syverex.la.psychologicalanalyze.modules.course.list.PsychoCourseListActivity;
import com.syverex.la.psychologicalanalyze.modules.course.list.serial.PsychoCourseListFragment;
import com.syverex.la.psychologicalanalyze.modules.personal.di.PsychoAnalyzeTrainingWorkListFragmentModule;
import com.syverex.la.psychologicalanalyze.modules.personal.di.PsychologicalAnalyzeSchoolWorkListFragmentModule;
import com.syverex.la.psychologicalanalyze.modules.personal.di.PsychologicalAnalyzeTrackListFragmentModule;
import com.syverex.la.psychologicalanalyze.modules.personal.schoolwork.PsychologicalAnalyzeSchoolWorkListFragment;
import com.syverex.la.psychologicalanalyze.modules.personal.track.PsychologicalAnalyzeTrackListFragment;
import com.syverex.la.psychologicalanalyze.modules.personal.training.list.PsychoAnalyzeTrainingWorkListFragment;
import com.syverex.la.schoolwork.postil.PostilViewShowFragment;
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
import com.valvotro.opencourse.messagecenter.dagger.DaggerMessageModule_BuildInformationCommentActivity;
import com.valvotro.opencourse.messagecenter.dagger.DaggerMessageModule_BuildInformationPraiseActivity;
import com.valvotro.opencourse.messagecenter.dagger.InformationCommentProvides;
import com.valvotro.opencourse.messagecenter.dagger.InformationCommentProvides_ProvidePresenterFactory;
import com.valvotro.opencourse.messagecenter.dagger.InformationCommentProvides_ProvideViewFactory;
import com.valvotro.opencourse.messagecenter.dagger.InformationPraiseProvides_ProvidePresenterFactory;
import com.valvotro.opencourse.messagecenter.dagger.InformationPraiseProvides_ProvideViewFactory;
import com.valvotro.opencourse.ui.activity.AboutKKLActivity;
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

import java.util.Map;

import javax.inject.Provider;

// Dagger component: builders for the activity subcomponents, and the message centre
// subcomponents, which inject the fragment injector map into their activities.
public final class AppComponentImpl implements AppComponent {
  private Provider<LfApplication> application;

  /**
   * These builder providers are read each time a message centre activity is injected, when the
   * fragment maps are built, so they must be assigned before the first injection.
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

  private Provider<PlayerController> playerController;

  private Provider<MessageManager> messageManager;

  /**
   * Builder for the active card activity's subcomponent. seedInstance must be called with a
   * non-null activity before build().
   */
  private final class ActiveCardActivitySubcomponentBuilder extends ActiveCardActivityModule.ActiveCardActivitySubcomponent.Builder {
    private ActiveCardActivity activity;

    @Override
    public AndroidInjector build() {
      return createComponent();
    }

    @Override
    public void seedInstance(ActiveCardActivity activity) {
      setActivity(activity);
    }

    public ActiveCardActivityModule.ActiveCardActivitySubcomponent createComponent() {
      // An unset activity makes build() throw IllegalStateException naming the activity class.
      if (activity == null) {
        throw new IllegalStateException(ActiveCardActivity.class.getCanonicalName() + " must be set");
      }
      return new ActiveCardActivitySubcomponent(this);
    }

    public void setActivity(ActiveCardActivity activity) {
      // Null is rejected with a NullPointerException when seeding, so build() finds the field
      // unset only if seedInstance was never called.
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Same seed-then-build rule, and the subcomponent it returns is a PsychoCommonSubcomponentImpl.
   */
  private final class PsychologicalAnalyzeContainerSubcomponentBuilder extends PsychologicalAnalyzeModules.ContainerActivitySubcomponent.Builder {
    private PsychologicalAnalyzeContainerActivity activity;

    @Override
    public AndroidInjector build() {
      return buildComponent();
    }

    @Override
    public void seedInstance(PsychologicalAnalyzeContainerActivity activity) {
      setActivity(activity);
    }

    public PsychologicalAnalyzeModules.ContainerActivitySubcomponent buildComponent() {
      if (activity == null) {
        throw new IllegalStateException(PsychologicalAnalyzeContainerActivity.class.getCanonicalName() + " must be set");
      }
      return new PsychoCommonSubcomponentImpl(this);
    }

    public void setActivity(PsychologicalAnalyzeContainerActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Same seed-then-build rule, for the about activity.
   */
  private final class AboutKKLActivitySubcomponentBuilder extends AboutKKLActivityModule.AboutKKLActivitySubcomponent.Builder {
    private AboutKKLActivity activity;

    @Override
    public AndroidInjector build() {
      return buildComponent();
    }

    @Override
    public void seedInstance(AboutKKLActivity activity) {
      setActivity(activity);
    }

    public AboutKKLActivityModule.AboutKKLActivitySubcomponent buildComponent() {
      if (activity == null) {
        throw new IllegalStateException(AboutKKLActivity.class.getCanonicalName() + " must be set");
      }
      return new AboutKKLActivitySubcomponentImpl(this);
    }

    public void setActivity(AboutKKLActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Same seed-then-build rule, for the course list activity.
   */
  private final class PsychoCourseListActivitySubcomponentBuilder extends CourseListActivityModule.CourseListActivitySubcomponent.Builder {
    private PsychoCourseListActivity activity;

    @Override
    public AndroidInjector build() {
      return createComponent();
    }

    @Override
    public void seedInstance(PsychoCourseListActivity activity) {
      setActivity(activity);
    }

    public CourseListActivityModule.CourseListActivitySubcomponent createComponent() {
      if (activity == null) {
        throw new IllegalStateException(PsychoCourseListActivity.class.getCanonicalName() + " must be set");
      }
      return new PsychoCourseListActivitySubcomponent(this);
    }

    public void setActivity(PsychoCourseListActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * The fragment builder is an inner class of this subcomponent, so every fragment component it
   * builds belongs to one activity subcomponent instance.
   */
  private final class PsychoCourseListActivitySubcomponent implements CourseListActivityModule.CourseListActivitySubcomponent {
    /**
     * A fragment must be seeded before build(). A null fragment is rejected when seeding, and a
     * missing one makes build() throw IllegalStateException.
     */
    private final class PsychoCourseListFragmentSubcomponentBuilder extends CourseListFragmentModule.CourseListFragmentSubcomponent.Builder {
      private PsychoCourseListFragment fragment;

      @Override
      public AndroidInjector build() {
        return createComponent();
      }

      @Override
      public void seedInstance(PsychoCourseListFragment fragment) {
        setFragment(fragment);
      }

      public CourseListFragmentModule.CourseListFragmentSubcomponent createComponent() {
        if (fragment == null) {
          throw new IllegalStateException(PsychoCourseListFragment.class.getCanonicalName() + " must be set");
        }
        return new PsychoCourseListFragmentInjector(this);
      }

      public void setFragment(PsychoCourseListFragment fragment) {
        this.fragment = Preconditions.checkNotNull(fragment);
      }
    }
  }

  /**
   * Builder for the comment activity's subcomponent. Unlike the activity builders above, it also
   * holds an InformationCommentProvides module, defaulted in createComponent.
   */
  private final class InformationCommentActivitySubcomponentBuilder extends DaggerMessageModule_BuildInformationCommentActivity.InformationCommentActivitySubcomponent.Builder {
    private InformationCommentProvides providesModule;

    private InformationCommentActivity activity;

    @Override
    public AndroidInjector build() {
      return createComponent();
    }

    @Override
    public void seedInstance(InformationCommentActivity activity) {
      setActivity(activity);
    }

    public DaggerMessageModule_BuildInformationCommentActivity.InformationCommentActivitySubcomponent createComponent() {
      // The provides module is optional on the builder. When none was set, a default one is made
      // here, and that one instance feeds both the view and the presenter factory.
      if (providesModule == null) {
        providesModule = new InformationCommentProvides();
      }
      // Only seedInstance sets the activity, so calling build() without it fails here with the
      // activity's class name in the message.
      if (activity == null) {
        throw new IllegalStateException(InformationCommentActivity.class.getCanonicalName() + " must be set");
      }
      return new InformationCommentActivitySubcomponent(this);
    }

    public void setActivity(InformationCommentActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Subcomponent for the comment activity. View and presenter providers are set up once at
   * construction, and each inject call sets two fragment dispatching injectors and then the
   * presenter.
   */
  private final class InformationCommentActivitySubcomponent implements DaggerMessageModule_BuildInformationCommentActivity.InformationCommentActivitySubcomponent {
    private Provider<InformationCommentActivity> activityProvider;

    private Provider<InformationCommentContract.IView> viewProvider;

    private Provider<InformationCommentPresenter> concretePresenterProvider;

    private Provider<InformationCommentContract.IPresenter> presenterProvider;

    /**
     * All providers are wired in the constructor, so the builder's activity and module are
     * captured at this point.
     */
    private InformationCommentActivitySubcomponent(InformationCommentActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * Each step needs the provider made by the step before it: the view from the activity, the
     * concrete presenter from the view, and the bound presenter from the concrete presenter.
     * Reordering hands a null provider to a factory, which fails only when the presenter is first
     * requested.
     */
    private void initialize(InformationCommentActivitySubcomponentBuilder builder) {
      this.activityProvider = InstanceFactory.create(builder.activity);
      // DoubleCheck keeps one view per subcomponent, made from the activity seeded into the
      // builder, not from the instance later passed to inject(). The two are expected to be the
      // same activity.
      this.viewProvider = DoubleCheck.provider(InformationCommentProvides_ProvideViewFactory.create(builder.providesModule, activityProvider));
      // messageManager is the outer component's field, read once here when this subcomponent is
      // built. It must already be assigned, since a later assignment never reaches this factory.
      this.concretePresenterProvider = InformationCommentPresenter_Factory.create(viewProvider, messageManager);
      // The concrete presenter factory is unscoped, so each get() on it would build a new
      // presenter. Wrapped in DoubleCheck, there is one presenter per subcomponent, over the
      // single view from viewProvider.
      this.presenterProvider = DoubleCheck.provider(InformationCommentProvides_ProvidePresenterFactory.create(builder.providesModule, concretePresenterProvider));
    }

    @Override
    public void inject(InformationCommentActivity activity) {
      injectActivity(activity);
    }

    public void injectActivity(InformationCommentActivity instance) {
      injectFields(instance);
    }

    /**
     * Every call builds two new maps and two new dispatching injectors, reading the builder
     * provider fields at that moment. The given instance is returned.
     */
    private InformationCommentActivity injectFields(InformationCommentActivity instance) {
      // The map holds providers of fragment subcomponent builders, keyed by exact fragment class.
      // A fragment whose own class is not a key gets no injector from here, and a subclass does
      // not match its parent's key. The 28 passed to newMapBuilder is the number of entries below
      // and only presizes the map. A new fragment must go into this map and into the three other
      // 28-entry maps in this file, or the activities disagree about which fragments they can
      // inject.
      BaseActivityMembersInjector.setDispatchingFragmentInjector(
          instance, DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector((Map) MapBuilder.newMapBuilder(28)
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
      // This is the same 28 entries as the map above, built again as a separate map and injector
      // for BaseViewInjector. Both must list the same classes, or a fragment can be injected
      // through one path and not the other.
      BaseViewInjector.setDispatchingInjector(
          instance, DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector((Map) MapBuilder.newMapBuilder(28)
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
      // This runs after both dispatching injectors are set. The first presenterProvider.get()
      // creates the view and presenter, and later calls on this subcomponent return the same
      // presenter.
      InformationCommentActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
      return instance;
    }
  }

  /**
   * Subcomponent for the praise activity, built the same way as the comment one. The view and
   * presenter come from the builder's module field.
   */
  private final class InformationPraiseActivitySubcomponent implements DaggerMessageModule_BuildInformationPraiseActivity.InformationPraiseActivitySubcomponent {
    private Provider<InformationPraiseActivity> activityProvider;

    private Provider<InformationPraiseContract.IView> viewProvider;

    private Provider<InformationPraisePresenter> concretePresenterProvider;

    private Provider<InformationPraiseContract.IPresenter> presenterProvider;

    private InformationPraiseActivitySubcomponent(InformationPraiseActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * The same order rule as the comment subcomponent applies: activity, view, concrete presenter,
     * then bound presenter.
     */
    private void initialize(InformationPraiseActivitySubcomponentBuilder builder) {
      this.activityProvider = InstanceFactory.create(builder.activity);
      this.viewProvider = DoubleCheck.provider(InformationPraiseProvides_ProvideViewFactory.create(builder.module, activityProvider));
      // messageManager is read here when the subcomponent is built, so it must already be
      // assigned.
      this.concretePresenterProvider = InformationPraisePresenter_Factory.create(viewProvider, messageManager);
      // DoubleCheck makes the unscoped presenter factory yield one presenter per subcomponent.
      this.presenterProvider = DoubleCheck.provider(InformationPraiseProvides_ProvidePresenterFactory.create(builder.module, concretePresenterProvider));
    }

    @Override
    public void inject(InformationPraiseActivity activity) {
      injectActivity(activity);
    }

    public void injectActivity(InformationPraiseActivity instance) {
      injectFields(instance);
    }

    /**
     * Every call builds two fresh maps and injectors from the current builder provider fields,
     * then returns the same instance.
     */
    private InformationPraiseActivity injectFields(InformationPraiseActivity instance) {
      // This list must match the 28 entries in the comment activity's maps and the map below.
      BaseActivityMembersInjector.setDispatchingFragmentInjector(
          instance, DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector((Map) MapBuilder.newMapBuilder(28)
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
      // This is a separate copy of the same 28 entries for BaseViewInjector, to be kept equal to
      // the map above.
      BaseViewInjector.setDispatchingInjector(
          instance, DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector((Map) MapBuilder.newMapBuilder(28)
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
      // The first get() creates this subcomponent's view and presenter, after both dispatching
      // injectors are set.
      InformationPraiseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
      return instance;
    }
  }

  /**
   * This is an inner class, so each builder keeps a reference to its enclosing AppComponentImpl.
   */
  private final class AboutKKLActivitySubcomponentBuilder
      extends AboutKKLActivityModule.AboutKKLActivitySubcomponent.Builder {
    private AboutKKLActivity activity;

    /**
     * Goes through buildComponent, so the same seeding check applies.
     */
    @Override
    public AndroidInjector build() {
      return buildComponent();
    }

    /**
     * A non-AboutKKLActivity argument fails the cast with ClassCastException. A null passes the
     * cast and is then rejected by setActivity.
     */
    @Override
    public void seedInstance(Object instance) {
      setActivity((AboutKKLActivity) instance);
    }

    public AboutKKLActivityModule.AboutKKLActivitySubcomponent buildComponent() {
      // The activity must be seeded before building. Since setActivity never stores null, this
      // only catches a builder that was never seeded.
      if (activity == null) {
        throw new IllegalStateException(AboutKKLActivity.class.getCanonicalName() + " must be set");
      }
      return new AboutKKLActivitySubcomponentImpl(this);
    }

    public void setActivity(AboutKKLActivity activity) {
      // Null is rejected here, at seeding time, rather than later at build time.
      this.activity = Preconditions.checkNotNull(activity);
    }
  }
}
