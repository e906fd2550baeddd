/*
 * Shows the status of one order as a RecyclerView list that is fed by OrderStatusViewModel
 * LiveData. The view model is built lazily from the order id and the refresh flag that newInstance
 * stores in the fragment arguments. It uses a repository obtained per order id. onViewInflated
 * sets up the binding and adapter, then subscribes observers that replace, trim or patch list
 * items, and only then starts the first load. The remaining observers react to events: they show a
 * toast, open a deep link, launch feedback, show the rating dialog, finish the activity or swap in
 * the order detail fragment.
 */
package com.library.tonguestun.faworderingsdk.orderstatus

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Toast

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import app.edition.callback.EditionCallback
import app.cart.rv.counterinfo.CounterInfoAdapter
import app.orderrating.ui.OrderStatusBinding
import app.order.status.OrderStatusRepositoryHolder
import app.order.status.OrderStatusViewModel
import ordering.decor.ItemFetcher
import ordering.decor.ItemSpacingDecoration
import ordering.deliveryrating.DeliveryRatingFactory
import ordering.itemdetail.OrderItemDetailFactory
import app.orderstatus.thankyou.ThankYouViewHolderFactory as RvItemOrderRatingFactory
import app.fw.ordering.sdk.orderstatus.rv.items.rating.RvItemRatingFactory
import ordering.snippetaction.SnippetOrderActionFactory
import ordering.statustimer.SnippetOrderCounterStatusFactory
import app.orderstatus.snippet.SnippetOrderTokenStatusFactory
import app.registry.ListRegistry
import app.ui.fwad.FwAdItemDelegate
import app.snippet.horizontaltwotext.HorizontalTwoTextRenderer
import app.snippets.seperator.SeperatorDelegate
import app.snippets.singletextleftright.SingleTextLeftRightDelegate
import app.ui.snippet.textwithicon.SnippetSimpleTextWithIconViewRenderer
import app.snippet.twotext.TwoTextRenderer
import app.utils.ResourceHelper
import app.ui.rv.snippets.CrystalType2Delegate
import app.ui.rv.snippets.ImageTextType12Delegate
import app.ui.rv.snippets.ImageTextType37Adapter
import app.ui.rv.snippets.ResImageGenericDelegate
import app.ui.rv.snippets.TextType2Delegate
import app.ui.rv.snippets.TitleRvRenderer
import app.rv.holders.HorizontalListRenderer

import com.library.tonguestun.faworderingsdk.R
import com.library.tonguestun.faworderingsdk.baseclasses.PageSourceTag
import com.library.tonguestun.faworderingsdk.communicator.PrivoLiaSDK
import com.library.tonguestun.faworderingsdk.feedback.FeedbackActivity
import com.library.tonguestun.faworderingsdk.orderdetail.OrderDetailFragment
import com.library.tonguestun.faworderingsdk.orderrating.OrderRatingDialogFragment
import com.library.tonguestun.faworderingsdk.orderrating.models.FwOrderRatingDialogModel
import com.library.tonguestun.faworderingsdk.orderstatus.rv.items.rating.OrderRatingData
import com.zomato.ui.android.helpers.LinearLayoutManager
import com.zomato.ui.android.mvvm.viewmodel.fragment.LazyStubFragment
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

class OrderStatusFragment : LazyStubFragment() {

    companion object {
        const val ORDER_ID_BUNDLE_KEY = "ORDER_ID_BUNDLE_KEY"
        const val REFRESHING_ENABLED_BUNDLE_KEY = "REFRESHING_ENABLED_BUNDLE_KEY"

        /**
         * Both values go into the arguments Bundle, so they survive fragment recreation; viewModel
         * reads them back under the same keys.
         */
        fun newInstance(orderId: String, refreshingEnabled: Boolean = true) = OrderStatusFragment().apply {
            arguments = Bundle().apply {
                putString(ORDER_ID_BUNDLE_KEY, orderId)
                putBoolean(REFRESHING_ENABLED_BUNDLE_KEY, refreshingEnabled)
            }
        }
    }

