/*
 * Shows a nutrition cart as a bottom-sheet dialog, with a grid list, header holders and a cart
 * button, all driven by a shared view model. onViewCreated sets up the list's layout manager,
 * decorations and adapter. It then subscribes four LiveData streams and launches coroutines that
 * drain the view model's channels on the main thread. Only after that does it call loadCart, so
 * the first results reach consumers that are already attached. Actions coming out of the channels
 * go through handleActionItemData, while onDestroy clears view-model state and cancels the one Job
 * that all those loops share.
 */
package com.zomato.library.nutrition.pages.cart.view

import android.content.Intent
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.library.zomato.ordering.dine.DineUtils
import com.library.zomato.ordering.home.repo.SnippetInteractionProvider
import com.library.zomato.ordering.order.address.v2.viewmodels.AudioPlayerViewModel
import com.zomato.library.nutrition.R
import com.zomato.library.nutrition.pages.cart.domain.NutritionCartViewModelImpl
import com.zomato.ui.android.baseClasses.BaseBottomSheetProviderFragment
import com.zomato.ui.lib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.lib.data.CornerRadiusData
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.action.AlertActionData
import com.zomato.ui.lib.organisms.snippets.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.lib.snippets.GenericCartButton
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.utils.setRoundedBackgroundFromData
import app.cart.billing.holders.CartHeaderViewHolder
import app.cart.delegates.CartDeliveryInstructionDelegate
import app.cart.delegates.CartPersonalDetailsItem
import app.cart.delegates.CartTipDelegate
import app.home.observers.RendererFactory
import navigation.photos.ServiceHolder
import app.ordering.library.core.router.openActionItem
import nutrition.cart.presentation.NutritionCartContract
import nutrition.cart.sheet.BgColorProvider
import nutrition.cart.sheet.BottomSheetPeekRunnable
import nutrition.cart.sheet.CartButtonObserver
import nutrition.cart.sheet.ConsumeAllTouchListener
import nutrition.cart.sheet.ConsumeTouchListener
import nutrition.cart.sheet.HeaderObserver
import nutrition.cart.sheet.ItemDiffCallback
import nutrition.cart.sheet.ItemListObserver
import nutrition.cart.sheet.NutritionCartViewModelFactory
import nutrition.cart.sheet.OverlayObserver
import nutrition.cart.sheet.SpacingProvider
import nutrition.cart.sheet.SpanLookupProvider
import app.nutrition.billsection.BillSectionDelegate
import app.nutrition.billsection2.NutritionBillSectionDelegate
import app.nutrition.cartitem.CartItemAdapter
import app.nutrition.payment.PaymentConfirmationDialog
import app.ui.base.Reloadable
import app.ui.recycler.decor.ChildBackgroundColorDecoration as BackgroundItemDecoration
import app.ui.rv.snippets.CheckboxSnippetAdapter
import app.ui.animation.ConfigurableSpacingDecoration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference
import kotlin.coroutines.CoroutineContext

class NutritionCartBottomSheet : BaseBottomSheetProviderFragment(), CoroutineScope, Reloadable {

    /**
     * Built once on first access by a factory that receives this fragment, and scoped to the
     * fragment through ViewModelProvider. It is typed as the contract, but the class requested is
     * NutritionCartViewModelImpl.
     */
    val viewModel: NutritionCartContract by lazy {
        ViewModelProvider(this, NutritionCartViewModelFactory(this)).get(
            NutritionCartViewModelImpl::class.java
        )
    }

    /**
     * First access needs an attached activity because of activity!!, and it needs a created view
     * because viewLifecycleOwner is read for the delivery-instruction delegate. In this file it is
     * first touched in onViewCreated, which satisfies both. Every delegate that takes an
     * interaction gets the same interactionImpl instance.
     */
    internal val adapter: UniversalAdapter by lazy {
        val interactionProvider = SnippetInteractionProvider(activity!!, "key_interaction_source_nutrition")
        RendererFactory.createRenderers(
            interactionProvider,
            listOf(
                CartItemAdapter(interactionImpl),
                CartTipDelegate(interactionImpl),
                BillSectionDelegate(interactionImpl),
                NutritionBillSectionDelegate(),
                CartPersonalDetailsItem(interactionImpl),
                CheckboxSnippetAdapter(interactionImpl),
                CartDeliveryInstructionDelegate(
                    interactionImpl,
                    ViewModelProvider(this)[AudioPlayerViewModel::class.java],
                    viewLifecycleOwner
                )
            )
        ).let { adapters ->
            UniversalAdapter(adapters).apply { diffCallback = ItemDiffCallback() }
        }
    }

