/*
 * Binds a shimmer placeholder grid with no bindable variables. The public constructor collects 23
 * views, the root plus 22 id-mapped children, and the private constructor passes them to
 * ShimmerGridBaseBinding in that class's parameter order. The rebind methods only set or clear one
 * dirty bit, since nothing is bound from data.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;

import com.application.zomato.R;
import com.zomato.ui.lib.molecules.ShimmerChildView;

public class ShimmerLayoutBinding3 extends ShimmerGridBaseBinding {
  
  public static final SparseIntArray sViewsWithIds;
  
  static {
    
    // Each id maps to a slot in the array built by mapBindings; slot 0 is kept for the root, so
    // numbering starts at 1, and these indices must stay in step with the reads in the private
    // constructor.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.guideline1, 1);
    sViewsWithIds.put(R.id.guideline2, 2);
    sViewsWithIds.put(R.id.guideline3, 3);
    sViewsWithIds.put(R.id.guideline, 4);
    sViewsWithIds.put(R.id.guideline4, 5);
    sViewsWithIds.put(R.id.first_row_top, 6);
    sViewsWithIds.put(R.id.first_row_bottom, 7);
    sViewsWithIds.put(R.id.first_row_top_icon, 8);
    sViewsWithIds.put(R.id.first_row_top_text, 9);
    sViewsWithIds.put(R.id.first_row_bottom_text, 10);
    sViewsWithIds.put(R.id.first_row_top_res, 11);
    sViewsWithIds.put(R.id.second_row_top, 12);
    sViewsWithIds.put(R.id.second_row_mid, 13);
    sViewsWithIds.put(R.id.second_row_top_icon, 14);
    sViewsWithIds.put(R.id.second_row_top_text, 15);
    sViewsWithIds.put(R.id.second_row_top_text_mid, 16);
    sViewsWithIds.put(R.id.second_row_mid_text, 17);
    sViewsWithIds.put(R.id.second_res_text, 18);
    sViewsWithIds.put(R.id.innercircle, 19);
    sViewsWithIds.put(R.id.mainimg, 20);
    sViewsWithIds.put(R.id.badgeimg, 21);
    sViewsWithIds.put(R.id.badgetext, 22);
  }
  
  public long dirtyFlags = -1L;
  
  // views
  @NonNull
  public final ConstraintLayout rootLayout;
  
  public ShimmerLayoutBinding3(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
    // 23 is one more than the 22 mapped ids, leaving slot 0 for the root layout.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 23, null, sViewsWithIds));
  }
  
  private ShimmerLayoutBinding3(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root, final Object[] bindings) {
    // The slot order differs from the id order: guidelines 4, 1, 5, 2, 3, then shimmer slots 19 to
    // 22, 6 to 10 and 12 to 18, and last slot 11, the only LinearLayout; adding a view means
    // changing the id map, the slot count and this call together.
    super(bindingComponent, root, 0, (Guideline) bindings[4], (Guideline) bindings[1], (Guideline) bindings[5], (Guideline) bindings[2], (Guideline) bindings[3], (ShimmerChildView) bindings[19], (ShimmerChildView) bindings[20], (ShimmerChildView) bindings[21], (ShimmerChildView) bindings[22], (ShimmerChildView) bindings[6], (ShimmerChildView) bindings[7], (ShimmerChildView) bindings[8], (ShimmerChildView) bindings[9], (ShimmerChildView) bindings[10], (ShimmerChildView) bindings[12], (ShimmerChildView) bindings[13], (ShimmerChildView) bindings[14], (ShimmerChildView) bindings[15], (ShimmerChildView) bindings[16], (ShimmerChildView) bindings[17], (ShimmerChildView) bindings[18], (LinearLayout) bindings[11]);
    this.rootLayout = (ConstraintLayout) bindings[0];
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
      // 0x1 is the only bit; executeBindings just clears it.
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
