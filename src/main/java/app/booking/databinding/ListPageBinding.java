/*
 * Binds a VelraZoViewModel to a page holding an included header, a RecyclerView and an action
 * button. Setters and observer callbacks OR bits into mDirtyFlags under the lock and request a
 * rebind. executeBindings then swaps the flags to zero, reads only the model fields whose bits are
 * set, and pushes them into the views before running the header binding. Observation slot 0
 * follows the header object and slot 1 follows the model.
 */
package app.booking.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zomato.ui.android.R;
import com.zomato.ui.android.buttons.ZUKButton;

import app.ui.binding2.PageHeaderLayoutBinding;
import velrazo.VelraZoViewModel;
import velrazo.adapter.VelraZoAdapter;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import ui.pageheader.PageHeaderViewModel;

public class ListPageBinding extends ContentBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;

    static {
        // Five slots in all: views at indices 0 to 3, and the included header at 4, which sits
        // under the view at index 1.
        INCLUDES = new ViewDataBinding.IncludedLayouts(5);
        INCLUDES.setIncludes(1, new String[] {"page_header_layout"}, new int[] {4}, new int[] {R.layout.page_header_layout});
    }

    /**
     * Bits: 0x1 header, 0x2 model replaced, 0x4 adapter, 0x8 done listener, 0x10 expanded, 0x20
     * full refresh. The value -1 holds until the constructor's invalidateAll sets 0x20.
     */
    public long mDirtyFlags = -1L;

    public final PageHeaderLayoutBinding headerBinding;

    public final ZUKButton actionButton;

    public final FrameLayout headerFrame;

    public final RecyclerView recyclerView;

    public final LinearLayout contentLayout;

    public ListPageBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, INCLUDES, null));
    }

    private ListPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observation slots, one for the header and one for the model.
        super(bindingComponent, root, 2);
        this.headerFrame = (FrameLayout) bindings[0];
        this.headerFrame.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        headerBinding = (PageHeaderLayoutBinding) bindings[4];
        setContainedBinding(headerBinding);
        this.recyclerView = (RecyclerView) bindings[2];
        this.recyclerView.setTag(null);
        this.actionButton = (ZUKButton) bindings[3];
        this.actionButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is in every mask tested in executeBindings, so this bit alone refreshes all
                // four outputs.
                mDirtyFlags = 0x20L;
        }
        headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // Only id 825 is handled and any other id returns false. A value that is not a
            // VelraZoViewModel throws ClassCastException.
            if (825 == variableId) {
                setViewModel((VelraZoViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setViewModel(VelraZoViewModel ViewModel) {
        // Slot 1 routes the model's notifications to onChangeViewModel. Bit 0x2 is in every view
        // mask, so a new model refreshes the header, adapter, listener and enabled state.
        updateRegistration(1, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(825);
        super.requestRebind();
    }
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        headerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Changes on the header object mark 0x1, which rereads viewModel.header.
                return onChangeHeaderState(fieldId);
            case 1 :
                return onChangeViewModel(fieldId);
        }
        return false;
    }
    public final boolean onChangeHeaderState(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModel(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 446) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 576) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 717) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 718) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so notifications during this pass mark bits
        // for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        VelraZoViewModel viewModel = this.viewModel;
        // With a null model every value keeps its default: the button is disabled with no
        // listener, and the list gets a null adapter.
        boolean viewModelExpanded = false;
        android.view.View.OnClickListener viewModelDoneListener = null;
        PageHeaderViewModel viewModelHeader = null;
        VelraZoAdapter viewModelAdapter = null;

        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x32L) != 0) {

                if (viewModel != null) {
                    // read viewModel.expanded
                    viewModelExpanded = viewModel.expanded;
                }
            }
            if ((dirtyFlags & 0x2aL) != 0) {

                if (viewModel != null) {
                    // read viewModel.doneListener
                    viewModelDoneListener = viewModel.doneListener;
                }
            }
            if ((dirtyFlags & 0x26L) != 0) {

                if (viewModel != null) {
                    // read viewModel.adapter
                    viewModelAdapter = viewModel.adapter;
                }
            }
            if ((dirtyFlags & 0x23L) != 0) {

                if (viewModel != null) {
                    // read viewModel.header
                    viewModelHeader = viewModel.header;
                }
                // Moves observation slot 0 to the header the model now holds, so changes on it
                // land in onChangeHeaderState.
                updateRegistration(0, viewModelHeader);
            }
        }
        if ((dirtyFlags & 0x23L) != 0) {

            this.headerBinding.setHeader(viewModelHeader);
        }
        if ((dirtyFlags & 0x26L) != 0) {

            this.recyclerView.setAdapter(viewModelAdapter);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            this.actionButton.setOnClickListener(viewModelDoneListener);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // Example: id 718 marks 0x10, so only the 0x32 checks pass; expanded is reread and
            // setEnabled runs, while the adapter and listener are left alone.
            this.actionButton.setEnabled(viewModelExpanded);
        }

        // The header binding applies the value just given to setHeader during this same pass.
        executeBindingsOn(headerBinding);
    }
}
