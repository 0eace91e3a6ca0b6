/*
 * Declares the Dagger bindings for the playback screens. Most nested modules expose a concrete
 * fragment, activity or presenter as a contract interface it implements, so a request for that
 * interface receives the same object. H5Module builds the web-page bridge for TraWebViewFragment.
 * The fragment's arguments Bundle feeds the flag and URL bindings, the fragment serves as H5Host,
 * and one fragment-scoped Dispatcher is handed to each bridge handler. Several modules add entries
 * to a string-keyed Map of MediaPlayPresenter (trainer, live, online, local, landscape), so an
 * injected map holds whichever entries the installed modules contribute. Scoped bindings keep one
 * instance per FragmentScope or ActivityScope component.
 */
package com.syverex.la.allaboutplay;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.syverex.la.allaboutplay.homeworkplay.HomeworkContract;
import com.syverex.la.allaboutplay.homeworkplay.HomeworkPlayActivity;
import com.syverex.la.allaboutplay.homeworkplay.HomeworkPlayFragment;
import com.syverex.la.allaboutplay.homeworkplay.HomeworkPresenter;
import com.syverex.la.allaboutplay.landscapeplay.KklMediaPlayPresenter;
import com.syverex.la.allaboutplay.landscapeplay.LandscapePlayActivity;
import com.syverex.la.allaboutplay.landscapeplay.LandscapePlayFragment;
import com.syverex.la.allaboutplay.landscapeplay.LandscapePlayPresenter;
import com.syverex.la.allaboutplay.liveplay.LivePlayContract;
import com.syverex.la.allaboutplay.liveplay.LivePlayContract2;
import com.syverex.la.allaboutplay.liveplay.LivePlayFragment;
import com.syverex.la.allaboutplay.liveplay.LivePlayPresenter;
import com.syverex.la.allaboutplay.liveplay.LivePlayPresenterImpl;
import com.syverex.la.allaboutplay.liveplay.LiveSummaryFragment;
import com.syverex.la.allaboutplay.mediaplay.MediaPlayContract;
import com.syverex.la.allaboutplay.mediaplay.MediaPlayPresenter2;
import com.syverex.la.allaboutplay.postclassquiz.LearningTestContract;
import com.syverex.la.allaboutplay.postclassquiz.LearningTestPresenter;
import com.syverex.la.allaboutplay.psytrainingdetail.PsyTrainingVideoPlayActivity;
import com.syverex.la.allaboutplay.trainer.ChestsView;
import com.syverex.la.allaboutplay.trainer.MediaPlayTrainerPresenter;
import com.syverex.la.allaboutplay.trainer.QuizAnswerPresenter;
import com.syverex.la.allaboutplay.trainer.QuizViewFragment;
import com.syverex.la.allaboutplay.trainer.TraWebViewFragment;
import com.syverex.la.allaboutplay.trainer.TrainerContract;
import com.syverex.la.allaboutplay.trainer.TrainerPlayFragment;
import com.syverex.la.coursedetails.comment.CommentContract;
import com.syverex.la.h5.config.ProtocolRegistry;
import com.syverex.la.h5.plugin.BannerPlugin;
import com.syverex.la.h5.plugin.StudyPlugin;
import com.syverex.la.kernal.parse.JsonParser;
import com.syverex.la.kernal.dagger.annotation.ActivityScope;
import com.syverex.la.kernal.dagger.annotation.FragmentScope;
import com.syverex.la.lib.dispatch.Dispatcher;
import com.syverex.la.lib.dispatch.param.json.JsonParamConverter;
import com.syverex.la.lib.h5.H5Host;
import com.syverex.la.module.h5.base.bridge.AbstractBridgeHandler;
import com.syverex.la.module.h5.base.bridge.JsBridge;
import com.syverex.la.module.h5.base.impl.ScriptBridge;
import com.syverex.la.module.h5.base.impl.WebviewInjectDispatcher;
import com.syverex.la.module.h5.base.model.DispatchRequest;

import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

import javax.inject.Named;

