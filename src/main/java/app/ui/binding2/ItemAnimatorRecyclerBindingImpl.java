/*
 * Binds a RecyclerSection to a single recycler view by handing it the section's item animator. It
 * observes no fields, so only setRecyclerData marks it dirty, whether called directly, via
 * setVariable or via setHolder in the base class. executeBindings then applies the animator.
 */
package app.ui.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.list.data.RecyclerSection;
import com.zomato.ui.lib.atom.ZTouchInterceptRecyclerView;

public class ItemAnimatorRecyclerBindingImpl extends HorizontalListBinding {

    /**
     * Bit 1 is a new section and bit 2 a full refresh. The mask 3 in executeBindings covers both.
     */
    public long dirtyFlags;

    public ItemAnimatorRecyclerBindingImpl(androidx.databinding.DataBindingComponent dataBindingComponent2, View view) {
        super(dataBindingComponent2, view, 0,
                (ZTouchInterceptRecyclerView) ViewDataBinding.mapBindings(dataBindingComponent2, view, 1, null, null)[0]);

        dirtyFlags = -1L;
        recyclerView.setTag(null);

        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void executeBindings() {
        long currentDirtyFlags = 0L;
        synchronized (this) {
            currentDirtyFlags = dirtyFlags;
            dirtyFlags = 0L;
        }
        RecyclerView.ItemAnimator recyclerSectionItemAnimator = null;
        RecyclerSection recyclerSection = data;
        long changedFlags = currentDirtyFlags & 3L;

        // With no section the animator stays null, and setItemAnimator(null) then removes any
        // animator from the list.
        if (changedFlags != 0L && recyclerSection != null) {
            // read recyclerSection.getItemDecoration()
            recyclerSectionItemAnimator = recyclerSection.getItemDecoration();
        }
        if (changedFlags != 0) {
            this.recyclerView.setItemAnimator(recyclerSectionItemAnimator);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false because the section is never registered as an observed field, so changes
        // inside it never trigger a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 822 is the only variable id accepted; any other id returns false.
        if (822 == variableId) {
            setRecyclerData((RecyclerSection) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setRecyclerData(RecyclerSection recyclerData) {
        this.data = recyclerData;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(822);
        super.requestRebind();
    }
}
