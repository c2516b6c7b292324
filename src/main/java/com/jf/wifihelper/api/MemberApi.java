/*
 * Builds member requests for saved addresses and card records. Each sends only the memberId and
 * decodes a list reply. The parameterized List type is built inline so Gson produces Address or
 * OrderCard elements.
 */
package com.jf.wifihelper.api;

import com.android.volley.Response;
import com.google.gson.reflect.TypeToken;
import com.jf.wifihelper.model.Address;
import com.jf.wifihelper.model.OrderCard;

import java.util.List;

public class MemberApi {

    public static ApiRequest loadAddresses(String memberId, Response.Listener<List<Address>> listener, Response.ErrorListener errorListener) {
        // TypeToken.getParameterized gives the List<Address> type that erasure would otherwise
        // lose, so elements are not decoded as plain maps.
        return ApiRequest.post("/member/addresses", TypeToken.getParameterized(List.class, Address.class).getType(),
                listener, errorListener, "memberId", memberId);
    }

    /**
     * The member's get-card records.
     */
    public static ApiRequest loadRecords(String memberId, Response.Listener<List<OrderCard>> listener, Response.ErrorListener errorListener) {
        return ApiRequest.post("/member/records", TypeToken.getParameterized(List.class, OrderCard.class).getType(),
                listener, errorListener, "memberId", memberId);
    }
}
