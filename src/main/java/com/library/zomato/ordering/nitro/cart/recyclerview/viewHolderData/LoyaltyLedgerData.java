/*
 * Flattens a loyalty ledger into strings and lists for one list row of view type 25.
 */
package com.library.zomato.ordering.nitro.cart.recyclerview.viewHolderData;

import com.library.zomato.ordering.data.loyalty.Transaction;
import com.library.zomato.ordering.data.loyalty.ZLoyaltyLedger;
import com.zomato.ui.android.sexyadapter.CustomRecyclerViewData;
import com.zomato.zdatakit.restaurantModals.TextAndColorObject;

import java.util.ArrayList;
import java.util.List;

public class LoyaltyLedgerData extends CustomRecyclerViewData{
  public String titleText;
  public String titleColor;
  public String subTitleText;
  public String subTitleColor;
  /**
   * These public lists are handed out by reference from the getters, so callers can change them.
   */
  public List<TextAndColorObject> titleTextList;
  public List<TextAndColorObject> subTitleTextList;

  /**
   * The header title and subtitle are split into text and colour strings; data and both headers
   * must be non-null.
   */
  public LoyaltyLedgerData(ZLoyaltyLedger data) {
    titleText = data.getHeaderTitle().getText();
    titleColor = data.getHeaderTitle().getColor();
    subTitleText = data.getHeaderSubtitle().getText();
    subTitleColor = data.getHeaderSubtitle().getColor();

    // The two lists are parallel: index i of each comes from the same transaction. For example,
    // three transactions give two lists of three entries, and no transactions give two empty
    // lists.
    titleTextList = new ArrayList<>();
    subTitleTextList = new ArrayList<>();
    for(Transaction transaction: data.getTransaction()){
      titleTextList.add(transaction.getTitle());
      subTitleTextList.add(transaction.getSubtitle());
    }
  }

  public String getSubTitleColor() {
    return subTitleColor;
  }

  public String getSubTitleText() {
    return subTitleText;
  }

  public List<TextAndColorObject> getSubTitleTextList() {
    return subTitleTextList;
  }

  public String getTitleColor() {
    return titleColor;
  }

  public String getTitleText() {
    return titleText;
  }

  public List<TextAndColorObject> getTitleTextList() {
    return titleTextList;
  }

  @Override
  public int getType() {
    return 25;
  }
}
