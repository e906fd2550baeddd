package app.checklabel;

import app.identifier.ListItemData;

/**
 * A callback to handle what item the user has selected from a list.
 * @param <T> The item type.
 */
public interface CheckSelectionListener<T extends ListItemData> {
    /**
     * Called once for each item that becomes checked or unchecked.
     */
    void onItemChecked(T t);
    void onItemUnchecked(T t);
}
