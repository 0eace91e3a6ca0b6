// Stand-in for Tencent IM's conversation kinds (com.tencent.TIMConversationType).
package com.tencent;

public enum TIMConversationType {
    C2C,
    Group,
    System
}
