package app.ui.binding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.red.unlock.UnlockItemHolder;
import com.zomato.ui.lib.snippets.RatingSnippetItem;

/**
 * Exposes one rating item and an UnlockItemHolder, whose setter a subclass implements.
 */
public abstract class ViewDataBindingBase3 extends ViewDataBinding {
    public static final int defaultId = 0;
    public final RatingSnippetItem ratingItem;
    public UnlockItemHolder viewModel;

    public abstract void setViewModel(UnlockItemHolder unlockItemHolder);

    public ViewDataBindingBase3(Object _bindingComponent, View _root, int _localFieldCount, RatingSnippetItem ratingItem2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ratingItem = ratingItem2;
    }
}
