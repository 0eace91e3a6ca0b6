/*
 * Parcelable carrier for a single access token. @Keep keeps the class and its members through code
 * shrinking, and CREATOR is the factory the Parcelable framework looks up to rebuild instances.
 */
package com.syverex.la.allaboutplay.mediaplay.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;

/**
 * 需要授权的实体
 */
@Keep
public class ProtectedResource implements Parcelable {
  public String accessToken;

  public ProtectedResource() {
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(accessToken);
  }

  /**
   * Must read fields in the same order that writeToParcel writes them. It is protected so
   * subclasses can chain to it before reading their own fields.
   */
  protected ProtectedResource(Parcel in) {
    accessToken = in.readString();
  }

  public static final Creator<ProtectedResource> CREATOR = new Creator<ProtectedResource>() {
    @Override
    public ProtectedResource createFromParcel(Parcel in) {
      return new ProtectedResource(in);
    }

    @Override
    public ProtectedResource[] newArray(int size) {
      return new ProtectedResource[size];
    }
  };
}
