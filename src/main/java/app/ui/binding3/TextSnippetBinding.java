/*
 * Abstract data-binding base for a paragraph snippet whose title, subtitle and footer text views
 * are bound to a ParagraphViewModel. A subclass passes the views in and implements setItem, and
 * bind looks up the binding of an already inflated view.
 */
package app.ui.binding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zomato.ui.lib.atom.ZTextView;

import app.restaurant.detail.ParagraphViewModel;

public abstract class TextSnippetBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE = 0;

    public final ZTextView titleText;
    public final ZTextView subtitleText;
    public final ZTextView footerText;

    public ParagraphViewModel item;

    public TextSnippetBinding(Object bindingComponent, View root, int localFieldCount,
                              ZTextView titleText, ZTextView subtitleText, ZTextView footerText) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
    }

    public abstract void setItem(ParagraphViewModel item);

    /** Binds an already inflated view of this binding's layout. */
    public static TextSnippetBinding bind(View view) {
        // DataBindingUtil.bind takes its binding type from this return type, so the cast to
        // TextSnippetBinding happens without an explicit cast.
        return androidx.databinding.DataBindingUtil.bind(view);
    }
}
