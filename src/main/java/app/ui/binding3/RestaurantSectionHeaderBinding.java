/*
 * Exposes the button, title, subtitle and rounded image of a section header layout with a
 * SectionHeaderViewModel field. Subclasses implement setButtonData, and the static bind method
 * gets the binding for an already inflated view.
 */
package app.ui.binding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.restaurant.detail.SectionHeaderViewModel;
import com.zomato.ui.lib.atom.ZButton;
import com.zomato.ui.lib.atom.ZRoundedImageView;
import com.zomato.ui.lib.atom.ZTextView;

public abstract class RestaurantSectionHeaderBinding extends ViewDataBinding {
  
  public static final int DEFAULT_VALUE;
  public SectionHeaderViewModel model;
  
  @NonNull
  public final ZButton buttonText;
  @NonNull
  public final ZTextView titleText;
  @NonNull
  public final ZRoundedImageView imageView;
  @NonNull
  public final ZTextView subtitleText;
  
  static {
    DEFAULT_VALUE = 0;
  }
  
  public RestaurantSectionHeaderBinding(@NonNull final Object bindingComponent, @NonNull final View root, final int localFieldCount, @NonNull final ZButton buttonText, @NonNull final ZTextView titleText, @NonNull final ZRoundedImageView imageView, @NonNull final ZTextView subtitleText) {
    super(bindingComponent, root, localFieldCount);
    this.buttonText = buttonText;
    this.titleText = titleText;
    this.imageView = imageView;
    this.subtitleText = subtitleText;
  }
  
  public abstract void setButtonData(@Nullable SectionHeaderViewModel model);

    /** Binds an already inflated view of this binding's layout. */
    public static RestaurantSectionHeaderBinding bind(View view) {
        // DataBindingUtil.bind returns the view's binding and creates one if none exists; the
        // result type is inferred as this class, so the view must be the root of this layout or
        // the cast fails.
        return androidx.databinding.DataBindingUtil.bind(view);
    }
}
