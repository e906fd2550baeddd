/*
 * Holds two plan cards, primary and secondary, and the search plan view model they show. Each card
 * is a relative layout with a heading text, a subheading text and an image. The constructor stores
 * the eight views once, and setItem is left to the subclass and accepts null.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zomato.ui.lib.atom.ZTextView;

import app.plan.viewmodel.SearchPlanViewModel;

/**
 * Base of the gold plan page's search section: a primary plan card and a secondary one, each with
 * a heading, a subheading and an image, bound to a SearchPlanViewModel.
 */
public abstract class SearchPlanSectionBase extends ViewDataBinding {
    public final RelativeLayout primaryContainer;
    public final ZTextView primaryHeadingText;
    public final ImageView primaryImage;
    public final ZTextView secondaryHeadingText;
    public final ImageView secondaryImage;
    public final RelativeLayout secondaryContainer;
    public final ZTextView secondarySubheadingText;
    public final ZTextView primarySubheadingText;

    /**
     * A public field, so code can assign it directly, skipping setItem and scheduling no rebind.
     */
    public SearchPlanViewModel viewModel;

    /**
     * Views arrive by position, and the two subheadings sit at opposite ends of the list. Swapping
     * any two ZTextViews compiles but shows one card's text on the other.
     */
    public SearchPlanSectionBase(Object bindingComponent, View root, int localFieldCount,
                                 RelativeLayout primaryContainer, ZTextView primaryHeadingText,
                                 ImageView primaryImage, ZTextView secondaryHeadingText,
                                 ImageView secondaryImage, RelativeLayout secondaryContainer,
                                 ZTextView secondarySubheadingText, ZTextView primarySubheadingText) {
        super(bindingComponent, root, localFieldCount);
        this.primaryContainer = primaryContainer;
        this.primaryHeadingText = primaryHeadingText;
        this.primaryImage = primaryImage;
        this.secondaryHeadingText = secondaryHeadingText;
        this.secondaryImage = secondaryImage;
        this.secondaryContainer = secondaryContainer;
        this.secondarySubheadingText = secondarySubheadingText;
        this.primarySubheadingText = primarySubheadingText;
    }

    public abstract void setItem(@Nullable SearchPlanViewModel item);
}
