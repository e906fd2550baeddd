/*
 * Turns a wallet and its transaction list into an ordered list of typed rows, and creates and
 * binds a RecyclerView holder for each row type. The constructor builds the rows once with
 * buildItems. createItemViewHolder picks a holder by view type, and onBindViewHolder casts both
 * the row and the holder by that same type, so the row data classes, the type numbers and both
 * switches must agree. Type 5 is a progress footer that WalletScrollListener appends while paging;
 * buildItems never adds it.
 */
package payments.wallet.credits.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zomato.library.payments.R;
import com.zomato.library.payments.wallets.ZTransaction;
import com.zomato.library.payments.wallets.ZWallet;
import com.zomato.library.payments.wallets.model.BalanceData;
import com.zomato.library.payments.wallets.model.EarnCreditsData;
import com.zomato.library.payments.wallets.model.PageHeaderData;
import com.zomato.library.payments.wallets.model.TransactionData;
import com.zomato.ui.android.customViews.ZProgressFooter;
import com.zomato.ui.android.nitro.header.mvvm.data.HeaderRvData;
import com.zomato.ui.android.sexyadapter.CustomRecyclerViewData;
import com.zomato.ui.android.sexyadapter.SexyAdapter;

import app.caption.header.HeaderViewHolder;
import app.payments.methods.form.PaymentPageHeaderHolder;
import app.payments.methods.viewholder.PageHeaderBinder;
import app.ui.binding2.OptionsBinding;
import app.ui.pageheader.PageHeaderViewHolder2;
import app.utils.CollectionUtils;
import app.utils.ResourceHelper;

import payments.wallet.credits.holders.BalanceViewHolder;
import payments.wallet.credits.holders.EarnCreditsClickListener;
import payments.wallet.credits.holders.EarnCreditsViewHolder;
import payments.wallet.credits.holders.TransactionViewHolder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Adapter class for credits history
 */


public class CreditsHistoryAdapter extends SexyAdapter {

    /**
     * Row view types. The switches also use the literals 1 (page header), 5 (footer) and 7 (earn
     * credits), so a new type needs a number none of these use.
     */
    private static final int TYPES_VIEW_HOLDER_TRANSACTION = 4;
    private static final int TYPES_VIEW_HOLDER_BALANCE = 3;
    private static final int VIEW_HOLDER_CREDIT_HEADER = 2;
    private static final int VIEW_HOLDER_TYPE_SPACER = 6;
    /**
     * Source for the history rows; a null or empty list leaves out the history header and all
     * transaction rows.
     */
    public List<ZTransaction> transactions;
    /**
     * A null wallet, or a blank balance_display, leaves out the whole balance section, including
     * the earn-credits row.
     */
    public ZWallet wallet;
    public boolean showEarnCredits;
    /**
     * Has no methods. The earn-credits click casts the stored callback to WalletActivityHolder to
     * reach the activity, so any other implementation makes that click throw.
     */
    public interface AdapterCallback {
    }

    /**
     * Used to inflate most rows; the page header and the footer use the parent's context instead.
     */
    public Context context3;
    public AdapterCallback callback;

    /**
     * The fields are assigned before setItems(buildItems()) because buildItems reads wallet,
     * transactions and showEarnCredits.
     */
    public CreditsHistoryAdapter(Context context, List<ZTransaction> transactions, boolean isMobile, AdapterCallback callback, ZWallet wallet, boolean showEarnCredits) {
        super(context);
        ResourceHelper.getDimensionPixelOffset2(R.dimen.padding_side);
        context3 = context;
        this.callback = callback;
        this.transactions = transactions;
        this.wallet = wallet;
        this.showEarnCredits = showEarnCredits;
        setItems(buildItems());
    }

