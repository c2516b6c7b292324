/*
 * Runs the API classes against the stub server under Robolectric and checks what reaches the
 * listeners and the attached LoadingDialog. Each test sends requests, calls TestServer.settle so
 * the answers arrive, then reads an Answer. Refusals and transport failures must reach the error
 * listener with a typed FMError and replace the dialog's text. A full flow of binding a phone,
 * binding a card and ordering must succeed and close the dialog.
 */
package com.jf.wifihelper.api;

import android.os.Looper;
import android.text.TextUtils;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jf.wifihelper.TestServer;
import com.jf.wifihelper.core.SessionManager;
import com.jf.wifihelper.model.Auth;
import com.jf.wifihelper.model.Card;
import com.jf.wifihelper.model.CardOrder;
import com.jf.wifihelper.model.FMError;
import com.jf.wifihelper.model.OrderCard;
import com.jf.wifihelper.widget.dialog.DialogType;
import com.jf.wifihelper.widget.dialog.LoadingDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.ServerSocket;
import java.util.List;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ApiRequestTest {
    private StubServer server;
    private LoadingDialog dialog;

    /**
     * Records the last success or failure and whether it was delivered on the main looper.
     */
    static class Answer<T> implements Response.Listener<T>, Response.ErrorListener {
        T value;
        FMError error;
        String message;
        boolean onMain;

        @Override
        public void onResponse(T value) {
            this.value = value;
            onMain = Looper.myLooper() == Looper.getMainLooper();
        }

        @Override
        public void onErrorResponse(VolleyError e) {
            // Assumes every failure arrives as an ApiError; any other VolleyError would throw
            // ClassCastException here.
            error = ((ApiError) e).fmError;
            message = e.getMessage();
            onMain = Looper.myLooper() == Looper.getMainLooper();
        }
    }

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        dialog = new LoadingDialog(RuntimeEnvironment.getApplication());
        // Showing the dialog first lets each test see whether attachDialog hides it or changes its
        // text.
        dialog.show(DialogType.LOADING, "");
    }

    @Test
    public void refusedRequestReachesErrorListenerWithServerMessage() throws Exception {
        Answer<Auth> auth = new Answer<>();
        // No code was requested for this number, so the stub refuses the bind.
        FeedbackApi.bindPhone("13700000302", "123456", "", "", "", "", auth, auth).attachDialog(dialog);
        TestServer.settle();
        assertNull(auth.value);
        assertTrue(auth.onMain);
        assertEquals(FMError.ErrorType.FM_ERROR, auth.error.errorType);
        assertEquals("请先获取验证码", auth.message);
        // A refusal keeps the dialog open and shows the server's message in it.
        assertTrue(dialog.isShowing());
        assertEquals("请先获取验证码", dialog.getMessage());
    }

    @Test
    public void failedRequestsReachErrorListenerByKind() throws Exception {
        String base = ServerConfig.getBaseUrl();
        // The prefix sends the request to /gone/hotline, which the stub answers with 404.
        ServerConfig.setBaseUrl(base + "/gone");
        Answer<String> missing = new Answer<>();
        FeedbackApi.getHotline(missing, missing).attachDialog(dialog);
        TestServer.settle();
        assertEquals(FMError.ErrorType.SERVER, missing.error.errorType);
        assertEquals("404", missing.error.code);
        assertEquals("no such path /gone/hotline", dialog.getMessage());

        // Binding port 0 and then closing the socket leaves a local port with nothing listening,
        // so the connection is refused.
        ServerSocket socket = new ServerSocket(0);
        socket.close();
        ServerConfig.setBaseUrl("http://127.0.0.1:" + socket.getLocalPort());
        Answer<String> offline = new Answer<>();
        FeedbackApi.getHotline(offline, offline).attachDialog(dialog);
        TestServer.settle();
        assertEquals(FMError.ErrorType.NO_CONNECTION, offline.error.errorType);
        assertNull(offline.value);
        // Transport failures show the app's own network-error text instead of a server message.
        assertEquals("网络错误,请重试", dialog.getMessage());
    }

    @Test
    public void bindsPhoneAndCardAndOrdersThroughTheServer() throws Exception {
        String mobile = "13700000301";
        Answer<String> sent = new Answer<>();
        FeedbackApi.sendVerifyCode(mobile, sent, sent);
        TestServer.settle();
        Answer<Auth> auth = new Answer<>();
        // The stub keeps the last code it issued for each number, and lastCode supplies it as a
        // user would from the SMS.
        FeedbackApi.bindPhone(mobile, server.lastCode(mobile), "", "", "", "", auth, auth).attachDialog(dialog);
        TestServer.settle();
        assertEquals(mobile, auth.value.user.mobile);
        assertTrue(auth.onMain);
        // Success closes the attached dialog.
        assertFalse(dialog.isShowing());

        String memberId = auth.value.member.id;
        Answer<Card> card = new Answer<>();
        CardApi.getCard(memberId, card, card);
        TestServer.settle();
        // Before binding, the member's card has an empty whitelist id and the session holds no
        // balance.
        assertEquals("", card.value.whiteListCardId);
        assertTrue(TextUtils.isEmpty(SessionManager.getInstance().getCardBalance()));
        // Registers the card number and its balance on the stub so that bindCard can find the
        // card.
        server.addCard("89860000000000000301", "12.50");
        CardApi.bindCard("89860000000000000301", memberId, card, card);
        TestServer.settle();
        assertFalse(card.value.whiteListCardId.isEmpty());
        // bindCard copies the card's balance into the session.
        assertEquals("12.50", SessionManager.getInstance().getCardBalance());

        Answer<CardOrder> order = new Answer<>();
        CardOrderApi.commitOrder("张三", mobile, "北京市1号", null, "1", "1", "102", "ali", memberId, order, order);
        TestServer.settle();
        assertEquals("1", order.value.receive_status);
        assertEquals("8.00", order.value.pay_amount);
        Answer<List<OrderCard>> records = new Answer<>();
        MemberApi.loadRecords(memberId, records, records);
        TestServer.settle();
        // The member's first record is the order just committed.
        assertEquals(order.value.id, records.value.get(0).id);
    }
}
