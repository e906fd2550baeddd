/*
 * Decodes a LocationAvailability from a safe-parcel Parcel: five fields are read by id into locals
 * that start at defaults, then passed to LocationParcels.newLocationAvailability.
 */
package app.location3;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationParcels;
import com.google.android.gms.location.zzaj;

public final class LocationAvailabilityCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
        long longValue = 0L;
        zzaj[] entries = null;
        // Values kept when a field is missing: field 4 stays 1000, fields 1 and 2 stay 1, field 3
        // stays 0, and field 5, the zzaj array, stays null.
        int thirdInt = 1000;
        int firstInt = 1;
        int secondInt = 1;
        while (parcel.dataPosition() < validateObjectHeader) {
            int readHeader = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(readHeader);
            if (fieldId == 1) {
                firstInt = SafeParcelReader.readInt(parcel, readHeader);
            } else if (fieldId == 2) {
                secondInt = SafeParcelReader.readInt(parcel, readHeader);
            } else if (fieldId == 3) {
                longValue = SafeParcelReader.readLong(parcel, readHeader);
            } else if (fieldId == 4) {
                thirdInt = SafeParcelReader.readInt(parcel, readHeader);
            } else if (fieldId != 5) {
                SafeParcelReader.skipUnknownField(parcel, readHeader);
            } else {
                entries = SafeParcelReader.createTypedArray(parcel, readHeader, zzaj.CREATOR);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
        // Arguments go in the order field 4, 1, 2, 3, 5, not in field id order, so a parcel
        // carrying only field 4 as 7 yields (7, 1, 1, 0, null).
        return LocationParcels.newLocationAvailability(thirdInt, firstInt, secondInt, longValue, entries);
    }

    @Override
    public final Object[] newArray(int i) {
        return new LocationAvailability[i];
    }
}
