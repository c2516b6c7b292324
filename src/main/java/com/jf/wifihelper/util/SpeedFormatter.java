package com.jf.wifihelper.util;

/** A speed in KB/s as number and unit: below 1024 whole KB/s, from 1024 MB/s to one decimal. */
public class SpeedFormatter {

    public static String formatSpeed(int speed) {
        if (speed < 1024) {
            return String.valueOf(speed);
        }
        return String.format("%.1f", speed / 1024.0f);
    }

    public static String getSpeedUnit(int speed) {
        return speed < 1024 ? "KB/s" : "MB/s";
    }
}
