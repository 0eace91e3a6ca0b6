// Stand-in for Tencent IM's message element kinds (com.tencent.TIMElemType).
package com.tencent;

public enum TIMElemType {
    Text,
    Face,
    GroupSystem,
    Custom
}
