package app.ui.binding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of feed_header_snippet under the name the data binder mapper uses; the layout is the one
 * that {@link FeedHeaderSnippetBinding} binds.
 */
public class WalletViewModel extends FeedHeaderSnippetBinding {

    public WalletViewModel(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
