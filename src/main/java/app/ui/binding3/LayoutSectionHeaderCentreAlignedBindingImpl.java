package app.ui.binding3;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout_section_header_centre_aligned, a layout that declares no variables (see {@link PlainLayoutBinding}).
 */
public class LayoutSectionHeaderCentreAlignedBindingImpl extends PlainLayoutBinding {

    public LayoutSectionHeaderCentreAlignedBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
