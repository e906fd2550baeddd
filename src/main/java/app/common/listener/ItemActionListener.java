package app.common.listener;

/**
 * Told when an item of a row is picked, with its position and the row's data.
 */
public interface ItemActionListener {
    void onItemAdded(int position, Object data);
}
