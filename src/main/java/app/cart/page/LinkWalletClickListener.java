/*
 * Click handler that starts wallet linking for the payment method the presenter has selected. If
 * that method requires login and the user is not logged in, it opens login tagged with the
 * link-wallet action instead. Otherwise it fills a LinkWalletModel from the method and from the
 * menu singleton's phone and user data, then launches LinkWalletActivity for a result.
 */
package app.cart.page;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import app.location.CurrencyFormatter;

import com.library.zomato.ordering.data.LinkPaymentMethod;
import com.library.zomato.ordering.renvilin.UserLoggedInAction;
import com.library.zomato.ordering.nitro.cart.OrderCartActivity;
import com.library.zomato.ordering.nitro.menu.MenuSingleton;
import com.zomato.library.payments.linkpaytm.LinkWalletActivity;
import com.zomato.library.payments.linkpaytm.LinkWalletModel;

public final class LinkWalletClickListener implements View.OnClickListener {

  public final OrderCartPresenter fragment;

  public LinkWalletClickListener(OrderCartPresenter fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View it) {
    if (fragment.isAttached) {
      // A getIsLoginRequired value of 1 marks a method that needs login; any other value goes
      // straight to linking.
      if (fragment.paymentSelection.linkPaymentMethod.getIsLoginRequired() == 1
          && !CurrencyFormatter.isLoggedIn()) {
        // The cast requires cartView to be an OrderCartActivity.
        CurrencyFormatter.openLogin((OrderCartActivity) fragment.cartView, UserLoggedInAction.LINK_WALLET);
      } else if (fragment.isAttached) {
        Bundle bundle = new Bundle();
        LinkWalletModel model = new LinkWalletModel();
        LinkPaymentMethod linkPaymentMethod = fragment.paymentSelection.linkPaymentMethod;
        model.setWalletType(linkPaymentMethod.getPaymentMethodType());
        model.setPhone(MenuSingleton.instance.phone);
        model.setCountryId(MenuSingleton.instance.phoneCountryId);
        model.setCountryIsdCode(MenuSingleton.instance.phoneCountryCode);
        // Email falls back to an empty string when menu info, its user or the user's email is
        // missing or empty, so the model never receives null here.
        model.setEmail(
            MenuSingleton.instance.menuInfo != null && MenuSingleton.instance
                .menuInfo
                .getUser() != null && !TextUtils.isEmpty(
                MenuSingleton.instance.menuInfo.getUser().getEmail())
                ? MenuSingleton.instance.menuInfo.getUser().getEmail() : "");
        model.setPaymentCategory(linkPaymentMethod.getPaymentCategory());
        model.setWalletType(linkPaymentMethod.getPaymentMethodType());
        model.setWalletName(linkPaymentMethod.getDisplayText());
        // The model travels as a Serializable extra under link_wallet_model, next to a source
        // extra naming the cart page.
        bundle.putSerializable("link_wallet_model", model);
        bundle.putString("source", "order_cart_page");
        OrderCartActivity activity = (OrderCartActivity) fragment.cartView;
        Intent intent = new Intent(activity, LinkWalletActivity.class);
        intent.putExtras(bundle);
        // The result for this launch comes back with request code 104.
        activity.startActivityForResult(intent, 104);
      }
    }
  }
}
