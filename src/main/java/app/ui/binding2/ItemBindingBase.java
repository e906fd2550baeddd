/*
 * Declares a binding that exposes the views of a restaurant snippet layout as final fields: title
 * and description texts, link and text buttons, icon, rating snippet and rating view, rounded
 * image, footer layout and footer texts. It also holds a RestaurantSnippetViewModel slot that
 * subclasses set through the abstract setRatingData. The constructor only stores the views it is
 * handed, and subclasses fill those views from the model. The static bind gets the binding for an
 * already inflated view through DataBindingUtil and casts it to this type.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.ui.snippets.restaurant.RestaurantSnippetViewModel;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zomato.ui.android.buttons.ZLinkButton;
import com.zomato.ui.android.buttons.ZTextButton;
import com.zomato.ui.android.customViews.ZRatingView;
import com.zomato.ui.lib.atom.ZIconFontTextView;
import com.zomato.ui.lib.atom.ZTextView;
import com.zomato.ui.lib.snippets.RatingSnippetItem;

public abstract class ItemBindingBase extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public RestaurantSnippetViewModel ratingData;
    public final ZTextView titleView;
    public final ZTextView descriptionView;
    public final ZLinkButton linkButton;
    public final RelativeLayout containerLayout;
    public final ZIconFontTextView leftIcon;
    public final RatingSnippetItem ratingSnippet;
    public final ZRatingView ratingView;
    public final RoundedImageView imageView;
    public final LinearLayout footerLayout;
    public final ZLinkButton ratingGoArrow;
    public final ZTextButton button;
    public final ZTextView footerView;
    public final ZTextView secondaryFooterView;
    public final ZTextView bottomTextView;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Each view argument except the ConstraintLayout is stored in the final field of the same
     * name. obj, view and i go unchanged to ViewDataBinding.
     */
    public ItemBindingBase(Object obj, View view, int i, ZTextView titleView, ZTextView descriptionView,
            ZLinkButton linkButton, RelativeLayout containerLayout, ZIconFontTextView leftIcon,
            RatingSnippetItem ratingSnippet, ZRatingView ratingView, RoundedImageView imageView,
            LinearLayout footerLayout, ZLinkButton ratingGoArrow, ZTextButton button, ZTextView footerView,
            ZTextView secondaryFooterView, ConstraintLayout layout, ZTextView bottomTextView) {
        super(obj, view, i);
        this.titleView = titleView;
        this.descriptionView = descriptionView;
        this.linkButton = linkButton;
        this.containerLayout = containerLayout;
        this.leftIcon = leftIcon;
        this.ratingSnippet = ratingSnippet;
        this.ratingView = ratingView;
        this.imageView = imageView;
        this.footerLayout = footerLayout;
        this.ratingGoArrow = ratingGoArrow;
        this.button = button;
        this.footerView = footerView;
        this.secondaryFooterView = secondaryFooterView;
        this.bottomTextView = bottomTextView;
    }

    public abstract void setRatingData(RestaurantSnippetViewModel restaurantSnippetViewModel);

    /** The binding of an inflated nitro_restaurant_snippet view. */
    public static ItemBindingBase bind(View view) {
        // The cast throws ClassCastException when DataBindingUtil returns a binding of some other
        // class for this view.
        return (ItemBindingBase) DataBindingUtil.bind(view);
    }
}
