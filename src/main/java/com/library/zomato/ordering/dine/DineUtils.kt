/*
 * Helpers for dine screens. They apply CartUpdate lists to a UniversalAdapter or to its backing
 * list, show an AlertActionData-driven dialog that reports each outcome to a callback, build
 * NitroOverlayData states, clear the saved dine cart, and build separators and spacing. Both
 * payload methods walk updates in list order, so each position refers to the list as already
 * changed by earlier updates. All overlay getters go through getNitroOverlayData. The three cart
 * methods synchronize on this object, and clearSavedDineCartIfCountMatches reads through
 * getSavedDineCart before clearing.
 */
package com.library.zomato.ordering.dine

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle

import com.library.zomato.ordering.R
import com.library.zomato.ordering.db.SavedCartWrapper
import com.library.zomato.ordering.menucart.models.MenuCartInitModel
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.android.recyclerViews.universalRV.models.SeparatorItemData
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.action.AlertActionData
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

import app.config.token.NetworkUtils
import app.config.token.getQueryParamsMap
import app.utils.Prefs
import app.core.commons.helpers.ResourceUtils
import dialog.listeners.ZCustomDialog as CustomDialog
import app.ui.EmptyStateIcons
import app.snippet.style.SnippetStyle
import f.a.a.a.cart.SavedCart
import f.a.a.a.cart.SavedCartHolder
import app.uikit.TrackingHelper
import app.dine.network.ClickActionListener
import app.dine.checkout.cart.model.CartUpdate

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

object DineUtils {

    /**
     * ItemRemoved removes at the position and ItemChanged inserts its item there. ItemListChanged
     * inserts the list, ItemMoved removes the adapter range from fromPosition to toPosition, and
     * ItemInserted replaces the item at the position. PayloadUpdate calls notifyItemChanged with
     * the payload for a partial rebind, and any other kind is ignored.
     */
    @JvmStatic
    fun applyPayloadsToAdapter(rvPayloads: List<CartUpdate>, adapter: UniversalAdapter) {
        for (update in rvPayloads) {
            when (update) {
                is CartUpdate.ItemRemoved -> adapter.removeItemAt(update.position)
                is CartUpdate.ItemChanged -> adapter.insertItem(update.item, update.position)
                is CartUpdate.ItemListChanged -> adapter.insertItems(update.itemList, update.position)
                is CartUpdate.ItemMoved -> adapter.removeItemRange(
                    update.fromPosition,
                    update.toPosition
                )
                is CartUpdate.ItemInserted -> adapter.setItemAt(update.position, update.item)
                is CartUpdate.PayloadUpdate -> adapter.notifyItemChanged(
                    update.position,
                    update.payload
                )
                else -> {}
            }
        }
    }

    /**
     * Structural updates are applied to a plain list and a null list is left alone. ItemChanged
     * and ItemListChanged insert, ItemInserted replaces, and PayloadUpdate changes nothing.
     * Out-of-range positions throw IndexOutOfBoundsException from the MutableList calls.
     */
    @JvmStatic
    fun applyPayloadsToList(
        rvPayloads: List<CartUpdate>,
        rvData: MutableList<UniversalRvData>?
    ) {
        if (rvData == null) return
        for (update in rvPayloads) {
            when (update) {
                is CartUpdate.ItemRemoved -> rvData.removeAt(update.position)
                is CartUpdate.ItemChanged -> rvData.add(update.position, update.item)
                is CartUpdate.ItemListChanged -> rvData.addAll(update.position, update.itemList)
                is CartUpdate.ItemMoved -> repeat(update.toPosition) {
                    // Each removeAt shifts later items left, so one index removes toPosition
                    // consecutive items: fromPosition=2, toPosition=3 drops the items first at 2,
                    // 3 and 4.
                    rvData.removeAt(update.fromPosition)
                }
                is CartUpdate.ItemInserted -> rvData[update.position] = update.item
                is CartUpdate.PayloadUpdate -> {
                    // do nothing
                }
                else -> {}
            }
        }
    }

