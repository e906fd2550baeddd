/*
 * Holds the views of the order token card and the current TokenItemViewModel for the binding
 * subclass, which supplies setViewModel. The constructor stores the views it is given; the
 * subclass decides which binding slot fills each one and clears their tags.
 */
package app.orderrating.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.orderstatus.token.TokenItemViewModel;
import com.zomato.ui.lib.atom.ZTextView;

public abstract class OrderTokenBindingBase extends ViewDataBinding {
    public static final int DEFAULT_ID = 0;

    public final ZTextView buildingAddressText;
    public final ZTextView buildingNameText;
    public final ImageView cafeImage;
    public final ZTextView tokenLabelText;

    public final ZTextView tokenNumberText;
    /**
     * The subclass assigns this in setViewModel, where it also registers the model for change
     * events.
     */
    public TokenItemViewModel viewModel;

    public OrderTokenBindingBase(Object bindingComponent, View root, int localFieldCount, ZTextView buildingAddressText,
            ZTextView buildingNameText, ImageView cafeImage, ZTextView tokenNumberText, ZTextView tokenLabelText
    ) {
        super(bindingComponent, root, localFieldCount);

        this.buildingAddressText = buildingAddressText;
        this.buildingNameText = buildingNameText;
        this.cafeImage = cafeImage;
        this.tokenLabelText = tokenLabelText;
        this.tokenNumberText = tokenNumberText;
    }

    public abstract void setViewModel(TokenItemViewModel tokenItemViewModel);
}
