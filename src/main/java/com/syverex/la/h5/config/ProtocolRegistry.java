/*
 * Binds each dispatch name string to the protocol class that handles it, with every binding held
 * as a constant of this interface. Each entry is built by DispatchRequest.create from a handler
 * class and a name string, and one entry is further marked with withInjectable. allProtocols then
 * gathers every declared entry into a single array.
 */
package com.syverex.la.h5.config;

import com.syverex.la.h5.protocol.banner.CircleListProtocol;
import com.syverex.la.h5.protocol.banner.CourseDetailProtocol;
import com.syverex.la.h5.protocol.banner.FmDetailProtocol;
import com.syverex.la.h5.protocol.banner.LiveDetailProtocol;
import com.syverex.la.h5.protocol.banner.PostDetailProtocol;
import com.syverex.la.h5.protocol.banner.SeeRecentlyDetailProtocol;
import com.syverex.la.h5.protocol.lecture.LecturePlayProtocol;
import com.syverex.la.h5.protocol.english.ChallengeDialogProtocol;
import com.syverex.la.h5.protocol.english.ChallengeStartProtocol;
import com.syverex.la.h5.protocol.english.PlayProtocol;
import com.syverex.la.h5.protocol.english.PlayerStateProtocol;
import com.syverex.la.h5.protocol.main.ClosePageProtocol;
import com.syverex.la.h5.protocol.main.HostDataProtocol;
import com.syverex.la.h5.protocol.main.OpenUrlProtocol;
import com.syverex.la.h5.protocol.main.RefreshAfterQuitProtocol;
import com.syverex.la.h5.protocol.main.SetNavigationBarProtocol;
import com.syverex.la.h5.protocol.main.ShowMessageProtocol;
import com.syverex.la.h5.protocol.main.UrlImagePreviewProtocol;
import com.syverex.la.h5.protocol.main.UserIdProtocol;
import com.syverex.la.h5.protocol.navigation.FinishActivityProtocol;
import com.syverex.la.h5.protocol.navigation.RankDetailProtocol;
import com.syverex.la.h5.protocol.navigation.SetGradeProtocol;
import com.syverex.la.h5.protocol.schoolwork.ImagePreviewProtocol;
import com.syverex.la.h5.protocol.schoolwork.ImagePreviewWithUploadProtocol;
import com.syverex.la.h5.protocol.schoolwork.ImageUploadProtocol;
import com.syverex.la.module.h5.base.model.DispatchRequest;
import com.syverex.la.module.h5.base.protocol.handler.CloseActivityProtocol;
import com.syverex.la.module.h5.base.protocol.handler.CloseWithToastProtocol;
import com.syverex.la.module.h5.base.protocol.handler.ReloadWebProtocol;

public interface ProtocolRegistry {

    /**
     * Interface fields are implicitly public, static and final, so each entry is created once,
     * when the interface is initialized, and every reader shares it.
     */
    DispatchRequest quitWebView = DispatchRequest.create(CloseActivityProtocol.class, "quitWebView");
    DispatchRequest quitWebViewWithError = DispatchRequest.create(CloseWithToastProtocol.class, "quitWebViewWithError");
    DispatchRequest webContentLoaded = DispatchRequest.create(ReloadWebProtocol.class, "webContentLoaded");
    DispatchRequest refreshAfterWebViewQuit = DispatchRequest.create(RefreshAfterQuitProtocol.class, "refreshAfterWebViewQuit");
    /**
     * The three base handlers here are referenced by their full package name instead of through an
     * import.
     */
    DispatchRequest webContentLoadedAll = DispatchRequest.create(com.syverex.la.module.h5.base.protocol.handler.PostEventProtocol.class, "webContentLoadedAll");
    DispatchRequest registerEvent = DispatchRequest.create(com.syverex.la.module.h5.base.protocol.handler.RegisterEventProtocol.class, "registerEvent");
    DispatchRequest unRegisterEvent = DispatchRequest.create(com.syverex.la.module.h5.base.protocol.handler.UnregisterEventProtocol.class, "unRegisterEvent");
    DispatchRequest invokeSignIn = DispatchRequest.create(ShowMessageProtocol.class, "invokeSignIn");
    /**
     * FmDetailProtocol also backs bannerToFmDetail below, so one handler class can serve more than
     * one name string.
     */
    DispatchRequest openFmDetail = DispatchRequest.create(FmDetailProtocol.class, "openFmDetail");
    DispatchRequest skipToSeeRecentlyDetail = DispatchRequest.create(RankDetailProtocol.class, "skipToSeeRecentlyDetail");
    DispatchRequest skipToSetSchool = DispatchRequest.create(FinishActivityProtocol.class, "skipToSetSchool");
    DispatchRequest skipToSetGrade = DispatchRequest.create(SetGradeProtocol.class, "skipToSetGrade");
    DispatchRequest bannerToCourseDetail = DispatchRequest.create(CourseDetailProtocol.class, "bannerToCourseDetail");
    DispatchRequest bannerToFmDetail = DispatchRequest.create(FmDetailProtocol.class, "bannerToFmDetail");
    DispatchRequest bannerToPostDetail = DispatchRequest.create(PostDetailProtocol.class, "bannerToPostDetail");

