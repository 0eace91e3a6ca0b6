/*
 * Exercises the community screens end to end under Robolectric against the test server.
 * openCircle() logs a user in, copies the login token into the prefs the older stack reads, and
 * binds a real FMPlayerService. It then opens MainActivity on its growth tab and follows that
 * tab's topic "more" link into CircleListActivity, where every test begins. compose() opens the
 * post-type dialog and starts the screen for the chosen cell. addPhoto() feeds the image picker
 * from the Gallery provider, registered under the media authority. Recursive view searches find
 * controls by id and tag, by class or by text, and one MeTab takes every started screen until
 * logOut closes it.
 */
package com.valvotro.opencourse.ui.activity;

import static com.valvotro.opencourse.ui.fragment.personalcenter.MeTab.layOut;
import static com.valvotro.opencourse.ui.fragment.personalcenter.MeTab.settle;
import static com.valvotro.opencourse.ui.fragment.personalcenter.MeTab.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.v4.app.FragmentTabHost;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;
import com.syverex.la.WithServer;
import com.syverex.la.fm.FMPlayerService;
import com.syverex.la.fm.modules.home.FMHomeFragment;
import com.syverex.la.kernal.lf.facade.PrefsFacade;
import com.syverex.la.lib.encrypt.cipher.PasswordEncryptor;
import com.syverex.la.main.modules.login.LoginManager;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.ui.fragment.personalcenter.MeTab;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The community from the growth-station tab: a circle's topics, writing a post with a picture, a vote, a debate or a thanks, a post's replies and praise. */
@RunWith(RobolectricTestRunner.class)
public class CircleListActivityTest extends WithServer {

    /**
     * Every screen in a test is started through this one instance, which logOut closes afterwards.
     */
    private final MeTab screens = new MeTab();

    @After
    public void logOut() throws Exception {
        screens.close();
    }

