/*
 * Shows the support topic list and sends its events on to other screens. The view model is built
 * lazily from the order id argument over a repository chain that ends in a network service, and
 * its list items feed the recycler adapter. Topic-group, single-topic and contact events each
 * launch a different activity and pass the order id along when one is present. fetchSupportData is
 * called only after all of these observers are registered.
 */
package com.library.tonguestun.faworderingsdk.support

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.library.tonguestun.faworderingsdk.R
import com.library.tonguestun.faworderingsdk.feedback.FeedbackActivity
import com.library.tonguestun.faworderingsdk.network.FwRetrofitHelper
import com.library.tonguestun.faworderingsdk.support.answer.FAQAnswerActivity
import com.library.tonguestun.faworderingsdk.support.intermediate.SupportIntermediateActivity
import com.zomato.ui.android.mvvm.viewmodel.fragment.LazyStubFragment
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter
import app.utils.ResourceHelper
import app.orderrating.ui.SupportFragmentBinding
import com.library.zomato.ordering.searchv14.renderers.SeparatorRenderer
import app.ui.snippet.textwithicon.SnippetSimpleTextWithIconViewRenderer
import app.snippet.twotext.TwoTextRenderer
import f.a.b.a.support.viewmodel.SupportRepository
import f.a.b.a.support.viewmodel.SupportViewModel
import f.a.b.a.support.viewmodel.SupportViewModel.SupportViewModelFactory
import app.support.service.SupportService
import app.support.service.SupportTopicsRepository

class SupportFragment : LazyStubFragment() {

    companion object {
        /**
         * With a null order id no arguments bundle is set, so every later read of the key returns
         * null.
         */
        fun newInstance(orderId: String?) =
            SupportFragment().apply {
                orderId?.let {
                    val bundle = Bundle()
                    bundle.putString("ORDER_ID_BUNDLE_KEY", it)
                    arguments = bundle
                }
            }
    }

    /**
     * Lazy so that the text-with-icon renderer can receive the view model, which is itself created
     * on first access.
     */
    private val adapter: UniversalAdapter by lazy {
        UniversalAdapter(
            listOf(
                SeparatorRenderer(),
                TwoTextRenderer(),
                SnippetSimpleTextWithIconViewRenderer(supportViewModel)
            )
        )
    }

    override fun getLayoutResourceId() = R.layout.support_fragment

    /**
     * ViewModelProvider scoped to this fragment keeps the same instance across configuration
     * changes, so the factory and the order id are used only when no instance exists yet.
     */
    private val viewModel: SupportViewModel by lazy {
        val orderId = arguments?.getString("ORDER_ID_BUNDLE_KEY")
        ViewModelProvider(
            this, SupportViewModelFactory(
                SupportRepository(
                    SupportTopicsRepository(
                        FwRetrofitHelper.create(
                            SupportService::class.java
                        )
                    )
                ), orderId
            )
        )
            .get(SupportViewModel::class.java)
    }

    val supportViewModel get() = viewModel

    override fun onViewInflated(view: View, savedInstanceState: Bundle?) {
        val binding = getViewBinding<SupportFragmentBinding>()
        binding?.setLifecycleOwner(viewLifecycleOwner)
        binding?.setListData(supportViewModel)
        binding?.recyclerView?.adapter = adapter

        supportViewModel.apply {
            // A null list is ignored and the adapter keeps the items it already shows.
            listItems.observe(viewLifecycleOwner, Observer { items ->
                items?.let { adapter.setItems(it) }
            })

            // The event pair carries the FAQ identifier as first and, as second, the list passed
            // as parcelables to the intermediate screen.
            topicsEvent.observe(viewLifecycleOwner, Observer { event ->
                event?.run {
                    val activity = activity
                    val faqIdentifier = first
                    val supportDataList = second
                    val orderId: String? = arguments?.getString("ORDER_ID_BUNDLE_KEY")
                    // Navigation is skipped while the fragment has no activity.
                    if (activity != null) {
                        val intent = Intent(activity, SupportIntermediateActivity::class.java)
                        intent.putExtra("FAQ_IDENTIFIER_BUNDLE_KEY", faqIdentifier)
                        intent.putParcelableArrayListExtra(
                            "SUPPORT_DATA_LIST_BUNDLE_KEY",
                            supportDataList
                        )
                        orderId?.let {
                            intent.putExtra("ORDER_ID_BUNDLE_KEY", it)
                        }
                        activity.startActivity(intent)
                    }
                }
            })

            topicEvent.observe(viewLifecycleOwner, Observer { event ->
                event?.run {
                    // Pair order is swapped here: second is the support data and first is the
                    // order id, to match the startAnswer parameters.
                    FAQAnswerActivity.startAnswer(activity, second, first)
                }
            })

            // The emitted value is the order id for the feedback screen; the title comes from a
            // string resource and is added only when it is non-null.
            contactEvent.observe(viewLifecycleOwner, Observer { orderId ->
                val activity = activity
                ResourceHelper.getString(R.string.Contact_us).let {
                    if (activity != null) {
                        val intent = Intent(activity, FeedbackActivity::class.java)
                        it?.let {
                            intent.putExtra("TITLE_BUNDLE_KEY", it)
                        }
                        orderId?.let {
                            intent.putExtra("ORDER_ID_BUNDLE_KEY", it)
                        }
                        activity.startActivity(intent)
                    }
                }
            })

            // Starts the load once the list and event observers are in place.
            fetchSupportData()
        }
    }

}
