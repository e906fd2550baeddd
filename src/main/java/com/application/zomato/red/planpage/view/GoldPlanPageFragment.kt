/*
 * Hosts the gold plan page: a GoldPlanPageViewModel, given a ViewCommunicatorImpl built around
 * this fragment, drives a list held in the fragment's view binding. After inflation the model is
 * bound, sticky decorations are added, the model is added to a LocationListenerRegistry from the
 * parent, and an event observer is subscribed; onDestroy removes both registrations. The event,
 * the showcase tap and markGoldUnlockPending only set goldUnlockPending, and the next onResume
 * consumes that flag to reset the model once.
 */
package com.application.zomato.red.planpage.view

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.commons.page.PageListener
import app.config.token.NetworkUtils
import app.events.Event
import app.events.EventBus
import app.cyratix.redirect.CartRedirectPresenter
import app.cyratix.redirect.ConfirmDialog
import app.location.MessageCallback
import app.location.PageKeyProviderD
import app.location.core.LocationController
import app.location.core.LocationListenerRegistry
import app.menucart.gold.GoldPlanListener
import app.plan.activation.ActivationCodeRepository
import app.plan.activation.GoldSignupCallback
import app.stickyheader.StickyHeaderBase
import app.stickyheader.StickyHeaderDecoration
import app.ui.base.TopLevelNavigator
import app.ui.binding3.ButtonStickyBinding
import com.application.zomato.red.planpage.viewModel.ActivationCodeSignupCallback
import app.plan.page.GoldPlanPageViewModel as GoldPlanPageVM
import com.application.zomato.red.planpage.viewModel.GoldPlanPageVMResetDueToGoldUnlockClosure
import com.zomato.ui.android.mvvm.viewmodel.fragment.LazyViewModelStubFragment
import com.zomato.ui.lib.utils.rv.ViewModel
import com.application.zomato.R