    /**
     * Holds the context only through a WeakReference, and routes events to the same view model.
     * The adapter delegates, the header holders and the cart button all share this one instance.
     */
    val interactionImpl: NutritionCartInteractionImpl by lazy {
        NutritionCartInteractionImpl(WeakReference(context), viewModel)
    }

    /**
     * Uses requireView, so it is valid only once the view exists. It gets itemActionListener,
     * while the delivery holder below gets noOpActionListener.
     */
    internal val locationInfoViewHolder by lazy {
        CartHeaderViewHolder(
            requireView().findViewById(R.id.locationInfoContainer),
            interactionImpl.itemActionListener
        )
    }

    internal val deliveryInfoViewHolder by lazy {
        CartHeaderViewHolder(
            requireView().findViewById(R.id.deliveryInfoContainer),
            interactionImpl.noOpActionListener
        )
    }

    /**
     * One Job is made per fragment instance and is never replaced, so cancelling it in onDestroy
     * stops every loop launched through this scope.
     */
    override val coroutineContext: CoroutineContext = Dispatchers.Main + Job()

    /**
     * refresh reads this field, dismisses the dialog it holds if showing, and resets it to null.
     */
    var paymentConfirmationDialog: PaymentConfirmationDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run in onCreate, before the dialog is built, for the style and theme to take
        // effect.
        setStyle(
            DialogFragment.STYLE_NO_TITLE,
            R.style.RoundedBottomSheetDialogTheme
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val contextThemeWrapper =
            ContextThemeWrapper(context, R.style.AppTheme)
        // Inflating through a cloned inflater makes the layout resolve its attributes from
        // AppTheme instead of the dialog's theme.
        val view = inflater.cloneInContext(contextThemeWrapper)
            .inflate(R.layout.fragment_nutrition_cart, container, false)

        // dialog can be null, and then no window animation is set. The attributes are read,
        // changed and assigned back so the window applies the change.
        dialog?.window?.let { window ->
            val attributes = window.attributes
            attributes.windowAnimations = R.style.DialogAnimationCart
            window.attributes = attributes
        }

        // Posting defers the peek setup until the view has been attached and laid out.
        view.post(BottomSheetPeekRunnable(view))
        return view
    }

