/*
 * Push message with a title, content and a nested scheme record. Only the scheme can be passed
 * through a Parcel.
 */
package com.valvotro.push.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class PushContentEntity {

    public String title;
    public String content;
    public PushSchemeEntity pushSchemeEntity;


    public static class PushSchemeEntity implements Parcelable {

        public String scheme;
        public String msgId;
        public String msgType;

        public PushSchemeEntity() {
        }

        /**
         * Reads fields in the order writeToParcel writes them: msgId, msgType, scheme. Changing
         * one side without the other would shift every value.
         */
        protected PushSchemeEntity(Parcel in) {
            msgId = in.readString();
            msgType = in.readString();
            scheme = in.readString();
        }

        public static final Creator<PushSchemeEntity> CREATOR = new Creator<PushSchemeEntity>() {
            @Override
            public PushSchemeEntity createFromParcel(Parcel in) {
                return new PushSchemeEntity(in);
            }

            @Override
            public PushSchemeEntity[] newArray(int size) {
                return new PushSchemeEntity[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(msgId);
            dest.writeString(msgType);
            dest.writeString(scheme);
        }
    }


}
