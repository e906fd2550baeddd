/*
 * Header row for a group of wallets that expands or collapses in place when clicked. A click
 * toggles the arrow icon and description on its ZListItem. It then inserts the group's
 * PaymentMethodItem rows directly below the header, or removes the rows that follow it, working on
 * the adapter held by the expand listener. The walletItem's enabled flag records whether the group
 * is expanded and is flipped at the end of each click, so walletItem must be set before any click.
 */
package app.payments.methods.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zomato.library.payments.R;
import com.zomato.library.payments.paymentmethods.recyclerview.items.OtherWalletItem;
import com.zomato.library.payments.paymentmethods.recyclerview.items.PaymentMethodItem;
import com.zomato.ui.android.nitro.tablecell.ZListItem;
import com.zomato.ui.android.sexyadapter.CustomRecyclerViewData;

import app.shared.modules.payments.ui.methods.PaymentMethodsAdapter;
import app.shared.modules.payments.ui.methods.WalletGroupExpandListener;
import app.utils.ResourceHelper;

public class WalletGroupViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public OtherWalletItem walletItem;
    public ExpandCollapseListener expandListener;
    public ZListItem listItem;

    public WalletGroupViewHolder(View itemView) {
        super(itemView);
        // The cast throws ClassCastException unless the item view is a ZListItem.
        listItem = (ZListItem) itemView;
    }

    @Override
    public void onClick(View v) {
        // enabled serves as the expanded state: true means the rows are showing and this click
        // collapses them.
        boolean wasExpanded = walletItem.enabled;
        // The down icon is set when collapsing and the up icon when expanding.
        listItem.setRightIconFontSource(ResourceHelper.getString(wasExpanded ? R.string.icon_thick_down : R.string.icon_thick_up));
        if (wasExpanded) {
            // On collapse the subtitle returns as the description, and subtitle must be non-null
            // or isEmpty throws.
            listItem.setDescriptionText(walletItem.subtitle.isEmpty() ? "" : walletItem.subtitle);
            if (expandListener != null) {
                // Collapse: drop the grouped wallet rows that follow this header
                int position = getAdapterPosition() + 1;
                // The listener must be a WalletGroupExpandListener, otherwise this cast throws.
                PaymentMethodsAdapter methodsAdapter = ((WalletGroupExpandListener) expandListener).adapter;
                // Example: the header is at 3, rows 4 and 5 are collect-enabled and row 6 is not,
                // so position starts at 4. Removing row 4 shifts the next row into 4, and the
                // decrement plus increment keep position at 4. The second row is then removed, and
                // the loop stops at the row that does not match.
                for (; position < methodsAdapter.getItemCount(); position++) {
                    CustomRecyclerViewData data = methodsAdapter.getItem(position);
                    // Removes the run of collect-enabled method rows directly below this header.
                    if (data instanceof PaymentMethodItem && ((PaymentMethodItem) data).collectEnabled) {
                        methodsAdapter.removeItem(position);
                        position--;
                    } else {
                        break;
                    }
                }
            }
        } else {
            listItem.setDescriptionText("");
            if (expandListener != null) {
                // Expand: insert the group's payment methods right below this header
                int position = getAdapterPosition() + 1;
                OtherWalletItem item = walletItem;
                PaymentMethodsAdapter methodsAdapter = ((WalletGroupExpandListener) expandListener).adapter;
                if (item instanceof OtherWalletItem) {
                    // Each PaymentMethodItem in wallets goes in at the next position, so the rows
                    // keep the list's order; with the header at 3 and two items, they land at 4
                    // and 5. Other entries are skipped.
                    for (CustomRecyclerViewData data : item.wallets) {
                        if (data instanceof PaymentMethodItem) {
                            methodsAdapter.insertItem(position, data);
                            position++;
                        }
                    }
                }
            }
        }
        // Flipped after the adapter changes, so the next click takes the opposite branch, and it
        // flips even when no listener is set.
        walletItem.enabled = !walletItem.enabled;
    }

    /**
     * Declares no methods, so click handling reaches the adapter only through the cast to
     * WalletGroupExpandListener.
     */
    public interface ExpandCollapseListener {
    }
}
