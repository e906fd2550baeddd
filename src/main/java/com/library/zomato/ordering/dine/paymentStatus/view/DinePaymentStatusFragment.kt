/*
 * Shows the payment status page for the DinePaymentStatusInitModel passed in its arguments. It
 * gets a view model scoped to itself through ViewModelFactory and fills two recycler views that
 * use the same four snippet types. It observes the page model, action item and active orders
 * LiveData through separate observer classes, each given this fragment, and then asks the view
 * model to load. A Lottie animation at the top restarts on resume only while animationData's state
 * is 0, and it is cancelled on pause. The view properties look up their views by id on each
 * access, so they work only while the fragment's view exists.
 */
package com.library.zomato.ordering.dine.paymentStatus.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils

import androidx.lifecycle.ViewModelProvider

import com.library.zomato.ordering.R
import com.library.zomato.ordering.dine.paymentStatus.domain.DinePaymentStatusViewModelImpl
import com.zomato.ui.android.baseClasses.BaseFragment
import com.zomato.ui.android.helpers.LinearLayoutManager
import com.zomato.ui.lib.data.image.AnimationData
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

import app.location.MessageCallback
import app.utils.ResourceHelper
import app.ui.animation.ConfigurableSpacingDecoration
import app.viewpager.type5.ViewPagerType5Factory
import app.crystal.rv.delegates.ActiveOrderDelegate
import app.dine.gradientbanner.GradientBannerAdapter as GradientBannerSnippetAdapter
import dine.paymentpending.ui.PaymentPendingSnippetAdapter
import dine.paymentstatus.callbacks.ActiveOrderClickListener
import dine.paymentstatus.callbacks.ActiveOrdersObserver
import dine.paymentstatus.callbacks.ActiveOrdersSpacingProvider
import dine.paymentstatus.callbacks.CrossButtonClickListener
import dine.paymentstatus.callbacks.GradientBannerActionListener
import dine.paymentstatus.callbacks.PageTitleClickListener
import dine.paymentstatus.callbacks.PaymentStatusActionObserver
import dine.paymentstatus.callbacks.PaymentStatusPageObserver
import dine.paymentstatus.callbacks.PendingSnippetActionListener
import dine.paymentstatus.callbacks.RoundedOutlineProvider
import dine.paymentstatus.callbacks.ViewModelFactory
import dine.paymentstatus.model.PaymentStatusViewActions as DinePaymentStatusViewModel
import dine.paymentstatus.model.DinePaymentStatusOrdersData
import com.library.zomato.ordering.dine.paymentStatus.data.DinePaymentStatusPageModel
import com.zomato.ui.lib.data.action.ActionItemData

class DinePaymentStatusFragment : BaseFragment() {

