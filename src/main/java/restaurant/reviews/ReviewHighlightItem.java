/*
 * Holds one review highlight's text and count, notifying bindings once at construction.
 */
package restaurant.reviews;

import com.zomato.ui.lib.utils.rv.ViewModel;

public class ReviewHighlightItem extends ViewModel {

    public int count;
    public String text;

    public ReviewHighlightItem(String text, int count) {
        this.text = text;
        this.count = count;
        notifyChange();
    }
}
