/*
 * Binds a spacer row whose top padding, side padding and background colour come from a SpaceVM
 * item. setViewModel registers the model in observable slot 0 and sets bit 0x1, invalidateAll sets
 * bit 0x2, and executeBindings recomputes and applies all four view properties when either bit is
 * set.
 */
package app.ui.binding3;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.utils.ResourceHelper;
import com.application.zomato.infinity.misc.viewmodels.SpaceVM;
import com.application.zomato.R;

public class SpaceBinding2 extends SpaceBinding {
  
  public long dirtyFlags = -1L;
  
  // views
  @NonNull
  public final LinearLayout rootLayout;
  
  public SpaceBinding2(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
  }
  
  private SpaceBinding2(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root, final Object[] bindings) {
    // The root LinearLayout in slot 0 is the only view; the 1 reserves one observable slot for the
    // view model.
    super(bindingComponent, root, 1);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag((Object) null);
    setRootTag(root);
    
    invalidateAll();
  }
  
  @Override
  public void setViewModel(@Nullable SpaceVM viewModel) {
    updateRegistration(0, viewModel);
    this.viewModel = viewModel;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(822);
    super.requestRebind();
  }
  
  public final boolean onFieldFlagChanged(final int localFieldId) {
    // Only property id 0 counts, so a change to a single named property of the model does not
    // trigger a rebind.
    if (localFieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  
  @Override
  public boolean onFieldChange(final int localFieldId, @Nullable final Object object, final int fieldId) {
    if (localFieldId != 0) {
      return false;
    }
    final SpaceVM changedViewModel = (SpaceVM) object;
    return onFieldFlagChanged(fieldId);
  }
  
  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    final SpaceVM viewModel = this.viewModel;
    int topMargin = 0;
    // Only bits 0x1 and 0x2 are ever set, so this mask gates the whole bind.
    final long viewModelFlags = dirtyFlags & 0x3L;
    int bgColor;
    int leftRightMargin;
    
    if (viewModelFlags != 0 && viewModel != null) {
      final SpaceVM.Companion.ItemData itemGroup = viewModel.getItem();
      // Without an item, the top padding falls back to the base spacing dimension.
      final int space = itemGroup != null ? itemGroup.getSpace() : ResourceHelper.getDimensionPixelSize2(R.dimen.sushi_spacing_base);
      
      int horizontalPaddingValue = 0;
      final SpaceVM.Companion.ItemData paddingItem = viewModel.getItem();
      if (paddingItem != null) {
        final Integer horizontalPadding = paddingItem.getHorizontalPadding();
        if (horizontalPadding != null) {
          // The Integer is unboxed only after the null check, so a missing padding keeps 0 instead
          // of throwing.
          horizontalPaddingValue = horizontalPadding;
        }
      }
      
      // a resolved color value wins over the color resource
      final SpaceVM.Companion.ItemData colorItem = viewModel.getItem();
      Integer backgroundColorResourceValue;
      if (colorItem != null && (backgroundColorResourceValue = colorItem.getBackgroundColorResourceValue()) != null) {
        bgColor = backgroundColorResourceValue;
      } else {
        final SpaceVM.Companion.ItemData itemGroup2 = viewModel.getItem();
        // The item's background colour is a resource id resolved here, with the transparent
        // resource as the fallback. Example: space 24, horizontal padding 16 and no resolved
        // colour give top padding 24, start and right padding 16, and the item's resource colour.
        bgColor = ResourceHelper.getColor(itemGroup2 != null ? itemGroup2.getBackgroundColor() : R.color.color_transparent);
      }
      leftRightMargin = horizontalPaddingValue;
      topMargin = space;
    } else {
      // With no model, both paddings and the colour are 0, and a ColorDrawable of 0 is fully
      // transparent.
      leftRightMargin = 0;
      bgColor = 0;
    }
    if (viewModelFlags != 0) {
      androidx.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.rootLayout, topMargin);
      this.rootLayout.setBackground(new ColorDrawable(bgColor));
      final float margin = leftRightMargin;
      androidx.databinding.adapters.ViewBindingAdapter.setPaddingStart(this.rootLayout, margin);
      androidx.databinding.adapters.ViewBindingAdapter.setPaddingRight(this.rootLayout, margin);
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
      // Assigns 0x2 over the initial -1; 0x2 lies inside the 0x3 mask, so the first pass still
      // applies every property.
      dirtyFlags = 0x2L;
    }
    super.requestRebind();
  }
  
  @Override
  public boolean setVariable(final int variableId, final Object variable) {
    switch (variableId) {
      case 822:
        setViewModel((SpaceVM) variable);
        return true;
      default:
        return false;
    }
  }
}
