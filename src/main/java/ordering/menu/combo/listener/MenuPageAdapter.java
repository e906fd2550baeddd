/*
 * Builds and binds the rows of a menu page's RecyclerView from the adapter's items list, picking a
 * holder and a data class by integer view type. createItemViewHolder and onBindViewHolder switch
 * on the same type numbers, and the bind step casts each row's data to the class that type
 * expects, so a row whose data and type disagree fails with a ClassCastException. Item rows
 * forward user actions to the public listener field, while the page header gets a
 * MenuItemListenerHolder that writes the veg and egg filters to MenuSingleton and Prefs and then
 * asks the listener to reload. isTagMatched gives the filter test, and updateMenuItem swaps fresh
 * item data into rows already shown. Events that arrive before listener is set are dropped,
 * because every forward checks it for null first.
 */
package ordering.menu.combo.listener;

import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.data.ZMenuDishRating;
import com.library.zomato.ordering.data.ZMenuItem;
import com.library.zomato.ordering.nitro.cart.recyclerview.viewHolderData.DeliveryDetailsRvData;
import com.library.zomato.ordering.nitro.menu.MenuSingleton;
import com.library.zomato.ordering.nitro.menu.customisation.CombosSavingData;
import com.library.zomato.ordering.nitro.menu.orderingmenu.recyclerview.MenuBrandingData;
import com.library.zomato.ordering.nitro.menu.orderingmenu.recyclerview.viewmodel.CustomisationHeaderData;
import com.library.zomato.ordering.nitro.menu.orderingmenu.recyclerview.viewmodel.MenuHeaderRvData;
import com.library.zomato.ordering.nitro.menu.orderingmenu.recyclerview.viewmodel.MenuPageHeaderVHData;
import com.library.zomato.ordering.nitro.menu.orderingmenu.recyclerview.viewmodel.MenuPageMenuItemRvData;
import com.library.zomato.ordering.nitro.menu.orderingmenu.recyclerview.viewmodel.NewMenuCategoryHeaderRvData;
import com.library.zomato.ordering.order.history.recyclerview.data.NoContentViewCardData;
import com.zomato.ui.android.nitro.snippets.restaurant.NitroRestaurantSnippet;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;
import com.zomato.ui.android.overlay.NitroOverlay;
import com.zomato.ui.android.overlay.NitroOverlayData;
import com.zomato.ui.android.sexyadapter.CustomRecyclerViewData;
import com.zomato.ui.android.sexyadapter.SexyAdapter;
import com.zomato.ui.android.utils.ViewUtils;
import com.zomato.ui.android.utils.fonts.FontWrapper;
import com.zomato.ui.lib.molecules.ZStepper;
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoPreferences;
import com.zomato.zimageloader.ZImageLoader;

import app.cart.gold.DeliveryAddressViewHolder;
import app.combo.customisation.ui.SavingTextViewHolder;
import app.menu.griditem.CategoryTitleViewHolder;
import app.menu.griditem.CategoryViewHolder;
import app.menu.griditem.EggFilterCheckListener;
import app.menu.griditem.ExpandDescriptionClickListener;
import app.menu.griditem.HeaderActionClickListener;
import app.menu.griditem.HygieneClickListener;
import app.menu.griditem.ImageLoadCallback;
import app.menu.griditem.MenuHeaderViewHolder;
import app.menu.griditem.MenuItemStepperListener;
import app.menu.griditem.MenuItemViewHolder;
import app.menu.griditem.MenuItemViewHolder2;
import app.menu.griditem.MenuPageGridItemViewHolder;
import app.menu.griditem.ReviewsClickListener;
import app.menu.griditem.SoundLabelClickListener;
import app.menu.griditem.TamperProofClickListener;
import app.menu.griditem.TitleViewHolder;
import app.menu.griditem.VegFilterCheckListener;
import app.menu.griditem.VegFilterRevealRunnable;
import app.spans.RichTextFormatter;
import app.ui.color.ColorUtils;
import app.utils.CollectionUtils;
import app.utils.Prefs;
import app.utils.ResourceHelper;
import ordering.history.adapter.viewholder.OverlayViewHolder;
import ordering.menu.combo.listener.callback.MenuItemListener;

/**
 * Left abstract, so a concrete page adapter supplies what SexyAdapter still needs; the items list
 * and inflateView used throughout come from SexyAdapter.
 */
public abstract class MenuPageAdapter extends SexyAdapter {
    /**
     * The page callback target, read at event time by every forwarding listener and by
     * MenuItemListenerHolder; it may be null, in which case item and filter events are ignored,
     * though onViewAction redraws still happen.
     */
    public MenuPageListener listener;

