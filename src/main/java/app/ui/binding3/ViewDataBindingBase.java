/*
 * Abstract data binding for a header with two rating snippets, an avatar image inside its
 * container, a name and a review text. It is bound to an EvdaVanHeaderItem through setViewModel,
 * which a concrete subclass implements.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.restaurant.pager.EvdaVanHeaderItem;
import com.zomato.ui.lib.atom.ZRoundedImageView;
import com.zomato.ui.lib.atom.ZTextView;
import com.zomato.ui.lib.snippets.RatingSnippetItem;

public abstract class ViewDataBindingBase extends ViewDataBinding {
    public final LinearLayout avatarContainer;
    public final ZRoundedImageView avatarImage;
    public final RatingSnippetItem firstRating;
    public final ZTextView nameText;
    public final RatingSnippetItem ratingItemSecond;
    public final ZTextView reviewText;
    public EvdaVanHeaderItem viewModel;

    public abstract void setViewModel(EvdaVanHeaderItem evdaVanHeaderItem);

    /**
     * Arguments are positional and their types repeat (two LinearLayouts, two RatingSnippetItems,
     * two ZTextViews), so the concrete subclass must keep this order or views end up in the wrong
     * fields.
     */
    public ViewDataBindingBase(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout headerContainer, RatingSnippetItem firstRating2, RatingSnippetItem ratingItemSecond2, LinearLayout avatarContainer2, ZRoundedImageView avatarImage2, ZTextView nameText2, ZTextView reviewText2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstRating = firstRating2;
        this.ratingItemSecond = ratingItemSecond2;
        this.avatarContainer = avatarContainer2;
        this.avatarImage = avatarImage2;
        this.nameText = nameText2;
        this.reviewText = reviewText2;
    }
}
