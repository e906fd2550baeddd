/*
 * Binds a special-instruction row: a link button shows either the saved instruction or a default
 * prompt, and a second button is hidden when there is no instruction. The model is registered for
 * change notifications, onChangeModel turns field ids into dirty bits, and executeBindings updates
 * only the affected views. Taps on either button pass through ClickListener ids to the model's
 * listener together with the item id.
 */
package app.orderrating.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.library.tonguestun.faworderingsdk.R;
import com.library.tonguestun.faworderingsdk.cart.rv.items.specialinstruction.SpecialInstructionData;
import com.zomato.ui.android.buttons.ZLinkButton;
import com.zomato.ui.lib.atom.ZButton;

import app.cart.rv.specialinstruction.SpecialInstructionModel;
import app.payments.base.RatingBindingAdapters;
import app.payments.listeners.ClickListener;
import app.utils.ResourceHelper;

public class FwItemSpecialInstructionBinding extends SpecialInstructionBindingBase implements ClickListener.ClickCallback
{
    public final View.OnClickListener mCallback40;
    public final View.OnClickListener mCallback41;
    public long mDirtyFlags;
    public final RelativeLayout mboundView0;
    
    /**
     * Maps the three views first so the private constructor can hand the button and the link
     * button from the same array to the base class.
     */
    public FwItemSpecialInstructionBinding(final DataBindingComponent component, final View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 3, null, null));
    }
    
    private FwItemSpecialInstructionBinding(final DataBindingComponent component, final View root, final Object[] mapBindings) {
        // Index 2 becomes the button and index 1 the link button.
        super(component, root, 1, (ZButton)mapBindings[2], (ZLinkButton)mapBindings[1]);
        this.mDirtyFlags = -1L;
        this.button.setTag(null);
        this.mboundView0 = (RelativeLayout)mapBindings[0];
        this.mboundView0.setTag(null);
        this.linkButton.setTag(null);
        this.setRootTag(root);
        // Id 2 goes to the button and id 1 to the link button, so the case numbers in
        // _internalCallbackOnClick follow these ids rather than the field names.
        this.mCallback40 = new ClickListener(this, 2);
        this.mCallback41 = new ClickListener(this, 1);
        this.invalidateAll();
    }
    
    /**
     * Registering at slot 0 moves observation to the new model. Bit 0x1 makes both the button
     * visibility and the link text be recomputed.
     */
    @Override
    public void setItemData(final SpecialInstructionModel model) {
        this.updateRegistration(0, model);
        this.mModel = model;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(822);
        super.requestRebind();
    }
    
    /**
     * Field id 0 means the whole model changed and reuses bit 0x1. The two listed ids set bits 0x2
     * and 0x4, and any other id returns false with no rebind.
     */
    public final boolean onChangeModel(final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        }
        if (fieldId == 312) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
                return true;
            }
        }
        if (fieldId == 118) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
                return true;
            }
        }
        return false;
    }
    
    /**
     * A button tap (id 2) reports a save and a link tap (id 1) reports a change. A null item
     * passes a null item id, and with no model or no listener the tap does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(final int n, final View view) {
        switch (n) {
            case 2: {
                final SpecialInstructionModel mModel = this.mModel;
                if (mModel != null) {
                    final SpecialInstructionModel.SpecialInstructionListener listener = mModel.getListener();
                    if (listener != null) {
                        final SpecialInstructionData data = mModel.item;
                        String itemId2;
                        if (data != null) {
                            itemId2 = data.getItemId();
                        }
                        else {
                            itemId2 = null;
                        }
                        listener.onInstructionSaved(itemId2);
                    }
                }
                break;
            }
            case 1: {
                final SpecialInstructionModel mModel2 = this.mModel;
                if (mModel2 != null) {
                    final SpecialInstructionModel.SpecialInstructionListener listener2 = mModel2.getListener();
                    if (listener2 != null) {
                        final SpecialInstructionData data2 = mModel2.item;
                        String itemId3;
                        if (data2 != null) {
                            itemId3 = data2.getItemId();
                        }
                        else {
                            itemId3 = null;
                        }
                        listener2.onInstructionChanged(itemId3);
                    }
                }
                break;
            }
        }
    }
    
    @Override
    public void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final SpecialInstructionModel mModel = this.mModel;
        int n = 0;
        String string = null;
        // Mask 0xF covers all four bits. When none is set, n and string keep their defaults and
        // nothing is applied.
        if ((mDirtyFlags & 0xFL) != 0x0L) {
            // Mask 0xD = 0x8 | 0x4 | 0x1 drives the button's visibility. An empty or null
            // instruction gives 8, which is View.GONE. A null model leaves n at 0, which is
            // VISIBLE.
            if ((mDirtyFlags & 0xDL) != 0x0L && mModel != null) {
                final SpecialInstructionData data = mModel.item;
                if (TextUtils.isEmpty(data != null ? data.getInstruction() : null)) {
                    n = 8;
                }
            }
            // Mask 0xB = 0x8 | 0x2 | 0x1 drives the link text. A non-empty instruction is shown as
            // it is; otherwise the special_cooking_instructions resource string is used. For
            // example, "" yields the resource text and a hidden button.
            if ((mDirtyFlags & 0xBL) != 0x0L && mModel != null) {
                final SpecialInstructionData data = mModel.item;
                if (!TextUtils.isEmpty(data != null ? data.getInstruction() : null)) {
                    final SpecialInstructionData data2 = mModel.item;
                    if (data2 != null) {
                        string = data2.getInstruction();
                    }
                }
                else {
                    string = ResourceHelper.getString(R.string.special_cooking_instructions);
                }
            }
        }
        // Listeners are set only on full invalidation, because the callback fields are final and
        // never change.
        if ((mDirtyFlags & 0x8L) != 0x0L) {
            this.button.setOnClickListener(this.mCallback40);
            this.linkButton.setOnClickListener(this.mCallback41);
        }
        if ((mDirtyFlags & 0xDL) != 0x0L) {
            this.button.setVisibility(n);
        }
        if ((mDirtyFlags & 0xBL) != 0x0L) {
            final ZLinkButton linkButton = this.linkButton;
            final RatingBindingAdapters adapters = RatingBindingAdapters.INSTANCE;
            if (linkButton != null) {
                linkButton.setLinkText(string);
            }
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }
    
    /**
     * Bit 0x8 alone is enough because every mask in executeBindings includes it.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8L;
        }
        this.requestRebind();
    }
    
    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        if (n != 0) {
            return false;
        }
        final SpecialInstructionModel model = (SpecialInstructionModel)o;
        return this.onChangeModel(n2);
    }
    
    /**
     * Id 822 is the only variable accepted. It is routed through setItemData so that registration
     * and dirty bits are handled in one place.
     */
    @Override
    public boolean setVariable(final int n, final Object o) {
        if (822 == n) {
            this.setItemData((SpecialInstructionModel)o);
            return true;
        }
        return false;
    }
}
