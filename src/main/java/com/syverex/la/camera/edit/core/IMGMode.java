package com.syverex.la.camera.edit.core;

/**
 * 编辑模式
 */
public enum IMGMode {

    /** 默认模式 */
    NONE,

    /** 涂鸦模式 */
    DOODLE,

    /** 马赛克模式 */
    MOSAIC,

    /** 裁剪模式 */
    CLIP

}
