package com.valvotro.opencourse.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;
import com.syverex.la.WithServer;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.ui.activity.CustomTitleActivity;
import com.valvotro.opencourse.ui.activity.UniversalActivity;
import com.valvotro.opencourse.ui.fragment.personalcenter.MeTab;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** B8 the profile page from the "me" tab's header row, B9 its nickname editor. */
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

    @Test
    public void profileShowsTheMemberAndTakesANewNickname() throws Exception {
        serveOnTheOlderStacksPort();
        me = MeTab.open();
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
        MeTab.settle();
        assertTrue(editor.isFinishing());

        // back on the profile page, which reloads what the server stores
        me.home();
        Intent again = me.click(R.id.rl_data_set);
        UniversalActivity reloaded = me.start(UniversalActivity.class, again);
        assertEquals("明明", text(reloaded, R.id.txt_nickname));
    }
}
