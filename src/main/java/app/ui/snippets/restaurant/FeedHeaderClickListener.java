/*
 * Toggles the wishlist selection on the restaurant snippet view model, plays a scale animation on
 * the clicked view and reports the new state to the model's listener.
 */
package app.ui.snippets.restaurant;

import android.view.View;

import app.animation.AnimationHelper;

public class FeedHeaderClickListener implements View.OnClickListener {

    public final RestaurantSnippetViewModel host;

    public FeedHeaderClickListener(RestaurantSnippetViewModel viewModel) {
        host = viewModel;
    }

    @Override
    public void onClick(View view) {
        // XOR with true flips the flag, e.g. false becomes true; it flips before the listener call
        // so the listener receives the new value. host.listener must be set, as it is called
        // without a null check.
        host.iconSelected ^= true;
        host.notifyPropertyChanged(549);
        AnimationHelper.getInstance(null).
                scaleAnimate(view, 100L, 0.7f, 0.2f, 0.1f);
        host.listener.onRestaurantWishlistChanged(host.iconSelected);
    }
}
