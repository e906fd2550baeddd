/*
 * Holds a recycler-view row with a span-styled title and an int style, and makes it parcelable.
 * Direct construction sets style to 0 and view type 12. Parcelling writes the superclass state
 * first, then the title through TextUtils so its spans survive, then the style. The private
 * constructor restores the type, title and style in that order.
 */
package com.application.zomato.settings.generic.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.SpannableString;
import android.text.TextUtils;

import com.zomato.ui.android.sexyadapter.CustomRecyclerViewData;

public class NitroSimpleTextData extends CustomRecyclerViewData implements Parcelable{
    public SpannableString title;
    public int style;

    public NitroSimpleTextData(SpannableString text) {
        this.title = text;
        this.style = 0;
        setType(12);
    }

    /*
    parcelable
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parcel constructor reads a single int back as the type before the title, so the
        // superclass output written here has to line up with that one readInt.
        super.writeToParcel(dest, flags);
        // TextUtils.writeToParcel writes the CharSequence together with its span information,
        // which a plain writeString would drop.
        TextUtils.writeToParcel(title, dest, flags);
        dest.writeInt(style);
    }
    @Override
    public int describeContents() {
        return 0;
    }
    @SuppressWarnings("unchecked")
    private NitroSimpleTextData(Parcel in) {
        this.setType(in.readInt());
        this.title = (SpannableString) TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in);
        this.style = in.readInt();
    }
    /**
     * Android rebuilds rows through this creator, delegating each time to the private parcel
     * constructor.
     */
    public static final Parcelable.Creator<NitroSimpleTextData> CREATOR = new Parcelable.Creator<NitroSimpleTextData>() {
        @Override
        public NitroSimpleTextData createFromParcel(Parcel source) {
            return new NitroSimpleTextData(source);
        }

        @Override
        public NitroSimpleTextData[] newArray(int size) {
            return new NitroSimpleTextData[size];
        }
    };
}