    @JvmStatic
    fun showDineDialog(context: Context, dineDialogData: AlertActionData, handleDineDialogAction: (requestCode: String, rawAction: AlertActionData) -> Unit) {
        // The lambdas below capture this var, and it stays null until show() returns, so a dismiss
        // or cancel before then does nothing.
        var dialog: CustomDialog? = null
        // Forwards the action string with the original dialog data, then dismisses. The dismiss
        // listener set after show also calls this handler, so a button tap can be followed by a
        // second callback with action_dismiss.
        val actionHandler = { action: String ->
            handleDineDialogAction(action, dineDialogData)
            dialog?.dismiss()
            Unit
        }

        val builder = CustomDialog.Builder(context).apply {
            if (!dineDialogData.title.isNullOrBlank())
                titleText = dineDialogData.title

            if (!dineDialogData.message.isNullOrBlank())
                messageText = dineDialogData.message

            // An image URL goes into the builder's image URL, and the "layout_image" flag tells
            // the dialog to treat it as an image.
            if (!dineDialogData.image.isNullOrBlank()) {
                imageUrl = dineDialogData.image
                args = Bundle().apply { putBoolean("layout_image", true) }
            }

            // A button label is set only when non-blank, and the elvis keeps the assignment
            // non-null.
            val posBtnText = dineDialogData.postivedialogActionItem?.text
            if (!posBtnText.isNullOrBlank())
                positiveText = dineDialogData.postivedialogActionItem?.text ?: ""

            val negBtnText = dineDialogData.negativedialogActionItem?.text
            if (!negBtnText.isNullOrBlank())
                negativeText = dineDialogData.negativedialogActionItem?.text ?: ""

            // A back press cancels only when the data is cancellable, otherwise it is ignored.
            backPressListener = object : CustomDialog.BackPressListener {
                override fun onBackPressed() {
                    if (dineDialogData.cancellable)
                        dialog?.cancel()
                }
            }

            // Cancelling is reported with the same action_dismiss string as a plain dismiss.
            cancelListener = DialogInterface.OnCancelListener {
                actionHandler("action_dismiss")
            }

            listener = object : CustomDialog.ButtonListener {
                override fun onNegativeClicked(customDialog: CustomDialog?) {
                    actionHandler("action_neg_button_tap")
                }

                override fun onPositiveClicked(customDialog: CustomDialog?) {
                    actionHandler("action_pos_button_tap")
                }
            }
        }

        // The cancelable flag and dismiss listener are set on the instance that show() returns,
        // after it is already visible.
        dialog = builder.show()
        dialog.apply {
            setCancelable(dineDialogData.cancellable)
            setOnDismissListener {
                actionHandler("action_dismiss")
            }
        }

        // The tracking call uses the dialog data with empty maps and runs after the dialog is
        // shown.
        TrackingHelper.instance.trackOrder(dineDialogData, emptyMap(), emptyMap(), emptyMap())
    }

    @JvmStatic
    fun getRetryOverlayData(retryClickHandler: () -> Unit): NitroOverlayData {
        return getNitroOverlayData(isNoInternet = true, retryClickHandler = retryClickHandler)
    }

    @JvmStatic
    fun getShimmerOverlayData(shimmerLayoutId: Int): NitroOverlayData {
        return getNitroOverlayData(isLoading = true, isShimmer = true, shimmerLayoutId = shimmerLayoutId)
    }

    @JvmStatic
    fun getLoadingOverlayData() = getNitroOverlayData(isLoading = true)

    @JvmStatic
    fun getBlankOverlayData() = getNitroOverlayData(isBlank = true)

    /**
     * Flags are checked in priority order: isLoading, isBlank, isNoInternet, isNoDiningOrder. Only
     * the first true one applies, and isShimmer and shimmerLayoutId matter only with isLoading.
     * With every flag false the overlay is left at its defaults. For example,
     * getShimmerOverlayData(id) gives overlayType 3 with shimmerLayoutID = id, while
     * getLoadingOverlayData gives overlayType 2.
     */
    fun getNitroOverlayData(
        isLoading: Boolean = false,
        isShimmer: Boolean = false,
        shimmerLayoutId: Int = 0,
        isBlank: Boolean = false,
        isNoInternet: Boolean = false,
        isNoDiningOrder: Boolean = false,
        retryClickHandler: () -> Unit = {}
    ) = NitroOverlayData().apply {
        if (isLoading) {
            overlayType = if (isShimmer) 3 else 2
            if (isShimmer) {
                shimmerLayoutID = shimmerLayoutId
            }
            progressBarType = 1
            sizeType = 1
        } else if (isBlank) {
            overlayType = 0
        } else if (isNoInternet) {
            overlayType = 1
            sizeType = 1
            // Connectivity is read when the data is built, not when the overlay is shown.
            ncvType = if (NetworkUtils.isNetworkAvailable()) 1 else 0
            // The default retry handler is a no-op, so only getRetryOverlayData supplies a real
            // one.
            ncvRefreshClickListener = ClickActionListener(retryClickHandler)
        } else if (isNoDiningOrder) {
            overlayType = 1
            noContentViewData = SnippetStyle().apply {
                titleRes = EmptyStateIcons.noOrderHistoryIcon
                sortOrder = -1
                title = ResourceUtils.getString(R.string.contactless_no_dining_order)
            }
        }
    }

