/*
 * Binds a GoldVATNumberVM to a layout made of a LinearLayout root, a title ZTextView and a
 * ZTextInputField. setVariable stores the view model and observes it, onFieldChange turns its
 * property changes into bits in mDirtyFlags, and executeBindings reads and clears those bits to
 * decide which views to update. Bit 1 means the view model was replaced or changed as a whole, bit
 * 2 means field 188 changed, and bit 4 is set only by invalidateAll. Every access to mDirtyFlags
 * happens under the binding's own lock, so a change that arrives during a pass is kept for the
 * next one.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.application.zomato.gold.newgold.cart.models.GoldVATNumberVM;
import com.google.android.material.textfield.TextInputLayout;
import com.zomato.ui.lib.atom.ZTextView;
import com.zomato.ui.lib.molecules.ZTextInputField;

import app.gold.cart.view.VatNumberTextWatcher;
import app.promo.data.VatNumberModel;

public class GoldVatNumberBinding2 extends GoldVatNumberBinding {
    public long mDirtyFlags;
    public final LinearLayout mboundView0;
    public final ZTextView mboundView1;
    public final ZTextInputField mboundView2;

    public GoldVatNumberBinding2(androidx.databinding.DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 3, null, null));
    }

    private GoldVatNumberBinding2(androidx.databinding.DataBindingComponent component, View root, Object[] objArr) {
        super(component, root, 1);
        // -1 marks every bit as pending until invalidateAll narrows it to 4 a few lines below.
        this.mDirtyFlags = -1;
        this.mboundView0 = (LinearLayout) objArr[0];
        // Clearing the tag removes the marker that mapBindings used to find this view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (ZTextView) objArr[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ZTextInputField) objArr[2];
        this.mboundView2.setTag(null);
        // Storing this binding on the root lets DataBindingUtil.getBinding find it from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 4 replaces any pending bits, which is enough because 4 falls under both
            // the 5 and 7 masks in executeBindings, so a full pass still redraws the title, the
            // watcher and the error.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 822 is accepted; any other id returns false and nothing is stored.
        if (822 != variableId) {
            return false;
        }
        GoldVATNumberVM vatNumber = (GoldVATNumberVM) variable;
        // Observing the view model as local field 0 routes its later property changes to
        // onFieldChange with localFieldId 0.
        updateRegistration(0, vatNumber);
        this.mVatNumber = vatNumber;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(822);
        super.requestRebind();
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                GoldVATNumberVM vatNumber = (GoldVATNumberVM) object;
                return onChangeVatNumber(fieldId);
            default:
                return false;
        }
    }

    public final boolean onChangeVatNumber(int fieldId) {
        // Field id 0 is what data binding sends when the whole observable changes, so it is
        // handled like a new view model (bit 1).
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (fieldId != 188) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        GoldVATNumberVM vatNumber = this.mVatNumber;
        long changedFlags = 7L & dirtyFlags;
        VatNumberTextWatcher textWatcher;
        String title;
        String errorText = null;
        if (changedFlags != 0L) {
            // Title and text watcher depend on bit 1 or 4 (mask 5), so a change of field 188 alone
            // (flags 2) skips this branch and leaves both null. With a non-null view model, a null
            // data, model or title each fall back to an empty title.
            if ((dirtyFlags & 5L) != 0L && vatNumber != null) {
                // A new watcher is built on each such pass, tied to the current view model.
                textWatcher = new VatNumberTextWatcher(vatNumber);
                GoldVATNumberVM.Companion.VATNumberData data = vatNumber.getVatNumberData();
                if (data != null) {
                    VatNumberModel model = data.getModel();
                    if (model != null) {
                        title = model.getTitle();
                        if (title == null) {
                            title = "";
                        }
                    } else {
                        title = "";
                    }
                } else {
                    title = "";
                }
            } else {
                textWatcher = null;
                title = null;
            }
            // Error text is recomputed for any dirty bit. It comes from the model only when the
            // current state is 200, is empty otherwise, and stays null when there is no view
            // model.
            if (vatNumber != null) {
                GoldVATNumberVM.Companion.VATNumberData data = vatNumber.getVatNumberData();
                if (data != null && data.getCurrentState() == 200) {
                    // the field is read again, as the state check may race with an update
                    GoldVATNumberVM.Companion.VATNumberData currentData = vatNumber.getVatNumberData();
                    if (currentData != null) {
                        VatNumberModel model = currentData.getModel();
                        if (model != null) {
                            errorText = model.getErrorMessage();
                            if (errorText == null) {
                                errorText = "";
                            }
                        } else {
                            errorText = "";
                        }
                    } else {
                        errorText = "";
                    }
                } else {
                    errorText = "";
                }
            }
        } else {
            textWatcher = null;
            title = null;
        }
        // Example: flags 2 gives 2 & 5 = 0, so the title view and the watcher are left as they
        // were, while the error below is still refreshed.
        if ((dirtyFlags & 5L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, title);
            ZTextInputField inputField = this.mboundView2;
            // The watcher is set only when one was built, so a null view model keeps whatever
            // watcher the field already has.
            if (inputField != null && textWatcher != null) {
                inputField.setTextWatcher(textWatcher);
            }
        }
        if (changedFlags != 0L) {
            ZTextInputField inputLayout = this.mboundView2;
            if (inputLayout != null) {
                // Null and empty error text both clear the error by passing an empty string.
                if (errorText == null || errorText.isEmpty()) {
                    inputLayout.setError("");
                } else {
                    inputLayout.setError(errorText);
                }
            }
        }
    }
}
