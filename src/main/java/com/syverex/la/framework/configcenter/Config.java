/*
 * Key-value config entry kept from shrinking so that JSON entries map onto its public fields.
 */
package com.syverex.la.framework.configcenter;

import android.support.annotation.Keep;

@Keep
public class Config {
    public String key;
    public String value;
}
