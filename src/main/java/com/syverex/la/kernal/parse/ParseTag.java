/*
 * Empty marker interface in the parse package, with no members.
 */
package com.syverex.la.kernal.parse;

public interface ParseTag {
}
