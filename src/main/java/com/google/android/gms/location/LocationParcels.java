/*
 * Exposes the location classes' constructors through static factories declared in their own
 * package, so code elsewhere can build those objects from separate field values. Each factory
 * passes its arguments straight to one constructor, in the same order, and adds no checks of its
 * own.
 */
package com.google.android.gms.location;

import android.location.Location;

import com.google.android.gms.internal.location.zzbh;

import java.util.Collections;
import java.util.List;

/**
 * The location classes' package-private constructors, for the app's SafeParcel creators
 * (app.location3.*Creator), which build these objects from a parcel's fields.
 */
public final class LocationParcels {
    /** What a LocationResult holds when its parcel has no locations field. */
    public static final List<Location> NO_LOCATIONS = Collections.emptyList();

    /**
     * Holds only static members, and the private constructor keeps the class from being
     * instantiated.
     */
    private LocationParcels() {
    }

    /**
     * The arguments go to LocationRequest's constructor positionally, so callers must supply them
     * in exactly this order.
     */
    public static LocationRequest newLocationRequest(int priority, long interval, long fastestInterval,
                                                     boolean explicitFastestInterval, long expirationTime,
                                                     int numUpdates, float smallestDisplacement, long maxWaitTime) {
        return new LocationRequest(priority, interval, fastestInterval, explicitFastestInterval, expirationTime,
                numUpdates, smallestDisplacement, maxWaitTime);
    }

    public static LocationResult newLocationResult(List<Location> locations) {
        return new LocationResult(locations);
    }

    public static LocationAvailability newLocationAvailability(int status, int cellStatus, int wifiStatus,
                                                               long elapsedRealtimeNs, zzaj[] entries) {
        return new LocationAvailability(status, cellStatus, wifiStatus, elapsedRealtimeNs, entries);
    }

    /**
     * The geofences arrive as zzbh objects and are passed on together with the trigger and tag.
     */
    public static GeofencingRequest newGeofencingRequest(List<zzbh> geofences, int initialTrigger, String tag) {
        return new GeofencingRequest(geofences, initialTrigger, tag);
    }

    public static zzj newDeviceOrientationRequest(boolean flag, long samplingPeriod, float smallestAngleChange,
                                                  long expireAt, int numUpdates) {
        return new zzj(flag, samplingPeriod, smallestAngleChange, expireAt, numUpdates);
    }
}
