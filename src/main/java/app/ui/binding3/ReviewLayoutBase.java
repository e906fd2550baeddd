/*
 * Keeps seven views of a review block, six texts and a linear layout, for a subclass to fill. It
 * declares no variables, and all it does is store the views passed to its constructor.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.zomato.ui.lib.atom.ZTextView;

/**
 * Binding of a review block: its texts and the row that holds them, with no variables.
 */
public abstract class ReviewLayoutBase extends ViewDataBinding {
    public final ZTextView headerText;
    public final LinearLayout textContainer;
    public final ZTextView primaryText;
    public final ZTextView secondaryText;
    public final ZTextView firstInfoText;
    public final ZTextView secondInfoText;
    public final ZTextView footerText;

    /**
     * Views arrive by position, and five of the six text parameters share one type. Two of them
     * passed in the wrong order still compile but end up in each other's fields.
     */
    public ReviewLayoutBase(Object bindingComponent, View root, int localFieldCount, ZTextView headerText,
                            LinearLayout textContainer, ZTextView primaryText, ZTextView secondaryText,
                            ZTextView firstInfoText, ZTextView secondInfoText, ZTextView footerText) {
        super(bindingComponent, root, localFieldCount);
        this.headerText = headerText;
        this.textContainer = textContainer;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.firstInfoText = firstInfoText;
        this.secondInfoText = secondInfoText;
        this.footerText = footerText;
    }
}
