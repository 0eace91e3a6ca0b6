/*
 * Serializable day entry with two numbers and two flags that setday and setkbit can only switch
 * on; the getters return them boxed.
 */
package com.valvotro.opencourse.entity;

import java.io.Serializable;

public class SignInEntity implements Serializable {
    public int day;
    public int dayKbit;

    private boolean isday = false;
    private boolean iskbit = false;

    public void setday() {
        isday = true;
    }

    public void setkbit() {
        iskbit = true;
    }

    public Boolean getday() {
        return isday;
    }

    public Boolean getkbit() {
        return iskbit;
    }


}
