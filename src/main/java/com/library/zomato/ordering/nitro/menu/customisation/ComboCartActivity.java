/*
 * Shows a review screen for a combo's selected items before the user continues. onCreate takes the
 * pending price provider from the MenuSingleton instance, casts it to ActivityPriceProvider and
 * reads the combo item, selected items, discount fraction, currency and tax text from its
 * activity. It fills the header from the combo's review screen details and builds the list rows:
 * one per selected item, then a type-11 row, a savings row and a type-15 row. These rows are bound
 * through ComboCartItemHandler. The bottom MenuButton shows the item count and a price that
 * compares the summed effective item prices with the provider's total, and its click goes to
 * ExitComboCartListener.
 */
package com.library.zomato.ordering.nitro.menu.customisation;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.library.zomato.ordering.R;
import com.library.zomato.ordering.data.ZMenuItem;
import com.library.zomato.ordering.data.tips.ReviewScreenDetails;
import com.library.zomato.ordering.nitro.menu.MenuButton;
import com.library.zomato.ordering.nitro.menu.MenuSingleton;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;
import com.zomato.ui.android.sexyadapter.CustomRecyclerViewData;
import com.zomato.zimageloader.ZImageLoader;

import app.menu.curation.CartMessageHelper;
import app.combo.customisation.ui.ActivityPriceProvider;
import app.combo.customisation.ui.CartAppBarListener;
import app.combo.customisation.ui.ComboCartItemHandler;
import app.combo.customisation.ui.ComboCartItemListener;
import app.combo.customisation.ui.ExitComboCartListener;
import app.combo.customisation.ui.PriceProvider;
import app.location.CurrencyFormatter;
import app.ui.base.ToolbarActivity;
import app.ui.SpanTextUtils;
import app.utils.ResourceHelper;

import java.util.ArrayList;
import java.util.List;

public class ComboCartActivity extends ToolbarActivity {

