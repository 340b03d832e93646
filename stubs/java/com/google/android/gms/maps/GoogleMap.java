// Stand-in for Play Services maps' GoogleMap (not served by Maven Central): no tiles, only a camera
// whose centre moves with moveCamera/animateCamera and with drags on the map view; each move ends
// with the camera-idle callback, as the real map does.
package com.google.android.gms.maps;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

public final class GoogleMap {

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    private CameraPosition position = new CameraPosition(new LatLng(0, 0), 2f);
    private OnCameraIdleListener idleListener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public CameraPosition getCameraPosition() {
        return position;
    }

    public void moveCamera(CameraUpdate update) {
        position = new CameraPosition(update.target, update.zoom < 0 ? position.zoom : update.zoom);
        handler.post(this::idle);
    }

    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public void setOnCameraIdleListener(OnCameraIdleListener listener) {
        idleListener = listener;
    }

    /** A drag of dx, dy pixels on the map view: the centre moves the other way. */
    void pan(float dx, float dy) {
        double degreesPerPixel = 360.0 / (256 * Math.pow(2, position.zoom));
        double lat = Math.max(-85, Math.min(85, position.target.latitude + dy * degreesPerPixel));
        double lng = ((position.target.longitude - dx * degreesPerPixel + 540) % 360) - 180;
        position = new CameraPosition(new LatLng(lat, lng), position.zoom);
    }

    void idle() {
        if (idleListener != null) {
            idleListener.onCameraIdle();
        }
    }
}
