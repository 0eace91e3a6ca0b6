/*
 * Checks the photo request that a homework answer page makes through its JavaScript bridge, in two
 * outcomes. askThePageForAPhoto walks from the me tab to the first homework's answer page, calls
 * the bridge's getPictureUrl and returns the intent the page then started. Each test feeds results
 * back to the page with receiveResult and waits in pageIsSent for the script the page is given.
 * One test refuses on the permission screen and expects a failure code; the other grants the
 * camera, shoots, edits and confirms, then checks that the returned url serves the same bytes as
 * the saved photo file.
 */
package com.syverex.la.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import com.google.gson.JsonObject;
import com.syverex.la.WithServer;
import com.syverex.la.camera.edit.IMGEditActivity;
import com.syverex.la.camera.edit.core.IMGView;
import com.syverex.la.english.WebviewActivityForEnglish;
import com.syverex.la.framework.view.PermissionActivity;
import com.syverex.la.imagepreview.ImageGalleryPreviewActivityTest;
import com.syverex.la.module.h5.base.bridge.JsBridge;
import com.syverex.la.module.h5.base.model.DispatchResult;
import com.syverex.la.schoolwork.SchoolWorkActivity;
import com.syverex.la.schoolwork.detail.SchoolWorkDetailActivity;
import com.syverex.la.schoolwork.subject.SchoolWorkSubjectFragment;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.ui.fragment.personalcenter.MeTab;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import com.syverex.la.h5.WebviewActivityTest;

/** A homework's answer page asks for a photo (getPictureUrl); it is taken, edited, uploaded and its url goes back to the page. */
@RunWith(RobolectricTestRunner.class)
public class TakePhotoActivityTest extends WithServer {

    /**
     * Opened by askThePageForAPhoto and closed in leave.
     */
    private MeTab me;

    @After
    public void leave() throws Exception {
        me.close();
        // Idling the main looper after closing runs whatever the close posted before the next test
        // begins.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Kept from askThePageForAPhoto so the tests can hand results to the page and read what was
     * loaded into its web view.
     */
    private WebviewActivityForEnglish page;
    private android.webkit.WebView view;

    /** Opens the first homework's answer page from the "me" tab and taps its photo link (getPictureUrl); gives the screen it starts. */
    private Intent askThePageForAPhoto() throws Exception {
        me = MeTab.open();
        SchoolWorkActivity works = me.start(SchoolWorkActivity.class, me.click(R.id.showcase_item_ll_schoolwork));
        RecyclerView list = null;
        for (Fragment f : works.getSupportFragmentManager().findFragmentByTag("0").getChildFragmentManager().getFragments()) {
            if (f instanceof SchoolWorkSubjectFragment && f.getUserVisibleHint()) {
                list = f.getView().findViewById(R.id.rv_school_work);
            }
        }
        // The rows are laid out before the lookup, because findViewHolderForAdapterPosition finds
        // holders only for rows that exist.
        MeTab.layOut(list);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cl_body).performClick();
        SchoolWorkDetailActivity detail = me.start(SchoolWorkDetailActivity.class, MeTab.nextStarted(works));
        detail.findViewById(R.id.detail_rl_answer).performClick();
        page = me.start(WebviewActivityForEnglish.class, MeTab.nextStarted(detail));
        view = WebviewActivityTest.pageView(page.getWindow().getDecorView());
        // The bridge message is a JSON object whose params field is itself a JSON string, here an
        // empty object.
        JsonObject call = new JsonObject();
        call.addProperty("method", "getPictureUrl");
        call.addProperty("params", "{}");
        // answered later, when the screen it opens comes back
        assertNull(((JsBridge) shadowOf(view).getJavascriptInterface("WebViewBridge")).call(call.toString()));
        // Settling lets the page start the screen it asks for, so that nextStarted can read it.
        MeTab.settle();
        return MeTab.nextStarted(page);
    }

    /** Waits (bounded) until the page has been sent a script holding this text. */
    private void pageIsSent(String text) throws Exception {
        // Each pass advances the main looper 10 ms and sleeps 20 ms, for up to 10 seconds. The
        // script sent to the page shows up as its last loaded url, and String.valueOf turns a null
        // url into "null" so the check never throws.
        for (long end = System.currentTimeMillis() + 10000; !String.valueOf(shadowOf(view).getLastLoadedUrl()).contains(text) && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(20);
        }
        assertTrue(String.valueOf(shadowOf(view).getLastLoadedUrl()), String.valueOf(shadowOf(view).getLastLoadedUrl()).contains(text));
    }

