/*
 * Builds account and service requests on ApiRequest.post. Each request sends its arguments as body
 * keys of the same name and gives the parsed bizData to the listener.
 */
package com.jf.wifihelper.api;

import com.android.volley.Response;
import com.jf.wifihelper.model.Auth;
import com.jf.wifihelper.model.VoipConfig;

/**
 * Account and service calls: verify codes, phone binding (the login), feedback, VoIP and hotline settings.
 */
public class FeedbackApi {

    public static ApiRequest sendVerifyCode(String mobile, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        return ApiRequest.post("/user/verifyCode", String.class, listener, errorListener, "mobile", mobile);
    }

    public static ApiRequest bindPhone(String mobile, String code, String imei, String imsi, String technologyName, String model,
                                       Response.Listener<Auth> listener, Response.ErrorListener errorListener) {
        // Sends the mobile number and code together with the device identifiers and model, and the
        // answer is parsed as Auth.
        return ApiRequest.post("/user/bindPhone", Auth.class, listener, errorListener, "mobile", mobile, "code", code,
                "imei", imei, "imsi", imsi, "technologyName", technologyName, "model", model);
    }

    public static ApiRequest sendFeedback(String content, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        return ApiRequest.post("/feedback", String.class, listener, errorListener, "content", content);
    }

    public static ApiRequest getVoipConfig(Response.Listener<VoipConfig> listener, Response.ErrorListener errorListener) {
        // No keyValues are given, so the body is an empty JSON object.
        return ApiRequest.post("/voip/config", VoipConfig.class, listener, errorListener);
    }

    public static ApiRequest getHotline(Response.Listener<String> listener, Response.ErrorListener errorListener) {
        // As with getVoipConfig, the body is empty, and bizData is parsed as a String.
        return ApiRequest.post("/hotline", String.class, listener, errorListener);
    }
}