class GoldPlanPageFragment : LazyViewModelStubFragment<ViewModel>(), GenericSignupBottomSheet.SignupListener,
    CartRedirectPresenter.CartView, TopLevelNavigator, PageListener {

    /**
     * It only sets the flag, so the reset happens in the next onResume instead of inside the event
     * callback.
     */
    private val unlockObserver = Observer<Event> { goldUnlockPending = true }

    /**
     * The parent's MessageCallback, if one is found, receives this page's TAG.
     */
    override fun onDialogDismissed() {
        getFromParent(MessageCallback::class.java)?.onMessage(TAG)
    }

    init {
        // The listener is created but never attached to the list.
        ScrollKeyboardDismisser()
    }

    /**
     * Forwards only when a bound model already has a communicator; before onViewInflated binds the
     * model, the call is dropped.
     */
    override fun hideProgress() {
        binding?.model?.let {
            if (it.communicator != null) {
                it.hideProgress()
            }
        }
    }

    override fun showError() {
        binding?.model?.let {
            if (it.communicator != null) {
                it.showError()
            }
        }
    }

    var binding: ButtonStickyBinding? = null
    var goldUnlockPending = false

    /**
     * Owned by ViewCommunicatorImpl.openPopup, which dismisses any previous dialog before
     * replacing it and clears this field when either button is pressed.
     */
    var dialog: ConfirmDialog? = null

    /**
     * Returns true when it handled the request: with item 5 first visible it smooth-scrolls to
     * position 0 and returns true; at position 0, or with no layout manager, it returns false.
     */
    override fun goToTopLevel(): Boolean {
        if (binding?.videoContainer?.layoutManager != null &&
            (binding?.videoContainer?.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() != 0
        ) {
            binding?.videoContainer?.smoothScrollToPosition(0)

            return true
        }

        return false
    }

    override fun markGoldUnlockPending() {
        goldUnlockPending = true
    }

    /** A cart error: the host that shows the page's title and errors gets it. */
    override fun showError(title: String) {
        ((parentFragment ?: context) as? GoldPlanListener)?.showError(title)
    }

    /** The membership showcase was tapped: the page resets when it is shown again. */
    override fun showcaseClicked() {
        goldUnlockPending = true
    }

    /** A login started from the page is being handled: the page blocks until it reloads. */
    fun postLoginHandlingStarted() {
        (viewModel as GoldPlanPageVM?)?.showBlockingOverlay()
    }

    /** The login is handled: the page loads again for the logged-in user. */
    fun postLoginHandlingFinished() {
        (viewModel as GoldPlanPageVM?)?.loadPlanPage()
    }

    /**
     * The communicator holds this fragment, which is how the model calls back into the page.
     */
    override fun createViewModel(state: ViewModel.State?): ViewModel {
        return GoldPlanPageVM(arguments, ViewCommunicatorImpl(this))
    }

    /**
     * Undoes both registrations made in onViewInflated before super runs.
     */
    override fun onDestroy() {
        (viewModel as GoldPlanPageVM?)?.let { viewModel ->
            getFromParent(LocationListenerRegistry::class.java)
                ?.removeLocationListener(viewModel)
        }

        EventBus.unsubscribe(PageKeyProviderD, unlockObserver)

        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()

        // Cleared before the reset runs, so one pending unlock leads to one reset.
        if (goldUnlockPending) {
            goldUnlockPending = false

            (viewModel as GoldPlanPageVM?)?.let { GoldPlanPageVMResetDueToGoldUnlockClosure(it).invoke() }
        }
    }

    override fun onViewInflated(view: View, savedInstanceState: Bundle?) {
        super.onViewInflated(view, savedInstanceState)

        binding = getViewBinding<ButtonStickyBinding>()

        binding?.let {
            binding?.model = viewModel as GoldPlanPageVM?
        }

        // Each decoration is added only when its container exists in the inflated layout.
        binding?.buttonContainerBottom?.let {
            binding?.videoContainer?.addItemDecoration(
                StickyHeaderDecoration(
                    it,
                    1007,
                    false
                )
            )
        }

        binding?.footerContainer?.let {
            binding?.videoContainer?.addItemDecoration(
                StickyHeaderBase(
                    it,
                    1007,
                    false
                )
            )
        }

        (viewModel as GoldPlanPageVM?)?.let { viewModel ->
            getFromParent(LocationListenerRegistry::class.java)
                ?.addLocationListener(viewModel)
        }

        // From here until onDestroy, each event published under PageKeyProviderD sets
        // goldUnlockPending.
        EventBus.subscribe(PageKeyProviderD, unlockObserver)
    }

    /**
     * Sends nothing unless a model is bound and the current location has a city id. The request
     * carries email, phone, city id, ISD code, the fixed type "signup" and the version map, and
     * its response goes to GoldSignupCallback wrapping a callback for the bound model.
     */
    override fun onSignupSubmitted(phone: String, email: String, isd: Int) {
        binding?.model?.let { viewModel ->
            val repository = ActivationCodeRepository()
            val callback = ActivationCodeSignupCallback(viewModel)
            val location = LocationController.getCurrentLocation()

            location?.city?.id?.let { cityId ->
                repository.api
                    .getHomepage(
                        email,
                        phone,
                        cityId,
                        isd,
                        "signup",
                        NetworkUtils.getVersionMap()
                    )
                    .enqueue(GoldSignupCallback(callback))
            }
        }
    }

    override fun getLayoutResourceId(): Int = R.layout.gold_plan_fragment

    companion object {
        /**
         * Simple class name, used as the tag findFragment looks up and as the payload sent to
         * MessageCallback.
         */
        val TAG = GoldPlanPageFragment::class.java.simpleName

        /** The page that the activity holds under TAG, if any. */
        @JvmStatic
        fun findFragment(activity: FragmentActivity): GoldPlanPageFragment? =
            activity.supportFragmentManager.findFragmentByTag(TAG) as? GoldPlanPageFragment

        /** A page that reads the given extras as its arguments. */
        @JvmStatic
        fun newInstance(extras: Bundle?): GoldPlanPageFragment = GoldPlanPageFragment().apply { arguments = extras }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
