package app.ui.binding3;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of review_text_snippet_layout, a layout that declares no variables (see {@link PlainLayoutBinding}).
 */
public class ReviewTextSnippetLayoutBindingImpl extends PlainLayoutBinding {

    public ReviewTextSnippetLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
