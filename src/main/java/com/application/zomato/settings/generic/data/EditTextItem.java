/*
 * Text input row with a hint, line limits, text and display options. Both constructors set style
 * 51, a minimum and maximum of one line, and inputValue Integer.MIN_VALUE; they differ only in row
 * type, which is 4 by default.
 */
package com.application.zomato.settings.generic.data;

import android.os.Parcel;
import android.os.Parcelable;

public class EditTextItem extends ListItem implements android.os.Parcelable {
    public int editValue;
    public String hint;
    public int inputValue;
    public int maxLines;
    public int minLines;
    public boolean multiline;
    public String textValue;
    public int gravity = android.view.Gravity.START;
    public int textSize;
    public boolean showError;
    public String errorText;
    // Integer.MIN_VALUE marks the IME options as unset.
    public int imeOptions = Integer.MIN_VALUE;

    public static final Parcelable.Creator<EditTextItem> CREATOR = new Creator() {
        @Override
        public Object createFromParcel(Parcel source) {
            return new EditTextItem(source);
        }

        @Override
        public Object[] newArray(int size) {
            return new EditTextItem[size];
        }
    };

    public EditTextItem() {
        super(4);
        style = 51;
        inputValue = Integer.MIN_VALUE;
        minLines = 1;
        maxLines = 1;
    }

    public EditTextItem(int type) {
        super(type);
        style = 51;
        inputValue = Integer.MIN_VALUE;
        minLines = 1;
        maxLines = 1;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Only editValue, hint, inputValue, maxLines, minLines, multiline and textValue are
        // written. Gravity, textSize, showError, errorText and imeOptions are not, so an
        // unparcelled item has them at their field defaults.
        dest.writeInt(this.editValue);
        dest.writeString(this.hint);
        dest.writeInt(this.inputValue);
        dest.writeInt(this.maxLines);
        dest.writeInt(this.minLines);
        // The boolean is stored as an int, 1 for true and 0 for false.
        dest.writeInt(this.multiline ? 1 : 0);
        dest.writeString(this.textValue);
    }

    public EditTextItem(Parcel in) {
        // Style and the other base fields come from the parcel, so the constructor defaults of
        // style 51 and one line do not apply here.
        super(in);
        this.editValue = in.readInt();
        this.hint = in.readString();
        this.inputValue = in.readInt();
        this.maxLines = in.readInt();
        this.minLines = in.readInt();
        // Any value other than 1 reads as false.
        this.multiline = in.readInt() == 1;
        this.textValue = in.readString();
    }

}
