/*
 * Presenters may call any of these methods on any implementer. Only the three cart calls have no
 * default. The two showToast defaults check what the implementer itself is: the short toast needs
 * a Context, and the dialog needs an Activity that is not finishing. Any other implementer gets no
 * output and no error, and every other default has an empty body.
 */
package app.menu.presenter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import com.library.zomato.ordering.data.NonAvailableOrderItem;
import com.library.zomato.ordering.data.OrderItem;
import com.library.zomato.ordering.data.ZMenu;
import com.library.zomato.ordering.data.ZMenuItem;
import com.library.zomato.ordering.nitro.menu.orderingmenu.recyclerview.viewmodel.MenuPageHeaderVHData;
import com.zomato.ui.android.fab.MenuFab;
import com.zomato.ui.lib.data.video.NetworkVideoData;
import com.zomato.zdatakit.restaurantModals.FakeReviewsHeaderBanner;

import java.util.ArrayList;

/**
 * The view that MenuPresenter drives. The cart button calls (openCart, setButtonLabel,
 * setButtonDetails) are every view's own; the menu page's header, video, fab and dialog parts
 * default to nothing, since a view without those parts (the combos grid) has nothing to update.
 */
public interface CombosActivityCallback {
    void openCart(boolean openKeyboard);

    void setButtonLabel(String message, int messageColor);

    void setButtonDetails(int itemQuantity, String item, String tax, String oldPrice);

    default void onAttachView() {
    }

    /**
     * Uses the implementer as the toast's Context, so a view that is not a Context drops the
     * message silently.
     */
    default void showToast(String message) {
        if (this instanceof Context) {
            Toast.makeText((Context) this, message, Toast.LENGTH_SHORT).show();
        }
    }

    /** A message the user acknowledges with one button. */
    default void showToast(String message, String buttonText) {
        // isFinishing is checked so that no dialog is built over a closing activity. The null
        // button listener means the button only dismisses the dialog.
        if (this instanceof Activity && !((Activity) this).isFinishing()) {
            new AlertDialog.Builder((Activity) this).setMessage(message)
                    .setPositiveButton(buttonText, null).show();
        }
    }

    default void showNoInternetError() {
    }

    default void showGenericError() {
    }

    default void hideLoading() {
    }

    default void openChooseDialog(ZMenuItem item) {
    }

    /**
     * The default opens nothing, so a view that does not override this leaves the caller's Bundle
     * unused.
     */
    default void openComboCustomization(Bundle data) {
    }

    default void openCustomization(Bundle data) {
    }

    default void openOutOfStockDialog(NonAvailableOrderItem item, boolean fromCart) {
    }

    default void updateDialog(OrderItem item, int quantity) {
    }

    default void fillDeliveryDetail() {
    }

    default void setVideoData(NetworkVideoData videoData) {
    }

    default void initVideoView(NetworkVideoData videoData) {
    }

    default void showCard(String restaurantName) {
    }

    /**
     * Takes header data, menus, item tags, three flags and an error message in one call. A view
     * that shows the header must override it, because the default drops all of them.
     */
    default void setHeaderCategoryData(MenuPageHeaderVHData headerData, ArrayList<ZMenu> menus, int[] itemTags,
                                       boolean vegFilterApplied, boolean collapsibleMenu, boolean preAddress,
                                       String menuErrorMessage) {
    }

    default void updateFilterFabData(ArrayList<MenuFab.FabListData> fabList) {
    }

    default void fillFakeRating(FakeReviewsHeaderBanner banner) {
    }

    default void fillOffer(boolean show) {
    }

    default void scrollMenuToBottom() {
    }

    default void scrollMenuToTop() {
    }

    default void setRestImage(String imageUrl) {
    }

    default void AnalyticsTrack(boolean deliveryAvailable, String exclusiveText, String openTiming,
                                boolean pickupFlow) {
    }

    default void clearInclusionExclusion() {
    }

    default void bindPageNameAndDateAtTop(String pageName) {
    }

    default void addToFavrInit() {
    }

    default void initCampaignButton() {
    }

    default void showFab() {
    }

    default void hideFab() {
    }

    default void onCodeSuccess() {
    }

    default void onCodeFailure() {
    }
}
