/*
 * Declares the abstract data-binding class for a layout with a page header include, an empty-state
 * view and a progress view, bound to a SeatedFlowViewModel instead of a rating model.
 */
package app.booking.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zomato.ui.android.emptyStates.NoContentView;
import com.zomato.ui.android.progressView.ZProgressView;

import app.book.seated.ui.SeatedFlowViewModel;
import app.ui.binding2.PageHeaderLayoutBinding;

public abstract class SecondaryContentBinding extends ViewDataBinding {
    @NonNull
    public final PageHeaderLayoutBinding headerLayout;
    @NonNull
    public final NoContentView noContentView;
    @NonNull
    public final ZProgressView progressView;
    public SeatedFlowViewModel mViewModel;

    public SecondaryContentBinding(Object _bindingComponent, View _root, int _localFieldCount
            , PageHeaderLayoutBinding headerLayout
            , NoContentView noContentView
            , ZProgressView progressView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerLayout = headerLayout;
        this.noContentView = noContentView;
        this.progressView = progressView;
    }

    /**
     * Subclasses implement this to store the model in mViewModel and bind its values to the three
     * views.
     */
    public abstract void setViewModel(@Nullable SeatedFlowViewModel viewModel);
}
