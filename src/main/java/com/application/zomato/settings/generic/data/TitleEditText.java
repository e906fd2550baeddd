/*
 * Adds a string text7 and an int maxValue to an edit-text settings item, created with type 8.
 * Parcelling appends these two fields after the superclass data, and the parcel constructor reads
 * them back after super(in) in that same order.
 */
package com.application.zomato.settings.generic.data;

import android.os.Parcel;
import android.os.Parcelable;

public class TitleEditText extends EditTextItem implements Parcelable{

    public String text7;
    /**
     * Starts at Integer.MIN_VALUE until assigned, and is carried through parcelling unchanged.
     */
    public int maxValue = Integer.MIN_VALUE;

    public TitleEditText() {
        super(8);
    }

    /*
        Parcelable overrides
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Superclass data goes first; text7 and maxValue are appended after it in a fixed order
        // that the parcel constructor relies on.
        super.writeToParcel(dest, flags);
        dest.writeString(text7);
        dest.writeInt(this.maxValue);
    }

    /**
     * super(in) must consume exactly what super.writeToParcel wrote, or text7 and maxValue would
     * be read from the wrong position.
     */
    public TitleEditText(Parcel in) {
        super(in);
        this.text7 = in.readString();
        this.maxValue = in.readInt();
    }

    public static final Creator<TitleEditText> CREATOR = new Creator<TitleEditText>() {
        @Override
        public TitleEditText createFromParcel(Parcel source) {
            return new TitleEditText(source);
        }

        @Override
        public TitleEditText[] newArray(int size) {
            return new TitleEditText[size];
        }
    };
}
