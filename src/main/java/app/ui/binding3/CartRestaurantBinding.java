/*
 * Binds a cart restaurant layout with no bindable variables: the constructor maps the inflated
 * views into the RestaurantCartBinding parent, and the rebinding methods only set or clear one
 * dirty bit.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

import com.application.zomato.R;
import com.zomato.ui.lib.atom.ZCircleIconView;
import com.zomato.ui.lib.organisms.snippets.rescards.v2type3.ZV2RestaurantCartType3;

public class CartRestaurantBinding extends RestaurantCartBinding {
  
  /**
   * Maps view ids to slots in the array filled by mapBindings; slot 0 is the root, so numbering
   * starts at 1 and must match the indices read in the private constructor.
   */
  public static final SparseIntArray sViewsWithIds;
  
  static {
    
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.view_bottom, 1);
    sViewsWithIds.put(R.id.restaurant, 2);
    sViewsWithIds.put(R.id.ok_button, 3);
  }
  
  public long dirtyFlags = -1L;
  
  // views
  @NonNull
  public final FrameLayout rootLayout;
  
  public CartRestaurantBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
    // Four slots: the root plus the three mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }
  
  private CartRestaurantBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root, final Object[] bindings) {
    // Slots are reordered to fit the parent's parameter order: card from slot 2, bottom view from
    // slot 1, ok button from slot 3.
    super(bindingComponent, root, 0, (ZV2RestaurantCartType3) bindings[2], (View) bindings[1], (ZCircleIconView) bindings[3]);
    this.rootLayout = (FrameLayout) bindings[0];
    this.rootLayout.setTag((Object) null);
    setRootTag(root);
    
    invalidateAll();
  }
  @Override
  public void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0x0;
    }
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) 
      {
        return true;
      }
      else {
        return false;
      }
    }
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x1 is the only bit; executeBindings has nothing to apply and just clears it.
      dirtyFlags = 0x1L;
    }
    super.requestRebind();
  }
  
  @Override
  public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    return false;
  }
  
  @Override
  public boolean setVariable(final int variableId, final Object variable) {
    switch (variableId) {
      default: {
        return true;
      }
    }
  }
}
