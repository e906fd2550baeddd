/*
 * Callback a presenter uses to push a restaurant's wishlist state to the screen.
 */
package app.restaurant.merchantpost;

import app.ui.action.ActionData2;

public interface WishlistView extends ActionData2.ActionCallback {

    void setWishlisted(boolean wishlisted);

}