/**
 * The interface itself declares no bindings and only groups the modules. Dagger installs a nested
 * module only where a component or another module names it explicitly, never because its outer
 * type is included. Direct member classes of an interface are implicitly public and static, which
 * is what lets Dagger instantiate the concrete ones here.
 */
public interface AllAboutPlayModule {
    /**
     * Every method here is static and FragmentScope, so Dagger needs no module instance. Within
     * one TraWebViewFragment component, each value is built once and then shared.
     */
    @dagger.Module
    abstract class H5Module {
        @FragmentScope
        @Provides
        public static H5Host provideH5Host(TraWebViewFragment fragment) {
            // The fragment itself is the H5Host that the dispatcher and JsBridge below are built
            // around.
            return fragment;
        }

        @FragmentScope
        @Provides
        public static Bundle provideBundle(TraWebViewFragment fragment) {
            // Fragment.getArguments() returns null when no arguments were set. Because this method
            // is not @Nullable, Dagger's null check then fails when the Bundle is injected, so the
            // fragment must be created with arguments.
            return fragment.getArguments();
        }

        @FragmentScope
        @Provides
        @Named("need_set_token_to_url")
        public static boolean provideNeedSetToken(Bundle bundle) {
            // The default is true, so a fragment opened without this key gets true; only an
            // explicit false turns the flag off. The @Named qualifier keeps this boolean apart
            // from need_send_back_event.
            return bundle.getBoolean("need_set_token_to_url", true);
        }

        @FragmentScope
        @Provides
        @Named("url")
        @Nullable
        public static String provideUrl(Bundle bundle) {
            // Marked @Nullable because Bundle.getString returns null for an absent key, so every
            // injection site must accept a null URL.
            return bundle.getString("url");
        }

        @FragmentScope
        @Provides
        @Named("need_send_back_event")
        public static boolean provideNeedSendBackEvent(Bundle bundle) {
            // Same default-true rule as need_set_token_to_url: an absent key yields true.
            return bundle.getBoolean("need_send_back_event", true);
        }

        /**
         * Fragment-scoped, so within one fragment component the JsBridge, the StudyPlugin and the
         * BannerPlugin all receive this single dispatcher.
         */
        @FragmentScope
        @Provides
        public static Dispatcher<String> provideDispatcher(H5Host host, JsonParser context) {
            // The bridge is given four things: the protocol table from ProtocolRegistry, the host,
            // a WebviewInjectDispatcher bound to that same host, and a JsonParamConverter built on
            // the injected JsonParser.
            DispatchRequest[] protocols = ProtocolRegistry.allProtocols;
            WebviewInjectDispatcher injectDispatcher = new WebviewInjectDispatcher(host);
            return new ScriptBridge(host, injectDispatcher, new JsonParamConverter(context), protocols);
        }

        @FragmentScope
        @Provides
        @Named("mainPlugin")
        public static AbstractBridgeHandler provideMainPlugin(H5Host host, Dispatcher<String> dispatcher) {
            return new JsBridge(host, dispatcher);
        }

        @FragmentScope
        @Provides
        @IntoMap
        @StringKey("kklStudyRank")
        public static AbstractBridgeHandler provideStudyRankPlugin(Dispatcher<String> dispatcher) {
            return new StudyPlugin(dispatcher);
        }

        /**
         * Same map, key mstBanner, holding a BannerPlugin built on the fragment's shared
         * dispatcher.
         */
        @FragmentScope
        @Provides
        @IntoMap
        @StringKey("mstBanner")
        public static AbstractBridgeHandler provideBannerPlugin(Dispatcher<String> dispatcher) {
            return new BannerPlugin(dispatcher);
        }

        /**
         * Puts the existing mainPlugin JsBridge into the map under WebViewBridge instead of
         * building a second bridge, so this module contributes three map entries in total.
         */
        @FragmentScope
        @Provides
        @IntoMap
        @StringKey("WebViewBridge")
        public static AbstractBridgeHandler provideWebViewBridge(@Named("mainPlugin") AbstractBridgeHandler handler) {
            return handler;
        }
    }

