/*
 * Base binding for a draft list item: a linear container with one title text view, plus a
 * DraftItemViewModel slot that is assigned through the abstract setViewModel.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.drafts.page.DraftItemViewModel;

import com.zomato.ui.lib.atom.ZTextView;

public abstract class LinearTextBinding extends ViewDataBinding {

    public static final int viewIds;

    static {
        viewIds = 0;
    }

    @NonNull
    public final LinearLayout container;
    @NonNull
    public final ZTextView titleText;

    @Bindable
    public DraftItemViewModel viewModel;

    /**
     * The super call must come first in Java; afterwards the container and title view are kept as
     * final fields for subclasses and callers.
     */
    public LinearTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout container, ZTextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.titleText = titleText;
    }

    public abstract void setViewModel(final @Nullable DraftItemViewModel draftItemViewModel);
}
