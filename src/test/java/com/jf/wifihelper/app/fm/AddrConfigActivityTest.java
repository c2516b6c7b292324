/*
 * Drives the address form through Mall's helpers. One test adds an address from the manage screen,
 * hands it back as an activity result and picks it from the list. The other walks the form's
 * validation messages field by field. save sets one field, taps save and reads the loading dialog,
 * whose message names the first failing check, so each call fixes the previous error and exposes
 * the next one.
 */
package com.jf.wifihelper.app.fm;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.jf.wifihelper.R;
import com.jf.wifihelper.core.SessionManager;
import com.jf.wifihelper.model.Address;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AddrConfigActivityTest extends Mall {
    private AddrConfigActivity activity;

    private String save(int id, String text) {
        set(activity, id, text);
        activity.saveButton.performClick();
        return activity.loadingDialog.getMessage();
    }

    @Test
    public void savesAnAddressThatTheListShowsAndReturns() throws Exception {
        login();
        AddrManageActivity manage = launch(AddrManageActivity.class,
                new Intent().putExtra("current_selected_address", (Address) null));
        click(manage, R.id.add_address_button);
        // The add button starts the form for a result, so this intent is the request that the
        // result is later matched against.
        Intent add = shadowOf(manage).getNextStartedActivityForResult().intent;
        activity = launch(AddrConfigActivity.class, add);
        activity.regionText.performClick();
        // Settle lets the region list arrive before the picker dialog is searched for 上海市.
        settle();
        ArrayList<View> regions = new ArrayList<>();
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(regions, "上海市", View.FIND_VIEWS_WITH_TEXT);
        regions.get(0).performClick();
        set(activity, R.id.consignee, "张三");
        set(activity, R.id.mobilephone, "13812345678");
        save(R.id.detail_address, "人民路1号");
        settle();
        // The form's result is delivered to the manage screen by hand, paired with the same
        // request intent that started it.
        shadowOf(manage).receiveResult(add, Activity.RESULT_OK, shadowOf(activity).getResultIntent());
        settle();
        ViewGroup list = manage.findViewById(R.id.addresses_recycler_view);
        // The saved entry is marked default, and its second line joins region and detail: 上海市 +
        // 人民路1号.
        assertEquals("[默认] 张三  13812345678\n上海市人民路1号", row(list, 0));
        list.getChildAt(0).performClick();
        // Tapping a row returns that same entry under the address extra.
        assertEquals(manage.addresses.get(0), shadowOf(manage).getResultIntent().getParcelableExtra("address"));
    }

    @Test
    public void checksFieldsInFormOrderAndCapsLengths() {
        activity = launch(AddrConfigActivity.class, null);
        assertEquals("收货人姓名不能为空", save(R.id.consignee, ""));
        // %-21s pads x with 20 spaces, so the name is non-empty and the phone check comes next;
        // the last assertion shows the field kept only 20 of the 21 characters.
        assertEquals("手机号不能为空", save(R.id.consignee, String.format("%-21s", "x")));
        assertEquals("请输入有效的手机号", save(R.id.mobilephone, "1381234"));
        assertEquals("所在区域不能为空", save(R.id.mobilephone, "13812345678"));
        // A 4-digit postcode fails, while the 6-digit 100000 set next passes.
        assertEquals("请输入有效的邮政编码", save(R.id.postcode, "1000"));
        set(activity, R.id.postcode, "100000");
        assertEquals("详细地址不能为空", save(R.id.region, "北京市"));
        // With every field now valid, clearing the user leaves login as the only failing check.
        SessionManager.getInstance().setUser(null);
        assertEquals("请先登录", save(R.id.detail_address, String.format("%-300s", "x")));
        // The 300 padded characters typed into the detail field are cut to 255.
        assertEquals("20 255", text(activity, R.id.consignee).length() + " " + text(activity, R.id.detail_address).length());
    }
}
