/*
 * Opens the profile page from the "me" tab's data row against the older stack's server. One test
 * checks demo01's fields, then edits the nickname and the real name in CustomTitleActivity. Each
 * edit is checked on a new profile page opened from the tab, so the value is read back from the
 * server. The other test registers a camera activity and the Gallery provider, so the image picker
 * can start a capture. After a faked OK result, the picker should hand the photo's path to the
 * crop page.
 */
package com.valvotro.opencourse.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;
import com.syverex.la.WithServer;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.ui.activity.CircleListActivityTest.Gallery;
import com.valvotro.opencourse.ui.activity.CropPhotoActivity;
import com.valvotro.opencourse.ui.activity.CustomTitleActivity;
import com.valvotro.opencourse.ui.activity.MultiImageSelectorActivity;
import com.valvotro.opencourse.ui.activity.UniversalActivity;
import com.valvotro.opencourse.ui.fragment.personalcenter.MeTab;
import java.io.File;
import java.nio.file.Files;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The profile page from the "me" tab's header row, and its nickname editor. */
@RunWith(RobolectricTestRunner.class)
public class PersonInformationFragmentTest extends WithServer {

    private MeTab me;

    @After
    public void leave() throws Exception {
        me.close();
    }

    private static String text(UniversalActivity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    /**
     * Depth-first search that returns the first GridView found, or null; the loop does not run
     * when v is itself a GridView.
     */
    private static GridView grid(View v) {
        for (int i = 0; !(v instanceof GridView) && v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = grid(((ViewGroup) v).getChildAt(i));
            if (found != null) {
                return (GridView) found;
            }
        }
        return v instanceof GridView ? (GridView) v : null;
    }

    @Test
    public void profileShowsTheMemberAndTakesANewNickname() throws Exception {
        serveOnTheOlderStacksPort();
        me = MeTab.open();
        // click returns the intent the row starts, and start fails unless it names
        // UniversalActivity.
        UniversalActivity profile = me.start(UniversalActivity.class, me.click(R.id.rl_data_set));
        assertEquals("小明", text(profile, R.id.txt_nickname));
        assertEquals("张小明", text(profile, R.id.txt_realname));
        assertEquals("demo01", text(profile, R.id.tv_account_number));

        profile.findViewById(R.id.layout_nickname).performClick();
        CustomTitleActivity editor = me.start(CustomTitleActivity.class, MeTab.nextStarted(profile));
        EditText name = editor.findViewById(R.id.editdata);
        assertEquals("小明", name.getText().toString());
        name.setText("明明");
        editor.findViewById(R.id.tv_finish).performClick();
        // Lets the save request answer; settle idles the main looper twenty times for 100 ms.
        MeTab.settle();
        // The editor finishing shows the new nickname was taken.
        assertTrue(editor.isFinishing());

        // back on the profile page, which reloads what the server stores
        me.home();
        Intent again = me.click(R.id.rl_data_set);
        UniversalActivity reloaded = me.start(UniversalActivity.class, again);
        assertEquals("明明", text(reloaded, R.id.txt_nickname));

        // the real name: an empty one is refused, a real name is taken
        reloaded.findViewById(R.id.layout_realname).performClick();
        CustomTitleActivity realName = me.start(CustomTitleActivity.class, MeTab.nextStarted(reloaded));
        EditText field = realName.findViewById(R.id.editdata);
        // An empty name shows the invalid-name toast and leaves the editor open; "张明明" then closes
        // it.
        field.setText("");
        realName.findViewById(R.id.tv_finish).performClick();
        MeTab.settle();
        assertEquals(realName.getString(R.string.toast_name_invalid), ShadowToast.getTextOfLatestToast());
        assertFalse(realName.isFinishing());
        field.setText("张明明");
        realName.findViewById(R.id.tv_finish).performClick();
        MeTab.settle();
        assertTrue(realName.isFinishing());
        me.home();
        assertEquals("张明明", text(me.start(UniversalActivity.class, me.click(R.id.rl_data_set)), R.id.txt_realname));
    }

    @Test
    public void avatarTakenWithTheCameraGoesToTheCropPage() throws Exception {
        serveOnTheOlderStacksPort();
        me = MeTab.open();
        UniversalActivity profile = me.start(UniversalActivity.class, me.click(R.id.rl_data_set));
        profile.findViewById(R.id.layout_person).performClick();
        MultiImageSelectorActivity picker = me.start(MultiImageSelectorActivity.class, MeTab.nextStarted(profile));
        // The capture intent gets an activity to resolve to in Robolectric's package manager.
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.example.camera";
        camera.activityInfo.name = "com.example.camera.Capture";
        shadowOf(picker.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        // Gallery's fields are static and outlive a test, so they are reset first.
        Gallery.photo = null;
        Gallery.scanned = null;
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
        // Laid out at 1080 × 20000, so the grid has children and cell 0 can be clicked; that cell
        // starts the capture, as the next lines check.
        GridView cells = grid(MeTab.layOut(picker.findViewById(android.R.id.content)));
        cells.performItemClick(cells.getChildAt(0), 0, 0);
        Intent capture = MeTab.nextStarted(picker);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // the app hands the camera a file:// URI, which throws FileUriExposedException from target SDK 24 (N) on
        assertNotNull(Gallery.scanned);
        assertTrue(picker.getApplicationInfo().targetSdkVersion < Build.VERSION_CODES.N);

        // the camera writes the picture and answers OK
        Files.write(new File(Gallery.scanned).toPath(), new byte[] {1, 2, 3});
        // The result carries no data, so the picker must use the path it gave the camera, which
        // the crop intent is checked for.
        shadowOf(picker).receiveResult(capture, Activity.RESULT_OK, null);
        Intent crop = MeTab.nextStarted(picker);
        assertEquals(CropPhotoActivity.class.getName(), crop.getComponent().getClassName());
        assertEquals(Gallery.scanned, crop.getStringExtra("MEMBER_CROP_PHOTO"));
    }
}
