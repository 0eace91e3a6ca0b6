package com.syverex.la;

import android.os.Bundle;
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
import com.syverex.la.framework.base.BaseFragmentMembersInjector;
import com.syverex.la.framework.base.BaseViewInjector;
import com.syverex.la.framework.model.manager.UserManager;
import com.syverex.la.h5.PlayerPresenter_Factory;
import com.syverex.la.h5.WebUrlGetterFragment;
import com.syverex.la.h5.WebviewActivity;
import com.syverex.la.h5.WebviewActivityMembersInjector;
import com.syverex.la.h5.WebviewContract;
import com.syverex.la.h5.di.BannerPluginFactory;
import com.syverex.la.h5.di.DispatchFactory;
import com.syverex.la.h5.di.MainPluginFactory;
import com.syverex.la.h5.di.ProtocolModule;
import com.syverex.la.h5.di.StudyPluginFactory;
import com.syverex.la.h5.di.WebUrlGetterFragmentModule;
import com.syverex.la.h5.di.WebViewBridgePluginFactory;
import com.syverex.la.h5.di.WebviewActivityModule;
import com.syverex.la.h5.di.WebviewFragmentHostFactory;
import com.syverex.la.h5.di.WebviewFragmentModule;
import com.syverex.la.h5.resource.ResourceLoader;
import com.syverex.la.h5.resource.ResourceRegistry;
import com.syverex.la.h5.player.PlayerManager;
import com.syverex.la.h5.player.listener.PlaybackCallback;
import com.syverex.la.h5.protocol.english.DownloadProtocol;
import com.syverex.la.h5.protocol.english.DownloadProtocolMembersInjector;
import com.syverex.la.h5.protocol.english.PlayProtocol;
import com.syverex.la.h5.protocol.english.PlayProtocolMembersInjector;
import com.syverex.la.h5.protocol.english.PlayerStateProtocol;
import com.syverex.la.h5.protocol.english.PlayerStateProtocolMembersInjector;
import com.syverex.la.kernal.http.HttpScheduler;
import com.syverex.la.kernal.image.ImageLoader;
import com.syverex.la.kernal.json.glide.GlideImageLoader;
import com.syverex.la.kernal.lf.base.LfApplication;
import com.syverex.la.kernal.mvp.EmptyView;
import com.syverex.la.lecture.modules.player.LecturePlayFragment;
import com.syverex.la.lecture.modules.player.di.LecturePlayModule;
import com.syverex.la.lib.dispatch.Dispatcher;
import com.syverex.la.lib.h5.H5Host;
import com.syverex.la.lib.h5.view.filechoose.FileChooseView;
import com.syverex.la.main.modules.injection.PersonalSettingFragmentModule;
import com.syverex.la.main.modules.signin.SignInModule;
import com.syverex.la.main.modules.splash.AdvertisementFragmentDialog;
import com.syverex.la.main.modules.splash.di.AdvertisementModule;
import com.syverex.la.module.h5.base.WebviewFragment;
import com.syverex.la.module.h5.base.WebviewFragmentContract;
import com.syverex.la.module.h5.base.WebviewFragmentMembersInjector;
import com.syverex.la.module.h5.base.WebviewPresenterImpl;
import com.syverex.la.module.h5.base.WebviewPresenterImpl_Factory;
import com.syverex.la.module.h5.base.bridge.AbstractBridgeHandler;
import com.syverex.la.module.h5.base.dagger.BundleFactory;
import com.syverex.la.module.h5.base.dagger.NeedSendBackEventFactory;
import com.syverex.la.module.h5.base.dagger.NeedSetTokenToUrlFactory;
import com.syverex.la.module.h5.base.dagger.UrlFactory;
import com.syverex.la.module.h5.base.parser.UrlParser;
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
import com.lidroid.xutils.HttpUtils;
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

import javax.inject.Provider;

/**
 * Application-wide Dagger component holding the providers of the app's injectors.
 */
