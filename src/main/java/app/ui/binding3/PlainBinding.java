/*
 * Declares a data-binding layout with no referenced views, whose only variable is a
 * PhotoItemViewModel that a subclass sets through setViewModel.
 */
package app.ui.binding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.user.profile.feed.PhotoItemViewModel;

public abstract class PlainBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE = 0;

    public PhotoItemViewModel viewModel;

    public PlainBinding(Object obj, View view, int i) {
        super(obj, view, i);
    }

    public abstract void setViewModel(PhotoItemViewModel photoItemViewModel);
}
