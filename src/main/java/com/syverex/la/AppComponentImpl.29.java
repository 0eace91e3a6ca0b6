package com.syverex.la;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.syverex.la.allaboutplay.LandscapePlayFragmentModule;
import com.syverex.la.allaboutplay.HomeworkPlayFragmentModule;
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
import com.syverex.la.framework.base.BaseFragmentMembersInjector;
import com.syverex.la.framework.database.tabel.CacheDaoSession;
import com.syverex.la.framework.model.manager.UserManager;
import com.syverex.la.h5.PlayerPresenter;
import com.syverex.la.h5.PlayerPresenter_MembersInjector;
import com.syverex.la.h5.WebUrlGetterFragment;
import com.syverex.la.h5.WebviewActivity;
import com.syverex.la.h5.WebviewActivityMainPresenter;
import com.syverex.la.h5.WebviewActivityMainPresenterFactory;
import com.syverex.la.h5.WebviewContract;
import com.syverex.la.h5.di.ActivityViewFactory;
import com.syverex.la.h5.di.FileChooseViewFactory;
import com.syverex.la.h5.di.IntentFactory;
import com.syverex.la.h5.di.MainPresenterFactory;
import com.syverex.la.h5.di.MvpViewFactory;
import com.syverex.la.h5.di.NeedFileChooseFlagFactory;
import com.syverex.la.h5.di.PlayerFactory;
import com.syverex.la.h5.di.ProtocolModule;
import com.syverex.la.h5.di.WebUrlGetterFragmentModule;
import com.syverex.la.h5.di.WebviewActivityModule;
import com.syverex.la.h5.di.WebviewFragmentModule;
import com.syverex.la.h5.player.PlayerManager;
import com.syverex.la.h5.player.listener.PlaybackCallback;
import com.syverex.la.kernal.json.glide.GlideImageLoader;
import com.syverex.la.kernal.image.ImageLoader;
import com.syverex.la.kernal.lf.base.LfApplication;
import com.syverex.la.kernal.mvp.EmptyView;
import com.syverex.la.lecture.modules.player.LecturePlayFragment;
import com.syverex.la.lecture.modules.player.di.LecturePlayModule;
import com.syverex.la.lesson.HasBuyedLessonsActivity;
import com.syverex.la.lesson.HasBuyedLiveLessonFragment;
import com.syverex.la.lesson.HasBuyedLiveLessonFragment_MembersInjector;
import com.syverex.la.lesson.HasBuyedRecordLessonFragment;
import com.syverex.la.lesson.HasBuyedRecordLessonFragment_MembersInjector;
import com.syverex.la.lesson.purchased.HasBuyedLessonsActivityModule;
import com.syverex.la.lesson.purchased.HasBuyedLiveLessonFragmentModule;
import com.syverex.la.lesson.purchased.HasBuyedRecordLessonFragmentModule;
import com.syverex.la.lesson.purchased.LiveLessonContract;
import com.syverex.la.lesson.purchased.LiveLessonListPresenter;
import com.syverex.la.lesson.purchased.LiveLessonListPresenterFactory;
import com.syverex.la.lesson.purchased.RecordLessonContract;
import com.syverex.la.lesson.purchased.RecordLessonFilterPresenter;
import com.syverex.la.lesson.purchased.RecordLessonFilterPresenterFactory;
import com.syverex.la.lesson.repository.LessonRepository;
import com.syverex.la.lib.h5.view.chooser.FileChooseView;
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
import com.syverex.la.student.auth.AuthResourceRepository;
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

import la.syverex.player.PlayerPool;

import org.apache.http.client.CookieStore;

// App组件
public final class AppComponentImpl implements AppComponent {

