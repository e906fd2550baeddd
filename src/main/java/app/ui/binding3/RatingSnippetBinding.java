/*
 * Exposes a rating snippet view and its enclosing container, plus a GoldRestaurantHolder field
 * that subclasses fill through setRatingData.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.home.card.GoldRestaurantHolder;
import com.zomato.ui.lib.snippets.RatingSnippetItem;

public abstract class RatingSnippetBinding extends ViewDataBinding {
  
  public static final int DEFAULT_VALUE;
  public GoldRestaurantHolder model;
  
  @NonNull
  public final RatingSnippetItem ratingSnippet;
  @NonNull
  public final RelativeLayout container;
  
  static {
    DEFAULT_VALUE = 0;
  }
  
  public RatingSnippetBinding(@NonNull final Object bindingComponent, @NonNull final View root, final int localFieldCount, @NonNull final RatingSnippetItem ratingSnippet, @NonNull final RelativeLayout container) {
    super(bindingComponent, root, localFieldCount);
    this.ratingSnippet = ratingSnippet;
    this.container = container;
  }
  
  /**
   * The model is nullable, so implementations must handle binding with no data.
   */
  public abstract void setRatingData(@Nullable GoldRestaurantHolder model);
}
