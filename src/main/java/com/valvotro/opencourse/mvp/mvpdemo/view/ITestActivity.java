/*
 * View contract through which the presenter shows a text result.
 */
package com.valvotro.opencourse.mvp.mvpdemo.view;

public interface ITestActivity {
    void setString(String text);
}
