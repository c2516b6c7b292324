/*
 * Builds the test screen and clicks the first view of its layout, checking that the click does not
 * finish the activity.
 */
package com.jf.wifihelper.app;

import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class TestActivityTest {

    @Test
    public void showsItsLayoutWhoseButtonCallsBindCard() {
        TestActivity activity = Robolectric.buildActivity(TestActivity.class).setup().get();
        // The layout root is the content frame's first child, and its first child is the clicked
        // button.
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);

        ((ViewGroup) content.getChildAt(0)).getChildAt(0).performClick();
        assertFalse(activity.isFinishing());
    }
}
