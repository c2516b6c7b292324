/*
 * Shared static helpers for the card and mall screen tests. They cover server start and login,
 * settling pending replies, launching an activity through setup(), and reading, setting or tapping
 * views by id. order() places a card order on the stub server and returns it once settled.
 */
package com.jf.wifihelper.app.fm;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jf.wifihelper.TestServer;
import com.jf.wifihelper.api.CardOrderApi;
import com.jf.wifihelper.core.SessionManager;
import com.jf.wifihelper.model.CardOrder;

import org.robolectric.Robolectric;

class Mall {
    static void login() throws Exception {
        TestServer.start();
        TestServer.login();
    }

    static void settle() throws Exception {
        TestServer.settle();
    }

    static <T extends Activity> T launch(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static void set(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /**
     * A list built off screen has no children until it is measured and laid out, so it gets a
     * fixed 480 by 800 layout first; the row must be a TextView.
     */
    static String row(ViewGroup list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        return ((TextView) list.getChildAt(position)).getText().toString();
    }

    static CardOrder order(String address) throws Exception {
        // The lambda cannot assign a local variable, so a one-element array carries the order out.
        CardOrder[] placed = new CardOrder[1];
        // A non-null address selects mode "1", and null selects mode "2".
        CardOrderApi.commitOrder("王五", null, address, null, address != null ? "1" : "2", "1", "102", "ali",
                SessionManager.getInstance().getMember().id, o -> placed[0] = o, null);
        settle();
        // This is null if the success callback has not run by the time settle returns.
        return placed[0];
    }
}
