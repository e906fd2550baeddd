/*
 * Holds a page-header item made of a title and an amount, and makes it parcelable. Direct
 * construction tags the item with view type 10. writeToParcel writes the title, then the inherited
 * subtitle field, then the type. The private parcel constructor reads them back in that same
 * order, passing the two strings to the superclass constructor.
 */
package com.application.zomato.settings.generic.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.zomato.library.payments.wallets.model.PageHeaderData;

public class NitroPageHeaderData extends PageHeaderData implements Parcelable {
    public NitroPageHeaderData(String title, String amount) {
        super(title, amount);
        setType(10);
    }

    /**
     * Read order must mirror writeToParcel: two strings first, then the type. Calling setType
     * after super means the parcelled type replaces anything the superclass set.
     */
    private NitroPageHeaderData(Parcel parcel) {
        super(parcel.readString(), parcel.readString());
        setType(parcel.readInt());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(subtitle);
        dest.writeInt(type);
    }

    /**
     * Android rebuilds instances through this creator; each call delegates to the private parcel
     * constructor.
     */
    public static final Parcelable.Creator<NitroPageHeaderData> CREATOR = new Parcelable.Creator() {
        @Override
        public NitroPageHeaderData createFromParcel(Parcel source) {
            return new NitroPageHeaderData(source);
        }

        @Override
        public NitroPageHeaderData[] newArray(int size) {
            return new NitroPageHeaderData[size];
        }
    };
}
