/*
 * One restaurant row for the picker list: the restaurant, its suggestion reason and the snippet
 * card built by buildItems, reporting view type 1 for the adapter.
 */
package app.talnorio.search;

import com.application.zomato.data.Restaurant;

import app.list.item.Typed;
import app.ui.snippets.restaurant.RestaurantSnippetViewModel;

public class RestaurantListItem implements Typed {
    public String reason;
    public Restaurant restaurant;

    public RestaurantSnippetViewModel card;

    @Override
    public int getType() {
        return 1;
    }
}