    /**
     * Stays null when the arguments carry no init model, which is why every use goes through ?.
     */
    var viewModel: DinePaymentStatusViewModel? = null
    var isLoaded: Boolean = false
    /**
     * onResume reads currentState and the end listener in startLottieAnimation sets it to 2;
     * nothing in this fragment assigns the object itself.
     */
    var animationData: AnimationData? = null
    /**
     * The two adapters are separate lazy instances from createAdapter, so both lists render the
     * same item types but keep their own items.
     */
    val adapter: UniversalAdapter by lazy { createAdapter() }
    val activeOrdersRvAdapter: UniversalAdapter by lazy { createAdapter() }
    var isFirstLoad: Boolean = true
    var spacing: Int = ResourceHelper.getDimensionPixelOffset2(R.dimen.dimen_0)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_dine_payment_status, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Cancelling stops playback while the screen is hidden; onResume decides whether to start
        // it again.
        stopLottieAnimation()
    }

    override fun onResume() {
        super.onResume()
        // A null animationData or any state other than 0 skips playback, so an animation that has
        // already finished (state 2) is not replayed on each resume.
        if (animationData?.currentState == 0) {
            startLottieAnimation()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Reads the key that newInstance writes.
        val initModel = arguments?.getSerializable("init_model") as? DinePaymentStatusInitModel
        if (initModel != null) {
            // The provider is scoped to this fragment, so the same view model survives recreation
            // and the factory is used only to build the first instance.
            viewModel = ViewModelProvider(this, ViewModelFactory(initModel))[
                DinePaymentStatusViewModelImpl::class.java
            ]
        } else {
            get(MessageCallback::class.java)?.onMessage("Init model is missing")
        }

        // The cross button, page title view and snippet delegates get listener objects holding
        // this fragment rather than lambdas.
        crossButton.setOnClickListener(CrossButtonClickListener(this))

        // Item count and heights change with each page model, so the list cannot be treated as
        // fixed size.
        rv.setHasFixedSize(false)
        // Predictive item animations let inserts and removals animate into place on the main list
        // only.
        rv.layoutManager = object : LinearLayoutManager(context) {
            override fun supportsPredictiveItemAnimations(): Boolean = true
        }
        rv.layoutAnimation = AnimationUtils.loadLayoutAnimation(
            context,
            R.anim.layout_animation_fall_down
        )
        // Only the main list gets the spacing decoration; the active orders list has none.
        rv.addItemDecoration(ConfigurableSpacingDecoration(ActiveOrdersSpacingProvider(this)))
        rv.adapter = adapter

        activeOrdersRv.setHasFixedSize(false)
        activeOrdersRv.layoutManager = LinearLayoutManager(context)
        activeOrdersRv.layoutAnimation = AnimationUtils.loadLayoutAnimation(
            context,
            R.anim.layout_animation_fall_down
        )

        activeOrdersRv.adapter = activeOrdersRvAdapter

        // Gives the active orders list the outline built from this fragment.
        activeOrdersRv.outlineProvider = RoundedOutlineProvider(this)

        pageAlphaView.setOnClickListener(PageTitleClickListener(this))

        // Inside run, this is the view model, so the observers get the fragment through
        // this@DinePaymentStatusFragment.
        viewModel?.run {

            getPageModel().observe(viewLifecycleOwner, PaymentStatusPageObserver<DinePaymentStatusPageModel>(this@DinePaymentStatusFragment))

            getActionItemDataLD().observe(viewLifecycleOwner, PaymentStatusActionObserver<ActionItemData>(this@DinePaymentStatusFragment))

            getResultLiveData().observe(viewLifecycleOwner, ActiveOrdersObserver<DinePaymentStatusOrdersData>(this@DinePaymentStatusFragment))

            loadPage(false)
        }
    }

    /**
     * Listeners are cleared first so repeated starts from onResume do not stack more than one end
     * listener.
     */
    fun startLottieAnimation() {
        topContainerLottieView.apply {
            removeAllAnimatorListeners()
            // Marks the animation as finished once it has played through.
            val animatorListener = object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    animationData?.currentState = 2
                }
            }
            addAnimatorListener(animatorListener)
            playAnimation()
        }
    }

    fun stopLottieAnimation() {
        topContainerLottieView.apply {
            // Removing listeners before cancelling keeps the end listener from marking a cancelled
            // run as finished, because Animator.cancel also calls onAnimationEnd.
            removeAllAnimatorListeners()
            cancelAnimation()
        }
    }

    /**
     * Builds the fade for the active orders area but does not start it; the caller must run it on
     * a view. With show=false the new orders (null becomes an empty list) go into the adapter at
     * once and the chosen views become visible when the fade starts. With show=true the views are
     * hidden and the adapter is cleared when the fade ends. Example: (false, list, true, false)
     * fills the adapter, shows activeOrdersRv at start and leaves the top icon alone.
     */
    fun animateRvVisibility(
        show: Boolean,
        activeOrders: List<UniversalRvData>?,
        animateActiveOrders: Boolean,
        animateTopIcon: Boolean
    ): Animation {
        val anim = AnimationUtils.loadAnimation(
            context,
            if (show) R.anim.fade_out_fast else R.anim.fade_in_fast
        )
        if (!show) {
            activeOrdersRvAdapter.replaceItems(activeOrders.orEmpty())
        }
        anim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {}

            override fun onAnimationEnd(animation: Animation?) {
                if (show) {
                    if (animateActiveOrders) {
                        activeOrdersRv.visibility = View.GONE
                        // Clearing after hiding means a later show does not briefly display the
                        // old orders.
                        activeOrdersRvAdapter.clear()
                    }
                    if (animateTopIcon) {
                        activeOrderRvTopIcon.visibility = View.GONE
                    }
                }
            }

            override fun onAnimationStart(animation: Animation?) {
                if (!show) {
                    if (animateActiveOrders) {
                        activeOrdersRv.visibility = View.VISIBLE
                    }
                    if (animateTopIcon) {
                        activeOrderRvTopIcon.visibility = View.VISIBLE
                    }
                }
            }
        })

        return anim
    }

    /**
     * Each call makes new delegate instances, so the two adapters share no delegate state.
     */
    fun createAdapter() = UniversalAdapter(
        listOf(
            PaymentPendingSnippetAdapter(PendingSnippetActionListener(this)),
            GradientBannerSnippetAdapter(GradientBannerActionListener(this)),
            ViewPagerType5Factory(),
            ActiveOrderDelegate(ActiveOrderClickListener(this))
        )
    )

    companion object {
        // The model travels in the arguments bundle, so a recreated fragment reads it again in
        // onViewCreated.
        fun newInstance(initModel: DinePaymentStatusInitModel): DinePaymentStatusFragment {
            val fragment = DinePaymentStatusFragment()
            val bundle = Bundle()
            bundle.putSerializable("init_model", initModel)
            fragment.arguments = bundle
            return fragment
        }
    }
}

// The fragment_dine_payment_status views the fragment reads, looked up in its view.
private val DinePaymentStatusFragment.crossButton: android.view.View get() = requireView().findViewById(R.id.crossButton)
/**
 * requireView throws outside the view lifecycle, so these properties must not be read after
 * onDestroyView, for example from a late animation callback.
 */
private val DinePaymentStatusFragment.rv: androidx.recyclerview.widget.RecyclerView get() = requireView().findViewById(R.id.rv)
private val DinePaymentStatusFragment.activeOrdersRv: androidx.recyclerview.widget.RecyclerView get() = requireView().findViewById(R.id.activeOrdersRv)
private val DinePaymentStatusFragment.activeOrderRvTopIcon: android.view.View get() = requireView().findViewById(R.id.activeOrderRvTopIcon)
private val DinePaymentStatusFragment.pageAlphaView: android.view.View get() = requireView().findViewById(R.id.pageAlphaView)
private val DinePaymentStatusFragment.topContainerLottieView: com.zomato.ui.lib.animation.ZLottieAnimationView get() = requireView().findViewById(R.id.topContainerLottieView)
