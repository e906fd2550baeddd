package app.cart.checkout2;

import android.view.ViewTreeObserver;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.nitro.cart.BMDCartActivity;
import com.zomato.zimageloader.ZImageLoader;

/**
 * Pre-draw hook that loads the cart image into the activity's image view and then resumes the
 * activity's postponed enter transition.
 */
public class CartImagePreDrawListener implements ViewTreeObserver.OnPreDrawListener {
  private final BMDCartActivity activity;
  private final String imageUrl;

  public CartImagePreDrawListener(BMDCartActivity activity, String imageUrl) {
    this.activity = activity;
    this.imageUrl = imageUrl;
  }

  @Override
  public boolean onPreDraw() {
    // Load the image once the view is about to be drawn, then resume the postponed transition
    ZImageLoader.loadImageInternal(
        activity.binding.imageView,
        null,
        imageUrl,
        5,
        null,
        R.drawable.icon_ads_place_holder,
        R.drawable.icon_ads_place_holder,
        null
    );

    // Remove the listener before proceeding
    activity.binding.imageView.getViewTreeObserver().removeOnPreDrawListener(this);
    // The listener is removed first so this work runs on only one pre-draw pass.
    activity.supportStartPostponedEnterTransition();
    // Returning true lets the current frame draw.
    return true;
  }
}
