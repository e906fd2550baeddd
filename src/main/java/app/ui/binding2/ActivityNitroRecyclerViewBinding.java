package app.ui.binding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of activity_nitro_recycler_view, the layout that {@link ToolbarRecyclerBindingImpl} binds.
 */
public class ActivityNitroRecyclerViewBinding extends ToolbarRecyclerBindingImpl {

    public ActivityNitroRecyclerViewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
