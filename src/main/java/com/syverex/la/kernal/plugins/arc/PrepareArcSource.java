package com.syverex.la.kernal.plugins.arc;

import com.syverex.la.kernal.player.IPrepareMediaSource;

/**
 * 关于Arc播放器的数据源
 */
public abstract class PrepareArcSource implements IPrepareMediaSource {
}
