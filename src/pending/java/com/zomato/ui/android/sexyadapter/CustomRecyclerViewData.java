package com.zomato.ui.android.sexyadapter;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Base item for SexyAdapter lists; type picks the view holder. The parcel holds the type int
 * first, and subclasses write and read their own fields after it.
 */
public class CustomRecyclerViewData implements Parcelable {

    protected int type;

    public CustomRecyclerViewData() {
    }

    public CustomRecyclerViewData(int type) {
        this.type = type;
    }

    protected CustomRecyclerViewData(Parcel in) {
        this.type = in.readInt();
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.type);
    }

    public static final Parcelable.Creator<CustomRecyclerViewData> CREATOR =
            new Parcelable.Creator<CustomRecyclerViewData>() {
                @Override
                public CustomRecyclerViewData createFromParcel(Parcel source) {
                    return new CustomRecyclerViewData(source);
                }

                @Override
                public CustomRecyclerViewData[] newArray(int size) {
                    return new CustomRecyclerViewData[size];
                }
            };
}
