/*
 * Opens the SearchUser screen when the action row is tapped, starting it from the activity held by
 * the adapter's listener.
 */
package app.nitro.findfriends;

import android.content.Intent;
import android.view.View;

import com.application.zomato.activities.SearchUser;

public class OpenSearchUserClickListener implements View.OnClickListener {

    public final FindFriendsAdapter adapter;

    public OpenSearchUserClickListener(FindFriendsAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        final FindFriendsAdapter.Listener clickListener = adapter.listener;
        // The listener is read at click time, not at construction; a null one makes the click a
        // no-op, and a non-null one must be a FriendsAdapterListener.
        if (clickListener != null) {
            FriendsAdapterListener adapterListener = (FriendsAdapterListener) clickListener;
            Intent intent = new Intent(adapterListener.activity, SearchUser.class);
            adapterListener.activity.startActivity(intent);
        }
    }
}
