/*
 * Shows an offer's details in a bottom sheet: a header row for the OrderPromo, then one
 * check-marked text row for each non-empty term. An InitModel arrives in the arguments under
 * "init_model". It is saved under the same key and read back in onViewCreated, where it fills the
 * title and builds the list given to the shared adapter. The header renderer is handed this
 * fragment as its PromoCodeCommunicator, so copy events come back to onPromoCodeCopied, which
 * copies the code and may log analytics.
 */
package com.library.zomato.ordering.menucart.views

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.cart.tracking.MenuAnalyticsTracker
import app.common.ListUtils
import app.menu.herorail.PromoCodeViewHolder
import app.menucart.listeners.PromoDetailsDismissListener
import app.menucart.rv.delegates.OrderPromoHeaderVR
import app.ui.rv.snippets.ZTextViewItemDelegate
import app.common.ActivityUtils
import com.zomato.ui.android.utils.ViewUtils
import app.utils.ResourceUtils
import com.library.zomato.ordering.R
import com.library.zomato.ordering.data.OrderPromo
import com.library.zomato.ordering.menucart.models.OrderType
import com.zomato.ui.android.baseClasses.BaseBottomSheetProviderFragment
import com.zomato.ui.android.helpers.LinearLayoutManager
import com.zomato.ui.lib.atom.ZIconFontTextView
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.config.LayoutConfigData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import java.io.Serializable

class PromoDetailsFragment : BaseBottomSheetProviderFragment(),
    PromoCodeViewHolder.PromoCodeCommunicator {
    /**
     * Null until onViewCreated resolves it; onSaveInstanceState and onPromoCodeCopied both read it
     * and do nothing with it while it is null.
     */
    var initModel: InitModel? = null
    /**
     * The renderer order fixes which row types the list can show: the OrderPromo header, which
     * gets this fragment as its communicator, and plain text rows for the terms.
     */
    val adapter = UniversalAdapter(listOf(
        OrderPromoHeaderVR(this),
        ZTextViewItemDelegate()))

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.menu_promo_view, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Writes only a non-null model, using the same key as newInstance, so a restored fragment
     * finds its model in saved state rather than in its arguments.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        val model = initModel
        if (model != null) {
            outState.putSerializable("init_model", model)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.recycler_view)
        recyclerView.layoutManager =
            LinearLayoutManager(context)
        recyclerView.adapter = adapter

        // Saved state takes priority over arguments. A missing value or a failed cast gives null,
        // which leaves the title formatted from null and the list empty.
        val model = if (savedInstanceState != null) {
            savedInstanceState.getSerializable("init_model") as? InitModel
        } else {
            arguments?.getSerializable("init_model") as? InitModel
        }
        initModel = model
        requireView().findViewById<ZTextView>(R.id.title).text =
            ListUtils.formatText(model?.title)

        val closeButton = requireView().findViewById<ZIconFontTextView>(R.id.closeButton)
        closeButton.setOnClickListener(PromoDetailsDismissListener(this))
        ViewUtils.setupCloseButton(closeButton)

        // Row order is the promo header first, then its terms in their original order.
        val list = mutableListOf<UniversalRvData>()
        model?.orderPromo?.let { orderPromo ->
            list.add(orderPromo)
            orderPromo.terms?.let { items ->
                val newItems = items.filter { !TextUtils.isEmpty(it) }
                for (item in newItems) {
                    list.add(
                        ZTextViewItemRendererData(
                            ZTextViewItemData(
                                textData = ZTextData.create(
                                    textSize = 22,
                                    text = item,
                                    leftIconCode = ResourceUtils.getString(R.string.icon_font_check_circle_fill),
                                    textColorResId = R.color.sushi_grey_800,
                                    leftIconColorResId = R.color.sushi_green_500
                                ),
                                layoutConfigData = LayoutConfigData(R.dimen.sushi_spacing_mini)
                            )
                        )
                    )
                }
            }
        }

        // Always called, even with an empty list when there is no model or no promo, so the
        // adapter's contents match the current model.
        adapter.setItems(list)
    }

    /**
     * Copies to the clipboard first; the tracking below is optional and does not affect the copy.
     */
    override fun onPromoCodeCopied(promoCode: String) {
        ActivityUtils.copyToClipboard(activity, promoCode, "")
        initModel?.let {
            // Tracking runs only when an order type was supplied; a null resId is sent as 0.
            if (it.orderType != null) {
                MenuAnalyticsTracker.trackSuperOfferCopied(it.resId ?: 0,
                    it.orderType, initModel?.orderPromo?.voucherCode)
            }
        }
    }

    /**
     * Serializable so it can be stored in a Bundle; the default title is resolved from resources
     * when the model is built.
     */
    class InitModel(
        val orderPromo: OrderPromo,
        val resId: Int? = 0,
        val orderType: OrderType? = null,
        val title: String = ResourceUtils.getString(R.string.order_offer_details)): Serializable
    companion object {
        /**
         * A null model is accepted and stored as is, which later shows the sheet with an empty
         * list.
         */
        fun newInstance(initModel: InitModel?): PromoDetailsFragment {
            val args = Bundle()
            args.putSerializable("init_model", initModel)
            val fragment = PromoDetailsFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
