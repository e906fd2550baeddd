/*
 * Abstract data binding for a layout with a toolbar and a recycler view inside a relative-layout
 * container, fed by a NitroRecyclerContract. Subclasses supply the views and implement setItem.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import f.b.b.b.recycler.NitroRecyclerContract;

public abstract class ToolbarRecyclerBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final RelativeLayout container;
    public final Toolbar toolbar;
    /**
     * Left for setItem implementations to assign; nothing here writes it.
     */
    public NitroRecyclerContract item;

    public ToolbarRecyclerBinding(Object bindingComponent, View root, int localFieldCount
            , RecyclerView recyclerView, RelativeLayout container
            , Toolbar toolbar
    ) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.container = container;
        this.toolbar = toolbar;
    }

    public abstract void setItem(@Nullable NitroRecyclerContract item);

}
