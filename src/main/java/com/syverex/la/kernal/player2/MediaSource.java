package com.syverex.la.kernal.player2;

import android.os.Parcelable;

/**
 * 关联播放器视频的基本数据源接口，所有播放器数据源都需要直接或者间接继承该接口。
 */
@SuppressWarnings({"unused", "EmptyMethod"})
public interface MediaSource extends Parcelable {
}
