package app.ui.binding3;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of item_upcoming_table_booking, a layout that declares no variables (see {@link PlainLayoutBinding}).
 */
public class ItemUpcomingTableBookingBindingImpl extends PlainLayoutBinding {

    public ItemUpcomingTableBookingBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
