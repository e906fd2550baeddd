/*
 * Opens an event's booking link when its link text is tapped. The link goes to the fragment's host
 * actions; without a host the tap does nothing.
 */
package app.restaurant.detail;

import android.view.View;

import com.zomato.zdatakit.restaurantModals.ZEvent;

public class BookLinkClickListener implements View.OnClickListener {

    public final PostDetailFragment fragment;
    public final ZEvent event;

    public BookLinkClickListener(PostDetailFragment fragment, ZEvent event) {
        this.fragment = fragment;
        this.event = event;
    }

    @Override
    public void onClick(View view) {
        // A null view skips the call; otherwise the view is cast to PostDetailActions, so the host
        // must implement that interface.
        final PostDetailFragment.PostDetailActions actions = (PostDetailFragment.PostDetailActions) this.fragment.view;
        if (actions != null) {
            actions.openBookLink(this.event.getBookLinkData().link);
        }
    }
}
