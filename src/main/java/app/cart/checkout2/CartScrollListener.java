/*
 * Keeps the cart activity's running vertical scroll offset current and asks it to refresh its
 * title after each scroll.
 */
package app.cart.checkout2;

import androidx.recyclerview.widget.RecyclerView;

import com.library.zomato.ordering.nitro.cart.BMDCartActivity;

public class CartScrollListener extends RecyclerView.OnScrollListener {
  private final BMDCartActivity activity;

  public CartScrollListener(BMDCartActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
    super.onScrolled(recyclerView, dx, dy);
    // dy is a per-event delta, positive when scrolling down, so summing the deltas gives the
    // offset from the top.
    activity.scrollOffset += dy;
    activity.updateTitleForScroll();
  }
}
