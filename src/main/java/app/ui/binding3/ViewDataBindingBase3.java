/*
 * Abstract data binding for a single RatingSnippetItem row bound to an UnlockItemHolder. Its
 * static inflate builds the view from layout_rating_snippet_item and wraps it in
 * LayoutRatingSnippetItemBindingImpl.
 */
package app.ui.binding3;

import android.view.View;
import android.view.ViewGroup;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import com.application.zomato.R;
import androidx.databinding.DataBindingUtil;

import app.red.unlock.UnlockItemHolder;
import com.zomato.ui.lib.snippets.RatingSnippetItem;

public abstract class ViewDataBindingBase3 extends ViewDataBinding {
    public static final int defaultId = 0;
    public final RatingSnippetItem ratingItem;
    public UnlockItemHolder viewModel;

    public abstract void setViewModel(UnlockItemHolder unlockItemHolder);

    public ViewDataBindingBase3(Object _bindingComponent, View _root, int _localFieldCount, RatingSnippetItem ratingItem2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ratingItem = ratingItem2;
    }

    /** Inflates the rating row (layout_rating_snippet_item) and binds it. */
    public static ViewDataBindingBase3 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false still uses the parent to build layout params, and returns
        // the inflated root itself instead of the parent; the binding needs that view as its root.
        View root = inflater.inflate(R.layout.layout_rating_snippet_item, parent, false);
        // The view is added only when asked and a parent exists; attachToParent with a null parent
        // returns a detached view.
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new LayoutRatingSnippetItemBindingImpl(DataBindingUtil.getDefaultComponent(), root);
    }
}
