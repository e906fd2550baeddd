/*
 * Turns a wallet and its transactions into typed rows for a RecyclerView: description (1), header
 * (2), balance (3), transaction (4) and spacer (6). The constructor stores its inputs and then
 * fills the items from buildItems. createItemViewHolder maps each view type to a holder, and
 * onBindViewHolder reads items.get(position).viewType and casts both the data and the holder to
 * match. The scroll listener also appends type-5 rows, which get a bare view and no binding.
 */
package app.wallet.recharge.history;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import payments.zomato.baseui.atoms.textviews.PaymentsTextView;
import payments.zomato.paymentkit.R;
import payments.zomato.paymentkit.wallets.ZTransaction;
import payments.zomato.paymentkit.wallets.ZWallet;
import payments.zomato.paymentkit.wallets.model.BalanceData;
import payments.zomato.paymentkit.wallets.model.EarnCreditsData;
import payments.zomato.paymentkit.wallets.model.PageDescription;
import payments.zomato.paymentkit.wallets.model.TransactionData;
import payments.zomato.ui.android.nitro.header.mvvm.data.HeaderRvData;
import payments.zomato.ui.android.sexyadapter.CustomRecyclerViewData;
import payments.zomato.ui.android.sexyadapter.SexyAdapter;

import app.caption.header.HeaderViewHolder;
import app.util.collection.ListUtils;
import wallet.history.viewholder.CreditsAmountViewHolder;
import wallet.history.viewholder.PageDescriptionViewHolder;
import wallet.history.viewholder.TransactionViewHolder;

public class WalletHistoryAdapter extends SexyAdapter {
    public Context context;
    public List<ZTransaction> transactions;
    public ZWallet wallet;
    public boolean showEarnCredits;

    /**
     * Fields are assigned before buildItems runs because it reads context, wallet, transactions
     * and showEarnCredits.
     */
    public WalletHistoryAdapter(Context context2, List<ZTransaction> list, boolean z, ZWallet zWallet, boolean z2) {
        super(context2);
        this.context = context2;
        this.transactions = list;
        this.wallet = zWallet;
        this.showEarnCredits = z2;
        setItems(buildItems());
    }

    /**
     * Type 6 becomes a full-width blank view ten dips tall in createItemViewHolder.
     */
    public final CustomRecyclerViewData createSpacerData() {
        CustomRecyclerViewData customRecyclerViewData = new CustomRecyclerViewData();
        customRecyclerViewData.viewType = 6;
        return customRecyclerViewData;
    }