    /**
     * App-scoped providers are held as fields here. Nested subcomponents reach them through
     * AppComponentImpl.this, so every activity, service and fragment injected below shares them.
     */
    private Provider<LfApplication> application;
    private Provider<GlideImageLoader> kernalDataProvider;
    /**
     * The builder providers from here to psychoCourseCatalogueBuilder are the values of the
     * fragment injector maps. A fragment class can be injected only if one of them is put into a
     * map under that class.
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
    private Provider<WebUrlGetterFragmentModule.WebUrlGetterFragmentSubcomponent.WebUrlGetterFragmentSubcomponentBuilder> webUrlGetterBuilder;
    private Provider<TraWebViewModule.TraWebViewSubcomponent.Builder> traWebViewBuilder;
    private Provider<PostilViewShowFragmentBindingModule.PostilViewShowFragmentSubcomponent.PostilViewShowFragmentSubcomponentBuilder> postilViewShowBuilder;
    private Provider<MyTreasureSubcomponentModule.MyTreasureFragmentSubcomponent.MyTreasureFragmentSubcomponentBuilder> myTreasureBuilder;
    private Provider<PsychoCourseCatalogueModule.PsychoCourseCatalogueSubcomponent.PsychoCourseCatalogueSubcomponentBuilder> psychoCourseCatalogueBuilder;

    private Provider<ImageLoader> imageCache;

    private Provider<CacheDaoSession> databaseTableBuilderB;

    /**
     * Both purchased-lesson presenters, record and live, are built against this repository
     * provider.
     */
    private Provider<LessonRepository> lessonBBuilder;

    private Provider<CookieStore> cookieStoreProvider;

    /**
     * Builds the FM service injector. seedInstance must run before build, because build refuses a
     * builder with no service.
     */
    private final class FMPlayerServiceInjectorBuilder extends FMPlayerService.FMPlayerSubcomponent.FMPlayerSubcomponentBuilder {
        private FMPlayerService service;

        @Override
        public AndroidInjector build() {
            return this.buildInjector();
        }

        @Override
        public void seedInstance(Object instance) {
            // The cast throws ClassCastException for anything that is not an FMPlayerService.
            this.setService((FMPlayerService)instance);
        }

        public FMPlayerService.FMPlayerSubcomponent buildInjector() {
            // This branch is reached only when seedInstance was never called. The message names
            // the service class.
            if(this.service == null) {
                throw new IllegalStateException(FMPlayerService.class.getCanonicalName() + " must be set");
            } else {
                return new FMPlayerServiceInjector(this);
            }
        }

        public void setService(FMPlayerService service) {
            // A null service is rejected here with a NullPointerException, so the null check in
            // buildInjector only catches the never-set case.
            this.service = Preconditions.checkNotNull(service);
        }
    }

    /**
     * This injector holds no state of its own. The builder is accepted but not read, and every
     * dependency is fetched from the app component at injection time.
     */
    private final class FMPlayerServiceInjector implements FMPlayerService.FMPlayerSubcomponent {
        private FMPlayerServiceInjector(FMPlayerServiceInjectorBuilder builder) {
        }

        @Override
        public void inject(Object arg0) {
            this.injectService((FMPlayerService)arg0);
        }

        public void injectService(FMPlayerService service) {
            this.injectFields(service);
        }

        private FMPlayerService injectFields(FMPlayerService fmPlayerService) {
            // The casts pick which injectFields overload runs. Each get() is called per injection,
            // so the service receives whatever the app-level providers return at that moment.
            FMPlayerServiceMembersInjector.injectFields(fmPlayerService, (PlayerPool)AppComponentImpl.this.playerProvider.get());
            FMPlayerServiceMembersInjector.injectFields(fmPlayerService, (UserManager)AppComponentImpl.this.modelManager.get());
            FMPlayerServiceMembersInjector.injectFields(fmPlayerService, (AuthResourceRepository)AppComponentImpl.this.studentAuth.get());
            return fmPlayerService;
        }
    }

    /**
     * Activity-level injector for the purchased-lessons screen. It adds the record and live lesson
     * fragment builders on top of the app-level fragment entries.
     */
    private final class HasBuyedLessonsActivityInjector implements HasBuyedLessonsActivityModule.HasBuyedLessonsActivitySubcomponent {
        /**
         * These two providers are the only map values that belong to this activity scope rather
         * than to the app component.
         */
        private Provider<HasBuyedRecordLessonFragmentModule.HasBuyedRecordLessonFragmentSubcomponent.HasBuyedRecordLessonFragmentSubcomponentBuilder> recordBuilderProvider;
        private Provider<HasBuyedLiveLessonFragmentModule.HasBuyedLiveLessonFragmentSubcomponent.HasBuyedLiveLessonFragmentSubcomponentBuilder> ngcChoiceProvider;

