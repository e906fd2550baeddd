/*
 * Renders a recommended dish card inside a horizontal or grid recommendation rail.
 * createViewHolder sizes the card from spanCount. bindView fills a MenuItemViewHolder with names,
 * prices, tags, image, stepper, rating and styling, then reports visibility once and sets a
 * minimum height. rebindView handles quantity-only updates through MenuItemPayload. The isAnimated
 * and isTracked flags live on the data item, so each effect fires once per item and not once per
 * bind.
 */
package app.menucart.rv.delegates

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.menu.curation.CartMessageHelper
import app.menu.herorail.MenuItemViewHolder
import app.rv.holders.BaseScaleRenderer
import app.utils.ResourceHelper
import com.library.zomato.ordering.R
import com.library.zomato.ordering.menucart.rv.data.MenuItemPayload
import com.library.zomato.ordering.menucart.rv.data.MenuRecommendedItemData
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.applyParamsForNumberOfItemsFromResources
import com.zomato.ui.lib.utils.getTextBoundsDefault
import com.zomato.ui.lib.utils.setMarginsFromResources
import com.zomato.ui.lib.utils.setStrokedBackgroundDefault
import com.zomato.ui.lib.utils.setTextOrHideDefault
import com.zomato.ui.lib.utils.setZTextDataDefault
import com.zomato.zimageloader.ZImageLoader
import f.j.b.f.h.a.um

/**
 * spanCount drives both the card width and whether outer margins are added. It defaults to 1, a
 * single-row rail.
 */
