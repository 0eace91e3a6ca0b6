package com.syverex.la.framework.analytics;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.pm.PackageManager;
import android.support.v4.app.FragmentTabHost;
import com.syverex.la.WithServer;
import com.umeng.analytics.MobclickAgent;
import com.valvotro.opencourse.ui.fragment.personalcenter.MeTab;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The home screen's tab clicks reach the click analytics, each under its own tab's id. */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsEventsTest extends WithServer {

    private MeTab me;

    @After
    public void leave() throws Exception {
        me.close();
    }

    @Test
    public void tabClicksAreCountedUnderTheirTabs() throws Exception {
        int before = MobclickAgent.getEvents().size();
        // opens the home screen on its home tab, then clicks the "me" tab
        me = MeTab.open();
        // the start's init task started the SDK with the manifest's key
        Application app = RuntimeEnvironment.getApplication();
        assertEquals(app.getPackageManager().getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA).metaData.getString("UMENG_APPKEY"),
                MobclickAgent.getConfig().appKey);
        FragmentTabHost host = me.home().findViewById(android.R.id.tabhost);
        host.setCurrentTab(1);
        MeTab.settle();
        host.setCurrentTab(0);
        MeTab.settle();
        List<String> tabs = new ArrayList<>();
        List<MobclickAgent.Event> events = MobclickAgent.getEvents();
        for (MobclickAgent.Event e : events.subList(before, events.size())) {
            tabs.add(e.id);
        }
        tabs.retainAll(Arrays.asList("Home_Click", "Growth_Click", "MyCenter_Click", "AppPersonalCeterPageClick"));
        assertEquals(Arrays.asList("Home_Click", "MyCenter_Click", "AppPersonalCeterPageClick", "Growth_Click", "Home_Click"), tabs);
    }
}