        private HasBuyedLessonsActivity injectActivity2(HasBuyedLessonsActivity instance) {
            // The map has 30 entries: 28 builders from the app component plus this scope's record
            // and live lesson builders. 30 is the size hint given to newMapBuilder. A fragment
            // whose class is not a key here cannot be injected through this dispatching injector.
            // The same 30 entries are rebuilt in both lesson fragment injectors below, so an entry
            // added here and not there leaves nested fragments of those screens without an
            // injector.
            BaseActivityMembersInjector.setDispatchingFragmentInjector(instance, DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(30).put(AdvertisementFragmentDialog.class, (Provider) AppComponentImpl.this.advertisementBuilder).put(PersonalSetting.class, (Provider) AppComponentImpl.this.personalSettingBuilder).put(SignInFragment.class, (Provider) AppComponentImpl.this.signInBuilder).put(PersonalCenterFragment.class, (Provider) AppComponentImpl.this.personalCenterBuilder).put(CacheDownGoingFragment.class, (Provider) AppComponentImpl.this.cacheDownGoingBuilder).put(CacheDownFinishFragment.class, (Provider) AppComponentImpl.this.cacheDownFinishBuilder).put(PsychologicalAnalyzeTrackListFragment.class, (Provider) AppComponentImpl.this.psychoTrackListBuilder).put(PsychologicalAnalyzeSchoolWorkListFragment.class, (Provider) AppComponentImpl.this.psychoSchoolWorkListBuilder).put(PsychoAnalyzeTrainingWorkListFragment.class, (Provider) AppComponentImpl.this.psychoTrainingWorkListBuilder).put(EnglishExamLoadingFragment.class, (Provider) AppComponentImpl.this.englishExamLoadingBuilder).put(MyOrderFragment.class, (Provider) AppComponentImpl.this.myOrderBuilder).put(DoneOrderFragment.class, (Provider) AppComponentImpl.this.doneOrderBuilder).put(UnDoneOrderFragment.class, (Provider) AppComponentImpl.this.unDoneOrderBuilder).put(OrderDetailFragment.class, (Provider) AppComponentImpl.this.orderDetailBuilder).put(LeftTreasureListFragment.class, (Provider) AppComponentImpl.this.leftTreasureListBuilder).put(WebUrlGetterFragment.class, (Provider) AppComponentImpl.this.webUrlGetterBuilder).put(TraWebViewFragment.class, (Provider) AppComponentImpl.this.traWebViewBuilder).put(PostilViewShowFragment.class, (Provider) AppComponentImpl.this.postilViewShowBuilder).put(MyTreasureFragment.class, (Provider) AppComponentImpl.this.myTreasureBuilder).put(PsychoCourseCatalogueFragment.class, (Provider) AppComponentImpl.this.psychoCourseCatalogueBuilder).put(PsychoCourseIntroFragment.class, (Provider) AppComponentImpl.this.psychoCourseIntroBuilder).put(PsychoCourseNGCChoiceFragment.class, (Provider) AppComponentImpl.this.psychoCourseNgcChoiceBuilder).put(QuizViewFragment.class, (Provider) AppComponentImpl.this.quizViewBuilder).put(TrainerPlayFragment.class, (Provider) AppComponentImpl.this.trainerPlayBuilder).put(LandscapePlayFragment.class, (Provider) AppComponentImpl.this.landscapePlayBuilder).put(HomeworkPlayFragment.class, (Provider) AppComponentImpl.this.homeworkPlayBuilder).put(PsyTrainingVideoPlayFragment.class, (Provider) AppComponentImpl.this.psyTrainingVideoPlayBuilder).put(LecturePlayFragment.class, (Provider) AppComponentImpl.this.lecturePlayBuilder).put(HasBuyedRecordLessonFragment.class, (Provider) recordBuilderProvider).put(HasBuyedLiveLessonFragment.class, (Provider) ngcChoiceProvider).build()));
            return instance;
        }

