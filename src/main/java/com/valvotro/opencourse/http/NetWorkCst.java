package com.valvotro.opencourse.http;

/**
 * Each constant names a remote facade method in the form module.Facade.method, for example
 * message.MessageServiceFacade with queryMessageByType.
 */
public class NetWorkCst {
    // 增加访问量（PV/UV）
    public static final String PVUVSERVICEFACADE = "message.PVUVServiceFacade.addVisitCount";

    // 消息中心-未读消息列表
    public static final String QUERYMESSAGEBYTYPE = "message.MessageServiceFacade.queryMessageByType";
    // 消息中心-未读消息条数
    public static final String QUERYNOTREADMESSAGECOUNT = "message.MessageServiceFacade.queryNotReadMessageCount";
    // 获取首页每日一句
    public static final String QUERYTALKLIST = "community.TalkServiceFacade.queryTalkList";
    // 首页主数据接口
    public static final String GETMAINDATA = "app.HomepageFacade.getHomepageDataNew";
    // 获取话题列表
    public static final String QUERYTOPICLIST = "community.NewCircleTopicServiceFacade.queryTopicList";
    // 判断是否删除
    public static final String ISEXISTTOPICORREPLY = "community.NewCircleTopicServiceFacade.isExistTopicOrReply";
    // 取消报名
    public static final String CANCELSIGN = "course.LivePublicCourseFacade.cancelSign";
    // 首页热门圈子
    public static final String QUERYHOTTABPAGE = "community.HomepageServiceFacade.queryHotTabPage";
    // 首页关注圈子
    public static final String QUERYCIRCLETABPAGE = "community.HomepageServiceFacade.queryCircleTabPage";
}
