package app.ui.interaction;

import android.view.View;

/**
 * A click on the item at a position of a list, with the clicked view.
 */
public interface ItemClickListener {
    void onItemClick(int position, View view);
}
