/*
 * Debounced click listener that WishlistRecyclerAdapter sets on the filter row's container; it
 * keeps the adapter but reacts to no click.
 */
package user.follow.beenthere;

import android.view.View;

import app.snippet.types.DebouncedClickListener;

public class BeenThereHeaderHolder extends DebouncedClickListener {

    public final WishlistRecyclerAdapter adapter;

    public BeenThereHeaderHolder(final WishlistRecyclerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onDebouncedClick(View v) {
        // Clicks on the filter bar trigger no action.
    }
}
