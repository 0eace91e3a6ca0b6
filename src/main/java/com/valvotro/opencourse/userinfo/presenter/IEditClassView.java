/*
 * Callbacks through which EditClassPresenter reports class input problems and closes the screen.
 */
package com.valvotro.opencourse.userinfo.presenter;

public interface IEditClassView {

    void showClassRequired();

    void showClassInvalid();

    void showConfirmFailed();

    void exit();
}
