/*
 * Forwards a click on any view to the click callback of the wrapped restaurant snippet.
 */
package app.core.ui.kit.widgets.snippets.restaurant;

import android.view.View;

import com.zomato.ui.android.nitro.snippets.restaurant.NitroRestaurantSnippet;

public final class SnippetClickListener implements View.OnClickListener {
    public final NitroRestaurantSnippet snippet;
    
    @Override
    public final void onClick(View view) {
        // The listener is read from the snippet at click time rather than at construction, so one
        // set or replaced later is still used; with none set, the click does nothing.
        NitroRestaurantSnippet.NitroRestaurantSnippetListener nitroRestaurantSnippetListener =
            snippet.listener;
        if (nitroRestaurantSnippetListener != null) {
            nitroRestaurantSnippetListener.onSnippetClick();
        }
    }
    
    public SnippetClickListener(NitroRestaurantSnippet nitroRestaurantSnippet) {
        snippet = nitroRestaurantSnippet;
    }
}
