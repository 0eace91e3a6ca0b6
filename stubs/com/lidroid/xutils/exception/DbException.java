// Stand-in for xUtils 2's DbException (library not served by a registry): a failed DbUtils
// operation. Unchecked, as the app's callers need: some catch it, others call the same DbUtils
// methods with neither a catch nor a throws clause.
package com.lidroid.xutils.exception;

public class DbException extends RuntimeException {

    public DbException(String message) {
        super(message);
    }

    public DbException(Throwable cause) {
        super(cause);
    }
}
