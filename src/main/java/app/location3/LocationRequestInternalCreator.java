/*
 * Decodes a parcel of five fields (a boolean, two longs, a float and an int) and builds the result
 * with LocationParcels.newDeviceOrientationRequest; newArray makes arrays of type zzj.
 */
package app.location3;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.location.zzj;
import com.google.android.gms.location.LocationParcels;

public final class LocationRequestInternalCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
        // Absent fields keep these values: field 1 true, field 2 50, field 3 0.0f, field 4
        // Long.MAX_VALUE, field 5 Integer.MAX_VALUE.
        long firstLong = 50L;
        long secondLong = Long.MAX_VALUE;
        boolean flag = true;
        float floatValue = 0.0f;
        int intValue = Integer.MAX_VALUE;
        while (parcel.dataPosition() < validateObjectHeader) {
            int readHeader = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(readHeader);
            if (fieldId == 1) {
                flag = SafeParcelReader.readBoolean(parcel, readHeader);
            } else if (fieldId == 2) {
                firstLong = SafeParcelReader.readLong(parcel, readHeader);
            } else if (fieldId == 3) {
                floatValue = SafeParcelReader.readFloat(parcel, readHeader);
            } else if (fieldId == 4) {
                secondLong = SafeParcelReader.readLong(parcel, readHeader);
            } else if (fieldId != 5) {
                SafeParcelReader.skipUnknownField(parcel, readHeader);
            } else {
                intValue = SafeParcelReader.readInt(parcel, readHeader);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
        // Arguments follow field ids 1 to 5, so an empty object body yields (true, 50, 0.0f,
        // Long.MAX_VALUE, Integer.MAX_VALUE).
        return LocationParcels.newDeviceOrientationRequest(flag, firstLong, floatValue, secondLong, intValue);
    }

    @Override
    public final Object[] newArray(int i) {
        return new zzj[i];
    }
}
