/*
 * Marks views that show a single post detail; adds nothing to WishlistView.
 */
package app.restaurant.merchantpost;

public interface PostDetailView extends WishlistView {
}