class MenuRecommendedItemDelegate(
  private val listener: MenuItemViewHolder.DishVisibleListener,
  private val spanCount: Int = 1,
) : BaseScaleRenderer<MenuRecommendedItemData, MenuItemViewHolder>(
  MenuRecommendedItemData::class.java,
) {

  override fun bindView(
    item: MenuRecommendedItemData,
    vh: MenuItemViewHolder?,
  ) {
    super.bindView(item, vh)
    // The entry animation runs only for positions below 2 and only once per item. After that,
    // isAnimated stops it from replaying when the card scrolls back into view.
    if (!item.isAnimated && vh != null && vh.adapterPosition < 2) {
      val deviceWidth = ViewUtils.getDeviceWidth().toFloat()
      // The card starts one device width to the right and slides to 0 over 700 ms, slowing down
      // strongly near the end.
      vh.itemView.translationX = deviceWidth
      vh.itemView.animate().translationX(0f).setInterpolator(DecelerateInterpolator(3f))
        .setDuration(700)
        .start()
      item.isAnimated = true
    }

    vh?.run {
      menuItem = item
      dishName?.setTextOrHideDefault(item.name)

      originalPrice?.setTextOrHideDefault(menuItem?.unitPrice)

      finalPrice?.setTextOrHideDefault(menuItem?.discountPrice)

      discountText?.setZTextDataDefault(
        ZTextData.Companion.create(
          22,
          menuItem?.discountTag,
          color = R.color.sushi_blue_400,
        ),
      )
      // With no minLines the dummy name uses 0, which sets no minimum line count.
      dishNameDummy?.minLines = menuItem?.minLines ?: 0

      originalPriceDummy?.setTextOrHideDefault(menuItem?.unitPrice)

      finalPriceDummy?.setTextOrHideDefault(menuItem?.discountPrice)

      savePriceDummy?.setTextOrHideDefault(menuItem?.savePrice)

      discountTextDummy?.setZTextDataDefault(
        ZTextData.Companion.create(
          22,
          menuItem?.discountTag,
          color = R.color.sushi_blue_400,
        ),
      )

      vegNonVegIcon?.setImageTagData(menuItem?.leftImages?.firstOrNull()?.tagData)
      tertiaryPillTag?.setImageTagData(menuItem?.tertiaryPillTagsImages?.firstOrNull()?.tagData)

      val imageView = imageView
      // The image path runs only when the item has an image URL and the holder has an image view.
      // Otherwise the image is hidden.
      if (!item.imageUrl.isNullOrEmpty() && imageView != null) {
        (imageView.layoutParams as? FrameLayout.LayoutParams)?.height = itemImageHeight

        // The width and height are set only when the params are FrameLayout params. Other layouts
        // keep their own sizing.
        if (imageView.layoutParams is FrameLayout.LayoutParams) {
          imageView.layoutParams.width = itemImageWidth
        }
        // load the image at the holder's fixed size, with ic_bg as placeholder and error image
        val imageUrl = menuItem?.imageUrl
        val placeholder = com.zomato.ui.lib.R.drawable.ic_bg
        val imageSize = ZImageLoader.ImageSize(itemImageWidth, itemImageHeight)
        // The checks short-circuit in order. A full request is built only when the view is valid,
        // the same URL is not already shown, and neither the vector nor the drawable URI loader
        // handled it.
        if (!ZImageLoader.isViewInvalid(imageView) &&
          !ZImageLoader.isImageAlreadySet(imageUrl, imageView) &&
          !ZImageLoader.tryLoadVectorUri(imageUrl, imageView) &&
          !ZImageLoader.tryLoadDrawableUri(imageView, null, imageUrl, 8, null, placeholder, placeholder, null)
        ) {
          var requestOptions = ZImageLoader.buildOptions(imageView, 8, placeholder, placeholder, null)
          // The size override applies only when both sides are positive. For example, a width of 0
          // leaves the request's default size in place.
          if (imageSize.width > 0 && imageSize.height > 0) {
            requestOptions = requestOptions.override(imageSize.width, imageSize.height)
          }
          ZImageLoader.prepareLoading(
            null,
            null,
            imageView,
            ZImageLoader.createRequest(requestOptions, imageView, imageUrl, 8, null, null),
          )
        }
        imageView.visibility = View.VISIBLE
        applySpacing(true)
      } else {
        imageView?.visibility = View.GONE
        applySpacing(false)
      }

      // The count is set without animation during a full bind. rebindView animates it.
      if (menuItem?.stepperEnabled == true) {
        stepper?.setActive()
        stepper?.setCountAnimated(menuItem?.count ?: 0, false)
      } else {
        stepper?.setInactive()
      }

      // A null maxQuantity means the stepper has no practical cap.
      stepper?.maxCount = menuItem?.maxQuantity ?: Int.Companion.MAX_VALUE

      // When outOfStock is null, the tag and stepper views keep whatever visibility they already
      // had.
      menuItem?.outOfStock?.let { outOfStock ->
        setViewVisible(outOfStockTag, outOfStock)
        setViewVisible(outOfStockTagDummy, outOfStock)
        // The stepper and the out-of-stock tag are shown in opposite states.
        setViewVisible(stepper, !outOfStock)
        setViewVisible(stepperDummy, !outOfStock)
      }

      customisation?.run {
        // notApplicableOnGold is checked first. An item that is both not on Gold and customizable
        // shows only the not-on-pro text, in red.
        when {
          menuItem?.notApplicableOnGold == true -> {
            text = ResourceHelper.getString(R.string.order_not_on_pro)
            setTextColor(ResourceHelper.getColor(R.color.sushi_red_400))
            visibility = View.VISIBLE
          }

          menuItem?.customizable == true -> {
            text = ResourceHelper.getString(R.string.menu_item_customizable)
            setTextColor(ResourceHelper.getColor(R.color.sushi_grey_500))
            visibility = View.VISIBLE
          }

          else -> {
            visibility = View.GONE
            customisationDummy?.visibility = View.GONE
          }
        }
      }

      // The start margin is set only when the container sits in a LinearLayout.
      val lp = textContainer?.layoutParams as? LinearLayout.LayoutParams
      lp?.marginStart = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)

      // The same macro spacing on all four sides replaces any padding from the layout on every
      // bind.
      itemView.setPadding(
        ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_macro),
        ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_macro),
        ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_macro),
        ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_macro),
      )

      itemView.setStrokedBackgroundDefault(
        ResourceHelper.getColor(R.color.sushi_white),
        ResourceHelper.getDimension(R.dimen.sushi_corner_radius),
        ResourceHelper.getColor(R.color.sushi_grey_200),
        ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_pico),
      )
      ratingCount?.setTextOrHideDefault(menuItem?.ratingCount)
      ratingAverage?.let { ratingView ->
        if (um.w2(menuItem?.rating)) {
          ratingView.visibility = View.VISIBLE
          // The rating container is shown here and hidden in the else branch, so a recycled
          // holder does not keep its earlier state.
          ratingContainer?.visibility = View.VISIBLE

          ratingView.setRating(menuItem?.rating ?: 0.0)
        } else {
          ratingView.visibility = View.GONE
          ratingContainer?.visibility = View.GONE
        }
      }
      // The rating chip's background is styled from ratingAverage's resources, so it is applied
      // only when that view exists.
      ratingAverage?.let { ratingAverage ->
      ratingContainer?.setStrokedBackgroundDefault(
        bgColor = ratingAverage.resources.getColor(com.zomato.ui.android.R.color.sushi_yellow_100),
        cornerRadius =
        ratingAverage.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro).toFloat(),
        strokeColor = ratingAverage.resources.getColor(com.zomato.ui.android.R.color.sushi_yellow_300),
        strokeWidth = ratingAverage.resources.getDimensionPixelOffset(R.dimen.dimen_point_five),
      )
      }
      savePriceLayoutDummy?.visibility = View.GONE
    }

    // Visibility is reported once per data item. The position is sent as a string, and the id
    // falls back to an empty string when there is no menuItem.
    if (!item.isTracked) {
      vh?.apply {
        listener.onDishVisible(
          menuItem?.id ?: "",
          adapterPosition.toString(),
          menuItem?.price.toString(),
          (menuItem as? MenuRecommendedItemData)?.menuItemForWhichItIsRecommended.orEmpty(),
        )
      }
      item.isTracked = true
    }

    // For rails that contain images, the minimum height is the standard image height plus the
    // name's text height at textsize_400 plus a small gap. For example, 120 px + 40 px + 6 px
    // gives 166 px.
    if (item.hasImageInItems) {
      val standardImageHeight =
        ResourceHelper.getDimensionPixelOffset(R.dimen.menu_new_grid_recommended_item_image_min_height)
      val textHeight = item.name.getTextBoundsDefault(ResourceHelper.getDimension(R.dimen.sushi_textsize_400)).height() + ResourceHelper.getDimensionPixelOffset(
        R.dimen.spacing_between_3dp,
      )
      val minHeight = standardImageHeight + textHeight
      // The min height is set on root_container and not on itemView, so the card's own padding
      // stays outside this value.
      vh?.itemView?.findViewById<LinearLayout>(R.id.root_container)?.setMinimumHeight(minHeight)
    } else {
      vh?.itemView?.findViewById<LinearLayout>(R.id.root_container)?.setMinimumHeight(
        ResourceHelper.getDimensionPixelOffset(R.dimen.recommended_menu_item_min_height),
      )
    }
  }

  /**
   * The inflated card is sized so the configured number of items fits per screen for the given
   * spanCount. Outer base margins are added only for single-row rails.
   */
  override fun createViewHolder(parent: ViewGroup): MenuItemViewHolder {
    val view = LayoutInflater.from(parent.context).inflate(
      R.layout.layout_menu_item_recommendation_with_image_reverse,
      parent,
      false,
    )
    view.applyParamsForNumberOfItemsFromResources(R.dimen.items_per_screen_recommendation_rail, spanCount)
    if (spanCount == 1) {
      view.setMarginsFromResources(
        R.dimen.sushi_spacing_base,
        R.dimen.sushi_spacing_base,
        R.dimen.sushi_spacing_base,
        R.dimen.sushi_spacing_base,
      )
    }
    return MenuItemViewHolder(view, listener)
  }

  /**
   * Partial updates only touch quantity. For each MenuItemPayload, qty is written into the
   * holder's menuItem and the stepper animates to it. Other payloads are ignored, and with several
   * payloads the last one decides the count.
   */
  override fun rebindView(
    item: MenuRecommendedItemData,
    vh: MenuItemViewHolder?,
    payloads: MutableList<Any>,
  ) {
    super.rebindView(item, vh, payloads)
    payloads.forEach { payload ->
      if (payload is MenuItemPayload && vh != null) {
        vh.menuItem?.count = payload.qty
        vh.stepper?.setCountAnimated(vh.menuItem?.count ?: 0, true)
      }
    }
  }
}
