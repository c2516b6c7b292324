/*
 * Builds card order requests on ApiRequest.post: a fee lookup, an order commit, the member's order
 * list and six per-order actions. The six actions share action(), which sends only orderId and
 * parses the answer as CardOrder, so a new action needs only its path.
 */
package com.jf.wifihelper.api;

import com.android.volley.Response;
import com.google.gson.reflect.TypeToken;
import com.jf.wifihelper.model.CardFee;
import com.jf.wifihelper.model.CardOrder;
import com.jf.wifihelper.model.OrderCard;

import java.util.List;

/**
 * Card orders; each action answers the order as it stands afterwards.
 */
public class CardOrderApi {

    public static ApiRequest loadCardFee(String memberId, Response.Listener<CardFee> listener, Response.ErrorListener errorListener) {
        return ApiRequest.post("/cardOrder/fee", CardFee.class, listener, errorListener, "memberId", memberId);
    }

    public static ApiRequest commitOrder(String name, String phone, String address, String addressId, String receiveWay,
                                         String number, String payMode, String payChannel, String memberId,
                                         Response.Listener<CardOrder> listener, Response.ErrorListener errorListener) {
        // Every argument is sent as a string under its own key, and the answer is parsed as a
        // CardOrder.
        return ApiRequest.post("/cardOrder/commit", CardOrder.class, listener, errorListener, "name", name, "phone", phone,
                "address", address, "addressId", addressId, "receiveWay", receiveWay, "number", number, "payMode", payMode,
                "payChannel", payChannel, "memberId", memberId);
    }

    public static ApiRequest getCardOrders(String memberId, Response.Listener<List<OrderCard>> listener, Response.ErrorListener errorListener) {
        // The list type is built with TypeToken, so Gson produces OrderCard elements instead of
        // generic maps.
        return ApiRequest.post("/cardOrder/list", TypeToken.getParameterized(List.class, OrderCard.class).getType(),
                listener, errorListener, "memberId", memberId);
    }

    public static ApiRequest getOrderDetail(String orderId, Response.Listener<CardOrder> listener, Response.ErrorListener errorListener) {
        // Detail shares action() with the calls that change an order, so reading an order and
        // changing it both answer a CardOrder.
        return action("/cardOrder/detail", orderId, listener, errorListener);
    }

    public static ApiRequest cancelOrder(String orderId, Response.Listener<CardOrder> listener, Response.ErrorListener errorListener) {
        return action("/cardOrder/cancel", orderId, listener, errorListener);
    }

    public static ApiRequest refundOrder(String orderId, Response.Listener<CardOrder> listener, Response.ErrorListener errorListener) {
        return action("/cardOrder/refund", orderId, listener, errorListener);
    }

    public static ApiRequest confirmReceive(String orderId, Response.Listener<CardOrder> listener, Response.ErrorListener errorListener) {
        return action("/cardOrder/confirmReceive", orderId, listener, errorListener);
    }

    public static ApiRequest confirmCargo(String orderId, Response.Listener<CardOrder> listener, Response.ErrorListener errorListener) {
        return action("/cardOrder/confirmCargo", orderId, listener, errorListener);
    }

    public static ApiRequest deleteOrder(String orderId, Response.Listener<CardOrder> listener, Response.ErrorListener errorListener) {
        return action("/cardOrder/delete", orderId, listener, errorListener);
    }

    /**
     * Posts a body holding only the order id, for example {"orderId":"42"}, to the given path and
     * parses bizData as CardOrder.
     */
    private static ApiRequest action(String path, String orderId, Response.Listener<CardOrder> listener,
                                     Response.ErrorListener errorListener) {
        return ApiRequest.post(path, CardOrder.class, listener, errorListener, "orderId", orderId);
    }
}
