/*
 * Int codes for the quantity a screen swipe steps: progress, volume or brightness (1–3).
 */
package com.valvotro.opencourse.playmodule.kklplayer;

public class KklPlayerGestureStep {
    /**滑屏步进：进度*/
    public final static int STEP_PROGRESS = 1;
    /**滑屏步进：音量*/
    public final static int STEP_VOLUME = 2;
    /**滑屏步进：亮度*/
    public final static int STEP_BRIGHT = 3;
}
