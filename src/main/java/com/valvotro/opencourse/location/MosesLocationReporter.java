package com.valvotro.opencourse.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.valvotro.moses2.app.AppTracker;

import java.util.HashMap;

/**
 * Reports the device's last known location as the app event "location" (MosesInitializer calls it
 * on app_start and app_end when location permission is not denied). Nothing is sent while the
 * tracker is not started or no location is known.
 */
public class MosesLocationReporter {

    private final Context context;

    public MosesLocationReporter(Context context) {
        this.context = context.getApplicationContext();
    }

    public void startReport() {
        AppTracker tracker = AppTracker.getInstance();
        if (tracker == null) {
            return;
        }
        Location location = lastKnownLocation();
        if (location == null) {
            return;
        }
        HashMap<String, Object> extra = new HashMap<>();
        extra.put("latitude", String.valueOf(location.getLatitude()));
        extra.put("longitude", String.valueOf(location.getLongitude()));
        tracker.trackEvent("location", extra);
    }

    /**
     * The newest last known location of the enabled providers.
     */
    private Location lastKnownLocation() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return null;
        }
        Location best = null;
        try {
            for (String provider : manager.getProviders(true)) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            }
        } catch (SecurityException e) {
            return null;
        }
        return best;
    }
}
