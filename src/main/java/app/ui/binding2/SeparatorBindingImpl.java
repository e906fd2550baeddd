/*
 * Renders a SeparatorViewModel onto a single NitroZSeparator view. setSeparatorData and
 * whole-object change callbacks from the observed model set bit 1, and invalidateAll sets bit 2.
 * Each rebind runs executeBindings, which clears the bits and, if either bit was set, reapplies
 * every property at once: background, margins, paddings and separator type. Callbacks naming any
 * single property are ignored, so only a whole-object change or a new model reaches the view.
 */
package app.ui.binding2;

import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.snippet.types.ImageBindingAdapter;
import app.ui.view2.ViewBindings;
import app.cart.viewmodel.SeparatorViewModel;
import app.utils.ResourceHelper;

import com.zomato.ui.android.R;
import com.zomato.ui.android.recyclerViews.universalRV.models.SeparatorItemData;
import com.zomato.ui.android.separatorNew.NitroZSeparator;
import com.zomato.ui.lib.data.ColorData;

public class SeparatorBindingImpl extends SeparatorBinding {
    /**
     * -1 keeps hasPendingBindings true until the constructor's invalidateAll sets the value to 2.
     */
    public long dirtyFlags = -1;
    public final NitroZSeparator separatorView;

    public SeparatorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 1);
        // The layout's only bound view is in slot 0 of the one-slot array that mapBindings
        // returns.
        NitroZSeparator nitroZSeparator = (NitroZSeparator) ViewDataBinding.mapBindings(bindingComponent, view, 1, null, null)[0];
        this.separatorView = nitroZSeparator;
        nitroZSeparator.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        SeparatorViewModel separatorViewModel = (SeparatorViewModel) obj;
        return onChangeSeparatorData(fieldId);
    }

    /**
     * Only field id 0, the whole-object change, marks the binding dirty. For any other id this
     * returns false and the view is left as it is.
     */
    public final boolean onChangeSeparatorData(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public void setSeparatorData(SeparatorViewModel separatorViewModel) {
        // The model is registered as observed slot 0 before it is stored, so its later
        // whole-object changes come back through onFieldChange.
        updateRegistration(0, separatorViewModel);
        this.separatorData = separatorViewModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(151);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SeparatorViewModel separatorViewModel = this.separatorData;
        // Mask 3 is bits 1 and 2, so a new model and a full invalidation both run the whole block.
        // There is no narrower path.
        if ((flags & 3) != 0) {
            ColorData colorData = null;
            int backgroundColor = 0;
            int sidePadding;
            int separatorType;
            int bottomPadding;
            int topPadding;
            // A null model gives spacings of 0, separator type 0, null color data and background
            // color 0, which is a fully transparent ColorDrawable. A model with null item data
            // instead passes the color_transparent resource to ResourceHelper.getColor3.
            if (separatorViewModel != null) {
                SeparatorItemData separatorItemData = separatorViewModel.getData();
                sidePadding = separatorItemData != null ? separatorItemData.getSidePadding() : 0;
                separatorType = separatorItemData != null ? separatorItemData.getSeparatorType() : 0;
                bottomPadding = separatorItemData != null ? separatorItemData.getBottomPadding() : 0;
                if (separatorItemData != null) {
                    colorData = separatorItemData.getBgColorData();
                }
                topPadding = separatorItemData != null ? separatorItemData.getTopPadding() : 0;
                backgroundColor = ResourceHelper.getColor3(separatorItemData != null
                        ? separatorItemData.getItemBackgroundColor()
                        : R.color.color_transparent);
            } else {
                topPadding = 0;
                sidePadding = 0;
                bottomPadding = 0;
                separatorType = 0;
            }
            // The plain ColorDrawable is set first, and setBackgroundColorData then runs after it
            // with ColorData that may be null.
            this.separatorView.setBackground(new ColorDrawable(backgroundColor));
            ViewBindings.setBackgroundColorData(this.separatorView, colorData);
            // bottomPadding and topPadding become margins, not paddings. sidePadding is used four
            // times: as the start and end margins and, converted to float, as the start and end
            // paddings. For example, 16 gives a margin of 16 and a padding of 16 on each side.
            ImageBindingAdapter.setMarginBottom(this.separatorView, bottomPadding);
            ViewBindings.setMarginTop(this.separatorView, topPadding);
            ViewBindings.setMarginEnd(this.separatorView, sidePadding);
            ViewBindings.setMarginStart(this.separatorView, sidePadding);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingStart(this.separatorView, (float) sidePadding);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingEnd(this.separatorView, (float) sidePadding);
            this.separatorView.setZSeparatorType(separatorType);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object obj) {
        // Only variable id 151 is accepted. A value that is not a SeparatorViewModel fails the
        // cast with ClassCastException.
        if (151 != variableId) {
            return false;
        }
        setSeparatorData((SeparatorViewModel) obj);
        return true;
    }
}
