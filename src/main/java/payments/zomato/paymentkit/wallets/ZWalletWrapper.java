/*
 * Gson-bound page of wallet data: one wallet, its transaction containers, a list of wallet
 * containers, a referral-promo flag, a more-pages flag and the page number. The nested Container
 * maps the outer "response" key to it and, having no default, returns null when that key is
 * absent.
 */
package payments.zomato.paymentkit.wallets;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ZWalletWrapper implements java.io.Serializable {


  public static class Container implements Serializable {
    @Expose
    @SerializedName("response")
    private ZWalletWrapper walletWrapper;

    public ZWalletWrapper getWalletWrapper() {
      return walletWrapper;
    }
  }


  @Expose
  @SerializedName("can_apply_referral_promo")
  private boolean canApplyReferralPromo;


  @Expose
  @SerializedName("has_more")
  private int has_more;

  public boolean getCanApplyReferralPromo() {
    return canApplyReferralPromo;
  }

  /**
   * Turns the int flag into text, e.g. 1 gives "1" and an absent key gives "0".
   */
  public String getHas_more() {
    return String.valueOf(has_more);
  }

  public int getPages() {
    // A missing "page" (null) counts as the first page; throws NumberFormatException if it is not
    // a whole number, e.g. "2" gives 2 but "" throws.
    if (pages == null) {
      return 1;
    }
    return Integer.valueOf(pages);
  }

  /**
   * Kept as a string and parsed only in getPages, so a bad value fails when read, not when
   * deserialized.
   */
  @Expose
  @SerializedName("page")
  private String pages;

  @Expose
  @SerializedName("wallet")
  private ZWallet zWallet;

  @Expose
  @SerializedName("transactions")
  private List<ZTransaction.Container> ZWalletTransactionContainerList;

  @Expose
  @SerializedName("wallets")
  public ArrayList<ZWallet.Container> walletContainers;

  private ZWallet zomatoWallet;
  public ArrayList<ZWallet> wallets;
  public List<ZTransaction> transactions;

  public ArrayList<ZWallet.Container> getWalletContainers() {
    return walletContainers;
  }

  public List<ZTransaction.Container> getZWalletTransactionContainerList() {
    return ZWalletTransactionContainerList;
  }


}
