/*
 * Abstract data binding for a label with a progress bar, holding both views and a
 * ReviewHighlightItem view model field. The constructor passes the binding component, root and
 * local field count to ViewDataBinding and keeps the two views.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import com.zomato.ui.lib.atom.ZTextView;
import restaurant.reviews.ReviewHighlightItem;

public abstract class LoaderTextBinding extends ViewDataBinding {
    public final ZTextView labelText;
    public final ProgressBar progressBar;
    public ReviewHighlightItem viewModel;

    public LoaderTextBinding(Object _bindingComponent, View _root, int _localFieldCount, ZTextView labelText2, ProgressBar progressBar2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.labelText = labelText2;
        this.progressBar = progressBar2;
    }
}