public final class AppComponentImpl implements AppComponent {
    private Provider<LfApplication> application;
    private Provider<GlideImageLoader> kernalDataProvider;
    private Provider<PsychoCourseIntroModule.PsychoCourseIntroSubcomponent.PsychoCourseIntroSubcomponentBuilder> psychoCourseIntroBuilder;
    private Provider<PsychoCourseNGCChoiceModule.PsychoCourseNGCChoiceSubcomponent.PsychoCourseNGCChoiceSubcomponentBuilder> psychoCourseNgcChoiceBuilder;
    private Provider<QuizViewFragmentModule.QuizViewFragmentSubcomponent.QuizViewFragmentSubcomponentBuilder> quizViewBuilder;
    private Provider<TrainerPlaySubcomponentModule.TrainerPlaySubcomponent.TrainerPlaySubcomponentBuilder> trainerPlayBuilder;
    private Provider<LandscapePlayFragmentModule.LandscapePlayFragmentSubcomponent.LandscapePlayFragmentSubcomponentBuilder> landscapePlayBuilder;
    private Provider<HomeworkPlayFragmentModule.HomeworkPlayFragmentSubcomponent.HomeworkPlayFragmentSubcomponentBuilder> homeworkPlayBuilder;
    private Provider<PsyTrainingVideoPlayFragmentModule.PsyTrainingVideoPlayFragmentSubcomponent.PsyTrainingVideoPlayFragmentSubcomponentBuilder> psyTrainingVideoPlayBuilder;
    private Provider<LecturePlayModule.LecturePlaySubcomponent.LecturePlaySubcomponentBuilder> lecturePlayBuilder;
    private Provider<AuthResourceRepository> studentAuth;
    private Provider<AdvertisementModule.AdvertisementSubcomponent.AdvertisementBuilder> advertisementBuilder;
    private Provider<PersonalSettingFragmentModule.PersonalSettingSubcomponent.Builder> personalSettingBuilder;
    private Provider<SignInModule.SignInSubcomponent.SignInSubcomponentBuilder> signInBuilder;
    private Provider<DaggerPersonalCenter.SubComponent.Builder> personalCenterBuilder;
    private Provider<CacheDownGoingModule.CacheDownGoingSubcomponent.CacheDownGoingSubcomponentBuilder> cacheDownGoingBuilder;
    private Provider<CacheDownFinishModule.CacheDownFinishSubcomponent.CacheDownFinishSubcomponentBuilder> cacheDownFinishBuilder;
    private Provider<PsychologicalAnalyzeTrackListFragmentModule.PsychologicalAnalyzeTrackListSubcomponent.Builder> psychoTrackListBuilder;
    private Provider<PsychologicalAnalyzeSchoolWorkListFragmentModule.PsychologicalAnalyzeSchoolWorkListSubcomponent.Builder> psychoSchoolWorkListBuilder;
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
    private Provider<ResourceLoader> h5CBuilder;
    private Provider<ResourceRegistry> englishProtocolDProvider;
    private Provider<PlayerManager> h5PlayerProvider;
    private Provider<HttpUtils> httpUtils;
    private Provider<HttpScheduler> httpClient;


    /**
     * Injector for FMPlayerService. It keeps no state of its own; the player pool, user manager
     * and auth repository all come from application-level providers.
     */
    private final class FMPlayerServiceInjector implements FMPlayerService.FMPlayerSubcomponent {
        private FMPlayerServiceInjector(FMPlayerServiceInjectorBuilder fMPlayerServiceInjectorBuilder) {
        }

        public void injectInstance(FMPlayerService fMPlayerService) {
            injectFMPlayerService(fMPlayerService);
        }

        @Override
        public void inject(Object instance) {
            injectInstance((FMPlayerService) instance);
        }

        private FMPlayerService injectFMPlayerService(FMPlayerService fMPlayerService) {
            // Each get() returns whatever the application-level provider supplies. Whether
            // services share these objects depends on how that provider is scoped.
            FMPlayerServiceMembersInjector.injectPlayerManager(fMPlayerService, (PlayerPool) AppComponentImpl.this.playerProvider.get());
            FMPlayerServiceMembersInjector.injectUserManager(fMPlayerService, (UserManager) AppComponentImpl.this.modelManager.get());
            FMPlayerServiceMembersInjector.injectResourceManager(fMPlayerService, (AuthResourceRepository) AppComponentImpl.this.studentAuth.get());
            return fMPlayerService;
        }
    }

