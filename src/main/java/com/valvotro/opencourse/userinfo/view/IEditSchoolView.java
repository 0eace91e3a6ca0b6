/*
 * Actions a school-editing screen offers: close, or report an invalid school or failed
 * confirmation.
 */
package com.valvotro.opencourse.userinfo.view;

public interface IEditSchoolView {

    void exit();

    void showSchoolInvalid();

    void showConfirmFailed();

}
