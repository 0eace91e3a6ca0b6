package com.syverex.la;
import com.syverex.la.allaboutplay.HomeworkPlayFragmentModule;
import com.syverex.la.allaboutplay.LandscapePlayFragmentModule;
import com.syverex.la.allaboutplay.LivePlayFragmentFactory;
import com.syverex.la.allaboutplay.LivePlayFragmentModule;
import com.syverex.la.allaboutplay.LivePlayMediaFactory;
import com.syverex.la.allaboutplay.LiveSummaryFragmentModule;
import com.syverex.la.allaboutplay.PsyTrainingVideoPlayFragmentModule;
import com.syverex.la.allaboutplay.QuizViewFragmentModule;
import com.syverex.la.allaboutplay.TrainerPlaySubcomponentModule;
import com.syverex.la.allaboutplay.homeworkplay.HomeworkPlayFragment;
import com.syverex.la.allaboutplay.landscapeplay.LandscapePlayFragment;
import com.syverex.la.allaboutplay.liveplay.LivePlayContract;
import com.syverex.la.allaboutplay.liveplay.LivePlayFragment;
import com.syverex.la.allaboutplay.liveplay.LivePlayManagerFactory;
import com.syverex.la.allaboutplay.liveplay.LivePlayPresenter;
import com.syverex.la.allaboutplay.liveplay.LivePlayPresenterFactory;
import com.syverex.la.allaboutplay.liveplay.LiveSummaryFragment;
import com.syverex.la.allaboutplay.mediaplay.MediaPlayContract;
import com.syverex.la.allaboutplay.mediaplay.MediaPlayRepository;
import com.syverex.la.allaboutplay.mediaplay.MediaPlayRepositoryFactory;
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
import com.syverex.la.framework.base.BaseFragmentDialogMembersInjector;
import com.syverex.la.framework.base.BaseFragmentMembersInjector;
import com.syverex.la.framework.base.BaseViewInjector;
import com.syverex.la.framework.model.manager.UserManager;
import com.syverex.la.h5.WebUrlGetterFragment;
import com.syverex.la.h5.di.WebUrlGetterFragmentModule;
import com.syverex.la.kernal.lf.base.LfApplication;
import com.syverex.la.kernal.network.config.NetworkConfig;
import com.syverex.la.lecture.modules.player.LecturePlayFragment;
import com.syverex.la.lecture.modules.player.di.LecturePlayModule;
import com.syverex.la.livepage.ChatPresenterFactory;
import com.syverex.la.livepage.ChatPresenterFactory2;
import com.syverex.la.livepage.ChatViewFactory;
import com.syverex.la.livepage.LiveActivity;
import com.syverex.la.livepage.LiveActivityMembersInjector;
import com.syverex.la.livepage.LiveActivitySubcomponentModule;
import com.syverex.la.livepage.LiveChatPresenter;
import com.syverex.la.livepage.LiveChatsFragment;
import com.syverex.la.livepage.LiveChatsFragmentMembersInjector;
import com.syverex.la.livepage.LiveChatsSubcomponentModule;
import com.syverex.la.livepage.LiveInputBoxDialog;
import com.syverex.la.livepage.LiveInputBoxSubcomponentModule;
import com.syverex.la.livepage.LiveModule;
import com.syverex.la.livepage.LiveRoomRepositoryFactory;
import com.syverex.la.main.modules.injection.PersonalSettingFragmentModule;
import com.syverex.la.main.modules.signin.SignInModule;
import com.syverex.la.main.modules.splash.AdvertisementFragmentDialog;
import com.syverex.la.main.modules.splash.di.AdvertisementModule;
import com.syverex.la.modules.download.di.CacheDownFinishModule;
import com.syverex.la.modules.download.di.CacheDownGoingModule;
import com.syverex.la.modules.download.view.CacheDownFinishFragment;
import com.syverex.la.modules.download.view.CacheDownGoingFragment;
import com.syverex.la.modules.downloadremark.api.CourseLessonApi;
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
import la.syverex.player.PlayerPool;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import org.apache.http.client.CookieStore;

import javax.inject.Provider;

/**
 * The root component. Its providers are shared by every nested injector, which reads them through
 * AppComponentImpl.this at injection time, not at construction. They must all be assigned before
 * any nested injector runs, or get() is called on null.
 */