    /**
     * Injects the web view activity, its web view fragment and the English protocol handlers.
     */
    private final class WebviewActivitySubcomponentImpl implements WebviewActivityModule.WebviewActivitySubcomponent {
        /**
         * Builds WebviewFragment subcomponents. It is the value for WebviewFragment.class in every
         * dispatcher map built here.
         */
        private Provider<WebviewFragmentModule.WebviewFragmentSubcomponent.WebviewFragmentSubcomponentBuilder> webviewPresenterBuilder;
        private Provider<WebviewContract.Presenter> webviewBridgeProvider;
        private Provider<FileChooseView> webviewViewProvider;
        private Provider<PlaybackCallback> webviewPlayerProvider;
        private Provider<EmptyView> webviewMvpProvider;

        /**
         * Subcomponent for a single WebviewFragment. One is created per fragment injection, and
         * its scoped providers live only as long as it does.
         */
        private final class WebviewFragmentComponentImpl implements WebviewFragmentModule.WebviewFragmentSubcomponent {
            private Provider<WebviewFragment> fragmentProvider;
            private Provider<H5Host> webviewModuleProvider;
            private Provider<Dispatcher<String>> dispatchProvider;
            private Provider<AbstractBridgeHandler> viewProvider;
            private Provider<AbstractBridgeHandler> webViewBridgeProvider;
            private Provider<AbstractBridgeHandler> studyRankProvider;
            private Provider<AbstractBridgeHandler> bannerProvider;
            private Provider<WebviewFragmentContract.WebviewView> fragmentViewProvider;
            private Provider<Bundle> bundleProvider;
            private Provider<Boolean> isFlagProvider;
            private Provider<String> urlProvider;
            private Provider<Boolean> booleanProvider;
            private Provider<WebviewPresenterImpl> presenterProvider;
            private Provider<WebviewFragmentContract.WebviewPresenter> presenterFactoryProvider;

            /**
             * All providers are wired here, before inject can run, so injection never sees an
             * unset provider.
             */
            private WebviewFragmentComponentImpl(WebviewFragmentSubcomponentBuilder webviewFragmentSubcomponentBuilder) {
                initialize(webviewFragmentSubcomponentBuilder);
            }

            /**
             * Order matters: each provider is read from its field when the next factory is
             * created. Assigning a field after it has been passed on would hand a null provider to
             * the dependent factory.
             */
            private void initialize(WebviewFragmentSubcomponentBuilder webviewFragmentSubcomponentBuilder) {
                this.fragmentProvider = InstanceFactory.create(webviewFragmentSubcomponentBuilder.webviewFragment);
                // DoubleCheck makes each wrapped provider return one instance for the life of this
                // fragment component. Host, dispatcher and plugins are therefore shared by
                // everything built here.
                this.webviewModuleProvider = DoubleCheck.provider(WebviewFragmentHostFactory.create(this.fragmentProvider));
                // The dispatcher depends on the fragment-scoped host and on an application-level
                // provider, so it lives no longer than this fragment component.
                this.dispatchProvider = DoubleCheck.provider(DispatchFactory.create(this.webviewModuleProvider, AppComponentImpl.this.kernelCBuilder));
                this.viewProvider = DoubleCheck.provider(MainPluginFactory.create(this.webviewModuleProvider, this.dispatchProvider));
                // Wraps the same scoped main plugin that is set on the fragment directly, so both
                // paths see one object.
                this.webViewBridgeProvider = DoubleCheck.provider(WebViewBridgePluginFactory.create(this.viewProvider));
                this.studyRankProvider = DoubleCheck.provider(StudyPluginFactory.create(this.dispatchProvider));
                this.bannerProvider = DoubleCheck.provider(BannerPluginFactory.create(this.dispatchProvider));
                // the fragment itself serves as the presenter's view
                this.fragmentViewProvider = DoubleCheck.provider((Provider) this.fragmentProvider);
                // The bundle is read once per component; the token flag, URL and send-back flag
                // below all come from that same bundle instance.
                this.bundleProvider = DoubleCheck.provider(BundleFactory.create(this.fragmentProvider));
                this.isFlagProvider = DoubleCheck.provider(NeedSetTokenToUrlFactory.create(this.bundleProvider));
                this.urlProvider = DoubleCheck.provider(UrlFactory.create(this.bundleProvider));
                this.booleanProvider = DoubleCheck.provider(NeedSendBackEventFactory.create(this.bundleProvider));
                // This factory makes a new presenter on each get(). Callers must use the scoped
                // wrapper on the next line to get one presenter per fragment.
                this.presenterProvider = WebviewPresenterImpl_Factory.create(this.fragmentViewProvider, this.isFlagProvider, this.urlProvider, this.booleanProvider);
                // One presenter per fragment component; the fragment is also that presenter's
                // view.
                this.presenterFactoryProvider = DoubleCheck.provider((Provider) this.presenterProvider);
            }

