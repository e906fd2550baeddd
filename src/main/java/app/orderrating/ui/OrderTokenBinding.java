/*
 * Binds a TokenItemViewModel to a token card made of building name and address texts, a cafe
 * image, and a token number with its label. The view model is observed as field 0.
 * onViewModelChanged turns each property change it reports into its own dirty bit, and
 * executeBindings recomputes and re-applies only the views whose mask contains a set bit. A click
 * anywhere on the root layout forwards the item's payload to the view model's listener.
 */
package app.orderrating.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.collapse.listener.PayloadListener;
import app.orderstatus.token.TokenItemViewModel;
import app.payments.listeners.ClickListener;
import app.ui.listing.BaseItemViewModel;
import com.library.tonguestun.faworderingsdk.orderstatus.rv.items.tokenitem.OrderTokenItemData;
import com.zomato.ui.lib.atom.ZTextView;

public class OrderTokenBinding extends OrderTokenBindingBase implements ClickListener.ClickCallback {

    /**
     * Click listener for the root layout; executeBindings attaches it, and it calls back into
     * _internalCallbackOnClick.
     */
    public final View.OnClickListener mCallback43;

    public final ConstraintLayout rootLayout;
    /**
     * Dirty bits: 1 means the view model was replaced, 2 to 32 stand for one observed property
     * each, and 64 is a full refresh from invalidateAll. They are read and cleared under this
     * object's lock.
     */
    public long mDirtyFlags;

    public OrderTokenBinding(androidx.databinding.DataBindingComponent component, View root) {
        // Six binding slots and no id map, so every view, from the root in slot 0 to the token
        // number in slot 5, is found by its binding tag.
        this(component, root, ViewDataBinding.mapBindings(component, root, 6, null, null));
    }

    private OrderTokenBinding(androidx.databinding.DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 1, (ZTextView) bindings[3], (ZTextView) bindings[2], (ImageView) bindings[1],
                (ZTextView) bindings[5], (ZTextView) bindings[4]);
        this.mDirtyFlags = -1L;
        this.buildingAddressText.setTag(null);
        this.buildingNameText.setTag(null);
        this.cafeImage.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tokenNumberText.setTag(null);
        this.tokenLabelText.setTag(null);
        setRootTag(root);
        this.mCallback43 = new ClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Maps each property id the view model reports to the dirty bit whose mask in executeBindings
     * re-applies that property's view: 97 to 2 (cafe image), 74 to 4 (building name), 73 to 8
     * (address), 778 to 16 (token visibility) and 777 to 32 (token text). Any other id is ignored
     * and returns false.
     */
    public final boolean onViewModelChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 97) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        } else if (fieldId == 74) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        } else if (fieldId == 73) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        } else if (fieldId == 778) {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            return true;
        } else if (fieldId == 777) {
            synchronized (this) {
                this.mDirtyFlags |= 32;
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        TokenItemViewModel viewModel = this.viewModel;
        // The click is dropped without a view model or a repository listener. A missing item still
        // notifies the listener, with a null payload.
        if ((viewModel != null ? 1 : 0) != 0) {
            PayloadListener listener = viewModel.getRepository();
            if (listener != null) {
                OrderTokenItemData data = viewModel.item;
                listener.onPayload(data != null ? data.getPayload() : null);
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        BaseItemViewModel viewModel = this.viewModel;
        int cafeImageVisibility = View.VISIBLE;
        int tokenNumberVisibility;
        String buildingAddressString;
        String buildingNameString;
        String docket;
        // each mask combines the view model bit with the bit of the property it depends on
        if ((0x7f & dirtyFlags) != 0) {
            // Example: a change to property 778 sets bit 16, which is inside 0x51 but not 0x61.
            // The token views' visibility is recomputed while the token text is left as it was.
            if ((dirtyFlags & 0x51) != 0 && viewModel != null) {
                OrderTokenItemData data = (OrderTokenItemData) viewModel.item;
                // A null item, or a null or empty token number, hides both the token number and
                // its label.
                if (TextUtils.isEmpty(data != null ? data.getTokenNumber() : null)) {
                    tokenNumberVisibility = View.GONE;
                } else {
                    tokenNumberVisibility = View.VISIBLE;
                }
            } else {
                tokenNumberVisibility = View.VISIBLE;
            }
            OrderTokenItemData addressData;
            if ((dirtyFlags & 0x49) != 0 && viewModel != null
                    && (addressData = (OrderTokenItemData) viewModel.item) != null) {
                buildingAddressString = addressData.getBuildingAddress();
            } else {
                buildingAddressString = null;
            }
            OrderTokenItemData tokenData;
            if ((dirtyFlags & 0x61) != 0 && viewModel != null
                    && (tokenData = (OrderTokenItemData) viewModel.item) != null) {
                docket = tokenData.getTokenNumber();
            } else {
                docket = null;
            }
            if ((dirtyFlags & 0x43) != 0
                    && viewModel != null) {
                OrderTokenItemData imageData = (OrderTokenItemData) viewModel.item;
                // The image is hidden unless the item exists and asks for it. With no view model
                // the default VISIBLE is kept.
                if (imageData == null || !imageData.getShouldShowCafeImage()) {
                    cafeImageVisibility = View.GONE;
                }
            }
            OrderTokenItemData nameData;
            if ((dirtyFlags & 0x45) != 0 && viewModel != null
                    && (nameData = (OrderTokenItemData) viewModel.item) != null) {
                buildingNameString = nameData.getBuildingName();
            } else {
                buildingNameString = null;
            }
        } else {
            buildingNameString = null;
            docket = null;
            cafeImageVisibility = View.VISIBLE;
            tokenNumberVisibility = View.VISIBLE;
            buildingAddressString = null;
        }
        if ((dirtyFlags & 0x49) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.buildingAddressText, buildingAddressString);
        }
        if ((dirtyFlags & 0x45) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.buildingNameText, buildingNameString);
        }
        if ((dirtyFlags & 0x43) != 0) {
            this.cafeImage.setVisibility(cafeImageVisibility);
        }
        // The click listener is attached only on a full refresh, which the constructor's
        // invalidateAll triggers once.
        if ((dirtyFlags & 0x40) != 0) {
            this.rootLayout.setOnClickListener(this.mCallback43);
        }
        if ((dirtyFlags & 0x61) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tokenNumberText, docket);
        }
        // Label and number share one visibility value, so the label never shows without the token
        // number.
        if ((dirtyFlags & 0x51) != 0) {
            this.tokenNumberText.setVisibility(tokenNumberVisibility);
            this.tokenLabelText.setVisibility(tokenNumberVisibility);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the full refresh bit 64, which lies in every mask, so the next pass
            // re-applies all views and the click listener.
            this.mDirtyFlags = 64L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        // the cast only verifies the type of the changed object
        TokenItemViewModel changedViewModel = (TokenItemViewModel) object;
        return onViewModelChanged(fieldId);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (151 == variableId) {
            setViewModel((TokenItemViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(TokenItemViewModel viewModel) {
        // Registers the new view model as observed field 0 so its property changes arrive in
        // onFieldChange. Bit 1 then re-applies every text and visibility, though not the click
        // listener.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(151);
        super.requestRebind();
    }
}
