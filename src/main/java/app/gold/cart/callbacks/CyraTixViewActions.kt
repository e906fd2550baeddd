/*
 * Carries out the cart view model's interaction callbacks against the fragment and its activity:
 * toasts, launches, payment start, refresh, error state and the thank you page. Cart results swap
 * in the presenter's curated list and then copy the form title into the first form snippet. Plan
 * selection cuts the list down to the plan rows, an optional title and a sized loader, then posts
 * a horizontal scroll for the tapped plan.
 */
package app.gold.cart.callbacks

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.Toast
import app.events.Event
import app.events.EventBusImpl
import app.events.EventKeys
import app.gold.cart.payment.CyraTixViewModel
import app.rv.holders.HorizontalListRenderer
import app.utils.ActivityUtils
import com.application.zomato.gold.newgold.cart.models.CyraTixData
import com.application.zomato.gold.newgold.cart.views.CyraTixFragment
import com.application.zomato.red.thankyoupage.BeldaVikActivity
import com.application.zomato.red.thankyoupage.BeldaVikModel
import com.library.zomato.ordering.dine.commons.snippets.loaderVR.ZDineLoaderData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData
import com.zomato.ui.lib.organisms.snippets.form.type1.ZFormSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.lanromex.type3.PlanSnippetDataType3State
import com.zomato.ui.lib.organisms.snippets.lanromex.type3.LanroMexSnippetDataType3
import com.zomato.ui.lib.utils.getPixelOffset
import com.zomato.ui.lib.utils.getScreenWidth
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.utils.rv.data.HorizontalRvData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import f.j.b.f.h.a.um
import com.application.zomato.R

class CyraTixViewActions(val cartFragment: CyraTixFragment) : CyraTixViewModel.CyraTixInteraction {