    /**
     * Synchronized on the DineUtils object, like the other cart methods.
     */
    @Synchronized
    fun getSavedDineCart(): SavedCart? {
        return SavedCartWrapper.getSavedCart()
    }

    @Synchronized
    fun clearSavedDineCartFromCache() {
        // The database clear runs in a launched IO coroutine, so this method returns before it
        // finishes, and the lock does not cover that work.
        GlobalScope.launch(Dispatchers.IO) {
            runBlocking {
                SavedCartHolder.savedCartDb?.savedCartDao()?.clear()
            }
        }
        // The count preference is reset at once, so it can read 0 while the database still holds
        // the cart.
        Prefs.putInt("dine_cart_count", 0)
    }

    /**
     * Clears only when a saved cart exists and count is non-null and equals its itemCountCache.
     * Count 3 with cache 3 clears, while null or 2 leaves the cart.
     */
    @Synchronized
    fun clearSavedDineCartIfCountMatches(count: Int?) {
        getSavedDineCart()?.let {
            if (count != null && it.itemCountCache == count) {
                clearSavedDineCartFromCache()
            }
        }
    }

    @JvmStatic
    fun isExploreFlow(initModel: MenuCartInitModel):Boolean {
        // A missing explore_flow key yields null, and Kotlin's nullable equals returns false for
        // it, so only the exact value "1" gives true.
        val queryParamsMap = initModel.deepLink.getQueryParamsMap()
        return queryParamsMap["explore_flow"].equals("1")
    }

    /**
     * Side padding is always femto, and page-side left/right spacing is added only when
     * isHavingLeftRightPadding. Bottom padding is macro when isMacroBottom, otherwise femto.
     */
    @JvmStatic
    fun createSeparatorItemData(isMacroBottom: Boolean, isHavingLeftRightPadding: Boolean, bgColor: ColorData?, separatorType : Int = 0, id: String? = null): SeparatorItemData {
        val separatorItemData = SeparatorItemData()
        separatorItemData.apply {
            bgColorData = bgColor
            sidePadding = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
            if (isHavingLeftRightPadding) spacingConfiguration = getSpacingConfiguration(spacingLeft = R.dimen.sushi_spacing_page_side, spacingRight = R.dimen.sushi_spacing_page_side)
            bottomPadding = if (isMacroBottom) ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_macro) else ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
            this.separatorType = separatorType
            this.id = id
        }
        return separatorItemData
    }

    /**
     * Keeps the dimension resource ids and resolves them to pixels on every getter read, with each
     * side defaulting to dimen_0.
     */
    @JvmStatic
    fun getSpacingConfiguration(spacingLeft: Int = R.dimen.dimen_0, spacingTop: Int = R.dimen.dimen_0, spacingRight: Int = R.dimen.dimen_0, spacingBottom: Int = R.dimen.dimen_0): SpacingConfiguration {
        return object : SpacingConfiguration {
            override val leftSpacing: Int get() {
                return ResourceUtils.getDimensionPixelOffset(spacingLeft)
            }

            override val topSpacing: Int get() {
                return ResourceUtils.getDimensionPixelOffset(spacingTop)
            }

            override val rightSpacing: Int get() {
                return ResourceUtils.getDimensionPixelOffset(spacingRight)
            }

            override val bottomSpacing: Int get() {
                return ResourceUtils.getDimensionPixelOffset(spacingBottom)
            }
        }
    }
}
