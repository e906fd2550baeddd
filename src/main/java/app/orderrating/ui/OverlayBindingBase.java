/*
 * Base for bindings of a layout with a recycler view, a cart button and an observed LiveData of
 * NitroOverlayData; subclasses apply the data in setOverlayData. The static inflate creates the
 * layout through DataBindingUtil, which builds the binding class registered for that layout and
 * returns it as this base type.
 */
package app.orderrating.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.library.tonguestun.faworderingsdk.cart.ui.NewCartButton;
import com.zomato.ui.android.overlay.NitroOverlayData;

public abstract class OverlayBindingBase extends ViewDataBinding {
    public static final int DEFAULT_ID = 0;
    public final NewCartButton cartButton;
    public final RecyclerView recyclerView;
    /**
     * The subclass's setOverlayData sets this and also registers it for observation.
     */
    public androidx.lifecycle.MutableLiveData<NitroOverlayData> overlayData;

    public OverlayBindingBase(Object bindingComponent, View root, int localFieldCount, NewCartButton cartButton, RecyclerView recyclerView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.cartButton = cartButton;
        this.recyclerView = recyclerView;
    }

    public abstract void setOverlayData(androidx.lifecycle.MutableLiveData<NitroOverlayData> data);

    /** Inflates the cart fragment's layout (fw_cart_fragment) through its binding. */
    public static OverlayBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, com.library.tonguestun.faworderingsdk.R.layout.fw_cart_fragment, root, attachToRoot);
    }
}
