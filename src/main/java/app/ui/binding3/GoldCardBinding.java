/*
 * Binds a card model to a coloured card with an icon, title, subtitle, a code block with a hint
 * text, and a coloured action button. setViewModel observes the model in slot 0 and sets bit 1,
 * and invalidateAll sets bit 2. Whenever either bit is set, executeBindings reads every text and
 * colour from the card data in one pass, turning missing values into empty strings. The code block
 * is visible only for share-type buttons. Taps on the code block and the button return to
 * _internalCallbackOnClick with source ids 1 and 2, which choose the listener action from the
 * current card data.
 */
package app.ui.binding3;

import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import app.red.unlock.GoldCardViewModel;
import app.ui.image.ImageBindings;
import app.bridge.AppUtils;
import app.utils.ResourceHelper;
import app.widget.PositionClickListener;

import com.appsflyer.R;
import com.zomato.ui.lib.atom.ZTextView;
import com.zomato.zdatakit.restaurantModals.GoldCardData;

public class GoldCardBinding
  extends ViewDataBindingBase2
  implements PositionClickListener.ClickCallback
{
  /**
   * Bit 1 means the model was set or property id 0 changed, and bit 2 means invalidateAll. It
   * starts at -1 and is overwritten by the constructor's invalidateAll.
   */
  public long dirtyFlags = -1L;
  /**
   * Source id 1; attached to the code container mboundView3.
   */
  public final View.OnClickListener mCallback1;
  /**
   * Source id 2; attached to the action button mboundView6.
   */
  public final View.OnClickListener mCallback2;
  public final RelativeLayout mboundView0;
  public final LinearLayout mboundView3;
  public final ZTextView mboundView4;
  public final ZTextView mboundView5;
  public final ZTextView mboundView6;
  
  public GoldCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root)
  {
    // Collects the layout's 8 views into the bindings array; no id map is passed here.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, null));
  }

  private GoldCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings)
  {
    // The 1 matches the single observable slot that updateRegistration(0, …) uses in setViewModel.
    super(bindingComponent, root, 1, (ImageView)bindings[7], (ZTextView)bindings[2], (ZTextView)bindings[1]);
    this.iconImage.setTag(null);
    this.mboundView0 = ((RelativeLayout)bindings[0]);
    this.mboundView0.setTag(null);
    this.mboundView3 = ((LinearLayout)bindings[3]);
    this.mboundView3.setTag(null);
    this.mboundView4 = ((ZTextView)bindings[4]);
    this.mboundView4.setTag(null);
    this.mboundView5 = ((ZTextView)bindings[5]);
    this.mboundView5.setTag(null);
    this.mboundView6 = ((ZTextView)bindings[6]);
    this.mboundView6.setTag(null);
    this.subtitleText.setTag(null);
    this.titleText.setTag(null);
    setRootTag(root);
    this.mCallback1 = new PositionClickListener(this, 1);
    this.mCallback2 = new PositionClickListener(this, 2);
    // Sets dirtyFlags to 2, so the first executeBindings fills every view and attaches both click
    // listeners.
    invalidateAll();
  }

  @Override
  public void setViewModel(GoldCardViewModel data)
  {
    // Moves observable slot 0 onto the new model, so its changes come back through onFieldChange
    // with localFieldId 0.
    updateRegistration(0, data);
    this.viewModel = data;
    synchronized (this)
    {
      this.dirtyFlags |= 1L;
    }
    notifyPropertyChanged(825);
    super.requestRebind();
  }
  
  /**
   * Only property id 0 sets bit 1; any other id returns false and leaves the views as they are.
   */
  public final boolean onChangeData(int fieldId)
  {
    if (fieldId == 0)
    {
      synchronized (this)
      {
        this.dirtyFlags |= 1L;
        return true;
      }
    }
    return false;
  }
  
  /**
   * Source 1 sends the card's code to onCodeClicked. Source 2 sends the share text to
   * onShareClicked when the button type is exactly "share", and otherwise sends the button link to
   * onButtonLinkClicked. Each path does nothing when the model, the listener or the needed string
   * is missing or empty.
   */
  @Override
  public final void _internalCallbackOnClick(int sourceId, View view)
  {
    if (sourceId != 1)
    {
      if (sourceId == 2)
      {
        GoldCardViewModel viewModel = this.viewModel;
        if (viewModel != null)
        {
          GoldCardData cardData = viewModel.getCardData();
          // A "share" button with empty share text does nothing; it does not fall back to the
          // button link.
          if ("share".equals(cardData != null ? cardData.getButtonType() : null))
          {
            GoldCardData shareData = viewModel.getCardData();
            if (!TextUtils.isEmpty(shareData != null ? shareData.getShareText() : null))
            {
              GoldCardViewModel.GoldCardActions actions = viewModel.getListener();
              if (actions != null)
              {
                GoldCardData currentData = viewModel.getCardData();
                String shareText = null;
                if (currentData != null) {
                  shareText = currentData.getShareText();
                }
                // Kotlin's checkNotNull throws NullPointerException if the re-read share text is
                // null.
                kotlin.jvm.internal.Intrinsics.checkNotNull(shareText);
                actions.onShareClicked(shareText);
              }
            }
          }
          else
          {
            GoldCardData linkData = viewModel.getCardData();
            if (!TextUtils.isEmpty(linkData != null ? linkData.getButtonLink() : null))
            {
              GoldCardViewModel.GoldCardActions actions = viewModel.getListener();
              if (actions != null)
              {
                GoldCardData currentData = viewModel.getCardData();
                String buttonLink = null;
                if (currentData != null) {
                  buttonLink = currentData.getButtonLink();
                }
                // Kotlin's checkNotNull throws NullPointerException if the re-read link is null.
                kotlin.jvm.internal.Intrinsics.checkNotNull(buttonLink);
                actions.onButtonLinkClicked(buttonLink);
              }
            }
          }
        }
      }
    }
    else
    {
      GoldCardViewModel viewModel = this.viewModel;
      if (viewModel != null)
      {
        GoldCardData cardData = viewModel.getCardData();
        if (!TextUtils.isEmpty(cardData != null ? cardData.getCode() : null))
        {
          GoldCardViewModel.GoldCardActions actions = viewModel.getListener();
          if (actions != null)
          {
            GoldCardData currentData = viewModel.getCardData();
            String code = null;
            if (currentData != null) {
              code = currentData.getCode();
            }
            // Kotlin's checkNotNull throws NullPointerException if the re-read code is null.
            kotlin.jvm.internal.Intrinsics.checkNotNull(code);
            actions.onCodeClicked(code);
          }
        }
      }
    }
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
    GoldCardViewModel viewModel = this.viewModel;
    String image = null;
    // There is one group of values, so bit 1 or bit 2 alone recomputes all of them.
    long changed = flags & 3L;
    String subtitle;
    int bgColor;
    String buttonTitle;
    int buttonBgColor;
    String title;
    String code;
    String tapToCopy;
    int codeContainerVisibility;
    if (changed != 0L)
    {
      boolean isShare;
      if (viewModel != null)
      {
        GoldCardData cardData = viewModel.getCardData();
        // Each missing field becomes an empty string while a model is bound, so the text setters
        // receive "" rather than null.
        if (cardData == null || (subtitle = cardData.getSubtitle()) == null) {
          subtitle = "";
        }
        String bgColorHex;
        if (cardData == null || (bgColorHex = cardData.getBgColor()) == null) {
          bgColorHex = "";
        }
        // Background colour from the card's hex string, passed as "" when absent, with the
        // material_blue_grey_800 resource colour as the second argument.
        bgColor = AppUtils.parseColor(bgColorHex, ResourceHelper.getColor3(R.color.material_blue_grey_800));
        if (cardData == null || (buttonTitle = cardData.getButtonTitle()) == null) {
          buttonTitle = "";
        }
        String buttonBgColorHex;
        if (cardData == null || (buttonBgColorHex = cardData.getButtonBgColor()) == null) {
          buttonBgColorHex = "";
        }
        buttonBgColor = AppUtils.parseColor(buttonBgColorHex, ResourceHelper.getColor3(R.color.color_new_gold));
        String buttonType = null;
        if (cardData != null) {
          buttonType = cardData.getButtonType();
        }
        // Only the exact string "share" counts; null or any other value gives false.
        isShare = "share".equals(buttonType);
        if (cardData == null || (title = cardData.getTitle()) == null) {
          title = "";
        }
        if (cardData == null || (code = cardData.getCode()) == null) {
          code = "";
        }
        if (cardData == null || (image = cardData.getImage()) == null) {
          image = "";
        }
        if (cardData != null)
        {
          tapToCopy = cardData.getTapToCopy();
          if (tapToCopy == null) {
            tapToCopy = "";
          }
        }
        else
        {
          tapToCopy = "";
        }
      }
      else
      {
        // With no model bound, all texts become null and both colours 0, so each background
        // becomes a ColorDrawable of colour 0.
        tapToCopy = null;
        image = null;
        subtitle = null;
        code = null;
        buttonTitle = null;
        title = null;
        bgColor = 0;
        isShare = false;
        buttonBgColor = 0;
      }
      if (changed != 0L) {
        flags |= isShare ? 8L : 4L;
      }
      // Example: button type "share" shows the code container, while "link" or null hides it.
      codeContainerVisibility = isShare ? View.VISIBLE : View.GONE;
    }
    else
    {
      tapToCopy = null;
      subtitle = null;
      code = null;
      buttonTitle = null;
      title = null;
      // These defaults apply when neither bit is set; nothing is written then, because the block
      // below needs bit 1 or 2.
      codeContainerVisibility = View.VISIBLE;
      bgColor = 0;
      buttonBgColor = 0;
    }
    if ((flags & 0x3) != 0L)
    {
      ImageBindings.loadImageAndToggleVisibility(this.iconImage, image, false);
      // Every pass creates a new ColorDrawable for the card background and another for the button.
      this.mboundView0.setBackground(new ColorDrawable(bgColor));
      this.mboundView3.setVisibility(codeContainerVisibility);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, code);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, tapToCopy);
      this.mboundView6.setBackground(new ColorDrawable(buttonBgColor));
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, buttonTitle);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, subtitle);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, title);
    }
    if ((flags & 0x2) != 0L)
    {
      // Listeners are attached only on bit 2, so setViewModel alone never re-attaches them;
      // invalidateAll, including the call in the constructor, does.
      this.mboundView3.setOnClickListener(this.mCallback1);
      this.mboundView6.setOnClickListener(this.mCallback2);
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
      // Bit 2 lies inside the 0x3 mask, so it both refreshes every view and attaches the
      // listeners.
      this.dirtyFlags = 2L;
    }
    requestRebind();
  }
  
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    // Only slot 0, the model registered in setViewModel, is observed.
    if (localFieldId != 0) {
      return false;
    }
    GoldCardViewModel changedData = (GoldCardViewModel)object;
    return onChangeData(fieldId);
  }
  
  @Override
  public boolean setVariable(int variableId, Object value)
  {
    // Accepts only id 825, the same id setViewModel notifies, and routes it there; any other id
    // returns false.
    if (825 == variableId)
    {
      setViewModel((GoldCardViewModel)value);
      return true;
    }
    return false;
  }
}
