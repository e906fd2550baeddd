package app.ui.binding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of feed_type, the layout that {@link FeedTypeIconBinding} binds.
 */
public class FeedTypeBinding extends FeedTypeIconBinding {

    public FeedTypeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
