package ui.restaurant.listeners;

import android.view.View;

import com.zomato.ui.android.nitro.snippets.restaurant.NitroRestaurantSnippet;

/**
 * A tap on the restaurant snippet's container: tells the snippet's listener, read at tap time,
 * which may be set after the view is built; without one, the view that holds the snippet takes the tap.
 */
public class SnippetClickListener implements View.OnClickListener {
    public final NitroRestaurantSnippet snippet;

    public SnippetClickListener(NitroRestaurantSnippet snippet) {
        this.snippet = snippet;
    }

    @Override
    public void onClick(View v) {
        NitroRestaurantSnippet.NitroRestaurantSnippetListener listener = snippet.listener;
        if (listener != null) {
            listener.onSnippetClick();
        } else if (snippet.getParent() instanceof View) {
            ((View) snippet.getParent()).performClick();
        }
    }
}
