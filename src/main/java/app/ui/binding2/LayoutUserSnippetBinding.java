package app.ui.binding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout_user_snippet, the layout that {@link UserSnippetBinding2} binds.
 */
public class LayoutUserSnippetBinding extends UserSnippetBinding2 {

    public LayoutUserSnippetBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
