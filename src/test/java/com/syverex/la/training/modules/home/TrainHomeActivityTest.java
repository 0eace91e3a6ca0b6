/*
 * Robolectric tests of the training flow opened from the "me" tab, driven against the stub server.
 * Each test starts with openTraining, which opens the MeTab session and starts TrainHomeActivity
 * from the training showcase item. Each later screen is started from the intent the previous
 * screen launched. In the stub data, subject row 0 has no textbook, so it leads through the
 * picker, while row 1 already has one and goes straight to its chapters. The chapter tests cover
 * the header counts, a section's web page and its address on the stub host, and the section page's
 * bridge call routing to a chapter challenge. They also cover pull-to-refresh and the challenge
 * records.
 */
package com.syverex.la.training.modules.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;
import com.google.gson.JsonObject;
import com.syverex.la.WithServer;
import com.syverex.la.h5.WebviewActivity;
import com.syverex.la.module.h5.base.bridge.JsBridge;
import com.syverex.la.training.modules.challenges.ChallengesRecordActivity;
import com.syverex.la.training.modules.challenges.ChallengesRecordAdapter;
import com.syverex.la.training.modules.chapterselect.ChapterChallengeDetailActivity;
import com.syverex.la.training.modules.chapterselect.ChapterSelectActivity;
import com.syverex.la.training.modules.textbook.SelectTextbookActivity;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.ui.fragment.personalcenter.MeTab;
import la.syverex.ui.pullrefresh.IRefreshView;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import com.syverex.la.h5.WebviewActivityTest;
import com.valvotro.opencourse.http.ApiRequester;
import java.net.HttpURLConnection;
import java.net.URL;
import server.StubServer;

/** "my training" of the "me" tab, its textbook picker, chapter list and challenge records. */
@RunWith(RobolectricTestRunner.class)
public class TrainHomeActivityTest extends WithServer {

    /**
     * Assigned inside openTraining, which every test calls first; leave() closes it after each
     * test.
     */
    private MeTab me;

    @After
    public void leave() throws Exception {
        me.close();
    }

    /**
     * Gives the list an exact 1080 by 1920 layout, so that the row at the given position is bound
     * before its itemView is returned.
     */
    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Reads the text of the view with this id, which must be a TextView.
     */
    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Assigns the session field before anything else, then starts the training screen with the
     * intent that the showcase click launched.
     */
    private TrainHomeActivity openTraining() throws Exception {
        me = MeTab.open();
        return me.start(TrainHomeActivity.class, me.click(R.id.showcase_item_ll_training));
    }

    /** A subject without a textbook opens the picker; the chosen one is saved and its chapters open. */
    @Test
    public void aChosenTextbookIsSavedAndItsChaptersOpen() throws Exception {
        TrainHomeActivity home = openTraining();
        RecyclerView subjects = home.findViewById(R.id.list);
        // The stub server lists four subjects, with math first.
        assertEquals(4, subjects.getAdapter().getItemCount());
        View math = row(subjects, 0);
        assertEquals("数学", ((TextView) math.findViewById(R.id.subject_title)).getText().toString());
        math.performClick();
        Intent pick = MeTab.nextStarted(home);
        SelectTextbookActivity picker = me.start(SelectTextbookActivity.class, pick);
        // The picker shows two children in its grid and two textbooks in its list.
        assertEquals(2, ((ViewGroup) picker.findViewById(R.id.grid)).getChildCount());
        RecyclerView books = picker.findViewById(R.id.recycle_list);
        assertEquals(2, books.getAdapter().getItemCount());

        // confirming before a textbook is chosen is refused
        picker.findViewById(R.id.header_confirm).performClick();
        // Confirming with no book selected only shows the toast whose text comes from
        // toast_no_textbook_select.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.toast_no_textbook_select), ShadowToast.getTextOfLatestToast());

        // Selects the second textbook, confirms, and settles so that the save completes before the
        // result is read.
        row(books, 1).findViewById(R.id.book).performClick();
        picker.findViewById(R.id.header_confirm).performClick();
        MeTab.settle();
        assertTrue(picker.isFinishing());
        ShadowActivity result = shadowOf(picker);
        assertEquals(Activity.RESULT_OK, result.getResultCode());
        // The picker's OK result is handed to the training screen by hand. The screen then starts
        // the chapter list for the new textbook.
        shadowOf(home).receiveResult(pick, result.getResultCode(), result.getResultIntent());
        ChapterSelectActivity chapters = me.start(ChapterSelectActivity.class, MeTab.nextStarted(home));
        // The title joins the term name and the textbook name with a space.
        assertEquals("七年级上 北师大版", text(chapters, R.id.title_tv_fun));
        assertEquals(1, ((ExpandableListView) chapters.findViewById(R.id.chapter_select_explv)).getExpandableListAdapter().getGroupCount());
    }