public final class AppComponentImpl implements AppComponent {
    private Provider<NetworkConfig> networkProvider;
    private Provider<CookieStore> cookieStoreProvider;
    private Provider<com.google.gson.Gson> gson;
    private Provider<LfApplication> application;
    private Provider<AuthResourceRepository> studentAuth;
    private Provider<CourseLessonApi> downloadRemarkProvider;
    /**
     * The builder providers from here down are the values of the dispatching maps below. A new
     * injectable fragment type needs a field here and an entry in every one of those maps.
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
    private Provider<WebUrlGetterFragmentModule.WebUrlGetterFragmentSubcomponent.Builder> webUrlGetterBuilder;
    private Provider<TraWebViewModule.TraWebViewSubcomponent.Builder> traWebViewBuilder;
    private Provider<PsychoCourseIntroModule.PsychoCourseIntroSubcomponent.PsychoCourseIntroSubcomponentBuilder> psychoCourseIntroBuilder;
    private Provider<PsychoCourseNGCChoiceModule.PsychoCourseNGCChoiceSubcomponent.PsychoCourseNGCChoiceSubcomponentBuilder> psychoCourseNgcChoiceBuilder;
    private Provider<QuizViewFragmentModule.QuizViewFragmentSubcomponent.QuizViewFragmentSubcomponentBuilder> quizViewBuilder;
    private Provider<TrainerPlaySubcomponentModule.TrainerPlaySubcomponent.TrainerPlaySubcomponentBuilder> trainerPlayBuilder;
    private Provider<LandscapePlayFragmentModule.LandscapePlayFragmentSubcomponent.LandscapePlayFragmentSubcomponentBuilder> landscapePlayBuilder;
    private Provider<HomeworkPlayFragmentModule.HomeworkPlayFragmentSubcomponent.HomeworkPlayFragmentSubcomponentBuilder> homeworkPlayBuilder;
    private Provider<PsyTrainingVideoPlayFragmentModule.PsyTrainingVideoPlayFragmentSubcomponent.PsyTrainingVideoPlayFragmentSubcomponentBuilder> psyTrainingVideoPlayBuilder;
    private Provider<LecturePlayModule.LecturePlaySubcomponent.LecturePlaySubcomponentBuilder> lecturePlayBuilder;
    private Provider<PostilViewShowFragmentBindingModule.PostilViewShowFragmentSubcomponent.Builder> postilViewShowBuilder;
    private Provider<MyTreasureSubcomponentModule.MyTreasureFragmentSubcomponent.Builder> myTreasureBuilder;
    private Provider<PsychoCourseCatalogueModule.PsychoCourseCatalogueSubcomponent.Builder> psychoCourseCatalogueBuilder;

    /**
     * Injects FMPlayerService from root-level bindings only; it has no providers of its own.
     */
    private final class FMPlayerServiceInjector implements FMPlayerService.FMPlayerServiceSubcomponent {

        @Override
        public void inject(Object arg0) {
            // The cast means injecting anything other than an FMPlayerService throws
            // ClassCastException.
            injectService((FMPlayerService) arg0);
        }

        /**
         * The builder is not read. The injector keeps no state of its own; each dependency comes
         * from the root component at injection time.
         */
        private FMPlayerServiceInjector(FMPlayerServiceSubcomponentBuilder builder) {
        }

        public void injectService(FMPlayerService service) {
            injectFields(service);
        }

        /**
         * Each call does a fresh get() on all three root providers, so nothing is cached in this
         * injector. Whether a service injected twice sees the same objects depends on how those
         * providers are scoped.
         */
        private FMPlayerService injectFields(FMPlayerService instance) {
            FMPlayerServiceMembersInjector.injectPlayerPool(instance, (PlayerPool) AppComponentImpl.this.playerProvider.get());
            FMPlayerServiceMembersInjector.injectUserManager(instance, (UserManager) AppComponentImpl.this.modelManager.get());
            FMPlayerServiceMembersInjector.injectAuthResourceRepository(instance, AppComponentImpl.this.studentAuth.get());
            return instance;
        }
    }


