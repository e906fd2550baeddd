/*
 * Shows a welcome screen whose view model is built from a serializable init model passed in the
 * fragment arguments. On view creation it reads that model, gets the view model, registers
 * overlay, action and page-data observers, then asks for page data. The data comes back through
 * onPageDataReceived, which fills the disclaimer and the two buttons. Back presses go through
 * handleBackPress, which may show a blocking dialog. As a component locator it answers for the
 * bottom sheet callbacks itself and passes every other request to its parent.
 */
package com.library.zomato.ordering.dine.welcome.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.ui.base.ComponentLocator
import app.events.Event
import app.events.EventBus
import app.location.CanonicalKeyBeta
import app.location.MessageCallback
import dine.welcome.view.ActionObserver
import dine.welcome.view.DisclaimerOutlineProvider
import dine.welcome.view.OverlayObserver
import dine.welcome.view.PageDataObserver
import dine.welcome.view.RetryClickListener
import dine.welcome.view.WelcomeViewModelFactory
import dine.welcome.viewmodel.DineWelcomeViewModel
import dine.welcome.viewmodel.DineWelcomeViewModelImpl
import navigation.photos.ServiceHolder
import com.library.zomato.ordering.R
import com.library.zomato.ordering.dine.DineUtils
import com.library.zomato.ordering.dine.welcome.data.DineWelcomePageData
import com.library.zomato.ordering.dine.welcome.data.ZDineWelcomeDisclaimerData
import com.library.zomato.ordering.dine.welcome.data.ZDineWelcomePageData
import com.zomato.commons.logging.ZCrashLogger
import com.zomato.ui.android.baseClasses.BaseFragment
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.utils.setZTextDataDefault
import f.j.b.f.h.a.um
import com.zomato.ui.lib.atom.ZButton
import com.zomato.ui.lib.atom.ZTextView
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class DineWelcomeFragment :
    BaseFragment(),
    DineTableSanitizationBottomSheet.SheetCallbacks,
    ComponentLocator {

    companion object {
        /**
         * The bundle key must match the one read in onViewCreated, and the model is stored as
         * Serializable, so DineWelcomeInitModel must stay serializable.
         */
        fun getInstance(initModel: DineWelcomeInitModel): DineWelcomeFragment {
            val fragment = DineWelcomeFragment()
            val bundle = Bundle()
            bundle.putSerializable("init_model", initModel)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Holds an empty query map until onViewCreated replaces it with the model from the arguments.
     */
    var initModel = DineWelcomeInitModel(emptyMap())
    var viewModel: DineWelcomeViewModel? = null

    var pageData: ZDineWelcomePageData? = null

    /**
     * Each getter looks the view up again on every access and throws through requireView if used
     * before onCreateView or after the view is destroyed.
     */
    private val backButton: View get() = requireView().findViewById(R.id.backButton)
    private val disclaimerContainer: View get() = requireView().findViewById(R.id.disclaimerContainer)
    private val disclaimer: ZTextView get() = requireView().findViewById(R.id.disclaimer)
    private val primaryButton: ZButton get() = requireView().findViewById(R.id.primaryButton)
    private val secondaryButton: ZButton get() = requireView().findViewById(R.id.secondaryButton)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val view = inflater.inflate(R.layout.fragment_dine_welcome, container, false)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no init model in the arguments, a message is sent and the method returns early, so
        // viewModel stays null and every later null-safe call on it does nothing.
        initModel = arguments?.getSerializable("init_model") as? DineWelcomeInitModel ?: run {
            get(MessageCallback::class.java)?.onMessage("Init model missing")
            return
        }
        viewModel = ViewModelProvider(this, WelcomeViewModelFactory(initModel)).get(DineWelcomeViewModelImpl::class.java)

        backButton.setOnClickListener(RetryClickListener(this))
        disclaimerContainer.outlineProvider = DisclaimerOutlineProvider(this)

        // The observers are tied to viewLifecycleOwner, so they stop receiving updates when the
        // view is destroyed.
        viewModel?.overlayLD?.observe(viewLifecycleOwner, OverlayObserver(this))
        viewModel?.actionLD?.observe(viewLifecycleOwner, ActionObserver(this))
        viewModel?.pageDataLD?.observe(viewLifecycleOwner, PageDataObserver(this))

        viewModel?.fetchPageData()
    }

    override fun onClose() {
        // Acts only while the fragment is attached to an activity that is neither finishing nor
        // destroyed; otherwise the close request is ignored.
        if (isAdded) {
            activity?.also { activity ->
                if (!activity.isFinishing && !activity.isDestroyed) {
                    handleBackPress()
                }
            }
        }
    }

    override fun showError() {
        if (isAdded) {
            activity?.let { activity ->
                if (!activity.isFinishing && !activity.isDestroyed) {
                    // Finds the sanitization sheet by its tag and removes it; if no fragment has
                    // that tag, nothing happens.
                    val fragment = activity.supportFragmentManager.findFragmentByTag("DineTableSanitizationBottomSheet")
                    if (fragment != null) {
                        activity.supportFragmentManager.beginTransaction()
                            .remove(fragment)
                            .commit()
                    }
                }
            }
        }
    }

    override fun <T> get(clazz: Class<T>): T? {
        // isAssignableFrom is true for SheetCallbacks and for any of its supertypes, so those
        // requests are answered by this fragment and all others go to the parent.
        if (clazz.isAssignableFrom(DineTableSanitizationBottomSheet.SheetCallbacks::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return this as T
        }
        return getFromParent(clazz)
    }

    fun handleBackPress(): Boolean {
        var result = false
        val blockerData = pageData?.blockerData
        val type = blockerData?.type
        val alert = blockerData?.alert
        // Only a blocker whose type ordinal is 1 and that carries an alert intercepts back; a null
        // blockerData, for example, leaves result false so the caller handles back normally.
        if (type != null &&
            type.ordinal == 1 &&
            alert != null) {
            if (isAdded) {
                activity?.also { activity ->
                    if (!activity.isFinishing && !activity.isDestroyed) {
                        // Only the negative-button tap is handled; any other dialog action falls
                        // through the when and does nothing here.
                        DineUtils.showDineDialog(activity, alert) { dialogAction, data ->
                            when (dialogAction) {
                                "action_neg_button_tap" -> {
                                    get(MessageCallback::class.java)?.onMessage("Back button pressed")
                                    // The action runs on GlobalScope, so it is not cancelled with
                                    // this fragment, and any exception goes to the crash logger
                                    // instead of crashing the app.
                                    data.negativedialogActionItem?.clickActionItemData?.also { clickActionData ->
                                        GlobalScope.launch(CoroutineExceptionHandler { _, throwable ->
                                            ZCrashLogger.logException(throwable)
                                        }) {
                                            // Hands the negative button's action over to the host app
                                            ServiceHolder.instance?.let { communicator ->
                                                um.s3(communicator, communicator.applicationContext, clickActionData, null, 4, null)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // The back press is consumed whenever a blocking alert is present
            result = true
        }
        return result
    }

    fun setupButtons(primaryButtonData: ButtonData?, secondaryButtonData: ButtonData?) {
        primaryButton.apply {
            setDataWithVisibility(primaryButtonData)
            // Each click passes the button's click action and its data to the view model, then
            // publishes an event with an empty payload.
            setOnClickListener {
                viewModel?.onActionClicked(primaryButtonData?.clickAction, primaryButtonData)
                EventBus.publish(Event(CanonicalKeyBeta, ""))
            }
        }
        secondaryButton.apply {
            setDataWithVisibility(secondaryButtonData)
            setOnClickListener {
                viewModel?.onActionClicked(secondaryButtonData?.clickAction, secondaryButtonData)
                EventBus.publish(Event(CanonicalKeyBeta, ""))
            }
        }
    }

    fun setupDisclaimer(disclaimerData: ZDineWelcomeDisclaimerData?) {
        // When there is no colour, the background is cleared rather than kept from an earlier
        // call.
        val disclaimerBgColor = disclaimerData?.disclaimerBgColor
        if (disclaimerBgColor != null) {
            disclaimerContainer
                .setBackgroundColor(disclaimerBgColor.getColor(disclaimerContainer.context))
        } else {
            disclaimerContainer
                .background = null
        }
        disclaimer.setZTextDataDefault(disclaimerData?.disclaimerTitle)
        // The container copies the visibility that setZTextDataDefault gave the text view, so the
        // container shows only when the title does.
        disclaimerContainer.visibility =
            disclaimer.visibility
    }

    override fun onPageDataReceived(pageData: DineWelcomePageData?) {
        // The raw disclaimer data is converted to ZDineWelcomeDisclaimerData first; a null page
        // passes nulls to both setup calls.
        setupDisclaimer(ZDineWelcomeDisclaimerData.getFromNetworkData(pageData?.disclaimerData))
        setupButtons(pageData?.primaryButtonData, pageData?.secondaryButtonData)
    }

}
