/*
 * Binds a cost row to a CostViewModel: two text views show the data's info text and cost text, and
 * a third acts as a tooltip trigger that is shown only when the data carries tooltip text. Setting
 * the model, or a property notification from it, ORs bits into dirtyFlags, and executeBindings
 * later copies and clears them and rewrites only the views whose mask overlaps. Bit 0x1 stands for
 * the model, 0x2, 0x4 and 0x8 for single properties, and 0x10 for a full invalidation. A tap on
 * the trigger opens a tooltip anchored to it.
 */
package app.ui.binding3;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.restaurant.detail.CostViewModel;
import app.ui.image.ImageBindings;
import app.utils.ResourceHelper;
import app.widget.PositionClickListener;
import com.application.zomato.R;
import com.application.zomato.newRestaurant.viewmodel.CostDataHolder;
import com.zomato.ui.android.utils.ViewUtils;
import com.zomato.ui.lib.atom.ZTextView;

public class CostDataBinding2 extends CostDataBinding implements PositionClickListener.ClickCallback {

    /**
     * Lists views that are found by their id rather than by a binding tag; the spacer lands at
     * index 4 of the bindings array.
     */
    public static final SparseIntArray sViewsWithIds;
    
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewSpace, 4);
    }
    
    public final ConstraintLayout rootLayout;
    
    public final View.OnClickListener clickListener;
    // dirty flag
    public long dirtyFlags = -1L;
    
    public CostDataBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Five views in all: the tagged ones plus the spacer located through sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private CostDataBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 declares one observable slot, slot 0, used for the model.
        super(bindingComponent, root, 1,
            (ZTextView) bindings[2],
            (ZTextView) bindings[1],
            (ZTextView) bindings[4],
            (ZTextView) bindings[3]);
        
        this.primaryText.setTag(null);
        
        this.secondaryText.setTag(null);
        
        this.tertiaryText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        
        setRootTag(root);
        this.clickListener = new PositionClickListener(this, 1);
        
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 16 is 0x10, which only invalidateAll sets; every mask in executeBindings
                // includes it, and only it attaches the click listener.
                dirtyFlags = 16L;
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
    
    /**
     * Only id 825 is accepted; other ids return false so the caller can tell the variable is not
     * for this layout.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 825:
                setViewModel((CostViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }
    
    @Override
    public void setViewModel(CostViewModel viewModel) {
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
        CostViewModel costViewModel = (CostViewModel) object;
        return markDirtyField(fieldId);
    }
    
    /**
     * Turns a property id into a dirty bit: 0 sets 0x1, 138 sets 0x2 (cost text), 309 sets 0x4
     * (info text) and 109 sets 0x8 (tooltip visibility); other ids return false.
     */
    public final boolean markDirtyField(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
                return true;
            }
        }
        if (fieldId == 138) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
                return true;
            }
        }
        if (fieldId == 309) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
                return true;
            }
        }
        if (fieldId == 109) {
            synchronized(this) {
                dirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }
    
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        CostViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            // The tapped view supplies both the context and the anchor; with no model the tap does
            // nothing, and missing data passes null as the tooltip text.
            Context context = callbackArg_0.getContext();
            CostDataHolder viewModelData = viewModel.getData();
            ViewUtils.showTooltip(context, callbackArg_0, 0L,
                viewModelData != null ? viewModelData.getCftToolTipText() : null,
                ResourceHelper.getString(R.string.ok), null);
        }
    }
    
    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copying and clearing under the lock keeps bits raised during binding for the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        CostViewModel viewModel = this.viewModel;
        boolean tooltipVisible = false;
        String viewModelDataInfoText = null;
        String viewModelDataCostText;
    
        if ((dirtyFlags & 0x1fL) != 0L) {
            CostDataHolder viewModelData;
            // Example: a notification with id 138 sets 0x2, and 0x2 & 0x13 is non-zero, so only
            // the cost text is read again and rewritten.
            if ((dirtyFlags & 0x13L) != 0L && viewModel != null && (viewModelData = viewModel.getData()) != null) {
                viewModelDataCostText = viewModelData.getCostText();
            } else {
                viewModelDataCostText = null;
            }
            if ((dirtyFlags & 0x15L) != 0L && viewModel != null) {
                CostDataHolder viewModelData1 = viewModel.getData();
                if (viewModelData1 != null) {
                    viewModelDataInfoText = viewModelData1.getInfoText();
                }
            }
            // The tooltip is visible only when the model's data has tooltip text. With
            // no model, it is hidden.
            if ((dirtyFlags & 0x19L) != 0L && viewModel != null) {
                CostDataHolder viewModelData2 = viewModel.getData();
                tooltipVisible = viewModelData2 != null && !TextUtils.isEmpty(viewModelData2.getCftToolTipText());
            }
        } else {
            viewModelDataCostText = null;
        }
        // With no model, the info text stays null and the tooltip trigger is hidden.
        if ((dirtyFlags & 0x15L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.primaryText, viewModelDataInfoText);
        }
        if ((dirtyFlags & 0x13L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondaryText, viewModelDataCostText);
        }
        if ((dirtyFlags & 0x10L) != 0L) {
            this.tertiaryText.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 0x19L) != 0L) {
            ImageBindings.setVisible(this.tertiaryText, tooltipVisible);
        }
    }
}
