package app.ui.binding3;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout_section_header_with_image, a layout that declares no variables (see {@link PlainLayoutBinding}).
 */
public class LayoutSectionHeaderWithImageBindingImpl extends PlainLayoutBinding {

    public LayoutSectionHeaderWithImageBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
