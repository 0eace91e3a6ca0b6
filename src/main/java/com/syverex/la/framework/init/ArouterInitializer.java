package com.syverex.la.framework.init;

import android.app.Application;
import android.content.Context;

import com.alibaba.android.arouter.a.a_2;
import com.syverex.la.kernal.lf.facade.AppDebugHelper;
import com.syverex.la.kernal.lf.e.InitTask;

public class ArouterInitializer extends InitTask {
    public ArouterInitializer() {
        super("arouter");
    }

    @Override
    protected boolean init2(Context context) {
        // In debuggable builds a_2.b() and a_2.d() are called before a_2.a(), so they are in place
        // before it starts.
        if (AppDebugHelper.isDebuggable()) {
            a_2.b();
            a_2.d();
        }
        a_2.a((Application) context);
        return true;
    }
}