        /**
         * build throws IllegalStateException until seedInstance has supplied the fragment.
         */
        private final class HasBuyedRecordLessonFragmentSubcomponentBuilder extends HasBuyedRecordLessonFragmentModule.HasBuyedRecordLessonFragmentSubcomponent.HasBuyedRecordLessonFragmentSubcomponentBuilder {
            private HasBuyedRecordLessonFragment fragment;

            @Override
            public AndroidInjector build() {
                return createSubcomponent();
            }

            @Override
            public void seedInstance(Object instance) {
                setFragment((HasBuyedRecordLessonFragment)instance);
            }

            public HasBuyedRecordLessonFragmentModule.HasBuyedRecordLessonFragmentSubcomponent createSubcomponent() {
                if (fragment == null) {
                    throw new IllegalStateException(HasBuyedRecordLessonFragment.class.getCanonicalName() + " must be set");
                }
                return new HasBuyedRecordLessonFragmentSubcomponentImpl(this);
            }

            public void setFragment(HasBuyedRecordLessonFragment instance) {
                // A null fragment is rejected here, so createSubcomponent only sees the never-set
                // case.
                this.fragment = Preconditions.checkNotNull(instance);
            }
        }

        /**
         * Every object wired here lives as long as this subcomponent does.
         */
        private final class HasBuyedRecordLessonFragmentSubcomponentImpl implements HasBuyedRecordLessonFragmentModule.HasBuyedRecordLessonFragmentSubcomponent {
            private Provider<HasBuyedRecordLessonFragment> recordFragmentProvider;
            private Provider<RecordLessonContract.RecordLessonView> recordViewProvider;
            private Provider<RecordLessonFilterPresenter> recordFilterPresenterProvider;
            private Provider<RecordLessonContract.RecordLessonPresenter> recordPresenterProvider;

            private HasBuyedRecordLessonFragmentSubcomponentImpl(HasBuyedRecordLessonFragmentSubcomponentBuilder builder) {
                initialize(builder);
            }

            private void initialize(HasBuyedRecordLessonFragmentSubcomponentBuilder builder) {
                // The builder's checks guarantee the seeded fragment is non-null by this point.
                this.recordFragmentProvider = InstanceFactory.create(builder.fragment);
                // The seeded fragment itself serves as the RecordLessonView. The raw Provider cast
                // bridges the two generic types, and DoubleCheck returns the same object on every
                // get().
                this.recordViewProvider = DoubleCheck.provider((Provider) recordFragmentProvider);
                // This factory is unscoped, so each get() on it would build a new presenter.
                // recordViewProvider must already be assigned at this point, or the factory
                // receives a null provider.
                this.recordFilterPresenterProvider = RecordLessonFilterPresenterFactory.create(recordViewProvider, lessonBBuilder);
                // Wrapping the factory makes every get() in this subcomponent return the one
                // presenter first built, tied to the one cached view.
                this.recordPresenterProvider = DoubleCheck.provider((Provider) recordFilterPresenterProvider);
            }

            @Override
            public void inject(Object arg0) {
                // Passing anything other than a HasBuyedRecordLessonFragment throws
                // ClassCastException.
                injectFragment((HasBuyedRecordLessonFragment)arg0);
            }

            public void injectFragment(HasBuyedRecordLessonFragment instance) {
                injectRecordFragment(instance);
            }

