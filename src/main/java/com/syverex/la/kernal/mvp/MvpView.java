package com.syverex.la.kernal.mvp;

/**
 * <p>描述：MVP中的view<br>
 */
public interface MvpView extends EmptyView {
}
