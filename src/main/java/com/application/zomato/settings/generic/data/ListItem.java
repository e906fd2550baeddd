/*
 * Base of the generic settings rows. It holds styled text, an int value and a style number on top
 * of the recycler data type, and parcels them in that order after the base fields so that
 * subclasses can append their own.
 */
package com.application.zomato.settings.generic.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.SpannableString;
import android.text.TextUtils;

import com.zomato.ui.android.sexyadapter.CustomRecyclerViewData;

public class ListItem extends CustomRecyclerViewData implements Parcelable {
    public SpannableString text;
    public int value;
    public int style;

    public static final Parcelable.Creator<ListItem> CREATOR = new Creator() {
        @Override
        public Object createFromParcel(Parcel source) {
            return new ListItem(source);
        }

        @Override
        public Object[] newArray(int size) {
            return new ListItem[size];
        }
    };

    public ListItem(int type) {
        super(type);
        // Defaults are style 0, empty text and value Integer.MIN_VALUE.
        style = 0;
        text = new SpannableString("");
        value = Integer.MIN_VALUE;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // TextUtils writes the text together with its parcelable spans, not as a plain string.
        TextUtils.writeToParcel(text, dest, flags);
        dest.writeInt(this.value);
        dest.writeInt(this.style);
    }

    public ListItem(Parcel in) {
        super(in);
        this.text = (SpannableString) TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in);
        this.value = in.readInt();
        this.style = in.readInt();
    }

}
