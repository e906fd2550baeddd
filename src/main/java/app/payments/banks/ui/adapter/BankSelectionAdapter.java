/*
 * Builds the row list for the bank picker and turns each row into a view. The constructor puts a
 * page header first, then, when banks exist, a popular section of banks whose featured flag is 1
 * and an all-banks section of banks whose flag is 0, and hands the list to setItems.
 * createItemViewHolder maps view types 0, 1 and 2 to a text header, a bank list item and an
 * inflated section title, with a blank view for any other type. onBindViewHolder reads the row at
 * the position and fills the holder according to the row's type.
 */
package app.payments.banks.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zomato.library.payments.R;
import com.zomato.library.payments.banks.ZBank;
import com.zomato.library.payments.banks.data.BankData;
import com.zomato.library.payments.banks.data.SelectBankHeaderData;
import com.zomato.library.payments.banks.data.SelectBankPageHeaderData;
import com.zomato.ui.android.nitro.tablecell.ZListItem;
import com.zomato.ui.android.nitro.tablecell.ZListItemData;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;
import com.zomato.ui.android.sexyadapter.CustomRecyclerViewData;
import com.zomato.ui.android.sexyadapter.SexyAdapter;

import app.payments.banks.ui2.BankItemViewHolder;
import app.payments.banks.ui2.BankSelectionClickListener;
import app.payments.banks.ui2.SectionTitleViewHolder;
import app.payments.banks.ui2.TextViewHolder;
import app.payments.common.PaymentUtils;
import app.utils.CollectionUtils;
import app.utils.ResourceHelper;

import java.util.ArrayList;
import java.util.List;

public class BankSelectionAdapter extends SexyAdapter {

    public SelectionListener listener;
    /**
     * Row list built by the constructor and passed to setItems; binding reads rows through the
     * items list instead.
     */
    public List<CustomRecyclerViewData> items2;

    public interface SelectionListener {
    }

    public BankSelectionAdapter(List<ZBank> valueBankList, SelectionListener listener) {
        this.listener = listener;
        items2 = new ArrayList<>();
        // The page header is always the first row, even when the bank list is null or empty, so
        // the list is never empty.
        items2.add(new SelectBankPageHeaderData(ResourceHelper.getString2(R.string.payment_select_bank)));
        if (!CollectionUtils.isNullOrEmpty(valueBankList)) {
            // Example: banks with effective flags 1, 0, 0 give one popular row and two all-bank
            // rows; with no flag-1 bank the popular header is skipped as well.
            List<CustomRecyclerViewData> popularBankList = filterBanksByFeatured(valueBankList,1);
            if (!CollectionUtils.isNullOrEmpty(popularBankList)) {
                items2.add(new SelectBankHeaderData(ResourceHelper.getString2(R.string.payment_popular_banks)));
                items2.addAll(popularBankList);
            }
            // The all-banks header is added whenever the input has banks, even if none has flag 0,
            // in which case no bank rows follow it.
            items2.add(new SelectBankHeaderData(ResourceHelper.getString2(R.string.payment_all_banks)));
            items2.addAll(filterBanksByFeatured(valueBankList,0));
        }
        setItems(items2);
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // One side padding drives all row types; the text header gets twice that on top and none
        // at the right or bottom.
        int padding = ResourceHelper.getDimensionPixelOffset2(R.dimen.padding_side);
        switch (viewType) {
            case 0: {
                NitroTextView layout = new NitroTextView(parent.getContext());
                layout.setNitroTextViewType(16);
                layout.setPadding(padding, padding * 2, 0, 0);
                return new TextViewHolder(layout);
            }

            case 1: {
                ZListItem listItem = new ZListItem(parent.getContext());
                listItem.setPadding(padding, 0, padding, 0);
                return new BankItemViewHolder(listItem);
            }

            case 2: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_header_layout, parent, false);
                view.setPadding(padding, 0, padding, 0);
                return new SectionTitleViewHolder(view);
            }

            // Any other view type gets an empty plain view, so holder creation never fails on an
            // unexpected type.
            default: {
                View view = new View(parent.getContext());
                return new EmptyViewHolder(this, view);
            }
        }
    }

    /**
     * Returns BankData rows, in input order, for banks whose effective featured flag equals the
     * argument. The list must be non-null since it is iterated directly; the constructor checks
     * this first. A bank whose effective flag is neither 0 nor 1 lands in no section.
     */
    public final List<CustomRecyclerViewData> filterBanksByFeatured(List<ZBank> valueBankList,int featured) {
        List<CustomRecyclerViewData> items = new ArrayList<>();
        for (ZBank mBank : valueBankList) {
            // When the nested bank is present its flag alone decides; the outer flag is checked
            // only if there is no nested bank.
            if (mBank.getmBank() != null && mBank.getmBank().featured == featured) {
                items.add(new BankData(mBank));
            }else if (mBank.getmBank() == null && mBank.featured == featured) {
                items.add(new BankData(mBank));
            }
        }
        return items;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The casts in each case assume the row's type and the holder created for this position
        // agree.
        CustomRecyclerViewData data = items.get(position);
        switch (data.getType()) {
            case 0:
                ((TextViewHolder)holder).textView.setText(((SelectBankHeaderData) data).header);
                break;

            case 1: {
                BankItemViewHolder bankHolder = (BankItemViewHolder) holder;
                ZBank bank = ((BankData) data).bank;
                // A new handler is made on every bind and handed to the click listener with the
                // holder and the bank.
                BankItemActionHandler actionHandler = new BankItemActionHandler(this);
                if (bank != null) {
                    ZListItemData itemData = new ZListItemData();
                    itemData.setShowBottomSeparator(true);
                    // A null or empty name leaves the title unset on the fresh item data.
                    if (!TextUtils.isEmpty(bank.getName())) {
                        itemData.setTextViewType(13);
                        itemData.setTitleText(bank.getName());
                    }
                    // Only featured banks show their logo
                    if (bank.featured == 1 && bank.getImageUrl() != null) {
                        itemData.setImageUrl(bank.getImageUrl());
                    } else {
                        itemData.setImageUrl("");
                    }
                    // The enabled state comes from PaymentUtils, while the click listener below is
                    // attached whether the row is enabled or not.
                    itemData.setEnabled(PaymentUtils.isBankEnabled(bank));
                    itemData.setImageSize(ZListItem.ImageSize.PAYMENT);
                    bankHolder.listItem.setzListItemData(itemData);
                    // setOnClickListener replaces any listener left from the row's previous
                    // binding, so a reused row clicks through to its current bank.
                    bankHolder.listItem.setOnClickListener(new BankSelectionClickListener(bankHolder, actionHandler, bank));
                }
                break;
            }
            case 2: {
                SectionTitleViewHolder titleHolder = (SectionTitleViewHolder) holder;
                String title = ((SelectBankPageHeaderData) data).header;
                // A null or empty title hides the view; visibility is set on both branches because
                // holders are reused across positions.
                if (TextUtils.isEmpty(title)) {
                    titleHolder.sectionTitle.setVisibility(View.GONE);
                } else {
                    titleHolder.sectionTitle.setVisibility(View.VISIBLE);
                    titleHolder.sectionTitle.setText(title);
                }
                break;
            }
        }
    }

}