    /**
     * Row order is: description, spacer, then the balance block (only when the wallet has
     * non-empty balance text), three spacers, then the history block (only with transactions), and
     * a trailing spacer. For example, a wallet with a balance, no earn-credits row and two
     * transactions gives 11 rows.
     */
    public final List<CustomRecyclerViewData> buildItems() {
        ArrayList<CustomRecyclerViewData> list = new ArrayList<>();
        list.add(new PageDescription(this.context.getResources().getString(R.string.renamedpayments_zomato_credits_as_cash)));
        list.add(createSpacerData());
        if (this.wallet != null && !TextUtils.isEmpty(this.wallet.getBalance_display())) {
            HeaderRvData headerRvData = new HeaderRvData(this.context.getResources().getString(R.string.renamedpayments_credit_balance), "");
            headerRvData.viewType = 2;
            // enabled makes the header show its separator when bound.
            headerRvData.enabled = true;
            list.add(headerRvData);
            list.add(new BalanceData(this.wallet.getBalance_display()));
            if (this.showEarnCredits) {
                list.add(new EarnCreditsData(this.context.getResources().getString(R.string.renamedpayment_want_more_credits), this.context.getResources().getString(R.string.renamedpayments_earn_credits_by_referring)));
            }
        }
        list.add(createSpacerData());
        list.add(createSpacerData());
        list.add(createSpacerData());
        if (!ListUtils.isNullOrEmpty(this.transactions)) {
            HeaderRvData headerRvData2 = new HeaderRvData(this.context.getResources().getString(R.string.renamedpayment_credits_history), "");
            headerRvData2.viewType = 2;
            list.add(headerRvData2);
            for (ZTransaction zTransaction : this.transactions) {
                // Null entries are skipped, so they produce no row.
                if (zTransaction != null) {
                    // Binding reads transactionId as an epoch-seconds string, message for the
                    // "Purchase" check, amount as a colour, status as the amount text, date as the
                    // description and success for the separator.
                    list.add(new TransactionData(zTransaction.getAdded_on(), zTransaction.getDisplay_text(), zTransaction.getDisplay_amount(), zTransaction.getTransaction_type(), zTransaction.getDisplayAmountColor(), true));
                }
            }
        }
        list.add(createSpacerData());
        return list;
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup viewGroup, int i) {
        View view;
        // Side padding is applied only to header rows.
        int dimensionPixelOffset = this.context.getResources().getDimensionPixelOffset(R.dimen.renamedpadding_side);
        // Type 1 uses PageDescriptionViewHolder, 2 a header padded on top and both sides, 3 the
        // balance layout, 4 the transaction layout and 6 a ten-dip spacer. Any other type, such as
        // 5, gets a bare View in a SpacerViewHolder.
        if (i != 1) {
            if (i == 2) {
                View inflate = LayoutInflater.from(this.context).inflate(R.layout.renameditem_header_layout_renamed, viewGroup, false);
                inflate.setPadding(dimensionPixelOffset, dimensionPixelOffset, dimensionPixelOffset, 0);
                inflate.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
                return new HeaderViewHolder(inflate);
            } else if (i == 3) {
                return new CreditsAmountViewHolder(LayoutInflater.from(this.context).inflate(R.layout.renamedbalance_layout_renamed, viewGroup, false));
            } else {
                if (i != 4) {
                    if (i != 6) {
                        view = new View(this.context);
                    } else {
                        view = new View(this.context);
                        // -1 is MATCH_PARENT, so the spacer spans the full width.
                        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(-1, this.context.getResources().getDimensionPixelOffset(R.dimen.payments_ten_dips));
                        view.setLayoutParams(layoutParams);
                    }
                    return new SpacerViewHolder(this, view);
                }
                return new TransactionViewHolder(LayoutInflater.from(this.context).inflate(R.layout.renamedwallet_item_history, viewGroup, false));
            }
        } else {
            return PageDescriptionViewHolder.Companion.create(viewGroup);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Each item's viewType must match the holder made for it, or the casts below throw
        // ClassCastException. Types 5 and 6 fall through and bind nothing.
        CustomRecyclerViewData data = items.get(position);
        int viewType = data.viewType;
        if (viewType != 1) {
            if (viewType != 2) {
                if (viewType != 3) {
                    if (viewType == 4) {
                        TransactionViewHolder transactionHolder = (TransactionViewHolder) holder;
                        TransactionData transactionData = (TransactionData) data;
                        TextView dateView = transactionHolder.dateView;
                        String addedOn = transactionData.transactionId;
                        Resources resources = dateView.getContext().getResources();
                        // The value must be numeric or Long.parseLong throws. Multiplying by a
                        // long keeps large values from overflowing int, so "60" becomes 60000 ms.
                        Calendar calendar = Calendar.getInstance(Locale.getDefault());
                        // the timestamp is given in seconds
                        calendar.setTimeInMillis(Long.parseLong(addedOn) * 1000L);
                        SimpleDateFormat format = new SimpleDateFormat("MMM dd, yyyy", Locale.getDefault());
                        // Today's rows show the localized "today" string. Older rows show an
                        // abbreviated month, a two-digit day and a four-digit year in the device
                        // locale.
                        transactionHolder.setTextOrHide(dateView, DateUtils.isToday(calendar.getTimeInMillis())
                                ? resources.getString(R.string.renamedpayment_today) : format.format(calendar.getTime()));
                        // -2147483647 means no custom amount colour, so the default one is used
                        if (transactionData.message.equalsIgnoreCase("Purchase")) {
                            // message must be non-null. A case-insensitive "Purchase" falls back
                            // to red, and every other row (below) falls back to green.
                            TextView amountView = transactionHolder.amountView;
                            int color = transactionData.amount;
                            amountView.setTextColor(color == -2147483647
                                    ? transactionHolder.dateView.getContext().getResources().getColor(R.color.renamedz_color_primary_red) : color);
                            transactionHolder.setTextOrHide(transactionHolder.amountView, transactionData.status);
                        } else {
                            TextView amountView = transactionHolder.amountView;
                            int color = transactionData.amount;
                            amountView.setTextColor(color == -2147483647
                                    ? transactionHolder.dateView.getContext().getResources().getColor(R.color.renamedz_color_green) : color);
                            transactionHolder.setTextOrHide(transactionHolder.amountView, transactionData.status);
                        }
                        transactionHolder.setTextOrHide(transactionHolder.descriptionView, transactionData.date);
                        // 8 is View.GONE and 0 is View.VISIBLE, so the separator shows only when
                        // success is true.
                        transactionHolder.separatorView.setVisibility(!transactionData.success ? 8 : 0);
                    }
                } else {
                    CreditsAmountViewHolder balanceHolder = (CreditsAmountViewHolder) holder;
                    BalanceData balanceData = (BalanceData) data;
                    // An empty label hides the amount view rather than showing a blank line.
                    if (TextUtils.isEmpty(balanceData.label)) {
                        balanceHolder.amountView.setVisibility(View.GONE);
                    } else {
                        balanceHolder.amountView.setText(balanceData.label);
                        balanceHolder.amountView.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                HeaderRvData headerData = (HeaderRvData) data;
                HeaderViewHolder headerHolder = (HeaderViewHolder) holder;
                headerHolder.titleView.setText(headerData.title);
                if (TextUtils.isEmpty(headerData.subtitle)) {
                    headerHolder.subtitleView.setVisibility(View.GONE);
                } else {
                    headerHolder.subtitleView.setVisibility(View.VISIBLE);
                    headerHolder.subtitleView.setText(headerData.subtitle);
                }
                // Shows the separator only for headers with enabled set, such as the balance
                // header.
                headerHolder.separator.setVisibility(!headerData.enabled ? 8 : 0);
            }
        } else {
            PageDescription description = (PageDescription) data;
            PageDescriptionViewHolder descriptionHolder = (PageDescriptionViewHolder) holder;
            View descriptionView = descriptionHolder.view;
            // Binds only when the holder's view is a PaymentsTextView; any other view is left as
            // inflated. It sets twelve-dip side padding, no vertical padding and grey text.
            if (descriptionView instanceof PaymentsTextView) {
                ((PaymentsTextView) descriptionView).setText(description.getDescription());
                Resources resources = descriptionHolder.view.getResources();
                int sidePadding = R.dimen.payments_twelve_dips;
                descriptionHolder.view.setPadding(resources.getDimensionPixelOffset(sidePadding), 0,
                        descriptionHolder.view.getResources().getDimensionPixelOffset(sidePadding), 0);
                TextView descriptionText = (PaymentsTextView) descriptionHolder.view;
                descriptionText.setTextColor(descriptionText.getResources().getColor(R.color.payments_grey_600));
            }
        }
    }
}
