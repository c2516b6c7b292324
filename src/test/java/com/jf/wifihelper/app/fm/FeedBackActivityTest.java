/*
 * Checks the feedback screen against the stub server, whose handle from TestServer.start() lets
 * the tests read what feedback arrived. The counter shows the typed length over the 500 limit. A
 * submit sends the text and closes the screen, and blank text is refused before anything is sent.
 */
package com.jf.wifihelper.app.fm;

import android.widget.EditText;

import com.jf.wifihelper.R;
import com.jf.wifihelper.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import stubserver.StubServer;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class FeedBackActivityTest {
    StubServer server;
    FeedBackActivity activity;
    EditText edit;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        activity = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        edit = (EditText) activity.findViewById(R.id.edit_phone);
    }

    @Test
    public void sendsFeedbackToServerAndCloses() throws Exception {
        // The base screen's center container stays hidden here.
        assertFalse(activity.findViewById(R.id.base_activity_center_container).isShown());
        edit.setText("信号很好");
        // Typing four characters gives 4/500.
        assertEquals("4/500", activity.countText.getText().toString());
        activity.findViewById(R.id.button_submit).performClick();
        TestServer.settle();
        assertTrue(server.feedbacks().contains("信号很好"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void countsAgainstMaxLengthAndRefusesBlankText() throws Exception {
        char[] chars = new char[600];
        Arrays.fill(chars, 'x');
        edit.setText(new String(chars));
        // 600 typed characters are cut to the 500 limit.
        assertEquals("500/500", activity.countText.getText().toString());
        // The count taken before submitting lets the test prove that nothing new reached the
        // server.
        int sent = server.feedbacks().size();
        edit.setText("   ");
        activity.findViewById(R.id.button_submit).performClick();
        TestServer.settle();
        // Text made only of spaces counts as blank.
        assertEquals("反馈内容不能为空", activity.loadingDialog.getMessage());
        assertEquals(sent, server.feedbacks().size());
        assertFalse(activity.isFinishing());
    }
}
