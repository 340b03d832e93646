/*
 * Tracks the device position by starting from the newest last known fix across enabled providers,
 * then overwriting it with each update the providers send. The constructor registers this object
 * for updates on every enabled provider, and stopUpdates removes all of those registrations at
 * once.
 */
package app.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

/**
 * Last known position from the device's location providers, kept up to date by listening to them
 * until stopUpdates. Callers check the location permission first.
 */
public class LocationHelper implements LocationListener {

    private final LocationManager manager;
    private Location location;

    @SuppressLint("MissingPermission")
    public LocationHelper(Context context) {
        manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // For each provider returned by getProviders(true), the newest last known fix by time is
        // kept, and updates are requested with zero minimum time and distance.
        for (String provider : manager.getProviders(true)) {
            Location last = manager.getLastKnownLocation(provider);
            if (last != null && (location == null || last.getTime() > location.getTime())) {
                location = last;
            }
            manager.requestLocationUpdates(provider, 0, 0, this);
        }
    }

    public boolean hasLocation() {
        return location != null;
    }

    /**
     * This returns 0.0 when no fix exists, which is a real coordinate, so callers should check
     * hasLocation first.
     */
    public double getLatitude() {
        return location != null ? location.getLatitude() : 0.0;
    }

    public double getLongitude() {
        return location != null ? location.getLongitude() : 0.0;
    }

    /**
     * Until this is called, the manager keeps delivering updates to this object.
     */
    public void stopUpdates() {
        manager.removeUpdates(this);
    }

    @Override
    public void onLocationChanged(Location location) {
        // Every update replaces the stored fix, whichever provider sent it and however old it is.
        this.location = location;
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}
