/*
 * Supplies a JsonObject parser on demand, and callers must handle a null result.
 */
package com.syverex.la.kernal.parse;

import android.support.annotation.Nullable;

public interface ParserProvider {
    @Nullable
    JsonObject getParser();

}
