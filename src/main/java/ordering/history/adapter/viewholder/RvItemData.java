package ordering.history.adapter.viewholder;

import android.view.View;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.library.zomato.ordering.R;
import com.zomato.ui.android.customViews.ripplePulse.RippleBackground;
import com.zomato.ui.lib.atom.ZButton;
import com.zomato.ui.lib.atom.ZIconSupportTextView;
import com.zomato.ui.lib.atom.ZTextView;
import com.zomato.ui.lib.snippets.RatingSnippetItem;

import app.utils.ResourceHelper;
import ordering.history.adapter.OrderHistoryAdapter;

/**
 * Holder of one order card in the order history list (layout ordering_item_view). Its views are
 * looked up once, when the holder is built; OrderHistoryAdapter decides per order type which of
 * them show.
 */
public class RvItemData extends RecyclerView.ViewHolder {
    public ZTextView restaurantName;
    public ZTextView restaurantAddress;
    public ImageView imageView;
    /**
     * The order type (1 past, 2 active, 3 saved cart) of the card bound last.
     */
    public int orderType;
    public ZTextView zTextItemsLabel;
    public ZTextView zTextItems;
    public View itemsDivider;
    public ZTextView zTextItemsLabelValue;
    public ZTextView zTextItemsCount;
    public ZTextView zTextItemsValue;
    public ZTextView zTextTimeOrderOnDate;
    public ZTextView moneyTextScheduledTxt;
    public ZTextView zTextOrderTimeOrTotal;
    public ZTextView zTextTotal;
    /**
     * The status pill: its background layout, the pulsing dot in it and its text.
     */
    public LinearLayout roundedTextLayout;
    public RippleBackground moneyTextRounded;
    public ZTextView roundedText;
    public View snippetTextLayoutParent;
    public ZTextView zTextSnippetLabel;
    public RatingSnippetItem ratingSnippet;
    public LinearLayout ratingNowParent;
    public View ratingNowButtonHolder;
    public ZButton ratingNowBtn;
    public ZIconSupportTextView zTextTime;
    /**
     * The icon glyphs put in place of the "$" of the repeat-order text: the repeat icon. Resolved
     * once per holder.
     */
    public String[] itemColor = {ResourceHelper.getString2(R.string.icon_font_repeat)};
    public ProgressBar footerProgressBar;
    public InteractionListener interactionListener;

    /**
     * What the card tells its screen besides the adapter's OrderItemListener; the adapter sets a
     * fresh one on every bind.
     */
    public interface InteractionListener {
    }

    public RvItemData(View view) {
        super(view);
        this.restaurantName = view.findViewById(R.id.restaurant_name);
        this.restaurantAddress = view.findViewById(R.id.restaurant_address);
        this.imageView = view.findViewById(R.id.restaurant_thumb_image);
        this.zTextItemsLabel = view.findViewById(R.id.items_label);
        this.zTextItems = view.findViewById(R.id.items_text);
        this.itemsDivider = view.findViewById(R.id.items_divider);
        this.zTextItemsLabelValue = view.findViewById(R.id.items_label_value);
        this.zTextItemsCount = view.findViewById(R.id.items_count);
        this.zTextItemsValue = view.findViewById(R.id.items_value);
        this.zTextTimeOrderOnDate = view.findViewById(R.id.time_order_on_date);
        this.moneyTextScheduledTxt = view.findViewById(R.id.scheduled_text);
        this.zTextOrderTimeOrTotal = view.findViewById(R.id.order_time_or_total);
        this.zTextTotal = view.findViewById(R.id.order_amount);
        this.roundedTextLayout = view.findViewById(R.id.tag_container);
        this.moneyTextRounded = view.findViewById(R.id.tag_ripple_background);
        this.roundedText = view.findViewById(R.id.order_status_tag);
        this.snippetTextLayoutParent = view.findViewById(R.id.snippet_text_layout_parent);
        this.zTextSnippetLabel = view.findViewById(R.id.snippet_label);
        this.ratingSnippet = view.findViewById(R.id.ratingBar);
        this.ratingNowParent = view.findViewById(R.id.rating_now_parent);
        this.ratingNowButtonHolder = view.findViewById(R.id.rate_button_container);
        this.ratingNowBtn = view.findViewById(R.id.rate_now_button);
        this.zTextTime = view.findViewById(R.id.text_button);
        this.footerProgressBar = view.findViewById(R.id.ordering_item_bottom_progress_bar);
    }

    /**
     * Shows text in the status pill, in the text colour textColorRes on the background colour
     * bgColorRes (both colour resources).
     */
    public final void setZTextShowDeliveryText(String text, int textColorRes, int bgColorRes) {
        this.roundedText.setText(text);
        this.roundedText.setTextColor(ResourceHelper.getColor(textColorRes));
        this.roundedTextLayout.setBackgroundColor(ResourceHelper.getColor(bgColorRes));
    }

    /**
     * The adapter of the list this card is shown in, or null while it is not attached to one.
     */
    final OrderHistoryAdapter getOrderHistoryAdapter() {
        ViewParent parent = this.itemView.getParent();
        if (parent instanceof RecyclerView && ((RecyclerView) parent).getAdapter() instanceof OrderHistoryAdapter) {
            return (OrderHistoryAdapter) ((RecyclerView) parent).getAdapter();
        }
        return null;
    }

    /**
     * The adapter's OrderItemListener, or null when the card is detached or the adapter has none.
     */
    final OrderHistoryAdapter.OrderItemListener getOrderItemListener() {
        OrderHistoryAdapter adapter = getOrderHistoryAdapter();
        return adapter == null ? null : adapter.listener;
    }
}
