/*
 * Adds only a public ItemResTextVM model field to ViewDataBinding and exposes no views.
 */
package app.ui.binding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import restaurant.reviews.ItemResTextVM;

public abstract class SimpleModelBinding extends ViewDataBinding {
  
  public ItemResTextVM model;
  
  public SimpleModelBinding(@NonNull final Object bindingComponent, @NonNull final View root, final int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }
}
