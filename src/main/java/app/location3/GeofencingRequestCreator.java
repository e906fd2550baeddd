/*
 * Rebuilds a GeofencingRequest from a safe-parcel Parcel, reading a typed list, an int and a
 * string by field id and handing them to LocationParcels.newGeofencingRequest.
 */
package app.location3;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.internal.location.zzbh;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LocationParcels;

import java.util.ArrayList;

public final class GeofencingRequestCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
        // Stays null when field 1 is absent from the parcel.
        ArrayList list = null;
        int intValue = 0;
        String text = "";
        // validateObjectHeader gives the end position of this object, so headers are consumed
        // until then; unknown ids are skipped, and a repeated id overwrites the earlier value.
        while (parcel.dataPosition() < validateObjectHeader) {
            int readHeader = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(readHeader);
            if (fieldId == 1) {
                list = SafeParcelReader.createTypedList(parcel, readHeader, zzbh.CREATOR);
            } else if (fieldId == 2) {
                intValue = SafeParcelReader.readInt(parcel, readHeader);
            } else if (fieldId != 3) {
                SafeParcelReader.skipUnknownField(parcel, readHeader);
            } else {
                text = SafeParcelReader.createString(parcel, readHeader);
            }
        }
        // Checks that the position landed exactly on the object's end before the request is built.
        SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
        return LocationParcels.newGeofencingRequest(list, intValue, text);
    }

    @Override
    public final Object[] newArray(int i) {
        return new GeofencingRequest[i];
    }
}
