/*
 * Robolectric tests that open a homework's answer web page from the "me" tab and then call the
 * page's JavaScript bridge, checking that each image preview screen opens with the right pictures,
 * position and tag. The retake test goes further: it follows the photo through the camera, the
 * editor and the upload, then passes each screen's result back until the uploaded url reaches the
 * web page. Each test must call openAnswerPage first, because it sets me, page and pictures, and
 * leave closes me after every test.
 */
package com.syverex.la.imagepreview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.hardware.Camera;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.syverex.la.WithServer;
import com.syverex.la.camera.TakePhotoActivity;
import com.syverex.la.camera.edit.IMGEditActivity;
import com.syverex.la.camera.edit.core.IMGMode;
import com.syverex.la.camera.edit.core.IMGView;
import com.syverex.la.english.WebviewActivityForEnglish;
import com.syverex.la.imagepreview.fragment.ImagePreviewFragment;
import com.syverex.la.module.h5.base.bridge.JsBridge;
import com.syverex.la.schoolwork.SchoolWorkActivity;
import com.syverex.la.schoolwork.detail.SchoolWorkDetailActivity;
import com.syverex.la.schoolwork.subject.SchoolWorkSubjectFragment;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.ui.fragment.personalcenter.MeTab;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamera;
import com.syverex.la.h5.WebviewActivityTest;

/** The answer pictures of a homework's answer page open in the picture previews. */
@RunWith(RobolectricTestRunner.class)
public class ImageGalleryPreviewActivityTest extends WithServer {

    /**
     * Opened by openAnswerPage and closed by leave; every activity under test is started through
     * it.
     */
    private MeTab me;
    private WebviewActivityForEnglish page;
    /**
     * Two urls on the same scheme, host and port as the answer page's URL, built in
     * openAnswerPage.
     */
    private String[] pictures;

    @After
    public void leave() throws Exception {
        me.close();
    }

    /** Opens the first homework's answer page from the "me" tab; its pictures are the page's two answers. */
    private void openAnswerPage() throws Exception {
        me = MeTab.open();
        // The click on the schoolwork item yields the intent that start turns into a running
        // SchoolWorkActivity.
        SchoolWorkActivity works = me.start(SchoolWorkActivity.class, me.click(R.id.showcase_item_ll_schoolwork));
        RecyclerView list = null;
        // The fragment tagged "0" holds the subject fragments, and only the visible one's list is
        // taken; if none is visible, list stays null.
        for (Fragment f : works.getSupportFragmentManager().findFragmentByTag("0").getChildFragmentManager().getFragments()) {
            if (f instanceof SchoolWorkSubjectFragment && f.getUserVisibleHint()) {
                list = f.getView().findViewById(R.id.rv_school_work);
            }
        }
        // A RecyclerView binds no view holders until it is measured and laid out, so without these
        // calls findViewHolderForAdapterPosition(0) would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cl_body).performClick();
        // nextStarted hands over the intent the last click started, so each screen is reached by
        // the app's own navigation.
        SchoolWorkDetailActivity detail = me.start(SchoolWorkDetailActivity.class, MeTab.nextStarted(works));
        detail.findViewById(R.id.detail_rl_answer).performClick();
        Intent answer = MeTab.nextStarted(detail);
        page = me.start(WebviewActivityForEnglish.class, answer);
        String url = answer.getStringExtra("URL");
        pictures = new String[]{Uri.parse(url).buildUpon().path("/static/homework/answer1.png").clearQuery().toString(),
                Uri.parse(url).buildUpon().path("/static/homework/answer2.png").clearQuery().toString()};
    }

    /** What the page's picture link sends through the bridge. */
    private void callPage(String method, JsonObject params) throws Exception {
        String answered = sendToPage(method, params);
        // A successful reply carries "code":0; the reply is the failure message, so a rejected
        // call shows what the bridge said.
        assertTrue(answered, answered.contains("\"code\":0"));
    }

    /** As callPage, for a call the page is answered later (null now). */
    private String sendToPage(String method, JsonObject params) throws Exception {
        // The page registers its bridge under the name "WebViewBridge" on its WebView, and the
        // test calls it directly as the page's script would.
        JsBridge bridge = (JsBridge) shadowOf(WebviewActivityTest.pageView(page.getWindow().getDecorView())).getJavascriptInterface("WebViewBridge");
        JsonObject call = new JsonObject();
        call.addProperty("method", method);
        // params is put in as a JSON string, not a nested object, e.g.
        // {"method":"urlImagePreview","params":"{\"urls\":[...],\"curid\":0}"}.
        call.addProperty("params", params.toString());
        String answered = bridge.call(call.toString());
        // Lets work the call posted run before the reply is returned, so a screen it starts can be
        // seen by nextStarted.
        MeTab.settle();
        return answered;
    }

