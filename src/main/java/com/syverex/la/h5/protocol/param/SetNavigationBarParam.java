/*
 * Parameter read by SetNavigationBarProtocol; the Boolean objects let each flag stay null instead
 * of being forced to false.
 */
package com.syverex.la.h5.protocol.param;

import android.support.annotation.Keep;

import com.syverex.la.h5.menu.MenuBtnAction;

import java.util.List;

@Keep
public class SetNavigationBarParam {
    public Boolean visible;
    public Boolean back;
    public String title;
    public List<MenuBtnAction> btns;
}
