/*
 * Binds an EditorialBannerItem model to one view by setting that view's width to the int value of
 * the model's data item, or to 0 when the model or its data is null. Setting the model, or a
 * change the model reports, sets bits in dirtyFlags and requests a rebind. executeBindings later
 * takes and clears those bits under the lock and applies the width only if some bit was set.
 */
package app.ui.binding3;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.restaurant.pager.EditorialBannerItem;
import app.evdavan.items.TypedItem;
import uikit.core.view.binding.adapters.layout.CornerRadiusUtils;

public class IndicatorBinding extends PlainItemBinding {

    public final View indicatorView;

    /**
     * Pending-work bits: 0x1 means the model was replaced or reported field id 0, 0x2 means it
     * reported field id 272, and 0x4 is a full rebind from invalidateAll. It starts at -1, so
     * every bit counts as dirty until the constructor's invalidateAll resets it.
     */
    public long dirtyFlags = -1L;

    public IndicatorBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects 1 view from the root, and index 0 becomes indicatorView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    private IndicatorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            );
        this.indicatorView = (View) bindings[0];
        this.indicatorView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so any earlier bits are replaced by the
                // full-rebind bit alone.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (822 == variableId) {
            setModel((EditorialBannerItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(EditorialBannerItem model) {
        // Registers the model under local field id 0, so its property callbacks reach
        // onFieldChange with localFieldId 0.
        updateRegistration(0, model);
        this.mModel = model;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(822);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel(fieldId);
        }
        return false;
    }

    public final boolean onChangeModel(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 272) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        EditorialBannerItem model = this.mModel;
        int modelData = 0;
        // Mask 0x7 covers all three bits. Example: 0x2 from field 272 alone gives 0x2 & 0x7 = 2,
        // so the whole width is recomputed and reapplied.
        long changedFlags = dirtyFlags & 0x7L;

        if (changedFlags != 0 && model != null) {
            TypedItem modelData1 = model.getData();
            if (modelData1 != null) {
                modelData = modelData1.getValue();
            }
        }

        if (changedFlags != 0) {
            CornerRadiusUtils.setWidth(this.indicatorView, modelData);
        }
    }
}
