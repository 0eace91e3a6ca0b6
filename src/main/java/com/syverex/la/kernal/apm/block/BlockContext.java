package com.syverex.la.kernal.apm.block;

import android.content.Context;

/**
 * The application the block monitor and its crash handler work for.
 */
public class BlockContext {

    private final Context context;

    public BlockContext(Context context) {
        this.context = context.getApplicationContext();
    }

    public Context getContext() {
        return context;
    }
}
