package com.valvotro.opencourse.ui.activity;

/**
 * 运行状态数据对象
 */
public class QosObject {
    /**CPU占用率*/
    public String cpuUsage;
    /**使用的虚拟内存*/
    public int    vss;
    /**比例分配共享库占用的内存**/
    public int    pss;
}
