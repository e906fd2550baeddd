package app.ui.view2;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Runnable to be posted to a RecyclerView's handler for scrolling to a specific position.
 *
 */

public final class ScrollToPositionRunnable implements Runnable {

    public final RecyclerView view;
    public final int position;

    public ScrollToPositionRunnable(RecyclerView view, int position) {
        this.view = view;
        this.position = position;
    }

    @Override
    public void run() {
        // Scrolls smoothly; the target has to be a valid adapter position when this runs.
        view.smoothScrollToPosition(position);
    }
}
