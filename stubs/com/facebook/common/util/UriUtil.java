// Stand-in for Fresco's UriUtil (Fresco can't initialise under Robolectric: see README).
package com.facebook.common.util;

import android.net.Uri;

public class UriUtil {

    public static Uri parseUriOrNull(String uriAsString) {
        return uriAsString != null ? Uri.parse(uriAsString) : null;
    }
}
