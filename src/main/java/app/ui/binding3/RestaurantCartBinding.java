/*
 * Base binding for a restaurant cart snippet that keeps one view reference and offers a static
 * helper to bind a layout that is already inflated.
 */
package app.ui.binding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.zomato.ui.lib.atom.ZCircleIconView;
import com.zomato.ui.lib.organisms.snippets.rescards.v2type3.ZV2RestaurantCartType3;

public abstract class RestaurantCartBinding extends ViewDataBinding {

    public static final int viewIds;

    static {
        viewIds = 0;
    }

    @NonNull
    public final View rootView;

    public RestaurantCartBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ZV2RestaurantCartType3 cart,
            View view, ZCircleIconView viewCart) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootView = view;
    }

    /** Binds an already inflated view of this binding's layout. */
    public static RestaurantCartBinding bindView(View view) {
        // DataBindingUtil.bind infers its return type from this method. The layout's binding class
        // must therefore extend RestaurantCartBinding, or the implicit cast fails with a
        // ClassCastException.
        return androidx.databinding.DataBindingUtil.bind(view);
    }
}
