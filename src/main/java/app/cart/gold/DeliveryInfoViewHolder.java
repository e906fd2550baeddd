/*
 * Holds the views of a cart row, found once when the holder is created so binding code can reach
 * them as fields. One holder type serves both the delivery info layout and the payment method
 * layout. A lookup whose id is not in the inflated view leaves its field null, so binding code
 * must only touch the fields that its layout has.
 */
package app.cart.gold;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.library.zomato.ordering.R;
import com.zomato.ui.android.buttons.ZTextButton;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;

public class DeliveryInfoViewHolder extends RecyclerView.ViewHolder {
    public NitroTextView areaView;
    public ZTextButton actionButton;
    public NitroTextView descriptionView;
    public NitroTextView subDescriptionView;
    public NitroTextView errorView;
    public ImageView imageView;
    public RelativeLayout imageContainer;
    public NitroTextView titleView;
    public View.OnClickListener clickListener;
    public View rootView;

    /**
     * The payment method row's views (layout item_cart_payment_method), as the cart adapter binds
     * them.
     */
    public NitroTextView header;
    public View container;
    public ImageView icon;
    public View arrow;
    public View titleContainer;
    public NitroTextView title;
    public View tag;
    public NitroTextView subtitle;
    public NitroTextView description;

    /**
     * The optional listener is stored in clickListener and attached to the whole row, so a tap
     * anywhere on the row reaches it.
     */
    public DeliveryInfoViewHolder(View view, View.OnClickListener onClickListener) {
        super(view);
        // rootView is the same view as itemView, and it is the view that receives the click
        // listener.
        this.rootView = view;
        this.titleView = (NitroTextView) view.findViewById(R.id.text_view_delivery_title);
        this.imageView = (ImageView) view.findViewById(R.id.image);
        this.actionButton = (ZTextButton) view.findViewById(R.id.text_button_right_action);
        this.areaView = (NitroTextView) view.findViewById(R.id.text_view_delivery_area);
        this.errorView = (NitroTextView) view.findViewById(R.id.error_text);
        this.descriptionView = (NitroTextView) view.findViewById(R.id.description_text);
        this.subDescriptionView = (NitroTextView) view.findViewById(R.id.sub_description_text);
        this.imageContainer = (RelativeLayout) view.findViewById(R.id.image_container);
        this.header = (NitroTextView) view.findViewById(R.id.header);
        this.container = view.findViewById(R.id.container);
        this.icon = (ImageView) view.findViewById(R.id.icon);
        this.arrow = view.findViewById(R.id.arrow);
        this.titleContainer = view.findViewById(R.id.title_container);
        this.title = (NitroTextView) view.findViewById(R.id.title);
        this.tag = view.findViewById(R.id.tag);
        this.subtitle = (NitroTextView) view.findViewById(R.id.subtitle);
        this.description = (NitroTextView) view.findViewById(R.id.description);
        this.clickListener = onClickListener;
        View.OnClickListener onClickListener2 = this.clickListener;
        // With a null listener the row gets no click handler at all.
        if (onClickListener2 != null) {
            this.rootView.setOnClickListener(onClickListener2);
        }
    }
}
