package app.ui.interaction;

/**
 * Clicks on a review row; the review listener serves as the row's plain click listener.
 */
public interface ReviewInteractionListener extends ClickListener {
}
