/*
 * Holds one class notification record in public fields. Identity is the id alone, so two copies
 * that differ in read state or content are still equal.
 */
package com.valvotro.opencourse.messagecenter;

import java.io.Serializable;

public class ClassNotification implements Serializable {
    public long id;// 消息ID
    public long messageSendTime;// 消息推送时间
    public String senderId;// 消息发送者ID
    public String receiver;// 接收者
    public String parentId;// 父消息ID
    public String sourceId;// 来源ID
    public String sourceTerminal;// 源终端
    public String type;// 类型
    public String content;// 内容
    public String senderNickname;// 消息发送者名称
    public String title;// 标题
    public String senderAvatar;// 消息发送者头像
    public String appImageLink;// 移动端图片路径
    public String pcImageLink;// PC端图片路径
    public String messageDetailLink;// 消息跳转链接
    public boolean read;
    public long createTime;//创建时间
    public long updateTime;//更新时间
    public String imageLink;//图片
    public long serverTime;//服务端时间

    /**
     * Every field except id is ignored, so a list or set treats a re-fetched copy of a
     * notification as the same item.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null || !(obj instanceof ClassNotification)) {
            return false;
        }

        return ((ClassNotification) obj).id == id;
    }

    @Override
    public int hashCode() {
        // Narrows the long id to int by keeping its low 32 bits. Equal ids always give equal
        // hashes, and 5 and 4294967301 both hash to 5.
        return (int)id;
    }
}
