/*
 * Checks under Robolectric that the agreement screen loads its bundled raw HTML page into its web
 * view. It also checks that the raw resource itself contains an html tag.
 */
package com.jf.wifihelper.app;

import android.webkit.WebView;

import com.jf.wifihelper.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Scanner;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AgreementActivityTest {

    @Test
    public void showsTheRawAgreementPage() {
        AgreementActivity activity = Robolectric.buildActivity(AgreementActivity.class).setup().get();
        WebView web = (WebView) activity.findViewById(R.id.agreement_webview);
        assertEquals("file:///android_res/raw/agreement.html", shadowOf(web).getLastLoadedUrl());
        // The \A delimiter makes the Scanner return the whole stream as one token, so contains()
        // searches the entire file.
        assertTrue(new Scanner(activity.getResources().openRawResource(R.raw.agreement)).useDelimiter("\\A").next().contains("<html>"));
    }
}
