package com.fenbenia.usercenter;

import static com.TalteVo.testing.ViewLookup.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.TalteVo.R;
import com.TalteVo.control.activity.SocialActivity;
import com.TalteVo.control.activity.UserAccountActivity;
import com.TalteVo.control.newBean.fragmentUserCenter.UserCenterSettingActivity;
import com.TalteVo.testing.TestSupport;
import com.TalteVo.testing.ViewLookup;
import com.fenbenia.activities.ActivitiesActivity;
import com.fenbenia.collector.CollectorActivity;
import com.fenbenia.coupon.CouponActivity;
import com.fenbenia.member.MemberDetailActivity;
import com.fenbenia.order.OrderListActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

@RunWith(RobolectricTestRunner.class)
public class UserCenterActivityTest {
    private static final String PHONE = "13900001601";

    private static String shown(UserCenterActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Picks a month in the month dialog the way the user does: both wheels, then confirm. */
    private static void chooseMonth(UserCenterActivity a, int year, int month) {
        a.findViewById(R.id.layout_select_month).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        ((NumberPicker) d.findViewById(R.id.pick_year)).setValue(year);
        ((NumberPicker) d.findViewById(R.id.pick_month)).setValue(month);
        d.findViewById(R.id.confirm).performClick();
    }

    @Test
    public void showsTheProfileAndTheMonthsRecordsAndRefreshesOnPull() {
        String token = TestSupport.login(PHONE);
        UserCenterActivity a = Robolectric.buildActivity(UserCenterActivity.class).setup().get();
        TestSupport.waitUntil(() -> shown(a, R.id.tv_user_name).equals("用户1601"));
        TestSupport.waitUntil(() -> shown(a, R.id.tv_kb).equals("10.00"));
        assertEquals("20.80", shown(a, R.id.tv_allDistance));
        assertEquals(View.GONE, a.findViewById(R.id.layout_member_tag).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.layout_be_member).getVisibility());

        // the starter records: skiing six days ago, running two days ago
        LocalDate ski = LocalDate.now().minusDays(6);
        int count = LocalDate.now().minusDays(2).getMonthValue() == ski.getMonthValue() ? 2 : 1;
        chooseMonth(a, ski.getYear(), ski.getMonthValue());
        TestSupport.waitUntil(() -> shown(a, R.id.tv_record_title).equals(ski.getMonthValue() + "月运动记录（" + count + "）"));
        assertEquals(ski.getYear() + "年" + ski.getMonthValue() + "月", shown(a, R.id.tv_history_month));
        assertTrue(text(a.findViewById(R.id.calendar_view), String.valueOf(ski.getDayOfMonth())).isSelected());
        assertEquals(count, ((RecyclerView) a.findViewById(R.id.rv_records)).getAdapter().getItemCount());

        TestSupport.post("api/user/modifyInfo", "access_token=" + token + "&nickname=" + TestSupport.enc("雪友1601"));
        ((SmartRefreshLayout) a.findViewById(R.id.smart_refresh)).autoRefresh();
        ViewLookup.settle();
        TestSupport.waitUntil(() -> shown(a, R.id.tv_user_name).equals("雪友1601"));
    }

    @Test
    public void eachEntryOpensItsScreen() {
        String token = TestSupport.login(PHONE);
        UserCenterActivity a = Robolectric.buildActivity(UserCenterActivity.class).setup().get();
        Object[][] entries = {
                {R.id.iv_user_center_message, SocialActivity.class}, {R.id.tv_edit_user, UserAccountActivity.class},
                {R.id.layout_be_member, MemberDetailActivity.class}, {R.id.user_setting, UserCenterSettingActivity.class},
                {R.id.tv_activity, ActivitiesActivity.class}, {R.id.iv_coupon, CouponActivity.class},
                {R.id.tv_order, OrderListActivity.class}, {R.id.iv_collect, CollectorActivity.class},
                {R.id.tv_wallet, WalletDetailActivity.class}, {R.id.cornerImageView, WalletDetailActivity.class},
                {R.id.layout_go_all_distance, AllRecordsActivity.class}, {R.id.contact_us, ContactUsActivity.class}};
        for (Object[] e : entries) {
            a.findViewById((Integer) e[0]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Intent started = shadowOf(a).getNextStartedActivity();
            assertEquals(((Class<?>) e[1]).getName(), started.getComponent().getClassName());
            if (e[0].equals(R.id.user_setting)) assertEquals(token, started.getStringExtra("new_access_token"));
            if (e[0].equals(R.id.cornerImageView)) assertTrue(started.getBooleanExtra("goRed", false));
        }
    }

    @Test
    public void aMonthWithoutRecordsShowsTheEmptyPicture() {
        TestSupport.login(PHONE);
        UserCenterActivity a = Robolectric.buildActivity(UserCenterActivity.class).setup().get();
        chooseMonth(a, 2016, 1);
        TestSupport.waitUntil(() -> shown(a, R.id.tv_record_title).equals("1月运动记录（0）"));
        assertEquals(View.VISIBLE, a.findViewById(R.id.layout_empty).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.layout_records).getVisibility());
    }

    @Test
    public void contactUsCopiesTheMailAddress() {
        ContactUsActivity c = Robolectric.buildActivity(ContactUsActivity.class).setup().get();
        c.findViewById(R.id.tv_copy).performClick();
        ClipboardManager clip = (ClipboardManager) c.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("support@example.com", clip.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("已复制", ShadowToast.getTextOfLatestToast());
    }
}
