/*
 * A selectable label item that keeps a title, a checked flag and a numeric type, with no subtitle,
 * image or separator.
 */
package app.ui.addplace;

import com.zomato.ui.android.buttonsNew.ZCheckLabel;

public class PlaceOption implements ZCheckLabel.CheckLabelItem {

    /**
     * This is false until setChecked is called.
     */
    public boolean checked;
    public String title;
    /**
     * The type is boxed, and listeners compare it with the int codes 0 and 1.
     */
    public Integer type;

    public PlaceOption(String title, int type) {
        this.title = title;
        this.type = type;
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
    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    @Override
    public boolean isShowSeparator() {
        return false;
    }

    @Override
    public String getImageUrl() {
        return null;
    }
}