    public ImageView headerImage;
    public NitroTextView titleView;
    public NitroTextView subtitleView;
    public RecyclerView recyclerView;
    public MenuButton menuButton;
    public AppBarLayout appBarLayout;
    public ZMenuItem [] menuItems;
    public PriceProvider cart;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_combo_cart);

        headerImage = findViewById(R.id.image);
        titleView = findViewById(R.id.title);
        subtitleView = findViewById(R.id.subtitle);
        menuButton = findViewById(R.id.menu_button);
        appBarLayout = findViewById(R.id.app_bar_layout);
        recyclerView = findViewById(R.id.recycler_view);
        
        menuButton.setCheckoutEnabled(true);

        MenuSingleton menuSingleton = MenuSingleton.instance;
        cart = menuSingleton.pendingTask;

        // With no pending task the activity closes. Only the view lookups and the enabled
        // checkout have run, and nothing else is bound.
        if (cart == null) {
            finish();
            return;
        }
        // The cast requires the pending task to be an ActivityPriceProvider; any other
        // PriceProvider throws ClassCastException here.
        ZMenuItem reviewData = ((ActivityPriceProvider) cart).activity.comboItem;

        menuItems = ((ActivityPriceProvider) cart).activity.selectedItems;
        // Read from discountPercentage. ComboCartItemData applies it as a fraction, taking the
        // total times (1 minus it).
        double addOnMenuItemIdsAlreadyOpted = ((ActivityPriceProvider) cart).activity.discountPercentage;

        // Checked only after the selected items and the discount have been read; with no combo
        // item the screen closes before any header or list setup.
        if (reviewData == null) {
            finish();
            return;
        }

        ZMenuItem[] comboItems = menuItems;
        setupToolbarNoAction(findViewById(R.id.toolbar), "", false, 0);
        getToolbar().setCustomToolbarColor(ResourceHelper.getColor3(com.zomato.ui.android.R.color.color_transparent));
        // Each header line chains getComboDetails, getReviewScreenDetails and getTitle or
        // getSubtitle with no null checks, so the combo item must carry review screen details with
        // both a title and a subtitle.
        titleView.setTextOrHide(reviewData.getComboDetails().getReviewScreenDetails().getTitle().getText());
        titleView.setTextColor(SpanTextUtils.parseColorSafe(reviewData.getComboDetails().getReviewScreenDetails().getTitle().getColor()));
        subtitleView.setTextOrHide(reviewData.getComboDetails().getReviewScreenDetails().getSubtitle().getText());
        subtitleView.setTextColor(SpanTextUtils.parseColorSafe(reviewData.getComboDetails().getReviewScreenDetails().getSubtitle().getColor()));
        ZImageLoader.loadImageSimple(headerImage, reviewData.getComboDetails().getCoverImg());

        appBarLayout.addOnOffsetChangedListener(new CartAppBarListener(this));

        LinearLayoutManager linearLayoutLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutLayoutManager);
        ComboCartItemHandler cartItemHandler = new ComboCartItemHandler(this);
        ReviewScreenDetails reviewScreenDetails = reviewData.getComboDetails().getReviewScreenDetails();
        List<CustomRecyclerViewData> cartItems = new ArrayList<>();
        // One row per cart item, in cart order. The same discount fraction is passed to every row.
        for (ZMenuItem c : comboItems) {
            ComboCartItemData itemData = new ComboCartItemData();
            // setData needs a non-null item; unlike the price loop below, this loop has no null
            // guard.
            itemData.setData(c, addOnMenuItemIdsAlreadyOpted);
            itemData.setDishCategoryRank(c.getDishCategoryRank());
            cartItems.add(itemData);
        }
        // The rows of type 11 and 15 carry only their type and sit on either side of the savings
        // row, which takes its text from the review screen details.
        cartItems.add(new CustomRecyclerViewData(11));
        cartItems.add(new CombosSavingData(reviewScreenDetails.getSavingsText()));
        cartItems.add(new CustomRecyclerViewData(15));
        cartItemHandler.setItems(cartItems);
        cartItemHandler.listener = new ComboCartItemListener(this);
        recyclerView.setAdapter(cartItemHandler);
        menuButton.setVisibility(View.VISIBLE);
        // The count is the array length, so null entries, which the price loop skips, still count.
        menuButton.setItemCount(menuItems.length);

        double itemTotalAmount = 0.0;

        ZMenuItem [] itemsCart = ((ActivityPriceProvider) cart).activity.selectedItems;
        double effectiveTotal = 0;
        for (ZMenuItem item:itemsCart){
            if (item != null) {
                // Adds each non-null item's effective price, which CartMessageHelper works out
                // from the item's total price; null entries add nothing.
                effectiveTotal = CartMessageHelper.getEffectivePrice(item, item.getTotalPrice()) + effectiveTotal;
            }
        }
        double cartTotal = ((ActivityPriceProvider) cart).getTotalPrice();

        // When the items' effective prices add up to less than the cart total, show both prices
        if(cartTotal > effectiveTotal) {
            // For effective prices of 80 and 100 against a provider total of 200, the button shows
            // 180 as the price and 200 as the old price.
            itemTotalAmount = effectiveTotal;
            String price = CurrencyFormatter.formatPrice(((ActivityPriceProvider) cart).activity.currency,
                    itemTotalAmount, ((ActivityPriceProvider) cart).activity.isCurrencySuffix);
            String oldItemPrice = CurrencyFormatter.formatPrice(((ActivityPriceProvider) cart).activity.currency,
                    ((ActivityPriceProvider) cart).getTotalPrice(), ((ActivityPriceProvider) cart).activity.isCurrencySuffix);
            menuButton.setPrice(price);
            menuButton.setOldItemPrice(oldItemPrice);
            menuButton.setTax(((ActivityPriceProvider) cart).activity.taxString);
        } else {
            // When the effective sum equals or exceeds the provider total, only that total is
            // shown, and no old price is set.
            itemTotalAmount = ((ActivityPriceProvider) cart).getTotalPrice();
            String price = CurrencyFormatter.formatPrice(((ActivityPriceProvider) cart).activity.currency,
                    itemTotalAmount, ((ActivityPriceProvider) cart).activity.isCurrencySuffix);
            menuButton.setPrice(price);
            menuButton.setTax(((ActivityPriceProvider) cart).activity.taxString);
        }

        menuButton.setOnClickListener(new ExitComboCartListener(this));
        menuButton.setNextMessage(ResourceHelper.getString3(R.string.ui_kit_continue));

    }
}
