/*
 * Holds direct references to the views of one order-history card row, found once when the holder
 * is constructed so binding code can set them without further lookups. The callbacks field is what
 * the click listeners in this package read to reach the adapter; they cast it to
 * OrderHistoryAdapter.OrderHistoryViewHolder, so it has to hold one before a click arrives.
 * setOrderStatus fills the status tag's text and colours from colour resource ids.
 */
package app.orderhistory.recyclerview.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.library.zomato.ordering.R;
import com.zomato.ui.android.customViews.ripplePulse.RippleBackground;
import com.zomato.ui.android.progressView.ZProgressView;
import com.zomato.ui.lib.atom.ZButton;
import com.zomato.ui.lib.atom.ZIconSupportTextView;
import com.zomato.ui.lib.atom.ZTextView;
import com.zomato.ui.lib.snippets.RatingSnippetItem;

import app.utils.ResourceHelper;

public class OrderItemViewHolder extends RecyclerView.ViewHolder {
    /**
     * Neither constructor sets this; it is assigned from outside. The reorder and retry listeners
     * ignore taps while it is null, while the item-click listener does not check for null.
     */
    public OrderItemCallbacks callbacks;
    /**
     * Icon-font strings resolved through ResourceHelper when the holder is created; it holds a
     * single entry.
     */
    public String[] icons = {ResourceHelper.getString2(R.string.icon_font_repeat)};
    public View dot;
    public LinearLayout value0Layout;
    public LinearLayout rateButtonContainer;
    public ZTextView value0;
    public ZTextView value1;
    public ZTextView value2;
    public ZTextView value3;
    public ZTextView key0;
    public ZTextView key1;
    public ZTextView key2;
    public ZTextView key3;
    public ZTextView restaurantName;
    public ZTextView restaurantAddress;
    public ZTextView orderAmount;
    public ZTextView orderStatusTag;
    public ZButton rateNowButton;
    public ImageView restaurantThumbImage;
    public ZTextView deliveredAndRatedText;
    public RatingSnippetItem ratingBar;
    public ZIconSupportTextView textButton;
    public RippleBackground tagRippleBackground;
    public View tagDot;
    public ZProgressView bottomProgressBar;
    public LinearLayout bottomContainer;
    public LinearLayout tagContainer;
    /**
     * Stays 0 when the single-argument constructor is used.
     */
    public int viewType;

    /**
     * Has no methods; the click listeners cast an instance of it to the adapter's holder type to
     * reach the adapter and its listener.
     */
    public interface OrderItemCallbacks {
    }

    public OrderItemViewHolder(View view) {
        super(view);
        bindViews(view);
    }

    /**
     * Same as the one-argument constructor, but also records the row's view type.
     */
    public OrderItemViewHolder(View view, int i) {
        super(view);
        bindViews(view);
        this.viewType = i;
    }

    /**
     * findViewById returns null for any id absent from the inflated layout, so fields for views a
     * layout lacks stay null; a cast fails only when a view with that id has a different type.
     */
    public final void bindViews(View view) {
        this.restaurantName = (ZTextView) view.findViewById(R.id.restaurant_name);
        this.restaurantAddress = (ZTextView) view.findViewById(R.id.restaurant_address);
        this.restaurantThumbImage = (ImageView) view.findViewById(R.id.restaurant_thumb_image);
        this.deliveredAndRatedText = (ZTextView) view.findViewById(R.id.delivered_and_rated_text);
        this.ratingBar = (RatingSnippetItem) view.findViewById(R.id.ratingBar);
        this.textButton = (ZIconSupportTextView) view.findViewById(R.id.text_button);
        RippleBackground rippleBackground = (RippleBackground) view.findViewById(R.id.ripple_background);
        this.dot = view.findViewById(R.id.dot);
        this.tagRippleBackground = (RippleBackground) view.findViewById(R.id.tag_ripple_background);
        this.tagDot = view.findViewById(R.id.tag_dot);
        this.key0 = (ZTextView) view.findViewById(R.id.key_0);
        this.key1 = (ZTextView) view.findViewById(R.id.key_1);
        this.key2 = (ZTextView) view.findViewById(R.id.key_2);
        this.key3 = (ZTextView) view.findViewById(R.id.key_3);
        this.value0Layout = (LinearLayout) view.findViewById(R.id.value_0_layout);
        this.value0 = (ZTextView) view.findViewById(R.id.value_0);
        this.value1 = (ZTextView) view.findViewById(R.id.value_1);
        this.value2 = (ZTextView) view.findViewById(R.id.value_2);
        this.value3 = (ZTextView) view.findViewById(R.id.value_3);
        this.orderAmount = (ZTextView) view.findViewById(R.id.order_amount);
        this.bottomProgressBar = (ZProgressView) view.findViewById(R.id.ordering_item_bottom_progress_bar);
        this.rateNowButton = (ZButton) view.findViewById(R.id.rate_now_button);
        this.orderStatusTag = (ZTextView) view.findViewById(R.id.order_status_tag);
        this.bottomContainer = (LinearLayout) view.findViewById(R.id.ordering_item_bottom_container);
        this.tagContainer = (LinearLayout) view.findViewById(R.id.tag_container);
        this.rateButtonContainer = (LinearLayout) view.findViewById(R.id.rate_button_container);
    }

    /**
     * str becomes the tag text; i and i2 are colour resource ids, resolved through ResourceHelper,
     * for the tag text and the tag container background respectively.
     */
    public final void setOrderStatus(String str, int i, int i2) {
        this.orderStatusTag.setText(str);
        this.orderStatusTag.setTextColor(ResourceHelper.getColor3(i));
        this.tagContainer.setBackgroundColor(ResourceHelper.getColor3(i2));
    }
}
