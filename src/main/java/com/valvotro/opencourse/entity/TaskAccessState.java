/*
 * getState returns the declaration ordinal, so Normal is 0, NewTask 1, ToAccept 2 and Clear 3.
 */
package com.valvotro.opencourse.entity;

// 任务中心入口状态，枚举声明的顺序即状态值，不可更改
public enum TaskAccessState {
    Normal,
    NewTask,
    ToAccept,
    Clear;

    public int getState() {
        return this.ordinal();
    }
}
