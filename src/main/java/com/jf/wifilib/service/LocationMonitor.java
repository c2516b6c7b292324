/*
 * Reads a location once, at construction. The first enabled provider, in LocationManager's list
 * order, that has a cached fix supplies it, and that fix is not necessarily the newest.
 */
package com.jf.wifilib.service;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

/**
 * Holds the location service's last known location (null when there is none or no permission).
 */
public class LocationMonitor {

    public Location lastLocation;

    public LocationMonitor(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        try {
            for (String provider : manager.getProviders(true)) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null) {
                    lastLocation = location;
                    break;
                }
            }
        } catch (SecurityException e) {
            // Without location permission the lookup throws, and the field is left null.
            lastLocation = null;
        }
    }
}
