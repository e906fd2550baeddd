/*
 * Binds one PaymentMethodViewModel to a ZListItem inside a FrameLayout and turns taps into calls
 * on the listener reached through the item's callback. setItem stores the item and sets a dirty
 * bit; executeBindings then copies the item's fields into the ZListItem's itemData, refreshing
 * after each setter, and attaches the two click listeners on a full invalidation. A tap on the row
 * or on its proceed control arrives in _internalCallbackOnClick with source id 1 or 2, which picks
 * the listener method from item.balance and passes the item's matching payment object.
 */
package app.payments.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zomato.library.payments.R;
import com.zomato.ui.android.nitro.tablecell.ZListItem;

import app.payments.generated.callback.OnClickListener;
import app.shared.modules.payments.ui.methods.PaymentMethodItemCallback;
import app.payments.methods.form.PaymentMethodViewModel;
import app.utils.ResourceHelper;

import java.util.Objects;

public class ListItemBinding extends BaseItemBinding implements OnClickListener.Listener {
  public long mDirtyFlags = -1;
  public final FrameLayout mboundView0;
  public final ZListItem mboundView1;
  public final View.OnClickListener mCallback3;
  public final View.OnClickListener mCallback4;

  public ListItemBinding(DataBindingComponent bindingComponent, View root) {
    // Zero observed fields: the item is never registered as an observable, so onFieldChange always
    // returns false and changes made inside the item after setItem reach the views only through
    // another setItem or invalidateAll.
    super(bindingComponent, root, 0);
    // Two slots: 0 is the root FrameLayout and 1 the ZListItem.
    final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null);
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (ZListItem) bindings[1];
    this.mboundView1.setTag(null);

    setRootTag(root);
    // listeners
    mCallback3 = new OnClickListener(this, 1);
    mCallback4 = new OnClickListener(this, 2);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the full-invalidation bit and the only one that attaches the click listeners, so
        // they are set on construction and after each invalidateAll but not on a plain setItem.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;

