/*
 * Base type for the special-menu card binding. It holds the bound item, leaves setItem to the
 * concrete binding, and offers an inflate helper plus a setViewModel alias that simply forwards to
 * setItem.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zomato.restaurantkit.R;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import restaurant.reviews.SpecialMenuFeedItem;

public abstract class SpecialMenuBindingBase extends ViewDataBinding {

  public static final int DEFAULT_FLAG = 0;

  public SpecialMenuFeedItem item;

  public SpecialMenuBindingBase(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  public static LayoutFeedSpecialMenuBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflates layout_feed_special_menu through the data binding library and returns the binding
    // as the concrete card class.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_feed_special_menu, parent, attachToParent, null);
  }

  /** The card's holder binds its view model under this name. */
  public void setViewModel(SpecialMenuFeedItem viewModel) {
    setItem(viewModel);
  }

  public abstract void setItem(SpecialMenuFeedItem item);
}
