/*
 * Binds a single tag view to a SubzoneViewModel, showing the expert subzone's name when present
 * and the plain subzone name otherwise. setVariable stores and observes the model as local field
 * 0. onSubzoneChanged marks bits for whole-object and property 732 changes, and executeBindings
 * recomputes the text whenever any bit is set.
 */
package app.ui.binding3;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.user.profile.feed.SubzoneViewModel;
import com.zomato.ui.lib.atom.ZTag;
import com.zomato.zdatakit.userModals.ExpertSubzone;

public class SubzoneTagBinding extends SimpleItemBinding {

    public final ZTag tagView;

    /** The bound expertise tag (this layout's variable; the base's feed-item model stays unused here). */
    public SubzoneViewModel viewModel;

    public long mDirtyFlags = -1L;

    public SubzoneTagBinding(DataBindingComponent bindingComponent, View root) {
        // One slot: the tag view is the root at index 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    private SubzoneTagBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        this.tagView = (ZTag) bindings[0];
        this.tagView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the full-rebind bit and lies in the 0x7 mask, so the first pass sets the tag
            // text even with no model, as null.
            mDirtyFlags = 0x4L;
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
        // Only id 151 is taken; the model is observed as local field 0, bit 0x1 is marked and a
        // rebind is requested.
        if (151 == variableId) {
            SubzoneViewModel ViewModel = (SubzoneViewModel) variable;
            updateRegistration(0, ViewModel);
            this.viewModel = ViewModel;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(151);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onSubzoneChanged(fieldId);
        }
        return false;
    }
    public final boolean onSubzoneChanged(int fieldId) {
        // Field id 0 sets 0x1 and property id 732 sets 0x2; both fall in the 0x7 mask, so either
        // refreshes the text. Other ids return false.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 732: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String subzoneExpertSubzoneSubzoneNameSubzoneSubzoneName = null;
        SubzoneViewModel viewModel = this.viewModel;

        // The text is computed only when a model is bound; otherwise it stays null and the write
        // below clears the tag text.
        if ((dirtyFlags & 0x7L) != 0 && viewModel != null) {
            ExpertSubzone viewModelExpertSubzone = viewModel.expertSubzone;
            // Fall back to the plain name when the expert subzone has none.
            if (viewModelExpertSubzone == null || (subzoneExpertSubzoneSubzoneNameSubzoneSubzoneName = viewModelExpertSubzone.getSubzoneName()) == null) {
                // Example: an absent expert subzone, or one whose name is null, yields
                // viewModel.subzoneName; a non-null expert name is kept by the assignment inside
                // the condition.
                subzoneExpertSubzoneSubzoneNameSubzoneSubzoneName = viewModel.subzoneName;
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // All three bits share one mask, so any change rewrites the whole text.
            TextViewBindingAdapter.setText(this.tagView, subzoneExpertSubzoneSubzoneNameSubzoneSubzoneName);
        }
    }
}
