package com.valvotro.opencourse.ui.activity;

import static com.valvotro.opencourse.ui.fragment.personalcenter.MeTab.drain;
import static com.valvotro.opencourse.ui.fragment.personalcenter.MeTab.started;
import static com.valvotro.opencourse.ui.fragment.personalcenter.MeTab.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;
import android.widget.TextView;
import com.syverex.la.WithServer;
import com.syverex.la.center.modules.card.MyCardsActivity;
import com.syverex.la.framework.helper.UserSession;
import com.syverex.la.framework.model.entity.UserDetailInfoEntity;
import com.syverex.la.main.modules.login.LoginManager;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.account.AccountManager;
import com.valvotro.opencourse.entity.SchoolInfoEntity;
import com.valvotro.opencourse.ui.fragment.personalcenter.MeTab;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * A member without a grade picks a card in "my cards" and completes the school
 * information (area, school, grade, class), which the server stores.
 */
@RunWith(RobolectricTestRunner.class)
public class PerfectInfoActivityTest extends WithServer {

    private MeTab me;

    @After
    public void leave() throws Exception {
        if (me != null) {
            me.close();
        }
        UserSession.getInstance().logout(false);
    }

    @Test
    public void aMemberWithoutAGradeCompletesTheSchoolInformationFromTheCardList() throws Exception {
        serveOnTheOlderStacksPort();
        // demo03 has a card but no grade
        me = MeTab.open("demo03", "246810");
        MyCardsActivity cards = me.start(MyCardsActivity.class, me.click(R.id.layout_cardmanage));
        RecyclerView list = cards.findViewById(R.id.list);
        waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        drain(cards);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_action).performClick();
        PerfectInfoActivity info = me.show(PerfectInfoActivity.class, started(cards, PerfectInfoActivity.class));

        // nothing chosen yet: the page asks for the school information
        info.findViewById(R.id.next_step).performClick();
        assertEquals("请完善学校信息", ShadowToast.getTextOfLatestToast());

        chooseDistrict(info, "西区");
        assertEquals("示例省示例市西区", ((TextView) info.findViewById(R.id.tv_area)).getText().toString());
        info.findViewById(R.id.tv_school).performClick();
        pick(info.findViewById(R.id.lv_school), "西区实验小学");

        // another district is confirmed: the school of the old one is no longer kept
        chooseDistrict(info, "东区");
        assertEquals("", ((TextView) info.findViewById(R.id.tv_school)).getText().toString());
        chooseDistrict(info, "西区");
        info.findViewById(R.id.tv_school).performClick();
        pick(info.findViewById(R.id.lv_school), "西区实验小学");
        info.findViewById(R.id.tv_grade).performClick();
        pick(info.findViewById(R.id.lv_grade), "八年级");
        info.findViewById(R.id.tv_my_class).performClick();
        pick(info.findViewById(R.id.lv_class), "3");
        drain(info);
        info.findViewById(R.id.next_step).performClick();

        // saved on the server, then the subject choice of the card follows
        Intent next = started(info, SelectSubjectActivity.class);
        assertEquals(2, next.getIntExtra("key_from_page_to_active_card", 0));
        assertEquals("8", AccountManager.getGradeId(info));
        UserDetailInfoEntity stored = (UserDetailInfoEntity) new LoginManager().getPersonalInfo(UserSession.getInstance().getUserId()).data();
        assertEquals("3003", stored.schoolId);
        assertEquals("8", stored.grade);
        assertEquals("3", stored.memClass);
    }

    /** Opens the area list, picks the sample province, city and the district, and confirms. */
    private static void chooseDistrict(PerfectInfoActivity info, String district) throws Exception {
        info.findViewById(R.id.tv_area).performClick();
        ListView area = info.findViewById(R.id.school_lv);
        pick(area, "示例省");
        pick(area, "示例市");
        pick(area, district);
        info.findViewById(R.id.btnSubmit).performClick();
    }

    /** Waits until the row with the name is listed (its list loads on a worker) and taps it. */
    private static void pick(ListView list, String name) throws Exception {
        int[] at = {-1};
        waitFor(() -> {
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                if (name.equals(((SchoolInfoEntity) list.getAdapter().getItem(i)).getName())) {
                    at[0] = i;
                    return true;
                }
            }
            return false;
        });
        assertTrue(name + " not listed", at[0] >= 0);
        list.performItemClick(list.getAdapter().getView(at[0], null, list), at[0], at[0]);
    }
}
