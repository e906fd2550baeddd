/*
 * Mutable holder for one checkable label row; it serves its public fields to ZCheckLabel through
 * the CheckLabelItem getters and takes check changes through setChecked.
 */
package app.booking.factory;

import android.text.TextUtils;

import com.zomato.ui.android.buttonsNew.ZCheckLabel;

public class CheckLabelItem implements ZCheckLabel.CheckLabelItem {
    public CharSequence title;
    public boolean checked;
    public Integer badgeCount;
    /** The reason id that the rating listeners hand back on a check or uncheck. */
    public Integer id;
    public boolean highlighted;
    public boolean showSeparator = false;

    @Override
    public CharSequence getTitle() {
        // A null or empty title comes back as an empty string, so callers never get null.
        return TextUtils.isEmpty(title) ? "" : title;
    }

    @Override
    public CharSequence getSubTitle() {
        // Always an empty string, since the tested value is the literal null.
        return TextUtils.isEmpty(null) ? "" : null;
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
    public String getImageUrl() {
        return null;
    }
}
