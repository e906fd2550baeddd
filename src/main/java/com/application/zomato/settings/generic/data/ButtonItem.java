/*
 * List row of type 5 with style 17. Its only extra field, sentinelValue, defaults to
 * Integer.MIN_VALUE and is parcelled after the fields of its parent classes.
 */
package com.application.zomato.settings.generic.data;

import android.os.Parcel;
import android.os.Parcelable;

public class ButtonItem extends ClickableListItem implements android.os.Parcelable {
    public int sentinelValue;

    public static final Parcelable.Creator<ButtonItem> CREATOR = new Creator() {
        @Override
        public Object createFromParcel(Parcel source) {
            return new ButtonItem(source);
        }

        @Override
        public Object[] newArray(int size) {
            return new ButtonItem[size];
        }
    };

    public ButtonItem() {
        super(5);
        style = 17;
        sentinelValue = Integer.MIN_VALUE;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base fields must go first because the Parcel constructor reads them back through
        // super(in) before it reads sentinelValue.
        super.writeToParcel(dest, flags);
        dest.writeInt(sentinelValue);
    }

    public ButtonItem(Parcel in) {
        super(in);
        this.sentinelValue = in.readInt();
    }
}
