/*
 * Shows the dine suborder cart as a bottom sheet dialog whose rows come from onItemsReady, which
 * applies each CartUpdate list to one shared UniversalAdapter. onViewCreated builds the view model
 * only when a CartProvider is found and the activity is still alive. It then wires the list, the
 * bottom button and one observer per view model stream, and finally calls loadPage. Listeners,
 * observers and the spacing provider are each handed this fragment. An activity implementing
 * DineSuborderCartHost feeds its results events back to the view model as special instructions
 * changes.
 */
package com.library.zomato.ordering.dine.suborderCart.view

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.cart.menu.CartProvider
import app.cart.delegates.CartOrderItemRenderer
import app.cart.delegates.CartSpecialInstructionsDelegate
import app.dine.checkout.cart.model.CartUpdate
import app.dine.checkout.cart.billitem.CheckoutBillItemFactory
import dine.suborderdish.ui.SuborderDishSnippetAdapter as DineSuborderCartItemDelegate
import app.dine.suborder.options.ButtonOptionsSingleSelectDelegate
import app.dine.checkout.cart.span.SpanCalculator
import app.dine.suborder.cart.payment.CartItemsListener
import app.dine.suborder.cart.payment.SuborderCartActions
import app.dine.suborder.cart.ui.ActionItemObserver
import app.dine.suborder.cart.ui.ActionProgressObserver
import app.dine.suborder.cart.ui.ActivityResultObserver
import app.dine.suborder.cart.ui.AlertObserver
import app.dine.suborder.cart.ui.BillItemListener
import app.dine.suborder.cart.ui.BottomSheetObserver
import app.dine.suborder.cart.ui.BottomSheetPeekRunnable
import app.dine.suborder.cart.ui.CartActionListener
import app.dine.suborder.cart.ui.CartButtonListener
import app.dine.suborder.cart.ui.CartItemListener
import app.dine.suborder.cart.ui.CartPageObserver
import app.dine.suborder.cart.ui.CheckboxListener
import app.dine.suborder.cart.ui.ErrorDialogObserver
import app.dine.suborder.cart.ui.NoOpClickListener
import app.dine.suborder.cart.ui.PaymentFailureObserver
import app.dine.suborder.cart.ui.PhoneVerificationObserver
import app.dine.suborder.cart.ui.SingleSelectForwarder
import app.dine.suborder.cart.ui.SpacingProvider
import app.dine.suborder.cart.ui.SpecialInstructionsObserver
import app.dine.suborder.cart.ui.SuborderCartViewModelFactory
import app.dine.suborder.cart.ui.TableReviewObserver
import app.cart.payment.options.DelegatingPaymentOptions
import app.cart.payment.options.NextActionDecider
import app.cart.payment.options.PhoneVerificationRouter
import app.analytics5.ConsumableEvent
import app.analytics5.EventObserver
import app.ui.base.Reloadable
import app.ui.animation.ConfigurableSpacingDecoration
import app.ui.rv.snippets.CheckboxSnippetAdapter
import app.ui.rv.snippets.ZTextViewItemDelegate
import com.library.zomato.ordering.R
import com.library.zomato.ordering.dine.DineUtils
import com.library.zomato.ordering.dine.commons.anim.DineActionAnimationHelper
import com.library.zomato.ordering.dine.suborderCart.domain.DineSuborderCartViewModelImpl
import com.zomato.ui.android.baseClasses.BaseBottomSheetProviderFragment
import com.zomato.ui.lib.atom.ZButton
import com.zomato.ui.lib.atom.ZProgressBar
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.snippets.GenericCartButton
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.utils.setStrokedBackgroundDefault
import java.lang.ref.WeakReference
import app.dine.suborder.cart.ui.SuborderCartEventObserver

