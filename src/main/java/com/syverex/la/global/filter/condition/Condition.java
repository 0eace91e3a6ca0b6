/*
 * A single no-argument check that returns true or false, left to implementers.
 */
package com.syverex.la.global.filter.condition;

public interface Condition {
    boolean check();
}
