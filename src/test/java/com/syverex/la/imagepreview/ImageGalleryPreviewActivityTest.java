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
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.syverex.la.english.WebviewActivityForEnglish;
import com.syverex.la.imagepreview.fragment.ImagePreviewFragment;
import com.syverex.la.module.h5.base.bridge.JsBridge;
import com.syverex.la.schoolwork.SchoolWorkActivity;
import com.syverex.la.schoolwork.detail.SchoolWorkDetailActivity;
import com.syverex.la.schoolwork.subject.SchoolWorkSubjectFragment;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.ui.fragment.personalcenter.MeTab;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import server.StubServer;

/** D51, D52: the answer pictures of a homework's answer page open in the picture previews. */
@RunWith(RobolectricTestRunner.class)
public class ImageGalleryPreviewActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        int port = StubServer.start(0);
        System.setProperty("la.env.host", "http://127.0.0.1:" + port);
    }

    @AfterClass
    public static void stopServer() {
        StubServer.stop();
    }

    private MeTab me;
    private WebviewActivityForEnglish page;
    private String[] pictures;

    @After
    public void leave() throws Exception {
        me.close();
    }

    private static android.webkit.WebView pageView(View v) {
        if (v instanceof android.webkit.WebView) {
            return (android.webkit.WebView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                android.webkit.WebView w = pageView(((ViewGroup) v).getChildAt(i));
                if (w != null) {
                    return w;
                }
            }
        }
        return null;
    }

    /** Opens the first homework's answer page from the "me" tab; its pictures are the page's two answers. */
    private void openAnswerPage() throws Exception {
        me = MeTab.open();
        SchoolWorkActivity works = me.start(SchoolWorkActivity.class, me.click(R.id.showcase_item_ll_schoolwork));
        RecyclerView list = null;
        for (Fragment f : works.getSupportFragmentManager().findFragmentByTag("0").getChildFragmentManager().getFragments()) {
            if (f instanceof SchoolWorkSubjectFragment && f.getUserVisibleHint()) {
                list = f.getView().findViewById(R.id.rv_school_work);
            }
        }
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cl_body).performClick();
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
        JsBridge bridge = (JsBridge) shadowOf(pageView(page.getWindow().getDecorView())).getJavascriptInterface("WebViewBridge");
        JsonObject call = new JsonObject();
        call.addProperty("method", method);
        call.addProperty("params", params.toString());
        String answered = bridge.call(call.toString());
        assertTrue(answered, answered.contains("\"code\":0"));
        MeTab.settle();
    }

    /** The picture view of a page once its picture has come from the server (bounded wait). */
    private static ImageView shownPicture(ImageGalleryPreviewActivity preview, String url) throws Exception {
        ImageView image = null;
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; ) {
            for (Fragment f : preview.getSupportFragmentManager().getFragments()) {
                if (f instanceof ImagePreviewFragment && url.equals(f.getArguments().getString("image_url"))) {
                    image = f.getView().findViewById(R.id.image);
                }
            }
            if (image != null && image.getDrawable() instanceof BitmapDrawable) {
                return image;
            }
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
        params.addProperty("curid", 0);
        callPage("urlImagePreview", params);

        ImageGalleryPreviewActivity preview = me.start(ImageGalleryPreviewActivity.class, MeTab.nextStarted(page));
        ViewPager pager = preview.findViewById(R.id.imagePager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(0, pager.getCurrentItem());
        ImageView image = shownPicture(preview, pictures[0]);
        Bitmap shown = ((BitmapDrawable) image.getDrawable()).getBitmap();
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
            image.addProperty("tag", "第" + (i + 1) + "题");
            images.add(image);
        }
        params.add("images", images);
        params.addProperty("curid", 1);
        callPage("imagePreviewWithTag", params);

        ImagePreviewIndicatorActivity preview = me.start(ImagePreviewIndicatorActivity.class, MeTab.nextStarted(page));
        ViewPager pager = preview.findViewById(R.id.imagePager);
        assertEquals(1, pager.getCurrentItem());
        assertEquals("第2题", ((TextView) preview.findViewById(R.id.imageTitle)).getText().toString());
        assertNotNull(shownPicture(preview, pictures[1]));
    }
}
