package com.syverex.la.framework.log;

/**
 * The log endpoint's answer to one uploaded file: whether it was stored, and why not.
 */
public class LogBean {

    public boolean status;

    public String msg;
}