            public void injectInstance(WebviewFragment webviewFragment) {
                injectWebviewFragment(webviewFragment);
            }

            @Override
            public void inject(Object instance) {
                injectInstance((WebviewFragment) instance);
            }

            private WebviewFragment injectWebviewFragment(WebviewFragment webviewFragment) {
                // Builds a fresh 29-entry map of fragment class to subcomponent builder on every
                // fragment injection. The 29 is the expected entry count used to size the map, so
                // keep it equal to the number of put calls. WebviewFragment maps to the enclosing
                // activity's fragment builder, so a nested WebviewFragment gets a subcomponent
                // under this same activity. A fragment class missing from this map cannot be
                // injected through this dispatcher.
                BaseFragmentMembersInjector.setDispatchingFragmentInjector(webviewFragment, DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(MapBuilder.newMapBuilder(29).put(AdvertisementFragmentDialog.class, AppComponentImpl.this.advertisementBuilder).put(PersonalSetting.class, AppComponentImpl.this.personalSettingBuilder).put(SignInFragment.class, AppComponentImpl.this.signInBuilder).put(PersonalCenterFragment.class, AppComponentImpl.this.personalCenterBuilder).put(CacheDownGoingFragment.class, AppComponentImpl.this.cacheDownGoingBuilder).put(CacheDownFinishFragment.class, AppComponentImpl.this.cacheDownFinishBuilder).put(PsychologicalAnalyzeTrackListFragment.class, AppComponentImpl.this.psychoTrackListBuilder).put(PsychologicalAnalyzeSchoolWorkListFragment.class, AppComponentImpl.this.psychoSchoolWorkListBuilder).put(PsychoAnalyzeTrainingWorkListFragment.class, AppComponentImpl.this.psychoTrainingWorkListBuilder).put(EnglishExamLoadingFragment.class, AppComponentImpl.this.englishExamLoadingBuilder).put(MyOrderFragment.class, AppComponentImpl.this.myOrderBuilder).put(DoneOrderFragment.class, AppComponentImpl.this.doneOrderBuilder).put(UnDoneOrderFragment.class, AppComponentImpl.this.unDoneOrderBuilder).put(OrderDetailFragment.class, AppComponentImpl.this.orderDetailBuilder).put(LeftTreasureListFragment.class, AppComponentImpl.this.leftTreasureListBuilder).put(WebUrlGetterFragment.class, AppComponentImpl.this.webUrlGetterBuilder).put(TraWebViewFragment.class, AppComponentImpl.this.traWebViewBuilder).put(PostilViewShowFragment.class, AppComponentImpl.this.postilViewShowBuilder).put(MyTreasureFragment.class, AppComponentImpl.this.myTreasureBuilder).put(PsychoCourseCatalogueFragment.class, AppComponentImpl.this.psychoCourseCatalogueBuilder).put(PsychoCourseIntroFragment.class, AppComponentImpl.this.psychoCourseIntroBuilder).put(PsychoCourseNGCChoiceFragment.class, AppComponentImpl.this.psychoCourseNgcChoiceBuilder).put(QuizViewFragment.class, AppComponentImpl.this.quizViewBuilder).put(TrainerPlayFragment.class, AppComponentImpl.this.trainerPlayBuilder).put(LandscapePlayFragment.class, AppComponentImpl.this.landscapePlayBuilder).put(HomeworkPlayFragment.class, AppComponentImpl.this.homeworkPlayBuilder).put(PsyTrainingVideoPlayFragment.class, AppComponentImpl.this.psyTrainingVideoPlayBuilder).put(LecturePlayFragment.class, AppComponentImpl.this.lecturePlayBuilder).put(WebviewFragment.class, WebviewActivitySubcomponentImpl.this.webviewPresenterBuilder).build()));
                // This is the same instance the WebViewBridge plugin wraps.
                WebviewFragmentMembersInjector.setMainPlugin(webviewFragment, this.viewProvider.get());
                // The plugins are handed over under these exact string keys, so renaming a key
                // changes how the fragment finds that plugin. Each value is the single instance
                // held by this fragment component.
                WebviewFragmentMembersInjector.setPluginMap(webviewFragment, MapBuilder.newMapBuilder(3).put("WebViewBridge", this.webViewBridgeProvider.get()).put("kklStudyRank", this.studyRankProvider.get()).put("mstBanner", this.bannerProvider.get()).build());
                WebviewFragmentMembersInjector.setPresenter(webviewFragment, this.presenterFactoryProvider.get());
                // A new parser per injection; it is not shared between fragments.
                WebviewFragmentMembersInjector.setUrlParser(webviewFragment, new UrlParser());
                // Taken from the enclosing activity's provider, the same one the activity itself
                // is given during its own injection.
                WebviewFragmentMembersInjector.setFileChooseControl(webviewFragment, (FileChooseView) WebviewActivitySubcomponentImpl.this.webviewViewProvider.get());
                // Protocol objects are injected by class lookup in this three-entry map.
                // Dispatching for a protocol class with no entry throws IllegalArgumentException,
                // so every new protocol type needs an entry here. The 3 must match the number of
                // put calls.
                WebviewFragmentMembersInjector.setProtocolInstanceInjector(webviewFragment, DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(MapBuilder.newMapBuilder(3).put(PlayProtocol.class, WebviewActivitySubcomponentImpl.this.playProtocolBuilderProvider).put(PlayerStateProtocol.class, WebviewActivitySubcomponentImpl.this.playerStateProtocolBuilderProvider).put(DownloadProtocol.class, WebviewActivitySubcomponentImpl.this.downloadProtocolBuilderProvider).build()));
                return webviewFragment;
            }
        }