    /** The picture view of a page once its picture has come from the server (bounded wait). */
    private static ImageView shownPicture(android.support.v4.app.FragmentActivity preview, String url) throws Exception {
        ImageView image = null;
        // The picture arrives from the server on another thread, so this polls on the wall clock
        // for up to 10 s instead of idling once.
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; ) {
            for (Fragment f : preview.getSupportFragmentManager().getFragments()) {
                // Fragments are matched by their image_url argument, not by pager position; if
                // several match, the last one wins.
                if (f instanceof ImagePreviewFragment && url.equals(f.getArguments().getString("image_url"))) {
                    image = f.getView().findViewById(R.id.image);
                }
            }
            // The loop ends only once the view holds a BitmapDrawable, meaning the fetched picture
            // has been set.
            if (image != null && image.getDrawable() instanceof BitmapDrawable) {
                return image;
            }
            // Runs the callbacks a loader posted to the main thread; the sleep gives the worker
            // real time to fetch.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        throw new AssertionError("no picture shown for " + url);
    }

    @Test
    public void theAnswerPicturesOpenInTheGallery() throws Exception {
        openAnswerPage();
        JsonObject params = new JsonObject();
        JsonArray urls = new JsonArray();
        urls.add(pictures[0]);
        urls.add(pictures[1]);
        params.add("urls", urls);
        // curid is the index the gallery opens at, so pager should start at item 0.
        params.addProperty("curid", 0);
        callPage("urlImagePreview", params);

        ImageGalleryPreviewActivity preview = me.start(ImageGalleryPreviewActivity.class, MeTab.nextStarted(page));
        ViewPager pager = preview.findViewById(R.id.imagePager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(0, pager.getCurrentItem());
        ImageView image = shownPicture(preview, pictures[0]);
        Bitmap shown = ((BitmapDrawable) image.getDrawable()).getBitmap();
        // The served answer1.png is expected to be 60 by 80 pixels.
        assertEquals(60, shown.getWidth());
        assertEquals(80, shown.getHeight());
        // a tap on the picture closes the preview
        image.performClick();
        assertTrue(preview.isFinishing());
    }

    @Test
    public void aTaggedPictureOpensAtItsPageWithItsTag() throws Exception {
        openAnswerPage();
        JsonObject params = new JsonObject();
        JsonArray images = new JsonArray();
        for (int i = 0; i < pictures.length; i++) {
            JsonObject image = new JsonObject();
            image.addProperty("url", pictures[i]);
            // Tags run "第1题", "第2题" in the same order as pictures.
            image.addProperty("tag", "第" + (i + 1) + "题");
            images.add(image);
        }
        params.add("images", images);
        // With curid 1 the pager must open on the second item, and its title must be that image's
        // tag, "第2题".
        params.addProperty("curid", 1);
        callPage("imagePreviewWithTag", params);

        ImagePreviewIndicatorActivity preview = me.start(ImagePreviewIndicatorActivity.class, MeTab.nextStarted(page));
        ViewPager pager = preview.findViewById(R.id.imagePager);
        assertEquals(1, pager.getCurrentItem());
        assertEquals("第2题", ((TextView) preview.findViewById(R.id.imageTitle)).getText().toString());
        assertNotNull(shownPicture(preview, pictures[1]));
    }

    /** The phone's camera: a shot hands over a 640x480 JPEG (Robolectric's own hands over no bytes). */
    @Implements(Camera.class)
    public static class PictureCamera extends ShadowCamera {
        @Implementation
        protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
            java.io.ByteArrayOutputStream shot = new java.io.ByteArrayOutputStream();
            // A blank 640x480 bitmap compressed at quality 90 gives a JPEG with real bytes for the
            // app to save.
            Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, shot);
            jpeg.onPictureTaken(shot.toByteArray(), null);
        }
    }

    /** The answer picture opens with its retake button; a photo taken there opens in the editor. */
    @Test
    @Config(shadows = PictureCamera.class)
    public void aRetakenAnswerPhotoOpensInTheEditor() throws Exception {
        openAnswerPage();
        // Granted before the retake so the app's permission check for the camera passes without
        // asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        JsonObject params = new JsonObject();
        params.addProperty("url", pictures[0]);
        params.addProperty("subjectId", "3");
        params.addProperty("questionId", "q1");
        // The reply to this call comes back later, when the preview returns a result, so its reply
        // is not checked here.
        sendToPage("imagePreviewWithReUpload", params);

        // Kept so the preview's result can be handed back to the page against the same intent at
        // the end.
        Intent previewIntent = MeTab.nextStarted(page);
        ImagePreviewReUploadActivity preview = me.start(ImagePreviewReUploadActivity.class, previewIntent);
        assertNotNull(shownPicture(preview, pictures[0]));
        preview.findViewById(R.id.takePhotoRework).performClick();
        Intent retake = MeTab.nextStarted(preview);
        // The file the photo is saved to; later it must equal the editor's IMAGE_SAVE_PATH and the
        // bytes that were uploaded.
        String path = retake.getStringExtra("path");
        assertTrue(path, path.endsWith(".jpg"));
        TakePhotoActivity camera = me.start(TakePhotoActivity.class, retake);
        // the preview's surface comes up, then a tap on the shutter takes the photo
        SurfaceView surface = camera.findViewById(R.id.mVideoView);
        SurfaceHolder holder = surface.getHolder();
        // Robolectric creates no surface by itself, so every registered callback is told by hand
        // that the surface exists, letting the screen open its camera.
        for (SurfaceHolder.Callback c : shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) {
            c.surfaceCreated(holder);
        }
        View shutter = camera.findViewById(R.id.button_capture);
        long t = android.os.SystemClock.uptimeMillis();
        // A down and an up 50 ms apart are sent as touch events rather than performClick, so the
        // shutter sees a full press.
        shutter.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        shutter.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        Intent edit = null;
        // Each pass moves the clock on 100 ms and gives the capture thread real time; it stops as
        // soon as the camera screen starts the editor, or after 10 s.
        for (long end = System.currentTimeMillis() + 10000; edit == null && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Thread.sleep(20);
            edit = MeTab.nextStarted(camera);
        }
        assertNotNull("no editor opened", edit);
        assertEquals(IMGEditActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(path, edit.getStringExtra("IMAGE_SAVE_PATH"));
        // The photo handed to the editor was written out and is not empty.
        assertTrue(new java.io.File(edit.getStringExtra("EXTRA_IMAGE_PATH")).length() > 0);
        // the editor shows the photo (decoded on a worker), then turns to cropping
        IMGEditActivity editor = me.start(IMGEditActivity.class, edit);
        IMGView canvas = editor.findViewById(R.id.image_canvas);
        // saveBitmap stays null until the photo has been decoded and shown.
        for (long end = System.currentTimeMillis() + 10000; canvas.saveBitmap() == null && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertNotNull(canvas.saveBitmap());
        // Moves the clock 200 ms so the switch to cropping, which runs after the photo shows, can
        // happen.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
        assertEquals(IMGMode.CLIP, canvas.getMode());
        // confirmed, the photo is uploaded and its url goes back through the camera and the preview to the page
        editor.findViewById(R.id.confirm_btn).performClick();
        // The upload talks to the server in real time, so this waits up to 10 s for the editor to
        // finish.
        for (long end = System.currentTimeMillis() + 10000; !editor.isFinishing() && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(editor.isFinishing());
        Intent uploaded = shadowOf(editor).getResultIntent();
        String url = uploaded.getStringExtra("url");
        java.io.ByteArrayOutputStream fetched = new java.io.ByteArrayOutputStream();
        // The uploaded url is fetched back and must hold the same bytes as the file at path.
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            for (int b; (b = in.read()) >= 0; ) {
                fetched.write(b);
            }
        }
        assertTrue(java.util.Arrays.equals(java.nio.file.Files.readAllBytes(new java.io.File(path).toPath()), fetched.toByteArray()));
        // Results are handed back by hand up the chain: editor to camera, camera to preview,
        // preview to page. Each is matched to the intent that started it, and each screen must
        // finish on getting it.
        shadowOf(camera).receiveResult(edit, android.app.Activity.RESULT_OK, uploaded);
        assertTrue(camera.isFinishing());
        shadowOf(preview).receiveResult(retake, android.app.Activity.RESULT_OK, shadowOf(camera).getResultIntent());
        assertTrue(preview.isFinishing());
        shadowOf(page).receiveResult(previewIntent, android.app.Activity.RESULT_OK, shadowOf(preview).getResultIntent());
        android.webkit.WebView view = WebviewActivityTest.pageView(page.getWindow().getDecorView());
        // The page gets the uploaded url through what its WebView loads, so this polls its last
        // loaded url for up to 10 s.
        for (long end = System.currentTimeMillis() + 10000; !String.valueOf(shadowOf(view).getLastLoadedUrl()).contains(url) && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10));
            Thread.sleep(20);
        }
        assertTrue(String.valueOf(shadowOf(view).getLastLoadedUrl()), String.valueOf(shadowOf(view).getLastLoadedUrl()).contains(url));
    }
}
