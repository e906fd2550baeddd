/*
 * Clickable row with title styling: separator, font face and size enums, which default to NONE,
 * REGULAR and BODY. The enums are parcelled by name after the clickable fields and restored with
 * valueOf in the same order.
 */
package com.application.zomato.settings.generic.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.zomato.ui.android.customViews.ZCustomLabelCell$ZCustomLabelSeparator;
import com.zomato.ui.android.customViews.ZCustomLabelCell$ZCustomLabelTitleFontface;
import com.zomato.ui.android.customViews.ZCustomLabelCell$ZCustomLabelTitleSize;

public class ClickableTitleItem extends ClickableListItem implements android.os.Parcelable {
    public ZCustomLabelCell$ZCustomLabelSeparator separator = ZCustomLabelCell$ZCustomLabelSeparator.NONE;
    public ZCustomLabelCell$ZCustomLabelTitleFontface titleFontface = ZCustomLabelCell$ZCustomLabelTitleFontface.REGULAR;
    public ZCustomLabelCell$ZCustomLabelTitleSize titleSize = ZCustomLabelCell$ZCustomLabelTitleSize.BODY;

    public static final Parcelable.Creator<ClickableTitleItem> CREATOR = new Creator() {
        @Override
        public Object createFromParcel(Parcel source) {
            return new ClickableTitleItem(source);
        }

        @Override
        public Object[] newArray(int size) {
            return new ClickableTitleItem[size];
        }
    };

    public ClickableTitleItem(int type) {
        super(type);
    }

    /**
     * The no-argument form uses row type 3.
     */
    public ClickableTitleItem() {
        super(3);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Each enum is written as its constant name, so the order separator, font face, size must
        // be the same when writing and reading.
        dest.writeString(this.separator.name());
        dest.writeString(this.titleFontface.name());
        dest.writeString(this.titleSize.name());
    }

    public ClickableTitleItem(Parcel in) {
        super(in);
        // valueOf throws IllegalArgumentException for a name that is not a constant of the enum,
        // so the writer and the reader need the same enum definitions.
        this.separator = ZCustomLabelCell$ZCustomLabelSeparator.valueOf(in.readString());
        this.titleFontface = ZCustomLabelCell$ZCustomLabelTitleFontface.valueOf(in.readString());
        this.titleSize = ZCustomLabelCell$ZCustomLabelTitleSize.valueOf(in.readString());
    }
}
