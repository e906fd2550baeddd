/*
 * Copies text from the refund timeline footer. On click it finds the timeline row behind the
 * holder and takes the right icon of the footer container. If that icon's click action carries
 * clipboard data, it copies the text and shows a copied message. The icon click is then tracked
 * unless the icon turns tracking off.
 */
package app.order.summary.click;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.crystalrevolutionNew.snippets.refund_v2.TimelineDataType2;
import com.library.zomato.ordering.home.data.CopyToClipboardData;
import com.library.zomato.ordering.order.ordersummary.OrderSummaryActivity;
import com.zomato.ui.lib.data.IconData;
import com.zomato.ui.lib.organisms.snippets.accordion.type1.FooterType2;

import app.common.ui.ActivityUtils;
import app.core.json.AppBridge;
import app.core.state.AppBridgeHolder;
import app.order.summary.viewholder.RefundTimelineViewHolder;
import app.utils.ResourceHelper;

public final class CopyClickListener implements View.OnClickListener {
    public final OrderSummaryAdapter adapter;
    public final RefundTimelineViewHolder holder;

    public CopyClickListener(OrderSummaryAdapter orderSummaryAdapter, RefundTimelineViewHolder refundTimelineViewHolder) {
        this.adapter = orderSummaryAdapter;
        this.holder = refundTimelineViewHolder;
    }

    @Override
    public final void onClick(View view) {
        OrderSummaryAdapter orderSummaryAdapter = this.adapter;
        RecyclerView.ViewHolder viewHolder = this.holder;
        int adapterPosition = viewHolder.getAdapterPosition();
        // The holder's position must lie inside the item list and point at a timeline row.
        // Otherwise the click does nothing.
        if (adapterPosition >= 0 && adapterPosition < orderSummaryAdapter.items.size() && (orderSummaryAdapter.items.get(adapterPosition) instanceof TimelineDataType2)) {
            FooterType2 footer = ((TimelineDataType2) orderSummaryAdapter.items.get(adapterPosition)).getFooter();
            // Every link from the adapter's listener down to the right icon must be present, or
            // neither copying nor tracking happens.
            if (!(orderSummaryAdapter.actionListener == null || footer == null || footer.getFooterContainer() == null || footer.getFooterContainer().getRightIcon() == null)) {
                OrderSummaryAdapter.ActionListener actionListener = orderSummaryAdapter.actionListener;
                IconData rightIcon = footer.getFooterContainer().getRightIcon();
                OrderSummaryActivity.SummaryActionListener summaryActionListener = (OrderSummaryActivity.SummaryActionListener) actionListener;
                // Only a click action whose data is clipboard data copies anything. Any other
                // action type skips the copy but is still tracked below.
                if (!(rightIcon == null || rightIcon.getClickAction() == null || rightIcon.getClickAction().getActionData() == null) && (rightIcon.getClickAction().getActionData() instanceof CopyToClipboardData)) {
                    CopyToClipboardData copyToClipboardData = (CopyToClipboardData) rightIcon.getClickAction().getActionData();
                    // Copying needs a live activity. When the activity is finishing or destroyed,
                    // the copy and its message are skipped, but tracking still runs.
                    if (!ActivityUtils.isFinishingOrDestroyed(summaryActionListener.activity)) {
                        ActivityUtils.copyToClipboard(summaryActionListener.activity, copyToClipboardData.getText(), ResourceHelper.getString(R.string.copied_to_clipboard));
                    }
                }
                if (!rightIcon.disableClickTracking()) {
                    // Tracking goes through the shared bridge holder. A missing bridge or tracking
                    // handler only skips tracking.
                    AppBridge appBridge = AppBridgeHolder.INSTANCE.getBridge();
                    if ((appBridge != null ? appBridge.getTrackingHandler() : null) != null) {
                        AppBridge currentBridge = AppBridgeHolder.INSTANCE.getBridge();
                        (currentBridge != null ? currentBridge.getTrackingHandler() : null).trackOrder(rightIcon, null, null, null);
                    }
                }
            }
        }
    }
}
