/*
 * Callback that receives a MerchantPost through onMerchantPostClicked.
 */
package app.ui.listener2;

import com.zomato.zdatakit.restaurantModals.MerchantPost;

public interface MerchantPostListener {
  void onMerchantPostClicked(MerchantPost post);
}