    /**
     * Subcomponent for one LiveActivity. Its four builder providers belong to this instance.
     * Fragments and dialogs injected inside the activity reach them through
     * LiveActivityInjector.this, so all of them use the same live builders.
     */
    private final class LiveActivityInjector implements LiveActivitySubcomponentModule.LiveActivitySubcomponent {
        private Provider liveActivityHelper;
        private Provider<LiveSummaryFragmentModule.LiveSummaryFragmentSubcomponent.LiveSummaryFragmentSubcomponentBuilder> liveSummaryBuilder;
        private Provider<LivePlayFragmentModule.LivePlayFragmentSubcomponent.LivePlayFragmentSubcomponentBuilder> livePlayBuilder;
        private Provider<LiveChatsSubcomponentModule.LiveChatsSubcomponent.LiveChatsSubcomponentBuilder> chatsBuilderProvider;
        private Provider<LiveInputBoxSubcomponentModule.LiveInputBoxSubcomponent.LiveInputBoxSubcomponentBuilder> inputBoxBuilderProvider;

        /**
         * Per-fragment subcomponent. The view and the media presenter are memoized per instance,
         * so two LivePlayFragments never share them.
         */
        private final class LivePlayFragmentSubcomponent implements LivePlayFragmentModule.LivePlayFragmentSubcomponent {
            private Provider<LivePlayFragment> livePlayFragmentProvider;
            private Provider<LivePlayContract.LivePlayView> livePlayViewProvider;
            private Provider<MediaPlayRepository> mediaPlayRepositoryProvider;
            private Provider<LivePlayPresenter> livePlayPresenterProvider;
            private Provider<MediaPlayContract.MediaPlayPresenter> mediaPlayPresenterProvider;

            private LivePlayFragmentSubcomponent(LivePlayFragmentSubcomponentBuilder builder) {
                initializeLivePlayFragmentSubcomponent(builder);
            }

            @Override
            public void inject(Object arg0) {
                // The cast means injecting anything other than a LivePlayFragment throws
                // ClassCastException.
                injectLivePlayFragment((LivePlayFragment) arg0);
            }

            /**
             * Order matters here. Each factory keeps the Provider objects it is handed at create
             * time. A provider must therefore be assigned before it is passed on. Moving a line
             * above the one that assigns its input would give that factory a null provider, which
             * fails on its first get().
             */
            @SuppressWarnings("unchecked")
            private void initializeLivePlayFragmentSubcomponent(final LivePlayFragmentSubcomponentBuilder builder) {
                // InstanceFactory rejects null, so the builder must have been seeded with the
                // fragment before this subcomponent is created.
                this.livePlayFragmentProvider = InstanceFactory.create(builder.livePlayFragment);
                // DoubleCheck memoizes the view, so it is created once per subcomponent. Every
                // presenter built from this provider receives that same view instance. The view
                // and the media presenter below share the one builder.mediaPlayBuilderModule.
                this.livePlayViewProvider = DoubleCheck.provider(LivePlayFragmentFactory.create(builder.mediaPlayBuilderModule, livePlayFragmentProvider));
                this.mediaPlayRepositoryProvider = MediaPlayRepositoryFactory.create(AppComponentImpl.this.studentAuth);
                // This provider is unscoped: each get() builds a new LivePlayPresenter with a
                // fresh repository. Here it is read only by the memoized media presenter provider
                // below, so one subcomponent ends up holding one presenter, created lazily on
                // first use.
                this.livePlayPresenterProvider = LivePlayPresenterFactory.create(livePlayViewProvider, mediaPlayRepositoryProvider, AppComponentImpl.this.downloadRemarkProvider, LivePlayManagerFactory.create());
                this.mediaPlayPresenterProvider = DoubleCheck.provider(LivePlayMediaFactory.create(builder.mediaPlayBuilderModule, livePlayPresenterProvider));
            }

            public void injectLivePlayFragment(LivePlayFragment fragment) {
                injectLivePlayFragmentMembers(fragment);
            }
        }

        /**
         * Per-fragment subcomponent. The chats object and the presenter are memoized per instance,
         * so each LiveChatsFragment gets its own chain.
         */
        private final class LiveChatsFragmentSubcomponent implements LiveChatsSubcomponentModule.LiveChatsSubcomponent {
            private Provider chatsRepository;
            private Provider<LiveChatsFragment> fragmentInstance;

            private Provider<LiveChatPresenter> chatsPresenter;
            private Provider chatsHelper;

            private LiveChatsFragmentSubcomponent(LiveChatsFragmentSubcomponentBuilder builder) {
                initialize(builder);
            }

            @Override
            public void inject(Object arg0) {
                // The cast means injecting anything other than a LiveChatsFragment throws
                // ClassCastException.
                injectFragment((LiveChatsFragment) arg0);
            }

