/*
 * Holds typed references to the views of an accordion row layout: a button, an icon, an image, and
 * title and subtitle texts. They are final fields set once by this constructor when a subclass
 * maps the inflated layout.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.zomato.ui.android.imageViews.ZImageView;
import com.zomato.ui.lib.atom.ZButton;
import com.zomato.ui.lib.atom.ZTextView;

public abstract class AccordionType2Binding extends ViewDataBinding {
    @NonNull
    public final ZButton button;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final ZImageView image;
    @NonNull
    public final ZTextView titleText;
    @NonNull
    public final ZTextView subtitleText;

    /**
     * Passes the binding component, root view and count of observed local fields to
     * ViewDataBinding first, as Java requires, then stores the five view references.
     */
    public AccordionType2Binding(Object _bindingComponent, View _root, int _localFieldCount,
            ZButton button, ImageView icon, ZImageView image, ZTextView titleText, ZTextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.icon = icon;
        this.image = image;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
