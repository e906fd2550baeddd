/*
 * Header row of type 2 and style 1 that adds a sub-header string and an int headerValue, which
 * defaults to Integer.MIN_VALUE.
 */
package com.application.zomato.settings.generic.data;

import android.os.Parcel;
import android.os.Parcelable;

public class HeaderSubHeaderItem extends ListItem implements android.os.Parcelable {
    public String subHeader;
    public int headerValue;

    public static final Parcelable.Creator<HeaderSubHeaderItem> CREATOR = new Creator() {
        @Override
        public Object createFromParcel(Parcel source) {
            return new HeaderSubHeaderItem(source);
        }

        @Override
        public Object[] newArray(int size) {
            return new HeaderSubHeaderItem[size];
        }
    };

    public HeaderSubHeaderItem() {
        super(2);
        style = 1;
        headerValue = Integer.MIN_VALUE;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // subHeader is written before headerValue, the same order in which the Parcel constructor
        // reads them after super(in).
        super.writeToParcel(dest, flags);
        dest.writeString(subHeader);
        dest.writeInt(this.headerValue);
    }

    public HeaderSubHeaderItem(Parcel in) {
        super(in);
        this.subHeader = in.readString();
        this.headerValue = in.readInt();
    }
}
