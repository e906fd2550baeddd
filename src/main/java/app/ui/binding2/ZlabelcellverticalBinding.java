package app.ui.binding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of zlabelcellvertical, the merge layout that {@link ListItemTextBinding} binds.
 */
public class ZlabelcellverticalBinding extends ListItemTextBinding {

    public ZlabelcellverticalBinding(DataBindingComponent bindingComponent, View[] roots) {
        super(bindingComponent, roots);
    }
}
