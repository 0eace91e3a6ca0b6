/*
 * Holds one navigation target's tag, fragment class and arguments. The constructor leaves fragment
 * null for callers to set later.
 */
package com.syverex.la.global.entity;

import android.os.Bundle;
import android.support.v4.app.Fragment;

public class NavigationEntry {
    public String tag;
    public Class<?> fragmentClass;
    public Bundle arguments;
    public Fragment fragment;

    public NavigationEntry(String s, Class<?> cls, Bundle bundle) {
        tag = s;
        fragmentClass = cls;
        arguments = bundle;
    }

}
