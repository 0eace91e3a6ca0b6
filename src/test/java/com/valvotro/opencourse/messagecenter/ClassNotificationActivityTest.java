/*
 * Checks that the class notices screen lists its notices from the server and that marking all read
 * is kept there, so a second opening lists both notices as read. The test opens the message centre
 * with MessageCenterActivity.open from the home screen and then opens the notices from the
 * centre's row. The session that MeTab.open starts is closed after the test.
 */
package com.valvotro.opencourse.messagecenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import com.syverex.la.WithServer;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.ui.activity.MainActivity;
import com.valvotro.opencourse.ui.fragment.personalcenter.MeTab;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ClassNotificationActivityTest extends WithServer {

    private MeTab me;

    @After
    public void leave() throws Exception {
        me.close();
    }

    @Test
    public void classNoticesComeFromTheServerAndReadAllIsKeptThere() throws Exception {
        me = MeTab.open();
        // Opened as the tab's message icon opens it; the icon itself takes a signed-in member
        // for a guest and shows the login prompt.
        MainActivity home = me.home();
        MessageCenterActivity.open(home, 1, 0, 2);
        MessageCenterActivity centre = me.start(MessageCenterActivity.class, MeTab.nextStarted(home));
        centre.findViewById(R.id.ll_class_notification).performClick();
        ClassNotificationActivity notices = me.start(ClassNotificationActivity.class, MeTab.nextStarted(centre));
        RecyclerView list = notices.findViewById(R.id.refresh_list_content);
        ClassNotificationAdapter adapter = (ClassNotificationAdapter) list.getAdapter();
        assertEquals(2, adapter.getData().size());
        // As served, the first notice starts unread.
        assertFalse(adapter.getData().get(0).read);

        notices.findViewById(R.id.header_read_all).performClick();
        MeTab.settle();
        // Read-all changes the loaded items in place once settle has run.
        assertTrue(adapter.getData().get(0).read);

        centre.findViewById(R.id.ll_class_notification).performClick();
        // A fresh notices screen loads its list again, so both notices being read shows that the
        // change was kept by the server and not only in the old adapter.
        ClassNotificationActivity again = me.start(ClassNotificationActivity.class, MeTab.nextStarted(centre));
        ClassNotificationAdapter reloaded = (ClassNotificationAdapter) ((RecyclerView) again.findViewById(R.id.refresh_list_content)).getAdapter();
        assertEquals(2, reloaded.getData().size());
        assertTrue(reloaded.getData().get(0).read);
        assertTrue(reloaded.getData().get(1).read);
    }
}
