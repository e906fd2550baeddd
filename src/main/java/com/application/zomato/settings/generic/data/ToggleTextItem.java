/*
 * Adds a checked flag to a clickable list item created with type 7. The flag is parcelled as one
 * byte after the superclass data.
 */
package com.application.zomato.settings.generic.data;

import android.os.Parcel;
import android.os.Parcelable;

public class ToggleTextItem extends ClickableListItem implements Parcelable {

    public boolean checked;

    public ToggleTextItem() {
        super(7);
    }

    // parcelable
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Parcel stores the boolean as a byte: 1 for true, 0 for false.
        dest.writeByte(this.checked ? (byte) 1 : (byte) 0);
    }

    /**
     * The superclass state is read first. Any nonzero byte after it counts as checked, so 1 gives
     * true and 0 gives false.
     */
    public ToggleTextItem(Parcel in) {
        super(in);
        this.checked = in.readByte() != 0;
    }

    public static final Creator<ToggleTextItem> CREATOR = new Creator<ToggleTextItem>() {
        @Override
        public ToggleTextItem createFromParcel(Parcel source) {
            return new ToggleTextItem(source);
        }

        @Override
        public ToggleTextItem[] newArray(int size) {
            return new ToggleTextItem[size];
        }
    };
}
