package com.syverex.la.kernal.plugins.arc2;

import com.syverex.la.kernal.player2.PreprocessMediaSource;

/**
 * 需要预处理的ARC播放器数据源
 */
public abstract class PreprocessArcMediaSource implements PreprocessMediaSource {
}
