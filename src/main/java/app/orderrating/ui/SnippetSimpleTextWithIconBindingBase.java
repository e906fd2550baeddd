/*
 * Abstract data-binding base for a text row with an icon-font view on each side of a title. The
 * constructor stores the three views that the subclass passes from its inflated layout. The
 * subclass's setViewModel binds a SnippetSimpleTextWithIconViewModel to those views.
 */
package app.orderrating.ui;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.ui.snippet.textwithicon.SnippetSimpleTextWithIconViewModel;
import com.zomato.ui.lib.atom.ZIconFontTextView;
import com.zomato.ui.lib.atom.ZTextView;

/**
 * Base binding of the simple text snippet with an icon on each side (snippet_simple_text_with_icon).
 * The subclass binds a SnippetSimpleTextWithIconViewModel through setViewModel.
 */
public abstract class SnippetSimpleTextWithIconBindingBase extends ViewDataBinding {
    public final ZIconFontTextView leftIcon;
    public final ZIconFontTextView rightIcon;
    public final ZTextView titleView;
    /**
     * This field is public and not final, and the base never assigns it, so it reads as null until
     * the subclass's setViewModel stores a model.
     */
    public SnippetSimpleTextWithIconViewModel viewModel;

    public SnippetSimpleTextWithIconBindingBase(Object bindingComponent, View root, int localFieldCount,
            ZIconFontTextView leftIcon, ZIconFontTextView rightIcon, ZTextView titleView) {
        super(bindingComponent, root, localFieldCount);
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.titleView = titleView;
    }

    public abstract void setViewModel(SnippetSimpleTextWithIconViewModel viewModel);
}
