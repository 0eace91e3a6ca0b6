/*
 * Base fragment that enables the event bus and can describe its page as an EventPage.
 */
package com.syverex.la;

import com.syverex.la.framework.base.BaseViewFragment;
import com.valvotro.opencourse.entity.EventPage;

public abstract class MstNewBaseFragment extends BaseViewFragment {

    protected String bigDataValue = "";
    @Override
    protected boolean supportEventbus() {
        return true;
    }

    protected EventPage getPageInfo(){

        EventPage eventPage = new EventPage();

        // getClass() gives the concrete subclass, so each page reports its own class name.
        eventPage.setUrl(MstNewBaseFragment.this.getClass().getName());

        return eventPage;
    }
}
