package app.ui.interaction;

import android.view.View;

import app.feedback.api.PhotoClickListener;
import app.feedback.api.ReviewImageClickListener;

/**
 * A click on the item at a position of a list, with the clicked view; the same handler as a review
 * snippet's ReviewImageClickListener, so it can be handed to either, and a featured photo's
 * PhotoClickListener.
 */
public interface ItemClickListener extends ReviewImageClickListener, PhotoClickListener {
    @Override
    void onItemClick(int position, View view);
}
