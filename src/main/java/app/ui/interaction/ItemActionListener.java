package app.ui.interaction;

/**
 * Actions on a list item: it was clicked (with its data) or removed (at a position).
 */
public interface ItemActionListener {
    void onItemClicked(Object item);

    void onItemRemoved(int position);
}
