/*
 * Displays an FAQ answer with its contact option and reports the outcome. Arguments carry the
 * support data and an optional order id. The lazily built view model takes both, plus a repository
 * chain over the network service, and is bound to the layout as its item. Non-empty response
 * messages appear as a short toast, and a submit event closes the hosting activity.
 */
package com.library.tonguestun.faworderingsdk.support.answer

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.library.tonguestun.faworderingsdk.R
import com.library.tonguestun.faworderingsdk.network.FwRetrofitHelper
import com.library.tonguestun.faworderingsdk.support.api.models.SupportData
import com.zomato.ui.android.mvvm.viewmodel.fragment.LazyStubFragment
import app.orderrating.ui.BaseItemBinding
import f.a.b.a.support.contact.ContactSupportRepository
import f.a.b.a.support.contact.ContactSupportViewModel
import f.a.b.a.support.contact.ContactSupportViewModel.ContactSupportViewModelFactory
import app.support.service.ContactSupportRepository as ContactSupportNetworkRepository
import app.support.service.SupportService

class FAQAnswerFragment : LazyStubFragment() {

    companion object {
        /**
         * The bundle is always set because support data is required; the order id key is present
         * only when the id is non-null.
         */
        fun newInstance(supportData: SupportData, orderId: String?) =
            FAQAnswerFragment().apply {
                val bundle = Bundle()
                bundle.putParcelable("SUPPORT_DATA_BUNDLE_KEY", supportData)
                orderId?.let {
                    bundle.putString("ORDER_ID_BUNDLE_KEY", it)
                }
                arguments = bundle
            }
    }

    private val viewModel: ContactSupportViewModel by lazy {
        // These values are read only on first access; once a view model exists, the provider
        // returns it without calling the factory again.
        val supportData = arguments?.getParcelable<SupportData>("SUPPORT_DATA_BUNDLE_KEY")
        val orderId: String? = arguments?.getString("ORDER_ID_BUNDLE_KEY")
        ViewModelProvider(
            this, ContactSupportViewModelFactory(
                supportData, orderId,
                ContactSupportRepository(
                    ContactSupportNetworkRepository(
                        FwRetrofitHelper.create(
                            SupportService::class.java
                        )
                    )
                )
            )
        )
            .get(ContactSupportViewModel::class.java)
    }

    val answerViewModel get() = viewModel

    override fun getLayoutResourceId() = R.layout.faq_answer_fragment

    override fun onViewInflated(view: View, savedInstanceState: Bundle?) {
        val binding = getViewBinding<BaseItemBinding>()
        binding?.setLifecycleOwner(viewLifecycleOwner)
        binding?.item = answerViewModel

        answerViewModel.apply {
            responseMessage.observe(viewLifecycleOwner, Observer { message ->
                message?.let {
                    // Null and empty messages produce no toast.
                    if (!TextUtils.isEmpty(it)) {
                        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
                    }
                }
            })

            submitEvent.observe(viewLifecycleOwner, Observer {
                // Every submit emission finishes the activity whatever its value; nothing happens
                // while the fragment is detached.
                activity?.finish()
            })
        }
    }

}
