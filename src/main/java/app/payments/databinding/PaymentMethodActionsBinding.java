/*
 * Binds the two action cells of a saved payment method to an observed SavedMethodsListViewModel
 * and turns their taps into edit and delete actions. Observed property changes set dirty bits that
 * executeBindings applies to the cells' visibility and titles, and a full invalidation also
 * attaches the click listeners. Each tap first clears the model's hasPendingChanges flag, then
 * picks an action from the model's legacySource: the first cell removes a saved bank or opens the
 * rename or recharge screen, and the second deletes a saved card or linked wallet through the
 * model's presenter.
 */
package app.payments.databinding;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.payments.generated.callback.OnClickListener;
import app.payments.saved.callbacks.SavedPaymentEditHandler;
import app.payments.saved.viewmodel.CallbackForwarder;
import app.payments.saved.viewmodel.ForwardingCallback;
import app.payments.saved.viewmodel.SavedMethodsListViewModel;
import app.util2.CommonHelpers;

import com.zomato.library.payments.common.PaymentsFragmentContainerActivity;
import com.library.zomato.zcardkit.views.activities.ZomatoRenameCardActivity;
import com.zomato.ui.android.nitro.tablecell.ZLabelCell;

public class PaymentMethodActionsBinding extends LabelCellsBindingBase implements OnClickListener.Listener {
  public long mDirtyFlags = -1;
  public final LinearLayout mboundView0;
  public final View.OnClickListener mCallback1;
  public final View.OnClickListener mCallback2;

  public PaymentMethodActionsBinding(DataBindingComponent bindingComponent, View root) {
    // Three slots: 0 is the root LinearLayout, 1 the first cell and 2 the second.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
  }

