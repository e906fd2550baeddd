package app.ui.binding3;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of user_review_snippet, a layout that declares no variables (see {@link PlainLayoutBinding}).
 */
public class UserReviewSnippetBindingImpl extends PlainLayoutBinding {

    public UserReviewSnippetBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
