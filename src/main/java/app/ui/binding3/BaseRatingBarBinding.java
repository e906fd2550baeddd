package app.ui.binding3;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zomato.ui.lib.atom.ZButton;
import com.zomato.ui.lib.organisms.snippets.ratingBar.ZStarRatingBar;

import app.restaurant.detail.RestaurantRatingViewModel;

/**
 * Base of the binding of item_res_rating (RatingBarBinding): the star bar and the two buttons under
 * it, driven by the restaurant's rating view model in ratingData.
 */
public abstract class BaseRatingBarBinding extends ViewDataBinding {

    public final ZStarRatingBar zStarRatingBar;

    public final ZButton zButton;

    public final ZButton zButton2;

    public RestaurantRatingViewModel mRatingData;

    public BaseRatingBarBinding(Object bindingComponent, View root, int localFieldCount,
                                ZStarRatingBar zStarRatingBar, ZButton zButton, ZButton zButton2) {
        super(bindingComponent, root, localFieldCount);
        this.zStarRatingBar = zStarRatingBar;
        this.zButton = zButton;
        this.zButton2 = zButton2;
    }

    public abstract void setRatingData(RestaurantRatingViewModel ratingData);

    /** Binds an already inflated view of item_res_rating. */
    public static BaseRatingBarBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