class DineSuborderCartFragment : BaseBottomSheetProviderFragment(), CartItemsListener,
    Reloadable, SpanCalculator {

    /**
     * Contract an attaching activity may implement; onAttach keeps it as host, and each of its
     * results events becomes a special instructions change on the view model.
     */
    interface DineSuborderCartHost {
        fun onCartDismissed()
        val results: MutableLiveData<ConsumableEvent<String>>
    }

    var isFirstLoad: Boolean = false

    /**
     * When the failure view pg_failure is showing, a reload only hides it; otherwise the whole
     * sheet is dismissed.
     */
    override fun refresh() {
        if (requireView().findViewById<View>(R.id.pg_failure).visibility == View.VISIBLE) {
            requireView().findViewById<View>(R.id.pg_failure).visibility = View.GONE
        } else {
            dismiss()
        }
    }

    /**
     * Returns the vertical distance in pixels from the top of the item at pos1 to the bottom of
     * the item at pos2, using their on-screen rectangles. When pos2 has no holder, the screen
     * height stands in as the bottom; when pos1 has none, 0 stands in as the top. For example, a
     * pos1 top of 400 and a pos2 bottom of 900 give 500, and with pos2 absent on a 2000 pixel
     * screen the same pos1 gives 1600.
     */
    override fun calculateSpan(pos1: Int, pos2: Int): Int {
        val defaultSpan = resources.getDimensionPixelOffset(R.dimen.size_100)
        val rv = requireView().findViewById<RecyclerView>(R.id.rv)
        val v1 = rv.findViewHolderForAdapterPosition(pos1)
        val v2 = rv.findViewHolderForAdapterPosition(pos2)
        var y1 = 0
        var y2 = 0
        // Both rectangles stay all zero when their holder is null, so each branch below reads only
        // the rectangle whose holder it has checked.
        val rect = Rect(0, 0, 0, 0)
        val rect2 = Rect(0, 0, 0, 0)
        v1?.itemView?.getGlobalVisibleRect(rect)
        v2?.itemView?.getGlobalVisibleRect(rect2)
        if (v1 != null && v2 != null) {
            y1 = rect2.bottom
            y2 = rect.top
        } else if (v1 != null && v2 == null) {
            y1 = com.zomato.ui.android.utils.ViewUtils.getScreenHeight()
            y2 = rect.top
        } else if (v1 == null && v2 != null) {
            y1 = rect2.bottom
        } else {
            // Neither item is laid out, so a fixed height is used
            y1 = defaultSpan
        }
        return y1 - y2
    }
    /**
     * Null until onViewCreated finds a CartProvider and a live activity; every call made through
     * it is skipped while it is null.
     */
    var viewModel: SuborderCartActions? = null
    /**
     * Set in onAttach only when the context implements DineSuborderCartHost; JvmField exposes it
     * to Java callers as a plain field.
     */
    @JvmField
    var host: DineSuborderCartHost? = null
    var isLoading: Boolean = false

    /**
     * One adapter for every cart row, built on first use and reused for each onItemsReady update.
     * Each delegate renders one kind of snippet, and the ones with listeners reach this fragment
     * through them.
     */
    val adapter: UniversalAdapter by lazy {
        UniversalAdapter(
            listOf(
                ButtonOptionsSingleSelectDelegate(SingleSelectForwarder(this)),
                CartOrderItemRenderer(CartItemListener(this)),
                CartSpecialInstructionsDelegate(CartActionListener(this)),
                CheckoutBillItemFactory(BillItemListener(this)),
                ZTextViewItemDelegate(),
                DineSuborderCartItemDelegate(),
                CheckboxSnippetAdapter(CheckboxListener(this))
            )
        )
    }

    /**
     * The views are looked up once, on first access, so that access must come after the view
     * exists; any lookup made earlier stays null in the cached helper.
     */
    val actionAnimationHelper by lazy {
        DineActionAnimationHelper(
            WeakReference(view?.findViewById<ZTextView>(R.id.dineActionProgressTitle)),
            WeakReference(view?.findViewById<ZProgressBar>(R.id.dineActionProgressBar)),
            WeakReference(view?.findViewById<ZButton>(R.id.dineActionProgressCancel)),
            WeakReference(view?.findViewById<GenericCartButton>(R.id.bottomButton)),
            WeakReference(view?.findViewById<FrameLayout>(R.id.placeOrderContainer))
        )
    }

    /**
     * Built along with the fragment, before any view or view model exists.
     */
    val paymentOptions = DelegatingPaymentOptions(PhoneVerificationRouter(), NextActionDecider())

    /**
     * Results are handed to the view model unchanged; nothing happens while it is null.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        viewModel?.onActivityResult(requestCode, resultCode, intent)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // An activity that does not implement the contract leaves host null, so no host results
        // are observed.
        if (context is DineSuborderCartHost) {
            this.host = context
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // setStyle has to run before the dialog is created, which is why it sits in onCreate
        // rather than in a view callback.
        setStyle(STYLE_NO_TITLE, R.style.DineSuborderCartBottomSheet)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?
    ): View? {
        // With attachToRoot false, the inflated layout root is returned as is and the fragment
        // attaches it itself.
        val view = inflater.inflate(R.layout.fragment_dine_suborder_cart, viewGroup, false)
        // Posted so the peek setup runs on a later main-thread pass, once the view is attached and
        // laid out.
        view.post(BottomSheetPeekRunnable(view))
        // When the dialog does not exist yet, the window animation is left unset.
        dialog?.window?.let {
            val params = it.attributes
            params.windowAnimations = R.style.DialogAnimationCart
            it.attributes = params
        }
        return view
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        get(CartProvider::class.java)?.let { cartProvider ->
            this.takeIf { isAdded }?.activity?.takeIf { !it.isFinishing and !it.isDestroyed }?.let { activity ->
                viewModel = ViewModelProvider(
                    this,
                    SuborderCartViewModelFactory(this, activity, cartProvider)
                ).get(DineSuborderCartViewModelImpl::class.java)
            }

            val recyclerView: RecyclerView = requireView().findViewById(R.id.rv)
            recyclerView.layoutManager = LinearLayoutManager(context)
            // Tells the recycler that its own size does not change with the adapter's contents.
            recyclerView.setHasFixedSize(true)
            recyclerView.adapter = adapter

            recyclerView.layoutAnimation =
                AnimationUtils.loadLayoutAnimation(context, R.anim.layout_animation_fall_down)
            // SpacingProvider, given this fragment, decides the spacing between rows.
            recyclerView.addItemDecoration(ConfigurableSpacingDecoration(SpacingProvider(this)))
            // Clears the end drawable of the button's action text; the lookup may find no text
            // view, hence the safe call.
            requireView().findViewById<GenericCartButton>(R.id.bottomButton).findViewById<ZTextView>(
                R.id.tv_action_text
            )?.setTextDrawableEnd(null)
            requireView().findViewById<GenericCartButton>(R.id.bottomButton)
                .setActionListener(CartButtonListener(this))
            requireView().findViewById<ZProgressBar>(R.id.dineActionProgressBar)
                .setStrokedBackgroundDefault(
                    resources.getColor(R.color.sushi_grey_200),
                    resources.getDimensionPixelOffset(R.dimen.sushi_spacing_alone),
                    resources.getColor(R.color.sushi_grey_200),
                    resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
                )
            // A clickable container takes taps itself, so touches on the processing overlay do not
            // reach the views beneath it.
            requireView().findViewById<LinearLayout>(R.id.processingPaymentContainer)
                .setOnClickListener(NoOpClickListener)

            // Every observer is bound to viewLifecycleOwner, so it is removed when the view is
            // destroyed and a recreated view gets no duplicate callbacks.
            viewModel?.apply {
                // Results from the host are consumed once per event, so they are not replayed when
                // the view is recreated.
                // The host's results are the special instructions typed in its sheet.
                host?.results?.observe(viewLifecycleOwner, EventObserver<String> { result ->
                    viewModel?.onSpecialInstructionsChanged(result)
                })
                getPageModel().observe(viewLifecycleOwner, CartPageObserver(this@DineSuborderCartFragment))
                getBookingRepository().observe(viewLifecycleOwner, PhoneVerificationObserver(this@DineSuborderCartFragment))
                getProgressLiveData().observe(viewLifecycleOwner, ActionProgressObserver(this@DineSuborderCartFragment))
                getTableReviewLiveData().observe(viewLifecycleOwner, TableReviewObserver(this@DineSuborderCartFragment))
                // The integer marks which view model event the shared observer handles: the cart
                // closing (0), the processing text (1), the paid order's deeplink (2), a message (3).
                getPaymentMessageLiveData().observe(viewLifecycleOwner, SuborderCartEventObserver(2, this@DineSuborderCartFragment))
                getAlertLiveData().observe(viewLifecycleOwner, AlertObserver(this@DineSuborderCartFragment))
                getBottomSheetLiveData().observe(viewLifecycleOwner, BottomSheetObserver(this@DineSuborderCartFragment))
                getErrorDialogLiveData().observe(viewLifecycleOwner, ErrorDialogObserver(this@DineSuborderCartFragment))
                getToastMessage().observe(viewLifecycleOwner, SuborderCartEventObserver(3, this@DineSuborderCartFragment))
                getProcessingTextLiveData().observe(viewLifecycleOwner, SuborderCartEventObserver(1, this@DineSuborderCartFragment))
                getActionStream().observe(viewLifecycleOwner, ActionItemObserver(this@DineSuborderCartFragment))
                getSpecialInstructionsBundle().observe(viewLifecycleOwner, SpecialInstructionsObserver(this@DineSuborderCartFragment))
                getActivityResultLiveData().observe(viewLifecycleOwner, ActivityResultObserver(this@DineSuborderCartFragment))
                getCartEmptyLiveData().observe(viewLifecycleOwner, SuborderCartEventObserver(0, this@DineSuborderCartFragment))
                getPaymentFailureLiveData().observe(viewLifecycleOwner, PaymentFailureObserver(this@DineSuborderCartFragment))
            }
            // Loading starts only after every observer is attached, so the first emission of each
            // stream is handled.
            viewModel?.loadPage()
        }
    }

    /**
     * DineUtils applies each update in the list to the shared adapter.
     */
    override fun onItemsReady(payloads: List<CartUpdate>) {
        DineUtils.applyPayloadsToAdapter(payloads, adapter)
    }

    companion object Companion {
    }
}
