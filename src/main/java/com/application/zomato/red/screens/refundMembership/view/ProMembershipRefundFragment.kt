/*
 * Shows the membership refund page as a RecyclerView driven by a view model. onViewCreated reads
 * the init model, builds the view model through a factory and sets up the list. It then binds one
 * observer to each of the five LiveData streams before calling loadPage. Tapped actions come back
 * through handleActionItemData, which finishes the activity, asks the view model to cancel, or
 * hands the action on.
 */
package com.application.zomato.red.screens.refundMembership.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.zomato.R
import com.application.zomato.red.screens.refundMembership.domain.ProMembershipRefundViewModel
import com.application.zomato.red.screens.refundMembership.model.ProMembershipRefundInitModel
import com.library.zomato.ordering.home.repo.SnippetInteractionProvider
import com.zomato.ui.android.baseClasses.BaseFragment
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter
import app.home.observers.RendererFactory
import app.core.application.red.screens.common.action.ActionWrapper
import app.refund.viewmodel.RefundViewModelContract
import app.membership.refund.observers.BackgroundColorProvider
import app.membership.refund.observers.BottomContainerObserver
import app.membership.refund.observers.CancelResponseObserver
import app.membership.refund.observers.ItemsObserver
import app.membership.refund.observers.OverlayObserver
import app.membership.refund.observers.RefundViewModelFactory
import app.membership.refund.observers.SpacingProvider
import app.membership.refund.observers.TitleObserver
import app.ui.animation.ConfigurableSpacingDecoration
import app.ui.recycler.decor.DividerItemDecoration
import kotlinx.android.synthetic.main.fragment_refund_membership.*

class ProMembershipRefundFragment : BaseFragment() {
    var viewModel: RefundViewModelContract? = null
    var listener: RefundListener? = null
    var initModel: ProMembershipRefundInitModel? = null
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Prefers the parent fragment over the host context. If the chosen one does not implement
        // RefundListener, the as? cast leaves listener null.
        listener = (if (parentFragment != null) parentFragment else context) as? RefundListener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_refund_membership, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Saved state wins over the fragment arguments; both use the key "init_model". A missing
        // or mismatched value leaves initModel null.
        initModel = (savedInstanceState?.getSerializable("init_model") ?: arguments?.getSerializable("init_model")) as? ProMembershipRefundInitModel
        // Scoped to this fragment, so the same instance comes back when the view is recreated
        // while the fragment lives.
        viewModel = ViewModelProvider(this, RefundViewModelFactory(this)).get(ProMembershipRefundViewModel::class.java)
        rv.layoutManager = LinearLayoutManager(rv.context)
        rv.layoutAnimation = AnimationUtils.loadLayoutAnimation(
            rv.context,
            R.anim.layout_animation_fall_down
        )
        // This is the first read of the lazy adapter. Building it casts activity, so it has to
        // happen while the fragment is attached.
        rv.adapter = adapter
        // Decorations apply in the order they are added: spacing first, then dividers.
        rv.addItemDecoration(ConfigurableSpacingDecoration(SpacingProvider(this)))
        rv.addItemDecoration(DividerItemDecoration(BackgroundColorProvider(this)))

        // The observers use viewLifecycleOwner, so they stop receiving updates when the view is
        // destroyed and are added again with the next view.
        viewModel?.let {vm->
            vm.getTitleLiveData().observe(viewLifecycleOwner, TitleObserver(this))
            vm.getItemsLiveData().observe(viewLifecycleOwner, ItemsObserver(this))
            vm.getOverlayLiveData().observe(viewLifecycleOwner, OverlayObserver(this))
            vm.getBottomContainerLiveData().observe(viewLifecycleOwner, BottomContainerObserver(this))
            vm.getCancelResponse().observe(viewLifecycleOwner, CancelResponseObserver(this))
        }

        viewModel?.loadPage()
    }

    // Closes the page, passes refund actions to the view model and leaves the rest to the shared action handler.
    fun handleActionItemData(data: ActionItemData) {
        // Does nothing when the fragment is not attached to an activity.
        activity?.let { fragmentActivity ->
            if (data.actionType == "dismiss_page") {
                // Finishes the whole host activity, not just this fragment.
                fragmentActivity.finish()
            } else {
                val actionData = data.actionData
                // The payload type, not actionType, decides whether the membership is cancelled.
                if (actionData is ActionWrapper) {
                    viewModel?.cancelMembership(actionData)
                } else {
                    n7.b0.a.A0(fragmentActivity, data, null, 4)
                }
            }
        }
    }

    // Built on first access. The provider is tied to the current activity and a fixed interaction
    // source key.
    val adapter by lazy {
        UniversalAdapter(
            RendererFactory.createRenderers(
                object : SnippetInteractionProvider(
                    activity as FragmentActivity,
                    "key_interaction_source_pro_membership_cancellation_page"
                ) {
                }
            )
        )
    }

    // Implemented by whichever parent fragment or host context onAttach picks.
    interface RefundListener {
        fun onTextClick(textData: ZTextData)
    }

    companion object

}
