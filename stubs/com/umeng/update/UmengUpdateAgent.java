// Stand-in for Umeng's update agent (no registry serves it): compares a newest version set by code with the app's.
// b, c and e are settings whose meaning the app's calls don't show; this stand-in ignores them.
package com.umeng.update;

import android.content.Context;
import android.content.pm.PackageManager;

public class UmengUpdateAgent {

    public interface UpdateListener {
        void onUpdateReturned(int status, UpdateResponse response);
    }

    public static final int STATUS_UPDATE = 0;
    public static final int STATUS_NO_UPDATE = 1;

    private static String newestVersion;
    private static UpdateListener listener;
    private static UpdateResponse downloading;

    public static void setNewestVersion(String version) {
        newestVersion = version;
    }

    public static UpdateResponse getDownloading() {
        return downloading;
    }

    public static void setDefault() {
        listener = null;
    }

    public static void b(boolean value) {
    }

    public static void c(boolean value) {
    }

    public static void setUpdateListener(UpdateListener updateListener) {
        listener = updateListener;
    }

    public static void e(boolean value) {
    }

    /**
     * Answers the listener at once from the version given to setNewestVersion and the installed
     * versionName; Umeng's agent asks its update server instead.
     */
    public static void update(Context context) {
        if (listener == null) {
            return;
        }
        String current;
        try {
            current = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            current = null;
        }
        if (newestVersion != null && (current == null || compare(newestVersion, current) > 0)) {
            listener.onUpdateReturned(STATUS_UPDATE, new UpdateResponse(newestVersion));
        } else {
            listener.onUpdateReturned(STATUS_NO_UPDATE, null);
        }
    }

    /**
     * Only records the response for getDownloading; Umeng's agent downloads the update.
     */
    public static void startDownload(Context context, UpdateResponse response) {
        downloading = response;
    }

    static int compare(String left, String right) {
        String[] l = left.split("\\.");
        String[] r = right.split("\\.");
        for (int i = 0; i < Math.max(l.length, r.length); i++) {
            int diff = part(l, i) - part(r, i);
            if (diff != 0) {
                return diff;
            }
        }
        return 0;
    }

    private static int part(String[] parts, int i) {
        String digits = i < parts.length ? parts[i].replaceAll("\\D", "") : "";
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }
}
