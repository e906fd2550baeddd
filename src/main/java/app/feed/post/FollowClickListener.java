/*
 * Forwards a tap on a user row to the holder's listener with the row's current adapter position,
 * which may be RecyclerView.NO_POSITION.
 */
package app.feed.post;

import android.view.View;

import app.ui.common.listeners.ClickListener;

public class FollowClickListener implements ClickListener {

    public final UserListAdapter.UserListViewHolder holder;

    public FollowClickListener(UserListAdapter.UserListViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        holder.listener.onItemClicked(holder.getAdapterPosition());
    }
}
