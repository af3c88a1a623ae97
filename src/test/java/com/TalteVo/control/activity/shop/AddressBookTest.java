/*
 * Robolectric tests for the address book: the editor AddAddressActivity, the list
 * AddressListActivity, and how a picked address reaches ComOrderActivity. Helpers open the editor
 * from an Intent, fill its three text fields, walk the province, city and county picker fragments
 * and wait for list rows to be bound. Each test then checks either the parameters recorded for
 * /api/user_address/save or the toast shown when input is refused. Accounts are seeded through
 * userWithAddress and twoAddresses, and each test logs in with a different phone number.
 */
package com.TalteVo.control.activity.shop;

import static com.TalteVo.control.activity.shop.ComOrderActivityTest.last;
import static com.TalteVo.control.activity.shop.ComOrderActivityTest.userWithAddress;
import static com.TalteVo.control.activity.shop.ProductDetailActivityTest.text;
import static com.TalteVo.testing.TestSupport.enc;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.TalteVo.R;
import com.TalteVo.model.AddressListInfo;
import com.TalteVo.testing.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AddressBookTest {

    /**
     * setup() runs create, start and resume, so the returned editor has its views inflated;
     * callers pass either editor(...) or the Intent the list itself started.
     */
    static AddAddressActivity openEditor(Intent intent) {
        return Robolectric.buildActivity(AddAddressActivity.class, intent).setup().get();
    }

    /** Taps save; idling lets the tap debouncer take the next tap. */
    static void save(AddAddressActivity a) {
        a.findViewById(R.id.tv_save).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The "from" extra selects the editor's mode; the edit path in
     * anEditedAddressIsSavedUnderItsId uses the list's own Intent instead of this one.
     */
    static Intent editor(String from) {
        return new Intent(RuntimeEnvironment.getApplication(), AddAddressActivity.class).putExtra("from", from);
    }

    /**
     * Only the text fields are set here; the region comes from pickChongli. The values are passed
     * as given, so a name of one space reaches the editor unchanged.
     */
    static void fill(AddAddressActivity a, String name, String tel, String street) {
        ((EditText) a.findViewById(R.id.et_name)).setText(name);
        ((EditText) a.findViewById(R.id.et_tel)).setText(tel);
        ((EditText) a.findViewById(R.id.et_address)).setText(street);
    }

    /** Taps the row that reads `name` in the district list of the picker page of that class. */
    static void pick(AddAddressActivity a, Class<?> page, String name) {
        // Rows may be bound only after the districts request answers, so this polls until a
        // matching row exists.
        TestSupport.waitUntil(() -> row(a, page, name) != null);
        // The row is looked up again because the lambda's result is not kept.
        row(a, page, name).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Takes the first added fragment that is an instance of page and scans only the children
     * currently attached to its rv_address list, comparing their tv_str text. It returns null when
     * no attached row matches, and the Optional's get() throws if no fragment of that class is
     * added.
     */
    static View row(AddAddressActivity a, Class<?> page, String name) {
        RecyclerView list = a.getSupportFragmentManager().getFragments().stream().filter(page::isInstance)
                .findFirst().get().requireView().findViewById(R.id.rv_address);
        for (int i = 0; i < list.getChildCount(); i++)
            if (name.equals(text(list.getChildAt(i), R.id.tv_str))) return list.getChildAt(i);
        return null;
    }

    /**
     * Waits for both the adapter count and the attached child count, so getChildAt(i) for any i
     * below rows is usable as soon as this returns.
     */
    static RecyclerView list(AddressListActivity a, int rows) {
        RecyclerView list = a.findViewById(R.id.rv_list);
        TestSupport.waitUntil(() -> list.getAdapter().getItemCount() == rows && list.getChildCount() == rows);
        return list;
    }

    /** Opens the district pickers and picks 河北省, 张家口市, 崇礼区. */
    static void pickChongli(AddAddressActivity a) {
        // Tapping the region field is what shows the rl_address picker panel, checked before any
        // pick.
        a.findViewById(R.id.tv_region).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, a.findViewById(R.id.rl_address).getVisibility());
        // The order matters: each pick fills the next picker, from province to city to county.
        pick(a, AddressFragment.class, "河北省");
        pick(a, CityFragment.class, "张家口市");
        pick(a, CountyFragment.class, "崇礼区");
    }

    @Test
    public void aNewAddressTakesItsRegionFromTheDistrictPickers() {
        TestSupport.login("13900001404");
        AddAddressActivity a = openEditor(editor("add"));
        fill(a, "李四", "13900001404", "云岭大道8号");
        pickChongli(a);
        // Choosing the county closes the picker panel.
        assertEquals(View.GONE, a.findViewById(R.id.rl_address).getVisibility());
        // A fresh pick shows the three names joined with no separator, while an existing address
        // opened for editing shows them separated by spaces.
        assertEquals("河北省张家口市崇礼区", text(a.getWindow().getDecorView(), R.id.tv_region));
        // The county page, the third picker, made the last districts request, so its level is "3".
        assertEquals("3", last("api/system/districts").get("level"));

        save(a);
        // The save request is asynchronous and the editor finishes only after it returns, so the
        // recorded call is read after isFinishing.
        TestSupport.waitUntil(a::isFinishing);
        Map<String, String> saved = last("/api/user_address/save");
        // The same county code that userWithAddress saves for 崇礼区.
        assertEquals("130709", saved.get("countyCode"));
        // the first address is the default: the box was ticked and locked
        assertEquals("1", saved.get("isDefault"));
    }

    @Test
    public void anotherProvinceWithoutItsDistrictIsRefused() {
        TestSupport.login("13900001413");
        AddAddressActivity a = openEditor(editor("add"));
        fill(a, "李四", "13900001413", "云岭大道8号");
        pickChongli(a);
        // The picker is reopened and only a province is chosen before iv_close, so no county goes
        // with the new province.
        a.findViewById(R.id.tv_region).performClick();
        pick(a, AddressFragment.class, "北京市");
        a.findViewById(R.id.iv_close).performClick();
        // Save calls are counted before the tap, so the assertion shows that this tap sent
        // nothing, whatever was recorded earlier.
        int saves = TestSupport.backend().calls("/api/user_address/save").size();
        save(a);
        assertEquals("请选择区域", ShadowToast.getTextOfLatestToast());
        assertEquals(saves, TestSupport.backend().calls("/api/user_address/save").size());
    }

    @Test
    public void anEmptyReceiverOrAShortPhoneIsRefused() {
        TestSupport.login("13900001405");
        AddAddressActivity a = openEditor(editor("add"));
        int saves = TestSupport.backend().calls("/api/user_address/save").size();
        // A name of one space is refused as empty.
        fill(a, " ", "13900001405", "云岭大道8号");
        save(a);
        assertEquals("姓名不能为空", ShadowToast.getTextOfLatestToast());
        // A seven-digit number fails the phone check.
        fill(a, "王五", "1390000", "云岭大道8号");
        save(a);
        assertEquals("手机号格式不正确", ShadowToast.getTextOfLatestToast());
        assertEquals(saves, TestSupport.backend().calls("/api/user_address/save").size());
    }

    /** Logs the phone in with two addresses: 张三 (the default), then 赵六. */
    static void twoAddresses(String phone) {
        String token = userWithAddress(phone);
        // Posted straight to the API, like the address in userWithAddress, but with isDefault=0 so
        // 张三 stays the default.
        TestSupport.post("api/user_address/save", "access_token=" + token + "&id=0&name=" + enc("赵六")
                + "&provinceCode=110000&cityCode=110100&countyCode=110108&address=" + enc("中关村1号")
                + "&mobile=13900001416&isDefault=0");
    }

    @Test
    public void theListCopiesSetsTheDefaultAndDeletes() {
        twoAddresses("13900001406");
        AddressListActivity a = Robolectric.buildActivity(AddressListActivity.class).setup().get();
        RecyclerView list = list(a, 2);
        // The default 张三 is listed first, so 赵六 is row 1.
        assertEquals("赵六", text(list.getChildAt(1), R.id.tv_name));
        list.getChildAt(1).findViewById(R.id.tv_copy).performClick();
        ClipboardManager cm = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text is name, mobile, province, city, county and street run together without
        // separators.
        assertEquals("赵六13900001416北京市北京市海淀区中关村1号", cm.getPrimaryClip().getItemAt(0).getText().toString());

        list.getChildAt(1).findViewById(R.id.tv_def).performClick();
        // Setting the default reloads the list, so the test waits for the toast and for 赵六 to move
        // to the top in one condition.
        TestSupport.waitUntil(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast())
                && list.getChildCount() == 2 && "赵六".equals(text(list.getChildAt(0), R.id.tv_name)));
        assertEquals("1", last("/api/user_address/save").get("isDefault"));

        // After the reorder, row 1 is 张三; deleting it leaves 赵六 as the only row.
        list.getChildAt(1).findViewById(R.id.tv_delete).performClick();
        TestSupport.waitUntil(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("赵六", text(list(a, 1).getChildAt(0), R.id.tv_name));
    }

    @Test
    public void anEditedAddressIsSavedUnderItsId() {
        twoAddresses("13900001407");
        AddressListActivity a = Robolectric.buildActivity(AddressListActivity.class).setup().get();
        list(a, 2).getChildAt(1).findViewById(R.id.tv_edit).performClick();
        // The edit tap only records an Intent under Robolectric, so the editor is built from that
        // Intent here.
        Intent edit = shadowOf(a).getNextStartedActivity();
        AddAddressActivity e = openEditor(edit);
        assertEquals("北京市 北京市 海淀区", text(e.getWindow().getDecorView(), R.id.tv_region));
        ((EditText) e.findViewById(R.id.et_name)).setText("赵六六");
        save(e);
        TestSupport.waitUntil(e::isFinishing);
        // The list put the record into the "address" extra, and its id is what the save must
        // carry.
        AddressListInfo.DataDTO edited = (AddressListInfo.DataDTO) edit.getSerializableExtra("address");
        Map<String, String> saved = last("/api/user_address/save");
        assertEquals(String.valueOf(edited.getId()), saved.get("id"));
        assertEquals("赵六六", saved.get("name"));
        assertEquals("110108", saved.get("countyCode"));
    }

    @Test
    public void anAddressPickedInTheListGoesBackToTheOrder() {
        twoAddresses("13900001408");
        ComOrderActivity order = Robolectric.buildActivity(ComOrderActivity.class,
                ComOrderActivityTest.order("302", 1, "59.00", "49", 8.0)).setup().get();
        View page = order.getWindow().getDecorView();
        // Waits for the default address to load before opening the list.
        TestSupport.waitUntil(() -> "张三".equals(text(page, R.id.tv_name)));
        order.findViewById(R.id.tv_to_edit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent pick = shadowOf(order).getNextStartedActivity();
        AddressListActivity a = Robolectric.buildActivity(AddressListActivity.class, pick).setup().get();
        // In a list opened from the order, tapping a row, not its edit button, finishes the list
        // with a result.
        list(a, 2).getChildAt(1).performClick();
        assertTrue(a.isFinishing());
        // Robolectric does not route results between activities, so the list's result code and
        // Intent are handed to the order by hand.
        shadowOf(order).receiveResult(pick, shadowOf(a).getResultCode(), shadowOf(a).getResultIntent());
        assertEquals("赵六", text(page, R.id.tv_name));
        assertEquals("北京市北京市海淀区中关村1号", text(page, R.id.tv_address));
    }

    @Test
    public void aFailedReloadKeepsTheShownAddressesPickable() throws Exception {
        twoAddresses("13900001801");
        // "from"="order" is the extra the order screen sends, as
        // tappingTheShownAddressOpensTheAddressList checks.
        Intent pick = new Intent(RuntimeEnvironment.getApplication(), AddressListActivity.class).putExtra("from", "order");
        ActivityController<AddressListActivity> c = Robolectric.buildActivity(AddressListActivity.class, pick).setup();
        RecyclerView list = list(c.get(), 2);
        // Index requests fail only inside this block; closing the resource ends the failure.
        try (AutoCloseable offline = TestSupport.failing("api/user_address/index")) {
            // The pause and resume make the list ask for its addresses again, and the toast marks
            // that the failed answer was handled.
            c.pause().resume();
            TestSupport.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        }
        // The rows loaded before the failure are still tapped and still return the chosen name.
        list.getChildAt(1).performClick();
        assertEquals("赵六", shadowOf(c.get()).getResultIntent().getStringExtra("name"));
    }
}
