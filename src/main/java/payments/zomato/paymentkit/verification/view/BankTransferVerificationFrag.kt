/*
 * Shows bank transfer details for a pending payment and a live expiry countdown, then ends the
 * flow through the host activity. The host must implement ActivityCommunicator. onAttach captures
 * the host, and onActivityCreated asks it for the repository that seeds PollingMessageViewModel.
 * onCreateView inflates the layout and onViewCreated looks up the expiry text view.
 * onActivityCreated then fills the static fields from the repository and subscribes to the message
 * LiveData. Each new message rewrites the expiry text and resyncs the progress bar from the
 * repository.
 */
package payments.zomato.paymentkit.verification.view

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import app.util3.CreatorViewModelFactory
import payments.verification.repository.MessageRepository as BankTransferRepository
import payments.verification.viewmodel3.PollingMessageViewModel
import app.ui.view.utils.loadImage
import payments.zomato.baseui.atoms.buttons.PaymentsButton
import payments.zomato.baseui.atoms.textviews.PaymentsTextView
import payments.zomato.paymentkit.R

class BankTransferVerificationFrag : androidx.fragment.app.Fragment() {
    /**
     * Set in onAttach, so it is available before onActivityCreated builds the view model from it.
     */
    lateinit var listener: ActivityCommunicator
    lateinit var viewModel: PollingMessageViewModel
    lateinit var fragmentView: View
    lateinit var expiryTV: PaymentsTextView
    /**
     * Reads both viewModel and expiryTV, so it only works once both are assigned; it is registered
     * only after onActivityCreated creates the view model.
     */
    val observer = object : Observer<SpannableString> {
        override fun onChanged(message: SpannableString?) {
            // A null message clears the text rather than leaving the previous one in place.
            expiryTV.setText(message ?: "", TextView.BufferType.SPANNABLE)
            // The maximum is set before the current value so the progress is applied against the
            // current range. Both values are read from the repository on every message, not taken
            // from the message itself.
            fragmentView.findViewById<ProgressBar>(R.id.renamedverification_count_down_progress).max = viewModel.repository.getMaxProgress()
            fragmentView.findViewById<ProgressBar>(R.id.renamedverification_count_down_progress).progress = viewModel.repository.getCurrentProgress()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The factory runs only when no view model exists yet for this fragment. A retained
        // instance keeps the repository it was first built with, and getBankDetails is not called
        // again.
        viewModel = ViewModelProvider(this, CreatorViewModelFactory {
            PollingMessageViewModel(listener.getBankDetails(), resources)
        }).get(PollingMessageViewModel::class.java)
        loadImage(fragmentView.findViewById<ImageView>(R.id.renamedbank_image), viewModel.repository.getBankImageUrl())
        fragmentView.findViewById<PaymentsTextView>(R.id.renamedtransfer_title).setText(viewModel.resources.getString(R.string.renamedpayments_transfer))
        fragmentView.findViewById<PaymentsTextView>(R.id.renamedtransfer_amount).setText(viewModel.repository.getAmount())
        // Titles fall back to the default resource text when the repository value is blank
        fragmentView.findViewById<PaymentsTextView>(R.id.renamedacc_name_title).setText(
                if (viewModel.repository.getAccountNameTitle().trim().isNotEmpty()) viewModel.repository.getAccountNameTitle().trim()
                else viewModel.resources.getString(R.string.renamedpayments_account_name))
        fragmentView.findViewById<PaymentsTextView>(R.id.renamedacc_name).setText(viewModel.repository.getAccountName())
        fragmentView.findViewById<PaymentsTextView>(R.id.renamedacc_number_title).setText(
                if (viewModel.repository.getAccountNumberTitle().trim().isNotEmpty()) viewModel.repository.getAccountNumberTitle().trim()
                else viewModel.resources.getString(R.string.renamedpayments_account_number))
        fragmentView.findViewById<PaymentsTextView>(R.id.renamedacc_number).setText(viewModel.repository.getAccountNumber())
        fragmentView.findViewById<PaymentsButton>(R.id.renamedcopy_button).setText(viewModel.resources.getString(R.string.renamedorder_tap_to_copy))
        fragmentView.findViewById<PaymentsButton>(R.id.renamedcopy_button).setOnClickListener {
            // With no context attached, or a service of another type, the safe cast yields null
            // and nothing is copied.
            val clipboard = context?.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
            clipboard?.setPrimaryClip(ClipData.newPlainText("account_number", viewModel.repository.getAccountNumber()))
        }
        // Tied to the view lifecycle, so updates stop once the fragment's view is destroyed.
        viewModel.message.observe(viewLifecycleOwner, observer)
        fragmentView.findViewById<PaymentsButton>(R.id.renamedinstruction_button).setText(
                if (viewModel.repository.getInstructionTitle().trim().isNotEmpty()) viewModel.repository.getInstructionTitle().trim()
                else viewModel.resources.getString(R.string.renamedpayments_bank_transfer_instruction))
        // Hands completion back to the host activity; the fragment does nothing else on tap.
        fragmentView.findViewById<PaymentsButton>(R.id.renamedinstruction_button).setOnClickListener {
            listener.onFlowCompleted()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement ActivityCommunicator fails here, at attach time, rather
        // than at the first use of listener.
        if (context is ActivityCommunicator) {
            listener = context
        } else {
            throw RuntimeException("Context must be ActivityCommunicator")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        fragmentView = inflater.inflate(R.layout.renamedfragment_bank_transfer_verification, container, false)
        return fragmentView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after onCreateView and before onActivityCreated, so expiryTV is set before the
        // observer can fire.
        expiryTV = fragmentView.findViewById(R.id.renamedacc_expiry)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    interface ActivityCommunicator {
        fun onFlowCompleted()
        fun getBankDetails(): BankTransferRepository
    }

    companion object
}
