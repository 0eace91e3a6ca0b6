/*
 * Drives the update check from start to end under the Android test runtime. The installed version
 * name is set to 3.8.0. The contact screen then opens the web page, and a call through the page's
 * JavaScript bridge starts the check screen. Each screen is built from the intent the previous
 * screen started, so the steps must run in this order, and open() records every controller for
 * teardown. The test confirms the update and accepts the second dialog only when it appears. It
 * then grants storage and waits for an install intent whose file must match, byte for byte, the
 * package fetched straight from the server.
 */
package com.syverex.la.main.modules.checkup;

import static com.syverex.la.main.modules.register.RegisterSteps.withText;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import com.syverex.la.WithServer;
import com.syverex.la.framework.view.PermissionActivity;
import com.syverex.la.h5.WebviewActivity;
import com.syverex.la.main.modules.customerservice.ContactUsActivity;
import com.syverex.la.module.h5.base.bridge.JsBridge;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.ui.fragment.personalcenter.MeTab;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import server.StubServer;
import com.syverex.la.h5.WebviewActivityTest;

/** A web page asks for the update check; the newer version is downloaded from the server and handed to the installer. */
@RunWith(RobolectricTestRunner.class)
public class CheckupTest extends WithServer {

    /**
     * Assigned by the test body through MeTab.open() and closed in leave() after the screens are
     * destroyed.
     */
    private MeTab me;
    /**
     * Holds the controllers of the opened screens, newest first because open() inserts each one at
     * index 0, so leave() tears them down in the reverse order of opening.
     */
    private final List<ActivityController<? extends Activity>> opened = new ArrayList<>();

    @After
    public void leave() throws Exception {
        for (ActivityController<? extends Activity> c : opened) {
            c.pause().stop().destroy();
        }
        me.close();
    }

    /**
     * Checks that the intent names the expected screen before building it, so a wrong navigation
     * fails with both class names. setup() takes the activity through creation to resumed and
     * visible. MeTab.settle() then runs before the activity is returned.
     */
    private <T extends Activity> T open(Class<T> type, Intent intent) throws Exception {
        assertNotNull("no screen was started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        opened.add(0, c);
        MeTab.settle();
        return c.get();
    }

    /**
     * Finds the dialog fragment by its tag and clicks the view in its window that shows the given
     * string resource. If the tag is absent, the lookup gives null and the cast chain throws.
     */
    private static void press(CheckupActivity screen, String tag, int button) {
        DialogFragment dialog = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag(tag);
        withText(dialog.getDialog().getWindow().getDecorView(), screen.getString(button)).performClick();
    }

    @Test
    public void anOlderAppDownloadsTheNewVersionAndStartsItsInstall() throws Exception {
        // the installed app is older than the version the server offers (app.json)
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName()).versionName = "3.8.0";
        me = MeTab.open();
        ContactUsActivity contact = open(ContactUsActivity.class, new Intent(RuntimeEnvironment.getApplication(), ContactUsActivity.class));
        contact.findViewById(R.id.service_tv_online).performClick();
        WebviewActivity web = open(WebviewActivity.class, MeTab.nextStarted(contact));
        // The page's WebView is found under the decor view, and the object registered under the
        // name WebViewBridge is taken from its shadow so the test can call it as page script
        // would.
        JsBridge bridge = (JsBridge) shadowOf(WebviewActivityTest.pageView(web.getWindow().getDecorView())).getJavascriptInterface("WebViewBridge");
        // A JSON message naming the checkUpdate method. Settling afterwards lets the screen it
        // starts appear as the web screen's next started intent.
        bridge.call("{\"method\":\"checkUpdate\"}");
        MeTab.settle();
        CheckupActivity screen = open(CheckupActivity.class, MeTab.nextStarted(web));

        press(screen, "UPDATE_DIALOG_TAG", R.string.checkupdate_dialog_btn_update_now);
        MeTab.settle();
        // The second dialog is optional here: it is confirmed only when its fragment is present,
        // so the test passes either way.
        if (screen.getSupportFragmentManager().findFragmentByTag("NO_WIFI_DIALOG_TAG") != null) {
            press(screen, "NO_WIFI_DIALOG_TAG", R.string.checkupdate_dialog_btn_confirm_download);
        }
        // Confirming the download must first start PermissionActivity before any install intent
        // appears.
        Intent ask = MeTab.nextStarted(screen);
        assertEquals(PermissionActivity.class.getName(), ask.getComponent().getClassName());
        // the user grants storage on the permission screen, which answers 201
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        shadowOf(screen).receiveResult(ask, 201, null);

        Intent install = null;
        // The download finishes in the background, so the loop settles and checks for a started
        // intent up to 20 times before the assertion below fails.
        for (int i = 0; i < 20 && install == null; i++) {
            MeTab.settle();
            install = MeTab.nextStarted(screen);
        }
        assertNotNull("the installer was not started", install);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // Fetches the same package straight from StubServer.baseUrl() into a temp file. Its bytes
        // are then compared with the file named by the install intent's data path, so a truncated
        // or different download fails.
        File served = File.createTempFile("served", ".apk");
        try (InputStream in = new URL(StubServer.baseUrl() + "/school/app/opencourse-3.8.5.apk").openStream()) {
            Files.copy(in, served.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        assertArrayEquals(Files.readAllBytes(served.toPath()), Files.readAllBytes(new File(install.getData().getPath()).toPath()));
    }
}
