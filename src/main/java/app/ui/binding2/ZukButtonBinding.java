/*
 * Binds a toggle view model to a single ZUKButton and routes its clicks back to the model's
 * listener. setItemData and property changes from the model set dirtyFlags bits; executeBindings
 * clears them under the lock and updates only the button properties whose mask overlaps. Text,
 * style, enabled state and clickable-if-disabled come from the model's buttonData, while
 * visibility comes from the model's own enabled state.
 */
package app.ui.binding2;

import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.click.BindingClickListener;
import app.toggle.ToggleViewModel;
import app.ui.buttons.data.ButtonViewData;
import app.ui.listing.ItemInteractionListener;
import com.zomato.ui.android.buttons.ZUKButton;

public class ZukButtonBinding
  extends ItemBinding3
  implements BindingClickListener.BindingClickHandler
{
  // Each bit marks a property to rebind; 0x80 requests a full rebind.
  public long dirtyFlags = -1L;
  public final ZUKButton button;
  /**
   * Built once in the constructor with this handler and id 1, and attached to the button only on a
   * full rebind.
   */
  public final View.OnClickListener clickListener;
  
  public ZukButtonBinding(androidx.databinding.DataBindingComponent paramDataBindingComponent, View paramView)
  {
    // One slot: the ZUKButton is the root at index 0.
    this(paramDataBindingComponent, paramView, ViewDataBinding.mapBindings(paramDataBindingComponent, paramView, 1, null, null));
  }
  
  private ZukButtonBinding(androidx.databinding.DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramBindings)
  {
    super(paramDataBindingComponent, paramView, 1);
    this.button = ((ZUKButton)paramBindings[0]);
    this.button.setTag(null);
    setRootTag(paramView);
    // Created before invalidateAll so the first rebind has a listener to attach.
    this.clickListener = new BindingClickListener(this, 1);
    invalidateAll();
  }
  
  @Override
  public void setItemData(ToggleViewModel paramToggleViewModel)
  {
    // Index 0 is the only observed field; registering replaces any previous model's listener.
    updateRegistration(0, paramToggleViewModel);
    this.data = paramToggleViewModel;
    synchronized (this)
    {
      this.dirtyFlags |= 1L;
    }
    notifyPropertyChanged(822);
    super.requestRebind();
  }
  
  /**
   * Property ids map to the bits 2, 4, 8, 16, 32 and 64, each feeding one button property through
   * its mask; id 0, sent when every property changed, sets bit 1 like a new model and so refreshes
   * them all. Other ids return false.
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
    if (paramInt == 325)
    {
      synchronized (this)
      {
        this.dirtyFlags |= 2L;
        return true;
      }
    }
    if (paramInt == 121)
    {
      synchronized (this)
      {
        this.dirtyFlags |= 4L;
        return true;
      }
    }
    if (paramInt == 86)
    {
      synchronized (this)
      {
        this.dirtyFlags |= 8L;
        return true;
      }
    }
    if (paramInt == 242)
    {
      synchronized (this)
      {
        this.dirtyFlags |= 16L;
        return true;
      }
    }
    if (paramInt == 91)
    {
      synchronized (this)
      {
        this.dirtyFlags |= 32L;
        return true;
      }
    }
    if (paramInt == 89)
    {
      synchronized (this)
      {
        this.dirtyFlags |= 64L;
        return true;
      }
    }
    return false;
  }
  
  @Override
  public final void _internalCallbackOnClick(int paramInt, View paramView)
  {
    // A click reaches onItemChanged only when the model, its ButtonViewData and a listener of type
    // ToggleListener are all present; any missing piece makes the click do nothing.
    ToggleViewModel localToggleViewModel = this.data;
    boolean bool;
    if (localToggleViewModel != null) {
      bool = true;
    } else {
      bool = false;
    }
    if (bool)
    {
      // buttonData must be a ButtonViewData or null; any other type makes this cast throw.
      ButtonViewData localButtonViewData = (ButtonViewData)localToggleViewModel.buttonData;
      if (localButtonViewData != null)
      {
        ItemInteractionListener localListener = localToggleViewModel.getListener();
        ToggleViewModel.ToggleListener localToggleListener = (ToggleViewModel.ToggleListener)(!(localListener instanceof ToggleViewModel.ToggleListener) ? null : localListener);
        if (localToggleListener != null) {
          localToggleListener.onItemChanged(localButtonViewData);
        }
      }
    }
  }
  
  @Override
  public void executeBindings()
  {
    long l;
    synchronized (this)
    {
      l = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    ToggleViewModel localToggleViewModel = this.data;
    int i;
    boolean bool1;
    String str1;
    String str2;
    int j;
    boolean bool2;
    if ((0xFFL & l) != 0L)
    {
      // 4 is View.INVISIBLE: a model reporting not enabled hides the button but keeps its space,
      // while a null model leaves it visible at 0.
      i = (l & 0x83L) != 0L && localToggleViewModel != null && !localToggleViewModel.getEnabled() ? 4 : 0;
      if ((l & 0x85L) != 0L)
      {
        ButtonViewData localButtonViewData;
        Boolean localBoolean;
        if (localToggleViewModel != null && (localButtonViewData = (ButtonViewData)localToggleViewModel.buttonData) != null) {
          localBoolean = localButtonViewData.clickableIfDisabled;
        } else {
          localBoolean = null;
        }
        // safeUnbox turns a missing value into false, so a null buttonData or field gives a button
        // that is not clickable when disabled.
        bool1 = ViewDataBinding.safeUnbox(localBoolean);
      }
      else
      {
        bool1 = false;
      }
      ButtonViewData localTitleData;
      if ((l & 0xA1L) != 0L && localToggleViewModel != null && (localTitleData = (ButtonViewData)localToggleViewModel.buttonData) != null) {
        str1 = localTitleData.getButtonTitle();
      } else {
        str1 = null;
      }
      ButtonViewData localSubtitleData;
      if ((l & 0xC1L) != 0L && localToggleViewModel != null && (localSubtitleData = (ButtonViewData)localToggleViewModel.buttonData) != null) {
        str2 = localSubtitleData.getSubtitle();
      } else {
        str2 = null;
      }
      if ((l & 0x91L) != 0L)
      {
        ButtonViewData localButtonViewData;
        Integer localInteger;
        if (localToggleViewModel != null && (localButtonViewData = (ButtonViewData)localToggleViewModel.buttonData) != null) {
          localInteger = localButtonViewData.getStyle();
        } else {
          localInteger = null;
        }
        // A missing style unboxes to 0, which is then passed as the gradient color.
        j = ViewDataBinding.safeUnbox(localInteger);
      }
      else
      {
        j = 0;
      }
      if ((l & 0x89L) != 0L)
      {
        ButtonViewData localButtonViewData;
        Boolean localBoolean;
        if (localToggleViewModel != null && (localButtonViewData = (ButtonViewData)localToggleViewModel.buttonData) != null) {
          localBoolean = localButtonViewData.getEnabled();
        } else {
          localBoolean = null;
        }
        bool2 = ViewDataBinding.safeUnbox(localBoolean);
      }
      else
      {
        bool2 = false;
      }
    }
    else
    {
      bool2 = false;
      i = 0;
      bool1 = false;
      j = 0;
      str1 = null;
      str2 = null;
    }
    // Example: after invalidateAll l is 0x80, every mask below includes it, so the listener is
    // attached and all six properties are applied; after property 121 changes l is 4 and only
    // setClickableIfDisabled runs.
    if ((l & 0x80L) != 0L) {
      this.button.setOnClickListener(this.clickListener);
    }
    if ((l & 0x83L) != 0L) {
      this.button.setVisibility(i);
    }
    if ((0x85L & l) != 0L) {
      this.button.setClickableIfDisabled(bool1);
    }
    if ((0x89L & l) != 0L) {
      this.button.setEnabled(bool2);
    }
    if ((l & 0x91L) != 0L)
    {
      ZUKButton localZUKButton = this.button;
      GradientDrawable.Orientation localOrientation = ZUKButton.DEFAULT_ORIENTATION;
      localZUKButton.setGradientColor(j);
    }
    if ((0xA1L & l) != 0L)
    {
      ZUKButton localZUKButton = this.button;
      GradientDrawable.Orientation localOrientation = ZUKButton.DEFAULT_ORIENTATION;
      // An empty or null title skips both the text change and updateUi, so the button keeps
      // whatever title it showed before.
      if (!TextUtils.isEmpty(str1))
      {
        localZUKButton.setButtonPrimaryText(str1);
        localZUKButton.updateUi();
      }
    }
    if ((l & 0xC1L) != 0L)
    {
      ZUKButton localZUKButton = this.button;
      GradientDrawable.Orientation localOrientation = ZUKButton.DEFAULT_ORIENTATION;
      // Unlike the title, the subtitle is set even when null.
      localZUKButton.setButtonSubText(str2);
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
      this.dirtyFlags = 128L;
    }
    requestRebind();
  }
  
  @Override
  public boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2)
  {
    // Only the model at index 0 is observed; the property id picks the bit.
    if (paramInt1 != 0) {
      return false;
    }
    ToggleViewModel localToggleViewModel = (ToggleViewModel)paramObject;
    return onDirtyFlagChanged(paramInt2);
  }
  
  @Override
  public boolean setVariable(int paramInt, Object paramObject)
  {
    // Variable id 822 routes to setItemData; other ids are not handled and return false.
    if (822 == paramInt)
    {
      setItemData((ToggleViewModel)paramObject);
      return true;
    }
    return false;
  }
}
