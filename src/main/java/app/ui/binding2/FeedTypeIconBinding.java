/*
 * Binds a feed type view model to a row of an icon-font glyph and a title: the model's type
 * supplies a color resource and two string resources, which ResourceHelper resolves before they
 * are set on the views. Bit 1 of dirtyFlags marks a new model or a whole-model change, bit 2 a
 * call to invalidateAll; either one rebinds all three view properties.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.utils.ResourceHelper;
import com.zomato.ui.android.iconFonts.IconFont;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;
import com.zomato.ui.android.snippets.feed.FeedType;
import com.zomato.ui.android.snippets.feed.FeedTypeView;

public class FeedTypeIconBinding
  extends FeedTypeViewBinding
{
  public long dirtyFlags = -1L;
  public final LinearLayout container;
  public final IconFont icon;
  public final NitroTextView title;
  
  public FeedTypeIconBinding(androidx.databinding.DataBindingComponent paramDataBindingComponent, View paramView)
  {
    // Three slots: container at 0, icon at 1, title at 2.
    this(paramDataBindingComponent, paramView, ViewDataBinding.mapBindings(paramDataBindingComponent, paramView, 3, null, null));
  }
  
  private FeedTypeIconBinding(androidx.databinding.DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramBindings)
  {
    super(paramDataBindingComponent, paramView, 1);
    this.container = ((LinearLayout)paramBindings[0]);
    this.container.setTag(null);
    this.icon = ((IconFont)paramBindings[1]);
    this.icon.setTag(null);
    this.title = ((NitroTextView)paramBindings[2]);
    this.title.setTag(null);
    setRootTag(paramView);
    invalidateAll();
  }
  
  @Override
  public void setViewModel(FeedTypeView.FeedTypeViewModel paramFeedTypeViewModel)
  {
    updateRegistration(0, paramFeedTypeViewModel);
    this.data = paramFeedTypeViewModel;
    synchronized (this)
    {
      this.dirtyFlags |= 1L;
    }
    notifyPropertyChanged(822);
    super.requestRebind();
  }
  
  /**
   * Only id 0, sent when every property changed, sets a bit; a single-property change returns
   * false and leaves the views as they are.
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
    return false;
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
    FeedTypeView.FeedTypeViewModel localFeedTypeViewModel = this.data;
    int i = 0;
    String str1 = null;
    // Bits 1 and 2 are the only ones ever set, so any pending bind passes this mask.
    long l1 = l & 3L;
    String str2;
    // With no model, no data or no type, the color stays 0 and both strings stay null, so both
    // views end up with empty text and the icon color is set to 0, a fully transparent color.
    if (l1 != 0L && localFeedTypeViewModel != null)
    {
      FeedTypeView.FeedTypeData localFeedTypeData = localFeedTypeViewModel.data;
      if (localFeedTypeData != null)
      {
        FeedType localFeedType = localFeedTypeData.type;
        if (localFeedType != null) {
          // The FeedType holds resource ids: color becomes the icon's text color, imgTextId the
          // glyph string shown in the icon, and textResource the title label.
          i = ResourceHelper.getColor(localFeedType.color);
        }
      }
      FeedTypeView.FeedTypeData localTextData = localFeedTypeViewModel.data;
      FeedType localTextType;
      if (localTextData != null && (localTextType = localTextData.type) != null) {
        str2 = ResourceHelper.getString(localTextType.textResource);
      } else {
        str2 = null;
      }
      FeedTypeView.FeedTypeData localIconData = localFeedTypeViewModel.data;
      if (localIconData != null)
      {
        FeedType localIconType = localIconData.type;
        if (localIconType != null) {
          str1 = ResourceHelper.getString(localIconType.imgTextId);
        }
      }
    }
    else
    {
      str2 = null;
    }
    if (l1 != 0L)
    {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.icon, str1);
      // The color is applied on every bind after the icon text, even when it fell back to 0.
      this.icon.setTextColor(i);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, str2);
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
      this.dirtyFlags = 2L;
    }
    requestRebind();
  }
  
  @Override
  public boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2)
  {
    if (paramInt1 != 0) {
      return false;
    }
    FeedTypeView.FeedTypeViewModel localFeedTypeViewModel = (FeedTypeView.FeedTypeViewModel)paramObject;
    return onDirtyFlagChanged(paramInt2);
  }
  
  @Override
  public boolean setVariable(int paramInt, Object paramObject)
  {
    if (822 == paramInt)
    {
      setViewModel((FeedTypeView.FeedTypeViewModel)paramObject);
      return true;
    }
    return false;
  }
}
