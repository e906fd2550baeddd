/*
 * Shows the feedback form for one order and turns the view model's events into actions on the host
 * activity. newInstance packs the title, order id and for-result flag into arguments. The view
 * model is built from the order id, the flag and a support repository over a Retrofit
 * SupportService. Once the view is inflated, the binding receives the view model. Four LiveData
 * observers then map error text to a toast, clearEvent to finishing, success text to a mail draft
 * and failure text to a result handed back to the caller.
 */
package com.library.tonguestun.faworderingsdk.feedback

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.orderrating.ui.AddressBaseBinding as FeedbackBinding
import app.search.OrderSearchViewModel as FeedbackViewModel
import app.support.service.ContactSupportRepository as ContactSupportDataSource
import app.support.service.SupportService
import f.a.b.a.support.contact.ContactSupportRepository
import com.library.tonguestun.faworderingsdk.R
import com.library.tonguestun.faworderingsdk.feedback.FeedbackActivity.Companion.FEEDBACK_RESULT_BUNDLE_KEY
import com.library.tonguestun.faworderingsdk.feedback.FeedbackActivity.Companion.IS_FOR_RESULT_BUNDLE_KEY
import com.library.tonguestun.faworderingsdk.feedback.FeedbackActivity.Companion.ORDER_ID_BUNDLE_KEY
import com.library.tonguestun.faworderingsdk.feedback.FeedbackActivity.Companion.TITLE_BUNDLE_KEY
import com.library.tonguestun.faworderingsdk.network.FwRetrofitHelper
import com.zomato.ui.android.mvvm.viewmodel.fragment.LazyStubFragment

class FeedbackFragment : LazyStubFragment() {


    companion object {
        fun newInstance(title: String?, orderId: String?, isForResult: Boolean): FeedbackFragment {
            val fragment = FeedbackFragment()
            val bundle = Bundle()
            // A null title or order id leaves its key out of the bundle, so reading it later gives
            // null.
            title?.let { bundle.putString(TITLE_BUNDLE_KEY, it) }
            orderId?.let { bundle.putString(ORDER_ID_BUNDLE_KEY, it) }
            bundle.putBoolean(IS_FOR_RESULT_BUNDLE_KEY, isForResult)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getLayoutResourceId(): Int {
        return R.layout.feedback_fragment
    }

    /**
     * Built on first access, which happens in onViewInflated; the factory's arguments matter only
     * when ViewModelProvider has no instance for this fragment yet, since an existing one is
     * reused.
     */
    val viewModel : FeedbackViewModel  by lazy {
        ViewModelProvider(this, FeedbackViewModel.ViewModelFactory(
            arguments?.getString(ORDER_ID_BUNDLE_KEY),
            ContactSupportRepository(
                ContactSupportDataSource(
                    FwRetrofitHelper.createService(SupportService::class.java)
                )),
            arguments?.getBoolean(IS_FOR_RESULT_BUNDLE_KEY) ?: false
        ))[FeedbackViewModel::class.java]
    }

    override fun onViewInflated(view: View, savedInstanceState: Bundle?) {
        val viewBinding = getViewBinding<FeedbackBinding>()
        viewBinding?.setLifecycleOwner(viewLifecycleOwner)
        (viewBinding as FeedbackBinding?)?.setViewModel(viewModel)
        // A null or empty title is skipped by TextUtils.isEmpty, leaving textView's text
        // unchanged.
        arguments?.getString(TITLE_BUNDLE_KEY).let {
            if (!TextUtils.isEmpty(it)) {
                (viewBinding as FeedbackBinding?)?.textView?.text = it
            }
        }
        // Observers are tied to viewLifecycleOwner so they detach when the view is destroyed and
        // are not doubled when the view is recreated.
        viewModel.errorMessage.observe(viewLifecycleOwner, Observer<String?> {
            showToast(it)
        })
        // Observer<Void?> means the event carries no payload and only signals finishing.
        viewModel.clearEvent.observe(viewLifecycleOwner, Observer<Void?> {
            activity?.finish()
        })
        viewModel.successMessage.observe(viewLifecycleOwner, Observer<String?> {
            openMailClient(it)
        })
        viewModel.failureMessage.observe(viewLifecycleOwner, Observer<String?> {
            finishWithResult(it)
        })
    }

    private fun showToast(message: String?) {
        if (!TextUtils.isEmpty(message)) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        }
    }

    private fun openMailClient(text: String?) {
        text?.let {
            // ACTION_SENDTO with a mailto: URI limits the chooser to mail apps; if none can take
            // it, a toast says so instead of the app crashing.
            val intent = Intent(Intent.ACTION_SENDTO)
            intent.data = Uri.parse("mailto:")
            intent.putExtra(Intent.EXTRA_EMAIL, arrayOf("support@mail.example"))
            intent.putExtra(Intent.EXTRA_SUBJECT, "")
            intent.putExtra(Intent.EXTRA_TEXT, it)
            try {
                activity?.startActivity(Intent.createChooser(intent, resources.getString(R.string.ui_kit_send_mail)))
            } catch (e: ActivityNotFoundException) {
                showToast(resources.getString(com.zomato.ui.android.R.string.ui_kit_no_email_clients))
            }
        }
    }

    private fun finishWithResult(result: String?) {
        // A null result does nothing and leaves the activity open; otherwise the text goes back
        // under FEEDBACK_RESULT_BUNDLE_KEY with RESULT_OK.
        result?.let {
            val intent = Intent()
            intent.putExtra(FEEDBACK_RESULT_BUNDLE_KEY, it)
            activity?.setResult(Activity.RESULT_OK, intent)
            activity?.finish()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


}
