package app.ui.binding3;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of review_tag_search_layout, the layout that {@link ShimmerBinding5} binds
 * (SearchTagsBinding includes it as that binding).
 */
public class ReviewTagSearchLayoutBindingImpl extends ShimmerBinding5 {

    public ReviewTagSearchLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