            @SuppressWarnings("unchecked")
            private void initialize(final LiveChatsFragmentSubcomponentBuilder builder) {
                // The fragment is wrapped as a provider so the factories below can take it like
                // any other dependency. It is never null here, because the builder checks it
                // first.
                this.fragmentInstance = InstanceFactory.create(builder.fragment);

                // Memoized so that the presenter and any later get() share one object for the life
                // of this subcomponent. That object is built from this fragment and the builder's
                // module.
                this.chatsRepository = DoubleCheck.provider(ChatViewFactory.create(builder.module, fragmentInstance));

                // This provider is unscoped and would build a new presenter on each get(). It is
                // read only through the memoized chatsHelper, so one presenter is built per
                // subcomponent, on first injection.
                this.chatsPresenter = ChatPresenterFactory2.create(chatsRepository, LiveRoomRepositoryFactory.create());

                // This is the object handed to the fragment. DoubleCheck makes repeated injections
                // through this subcomponent receive the same instance rather than a new chain.
                this.chatsHelper = DoubleCheck.provider(ChatPresenterFactory.create(builder.module, chatsPresenter));
            }

            public void injectFragment(LiveChatsFragment fragment) {
                injectFragmentMembers(fragment);
            }

            /**
             * This builds a new map and a new dispatching injector on every call, so each injected
             * fragment gets its own injector. The 32 entries match the dialog injector and both
             * activity injectors entry for entry. A fragment type listed in only some of them can
             * be injected only from hosts whose map lists it. dagger.android throws when asked to
             * inject a class that has no entry.
             */
            private LiveChatsFragment injectFragmentMembers(LiveChatsFragment instance) {
                //inject BaseFragment
                BaseFragmentMembersInjector.setDispatchingFragmentInjector(instance, DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(32)
                        .put(AdvertisementFragmentDialog.class, (Provider) AppComponentImpl.this.advertisementBuilder)
                        .put(PersonalSetting.class, (Provider) AppComponentImpl.this.personalSettingBuilder)
                        .put(SignInFragment.class, (Provider) AppComponentImpl.this.signInBuilder)
                        .put(PersonalCenterFragment.class, (Provider) AppComponentImpl.this.personalCenterBuilder)
                        .put(CacheDownGoingFragment.class, (Provider) AppComponentImpl.this.cacheDownGoingBuilder)
                        .put(CacheDownFinishFragment.class, (Provider) AppComponentImpl.this.cacheDownFinishBuilder)
                        .put(PsychologicalAnalyzeTrackListFragment.class, (Provider) AppComponentImpl.this.psychoTrackListBuilder)
                        .put(PsychologicalAnalyzeSchoolWorkListFragment.class, (Provider) AppComponentImpl.this.psychoSchoolWorkListBuilder)
                        .put(PsychoAnalyzeTrainingWorkListFragment.class, (Provider) AppComponentImpl.this.psychoTrainingWorkListBuilder)
                        .put(EnglishExamLoadingFragment.class, (Provider) AppComponentImpl.this.englishExamLoadingBuilder)
                        .put(MyOrderFragment.class, (Provider) AppComponentImpl.this.myOrderBuilder)
                        .put(DoneOrderFragment.class, (Provider) AppComponentImpl.this.doneOrderBuilder)
                        .put(UnDoneOrderFragment.class, (Provider) AppComponentImpl.this.unDoneOrderBuilder)
                        .put(OrderDetailFragment.class, (Provider) AppComponentImpl.this.orderDetailBuilder)
                        .put(LeftTreasureListFragment.class, (Provider) AppComponentImpl.this.leftTreasureListBuilder)
                        .put(WebUrlGetterFragment.class, (Provider) AppComponentImpl.this.webUrlGetterBuilder)
                        .put(TraWebViewFragment.class, (Provider) AppComponentImpl.this.traWebViewBuilder)
                        .put(PostilViewShowFragment.class, (Provider) AppComponentImpl.this.postilViewShowBuilder)
                        .put(MyTreasureFragment.class, (Provider) AppComponentImpl.this.myTreasureBuilder)
                        .put(PsychoCourseCatalogueFragment.class, (Provider) AppComponentImpl.this.psychoCourseCatalogueBuilder)
                        .put(PsychoCourseIntroFragment.class, (Provider) AppComponentImpl.this.psychoCourseIntroBuilder)
                        .put(PsychoCourseNGCChoiceFragment.class, (Provider) AppComponentImpl.this.psychoCourseNgcChoiceBuilder)
                        .put(QuizViewFragment.class, (Provider) AppComponentImpl.this.quizViewBuilder)
                        .put(TrainerPlayFragment.class, (Provider) AppComponentImpl.this.trainerPlayBuilder)
                        .put(LandscapePlayFragment.class, (Provider) AppComponentImpl.this.landscapePlayBuilder)
                        .put(HomeworkPlayFragment.class, (Provider) AppComponentImpl.this.homeworkPlayBuilder)
                        .put(PsyTrainingVideoPlayFragment.class, (Provider) AppComponentImpl.this.psyTrainingVideoPlayBuilder)
                        .put(LecturePlayFragment.class, (Provider) AppComponentImpl.this.lecturePlayBuilder)
                        .put(LiveSummaryFragment.class, (Provider) LiveActivityInjector.this.liveSummaryBuilder)
                        .put(LivePlayFragment.class, (Provider) LiveActivityInjector.this.livePlayBuilder)
                        .put(LiveChatsFragment.class, (Provider) LiveActivityInjector.this.chatsBuilderProvider)
                        .put(LiveInputBoxDialog.class, (Provider) LiveActivityInjector.this.inputBoxBuilderProvider)
                        .build()));

