/*
 * Reaches the card order screen from the apply screen and reads its prices through prices(). The
 * controller is kept so one test can run the lifecycle. The tests cover the free first card
 * claimed for self-pick, and the prices shown for a set fee in both delivery modes.
 */
package com.jf.wifihelper.app.fm;

import android.content.Intent;

import com.jf.wifihelper.R;
import com.jf.wifihelper.model.CardFee;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CardOrderCommitActivityTest extends Mall {
    private ActivityController<CardOrderCommitActivity> controller;
    private CardOrderCommitActivity activity;

    @Before
    public void setUp() throws Exception {
        login();
        ApplyNewCardActivity apply = launch(ApplyNewCardActivity.class, null);
        click(apply, R.id.apply_button);
        // Built from the intent the apply button started; setup() runs the screen up to resume,
        // then settle lets the fee request answer.
        controller = Robolectric.buildActivity(CardOrderCommitActivity.class, shadowOf(apply).getNextStartedActivity()).setup();
        activity = controller.get();
        settle();
    }

    /** Card price, postage, total, label; b, p: bottom bar, button shown. */
    private String prices() {
        return text(activity, R.id.card_price_text) + text(activity, R.id.postage_text)
                + text(activity, R.id.total_price_text) + text(activity, R.id.pay_button)
                + (activity.findViewById(R.id.bottom_bar).isShown() ? "b" : "") + (activity.findViewById(R.id.pay_button).isShown() ? "p" : "");
    }

    @Test
    public void claimsTheFreeFirstCardForSelfPick() throws Exception {
        assertTrue(activity.findViewById(R.id.card_first_tip_view).isShown());
        // Delivery is the default mode: card ¥0 plus postage ¥8 gives ¥8, with the bottom bar and
        // the pay button shown.
        assertEquals("¥0¥8¥8立即支付bp", prices());
        click(activity, R.id.layout_mode_two);
        // Self-pick drops the postage and the total becomes ¥0. The button reads 领取卡片, and only
        // the button stays shown.
        assertEquals("¥0¥0¥0领取卡片p", prices());
        // A full pause-to-resume cycle followed by a settle must keep the self-pick choice and its
        // prices.
        controller.pause().stop().restart().start().resume();
        settle();
        assertEquals("¥0¥0¥0领取卡片p", prices());
        click(activity, R.id.pay_button);
        settle();
        Intent success = shadowOf(activity).getNextStartedActivity();
        // Claiming passes the zero fee and postage on to the success screen as "0.00" strings.
        assertEquals("0.00/0.00", success.getStringExtra("cardfee") + "/" + success.getStringExtra("postage"));
    }

    @Test
    public void pricesFollowFeeAndDeliveryMode() {
        CardFee fee = new CardFee();
        fee.cardMoney = "20";
        fee.postage = "8";
        activity.cardFee = fee;
        // The fee is assigned to the field and shown directly, with no server reply involved.
        activity.showFee(fee);
        // In delivery mode the total is 20 + 8 = 28.
        assertEquals("¥20¥8¥28立即支付bp", prices());
        click(activity, R.id.textview_mode_two);
        // Self-pick leaves 20 + 0 = 20.
        assertEquals("¥20¥0¥20立即支付bp", prices());
        click(activity, R.id.layout_mode_one);
        click(activity, R.id.pay_button);
        // Back in delivery mode, paying without an address stops at the message 未填写地址.
        assertEquals("未填写地址", activity.loadingDialog.getMessage());
        fee.cardMoney = "0";
        fee.postage = "0";
        activity.showFee(fee);
        // With a zero fee in delivery mode, the label reads 免邮费, the postage text still reads ¥8
        // and the total is ¥0.
        assertEquals("免邮费¥0¥8¥0领取卡片p", text(activity, R.id.postage_label) + prices());
    }
}
