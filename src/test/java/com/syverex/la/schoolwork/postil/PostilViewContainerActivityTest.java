/*
 * Opens a homework's answer page and, through its script bridge, the teacher's annotation screen.
 * The path goes from the "me" tab to the homework list, then the first row's detail, then the
 * answer intent, which is checked before the web screen starts. The test then calls the page's
 * bridge object with the same router message a link would send. The message is built from the
 * answer URL's homeworkId and labelIds. Last, it starts the annotation screen and polls until its
 * labels arrive.
 */
package com.syverex.la.schoolwork.postil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import com.demo.picpostil.opencourse.postil.list.PostilListView;
import com.google.gson.JsonObject;
import com.syverex.la.WithServer;
import com.syverex.la.english.WebviewActivityForEnglish;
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
import com.syverex.la.h5.WebviewActivityTest;

/** A homework's answer page (the English page screen) and the teacher's annotations its link opens. */
@RunWith(RobolectricTestRunner.class)
public class PostilViewContainerActivityTest extends WithServer {

    /**
     * Set at the start of the test; leave() closes it without a null check.
     */
    private MeTab me;

    @After
    public void leave() throws Exception {
        me.close();
    }

    /**
     * Lays out a view at a fixed 1080 by 1920 so that list rows exist as holders.
     */
    private static void layOut(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 1920);
    }

    @Test
    public void theAnswerPageOpensTheTeachersAnnotations() throws Exception {
        me = MeTab.open();
        SchoolWorkActivity works = me.start(SchoolWorkActivity.class, me.click(R.id.showcase_item_ll_schoolwork));
        RecyclerView list = null;
        // Takes the visible subject page of the first tab, tagged "0". If none is visible, list
        // stays null and layOut fails on it.
        for (android.support.v4.app.Fragment f : works.getSupportFragmentManager().findFragmentByTag("0").getChildFragmentManager().getFragments()) {
            if (f instanceof SchoolWorkSubjectFragment && f.getUserVisibleHint()) {
                list = f.getView().findViewById(R.id.rv_school_work);
            }
        }
        layOut(list);
        // Clicks the first homework's body, the area that opens its detail.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cl_body).performClick();
        SchoolWorkDetailActivity detail = me.start(SchoolWorkDetailActivity.class, MeTab.nextStarted(works));
        detail.findViewById(R.id.detail_rl_answer).performClick();
        Intent answer = MeTab.nextStarted(detail);
        assertEquals(WebviewActivityForEnglish.class.getName(), answer.getComponent().getClassName());
        Uri url = Uri.parse(answer.getStringExtra("URL"));
        assertEquals("/static/homework/answer.html", url.getPath());
        // The answer URL carries the label ids as a comma-separated query parameter, in list
        // order.
        assertEquals("801,802", url.getQueryParameter("labelIds"));
        WebviewActivityForEnglish page = me.start(WebviewActivityForEnglish.class, answer);
        String loaded = shadowOf(WebviewActivityTest.pageView(page.getWindow().getDecorView())).getLastLoadedUrl();
        // The web view's last loaded URL only has to begin with the intent's URL, so anything
        // appended after it is allowed.
        assertTrue(loaded, loaded.startsWith(answer.getStringExtra("URL")));

        // what the page's link sends
        JsBridge bridge = (JsBridge) shadowOf(WebviewActivityTest.pageView(page.getWindow().getDecorView())).getJavascriptInterface("WebViewBridge");
        JsonObject pages = new JsonObject();
        pages.addProperty("index", "0");
        pages.addProperty("homeworkId", url.getQueryParameter("homeworkId"));
        com.google.gson.JsonArray ids = new com.google.gson.JsonArray();
        // Splits the comma list into a JSON array of strings, so "801,802" becomes ["801","802"].
        for (String id : url.getQueryParameter("labelIds").split(",")) {
            ids.add(id);
        }
        pages.add("labelIds", ids);
        JsonObject params = new JsonObject();
        // The page list is encoded with Uri.encode so that its JSON fits inside the params query
        // value of the route.
        params.addProperty("url", "kkl://postilView?params=" + Uri.encode(pages.toString()));
        params.addProperty("finishAfterArrival", false);
        JsonObject call = new JsonObject();
        call.addProperty("method", "commonRouter");
        // The parameters go in as a JSON string held in one field, not as a nested object.
        call.addProperty("params", params.toString());
        String answered = bridge.call(call.toString());
        // The bridge's answer must contain a zero code.
        assertTrue(answered, answered.contains("\"code\":0"));
        MeTab.settle();

        PostilViewContainerActivity postil = me.start(PostilViewContainerActivity.class, MeTab.nextStarted(page));
        // Two pager pages, one per label id that was sent.
        assertEquals(2, ((ViewPager) postil.findViewById(R.id.correctVp)).getAdapter().getCount());
        // the shown page's labels come with its detail from the server
        PostilListView labels = postil.findViewById(R.id.pvPlvMsg);
        // Waits up to ten seconds of real time. Each pass runs the main looper's pending work and
        // sleeps 20 ms, until the labels from the server appear.
        for (long end = System.currentTimeMillis() + 10000; labels.getPostils().isEmpty() && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // the server's third label of that page has a code that is no number: it is left out
        assertEquals(2, labels.getPostils().size());
        assertEquals("第二步的符号写错了", labels.getPostils().get(0).getCommentResource());
        assertEquals(View.VISIBLE, labels.getVisibility());
        assertTrue(postil.findViewById(R.id.pvIvTitileRotate).getVisibility() == View.VISIBLE);
    }
}
