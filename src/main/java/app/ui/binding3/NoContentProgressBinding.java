/*
 * Declares the abstract binding for a feedback screen whose layout has a no-content view and a
 * progress view, driven by a FeedbackViewModel. NoContentProgressBindingImpl implements
 * setViewModel and works out what these views show.
 */
package app.ui.binding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.red.goldrating.feedback.FeedbackViewModel;
import com.zomato.ui.android.emptyStates.NoContentView;
import com.zomato.ui.android.progressView.ZProgressView;

public abstract class NoContentProgressBinding extends ViewDataBinding {
    public final NoContentView noContentView;
    public final ZProgressView progressView;
    public FeedbackViewModel viewModel;

    public NoContentProgressBinding(Object bindingComponent, View view, int localFieldCount, NoContentView noContentView, ZProgressView progressView) {
        super(bindingComponent, view, localFieldCount);
        this.noContentView = noContentView;
        this.progressView = progressView;
    }

    public abstract void setViewModel(FeedbackViewModel viewModel);
}
