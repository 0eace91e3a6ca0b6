/*
 * Tracks AboveAction tasks by group name and changes priorities or cancels tasks one group at a
 * time. Groups live in a concurrent map of copy-on-write lists. Adding, lookup-or-create and
 * removing are synchronized, so deleting an emptied group cannot interleave with adding to it.
 * findTask, pickRandomGroup and applyToGroup read without the lock. Reprioritizing works on the
 * queue given at construction: a task still waiting there is pulled out, given a new
 * currentPriority and passed back to the dispatcher to enqueue.
 */
package com.syverex.la.kernal.task.pool;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * <p>描述：处理任务调度<br>
 */
public final class TaskScheduler {
    /**
     * Maps each group name to its tasks; removeTask deletes a group once its list becomes empty.
     */
    final Map<String, List<AboveAction<?>>> groups;
    final BlockingQueue<Runnable> queue;
    private NetworkModule dispatcher;

    TaskScheduler(NetworkModule dispatcher, BlockingQueue<Runnable> queue){
        this.dispatcher = dispatcher;
        this.groups = new ConcurrentHashMap<>();
        this.queue = queue;
    }

    public synchronized void addTask(AboveAction<?> task) {
        List<AboveAction<?>> list = getGroup(task.groupName());
        list.add(task);
    }

    /**
     * Creates the group on a miss, so it never returns null; calling it only to look up a group
     * also leaves an empty group behind.
     */
    public synchronized List<AboveAction<?>> getGroup(String name) {
        List<AboveAction<?>> list = groups.get(name);
        if (list == null) {
            list = new CopyOnWriteArrayList<>();
            groups.put(name, list);
        }
        return list;
    }

    /**
     * Matching uses equals, and the stored instance is returned, which may be a different object
     * from the argument.
     */
    public AboveAction<?> findTask(AboveAction<?> task) {
        List<AboveAction<?>> list = groups.get(task.groupName());
        if (list == null || list.isEmpty()) {
            return null;
        }
        for (AboveAction<?> aboveAction : list) {
            if (aboveAction.equals(task)) {
                return aboveAction;
            }
        }
        return null;
    }

    public synchronized void removeTask(AboveAction<?> task) {
        List<AboveAction<?>> list = groups.get(task.groupName());
        if (list == null || list.isEmpty()) {
            return;
        }
        list.remove(task);
        if (list.isEmpty()) {
            groups.remove(task.groupName());
        }
    }

    /**
     * Returns the group at a random position, falling back to the first non-empty group when that
     * one is empty. For example, with groups [empty, A, B] and i=0, result is the empty list, A
     * becomes backup, and A is returned. Returns null when there are no groups or all of them are
     * empty.
     */
    public List<AboveAction<?>> pickRandomGroup() {
        Collection<List<AboveAction<?>>> values = groups.values();
        if (values.isEmpty()) {
            return null;
        }
        int index = 0;
        int i = (int) (Math.random() * values.size());
        List<AboveAction<?>> backup = null;
        List<AboveAction<?>> result = null;
        for (List<AboveAction<?>> item : values) {
            if (backup == null && item.size() > 0) {
                if (result != null) {
                    backup = item;
                    break;
                }
                backup = item;
            }

            if (i == index) {
                if (backup != null) {
                    result = item;
                    break;
                }
                result = item;
            }
            index++;
        }
        //如果为空，调用一个备份
        if (result == null || result.isEmpty()) {
            result = backup;
        }
        return result;
    }

    public void reprioritize(AboveAction<?> task, int newPriority) {
        // With an empty queue no task can be waiting, so there is nothing to move.
        if (queue.isEmpty()) {
            return;
        }
        if (task.state != 2) {
            //状态不允许
            return;
        }
        // remove succeeds only while the task is still queued, so a task already taken by a worker
        // keeps its old priority.
        if (queue.remove(task)) {
            task.currentPriority = newPriority;
            dispatcher.enqueue(task);
        }
    }

    /**
     * i selects the action for matching tasks. 0 adds one to currentPriority, skipping tasks
     * already at 1. 1 subtracts one. 2 cancels through the dispatcher. Other values do nothing. A
     * null tag matches every task in the group.
     */
    public void applyToGroup(int i, String groupName, String tag) {
        List<AboveAction<?>> aboveActions = groups.get(groupName);
        if (aboveActions == null || aboveActions.isEmpty()) {
            return;
        }
        switch (i) {
            case 0:
                for (AboveAction<?> item : aboveActions) {
                    //如果tag 不匹配则不做处理
                    if (tag != null && !tag.equals(item.getTag())) {
                        continue;
                    }
                    //如果定为是高级别，则不做处理
                    if (item.currentPriority == 1) {
                        continue;
                    }
                    reprioritize(item, item.currentPriority + 1);
                }
                break;
            case 1:
                for (AboveAction<?> item : aboveActions) {
                    //如果tag 不匹配则不做处理
                    if (tag != null && !tag.equals(item.getTag())) {
                        continue;
                    }
                    reprioritize(item, item.currentPriority - 1);
                }
                break;
            case 2:
                // Copy-on-write lists iterate over a snapshot, so a cancel that changes this group
                // does not disturb the loop.
                for (AboveAction<?> item : aboveActions) {
                    //如果tag 不匹配则不做处理
                    if (tag != null && !tag.equals(item.getTag())) {
                        continue;
                    }
                    dispatcher.cancel(item);
                }
                break;
        }
    }
}
