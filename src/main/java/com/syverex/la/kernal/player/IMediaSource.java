package com.syverex.la.kernal.player;

import android.os.Parcelable;

/**
 * 自定义MediaSource的基类接口
 */
public interface IMediaSource extends Parcelable {
}
