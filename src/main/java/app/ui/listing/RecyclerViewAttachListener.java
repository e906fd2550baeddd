package app.ui.listing;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Receives the RecyclerView that the implementing component is attached to.
 */
public interface RecyclerViewAttachListener {
    /**
     * Called with the RecyclerView that the implementer is attached to.
     */
    void attachTo(RecyclerView recyclerView);
}
