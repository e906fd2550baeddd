/*
 * Decodes a LocationRequest from a safe-parcel Parcel, reading eight fields by id through a switch
 * and passing them in field id order, 1 to 8, to LocationParcels.newLocationRequest.
 */
package app.location3;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationParcels;

public final class LocationRequestCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
        // Each local holds the value used when its field is absent: field 1 is 102, field 2 is
        // 3600000, field 3 is 600000, field 4 false, field 5 Long.MAX_VALUE, field 6
        // Integer.MAX_VALUE, field 7 0.0f and field 8 0.
        long firstLong = 3600000L;
        long secondLong = 600000L;
        long thirdLong = Long.MAX_VALUE;
        long fourthLong = 0L;
        int firstInt = 102;
        boolean flag = false;
        int secondInt = Integer.MAX_VALUE;
        float floatValue = 0.0f;
        // Reads until the end position from validateObjectHeader; a field sent twice keeps its
        // last value, and any id outside 1 to 8 is skipped.
        while (parcel.dataPosition() < validateObjectHeader) {
            int readHeader = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(readHeader)) {
                case 1:
                    firstInt = SafeParcelReader.readInt(parcel, readHeader);
                    break;
                case 2:
                    firstLong = SafeParcelReader.readLong(parcel, readHeader);
                    break;
                case 3:
                    secondLong = SafeParcelReader.readLong(parcel, readHeader);
                    break;
                case 4:
                    flag = SafeParcelReader.readBoolean(parcel, readHeader);
                    break;
                case 5:
                    thirdLong = SafeParcelReader.readLong(parcel, readHeader);
                    break;
                case 6:
                    secondInt = SafeParcelReader.readInt(parcel, readHeader);
                    break;
                case 7:
                    floatValue = SafeParcelReader.readFloat(parcel, readHeader);
                    break;
                case 8:
                    fourthLong = SafeParcelReader.readLong(parcel, readHeader);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, readHeader);
                    break;
            }
        }
        // Throws through SafeParcelReader if reading did not stop exactly at the object's end,
        // before any request is built.
        SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
        return LocationParcels.newLocationRequest(firstInt, firstLong, secondLong, flag, thirdLong, secondInt, floatValue, fourthLong);
    }

    @Override
    public final Object[] newArray(int i) {
        return new LocationRequest[i];
    }
}
