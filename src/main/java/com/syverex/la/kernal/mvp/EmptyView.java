package com.syverex.la.kernal.mvp;

/**
 * <p>描述：MVP中view的基础契约<br>
 * A view hands its presenters the connector through which they get the host's lifecycle.
 * A placeholder view returns null.
 */
public interface EmptyView {
    MvpConnector getMvpConnector();
}
