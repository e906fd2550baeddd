/*
 * Forwards a follow-button selection change and the row's current adapter position, possibly
 * NO_POSITION, to the holder's listener.
 */
package app.feed.post;

import app.ui.selection.SelectionListener;

public class FollowToggleListener implements SelectionListener {
    public final UserListAdapter.UserListViewHolder holder;

    public FollowToggleListener(UserListAdapter.UserListViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onSelectionChanged(boolean isSelected) {
        holder.listener.onFollowChange(isSelected, holder.getAdapterPosition());
    }
}
