package com.syverex.la.main.modules.login;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import com.syverex.la.framework.view.PermissionActivity;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.ui.fragment.personalcenter.MeTab;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** "contact us" on the login page asks for the phone permission, then places the call. */
@RunWith(RobolectricTestRunner.class)
public class CallServiceTest {

    private final MeTab screens = new MeTab();

    /** Runs what the click left on the main looper (Butterknife re-enables its clicks there), so later tests can click. */
    @After
    public void settle() throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        screens.close();
    }

    @Test
    public void callGoesOutOnceThePermissionIsGranted() {
        LoginActivity login = screens.keep(Robolectric.buildActivity(LoginActivity.class).setup());
        login.findViewById(R.id.contact_us).performClick();
        Intent ask = shadowOf(login).getNextStartedActivity();
        assertEquals(PermissionActivity.class.getName(), ask.getComponent().getClassName());

        // the user grants it on the permission screen, which answers 201
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        shadowOf(login).receiveResult(ask, 201, null);
        Intent call = shadowOf(login).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel", call.getData().getScheme());
        assertEquals(login.getString(R.string.kkl_support_phone), call.getData().getSchemeSpecificPart());
    }
}
