/*
 * Abstract data-binding base for a been-here restaurant row. It keeps the restaurant snippet and
 * the action button passed in by a subclass, and a BeenHereItemViewModel item that subclasses set
 * through setItem.
 */
package app.ui.binding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zomato.ui.android.buttons.ZTextButton;
import com.zomato.ui.android.iconFonts.IconFont;
import com.zomato.ui.android.nitro.snippets.restaurant.NitroRestaurantSnippet;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;

import app.user.profile.beenhere.BeenHereItemViewModel;

public abstract class RestaurantSnippetBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE = 0;

    public final NitroRestaurantSnippet restaurantSnippet;
    public final ZTextButton actionButton;

    public BeenHereItemViewModel item;

    /**
     * The icon and subtitle views are accepted as parameters, but only the snippet and the action
     * button are kept as fields.
     */
    public RestaurantSnippetBinding(Object bindingComponent, View root, int localFieldCount,
                              IconFont iconFont, NitroTextView subtitleText,
                              NitroRestaurantSnippet restaurantSnippet,
                              ZTextButton actionButton
    ) {
        super(bindingComponent, root, localFieldCount);
        this.restaurantSnippet = restaurantSnippet;
        this.actionButton = actionButton;
    }

    public abstract void setItem(BeenHereItemViewModel item);
}
