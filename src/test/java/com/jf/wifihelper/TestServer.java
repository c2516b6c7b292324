package com.jf.wifihelper;

import android.os.Looper;

import com.android.volley.RequestQueue;
import com.jf.wifihelper.api.Api;
import com.jf.wifihelper.api.FeedbackApi;
import com.jf.wifihelper.api.ServerConfig;
import com.jf.wifihelper.core.SessionManager;

import java.lang.reflect.Field;
import java.util.Set;

import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The stub server on a free port of 127.0.0.1, with the app's server setting pointed at it.
 */
public class TestServer {

    public static StubServer server;

    public static StubServer start() throws Exception {
        if (server == null) {
            server = StubServer.start("127.0.0.1", 0);
        }
        ServerConfig.setBaseUrl("http://127.0.0.1:" + server.port());
        return server;
    }

    /** Runs the main looper until the answers of the requests under way have been delivered. */
    public static void settle() throws Exception {
        Field field = RequestQueue.class.getDeclaredField("mCurrentRequests");
        field.setAccessible(true);
        Field queue = Api.class.getDeclaredField("queue");
        queue.setAccessible(true);
        Set<?> current = (Set<?>) field.get(queue.get(null));
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            synchronized (current) {
                if (i >= 20 && current.isEmpty()) {
                    break;
                }
            }
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int logins;

    /** A new member: binds a phone through the server and puts its user and member in the session. */
    public static void login() throws Exception {
        String mobile = "139" + (10000000 + ++logins);
        FeedbackApi.sendVerifyCode(mobile, null, null);
        settle();
        FeedbackApi.bindPhone(mobile, server.lastCode(mobile), "", "", "", "", auth -> {
            SessionManager.getInstance().setUser(auth.user);
            SessionManager.getInstance().setMember(auth.member);
        }, null);
        settle();
    }
}
