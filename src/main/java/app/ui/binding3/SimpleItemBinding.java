/*
 * Declares an abstract binding with no view fields that holds a FeedItemViewModel in viewModel.
 */
package app.ui.binding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.user.profile.feed.FeedItemViewModel;

public abstract class SimpleItemBinding extends ViewDataBinding {
    
    public FeedItemViewModel viewModel;

    public SimpleItemBinding(Object obj, View view, int i) {
        super(obj, view, i);
    }
}
