package app.ui.binding3;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout_rating_snippet_item, a layout that declares no variables (see {@link PlainLayoutBinding}).
 */
public class LayoutRatingSnippetItemBindingImpl extends PlainLayoutBinding {

    public LayoutRatingSnippetItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
