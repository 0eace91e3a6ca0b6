/*
 * View contract that combines the MVP view interface with its extension and adds no members.
 */
package com.syverex.la.framework.base;

import com.syverex.la.kernal.mvp.MvpView;
import com.syverex.la.kernal.mvp.MvpViewExtension;

public interface BaseView extends MvpView, MvpViewExtension {

}
