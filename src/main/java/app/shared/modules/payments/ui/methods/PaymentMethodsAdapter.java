/*
 * RecyclerView adapter for the payment methods list. createItemViewHolder makes a holder for each
 * numeric view type, and onBindViewHolder casts the item at each position to that type's data
 * class and fills the holder in. Type 1 is the page header, 2 a section header, 3 a payment method
 * row bound through a view model, 5 and 6 the remove card and add new action rows, 7 a message and
 * 8 an expandable wallet group. Clicks come back through small listener objects that hold this
 * adapter and call its PaymentMethodsListener, which the owning screen passes in.
 */
package app.shared.modules.payments.ui.methods;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.payments.databinding.BaseItemBinding;
import app.payments.methods.viewholder.BaseViewHolder;
import app.payments.methods.viewholder.BindingViewHolder;
import app.payments.methods.viewholder.ClickableViewHolder;
import app.payments.methods.viewholder.ItemClickListener;
import app.payments.methods.viewholder.PageHeaderBinder;
import app.payments.methods.viewholder.WalletGroupViewHolder;
import app.payments.methods.form.PaymentMethodViewModel;
import app.payments.methods.form.PaymentPageHeaderHolder;
import app.ui.binding2.OptionsBinding;
import app.caption.header.HeaderViewHolder;
import app.utils.ResourceHelper;

import com.zomato.library.payments.R;
import com.zomato.library.payments.banks.ZBank;
import com.zomato.library.payments.cards.ZCard;
import com.zomato.library.payments.paymentmethods.model.data.BankAccountDetail;
import com.zomato.library.payments.paymentmethods.model.data.Subtype;
import com.zomato.library.payments.paymentmethods.model.data.ZUpi;
import com.zomato.library.payments.paymentmethods.recyclerview.items.OtherWalletItem;
import com.zomato.library.payments.paymentmethods.recyclerview.items.PaymentMessageItem;
import com.zomato.library.payments.paymentmethods.recyclerview.items.PaymentMethodItem;
import com.zomato.library.payments.paymentmethods.recyclerview.items.PaymentPageHeaderItem;
import payments.zomato.paymentkit.velsaren.dto.model.ZUPICollect;
import com.zomato.library.payments.wallets.ZWallet;
import com.zomato.ui.android.nitro.header.mvvm.data.HeaderRvData;
import com.zomato.ui.android.nitro.tablecell.ZListItem;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;
import com.zomato.ui.android.sexyadapter.CustomRecyclerViewData;
import com.zomato.ui.android.sexyadapter.SexyAdapter;

import java.util.List;

public class PaymentMethodsAdapter extends SexyAdapter {


    /**
     * The single sink for user actions; the click helpers read this public field at click time, so
     * replacing it redirects their later clicks too.
     */
    public PaymentMethodsListener listener;