  private PaymentMethodActionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1,
        (ZLabelCell) bindings[1],
        (ZLabelCell) bindings[2]);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.firstLabel.setTag(null);
    this.secondLabel.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new OnClickListener(this, 1);
    mCallback2 = new OnClickListener(this, 2);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x20 is the full-invalidation bit and the only one that attaches the click listeners; it
        // also sits in every mask executeBindings tests, so it refreshes all bindings.
        mDirtyFlags = 0x20L;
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
          setViewModel((SavedMethodsListViewModel) variable);
      }
      else {
          variableSet = false;
      }
      return variableSet;
  }

  @Override
  public void setViewModel(@Nullable SavedMethodsListViewModel ViewModel) {
    // Observes the view model in slot 0 so its property notifications reach onFieldChange.
    updateRegistration(0, ViewModel);
    this.mModel = ViewModel;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(151);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            SavedMethodsListViewModel changedModel = (SavedMethodsListViewModel) object;
            return onChangeModel(fieldId);
    }
    return false;
  }

  public final boolean onChangeModel(int fieldId) {
    // Dirty bits: 0x1 for the whole model (field 0 or setViewModel), 0x2 for field 846, 0x4 for
    // 845, 0x8 for 848 and 0x10 for 847; any other field id returns false and triggers no rebind.
    if (fieldId == 0) {
        synchronized(this) {
                mDirtyFlags |= 0x1L;
        }
        return true;
    }
    else if (fieldId == 846) {
        synchronized(this) {
                mDirtyFlags |= 0x2L;
        }
        return true;
    }
    else if (fieldId == 845) {
        synchronized(this) {
                mDirtyFlags |= 0x4L;
        }
        return true;
    }
    else if (fieldId == 848) {
        synchronized(this) {
                mDirtyFlags |= 0x8L;
        }
        return true;
    }
    else if (fieldId == 847) {
        synchronized(this) {
                mDirtyFlags |= 0x10L;
        }
        return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    int secondLabelVisibility = View.VISIBLE;
    int firstLabelVisibility = View.VISIBLE;

    // 0x3f covers every input bit. Whenever a first-cell visibility bit (0x23) or second-cell bit
    // (0x29) is present that cell is set GONE; VISIBLE is only the unapplied default. For example
    // a field 846 change gives 0x2, which hides the first cell and leaves both titles untouched.
    if ((dirtyFlags & 0x3fL) != 0) {
        if ((dirtyFlags & 0x23L) != 0) {
                    dirtyFlags |= 0x40L;
                    firstLabelVisibility = View.GONE;
        }
        if ((dirtyFlags & 0x29L) != 0) {
                    dirtyFlags |= 0x100L;
                    secondLabelVisibility = View.GONE;
        }
    }
    if ((dirtyFlags & 0x20L) != 0) {
            this.firstLabel.setOnClickListener(mCallback1);
            this.secondLabel.setOnClickListener(mCallback2);
    }
    if ((dirtyFlags & 0x23L) != 0) {
            this.firstLabel.setVisibility(firstLabelVisibility);
    }
    // The first cell's title is cleared on 0x25, that is invalidation, model or field 845; the
    // second cell's on 0x31, which uses field 847 instead.
    if ((dirtyFlags & 0x25L) != 0) {
            this.firstLabel.setTitleText(null);
    }
    if ((dirtyFlags & 0x29L) != 0) {
            this.secondLabel.setVisibility(secondLabelVisibility);
    }
    if ((dirtyFlags & 0x31L) != 0) {
            this.secondLabel.setTitleText(null);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    switch(sourceId) {
      case 1: {
        // The model is read at tap time; with none set the tap does nothing.
        SavedMethodsListViewModel model = this.mModel;
        boolean modelJavaLangObjectNull = false;

        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {
            // Cleared and announced before dispatch, so this happens even when legacySource
            // matches no case.
            model.hasPendingChanges = false;
            model.notifyPropertyChanged(624);
            String wallet = model.legacySource;
            char c = 65535;
            // The string is matched by hash bucket and then equals, so only an exact value selects
            // a branch; 65535 marks no match, and a null legacySource throws NullPointerException
            // at hashCode.
            switch (wallet.hashCode()) {
                case 1536773364:
                    if (wallet.equals("saved_bank")) {
                        c = 0;
                    }
                    break;
                case 1536803272:
                    if (wallet.equals("saved_card")) {
                        c = 1;
                    }
                    break;
                case 1629113567:
                    if (wallet.equals("linked_wallet")) {
                        c = 2;
                    }
                    break;
            }
            switch (c) {
                case 0:
                    model.removeNetbankingMethod(model.requestCode);
                    break;
                case 1:
                    // The rename screen gets the selected card under "card" with 901, and the
                    // recharge screen below gets the selected wallet under "wallet" with 902.
                    Bundle renameBundle = new Bundle();
                    renameBundle.putSerializable("card", model.selectedCard);
                    ((SavedPaymentEditHandler) model.callback)
                            .openActivityForResult(ZomatoRenameCardActivity.class, renameBundle, 901);
                    break;
                case 2:
                    Bundle rechargeBundle = CommonHelpers.newFragmentBundle("ExternalWalletRechargeFragment", true);
                    rechargeBundle.putSerializable("wallet", model.selectedWallet);
                    ((SavedPaymentEditHandler) model.callback)
                            .openActivityForResult(PaymentsFragmentContainerActivity.class, rechargeBundle, 902);
                    break;
            }
        }
        break;
      }
      case 2: {
        SavedMethodsListViewModel model = this.mModel;
        boolean modelJavaLangObjectNull = false;

        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {
            model.hasPendingChanges = false;
            model.notifyPropertyChanged(624);
            String wallet = model.legacySource;
            char c = 65535;
            // The second cell has no saved_bank branch, so for a bank source it only clears the
            // pending flag.
            switch (wallet.hashCode()) {
                case 1536803272:
                    if (wallet.equals("saved_card")) {
                        c = 0;
                    }
                    break;
                case 1629113567:
                    if (wallet.equals("linked_wallet")) {
                        c = 1;
                    }
                    break;
            }
            switch (c) {
                case 0:
                    // Only the card deletion switches on loading first; the wallet deletion starts
                    // without it.
                    model.setLoadingAndError(true, false);
                    model.presenter.deleteCard(
                            model.selectedCard.getCardId(),
                            new ForwardingCallback(model));
                    break;
                case 1:
                    model.presenter.deleteWallet(
                            model.selectedWallet.getWallet_id(),
                            new CallbackForwarder(model));
                    break;
            }
        }
        break;
      }
    }
  }
}
