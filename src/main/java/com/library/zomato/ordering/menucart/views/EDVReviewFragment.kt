/*
 * Shows a review list of the combo's items, a header built from the combo details and a checkout
 * button, all fed by the CheckoutActions view model. The item rows come from the view model's item
 * LiveData, and the button comes from its checkout button LiveData. initListeners builds the
 * adapter and binds the static header from getComboDetails. onPostSetup registers the observers,
 * which write into that adapter and button. Row callbacks from the list come back through
 * MenuCartCallback, but only image clicks and removals do anything.
 */
package com.library.zomato.ordering.menucart.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import com.library.zomato.ordering.R
import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.library.zomato.ordering.nitro.menu.MenuButton
import com.zomato.ui.android.helpers.LinearLayoutManager
import com.zomato.ui.lib.atom.ZIconFontTextView
import com.zomato.ui.lib.atom.ZRoundedImageView
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.utils.setTextOrHideDefault
import com.zomato.zimageloader.ZImageLoader
import app.menucart.rv.MenuItemDecoration
import app.menu.curation.MenuCartCallback
import menucart.customisation.CheckoutActions
import app.utils.ResourceUtils
import f.j.b.f.h.a.um

class EDVReviewFragment : BaseEDVFragment(), MenuCartCallback {

    companion object {}

    /**
     * Filled in onPreSetup; while it is null, every binding, observer and click action in this
     * fragment is skipped.
     */
    private var viewModel: CheckoutActions? = null

    /**
     * Built in initListeners from the cart helper's carousel data and stays null if that data is
     * null, so item emissions are then ignored.
     */
    private var adapter: UniversalAdapter? = null

    override fun onPreSetup() {
        viewModel = get(CheckoutActions::class.java)
    }

    override fun onPostSetup() {
        viewModel?.apply {
            getItemsData().observe(this@EDVReviewFragment, Observer {
                // A null emission empties the list rather than keeping the previous rows.
                adapter?.replaceItems(it ?: emptyList())
            })
            getCheckoutButtonData().observe(this@EDVReviewFragment, Observer {
                // The button is looked up on every emission, so emissions that arrive while the
                // view is null change nothing.
                view?.findViewById<MenuButton>(R.id.menu_button)?.apply {
                    // When the data is null, the button keeps its previous values, but the
                    // visibility line below still hides it.
                    if (it != null) {
                        this.updateCountText(it.count, it.extraText)
                        this.price = it.discountPrice
                        this.oldItemPrice = it.unitPrice
                        setTax(um.J2(it.taxes))
                        setNextPriceFooter(it.taxDisplayableText)
                        showTopMessage(um.J2(it.message), it.positiveMessage)
                        setCheckoutEnabled(it.enabled)
                        setNextMessage(ResourceUtils.getString(R.string.ui_kit_continue))
                    }
                    // The button is visible only when show is exactly true, so null data or a null
                    // show flag hides it.
                    visibility = if (it?.show == true) View.VISIBLE else View.GONE
                }
            })
        }
    }

    override fun initListeners() {
        super.initListeners()

        // Passes this fragment as the callback, so row events reach the overrides below.
        viewModel?.getCartHelper()?.getCarouselRvData(this)?.let {
            adapter = UniversalAdapter(it)
        }

        view?.findViewById<ZTouchInterceptRecyclerView>(R.id.recycler_view)?.apply {
            this.adapter = this@EDVReviewFragment.adapter
            layoutManager = LinearLayoutManager(this.context)
            setHasFixedSize(true)
            addItemDecoration(MenuItemDecoration())
        }

        viewModel?.getComboDetails()?.let { details ->
            details.reviewScreenDetails?.title?.let {
                bindTextAndColor(view?.findViewById<ZTextView>(R.id.title), it)
                view?.findViewById<ZTextView>(R.id.toolbar_title)?.setTextOrHideDefault(it.text)
            }

            details.reviewScreenDetails?.subtitle?.let {
                bindTextAndColor(view?.findViewById<ZTextView>(R.id.description), it)
            }

            // All three header steps use the same blank check. For example, a coverImg of "   "
            // collapses the app bar, turns off nested scrolling and hides the scrollable header.
            setAppBarExpanded(!details.coverImg.isNullOrBlank())

            view?.findViewById<ZTouchInterceptRecyclerView>(R.id.recycler_view)
                ?.isNestedScrollingEnabled = !details.coverImg.isNullOrBlank()

            if (!details.coverImg.isNullOrBlank()) {
                view
                    ?.findViewById<LinearLayout>(R.id.scrollable_header)
                    ?.visibility = View.VISIBLE

                // The image is loaded only after the header is made visible, and only when the URL
                // is non-blank.
                ZImageLoader.loadImageSimple(
                    view
                        ?.findViewById<ZRoundedImageView>(R.id.header_image),
                    details.coverImg
                )

            } else {
                view
                    ?.findViewById<LinearLayout>(R.id.scrollable_header)
                    ?.visibility = View.GONE
            }
        }

        view
            ?.findViewById<ZIconFontTextView>(R.id.toolbar_arrow_back)
            ?.setOnClickListener {
                viewModel?.hasCustomisations()
            }

        view
            ?.findViewById<MenuButton>(R.id.menu_button)
            ?.setCheckoutClickListener(View.OnClickListener {
                // Checkout is delegated entirely to the view model.
                viewModel?.startCheckout()
            })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflates without attaching to the container; the fragment machinery adds the view later.
        return LayoutInflater.from(context).inflate(R.layout.fragment_edv_review, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onMenuItemImageClicked(item: MenuItemData, position: Int, isSelected: Boolean) {
        // Rebinds only the row at position, passing the inverted selection flag as the change
        // payload; for example, isSelected true sends false.
        adapter?.notifyItemChanged(position, !isSelected)
    }

    override fun onMenuItemClicked(item: MenuItemData) {

    }

    override fun onMenuItemDescClicked(data: MenuItemData) {

    }

    override fun onMenuItemDescriptionExpanded(item: MenuItemData) {}

    override fun onItemViewed(item: MenuItemData) {}

    override fun onMaxQuantityReached(itemId: String) {}

    override fun removeItem(item: MenuItemData, position: Int) {
        // The adapter is not touched here; rows change only when the item LiveData emits a new
        // list.
        viewModel?.removeItem(item, position)
    }

    override fun addItem(item: MenuItemData, position: Int) {}
}
