/*
 * Click handler that opens the personal details screen for a result with code 102. It starts from
 * the presenter's phone verification bundle. When the menu is not in pre-address mode and has a
 * restaurant, it adds location-selection extras: restaurant id, call and source tags, pin
 * requirement, selected address, subzones and delivery subzone. Nothing happens unless the
 * presenter is attached and menu info is loaded.
 */
package app.cart.page;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.library.zomato.ordering.data.UserAddress;
import com.library.zomato.ordering.data.ZMenuInfo;
import com.library.zomato.ordering.location.model.ZomatoLocation;
import com.library.zomato.ordering.nitro.cart.OrderCartActivity;
import com.library.zomato.ordering.nitro.menu.MenuSingleton;
import com.library.zomato.ordering.personaldetails.PersonalDetailsActivity;

public final class PersonalDetailsClickListener implements View.OnClickListener {

  public final OrderCartPresenter fragment;

  public PersonalDetailsClickListener(OrderCartPresenter fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View it) {
    if (fragment.isAttached && MenuSingleton.instance.menuInfo != null) {
      if (fragment.isAttached) {
        Bundle bundle = new Bundle();
        bundle.putAll(fragment.buildPhoneVerificationBundle());
        MenuSingleton menuSingleton = MenuSingleton.instance;
        ZMenuInfo menuInfo;
        Bundle selectLocationBundle;
        // Pre-address mode or a missing restaurant skips every location extra, leaving only the
        // verification data, the request code and the source.
        if (!menuSingleton.isPreAddress && (menuInfo = menuSingleton.menuInfo) != null
            && menuInfo.getRestaurant() != null) {
          selectLocationBundle = new Bundle();
          selectLocationBundle.putInt("res_id", MenuSingleton.instance.resId);
          selectLocationBundle.putBoolean("is_pre_address", MenuSingleton.instance.isPreAddress);
          selectLocationBundle.putString("call_source", "OrderMenu");
          selectLocationBundle.putBoolean("fromDeliveryMenuActivity", true);
          selectLocationBundle.putString("select_location_source", "Menu");
          UserAddress userAddress = MenuSingleton.instance.userAddress;
          // A null address counts as not requiring a pin.
          selectLocationBundle.putBoolean("is_pin_required",
              userAddress != null && userAddress.getIsPinRequired());
          // Only a valid selected address (present, positive id) is sent with its text.
          if (fragment.hasValidAddress()
              && !TextUtils.isEmpty(MenuSingleton.instance.userAddress.getAddressText())) {
            selectLocationBundle.putSerializable("user_selected_address", MenuSingleton.instance.userAddress);
          }
          // Subzones are included only when the presenter asks for them and the menu's list is
          // non-null and non-empty.
          if (fragment.shouldSendSubzones() && MenuSingleton.instance.menuInfo.getDeliverySubzones() != null
              && !MenuSingleton.instance.menuInfo.getDeliverySubzones().isEmpty()) {
            selectLocationBundle.putSerializable("subzoneList", MenuSingleton.instance.menuInfo.getDeliverySubzones());
          }
          if (fragment.shouldSendSubzones() && MenuSingleton.instance.menuInfo.getDeliverySubzones() != null
              && !MenuSingleton.instance.menuInfo.getDeliverySubzones().isEmpty()) {
            selectLocationBundle.putSerializable("subzoneList", MenuSingleton.instance.menuInfo.getDeliverySubzones());
          }
          // The menu's current location, if set, is sent as delivery_subzone.
          ZomatoLocation deliverySubzone = MenuSingleton.instance.zomatoLocation;
          if (deliverySubzone != null) {
            selectLocationBundle.putSerializable("delivery_subzone", deliverySubzone);
          }
        } else {
          selectLocationBundle = new Bundle();
        }
        // The location extras are merged into the same bundle, so any key shared with the
        // verification bundle takes the location value.
        bundle.putAll(selectLocationBundle);
        // The extras carry the same request code, 102, that is passed to startActivityForResult.
        bundle.putInt("requestcode", 102);
        bundle.putString("source", "order_cart_page");
        OrderCartActivity activity = (OrderCartActivity) fragment.cartView;
        Intent intent = new Intent(activity, PersonalDetailsActivity.class);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, 102);
      }
    }
  }
}
