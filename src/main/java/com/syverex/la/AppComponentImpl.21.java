package com.syverex.la;
import android.content.Intent;
import com.syverex.la.allaboutplay.homeworkplay.HomeworkPlayFragment;
import com.syverex.la.allaboutplay.landscapeplay.LandscapePlayFragment;
import com.syverex.la.allaboutplay.psytrainingdetail.PsyTrainingVideoPlayFragment;
import com.syverex.la.allaboutplay.trainer.QuizViewFragment;
import com.syverex.la.allaboutplay.trainer.TraWebViewFragment;
import com.syverex.la.allaboutplay.trainer.TrainerPlayFragment;
import com.syverex.la.english.EnglishExamLoadingFragment;
import com.syverex.la.fm.FMPlayerService;
import com.syverex.la.fm.FMPlayerServiceMembersInjector;
import com.syverex.la.h5.WebUrlGetterFragment;
import com.syverex.la.kernal.lf.base.LfApplication;
import com.syverex.la.lecture.modules.player.LecturePlayFragment;
import com.syverex.la.main.modules.register.SelectClassNameActivity;
import com.syverex.la.main.modules.register.ShowAccountActivity;
import com.syverex.la.main.modules.register.ShowQQAccountActivity;
import com.syverex.la.main.modules.splash.AdvertisementFragmentDialog;
import com.syverex.la.modules.download.view.CacheDownFinishFragment;
import com.syverex.la.modules.download.view.CacheDownGoingFragment;
import com.syverex.la.mytreasure.MyTreasureFragment;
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
import la.syverex.player.PlayerPool;
import com.syverex.la.framework.base.BaseActivityMembersInjector;
import com.syverex.la.framework.model.manager.UserManager;
import com.syverex.la.student.auth.AuthResourceRepository;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class AppComponentImpl implements AppComponent {
  private Provider<LfApplication> application;

  private Provider<com.syverex.la.psychologicalanalyze.modules.course.detail.intro.PsychoCourseIntroBinding.PsychoCourseIntroSubcomponent.Builder> psychoCourseIntroBuilder;

  private Provider<com.syverex.la.psychologicalanalyze.modules.course.detail.ngcchoice.PsychoCourseNgcChoiceBinding.PsychoCourseNgcChoiceSubcomponent.Builder> psychoCourseNgcChoiceBuilder;

  private Provider<com.syverex.la.allaboutplay.QuizViewBinding.QuizViewSubcomponent.Builder> quizViewBuilder;

  private Provider<com.syverex.la.allaboutplay.TrainerPlayBinding.TrainerPlaySubcomponent.Builder> trainerPlayBuilder;

  private Provider<com.syverex.la.allaboutplay.LandscapePlayBinding.LandscapePlaySubcomponent.Builder> landscapePlayBuilder;

  private Provider<com.syverex.la.allaboutplay.HomeworkPlayBinding.HomeworkPlaySubcomponent.Builder> homeworkPlayBuilder;

  private Provider<com.syverex.la.allaboutplay.PsyTrainingVideoPlayBinding.PsyTrainingVideoPlaySubcomponent.Builder> psyTrainingVideoPlayBuilder;

  private Provider<com.syverex.la.lecture.modules.player.di.LecturePlayBinding.LecturePlaySubcomponent.Builder> lecturePlayBuilder;

  private Provider<com.syverex.la.main.modules.register.RegisterRepository> registerRepository;

  private Provider<com.syverex.la.main.modules.splash.di.AdvertisementBinding.AdvertisementSubcomponent.Builder> advertisementBuilder;

  private Provider<com.syverex.la.main.modules.setting.di.PersonalSettingBinding.PersonalSettingSubcomponent.Builder> personalSettingBuilder;

  private Provider<com.syverex.la.main.modules.signin.di.SignInBinding.SignInSubcomponent.Builder> signInBuilder;

  private Provider<DaggerPersonalCenter.SubComponent.Builder> personalCenterBuilder;

  private Provider<com.syverex.la.modules.download.di.CacheDownGoingBinding.CacheDownGoingSubcomponent.Builder> cacheDownGoingBuilder;

  private Provider<com.syverex.la.modules.download.di.CacheDownFinishBinding.CacheDownFinishSubcomponent.Builder> cacheDownFinishBuilder;

  private Provider<com.syverex.la.psychologicalanalyze.modules.personal.di.PsychoTrackListBinding.PsychoTrackListSubcomponent.Builder> psychoTrackListBuilder;

  private Provider<com.syverex.la.psychologicalanalyze.modules.personal.di.PsychoSchoolWorkListBinding.PsychoSchoolWorkListSubcomponent.Builder> psychoSchoolWorkListBuilder;

  private Provider<com.syverex.la.psychologicalanalyze.modules.personal.di.PsychoTrainingWorkListBinding.PsychoTrainingWorkListSubcomponent.Builder> psychoTrainingWorkListBuilder;

  private Provider<com.syverex.la.english.di.EnglishExamLoadingBinding.EnglishExamLoadingSubcomponent.Builder> englishExamLoadingBuilder;

  private Provider<com.syverex.la.personal.di.MyOrderBinding.MyOrderSubcomponent.Builder> myOrderBuilder;

  private Provider<com.syverex.la.personal.di.DoneOrderBinding.DoneOrderSubcomponent.Builder> doneOrderBuilder;

  private Provider<com.syverex.la.personal.di.UnDoneOrderBinding.UnDoneOrderSubcomponent.Builder> unDoneOrderBuilder;

  private Provider<com.syverex.la.personal.di.OrderDetailBinding.OrderDetailSubcomponent.Builder> orderDetailBuilder;

  private Provider<com.syverex.la.personal.di.LeftTreasureListBinding.LeftTreasureListSubcomponent.Builder> leftTreasureListBuilder;

  private Provider<com.syverex.la.h5.di.WebUrlGetterBinding.WebUrlGetterSubcomponent.Builder> webUrlGetterBuilder;

  private Provider<com.syverex.la.coursedetails.di.TraWebViewBinding.TraWebViewSubcomponent.Builder> traWebViewBuilder;

  private Provider<com.syverex.la.schoolwork.PostilViewShowBinding.PostilViewShowSubcomponent.Builder> postilViewShowBuilder;

  private Provider<com.syverex.la.mytreasure.MyTreasureBinding.MyTreasureSubcomponent.Builder> myTreasureBuilder;

  private Provider<com.syverex.la.psychologicalanalyze.modules.course.detail.catalogue.PsychoCourseCatalogueBinding.PsychoCourseCatalogueSubcomponent.Builder> psychoCourseCatalogueBuilder;

  // Injector for FMPlayerService. It fills the player pool, user manager and auth repository from
  // component-level providers. get() is called afresh on each injection, so whether two services
  // share an instance depends on how those providers are scoped.
  private final class FMPlayerServiceInjector implements FMPlayerService.FMPlayerSubcomponent {
    private FMPlayerServiceInjector(FMPlayerServiceInjectorBuilder builder) {

    }

    @Override
    public void inject(Object instance) {
      // The cast means any argument other than an FMPlayerService fails with ClassCastException.
      injectService((FMPlayerService) instance);
    }

    public void injectService(FMPlayerService service) {
      injectFields(service);
    }

    private FMPlayerService injectFields(FMPlayerService instance) {
      // The explicit casts turn a provider yielding the wrong type into a ClassCastException here,
      // at injection time.
      FMPlayerServiceMembersInjector.injectPlayer(instance, (PlayerPool) playerProvider.get());
      FMPlayerServiceMembersInjector.injectUserManager(instance, (UserManager) modelManager.get());
      FMPlayerServiceMembersInjector.injectAuthRepository(
          instance, (AuthResourceRepository) studentAuth.get());
      return instance;
    }
  }

  // build() requires seedInstance to have been called with a non-null FMPlayerService first.
  // Otherwise it throws IllegalStateException naming the service class.
  private final class FMPlayerServiceInjectorBuilder
      extends FMPlayerService.FMPlayerSubcomponent.Builder {
    private FMPlayerService service;
    @Override
    public AndroidInjector build() {
      return buildInjector();
    }

    @Override
    public void seedInstance(Object instance) {
      setService((FMPlayerService) instance);
    }

    public FMPlayerService.FMPlayerSubcomponent buildInjector() {
      if (service == null) {
        throw new IllegalStateException(FMPlayerService.class.getCanonicalName() + " must be set");
      }
      return new FMPlayerServiceInjector(this);
    }

    public void setService(FMPlayerService service) {
      // checkNotNull throws NullPointerException on null, so a null seed fails here rather than
      // later in build().
      this.service = Preconditions.checkNotNull(service);
    }

  }

  // Injector for ShowQQAccountActivity. It sets the fragment dispatcher first, then the account,
  // learning-card flag, member id and presenter, each taken with a single get() per injection.
  private final class ShowQQAccountActivitySubComponent
      implements com.syverex.la.main.modules.register.di.ShowQQAccountBinding.ShowQQAccountActivitySubcomponent {
    private Provider<ShowQQAccountActivity> activityProvider;

    private Provider<Boolean> flagProvider;

    private Provider<String> openIdProvider;

    private Provider<String> accountProvider;

    private Provider<com.syverex.la.main.modules.register.ShowQQAccountContract.Presenter> qqHelperProvider;

    /**
     * A new fragment dispatcher map is built on every injection. Each activity instance therefore
     * gets its own dispatcher, but all of them share the component-wide builder providers. The 28
     * passed to newMapBuilder is the capacity and equals the number of put calls below, so change
     * both together. The same key set is repeated for ShowAccountActivity and
     * SelectClassNameActivity. A fragment added to only one of the three maps has no factory in
     * the other activities' dispatchers.
     */
    private ShowQQAccountActivity injectFields(ShowQQAccountActivity instance) {
      // Fragment injector factories available to the activity, keyed by fragment class
      BaseActivityMembersInjector
          .setDispatchingFragmentInjector(
              instance,
              DispatchingAndroidInjector_Factory
                  .newDispatchingAndroidInjector(
                      (Map)
                      MapBuilder
                          .newMapBuilder(28)
                          .put(
                              com.syverex.la.main.modules.splash.AdvertisementFragmentDialog.class,
                              advertisementBuilder)
                          .put(PersonalSetting.class, personalSettingBuilder)
                          .put(SignInFragment.class, signInBuilder)
                          .put(PersonalCenterFragment.class, personalCenterBuilder)
                          .put(CacheDownGoingFragment.class, cacheDownGoingBuilder)
                          .put(CacheDownFinishFragment.class, cacheDownFinishBuilder)
                          .put(
                              PsychologicalAnalyzeTrackListFragment.class,
                              psychoTrackListBuilder)
                          .put(
                              PsychologicalAnalyzeSchoolWorkListFragment.class,
                              psychoSchoolWorkListBuilder)
                          .put(
                              PsychoAnalyzeTrainingWorkListFragment.class,
                              psychoTrainingWorkListBuilder)
                          .put(
                              EnglishExamLoadingFragment.class,
                              englishExamLoadingBuilder)
                          .put(MyOrderFragment.class, myOrderBuilder)
                          .put(DoneOrderFragment.class, doneOrderBuilder)
                          .put(UnDoneOrderFragment.class, unDoneOrderBuilder)
                          .put(OrderDetailFragment.class, orderDetailBuilder)
                          .put(LeftTreasureListFragment.class, leftTreasureListBuilder)
                          .put(WebUrlGetterFragment.class, webUrlGetterBuilder)
                          .put(TraWebViewFragment.class, traWebViewBuilder)
                          .put(PostilViewShowFragment.class, postilViewShowBuilder)
                          .put(MyTreasureFragment.class, myTreasureBuilder)
                          .put(
                              PsychoCourseCatalogueFragment.class,
                              psychoCourseCatalogueBuilder)
                          .put(
                              PsychoCourseIntroFragment.class,
                              psychoCourseIntroBuilder)
                          .put(
                              PsychoCourseNGCChoiceFragment.class,
                              psychoCourseNgcChoiceBuilder)
                          .put(QuizViewFragment.class, quizViewBuilder)
                          .put(TrainerPlayFragment.class, trainerPlayBuilder)
                          .put(LandscapePlayFragment.class, landscapePlayBuilder)
                          .put(HomeworkPlayFragment.class, homeworkPlayBuilder)
                          .put(
                              PsyTrainingVideoPlayFragment.class,
                              psyTrainingVideoPlayBuilder)
                          .put(LecturePlayFragment.class, lecturePlayBuilder)
                          .build()));
      // accountProvider feeds setAccountFromServer, flagProvider feeds setHasLearningCard, and
      // openIdProvider feeds setMemberExtId.
      com.syverex.la.main.modules.register.ShowQQAccountActivityMembersInjector
          .setAccountFromServer(instance, accountProvider.get());
      com.syverex.la.main.modules.register.ShowQQAccountActivityMembersInjector
          .setHasLearningCard(instance, flagProvider.get());
      com.syverex.la.main.modules.register.ShowQQAccountActivityMembersInjector
          .setMemberExtId(instance, openIdProvider.get());
      com.syverex.la.main.modules.register.ShowQQAccountActivityMembersInjector
          .setShowQQAccountPresenter(instance, qqHelperProvider.get());
      return instance;
    }
  }

  // Builder for the ShowQQAccountActivity injector. RegisterModule is optional, while the activity
  // is mandatory.
  private final class ShowQQAccountBuilder
      extends com.syverex.la.main.modules.register.di.ShowQQAccountBinding.ShowQQAccountActivitySubcomponent.Builder {
    private com.syverex.la.main.modules.register.di.RegisterModule registerModule;

    private ShowQQAccountActivity qqAccountActivity;

    @Override
    public AndroidInjector build() {
      return createInjector();
    }

    @Override
    public void seedInstance(Object instance) {
      seedActivity((ShowQQAccountActivity) instance);
    }

    public com.syverex.la.main.modules.register.di.ShowQQAccountBinding.ShowQQAccountActivitySubcomponent createInjector() {
      // An unset module is replaced by a default instance, so callers may skip supplying one. Only
      // a missing activity makes createInjector throw.
      if (registerModule == null) {
        this.registerModule = new com.syverex.la.main.modules.register.di.RegisterModule();
      }
      if (qqAccountActivity == null) {
        throw new IllegalStateException(
            ShowQQAccountActivity.class.getCanonicalName() + " must be set");
      }
      return new ShowQQAccountActivitySubComponent(this);
    }

    public void seedActivity(ShowQQAccountActivity activity) {
      this.qqAccountActivity = Preconditions.checkNotNull(activity);
    }
  }

  // Injector for ShowAccountActivity. All scoped providers are created once in initialize and live
  // as long as this injector. Injecting the same injector twice therefore reuses the same
  // presenter, intent, account and flag.
  private final class ShowAccountInjector
      implements com.syverex.la.main.modules.register.di.ShowAccountBinding.ShowAccountActivitySubcomponent {
    private Provider<ShowAccountActivity> accountActivity;

    private Provider<Intent> accountIntent;

    private Provider<String> accountName;

    private Provider<Boolean> accountFlag;

    private Provider<com.syverex.la.main.modules.register.ShowAccountContract.View2> accountHelper;

    private Provider<com.syverex.la.main.modules.register.ShowAccountPresenter> accountPresenter;

    private Provider<com.syverex.la.main.modules.register.ShowAccountContract.Presenter> accountLoader;

    private ShowAccountInjector(ShowAccountBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ShowAccountBuilder builder) {
      // InstanceFactory rejects null. The builder's createInjector check already guarantees a
      // seeded activity here.
      this.accountActivity = InstanceFactory.create(builder.accountActivityInstance);
      this.accountHelper =
          DoubleCheck.provider(
              com.syverex.la.main.modules.register.di.ShowAccountViewFactory.create(
                  builder.accountModule, accountActivity));
      // This provider is not wrapped in DoubleCheck, so it caches nothing itself. Only the
      // memoized accountLoader below limits the presenter to one instance per injector.
      this.accountPresenter =
          com.syverex.la.main.modules.register.ShowAccountPresenterFactory
              .create(accountHelper);
      this.accountLoader =
          DoubleCheck.provider(
              com.syverex.la.main.modules.register.di.ShowAccountContractPresenterFactory
                  .create(builder.accountModule, accountPresenter));
      // The intent provider is memoized per injector. accountName and accountFlag are both derived
      // from that one cached intent, and each is memoized too. They keep whatever their first
      // get() returned, which happens during injectFields.
      this.accountIntent = DoubleCheck.provider(
          com.syverex.la.main.modules.register.di.AccountIntentFactory.create(accountActivity));
      this.accountName = DoubleCheck.provider(
          com.syverex.la.main.modules.register.di.AccountFactory.create(accountIntent));
      this.accountFlag = DoubleCheck.provider(
          com.syverex.la.main.modules.register.di.AccountFlagFactory.create(accountIntent));
    }

    @Override
    public void inject(Object instance) {
      injectActivity((ShowAccountActivity) instance);
    }

    public void injectActivity(ShowAccountActivity activity) {
      injectFields(activity);
    }

    private ShowAccountActivity injectFields(ShowAccountActivity instance) {
      BaseActivityMembersInjector
          .setDispatchingFragmentInjector(
              instance,
              DispatchingAndroidInjector_Factory
                  .newDispatchingAndroidInjector(
                      (Map)
                      MapBuilder
                          .newMapBuilder(28)
                          .put(
                              com.syverex.la.main.modules.splash.AdvertisementFragmentDialog.class,
                              advertisementBuilder)
                          .put(PersonalSetting.class, personalSettingBuilder)
                          .put(SignInFragment.class, signInBuilder)
                          .put(PersonalCenterFragment.class, personalCenterBuilder)
                          .put(CacheDownGoingFragment.class, cacheDownGoingBuilder)
                          .put(CacheDownFinishFragment.class, cacheDownFinishBuilder)
                          .put(
                              PsychologicalAnalyzeTrackListFragment.class,
                              psychoTrackListBuilder)
                          .put(
                              PsychologicalAnalyzeSchoolWorkListFragment.class,
                              psychoSchoolWorkListBuilder)
                          .put(
                              PsychoAnalyzeTrainingWorkListFragment.class,
                              psychoTrainingWorkListBuilder)
                          .put(
                              EnglishExamLoadingFragment.class,
                              englishExamLoadingBuilder)
                          .put(MyOrderFragment.class, myOrderBuilder)
                          .put(DoneOrderFragment.class, doneOrderBuilder)
                          .put(UnDoneOrderFragment.class, unDoneOrderBuilder)
                          .put(OrderDetailFragment.class, orderDetailBuilder)
                          .put(LeftTreasureListFragment.class, leftTreasureListBuilder)
                          .put(WebUrlGetterFragment.class, webUrlGetterBuilder)
                          .put(TraWebViewFragment.class, traWebViewBuilder)
                          .put(PostilViewShowFragment.class, postilViewShowBuilder)
                          .put(MyTreasureFragment.class, myTreasureBuilder)
                          .put(
                              PsychoCourseCatalogueFragment.class,
                              psychoCourseCatalogueBuilder)
                          .put(
                              PsychoCourseIntroFragment.class,
                              psychoCourseIntroBuilder)
                          .put(
                              PsychoCourseNGCChoiceFragment.class,
                              psychoCourseNgcChoiceBuilder)
                          .put(QuizViewFragment.class, quizViewBuilder)
                          .put(TrainerPlayFragment.class, trainerPlayBuilder)
                          .put(LandscapePlayFragment.class, landscapePlayBuilder)
                          .put(HomeworkPlayFragment.class, homeworkPlayBuilder)
                          .put(
                              PsyTrainingVideoPlayFragment.class,
                              psyTrainingVideoPlayBuilder)
                          .put(LecturePlayFragment.class, lecturePlayBuilder)
                          .build()));
      // The presenter is injected before the account values. Each get() on a memoized provider
      // creates its value on first use, which is this call.
      com.syverex.la.main.modules.register.ShowAccountActivityMembersInjector
          .injectShowAccountPresenter(instance, accountLoader.get());
      com.syverex.la.main.modules.register.ShowAccountActivityMembersInjector
          .injectAccount(instance, accountName.get());
      com.syverex.la.main.modules.register.ShowAccountActivityMembersInjector
          .injectHasLearningCard(instance, accountFlag.get());
      return instance;
    }
  }

  // Builder for the ShowAccountActivity injector. ShowAccountModule is optional and defaulted; the
  // activity must be seeded before build().
  private final class ShowAccountBuilder
      extends com.syverex.la.main.modules.register.di.ShowAccountBinding.ShowAccountActivitySubcomponent.Builder {
    private com.syverex.la.main.modules.register.di.ShowAccountModule accountModule;
    private ShowAccountActivity accountActivityInstance;

    @Override
    public AndroidInjector build() {
      return createInjector();
    }

    @Override
    public void seedInstance(Object instance) {
      seedActivity((ShowAccountActivity) instance);
    }

    public com.syverex.la.main.modules.register.di.ShowAccountBinding.ShowAccountActivitySubcomponent createInjector() {
      // The module is passed to both ShowAccountViewFactory and
      // ShowAccountContractPresenterFactory. A caller-supplied module therefore changes both the
      // view helper and the presenter binding.
      if (accountModule == null) {
        this.accountModule = new com.syverex.la.main.modules.register.di.ShowAccountModule();
      }
      if (accountActivityInstance == null) {
        throw new IllegalStateException(
            ShowAccountActivity.class.getCanonicalName() + " must be set");
      }
      return new ShowAccountInjector(this);
    }

    public void seedActivity(ShowAccountActivity activity) {
      // A null activity fails immediately with NullPointerException. An activity that was never
      // seeded fails later in createInjector with IllegalStateException.
      this.accountActivityInstance = Preconditions.checkNotNull(activity);
    }
  }

  // Injector for SelectClassNameActivity. The activity doubles as the presenter's view, and the
  // school, grade, QQ flag and member id are all derived from one memoized intent.
  private final class SelectClassNameInjector
      implements com.syverex.la.main.modules.register.di.SelectClassNameBinding.SelectClassNameActivitySubcomponent {
    private Provider<SelectClassNameActivity> selectClassActivityProvider;

    private Provider<Intent> selectClassIntent;

    private Provider<String> selectClassName;

    private Provider<String> selectClassCode;

    private Provider<Integer> selectClassIndex;

    private Provider<Boolean> selectClassFlag;

    private Provider<String> selectClassLabel;

    private Provider<com.syverex.la.main.modules.register.SelectClassNameContract.View2> selectClassHelper;

    private Provider<com.syverex.la.main.modules.register.RegisterPresenter2> selectClassPresenter;

    private Provider<com.syverex.la.main.modules.register.SelectClassNameContract.Presenter> selectClassLoader;

    private SelectClassNameInjector(SelectClassNameBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SelectClassNameBuilder builder) {
      this.selectClassActivityProvider =
          InstanceFactory.create(builder.selectClassActivity);
      // the activity itself serves as the view
      this.selectClassHelper = DoubleCheck.provider((Provider) selectClassActivityProvider);
      // registerRepository is the enclosing component's field, so every SelectClassName injector
      // shares the same provider.
      this.selectClassPresenter =
          com.syverex.la.main.modules.register.RegisterPresenterFactory
              .create(selectClassHelper, registerRepository);
      // The same raw-cast pattern exposes the RegisterPresenter2 provider as a
      // SelectClassNameContract.Presenter provider. It is memoized, giving one presenter per
      // injector. RegisterPresenter2 must stay assignable to that contract type.
      this.selectClassLoader = DoubleCheck.provider((Provider) selectClassPresenter);
      this.selectClassIntent =
          DoubleCheck.provider(com.syverex.la.main.modules.register.di.SelectClassNameIntentFactory
              .create(selectClassActivityProvider));
      // Match these by factory, not by field name. The SelectSchoolIdFactory value is stored in
      // selectClassName and injected through setSchoolId. SelectSchoolFactory feeds
      // selectClassCode and then setSchool. SelectGradeFactory feeds selectClassIndex and then
      // setGrade. FlagFactory feeds selectClassFlag and then setQQ. MemberExtIdFactory feeds
      // selectClassLabel and then setMemberExtId. All five are memoized and read from the same
      // cached intent.
      this.selectClassName =
          DoubleCheck.provider(com.syverex.la.main.modules.register.di.SelectSchoolIdFactory
              .create(selectClassIntent));
      this.selectClassCode =
          DoubleCheck.provider(com.syverex.la.main.modules.register.di.SelectSchoolFactory
              .create(selectClassIntent));
      this.selectClassIndex = DoubleCheck.provider(
          com.syverex.la.main.modules.register.di.SelectGradeFactory.create(selectClassIntent));
      this.selectClassFlag = DoubleCheck.provider(
          com.syverex.la.main.modules.register.di.FlagFactory.create(selectClassIntent));
      this.selectClassLabel = DoubleCheck.provider(com.syverex.la.main.modules.register.di.MemberExtIdFactory
              .create(selectClassIntent));
    }

    @Override
    public void inject(Object instance) {
      injectActivity((SelectClassNameActivity) instance);
    }

    public void injectActivity(SelectClassNameActivity activity) {
      injectFields(activity);
    }

    /**
     * The presenter is set before the intent-derived values, so the first get() on each memoized
     * provider happens in this order.
     */
    private SelectClassNameActivity injectFields(SelectClassNameActivity instance) {
      BaseActivityMembersInjector
          .setDispatchingFragmentInjector(
              instance,
              DispatchingAndroidInjector_Factory
                  .newDispatchingAndroidInjector(
                      (Map)
                      MapBuilder
                          .newMapBuilder(28)
                          .put(
                              com.syverex.la.main.modules.splash.AdvertisementFragmentDialog.class,
                              advertisementBuilder)
                          .put(PersonalSetting.class, personalSettingBuilder)
                          .put(SignInFragment.class, signInBuilder)
                          .put(PersonalCenterFragment.class, personalCenterBuilder)
                          .put(CacheDownGoingFragment.class, cacheDownGoingBuilder)
                          .put(CacheDownFinishFragment.class, cacheDownFinishBuilder)
                          .put(
                              PsychologicalAnalyzeTrackListFragment.class,
                              psychoTrackListBuilder)
                          .put(
                              PsychologicalAnalyzeSchoolWorkListFragment.class,
                              psychoSchoolWorkListBuilder)
                          .put(
                              PsychoAnalyzeTrainingWorkListFragment.class,
                              psychoTrainingWorkListBuilder)
                          .put(
                              EnglishExamLoadingFragment.class,
                              englishExamLoadingBuilder)
                          .put(MyOrderFragment.class, myOrderBuilder)
                          .put(DoneOrderFragment.class, doneOrderBuilder)
                          .put(UnDoneOrderFragment.class, unDoneOrderBuilder)
                          .put(OrderDetailFragment.class, orderDetailBuilder)
                          .put(LeftTreasureListFragment.class, leftTreasureListBuilder)
                          .put(WebUrlGetterFragment.class, webUrlGetterBuilder)
                          .put(TraWebViewFragment.class, traWebViewBuilder)
                          .put(PostilViewShowFragment.class, postilViewShowBuilder)
                          .put(MyTreasureFragment.class, myTreasureBuilder)
                          .put(
                              PsychoCourseCatalogueFragment.class,
                              psychoCourseCatalogueBuilder)
                          .put(
                              PsychoCourseIntroFragment.class,
                              psychoCourseIntroBuilder)
                          .put(
                              PsychoCourseNGCChoiceFragment.class,
                              psychoCourseNgcChoiceBuilder)
                          .put(QuizViewFragment.class, quizViewBuilder)
                          .put(TrainerPlayFragment.class, trainerPlayBuilder)
                          .put(LandscapePlayFragment.class, landscapePlayBuilder)
                          .put(HomeworkPlayFragment.class, homeworkPlayBuilder)
                          .put(
                              PsyTrainingVideoPlayFragment.class,
                              psyTrainingVideoPlayBuilder)
                          .put(LecturePlayFragment.class, lecturePlayBuilder)
                          .build()));
      com.syverex.la.main.modules.register.SelectClassNameActivityMembersInjector.setSelectClassNamePresenter(
          instance, selectClassLoader.get());
      com.syverex.la.main.modules.register.SelectClassNameActivityMembersInjector
          .setSchoolId(instance, selectClassName.get());
      com.syverex.la.main.modules.register.SelectClassNameActivityMembersInjector
          .setSchool(instance, selectClassCode.get());
      com.syverex.la.main.modules.register.SelectClassNameActivityMembersInjector
          .setGrade(instance, selectClassIndex.get());
      com.syverex.la.main.modules.register.SelectClassNameActivityMembersInjector
          .setQQ(instance, selectClassFlag.get());
      com.syverex.la.main.modules.register.SelectClassNameActivityMembersInjector
          .setMemberExtId(instance, selectClassLabel.get());
      return instance;
    }
  }

  // Builder for the SelectClassNameActivity injector. It carries no module, only the activity,
  // which must be non-null and seeded before build().
  private final class SelectClassNameBuilder
      extends com.syverex.la.main.modules.register.di.SelectClassNameBinding.SelectClassNameActivitySubcomponent.Builder {
    private SelectClassNameActivity selectClassActivity;

    @Override
    public AndroidInjector build() {
      return createInjector();
    }

    @Override
    public void seedInstance(Object instance) {
      seedActivity((SelectClassNameActivity) instance);
    }

    public com.syverex.la.main.modules.register.di.SelectClassNameBinding.SelectClassNameActivitySubcomponent createInjector() {
      if (selectClassActivity == null) {
        throw new IllegalStateException(
            SelectClassNameActivity.class.getCanonicalName() + " must be set");
      }
      return new SelectClassNameInjector(this);
    }

    public void seedActivity(SelectClassNameActivity activity) {
      this.selectClassActivity = Preconditions.checkNotNull(activity);
    }
  }
}
