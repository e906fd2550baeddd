/*
 * Abstract base for the rating row binding. It holds the rated view, the main text view and the
 * RatingDataSource that a subclass binds into them, and its constructor only stores the views it
 * is handed.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.ui.rating.RatingDataSource;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;
import com.zomato.ui.android.rating.RatedView;

public abstract class RatingBinding extends ViewDataBinding {
    @NonNull
    public final RatedView ratedView;
    @NonNull
    public final NitroTextView textView;

    public RatingDataSource rating;

    public RatingBinding(Object _bindingComponent, View _root, int _localFieldCount, 
            RatedView ratedView,
            NitroTextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ratedView = ratedView;
        this.textView = textView;
    }
}