    /** The "more" link of the tab's title row with the given tag. */
    private static View moreLink(View v, String tag) {
        // A match needs all three conditions: the link id, the given tag, and VISIBLE; a hidden
        // link with the right tag is passed over, and the search returns the first match
        // depth-first.
        if (v.getId() == R.id.link_more && tag.equals(v.getTag()) && v.getVisibility() == View.VISIBLE) {
            return v;
        }
        // The instanceof check sits in the loop condition, so a leaf view runs no iterations and
        // falls through to null.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = moreLink(((ViewGroup) v).getChildAt(i), tag);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** demo01 logs in, opens the growth-station tab and its circle, as the tab's "more topics" does. */
    private CircleListActivity openCircle() throws Exception {
        serveOnTheOlderStacksPort();
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "5a1c0e7d2b3f4a69");
        // Login must succeed here; the token copy below reads what it stored in PrefsFacade.
        assertTrue(new LoginManager().login("demo01", PasswordEncryptor.encrypt("123456")).success());
        // The older stack sends the token it reads from this Application's "share_data" prefs, where
        // the login wrote it through PrefsFacade; PrefsFacade keeps the store of the test JVM's first
        // Application (a phone has one), so this Application's file gets the token too.
        RuntimeEnvironment.getApplication().getSharedPreferences("share_data", Context.MODE_PRIVATE).edit()
                .putString("LOGIN_TOKEN", PrefsFacade.getString("LOGIN_TOKEN")).commit();
        Intent fm = new Intent(RuntimeEnvironment.getApplication(), FMPlayerService.class);
        // Robolectric hands this binder to any bindService call for FMPlayerService's component,
        // so screens that bind the player get one built by buildService.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(fm.getComponent(),
                Robolectric.buildService(FMPlayerService.class, fm).get().onBind(fm));
        // A bare Activity serves as the context for MainActivity.open; the intent it starts is
        // then read back from this Activity's shadow.
        Activity login = Robolectric.buildActivity(Activity.class).setup().get();
        // Tab index 1 is the one whose current fragment is cast to FMHomeFragment below.
        MainActivity.open(login, 1);
        MainActivity main = screens.start(MainActivity.class, shadowOf(login).getNextStartedActivity());
        FragmentTabHost host = main.findViewById(android.R.id.tabhost);
        FMHomeFragment growth = (FMHomeFragment) main.getSupportFragmentManager().findFragmentByTag(host.getCurrentTabTag());
        // Drains every intent MainActivity queued while starting, so the next one read after the
        // click is the circle's.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // started before, not asked for
        }
        // The recycler is laid out first so its rows exist as child views before the tagged link
        // is searched; a missing link fails here with NullPointerException.
        moreLink(layOut(growth.getView().findViewById(R.id.recycleList)), "topic").performClick();
        return screens.start(CircleListActivity.class, shadowOf(main).getNextStartedActivity());
    }

    private static List<String> topics(CircleListActivity circle) {
        // The tests compare indexOf results on this list, which relies on texts collecting the
        // rows top to bottom.
        return texts(layOut(circle.findViewById(R.id.circle_list_rv)), new ArrayList<String>());
    }

    @Test
    public void growthTabOpensCircleWithItsTopics() throws Exception {
        CircleListActivity circle = openCircle();
        assertEquals("心灵驿站", ((TextView) circle.findViewById(R.id.circle_list_head_title_tv)).getText().toString());
        List<String> shown = topics(circle);
        // the pinned topic heads the list
        assertTrue(shown.toString(), shown.indexOf("置顶：圈子公约") >= 0);
        // indexOf gives -1 for a missing title, which is why presence is asserted before order.
        assertTrue(shown.toString(), shown.indexOf("置顶：圈子公约") < shown.indexOf("你最难忘的一次考试"));
        // a topic of another circle is not listed
        assertTrue(shown.toString(), !shown.contains("考前紧张怎么办"));
    }

    /** The circle's compose button offers the post types; the first writes a plain post. */
    private SendPostActivity compose(CircleListActivity circle) throws Exception {
        return compose(circle, 0, SendPostActivity.class);
    }

    private <T extends Activity> T compose(CircleListActivity circle, int type, Class<T> screen) throws Exception {
        circle.findViewById(R.id.circle_list_head_add_iv).performClick();
        // The latest dialog is the type chooser the add icon has just shown.
        Dialog types = ShadowDialog.getLatestDialog();
        GridView grid = types.findViewById(R.id.new_post_gl);
        // Child index, position and id are the same number; the tests use 0 for a plain post, 1
        // for a vote, 2 for a debate and 4 for a thanks.
        grid.performItemClick(grid.getChildAt(type), type, type);
        // The class passed in must match the activity that the chosen cell starts from the circle.
        return screens.start(screen, shadowOf(circle).getNextStartedActivity());
    }

    @Test
    public void votePostWithItsOptionsShowsInItsCircle() throws Exception {
        CircleListActivity circle = openCircle();
        SendVotePostActivity vote = compose(circle, 1, SendVotePostActivity.class);
        ((EditText) vote.findViewById(R.id.et_text_title)).setText("周末去哪儿");
        ((EditText) vote.findViewById(R.id.et_text_content)).setText("大家周末最想做什么");
        // Laid out so the option rows exist as children; one text is filled per row, and texts
        // holds three entries, so the loop expects at most three rows.
        ViewGroup options = (ViewGroup) layOut(vote.findViewById(R.id.lv_vote_list));
        // The first and third options are equal, which the first send must refuse.
        String[] texts = {"爬山", "看书", "爬山"};
        for (int i = 0; i < options.getChildCount(); i++) {
            ((EditText) options.getChildAt(i).findViewById(R.id.et_vote_option)).setText(texts[i]);
        }
        // two options alike are refused before anything is sent
        vote.findViewById(R.id.tv_send).performClick();
        settle();
        assertEquals("选项填写重复了，换一个试试哦~", ShadowToast.getTextOfLatestToast());
        ((EditText) options.getChildAt(2).findViewById(R.id.et_vote_option)).setText("打球");
        vote.findViewById(R.id.tv_send).performClick();
        // The new post can take several settles to reach the list; up to 50 rounds are tried, and
        // the asserts below decide if it never shows.
        for (int i = 0; i < 50 && topics(circle).indexOf("周末去哪儿") < 0; i++) {
            settle();
        }
        List<String> shown = topics(circle);
        // The new vote must be listed and sit above the older topic.
        assertTrue(shown.toString(), shown.indexOf("周末去哪儿") >= 0 && shown.indexOf("周末去哪儿") < shown.indexOf("你最难忘的一次考试"));
    }

    @Test
    public void postWithPictureShowsFirstInItsCircle() throws Exception {
        CircleListActivity circle = openCircle();
        SendPostActivity send = compose(circle);
        ((EditText) send.findViewById(R.id.et_text_title)).setText("期中考试前的心情");
        // too short a post is refused before anything is sent
        send.findViewById(R.id.tv_send).performClick();
        settle();
        assertEquals("帖子内容有点少哦", ShadowToast.getTextOfLatestToast());
        ((EditText) send.findViewById(R.id.et_text_content)).setText("有点紧张，但是准备好了");
        // The picture is added only after the short-content refusal has been checked.
        addPhoto(send);
        send.findViewById(R.id.tv_send).performClick();
        for (int i = 0; i < 50 && topics(circle).indexOf("期中考试前的心情") < 0; i++) {
            settle();
        }
        List<String> shown = topics(circle);
        assertTrue(shown.toString(), shown.indexOf("期中考试前的心情") >= 0);
        assertTrue(shown.toString(), shown.indexOf("期中考试前的心情") < shown.indexOf("你最难忘的一次考试"));
        // the uploaded picture goes with the post: its row shows one thumbnail
        View row = rowWith((RecyclerView) layOut(circle.findViewById(R.id.circle_list_rv)), "期中考试前的心情");
        assertEquals(View.VISIBLE, row.findViewById(R.id.item_circle_list_image_ll).getVisibility());
        assertEquals(View.VISIBLE, row.findViewById(R.id.item_circle_list_image_one_im).getVisibility());
    }

    @Test
    public void chosenPictureIsViewedFullScreenAndDeleted() throws Exception {
        SendPostActivity send = compose(openCircle());
        addPhoto(send);
        GridView pictures = (GridView) layOut(send.findViewById(R.id.gridview_pic));
        // the photo, then the add cell
        assertEquals(2, pictures.getAdapter().getCount());
        // Position 0 is the photo; clicking it opens the full-screen pager.
        pictures.performItemClick(pictures.getChildAt(0), 0, 0);
        ImagePagerActivity pager = screens.start(ImagePagerActivity.class, shadowOf(send).getNextStartedActivity());
        // The expected indicator is built from the app's own format string with 1 of 1, so the
        // check does not depend on the string's wording.
        assertEquals(pager.getString(R.string.viewpager_indicator, 1, 1), ((TextView) pager.findViewById(R.id.indicator)).getText().toString());
        assertEquals(View.VISIBLE, pager.findViewById(R.id.tv_del).getVisibility());
        pager.findViewById(R.id.tv_del).performClick();
        settle();
        // the last picture gone, the pager closes and the compose screen keeps only its add cell
        assertTrue(pager.isFinishing());
        assertEquals(1, ((GridView) layOut(send.findViewById(R.id.gridview_pic))).getAdapter().getCount());
    }

    @Test
    public void thanksPostNamesATeacherChosenFromTheList() throws Exception {
        CircleListActivity circle = openCircle();
        SendThankPostActivity thanks = compose(circle, 4, SendThankPostActivity.class);
        ((EditText) thanks.findViewById(R.id.et_text_title)).setText("谢谢周老师");
        ((EditText) thanks.findViewById(R.id.et_text_content)).setText("考试前您的话让我安心多了");
        // no teacher named yet: refused before anything is sent
        thanks.findViewById(R.id.tv_send).performClick();
        settle();
        assertEquals("请先选择你要感谢的老师哦", ShadowToast.getTextOfLatestToast());
        thanks.findViewById(R.id.rl_select_teacher).performClick();
        // The teacher field shows a popup window; the latest popup the app has shown holds the
        // teacher list.
        ListView teachers = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.listview);
        // getView builds row 1 so the click has a view; whichever teacher the server lists second
        // is the one named.
        teachers.performItemClick(teachers.getAdapter().getView(1, null, teachers), 1, 1);
        thanks.findViewById(R.id.tv_send).performClick();
        for (int i = 0; i < 50 && topics(circle).indexOf("谢谢周老师") < 0; i++) {
            settle();
        }
        List<String> shown = topics(circle);
        assertTrue(shown.toString(), shown.indexOf("谢谢周老师") >= 0 && shown.indexOf("谢谢周老师") < shown.indexOf("你最难忘的一次考试"));
    }

    @Test
    public void debatePostWithBothSidesShowsInItsCircle() throws Exception {
        CircleListActivity circle = openCircle();
        // Type cell 2 opens the debate screen.
        SendDiscussPostActivity debate = compose(circle, 2, SendDiscussPostActivity.class);
        ((EditText) debate.findViewById(R.id.et_text_title)).setText("考前该不该熬夜");
        ((EditText) debate.findViewById(R.id.et_text_content)).setText("说说你的理由吧");
        ((EditText) debate.findViewById(R.id.et_positive_view)).setText("多复习一点更安心");
        // one side too short: refused before anything is sent
        debate.findViewById(R.id.tv_send).performClick();
        // Only the positive view is filled so far, and the refusal toast proves nothing was sent.
        settle();
        assertEquals("观点内容太少哦", ShadowToast.getTextOfLatestToast());
        ((EditText) debate.findViewById(R.id.et_unpositive_view)).setText("睡好了才考得好");
        debate.findViewById(R.id.tv_send).performClick();
        for (int i = 0; i < 50 && topics(circle).indexOf("考前该不该熬夜") < 0; i++) {
            settle();
        }
        List<String> shown = topics(circle);
        assertTrue(shown.toString(), shown.indexOf("考前该不该熬夜") >= 0 && shown.indexOf("考前该不该熬夜") < shown.indexOf("你最难忘的一次考试"));
    }

    /**
     * Scans only rows attached as children, so the list must be laid out first; returns null when
     * no row has the exact title.
     */
    private static View rowWith(RecyclerView list, String title) {
        for (int i = 0; i < list.getChildCount(); i++) {
            // contains on the list needs a whole text equal to the title, unlike the substring
            // match in CommentDetailActivityTest.
            if (texts(list.getChildAt(i), new ArrayList<String>()).contains(title)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** The phone's gallery: the one photo on the phone (none while photo is null), and the file:// URIs handed to another app, scanned into content URIs as the platform asks. */
    public static class Gallery extends ContentProvider {
        /**
         * Static because Robolectric creates the provider instance itself; addPhoto sets the path
         * before registering it.
         */
        public static String photo;
        /**
         * Holds the argument of the latest call().
         */
        public static String scanned;

        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            // Whatever the method, the reply carries the same content URI under EXTRA_STREAM, and
            // the arg is recorded.
            scanned = arg;
            Bundle out = new Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, Uri.parse("content://media/external/images/media/1"));
            return out;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // With no photo set, query returns null rather than an empty cursor.
            if (photo == null) {
                return null;
            }
            // One DATA column and one row, so every query, whatever its URI, selection or sort,
            // sees just the single photo.
            MatrixCursor c = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            c.addRow(new Object[]{photo});
            return c;
        }

        @Override
        public String getType(Uri uri) {
            // Type lookups, inserts, deletes and updates answer null or 0; nothing is ever stored.
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    /**
     * Adds a picture the way a user does: the grid's add cell opens the picker, which lists the
     * gallery's photo after its camera cell; the photo is chosen and confirmed.
     */
    private void addPhoto(SendPostActivity send) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Storage permissions are granted before the picker opens.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // A real 64x48 JPEG at quality 90 is written to the app's external DCIM files dir, so the
        // path that Gallery reports points at a decodable file.
        File photo = new File(app.getExternalFilesDir("DCIM"), "IMG_0001.jpg");
        FileOutputStream out = new FileOutputStream(photo);
        Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        out.close();
        Gallery.photo = photo.getPath();
        // Registered under MediaStore's authority, so media queries through the app's resolver
        // reach Gallery.
        Robolectric.buildContentProvider(Gallery.class).create(MediaStore.AUTHORITY);

        layOut(send.findViewById(R.id.gridview_pic)).findViewById(R.id.tv_add_pic).performClick();
        // The add cell starts the picker for a result; the recorded request is kept so the result
        // can be delivered back with it.
        ShadowActivity.IntentForResult pick = shadowOf(send).getNextStartedActivityForResult();
        MultiImageSelectorActivity picker = screens.start(MultiImageSelectorActivity.class, pick.intent);
        GridView cells = (GridView) layOut(withClass(picker.getWindow().getDecorView(), GridView.class));
        // Position 0 is the camera cell, so position 1 is the single photo.
        cells.performItemClick(cells.getChildAt(1), 1, 1);
        List<String> bar = texts(picker.getWindow().getDecorView(), new ArrayList<String>());
        // The confirm text reads 1 of 9, which shows that the pick registered.
        assertTrue(bar.toString(), bar.contains("完成(1/9)"));
        assertTrue(clickText(picker.getWindow().getDecorView(), "完成(1/9)"));
        assertTrue(picker.isFinishing());
        // Robolectric does not pass results between activities, so the picker's result code and
        // data go to send with the original request intent.
        shadowOf(send).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        settle();
    }

    private static boolean clickText(View v, String text) {
        // Matches the whole text, depth-first; it returns performClick's result, which is true
        // only when a click listener ran, so a match with no listener keeps searching.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v.performClick();
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            if (clickText(((ViewGroup) v).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    private static View withClass(View v, Class<?> type) {
        // Returns the first view of the class in depth-first order, the root included; subclasses
        // match too.
        if (type.isInstance(v)) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = withClass(((ViewGroup) v).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void replyAndPraiseGoThrough() throws Exception {
        CircleListActivity circle = openCircle();
        // The click goes to the row's root layout, which holds the row's click handling.
        View row = rowWith((RecyclerView) layOut(circle.findViewById(R.id.circle_list_rv)), "你最难忘的一次考试")
                .findViewById(R.id.item_circle_list_root_rl);
        row.performClick();
        PostDetailActivity post = screens.start(PostDetailActivity.class, shadowOf(circle).getNextStartedActivity());
        TextView praised = post.findViewById(R.id.tv_praise_num);
        // The post's praise count starts at 1 and must read 2 after one click.
        assertEquals("1", praised.getText().toString());
        post.findViewById(R.id.rl_praise).performClick();
        settle();
        assertEquals("2", praised.getText().toString());

        post.findViewById(R.id.tv_answer_post).performClick();
        AnswerPostActivity answer = screens.start(AnswerPostActivity.class, shadowOf(post).getNextStartedActivity());
        ((EditText) answer.findViewById(R.id.et_text)).setText("我也是，数学最难忘");
        answer.findViewById(R.id.tv_send).performClick();
        settle();
        // The comment list is laid out again after settle so the new reply's row exists before its
        // texts are read.
        List<String> replies = texts(layOut(post.findViewById(R.id.listview_comment)), new ArrayList<String>());
        assertTrue(replies.toString(), replies.contains("我也是，数学最难忘"));
    }
}
