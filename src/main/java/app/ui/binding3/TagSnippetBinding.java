/*
 * Gives typed access to a tag card's five views. The constructor hands the root and field count to
 * ViewDataBinding, then stores each view once in a final field.
 */
package app.ui.binding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zomato.ui.lib.atom.ZRoundedImageView;
import com.zomato.ui.lib.atom.ZTag;
import com.zomato.ui.lib.atom.ZTextView;

/**
 * Binding of a tag card: its image, tag, title, subtitle and footer text, with no variables.
 */
public abstract class TagSnippetBinding extends ViewDataBinding {
    public final ZTextView subtitle;
    public final ZTextView title;
    public final ZRoundedImageView image;
    public final ZTag tag;
    public final ZTextView header;

    /**
     * The parameter order is subtitle, title, image, tag, header. The three ZTextView slots accept
     * each other silently, so callers must keep this exact order.
     */
    public TagSnippetBinding(Object bindingComponent, View root, int localFieldCount, ZTextView subtitle, ZTextView title,
                             ZRoundedImageView image, ZTag tag, ZTextView header) {
        super(bindingComponent, root, localFieldCount);
        this.subtitle = subtitle;
        this.title = title;
        this.image = image;
        this.tag = tag;
        this.header = header;
    }
}