    /** A subject with its textbook opens its chapters with the challenge analysis; a section opens its page. */
    @Test
    public void aSectionOfTheChosenTextbookOpensItsPage() throws Exception {
        TrainHomeActivity home = openTraining();
        // Row 1's subject already has a textbook, so the click opens its chapters with no picker
        // in between.
        row((RecyclerView) home.findViewById(R.id.list), 1).performClick();
        ChapterSelectActivity chapters = me.start(ChapterSelectActivity.class, MeTab.nextStarted(home));
        assertEquals("七年级下 沪科版", text(chapters, R.id.title_tv_fun));
        // The header counts come from the server: 20 answered and 14 right.
        assertEquals("20", text(chapters, R.id.challenge_head_tv_answer_num_content));
        assertEquals("14", text(chapters, R.id.challenge_head_tv_answer_answer_right_num_content));

        ExpandableListView list = chapters.findViewById(R.id.chapter_select_explv);
        // getPackedPositionForChild(0, 1) packs the second section of the first chapter, and
        // getFlatListPosition turns that into the list's row index. performItemClick then runs the
        // child click with no view.
        list.performItemClick(null, list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(0, 1)), 0);
        Intent page = MeTab.nextStarted(chapters);
        assertEquals(WebviewActivity.class.getName(), page.getComponent().getClassName());
        String url = page.getStringExtra("URL");
        // Only both ends of the address are checked, with the scenario, the ids, the section id
        // and the name. Each end stops at an "&", so any parameters between them are allowed. The
        // section name is percent-encoded UTF-8.
        assertTrue(url, url.startsWith(ApiRequester.H5_BASE_URL + "/static/train/section.html?scenario=1&subjectId=5&termId=8&textbookId=501&chapterId=5011&"));
        assertTrue(url, url.endsWith("&sectionId=50112&sectionName=1.2%E5%A3%B0%E9%9F%B3%E7%9A%84%E4%BA%A7%E7%94%9F"));
        // the page is served at that address of the web host
        java.net.URI address = java.net.URI.create(url);
        // Rebuilds the address on the stub host from the raw path and the raw query, so the
        // encoded name is sent unchanged. A 200 response shows that a page is served at that path.
        HttpURLConnection served = (HttpURLConnection) new URL(StubServer.baseUrl() + address.getRawPath() + "?" + address.getRawQuery()).openConnection();
        assertEquals(200, served.getResponseCode());
    }

    /** The section page's challenge link routes by URL to the chapter challenge, which opens its page and closes. */
    @Test
    public void theSectionPagesChallengeLinkOpensTheChallenge() throws Exception {
        TrainHomeActivity home = openTraining();
        row((RecyclerView) home.findViewById(R.id.list), 1).performClick();
        ChapterSelectActivity chapters = me.start(ChapterSelectActivity.class, MeTab.nextStarted(home));
        ExpandableListView list = chapters.findViewById(R.id.chapter_select_explv);
        list.performItemClick(null, list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(0, 1)), 0);
        Intent sectionPage = MeTab.nextStarted(chapters);
        WebviewActivity section = me.start(WebviewActivity.class, sectionPage);

        // what the section page's challenge link sends (static/train/section.html)
        android.net.Uri sectionUrl = android.net.Uri.parse(sectionPage.getStringExtra("URL"));
        // The challenge address keeps the section page's scheme, host and encoded query, and swaps
        // only the path to challenge.html.
        String challenge = sectionUrl.getScheme() + "://" + sectionUrl.getAuthority() + "/static/train/challenge.html?" + sectionUrl.getEncodedQuery();
        JsonObject params = new JsonObject();
        // The router target carries the challenge address, URI-encoded, in its url parameter.
        // finishAfterArrival set to false asks for the section page to stay open.
        params.addProperty("url", "kkl://chapterChallenge?url=" + android.net.Uri.encode(challenge));
        params.addProperty("finishAfterArrival", false);
        JsonObject call = new JsonObject();
        call.addProperty("method", "commonRouter");
        // The params travel as a JSON string inside the call object, not as a nested object.
        call.addProperty("params", params.toString());
        // Gets the object that the page's WebView registered under "WebViewBridge", and calls it
        // as page script would.
        JsBridge bridge = (JsBridge) shadowOf(WebviewActivityTest.pageView(section.getWindow().getDecorView())).getJavascriptInterface("WebViewBridge");
        String answer = bridge.call(call.toString());
        // A code of 0 in the bridge's answer means the route was accepted.
        assertTrue(answer, answer.contains("\"code\":0"));
        MeTab.settle();

        // The challenge screen forwards the same address to a WebviewActivity and finishes itself.
        ChapterChallengeDetailActivity forward = me.start(ChapterChallengeDetailActivity.class, MeTab.nextStarted(section));
        Intent page = MeTab.nextStarted(forward);
        assertEquals(WebviewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(challenge, page.getStringExtra("URL"));
        assertTrue(forward.isFinishing());
    }

    /** Pulling the chapter list down reloads it, and the refresh then ends. */
    @Test
    public void pullingTheChaptersDownEndsTheRefresh() throws Exception {
        TrainHomeActivity home = openTraining();
        row((RecyclerView) home.findViewById(R.id.list), 1).performClick();
        ChapterSelectActivity chapters = me.start(ChapterSelectActivity.class, MeTab.nextStarted(home));
        IRefreshView refresh = chapters.findViewById(R.id.chapter_select_sprl);
        // Sets the refresh state directly. After settling, the reload has finished and the view is
        // no longer refreshing.
        refresh.setRefreshing(true);
        MeTab.settle();
        assertFalse(refresh.isRefreshing());
    }

    /** The analysis header opens the member's challenge records of the textbook. */
    @Test
    public void theRecordsOfTheTextbookOpenFromTheChapterList() throws Exception {
        TrainHomeActivity home = openTraining();
        row((RecyclerView) home.findViewById(R.id.list), 1).performClick();
        ChapterSelectActivity chapters = me.start(ChapterSelectActivity.class, MeTab.nextStarted(home));
        // The record link in the analysis header starts the records screen for this textbook.
        chapters.findViewById(R.id.challenge_head_tv_record).performClick();
        ChallengesRecordActivity records = me.start(ChallengesRecordActivity.class, MeTab.nextStarted(chapters));
        ChallengesRecordAdapter list = (ChallengesRecordAdapter) ((RecyclerView) records.findViewById(R.id.challenge_record_rv)).getAdapter();
        // The stub server returns two records, and the first has an 80% right rate.
        assertEquals(2, list.getData().size());
        assertEquals("80%", list.getData().get(0).rightRate);
    }
}
