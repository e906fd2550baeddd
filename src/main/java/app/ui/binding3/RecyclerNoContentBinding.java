/*
 * Binds a MenuSectionViewModel to a layout holding a RecyclerView and an empty-state view, showing
 * one of the two according to the model's isEmpty flag and attaching the model to the list.
 * Setters and observed changes only set bits in dirtyFlags under the object's lock and request a
 * rebind. executeBindings later takes and clears those bits and runs only the updates whose mask
 * they hit. Bit 0x1 marks a new model, 0x2 the observed property 629 and 0x4 a full invalidation.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import f.c.a.g.dailytextmenu.MenuSectionViewModel;

import com.zomato.ui.android.emptyStates.NoContentView;

public class RecyclerNoContentBinding extends RecyclerListBinding {

    @NonNull
    public final NoContentView noContentView;

    @NonNull
    public final LinearLayout container;

    /**
     * Starts as all ones; the constructor's invalidateAll narrows it to 0x4, which both masks in
     * executeBindings contain.
     */
    public long dirtyFlags = -1L;

    public RecyclerNoContentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills three slots from the layout's binding tags, with no include or id
        // table, and the private constructor casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private RecyclerNoContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1,
                (RecyclerView) bindings[2]);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.noContentView = (NoContentView) bindings[1];
        this.noContentView.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0)
                return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (822 == variableId) {
            setViewModel((MenuSectionViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setViewModel(@Nullable MenuSectionViewModel ViewModel) {
        // Observes the model as local field 0, so its property changes arrive through
        // onFieldChange.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(822);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel(fieldId);
        }
        return false;
    }

    public final boolean onChangeViewModel(int fieldId) {
        // Field 0 means the whole model changed and is treated like a new model. Field 629 sets
        // 0x2, which lies inside the 0x7 visibility mask but outside the 0x5 attach mask.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 629) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        int viewModelIsEmptyViewGONEViewVISIBLE = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MenuSectionViewModel viewModel = this.viewModel;
        boolean androidDatabindingMVMVVMViewPropertyCallbackIsEmptyGet = false;
        int androidDatabindingMVMVVMViewPropertyCallbackIsEmptyGetViewVisibleViewGONE = 0;

        // With no model, isEmpty stays false. Example: isEmpty true gives noContentView VISIBLE
        // and recyclerView GONE; false gives the reverse.
        if ((dirtyFlags & 0x7L) != 0) {

            if (viewModel != null) {
                // read viewModel.isEmpty
                androidDatabindingMVMVVMViewPropertyCallbackIsEmptyGet = viewModel.isEmpty;
            }
            if ((dirtyFlags & 0x7L) != 0) {

                if (androidDatabindingMVMVVMViewPropertyCallbackIsEmptyGet) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                } else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }

            androidDatabindingMVMVVMViewPropertyCallbackIsEmptyGetViewVisibleViewGONE = ((androidDatabindingMVMVVMViewPropertyCallbackIsEmptyGet) ? (byte) (android.view.View.VISIBLE) : (byte) (android.view.View.GONE));
            viewModelIsEmptyViewGONEViewVISIBLE = androidDatabindingMVMVVMViewPropertyCallbackIsEmptyGet ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        if ((dirtyFlags & 0x7L) != 0) {

                this.noContentView.setVisibility(androidDatabindingMVMVVMViewPropertyCallbackIsEmptyGetViewVisibleViewGONE);
                    this.recyclerView.setVisibility(viewModelIsEmptyViewGONEViewVISIBLE);
        }
        // attachTo runs only for a new or invalidated model (0x1 or 0x4), not when only property
        // 629 changed, and never for a null model.
        if ((dirtyFlags & 0x5L) != 0) {

            if (viewModel != null) {
                viewModel.attachTo(this.recyclerView);
            }
        }
    }
}
