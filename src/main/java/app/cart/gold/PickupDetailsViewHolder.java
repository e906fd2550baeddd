/*
 * Shows a pickup details card: a title, a body, optional pickup time, distance and directions
 * rows, and colors taken from the bound data. The views are found once when the holder is created
 * and the given listener is attached to the directions button. bind then fills the views from
 * PickupDetailsRVData each time the row is shown.
 */
package app.cart.gold;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.SpanTextUtils;
import app.utils.ResourceHelper;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.nitro.cart.recyclerview.viewHolderData.PickupDetailsRVData;
import com.zomato.ui.android.buttons.ZTextButton;
import com.zomato.ui.android.iconFonts.IconFont;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;
import com.zomato.ui.android.separatorNew.NitroZSeparator;
import com.zomato.ui.android.utils.ViewUtils;

public class PickupDetailsViewHolder extends RecyclerView.ViewHolder {
    public View backgroundFrame;
    public NitroTextView bodyView;
    public ZTextButton directionButton;
    public View directionContainer;
    public View.OnClickListener clickListener;
    public IconFont distanceIcon;
    public View pickupDistanceContainer;
    public NitroTextView pickupDistanceView;
    public View pickupTimeContainer;
    public NitroTextView pickupTimeView;
    public IconFont pickupTimeIcon;
    public NitroZSeparator separator;
    public NitroTextView titleView;
    public View rootView;

    public PickupDetailsViewHolder(View view, View.OnClickListener onClickListener) {
        super(view);
        this.rootView = view;
        this.titleView = (NitroTextView) view.findViewById(R.id.title);
        this.bodyView = (NitroTextView) this.rootView.findViewById(R.id.body);
        this.pickupTimeView = (NitroTextView) this.rootView.findViewById(R.id.pickup_time);
        this.pickupDistanceView = (NitroTextView) this.rootView.findViewById(R.id.pickup_distance);
        this.directionButton = (ZTextButton) this.rootView.findViewById(R.id.text_button_right_action);
        NitroTextView nitroTextView = (NitroTextView) this.rootView.findViewById(R.id.error_text);
        this.pickupDistanceContainer = this.rootView.findViewById(R.id.pickup_distance_container);
        this.pickupTimeContainer = this.rootView.findViewById(R.id.pickup_time_container);
        this.directionContainer = this.rootView.findViewById(R.id.get_direction_container);
        this.backgroundFrame = this.rootView.findViewById(R.id.background_frame);
        this.distanceIcon = (IconFont) this.rootView.findViewById(R.id.pickup_distance_icon_font);
        this.pickupTimeIcon = (IconFont) this.rootView.findViewById(R.id.pickup_time_icon_font);
        this.separator = (NitroZSeparator) this.rootView.findViewById(R.id.separator);
        this.clickListener = onClickListener;
        // The listener is set once here, not in bind, so the same listener serves every item bound
        // to this holder; the button's text comes from bind.
        this.directionButton.setOnClickListener(this.clickListener);
    }

    public void bind(PickupDetailsRVData pickupDetailsRVData) {
        // Title and body are set on every bind, with no check for empty text.
        this.titleView.setText(pickupDetailsRVData.getTitle());
        this.bodyView.setText(pickupDetailsRVData.getBodyText());
        // Each optional row is hidden when its text is null or empty and shown otherwise. Setting
        // visibility in both branches matters because a recycled holder keeps the state of its
        // last bind. For example, a bind with an empty pickup time that follows a bind with a time
        // hides the time row.
        if (TextUtils.isEmpty(pickupDetailsRVData.getPickupTime())) {
            this.pickupTimeContainer.setVisibility(View.GONE);
        } else {
            this.pickupTimeContainer.setVisibility(View.VISIBLE);
            this.pickupTimeView.setText(pickupDetailsRVData.getPickupTime());
        }
        if (TextUtils.isEmpty(pickupDetailsRVData.getDistanceText())) {
            this.pickupDistanceContainer.setVisibility(View.GONE);
        } else {
            this.pickupDistanceContainer.setVisibility(View.VISIBLE);
            this.pickupDistanceView.setText(pickupDetailsRVData.getDistanceText());
        }
        if (TextUtils.isEmpty(pickupDetailsRVData.getPickupDirectionText())) {
            this.directionContainer.setVisibility(View.GONE);
        } else {
            this.directionContainer.setVisibility(View.VISIBLE);
            // The button is made visible together with its container, so a button hidden elsewhere
            // reappears whenever direction text is present.
            this.directionButton.setVisibility(View.VISIBLE);
            this.directionButton.setText(pickupDetailsRVData.getPickupDirectionText());
        }
        // With no background color, the frame keeps whatever background it already had.
        if (!TextUtils.isEmpty(pickupDetailsRVData.getBackgroundColor())) {
            // The color fills a rounded rectangle whose corner radius is the
            // nitro_vertical_padding_6 dimension.
            this.backgroundFrame.setBackground(ViewUtils.getRoundedRectDrawable(SpanTextUtils.parseColorSafe(pickupDetailsRVData.getBackgroundColor()), ResourceHelper.getDimensionPixelOffset2(R.dimen.nitro_vertical_padding_6)));
        }
        if (!TextUtils.isEmpty(pickupDetailsRVData.getTitleColor())) {
            // The title color also tints the distance and time icons, and each call passes the
            // z_text_color resource as the fallback color.
            this.titleView.setTextColor(SpanTextUtils.parseColorOr(pickupDetailsRVData.getTitleColor(), ResourceHelper.getColor3(R.color.z_text_color)));
            this.distanceIcon.setTextColor(SpanTextUtils.parseColorOr(pickupDetailsRVData.getTitleColor(), ResourceHelper.getColor3(R.color.z_text_color)));
            this.pickupTimeIcon.setTextColor(SpanTextUtils.parseColorOr(pickupDetailsRVData.getTitleColor(), ResourceHelper.getColor3(R.color.z_text_color)));
            this.separator.setSeparatorColor(SpanTextUtils.parseColorOr(pickupDetailsRVData.getSeparatorColor(), ResourceHelper.getColor3(R.color.z_text_color)));
        }
    }
}
