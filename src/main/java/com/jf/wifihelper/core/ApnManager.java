/*
 * Keeps the member's APN list as JSON under a single preference key. syncApns fetches the list
 * through FlowOrderApi, and SyncListener stores the answer and then gives the callback a fresh
 * read from getApns. Errors reach the callback converted to FMError. Code that only needs the
 * stored list can call getApns without any network call.
 */
package com.jf.wifihelper.core;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jf.common.util.PreferenceUtils;
import com.jf.wifihelper.api.ApiError;
import com.jf.wifihelper.api.FlowOrderApi;
import com.jf.wifihelper.model.FMError;
import com.jf.wifihelper.model.Member;
import com.jf.wifihelper.model.OrderApnMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * The APN settings of the member's flow orders, kept in the stored preferences and synced from the server.
 */
public class ApnManager {
    private static final String KEY_APNS = "apns";
    private static final Gson gson = new Gson();

    public interface SyncCallback {
        void onSynced(List<OrderApnMessage> apns);

        void onError(FMError error);
    }

    public static List<OrderApnMessage> getApns() {
        // With nothing stored, the null default makes Gson return null, so callers always get a
        // list, empty if there is none.
        List<OrderApnMessage> apns = gson.fromJson(PreferenceUtils.getString(KEY_APNS, null),
                TypeToken.getParameterized(List.class, OrderApnMessage.class).getType());
        return apns != null ? apns : new ArrayList<OrderApnMessage>();
    }

    public static void syncApns(SyncCallback callback) {
        Member member = SessionManager.getInstance().getMember();
        SyncListener listener = new SyncListener(callback);
        // One object serves as both the success listener and the error listener. Without a member,
        // the id sent is null.
        FlowOrderApi.getApns(member != null ? member.id : null, listener, listener);
    }

    private static class SyncListener implements Response.Listener<List<OrderApnMessage>>, Response.ErrorListener {
        private final SyncCallback callback;

        SyncListener(SyncCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onResponse(List<OrderApnMessage> apns) {
            PreferenceUtils.putString(KEY_APNS, gson.toJson(apns));
            // The list is read back after it is written, so a null answer, stored as "null", also
            // reaches the callback as an empty list.
            callback.onSynced(getApns());
        }

        @Override
        public void onErrorResponse(VolleyError error) {
            callback.onError(ApiError.toFMError(error));
        }
    }
}
