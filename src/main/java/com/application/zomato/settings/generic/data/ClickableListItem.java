/*
 * Clickable list row that adds one int, clickValue, to ListItem and parcels it after the base
 * fields.
 */
package com.application.zomato.settings.generic.data;

import android.os.Parcel;
import android.os.Parcelable;

public class ClickableListItem extends ListItem implements android.os.Parcelable {
    public int clickValue;

    public static final Parcelable.Creator<ClickableListItem> CREATOR = new Creator() {
        @Override
        public Object createFromParcel(Parcel source) {
            return new ClickableListItem(source);
        }

        @Override
        public Object[] newArray(int size) {
            return new ClickableListItem[size];
        }
    };

    /**
     * clickValue is left at 0 here; only the row type is set.
     */
    public ClickableListItem(int type) {
        super(type);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Written last, to match the read after super(in) in the Parcel constructor.
        dest.writeInt(this.clickValue);
    }

    public ClickableListItem(Parcel in) {
        super(in);
        this.clickValue = in.readInt();
    }
}