    @Deprecated
    DispatchRequest skipToSeeRecentlyDetailDeprecated = DispatchRequest.create(SeeRecentlyDetailProtocol.class, "skipToSeeRecentlyDetai");

    DispatchRequest bannerToLiveDetail = DispatchRequest.create(LiveDetailProtocol.class, "bannerToLiveDetail");

    DispatchRequest bannerToCircleList = DispatchRequest.create(CircleListProtocol.class, "bannerToCircleList");

    DispatchRequest commonRouter = DispatchRequest.create(OpenUrlProtocol.class, "commonRouter");
    DispatchRequest getUserId = DispatchRequest.create(UserIdProtocol.class, "getUserId");

    /**
     * From here the name strings carry an english_ prefix and underscore that the constant names
     * drop, so englishInitPlay is registered as english_initPlay; search by the string, not the
     * constant, when tracing a name.
     */
    DispatchRequest englishInitPlay = DispatchRequest.create(PlayProtocol.class, "english_initPlay");
    DispatchRequest englishPausePlay = DispatchRequest.create(PlayerStateProtocol.class, "english_pausePlay");
    DispatchRequest englishFinishChallenge = DispatchRequest.create (ChallengeStartProtocol.class, "english_finishChallenge");
    DispatchRequest englishRestartChallenge = DispatchRequest.create (ChallengeDialogProtocol.class, "english_restartChallenge");
    /**
     * The handler is referenced by its full package name, like the base handlers above.
     */
    DispatchRequest englishRetryAgain = DispatchRequest.create(com.syverex.la.h5.protocol.english.DownloadProtocol.class, "english_retryAgain");

    DispatchRequest getPictureUrl = DispatchRequest.create(ImageUploadProtocol.class, "getPictureUrl");
    DispatchRequest checkUpdate = DispatchRequest.create(ClosePageProtocol.class, "checkUpdate");
    DispatchRequest lecturePlay = DispatchRequest.create(LecturePlayProtocol.class, "lecturePlay");

    DispatchRequest urlImagePreview = DispatchRequest.create(UrlImagePreviewProtocol.class, "urlImagePreview");
    DispatchRequest imagePreviewWithReUpload = DispatchRequest.create(ImagePreviewWithUploadProtocol.class, "imagePreviewWithReUpload");
    DispatchRequest imagePreviewWithTag = DispatchRequest.create(ImagePreviewProtocol.class, "imagePreviewWithTag");
    /**
     * This is the only entry that calls withInjectable(true); every other entry keeps whatever
     * create() sets by default.
     */
    DispatchRequest setNavigationBar = DispatchRequest.create(SetNavigationBarProtocol.class, "setNavigationBar").withInjectable(true);

    DispatchRequest getInteractiveQuestion = DispatchRequest.create(HostDataProtocol.class, "getInteractiveQuestion");

    /**
     * Lists all 33 entries declared above, each exactly once, in an order that differs from the
     * declaration order; a new constant is not included until it is added here. It is declared
     * last because interface fields initialize in textual order, so every entry it references
     * already exists when the array is built.
     */
    DispatchRequest[] allProtocols = new DispatchRequest[]{
            quitWebView,
            quitWebViewWithError,
            invokeSignIn,
            webContentLoaded,
            refreshAfterWebViewQuit,
            registerEvent,
            unRegisterEvent,
            webContentLoadedAll,
            openFmDetail,
            skipToSeeRecentlyDetail,
            skipToSetSchool,
            skipToSetGrade,
            bannerToCourseDetail,
            bannerToFmDetail,
            bannerToPostDetail,
            skipToSeeRecentlyDetailDeprecated,
            bannerToLiveDetail,
            bannerToCircleList,
            commonRouter,
            getUserId,
            getPictureUrl,
            checkUpdate,
            urlImagePreview,
            englishInitPlay,
            englishPausePlay,
            englishFinishChallenge,
            englishRestartChallenge,
            englishRetryAgain,
            setNavigationBar,
            getInteractiveQuestion,
            imagePreviewWithReUpload,
            imagePreviewWithTag,
            lecturePlay,
    };
}