    override fun showMessage(message: String) {
        cartFragment.run {
            activity?.run {
                Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun startActivityForResult(intent: Intent, requestCode: Int) {
        cartFragment.run {
            if (!ActivityUtils.isFinishingOrIsDestroyed(activity)) {
                // The fragment is the innermost implicit receiver here, so this calls the
                // fragment's startActivityForResult, not this method, and the result returns to
                // the fragment.
                startActivityForResult(intent, requestCode)
            }
        }
    }

    override fun placeOrder() {
        CyraTixFragment.startPayment(cartFragment)
    }

    override fun getContext(): Context? = cartFragment.activity

    override fun showPaymentResult(orderID: String?, status: String?, message: String?) {
        cartFragment.run {
            // The status is requested before observing, and a value set before observe still
            // arrives because LiveData gives a newly active observer its latest value; the check
            // keeps repeated results from stacking observers while the fragment is started.
            getCartViewModel().getPaymentStatus(orderID, status, message)
            getCartViewModel().paymentStatus.run {
                if (!hasActiveObservers()) {
                    observe(cartFragment, PaymentStatusObserver<Any?>(cartFragment, orderID ?: ""))
                }
            }
        }
    }

    override fun openCartResult(data: CyraTixData, addOrRemove: Boolean) {
        cartFragment.run {
            getAdapter().setItems(cartPresenter.curateCartData(data))
            getCartViewModel().run {
                // indexOfFirst gives -1 when no form snippet exists, and then nothing is updated.
                val adapterFormItemPosition = universalAdapter.items.indexOfFirst {
                    it is ZFormSnippetDataType1
                }
                if(adapterFormItemPosition!=-1){
                    (universalAdapter.getItemOrNull(adapterFormItemPosition) as? ZFormSnippetDataType1)?.run {
                        addedText = cartData.formTitle.orEmpty()
                        // The item is changed in place, so that position has to be rebound
                        // explicitly for the new text to show.
                        universalAdapter.notifyItemChanged(adapterFormItemPosition)
                    }
                }
            }
        }
    }

    override fun refreshCart(initial: Boolean) {
        cartFragment.run {
            fetchCart(initial)
        }
    }

    override fun showDialog(title: String?, subTitle: String) {
        cartFragment.run {
            showErrorState(title, subTitle)
        }
    }

    override fun openThankYouPage(thankYouPageModel: BeldaVikModel?) {

        cartFragment.run {
            activity?.let { activity ->
                EventBusImpl.publish(Event(EventKeys.GOLD_PAYMENT_SUCCESS, null))
                BeldaVikActivity.launch(activity, thankYouPageModel, null)
                activity.finish()
            }
        }
    }

    /**
     * One pass over the adapter items: each standalone LanroMexSnippetDataType3 is marked SELECTED
     * or UNSELECTED by id, kept, and its index saved in secondPos; a HorizontalRvData whose
     * um.J1(horizontalListItems, 0) value is a plan gets the same marking for its plans, is kept,
     * and ends the pass with index left at that row. At the first plan, firstPos is index - 1 when
     * the um.J1(rvItems, firstPos) value is a ZTextViewItemRendererData, which is kept, and
     * otherwise index.
     */
    override fun onPlanSelected(view: View, selectedPlan: LanroMexSnippetDataType3) {
        val cartPresenter = cartFragment.cartPresenter
        val rvItems = cartFragment.getAdapter().items

        // Keeps the plan widgets (with the title above them) and a loader that fills the remaining height
        val newItems = ArrayList<UniversalRvData>()
        var firstPos = -1
        var index = 0
        var secondPos = -1
        val iterator = rvItems.iterator()
        while (true) {
            if (!iterator.hasNext()) {
                // For standalone plans at 2 and 3 the spacing spans from 1 or 2 up to 3; with no
                // plans at all both ends stay -1 and only the loader is left.
                index = secondPos
                break
            }
            val item = iterator.next()
            if (item is HorizontalRvData) {
                val horizontalListItems = item.horizontalListItems
                if (horizontalListItems?.let { um.J1(it, 0) } is LanroMexSnippetDataType3) {
                    if (firstPos == -1) {
                        firstPos = index - 1
                        val newItem: UniversalRvData? = um.J1(rvItems, firstPos)
                        if (newItem is ZTextViewItemRendererData) {
                            newItems.add(newItem)
                        } else {
                            firstPos = index
                        }
                    }
                    horizontalListItems?.forEach {
                        (it as? LanroMexSnippetDataType3)?.let { plan -> plan.state = (
                                if (plan.id == selectedPlan.id) {
                                    // Only the row holding the selected plan loses its
                                    // scrollToPos.
                                    item.scrollToPos = null
                                    PlanSnippetDataType3State.SELECTED
                                } else {
                                    PlanSnippetDataType3State.UNSELECTED
                                }
                        ) }
                    }
                    newItems.add(item)
                    break
                }
            }
            if (item is LanroMexSnippetDataType3) {
                if (firstPos == -1) {
                    firstPos = index - 1
                    val newItem: UniversalRvData? = um.J1(rvItems, firstPos)
                    if (newItem is ZTextViewItemRendererData) {
                        newItems.add(newItem)
                    } else {
                        firstPos = index
                    }
                }
                item.state = if (item.id == selectedPlan.id) PlanSnippetDataType3State.SELECTED else PlanSnippetDataType3State.UNSELECTED
                newItems.add(item)
                secondPos = index
            }
            index++
        }
        // These positions refer to the old list, so the spacing is measured before the adapter is
        // cleared.
        newItems.add(ZDineLoaderData(cartPresenter.interaction.calculateSpacing(firstPos, index)))
        cartFragment.getAdapter().clear()
        cartFragment.getAdapter().insertItems(newItems)
        var itemPosition = 0
        // Only the first HorizontalRvData gets a scroll payload; standalone plans get none.
        for (item in newItems) {
            if (item !is HorizontalRvData) {
                itemPosition++
                continue
            }
            val pos = itemPosition
            cartFragment.binding?.recyclerView?.post {
                var horizontaScrolleddybyValue = 0
                // The tapped view's edges are relative to its parent: a left edge below zero
                // scrolls by that negative amount, and a right edge past the screen overrides it,
                // e.g. right 1200 on a 1080 px screen gives 120 plus the page side spacing.
                if (view.left < 0) {
                    horizontaScrolleddybyValue = view.left
                }
                val scrreenWidth = cartFragment.context?.getScreenWidth() ?: Int.MAX_VALUE
                val departation = view.right - scrreenWidth
                if (departation > 0) {
                    horizontaScrolleddybyValue = departation + (cartFragment.context?.getPixelOffset(R.dimen.sushi_spacing_page_side) ?: 0)
                }
                cartFragment.getAdapter().notifyItemChanged(pos, HorizontalListRenderer.HorizontalListPayload.ScrollByPayload(horizontaScrolleddybyValue))
            }
            break
        }
    }

    override fun getAdapter(): UniversalAdapter = cartFragment.getAdapter()
}