        /**
         * Injects a PlayProtocol with the shared player manager, resource loader and auth
         * repository. The builder argument carries nothing the injector reads.
         */
        private final class EnglishProtocolBInjector implements ProtocolModule.EnglishBModule.EnglishBSubcomponent {
            private EnglishProtocolBInjector(EnglishProtocolBBuilder englishProtocolBBuilder) {
            }

            public void injectInstance(PlayProtocol protocol) {
                injectPlayProtocol(protocol);
            }

            @Override
            public void inject(Object instance) {
                injectInstance((PlayProtocol) instance);
            }

            private PlayProtocol injectPlayProtocol(PlayProtocol protocol) {
                PlayProtocolMembersInjector.injectPlayerManager(protocol, (PlayerManager) AppComponentImpl.this.h5PlayerProvider.get());
                PlayProtocolMembersInjector.injectDownloader(protocol, (ResourceLoader) AppComponentImpl.this.h5CBuilder.get());
                PlayProtocolMembersInjector.injectResourceGetterManager(protocol, (AuthResourceRepository) AppComponentImpl.this.studentAuth.get());
                return protocol;
            }
        }

        /**
         * Builder for the PlayProtocol injector. seedInstance must be called with a non-null
         * protocol before build.
         */
        private final class EnglishProtocolBBuilder extends ProtocolModule.EnglishBModule.EnglishBSubcomponent.EnglishBSubcomponentBuilder {
            private PlayProtocol protocolB;

