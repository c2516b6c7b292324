/*
 * Lays a RecommendLayout out from top 100 to bottom 600, then checks where its y lands. Collapsing
 * without animation puts it at 600 - dpToPx(20), and expanding puts it back at the laid-out top of
 * 100.
 */
package com.jf.wifihelper.widget;

import com.jf.common.util.DeviceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class RecommendLayoutTest {

    @Test
    public void expandAndCollapseWithoutAnimationKeepTheLaidOutTop() {
        RecommendLayout panel = new RecommendLayout(RuntimeEnvironment.getApplication(), null);
        panel.layout(0, 100, 480, 600);
        panel.setExpand(false, false);
        assertEquals(600 - DeviceUtils.dpToPx(panel.getContext(), 20), panel.getY(), 0);
        panel.setExpand(true, false);
        assertEquals(100, panel.getY(), 0);
    }
}
