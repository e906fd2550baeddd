package app.identifier;

/**
 * A row of a selectable list (check or radio label): its texts, its separator and its checked
 * state, which the row keeps in step with the view.
 */
public interface ListItemData {
    CharSequence getTitle();

    CharSequence getSubTitle();

    boolean isShowSeparator();

    boolean isChecked();

    void setChecked(boolean checked);
}
