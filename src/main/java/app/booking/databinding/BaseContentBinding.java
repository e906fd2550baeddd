/*
 * Declares the abstract data-binding class for a layout that has a page header include, an
 * empty-state view and a progress view, bound to a RateBookingViewModel; ContentBindingImpl fills
 * it in.
 */
package app.booking.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zomato.ui.android.emptyStates.NoContentView;
import com.zomato.ui.android.progressView.ZProgressView;

import app.book.rating.listeners.RateBookingViewModel;
import app.ui.binding2.PageHeaderLayoutBinding;

public abstract class BaseContentBinding extends ViewDataBinding {
    @NonNull
    public final PageHeaderLayoutBinding headerLayout;
    @NonNull
    public final NoContentView noContentView;
    @NonNull
    public final ZProgressView progressView;
    public RateBookingViewModel mViewModel;

    /**
     * _localFieldCount goes straight to ViewDataBinding as the number of observable slots the
     * subclass registers; ContentBindingImpl passes 6.
     */
    public BaseContentBinding(Object _bindingComponent, View _root, int _localFieldCount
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
     * ContentBindingImpl stores the model in mViewModel, observes it and schedules a rebind.
     */
    public abstract void setViewModel(@Nullable RateBookingViewModel viewModel);
}
