/*
 * Shows the customisation screen for one box or combo slot. setupViewModel builds a
 * CartCustomisationViewModel through a factory that wraps a BoxComboSelectionViewModel, using the
 * "position" argument, and a curator, but only when a ProCartProvider can be obtained. Without
 * one, viewModel stays null and every viewModel-guarded call does nothing. Item list callbacks go
 * to the repository: additions through selectItem, removals by decrementing quantity here. The
 * repository's progress state then toggles between the proceed summary and the action button.
 * onCreateView binds these views, starts with the summary shown and the button gone, and fills in
 * the price and taxes text.
 */
package com.library.zomato.ordering.menucart.views

import android.content.Context
import android.os.Bundle
import com.library.zomato.ordering.data.CustomizationHelperData
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.cart.menu.BoxComboSelectionViewModel
import app.cart.menu.ProCartProvider
import app.items.SeparatorDelegate
import app.location.CurrencyFormatter
import app.menu.curation.CartUtils
import app.menu.herorail.MenuItemWithImageViewHolder
import app.menucart.rv.delegates.FooterDelegate
import app.menucart.rv.delegates.MenuCustomisationHeaderDelegate
import app.menucart.rv.delegates.MenuCustomisationsCarouselPresenter
import app.menucart.rv.delegates.MenuItemNoImageDelegate
import app.menucart.rv.delegates.MenuItemWithCarouselDelegate
import app.menucart.rv.delegates.MenuItemWithImageDelegate
import app.rv.holders.BaseScaleRenderer
import app.snippet.types.FadeOutRunnable
import app.snippet.types.HideOnAnimationEndListener
import app.snippet.types.NoOpAnimatorListener
import app.utils.ResourceHelper
import com.library.zomato.ordering.R
import com.library.zomato.ordering.menucart.helpers.CustomisationsProgressState
import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.library.zomato.ordering.menucart.rv.data.curator.MenuCustomizationDataCuratorImpl
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.utils.setTextDataDefault
import menucart.customisation.CartCustomisationViewModel
import menucart.customisation.CustomisationViewState
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.Observer

