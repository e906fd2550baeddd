/*
 * Binds a feed header view model to a layout of a type badge, a restaurant snippet and a user
 * snippet. Setting the model, or a change the model reports, sets bits in dirtyFlags;
 * executeBindings takes and clears those bits under the lock and updates only the views whose mask
 * overlaps them. Bit 1 stands for the whole model, 2, 4 and 8 for three observed properties, and
 * 16 for invalidateAll; every update mask includes bits 1 and 16, so replacing the model or
 * invalidating refreshes all views.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.ui.selection.SelectionListener;
import app.ui.snippets.restaurant.RestaurantSnippetData;
import app.ui.snippets.restaurant.RestaurantSnippetViewModel;
import com.zomato.ui.android.nitro.snippets.restaurant.NitroRestaurantSnippet;
import com.zomato.ui.android.nitro.snippets.user.NitroUserSnippet;
import com.zomato.ui.android.nitro.snippets.user.data.UserSnippetData;
import com.zomato.ui.android.snippets.feed.FeedHeaderSnippet;
import com.zomato.ui.android.snippets.feed.FeedTypeView;

public class FeedHeaderSnippetBinding
  extends FeedHeaderBinding
{
  /**
   * Starts with all bits set, but the constructor's invalidateAll replaces it with 16 before any
   * bind.
   */
  public long dirtyFlags = -1L;
  public final LinearLayout container;
  public final FeedTypeView feedTypeView;
  
  public FeedHeaderSnippetBinding(androidx.databinding.DataBindingComponent paramDataBindingComponent, View paramView)
  {
    // Four slots with no include or id tables: the constructor reads the container at 0, the type
    // view at 1, the restaurant snippet at 2 and the user snippet at 3.
    this(paramDataBindingComponent, paramView, ViewDataBinding.mapBindings(paramDataBindingComponent, paramView, 4, null, null));
  }
  
  private FeedHeaderSnippetBinding(androidx.databinding.DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramBindings)
  {
    // The local field count of 1 leaves room for the one observed object, the header view model,
    // registered at index 0.
    super(paramDataBindingComponent, paramView, 1, (NitroRestaurantSnippet)paramBindings[2], (NitroUserSnippet)paramBindings[3]);
    this.container = ((LinearLayout)paramBindings[0]);
    this.container.setTag(null);
    this.feedTypeView = ((FeedTypeView)paramBindings[1]);
    this.feedTypeView.setTag(null);
    this.restaurantSnippet.setTag(null);
    this.userSnippet.setTag(null);
    setRootTag(paramView);
    invalidateAll();
  }
  
  @Override
  public void setFeedHeader(FeedHeaderSnippet.FeedHeaderViewModel paramFeedHeaderViewModel)
  {
    // Registering at index 0 replaces any earlier model's listener, so later change events from
    // the new model arrive through onFieldChange with index 0.
    updateRegistration(0, paramFeedHeaderViewModel);
    this.feedHeaderData = paramFeedHeaderViewModel;
    synchronized (this)
    {
      this.dirtyFlags |= 1L;
    }
    // 822 is the same variable id that setVariable routes here.
    notifyPropertyChanged(822);
    super.requestRebind();
  }
  
  /**
   * Maps a property id from the model to its dirty bit and returns true so a rebind is requested;
   * id 0, which data binding sends when every property changed, sets the same bit as replacing the
   * model. Unlisted ids return false and change nothing.
   */
  public final boolean onDirtyFlagChanged(int paramInt)
  {
    if (paramInt == 0)
    {
      synchronized (this)
      {
        this.dirtyFlags |= 1L;
        return true;
      }
    }
    if (paramInt == 214)
    {
      synchronized (this)
      {
        this.dirtyFlags |= 2L;
        return true;
      }
    }
    if (paramInt == 552)
    {
      synchronized (this)
      {
        this.dirtyFlags |= 4L;
        return true;
      }
    }
    if (paramInt == 810)
    {
      synchronized (this)
      {
        this.dirtyFlags |= 8L;
        return true;
      }
    }
    return false;
  }
  
  @Override
  public void executeBindings()
  {
    long l;
    synchronized (this)
    {
      // Copying and clearing under the lock means changes that arrive during the bind set fresh
      // bits for the next pass instead of being lost.
      l = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    FeedHeaderSnippet.FeedHeaderViewModel localFeedHeaderViewModel = this.feedHeaderData;
    int i = 0;
    RestaurantSnippetData localRestaurantSnippetData;
    SelectionListener localSelectionListener;
    RestaurantSnippetViewModel.RestaurantSnippetListener localWishlistClickListener;
    FeedTypeView.FeedTypeData localFeedTypeData;
    int j;
    int k;
    int m;
    UserSnippetData localUserSnippetData;
    if ((0x1FL & l) != 0L)
    {
      // Data and listeners are read only when bit 1 or 16 is set; otherwise they stay null and are
      // not applied either, since their update at the end uses the same mask.
      if ((l & 0x11L) != 0L && localFeedHeaderViewModel != null)
      {
        FeedHeaderSnippet.FeedHeaderData localFeedHeaderData = localFeedHeaderViewModel.data;
        localFeedTypeData = localFeedHeaderData == null ? null : localFeedHeaderData.feedTypeData;
        localWishlistClickListener = localFeedHeaderViewModel.actionCallback;
        localRestaurantSnippetData = localFeedHeaderData == null ? null : localFeedHeaderData.restaurant;
        localSelectionListener = localFeedHeaderViewModel.followListener;
        if (localFeedHeaderData == null) {
          localUserSnippetData = null;
        } else {
          localUserSnippetData = localFeedHeaderData.user;
        }
      }
      else
      {
        localWishlistClickListener = null;
        localFeedTypeData = null;
        localRestaurantSnippetData = null;
        localSelectionListener = null;
        localUserSnippetData = null;
      }
      // Restaurant snippet is shown only for a restaurant with a valid id in a restaurant header.
      long l1 = l & 0x15L;
      if (l1 != 0L)
      {
        int n;
        if (localFeedHeaderViewModel != null)
        {
          FeedHeaderSnippet.FeedHeaderData localFeedHeaderData = localFeedHeaderViewModel.data;
          if (localFeedHeaderData != null)
          {
            RestaurantSnippetData localRestaurant = localFeedHeaderData.restaurant;
            if (localRestaurant != null && localRestaurant.getResId() > 0)
            {
              FeedHeaderSnippet.Type localType = localFeedHeaderViewModel.data.type;
              if (localType == FeedHeaderSnippet.Type.RESTAURANT_USER
                  || localType == FeedHeaderSnippet.Type.RESTAURANT_ONLY) {
                n = 1;
              } else {
                n = 0;
              }
            }
            else
            {
              n = 0;
            }
          }
          else
          {
            n = 0;
          }
        }
        else
        {
          n = 0;
        }
        if (l1 != 0L) {
          l |= n != 0 ? 64L : 32L;
        }
        if (n == 0) {
          // 8 is View.GONE and 0 View.VISIBLE, so a header without such a restaurant removes the
          // snippet from the layout.
          j = 8;
        } else {
          j = 0;
        }
      }
      else
      {
        j = 0;
      }
      long l2 = l & 0x13L;
      if (l2 != 0L)
      {
        FeedHeaderSnippet.FeedHeaderData localFeedHeaderData;
        boolean bool;
        // With no model or no data the header counts as not followed.
        if (localFeedHeaderViewModel != null && (localFeedHeaderData = localFeedHeaderViewModel.data) != null) {
          bool = localFeedHeaderData.followed;
        } else {
          bool = false;
        }
        if (l2 != 0L) {
          l |= bool ? 1024L : 512L;
        }
        if (!bool) {
          // The type badge is gone unless the header is followed; e.g. after property 214 changes,
          // l is 2, only the 0x13 mask matches, and just this visibility is re-read and applied.
          k = 8;
        } else {
          k = 0;
        }
      }
      else
      {
        k = 0;
      }
      long l3 = l & 0x19L;
      if (l3 != 0L)
      {
        FeedHeaderSnippet.FeedHeaderData localFeedHeaderData;
        int n;
        // The user snippet is shown only for a RESTAURANT_USER header that has a user; a null user
        // or any other type yields 8, gone, while the shown case takes i, which stays 0.
        if (localFeedHeaderViewModel != null && (localFeedHeaderData = localFeedHeaderViewModel.data) != null && localFeedHeaderData.user != null && localFeedHeaderData.type == FeedHeaderSnippet.Type.RESTAURANT_USER) {
          n = 1;
        } else {
          n = 0;
        }
        if (l3 != 0L) {
          l |= n != 0 ? 256L : 128L;
        }
        m = n == 0 ? 8 : i;
      }
      else
      {
        m = 0;
      }
    }
    else
    {
      localWishlistClickListener = null;
      j = 0;
      localFeedTypeData = null;
      localRestaurantSnippetData = null;
      localSelectionListener = null;
      k = 0;
      localUserSnippetData = null;
      m = 0;
    }
    if ((0x13L & l) != 0L) {
      this.feedTypeView.setVisibility(k);
    }
    // All five setters run together whenever the model is replaced or invalidated, passing null
    // for whatever the data lacks.
    if ((0x11L & l) != 0L)
    {
      this.feedTypeView.setData(localFeedTypeData);
      this.restaurantSnippet.setRestaurantSnippetData(localRestaurantSnippetData);
      this.restaurantSnippet.setWishlistClickListener(localWishlistClickListener);
      this.userSnippet.setFollowButtonClickInterface(localSelectionListener);
      this.userSnippet.setUserSnippetData(localUserSnippetData);
    }
    if ((0x15L & l) != 0L) {
      this.restaurantSnippet.setVisibility(j);
    }
    if ((l & 0x19L) != 0L) {
      this.userSnippet.setVisibility(m);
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
      this.dirtyFlags = 16L;
    }
    requestRebind();
  }
  
  @Override
  public boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2)
  {
    // Changes from any other field index are ignored; for index 0 the property id alone picks the
    // bit.
    if (paramInt1 != 0) {
      return false;
    }
    FeedHeaderSnippet.FeedHeaderViewModel localFeedHeaderViewModel = (FeedHeaderSnippet.FeedHeaderViewModel)paramObject;
    return onDirtyFlagChanged(paramInt2);
  }
  
  @Override
  public boolean setVariable(int paramInt, Object paramObject)
  {
    // Only variable id 822 is accepted; any other id returns false and leaves the binding
    // unchanged.
    if (822 == paramInt)
    {
      setFeedHeader((FeedHeaderSnippet.FeedHeaderViewModel)paramObject);
      return true;
    }
    return false;
  }
}