            private HasBuyedRecordLessonFragment injectRecordFragment(HasBuyedRecordLessonFragment instance) {
                // The fragment gets its own dispatching injector for child fragments, with the
                // same 30 entries as the activity, before its presenter is set.
                BaseFragmentMembersInjector.setDispatchingFragmentInjector(instance, DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(30).put(AdvertisementFragmentDialog.class, (Provider) AppComponentImpl.this.advertisementBuilder).put(PersonalSetting.class, (Provider) AppComponentImpl.this.personalSettingBuilder).put(SignInFragment.class, (Provider) AppComponentImpl.this.signInBuilder).put(PersonalCenterFragment.class, (Provider) AppComponentImpl.this.personalCenterBuilder).put(CacheDownGoingFragment.class, (Provider) AppComponentImpl.this.cacheDownGoingBuilder).put(CacheDownFinishFragment.class, (Provider) AppComponentImpl.this.cacheDownFinishBuilder).put(PsychologicalAnalyzeTrackListFragment.class, (Provider) AppComponentImpl.this.psychoTrackListBuilder).put(PsychologicalAnalyzeSchoolWorkListFragment.class, (Provider) AppComponentImpl.this.psychoSchoolWorkListBuilder).put(PsychoAnalyzeTrainingWorkListFragment.class, (Provider) AppComponentImpl.this.psychoTrainingWorkListBuilder).put(EnglishExamLoadingFragment.class, (Provider) AppComponentImpl.this.englishExamLoadingBuilder).put(MyOrderFragment.class, (Provider) AppComponentImpl.this.myOrderBuilder).put(DoneOrderFragment.class, (Provider) AppComponentImpl.this.doneOrderBuilder).put(UnDoneOrderFragment.class, (Provider) AppComponentImpl.this.unDoneOrderBuilder).put(OrderDetailFragment.class, (Provider) AppComponentImpl.this.orderDetailBuilder).put(LeftTreasureListFragment.class, (Provider) AppComponentImpl.this.leftTreasureListBuilder).put(WebUrlGetterFragment.class, (Provider) AppComponentImpl.this.webUrlGetterBuilder).put(TraWebViewFragment.class, (Provider) AppComponentImpl.this.traWebViewBuilder).put(PostilViewShowFragment.class, (Provider) AppComponentImpl.this.postilViewShowBuilder).put(MyTreasureFragment.class, (Provider) AppComponentImpl.this.myTreasureBuilder).put(PsychoCourseCatalogueFragment.class, (Provider) AppComponentImpl.this.psychoCourseCatalogueBuilder).put(PsychoCourseIntroFragment.class, (Provider) AppComponentImpl.this.psychoCourseIntroBuilder).put(PsychoCourseNGCChoiceFragment.class, (Provider) AppComponentImpl.this.psychoCourseNgcChoiceBuilder).put(QuizViewFragment.class, (Provider) AppComponentImpl.this.quizViewBuilder).put(TrainerPlayFragment.class, (Provider) AppComponentImpl.this.trainerPlayBuilder).put(LandscapePlayFragment.class, (Provider) AppComponentImpl.this.landscapePlayBuilder).put(HomeworkPlayFragment.class, (Provider) AppComponentImpl.this.homeworkPlayBuilder).put(PsyTrainingVideoPlayFragment.class, (Provider) AppComponentImpl.this.psyTrainingVideoPlayBuilder).put(LecturePlayFragment.class, (Provider) AppComponentImpl.this.lecturePlayBuilder).put(HasBuyedRecordLessonFragment.class, (Provider) recordBuilderProvider).put(HasBuyedLiveLessonFragment.class, (Provider) ngcChoiceProvider).build()));
                // The first get() creates the presenter against the cached view, and later calls
                // in this subcomponent return that same object.
                HasBuyedRecordLessonFragment_MembersInjector.injectRecordPresenter(instance, recordPresenterProvider.get());
                return instance;
            }
        }

        /**
         * This builder follows the same rules as the record builder: seedInstance first, and null
         * is rejected.
         */
        private final class HasBuyedLiveLessonFragmentSubcomponentBuilder extends HasBuyedLiveLessonFragmentModule.HasBuyedLiveLessonFragmentSubcomponent.HasBuyedLiveLessonFragmentSubcomponentBuilder {
            private HasBuyedLiveLessonFragment fragment;

            @Override
            public AndroidInjector build() {
                return createSubcomponent();
            }

            @Override
            public void seedInstance(Object instance) {
                setFragment((HasBuyedLiveLessonFragment)instance);
            }

            public HasBuyedLiveLessonFragmentModule.HasBuyedLiveLessonFragmentSubcomponent createSubcomponent() {
                if (fragment == null) {
                    throw new IllegalStateException(HasBuyedLiveLessonFragment.class.getCanonicalName() + " must be set");
                }
                return new HasBuyedLiveLessonFragmentSubcomponentImpl(this);
            }

            public void setFragment(HasBuyedLiveLessonFragment instance) {
                this.fragment = Preconditions.checkNotNull(instance);
            }
        }

        private final class HasBuyedLiveLessonFragmentSubcomponentImpl implements HasBuyedLiveLessonFragmentModule.HasBuyedLiveLessonFragmentSubcomponent {
            private Provider<HasBuyedLiveLessonFragment> liveFragmentProvider;
            private Provider<LiveLessonContract.LiveLessonView> liveViewProvider;
            private Provider<LiveLessonListPresenter> liveListPresenterProvider;
            private Provider<LiveLessonContract.LiveLessonPresenter> livePresenterProvider;

            private HasBuyedLiveLessonFragmentSubcomponentImpl(HasBuyedLiveLessonFragmentSubcomponentBuilder builder) {
                initialize(builder);
            }

            private void initialize(HasBuyedLiveLessonFragmentSubcomponentBuilder builder) {
                // This uses the same wiring order as the record subcomponent: the fragment, then
                // the view it stands for, then the presenter.
                this.liveFragmentProvider = InstanceFactory.create(builder.fragment);
                this.liveViewProvider = DoubleCheck.provider((Provider) this.liveFragmentProvider);
                // This is unscoped, and liveViewProvider must already be assigned here.
                this.liveListPresenterProvider = LiveLessonListPresenterFactory.create(this.liveViewProvider, AppComponentImpl.this.lessonBBuilder);
                // Caching gives one live presenter per subcomponent, bound to the one cached view.
                this.livePresenterProvider = DoubleCheck.provider((Provider) this.liveListPresenterProvider);
            }

            @Override
            public void inject(Object arg0) {
                this.injectFragment((HasBuyedLiveLessonFragment)arg0);
            }

            public void injectFragment(HasBuyedLiveLessonFragment instance) {
                this.injectLiveFragment(instance);
            }

            private HasBuyedLiveLessonFragment injectLiveFragment(HasBuyedLiveLessonFragment instance) {
                // This is the same 30-entry map as the activity and the record fragment use.
                BaseFragmentMembersInjector.setDispatchingFragmentInjector(instance, DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(30).put(AdvertisementFragmentDialog.class, (Provider) AppComponentImpl.this.advertisementBuilder).put(PersonalSetting.class, (Provider) AppComponentImpl.this.personalSettingBuilder).put(SignInFragment.class, (Provider) AppComponentImpl.this.signInBuilder).put(PersonalCenterFragment.class, (Provider) AppComponentImpl.this.personalCenterBuilder).put(CacheDownGoingFragment.class, (Provider) AppComponentImpl.this.cacheDownGoingBuilder).put(CacheDownFinishFragment.class, (Provider) AppComponentImpl.this.cacheDownFinishBuilder).put(PsychologicalAnalyzeTrackListFragment.class, (Provider) AppComponentImpl.this.psychoTrackListBuilder).put(PsychologicalAnalyzeSchoolWorkListFragment.class, (Provider) AppComponentImpl.this.psychoSchoolWorkListBuilder).put(PsychoAnalyzeTrainingWorkListFragment.class, (Provider) AppComponentImpl.this.psychoTrainingWorkListBuilder).put(EnglishExamLoadingFragment.class, (Provider) AppComponentImpl.this.englishExamLoadingBuilder).put(MyOrderFragment.class, (Provider) AppComponentImpl.this.myOrderBuilder).put(DoneOrderFragment.class, (Provider) AppComponentImpl.this.doneOrderBuilder).put(UnDoneOrderFragment.class, (Provider) AppComponentImpl.this.unDoneOrderBuilder).put(OrderDetailFragment.class, (Provider) AppComponentImpl.this.orderDetailBuilder).put(LeftTreasureListFragment.class, (Provider) AppComponentImpl.this.leftTreasureListBuilder).put(WebUrlGetterFragment.class, (Provider) AppComponentImpl.this.webUrlGetterBuilder).put(TraWebViewFragment.class, (Provider) AppComponentImpl.this.traWebViewBuilder).put(PostilViewShowFragment.class, (Provider) AppComponentImpl.this.postilViewShowBuilder).put(MyTreasureFragment.class, (Provider) AppComponentImpl.this.myTreasureBuilder).put(PsychoCourseCatalogueFragment.class, (Provider) AppComponentImpl.this.psychoCourseCatalogueBuilder).put(PsychoCourseIntroFragment.class, (Provider) AppComponentImpl.this.psychoCourseIntroBuilder).put(PsychoCourseNGCChoiceFragment.class, (Provider) AppComponentImpl.this.psychoCourseNgcChoiceBuilder).put(QuizViewFragment.class, (Provider) AppComponentImpl.this.quizViewBuilder).put(TrainerPlayFragment.class, (Provider) AppComponentImpl.this.trainerPlayBuilder).put(LandscapePlayFragment.class, (Provider) AppComponentImpl.this.landscapePlayBuilder).put(HomeworkPlayFragment.class, (Provider) AppComponentImpl.this.homeworkPlayBuilder).put(PsyTrainingVideoPlayFragment.class, (Provider) AppComponentImpl.this.psyTrainingVideoPlayBuilder).put(LecturePlayFragment.class, (Provider) AppComponentImpl.this.lecturePlayBuilder).put(HasBuyedRecordLessonFragment.class, (Provider) recordBuilderProvider).put(HasBuyedLiveLessonFragment.class, (Provider) ngcChoiceProvider).build()));
                HasBuyedLiveLessonFragment_MembersInjector.injectPresenter(instance, this.livePresenterProvider.get());
                return instance;
            }
        }
    }

    /**
     * build throws IllegalStateException until seedInstance has set the activity, and setActivity
     * rejects null.
     */
    private final class HasBuyedLessonsActivitySubcomponentBuilder extends HasBuyedLessonsActivityModule.HasBuyedLessonsActivitySubcomponent.HasBuyedLessonsActivitySubcomponentBuilder {
        private HasBuyedLessonsActivity activity;

        @Override
        public AndroidInjector build() {
            return createSubcomponent();
        }

        @Override
        public void seedInstance(Object instance) {
            setActivity((HasBuyedLessonsActivity)instance);
        }

        public HasBuyedLessonsActivityModule.HasBuyedLessonsActivitySubcomponent createSubcomponent() {
            if (activity == null) {
                throw new IllegalStateException(HasBuyedLessonsActivity.class.getCanonicalName() + " must be set");
            }
            return new HasBuyedLessonsActivityInjector(this);
        }

        public void setActivity(HasBuyedLessonsActivity instance) {
            this.activity = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Subcomponent for WebviewActivity. Its providers are derived from the seeded activity and
     * cached per subcomponent, apart from the builder providers and the unscoped main presenter
     * factory.
     */
    private final class WebviewActivitySubcomponentImpl implements WebviewActivityModule.WebviewActivitySubcomponent {
        private Provider<WebviewFragmentModule.WebviewFragmentSubcomponent.WebviewFragmentSubcomponentBuilder> webviewPresenterBuilder;
        private Provider<WebviewActivity> webviewActivityProvider;
        private Provider<WebviewContract.View2> webviewContractViewProvider;
        private Provider<WebviewActivityMainPresenter> webviewActivityMainPresenterProvider;
        private Provider<WebviewContract.Presenter> webviewBridgeProvider;
        private Provider<Intent> intentProvider;
        private Provider<Boolean> needFileChooseFlagProvider;
        private Provider<FileChooseView> webviewViewProvider;
        private Provider<PlaybackCallback> webviewPlayerProvider;
        private Provider<EmptyView> webviewMvpProvider;
        private Provider<ProtocolModule.EnglishBModule.EnglishBSubcomponent.EnglishBSubcomponentBuilder> englishProtocolBBuilderProvider;
        private Provider<ProtocolModule.EnglishDModule.EnglishDSubcomponent.EnglishDSubcomponentBuilder> englishProtocolDBuilderProvider;
        private Provider<ProtocolModule.EnglishGModule.EnglishGSubcomponent.EnglishGSubcomponentBuilder> englishProtocolGBuilderProvider;

        private WebviewActivitySubcomponentImpl(WebviewActivitySubcomponentBuilder builder) {
            initialize(builder);
        }

        private void initialize(final WebviewActivitySubcomponentBuilder builder) {
            // This returns a new builder on every get(), so each web fragment is injected from its
            // own builder rather than one that already holds another fragment.
            this.webviewPresenterBuilder = new Provider<WebviewFragmentModule.WebviewFragmentSubcomponent.WebviewFragmentSubcomponentBuilder>() {
                @Override
                public WebviewFragmentModule.WebviewFragmentSubcomponent.WebviewFragmentSubcomponentBuilder get() {
                    return new WebviewFragmentSubcomponentBuilder();
                }
            };
            // Every other activity-derived provider in this subcomponent is built from this one,
            // so it has to be assigned before them.
            this.webviewActivityProvider = InstanceFactory.create(builder.activity);
            this.webviewContractViewProvider = DoubleCheck.provider(ActivityViewFactory.create(webviewActivityProvider));
            // This factory is unscoped and makes a new presenter per get(). Among the providers
            // assigned here it is read only through the cached provider on the next line, which
            // keeps one.
            this.webviewActivityMainPresenterProvider = WebviewActivityMainPresenterFactory.create(webviewContractViewProvider);
            this.webviewBridgeProvider = DoubleCheck.provider(MainPresenterFactory.create(webviewActivityMainPresenterProvider));
            // The intent is taken from the activity on first get() and cached. The file chooser
            // flag below is derived from this cached value.
            this.intentProvider = DoubleCheck.provider(IntentFactory.create(webviewActivityProvider));
            // The flag is computed once from the cached intent and is not re-evaluated for the
            // life of this subcomponent.
            this.needFileChooseFlagProvider = DoubleCheck.provider(NeedFileChooseFlagFactory.create(intentProvider));
            // This depends on both the activity and the flag, so both providers must be assigned
            // before this line.
            this.webviewViewProvider = DoubleCheck.provider(FileChooseViewFactory.create(webviewActivityProvider, needFileChooseFlagProvider));
            this.webviewPlayerProvider = DoubleCheck.provider(PlayerFactory.create(webviewActivityProvider));
            this.webviewMvpProvider = DoubleCheck.provider(MvpViewFactory.create(webviewActivityProvider));
            // Like webviewPresenterBuilder, this and the D and G providers below hand out a fresh
            // builder on every get().
            this.englishProtocolBBuilderProvider = new Provider<ProtocolModule.EnglishBModule.EnglishBSubcomponent.EnglishBSubcomponentBuilder>() {
                @Override
                public ProtocolModule.EnglishBModule.EnglishBSubcomponent.EnglishBSubcomponentBuilder get() {
                    return new WebviewActivitySubcomponentImpl.EnglishProtocolBBuilder();
                }
            };
            this.englishProtocolDBuilderProvider = new Provider<ProtocolModule.EnglishDModule.EnglishDSubcomponent.EnglishDSubcomponentBuilder>() {
                @Override
                public ProtocolModule.EnglishDModule.EnglishDSubcomponent.EnglishDSubcomponentBuilder get() {
                    return new EnglishProtocolDBuilder();
                }
            };
            this.englishProtocolGBuilderProvider = new Provider<ProtocolModule.EnglishGModule.EnglishGSubcomponent.EnglishGSubcomponentBuilder>() {
                @Override
                public ProtocolModule.EnglishGModule.EnglishGSubcomponent.EnglishGSubcomponentBuilder get() {
                    return new EnglishProtocolGBuilder();
                }
            };
        }

        @Override
        public void inject(Object arg0) {
            // Passing anything other than a WebviewActivity throws ClassCastException.
            injectActivity((WebviewActivity)arg0);
        }

        public void injectActivity(WebviewActivity activity) {
            injectWebviewActivity(activity);
        }

        /**
         * Sets the player manager from the app-level provider and returns the same presenter so
         * the call can be chained.
         */
        private PlayerPresenter injectPlayerPresenter(PlayerPresenter presenter) {
            PlayerPresenter_MembersInjector.injectPlayerManager(presenter, (PlayerManager)AppComponentImpl.this.h5PlayerProvider.get());
            return presenter;
        }
    }
}
