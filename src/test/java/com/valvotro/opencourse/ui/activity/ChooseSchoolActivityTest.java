/*
 * Walks the card-activation screen and the school chooser under Robolectric against the test
 * server: the activation screen is opened with the origin extra registration uses, then skipped.
 * The school chooser that follows is taken through its area lists and its school list. After each
 * OK click the stored school is read back from the server through LoginManager, so the asserts
 * check what the server holds, not what the screen shows. pick() finds whichever shown dialog
 * carries the school list and clicks a row by its entity name. The MeTab opened by the test is
 * closed by the @After hook.
 */
package com.valvotro.opencourse.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;
import com.syverex.la.WithServer;
import com.syverex.la.framework.helper.UserSession;
import com.syverex.la.framework.model.entity.UserDetailInfoEntity;
import com.syverex.la.main.modules.login.LoginManager;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.entity.SchoolInfoEntity;
import com.valvotro.opencourse.ui.fragment.personalcenter.MeTab;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ChooseSchoolActivityTest extends WithServer {

    /**
     * Assigned inside the test by MeTab.open() and closed in leave().
     */
    private MeTab me;

    @After
    public void leave() throws Exception {
        me.close();
    }

    @Test
    public void skippingTheCardAfterRegisteringLetsTheMemberSetASchoolOnTheServer() throws Exception {
        serveOnTheOlderStacksPort();
        me = MeTab.open();
        // as RegisterActivity opens it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActiveCardActivity.class);
        // The test relies on origin value 1 to make skip start ChooseSchoolActivity, whose intent
        // MeTab.nextStarted reads back below.
        intent.putExtra("key_from_page_to_active_card", 1);
        ActiveCardActivity active = me.start(ActiveCardActivity.class, intent);
        active.findViewById(R.id.tv_skip).performClick();
        // The intent that ActiveCardActivity started on skip is used to build a live
        // ChooseSchoolActivity.
        ChooseSchoolActivity choose = me.start(ChooseSchoolActivity.class, MeTab.nextStarted(active));

        // OK without an area asks for it
        choose.findViewById(R.id.choose_school_ok_bt).performClick();
        // With no area chosen, OK leaves the server's school at its starting id 3001.
        assertEquals("3001", storedSchool());

        choose.findViewById(R.id.choose_school_city_tv).performClick();
        pick("示例省");
        pick("示例市");
        pick("西区");
        // The three picks join into the city field's text in order: province, city, district.
        assertEquals("示例省示例市西区", ((TextView) choose.findViewById(R.id.choose_school_city_tv)).getText().toString());
        // the schools of the district load as the area list closes
        MeTab.settle();
        choose.findViewById(R.id.choose_school_school_tv).performClick();
        pick("西区实验小学");
        // After this OK and the settle that follows, the chooser has finished and the server
        // reports 3003, the id of the picked school.
        choose.findViewById(R.id.choose_school_ok_bt).performClick();
        MeTab.settle();
        assertTrue(choose.isFinishing());
        assertEquals("3003", storedSchool());
    }

    private static String storedSchool() {
        // Asks the server again for the logged-in user's details and returns their schoolId;
        // data() is cast, so any other type fails with ClassCastException.
        return ((UserDetailInfoEntity) new LoginManager().getPersonalInfo(UserSession.getInstance().getUserId()).data()).schoolId;
    }

    /** Clicks the row with the name in the shown choice list. */
    private static void pick(String name) throws InterruptedException {
        MeTab.settle();
        ListView list = null;
        // Only a dialog that is still showing and holds R.id.school_lv counts; when several match,
        // the last one in the list wins.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(R.id.school_lv) != null) {
                list = d.findViewById(R.id.school_lv);
            }
        }
        // The name is used as the failure message, so a missing list tells which pick failed.
        assertNotNull(name, list);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (name.equals(((SchoolInfoEntity) list.getAdapter().getItem(i)).getName())) {
                // Position also serves as id; the row view passed is null, so the list's listener
                // receives only position and id.
                list.performItemClick(null, i, i);
                return;
            }
        }
        // The list was found but has no entity with exactly this name.
        throw new AssertionError(name + " not listed");
    }
}
