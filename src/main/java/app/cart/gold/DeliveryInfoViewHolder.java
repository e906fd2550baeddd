package app.cart.gold;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.library.zomato.ordering.R;
import com.zomato.ui.android.buttons.ZTextButton;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;

/**
 * Holds the delivery info views; when a listener is given, the whole row is clickable.
 */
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

    public DeliveryInfoViewHolder(View view, View.OnClickListener onClickListener) {
        super(view);
        this.rootView = view;
        this.titleView = (NitroTextView) view.findViewById(R.id.text_view_delivery_title);
        this.imageView = (ImageView) view.findViewById(R.id.image);
        this.actionButton = (ZTextButton) view.findViewById(R.id.text_button_right_action);
        this.areaView = (NitroTextView) view.findViewById(R.id.text_view_delivery_area);
        this.errorView = (NitroTextView) view.findViewById(R.id.error_text);
        this.descriptionView = (NitroTextView) view.findViewById(R.id.description_text);
        this.subDescriptionView = (NitroTextView) view.findViewById(R.id.sub_description_text);
        this.imageContainer = (RelativeLayout) view.findViewById(R.id.image_container);
        this.clickListener = onClickListener;
        View.OnClickListener onClickListener2 = this.clickListener;
        // With a null listener, no click handler is set on the row.
        if (onClickListener2 != null) {
            this.rootView.setOnClickListener(onClickListener2);
        }
    }
}
