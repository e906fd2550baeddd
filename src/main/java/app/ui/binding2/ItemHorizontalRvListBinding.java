package app.ui.binding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of item_horizontal_rv_list, the layout that {@link ItemAnimatorRecyclerBindingImpl} binds.
 */
public class ItemHorizontalRvListBinding extends ItemAnimatorRecyclerBindingImpl {

    public ItemHorizontalRvListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
