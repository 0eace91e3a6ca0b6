package com.syverex.la.kernal.player;

/**
 * 需要预处理的MediaSource
 */
public interface IPrepareMediaSource extends IMediaSource{
}
