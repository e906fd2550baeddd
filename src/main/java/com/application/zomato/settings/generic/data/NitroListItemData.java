/*
 * Settings list row of type 3 that carries a title, a subtitle, the itemId that click handlers
 * switch on, and display flags. New rows start enabled and visible, unchecked and without an
 * arrow.
 */
package com.application.zomato.settings.generic.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.zomato.ui.android.sexyadapter.CustomRecyclerViewData;

public class NitroListItemData extends CustomRecyclerViewData implements android.os.Parcelable {
    public String title;
    public String subtitle;
    public int itemId;
    public boolean enabled;
    public boolean visible;
    public boolean checked;
    public boolean showArrow;
    public boolean showSeparator;
    public boolean showTopSeparator;
    public boolean showBottomSeparator;
    public boolean clickable;


    public static final Parcelable.Creator<NitroListItemData> CREATOR = new Creator() {
        @Override
        public NitroListItemData createFromParcel(Parcel source) {
            return new NitroListItemData(source);
        }

        @Override
        public NitroListItemData[] newArray(int size) {
            return new NitroListItemData[size];
        }
    };

    public NitroListItemData(String title, String subTitle, int itemId) {
        this.title = title;
        this.subtitle = subTitle;
        this.itemId = itemId;
        // Type 3 is set after the fields; the separator and clickable flags keep their false
        // defaults.
        setType(3);
        enabled = true;
        visible = true;
        checked = false;
        showArrow = false;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // After the base fields, only title, subtitle, itemId and the four flags enabled, visible,
        // checked and showArrow are written. showSeparator, showTopSeparator, showBottomSeparator
        // and clickable are not written, so they come back false.
        super.writeToParcel(dest, flags);
        dest.writeString(this.title);
        dest.writeString(this.subtitle);
        dest.writeInt(this.itemId);
        // Each flag is one byte, 1 or 0, and is read back in the same order.
        dest.writeByte((byte) (this.enabled ? 1 : 0));
        dest.writeByte((byte) (this.visible ? 1 : 0));
        dest.writeByte((byte) (this.checked ? 1 : 0));
        dest.writeByte((byte) (this.showArrow ? 1 : 0));
    }

    /**
     * Private, so rows are rebuilt from a parcel only through CREATOR.
     */
    private NitroListItemData(Parcel in) {
        // the type is read first, as written by the base class
        setType(in.readInt());
        this.title = in.readString();
        this.subtitle = in.readString();
        this.itemId = in.readInt();
        this.enabled = in.readByte() == 1;
        this.visible = in.readByte() == 1;
        this.checked = in.readByte() == 1;
        this.showArrow = in.readByte() == 1;
    }
}
