/*
 * Keeps the three views of one histogram row, a progress bar and two texts, and that row's view
 * model for a generated subclass to bind. The views are set once in the constructor.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.ProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.zomato.ui.lib.atom.ZTextView;
import restaurant.reviews.HistogramItemViewModel;

/**
 * The generated base of {@link RatingHistogramBinding}: the layout's views with ids and its variables.
 */
public abstract class RatingHistogramBase extends ViewDataBinding {
    public final ProgressBar progressBar;
    public final ZTextView valueTextView;
    public final ZTextView ratingTextView;
    /**
     * Protected with no setter or getter here, so only subclasses read or write it.
     */
    protected HistogramItemViewModel viewModel;

    protected RatingHistogramBase(DataBindingComponent bindingComponent, View root, int localFieldCount, ProgressBar progressBar, ZTextView valueTextView, ZTextView ratingTextView) {
        super(bindingComponent, root, localFieldCount);
        this.progressBar = progressBar;
        this.valueTextView = valueTextView;
        this.ratingTextView = ratingTextView;
    }
}
