/*
 * Abstract data-binding base for a snippet layout made of an image view and a title text view,
 * plus a CounterFeatureViewModel variable. The concrete subclass passes in the views from the
 * inflated layout through the constructor, and implements setViewModel to push the model's values
 * into them.
 */
package app.orderrating.ui;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zomato.ui.android.imageViews.ZImageView;
import com.zomato.ui.lib.atom.ZTextView;

import app.menu.delegate.counterfeature.CounterFeatureViewModel;

/**
 * The generated base of {@link SnippetCounterFeatureBinding}: the snippet's image and title and its
 * view model variable.
 */
public abstract class SnippetCounterFeatureBindingBase extends ViewDataBinding {
    public final ZImageView image;
    public final ZTextView titleView;
    /**
     * The base never assigns this field, so it stays null until the subclass's setViewModel sets
     * it.
     */
    protected CounterFeatureViewModel viewModel;

    protected SnippetCounterFeatureBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                               ZImageView image, ZTextView titleView) {
        super(bindingComponent, root, localFieldCount);
        this.image = image;
        this.titleView = titleView;
    }

    public abstract void setViewModel(CounterFeatureViewModel viewModel);
}
