/*
 * Binds a card with an image, a title and a subtitle to a GoldTextContract, pushing its values
 * into the views mapped from the layout. Changes are tracked as bits in mDirtyFlags. setVariable
 * and onViewModelFieldChanged set bits under the object lock, and requestRebind schedules a pass.
 * executeBindings then takes and clears the bits, calls only the getters whose bits are set, and
 * applies the results. Bit 0x1 means the contract was replaced or reported a whole-object change,
 * bits 0x2 to 0x10 stand for single property ids, and 0x20 is a full rebind.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.red.unlock.GoldTextContract;
import com.zomato.ui.lib.atom.ZTextView;
import app.snippet.types.ImageBindingAdapter;
import app.ui.rv.snippets.RoundedOutlineProvider;

public class CardMediaBinding extends ImageTextCardBinding {

    /**
     * Root of the inflated layout, taken from binding index 0; the other four views go to the
     * superclass constructor.
     */
    public final ConstraintLayout rootLayout;
    public long mDirtyFlags = -1L;

    public CardMediaBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
    }

    private CardMediaBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (ImageView) bindings[2], (FrameLayout) bindings[1], (ZTextView) bindings[4], (ZTextView) bindings[3]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iconImage.setTag(null);
        this.container.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit so the first pass fills every view, even before any contract is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs, because 0x20 alone matches every mask in executeBindings,
            // so other pending bits add nothing.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (822 == variableId) {
            // Registers the contract as local field 0 so its property notifications come back
            // through onFieldChange, replacing the watch on any earlier contract.
            updateRegistration(0, (GoldTextContract) variable);
            this.viewModel = (GoldTextContract) variable;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(822);
            super.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onViewModelFieldChanged(fieldId);
        }
        return false;
    }

    public final boolean onViewModelFieldChanged(int fieldId) {
        // Maps each property id of the contract to one dirty bit. Id 0 is a whole-object change
        // and marks 0x1, which every mask in executeBindings includes. Other ids return false and
        // request no rebind.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 489: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 484: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 488: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 487: {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the bits in one locked step means a change arriving while the
            // views are being set marks fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GoldTextContract contract = this.viewModel;
        String titleContract = null;
        float contractTextSize = 0.0F;
        String contractSubtitle = null;
        String contractImageUrl = null;

        // Example: a change to property 488 sets only 0x8. 0x8 & 0x29 is non-zero while 0x8 &
        // 0x31, 0x25 and 0x23 are all zero, so only the subtitle is read and set.
        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x31L) != 0 && contract != null) {
                titleContract = contract.getTitle();
            }
            if ((dirtyFlags & 0x25L) != 0 && contract != null) {
                contractImageUrl = contract.getActionText();
            }
            if ((dirtyFlags & 0x29L) != 0 && contract != null) {
                contractSubtitle = contract.getSubtitle();
            }
            if ((dirtyFlags & 0x23L) != 0 && contract != null) {
                contractTextSize = contract.getTextSize();
            }
        }
        // With no contract bound the size stays 0.0F, so any pass that includes 0x23 sets the
        // root's alpha to 0. setAlpha needs API level 11, hence the SDK check.
        if ((dirtyFlags & 0x23L) != 0 && ViewDataBinding.getBuildSdkInt() >= 11) {
            this.rootLayout.setAlpha(contractTextSize);
        }
        // Outlines are applied only on a full rebind.
        if ((dirtyFlags & 0x20L) != 0) {
            View image = this.iconImage;
            image.setOutlineProvider(new RoundedOutlineProvider());
            image.setClipToOutline(true);
            View cancelBookingResult = this.container;
            cancelBookingResult.setOutlineProvider(new RoundedOutlineProvider());
            cancelBookingResult.setClipToOutline(true);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            ImageBindingAdapter.setImageLocation(this.iconImage, contractImageUrl);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, titleContract);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, contractSubtitle);
        }
    }
}
