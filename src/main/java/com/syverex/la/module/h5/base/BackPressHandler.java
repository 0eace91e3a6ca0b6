package com.syverex.la.module.h5.base;

/**
 * @描述 : H5 处理Back事件对象
 */

public interface BackPressHandler {

    boolean onBackPressed2();

}
