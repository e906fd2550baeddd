package app.ui.binding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.ui.binding3.PlainLayoutBinding;

/**
 * Binding of layout_review_summary, a layout that declares no variables (see {@link PlainLayoutBinding}).
 */
public class LayoutReviewSummaryBinding extends PlainLayoutBinding {

    public LayoutReviewSummaryBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
