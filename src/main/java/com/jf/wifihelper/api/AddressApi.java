/*
 * Builds address requests on ApiRequest.post, which queues each request at once and returns it so
 * a dialog can be attached.
 */
package com.jf.wifihelper.api;

import com.android.volley.Response;
import com.google.gson.reflect.TypeToken;
import com.jf.wifihelper.model.Address;
import com.jf.wifihelper.model.MyRegion;

import java.util.List;

public class AddressApi {

    /**
     * A null addressId saves a new address, otherwise edits that one; isDefault is "1" or "0".
     */
    public static ApiRequest saveAddress(String userId, String regionId, String detailAddress, String postcode, String isDefault,
                                         String consigneeName, String consigneeMobphone, String addressId,
                                         Response.Listener<Address> listener, Response.ErrorListener errorListener) {
        // The fields go into the JSON body in this order, each under its given key.
        return ApiRequest.post("/address/save", Address.class, listener, errorListener, "userId", userId, "regionId", regionId,
                "detailAddress", detailAddress, "postcode", postcode, "isDefault", isDefault, "consigneeName", consigneeName,
                "consigneeMobphone", consigneeMobphone, "addressId", addressId);
    }

    public static ApiRequest getRegions(Response.Listener<List<MyRegion>> listener, Response.ErrorListener errorListener) {
        // The parameterized type lets Gson build a List of MyRegion instead of generic maps. No
        // fields are sent, so the body is an empty JSON object.
        return ApiRequest.post("/address/regions", TypeToken.getParameterized(List.class, MyRegion.class).getType(),
                listener, errorListener);
    }
}
