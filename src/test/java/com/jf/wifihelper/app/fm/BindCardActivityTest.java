/*
 * Binds an ICCID through the bind screen. bind types the number, taps bind, settles so the server
 * replies, and returns the latest toast. The first test checks that the home screen shows the
 * card's balance after binding and clears it after a fresh login. The second walks the refusals in
 * the order the screen checks them.
 */
package com.jf.wifihelper.app.fm;

import com.jf.wifihelper.R;
import com.jf.wifihelper.TestServer;
import com.jf.wifihelper.app.HomeActivity;
import com.jf.wifihelper.core.SessionManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowToast.getTextOfLatestToast;

@RunWith(RobolectricTestRunner.class)
public class BindCardActivityTest extends Mall {
    private BindCardActivity activity;

    private String bind(String iccid) throws Exception {
        set(activity, R.id.id_input_iccid, iccid);
        click(activity, R.id.vid_bind_binding_button);
        settle();
        return getTextOfLatestToast();
    }

    @Test
    public void bindsACardFromTheMallTab() throws Exception {
        login();
        // The server knows this card, with a balance of 12.50.
        TestServer.server.addCard("89860611", "12.50");
        HomeActivity home = launch(HomeActivity.class, null);
        click(home, R.id.bind_card);
        activity = launch(BindCardActivity.class, shadowOf(home).getNextStartedActivity());
        // Spaces around the number are accepted, since the bind still succeeds.
        assertEquals("绑定成功", bind(" 89860611 "));
        assertEquals("12.50", text(home, R.id.remain_text));
        login();
        // Logging in again leaves the balance text empty.
        assertEquals("", text(home, R.id.remain_text));
    }

    @Test
    public void refusesBadIccidsAndNoMember() throws Exception {
        SessionManager.getInstance().setMember(null);
        activity = launch(BindCardActivity.class, null);
        assertEquals("iccid不能为空", bind(" "));
        assertEquals("iccid只能为数字", bind("8986a"));
        // A missing member is reported only after the empty and digit checks have passed.
        assertEquals("请登录!", bind("8986"));
        login();
        assertEquals("卡号不存在", bind("8986"));
    }
}
