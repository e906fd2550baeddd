/*
 * Abstract binding base holding a separator view, title and subtitle texts, and a
 * SnippetOrderActionItem variable that subclasses set through setViewModel.
 */
package app.orderrating.ui;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import ordering.snippetaction.SnippetOrderActionItem;
import com.zomato.ui.lib.atom.ZTextView;

public abstract class TitleBaseBinding extends ViewDataBinding {

    public final View separator;
    public final ZTextView titleText;
    public final ZTextView subtitleText;
    // variables
    public SnippetOrderActionItem viewModel;

    public static final int DEFAULT_ID = 0;

    /**
     * Views are stored exactly as the subclass constructor passes them, and none is checked for
     * null here.
     */
    public TitleBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               View separator, ZTextView titleText, ZTextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.separator = separator;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public abstract void setViewModel(SnippetOrderActionItem viewModel);

}