    /**
     * The includes clause brings in only the bindings QuizModule itself declares. Its nested
     * QuizFragmentModule has to be installed on its own.
     */
    @dagger.Module(includes = QuizModule.class)
    abstract class TrainerModule {
        @dagger.Module
        public static class TrainerPlayFragmentModule {
            @FragmentScope
            @Provides
            public CommentContract.View2 provideComment(TrainerPlayFragment fragment) {
                return fragment;
            }

            @FragmentScope
            @Provides
            public MediaPlayContract.MediaPlayView provideMediaPlayView(TrainerPlayFragment fragment) {
                return fragment;
            }

            @FragmentScope
            @Provides
            public ChestsView provideTrainerView(TrainerPlayFragment fragment) {
                return fragment;
            }

            /**
             * Adds MediaPlayTrainerPresenter to the MediaPlayPresenter map under trainer.
             * HomeworkTrainerFragmentModule uses the same key, and Dagger rejects duplicate map
             * keys in one component, so the two modules cannot be installed together.
             */
            @FragmentScope
            @Provides
            @IntoMap
            @StringKey("trainer")
            public MediaPlayContract.MediaPlayPresenter provideTrainerPlayerStrategy(MediaPlayTrainerPresenter presenter) {
                return presenter;
            }
        }
    }

    @dagger.Module
    abstract class QuizModule {
        /**
         * Binds QuizViewFragment as the quiz ResultView and QuizAnswerPresenter as the
         * InteractionListener, both fragment-scoped.
         */
        @dagger.Module
        public static class QuizFragmentModule {
            @FragmentScope
            @Provides
            public TrainerContract.ResultView provideQuizView(QuizViewFragment view) {
                return view;
            }

            @FragmentScope
            @Provides
            public TrainerContract.InteractionListener provideQuizPresenter(QuizAnswerPresenter view) {
                return view;
            }
        }
    }

    @dagger.Module
    abstract class PsyTrainingModule {
        @dagger.Module
        public static class PsyTrainingActivityModule {
            /**
             * The video play activity serves as the learning-test view, with one binding per
             * activity component.
             */
            @ActivityScope
            @Provides
            public LearningTestContract.View2 providePlayActivityView(PsyTrainingVideoPlayActivity activity) {
                return activity;
            }
        }

        @dagger.Module
        public static abstract class PsyTrainingSubModule {

            @dagger.Module
            public abstract class PsyTrainingEmptyModule {

            }

        }
    }

    /**
     * As with TrainerModule, including LiveSummaryModule does not install its nested
     * LiveSummaryFragmentModule.
     */
    @dagger.Module(includes = LiveSummaryModule.class)
    abstract class LivePlayModule {
        @dagger.Module
        public static class LivePlayFragmentModule {
            /**
             * LivePlayFragment fills the LivePlayContract view role for its fragment component.
             */
            @FragmentScope
            @Provides
            public LivePlayContract.LivePlayView fragmentProvideLivePlayView(LivePlayFragment fragment) {
                return fragment;
            }

            /**
             * Registers LivePlayPresenter under live in the same MediaPlayPresenter map that the
             * trainer and landscape modules contribute to.
             */
            @FragmentScope
            @Provides
            @IntoMap
            @StringKey("live")
            public MediaPlayContract.MediaPlayPresenter providePresenter(LivePlayPresenter presenter) {
                return presenter;
            }
        }
    }

    @dagger.Module
    abstract class LiveSummaryModule {
        @dagger.Module
        public static class LiveSummaryFragmentModule {
            /**
             * LiveSummaryFragment fills the LivePlayContract2 view role and LivePlayPresenterImpl
             * fills the presenter role. Both are fragment-scoped, so there is one presenter per
             * summary fragment component.
             */
            @FragmentScope
            @Provides
            public LivePlayContract2.LivePlayView provideLiveSummaryView(LiveSummaryFragment fragment) {
                return fragment;
            }

            @FragmentScope
            @Provides
            public LivePlayContract2.LivePlayPresenter providerLiveSummaryPresenter(LivePlayPresenterImpl presenter) {
                return presenter;
            }
        }
    }

    @dagger.Module
    abstract class HomeworkPlayModule {
        @dagger.Module(includes = QuizModule.class)
        public abstract static class HomeworkTrainerModule{


