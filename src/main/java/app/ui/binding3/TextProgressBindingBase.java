/*
 * Holds the text view and progress bar of a review highlight row, plus the ReviewHighlightItem
 * that a subclass binds into them.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.ProgressBar;
import restaurant.reviews.ReviewHighlightItem;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.zomato.ui.lib.atom.ZTextView;

/**
 * The generated base of {@link TextProgressBinding}: the layout's views with ids and its variables.
 */
public abstract class TextProgressBindingBase extends ViewDataBinding {
    public final ZTextView textView;
    public final ProgressBar progressBar;
    /**
     * highlightItem is protected and is not set here, so it stays null until a subclass assigns
     * it.
     */
    protected ReviewHighlightItem highlightItem;

    protected TextProgressBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount, ZTextView textView, ProgressBar progressBar) {
        super(bindingComponent, root, localFieldCount);
        this.textView = textView;
        this.progressBar = progressBar;
    }
}
