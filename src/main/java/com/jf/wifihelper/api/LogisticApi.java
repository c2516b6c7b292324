/*
 * Builds the request for a shipment's traces. It sends shipperCode and logisticCode as name/value
 * pairs and decodes the reply as one Logistic.
 */
package com.jf.wifihelper.api;

import com.android.volley.Response;
import com.jf.wifihelper.model.Logistic;

public class LogisticApi {

    public static ApiRequest getTraces(String shipperCode, String logisticCode, Response.Listener<Logistic> listener,
                                       Response.ErrorListener errorListener) {
        return ApiRequest.post("/logistic/traces", Logistic.class, listener, errorListener,
                "shipperCode", shipperCode, "logisticCode", logisticCode);
    }
}