            @dagger.Module
            public static class HomeworkTrainerFragmentModule {
                @FragmentScope
                @Provides
                public CommentContract.View2 provideComment(HomeworkPlayFragment fragment) {
                    return fragment;
                }

                @FragmentScope
                @Provides
                public MediaPlayContract.MediaPlayView provideMediaPlayView(HomeworkPlayFragment fragment) {
                    return fragment;
                }

                @FragmentScope
                @Provides
                public ChestsView provideTrainerView(HomeworkPlayFragment fragment) {
                    return fragment;
                }

                @FragmentScope
                @Provides
                @IntoMap
                @StringKey("trainer")
                public MediaPlayContract.MediaPlayPresenter provideTrainerPlayerStrategy(MediaPlayTrainerPresenter presenter) {
                    return presenter;
                }
            }
        }

        @dagger.Module
        public static class HomeworkActivityModule {


            /**
             * HomeworkPlayActivity serves as the activity-scoped LearningTestContract view.
             */
            @ActivityScope
            @Provides
            public LearningTestContract.View2 providePlayActivityView(HomeworkPlayActivity activity) {
                return activity;
            }

        }

        @dagger.Module
        public static class HomeworkPlayFragmentModule {

            /**
             * Unscoped, so Dagger calls this on every request. It still creates nothing new,
             * because it returns the injected HomeworkPlayActivity itself.
             */
            @Provides
            public HomeworkContract.View2 provideHomeworkView(HomeworkPlayActivity fragment) {
                return fragment;
            }

            /**
             * ActivityScope means one HomeworkPresenter answers every HomeworkContract.Presenter
             * request in the activity component.
             */
            @ActivityScope
            @Provides
            public HomeworkContract.Presenter provideHomeworkPresenter(HomeworkPresenter presenter) {
                return presenter;
            }
        }
    }

    @dagger.Module
    abstract class LandscapePlayModule {
        @dagger.Module
        public static class LandscapeActivityModule {
            /**
             * LandscapePlayActivity serves as the activity-scoped LearningTestContract view.
             */
            @ActivityScope
            @Provides
            public LearningTestContract.View2 providePlayActivityView(LandscapePlayActivity activity) {
                return activity;
            }
        }

        @dagger.Module
        public abstract static class LandscapePlayGroupModule {
            @dagger.Module
            public static class LandscapePlayFragmentModule {
                /**
                 * LandscapePlayFragment fills the MediaPlayView role for its fragment component.
                 */
                @FragmentScope
                @Provides
                public MediaPlayContract.MediaPlayView provideMediaPlayView(LandscapePlayFragment fragment) {
                    return fragment;
                }
            }
        }
    }

    /**
     * A concrete module with an instance method, so Dagger creates it through the implicit no-arg
     * constructor. It binds LearningTestPresenter as the activity-scoped
     * LearningTestContract.Presenter.
     */
    @dagger.Module
    class PlayActivityModule {

        @ActivityScope
        @Provides
        public LearningTestContract.Presenter providePlayActivityPresenter(LearningTestPresenter presenter) {
            return presenter;
        }
    }

    /**
     * Contributes three MediaPlayPresenter map entries, online, local and landscape, each
     * fragment-scoped, so a component that installs it gets one of each presenter per fragment
     * scope. Because the methods are not static, their factories hold an instance of this module.
     */
    @dagger.Module
    class LandscapeMediaModule {
        @FragmentScope
        @Provides
        @IntoMap
        @StringKey("online")
        public MediaPlayContract.MediaPlayPresenter provideOnlinePlayer(MediaPlayPresenter2 presenter) {
            return presenter;
        }

        @FragmentScope
        @Provides
        @IntoMap
        @StringKey("local")
        public MediaPlayContract.MediaPlayPresenter provideLocalPlayer(KklMediaPlayPresenter presenter) {
            return presenter;
        }

        @FragmentScope
        @Provides
        @IntoMap
        @StringKey("landscape")
        public MediaPlayContract.MediaPlayPresenter provideLandscapePlayer(LandscapePlayPresenter presenter) {
            return presenter;
        }
    }
}
