/*
 * Hosts a bottom sheet that shows a tip cart list and a cart button, driven by a TipsCartVM. On
 * view creation it reads a TipsCartInitModel from saved state or arguments, obtains the view
 * model, and wires each LiveData stream to an observer object that receives this fragment, so UI
 * updates flow from the view model into the sheet. User input goes the other way: the close
 * button, the cart button and the list delegate hold a reference back to the fragment or the view
 * model. The lazy adapter must first be read after the view model is set, and the lazy animation
 * helper only once the view exists.
 */
package com.library.zomato.ordering.crystal.tips

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.cart.delegates.CartTipDelegate
import app.tips.cart.ActivityResultObserver
import app.tips.cart.CartButtonListener
import app.tips.cart.CartButtonObserver
import app.tips.cart.CartItemsObserver
import app.tips.cart.DineActionObserver
import app.tips.cart.OverlayObserver
import app.tips.cart.PaymentFailureObserver
import app.tips.cart.PaymentStatusObserver
import app.tips.cart.ProgressObserver
import app.tips.cart.TipsCartVM
import app.tips.cart.TipsCartVmFactory
import app.tips.cart.TipsDismissClickListener
import app.tips.cart.TipsSwipeCallback
import app.tips.cart.TipsToastObserver
import app.tips.cart.TouchBlocker
import app.utils.ResourceHelper
import com.library.zomato.ordering.R
import com.library.zomato.ordering.dine.commons.anim.DineActionAnimationHelper
import com.zomato.ui.android.baseClasses.BaseBottomSheetProviderFragment
import com.zomato.ui.lib.atom.ZProgressBar
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.utils.setStrokedBackground
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.lib.snippets.GenericCartButton
import java.lang.ref.WeakReference

class TipsCartBottomSheet : BaseBottomSheetProviderFragment() {

    var initModel: TipsCartInitModel? = null

    var viewModel: TipsCartVM? = null

    var listener: TipsCartActionListener? = null

    var hasLoaded = false
    var isRefreshing = false

    /**
     * Built on first access and keeps whatever viewModel holds at that moment. onViewCreated first
     * reads it after assigning the view model, so the delegate gets a non-null one; reading it any
     * earlier would bind null for good.
     */
    val adapter by lazy {
        UniversalAdapter(
            listOf(
                CartTipDelegate(viewModel)
            )
        )
    }

    companion object

    /**
     * Looked up on every access. This one throws through requireView when no view exists, while
     * the getters below return null instead.
     */
    val payBillAnimContainer: View get() = requireView().findViewById(R.id.payBillAnimContainer)
    val genericCartButton: GenericCartButton? get() = view?.findViewById(R.id.genericCartButton)
    val close_button: View? get() = view?.findViewById(R.id.close_button)
    val tipsCartRv: RecyclerView? get() = view?.findViewById(R.id.tipsCartRv)
    val refreshProgressContainer: View? get() = view?.findViewById(R.id.refreshProgressContainer)

    /**
     * Resolves its views once, on first use, so it must not be touched before the view is created.
     * The weak references do not by themselves keep the sheet's views alive through the helper.
     */
    val actionAnimationHelper by lazy {
        DineActionAnimationHelper(
            WeakReference(payBillAnimContainer.findViewById(R.id.dineActionProgressTitle)),
            WeakReference(payBillAnimContainer.findViewById(R.id.dineActionProgressBar)),
            WeakReference(payBillAnimContainer.findViewById(R.id.dineActionProgressCancel)),
            WeakReference(genericCartButton),
            WeakReference(payBillAnimContainer)
        )
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        // Forwards results to the view model and does nothing if it has not been assigned yet.
        viewModel?.onActivityResult(requestCode, resultCode, data)
    }
    
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = LayoutInflater.from(activity).inflate(R.layout.bottom_sheet_tips_cart, container, false)


    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Saved state takes priority over arguments when the fragment is recreated. The safe cast
        // leaves initModel null if the key is absent or holds another type.
        initModel = (if (savedInstanceState != null) {
            savedInstanceState.getSerializable("extra_data")
        } else {
            arguments?.getSerializable("extra_data")
        }) as? TipsCartInitModel

        // Scoped to this fragment, so the same view model instance comes back after recreation and
        // the factory runs only when none exists.
        val viewModelProvider =
            ViewModelProvider(this, TipsCartVmFactory(this)).get(TipsCartVMImpl::class.java)
        val vm = viewModelProvider as TipsCartVM

        viewModel = vm

        // Observers are tied to the view lifecycle, so they detach when the view is destroyed and
        // are not duplicated when it is rebuilt.
        vm.cartItems.observe(viewLifecycleOwner, CartItemsObserver(this))
        vm.overlay.observe(viewLifecycleOwner, OverlayObserver(this))
        vm.statusEvent().observe(viewLifecycleOwner, PaymentStatusObserver(this))
        vm.failureEvent().observe(viewLifecycleOwner, PaymentFailureObserver(this))
        vm.intentEvent.observe(viewLifecycleOwner, ActivityResultObserver(this))
        vm.textEvent.observe(viewLifecycleOwner, ProgressObserver(this))
        vm.cartButtonData.observe(viewLifecycleOwner, CartButtonObserver(this))
        vm.toastEvent.observe(viewLifecycleOwner, TipsToastObserver(this))
        vm.dineProgressEvent.observe(viewLifecycleOwner, DineActionObserver(this))
        dialog?.setCanceledOnTouchOutside(true)
        close_button?.setOnClickListener(TipsDismissClickListener(this))

        // Slightly enlarges the cart button's payment area and gives it a different start padding
        // from the other three sides.
        genericCartButton?.apply {
            val root = findViewById<View>(R.id.cl_cart_payment)
            root?.apply {
                scaleX = 1.05f
                scaleY = 1.05f
                val padding = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
                setPadding(
                    ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_macro),
                    padding,
                    padding,
                    padding
                )
            }
        }

        tipsCartRv?.itemAnimator = TipsSwipeCallback()
        tipsCartRv?.adapter = adapter
        tipsCartRv?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        tipsCartRv?.layoutAnimation = AnimationUtils.loadLayoutAnimation(
            context,
            R.anim.layout_animation_fall_down
        )

        genericCartButton?.setActionListener(CartButtonListener(this))

        payBillAnimContainer?.findViewById<ZProgressBar>(R.id.dineActionProgressBar)?.apply {
            setStrokedBackground(
                resources.getColor(R.color.sushi_grey_200),
                resources.getDimensionPixelOffset(R.dimen.sushi_spacing_alone).toFloat(),
                resources.getColor(R.color.sushi_grey_200),
                resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
            )
        }

        refreshProgressContainer?.setOnTouchListener(TouchBlocker)

        viewModel?.dismissSheet()
    }

    /**
     * Callbacks for the host. The listener field is nullable, so the sheet can exist without one.
     */
    interface TipsCartActionListener {
        fun onClose()
        fun onActionClicked(item: ActionItemData?)
    }

}
