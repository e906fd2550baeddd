/*
 * Attach listener that, once a view is attached to the window, gives an AppCompatImageView a grey
 * TriangleDrawable when the rating streak binding has a view model.
 */
package app.widget;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.zomato.restaurantkit.R;

import app.ui.binding3.RatingStreakBinding;
import app.ui.triangle.TriangleDrawable;
import app.utils.ResourceHelper;
import restaurant.reviews.RatingStreakViewModel;

import androidx.databinding.adapters.ViewBindingAdapter;

public final class ViewAttachListener implements ViewBindingAdapter.OnViewAttachedToWindow {
  public final int index;
  public final AttachCallback callback;

  public ViewAttachListener(AttachCallback callback, int index) {
    this.callback = callback;
    this.index = index;
  }

  @Override
  public void onViewAttachedToWindow(View view) {
    // The callback must be a RatingStreakBinding or this cast throws. A null view model, or any
    // view that is not an AppCompatImageView, leaves the view unchanged.
    RatingStreakViewModel outlineProvider = ((RatingStreakBinding) this.callback).viewModel;

    if (outlineProvider != null) {
      if (view instanceof AppCompatImageView) {
        ((AppCompatImageView) view).setImageDrawable(new TriangleDrawable(ResourceHelper.getColor3(R.color.sushi_grey_200), 3));
      }
    }
  }

  public interface AttachCallback {

  }
}
