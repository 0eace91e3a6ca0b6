/*
 * Checked exception that RepositoryCallback uses to mark cancellations and task-layer exceptions,
 * which its onError skips.
 */
package com.syverex.la.framework.repository;

public class TaskAdapterException extends Exception {
    public TaskAdapterException() {
        super();
    }

    public TaskAdapterException(String message) {
        super(message);
    }

    public TaskAdapterException(String message, Throwable cause) {
        super(message, cause);
    }

    public TaskAdapterException(Throwable cause) {
        super(cause);
    }
}
