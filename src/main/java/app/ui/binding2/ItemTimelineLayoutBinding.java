package app.ui.binding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of item_timeline_layout, the layout that {@link TimelineBinding} binds.
 */
public class ItemTimelineLayoutBinding extends TimelineBinding {

    public ItemTimelineLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
