/*
 * Background work that returns a result; it may throw I/O, interruption or URI syntax errors.
 */
package com.syverex.la.kernal.task.pool;

import java.io.IOException;
import java.net.URISyntaxException;

/**
 * <p>描述：后台工作<br>
 */
public interface BackgroundWork<T> {
    T onBackground() throws IOException, InterruptedException, URISyntaxException;
}
