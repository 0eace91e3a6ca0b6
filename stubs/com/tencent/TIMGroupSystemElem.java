// Stand-in for Tencent IM's group system notice (com.tencent.TIMGroupSystemElem): a subtype and
// the user data the group's owner attached.
package com.tencent;

public class TIMGroupSystemElem extends TIMElem {

    private final TIMGroupSystemElemType subtype;
    private final byte[] userData;

    public TIMGroupSystemElem(TIMGroupSystemElemType subtype, byte[] userData) {
        this.subtype = subtype;
        this.userData = userData;
    }

    public TIMGroupSystemElemType getSubtype() {
        return subtype;
    }

    public byte[] getUserData() {
        return userData;
    }

    @Override
    public TIMElemType getType() {
        return TIMElemType.GroupSystem;
    }
}
