/*
 * Declares the app's remote endpoints as constants, built once when the interface is initialized
 * and shared by every class that reads them. ApiRequest.POST keys an endpoint by a five-digit code
 * string, ApiRequest.NG by a dotted service.Facade.method name, and POST_VIDEO by its response
 * type alone. Each endpoint is paired with a response type, given as a Class, a Gson Type or null.
 * Some definitions chain setNeedToken, setNeedDeviceId or setForceAddParamToUrl on the built
 * endpoint, so each of these setters returns the endpoint type again.
 */
package com.syverex.la.main.api;

import com.google.gson.reflect.TypeToken;
import com.syverex.la.center.modules.entity.AccountEntity;
import com.syverex.la.framework.http.api.ApiRequest;
import com.syverex.la.framework.model.bean.BaseGatherData;
import com.syverex.la.framework.model.bean.PageList;
import com.syverex.la.global.entity.ClassEntity;
import com.syverex.la.kernal.http.ApiEndpoint;
import com.syverex.la.kernal.lf.facade.JsonFacade;
import com.syverex.la.main.modules.findpassword.entity.AccountInfo;
import com.syverex.la.main.modules.login.entity.LoginModel;
import com.syverex.la.main.modules.login.entity.LoginQQModel;
import com.syverex.la.main.modules.splash.entity.AdvertisementInformationData;
import com.syverex.la.main.modules.splash.entity.AdvertisementValidate;
import com.syverex.la.main.modules.verify.CardVerifyInfo;
import com.syverex.la.modules.downloadremark.entity.CheckPermissionEntity;
import com.valvotro.opencourse.entity.CdnVideoUrlEntity;
import com.valvotro.opencourse.entity.CdnVideoUrlResponseJsonMapper;
import com.valvotro.opencourse.entity.CheckUpDateEntity;
import com.valvotro.opencourse.entity.ClassNotificationListMapper;
import com.valvotro.opencourse.entity.CourseLessons;
import com.valvotro.opencourse.entity.CourseListData;
import com.valvotro.opencourse.entity.CourseisDeletEntity;
import com.valvotro.opencourse.entity.FmDetailEntity;
import com.valvotro.opencourse.entity.InformationCommentMapper;
import com.valvotro.opencourse.entity.InformationNumEntity;
import com.valvotro.opencourse.entity.MemberStateData;
import com.valvotro.opencourse.entity.TencentLoginData;

import java.util.List;
import java.util.Map;

public interface ApiEndpoints {

    // 检测升级
    ApiEndpoint checkUpdate = ApiRequest.POST("06001", CheckUpDateEntity.class);

    @Deprecated
    ApiEndpoint courseList = ApiRequest.POST("04002", CourseListData.class);

    @Deprecated
    ApiEndpoint lessonList = ApiRequest.NG("vodprod.LessonListFacade.getLessonList", CourseListData.class);

    /**
     * An anonymous TypeToken subclass is needed because a Class literal cannot carry the
     * PageList<CourseLessons> type argument; getType() keeps the full generic type at runtime.
     */
    ApiEndpoint lessonListForApp = ApiRequest.NG("vodprod.CourseVideoServiceFacade.getLessonListForApp", new TypeToken<PageList<CourseLessons>>() {
    }.getType());

    /**
     * Token flag set to true here; most NG endpoints in this interface leave it unset and take
     * whatever default ApiRequest.NG gives.
     */
    ApiEndpoint checkPermission = ApiRequest.NG("member.VideoAuthFacade.checkPermission", CheckPermissionEntity.class).setNeedToken(true);

    /**
     * Token flag false, as it is also set on queryMemberList, extUserBindAndLogin and the POST
     * codes 01001, 01003, 01008 and 01010.
     */
    ApiEndpoint login = ApiRequest.NG("authservice.LoginServiceFacade.login", LoginModel.class).setNeedToken(false);

    ApiEndpoint checkPerfectMemInfo = ApiRequest.NG("member.MemberWriteFacade.checkPerfectMemInfo", Boolean.class);

    ApiEndpoint checkMemStatus = ApiRequest.NG("member.MemberWriteFacade.checkMemStatus", MemberStateData.class);

    /**
     * The only endpoint here that sets the device-id flag.
     */
    ApiEndpoint qqLogin = ApiRequest.POST("19001", LoginQQModel.class).setNeedDeviceId(true);

    @Deprecated
    ApiEndpoint cdnVideoUrl = ApiRequest.POST_VIDEO(CdnVideoUrlResponseJsonMapper.class).setForceAddParamToUrl(true);

    ApiEndpoint routeStream = ApiRequest.NG("vodprod.RouteFacade.routeStream", String.class);

    /**
     * Anonymous TypeToken again, here to keep the element type of List<CdnVideoUrlEntity>.
     */
    ApiEndpoint playInfo = ApiRequest.NG("fm.FMServiceFacade.getPlayInfo", new TypeToken<List<CdnVideoUrlEntity>>() {
    }.getType());

