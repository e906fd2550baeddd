/*
 * Base binding for a menu section shown in a RecyclerView, holding the list view and the
 * MenuSectionViewModel slot. RecyclerNoContentBinding extends it and adds an empty-state view
 * whose visibility follows the model.
 */
package app.ui.binding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import f.c.a.g.dailytextmenu.MenuSectionViewModel;

public abstract class RecyclerListBinding extends ViewDataBinding {
    public static final int viewIds;

    static {
        viewIds = 0;
    }

    @NonNull
    public final RecyclerView recyclerView;

    @Bindable
    public MenuSectionViewModel viewModel;

    /**
     * Forwards the framework arguments and keeps the list view in a final field, so it cannot be
     * swapped after construction.
     */
    public RecyclerListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(@Nullable final MenuSectionViewModel viewModel);
}
