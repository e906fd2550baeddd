/*
 * Binds a holder's rating list to a single rating row inside a frame. setViewModel stores the
 * holder and sets bit 1, and invalidateAll sets bit 2. Whenever either bit is set, executeBindings
 * passes the rating data of the holder's item to ViewBindings.setRatings.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import app.red.unlock.UnlockItemHolder;
import app.ui.view2.ViewBindings;
import app.alvotia.items.RatingSnippetRvData;

import com.zomato.ui.lib.snippets.RatingSnippetItem;
import com.zomato.ui.lib.snippets.RatingSnippetItemData;

import java.util.List;

public class ReviewRatingBinding
  extends ViewDataBindingBase3
{
  public long dirtyFlags = -1L;
  public final FrameLayout mboundView0;
  
  public ReviewRatingBinding(androidx.databinding.DataBindingComponent bindingComponent, View root)
  {
    // Collects the layout's 2 views, the frame and the rating row, into the bindings array.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
  }

  private ReviewRatingBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings)
  {
    // The 0 matches the absence of any updateRegistration call in this class.
    super(bindingComponent, root, 0, (RatingSnippetItem)bindings[1]);
    this.mboundView0 = ((FrameLayout)bindings[0]);
    this.mboundView0.setTag(null);
    this.ratingItem.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void setViewModel(UnlockItemHolder holder)
  {
    // No observable is registered for the holder, so later changes inside it are not seen until
    // setViewModel is called again; onFieldChange always returns false.
    this.viewModel = holder;
    synchronized (this)
    {
      this.dirtyFlags |= 1L;
    }
    notifyPropertyChanged(822);
    super.requestRebind();
  }
  
  @Override
  public void executeBindings()
  {
    long flags;
    synchronized (this)
    {
      flags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    UnlockItemHolder holder = this.viewModel;
    List<RatingSnippetItemData> ratings = null;
    long changed = flags & 3L;
    // With no holder or no item, ratings stays null, and setRatings still runs below with that
    // null.
    if ((changed != 0L) && (holder != null))
    {
      RatingSnippetRvData item = holder.getItem();
      if (item != null) {
        ratings = item.getRatingSnippetItemData();
      }
    }
    if (changed != 0L) {
      ViewBindings.setRatings(this.ratingItem, ratings);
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
      // Bit 2 lies inside the 3L mask, so a full invalidate re-applies the ratings.
      this.dirtyFlags = 2L;
    }
    requestRebind();
  }
  
  @Override
  public boolean setVariable(int variableId, Object value)
  {
    // Accepts only id 822 and routes it to setViewModel; any other id returns false.
    if (822 == variableId)
    {
      setViewModel((UnlockItemHolder)value);
      return true;
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    return false;
  }
}
