package com.valvotro.opencourse.entity;

/**
 * Description:广播 是否显示
 */

public class BroadCastDisplayData {
    /**
     * Defaults to 0, which is neither of the listed values.
     */
    public int isValidate;//1 显示   2 不显示
}
