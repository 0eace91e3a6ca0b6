/*
 * Declares an empty interface with no members.
 */
package com.syverex.la.global;

public interface GlobalMarker {
}
