package app.ui.binding3;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout_rating_snippet_item under the name the mapper gives it: the rating row of
 * {@link ReviewRatingBinding}.
 */
public class LayoutRatingSnippetItemBindingImpl extends ReviewRatingBinding {

    public LayoutRatingSnippetItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
