/*
 * Init step with high priority. When the stored SYSTEM_INIT_PROCESS flag reads false, it sets the
 * flag and stores 200 under GNET_TOTALNUMBER. Once the flag is true, nothing is written.
 */
package com.syverex.la.framework.init;

import android.content.Context;

import com.syverex.la.kernal.lf.facade.PrefsFacade;
import com.syverex.la.kernal.lf.e.InitTask;

public class SpInitializer extends InitTask {

    public SpInitializer() {
        super("sp");
        setPriority(PRIORITY_HIGH);
    }

    @Override
    protected boolean init2(Context context) {
        boolean isInit = PrefsFacade.getObject("SYSTEM_INIT_PROCESS", false);
        if (!isInit) {
            PrefsFacade.putObject("SYSTEM_INIT_PROCESS", true);
            PrefsFacade.putObject("GNET_TOTALNUMBER", 200);
        }
        return true;
    }

}
