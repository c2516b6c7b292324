/*
 * Scans the get-card records returned for CardOrderCommitActivity and shows one prompt in its
 * loading dialog when a record matches.
 */
package com.jf.wifihelper.app.fm;

import com.android.volley.Response;
import com.jf.wifihelper.model.OrderCard;
import com.jf.wifihelper.widget.dialog.DialogType;

import java.util.List;

/** Tells the member of a get-card record still waiting for payment. */
public class RecordResponseListener implements Response.Listener<List<OrderCard>> {
    private final CardOrderCommitActivity activity;

    public RecordResponseListener(CardOrderCommitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(List<OrderCard> records) {
        for (OrderCard record : records) {
            // Only status "1" triggers the prompt. The return stops at the first match, so at most
            // one prompt shows, and an empty list shows none.
            if ("1".equals(record.receive_status)) {
                activity.loadingDialog.showMessage(DialogType.PROMPT, "您有未支付的订单,可在获取记录中查看");
                return;
            }
        }
    }
}
