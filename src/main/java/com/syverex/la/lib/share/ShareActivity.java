/*
 * An activity with no behavior of its own: both onCreate overloads only forward to the framework,
 * and the persistable overload is invoked only for activities declared with a persistable mode.
 */
package com.syverex.la.lib.share;

import android.app.Activity;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.support.annotation.Nullable;

public class ShareActivity extends Activity {
    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState, @Nullable final PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
    }

    @Override
    protected void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


}
