// Stand-in for Tencent IM's emoticon element (com.tencent.TIMFaceElem): its data names the face.
package com.tencent;

public class TIMFaceElem extends TIMElem {

    private byte[] data;

    public void setData(byte[] data) {
        this.data = data;
    }

    public byte[] getData() {
        return data;
    }

    @Override
    public TIMElemType getType() {
        return TIMElemType.Face;
    }
}
