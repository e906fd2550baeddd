/*
 * Declares an abstract binding with no view fields that holds a ReviewCardViewModel in viewModel,
 * supplied through setEmptyModel. NONE is the constant 0.
 */
package app.ui.binding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.restaurant.detail.ReviewCardViewModel;

public abstract class EmptyStateBinding extends ViewDataBinding {

    public static final int NONE;
    
    public ReviewCardViewModel viewModel;

    static {
        NONE = 0;
    }

    public EmptyStateBinding(Object obj, View view, int i) {
        super(obj, view, i);
    }

    public abstract void setEmptyModel(ReviewCardViewModel reviewCardViewModel);
}