    /** Without the camera allowed, the permission screen opens; refused there, the page's call fails and no camera opens. */
    @Test
    public void aRefusedCameraFailsThePagesCall() throws Exception {
        Intent asked = askThePageForAPhoto();
        assertEquals(PermissionActivity.class.getName(), asked.getComponent().getClassName());
        // The result code 202 comes back with no data, as if from the permission screen; the page
        // should then answer its pending call with the CODE_OTHER failure code.
        shadowOf(page).receiveResult(asked, 202, null);
        pageIsSent(String.valueOf(DispatchResult.CODE_OTHER));
        assertNull(MeTab.nextStarted(page));
    }

    @Test
    @Config(shadows = ImageGalleryPreviewActivityTest.PictureCamera.class)
    public void aPhotoThePageAsksForIsEditedUploadedAndItsUrlGoesBack() throws Exception {
        // With CAMERA granted before the request, no permission screen comes first, so the intent
        // that starts is the camera's.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        // with the camera allowed, the camera opens at once
        Intent shot = askThePageForAPhoto();
        // The camera intent carries the path where the photo is saved; it is kept so the uploaded
        // bytes can be compared with that file at the end.
        String path = shot.getStringExtra("path");
        assertTrue(path, path.endsWith(".jpg"));
        TakePhotoActivity camera = me.start(TakePhotoActivity.class, shot);
        SurfaceView surface = camera.findViewById(R.id.mVideoView);
        SurfaceHolder holder = surface.getHolder();
        // Robolectric's fake surface holder does not create a surface on its own, so each
        // registered callback is told by hand that the surface exists, as a real surface would on
        // being shown.
        for (SurfaceHolder.Callback c : shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) {
            c.surfaceCreated(holder);
        }
        View shutter = camera.findViewById(R.id.button_capture);
        long t = android.os.SystemClock.uptimeMillis();
        // The shutter gets a down and an up 50 ms apart at a point inside the button.
        shutter.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        shutter.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        Intent edit = null;
        // Each pass advances the main looper 100 ms, sleeps 20 ms and checks for an editor intent,
        // for up to 10 seconds.
        for (long end = System.currentTimeMillis() + 10000; edit == null && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
            edit = MeTab.nextStarted(camera);
        }
        assertNotNull("no editor opened", edit);

        // the editor shows the photo; confirmed, it uploads it
        IMGEditActivity editor = me.start(IMGEditActivity.class, edit);
        IMGView canvas = editor.findViewById(R.id.image_canvas);
        // A null from saveBitmap is taken to mean the photo has not reached the canvas yet, so the
        // loop keeps idling until it returns something or 10 seconds pass.
        for (long end = System.currentTimeMillis() + 10000; canvas.saveBitmap() == null && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // A further 200 ms of looper time lets work posted after the load run before confirming.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        editor.findViewById(R.id.confirm_btn).performClick();
        // The editor finishing marks the end of the confirm step, and it is awaited for up to 10
        // seconds.
        for (long end = System.currentTimeMillis() + 10000; !editor.isFinishing() && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(editor.isFinishing());
        // Robolectric does not pass results between activities by itself, so the editor's result
        // is fed to the camera by hand, together with the intent that started the editor; the
        // camera must then finish.
        shadowOf(camera).receiveResult(edit, Activity.RESULT_OK, shadowOf(editor).getResultIntent());
        assertTrue(camera.isFinishing());

        // the page gets the url, and the url serves the photo's bytes
        shadowOf(page).receiveResult(shot, Activity.RESULT_OK, shadowOf(camera).getResultIntent());
        // The url is read from the camera's result, the same intent the page has just been given.
        String url = shadowOf(camera).getResultIntent().getStringExtra("url");
        pageIsSent(url);
        ByteArrayOutputStream fetched = new ByteArrayOutputStream();
        try (InputStream in = new URL(url).openStream()) {
            // Reads byte by byte until read returns -1; the fetched bytes must equal the file at
            // the path the camera was given.
            for (int b; (b = in.read()) >= 0; ) {
                fetched.write(b);
            }
        }
        assertTrue(Arrays.equals(Files.readAllBytes(new File(path).toPath()), fetched.toByteArray()));
    }
}
