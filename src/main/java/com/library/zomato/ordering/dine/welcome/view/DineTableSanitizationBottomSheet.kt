/*
 * Bottom sheet that shows a table sanitization page (image, title, subtitle and one stateful
 * button) and polls in the background while it is open. The arguments from newInstance are read
 * once in onViewCreated and then cleared; if either argument is missing, the listener is told to
 * show an error. The poller reports back through handleNewWelcomePageData, which forwards the data
 * to the SheetCallbacks listener and rebinds the button from the new current state. A click either
 * runs the button's action as is or, for ApiActionDataWithState, first shows the success-state
 * button and attaches SanitizationCallback before the API action is dispatched.
 */
package com.library.zomato.ordering.dine.welcome.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.library.zomato.ordering.R
import com.library.zomato.ordering.dine.commons.ApiActionDataWithState
import com.library.zomato.ordering.dine.welcome.data.DineTableSanitizationPageData
import com.library.zomato.ordering.dine.welcome.data.DineTableSanitizationPoller
import com.library.zomato.ordering.dine.welcome.data.DineTableStateButton
import com.library.zomato.ordering.dine.welcome.data.DineWelcomePageData
import com.library.zomato.ordering.dine.welcome.data.ZDineTableSanitizationPageData
import com.zomato.commons.polling.LifecycleAwarePoller
import com.zomato.ui.android.baseClasses.BaseBottomSheetProviderFragment
import com.zomato.ui.lib.atom.ZButton
import com.zomato.ui.lib.atom.ZIconFontTextView
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.utils.getColorFromData
import com.zomato.ui.lib.utils.getPixelOffset
import com.zomato.ui.lib.utils.getSecondaryTextColor
import com.zomato.ui.lib.utils.setContinuousIconTextDefault
import com.zomato.ui.lib.utils.setMarginsFromResources
import com.zomato.ui.lib.utils.setZImageDataOrHideDefault
import com.zomato.ui.lib.utils.setZTextDataDefault
import app.ui.base.Reloadable
import dine.welcome.view.PeekHeightRunnable
import dine.welcome.view.SanitizationCallback
import navigation.photos.ServiceHolder

