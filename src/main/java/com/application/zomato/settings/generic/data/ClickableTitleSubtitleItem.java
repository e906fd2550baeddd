/*
 * Title row of type 6 that adds a subtitle string and an int subtitleValue, both parcelled after
 * all the title-item fields.
 */
package com.application.zomato.settings.generic.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.zomato.ui.android.customViews.ZCustomLabelCell$ZCustomLabelSeparator;
import com.zomato.ui.android.customViews.ZCustomLabelCell$ZCustomLabelTitleFontface;
import com.zomato.ui.android.customViews.ZCustomLabelCell$ZCustomLabelTitleSize;

public class ClickableTitleSubtitleItem extends ClickableTitleItem implements android.os.Parcelable {
    public String subtitle;
    public int subtitleValue;

    public static final Parcelable.Creator<ClickableTitleSubtitleItem> CREATOR = new Creator() {
        @Override
        public Object createFromParcel(Parcel source) {
            return new ClickableTitleSubtitleItem(source);
        }

        @Override
        public Object[] newArray(int size) {
            return new ClickableTitleSubtitleItem[size];
        }
    };

    public ClickableTitleSubtitleItem() {
        // super(6) runs the parent's field initializers first, so the assignments below replace
        // NONE, REGULAR and BODY with END_TO_END, BOLD and TITLE.
        super(6);
        subtitleValue = Integer.MIN_VALUE;

        separator = ZCustomLabelCell$ZCustomLabelSeparator.END_TO_END;
        titleFontface = ZCustomLabelCell$ZCustomLabelTitleFontface.BOLD;
        titleSize = ZCustomLabelCell$ZCustomLabelTitleSize.TITLE;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.subtitle);
        dest.writeInt(this.subtitleValue);
    }

    public ClickableTitleSubtitleItem(Parcel in) {
        // When a row is rebuilt from a parcel, its styles come from the parcel through super(in),
        // not from the defaults in the no-argument constructor.
        super(in);
        this.subtitle = in.readString();
        this.subtitleValue = in.readInt();
    }
}
