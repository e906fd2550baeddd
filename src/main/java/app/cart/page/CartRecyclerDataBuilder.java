/*
 * Rebuilds the cart page's recycler rows whenever payment is cleared, using state inherited from
 * the base adapter, and hands the finished list to setItems in one call. The rows run in this
 * order: a leading row, one row per order item, a divider, an optional block of personal details,
 * recommendations and pickup details, and a closing row.
 */
package app.cart.page;

import app.util2.CommonHelpers;
import app.utils.CollectionUtils;
import app.utils.ResourceHelper;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.data.OrderItem;
import com.library.zomato.ordering.nitro.cart.recyclerview.viewHolderData.PersonalDetailsRvData;
import com.library.zomato.ordering.nitro.cart.recyclerview.viewHolderData.PickupDetailsRVData;
import com.library.zomato.ordering.nitro.menu.MenuSingleton;
import com.library.zomato.ordering.nitro.menu.orderingmenu.recyclerview.viewmodel.CartPageOrderItemData;
import com.zomato.ui.android.sexyadapter.CustomRecyclerViewData;

import java.util.ArrayList;
import java.util.List;

public abstract class CartRecyclerDataBuilder extends CartPageBaseAdapter {

  @Override
  public void onPaymentCleared() {
    ArrayList<CustomRecyclerViewData> rvItems = new ArrayList<>();
    CommonHelpers.addCustomItem(27, rvItems);

    // A null or empty orderItems yields no item rows, but the leading row, divider and closing row
    // are still added.
    if (!CollectionUtils.isNullOrEmpty(orderItems)) {
      for (OrderItem item : orderItems) {
        CartPageOrderItemData orderItemData = createOrderItemData();
        orderItemData.setType(28);
        // The flag is true when cashbackAmount is at least discountRate; for example, 50 against
        // 50 gives true and 40 against 50 gives false.
        orderItemData.setOrderData(item, walletBalance, this.cashbackAmount >= this.discountRate);
        orderItemData.setCartSubText(
            MenuSingleton.instance.menuInfo.getRestaurant().getAverageDeliveryTimeDisplay());
        rvItems.add(orderItemData);
      }
    }

    CustomRecyclerViewData itemsDivider = new CustomRecyclerViewData();
    itemsDivider.setType(29);
    rvItems.add(itemsDivider);

    // The personal-details block appears only when the phone is verified or the promo field is
    // hidden; otherwise the divider is followed directly by the closing row.
    if (isPhoneVerified || shouldHidePromoField) {
      personalDetails = new PersonalDetailsRvData(deliveryAlias,
          hasName, phone, isPhoneVerified);
      rvItems.add(personalDetails);
      rvItems.add(new CustomRecyclerViewData(10));
      showPromoRows = false;

      if (cartRecommendation != null) {
        addRecommendations(rvItems);
      }

      if (showPromoRows) {
        addPromoRows(rvItems);
      }

      // Pickup details need both a hidden promo field and a pickup address. A missing pickup
      // direction becomes an empty string.
      if (shouldHidePromoField && pickupAddress != null) {
        addHeader(rvItems, ResourceHelper.getString(R.string.pickup_details));
        rvItems.add(new CustomRecyclerViewData(10));
        PickupDetailsRVData data =
            new PickupDetailsRVData(pickupAddress.getTitle(), pickupAddress.getAddress(),
                pickupAddress.getDistanceText(), pickupAddress.getPickupTime(),
                pickupAddress.getPickupDirection() == null ? ""
                    : pickupAddress.getPickupDirection().getText(), "");
        data.setType(26);
        rvItems.add(data);
      }
    }

    CustomRecyclerViewData bottomData = new CustomRecyclerViewData();
    bottomData.setType(13);
    rvItems.add(bottomData);
    // The list is passed on only after every row is in place.
    setItems(rvItems);
  }
}
