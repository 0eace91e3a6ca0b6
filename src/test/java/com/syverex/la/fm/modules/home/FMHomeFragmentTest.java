/*
 * Checks what the growth tab's list shows for demo01 against the stub server, first with the
 * default data and then with a copy whose FM list is emptied. The screens each test opens are kept
 * in a MeTab so that logOut closes them after the test.
 */
package com.syverex.la.fm.modules.home;

import static com.valvotro.opencourse.ui.fragment.personalcenter.MeTab.layOut;
import static com.valvotro.opencourse.ui.fragment.personalcenter.MeTab.texts;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTabHost;
import android.support.v7.widget.RecyclerView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.syverex.la.WithServer;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.ui.activity.MainActivity;
import com.valvotro.opencourse.ui.fragment.personalcenter.MeTab;
import java.io.File;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class FMHomeFragmentTest extends WithServer {

    private final MeTab screens = new MeTab();

    @After
    public void logOut() throws Exception {
        screens.close();
    }

    @Test
    public void growthTabListsItsCourses() throws Exception {
        MainActivity main = screens.keep(GrowthTab.open());
        FragmentTabHost host = main.findViewById(android.R.id.tabhost);
        Fragment growth = main.getSupportFragmentManager().findFragmentByTag(host.getCurrentTabTag());
        assertTrue(growth instanceof FMHomeFragment);
        RecyclerView list = growth.getView().findViewById(R.id.recycleList);
        // The list is laid out and the texts its rows show are gathered into shown.
        List<String> shown = texts(layOut(list), new ArrayList<String>());
        // The FMs, the growth courses, and the psychology courses of demo01's term and site only.
        assertTrue(shown.toString(), shown.contains("和焦虑做朋友"));
        assertTrue(shown.toString(), shown.contains("学会时间管理"));
        assertTrue(shown.toString(), shown.contains("情绪管理七讲"));
        assertTrue(shown.toString(), shown.contains("专注力训练营"));
        assertFalse(shown.toString(), shown.contains("青春期对话"));
        assertFalse(shown.toString(), shown.contains("小学生的自信课"));
    }

    /** A site that has no FM yet: the tab still opens, with its courses and an empty FM strip. */
    @Test
    public void growthTabWithoutFmsListsItsCourses() throws Exception {
        // The server is restarted on the port it already uses, so the app's base URL still reaches
        // it.
        int port = URI.create(StubServer.baseUrl()).getPort();
        File dataDir = copyOfData("growth-data");
        Path growthJson = dataDir.toPath().resolve("growth.json");
        // Parses the copied growth.json, replaces its fms array with an empty one and writes the
        // file back.
        JsonObject growthData = new JsonParser().parse(new String(Files.readAllBytes(growthJson), StandardCharsets.UTF_8)).getAsJsonObject();
        growthData.add("fms", new JsonArray());
        Files.write(growthJson, growthData.toString().getBytes(StandardCharsets.UTF_8));
        // The data folder property is set before the restart so that the new server instance
        // serves the edited copy.
        System.setProperty("stub.server.data", dataDir.getPath());
        StubServer.start(port);
        try {
            MainActivity main = screens.keep(GrowthTab.open());
            FragmentTabHost host = main.findViewById(android.R.id.tabhost);
            Fragment growth = main.getSupportFragmentManager().findFragmentByTag(host.getCurrentTabTag());
            RecyclerView list = growth.getView().findViewById(R.id.recycleList);
            List<String> shown = texts(layOut(list), new ArrayList<String>());
            assertTrue(shown.toString(), shown.contains("学会时间管理"));
            // The FM title is gone while the courses still show.
            assertFalse(shown.toString(), shown.contains("和焦虑做朋友"));
        } finally {
            // Clearing the property and restarting on the same port brings back the default data
            // for later tests, even when an assertion above fails.
            System.clearProperty("stub.server.data");
            StubServer.start(port);
        }
    }
}
