/*
 * Binds one dish row of the menu: name, subtext, price with an optional struck-through old price,
 * rating and votes, tag icon, dish image, discount tag and a ZStepper for adding or removing the
 * dish. bindItem does the shared binding and sends stepper clicks to the MenuItemListener.
 * bindRvData, used for combo rows, calls bindItem first. It then overrides the stepper size,
 * stepper state, padding and stepper interface, so that clicks go to ComboMenuItemListener
 * instead. Whenever MenuSingleton reports that delivery is unavailable, stepper clicks show a
 * toast and no callback runs.
 */
package app.menu.griditem;

import android.graphics.Outline;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.Toast;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.data.ZMenuDishRating;
import com.library.zomato.ordering.data.ZMenuInfo;
import com.library.zomato.ordering.data.ZMenuItem;
import com.library.zomato.ordering.nitro.menu.MenuSingleton;
import com.library.zomato.ordering.nitro.menu.orderingmenu.recyclerview.viewmodel.MenuPageMenuItemRvData;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;
import com.zomato.ui.android.sexyadapter.CustomRecyclerViewData;
import com.zomato.ui.android.tags.MenuDishDiscountTag;
import com.zomato.ui.android.utils.ViewUtils;
import com.zomato.ui.lib.molecules.ZStepper;
import com.zomato.ui.lib.snippets.ZMenuRating;
import com.zomato.zimageloader.ZImageLoader;

import ordering.menu.combo.listener.callback.ComboMenuItemListener;
import ordering.menu.combo.listener.callback.MenuItemListener;
import app.ordering.holder.BaseViewHolder;
import app.utils.ResourceHelper;

public class MenuItemViewHolder extends BaseViewHolder {
  public NitroTextView itemName;
  public NitroTextView priceText;
  public NitroTextView votesText;
  public NitroTextView customizationsText;
  public ImageView vegNonVegIcon;
  public ImageView itemImage;
  public ZStepper stepper;
  public NitroTextView oldPriceText;
  /**
   * Receives add, remove and impression events. bindRvData casts it to ComboMenuItemListener, so
   * combo rows need a callback of that type.
   */
  public MenuItemListener dishCallback;
  public NitroTextView descriptionText;
  public NitroTextView subTextView;
  public View outOfStockTag;
  public View ratingContainer;
  public View priceContainer;
  /**
   * Not every layout has this view, so both bind paths check it for null before use.
   */
  public NitroTextView bogoTag;
  public ZMenuRating ratingView;
  public MenuDishDiscountTag discountTag;

  public MenuItemViewHolder(View itemView, MenuItemListener dishCallback) {
    super(itemView);
    itemName = (NitroTextView) itemView.findViewById(R.id.item_name);
    priceText = (NitroTextView) itemView.findViewById(R.id.item_price_text);
    customizationsText = (NitroTextView) itemView.findViewById(R.id.customizations_available_text);
    vegNonVegIcon = (ImageView) itemView.findViewById(R.id.veg_non_veg_icon);
    itemImage = (ImageView) itemView.findViewById(R.id.item_image);
    stepper = (ZStepper) itemView.findViewById(R.id.stepper_grid_item);
    oldPriceText = (NitroTextView) itemView.findViewById(R.id.old_item_price_text);
    this.dishCallback = dishCallback;
    descriptionText = (NitroTextView) itemView.findViewById(R.id.description_text);
    subTextView = (NitroTextView) itemView.findViewById(R.id.tv_menu_item_sub_text);
    outOfStockTag = itemView.findViewById(R.id.out_of_stock_tag);
    bogoTag = (NitroTextView) itemView.findViewById(R.id.bogo_tag);
    ratingView = (ZMenuRating) itemView.findViewById(R.id.menu_rating);
    votesText = (NitroTextView) itemView.findViewById(R.id.votes);
    ratingContainer = itemView.findViewById(R.id.rating);
    priceContainer = itemView.findViewById(R.id.price);
    discountTag = (MenuDishDiscountTag) itemView.findViewById(R.id.menu_dish_discount_tag);
  }

