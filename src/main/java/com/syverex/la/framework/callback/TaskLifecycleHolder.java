/*
 * Holds a task for a state view. An empty-state action swaps it for a fresh TaskFacade request
 * built from the same tag, group, work and callback. A retry re-executes the held task, and a null
 * task makes both actions do nothing.
 */
package com.syverex.la.framework.callback;

import com.syverex.la.kernal.lf.facade.TaskFacade;
import com.syverex.la.kernal.task.pool.AboveAction;
import com.syverex.la.lib.a.stateview.StateListener;

/**
 * 任务的转移持有者
 *
 */
public class TaskLifecycleHolder implements StateListener {
	private AboveAction task;

	public TaskLifecycleHolder(AboveAction task) {
		this.task = task;
	}

	@Override
	public void onEmptyAction() {
		if (task != null) {
			task = TaskFacade.request(task.getTag(), task.groupName(), task.getWork(), task.getCallback());
		}

	}

	@Override
	public void onRetry() {
		if (task != null) {
			TaskFacade.execute(task);
		}
	}
}
