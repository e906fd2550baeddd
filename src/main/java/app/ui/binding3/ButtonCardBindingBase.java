/*
 * Holds the button card's five views as final fields for callers to reach directly; the generated
 * subclass looks them up and passes them in once, and the same views also go up to
 * AccordionType2Binding.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import com.zomato.ui.android.imageViews.ZImageView;
import com.zomato.ui.lib.atom.ZButton;
import com.zomato.ui.lib.atom.ZTextView;

/**
 * The generated base of {@link ButtonCardBinding}: the card's views with ids; it has no variables.
 */
public abstract class ButtonCardBindingBase extends AccordionType2Binding {
    public final ZButton bottomButton;
    public final ImageView icon;
    public final ZImageView image;
    public final ZTextView subtitle;
    public final ZTextView title;

    protected ButtonCardBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                    ZButton bottomButton, ImageView icon, ZImageView image, ZTextView subtitle,
                                    ZTextView title) {
        // The superclass call lists title before subtitle, the reverse of this constructor's own
        // parameter order.
        super(bindingComponent, root, localFieldCount, bottomButton, icon, image, title, subtitle);
        this.bottomButton = bottomButton;
        this.icon = icon;
        this.image = image;
        this.subtitle = subtitle;
        this.title = title;
    }
}
