package com.syverex.la.global.router;

import com.syverex.la.router.core.RouteRequest;

/**
 * Shared route paths; the keys listed under get: must match the extras RouterHelper puts on the
 * postcard.
 */
public interface RouterPaths {
    /**
     * 调试工具
     */
    RouteRequest debugTool = RouteRequest.of("/debug/debugtool");

    /**
     * webview页面
     * get:
     * URL    String
     * AUTO_SET_TITLE   boolean
     * SHOW_HEAD        boolean
     * isFromBroadCast  boolean
     */
    RouteRequest webView = RouteRequest.of("/h5/webview");

    /**
     * 圈子列表
     */
    RouteRequest circleList = RouteRequest.of("/circle/circleList");

    /**
     * 直播详情
     */
    RouteRequest liveDetail = RouteRequest.of("/live/liveDetail");

    RouteRequest postDetail = RouteRequest.of("/post/postDetail");

    /**
     * 修改信息
     */
    RouteRequest modifyingData = RouteRequest.of("/main/modifyingData");

    /**
     * 课程详情
     * get:
     * courseId {@link String}
     * IS_ALLOWED_PORTAIT {@link boolean}
     * isFromBroadCast    {@link boolean}
     * videoEntrance {@link String}
     */
    RouteRequest courseDetail = RouteRequest.of("/play/courseDetail");

    RouteRequest fmDetail = RouteRequest.of("/play/fmDetail");

    /**
     * 自定义title
     * get:
     * TITLE String
     * FNAME String
     * FBUNDLE Bundle
     */
    RouteRequest customerTitle = RouteRequest.of("/main/customerTitleActivity");

    /**
     * 分享
     * get:
     * shareTitle String
     * shareContent String
     * shareUrl String
     * shareImgUrl String
     */
    RouteRequest webShare = RouteRequest.of("/web/share");

    /**
     * 注册
     */
    RouteRequest register = RouteRequest.of("/main/register");

    /**
     * 登陆
     */
    RouteRequest login = RouteRequest.of("/main/login");


    RouteRequest registerClass = RouteRequest.of("/register/class");

    RouteRequest registerAccount = RouteRequest.of("/register/account");

    RouteRequest registerQqAccount = RouteRequest.of("/register/qqAccount");

    RouteRequest registerQqBind = RouteRequest.of("/register/qqBind");

    /**
     * 联系我们
     */
    RouteRequest contactUs = RouteRequest.of("/main/contactUs");

    /**
     * h5选择文件
     */
    RouteRequest takePhoto = RouteRequest.of("/main/takePhoto");

    /**
     * openDebugTool navigates to this route, not to debugTool.
     */
    RouteRequest checkup = RouteRequest.of("/main/checkup");

    /**
     * openImagePreview fills this page with the images list and curId.
     */
    RouteRequest urlImagePreview = RouteRequest.of("/main/urlImagePreview");

    /**
     * Must resolve to a DialogFragment, or showWaitingDialog quietly shows nothing.
     */
    RouteRequest englishWaiting = RouteRequest.of("/english/showWaiting");

    /**
     * Opened for a result by openSubject, which passes subjectId.
     */
    RouteRequest selectBook = RouteRequest.of("/training/selectBook");
}
