/*
 * Concrete binding for a dialog layout with no bound data: it maps the layout's views by id into
 * the base class fields, and its rebind cycle only sets and clears a single dirty flag.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.zomato.ui.android.R;
import com.zomato.ui.lib.atom.ZButton;
import com.zomato.ui.lib.atom.ZTextView;

public class DialogBinding
  extends BaseDialogBinding
{
  /**
   * Maps each view id to its slot in the bindings array; slot 0 is the root FrameLayout, as the
   * constructor reads it.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  public long dirtyFlags = -1L;
  
  static
  {
    sViewsWithIds.put(R.id.dialog_view, 1);
    sViewsWithIds.put(R.id.message, 2);
    sViewsWithIds.put(R.id.continue_button, 3);
    sViewsWithIds.put(R.id.quit_button, 4);
  }
  
  public DialogBinding(androidx.databinding.DataBindingComponent paramDataBindingComponent, View paramView)
  {
    this(paramDataBindingComponent, paramView, ViewDataBinding.mapBindings(paramDataBindingComponent, paramView, 5, null, sViewsWithIds));
  }
  
  private DialogBinding(androidx.databinding.DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramBindings)
  {
    // Arguments are read by slot: continue button 3, dialog LinearLayout 1, message 2, quit button
    // 4, root FrameLayout 0; the local field count is 0 because nothing is observed.
    super(paramDataBindingComponent, paramView, 0, (ZButton)paramBindings[3], (LinearLayout)paramBindings[1], (ZTextView)paramBindings[2], (ZButton)paramBindings[4], (FrameLayout)paramBindings[0]);
    this.rootLayout.setTag(null);
    setRootTag(paramView);
    invalidateAll();
  }
  
  @Override
  public void executeBindings()
  {
    // With nothing to bind, a rebind just marks the binding clean, so hasPendingBindings reports
    // false until invalidateAll sets the flag again.
    synchronized (this)
    {
      this.dirtyFlags = 0L;
      return;
    }
  }
  
  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      if (this.dirtyFlags != 0L) {
        return true;
      }
      return false;
    }
  }
  
  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      this.dirtyFlags = 1L;
    }
    requestRebind();
  }
  
  @Override
  public boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2)
  {
    return false;
  }
  
  @Override
  public boolean setVariable(int paramInt, Object paramObject)
  {
    return true;
  }
}
