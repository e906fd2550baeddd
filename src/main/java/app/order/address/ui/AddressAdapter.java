/*
 * Recycler adapter for the address book screen, with three kinds of rows: saved addresses, a page
 * header and a footer with an add-address button. createItemViewHolder builds a holder for each
 * view-type code, and onBindViewHolder fills that holder from the item at the position, so both
 * methods must agree on the codes 0, 1 and 2. The listener given at construction goes to every
 * address row and footer holder, and their click handlers cast it to the addresses activity.
 */
package app.order.address.ui;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.order.address.ui.items.UserAddressItem;
import com.zomato.library.payments.paymentmethods.recyclerview.items.PaymentPageHeaderItem;
import com.zomato.ui.android.sexyadapter.CustomRecyclerViewData;
import com.zomato.ui.android.sexyadapter.SexyAdapter;

import app.utils.ResourceHelper;
import app.payments.methods.form.PaymentPageHeaderHolder;
import app.payments.methods.viewholder.PageHeaderBinder;
import app.ui.binding2.OptionsBinding;
import app.ui.pageheader.PageHeaderViewHolder2;
import app.order.address.ui.adapter.AddressViewHolder;
import app.order.address.ui.adapter.FooterViewHolder;

public class AddressAdapter extends SexyAdapter {
    /**
     * Passed on to the address and footer holders; their click listeners cast it to
     * UserAddressesActivity, so it must be that activity.
     */
    public AddressAdapterListener listener;

    /**
     * Has no methods; it only types the listener that is handed to the holders.
     */
    public interface AddressAdapterListener {
    }

    public AddressAdapter(AddressAdapterListener listener2) {
        listener = listener2;
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup viewGroup, int i) {
        // Code 0 inflates an address row, whose holder wires its options click and bottom-button
        // click to the listener.
        if (i == 0) {
            return new AddressViewHolder(
                    LayoutInflater.from(viewGroup.getContext()).inflate(
                            R.layout.ordering_user_addresses_recylerview_row, viewGroup, false),
                    listener);
        }
        // Code 1 inflates a data binding for the header and wraps it in a header holder.
        if (i == 1) {
            OptionsBinding binding = OptionsBinding.inflate(
                    LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
            return new PageHeaderBinder(binding);
        }
        // Any code other than 0, 1 or 2 yields no holder.
        if (i != 2) {
            return null;
        }
        return new FooterViewHolder(
                LayoutInflater.from(viewGroup.getContext()).inflate(
                        R.layout.ordering_user_addresses_recyclerview_footer,
                        viewGroup,
                        false),
                listener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // The type code chooses both the holder cast and the item cast below, so an item whose
        // class does not match its code fails with ClassCastException.
        int itemViewType = getItemViewType(i);
        if (itemViewType == 0) {
            CustomRecyclerViewData customRecyclerViewData = items.get(i);
            AddressViewHolder viewHolder2 = (AddressViewHolder) holder;
            UserAddressItem address = (UserAddressItem) customRecyclerViewData;
            // A null item blanks the title, subtitle, icon, button, icon data and distance, so a
            // recycled row shows nothing from its earlier address.
            if (address == null) {
                viewHolder2.listItem.setTitleText("");
                viewHolder2.listItem.setSecondaryDescriptionText("");
                viewHolder2.listItem.setRightIconFontSource("");
                viewHolder2.listItem.setBottomButtonData(null);
                viewHolder2.listItem.setIconData(null);
                viewHolder2.listItem.setDistanceText(null);
                return;
            }
            // Stored on the holder so its click listeners read the address that is bound now, not
            // the one bound when the holder was created.
            viewHolder2.item = address;
            viewHolder2.listItem.setTitleText(address.userAddress.getDisplayTitle());
            String displaySubtitle = address.userAddress.getDisplaySubtitle();
            // Blank or whitespace-only subtitles are cleared. Like the icon and distance fields,
            // the subtitle and button are cleared in this case, so a recycled row does not keep
            // the previous values.
            if (!TextUtils.isEmpty(displaySubtitle) && displaySubtitle.trim().length() > 0) {
                viewHolder2.listItem.setSecondaryDescriptionText(displaySubtitle);
            } else {
                viewHolder2.listItem.setSecondaryDescriptionText("");
            }
            // Every bound address row gets the same three-dots options icon from the string
            // resources.
            viewHolder2.listItem.setRightIconFontSource(
                    ResourceHelper.getString2(R.string.iconfont_three_dots_vertical));
            if (address.getButtonData() != null) {
                viewHolder2.listItem.setBottomButtonData(address.getButtonData());
            } else {
                viewHolder2.listItem.setBottomButtonData(null);
            }
            // An icon is shown only if its code is non-empty; an icon object with a null or empty
            // code is treated like no icon at all.
            if (address.getIconData() != null
                    && !TextUtils.isEmpty(address.getIconData().getCode())) {
                viewHolder2.listItem.setIconData(address.getIconData());
            } else {
                viewHolder2.listItem.setIconData(null);
            }
            // A null or empty distance passes null rather than an empty string to the list item.
            if (!TextUtils.isEmpty(address.userAddress.getDistance())) {
                viewHolder2.listItem.setDistanceText(address.userAddress.getDistance());
            } else {
                viewHolder2.listItem.setDistanceText(null);
            }
        } else if (itemViewType == 1) {
            CustomRecyclerViewData customRecyclerViewData2 = items.get(i);
            PageHeaderViewHolder2 headerHolder = (PageHeaderBinder) holder;
            PaymentPageHeaderItem headerItem = (PaymentPageHeaderItem) customRecyclerViewData2;
            // The header item is wrapped in a PaymentPageHeaderHolder view model before it is set
            // on the binding.
            PaymentPageHeaderHolder headerViewModel = new PaymentPageHeaderHolder(headerItem);
            headerHolder.binding.setItem(headerViewModel);
            // Applies the new item to the views right away rather than on the next frame, so the
            // row has the right content when it is measured.
            headerHolder.binding.executePendingBindings();
        } else if (itemViewType == 2) {
            // The footer item itself is not read, because the footer's add button was already
            // wired when its holder was created.
            CustomRecyclerViewData customRecyclerViewData3 = items.get(i);
            onFooterBound();
        }
    }

    /**
     * Called on each footer bind; its body is empty, so binding a footer changes nothing.
     */
    public final void onFooterBound() {
    }
}
