/*
 * Abstract binding for a text view inside a FrameLayout, holding both views and the
 * TagPillViewModel that ReviewTagPillBinding reads when it binds them.
 */
package app.photo.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.zomato.ui.lib.atom.ZTextView;

import review.viewmodels.TagPillViewModel;

public abstract class FrameTextBinding extends ViewDataBinding {

    public final FrameLayout container;

    public final ZTextView textView;

    public TagPillViewModel viewModel;

    public FrameTextBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout container, ZTextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.textView = textView;
    }
}
