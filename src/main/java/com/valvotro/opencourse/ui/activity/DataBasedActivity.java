/*
 * A concrete NoCrashActivity whose layout and creation hooks are both empty.
 */
package com.valvotro.opencourse.ui.activity;

import android.os.Bundle;

public class DataBasedActivity extends NoCrashActivity {

    @Override
    protected void setContextView() {
    }

    @Override
    protected void kklCreate(Bundle savedInstanceState) {
    }
}
