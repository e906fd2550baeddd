package app.ui.binding3;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout_tag_event_listing, a layout that declares no variables (see {@link PlainLayoutBinding}).
 */
public class LayoutTagEventListingBindingImpl extends PlainLayoutBinding {

    public LayoutTagEventListingBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
