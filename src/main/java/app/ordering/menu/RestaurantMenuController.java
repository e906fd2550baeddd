/*
 * Sets up the shared MenuSingleton for one restaurant's menu and reports the outcome through
 * MenuCallback. init and clearMenu reset the singleton and register this controller as its cart
 * listener. clearMenu also drops the cached saved cart and the held menu. setRestaurantMenu loads
 * a menu only when none is held, so a second restaurant is reported as a mismatch until clearMenu
 * runs.
 */
package app.ordering.menu;

import android.os.Bundle;

import com.library.zomato.ordering.common.OrderSDK;
import com.library.zomato.ordering.data.UserAddress;
import com.library.zomato.ordering.data.ZMenuInfo;
import com.library.zomato.ordering.nitro.menu.MenuSingleton;
import com.library.zomato.ordering.utils.ZUtilKT;
import com.zomato.zdatakit.restaurantModals.ZLocation;

import app.menu.presenter.CombosActivityCallback;
import app.menu.presenter.MenuPresenter;

public class RestaurantMenuController extends MenuPresenter {
    public ZMenuInfo menuInfo;
    /** The screen opens straight onto the cart (the go_to_cart argument). */
    public boolean goToCart;

    public RestaurantMenuController(CombosActivityCallback combosActivityCallback) {
        super(combosActivityCallback);
    }

    @Override
    public void detachFromSingleton() {
        super.detachFromSingleton();
    }

    public void clearMenu() {
        MenuSingleton menuSingleton = MenuSingleton.instance;
        menuSingleton.reset();
        menuSingleton.addCartListener(this);
        ZUtilKT.removeSavedCartFromCache();
        this.menuInfo = null;
    }

    public void setRestaurantMenu(ZMenuInfo zMenuInfo, MenuCallback menuCallback) {
        MenuSingleton menuSingleton = MenuSingleton.instance;
        // Set on every call, including the mismatch and same-restaurant paths that load nothing.
        menuSingleton.isReadOnly = true;
        if (this.menuInfo == null) {
            this.menuInfo = zMenuInfo;
            menuSingleton.resId = zMenuInfo.getRestaurant().getId();
            MenuSingleton.instance.countFreeDishes = true;
            // A null address skips the subzone check and leaves the singleton's userAddress null.
            UserAddress userSelectedAddress = this.menuInfo.getUserSelectedAddress();
            if (userSelectedAddress != null) {
                // The address is deliverable once its subzone is among the restaurant's delivery subzones
                for (ZLocation zLocation : this.menuInfo.getDeliverySubzones()) {
                    if (userSelectedAddress.getDeliverySubzoneIdFromPlace() == zLocation.getId()) {
                        userSelectedAddress.setRestaurantDelivers(true);
                        break;
                    }
                }
            }
            // The controller is passed as the listener. The address is given to the singleton only
            // after loading, and the header is bound before onSuccess.
            MenuSingleton.instance.loadMenu(this.menuInfo, null, this);
            MenuSingleton.instance.userAddress = userSelectedAddress;
            bindRestaurantHeader();
            menuCallback.onSuccess();
        } else if (this.menuInfo.getRestaurant().getId() != zMenuInfo.getRestaurant().getId()) {
            menuCallback.onRestaurantMismatch(this.menuInfo);
        } else {
            menuCallback.onSuccess();
        }
    }

    public void init(Bundle bundle) {
        MenuSingleton menuSingleton = MenuSingleton.instance;
        menuSingleton.reset();
        menuSingleton.addCartListener(this);
        OrderSDK.getInstance();
        // Without a bundle or the key, goToCart keeps its current value, which is false for a new
        // controller.
        if (bundle != null && bundle.containsKey("go_to_cart")) {
            this.goToCart = bundle.getBoolean("go_to_cart");
        }
    }

    public interface MenuCallback {
        void onRestaurantMismatch(ZMenuInfo zMenuInfo);

        void onSuccess();
    }
}
