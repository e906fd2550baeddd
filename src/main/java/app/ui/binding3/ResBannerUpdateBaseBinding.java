package app.ui.binding3;

import android.view.View;

import app.restaurant.detail.BannerUpdateViewModel;

/**
 * Binding of a restaurant's update banner, bound to its view model.
 */
public abstract class ResBannerUpdateBaseBinding extends SingleItemBinding {
    public BannerUpdateViewModel mItem;

    public ResBannerUpdateBaseBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setItem(BannerUpdateViewModel item);
}
