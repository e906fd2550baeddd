package app.location2;

import android.location.Location;

import java.util.concurrent.CopyOnWriteArrayList;

import app.location.core.LocationHub;

/**
 * The application's list of screens that follow the device location ({@code ZomatoApp.locationRegistry}).
 * It observes the app-wide location hub and hands each device outcome on to its listeners.
 */
public class LocationRegistry implements LocationHub.Observer {

    public final CopyOnWriteArrayList<LocationUpdateListener> listeners = new CopyOnWriteArrayList<>();

    /** True once the last device request ended (a fix or a failure); a screen clears it when it starts one. */
    public boolean listenerState;

    @Override
    public void onDeviceLocationFetched(Location loc) {
        listenerState = true;
        for (LocationUpdateListener listener : listeners) {
            listener.onLocationUpdate(loc);
        }
    }

    @Override
    public void onLocationFetchFailed(String mode) {
        onRequestFailed();
    }

    @Override
    public void onLocationNotFetchedFromSystem() {
        onRequestFailed();
    }

    @Override
    public void onLocationTimedOut() {
        onRequestFailed();
    }

    @Override
    public void onLocationDisabled() {
        listenerState = true;
        for (LocationUpdateListener listener : listeners) {
            listener.showPermissionDialog();
        }
    }

    private void onRequestFailed() {
        listenerState = true;
        for (LocationUpdateListener listener : listeners) {
            listener.onRetryRequested();
        }
    }

    // The home location loads are the location managers' concern, not these screens'.
    @Override
    public void onLocationLoaded() {
    }

    @Override
    public void onLocationLoadFailed() {
    }

}
