package com.valvotro.opencourse.entity;

import java.util.List;

/**
 * Messages of one type group (comments or praises) from message.MessageServiceFacade.queryMessageByType.
 */
public class InformationCommentMapper extends BaseNetWorkMapper {

    public InforCommentData data;

    @Override
    public InforCommentData getData() {
        return data;
    }

    public static class InforCommentData {
        private List<ResultListBean> list;
        private int totalItems;

        public List<ResultListBean> getList() {
            return list;
        }

        /**
         * The older pages read the same page of messages under this name.
         */
        public List<ResultListBean> getResultList() {
            return list;
        }

        public int getTotalItems() {
            return totalItems;
        }
    }

    public static final class ResultListBean {
        /**
         * View type of the older list adapters; 3 is their "loading more" footer row.
         */
        public int itemType;
        /**
         * JSON with the course, lesson and cover of a course-comment message (MsgCommentExtendContent).
         */
        public String extendContent;
        /**
         * Send time in milliseconds, as a string.
         */
        public String createTime;

        private String uuid;
        private String type;
        private String title;
        private String content;
        private String parentId;
        private String sourceId;
        private String senderId;
        private String senderNickname;
        private String senderAvatar;
        private String messageSendTime;
        private String appImageLink;

        public String getUuid() {
            return uuid;
        }

        public String getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getParentId() {
            return parentId;
        }

        public String getSourceId() {
            return sourceId;
        }

        public String getSenderId() {
            return senderId;
        }

        public String getSenderNickname() {
            return senderNickname;
        }

        public String getSenderAvatar() {
            return senderAvatar;
        }

        public String getMessageSendTime() {
            return messageSendTime;
        }

        public String getAppImageLink() {
            return appImageLink;
        }
    }
}
