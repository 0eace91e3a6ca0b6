/*
 * Checks the location prompt on a first open of the home screen. The shown-flag is removed, the
 * "me" tab is opened, and the PermissionActivity intent asking for fine location is taken from the
 * started intents and run. A denial that the system wants explained must show the rationale dialog
 * with the intent's message, and refusing there must finish the screen.
 */
package com.syverex.la.framework.view;

import static com.syverex.la.main.modules.register.RegisterSteps.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.DialogFragment;
import android.view.View;
import com.syverex.la.WithServer;
import com.syverex.la.kernal.lf.facade.PrefsFacade;
import com.valvotro.opencourse.ui.fragment.personalcenter.MeTab;
import java.util.Arrays;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The home screen's location prompt; the user denies it and is told why it is asked. */
@RunWith(RobolectricTestRunner.class)
public class PermissionActivityTest extends WithServer {

    /**
     * This is removed before the test so the home screen acts as on its first open, and again
     * afterwards so it does not carry over to later tests.
     */
    private static final String SHOWN = "HAS_SHOWED_LOCATION_PERMISSION_DIALOG";

    private MeTab me;

    @After
    public void leave() throws Exception {
        me.close();
        PrefsFacade.remove(SHOWN);
    }

    @Test
    public void deniedLocationShowsItsRationale() throws Exception {
        // the first open of the home screen on this device
        PrefsFacade.remove(SHOWN);
        me = MeTab.open();
        Intent prompt = null;
        // Takes the application's started intents one at a time until one targets
        // PermissionActivity with fine location in extra_permissions; the intents before it are
        // consumed.
        for (Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(); i != null && prompt == null;
                i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) {
            if (PermissionActivity.class.getName().equals(i.getComponent().getClassName())
                    && Arrays.asList(i.getStringArrayExtra("extra_permissions")).contains(Manifest.permission.ACCESS_FINE_LOCATION)) {
                prompt = i;
            }
        }
        assertNotNull(prompt);
        PermissionActivity screen = me.start(PermissionActivity.class, prompt);
        String[] asked = shadowOf(screen).getLastRequestedPermission().requestedPermissions;
        assertTrue(Arrays.asList(asked).contains(Manifest.permission.ACCESS_FINE_LOCATION));

        // the system dialog: the user denies, and the system now wants the reason shown
        for (String p : asked) {
            // The shadow package manager now reports that a rationale should be shown for each
            // requested permission, as the system does after a denial.
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setShouldShowRequestPermissionRationale(p, true);
        }
        // One PERMISSION_DENIED per requested permission, so the result array lines up with asked.
        int[] denied = new int[asked.length];
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        screen.onRequestPermissionsResult(100, asked, denied);
        MeTab.settle();
        DialogFragment rationale = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("tag_permission_describe");
        assertNotNull(rationale);
        View dialog = rationale.getDialog().getWindow().getDecorView();
        // The dialog must show the text the prompt intent carried under
        // extra_permission_describe_msg.
        assertNotNull(withText(dialog, prompt.getStringExtra("extra_permission_describe_msg")));

        withText(dialog, screen.getString(com.syverex.la.module.base.ModuleResources.string.refuse)).performClick();
        MeTab.settle();
        assertTrue(screen.isFinishing());
        // Refusing in the rationale ends the prompt: the screen finishes with result code 202.
        assertEquals(202, shadowOf(screen).getResultCode());
    }
}
