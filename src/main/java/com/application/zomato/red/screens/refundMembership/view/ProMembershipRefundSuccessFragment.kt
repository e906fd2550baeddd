/*
 * Shows the page that follows a membership refund: a list filled from view-model content, with an
 * overlay on top for the loading and error states. onViewCreated builds the view model from the
 * "init_model" argument, starts the fetch and observes three live values, and each observer is
 * given this fragment. Every listener callback the fragment implements passes its action to
 * handleAction. handleAction either closes the activity, opens the refund-info bottom sheet,
 * submits a reason and moves on to feedback, or passes the action on. onViewCreated must set up
 * the overlay before addLoaderView, addErrorView or handleSuccessData are called.
 */
package com.application.zomato.red.screens.refundMembership.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.red.screens.cancelmembership.BottomSheetGoldRefundInfo
import com.application.zomato.red.screens.cancelmembership.MembershipRefundDecorationProvider
import com.application.zomato.red.screens.cancelmembership.RefundGoldFeedbackActivity
import com.application.zomato.red.screens.cancelmembership.data.GoldRefundInfoNextPageActionData
import com.application.zomato.red.screens.cancelmembership.data.RefundMembershipInitModel
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.snippets.imagetext.type16.ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.savings.type1.ZSavingSnippetDataType1
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import app.imagetext.type16.ImageTextType16Listener
import app.savings.type1.SavingSnippetType1View
import app.ui.rv.snippets.ImageTextType16Delegate
import app.ui.rv.snippets.ZTextViewItemDelegate
import app.ui.rv.snippets.ZSavingType1Renderer
import app.ui.animation.ConfigurableSpacingDecoration
import app.items.ActionButtonDelegate
import app.cart.viewmodel.ActionButtonViewModel
import app.core.application.red.screens.common.action.ActionWrapper as ReasonActionData
import app.pro.membership.screens.plans.refund.ui.ActionButtonViewHolder.ActionClickListener
import app.pro.membership.screens.plans.refund.ui.ActionButtonRenderer
import app.items.DummySpaceDelegate as SpacerRenderer
import app.refund.common.repository.RefundMembershipRepository as RefundRepository
import app.refund.common.repository.MembershipActionRepository as ActionRepository
import app.membership.refund.observers.SuccessMessageObserver as PageTitleObserver
import app.membership.refund.observers.SuccessActionObserver
import app.membership.refund.observers.RefundSuccessResourceObserver
import app.membership.refund.observers.RefundRetryClickListener
import app.refund.viewmodel.MembershipRefundViewModel

class ProMembershipRefundSuccessFragment : Fragment(), ImageTextType16Listener, ActionClickListener, ActionButtonViewModel.ActionButtonCallback, BottomSheetGoldRefundInfo.RefundInfoActionListener, SavingSnippetType1View.SavingSnippetInteraction {

    /**
     * Public and nullable, and set in onViewCreated, so it is null until the first view exists and
     * every use goes through ?..
     */
    var viewModel: MembershipRefundViewModel? = null

    /**
     * Built once with the fragment, not once per view. The delegates get this fragment as their
     * click listener, and each new RecyclerView gets this same adapter.
     */
    private val adapter = UniversalAdapter(
            listOf(
                    ZTextViewItemDelegate(),
                    ImageTextType16Delegate(this),
                    ActionButtonDelegate(this@ProMembershipRefundSuccessFragment),
                    ActionButtonRenderer(this@ProMembershipRefundSuccessFragment),
                    SpacerRenderer(),
                    ZSavingType1Renderer(this)

            )
    )

    private var listener: RefundSuccessListener? = null
    /**
     * Assigned in onViewCreated; addLoaderView, addErrorView and handleSuccessData throw
     * UninitializedPropertyAccessException if they are called before that.
     */
    private lateinit var overlay: NitroOverlay<NitroOverlayData>

    interface RefundSuccessListener {
        fun onReasonSelected(reason: String)
        fun onActionItemClicked(data: ActionItemData)
    }

    override fun onActionClicked(actionItemData: ActionItemData) {
        handleAction(actionItemData)
    }

    override fun onAttach(context: Context) {

        super.onAttach(context)
        // Stays null when the host activity does not implement RefundSuccessListener.
        listener = context as? RefundSuccessListener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        return inflater.inflate(R.layout.fragment_gold_refund_success_layout, container, false)
    }

    override fun onDestroyView() {

        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.rv)
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter
        recyclerView.addItemDecoration(ConfigurableSpacingDecoration(MembershipRefundDecorationProvider(adapter)))