    /**
     * Lazy, so the arguments are read on first access rather than at construction. A missing order
     * id falls back to an empty string, and a missing refresh flag falls back to true. Because
     * ViewModelProvider is scoped to this fragment, it returns the same instance across
     * configuration changes.
     */
    val viewModel: OrderStatusViewModel by lazy {
        val bundle = arguments
        val orderId = bundle?.getString(ORDER_ID_BUNDLE_KEY) ?: ""
        val isRefreshingEnabled = bundle?.getBoolean(REFRESHING_ENABLED_BUNDLE_KEY) ?: true

        val viewModelFactory = OrderStatusViewModel.OrderStatusViewModelFactory(
            OrderStatusRepositoryHolder.getInstance(orderId),
            isRefreshingEnabled
        )

        ViewModelProvider(
            this,
            viewModelFactory
        )[OrderStatusViewModel::class.java]
    }
    override fun getLayoutResourceId(): Int {
        return R.layout.order_status_fragment
    }
    /**
     * The delegate list decides which item types the adapter can render. Several delegates receive
     * the view model so that their items can reach it, and the horizontal list renderer takes its
     * own nested delegates.
     */
    private val adapter by lazy {
        UniversalAdapter(
            listOf(
                ImageTextType37Adapter(viewModel),
                ImageTextType12Delegate(null),
                ResImageGenericDelegate(),
                TextType2Delegate(null),
                CrystalType2Delegate(viewModel),
                TitleRvRenderer(null),
                SnippetOrderTokenStatusFactory(),
                SnippetOrderCounterStatusFactory(viewModel),
                RvItemOrderRatingFactory(),
                SeperatorDelegate(),
                TwoTextRenderer(),
                OrderItemDetailFactory(),
                SnippetOrderActionFactory(viewModel),
                SnippetSimpleTextWithIconViewRenderer(null),
                SingleTextLeftRightDelegate(null),
                HorizontalListRenderer(listOf(FwAdItemDelegate(viewModel), ResImageGenericDelegate())),
                DeliveryRatingFactory(viewModel),
                RvItemRatingFactory(),
                HorizontalTwoTextRenderer(),
                CounterInfoAdapter()
            )
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (activity as? EditionCallback)?.onResult(ResourceHelper.getString(R.string.order_status_2))
        // This registration is paired with the removal in onDetach, which runs before
        // super.onDetach.
        ListRegistry.addEditionListener(this)
    }

    override fun onDetach() {
        ListRegistry.removeEditionListener(this)
        super.onDetach()
    }


    override fun onViewInflated(rootView: View, savedInstanceState: Bundle?) {
        // If no binding is available, the recycler is not set up, but the observers below are
        // still registered.
        getViewBinding<OrderStatusBinding>()?.let { binding ->
            binding.lifecycleOwner = viewLifecycleOwner
            binding.setRefreshData(viewModel)
            binding.recyclerView?.layoutManager = LinearLayoutManager(context)
            binding.recyclerView?.adapter = adapter
            // The spacing decoration looks up the item at each position through the adapter, so
            // the spacing follows the current list contents.
            binding.recyclerView?.addItemDecoration(ItemSpacingDecoration(object : ItemFetcher {
                override fun fetchItem(index: Int): UniversalRvData? {
                    return adapter.getItemOrNull(index)
                }
            }))
        }
        // The adapter drops count items starting at startItem; null masks are ignored.
        viewModel.seperatorMask.observe(viewLifecycleOwner){ mask ->
            mask?.let {
                adapter.removeItemRange(it.startItem, it.count)
            }
        }
        // Each non-null emission replaces the whole list.
        viewModel.orderItems.observe(viewLifecycleOwner) { orderItems ->
            orderItems?.let {
                adapter.replaceItems(it)
            }
        }

        viewModel.errorMessage.observe(viewLifecycleOwner, showErrorObserver)

        viewModel.keyword.observe(viewLifecycleOwner, keywordObserver)

        // Every OrderRatingData in the current list is swapped for the newly emitted rating data
        // at the same position, and only that position is redrawn. For example, a rating item at
        // index 5 triggers setItemAt(5, it) and then notifyItemChanged(5).
        viewModel.ratingItems.observe(viewLifecycleOwner) { it ->
            it?.let {
                adapter.items.forEach { item ->
                    if (item is OrderRatingData) {
                        adapter.items.indexOf(item).let { index ->
                            adapter.setItemAt(index, it)
                            adapter.notifyItemChanged(index)
                        }
                    }
                }
            }
        }

        viewModel.retryEvent.observe(viewLifecycleOwner, retryOnErrorObserver)
        viewModel.ratingDialogEvent.observe(viewLifecycleOwner, ratingsObserver)
        viewModel.reloadEvent.observe(viewLifecycleOwner, reload)
        viewModel.deeplinkUrl.observe(viewLifecycleOwner, openUrlObserver)
        // Loading starts only after the list and every observer are wired up, so the first
        // emissions reach them.
        viewModel.repository.loadOrderStatus()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * The fw_source extra is added only when the page source tag is non-empty; otherwise a null
     * bundle is passed. Nothing opens while the fragment has no context.
     */
    private val openUrlObserver = Observer<String?> {
        it?.let { url ->
            val context = context
            val source = PageSourceTag.ORDER_STATUS_PAGE.value
            if (context != null) {
                val communicator = PrivoLiaSDK.communicator
                var bundle: Bundle? = null
                if (!TextUtils.isEmpty(source)) {
                    bundle = Bundle()
                    bundle.putString("fw_source", source)
                }
                communicator.openDeepLink(context, url, bundle)
            }
        }
    }

    /**
     * Null or empty messages are ignored, as are messages that arrive while the fragment is
     * detached.
     */
    private val showErrorObserver = Observer<String?> { errorMsg ->
        if (!TextUtils.isEmpty(errorMsg) && context != null) Toast.makeText(context,errorMsg,Toast.LENGTH_SHORT).show()
    }

    /**
     * The feedback screen is started from the activity, not from the fragment, so its result is
     * delivered to the activity's onActivityResult.
     */
    private val keywordObserver = Observer<String?> {
        it?.let { title ->
            activity?.let { activity ->
                val intent = Intent(activity, FeedbackActivity::class.java)
                intent.putExtra("TITLE_BUNDLE_KEY", title)
                intent.putExtra("IS_FOR_RESULT_BUNDLE_KEY", true)
                activity.startActivityForResult(intent, 5678)
            }
        }
    }

    /**
     * Any retry event closes the whole host activity instead of reloading.
     */
    private val retryOnErrorObserver = Observer<Void?> {
       activity?.finish()
    }

    /**
     * The model travels as a Serializable argument, and the view model is set as the dialog's
     * listener.
     */
    private val ratingsObserver = Observer<FwOrderRatingDialogModel?> { it ->
        it?.let {
            val dialogFragment = OrderRatingDialogFragment()
            val bundle = Bundle()
            bundle.putSerializable("ORDER_RATING_MODEL", it)
            dialogFragment.arguments = bundle
            dialogFragment.listener = viewModel
            // Uses this fragment's own fragment manager, not the activity's.
            val manager = fragmentManager!!
            dialogFragment.show(manager, "orderratingdialogfragment")
        }

    }

    /**
     * Replaces the content of R.id.root with OrderDetailFragment for the same order id and adds
     * the transaction to the back stack, so pressing back returns to this status screen.
     */
    private val reload = Observer<Void?> {
        activity?.let { activity ->
            activity.supportFragmentManager?.let { fragmentManager ->
                fragmentManager.beginTransaction().apply {
                    val orderId = arguments?.getString(ORDER_ID_BUNDLE_KEY,"") ?: ""
                    val bundle = Bundle()
                    // The order id is a String but is stored with putSerializable under the same
                    // key that newInstance uses.
                    bundle.putSerializable(ORDER_ID_BUNDLE_KEY, orderId)

                    val orderDetailFragment = OrderDetailFragment()
                    orderDetailFragment.arguments = bundle

                        replace(R.id.root, orderDetailFragment,"OrderDetailFragment")
                        addToBackStack(null)
                        addToBackStack(null)
                        commit()

                }
            }
        }
    }

}