  public void bindItem(MenuPageMenuItemRvData data) {
    // With null data the method returns at once, and the row keeps whatever it showed before.
    if (data == null) return;
    setupImageOutline();
    bindRating(data.getData().getzMenuDishRating());
    // Left, right and bottom padding come from getVerticalPadding, and the top padding stays 0;
    // bindRvData later resets all four sides to 0.
    itemView.setPadding(getVerticalPadding(), 0, getVerticalPadding(), getVerticalPadding());
    itemName.setText(data.getTitle());
    itemName.setTextColorType(0);
    // TextUtils.isEmpty is true for both null and "", so either value hides the subtext instead of
    // showing an empty line.
    if (TextUtils.isEmpty(data.getSubText())) {
      subTextView.setVisibility(View.GONE);
    } else {
      subTextView.setVisibility(View.VISIBLE);
      subTextView.setText(data.getSubText());
    }
    bindPrice(data);
    if (data.isCustomizationAvailable()) {
      customizationsText.setVisibility(View.VISIBLE);
      customizationsText.setAllCaps(false);
      customizationsText.setTextColor(ResourceHelper.getColor(R.color.customization_available));
    } else {
      customizationsText.setVisibility(View.GONE);
    }

    if (!TextUtils.isEmpty(data.getTagImageUrl())) {
      ZImageLoader.loadImage(vegNonVegIcon, null, data.getTagImageUrl());
      vegNonVegIcon.setVisibility(View.VISIBLE);
    } else {
      // INVISIBLE rather than GONE keeps the icon's space in the layout when there is no tag
      // image.
      vegNonVegIcon.setVisibility(View.INVISIBLE);
    }

    final int screenWidth = ViewUtils.getScreenWidth() / 2;

    // Rows of type 14 leave the dish image as it was: it is neither loaded nor hidden, and it gets
    // no click listener.
    if (data.getType() != 14) {
      if (!TextUtils.isEmpty(data.getItemImageUrl())) {
        ZImageLoader.loadImageSimple(itemImage, data.getItemImageUrl());
        itemImage.setVisibility(View.VISIBLE);
        setupImageClick(data);
      } else {
        itemImage.setVisibility(View.GONE);
      }
    }

    // An out-of-stock item hides the stepper and BOGO tag and skips the stepper setup.
    if (data.isOutOfStock()) {
      stepper.setVisibility(View.GONE);
      if (bogoTag != null) bogoTag.setVisibility(View.GONE);
      outOfStockTag.setVisibility(View.VISIBLE);
    } else {
      stepper.setVisibility(View.VISIBLE);
      outOfStockTag.setVisibility(View.GONE);
      if (MenuSingleton.instance.isDeliveryAvailable()) {
        // When delivery is available, a binary stepper that is not disabled is set with a third
        // argument of 0, a disabled stepper goes inactive, and every other stepper is set with 1.
        // When delivery is unavailable, the stepper is always inactive.
        if (data.isBinaryStepper() && !data.isDisableStepper()) {
          stepper.setCountWithType(data.getQuantity(), 1, 0, stepper.animateCount);
        } else if (data.isDisableStepper()) {
          stepper.setInactive();
        } else {
          stepper.setCountWithType(data.getQuantity(), 1, 1, stepper.animateCount);
        }
      } else {
        stepper.setInactive();
      }
      // The interface captures data and its ZMenuItem at bind time. Each click checks delivery
      // again rather than relying on the state seen at bind time, and it refreshes the dish
      // category data before it notifies dishCallback.
      stepper.setStepperInterface(new ZStepper.StepperInterface() {

        final ZMenuItem menuItem = data.getData();

        @Override
        public void onAddClicked() {
          if (MenuSingleton.instance.isDeliveryAvailable()) {
            data.updateDishCategoryData();
            dishCallback.onItemAdded(menuItem);
          } else {
            // When delivery is unavailable the click only shows a toast, so the cart callback is
            // never reached.
            Toast.makeText(itemView.getContext(),
                ResourceHelper.getString(R.string.currently_not_accepting_orders_online), Toast.LENGTH_SHORT).show();
          }
        }

        @Override
        public void onMaxCountReached() {

        }

        @Override
        public void onRemoveClicked() {
          if (MenuSingleton.instance.isDeliveryAvailable()) {
            data.updateDishCategoryData();
            dishCallback.onItemRemoved(menuItem);
          } else {
            Toast.makeText(itemView.getContext(),
                ResourceHelper.getString(R.string.currently_not_accepting_orders_online), Toast.LENGTH_SHORT).show();
          }
        }
      });

      if (bogoTag != null) {

        // The BOGO tag gets a blue rounded background with a 0 radius when it shows; it is hidden
        // both here and on the out-of-stock path.
        if (data.getIsBogoActive()) {
          bogoTag.setVisibility(View.VISIBLE);
          ViewUtils.setRoundedBackground(bogoTag, ResourceHelper.getColor(R.color.z_color_blue), 0f);
        } else {
          bogoTag.setVisibility(View.GONE);
        }
      }
    }

    // Each data object reports its impression at most once. The flag is set before the callback
    // runs, so binding the same data again reports nothing more. A null ZMenuItem reports an empty
    // id.
    if (dishCallback != null && !data.isImpressionTracked()) {
      data.setImpressionTracked(true);
      dishCallback.onItemImpression(data.getData() != null ? data.getData().getId() : "");
    }
    discountTag.setDiscount(data.getDiscountString());
  }