        // "init_model" is read from the arguments, which are restored along with the fragment on
        // recreation.
        val args = arguments
        // The safe cast leaves initModel null when the argument is missing or is of another type,
        // and RefundRepository is still built with that null.
        val initModel = args?.getSerializable("init_model") as? RefundMembershipInitModel
        val viewModelFactory = MembershipRefundViewModel.Factory(RefundRepository(initModel), ActionRepository())
        // ViewModelProvider hands back the existing view model for this fragment, so the factory
        // and its repositories take effect only the first time; fetchData still runs on every view
        // creation.
        viewModel = ViewModelProvider(this, viewModelFactory).get(MembershipRefundViewModel::class.java)
        viewModel?.repository?.fetchData()
        overlay = view.findViewById(R.id.overlay)
        val overlayData = NitroOverlayData().apply {
            // These are the same settings addLoaderView uses, plus a retry listener, which
            // addLoaderView does not set.
            setOverlayType(2)
            sizeType = 1
            progressBarType = 1
            ncvRefreshClickListener = RefundRetryClickListener(this@ProMembershipRefundSuccessFragment)
        }

        overlay.setItem(overlayData)

        // Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed and
        // are added again for the next view.
        viewModel?.pageTitle?.observe(viewLifecycleOwner, PageTitleObserver(this@ProMembershipRefundSuccessFragment))
        viewModel?.crossClickAction?.observe(viewLifecycleOwner, SuccessActionObserver(this@ProMembershipRefundSuccessFragment))
        viewModel?.content?.observe(viewLifecycleOwner, RefundSuccessResourceObserver(this))

    }

    override fun onImageTextType16Click(data: ImageTextSnippetDataType16) {
        // A snippet without a clickAction does nothing.
        data.clickAction?.let { handleAction(it) }
    }

    override fun onSavingsSnippetBottomContainerClicked(action: ActionItemData?, data: ZSavingSnippetDataType1?) {
        action?.let { handleAction(it) }
    }

    override fun onRefundInfoActionClicked(actionItemData: ActionItemData) {
        handleAction(actionItemData)
    }

    override fun onActionButtonClicked(actionId: String, trackingData: String, buttonId: String, actionData: ActionItemData) {
        handleAction(actionData)
    }

    /**
     * Does nothing if the fragment is not attached to an activity, or if an action that is not
     * dismiss_page has no actionData.
     */
    fun handleAction(data: ActionItemData) {
        activity?.let { fragmentActivity ->
            if (data.actionType == "dismiss_page") {
                // A dismiss_page action closes the activity without looking at actionData.
                fragmentActivity.finish()
            } else {
                data.actionData?.let { actionData ->
                    if (actionData is GoldRefundInfoNextPageActionData) {
                        val bottomSheet = BottomSheetGoldRefundInfo()
                        val bundle = Bundle()
                        bundle.putSerializable("model_data", actionData)
                        bottomSheet.arguments = bundle
                        // The sheet is shown under childFragmentManager, so it belongs to this
                        // fragment; its data goes in under the "model_data" argument key.
                        bottomSheet.show(childFragmentManager, "BottomSheetGoldRefundInfo")
                    } else if (actionData is ReasonActionData) {
                        // Submit the chosen reason, open the feedback page if there is one, then close
                        actionData.reasonId?.let { viewModel?.actionRepo?.submitReason(it, actionData.reasonText) }
                        // nextPageData comes from the view model, and when it is null no feedback
                        // page opens.
                        viewModel?.nextPageData?.let { nextPageData ->
                            val intent = Intent(fragmentActivity, RefundGoldFeedbackActivity::class.java)
                            intent.putExtra("init_model", nextPageData)
                            fragmentActivity.startActivity(intent)
                        }
                        // Runs whether or not the feedback activity was started, so a reason
                        // action always closes this page.
                        fragmentActivity.finish()
                    } else {
                        // Any other actionData goes to n7.b0.a.A0, together with the activity and
                        // the whole ActionItemData.
                        n7.b0.a.A0(fragmentActivity, data)
                    }
                }
            }
        }
    }

    /** While the page loads, the overlay's loader covers the list. */
    fun addLoaderView() {
        // Each call sets a new NitroOverlayData instead of changing the current one, so no retry
        // listener is carried over.
        overlay.setItem(NitroOverlayData().apply {
            setOverlayType(2)
            sizeType = 1
            progressBarType = 1
        })
    }

    /** A failed load shows the overlay's error state with its message; its retry loads again. */
    fun addErrorView(message: String?) {
        overlay.setItem(NitroOverlayData().apply {
            setOverlayType(1)
            sizeType = 1
            // A null message keeps whatever title noContentViewData already has.
            message?.let { noContentViewData.title = it }
            ncvRefreshClickListener = RefundRetryClickListener(this@ProMembershipRefundSuccessFragment)
        })
    }

    /** The loaded page: the overlay goes and the list shows the page's items. */
    fun handleSuccessData(items: List<UniversalRvData>) {
        overlay.setItem(NitroOverlayData().apply { setOverlayType(0) })
        // The list shows the items from this call in place of the old ones.
        adapter.replaceItems(items)
    }

    companion object {

    }
}
