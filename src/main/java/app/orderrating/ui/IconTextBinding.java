/*
 * Declares the view handles for a layout with two icon-font text views and one text view, plus a
 * public SnippetSimpleTextWithIconViewModel slot that concrete subclasses fill through
 * setFormData.
 */
package app.orderrating.ui;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.ui.snippet.textwithicon.SnippetSimpleTextWithIconViewModel;
import com.zomato.ui.lib.atom.ZIconFontTextView;
import com.zomato.ui.lib.atom.ZTextView;

public abstract class IconTextBinding extends ViewDataBinding {
    public static final int DEFAULT_FLAG = 0;
    public SnippetSimpleTextWithIconViewModel formData;
    public final ZIconFontTextView firstIcon;
    public final ZIconFontTextView secondIcon;
    public final ZTextView text;

    public abstract void setFormData(SnippetSimpleTextWithIconViewModel snippetSimpleTextWithIconViewModel);

    /**
     * The int goes unchanged to ViewDataBinding as its count of observed fields; the three views
     * are stored in the order given.
     */
    public IconTextBinding(Object obj, View view, int i, ZIconFontTextView zIconFontTextView, ZIconFontTextView zIconFontTextView2, ZTextView zTextView) {
        super(obj, view, i);
        this.firstIcon = zIconFontTextView;
        this.secondIcon = zIconFontTextView2;
        this.text = zTextView;
    }
}
