/*
 * Binds a flow order's detail rows. The item type chooses between the order header, with number,
 * creation time and payable amount, and a sub-order line.
 */
package com.jf.wifihelper.adapter;

import android.view.View;
import android.widget.TextView;

import com.jf.wifihelper.model.FlowOrder;
import com.jf.wifihelper.model.FlowOrderPartModel;
import com.jf.wifihelper.util.PriceFormatter;

/** A flow order's detail rows: its header, then one row per sub-order. */
public class FlowOrderPartAdapter extends BaseRecyclerAdapter<FlowOrderPartModel> {

    @Override
    protected void bindItem(View itemView, FlowOrderPartModel item, int position) {
        String text;
        if (item.type == FlowOrderPartModel.TYPE_INFO) {
            FlowOrder.FlowInfo info = item.orderInfo;
            text = "订单号: " + info.bizCode + "\n下单时间: " + info.creationTime
                    + "\n应付: ¥" + PriceFormatter.format(info.payableTotalAmount);
        } else {
            FlowOrder.SonOrder son = item.sonOrder;
            // Only goods of type 2 show the package name before the days. With 7 days, a type 2
            // item reads package/7天/price元 and any other item reads 7天/price元.
            text = son.goodsName + "\n" + (son.goodsType == 2 ? son.packageName + "/" : "")
                    + son.days + "天/" + PriceFormatter.format(son.periodicPrice) + "元";
        }
        ((TextView) itemView).setText(text);
    }
}