class BoxMenuCustomizationFragment : BaseMenuCustomizationFragment(),
    MenuItemWithImageViewHolder.MenuItemWithImageListener {

    var proceedLayout: LinearLayout? = null
    var totalPriceText: ZTextView? = null
    var taxesText: ZTextView? = null
    var itemCountText: ZTextView? = null
    override var viewModel: CartCustomisationViewModel? = null

    /**
     * Supplies the row delegates the list adapter uses; the carousel presenter receives the view
     * model's carousel model, or null when there is no view model.
     */
    override fun getAdapterDataList(): List<*> {
        return arrayOf(
                MenuCustomisationHeaderDelegate(truncateCallback),
                MenuCustomisationsCarouselPresenter(pageChangeListener, viewModel?.getCarouselModel()),
                SeparatorDelegate(),
                MenuItemWithImageDelegate(this),
                MenuItemNoImageDelegate(this),
                FooterDelegate(),
                MenuItemWithCarouselDelegate(this))
                .asList()
    }

    /**
     * The !! throws when no child item has this id. Items already at quantity 0 or below return
     * before any tracking. For example, quantity 1 becomes 0, and the item is deselected and its
     * selection reset. Quantity 3 becomes 2 and the item stays selected. Validity and the
     * selection summary are recomputed after every decrement.
     */
    override fun removeItem(item: MenuItemData, position: Int) {
        viewModel?.run {
            val id = item.id
            with(repository) {
                val zMenuItem = findChildItemById(id)!!
                val quantity = zMenuItem.quantity
                if (quantity <= 0) {
                    return@run
                }
                trackItemSelection(2, zMenuItem, position)
                zMenuItem.quantity = quantity - 1
                if (zMenuItem.quantity == 0) {
                    zMenuItem.setIsSelected(false)
                    CartUtils.helper.resetSelection(zMenuItem)
                }
                updateValidity()
                updateSelectionSummary()
            }
        }
    }

    override fun injectDependencies(context: Context) = Unit

    override fun setupViewModel() {
        // Falls back to 0 when the fragment has no arguments.
        val position = arguments?.getInt("position") ?: 0
        get(ProCartProvider::class.java)?.let { proCartProvider ->
            viewModel = ViewModelProviders.of(this,
                    CartCustomisationViewModel.Factory(
                            BoxComboSelectionViewModel(position,
                                    proCartProvider,
                                    customizationHelperData),
                            MenuCustomizationDataCuratorImpl(proCartProvider)
                    )).get(CartCustomisationViewModel::class.java)
        }
    }

    override fun addItem(item: MenuItemData, position: Int) {
        viewModel?.apply {
            val id = item.id
            // Unlike removeItem, the whole selection change is left to the repository.
            repository.selectItem(id, position)
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel?.let { viewModel ->
            viewModel.repository.selectionSummary?.observe(this, Observer<String> {
                itemCountText?.text = it
            })
            viewModel.repository.progressState.observe(this, Observer<CustomisationsProgressState> {
                if (it == CustomisationsProgressState.READY) {
                    // The READY state fades out the summary and resets the hidden button to
                    // transparent before it slides to its resting offset and fades in.
                    proceedLayout?.animate()?.alpha(0f)?.setDuration(300L)
                    buttonContainer?.apply {
                        //start slide animations for button
                        alpha = 0f
                        visibility = View.VISIBLE
                        // Replaces the hide-on-end listener that a PROGRESS animation may have
                        // left on this view's animator, so the button is not hidden again when
                        // this animation ends.
                        animate().translationY(0f).alpha(1f).setDuration(400L).setListener(NoOpAnimatorListener())
                    }
                } else if (it == CustomisationsProgressState.PROGRESS) {
                    proceedLayout?.animate()?.alpha(1f)?.setDuration(400L)
                    buttonContainer?.apply {
                        //start slide animations for button
                        animate().translationY(height.toFloat())
                                .alpha(0f)
                                .setDuration(300L)
                                .setListener(HideOnAnimationEndListener(this))
                    }

                    // Runs on every PROGRESS emission, after the animations have started.
                    viewModel.updateQuantity(1, false, 0)
                } else if (it == CustomisationsProgressState.ERROR) {
                    // When there is no error text, the ERROR state shows nothing.
                    viewModel.repository.errorText?.let { errorText ->
                        buttonMessage.apply {
                            setTextDataDefault(this, errorText)
                            animate().alpha(1f).setDuration(300L)

                        }.postDelayed(FadeOutRunnable(buttonMessage), 1500L)
                    }
                }
            })
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onMaxQuantityReached(itemId: String) {
        // Forwards the cap to the repository as a selection error.
        viewModel?.repository?.showSelectionError(false)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Called first so that rootView and recyclerView exist before they are used below.
        super.onCreateView(inflater, container, savedInstanceState)

        proceedLayout = rootView.findViewById(R.id.customisations_proceed)
        buttonContainer = rootView.findViewById(R.id.button_container)
        totalPriceText = rootView.findViewById(R.id.total_price)
        taxesText = rootView.findViewById(R.id.taxes_text)
        itemCountText = rootView.findViewById(R.id.item_count)

        recyclerView?.apply {
            // Drops the list's top padding and keeps its other sides.
            setPadding(paddingStart, 0, paddingEnd, paddingBottom)
        }

        proceedLayout?.visibility = View.VISIBLE
        // Starts in the same layout the PROGRESS state produces, so only READY reveals the button.
        buttonContainer?.visibility = View.GONE
        totalPriceText?.text = viewModel?.run {
            with(this.repository) {
                // The !! throws if no selected item is loaded. An empty subtotal string falls back
                // to the formatted total price, and without a view model the text is set to null.
                getSubtotalPriceString(selectedItemLD.value!!)
                        .takeIf { !TextUtils.isEmpty(it) }
                        ?: CurrencyFormatter.formatPrice(currency, selectedItemLD.value?.totalPrice, false)
            }
        }

        setTextDataDefault(taxesText, viewModel?.run {
            // Uses the box's own taxes text when present, and otherwise the default plus-taxes
            // string.
            repository.customizationHelperData.boxDetails?.taxesText ?: TextData(ResourceHelper.getString(R.string.payment_plus_taxes))
        })

        return rootView
    }

    /**
     * These menu item callbacks are not used on this screen.
     */
    override fun onMenuItemImageClicked(item: MenuItemData, position: Int, shouldScrollForNestedItem: Boolean) = Unit

    override fun onItemViewed(item: MenuItemData) = Unit

    override fun onMenuItemDescriptionExpanded(item: MenuItemData) = Unit

    override fun onMenuItemClicked(item: MenuItemData) = Unit

    override fun onMenuItemDescClicked(data: MenuItemData) {
        // do nothing
    }

    companion object {
        fun newInstance(customizationHelperData: CustomizationHelperData): BoxMenuCustomizationFragment {
            val fragment = BoxMenuCustomizationFragment()
            // Arguments come only from createArguments, and setupViewModel later reads "position"
            // from them.
            fragment.arguments = BaseMenuCustomizationFragment.createArguments(customizationHelperData)
            return fragment
        }
    }
}
