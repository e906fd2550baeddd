/*
 * Binds one ZTag to a GenericItemViewModel. The tag's text is the data's name, its color comes
 * from the data's rank, and it gets equal top and bottom margins from a spacing dimension.
 * mDirtyFlags bit 1 marks the view model set or changed and bit 2 a full invalidation. Either bit
 * makes executeBindings update all four properties together.
 */
package app.ui.binding3;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zomato.ui.lib.atom.ZTag;

import app.restaurant.detail.GenericItemViewModel;
import app.feed.items.TagsItem;
import uikit.core.view.binding.adapters.layout.CornerRadiusUtils;
import app.core.commons.helpers.ResourceUtils;
import com.application.zomato.R;

public class TagBinding extends TagBindingBase {
    public final ZTag mboundView0;
    public long mDirtyFlags = -1L;

    public TagBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    // Receives the views already resolved by mapBindings
    private TagBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed object: the view model in slot 0.
        super(bindingComponent, root, 1);
        this.mboundView0 = (ZTag) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        int viewModelDataRank;
        String viewModelDataName = null;
        long dirtyFlags = 0;
        int viewModelVerticalMarginItem = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        GenericItemViewModel viewModel = this.mViewModel;
        Integer viewModelDataRankBoxed = null;
        if ((3 & dirtyFlags) != 0) {
            if (viewModel != null) {
                // The margin is resolved only when a view model exists; otherwise it stays 0.
                viewModelVerticalMarginItem = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_macro);
                TagsItem.Tag2 viewModelData = viewModel.getData();
                viewModelDataName = viewModelData != null ? viewModelData.getName() : null;
                if (viewModelData != null) {
                    viewModelDataRankBoxed = viewModelData.getRank();
                }
            }
            // safeUnbox turns a missing data object or a null rank into 0, which is then passed to
            // setTagColor.
            viewModelDataRank = ViewDataBinding.safeUnbox(viewModelDataRankBoxed);
        } else {
            viewModelDataRank = 0;
        }
        if ((3 & dirtyFlags) != 0) {
            // Example: with no view model, this pass sets both margins to 0, the color from rank 0
            // and the text to null.
            CornerRadiusUtils.setMarginTop(this.mboundView0, viewModelVerticalMarginItem);
            CornerRadiusUtils.setMarginBottom(this.mboundView0, viewModelVerticalMarginItem);
            this.mboundView0.setTagColor(viewModelDataRank);
            ZTag zTag = this.mboundView0;
            TextViewBindingAdapter.setText(zTag, viewModelDataName);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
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
        // For id 151 the setter's work is done inline: register slot 0, store the model, mark bit
        // 1, notify and request a rebind.
        if (151 != variableId) {
            return false;
        }
        GenericItemViewModel viewModel = (GenericItemViewModel) variable;
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(151);
        super.requestRebind();
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onViewModelChange(fieldId);
    }

    public final boolean onViewModelChange(int fieldId) {
        // Only field id 0 marks the view model dirty; other fields return false.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }
}
