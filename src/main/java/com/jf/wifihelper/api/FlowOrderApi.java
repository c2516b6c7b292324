/*
 * Builds the POST requests behind the flow-order screens. Each static method maps its arguments
 * onto name/value pairs for one server path. It also passes the type the reply is decoded into,
 * which must match the listener's generic type. The caller gets back an ApiRequest and receives
 * the outcome through the listener or the error listener. Replies that are lists go through listOf
 * so that each element is decoded as its model class. The class holds no fields, so calls share no
 * state and can be made in any order.
 */
package com.jf.wifihelper.api;

import com.android.volley.Response;
import com.google.gson.reflect.TypeToken;
import com.jf.wifihelper.model.APNInfo;
import com.jf.wifihelper.model.CouponAndActivity;
import com.jf.wifihelper.model.DayPassPackage;
import com.jf.wifihelper.model.FlowOrder;
import com.jf.wifihelper.model.Goods;
import com.jf.wifihelper.model.NewOrder;
import com.jf.wifihelper.model.OrderApnMessage;
import com.jf.wifihelper.model.OrderFlowPackage;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Flow orders and their catalogue: destinations, day passes, flow packages, coupons, APN settings.
 */
public class FlowOrderApi {

    /**
     * Takes no request parameters. The reply is decoded as a list of Goods, whose ids feed
     * getDayPasses and getFlowPackages.
     */
    public static ApiRequest getGoodsList(Response.Listener<List<Goods>> listener, Response.ErrorListener errorListener) {
        return ApiRequest.post("/flow/goods", listOf(Goods.class), listener, errorListener);
    }

    /**
     * Lists the day-pass packages for one goodsId. The id is sent under the name "goodsId", and
     * the reply is decoded element by element into DayPassPackage.
     */
    public static ApiRequest getDayPasses(String goodsId, Response.Listener<List<DayPassPackage>> listener,
                                          Response.ErrorListener errorListener) {
        return ApiRequest.post("/flow/dayPasses", listOf(DayPassPackage.class), listener, errorListener, "goodsId", goodsId);
    }

    /**
     * Uses the same goodsId parameter as getDayPasses but a different path and element type
     * (OrderFlowPackage).
     */
    public static ApiRequest getFlowPackages(String goodsId, Response.Listener<List<OrderFlowPackage>> listener,
                                             Response.ErrorListener errorListener) {
        return ApiRequest.post("/flow/packages", listOf(OrderFlowPackage.class), listener, errorListener, "goodsId", goodsId);
    }

    /**
     * All four values travel as strings, so totalAmount must already be formatted by the caller.
     * The reply is a single CouponAndActivity object, not a list.
     */
    public static ApiRequest getCouponAndActivity(String packageId, String userId, String couponId, String totalAmount,
                                                  Response.Listener<CouponAndActivity> listener, Response.ErrorListener errorListener) {
        return ApiRequest.post("/flowOrder/coupons", CouponAndActivity.class, listener, errorListener, "packageId", packageId,
                "userId", userId, "couponId", couponId, "totalAmount", totalAmount);
    }

    /**
     * Six string parameters are sent as pairs in the order shown. Numeric values such as days are
     * passed as text, and the created order comes back decoded as a FlowOrder.
     */
    public static ApiRequest commitOrder(String packageId, String commitFrom, String days, String userId, String couponId,
                                         String payMode, Response.Listener<FlowOrder> listener, Response.ErrorListener errorListener) {
        return ApiRequest.post("/flowOrder/commit", FlowOrder.class, listener, errorListener, "packageId", packageId,
                "commitFrom", commitFrom, "days", days, "userId", userId, "couponId", couponId, "payMode", payMode);
    }

    /**
     * For a package of activityType 3: the order is made at no charge; answers the new order's id.
     */
    public static ApiRequest createFreeOrder(String packageId, String memberId, String payMode,
                                             Response.Listener<String> listener, Response.ErrorListener errorListener) {
        return ApiRequest.post("/flowOrder/free", String.class, listener, errorListener, "packageId", packageId,
                "memberId", memberId, "payMode", payMode);
    }

    /**
     * type "1" lists the ongoing orders, "2" the ended ones.
     */
    public static ApiRequest getOrders(String memberId, String type, Response.Listener<List<NewOrder>> listener,
                                       Response.ErrorListener errorListener) {
        // The list is decoded through listOf, so each element arrives as a NewOrder rather than a
        // generic map.
        return ApiRequest.post("/flowOrder/list", listOf(NewOrder.class), listener, errorListener, "memberId", memberId, "type", type);
    }

    /**
     * Sends both orderId and orderStatus. The reply uses the same FlowOrder type as commitOrder.
     */
    public static ApiRequest getOrderDetail(String orderId, String orderStatus, Response.Listener<FlowOrder> listener,
                                            Response.ErrorListener errorListener) {
        return ApiRequest.post("/flowOrder/detail", FlowOrder.class, listener, errorListener, "orderId", orderId,
                "orderStatus", orderStatus);
    }

    /**
     * Cancel, refund and delete differ only in their path. Each sends the single orderId pair and
     * decodes the reply as a FlowOrder.
     */
    public static ApiRequest cancelOrder(String orderId, Response.Listener<FlowOrder> listener, Response.ErrorListener errorListener) {
        return ApiRequest.post("/flowOrder/cancel", FlowOrder.class, listener, errorListener, "orderId", orderId);
    }

    public static ApiRequest refundOrder(String orderId, Response.Listener<FlowOrder> listener, Response.ErrorListener errorListener) {
        return ApiRequest.post("/flowOrder/refund", FlowOrder.class, listener, errorListener, "orderId", orderId);
    }

    public static ApiRequest deleteOrder(String orderId, Response.Listener<FlowOrder> listener, Response.ErrorListener errorListener) {
        return ApiRequest.post("/flowOrder/delete", FlowOrder.class, listener, errorListener, "orderId", orderId);
    }

    /**
     * Unlike the other order calls, this one is keyed by "orderNo" instead of "orderId", together
     * with a type string.
     */
    public static ApiRequest getApnInfo(String orderNo, String type, Response.Listener<APNInfo> listener,
                                        Response.ErrorListener errorListener) {
        return ApiRequest.post("/flowOrder/apnInfo", APNInfo.class, listener, errorListener, "orderNo", orderNo, "type", type);
    }

    /**
     * Lists APN messages for a member, decoded element by element into OrderApnMessage.
     */
    public static ApiRequest getApns(String memberId, Response.Listener<List<OrderApnMessage>> listener,
                                     Response.ErrorListener errorListener) {
        return ApiRequest.post("/flowOrder/apns", listOf(OrderApnMessage.class), listener, errorListener, "memberId", memberId);
    }

    /**
     * Builds the runtime type List<itemClass>. Because of erasure there is no List<Goods>.class,
     * and without this parameterized type Gson would fill the list with generic maps instead of
     * model objects.
     */
    private static Type listOf(Class<?> itemClass) {
        return TypeToken.getParameterized(List.class, itemClass).getType();
    }
}