    public PaymentMethodsAdapter(PaymentMethodsListener listener) {
        super();
        this.listener = listener;
    }



    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Any type outside 1 to 3 and 5 to 8 returns null, so the item types produced by
        // getItemViewType must stay within these.
        switch (viewType) {
            case 1:
                // Views are inflated with attachToRoot false because the RecyclerView attaches
                // each row itself.
                OptionsBinding headerBinding = OptionsBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new PageHeaderBinder(headerBinding);
            case 2:
                View dataView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_header_layout, parent, false);
                int sidePaddingRes = R.dimen.nitro_side_padding;
                // setPadding replaces all four sides, so the header gets the standard side padding
                // and loses any top or bottom padding from its layout.
                dataView.setPadding(ResourceHelper.getDimensionPixelOffset(sidePaddingRes), 0, ResourceHelper.getDimensionPixelOffset(sidePaddingRes), 0);
                return new HeaderViewHolder(dataView);
            case 3:
                BaseItemBinding binding = BaseItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new BindingViewHolder(binding);
            case 5:
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.zactionview_view_holder, parent, false);
                // Each holder gets its own listener, and the position it reports is supplied by
                // the holder when it is clicked rather than fixed here.
                return new ClickableViewHolder(view, new RemoveCardClickListener(this));
            case 6:
                View addView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_add_bank, parent, false);
                return new ClickableViewHolder(addView, new AddNewClickListener(this));
            case 7:
                View messageView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message, parent, false);
                return new BaseViewHolder(messageView);
            case 8:
                // Wallet group rows are built in code as a list item widget, not inflated from a
                // layout.
                ZListItem item = new ZListItem(parent.getContext());
                return new WalletGroupViewHolder(item);
            default:
                return null;
        }
    }

    /**
     * Used by types 5 and 6 on every bind. It puts a fresh ItemClickListener on the action_view
     * child, so the viewHolder must be a ClickableViewHolder and its layout must contain
     * action_view, or findViewById returns null.
     */
    public final void bindActionView(RecyclerView.ViewHolder viewHolder) {
        ClickableViewHolder clickableViewHolder = (ClickableViewHolder) viewHolder;
        View actionView = clickableViewHolder.view.findViewById(R.id.action_view);
        actionView.setOnClickListener(new ItemClickListener(clickableViewHolder));
    }



    /**
     * Rebinds only payment method rows that hold a wallet and have balance 3 or 4, finding each
     * row's index with indexOf, which scans the list once per match. For example, with items
     * header, wallet at balance 3, card, only index 1 is notified.
     */
    public void refreshPaymentMethodItems() {
        List<CustomRecyclerViewData> items = getItems();
        for (CustomRecyclerViewData itemData :
                items) {
            // The instanceof test skips headers, messages and every other item class.
            if (itemData instanceof PaymentMethodItem) {
                PaymentMethodItem item = (PaymentMethodItem) itemData;
                if (item != null && item.wallet != null) {
                    // only wallet items in balance state 3 or 4 are rebound
                    int balance = item.balance;
                    if (balance == 3 || balance == 4)
                        notifyItemChanged(items.indexOf(item));
                }
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The casts in each case assume the holder class that createItemViewHolder made for the
        // same type, so the two switches must keep matching.
        switch (getItemViewType(position)) {
            case 1:
                CustomRecyclerViewData paymentPageHeaderItem = items.get(position);
                // A new header holder wraps the item on each bind, and executePendingBindings
                // applies the data binding immediately rather than on the next frame, so a
                // recycled row never shows the previous item's content.
                PaymentPageHeaderHolder paymentPageHeaderHolder = new PaymentPageHeaderHolder((PaymentPageHeaderItem) paymentPageHeaderItem);
                ((PageHeaderBinder) viewHolder).binding.setItem(paymentPageHeaderHolder);
                ((PageHeaderBinder) viewHolder).binding.executePendingBindings();
                break;
            case 2:
                // The item at this position must be HeaderRvData for the header holder's bind.
                CustomRecyclerViewData header = items.get(position);
                ((HeaderViewHolder) viewHolder).bind((HeaderRvData) header);
                break;
            case 3:
                CustomRecyclerViewData item = items.get(position);
                // The callback keeps the holder and reads its adapter position when the row is
                // tapped, so rows inserted or removed above it since this bind are counted.
                PaymentMethodViewModel viewModel = new PaymentMethodViewModel(new PaymentMethodItemCallback(this, viewHolder), (PaymentMethodItem) item);
                ((BindingViewHolder) viewHolder).binding.setItem(viewModel);
                ((BindingViewHolder) viewHolder).binding.executePendingBindings();
                break;
            case 7:
                CustomRecyclerViewData messageItem = items.get(position);
                // The message view is cast both to TextView and to NitroTextView, so R.id.message
                // in item_message must be a NitroTextView.
                View messageRoot = ((BaseViewHolder) viewHolder).view;
                ((TextView) messageRoot.findViewById(R.id.message)).setText(((PaymentMessageItem) messageItem).message);
                ((NitroTextView) messageRoot.findViewById(R.id.message)).setTextColorType(1);
                ((NitroTextView) messageRoot.findViewById(R.id.message)).setBoldTypeface();
                break;
            case 8:
                CustomRecyclerViewData wallet = items.get(position);
                // A new expand listener and the current item are stored on the holder on each
                // bind, so its click handling always works on the row now shown.
                WalletGroupExpandListener expandListener = new WalletGroupExpandListener(this);
                WalletGroupViewHolder walletHolder = (WalletGroupViewHolder) viewHolder;
                OtherWalletItem walletItem = (OtherWalletItem) wallet;
                walletHolder.walletItem = walletItem;
                walletHolder.expandListener = expandListener;
                // The enabled flag decides the expanded look: when enabled, the description is
                // blank and the up icon shows; otherwise the subtitle is shown with the down icon.
                boolean expanded = walletItem.enabled;
                int walletPaddingRes = R.dimen.nitro_side_padding;
                walletHolder.listItem.setPadding(ResourceHelper.getDimensionPixelOffset(walletPaddingRes), 0, ResourceHelper.getDimensionPixelOffset(walletPaddingRes), 0);
                // Title and subtitle must be non-null, since isEmpty is called on them; an empty
                // string yields the same empty text.
                walletHolder.listItem.setTitleText(!walletItem.title.isEmpty() ? walletItem.title : "");
                if (expanded) {
                    walletHolder.listItem.setDescriptionText("");
                } else {
                    walletHolder.listItem.setDescriptionText(!walletItem.subtitle.isEmpty() ? walletItem.subtitle : "");
                }
                walletHolder.listItem.setShowRightArrow(true);
                walletHolder.listItem.setRightIconFontSource(ResourceHelper.getString(expanded ? R.string.icon_thick_up : R.string.icon_thick_down));
                walletHolder.listItem.setDescriptionColor(ResourceHelper.getColor(R.color.z_grey_light_color));
                // The holder handles both a tap on the row and a tap on its proceed action, so
                // both reach the same handler.
                walletHolder.listItem.setOnClickListener(walletHolder);
                walletHolder.listItem.setShowBottomSeparator(true);
                ZListItem.setProceedOnClickListener(walletHolder.listItem, walletHolder);
                break;
            // The remove card and add new rows carry no item data and only need their action view
            // wired.
            case 5:
            case 6:
                bindActionView(viewHolder);
                break;

            // Other types have no binding.
            default:
                break;

        }
    }


    /**
     * Callbacks for every selection and click the payment list can report, each taking the chosen
     * item and, where given, its position. The remove card and add new listeners ignore the
     * boolean these return and report every click as handled.
     */
    public interface PaymentMethodsListener {
        boolean onCardSelected(ZCard card, int position);

        boolean onCardClick(View view, ZCard card, int position);

        boolean onWalletSelected(ZWallet wallet, int position);

        boolean onUpiSelected(ZUpi zUpi, int position);

        boolean onSubtypeSelected(Subtype subtype, int position);

        boolean onUpiViewClick(View view, ZUpi zUpi, int position);

        boolean onWalletViewClick(View view, ZWallet wallet, int position);

        boolean onWalletPositionClick(ZWallet wallet, int position);

        boolean onAddNewClick();

        boolean onBankSelected(ZBank bank, int position);

        boolean onBankAccountClick(BankAccountDetail bankAccountDetail);

        boolean onBankAccountDetailClick(View view, BankAccountDetail bankAccountDetail);

        boolean onBankClick(ZBank zBank);

        boolean onBankViewClick(View view, ZBank bank);

        boolean onBankViewAtClick(View view, ZBank bank, int position);

        boolean onVelsaRenClick(ZUPICollect zupiCollect);

        boolean onVelsaRenViewClick(View view, ZUPICollect zupiCollect);

        boolean onRemoveCard(int position);
    }
}
