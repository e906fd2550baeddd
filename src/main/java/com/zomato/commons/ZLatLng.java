/*
 * Immutable coordinate pair that travels both by Java serialization and in an Android Parcel. Both
 * getter pairs and both LatLng converters read the same two fields.
 */
package com.zomato.commons;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

import java.io.Serializable;

/**
 * The app's own latitude/longitude pair: {@code a} is the latitude and {@code b} the longitude,
 * in degrees. {@link #a()} gives the maps library's LatLng for the same point.
 */
public class ZLatLng implements Serializable, Parcelable {

    public final double a;
    public final double b;

    public ZLatLng(double latitude, double longitude) {
        this.a = latitude;
        this.b = longitude;
    }

    public ZLatLng(LatLng latLng) {
        this(latLng.latitude, latLng.longitude);
    }

    public double getLatitude() {
        return a;
    }

    public double getLongitude() {
        return b;
    }

    /**
     * Builds a new LatLng on each call.
     */
    public LatLng a() {
        return new LatLng(a, b);
    }

    public LatLng toLatLng() {
        return a();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ZLatLng)) {
            return false;
        }
        ZLatLng other = (ZLatLng) o;
        // Comparing raw bits makes 0.0 and -0.0 unequal and NaN equal to itself, which keeps
        // equals in step with hashCode.
        return Double.doubleToLongBits(a) == Double.doubleToLongBits(other.a)
                && Double.doubleToLongBits(b) == Double.doubleToLongBits(other.b);
    }

    @Override
    public int hashCode() {
        long bits = Double.doubleToLongBits(a);
        // Folds the 64-bit pattern into 32 bits as Double.hashCode does; the latitude's hash is
        // then multiplied by 31 and the longitude's added.
        int result = (int) (bits ^ (bits >>> 32));
        bits = Double.doubleToLongBits(b);
        return 31 * result + (int) (bits ^ (bits >>> 32));
    }

    @Override
    public String toString() {
        return "lat/lng: (" + a + "," + b + ")";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Latitude goes first, then longitude; createFromParcel must read them in this order.
        dest.writeDouble(a);
        dest.writeDouble(b);
    }

    public static final Parcelable.Creator<ZLatLng> CREATOR = new Parcelable.Creator<ZLatLng>() {
        @Override
        public ZLatLng createFromParcel(Parcel in) {
            // Arguments are evaluated left to right, so the first double read becomes the
            // latitude.
            return new ZLatLng(in.readDouble(), in.readDouble());
        }

        @Override
        public ZLatLng[] newArray(int size) {
            return new ZLatLng[size];
        }
    };
}
