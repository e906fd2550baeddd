package app.ui.binding3;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of item_res_upcoming_booking, a layout that declares no variables (see {@link PlainLayoutBinding}).
 */
public class ItemResUpcomingBookingBindingImpl extends PlainLayoutBinding {

    public ItemResUpcomingBookingBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
