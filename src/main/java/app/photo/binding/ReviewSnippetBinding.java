/*
 * Abstract base for review snippet bindings that forwards the binding component, root view and
 * observed-field count to ViewDataBinding. The static bind looks up the binding of an already
 * inflated view.
 */
package app.photo.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zomato.library.mediakit.reviews.views.ReviewTextSnippetForList;
import com.zomato.ui.android.nitro.snippets.user.NitroUserSnippet;
import com.zomato.ui.android.separatorNew.NitroZSeparator;
import com.zomato.ui.android.snippets.SocialActionSnippet;

public abstract class ReviewSnippetBinding extends ViewDataBinding {

    public ReviewSnippetBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            NitroUserSnippet nitroUserSnippet,
            ReviewTextSnippetForList reviewTextSnippet,
            NitroZSeparator snippetTopSeparator,
            SocialActionSnippet socialSnippet) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /** Binds an already inflated view of this binding's layout. */
    public static ReviewSnippetBinding bind(View view) {
        // The generic result type is inferred from this return type, so a view bound to another
        // binding class fails with ClassCastException here.
        return androidx.databinding.DataBindingUtil.bind(view);
    }
}