            @Override
            public AndroidInjector build() {
                return buildComponent();
            }

            @Override
            public void seedInstance(Object instance) {
                setProtocolB((PlayProtocol) instance);
            }

            public void setProtocolB(PlayProtocol protocol) {
                // A null protocol fails here with NullPointerException rather than later in build.
                this.protocolB = Preconditions.checkNotNull(protocol);
            }

            public ProtocolModule.EnglishBModule.EnglishBSubcomponent buildComponent() {
                // build without a prior seed throws IllegalStateException naming the missing type.
                if (this.protocolB == null) {
                    throw new IllegalStateException(PlayProtocol.class.getCanonicalName() + " must be set");
                }
                return new EnglishProtocolBInjector(this);
            }
        }

        /**
         * Injects a PlayerStateProtocol. It uses the same player manager provider as PlayProtocol,
         * so both handlers receive what that provider returns.
         */
        private final class EnglishProtocolDInjector implements ProtocolModule.EnglishDModule.EnglishDSubcomponent {
            private EnglishProtocolDInjector(EnglishProtocolDBuilder englishProtocolDBuilder) {
            }

            public void injectInstance(PlayerStateProtocol protocol) {
                injectPlayerStateProtocol(protocol);
            }

            @Override
            public void inject(Object instance) {
                injectInstance((PlayerStateProtocol) instance);
            }

            private PlayerStateProtocol injectPlayerStateProtocol(PlayerStateProtocol protocol) {
                PlayerStateProtocolMembersInjector.injectPlayerManager(protocol, (PlayerManager) AppComponentImpl.this.h5PlayerProvider.get());
                return protocol;
            }
        }

        /**
         * Builder for the PlayerStateProtocol injector, with the same seed-before-build rule as
         * the PlayProtocol builder.
         */
        private final class EnglishProtocolDBuilder extends ProtocolModule.EnglishDModule.EnglishDSubcomponent.EnglishDSubcomponentBuilder {
            private PlayerStateProtocol protocolD;

            @Override
            public AndroidInjector build() {
                return buildComponent();
            }

            @Override
            public void seedInstance(Object instance) {
                setProtocolD((PlayerStateProtocol) instance);
            }

            public void setProtocolD(PlayerStateProtocol protocol) {
                this.protocolD = Preconditions.checkNotNull(protocol);
            }

            public ProtocolModule.EnglishDModule.EnglishDSubcomponent buildComponent() {
                // Unseeded build throws IllegalStateException.
                if (this.protocolD == null) {
                    throw new IllegalStateException(PlayerStateProtocol.class.getCanonicalName() + " must be set");
                }
                return new EnglishProtocolDInjector(this);
            }
        }

        /**
         * Injects a DownloadProtocol with the same resource registry provider that the activity
         * receives as its download handler.
         */
        private final class EnglishProtocolGInjector implements ProtocolModule.EnglishGModule.EnglishGSubcomponent {
            private EnglishProtocolGInjector(EnglishProtocolGBuilder englishProtocolGBuilder) {
            }

            public void injectInstance(DownloadProtocol protocol) {
                injectDownloadProtocol(protocol);
            }

            @Override
            public void inject(Object instance) {
                injectInstance((DownloadProtocol) instance);
            }

            private DownloadProtocol injectDownloadProtocol(DownloadProtocol protocol) {
                DownloadProtocolMembersInjector.injectDownloadHandler(protocol, (ResourceRegistry) AppComponentImpl.this.englishProtocolDProvider.get());
                return protocol;
            }
        }

        /**
         * Builder for the DownloadProtocol injector. build delegates to createInjector, which
         * applies the same seed check as the other builders.
         */
        private final class EnglishProtocolGBuilder extends ProtocolModule.EnglishGModule.EnglishGSubcomponent.EnglishGSubcomponentBuilder {
            private DownloadProtocol protocolG;

            @Override
            public AndroidInjector build() {
                return createInjector();
            }

            @Override
            public void seedInstance(Object instance) {
                setProtocolG((DownloadProtocol) instance);
            }

