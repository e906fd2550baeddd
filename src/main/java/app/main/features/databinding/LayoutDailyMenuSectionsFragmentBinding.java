/*
 * Binds one daily menu section. The model's isEmpty flag chooses between the empty view and the
 * list. The list is attached only once the model has an adapter, and again only when the adapter
 * changes. Only changes to the whole model or to property 629 cause a rebind.
 */
package app.main.features.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.application.zomato.R;
import com.zomato.ui.android.emptyStates.NoContentView;

import f.c.a.g.dailytextmenu.MenuSectionViewModel;

/**
 * Binding of layout_daily_menu_sections_fragment: once the section's view model is set up
 * (property 629) its dishes go into the list, or the empty state shows when the section has none.
 */
public class LayoutDailyMenuSectionsFragmentBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;
    public final NoContentView emptyView;
    public MenuSectionViewModel mViewModel;
    private long dirtyFlags = -1;

    public LayoutDailyMenuSectionsFragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        this.recyclerView = (RecyclerView) root.findViewById(R.id.recycler_view);
        this.emptyView = (NoContentView) root.findViewById(R.id.empty_view);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setViewModel(MenuSectionViewModel viewModel) {
        // Observes the new model under local id 0 and stops observing the old one.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any MenuSectionViewModel is accepted whatever variableId says, and any other object
        // returns false.
        if (variable instanceof MenuSectionViewModel) {
            setViewModel((MenuSectionViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Changes to any other property return false, and no rebind follows.
        if (localFieldId == 0 && (fieldId == 0 || fieldId == 629)) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // The flags are cleared before reading, so a change during the bind sets them again.
            dirtyFlags = 0;
        }
        MenuSectionViewModel viewModel = mViewModel;
        // A missing model counts as not empty, so the list is shown and the empty view is hidden.
        boolean empty = viewModel != null && viewModel.isEmpty;
        emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
        // The list is attached once the section's adapter exists, and again only if it changes.
        if (viewModel != null && viewModel.adapter != null && recyclerView.getAdapter() != viewModel.adapter) {
            viewModel.attachTo(recyclerView);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This overwrites the other bits with 0x4 and asks for a full bind.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }
}