                // The first get() here lazily creates the chats object, its presenter and the
                // presenter's live room repository. Until this call nothing in the chain exists.
                LiveChatsFragmentMembersInjector.setPresenter(instance, chatsHelper.get());
                return instance;
            }
        }

        private final class LiveInputBoxDialogSubcomponent implements LiveInputBoxSubcomponentModule.LiveInputBoxSubcomponent {
            @Override
            public void inject(Object arg0) {
                // The cast means injecting anything other than a LiveInputBoxDialog throws
                // ClassCastException.
                injectDialog((LiveInputBoxDialog) arg0);
            }

            /**
             * The builder is not read. The dialog it carried was needed only to pass the null
             * check in createSubcomponent.
             */
            private LiveInputBoxDialogSubcomponent(LiveInputBoxDialogSubcomponentBuilder builder) {
            }

            public void injectDialog(LiveInputBoxDialog dialog) {
                injectDialogMembers(dialog);
            }

            /**
             * The map is the same as in the chats fragment injector. Only the BaseFragmentDialog
             * injector is set; this subcomponent gives the dialog no other members.
             */
            @SuppressWarnings("unchecked")
            private LiveInputBoxDialog injectDialogMembers(LiveInputBoxDialog instance) {
                //Inject BaseFragmentDialog
                BaseFragmentDialogMembersInjector.setDispatchingFragmentInjector(instance, DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(32)
                        .put(AdvertisementFragmentDialog.class, (Provider) AppComponentImpl.this.advertisementBuilder)
                        .put(PersonalSetting.class, (Provider) AppComponentImpl.this.personalSettingBuilder)
                        .put(SignInFragment.class, (Provider) AppComponentImpl.this.signInBuilder)
                        .put(PersonalCenterFragment.class, (Provider) AppComponentImpl.this.personalCenterBuilder)
                        .put(CacheDownGoingFragment.class, (Provider) AppComponentImpl.this.cacheDownGoingBuilder)
                        .put(CacheDownFinishFragment.class, (Provider) AppComponentImpl.this.cacheDownFinishBuilder)
                        .put(PsychologicalAnalyzeTrackListFragment.class, (Provider) AppComponentImpl.this.psychoTrackListBuilder)
                        .put(PsychologicalAnalyzeSchoolWorkListFragment.class, (Provider) AppComponentImpl.this.psychoSchoolWorkListBuilder)
                        .put(PsychoAnalyzeTrainingWorkListFragment.class, (Provider) AppComponentImpl.this.psychoTrainingWorkListBuilder)
                        .put(EnglishExamLoadingFragment.class, (Provider) AppComponentImpl.this.englishExamLoadingBuilder)
                        .put(MyOrderFragment.class, (Provider) AppComponentImpl.this.myOrderBuilder)
                        .put(DoneOrderFragment.class, (Provider) AppComponentImpl.this.doneOrderBuilder)
                        .put(UnDoneOrderFragment.class, (Provider) AppComponentImpl.this.unDoneOrderBuilder)
                        .put(OrderDetailFragment.class, (Provider) AppComponentImpl.this.orderDetailBuilder)
                        .put(LeftTreasureListFragment.class, (Provider) AppComponentImpl.this.leftTreasureListBuilder)
                        .put(WebUrlGetterFragment.class, (Provider) AppComponentImpl.this.webUrlGetterBuilder)
                        .put(TraWebViewFragment.class, (Provider) AppComponentImpl.this.traWebViewBuilder)
                        .put(PostilViewShowFragment.class, (Provider) AppComponentImpl.this.postilViewShowBuilder)
                        .put(MyTreasureFragment.class, (Provider) AppComponentImpl.this.myTreasureBuilder)
                        .put(PsychoCourseCatalogueFragment.class, (Provider) AppComponentImpl.this.psychoCourseCatalogueBuilder)
                        .put(PsychoCourseIntroFragment.class, (Provider) AppComponentImpl.this.psychoCourseIntroBuilder)
                        .put(PsychoCourseNGCChoiceFragment.class, (Provider) AppComponentImpl.this.psychoCourseNgcChoiceBuilder)
                        .put(QuizViewFragment.class, (Provider) AppComponentImpl.this.quizViewBuilder)
                        .put(TrainerPlayFragment.class, (Provider) AppComponentImpl.this.trainerPlayBuilder)
                        .put(LandscapePlayFragment.class, (Provider) AppComponentImpl.this.landscapePlayBuilder)
                        .put(HomeworkPlayFragment.class, (Provider) AppComponentImpl.this.homeworkPlayBuilder)
                        .put(PsyTrainingVideoPlayFragment.class, (Provider) AppComponentImpl.this.psyTrainingVideoPlayBuilder)
                        .put(LecturePlayFragment.class, (Provider) AppComponentImpl.this.lecturePlayBuilder)
                        .put(LiveSummaryFragment.class, (Provider) LiveActivityInjector.this.liveSummaryBuilder)
                        .put(LivePlayFragment.class, (Provider) LiveActivityInjector.this.livePlayBuilder)
                        .put(LiveChatsFragment.class, (Provider) LiveActivityInjector.this.chatsBuilderProvider)
                        .put(LiveInputBoxDialog.class, (Provider) LiveActivityInjector.this.inputBoxBuilderProvider)
                        .build()));
                return instance;
            }
        }

        /**
         * Builder for the chats subcomponent. The module is optional; the fragment is required.
         */
        private final class LiveChatsFragmentSubcomponentBuilder extends LiveChatsSubcomponentModule.LiveChatsSubcomponent.LiveChatsSubcomponentBuilder {

            private LiveModule.LiveChatsModule.LiveChatsBindingModule module;
            private LiveChatsFragment fragment;

            @Override
            public AndroidInjector build() {
                return createSubcomponent();
            }

            @Override
            public void seedInstance(Object instance) {
                // The cast means seeding with anything other than a LiveChatsFragment throws
                // ClassCastException before any state changes.
                seedFragment((LiveChatsFragment) instance);
            }

            /**
             * The module falls back to a fresh LiveChatsBindingModule when none was set. The
             * fragment has no default, so calling build() before seedInstance throws
             * IllegalStateException naming the fragment class.
             */
            public LiveChatsSubcomponentModule.LiveChatsSubcomponent createSubcomponent() {
                if (module == null) {
                    this.module = new LiveModule.LiveChatsModule.LiveChatsBindingModule();
                }
                if (fragment == null) {
                    throw new IllegalStateException(LiveChatsFragment.class.getCanonicalName() + " must be set");
                }
                return new LiveChatsFragmentSubcomponent(this);
            }

            /**
             * checkNotNull throws NullPointerException on null. A null seed therefore fails here
             * instead of later at build().
             */
            public void seedFragment(LiveChatsFragment instance) {
                this.fragment = Preconditions.checkNotNull(instance);
            }
        }

        /**
         * Builder for the input box subcomponent. Only the dialog is held, and only to enforce
         * that it was set.
         */
        private final class LiveInputBoxDialogSubcomponentBuilder extends LiveInputBoxSubcomponentModule.LiveInputBoxSubcomponent.LiveInputBoxSubcomponentBuilder {


            private LiveInputBoxDialog dialog;

            @Override
            public AndroidInjector build() {
                return createSubcomponent();
            }

            @Override
            public void seedInstance(Object instance) {
                // The cast means seeding with anything other than a LiveInputBoxDialog throws
                // ClassCastException.
                seedDialog((LiveInputBoxDialog) instance);
            }

            public LiveInputBoxSubcomponentModule.LiveInputBoxSubcomponent createSubcomponent() {
                // The dialog is the only required input; this subcomponent has no module to
                // default.
                if (dialog == null) {
                    throw new IllegalStateException(LiveInputBoxDialog.class.getCanonicalName() + " must be set");
                }
                return new LiveInputBoxDialogSubcomponent(this);
            }

            public void seedDialog(LiveInputBoxDialog instance) {
                // Null is rejected here with NullPointerException, so the later check in
                // createSubcomponent only catches a builder that was never seeded.
                this.dialog = Preconditions.checkNotNull(instance);
            }
        }

        // Both injectors map every fragment type to its subcomponent builder, including this activity's own ones.
        private LiveActivity injectLiveActivity2(LiveActivity instance) {
            // The capacity of 32 equals the number of entries. Adding an entry beyond it only
            // makes the map grow; it does not drop anything.
            BaseActivityMembersInjector.setDispatchingFragmentInjector(instance, DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(32)
                    .put(AdvertisementFragmentDialog.class, (Provider) AppComponentImpl.this.advertisementBuilder)
                    .put(PersonalSetting.class, (Provider) AppComponentImpl.this.personalSettingBuilder)
                    .put(SignInFragment.class, (Provider) AppComponentImpl.this.signInBuilder)
                    .put(PersonalCenterFragment.class, (Provider) AppComponentImpl.this.personalCenterBuilder)
                    .put(CacheDownGoingFragment.class, (Provider) AppComponentImpl.this.cacheDownGoingBuilder)
                    .put(CacheDownFinishFragment.class, (Provider) AppComponentImpl.this.cacheDownFinishBuilder)
                    .put(PsychologicalAnalyzeTrackListFragment.class, (Provider) AppComponentImpl.this.psychoTrackListBuilder)
                    .put(PsychologicalAnalyzeSchoolWorkListFragment.class, (Provider) AppComponentImpl.this.psychoSchoolWorkListBuilder)
                    .put(PsychoAnalyzeTrainingWorkListFragment.class, (Provider) AppComponentImpl.this.psychoTrainingWorkListBuilder)
                    .put(EnglishExamLoadingFragment.class, (Provider) AppComponentImpl.this.englishExamLoadingBuilder)
                    .put(MyOrderFragment.class, (Provider) AppComponentImpl.this.myOrderBuilder)
                    .put(DoneOrderFragment.class, (Provider) AppComponentImpl.this.doneOrderBuilder)
                    .put(UnDoneOrderFragment.class, (Provider) AppComponentImpl.this.unDoneOrderBuilder)
                    .put(OrderDetailFragment.class, (Provider) AppComponentImpl.this.orderDetailBuilder)
                    .put(LeftTreasureListFragment.class, (Provider) AppComponentImpl.this.leftTreasureListBuilder)
                    .put(WebUrlGetterFragment.class, (Provider) AppComponentImpl.this.webUrlGetterBuilder)
                    .put(TraWebViewFragment.class, (Provider) AppComponentImpl.this.traWebViewBuilder)
                    .put(PostilViewShowFragment.class, (Provider) AppComponentImpl.this.postilViewShowBuilder)
                    .put(MyTreasureFragment.class, (Provider) AppComponentImpl.this.myTreasureBuilder)
                    .put(PsychoCourseCatalogueFragment.class, (Provider) AppComponentImpl.this.psychoCourseCatalogueBuilder)
                    .put(PsychoCourseIntroFragment.class, (Provider) AppComponentImpl.this.psychoCourseIntroBuilder)
                    .put(PsychoCourseNGCChoiceFragment.class, (Provider) AppComponentImpl.this.psychoCourseNgcChoiceBuilder)
                    .put(QuizViewFragment.class, (Provider) AppComponentImpl.this.quizViewBuilder)
                    .put(TrainerPlayFragment.class, (Provider) AppComponentImpl.this.trainerPlayBuilder)
                    .put(LandscapePlayFragment.class, (Provider) AppComponentImpl.this.landscapePlayBuilder)
                    .put(HomeworkPlayFragment.class, (Provider) AppComponentImpl.this.homeworkPlayBuilder)
                    .put(PsyTrainingVideoPlayFragment.class, (Provider) AppComponentImpl.this.psyTrainingVideoPlayBuilder)
                    .put(LecturePlayFragment.class, (Provider) AppComponentImpl.this.lecturePlayBuilder)
                    .put(LiveSummaryFragment.class, (Provider) liveSummaryBuilder)
                    .put(LivePlayFragment.class, (Provider) livePlayBuilder)
                    .put(LiveChatsFragment.class, (Provider) chatsBuilderProvider)
                    .put(LiveInputBoxDialog.class, (Provider) inputBoxBuilderProvider)
                    .build()));

            // This map has the same contents as the fragment injector map above but is a separate
            // object. The view injector and the fragment injector never share a dispatching
            // instance.
            BaseViewInjector.setDispatchingInjector(instance, DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(32)
                    .put(AdvertisementFragmentDialog.class, (Provider) AppComponentImpl.this.advertisementBuilder)
                    .put(PersonalSetting.class, (Provider) AppComponentImpl.this.personalSettingBuilder)
                    .put(SignInFragment.class, (Provider) AppComponentImpl.this.signInBuilder)
                    .put(PersonalCenterFragment.class, (Provider) AppComponentImpl.this.personalCenterBuilder)
                    .put(CacheDownGoingFragment.class, (Provider) AppComponentImpl.this.cacheDownGoingBuilder)
                    .put(CacheDownFinishFragment.class, (Provider) AppComponentImpl.this.cacheDownFinishBuilder)
                    .put(PsychologicalAnalyzeTrackListFragment.class, (Provider) AppComponentImpl.this.psychoTrackListBuilder)
                    .put(PsychologicalAnalyzeSchoolWorkListFragment.class, (Provider) AppComponentImpl.this.psychoSchoolWorkListBuilder)
                    .put(PsychoAnalyzeTrainingWorkListFragment.class, (Provider) AppComponentImpl.this.psychoTrainingWorkListBuilder)
                    .put(EnglishExamLoadingFragment.class, (Provider) AppComponentImpl.this.englishExamLoadingBuilder)
                    .put(MyOrderFragment.class, (Provider) AppComponentImpl.this.myOrderBuilder)
                    .put(DoneOrderFragment.class, (Provider) AppComponentImpl.this.doneOrderBuilder)
                    .put(UnDoneOrderFragment.class, (Provider) AppComponentImpl.this.unDoneOrderBuilder)
                    .put(OrderDetailFragment.class, (Provider) AppComponentImpl.this.orderDetailBuilder)
                    .put(LeftTreasureListFragment.class, (Provider) AppComponentImpl.this.leftTreasureListBuilder)
                    .put(WebUrlGetterFragment.class, (Provider) AppComponentImpl.this.webUrlGetterBuilder)
                    .put(TraWebViewFragment.class, (Provider) AppComponentImpl.this.traWebViewBuilder)
                    .put(PostilViewShowFragment.class, (Provider) AppComponentImpl.this.postilViewShowBuilder)
                    .put(MyTreasureFragment.class, (Provider) AppComponentImpl.this.myTreasureBuilder)
                    .put(PsychoCourseCatalogueFragment.class, (Provider) AppComponentImpl.this.psychoCourseCatalogueBuilder)
                    .put(PsychoCourseIntroFragment.class, (Provider) AppComponentImpl.this.psychoCourseIntroBuilder)
                    .put(PsychoCourseNGCChoiceFragment.class, (Provider) AppComponentImpl.this.psychoCourseNgcChoiceBuilder)
                    .put(QuizViewFragment.class, (Provider) AppComponentImpl.this.quizViewBuilder)
                    .put(TrainerPlayFragment.class, (Provider) AppComponentImpl.this.trainerPlayBuilder)
                    .put(LandscapePlayFragment.class, (Provider) AppComponentImpl.this.landscapePlayBuilder)
                    .put(HomeworkPlayFragment.class, (Provider) AppComponentImpl.this.homeworkPlayBuilder)
                    .put(PsyTrainingVideoPlayFragment.class, (Provider) AppComponentImpl.this.psyTrainingVideoPlayBuilder)
                    .put(LecturePlayFragment.class, (Provider) AppComponentImpl.this.lecturePlayBuilder)
                    .put(LiveSummaryFragment.class, (Provider) liveSummaryBuilder)
                    .put(LivePlayFragment.class, (Provider) livePlayBuilder)
                    .put(LiveChatsFragment.class, (Provider) chatsBuilderProvider)
                    .put(LiveInputBoxDialog.class, (Provider) inputBoxBuilderProvider)
                    .build()));

            // The presenter is set after both dispatching injectors. liveActivityHelper is called
            // on each injection. Whether the same object comes back each time depends on how that
            // provider was built.
            LiveActivityMembersInjector.setPresenter(instance, liveActivityHelper.get());
            return instance;
        }
    }

}
