/*
 * Holds a single int validity flag; Keep stops code shrinking from removing or renaming the class.
 */
package com.syverex.la.main.modules.splash.entity;

import android.support.annotation.Keep;

@Keep
public class AdvertisementValidate{
    /**
     * 是否有效
     */
    public int isValidate;
}
