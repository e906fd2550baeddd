/*
 * Holds the flow layout and text view of a deep-link button list layout together with its
 * HorizontalDeepLinkListButtonListVM, and offers a static bind helper for views that are already
 * inflated.
 */
package app.ui.binding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.newRestaurant.viewmodel.HorizontalDeepLinkListButtonListVM;
import com.zomato.ui.lib.atom.ZTextView;
import com.zomato.ui.lib.molecules.FlowLayout;

public abstract class DeepLinkListBinding extends ViewDataBinding {
    public HorizontalDeepLinkListButtonListVM viewModel;
    @NonNull
    public final FlowLayout flowLayout;
    public static final int DEFAULT_VALUE;
    @NonNull
    public final ZTextView textView;

    static {
        DEFAULT_VALUE = 0;
    }

    public DeepLinkListBinding(Object __databindingComponent, View __root, int __localFieldCount
        , FlowLayout flowLayout0, ZTextView zTextView0) {
        super(__databindingComponent, __root, __localFieldCount);
        this.flowLayout = flowLayout0;
        this.textView = zTextView0;
    }
    public abstract void setViewModel(@Nullable HorizontalDeepLinkListButtonListVM viewModel);

    /** Binds an already inflated view of this binding's layout. */
    public static DeepLinkListBinding bind(View view) {
        // DataBindingUtil.bind looks up the binding for the given view, and the result type is
        // inferred as DeepLinkListBinding from this method's return type.
        return androidx.databinding.DataBindingUtil.bind(view);
    }
}
