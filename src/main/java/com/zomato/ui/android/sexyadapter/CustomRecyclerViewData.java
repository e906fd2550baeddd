/*
 * Holds one int view type for a list item, and writes it to and reads it back from a Parcel as a
 * single int.
 */
package com.zomato.ui.android.sexyadapter;

import android.os.Parcel;
import android.os.Parcelable;

public class CustomRecyclerViewData implements Parcelable {

    public int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public static final Creator<CustomRecyclerViewData> CREATOR = new Creator<CustomRecyclerViewData>() {
        @Override
        public CustomRecyclerViewData createFromParcel(Parcel source) {
            return new CustomRecyclerViewData(source);
        }

        @Override
        public CustomRecyclerViewData[] newArray(int size) {
            return new CustomRecyclerViewData[size];
        }
    };

    /**
     * Reads the one int that writeToParcel writes, so any field added later must be written and
     * read in the same order.
     */
    public CustomRecyclerViewData(Parcel in) {
        type = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
    }

    public CustomRecyclerViewData(int type) {
        this.type = type;
    }

    public CustomRecyclerViewData() {

    }

    @Override
    public int describeContents() {
        return 0;
    }
}
