/*
 * Outcome of Query.loadResult. Repository reads only success, value and message; source is not
 * consulted.
 */
package com.syverex.la.kernal.repository;

public class RepositoryResult<T> {
    public T value;
    public String message;
    public Repository.ResultType source;
    public boolean success;

    public RepositoryResult(T value, Repository.ResultType source, boolean success, String message) {
        this.value = value;
        this.success = success;
        this.message = message;
        this.source = source;
    }
}
