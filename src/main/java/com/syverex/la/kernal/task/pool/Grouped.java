/*
 * Names the group a task belongs to; DEFAULT gives ungrouped tasks one fixed group name.
 */
package com.syverex.la.kernal.task.pool;

/**
 * <p>描述：业务，把task放到分类group，从而支持，取消分类任务，优先级设置等<br>
 */
public interface Grouped {
    String groupName();
    Grouped DEFAULT = new Grouped() {
        @Override
        public String groupName() {
            return "dg";
        }
    };
}