    /**
     * Maps a view type number to a new holder; the four item row types (14, 7, 3, 17) each get
     * their own anonymous MenuItemListener that relays to the page listener, and spacer and
     * separator types get bare holders with no binding.
     */
    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Stays null for any type without a case, since the switch has no default, so RecyclerView
        // would receive a null holder for an unmapped type.
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            // Type 14 is the expanded grid row; its data is bound by
            // MenuPageGridItemViewHolder.bindItem in onBindViewHolder.
            case 14:
                viewHolder = new MenuPageGridItemViewHolder(inflateView(R.layout.item_menu_page_grid_menu_item_expanded, parent), new MenuItemListener() {
                    @Override
                    public void onItemAdd(String id) {
                        if (listener != null) {
                            listener.onItemAdd(id);
                        }
                    }

                    @Override
                    public void onQuantityChanged(String id, int quantity) {
                        if (listener != null) {
                            listener.onQuantityChanged(id, quantity);
                        }
                        // The expanded row hands its adapter position as the second argument
                        // (MenuItemListener), so this redraws the tapped row.
                        notifyItemChanged(quantity);
                    }

                    @Override
                    public void onItemClick(ZMenuItem item) {
                        if (listener != null) {
                            listener.onItemClick(item);
                        }
                    }

                    @Override
                    public void onCustomise(ZMenuItem item) {
                        if (listener != null) {
                            listener.onCustomise(item);
                        }
                    }

                    // Passing the payload lets the holder do a partial rebind of just that
                    // position instead of a full redraw.
                    @Override
                    public void onViewAction(int position, Object payloadType) {
                        notifyItemChanged(position, payloadType);
                    }

                    // A row's stepper: up selects the item, down hands it back, as on the
                    // stepper rows of MenuItemStepperListener.
                    @Override
                    public void onItemAdded(ZMenuItem item) {
                        if (listener != null) {
                            listener.onItemClick(item);
                        }
                    }

                    @Override
                    public void onItemRemoved(ZMenuItem item) {
                        if (listener != null) {
                            listener.onCustomise(item);
                        }
                    }

                    // The page listener takes no impressions.
                    @Override
                    public void onItemImpression(String menuItemId) {
                    }
                });
                break;
            // Type 2 pairs with MenuHeaderRvData in onBindViewHolder, type 1 with
            // NewMenuCategoryHeaderRvData.
            case 2:
                viewHolder = new CategoryViewHolder(inflateView(R.layout.item_menu_category_header, parent));
                break;
            case 1:
                viewHolder = new CategoryTitleViewHolder(inflateView(R.layout.item_new_menu_category_header, parent));
                break;
            case 6:
                // The header listener only holds this adapter; the header's click and check
                // listeners reach the page listener through it.
                MenuHeaderViewHolder menuHeaderViewHolder = new MenuHeaderViewHolder(inflateView(R.layout.item_menu_header, parent));
                menuHeaderViewHolder.listener = new MenuItemListenerHolder(this);
                viewHolder = menuHeaderViewHolder;
                break;
            // Type 7 is the grid item row; its listener forwards the same way as type 14's but
            // does not redraw a row on a quantity change.
            case 7:
                viewHolder = new MenuItemViewHolder(inflateView(R.layout.item_menu_page_grid_menu_item, parent), new MenuItemListener() {
                    @Override
                    public void onItemAdd(String id) {
                        if (listener != null) {
                            listener.onItemAdd(id);
                        }
                    }

                    @Override
                    public void onQuantityChanged(String id, int quantity) {
                        if (listener != null) {
                            listener.onQuantityChanged(id, quantity);
                        }
                    }

                    @Override
                    public void onItemClick(ZMenuItem item) {
                        if (listener != null) {
                            listener.onItemClick(item);
                        }
                    }

                    @Override
                    public void onCustomise(ZMenuItem item) {
                        if (listener != null) {
                            listener.onCustomise(item);
                        }
                    }

                    @Override
                    public void onViewAction(int position, Object payloadType) {
                        notifyItemChanged(position, payloadType);
                    }

                    // A row's stepper: up selects the item, down hands it back, as on the
                    // stepper rows of MenuItemStepperListener.
                    @Override
                    public void onItemAdded(ZMenuItem item) {
                        if (listener != null) {
                            listener.onItemClick(item);
                        }
                    }

                    @Override
                    public void onItemRemoved(ZMenuItem item) {
                        if (listener != null) {
                            listener.onCustomise(item);
                        }
                    }

                    // The page listener takes no impressions.
                    @Override
                    public void onItemImpression(String menuItemId) {
                    }
                });
                break;
            // Type 3 is the list item row whose fields are bound one by one in onBindViewHolder
            // below.
            case 3:
                viewHolder = new MenuItemViewHolder2(inflateView(R.layout.item_menu_item_menu_page, parent), new MenuItemListener() {
                    @Override
                    public void onItemAdd(String id) {
                        if (listener != null) {
                            listener.onItemAdd(id);
                        }
                    }

                    @Override
                    public void onQuantityChanged(String id, int quantity) {
                        if (listener != null) {
                            listener.onQuantityChanged(id, quantity);
                        }
                    }

                    @Override
                    public void onItemClick(ZMenuItem item) {
                        if (listener != null) {
                            listener.onItemClick(item);
                        }
                    }

                    @Override
                    public void onCustomise(ZMenuItem item) {
                        if (listener != null) {
                            listener.onCustomise(item);
                        }
                    }

                    @Override
                    public void onViewAction(int position, Object payloadType) {
                        notifyItemChanged(position, payloadType);
                    }

                    // A row's stepper: up selects the item, down hands it back, as on the
                    // stepper rows of MenuItemStepperListener.
                    @Override
                    public void onItemAdded(ZMenuItem item) {
                        if (listener != null) {
                            listener.onItemClick(item);
                        }
                    }

                    @Override
                    public void onItemRemoved(ZMenuItem item) {
                        if (listener != null) {
                            listener.onCustomise(item);
                        }
                    }

                    // The page listener takes no impressions.
                    @Override
                    public void onItemImpression(String menuItemId) {
                    }
                });
                break;
            case 8:
                // Type 8 is a no-results line built in code rather than inflated; onBindViewHolder
                // casts its itemView back to NitroTextView, so the view must stay a NitroTextView.
                TextView noResults = new NitroTextView(parent.getContext(), 23);
                // Side padding goes on the left and bottom only, top and right are 0.
                noResults.setPadding(ResourceHelper.getDimensionPixelOffset(R.dimen.nitro_side_padding), 0, 0,
                        ResourceHelper.getDimensionPixelOffset(R.dimen.nitro_side_padding));
                // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is needed to
                // wrap a plain view.
                viewHolder = new RecyclerView.ViewHolder(noResults) {
                };
                break;
            // Types 5 and 15 are the same bottom spacer height and differ only in background
            // color; neither has any bind step.
            case 5: {
                View dummyView = new View(parent.getContext());
                dummyView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ResourceHelper.getDimensionPixelOffset(R.dimen.nitro_menu_dummy_bottom_space)));
                dummyView.setBackgroundColor(ResourceHelper.getColor(R.color.sushi_color_home_grid));
                viewHolder = new RecyclerView.ViewHolder(dummyView) {
                };
                break;
            }
            // The white variant of the type 5 spacer.
            case 15: {
                View dummyView = new View(parent.getContext());
                dummyView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ResourceHelper.getDimensionPixelOffset(R.dimen.nitro_menu_dummy_bottom_space)));
                dummyView.setBackgroundColor(ResourceHelper.getColor(R.color.color_white));
                viewHolder = new RecyclerView.ViewHolder(dummyView) {
                };
                break;
            }
            // Type 18 is a spacer as tall as the combo header image, with no background set, so
            // whatever is behind the list shows through.
            case 18:
                View dummyView = new View(parent.getContext());
                dummyView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ResourceHelper.getDimensionPixelOffset(R.dimen.combo_header_image_height)));
                viewHolder = new RecyclerView.ViewHolder(dummyView) {
                };
                break;
            // Types 10 and 11 are inflated separators with nothing to bind.
            case 10:
                viewHolder = new RecyclerView.ViewHolder(inflateView(R.layout.menu_row_separator, parent)) {
                };
                break;
            case 11:
                viewHolder = new RecyclerView.ViewHolder(inflateView(R.layout.item_separator, parent)) {
                };
                break;
            // Type 13 holds an overlay whose content and refresh click listener are set at bind
            // time from NoContentViewCardData.
            case 13:
                NitroOverlay overlay = new NitroOverlay<>(parent.getContext());
                viewHolder = new OverlayViewHolder(overlay);
                break;
            // Type 12 is the menu footer, bound from MenuBrandingData.
            case 12:
                View view = inflateView(R.layout.item_menu_footer, parent);
                viewHolder = new BrandingViewHolder(view);
                break;
            // Type 17 uses the combo customisation MenuItemViewHolder from another package, hence
            // the fully qualified name; it shares the page listener like the other item rows.
            case 17:
                viewHolder = new app.combo.customisation.ui.MenuItemViewHolder(inflateView(R.layout.combo_customisation_menu_item, parent), new MenuItemListener() {
                    @Override
                    public void onItemAdd(String id) {
                        if (listener != null) {
                            listener.onItemAdd(id);
                        }
                    }

                    @Override
                    public void onQuantityChanged(String id, int quantity) {
                        if (listener != null) {
                            listener.onQuantityChanged(id, quantity);
                        }
                    }

                    @Override
                    public void onItemClick(ZMenuItem item) {
                        if (listener != null) {
                            listener.onItemClick(item);
                        }
                    }

                    @Override
                    public void onCustomise(ZMenuItem item) {
                        if (listener != null) {
                            listener.onCustomise(item);
                        }
                    }

                    @Override
                    public void onViewAction(int position, Object payloadType) {
                        notifyItemChanged(position, payloadType);
                    }

                    // A row's stepper: up selects the item, down hands it back, as on the
                    // stepper rows of MenuItemStepperListener.
                    @Override
                    public void onItemAdded(ZMenuItem item) {
                        if (listener != null) {
                            listener.onItemClick(item);
                        }
                    }

                    @Override
                    public void onItemRemoved(ZMenuItem item) {
                        if (listener != null) {
                            listener.onCustomise(item);
                        }
                    }

                    // The page listener takes no impressions.
                    @Override
                    public void onItemImpression(String menuItemId) {
                    }
                });
                break;
            // Type 16 binds CustomisationHeaderData and type 20 binds CombosSavingData.
            case 16:
                viewHolder = new TitleViewHolder(inflateView(R.layout.customization_header, parent));
                break;
            case 20:
                viewHolder = new SavingTextViewHolder(inflateView(R.layout.item_combos_savings_text, parent));
                break;
        }

        return viewHolder;
    }

    /**
     * Whether an item with the given comma separated tag ids passes the menu's veg and egg
     * filters: with neither on, every item passes; otherwise one of its tag ids must be one of the
     * menu's item tags, and with the egg filter on (it only counts together with the veg filter)
     * tag id "24" passes on its own.
     */
    public boolean isTagMatched(int[] itemTags, boolean eggFilter, boolean vegFilter, String tagIds) {
        // The egg filter is dropped unless the veg filter is on; for example veg false, egg true
        // ends with both false and returns true, letting every item through.
        if (!vegFilter) {
            eggFilter = false;
        }
        if (!vegFilter && !eggFilter) {
            return true;
        }
        // With a filter on, an item with no tag ids, or a menu with no tag list, fails the filter.
        if (tagIds == null || itemTags == null) {
            return false;
        }
        // Each comma part is trimmed before comparison; for tagIds "3, 24" with itemTags {7}, "3"
        // does not match 7, then " 24" trims to "24" and returns true only if the egg filter is
        // on. An empty tagIds gives one empty part, which matches nothing.
        for (String tagId : tagIds.split(",")) {
            if (eggFilter && tagId.trim().equalsIgnoreCase("24")) {
                return true;
            }
            for (int tag : itemTags) {
                if (tagId.trim().equalsIgnoreCase(String.valueOf(tag))) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Types 3, 7 and 14 are the item rows whose data is cast to MenuPageMenuItemRvData by
     * updateMenuItem; type 17 is not counted here.
     */
    public boolean isMenuItemType(CustomRecyclerViewData data) {
        return data.getType() == 3 || data.getType() == 7 || data.getType() == 14;
    }

    /**
     * Scans every row, so all rows carrying the same item id are refreshed, not only the first;
     * item and its id must be non-null or the comparison throws.
     */
    public void updateMenuItem(ZMenuItem item) {
        for (CustomRecyclerViewData rvData : items) {
            if (isMenuItemType(rvData)) {
                MenuPageMenuItemRvData menuItemRvData = (MenuPageMenuItemRvData) rvData;
                ZMenuItem data = menuItemRvData.getData();
                // Rows with no ZMenuItem are skipped.
                if (data != null && item.getId().equals(data.getId())) {
                    menuItemRvData.setData(item, 0.0);
                    // indexOf searches the list again for each match, so the position comes from
                    // the current items list at call time.
                    notifyItemChanged(items.indexOf(rvData));
                }
            }
        }
    }

    /**
     * Binds by view type; types 5, 10, 11, 15 and 18 reach the default branch and are left as
     * created.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CustomRecyclerViewData rv = items.get(position);
        // The data class each case casts rv to must match the view type given when the row was
        // added, or the cast throws.
        switch (getItemViewType(position)) {
            // Only the title and the separator visibility are bound for a category header.
            case 2:
                MenuHeaderRvData header = (MenuHeaderRvData) rv;
                CategoryViewHolder categoryViewHolder = (CategoryViewHolder) holder;
                if (header != null) {
                    categoryViewHolder.titleView.setText(header.getTitle());
                    categoryViewHolder.separatorView.setVisibility(header.isShowSeparator() ? View.VISIBLE : View.GONE);
                }
                break;
            // Unlike type 2, no null check is made on the category data here.
            case 1:
                NewMenuCategoryHeaderRvData category = (NewMenuCategoryHeaderRvData) rv;
                CategoryTitleViewHolder categoryTitleViewHolder = (CategoryTitleViewHolder) holder;
                categoryTitleViewHolder.categoryTitle.setText(category.getTitle());
                break;
            // Type 7 delegates all binding to the holder's bindItem.
            case 7:
                MenuPageMenuItemRvData gridMenuItemRvData = (MenuPageMenuItemRvData) rv;
                MenuItemViewHolder menuItemViewHolder = (MenuItemViewHolder) holder;
                menuItemViewHolder.bindItem(gridMenuItemRvData);
                break;
            // Every field is set in both branches of its condition, because the holder is recycled
            // and would otherwise keep the last row's text and visibility.
            case 3: {
                MenuPageMenuItemRvData menuPageMenuItemRvData = (MenuPageMenuItemRvData) rv;
                MenuItemViewHolder2 menuItemViewHolder2 = (MenuItemViewHolder2) holder;
                if (menuPageMenuItemRvData != null) {
                    // getData must be non-null here, so a type 3 row always needs a ZMenuItem.
                    ZMenuDishRating rating = menuPageMenuItemRvData.getData().getzMenuDishRating();
                    if (rating == null) {
                        menuItemViewHolder2.ratingView.setVisibility(View.GONE);
                        menuItemViewHolder2.votesText.setVisibility(View.GONE);
                        menuItemViewHolder2.ratingLayout.setVisibility(View.GONE);
                    } else {
                        menuItemViewHolder2.ratingView.setVisibility(View.VISIBLE);
                        menuItemViewHolder2.votesText.setVisibility(View.VISIBLE);
                        menuItemViewHolder2.ratingView.setRating(rating.getValue());
                        menuItemViewHolder2.ratingLayout.setVisibility(View.VISIBLE);
                        // With a rating but no total count, the stars show and the vote count
                        // stays hidden.
                        if (!TextUtils.isEmpty(rating.getTotalRatings())) {
                            menuItemViewHolder2.votesText.setText(rating.getTotalRatings());
                        } else {
                            menuItemViewHolder2.votesText.setVisibility(View.GONE);
                        }
                    }
                    // The first row of a category gets an extra top padding, others none; both get
                    // the same bottom and side padding.
                    if (!menuPageMenuItemRvData.isFirstItemInCategory()) {
                        menuItemViewHolder2.itemView.setPadding(menuItemViewHolder2.getSidePadding(), 0,
                                menuItemViewHolder2.getSidePadding(),
                                ResourceHelper.getDimensionPixelOffset(R.dimen.nitro_vertical_padding_24));
                    } else {
                        menuItemViewHolder2.itemView.setPadding(menuItemViewHolder2.getSidePadding(),
                                ResourceHelper.getDimensionPixelOffset(R.dimen.nitro_vertical_padding_8),
                                menuItemViewHolder2.getSidePadding(),
                                ResourceHelper.getDimensionPixelOffset(R.dimen.nitro_vertical_padding_24));
                    }
                    menuItemViewHolder2.titleText.setText(menuPageMenuItemRvData.getTitle());
                    if (TextUtils.isEmpty(menuPageMenuItemRvData.getSubText())) {
                        menuItemViewHolder2.subTextView.setVisibility(View.GONE);
                    } else {
                        menuItemViewHolder2.subTextView.setVisibility(View.VISIBLE);
                        menuItemViewHolder2.subTextView.setText(menuPageMenuItemRvData.getSubText());
                    }
                    if (TextUtils.isEmpty(menuPageMenuItemRvData.getDescription())) {
                        menuItemViewHolder2.descriptionText.setVisibility(View.GONE);
                    } else {
                        menuItemViewHolder2.descriptionText.setVisibility(View.VISIBLE);
                        // A collapsed description shows a read more link with an ellipsis and
                        // passes 80 to the clickable text; the click listener receives the holder
                        // and data so it can expand the row.
                        if (!menuPageMenuItemRvData.shouldBeExpanded()) {
                            menuItemViewHolder2.descriptionText.setClickableLinkWithColor(menuPageMenuItemRvData.getDescription(),
                                    ResourceHelper.getString(R.string.small_read_more), 80,
                                    ResourceHelper.getString(R.string.triple_dotted),
                                    new ExpandDescriptionClickListener(menuItemViewHolder2, menuPageMenuItemRvData),
                                    NitroTextView.getColorForType(0));
                        } else {
                            menuItemViewHolder2.descriptionText.setText(menuPageMenuItemRvData.getDescription());
                        }
                    }
                    // Without a discount the unit price is the price; with one, the unit price
                    // moves to the old price view and the discount price takes its place.
                    if (TextUtils.isEmpty(menuPageMenuItemRvData.getDiscountPrice())) {
                        menuItemViewHolder2.priceText.setText(menuPageMenuItemRvData.getUnitPrice());
                        menuItemViewHolder2.oldPriceText.setVisibility(View.GONE);
                    } else {
                        menuItemViewHolder2.oldPriceText.setVisibility(View.VISIBLE);
                        menuItemViewHolder2.oldPriceText.setText(menuPageMenuItemRvData.getUnitPrice());
                        TextView originalPriceText = menuItemViewHolder2.oldPriceText;
                        // The strike-through flag is ORed into the existing flags so other paint
                        // flags are kept.
                        originalPriceText.setPaintFlags(originalPriceText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                        menuItemViewHolder2.priceText.setText(menuPageMenuItemRvData.getDiscountPrice());
                    }
                    // The customisation text shows only when the data says customisation is
                    // available, with its color reset on each bind.
                    if (menuPageMenuItemRvData.isCustomizationAvailable()) {
                        menuItemViewHolder2.customizationText.setVisibility(View.VISIBLE);
                        menuItemViewHolder2.customizationText.setAllCaps(false);
                        menuItemViewHolder2.customizationText.setTextColor(ResourceHelper.getColor(R.color.customization_available));
                    } else {
                        menuItemViewHolder2.customizationText.setVisibility(View.GONE);
                    }
                    // Icon side length is a twenty-fifth of the screen width by integer division,
                    // so a 1080 pixel wide screen gives 43 pixel tag images.
                    int tagSize = ViewUtils.getScreenWidth() / 25;
                    // INVISIBLE rather than GONE keeps the icon's space in the layout when there
                    // is no tag image.
                    if (!TextUtils.isEmpty(menuPageMenuItemRvData.getTagImageUrl())) {
                        ZImageLoader.loadImage(menuItemViewHolder2.vegNonVegIcon, null, menuPageMenuItemRvData.getTagImageUrl());
                        menuItemViewHolder2.vegNonVegIcon.setVisibility(View.VISIBLE);
                    } else {
                        menuItemViewHolder2.vegNonVegIcon.setVisibility(View.INVISIBLE);
                    }
                    // The buy-one-get-one tag is shown with a rounded blue background only while
                    // the data marks it active.
                    if (menuPageMenuItemRvData.getIsBogoActive()) {
                        menuItemViewHolder2.bogoTag.setVisibility(View.VISIBLE);
                        ViewUtils.setRoundedBackground(menuItemViewHolder2.bogoTag, ResourceHelper.getColor(R.color.z_color_blue), 0.0F);
                    } else {
                        menuItemViewHolder2.bogoTag.setVisibility(View.GONE);
                    }
                    // Clearing first stops recycled holders from stacking tag images from earlier
                    // rows.
                    menuItemViewHolder2.tagImagesContainer.removeAllViews();
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(tagSize, tagSize);
                    params.gravity = Gravity.CENTER_VERTICAL;
                    if (!CollectionUtils.isEmpty(menuPageMenuItemRvData.getItemTagImagesList())) {
                        for (String imageUrl : menuPageMenuItemRvData.getItemTagImagesList()) {
                            menuItemViewHolder2.tagImagesContainer.addView(menuItemViewHolder2.createImageView(params, imageUrl));
                        }
                    }
                    if (TextUtils.isEmpty(menuPageMenuItemRvData.getSubDescription())) {
                        menuItemViewHolder2.subDescriptionText.setVisibility(View.GONE);
                    } else {
                        menuItemViewHolder2.subDescriptionText.setVisibility(View.VISIBLE);
                        menuItemViewHolder2.subDescriptionText.setText(menuPageMenuItemRvData.getSubDescription());
                    }
                    // An out of stock item hides the stepper entirely, so no stepper listener is
                    // attached on that path.
                    if (menuPageMenuItemRvData.isOutOfStock()) {
                        menuItemViewHolder2.stepper.setVisibility(View.GONE);
                        menuItemViewHolder2.outOfStockTag.setVisibility(View.VISIBLE);
                    } else {
                        menuItemViewHolder2.stepper.setVisibility(View.VISIBLE);
                        menuItemViewHolder2.outOfStockTag.setVisibility(View.GONE);
                        // The stepper is active only when the menu allows delivery and the row
                        // does not disable it; otherwise it is shown but inactive.
                        if (MenuSingleton.instance.isDeliveryAvailable() && !menuPageMenuItemRvData.isDisableStepper()) {
                            // Plans use mode 2 type 0, free treat dishes mode 2 type 1, and all
                            // other items mode 1 with type 0 for binary steppers and 1 otherwise.
                            int stepperMode = 2;
                            int stepperType;
                            if (menuPageMenuItemRvData.isPlan()) {
                                stepperType = 0;
                            } else if (menuPageMenuItemRvData.isTreatsFreeDish()) {
                                stepperType = 1;
                            } else {
                                stepperType = !menuPageMenuItemRvData.isBinaryStepper() ? 1 : 0;
                                stepperMode = 1;
                            }
                            ZStepper stepper = menuItemViewHolder2.stepper;
                            stepper.setCountWithType(menuPageMenuItemRvData.getQuantity(), stepperMode, stepperType, stepper.animateCount);
                        } else {
                            menuItemViewHolder2.stepper.setInactive();
                        }
                        // Attached even when inactive, with the holder and the current row data,
                        // so stepper events refer to the row bound last.
                        menuItemViewHolder2.stepper.setStepperInterface(new MenuItemStepperListener(menuItemViewHolder2, menuPageMenuItemRvData));
                    }
                    if (TextUtils.isEmpty(menuPageMenuItemRvData.getItemBottomText())) {
                        menuItemViewHolder2.bottomText.setVisibility(View.GONE);
                    } else {
                        menuItemViewHolder2.bottomText.setVisibility(View.VISIBLE);
                        menuItemViewHolder2.bottomText.setTypeface(FontWrapper.getTypeface(FontWrapper.Fonts.Regular));
                        menuItemViewHolder2.bottomText.setText(menuPageMenuItemRvData.getItemBottomText());
                        // Color.parseColor throws IllegalArgumentException on an unparsable
                        // string; with no color given, the bottom text keeps its current color.
                        if (!TextUtils.isEmpty(menuPageMenuItemRvData.getItemBottomTextColor())) {
                            menuItemViewHolder2.bottomText.setTextColor(Color.parseColor(menuPageMenuItemRvData.getItemBottomTextColor()));
                        }
                    }
                    // Report each item's impression only once
                    if (menuItemViewHolder2.callback != null && !menuPageMenuItemRvData.isImpressionTracked()) {
                        // The flag lives on the row data, so rebinding the same data after a
                        // scroll does not report again; it is set before the callback, and an
                        // empty id is sent when the row has no ZMenuItem.
                        menuPageMenuItemRvData.setImpressionTracked(true);
                        menuItemViewHolder2.callback.onItemImpression(menuPageMenuItemRvData.getData() != null
                                ? menuPageMenuItemRvData.getData().getId() : "");
                    }
                    // The discount tag gets the discount string on every bind, whatever its value.
                    menuItemViewHolder2.discountTag.setDiscount(menuPageMenuItemRvData.getDiscountString());
                }
                break;
            }
            // The no-results row only needs its fixed string.
            case 8:
                NitroTextView textView = (NitroTextView) holder.itemView;
                textView.setText(ResourceHelper.getString(R.string.no_results));
                break;
            // Footer binding is handed to BrandingViewHolder.
            case 12:
                MenuBrandingData menuBrandingData = (MenuBrandingData) rv;
                BrandingViewHolder brandingViewHolder = (BrandingViewHolder) holder;
                brandingViewHolder.bindBranding(menuBrandingData);
                break;
            case 13:
                NoContentViewCardData noContent = (NoContentViewCardData) rv;
                OverlayViewHolder overlayViewHolder = (OverlayViewHolder) holder;
                NitroOverlayData nitroOverlayData = noContent.getNitroOverlayData();
                // A new refresh click listener wrapping this adapter is made on each bind and set
                // after the overlay content.
                BrandingClickListener refreshClickListener = new BrandingClickListener(this);
                overlayViewHolder.nitroOverlay.setItem(nitroOverlayData);
                overlayViewHolder.nitroOverlay.setCustomRefreshViewClickListener(refreshClickListener);
                break;
            // Expanded rows delegate all binding to the holder.
            case 14:
                MenuPageMenuItemRvData expandedItem = (MenuPageMenuItemRvData) rv;
                MenuPageGridItemViewHolder expandedItemViewHolder = (MenuPageGridItemViewHolder) holder;
                expandedItemViewHolder.bindItem(expandedItem);
                break;
            // Binds the page header: image area size, restaurant snippet, delivery or pickup
            // details, filters, offers, hygiene rating, mute control and tamper-proof badge, in
            // that order.
            case 6: {
                MenuPageHeaderVHData pageHeaderRv = (MenuPageHeaderVHData) rv;
                MenuHeaderViewHolder pageHeaderVH = (MenuHeaderViewHolder) holder;
                if (pageHeaderRv != null) {
                    // Banners are cleared and hidden on every bind; nothing below adds them back.
                    pageHeaderVH.bannerContainer.removeAllViews();
                    pageHeaderVH.bannerContainer.setVisibility(View.GONE);
                    int screenWidth = ViewUtils.getScreenWidth();
                    // 16:9 image height, less the toolbar and the status bar
                    int headerHeight = (int) (screenWidth * 0.5625)
                            - ResourceHelper.getDimensionPixelOffset(R.dimen.toolbar_height_restaurant)
                            - ViewUtils.getStatusBarHeight(pageHeaderVH.topContainer.getContext());
                    // For a 1080 pixel wide screen the image part is (int)(1080 × 0.5625) = 607
                    // pixels before the toolbar and status bar heights are taken off.
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(screenWidth, headerHeight);
                    // The brand logo shows only when a logo URL exists and there is no hygiene
                    // rating; with it, the top area gets a bottom margin and the snippet a smaller
                    // top padding.
                    if (!TextUtils.isEmpty(pageHeaderRv.getBrandLogoUrl()) && pageHeaderRv.getHygieneRatings() == null) {
                        pageHeaderVH.brandImage.setVisibility(View.VISIBLE);
                        pageHeaderVH.brandImage.setBackgroundColor(pageHeaderRv.getBrandColor());
                        ZImageLoader.loadImage(pageHeaderVH.brandImage, null, pageHeaderRv.getBrandLogoUrl());
                        params.setMargins(0, 0, 0, ResourceHelper.getDimensionPixelOffset(R.dimen.internal_textview_eighteen));
                        NitroRestaurantSnippet restaurantSnippet = pageHeaderVH.restaurantSnippet;
                        int left = pageHeaderVH.getSidePadding();
                        int top = ResourceHelper.getDimensionPixelSize(R.dimen.nitro_between_padding);
                        int right = pageHeaderVH.getSidePadding();
                        int bottom = pageHeaderVH.getSidePadding();
                        restaurantSnippet.binding.containerLayout.setPadding(left, top, right, bottom);
                        pageHeaderVH.brandImage.setClickable(true);
                    } else {
                        NitroRestaurantSnippet restaurantSnippet = pageHeaderVH.restaurantSnippet;
                        int left = pageHeaderVH.getSidePadding();
                        int top = pageHeaderVH.getSidePadding();
                        int right = pageHeaderVH.getSidePadding();
                        int bottom = pageHeaderVH.getSidePadding();
                        restaurantSnippet.binding.containerLayout.setPadding(left, top, right, bottom);
                        // Without a logo the margin is reset to 0 so a recycled header does not
                        // keep the logo layout.
                        params.setMargins(0, 0, 0, 0);
                        pageHeaderVH.brandImage.setVisibility(View.GONE);
                    }
                    pageHeaderVH.topContainer.setLayoutParams(params);
                    // Both click listeners are put on the snippet data before setSnippetData, so
                    // the data handed to the snippet already carries them.
                    pageHeaderRv.getRestaurantSnippetData().clickListener = new HeaderActionClickListener(pageHeaderVH);
                    pageHeaderRv.getRestaurantSnippetData().secondaryClickListener = new ReviewsClickListener(pageHeaderVH);
                    pageHeaderVH.restaurantSnippet.setSnippetData(pageHeaderRv.getRestaurantSnippetData());
                    pageHeaderRv.getLastRatingClasses();
                    // Delivery details take precedence over pickup details when both are present.
                    if (pageHeaderRv.getDeliveryDetailsRvData() != null) {
                        pageHeaderVH.deliveryDetails.setVisibility(View.VISIBLE);
                        pageHeaderVH.detailsContainer.setVisibility(View.VISIBLE);
                        DeliveryAddressViewHolder deliveryViewHolder = pageHeaderVH.deliveryDetailsController;
                        DeliveryDetailsRvData deliveryDetailsRvData = pageHeaderRv.getDeliveryDetailsRvData();
                        deliveryViewHolder.titleText.setText(ResourceHelper.getString(R.string.order_delivery_address_title));
                        deliveryViewHolder.addressContainer.setVisibility(View.VISIBLE);
                        // The full address is preferred, then the subzone; with neither, the
                        // address text is not changed.
                        if (!TextUtils.isEmpty(deliveryDetailsRvData.getAddress())) {
                            deliveryViewHolder.addressText.setText(deliveryDetailsRvData.getAddress());
                        } else if (!TextUtils.isEmpty(deliveryDetailsRvData.getSubzone())) {
                            deliveryViewHolder.addressText.setText(deliveryDetailsRvData.getSubzone());
                        }
                        // A correct address shows a green tick with the optional subtext in orange
                        // and no button.
                        if (deliveryDetailsRvData.isAddressCorrect()) {
                            deliveryViewHolder.leftIcon.setVisibility(View.VISIBLE);
                            deliveryViewHolder.leftIcon.setText(ResourceHelper.getString(R.string.iconfont_tick_in_circle_fill_thick));
                            deliveryViewHolder.leftIcon.setTextColor(ResourceHelper.getColor(R.color.z_color_green));
                            deliveryViewHolder.root.setBackgroundColor(ResourceHelper.getColor(R.color.color_transparent));
                            deliveryViewHolder.errorText.setVisibility(View.VISIBLE);
                            deliveryViewHolder.errorText.setTextColor(ResourceHelper.getColorWithAlpha(R.color.runnr_orange, 1.0F));
                            if (!TextUtils.isEmpty(deliveryDetailsRvData.getSubtext())) {
                                deliveryViewHolder.errorText.setText(deliveryDetailsRvData.getSubtext());
                            } else {
                                deliveryViewHolder.errorText.setVisibility(View.GONE);
                            }
                            deliveryViewHolder.rightButton.setColor(ResourceHelper.getColor(R.color.z_color_green));
                            deliveryViewHolder.rightButton.setVisibility(View.GONE);
                        } else {
                            deliveryViewHolder.leftIcon.setVisibility(View.VISIBLE);
                            deliveryViewHolder.leftIcon.setText(ResourceHelper.getString(R.string.iconfont_cross_in_circle_fill_thick));
                            deliveryViewHolder.leftIcon.setTextColor(ResourceHelper.getColor(R.color.z_color_primary_red));
                            // The error background is applied only when the delivery holder has
                            // hasError set.
                            if (deliveryViewHolder.hasError) {
                                deliveryViewHolder.root.setBackgroundColor(ResourceHelper.getColor(R.color.z_error_background));
                            }
                            deliveryViewHolder.errorText.setVisibility(View.VISIBLE);
                            deliveryViewHolder.errorText.setTextColor(ResourceHelper.getColor(R.color.z_color_primary_red));
                            deliveryViewHolder.errorText.setText(ResourceHelper.getString(R.string.order_no_delivery));
                            // When shown, the button uses the data's text, or with none the valid
                            // places string formatted with the address.
                            if (deliveryDetailsRvData.showButton()) {
                                deliveryViewHolder.rightButton.setVisibility(View.VISIBLE);
                                if (deliveryDetailsRvData.getButtonText() == null) {
                                    deliveryViewHolder.rightButton.setText(String.format(
                                            ResourceHelper.getString(R.string.order_delivery_time_browse_valid_places),
                                            deliveryDetailsRvData.getAddress()));
                                } else {
                                    deliveryViewHolder.rightButton.setText(deliveryDetailsRvData.getButtonText());
                                }
                            } else {
                                deliveryViewHolder.rightButton.setVisibility(View.GONE);
                            }
                        }
                        pageHeaderVH.pickupDetails.setVisibility(View.GONE);
                    } else if (pageHeaderRv.getPickupDetailsRVData() != null) {
                        pageHeaderVH.deliveryDetails.setVisibility(View.GONE);
                        pageHeaderVH.pickupDetails.setVisibility(View.VISIBLE);
                        pageHeaderVH.detailsContainer.setVisibility(View.VISIBLE);
                        pageHeaderVH.pickupController.bind(pageHeaderRv.getPickupDetailsRVData());
                        if (!TextUtils.isEmpty(pageHeaderRv.getSubzoneText())) {
                            pageHeaderVH.subzoneText.setText(pageHeaderRv.getSubzoneText());
                        }
                    } else {
                        // With neither delivery nor pickup data, the details container is hidden.
                        pageHeaderVH.deliveryDetails.setVisibility(View.GONE);
                        pageHeaderVH.detailsContainer.setVisibility(View.GONE);
                    }
                    // The three extra views are hidden on every bind of the header.
                    pageHeaderVH.headerExtraView.setVisibility(View.GONE);
                    pageHeaderVH.filterExtraView.setVisibility(View.GONE);
                    pageHeaderVH.bottomExtraView.setVisibility(View.GONE);
                    // When veg filters show, the applied state is also stored in Prefs under
                    // isVegFilterApplied.
                    if (pageHeaderRv.isShowVegFilters()) {
                        pageHeaderVH.vegSwitchContainer.setVisibility(View.VISIBLE);
                        // The check state is set before the new listener is attached, so this
                        // programmatic change does not trigger the new VegFilterCheckListener.
                        pageHeaderVH.vegSwitch.setChecked(pageHeaderRv.isVegFilterApplied());
                        Prefs.putBoolean("isVegFilterApplied", pageHeaderRv.isVegFilterApplied());
                        pageHeaderVH.vegSwitch.setOnCheckedChangeListener(new VegFilterCheckListener(pageHeaderVH, pageHeaderRv));
                    }
                    // Same order for the egg switch: state stored and applied first, listener
                    // attached after.
                    if (pageHeaderRv.isShowEggFilters()) {
                        Prefs.putBoolean("isEggFilterApplied", pageHeaderRv.isEggFilterApplied());
                        pageHeaderVH.eggSwitch.setChecked(pageHeaderRv.isEggFilterApplied());
                        pageHeaderVH.eggSwitch.setOnCheckedChangeListener(new EggFilterCheckListener(pageHeaderVH, pageHeaderRv));
                    }
                    // A pure veg restaurant hides both switch containers, overriding the
                    // visibility set above, and shows the pure veg label only when veg filters are
                    // enabled.
                    if (pageHeaderRv.isPureVeg()) {
                        if (pageHeaderRv.isShowVegFilters()) {
                            pageHeaderVH.pureVegContainer.setVisibility(View.VISIBLE);
                        } else {
                            pageHeaderVH.pureVegContainer.setVisibility(View.GONE);
                        }
                        pageHeaderVH.vegSwitchContainer.setVisibility(View.GONE);
                        pageHeaderVH.eggSwitchContainer.setVisibility(View.GONE);
                    } else {
                        pageHeaderVH.pureVegContainer.setVisibility(View.GONE);
                        if (pageHeaderRv.isShowVegFilters()) {
                            pageHeaderVH.vegSwitchContainer.setVisibility(View.VISIBLE);
                            // View.post queues the reveal on the UI thread to run after the
                            // current pass, once the container has been made visible.
                            pageHeaderVH.vegSwitchContainer.post(new VegFilterRevealRunnable(pageHeaderVH, pageHeaderRv));
                        } else {
                            pageHeaderVH.vegSwitchContainer.setVisibility(View.GONE);
                            pageHeaderVH.eggSwitchContainer.setVisibility(View.GONE);
                        }
                    }
                    // The offer container and text are both shown or both hidden according to the
                    // offer text.
                    if (!TextUtils.isEmpty(pageHeaderRv.getOfferText())) {
                        pageHeaderVH.offerContainer.setVisibility(View.VISIBLE);
                        pageHeaderVH.offerText.setText(pageHeaderRv.getOfferText());
                        pageHeaderVH.offerText.setVisibility(View.VISIBLE);
                    } else {
                        pageHeaderVH.offerText.setVisibility(View.GONE);
                        pageHeaderVH.offerContainer.setVisibility(View.GONE);
                    }
                    // The piggy row text is run through RichTextFormatter, and its color is set
                    // only when a color string is given.
                    if (TextUtils.isEmpty(pageHeaderRv.getPiggyTopRowText())) {
                        pageHeaderVH.piggyTopRowContainer.setVisibility(View.GONE);
                    } else {
                        pageHeaderVH.piggyTopRowContainer.setVisibility(View.VISIBLE);
                        pageHeaderVH.piggyTopRowText.setText(RichTextFormatter.format(pageHeaderRv.getPiggyTopRowText()));
                        if (!TextUtils.isEmpty(pageHeaderRv.getPiggyTopRowTextColor())) {
                            pageHeaderVH.piggyTopRowText.setTextColor(ColorUtils.parseColor(pageHeaderRv.getPiggyTopRowTextColor()));
                        }
                        ZImageLoader.loadImage(pageHeaderVH.piggyTopRowImage, null, pageHeaderRv.getPiggyTopRowImage());
                    }
                    // Offer, piggy and loyalty text all empty, no delivery data and pickup data
                    // present hides the details container, undoing the VISIBLE set in the pickup
                    // branch.
                    if (TextUtils.isEmpty(pageHeaderRv.getOfferText()) && TextUtils.isEmpty(pageHeaderRv.getPiggyTopRowText())
                            && TextUtils.isEmpty(pageHeaderRv.getLoyaltyText())
                            && pageHeaderRv.getDeliveryDetailsRvData() == null
                            && pageHeaderRv.getPickupDetailsRVData() != null) {
                        pageHeaderVH.detailsContainer.setVisibility(View.GONE);
                    }
                    // The offer image follows its URL: loaded and shown when present, hidden when
                    // empty.
                    if (!TextUtils.isEmpty(pageHeaderRv.getOfferImage())) {
                        pageHeaderVH.offerImage.setVisibility(View.VISIBLE);
                        ZImageLoader.loadImage(pageHeaderVH.offerImage, null, pageHeaderRv.getOfferImage());
                    } else {
                        pageHeaderVH.offerImage.setVisibility(View.GONE);
                    }
                    // With hygiene ratings, the container gets a click listener and its image
                    // loads with a callback holding the header holder; without them it is hidden.
                    if (pageHeaderRv.getHygieneRatings() != null) {
                        pageHeaderVH.hygieneRatingContainer.setOnClickListener(new HygieneClickListener(pageHeaderVH));
                        pageHeaderVH.hygieneTitle.setText(pageHeaderRv.getHygieneRatings().getTitle());
                        pageHeaderVH.hygieneText.setText(pageHeaderRv.getHygieneRatings().getRatingText());
                        ZImageLoader.loadImageWithCallback(pageHeaderVH.hygieneRatingImage, null,
                                pageHeaderRv.getHygieneRatings().getRatingImage(), 2, new ImageLoadCallback(pageHeaderVH));
                    } else {
                        pageHeaderVH.hygieneRatingContainer.setVisibility(View.GONE);
                    }
                    // The mute icon shows the sound on or muted glyph according to the current
                    // video sound preference.
                    if (pageHeaderRv.showMuteButton()) {
                        pageHeaderVH.muteIcon.setText(VideoPreferences.Companion.isSoundEnabled()
                                ? ResourceHelper.getString(R.string.iconfont_video_sound_on)
                                : ResourceHelper.getString(R.string.iconfont_video_sound_mute));
                        pageHeaderVH.muteIcon.setVisibility(View.VISIBLE);
                        pageHeaderVH.muteIcon.setOnClickListener(new SoundLabelClickListener(pageHeaderVH));
                    } else {
                        pageHeaderVH.muteIcon.setVisibility(View.GONE);
                        // Clearing the listener stops a recycled header from keeping the click
                        // handler of an earlier bind.
                        pageHeaderVH.muteIcon.setOnClickListener(null);
                    }
                    // The tamper-proof image and its click listener are set only when the data has
                    // a tamper-proof value.
                    if (TextUtils.isEmpty(pageHeaderRv.getTamperProof())) {
                        pageHeaderVH.tamperProofImage.setVisibility(View.GONE);
                    } else {
                        pageHeaderVH.tamperProofImage.setVisibility(View.VISIBLE);
                        ZImageLoader.loadImage(pageHeaderVH.tamperProofImage, pageHeaderRv.getTamperProof());
                        pageHeaderVH.tamperProofImage.setOnClickListener(new TamperProofClickListener(pageHeaderVH));
                    }
                }
                break;
            }
            // Combo customisation rows delegate binding to their own holder.
            case 17:
                MenuPageMenuItemRvData customisationItem = (MenuPageMenuItemRvData) rv;
                app.combo.customisation.ui.MenuItemViewHolder customisationVH = (app.combo.customisation.ui.MenuItemViewHolder) holder;
                customisationVH.bindItem(customisationItem);
                break;
            // setTextOrHide handles an empty title for the customisation header.
            case 16:
                CustomisationHeaderData customisationHeader = (CustomisationHeaderData) rv;
                TitleViewHolder titleViewHolder = (TitleViewHolder) holder;
                titleViewHolder.titleView.setTextOrHide(customisationHeader.getTitle());
                break;
            // getTitle must be non-null; its text and color drive the savings line.
            case 20:
                CombosSavingData savingData = (CombosSavingData) rv;
                SavingTextViewHolder savingTextViewHolder = (SavingTextViewHolder) holder;
                savingTextViewHolder.savingText.setTextOrHide(savingData.getTitle().getText());
                savingTextViewHolder.savingText.setTextColor(ColorUtils.parseColor(savingData.getTitle().getColor()));
                break;
            // Spacer and separator types have no data to bind.
            default:
                break;
        }
    }

    /**
     * The header rows' listener: it keeps the adapter, so the header's listeners call whatever
     * page listener the adapter holds at the time of the event.
     */
    public static class MenuItemListenerHolder implements MenuHeaderViewHolder.MenuHeaderListener {
        /**
         * Holds the adapter rather than its listener, so a listener set or replaced later is still
         * reached.
         */
        public final MenuPageAdapter pageAdapter;

        public MenuItemListenerHolder(MenuPageAdapter pageAdapter) {
            this.pageAdapter = pageAdapter;
        }

        /**
         * Returns the adapter's current listener, which may be null.
         */
        public MenuPageListener getListener() {
            return pageAdapter.listener;
        }

        /**
         * Keeps the veg filter on the menu and in the preferences the menu reads it from on load,
         * then asks the page to reload its rows.
         */
        @Override
        public void updateVeg(boolean applied) {
            // The menu singleton and Prefs are written before onPageReload, so a reload that reads
            // either already sees the new value.
            MenuSingleton.instance.vegFilterApplied = applied;
            Prefs.putBoolean2("isVegFilterApplied", applied);
            if (pageAdapter.listener != null) {
                pageAdapter.listener.onPageReload();
            }
        }

        /** As updateVeg, for the egg filter. */
        @Override
        public void updateEgg(boolean applied) {
            // Same order as updateVeg: singleton, then Prefs, then reload.
            MenuSingleton.instance.eggFilterApplied = applied;
            Prefs.putBoolean2("isEggFilterApplied", applied);
            if (pageAdapter.listener != null) {
                pageAdapter.listener.onPageReload();
            }
        }
    }

    /**
     * Callbacks from the page's rows; this file calls onItemAdd, onQuantityChanged, onItemClick,
     * onCustomise and onPageReload.
     */
    public interface MenuPageListener {
        void onItemAdd(String id);

        void onQuantityChanged(String id, int quantity);

        void onItemClick(ZMenuItem item);

        void onCustomise(ZMenuItem item);

        boolean hasSelection();

        void onClearCart();

        void onPageReload();

        void onRetry();

        void onShowSheet();

        void onHideSheet();

        void setLoading(boolean isLoading);

        void onSearchStart();

        void onSearchEnd();

        void onRefreshStateChanged(boolean isRefreshing);
    }
}