  public void bindRvData(CustomRecyclerViewData rvData) {
    // Data of any other type is ignored entirely, and nothing is bound.
    if (rvData instanceof MenuPageMenuItemRvData) {
      final MenuPageMenuItemRvData data = (MenuPageMenuItemRvData) rvData;
      bindItem(data);
      stepper.setZStepperSizeType(2);
      // This overrides the stepper state that bindItem set. A row that is delivering now gets an
      // active type-1 stepper at full opacity. Any other row gets an inactive stepper, and the
      // whole row fades to 0.51 alpha.
      if (data.isDeliveringNow()) {
        stepper.setCountWithType(data.getQuantity(), 1, 1, stepper.animateCount);
        itemView.setAlpha(1);
      } else {
        stepper.setInactive();
        itemView.setAlpha(0.51f);
      }
      if (descriptionText != null) {
        if (TextUtils.isEmpty(data.getDescription())) {
          descriptionText.setVisibility(View.GONE);
        } else {
          descriptionText.setVisibility(View.VISIBLE);
          descriptionText.setText(data.getDescription());
        }
      }
      // Clears the padding that bindItem applied, so combo rows have none.
      itemView.setPadding(0, 0, 0, 0);
      // Replaces the stepper interface set by bindItem. These clicks skip updateDishCategoryData
      // and pass the menu info along with the dish to the combo callbacks.
      stepper.setStepperInterface(new ZStepper.StepperInterface() {

        final ZMenuItem menuItem = data.getData();
        final ZMenuInfo menuInfo = data.getMenuInfo();

        @Override
        public void onAddClicked() {
          if (MenuSingleton.instance.isDeliveryAvailable()) {
            ((ComboMenuItemListener) dishCallback).onComboItemAdded(menuItem, menuInfo);
          } else {
            Toast.makeText(itemView.getContext(),
                ResourceHelper.getString(R.string.currently_not_accepting_orders_online), Toast.LENGTH_SHORT).show();
          }
        }

        @Override
        public void onMaxCountReached() {

        }

        @Override
        public void onRemoveClicked() {
          if (MenuSingleton.instance.isDeliveryAvailable()) {
            ((ComboMenuItemListener) dishCallback).onComboItemRemoved(menuItem, menuInfo);
          } else {
            Toast.makeText(itemView.getContext(),
                ResourceHelper.getString(R.string.currently_not_accepting_orders_online), Toast.LENGTH_SHORT).show();
          }
        }
      });
    }
  }

  /**
   * Called only from bindItem for rows that have an image URL. The click listener receives this
   * holder and the row's data.
   */
  public void setupImageClick(final MenuPageMenuItemRvData data) {
    itemImage.setOnClickListener(new MenuItemClickListener(this, data));
  }

  /**
   * A null rating hides the rating view, the votes text and the container. A rating whose
   * total-ratings text is empty shows the stars but hides the votes; for example, a value of 4.2
   * with "" gives stars and no count.
   */
  public void bindRating(ZMenuDishRating rating) {
    if (rating == null) {
      ratingView.setVisibility(View.GONE);
      votesText.setVisibility(View.GONE);
      ratingContainer.setVisibility(View.GONE);
    } else {
      ratingView.setVisibility(View.VISIBLE);
      votesText.setVisibility(View.VISIBLE);
      ratingView.setRating(rating.getValue());
      ratingContainer.setVisibility(View.VISIBLE);
      if (!TextUtils.isEmpty(rating.getTotalRatings())) {
        votesText.setText(rating.getTotalRatings());
      } else {
        votesText.setVisibility(View.GONE);
      }
    }
  }

  public final int getVerticalPadding() {
    return ResourceHelper.getDimensionPixelOffset(R.dimen.nitro_vertical_padding_8);
  }

  /**
   * The outline is a rounded rectangle the size of the view at the moment it is queried, with
   * nitro_between_padding as the corner radius.
   */
  public void setupImageOutline() {
    itemImage.setOutlineProvider(new ViewOutlineProvider() {
      @Override
      public void getOutline(View view, Outline outline) {
        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(),
            ResourceHelper.getDimensionPixelOffset(R.dimen.nitro_between_padding));
      }
    });
  }

  /**
   * With no discount price, only the unit price is shown. Otherwise the unit price moves to
   * oldPriceText with a strike-through, and priceText shows the discount price; for example, a
   * unit price of 200 with a discount price of 150 shows 150 beside a struck-through 200.
   */
  public void bindPrice(MenuPageMenuItemRvData data) {
    if (TextUtils.isEmpty(data.getDiscountPrice())) {
      priceText.setText(data.getUnitPrice());
      priceText.setVisibility(View.VISIBLE);
      oldPriceText.setVisibility(View.GONE);
    } else {
      oldPriceText.setVisibility(View.VISIBLE);
      oldPriceText.setText(data.getUnitPrice());
      oldPriceText.setPaintFlags(oldPriceText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
      priceText.setText(data.getDiscountPrice());
    }
  }
}