            public void setProtocolG(DownloadProtocol protocol) {
                this.protocolG = Preconditions.checkNotNull(protocol);
            }

            public ProtocolModule.EnglishGModule.EnglishGSubcomponent createInjector() {
                // Unseeded build throws IllegalStateException.
                if (this.protocolG == null) {
                    throw new IllegalStateException(DownloadProtocol.class.getCanonicalName() + " must be set");
                }
                return new EnglishProtocolGInjector(this);
            }
        }

        /**
         * Injects the activity. The two dispatchers come first, then the presenter, file-choose
         * control, play listener, download handler, downloader and player presenter.
         */
        private WebviewActivity injectWebviewActivity(WebviewActivity webviewActivity) {
            // Fragment dispatcher for the activity. Its 29 entries must stay identical to the view
            // dispatcher below and to the map handed to each WebviewFragment. Otherwise a class
            // becomes injectable from one host and not from another.
            BaseActivityMembersInjector.setDispatchingFragmentInjector(webviewActivity, DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(MapBuilder.newMapBuilder(29).put(AdvertisementFragmentDialog.class, AppComponentImpl.this.advertisementBuilder).put(PersonalSetting.class, AppComponentImpl.this.personalSettingBuilder).put(SignInFragment.class, AppComponentImpl.this.signInBuilder).put(PersonalCenterFragment.class, AppComponentImpl.this.personalCenterBuilder).put(CacheDownGoingFragment.class, AppComponentImpl.this.cacheDownGoingBuilder).put(CacheDownFinishFragment.class, AppComponentImpl.this.cacheDownFinishBuilder).put(PsychologicalAnalyzeTrackListFragment.class, AppComponentImpl.this.psychoTrackListBuilder).put(PsychologicalAnalyzeSchoolWorkListFragment.class, AppComponentImpl.this.psychoSchoolWorkListBuilder).put(PsychoAnalyzeTrainingWorkListFragment.class, AppComponentImpl.this.psychoTrainingWorkListBuilder).put(EnglishExamLoadingFragment.class, AppComponentImpl.this.englishExamLoadingBuilder).put(MyOrderFragment.class, AppComponentImpl.this.myOrderBuilder).put(DoneOrderFragment.class, AppComponentImpl.this.doneOrderBuilder).put(UnDoneOrderFragment.class, AppComponentImpl.this.unDoneOrderBuilder).put(OrderDetailFragment.class, AppComponentImpl.this.orderDetailBuilder).put(LeftTreasureListFragment.class, AppComponentImpl.this.leftTreasureListBuilder).put(WebUrlGetterFragment.class, AppComponentImpl.this.webUrlGetterBuilder).put(TraWebViewFragment.class, AppComponentImpl.this.traWebViewBuilder).put(PostilViewShowFragment.class, AppComponentImpl.this.postilViewShowBuilder).put(MyTreasureFragment.class, AppComponentImpl.this.myTreasureBuilder).put(PsychoCourseCatalogueFragment.class, AppComponentImpl.this.psychoCourseCatalogueBuilder).put(PsychoCourseIntroFragment.class, AppComponentImpl.this.psychoCourseIntroBuilder).put(PsychoCourseNGCChoiceFragment.class, AppComponentImpl.this.psychoCourseNgcChoiceBuilder).put(QuizViewFragment.class, AppComponentImpl.this.quizViewBuilder).put(TrainerPlayFragment.class, AppComponentImpl.this.trainerPlayBuilder).put(LandscapePlayFragment.class, AppComponentImpl.this.landscapePlayBuilder).put(HomeworkPlayFragment.class, AppComponentImpl.this.homeworkPlayBuilder).put(PsyTrainingVideoPlayFragment.class, AppComponentImpl.this.psyTrainingVideoPlayBuilder).put(LecturePlayFragment.class, AppComponentImpl.this.lecturePlayBuilder).put(WebviewFragment.class, this.webviewPresenterBuilder).build()));
            // A second dispatcher built from the same 29 entries, handed to the view injection
            // path. It is a separate map instance, not shared with the fragment dispatcher above.
            BaseViewInjector.setDispatchingInjector(webviewActivity, DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(MapBuilder.newMapBuilder(29).put(AdvertisementFragmentDialog.class, AppComponentImpl.this.advertisementBuilder).put(PersonalSetting.class, AppComponentImpl.this.personalSettingBuilder).put(SignInFragment.class, AppComponentImpl.this.signInBuilder).put(PersonalCenterFragment.class, AppComponentImpl.this.personalCenterBuilder).put(CacheDownGoingFragment.class, AppComponentImpl.this.cacheDownGoingBuilder).put(CacheDownFinishFragment.class, AppComponentImpl.this.cacheDownFinishBuilder).put(PsychologicalAnalyzeTrackListFragment.class, AppComponentImpl.this.psychoTrackListBuilder).put(PsychologicalAnalyzeSchoolWorkListFragment.class, AppComponentImpl.this.psychoSchoolWorkListBuilder).put(PsychoAnalyzeTrainingWorkListFragment.class, AppComponentImpl.this.psychoTrainingWorkListBuilder).put(EnglishExamLoadingFragment.class, AppComponentImpl.this.englishExamLoadingBuilder).put(MyOrderFragment.class, AppComponentImpl.this.myOrderBuilder).put(DoneOrderFragment.class, AppComponentImpl.this.doneOrderBuilder).put(UnDoneOrderFragment.class, AppComponentImpl.this.unDoneOrderBuilder).put(OrderDetailFragment.class, AppComponentImpl.this.orderDetailBuilder).put(LeftTreasureListFragment.class, AppComponentImpl.this.leftTreasureListBuilder).put(WebUrlGetterFragment.class, AppComponentImpl.this.webUrlGetterBuilder).put(TraWebViewFragment.class, AppComponentImpl.this.traWebViewBuilder).put(PostilViewShowFragment.class, AppComponentImpl.this.postilViewShowBuilder).put(MyTreasureFragment.class, AppComponentImpl.this.myTreasureBuilder).put(PsychoCourseCatalogueFragment.class, AppComponentImpl.this.psychoCourseCatalogueBuilder).put(PsychoCourseIntroFragment.class, AppComponentImpl.this.psychoCourseIntroBuilder).put(PsychoCourseNGCChoiceFragment.class, AppComponentImpl.this.psychoCourseNgcChoiceBuilder).put(QuizViewFragment.class, AppComponentImpl.this.quizViewBuilder).put(TrainerPlayFragment.class, AppComponentImpl.this.trainerPlayBuilder).put(LandscapePlayFragment.class, AppComponentImpl.this.landscapePlayBuilder).put(HomeworkPlayFragment.class, AppComponentImpl.this.homeworkPlayBuilder).put(PsyTrainingVideoPlayFragment.class, AppComponentImpl.this.psyTrainingVideoPlayBuilder).put(LecturePlayFragment.class, AppComponentImpl.this.lecturePlayBuilder).put(WebviewFragment.class, this.webviewPresenterBuilder).build()));
            WebviewActivityMembersInjector.setPresenter(webviewActivity, this.webviewBridgeProvider.get());
            WebviewActivityMembersInjector.setFileChooseControl(webviewActivity, this.webviewViewProvider.get());
            WebviewActivityMembersInjector.setDownloadPlayListener(webviewActivity, this.webviewPlayerProvider.get());
            // Same registry provider that DownloadProtocol is injected with.
            WebviewActivityMembersInjector.setDownloadHandler(webviewActivity, (ResourceRegistry) AppComponentImpl.this.englishProtocolDProvider.get());
            // Same loader provider that PlayProtocol is injected with as its downloader.
            WebviewActivityMembersInjector.setDownloader(webviewActivity, (ResourceLoader) AppComponentImpl.this.h5CBuilder.get());
            // A new player presenter is built on each activity injection from the provider's
            // EmptyView and passed through injectPlayer before it is set.
            WebviewActivityMembersInjector.setPlayerPresenter(webviewActivity, injectPlayer(PlayerPresenter_Factory.newInstance(this.webviewMvpProvider.get())));
            return webviewActivity;
        }
    }
}
