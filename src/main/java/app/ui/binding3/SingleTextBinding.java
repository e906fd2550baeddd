/*
 * Declares an abstract binding whose constructor takes a ZTextView and that holds a
 * RatingItemViewModel in viewModel, supplied through setSimpleModel. NONE is the constant 0.
 */
package app.ui.binding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.user.profile.feed.RatingItemViewModel;
import com.zomato.ui.lib.atom.ZTextView;

public abstract class SingleTextBinding extends ViewDataBinding {

    public static final int NONE;
    
    public RatingItemViewModel viewModel;

    static {
        NONE = 0;
    }

    public SingleTextBinding(Object obj, View view, int i, ZTextView zTextView) {
        super(obj, view, i);
    }

    public abstract void setSimpleModel(RatingItemViewModel ratingItemViewModel);
}
