package app.ui.binding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of page_header_layout_uikit, the layout that {@link PageHeaderBindingImpl} binds.
 */
public class PageHeaderLayoutUikitBinding extends PageHeaderBindingImpl {

    public PageHeaderLayoutUikitBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
