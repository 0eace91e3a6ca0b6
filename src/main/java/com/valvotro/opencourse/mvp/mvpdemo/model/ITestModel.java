/*
 * Callback the model uses to hand back a loaded result or an error message.
 */
package com.valvotro.opencourse.mvp.mvpdemo.model;

public interface ITestModel {
    void success(Object data);


    void error(String message);
}
