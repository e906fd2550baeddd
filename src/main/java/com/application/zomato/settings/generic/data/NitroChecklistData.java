/*
 * Checklist row of type 13 that gives ZCheckLabel a title, a checked state and a separator flag,
 * plus an int checkId. The image URL and subtitle are always null. When parcelled, checkId, title,
 * checked and showSeparator follow the base fields in that order.
 */
package com.application.zomato.settings.generic.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.zomato.ui.android.buttonsNew.ZCheckLabel;
import com.zomato.ui.android.sexyadapter.CustomRecyclerViewData;

public class NitroChecklistData extends CustomRecyclerViewData implements ZCheckLabel.CheckLabelItem {
    public CharSequence title;
    public boolean checked;
    public boolean showSeparator = false;
    public  int checkId;

    public static final Parcelable.Creator<NitroChecklistData> CREATOR = new Parcelable.Creator<NitroChecklistData>() {

        @Override
        public NitroChecklistData createFromParcel(Parcel source) {
            return new NitroChecklistData(source);
        }

        @Override
        public NitroChecklistData[] newArray(int size) {
            return new NitroChecklistData[size];
        }
    };

    /**
     * Stores the given name as the title, and sets the base type to 13 after the fields.
     */
    public NitroChecklistData(String name, boolean checked, int checkId) {
        this.title = name;
        this.checked = checked;
        this.checkId = checkId;
        setType(13);
    }

    @Override
    public String getImageUrl() {
        return null;
    }

    @Override
    public CharSequence getTitle() {
        return title;
    }

    @Override
    public CharSequence getSubTitle() {
        return null;
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public boolean isShowSeparator() {
        return showSeparator;
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.checkId);
        TextUtils.writeToParcel(this.title, dest, flags);
        // Booleans are written as single bytes; when read back, any nonzero byte counts as true.
        dest.writeByte((byte) (this.checked ? 1 : 0));
        dest.writeByte((byte) (this.showSeparator ? 1 : 0));
    }

    /**
     * Private, so a parcel becomes a row only through CREATOR.
     */
    private NitroChecklistData(Parcel in) {
        super(in);
        this.checkId = in.readInt();
        this.title = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in);
        this.checked = in.readByte() != 0;
        this.showSeparator = in.readByte() != 0;
    }
}