    override fun onDestroy() {
        super.onDestroy()
        // State is cleared before the context is cancelled, while the channel loops are still
        // alive.
        viewModel.clearState()
        coroutineContext.cancel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<ZTouchInterceptRecyclerView>(R.id.rv).apply {
            // The span lookup gets the fragment so spans can be chosen per item.
            layoutManager = SpanLayoutConfigGridLayoutManager(
                this@NutritionCartBottomSheet.requireContext(),
                0,
                0,
                SpanLookupProvider(this@NutritionCartBottomSheet)
            )
        }

        // Decorations are drawn in the order they are added, so spacing is applied before the
        // background colouring.
        view.findViewById<ZTouchInterceptRecyclerView>(R.id.rv)
            .addItemDecoration(
                ConfigurableSpacingDecoration(
                    SpacingProvider(
                        this
                    )
                )
            )
        view.findViewById<ZTouchInterceptRecyclerView>(R.id.rv)
            .addItemDecoration(
                BackgroundItemDecoration(
                    BgColorProvider(this)
                )
            )
        view.findViewById<ZTouchInterceptRecyclerView>(R.id.rv)
            .adapter = adapter

        view.findViewById<LinearLayout>(R.id.paymentInProgressContainer)
            .setRoundedBackgroundFromData(
                resources.getColor(R.color.color_white_trans_seventy),
                CornerRadiusData(
                    true,
                    true,
                    false,
                    false
                ), R.dimen.size20)

        // The two overlay containers get different listeners: ConsumeTouchListener for the
        // progress container and ConsumeAllTouchListener for the failure frame.
        view.findViewById<LinearLayout>(R.id.paymentInProgressContainer).setOnTouchListener(ConsumeTouchListener)
        view.findViewById<FrameLayout>(R.id.pg_failure).setOnTouchListener(ConsumeAllTouchListener)

        view.findViewById<GenericCartButton>(R.id.genericCartButton)
            .setActionListener(interactionImpl)

        // Bound to viewLifecycleOwner, so these observers detach when the view is destroyed.
        viewModel.overlayLiveData().observe(viewLifecycleOwner, OverlayObserver(this))
        viewModel.headerLiveData().observe(viewLifecycleOwner, HeaderObserver(this))
        viewModel.itemsLiveData().observe(viewLifecycleOwner, ItemListObserver(this))
        viewModel.cartButtonLiveData().observe(viewLifecycleOwner, CartButtonObserver(this))
        // Each closure gets this fragment and runs on Main under the shared Job.
        launch(block = NutritionCartBottomSheetConsumeIntentChannelClosure(this))
        launch(block = NutritionCartBottomSheetConsumeOpenLocationPageChannelClosure(this))
        launch(block = NutritionCartBottomSheetConsumePersonalDetailsPageChannelClosure(this))
        launch(block = NutritionCartBottomSheetConsumeRvPayloadClosure(this))
        launch(block = NutritionCartBottomSheetConsumePaymentConfirmationChannelClosure(this))
        launch(block = NutritionCartBottomSheetConsumePaymentProcessStepChannelClosure(this))
        // Each item on the channel dismisses the sheet, and the item's value is ignored.
        launch {
            for (action in viewModel.closeCartChannel()) {
                dismiss()
            }
        }
        launch {
            for (action in viewModel.actionItemChannel()) {
                handleActionItemData(action)
            }
        }
        launch(block = NutritionCartBottomSheetConsumeDeliveryInstructionChannelClosure(this))
        // Called last so that observers and channel consumers are all in place before data
        // arrives.
        viewModel.loadCart()
    }

    /**
     * An AlertActionData is shown as a dialog, with a callback that captures this sheet and the
     * action data. Any other action is handed to openActionItem, but only if
     * ServiceHolder.instance is non-null. Both paths first require the fragment to be added and
     * its activity to exist and be neither finishing nor destroyed; if not, the action is dropped
     * without notice.
     */
    internal fun handleActionItemData(actionItemData: ActionItemData) {
        actionItemData.let {
            when (it.actionData) {
                is AlertActionData -> {
                    this@NutritionCartBottomSheet.takeIf { sheet -> sheet.isAdded }?.let { fragment ->
                        fragment.activity?.let { activity ->
                            if (!activity.isFinishing && !activity.isDestroyed) {
                                DineUtils.showDineDialog(
                                    activity,
                                    it.actionData as AlertActionData,
                                    NutritionCartBottomSheetHandleActionItemDataInlinedRunSafelyFragmentActivityLambda1(
                                        this@NutritionCartBottomSheet,
                                        it.actionData
                                    )
                                )
                            }
                        }
                    }
                }
                else -> {
                    this@NutritionCartBottomSheet.takeIf { sheet -> sheet.isAdded }
                        ?.activity
                        ?.let { activity ->
                            if (!activity.isFinishing && !activity.isDestroyed) {
                                ServiceHolder.instance?.let { service ->
                                    service.openActionItem(activity, actionItemData)
                                }
                            }
                        }
                }
            }
        }
    }

    /**
     * All results go to the view model, and super is not called.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        viewModel.handleActivityResult(requestCode, resultCode, data)
    }

    // Hides the failure overlay first, then the payment dialog, and only then the sheet itself.
    override fun refresh() {
        // Each call undoes one layer. With the failure frame visible and the dialog showing, the
        // first call hides the frame, the second dismisses the dialog, and the third dismisses the
        // sheet.
        if (requireView().findViewById<FrameLayout>(R.id.pg_failure).isVisible) {
            requireView().findViewById<FrameLayout>(R.id.pg_failure).visibility = View.GONE
        } else if (paymentConfirmationDialog?.isShowing == true) {
            paymentConfirmationDialog?.dismiss()
            // Nulling the field lets the next call fall through to dismissing the sheet.
            paymentConfirmationDialog = null
        } else {
            this@NutritionCartBottomSheet.dismiss()
        }
    }

    companion object {
        const val TAG = "NutritionCartBottomSheet"
    }
}