    /**
     * Any type not listed falls to a bare empty View, so an unexpected type shows as an empty row
     * instead of throwing.
     */
    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        View view;
        int padding = ResourceHelper.getDimensionPixelOffset2(R.dimen.padding_side);
        switch (viewType) {
            case 1:
                // attachToParent is false because RecyclerView adds the row itself.
                OptionsBinding binding = OptionsBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                viewHolder = new PageHeaderBinder(binding);
                break;
            case VIEW_HOLDER_CREDIT_HEADER:
                view = LayoutInflater.from(context3).inflate(R.layout.item_header_layout, parent, false);
                // The sides and top get padding_side, and the bottom gets zero.
                view.setPadding(padding, padding, padding, 0);
                // Replaces the inflated params so the header spans the full width and wraps its
                // height.
                view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                viewHolder = new HeaderViewHolder(view);
                break;

            case TYPES_VIEW_HOLDER_BALANCE:
                view = LayoutInflater.from(context3).inflate(R.layout.balance_layout, parent, false);
                viewHolder = new BalanceViewHolder(view);
                break;
            case 5:
                ZProgressFooter mFooterView = new ZProgressFooter(parent.getContext());
                // The top padding is half of padding_side. The footer is wrapped in
                // SpacerViewHolder because binding does nothing for type 5.
                mFooterView.setPadding(padding, padding/2, padding, 0);
                RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                mFooterView.setLayoutParams(layoutParams);
                viewHolder = new SpacerViewHolder(this, mFooterView);
                break;
            case VIEW_HOLDER_TYPE_SPACER:
                View emptyView = new View(context3);
                // Spacer height is padding_medium; every spacer row built by createSpacerItem uses
                // this holder.
                RecyclerView.LayoutParams layoutParams2 = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ResourceHelper.getDimensionPixelOffset2(R.dimen.padding_medium));
                emptyView.setLayoutParams(layoutParams2);
                viewHolder = new SpacerViewHolder(this,emptyView);
                break;
            case TYPES_VIEW_HOLDER_TRANSACTION:
                view = LayoutInflater.from(context3).inflate(R.layout.wallet_item_history, parent, false);
                viewHolder = new TransactionViewHolder(view);
                break;
            case 7:
                view = LayoutInflater.from(context3).inflate(R.layout.item_earn_more_credits, parent, false);
                // The holder gets an AdapterCallbackHolder wrapping this adapter, which is how its
                // click listener later reaches callback and the activity.
                viewHolder = new EarnCreditsViewHolder(view, new AdapterCallbackHolder(this));
                break;
            default:
                view = new View(context3);
                viewHolder = new SpacerViewHolder(this, view);
                break;
        }
        return viewHolder;
    }

    /**
     * Each call returns a new row object, so repeated spacers are separate entries in the list.
     */
    public final CustomRecyclerViewData createSpacerItem() {
        CustomRecyclerViewData spaceData = new CustomRecyclerViewData();
        spaceData.setType(VIEW_HOLDER_TYPE_SPACER);
        return spaceData;
    }

    /**
     * Row order is fixed. With a non-empty balance, showEarnCredits true and two non-null
     * transactions, the list has 12 rows: page header, spacer, balance header, balance, earn
     * credits, three spacers, history header, two transactions and a trailing spacer. With a null
     * wallet and no transactions it has 6 rows: the page header and five spacers.
     */
    public final List<CustomRecyclerViewData> buildItems() {
        List<CustomRecyclerViewData> items = new ArrayList<>();

        items.add(new PageHeaderData(
                ResourceHelper.getString2(R.string.payment_zomato_credits_only),
                ResourceHelper.getString2(R.string.payments_zomato_credits_as_cash)));

        items.add(createSpacerItem());

//        main type header data
        HeaderRvData headerRvDataItem;
        // showEarnCredits only counts inside this branch.
        if(wallet != null && !TextUtils.isEmpty(wallet.getBalance_display())){

            headerRvDataItem = new HeaderRvData(ResourceHelper.getString2(R.string.payments_credit_balance), "");
            headerRvDataItem.setType(VIEW_HOLDER_CREDIT_HEADER);
            // The balance header is marked highlighted, while the history header is not.
            headerRvDataItem.highlighted = true;
            items.add(headerRvDataItem);


            items.add(new BalanceData(wallet.getBalance_display()));

            if(showEarnCredits) {
                items.add(new EarnCreditsData(ResourceHelper.getString2(R.string.payment_want_more_credits),ResourceHelper.getString2(R.string.payments_earn_credits_by_referring)));
            }
        }
        // These three spacers are added whether or not the balance section was.
        items.add(createSpacerItem());
        items.add(createSpacerItem());
        items.add(createSpacerItem());
        // A list holding only null entries still passes this check, which gives a history header
        // with no rows under it.
        if(!CollectionUtils.isNullOrEmpty(transactions)){

            headerRvDataItem = new HeaderRvData(ResourceHelper.getString2(R.string.payment_credits_history), "");
            headerRvDataItem.setType(VIEW_HOLDER_CREDIT_HEADER);
            headerRvDataItem.highlighted = false;
            items.add(headerRvDataItem);

            for (ZTransaction transaction : transactions) {
                if (transaction != null) {
                    // Every transaction row asks for its separator to be shown.
                    items.add(new TransactionData(transaction.getAdded_on(), transaction.getDisplay_text(),
                            transaction.getDisplay_amount(), transaction.getTransaction_type(),transaction.getDisplayAmountColor(), true));
                }
            }
        }
        items.add(createSpacerItem());

        return items;
    }

    /**
     * The row's own type chooses the branch, and each cast assumes createItemViewHolder built the
     * holder for that same type.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int dataType;
        CustomRecyclerViewData item = items.get(position);
        dataType = item.getType();
        switch (dataType) {
            case 1:
                PageHeaderData pageHeaderData = (PageHeaderData) item;
                PageHeaderViewHolder2 pageHeaderHolder = (PageHeaderBinder) holder;
                PaymentPageHeaderHolder headerData = new PaymentPageHeaderHolder(pageHeaderData.title, pageHeaderData.subtitle, null);
                pageHeaderHolder.binding.setItem(headerData);
                // executePendingBindings applies the new item right away, so a recycled row does
                // not keep the previous header until the next frame.
                pageHeaderHolder.binding.executePendingBindings();
                break;
            case VIEW_HOLDER_CREDIT_HEADER:
                HeaderRvData rvData = (HeaderRvData) item;
                ((HeaderViewHolder) holder).bind(rvData);
                break;
            case TYPES_VIEW_HOLDER_TRANSACTION:
                TransactionViewHolder transactionHolder = (TransactionViewHolder) holder;
                TransactionData transactionData = (TransactionData) item;
                // added_on is in seconds
                Calendar calendar = Calendar.getInstance(Locale.getDefault());
                // Long.parseLong throws on a null or non-numeric addedOn. For "86400" the time
                // becomes 86,400,000 ms.
                calendar.setTimeInMillis(Long.parseLong(transactionData.addedOn) * 1000L);
                SimpleDateFormat format = new SimpleDateFormat("MMM dd, yyyy", Locale.getDefault());
                // A timestamp on the current day shows the localized today string. Any other day
                // shows the abbreviated month, the two-digit day and the four-digit year in the
                // default locale.
                transactionHolder.setTextOrHide(transactionHolder.dateText, DateUtils.isToday(calendar.getTimeInMillis())
                        ? ResourceHelper.getString2(R.string.payment_today) : format.format(calendar.getTime()));
                // -2147483647 means no amount color was given
                if (transactionData.transactionType.equalsIgnoreCase("Purchase")) {
                    // transactionType must be non-null because equalsIgnoreCase is called on it. A
                    // Purchase, in any letter case, defaults to red, and a color given in the data
                    // wins over that default.
                    int amountColor = transactionData.displayAmountColor;
                    transactionHolder.amountText.setTextColor(amountColor == -2147483647 ? ResourceHelper.getColor(R.color.z_color_primary_red) : amountColor);
                    // The color is set even when setTextOrHide hides an empty amount.
                    transactionHolder.setTextOrHide(transactionHolder.amountText, transactionData.displayAmount);
                } else {
                    // Every other transaction type defaults to green.
                    int amountColor = transactionData.displayAmountColor;
                    transactionHolder.amountText.setTextColor(amountColor == -2147483647 ? ResourceHelper.getColor(R.color.z_color_green) : amountColor);
                    transactionHolder.setTextOrHide(transactionHolder.amountText, transactionData.displayAmount);
                }
                transactionHolder.setTextOrHide(transactionHolder.descriptionText, transactionData.displayText);
                // Visibility is set in both directions because holders are reused between rows.
                transactionHolder.separator.setVisibility(transactionData.showSeparator ? View.VISIBLE : View.GONE);
                break;
            case TYPES_VIEW_HOLDER_BALANCE:
                BalanceViewHolder balanceHolder = (BalanceViewHolder) holder;
                BalanceData balanceData = (BalanceData) item;
                // Both branches set visibility, so a reused holder that was hidden earlier shows
                // again.
                if (TextUtils.isEmpty(balanceData.balanceDisplay)) {
                    balanceHolder.amountText.setVisibility(View.GONE);
                } else {
                    balanceHolder.amountText.setText(balanceData.balanceDisplay);
                    balanceHolder.amountText.setVisibility(View.VISIBLE);
                }
                break;
            case 7:
                EarnCreditsViewHolder earnCreditsHolder = (EarnCreditsViewHolder) holder;
                EarnCreditsData earnCreditsData = (EarnCreditsData) item;
                String title = earnCreditsData.title;
                // A null title or description becomes an empty string before it reaches the view.
                earnCreditsHolder.actionView.setTitleText(title == null ? "" : title);
                String description = earnCreditsData.description;
                earnCreditsHolder.actionView.setDescriptionText(description != null ? description : "");
                // A new listener is attached on each bind and replaces the earlier one.
                earnCreditsHolder.actionView.setOnClickListener(new EarnCreditsClickListener(earnCreditsHolder));
                break;
            // Spacer, footer and unknown rows need no binding.
            default:
                break;
        }
    }

}
