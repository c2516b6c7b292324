/*
 * Builds the unconditional-forwarding code, encodes it and starts a direct call with ACTION_CALL,
 * which needs the CALL_PHONE permission.
 */
package com.jf.wifihelper.forwarding;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Turns unconditional call forwarding on or off by dialling the GSM codes.
 */
public class CallForwarding {

    public static void open(Context context, String number) {
        dial(context, "**21*" + number + "#");
    }

    public static void close(Context context) {
        dial(context, "##21#");
    }

    private static void dial(Context context, String code) {
        // Uri.encode turns '#' into %23 so it is not read as a fragment. For example, "12345"
        // becomes tel:**21*12345%23.
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + Uri.encode(code)));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
