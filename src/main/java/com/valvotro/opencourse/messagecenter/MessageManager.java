package com.valvotro.opencourse.messagecenter;

import com.syverex.la.framework.base.BaseTask;
import com.syverex.la.framework.helper.UserSession;
import com.syverex.la.kernal.http.HttpResponse3;
import com.syverex.la.main.api.ApiEndpoints;
import com.valvotro.opencourse.entity.ClassNotificationListMapper;
import com.valvotro.opencourse.entity.CourseisDeletEntity;
import com.valvotro.opencourse.entity.InformationCommentMapper;
import com.valvotro.opencourse.entity.InformationCst;
import com.valvotro.opencourse.entity.InformationNumEntity;
import com.valvotro.opencourse.ui.fragment.personalcenter.MsgNumEntity;
import com.valvotro.opencourse.ui.fragment.personalcenter.PersonalCenterApi;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * The message centre's server calls: class notifications, comment and praise messages, their
 * unread counts, and the replies written from the message lists. Each call runs on the calling
 * (background) thread.
 */
public class MessageManager extends BaseTask {

    @Inject
    public MessageManager() {
    }

    /**
     * One page of messages of the given types; a null isRead asks for read and unread alike.
     */
    public HttpResponse3<ClassNotificationListMapper.QueryMsgsResDTO> getMessageListRequest(int pageNum, int pageSize, List<String> types, Boolean isRead) {
        Map<String, Object> query = new HashMap<>();
        query.put("pageNum", pageNum);
        query.put("pageSize", pageSize);
        query.put("types", types);
        if (isRead != null) {
            query.put("isRead", isRead);
        }
        Map<String, Object> params = new HashMap<>();
        params.put("queryMsgsReqDTO", query);
        return super.execute(ApiEndpoints.queryMessages, params);
    }

    /**
     * Marks the given messages read; null ids mark every message of the types read.
     */
    public HttpResponse3<ClassNotificationListMapper.QueryMsgsResDTO> setMessageReadRequest(List<String> types, List<Long> messageIds) {
        Map<String, Object> mark = new HashMap<>();
        mark.put("types", types);
        mark.put("messageIds", messageIds);
        Map<String, Object> params = new HashMap<>();
        params.put("markMsgsReqDTO", mark);
        return super.execute(ApiEndpoints.markMessages, params);
    }

    /**
     * Unread counts of the given message types, summed per type code.
     */
    public HttpResponse3<MsgNumEntity> getMessageCount(List<String> types) {
        Map<String, Object> count = new HashMap<>();
        count.put("types", types);
        count.put("isRead", false);
        Map<String, Object> params = new HashMap<>();
        params.put("queryMsgsCountReqDTO", count);
        return super.execute(PersonalCenterApi.MSG_NUM, params);
    }

    /**
     * One page of comment or praise messages; type holds the comma-joined type codes.
     */
    public HttpResponse3<InformationCommentMapper.InforCommentData> getInformationList(String type, String pageIndex, String pageSize, String lastId) {
        Map<String, Object> params = new HashMap<>();
        params.put("type", type);
        params.put("memberId", UserSession.getInstance().getUserId());
        params.put("lastId", lastId);
        params.put("pageIndex", pageIndex);
        params.put("pageSize", pageSize);
        return super.execute(ApiEndpoints.queryMessageByType, params);
    }

    /**
     * Unread count of each of the given message types.
     */
    public HttpResponse3<List<InformationNumEntity.ResultObjectEntity>> getInforNums(List<String> types) {
        Map<String, Object> params = new HashMap<>();
        params.put("type", InformationCst.formatTypes(types));
        params.put("memberId", UserSession.getInstance().getUserId());
        return super.execute(ApiEndpoints.queryNotReadMessageCount, params);
    }

    /**
     * Whether the topic (and the reply, when given) still exists.
     */
    public HttpResponse3<Boolean> getIsDelete(String topicId, String replyId) {
        Map<String, Object> params = new HashMap<>();
        params.put("topicId", topicId);
        params.put("replyId", replyId);
        return super.execute(ApiEndpoints.isExistTopicOrReply, params);
    }

    /**
     * Whether the course comment has been deleted.
     */
    public HttpResponse3<CourseisDeletEntity> getCourseIsDelete(String commentId) {
        Map<String, Object> params = new HashMap<>();
        params.put("commentId", commentId);
        return super.execute(ApiEndpoints.courseIsDelete, params);
    }

    /**
     * Replies to a topic post (service 12008); memIdEd is the member replied to.
     */
    public HttpResponse3<Object> sendComment(String topicId, String parentId, String memIdEd, String content, int isSecretInfo) {
        Map<String, Object> params = new HashMap<>();
        params.put("memberId", UserSession.getInstance().getUserId());
        params.put("topicId", topicId);
        params.put("parentId", parentId);
        params.put("memIdEd", memIdEd);
        params.put("content", content);
        params.put("isSecretInfo", String.valueOf(isSecretInfo));
        return super.execute(ApiEndpoints.code12008, params);
    }

    /**
     * Replies to a talk (service 05012); targetId is the member replied to, empty for the talk itself.
     */
    public HttpResponse3<Object> sendTalkComment(String talkId, String targetId, String content) {
        Map<String, Object> params = new HashMap<>();
        params.put("memberId", UserSession.getInstance().getUserId());
        params.put("talkId", talkId);
        params.put("targetId", targetId);
        params.put("content", content);
        return super.execute(ApiEndpoints.code05012, params);
    }
}