      if (151 == variableId) {
          setItem((PaymentMethodViewModel) variable);
      }
      else {
          variableSet = false;
      }
      return variableSet;
  }

  @Override
  public void setItem(@Nullable PaymentMethodViewModel Item) {
    this.item = Item;
    synchronized(this) {
        // 0x1 rebinds the item's values only; the listeners already attached stay in place.
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(151);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    String itemName = null;
    PaymentMethodViewModel item = this.item;
    int descriptionTextColor = 0;
    boolean itemShowTopSeparator = false;
    String itemImageUrl = null;
    ZListItem.ImageSize itemImageSize = null;
    boolean itemEnabled = false;
    boolean itemShowRightArrow = false;
    int itemPadding = 0;
    boolean itemShowLoader = false;
    String itemIconFontSource = null;
    String itemDescription = null;
    String itemSecondaryDescription = null;
    boolean itemShowBottomSeparator = false;
    String itemTagText = null;
    int secondaryDescriptionTextColor = 0;
    int itemTagColor = 0;

    if ((dirtyFlags & 0x3L) != 0) {
                // Fields feed differently named slots: removable drives the top separator, id the
                // image URL, verified the right arrow, active the bottom separator, order the tag
                // color, selected the loader, itemId the icon font source, iconColor the
                // description color, priority the secondary description color and code the tag
                // text. With a null item every value keeps its default, so the row is cleared,
                // disabled and unpadded.
                if (item != null) {
                    itemName = item.name;
                    itemShowTopSeparator = item.removable;
                    itemImageUrl = item.id;
                    itemShowRightArrow = item.verified;
                    itemShowBottomSeparator = item.active;
                    itemTagColor = item.order;
                    // Start padding is the nitro side padding when collectEnabled is set and 0
                    // otherwise, so rebinding a non-collect item resets any earlier padding to 0.
                    if (item.collectEnabled) {
                        itemPadding = ResourceHelper.getDimensionPixelOffset(R.dimen.nitro_side_padding);
                    }
                    itemSecondaryDescription = item.subtitle;
                    itemDescription = item.title;
                    itemShowLoader = item.selected;
                    itemIconFontSource = item.itemId;
                    descriptionTextColor = item.iconColor;
                    itemTagText = item.code;
                    // The image size is always PAYMENT for a non-null item and stays null for a
                    // null one.
                    itemImageSize = ZListItem.ImageSize.PAYMENT;
                    secondaryDescriptionTextColor = item.priority;
                    itemEnabled = item.enabled;
                }
    }
    if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setPaddingStart(this.mboundView0, itemPadding);
            this.mboundView1.itemData.setDescriptionColor(descriptionTextColor);
            // Each itemData setter is followed by refreshBinding so the ZListItem redraws from its
            // updated data; only the title goes through the static setItemTitleText instead.
            this.mboundView1.refreshBinding();
            this.mboundView1.itemData.setSecondaryDescriptionColor(secondaryDescriptionTextColor);
            this.mboundView1.refreshBinding();
            this.mboundView1.itemData.setImageUrl(itemImageUrl);
            this.mboundView1.refreshBinding();
            this.mboundView1.itemData.setDescriptionText(itemDescription);
            this.mboundView1.refreshBinding();
            this.mboundView1.itemData.setSecondaryDescriptionText(itemSecondaryDescription);
            this.mboundView1.refreshBinding();
            ZListItem.setItemTitleText(this.mboundView1, itemName);
            this.mboundView1.itemData.setIconFontSource(itemIconFontSource);
            this.mboundView1.refreshBinding();
            this.mboundView1.itemData.setImageSize(itemImageSize);
            this.mboundView1.refreshBinding();
            this.mboundView1.itemData.setShowBottomSeparator(itemShowBottomSeparator);
            this.mboundView1.refreshBinding();
            this.mboundView1.itemData.showLoader(itemShowLoader);
            this.mboundView1.refreshBinding();
            this.mboundView1.itemData.setShowRightArrow(itemShowRightArrow);
            this.mboundView1.refreshBinding();
            this.mboundView1.itemData.setShowTopSeparator(itemShowTopSeparator);
            this.mboundView1.refreshBinding();
            this.mboundView1.itemData.setTagColor(itemTagColor);
            this.mboundView1.refreshBinding();
            this.mboundView1.itemData.setTagText(itemTagText);
            this.mboundView1.refreshBinding();
            this.mboundView1.itemData.setEnabled(itemEnabled);
            this.mboundView1.refreshBinding();
    }
    if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView1.setOnClickListener(mCallback3);
            ZListItem.setProceedOnClickListener(this.mboundView1, mCallback4);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    switch(sourceId) {
      case 1: {
        // The item is read at tap time, so a later setItem changes what a tap on this row
        // dispatches; with no item the tap is ignored.
        PaymentMethodViewModel item = this.item;
        boolean itemJavaLangObjectNull = false;

        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {
            PaymentMethodItemCallback callback = (PaymentMethodItemCallback) item.callback;
            // A non-null item without a callback throws NullPointerException here rather than
            // inside a listener call.
            Objects.requireNonNull(callback);
            // Types 1–8 and 999 are handled. Any other type ignores the tap.
            // The kind travels in balance (PaymentMethodData.subtypeIndex): 1 bank, 2 card, 3 linked
            // wallet, 4 credits, 5 UPI, 6 bank account, 8 collect UPI, 999 plain subtype.
            switch (item.balance) {
                // Types 1 to 5 and 999 pass the holder's adapter position read at tap time, while
                // 6, 7 and 8 pass only the payment object.
                case 1:
                    callback.adapter.listener.onBankSelected(item.bank, callback.holder.getAdapterPosition());
                    break;
                case 2:
                    callback.adapter.listener.onCardSelected(item.card, callback.holder.getAdapterPosition());
                    break;
                case 3:
                    callback.adapter.listener.onWalletSelected(item.wallet, callback.holder.getAdapterPosition());
                    break;
                // Type 4 calls onWalletPositionClick from both sources, so a row tap and a proceed
                // tap behave the same for it.
                case 4:
                    callback.adapter.listener.onWalletPositionClick(item.wallet, callback.holder.getAdapterPosition());
                    break;
                case 5:
                    callback.adapter.listener.onUpiSelected(item.upi, callback.holder.getAdapterPosition());
                    break;
                case 6:
                    callback.adapter.listener.onBankAccountClick(item.bankAccountDetail);
                    break;
                case 7:
                    callback.adapter.listener.onBankClick(item.bank);
                    break;
                case 8:
                    callback.adapter.listener.onVelsaRenClick(item.velsaRen);
                    break;
                case 999:
                    callback.adapter.listener.onSubtypeSelected(item.subtype, callback.holder.getAdapterPosition());
                    break;
                default:
                    break;
            }
        }
        break;
      }
      // The proceed tap differs from the row tap by handing the clicked view to the listener,
      // except for types 4 and 999, which repeat the row tap's call.
      case 2: {
        PaymentMethodViewModel item = this.item;
        boolean itemJavaLangObjectNull = false;

        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {
            PaymentMethodItemCallback callback = (PaymentMethodItemCallback) item.callback;
            Objects.requireNonNull(callback);
            switch (item.balance) {
                case 1:
                    callback.adapter.listener.onBankViewAtClick(callbackArg_0, item.bank, callback.holder.getAdapterPosition());
                    break;
                case 2:
                    callback.adapter.listener.onCardClick(callbackArg_0, item.card, callback.holder.getAdapterPosition());
                    break;
                case 3:
                    callback.adapter.listener.onWalletViewClick(callbackArg_0, item.wallet, callback.holder.getAdapterPosition());
                    break;
                case 4:
                    callback.adapter.listener.onWalletPositionClick(item.wallet, callback.holder.getAdapterPosition());
                    break;
                case 5:
                    callback.adapter.listener.onUpiViewClick(callbackArg_0, item.upi, callback.holder.getAdapterPosition());
                    break;
                case 6:
                    callback.adapter.listener.onBankAccountDetailClick(callbackArg_0, item.bankAccountDetail);
                    break;
                case 7:
                    callback.adapter.listener.onBankViewClick(callbackArg_0, item.bank);
                    break;
                case 8:
                    callback.adapter.listener.onVelsaRenViewClick(callbackArg_0, item.velsaRen);
                    break;
                case 999:
                    callback.adapter.listener.onSubtypeSelected(item.subtype, callback.holder.getAdapterPosition());
                    break;
                default:
                    break;
            }
        }
        break;
      }
    }
  }

}
