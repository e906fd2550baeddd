/*
 * Holds the views of a cart menu item row, including the quantity stepper, and the listener that
 * receives add and remove requests for an order item. MenuItemStepperListener wires the stepper to
 * that listener and reads the listener from this holder on every tap, so a later change to the
 * field takes effect.
 */
package app.cart.gold;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.data.OrderItem;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;
import com.zomato.ui.lib.molecules.ZStepper;

public class MenuItemViewHolder extends RecyclerView.ViewHolder {
    /**
     * Null when the holder is built with the one-argument constructor.
     */
    public MenuItemActionListener listener;
    public TextView costView;
    public TextView costWithoutDiscountView;
    public TextView descriptionView;
    public TextView titleView;
    public TextView totalCostView;
    public TextView totalDiscountCostView;
    public ZStepper stepper;
    public View separatorView;
    public ImageView vegNonVegIcon;
    public NitroTextView quantityView;
    public TextView bottomKeyView;
    public TextView bottomValueView;
    public View rootView;

    public MenuItemViewHolder(View view, MenuItemActionListener menuItemActionListener) {
        super(view);
        this.listener = menuItemActionListener;
        this.rootView = view;
        // itemView is the view passed to the constructor, so these lookups find the same views as
        // lookups on rootView would.
        this.titleView = (TextView) this.itemView.findViewById(R.id.tv_menu_item_title);
        this.descriptionView = (TextView) this.itemView.findViewById(R.id.tv_menu_item_description);
        this.costView = (TextView) this.itemView.findViewById(R.id.tv_menu_item_cost);
        this.costWithoutDiscountView = (TextView) this.itemView.findViewById(R.id.tv_menu_item_cost_without_discount);
        this.totalCostView = (TextView) this.itemView.findViewById(R.id.tv_menu_item_total_cost);
        this.totalDiscountCostView = (TextView) this.itemView.findViewById(R.id.tv_menu_item_total_discount_cost);
        this.stepper = (ZStepper) this.itemView.findViewById(R.id.stepper_menu_item);
        this.separatorView = this.itemView.findViewById(R.id.menu_item_separator);
        this.vegNonVegIcon = (ImageView) this.itemView.findViewById(R.id.veg_non_veg_icon);
        this.quantityView = (NitroTextView) this.itemView.findViewById(R.id.order_summary_item_quantity);
        // The bottom key and value views are cast to NitroTextView but stored as TextView, so
        // callers see only the TextView methods.
        this.bottomKeyView = (NitroTextView) this.itemView.findViewById(R.id.tv_menu_item_bottom_key);
        this.bottomValueView = (NitroTextView) this.itemView.findViewById(R.id.tv_menu_item_bottom_value);
    }

    public MenuItemViewHolder(View view) {
        this(view, null);
    }

    /**
     * Receives the order item whose quantity the stepper changed.
     */
    public interface MenuItemActionListener {
        void onAddItem(OrderItem orderItem);

        void onRemoveItem(OrderItem orderItem);
    }
}
