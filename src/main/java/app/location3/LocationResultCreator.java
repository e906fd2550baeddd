/*
 * Decodes a LocationResult whose only known field, id 1, is a typed list of android Location
 * objects; every other field is skipped.
 */
package app.location3;

import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationParcels;

import java.util.List;

public final class LocationResultCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
        // If field 1 is absent, the empty list is used as given.
        List locations = LocationParcels.NO_LOCATIONS;
        while (parcel.dataPosition() < validateObjectHeader) {
            int readHeader = SafeParcelReader.readHeader(parcel);
            if (SafeParcelReader.getFieldId(readHeader) != 1) {
                SafeParcelReader.skipUnknownField(parcel, readHeader);
            } else {
                // If field 1 appears more than once, the list read last replaces the earlier one.
                locations = SafeParcelReader.createTypedList(parcel, readHeader, Location.CREATOR);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
        // The end check above runs first, so a malformed object throws before newLocationResult is
        // called.
        return LocationParcels.newLocationResult(locations);
    }

    @Override
    public final Object[] newArray(int i) {
        return new LocationResult[i];
    }
}
