// Stand-in for Tencent IM's group system-notice kinds (com.tencent.TIMGroupSystemElemType).
package com.tencent;

public enum TIMGroupSystemElemType {
    TIM_GROUP_SYSTEM_CUSTOM_INFO,
    TIM_GROUP_SYSTEM_DELETE_GROUP_TYPE
}
