// Stand-in for Tencent IM's message element base (com.tencent.TIMElem).
package com.tencent;

public abstract class TIMElem {

    public abstract TIMElemType getType();
}
