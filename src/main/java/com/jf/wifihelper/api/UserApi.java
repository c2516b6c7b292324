/*
 * Builds the request that loads a user by userId, decoding the reply as one User.
 */
package com.jf.wifihelper.api;

import com.android.volley.Response;
import com.jf.wifihelper.model.User;

public class UserApi {

    public static ApiRequest getUserInfo(String userId, Response.Listener<User> listener, Response.ErrorListener errorListener) {
        return ApiRequest.post("/user/info", User.class, listener, errorListener, "userId", userId);
    }
}
