package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import restaurant.reviews.SpecialMenuFeedItem;

/**
 * Holds the bound SpecialMenuFeedItem. Subclasses decide how setItem stores it and triggers a
 * rebind.
 */
public abstract class SpecialMenuBindingBase extends ViewDataBinding {

  public static final int DEFAULT_FLAG = 0;

  public SpecialMenuFeedItem item;

  public SpecialMenuBindingBase(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  public abstract void setItem(SpecialMenuFeedItem item);
}
