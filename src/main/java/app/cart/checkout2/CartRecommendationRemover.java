/*
 * On run, sends the item through the adapter's payment LiveData and deletes its data from the
 * recommendation list. Only when that deletion empties the list does it scan the rows for the
 * type-44 section and remove it, together with a type-45 title row just above it when the
 * recommendation has a title. It then notifies the adapter of one or two removed rows.
 */
package app.cart.checkout2;

import android.text.TextUtils;

import com.library.zomato.ordering.data.CartRecommendation;
import com.library.zomato.ordering.nitro.cart.OrderCartActivity;
import com.library.zomato.ordering.nitro.cart.recommendations.models.CartRecommendationItem;
import com.library.zomato.ordering.nitro.menu.orderingmenu.recyclerview.viewmodel.MenuPageMenuItemRvData;
import com.zomato.ui.android.sexyadapter.CustomRecyclerViewData;

import app.cart.page.CartPageBaseAdapter;

import app.util.collection.ListUtils;

import java.util.Iterator;

import androidx.lifecycle.MutableLiveData;

/**
 * Publishes an added recommendation item and removes it from the cart's recommendation list,
 * dropping the recommendation section (and its title row) once the list is empty.
 */
public class CartRecommendationRemover implements Runnable {
  private final OrderCartActivity activity;
  private final CartRecommendationItem item;

  public CartRecommendationRemover(OrderCartActivity activity, CartRecommendationItem item) {
    this.activity = activity;
    this.item = item;
  }

  @Override
  public void run() {
    // A finishing activity makes the whole run a no-op, so neither the LiveData nor the rows
    // change.
    if (activity.isFinishing()) { return; }
    CartPageBaseAdapter adapter = activity.getCartAdapter();
    MenuPageMenuItemRvData recommendationItem = item;
    if (recommendationItem != null && adapter.hasRecommendations()) {
      ((MutableLiveData) adapter.paymentLiveData).setValue(recommendationItem);
      CartRecommendation recommendation = adapter.cartRecommendation;
      if (recommendation != null && !ListUtils.isNullOrEmpty(recommendation.getRecommendations())) {
        // Removes the item's underlying data object rather than the row wrapper, so the list must
        // hold that same data.
        adapter.cartRecommendation.getRecommendations().remove(recommendationItem.getData());
        // A list that still has entries keeps its section row.
        if (adapter.cartRecommendation.getRecommendations().size() == 0) {
          // Find the recommendations section (view type 44)
          Iterator<CustomRecyclerViewData> iterator = adapter.items.iterator();
          int position = 0;
          while (true) {
            if (!iterator.hasNext()) {
              // -1 marks that no type-44 row exists, which skips all removal and notification.
              position = -1;
              break;
            }
            if (iterator.next().getType() == 44) {
              break;
            }
            position++;
          }
          if (position != -1) {
            adapter.items.remove(position);
            // Also remove the title row (view type 45) right above the section
            if (!TextUtils.isEmpty(adapter.cartRecommendation.getTitle()) && position != 0) {
              int titlePosition = position - 1;
              // The section is already gone, but index position-1 is unaffected, so it still holds
              // the row just above the section.
              if (adapter.getItemViewType(titlePosition) == 45) {
                adapter.items.remove(titlePosition);
                // Example: section at 5 and title at 4. Removing both leaves a two-row gap
                // starting at 4, so one range of (4, 2) covers them.
                adapter.notifyItemRangeRemoved(titlePosition, 2);
                return;
              }
            }
            adapter.notifyItemRemoved(position);
          }
          return;
        }
      }
    }
  }
}