class DineTableSanitizationBottomSheet : BaseBottomSheetProviderFragment(), Reloadable,
    DineTableSanitizationPoller.Communicator {

    companion object {
        /**
         * The sheet for the welcome page's init model and its sanitization section; both travel in
         * the arguments that onCreate reads ("init_model", and the section as the "page_data" it
         * shows).
         */
        fun newInstance(
            initModel: DineWelcomeInitModel,
            sanitizationPageData: ZDineTableSanitizationPageData
        ): DineTableSanitizationBottomSheet = DineTableSanitizationBottomSheet().apply {
            arguments = Bundle().apply {
                putSerializable("init_model", initModel)
                putSerializable("page_data", sanitizationPageData)
            }
        }
    }

    /**
     * Resolved in onAttach; while it is null, every listener call in this sheet is skipped.
     */
    var listener: SheetCallbacks? = null

    /**
     * Replaced on each startPolling call, which stops the previous poller first, so at most one
     * poller started here keeps running.
     */
    var poller: DineTableSanitizationPoller? = null
    /**
     * Placeholder with an empty map until onViewCreated reads the real model from the arguments.
     */
    var initModel = DineWelcomeInitModel(emptyMap())

    var pageData = ZDineTableSanitizationPageData()

    override fun refresh() {
        listener?.onClose()
    }

    interface SheetCallbacks {
        fun onClose()
        fun showError()
        fun onPageDataReceived(pageData: DineWelcomePageData?)
    }

    /**
     * The listener gets the data even when it is null; if the sanitization section is absent, the
     * button keeps its current binding.
     */
    override fun handleNewWelcomePageData(pageData: DineWelcomePageData?) {
        listener?.onPageDataReceived(pageData)
        pageData?.sanitizationPageData?.let {
            this.pageData = ZDineTableSanitizationPageData.getFromNetworkData(it)
            bindStateButton(this.pageData)
        }
    }

    /**
     * A "solid" button gets wide side margins (size_80) and a large corner radius; every other
     * type, including a null buttonData, gets page-side margins and the standard radius, with its
     * icons drawn through setContinuousIconTextDefault.
     */
    fun bindButton(buttonData: ButtonData?) {
        if (buttonData?.type == "solid") {
            ((requireView().findViewById(R.id.button)) as ZButton)
                .setDataWithVisibility(buttonData)
            (requireView().findViewById(R.id.button) as ZButton).setMarginsFromResources(
                R.dimen.size_80,
                R.dimen.sushi_spacing_page_side,
                R.dimen.size_80,
                R.dimen.sushi_spacing_page_side
            )
            (requireView().findViewById(R.id.button) as ZButton).cornerRadius =
                resources.getDimensionPixelOffset(R.dimen.size_32)
        } else {
            // Icons are drawn inline with the text instead of as button icons
            val iconData = buttonData?.prefixIcon
            // Clearing the icons changes the passed ButtonData object itself, which the state map
            // may still hold.
            val suffixIconData = buttonData?.suffixIcon
            buttonData?.prefixIcon = null
            buttonData?.suffixIcon = null

            ((requireView().findViewById(R.id.button)) as ZButton)
                .setDataWithVisibility(buttonData)
            (requireView().findViewById(R.id.button) as ZButton).setMarginsFromResources(
                R.dimen.sushi_spacing_page_side,
                R.dimen.sushi_spacing_page_side,
                R.dimen.sushi_spacing_page_side,
                R.dimen.sushi_spacing_page_side
            )
            (requireView().findViewById(R.id.button) as ZButton).cornerRadius =
                resources.getDimensionPixelOffset(R.dimen.sushi_corner_radius)

            (requireView().findViewById(R.id.button) as ZButton).setContinuousIconTextDefault(
                text = buttonData?.text,
                submitTextColor = getColorFromData((requireView().findViewById(R.id.button) as ZButton).context, iconData?.color) ?: (requireView().findViewById(R.id.button) as ZButton).context.getSecondaryTextColor(),
                actionSubmitTitleDefault = suffixIconData?.code,
                actionCancelTitleDefault = iconData?.code,
                iconSizeDefault = getPixelOffset((requireView().findViewById(R.id.button) as ZButton).context, com.zomato.ui.lib.R.dimen.sushi_textsize_600).toFloat()
            )
        }
    }

    /**
     * The shown state is states[currentState]; if there is no state button or no entry for that
     * key, nothing is bound and any earlier click listener stays in place.
     */
    fun bindStateButton(pageData: ZDineTableSanitizationPageData) {
        val stateButton = pageData.stateButton
        stateButton?.states?.get(stateButton.currentState)?.let { currentState ->
            bindButton(currentState.buttonData)
            (requireView().findViewById(R.id.button) as ZButton).setOnClickListener(ButtonClickListener(stateButton, this))
        }
    }

    /**
     * pollDelay is in seconds and becomes milliseconds: a pollDelay of 5 gives 5000, and null
     * falls back to 10, giving 10000.
     */
    fun startPolling(initModel: DineWelcomeInitModel, pageData: ZDineTableSanitizationPageData) {
        poller?.explicitStop()
        poller = DineTableSanitizationPoller(initModel, (pageData.pollDelay ?: 10L) * 1000L, this)

        poller?.explicitStart(null, object : LifecycleAwarePoller.PollingCallback {
            // This callback only reports an error to the listener; it does not rebind the sheet.
            override fun onPollResponse(result: Any?) {
                listener?.showError()
            }

            // Restart polling from scratch after a failure
            override fun onPollFailure(e: Exception?) {
                // Setting poller to null first keeps startPolling from calling explicitStop on the
                // failed poller. The restart uses the initModel and pageData captured here, not
                // the current fields, so a pollDelay from newer page data is not picked up.
                poller = null
                startPolling(initModel, pageData)
            }

        }, (pageData.pollDelay ?: 10L) * 1000L)
    }


    /**
     * Reads the button's currentData when the click happens, so the action run is the one for
     * whatever state is bound at that moment.
     */
    class ButtonClickListener(private val stateButton: DineTableStateButton, private val sheet: DineTableSanitizationBottomSheet) : View.OnClickListener {
        override fun onClick(v: View?) {
            (sheet.requireView().findViewById(R.id.button) as ZButton).currentData?.clickAction?.let { clickAction ->
                clickAction.actionData?.let { actionData ->
                    if (actionData is ApiActionDataWithState) {
                        // If the state button has no states map, nothing happens on click, and no
                        // API call is made.
                        stateButton.states?.let { states ->
                            states[actionData.successState]?.let {
                                // The success-state button is shown before the API action is
                                // dispatched.
                                sheet.bindButton(it.buttonData)
                            }
                            actionData.apiData?.completionListener = SanitizationCallback(sheet, stateButton, actionData)
                            // The action is sent only while the sheet is added and its activity is
                            // neither finishing nor destroyed; otherwise the click is dropped.
                            sheet.takeIf { it.isAdded }?.activity?.let {
                                if (!it.isFinishing && !it.isDestroyed) {
                                    ServiceHolder.instance?.handleAction(it, ActionItemData("api", actionData.apiData))
                                }
                            }
                        }
                    } else {
                        // Any action that is not an ApiActionDataWithState is passed on unchanged,
                        // under the same activity checks.
                        sheet.takeIf { it.isAdded }?.activity?.let {
                            if (!it.isFinishing && !it.isDestroyed) {
                                ServiceHolder.instance?.handleAction(it, clickAction)
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The listener comes from the base class's get lookup and may be null.
        listener = get(SheetCallbacks::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_dine_table_sanitization, container, false)
        // Posted to the view, so the runnable runs later instead of during inflation.
        view.post(PeekHeightRunnable(view))

        // Skipped when the dialog does not exist yet.
        dialog?.window?.let { window ->
            val attrs = window.attributes
            attrs.windowAnimations = R.style.DialogAnimationCart
            window.attributes = attrs
        }

        return view
    }

    override fun onDestroy() {
        super.onDestroy()
        // Polling stops only when the fragment is destroyed, not when its view is.
        poller?.explicitStop()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (arguments?.getSerializable("init_model") as? DineWelcomeInitModel)?.let {
            initModel = it
            (arguments?.getSerializable("page_data") as? ZDineTableSanitizationPageData)?.let { pageData ->
                this.pageData = pageData
                // Because the arguments are cleared after the first read, a later onViewCreated
                // finds none and reports an error.
                arguments = null

                (requireView().findViewById(R.id.crossButton) as ZIconFontTextView).setOnClickListener {
                    listener?.onClose()
                }

                (requireView().findViewById(R.id.image) as ImageView).setZImageDataOrHideDefault(pageData.image)

                (requireView().findViewById(R.id.title) as ZTextView).setZTextDataDefault(pageData.title)
                (requireView().findViewById(R.id.subtitle) as ZTextView).setZTextDataDefault(pageData.subtitle)

                bindStateButton(pageData)

                // Polling starts only after the first button bind, using the same page data.
                startPolling(initModel, pageData)
            } ?: listener?.showError()
        } ?: listener?.showError()
    }
}
