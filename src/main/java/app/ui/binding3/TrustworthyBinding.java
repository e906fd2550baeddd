/*
 * Binds a single text view to the title of a TrustworthyViewModel's data. Setting the model sets
 * bit 0x1, a property notification with id 0 or 760 sets 0x1 or 0x2, and invalidateAll sets 0x4.
 * executeBindings copies and clears those bits and rewrites the text when any of the three is set.
 */
package app.ui.binding3;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import restaurant.reviews.TrustworthyViewModel;
import com.zomato.restaurantkit.newRestaurant.viewmodel.ResTrustworthyData;
import com.zomato.ui.lib.atom.ZTextView;

public class TrustworthyBinding extends ItemResTrustworthyLayoutBinding {

    public final ConstraintLayout rootLayout;
    // dirty flag
    public long dirtyFlags = -1L;
    
    public TrustworthyBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Two tagged views: the root at index 0 and the label at index 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private TrustworthyBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 declares one observable slot, slot 0, for the model.
        super(bindingComponent, root, 1,
            (ZTextView) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        
        this.label.setTag(null);
        
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 4 is 0x4, which lies within the 0x7 mask, so a full invalidation rewrites the
                // label.
                dirtyFlags = 4L;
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
    
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 825:
                setViewModel((TrustworthyViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }
    
    @Override
    public void setViewModel(TrustworthyViewModel viewModel) {
        // Moves the change listener to the new model in slot 0 so its notifications reach
        // onFieldChange.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(825);
        super.requestRebind();
    }
    
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        TrustworthyViewModel trustworthyViewModel = (TrustworthyViewModel) object;
        return markDirtyField(fieldId);
    }
    
    /**
     * Id 0 sets 0x1 and id 760 sets 0x2; any other id returns false and marks nothing.
     */
    public final boolean markDirtyField(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
                return true;
            }
        }
        if (fieldId == 760) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }
    
    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copying and clearing under the lock keeps bits raised during binding for the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String viewModelDataTitle = null;
        TrustworthyViewModel viewModel = this.viewModel;
        // Every bit this binding uses lies within 0x7, so any pending change rewrites the label.
        long titleFlags = dirtyFlags & 0x7L;
    
        if (titleFlags != 0L && viewModel != null) {
            ResTrustworthyData viewModelData = viewModel.data;
            // Null data or a null title shows ""; with no model, viewModelDataTitle stays null and
            // the label is set to null.
            if (viewModelData == null || (viewModelDataTitle = viewModelData.getTitle()) == null) {
                viewModelDataTitle = "";
            }
        }
        if (titleFlags != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, viewModelDataTitle);
        }
    }
}