    ApiEndpoint advertisementValidate = ApiRequest.POST("21002", AdvertisementValidate.class);

    // 获取广告信息
    ApiEndpoint advertisementInfo = ApiRequest.POST("21001", AdvertisementInformationData.class);

    ApiEndpoint fmDetail = ApiRequest.POST("13002", FmDetailEntity.class);

    ApiEndpoint playCode = ApiRequest.POST("15001", String.class);

    ApiEndpoint loginLogUrl = ApiRequest.NG("member.VideoAuthFacade.getLoginLogUrl", String.class);

    ApiEndpoint videoCode = ApiRequest.POST("05025", String.class);

    ApiEndpoint confirmMember = ApiRequest.NG("member.MemberServiceFacade.confirmMember", String.class);

    ApiEndpoint trialCardList = ApiRequest.NG("member.MemberInfoFacade.getTrialCardList", new TypeToken<PageList<CardVerifyInfo>>() {
    }.getType());

    /**
     * setNeedToken applies to the endpoint NG returns, not to the Type built inside the argument
     * list.
     */
    ApiEndpoint queryMemberList = ApiRequest.NG("member.MemberServiceFacade.queryMemberList", new TypeToken<List<AccountInfo>>() {
    }.getType()).setNeedToken(false);

    //根据学校和年级查询班级
    ApiEndpoint classesBySchoolAndGrade = ApiRequest.NG("common.SchoolClassServiceFacade.getBySchoolIdAndGrade", new TypeToken<PageList<ClassEntity>>(){}.getType());

    //检验当前学校是否有合作关系
    ApiEndpoint checkSchoolCooperant = ApiRequest.NG("member.RegisterServiceFacade.checkSchoolCooperant", Boolean.class);

    ApiEndpoint loginName = ApiRequest.NG("member.RegisterServiceFacade.getLoginName", AccountEntity.class);

    ApiEndpoint extUserBindAndLogin = ApiRequest.NG("authservice.LoginServiceFacade.extUserBindAndLogin", LoginModel.class).setNeedToken(false);

    /**
     * Declares Object.class as the response type, so no specific entity class is given.
     */
    ApiEndpoint loginCode01003 = ApiRequest.POST("01003", Object.class).setNeedToken(false);

    ApiEndpoint loginCode01001 = ApiRequest.POST("01001", Object.class).setNeedToken(false);


    ApiEndpoint gatherData = ApiRequest.POST("15002", BaseGatherData.class);

    /**
     * Passes null as the response type, as code01008, code01001, code01002, code05017,
     * markMessages, code12008 and code05012 also do.
     */
    ApiEndpoint code01009 = ApiRequest.POST("01009", null);

    ApiEndpoint code01010 = ApiRequest.POST("01010", Object.class).setNeedToken(false);

    ApiEndpoint code01008 = ApiRequest.POST("01008", null).setNeedToken(false);

    /**
     * Uses the same code string 01001 as loginCode01001, but with a null response type instead of
     * Object.class.
     */
    ApiEndpoint code01001 = ApiRequest.POST("01001", null).setNeedToken(false);

    ApiEndpoint tencentLogin19003 = ApiRequest.POST("19003", TencentLoginData.class);

    ApiEndpoint tencentLogin19002 = ApiRequest.POST("19002", TencentLoginData.class);

    ApiEndpoint code01002 = ApiRequest.POST("01002", null);

    ApiEndpoint code05017 = ApiRequest.POST("05017", null);


    /**
     * Declared with the raw Map.class, so no key or value types are given for the response.
     */
    ApiEndpoint queryMessagesCount = ApiRequest.NG("message.MessageServiceFacade.queryMessagesCount", Map.class);

    ApiEndpoint queryMessages = ApiRequest.NG("message.MessageServiceFacade.queryMessages", ClassNotificationListMapper.QueryMsgsResDTO.class);

    //标记消息
    ApiEndpoint markMessages = ApiRequest.NG("message.MessageServiceFacade.markMessages", null);

    ApiEndpoint queryMessageByType = ApiRequest.NG("message.MessageServiceFacade.queryMessageByType", InformationCommentMapper.InforCommentData.class);

    /**
     * The List<InformationNumEntity.ResultObjectEntity> type is assembled by
     * JsonFacade.newParameterizedType from the raw and argument classes, instead of by an
     * anonymous TypeToken.
     */
    ApiEndpoint queryNotReadMessageCount = ApiRequest.NG("message.MessageServiceFacade.queryNotReadMessageCount", JsonFacade.newParameterizedType(List.class, InformationNumEntity.ResultObjectEntity.class));

    //判断课程是否删除
    ApiEndpoint courseIsDelete = ApiRequest.POST("03016", CourseisDeletEntity.class);

    ApiEndpoint isExistTopicOrReply = ApiRequest.NG("community.NewCircleTopicServiceFacade.isExistTopicOrReply", Boolean.class);

    ApiEndpoint code12008 = ApiRequest.POST("12008", null);

    ApiEndpoint code05012 = ApiRequest.POST("05012", null);
}
